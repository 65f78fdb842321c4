package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

public class SJctrCreatePairsDC extends SJctrWizardDataController {
	private TreeSet<Integer> availableCuList = null;   // TCMF available CU
	private Map<Integer, List<SJmoLdevDetail>> 	availableLdevsBasicDataListMap 		   = null;  //ペアボリューム作成に使用可能なLDEVリスト
	private Map<Integer, List<SJmoLdevDetail>>  availableLdevsInitialBasicDataListMap  = null;
	private List<SJmoUniversalReplicatorPairVolInfo> currentUrPairVolInfoList = null;

	private BitSet [] currentMirrorAttribute = null;				// Mirror ID単位での使用状況（使用している場合は1、使用していない場合は0）
	private SJctrJnlMirrorInfo[][] totalJnlMirrorInfo = (SJctrJnlMirrorInfo [][])null;//Mirror情報
	private SJctrJnlMirrorInfo[] totalCtgInfo = null;						//CTG情報

	/**
	 * 素となるデータを生成する
	 */
	private void createAllAvailableTableBasicDataList(){

		List<SJmoLdevDetail> ldevDetailList = SJctrRemoteReplicationUtility.getSJmoLdevDetailFilteredByAllRsg(this);
		List<SJmoLdevStatusInfo> ldevStatusList = SJctrRemoteReplicationUtility.getSJmoLdevStatusInfo(this);
		Collections.sort(ldevStatusList);
		SJmoTrueCopyPairVolInfoMgr tcPairVolInfoMgr = SJctrRemoteReplicationUtility.getSJmoTrueCopyPairVolInfoMgr(this);
		SJmoUniversalReplicatorPairVolInfoMgr urPairVolInfoMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(this);
		SJmoUniversalReplicatorJnlGrpMgr jnlGrpMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this);
		List<SJmoHUVMVirtualLdev> virtualLdevList = SJctrRemoteReplicationUtility.getSJmoHUVMVirtualLdev(this);
		Collections.sort(virtualLdevList);

		List<SJmoPortDetail> portDtlList = SJctrReplicationUtility.getSJmoPortDetail(this);
		List<SJmoPortLunInfo> portLunList = SJctrReplicationUtility.getSJmoPortLunInfo(this);
		List<SJmoLdevIndex> ficonLunList = SJctrReplicationUtility.getFICONPortLUList(portDtlList,portLunList);

		List<SJmoLdevDetail> tcBasicList = new ArrayList<SJmoLdevDetail>();
		List<SJmoLdevDetail> tcmfBasicList = new ArrayList<SJmoLdevDetail>();
		List<SJmoLdevDetail> urBasicList = new ArrayList<SJmoLdevDetail>();
		List<SJmoLdevDetail> urmfBasicList = new ArrayList<SJmoLdevDetail>();

		SJctrComboBoxDataModel copyType = getCopyTypeDataModel();//CopyType を取得
		boolean hasCopyTypeTc   = null != copyType.getItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_TC_STR);
		boolean hasCopyTypeTcmf = null != copyType.getItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_TCMF_STR);
		boolean hasCopyTypeUr   = null != copyType.getItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_UR_STR);
		boolean hasCopyTypeUrmf = null != copyType.getItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_URMF_STR);
		SJctrResourceGroupUtility rsgUty = getResourceGroupUtility();

		//Ldev
		for(SJmoLdevDetail ldev : ldevDetailList){
			//LDEV の Resource Group を判定
			if(rsgUty.isSelRscLdevInSysRsg(ldev)) {
				// LDEVs for which the system resource group check holds are never candidates for
				// any copy type.
				continue ;
			}
			// Each copy type starts as available only if the CopyType pull-down still offers it;
			// the checks below can only clear these flags, never set them, so their order does not
			// change the result.
			boolean availableTrueCopy = hasCopyTypeTc;
			boolean availableTrueCopyForMainframe = hasCopyTypeTcmf;
			boolean availableUniversalReplicator = hasCopyTypeUr;
			boolean availableUniversalReplicatorForMainframe = hasCopyTypeUrmf;
			// Binary search needs ldevStatusList sorted by the same ordering as SJmoLdevDetail; it
			// is sorted above. An LDEV with no status entry (negative index) is not skipped here
			// and goes on to the other checks.
			int ldevStatusIndex = Collections.binarySearch(ldevStatusList,ldev);
			// An LDEV whose status fails the usable check is dropped from all four lists at once.
			if(ldevStatusIndex >= 0 && !SJctrCreatePairUtility.checkCreatePiarUsableStatus(ldevStatusList.get(ldevStatusIndex))){	//LdevStatus が Usable 以外の場合
				continue;
			}

			if(ldev.getbOpenVolume()) {
				availableTrueCopyForMainframe = false;
				availableUniversalReplicatorForMainframe = false;
			}

			if(ldev.getbMfVolume()) {
				availableTrueCopy = false;
				availableUniversalReplicator = false;
			}

			if(ldev.getbMiddleVolume()){
				availableTrueCopy = false;
				availableTrueCopyForMainframe = false;
				availableUniversalReplicator = false;
				availableUniversalReplicatorForMainframe = false;
			}

			if(!SJctrLdevUtility.isAllocateVolume(ldev)){
				availableTrueCopy = false;
				availableUniversalReplicator = false;
			}

			if(ldev.getbLUPathCmdDev()){
				availableTrueCopy = false;
				availableTrueCopyForMainframe = false;
				availableUniversalReplicator = false;
				availableUniversalReplicatorForMainframe = false;
			}
			if(ldev.getbJNLVolume()){
				availableTrueCopy = false;
				availableTrueCopyForMainframe = false;
				availableUniversalReplicator = false;
				availableUniversalReplicatorForMainframe = false;
			}
			if(ldev.getbPoolVol()){
				availableTrueCopy = false;
				availableTrueCopyForMainframe = false;
				availableUniversalReplicator = false;
				availableUniversalReplicatorForMainframe = false;
			}
			//エミュレーションタイプによる判定
			if(ldev.getIEmulationType() != 625) {
				availableUniversalReplicator = false;
			}

			if(ldev.getIEmulationType() == 155){
				availableTrueCopyForMainframe = false;
				availableUniversalReplicatorForMainframe = false;
			}
			if(ldev.getIEmulationType() == 32922){
				availableTrueCopyForMainframe = false;
				availableUniversalReplicatorForMainframe = false;
			}
			if (ldev.getbQsVvol()) {
				availableTrueCopy = false;
				availableUniversalReplicator = false;
				availableUniversalReplicatorForMainframe = false;
			}
			if (ldev.getbSystemDisk()) {
				availableTrueCopy = false;
				availableTrueCopyForMainframe = false;
				availableUniversalReplicator = false;
				availableUniversalReplicatorForMainframe = false;
			}

			if(ldev.getBLockVolume()){
				availableTrueCopy = false;
				availableTrueCopyForMainframe = false;
				availableUniversalReplicator = false;
				availableUniversalReplicatorForMainframe = false;
			}

			if(ldev.getbExternalMfVolume()){
				availableTrueCopyForMainframe = false;
				availableUniversalReplicatorForMainframe = false;
			}

			//FICONポートのLUの場合
			if(Collections.binarySearch(ficonLunList, ldev) >= 0){
				availableTrueCopy = false;
				availableUniversalReplicator = false;
			}

			// virtualLdevList is sorted above so this binary search is valid; LDEVs with no
			// virtual entry skip both virtual checks.
			int vLdevIndex = Collections.binarySearch(virtualLdevList, ldev);
			if(vLdevIndex >= 0){
				SJmoHUVMVirtualLdev virtualLdev = virtualLdevList.get(vLdevIndex);
				if(!virtualLdev.isValidIndexVirtualLdev()){
					availableTrueCopy = false;
					availableTrueCopyForMainframe = false;
					availableUniversalReplicator = false;
					availableUniversalReplicatorForMainframe = false;
				}

				//HA Reserveをチェック
				if(SJctrHaUtility.isHuvmReserve(virtualLdev)){
					// A reserved virtual LDEV is skipped entirely, unlike an invalid virtual
					// index, which only clears the flags.
					continue;
				}
			}

			if(ldev.getbOdmVol()) {
				availableTrueCopy = false;
				availableUniversalReplicator = false;
			}

			if(SJctrRemoteReplicationUtility.isLuseElement(ldev)){
				availableTrueCopy = false;
				availableUniversalReplicator = false;
			}

			if(ldev.getbTseVol()){
				availableTrueCopyForMainframe = false;
				availableUniversalReplicatorForMainframe = false;
			}

			if(ldev.getbHIHSMReserve()){
				availableTrueCopy = false;
				availableTrueCopyForMainframe = false;
				availableUniversalReplicator = false;
				availableUniversalReplicatorForMainframe = false;
			}

			//UR以外のペアを取得
			SJmoReplicationPairVolInfo tcPairVolInfo = tcPairVolInfoMgr.getTrueCopyPairVolInfo(ldev);

			if(null != tcPairVolInfo){//ペアが存在する場合
				if(SJctrRemoteReplicationUtility.checkPairVolPos(tcPairVolInfo,SJctrRemoteReplicationDataMacro.BITMAPDATA_VOL_POS_TC)){
					availableTrueCopy = false;
				}
				if(SJctrRemoteReplicationUtility.checkPairVolPos(tcPairVolInfo,SJctrRemoteReplicationDataMacro.BITMAPDATA_VOL_POS_TCMF)){
					availableTrueCopyForMainframe = false;
				}
			}
			//UniversalReplicator
			SJmoReplicationPairVolInfo urPairVolInfo = urPairVolInfoMgr.getPairVolInfo(ldev);
			List<SJmoUniversalReplicatorPairVolInfo> remoteVolList = (List<SJmoUniversalReplicatorPairVolInfo>) SJctrRemoteReplicationUtility.getRemoteVolumeInfoList(urPairVolInfo);
			// Two or more remote volumes rule out UR and URMF; TC and TCMF are unaffected.
			if (remoteVolList.size() >= 2) {
				availableUniversalReplicator = false;
				availableUniversalReplicatorForMainframe = false;
			}
			// With exactly one remote volume, UR (not URMF) is cleared only when the journal
			// exists, its validity is 1 and its site is non-zero; a missing journal leaves UR
			// available.
			if(remoteVolList.size() == 1){//リモートサイズが 1 の場合、ジャーナルグループをチェック
				SJmoUniversalReplicatorJnlGrp jnlInfo = jnlGrpMgr.getJnlGroup(SJctrRemoteReplicationUtility.getJnlIdFromPair(remoteVolList.get(0)));
				if (jnlInfo != null && jnlInfo.getValidty() == 1 && jnlInfo.getIsite() != 0){
					availableUniversalReplicator = false;
				}
			}

			//以下、List<SJmoLdevDetail>にLdevを追加
			if(availableTrueCopy){			tcBasicList.add(ldev);						 }
			// availableCuList must already be created; it is a TreeSet, so CUs stay unique and
			// sorted however many TCMF LDEVs share one.
			if(availableTrueCopyForMainframe){ tcmfBasicList.add(ldev);
											   availableCuList.add((int) ldev.getSCu());
			}
			if(availableUniversalReplicator){  urBasicList.add(ldev);					  }
			if(availableUniversalReplicatorForMainframe){ urmfBasicList.add(ldev);		}

		}

		// Each list is sorted so later binary searches and table display follow the LDEV order.
		Collections.sort(tcBasicList);
		Collections.sort(tcmfBasicList);
		Collections.sort(urBasicList);
		Collections.sort(urmfBasicList);

		// 使用可能LDEV リストをまとめる
		availableLdevsBasicDataListMap.put(0,tcBasicList);
		availableLdevsBasicDataListMap.put(1,tcmfBasicList);
		availableLdevsBasicDataListMap.put(2,urBasicList);
		availableLdevsBasicDataListMap.put(3,urmfBasicList);

		// 初期状態のUR/URMFリストのコピーを保存
		List<SJmoLdevDetail> urBasicCopyList = new ArrayList<SJmoLdevDetail>(urBasicList);
		List<SJmoLdevDetail> urmfBasicCopyList = new ArrayList<SJmoLdevDetail>(urmfBasicList);
		availableLdevsInitialBasicDataListMap.put(2 , urBasicCopyList);
		availableLdevsInitialBasicDataListMap.put(3 , urmfBasicCopyList);

		//リストが空の場合はCopyTypeから削除
		if(tcBasicList.isEmpty()){
			getCopyTypeDataModel().removeItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_TC_STR);
		}
		if(tcmfBasicList.isEmpty()){
			getCopyTypeDataModel().removeItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_TCMF_STR);
		}
		if(urBasicList.isEmpty()){
			getCopyTypeDataModel().removeItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_UR_STR);
		}
		if(urmfBasicList.isEmpty()){
			getCopyTypeDataModel().removeItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_URMF_STR);
		}
		checkCopyTypePullDownList(206025);
	}

	/**
	 * ジャーナルミラー情報、CTG情報の初期化し、カレントリソースグループ内でのユニバーサルレプリケータ-ペアによるミラー使用状況データを生成
	 */
	private void initJnlMirrorInfo(){
		//ペア側によるミラー使用状況のデータを生成
		for(SJmoUniversalReplicatorPairVolInfo urPairVolInfo : currentUrPairVolInfoList){
			int mirror = urPairVolInfo.getMirrorId();
			int pathGrp = urPairVolInfo.getPathID();
			int ctg = urPairVolInfo.getCtgId();
			String sn = urPairVolInfo.getPairSN();
			int localPairPos = SJctrRemoteReplicationUtility.getPairPos(urPairVolInfo);

			int mjnl = -1;
			int rjnl = -1;

			// Position 0 keeps the pair's M/R journal IDs as they are; position 1 swaps them so
			// mjnl is always the local journal.
			if(localPairPos == 0){
			    mjnl = urPairVolInfo.getMJnlGrpId();
			    rjnl = urPairVolInfo.getRJnlGrpId();
			}else if(localPairPos == 1){
			    mjnl = urPairVolInfo.getRJnlGrpId();
			    rjnl = urPairVolInfo.getMJnlGrpId();
			}else{
				// Any other position is logged and the pair is left out of the mirror and CTG
				// data.
				SJctrLdevUtility util = getComUtility().getLdevUtility();
		        String head = getClass().getSimpleName();
		        SJctrLogUty.error(head,"initJnlMirrorInfo","PairPosition is Invalid. LDEV Index : " + util.toLdevDisplay(urPairVolInfo));
		        continue;
			}

			//カレントリソースグループ内でのユニバーサルレプリケータ-ペアによるミラー使用状況データを生成
			//各ミラーの使用状況をセット
			BitSet currentMirrorUtilization = currentMirrorAttribute[mjnl];
			if(null == currentMirrorUtilization){
				// The BitSet is created lazily the first time a journal is seen; 4 is only an
				// initial size hint and the BitSet grows for larger mirror IDs.
				currentMirrorUtilization = new BitSet(4);
				currentMirrorAttribute[mjnl] = currentMirrorUtilization;
			}
			currentMirrorUtilization.set(mirror);

			//MJへのペア占有率を設定
			SJctrJnlMirrorInfo jnlMirror = totalJnlMirrorInfo[mjnl][mirror];
			if(null == jnlMirror){
				// The first pair seen for a journal/mirror fixes its remote journal, path group,
				// CTG, serial and position; later pairs only raise the count.
				jnlMirror = new SJctrJnlMirrorInfo(mjnl,mirror,rjnl,pathGrp,ctg,sn,localPairPos);
				totalJnlMirrorInfo[mjnl][mirror] = jnlMirror;
			}

			// Counts pairs per journal/mirror, e.g. three pairs on journal 5, mirror 1 leave a
			// count of 3 there.
			jnlMirror.addPairNum(1);

			//CTGが有効な場合のみCTGの情報を設定
			if(urPairVolInfo.getCtgEnable() == 1){
				SJctrJnlMirrorInfo ctgInfo = totalCtgInfo[ctg];
				if(null == ctgInfo){
					ctgInfo = new SJctrJnlMirrorInfo(mjnl,mirror,rjnl,pathGrp,ctg,sn,localPairPos);
					totalCtgInfo[ctg] = ctgInfo;
				}
				ctgInfo.addPairNum(1);
			}
		}
	}

	/**
	 * Local Source Volume *上の表に表示される候補となる* LDEVリスト
	 */
	private void initAvalablePvolTableBasicData(){

		SJmoUniversalReplicatorPairVolInfoMgr urPairVolInfoMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(this);

		// Runs only if UR survived the empty-list removal, so key 2 holds a non-empty list here.
		if(null != getCopyTypeDataModel().getItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_UR_STR)){
			//URペア作成で選択が可能なLDEVリスト
			List<SJmoLdevDetail> availableUrLdevList = availableLdevsBasicDataListMap.get(2);
			// Maps LDEV index to the single UR pair it is in, for volumes used with existing UR
			// pairs.
			Map<Integer, SJmoUniversalReplicatorPairVolInfo> basicDataForUrMultiPair = SJctrCreateRemotePairUtility.getSingleUrPairMapFromLdevIndex(urPairVolInfoMgr,availableUrLdevList);	// Map<Ldev INDEX,Multiを除き単独のUrペア情報>
			getAvailableTableLun().setBasicDataForMultiPair(basicDataForUrMultiPair);
		}


		if(null != getCopyTypeDataModel().getItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_URMF_STR)){
			//URMFペア作成で選択が可能なLDEVリスト
			List<SJmoLdevDetail> availableUrmfLdevList = availableLdevsBasicDataListMap.get(3);
			Map<Integer, SJmoUniversalReplicatorPairVolInfo> basicDataForUrmfMultiPair = SJctrCreateRemotePairUtility.getSingleUrPairMapFromLdevIndex(urPairVolInfoMgr,availableUrmfLdevList);	// Map<Ldev INDEX,Multiを除き単独のUrペア情報>
			getAvailableTableLdev().setBasicDataForMultiPair(basicDataForUrmfMultiPair);
		}
	}


	/**
	 * UR，URMF用のPrimary Volume一覧を取得します。
	 * @param availableLdevList UR/URMF用のPrimary Volume候補一覧
	 * @return Primary Volume一覧
	 */
	private List<SJmoLdevDetail> getAvailablePvolForUrUrmf(List<SJmoLdevDetail> availableLdevList){

		List<SJmoLdevDetail> availablePvolList = new ArrayList<SJmoLdevDetail>();

		// COM_YES keeps only LDEVs already in a UR pair, COM_NO keeps only LDEVs in none.
		String selectUseExistUrPair = getUseExistUrPairsDataModel().getSelect();
		if(selectUseExistUrPair.equals("COM_YES")){
			// 既存のUR Pairを使用する
			availablePvolList = getAvailablePvolForMultiUrPair(availableLdevList);
		}else if(selectUseExistUrPair.equals("COM_NO")){
			// 既存のUR Pairを使用しない
			availablePvolList = getAvailablePvolForNormalUrPair(availableLdevList);

		}else{ // 想定外
			// Any other selection falls back to the full candidate list and logs a warning.
			availablePvolList = availableLdevList;
			SJctrLogUty.warn(SJctrCreatePairsDC.class.getSimpleName(), "getAvailablePrimaryVolumes", "Use Existing Volumes of UR Pairs value is invalid.");
		}

		return availablePvolList;
	}

	/**
	 * 既存のUR Pairを使用しない場合のPrimary Volume一覧を取得します。
	 */
	private List<SJmoLdevDetail> getAvailablePvolForNormalUrPair(List<SJmoLdevDetail> availableLdevList){

		List<SJmoLdevDetail> availablePvolForNormalUrPair = new ArrayList<SJmoLdevDetail>();
		SJmoUniversalReplicatorPairVolInfoMgr urPairVolInfoMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(this);

		for(SJmoLdevDetail ldevDetail : availableLdevList){
			SJmoReplicationPairVolInfo pairVolInfo = urPairVolInfoMgr.getPairVolInfo(ldevDetail);
			// Only LDEVs with no UR pair are kept.
			if(pairVolInfo == null){
				availablePvolForNormalUrPair.add(ldevDetail);
			}
		}

		return availablePvolForNormalUrPair;
	}

	/**
	 * 既存のUR Pairを使用する場合のPrimary Volume一覧を取得します。
	 */
	private List<SJmoLdevDetail> getAvailablePvolForMultiUrPair(List<SJmoLdevDetail> availableLdevList){

		List<SJmoLdevDetail> availablePvolForMultiUrPair = new ArrayList<SJmoLdevDetail>();
		SJmoUniversalReplicatorPairVolInfoMgr urPairVolInfoMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(this);

		for(SJmoLdevDetail ldevDetail : availableLdevList){
			SJmoReplicationPairVolInfo pairVolInfo = urPairVolInfoMgr.getPairVolInfo(ldevDetail);
			// Only LDEVs that already have a UR pair are kept, for adding another pair to them.
			if(pairVolInfo != null){
				availablePvolForMultiUrPair.add(ldevDetail);
			}
		}

		return availablePvolForMultiUrPair;
	}
}
