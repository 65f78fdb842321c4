/*
 * Turns the confirmed split-pairs settings into the request list that the base operation class
 * sends. setApplyData must run first to copy the pair info, copy type, split type and copy pace
 * from the confirmation data. getSetList then picks the request form by copy type and wraps it in
 * a one-element list.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;
import lanvivan.serverux.dataimpl.MRCFsetSptPairMain;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationLReplicaPairsBaseAC;

public class SJctrSplitPairsAC extends SJctrOperationLReplicaPairsBaseAC
{

	// シリアルバージョンUID
	private static final long serialVersionUID = -8152221955018107620L;

	// 分割種別
	private short splittype = -1;

	/**
	 * 実行データをセットする。
	 *
	 * @param confirmData 分割ウィザード確認画面実行データ
	 */
	public void setApplyData(SJctrSplitPairsConfirmData confirmData){
		this.applyInfo = confirmData.getPairsInfo();
		this.copytype = confirmData.getCopytype();
		// The split type stays -1 until it is copied here, and in this class only the copy types 0
		// and 1 branch of getSetList reads it.
		this.splittype = confirmData.getSplittype();
		this.copypace = confirmData.getCopypace();
	}

	/**
	 * コピー種別に応じた実行データのリストを作成する
	 *
	 */
	@Override
	public ArrayList<?> getSetList()
	{
		ArrayList<?> applyList = null;

		// Copy types 0 and 1 share one split-pair request built from the pair info with the split
		// type and copy pace.
		if( (0 == copytype) || (1 == copytype) ){
			//SIやSSの場合
			MRCFsetSptPairMain applymain =
				SJctrReplicationUtility.createSplitPairApplyDataMainForSI(
						applyInfo, copytype, splittype, copypace);
			ArrayList<MRCFsetSptPairMain> applyListSI = new ArrayList<MRCFsetSptPairMain>(1);
			applyListSI.add(applymain);
			applyList = applyListSI;
		}else{
			// Types 2 and 3 both build a snapshot request from the pair info and copy type alone,
			// differing only in the third argument (0 for type 2, 2 for type 3), and wrap it in
			// MRCFsetQSPairInfo_IN.
			if ( 2 == copytype ) {
				//TIの場合
				MRCFsetQSPairMain applymain =
					SJctrReplicationUtility.createSnapshotApplyData(applyInfo,
							(short) 2,(short) 0,copytype);
				MRCFsetQSPairInfo_IN snapshotin = new MRCFsetQSPairInfo_IN(applymain);
				ArrayList<MRCFsetQSPairInfo_IN> applyListSnapShot	= new ArrayList<MRCFsetQSPairInfo_IN>(1);
				applyListSnapShot.add(snapshotin);
				applyList = applyListSnapShot;
			} else if (3 == copytype){
				//QSの場合
				MRCFsetQSPairMain applymain =
					SJctrReplicationUtility.createSnapshotApplyData(applyInfo,
							(short) 2,(short) 2,copytype);
				MRCFsetQSPairInfo_IN snapshotin = new MRCFsetQSPairInfo_IN(applymain);
				ArrayList<MRCFsetQSPairInfo_IN> applyListSnapShot	= new ArrayList<MRCFsetQSPairInfo_IN>(1);
				applyListSnapShot.add(snapshotin);
				applyList = applyListSnapShot;
			}else{
				// For any copy type outside 0 to 3, only a log entry is written and the method
				// returns null.
				SJctrLogUty.info(title,"getSetList","Copy Type is invalid.");
			}
		}
		return applyList;
	}
}
