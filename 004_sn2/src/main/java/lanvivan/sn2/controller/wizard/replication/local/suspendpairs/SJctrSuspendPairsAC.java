/*
 * Builds the suspend request for pairs chosen through the resync confirm data class. setApplyData
 * must come first; it takes over the confirm data's pair list and copy type, which getSetList
 * reads.
 */
package lanvivan.sn2.controller.wizard.replication.local.suspendpairs;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.MRCFsetSusPairMain;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationLReplicaPairsBaseAC;
import lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrResyncPairsConfirmData;

/**
 * Apply command suspending local replication (SI/SIMF) pairs: one suspend-pair request.
 */
public class SJctrSuspendPairsAC extends SJctrOperationLReplicaPairsBaseAC {

	private static final long serialVersionUID = 4387791523180468337L;

	public void setApplyData(SJctrResyncPairsConfirmData confirmData) {
		// The same list object as the confirm data's, not a copy.
		this.applyInfo = confirmData.getPairsInfo();
		this.copytype = confirmData.getCopytype();
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<MRCFsetSusPairMain> applyList = new ArrayList<MRCFsetSusPairMain>(1);
		// Copy types 0 and 1 give one request; any other, such as 3 for TI, is logged and the
		// returned list stays empty.
		if ((0 == copytype) || (1 == copytype)) {
			applyList.add(SJctrReplicationUtility.createSuspendPairApplyDataMainForSI(applyInfo, copytype));
		} else {
			SJctrLogUty.info(title, "getSetList", "Copy Type is invalid.");
		}
		return applyList;
	}
}
