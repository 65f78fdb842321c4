package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import lanvivan.sn2.com.SJcException;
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

public class SJctrCreatePairsDC extends SJctrWizardDataController {

	private static final int DISP_ID = 16797953;
	/**
	 * Digit counts for the CU, model/serial, serial, CU/SSID and SSID fields used by the
	 * remote-system inputs.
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
		 * Each constant is the key under which initListener() registers one handler.
		 * SELECT_SELECTION_OBJECT through SELECT_MIRROR_SELECTION_RJNL are handled here but are
		 * not fired by any model created in this class. SELECT_CTG_ID has no handler.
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
		/**
		 * Shares its listener entry with SELECT_LU_SELECTION_PORT_ID in the comment below, but it
		 * is handled by localHostGroupNameAction().
		 */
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

	private static final String KEY_HG_TG_PULLDOWN_TITLE = "COM_HG_TG_PULLDOWN_TITLE";

	/**
	 * -1 means no copy type has been chosen yet.
	 */
	private int copyType = -1;
	private String guidanceKey = "";

	/**
	 * Key: String. Value: sorted Integer set. Both levels are kept in sorted order because they
	 * are TreeMap and TreeSet.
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
	 * Keyed by port ID, like availablePortLun. Each value may hold any SJmoPortIndex subtype.
	 */
	private Map<Integer/* portId */, List<? extends SJmoPortIndex>> availablePortHg = null;

	/** 予約LDEVリスト **/
	private Map<Integer, List<SJmoLdevDetail>> availableLdevsBasicDataListMap = null;
	/**
	 * Kept apart from availableLdevsBasicDataListMap so the initial LDEV data remains available
	 * after the working map is changed.
	 */
	private Map<Integer, List<SJmoLdevDetail>> availableLdevsInitialBasicDataListMap = null;

	/**
	 * Created empty so callers never have to check these lists for null.
	 */
	private List<SJmoTrueCopyPairVolInfo> currentTcPairVolInfoList = null;
	private List<SJmoUniversalReplicatorPairVolInfo> currentUrPairVolInfoList = null;
	private BitSet[] currentMirrorAttribute = null;

	private SJctrJnlMirrorInfo[][] totalJnlMirrorInfo = null;


	private SJctrJnlMirrorInfo[] totalCtgInfo = null;

	/**
	 * Becomes true only after makeDataModel() finishes without an exception.
	 */
	private boolean isInitialized = false;
	/**
	 * -1 until makeDataModel() reads the local subsystem info.
	 */
	private int localModelId = -1;

	/**
	 * コンストラクタ
	 */
	public SJctrCreatePairsDC() {
		// DISP_ID identifies this dialog to the base controller.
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
		// One slot per value 0 to 255. Entries start null, so readers must handle slots that were
		// never set.
		currentMirrorAttribute = new BitSet[256];

		// 256 rows of 4 columns; every element starts null.
		totalJnlMirrorInfo = new SJctrJnlMirrorInfo[256][4];
		// Sized NUM_MAX_UR_CTG_ID + 1 so that every ID from 0 up to the maximum can be used
		// directly as an index.
		totalCtgInfo = new SJctrJnlMirrorInfo[SJmoDataMacro_IF.NUM_MAX_UR_CTG_ID + 1];

		// The data models must be registered before initListener() adds message listeners that act
		// on them.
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
		@SuppressWarnings("unchecked")
		List<String> viewData = (List<String>) getProxy().getCache("KEY_SELECTED_REMOTE_REPLICATION");
		guidanceKey = viewData.get(0);
		String title = getComUtility().getGuidance(guidanceKey);
		// The resolved title is also stored under COM_REMOTE_TITLE, so other code can read it
		// without calling this method again.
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
		copyTypeComboBoxDataModel.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(CREATE_PAIRS_MSG.SELECT_COPY_TYPE);
				}
			}
		});
		// Model keys such as COM_COPY_TYPE are how other code finds these models, so they must
		// stay exactly as written, including COM_MIRROR_SLECTION.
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
        addDataObjectModel("COM_REMOTE_STORAGE", remoteSystemDataModel);

		// UR only
		SJctrRadioButtonGroupDataModel useExistUrPairsRadioButtonDataModel = new SJctrRadioButtonGroupDataModel();
		// COM_YES is added before COM_NO, so the options are kept in that order.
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
        addDataObjectModel("COM_LU_SELECTION", luSelectionDataModel);

		// Available LUN
        SJctrCreatePairsAvailableTableModelLun availableLunListDataModel = new SJctrCreatePairsAvailableTableModelLun();
        addDataObjectModel("COM_TABLE_AVAILABLE_LUN", availableLunListDataModel);

		// Available LDEV
        SJctrCreatePairsAvailableTableModelLdev availableLdevListDataModel = new SJctrCreatePairsAvailableTableModelLdev();
        addDataObjectModel("COM_TABLE_AVAILABLE_LDEV", availableLdevListDataModel);

		// Svol Selection
		SJctrBaseSecondaryVolumeDataModel sVolIdSelDataModel = new SJctrBaseSecondaryVolumeDataModel();
		addDataObjectModel("COM_SVOL_SELECTION", sVolIdSelDataModel);

		// Selection Type
        SJctrSelectionTypeDataModel selectionTypeDataModel = new SJctrSelectionTypeDataModel();
        addDataObjectModel("COM_SELECTION_TYPE", selectionTypeDataModel);

		// Mirror Selection
        SJctrMirrorSelectionDataModel mirrorSelectionDataModel = new SJctrMirrorSelectionDataModel();
        addDataObjectModel("COM_MIRROR_SLECTION", mirrorSelectionDataModel);

		/* Advanced */
		// Pvol Fence Level
		SJctrComboBoxDataModel fence = new SJctrComboBoxDataModel();
		addDataObjectModel("COM_PVOL_FENCE_LEVEL", fence);

		// CTG ID
		SJctrComboBoxDataModel ctgIdDataModel = new SJctrComboBoxDataModel();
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
        addDataObjectModel("COM_TABLE_SELECTED_TC", tcSelectedDataModel);
		// copy type UR
        SJctrCreateUrPairsSelectedTableModel urSelectedDataModel = new SJctrCreateUrPairsSelectedTableModel();
        addDataObjectModel("COM_TABLE_SELECTED_UR", urSelectedDataModel);

		/* Change Settings ボタン */
		SJctrButtonDataModel changeSettingButton = new SJctrButtonDataModel();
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
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				/*画面のイベントを無効化*/
				setEnableEventListner(false);
				copyTypeAction();
				setEnableEventListner(true);
			}
		});

		// Local CU
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_LOCAL_CU, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				localCuAction();
			}
		});

		// リモートストレージ　mode + SN
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_REMOTE_SYSTEM_MODEL_SN, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				modelSerialNumberAction();
			}
		});

		// リモートストレージ　CU + SSID
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_REMOTE_SYSTEM_CU_SSID, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				cuSsidAction();
			}
		});

		// UR時の既存ペア情報利用選択
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_USE_EXSIT_UR_PAIRS, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				useExistUrPairsAction();
			}
		});

		// Selection Object
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_SELECTION_OBJECT, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				/*画面のイベントを無効化*/
				setEnableEventListner(false);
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
				localPortIdAction();
				setEnableEventListner(true);
			}
		});

		// Local PortHost Group Name or iSCSI Target Name
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_LU_SELECTION_HOST_GROUP_NAME,
				new SJctrRcMessageEventListener() {
					@Override
					public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						localHostGroupNameAction();
					}
				});

		// Svol Selection Type
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_SVOL_SELECTION_SEL_TYPE, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				selectionTypeRadioAction();
			}
		});

		// Mirror Selection Master Journal
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_MIRROR_SELECTION_MJNL, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				masterJournalAction();
			}
		});
		// Changing the mirror ID is handled by the same masterJournalAction() as changing the
		// master journal. Both selections are reevaluated together.
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_MIRROR_SELECTION_MIRROR, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				masterJournalAction();
			}
		});
		// Restore Journal
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_MIRROR_SELECTION_RJNL, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				restoreJournalAction();
			}
		});

		// ADD
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_ADD, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				addAction();
				//変更情報更新
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		// Change Settings
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_CHANGE_SETTINGS, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeChangeSettings();
			}
		});


		// Finish
		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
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
				// As with ADD, the change check is marked only after the removal completes.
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

		// This runs before super.makeDataModel(), so the available P-VOL basic data is filled in
		// before the base class builds its data. Moving it below that call changes what the base
		// class sees.
		initAvalablePvolTableBasicData();

	    /* データ初期化 */
	    super.makeDataModel();
	    // Any SJcException thrown by the setup steps below is replaced by the fixed error from
	    // createRemoteReplicationException(107002), so the original cause does not reach the
	    // caller.
	    try {
	    	SJctrCreateRemotePairUtility.initCopyPaceTextBoxDataModel(this);
	    	SJctrCreateRemotePairUtility.initCopyPacePllDownListDataModel(this);
	    	SJctrCreateRemotePairUtility.initInitCopyPriorityModel(this);
	    	SJctrCreateRemotePairUtility.initCfwDataModel(this);
	    	SJctrCreateRemotePairUtility.initDfwToSvol(this);
	    	SJctrCreateRemotePairUtility.initHioTimeStampTransferModel(this);
	    	SJctrCreateRemotePairUtility.initCfwModel(this);

	    	SJmoSubsystemInfo sysInfo = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);
			localModelId =  getComUtility().getRemoteReplicationUtility().getModelIDfromSubsysInfo(sysInfo);
	    	// Must run after localModelId is set, since it is the first step here that can depend
	    	// on the local model.
	    	copyTypeAction();

	        // Set only when every step above has succeeded; if any step throws, the flag keeps its
	        // previous value.
	        isInitialized = true;

	    } catch (SJcException e) {
			throw  SJctrCreateRemotePairUtility.createRemoteReplicationException(107002);
	    }
	}

}
