/*
 * Reads the remote copy history log from the session, then transfers the service processor's
 * history file into a temporary directory as hist.tgz. The file is opened as a gzip-compressed
 * tar. Its first entry must be OCPYHIST.hrc, and its lines must agree with the log in count and in
 * first date.
 */
package lanvivan.client.horc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;
import org.junit.Test;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.data.RJDataControl;
import lanvivan.serverux.dataimpl.RMCPgetHistoryLog;

/**
 * What the remote copy's windows read from the service processor besides their tables: the
 * history window's export (as RJHorcChildPanelHist saves it).
 */
public class CopyHistoryFileTest {

	/** The history window saves the service processor's history file: the operations it lists. */
	@Test
	public void savesTheHistoryFileOfTheListedOperations() throws Exception {
		RJDataControl dc = StandInLogin.login();
		dc.getRmcpHistoryLog(1, 0, 100);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		RMCPgetHistoryLog history = dc.getRmcpHistoryLogData();
		File dir = Files.createTempDirectory("hist").toFile();
		// The arguments are one source path, a destination directory ending in the separator, and
		// the archive name to write there.
		dc.getCmnSvpFileTransfer(new ArrayList<String>(Arrays.asList("C:\\DKC200\\others\\OCPYHIST.hrc")),
				dir.getPath() + File.separator, "hist.tgz", 1, 0);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		// try-with-resources closes the whole stream chain, even when an assertion fails.
		try (TarArchiveInputStream tar = new TarArchiveInputStream(new GzipCompressorInputStream(
				new BufferedInputStream(new FileInputStream(new File(dir, "hist.tgz")))))) {
			assertEquals("OCPYHIST.hrc", tar.getNextEntry().getName());
			String[] lines = new String(tar.readAllBytes(), StandardCharsets.US_ASCII).split("\n");
			// An empty file still splits into one empty string, so the line count alone cannot
			// tell an empty file from a one-line file; the date check below covers that case.
			assertTrue(history.NumOfAllLog > 0);
			assertEquals(history.NumOfAllLog, lines.length);
			// The first tab-separated field of the first line must equal the operation date of the
			// first log entry.
			assertEquals(history.History1Log[0].OperationDate, lines[0].split("\t")[0]);
		}
	}
}
