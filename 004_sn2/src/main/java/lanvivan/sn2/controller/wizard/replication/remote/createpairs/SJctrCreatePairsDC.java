package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrBaseSecondaryVolumeDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrLuSelectionDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrMirrorSelectionDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrRemoteStorageSystemDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrSelectionTypeDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreatePairsAvailableTableModelLdev;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreatePairsAvailableTableModelLun;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTcPairsSelectedTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUrPairsSelectedTableModel;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import java.util.Set;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetChaDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import java.util.Collections;
import java.util.Iterator;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.comparator.SJctrTrueCopyPairInfoComparator;
import lanvivan.sn2.controller.com.comparator.SJctrUniversalReplicatorPairInfoComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import java.util.Collection;
import java.util.HashSet;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.wizard.replication.remote.changesettings.SJctrChangeTcSettingsDC;
import lanvivan.sn2.controller.wizard.replication.remote.changesettings.SJctrChangeTcmfSettingsDC;
import lanvivan.sn2.controller.wizard.replication.remote.changesettings.SJctrChangeUrSettingsDC;
import lanvivan.sn2.controller.wizard.replication.remote.changesettings.SJctrChangeUrmfSettingsDC;
import java.util.Comparator;
import lanvivan.sn2.controller.com.comparator.SJctrHostGroupNameComparator;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetAliasComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.model.data.device.SJmoChaDetail;
import lanvivan.sn2.model.data.util.SJmoChaUtility;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrGetUniversalReplicatorPairVolInfo;

/**
 * All wizard state lives in instance fields, so one instance serves one dialog session; most
 * methods branch on copyType and index the per-type maps with the same 0..3 keys.
 */
public class SJctrCreatePairsDC extends SJctrWizardDataController {

	/**
	 * Display ID passed to the wizard base constructor.
	 */
	private static final int DISP_ID = 16797953;
	/**
	 * Digit widths that match the literals used below: 2 for a CU in hex, 9 for the padded
	 * model+serial and CU+SSID keys, 5 or 6 for serial numbers and 4 for an SSID in hex.
	 */
	private static final int DIGIT_CU = 2;
	private static final int DIGIT_MODEL_SERIAL = 9;
	private static final int DIGIT_SERIAL_5 = 5;
	private static final int DIGIT_SERIAL_6 = 6;
	private static final int DIGIT_CU_SSID = 9;
	private static final int DIGIT_SSID = 4;
	
	/**
	 * メッセージ
	 */
	public enum CREATE_PAIRS_MSG implements SJctrNotifyState {
		/**
		 * Message keys; each is bound to a handler in initListener. Only SELECT_COPY_TYPE,
		 * SELECT_LOCAL_CU, SELECT_USE_EXSIT_UR_PAIRS, SELECT_ADD, SELECT_CHANGE_SETTINGS and
		 * SELECT_REMOVE are fired by listeners created in initDataModel.
		 */
		SELECT_COPY_TYPE, 
		// コピータイプのコンボボックス選択
		SELECT_LOCAL_CU, 
		// ローカルストレージCUのコンボボックス選択
		SELECT_REMOTE_SYSTEM_MODEL_SN, 
		// リモートCUの型番/製造番号のテキストボックス変更 ダウンListから選択
		SELECT_REMOTE_SYSTEM_CU_SSID, 
		// リモートCUのCU/SSIDのテキストボックス変更及びダウンListから選択
		SELECT_USE_EXSIT_UR_PAIRS, 
		// UR が選択された場合 既存 ペア生成で使用するかのラジオボタンを選択
		SELECT_SELECTION_OBJECT, 
		// 自動選択または手動選択のラジオボタンを選択した場合
		SELECT_LU_SELECTION_PORT_ID, 
		SELECT_LU_SELECTION_HOST_GROUP_NAME, 
		// 手動の場合ローカル Port CL1/CL2のコンボボックスを選択した場合
		SELECT_SVOL_SELECTION_SEL_TYPE, 
		// 生成先Volumeの選択方法
		SELECT_MIRROR_SELECTION_MJNL, 
		// マスタージャーナル選択
		SELECT_MIRROR_SELECTION_MIRROR, 
		// ミラ−ID選択
		SELECT_MIRROR_SELECTION_RJNL, 
		// リストアージャーナル選択
		SELECT_CTG_ID,
		// CTGID選択
		SELECT_ADD, 
		// ADDボタンの選択
		SELECT_CHANGE_SETTINGS, 
		// アクションライン「チェンジセッティング」選択
		SELECT_REMOVE, 
	}

	/**
	 * Manage-data key for the host-group / iSCSI-target pulldown title; updateLocalHgNameModel
	 * writes the same key as a literal.
	 */
	private static final String KEY_HG_TG_PULLDOWN_TITLE = "COM_HG_TG_PULLDOWN_TITLE";

	/**
	 * Selected copy type as read from the copy-type combo; stays -1 until copyTypeAction first
	 * runs, and every per-type switch in the class ignores values outside 0..3.
	 */
	private int copyType = -1;
	/**
	 * Guidance key read from the cache by getDispName; only "CREATE_TC_PAIR" leads
	 * initCopyTypePullDownList to offer the TC types, any other value leads to the UR types.
	 */
	private String guidanceKey = "";

	/**
	 * Remote storages reachable by CU-free connection: the key is the nine-digit model+serial
	 * string from createModelSnStr and the value holds the path group IDs (RCU IDs) found for it.
	 * limitedCuMrcuInfoMap, just below, maps a local CU to model+serial strings, each with its
	 * nine-digit CU+SSID strings.
	 */
	private TreeMap<String, TreeSet<Integer>> cuFreeMrcuInfoMap = null;
	/**
	 * 制限事項を適用させた予約CU一覧<br>
	 * Key: CU Value:CU配下のSSID
	 */
	private TreeMap<Integer, TreeMap<String, TreeSet<String>>> limitedCuMrcuInfoMap = null;

	/**
	 * ミラーPool制限用利用可能な予約CU<br>
	 * 制限事項適用前のCU
	 */
	private TreeSet<Integer> availableCuList = null;

	/* 画面初期化用データ */
	private Map<Integer/* portId */, List<SJmoPortLunInfo>> availablePortLun = null;
	/**
	 * Despite the portId hints, initPortLunInfo keys both maps by copy type, and only 0 and 2 are
	 * ever put; the values are sorted port/LUN and port/host-group (or iSCSI target) lists that
	 * contain only LDEVs usable for that type.
	 */
	private Map<Integer/* portId */, List<? extends SJmoPortIndex>> availablePortHg = null;

	/** 予約LDEVリスト **/
	private Map<Integer, List<SJmoLdevDetail>> availableLdevsBasicDataListMap = null;
	/**
	 * Copies of the UR (2) and URMF (3) candidate lists taken before any Add removes entries;
	 * updateSelectionObjectModel reads these so the port-kind radio keeps its choices even after
	 * volumes have been moved into the selected table.
	 */
	private Map<Integer, List<SJmoLdevDetail>> availableLdevsInitialBasicDataListMap = null;

	/**
	 * Existing TC pairs, filled by checkCurrentRemotePairInfo; their count limits every Add
	 * through checkMaxPairNum.
	 */
	private List<SJmoTrueCopyPairVolInfo> currentTcPairVolInfoList = null;
	/**
	 * Existing UR pairs; besides the pair limit they seed the journal, mirror and CTG counters in
	 * initJnlMirrorInfo.
	 */
	private List<SJmoUniversalReplicatorPairVolInfo> currentUrPairVolInfoList = null;
	/**
	 * One bit set per master journal ID, with a bit for each mirror ID used by existing UR pairs;
	 * indexed by journal ID, so IDs must be 0..255.
	 */
	private BitSet[] currentMirrorAttribute = null;

	/**
	 * Pair counters per [master journal 0..255][mirror 0..3], covering existing pairs plus pairs
	 * added in this dialog; an entry is null while no pair uses that mirror.
	 */
	private SJctrJnlMirrorInfo[][] totalJnlMirrorInfo = null;


	/**
	 * Pair counters per CTG ID from 0 to NUM_MAX_UR_CTG_ID; a null slot means the CTG is free,
	 * which getUnusedCtgId and updateCtgIdList depend on.
	 */
	private SJctrJnlMirrorInfo[] totalCtgInfo = null;

	/**
	 * Set at the end of makeDataModel; until then the table-update methods skip doRefresh.
	 */
	private boolean isInitialized = false;
	/**
	 * Controller ID of the local storage, used by getInitModelSnIndex to preselect a remote
	 * storage of the same model.
	 */
	private int localModelId = -1;

	/**
	 * コンストラクタ
	 */
	public SJctrCreatePairsDC() {
		// All collections are created before initDataModel and initListener, so later message
		// handlers never meet null fields.
		super(DISP_ID);
		cuFreeMrcuInfoMap = new TreeMap<String, TreeSet<Integer>>();
		limitedCuMrcuInfoMap = new TreeMap<Integer, TreeMap<String, TreeSet<String>>>();
		availableCuList = new TreeSet<Integer>();
		availableLdevsBasicDataListMap = new HashMap<Integer, List<SJmoLdevDetail>>();
		availableLdevsInitialBasicDataListMap = new HashMap<Integer, List<SJmoLdevDetail>>();
		availablePortLun = new HashMap<Integer, List<SJmoPortLunInfo>>();
		availablePortHg = new HashMap<Integer, List<? extends SJmoPortIndex>>();

		currentTcPairVolInfoList = new ArrayList<SJmoTrueCopyPairVolInfo>();
		currentUrPairVolInfoList = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
		// 256 slots, so any master journal ID from 0 to 255 can index the array directly.
		currentMirrorAttribute = new BitSet[256];

		// The second dimension of 4 limits mirror IDs to 0..3; a larger ID would throw
		// ArrayIndexOutOfBoundsException.
		totalJnlMirrorInfo = new SJctrJnlMirrorInfo[256][4];
		// Sized one past the largest CTG ID so that CTG IDs index the array directly.
		totalCtgInfo = new SJctrJnlMirrorInfo[SJmoDataMacro_IF.NUM_MAX_UR_CTG_ID + 1];

		// Models must be registered before listeners are bound, because the message handlers look
		// the models up by these keys.
		initDataModel();
		initListener();
	}

	/**
     * ディスプレイコントローラの表示名を取得するメソッド<br>
     * <br>
     *
     * @return ダイアログ表示名
     */
	@Override
	public String getDispName() {
		// The cache entry is a list whose first element is the guidance key; it is stored in
		// guidanceKey, so this method must run before checkConstructData for the copy-type list to
		// match the requested pair kind.
		@SuppressWarnings("unchecked")
		List<String> viewData = (List<String>) getProxy().getCache("KEY_SELECTED_REMOTE_REPLICATION");
		guidanceKey = viewData.get(0);
		String title = getComUtility().getGuidance(guidanceKey);
		// The resolved title is also published under COM_REMOTE_TITLE for other views.
		getManageData().setData("COM_REMOTE_TITLE", title);
		return title;
	}

	/**
	 * コンポーネント初期化
	 */
    private void initDataModel() {

		/* 画面イベント */
		// コピータイプ
		SJctrComboBoxDataModel copyTypeComboBoxDataModel = new SJctrComboBoxDataModel();
		// Each listener only forwards a selection as a message; the work is done by the handler
		// that initListener binds to that message, so models and logic stay decoupled.
		copyTypeComboBoxDataModel.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(CREATE_PAIRS_MSG.SELECT_COPY_TYPE);
				}
			}
		});
		// The string keys used here are the same ones the private getters at the end of the class
		// use to fetch the models.
		addDataObjectModel("COM_COPY_TYPE", copyTypeComboBoxDataModel);

		// Local CU
		SJctrComboBoxDataModel localCuDataModel = new SJctrComboBoxDataModel();
		localCuDataModel.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(CREATE_PAIRS_MSG.SELECT_LOCAL_CU);
				}
			}
		});
		addDataObjectModel("COM_LOCAL_CU", localCuDataModel);

		// Remote System
        SJctrRemoteStorageSystemDataModel remoteSystemDataModel = new SJctrRemoteStorageSystemDataModel();
        // Composite model; the model/serial, path group and CU/SSID combos are reached through its
        // getters.
        addDataObjectModel("COM_REMOTE_STORAGE", remoteSystemDataModel);

		// UR only
		SJctrRadioButtonGroupDataModel useExistUrPairsRadioButtonDataModel = new SJctrRadioButtonGroupDataModel();
		// Two choices, COM_YES and COM_NO; updateUseExistUrPairsModel enables them and selects one
		// by default.
		useExistUrPairsRadioButtonDataModel.add("COM_YES");
		useExistUrPairsRadioButtonDataModel.add("COM_NO");
		useExistUrPairsRadioButtonDataModel.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(CREATE_PAIRS_MSG.SELECT_USE_EXSIT_UR_PAIRS);
				}
			}
		});
		addDataObjectModel("COM_USE_EXIST_UR_PAIRS", useExistUrPairsRadioButtonDataModel);

		// LUN Selection(PortId, Host Group Target Name,LU)
        SJctrLuSelectionDataModel luSelectionDataModel = new SJctrLuSelectionDataModel();
        // Composite model holding the port-kind radio, local port and host-group combos, reached
        // by the sub-keys COM_SELECTION_OBJECT_RADIO, COM_PORT_ID and COM_HG_NAME.
        addDataObjectModel("COM_LU_SELECTION", luSelectionDataModel);

		// Available LUN
        SJctrCreatePairsAvailableTableModelLun availableLunListDataModel = new SJctrCreatePairsAvailableTableModelLun();
        // LUN-based candidate table, used for copy types 0 and 2.
        addDataObjectModel("COM_TABLE_AVAILABLE_LUN", availableLunListDataModel);

		// Available LDEV
        SJctrCreatePairsAvailableTableModelLdev availableLdevListDataModel = new SJctrCreatePairsAvailableTableModelLdev();
        // LDEV-based candidate table, used for copy types 1 and 3.
        addDataObjectModel("COM_TABLE_AVAILABLE_LDEV", availableLdevListDataModel);

		// Svol Selection
		SJctrBaseSecondaryVolumeDataModel sVolIdSelDataModel = new SJctrBaseSecondaryVolumeDataModel();
		addDataObjectModel("COM_SVOL_SELECTION", sVolIdSelDataModel);

		// Selection Type
        SJctrSelectionTypeDataModel selectionTypeDataModel = new SJctrSelectionTypeDataModel();
        addDataObjectModel("COM_SELECTION_TYPE", selectionTypeDataModel);

		// Mirror Selection
        SJctrMirrorSelectionDataModel mirrorSelectionDataModel = new SJctrMirrorSelectionDataModel();
        // Holds the master journal, mirror and restore journal combos plus the two mirror count
        // labels.
        addDataObjectModel("COM_MIRROR_SLECTION", mirrorSelectionDataModel);

		/* Advanced */
		// Pvol Fence Level
		SJctrComboBoxDataModel fence = new SJctrComboBoxDataModel();
		// The option models below start empty; makeDataModel and the selectCopyType methods fill
		// them.
		addDataObjectModel("COM_PVOL_FENCE_LEVEL", fence);

		// CTG ID
		SJctrComboBoxDataModel ctgIdDataModel = new SJctrComboBoxDataModel();
		// CTG ID combo; updateCtgIdList adds one item per CTG ID, so an item's index equals its
		// CTG ID.
		addDataObjectModel("COM_CTG_ID", ctgIdDataModel);

		// Initial copy type
		SJctrComboBoxDataModel initialCopyType = new SJctrComboBoxDataModel();
		addDataObjectModel("COM_INITIAL_COPY_TYPE", initialCopyType);
		// Copy Pace, Option
		SJctrTextBoxDataModel copyPaceText = new SJctrTextBoxDataModel();
		addDataObjectModel("COM_COPY_PACE_TXT", copyPaceText);
		SJctrComboBoxDataModel copyPaceList = new SJctrComboBoxDataModel();
		addDataObjectModel("COM_COPY_PACE_LIST", copyPaceList);
		// Initial Copy Priority
        SJctrTextBoxDataModel textBoxDataModel = new SJctrTextBoxDataModel();
        addDataObjectModel("COM_INITIAL_COPY_PRIORITY", textBoxDataModel);
		// CFW Data
		SJctrComboBoxDataModel cfwData = new SJctrComboBoxDataModel();
		addDataObjectModel("COM_CFW_DATA", cfwData);
		// DFW To SVOL
		SJctrComboBoxDataModel dfwToSvol = new SJctrComboBoxDataModel();
		addDataObjectModel("COM_DFW_TO_SVOL", dfwToSvol);
		// HIO Time Stamp Transfer
		SJctrRadioButtonGroupDataModel hioTimeStampTransferRadioButtonDataModel = new SJctrRadioButtonGroupDataModel();
		addDataObjectModel("COM_HIO_TIME_STAMP_TRANS", hioTimeStampTransferRadioButtonDataModel);
		// Error Level
		SJctrComboBoxDataModel primaryVolumeWriteOption = new SJctrComboBoxDataModel();
		addDataObjectModel("COM_ERROR_LEVEL", primaryVolumeWriteOption);
		// CFW Update
		SJctrComboBoxDataModel cfwUpdate = new SJctrComboBoxDataModel();
		addDataObjectModel("COM_CFW", cfwUpdate);

		/* ADDボタン */
		SJctrButtonDataModel addButton = new SJctrButtonDataModel();
		// The Add button fires SELECT_ADD, whose handler calls addAction and then sets the
		// change-check flag.
		addButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					/* ADDボタン押下 */
					fireMessageEvent(CREATE_PAIRS_MSG.SELECT_ADD);
				}
			}
		});
		addDataObjectModel("COM_ADD", addButton);

		/* 選択済 */
		// copy type TC
        SJctrCreateTcPairsSelectedTableModel tcSelectedDataModel = new SJctrCreateTcPairsSelectedTableModel();
        // TC and UR rows are kept in separate tables; getSelectedPairsTable picks the one for the
        // current copy type.
        addDataObjectModel("COM_TABLE_SELECTED_TC", tcSelectedDataModel);
		// copy type UR
        SJctrCreateUrPairsSelectedTableModel urSelectedDataModel = new SJctrCreateUrPairsSelectedTableModel();
        addDataObjectModel("COM_TABLE_SELECTED_UR", urSelectedDataModel);

		/* Change Settings ボタン */
		SJctrButtonDataModel changeSettingButton = new SJctrButtonDataModel();
		// Change Settings opens a sub-dialog for the selected rows; its results come back through
		// the DIALOG_MSG.EXIT handler.
		changeSettingButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(CREATE_PAIRS_MSG.SELECT_CHANGE_SETTINGS);
				}
			}
		});
		addDataObjectModel("COM_CHG_SETTING", changeSettingButton);

		/* Remove */
		SJctrButtonDataModel removeButton = new SJctrButtonDataModel();
		// Remove returns the selected rows' P-VOLs to the candidate list.
		removeButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(CREATE_PAIRS_MSG.SELECT_REMOVE);
				}
			}
		});
		addDataObjectModel("COM_REMOVE", removeButton);

		/* フッタ */
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	/**
	 * メッセージリスナ登録
	 */
	private void initListener() {

		/* メッセージイベント */
		// コピータイプ
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_COPY_TYPE, new SJctrRcMessageEventListener() {
			// Listeners on the local CU, port and host-group models are switched off around
			// copyTypeAction, so the selections it makes itself are not handled as further user
			// messages.
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				/*画面のイベントを無効化*/
				setEnableEventListner(false);
				// Re-reads copyType and rebuilds every dependent model for the new type.
				copyTypeAction();
				setEnableEventListner(true);
			}
		});

		// Local CU
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_LOCAL_CU, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Local CU only affects remote storage and CU/SSID lists, which matter only for
				// TCMF.
				localCuAction();
			}
		});

		// リモートストレージ　mode + SN
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_REMOTE_SYSTEM_MODEL_SN, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Changing the remote storage refreshes the path group, remote port or CU lists
				// according to copyType.
				modelSerialNumberAction();
			}
		});

		// リモートストレージ　CU + SSID
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_REMOTE_SYSTEM_CU_SSID, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// The remote CU text box follows the CU part of the selected CU/SSID.
				cuSsidAction();
			}
		});

		// UR時の既存ペア情報利用選択
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_USE_EXSIT_UR_PAIRS, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Switching between reusing existing UR pairs or not changes which volumes are
				// candidates.
				useExistUrPairsAction();
			}
		});

		// Selection Object
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_SELECTION_OBJECT, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				/*画面のイベントを無効化*/
				setEnableEventListner(false);
				// Listeners are paused because the action resets the port and host-group combos,
				// which would otherwise fire their own messages.
				selectionObjectRadioAction();
				setEnableEventListner(true);
			}
		});
		// Local Port Cl1-xx/Cl2-xx
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_LU_SELECTION_PORT_ID, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				/*画面のイベントを無効化*/
				setEnableEventListner(false);
				// Selecting a port reloads its host groups and the candidate table; listeners are
				// paused for the same reason.
				localPortIdAction();
				setEnableEventListner(true);
			}
		});

		// Local PortHost Group Name or iSCSI Target Name
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_LU_SELECTION_HOST_GROUP_NAME,
				new SJctrRcMessageEventListener() {
					@Override
					public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						// A host-group change only re-filters the candidate LUN table.
						localHostGroupNameAction();
					}
				});

		// Svol Selection Type
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_SVOL_SELECTION_SEL_TYPE, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Switches the interval combo between an interval list and the fixed "-" for
				// relative-to-P-VOL.
				selectionTypeRadioAction();
			}
		});

		// Mirror Selection Master Journal
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_MIRROR_SELECTION_MJNL, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Master journal and mirror changes share one handler because both decide the
				// restore journal and CTG defaults.
				masterJournalAction();
			}
		});
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_MIRROR_SELECTION_MIRROR, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// The same handler runs for a mirror change, since the defaults depend on the
				// journal/mirror pair.
				masterJournalAction();
			}
		});
		// Restore Journal
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_MIRROR_SELECTION_RJNL, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// A restore journal change only affects the default CTG ID.
				restoreJournalAction();
			}
		});

		// ADD
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_ADD, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// After adding rows, the finish change-check flag is set on the event source's
				// data controller, so the dialog knows there are unsaved changes.
				addAction();
				//変更情報更新
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		// Change Settings
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_CHANGE_SETTINGS, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Opens the copy-type-specific Change Settings dialog for the selected rows.
				makeChangeSettings();
			}
		});


		// Finish
		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// The notify object of an exit event is the parameter map produced by the
				// sub-dialog, carrying the edited pairs under KEY_SELECTED_PAIRS.
				@SuppressWarnings("unchecked")
				Map<String, List<?>> param = (Map<String, List<?>>) event.getNofifyObject();
				exitDialogAction(param);
				//変更情報更新
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});

		// Remove
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_REMOVE, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Removing rows changes the pending set, so the change-check flag is set as for
				// Add.
				removeAction();
				//変更情報更新
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
	}

	/**
	 *ダイアログ 描画データ作成
	 *
	 */
	@Override
	public void makeDataModel() throws SJcException {

		// Runs before super.makeDataModel and uses the candidate lists that checkConstructData has
		// already built, so the two calls must keep this order.
		initAvalablePvolTableBasicData();

	    /* データ初期化 */
	    super.makeDataModel();
	    // Every SJcException from the initialisation below is turned into error 107002, dropping
	    // the original cause.
	    try {
	    	SJctrCreateRemotePairUtility.initCopyPaceTextBoxDataModel(this);
	    	SJctrCreateRemotePairUtility.initCopyPacePllDownListDataModel(this);
	    	SJctrCreateRemotePairUtility.initInitCopyPriorityModel(this);
	    	SJctrCreateRemotePairUtility.initCfwDataModel(this);
	    	SJctrCreateRemotePairUtility.initDfwToSvol(this);
	    	SJctrCreateRemotePairUtility.initHioTimeStampTransferModel(this);
	    	SJctrCreateRemotePairUtility.initCfwModel(this);

	    	// The local model ID comes from subsystem info and steers the default remote storage
	    	// selection in getInitModelSnIndex.
	    	SJmoSubsystemInfo sysInfo = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);
			localModelId =  getComUtility().getRemoteReplicationUtility().getModelIDfromSubsysInfo(sysInfo);
	    	// Applies the copy type that checkConstructData selected at index 0 and fills every
	    	// dependent model.
	    	copyTypeAction();

	        // Set only after a full initial build; from here on the table updates call doRefresh.
	        isInitialized = true;

	    } catch (SJcException e) {
			// Any failure during initialisation is reported as the same error 107002.
			throw  SJctrCreateRemotePairUtility.createRemoteReplicationException(107002);
	    }
	}

  @Override
  public Set<SJctrGetDirectWrapper> getModelDirect() {
    // Adds one get-direct request per data kind that checkCacheData later reads; each has no range
    // and an empty search-term list, so the whole data set of that kind is requested.
    Set<SJctrGetDirectWrapper> ret = super.getModelDirect();
    SJmoGetKind_IF getKind = null;
    SJmoGetRange_IF getRange = null;
    ArrayList<SJmoSearchTerm_IF> searchTermList = null;
    SJmoGetDirect getDirectData = null;
    SJctrGetDirectWrapper getDirectWrapper = null;
    
    //LDEV詳細
    getKind = new SJmoGetLdevDetail();
    // The same five-step pattern repeats for each kind: kind, null range, empty terms, direct
    // request, wrapper added to the set.
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);
    
    //nickname
    getKind = new SJmoGetLdevNicknameInfo();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);
    
    //CLPR
    getKind = new SJmoGetClprInfo();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);
    
    //LUSE
    getKind = new SJmoGetLdevLuseInfo();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);
    
    //LDEV状態
    getKind = new SJmoGetLdevStatusInfo();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);
    
    //CAペア
    getKind = new SJmoGetTrueCopyPairVolInfoMgr();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);

    //CAJペア
    getKind = new SJmoGetUniversalReplicatorPairVolInfoMgr();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);
      
    //RSG
    getKind = new SJmoGetRSGgetAllRsgs();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);
    
    //LUN
    getKind = new SJmoGetPortLunInfo();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);

    //ホストグループ
    getKind = new SJmoGetPortHostGroupInfo();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);

    //ポート詳細
    getKind = new SJmoGetPortDetail();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);

    //ポート属性
    getKind = new SJmoGetPortAttributeInfo();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);

    //ジャーナルグループ
    getKind = new SJmoGetUniversalReplicatorJnlGrpMgr();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);

    //リモート接続情報
    getKind = new SJmoGetRemoteReplicationMRCUInfoMgr();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);

    //サブシステムモデル情報
    getKind = new SJmoGetSubsystemInfo();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);
    
    //仮想LDEV
    getKind = new SJmoGetHUVMVirtualLdev();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);

    //iSCSIターゲット
    getKind = new SJmoGetPortIscsiTargetInfo();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);
    
    //CHA詳細
    getKind = new SJmoGetChaDetail();
    getRange = null;
    searchTermList = new ArrayList<SJmoSearchTerm_IF>();
    getDirectData = new SJmoGetDirect(getKind, getRange, searchTermList);
    getDirectWrapper = new SJctrGetDirectWrapper(getDirectData);
    ret.add(getDirectWrapper);

    
    // Returns the base set extended with 18 requests, one for each utility call in checkCacheData.
    return ret;
  }

  @Override
  public boolean checkConstructData() {
    // Stage order matters: copy types are added, then pruned by connection, journal, LDEV and port
    // availability, and each stage calls checkCopyTypePullDownList with its own error code once
    // the list is empty.
    try {
      //Cacheの取得関係を集約
      checkCacheData();

      // Fails first if the existing TC+UR pair count has already reached the remote pair maximum,
      // before any list is built.
      checkCurrentRemotePairInfo();

      //add copy type for guidance
      initCopyTypePullDownList();

      //リモート情報を初期化
      initRemoteConnectionInfo();

      // Drops UR or URMF when no authorised journal of the matching validity exists.
      checkAvailebleJnl();

      // Must come after the earlier stages, because each LDEV's starting flags are whether its
      // copy type is still in the combo; it also fills availableCuList.
      createAllAvailableTableBasicDataList();

      // Prunes availableCuList with limitedCuMrcuInfoMap, so both of those must already be built.
      checkMrcuInfoAndAvailableLdevs();

      //LUパス指定情報を設定
      initPortLunInfo();

      //ジャーナルミラー情報
      initJnlMirrorInfo();

      //Copy Typeのデフォルト値のセット
      try {
        //先頭設定
        this.getCopyTypeDataModel().setSelectedIndex(0);

      } catch (SJcException e) {
        // Selecting the first remaining copy type is what makes makeDataModel's copyTypeAction
        // start with a valid type.
        throw SJctrCreateRemotePairUtility.createRemoteReplicationException(107002);
      }
    } catch (SJcException e) {
      // Any SJcException from the stages is turned into a logical error with code 107002.
      throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
    }
    // Reaching this point means at least one copy type survived every stage.
    return true;
  }

  /**
   * Reads each cached data kind once so that a missing or failed load is caught here as error
   * 107002 rather than midway through the later stages.
   */
  private void checkCacheData() {
    try {
      // The return values are ignored; only the exception matters here.
      SJctrReplicationUtility.getSJmoLdevDetail(this);
      SJctrReplicationUtility.getSJmoLdevNicknameInfo(this);
      SJctrReplicationUtility.getSJmoClprInfo(this);
      SJctrReplicationUtility.getSJmoLdevLuseInfo(this);
      SJctrRemoteReplicationUtility.getSJmoLdevStatusInfo(this);

      SJctrRemoteReplicationUtility.getSJmoTrueCopyPairVolInfoMgr(this);
      SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(this);

      SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);

      SJctrReplicationUtility.getSJmoPortLunInfo(this);
      SJctrRsgUtility.getSJmoPortHostGroupInfo(this);
      SJctrReplicationUtility.getSJmoPortDetail(this);
      SJctrRemoteReplicationUtility.getSJmoPortAttributeInfo(this);

      SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this);

      SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);

      SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);
      
      SJctrRemoteReplicationUtility.getSJmoHUVMVirtualLdev(this);
      
      SJctrIscsiUtility.getSJmoPortIscsiTargetInfoList(this);
      
      SJctrRemoteReplicationUtility.getSJmoChaDetailList(this);

    } catch (SJcException e) {
      //エラーなら業務失敗とする。
      throw SJctrCreateRemotePairUtility.createRemoteReplicationException(107002);
    }
  }
  
  /**
   * コピータイプのプルダウンリストを初期化します。
   */
  private void initCopyTypePullDownList() {
    // Items are added to the copy-type combo here and are only removed by later stages, never
    // added again.
    SJctrComboBoxDataModel cb = this.getCopyTypeDataModel();

    // Licences decide which copy types are offered at all.
    SJctrLicenseContainer lc = this.getOwner().getAuthorizeContainer()
        .getLisenceContainer();

    boolean isEnableTc = false;
    boolean isEnableTcmf = false;
    boolean isEnableUr = false;
    boolean isEnableUrmf = false;
    // The TC and TCMF licence results are also the base for the UR and URMF checks below.
    isEnableTc = lc.checkPP(SJctrLicenseContainer.PPID_HORC); // HRC[CA]
    isEnableTcmf = lc.checkPP(SJctrLicenseContainer.PPID_HRC); // HRCMF[CAMF]

    // The guidance key chosen by getDispName selects which pair of copy types is offered.
    if (this.guidanceKey.equals("CREATE_TC_PAIR")) {
      if (isEnableTc) {
        cb.addItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_TC_STR, this
            .getComUtility().getGuidance("MANAGE_CA_PAIRS"));
      }
      if (isEnableTcmf) {
        cb.addItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_TCMF_STR, this
            .getComUtility().getGuidance("MANAGE_TRUECOPY_PAIRS"));
      }

      // With no TC licence the combo is empty and error 205078 is raised.
      this.checkCopyTypePullDownList(205078);
    } else {
      // UR needs both the TC licence and its own; the non-short-circuit & still evaluates both
      // checkPP calls.
      isEnableUr = isEnableTc & lc.checkPP(SJctrLicenseContainer.PPID_HUR); // HUR[CAJ]
      isEnableUrmf = isEnableTcmf & lc.checkPP(SJctrLicenseContainer.PPID_HURMF); // HURMF[CAJMF]

      if (isEnableUr) {
        cb.addItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_UR_STR, this
            .getComUtility().getGuidance("MANAGE_CAJ_PAIRS"));
      }
      if (isEnableUrmf) {
        cb.addItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_URMF_STR, this
            .getComUtility().getGuidance(
                "MANAGE_UNIVERSAL_REPLICATOR_PAIRS"));
      }

      // With neither UR type licensed, error 205001 is raised.
      this.checkCopyTypePullDownList(205001);
    }
  }

  /**
   * リモートコネクションに関する情報を初期化します。
   */
  private void initRemoteConnectionInfo() {

    //MRCU情報を取得
    SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr = SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);

    //CU Free接続のMRCU情報を作成
    createCuFreeMrcuMap(mrcuInfoMgr);

    //ペア作成時に利用可能なMRCU情報を作成
    createLimitedMrcuInfoMap(mrcuInfoMgr);

    // The connection maps decide which copy types remain reachable.
    SJctrComboBoxDataModel cb = this.getCopyTypeDataModel();

    //条件に一致するMRCU情報がなければコピータイプは選択できない
    if(this.cuFreeMrcuInfoMap.isEmpty()){
      // TC needs at least one CU-free remote storage.
      cb.removeItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_TC_STR);
    }
    // TCMF needs at least one local CU with a usable remote CU/SSID.
    if(this.limitedCuMrcuInfoMap.isEmpty()){
      cb.removeItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_TCMF_STR);
    }
    // UR needs a CU-free remote storage whose controller passes the UR rule for check type 2; URMF
    // below uses check type 3.
    if(!this.hasAvailableCuConnectionForUr(2)){
        cb.removeItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_UR_STR);
    }
    // For example a CU-free map whose only storage has controller 19 keeps UR but drops URMF,
    // because 18 and 19 pass only for check type 2.
    if(!this.hasAvailableCuConnectionForUr(3)){
        cb.removeItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_URMF_STR);
    }
    // Error 206022 when the connection checks leave no copy type.
    this.checkCopyTypePullDownList(206022);
  }

  /**
   * CU Free接続で選択可能なMRCU情報を抽出します。
   * <p>リソースグループに属さないRCU情報は除外します。</p>
   * @param mrcuInfoMgr MRCU情報一覧マネージャ
   */
  private void createCuFreeMrcuMap(SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr) {

    // Only the CU-free part of the MRCU info is read; its RCU list goes through
    // removeNoResourceRCUInfo with the current resource-group utility before use.
    List<SJmoRemoteReplicationRCUInfo> sourceList = mrcuInfoMgr.getMRCUFreeInfo().getTrueCopyRCUInfoList();
    //resorceGroupチェック
    List<SJmoRemoteReplicationRCUInfo> cuFreeRcuInfoList = SJctrRemoteReplicationUtility.removeNoResourceRCUInfo(sourceList, getResourceGroupUtility());
    // Several RCU entries can share one model+serial; their path group IDs are merged into one
    // set.
    for(SJmoRemoteReplicationRCUInfo cuFreeRcuInfo : cuFreeRcuInfoList){

      //機種-製番をKEYとする。
      String modelSn = this.createModelSnStr(cuFreeRcuInfo);

      // Creates the set on first sight of a model+serial, so every key in the map has a non-empty
      // set.
      TreeSet<Integer> pathGrpIdList = this.cuFreeMrcuInfoMap.get(modelSn);
      if(null == pathGrpIdList){
        pathGrpIdList = new TreeSet<Integer>();
        this.cuFreeMrcuInfoMap.put(modelSn, pathGrpIdList);
      }
      // The RCU ID is what updatePathGrpIdModel later shows as the path group ID.
      pathGrpIdList.add(cuFreeRcuInfo.getIRCUID());
    }
  }

  /**
   * ペア作成時に選択可能なMRCUかつCU単位のSSID情報を抽出します。
   * <p>リソースグループに属さないRCU情報は除外します。</p>
   * @param mrcuInfoMgr MRCU情報一覧マネージャ
   */
  private void createLimitedMrcuInfoMap(SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr) {

    // Array of per-CU MRCU info; null slots are skipped below.
    SJmoRemoteReplicationMRCUInfo[] limitedMrcuInfoArray = mrcuInfoMgr.getMRCUInfoList();
    //CU単位のMRCU情報を作成
    for(SJmoRemoteReplicationMRCUInfo limitedMrcuInfo : limitedMrcuInfoArray){
      // Null entries mark unused slots of the array.
      if(null == limitedMrcuInfo){
        continue;
      }
      List<SJmoRemoteReplicationRCUInfo> sourceList = limitedMrcuInfo.getTrueCopyRCUInfoList();
      //resorceGroupチェック
      List<SJmoRemoteReplicationRCUInfo> limitedRcuInfoList = SJctrRemoteReplicationUtility.removeNoResourceRCUInfo(sourceList, getResourceGroupUtility());
      // A CU whose RCU entries are all filtered out never gets a map entry.
      if(limitedRcuInfoList.isEmpty()){
        continue;
      }
      // The MRCU's local CU number becomes the outer key, which the local CU combo later selects
      // by.
      int cuNo = limitedMrcuInfo.getSCu();
      TreeMap<String, TreeSet<String>> limitedRcuInfoMap = this.limitedCuMrcuInfoMap.get(cuNo);
      if(null == limitedRcuInfoMap){
        limitedRcuInfoMap = new TreeMap<String, TreeSet<String>>();
        this.limitedCuMrcuInfoMap.put(cuNo, limitedRcuInfoMap);
      }

      //MRCU情報の追加
      for(SJmoRemoteReplicationRCUInfo limitedRcuInfo : limitedRcuInfoList){

        //コントローラID 19 は対象外
        if(19 == limitedRcuInfo.getIControllerID()){
          // RCU entries whose controller ID is 19 are left out of the CU-limited map entirely.
          continue;
        }

        // Same nine-digit model+serial key as the CU-free map, so both maps address a storage the
        // same way.
        String modelSn = this.createModelSnStr(limitedRcuInfo);
        TreeSet<String> ssidList = limitedRcuInfoMap.get(modelSn);
        if(null == ssidList){
          ssidList = new TreeSet<String>();
          limitedRcuInfoMap.put(modelSn, ssidList);
        }
        // Merges this RCU's CU/SSID keys into the set for its storage; the TreeSet drops
        // duplicates from repeated RCU entries.
        ssidList.addAll(this.createCuSsidList(limitedRcuInfo));

      }
      //RCU情報が一つも入らなかったときはエントリ削除
      if(limitedRcuInfoMap.isEmpty()){
        // Happens when every RCU of this CU had controller ID 19, so availableCuList pruning also
        // drops the CU.
        this.limitedCuMrcuInfoMap.remove(cuNo);
      }

    }
  }

  /**
   * RSG情報から、resourceGroupUtilityを生成します。
   */
  private SJctrResourceGroupUtility getResourceGroupUtility() {
    // A new utility is built on each call from the cached RSG data; callers in loops fetch it once
    // and reuse it.
    SJctrResourceGroupUtility rsgUty = null;
    //RSG情報から、resourceGroupUtilityを取得
    try {
      // Reads every resource group from the cache, then narrows them with
      // checkSJmoRSGgetAllRsgsInfo to the one record used.
      List<SJmoRSGgetAllRsgs> allRsgList = SJctrReplicationUtility
          .getSJmoRSGgetAllRsgs(this);
      SJmoRSGgetAllRsgs allRsg = SJctrReplicationUtility
          .checkSJmoRSGgetAllRsgsInfo(this, allRsgList);
      // Bound to the owner, presumably for access rights of the current user.
      rsgUty = new SJctrResourceGroupUtility(this.getOwner(), allRsg);
    } catch (SJcException e) {
      // A failure loading resource groups aborts construction with error 107002.
      throw SJctrCreateRemotePairUtility.createRemoteReplicationException(107002);
    }
    return rsgUty;
  }

  /**
   * MRCU情報からModel+SNのキーとなる文字列を作成します。
   * @param mrcuinfo
   * @return 機種-製番を変換した文字列
   */
  private String createModelSnStr(SJmoRemoteReplicationRCUInfo mrcuinfo){

    //機種-製番をKEYとする。
    int serialNumber = 0;
    // A serial number that is not numeric counts as 0, so such storages still get a key.
    try {
      //数値変換例外発生時は0とする。
      serialNumber = Integer.valueOf(mrcuinfo.getStrSN()).intValue();
    } catch (NumberFormatException e) {
      //処理継続
    }
    // Controller ID times one million plus serial: controller 7 with serial "12345" gives 7012345;
    // this assumes serials below 1,000,000.
    int modelSn = mrcuinfo.getIControllerID() * 1000000 + serialNumber;
    // Padded to nine digits, e.g. 7012345 becomes "007012345"; getModelIdNumFromModelSnStr and
    // getSerialNumberStrFromModelSnStr undo this.
    return SJctrComUtility.toPaddingZeroString(modelSn, 9);
  }

  /**
   * MRCU情報からCU:SSIDのキーとなる文字列のリストを作成します。
   * @param rcuInfo
   * @return CU:SSIDの作成した文字列セット
   */
  private TreeSet<String> createCuSsidList(SJmoRemoteReplicationRCUInfo rcuInfo) {

    TreeSet<String> cuSsidList = new TreeSet<String>();

    //CU:SSID単位で登録
    String cuSsidStr = null;
    // Only the first getINumofSSID entries of the array are read.
    int[] ssidArry = rcuInfo.getISSID();
    // An RCU with zero SSIDs contributes nothing.
    for(int ssidIndex = 0; ssidIndex < rcuInfo.getINumofSSID(); ssidIndex++){
      // CU times 100000 plus SSID: CU 4 with SSID 4660 gives 404660, padded to "000404660";
      // createCuSsidStr and updateRemoteCuTxtModel split it back with / and % 100000.
      int cuSsid = rcuInfo.getSCu() * 100000 + ssidArry[ssidIndex];
      cuSsidStr = SJctrComUtility.toPaddingZeroString(cuSsid, 9);
      cuSsidList.add(cuSsidStr);
    }
    return cuSsidList;
  }

    /**
     * 選択可能なリモートコントロ－ラ情報があるか確認する。
     *
     * @param checkType チェックタイプ
     * @return true 有効なストレージ情報が1つ以上ある false 有効なストレージ情報がない
     */
    private boolean hasAvailableCuConnectionForUr(int checkType) {

        // Stops at the first storage that passes, so the result only tells whether one exists.
        boolean ret = false;

        Set<String> modelSnStrList = cuFreeMrcuInfoMap.keySet();

        // Walks the CU-free storages only; UR and URMF never use the CU-limited map.
        for (String modelSnStr : modelSnStrList) {
            if (isEnableUseRemoteStorageForUr(modelSnStr, checkType)) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    /**
     * UR用にリモートストレージのコントローラIDが有効かを判定する。
     *
     * @param modelSnStr リモートストレージのmodelSnStr
     * @param checkType  チェックタイプ
     * @return true 有効 false 無効
     */
    private boolean isEnableUseRemoteStorageForUr(String modelSnStr, int checkType) {
        boolean ret = true;

        //リモートストレージのモデル名とシリアル番号からコントローラIDを取得します。
        int controllerId = getModelIdNumFromModelSnStr(modelSnStr);

        // The controller ID decides whether UR can target the storage; checkType is the copy type
        // being checked (2 or 3).
        switch (controllerId) {
            case 6:
            case 7:
                ret = true;
                break;
            // Controllers 18 and 19 are allowed only for check type 2.
            case 18:
            case 19:
                ret = (checkType == 2);
                break;
            // Any other controller is allowed when it lies in 6..255, per isAvailableControllerId.
            default:
                //URが対応しているリモートストレージのコントローラIDの場合有効
                ret = isAvailableControllerId(controllerId);
        }

        return ret;
    }

    /**
     * 利用可能ジャーナルがあるかを判定する。<br>
     * 利用可能ジャーナルがなければ、コピータイプのプルダウンリストからそのコピータイプを除外する。
     */
    private void checkAvailebleJnl() {
        //ジャーナルグループ管理を取得
        SJmoUniversalReplicatorJnlGrpMgr jnlMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this);
        // Null slots in the journal array are skipped below.
        SJmoUniversalReplicatorJnlGrp[] jnlList = jnlMgr.getJnlGroupList();
        boolean isEnableUr = false;
        boolean isEnableUrmf = false;
        // Built once and reused for every journal's access check.
        SJctrResourceGroupUtility rsgUty = getResourceGroupUtility();
        //利用可能ジャーナルがあるか確認する
        for (SJmoUniversalReplicatorJnlGrp jnl : jnlList) {
            if (null != jnl) {
                // Journals whose top journal volume is not in the user's resource groups are
                // logged and ignored.
                if (!SJctrRemoteReplicationUtility.hasTopJnlVolRs(jnl, rsgUty)) {
                    logUty.putlog("checkAvailebleJnl", "Not authorized journal: " + jnl.getIJnlGroupId());
                } else {
                    // Only attributes 0 to 3 count; within them the validity value decides which
                    // UR type the journal supports.
                    switch (jnl.getAttribute()) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            //属性が0～3の場合、有効性でUR/URMFを判別
                            switch (jnl.getValidty()) {
                                // Validity 1 marks the journal as usable for UR, 2 for URMF; other
                                // values leave both flags unchanged.
                                case 1:
                                    isEnableUr = true;
                                    break;
                                case 2:
                                    isEnableUrmf = true;
                                    break;
                                default:
                                    break;
                            }

                            break;
                        default:
                            break;
                    }

                    // UR,URMF有効フラグがtrueなら,break
                    if (isEnableUr && isEnableUrmf) {
                        // Once both types are known to be usable, the remaining journals cannot
                        // change the result.
                        break;
                    }
                }
            }
        }

        // The item is removed only for the type without a usable journal; error 206024 follows if
        // the combo becomes empty.
        if (!isEnableUr) {
            // UR利用不可能なら,選択肢からUR項目を削除
            getCopyTypeDataModel().removeItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_UR_STR);
        }
        // Same rule for URMF.
        if (!isEnableUrmf) {
            // URMF利用不可能なら,選択肢からURMF項目を削除
            getCopyTypeDataModel().removeItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_URMF_STR);
        }

        //入力チェック
        checkCopyTypePullDownList(206024);
    }

    /**
     * リモートペア数が最大数に達していないかを判定する。<br>
     */
    private void checkCurrentRemotePairInfo() {
        //TC管理からペア情報を取得
        SJmoTrueCopyPairVolInfoMgr tcPairMgr = SJctrRemoteReplicationUtility.getSJmoTrueCopyPairVolInfoMgr(this);
        // The lists are kept in fields because checkMaxPairNum and initJnlMirrorInfo use them
        // later.
        currentTcPairVolInfoList = (List<SJmoTrueCopyPairVolInfo>) SJctrRemoteReplicationUtility.getRemoteCopyPairVolInfoList(tcPairMgr.getTrueCopyPairVolInfoList());
        //UR管理からペア情報を取得
        SJmoUniversalReplicatorPairVolInfoMgr urPairMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(this);
        currentUrPairVolInfoList = (List<SJmoUniversalReplicatorPairVolInfo>) SJctrRemoteReplicationUtility.getRemoteCopyPairVolInfoList(urPairMgr.getPairVolInfoList());

        // Counts TC and UR pairs together against one shared maximum.
        int currentRemotePairNum = currentTcPairVolInfoList.size() + currentUrPairVolInfoList.size();

        // For example, with the maximum at 100 and 60 TC plus 40 UR pairs, the dialog fails here
        // with 206065 before anything else is built.
        if (SJmoDataMacro_IF.MAX_RC_PAIR_NUM <= currentRemotePairNum) {
            //リモートペア数が最大数に達している為エラーとする。
            throw SJctrCreateRemotePairUtility.createRemoteReplicationException(206065);
        }
    }

    /**
     * 有効なMRCUを持った制限Loc.Setのリモート側コントローラがあるかを判定する。<br>
     * リモート側コントローラがなければ、コピータイプのプルダウンリストからTCMFを除外する。
     */
    private void checkMrcuInfoAndAvailableLdevs() {
        // 制限情報に登録されていないCUは除外する。
        removeNotAvailableMcu();
        //ミラーリモートストレージ設定不可能なら,選択肢からTCMFを削除
        if (availableCuList.isEmpty()) {
            // An empty availableCuList means no local CU has both a TCMF-usable LDEV and a limited
            // MRCU, so TCMF is dropped and 206025 follows if nothing is left.
            getCopyTypeDataModel().removeItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_TCMF_STR);
        }
        //入力チェック
        checkCopyTypePullDownList(206025);
    }

    /**
     * 制限情報に登録されていないCUを利用可能CUリストから除外する。
     */
    private void removeNotAvailableMcu() {
        // Keys of the CU-limited map are the local CUs with at least one usable remote CU/SSID.
        Set<Integer> limitedMcuList = limitedCuMrcuInfoMap.keySet();
        if (null != availableCuList) {
            // The explicit iterator allows removal while iterating; e.g. availableCuList {0,1,2}
            // with limited keys {1} becomes {1}.
            for (Iterator<Integer> it = availableCuList.iterator(); it.hasNext(); ) {
                if (!limitedMcuList.contains(it.next())) {
                    it.remove();
                }
            }
        }
    }

    /**
     * ポート・LUN情報初期化<br>
     * リモートコピーで使用可能で、空きLDEVが属している情報を抽出する。<br>
     *
     */
    private void initPortLunInfo() {

        // デバイス情報を取得
        List<SJmoPortLunInfo> portLunList = SJctrReplicationUtility.getSJmoPortLunInfo(this);
        // Every list is sorted because the helpers below look entries up with
        // Collections.binarySearch.
        Collections.sort(portLunList);
        List<SJmoPortDetail> portDetailList = SJctrReplicationUtility.getSJmoPortDetail(this);
        Collections.sort(portDetailList);
        List<SJmoPortAttributeInfo> portAttributeList = SJctrRemoteReplicationUtility.getSJmoPortAttributeInfo(this);
        Collections.sort(portAttributeList);
        List<SJmoPortHostGroupInfo> portHgInfoList = SJctrRsgUtility.getSJmoPortHostGroupInfo(this);
        Collections.sort(portHgInfoList);
        List<SJmoPortIscsiTargetInfo> portTgInfoList = SJctrIscsiUtility.getSJmoPortIscsiTargetInfoList(this);
        Collections.sort(portTgInfoList);

        // Separate outputs for TC (open LUN-based) and UR, because each uses its own candidate
        // LDEV list.
        List<SJmoPortLunInfo> availableTcPortLunList = new ArrayList<>();
        List<SJmoPortIndex> availableTcPortHgList = new ArrayList<>();
        List<SJmoPortLunInfo> availableUrPortLunList = new ArrayList<>();
        List<SJmoPortIndex> availableUrPortHgList = new ArrayList<>();

        // A port must pass both the kind check (FC, FCoE, iSCSI, HNAS) and the attribute check
        // before its LUNs are considered.
        for (SJmoPortLunInfo portLun : portLunList) {
            // Ports without detail or attribute records are logged by the checks and skipped here.
            if (!isAvailablePortKind(portDetailList, portLun) || !isAvailablePortAttribute(portAttributeList, portLun)) {
                continue;
            }
            //ホストグループ・LUNの情報が有効であることを確認しアベイラブルとする。
            createAvailablePortLunInfo(portLun, portHgInfoList, availableLdevsBasicDataListMap.get(0),
                    availableTcPortLunList, availableTcPortHgList);
            // Key 2 is the UR candidate list; if it were missing, the helper's null check would
            // return without adding anything.
            createAvailablePortLunInfo(portLun, portHgInfoList, availableLdevsBasicDataListMap.get(2),
                    availableUrPortLunList, availableUrPortHgList);

            // iSCSIターゲット有効性確認、リスト退避
            createAvailablePortLunInfoTgPort(portLun, portTgInfoList,
                    availableLdevsBasicDataListMap.get(0), availableTcPortLunList, availableTcPortHgList);
            // The iSCSI variant looks the port up among iSCSI targets; a port that is not an iSCSI
            // port will not be found there and returns early.
            createAvailablePortLunInfoTgPort(portLun, portTgInfoList,
                    availableLdevsBasicDataListMap.get(2), availableUrPortLunList, availableUrPortHgList);
        }

        // Sorted again because later lookups binary-search these lists by port index.
        Collections.sort(availableTcPortLunList);
        Collections.sort(availableTcPortHgList);
        Collections.sort(availableUrPortLunList);
        Collections.sort(availableUrPortHgList);
        // Stored under the copy-type keys 0 and 2 that updateLocalPortIdModel and
        // updateAvailableLdevsTableModelLun read with copyType.
        availablePortLun.put(0, availableTcPortLunList);
        availablePortHg.put(0, availableTcPortHgList);
        // TC is dropped when no port exposes a TC-usable LDEV.
        if (availableTcPortLunList.isEmpty()) {
            // TC利用不可能なら,選択肢からTC項目を削除
            getCopyTypeDataModel().removeItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_TC_STR);
        }
        // Same for UR; error 206023 follows if the combo is left empty.
        availablePortLun.put(2, availableUrPortLunList);
        availablePortHg.put(2, availableUrPortHgList);
        if (availableUrPortLunList.isEmpty()) {
            // UR利用不可能なら,選択肢からUR項目を削除
            getCopyTypeDataModel().removeItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_UR_STR);
        }

        //入力チェック
        checkCopyTypePullDownList(206023);
    }

    /**
     * 表示可能なポートかを判定する。<br>
     * FC / FCoE / iSCSI / HNASの場合trueを返す。<br>
     *
     * @param portDetailList ポート詳細リスト
     * @param portIndex      ポートインデックス
     * @return true 対象ポートが設定可能なポート false 対象ポートが設定不可なポート
     */
    private boolean isAvailablePortKind(List<SJmoPortDetail> portDetailList, SJmoPortIndex portIndex) {
        // 有効判別
        boolean isAvailblePort = false;
        // The port list must be sorted in an order compatible with the SJmoPortIndex comparison,
        // as initPortLunInfo ensures.
        int index = Collections.binarySearch(portDetailList, portIndex);
        SJmoPortDetail portDetail = null;
        // Any one of the four kind checks makes the port usable.
        if (0 <= index) {
            portDetail = portDetailList.get(index);
            // FC/FCoE/iSCSI/HNASのいずれかであれば有効
            isAvailblePort |= SJctrPortUtility.isFibrePort(portDetail);
            isAvailblePort |= SJctrPortUtility.isFcoePort(portDetail);
            isAvailblePort |= SJctrIscsiUtility.isIscsiPort(portDetail);
            isAvailblePort |= SJctrPortUtility.isHnasUserPort(portDetail);
        } else {
            // A port with no detail record is logged and treated as not usable.
            SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(), "isAvailablePortKind", "Port Detail Info is not found: " + portIndex.getIndex());
        }
        return isAvailblePort;
    }

    /**
     * ポートレベルで表示可能かを確認する。<br>
     * ポート種別が3, 4, 9のいずれかの場合trueを返す。
     *
     * @param portAttributeList ポートアトリビュートリスト
     * @param portIndex         ポートインデックス
     * @return true 対象ポートが表示可能 false 以外
     */
    private boolean isAvailablePortAttribute(List<SJmoPortAttributeInfo> portAttributeList, SJmoPortIndex portIndex) {
        //Get Port Attribute
        boolean isAvailablePortAttribute = false;
        // Same sorted-list lookup as isAvailablePortKind, against port attributes.
        int index = Collections.binarySearch(portAttributeList, portIndex);
        SJmoPortAttributeInfo portAttribute = null;
        if (0 <= index) {
            portAttribute = portAttributeList.get(index);
            // Accepts target, RCU-target and bidirectional attributes; any other kind returns
            // false.
            isAvailablePortAttribute |= (portAttribute.getByPortKind() == SJctrPortUtility.PORT_ATTR_TARGET);
            isAvailablePortAttribute |= (portAttribute.getByPortKind() == SJctrPortUtility.PORT_ATTR_RCUTARGET);
            isAvailablePortAttribute |= (portAttribute.getByPortKind() == SJctrPortUtility.PORT_ATTR_BIDIRECTIONAL);
        } else {
            SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(), "isAvailablePortAttribute", "Port Attribute Info is not found: " + portIndex.getIndex());
        }
        return isAvailablePortAttribute;
    }

    /**
     * ポートLUN情報から、表示用のポートLUN、ホストグループ情報を生成する。<br>
     * 表示可能LDEVが割り当てられたホストグループの情報を有効とする。
     *
     * @param portLunInfo          ポート・ホストグループ・LUN情報
     * @param portHgInfoList       ポート・ホストグループ情報
     * @param availableLdevList    表示可能LDEV
     * @param availablePortLunList 表示ポート・LUN情報格納リスト
     * @param availablePortHgList  表示ポート・ホストグループリスト
     */
    private void createAvailablePortLunInfo(SJmoPortLunInfo portLunInfo, List<SJmoPortHostGroupInfo> portHgInfoList, List<SJmoLdevDetail> availableLdevList,
                                            List<SJmoPortLunInfo> availablePortLunList,
                                            List<SJmoPortIndex> availablePortHgList) {

        // Any null input means nothing to add, so the output lists stay unchanged.
        if (null == portLunInfo || null == portHgInfoList || null == availableLdevList || null == availablePortLunList || null == availablePortHgList) {
            return;
        }

        // ポート・ホストグループ情報取得
        int index = Collections.binarySearch(portHgInfoList, portLunInfo);
        // The port's host-group record is found by port index; a port without one contributes no
        // host-group LUNs.
        if (0 > index) {
            // not found
            return;
        }
        // The found record provides the host groups whose LUNs are filtered below.
        SJmoPortHostGroupInfo portHgInfo = portHgInfoList.get(index);

        // Clone failures are logged and turned into error 107002.
        try {
            // index検証用
            SJmoLdevIndex ldevIndex = new SJmoLdevIndex();

            // ホストグループ取得
            List<SJmoHostGroupInfo> hgInfoList = portHgInfo.getAlPortHostGroup();

            // 格納用クラス　生成
            SJmoPortLunInfo availablePortLunInfo = (SJmoPortLunInfo) portLunInfo.clone();
            // The cloned port record starts with no LUNs and collects only the ones whose LDEV is
            // a candidate.
            availablePortLunInfo.getAlPortLun().clear();
            // ポート・LUN情報格納
            List<SJmoPortLunDetail> availablePortLunDetailList = new ArrayList<>();

            // 割り当て済みホストグループ情報格納用
            List<SJmoHostGroupInfo> availableHostGroupInfoList = new ArrayList<>();

            // For each host group, the LUN details are filtered by candidate LDEV; the host group
            // is kept only if at least one LUN survives.
            for (SJmoHostGroupInfo hgInfo : hgInfoList) {
                List<SJmoPortLunDetail> portLunDetailList = portLunInfo.getAlHostGroupLun(hgInfo.getSHostGroup());

                // One SJmoLdevIndex is reused as the search key for each detail to avoid an
                // allocation per LUN.
                for (SJmoPortLunDetail portLunDetail : portLunDetailList) {
                    ldevIndex.setLdevIndex(portLunDetail.getSLDKC(), portLunDetail.getSCU(), portLunDetail.getSLDEV());
                    // 表示可否判定
                    index = Collections.binarySearch(availableLdevList, ldevIndex);
                    // availableLdevList must be sorted; createAllAvailableTableBasicDataList sorts
                    // each list before storing it.
                    if (0 > index) {
                        // not found
                        continue;
                    }
                    // 格納
                    availablePortLunDetailList.add(portLunDetail);
                }
                // ホストグループにLUN情報があれば、ポートLUNリストを格納
                if (!availablePortLunDetailList.isEmpty()) {
                    // The host group's surviving LUNs are appended to the port record, then the
                    // per-group buffer is cleared for the next host group.
                    availablePortLunInfo.getAlPortLun().addAll(availablePortLunDetailList);
                    // 有効ホストグループ情報を格納
                    availableHostGroupInfoList.add(hgInfo);
                    // Cleared only after copying, so the next host group starts from an empty
                    // buffer.
                    availablePortLunDetailList.clear();
                }
            }

            // ポートLUNが存在していたら、有効ポート情報としてリストに格納
            if (!availablePortLunInfo.getAlPortLun().isEmpty()) {
                // A port is published only when some host group kept a LUN; e.g. a port whose
                // three host groups map only non-candidate LDEVs is dropped.
                availablePortLunList.add(availablePortLunInfo);

                // ホストグループに対し有効ホストグループ情報を格納
                SJmoPortHostGroupInfo availablePortHostGroupInfo = (SJmoPortHostGroupInfo) portHgInfo.clone();
                // The host-group clone lists only the groups that contributed LUNs, so the
                // host-group combo shows no empty groups.
                availablePortHostGroupInfo.setAlPortHostGroup((ArrayList<SJmoHostGroupInfo>) availableHostGroupInfoList);
                // ホストグループ情報をリストに格納
                availablePortHgList.add(availablePortHostGroupInfo);
            }

        } catch (CloneNotSupportedException e) {
            // Logs, then aborts with error 107002.
            SJctrLogUty.error(getClass().getSimpleName(), "createAvailablePortLunInfo", "CloneNotSupportedException occured.");
            throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107002);
        }
    }

    /**
     * ポートLUN情報から、表示用のポートLUN、iSCSIターゲット情報を生成する。<br>
     * 表示可能LDEVが割り当てられたiSCSIターゲットの情報を有効とする。
     *
     * @param portLunInfo          ポート・iSCSIターゲット・LUN情報
     * @param portTgInfoList       ポート・iSCSIターゲット情報
     * @param availableLdevList    表示可能LDEV
     * @param availablePortLunList 表示ポート・LUN情報格納リスト
     * @param availablePortTgList  表示ポート・iSCSIターゲットリスト
     */
    private void createAvailablePortLunInfoTgPort(SJmoPortLunInfo portLunInfo, List<SJmoPortIscsiTargetInfo> portTgInfoList, List<SJmoLdevDetail> availableLdevList,
                                                  List<SJmoPortLunInfo> availablePortLunList,
                                                  List<SJmoPortIndex> availablePortTgList) {

        // Same rules as createAvailablePortLunInfo, but the port is looked up among iSCSI targets
        // and LUNs are grouped by target ID.
        if (null == portLunInfo || null == portTgInfoList || null == availableLdevList || null == availablePortLunList || null == availablePortTgList) {
            return;
        }

        // ポート・iSCSIターゲット情報取得
        int index = Collections.binarySearch(portTgInfoList, portLunInfo);
        // Ports that are not iSCSI ports have no target record and stop here.
        if (0 > index) {
            // not found
            return;
        }
        SJmoPortIscsiTargetInfo portTgInfo = portTgInfoList.get(index);

        try {
            // index検証用
            SJmoLdevIndex ldevIndex = new SJmoLdevIndex();

            // iSCSIターゲット取得
            List<SJmoIscsiTargetInfo> tgInfoList = portTgInfo.getAlPortIscsiTarget();

            // 格納用クラス　生成
            SJmoPortLunInfo availablePortLunInfo = (SJmoPortLunInfo) portLunInfo.clone();
            // As in the host-group variant, the cloned port record starts with no LUNs.
            availablePortLunInfo.getAlPortLun().clear();
            // ポート・LUN情報格納
            List<SJmoPortLunDetail> availablePortLunDetailList = new ArrayList<>();

            // 割り当て済みターゲット情報格納用
            List<SJmoIscsiTargetInfo> availableIscsiTargetInfoList = new ArrayList<>();

            for (SJmoIscsiTargetInfo tgInfo : tgInfoList) {
                // LUNs are fetched with getAlHostGroupLun using the iSCSI target ID as the group
                // ID.
                List<SJmoPortLunDetail> portLunDetailList = portLunInfo.getAlHostGroupLun(tgInfo.getSIscsiTarget());

                for (SJmoPortLunDetail portLunDetail : portLunDetailList) {
                    ldevIndex.setLdevIndex(portLunDetail.getSLDKC(), portLunDetail.getSCU(), portLunDetail.getSLDEV());
                    // 表示可否判定
                    index = Collections.binarySearch(availableLdevList, ldevIndex);
                    if (0 > index) {
                        // not found
                        continue;
                    }
                    // 格納
                    availablePortLunDetailList.add(portLunDetail);
                }
                // iscsiターゲットにLUN情報があれば、ポートLUNリストを格納
                if (!availablePortLunDetailList.isEmpty()) {
                    // Appends the target's surviving LUNs and records the target as usable.
                    availablePortLunInfo.getAlPortLun().addAll(availablePortLunDetailList);
                    // 有効ターゲット情報を格納
                    availableIscsiTargetInfoList.add(tgInfo);
                    availablePortLunDetailList.clear();
                }
            }

            // ポートLUNが存在していたら、有効ポート情報としてリストに格納
            if (!availablePortLunInfo.getAlPortLun().isEmpty()) {
                // A port with surviving targets adds entries to the same port/LUN list as the
                // host-group variant.
                availablePortLunList.add(availablePortLunInfo);

                // iscsiターゲットに対し有効ターゲット情報を格納
                SJmoPortIscsiTargetInfo availablePortIscsiTargetGroupInfo = (SJmoPortIscsiTargetInfo) portTgInfo.clone();
                // The target clone keeps only targets that contributed LUNs; callers tell it apart
                // from host-group records by its type.
                availablePortIscsiTargetGroupInfo.setAlPortIscsiTarget((ArrayList<SJmoIscsiTargetInfo>) availableIscsiTargetInfoList);
                // iscsiターゲット情報をリストに格納
                availablePortTgList.add(availablePortIscsiTargetGroupInfo);
            }

        } catch (CloneNotSupportedException e) {
            // Logs, then aborts with error 107002.
            SJctrLogUty.error(getClass().getSimpleName(), "createAvailablePortLunInfoTgPort", "CloneNotSupportedException occured.");
            throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107002);
        }
    }

	/**
	 * 素となるデータを生成する
	 */
	private void createAllAvailableTableBasicDataList(){

		// Starts from LDEVs already limited to the user's resource groups, then decides for each
		// one which of the four copy types may use it as a P-VOL.
		List<SJmoLdevDetail> ldevDetailList = SJctrRemoteReplicationUtility.getSJmoLdevDetailFilteredByAllRsg(this);
		List<SJmoLdevStatusInfo> ldevStatusList = SJctrRemoteReplicationUtility.getSJmoLdevStatusInfo(this);
		// Sorted for the binary search on each LDEV below.
		Collections.sort(ldevStatusList);
		SJmoTrueCopyPairVolInfoMgr tcPairVolInfoMgr = SJctrRemoteReplicationUtility.getSJmoTrueCopyPairVolInfoMgr(this);
		SJmoUniversalReplicatorPairVolInfoMgr urPairVolInfoMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(this);
		SJmoUniversalReplicatorJnlGrpMgr jnlGrpMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this);
		List<SJmoHUVMVirtualLdev> virtualLdevList = SJctrRemoteReplicationUtility.getSJmoHUVMVirtualLdev(this);
		Collections.sort(virtualLdevList);

		List<SJmoPortDetail> portDtlList = SJctrReplicationUtility.getSJmoPortDetail(this);
		List<SJmoPortLunInfo> portLunList = SJctrReplicationUtility.getSJmoPortLunInfo(this);
		// LDEVs reachable through FICON ports, used below to keep them out of the open-system
		// types.
		List<SJmoLdevIndex> ficonLunList = SJctrReplicationUtility.getFICONPortLUList(portDtlList,portLunList);

		List<SJmoLdevDetail> tcBasicList = new ArrayList<SJmoLdevDetail>();
		List<SJmoLdevDetail> tcmfBasicList = new ArrayList<SJmoLdevDetail>();
		List<SJmoLdevDetail> urBasicList = new ArrayList<SJmoLdevDetail>();
		List<SJmoLdevDetail> urmfBasicList = new ArrayList<SJmoLdevDetail>();

		SJctrComboBoxDataModel copyType = getCopyTypeDataModel();//CopyType を取得
		// An LDEV can only be a candidate for a copy type that earlier stages left in the combo.
		boolean hasCopyTypeTc   = null != copyType.getItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_TC_STR);
		boolean hasCopyTypeTcmf = null != copyType.getItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_TCMF_STR);
		boolean hasCopyTypeUr   = null != copyType.getItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_UR_STR);
		boolean hasCopyTypeUrmf = null != copyType.getItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_URMF_STR);
		// One resource-group utility serves the whole loop.
		SJctrResourceGroupUtility rsgUty = getResourceGroupUtility();

		//Ldev
		for(SJmoLdevDetail ldev : ldevDetailList){
			//LDEV の Resource Group を判定
			if(rsgUty.isSelRscLdevInSysRsg(ldev)) {
				// LDEVs in the system resource group are never candidates.
				continue ;
			}
			// Each flag starts from the copy type's availability and is then only ever cleared by
			// the checks below.
			boolean availableTrueCopy = hasCopyTypeTc;
			boolean availableTrueCopyForMainframe = hasCopyTypeTcmf;
			boolean availableUniversalReplicator = hasCopyTypeUr;
			boolean availableUniversalReplicatorForMainframe = hasCopyTypeUrmf;
			// LDEVs without a status record pass; those with one must satisfy
			// checkCreatePiarUsableStatus or are skipped entirely.
			int ldevStatusIndex = Collections.binarySearch(ldevStatusList,ldev);
			// A failing status drops the LDEV for every copy type.
			if(ldevStatusIndex >= 0 && !SJctrCreatePairUtility.checkCreatePiarUsableStatus(ldevStatusList.get(ldevStatusIndex))){	//LdevStatus が Usable 以外の場合
				continue;
			}

			// Open volumes cannot serve the mainframe types.
			if(ldev.getbOpenVolume()) {
				availableTrueCopyForMainframe = false;
				availableUniversalReplicatorForMainframe = false;
			}

			// Mainframe volumes cannot serve the open types.
			if(ldev.getbMfVolume()) {
				availableTrueCopy = false;
				availableUniversalReplicator = false;
			}

			// From here on, several volume kinds (middle, command device, journal, pool, system
			// disk, locked, HIHSM reserve) clear all four flags.
			if(ldev.getbMiddleVolume()){
				availableTrueCopy = false;
				availableTrueCopyForMainframe = false;
				availableUniversalReplicator = false;
				availableUniversalReplicatorForMainframe = false;
			}

			// An open volume that is not allocated cannot be a TC or UR candidate.
			if(!SJctrLdevUtility.isAllocateVolume(ldev)){
				availableTrueCopy = false;
				availableUniversalReplicator = false;
			}

			// LU-path command devices are excluded from all types.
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
			if(ldev.getIEmulationType() != SJctrCapacityUtility.EMU_OPEN_V) {
				// UR accepts only the OPEN-V emulation type.
				availableUniversalReplicator = false;
			}

			// 3390-V and emulation type 32922 are excluded from the mainframe types.
			if(ldev.getIEmulationType() == SJctrCapacityUtility.EMU_3390_V){
				availableTrueCopyForMainframe = false;
				availableUniversalReplicatorForMainframe = false;
			}
			// Same exclusion as 3390-V for this emulation type.
			if(ldev.getIEmulationType() == 32922){
				availableTrueCopyForMainframe = false;
				availableUniversalReplicatorForMainframe = false;
			}
			// A QS VVOL is excluded from TC, UR and URMF, but still allowed for TCMF.
			if (ldev.getbQsVvol()) {
				availableTrueCopy = false;
				availableUniversalReplicator = false;
				availableUniversalReplicatorForMainframe = false;
			}
			// System disks are excluded from all types.
			if (ldev.getbSystemDisk()) {
				availableTrueCopy = false;
				availableTrueCopyForMainframe = false;
				availableUniversalReplicator = false;
				availableUniversalReplicatorForMainframe = false;
			}

			// Locked volumes are excluded from all types.
			if(ldev.getBLockVolume()){
				availableTrueCopy = false;
				availableTrueCopyForMainframe = false;
				availableUniversalReplicator = false;
				availableUniversalReplicatorForMainframe = false;
			}

			// External mainframe volumes are excluded from the mainframe types.
			if(ldev.getbExternalMfVolume()){
				availableTrueCopyForMainframe = false;
				availableUniversalReplicatorForMainframe = false;
			}

			//FICONポートのLUの場合
			if(Collections.binarySearch(ficonLunList, ldev) >= 0){
				// An LDEV behind a FICON port cannot be an open-type candidate.
				availableTrueCopy = false;
				availableUniversalReplicator = false;
			}

			// LDEVs with a virtual-LDEV record get two more checks: an invalid virtual index
			// clears all flags, and an HA reserve drops the LDEV outright.
			int vLdevIndex = Collections.binarySearch(virtualLdevList, ldev);
			if(vLdevIndex >= 0){
				SJmoHUVMVirtualLdev virtualLdev = virtualLdevList.get(vLdevIndex);
				// An invalid virtual LDEV index clears all four flags.
				if(!virtualLdev.isValidIndexVirtualLdev()){
					availableTrueCopy = false;
					availableTrueCopyForMainframe = false;
					availableUniversalReplicator = false;
					availableUniversalReplicatorForMainframe = false;
				}

				//HA Reserveをチェック
				if(SJctrHaUtility.isHuvmReserve(virtualLdev)){
					// HA-reserved LDEVs are skipped without reaching any list.
					continue;
				}
			}

			// ODM volumes cannot be open-type candidates.
			if(ldev.getbOdmVol()) {
				availableTrueCopy = false;
				availableUniversalReplicator = false;
			}

			// LUSE member volumes cannot be open-type candidates.
			if(SJctrRemoteReplicationUtility.isLuseElement(ldev)){
				availableTrueCopy = false;
				availableUniversalReplicator = false;
			}

			// TSE volumes cannot be mainframe-type candidates.
			if(ldev.getbTseVol()){
				availableTrueCopyForMainframe = false;
				availableUniversalReplicatorForMainframe = false;
			}

			// HIHSM-reserved volumes are excluded from all types.
			if(ldev.getbHIHSMReserve()){
				availableTrueCopy = false;
				availableTrueCopyForMainframe = false;
				availableUniversalReplicator = false;
				availableUniversalReplicatorForMainframe = false;
			}

			//UR以外のペアを取得
			SJmoReplicationPairVolInfo tcPairVolInfo = tcPairVolInfoMgr.getTrueCopyPairVolInfo(ldev);

			// An existing TC pair blocks only the TC type whose position bit it carries; the other
			// type stays possible.
			if(null != tcPairVolInfo){//ペアが存在する場合
				// The TC position bit blocks a new TC pair on the same LDEV.
				if(SJctrRemoteReplicationUtility.checkPairVolPos(tcPairVolInfo,SJctrRemoteReplicationDataMacro.BITMAPDATA_VOL_POS_TC)){
					availableTrueCopy = false;
				}
				if(SJctrRemoteReplicationUtility.checkPairVolPos(tcPairVolInfo,SJctrRemoteReplicationDataMacro.BITMAPDATA_VOL_POS_TCMF)){
					availableTrueCopyForMainframe = false;
				}
			}
			//UniversalReplicator
			SJmoReplicationPairVolInfo urPairVolInfo = urPairVolInfoMgr.getPairVolInfo(ldev);
			// Counts the UR pairs in which this LDEV already takes part.
			List<SJmoUniversalReplicatorPairVolInfo> remoteVolList = (List<SJmoUniversalReplicatorPairVolInfo>) SJctrRemoteReplicationUtility.getRemoteVolumeInfoList(urPairVolInfo);
			// Two or more existing UR pairs exclude both UR types.
			if (remoteVolList.size() >= 2) {
				availableUniversalReplicator = false;
				availableUniversalReplicatorForMainframe = false;
			}
			// With exactly one, the journal of that pair is checked.
			if(remoteVolList.size() == 1){//リモートサイズが 1 の場合、ジャーナルグループをチェック
				SJmoUniversalReplicatorJnlGrp jnlInfo = jnlGrpMgr.getJnlGroup(SJctrRemoteReplicationUtility.getJnlIdFromPair(remoteVolList.get(0)));
				// If that pair's journal has validity 1 and a non-zero site value, only UR is
				// excluded; URMF stays possible.
				if (jnlInfo != null && jnlInfo.getValidty() == 1 && jnlInfo.getIsite() != 0){
					availableUniversalReplicator = false;
				}
			}

			//以下、List<SJmoLdevDetail>にLdevを追加
			if(availableTrueCopy){			tcBasicList.add(ldev);						 }
			// A TCMF candidate also records its CU, so the local CU combo lists only CUs that hold
			// TCMF candidates.
			if(availableTrueCopyForMainframe){ tcmfBasicList.add(ldev);
											   availableCuList.add((int) ldev.getSCu());
			}
			if(availableUniversalReplicator){  urBasicList.add(ldev);					  }
			if(availableUniversalReplicatorForMainframe){ urmfBasicList.add(ldev);		}

		}

		// Sorted lists let the port helpers and removeSelectedLdevFromAvailableTableBasicDataList
		// binary-search them.
		Collections.sort(tcBasicList);
		Collections.sort(tcmfBasicList);
		Collections.sort(urBasicList);
		Collections.sort(urmfBasicList);

		// 使用可能LDEV リストをまとめる
		availableLdevsBasicDataListMap.put(0,tcBasicList);
		// Keys 0..3 match the copyType values, so later code indexes the map with copyType
		// directly.
		availableLdevsBasicDataListMap.put(1,tcmfBasicList);
		availableLdevsBasicDataListMap.put(2,urBasicList);
		availableLdevsBasicDataListMap.put(3,urmfBasicList);

		// 初期状態のUR/URMFリストのコピーを保存
		List<SJmoLdevDetail> urBasicCopyList = new ArrayList<SJmoLdevDetail>(urBasicList);
		// Copies, so that Add's removals from the live lists leave these untouched.
		List<SJmoLdevDetail> urmfBasicCopyList = new ArrayList<SJmoLdevDetail>(urmfBasicList);
		availableLdevsInitialBasicDataListMap.put(2 , urBasicCopyList);
		availableLdevsInitialBasicDataListMap.put(3 , urmfBasicCopyList);

		//リストが空の場合はCopyTypeから削除
		if(tcBasicList.isEmpty()){
			// A copy type with no candidate LDEV is removed, and 206025 follows if nothing
			// remains.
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
		// Same error code as checkMrcuInfoAndAvailableLdevs, since both detect a lack of usable
		// LDEVs.
		checkCopyTypePullDownList(206025);
	}

	/**
	 * ジャーナルミラー情報、CTG情報の初期化し、カレントリソースグループ内でのユニバーサルレプリケータ-ペアによるミラー使用状況データを生成
	 */
	private void initJnlMirrorInfo(){
		//ペア側によるミラー使用状況のデータを生成
		for(SJmoUniversalReplicatorPairVolInfo urPairVolInfo : currentUrPairVolInfoList){
			// Each existing UR pair adds to the counters used for the mirror labels, the limit
			// checks and the CTG defaults.
			int mirror = urPairVolInfo.getMirrorId();
			int pathGrp = urPairVolInfo.getPathID();
			int ctg = urPairVolInfo.getCtgId();
			String sn = urPairVolInfo.getPairSN();
			// The local side's position decides which journal counts as master here.
			int localPairPos = SJctrRemoteReplicationUtility.getPairPos(urPairVolInfo);

			int mjnl = -1;
			int rjnl = -1;

			// Position 0: the local side holds the master journal.
			if(localPairPos == 0){
			    mjnl = urPairVolInfo.getMJnlGrpId();
			    rjnl = urPairVolInfo.getRJnlGrpId();
			}else if(localPairPos == 1){
			    // Position 1: the journals are swapped, so the local restore journal is treated as
			    // master.
			    mjnl = urPairVolInfo.getRJnlGrpId();
			    rjnl = urPairVolInfo.getMJnlGrpId();
			}else{
				// Any other position is logged with the LDEV and the pair is not counted.
				SJctrLdevUtility util = getComUtility().getLdevUtility();
		        String head = getClass().getSimpleName();
		        SJctrLogUty.error(head,"initJnlMirrorInfo","PairPosition is Invalid. LDEV Index : " + util.toLdevDisplay(urPairVolInfo));
		        continue;
			}

			//カレントリソースグループ内でのユニバーサルレプリケータ-ペアによるミラー使用状況データを生成
			//各ミラーの使用状況をセット
			BitSet currentMirrorUtilization = currentMirrorAttribute[mjnl];
			// Creates the mirror bit set for the journal the first time it is seen.
			if(null == currentMirrorUtilization){
				currentMirrorUtilization = new BitSet(4);
				currentMirrorAttribute[mjnl] = currentMirrorUtilization;
			}
			// Marks the mirror as used by existing pairs; updateCurrentNumOfMJnlMirror counts
			// these bits.
			currentMirrorUtilization.set(mirror);

			//MJへのペア占有率を設定
			SJctrJnlMirrorInfo jnlMirror = totalJnlMirrorInfo[mjnl][mirror];
			// The first pair seen for a journal/mirror fixes its restore journal, path group, CTG,
			// serial and position; later pairs only add to the count.
			if(null == jnlMirror){
				jnlMirror = new SJctrJnlMirrorInfo(mjnl,mirror,rjnl,pathGrp,ctg,sn,localPairPos);
				totalJnlMirrorInfo[mjnl][mirror] = jnlMirror;
			}

			// For example, two existing pairs on journal 5, mirror 1 leave
			// totalJnlMirrorInfo[5][1] at 2 pairs and one bit set for journal 5.
			jnlMirror.addPairNum(1);

			//CTGが有効な場合のみCTGの情報を設定
			if(urPairVolInfo.getCtgEnable() == 1){
				// Only pairs with an enabled CTG occupy a CTG slot; the first pair seen fixes the
				// record's attributes.
				SJctrJnlMirrorInfo ctgInfo = totalCtgInfo[ctg];
				if(null == ctgInfo){
					ctgInfo = new SJctrJnlMirrorInfo(mjnl,mirror,rjnl,pathGrp,ctg,sn,localPairPos);
					totalCtgInfo[ctg] = ctgInfo;
				}
				// A non-null slot is what getUnusedCtgId skips and what updateCtgIdList marks with
				// an asterisk.
				ctgInfo.addPairNum(1);
			}
		}
	}

	/**
	 * Local Source Volume *上の表に表示される候補となる* LDEVリスト
	 */
	private void initAvalablePvolTableBasicData(){

		// Fetched once for both copy types below.
		SJmoUniversalReplicatorPairVolInfoMgr urPairVolInfoMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(this);

		// Only when UR survived construction does the LUN table receive its map of single UR pairs
		// for multi-pair handling.
		if(null != getCopyTypeDataModel().getItem(SJctrCreateRemotePairConst.KEY_COPY_TYPE_UR_STR)){
			//URペア作成で選択が可能なLDEVリスト
			List<SJmoLdevDetail> availableUrLdevList = availableLdevsBasicDataListMap.get(2);
			// The map is keyed by LDEV index and built by getSingleUrPairMapFromLdevIndex from the
			// UR candidate list.
			Map<Integer, SJmoUniversalReplicatorPairVolInfo> basicDataForUrMultiPair = SJctrCreateRemotePairUtility.getSingleUrPairMapFromLdevIndex(urPairVolInfoMgr,availableUrLdevList);	// Map<Ldev INDEX,Multiを除き単独のUrペア情報>
			getAvailableTableLun().setBasicDataForMultiPair(basicDataForUrMultiPair);
		}


		// Same for URMF, given to the LDEV table.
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

		// Replaced below by the filtered list for COM_YES or COM_NO.
		List<SJmoLdevDetail> availablePvolList = new ArrayList<SJmoLdevDetail>();

		// The YES/NO radio decides whether candidates must already be in a UR pair or must not be.
		String selectUseExistUrPair = getUseExistUrPairsDataModel().getSelect();
		// COM_YES keeps only LDEVs that already have UR pair info.
		if(selectUseExistUrPair.equals("COM_YES")){
			// 既存のUR Pairを使用する
			availablePvolList = getAvailablePvolForMultiUrPair(availableLdevList);
		}else if(selectUseExistUrPair.equals("COM_NO")){
			// 既存のUR Pairを使用しない
			availablePvolList = getAvailablePvolForNormalUrPair(availableLdevList);

		}else{ // 想定外
			// An unexpected value returns the input list itself (not a copy) and logs a warning.
			availablePvolList = availableLdevList;
			SJctrLogUty.warn(SJctrCreatePairsDC.class.getSimpleName(), "getAvailablePrimaryVolumes", "Use Existing Volumes of UR Pairs value is invalid.");
		}

		return availablePvolList;
	}

	/**
	 * 既存のUR Pairを使用しない場合のPrimary Volume一覧を取得します。
	 */
	private List<SJmoLdevDetail> getAvailablePvolForNormalUrPair(List<SJmoLdevDetail> availableLdevList){

		// Keeps the input order; only LDEVs without UR pair info pass.
		List<SJmoLdevDetail> availablePvolForNormalUrPair = new ArrayList<SJmoLdevDetail>();
		SJmoUniversalReplicatorPairVolInfoMgr urPairVolInfoMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(this);

		for(SJmoLdevDetail ldevDetail : availableLdevList){
			SJmoReplicationPairVolInfo pairVolInfo = urPairVolInfoMgr.getPairVolInfo(ldevDetail);
			// No UR pair info means the LDEV can start a new pair.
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
			// LDEVs already in a UR pair are the ones that can take an extra pair.
			if(pairVolInfo != null){
				availablePvolForMultiUrPair.add(ldevDetail);
			}
		}

		return availablePvolForMultiUrPair;
	}

    /**  {@inheritDoc} */
    @Override
    public boolean checkFinishData(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

        // Set when any selected UR row would become the delta secondary of an existing multi-pair.
        boolean dispMsgFlg = false;

        // Only the UR table is inspected, whatever the copy type.
        List<Object> urPairList = getSelectedUrPairsTable().getAllRowData();
        List<SJmoReplicationPairVolInfo> pairVolInfoList = getSelectedUrPairsTable().getReplicationPairVolInfoList();
        for (Object pairInfo : urPairList) {
            SJctrCreateUniversalReplicatorPairVolInfo createUrPair = (SJctrCreateUniversalReplicatorPairVolInfo) pairInfo;
            SJmoLdevIndex ldev = SJctrRemoteReplicationUtility.getLocalVolume((SJctrCreateUniversalReplicatorPairVolInfo) pairInfo);
            SJmoUniversalReplicatorPairVolInfo urPair = null;
            // The table's pair info list is sorted by getSortedAvaLdevsURReplicaPairVolInfoList,
            // which lets this lookup binary-search it by the row's local LDEV.
            int pairVolIndex = Collections.binarySearch(pairVolInfoList, ldev);
            if (pairVolIndex >= 0) {
                SJmoReplicationPairVolInfo pairVolInfo = pairVolInfoList.get(pairVolIndex);
                // Only the first UR pair of that LDEV is compared.
                urPair = (SJmoUniversalReplicatorPairVolInfo) SJctrCreateRemotePairUtility.getUrPairVolInfoList(pairVolInfo).get(0);
            }
            // Stops at the first match; one warning is enough for all rows.
            if ((urPair != null)
                    && SJctrRemoteReplicationUtility.isUrMultiPairDeltaSecodary(createUrPair, urPair)) {
                dispMsgFlg = true;
                break;
            }
        }
        // Shows message 206292 in a message dialog.
        if (dispMsgFlg) {
            SJcMessage msg = new SJcMessage(
                    Integer.toString(210),
                    Integer.toString(22),
                    Integer.toString(206292));
            SJctrRelatedDispDataObject related = createMsgDialog(msg);
            addUpdateDisp(related);
        }
        // Marking the Finish button dirty makes the footer redraw it.
        SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");
        if (footer != null) {
            SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
            if (finishButton != null) {
                finishButton.setDirty();
            }
        }
        // Returns false on every path.
        return false;
    }

    /**  {@inheritDoc} */
    @Override
    public boolean checkEndData() {
        try {
            // Collects what the confirm step needs: copy type, sorted TC and UR rows, and data
            // from this controller.
            SJctrCreatePairsConfirmData confirmData = new SJctrCreatePairsConfirmData();
            confirmData.setCopyType(copyType);
            List<Object> tcPairList = getSelectedTcPairsTable().getAllRowData();
            // Rows are sorted with the pair comparators so the confirm list has a stable order.
            Collections.sort(tcPairList, new SJctrTrueCopyPairInfoComparator());
            confirmData.setTcPairsInfo((List<SJctrCreateTrueCopyPairVolInfo>) (List) tcPairList);
            List<Object> urPairList = getSelectedUrPairsTable().getAllRowData();
            Collections.sort(urPairList, new SJctrUniversalReplicatorPairInfoComparator());
            confirmData.setUrPairsInfo((List<SJctrCreateUniversalReplicatorPairVolInfo>) (List) urPairList);

            // setNeedData reads further values from this controller.
            confirmData.setNeedData(this);

            List<SJctrCreatePairsConfirmData> confirmDataList = new ArrayList<SJctrCreatePairsConfirmData>();
            confirmDataList.add(confirmData);
            // Cached under the confirm-data class, where the confirm step can fetch it.
            putCache(SJctrCreatePairsConfirmData.class, confirmDataList);

            // Clears the change flag because the pending pairs have been handed over.
            SJctrReplicationUtility.setFinishChangeCheck(this, false);
        } catch (SJcException e) {
            // A failure becomes a logical error with code 107003.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107003);
        }
        return true;
    }

    /* =============================================================================================================== */
    /* =     Footer area                                                                                               = */
    /* =============================================================================================================== */

    private void setInitCopyTypeNoneErrInfo(List<Object> allRowData) {
        // Becomes true for the first row whose initial copy type counts as none; the loop stops
        // there.
        boolean existNone = false;
        int initCopyType = -1;
        for (Object pairInfo : allRowData) {
            // Checked per row because the row type, and the value that means none, depend on
            // copyType.
            switch (copyType) {
            case 0:              // 0:True Copy
            case 1:              // 1:True Copy extended
                initCopyType = ((SJctrCreateTrueCopyPairVolInfo) pairInfo).getInitCopyType();
                // For TC rows, initial copy type 0 triggers the alert.
                existNone = (initCopyType == 0);
                break;
            case 2:              // 2:Universal Replicator
            case 3:              // 3:Universal Replicator extended
                initCopyType = ((SJctrCreateUniversalReplicatorPairVolInfo) pairInfo).getInitCopyType();
                // For UR rows, initial copy type 1 triggers the alert.
                existNone = (initCopyType == 1);
                break;
            default:
                break;
            }
            if (existNone) {
                break;
            }
        }
        // With no matching row, or an empty table, the alert flag is cleared.
        setViewErrInfo(existNone, 0);
    }

    /**
     * The alert code is written only when raising the alert; clearing it leaves the old code in
     * place.
     */
    private void setViewErrInfo(boolean existNone, int kind) {
        getManageData().setData("COM_VIEW_ALERT_EXIST", existNone);
        // Kind 0 is the only code written by this class.
        if (existNone) {
            getManageData().setData("COM_VIEW_ALERT_CODE", kind);
        }
    }

    /* =============================================================================================================== */
    /* =     Model Serial Number area                                                                                  = */
    /* =============================================================================================================== */

    private void copyTypeAction() {
        // The combo key is the copy type number 0..3 used by all switches in this class.
        copyType = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getCopyTypeDataModel());
        SJctrTableDataModel availableTable = null;
        SJctrTableDataModel selectedTable = null;
        // Each case fills the type's own models and picks the candidate and selected tables to
        // reset.
        switch (copyType) {
        case 0:              // 0:True Copy
            selectCopyTypeTc();
            availableTable = getAvailableTableLun();
            selectedTable = getSelectedTcPairsTable();
            break;
        case 1:              // 1:True Copy extended
            selectCopyTypeTcmf();
            availableTable = getAvailableTableLdev();
            selectedTable = getSelectedTcPairsTable();
            break;
        case 2:              // 2:Universal Replicator
            selectCopyTypeUr();
            availableTable = getAvailableTableLun();
            selectedTable = getSelectedUrPairsTable();
            break;
        case 3:              // 3:Universal Replicator extended
            selectCopyTypeUrmf();
            availableTable = getAvailableTableLdev();
            selectedTable = getSelectedUrPairsTable();
            break;
        default:
            break;
        }
        // Clears the tables' own control state and filter, so nothing from the previous type is
        // kept.
        availableTable.resetOwnControlData();
        // An empty filter list removes any filtering the user had set.
        availableTable.setFilterData(new ArrayList<Object>(0));
        selectedTable.resetOwnControlData();
        // The footer is refreshed, presumably because Finish depends on the table contents.
        updateFooter();
        // Marks every model dirty so the whole dialog is redrawn for the new type.
        setDirtyAll();
    }

    /**
     * The order is a dependency chain: each step reads a selection the previous step just made.
     */
    private void selectCopyTypeTc() {
        updateModelSnModel();
        // Reads the model/serial selection made by updateModelSnModel.
        updatePathGrpIdModel();                     // PathGrp auto select
        // Sets the port-kind radio, which updateLocalPortIdModel filters by.
        updateSelectionObjectModel();
        // Lists only ports of the chosen kind and selects the first one.
        updateLocalPortIdModel();                   // Local PortId auto select
        updateLocalHgNameModel();                   // HG name auto select
        // Filters LUNs by the port and host group just selected.
        updateAvailableLdevsTableModelLun();        // Available table update

        // The remote port list depends on the selected storage's controller ID.
        updateRemotePortId();                       // Remote PortId auto select
        // The first remote host group and LUN become the starting S-VOL position.
        getBaseSVolModel().getHgIdModel().setSelectedIndex(0);  // HostGroupName auto select
        getBaseSVolModel().getLunIdModel().setSelectedIndex(0); // LUN ID auto select
        // Detail
        getSelectionTypeDataModel().getSelectionTypeRadio().setSelect("COM_INTERVAL");   // Interval select radio button
        updateIntervalValueModel();
        // Default option values follow: copy pace 15 and initial copy priority 32.
        updatePvolFenceLevelModel();
        updateInitCopyTypeModel();
        ((SJctrTextBoxDataModel) getDataObjectModel("COM_COPY_PACE_TXT")).setValue(String.valueOf(15));
        ((SJctrTextBoxDataModel) getDataObjectModel("COM_INITIAL_COPY_PRIORITY")).setValue(String.valueOf(32));
        // Points the selected table at TC and refreshes it after setup.
        updateSelectedPairsTableModel();
    }

    /**
     * TCMF is driven by the local CU, so the CU combo is filled first.
     */
    private void selectCopyTypeTcmf() {
        // Every later list depends on the selected local CU.
        updateLocalCuModel();
        updateModelSnModel();
        // CU/SSID items come from the limited map for the selected CU and storage.
        updateCuSsidModel();
        updateAvailableLdevsTableModelLdev();
        // The CU text is fixed to the CU of the selected CU/SSID.
        updateRemoteCuTxtModel();
        // The first LDEV becomes the starting S-VOL.
        getBaseSVolModel().getLdevModel().setSelectedIndex(0);  // LDEV ID auto select
        // Detail
        getSelectionTypeDataModel().getSelectionTypeRadio().setSelect("COM_INTERVAL");    // Interval select radio button
        updateIntervalValueModel();
        updatePvolFenceLevelModel();
        updateInitCopyTypeModel();
        ((SJctrComboBoxDataModel) getDataObjectModel("COM_COPY_PACE_LIST")).setSelection(String.valueOf(2));
        ((SJctrTextBoxDataModel) getDataObjectModel("COM_INITIAL_COPY_PRIORITY")).setValue(String.valueOf(32));
        ((SJctrComboBoxDataModel) getDataObjectModel("COM_CFW_DATA")).setSelection(String.valueOf(1));
        ((SJctrComboBoxDataModel) getDataObjectModel("COM_DFW_TO_SVOL")).setSelection(String.valueOf(0));
        ((SJctrRadioButtonGroupDataModel) getDataObjectModel("COM_HIO_TIME_STAMP_TRANS")).setSelect("COM_DISABLE");
        // TCMF defaults set above: pace item 2, CFW data 1, DFW to S-VOL 0 and time stamp transfer
        // disabled.
        updateSelectedPairsTableModel();
    }

    /**
     * Same chain as TC, plus the YES/NO choice, the mirror selection and the CTG.
     */
    private void selectCopyTypeUr() {
        updateModelSnModel();
        updatePathGrpIdModel();                     // Auto select
        // Must run before updateSelectionObjectModel, because the port-kind radio depends on the
        // YES/NO selection.
        updateUseExistUrPairsModel();               // Auto select
        updateSelectionObjectModel();
        updateLocalPortIdModel();                   // Local PortId auto select
        updateLocalHgNameModel();                   // HG name auto select
        updateAvailableLdevsTableModelLun();        // Available table update

        updateRemotePortId();                       // Remote Port select
        getBaseSVolModel().getHgIdModel().setSelectedIndex(0);  // HostGroupName auto select
        getBaseSVolModel().getLunIdModel().setSelectedIndex(0); // LUN ID auto select
        // Detail
        getSelectionTypeDataModel().getSelectionTypeRadio().setSelect("COM_INTERVAL");    // Interval select radio button
        updateIntervalValueModel();
        // mirror selection
        SJctrMirrorSelectionDataModel mirrorSelectionModel = getMirrorSelectionDataModel();
        // The master journal list depends on copy type and YES/NO.
        mirrorSelectionModel.updateMasterJournalId(copyType, getUseExistUrPairsDataModel().getSelect());
        // Labels show existing mirror usage and total records for the first journal.
        updateCurrentNumOfMJnlMirror();
        updateTotalNumOfMJnlMirror();
        mirrorSelectionModel.getMirrorIdModel().setSelectedIndex(0);
        mirrorSelectionModel.getRestoreJnlModel().setSelectedIndex(0);
        // Rebuilds the CTG combo with CTG 0 selected; masterJournalAction may then change that
        // selection.
        updateCtgIdList(0);

        // Applies the restore journal and CTG defaults for the first journal/mirror.
        masterJournalAction();
        // DeltaSecondaryVolume Rate
        updateInitCopyTypeModel();
        ((SJctrTextBoxDataModel) getDataObjectModel("COM_INITIAL_COPY_PRIORITY")).setValue(String.valueOf(32));

        // Error level options for this copy type.
        updateErrorLevelModel();
        updateSelectedPairsTableModel();
    }

    /**
     * Like UR but LDEV-based: no port or host-group selection and no CTG combo.
     */
    private void selectCopyTypeUrmf() {
        updateModelSnModel();
        updatePathGrpIdModel();                     // Auto select
        updateUseExistUrPairsModel();               // Auto select
        updateAvailableLdevsTableModelLdev();

        // The remote CU pulldown depends on the storage's controller ID.
        updateRemoteCuPulldownModel();              // Remote CU pulldown auto select
                                                    // Remote cuSSID auto select
        getBaseSVolModel().getLdevModel().setSelectedIndex(0);  // LDEV Id auto select
        // Detail
        getSelectionTypeDataModel().getSelectionTypeRadio().setSelect("COM_INTERVAL");    // Interval select radio button
        updateIntervalValueModel();
        // mirror selection
        SJctrMirrorSelectionDataModel mirrorSelectionModel = getMirrorSelectionDataModel();
        mirrorSelectionModel.updateMasterJournalId(copyType, getUseExistUrPairsDataModel().getSelect());
        updateCurrentNumOfMJnlMirror();
        updateTotalNumOfMJnlMirror();
        mirrorSelectionModel.getMirrorIdModel().setSelectedIndex(0);
        mirrorSelectionModel.getRestoreJnlModel().setSelectedIndex(0);

        // Called for the defaults; its CTG branches act only for copy type 2.
        masterJournalAction();
        // DeltaSecondaryVolume Rate
        updateInitCopyTypeModel();
        ((SJctrTextBoxDataModel) getDataObjectModel("COM_INITIAL_COPY_PRIORITY")).setValue(String.valueOf(32));

        updateErrorLevelModel();
        ((SJctrComboBoxDataModel) getDataObjectModel("COM_CFW")).setSelection(String.valueOf(0));
        updateSelectedPairsTableModel();
    }

    /**
     * For TCMF a new local CU changes everything downstream.
     */
    private void localCuAction() {
        // The remote storage list is rebuilt for every type, even though only TCMF reads the local
        // CU.
        updateModelSnModel();
        switch (copyType) {
        case 1:              // 1:True Copy extended
            updateCuSsidModel();
            updateAvailableLdevsTableModelLdev();
            updateRemoteCuTxtModel();
            break;
        default:
            break;
        }
    }

    /**
     * Each type refreshes just the models that depend on the remote storage.
     */
    private void modelSerialNumberAction() {
        switch (copyType) {
        // For TC the path groups and remote ports depend on the storage.
        case 0:              // 0:True Copy
            updatePathGrpIdModel();
            updateRemotePortId();
            break;
        case 1:              // 1:True Copy extended
            updateCuSsidModel();
            updateRemoteCuTxtModel();
            break;
        case 2:              // 2:Universal Replicator
            updatePathGrpIdModel();
            updateInitCopyTypeModel();
            updateRemotePortId();
            break;
        case 3:              // 3:Universal Replicator extended
            updatePathGrpIdModel();
            updateInitCopyTypeModel();
            // URMF passes the storage's controller ID straight to the base S-VOL model.
            getBaseSVolModel().updateRemoteCuPulldownModel(getModelIdNumFromModelSnStr(getRemoteSysModel().getModelSnModel().getSelection()));
            break;
        default:
            break;
        }
    }

    /**
     * CU/SSID only feeds the remote CU text.
     */
    private void cuSsidAction() {
        updateRemoteCuTxtModel();
    }

    /**
     * YES and NO change which volumes, and therefore which ports and port kinds, are candidates.
     */
    private void useExistUrPairsAction() {
        // Refreshes which port kinds the candidates support.
        updateSelectionObjectModel();
        // The LUN table serves UR, the LDEV table URMF.
        if (copyType == 2) {
            updateAvailableLdevsTableModelLun();
        } else if (copyType == 3) {
            updateAvailableLdevsTableModelLdev();
        }
        SJctrMirrorSelectionDataModel mirrorSelectionDataModel = getMirrorSelectionDataModel();
        // Mirror, restore journal and CTG go back to their first items, since the journal list is
        // reloaded.
        mirrorSelectionDataModel.getMirrorIdModel().setSelectedIndex(0);
        mirrorSelectionDataModel.getRestoreJnlModel().setSelectedIndex(0);
        getCtgIdModel().setSelectedIndex(0);
        // The master journal list is reloaded for the new YES/NO value.
        mirrorSelectionDataModel.updateMasterJournalId(copyType, getUseExistUrPairsDataModel().getSelect());
    }

    /* =============================================================================================================== */
    /* =     Available LDEVs area                                                                                      = */
    /* =============================================================================================================== */

    private void selectionObjectRadioAction() {
        // A new port kind changes the port list, then the host groups, then the LUNs.
        updateLocalPortIdModel();
        updateLocalHgNameModel();
        updateAvailableLdevsTableModelLun();
    }

    /**
     * A new port changes the host group list and the LUNs.
     */
    private void localPortIdAction() {
        updateLocalHgNameModel();
        updateAvailableLdevsTableModelLun();
    }

    /**
     * Only the LUN table depends on the host group.
     */
    private void localHostGroupNameAction() {
        updateAvailableLdevsTableModelLun();
    }

    /* =============================================================================================================== */
    /* =     Interval area                                                                                             = */
    /* =============================================================================================================== */

    private void selectionTypeRadioAction() {
        // Only the interval combo depends on the selection type.
        updateIntervalValueModel();
    }

    /* =============================================================================================================== */
    /* =     Mirror Selection area                                                                                     = */
    /* =============================================================================================================== */

    private void masterJournalAction() {
        // Reads the journal and mirror selections and defaults the restore journal and CTG from an
        // existing record.
        SJctrMirrorSelectionDataModel mirrorSelectionDataModel = getMirrorSelectionDataModel();
        int mjnl = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionDataModel.getMasterJnlModel());
        int mirror = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionDataModel.getMirrorIdModel());
        // Negative keys mean nothing real is selected, and the defaults are left alone.
        if ((0 <= mjnl) && (0 <= mirror)) {
            SJctrJnlMirrorInfo jnlMirror = totalJnlMirrorInfo[mjnl][mirror];
            // Only a mirror already holding pairs with the local side as master is followed.
            if ((null != jnlMirror) && (jnlMirror.getNumOfPair() > 0) && (jnlMirror.getLocalPairPosition() == 0)) {
                // The restore journal is taken from the existing pairs so new pairs use the same
                // one.
                mirrorSelectionDataModel.getRestoreJnlModel().setSelection(String.valueOf(jnlMirror.getRestoreJournalId()));
                // Only UR sets a CTG; URMF pairs are created with CTG disabled.
                if (copyType == 2) {
                    getCtgIdModel().setSelection(String.valueOf(jnlMirror.getCtgId()));
                    getCtgIdModel().setDirtyAll();
                }
            } else if (copyType == 2) {
                // A new mirror gets the lowest unused CTG ID.
                getCtgIdModel().setSelection(String.valueOf(getUnusedCtgId()));
                getCtgIdModel().setDirtyAll();
            }
        }
        // Labels are refreshed whatever the selection.
        updateCurrentNumOfMJnlMirror();
        updateTotalNumOfMJnlMirror();
    }

    /**
     * If the restore journal matches the mirror record, the CTG follows that record; otherwise a
     * free CTG is proposed (UR only).
     */
    private void restoreJournalAction() {
        SJctrMirrorSelectionDataModel mirrorSelectionDataModel = getMirrorSelectionDataModel();
        int restoreJnlId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionDataModel.getRestoreJnlModel());
        int mjnl = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionDataModel.getMasterJnlModel());
        int mirror = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionDataModel.getMirrorIdModel());
        if ((0 <= mjnl) && (0 <= mirror)) {
            SJctrJnlMirrorInfo jnlMirror = totalJnlMirrorInfo[mjnl][mirror];
            // The CTG is reused only when the journal, mirror and restore journal all match an
            // existing master-side record.
            if ((null != jnlMirror) && (jnlMirror.getRestoreJournalId() == restoreJnlId)
                && (jnlMirror.getLocalPairPosition() == 0)) {
                if (copyType == 2) {
                    getCtgIdModel().setSelection(String.valueOf(jnlMirror.getCtgId()));
                    getCtgIdModel().setDirtyAll();
                }
            } else if (copyType == 2) {
                // Any other combination gets the lowest unused CTG.
                getCtgIdModel().setSelection(String.valueOf(getUnusedCtgId()));
                getCtgIdModel().setDirtyAll();
            }
        }
    }

    /**
     * Returns 0 when every CTG is in use as well as when CTG 0 is free.
     */
    private int getUnusedCtgId() {
        int ret = 0;
        // Scans upward, so the lowest free ID wins; e.g. with 0 and 1 used and 2 free, it returns
        // 2.
        for (int index = 0; index < totalCtgInfo.length; index++) {
            if (null == totalCtgInfo[index]) {
                ret = index;
                break;
            }
        }
        return ret;
    }

    /* =============================================================================================================== */
    /* =     Add area                                                                                                  = */
    /* =============================================================================================================== */

    private void addAction() {
        // Each copy type has its own Add path, which may throw a limit error before changing
        // anything.
        switch (copyType) {
        case 0:              // 0:True Copy
            addTcPairAction();
            break;
        case 1:              // 1:True Copy extended
            addTcmfPairAction();
            break;
        case 2:              // 2:Universal Replicator
            addUrPairAction();
            break;
        case 3:              // 3:Universal Replicator extended
            addUrmfPairAction();
            break;
        default:
            break;
        }
        // Refreshes the none alert and the footer for the current table.
        SJctrTableDataModel selectedTable = getSelectedPairsTable();
        // Recomputes the initial-copy-type alert over all rows, new ones included.
        setInitCopyTypeNoneErrInfo(selectedTable.getAllRowData());
        updateFooter();
        setDirtyAll();
    }

    /**
     * Adds TC pairs: checks limits, computes S-VOL LUs, adds rows at the top, and removes the
     * P-VOLs from the candidates.
     */
    private void addTcPairAction() {
        SJctrCreatePairsAvailableTableModelLun availableTable = getAvailableTableLun();
        List<Object> selectedLdevs = availableTable.getSelectedRowDataOrder();
        // With nothing selected the method logs and returns without changes.
        if (selectedLdevs.isEmpty()) {
            SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(), "addTcPairAction", "Available LDEVs is not Selected.");
            return;
        }

        // New pairs plus rows already selected plus existing pairs must stay within the limit.
        int pvolCount = selectedLdevs.size();
        int selectedPairsCount = getSelectedTcPairsTable().getRowCount();
        // Throws 206026 when the limit would be exceeded.
        checkMaxPairNum(pvolCount, selectedPairsCount);

        SJctrCreateTcPairsSelectedTableModel selectedTable = getSelectedTcPairsTable();

        // The remote storage is identified by controller ID plus serial string taken from the
        // model/serial key.
        String modelSnStr = getRemoteSysModel().getModelSnModel().getSelection();
        int modelId = getModelIdNumFromModelSnStr(modelSnStr);
        String strSn = getSerialNumberStrFromModelSnStr(modelId, modelSnStr);
        // S-VOL LUs already given to rows for the same storage are excluded from the new
        // assignment.
        List<Integer> usedLuIndexList = getUsedLunTc(selectedTable.getAllRowData(), modelId, strSn);
        // Relative or interval mode, with the selected interval, decides how S-VOL LUs are
        // stepped.
        boolean isRelative = getSelectionTypeDataModel().isRelative();
        int selectedInterval = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getIntervalValueDataModel());
        // S-VOL LUs are assigned from the base S-VOL model, skipping used ones.
        List<SJmoLuIndex> svolIndexList = SJctrCreateRemotePairUtility.getSvolLunList(
                (List<SJctrPortLunTableKey>) (List<?>) selectedLdevs, usedLuIndexList, selectedLdevs.size(), modelId, getBaseSVolModel(), isRelative, selectedInterval);
        // Returns an empty list if the S-VOL count differs from the P-VOL count.
        List<SJctrCreateTrueCopyPairVolInfo> pairVolList = getSelectedTcPairsList(
                (List<SJctrPortLunTableKey>) (List<?>) selectedLdevs, svolIndexList);
        // New rows go to the top of the table.
        selectedTable.addRowDataTop(pairVolList);

        // The selected table keys are turned into LDEV indexes for removal.
        List<SJmoLdevIndex> selectedLdevIndex = getLdevIndexListFromSJctrPortLunTableKey(
                (List<SJctrPortLunTableKey>) (List<?>) selectedLdevs);
        removeSelectedLdevFromAvailableTableBasicDataList(selectedLdevIndex);

        // Redraws the candidate table without the added volumes.
        updateAvailableLdevsTableModelLun();
    }

    /**
     * Retrieve the used LU list in TC.
     *  It checks the controller ID and the serial number, and retrieves the secondary LU list.
     * @param allRowData (List) The assigned pair list information.
     * @param controllerId (int) The controller ID
     * @param strSn (String) The serial number
     * @return (List) The used LU list.(Secondary volume)
     */
    private List<Integer> getUsedLunTc(List<Object> allRowData, int controllerId, String strSn) {
        SJctrCreateTrueCopyPairVolInfo svolInfo = null;
        List<Integer> usedLuIndexList = new ArrayList<Integer>();
        
        // Port positions come from the remote port-name map keys, the same numbering getPtHgLun
        // expects.
        Map<Short, String> remotePtMap = SJctrRemoteReplicationUtility.getPortNameMap(controllerId);
        // indexOf on this list turns a port number into its position; an unknown port gives -1.
        List<Short> ptIndexList = new ArrayList<Short>(remotePtMap.keySet());
        SJmoLuIndex luIndex = null;
        int ptIndex = -1;
        int ptHgLu = -1;
        
        // Retrieves the SVOL LU if the serial number used.
        for (Object rowData : allRowData) {
            svolInfo = (SJctrCreateTrueCopyPairVolInfo) rowData;
            // Only rows aimed at the same controller and serial count as used.
            if (svolInfo.getIPairControllerID() == controllerId
                    && svolInfo.getStrPairSN().equals(strSn)) {
                luIndex = svolInfo.getPairLU();
                // Position of the row's S-VOL port in the remote port list.
                ptIndex = ptIndexList.indexOf(luIndex.getSPort());
                // Port position, host group and LUN are folded into one int by getPtHgLun, the
                // form getSvolLunList compares against.
                ptHgLu = SJctrCreateRemotePairUtility.getPtHgLun(ptIndex, 
                        luIndex.getSHostGroup(), luIndex.getILUN());
                usedLuIndexList.add(ptHgLu);
            }
        }
        return usedLuIndexList;
    }
    
    /**
     * An action of the [Add] button.(For TC)
     */
    private void addTcmfPairAction(){
        
        // Retrieve the selected PVOL IDs.
        SJctrCreatePairsAvailableTableModelLdev availableTable = 
            getAvailableTableLdev();   
        // TCMF rows hold LDEV details, so selected rows are cast to LDEV indexes below.
        List<Object> selectedLdevs = availableTable.getSelectedRowDataOrder();
        if(selectedLdevs.isEmpty()){
            SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(), "addTcmfPairAction", "Available LDEVs is not Selected.");
            return;
        }
        
        // Checks the number of settable pair.
        int pvolCount = selectedLdevs.size();
        SJctrCreateTcPairsSelectedTableModel selectedTable = getSelectedTcPairsTable();
        int selectedPairsCount = selectedTable.getRowCount();
        // Same shared remote-pair limit as TC.
        checkMaxPairNum(pvolCount, selectedPairsCount);

        // Retrieves the used SVOL IDs in the selected table.
        int rcu = -1;
        String cuStr = getBaseSVolModel().getCuTextModel().getValue();
        // A CU text that is not hex leaves rcu at -1, which matches no row, so no S-VOL is counted
        // as used.
        try {
            // Parsed as hex: "1A" gives 26.
            rcu = Integer.parseInt(cuStr, 16);              // It is Hex format.
        } catch (NumberFormatException e) {
            logUty.putlog("addTcmfPairAction", "Failed to CU number format. CU :" + cuStr);
        }
        String moslSn = getRemoteSysModel().getModelSnModel().getSelection();
        int controllerId = getModelIdNumFromModelSnStr(moslSn);
        String strSn = getSerialNumberStrFromModelSnStr(controllerId, moslSn);
        // Used S-VOL LDEVs are counted per remote storage and CU.
        List<Integer> usedLdevIndexList = getUsedLdevTcmf(selectedTable.getAllRowData(), rcu, controllerId, strSn);

        // Checks the number of free Ldev Id.
        checkTcmfFreeSvolLdevId(usedLdevIndexList.size(), selectedLdevs.size());
        
        // Retrieves the Svol Ldev Id list.
        boolean isRelative = getSelectionTypeDataModel().isRelative();
        int selectedInterval = 
            SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getIntervalValueDataModel());
        // S-VOL LDEVs are assigned within the remote CU, skipping used ones.
        List<SJmoLdevIndex> svolIndexList = 
            SJctrCreateRemotePairUtility.getSvolLdevList((List<SJmoLdevIndex>)(List)selectedLdevs,
                usedLdevIndexList, selectedLdevs.size(), copyType,
                controllerId, getBaseSVolModel(), isRelative, selectedInterval);
        
        // Creates the information list for selected pair.
        List<SJctrCreateTrueCopyPairVolInfo> pairVolList =
            getSelectedTcmfPairsList((List<SJmoLdevDetail>)(List)selectedLdevs, svolIndexList);
        // New rows go to the top, as for TC.
        selectedTable.addRowDataTop(pairVolList);
        
        // The selected rows are LDEV details, so they serve directly as removal keys.
        removeSelectedLdevFromAvailableTableBasicDataList((List<SJmoLdevIndex>)(List)selectedLdevs);

        updateAvailableLdevsTableModelLdev();
    }
    
    /**
     * Retrieve the used Ldev Id list in TC.(For TCMF)
     *  It checks the primary serial number, and retrieves the secondary ldev id list.
     * @param allRowData (List) The assigned pair list information.
     * @param rcu (int) CU for Secondary Volume.
     * @param controllerId (int) The controller ID
     * @param strSn (String) The primary serial number
     * @return (List) The used Ldev Id list.(Secondary volume)
     */
    private List<Integer> getUsedLdevTcmf(List<Object> allRowData, int rcu, int controllerId, String strSn) {
        SJctrCreateTrueCopyPairVolInfo svolInfo = null;
        List<Integer> usedLdevIndexList = new ArrayList<Integer>();

        // Retrieves the SVOL ID if the primary serial number used.
        for (Object rowData : allRowData) {
            svolInfo = (SJctrCreateTrueCopyPairVolInfo) rowData;
            // A row counts only when controller, CU and serial all match the current remote
            // target.
            if (svolInfo.getIPairControllerID() == controllerId
                    && svolInfo.getSCu() == rcu
                    && svolInfo.getStrPairSN().equals(strSn)) {
                usedLdevIndexList.add((int) svolInfo.getSLdev());
            }
        }
        return usedLdevIndexList;
    }
    
    /**
     * An action of the [Add] button.(For UR)
     */
    private void addUrPairAction(){
        
        // Retrieve the selected PVOL IDs.
        SJctrCreatePairsAvailableTableModelLun availableTable = 
            getAvailableTableLun();   
        // Rows of the LUN table are port/LUN keys.
        List<Object> selectedLdevs = availableTable.getSelectedRowDataOrder();
        if(selectedLdevs.isEmpty()){
            SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(), "addUrPairAction", "Available LDEVs is not Selected.");
            return;
        }
        
        // Checks the number of settable pair.
        int pvolCount = getAvailableTableLun().getSelectedRowCount();
        // Uses the table's selected count for the limit checks.
        int selectedPairsCount = getSelectedUrPairsTable().getRowCount();
        checkMaxPairNum(pvolCount, selectedPairsCount);
                
        // Retrieves the model ID of the remote storage system.
        int modelId = getModelIdNumFromModelSnStr(getRemoteSysModel().getModelSnModel().getSelection());
        // Get a master journal/mirror id.
        SJctrMirrorSelectionDataModel mirrorSelectionModel = getMirrorSelectionDataModel();
        // The selected master journal may be replaced below when existing pairs are reused.
        int selectedJnlId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionModel.getMasterJnlModel());
        int selectedMirrorId  = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionModel.getMirrorIdModel());

        // When an existing pair is used, checks the multiple pair creation
        // and takes the master journal from that pair.
        if ("COM_YES".equals(getUseExistUrPairsDataModel().getSelect())) {
            // With COM_YES, the new pairs must sit alongside the existing ones, so their journal
            // is taken from those pairs.
            List<SJmoLdevIndex> searchLdevList =
                SJctrRemoteReplicationUtility.getLdevIndexListFromPortLunTableKey((List<SJctrPortLunTableKey>)(List)selectedLdevs);
            List<SJmoUniversalReplicatorPairVolInfo> selectedURPairList =  
                getURPairListFromSelectedLDEVs(
                    availableTable.getReplicationPairVolInfoList(), searchLdevList);
            // Existing pairs must share one journal and mirror, and that mirror must differ from
            // the selected one.
            checkMultiPairCreate(selectedURPairList);
            
            // With COM_YES the first existing pair supplies the journal for all new rows.
            SJmoUniversalReplicatorPairVolInfo urPairInfo =
                selectedURPairList.get(0);
            // The journal of the existing pair replaces the combo's selection.
            selectedJnlId = SJctrRemoteReplicationUtility.getJnlIdFromPair(urPairInfo);
        }
        
        // Checks the pair num for journal.
        checkMaxAddUrPairNumOfJournal(selectedJnlId, pvolCount);
        // Checks the pair num for Mirror.
        checkMaxAddUrPairNumOfMirror(selectedJnlId, selectedMirrorId, pvolCount);
        // Checks the pair num for CTG ID.
        int ctg = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getCtgIdModel());
        // Journal, mirror and CTG limits are checked before anything changes; each throws its own
        // error.
        checkMaxAddUrPairNumOfCtg(ctg, pvolCount);
        // Checks the journal status.
        SJmoUniversalReplicatorJnlGrpMgr jnlMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this);
        int initCopyType = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(
            (SJctrComboBoxDataModel)getDataObjectModel("COM_INITIAL_COPY_TYPE"));
        int mirror = 
            SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getMirrorSelectionDataModel().getMirrorIdModel());
        // Journal state is checked by checkJnlStatus with the initial copy type and mirror.
        SJctrCreateRemotePairUtility.checkJnlStatus(jnlMgr, initCopyType, selectedJnlId, mirror);
        
        // Checks the journal mirror information.
        checkJnlMirrorInfo(modelId, selectedJnlId);

        // Retrieves selected Svol Info.
        boolean isRelative = getSelectionTypeDataModel().isRelative();
        int selectedInterval = 
            SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getIntervalValueDataModel());

        // Retrieves the used Svol Id list from the selected table.
        SJctrCreateUrPairsSelectedTableModel selectedTable = getSelectedUrPairsTable();
        // The serial of the selected storage, used to find S-VOLs already taken for it.
        String strSn = getSerialNumberStrFromModelSnStr(modelId, getRemoteSysModel().getModelSnModel().getSelection());
        // Used S-VOL LUs for the same storage are excluded, as for TC.
        List<Integer> usedSvolIndexList = getUsedLunUr(selectedTable.getAllRowData(), modelId, strSn);
        
        // Retrieves the Svol info list.
        List<SJmoLuIndex> svolIndexList = SJctrCreateRemotePairUtility.getSvolLunList(
            (List<SJctrPortLunTableKey>)(List) selectedLdevs, usedSvolIndexList, 
            selectedLdevs.size(), modelId, getBaseSVolModel(), isRelative, selectedInterval);
        
        // Creates the selected available Ldev info list.
        List<SJctrCreateUniversalReplicatorPairVolInfo> pairVolList =
            getSelectedUrPairsList((List<SJctrPortLunTableKey>)(List)selectedLdevs, svolIndexList, selectedJnlId);
        
        // Adds the created display information of pair.
        selectedTable.addRowDataTop(pairVolList);
        
        // Removal keys for the candidate list, as in addTcPairAction.
        List<SJmoLdevIndex> selectedLdevIndex = getLdevIndexListFromSJctrPortLunTableKey((List<SJctrPortLunTableKey>)(List)selectedLdevs);
        removeSelectedLdevFromAvailableTableBasicDataList(selectedLdevIndex);

        // Counters are updated after the rows are added, so the checks above saw only pairs
        // present before this Add.
        updateAvailableLdevsTableModelLun();
        
        // Adds the pairs information to JNL group information.
        addJnlMirrorPairNum(pvolCount, selectedJnlId);
        
        // Updates the total number of the master journal/mirror.
        updateTotalNumOfMJnlMirror();
        
        // Updates the CTG ID list.
        int selectedCtgId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getCtgIdModel());
        // The CTG combo is rebuilt with the current selection kept, so the newly used CTG shows
        // its marker.
        updateCtgIdList(selectedCtgId);
    }

    /**
     * Retrieve the used LU list in UR.
     *  It checks the controller ID and the serial number, and retrieves the secondary LU list.
     * @param allRowData (List) The assigned pair list information.
     * @param controllerId (int) The controller ID
     * @param strSn (String) The primary serial number
     * @return (List) The used LU list.(Secondary volume)
     */
    private List<Integer> getUsedLunUr(List<Object> allRowData, int controllerId, String strSn) {
        SJctrCreateUniversalReplicatorPairVolInfo svolInfo = null;
        // Same logic as getUsedLunTc, but reads the UR row's model ID, serial and S-VOL LU path.
        List<Integer> usedLuIndexList = new ArrayList<Integer>(allRowData.size());
        
        Map<Short, String> remotePtMap = SJctrRemoteReplicationUtility.getPortNameMap(controllerId);
        List<Short> ptIndexList = new ArrayList<Short>(remotePtMap.keySet());
        SJmoLuIndex luIndex = null;
        int ptIndex = -1;
        int ptHgLu = -1;
        
        // Retrieves the SVOL LU if the primary serial number used.
        for (Object rowData : allRowData) {
            svolInfo = (SJctrCreateUniversalReplicatorPairVolInfo) rowData;
            // Only rows for the same controller and serial count.
            if (svolInfo.getModelId() == controllerId
                    && svolInfo.getPairSN().equals(strSn)) {
                
                // Select the Svol LU information.
                luIndex = svolInfo.getSVolLuPath().getLuPath();
                // An unknown port gives -1, which getPtHgLun then folds as given.
                ptIndex = ptIndexList.indexOf(luIndex.getSPort());
                ptHgLu = SJctrCreateRemotePairUtility.getPtHgLun(ptIndex, 
                        luIndex.getSHostGroup(), luIndex.getILUN());
                usedLuIndexList.add(ptHgLu);
            }
        }
        return usedLuIndexList;
    }
    
    /**
     * An action of the [Add] button.(For URMF)
     */
    private void addUrmfPairAction(){
        
        // Retrieve the selected PVOL IDs.
        SJctrCreatePairsAvailableTableModelLdev availableTable = 
            getAvailableTableLdev();   
        // URMF follows the UR path but has no CTG checks or CTG list update.
        List<Object> selectedLdevs = availableTable.getSelectedRowDataOrder();
        if(selectedLdevs.isEmpty()){
            SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(), "addUrmfPairAction", "Available LDEVs is not Selected.");
            return;
        }
        
        // Checks the number of settable pair.
        int pvolCount = getAvailableTableLdev().getSelectedRowCount();
        int selectedPairsCount = getSelectedUrPairsTable().getRowCount();
        checkMaxPairNum(pvolCount, selectedPairsCount);
                
        // Retrieves the model ID of the remote storage system.
        int modelId = getModelIdNumFromModelSnStr(getRemoteSysModel().getModelSnModel().getSelection());

        // Get a master journal/mirror id.
        SJctrMirrorSelectionDataModel mirrorSelectionModel = getMirrorSelectionDataModel();
        // As for UR, replaced by the existing pair's journal under COM_YES.
        int selectedJnlId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionModel.getMasterJnlModel());
        int selectedMirrorId  = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionModel.getMirrorIdModel());
        
        // When an existing pair is used, checks the multiple pair creation
        // and takes the master journal from that pair.
        if ("COM_YES".equals(getUseExistUrPairsDataModel().getSelect())) {
            // Selected rows are LDEV details here, so they are searched directly.
            List<SJmoUniversalReplicatorPairVolInfo> selectedURPairList =  
                getURPairListFromSelectedLDEVs(
                    availableTable.getReplicationPairVolInfoList(), (List<SJmoLdevIndex>)(List)selectedLdevs);
            // Same journal/mirror consistency rules as UR.
            checkMultiPairCreate(selectedURPairList);
            
            SJmoUniversalReplicatorPairVolInfo urPairInfo =
                selectedURPairList.get(0);
            selectedJnlId = SJctrRemoteReplicationUtility.getJnlIdFromPair(urPairInfo);
        }

        // Checks the pair num for journal.
        checkMaxAddUrPairNumOfJournal(selectedJnlId, pvolCount);
        // Checks the pair num for Mirror.
        checkMaxAddUrPairNumOfMirror(selectedJnlId, selectedMirrorId, pvolCount);
        // Checks the journal status.
        SJmoUniversalReplicatorJnlGrpMgr jnlMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this);
        int initCopyType = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(
            (SJctrComboBoxDataModel)getDataObjectModel("COM_INITIAL_COPY_TYPE"));
        int mirror = 
            SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getMirrorSelectionDataModel().getMirrorIdModel());
        // Same journal status check as UR.
        SJctrCreateRemotePairUtility.checkJnlStatus(jnlMgr, initCopyType, selectedJnlId, mirror);

        // Checks the journal mirror information.
        checkJnlMirrorInfo(modelId, selectedJnlId);
        
        // Retrieves selected Svol Info.
        boolean isRelative = getSelectionTypeDataModel().isRelative();
        int selectedInterval = 
            SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getIntervalValueDataModel());

        // Retrieves the used Ldev Id list from the selected table.
        SJctrCreateUrPairsSelectedTableModel selectedTable = getSelectedUrPairsTable();
        // Used S-VOL LDEVs for the same storage are skipped when assigning new ones.
        String strSn = getSerialNumberStrFromModelSnStr(modelId,getRemoteSysModel().getModelSnModel().getSelection());
        List<Integer> usedLdevIndexList = getUsedLdevUrmf(selectedTable.getAllRowData(), modelId, strSn);

        // Retrieves the Svol Ldev Id list.
        List<SJmoLdevIndex> svolIndexList = 
            SJctrCreateRemotePairUtility.getSvolLdevList((List<SJmoLdevIndex>)(List) selectedLdevs,
                usedLdevIndexList, selectedLdevs.size(), copyType, modelId,
                getBaseSVolModel(), isRelative, selectedInterval);

        // Creates the information list for selected pair.
        List<SJctrCreateUniversalReplicatorPairVolInfo> pairVolList =
            getSelectedUrmfPairsList((List<SJmoLdevDetail>)(List)selectedLdevs, svolIndexList, selectedJnlId);
        
        // Adds the created display information of pair.
        selectedTable.addRowDataTop(pairVolList);
        
        // To remove the addition volume from the available table.
        removeSelectedLdevFromAvailableTableBasicDataList((List<SJmoLdevIndex>)(List)selectedLdevs);
        // Counters are updated after the table changes, as in addUrPairAction.
        updateAvailableLdevsTableModelLdev();
        
        // Adds the pairs information to JNL group information.
        addJnlMirrorPairNum(pvolCount, selectedJnlId);
        
        // Updates the total number of the master journal/mirror.
        updateTotalNumOfMJnlMirror();
    }
    
    /**
     * Adds the pair number to JNL group information.
     * @param addPairNum (int) Adds pair number.
     * @param selectedJnlId (int) Selected jnl
     */
    private void addJnlMirrorPairNum(int addPairNum, int selectedJnlId) {
        // Get Mirror id.
        SJctrMirrorSelectionDataModel mirrorSelectionModel = getMirrorSelectionDataModel();
        // A new record's attributes come from the current dialog selections.
        int selectedRestoreJnlId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionModel.getRestoreJnlModel());
        int selectedMirrorId  = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionModel.getMirrorIdModel());
        // Path group of the selected remote storage.
        int selectedPathId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getRemoteSysModel().getPathGrpModel());

        int selectedCtgId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getCtgIdModel());
            
        // Generates data.
        String modelSn = getRemoteSysModel().getModelSnModel().getSelection();
        int controllerId = getModelIdNumFromModelSnStr(modelSn);
        String sn = getSerialNumberStrFromModelSnStr(controllerId, modelSn);

        // The selected journal and mirror must be within 0..255 and 0..3.
        SJctrJnlMirrorInfo jnlMirror = totalJnlMirrorInfo[selectedJnlId][selectedMirrorId];
        // A new mirror record is created with local position 0, so masterJournalAction and
        // restoreJournalAction treat it as master-side.
        if(null == jnlMirror){
            jnlMirror = new SJctrJnlMirrorInfo(selectedJnlId, selectedMirrorId, selectedRestoreJnlId,
                selectedPathId, selectedCtgId, sn, 0);
            totalJnlMirrorInfo[selectedJnlId][selectedMirrorId] = jnlMirror;
        }
        // For example, adding 3 pairs to a mirror that had 2 leaves it at 5.
        jnlMirror.addPairNum(addPairNum);

        // Adds the pairs information to CTG information (copy type 2 only).
        if(copyType == 2){
            // Only UR counts CTG occupancy, matching setUrPairOptionInfo, which enables the CTG
            // only for copy type 2.
            SJctrJnlMirrorInfo ctgInfo = totalCtgInfo[selectedCtgId];
            if(null == ctgInfo){
                ctgInfo = new SJctrJnlMirrorInfo(selectedJnlId, selectedMirrorId, 
                    selectedRestoreJnlId,selectedPathId, selectedCtgId, sn, 0);
                totalCtgInfo[selectedCtgId] =ctgInfo;
            }
            ctgInfo.addPairNum(addPairNum);
        }
    }
    
    /**
     * Retrieve the used Ldev Id list in URMF. 
     *  It checks the controller ID and the serial number, and retrieves the secondary ldev id list.
     * @param allRowData (List) The assigned pair list information.
     * @param controllerId (int) The controller ID
     * @param strSn (String) The primary serial number
     * @return (List) The used Ldev Id list.(Secondary volume)
     */
    private List<Integer> getUsedLdevUrmf(List<Object> allRowData, int controllerId, String strSn) {
        SJctrCreateUniversalReplicatorPairVolInfo svolInfo = null;
        List<Integer> usedLdevIndexList = new ArrayList<Integer>(allRowData.size());
        
        // Retrieves the SVOL LDEV if the primary serial number used.
        for (Object rowData : allRowData) {
            svolInfo = (SJctrCreateUniversalReplicatorPairVolInfo) rowData;
            // Only rows for the same model and serial count.
            if (svolInfo.getModelId() == controllerId
                   && svolInfo.getPairSN().equals(strSn)) {
                // The row's LDEV index as an int is the key getSvolLdevList compares.
                usedLdevIndexList.add(svolInfo.getIndex());
            }
        }
        return usedLdevIndexList;
    }

    /**
     * Removes the selected LDEV from available table list.
     * @param selectedLdevList (List) The selected LDEV list.
     */
    private void removeSelectedLdevFromAvailableTableBasicDataList(List<SJmoLdevIndex> selectedLdevList){
        int index = -1;
        // The list of the current copy type is edited in place, so the change persists for later
        // updates.
        List<SJmoLdevDetail> basicDataList = availableLdevsBasicDataListMap.get(copyType);
        // Sorted first because removeAction appends entries without keeping order.
        Collections.sort(basicDataList);
        for(SJmoLdevIndex selLdev : selectedLdevList){
            // Missing entries are ignored.
            index = Collections.binarySearch(basicDataList, selLdev);
            if(index >= 0){
                // Removal by position keeps the list sorted.
                basicDataList.remove(index);
            }
        }
    }
    
    /**
     * Builds one LDEV index per port/LUN key, keeping the key order.
     */
    private List<SJmoLdevIndex> getLdevIndexListFromSJctrPortLunTableKey(List<SJctrPortLunTableKey> portLunList){
        List<SJmoLdevIndex> ldevIndexList = new ArrayList<SJmoLdevIndex>(portLunList.size());
        
        for(SJctrPortLunTableKey portLun : portLunList){
            SJmoPortLunDetail portLunDetail = portLun.getPortLunDetail();
            SJmoLdevIndex index = new SJmoLdevIndex();
            index.setLdevIndex(portLunDetail.getSLDKC(), portLunDetail.getSCU(), portLunDetail.getSLDEV());
            ldevIndexList.add(index);
        }
        
        return ldevIndexList;
    }

    /**
     * Builds one TC row per P-VOL, cross-linking a P-VOL record and an S-VOL row that carries the
     * remote LU.
     */
    private List<SJctrCreateTrueCopyPairVolInfo> getSelectedTcPairsList(List<SJctrPortLunTableKey> pvolIndexList, List<SJmoLuIndex> svolIndexList) {
        List<SJctrCreateTrueCopyPairVolInfo> pairVolInfo = null;
        pairVolInfo = new ArrayList<SJctrCreateTrueCopyPairVolInfo>(pvolIndexList.size());
        // A size mismatch gives an empty list, so nothing is added.
        if (pvolIndexList.size() != svolIndexList.size()) {
            return pairVolInfo;
        }
        for (int i = 0; i < pvolIndexList.size(); i++) {
            SJmoPortLunDetail pvolIndex = pvolIndexList.get(i).getPortLunDetail();
            // P-VOL side, marked with the TC P-VOL position.
            SJmoReplicationPairVolInfo pvol = new SJmoReplicationPairVolInfo();
            pvol.setIPairVolPos(SJmoDataMacro_IF.PAIRVOL_POS_TC_PVOL);
            pvol.setLdevIndex(pvolIndex.getSLDKC(), pvolIndex.getSCU(), pvolIndex.getSLDEV());

            // The row's own LDEV index is the local P-VOL, and the remote S-VOL is carried as an
            // LU path.
            SJctrCreateTrueCopyPairVolInfo svol = new SJctrCreateTrueCopyPairVolInfo();
            svol.setIPairVolPos(SJmoDataMacro_IF.PAIRVOL_POS_TC_SVOL);
            svol.setPairLU(svolIndexList.get(i));
            // The local port, host group and LUN are kept so the row can show the P-VOL path.
            svol.setLdevIndex(pvolIndex.getSLDKC(), pvolIndex.getSCU(), pvolIndex.getSLDEV());
            svol.setLocalPortId(pvolIndex.getSPort());
            svol.setLocalHgId(pvolIndex.getSHostGroup());
            svol.setLocalLunId(pvolIndex.getSLUN());

            setTcPairOptionInfo(svol);
            // TC rows use a CU-free connection, identified by the path group as the RCU ID.
            svol.setICUFree(1);
            int pathId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getRemoteSysModel().getPathGrpModel());
            // The path group selection becomes the pair's RCU ID.
            svol.setIPairRCUID(pathId);
            int copyPace = SJctrRemoteReplicationUtility.getValueTextBoxNum((SJctrTextBoxDataModel) getDataObjectModel("COM_COPY_PACE_TXT"));
            // The high bit 0x80 is ORed in: pace 15 becomes 0x8F, 143.
            copyPace = copyPace | 0x80;
            svol.setITracks(copyPace);

            ArrayList<SJctrCreateTrueCopyPairVolInfo> svolList = new ArrayList<SJctrCreateTrueCopyPairVolInfo>(1);
            svolList.add(svol);
            // P-VOL and S-VOL records refer to each other through one-element lists.
            pvol.setAlSVolIndex(svolList);
            ArrayList<SJmoReplicationPairVolInfo> pvolList = new ArrayList<SJmoReplicationPairVolInfo>(1);
            pvolList.add(pvol);
            // The reverse link from S-VOL to P-VOL.
            svol.setAlPVolIndex(pvolList);
            pairVolInfo.add(svol);
        }
        return pairVolInfo;
    }

    /**
     * TCMF rows carry the remote S-VOL LDEV itself rather than an LU path.
     */
    private List<SJctrCreateTrueCopyPairVolInfo> getSelectedTcmfPairsList(List<SJmoLdevDetail> pvolIndexList, List<SJmoLdevIndex> svolIndexList) {
        List<SJctrCreateTrueCopyPairVolInfo> pairVolInfo = null;
        pairVolInfo = new ArrayList<SJctrCreateTrueCopyPairVolInfo>(pvolIndexList.size());
        // A size mismatch gives an empty list.
        if (pvolIndexList.size() != svolIndexList.size()) {
            return pairVolInfo;
        }

        for (int i = 0; i < pvolIndexList.size(); i++) {
            SJmoLdevIndex pvolIndex = pvolIndexList.get(i);

            //PVOLのセット
            SJmoReplicationPairVolInfo pvol = new SJmoReplicationPairVolInfo();
            pvol.setIPairVolPos(SJmoDataMacro_IF.PAIRVOL_POS_TCMF_PVOL);
            pvol.setLdevIndex(pvolIndex.getSLdkc(), pvolIndex.getSCu(), pvolIndex.getSLdev());

            //SVOLのセット
            SJmoLdevIndex svolIndex = svolIndexList.get(i);

            SJctrCreateTrueCopyPairVolInfo svol = new SJctrCreateTrueCopyPairVolInfo();
            // S-VOL side, marked with the TCMF S-VOL position.
            svol.setIPairVolPos(SJmoDataMacro_IF.PAIRVOL_POS_TCMF_SVOL);
            // No local LU path applies to TCMF, so port, host group and LUN are 0.
            svol.setLocalPortId(0);
            svol.setLocalHgId(0);
            svol.setLocalLunId(0);
            // Unlike TC, the row's LDEV index is the remote S-VOL.
            svol.setLdevIndex(svolIndex.getSLdkc(), svolIndex.getSCu(), svolIndex.getSLdev());

            setTcPairOptionInfo(svol);
            // TCMF uses a CU-limited connection, not CU-free.
            svol.setICUFree(0);
            int ssid = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getRemoteSysModel().getCuSsidModel());
            // The key number is CU*100000+SSID, so % 100000 keeps the SSID: 404660 gives 4660.
            svol.setIPairSSID(ssid % 100000);
            // The pace combo key is stored as-is, with no high bit added.
            int copyPace = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_COPY_PACE_LIST"));
            svol.setITracks(copyPace);
            int cfwData = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_CFW_DATA"));
            // CFW data 1 sets behaviour bit 0.
            if (1 == cfwData) {
                svol.getBehaviorBitSet().set(0);
            }
            int dfwToSvol = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_DFW_TO_SVOL"));
            // DFW to S-VOL 1 sets behaviour bit 1.
            if (1 == dfwToSvol) {
                svol.getBehaviorBitSet().set(1);
            }
            boolean hioTimeStampIsEnable = ((SJctrRadioButtonGroupDataModel) getDataObjectModel("COM_HIO_TIME_STAMP_TRANS")).getSelect().equals("COM_ENABLE");
            // Enabled time stamp transfer sets behaviour bit 12.
            if (hioTimeStampIsEnable) {
                svol.getBehaviorBitSet().set(12);
            }
            ArrayList<SJctrCreateTrueCopyPairVolInfo> svolList = new ArrayList<SJctrCreateTrueCopyPairVolInfo>(1);
            svolList.add(svol);
            pvol.setAlSVolIndex(svolList);
            ArrayList<SJmoReplicationPairVolInfo> pvolList = new ArrayList<SJmoReplicationPairVolInfo>(1);
            pvolList.add(pvol);
            // Cross-linked like the TC rows.
            svol.setAlPVolIndex(pvolList);
            pairVolInfo.add(svol);
        }
        return pairVolInfo;
    }

    /**
     * set the data in the SJctrCreateTrueCopyPairVolInfo.
     *
     * @param tcSvolInfo the S-VOL pair information to fill in
     */
    private void setTcPairOptionInfo(SJctrCreateTrueCopyPairVolInfo tcSvolInfo) {
        // The model/serial key divided by one million gives the controller ID: 7012345 gives 7.
        int controllerId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getRemoteSysModel().getModelSnModel()) / 1000000;
        tcSvolInfo.setIPairControllerID(controllerId);
        String modelSnStr = getRemoteSysModel().getModelSnModel().getSelection();
        // The serial string is cut from the same key.
        tcSvolInfo.setStrPairSN(getSerialNumberStrFromModelSnStr(controllerId, modelSnStr));
        int pvolFenceLevel = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_PVOL_FENCE_LEVEL"));
        // Fence level 1 sets behaviour bit 2 and level 2 sets bit 3; any other value sets neither.
        switch (pvolFenceLevel) {
            case 1:
                tcSvolInfo.getBehaviorBitSet().set(2);
                break;
            case 2:
                tcSvolInfo.getBehaviorBitSet().set(3);
                break;
        }
        // The initial copy type is stored per row; setInitCopyTypeNoneErrInfo later reads it.
        tcSvolInfo.setInitCopyType(SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_INITIAL_COPY_TYPE")));
        int initCopyPriority = SJctrRemoteReplicationUtility.getValueTextBoxNum((SJctrTextBoxDataModel) getDataObjectModel("COM_INITIAL_COPY_PRIORITY"));
        tcSvolInfo.setIPriority(initCopyPriority);
    }

    /**
     * Builds one UR row per P-VOL, with both P-VOL and S-VOL LU paths and the journal given by the
     * caller.
     */
    private List<SJctrCreateUniversalReplicatorPairVolInfo> getSelectedUrPairsList(List<SJctrPortLunTableKey> pvolIndexList, List<SJmoLuIndex> svolIndexList, int selectedJnlId) {
        List<SJctrCreateUniversalReplicatorPairVolInfo> pairVolInfo = null;
        pairVolInfo = new ArrayList<SJctrCreateUniversalReplicatorPairVolInfo>(pvolIndexList.size());
        if (pvolIndexList.size() != svolIndexList.size()) {
            return pairVolInfo;
        }
        for (int i = 0; i < pvolIndexList.size(); i++) {
            SJmoPortLunDetail pvolIndex = pvolIndexList.get(i).getPortLunDetail();
            SJmoReplicationPairVolInfo pvol = new SJmoReplicationPairVolInfo();
            pvol.setIPairVolPos(SJmoDataMacro_IF.PAIRVOL_POS_UR_PVOL);
            pvol.setLdevIndex(pvolIndex.getSLDKC(), pvolIndex.getSCU(), pvolIndex.getSLDEV());

            SJctrCreateUniversalReplicatorPairVolInfo svol = new SJctrCreateUniversalReplicatorPairVolInfo();
            svol.setIPairVolPos(SJmoDataMacro_IF.PAIRVOL_POS_UR_SVOL);
            // The row's LDEV index is the local P-VOL.
            svol.setLdevIndex(pvolIndex.getSLDKC(), pvolIndex.getSCU(), pvolIndex.getSLDEV());
            SJmoLuIndex pluIndex = new SJmoLuIndex();
            pluIndex.setSPort(pvolIndex.getSPort());
            pluIndex.setSHostGroup(pvolIndex.getSHostGroup());
            pluIndex.setILUN(pvolIndex.getSLUN());
            // The P-VOL LU path mirrors the selected port, host group and LUN.
            svol.getPVolLuPath().setLuPath(pluIndex);
            svol.getPVolLuPath().setLdevIndex(pvolIndex.getSLDKC(), pvolIndex.getSCU(), pvolIndex.getSLDEV());
            // The S-VOL is carried as the assigned remote LU.
            svol.getSVolLuPath().setLuPath(svolIndexList.get(i));
            // Fills the remote storage, journal, mirror, CTG and option fields from the dialog.
            setUrPairOptionInfo(svol, selectedJnlId);

            ArrayList<SJctrCreateUniversalReplicatorPairVolInfo> svolList = new ArrayList<SJctrCreateUniversalReplicatorPairVolInfo>();
            svolList.add(svol);
            pvol.setAlSVolIndex(svolList);
            ArrayList<SJmoReplicationPairVolInfo> pvolList = new ArrayList<SJmoReplicationPairVolInfo>();
            pvolList.add(pvol);
            svol.setAlPVolIndex(pvolList);
            pairVolInfo.add(svol);
        }
        return pairVolInfo;
    }

    /**
     * URMF rows carry the remote S-VOL LDEV, with the local P-VOL LDEV in the P-VOL path.
     */
    private List<SJctrCreateUniversalReplicatorPairVolInfo> getSelectedUrmfPairsList(List<SJmoLdevDetail> pvolIndexList, List<SJmoLdevIndex> svolIndexList, int selectedJnlId) {
        List<SJctrCreateUniversalReplicatorPairVolInfo> pairVolInfo = null;
        pairVolInfo = new ArrayList<SJctrCreateUniversalReplicatorPairVolInfo>(pvolIndexList.size());
        if (pvolIndexList.size() != svolIndexList.size()) {
            return pairVolInfo;
        }

        for (int i = 0; i < pvolIndexList.size(); i++) {
            SJmoLdevIndex pvolIndex = pvolIndexList.get(i);
            SJmoReplicationPairVolInfo pvol = new SJmoReplicationPairVolInfo();
            pvol.setIPairVolPos(SJmoDataMacro_IF.PAIRVOL_POS_URMF_PVOL);
            pvol.setLdevIndex(pvolIndex.getSLdkc(), pvolIndex.getSCu(), pvolIndex.getSLdev());

            SJmoLdevIndex svolIndex = svolIndexList.get(i);
            SJctrCreateUniversalReplicatorPairVolInfo svol = new SJctrCreateUniversalReplicatorPairVolInfo();
            svol.setIPairVolPos(SJmoDataMacro_IF.PAIRVOL_POS_URMF_SVOL);
            // The P-VOL path holds the local LDEV.
            svol.getPVolLuPath().setLdevIndex(pvol.getSLdkc(), pvol.getSCu(), pvol.getSLdev());
            // The row's own LDEV index is the S-VOL.
            svol.setLdevIndex(svolIndex.getSLdkc(), svolIndex.getSCu(), svolIndex.getSLdev());
            setUrPairOptionInfo(svol, selectedJnlId);

            ArrayList<SJctrCreateUniversalReplicatorPairVolInfo> svolList = new ArrayList<SJctrCreateUniversalReplicatorPairVolInfo>();
            svolList.add(svol);
            pvol.setAlSVolIndex(svolList);
            ArrayList<SJmoReplicationPairVolInfo> pvolList = new ArrayList<SJmoReplicationPairVolInfo>();
            pvolList.add(pvol);
            svol.setAlPVolIndex(pvolList);
            pairVolInfo.add(svol);
        }
        return pairVolInfo;
    }

    private void setUrPairOptionInfo(SJctrCreateUniversalReplicatorPairVolInfo urSvolInfo, int selectJnlId) {
        // Controller ID from the key, as in setTcPairOptionInfo.
        int controllerId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getRemoteSysModel().getModelSnModel()) / 1000000;
        urSvolInfo.setModelId(controllerId);
        String modelSnStr = getRemoteSysModel().getModelSnModel().getSelection();
        urSvolInfo.setPairSN(getSerialNumberStrFromModelSnStr(controllerId, modelSnStr));
        // Path group of the remote storage, marked as enabled below.
        int pathGrpId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getRemoteSysModel().getPathGrpModel());
        urSvolInfo.setPathID(pathGrpId);
        // The path ID is flagged as valid.
        urSvolInfo.setPathIDEnable(1);
        // The caller passes the journal, which under COM_YES comes from the existing pair rather
        // than the combo.
        urSvolInfo.setMJnlGrpId(selectJnlId);
        urSvolInfo.setMirrorId(SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getMirrorSelectionDataModel().getMirrorIdModel()));
        urSvolInfo.setRJnlGrpId(SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getMirrorSelectionDataModel().getRestoreJnlModel()));
        // copy type 2 uses a consistency group, copy type 3 does not
        switch (copyType) {
            case 2:
                urSvolInfo.setCtgEnable(1);
                break;
            case 3:
                urSvolInfo.setCtgEnable(0);
                break;
        }
        // The CTG ID is stored even for copy type 3, where the CTG is disabled.
        urSvolInfo.setCtgId(SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_CTG_ID")));
        urSvolInfo.setInitCopyType(SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_INITIAL_COPY_TYPE")));
        int initCopyPriority = SJctrRemoteReplicationUtility.getValueTextBoxNum((SJctrTextBoxDataModel) getDataObjectModel("COM_INITIAL_COPY_PRIORITY"));
        urSvolInfo.setCopyPriority(initCopyPriority);
        int errorLevel = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_ERROR_LEVEL"));
        urSvolInfo.setErrLv(errorLevel);
        urSvolInfo.setCFW(SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_CFW")));
    }

    /**
     * Moves the selected rows back: removes them, returns their P-VOLs to the candidates, and
     * decrements the counters.
     */
    private void removeAction() {
        SJctrTableDataModel table = getSelectedPairsTable();
        // Returns the removed rows so their P-VOLs can be restored.
        List<Object> selectedRowList = table.removeSelectedRowData();

        //move selected data from selected pairs table to available pvol table
        List<SJmoLdevDetail> availableBasicList = availableLdevsBasicDataListMap.get(copyType);
        // The full LDEV details are looked up because rows hold only indexes.
        List<SJmoLdevDetail> modelLdevDetail = SJctrReplicationUtility.getSJmoLdevDetail(this); //all the ldevs of the model.
        // Sorted for the binary search below.
        Collections.sort(modelLdevDetail);
        for (Object rowData : selectedRowList) {
            SJmoReplicationPairVolInfo pairInfo = (SJmoReplicationPairVolInfo) rowData;
            SJmoLdevIndex pvol = pairInfo.getPVolIndex();
            // The row's P-VOL index locates the full detail; rows whose P-VOL is not found are not
            // returned.
            int index = Collections.binarySearch(modelLdevDetail, pvol);
            if (index >= 0) {
                // Appended unsorted; the list is sorted again right after the loop.
                availableBasicList.add(modelLdevDetail.get(index));
            }
            // update the mirror and jnl pair num.
            decrementJnlMirrorPairNum(rowData);

        }
        //update available ldevs table
        Collections.sort(availableBasicList);
        // Redraws whichever candidate table the copy type uses.
        updateAvailableLdevsTable();
        //update mirror combo.
        switch (copyType) {
            // Only UR types have mirror counters, and only UR has CTG markers.
            case 2:
                updateTotalNumOfMJnlMirror();
                int ctgId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getCtgIdModel());
                updateCtgIdList(ctgId);
                break;
            case 3:
                updateTotalNumOfMJnlMirror();
                break;
        }
        //update init copy type etc.
        setInitCopyTypeNoneErrInfo(table.getAllRowData());
        // The footer and whole dialog are refreshed, as after Add.
        updateFooter();
        setDirtyAll();
    }

    /**
     * reduce the number of pairs of the jnl mirror and, for copy type 2, of the consistency group.
     *
     * @param rowData the removed pair row
     */
    private void decrementJnlMirrorPairNum(Object rowData) {
        // Only UR types keep counters; TC rows change nothing here.
        SJctrJnlMirrorInfo jnlMirror;
        switch (copyType) {
            case 2:
                SJctrCreateUniversalReplicatorPairVolInfo urPairInfo = (SJctrCreateUniversalReplicatorPairVolInfo) rowData;
                // update total jnl mirror info
                jnlMirror = totalJnlMirrorInfo[urPairInfo.getMJnlGrpId()][urPairInfo.getMirrorId()];
                // A record that reaches 0 is nulled, so the mirror counts as free again.
                if (null != jnlMirror) {
                    jnlMirror.addPairNum(-1);
                    // Only records created by this dialog's Adds can reach 0, since counts from
                    // existing pairs are never subtracted.
                    if (jnlMirror.getNumOfPair() == 0) {
                        totalJnlMirrorInfo[urPairInfo.getMJnlGrpId()][urPairInfo.getMirrorId()] = null;
                    }
                }
                // update ctg info
                SJctrJnlMirrorInfo ctgInfo = totalCtgInfo[urPairInfo.getCtgId()];
                // The CTG slot is nulled at 0, so getUnusedCtgId can hand it out again.
                if (null != ctgInfo) {
                    ctgInfo.addPairNum(-1);
                    if (ctgInfo.getNumOfPair() == 0) {
                        totalCtgInfo[urPairInfo.getCtgId()] = null;
                    }
                }
                break;
            // URMF updates only the mirror counter, matching addJnlMirrorPairNum.
            case 3:
                urPairInfo = (SJctrCreateUniversalReplicatorPairVolInfo) rowData;
                jnlMirror = totalJnlMirrorInfo[urPairInfo.getMJnlGrpId()][urPairInfo.getMirrorId()];
                if (null != jnlMirror) {
                    jnlMirror.addPairNum(-1);
                    if (jnlMirror.getNumOfPair() == 0) {
                        totalJnlMirrorInfo[urPairInfo.getMJnlGrpId()][urPairInfo.getMirrorId()] = null;
                    }
                }
                break;
        }
    }

    /**
     * Opens the Change Settings dialog for the selected rows, passing clones of them and the S-VOL
     * slots taken by the other rows.
     */
    private void makeChangeSettings() {
        //Selected ロウ取得
        SJctrTableDataModel table = getSelectedPairsTable();
        // Without a table for the copy type, error 107004 is raised.
        if(null == table){
            SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(),
                "makeChangeSettings", "Available Table Object is null.");
            throw SJctrCreateRemotePairUtility.createRemoteReplicationException(107004);
        }
        List<Object> selectedPairs = table.getSelectedRowDataOrder();
        
        // An empty selection raises the same error.
        if(selectedPairs.isEmpty()){
            SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(),
                "makeChangeSettings", "Available Table Object is null.");
            throw SJctrCreateRemotePairUtility.createRemoteReplicationException(107004);
        }

        // 先頭の選択Pairとリモート装置(TCMFはCUも)が異なるPairが存在する場合はエラー
        checkSelectedPairRcu(selectedPairs);

        //Sselectedロウ情報クローン
        List<Object> cloneSelectedPairs = new ArrayList<Object>(selectedPairs.size());
        // Clones are passed so the sub-dialog does not edit the table's rows directly;
        // exitDialogAction puts its results back.
        for(Object rowData : selectedPairs){
            SJmoReplicationPairVolInfo pairInfo = (SJmoReplicationPairVolInfo)rowData;
            try {
                // A clone failure is logged and raises 107004.
                cloneSelectedPairs.add(pairInfo.clone());
            } catch (CloneNotSupportedException e) {
                SJctrLogUty.error(getClass().getSimpleName(),
                    "makeChangeSettings", "CloneNotSupportedException occured.");
                throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107004);
            }
        }
        
        // Selectedをキーパラメータに menuに生成MAPへセット
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // The sub-dialog gets the cloned rows under KEY_SELECTED_PAIRS, the same key
        // exitDialogAction reads.
        param.put("KEY_SELECTED_PAIRS", cloneSelectedPairs);

        //全ロウ特得
        List<Object> allRowData = table.getAllRowData();
        //選択行を除外
        allRowData.removeAll(selectedPairs);
        
        // Chosen per copy type; it stays null for an unknown type.
        Class clazz = null;
        //使用済みS-VOLインデックスリスト
        List<?> usedSvolIndexList = null;

        // The first selected row defines the remote storage, which checkSelectedPairRcu has
        // already checked for all rows.
        Object selectedPairInfo = selectedPairs.get(0);

        int controllerId = -1;
        String strSn = null;
        // Used S-VOL slots are computed from the unselected rows only, so the selected rows' own
        // S-VOLs remain free in the sub-dialog.
        switch(copyType){
        case 0:
            clazz = SJctrChangeTcSettingsDC.class;
            
 
            controllerId = ((SJctrCreateTrueCopyPairVolInfo)selectedPairInfo).getIPairControllerID();
            strSn = ((SJctrCreateTrueCopyPairVolInfo)selectedPairInfo).getStrPairSN();
            
            //Useed lun lists Set
            usedSvolIndexList = getUsedLunTc(allRowData, controllerId, strSn);
            break;
        case 1:
            // For TCMF the CU comes from the first selected row's LDEV index, which for TCMF rows
            // is the remote S-VOL.
            clazz = SJctrChangeTcmfSettingsDC.class;
            // Select開始Pairからcu取得
            int rcu = ((SJmoLdevIndex)selectedPairs.get(0)).getSCu();

            controllerId = ((SJctrCreateTrueCopyPairVolInfo)selectedPairInfo).getIPairControllerID();
            strSn = ((SJctrCreateTrueCopyPairVolInfo)selectedPairInfo).getStrPairSN();

            //Used ldev mmap set
            usedSvolIndexList = getUsedLdevTcmf(allRowData, rcu, controllerId, strSn);
            break;
        case 2:
            clazz = SJctrChangeUrSettingsDC.class;

            controllerId = ((SJctrCreateUniversalReplicatorPairVolInfo)selectedPairInfo).getModelId();
            strSn = ((SJctrCreateUniversalReplicatorPairVolInfo)selectedPairInfo).getPairSN();
            
            usedSvolIndexList = getUsedLunUr(allRowData, controllerId, strSn);
            break;
        case 3:
            clazz = SJctrChangeUrmfSettingsDC.class;

            controllerId = ((SJctrCreateUniversalReplicatorPairVolInfo)selectedPairInfo).getModelId();
            strSn = ((SJctrCreateUniversalReplicatorPairVolInfo)selectedPairInfo).getPairSN();
            
            usedSvolIndexList = getUsedLdevUrmf(allRowData, controllerId, strSn);
            break;
        default:
            break;
        }
        
        // An unknown copy type leaves both null and raises 107004.
        if(null == clazz || null == usedSvolIndexList){
            SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(),
                "makeChangeSettings", "Selected Copy Type is not support.");
            throw SJctrCreateRemotePairUtility.createRemoteReplicationException(107004);
        }
        
        // The used S-VOL list lets the sub-dialog avoid clashes with other rows.
        param.put("KEY_USED_SVOL_INDEX_LIST", usedSvolIndexList);
        
        
        // Creates the sub-dialog for the chosen class and queues it for display.
        SJctrRelatedDispDataObject dialogRelated = createDialog(clazz, param);
        addUpdateDisp(dialogRelated);
    }

    /**
     * 先頭の選択Pairとリモート装置が異なるPairが存在する場合はエラー
     */
    private void checkSelectedPairRcu(List<Object> selectedPairList) {
        // All selected rows must target the remote storage of the first row; TCMF also requires
        // the same CU.
        switch(copyType){
            case 0:
                checkSelectedPairRcuTc(selectedPairList);
                break;
                
            case 1:
                checkSelectedPairRcuTcmf(selectedPairList);
                break;
                
            case 2:
            case 3:
                checkSelectedPairRcuUr(selectedPairList);
                break;
        }
    }

    /**
     * TC用。先頭の選択Pairとリモート装置が異なるPairが存在する場合はエラー
     */
    private void checkSelectedPairRcuTc(List<Object> selectedPairList) {
        // The first row is the reference; the loop compares it with itself too.
        SJctrCreateTrueCopyPairVolInfo pairInfoTop = (SJctrCreateTrueCopyPairVolInfo)selectedPairList.get(0);
        int topControllerId = pairInfoTop.getIPairControllerID();
        String topSerialNum = pairInfoTop.getStrPairSN();
        
        for(Object selectedPair : selectedPairList){
            SJctrCreateTrueCopyPairVolInfo pairInfo = (SJctrCreateTrueCopyPairVolInfo)selectedPair;

            // Any other controller or serial raises 206038.
            if(topControllerId != pairInfo.getIPairControllerID()
                    || !topSerialNum.equals(pairInfo.getStrPairSN())){
                throw SJctrCreateRemotePairUtility.createRemoteReplicationException(206038);
            }
        }
    }

    /**
     * TCMF用。先頭の選択Pairとリモート装置・CUが異なるPairが存在する場合はエラー
     */
    private void checkSelectedPairRcuTcmf(List<Object> selectedPairList) {
        SJctrCreateTrueCopyPairVolInfo pairInfoTop = (SJctrCreateTrueCopyPairVolInfo)selectedPairList.get(0);
        int topControllerId = pairInfoTop.getIPairControllerID();
        String topSerialNum = pairInfoTop.getStrPairSN();
        // TCMF also compares the CU of the S-VOL LDEV.
        short topCu = pairInfoTop.getSCu();
        
        for(Object selectedPair : selectedPairList){
            SJctrCreateTrueCopyPairVolInfo pairInfo = (SJctrCreateTrueCopyPairVolInfo)selectedPair;

            // Any mismatch of controller, serial or CU raises 206038.
            if(topControllerId != pairInfo.getIPairControllerID()
                    || !topSerialNum.equals(pairInfo.getStrPairSN())
                    || topCu != pairInfo.getSCu()){
                throw SJctrCreateRemotePairUtility.createRemoteReplicationException(206038);
            }
        }
    }

    /**
     * UR/URMF用。先頭の選択Pairとリモート装置が異なるPairが存在する場合はエラー
     */
    private void checkSelectedPairRcuUr(List<Object> selectedPairList) {
        // UR and URMF compare model ID and serial only.
        SJctrCreateUniversalReplicatorPairVolInfo pairInfoTop = (SJctrCreateUniversalReplicatorPairVolInfo)selectedPairList.get(0);
        int topControllerId = pairInfoTop.getModelId();
        String topSerialNum = pairInfoTop.getPairSN();
        
        for(Object selectedPair : selectedPairList){
            SJctrCreateUniversalReplicatorPairVolInfo pairInfo = (SJctrCreateUniversalReplicatorPairVolInfo)selectedPair;

            if(topControllerId != pairInfo.getModelId()
                    || !topSerialNum.equals(pairInfo.getPairSN())){
                throw SJctrCreateRemotePairUtility.createRemoteReplicationException(206038);
            }
        }
    }
    
    
    /**
     * Puts the edited rows from the Change Settings dialog back in place of the selected rows.
     */
    private void exitDialogAction(Map<String, List<?>> carryMap){
        // A missing or empty list means nothing was changed, and the table stays as it is.
        List<?> pairList = carryMap.get("KEY_SELECTED_PAIRS");
        
        // Only a non-empty result replaces rows.
        if(pairList != null && pairList.size() > 0){
            SJctrTableDataModel table = getSelectedPairsTable();
            int[] selRowIndex = table.getSelectedRows();
            // The number of returned rows must match the selection, or error 107004 is raised.
            if(selRowIndex.length != pairList.size()){
                SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(),
                    "exitDialogAction", "Selected pair size is unmached.");

                throw SJctrCreateRemotePairUtility.createRemoteReplicationException(107004);
            }
            // ロウ削除
            table.removeSelectedRowData();
            
            //ロウ更新
            ArrayList<Object> tmpList = new ArrayList<Object>(1);
            List<?> addList = null;
            // For example, rows selected at 2 and 5 are removed, then returned row 0 is inserted
            // at 2 and row 1 at 5.
            for (int i = 0; i < pairList.size(); i++) {
                tmpList.add(pairList.get(i));
                addList = tmpList;
                // Each insertion is done alone with a one-element list.
                table.addRowData(addList, selRowIndex[i]);
                tmpList.clear();
            }
            
            // Select状況を元に戻す。
            table.addRowSelectionList((List) pairList);
            //　コピータイプ　と　初期化コピータイプNONEエラー追加、削除
            setInitCopyTypeNoneErrInfo(table.getAllRowData());

            // The alert and footer are refreshed after the edits.
            updateFooter();

        }
    }

    /**
     * Item keys are decimal CU numbers and labels are two-digit hex, so getSelectedComboboxKeyNum
     * returns the CU directly.
     */
    @SuppressWarnings("unchecked")
    private void updateLocalCuModel() {
        SJctrComboBoxDataModel localCuModel = getLocalCuDataModel();
        localCuModel.removeAllItems();
        for (Integer cuNo : availableCuList) {
            // CU 26 is stored under key "26" and shown as hex.
            localCuModel.addItem(String.valueOf(cuNo), SJctrComUtility.toHexString(cuNo, 2, true));
        }
        // The first CU is selected; availableCuList is a TreeSet, so that is the lowest CU.
        localCuModel.setSelectedIndex(0);
        localCuModel.setDirtyAll();
    }

    /**
     * RemoteStrageIdコンポ
     * 更新(localCu)
     */
    @SuppressWarnings("unchecked")
    private void updateModelSnModel() {
        // Rebuilds the remote storage list for the current copy type.
        SJctrComboBoxDataModel modelSnModel = getRemoteSysModel().getModelSnModel();
        modelSnModel.removeAllItems();
        Collection<String> modelSnList = new HashSet<String>();
        // TC and UR use CU-free storages; TCMF uses storages reachable from the selected local CU.
        switch(copyType){
            case 0:
                modelSnList = getCuFreeModelSnList();
                break;
                
            case 1:
                int selectedLocalCu = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getLocalCuDataModel());
                // TCMF reads the map for the selected local CU, which updateLocalCuModel must have
                // selected.
                modelSnList = limitedCuMrcuInfoMap.get(selectedLocalCu).keySet();
                break;
                
            case 2:
            case 3:
                modelSnList = getCuFreeModelSnList();
                break;
            default:
                break;
        }
        // modelID-S/N一覧取得
        for(String modelSnStr : modelSnList){
            // The item key is the nine-digit model+serial string and the label is its display
            // form.
            modelSnModel.addItem(modelSnStr, getModelSnDisplayStr(modelSnStr));
        }
        // Preselects a storage of the local model when there is one, otherwise the first.
        modelSnModel.setSelectedIndex(getInitModelSnIndex(modelSnList));
        modelSnModel.setDirtyAll();
    }

    /**
     * Gives TC every CU-free storage and filters the list for UR types.
     */
    private Collection<String> getCuFreeModelSnList() {
        Collection<String> ret = null;
        switch (copyType) {
        case 0:
            // TC accepts every CU-free storage.
            ret = cuFreeMrcuInfoMap.keySet();
            break;
        case 2:
        case 3:
            ret = getCuFreeModelSnListForUr();
            break;
        default:
            // Other types get an empty list.
            ret = new ArrayList<String>(0);
            break;
        }
        return ret;
    }

    /**
     * Keeps the map's sorted key order.
     */
    private List<String> getCuFreeModelSnListForUr() {
        List<String> ret = new ArrayList<String>(cuFreeMrcuInfoMap.size());
        Set<String> modelSnList = cuFreeMrcuInfoMap.keySet();
        for (String modelSnStr : modelSnList) {
            // copyType doubles as the check type, so controllers 18 and 19 pass only for UR.
            if (isEnableUseRemoteStorageForUr(modelSnStr, copyType)) {
                ret.add(modelSnStr);
            }
        }
        return ret;
    }

    /**
     * ModelSnリスト配列の中から、ローカルストレージに紐づく情報で初期選択するIndexを取得。
     * 
     * @param modelSnList
     * @return
     */
    private int getInitModelSnIndex(Collection<String> modelSnList) {
        // Defaults to the first item when no storage matches the local model.
        int initIndex = 0;

        // The array follows the same iteration order used when the items were added, so index i is
        // item i.
        Object[] modelSnItemList = modelSnList.toArray();
        for (int i = 0; i < modelSnItemList.length; i++) {
            int controllerId = getModelIdNumFromModelSnStr((String) modelSnItemList[i]);
            // The first storage with the local controller ID wins.
            if (controllerId == localModelId) {
                initIndex = i;
                break;
            }
        }

        return initIndex;
    }

    /**
     * RCモデルID - S/NのModelSn表示文字作成
     */
    private String getModelSnDisplayStr(String modelSnStr){
        // The controller ID and serial are split out and formatted by getModelSNoString.
        int controllerId = getModelIdNumFromModelSnStr(modelSnStr);
        String snStr = getSerialNumberStrFromModelSnStr(controllerId, modelSnStr);
        String dispStr = getComUtility().getRemoteReplicationUtility().getModelSNoString(
                controllerId, snStr);
        
        return dispStr;
    }
    
    /**
     * RemoteStorageSystemデータ
     * RC-ModelSnデータコンポ　→　リモートModelID取得
     */
    private int getModelIdNumFromModelSnStr(String modelSnStr){
        // Returns -1 for a key that is not numeric.
        int modelId = -1;
        try {
            modelId = Integer.valueOf(modelSnStr);
        } catch (NumberFormatException e) {
            // Non-numeric keys give -1.
            return modelId;
        }
        // Integer division drops the serial: 7012345 gives 7.
        modelId = modelId / 1000000;
        return modelId;
    }
    
    /**
     * RemoteStorageSystemデータ
     * RC-ModelSnデータコンポ　→　S/N取得
     */
    private String getSerialNumberStrFromModelSnStr(int controllerId, String modelSnStr){
        // Serial length depends on the controller: 6 and 7 use 5 digits, 18 and 19 use 6, others
        // depend on isHM.
        int snLength;
        switch(controllerId){
            case 6:
            case 7:
                snLength = 5;
                break;
                
            case 18:
            case 19:
                snLength = 6;
                break;
                
            default:
                //HMは6桁
                if(SJctrDataController.isHM()){
                    // The isHM check decides between six and five digits for other controllers.
                    snLength = 6;
                }else{
                    snLength = 5;
                }
                break;
        }
        
        // "?" is returned when the key is shorter than the serial length.
        String snStr = "?";
        // A key shorter than the serial length keeps the "?".
        if(modelSnStr.length() >= snLength){
            // The serial is the key's tail: "007012345" with length 5 gives "12345".
            snStr = modelSnStr.substring(modelSnStr.length() - snLength);
        }
        
        return snStr;
    }

    /**
     * RC-PathGrpIdコンポ　
     * 更新
     */
    @SuppressWarnings("unchecked")
    private void updatePathGrpIdModel() {
        // Rebuilds the path group list for the selected storage.
        SJctrComboBoxDataModel pathGrpModel = getRemoteSysModel().getPathGrpModel();
        pathGrpModel.removeAllItems();

        String selectedModelSnStr = getRemoteSysModel().getModelSnModel().getSelection();
        // Some controllers allow only path group 0.
        boolean isEnableUseAllPathId = isEnableUseAllPathId(selectedModelSnStr);

        // Path groups come from the CU-free map for the selected storage.
        Set<Integer> pathGrpIdList = cuFreeMrcuInfoMap.get(selectedModelSnStr);
        for (Integer pathGrpId : pathGrpIdList) {
            // When all path IDs are not allowed, every ID except 0 is skipped.
            if (!isEnableUseAllPathId && 0 != pathGrpId) {
                continue;
            }
            // Key is the decimal ID and label is two-digit hex.
            pathGrpModel.addItem(pathGrpId.toString(), SJctrComUtility.toHexString(pathGrpId, 2, true));
        }
        pathGrpModel.setSelectedIndex(0);
        pathGrpModel.setDirtyAll();

    }

    /**
     * 使用可能な既存UrのPair情報有無判断し、UIを更新する
     */
    private void updateUseExistUrPairsModel() {
        // Decides which of YES and NO can be chosen from the current candidates.
        List<SJmoLdevDetail> avalableLdevList = availableLdevsBasicDataListMap.get(copyType);
        SJmoUniversalReplicatorPairVolInfoMgr urPairVolInfoMgr = SJctrRemoteReplicationUtility
                .getSJmoUniversalReplicatorPairVolInfoMgr(this);
        boolean isExistUsePairLdev = false;
        boolean isExistNotUsePairLdev = false;
        // Stops as soon as both kinds of LDEV have been found.
        for (SJmoLdevIndex ldevIndex : avalableLdevList) {
            if (urPairVolInfoMgr.getPairVolInfo(ldevIndex) != null) {
                isExistUsePairLdev = true;
            } else {
                isExistNotUsePairLdev = true;
            }
            // Both flags set means no later LDEV can change the result.
            if (isExistUsePairLdev && isExistNotUsePairLdev) {
                break;
            }
        }

        SJctrRadioButtonGroupDataModel useExistUrPairsDataModel = getUseExistUrPairsDataModel();
        // YES is enabled only if some candidate already has a UR pair.
        if (isExistUsePairLdev) {
            useExistUrPairsDataModel.setEnable("COM_YES", true);
        } else {
            useExistUrPairsDataModel.setEnable("COM_YES", false);
        }

        // NO is preferred when possible; otherwise YES is selected, which also happens when the
        // list is empty and both choices are disabled.
        if (isExistNotUsePairLdev) {
            useExistUrPairsDataModel.setEnable("COM_NO", true);
            useExistUrPairsDataModel.setSelect("COM_NO");
        } else {
            useExistUrPairsDataModel.setEnable("COM_NO", false);
            useExistUrPairsDataModel.setSelect("COM_YES");
        }
        useExistUrPairsDataModel.setDirty();

    }

    /**
     * TC may use every path group; UR types depend on the controller; any other copy type gets
     * false.
     */
    private boolean isEnableUseAllPathId(String controllerIdStr) {
        boolean ret = false;
        switch (copyType) {
        // TC allows all path IDs.
        case 0:
            ret = true;
            break;
        case 2:
        case 3:
            int controllerId = getModelIdNumFromModelSnStr(controllerIdStr);
            switch (controllerId) {
            // Controller 5 allows only path group 0.
            case 5:
                ret = false;
                return ret;
            case 6:
            case 7:
                ret = true;
                return ret;
            // Otherwise any controller from 6 to 255 allows all path IDs.
            default:
                ret = isAvailableControllerId(controllerId);
                return ret;
            }
        default:
            break;
        }
        return ret;
    }

    /**
     * RC-CU-SSIDコンポ更新
     *
     */
    private void updateCuSsidModel() {
        // Rebuilds the CU/SSID list for the selected local CU and remote storage.
        int selectedLocalCu = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getLocalCuDataModel());
        SJctrComboBoxDataModel cuSsidModel = getRemoteSysModel().getCuSsidModel();
        cuSsidModel.removeAllItems();
        // The map for the selected CU; both the CU and the storage must come from the lists built
        // earlier.
        TreeMap<String, TreeSet<String>> limitedMrcuInfoMap = limitedCuMrcuInfoMap.get(selectedLocalCu);
        String selectedModelSnStr = getRemoteSysModel().getModelSnModel().getSelection();
        // The CU/SSID keys of that storage.
        Set<String> cuSsidList = limitedMrcuInfoMap.get(selectedModelSnStr);
        for (String cuSsid : cuSsidList) {
            // Key is the nine-digit CU+SSID string and the label is its "CU / SSID" form.
            cuSsidModel.addItem(cuSsid, createCuSsidStr(cuSsid));
        }
        cuSsidModel.setSelectedIndex(0);
        cuSsidModel.setDirtyAll();
    }

    /**
     * リモートCUーSSID表記 「CU / SSID」
     * 
     */
    private String createCuSsidStr(String cuSsid) {
        // Stay -1 if the key is not numeric.
        int cu = -1;
        int ssid = -1;
        try {
            // 404660 splits into CU 4 and SSID 4660.
            cu = Integer.valueOf(cuSsid) / 100000;
            ssid = Integer.valueOf(cuSsid) % 100000;

        } catch (NumberFormatException e) {
        }
        // Formats the CU as two hex digits and the SSID as four, joined by " / ".
        String cuSsidStr = SJctrComUtility.toHexString(cu, 2, true) + " " + "/" + " "
                + SJctrComUtility.toHexString(ssid, 4, true);
        return cuSsidStr;
    }

    /**
     * Enables only the port kinds that carry candidate volumes and selects one.
     */
    private void updateSelectionObjectModel() {
        SJctrRadioButtonGroupDataModel radSelectionObject = getSelectionObjectRadioButtonModel();

        // All kinds start disabled and are enabled by the ports found below.
        radSelectionObject.setEnable("COM_FIBRE", false);
        radSelectionObject.setEnable("COM_ISCSI", false);
        radSelectionObject.setEnable("COM_HNAS_PLATFORM_USER", false);

        List<SJmoPortDetail> portDetailList = SJctrReplicationUtility.getSJmoPortDetail(this);
        Collections.sort(portDetailList);

        List<SJmoPortLunInfo> availablePortLunInfoList = availablePortLun.get(copyType);
        // For UR types, ports are restricted to those exposing LDEVs that pass the YES/NO filter,
        // taken from the unreduced initial lists.
        if ((copyType == 2) ||
                (copyType == 3)) {
            List<SJmoLdevDetail> ldevList =
                    getAvailablePvolForUrUrmf(availableLdevsInitialBasicDataListMap.get(copyType));
            availablePortLunInfoList = getAvailablePortLunInfoListFromAvailalePvol(availablePortLunInfoList, ldevList);
        }
        // Ports without a detail record are logged and skipped.
        for(SJmoPortLunInfo availablePortLunInfo : availablePortLunInfoList) {
            int index = Collections.binarySearch(portDetailList, availablePortLunInfo);
            if(index < 0) {
                SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(), "updateSelectionObjectModel",
                        "Port Detail is not found: " + availablePortLunInfo.getIndex());
                continue;
            }
            SJmoPortDetail portDetail = portDetailList.get(index);
            // Each port enables at most one kind, checked in the order Fibre, iSCSI, HNAS.
            if(SJctrPortUtility.isFibrePort(portDetail)) {
                radSelectionObject.setEnable("COM_FIBRE", true);
            } else if(SJctrIscsiUtility.isIscsiPort(portDetail)) {
                radSelectionObject.setEnable("COM_ISCSI", true);
            } else if(SJctrPortUtility.isHnasUserPort(portDetail)) {
                radSelectionObject.setEnable("COM_HNAS_PLATFORM_USER", true);
            }
        }
        // Fibre is preferred, then iSCSI, then HNAS; if none is enabled, an error is logged and
        // the selection stays as it was.
        if(radSelectionObject.isEnable("COM_FIBRE")) {
            radSelectionObject.setSelect("COM_FIBRE");
        } else if(radSelectionObject.isEnable("COM_ISCSI")) {
            radSelectionObject.setSelect("COM_ISCSI");
        } else if(radSelectionObject.isEnable("COM_HNAS_PLATFORM_USER")) {
            radSelectionObject.setSelect("COM_HNAS_PLATFORM_USER");
        } else {
            SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(), "updateSelectionObjectModel",
                    "There is no active item.");
        }
        // check whether the HNAS package is installed
        ArrayList<SJmoChaDetail> chaDetailList = SJctrRemoteReplicationUtility.getSJmoChaDetailList(this);
        // The HNAS choice is shown only if the CHA data reports the package installed.
        boolean hfbPackInst = SJmoChaUtility.isHfbPkInstall(chaDetailList);
        SJctrDataObject selectionObjData = getManageData();
        // The view reads this flag to show or hide the HNAS choice.
        selectionObjData.setData("COM_SELECTION_OBJECT_HNAS_VISIBLE",
                             hfbPackInst);

        radSelectionObject.setDirtyAll();
    }

    /**
     * Keeps the ports that have at least one LUN on an LDEV from ldevList.
     */
    private List<SJmoPortLunInfo> getAvailablePortLunInfoListFromAvailalePvol(
            List<SJmoPortLunInfo> availablePortLunInfoList, List<SJmoLdevDetail> ldevList) {
        List<SJmoPortLunInfo> availableMultiPotLunInfoList = new ArrayList<SJmoPortLunInfo>();
        // ldevList is sorted in place for the binary search.
        Collections.sort(ldevList);
        // Get PortLunInfo from available LDEVs.
        for (SJmoPortLunInfo portLunInfo : availablePortLunInfoList) {
            // One matching LUN is enough to keep the port.
            for (SJmoPortLunDetail portLunDetail : portLunInfo.getAlPortLun()) {
                SJmoLdevIndex ldev = new SJmoLdevIndex();
                ldev.setLdevIndex(portLunDetail.getSLDKC(), portLunDetail.getSCU(), portLunDetail.getSLDEV());
                int index = Collections.binarySearch(ldevList, ldev);
                if (0 <= index) {
                    availableMultiPotLunInfoList.add(portLunInfo);
                    // Stops after the first match, so no port is added twice.
                    break;
                }
            }
        }
        return availableMultiPotLunInfoList;
    }

    /**
     * Lists the candidate ports of the chosen kind and selects the first.
     */
    private void updateLocalPortIdModel() {
        SJctrComboBoxDataModel localPortIdModel = getLocalPortIdModel();
        localPortIdModel.removeAllItems();

        // The port list of the current copy type, from initPortLunInfo.
        List<SJmoPortLunInfo> availablePortList = availablePortLun.get(copyType);
        List<SJmoPortDetail> portDetailList = SJctrRsgUtility.getSJmoPortDetail(this);
        Collections.sort(portDetailList);

        SJctrRadioButtonGroupDataModel selectionObject = getSelectionObjectRadioButtonModel();
        // The radio choice maps to port-kind numbers 2, 5 and 7, compared with each port's kind
        // number.
        byte kind = (byte) -1;
        if("COM_FIBRE".equals(selectionObject.getSelect())) {
            kind = 2;
        } else if("COM_ISCSI".equals(selectionObject.getSelect())) {
            kind = 5;
        } else if("COM_HNAS_PLATFORM_USER".equals(selectionObject.getSelect())) {
            kind = 7;
        } else {
            SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(), "updateLocalPortIdModel",
                    "Portkind is invalid : [" + kind + "]");
        }
        // Ports without detail records are skipped.
        for (SJmoPortLunInfo portLunInfo : availablePortList) {
            int index = Collections.binarySearch(portDetailList, portLunInfo);
            if(index >=0) {
                SJmoPortDetail portDetailInfo = portDetailList.get(index);
                // Only ports of the selected kind are listed.
                if(portDetailInfo.getByPortKindNo() == kind) {
                    localPortIdModel.addItem(String.valueOf(portDetailInfo.getSPort()),
                                             portDetailInfo.getStrPortDisplayName());
                }
            }
        }
        // The first port is selected, which the host-group update then reads.
        localPortIdModel.setSelectedIndex(0);
        localPortIdModel.setDirtyAll();
    }

    /**
     * Lists "ANY" followed by the selected port's host groups or iSCSI targets, sorted by name.
     */
    private void updateLocalHgNameModel() {
        SJctrComboBoxDataModel localHgPulldownList = getLocalHgNameModel();

        localHgPulldownList.removeAllItems();

        // Throws error 107004 if the selected port is not among the candidate ports.
        List<? extends SJmoPortIndex> hgtgList = getSortedByNameHostGroupInfoList();
        // "ANY" comes first, so index 0 selects all host groups.
        if(!hgtgList.isEmpty()) {
            localHgPulldownList.addItem("ANY",
                    getComUtility().getGuidance("ANY"));
        }
        // The first element decides whether the list holds iSCSI targets or host groups.
        Object portIndexData = hgtgList.get(0);
        // The element type decides the labels and the pulldown title.
        if(portIndexData instanceof SJmoIscsiTargetInfo) {
            List<SJmoIscsiTargetInfo> tgList = (List<SJmoIscsiTargetInfo>)hgtgList;
            for (SJmoIscsiTargetInfo tgInfo : tgList) {
                String tgDispStr = getComUtility().getIscsiUtility().getIscsiTargetAliasIdString(tgInfo);
                localHgPulldownList.addItem(String.valueOf(tgInfo.getSIscsiTarget()), tgDispStr);
            }
            // The title changes to the iSCSI target alias label.
            getManageData().setData("COM_HG_TG_PULLDOWN_TITLE",
                    getComUtility().getGuidance("ISCSI_TARGET_ALIAS"));
        } else {
            List<SJmoHostGroupInfo> hgList = (List<SJmoHostGroupInfo>)hgtgList;
            for (SJmoHostGroupInfo hgInfo : hgList) {
                String hgDispStr = getComUtility().getPortUtility().toHostGroupNameDisplay(hgInfo);
                localHgPulldownList.addItem(String.valueOf(hgInfo.getSHostGroup()), hgDispStr);
            }
            getManageData().setData("COM_HG_TG_PULLDOWN_TITLE",
                    getComUtility().getGuidance("HG_NAME"));
        }
        // Selects "ANY" whenever the list is not empty.
        localHgPulldownList.setSelectedIndex(0);
        localHgPulldownList.setDirtyAll();
    }

    /**
     * Finds the selected port's host groups or targets and sorts them by name.
     */
    private List<? extends SJmoPortIndex> getSortedByNameHostGroupInfoList() {
        int selectedPortId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getLocalPortIdModel());
        SJmoPortIndex portIndex = new SJmoPortIndex();
        portIndex.setSPort((short)selectedPortId);
        List<? extends SJmoPortIndex> portHgTgInfoList = availablePortHg.get(copyType);
        // The list is sorted in place so binarySearch can find the port.
        Collections.sort(portHgTgInfoList);
        // Searches by port number only.
        int index = Collections.binarySearch(portHgTgInfoList, portIndex);
        Comparator portInfoComparator = null;
        List<? extends SJmoPortIndex> hgInfoList = null;
        if(index >= 0) {
            Object portObject = portHgTgInfoList.get(index);
            // iSCSI ports are sorted by alias, host-group ports by name.
            if(portObject instanceof SJmoPortIscsiTargetInfo) {
                SJmoPortIscsiTargetInfo selectedPortTgInfo = (SJmoPortIscsiTargetInfo)portObject;
                hgInfoList = selectedPortTgInfo.getAlPortIscsiTarget();
                portInfoComparator = new SJctrIscsiTargetAliasComparator();
            } else {
                SJmoPortHostGroupInfo selectedPortHgInfo = (SJmoPortHostGroupInfo)portObject;
                hgInfoList = selectedPortHgInfo.getAlPortHostGroup();
                portInfoComparator = new SJctrHostGroupNameComparator();
            }

            // The record's own list is sorted in place.
            Collections.sort(hgInfoList, portInfoComparator);
            return hgInfoList;
        }
        // The selected port is not among the available ports.
        SJctrLogUty.error(SJctrCreatePairsDC.class.getSimpleName(), "getSortedByNameHostGroupInfoList",
                "Host Group / ISCSI Target info is null.");
        // Raised when the port is missing, e.g. when no port of the chosen kind was listed.
        throw SJctrCreateRemotePairUtility.createRemoteReplicationException(
                107004);
    }

    /**
     * Copy types 0 and 2 use the LUN table, 1 and 3 the LDEV table.
     */
    private void updateAvailableLdevsTable() {
        switch(copyType) {
            case 0:
            case 2:
                updateAvailableLdevsTableModelLun();
                break;
            case 1:
            case 3:
                updateAvailableLdevsTableModelLdev();
                break;
        default:
            break;
        }
    }

    /**
     * Rebuilds the LUN table from the selected port and host group.
     */
    private void updateAvailableLdevsTableModelLun() {
        List<SJmoPortLunInfo> portLunInfoList = availablePortLun.get(copyType);
        int selectedPortId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getLocalPortIdModel());
        SJmoPortIndex portIndex = new SJmoPortIndex();
        portIndex.setSPort((short)selectedPortId);

        // "ANY" means every host group of the port.
        String selectedLocalHgName = getLocalHgNameModel().getSelection();

        List<SJctrPortLunTableKey> basicDataList = new ArrayList<SJctrPortLunTableKey>();
        List<SJmoLdevDetail> ldevList = availableLdevsBasicDataListMap.get(copyType);
        // UR filters by the YES/NO choice, while TC uses the list as it is.
        if(copyType == 2) {
            // Only the volumes usable as UR/URMF primary volumes are kept.
            ldevList = getAvailablePvolForUrUrmf(ldevList);
        }
        // With "ANY", all LUNs of the port are listed, one entry per LDEV.
        if("ANY".equals(selectedLocalHgName)) {
            basicDataList = getLunTableKeyListByPort(portLunInfoList, (List<SJmoLdevIndex>)(List)ldevList, portIndex);
        } else {
            // Otherwise only the selected host group's LUNs are used.
            List<SJmoPortLunInfo> portLunList = getSelectedHostGroupLun(portLunInfoList, portIndex);
            basicDataList = SJctrPortUtility.getPortLunListFromLdevDetail((List<SJmoLdevIndex>)(List)ldevList,
                    portLunList, new ArrayList());
        }

        // Sorted so the table and later binary searches see a stable order.
        Collections.sort(basicDataList);

        SJctrCreatePairsAvailableTableModelLun table = getAvailableTableLun();
        table.setCopyType(copyType);
        table.setBasicDataList(basicDataList);
        // Copy types that require pair info get the existing UR pairs of the listed LDEVs.
        if(SJctrCreateRemotePairConst.REQUIRED_PAIRED_INFO_COPYTYPE.contains(copyType)) {
            List<SJmoLdevIndex> availableLdexIndexList = new ArrayList<SJmoLdevIndex>(basicDataList.size());
            for (SJctrPortLunTableKey tableKey : basicDataList) {
                SJmoPortLunDetail lunDetail = tableKey.getPortLunDetail();
                SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
                ldevIndex.setLdevIndex(lunDetail.getSLDKC(), lunDetail.getSCU(), lunDetail.getSLDEV());
                availableLdexIndexList.add(ldevIndex);
            }
            List pairVolInfoList =
                    getSortedAvaLdevsURReplicaPairVolInfoList(availableLdexIndexList);
            table.setReplicationPairVolInfoList(pairVolInfoList);
        }
        // The table is refreshed only after initialisation, to avoid refreshing during the first
        // build.
        if(isInitialized) {
            table.doRefresh();
        }
        table.setDirtyAll();
    }

    /**
     * Keeps only LDEVs on the selected local CU.
     */
    private List<SJmoLdevDetail> getLdevDetailListFilteredByLocalCu(List<SJmoLdevDetail> sourceList) {
        List<SJmoLdevDetail> filteredList = new ArrayList<SJmoLdevDetail>(sourceList.size());
        int selectedLocalCu = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getLocalCuDataModel());

        for(SJmoLdevDetail ldev : sourceList) {
            // The CU combo key is the CU number.
            if(selectedLocalCu == ldev.getSCu()) {
                filteredList.add(ldev);
            }
        }
        return filteredList;
    }

    /**
     * Lists the LUNs of one port whose LDEVs are candidates, one per LDEV.
     */
    private List<SJctrPortLunTableKey> getLunTableKeyListByPort(List<SJmoPortLunInfo> availablePortLunList,
            List<SJmoLdevIndex> ldevList, SJmoPortIndex portIndex) {
        List<SJctrPortLunTableKey> portLunKeyList = null;
        // A port not in the list yields an empty list.
        int index = Collections.binarySearch(availablePortLunList, portIndex);
        if(index >= 0) {
            List<SJmoPortLunInfo> needPortList = new ArrayList<SJmoPortLunInfo>();
            needPortList.add(availablePortLunList.get(index));
            portLunKeyList = SJctrPortUtility.getPortLunListFromLdevDetail(ldevList,
                    needPortList, new ArrayList());
        } else {
            portLunKeyList = new ArrayList<SJctrPortLunTableKey>(0);
        }
        // The same LDEV may be mapped under several host groups; only the first entry is kept.
        return extractPortLunTableKey(portLunKeyList);
    }

    /**
     * Keeps the first entry per LDEV; e.g. LDEV 0:01:02 under host groups 0 and 3 keeps only the
     * first one in the list.
     */
    private List<SJctrPortLunTableKey> extractPortLunTableKey(List<SJctrPortLunTableKey> portLunList) {
        List<SJctrPortLunTableKey> basicDataList = new ArrayList<SJctrPortLunTableKey>(portLunList.size());
        for(SJctrPortLunTableKey keyPortLun : portLunList) {
            int keyLdkc = keyPortLun.getPortLunDetail().getSLDKC();
            int keyCu = keyPortLun.getPortLunDetail().getSCU();
            int keyLdev = keyPortLun.getPortLunDetail().getSLDEV();
            boolean addFlg = true;
            // Quadratic scan over the kept entries, comparing LDKC, CU and LDEV.
            for(SJctrPortLunTableKey portLun : basicDataList) {
                int ldkc = portLun.getPortLunDetail().getSLDKC();
                int cu = portLun.getPortLunDetail().getSCU();
                int ldev = portLun.getPortLunDetail().getSLDEV();
                if(keyLdkc == ldkc && keyCu == cu && keyLdev == ldev) {
                    addFlg = false;
                    break;
                }
            }
            if(addFlg) {
                basicDataList.add(keyPortLun);
            }
        }
        return basicDataList;
    }


    /**
     * Returns a clone of the port restricted to the selected host group's LUNs.
     */
    private List<SJmoPortLunInfo> getSelectedHostGroupLun(List<SJmoPortLunInfo> portLunInfoList,
            SJmoPortIndex portIndex) {
        List<SJmoPortLunInfo> selectedPortHgLunInfo = new ArrayList<SJmoPortLunInfo>(1);
        // portLunInfoList is sorted in place for the lookup.
        Collections.sort(portLunInfoList);
        int index = Collections.binarySearch(portLunInfoList, portIndex);
        if (index >= 0) {
            SJmoPortLunInfo selectedPortLun = null;
            try {
                // A clone is edited so the shared port record keeps its full LUN list.
                selectedPortLun = (SJmoPortLunInfo)portLunInfoList.get(index).clone();
            } catch (CloneNotSupportedException e) {
                SJctrLogUty.error(getClass().getSimpleName(), "getSelectedHostGroupLun",
                        "CloneNotSupportedException occured.");
                throw SJctrRemoteReplicationUtility
                        .createRemoteReplicationException(107001);
            }
            int hgId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getLocalHgNameModel());
            // A negative key, such as from "ANY", gives an empty result.
            if(hgId >= 0) {
                // Keeps only the LUNs of the selected host group.
                selectedPortLun.setAlPortLun(selectedPortLun.getAlHostGroupLun(hgId));
                selectedPortHgLunInfo.add(selectedPortLun);
            }
        }
        return selectedPortHgLunInfo;
    }

    /**
     * Rebuilds the LDEV table for TCMF (by local CU) or URMF (by YES/NO).
     */
    private void updateAvailableLdevsTableModelLdev() {
        List<SJmoLdevDetail> basicDataList = new ArrayList<SJmoLdevDetail>(0);
        // Other copy types get an empty list.
        switch(copyType) {
            case 1:
                // TCMF shows candidates on the selected local CU.
                basicDataList = getLdevDetailListFilteredByLocalCu(availableLdevsBasicDataListMap.get(copyType));
                break;
            case 3:
                // URMF shows candidates that pass the YES/NO filter.
                basicDataList = getAvailablePvolForUrUrmf(availableLdevsBasicDataListMap.get(copyType));
                break;
            // Other copy types leave the list empty.
            default:
                break;
        }

        SJctrCreatePairsAvailableTableModelLdev table = getAvailableTableLdev();
        table.setBasicDataList(basicDataList);
        table.setCopyType(copyType);

        // As for the LUN table, pair info is attached for the copy types that require it.
        if(SJctrCreateRemotePairConst.REQUIRED_PAIRED_INFO_COPYTYPE.contains(copyType)) {
            List pairVolInfoList =
                getSortedAvaLdevsURReplicaPairVolInfoList(basicDataList);
            table.setReplicationPairVolInfoList(pairVolInfoList);
        }
        // Refreshed only after initialisation.
        if(isInitialized) {
            table.doRefresh();
        }
        table.setDirty();
    }

    /**
     * Fills the remote port list for the selected storage's controller.
     */
    private void updateRemotePortId() {
        SJctrComboBoxDataModel remotePortIdModel = getBaseSVolModel().getPortIdModel();
        remotePortIdModel.removeAllItems();
        String selectedModelSnStr = getRemoteSysModel().getModelSnModel().getSelection();
        int controllerId = getModelIdNumFromModelSnStr(selectedModelSnStr);
        // The controller ID decides which remote ports are listed.
        SJctrRemoteReplicationUtility.createRemotePortID(remotePortIdModel, controllerId, getComUtility());
        remotePortIdModel.setSelectedIndex(0);
        remotePortIdModel.setDirtyAll();
    }

    /**
     * Passes the controller ID to the base S-VOL model to rebuild the remote CU pulldown.
     */
    private void updateRemoteCuPulldownModel() {
        String modelSnStr = getRemoteSysModel().getModelSnModel().getSelection();
        getBaseSVolModel().updateRemoteCuPulldownModel(getModelIdNumFromModelSnStr(modelSnStr));
    }

    /**
     * Shows the CU of the selected CU/SSID and locks the text box.
     */
    private void updateRemoteCuTxtModel() {
        // Key / 100000 gives the CU: 404660 gives 4.
        int cu = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(
                getRemoteSysModel().getCuSsidModel()) / 100000;
        SJctrTextBoxDataModel cuTextBoxModel = getBaseSVolModel().getCuTextModel();
        cuTextBoxModel.setValue(SJctrComUtility.toHexString(cu, 2, true));
        // Fixed, so TCMF S-VOLs stay within that CU.
        cuTextBoxModel.setFixed(true);
        cuTextBoxModel.setDirtyAll();
    }

    //-----------------------------------------------------------------------------
    //  function : updateIntervalValueModel
    //  description : Update Interval value model when interval model is changed.
    //  argument :
    //  exception :
    //-----------------------------------------------------------------------------
    private void updateIntervalValueModel(){

        // Interval mode gets the interval list; relative mode gets a single disabled "-".
        String selectedSelectionType =  getSelectionTypeRadioButtonDataModel().getSelect();



        //Initializing IntervalValue List
        SJctrComboBoxDataModel intervalValueListModel =  getIntervalValueDataModel();
        intervalValueListModel.removeAllItems();;

        //If option is [Interval], initialzing List
        if("COM_INTERVAL".equals(selectedSelectionType)){
            // The interval values depend on the copy type.
            SJctrCreateRemotePairUtility.initIntervalValueModel(intervalValueListModel, copyType);

            intervalValueListModel.setEnable(true);

        }
        //If option is [Relative to P-VOL], interval is [-].
        else if("COM_RELATIVE_PVOL".equals(selectedSelectionType)){
            // Relative mode has no interval, shown as "-".
            intervalValueListModel.addItem("-");
            intervalValueListModel.setSelectedIndex(0);
            intervalValueListModel.setEnable(false);
        }

        // The whole selection-type model is redrawn.
        getSelectionTypeDataModel().setDirtyAll();

    }

    //-----------------------------------------------------------------------------
    //  function : updateCurrentNumOfMJnlMirror()
    //  description : Update the label of the current number of master journal mirrors.
    //  argument :
    //  exception :
    //-----------------------------------------------------------------------------
    private void updateCurrentNumOfMJnlMirror(){

        // Shows how many mirrors of the selected journal are used by pairs that existed when the
        // dialog opened.
        SJctrMirrorSelectionDataModel mirrorSelectionModel  = getMirrorSelectionDataModel();

        //Select JnlNo from ComboBox
        int mjnl = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionModel.getMasterJnlModel());

        //Setting for JnlId
        if ( mjnl >= 0 ){

            //Get Mirror Attribute
            BitSet currentMirror = currentMirrorAttribute[mjnl];

            // Stays 0 if no existing pair uses the journal.
            int numOfMirror = 0;

            // Counts only bits set in initJnlMirrorInfo; Adds in this dialog do not change it.
            if ( null != currentMirror ){
                //Get Count of MirrorId
                numOfMirror = currentMirror.cardinality();
            }

            // For example, bits for mirrors 0 and 2 show 2.
            mirrorSelectionModel.getCurrentNumOfMJnlMirrorLabelModel().setLabel(String.valueOf(numOfMirror));

        }
        //Selecting "-"
        else if ( mjnl == -2 ){
            // A key of -2 shows "-"; other negative keys leave the label as it is.
            mirrorSelectionModel.getCurrentNumOfMJnlMirrorLabelModel().setLabel("-");
        }
        //Nothing to do for other values

    }

    //-----------------------------------------------------------------------------
    //  function : updateTotalNumOfMJnlMirror()
    //  description : Update the label of the number of mirrors in use for the master journal.
    //  argument :
    //  exception :
    //-----------------------------------------------------------------------------
    private void updateTotalNumOfMJnlMirror(){

        // Shows how many mirrors of the selected journal have a record, counting Adds made in this
        // dialog.
        SJctrMirrorSelectionDataModel mirrorSelectionModel = getMirrorSelectionDataModel();

        //Get JnlId From ComboBox
        int jnlId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionModel.getMasterJnlModel());

        //Get MirrorId From ComboBox
        int mirrorId = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(mirrorSelectionModel.getMirrorIdModel());

        //Setting for mirrorId
        if ( jnlId >= 0 &&  mirrorId >=0 ){

            int numOfJnlMirror = 0;

            // Checks all four mirror slots of the journal.
            for ( SJctrJnlMirrorInfo mirrorInfo : totalJnlMirrorInfo[jnlId] ){

                if (null != mirrorInfo) {
                    numOfJnlMirror++;

                }

            }

            // For example, records at mirrors 0 and 1 show 2.
            mirrorSelectionModel.getTotalNumOfMJnlMirrorLabelModel().setLabel(String.valueOf(numOfJnlMirror));

        }
        //Selecting "-"
        else if ( jnlId == -2 ){
            mirrorSelectionModel.getTotalNumOfMJnlMirrorLabelModel().setLabel("-");
        }

    }

    //-----------------------------------------------------------------------------
    //  function : updateCtgIdList()
    //  description : Update Ctg ID ComboBox
    //  argument : Selected CTG ID
    //  exception :
    //-----------------------------------------------------------------------------
    private void updateCtgIdList(int selectCtgId){

        // Rebuilds the CTG combo with every CTG ID and marks those in use.
        SJctrComboBoxDataModel ctgIdModel = getCtgIdModel();
        ctgIdModel.removeAllItems();
        String dispId;

        // One item per CTG ID, so an item's index equals its CTG ID.
        for ( int i = 0; i <= SJmoDataMacro_IF.NUM_MAX_UR_CTG_ID; i++ ){

            // Labels are three-digit hex.
            dispId = SJctrComUtility.toHexString(i,3,true);

            // In-use CTGs get the asterisk guidance appended.
            if ( null != totalCtgInfo[i] ){
                dispId += " "+getComUtility().getGuidance("ASTERISK");
            }

            // The key is the decimal CTG ID.
            ctgIdModel.addItem(String.valueOf(i),dispId);

        }
        // set after addItem of the ComboBox
        if (0 <= selectCtgId )
        {
        	//Selected item before refresh.
        	ctgIdModel.setSelectedIndex(selectCtgId);
        }
        ctgIdModel.setDirtyAll();

    }

    //-----------------------------------------------------------------------------
    //  function : updatePvolFenceLevelModel
    //  description : Update Pvol fence level model.
    //  argument :
    //  exception :
    //-----------------------------------------------------------------------------
    private void updatePvolFenceLevelModel(){

        // Clears the list before the utility refills it for the copy type.
        SJctrComboBoxDataModel pvolFenceLevelModel = (SJctrComboBoxDataModel)getDataObjectModel("COM_PVOL_FENCE_LEVEL");

        //Initializing pvolFenceLevel List
        pvolFenceLevelModel.removeAllItems();

        // The fence level options depend on the copy type.
        SJctrCreateRemotePairUtility.initPvolFenceLevelModel(this, this.copyType);

        pvolFenceLevelModel.setDirtyAll();

    }

    //-----------------------------------------------------------------------------
    //  function : updateInitCopyTypeModel
    //  description : Update InitCopyType model
    //  argument :
    //  exception :
    //-----------------------------------------------------------------------------
    private void updateInitCopyTypeModel(){

        SJctrComboBoxDataModel initCopyTypeModel = (SJctrComboBoxDataModel)getDataObjectModel("COM_INITIAL_COPY_TYPE");

        //Initializing initCopyType List
        initCopyTypeModel.removeAllItems();

        // Initial copy type options depend on both the copy type and the remote controller.
        int controllerId = getModelIdNumFromModelSnStr(getRemoteSysModel().getModelSnModel().getSelection());
        SJctrCreateRemotePairUtility.initInitCopyTypeModel(this, this.copyType, controllerId);

        initCopyTypeModel.setDirtyAll();

    }

    //-----------------------------------------------------------------------------
    //  function : updateErrorLevelModel
    //  description : Update Error Level model.
    //  argument :
    //  exception :
    //-----------------------------------------------------------------------------
    private void updateErrorLevelModel(){

        SJctrComboBoxDataModel errorLevelModel = (SJctrComboBoxDataModel)getDataObjectModel("COM_ERROR_LEVEL");

        errorLevelModel.removeAllItems();

        // The error level options depend on the copy type.
        SJctrCreateRemotePairUtility.initErrorLevelModel(this, this.copyType);

    }


    //-----------------------------------------------------------------------------
    //  function : updateSelectedPairsTableModel
    //  description : update Target Pairs TableModel
    //  argument :
    //  exception :
    //-----------------------------------------------------------------------------
    private void updateSelectedPairsTableModel() {

        // Points the selected table at the current copy type and refreshes it.
        SJctrCreateTcPairsSelectedTableModel table = (SJctrCreateTcPairsSelectedTableModel)getSelectedPairsTable();
        table.setCopyType(this.copyType);

        // UR tables also get the existing UR pairs of the candidate LDEVs.
        if ((this.copyType==2)
                ||(this.copyType==3)){


            //Get loaded LdevBasicData List
            List<SJmoLdevDetail> basicDataList = availableLdevsBasicDataListMap.get(this.copyType);

            //Target Table for UR
            SJctrCreateUrPairsSelectedTableModel urTable = (SJctrCreateUrPairsSelectedTableModel)getSelectedPairsTable();

            //Extracting UR Pairs from available Ldev List
            List<SJmoReplicationPairVolInfo> pairVolInfoList = getSortedAvaLdevsURReplicaPairVolInfoList(basicDataList);

            //set the PairKey List which is targetPair of TableModel.
            urTable.setReplicationPairVolInfoList(pairVolInfoList);
            // The same list is cached under the UR pair-info class key for other components.
            putCache(SJctrGetUniversalReplicatorPairVolInfo.class, pairVolInfoList);
        }

        //Refresh only after setup is finished.
        if (isInitialized) {
        	// Refreshed only after initialisation.
        	table.doRefresh();
        }
        table.setDirtyAll();

        // The footer follows the table contents.
        updateFooter();

    }


    //-----------------------------------------------------------------------------

    // Method to acquire DataModel

    //-----------------------------------------------------------------------------


    //COM_COPY_TYPE
    private SJctrComboBoxDataModel getCopyTypeDataModel(){
        // All copy-type pruning and checks go through this combo.
        return ((SJctrComboBoxDataModel)getDataObjectModel("COM_COPY_TYPE"));

    }


	/**
	 * Check count of copy types in pull-down ListBox.
	 * @param err
	 * 			The error code to input exception when judge as error.
	 */
	private void checkCopyTypePullDownList(int err) {

		// Raises the given error when every copy type has been removed.
		SJctrComboBoxDataModel copyTypeModel = getCopyTypeDataModel();
		// An empty item map means no copy type can be offered.
		if (copyTypeModel.getItemMap().isEmpty()) {
			throw SJctrCreateRemotePairUtility.createRemoteReplicationException(err);
		}
	}

    //COM_LOCAL_CU
    private SJctrComboBoxDataModel getLocalCuDataModel(){
        return ((SJctrComboBoxDataModel)getDataObjectModel("COM_LOCAL_CU"));

    }

    //Get object of COM_REMOTE_STORAGE
    private SJctrRemoteStorageSystemDataModel getRemoteSysModel(){
        return ((SJctrRemoteStorageSystemDataModel) getDataObjectModel("COM_REMOTE_STORAGE"));
    }

    //COM_USE_EXIST_UR_PAIRS
    private SJctrRadioButtonGroupDataModel getUseExistUrPairsDataModel(){
        return ((SJctrRadioButtonGroupDataModel)getDataObjectModel("COM_USE_EXIST_UR_PAIRS"));

    }

    //COM_LU_SELECTION
    private SJctrLuSelectionDataModel getLuSelectionDataModel(){
        return ((SJctrLuSelectionDataModel)getDataObjectModel("COM_LU_SELECTION"));

    }
    
    //COM_SELECTION_OBJECT_RADIO
    private SJctrRadioButtonGroupDataModel getSelectionObjectRadioButtonModel(){
        return ((SJctrRadioButtonGroupDataModel)getLuSelectionDataModel().getDataModel("COM_SELECTION_OBJECT_RADIO"));

    }
    
    //COM_PORT_ID
    private SJctrComboBoxDataModel getLocalPortIdModel(){
        return ((SJctrComboBoxDataModel)getLuSelectionDataModel().getDataModel("COM_PORT_ID"));

    }
  
    //COM_HG_NAME
    private SJctrComboBoxDataModel getLocalHgNameModel(){
        return ((SJctrComboBoxDataModel)getLuSelectionDataModel().getDataModel("COM_HG_NAME"));

    }

    //COM_SVOL_SELECTION
    private SJctrBaseSecondaryVolumeDataModel getBaseSVolModel(){
        return ((SJctrBaseSecondaryVolumeDataModel)getDataObjectModel("COM_SVOL_SELECTION"));

    }

    //COM_TABLE_AVAILABLE_LUN
    private SJctrCreatePairsAvailableTableModelLun getAvailableTableLun(){
        return ((SJctrCreatePairsAvailableTableModelLun)getDataObjectModel("COM_TABLE_AVAILABLE_LUN"));

    }

    //COM_TABLE_AVAILABLE_LDEV
    private SJctrCreatePairsAvailableTableModelLdev getAvailableTableLdev() {
        return ((SJctrCreatePairsAvailableTableModelLdev)getDataObjectModel("COM_TABLE_AVAILABLE_LDEV"));

    }

    //COM_SELECTION_TYPE
    private SJctrSelectionTypeDataModel getSelectionTypeDataModel(){
        return ((SJctrSelectionTypeDataModel)getDataObjectModel("COM_SELECTION_TYPE"));

    }

    //COM_SELECTION_TYPE_RADIO
    private SJctrRadioButtonGroupDataModel getSelectionTypeRadioButtonDataModel(){
        return ((SJctrRadioButtonGroupDataModel)getSelectionTypeDataModel().getDataModel("COM_SELECTION_TYPE_RADIO"));

    }

    //COM_INTERVAL_VALUE
    private SJctrComboBoxDataModel getIntervalValueDataModel(){
        return ((SJctrComboBoxDataModel)getSelectionTypeDataModel().getDataModel("COM_INTERVAL_VALUE"));

    }

    //COM_MIRROR_SLECTION
    private SJctrMirrorSelectionDataModel getMirrorSelectionDataModel(){
        return ((SJctrMirrorSelectionDataModel)getDataObjectModel("COM_MIRROR_SLECTION"));

    }

    //COM_CTG_ID
    private SJctrComboBoxDataModel getCtgIdModel(){
        return ((SJctrComboBoxDataModel)getDataObjectModel("COM_CTG_ID"));

    }

    //COM_TABLE_SELECTED_TC
    private SJctrCreateTcPairsSelectedTableModel getSelectedTcPairsTable(){
        return ((SJctrCreateTcPairsSelectedTableModel)getDataObjectModel("COM_TABLE_SELECTED_TC"));

    }

    //COM_TABLE_SELECTED_UR
    private SJctrCreateUrPairsSelectedTableModel getSelectedUrPairsTable(){
        return ((SJctrCreateUrPairsSelectedTableModel)getDataObjectModel("COM_TABLE_SELECTED_UR"));

    }

    //Get table of TC/UR.
    private SJctrTableDataModel getSelectedPairsTable() {
        // Gives null for any copy type outside 0..3.
        SJctrTableDataModel ret = null;
        switch (this.copyType) {
        //TC
        case 0:
        case 1:
            ret = getSelectedTcPairsTable();
            break;
        //UR
        case 2:
        case 3:
            ret = getSelectedUrPairsTable();
            break;
        default:
            break;
        }
        return ret;
    }


    /**
     * Check maximum number of available pair to create
     * @param pvolCount
     *            Number of P-VOL to create
     * @param selectedPairsCount
     *            numberof selected pairs
     */
    private void checkMaxPairNum(int pvolCount, int selectedPairsCount) {

        // New P-VOLs plus rows already in the table plus existing TC and UR pairs.
        int pairNum = (pvolCount + selectedPairsCount)
                + currentTcPairVolInfoList.size() + currentUrPairVolInfoList.size();

        // For example, with a maximum of 100, 90 existing pairs, 5 rows and 6 new P-VOLs give 101,
        // which raises 206026.
        if (pairNum > SJmoDataMacro_IF.MAX_RC_PAIR_NUM){
                throw SJctrCreateRemotePairUtility
                    .createRemoteReplicationException(206026);
        }
    }

    /**
     * Check number of UR/URMF paires per Jnl when Add-Pair
     * @param jnlId
     *            Jnl ID
     * @param selectedPairCount
     *            Count of selected pairs
     */
    private void checkMaxAddUrPairNumOfJournal(int jnlId, int selectedPairCount){

        // Sums the pairs over all four mirrors of the journal.
        int jnlPairNum = 0;
        //Sum pair counts of all mirrors of the journal
        for ( SJctrJnlMirrorInfo jnlMirrorPairNum : totalJnlMirrorInfo[jnlId] ){

            if (null != jnlMirrorPairNum) {
                jnlPairNum += jnlMirrorPairNum.getNumOfPair();
            }

        }
        // Adds the pairs about to be created.
        int totalJnlPairNum = jnlPairNum + selectedPairCount;
        // The limit comes from getMaxAddPairNumJnl.
        int maxAddPairNumJnl = SJctrRemoteReplicationUtility.getMaxAddPairNumJnl();

        // Exceeding it raises 206027.
        if ( totalJnlPairNum > maxAddPairNumJnl ){
            throw SJctrCreateRemotePairUtility
                .createRemoteReplicationException(206027);
        }

    }

    /**
     * Check number of UR/URMF pairs per Mirror when Add-Pair
     * @param jnlId
     *            Jnl ID
     * @param mirrorId
     *            Mirror ID
     * @param selectedPairCount
     *            numer of selected pairs
     */
    private void checkMaxAddUrPairNumOfMirror(int jnlId,int mirrorId, int selectedPairCount){

        // Reads the selected mirror's record; null means no pairs yet.
        SJctrJnlMirrorInfo mirrorInfo = totalJnlMirrorInfo[jnlId][mirrorId];

        int mirrorPairNum = 0;
        //Pair count of the mirror, if it is in use
        if (mirrorInfo != null) {
            mirrorPairNum = mirrorInfo.getNumOfPair();
        }

        // For example, 10 pairs plus 3 new gives 13, compared with getMaxAddPairNumMirror.
        int totalMirrorPairNum = mirrorPairNum + selectedPairCount;
        int maxAddPairNumMirror = SJctrRemoteReplicationUtility.getMaxAddPairNumMirror();

        if ( totalMirrorPairNum > maxAddPairNumMirror ){
            throw SJctrCreateRemotePairUtility
            .createRemoteReplicationException(206286);
        }
    }

    /**
     * Check maximum number of available UR/URMF pairs per CTG when Add-Pair
     * @param ctgId
     *            CTG-ID
     * @param selectedPairCount
     *            number of pairs
     */
    private void checkMaxAddUrPairNumOfCtg(int ctgId, int selectedPairCount) {
        // Checks the CTG pair count plus new pairs against getMaxAddPairNumUrCtg.
        int ctgPairNum = 0;
        SJctrJnlMirrorInfo jnlMirror = totalCtgInfo[ctgId];
        if (null != jnlMirror) {
            ctgPairNum = jnlMirror.getNumOfPair();
        }
        int totalPairNum = ctgPairNum + selectedPairCount;
        int maxAddPairNumUrCtg = SJctrRemoteReplicationUtility.getMaxAddPairNumUrCtg();
        // Exceeding it raises 206029.
        if (totalPairNum > maxAddPairNumUrCtg) {
            throw SJctrCreateRemotePairUtility
                    .createRemoteReplicationException(206029);
        }

    }

    /**
     * Gets the LDEV index of a table row: port/LUN rows fill the given index, LDEV rows return
     * themselves, others get -1 values.
     */
    private SJmoLdevIndex getAvailableLdevIndex(SJmoLdevIndex index, Object rowDataObj){

        // row object of LUN type
        if ( rowDataObj instanceof SJctrPortLunTableKey){

            SJmoPortLunDetail portLun = ((SJctrPortLunTableKey)rowDataObj).getPortLunDetail();

            index.setLdevIndex(portLun.getSLDKC(), portLun.getSCU(), portLun.getSLDEV());

        }
        // row object of LDEV type, RowData Object is LDEV Basic Data
        else if ( rowDataObj instanceof SJmoLdevDetail ){
            // LDEV detail rows are returned as the row object itself, not the passed index.
            index = (SJmoLdevIndex)rowDataObj;
        }
        // other row object
        else {
            // Other rows set -1 for LDKC, CU and LDEV.
            index.setLdevIndex((short)-1,(short)-1,(short)-1);
        }

        return index;
    }

    /**
     * Check that the selected mirror of the master journal is not used
     * with another remote storage or path group
     * @param controllerId
     *            P-VOL controller-ID
     * @param mjnl
     *            MasterJnl-ID
     */
    private void checkJnlMirrorInfo(int controllerId,int mjnl){

        // A mirror already in use must keep its remote serial and path group.
        int mirror = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getMirrorSelectionDataModel().getMirrorIdModel());
        int pathGrp = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getRemoteSysModel().getPathGrpModel());
        String modelSn = getRemoteSysModel().getModelSnModel().getSelection();
        // Only the serial is compared below, not the controller ID.
        String sn = getSerialNumberStrFromModelSnStr(controllerId,modelSn);

        // Checks every record of the journal that uses the selected mirror.
        for ( SJctrJnlMirrorInfo jnlMirror : totalJnlMirrorInfo[mjnl] ){
            if(null != jnlMirror){
                if ( jnlMirror.getMirrorId() == mirror ){
                    // A different serial or path group raises 206037.
                    if (! jnlMirror.getSn().equals(sn)
                            || jnlMirror.getPathGrpId() != pathGrp){
                        throw SJctrCreateRemotePairUtility
                        .createRemoteReplicationException(206037);
                    }
                }

            }

        }

    }

    /**
     * Only TCMF limits S-VOLs to the LDEV slots of one CU.
     */
    private void checkTcmfFreeSvolLdevId(int usedSvolSize, int selectedLdevsSize) {

    	if (copyType == 1) {

    		// Used plus selected above MAX_LDEV_CU raises 206039.
    		if (usedSvolSize + selectedLdevsSize > SJmoDataMacro_IF.MAX_LDEV_CU) {
    			throw SJctrCreateRemotePairUtility
    			.createRemoteReplicationException(206039);
    		}
    	}

    }

    /**
     * Check whether controller-ID is available
     * @param controllerId
     *            Controller-ID
     * @return Availability
     */
    private boolean isAvailableControllerId(int controllerId){

    	// Controller IDs from 6 to 255 inclusive count as available.
    	return ((6 <= controllerId) &&
    			(controllerId <= 255));
    }

    /**
     * Turns the listeners of the local CU, port-kind radio, local port and host-group models on or
     * off together.
     */
    private void setEnableEventListner(boolean flg){
    	
        SJctrComboBoxDataModel cmbLocalCu = getLocalCuDataModel();
        SJctrRadioButtonGroupDataModel radioPortKind = getSelectionObjectRadioButtonModel();
        SJctrComboBoxDataModel cmbLcalPortId = getLocalPortIdModel();
        SJctrComboBoxDataModel cmbLocalHgName = getLocalHgNameModel();
        
        cmbLocalCu.setEnableListener(flg);
        radioPortKind.setEnableListener(flg);
        cmbLcalPortId.setEnableListener(flg);
        cmbLocalHgName.setEnableListener(flg);
        
    }

    /**
     * @param availableLdexIndexList
     *            Available LDEV index List
     * @return Sorted PairVolInfo List
     */
    private List<SJmoReplicationPairVolInfo> getSortedAvaLdevsURReplicaPairVolInfoList(List<? extends SJmoLdevIndex> availableLdexIndexList) {

    	//Result list
    	List<SJmoReplicationPairVolInfo> retList = new ArrayList<SJmoReplicationPairVolInfo>();

        // UR pair manager
        SJmoUniversalReplicatorPairVolInfoMgr urPairVolInfoMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(this);

        // Collects the existing UR pair info of the given LDEVs.
        for(SJmoLdevIndex ldexIndex : availableLdexIndexList ){

            //Get PairInformation from manager by LdevIndex.
            SJmoReplicationPairVolInfo pairVolInfo = urPairVolInfoMgr.getPairVolInfo(ldexIndex);

	        // LDEVs without a UR pair are skipped.
	        if (pairVolInfo != null) {
	        	retList.add(pairVolInfo);
	        }

        }
        // Sorted so checkFinishData and getURPairListFromSelectedLDEVs can binary-search it.
        Collections.sort(retList);
        return retList;
        
    }

    /**
     * Get UR Pair Info from Multi-SelectedLdevs
     * @param createPairVolInfoList
     * 			PairVolInfoList of the AvailableLdevs.
     * @param selectedLdevs
     *            The List of the LDEVs selected.
     * @return UR Pair List
     */
    private List<SJmoUniversalReplicatorPairVolInfo> getURPairListFromSelectedLDEVs(List<SJmoReplicationPairVolInfo> createPairVolInfoList,List<SJmoLdevIndex> selectedLdevs){

        //Sorting List
        Collections.sort(createPairVolInfoList);

        //Selected URPairInfo List
        List<SJmoUniversalReplicatorPairVolInfo> selectedURPairList = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();

        //Setting PairInfo
        for ( SJmoLdevIndex ldevIndex : selectedLdevs ){

            //Get Index during binarySearch
            int index= Collections.binarySearch(createPairVolInfoList, ldevIndex );

            //When Selected LDEV can be a component of Pair
            if ( index >= 0 ){
            	
                // Reads the remote UR pairs of the found LDEV.
                List<SJmoUniversalReplicatorPairVolInfo> pairVolList = (List<SJmoUniversalReplicatorPairVolInfo>) SJctrRemoteReplicationUtility.getRemoteVolumeInfoList(createPairVolInfoList.get(index));

                //Only suppot SimpleUR
                if (pairVolList.size() == 1){

                    //Adding
                    selectedURPairList.add(pairVolList.get(0));

                }

            }

        }
        // Only LDEVs with exactly one UR pair contribute, in the order of the selection.
        return selectedURPairList;

    }

    /**
     * Check whether the selected UR pairs can be used to create pairs:
     * all of them must share the journal and mirror, and that mirror
     * must differ from the selected one
     * @param selectedURPairList
     *            URPair List Selected
     */
    private void checkMultiPairCreate(List<SJmoUniversalReplicatorPairVolInfo> selectedURPairList){

        // An empty list passes without any check.
        if ( selectedURPairList.size() > 0 ){
            //Use the first UR pair info as reference
            SJmoUniversalReplicatorPairVolInfo urPairInfo = selectedURPairList.get(0);
            int jnlId = SJctrRemoteReplicationUtility.getJnlIdFromPair(urPairInfo);
            int mirrorId = urPairInfo.getMirrorId();
            for (SJmoUniversalReplicatorPairVolInfo compUrPairInfo: selectedURPairList ){

                //getting compared Pair info
                    int compJnlId = SJctrRemoteReplicationUtility.getJnlIdFromPair(compUrPairInfo);
                    int compMirrorId = compUrPairInfo.getMirrorId();
                // Any difference in journal or mirror raises 206289.
                if ( (jnlId != compJnlId) || (mirrorId != compMirrorId)){
                    throw SJctrCreateRemotePairUtility
                            .createRemoteReplicationException(206289);

                }

            }
            //Mirror ID of the existing pairs must differ from the selected one
            if ( mirrorId == SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getMirrorSelectionDataModel().getMirrorIdModel())){
                // Raised with 206291 when the existing pairs use the mirror selected for the new
                // pairs.
                throw SJctrCreateRemotePairUtility
                        .createRemoteReplicationException(206291);

            }

        }

    }

}
