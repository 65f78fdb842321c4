/*
 * Builds pair sync-rate data for the TI pair dialog by splitting the given pairs into floating
 * devices and the rest. Non-floating pairs are queried through SJctrReplicationUtility.
 * Floating-device pairs are turned into MRCFgetPairRateDetail records from values already held in
 * the pair info. Both sets are then passed to the inherited makeDataList. getModelDirect extends
 * the parent's request set with TI P-VOL status and snapshot pair list requests.
 * checkAndGetDispPairList keeps floating devices unconditionally and keeps other pairs only when
 * they match an entry of the sync-rate list.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetPairRateDetail;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * TI専用のDC.
 */
public class SJctrViewPairSyncRateDialogDCForTI
	extends SJctrViewPairSyncRateDialogDC
{
	/** {@inheritDoc} */
	@Override
	public List<SJmoLocalReplicationPairVolInfo> checkModelData(List<SJmoLocalReplicationPairVolInfo> inheritedList, SJmoLocalReplicationPairVolInfoMgr manager)
	{
		// Hands back inheritedList itself unchanged; the manager argument is not consulted here.
		return inheritedList;
	}
	
	
	
	/**
	 * ペアの同期率情報を取得する.
	 * @param pairList ペアリスト
	 * @return Pairに対応するペアの同期率情報のリスト
	 */
	@Override
	public List<SJctrViewPairSyncRateInfo> getPairSyncRate(List<SJmoLocalReplicationPairVolInfo> pairList)
	{
		// フローティングデバイスとそれ以外を区別する
		List<SJmoLocalReplicationPairVolInfo> getFromRMIList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		List<SJmoLocalReplicationPairVolInfo> getFromPairList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		// Each pair goes to exactly one of the two lists, so every input pair is handled by one
		// source; for example, three pairs with one floating device yield two queried pairs and
		// one built locally.
		for(SJmoLocalReplicationPairVolInfo info : pairList) {
			if( SJctrTiReplicationUtility.isFloatingDevice(info) ) { 
				// ペア情報から作成する
				getFromPairList.add(info);
			} else {
				// RMIから取得する
				getFromRMIList.add(info);
			}
		}
		
		// 同期率情報をRMI及び、ペア情報から取得する
		List<MRCFgetPairRateDetail> syncRateDetailList = new ArrayList<MRCFgetPairRateDetail>();
		
		// Skipping an empty list avoids a utility call with no pairs; if both lists are empty,
		// makeDataList receives a zero-length array.
		if( 0 < getFromRMIList.size() ) { // 空のものは取得しない
			// RMIから、同期率情報を取得
			MRCFgetPairRateDetail[] syncRateDetailFromRMI = SJctrReplicationUtility.getPairSynchRateInfo(this, getFromRMIList);
			// Queried results are appended before the locally built ones, so the array passed on
			// is grouped by source rather than kept in pairList order.
			syncRateDetailList.addAll(Arrays.asList(syncRateDetailFromRMI));
		}
		if( 0 < getFromPairList.size() ) { // 空のものは取得しない
			// Pairから、同期率情報を作成
			MRCFgetPairRateDetail[] syncRateDetailFromInfo = getPairSynchRateInfoFromPairVolInfo(getFromPairList);
			syncRateDetailList.addAll(Arrays.asList(syncRateDetailFromInfo));
		}
		
		/* データを編集 */
		return makeDataList(syncRateDetailList.toArray(new MRCFgetPairRateDetail[0]));
	}
	
	/**
	 * ペアボリューム情報から同期率情報を作成する.
	 * 生成したMRCFgetPairRateDetailのSVOLのRJiLDEVIndexには、LDKCIDとCU番号、LDEV番号の全てに'-1'を設定しておく。
	 * @param getFromPairList ペアボリュームリスト
	 * @return ペアボリュームに対応するMRCFgetPairRateDetailのリスト
	 */
	private MRCFgetPairRateDetail[] getPairSynchRateInfoFromPairVolInfo(List<SJmoLocalReplicationPairVolInfo> getFromPairList)
	{
		List<MRCFgetPairRateDetail> retList = new ArrayList<MRCFgetPairRateDetail>();
		
		for(SJmoLocalReplicationPairVolInfo info : getFromPairList) {
			// Pairから、同期率情報を作成
			MRCFgetPairRateDetail detail = new MRCFgetPairRateDetail();
			
			// PVOL情報を設定
			SJmoLdevIndex pvolIndex = info.getPVolIndex();
			// The P-VOL index is copied field by field from the model index into a new
			// RJiLDEVIndex rather than shared.
			RJiLDEVIndex pVolIndex = new RJiLDEVIndex();
			pVolIndex.sLDKC = pvolIndex.getSLdkc();
			pVolIndex.sCU = pvolIndex.getSCu();
			pVolIndex.sLDEV = pvolIndex.getSLdev();
			detail.setPVolIndex(pVolIndex);
			
			// SVOL情報を設定
			RJiLDEVIndex sVolIndex = new RJiLDEVIndex();
			// No S-VOL is read from the pair info, so all three index fields are set to -1.
			sVolIndex.sLDKC = -1;
			sVolIndex.sCU = -1;
			sVolIndex.sLDEV = -1;
			detail.setSVolIndex(sVolIndex);
			
			// MU番号を設定
			detail.setMuNum(info.getSMuNum());
			
			// ペアレートを設定
			detail.setPairRate(info.getSPairRate());
			
			// PairStatusを設定
			detail.setPairStatus(info.getSPairStatus());
			
			// コピーペースを設定
			detail.setCopyPace(info.getSCopyPace());
			
			// リストに追加
			retList.add(detail);
		}
		return (retList.toArray(new MRCFgetPairRateDetail[0]));
	}
	
	
	/** {@inheritDoc} */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect()
	{
		// Starts from the parent's set and adds to it, so the parent's requests stay included.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		
		// Both added requests have no range and an empty filter list; one asks for TI P-VOL
		// status, the other for the TI snapshot pair list.
		SJmoGetKind_IF kind     = new SJmoGetTiPvolStatus();
		SJmoGetRange_IF range        = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>( );
		SJmoGetDirect direct = new SJmoGetDirect( kind, range, filterList );
		set.add(new SJctrGetDirectWrapper(direct));
		
		SJmoGetKind_IF snapshotKind     = new SJmoGetTiSnapshotPairList();
		SJmoGetRange_IF snapshotRange        = null;
		ArrayList<SJmoSearchTerm_IF> snapshotFilterList = new ArrayList<SJmoSearchTerm_IF>( );
		SJmoGetDirect snapshotDirect = new SJmoGetDirect( snapshotKind, snapshotRange, snapshotFilterList );
		set.add(new SJctrGetDirectWrapper(snapshotDirect));

		return set;
	}

	/**
	 * DC内で保存した Pair リストをディスプレイ表示する際に、確認する.
	 * @param pairList              ペアリスト
	 * @param rmiDataList           同期率情報のリスト
	 * @return PairList  ディスプレイ表示すべきリスト
	 */
	@Override
	protected List<SJmoLocalReplicationPairVolInfo> checkAndGetDispPairList(List<SJmoLocalReplicationPairVolInfo> pairList, List<SJctrViewPairSyncRateInfo> rmiDataList)
	{
		List<SJmoLocalReplicationPairVolInfo> dispPairList = new ArrayList<SJmoLocalReplicationPairVolInfo>( pairList.size() );
		// binarySearch needs rmiDataList sorted, so it is sorted first; the sort happens in place
		// and reorders the caller's list.
		Collections.sort( rmiDataList );
		
		for( SJmoLocalReplicationPairVolInfo pairInfo : pairList ) {
			if( SJctrTiReplicationUtility.isFloatingDevice(pairInfo) ) { 
				// フローティングデバイスの場合は無条件にdispPairList に追加する.
				dispPairList.add( pairInfo );
			} else {
				// A non-negative index means a matching sync-rate entry was found; a pair with no
				// match is left out, while the display list keeps pairList order.
				int index = Collections.binarySearch( rmiDataList, pairInfo );
				if( 0 <= index ) {
					dispPairList.add( pairInfo );
				}
			}
		}
		return( dispPairList );
	}
}
