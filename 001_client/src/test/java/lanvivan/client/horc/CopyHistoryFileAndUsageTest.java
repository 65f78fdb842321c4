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
import java.util.Date;

import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;
import org.junit.Test;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.data.RJDataControl;
import lanvivan.serverux.arg.monitor.ArgHURGrp;
import lanvivan.serverux.data.HURgetUsageInf;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.dataimpl.RMCPgetHistoryLog;

/**
 * What the remote copy's windows read from the service processor besides their tables: the
 * history window's export (c28, as RJHorcChildPanelHist saves it) and the journal copy's usage
 * monitor (c30, as RJHurChildPanelUsage asks for it).
 */
public class CopyHistoryFileAndUsageTest {

	/** The history window saves the service processor's history file: the operations it lists. */
	@Test
	public void savesTheHistoryFileOfTheListedOperations() throws Exception {
		RJDataControl dc = StandInLogin.login();
		dc.getRmcpHistoryLog(1, 0, 100);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		RMCPgetHistoryLog history = dc.getRmcpHistoryLogData();
		File dir = Files.createTempDirectory("hist").toFile();
		dc.getCmnSvpFileTransfer(new ArrayList<String>(Arrays.asList("C:\\DKC200\\others\\OCPYHIST.hrc")),
				dir.getPath() + File.separator, "hist.tgz", 1, 0);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try (TarArchiveInputStream tar = new TarArchiveInputStream(new GzipCompressorInputStream(
				new BufferedInputStream(new FileInputStream(new File(dir, "hist.tgz")))))) {
			assertEquals("OCPYHIST.hrc", tar.getNextEntry().getName());
			String[] lines = new String(tar.readAllBytes(), StandardCharsets.US_ASCII).split("\n");
			assertTrue(history.NumOfAllLog > 0);
			assertEquals(history.NumOfAllLog, lines.length);
			assertEquals(history.History1Log[0].OperationDate, lines[0].split("\t")[0]);
		}
	}

	/** The usage of journal group 0, whose P-VOL is in PAIR: every host write is journaled and sent. */
	@Test
	public void readsJournalCopyUsageOfAJournalGroup() throws Exception {
		RJDataControl dc = StandInLogin.login();
		Date to = new Date();
		dc.getMonitorInfo(new ArgHURGrp(new Date(to.getTime() - 3600000L), to, 0));
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		HURgetUsageInf usage = (HURgetUsageInf) ((MonitorInfoCollection) dc.getMonitorInfoData()).get(0);
		int i = usage.getPlotLength() - 2;
		assertTrue(usage.writeRecord[i] > 0);
		assertEquals(usage.writeRecord[i], usage.mcuAsyncJnl[i]);
		assertEquals(0L, usage.rcuAsyncJnl[i]);
	}
}
