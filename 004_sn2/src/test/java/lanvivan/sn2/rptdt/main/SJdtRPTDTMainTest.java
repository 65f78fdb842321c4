/*
 * Runs the report tool's entry point from end to end. The test writes configuration CSV files from
 * a test session into a temporary folder, then calls execute with that folder, an output folder
 * and "HM_S". It then searches the text of every file produced for a port name. A second test
 * passes a folder that does not exist and expects the argument-error result.
 */
package lanvivan.sn2.rptdt.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

import lanvivan.sn2.flexbridge.SJflbTestSession;
import standin.svp.area.ConfigurationReport;

/**
 * The report tool, as README's step 4 runs it, turns the CSV files the SVP writes of
 * its configuration into the HTML report; a folder without CSV data is refused.
 */
public class SJdtRPTDTMainTest {

	@Test
	public void reportShowsTheConfiguration() throws Exception {
		Path csv = Files.createTempDirectory("rptcsv");
		// The output is a "Report" folder that does not exist yet, so execute has to create it;
		// otherwise Files.walk below throws.
		Path out = Files.createTempDirectory("rptout").resolve("Report");
		new ConfigurationReport(SJflbTestSession.start()).writeCsvFiles(csv.toFile());
		assertEquals(SJdtRPTDTMain.RESULT_OK, SJdtRPTDTMain.execute(new String[] { csv.toString(), out.toString(), "HM_S" }));
		String html;
		try (Stream<Path> files = Files.walk(out)) {
			// All files are joined into one string, so the check does not depend on which report
			// page holds the text.
			html = files.filter(Files::isRegularFile).map(SJdtRPTDTMainTest::read).collect(Collectors.joining("\n"));
		}
		// The whole report is passed as the failure message, so a failing run shows what was
		// written.
		assertTrue(html, html.contains("CL1-A"));
	}

	@Test
	public void missingCsvFolderIsRefused() {
		assertEquals(SJdtRPTDTMain.RESULT_ARGUMENT_ERROR,
				SJdtRPTDTMain.execute(new String[] { new File("no-such-csv-folder").getAbsolutePath(), "out" }));
	}

	/**
	 * Reading happens inside a stream map, which cannot throw a checked IOException, so failures
	 * are rethrown as AssertionError.
	 */
	private static String read(Path file) {
		try {
			return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
