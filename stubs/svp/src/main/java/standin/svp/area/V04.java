/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;

import lanvivan.serverux.arg.monitor.ArgHURGrp;
import lanvivan.serverux.arg.monitor.ArgHURLDEV;
import lanvivan.serverux.arg.monitor.ArgHURLU;
import lanvivan.serverux.arg.monitor.ArgHURSystem;
import lanvivan.serverux.arg.monitor.ArgMonitoringInfoLDKC;
import lanvivan.serverux.data.CMNgetSvpFileTransfer;
import lanvivan.serverux.data.HURgetUsageInf;
import lanvivan.serverux.data.MonTerm;
import lanvivan.serverux.data.MonitorInfo;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.SANRmiException;
import lanvivan.serverux.dataimpl.HURgetHistory1Log;
import lanvivan.serverux.dataimpl.RMCPHistory1Log;
import standin.svp.SVPStandIn;

/**
 * Area V04 (reads that the jobs reach and no other area answers): the service processor's files
 * that the client saves, and the usage of the journal copy pairs.
 * <p>
 * Files ([svp-file]): the service processor keeps the history of the pair operations of each copy
 * kind in a file, which the history windows save (getCmnSvpFileTransfer). The files asked for go
 * into one gzip-compressed tar archive, the .tgz file the client saves; a history file holds the
 * operations as the history windows read them (area C11 for the remote copy, area C12 for the
 * journal copy), one a line, newest first. The stand-in keeps no other file (no shredding result,
 * no trace), so none other is put in.
 * <p>
 * Usage: the journal copy's usage monitor (getMonitorInfo with the HUR kinds, HURgetUsageInf) over
 * area C09's samples, computed from the journal copy pairs (ur rows of [remote-pair]).
 */
public class V04 {

	/** iNextCnt of the last part of a file. */
	static final int LAST_PART = 65535;

	/** Size (KB) of a record that the usage counts in its transfers. */
	static final long RECORD_KB = 64;

	private final SVPStandIn m_StandIn;

	private final C11 m_C11;

	private final C12 m_C12;

	public V04(SVPStandIn standIn) {
		m_StandIn = standIn;
		m_C11 = new C11(standIn);
		m_C12 = new C12(standIn);
	}

	// ---------------------------------------------------------------- files

	/** The files asked for that the stand-in keeps, as one gzip-compressed tar archive. */
	public CMNgetSvpFileTransfer getCmnSvpFileTransfer(String[] strFileNames, String strMakeFileName, int iCompFlag,
			int iDelFlag, int iNextCount) throws SANRmiException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new GzipCompressorOutputStream(bytes))) {
			for (String strFile : strFileNames) {
				String strHistory = m_StandIn.getConfig().getValue("svp-file", strFile);
				if (strHistory == null) {
					continue;
				}
				byte[] byData = history(strHistory.split(" ")).getBytes(StandardCharsets.US_ASCII);
				TarArchiveEntry entry = new TarArchiveEntry(strFile.substring(strFile.lastIndexOf('\\') + 1));
				entry.setSize(byData.length);
				tar.putArchiveEntry(entry);
				tar.write(byData);
				tar.closeArchiveEntry();
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		CMNgetSvpFileTransfer transfer = new CMNgetSvpFileTransfer();
		transfer.sFileName = strMakeFileName;
		transfer.byBinData = bytes.toByteArray();
		transfer.iNextCnt = LAST_PART;
		return transfer;
	}

	/**
	 * The history of a file: "tc" and the application of area C11 (0 mainframe, 1 open volumes),
	 * or "ur"; one operation a line, its values separated by tabs.
	 */
	private String history(String[] kind) throws SANRmiException {
		StringBuilder sb = new StringBuilder();
		if ("tc".equals(kind[0])) {
			C11 c11 = (C11) m_StandIn.getAreas().find("getRmcpHistoryLog", int.class, int.class, int.class);
			for (RMCPHistory1Log log : c11.getRmcpHistoryLog(Integer.parseInt(kind[1]), 0, Integer.MAX_VALUE).History1Log) {
				sb.append(log.OperationDate).append('\t').append(log.Operation).append('\t').append(C12.ldev(log.OwnVOL))
						.append('\t').append(C12.ldev(log.PairVOL)).append('\t').append(log.CopyTime).append('\n');
			}
		} else {
			C12 c12 = (C12) m_StandIn.getAreas().find("getHurHistoryLog", int.class, int.class, int.class);
			for (Object obj : c12.getHurHistoryLog(0, 0, Integer.MAX_VALUE).history) {
				HURgetHistory1Log log = (HURgetHistory1Log) obj;
				sb.append(log.operationDate).append('\t').append(log.operation).append('\t').append(log.jnlGrp).append('\t')
						.append(log.mirrorID).append('\t').append(C12.ldev(log.ownVOL)).append('\t').append(C12.ldev(log.pairVOL))
						.append('\t').append(log.copyTime).append('\n');
			}
		}
		return sb.toString();
	}

	// ---------------------------------------------------------------- journal copy usage

	/** The journal copy of the whole storage system. */
	public MonitorInfo getMonitorInfo(ArgHURSystem arg) {
		return usage(arg, m_C12.urPairs());
	}

	/** The journal copy of a journal group: the pairs whose volume on this storage system is in it. */
	public MonitorInfo getMonitorInfo(ArgHURGrp arg) {
		List<String[]> pairs = new ArrayList<String[]>();
		for (String[] pair : m_C12.urPairs()) {
			if (C12.localJournal(pair) == arg.iJnlGrp) {
				pairs.add(pair);
			}
		}
		return usage(arg, pairs);
	}

	/** The journal copy of an LDEV. */
	public MonitorInfo getMonitorInfo(ArgHURLDEV arg) {
		return usage(arg, pairsOf(C11.ldevId(arg.iLDKC, arg.iCU, arg.iLDEV)));
	}

	/** The journal copy of the LDEV of an LU. */
	public MonitorInfo getMonitorInfo(ArgHURLU arg) {
		return usage(arg, pairsOf(m_C11.ldevOfLu(arg.iPort, arg.iGroup, arg.iLUN)));
	}

	private List<String[]> pairsOf(int iLdevId) {
		List<String[]> pairs = new ArrayList<String[]>();
		for (String[] pair : m_C12.urPairs()) {
			if (N04b.ldevId(pair[C12.RP_LDEV]) == iLdevId) {
				pairs.add(pair);
			}
		}
		return pairs;
	}

	/**
	 * The samples of the pairs' journal copy over a term: a P-VOL takes host reads and writes; in
	 * PAIR its writes are journaled in the master journal and sent to the remote system (MCU side),
	 * while an S-VOL in PAIR receives them into the restore journal (RCU side); a pair in COPY
	 * makes its initial copy; a suspended pair copies nothing.
	 */
	MonitorInfo usage(MonTerm term, List<String[]> pairs) {
		C09 monitor = (C09) m_StandIn.getAreas().find("getMonitorInfo", ArgMonitoringInfoLDKC.class);
		C09.Samples samples = monitor.samples(term);
		HURgetUsageInf usage = new HURgetUsageInf(samples.size());
		for (int i = 0; i < samples.size(); i++) {
			for (String[] pair : samples.bHeld[i] ? pairs : new ArrayList<String[]>()) {
				int iRate = C09.rate("ur " + pair[C12.RP_LDEV], samples.lTimes[i]);
				long lWrites = iRate * 4L;
				boolean bPVol = C12.isLocalPVol(pair);
				if (bPVol) {
					usage.readRecord[i] += iRate;
					usage.readHit[i] = Math.max(usage.readHit[i], 100 - iRate / 5);
					usage.writeRecord[i] += lWrites;
					usage.writeHit[i] = Math.max(usage.writeHit[i], 100 - iRate / 10);
					usage.readTransfer[i] += iRate * RECORD_KB;
					usage.writeTransfer[i] += lWrites * RECORD_KB;
				}
				if (bPVol && "COPY".equals(pair[C12.RP_STATUS])) {
					usage.initHit[i] = Math.max(usage.initHit[i], 100 - iRate / 5);
					usage.initTransfer[i] += lWrites * RECORD_KB;
				}
				if (!"PAIR".equals(pair[C12.RP_STATUS])) {
					continue;
				}
				long[][] copy = bPVol ? new long[][] { usage.mcuAsyncRio, usage.mcuAsyncJnl, usage.mcuAsyncTransfer,
						usage.mcuAsyncResponse, usage.mjnlSideFile, usage.mjnlFilling, usage.mjnlJncbFilling }
						: new long[][] { usage.rcuAsyncRio, usage.rcuAsyncJnl, usage.rcuAsyncTransfer, usage.rcuAsyncResponce,
								usage.rjnlSideFile, usage.rjnlFilling, usage.rjnlJncbFilling };
				copy[0][i] += lWrites;
				copy[1][i] += lWrites;
				copy[2][i] += lWrites * RECORD_KB;
				copy[3][i] = Math.max(copy[3][i], 1 + iRate / 20);
				copy[4][i] = Math.max(copy[4][i], iRate / 5);
				copy[5][i] = Math.max(copy[5][i], iRate / 10);
				copy[6][i] = Math.max(copy[6][i], iRate / 20);
			}
		}
		return new MonitorInfoCollection(new Object[] { usage });
	}
}
