package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteConnectionUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteReplicationTargetPathInfo;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteReplicationTargetPathInfoComparator;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrLocalStorageSysDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemotePathDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemoteSSIDDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemoteStorageSysDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUOptionInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Add Remote Connectionウィザードを管理するDataController
 *
 */
public class SJctrAddRemoteConnectionDC extends SJctrWizardDataController {

	private static final int DISP_ID = 16798465;
	private static final String DISP_TITLE = "ADD_REMOTE_CONN";

	private static final String KEY_SELECT_INDEX_MODEL = "COM_SELECT_INDEX_MODEL";

	private static final String KEY_SELECT_INDEX = "COM_SELECT_INDEX";

	private static final String KEY_EVENT_TYPE = "COM_EVENT_TYPE";

	private static final int EVENT_REMOVESSID = 1;

	private static final int EVENT_REMOVEPATH = 2;

	private static final String KEY_MODEL_NAME_CHANGE_EVENT = "COM_MODEL_NAME_CHANGE_EVENT";

	private static final String KEY_SELECTED_MODEL_ID = "COM_SELECTED_MODEL_ID";

	private static final String KEY_SELECTED_CONN_TYPE = "COM_SELECTED_CONN_TYPE";

	private static final String KEY_AVA_LOCAL_CU_LIST = "COM_AVA_LOCAL_CU_LIST";

	private static final String KEY_REMOTE_MODEL_NAME_LIST = "COM_REMOTE_MODEL_NAME_LIST";

	/** Freeze Option used for SYSTEM Connection (Disable) */
	protected static final int FREEZE_OPT = 0;

	/** index of the model ID in a model name map entry */
	private static final int MODEL_NAME_MAP_ID = 0;

	/** index of the model name in a model name map entry */
	private static final int MODEL_NAME_MAP_NAME = 1;
	private static final int INITIAL_SSID_TEXTBOX_COUNT = 1;
	private static final int INITIAL_PORTID_AREA_COUNT = 2;

	private enum ADD_REMOTE_CONN_MSG implements SJctrNotifyState {
		CHANGED_RADIO_CONN_TYPE,

		SELECT_REMOTE_MODEL,

		PUSH_REMOVE_SSID,

		PUSH_REMOVE_PATH;
	}

	/**
	 * コンストラクタ
	 * wizardデータを設定する。
	 */
	public SJctrAddRemoteConnectionDC() {
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(DISP_TITLE);
	}

	private void initDataModel() {
		// 各イベントごとに必要なdata modelの初期化
		// Connection Type
		SJctrRadioButtonGroupDataModel connTypeRadio = new SJctrRadioButtonGroupDataModel();
		// Only a selection (not a deselection) fires the change message, so one radio switch
		// triggers the rebuild once.
		connTypeRadio.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
					fireMessageEvent(ADD_REMOTE_CONN_MSG.CHANGED_RADIO_CONN_TYPE);
				}
			}
		});
		addDataObjectModel("COM_CONNECT_TYPE", connTypeRadio);
		connTypeRadio.add("COM_CONNECT_TYPE_SYS");
		connTypeRadio.add("COM_CONNECT_TYPE_CU");
		// Local Storage System Panel
		SJctrLocalStorageSysDataModel localSysModel = new SJctrLocalStorageSysDataModel();
		addDataObjectModel("COM_LOCAL_STORAGE_SYS_PANEL", localSysModel);
		// Remote Storage System Panel
		SJctrRemoteStorageSysDataModel remoteSysModel = new SJctrRemoteStorageSysDataModel();
		addDataObjectModel("COM_REMOTE_STORAGE_SYS_PANEL", remoteSysModel);
		// Remote Paths Panel
		SJctrRemotePathDataModel remotePathModel = new SJctrRemotePathDataModel();
		addDataObjectModel("COM_REMOTE_PATHS_PANEL", remotePathModel);
		// RIO MIH TIME
		SJctrTextBoxDataModel rioMIHTimeText = new SJctrTextBoxDataModel();
		rioMIHTimeText.addTextChangeListener(new SJctrTextChangeListener() {
			@Override
			public void textChanged(SJctrTextBoxEvent event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataObjectModel("COM_RIO_MIH_TIME", rioMIHTimeText);
		// ROUND TRIP TIME
		SJctrTextBoxDataModel roudTripTimeText = new SJctrTextBoxDataModel();
		roudTripTimeText.addTextChangeListener(new SJctrTextChangeListener() {
			@Override
			public void textChanged(SJctrTextBoxEvent event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataObjectModel("COM_ROUND_TRIP_TIME", roudTripTimeText);
		// FREEZE OPTION
		SJctrRadioButtonGroupDataModel freezeOptRadio = new SJctrRadioButtonGroupDataModel();
		freezeOptRadio.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataObjectModel("COM_FREEZE_OPTION", freezeOptRadio);
		freezeOptRadio.add("COM_ENABLE");
		freezeOptRadio.add("COM_DISABLE");
		// selected index model
		SJctrSimpleDataModel selectIndexModel = new SJctrSimpleDataModel();
		selectIndexModel.addObjectSetListener(new SJctrObjectSetListener() {

			@Override
			public void doAction(Object setObject) {
				// The payload is a data object holding an event type and an index; both must be
				// present, or nothing happens.
				if (setObject instanceof SJctrDataObject) {
					SJctrDataObject data = (SJctrDataObject) setObject;
					Integer eventType = (Integer) data.getData(KEY_EVENT_TYPE);
					if (eventType != null) {
						int event = eventType.intValue();
						// インデックス
						Integer index = (Integer) data.getData(KEY_SELECT_INDEX);
						if (index != null) {
							// index情報設定
							SJctrSimpleDataModel selectIndexModel = (SJctrSimpleDataModel) getDataObjectModel(
									KEY_SELECT_INDEX_MODEL);
							// The index is stored before the message fires because the remove
							// handlers read it back from this model rather than from the event.
							selectIndexModel.getManageData().setData(KEY_SELECT_INDEX, index);

							// 各イベントによる処理
							switch (event) {
							case EVENT_REMOVESSID:
								fireMessageEvent(ADD_REMOTE_CONN_MSG.PUSH_REMOVE_SSID);
								break;
							case EVENT_REMOVEPATH:
								fireMessageEvent(ADD_REMOTE_CONN_MSG.PUSH_REMOVE_PATH);
								break;
							default:
								logUty.putlog("initDataModel", "event type is unknown");
								break;
							}
						}
					}
				}
			}
		});
		addDataObjectModel(KEY_SELECT_INDEX_MODEL, selectIndexModel);

		// change model name
		SJctrSimpleDataModel chgModelNameEve = new SJctrSimpleDataModel();
		chgModelNameEve.addObjectSetListener(new SJctrObjectSetListener() {

			@Override
			public void doAction(Object setObject) {
				// Any object set on this model, whatever its value, triggers a remote model
				// reselect.
				fireMessageEvent(ADD_REMOTE_CONN_MSG.SELECT_REMOTE_MODEL);
			}
		});
		addDataObjectModel(KEY_MODEL_NAME_CHANGE_EVENT, chgModelNameEve);

		// footer
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	private void initListener() {
		addMessageEventListener(ADD_REMOTE_CONN_MSG.CHANGED_RADIO_CONN_TYPE, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				chgConnectionTypeAction(event, dstModel);
			}
		});
		addMessageEventListener(ADD_REMOTE_CONN_MSG.SELECT_REMOTE_MODEL, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				chgModelAction(event, dstModel);
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addMessageEventListener(ADD_REMOTE_CONN_MSG.PUSH_REMOVE_SSID, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
					// The finish check is flagged before removing so it is set even if the removal
					// throws.
					SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
				removeSSIDAction(event, dstModel);
			}
		});
		addMessageEventListener(SJctrRemoteStorageSysDataModel.REMOTE_SYS_MSG.PUSH_ADD_SSID,
				new SJctrRcMessageEventListener() {
					@Override
					public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						addSSIDAction(event, dstModel);
					}
				});
		addMessageEventListener(SJctrRemotePathDataModel.REMOTE_PATH_MSG.CAHNGE_MIN_NUM_PATH,
				new SJctrRcMessageEventListener() {
					@Override
					public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						chgMinNumberPathAction(event, dstModel);
					}
				});

		addMessageEventListener(ADD_REMOTE_CONN_MSG.PUSH_REMOVE_PATH, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
				removeRemotePathAction(event, dstModel);
			}
		});
		addMessageEventListener(SJctrRemotePathDataModel.REMOTE_PATH_MSG.PUSH_ADD_PATH, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				addPathAction(event, dstModel);
			}
		});
		addMessageEventListener(SJctrRemotePathDataModel.REMOTE_PATH_MSG.CHANGED_RADIO_SELECT_TYPE,
				new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				chgSelectTypeAction(event, dstModel);
			}
		});
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		{
			SJmoGetKind_IF kind = new SJmoGetPortDetail();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			SJmoGetKind_IF kind = new SJmoGetPortAttributeInfo();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			SJmoGetKind_IF kind = new SJmoGetRemoteReplicationMRCUInfoMgr();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			SJmoGetKind_IF kind = new SJmoGetSubsystemInfo();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			SJmoGetKind_IF kind = new SJmoGetLdevDetail();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			SJmoGetKind_IF kind = new SJmoGetPortIscsiTargetPathInfo();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		return set;
	}

	@Override
	public boolean checkConstructData() {

		try {
			// Listeners are muted while models are filled, so the setSelect and setValue calls
			// below do not fire change actions; on an exception they stay muted because
			// enableEventListner is only reached on success.
			disableEventListner();
			List<SJmoPortDetail> portDtlList = SJctrReplicationUtility.getSJmoPortDetail(this);
			List<SJmoPortAttributeInfo> portAtrInfoList = SJctrRemoteReplicationUtility.getSJmoPortAttributeInfo(this);
			SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr = SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);
			SJmoSubsystemInfo subsysInfo = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);
			List<SJmoRSGgetAllRsgs> allRsgInfoList = SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);
			SJmoRSGgetAllRsgs allRsgInfo = SJctrReplicationUtility.checkSJmoRSGgetAllRsgsInfo(this, allRsgInfoList);
			List<SJmoLdevDetail> allLdev = SJctrReplicationUtility.getSJmoLdevDetail(this);
			// The result is not kept; the call is made for its side effect of loading the iSCSI
			// target path data the later duplicate checks use.
			SJctrIscsiUtility.getSJmoPortIscsiTargetPathInfoList(this);
			// beginning : check SYSTEM Connection and CU Connection
			 SJmoRemoteReplicationMRCUInfo[] mrcuInfoList = mrcuInfoMgr.getMRCUInfoList();	// for preparation of creating a local CU list
			 SJmoRemoteReplicationMRCUInfo mrcuFreeInfo = mrcuInfoMgr.getMRCUFreeInfo();	// Search for SYSTEM
			 SJctrRemoteReplicationUtility remoteReplicaUty = getComUtility().getRemoteReplicationUtility();

			// preparation of Connection Type
			SJctrRadioButtonGroupDataModel connTypeRadio = SJctrRemoteConnectionUtility.getConnectionTypeRadio(this);
			// default is SYSTEM Connection
			connTypeRadio.setSelect("COM_CONNECT_TYPE_SYS");

			//SYSTEM Connection - Check MAX
			if (checkSystemConnectionMAXCount(mrcuFreeInfo.getTrueCopyRCUInfoList())) {
				// Disable the SYSTEM Connection - and set the default to CU Connection
				connTypeRadio.setEnable("COM_CONNECT_TYPE_SYS", false);
				connTypeRadio.setSelect("COM_CONNECT_TYPE_CU");
			}
			//CU Connection - Check MAX
			if (this.checkCUConnectionMAXCount(mrcuInfoList)) {
				// Disable CU Connection
				connTypeRadio.setEnable("COM_CONNECT_TYPE_CU", false);
			}

			//the end of process if SYSTEM Connection, and CU Connection is maximized
			if ((!connTypeRadio.isEnable("COM_CONNECT_TYPE_SYS")) &&
					(!connTypeRadio.isEnable("COM_CONNECT_TYPE_CU"))) {
				logUty.putlog("checkConstructData", "System Connection and CU Connection is Maximum.");
				SJctrError err = new SJctrError(210, 22, 206019);
				SJcException exp = err.createException();
				throw exp;
			}

			// Local CU List
			List<String> localCUList = this.createLocalCUList(mrcuInfoList, allLdev);
			// no available Local CU
			if (0 == localCUList.size()) {
				// CU Connection is not available
				connTypeRadio.setEnable("COM_CONNECT_TYPE_CU", false);
				// if System Connection is maximum, the process ends
				if (!connTypeRadio.isEnable("COM_CONNECT_TYPE_SYS")) {
					logUty.putlog("checkConstructData", "System Connection is Maximum, and no available Local CU.");
					SJctrError err = new SJctrError(210, 22, 206020);
					SJcException exp = err.createException();
					throw exp;
				}

			}
			// The CU list is cached so a later connection type change can rebuild the pull-down
			// without recomputing it.
			putCache(KEY_AVA_LOCAL_CU_LIST, localCUList);

			SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), allRsgInfo);
			List<SJmoPortDetail> localPortIDList = SJctrRemoteReplicationUtility.createLocalPortIDList(portDtlList, portAtrInfoList,rsgUtil);

			//if Local Port does not exist , terminate the process
			if (0 == localPortIDList.size()) {
				logUty.putlog("checkConstructData", "No available Local PortID.");
				SJctrError err = new SJctrError(210, 22, 206021);
				SJcException exp = err.createException();
				throw exp;
			}
			// split into Fibre and iSCSI ports
			List<SJmoPortDetail> localPortFibreKindList = SJctrRemoteReplicationUtility.getTargetKindPortDetailList(localPortIDList,
					SJctrRemoteReplicationDataMacro.FIBRE_PORT_KIND);
			List<SJmoPortDetail> localPortIscsiKindList = SJctrRemoteReplicationUtility.getTargetKindPortDetailList(localPortIDList,
					SJctrRemoteReplicationDataMacro.ISCSI_PORT_KIND);

			// The Fibre and iSCSI lists are cached under fixed keys that
			// commonRemoteSysAndPathModel and isDispMsgDialogIscsiPortUnsupported read back.
			putCache("COM_AVA_LOCAL_PORT_ID_LIST", localPortFibreKindList);
			putCache("COM_AVA_LOCAL_ISCSI_PORT_ID_LIST", localPortIscsiKindList);

			// Connection Type
			int connType = convConnectType(connTypeRadio.getSelect());
			if (connType == -1) {
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107002);
			}
			getManageData().setData(KEY_SELECTED_CONN_TYPE, connType);

			// Local Storage System
			SJctrLocalStorageSysDataModel localSysModel = SJctrRemoteConnectionUtility.getLocalStorageSysModel(this);

			// The local model ID also seeds the remote model selection, so the remote panel first
			// shows the same model as the local system.
			int localModelID = remoteReplicaUty.getModelIDfromSubsysInfo(subsysInfo);

			// initial setting with Storage System
			localSysModel.getManageData().setData("COM_LOCAL_MODEL", getOwner().getProductName());
			localSysModel.getManageData().setData("COM_LOCAL_SERIAL_NO", subsysInfo.getDKCSNString());

			// Local Storage System - CU
			SJctrComboBoxDataModel localCUPulldown = SJctrRemoteConnectionUtility.getLocalCUPullDownModel(this);

			// fill in
			// at the stage of localCUList,creating a mapped CU List has finished
			createLocalCUPulldownList(localCUPulldown, localCUList, connType);

			// Remote Storage System - Model
			this.createRemoteModelComboBox(localModelID, connType);
			// Remote Storage System - Remote SSID & Remote Paths
			this.createRemoteSysAndPathModel(localModelID, connType);

			this.initOptionsPanel(connType);

			enableEventListner();

		} catch (SJcException e) {
			// Any SJcException from the steps above is rethrown as a logical error with code
			// 107002.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
		}
		return true;

	}

	@Override
	public boolean checkEndData() {

		try {
			// Remote Storage System - Remote SSID & Remote Paths
			SJctrRemoteStorageSysDataModel remoteSysModel = SJctrRemoteConnectionUtility.getRemoteStorageSysModel(this);
			SJctrRemotePathDataModel remotePathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);

			// Connection Type
			SJctrRadioButtonGroupDataModel connTypeRadio = SJctrRemoteConnectionUtility.getConnectionTypeRadio(this);

			int conType = convConnectType(connTypeRadio.getSelect());
			if (conType == -1) {
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
			}

			// Local CU
			int localCU = -1;
			// Remote CU·Remote SS. ID
			int remoteCU = -1;
			int[] ssid = new int[4];
			int pathGrp = 0;
			// LDKC is always 0
			short ldkc = 0;
			// SSID count to disp.
			int ssidCount = 0;

			// conType 0 is CU Connection and 1 is SYSTEM Connection, as mapped by convConnectType;
			// the two branches fill disjoint fields.
			if (conType == 0) {
				//obtain Local CU
				SJctrComboBoxDataModel localCUPulldown = SJctrRemoteConnectionUtility.getLocalCUPullDownModel(this);
					try {
						// The combo labels are two-digit hex strings made by toHexString, so they
						// must be parsed with radix 16; "-" or an empty selection fails here and
						// becomes error 107003.
						localCU = Integer.parseInt(localCUPulldown.getSelection(), 16);
					} catch (NumberFormatException ne) {
						logUty.putlog("checkEndData",
								"The error occurred at the Local CU getting. NumberFormatException : " + ne.getMessage());
						throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
					}

				// Obtain Remote CU
				SJctrTextBoxDataModel remoteCUTextBox = SJctrRemoteConnectionUtility.getRemoteCUTextModel(this);
					try {
						// The Remote CU is read from the text box, not the combo, so a typed value
						// is what gets submitted; it is parsed as hex, e.g. "3F" gives 63.
						remoteCU = Integer.parseInt(remoteCUTextBox.getValue(), 16);
					} catch (NumberFormatException ne) {
						logUty.putlog("checkEndData",
								"The error occurred at the Remote CU getting. NumberFormatException : " + ne.getMessage());
						throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
					}

				// SSID count
				ssidCount = (Integer) remoteSysModel.getManageData().getData("COM_DISP_SSID_COUNT");
				// remote SSID
				ssid = SJctrRemoteConnectionUtility.getSSIDListFromWizard(this);

			} else {
				// obtain remote path group ID
				SJctrComboBoxDataModel pathGrpPulldown = SJctrRemoteConnectionUtility.getPathGroupIDPullDownModel(this);
					try {
						// Path Group ID items run 00 to FF in hex, so the parsed value is 0 to
						// 255.
						pathGrp = Integer.parseInt(pathGrpPulldown.getSelection(), 16);
					} catch (NumberFormatException ne) {
						logUty.putlog("checkEndData",
								"The error occurred at the PathGroupID getting. NumberFormatException : " + ne.getMessage());
						throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
					}
			}

			// remote Storage System - model
			SJctrTextBoxDataModel remoteModelText = SJctrRemoteConnectionUtility.getRemoteModelTextModel(this);
			String modelName = remoteModelText.getValue();
			int remoteModelID = this.getRemoteModelID(modelName);
			if (remoteModelID == -1) {
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
			}

			// Serial Number
			SJctrTextBoxDataModel snTextBox = SJctrRemoteConnectionUtility.getRemoteSerialNumberTextModel(this);
			String sn = snTextBox.getValue();
			//pad with zeros up to the model's serial number digit count
			sn = this.toPaddingZeroSerialNumber(remoteModelID, sn);

			// Minimum Number of Paths
			SJctrComboBoxDataModel minPathPulldown = SJctrRemoteConnectionUtility.getMinNumPathPullDownModel(this);
			int minPath = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(minPathPulldown);

			// collect the lines where both LocalPortID Pulldown and RemotePortID Pulldown are selected
			int[] enableLineArray = new int[8];
			int[][] portID = new int[8][2];
			int portIDCount = 0;
			// There are at most 8 port ID lines, matching the 8 slots cleared in
			// initRemotePathPanel.
			for (int pid = 0; pid < 8; pid++) {
				// Local PortID
				SJctrComboBoxDataModel localPortIDModel = SJctrRemoteConnectionUtility.getLocalPortIDPullDownModel(this,
								pid);
				// Remote PortID
				SJctrComboBoxDataModel remotePortIDModel = SJctrRemoteConnectionUtility.getRemotePortIDPullDownModel(this,
								pid);

				//if portID is selected
				if ((localPortIDModel.getSelectedIndex() != -1) &&
						(remotePortIDModel.getSelectedIndex() != -1)) {
					portIDCount++;
					portID[portIDCount - 1][0] = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(localPortIDModel);
					portID[portIDCount - 1][1] = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(remotePortIDModel);
					enableLineArray[portIDCount - 1] = pid;
				}
			}

			//RIO MIH TIME
			SJctrTextBoxDataModel rioMIHTimeText = SJctrRemoteConnectionUtility.getRioMihTimeTextModel(this);
			int rioMIHTime = 0;

				try {
					rioMIHTime = Integer.parseInt(rioMIHTimeText.getValue());
				} catch (NumberFormatException ne) {
					logUty.putlog("checkEndData",
							"The error occurred at the RIO MIH TIME getting. NumberFormatException : " + ne.getMessage());
					throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
				}


			// ROUND TRIP TIME
			SJctrTextBoxDataModel roundTripTimeText = SJctrRemoteConnectionUtility.getRoudTripTimeTextModel(this);
			int roundTripTime = 0;


				try {
					roundTripTime = Integer.parseInt(roundTripTimeText.getValue());
				} catch (NumberFormatException ne) {
					logUty.putlog("checkEndData",
							"The error occurred at the ROUND TRIP TIME getting. NumberFormatException : "
									+ ne.getMessage());
					throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
				}


			// Freeze Option
			SJctrRadioButtonGroupDataModel freezeOptRadio = SJctrRemoteConnectionUtility.getFreezeOptionRadio(this);
			int freezeOpt = -1;
			// SYSTEM Connection always submits FREEZE_OPT (disable) whatever the radio shows,
			// because the radio is disabled for that type.
			if (conType == 1) {
				// default is Disable for SYSTEM Connection
				freezeOpt = FREEZE_OPT;
			} else {
				freezeOpt = convFreezeOption(freezeOptRadio.getSelect());
			}

			// -1 means the radio had no recognised selection; this can only happen for CU
			// Connection.
			if (freezeOpt == -1) {
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
			}

			// preparation to generate SJmoRemoteReplicationRCUInfo
			SJmoRemoteReplicationRCUInfo rcuInfo = new SJmoRemoteReplicationRCUInfo();
			ArrayList<SJmoRemoteReplicationRCUPathInfo> pathInfoList = new ArrayList<>();
			SJmoRemoteReplicationRCUOptionInfo rCUOption = new SJmoRemoteReplicationRCUOptionInfo();

			// prepare SJmoRemoteReplicationRCUInfo
			rcuInfo.setICUFree(conType);
			rcuInfo.setSCu((short) remoteCU);
			rcuInfo.setIControllerID(remoteModelID);
			rcuInfo.setSCUNo((short) localCU);
			rcuInfo.setStrSN(sn);
			rcuInfo.setINumofSSID(ssidCount);
			rcuInfo.setISSID(ssid);
			rcuInfo.setIRCUID(pathGrp);
			rcuInfo.setSLdkc(ldkc);
			// The local serial number is needed below to build the iSCSI target name for each
			// path.
			SJmoSubsystemInfo subsysInfo = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);
			int selectType = remotePathModel.getSelectType();
			List<SJctrRemoteReplicationTargetPathInfo> targetPathInfoList = new ArrayList<>();
			for (int pid = 0; pid < portIDCount; pid++) {

				SJmoRemoteReplicationRCUPathInfo pathInfo = new SJmoRemoteReplicationRCUPathInfo();
				pathInfo.setSPort((short) portID[pid][0]);
				pathInfo.setIRCUPortNo((short) portID[pid][1]);
				pathInfoList.add(pathInfo);
				// enableLineArray[pid] maps back to the panel line so the IP and TCP fields of the
				// right row are read, not the row at the packed index.
				SJctrRemoteReplicationTargetPathInfo remotePathInfo = this.createRemoteTargetPathInfo(portID[pid], enableLineArray[pid], selectType,this);

				// iSCSI
				if (selectType == SJctrRemoteReplicationTargetPathInfo.SELECT_TYPE_ISCSI){
					String name = SJctrRemoteConnectionUtility.createRemoteReplicationiScsiName(portID[pid][1], sn, subsysInfo.getDKCSNString());
					remotePathInfo.setStrTargetName(name);
				}
				targetPathInfoList.add(remotePathInfo);

			}

			// sort
			Collections.sort(pathInfoList);
			Collections.sort(targetPathInfoList, new SJctrRemoteReplicationTargetPathInfoComparator());

			rCUOption.setINumofMimPath(minPath);// min number of remote paths
			rCUOption.setIRIOMIHTime(rioMIHTime);// RIO Mih Time
			rCUOption.setIRtTime(roundTripTime);// RoundTrip Time
			rCUOption.setIFreezeOption(freezeOpt);
			rcuInfo.setPathInfoList(pathInfoList);
			rcuInfo.setRCUOption(rCUOption);

			List<SJmoRemoteReplicationRCUInfo> rcuInfoList = new ArrayList<>();
			rcuInfoList.add(rcuInfo);
			SJctrAddRemoteConnectionConfirmData confirmData = new SJctrAddRemoteConnectionConfirmData();
			confirmData.setRCUInfo(rcuInfoList);
			confirmData.setRemotePathInfoList(targetPathInfoList);

			List<SJctrAddRemoteConnectionConfirmData> confirmDataList = new ArrayList<>();
			confirmDataList.add(confirmData);

			// setNeedData is called after the list is built but before caching, so the cached
			// confirm data carries this controller's values.
			confirmData.setNeedData(this);
			putCache(SJctrAddRemoteConnectionConfirmData.class,confirmDataList);

			// Clearing the change flag marks the current inputs as confirmed; any listener that
			// sets it true again signals the page changed after confirmation.
			SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);

		} catch (SJcException e) {
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107003);
		}

		return true;
	}

	private void chgConnectionTypeAction(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel) {

			try {
				disableEventListner();
				// get cache memory in constructData
				List<String> localCUList = (List<String>) getCache(KEY_AVA_LOCAL_CU_LIST);

				// The result is discarded; the call only reads the cached port list of the current
				// select type.
				SJctrRemoteConnectionUtility.getCacheSelectTypePortList(this);

				// Connection Type
				SJctrRadioButtonGroupDataModel connTypeRadio = SJctrRemoteConnectionUtility.getConnectionTypeRadio(this);
				int connType = convConnectType(connTypeRadio.getSelect());
				if (connType == -1) {
					throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107004);
				}
				getManageData().setData(KEY_SELECTED_CONN_TYPE, connType);

				// Local Storage System
				SJmoSubsystemInfo subsysInfo = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);
				SJctrRemoteReplicationUtility remoteReplicaUty = getComUtility().getRemoteReplicationUtility();

				// Local Storage System - CU
				SJctrComboBoxDataModel localCUPulldown = SJctrRemoteConnectionUtility.getLocalCUPullDownModel(this);

				int localModelID = remoteReplicaUty.getModelIDfromSubsysInfo(subsysInfo);

				// fill in
				// at the stage of localCUList, creating a mapped CU List has finished
				this.createLocalCUPulldownList(localCUPulldown, localCUList, connType);

				// Remote Storage System - model
				this.createRemoteModelComboBox(localModelID, connType);

				// initRemoteSysAndPathModel keeps the existing Minimum Number of Paths items and
				// only resets the selection, unlike the create variant used at construction.
				this.initRemoteSysAndPathModel(localModelID, connType);

				this.initOptionsPanel(connType);

				enableEventListner();

				// The footer is updated after listeners are re-enabled so any state change here is
				// not suppressed.
				updateFooter();
				setDirtyAll();
			} catch (SJcException e) {
				throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107004);
			}
	}

	private void chgModelAction(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel) {

			try {
				disableEventListner();

				// ConnectionType
				SJctrRadioButtonGroupDataModel connTypeRadio = SJctrRemoteConnectionUtility.getConnectionTypeRadio(this);
				int connType = convConnectType(connTypeRadio.getSelect());
				if (connType == -1) {
					throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107004);
				}

				SJctrTextBoxDataModel remoteModelText = SJctrRemoteConnectionUtility.getRemoteModelTextModel(this);
				String modelName = remoteModelText.getValue();


				int remoteModelID = this.getRemoteModelID(modelName);
				if (remoteModelID == -1) {
					throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107004);
				}
				getManageData().setData(KEY_SELECTED_MODEL_ID, remoteModelID);

				// re-create the panels unless the iSCSI-unsupported message is shown
				boolean dispMsg = this.isDispMsgDialogIscsiPortUnsupported(remoteModelID);
				if (!dispMsg) {
					this.initRemoteSysAndPathModel(remoteModelID, connType);
				}

				enableEventListner();

				updateFooter();
				setDirtyAll();

			} catch (SJcException e) {
				throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107004);
			}

	}

	private void removeSSIDAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

			try {
				disableEventListner();
				// index of requested ID to delete
				SJctrSimpleDataModel selectIndexModel = (SJctrSimpleDataModel) getDataObjectModel(KEY_SELECT_INDEX_MODEL);
				Integer ssidIndex = (Integer) selectIndexModel.getManageData().getData(KEY_SELECT_INDEX);

				// A null index means no remove request stored it; this is treated as error 107004.
				if (ssidIndex == null) {
					throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107004);
				}

				SJctrRemoteConnectionUtility.removeSSIDPanel(this, ssidIndex);

				enableEventListner();

				updateFooter();
				setDirtyAll();
		} catch (SJcException e) {
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107004);
		}

	}

	private void addSSIDAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

		try {
			disableEventListner();
			SJctrRemoteConnectionUtility.addSSIDPanel(this);
			enableEventListner();
			updateFooter();
			setDirtyAll();
		} catch (SJcException e) {
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107004);
		}

	}

	private void chgMinNumberPathAction(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel) {

		try {
			disableEventListner();
			SJctrRemotePathDataModel remotePathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);
			//number of displayed remote paths
			int pathCount = (Integer) remotePathModel.getManageData().getData("COM_DISP_PATH_COUNT");
			//obtain the label of the selected Minimum Number of Paths item
			SJctrComboBoxDataModel minimumPathCombo = SJctrRemoteConnectionUtility.getMinNumPathPullDownModel(this);
			// The minimum is taken from the item label, which createMinPathPullDown fills with
			// decimal strings "1" to "8".
			String minimumPathCountStr = SJctrComboBoxDataModel.Item
					.getLabel(minimumPathCombo.getItem(minimumPathCombo.getSelection()));
			int minimumPathCount = 0;
			try {
				minimumPathCount = Integer.parseInt(minimumPathCountStr);
			} catch (NumberFormatException ne) {
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107004);
			}

			// Paths are only ever added to reach the minimum, never removed; e.g. 2 shown and a
			// minimum of 5 adds 3 panels.
			if (pathCount < minimumPathCount) {
				//number of paths to add
				int addPathCount = minimumPathCount - pathCount;
				//get the cached local port list of the selected type
				List<SJmoPortDetail> localPortIDList = SJctrRemoteConnectionUtility.getCacheSelectTypePortList(this);
				if (localPortIDList == null) {
					throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107004);
				}

				//get remote model ID
				int modelID = ((Integer) getManageData().getData(KEY_SELECTED_MODEL_ID));
				for (int addIndex = 0; addIndex < addPathCount; addIndex++) {
					SJctrRemoteConnectionUtility.addPathPanel(this, modelID, localPortIDList, getComUtility());
				}
			}
			enableEventListner();

			updateFooter();
			setDirtyAll();
		} catch (SJcException e) {
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107004);
		}

	}

	private void removeRemotePathAction(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel) {

		try {
			disableEventListner();
			// index of requested ID to delete
			SJctrSimpleDataModel selectIndexModel = (SJctrSimpleDataModel) getDataObjectModel(KEY_SELECT_INDEX_MODEL);
			Integer pathIndex = (Integer) selectIndexModel.getManageData().getData(KEY_SELECT_INDEX);

			if (pathIndex == null) {
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107004);
			}

			SJctrRemoteConnectionUtility.removePathPanel(this, pathIndex);

			enableEventListner();

			updateFooter();
			setDirtyAll();
		} catch (SJcException e) {
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107004);
		}

	}

	private void addPathAction(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel) {

		try {
			disableEventListner();
			List<SJmoPortDetail> localPortIDList = SJctrRemoteConnectionUtility.getCacheSelectTypePortList(this);

			Integer modelID = (Integer) getManageData().getData(KEY_SELECTED_MODEL_ID);
			// Both values come from earlier construction steps; if either is missing the add is
			// refused with error 107004.
			if (localPortIDList == null || modelID == null) {
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107004);
			}

			SJctrRemoteConnectionUtility.addPathPanel(this, modelID, localPortIDList, getComUtility());

			enableEventListner();

			updateFooter();
			setDirtyAll();
		} catch (SJcException e) {
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107004);
		}

	}

	/**
	 * Checks whether the SYSTEM Connection count has reached its maximum (64).
	 *
	 * @param rcuInfo - RCU information of SYSTEM Connection
	 * @return bSystem - <code>true</code> if maximum
	 */
	private boolean checkSystemConnectionMAXCount(List<SJmoRemoteReplicationRCUInfo> rcuInfo) {

		boolean bSystem = false;

		//if system connection count
		if (64 <= rcuInfo.size()) {
			bSystem = true;
		}

		return bSystem;
	}

	private boolean checkCUConnectionMAXCount(SJmoRemoteReplicationMRCUInfo[] mrcuInfoList) {

		boolean bCU = false;

		// loop for CU
		int connCount = 0;
		// Null entries in the CU array are skipped, so only CUs with data count toward the total.
		int cuConCount = mrcuInfoList.length;
		for (int cuIndex = 0; cuIndex < cuConCount; cuIndex++) {
			SJmoRemoteReplicationMRCUInfo mrcuInfo = mrcuInfoList[cuIndex];
			if (null != mrcuInfo) {
				// get connection count of specified cu
				connCount += mrcuInfo.getTrueCopyRCUInfoList().size();
			}

		} // end which check MAX connection count

		// CU Connection is full once the summed count over all CUs reaches 1020.
		if (1020 <= connCount) {
			bCU = true;
		}

		return bCU;

	}

	/**
	 * create Local CU List
	 *
	 * @param mrcuInfoList - Remote Replication CU information
	 * @param allLdev - LDEV Detail list
	 * @return localCUList - Local CU list (CUs with fewer than 4 connections
	 *         that contain MF LDEVs)
	 */
	private List<String> createLocalCUList(SJmoRemoteReplicationMRCUInfo[] mrcuInfoList, List<SJmoLdevDetail> allLdev) {

		List<String> localCUList = new ArrayList<>();

		//get MF LDEV exist CU list
		List<Short> cuList = SJctrRemoteReplicationUtility.getMFLDEVExistCuList(allLdev);

		for (int cuIndex = 0; cuIndex < mrcuInfoList.length; cuIndex++) {
			SJmoRemoteReplicationMRCUInfo mrcuInfo = mrcuInfoList[cuIndex];
			if (null == mrcuInfo) {
				continue;
			}

			// A CU qualifies only if it has fewer than 4 connections and also holds MF LDEVs.
			if (4 > mrcuInfo.getTrueCopyRCUInfoList().size()) {

				int index = Collections.binarySearch(cuList, mrcuInfo.getSCu());
				if(index >= 0){
					// The CU is stored as a two-digit hex string, the same form the Local CU
					// pull-down shows and checkEndData parses with radix 16.
					localCUList.add(SJctrComUtility.toHexString(mrcuInfo.getSCu(), 2, true));
				}
			}

		}

		return localCUList;
	}

	/**
	 * Setting items to Local Storage System - CU Pull down
	 *
	 * @param comboObj - Combo box object
	 * @param cuList - using it for local CU number list and create
	 *            mapping information
	 * @param connType - Connection type
	 */
	private void createLocalCUPulldownList(SJctrComboBoxDataModel comboObj, List<String> cuList, int connType) {


		comboObj.removeAllItems();

		// For SYSTEM Connection the pull-down holds only "-" and is disabled; the cached CU list
		// is kept for switching back.
		if (connType == 1) {
			// System
			comboObj.addItem("-");
			comboObj.setEnable(false);
			comboObj.setSelectedIndex(0);
		} else {
			// CU
			for (String strCuNo : cuList) {
				comboObj.addItem(strCuNo);
			}
			comboObj.setEnable(true);
			comboObj.setSelectedIndex(0);
		}
	}

	/**
	 * Create Remote Storage System
	 *
	 * @param modelID - Local storage model ID
	 * @param connType - Connection type
	 */
	private void createRemoteModelComboBox(int modelID, int connType) {

		SJctrComboBoxDataModel remoteModelCombo = SJctrRemoteConnectionUtility.getRemoteModelComboModel(this);
		SJctrTextBoxDataModel remoteText = SJctrRemoteConnectionUtility.getRemoteModelTextModel(this);
		// Each map value is {model ID as decimal string, display name}, indexed by
		// MODEL_NAME_MAP_ID and MODEL_NAME_MAP_NAME.
		HashMap<Integer, String[]> modelNameMap = new HashMap<>();

		// HM700
		String[] modelNameHM700 = {Integer.toString(19),
				SJctrRemoteReplicationUtility.getModelNameString(19, getComUtility())};
		modelNameMap.put(19, modelNameHM700);
		// RAID800
		String[] modelNameRAID800 = {Integer.toString(7),
				SJctrRemoteReplicationUtility.getModelNameString(7, getComUtility())};
		modelNameMap.put(7, modelNameRAID800);
		// HM800
		String[] modelNameHM800 = {Integer.toString(18),
				SJctrRemoteReplicationUtility.getModelNameString(18, getComUtility())};
		modelNameMap.put(18, modelNameHM800);

		List<HashMap<Integer, String[]>> modelList = new ArrayList<>();
		modelList.add(modelNameMap);
		// The map is cached inside a one-element list, which getRemoteModelID reads back with
		// get(0).
		putCache(KEY_REMOTE_MODEL_NAME_LIST, modelList);

		remoteModelCombo.removeAllItems();
		// Items are added in the order 18, 19, 7, which is the display order regardless of the
		// map.
		remoteModelCombo.addItem(modelNameMap.get(18)[MODEL_NAME_MAP_ID],
				modelNameMap.get(18)[MODEL_NAME_MAP_NAME]);
		remoteModelCombo.addItem(modelNameMap.get(19)[MODEL_NAME_MAP_ID],
				modelNameMap.get(19)[MODEL_NAME_MAP_NAME]);
		remoteModelCombo.addItem(modelNameMap.get(7)[MODEL_NAME_MAP_ID],
				modelNameMap.get(7)[MODEL_NAME_MAP_NAME]);

		remoteModelCombo.setSelection(Integer.toString(modelID));
		// This assumes modelID is one of 7, 18 or 19; any other ID has no map entry and get
		// returns null, so the index access fails.
		remoteText.setValue(modelNameMap.get(modelID)[MODEL_NAME_MAP_NAME]);
		// Setting the ID here is what later add-path and select-type actions read; it must match
		// the combo selection.
		getManageData().setData(KEY_SELECTED_MODEL_ID, modelID);
		remoteModelCombo.setEnable(true);

		SJctrRemoteStorageSysDataModel remoteSysModel = SJctrRemoteConnectionUtility.getRemoteStorageSysModel(this);
		// model range
		remoteSysModel.getManageData()
				.setData("COM_REMOTE_MODEL_MIN_MAX", "(6-255)");

	}

	/**
	 * Create Remote Storage System &amp; Remote Paths
	 *
	 * @param modelID - Local storage model ID
	 * @param connectType  - Connection type
	 */
	private void createRemoteSysAndPathModel(int modelID, int connectType) {
		//Common
		commonRemoteSysAndPathModel(modelID,connectType);

		// Remote Storage System - Remote Paths - Minimum Number of Paths
		SJctrComboBoxDataModel minPathPulldown = SJctrRemoteConnectionUtility.getMinNumPathPullDownModel(this);

		//  set 1-8 to Minimum Number of Paths,default is 1.
		this.createMinPathPullDown(minPathPulldown, 1, 8);

	}

	/**
	 * Init Remote Storage System &amp; Remote Paths For Erase Pulldown and TextBox
	 *
	 * @param modelID - Remote storage model ID
	 * @param connectType - Connection type
	 */
	private void initRemoteSysAndPathModel(int modelID, int connectType) {
		//common
		commonRemoteSysAndPathModel(modelID,connectType);

		// Remote Storage System - Remote Paths - Minimum Number of Paths
		SJctrComboBoxDataModel minPathPulldown = SJctrRemoteConnectionUtility.getMinNumPathPullDownModel(this);
		//set combo box index
		minPathPulldown.setSelectedIndex(0);

	}

	/**
	 *Create Remote Storage System &amp; Remote Paths for Common
	 *
	 * @param modelID - Local storage model ID
	 * @param connectType  - Connection type
	 */
	private void commonRemoteSysAndPathModel(int modelID, int connectType) {
		// Remote Storage System - Serial Number range
		String serialMinMax = "?";
		// This default range applies only when the model ID matches none of the cases below.
		if (SJctrDataController.isHM()){
			serialMinMax = "(0-"+SJctrComUtility.toPaddingZeroString(999999, 6)+")";
		}else{
			serialMinMax = "(0-"+SJctrComUtility.toPaddingZeroString(99999, 5)+")";
		}

		// The default CU range is 00 to FE; model 18 keeps it because its case sets no CU bounds.
		int cuComboMax = 254;
		int cuComboMin = 0;

		// displayType defaults to 255 for unknown models and is passed on as the remote model ID
		// to the radio and path panel setup.
		int displayType = 255;
		switch (modelID) {
			case 6:
				// (1-99999)
				serialMinMax = "(1-"+SJctrComUtility.toPaddingZeroString(99999, 5)+")";
				cuComboMin = 0x00;
				cuComboMax = 0xFE;

				displayType = 6;
				break;
			case 7:
				// (1-99999)
				serialMinMax = "(1-"+SJctrComUtility.toPaddingZeroString(99999, 5)+")";
				cuComboMin = 0x00;
				cuComboMax = 0xFE;

				displayType = 7;
				break;
			case 18:
				// (400001-499999)
				serialMinMax = "(400001-"+SJctrComUtility.toPaddingZeroString(499999, 6)+")";
				displayType = 18;
				break;
			case 19:
				// (200001-265535)
				serialMinMax = "(200001-"+SJctrComUtility.toPaddingZeroString(265535, 6)+")";
				cuComboMin = 0x00;
				// Model 19 allows only CUs 00 to 3F, i.e. 64 values.
				cuComboMax = 0x3F;
				displayType = 19;
				break;
			default:
				break;
		}
		/** Remote Storage System */
		SJctrRemoteStorageSysDataModel remoteSysModel = SJctrRemoteConnectionUtility.getRemoteStorageSysModel(this);
		// Remote Paths
		SJctrRemotePathDataModel remotePathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);
		//Serial Number
		SJctrTextBoxDataModel serialNumberText = SJctrRemoteConnectionUtility.getRemoteSerialNumberTextModel(this);
		// The serial number is cleared on every rebuild, so switching model or connection type
		// discards what was typed.
		serialNumberText.setValue("");
		/** Remote Storage System */
		// Serial Number
		remoteSysModel.getManageData().setData("COM_REMOTE_SERIAL_NO_MIN_MAX", serialMinMax);
		// Remote CU & SSID
		this.createRemoteCUComboBox(cuComboMin, cuComboMax, connectType);
		this.initSSIDPanel(connectType);

		/** Remote PATHS */
		// - Path Group ID
		SJctrComboBoxDataModel pathGroupIDPulldown = SJctrRemoteConnectionUtility.getPathGroupIDPullDownModel(this);
		
		//set 0-FF to the Path Group ID. default value is 0.
		this.createPathGroupPullDown(pathGroupIDPulldown, 0, 255
									, connectType);
		
		// The path group pull-down is enabled only for SYSTEM Connection, the reverse of the CU
		// and SSID controls.
		if (connectType == 1) {
			remotePathModel.getManageData().setData("COM_MIN_NUM_OF_PATHS_HELP", getComUtility().getGuidance("MIN_NUM_PATH_EXPLAIN"));
		} else {
			remotePathModel.getManageData().setData("COM_MIN_NUM_OF_PATHS_HELP", "");
		}
			
		// Port ID
		List<SJmoPortDetail> localPortFibreKindList = (List<SJmoPortDetail>) getProxy().getCache("COM_AVA_LOCAL_PORT_ID_LIST");
		List<SJmoPortDetail> localPortIscsiKindList = (List<SJmoPortDetail>) getProxy().getCache("COM_AVA_LOCAL_ISCSI_PORT_ID_LIST");

		// set enable and select state of the Fibre / iSCSI select type radio
		SJctrRemoteConnectionUtility.setEnableStatusSelectTypeRadio(
				localPortFibreKindList,
				localPortIscsiKindList,

				displayType,
				this);

		SJctrRemoteConnectionUtility.setSelectStatusSelectTypeRadio(
				localPortFibreKindList,
				displayType,
				this);

		// initialize the remote path panel
		this.initRemotePathPanel(displayType);

	}

	/**
	 * Create Remote Storage System - CU Pull down
	 *
	 * @param min - Minimum value
	 * @param max - Maximum value
	 * @param connType - Connection type
	 */
	private void createRemoteCUComboBox(int min, int max, int connType) {

		SJctrRemoteStorageSysDataModel remoteSysModel = SJctrRemoteConnectionUtility.getRemoteStorageSysModel(this);
		SJctrComboBoxDataModel remoteCUCombo = SJctrRemoteConnectionUtility.getRemoteCUComboModel(this);
		// clear pull down
		remoteCUCombo.removeAllItems();
		// create item
		if (connType == 1) {
			// System
			remoteCUCombo.addItem("-");
			remoteCUCombo.setEnable(false);
			// default is Item 0
			remoteCUCombo.setSelectedIndex(0);

			// set range
			remoteSysModel.getManageData().setData("COM_REMOTE_CU_MIN_MAX", "(-)");
		} else {
			// CU
			for (int i = min; i <= max; i++) {
				String str = SJctrComUtility.toHexString(i, 2, true);
				remoteCUCombo.addItem(str);
			}
			remoteCUCombo.setEnable(true);
			// default is Item 0
			remoteCUCombo.setSelectedIndex(0);

			// set range
			remoteSysModel.getManageData().setData("COM_REMOTE_CU_MIN_MAX",
					"(" + SJctrComUtility.toHexString(min, 2, true) + "-" + SJctrComUtility.toHexString(max, 2, true) + ")");

			// set the selected Remote CU to the text box
			SJctrTextBoxDataModel remoteCUText = (SJctrTextBoxDataModel) remoteSysModel
					.getDataModel("COM_REMOTE_CU_VALU");
			// The text box mirrors the first item so checkEndData can parse a Remote CU even if
			// the user never picks one.
			remoteCUText.setValue(remoteCUCombo.getSelection());
		}

	}

	/**
	 * Initial setup SSID panel
	 *
	 * @param connType - Connection type
	 */

	private void initSSIDPanel(int connType) {

		SJctrRemoteStorageSysDataModel remoteModel = SJctrRemoteConnectionUtility.getRemoteStorageSysModel(this);
		// number of SSID text boxes
		remoteModel.getManageData().setData("COM_DISP_SSID_COUNT", INITIAL_SSID_TEXTBOX_COUNT);

		// Only the first INITIAL_SSID_TEXTBOX_COUNT boxes are reset; extra SSID panels added
		// earlier are covered only by the count reset above.
		for (int sid = 0; sid < INITIAL_SSID_TEXTBOX_COUNT; sid++) {
			SJctrTextBoxDataModel ssidTxt = SJctrRemoteConnectionUtility.getRemoteSSIDTextModel(this, sid);
			ssidTxt.setValue("");

			SJctrButtonDataModel addButton = SJctrRemoteConnectionUtility.getRemoteAddSSIDButtonModel(this);

			SJctrRemoteSSIDDataModel ssid = SJctrRemoteConnectionUtility.getRemoteSSIDModel(this, sid);

			if (connType == 1) {
				ssidTxt.setEnable(false);
				addButton.setEnable(false);

				ssid.getManageData().setData("COM_REMOTE_TEXT_SSID_MIN_MAX", "(-)");
			} else {
				ssidTxt.setEnable(true);
				addButton.setEnable(true);
				ssid.getManageData().setData("COM_REMOTE_TEXT_SSID_MIN_MAX",
						SJctrRemoteConnectionUtility.getSSIDEnableRangeString());
			}
		}
	}

	/**
	 * Create Path Group ID pull down
	 *
	 * @param comboObj - Combo box object
	 * @param min - Minimum value
	 * @param max - Maximum value
	 * @param connType - Connection type
	 */
	private void createPathGroupPullDown(SJctrComboBoxDataModel comboObj, int min, int max, int connType) {

		comboObj.removeAllItems();
		// For SYSTEM Connection all 256 groups 00 to FF are offered; for CU Connection the single
		// "-" item is disabled.
		if (connType == 1) {
			for (int i = min; i <= max; i++) {
				String str = SJctrComUtility.toHexString(i, 2, true);
				comboObj.addItem(str);
			}
			comboObj.setEnable(true);
		} else {
			comboObj.addItem("-");
			comboObj.setEnable(false);
		}
		// default it the first item of list
		comboObj.setSelectedIndex(0);

	}

	/**
	 * Create Minimum Number of Paths pull down
	 *
	 * @param comboObj - Combo box object
	 * @param min - Minimum value
	 * @param max - Maximum value
	 */
	private void createMinPathPullDown(SJctrComboBoxDataModel comboObj, int min, int max) {

		// Items are appended without clearing first, so this must only run once per combo, at
		// construction; later resets use setSelectedIndex.
		for (int i = min; i <= max; i++) {
			String str = SJctrComUtility.toDecString(i);
			comboObj.addItem(str);
		}
		comboObj.setEnable(true);
		// default is Item 0
		comboObj.setSelectedIndex(0);

	}

	/**
	 * Initial Remote path creation panel
	 *
	 * @param remoteModelID - RemoteStorage system model ID
	 */
	private void initRemotePathPanel(int remoteModelID) {
		//initialize before
		List<SJmoPortDetail> localPortIDList = SJctrRemoteConnectionUtility.getCacheSelectTypePortList(this);
		int pid = 0;
		// All 8 line slots are cleared before only the initial ones are refilled, so stale ports
		// from a previous model do not remain.
		for ( int i =0; i < 8; i++){
			//clear the port ID pull downs and text
			SJctrComboBoxDataModel initLcoalPortcomboObj = SJctrRemoteConnectionUtility.getLocalPortIDPullDownModel(this,i);
			SJctrComboBoxDataModel initRemotePortcomboObj = SJctrRemoteConnectionUtility.getRemotePortIDPullDownModel(this,i);
			SJctrTextBoxDataModel initRemotePortIDTextObj = SJctrRemoteConnectionUtility.getRemotePortIDTextModel(this,i);
			initLcoalPortcomboObj.removeAllItems();
			initRemotePortcomboObj.removeAllItems();
			initRemotePortIDTextObj.setValue("");

		}

		if (localPortIDList != null) {
			//create the initial port ID pairs
			for (pid = 0; pid < INITIAL_PORTID_AREA_COUNT; pid++){
				SJctrRemoteConnectionUtility.createPortIDPanel(this, remoteModelID, localPortIDList, getComUtility(),pid);
			}
			//the port ID disp counter
			SJctrRemotePathDataModel pathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);
			// pid equals INITIAL_PORTID_AREA_COUNT here, i.e. 2 lines are shown after a reset.
			pathModel.getManageData().setData("COM_DISP_PATH_COUNT", pid);
		} else {
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107004);
		}
	}

	/**
	 * Initialize Display panel of Option group box
	 *
	 * @param connType - Connection type of Option
	 */
	private void initOptionsPanel(int connType) {
		// RIO MIH TIME
		SJctrTextBoxDataModel rioMIHTimeText = SJctrRemoteConnectionUtility.getRioMihTimeTextModel(this);
		// RIO MIH time defaults to 15 within 10 to 100; round trip time defaults to 1.
		rioMIHTimeText.setValue(Integer.toString(15));

		rioMIHTimeText.setMin(Integer.toString(10));
		rioMIHTimeText.setMax(Integer.toString(100));

		// Round Trip Time
		SJctrTextBoxDataModel roundTripTimeTxt = SJctrRemoteConnectionUtility.getRoudTripTimeTextModel(this);
		roundTripTimeTxt.setValue(Integer.toString(1));
		roundTripTimeTxt.setLabel(getComUtility().getGuidance("ROUND_TRIP_TIME_EXPLAIN"));

		// Freeze option
		SJctrRadioButtonGroupDataModel freezeOptionRadio = SJctrRemoteConnectionUtility.getFreezeOptionRadio(this);

		// For SYSTEM Connection the items are added again and the radio is disabled; the value
		// used is always FREEZE_OPT.
		if (connType == 1) {
			// SYSTEM
			// re-create the item
			freezeOptionRadio.add("COM_ENABLE");
			freezeOptionRadio.add("COM_DISABLE");
			freezeOptionRadio.setEnable(false);
		} else {
			// default is disable
			freezeOptionRadio.setSelect("COM_DISABLE");
			freezeOptionRadio.setEnable(true);
		}

	}

	/**Connection Type Conversion to Integer (SYSTEM=1, CU=0)
	 *
	 * @param strConnType - Connection type as String
	 * @return int connType - Connection type as Integer
	 */
	private int convConnectType(String strConnType) {

		// -1 is returned for null or unknown text; every caller treats -1 as an error.
		int connType = -1;

		if (null != strConnType) {
			if (strConnType.equals("COM_CONNECT_TYPE_SYS")) {
				// SYSTEM
				connType = 1;
			} else if (strConnType.equals("COM_CONNECT_TYPE_CU")) {
				// CU
				connType = 0;
			} else {
				logUty.putlog("convConnectType", "Connection Type can not change.");
			}
		}

		return connType;

	}

	/**Type conversion Freeze Option to integer (enable = 1 or disable = 0)
	 *
	 * @param strFreezeOpt - Freeze Option as String
	 * @return int freezeOpt - Freeze Option as Integer
	 */
	private int convFreezeOption(String strFreezeOpt) {

		int freezeOpt = -1;

		if (null != strFreezeOpt) {
			if (strFreezeOpt.equals("COM_ENABLE")) {
				freezeOpt = 1;
			} else if (strFreezeOpt.equals("COM_DISABLE")) {
				freezeOpt = 0;
			} else {
				logUty.putlog("convFreezeOption", "Freeze Option can not change.");
			}
		}

		return freezeOpt;

	}

	/**
	 * get remote model ID of Remote Storage System
	 *
	 * @param modelName - ModelName as model Name
	 * @return int remoteModelID - Remote Storage model ID
	 */
	private int getRemoteModelID(String modelName) {

			int remoteModelID = -1;

			// An empty or null name returns -1, which callers turn into an error.
			if ((modelName == null) || (modelName.equals(""))) {
				return remoteModelID;
			}

			List<HashMap<Integer, String[]>> modelNameList = (List<HashMap<Integer, String[]>>) this
					.getCache(KEY_REMOTE_MODEL_NAME_LIST);

			if (modelNameList == null) {
				return remoteModelID;
			}
			// search by model ID or model name
			HashMap<Integer, String[]> modelNameMap = modelNameList.get(0);
			if (modelNameMap != null) {
				// A match on either the ID string or the display name is accepted, so both a combo
				// key and typed text resolve.
				if (modelName.equals(modelNameMap.get(19)[MODEL_NAME_MAP_ID])
						|| modelName.equals(modelNameMap.get(19)[MODEL_NAME_MAP_NAME])) {
					remoteModelID = 19;
				} else if (modelName.equals(modelNameMap.get(7)[MODEL_NAME_MAP_ID])
						|| modelName.equals(modelNameMap.get(7)[MODEL_NAME_MAP_NAME])) {
					remoteModelID = 7;
				} else if (modelName.equals(modelNameMap.get(18)[MODEL_NAME_MAP_ID])
						|| modelName.equals(modelNameMap.get(18)[MODEL_NAME_MAP_NAME])) {
					remoteModelID = 18;
				}else{
					// Any other text must be a decimal model ID; it is returned without checking
					// that the model exists in the map.
					try {
						remoteModelID = Integer.parseInt(modelName);
					} catch (NumberFormatException ne) {
						logUty.putlog("getRemoteModelID",
								"The error occurred at the Remote Model ID changing. NumberFormatException : "
										+ ne.getMessage());
						throw SJctrRemoteReplicationUtility
								.createRemoteReplicationException(107004);
					}
				}
			}
			return remoteModelID;
	}

	/**
	 * Disable of Event-Listner
	 */
	private void disableEventListner() {

		// Connection Type
		SJctrRadioButtonGroupDataModel radConnType = SJctrRemoteConnectionUtility.getConnectionTypeRadio(this);
		// Model Name-change event
		SJctrSimpleDataModel comboModel = (SJctrSimpleDataModel) getDataObjectModel(KEY_MODEL_NAME_CHANGE_EVENT);
		// Minimum Number of Paths
		SJctrComboBoxDataModel comboMinPath = SJctrRemoteConnectionUtility.getMinNumPathPullDownModel(this);
		// Selected Index
		SJctrSimpleDataModel buttonRemove = (SJctrSimpleDataModel) getDataObjectModel(KEY_SELECT_INDEX_MODEL);
		// ADD SSID button
		SJctrButtonDataModel buttonAddSSID = SJctrRemoteConnectionUtility.getRemoteAddSSIDButtonModel(this);
		// ADD Path button
		SJctrButtonDataModel buttonAddPath = SJctrRemoteConnectionUtility.getRemoteAddPathButtonModel(this);
		// local port / remote port select switching radio
		SJctrRadioButtonGroupDataModel radSelectType = SJctrRemoteConnectionUtility.getSelectTypeRadio(this);

		// Disable all event listener
		radConnType.setEnableListener(false); // Connection Type
		// The same seven models must be listed here and in enableEventListner; a model left out
		// would stay muted or fire during rebuilds.
		comboModel.setEnableListener(false); // Model Name-change event
		comboMinPath.setEnableListener(false); // Minimum Number of Paths
		buttonRemove.setEnableListener(false); // Selected Index
		buttonAddSSID.setEnableListener(false); // ADD SSID button
		buttonAddPath.setEnableListener(false); // ADD Path button
		radSelectType.setEnableListener(false); // local port / remote port select switching radio
	}

	/**
	 * Enable of Event-Listener
	 */
	private void enableEventListner() {

		// Connection Type
		SJctrRadioButtonGroupDataModel radConnType = SJctrRemoteConnectionUtility.getConnectionTypeRadio(this);
		// Model Name-change event
		SJctrSimpleDataModel comboModel = (SJctrSimpleDataModel) getDataObjectModel(KEY_MODEL_NAME_CHANGE_EVENT);
		// Minimum Number of Paths
		SJctrComboBoxDataModel comboMinPath = SJctrRemoteConnectionUtility.getMinNumPathPullDownModel(this);
		// Selected Index
		SJctrSimpleDataModel buttonRemove = (SJctrSimpleDataModel) getDataObjectModel(KEY_SELECT_INDEX_MODEL);
		// ADD SSID button Model
		SJctrButtonDataModel buttonAddSSID = SJctrRemoteConnectionUtility.getRemoteAddSSIDButtonModel(this);
		// ADD Path button Model
		SJctrButtonDataModel buttonAddPath = SJctrRemoteConnectionUtility.getRemoteAddPathButtonModel(this);
		// local port / remote port select switching radio model
		SJctrRadioButtonGroupDataModel radSelectType = SJctrRemoteConnectionUtility.getSelectTypeRadio(this);

		// Enable all event listener
		radConnType.setEnableListener(true); // Connection Type
		comboModel.setEnableListener(true); // Model Name-change event
		comboMinPath.setEnableListener(true); // Minimum Number of Paths
		buttonRemove.setEnableListener(true); // Selected Index
		buttonAddSSID.setEnableListener(true); // ADD SSID button
		buttonAddPath.setEnableListener(true); // ADD Path button
		radSelectType.setEnableListener(true); // local port / remote port select switching radio

	}

	/**To determine if information about the specified RCU is duplicated,
	 * return true if duplicated.
	 *
	 * @param chkRCUInfo
	 *            - RCU object to be checked
	 * @param conType
	 *            - Connection type
	 * @return boolean <code>true</code>: duplicated <code>false</code>: not duplicated
	 */
	private boolean chkRCUInformationDuplicate(SJmoRemoteReplicationRCUInfo chkRCUInfo,
			int conType) {

		if (null == chkRCUInfo) {
			SJctrLogUty.error(SJctrRemoteReplicationUtility.class.getSimpleName(), "chkRCUInformationDuplicate",
					"chkRCUInfo is null.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}

		boolean result = false;
		SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr = SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);
		if (conType == 0) {
			// CU時
			SJmoRemoteReplicationMRCUInfo[] mrcuInfoList = mrcuInfoMgr.getMRCUInfoList();
			//MRCU information of the specified CU
			for (int cuIndx = 0; cuIndx < mrcuInfoList.length; cuIndx++) {
				SJmoRemoteReplicationMRCUInfo mrcuInfo = mrcuInfoList[cuIndx];
				if (null == mrcuInfo) {
					continue;
				}
				List<SJmoRemoteReplicationRCUInfo> cuRCUInfoList = mrcuInfo.getTrueCopyRCUInfoList();
				if (cuRCUInfoList.size() == 0) {
					continue;
				}
				// RCU information
				Collections.sort(cuRCUInfoList);
				int index = Collections.binarySearch(cuRCUInfoList, chkRCUInfo);
				// Equality is decided by the RCU info's own compareTo, not by every field set
				// here.
				if (index >= 0){
					// the specified RCU information already exists
					result = true;
					// The first CU holding an equal entry ends the search.
					return (result);
				}
			}

		} else {
			// system時
			SJmoRemoteReplicationMRCUInfo mrcuFreeInfo = mrcuInfoMgr.getMRCUFreeInfo();
			List<SJmoRemoteReplicationRCUInfo> sysRCUInfoList = mrcuFreeInfo.getTrueCopyRCUInfoList();
			if (sysRCUInfoList.size() > 0) {
				Collections.sort(sysRCUInfoList);
				int index = Collections.binarySearch(sysRCUInfoList, chkRCUInfo);
				if (index >= 0){
					result = true;
				}
			}
		}
		return (result);
	}

	/**
	 * If the serial number input digit is insufficient,add 0 and return it as a serial number.
	 *
	 * @param modelID
	 *            - Model ID
	 * @param sn
	 *            - Serial number of Remote Storage System
	 * @return sn - paddingZeroSN serial number, change only add 0
	 */
	private String toPaddingZeroSerialNumber(int modelID, String sn) {

		int digit;
		switch(modelID){
			case 6:
			case 7:
				digit = 5;
				break;
			case 18:
				digit =  6;
				break;
			case 19:
				digit =  6;
				break;
			default:
				// Unknown models take 6 digits on HM and 5 otherwise, matching the default serial
				// ranges.
				if (SJctrDataController.isHM()){
					digit = 6;
				}else{
					digit = 5;
				}
				break;
		}
		
		// Only left zero padding is done; longer input is returned unchanged, e.g. "7" with 5
		// digits becomes "00007".
		while (sn.length() < digit) {
			sn = "0" + sn;
		}
		return sn;
	}

	@Override
	public boolean checkFinishData(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

		// Duplicate port pairs or RCU settings throw here, before any warning, so the warning is
		// only reached for valid input.
		this. checkSettingError();
		boolean dispWarning = false;
		SJctrRemotePathDataModel remotePathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);

		//nothing more to check for Fibre ports
		if (SJctrRemoteReplicationTargetPathInfo.SELECT_TYPE_FIBRE == remotePathModel.getSelectType()){
			return dispWarning;
		}

		int portIDCount = (Integer) remotePathModel.getManageData()
				.getData("COM_DISP_PATH_COUNT");
		List<Integer> indexList = new ArrayList<Integer>(portIDCount);

		for (int i = 0; i < portIDCount; i++) {
			indexList.add(i);
		}

		// serial#
		SJctrTextBoxDataModel snTextBox = SJctrRemoteConnectionUtility.getRemoteSerialNumberTextModel(this);
		String sn = snTextBox.getValue();

		// The raw serial number is used here, without the zero padding applied in checkEndData.
		SJmoIscsiTargetPathInfo targetPathInfo = SJctrRemoteConnectionUtility.getExistIscsiTargetPathInfo(indexList, sn, this);
		if (targetPathInfo != null) {
			// Returning true tells the caller a warning is shown; finishing then proceeds only
			// from the OK button.
			dispMsgDialogExistsiScsiName(event, dstModel);
			dispWarning = true;
		}
		return dispWarning;
	}

	/**
	 * @param msgEvent
	 *            - Change event
	 * @param dstModel
	 *            - Next wizard DataModel
	 */
	private void dispMsgDialogExistsiScsiName(final SJctrMessageEvent msgEvent, final SJctrDataObjectModel<?> dstModel) {

		String strFuncID = Integer.toString(210);
		String strModuleID = Integer.toString(22);
		String strMsgID = Integer.toString(206280);
		SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);
		SJctrRelatedDispDataObject related = createMsgDialog(msg);
		SJctrMessageDataController msgDC = (SJctrMessageDataController) getOwner().getDataController(related);
		msgDC.addButton(SJctrMessageDataController.MD_OK, new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrRemotePathDataModel remotePathDataModel = (SJctrRemotePathDataModel) getDataObjectModel(
						"COM_REMOTE_PATHS_PANEL");
				// The path panel is marked dirty so it is redrawn before the wizard moves on.
				remotePathDataModel.setDirty();
				finishEvent(msgEvent, dstModel);
			}
		});
		msgDC.addButton(SJctrMessageDataController.MD_CANCEL);
		addUpdateDisp(related);
	}

	/**
	 * Next Change select port type switch event.
	 *
	 * @param event
	 *            - Change event
	 * @param dstModel
	 *            - Next wizard DataObjectModel
	 */
	private void chgSelectTypeAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

			try {
				disableEventListner();
				SJctrRemotePathDataModel pathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);
				//Number of Port ID disp area currently displayed
				int dispPathCount = (Integer) pathModel.getManageData().getData(
						"COM_DISP_PATH_COUNT");
				//use the initial count when one or fewer areas are displayed
				int portIdCount = dispPathCount;
				// With one or no area shown, the initial count of 2 is rebuilt instead, so at
				// least two lines exist after a switch.
				if (dispPathCount <= 1){
					portIdCount = INITIAL_PORTID_AREA_COUNT;
				}
				//selected remote model ID
				int remoteModelID = (Integer) getManageData().getData(KEY_SELECTED_MODEL_ID);
				//get local port ID list of the selected type
				List<SJmoPortDetail> localPortIDList = SJctrRemoteConnectionUtility.getCacheSelectTypePortList(this);

				//re-create the port ID areas
				for (int i = 0; i < portIdCount; i++){
					SJctrRemoteConnectionUtility.createPortIDPanel(this, remoteModelID, localPortIDList, getComUtility(),i);
				}
				// store the number of Ports to be actually displayed
				pathModel.getManageData().setData("COM_DISP_PATH_COUNT", portIdCount);

				enableEventListner();
				updateFooter();
				setDirtyAll();
			} catch (SJcException e) {
				throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107004);
			}
	}
	/**createRemoteTargetPathInfo
	 * Generate remote replication Target Path object from variable
	 *
	 * @param portID
	 *        - Port ID array
	 * @param index
	 *        - index
	 * @param selectType
	 *        - Fibre Port or iSCSI Port
	 * @param dc
	 *        - data controller
	 * @return SJctrRemoteReplicationTargetPathInfo
	 *        - target path information
	 */
	public SJctrRemoteReplicationTargetPathInfo createRemoteTargetPathInfo(int[] portID, int index, int selectType, SJctrDataController dc){

		SJctrRemoteReplicationTargetPathInfo remotePathInfo = new SJctrRemoteReplicationTargetPathInfo();
		remotePathInfo.setPortType(selectType);
		remotePathInfo.setSPort((short) portID[0]);
		remotePathInfo.setRemotePortId(portID[1]);


		if (selectType == SJctrRemoteReplicationTargetPathInfo.SELECT_TYPE_ISCSI){
			//iSCSI

			//IP address type
			SJctrComboBoxDataModel ipAddressTypeModel = SJctrRemoteConnectionUtility.getRemotePathRemoteIpAddrTypeModel(dc, index);
			//IP address
			SJctrTextBoxDataModel ipAddressModel = SJctrRemoteConnectionUtility.getRemotePathRemoteIpAddrModel(dc, index);
			//TCP port #
			SJctrTextBoxDataModel tcpPortNumModel = SJctrRemoteConnectionUtility.getRemotePathRemoteTcpPortNumber(dc, index);

			//IP Address type
			int ipType = Integer.parseInt(ipAddressTypeModel.getSelection());
			remotePathInfo.setIIpType(ipType);

			//Address
			if (ipType == 0){
				//IPv4
				remotePathInfo.setIIpv4Address(SJctrRemoteReplicationUtility.getIpv4Address(ipAddressModel.getValue()));
			}else{
				//IPv6
				remotePathInfo.setIIpv6Address(SJctrIscsiUtility.splitIPv6String(ipAddressModel.getValue()));
			}

			//TCP port number
			remotePathInfo.setITcpPortNumber(Integer.parseInt(tcpPortNumModel.getValue()));
		}
		return remotePathInfo;
	}

	/**
	 * check the settings for duplicates before the warning dialog is shown.
	 */
	private void checkSettingError(){

			//check port ID
			checkPortIdDuplicate();

			//check RCU
			checkRcuDuplicate();

	}

	/**
	 * check paired duplicate on port id
	 */
	private void checkPortIdDuplicate(){

			SJctrRemotePathDataModel remotePathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);
			int[][] portID = new int[8][2];
			// Only the displayed lines are filled; unused rows of the 8 stay 0, and the count
			// tells the check how many to compare.
			int portIDCount = (Integer)remotePathModel.getManageData().getData("COM_DISP_PATH_COUNT");
			for(int pid=0; pid < portIDCount; pid++){
				// Local PortID
				SJctrComboBoxDataModel localPortIDModel =  SJctrRemoteConnectionUtility.getLocalPortIDPullDownModel(this,pid);
				portID[pid][0] = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(
					localPortIDModel);
				// Remote PortID
				SJctrComboBoxDataModel remotePortIDModel = SJctrRemoteConnectionUtility.getRemotePortIDPullDownModel(this,pid);
				portID[pid][1] = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(
					remotePortIDModel);
			}//end of loop(check port id)
			//end process of error if judged as duplicated
			if (SJctrRemoteReplicationUtility.chkRemoteConPortIDDuplicate(portID,portIDCount)){

				// output LOG
				getLogUty().putlog("checkPortIdDuplicate", "Port ID Pair is duplicating.");
				//error message : remote port Id pair is redundant
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206080);
			}

	}

	/**
	 * check RCU information duplication
	 */
	private void checkRcuDuplicate(){

			// Local CU
			int localCU = -1;
			// Remote CU・Remote SS. ID
			int remoteCU = -1;
			int[] ssid = new int[4];
			int pathGrp = 0;
			// LDKC is always 0
			short ldkc = 0;
			// SSID count to disp.
			int ssidCount = 0;

			// Connection Type
			SJctrRadioButtonGroupDataModel connTypeRadio = SJctrRemoteConnectionUtility.getConnectionTypeRadio(this);

			// Unlike checkEndData, a -1 connection type is not rejected here; it goes to the
			// SYSTEM branch.
			int	conType = convConnectType(connTypeRadio.getSelect());
			if (conType == 0){
			//When CU
				SJctrComboBoxDataModel localCUPulldown = SJctrRemoteConnectionUtility.getLocalCUPullDownModel(this);
				// Parse errors here throw NumberFormatException directly rather than the wrapped
				// 107003 used in checkEndData.
				localCU = Integer.parseInt(localCUPulldown.getSelection(),16);

					// Obtain Remote CU
				SJctrTextBoxDataModel remoteCUTextBox = SJctrRemoteConnectionUtility.getRemoteCUTextModel(this);
				remoteCU = Integer.parseInt(remoteCUTextBox.getValue(),16);

					// SSID count
				SJctrRemoteStorageSysDataModel remoteSysModel = SJctrRemoteConnectionUtility.getRemoteStorageSysModel(this);
				ssidCount = (Integer) remoteSysModel.getManageData().getData("COM_DISP_SSID_COUNT");
					// remote SSID
				ssid = SJctrRemoteConnectionUtility.getSSIDListFromWizard(this);

			}else{

				// obtain remote path group ID
					SJctrComboBoxDataModel pathGrpPulldown = SJctrRemoteConnectionUtility.getPathGroupIDPullDownModel(this);
					pathGrp = Integer.parseInt(pathGrpPulldown.getSelection(),16);
			 }

			// remote storage system-model
			SJctrTextBoxDataModel remoteModelText = SJctrRemoteConnectionUtility.getRemoteModelTextModel(this);
			String modelName = remoteModelText.getValue();
			int remoteModelID = this.getRemoteModelID(modelName);

			// Serial Number
			SJctrTextBoxDataModel snTextBox = SJctrRemoteConnectionUtility.getRemoteSerialNumberTextModel(this);
			// The serial number is compared unpadded, so "123" and "00123" are different values
			// for this check.
			String sn = snTextBox.getValue();

			// Generate Remote Replication RCU object for the check
			SJmoRemoteReplicationRCUInfo rcuInfo = new SJmoRemoteReplicationRCUInfo();
			rcuInfo.setICUFree(conType);
			rcuInfo.setSCu((short) remoteCU);
			rcuInfo.setIControllerID(remoteModelID);
			rcuInfo.setSCUNo((short) localCU);
			rcuInfo.setStrSN(sn);
			rcuInfo.setINumofSSID(ssidCount);
			rcuInfo.setISSID(ssid);
			rcuInfo.setIRCUID(pathGrp);
			rcuInfo.setSLdkc(ldkc);

			// whether specified RCU is duplicate or not
			if ( chkRCUInformationDuplicate(rcuInfo, conType)){
				// output LOG
				getLogUty().putlog("checkRcuDuplicate", "RCU is duplicating.");
				//error message replication warning
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206082);
			}

	}

	/**
	 * Shows a message if the selected model does not support iSCSI ports
	 * and no local Fibre port is available.
	 */
	private boolean isDispMsgDialogIscsiPortUnsupported(int remoteModelID){

		boolean dispMsg = false;
		//validate if the selected model supports iSCSI ports
		if ( !SJctrRemoteReplicationDataMacro.REMOTE_CONNECTION_ISCSI_PORT_ENABLE_MODEL_ID.contains(remoteModelID)){

			List<?> fibrePortList = (List<?>)getCache("COM_AVA_LOCAL_PORT_ID_LIST");
			// The message appears only when no local Fibre port exists, since such a model could
			// then use no port at all.
			if (fibrePortList.isEmpty()){
				String strFuncID = Integer.toString(210);
				String strModuleID = Integer.toString(22);
				String strMsgID = Integer.toString(206282);
				SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);
				SJctrRelatedDispDataObject related = createMsgDialog(msg);
				SJctrMessageDataController msgDC = (SJctrMessageDataController) getOwner().getDataController(related);
				msgDC.addButton(SJctrMessageDataController.MD_OK, new SJctrItemSelectListener() {
					@Override
					public void selectChanged(SJctrItemSelectEvent<?> event) {
						SJctrUserController uc = getOwner();
						SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrAddRemoteConnectionDC.class);
						// The wizard controller is looked up through the owner because the handler
						// runs after the dialog closes.
						SJctrAddRemoteConnectionDC dc = (SJctrAddRemoteConnectionDC) uc.getDataController(wizardWindowRelateDisp);
						SJctrTextBoxDataModel prevTextModel = SJctrRemoteConnectionUtility.getRemoteModelPrevTextModel(dc);
						String prevString = prevTextModel.getValue();
						SJctrTextBoxDataModel textModel = SJctrRemoteConnectionUtility.getRemoteModelTextModel(dc);
						//restore the previous model
						textModel.setValue(prevString);
						// Restoring the previous text and ID puts the model back to what it was
						// before the rejected selection.
						int prevRemoteModelID = getRemoteModelID(prevString);
						dc.getManageData().setData(KEY_SELECTED_MODEL_ID,prevRemoteModelID);
						updateFooter();
						setDirtyAll();
					}
				});
				addUpdateDisp(related);
				dispMsg = true;
			}
		}
		return dispMsg;
	}
}
