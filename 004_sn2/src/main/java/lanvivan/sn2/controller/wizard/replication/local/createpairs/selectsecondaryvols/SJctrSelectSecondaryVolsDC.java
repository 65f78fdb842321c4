/*
 * Runs the wizard step that assigns secondary volumes to the pairs being created. It shows an
 * available table of candidate volume and LU-path rows and an added table of pairs. checkStartData
 * and checkConstructData load cached inputs into fields that makeDataModel then reads, so they
 * must run first. Button and message handlers assign, clear, delete and renumber pairs. They work
 * on shared state (createPairList, the sorted addedSVOLList, the assigned LU path map, the
 * capacity model and the reservation counter) and then rebuild the tables through the port and
 * host group filter. createConfirmData turns the result into confirmation and reservation data.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Comparator;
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
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.SJctrLdevPropertiesDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.changeoptions.SJctrChangeOptionsDC;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairConfirmData;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairSVOLInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrGetSnapshotSetInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrMUInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairConfigInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPortHGFilterDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrSnapshotSetInfoMgr;
import lanvivan.sn2.controller.wizard.replication.local.editmirrorunit.SJctrEditMirrorUnitDialogDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilLocalReplication;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationSummary;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLocalReplication;

/**
 * Wizard data controller for the secondary-volume step; every model below is registered under one
 * of the COM_* keys, and its events are handled by the private actions of this class.
 */
public class SJctrSelectSecondaryVolsDC extends SJctrWizardDataController {

	/** 表示ID */

	private static final int DISP_ID = 0x0100D103;

	/** 表示文字列を取得するための識別文字列 */
	public static final String TITLE = "SELECT_PAIR_VOL_SC";

	/** キーの定義(COM) */
	// LDEV容量選択
	public static final String KEY_LDEVCAPINF = "COM_LDEVCAPINF";
	// 数量
	public static final String KEY_QUANTITY = "COM_QUANTITY";
	// ペア作成済みボリューム除外チェックボックス
	public static final String KEY_EXCPAIRVOL_VCHK = "COM_EXCPAIRVOL_VCHK";
	// 選択オブジェクトコンボボックス
	public static final String KEY_SELOBJ_CMB = "COM_SELOBJ_CMB";
	// available table
	public static final String KEY_TABLE_AVAILABLE = "COM_TABLE_AVAILABLE";
	// スナップショットグループ
	public static final String KEY_SNAPSHOT_SET = "COM_SNAPSHOT_SET";
	// ソートペア
	public static final String KEY_SORTPAIRINF = "COM_SORTPAIRINF";
	// ポート/ホストグループフィルタ
	public static final String KEY_PT_HG_FILTER = "COM_PT_HG_FILTER";
	// added table
	public static final String KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";
	// set
	public static final String KEY_SET = "COM_SET";
	// clear
	public static final String KEY_CLEAR = "COM_CLEAR";
	// detail
	public static final String KEY_DETAIL = "COM_DETAIL";
	// edit_MU
	public static final String KEY_EDITMU_BTN = "COM_EDITMU_BTN";
	// chg_opt
	public static final String KEY_CHG_OPT = "COM_CHG_OPT";
	// copytype
	public static final String KEY_CREATE_CPYTYPE = "COM_COPYTYPE";
	//Delete
	public static final String KEY_DELETE = "COM_DELETE";

	/** オブジェクトのGET結果を格納 */
	// LDEV-Dtl情報テーブル
	private List<SJmoLdevDetail> ldevDtlList = null;
	// LDEV名称テーブル
	private List<SJmoLdevNicknameInfo> ldevNameList = null;
	// プール名称テーブル
	private List<SJmoPoolNameInfo> poolNameList = null;
	// ペア管理テーブル
	private SJmoLocalReplicationPairVolInfoMgr pairVolMgr = null;
	// CLPR
	private List<SJmoClprInfo> clprList = null;
	// ポート情報
	private List<SJmoPortDetail> portDtlList = null;
	// ポートホスト情報
	private List<SJmoPortHostGroupInfo> portHGList = null;
	// ポートiSCSIターゲット情報
	List<SJmoPortIscsiTargetInfo> portIscsiTargetInfoList = null;
	// ローカルレプリケーションサマリ
	private SJmoLocalReplicationSummary pairSummaryInfo = null;
	// 作成ペア一覧
	private List<SJctrCreatePairInfo> createPairList = null;
	// 使用数ﾏﾈｰｼﾞｬ
	private SJmoRscUtilLocalReplication localRep_RscUtil = null;
	// スナップショットグループ情報
	private SJmoSnapshotSetInfoMgr moSnapshotSetInfoMgr = null;

	// cache
	// 二次ボリューム候補
	private List<SJctrCreatePairSVOLInfo> sVolCzndidateList = null;
	// LUPath
	private List<Map<Integer, List<SJmoPortLunDetail>>> ldevLUPathInfo = null;
	/**
	 * Like ldevLUPathInfo, only element 0 is used: a map from LDEV index key to LU paths, here for
	 * the secondaries already assigned. Set merges paths into it and Clear removes them again.
	 */
	private List<Map<Integer, List<SJmoPortLunDetail>>> selLUPathInfo = null;
	// view
	// available table
	private List<SJctrPairLUPathTableKeyInfo> availableList = null;
	// added table
	private List<SJmoLocalReplicationPairVolInfo> addedSVOLList = null;
	// paired table
	private List<SJctrPairLUPathTableKeyInfo> pairdVOLList = null;
	// 使用済みMU番号マップ
	private Map<Integer, List<SJctrMUInfo>> usedMUMap = null;
	private Map<String, List<Long>> capMap = null;
	// スナップショットグループごとのペア数
	private Map<Integer, Integer> snapshotSetPairNumMap = null;
	/**
	 * Sorted names of snapshot groups that already hold pairs but fewer than 8192, offered as
	 * existing choices; built once together with snapshotSetPairNumMap.
	 */
	private List<String> existNameList = null;
	// ペア構成情報
	private SJctrPairConfigInfo pairConf = null;
	/**
	 * Recreated on every makeDataModel from the model manager and the pair-count map; it tracks
	 * group additions and removals, and their difference goes to the added table and the confirm
	 * data.
	 */
	private SJctrSnapshotSetInfoMgr snapshotSetMgr = null;
	/**
	 * Built in checkConstructData from the first resource-group record; makeDataModel uses it to
	 * fill extractLdevList.
	 */
	private SJctrResourceGroupUtility rsgUtil = null;

	/**
	 * Read from the KEY_SNAPSHOT_PAIR_NUM cache; makeDataModel takes the existing pair count from
	 * its PAIR_NUM_SS entry for copy type 2 or PAIR_NUM_DS for copy type 3.
	 */
	Map<String, Integer> snapShotNumMap = null;
	// リソースグループで操作可能なLDEV
	private List<SJmoLdevIndex> extractLdevList = Collections.EMPTY_LIST;
	// 最大ペア数と既存ペア数
	private int maxPair = 0;
	/**
	 * pairNum holds the pairs that already exist for the copy type and maxPair the limit;
	 * chkMaxPair adds the planned pairs to pairNum and compares the sum with maxPair.
	 */
	private int pairNum = 0;

	/**
	 * Messages handled in initListener: CHG_LDEVCAP rebuilds both tables for the chosen capacity,
	 * CHG_SORTTYPE reorders the added table.
	 */
	public enum SELECTSVOL_MSG implements SJctrNotifyState {
		CHG_LDEVCAP, CHG_SORTTYPE

	}

	// LDEV容量選択DataModel
	private SJctrLDEVCapacityDataModel ldevCapDataModel = null;
	// チェックボックスDataModel
	private SJctrCheckBoxDataModel excludePairdVolDataModel = null;
	// 選択オブジェクトコンボボックスDataModel
	private SJctrSelectionObjectComboDataModel selObjCmbDataModel = null;
	// ポートホストグループフィルタDataModel
	private SJctrPortHGFilterDataModel portHostGroupFiltetDataModel = null;
	//available table
	private SJctrSecondaryVolsTableModel availableTableDataModel = null;
	//スナップショットグループ
	private SJctrSnapshotSetDataModel snapshotSetDataModel = null;
	//ソートペア
	private SJctrSortPairsDataModel sortPairsDataModel = null;
	//added table
	private SJctrAddedPairsTableModel addedPairsTableDataModel = null;

	/**
	 * 二次ボリューム選択画面DataController
	 * 
	 * @throws SJcException 例外
	 */
	public SJctrSelectSecondaryVolsDC() throws SJcException {
		// The base class is set up with the display id first; then every model is registered and
		// the message listeners are added, so all keys exist once construction returns.
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	@Override
	public void construct() throws SJcException {
		// After the base construction, Finish is disabled when the added table has no rows; a
		// non-empty table leaves the footer as the base class set it.
		super.construct();
		if (this.addedPairsTableDataModel != null) {
			List<Object> rawData = this.addedPairsTableDataModel.getAllRowData();

			if (rawData.isEmpty()) {
				SJctrFooterDataModel footer = (SJctrFooterDataModel) super
						.getDataObjectModel("COM_FOOTER");
				footer.setEnableButton(SJctrFooterDataModel.Button.FINISH,
						false);
			}
		}
	}

	@Override
	public String getDispName() {
		// The title text is looked up through the guidance for the SELECT_PAIR_VOL_SC key.
		return super.getComUtility().getGuidance(TITLE);
	}

	/* **************************************************
	 * 初期化
	 ****************************************************/
	/* 画面初期化 */
	private void initDataModel() {
		// LDEV容量選択
		ldevCapDataModel = new SJctrLDEVCapacityDataModel();
		// Each model is registered under its key before its listener is added; the handlers reach
		// the models through the fields, which are all set here.
		addDataObjectModel(KEY_LDEVCAPINF, ldevCapDataModel);
		// チェックボックス
		excludePairdVolDataModel = new SJctrCheckBoxDataModel();
		addDataObjectModel(KEY_EXCPAIRVOL_VCHK, excludePairdVolDataModel);
		// Toggling the checkbox removes or restores the rows of volumes that already have
		// secondaries in the available table.
		excludePairdVolDataModel.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				excludePairdVolAction();
			}
		});
		// 選択オブジェクトコンボボックス
		selObjCmbDataModel = new SJctrSelectionObjectComboDataModel();
		addDataObjectModel(KEY_SELOBJ_CMB, selObjCmbDataModel);
		// ポートホストグループフィルタ
		portHostGroupFiltetDataModel = new SJctrPortHGFilterDataModel();
		addDataObjectModel(KEY_PT_HG_FILTER, portHostGroupFiltetDataModel);
		// available table
		availableTableDataModel = new SJctrSecondaryVolsTableModel();
		availableTableDataModel.setNotifyUnitSelect(false);
		addDataObjectModel(KEY_TABLE_AVAILABLE, availableTableDataModel);
		//スナップショットグループ
		snapshotSetDataModel = new SJctrSnapshotSetDataModel();
		addDataObjectModel(KEY_SNAPSHOT_SET, snapshotSetDataModel);
		// added table
		addedPairsTableDataModel = new SJctrAddedPairsTableModel();
		addedPairsTableDataModel.setPaging(false);
		addDataObjectModel(KEY_TABLE_SELECTED, addedPairsTableDataModel);
		//ソートペア
		sortPairsDataModel = new SJctrSortPairsDataModel();
		addDataObjectModel(KEY_SORTPAIRINF, sortPairsDataModel);
		// edit_MU
		SJctrButtonDataModel editMuButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_EDITMU_BTN, editMuButton);
		// Edit MU, Set and Clear turn on the rollback check; Detail, Delete and Change Options do
		// not.
		editMuButton.setRollBackCheck(true);
		editMuButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				editMirrorUnitAction();
			}
		});

		SJctrButtonDataModel setButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_SET, setButton);
		setButton.setRollBackCheck(true);
		setButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				setAction();
			}
		});

		SJctrButtonDataModel clearButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_CLEAR, clearButton);
		clearButton.setRollBackCheck(true);
		clearButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				clearAction();
			}
		});

		SJctrButtonDataModel detailButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_DETAIL, detailButton);
		detailButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				detailAction();
			}
		});

		SJctrButtonDataModel deleteButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_DELETE, deleteButton);
		deleteButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Delete only opens a confirmation dialog; the rows are removed in removeAction
				// after OK.
				execRemovePair();
			}
		});

		// chg_opt
		SJctrButtonDataModel chgOptButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_CHG_OPT, chgOptButton);
		chgOptButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				chgOptAction();
			}
		});

		// フッター
		SJctrFooterDataModel footer = new SJctrFooterDataModel();
		// construct and removeAction fetch the footer by the COM_FOOTER key to disable Finish.
		addDataObjectModel("COM_FOOTER", footer);

	}

	/**
	 * 画面生成
	 */
	@Override
	public void makeDataModel() {
		// LDEV容量選択初期化
		ldevCapDataModel.initLDEVCapacity(sVolCzndidateList);

		// The pair configuration list from the earlier step must hold at least one entry; element
		// 0 gives the copy type that drives every branch below.
		List<?> pairConfList = (List<?>) getCache("KEY_CREATE_PAIR_CONFINFO");
		pairConf = (SJctrPairConfigInfo) pairConfList.get(0);
		// 数量
		String quantityLabel = Integer.toString(ldevCapDataModel.getTortalRequireNum());
		SJctrDataObject mgrData = getManageData();
		mgrData.setData(KEY_QUANTITY, quantityLabel);
		//copytype
		short cpType = pairConf.getCopyType();
		mgrData.setData(KEY_CREATE_CPYTYPE, Short.toString(cpType));
		// 割り当て済み二次ボリュームリスト
		addedSVOLList = new ArrayList<SJmoLocalReplicationPairVolInfo>(
				createPairList.size());
		// added table
		List<SJctrCreatePairInfo> addedPairList = AddedPairTableList(null);
		// addedSVOLList starts empty on each build, and AddedPairTableList(null) keeps every pair,
		// so the added table shows the whole list from the earlier step.
		addedPairsTableDataModel.setBasicDataList(addedPairList);

		// available table   SJctrSecondaryVolsTableModel　入力
		availableTableDataModel.setBasicData(SJctrGetLDEVLUPathInfo.class, ldevLUPathInfo);
		// Both tables receive LU path data and the pair configuration as basic data keyed by
		// class: the available table gets the full LDEV paths and the added table gets the paths
		// of assigned secondaries.
		addedPairsTableDataModel.setBasicData(SJctrGetLDEVLUPathInfo.class, selLUPathInfo);
		availableTableDataModel.setBasicData(SJctrPairConfigInfo.class, pairConfList);
		addedPairsTableDataModel.setBasicData(SJctrPairConfigInfo.class, pairConfList);

		// editMirrorUnitAction binary-searches this list, so it must come back in LDEV order; it
		// holds the LDEVs the resource-group utility lets this user operate.
		extractLdevList = rsgUtil.extractLdev(ldevDtlList);

		// Copy type 2 allows 16384 pairs and copy type 3 allows 32768, each taking its existing
		// count from snapShotNumMap. Any other type allows 32768 and adds the two summary counts;
		// for example, summary counts of 100 and 20 give pairNum 120.
		if (cpType == 2) {
			this.maxPair = 16384;
			this.pairNum = this.snapShotNumMap.get("PAIR_NUM_SS");
		} else if (cpType == 3) {
			//TI
			this.maxPair = 32768;
			this.pairNum = this.snapShotNumMap.get("PAIR_NUM_DS");
		} else {
			//ISI/ISIMF
			this.maxPair = 32768;
			this.pairNum = this.pairSummaryInfo.getISiPairNum() + this.pairSummaryInfo.getISiMfPairNum();

		}

		// The group counts are built only on the first call, so a rebuilt screen keeps them. Each
		// of the 2048 group ids with at least one pair goes into the map. A group with fewer than
		// 8192 pairs and a known record also adds its name to the existing-name list, which is
		// sorted at the end.
		if (this.snapshotSetPairNumMap == null) {
			this.snapshotSetPairNumMap = new HashMap<Integer, Integer>(2048);
			this.existNameList = new ArrayList<String>(2048);
			// getSnapshotSetPairNum returns a pair count per group id, and the loop reads indices
			// 0 to 2047 of it.
			int[] pairNumArray = SJctrCreatePairUtility.getSnapshotSetPairNum(ldevDtlList, pairVolMgr);
			for (int snapshotId = 0; snapshotId < 2048; snapshotId++) {
				int pairNum = pairNumArray[snapshotId];
				if (pairNum > 0) {
					//snapshot set 作成済
					this.snapshotSetPairNumMap.put(snapshotId, pairNum);

					if (pairNum < 8192) {
						// 追加可能ペア数のスナップショットグループ名をExistNameListに設定
						SJmoSnapshotSetInfo snapshotSetInfo = this.moSnapshotSetInfoMgr.getSnapshotSetInfo(snapshotId);

						if (snapshotSetInfo != null) {

							this.existNameList.add(snapshotSetInfo.getStrSnapshotSetName());
						}
					}
				}
			}

			Collections.sort(this.existNameList);
		}

		// The manager is recreated here but shares the map above, so its counts start from the
		// values first read.
		this.snapshotSetMgr = new SJctrSnapshotSetInfoMgr(this.moSnapshotSetInfoMgr, this.snapshotSetPairNumMap);

		// 差分スナップショットグループ情報をadded tableに設定
		List<SJmoSnapshotSetInfo> snapshotSetInfoList = this.snapshotSetMgr.getDiffSnapshotSetInfoList();
		this.addedPairsTableDataModel.setBasicData(SJctrGetSnapshotSetInfo.class, snapshotSetInfoList);

		//スナップショットグループ
		snapshotSetDataModel.initSnapshotSet(existNameList);
		// When all 2048 group ids are already in use, a new group name cannot be entered. For
		// example, a map of 2048 entries disables it and 2047 leaves it on.
		if (this.snapshotSetPairNumMap.size() >= 2048) {
			snapshotSetDataModel.setNewNameEnable(false);
		} else {
			snapshotSetDataModel.setNewNameEnable(true);
		}

		// The column set of both tables depends on the copy type.
		availableTableDataModel.initDispColumn(cpType);
		addedPairsTableDataModel.initDispColumn(cpType);
		// available table
		this.setAvailableTableList(null, true);
		// The call above lists all capacities and leaves out volumes that already have
		// secondaries, which matches the checkbox selected below; only copy type 0 pushes that
		// list straight into the table here.
		if (cpType == 0) {
			availableTableDataModel.setTableKeyList(availableList);
		}

		// The capacity and sort listeners are attached only after the base model build, and the
		// checkbox and sort defaults are applied after that.
		super.makeDataModel();
		this.ldevCapDataModel.initListener();
		this.sortPairsDataModel.initListener();
		this.excludePairdVolDataModel.setSelect(true);
		this.sortPairsDataModel.setSelection("ARRANGE_TOPOLOGY");

	}

	/**
	 * 他の画面から飛んできたときのデータのチェック
	 * (キャッシュが取得できない場合はエラー 107001)
	 */
	@Override
	public boolean checkStartData() {
		// Each cache read below throws 107001 when the value is missing; the candidate,
		// snapshot-count and pair-LU-path lists also fail when empty. ret is never changed, so the
		// method returns true or throws.
		boolean ret = true;

		List<SJctrCreatePairInfo> addedPairCacheList = (List<SJctrCreatePairInfo>) getCache("KEY_ADDED_PAIRINFO");
		if (addedPairCacheList == null) {
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw( exp );
		} else {
			// createPairList is a new list holding the cached pair objects, so adding or removing
			// entries here does not change the cached list, while edits to the pairs themselves
			// are shared.
			createPairList = new ArrayList<SJctrCreatePairInfo>(addedPairCacheList);
		}

		List<?> sVolCacheList = (List<?>) getCache("KEY_SVOL_CZNDIDATE");
		if (sVolCacheList == null || sVolCacheList.isEmpty()) {
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw( exp );
		} else {
			// The candidate list is kept as the cached list itself.
			sVolCzndidateList = (List<SJctrCreatePairSVOLInfo>) sVolCacheList;
		}

		List<?> ldevLuPathCacheList = (List<?>) getCache("KEY_LDEV_LUPATHINFO");
		if (ldevLuPathCacheList == null) {
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw( exp );
		} else {
			this.ldevLUPathInfo = (List<Map<Integer, List<SJmoPortLunDetail>>>) ldevLuPathCacheList;
		}

		List<?> snapshotNumCacheList = (List<?>) getCache("KEY_SNAPSHOT_PAIR_NUM");
		if (snapshotNumCacheList == null || snapshotNumCacheList.isEmpty()) {
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw( exp );
		} else {
			// Only element 0 is read, cast to a map from count names to pair counts.
			this.snapShotNumMap = (Map<String, Integer>) snapshotNumCacheList.get(0);
		}

		List<?> pairVolLuPathCacheList = (List<?>) getCache("KEY_PAIRVOL_LUPATH");
		if (pairVolLuPathCacheList == null || pairVolLuPathCacheList.isEmpty()) {
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw( exp );
		} else {
			selLUPathInfo = (List<Map<Integer, List<SJmoPortLunDetail>>>) pairVolLuPathCacheList;
		}

		return ret;
	}

	/**
	 * 画面構築用に取得したデータのチェック
	 * (データが取得できない場合はエラー 107002)
	 */
	@Override
	public boolean checkConstructData() {
		// Each model result requested in getModelDirect is checked in turn, and 107002 is thrown
		// for the first one missing. An empty list also fails for the pair manager, CLPR, resource
		// counter, summary, resource group and snapshot results. Single-object results are taken
		// from element 0.
		boolean ret = true;

		ldevDtlList = (List<SJmoLdevDetail>) getCache(SJmoGetLdevDetail.class);
		if (ldevDtlList == null) {
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw( exp );
		}

		ldevNameList = (List<SJmoLdevNicknameInfo>) getCache(SJmoGetLdevNicknameInfo.class);
		if (ldevNameList == null) {
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw( exp );
		}

		poolNameList = (List<SJmoPoolNameInfo>) getCache(SJmoGetPoolNameInfo.class);
		if (poolNameList == null) {
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw( exp );
		}

		List<SJmoLocalReplicationPairVolInfoMgr> pairVolMgrList;
		pairVolMgrList = (List<SJmoLocalReplicationPairVolInfoMgr>) getCache(SJmoGetLocalReplicationPairVolInfoMgr.class);
		if (pairVolMgrList == null || pairVolMgrList.isEmpty()) {
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw( exp );
		} else {
			this.pairVolMgr = pairVolMgrList.get(0);
		}

		this.clprList = (List<SJmoClprInfo>) getCache(SJmoGetClprInfo.class);
		if (this.clprList == null || this.clprList.isEmpty()) {
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw( exp );
		}

		List<?> rscUtilList = (List<?>) getCache(SJmoGetRscUtilLocalReplication.class);
		if (rscUtilList == null || rscUtilList.isEmpty()) {
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw( exp );
		} else {
			this.localRep_RscUtil = (SJmoRscUtilLocalReplication) rscUtilList.get(0);
		}

		portDtlList = (List<SJmoPortDetail>) getCache(SJmoGetPortDetail.class);
		if (portDtlList == null) {
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw( exp );
		}

		portHGList = (List<SJmoPortHostGroupInfo>) getCache(SJmoGetPortHostGroupInfo.class);
		if (portHGList == null) {
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw( exp );
		}

		List<?> PairSummaryList = (List<?>) getCache(SJmoGetLocalReplicationSummary.class);
		if (PairSummaryList == null || PairSummaryList.size() == 0) {
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw( exp );
		} else {
			this.pairSummaryInfo = (SJmoLocalReplicationSummary) PairSummaryList.get(0);
		}

		List<SJmoRSGgetAllRsgs> allRsgList = (List<SJmoRSGgetAllRsgs>) getCache(SJmoGetRSGgetAllRsgs.class);
		if (allRsgList == null || allRsgList.size() == 0) {
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw( exp );
		} else {
			SJmoRSGgetAllRsgs rsgInfo = allRsgList.get(0);
			// The resource group utility is built from the first record together with the owning
			// user controller.
			this.rsgUtil = new SJctrResourceGroupUtility(getOwner(), rsgInfo);
		}

		List<?> snapshotSetMgrList = (List<?>) getCache(SJmoGetSnapshotSetInfoMgr.class);
		if (snapshotSetMgrList == null || snapshotSetMgrList.size() == 0) {
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw( exp );
		} else {
			this.moSnapshotSetInfoMgr = (SJmoSnapshotSetInfoMgr) snapshotSetMgrList.get(0);
		}

		portIscsiTargetInfoList = (List<SJmoPortIscsiTargetInfo>)getCache(SJmoGetPortIscsiTargetInfo.class);
		if( portIscsiTargetInfoList == null){
					SJctrError err = new SJctrError(209, 22, 107002);
					SJcException  exp = err.createException();
					throw( exp );
		}

		return ret;
	}

	@Override
	public boolean checkEndData() {
		// Leaving the step fails with 106135 while the capacity model still counts secondaries to
		// assign, and with 107003 when no pair is left. The first check wins when both conditions
		// hold.
		boolean ret = true;

		// 残ｺﾋﾟｰ数をﾁｪｯｸ
		int tortalRequireNum = this.ldevCapDataModel.getTortalRequireNum();
		if (tortalRequireNum > 0) {
			// 106135:必要な二次ボリュームが全て割り当てられていない
			SJctrError err = new SJctrError(209, 22, 106135);
			SJcException exp = err.createException();
			throw( exp );
		}

		if (this.createPairList == null || this.createPairList.isEmpty()) {
			// 107003:ペア作成対象がありません。
			SJctrError err = new SJctrError(209, 22, 107003);
			SJcException exp = err.createException();
			throw( exp );
		}

		return ret;
	}

	//作成したDataModelからリスナーを追加
	private void initListener() {

		addMessageEventListener(SELECTSVOL_MSG.CHG_LDEVCAP,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

						// The choice ALL means no capacity filter (null); any other name yields
						// the capacity lists that rows must match exactly.
						String ldevCapName = ldevCapDataModel.getSelection();
						List<List<Long>> capList;
						if (ldevCapName.equals("ALL")) {
							capList = null;
						} else {
							capList = ldevCapDataModel.getCapacityList(ldevCapName);
						}

						boolean excludePairdVol = excludePairdVolDataModel.isSelect();
						// Both tables are rebuilt for the capacity while keeping the checkbox's
						// exclude choice; the added table gets its LU path data again after its
						// row list is replaced.
						setAvailableTableList(capList, excludePairdVol);
						List<SJctrCreatePairInfo> addedPairList = AddedPairTableList(capList);
						addedPairsTableDataModel.setBasicDataList(addedPairList);
						addedPairsTableDataModel.setBasicData(SJctrGetLDEVLUPathInfo.class, selLUPathInfo);
						addedPairsTableDataModel.doRefresh();

						short cpType = pairConf.getCopyType();
						// Only copy type 0 pushes the new available list straight into the table
						// here.
						if (cpType == 0) {
							availableTableDataModel.setTableKeyList(availableList);
							availableTableDataModel.doRefresh();
						}
					}
				});

		addMessageEventListener(SELECTSVOL_MSG.CHG_SORTTYPE,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						// Collections.sort is stable, so sorting by each comparator in turn leaves
						// the last comparator as the main key and earlier ones as tie-breakers.
						// For example, comparators A then B order rows by B, with equal B values
						// kept in A order.
						List list = addedPairsTableDataModel.getAllRowData();
						List<Object> selectRow = addedPairsTableDataModel.getSelectedRowData();
						// 選択されたソート条件で並べ替え
						List<Comparator<Object>> cmpList = sortPairsDataModel.getComparatorList();
						for (Comparator<Object> cmp : cmpList) {
							Collections.sort(list, cmp);
						}
						List<SJctrCreatePairInfo> addedPairList = new ArrayList<>(list);
						// ソートをリセット
						addedPairsTableDataModel.resetSortColumn();
						// 並べ替えた順序でテーブルに表示
						addedPairsTableDataModel.setBasicDataList(addedPairList);
						addedPairsTableDataModel.doRefresh();
						// The rows selected before sorting are selected again after the refresh.
						addedPairsTableDataModel.addRowSelectionList(selectRow);
					}
				});

		//ダイアログ終了時
		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT,
				new SJctrMessageEventListener() {
					@SuppressWarnings("unchecked")
					@Override
					public void doMessageAction(
							SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						//リターン値の取得
						Object notifyObj = event.getNofifyObject();
						// Dialog results come back as a map, and the key present picks the
						// handler: KEY_EDIT_MU goes to exitEditMUAction, and either change-option
						// key goes to exitChgOptAction, which reads both keys itself. Any other
						// result is ignored.
						if (notifyObj instanceof Map<?, ?>) {
							Map<String, List<?>> map = (Map<String, List<?>>) notifyObj;
							if (map.get("KEY_EDIT_MU") != null) {
								exitEditMUAction(map);
							} else if (map.get("KEY_DD65_EDITSPLITTYPE") != null) {
								exitChgOptAction(map);
							} else if (map.get("KEY_DD65_EDITCOPYPACE") != null) {
								exitChgOptAction(map);
							}
						}

					}
				});
		//選択オブジェクト変更
		addMessageEventListener(SJctrSelectionObjectComboDataModel.CHGSELOBJ_MSG.CHG_SELOBJ,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						// コンボボックスに表示するポートIDとポート内ホストグループ
						Map<Short, Set<Short>> portHGMap = selObjCmbDataModel.getPortHGMap();
						// ポート/ホストグループフィルタを初期化
						portHostGroupFiltetDataModel.initPortHGFilter(
								portDtlList,
								portHGList,
								portIscsiTargetInfoList,
								portHGMap);
					}
				});
		// HG変更
		addMessageEventListener(SJctrPortHGFilterDataModel.CHGFILTER_MSG.CHG_HGFILTER,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						// A port or host group filter change re-runs the filter over the available
						// list.
						setPortHGFilter();
					}
				});
	}

	/**
	 * 割り当てられる二次ﾎﾞﾘｭｰﾑTBLからﾍﾟｱ作成済み二次ﾎﾞﾘｭｰﾑを除外する action
	 */
	private void excludePairdVolAction() {
		// Checking the box removes the rows of volumes that already have secondaries from both the
		// list and the table directly. Unchecking adds them back to the list and rebuilds the
		// table through the port and host group filter.
		boolean select = excludePairdVolDataModel.isSelect();
		if (select) {
			availableList.removeAll(pairdVOLList);
			availableTableDataModel.removeRowData(pairdVOLList);
		} else {
			availableList.addAll(pairdVOLList);
			setPortHGFilter();
		}
	}

	/**
	 * ﾐﾗｰ設定編集 action
	 */
	private void editMirrorUnitAction() {

		// Added Dataを取得
		List<Object> rowData = addedPairsTableDataModel.getSelectedRowData();

		Map<String, List<?>> map = new HashMap<>();

		// The copy type is read from the cached configuration, not from the pairConf field.
		SJctrPairConfigInfo pairConfInfo =
				(SJctrPairConfigInfo) getCache("KEY_CREATE_PAIR_CONFINFO").get(0);
		short cpType = pairConfInfo.getCopyType();

		List<Short> cpTypeList = new ArrayList<>();
		cpTypeList.add(cpType);

		// ペア構成タイプごとの最大ペア数を取得
		int maxPairNum = SJctrCreatePairUtility.getMaxPairNum(cpType, false);

		// 使用済みMU番号マップの作成
		// <Added L1ﾎﾞﾘｭｰﾑIndex,　ﾍﾟｱWork情報ﾘｽﾄ（ｿｰﾄ済）>
		this.usedMUMap = new HashMap<>(rowData.size());
		for (Object selRow : rowData) {
			SJctrCreatePairInfo addedData = (SJctrCreatePairInfo) selRow;
			SJmoLdevIndex rootVol = addedData.getRoolVolume();
			int indexKey = rootVol.getIndex();
			// Two selected rows with the same root volume fail with 106160 before any search is
			// done.
			if ( !this.usedMUMap.containsKey(indexKey)) {
				ArrayList<SJctrMUInfo> usedMUList = new ArrayList<>(maxPairNum);
				this.usedMUMap.put(indexKey, usedMUList);
			} else {
				// 106160:ルートボリュームが重複しています。
				SJctrError err = new SJctrError(209, 22, 106160);
				SJcException exp = err.createException();
				throw( exp );
			}
		}

		short sVolNum_L1 = 0;
		short sVolNum_L2 = 0;
		short startMu_L1 = 0;
		short startMu_L2 = 0;
		short chkRscCpType = 0;
		// Per copy type, sVolNum_L1 and sVolNum_L2 give how many first- and second-level mirror
		// numbers exist, startMu_L2 gives the first L2 number, and chkRscCpType is the type passed
		// to chkMuId. Type 0 has 3 L1 numbers, type 1 has 3 L1 numbers and L2 numbers 1 and 2, and
		// type 2 has 64 L1 numbers. Other types keep all values at 0, so the search loop below
		// finds nothing for any selected row.
		switch (cpType) {
			case 0:
				sVolNum_L1 = 3;
				chkRscCpType = 1;

				break;

			case 1:
				sVolNum_L1 = 3;
				sVolNum_L2 = 2;
				startMu_L2 = 1;
				chkRscCpType = 0;

				break;

			case 2:
				sVolNum_L1 = 64;
				chkRscCpType = 2;

				break;

			default:
				break;
		}
		// For example, with type 1 maxMU_L1 is 3 and maxMU_L2 is 1 + 2 = 3, so L1 runs from 0 to 2
		// and L2 from 1 to 2.
		int maxMU_L1 = startMu_L1 + sVolNum_L1;
		int maxMU_L2 = startMu_L2 + sVolNum_L2;
		// 使用可能ﾐﾗｰﾕﾆｯﾄ番号 の割り出し
		BitSet usableMUBitSet = new BitSet(
				getMUIndexKey(sVolNum_L1, sVolNum_L2, maxMU_L2) + 1);
		// Each (L1, L2) pair owns the bit at getMUIndexKey. The set starts with every bit on up to
		// its storage size and is ANDed with each row's usable bits, so only numbers usable by all
		// selected rows survive. For type 1 the size argument is getMUIndexKey(3, 2, 3) + 1 = 15.
		usableMUBitSet.set(0, usableMUBitSet.size());

		BitSet muTmpBitSet = new BitSet(getMUIndexKey(sVolNum_L1, sVolNum_L2,
				maxMU_L2) + 1);
		// 割り当て対象 × 使用可能ﾐﾗｰﾕﾆｯﾄ番号 (ﾋﾞｯﾄ演算により)
		for (Object selRow : rowData) {

			// A selected row that is an existing pair fails with 106120, and one that already has
			// secondaries under it fails with 106133.
			SJctrCreatePairInfo addedData = (SJctrCreatePairInfo) selRow;
			//既存ペアが選択されているかチェック
			if(addedData.isExisting()){
				// 106120:既存ペアは選択出来ません。
				SJctrError err = new SJctrError(209, 22, 106120);
				SJcException exp = err.createException();
				throw( exp );
			}
			//SVOLが存在するかチェック
			ArrayList<SJmoLdevIndex> sVolList = addedData
					.getAlSVolIndex();
			if (!sVolList.isEmpty()) {
				// 106133:既にペア関係が設定されているときはミラー設定を編集出来ません。
				SJctrError err = new SJctrError(209, 22, 106133);
				SJcException exp = err.createException();
				throw( exp );
			}
			SJmoLdevIndex rootVol = addedData.getRoolVolume();
			// The root volume may take a new mirror number only if a binary search finds it among
			// the operable LDEVs in extractLdevList.
			boolean rootVolUsableflg = (Collections.binarySearch(extractLdevList, rootVol) >= 0);

			// ﾍﾟｱWork情報ﾘｽﾄ
			List<SJctrMUInfo> usedMUList = this.usedMUMap.get(rootVol.getIndex());

			//既存ペアのMUを取得
			SJmoLocalReplicationPairVolInfo rootVolPairInfo =
					this.pairVolMgr.getLocalReplicationPairVolInfo(rootVol);
			// startMu_L1 is reset for each row; when the root's pair info has bit 8 set and the
			// copy type is not 1, L1 number 0 is skipped for this row.
			startMu_L1 = 0;
			boolean bCascade = false;
			// 既存ﾍﾟｱが存在する場合の処理
			if (rootVolPairInfo != null) {

				if (rootVolPairInfo.isVolPos(8)
					&& cpType != 1) {

					startMu_L1++;
					bCascade = true;
				}

				ArrayList<SJmoLdevIndex> rootSVOLList = rootVolPairInfo
						.getAlSVolIndex();
				// Each existing secondary of the root adds its L1 number to usedMUList, and each
				// secondary under it adds an (L1, L2) entry. Volumes without pair info are
				// skipped, and the entries hold the results of clone() on each record.
				for (SJmoLdevIndex rootSVOL : rootSVOLList) {
					SJmoLocalReplicationPairVolInfo orgSVOLPairInfo =
							this.pairVolMgr.getLocalReplicationPairVolInfo(rootSVOL);
					if (orgSVOLPairInfo == null) {
						continue;
					}

					SJmoLocalReplicationPairVolInfo rootSVOLPairInfo = null;
					try {
						rootSVOLPairInfo = (SJmoLocalReplicationPairVolInfo) orgSVOLPairInfo
								.clone();
					} catch (CloneNotSupportedException e) {
						this.logUty.putlog("editMirrorUnitAction", "clone failed");
					}

					short mu_L1 = rootSVOLPairInfo.getSMuNum();
					SJctrMUInfo muInfo = new SJctrMUInfo(mu_L1, rootSVOLPairInfo);
					usedMUList.add(muInfo);
					// L2の取得
					ArrayList<SJmoLdevIndex> rootSVOLList_L2 = rootSVOLPairInfo
							.getAlSVolIndex();
					for (SJmoLdevIndex rootSVOL_L2 : rootSVOLList_L2) {
						SJmoLocalReplicationPairVolInfo orgSVOLPairInfo_L2 = 
								this.pairVolMgr.getLocalReplicationPairVolInfo(rootSVOL_L2);
						if (orgSVOLPairInfo_L2 == null) {
							continue;
						}

						SJmoLocalReplicationPairVolInfo rootSVOLPairInfo_L2 = null;
						try {
							rootSVOLPairInfo_L2 = (SJmoLocalReplicationPairVolInfo) orgSVOLPairInfo_L2
									.clone();
						} catch (CloneNotSupportedException e) {
							this.logUty.putlog("editMirrorUnitAction", "clone failed");
						}

						short mu_L2 = rootSVOLPairInfo_L2.getSMuNum();
						SJctrMUInfo muInfo_L2 = new SJctrMUInfo(mu_L1, mu_L2, rootSVOLPairInfo_L2);
						usedMUList.add(muInfo_L2);
					}
				}
			}

			//新規ペアの配下を調べる
			for (SJctrCreatePairInfo createpair : this.createPairList) {
				if (addedData.equals(createpair)) {
					continue;
				}
				if (createpair.getRoolVolume().compareTo(rootVol) == 0) {
					short primaryMU = createpair.getPrimaryMUNum();
					short mu = createpair.getSMuNum();
					if (primaryMU == -1) {
						SJctrMUInfo muInfo = new SJctrMUInfo(mu, createpair);
						usedMUList.add(muInfo);
					} else {
						SJctrMUInfo muInfo = new SJctrMUInfo(primaryMU, mu, createpair);
						usedMUList.add(muInfo);
					}
				}
			}
			// usedMUList is sorted so that the binary searches below can find an L1 entry or an
			// (L1, L2) entry in SJctrMUInfo order.
			Collections.sort(usedMUList);

			// muTmpBitSet collects the numbers usable by this row only and is cleared for each row
			// before the AND.
			muTmpBitSet.clear();
			// 予約データをクリアしてキャッシュへ設定
			localRep_RscUtil.clearRsvData();
			List<SJmoRscUtilLocalReplication> list = new ArrayList<>();
			list.add(localRep_RscUtil);
			putCache(SJmoGetRscUtilLocalReplication.class, list);
			// If an L1 number is taken, it never counts itself. Instead, when its secondary has
			// bit 8 set and is either an invalid index or an operable LDEV, each free L2 under it
			// becomes a candidate. A free L1 number counts when the root is operable and chkMuId
			// returns 0.
			for (short mu_L1 = startMu_L1; mu_L1 < maxMU_L1; mu_L1++) {
				// MUの探索
				SJctrMUInfo searchMuInfo_L1 = new SJctrMUInfo(mu_L1, null);
				int index_L1 = Collections.binarySearch(usedMUList, searchMuInfo_L1);
				// L1のMUが既に使用されている場合
				if (index_L1 >= 0) {
					SJctrMUInfo muInfo_L1 = usedMUList.get(index_L1);
					SJmoLocalReplicationPairVolInfo sVolPairInfo_L1 = muInfo_L1.getPairInfo();
					if (sVolPairInfo_L1.isVolPos(8)) {
						if (SJctrCreatePairUtility.isInvalidIndex(sVolPairInfo_L1)
							|| (Collections.binarySearch(extractLdevList, sVolPairInfo_L1) >= 0)) {
							//カスケードパターンの場合は既に使用されているSMUをチェック
							for (short mu_L2 = startMu_L2; mu_L2 < maxMU_L2; mu_L2++) {
								SJctrMUInfo searchMuInfo_L2 = new SJctrMUInfo(
										mu_L1, mu_L2, null);
								// An L2 number already in usedMUList is skipped, and so is one for
								// which chkMuId on the L1 secondary returns nonzero, unless that
								// secondary's index is invalid.
								int index_L2 = Collections.binarySearch(usedMUList, searchMuInfo_L2);
								if (index_L2 < 0) {
									if (!SJctrCreatePairUtility.isInvalidIndex(sVolPairInfo_L1)) {
										// L1二次ボリュームのMU使用可否をチェック
										int rscChk = localRep_RscUtil.chkMuId(
												sVolPairInfo_L1.getSLdkc(),
												sVolPairInfo_L1.getSCu(),
												sVolPairInfo_L1.getSLdev(),
												chkRscCpType,
												(short) 1,
												mu_L2);
										if (rscChk != 0) {
											continue;
										}
									}
									// For example, with type 1, L1 number 1 with free L2 number 2
									// sets bit getMUIndexKey(1, 2, 3) = 1*3 + 1 + 2 = 6.
									muTmpBitSet.set(
											getMUIndexKey(searchMuInfo_L2.getMU_L1(), searchMuInfo_L2.getMU_L2(), maxMU_L2));
								}
							}
						}
					}
					continue;
				}
				// A free L1 number sets bit mu_L1 * (maxMU_L2 + 1), because its L2 value of -1
				// maps to 0.
				if (rootVolUsableflg) {
					// ルートボリュームのMU使用可否をチェック
					int rscChk = localRep_RscUtil.chkMuId(
							rootVol.getSLdkc(), rootVol.getSCu(), rootVol.getSLdev(),
							chkRscCpType,
							(short) 0,
							mu_L1);
					if (rscChk == 0) {
						muTmpBitSet.set(getMUIndexKey(searchMuInfo_L1.getMU_L1(),
								searchMuInfo_L1.getMU_L2(), maxMU_L2));
					}
				}
			}

			// After the AND, a number remains only if every selected row processed so far could
			// use it.
			usableMUBitSet.and(muTmpBitSet);
		}

		// 使用可能ﾐﾗｰ番号がない場合
		if (usableMUBitSet.cardinality() == 0) {
			// 106134:割り当て対象のﾍﾟｱに割り当て可能なﾐﾗｰ設定が存在しません。
			SJctrError err = new SJctrError(209, 22, 106134);
			SJcException exp = err.createException();
			throw( exp );
		}

		// 使用可能ﾐﾗｰ設定のｵﾌﾞｼﾞｪｸﾄ化
		// (使用可能ﾐﾗｰ番号ﾘｽﾄ)
		List<SJctrMUInfo> usableMUList = new ArrayList<>(usableMUBitSet.cardinality());

		// Each set bit is turned back into an (L1, L2) pair, and an L2 of 0 comes back as -1,
		// meaning no second level. With maxMU_L2 3, bit 6 gives L1 6/4 = 1 and L2 6%4 = 2, and bit
		// 8 gives L1 2 and L2 -1.
		for (int muIndex = usableMUBitSet.nextSetBit(0); muIndex >= 0; muIndex = usableMUBitSet
				.nextSetBit(muIndex + 1)) {
			short mu_L1 = (short) getL1MU(muIndex, maxMU_L2);
			short mu_L2 = (short) getL2MU(muIndex, maxMU_L2);

			SJctrMUInfo muInfo = new SJctrMUInfo(mu_L1, mu_L2, null);
			usableMUList.add(muInfo);
		}

		// The dialog receives the selected rows, the copy type and the sorted usable numbers; its
		// answer arrives through DIALOG_MSG.EXIT and goes to exitEditMUAction.
		map.put("KEY_TARGETPAIR", rowData);
		map.put("KEY_COPYTYPE", cpTypeList);
		Collections.sort(usableMUList);
		map.put("KEY_USABLE_MU", usableMUList);
		SJctrRelatedDispDataObject relatedObj = createDialog(SJctrEditMirrorUnitDialogDC.class, map);
		addUpdateDisp(relatedObj);
	}

	/**
	 * L1/L2のMU番号からBitSet上のindexを取得
	 */
	private int getMUIndexKey(int mu_L1, int mu_L2, int maxMU_L2) {
		// The key is mu_L1 * (maxMU_L2 + 1) + mu_L2, with -1 treated as 0, so each L1 number owns
		// a block of maxMU_L2 + 1 bits. For example, (2, -1) with maxMU_L2 3 gives 8 and (0, 1)
		// gives 1. Real L2 numbers must start at 1 so that getL2MU can tell them from the no-L2
		// slot.
		if (mu_L2 == -1) {
			mu_L2 = 0;
		}

		return mu_L1 * maxMU_L2 + mu_L1 + mu_L2;
	}

	/**
	 * BitSet上のindexからL1のMU番号を取得
	 */
	private int getL1MU(int muIndex, int maxMU_L2) {
		// Inverse of getMUIndexKey for L1: integer division by the block size maxMU_L2 + 1.
		return muIndex / (maxMU_L2 + 1);
	}

	/**
	 * BitSet上のindexからL2のMU番号を取得(L2なしは-1)
	 */
	private int getL2MU(int muIndex, int maxMU_L2) {
		// The remainder is the L2 number; 0 is the no-L2 slot and comes back as -1.
		int mu_L2 = muIndex % (maxMU_L2 + 1);
		if (mu_L2 == 0) {
			mu_L2 = -1;
		}
		return mu_L2;
	}

	/**
	 * set action added table
	 */
	private void setAction() {
		boolean pairVolSelflg = false;
		List<Object> availableSelRowData = availableTableDataModel
				.getSelectedRowDataOrder();

		//選択された二次ボリュームのLDEVIndexと選択されたポート，LUN情報
		Map<Integer, List<SJmoPortLunDetail>> luPathMap = new HashMap<>(availableSelRowData.size());
		// Element 0 of ldevLUPathInfo maps LDEV index keys to all LU paths. luPathMap gathers the
		// single path of each selected row and, for a pair volume, every path of each secondary
		// under it.
		Map<Integer, List<SJmoPortLunDetail>> allLUPathMap = this.ldevLUPathInfo.get(0);

		SJmoLocalReplicationPairVolInfo availableSVol;
		int ldevIndexKey;
		short cpType;
		List<SJmoLdevIndex> sVolList;
		List<SJmoPortLunDetail> luPathList;
		HashSet<SJctrPairLUPathTableKeyInfo> seachKeySet = new HashSet<>(availableSelRowData.size());
		for (Object selObj : availableSelRowData) {
			SJctrPairLUPathTableKeyInfo availableData = (SJctrPairLUPathTableKeyInfo) selObj;
			availableSVol = availableData.getPairInfo();
			ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(availableSVol);
			SJmoPortLunDetail luPathInfo = availableData.getLUPathInfo();
			// A row without an LU path adds no entry for its volume.
			if (luPathInfo != null) {
				luPathList = new ArrayList<>();
				luPathList.add(luPathInfo);
				luPathMap.put(ldevIndexKey, luPathList);
			}
			//Pair側が選択されたかチェック
			if (availableSVol.isVolPos(4)) {
				pairVolSelflg = true;
				sVolList = (List<SJmoLdevIndex>) availableSVol.getAlSVolIndex();
				for (SJmoLdevIndex sVol : sVolList) {
					int sVolIndexKey = SJctrReplicationUtility.getLdevIndexKey(sVol);
					List<SJmoPortLunDetail> sVolLUPathList = allLUPathMap
							.get(sVolIndexKey);
					luPathMap.put(sVolIndexKey, sVolLUPathList);
				}
			}
		}

		//Pairが選択された場合、他は選ばれないはず
		if (pairVolSelflg && availableSelRowData.size() != 1) {
			// 105490:Pairが選択された時は一つだけ選択してください。
			SJctrError err = new SJctrError(209, 22, 105490);
			SJcException exp = err.createException();
			throw( exp );
		}
		// 選択されたﾍﾟｱ構成ﾀｲﾌﾟの取得
		cpType = this.pairConf.getCopyType();
		// For copy type 3 with a new group chosen, the name must pass isValidSnapshotName (105472)
		// and must not match a known name (105475) before anything is assigned.
		if (cpType == 3
				&& this.snapshotSetDataModel.isSelectNew()) {
			String name = this.snapshotSetDataModel.getNewName();
			if ( !SJctrCreatePairUtility.isValidSnapshotName(name)) {
				// 105472：スナップショットグループ名に使用できない文字が含まれています。
				SJctrError err = new SJctrError(209, 22, 105472);
				SJcException exp = err.createException();
				throw( exp );
			} else if (this.snapshotSetDataModel.containsName(name)) {
				// 105475：入力した新しいスナップショットグループ名は既に存在しています。
				SJctrError err = new SJctrError(209, 22, 105475);
				SJcException exp = err.createException();
				throw( exp );
			}
		}

		// A pair volume is assigned together with its secondaries by pairedVolSetAction, and plain
		// volumes go through simplVolSetAction. Both throw on failure, so the cache update below
		// runs only on success.
		if (pairVolSelflg) {

			// pair選択を行った場合Added Dataに対して選択されたpairを設定
			this.pairedVolSetAction(luPathMap);
		} else {

			// 単独の二次ﾎﾞﾘｭｰﾑを割り当て
			simplVolSetAction(luPathMap);
		}
		// 使用数ﾏﾈｰｼﾞｬをキャッシュへ設定
		List<SJmoRscUtilLocalReplication> list = new ArrayList<>();
		// The reservation counter is put back in the cache after either path.
		list.add(this.localRep_RscUtil);
		putCache(SJmoGetRscUtilLocalReplication.class, list);
	}

	private void simplVolSetAction(
			Map<Integer, List<SJmoPortLunDetail>> luPathMap) {

		List<Object> availableSelRowData = availableTableDataModel
				.getSelectedRowDataOrder();
		List<Object> addedSelRowData = addedPairsTableDataModel
				.getSelectedRowDataOrder();
		List<Object> addedPairList = null;
		// 選択されたペア構成ﾀｲﾌﾟの取得
		short cpType = pairConf.getCopyType();
		int addNum = availableSelRowData.size();
		// With zero or one added row selected, the targets are the next empty rows from the
		// selected row (or the top), one per selected volume. A selected row that already has a
		// secondary fails with 106132. For example, 3 volumes with row 5 selected fill the first 3
		// empty rows from index 5 on, or fail with 106128 if fewer remain.
		if (addedSelRowData.isEmpty() || addedSelRowData.size() == 1) {
			int[] addedSelRows = addedPairsTableDataModel.getSelectedRows();
			//選択されたAddedTableがセットされているかチェック
			int startRowindex = 0;
			if ( addedSelRows.length > 0){
				startRowindex = addedSelRows[0];
				SJctrCreatePairInfo selRow = (SJctrCreatePairInfo) addedSelRowData.get(0);
				if ( !SJctrCreatePairUtility.isInvalidIndex(selRow)) {
					// 106132:二次ボリューム未設定の行だけ選択してください。
					SJctrError err = new SJctrError(209, 22, 106132);
					SJcException exp = err.createException();
					throw( exp );
				}
			}

			//選択されたAddedTableデータ取得

			List<Object> addedAllRowData = addedPairsTableDataModel
					.getTargetRowData();
			addedPairList = new ArrayList<>(addNum);
			for (int rowCnt = startRowindex; rowCnt < addedAllRowData.size(); rowCnt++) {
				SJctrCreatePairInfo addedPair = (SJctrCreatePairInfo) addedAllRowData
						.get(rowCnt);
				if (SJctrCreatePairUtility.isInvalidIndex(addedPair)) {
					addedPairList.add(addedPair);
					if ( addedPairList.size() == addNum) {
						break;
					}
				}
			}
			if (addedPairList.size() < addNum) {
				// 106128:割り当て先の空き行が選択した二次ボリューム数に足りない
				SJctrError err = new SJctrError(209, 22, 106128);
				SJcException exp = err.createException();
				throw( exp );
			}
		} else {

			// With several added rows selected, the counts must match (106129) and each row must
			// still be empty (106132); volumes and rows are paired in selection order.
			if (availableSelRowData.size() != addedSelRowData.size()) {
				// 106129:選択されたペア数が一致しないため、設定処理が実行できません。
				SJctrError err = new SJctrError(209, 22, 106129);
				SJcException exp = err.createException();
				throw( exp );
			}
			addedPairList = new ArrayList<>(addedSelRowData.size());
			for (Object addedRow : addedSelRowData) {
				// 割り当て済みの行は選択不可
				SJctrCreatePairInfo addedPair = (SJctrCreatePairInfo) addedRow;
				if (SJctrCreatePairUtility.isInvalidIndex(addedPair)) {
					addedPairList.add(addedPair);
				} else {
					// 106132:二次ボリューム未設定の行だけ選択してください。
					SJctrError err = new SJctrError(209, 22, 106132);
					SJcException exp = err.createException();
					throw( exp );
				}
			}
		}

		boolean result = true;
		// エラーとなった二次ﾎﾞﾘｭｰﾑ一覧のﾘｽﾄ
		List<SJctrErrorColumnData> errColumnList = new ArrayList<>(addNum);

		// Each volume is checked against its target row for capacity and then for the T10PI bit.
		// The first failure stops the loop and is shown in an error dialog, so no row is changed
		// when any pair fails.
		for (int index = 0; index < addNum; index++) {
			SJctrPairLUPathTableKeyInfo selRowData = (SJctrPairLUPathTableKeyInfo) availableSelRowData
					.get(index);
			SJmoLocalReplicationPairVolInfo availableData = selRowData
					.getPairInfo();
			// Added Data 割り当て先
			SJctrCreatePairInfo addedData = (SJctrCreatePairInfo) addedPairList
					.get(index);

			// 二次ﾎﾞﾘｭｰﾑの容量ﾁｪｯｸ
			int errorCode = this.checkSameCapacity(availableData, addedData);

			// 二次ﾎﾞﾘｭｰﾑのT10PI識別ビットﾁｪｯｸ
			if (errorCode == 0)
			{
				errorCode = this.checkSameT10PI(availableData, addedData);
			}

			if (errorCode != 0) {
				SJctrError err = new SJctrError(209, 22, errorCode);
				SJctrErrorColumnData errColumn =
						new SJctrErrorColumnData(selRowData, err);
				errColumnList.add(errColumn);
				result = false;
				break;
			}

			getSVolPairList(addedData);

		}

		//エラー処理
		if ( !result) {
			// エラーダイアログ生成
			SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc = (SJctrErrorDataController) getOwner().getDataController(rel);
			// エラー行を設定
			errDc.setParameter(this.availableTableDataModel, errColumnList);
			SJctrError errInfo = errDc.getRepresentativeError(errColumnList);
			// 代表エラーで例外
			SJcException exp = errInfo.createException();
			exp.setErrDisp(rel);
			throw( exp );
		}

		// The pair limit is checked before any row changes, so a 106159 failure leaves every row
		// as it was.
		if ( !chkMaxPair()) {
			// 106159:ペア関係の登録数が上限数を超えるため、設定処理が実行できません。
			SJctrError error = new SJctrError(209, 22, 106159);
			throw error.createException();
		}

		// Copy type 3 also limits one apply: the new secondaries plus those already assigned must
		// not exceed TIPAIR_CREATE_MAX_1APPLY (105488). The targets are then added to the chosen
		// existing or new snapshot group, and any nonzero code from the manager is thrown.
		if (cpType == 3) {

			// 一括で作成可能な最大ペア数をチェック
			int addedSVolNum = this.addedSVOLList.size();
			if (addNum + addedSVolNum > SJctrReplicationDataMacro.TIPAIR_CREATE_MAX_1APPLY) {
				SJctrError error = new SJctrError(209, 22, 105488);
				throw error.createException();
			} else {

				int errorCode = 0;
				String name = "";
				if (snapshotSetDataModel.isSelectExist()) {
					name = snapshotSetDataModel.getExistName();
				} else {
					name = snapshotSetDataModel.getNewName();
				}
				errorCode = this.snapshotSetMgr.addSnapshotSetPair(name, addedPairList);
				if (errorCode != 0) {
					SJctrError error = new SJctrError(209, 22, errorCode);
					throw error.createException();
				}
			}
		}

		// Only after every check passes does each target row receive the LDEV address of its
		// volume; the capacity model and addedSVOLList are updated in the same pass.
		for (int index = 0; index < addNum; index++) {
			SJctrPairLUPathTableKeyInfo selRowData = (SJctrPairLUPathTableKeyInfo) availableSelRowData
					.get(index);
			SJmoLocalReplicationPairVolInfo availableData = selRowData
					.getPairInfo();
			// Added Dataに割り当て先二次ﾎﾞﾘｭｰﾑ情報を設定
			SJctrCreatePairInfo addedData = (SJctrCreatePairInfo) addedPairList
					.get(index);
			addedData.setSLdkc(availableData.getSLdkc());
			addedData.setSCu(availableData.getSCu());
			addedData.setSLdev(availableData.getSLdev());


			// LDEV容量選択TBL更新
			List<Long> capList = addedData.getLuseCapList();
			this.ldevCapDataModel.addSVOL(capList);

			// セカンダリボリュームリストに追加
			this.addedSVOLList.add(availableData);
		}

		// addedSVOLList is sorted after each change because setAvailableTableList, getDispList and
		// clearAction binary-search it.
		Collections.sort(addedSVOLList);

		// added table
		Map<Integer, List<SJmoPortLunDetail>> selLUPathMap = this.selLUPathInfo.get(0);
		// LU paths of the assigned secondaries are merged into the shared map, even when it is
		// still empty.
		if (selLUPathMap != null) {
			selLUPathMap.putAll(luPathMap);
			addedPairsTableDataModel.setBasicData(SJctrGetLDEVLUPathInfo.class, selLUPathInfo);
		}

		// Re-running the filter drops the newly assigned volumes from the available table.
		setPortHGFilter();

		// 差分スナップショットグループ情報をadded tableに設定
		List<SJmoSnapshotSetInfo> snapshotSetInfoList = this.snapshotSetMgr.getDiffSnapshotSetInfoList();
		this.addedPairsTableDataModel.setBasicData(SJctrGetSnapshotSetInfo.class, snapshotSetInfoList);

		addedPairsTableDataModel.doRefresh();
		// The rows just filled stay selected after the refresh.
		addedPairsTableDataModel.addRowSelectionList(addedPairList);

		// LDEV容量選択TBL更新
		this.ldevCapDataModel.refLDEVCapacity();
		String quantityLabel = Integer.toString(this.ldevCapDataModel
				.getTortalRequireNum()); // 数量
		SJctrDataObject mgrData = getManageData();
		mgrData.setData(KEY_QUANTITY, quantityLabel);
		putCache("CREATEPAIRINFO", this.createPairList);
		this.localRep_RscUtil.clearRsvData();
	}

	private void pairedVolSetAction(Map<Integer, List<SJmoPortLunDetail>> luPathMap) {

		boolean result = true;
		// 選択された割り当て前の一覧
		List<Object> availableSelRowData = availableTableDataModel
				.getSelectedRowDataOrder();
		// 選択された割り当て先の一覧
		List<Object> addedSelRowData = addedPairsTableDataModel
				.getSelectedRowDataOrder();

		short cpType = pairConf.getCopyType();

		// Pair volumes need one explicit target each, so the selection counts must match (106129).
		if (availableSelRowData.size() != addedSelRowData.size()) {
			// 106129:選択されたペア数が一致しないため、設定処理が実行できません。
			SJctrError err = new SJctrError(209, 22, 106129);
			SJcException exp = err.createException();
			throw( exp );
		}

		//選択ペア分のﾍﾟｱを構成し直すので新SVOLを配列に保持しておく
		List<List<SJctrCreatePairInfo>> changeData = 
				new ArrayList<>(availableSelRowData.size());

		// エラーメッセージ表示用ﾌﾟﾛﾊﾟﾃｨの作成
		List<SJctrErrorColumnData> errColumnList = new ArrayList<>();

		// セカンダリ側の配下があるか否か
		for (int selCnt = 0; selCnt < availableSelRowData.size(); selCnt++) {
			SJctrPairLUPathTableKeyInfo selRowData = (SJctrPairLUPathTableKeyInfo) availableSelRowData
					.get(selCnt);
			// 選択されたセカンダリ情報
			SJmoLocalReplicationPairVolInfo availableData = selRowData
					.getPairInfo();

			// 割り当て先のAddedData
			SJctrCreatePairInfo addedPairInfo = (SJctrCreatePairInfo) addedSelRowData
					.get(selCnt);

			//割り当て先のAddedTableが空いているかチェック
			if ( !SJctrCreatePairUtility.isInvalidIndex(addedPairInfo)) {
				// 106132:二次ボリューム未設定の行だけ選択してください。
				SJctrError err = new SJctrError(209, 22, 106132);
				SJcException exp = err.createException();
				throw( exp );
			}

			// 二次ﾎﾞﾘｭｰﾑの容量ﾁｪｯｸ
			int errorCode = checkSameCapacity(availableData, addedPairInfo);

			// 二次ﾎﾞﾘｭｰﾑのT10PI識別ビットﾁｪｯｸ
			if (errorCode == 0)
			{
				errorCode = this.checkSameT10PI(availableData, addedPairInfo);
			}

			// Capacity and T10PI failures are collected for the error dialog instead of being
			// thrown at once, while an occupied target row throws 106132 directly.
			if (errorCode != 0) {
				SJctrError err = new SJctrError(209, 22, errorCode);
				SJctrErrorColumnData errColumn =
						new SJctrErrorColumnData(selRowData, err);
				errColumnList.add(errColumn);
				result = false;
				break;
			}

			// ペア関係チェック
			// 選択されたセカンダリ情報の配下のセカンダリ
			ArrayList<SJmoLdevIndex> sVolList = availableData
					.getAlSVolIndex();
			// AddedDataのペア + セカンダリ

			List<SJctrCreatePairInfo> addedSVolPairList =
					getSVolPairList(addedPairInfo);
			List<SJctrCreatePairInfo> changeSVolList =
					new ArrayList<>(addedSVolPairList.size());
			// For each existing secondary of the chosen volume, the added rows under the target
			// whose MU number matches that secondary become its slots. Such a row that already has
			// a secondary fails with 106132.
			for (SJmoLdevIndex sVol : sVolList) {
				SJmoLocalReplicationPairVolInfo sVolPairInfo =
						pairVolMgr.getLocalReplicationPairVolInfo(sVol);
				if (sVolPairInfo != null) {
					short muNum = sVolPairInfo.getSMuNum();
					// ミラー番号が一致するAddedDataを入替え対象とする
					for (SJctrCreatePairInfo addedSVol : addedSVolPairList) {
						short addedSVolMuNum = addedSVol.getSMuNum();
						if (muNum == addedSVolMuNum) {
							if (SJctrCreatePairUtility.isInvalidIndex(addedSVol)) {
								changeSVolList.add(addedSVol);
							} else {
								// 106132:二次ボリューム未設定の行だけ選択してください。
								SJctrError err = new SJctrError(209, 22, 106132);
								SJcException exp = err.createException();
								throw( exp );
							}
						}
					}
				}
			}
			// The target needs at least one empty matching row per secondary, or error 106137 is
			// raised. For example, a volume with secondaries at MU 0 and 1 and target rows at MU 0
			// and 2 gives one slot for two secondaries, so it fails.
			if (sVolList.size() <= changeSVolList.size()) {
				//対応するミラー番号のAddedTableが空いていると判断
				changeData.add(changeSVolList);
			} else {
				// ペア組み替え可能なMU番号がないので実行不可
				SJctrError err = new SJctrError(209, 22, 106137);
				SJctrErrorColumnData errColumn =
						new SJctrErrorColumnData(selRowData, err);
				errColumnList.add(errColumn);

				result = false;
				break;
			}
		}

		// The pair limit is checked for the whole selection before any row is changed.
		if ( !chkMaxPair()) {
			// 106159:ペア関係の登録数が上限数を超えるため、設定処理が実行できません。
			SJctrError error = new SJctrError(209, 22, 106159);
			throw error.createException();
		}

		if (result) {
			//新セカンダリ情報をセットする
			// Added Table 更新用リスト
			List<Object> addedPairList = new ArrayList<>();

			for (int selCnt = 0; selCnt < availableSelRowData.size(); selCnt++) {
				SJctrPairLUPathTableKeyInfo tableKeyData = (SJctrPairLUPathTableKeyInfo) availableSelRowData
						.get(selCnt);
				// 選択されたセカンダリ情報
				SJmoLocalReplicationPairVolInfo availableData = tableKeyData.getPairInfo();
				// セカンダリ候補のペア配下
				List<SJmoLdevIndex> sVolList =
						(List<SJmoLdevIndex>)availableData.getAlSVolIndex();

				//割り当て先Ｌ１
				SJctrCreatePairInfo addedPairInfo =
						(SJctrCreatePairInfo) addedSelRowData.get(selCnt);

				// 割り当て先の配下情報
				List<SJctrCreatePairInfo> changeSVolList =
						changeData.get(selCnt);

				// 関係ペア一覧を作成

				List<SJctrCreatePairInfo> relationPairList =
						new ArrayList<>();
				// The target row leads the relation list and its slot rows follow; all of them
				// share the list, and clearAction uses its first element to clear the group
				// together.
				relationPairList.add(addedPairInfo);

				relationPairList.addAll(changeSVolList);

				// 組み替え実施

				List<Long> capList = addedPairInfo.getLuseCapList();

				// 新セカンダリ情報をセットする
				addedPairInfo.setSLdkc(availableData.getSLdkc());
				addedPairInfo.setSCu(availableData.getSCu());
				addedPairInfo.setSLdev(availableData.getSLdev());

				addedPairInfo.setRelationPairList(relationPairList);

				// The target's capacity list is passed to addSVOL once for the target and once for
				// each slot row below.
				ldevCapDataModel.addSVOL(capList); // 容量を反映

				// 更新後のAddedDataへ追加
				addedPairList.add(addedPairInfo);

				// 配下の組み替え
				for (int index = 0; index < sVolList.size(); index++) {
					// Slot rows take the secondaries by position, so the i-th existing secondary
					// goes to the i-th slot, and each slot is marked as existing.
					SJmoLdevIndex sVol = sVolList.get(index);
					SJctrCreatePairInfo addedSVol = changeSVolList.get(index);
					addedSVol.setSLdkc(sVol.getSLdkc());
					addedSVol.setSCu(sVol.getSCu());
					addedSVol.setSLdev(sVol.getSLdev());
					addedSVol.setExisting(true);
					addedSVol.setRelationPairList(relationPairList);

					//セカンダリ側のLDEV容量を反映
					ldevCapDataModel.addSVOL(capList);

					addedPairList.add(addedSVol);
				}

				// テーブル一旦更新
				addedPairsTableDataModel.doRefresh();

				// 選択状態の再設定
				addedPairsTableDataModel.addRowSelectionList(addedPairList);

				// 保持しているセカンダリリストを追加する
				this.addedSVOLList.add(availableData);

				// LDEV容量選択TBL更新
				this.ldevCapDataModel.refLDEVCapacity();

				Collections.sort(this.addedSVOLList);

				Map<Integer, List<SJmoPortLunDetail>> selLUPathMap = 
						this.selLUPathInfo.get(0);
				if (selLUPathMap != null) {
					selLUPathMap.putAll(luPathMap);
					addedPairsTableDataModel.setBasicData(SJctrGetLDEVLUPathInfo.class, selLUPathInfo);
				}

				// Added Table Refresh処理呼び出し
				addedPairsTableDataModel.doRefresh();

				// ポート、ホストグループフィルタDataModel更新
				setPortHGFilter();

				// 数量
				String quantityLabel = Integer.toString(this.ldevCapDataModel.getTortalRequireNum());
				SJctrDataObject mgrData = getManageData();
				mgrData.setData(KEY_QUANTITY, quantityLabel);
				putCache("CREATEPAIRINFO", this.createPairList);
				this.localRep_RscUtil.clearRsvData();
			}

		}

		// Any collected capacity, T10PI or slot error opens the error dialog on the available
		// table rows and ends with its representative error.
		if ( !result) {
			// エラーダイアログ表示
			SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc = (SJctrErrorDataController) getOwner().getDataController(rel);
			// エラーを取得
			errDc.setParameter(availableTableDataModel, errColumnList);
			SJctrError errInfo = errDc.getRepresentativeError(errColumnList);
			// 常に例外
			SJcException exp = errInfo.createException();
			exp.setErrDisp(rel);
			throw( exp );
		}
	}

	/**
	 * clear action
	 */
	private void clearAction() {
		// 選択されたAddedDataを取得
		List<Object> addedSelRowData = addedPairsTableDataModel.getSelectedRowDataOrder();

		//ペアが存在する場合は関係ペア一覧の先頭のみを対象とする
		List<SJctrCreatePairInfo> addedPairList = new ArrayList<>(addedSelRowData.size());
		// Rows without a secondary are ignored. A row in a relation group is replaced by the
		// group's first row, added once even when several members are selected, so the whole group
		// is cleared together.
		for (Object rowData : addedSelRowData) {
			SJctrCreatePairInfo addedPair = (SJctrCreatePairInfo) rowData;
			if (SJctrCreatePairUtility.isInvalidIndex(addedPair)){
				continue;
			}

			//ペア関係保持データがあるものは関係ペア一覧の先頭を
			//ペア関係保持ﾃﾞｰﾀがないものはそのまま対象とする
			List<SJctrCreatePairInfo> relationPairList = addedPair.getRelationPairList();
			if(!relationPairList.isEmpty()){
				SJctrCreatePairInfo relationPair = relationPairList.get(0);
				if(!addedPairList.contains(relationPair)){
					addedPairList.add(relationPair);
				}
			}else {
				addedPairList.add(addedPair);
			}
		}

		// remove 用 List
		List<SJmoLocalReplicationPairVolInfo> removeList = new ArrayList<>(addedPairList.size());

		SJmoLocalReplicationPairVolInfo sVolInfo;
		int index;
		List<Long> capList;
		List<Object> clearRowData = new ArrayList<>();
		List<SJctrCreatePairInfo> relationPairList;
		for (SJctrCreatePairInfo addedPair : addedPairList) {
			// Pairs are found in the sorted addedSVOLList by LDEV order, and a pair not found
			// there is skipped.
			index = Collections.binarySearch(addedSVOLList, addedPair);
			if ( index < 0 ){
				continue;
			}

			// セカンダリボリューム情報（編集用）
			sVolInfo = addedSVOLList.get(index);

			// LDEV容量選択TBL更新
			// セカンダリのｻｲｽﾞの変更
			capList = addedPair.getLuseCapList();

			// 関係ペア一覧を取得
			relationPairList = addedPair.getRelationPairList();
			// A single pair is reset to an invalid index. A group resets every member, clears its
			// existing flag and passes the leader's capacity list to removeSVOL once per member,
			// then empties the leader's relation list.
			if(relationPairList.isEmpty()){
				//ペア関係がないものの初期化
				SJctrCreatePairUtility.setInvalidIndex(addedPair);
				this.ldevCapDataModel.removeSVOL(capList);
				clearRowData.add(addedPair);
			}else {
				//ペア関係があるものは一次、二次両方を消去する
				for (SJctrCreatePairInfo relationPair : relationPairList) {
					SJctrCreatePairUtility.setInvalidIndex(relationPair);
					relationPair.setExisting(false);
					// セカンダリのｻｲｽﾞの変更
					this.ldevCapDataModel.removeSVOL(capList);
					clearRowData.add(relationPair);
				}
				addedPair.clearRelationPairList();
			}
			// The stored secondary info goes to removeList so that its rows can be restored to the
			// available table.
			removeList.add(sVolInfo);
			this.addedSVOLList.remove(index);
		}

		short cpType = this.pairConf.getCopyType();
		// For copy type 3, the selected rows also leave their snapshot groups, and the added table
		// gets the new difference list.
		if (cpType == 3) {
			// スナップショットグループからペアを除外
			this.snapshotSetMgr.removeSnapshotSetPair(addedSelRowData);
			List<SJmoSnapshotSetInfo> snapshotSetInfoList = this.snapshotSetMgr.getDiffSnapshotSetInfoList();
			this.addedPairsTableDataModel.setBasicData(SJctrGetSnapshotSetInfo.class, snapshotSetInfoList);
		}

		// ポート、ホストグループフィルタDataModel更新
		setPortHGFilter();
		
		// 解除した二次ﾎﾞﾘｭｰﾑをavailable tableの先頭に戻す

		Map<Integer, List<SJmoPortLunDetail>> selLUPathMap = this.selLUPathInfo.get(0);

		// The available rows are sorted so that binarySearch can find each freed volume's row. The
		// search key pairs the volume with the first LU path removed from selLUPathMap, or with
		// null when no path was stored.
		List allRowData = availableTableDataModel.getAllRowData();
		Collections.sort(allRowData);

		SJctrPairLUPathTableKeyInfo searchKey = new SJctrPairLUPathTableKeyInfo();
		List<SJctrPairLUPathTableKeyInfo> removeKeyList = new ArrayList<>(removeList.size());
		for (SJmoLocalReplicationPairVolInfo pairInfo : removeList) {
			searchKey.setPairInfo(pairInfo);

			int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(pairInfo);
			List<SJmoPortLunDetail> luPathList = selLUPathMap.remove(ldevIndexKey);
			SJmoPortLunDetail luPathInfo = null;
			if(luPathList != null && !luPathList.isEmpty()){
				luPathInfo = luPathList.get(0);
				searchKey.setLUPathInfo(luPathInfo);
			}else{
				searchKey.setLUPathInfo(null);
			}

			index = Collections.binarySearch(allRowData, searchKey);
			if (index < 0) {
				continue;
			}
			SJctrPairLUPathTableKeyInfo removeKeyData = 
					(SJctrPairLUPathTableKeyInfo) allRowData.get(index);

			removeKeyList.add(removeKeyData);
		}

		// The rows found are removed and then put back at the top of the table.
		this.availableTableDataModel.removeRowData(removeKeyList);
		this.availableTableDataModel.addRowDataTop(removeKeyList);

		//Processing to update a table
		this.addedPairsTableDataModel.doRefresh();

		//Setting of a selection state
		this.addedPairsTableDataModel.addRowSelectionList(clearRowData);
		// LDEV容量選択TBL更新
		this.ldevCapDataModel.refLDEVCapacity();
		// 残コピー数の表示
		String quantityLabel = Integer.toString(this.ldevCapDataModel.getTortalRequireNum());
		SJctrDataObject mgrData = getManageData();
		mgrData.setData(KEY_QUANTITY, quantityLabel);
		// 割り当て済みﾍﾟｱ情報を更新
		putCache("CREATEPAIRINFO", this.createPairList);
		// 保持していた予約情報を初期化
		this.localRep_RscUtil.clearRsvData();
		// The cleared counter is cached again, so later mirror or resource checks start from no
		// reservations.
		List<SJmoRscUtilLocalReplication> rsvList = new ArrayList<>();
		rsvList.add(this.localRep_RscUtil);
		putCache(SJmoGetRscUtilLocalReplication.class, rsvList);
	}

	/**
	 * 2つのオブジェクトの容量のチェック
	 */
	private int checkSameCapacity(
			SJmoLocalReplicationPairVolInfo availableData, SJctrCreatePairInfo addedData) {
		// エラーｺｰﾄﾞの定義
		int errorCode = 0;
		// 選択されたセカンダリの容量情報を取得
		List<Long> sVolcapList = this.getCapList(availableData);

		// 割り当て先の容量リスト
		List<Long> addedPairCapList = addedData.getLuseCapList();

		// The totals are summed into a long so large capacities do not wrap around.
		long sVolTortalCap = 0;
		for (Long sVolcap : sVolcapList) {
			sVolTortalCap += sVolcap;
		}

		long addedPairTortalCap = 0;
		for (Long addedPairCap : addedPairCapList) {
			addedPairTortalCap += addedPairCap;
		}

		// A total mismatch gives 106130; for a target with more than one part, a part-by-part
		// mismatch then overrides it with 106131. For example, volume [10, 20] against target [20,
		// 10] has equal totals of 30 but fails with 106131, and volume [40] against target [30]
		// gives 106130.
		if (sVolTortalCap != addedPairTortalCap) { // 全体容量が不一致
			// 106130:選択された二次ボリュームと一次ボリュームのサイズが一致しないため、設定処理が実行できません。
			errorCode = 106130;
		}

		if (addedPairCapList.size() > 1) { // 合成ボリュームの場合

			if (! isMatchCapacity(sVolcapList, addedPairCapList)){
				// 106131:選択された二次ボリュームと一次ボリュームの内部サイズが一致しないため、設定処理が実行できません。
				errorCode = 106131;
			}
		}

		return errorCode;
	}

	/**
	 * 2つのオブジェクトのT10PI識別ビットのチェック
	 */
	private int checkSameT10PI(
			SJmoLocalReplicationPairVolInfo availableData, SJctrCreatePairInfo addedData) {
		
		//エラーコードの定義
		int errorCode = 0;
		
		// 選択されたセカンダリのT10PI識別ビットを取得
		int sIndex = Collections.binarySearch(ldevDtlList, availableData);
		// Both volumes are found by binary search in ldevDtlList, and a missing one throws 107002
		// at once instead of returning a code.
		if (sIndex < 0) {
			// LDEV詳細情報が見つからない場合は例外
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw( exp );
		}
		SJmoLdevDetail svol = ldevDtlList.get(sIndex);
		
		// 一次のT10PI識別ビットを取得
		SJmoLocalReplicationPairVolInfo rootVol = addedData.getRoolVolume();
		int pIndex = Collections.binarySearch(ldevDtlList, rootVol);
		if (pIndex < 0) {
			// LDEV詳細情報が見つからない場合は例外
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw( exp );
		}
		SJmoLdevDetail pvol = ldevDtlList.get(pIndex);
		
		//一次、二次双方のT10PI識別ビットの同一性チェック
		if (pvol.getBT10pi() != svol.getBT10pi())
		{
			//206296:選択された二次ボリュームと一次ボリュームのT10PI識別ビットが一致しない
			errorCode = 206296;   
		}
		
		// The result is 206296 when the two T10PI bits differ, otherwise 0.
		return errorCode;
	}
	
	/**
	 * 指定ペアを一次とする作成予約済みペアリストを取得するメソッド
	 */
	private List<SJctrCreatePairInfo> getSVolPairList(
			SJctrCreatePairInfo createPairInfo) {

		// Only a pair whose own volume has bit 4 set can have rows under it. Those rows are found
		// by comparing each added row's primary volume with this pair, so any other pair gets an
		// empty list.
		List<Object> addedAllRowDataList = addedPairsTableDataModel
				.getAllRowData();
		List<SJctrCreatePairInfo> sVolPairList = 
				new ArrayList<>(addedAllRowDataList.size());

		if (createPairInfo.isVolPos(4)) {
			for (Object rowData : addedAllRowDataList) {
				SJctrCreatePairInfo sVplPairInfo = (SJctrCreatePairInfo) rowData;
				SJmoLocalReplicationPairVolInfo pVol = sVplPairInfo.getPrimaryVol();
				if (createPairInfo.equals(pVol)) {
					sVolPairList.add(sVplPairInfo);
				}
			}
		}
		return sVolPairList;
	}

	/**
	 * 詳細 action
	 */
	private void detailAction() {
		// 選択部分のデータを取得
		List<Object> availableSelRowData = availableTableDataModel
				.getSelectedRowDataOrder();
		// Exactly one available row must be selected (105223); its volume is passed to the LDEV
		// properties dialog under KEY_SEL_LDEV_INDEX.
		if (availableSelRowData.isEmpty() || availableSelRowData.size() > 1) {
			// 105223:1行だけ選択されていない場合はエラー
			SJctrError err = new SJctrError(209, 22, 105223);
			SJcException exp = err.createException();
			throw( exp );
		}
		// 選択した場合
		SJctrPairLUPathTableKeyInfo tablekeyData = (SJctrPairLUPathTableKeyInfo) availableSelRowData
				.get(0);
		SJmoLocalReplicationPairVolInfo availableData = tablekeyData
				.getPairInfo();
		// ﾀﾞｲｱﾛｸﾞへﾃﾞｰﾀを渡す
		Map<String, List<?>> map = new HashMap<>();

		List<SJmoLdevIndex> ldevIndexList = new ArrayList<>();
		ldevIndexList.add(availableData);
		map.put("KEY_SEL_LDEV_INDEX", ldevIndexList);
		// ﾀﾞｲｱﾛｸﾞ生成
		SJctrRelatedDispDataObject relatedObj = createDialog(
				SJctrLdevPropertiesDC.class, map);
		addUpdateDisp(relatedObj);
	}

	/**
	 * 割り当て先のADDED TABLEからペアを除外する
	 */
	private void removeAction() {

		// 選択されたAddedDataを取得
		List<Object> addedSelRowData = addedPairsTableDataModel.getSelectedRowDataOrder();
		
		// If any selected row has a secondary, clearAction runs first on the same selection, which
		// returns those volumes to the available table.
		boolean setSVol = false;
		for (Object rowData : addedSelRowData) {
			// Dataを1ﾍﾟｱ分取得
			SJctrCreatePairInfo addedData = (SJctrCreatePairInfo) rowData;
			if(!SJctrCreatePairUtility.isInvalidIndex(addedData)){
				setSVol = true;
			}
		}
		if(setSVol){
			clearAction();
		}

		// Each row is then taken out of its primary's secondary list and out of createPairList,
		// and its capacity list is passed to addSVOL on the capacity model.
		for (Object rowData : addedSelRowData) {
			// Dataを1ﾍﾟｱ分取得
			SJctrCreatePairInfo addedData = (SJctrCreatePairInfo) rowData;

			SJmoLocalReplicationPairVolInfo pVol = addedData.getPrimaryVol();
			ArrayList<SJmoLdevIndex> sVolList = pVol.getAlSVolIndex();
			
			// 一次ﾎﾞﾘｭｰﾑよりｾｶﾝﾀﾞﾘ情報を削除
			sVolList.remove(addedData);
			// 作成ペア一覧から削除
			createPairList.remove(addedData);

			// LDEV容量選択TBL更新
			List<Long> capList = addedData.getLuseCapList();

			this.ldevCapDataModel.addSVOL(capList);

		}

		// 割り当て済みﾍﾟｱ情報をキャッシュへ設定
		putCache("KEY_ADDED_PAIRINFO", createPairList);

		// LDEV容量選択TBL更新
		this.ldevCapDataModel.refLDEVCapacity();

		// ﾃｰﾌﾞﾙから除外処理
		addedPairsTableDataModel.removeRowData(addedSelRowData);
		List newRowData = addedPairsTableDataModel.getAllRowData();
		addedPairsTableDataModel.setBasicDataList(newRowData);

		// テーブル一旦更新
		addedPairsTableDataModel.doRefresh();

		// 数量更新
		String quantityLabel = Integer
				.toString(ldevCapDataModel.getTortalRequireNum());
		SJctrDataObject mgrData = getManageData();
		mgrData.setData(KEY_QUANTITY, quantityLabel);
		
		//FinishButtonの制御
		if (createPairList.isEmpty()) {
			// With no pair left, Finish is disabled as construct does for an empty table; it is
			// not re-enabled here.
			SJctrFooterDataModel footer = (SJctrFooterDataModel) super
					.getDataObjectModel("COM_FOOTER");
			footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, false);
		}
		
		// 割り当て済みﾍﾟｱ情報を更新
		putCache("CREATEPAIRINFO", this.createPairList);
		this.localRep_RscUtil.clearRsvData();
		List<SJmoRscUtilLocalReplication> rsvList = new ArrayList<>();
		rsvList.add(this.localRep_RscUtil);
		putCache(SJmoGetRscUtilLocalReplication.class, rsvList);
	}

	/**
	 * 割り当て先のADDED TABLEからペアを除外確認ダイアログを実行
	 */
	private void execRemovePair() {

		// 選択されたAddedDataを取得
		List<Object> addedSelRowData = addedPairsTableDataModel.getSelectedRowDataOrder();

		// Rows that already have secondaries under them cannot be deleted (106133); the whole
		// selection is checked before the dialog opens.
		for (Object rowData : addedSelRowData) {
			// Dataを1ﾍﾟｱ分取得
			SJctrCreatePairInfo addedData = (SJctrCreatePairInfo) rowData;

			ArrayList<SJmoLdevIndex> sVolList = addedData
					.getAlSVolIndex();
			if(!sVolList.isEmpty()){
				// 106133:配下にペア関係が設定されているものは除外できない
				SJctrError err = new SJctrError(209, 22, 106133);
				SJcException exp = err.createException();
				throw( exp );
			}
		}

		// 109026:割り当て済ペアの除外確認
		String strFuncID = Integer.toString(209);
		String strModuleID = Integer.toString(22);
		String strMsgID = Integer.toString(109026);
		// Message 109026 asks for confirmation; OK runs removeAction and Cancel only closes the
		// dialog.
		SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);
		SJctrRelatedDispDataObject related = createMsgDialog(msg);
		SJctrUserController uc = getOwner();
		// ﾒｯｾｰｼﾞﾀﾞｲｱﾛｸﾞのDataController取得
		SJctrMessageDataController msgDC = (SJctrMessageDataController) uc.getDataController(related);
		// OKﾎﾞﾀﾝを追加
		msgDC.addButton(SJctrMessageDataController.MD_OK,
				new SJctrItemSelectListener() {

					@Override
					public void selectChanged(
							SJctrItemSelectEvent<?> event) {
						// 除外処理
						removeAction();

					}

				});
		msgDC.addButton(SJctrMessageDataController.MD_CANCEL);
		// ﾀﾞｲｱﾛｸﾞ表示
		addUpdateDisp(related);
	}

	/**
	 * オプション変更 ダイアログ 実行
	 */
	private void chgOptAction() {
		// The dialog gets the current pairConf object, and its changes come back through
		// DIALOG_MSG.EXIT to exitChgOptAction.
		Map<String, List<?>> map = new HashMap<>();
		List<SJctrPairConfigInfo> pairConfList = new ArrayList<>();
		pairConfList.add(pairConf);
		map.put("KEY_DD65_PAIRCONF", pairConfList);
		SJctrRelatedDispDataObject relatedObj = createDialog(SJctrChangeOptionsDC.class, map);
		addUpdateDisp(relatedObj);
	}

	/**
	 * ﾐﾗｰ設定編集ﾀﾞｲｱﾛｸﾞから戻った時の処理
	 * @param carryMap :ﾀﾞｲｱﾛｸﾞから返された値
	 */
	private void exitEditMUAction(Map<String, List<?>> carryMap) {
		@SuppressWarnings("unchecked")
		List<SJctrMUInfo> editMUList = 
				(List<SJctrMUInfo>) carryMap.get("KEY_EDIT_MU");
		// A null list means this key was not returned and nothing changes, while an empty list
		// fails with 107004. The first entry is the chosen mirror setting and applies to every
		// selected row.
		if (editMUList != null) {
			if (editMUList.isEmpty()) {
				// 107004:必要な値が取得できませんでした。
				SJctrError err = new SJctrError(209, 22, 107004);
				SJcException exp = err.createException();
				throw( exp );
			}

			short cpType = this.pairConf.getCopyType();
			// The copy type gives the P-VOL and S-VOL bit positions used below to mark pair roles.
			int pVolBitPos = SJctrCreatePairUtility.getPairPVolBit(cpType);
			int sVolBitPos = SJctrCreatePairUtility.getPairSVolBit(cpType);

			// ﾀﾞｲｱﾛｸﾞで選択されたﾐﾗｰ設定
			SJctrMUInfo editMUinfo = editMUList.get(0);
			List<Object> rowData = this.addedPairsTableDataModel.getSelectedRowData();
			for (Object selRow : rowData) {
				SJctrCreatePairInfo addedData = (SJctrCreatePairInfo) selRow;
				// usedMUMap must still hold the lists built when the dialog was opened; each row's
				// root volume index finds its list.
				SJmoLocalReplicationPairVolInfo rootVol = addedData.getRoolVolume();

				// ﾍﾟｱWork情報ﾘｽﾄ
				List<SJctrMUInfo> usedMUList = this.usedMUMap.get(rootVol.getIndex());

				//変更前のMUを取得
				short primaryMU = addedData.getPrimaryMUNum();
				// A row that was under an L1 secondary is first detached from it. When that leaves
				// the secondary with nothing under it, its role bits are set to the S-VOL bit
				// alone.
				if (primaryMU != -1) {
					//編集前にカスケード配下だった場合
					SJctrMUInfo serchMUInfo = new SJctrMUInfo(primaryMU, null);
					int index = Collections.binarySearch(usedMUList, serchMUInfo);
					if (index >= 0) {
						SJctrMUInfo primaryMUInfo = usedMUList.get(index);
						SJmoLocalReplicationPairVolInfo primaryPairInfo = primaryMUInfo.getPairInfo();
						ArrayList<SJmoLdevIndex> sVolList = primaryPairInfo.getAlSVolIndex();
						sVolList.remove(addedData);
						//カスケードの一次側になっているものの配下が空かどうか
						if(sVolList.isEmpty()){
							primaryPairInfo.setIPairVolPos( sVolBitPos );
						}
					}
				}

				short mu_l1 = editMUinfo.getMU_L1();
				short mu_l2 = editMUinfo.getMU_L2();

				// L2 -1 puts the row directly under its root volume with SMU number mu_l1 and
				// primary MU -1. Otherwise the row goes under the L1 secondary holding mu_l1 with
				// SMU mu_l2, and that secondary is marked as both P-VOL and S-VOL and gets the row
				// in its sorted list.
				if (mu_l2 == -1) {
					// L2がないパターンの場合
					addedData.setAlSVolIndex(new ArrayList<>());
					//ルートボリュームを一次とする
					addedData.setPVolIndex(addedData.getRoolVolume());
					addedData.setPrimaryVol(addedData.getRoolVolume());
					// PrimaryMUNumを-1に設定
					addedData.setPrimaryMUNum( (short)-1 );
					addedData.setSMuNum(mu_l1);

				} else {

					// 既に使われているミラーからたどる
					SJctrMUInfo serchMUInfo = new SJctrMUInfo(mu_l1, null);
					int index = Collections.binarySearch(usedMUList, serchMUInfo);
					// When usedMUList has no entry for mu_l1, the row is left as it was.
					if (index >= 0) {
						SJctrMUInfo primaryMUInfo = usedMUList.get(index);
						SJmoLocalReplicationPairVolInfo primaryPairInfo = primaryMUInfo.getPairInfo();
						primaryPairInfo.setIPairVolPos( pVolBitPos | sVolBitPos );
						addedData.setPVolIndex(primaryPairInfo);
						addedData.setPrimaryVol(primaryPairInfo);
						addedData.setPrimaryMUNum(mu_l1);
						addedData.setSMuNum(mu_l2);
						ArrayList<SJmoLdevIndex> sVolList = primaryPairInfo.getAlSVolIndex();
						sVolList.add(addedData);
						// セカンダリボリュームリストを昇順に設定
						Collections.sort(sVolList);
					}
				}
			}

			this.addedPairsTableDataModel.doRefresh();
			this.addedPairsTableDataModel.addRowSelectionList(rowData);
			// The new layout is cached as CREATEPAIRINFO.
			putCache("CREATEPAIRINFO", this.createPairList);
		}
	}

	/**
	 * オプション変更ﾀﾞｲｱﾛｸﾞから戻った時の処理
	 * @param carryMap :ﾀﾞｲｱﾛｸﾞから返された値
	 */
	private void exitChgOptAction(Map<String, List<?>> carryMap) {
		@SuppressWarnings("unchecked")
		List<String> splitTypelist = (List<String>) carryMap.get("KEY_DD65_EDITSPLITTYPE");
		// NORMAL_SPLIT maps to split type 0 and QUICK_SPLIT to 240, both with split on. NON_SPLIT
		// or any other string leaves split off with type 0, and the string itself is stored as
		// well.
		if (splitTypelist != null && !splitTypelist.isEmpty()) {
			// ﾀﾞｲｱﾛｸﾞから返ってきた分割タイプ

			String strSplitType = splitTypelist.get(0);
			boolean bSplit = false;
			short splitType = 0;

			if (strSplitType.equals("NORMAL_SPLIT")) {
				bSplit = true;
				splitType = 0;

			} else if (strSplitType.equals("QUICK_SPLIT")) {
				bSplit = true;
				splitType = 240;
			} else if (strSplitType.equals("NON_SPLIT")) {
				bSplit = false;
			}

			this.pairConf.setStrSplitType(strSplitType);
			this.pairConf.setSplit(bSplit);
			this.pairConf.setSplitType(splitType);

			this.addedPairsTableDataModel.doRefresh("COM_COL_SPLITTYPE");
		}

		@SuppressWarnings("unchecked")
		List<Short> copyPacelist = (List<Short>) carryMap.get("KEY_DD65_EDITCOPYPACE");
		// A returned copy pace is written to every row of the added table and to pairConf, and
		// only the matching column is refreshed.
		if (copyPacelist != null && !copyPacelist.isEmpty()) {
			// ﾀﾞｲｱﾛｸﾞから返ってきたコピー速度
			short copyPace = copyPacelist.get(0);

			List<Object> allRowData = this.addedPairsTableDataModel.getAllRowData();
			for (Object rowData : allRowData) {
				SJctrCreatePairInfo addedData = (SJctrCreatePairInfo) rowData;
				addedData.setSCopyPace(copyPace);
			}

			// ペア構成情報にコピー速度を設定
			this.pairConf.setCopyPace(copyPace);
			this.addedPairsTableDataModel.doRefresh("COM_COL_COPYPACE");
		}

		// pairConf is cached again under KEY_CREATE_PAIR_CONFINFO whether or not either value came
		// back; editMirrorUnitAction reads the copy type from that cache.
		List<SJctrPairConfigInfo> pairConfList = new ArrayList<>();
		pairConfList.add(this.pairConf);
		putCache("KEY_CREATE_PAIR_CONFINFO", pairConfList);
	}

	/**
	 * ポート/ホストグループ フィルターの実行
	 */
	private void setPortHGFilter() {
		// The current port and host group filter is read, and the available table is rebuilt from
		// availableList without assigned volumes or volumes on other ports.
		short filter_Port = this.portHostGroupFiltetDataModel.getPortFilter();
		short filter_HG = this.portHostGroupFiltetDataModel.getHGFilter();

		//clear available table
		this.availableTableDataModel.clearRowData();
		//フィルターで選択されたリストを抽出
		List<SJctrPairLUPathTableKeyInfo> tableDispList =
				getDispList(this.availableList,
						this.addedSVOLList,
						filter_Port,
						filter_HG);
		this.availableTableDataModel.setTableKeyList(tableDispList);

		// テーブル更新
		this.availableTableDataModel.doRefresh();
	}

	/**
	 * available table で表示するデータを抽出
	 * @param allDispList:すべてのペア情報
	 * @param selectedList:割り当て済みＳＶＯＬ
	 * @param filter_Port:フィルター ポートID
	 * @param filter_HG:フィルター ﾎｽﾄｸﾞﾙｰﾌﾟID
	 * @return フィルターで選択されたリスト
	 */
	private List<SJctrPairLUPathTableKeyInfo> getDispList(
			List<SJctrPairLUPathTableKeyInfo> allDispList,
			List<SJmoLocalReplicationPairVolInfo> selectedList,
			short filter_Port,
			short filter_HG) {

		// pairSet records the volumes already shown when no host group is chosen.
		List<SJctrPairLUPathTableKeyInfo> tableDispList = 
				new ArrayList<>(allDispList.size());
		Set<SJmoLocalReplicationPairVolInfo> pairSet = 
				new HashSet<>(allDispList.size());

		// Rows are taken from the availableList field, and a volume found in the sorted assigned
		// list is dropped.
		for (SJctrPairLUPathTableKeyInfo tableKeyData : this.availableList) {
			SJmoLocalReplicationPairVolInfo pairInfo = tableKeyData.getPairInfo();
			int index = Collections.binarySearch(selectedList, pairInfo);
			if (index >= 0) {
				continue;
			}

			SJmoPortLunDetail luPathInfo = tableKeyData.getLUPathInfo();
			// Rows with an LU path must be on the filter port, and when a host group is chosen
			// they must also match it. Rows without an LU path are always shown. For example, a
			// volume with paths in host groups 0 and 3 of port 1 shows a single row under filter
			// port 1 with host group -1.
			if(luPathInfo != null){
				short portId = luPathInfo.getSPort();
				short hgId = luPathInfo.getSHostGroup();
				if (portId != filter_Port) {
					continue;
				}
				if (filter_HG != -1) {
					if (hgId != filter_HG) {
						continue;
					}
				} else {
					// ホストグループ指定なしの場合は同一ボリュームを1行のみ表示
					if (!pairSet.add(pairInfo)) {
						continue;
					}
				}
				tableDispList.add(tableKeyData);
			}else{
				tableDispList.add(tableKeyData);
			}
		}

		return tableDispList;
	}
	/**
	 * 容量条件とペア作成済みボリュームの除外指定を反映して available TBLのﾘｽﾄを作成します
	 * @param chkCapList :表示対象の容量情報(nullはすべて)
	 * @param excludePaird :ﾍﾟｱ関係がある二次ﾎﾞﾘｭｰﾑを除外するか否か
	 */
	private void setAvailableTableList(List<List<Long>> chkCapList, boolean excludePaird) {

		//clear list
		this.availableList = new ArrayList<>();
		// Both lists are rebuilt from scratch; pairdVOLList collects the rows of volumes that
		// already have secondaries, whether or not they are excluded.
		this.pairdVOLList = new ArrayList<>();

		// portHGMap gathers each port seen in the candidates' LU paths together with its host
		// groups, for the selection combo at the end.
		Map<Integer, List<SJmoPortLunDetail>> ldevLuPath = ldevLUPathInfo.get(0);
		Map<Short, Set<Short>> portHGMap = new HashMap<>(SJctrPortUtility.PORT_MAX);
		boolean match;
		List<Long> lusecaplist;
		// With a capacity filter, a candidate is kept only if its capacity list matches one of the
		// filter lists exactly, part by part.
		for (SJctrCreatePairSVOLInfo sVolCzndidate : sVolCzndidateList) {

			// 表示する容量のsvolのみ表示
			if (chkCapList != null) {

				match = false;
				lusecaplist = sVolCzndidate.getLuseCapList();
				for (List<Long> chkCap : chkCapList) {
					match = this.isMatchCapacity(lusecaplist, chkCap);
					if (match) {
						break;
					}
				}
				if (!match) {
					continue;
				}
			}

			// セカンダリボリューム候補リストの取得
			List<SJmoLocalReplicationPairVolInfo> sVolList = sVolCzndidate.getSVoｌList();
			for (SJmoLocalReplicationPairVolInfo sVol : sVolList) {
				// Volumes already assigned are left out by binary search in the sorted
				// addedSVOLList.
				if (Collections.binarySearch(addedSVOLList, sVol) >= 0) {
					// 既に選択されていたら対象としない
					continue;
				}
				int ldevKey = SJctrReplicationUtility.getLdevIndexKey(sVol);
				List<SJmoPortLunDetail> luPathList = ldevLuPath.get(ldevKey);
				List<SJctrPairLUPathTableKeyInfo> tableKeyList = Collections.EMPTY_LIST;
				// A volume with no LU path gets one row with a null path; otherwise it gets one
				// row per path, so a volume on three paths appears three times.
				if (luPathList == null) {
					tableKeyList = new ArrayList<>();
					SJctrPairLUPathTableKeyInfo tableKey = new SJctrPairLUPathTableKeyInfo(sVol, null);
					tableKeyList.add(tableKey);
				} else {
					tableKeyList = new ArrayList<>(luPathList.size());
					for (SJmoPortLunDetail luPath : luPathList) {
						short portId = luPath.getSPort();
						short hgId = luPath.getSHostGroup();
						Set<Short> hgIdSet = portHGMap.get(portId);
						if (hgIdSet == null) {
							hgIdSet = new HashSet<>(SJctrPortUtility.PORT_HOSTGROUP_MAX);
							portHGMap.put(portId, hgIdSet);
						}
						hgIdSet.add(hgId);
						SJctrPairLUPathTableKeyInfo tableKey = new SJctrPairLUPathTableKeyInfo(sVol, luPath);
						tableKeyList.add(tableKey);
					}
				}
				// A volume with secondaries is recorded as paired and skipped when excludePaird is
				// true.
				if (!sVol.getAlSVolIndex().isEmpty()) {
					this.pairdVOLList.addAll(tableKeyList);
					if (excludePaird) {
						continue;
					}
				}
				availableList.addAll(tableKeyList);
			}

		}
		// The combo is reset from the ports and host groups found in this pass.
		this.selObjCmbDataModel.initSelectionObject(portDtlList, portHGMap);
	}

	/**
	 * 容量条件に一致するAddedTBL表示用のﾘｽﾄを作成します
	 * @param chkCapList :表示対象の容量情報(nullはすべて)
	 * @return 表示対象の作成ペア一覧
	 */
	private List<SJctrCreatePairInfo> AddedPairTableList(
			List<List<Long>> chkCapList) {

		// The pairs of createPairList are returned in order. With a filter, only those whose
		// capacity list equals one of the filter lists are kept, and a null filter keeps all.
		List<SJctrCreatePairInfo> addedPairList = new ArrayList<>();

		boolean match;
		List<Long> lusecaplist;
		for (SJctrCreatePairInfo createPairInfo : createPairList) {

			// 容量が条件に一致しないものは除外
			if (chkCapList != null) {
				match = false;
				lusecaplist = createPairInfo.getLuseCapList();
				for (List<Long> chkCap : chkCapList) {
					match = this.isMatchCapacity(lusecaplist, chkCap);
					if (match) {
						break;
					}
				}
				if (!match) {
					continue;
				}
			}

			addedPairList.add(createPairInfo);
		}
		return addedPairList;
	}

	/**
	 * 容量情報を取得するメソッド
	 * @param ldev :セカンダリ情報のオブジェクト
	 * @return 容量リスト(候補に含まれない場合はnull)
	 */
	private List<Long> getCapList(SJmoLdevIndex ldev) {

		// Every candidate group is searched by binary search in its sorted volume list; the last
		// match wins, and null comes back when the volume is in none.
		List<Long> capList = null;

		for (SJctrCreatePairSVOLInfo sVolCzndidate : sVolCzndidateList) {

			// 格納されているセカンダリリスト
			List sVolList = sVolCzndidate.getSVoｌList();

			// 候補に含まれる場合は容量リストを取得
			int search = Collections.binarySearch(sVolList, ldev);
			if (search >= 0) {
				capList = sVolCzndidate.getLuseCapList();
			}
		}
		return capList;
	}

	/**
	 * ２つの容量リストを比較します。
	 * @param cap1
	 * @param cap2
	 * @return true:一致 false:不一致
	 */
	private boolean isMatchCapacity(List<Long> cap1, List<Long> cap2) {

		// Two lists match only when they have the same size and equal values at each position. For
		// example, [100, 200] and [100, 200] match, [100, 200] and [200, 100] do not, and [300]
		// and [100, 200] fail on size.
		boolean ret = true;
		if (cap1.size() == cap2.size()) {
			for (int index = 0; index < cap1.size(); index++) {
				if (cap1.get(index) - cap2.get(index) != 0) {
					ret = false;
					break;
				}
			}
		} else {	// サイズが合わない場合
			ret = false;
		}
		return ret;
	}

	/**
	 * 確認 データを生成
	 * @return 確認データ
	 */
	public SJctrCreatePairConfirmData createConfirmData() {
		// Reservations are cleared first; for every copy type except 3 they are rebuilt below from
		// the new pairs.
		SJctrLdevUtility ldevUtil = getComUtility().getLdevUtility();
		SJctrCreatePairConfirmData confirmData = new SJctrCreatePairConfirmData();

		// 予約ﾃﾞｰﾀを全て削除
		this.localRep_RscUtil.clearRsvData();

		//差分データの作成
		List<ArrayList<SJmoLocalReplicationPairVolInfo>> diffList = 
				new ArrayList<>();
		ArrayList<SJmoLocalReplicationPairVolInfo> diffPairList = 
				new ArrayList<>(createPairList.size() * 2);
		// Each pair that is not existing is marked with data mode 2 and added together with a new
		// primary record whose secondary list holds that pair, so each pair gives two records. The
		// resulting single-element list is set as reservation data, and the counter is cached.
		if (this.pairConf.getCopyType() != 3) {
			for (SJctrCreatePairInfo createPairInfo : this.createPairList) {

				if (createPairInfo.isExisting()) {
					continue;
				}
				// 作成するﾍﾟｱ情報を差分に追加
				createPairInfo.setIDataMode(2);
				diffPairList.add(createPairInfo);

				// 一次側のﾎﾞﾘｭｰﾑ情報を作成
				SJmoLocalReplicationPairVolInfo pVolInfo = 
						new SJmoLocalReplicationPairVolInfo((byte) 2);
				SJmoLdevIndex  pVolIndex = createPairInfo.getPVolIndex();
				pVolInfo.setLdevIndex(pVolIndex.getSLdkc(),
						pVolIndex.getSCu(),
						pVolIndex.getSLdev());

				// 作成したﾍﾟｱ情報をセカンダリとして関係付ける
				ArrayList<SJmoLdevIndex> alSVolIndex = 
						pVolInfo.getAlSVolIndex();
				alSVolIndex.add(createPairInfo);
				pVolInfo.setAlSVolIndex(alSVolIndex);

				diffPairList.add(pVolInfo);
			}
			diffList.add(diffPairList);

			// 予約ﾃﾞｰﾀとして設定
			this.localRep_RscUtil.setRsvData(diffList);
			//PUT処理
			List<SJmoRscUtilLocalReplication> list = new ArrayList<>();
			list.add(this.localRep_RscUtil);
			putCache(SJmoGetRscUtilLocalReplication.class, list);
		}

		// 設定したﾍﾟｱ構成をセット

		confirmData.setCreatePairInfo(createPairList); // 割り当て済みペア情報
		// The confirm data gets the cached configuration list, which exitChgOptAction keeps
		// current.
		List<SJctrPairConfigInfo> pairConfInfo = (List<SJctrPairConfigInfo>) getCache("KEY_CREATE_PAIR_CONFINFO");
		confirmData.setPairConfigInfo(pairConfInfo); //　ペア構成情報

		// 各ﾍﾟｱに関係する情報を重複なく収集
		Set<SJmoPoolNameInfo> poolNameSet
				= new HashSet<>(createPairList.size());
		Set<SJmoLdevDetail> ldevDtlSet
				= new HashSet<>(createPairList.size() * 2);
		Set<SJmoLdevNicknameInfo> ldevNameSet
				= new HashSet<>(createPairList.size() * 2);

		int poolIndexSearch = 0;
		int ldevDtlIndexSearch = 0;
		int ldevNameIndexSearch = 0;
		// For each pair, its pool name and the LDEV detail and name records of its secondary and
		// primary are found by binary search and gathered in sets, so shared records appear once.
		// Misses are only logged.
		for(SJctrCreatePairInfo createPair
				: createPairList) {

			// プールIDが-1の場合は対象外
			int poolId = createPair.getISVolPoolId();
			// A pool id of -1 is skipped.
			if (poolId != -1) {
				SJmoPoolIndex poolIndex = new SJmoPoolIndex();
				poolIndex.setPoolId(poolId);

				poolIndexSearch = Collections.binarySearch(
						poolNameList, poolIndex);

				if(poolIndexSearch >= 0) {

					poolNameSet.add(poolNameList.get(poolIndexSearch));
				}	//	該当なしの場合
				else {

					logUty.putlog("createConfirmData",
							"SJmoPoolNameInfo Not found. "
							+"PoolID : " + poolId);
				}
			}
			// The pool name list is rebuilt from the set on every pass, so after the last pair it
			// holds every pool found.
			List<SJmoPoolNameInfo> confirmPoolNameList = 
					new ArrayList<>(ldevNameSet.size());
			for (SJmoPoolNameInfo poolName : poolNameSet) {
				confirmPoolNameList.add(poolName);
			}
			Collections.sort(confirmPoolNameList);
			confirmData.setPoolNameInfo(confirmPoolNameList);

			// 二次ﾎﾞﾘｭｰﾑのLDEV詳細情報を検索
			ldevDtlIndexSearch = Collections.binarySearch(
					ldevDtlList, createPair);

			if(ldevDtlIndexSearch >= 0) {

				ldevDtlSet.add(ldevDtlList.get(ldevDtlIndexSearch));
			}	//	該当なしの場合
			else {

				logUty.putlog("createConfirmData",
						"SJmoLdevDetail Not found. "
								+"LDEV lID : " + ldevUtil.toLdevDisplay(createPair));
			}
			// 二次ﾎﾞﾘｭｰﾑのLDEV名称情報を検索
			ldevNameIndexSearch = Collections.binarySearch(
					ldevNameList, createPair);

			if(ldevNameIndexSearch >= 0) {

				ldevNameSet.add(ldevNameList.get(ldevNameIndexSearch));
			}	//	該当なしの場合
			else {

				logUty.putlog("createConfirmData",
						"SJmoLdevNicknameInfo Not found. "
						+"PoolID : " + ldevUtil.toLdevDisplay(createPair));
			}

			// 一次ﾎﾞﾘｭｰﾑのLDEV詳細情報を検索
			SJmoLdevIndex pVolIndex = createPair.getPVolIndex();

			ldevDtlIndexSearch
					= Collections.binarySearch(ldevDtlList, pVolIndex);

			if(ldevDtlIndexSearch >= 0) {

				ldevDtlSet.add(ldevDtlList.get(ldevDtlIndexSearch));
			}	//	該当なしの場合
			else {

				logUty.putlog("createConfirmData",
						"SJmoLdevDetail Not found. "
						+"LDEV lID : " + ldevUtil.toLdevDisplay(pVolIndex));
			}
			// 一次ﾎﾞﾘｭｰﾑのLDEV名称情報を検索
			ldevNameIndexSearch
					= Collections.binarySearch(ldevNameList, pVolIndex);

			if(ldevNameIndexSearch >= 0) {

				ldevNameSet.add(ldevNameList.get(ldevNameIndexSearch));
			}	//	該当なしの場合
			else {

				logUty.putlog("createConfirmData",
						"SJmoLdevNicknameInfo Not found. "
						+"PoolID : " + ldevUtil.toLdevDisplay(pVolIndex));
			}
		}

		// ソートして設定
		List<SJmoLdevDetail> confirmLdevDtlList = 
				new ArrayList<>(ldevDtlSet.size());
		for (SJmoLdevDetail ldevDtl : ldevDtlSet) {
			confirmLdevDtlList.add(ldevDtl);
		}
		// Sets keep no order, so each collected list is sorted before it is handed over.
		Collections.sort(confirmLdevDtlList);
		confirmData.setLdevDetailInfo(confirmLdevDtlList);

		List<SJmoLdevNicknameInfo> confirmLdevNameList = 
				new ArrayList<>(ldevNameSet.size());
		for (SJmoLdevNicknameInfo ldevName : ldevNameSet) {
			confirmLdevNameList.add(ldevName);
		}
		Collections.sort(confirmLdevNameList);
		confirmData.setLdevNameInfo(confirmLdevNameList);

		// CLPR情報　そのまま設定
		confirmData.setClprInfo(this.clprList);
		// LUPATH情報　そのまま設定
		confirmData.setLdevLUPathInfo(this.selLUPathInfo);
		// ﾎﾟｰﾄ詳細情報　そのまま設定
		confirmData.setPortDetailInfo(this.portDtlList);
		// ﾎﾟｰﾄﾎｽﾄｸﾞﾙｰﾌﾟ情報　そのまま設定
		confirmData.setPortHGInfo(this.portHGList);
		//ポートIscsi情報　そのまま設定
		confirmData.setPortIscsiTargetInfo(this.portIscsiTargetInfoList);

		// 差分スナップショットグループ情報を設定
		List<SJmoSnapshotSetInfo> snapshotSetInfoList = this.snapshotSetMgr.getDiffSnapshotSetInfoList();
		// The snapshot group difference is set for every copy type.
		confirmData.setSnapshotSetInfo(snapshotSetInfoList);

		//PUT処理　確認データを設定
		List<SJctrCreatePairConfirmData> list = 
				new ArrayList<>(1);
		list.add(confirmData);
		// The result is also cached under CREATEPAIRS_CONFIRMDATA.
		putCache("CREATEPAIRS_CONFIRMDATA", list);

		return confirmData;
	}

	/**
	 * ペア関係の最大値チェック
	 */
	private boolean chkMaxPair() {
		// 作成予定ペア数の集計
		boolean ret = true;
		// One pair is counted per composite part: each assigned pair that is not existing adds the
		// size of its capacity list, and each selected available row adds its candidate's part
		// count.
		int createPairNum = 0;

		for (SJctrCreatePairInfo createPairInfo : this.createPairList) {

			if (SJctrCreatePairUtility.isInvalidIndex(createPairInfo)) {
				continue;
			}

			//既存ペアはチェックしない
			if (createPairInfo.isExisting()) {
				continue;
			}

			// 合成ボリューム数を加算
			List<Long> capList = createPairInfo.getLuseCapList();
			createPairNum += capList.size();
		}

		// 選択された二次ボリューム分を加算
		List<Object> availableSelRowData = this.availableTableDataModel
				.getSelectedRowData();
		for (Object selRow : availableSelRowData) {
			SJctrPairLUPathTableKeyInfo tableKeyInfo = (SJctrPairLUPathTableKeyInfo) selRow;
			SJmoLocalReplicationPairVolInfo addData = tableKeyInfo.getPairInfo();
			List<Long> sVolcapList = getCapList(addData);
			createPairNum += sVolcapList.size();
		}

		// For example, maxPair 16384 and pairNum 16380 with one assigned 3-part pair and one
		// selected 2-part volume gives 16385, which is over the limit, so the method returns
		// false.
		if ((createPairNum + pairNum) > this.maxPair) {
			ret = false;
		}
		return ret;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// One unfiltered request (null range, no search terms) is added to the base set for each
		// of the twelve data kinds that checkConstructData later reads from the cache.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		{
			SJmoGetKind_IF kind = new SJmoGetLdevDetail();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filters = new ArrayList<>();

			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filters);

			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			SJmoGetKind_IF kind = new SJmoGetLdevNicknameInfo();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filters = new ArrayList<>();

			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filters);

			set.add(new SJctrGetDirectWrapper(direct));
		}
		{	//	プール名称取得
			SJmoGetKind_IF kind = new SJmoGetPoolNameInfo();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filters = new ArrayList<>();

			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filters);

			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			// ペア管理テーブル
			SJmoGetKind_IF kind = new SJmoGetLocalReplicationPairVolInfoMgr();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filters = new ArrayList<>();

			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filters);

			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			SJmoGetKind_IF kind = new SJmoGetClprInfo();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filters = new ArrayList<>();

			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filters);

			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			// 使用数ﾏﾈｰｼﾞｬ
			SJmoGetKind_IF kind = new SJmoGetRscUtilLocalReplication();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filters = new ArrayList<>();

			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filters);

			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			//ポート情報
			SJmoGetKind_IF kind = new SJmoGetPortDetail();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filters = new ArrayList<>();

			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filters);

			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			//ポートホスト情報
			SJmoGetKind_IF kind = new SJmoGetPortHostGroupInfo();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filters = new ArrayList<>();

			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filters);

			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			//ローカルレプリケーションサマリ
			SJmoGetKind_IF kind = new SJmoGetLocalReplicationSummary();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filters = new ArrayList<>();

			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filters);

			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			// リソースグループ情報
			SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filters = new ArrayList<>();

			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filters);

			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			//	スナップショットグループ名情報
			SJmoGetKind_IF kind = new SJmoGetSnapshotSetInfoMgr();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filters = new ArrayList<>();

			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filters);

			set.add(new SJctrGetDirectWrapper(direct));
		}
		{	//	ポートIscsiターゲット情報
			SJmoGetKind_IF kind = new SJmoGetPortIscsiTargetInfo();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filters = new ArrayList<>();

			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filters);

			set.add(new SJctrGetDirectWrapper(direct));
		}
		return set;
	}
}
