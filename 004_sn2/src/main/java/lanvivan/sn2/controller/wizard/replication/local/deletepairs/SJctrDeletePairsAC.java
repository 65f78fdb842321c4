/*
 * Turns the confirmed pair-deletion choice into the list of command objects to apply. setApplyData
 * copies the pair list and copy type from the confirm data into inherited fields, and getSetList
 * must run after it because it chooses the command form from that copy type.
 */
package lanvivan.sn2.controller.wizard.replication.local.deletepairs;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.MRCFsetDelPairMain;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationLReplicaPairsBaseAC;

/**
 * ローカルレプリケーションペアを削除するウィザードのApply Command
 */

public class SJctrDeletePairsAC extends SJctrOperationLReplicaPairsBaseAC
{
	private static final long serialVersionUID = 2278293600556201090L;

	/**
	 * Only the list reference is stored, so the command shares the same list object that the
	 * confirm data holds.
	 */
	public void setApplyData(SJctrDeletePairsConfirmData confirmData) {
		this.applyInfo = confirmData.getPairsInfo();
		this.copytype = confirmData.getCopyType();
	}
	
	@Override
	public ArrayList<?> getSetList() {
		// The list stays empty when the copy type matches no branch, so an unset type (the confirm
		// data's default -1) yields no command and only a log entry.
		ArrayList<?> applyList = new ArrayList<Object>();
		
		//コマンドはReplicationUtilityで作成
		if (1 == copytype || 0 == copytype) {
			MRCFsetDelPairMain applyMain = SJctrReplicationUtility.createDelPairApplyDataMainForSI(applyInfo, copytype);
			ArrayList<MRCFsetDelPairMain> applyListSI = new ArrayList<MRCFsetDelPairMain>(1);
			applyListSI.add(applyMain);
			applyList = applyListSI;
			
		} else if (2 == copytype) {
			// Types 2 and 3 both take the snapshot path and differ only in the third argument, 0
			// here and 2 below; each result is wrapped in a one-element list.
			MRCFsetQSPairMain applymain = SJctrReplicationUtility.createSnapshotApplyData(applyInfo, (short) 5, (short) 0, copytype);
			MRCFsetQSPairInfo_IN snapshotin = new MRCFsetQSPairInfo_IN(applymain);
			ArrayList<MRCFsetQSPairInfo_IN> applyListSnapShot = new ArrayList<MRCFsetQSPairInfo_IN>(1);
			applyListSnapShot.add(snapshotin);
			applyList = applyListSnapShot;
			
		} else if (3 == copytype) {
			MRCFsetQSPairMain applymain = SJctrReplicationUtility.createSnapshotApplyData(applyInfo, (short) 5, (short) 2, copytype);
			MRCFsetQSPairInfo_IN snapshotin = new MRCFsetQSPairInfo_IN(applymain);
			ArrayList<MRCFsetQSPairInfo_IN> applyListSnapShot = new ArrayList<MRCFsetQSPairInfo_IN>(1);
			applyListSnapShot.add(snapshotin);
			applyList = applyListSnapShot;
			
		} else {
			SJctrLogUty.info(title, "getSetList", "Copy Type is invalid.");
		}
		return applyList;
	}
	
}
