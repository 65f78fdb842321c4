package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

import lanvivan.serverux.dataimpl.RJiHAgetHistoryLog;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * One history entry of the HA pairs (RJiHAgetHistoryLog): with the virtual LDEV of the local volume.
 */
public class SJctrRemoteHistoriesHaInfo extends SJctrRemoteHistoriesBaseInfo {

	private static final long serialVersionUID = 1L;

	private SJmoLdevIndex virtualLDEVIndex = new SJmoLdevIndex();

	public SJctrRemoteHistoriesHaInfo(RJiHAgetHistoryLog log) {
		super();
	}

	public SJmoLdevIndex getVirtualLDEVIndex() {
		return virtualLDEVIndex;
	}

	public void setVirtualLDEVIndex(SJmoLdevIndex virtualLDEVIndex) {
		this.virtualLDEVIndex = virtualLDEVIndex;
	}

	@Override
	public String getDescriptionGuidanceId() {
		return "HIST_HA_" + getDescriptionCode();
	}
}
