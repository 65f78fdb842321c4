/*
 * Runs one page of a wizard that plans new TI pairs: the user picks P-VOL LDEVs through their LU
 * paths, a pool, snapshot groups and a snapshot-data count, and collects the result in a table of
 * planned rows. getModelDirect and getKindSet name the data to fetch. checkStartData turns any
 * LDEVs or snapshot groups chosen before the wizard into sorted index lists. checkConstructData
 * checks the fetched caches and computes the candidate P-VOLs, their existing snapshot counts and
 * pools, and the group manager, which makeDataModel then loads into the screen models. The Add and
 * Remove handlers share ssDataNumList, ldevPoolMap and snapshotGroupInfoMgr, keep them in step
 * with the tables, and rewrite the KEY_CREATE_SSDATA_INFO cache. checkEndData reads that cache to
 * choose S-VOL candidates for the next page.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrPortLunDetail_PortHgLdevComparator;
import lanvivan.sn2.controller.com.comparator.replication.SJctrSnapshotGroupNameComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectprimaryvols.SJctrPoolSelectionDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrGetTIPVolPoolNameInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrSnapshotDataNumInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrSnapshotGroupInfoMgr;
import lanvivan.sn2.controller.wizard.replication.local.selectpool.SJctrSelectDSPoolDialogDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetChaDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.device.SJmoChaDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationSummary;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetIndex;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.util.SJmoChaUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

/**
 * TI Pair新規ウィザードデータコントローラクラス
 *
 */
public class SJctrCreatePairDC extends SJctrWizardDataController {
	/**  ディスプレイID */
	private static final int DISP_ID = 16831489;

	/** 表示名称キー(CREATE_TI_PAIR) */
	public static final String TITLE = "CREATE_TI_PAIR";

	/** 操作対象説明文キー． */
	public static final String KEY_MAPINF = "COM_MAPINF";
	/** 操作対象ラジオグループキー． */
	public static final String KEY_SELOBJ_RDO = "COM_SELOBJ_RDO";
	/** 予約している操作対象ラジオグループキー． */
	public static final String KEY_SELOBJ_RDO_RSV = "COM_SELOBJ_RDO_RSV";
	/** ポートHGLUNフィルタキー． */
	public static final String KEY_PT_HG_FILTER = "COM_PT_HG_FILTER";
	/** 予約しているポートHGLUNフィルタキー． */
	public static final String KEY_PT_HG_FILTER_RSV = "COM_PT_HG_FILTER_RSV";
	/** LDEV選択テーブルキー． */
	public static final String KEY_TABLE_AVAILABLE_LDEV = "COM_TABLE_AVAILABLE_LDEV";
	/** プール選択キー． */
	public static final String KEY_POOL_SELECT = "COM_POOL_SELECT";
	/** 新規/既存ラジオキー． */
	public static final String KEY_NEW_EXIST_RDO = "COM_NEW_EXIST_RDO";
	/** 新規スナップショットグループキー． */
	public static final String KEY_NEWSSGRP = "COM_NEWSSGRP";
	/** スナップショットグループ選択テーブルキー． */
	public static final String KEY_TABLE_AVAILABLE_SSGRP = "COM_TABLE_AVAILABLE_SSGRP";
	/** スナップショットグループアサインラジオキー． */
	public static final String KEY_SSGRP_CONF_RDO = "COM_SSGRP_CONF_RDO";
	/** スナップショットデータ数キー． */
	public static final String KEY_NUM_OF_SSDATA = "COM_NUM_OF_SSDATA";
	/** 選択されたPVOLキー． */
	public static final String KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";
	/** 追加ボタンキー． */
	public static final String KEY_ADD = "COM_ADD";
	/** 削除ボタンキー． */
	public static final String KEY_REMOVE = "COM_REMOVE";

	/** 操作対象TI PVOL LDEVリスト． */
	private List<SJmoLdevIndex> selectLdevList = Collections.emptyList();
	/** 操作対象SNAPSHOTグループリスト． */
	private List<SJmoSnapshotSetIndex> selectSSGrpList = Collections.emptyList();

	/** 既存TI PAIR数． */
	private int existTiPairNum = 0;

	/** PVOL指定時に選択可能なLUN情報リスト． */
	private List<SJmoPortLunDetail> availableLUNList_PVol = Collections.emptyList();
	/** 簡易作成時に選択可能なLUN情報リスト． */
	private List<SJmoPortLunDetail> availableLUNList_Simple = Collections.emptyList();
	/** リソースグループユーティリティオブジェクト． */
	private SJctrResourceGroupUtility rsgUtil = null;
	/** LDEVに紐づくLUPathマップ． */
	private Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap = Collections.emptyMap();
	/** LDEVに紐づくPOOLマップ． */
	private Map<Integer, SJmoPoolNameInfo> ldevPoolMap = Collections.emptyMap();
	/** LDEVごとのSnapshotデータ数情報リスト．  */
	private List<SJctrSnapshotDataNumInfo> ssDataNumList = Collections.emptyList();
	/** 選択したPOOL情報． */
	private SJmoPoolNameInfo selectPoolNameInfo = null;
	/** PortLunDetail_PortHgLdev用比較オブジェクト． */
	private SJctrPortLunDetail_PortHgLdevComparator LUPATH_CMP
	= new SJctrPortLunDetail_PortHgLdevComparator();
	/** SnapshotGroup用比較オブジェクト． */
	private SJctrSnapshotGroupNameComparator SSGRPNAME_COMP
	= new SJctrSnapshotGroupNameComparator();


	/** 設置されているHAのRSV LDEVのRSV LDEV IDセット． */
	private Set<Integer> haRsvSet = Collections.emptySet();

	/** LDEV */
	private List<SJmoLdevDetail> ldevDtlList = Collections.emptyList();
	/** LDEV状態情報リスト． */
	private List<SJmoLdevStatusInfo> ldevStatusInfoList = Collections.emptyList();
	/** Pair情報管理オブジェクト． */
	private SJmoLocalReplicationPairVolInfoMgr pairVolMgr = null;
	/** SNAPSHOTグループ管理オブジェクト． */
	private SJctrSnapshotGroupInfoMgr snapshotGroupInfoMgr = null;

	/** ポート詳細情報リスト． */
	private List<SJmoPortDetail> portDtlList = Collections.emptyList();


	/** ホストグループ情報リスト． */
	private List<SJmoPortHostGroupInfo> portHgInfoList = Collections.emptyList();
	/** iSCSIターゲット情報リスト． */
	private List<SJmoPortIscsiTargetInfo> portITInfoList = Collections.emptyList();

	/** POOLDetail情報リスト. */
	private List<SJmoPoolDetail> poolDtlList = Collections.emptyList();
	/** POOLVolDetail情報リスト. */
	private List<SJmoPoolVolDetail> poolVolDtlList = Collections.emptyList();
	/** POOL名情報リスト．  */
	private List<SJmoPoolNameInfo> poolNameList = Collections.emptyList();

	/** TISSPair情報SJmo． */
	private SJmoTiSnapshotPairList tiSSPairList = null;
	/** TIPVOLStatus情報実体． */
	private SJmoTiPvolStatus tiPVolStatus = null;

	/** HFB PKが存在するかどうかフラグ． */
	boolean hasHFB = false;

	/** TIPVOLを使用するかを選択するデータモデルオブジェクト. */
	private SJctrSelectUseTIPVolDataModel useTIPVOLDataModel = null;
	/** PVOL指定時に使用する操作対象種別ラジオボタンデータモデルオブジェクト． */
	private SJctrSelObjRdoDataModel selObjDataModel_PVol = null;
	/** 単純作成時に使用する操作対象種別ラジオボタンデータモデルオブジェクト． */
	private SJctrSelObjRdoDataModel selObjDataModel_Simple = null;
	/** PVOL指定時に使用するポートHGLUNフィルタデータモデルオブジェクト． */
	private SJctrPortHGFilterDataModel ptHgFiltetDataModel_PVol = null;
	/** 単純作成時に使用するポートHGLUNフィルタデータモデルオブジェクト． */
	private SJctrPortHGFilterDataModel ptHgFiltetDataModel_Simple = null;
	/** 使用可能PVOLテーブルデータモデルオブジェクト． */
	private SJctrAvailablePVOLTableModel availableLdevTable = null;
	/** プール選択データモデルオブジェクト． */
	private SJctrPoolSelectionDataModel poolSelectDataModel = null;
	/** スナップショットグループ選択ケースラジオボタンデータモデルオブジェクト． */
	private SJctrSSGrpSelectCaseDataModel usecaseRadioGrp = null;
	/** 新規スナップショットグループ作成データモデルオブジェクト． */
	private SJctrCreateNewSSGrpDataModel newSSGrpDataModel = null;
	/** スナップショットグループ選択テーブルデータモデルオブジェクト． */
	private SJctrAvailableSSGrpTableModel availableSSGrpTable = null;
	/** スナップショットグループアサイン方法ラジオデータモデルオブジェクト． */
	private SJctrSSGrpConfDataModel ssGrpConfDataModel = null;
	/** スナップショット数チェックデータモデルオブジェクト． */
	private SJctrSSDataNumDataModel ssDataNumDataModel = null;
	/** 既に作成予定TIP VOLデータ格納テーブルデータモデルオブジェクト． */
	private SJctrSelectedPVOLTableModel selectedPVolTable = null;

	/** 追加予定スナップショットグループ情報リスト． */
	private List<SJmoSnapshotSetInfo> addSSGroupList = Collections.emptyList();

	/**
	 * コンストラクタ．
	 *
	 * @throws SJcException アプリケーションコントローラ生成失敗．
	 */
	public SJctrCreatePairDC() throws SJcException {
		// ディスプレイIDを設定する．
		super(DISP_ID);

		// データモデルの初期化・登録．
		initDataModel();

		// イベントリスナの初期化・登録処理．
		initListener();
	}

	/**
	 * 表示名称を作成する．
	 *
	 * @return 表示名称（変換済み）．
	 */
	@Override
	public String getDispName() {
		// Looks up the CREATE_TI_PAIR guidance key through the common utility, so the title shown
		// is the text stored for that key, not the key itself.
		return getComUtility().getGuidance(TITLE);
	}


	/**
	 * データモデルの初期化・登録処理．
	 */
	private void initDataModel() {
		// 操作対象説明文データモデルオブジェクト作成．
		useTIPVOLDataModel = new SJctrSelectUseTIPVolDataModel();
		// Each model is bound to a key here; changeSelObj and changePortHGFilter later rebind the
		// same keys to other objects, so the key, not the field name, says which model is active.
		addDataObjectModel(KEY_MAPINF, useTIPVOLDataModel);

		// 操作対象ラジオボタングループデータモデルオブジェクト．
		selObjDataModel_Simple = new SJctrSelObjRdoDataModel();
		// The simple-creation radio model starts under the active key and the P-VOL radio model
		// under the reserved key; makeDataModel calls changeSelObj, which may swap them to match
		// the TI P-VOL choice.
		addDataObjectModel(KEY_SELOBJ_RDO, selObjDataModel_Simple);

		// 操作対象ラジオボタングループデータモデルオブジェクト．
		selObjDataModel_PVol = new SJctrSelObjRdoDataModel();
		addDataObjectModel(KEY_SELOBJ_RDO_RSV, selObjDataModel_PVol);

		// ポートHGLUNフィルタリングデータモデルオブジェクト作成．
		ptHgFiltetDataModel_Simple = new SJctrPortHGFilterDataModel();
		addDataObjectModel(KEY_PT_HG_FILTER, ptHgFiltetDataModel_Simple);

		// ポートHGLUNフィルタリングデータモデルオブジェクト作成．
		ptHgFiltetDataModel_PVol = new SJctrPortHGFilterDataModel();
		// The two port/host-group filters follow the same active/reserved key scheme as the radio
		// models, and changePortHGFilter swaps them in the same way.
		addDataObjectModel(KEY_PT_HG_FILTER_RSV, ptHgFiltetDataModel_PVol);

		// 使用可能PVOLテーブルデータモデルオブジェクト．
		availableLdevTable = new SJctrAvailablePVOLTableModel();
		addDataObjectModel(KEY_TABLE_AVAILABLE_LDEV, availableLdevTable);

		// 既に作成予定TI PAIR格納テーブルデータモデルオブジェクト．
		selectedPVolTable = new SJctrSelectedPVOLTableModel(false);
		// The table behind this key holds SJctrCreateSnapshotDataInfo rows, one per LU path and
		// snapshot group pair; its rows are what addSnapshotData and removeAction write into the
		// KEY_CREATE_SSDATA_INFO cache.
		addDataObjectModel(KEY_TABLE_SELECTED, selectedPVolTable);

		// プール選択データモデルオブジェクト．
		poolSelectDataModel = new SJctrPoolSelectionDataModel();
		addDataObjectModel(KEY_POOL_SELECT, poolSelectDataModel);

		// 新規既存データモデルオブジェクト．
		usecaseRadioGrp = new SJctrSSGrpSelectCaseDataModel();
		addDataObjectModel(KEY_NEW_EXIST_RDO, usecaseRadioGrp);

		// 新規SS GRPデータモデルオブジェクト．
		newSSGrpDataModel = new SJctrCreateNewSSGrpDataModel();
		addDataObjectModel(KEY_NEWSSGRP, newSSGrpDataModel);

		// 使用可能SSGRPテーブルデータモデルオブジェクト．
		availableSSGrpTable = new SJctrAvailableSSGrpTableModel();
		addDataObjectModel(KEY_TABLE_AVAILABLE_SSGRP, availableSSGrpTable);

		// スナップショットグループアサイン方法ラジオボタングループデータモデルオブジェクト．
		ssGrpConfDataModel = new SJctrSSGrpConfDataModel();
		addDataObjectModel(KEY_SSGRP_CONF_RDO, ssGrpConfDataModel);

		// データ数データモデルオブジェクト．
		ssDataNumDataModel = new SJctrSSDataNumDataModel();
		addDataObjectModel(KEY_NUM_OF_SSDATA, ssDataNumDataModel);

		// 「追加」ボタンデータモデルオブジェクト．
		SJctrButtonDataModel addBtn = new SJctrButtonDataModel();
		addDataObjectModel(KEY_ADD, addBtn);
		// Roll-back checking is switched on for the Add button only; the Remove button below is
		// registered without it.
		addBtn.setRollBackCheck(true);
		addBtn.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// A press runs addAction, which checks the input and then either adds the planned
				// rows at once or first asks for confirmation in a dialog.
				addAction();
			}
		});

		// 「削除」ボタンデータモデルオブジェクト．
		SJctrButtonDataModel removeBtn = new SJctrButtonDataModel();
		addDataObjectModel(KEY_REMOVE, removeBtn);
		removeBtn.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// A press runs removeAction, which undoes the counts, pool links and table rows
				// for the selected planned rows.
				removeAction();
			}
		});

		// Footer用データモデルオブジェクト．
		SJctrFooterDataModel footer = new SJctrFooterDataModel();
		// makeDataModel fetches the footer again by this same string key to reach its Next button.
		addDataObjectModel("COM_FOOTER", footer);
	}

	/**
	 * データモデルオブジェクト最終準備。
	 */
	@Override
	public void makeDataModel() {
		// The "use TI P-VOL" choice can be picked only when checkConstructData found at least one
		// LU path whose LDEV already holds snapshot data.
		boolean enable = true;
		if (availableLUNList_PVol.isEmpty()) {
			enable = false;
		}

		// TIPVOLを使用するデータモデルにPVOL（TIPVOLを使用する）が選択可能かをセット．
		useTIPVOLDataModel.setEnableYes(enable);

		boolean enable1 = true;
		// With no LU path left for simple creation, Yes is forced and the simple-mode models are
		// marked reserved; otherwise No is preselected and the P-VOL models are reserved. For
		// example, a system where every candidate LDEV already has snapshot data always starts in
		// Yes mode.
		if (availableLUNList_Simple.isEmpty()) {
			enable1 = false;

			// 単純作成が選択可能でない場合，TIPVOL使用に切り替え
			useTIPVOLDataModel.setSelectYes();

			// 単純作成用のオブジェクトを予約状態にする。
			selObjDataModel_Simple.setReserve(true);
			ptHgFiltetDataModel_Simple.setReserve(true);
		} else {
			useTIPVOLDataModel.setSelectNo();

			// TIPVOL使用用のオブジェクトを予約状態にする。
			selObjDataModel_PVol.setReserve(true);
			ptHgFiltetDataModel_PVol.setReserve(true);
		}

		// TIPVOLを使用しないデータモデルにSimpleが選択可能かをセット．
		useTIPVOLDataModel.setEnableNo(enable1);

		// LDEVに紐づくLU PATHマップを使用可能LDEVテーブルデータモデルに登録
		List<Map<Integer, List<SJmoPortLunDetail>>> ldevLUPathMapList = new ArrayList<Map<Integer,List<SJmoPortLunDetail>>>();
		ldevLUPathMapList.add(ldevLUPathMap);
		// setBasicData takes a list for each data class, so the single LDEV-to-LU-path map is
		// wrapped in a one-element list.
		availableLdevTable.setBasicData(SJctrGetLDEVLUPathInfo.class, ldevLUPathMapList);

		// LDEVに紐づくPOOLマップを使用可能LDEVテーブルデータモデルに登録
		List<Map<Integer, SJmoPoolNameInfo>> ldevPoolMapList = new ArrayList<Map<Integer, SJmoPoolNameInfo>>();
		ldevPoolMapList.add(ldevPoolMap);
		// ldevPoolMap is handed over the same way; addSnapshotData adds entries to it and
		// removeAction removes them while the page is open.
		availableLdevTable.setBasicData(SJctrGetTIPVolPoolNameInfo.class, ldevPoolMapList);

		// データ数リストを使用可能LDEVテーブルデータモデルに登録
		availableLdevTable.setBasicData(SJctrSnapshotDataNumInfo.class, ssDataNumList);

		// PVOLが選択できるリスト情報をセット．
		selObjDataModel_PVol.initSelObjRdo(portDtlList, availableLUNList_PVol, hasHFB);
		// Both current radio selections are read before changeSelObj runs, and each one is passed
		// to the initPortHGFilter call of its own filter.
		String selobj_PVol = selObjDataModel_PVol.getSelect();

		// PVOLが選択できないリスト情報をセット．
		selObjDataModel_Simple.initSelObjRdo(portDtlList, availableLUNList_Simple, hasHFB);
		String selobj_Simple = selObjDataModel_Simple.getSelect();

		// 予約されている、操作対象に切り替える．
		changeSelObj();

		// PVOLが選択できるポートHG及びLUN選択データモデルオブジェクトを初期化する
		ptHgFiltetDataModel_PVol.initPortHGFilter(portDtlList, portHgInfoList, portITInfoList, availableLUNList_PVol, selobj_PVol);

		// PVOLが選択できないポートHG及びLUN選択データモデルオブジェクトを初期化する
		ptHgFiltetDataModel_Simple.initPortHGFilter(portDtlList, portHgInfoList, portITInfoList, availableLUNList_Simple, selobj_Simple);

		// 予約されている、フィルターに切り替える．
		SJctrPortHGFilterDataModel ptHGFilter = changePortHGFilter();

		// Only the filter that matches the current Yes/No choice decides which LU paths fill the
		// available LDEV table when the page first opens.
		List<SJmoPortLunDetail> availableLdevList = ptHGFilter.getAvailablePathInfo();

		// 使用可能LDEV一覧データモデルオブジェクトのテーブルキーデータを設定する．
		availableLdevTable.setTableKeyData(availableLdevList);

		// プール選択データモデルオブジェクトを初期化する
		poolSelectDataModel.poolTextBoxDefaultSetting();
		// The chosen pool is cleared on each rebuild, so addAction asks for a pool again in simple
		// mode until the pool dialog sets a new one.
		selectPoolNameInfo = null;

		// スナップショットグループを使用可能スナップショットテーブルデータモデルに登録
		int ssGrpNum = snapshotGroupInfoMgr.getSnapshotGroupNum();

		List<SJmoSnapshotSetInfo> ssGrpList = Collections.emptyList();

		// When the wizard starts from chosen snapshot groups, only those groups are offered; ids
		// the manager no longer returns are skipped without an error.
		if (selectSSGrpList.isEmpty()) {
			// 選択Snapshot指定なし
			ssGrpList = snapshotGroupInfoMgr.getAllSnapshotGroupInfo();
		} else {
			ssGrpList = new ArrayList<SJmoSnapshotSetInfo>(selectSSGrpList.size());
			for (SJmoSnapshotSetIndex selectSSGrp : selectSSGrpList) {
				int ssGrpId = selectSSGrp.getIndex();
				SJmoSnapshotSetInfo ssGrp = snapshotGroupInfoMgr.getSnapshotGroupInfo(ssGrpId);
				if (ssGrp == null) {
					continue;
				}
				ssGrpList.add(ssGrp);
			}
		}

		List<SJmoSnapshotSetInfo> availableSSGrpInfo = new ArrayList<SJmoSnapshotSetInfo>(ssGrpList.size());
		for (SJmoSnapshotSetInfo ssGrp : ssGrpList) {
			int ssDataNum = snapshotGroupInfoMgr.getSnapshotDataNum(ssGrp);
			// A group that already holds 8192 or more snapshot data is left out, which is the same
			// ceiling chkSnapshotDataNum uses; for example, a group at 8191 stays and a group at
			// 8192 is dropped.
			if (8192 <= ssDataNum) {
				continue;
			}
			availableSSGrpInfo.add(ssGrp);
		}

		// The offered groups are shown sorted by name using the shared comparator.
		Collections.sort(availableSSGrpInfo, SSGRPNAME_COMP);

		availableSSGrpTable.setTableKeyData(availableSSGrpInfo);

		List<SJctrSnapshotGroupInfoMgr> ssGrpMgrList = new ArrayList<SJctrSnapshotGroupInfoMgr>();
		ssGrpMgrList.add(snapshotGroupInfoMgr);
		// The group manager is wrapped in a one-element list for setBasicData, and the same list
		// is given to the selected-P-VOL table further down.
		availableSSGrpTable.setBasicData(SJctrSnapshotGroupInfoMgr.class, ssGrpMgrList);

		// A total of 2048 or more groups turns off New and selects Existing; an empty offer then
		// turns off Existing and selects New. If both happen, for example 2048 groups that are all
		// full, neither choice is left and error 206164 is reported.
		if (2048 <= ssGrpNum) {
			usecaseRadioGrp.setEnableNew(false);
			usecaseRadioGrp.setSelectExist();
		}

		if (availableSSGrpInfo.isEmpty()) {
			usecaseRadioGrp.setEnableExist(false);
			usecaseRadioGrp.setSelectNew();
		}

		// Both choices disabled means no snapshot group can receive data, which is reported with
		// code 206164.
		if (usecaseRadioGrp.isEnableNew() == false && usecaseRadioGrp.isEnableExist() == false) {
			SJctrCreateTIPairUtility.createError(206164);
		}

		// 既に作成予定TI PAIR格納テーブルデータモデルオブジェクトのテーブルキーデータを設定する．
		selectedPVolTable.setTableKeyData(new ArrayList<Object>());
		selectedPVolTable.setBasicData(SJctrSnapshotGroupInfoMgr.class, ssGrpMgrList);

		// The base preparation runs only after every model has its data, and the listeners of the
		// five switching models are started only after that call.
		super.makeDataModel();

		useTIPVOLDataModel.initListener();
		selObjDataModel_PVol.initListener();
		selObjDataModel_Simple.initListener();
		ptHgFiltetDataModel_PVol.initListener();
		ptHgFiltetDataModel_Simple.initListener();

		SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");
		SJctrButtonDataModel nextButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.NEXT);
		// Change checking is turned off for the footer's Next button, while the Add button keeps
		// the roll-back check set in initDataModel.
		nextButton.setChangeCheck(false);
	}

	/**
	 * ウィザードで受け取ったcacheのデータの妥当性をチェックする．
	 *
	 * @return
	 *       true : 妥当性チェックOK．<br>
	 *       false : 妥当性チェックNG．<br>
	 */
	@Override
	public boolean checkStartData() {
		// Three start caches are tried in order: chosen P-VOLs, then chosen S-VOLs, then chosen
		// snapshot groups, and only the first non-null one is used. ret is never changed, so any
		// problem is reported only through createError.
		boolean ret = true;

		// TI PVOL LDEV
		List<?> getTiPVolList = getCache("KEY_SELECTED_PVOL");
		if (getTiPVolList != null) {
			// LDEV一覧にてTI PVOLを指定した場合
			if (getTiPVolList.isEmpty() == true) {
				// アサートレベルのエラーとする
				SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "getTiPVolList is Empty.");
				SJctrCreateTIPairUtility.createError(107001);
			}

			// Every item must be an SJmoLdevIndex; any other type is an assert-level error with
			// code 107001.
			selectLdevList = new ArrayList<SJmoLdevIndex>(getTiPVolList.size());
			for (Object data : getTiPVolList) {
				if (data instanceof SJmoLdevIndex) {
					SJmoLdevIndex ldevIndex = (SJmoLdevIndex)data;
					selectLdevList.add(ldevIndex);
				} else {
					// アサートレベルのエラーとする
					SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "Invalid Data.");
					SJctrCreateTIPairUtility.createError(107001);
				}
			}

			// The sort lets checkConstructData find each chosen LDEV with binarySearch in
			// ldevDtlList.
			Collections.sort(selectLdevList);
		} else {
			// TI S-VOL LDEV
			List<?> getSVolPairList = getCache("KEY_SELECTED_SVOL");
			if (getSVolPairList != null) {
				// LDEV一覧にてS-VOLを指定した場合
				if (getSVolPairList.isEmpty()) {
					// アサートレベルのエラーとする
					SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "getSVolPairList is Empty.");
					SJctrCreateTIPairUtility.createError(107001);
				}

				// 最大ペア数であるS-VOL数の2倍量を設定．
				selectLdevList = new ArrayList<SJmoLdevIndex>(getSVolPairList.size() * 2);
				Set<SJmoLdevIndex> ldevSet = new HashSet<SJmoLdevIndex>(getSVolPairList.size() * 2);
				for (Object data : getSVolPairList) {
					if (data instanceof SJmoLocalReplicationPairVolInfo) {
						SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo)data;
						if (pairInfo.isVolPos(8) == false) {
							// S-VOL以外は許さない
							SJctrCreateTIPairUtility.createError(206169);
						}

						// The pair record is stored directly as an LDEV index in the list; an
						// S-VOL listed twice is added only once.
						if (ldevSet.add(pairInfo) == true) {
							selectLdevList.add(pairInfo);
						}

						// The P-VOL of each S-VOL is also taken as a candidate, so planning starts
						// from the pair's primary volume as well.
						SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
						if (pVolIndex == null) {
							// アサートレベルのエラーとする
							SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "PVOL NotFound.");
							SJctrCreateTIPairUtility.createError(107001);
						}

						if (ldevSet.add(pVolIndex) == true) {
							selectLdevList.add(pVolIndex);
						}
					} else {
						// アサートレベルのエラーとする
						SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "Invalid Data.");
						SJctrCreateTIPairUtility.createError(107001);
					}
				}

				Collections.sort(selectLdevList);
			} else {
				// TI SNAPSHOT GROUP
				List<?> getSSGrpList = getCache("KEY_SELECTED_SSGRP");
				if (getSSGrpList != null) {
					// SNAPSHOTグループ一覧にていずれかのSNAPSHOTグループを指定した場合

					if (getSSGrpList.isEmpty() == true) {
						// アサートレベルのエラーとする
						SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "getSSGrpList is Empty.");
						SJctrCreateTIPairUtility.createError(107001);
					}

					// A snapshot-group start leaves selectLdevList empty, so checkConstructData
					// checks every LDEV, while makeDataModel limits the group table to these ids.
					selectSSGrpList = new ArrayList<SJmoSnapshotSetIndex>(getSSGrpList.size());
					for (Object data : getSSGrpList) {
						if (data instanceof SJmoSnapshotSetIndex) {
							SJmoSnapshotSetIndex ssGrpIndex = (SJmoSnapshotSetIndex)data;
							selectSSGrpList.add(ssGrpIndex);
						} else {
							// アサートレベルのエラーとする
							SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "Invalid Data.");
							SJctrCreateTIPairUtility.createError(107001);
						}
					}

					Collections.sort(selectSSGrpList);
				}
			}
		}

		return ret;
	}

	/**
	 * アプリケーション開始時にWebAPIから取得したデータの妥当性をチェックする．
	 *
	 * @return
	 *       true : 正常．<br>
	 *       false : 異常．<br>
	 */
	@Override
	public boolean checkConstructData() {
		// Reads the caches filled for the kinds listed in getKindSet. A null list, or an empty
		// list where a single object is needed, is an assert-level error with code 107002.
		boolean ret = true;

		// ローカルレプリケーションサマリ
		List<?> PairSummaryList = getCache(SJmoGetLocalReplicationSummary.class);
		if (PairSummaryList == null || PairSummaryList.isEmpty() == true) {
			// アサートレベルのエラーとする
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoLocalReplicationSummary is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		SJmoLocalReplicationSummary pairSummaryInfo = (SJmoLocalReplicationSummary) PairSummaryList.get(0);
		// The number of TI pairs that already exist is kept here, and chkSnapshotDataNum later
		// adds it to the planned total.
		existTiPairNum = pairSummaryInfo.getIQsPairNum();
		// If the existing count already reaches MAX_NUM_TIPAIR_CONF, error 106154 is reported,
		// because no new pair could fit.
		if (SJctrReplicationDataMacro.MAX_NUM_TIPAIR_CONF <= existTiPairNum) {
			// エラー：既に最大ペア数に達しています。
			SJctrCreateTIPairUtility.createError(106154);
		}

		// LDEV
		ldevDtlList = (List<SJmoLdevDetail>) getCache(SJmoGetLdevDetail.class);
		if (ldevDtlList == null) {
			// アサートレベルのエラーとする
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoLdevDetail is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		// LDEV状態情報
		ldevStatusInfoList = (List<SJmoLdevStatusInfo>) getCache(SJmoGetLdevStatusInfo.class);
		if (ldevStatusInfoList == null) {
			// アサートレベルのエラーとする
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoLdevStatusInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		// Pair情報管理
		List<?> pairVolMgrList = getCache(SJmoGetLocalReplicationPairVolInfoMgr.class);
		if (pairVolMgrList == null || pairVolMgrList.isEmpty() == true) {
			// アサートレベルのエラーとする
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoLocalReplicationPairVolInfoMgr is null or Empty.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		// Only the first element of the manager list is used as the pair lookup for every LDEV.
		pairVolMgr = (SJmoLocalReplicationPairVolInfoMgr) pairVolMgrList.get(0);

		// SNAPSHOTグループ管理
		List<?> snapshotGroupMgrList = getCache(SJmoGetSnapshotSetInfoMgr.class);
		if (snapshotGroupMgrList == null || snapshotGroupMgrList.isEmpty() == true) {
			// アサートレベルのエラーとする
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoSnapshotSetInfoMgr is null or Empty.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		// The raw snapshot-set manager is kept in a local variable until the end of this method,
		// where it is wrapped together with tiSSPairList.
		SJmoSnapshotSetInfoMgr moSnapshotGroupInfoMgr = (SJmoSnapshotSetInfoMgr) snapshotGroupMgrList.get(0);

		// ポート
		portDtlList = (List<SJmoPortDetail>) getCache(SJmoGetPortDetail.class);
		if (portDtlList == null) {
			// アサートレベルのエラーとする
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoPortDetail is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		// ホストグループ情報
		portHgInfoList = (List<SJmoPortHostGroupInfo>) getCache(SJmoGetPortHostGroupInfo.class);
		if (portHgInfoList == null) {
			// アサートレベルのエラーとする
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoPortHostGroupInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		portITInfoList = (List<SJmoPortIscsiTargetInfo>) getCache(SJmoGetPortIscsiTargetInfo.class);
		if (portITInfoList == null) {
			// アサートレベルのエラーとする
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoPortIscsiTargetInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		// プール
		poolDtlList = (List<SJmoPoolDetail>) getCache(SJmoGetPoolDetail.class);
		if (poolDtlList == null) {
			// アサートレベルのエラーとする
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoPoolDetail is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		poolVolDtlList = (List<SJmoPoolVolDetail>) getCache(SJmoGetPoolVolDetail.class);
		if (poolVolDtlList == null) {
			// アサートレベルのエラーとする
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoPoolVolDetail is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		poolNameList = (List<SJmoPoolNameInfo>) getCache(SJmoGetPoolNameInfo.class);
		if (poolNameList == null) {
			// アサートレベルのエラーとする
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoPoolNameInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		// リソースグループ
		List<SJmoRSGgetAllRsgs> allRsgList = (List<SJmoRSGgetAllRsgs>) getCache(SJmoGetRSGgetAllRsgs.class);
		if (allRsgList == null || allRsgList.isEmpty() == true) {
			// アサートレベルのエラーとする
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoRSGgetAllRsgs is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		// 一つだけの場合しかサポートしない
		SJmoRSGgetAllRsgs rsgInfo = allRsgList.get(0);
		// Per the existing comment only one resource-group entry is supported; rsgUtil is then
		// used to filter both candidate LDEVs and TI pools.
		rsgUtil = new SJctrResourceGroupUtility(getOwner(), rsgInfo);

		// LU PATH
		List<SJmoPortLunInfo> portLunList = (List<SJmoPortLunInfo>) getCache(SJmoGetPortLunInfo.class);
		if (portLunList == null) {
			// アサートレベルのエラーとする
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoPortLunInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		// 仮想LDEV
		List<SJmoHUVMVirtualLdev> vLdevList = (List<SJmoHUVMVirtualLdev>) getCache(SJmoGetHUVMVirtualLdev.class);
		if (vLdevList == null) {
			// アサートレベルのエラーとする
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoPortLunInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		// 設置されているHAのRSV LDEVのRSV LDEV IDセット．
		Set<Integer> haRsvSet = Collections.emptySet();

		// TI SNAPSHOT LIST
		List<SJmoTiSnapshotPairList> tiSSPairInfoList = (List<SJmoTiSnapshotPairList>) getCache(SJmoGetTiSnapshotPairList.class);
		if (tiSSPairInfoList == null || tiSSPairInfoList.isEmpty() == true) {
			// アサートレベルのエラーとする
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoTiSnapshotPairList is null or Empty.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		// The first TI snapshot pair list is kept, because the group manager built at the end of
		// this method needs it.
		tiSSPairList = tiSSPairInfoList.get(0);

		// TI PVOL Status
		List<SJmoTiPvolStatus> tiPVolStatusList = (List<SJmoTiPvolStatus>) getCache(SJmoGetTiPvolStatus.class);
		if (tiPVolStatusList == null || tiPVolStatusList.isEmpty() == true) {
			// アサートレベルのエラーとする
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoTiPvolStatus is null or Empty.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		// The TI P-VOL status supplies the existing snapshot count and the pool of each LDEV that
		// is already a TI P-VOL, through getAvailablePVOLLdev.
		tiPVolStatus = tiPVolStatusList.get(0);

		// CHA
		List<SJmoChaDetail> chaDetailList = (List<SJmoChaDetail>) getCache(SJmoGetChaDetail.class);
		if (chaDetailList == null) {
			// アサートレベルのエラーとする
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoChaDetail is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		// The CHA details are copied into an ArrayList for the HFB check, and the resulting hasHFB
		// flag is later passed to both radio models.
		ArrayList<SJmoChaDetail> chaList = new ArrayList<SJmoChaDetail>(chaDetailList);
		// HFB PKがINSTALLされているかを判定する
		hasHFB = SJmoChaUtility.isHfbPkInstall(chaList);

		// 設定するLDEVリストを算出する．
		List<SJmoLdevDetail> chkLdevList = Collections.emptyList();
		// With nothing chosen in advance, every LDEV is checked. Otherwise each chosen LDEV is
		// found with binarySearch, which needs ldevDtlList sorted in the order SJmoLdevIndex
		// compares by; a negative index means the LDEV is gone and is reported with code 107002.
		if (selectLdevList.isEmpty()) {
			// LDEVリストを設定する．
			chkLdevList = ldevDtlList;
		} else {
			// LDEVリストを設定する．
			chkLdevList = new ArrayList<SJmoLdevDetail>(selectLdevList.size());
			for (SJmoLdevIndex selectLdev : selectLdevList) {
				int index = Collections.binarySearch(ldevDtlList, selectLdev);
				if (index < 0) {
					// 選択されたLDEVは存在しなかった。一覧が更新されていない場合は発生しうる
					SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "LdevDetail not Found.");
					SJctrCreateTIPairUtility.createError(107002);
				}
				SJmoLdevDetail ldevDtl = ldevDtlList.get(index);
				chkLdevList.add(ldevDtl);
			}
		}

		// LUPathマップ作成
		ldevLUPathMap = SJctrReplicationUtility.createLDEVLUPathMap(portLunList, ldevDtlList);
		// The map must be a mutable HashMap before getAvailablePVOLLdev runs, because that method
		// calls put on it; the initial Collections.emptyMap() would throw
		// UnsupportedOperationException on put.
		ldevPoolMap = new HashMap<Integer, SJmoPoolNameInfo>(chkLdevList.size());

		// 使用可能なPoolのbitSet取得する．
		BitSet availablePoolBitSet = getAvailablePoolBitSet();
		// An empty bit set means no TI pool in the resource group has a usable pool volume; this
		// is reported with code 206162.
		if (availablePoolBitSet.isEmpty()) {
			// アサートエラーとする
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "There is no Available POOL.");
			SJctrCreateTIPairUtility.createError(206162);
		}

		// The local empty haRsvSet is passed here, so the HA reserve test in getAvailablePVOLLdev
		// removes no LDEV in this call.
		ssDataNumList = getAvailablePVOLLdev(chkLdevList, availablePoolBitSet, haRsvSet);
		if (ssDataNumList.isEmpty()) {
			// アサートエラーとする
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "There is no Available PVOL.");
			SJctrCreateTIPairUtility.createError(206163);
		}

		// PVOL指定時に選択可能なLUN情報リスト．
		availableLUNList_PVol = new ArrayList<SJmoPortLunDetail>(portDtlList.size() * SJctrPortUtility.PORT_LUN_MAX);

		// 簡易作成時に選択可能なLUN情報リスト．
		availableLUNList_Simple = new ArrayList<SJmoPortLunDetail>(portDtlList.size() * SJctrPortUtility.PORT_LUN_MAX);

		// 使用可能LDEVのLUN情報リスト
		for (SJctrSnapshotDataNumInfo ssDataNumInfo : ssDataNumList) {
			// LDEVs that already hold snapshot data go to the P-VOL list and all others go to the
			// simple list, with all LU paths of each LDEV. For example, an LDEV with 3 existing
			// snapshot data and two LU paths adds both paths to availableLUNList_PVol.
			List<SJmoPortLunDetail> luPathList = getLuPathList(SJctrReplicationUtility.getLdevIndexKey(ssDataNumInfo));
			if (ssDataNumInfo.getBefSnapshotDataNum() > 0) {
				availableLUNList_PVol.addAll(luPathList);
			} else {
				availableLUNList_Simple.addAll(luPathList);
			}
		}

		// TIPVOLを使用するLUN情報をソートする．
		Collections.sort(availableLUNList_PVol);

		// 簡易作成時にするLUN情報をソートする．
		Collections.sort(availableLUNList_Simple);

		// SNAPSHOTグループ管理クラスのオブジェクトを生成する
		snapshotGroupInfoMgr = new SJctrSnapshotGroupInfoMgr(moSnapshotGroupInfoMgr, tiSSPairList);

		// snapshotGroupInfoMgr is set just before this return, and makeDataModel uses it directly,
		// so makeDataModel depends on this method having run first.
		return ret;
	}

	/**
	 * ウィザード終了時にWebAPIに送信するデータの妥当性をチェックする．
	 *
	 * @return
	 *       true : 正常．<br>
	 *       false : 異常．<br>
	 */
	@Override
	public boolean checkEndData() {
		// Builds the S-VOL candidates for the next page from the planned rows. The method reports
		// an empty plan with code 205082, and ret stays true.
		boolean ret = true;

		List<SJctrCreateSnapshotDataInfo> createSSDataList = (List<SJctrCreateSnapshotDataInfo>) getCache("KEY_CREATE_SSDATA_INFO");
		if (createSSDataList == null || createSSDataList.isEmpty()) {
			// 設定対象PVOLは一つ以上あるはずであるため、アサートレベルのエラーとして扱う
			SJctrCreateTIPairUtility.createError(205082);
		}

		// SVOL LUN情報
		SJmoLdevIndex searchLdev = new SJmoLdevIndex();
		// LDEV ids are kept in one set and P-VOL sizes in another, so every distinct size is
		// passed on only once.
		Set<Integer> ldevIDSet = new HashSet<Integer>(createSSDataList.size());
		Set<Long> pVolCapSet = new HashSet<Long>(createSSDataList.size());

		for (SJctrCreateSnapshotDataInfo createSSDataInfo : createSSDataList) {
			SJmoPortLunDetail pVolLuPath = createSSDataInfo.getLuPathInfo();
			// The reused search key takes its LDEV number from the LU path of the planned row.
			searchLdev.setLdevIndex(pVolLuPath.getSLDKC(), pVolLuPath.getSCU(), pVolLuPath.getSLDEV());

			// 同じＬＤＥＶを複数のＬＵＰＡＴＨで含むことがあるので、重複チェックします
			if (ldevIDSet.add(searchLdev.getIndex()) == false) {
				// 既にPVOLのLDEV IDから作成可能SVOL容量を取得済みの場合、次のPVOLに行く
				continue;
			}

			// LDEV詳細情報を取得する
			int index = Collections.binarySearch(ldevDtlList, searchLdev);
			if (index < 0) {
				// 設定するPVOLのLDEVが存在しなかった。一覧が更新されていない場合は発生しうる
				SJctrLogUty.warn(getClass().getSimpleName(), "checkEndData", "LdevDetail not Found.");
				SJctrCreateTIPairUtility.createError(107004);
			}
			// An LDEV that is no longer in ldevDtlList is reported with code 107004, since the
			// list may be out of date.
			SJmoLdevDetail ldevDtl = ldevDtlList.get(index);
			// The LBA size is used as the P-VOL capacity. For example, three planned rows on LDEVs
			// 10, 10 and 11, where 10 and 11 have the same size, give a set with one value.
			long capacity = ldevDtl.getLLDEVLBASize();
			pVolCapSet.add(Long.valueOf(capacity));
		}

		// The S-VOL helper gets the distinct P-VOL sizes together with the resource-group filter,
		// the LDEV status list, the field haRsvSet and the pair manager.
		List<SJmoLdevDetail> availableSVolLdevList = SJctrCreateTIPairUtility.getAvailableSVOLLdev(ldevDtlList, pVolCapSet, rsgUtil, ldevStatusInfoList, haRsvSet, pairVolMgr);

		// The candidate list is cached even when it is empty, and the next page reads it under
		// this key.
		putCache("KEY_AVAILABLE_SVOL", availableSVolLdevList);

		// 次画面にLDEV LU PATHマップをPut
		List<Object> ldevLuPathMapList = new ArrayList<Object>();
		ldevLuPathMapList.add(ldevLUPathMap);
		// The LU-path map is cached inside a one-element list, the same way it is given to the
		// available LDEV table.
		putCache("KEY_LDEV_LUPATHINFO", ldevLuPathMapList);

		// With no S-VOL candidate, message 209005 is shown with an OK button only. The caches
		// above are already written and the method still returns true.
		if (availableSVolLdevList.isEmpty()) {
			// ダイアログ表示
			String strFuncID = Integer.toString(209);
			String strModuleID = Integer.toString(22);
			String strMsgID = Integer.toString(209005);
			SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);
			SJctrRelatedDispDataObject related = createMsgDialog(msg);
			SJctrUserController uc = getOwner();
			SJctrMessageDataController msgDC = (SJctrMessageDataController)uc.getDataController(related);
			// OKボタンを追加
			msgDC.addButton(SJctrMessageDataController.MD_OK);
			addUpdateDisp(related);
		}
		return ret;
	}

	/**
	 * 追加ボタンを押下した際の処理動作を定義する．
	 */
	private void addAction() {
		// bSkip becomes true only in the new-group branch, when getNewSnapshotGroupInfo reports
		// through skipName that a name was skipped.
		boolean bSkip = false;

		// 使用可能PVOLテーブルデータモデルオブジェクトの選択行データを取得する．
		List<Object> selectList = availableLdevTable.getSelectedRowData();
		// No selected row in the available LDEV table is an input error with code 105225.
		if (selectList.isEmpty()) {
			// 入力値エラー：対象のLDEVを選択してください。
			SJctrCreateTIPairUtility.createError(105225);
		}

		// プール選択データモデルオブジェクトの入力データをチェックする．
		if (useTIPVOLDataModel.isSelectYes() == false && selectPoolNameInfo == null) {
			// 入力値エラー：プールは入力されていません。
			SJctrCreateTIPairUtility.createError(106116);
		}

		// 追加可能スナップショットグループ一覧を取得する
		addSSGroupList = Collections.emptyList();
		// 作成Snapshot数を取得する
		int createSSDataNumPerPVol = 0;

		// The number of new groups depends on the assign mode. With 3 selected rows and a data
		// count of 4: spread across groups gives 4 groups, one group per P-VOL gives 3, and any
		// other mode gives 1.
		if (usecaseRadioGrp.isSelectNew()) {
			// 新規スナップショットグループを使用する場合
			int snapshotGrpNum = 0;
			createSSDataNumPerPVol = ssDataNumDataModel.getSSDataNum();

			if (ssGrpConfDataModel.isSelectPVolStraddle()) {
				// スナップショットデータ数を設定
				snapshotGrpNum = createSSDataNumPerPVol;
			} else if (ssGrpConfDataModel.isSelectPerPVol()) {
				// P-VOL数を設定
				snapshotGrpNum = selectList.size();
			} else {
				// 1を設定
				snapshotGrpNum = 1;
			}

			// 新規作成Snapshotグループモデルの入力値チェック
			newSSGrpDataModel.checkInputData(snapshotGrpNum);

			// デフォルト接頭辞文字列を決定する．
			String preFix = newSSGrpDataModel.getPreFixValue();

			// 開始番号文字列を決定する．
			String initialNum = newSSGrpDataModel.getInitialNumValue();

			// スナップショットグループ管理オブジェクトから新規スナップショットグループ情報一覧を作成する
			boolean[] skipName = {false};
			// skipName is a one-element array so the manager can hand back a flag; a true value
			// leads to the confirmation dialog below.
			addSSGroupList = snapshotGroupInfoMgr.getNewSnapshotGroupInfo(snapshotGrpNum, preFix, initialNum, ssGrpConfDataModel.getSelectType(), skipName);
			bSkip = skipName[0];
		} else {
			// 既存スナップショットグループを使用する場合
			// スナップショットグループ選択データモデルオブジェクトの選択行データを取得する．
			List<Object> selectSSGrpList = availableSSGrpTable.getSelectedRowData();
			// In existing-group mode, having no group row selected is the same input error 105225.
			if (selectSSGrpList.isEmpty()) {
				// 入力値エラー：対象のSNAPSHOTグループを選択してください。
				SJctrCreateTIPairUtility.createError(105225);
			}

			// 複数のスナップショットグループにPVOL毎に分散して保存しないが、複数のスナップショットグループが選択された場合
			if (ssGrpConfDataModel.isSelectPVolStraddle() == false) {
				// More than one existing group is allowed only in the spread mode; otherwise the
				// choice is reported with code 105223.
				if (selectSSGrpList.size() > 1) {
					// エラー：既存スナップショットグループを選択する場合、複数のスナップショットグループも選択する場合、「P-VOL毎に複数のスナップショットグループへ分散して使用する」を選択する必要があります。
					SJctrCreateTIPairUtility.createError(105223);
				}
			}

			addSSGroupList = new ArrayList<SJmoSnapshotSetInfo>(selectSSGrpList.size());
			for (Object selectObj : selectSSGrpList) {
				// Each selected row is cast to SJmoSnapshotSetInfo and becomes a target group.
				addSSGroupList.add((SJmoSnapshotSetInfo)selectObj);
			}

			// 作成Snapshot数を取得する
			if (ssGrpConfDataModel.isSelectPVolStraddle()) {
				// In spread mode each P-VOL gets one snapshot data per chosen group, so 3 chosen
				// groups mean 3 per P-VOL. In the other modes the count comes from the data-number
				// model.
				createSSDataNumPerPVol = selectSSGrpList.size();
			} else {
				createSSDataNumPerPVol = ssDataNumDataModel.getSSDataNum();
			}
		}

		// 添付Snapshot数のチェック
		chkSnapshotDataNum(selectList, addSSGroupList, createSSDataNumPerPVol);

		// 設定した名称に重複あるの場合には、ダイアログで確認する。OKの場合のみ、生成する。
		if (bSkip) {
			// ダイアログ表示
			String strFuncID = Integer.toString(209);
			// Message 209006 asks for confirmation. Only OK runs addSnapshotData, which reads the
			// addSSGroupList field at the moment OK is pressed; Cancel has no listener here, so
			// nothing is added.
			String strModuleID = Integer.toString(22);
			String strMsgID = Integer.toString(209006);
			SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);
			SJctrRelatedDispDataObject related = createMsgDialog(msg);
			SJctrUserController uc = getOwner();
			SJctrMessageDataController msgDC = (SJctrMessageDataController)uc.getDataController(related);
			// OKボタンを追加
			msgDC.addButton(SJctrMessageDataController.MD_OK, new SJctrItemSelectListener() {
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					addSnapshotData(addSSGroupList);
				}
			});
			// Cancelボタンを追加
			msgDC.addButton(SJctrMessageDataController.MD_CANCEL);
			addUpdateDisp(related);
		} else {
			// Without a skipped name, the planned rows are added at once.
			addSnapshotData(addSSGroupList);
		}
	}

	/**
	 * Snapshotデータを追加する
	 *
	 * @param ssGrpInfoList 追加予定対象Snapshotグループリスト．
	 */
	private void addSnapshotData(List<SJmoSnapshotSetInfo> ssGrpInfoList) {
		// 使用可能PVOLテーブルデータモデルオブジェクトの選択行データを取得する．
		List<Object> selectList = availableLdevTable.getSelectedRowData();

		// 作成Snapshotデータ用リスト取得する．
		List selectedpVolList = selectedPVolTable.getAllRowData();
		// The planned rows are sorted so that binarySearch with searchSSDataInfo, whose key is an
		// LU path and group pair, can find an existing row.
		Collections.sort(selectedpVolList);

		// Both search objects are reused in every loop turn by resetting their keys, so no new key
		// object is created per row.
		SJmoLdevIndex searchLdev = new SJmoLdevIndex();
		SJctrCreateSnapshotDataInfo searchSSDataInfo = new SJctrCreateSnapshotDataInfo();
		List<SJmoPortLunDetail> moveLuPathList = new ArrayList<SJmoPortLunDetail>(selectList.size());
		List addPVolList = new ArrayList(selectList.size() * ssGrpInfoList.size());
		List<Object> renewData = new ArrayList<Object>(selectList.size() * ssGrpInfoList.size());

		List<SJmoSnapshotSetInfo> addSSGList = Collections.emptyList();
		int ssDataNumParSSGrp = 0;
		// Spread mode: every selected P-VOL gets one data in every given group. For example, 2
		// P-VOLs and 3 groups add 3 to each P-VOL, 2 to each group, and create or raise 6 rows by
		// 1 each.
		if (ssGrpConfDataModel.isSelectPVolStraddle()) {
			// スナップショットデータ数はP-VOL数。ssGrpInfoList数分ずつSnapShotデータを生成する。複数の選択GroupのSnapShotの生成する
			ssDataNumParSSGrp = selectList.size();
			addSSGList = new ArrayList<SJmoSnapshotSetInfo>(ssGrpInfoList);

			for (Object selectLdev : selectList) {
				SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)selectLdev;

				searchLdev.setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(), luPathInfo.getSLDEV());

				// ssDataNumList was sorted by getAvailablePVOLLdev, so binarySearch with an LDEV
				// index works; a miss is reported with code 107004.
				int searchIndex = Collections.binarySearch(ssDataNumList, searchLdev);
				if (searchIndex < 0) {
					SJctrLogUty.warn(getClass().getSimpleName(), "addSnapshotData", "ssDataNumInfo not Found.");
					SJctrCreateTIPairUtility.createError(107004);
				}
				SJctrSnapshotDataNumInfo ssDataNumInfo = ssDataNumList.get(searchIndex);
				// The P-VOL's planned count goes up by the number of groups, which matches one
				// data per group.
				ssDataNumInfo.addSnapshotData(ssGrpInfoList.size());

				int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(luPathInfo);
				// In simple mode all LU paths of the LDEV are collected for the move to the P-VOL
				// models, and the chosen path is hidden from the simple filter.
				if (useTIPVOLDataModel.isSelectYes() == false) {
					// 追加対象からの削除対象を特定
					List<SJmoPortLunDetail> allLuPathList = getLuPathList(ldevIndexKey);
					moveLuPathList.addAll(allLuPathList);
					ptHgFiltetDataModel_Simple.addUndispLdev(luPathInfo);
				}

				// 選択SNAPSHOTグループ分の作成Snapshotデータリストを取得する。
				for (SJmoSnapshotSetInfo ssGrpInfo : ssGrpInfoList) {
					searchSSDataInfo.setIndexKey(luPathInfo, ssGrpInfo);

					int index = Collections.binarySearch(selectedpVolList, searchSSDataInfo);

					SJctrCreateSnapshotDataInfo createSSDataInfo = null;
					// A negative index means this LU path and group pair has no row yet, so a row
					// with count 1 is created; otherwise the existing row is raised by 1.
					if (index < 0) {
						// 作成Snapshotデータリストに新しい項目を生成
						// PoolNameInfo取得
						SJmoPoolNameInfo poolNameInfo = ldevPoolMap.get(ldevIndexKey);
						// An LDEV without a recorded pool takes the pool chosen in the dialog, and
						// that pool is stored so later additions for the same LDEV use it as well.
						if (poolNameInfo == null) {
							poolNameInfo = selectPoolNameInfo;
							ldevPoolMap.put(ldevIndexKey, poolNameInfo);
						}
						createSSDataInfo = new SJctrCreateSnapshotDataInfo(luPathInfo, ssGrpInfo, poolNameInfo, 1);
						addPVolList.add(createSSDataInfo);
					} else {
						// 作成Snapshotデータリストに既存項目のデータ数を追加します。
						createSSDataInfo = (SJctrCreateSnapshotDataInfo) selectedpVolList.get(index);
						createSSDataInfo.addSnapshotData(1);
					}
					// Both new and raised rows are collected so they can be selected again in the
					// planned table after the update.
					renewData.add(createSSDataInfo);
				}
			}
		} else {
			// スナップショットデータ数は設定したデータ数。ssGrpInfoList数分だけSnapShotデータを生成する。複数の選択GroupのSnapShotの複数回（データ数分）生成する
			int ssDataNum = ssDataNumDataModel.getSSDataNum();
			// In the other modes every selected P-VOL gets the configured count in exactly one
			// group.
			ssDataNumParSSGrp = ssDataNum;
			addSSGList = new ArrayList<SJmoSnapshotSetInfo>(selectList.size());
			// 1つの選択GroupのSnapShotを複数（データ数分）回生成することと、複数のSnapShotの生成することをフラグ
			if (ssGrpInfoList.size() == 1) {
				SJmoSnapshotSetInfo ssGrpInfo = ssGrpInfoList.get(0);
				for (int index = 0; index < selectList.size(); index++) {
					addSSGList.add(ssGrpInfo);
				}
			} else {
				// Several groups are paired with P-VOLs by position, so the two counts must be
				// equal; a difference is reported with code 107004.
				if (selectList.size() != ssGrpInfoList.size()) {
					SJctrCreateTIPairUtility.createError(107004);
				}
				addSSGList = ssGrpInfoList;
			}

			for (int pVolNum = 0; pVolNum < selectList.size(); pVolNum++) {
				SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)selectList.get(pVolNum);
				searchLdev.setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(), luPathInfo.getSLDEV());

				int searchIndex = Collections.binarySearch(ssDataNumList, searchLdev);
				if (searchIndex < 0) {
					SJctrLogUty.warn(getClass().getSimpleName(), "addSnapshotData", "ssDataNumInfo not Found.");
					SJctrCreateTIPairUtility.createError(107004);
				}
				SJctrSnapshotDataNumInfo ssDataNumInfo = ssDataNumList.get(searchIndex);
				// The P-VOL's planned count goes up by the full configured count, for example 2
				// data for each P-VOL.
				ssDataNumInfo.addSnapshotData(ssDataNum);

				// The group at the same position as the P-VOL is used, which is why addSSGList
				// must have one entry per selected row.
				SJmoSnapshotSetInfo ssGrpInfo = addSSGList.get(pVolNum);
				searchSSDataInfo.setIndexKey(luPathInfo, ssGrpInfo);

				int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(luPathInfo);
				if (useTIPVOLDataModel.isSelectYes() == false) {
					// 追加対象からの削除対象を特定
					List<SJmoPortLunDetail> allLuPathList = getLuPathList(ldevIndexKey);
					moveLuPathList.addAll(allLuPathList);
					ptHgFiltetDataModel_Simple.addUndispLdev(luPathInfo);
				}
				// 作成Snapshotデータリストから既存項目を検索します。
				int index = Collections.binarySearch(selectedpVolList, searchSSDataInfo);

				SJctrCreateSnapshotDataInfo createSSDataInfo = null;
				// A new row starts with the full count; an existing row for the same path and
				// group is raised by that count instead.
				if (index < 0) {
					// 作成Snapshotデータリストに新しい項目を生成
					// PoolNameInfo取得
					SJmoPoolNameInfo poolNameInfo = ldevPoolMap.get(ldevIndexKey);
					if (poolNameInfo == null) {
						poolNameInfo = selectPoolNameInfo;
						ldevPoolMap.put(ldevIndexKey, poolNameInfo);
					}
					createSSDataInfo = new SJctrCreateSnapshotDataInfo(luPathInfo, ssGrpInfo, poolNameInfo, ssDataNum);
					addPVolList.add(createSSDataInfo);
				} else {
					// 作成Snapshotデータリストに既存項目のデータ数を追加します。
					createSSDataInfo = (SJctrCreateSnapshotDataInfo) selectedpVolList.get(index);
					createSSDataInfo.addSnapshotData(ssDataNum);
				}
				renewData.add(createSSDataInfo);
			}
		}

		// 単純作成場合、
		if (moveLuPathList.isEmpty() == false) {
			// previewから、操作対象へ移動する
			selObjDataModel_PVol.updateSelObjRdo(moveLuPathList, hasHFB);

			// previewからの移動先
			ptHgFiltetDataModel_PVol.addLUPathList(moveLuPathList);

			// 操作対象については、単純作成である場合、選択不可の該当LDEVを消す
			availableLdevTable.removeRowData(selectList);

			// LDEVs planned in simple mode now hold snapshot data: their paths moved to the P-VOL
			// radio and filter, their rows left the available table, and Yes is enabled even if
			// makeDataModel had disabled it.
			useTIPVOLDataModel.setEnableYes(true);
		}
		// 追加対象LDEVからのSnapshotデータ数を更新する
		availableLdevTable.doRefresh("COM_COL_NUM_OF_SS_DATA");

		// 使用可能SNAPSHOTGROUP情報からSnapshotデータ数の追加とします。
		snapshotGroupInfoMgr.addSnapshotData(addSSGList, ssDataNumParSSGrp);

		// SNAPSHOTGROUP使用率を更新する
		availableSSGrpTable.doRefresh("COM_COL_PAIRSNUM");

		// 追加対象SNAPSHOTGROUP
		if (usecaseRadioGrp.isSelectNew()) {
			// New groups are placed at the top of the group table, and Existing becomes selectable
			// because at least one group now exists.
			availableSSGrpTable.addRowDataTop(ssGrpInfoList);

			// 新規SNAPSHOTGROUP＋→既存選択可
			usecaseRadioGrp.setEnableExist(true);

			// The group selection is cleared so the next Add does not reuse the old group choice.
			availableSSGrpTable.clearSelectRow();
		}

		// 次の画面へ渡すリストを作成します。
		List<SJctrCreateSnapshotDataInfo> cacheList = new ArrayList<SJctrCreateSnapshotDataInfo>(selectedpVolList.size() + addPVolList.size());
		// The cache list is built from the old rows plus the new ones; the new rows are also added
		// at the top of the planned table.
		cacheList.addAll(selectedpVolList);
		if (addPVolList.isEmpty() == false) {
			// 追加データを選択済みP-VOLテーブルデータに追加する．
			selectedPVolTable.addRowDataTop(addPVolList);
			cacheList.addAll(addPVolList);
		}

		// 追加行のSnapshotデータ数を更新する
		selectedPVolTable.doRefresh("COM_COL_NUM_OF_SS_DATA");

		// 選択中の行をクリアし、選択中の行を設定．
		selectedPVolTable.clearSelectRow();
		// Both new and raised rows are selected so the rows just affected are marked in the table.
		selectedPVolTable.addRowSelectionList(renewData);

		// 次の画面へ渡すデータを更新します。
		Collections.sort(cacheList);
		// The sorted list replaces KEY_CREATE_SSDATA_INFO, and checkEndData reads it from there.
		putCache("KEY_CREATE_SSDATA_INFO", cacheList);
	}

	/**
	 * 削除ボタンを押下した際の処理動作を定義する．
	 */
	private void removeAction() {
		// 作成Snapshotデータリスト選択行データを取得する．
		List<Object> selectlList = selectedPVolTable.getSelectedRowData();
		// Removing with no planned row selected is an input error with code 105225.
		if (selectlList.isEmpty()) {
			// 入力値エラー：対象のLDEVを選択してください。
			SJctrCreateTIPairUtility.createError(105225);
		}

		// 空のSNAPSHOTGROUPを取得
		SJmoLdevIndex searchLdev = new SJmoLdevIndex();
		// This list collects the groups that the manager reports back after their data is taken
		// away.
		List removeSSGrpInfoList = new ArrayList(selectlList.size());
		List<SJmoPortLunDetail> moveLuPathList = new ArrayList<SJmoPortLunDetail>(selectlList.size());

		for (Object selectObj : selectlList) {
			SJctrCreateSnapshotDataInfo createSSDataInfo = (SJctrCreateSnapshotDataInfo)selectObj;

			SJmoSnapshotSetInfo ssGrpInfo = createSSDataInfo.getSnapshotGroupInfo();

			int ssDataNum = createSSDataInfo.getSnapshotDataNum();

			searchLdev.setLdevIndex(createSSDataInfo.getSLdkc(), createSSDataInfo.getSCu(), createSSDataInfo.getSLdev());
			// The planned row's LDEV is found in ssDataNumList in the same way as in
			// addSnapshotData; a miss is reported with code 107004.
			int searchIndex = Collections.binarySearch(ssDataNumList, searchLdev);
			if (searchIndex < 0) {
				SJctrLogUty.warn(getClass().getSimpleName(), "removeAction", "ssDataNumInfo not Found.");
				SJctrCreateTIPairUtility.createError(107004);
			}
			SJctrSnapshotDataNumInfo ssDataNumInfo = ssDataNumList.get(searchIndex);
			// The row's whole count is taken back from the P-VOL. For example, a row holding 2
			// lowers that P-VOL's planned count by 2.
			ssDataNumInfo.removeSnapshotData(ssDataNum);

			// When nothing is left planned on the LDEV, its pool link is dropped so a later Add
			// takes the pool chosen at that time, and its paths go back to simple mode.
			if (ssDataNumInfo.getAftSnapshotDataNum() == 0) {
				int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(searchLdev);
				ldevPoolMap.remove(ldevIndexKey);

				// getLuPathList gives all paths of the LDEV; the first one is hidden in the P-VOL
				// filter, which mirrors addSnapshotData hiding the chosen path in the simple
				// filter.
				List<SJmoPortLunDetail> allLuPathList = getLuPathList(ldevIndexKey);
				// 単純作成場合、previewからの移動元
				moveLuPathList.addAll(allLuPathList);
				// 操作対象への移動先
				ptHgFiltetDataModel_PVol.addUndispLdev(allLuPathList.get(0));
			}
			// A non-null result from the manager marks the group for removal from the available
			// group table.
			if (snapshotGroupInfoMgr.removeSnapshotData(ssGrpInfo, ssDataNum) != null) {
				removeSSGrpInfoList.add(ssGrpInfo);
			}
		}

		// The returned paths become selectable again in the simple filter.
		if (moveLuPathList.isEmpty() == false) {
			// previewからの移動先
			ptHgFiltetDataModel_Simple.addLUPathList(moveLuPathList);
			// TIPVOL使用時だけ、利用可能LDEVからの移行元
			if (useTIPVOLDataModel.isSelectYes()) {
				// In Yes mode the same paths are also removed from the available LDEV table. The
				// rows are sorted with LUPATH_CMP so binarySearch with that comparator is valid,
				// and paths not shown in the table are skipped.
				List<SJmoPortLunDetail> removePathList = new ArrayList<SJmoPortLunDetail>(moveLuPathList.size());
				List<Object> allRowData = availableLdevTable.getAllRowData();
				Collections.sort(allRowData, LUPATH_CMP);
				for (SJmoPortLunDetail moveLuPath : moveLuPathList) {
					int index = Collections.binarySearch(allRowData, moveLuPath, LUPATH_CMP);
					if (index >= 0) {
						SJmoPortLunDetail removePath = (SJmoPortLunDetail)allRowData.get(index);
						removePathList.add(removePath);
					}
				}
				if (removePathList.isEmpty() == false) {
					availableLdevTable.removeRowData(removePathList);
				}
			}
		}

		// 追加対象LDEVからのSnapshotデータ数を更新する
		availableLdevTable.doRefresh("COM_COL_NUM_OF_SS_DATA");

		// Snapshotデータ数が0のSnapshotグループを削除
		if (removeSSGrpInfoList.isEmpty() == false) {
			// Groups the manager returned are removed from the available group table.
			availableSSGrpTable.removeRowData(removeSSGrpInfoList);
			snapshotGroupInfoMgr.getSnapshotGroupNum();
		}

		availableSSGrpTable.doRefresh("COM_COL_PAIRSNUM");

		// The group selection is cleared after the refresh, the same as after an Add.
		availableSSGrpTable.clearSelectRow();

		// 作成Snapshotデータリスト削除選択行を行う．
		selectedPVolTable.removeRowData(selectlList);

		// 次の画面へ渡すデータを更新します。
		List createList = selectedPVolTable.getAllRowData();
		// The remaining planned rows are sorted and replace KEY_CREATE_SSDATA_INFO, so
		// checkEndData sees only what is left.
		Collections.sort(createList);
		putCache("KEY_CREATE_SSDATA_INFO", createList);
	}

	/**
	 * 添付Snapshotのデータ数が最大Snapshot数/Groupを超えるかチェック
	 *
	 * @param selectLdevList 選択するPVOLリスト
	 * @param ssGrpInfoList  選択（または作成予定）するSnapshotグループリスト
	 * @param createSSDataNumPerPVol 設定するSnapshot数
	 */
	private void chkSnapshotDataNum(List<Object> selectLdevList, List<SJmoSnapshotSetInfo> ssGrpInfoList, int createSSDataNumPerPVol) {
		int selectLdevNum = selectLdevList.size();
		int ssGrpNum = ssGrpInfoList.size();

		// 新規に生成するSnapshotデータ数
		int addSSDataNum = selectLdevNum * createSSDataNumPerPVol;

		// 既に生成済みの数
		int addedSSDataNum = getAddedSnapshotDataNum();

		// The planned total is the new data plus the data already in the planned table. For
		// example, 3 P-VOLs at 2 each with 10 already planned gives 16. That total plus
		// existTiPairNum must not exceed MAX_NUM_TIPAIR_CONF (code 106159), and the total alone
		// must not exceed TIPAIR_CREATE_MAX_1APPLY (code 105488).
		int createSSDataNum = addSSDataNum + addedSSDataNum;

		// 最大管理可能数を超えるかチェック
		if (createSSDataNum + existTiPairNum > SJctrReplicationDataMacro.MAX_NUM_TIPAIR_CONF) {
			// エラー：装置のTIペア作成数が上限値を超えるため、作成することができません。
			SJctrCreateTIPairUtility.createError(106159);
		}

		// 最大一回の作成数を超えるかチェック
		if (createSSDataNum > SJctrReplicationDataMacro.TIPAIR_CREATE_MAX_1APPLY) {
			// エラー：TIペアの作成対象のPVOLが多すぎます。
			SJctrCreateTIPairUtility.createError(105488);
		}

		// 選択PVOLのチェック
		SJmoLdevIndex searchLdev = new SJmoLdevIndex();
		// Instead of stopping at the first failure, every P-VOL that cannot take the count is
		// collected, so all failing rows can be marked together.
		List<SJctrErrorColumnData> errorColumnList  = new ArrayList<SJctrErrorColumnData>(selectLdevList.size());

		for (Object selectLdev : selectLdevList) {
			SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)selectLdev;
			searchLdev.setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(), luPathInfo.getSLDEV());

			// LDEVのSnapshotデータ数情報を取得する
			int index = Collections.binarySearch(ssDataNumList, searchLdev);
			if (index < 0) {
				SJctrCreateTIPairUtility.createError(107004);
			}
			SJctrSnapshotDataNumInfo ssDataNumInfo = ssDataNumList.get(index);
			// A P-VOL whose possible count is below the requested count per P-VOL gets an error
			// row with code 205083 in the available LDEV table.
			if (ssDataNumInfo.gatPossibleSSDataNum() < createSSDataNumPerPVol) {
				SJctrError error = new SJctrError(209, 22, 205083);
				SJctrErrorColumnData errorColumnData = new SJctrErrorColumnData(luPathInfo, error);
				errorColumnList.add(errorColumnData);
			}
		}

		if (errorColumnList.isEmpty() == false) {
			SJctrCreateTIPairUtility.createErrorTable(this, availableLdevTable, errorColumnList);
		}

		if (usecaseRadioGrp.isSelectNew() == false) {
			List<SJctrErrorColumnData> errorColumnList1  = new ArrayList<SJctrErrorColumnData>(ssGrpInfoList.size());
			// Only existing groups are checked here. The new data is shared evenly by integer
			// division; for example, 3 P-VOLs with 2 each over 2 groups gives 6 / 2 = 3 per group.
			int createSSDataNumPerSSGrp = addSSDataNum / ssGrpNum;

			for (SJmoSnapshotSetInfo ssGrpInfo : ssGrpInfoList) {
				int ssDataNum = snapshotGroupInfoMgr.getSnapshotDataNum(ssGrpInfo);

				// With that share, a group at 8190 would reach 8193, which is more than 8192, so
				// it gets an error row with code 106167.
				if (ssDataNum + createSSDataNumPerSSGrp > 8192) {
					SJctrError error = new SJctrError(209, 22, 106167);
					SJctrErrorColumnData errorColumnData = new SJctrErrorColumnData(ssGrpInfo, error);
					errorColumnList1.add(errorColumnData);
				}
			}

			if (errorColumnList1.isEmpty() == false) {
				SJctrCreateTIPairUtility.createErrorTable(this, availableSSGrpTable, errorColumnList1);
			}
		}
	}

	/**
	 * 既にLDEV上に生成したSnapshotデータの合計を取得する．
	 *
	 * @return 作成予定テーブル上のSnapshotデータ数の合計
	 */
	private int getAddedSnapshotDataNum() {
		// Adds up the data count of every row in the planned table; an empty table gives 0.
		int ret = 0;
		// 作成予定テーブルの全行データを取得する．
		List<Object> rowDataList = selectedPVolTable.getAllRowData();

		for (Object rowData : rowDataList) {
			SJctrCreateSnapshotDataInfo addedInfo = (SJctrCreateSnapshotDataInfo)rowData;
			ret += addedInfo.getSnapshotDataNum();
		}
		return ret;
	}

	/**
	 * イベントリスナの初期化・登録処理を行う．
	 */
	private void initListener() {
		// TIPVOLを使用するかを選択するに関するMessageEventリスナ
		addMessageEventListener(SJctrSelectUseTIPVolDataModel.MAPINFO_MSG.CHG_USEPVOL, new SJctrMessageEventListener() {
			// Switching Yes/No rebinds the active radio model and filter, then selects the default
			// choice of the new radio.
			@Override
			public void doMessageAction(SJctrMessageEvent event,  SJctrDataObjectModel<?> dstModel) {
				// 予約されている、操作対象に切り替える．
				SJctrSelObjRdoDataModel selObjDataModel = changeSelObj();

				// 予約されている、フィルターに切り替える．
				SJctrPortHGFilterDataModel porthgFilter = changePortHGFilter();

				// 手動で選択対象を新しいフィルター設定にする
				String oldSelection = selObjDataModel.getSelect();
				String newSelection = selObjDataModel.setDefaultSelection();
				// The filter is rebuilt here only when the default choice equals the previous
				// choice; a different choice is not handled by this listener.
				if (oldSelection != null && newSelection != null && oldSelection.equals(newSelection)) {
					porthgFilter.makePortFilter(newSelection);
				}
			}
		});

		// 操作対象切替ラジオボタンに関するMessageEventリスナ
		addMessageEventListener(SJctrSelObjRdoDataModel.CHGSELOBJ_MSG.CHG_SELOBJ, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,  SJctrDataObjectModel<?> dstModel) {
				// Looks the models up by the active keys, so after a swap this listener follows
				// the model that is currently shown.
				SJctrSelObjRdoDataModel selObjDataModel =  (SJctrSelObjRdoDataModel)getDataObjectModel(KEY_SELOBJ_RDO);
				SJctrPortHGFilterDataModel porthgFilter =  (SJctrPortHGFilterDataModel)getDataObjectModel(KEY_PT_HG_FILTER);
				// 切り替わった操作対象を取得します、
				String selObj = selObjDataModel.getSelect();

				// フィルターを切り替える
				porthgFilter.makePortFilter(selObj);
			}
		});

		// ポートHGLUNフィルタに関するMessageEventリスナ
		addMessageEventListener(SJctrPortHGFilterDataModel.CHGFILTER_MSG.CHG_HGFILTER, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,  SJctrDataObjectModel<?> dstModel) {
				SJctrPortHGFilterDataModel porthgFilter =  (SJctrPortHGFilterDataModel)getDataObjectModel(KEY_PT_HG_FILTER);
				// The available LDEV table is reloaded with the paths the active filter now allows
				// and then redrawn.
				List<SJmoPortLunDetail> availablePathData = porthgFilter.getAvailablePathInfo();
				// 使用可能LDEV一覧データモデルオブジェクトのテーブルキーデータを設定する．
				availableLdevTable.setTableKeyData(availablePathData);
				availableLdevTable.doRefresh();
			}
		});

		// プール選択に関するMessageEventリスナ
		addMessageEventListener(SJctrPoolSelectionDataModel.SELECTPOOL_MSG.SELECT_POOL, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,  SJctrDataObjectModel<?> dstModel) {
				// Opens the pool dialog; the chosen pool comes back through the dialog-exit
				// listener below.
				selectPoolAction();
			}
		});

		// ダイアログ終了時のイベントリスナ
		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,  SJctrDataObjectModel<?> dstModel) {
				// Any dialog exit whose notify object is a Map is handled as the result of the
				// pool dialog.
				Object notifyObj = event.getNofifyObject();
				if (notifyObj instanceof Map<?, ?>) {
					@SuppressWarnings("unchecked")
					Map<String, List<?>> map = (Map<String, List<?>>)notifyObj;
					exitSelectPoolAction(map);
				}
			}
		});
	}

	/**
	 * 予約されている、今従うべき操作対象を起動する．
	 *
	 * @return 必要な操作対象． <br>
	 *      TIPVOLを使用する選択されるとき、initSelObjRdo後のselObjDataModel_PVol<br>
	 *      TIPVOLを使用しない選択されるとき、initSelObjRdo後のselObjDataModel_Simple<br>
	 */
	private SJctrSelObjRdoDataModel changeSelObj() {
		// Keeps the shown and reserved radio models the right way round: the model for the current
		// Yes/No choice gets KEY_SELOBJ_RDO and is not reserved, and the other one gets the
		// reserved key.
		SJctrSelObjRdoDataModel enableSselObjDataModel = null;

		if (useTIPVOLDataModel.isSelectYes()) {
			// TIPVOLを使用を選択する場合
			// 操作対象ラジオボタングループデータモデルオブジェクトの入れ替え
			addDataObjectModel(KEY_SELOBJ_RDO, selObjDataModel_PVol);
			addDataObjectModel(KEY_SELOBJ_RDO_RSV, selObjDataModel_Simple);

			selObjDataModel_PVol.setReserve(false);
			selObjDataModel_Simple.setReserve(true);
			enableSselObjDataModel = selObjDataModel_PVol;
		} else {
			// TIPVOLを使用なし選択する場合
			// 操作対象ラジオボタングループデータモデルオブジェクトの入れ替え
			addDataObjectModel(KEY_SELOBJ_RDO, selObjDataModel_Simple);
			addDataObjectModel(KEY_SELOBJ_RDO_RSV, selObjDataModel_PVol);

			selObjDataModel_PVol.setReserve(true);
			selObjDataModel_Simple.setReserve(false);
			enableSselObjDataModel = selObjDataModel_Simple;
		}
		return enableSselObjDataModel;
	}

	/**
	 * 予約されている、今従うべきPortフィルタを起動する．
	 *
	 * @return 必要なPortフィルタ． <br>
	 *      TIPVOLを使用する選択されるとき、ptHgFiltetDataModel_PVol<br>
	 *      TIPVOLを使用しない選択されるとき、ptHgFiltetDataModel_Simple<br>
	 */
	private SJctrPortHGFilterDataModel changePortHGFilter() {
		// Does the same swap as changeSelObj for the two port/host-group filters, and returns the
		// filter that is now active.
		SJctrPortHGFilterDataModel enableFilter = null;

		if (useTIPVOLDataModel.isSelectYes()) {
			// TIPVOLを使用を選択する場合
			// ポートHGLUNフィルタデータモデルオブジェクトの入れ替え
			addDataObjectModel(KEY_PT_HG_FILTER, ptHgFiltetDataModel_PVol);
			addDataObjectModel(KEY_PT_HG_FILTER_RSV, ptHgFiltetDataModel_Simple);

			ptHgFiltetDataModel_PVol.setReserve(false);
			ptHgFiltetDataModel_Simple.setReserve(true);
			enableFilter = ptHgFiltetDataModel_PVol;
		} else {
			// TIPVOLを使用なし選択する場合
			// ポートHGLUNフィルタデータモデルオブジェクトの入れ替え
			addDataObjectModel(KEY_PT_HG_FILTER, ptHgFiltetDataModel_Simple);
			addDataObjectModel(KEY_PT_HG_FILTER_RSV, ptHgFiltetDataModel_PVol);

			ptHgFiltetDataModel_PVol.setReserve(true);
			ptHgFiltetDataModel_Simple.setReserve(false);
			enableFilter = ptHgFiltetDataModel_Simple;
		}
		return enableFilter;
	}

	/**
	 * Snapshotプール選択ボタンを押下した際の処理を行う．
	 */
	private void selectPoolAction() {
		// プール選択ダイアログを作成する．
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// The dialog starts with an empty map; the chosen pool is returned later under
		// KEY_SELECT_QSPOOL.
		SJctrRelatedDispDataObject relatedObj = createDialog(SJctrSelectDSPoolDialogDC.class, map);
		addUpdateDisp(relatedObj);
	}

	/**
	 * 選択されたSnapshotプールを選択処理．
	 *
	 * @param carryMap 引き渡しデータ
	 */
	private void exitSelectPoolAction(Map<String, List<?>> carryMap) {
		// The dialog result must contain the pool key; if the entry is absent, code 107004 is
		// reported.
		List<?> selectPoolList = carryMap.get("KEY_SELECT_QSPOOL");
		if (selectPoolList == null) {
			// アサートエラーとする
			SJctrCreateTIPairUtility.createError(107004);
		}

		// An empty list leaves the previous pool in place; otherwise the first pool is kept and
		// its display name is written into the pool text box.
		if (selectPoolList.isEmpty() == false) {
			selectPoolNameInfo = (SJmoPoolNameInfo)selectPoolList.get(0);
			SJctrPoolUtility poolUtl = getComUtility().getPoolUtility();
			String strPoolName = poolUtl.toPoolNameDisplay(selectPoolNameInfo);
			poolSelectDataModel.poolTextBoxSetting(false, strPoolName);
		}
	}

	/**
	 * 作成可能PVOLリスト．
	 * 作成可能PVOLリストを設定する．
	 *
	 * @param ldevList LDEVリスト．
	 * @param availablePoolBitSet 利用可能なPoolテーブル。
	 * @param haRsvSet 設置されているHAのRSV LDEVのRSV LDEV IDセット．
	 * @return 作成可能PVOLリスト．
	 */
	private List<SJctrSnapshotDataNumInfo> getAvailablePVOLLdev(List<SJmoLdevDetail> ldevList, BitSet availablePoolBitSet, Set<Integer> haRsvSet) {
		// Builds one SJctrSnapshotDataNumInfo for each LDEV that can be a TI P-VOL, and records
		// the pool of every LDEV that is already a TI P-VOL in ldevPoolMap.
		List<SJctrSnapshotDataNumInfo> retList = new ArrayList<SJctrSnapshotDataNumInfo>(ldevList.size());

		// リソースグループにあるLDEV
		List<SJmoLdevIndex> extractList = rsgUtil.extractLdev(ldevList);
		// The resource-group filter is applied first and the system resource group is then taken
		// out; the binarySearch below needs this result sorted in LDEV order.
		extractList = rsgUtil.extractLdevExceptSysRsg(extractList);

		// TI PVOL
		SJmoTiPvolInfo[] tiPVolArray = tiPVolStatus.getTiPvolInfo();

		// An LDEV is kept only if it is in the filtered group list and has a usable emulation
		// type, has an LU path, and none of the listed volume attributes or HA reserve membership
		// applies.
		for (final SJmoLdevDetail ldev : ldevList) {
			// リソースグループにないLDEV外す
			// CMLフィルタを入れる
			if (Collections.binarySearch(extractList, ldev)>=0 && SJctrCreatePairUtility.isDSUsableEmuType(ldev)) {
				// LUPATHあるのフィルタを入れる
				if ((SJctrCreatePairUtility.checkLUPath(ldev) == false)
						// コマンドデバイスが設定したものを外す
						|| (ldev.getbLUPathCmdDev() == true)
						// JNLVOL外す
						|| (ldev.getbJNLVolume() == true)
						// QsMasterVvolを外す
						|| (ldev.getbQsVvol() == true)
						// Poolを外す
						|| (ldev.getbPoolVol() == true)
						// LBARead/Writedisableを外す条件を追加
						|| (ldev.getBLockVolume() == true)
						// TSEVOLを外す
						|| (ldev.getbTseVol() == true)
						// ODMVOLを外す
						|| (ldev.getbOdmVol() == true)
						// HIHSMRESERVEを外す
						|| (ldev.getbHIHSMReserve() == true)
						// HAのRSV LDEVを外す
						|| (haRsvSet.contains(ldev.getIndex()) == true)) {
					continue;
				}
			} else {
				continue;
			}

			// LDEVの状態を取得する．
			int iLdevStatusIndex = Collections.binarySearch(ldevStatusInfoList, ldev);
			// An LDEV with no status entry is never added, because the result is built only inside
			// this branch.
			if (iLdevStatusIndex >= 0) {
				// ペア作成可能な状態のチェック
				SJmoLdevStatusInfo ldevStatusInfo = ldevStatusInfoList.get(iLdevStatusIndex);

				// The LDEV's status must allow pair creation, as judged by
				// checkCreatePiarUsableStatus; otherwise the LDEV is skipped.
				if (SJctrCreatePairUtility.checkCreatePiarUsableStatus(ldevStatusInfo) == false) {
					continue;
				}

				// PVOLチェック
				SJmoLocalReplicationPairVolInfo pairVolInfo = pairVolMgr.getLocalReplicationPairVolInfo(ldev);
				// An LDEV with a pair record is skipped when its pair status is 1, or when
				// position flag 4 or 8 is set and the matching pair-status check fails.
				if (pairVolInfo != null && (pairVolInfo.getSPairStatus() == 1
					// カスケード体制のPVOL確認条件
					|| (pairVolInfo.isVolPos(4)
					&& SJctrCreatePairUtility.checkPairStatus(pairVolInfo, pairVolMgr, (short) 1, SJctrReplicationDataMacro.CREATE_PAIR_STATUS_PASS_SS_SHARE_PVOL_SI) == false)
					|| (pairVolInfo.isVolPos(8)
					&& SJctrCreatePairUtility.checkSVOLPairStatus(pairVolInfo, SJctrReplicationDataMacro.CREATE_PAIR_STATUS_PASS_SS_CASCADE_SI) == false)
					)) {
					continue;
				}

				// 一つの作成可能PVOLにおき、既存Snapshotデータ数を取得する．
				int snapshotDataNum = 0;

				// sVolNum counts S-VOL entries that have a pair record without position flag
				// 8388608, and bSVol records position flag 8; both go into the count object.
				int sVolNum = 0;
				boolean bSVol = false;
				
				SJmoLocalReplicationPairVolInfo pairInfo = pairVolMgr.getLocalReplicationPairVolInfo(ldev);
				if (pairInfo != null) {
					bSVol = pairInfo.isVolPos(8);


					// S-VOLがあるかどうかチェックする
					ArrayList<SJmoLdevIndex> sVolList = pairInfo.getAlSVolIndex();
					for (SJmoLdevIndex sVol : sVolList) {
						SJmoLocalReplicationPairVolInfo sVolPairInfo = pairVolMgr.getLocalReplicationPairVolInfo(sVol);
						if (sVolPairInfo == null) {
							continue;
						}
						if (sVolPairInfo.isVolPos(8388608)) {
							// S-VOLなし
							continue;
						}
						sVolNum += 1;
					}
				}



				SJmoPoolNameInfo poolNameInfo = null;
				// TIPVOL Statusでデータ数を取得する．
				int index = Arrays.binarySearch(tiPVolArray, ldev);
				// An LDEV that is not in the TI P-VOL array has no snapshot data yet and no pool,
				// so it is a simple-creation candidate.
				if (index < 0) {
					snapshotDataNum = 0;
				} else {
					SJmoTiPvolInfo tiPVolInfo = tiPVolArray[index];
					int poolId = tiPVolInfo.getPoolid();

					// 使用可能Poolではない場合、飛ばします。
					if (availablePoolBitSet.get(poolId) == false) {
						// An existing TI P-VOL is skipped if its pool is not in the usable bit set
						// or has no entry in the pool name list.
						continue;
					}

					// poolの情報を取得する．
					SJmoPoolIndex searchPool = new SJmoPoolIndex();
					searchPool.setPoolId(poolId);
					int poolNameIndex = Collections.binarySearch(poolNameList, searchPool);
					if (poolNameIndex < 0) {
						continue;
					}
					poolNameInfo = poolNameList.get(poolNameIndex);
					// The existing pair count becomes the snapshot count of the LDEV, which
					// checkConstructData uses to decide between the P-VOL and simple lists.
					snapshotDataNum += tiPVolInfo.getPairnum();
				}

				// LDEV情報を取得する．
				SJctrSnapshotDataNumInfo ssDataNumInfo = new SJctrSnapshotDataNumInfo(ldev, snapshotDataNum, sVolNum, bSVol);
				// LDEVs with no room left for more snapshot data, that is a possible count of 0 or
				// less, are dropped.
				if (ssDataNumInfo.gatPossibleSSDataNum() <= 0) {
					continue;
				}
				
				// The pool is recorded so that addSnapshotData uses the existing pool of this LDEV
				// instead of the pool chosen in the dialog.
				if (poolNameInfo != null) {
					// pool情報を登録する．
					int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(ldev);
					ldevPoolMap.put(ldevIndexKey, poolNameInfo);
				}

				// The list is sorted after the loop so later binarySearch calls with an LDEV index
				// can find each entry.
				retList.add(ssDataNumInfo);
			}
		}

		// LDEVを並び替える．
		Collections.sort(retList);

		// 作成可能PVOLリストを返す．
		return retList;
	}

	/**
	 * 利用可能なPoolのbitSet取得
	 *
	 * @return 利用可能なPoolのbitSet
	 */
	private BitSet getAvailablePoolBitSet() {
		// Sets one bit per pool id for TI-kind pools that have a volume list, whose first pool
		// volume is in the resource group, and that have at least one volume in normal status.
		BitSet availablePoolBitSet = new BitSet(SJctrPoolUtility.POOL_MAX_DKC);

		// リソースグループにあるLDEV
		List<SJmoLdevIndex> extractList = rsgUtil.extractLdev(ldevDtlList);

		for (SJmoPoolDetail poolDtl : poolDtlList) {
			byte poolKind = poolDtl.getPoolKind();
			if (poolKind != SJctrPoolUtility.POOL_KIND_TI) {
				continue;
			}

			// The matching volume detail is found by binarySearch in poolVolDtlList, which must be
			// sorted in pool order; pools without a volume detail are skipped.
			int poolDtlIndex = Collections.binarySearch(poolVolDtlList, poolDtl);
			if (poolDtlIndex < 0) {
				continue;
			}
			SJmoPoolVolDetail poolVolDtl = poolVolDtlList.get(poolDtlIndex);

			List<SJmoPoolVolInfo> poolVolInfoList = poolVolDtl.getAlPoolInfo();
			if (poolVolInfoList == null || poolVolInfoList.size() == 0) {
				continue;
			}

			SJmoPoolVolInfo topPoolVol = poolVolInfoList.get(0);
			// Only the first pool volume decides whether the pool belongs to the user's resource
			// group.
			if (Collections.binarySearch(extractList, topPoolVol) < 0) {
				continue;
			}

			boolean availablePoolVol = false;
			for (SJmoPoolVolInfo poolVol : poolVolInfoList) {
				// Only the low 8 bits of the status are tested: 0x0100 masks to 0 and counts as
				// normal, while 0x0101 masks to 1 and does not.
				long lPoolVolStatusValue = poolVol.getLLDEVStatus() & 0xffl;
				if (lPoolVolStatusValue == 0L) {
					// 1個以上の正常なものがいる
					availablePoolVol = true;
					break;
				}
			}
			if (availablePoolVol) {
				// The bit position is the pool id, which getAvailablePVOLLdev tests with get for
				// each existing TI P-VOL.
				availablePoolBitSet.set(poolDtl.getPoolId());
			}
		}

		return availablePoolBitSet;
	}

	/**
	 * reload対象WebAPIのリストを返す．<br>
	 *
	 * @return GetKindのセット．
	 */
	protected Set<SJmoGetKind_IF> getKindSet() {
		// Lists the 17 fetch kinds whose results checkConstructData reads from the cache; a kind
		// added here needs a matching read there to be used.
		Set<SJmoGetKind_IF> kindSet = new HashSet<SJmoGetKind_IF>();
		kindSet.add(new SJmoGetLdevDetail());
		kindSet.add(new SJmoGetLdevStatusInfo());
		kindSet.add(new SJmoGetPoolDetail());
		kindSet.add(new SJmoGetPoolVolDetail());
		kindSet.add(new SJmoGetPoolNameInfo());
		kindSet.add(new SJmoGetPortLunInfo());
		kindSet.add(new SJmoGetPortDetail());
		kindSet.add(new SJmoGetPortHostGroupInfo());
		kindSet.add(new SJmoGetPortIscsiTargetInfo());
		kindSet.add(new SJmoGetRSGgetAllRsgs());
		kindSet.add(new SJmoGetLocalReplicationSummary());

		kindSet.add(new SJmoGetLocalReplicationPairVolInfoMgr());
		kindSet.add(new SJmoGetSnapshotSetInfoMgr());
		kindSet.add(new SJmoGetHUVMVirtualLdev());

		kindSet.add(new SJmoGetTiPvolStatus());

		kindSet.add(new SJmoGetTiSnapshotPairList());

		kindSet.add(new SJmoGetChaDetail());
		return kindSet;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// スーパークラスのgetModelDirect()を呼び、基底クラス分のセットを取得する．
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// Every request is built with a null range and the same empty filter list, so each kind is
		// fetched without limits.
		SJmoGetRange_IF range = null;
		// filterリストは空を渡す．
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

		Set<SJmoGetKind_IF> kindSet = getKindSet();
		for (SJmoGetKind_IF kind : kindSet) {
			// Each kind is wrapped and added to the set the base class returned, so the base
			// requests stay in place.
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		return set;
	}

	/**
	 * 対応するLUPATH情報を取得．
	 *
	 * @param ldevIndexKey 一時用LDEV IDキー． <br>
	 * @return LUPATH情報リスト．
	 */
	private List<SJmoPortLunDetail> getLuPathList(int ldevIndexKey) {
		// Looks up the LU paths by the integer LDEV key; an LDEV without an entry is an
		// assert-level error with code 107003.
		List<SJmoPortLunDetail> retList = ldevLUPathMap.get(ldevIndexKey);
		if (retList == null) {
			// アサートエラーとする
			SJctrLogUty.warn(getClass().getSimpleName(), "getLuPathList", "ssDataNumInfo not Found.");
			SJctrCreateTIPairUtility.createError(107003);
		}
		return retList;
	}
}
