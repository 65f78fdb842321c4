/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;

import lanvivan.serverux.data.CMNgetSvpFileTransfer;
import lanvivan.serverux.data.SANRmiException;
import lanvivan.serverux.dataimpl.HURgetHistory1Log;
import lanvivan.serverux.dataimpl.RMCPHistory1Log;
import standin.svp.SVPStandIn;

/**
 * Area SvpFiles (reads that the jobs reach and no other area answers): the service processor's files
 * that the client saves.
 * <p>
 * Files ([svp-file]): the service processor keeps the history of the pair operations of each copy
 * kind in a file, which the history windows save (getCmnSvpFileTransfer). The files asked for go
 * into one gzip-compressed tar archive, the .tgz file the client saves; a history file holds the
 * operations as the history windows read them (area RemoteCopy for the remote copy, area JournalCopy for the
 * journal copy), one a line, newest first. The stand-in keeps no other file (no shredding result,
 * no trace), so none other is put in.
 */
public class SvpFiles {

	/** iNextCnt of the last part of a file. */
	static final int LAST_PART = 65535;

	private final SVPStandIn m_StandIn;

	public SvpFiles(SVPStandIn standIn) {
		m_StandIn = standIn;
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
	 * The history of a file: "tc" and the application of area RemoteCopy (0 mainframe, 1 open volumes),
	 * or "ur"; one operation a line, its values separated by tabs.
	 */
	private String history(String[] kind) throws SANRmiException {
		StringBuilder sb = new StringBuilder();
		if ("tc".equals(kind[0])) {
			RemoteCopy remoteCopy = (RemoteCopy) m_StandIn.getAreas().find("getRmcpHistoryLog", int.class, int.class, int.class);
			for (RMCPHistory1Log log : remoteCopy.getRmcpHistoryLog(Integer.parseInt(kind[1]), 0, Integer.MAX_VALUE).History1Log) {
				sb.append(log.OperationDate).append('\t').append(log.Operation).append('\t').append(JournalCopy.ldev(log.OwnVOL))
						.append('\t').append(JournalCopy.ldev(log.PairVOL)).append('\t').append(log.CopyTime).append('\n');
			}
		} else {
			JournalCopy journalCopy = (JournalCopy) m_StandIn.getAreas().find("getHurHistoryLog", int.class, int.class, int.class);
			for (Object obj : journalCopy.getHurHistoryLog(0, 0, Integer.MAX_VALUE).history) {
				HURgetHistory1Log log = (HURgetHistory1Log) obj;
				sb.append(log.operationDate).append('\t').append(log.operation).append('\t').append(log.jnlGrp).append('\t')
						.append(log.mirrorID).append('\t').append(JournalCopy.ldev(log.ownVOL)).append('\t').append(JournalCopy.ldev(log.pairVOL))
						.append('\t').append(log.copyTime).append('\n');
			}
		}
		return sb.toString();
	}
}
