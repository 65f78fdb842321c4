package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.replication.local.ssgrp.SJctrLocalReplicationSsGroupTopTableModel;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Split pairs action of the TI tabs: the rows of the snapshot groups tab are snapshot groups,
 * those of the TI P-VOLs tab P-VOLs.
 */
public class SJctrItemSelectListenerSplitPairs extends SJctrItemSelectListenerSplitPairsBase<SJctrSplitPairsSubWizardForTi> {

	@Override
	protected List<SJmoLocalReplicationPairVolInfo> getLocalReplicationPairVolInfo(SJctrDataController dc) {
		if (dc.getDataObjectModel("COM_TABLE") instanceof SJctrLocalReplicationSsGroupTopTableModel) {
			return new SJctrItemSelectListenerSplitPairsForSnapshotSetInfo().getLocalReplicationPairVolInfo(dc);
		}
		return new SJctrItemSelectListenerSplitPairsForTiPvolInfo().getLocalReplicationPairVolInfo(dc);
	}

	@Override
	protected Class<SJctrSplitPairsSubWizardForTi> getSubWizardClass() {
		return SJctrSplitPairsSubWizardForTi.class;
	}
}
