/*
 * Fills a remote history entry from an RMCPHistory1Log, with the description looked up under the
 * HIST_TC_ prefix and the operation code.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

import lanvivan.serverux.dataimpl.RMCPHistory1Log;

/**
 * One history entry of the remote copy (TC) pairs (RMCPHistory1Log).
 */
public class SJctrRemoteHistoriesTcInfo extends SJctrRemoteHistoriesBaseInfo {

	private static final long serialVersionUID = 1L;

	public SJctrRemoteHistoriesTcInfo(RMCPHistory1Log log) {
		super();
		setDate(log.OperationDate);
		// An ID of 0x00012A unpacks to LDKC 0, CU 1, LDEV 42; a negative ID leaves the default
		// index.
		setLocalLdevIndex(toLdevIndex(log.OwnVOL));
		setRemoteLdevIndex(toLdevIndex(log.PairVOL));
		setDescriptionCode(log.Operation);
		setCopyTime(log.CopyTime);
	}

	@Override
	public String getDescriptionGuidanceId() {
		return "HIST_TC_" + getDescriptionCode();
	}
}
