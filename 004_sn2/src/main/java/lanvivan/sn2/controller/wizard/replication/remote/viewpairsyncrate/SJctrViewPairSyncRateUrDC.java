/*
 * Builds and refreshes the data behind a wizard dialog that shows the synchronization rate of
 * remote replication pairs. The constructor registers a table model, a refresh button, a
 * message-flag model and a footer. The button fires SELECT_REFRESH, and the listener registered in
 * initListener runs refreshTableAction. checkStartData requires a non-empty pair list in the proxy
 * cache under "KEY_SELECTED_REMOTE_VOL", and checkConstructData builds the table rows from that
 * list. createConstructData re-reads the pairs, splits them into open and mainframe groups, sends
 * one uncached request per non-empty group, merges the results in input order, drops rows whose
 * status is not accepted and sorts them.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.common.Robj_interface_RJiHURgetPairsInfo;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.dataimpl.RJiHURget1PairInfo;
import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo_IN;
import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo_OUT;
import lanvivan.serverux.dataimpl.RJiInputHurPairParam;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrUniversalReplicatorPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetMRCFgetPairRate;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.com.SJctrViewPairSyncrateInfoMsgFlagData;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;

/**
 * ウィザード［ペア同期率情報の参照］画面のデータコントローラクラスです。<br />
 */
public class SJctrViewPairSyncRateUrDC extends SJctrDialogDataController {
	/**
	 * Holds the same value that the constructor passes to the superclass as a literal.
	 */
	private static final int DISP_ID = 0x021bf035;
	
	/**
	 * Key of the pair table model; checkConstructData and refreshTableAction both look the table
	 * up by this key.
	 */
	private static final String KEY_TABLE = "COM_TABLE";
	
	/**
	 * Stored in the manage data in initDataModel, with KEY_TABLE_UR as its value.
	 */
	private static final String KEY_TABLE_VIEW_INFO = "COM_TABLE_VIEW_INFO";
	private static final String KEY_TABLE_UR = "COM_TABLE_UR";
	
	// ボタンデータモデル
	private static final String KEY_REFRESH = "COM_REFRESH";
	
	/**
	 * Key of the information-flag model that createConstructData sets to 1 or 0 and
	 * refreshTableAction marks dirty.
	 */
	private static final String KEY_VIEWMSG = "COM_VIEWMSG";
	
	/**
	 * Messages handled inside this controller; SELECT_REFRESH is fired by the refresh button and
	 * handled by the listener added in initListener.
	 */
	public static enum SYNC_RATE_MSG implements SJctrNotifyState {
		
		SELECT_REFRESH
	}

	/**
	 * The data models are registered before the listeners; the refresh handler looks the table up
	 * by key when the event arrives, not at registration.
	 */
	public SJctrViewPairSyncRateUrDC() {
		super(0x021bf035);
		initDataModel();
		initListener();
	}

	private void initDataModel() {

		SJctrViewPairSyncRateUrTableDataModel viewPairSyncRateTableModel = new SJctrViewPairSyncRateUrTableDataModel();
		// An empty table is registered here; checkConstructData fills it later.
		addDataObjectModel(KEY_TABLE, viewPairSyncRateTableModel);
		
		// ボタン
		// 更新
		SJctrButtonDataModel refreshButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_REFRESH, refreshButton);
		// The button listener does no work itself; it only turns the button selection into a
		// SELECT_REFRESH message, so the refresh runs through the message-listener path.
		refreshButton.addItemSelectListener(new SJctrItemSelectListener() {
			
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(SYNC_RATE_MSG.SELECT_REFRESH);
			}
			
		});
		
		addDataObjectModel(KEY_VIEWMSG, new SJctrViewPairSyncrateInfoMsgFlagData());
		
		// Records the table-view key with the value KEY_TABLE_UR, which identifies this table
		// variant in the manage data.
		getManageData().setData(KEY_TABLE_VIEW_INFO, KEY_TABLE_UR);
		// The footer is built with the close-button setting only.
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	private void initListener() {
		
		// The dstModel passed with the event is handed on to refreshTableAction unchanged.
		addMessageEventListener(SYNC_RATE_MSG.SELECT_REFRESH, new SJctrRcMessageEventListener() {
			
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				refreshTableAction(event, dstModel);
			}
			
		});
		
	}

	@Override
	public boolean checkStartData() {
		boolean ret = true;
		@SuppressWarnings("unchecked")
		List<SJmoUniversalReplicatorPairVolInfo> inheritedList = (List<SJmoUniversalReplicatorPairVolInfo>) this.getProxy().getCache("KEY_SELECTED_REMOTE_VOL");

		if (null == inheritedList) {
			// 引き継ぎペア情報なし
			this.logUty.putlog("checkStartData", "Inherited list data is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}else if(0 == inheritedList.size()) {
			// 引き継ぎペア情報なし
			this.logUty.putlog("checkStartData", "Size of inherited list data is zero.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		return ret;
	}

	@Override
	public boolean checkConstructData() {
		boolean ret = true;
		try {
			// 引継ぎデータ取得
			@SuppressWarnings("unchecked")
			List<SJmoUniversalReplicatorPairVolInfo> inheritedList = (List<SJmoUniversalReplicatorPairVolInfo>) this.getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
			// Element 0 of the manager list is used without a size check, so this assumes the
			// lookup returns at least one manager.
			List<SJmoUniversalReplicatorPairVolInfoMgr> urPairInfoMgrList = (List<SJmoUniversalReplicatorPairVolInfoMgr>) SJctrRemoteReplicationUtility.getSpecifiedModelInfoMgrNotUsedCache(this, new SJmoGetUniversalReplicatorPairVolInfoMgr());
			SJctrViewPairSyncrateInfoMsgFlagData informationFlagModel = (SJctrViewPairSyncrateInfoMsgFlagData) getDataObjectModel(KEY_VIEWMSG);
			// Can throw when every inherited pair has since been deleted or has a status that is
			// not accepted; that exception is converted by the catch below.
			List<SJctrViewPairSyncRateUrUrmfInfo> rmiDataList = createConstructData(inheritedList, urPairInfoMgrList.get(0), informationFlagModel);
			SJctrViewPairSyncRateUrTableDataModel pairTable = (SJctrViewPairSyncRateUrTableDataModel) getDataObjectModel(KEY_TABLE);
			pairTable.setBasicDataList(rmiDataList);
			
			// Each lookup list is fetched with the NotUsedCache variant and cast to a raw List
			// before it is handed to the table.
			pairTable.setInfoLdev((List)SJctrRemoteReplicationUtility.getSpecifiedModelInfoNotUsedCache(this, new SJmoGetLdevDetail()));
			pairTable.setInfoLdevNickname((List)SJctrRemoteReplicationUtility.getSpecifiedModelInfoNotUsedCache(this, new SJmoGetLdevNicknameInfo()));
			pairTable.setInfoClpr((List)SJctrRemoteReplicationUtility.getSpecifiedModelInfoNotUsedCache(this, new SJmoGetClprInfo()));
			pairTable.setInfoVirtualDkc((List)SJctrRemoteReplicationUtility.getSpecifiedModelInfoNotUsedCache(this, new SJmoGetHUVMVirtualDkc()));
			pairTable.setInfoVirtualLdev((List)SJctrRemoteReplicationUtility.getSpecifiedModelInfoNotUsedCache(this, new SJmoGetHUVMVirtualLdev()));
		
		}catch(SJcException exp) {
			// Any SJcException raised in the try block, including those from createConstructData,
			// is rethrown after conversion with code 107002; the refresh path uses 107004 instead.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(exp, 107002);
		}
		
		return ret;
	}

	
	/**
	 * ［更新］ボタン押下時のアクションを行います。<br />
	 * @param event イベント
	 * @param dstModel イベントの発生元
	 */
	private void refreshTableAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		
		try {
			SJctrViewPairSyncRateUrTableDataModel pairTable = (SJctrViewPairSyncRateUrTableDataModel) getDataObjectModel(KEY_TABLE);
			// The rows currently in the table are the input, not the cached list, so pairs removed
			// from the table earlier are not brought back by a refresh.
			List<?>inheritedList = pairTable.getAllRowData();
			
			List<SJmoUniversalReplicatorPairVolInfoMgr> urPairInfoMgrList = (List<SJmoUniversalReplicatorPairVolInfoMgr>) SJctrRemoteReplicationUtility.getSpecifiedModelInfoMgrNotUsedCache(this, new SJmoGetUniversalReplicatorPairVolInfoMgr());
			SJctrViewPairSyncrateInfoMsgFlagData informationFlagModel = (SJctrViewPairSyncrateInfoMsgFlagData) getDataObjectModel(KEY_VIEWMSG);

			List<SJctrViewPairSyncRateUrUrmfInfo> rmiDataList = createConstructData(inheritedList, urPairInfoMgrList.get(0), informationFlagModel);
			pairTable.setBasicDataList(rmiDataList);
			pairTable.setInfoLdev((List)SJctrRemoteReplicationUtility.getSpecifiedModelInfoNotUsedCache(this, new SJmoGetLdevDetail()));
			pairTable.setInfoLdevNickname((List)SJctrRemoteReplicationUtility.getSpecifiedModelInfoNotUsedCache(this, new SJmoGetLdevNicknameInfo()));
			pairTable.setInfoClpr((List)SJctrRemoteReplicationUtility.getSpecifiedModelInfoNotUsedCache(this, new SJmoGetClprInfo()));
			pairTable.setInfoVirtualDkc((List)SJctrRemoteReplicationUtility.getSpecifiedModelInfoNotUsedCache(this, new SJmoGetHUVMVirtualDkc()));
			pairTable.setInfoVirtualLdev((List)SJctrRemoteReplicationUtility.getSpecifiedModelInfoNotUsedCache(this, new SJmoGetHUVMVirtualLdev()));
			// The selection is read before doRefresh and re-applied afterwards, so the rows the
			// user had selected stay selected after the redraw.
			List<Object> selectData = pairTable.getSelectedRowData();
			pairTable.doRefresh();
			pairTable.addRowSelectionList(selectData);
			// Marks the flag model dirty so that the information message recomputed by
			// createConstructData is shown again.
			informationFlagModel.setDirty();
		}catch(SJcException exp) {
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(exp, 107004);
		}
	}

	/**
	 * Throws error 206502 when no pair is left, either after the existence check or after the
	 * status filter. Otherwise it sets the information flag and returns the rows sorted by the
	 * replicator pair comparator.
	 */
	private List<SJctrViewPairSyncRateUrUrmfInfo> createConstructData(List<?> inheritedList, SJmoUniversalReplicatorPairVolInfoMgr urPairInfoMgr, SJctrViewPairSyncrateInfoMsgFlagData informationFlagModel) {
		
		List<SJctrViewPairSyncRateUrUrmfInfo> rmiDataList = new ArrayList<SJctrViewPairSyncRateUrUrmfInfo>();
		
		List<SJmoUniversalReplicatorPairVolInfo> checkPairList = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
		// 最新情報取得
		checkPairList = SJctrRemoteReplicationUtility.getExistUrPairVolInfo((List<SJmoUniversalReplicatorPairVolInfo>) inheritedList, urPairInfoMgr);
		if(checkPairList.isEmpty()) {
			// ペア削除済み
			this.logUty.putlog("createConstructData", "Size of checkPairList is zero.");
			SJctrError err = new SJctrError(210, 22, 206502);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// 引き継いだペアをオープンとメインフレームで区別する
		List<SJmoUniversalReplicatorPairVolInfo> urPairList = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
		List<SJmoUniversalReplicatorPairVolInfo> urmfPairList = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
		// Pairs that are neither open nor mainframe fall into neither list and get no rows.
		setPairListSeparateUrUrmf(urPairList, urmfPairList,checkPairList);
		
		Robj_interface_RJiHURgetPairsInfo urRmiData = null;
		Robj_interface_RJiHURgetPairsInfo urmfRmiData = null;
		// RMI経由でペア同期率を取得
		if(! urPairList.isEmpty()) {
			urRmiData = getPairSynchRateInfo(urPairList);
		}
		if(! urmfPairList.isEmpty()) {
			urmfRmiData = getPairSynchRateInfo(urmfPairList);
		}
		
		// makeDataList throws when both results are null, which happens only if no checked pair
		// was open or mainframe.
		rmiDataList = makeDataList(urRmiData, urmfRmiData, checkPairList);
		
		// 有効でないペアを削除
		removeInvalidStatusPair(rmiDataList);
		
		// ソート
		Collections.sort(rmiDataList, new SJctrUniversalReplicatorPairInfoComparator());
		
		if(0 == rmiDataList.size()) {
			// ペア削除済み
			this.logUty.putlog("createConstructData", "Size of rmiDataList is zero.");
			SJctrError err = new SJctrError(210, 22, 206502);
			SJcException exp = err.createException();
			throw exp;			
		}
		// The count is compared with the input size: for example, 5 inherited pairs leaving 3 rows
		// gives flag 1, while 5 rows for 5 pairs gives flag 0.
		if(rmiDataList.size() < inheritedList.size()) {
			// ペア削除によるデータ不足
			informationFlagModel.setInformationFlag(1);
		}else {
			informationFlagModel.setInformationFlag(0);
		}
		return rmiDataList;
	}
	
	/**
	 * Only the first entry of the RMI result is read, and its object is cast to the pairs-info
	 * output type.
	 */
	private Robj_interface_RJiHURgetPairsInfo getPairSynchRateInfo(List<SJmoUniversalReplicatorPairVolInfo> pairList) {
		List<SJmoThroughRmiData> rmiData = getSyncRateModelDirect(pairList);
		RJiHURgetPairsInfo_OUT pairRateInfo = (RJiHURgetPairsInfo_OUT) rmiData.get(0).getObjRmi();
		return pairRateInfo.getDataObject();
	}
	
	private List<SJmoThroughRmiData> getSyncRateModelDirect(List<SJmoUniversalReplicatorPairVolInfo> pairlist) {
		// The set holds one wrapper; the same wrapper object is later the key for reading its
		// result out of the returned map.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		// 引数設定
		// GetDirect
		RJiInputHurPairParam paramPairRate = createParamPairRate(pairlist);
		RJiHURgetPairsInfo_IN pairRate = new RJiHURgetPairsInfo_IN(paramPairRate);
		
		SJmoGetKind_IF kindPairSyncRate = new SJctrGetRJiHURgetPairsInfo(pairRate);
		// No range and an empty filter list are passed, so the request is defined only by the kind
		// object and its pair parameters.
		SJmoGetRange_IF rangePairSyncRate = null;
		ArrayList<SJmoSearchTerm_IF> filterPairSyncRate = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect directPairSyncRate = new SJmoGetDirect(kindPairSyncRate, rangePairSyncRate, filterPairSyncRate);
		SJctrGetDirectWrapper wrapperPairSyncRate = new SJctrGetDirectWrapper(directPairSyncRate);
		// Cache mode is turned off so that each call, including a refresh, fetches current sync
		// rates from the server.
		wrapperPairSyncRate.setCacheMode(false);
		set.add(wrapperPairSyncRate);

		SJctrLogUty.info("SJctrViewPairSyncRateUrDC","getSyncRateModelDirect",
				"Number of Pair = " + pairlist.size() + ", Kind Class = " + SJctrGetMRCFgetPairRate.class.getName());

		// Call RMI
		Map<SJctrGetDirectWrapper, List<?>> map = this.getProxy().getDataInf(set);
		
		// Get Result
		@SuppressWarnings("unchecked")
		List<SJmoThroughRmiData> syncRateData = (List<SJmoThroughRmiData>) map.get(wrapperPairSyncRate);
		return syncRateData;
	}

	/**
	 * The open/mainframe flag is chosen from the first pair only: open gives 1, mainframe gives 0,
	 * and anything else throws. Callers pass groups that setPairListSeparateUrUrmf has already
	 * split, so all the pairs in a group share that type.
	 */
	private RJiInputHurPairParam createParamPairRate(List<SJmoUniversalReplicatorPairVolInfo> pairList) {
		RJiInputHurPairParam pairRate = new RJiInputHurPairParam();
		if((null == pairList) || (0 == pairList.size())) {
			// 対象ペアなし
			this.logUty.putlog("createParamPairRate", "pairList is null or size zero.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		Robj_interface_RJiLDEVIndex[] param = null;
		param = SJctrRemoteReplicationUtility.createPairDetailUrParam(pairList);
		pairRate.setLDEVs(param);
		if(SJctrRemoteReplicationUtility.isOpen(pairList.get(0))) {
			pairRate.setPP((short) 1);
		}else if(SJctrRemoteReplicationUtility.isMainframe(pairList.get(0))) {
			pairRate.setPP((short) 0);
		}else {
			// オープンでもメインフレームでもない
			this.logUty.putlog("createParamPairRate", "pairList is not Open or Mainframe.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return pairRate;
	}

	/**
	 * Open data is added with copy type 1 and mainframe data with 0, which matches the flag values
	 * set in createParamPairRate. Open rows come before mainframe rows here, and
	 * createConstructData re-sorts them later.
	 */
	private List<SJctrViewPairSyncRateUrUrmfInfo> makeDataList(Robj_interface_RJiHURgetPairsInfo rmiUrData, Robj_interface_RJiHURgetPairsInfo rmiUrmfData, List<SJmoUniversalReplicatorPairVolInfo> checkPairList) {
		if((null == rmiUrData) && (null == rmiUrmfData)) {
			this.logUty.putlog("makeDataList", "Parameter is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		List<SJctrViewPairSyncRateUrUrmfInfo> rtnList = new ArrayList<SJctrViewPairSyncRateUrUrmfInfo>();
		setViewPairSyncRateUrUrmfInfo(rtnList, rmiUrData, 1, checkPairList);
		setViewPairSyncRateUrUrmfInfo(rtnList, rmiUrmfData, 0, checkPairList);
		return rtnList;
	}

	/**
	 * isOpen is tested first, so a pair that passes both tests is placed only in the open list.
	 */
	private void setPairListSeparateUrUrmf(List<SJmoUniversalReplicatorPairVolInfo> urPairList, List<SJmoUniversalReplicatorPairVolInfo> urmfPairList ,List<SJmoUniversalReplicatorPairVolInfo> checkPairList) {
		for(SJmoUniversalReplicatorPairVolInfo pairInfo :checkPairList) {
			if(SJctrRemoteReplicationUtility.isOpen(pairInfo)) {
				urPairList.add(pairInfo);
			}else {
				if(SJctrRemoteReplicationUtility.isMainframe(pairInfo)) {
					urmfPairList.add(pairInfo);
				}
			}
		}
	}
	
	
	
	/**
	 * Turns one RMI result into rows and appends them to pairInfoList in checkPairList order. A
	 * null rmiData or a null pair entry adds nothing.
	 */
	private void setViewPairSyncRateUrUrmfInfo(List<SJctrViewPairSyncRateUrUrmfInfo> pairInfoList, Robj_interface_RJiHURgetPairsInfo rmiData, int copytype, List<SJmoUniversalReplicatorPairVolInfo> checkPairList) {
		List<SJctrViewPairSyncRateUrUrmfInfo> syncPairList = new ArrayList<SJctrViewPairSyncRateUrUrmfInfo>();
		if(null != rmiData) {
			List<RJiHURget1PairInfo> rmiPairInfoList = rmiData.getPairInfo();
			for(RJiHURget1PairInfo pairInfo: rmiPairInfoList) {
				if(pairInfo != null) {
					SJctrLogUty.info(SJctrViewPairSyncRateUrDC.class.getSimpleName(), "setViewPairSyncRateUrUrmfInfo",
							"PairVolumePosition = " + pairInfo.getPairKind() + ", CopyType = " + copytype + ", PairStatus = " + pairInfo.getPairStatus() + ", QueueState = " + pairInfo.copyQueue + ", SynchronousRate = " + pairInfo.getProgress());
					SJctrViewPairSyncRateUrUrmfInfo pairVolInfo = new SJctrViewPairSyncRateUrUrmfInfo(pairInfo);
					pairVolInfo.setQueu(pairInfo.copyQueue);
					pairVolInfo.setSyncRate(pairInfo.getProgress());
					// The volume position must be set before isPvol and isSvol are called, because
					// both read it from pairVolInfo.
					pairVolInfo.setIPairVolPos(SJctrRemoteReplicationUtility.getPairVolPosInfoFromPairSummaryURURMF(copytype, pairInfo));
					
					// A primary row records its partner secondary volume index and a secondary row
					// its partner primary index; each is a one-element list built from DKC, CU and
					// LDEV.
					if(SJctrRemoteReplicationUtility.isPvol(pairVolInfo)) {
						List<SJmoReplicationPairVolInfo> alSVolIndex = new ArrayList<SJmoReplicationPairVolInfo>(1);
						SJmoReplicationPairVolInfo sVolIndex = new SJmoReplicationPairVolInfo();
						sVolIndex.setLdevIndex(pairInfo.getSVolInfo().getSLDKC(), pairInfo.getSVolInfo().getSCU(), pairInfo.getSVolInfo().getSLDEV());
						alSVolIndex.add(sVolIndex);
						pairVolInfo.setAlSVolIndex((ArrayList) alSVolIndex);
					}else if(SJctrRemoteReplicationUtility.isSvol(pairVolInfo)) { 
						List<SJmoReplicationPairVolInfo> alPVolIndex = new ArrayList<SJmoReplicationPairVolInfo>(1);
						SJmoReplicationPairVolInfo pVolIndex = new SJmoReplicationPairVolInfo();
						pVolIndex.setLdevIndex(pairInfo.getPVolInfo().getSLDKC(), pairInfo.getPVolInfo().getSCU(), pairInfo.getPVolInfo().getSLDEV());
						alPVolIndex.add(pVolIndex);
						pairVolInfo.setAlPVolIndex((ArrayList) alPVolIndex);
					}else {
						// ここには入らない
						this.logUty.putlog("setrViewPairSyncRateTcTcmfInfo", "Pair position is invalid.");
						SJctrError err = new SJctrError(210, 22, 107001);
						SJcException exp = err.createException();
						throw exp;
					}										
					syncPairList.add(pairVolInfo);
				}

			}
		}
		
		// checkPairListと同じ並び順にする
		Collections.sort(syncPairList);
		for(SJmoUniversalReplicatorPairVolInfo selectedPair: checkPairList) {
			int index = Collections.binarySearch(syncPairList, selectedPair);
			
			if(index >= 0) {
				pairInfoList.add(syncPairList.get(index));
			}
		}
	}

	/**
	 * Iterator.remove deletes entries during the loop without the ConcurrentModificationException
	 * that calling the list's remove would raise.
	 */
	private void removeInvalidStatusPair(List<SJctrViewPairSyncRateUrUrmfInfo> rmiPairList) {
		// 取得した同期率情報で有効なペアステータスでないペア情報を削除する
		Iterator<SJctrViewPairSyncRateUrUrmfInfo> ite = rmiPairList.iterator();
		while(ite.hasNext()) {
			SJctrViewPairSyncRateUrUrmfInfo rmiPair = ite.next();
			if(! checkViewPairSyncRateUrStatus(rmiPair.getDelta(), rmiPair.getPairStatus())) {
				ite.remove();
			}
		}
	}


	/**
	 * With a delta of 0 the pair status must be in the accepted set; any other delta keeps the
	 * pair whatever its status.
	 */
	private boolean checkViewPairSyncRateUrStatus(int iDelta, int pairStatus) {
		boolean rtn = false;
		if(iDelta == 0 ) {
			rtn = SJctrRemoteReplicationDataMacro.EFFECTIVE_STATUS_OF_VIEW_PAIR_SYNC_RATE_UR_URMF.contains(pairStatus);
		}else {
			rtn = true;
		}
		return rtn;
	}
}
