/*
 * Drives one wizard step in which the user assigns T-VOL paths to pending pair rows built from the
 * snapshot creation data of an earlier step. The constructor registers the screen models and
 * message listeners. checkStartData then reads the cached wizard inputs. checkConstructData loads
 * the connector results through checkModelData and builds the shared state: the pair list, the
 * LDEV capacity map, the candidate path list and the set of candidates that already hold a pair
 * position. makeDataModel fills a chain of filters (capacity, then selected object, then port/host
 * group) whose output feeds the available table. The Set and Clear buttons move paths between that
 * table and the pair rows, recording replacements in unmapSVolList and replaceSVolSet, and
 * createConfirmData turns all of this into the cached data for the confirm step.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.comparator.SJctrPortLunDetail_LdevComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairConfirmData;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol.SJctrPortHGFilterDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.assignsvolresult.SJctrAssignSVolResultDialogDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

/**
 * Subclass of the wizard data controller that overrides its start and construct checks, its model
 * setup and its direct-request hook. Its fields hold both the connector results and the editing
 * state of the current assignment, and button handlers and message listeners change that state for
 * the life of the step.
 */
public class SJctrSelectSVolDC extends SJctrWizardDataController {
	/** 表示ID */
	private static final int DISP_ID = 16831490;

	/** タイトル キー/メッセージ */
	private static final String TITLE_PARTS = "ASSIGN_SVOLS";

	/** kye: LDEV容量選択フィルタ */
	public static final String KEY_LDEVCAPINF = "COM_LDEVCAPINF";

	/** kye: 選択列挙コンボボックス */
	public static final String KEY_SELOBJ_CMB = "COM_SELOBJ_CMB";

	/** key: ペアボリューム除外チェックボックス */
	public static final String KEY_EXCPAIRVOL_CHK = "COM_EXCPAIRVOL_VCHK";

	/** key: ポートHG選択フィルタ */
	public static final String KEY_PT_HG_FILTER = "COM_PT_HG_FILTER";

	/** key: 割り当て可能なT-VOLテーブル */
	public static final String KEY_TABLE_AVAILABLE = "COM_TABLE_AVAILABLE";

	/** key: 選択中のペア */
	public static final String KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";

	/** key: T-VOL設定ボタン */
	public static final String KEY_SET = "COM_SET";

	/** key: T-VOL解除ボタン */
	public static final String KEY_CLEAR = "COM_CLEAR";

	/** key: T-VOL設定可否フラグ */
	public static final String KEY_SVOL_SETTABLE = "COM_SVOL_SETTABLE";


	/** Snapshot作成情報(S-VOP以外の情報) */
	private List<SJctrCreateSnapshotDataInfo> createSSDataList =
			Collections.emptyList();

	/** T-VOL用LDEV情報リスト */
	private List<SJmoLdevDetail> sVolLdevList = Collections.emptyList();

	/** LDEV/LU-PATH情報マップ */
	protected Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap =
			Collections.emptyMap();

	/** 割り当て可能なT-VOLリスト */
	protected List<SJmoPortLunDetail> availableSVolPathList =
			Collections.emptyList();

	/** リソースグループUtility */
	protected SJctrResourceGroupUtility rsgUtil = null;

	/** TI Pair情報 */
	protected List<SJctrCreateTIPairInfo> createTiPairList =
			Collections.emptyList();

	/** 割り当て済み(再割り当て対象)のT-VOL */
	protected List<SJmoPortLunDetail> unmapSVolList =
			Collections.emptyList();

	/** T-VOLの置き換えが発生するT-VOLセット */
	protected Set<Integer> replaceSVolSet =
			Collections.emptySet();

	/** LDEV容量Map */
	protected Map<Integer, Long> ldevCapMap =
			Collections.emptyMap();

	/** T-VOLのフィルタ容量用容量リスト */
	protected List<Long> sVolCapList =
			Collections.emptyList();

	/** TIのS-VOLとして割り当て済みのLDEV */
	protected Set<Integer> assignedSVolSet =
			Collections.emptySet();

	/** Lu/Ldev比較子 */
	protected SJctrPortLunDetail_LdevComparator LUPATH_LDEV_CMP =
			new SJctrPortLunDetail_LdevComparator();

	/** T-VOLの設定可否フラグ(True 設定可 / False 設定不可) */
	protected boolean sVolSettable = true;

	/** 選択したT-VOLを一時保存 */
	private List<Object> tmpSelectLdevList = Collections.emptyList();

	/** 選択したTIペアを一時保存 */
	private List<Object> tmpAddedPairList = Collections.emptyList();

	/** T-VOL設定時の割当済みT-VOL置き換え確認のチェックをするか否かのMap */
	private Map<SJmoPortLunDetail, Boolean> tmpReplaceMap = Collections.emptyMap();

	/** ******************************************************************************************
	 * 						Connectorにより取得した情報リスト群
	 * ******************************************************************************************/
	/** LDEV詳細情報 */
	protected List<SJmoLdevDetail> ldevDtlList = Collections.emptyList();

	/** LDEVニックネーム情報 */
	protected List<SJmoLdevNicknameInfo> ldevNameList = Collections.emptyList();

	/** LDEV状態情報 */
	protected List<SJmoLdevStatusInfo> ldevStatusInfoList = Collections.emptyList();

	/** ローカルレプリケーションペアボリューム情報管理 */
	protected SJmoLocalReplicationPairVolInfoMgr pairVolMgr = null;

	/** スナップショットグループ情報管理 */
	protected SJmoSnapshotSetInfoMgr ssGrpMgr = null;

	/** CLPR情報 */
	protected List<SJmoClprInfo> clprInfoList = Collections.emptyList();

	/** ポート詳細情報 */
	protected List<SJmoPortDetail> portDtlList = Collections.emptyList();

	/** ホストグループ情報 */
	protected List<SJmoPortHostGroupInfo> portHgInfoList = Collections.emptyList();

	/** Iscsiターゲット情報 */
	protected List<SJmoPortIscsiTargetInfo> portITInfoList = Collections.emptyList();

	/** Lr/LuPath/Lun情報 */
	protected List<SJmoPortLunInfo> portLunList = Collections.emptyList();

	/** プール詳細情報 */
	protected List<SJmoPoolDetail> poolDtlList = Collections.emptyList();

	/** プールニックネーム情報 */
	protected List<SJmoPoolNameInfo> poolNameList = Collections.emptyList();

	/** ******************************************************************************************
	 * 						DataModel（画面部品）
	 * ******************************************************************************************/
	/** LDEV容量選択フィルタ */
	protected SJctrCapacityFilterDataModel capFilterDataModel = null;

	/** ペアボリューム除外チェックボックス */
	protected SJctrCheckBoxDataModel excludeSVolDataModel = null;

	/** 選択列挙コンボボックス */
	protected SJctrSelObjCmbDataModel selObjCmpDataModel = null;

	/** ポートHG選択フィルタ */
	protected SJctrPortHGCapacityFilterDataModel ptHGFilterDataModel = null;

	/** 割り当て可能なT-VOLテーブル */
	protected SJctrAvailableSVOLTableModel availableTable = null;

	/** 選択中のペア */
	protected SJctrSelectedPairsTableModel selectedTable = null;

	/** Lu/Ldev比較子 */
	protected SJctrPortLunDetail_LdevComparator luPathLdevCmp =
			new SJctrPortLunDetail_LdevComparator();

	/** T-VOL作成の起動フラグ(True 作成 / False 変更) */
	protected boolean optCreatePair = true;

	//-------------------------------------------------------------------------------------------
	/**
	 * コンストラクタ
	 * @throws SJcException
	 */
	public SJctrSelectSVolDC() throws SJcException {
		// Delegates to the int constructor with this screen's fixed display ID, so both
		// constructors build the same models and listeners.
		this(DISP_ID);
	}

	/**
	 * コンストラクタ
	 * @throws SJcException
	 */
	public SJctrSelectSVolDC(int dispId) throws SJcException {
		// The models are created here, before any cached wizard data is read; they stay empty
		// until makeDataModel fills them from the data the check methods load.
		super(dispId);

		//DataModel設定
		initDataModel();

		// Message listeners are wired after the models exist because every handler reads those
		// model fields. The filter models' own listeners are only started later, at the end of
		// makeDataModel.
		initListener();
	}

	/**
	 * 表示名を返す。
	 *
	 * @return 画面表示名
	 */
	@Override
	public String getDispName() {
		// The title text is looked up from guidance resources by the TITLE_PARTS key rather than
		// held as a literal.
		return getComUtility().getGuidance(TITLE_PARTS);
	}

	/**
	 * ConstructDataで使用するDataModelの設定を行う。
	 */
	protected void initDataModel() {
		//LDEV容量選択フィルタ
		capFilterDataModel = new SJctrCapacityFilterDataModel();
		// Each part is registered under its public KEY_ constant, and getDataObjectModel finds
		// parts by the same string, as makeDataModel does for the footer.
		addDataObjectModel(KEY_LDEVCAPINF, capFilterDataModel);

		//ペアボリューム除外チェックボックス
		excludeSVolDataModel = new SJctrCheckBoxDataModel();
		addDataObjectModel(KEY_EXCPAIRVOL_CHK, excludeSVolDataModel);

		//Item選択
		excludeSVolDataModel.addItemSelectListener(new SJctrItemSelectListener() {
			// Toggling the exclude checkbox re-syncs the available table with the filter's
			// hidden-LDEV state; makeDataModel sets this box selected after the first fill.
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				//除外しT-VOLの変更
				changeExcludeVolume();
			}
		});

		//選択列挙コンボボックス
		selObjCmpDataModel = new SJctrSelObjCmbDataModel();
		addDataObjectModel(KEY_SELOBJ_CMB, selObjCmpDataModel);

		//ポートHG選択フィルタ
		ptHGFilterDataModel = new SJctrPortHGCapacityFilterDataModel();
		// The code treats this filter as the source of the paths the available table should show:
		// after each change to capacity, selected object, hidden LDEVs or chosen LDEVs it rereads
		// getAvailablePathInfo.
		addDataObjectModel(KEY_PT_HG_FILTER, ptHGFilterDataModel);

		//割り当て可能なT-VOLテーブル
		availableTable = new SJctrAvailableSVOLTableModel();
		// Rows of this table are SJmoPortLunDetail paths; setAction casts its selected rows to
		// that type.
		addDataObjectModel(KEY_TABLE_AVAILABLE, availableTable);

		//選択中のペア
		selectedTable = new SJctrSelectedPairsTableModel();
		// Rows of this table are SJctrCreateTIPairInfo objects, one per pending pair. setAction
		// and clearAction cast to that type.
		addDataObjectModel(KEY_TABLE_SELECTED, selectedTable);

		//T-VOL設定 ボタン
		SJctrButtonDataModel setBtn = new SJctrButtonDataModel();
		addDataObjectModel(KEY_SET, setBtn);
		setBtn.setRollBackCheck(true);

		//押下イベントの設定
		setBtn.addItemSelectListener(
				new SJctrItemSelectListener() {
					@Override
					public void selectChanged(SJctrItemSelectEvent<?> event) {
						// Pressing Set runs the check-then-assign flow in setAction, which may
						// hand the actual assignment over to the result dialog.
						setAction();
					}
				});

		//T-VOL解除 ボタン
		SJctrButtonDataModel clearBtn = new SJctrButtonDataModel();
		addDataObjectModel(KEY_CLEAR, clearBtn);
		clearBtn.setRollBackCheck(true);

		//押下イベントの設定
		clearBtn.addItemSelectListener(
				new SJctrItemSelectListener() {
					@Override
					public void selectChanged(SJctrItemSelectEvent<?> event) {
						// Pressing Clear detaches the T-VOLs from the selected pair rows and
						// returns eligible paths to the available table.
						clearAction();
					}
				});

		//フッター設定
		SJctrFooterDataModel footer = new SJctrFooterDataModel();
		// The footer is registered under a literal key rather than a KEY_ constant; makeDataModel
		// fetches it by that same literal to change its Finish button.
		addDataObjectModel("COM_FOOTER", footer);
	}

	/**
	 * 画面遷移で取得した値の整合性チェックを行う。<br>
	 * チェック結果が不正の場合は、SJctrErrorを生成し、Throwする。<br>
	 */
	@Override
	public boolean checkStartData() {
		// Reads three cache entries left by the previous step: the snapshot creation data, the
		// candidate T-VOL LDEVs and the wrapped LDEV-to-path map. ret is only ever true here, so
		// failures are reported through warn plus createError.
		boolean ret = true;

		//Snapshot作成情報(S-VOL以外の情報)
		createSSDataList =
				(List<SJctrCreateSnapshotDataInfo>) getCache("KEY_CREATE_SSDATA_INFO");
		// An empty snapshot list counts as missing, which matters because createTIPairInfo later
		// reads element 0 of it.
		if(createSSDataList == null ||
				createSSDataList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"checkStartData", "There is no Cache Data(createSnapshotDataInfo).");
			// All three missing-start-data cases use the same error code, 107001.
			SJctrCreateTIPairUtility.createError(107001);
		}

		//T-VOL用LDEV情報リスト
		sVolLdevList =
				(List<SJmoLdevDetail>) getCache("KEY_AVAILABLE_SVOL");
		// Unlike the other two entries, an empty candidate list is accepted; only null is
		// reported. The line after this check calls isEmpty on the list, and an empty list sets
		// sVolSettable to false, which makes makeDataModel skip filling the filters and tables.
		if(sVolLdevList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"checkStartData", "There is no Cache Data(Available SVOL Info).");
			SJctrCreateTIPairUtility.createError(107001);
		}
		//空リストの場合はT-VOL設定不可
		sVolSettable = !sVolLdevList.isEmpty();

		//LDEV/LU-PATH情報
		List<?> cacheList =
				getCache("KEY_LDEV_LUPATHINFO");
		// The map is stored as the single element of a cached list, so the list must be non-null
		// and non-empty before element 0 is taken.
		if(cacheList == null ||
				cacheList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"checkStartData", "There is no Cache Data(ldevLUPathMap).");
			SJctrCreateTIPairUtility.createError(107001);
		}
		ldevLUPathMap = (Map<Integer, List<SJmoPortLunDetail>>)cacheList.get(0);

		return ret;
	}

	/**
	 * 画面遷移で取得した値より画面構成の整合性チェックを行う。<br>
	 * チェック結果が不正の場合は、SJctrErrorを生成し、Throwする。<br>
	 */
	@Override
	public boolean checkConstructData() {
		// Needs checkStartData to have run, because it uses createSSDataList, sVolLdevList and
		// ldevLUPathMap. It first pulls the connector results through checkModelData, then fills
		// ldevCapMap from two sources: P-VOL capacities looked up in the LDEV details, and T-VOL
		// capacities read directly from the candidate LDEV objects.
		boolean ret = true;
		//ConnectorにてCacheのSJmoBasedデータ整合性チェック
		checkModelData();

		//LdevDetailよりLdevの容量を取得
		ldevCapMap = new HashMap<Integer, Long>(ldevDtlList.size());
		// One search key is reused for every pair. binarySearch on ldevDtlList only gives correct
		// positions if that list is sorted in the order SJmoLdevIndex compares by.
		SJmoLdevIndex searchLdev = new SJmoLdevIndex();

		//TIペア情報生成
		createTiPairList = createTIPairInfo(createSSDataList);
		// Pairs that share a P-VOL write the same key and capacity again, so the map ends up with
		// one entry per distinct LDEV.
		for(SJctrCreateTIPairInfo pairInfo : createTiPairList) {
			SJmoPortLunDetail pVolLuPath =
					pairInfo.getPVolLuPathInfo();
			searchLdev.setLdevIndex(
					pVolLuPath.getSLDKC(),
					pVolLuPath.getSCU(),
					pVolLuPath.getSLDEV());

			int index =
					Collections.binarySearch(ldevDtlList, searchLdev);
			// A negative result means the P-VOL has no detail record; the get below is only valid
			// for an index of 0 or more.
			if(index < 0) {
				SJctrLogUty.warn(getClass().getSimpleName(),
						"checkConstructData", "LdevDetail not Found.");
				SJctrCreateTIPairUtility.createError(107002);
			}
			// P-VOL keys come from getLdevIndexKey on a path, while the T-VOL keys below come from
			// getIndex on the LDEV detail. getLdevCapacity looks T-VOLs up with getLdevIndexKey,
			// so its lookups only hit if both produce the same integer for the same LDEV.
			int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(pVolLuPath);

			SJmoLdevDetail ldevDtl = ldevDtlList.get(index);
			// The capacity is the getLLDEVLBASize value; setAction and getDispPairList_Capacity
			// compare these numbers for exact equality.
			long capacity = ldevDtl.getLLDEVLBASize();
			ldevCapMap.put(ldevIndexKey, capacity);
		}

		// One pass over the candidates builds three structures: the sorted list of distinct
		// capacities for the capacity filter, every path of every candidate, and the set of
		// candidates that already hold a pair position.
		sVolCapList = new ArrayList<Long>(sVolLdevList.size());
		availableSVolPathList = new ArrayList<SJmoPortLunDetail>(sVolLdevList.size());
		assignedSVolSet = new HashSet<Integer>(sVolLdevList.size());
		for(SJmoLdevDetail sVolLdev : sVolLdevList) {
			int sVolIndexKey = sVolLdev.getIndex();

			long sVolCap = sVolLdev.getLLDEVLBASize();
			ldevCapMap.put(sVolIndexKey, sVolCap);

			//SVOL容量リスト作成
			int index =
					Collections.binarySearch(sVolCapList, sVolCap);
			if(index < 0) {
				int insertIndex = -(index+1);
				sVolCapList.add(insertIndex, sVolCap);
			}

			List<SJmoPortLunDetail> luPathList =
					ldevLUPathMap.get(sVolIndexKey);
			// A candidate with no entry in the path map contributes no rows, although its capacity
			// is still offered in the capacity filter.
			if(luPathList != null) {
				availableSVolPathList.addAll(luPathList);
			}

			//TISVol設定済みか判定
			if(checkTISVol(sVolLdev)) {
				// Membership in this set drives the exclude checkbox, the replace check in
				// setAction, the unmap list in setSVol and the cleanup in clearAction.
				assignedSVolSet.add(sVolIndexKey);
			}
		}
		// Both structures start empty on each construction; setSVol grows them and clearAction
		// shrinks them. The available path list is then sorted by the natural order of
		// SJmoPortLunDetail before makeDataModel hands it to the filters.
		unmapSVolList = new ArrayList<SJmoPortLunDetail>(assignedSVolSet.size());
		replaceSVolSet = new HashSet<Integer>(assignedSVolSet.size());

		//ソート
		Collections.sort(availableSVolPathList);

		return ret;
	}

	/**
	 * ConnectorによりCacheに保持したSJmoBaseオブジェクトの整合性チェックを行う<br>
	 * チェック結果が不正な場合は、例外をThrowする。<br>
	 */
	protected void checkModelData() {
		//LdevDetail
		ldevDtlList =
				(List<SJmoLdevDetail>) getCache(SJmoGetLdevDetail.class);
		// Each connector result is fetched by its kind class, the same kinds getKindSet requests.
		// Every result must be non-null, and the two managers, the CLPR info and the
		// resource-group result must also be non-empty.
		if(ldevDtlList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"checkModelData", "SJmoLdevDetail is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		//LdevStatusInfo
		ldevStatusInfoList =
				(List<SJmoLdevStatusInfo>) getCache(SJmoGetLdevStatusInfo.class);
		if(ldevStatusInfoList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"checkModelData", "SJmoLdevStatusInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		//LdevNicknameInfo
		ldevNameList =
				(List<SJmoLdevNicknameInfo>)getCache(SJmoGetLdevNicknameInfo.class);
		if(ldevNameList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"checkModelData", "SJmoLdevNicknameInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		//LocalReplicationPairVolInfoMgr
		List<?> pairVolMgrList =
				getCache(SJmoGetLocalReplicationPairVolInfoMgr.class);
		// Manager results come as single-element lists, so an empty list is treated like a missing
		// one and only element 0 is kept.
		if(pairVolMgrList == null ||
				pairVolMgrList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"checkModelData", "SJmoLocalReplicationPairVolInfoMgr is null or Empty.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		pairVolMgr = (SJmoLocalReplicationPairVolInfoMgr)pairVolMgrList.get(0);

		//SnapshotGroupInfoMgr
		List<?> snapshotGroupMgrList =
				getCache(SJmoGetSnapshotSetInfoMgr.class);
		if(snapshotGroupMgrList == null ||
				snapshotGroupMgrList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"checkModelData", "SJmoGetSnapshotSetInfoMgr is null or Empty.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		// ssGrpMgr is not read in this class except to pass it into the confirm data.
		ssGrpMgr = (SJmoSnapshotSetInfoMgr)snapshotGroupMgrList.get(0);

		//ClprInfo
		clprInfoList =
				(List<SJmoClprInfo>)getCache(SJmoGetClprInfo.class);
		// CLPR info must be non-empty, although its contents are only passed on unchanged to the
		// confirm data.
		if(clprInfoList == null ||
				clprInfoList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"checkModelData", "SJmoClprInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		//PortDetail
		portDtlList =
				(List<SJmoPortDetail>) getCache(SJmoGetPortDetail.class);
		if(portDtlList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"checkModelData", "SJmoPortDetail is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		//PortHostGroupInfo
		portHgInfoList =
				(List<SJmoPortHostGroupInfo>)getCache(SJmoGetPortHostGroupInfo.class);
		if(portHgInfoList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"checkModelData", "SJmoPortHostGroupInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		//PortIscsiTargetInfo
		portITInfoList =
				(List<SJmoPortIscsiTargetInfo>)getCache(SJmoGetPortIscsiTargetInfo.class);
		if(portITInfoList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"checkModelData", "SJmoPortIscsiTargetInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		//PortLunInfo
		portLunList =
				(List<SJmoPortLunInfo>) getCache(SJmoGetPortLunInfo.class);
		if(portLunList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"checkModelData", "SJmoPortLunInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		//PoolDetail
		poolDtlList =
				(List<SJmoPoolDetail>) getCache(SJmoGetPoolDetail.class);
		if(poolDtlList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"checkModelData", "SJmoPoolDetail is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		//PoolNameInfo
		poolNameList =
				(List<SJmoPoolNameInfo>) getCache(SJmoGetPoolNameInfo.class);
		if(poolNameList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"checkModelData", "SJmoPoolNameInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		//RSGgetAllRsgs
		List<SJmoRSGgetAllRsgs> allRsgList =
				(List<SJmoRSGgetAllRsgs>)getCache(SJmoGetRSGgetAllRsgs.class);
		if(allRsgList == null ||
				allRsgList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"checkModelData", "SJmoRSGgetAllRsgs is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		SJmoRSGgetAllRsgs rsgInfo = allRsgList.get(0);
		// Only element 0 of the resource-group result is used, together with getOwner(), to build
		// rsgUtil.
		rsgUtil = new SJctrResourceGroupUtility(getOwner(), rsgInfo);
	}

	/**
	 * DataModelの設定を行う
	 */
	@Override
	public void makeDataModel() {
		// The order inside this branch matters: the capacity filter's selected value feeds the
		// object combo, the combo's selection feeds the port/host-group filter, and that filter's
		// result becomes the available table rows. The pair table is cut to the same capacity.
		// With no candidates, none of this runs, and only the base models, the settable flag, the
		// listeners and the footer setting are applied.
		if(sVolSettable) {
			//画面部品初期化
			List<Map<Integer, List<SJmoPortLunDetail>>> ldevLUPathMapList =
					new ArrayList<Map<Integer,List<SJmoPortLunDetail>>>();
			// The table takes its basic data as a list of maps, so the one LDEV-to-path map is
			// wrapped in a single-element list.
			ldevLUPathMapList.add(ldevLUPathMap);
			availableTable.setBasicData(SJctrGetLDEVLUPathInfo.class, ldevLUPathMapList);

			//容量フィルタリスト初期化
			capFilterDataModel.initCapacityFilterDataModel(sVolCapList);

			//選択されているLDEV容量取得
			long selectCap = capFilterDataModel.getSelectCapacity();
			//列挙コンボボックス初期化
			selObjCmpDataModel.initSelObjCmb(
					portDtlList,
					availableSVolPathList,
					ldevCapMap,
					selectCap);

			//選択されている列挙中のオブジェクト（ポート番号、Hg番号etc...）取得
			String selObj = selObjCmpDataModel.getSelection();
			//ポートHGフィルタ初期化
			ptHGFilterDataModel.initPortHGFilter(
					portDtlList,
					portHgInfoList,
					portITInfoList,
					availableSVolPathList,
					ldevCapMap,
					selObj);

			//割当可能なT-VOLリストを取得
			List<SJmoPortLunDetail> availableLdevList = ptHGFilterDataModel.getAvailablePathInfo();
			//割当可能なT-VOLテーブル初期化
			availableTable.setTableKeyData(availableLdevList);

			//Pair情報取得
			List<SJctrCreateTIPairInfo> pairList = getDispPairList_Capacity(selectCap);
			//選択中のペアテーブル
			selectedTable.setTableKeyData(pairList);

			//使用するデータモデルのキーデータを作成＆登録
			super.makeDataModel();

			//除外チェックボックスの選択
			excludeSVolDataModel.setSelect(true);
		}
		else {
			//使用するデータモデルのキーデータを作成＆登録
			super.makeDataModel();
		}

		//T-VOL設定可否フラグ
		SJctrDataObject mgrData = getManageData();
		// The flag is stored under KEY_SVOL_SETTABLE in the manage data in both branches, so it is
		// present even when no models were filled.
		mgrData.setData(KEY_SVOL_SETTABLE, sVolSettable);

		//リスナー初期化
		capFilterDataModel.initListener();
		// The three filter models start listening only after their initial values are set, and
		// this happens in both branches.
		selObjCmpDataModel.initListener();
		ptHGFilterDataModel.initListener();

		//完了ボタンの変更チェックを無効化
		SJctrFooterDataModel footer =
				(SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
		SJctrButtonDataModel nextButton =
				footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		// Only the Finish button of the footer fetched by its literal key has its change check
		// turned off.
		nextButton.setChangeCheck(false);

	}

	//-------------------------------------------------------------------------------------------
	//private
	//-------------------------------------------------------------------------------------------
	/**
	 * ローカルレプリケーションのペアボリュームか判定する。
	 * @param ldev
	 * @return	True ローカルレプリケーションペアボリューム
	 */
	protected boolean checkTISVol(SJmoLdevIndex ldev) {
		// Returns false when the pair manager has no record for the LDEV; otherwise it returns the
		// result of isVolPos with the constant flag. createConfirmData applies the same test to
		// unmapSVolList entries. pairVolMgr must already be set, which checkModelData does before
		// checkConstructData calls this.
		boolean ret = false;
		//ペアボリューム情報取得
		SJmoLocalReplicationPairVolInfo pairInfo =
				pairVolMgr.getLocalReplicationPairVolInfo(ldev);

		if(pairInfo != null) {
			//TIのS-VOLか判定
			ret = pairInfo.isVolPos(8388608);
		}

		return ret;
	}

	/**
	 * LdevIndexで整理されたSnapshot作成情報(TArgetVolのポート情報以外)より<br>
	 * IndexでソートされたTiペア作成情報リストを作成する。
	 * @param createSSDataList
	 */
	private List<SJctrCreateTIPairInfo> createTIPairInfo(
			List<SJctrCreateSnapshotDataInfo> createSSDataList) {
		// Expands each snapshot entry into getSnapshotDataNum pair rows. seqNo numbers the rows of
		// one LDEV and restarts at 0 whenever the LDEV key changes from the previous entry. For
		// example, entries A(2), A(1), B(3) give A:0,1,2 and B:0,1,2. The input is expected to be
		// grouped by LDEV: A, B, A would number the second run of A from 0 again.
		ArrayList<SJctrCreateTIPairInfo> retList =
				new ArrayList<SJctrCreateTIPairInfo>(SJctrReplicationDataMacro.TIPAIR_CREATE_MAX_1APPLY);

		// Reading element 0 requires a non-empty list, which checkStartData requires. Seeding the
		// key from it keeps the first entry from counting as an LDEV change.
		SJctrCreateSnapshotDataInfo topInfo = createSSDataList.get(0);
		int ldevIndexKey =
				SJctrReplicationUtility.getLdevIndexKey(topInfo);
		short seqNo = 0;

		for(SJctrCreateSnapshotDataInfo createSSDataInfo : createSSDataList) {
			SJmoPortLunDetail luPathInfo = createSSDataInfo.getLuPathInfo();
			SJmoSnapshotSetInfo ssGrpInfo = createSSDataInfo.getSnapshotGroupInfo();
			SJmoPoolNameInfo poolNameInfo = createSSDataInfo.getPoolNameInfo();
			int ssDataNum = createSSDataInfo.getSnapshotDataNum();

			int chkLdevIndexKey =
					SJctrReplicationUtility.getLdevIndexKey(luPathInfo);
			if(ldevIndexKey != chkLdevIndexKey) {
				//次のLDEV
				seqNo = 0;
				ldevIndexKey = chkLdevIndexKey;
			}

			// An entry whose count is 0 or less adds no rows, but it still moves ldevIndexKey
			// forward.
			for(int index = 0; index < ssDataNum; index++) {
				SJctrCreateTIPairInfo createTiPairInfo =
						new SJctrCreateTIPairInfo(luPathInfo, ssGrpInfo, poolNameInfo, seqNo);
				retList.add(createTiPairInfo);

				seqNo++;
			}
		}

		//Listのサイズ最適化
		retList.trimToSize();

		return retList;
	}

	/**
	 * 除外しないT-VOLを表示するように削除または追加を行う。
	 */
	protected void changeExcludeVolume() {
		//選択クリア
		availableTable.clearSelectRow();

		//割り当て済みT-VOLが無ければ変更の必要が無いので処理終了
		if(assignedSVolSet.isEmpty()) {
			// With no already-assigned candidates, checking or unchecking cannot change which rows
			// are visible, so only the row selection is cleared.
			return;
		}

		//テーブルに表示されているLdev群を取得
		List<Object> allRowData = availableTable.getAllRowData();
		// The table rows are sorted with the LDEV comparator so the else branch can binary-search
		// them. The filter's list is searched with the same comparator, which assumes it is
		// already in that order.
		Collections.sort(allRowData, luPathLdevCmp);
		if(excludeSVolDataModel.isSelect()) {
			//除外する

			//フィルタに割り当て済みT-VOLの除外を通知
			ptHGFilterDataModel.addUndispLdevSet(assignedSVolSet);

			//除外されたT-VOLリスト取得
			List<SJmoPortLunDetail> availableList = ptHGFilterDataModel.getAvailablePathInfo();

			//テーブルから除外されたLdevを削除
			int removeNum = allRowData.size() - availableList.size();
			// The size difference only sizes the list and gates the early return. For example,
			// with 10 rows shown and the filter now returning 7, the loop drops every shown row
			// the filter no longer lists, which is 3 here if the 7 are all shown.
			if(removeNum <= 0) {
				return;
			}
			List<Object> removeList = new ArrayList<Object>(removeNum);
			for(Object rowData : allRowData) {
				int index =
						Collections.binarySearch(availableList, rowData, luPathLdevCmp);
				if(index < 0) {
					//テーブルに表示されているLUPathInfoが
					//availableListの要素数と合わないため
					//見つからなかったLUPathInfoを削除リストに追加
					removeList.add(rowData);
				}
			}

			if(!removeList.isEmpty()) {
				availableTable.removeRowData(removeList);
			}
		}
		else {
			//除外しない

			//フィルタに割り当て済みT-VOL除外かの情報を削除
			ptHGFilterDataModel.removeUndispLdevSet(assignedSVolSet);

			//除外されてないT-VOLリスト取得
			List<SJmoPortLunDetail> availableList = ptHGFilterDataModel.getAvailablePathInfo();

			//追加されるLdev数の抽出
			int addNum = availableList.size() - allRowData.size();
			// The mirror case: with 7 rows shown and 10 paths available, addNum is 3, and every
			// available path not found among the shown rows is added.
			if(addNum <= 0) {
				return;
			}
			List<Object> addList = new ArrayList<Object>(addNum);
			for(SJmoPortLunDetail availableSVol : availableList) {
				int index =
						Collections.binarySearch(allRowData, availableSVol, luPathLdevCmp);
				if(index < 0) {
					//テーブルに表示されているLUPathInfoが
					//availableListの要素数と合わないため
					//見つからなかったLUPathInfoを追加リストに追加
					addList.add(availableSVol);
				}
			}

			if(!addList.isEmpty()) {
				// Paths that come back here go through addRowData, whereas clearAction uses
				// addRowDataTop.
				availableTable.addRowData(addList);
			}
		}
	}

	/**
	 * T-VOL設定ボタン押下時の処理。<br>
	 * 選択したT-VOLをペアにする。
	 * (置き換え確認 -> ペアに割り当て -> ペア一覧更新 -T-VOL一覧更新)
	 */
	protected void setAction() {
		//選択したT-VOL取得
		List<Object> addedPairList = null;
		// Both selections are read with getSelectedRowDataOrder. The n-th chosen T-VOL is paired
		// with the n-th entry of addedPairList, so that order decides which volume goes to which
		// pair.
		List<Object> selectLdevList = availableTable.getSelectedRowDataOrder();
		int addNum = selectLdevList.size();

		//選択したペア取得
		List<Object> selectPairList = selectedTable.getSelectedRowDataOrder();
		// Having no T-VOL selected is reported with 105225; everything below indexes
		// selectLdevList.
		if(addNum == 0) {
			//Ldev未選択時
			SJctrCreateTIPairUtility.createError(105225);
		}

		// There are two modes. With 0 or 1 pair rows selected, free pairs are filled in
		// automatically. With 2 or more, the selected pairs must match the selected T-VOLs one to
		// one.
		if(selectPairList.size() < 2) {
			//0個または1個なら一覧の先頭から分のペアを採用
			int startRowIndex = 0;
			if(!selectPairList.isEmpty()) {
				//1行以上選択 -> 選択した一番上の行から補完
				SJctrCreateTIPairInfo selRow =
						(SJctrCreateTIPairInfo)selectPairList.get(0);
				if(selRow.getSVolLuPathInfo() != null) {
					//T-VOL設定済み
					SJctrCreateTIPairUtility.createError(106132);
				}
				int[] addedSelRows = selectedTable.getSelectedRows();
				// With one pair row selected, and that row free of a T-VOL, filling starts at its
				// table position, taken from getSelectedRows()[0]. With none selected, it starts
				// at row 0.
				startRowIndex = addedSelRows[0];
			}

			//上記の続きからT-VOLのサイズ分ペアを抽出
			List<Object> addedAllRowData = selectedTable.getTargetRowData();
			addedPairList = new ArrayList<Object>(addNum);
			boolean settable = false;
			// The scan moves forward from the start row, skipping rows that already have a T-VOL,
			// until addNum free rows are collected. For example, with 3 T-VOLs, start row 2, and
			// rows 2 and 4 already filled, rows 3, 5 and 6 are taken.
			for(int rowCnt = startRowIndex; rowCnt < addedAllRowData.size(); rowCnt++) {
				SJctrCreateTIPairInfo addedPair =
						(SJctrCreateTIPairInfo)addedAllRowData.get(rowCnt);
				SJmoPortLunDetail sVolPath =
						addedPair.getSVolLuPathInfo();
				if(sVolPath == null) {
					addedPairList.add(addedPair);

					if(addedPairList.size() == addNum) {
						settable = true;
						break;
					}
				}
			}

			// When the table ends before addNum free rows are found, 106128 is reported. No pair
			// has been changed at this point, because all assignment happens in setSVol.
			if(!settable) {
				//設定可能なペアが足りない場合
				SJctrCreateTIPairUtility.createError(106128);
			}
		}
		else {
			//T-VOLとペアの選択数が一致しているか調べる
			if(selectLdevList.size() != selectPairList.size()) {
				//選択したT-VOLとペアの数が一致していない場合
				SJctrCreateTIPairUtility.createError(106129);
			}
			// In explicit mode the counts must be equal (106129), and every selected pair must
			// still lack a T-VOL (106132). The pairs keep their selection order.
			addedPairList = new ArrayList<Object>(selectPairList.size());
			for(Object addedRow : selectPairList) {
				SJctrCreateTIPairInfo addedPair =
						(SJctrCreateTIPairInfo)addedRow;
				SJmoPortLunDetail sVolPath =
						addedPair.getSVolLuPathInfo();
				if(sVolPath != null) {
					//T-VOL設定済みの場合
					SJctrCreateTIPairUtility.createError(106132);
				}

				addedPairList.add(addedPair);
			}
		}

		//選択したT-VOLのチェック

		//エラー発生Table用リスト
		List<SJctrErrorColumnData> errColumnList =
				new ArrayList<SJctrErrorColumnData>(addNum);
		//設定したT-VOLに既に割り当て済みのT-VOLがあるか / 設定可かのMap
		Map<SJmoPortLunDetail, Boolean> replaceMap =
				new HashMap<SJmoPortLunDetail, Boolean>(addNum);
		//置き換え対象のT-VOLで置き換え可でないT-VOLの警告Map
		Map<SJmoPortLunDetail, SJctrError> svolWarnMap =
				new HashMap<SJmoPortLunDetail, SJctrError>(addNum);
		// Each T-VOL is checked against its paired P-VOL: first for an exact capacity match, then
		// for an equal T10PI flag. The first mismatch adds one error row and ends the loop, so at
		// most one error row is collected.
		for(int index = 0; index < addNum; index++) {
			SJmoPortLunDetail sVolLuPath =
					(SJmoPortLunDetail)selectLdevList.get(index);
			// Both capacities come from ldevCapMap, and an LDEV missing from it reads as 0. For
			// example, T-VOL 2097152 against P-VOL 4194304 fails with 106130.
			long sVolCapa = getLdevCapacity(sVolLuPath);
			SJctrCreateTIPairInfo addedPairInfo =
					(SJctrCreateTIPairInfo)addedPairList.get(index);
			long pVolCap = getLdevCapacity(addedPairInfo.getPVolLuPathInfo());
			if(sVolCapa != pVolCap) {
				//T-VOL容量とP-VOL容量が一致しない場合エラー
				SJctrError err = new SJctrError(
						209,
						22,
						106130);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(
						sVolLuPath, err);
				errColumnList.add(errColumn);
				break;
			}

			// getLdevT10PI looks the LDEV up in ldevDtlList and reports 107002 if it is not there.
			boolean sVolT10pi = getLdevT10PI(sVolLuPath);
			boolean pVolT10pi = getLdevT10PI(addedPairInfo.getPVolLuPathInfo());
			if(sVolT10pi != pVolT10pi) {
				//T-VOLとP-VOLのT10PI属性が一致しない場合エラー.
				SJctrError err = new SJctrError(
						209,
						22,
						206296);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(
						sVolLuPath, err);
				errColumnList.add(errColumn);
				break;
			}

			// replace starts false. It only becomes true in change mode, when the existing pair's
			// P-VOL is the same LDEV as the P-VOL chosen now.
			boolean replace = false;
			int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(sVolLuPath);
			// Only candidates that already hold a pair position are examined; any other T-VOL goes
			// into replaceMap as false with no warning.
			if(assignedSVolSet.contains(ldevIndexKey)) {
				//既に割り当て済みのT-VOLなら
				SJmoLocalReplicationPairVolInfo pairInfo =
						pairVolMgr.getLocalReplicationPairVolInfo(ldevIndexKey);
				// This lookup uses the int-key overload of getLocalReplicationPairVolInfo, whereas
				// checkTISVol passes an SJmoLdevIndex. If no record is found, the T-VOL also
				// passes with no warning.
				if(pairInfo != null) {
					//ペア情報に取得できた場合
					if(optCreatePair) {
						//ペア作成の場合
						replace = false;
					}
					else {
						//ペア変更の場合
						//既存のPVolと再指定されたPVolが一致しているかが条件
						SJmoLdevIndex sourcePVolLdev =
								pairInfo.getPVolIndex();
						SJmoPortLunDetail targetPVol =
								addedPairInfo.getPVolLuPathInfo();
						// The three index parts, LDKC, CU and LDEV, are compared one by one, and
						// all three must be equal.
						replace = (
								sourcePVolLdev.getSLdkc() == targetPVol.getSLDKC() &&
								sourcePVolLdev.getSCu() == targetPVol.getSCU() &&
								sourcePVolLdev.getSLdev() == targetPVol.getSLDEV());
					}
					// Every assigned candidate that cannot be replaced gets warning 209008 keyed
					// by its path; any such warning sends the flow to the dialog instead of
					// calling setSVol directly.
					if(!replace) {
						//置き換えができないT-VOLの場合
						SJctrError warning = new SJctrError(
								209,
								22,
								209008);
						svolWarnMap.put(sVolLuPath, warning);
					}
				}
			}

			// setSVol unboxes this map's value for each T-VOL it processes, so each of those
			// T-VOLs needs an entry here.
			replaceMap.put(sVolLuPath, replace);
		}

		// Error rows are passed to createErrorTable together with this controller and the
		// available table.
		if(!errColumnList.isEmpty()) {
			//チェック結果がエラーの場合はエラーメッセージ出力
			SJctrCreateTIPairUtility.createErrorTable(
					this, availableTable, errColumnList);
		}

		//TempListに保存
		tmpSelectLdevList = selectLdevList;
		// The selections are kept in fields because setSVol may run later, from the dialog-close
		// listener, rather than within this call.
		tmpAddedPairList = addedPairList;
		tmpReplaceMap = replaceMap;

		// If there are warnings, the result dialog is built with the warning map and the path map,
		// and setSVol waits for its CLOSE_DIALOG message. If there are none, setSVol runs at once.
		if(!svolWarnMap.isEmpty()) {
			//置き換え出来ないT-VOLある場合

			//置き換え不可のダイアログの表示
			SJctrAssignSVolResultDialogDC.makeSVolResultDialog(
					this, svolWarnMap, ldevLUPathMap);
		}
		else {
			//置き換え不可のT-VOLない場合

			//T-VOLをペアに設定処理
			setSVol();
		}
	}

	/**
	 * T-VOLをペアに設定処理
	 */
	protected void setSVol() {
		// Consumes the three temporary fields filled by setAction, index by index. The two lists
		// must be the same length, and the map must hold a value for every path.
		int addNum = tmpSelectLdevList.size();
		for(int index = 0; index < addNum; index++) {
			SJmoPortLunDetail sVolLuPath =
					(SJmoPortLunDetail)tmpSelectLdevList.get(index);
			SJctrCreateTIPairInfo addedPairInfo =
					(SJctrCreateTIPairInfo)tmpAddedPairList.get(index);
			// The Boolean is unboxed here, so a path with no entry in tmpReplaceMap would raise a
			// NullPointerException.
			boolean replace = tmpReplaceMap.get(sVolLuPath);

			//モデルに変更通知
			addedPairInfo.setSVolLuPathInfo(sVolLuPath, replace);
			// Marks the LDEV as chosen in the filter; clearAction reverses this with
			// removeSelectedLdev.
			ptHGFilterDataModel.addSelectedLdev(sVolLuPath);
			int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(sVolLuPath);
			// Already-assigned candidates go into unmapSVolList whether or not they are replaced;
			// only the replaceable ones are also recorded in replaceSVolSet. createConfirmData
			// reads both.
			if(assignedSVolSet.contains(ldevIndexKey)) {
				//既に割り当て済みのT-VOLなら
				unmapSVolList.add(sVolLuPath);
				if(replace) {
					replaceSVolSet.add(ldevIndexKey);
				}
			}
		}

		// The list is re-sorted after each batch with LUPATH_LDEV_CMP, a separate instance of the
		// same comparator type as luPathLdevCmp.
		Collections.sort(unmapSVolList, LUPATH_LDEV_CMP);

		//割り当て可能なT-VOLテーブルから削除
		availableTable.removeRowData(tmpSelectLdevList);
		selectedTable.doRefresh();
		// After the refresh, the pair rows that were just filled are selected again. The full
		// createTiPairList, not the capacity-filtered view, is then written back under
		// KEY_CREATE_PAIR_INFO.
		selectedTable.addRowSelectionList(tmpAddedPairList);

		//Cacheの更新
		putCache(
				"KEY_CREATE_PAIR_INFO",
				createTiPairList);

		//一時保存領域クリア
		tmpSelectLdevList = Collections.emptyList();
		// The temporaries are reset to empty collections, so a later close message would assign
		// nothing.
		tmpAddedPairList = Collections.emptyList();
		tmpReplaceMap = Collections.emptyMap();
	}

	/**
	 * T-VOL解除ボタン押下時の処理。<br>
	 * ↓選択された箇所のT-VOLを未選択に戻す。
	 */
	protected void clearAction() {
		//選択されたペアを取得
		List<Object> selectList = selectedTable.getSelectedRowData();
		// Uses getSelectedRowData rather than setAction's ordered variant, since each row is
		// cleared on its own. An empty selection is reported with 105225.
		if(selectList.isEmpty()) {
			//1件も選択されていない場合
			SJctrCreateTIPairUtility.createError(105225);
		}

		//PairTableからのセレクタを外す
		List<SJmoPortLunDetail> clerList = new ArrayList<SJmoPortLunDetail>(selectList.size());
		for(Object selData : selectList) {
			SJctrCreateTIPairInfo selPairInfo =
					(SJctrCreateTIPairInfo)selData;
			SJmoPortLunDetail clearSVol =
					selPairInfo.clearSVolLuPathInfo();
			// clearSVolLuPathInfo returns the path it removed; rows that had none return null and
			// are skipped.
			if(clearSVol == null) {
				//既にSVOL未設定の場合
				continue;
			}

			// Reverses setSVol's addSelectedLdev so the filter can offer this path again.
			ptHGFilterDataModel.removeSelectedLdev(clearSVol);
			clerList.add(clearSVol);
		}

		if(!clerList.isEmpty()) {
			//選択したT-VOLが有った場合
			//AvailableTable更新
			List<SJmoPortLunDetail> availablePathList =
					ptHGFilterDataModel.getAvailablePathInfo();

			// Sorted with the LDEV comparator so that each cleared path can be binary-searched in
			// it.
			Collections.sort(availablePathList, luPathLdevCmp);

			//フィルタでT-VOLとして設定可能なT-VOLを
			//T-VOLTableに追加
			List<SJmoPortLunDetail> addList =
					new ArrayList<SJmoPortLunDetail>(clerList.size());
			boolean excludeSVol = excludeSVolDataModel.isSelect();
			List<SJmoPortLunDetail> cleaRreplaceSVolList =
					new ArrayList<SJmoPortLunDetail>(clerList.size());
			for(SJmoPortLunDetail clearInfo : clerList) {
				//割り当て済みT-VOLが置き換えられたか
				int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(clearInfo);
				boolean assignedSVol = assignedSVolSet.contains(ldevIndexKey);

				// A cleared path that belonged to an already-assigned candidate is no longer a
				// replacement. It leaves replaceSVolSet here, and leaves unmapSVolList after the
				// loop.
				if(assignedSVol) {
					//クリア済みが割り当て済みT-VOLだったならInfoを退避
					cleaRreplaceSVolList.add(clearInfo);
					//割り当て済みT-VOLならセットからも削除
					replaceSVolSet.remove(ldevIndexKey);
				}

				int index =
						Collections.binarySearch(availablePathList, clearInfo, luPathLdevCmp);
				// A path that the current filter does not return, such as one of another capacity
				// or port, is not put back into the table.
				if(index < 0) {
					continue;
				}
				// The filter's own instance, matched by LDEV, is added rather than the cleared
				// object.
				SJmoPortLunDetail addInfo =
						availablePathList.get(index);


				// While the exclude box is checked, assigned candidates stay hidden even after
				// they are cleared.
				if(excludeSVol && assignedSVol) {
					continue;
				}

				addList.add(addInfo);
			}
			if(!addList.isEmpty()) {
				// Returned paths are placed at the top of the table, not in sorted position.
				availableTable.addRowDataTop(addList);
			}

			// removeAll relies on equals of SJmoPortLunDetail to find the entries to drop.
			if(!cleaRreplaceSVolList.isEmpty()) {
				//置き換えT-VOLだったものを
				//再割り当て対象T-VOL削除
				unmapSVolList.removeAll(cleaRreplaceSVolList);
			}

			//SelectedTable更新
			selectedTable.doRefresh();
			// The cleared rows are selected again after the refresh, and the cache gets the
			// updated full pair list. None of this happens when every selected row was already
			// empty.
			selectedTable.addRowSelectionList(selectList);

			//Cacheの更新
			putCache(
					"KEY_CREATE_PAIR_INFO",
					createTiPairList);
		}
	}

	//-------------------------------------------------------------------------------------------
	//listener
	//-------------------------------------------------------------------------------------------
	/***
	 * Listenerの設定を行う。
	 */
	private void initListener() {
		//LDEV容量選択フィルタ
		addMessageEventListener(
				SJctrCapacityFilterDataModel.CHGFILTER_MSG.CHG_LDEVCAP,
				new SJctrMessageEventListener() {
					// When a specific capacity is chosen, the object combo is refreshed for it and
					// the pair table is cut to the pairs whose P-VOL has exactly that capacity.
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						//Capacityの取得
						long capacity =capFilterDataModel.getSelectCapacity();
						//SelectObjCmbの通知
						selObjCmpDataModel.refSelObjCmb(capacity);

						//該当CapacityのTI-Pair情報のみの抽出
						List<SJctrCreateTIPairInfo> pairList = getDispPairList_Capacity(capacity);

						selectedTable.setTableKeyData(pairList);
						selectedTable.doRefresh();
					}
				});

		//LDEV容量選択フィルタ（全容量選択時）
		addMessageEventListener(
				SJctrCapacityFilterDataModel.CHGFILTER_MSG.CHG_LDEVCAP_ALL,
				new SJctrMessageEventListener() {
					// When all capacities are chosen, the pair table gets the full
					// createTiPairList, the same result getDispPairList_Capacity gives for -1.
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						//Capacityの取得
						long capacity = capFilterDataModel.getSelectCapacity();
						//SelectObjCmbの通知
						selObjCmpDataModel.refSelObjCmb(capacity);

						selectedTable.setTableKeyData(createTiPairList);
						selectedTable.doRefresh();
					}
				});

		//選択列挙コンボボックス
		addMessageEventListener(
				SJctrSelObjCmbDataModel.CHGSELOBJ_MSG.CHG_SELOBJ,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						//Capcityの取得
						long capacity = capFilterDataModel.getSelectCapacity();
						//選択されているオブジェクト(PortNo, HostGroupNo)取得
						String selObj = selObjCmpDataModel.getSelection();
						// -1 is the all-capacity value here, as in getDispPairList_Capacity. Any
						// other value narrows the port filter by both capacity and the selected
						// object.
						if(capacity == -1) {
							//全Capacity選択時
							//全てのCapacityのLUPathInfoより抽出
							ptHGFilterDataModel.refPortFilter_CapacityAll(selObj);
						}
						else {
							//Capacityが全容量（-1L）以外の場合は
							//選択容量で抽出を行う。
							ptHGFilterDataModel.refPortFilter(capacity, selObj);
						}
					}
				});

		//ポートHG選択フィルタ
		addMessageEventListener(
				SJctrPortHGFilterDataModel.CHGFILTER_MSG.CHG_HGFILTER,
				new SJctrMessageEventListener() {
					// Whenever the port/host-group filter reports a change, the available table is
					// replaced with the filter's current paths and refreshed.
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						//フィルタリングされたLUPathInfoの抽出
						List<SJmoPortLunDetail> availablePathData =
								ptHGFilterDataModel.getAvailablePathInfo();
						availableTable.setTableKeyData(availablePathData);
						availableTable.doRefresh();
					}
				});

		addMessageEventListener(
				SJctrAssignSVolResultDialogDC.CHECKRESULT_MSG.CLOSE_DIALOG,
				new SJctrMessageEventListener() {
					// When the result dialog closes, setSVol completes the assignment from the
					// fields setAction kept, for every selected T-VOL including those that were
					// warned about.
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						//ダイアログが閉じた時点での処理
						setSVol();
					}
				});
	}

	/**
	 * 該当容量のTIPairを抽出する
	 * @param capacity	選択された容量（-1L の場合リスト全て）
	 * @return
	 */
	protected List<SJctrCreateTIPairInfo> getDispPairList_Capacity(long capacity) {
		// For -1, the shared list itself is returned rather than a copy, so the selected table
		// then holds createTiPairList.
		if(capacity == -1) {
			//全Capacityが抽出範囲なのでそのまま表示
			return createTiPairList;
		}

		List<SJctrCreateTIPairInfo> retList =
				new ArrayList<SJctrCreateTIPairInfo>(createTiPairList.size());
		for(SJctrCreateTIPairInfo pairInfo : createTiPairList) {
			SJmoPortLunDetail pVolPathInfo =
					pairInfo.getPVolLuPathInfo();
			// For example, with P-VOLs of 100 and 200 and capacity 200, only the 200 pairs are
			// kept. A P-VOL missing from ldevCapMap counts as 0 and matches no real capacity.
			long pVolCap = getLdevCapacity(pVolPathInfo);

			if(pVolCap != capacity) {
				//容量範囲外
				continue;
			}

			//選択範囲内のTIペア情報を追加
			retList.add(pairInfo);
		}

		return retList;
	}

	//-------------------------------------------------------------------------------------------
	//common
	//-------------------------------------------------------------------------------------------
	/**
	 * 確認画面用データ（CreateTIPairsConfirmData）の作成。
	 * @return CreateTIPairsComfirmData
	 */
	public SJctrCreateTIPairConfirmData createConfirmData() {
		// Builds the confirm data from three passes: the snapshot entries (P-VOLs), the pairs that
		// now have a T-VOL, and unmapSVolList (existing pairs, whose P-VOL and pool are added).
		// The sets shared across the passes make each LDEV, port, host group, iSCSI target and
		// pool appear once. The result is cached under CREATE_TIPAIRS_CONFIRMDATA and also
		// returned.
		SJctrCreateTIPairConfirmData confirmData =
				new SJctrCreateTIPairConfirmData();
		List<SJmoLdevDetail> confirmLdevDtlList =
				new ArrayList<SJmoLdevDetail>(ldevDtlList.size());
		List<SJmoLdevNicknameInfo> confirmLdevNameList =
				new ArrayList<SJmoLdevNicknameInfo>(ldevNameList.size());
		List<SJmoPortDetail> confirmPortDtlList =
				new ArrayList<SJmoPortDetail>(portDtlList.size());
		List<SJmoPortHostGroupInfo> confirmPortHgList =
				new ArrayList<SJmoPortHostGroupInfo>(portHgInfoList.size());
		List<SJmoPortIscsiTargetInfo> confirmPortITList =
				new ArrayList<SJmoPortIscsiTargetInfo>(portITInfoList.size());
		List<SJmoPoolDetail> confirmPoolDtlList =
				new ArrayList<SJmoPoolDetail>(poolDtlList.size());
		List<SJmoPoolNameInfo> confirmPoolNameList =
				new ArrayList<SJmoPoolNameInfo>(poolNameList.size());

		// One SJmoLdevIndex is reused as the search key in every pass.
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		Set<Integer> ldevIndexKeySet =
				new HashSet<Integer>(
						createSSDataList.size() +
						createTiPairList.size());
		Set<Short> portIdSet =
				new HashSet<Short>(
						createSSDataList.size() +
						createTiPairList.size());
		Set<Integer> poolSet =
				new HashSet<Integer>(
						createSSDataList.size() +
						unmapSVolList.size());
		// These two sets hold list positions rather than IDs, since a found position identifies
		// exactly one record.
		Set<Integer> portHgSet = new HashSet<Integer>();
		Set<Integer> portITSet = new HashSet<Integer>();
		for(SJctrCreateSnapshotDataInfo createSSData : createSSDataList) {
			//LdevDetailの選択
			SJmoPortLunDetail luPathInfo =
					createSSData.getLuPathInfo();
			ldevIndex.setLdevIndex(
					luPathInfo.getSLDKC(),
					luPathInfo.getSCU(),
					luPathInfo.getSLDEV());
			int ldevIndexKey = ldevIndex.getIndex();
			// add returns false for an LDEV already seen, so its detail and nickname are added
			// once even when several entries share it.
			if(ldevIndexKeySet.add(ldevIndexKey)) {
				//LDEVの選択
				int searchLdevDtl = Collections.binarySearch(ldevDtlList, ldevIndex);
				if(searchLdevDtl >= 0) {
					SJmoLdevDetail ldevDtl =
							ldevDtlList.get(searchLdevDtl);
					confirmLdevDtlList.add(ldevDtl);
				}

				//ニックネームの選択
				int searchLdevName = Collections.binarySearch(ldevNameList, ldevIndex);
				if(searchLdevName >= 0) {
					SJmoLdevNicknameInfo ldevNameInfo =
							ldevNameList.get(searchLdevName);
					confirmLdevNameList.add(ldevNameInfo);
				}
			}

			//ポート情報選択
			short portId = luPathInfo.getSPort();
			// Port details are added once per port ID, and each host group or iSCSI target once
			// per group reached by a path.
			boolean newPort = portIdSet.add(portId);
			SJmoPortDetail portDtl = null;
			// These lists are searched with the path itself as the key. This needs their elements'
			// compareTo to accept a path and the lists to be sorted in that order.
			int searchPortDtl = Collections.binarySearch(portDtlList, luPathInfo);
			if(searchPortDtl >= 0) {
				portDtl = portDtlList.get(searchPortDtl);
				if(newPort) {
					confirmPortDtlList.add(portDtl);
				}
			}

			if(portDtl != null) {
				// The kind of port decides which list is searched: non-iSCSI ports use host groups
				// and iSCSI ports use targets. When no port detail is found, neither is added.
				if(!SJctrPortUtility.isIscsiPort(portDtl)) {
					//ホストグループの場合
					int searchPortHg = Collections.binarySearch(portHgInfoList, luPathInfo);
					if(searchPortHg >= 0 && portHgSet.add(searchPortHg)) {
						SJmoPortHostGroupInfo portHGInfo =
								portHgInfoList.get(searchPortHg);
						confirmPortHgList.add(portHGInfo);
					}
				}
				else {
					//iscsi Targetの場合
					int searchPortIt = Collections.binarySearch(portITInfoList, luPathInfo);
					if(searchPortIt >= 0 && portITSet.add(searchPortIt)) {
						SJmoPortIscsiTargetInfo portITInfo =
								portITInfoList.get(searchPortIt);
						confirmPortITList.add(portITInfo);
					}
				}
			}

			//PoolNameInfo取得
			SJmoPoolNameInfo poolNameInfo =
					createSSData.getPoolNameInfo();
			// Pools are deduplicated by ID. The pool detail is looked up by binary search, but the
			// name info is taken directly from the snapshot entry.
			int poolId = poolNameInfo.getPoolId();
			if(poolSet.add(poolId)) {
				//PoolDetail選択
				int searchPoolDtl = Collections.binarySearch(poolDtlList, poolNameInfo);
				if(searchPoolDtl >= 0) {
					SJmoPoolDetail poolDtl =
							poolDtlList.get(searchPoolDtl);
					confirmPoolDtlList.add(poolDtl);
				}

				//PoolNameの選択
				confirmPoolNameList.add(poolNameInfo);
			}
		}

		for(SJctrCreateTIPairInfo createTiPairInfo: createTiPairList) {
			SJmoPortLunDetail sVolPathInfo =
					createTiPairInfo.getSVolLuPathInfo();
			// Pairs that still lack a T-VOL contribute nothing to the confirm data.
			if(sVolPathInfo == null) {
				continue;
			}
			//LdevDetailの選択
			ldevIndex.setLdevIndex(
					sVolPathInfo.getSLDKC(),
					sVolPathInfo.getSCU(),
					sVolPathInfo.getSLDEV());
			int ldevIndexKey = ldevIndex.getIndex();
			if(ldevIndexKeySet.add(ldevIndexKey)) {
				//LDEVの選択
				int searchLdev = Collections.binarySearch(ldevDtlList, ldevIndex);
				if(searchLdev >= 0) {
					SJmoLdevDetail ldevDtl =
							ldevDtlList.get(searchLdev);
					confirmLdevDtlList.add(ldevDtl);
				}

				//ニックネームの選択
				int searchLdevName = Collections.binarySearch(ldevNameList, ldevIndex);
				if(searchLdevName >= 0) {
					SJmoLdevNicknameInfo ldevNameInfo =
							ldevNameList.get(searchLdevName);
					confirmLdevNameList.add(ldevNameInfo);
				}
			}

			//ポート情報選択
			short portId = sVolPathInfo.getSPort();
			boolean newPort = portIdSet.add(portId);
			SJmoPortDetail portDtl = null;
			int searchPortDtl = Collections.binarySearch(portDtlList, sVolPathInfo);
			if(searchPortDtl >= 0) {
				portDtl = portDtlList.get(searchPortDtl);
				if(newPort) {
					confirmPortDtlList.add(portDtl);
				}
			}

			if(portDtl != null) {
				if(!SJctrPortUtility.isIscsiPort(portDtl)) {
					//ホストグループの場合
					int searchPortHg = Collections.binarySearch(portHgInfoList, sVolPathInfo);
					if(searchPortHg >= 0 && portHgSet.add(searchPortHg)) {
						SJmoPortHostGroupInfo portHGInfo =
								portHgInfoList.get(searchPortHg);
						confirmPortHgList.add(portHGInfo);
					}
				}
				else {
					//IscsiTargetの場合
					int searchPortIt = Collections.binarySearch(portITInfoList, sVolPathInfo);
					if(searchPortIt >= 0 && portITSet.add(searchPortIt)) {
						SJmoPortIscsiTargetInfo portITInfo =
								portITInfoList.get(searchPortIt);
						confirmPortITList.add(portITInfo);
					}
				}
			}
		}

		for(SJmoPortLunDetail sVolPath : unmapSVolList) {
			ldevIndex.setLdevIndex(
					sVolPath.getSLDKC(),
					sVolPath.getSCU(),
					sVolPath.getSLDEV());
			SJmoLocalReplicationPairVolInfo pairInfo =
					pairVolMgr.getLocalReplicationPairVolInfo(ldevIndex);
			// Only entries whose pair info passes the same isVolPos test as checkTISVol are used.
			// For those, the existing P-VOL and the pool from getISVolPoolId are added.
			if(pairInfo == null ||
					!pairInfo.isVolPos(8388608)) {
				//TIのS-VOLでない場合はペア情報を取らない
				continue;
			}

			//LdevDetailの選択
			SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
			// A missing P-VOL index skips only the LDEV part; the pool is still processed.
			if(pVolIndex != null) {
				int ldevIndexKey = pVolIndex.getIndex();
				if(ldevIndexKeySet.add(ldevIndexKey)) {
					//LDEVの選択
					int searchLdev = Collections.binarySearch(ldevDtlList, pVolIndex);
					if(searchLdev >= 0) {
						SJmoLdevDetail ldevDtl =
								ldevDtlList.get(searchLdev);
						confirmLdevDtlList.add(ldevDtl);
					}

					//ニックネームの選択
					int searchLdevName = Collections.binarySearch(ldevNameList, pVolIndex);
					if(searchLdevName >= 0) {
						SJmoLdevNicknameInfo ldevNameInfo =
								ldevNameList.get(searchLdevName);
						confirmLdevNameList.add(ldevNameInfo);
					}
				}
			}

			//PoolDetail取得
			int poolId = pairInfo.getISVolPoolId();
			if(poolSet.add(poolId)) {
				SJmoPoolIndex poolIndex =
						new SJmoPoolIndex();
				// Here the pools are found with a new SJmoPoolIndex key, whereas the first pass
				// searched with the pool name info object.
				poolIndex.setPoolId(poolId);

				//PoolDetailの選択
				int searchPoolDtl = Collections.binarySearch(poolDtlList, poolIndex);
				if(searchPoolDtl >= 0) {
					SJmoPoolDetail poolDtl =
							poolDtlList.get(searchPoolDtl);
					confirmPoolDtlList.add(poolDtl);
				}

				//PoolNameの選択
				int searchPoolName = Collections.binarySearch(poolNameList, poolIndex);
				if(searchPoolName >= 0) {
					SJmoPoolNameInfo poolNameInfo =
							poolNameList.get(searchPoolName);
					confirmPoolNameList.add(poolNameInfo);
				}
			}
		}

		//選択されたペア情報の登録
		confirmData.setCreatePairList(createTiPairList);

		// The pair list, unmap list, path map, replace set and both managers are passed on as this
		// controller holds them, without new collections being built here.
		confirmData.setUnMapSVolList(unmapSVolList);

		// Each collected list is sorted before it is set, because the records were appended in
		// discovery order across the three passes.
		Collections.sort(confirmLdevDtlList);
		confirmData.setLdevDtlList(confirmLdevDtlList);

		Collections.sort(confirmLdevNameList);
		confirmData.setLdevNameList(confirmLdevNameList);

		// The CLPR info is passed in full, without filtering.
		confirmData.setClprInfo(clprInfoList);

		Collections.sort(confirmPortDtlList);
		confirmData.setPortDetailInfo(confirmPortDtlList);

		Collections.sort(confirmPortHgList);
		confirmData.setPortHGInfo(confirmPortHgList);

		Collections.sort(confirmPortITList);
		confirmData.setPortITInfo(confirmPortITList);

		confirmData.setPairInfoMgr(pairVolMgr);

		confirmData.setSSGrpInfoMgr(ssGrpMgr);

		Collections.sort(confirmPoolDtlList);
		confirmData.setPoolDetail(confirmPoolDtlList);

		Collections.sort(confirmPoolNameList);
		confirmData.setPoolNameList(confirmPoolNameList);

		confirmData.setLdevLUPathInfo(ldevLUPathMap);

		confirmData.setReplaceSVolSet(replaceSVolSet);

		//作成した確認画面データをCacheに保存
		List<SJctrCreateTIPairConfirmData> list =
				new ArrayList<SJctrCreateTIPairConfirmData>(1);
		// The confirm data is cached as the single element of a list, the same wrapping this class
		// uses when it reads its own inputs.
		list.add(confirmData);
		putCache(
				"CREATE_TIPAIRS_CONFIRMDATA",
				list);

		return confirmData;
	}

	/**
	 * Ldev容量Mapを用い指定したLdevの容量を取得
	 * @param luPathDtl
	 * @return Ldev容量
	 */
	protected long getLdevCapacity(SJmoPortLunDetail luPathDtl) {
		// Returns 0 for an LDEV absent from ldevCapMap instead of reporting an error. The key is
		// computed with getLdevIndexKey, so it must match how checkConstructData filled the map.
		long capacity = 0;
		int ldevIndexKey =
				SJctrReplicationUtility.getLdevIndexKey(luPathDtl);
		Long value = ldevCapMap.get(ldevIndexKey);
		if(value != null) {
			capacity = value;
		}

		return capacity;
	}

	/**
	 * LDEV詳細情報よりT10PIの有無を取得
	 * @param luPathDtl	Ldev情報
	 * @return	true 有効 / false 無効(存在しない場合は例外発生)
	 */
	protected boolean getLdevT10PI(SJmoPortLunDetail luPathDtl) {
		//LdevDetailを元にT10PI属性を取得
		SJmoLdevIndex ldevIndex =
				new SJmoLdevIndex();
		ldevIndex.setLdevIndex(
				luPathDtl.getSLDKC(),
				luPathDtl.getSCU(),
				luPathDtl.getSLDEV());

		// Unlike getLdevCapacity, a missing LDEV is reported here, through warn and createError
		// with 107002.
		int index =
				Collections.binarySearch(ldevDtlList, ldevIndex);
		if(index < 0) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"checkConstructData", "LdevDetail not Found.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		SJmoLdevDetail ldev =
				ldevDtlList.get(index);

		return ldev.getBT10pi();
	}

	/**
	 * 取得するKindを設定する
	 */
	protected Set<SJmoGetKind_IF> getKindSet() {
		// Thirteen connector kinds, each matching a cache entry that checkModelData reads and
		// checks.
		Set<SJmoGetKind_IF> kindSet = new HashSet<SJmoGetKind_IF>();
		kindSet.add(new SJmoGetLdevDetail());
		kindSet.add(new SJmoGetLdevStatusInfo());
		kindSet.add(new SJmoGetLdevNicknameInfo());
		kindSet.add(new SJmoGetClprInfo());
		kindSet.add(new SJmoGetPortLunInfo());
		kindSet.add(new SJmoGetPortDetail());
		kindSet.add(new SJmoGetPortHostGroupInfo());
		kindSet.add(new SJmoGetPortIscsiTargetInfo());
		kindSet.add(new SJmoGetPoolDetail());
		kindSet.add(new SJmoGetPoolNameInfo());
		kindSet.add(new SJmoGetRSGgetAllRsgs());
		kindSet.add(new SJmoGetLocalReplicationPairVolInfoMgr());
		kindSet.add(new SJmoGetSnapshotSetInfoMgr());

		return kindSet;
	}

	/**
	 * データ取得先のModelKind及び取得区間（Range）を返す。
	 *
	 * @return 取得先ModelKindリスト
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds one direct request per kind to the superclass set. Each request has a null range,
		// and all of them share the same empty filter list instance.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		Set<SJmoGetKind_IF> kindSet = getKindSet();
		for(SJmoGetKind_IF kind : kindSet) {
			SJmoGetDirect direct =
					new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}

		return set;
	}
}
