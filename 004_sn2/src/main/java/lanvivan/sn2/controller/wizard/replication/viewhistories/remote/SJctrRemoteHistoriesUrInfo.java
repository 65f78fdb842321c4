/*
 * Fills a remote history entry from an HURgetHistory1Log. Unlike the TC entry, the description
 * code stays -1, and the guidance key is HIST_UR_ followed by the trimmed operation text. The
 * journal group and mirror are kept as given.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

import lanvivan.serverux.dataimpl.HURgetHistory1Log;

/**
 * One history entry of the journal copy (UR) pairs (HURgetHistory1Log): with the journal group and
 * the mirror.
 */
public class SJctrRemoteHistoriesUrInfo extends SJctrRemoteHistoriesBaseInfo {

	private static final long serialVersionUID = 1L;

	private int jnlGrp = -1;

	private int mirrorId = -1;

	private String operation = "";

	public SJctrRemoteHistoriesUrInfo(HURgetHistory1Log log) {
		super();
		setDate(log.operationDate);
		setLocalLdevIndex(toLdevIndex(log.ownVOL));
		setRemoteLdevIndex(toLdevIndex(log.pairVOL));
		setCopyTime(log.copyTime);
		jnlGrp = log.jnlGrp;
		mirrorId = log.mirrorID;
		// A null operation becomes empty, so the key is then just HIST_UR_.
		operation = (log.operation == null) ? "" : log.operation.trim();
	}

	public int getJnlGrp() {
		return jnlGrp;
	}

	public int getMirrorId() {
		return mirrorId;
	}

	@Override
	public String getDescriptionGuidanceId() {
		return "HIST_UR_" + operation;
	}
}
