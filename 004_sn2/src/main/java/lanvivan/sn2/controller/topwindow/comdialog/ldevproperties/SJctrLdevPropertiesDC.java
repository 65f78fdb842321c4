/*
 * Drives a logical-device (LDEV) properties dialog. The constructor registers the dialog's data
 * models under string keys and binds five detail-button notifications to handlers. Each handler
 * reads the current pair selection or pair info from one of those models and opens the matching
 * pair-properties dialog with it. getModelDirect lists the storage data kinds the dialog fetches.
 * checkStartData accepts only a non-empty cached LDEV selection, and checkConstructData builds the
 * shared _propertiesData from the first entry of that selection before initialising the summary,
 * basic and tab models.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrGetPinInfoOfLdevs;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.local.viewpairproperties.SJctrViewPairPropertiesDC;
import lanvivan.sn2.controller.wizard.replication.local.viewpairproperties.SJctrViewTIPairPropertiesDC;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.SJctrHaViewPairPropertiesDC;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.SJctrTcViewPairPropertiesDC;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.SJctrUrViewPairPropertiesDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevUuidInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolTieringPolicy;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLdevPropertiesDC
		extends SJctrDialogDataController
		implements SJctrLdevPropertiesDef {
	/**
	 * Stays null until checkConstructData runs, so getPropertiesData returns null before then; it
	 * is replaced each time checkConstructData runs.
	 */
	private SJctrLdevPropertiesData _propertiesData;

	/**
	 * Notification states for the pair detail buttons; initListener maps each constant to exactly
	 * one handler: PUSH_DETAIL to SI, PUSH_DETAIL_SS to SS, and TC, UR and HA to their own
	 * handlers.
	 */
	static public enum NOTIFY_LDEVPRO implements SJctrNotifyState {
		PUSH_DETAIL,PUSH_DETAIL_SS,
		PUSH_DETAIL_TC,PUSH_DETAIL_UR,PUSH_DETAIL_HA,
	};

	/**
	 * Registers the models first and then the listeners; the handlers look models up by key only
	 * when an event arrives, so every key they use must be registered in initDataModel.
	 */
	public SJctrLdevPropertiesDC()
			throws SJcException {
		super(DISP_ID);
		initDataModel();
		initListener();
	}
	/**
	 * These keys are the ones later passed to getDataObjectModel, and the lookups cast the result
	 * to the class registered here, so changing the class under a key requires changing those
	 * casts or they fail with ClassCastException.
	 */
	private void initDataModel(){

		addDataObjectModel("COM_PROPERTY", 		new SJctrLdevPropertiesSummaryModel());
		SJctrLdevPropertiesLunTableModel lunTblModel =  new SJctrLdevPropertiesLunTableModel();
		addDataObjectModel("COM_TABLE_LUN",		lunTblModel);
		SJctrLdevPropertiesHostTableModel hostsTblModel =  new SJctrLdevPropertiesHostTableModel();
		addDataObjectModel("COM_TABLE_HOST",		hostsTblModel);
		SJctrLdevPropertiesLuseTableModel luseTblModel = new SJctrLdevPropertiesLuseTableModel();
		addDataObjectModel("COM_TABLE_LUSE",		luseTblModel);
		addDataObjectModel("COM_FOOTER", 			new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
		addDataObjectModel("COM_BASIC",			new SJctrLdevPropertiesBasicSummaryModel());
		addDataObjectModel("COM_TAB_PROPERTY",	new SJctrLdevPropertiesTabModel());
		addDataObjectModel("COM_REPLICATION",		new SJctrLdevPropertiesPairSummaryModel());
		addDataObjectModel("COM_TC",				new SJctrLdevPropertiesTCPairSummaryModel());
		addDataObjectModel("COM_UR",				new SJctrLdevPropertiesURPairSummaryModel());
		SJctrLdevPropertiesPairTableModelSI pairTblModel =  new SJctrLdevPropertiesPairTableModelSI();
		addDataObjectModel("COM_TABLE_PAIRS", 	pairTblModel);
		SJctrLdevPropertiesPairTableModelSS pairTblModelSS =  new SJctrLdevPropertiesPairTableModelSS();
		addDataObjectModel("COM_TABLE_PAIRS_SS", 	pairTblModelSS);
		addDataObjectModel("COM_HA",				new SJctrLdevPropertiesHAPairSummaryModel());
		addDataObjectModel("COM_PAIRDETAIL_BTN",	new SJctrLdevPropertiesDetailButtonModel());
        addDataObjectModel("COM_SSPAIRDETAIL_BTN",	new SJctrLdevPropertiesDetailButtonModelSS());
		addDataObjectModel("COM_TCPAIRDETAIL_BTN",	new SJctrLdevPropertiesDetailButtonModelTC());
		addDataObjectModel("COM_URPAIRDETAIL_BTN",	new SJctrLdevPropertiesDetailButtonModelUR());
		addDataObjectModel("COM_HAPAIRDETAIL_BTN",	new SJctrLdevPropertiesDetailButtonModelHA());
	}
	/**
	 * Each anonymous listener ignores its event and destination model, and only wraps its handler
	 * call in START and END log lines.
	 */
	private void initListener(){
		addMessageEventListener(NOTIFY_LDEVPRO.PUSH_DETAIL,
				new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				getLogUty().putlog("[SJctrLdevPropertiesDC]","[pushSIDetailAction]:START");
				pushSIDetailAction();
				getLogUty().putlog("[SJctrLdevPropertiesDC]","[pushSIDetailAction]:END");
			}
		});
		addMessageEventListener(NOTIFY_LDEVPRO.PUSH_DETAIL_SS,
				new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				getLogUty().putlog("[SJctrLdevPropertiesDC]","[pushSSDetailAction]:START");
				pushSSDetailAction();
				getLogUty().putlog("[SJctrLdevPropertiesDC]","[pushSSDetailAction]:END");
			}
		});
		addMessageEventListener(NOTIFY_LDEVPRO.PUSH_DETAIL_TC,
				new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				getLogUty().putlog("[SJctrLdevPropertiesDC]","[pushTCDetailAction]:START");
				pushTCDetailAction();
				getLogUty().putlog("[SJctrLdevPropertiesDC]","[pushTCDetailAction]:END");
			}
		});
		addMessageEventListener(NOTIFY_LDEVPRO.PUSH_DETAIL_UR,
				new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				getLogUty().putlog("[SJctrLdevPropertiesDC]","[pushURDetailAction]:START");
				pushURDetailAction();
				getLogUty().putlog("[SJctrLdevPropertiesDC]","[pushURDetailAction]:END");
			}
		});
		addMessageEventListener(NOTIFY_LDEVPRO.PUSH_DETAIL_HA,
				new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				getLogUty().putlog("[SJctrLdevPropertiesDC]","[pushHADetailAction]:START");
				pushHADetailAction();
				getLogUty().putlog("[SJctrLdevPropertiesDC]","[pushHADetailAction]:END");
			}
		});
	}

	/**
	 * pushDetailAction メソッド
	 */
	@SuppressWarnings("unchecked")
	private void pushDetailAction(SJctrTableDataModel table) {
		// Opens the pair properties dialog for the SI pair table: the selected rows become a list
		// under KEY_SELECTED_SVOL.
		Map<String, List<?>> param = new HashMap<String, List<?>>();

		// Rows come back in selection order and are cast to SJmoLdevIndex below, so this table
		// must hold SJmoLdevIndex row objects.
		List<Object> selectedRowList = table.getSelectedRowDataOrder();
		// An empty selection is only logged; execution continues and the dialog is still opened
		// with an empty list.
		if (selectedRowList.size() == 0) {
			getLogUty().putlog("getTableSelData","not selected");
		}
		ArrayList selectData = new ArrayList();
		for (int i = 0; i < selectedRowList.size(); i++) {
			SJmoLdevIndex ldev = (SJmoLdevIndex) selectedRowList.get(i);
			// Each index is rebuilt from its LDKC, CU and LDEV parts into a new object, so the
			// list handed to the dialog does not hold the table's own row objects.
			SJmoLdevIndex wkldev = new SJmoLdevIndex();
			wkldev.setLdevIndex(ldev.getSLdkc(),ldev.getSCu(),ldev.getSLdev());
			selectData.add(wkldev);
		}
		param.put("KEY_SELECTED_SVOL", selectData);
		SJctrRelatedDispDataObject relatedObj = createDialog(SJctrViewPairPropertiesDC.class, param);
		addUpdateDisp(relatedObj);
	}

	/**
	 * pushDetailActionSS メソッド
	 */
	private void pushDetailActionSS(SJctrTableDataModel table) {
		// Opens the snapshot pair properties dialog; unlike the SI variant, rows are pair records
		// and each is reduced to its P-VOL index plus MU number.
		Map<String, List<?>> param = new HashMap<String, List<?>>();

		List<Object> selectedRowList = table.getSelectedRowDataOrder();
		// As in the SI variant, an empty selection is only logged and the dialog opens with an
		// empty list.
		if (selectedRowList.size() == 0) {
			getLogUty().putlog("getTableSelData","not selected");
		}
		ArrayList<SJmoTiPvolMu> selectData = new ArrayList<SJmoTiPvolMu>();
		for (Object pairVolInfoObject : selectedRowList) {
			SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo)pairVolInfoObject;
			SJmoLdevIndex pvolIndex = pairVolInfo.getPVolIndex();
			// Two selected pairs that share one P-VOL but have MU numbers 0 and 1 produce two
			// separate SJmoTiPvolMu entries, one for each MU.
			SJmoTiPvolMu pvolMu = SJctrTiReplicationUtility.createTiPVolMuInfo(
					pvolIndex.getSLdkc(), pvolIndex.getSCu(), pvolIndex.getSLdev(),
					pairVolInfo.getSMuNum());
			selectData.add(pvolMu);
		}
		// The snapshot dialog receives its selection under this key rather than KEY_SELECTED_SVOL.
		param.put("KEY_SELECTED_PVOL_MU", selectData);
		SJctrRelatedDispDataObject relatedObj = createDialog(SJctrViewTIPairPropertiesDC.class, param);
		addUpdateDisp(relatedObj);
	}

	/**
	 * pushSIDetailAction メソッド
	 */
	private void pushSIDetailAction() {
		// The model under COM_TABLE_PAIRS is the SI pair table registered in initDataModel.
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel("COM_TABLE_PAIRS");
		pushDetailAction(table);
	}

	/**
	 * pushSSDetailAction メソッド
	 */
	private void pushSSDetailAction() {
		// The model under COM_TABLE_PAIRS_SS is the SS pair table; its rows must be
		// SJmoLocalReplicationPairVolInfo for the casts in pushDetailActionSS.
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel("COM_TABLE_PAIRS_SS");
		pushDetailActionSS(table);
	}
	/**
	 * pushTCDetailAction メソッド
	 */
	@SuppressWarnings("unchecked")
	private void pushTCDetailAction() {
		// TC uses the single pair shown in the TC summary model rather than a table selection, so
		// the list passed on always holds exactly one element.
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		ArrayList selectData = new ArrayList();
		SJctrLdevPropertiesTCPairSummaryModel model = (SJctrLdevPropertiesTCPairSummaryModel)getDataObjectModel("COM_TC");
		selectData.add(model.getPairVolInfo());
		param.put("KEY_SELECTED_REMOTE_VOL", selectData);
		SJctrRelatedDispDataObject relatedObj = createDialog(SJctrTcViewPairPropertiesDC.class, param);
		addUpdateDisp(relatedObj);
	}
	/**
	 * pushURDetailAction メソッド
	 */
	private void pushURDetailAction() {
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// UR passes the model's pair list as it is, so any number of pairs can reach the dialog,
		// unlike the one-element lists for TC and HA.
		SJctrLdevPropertiesURPairSummaryModel model = (SJctrLdevPropertiesURPairSummaryModel)getDataObjectModel("COM_UR");
		param.put("KEY_SELECTED_REMOTE_VOL", model.getPairVolList());
		SJctrRelatedDispDataObject relatedObj = createDialog(SJctrUrViewPairPropertiesDC.class, param);
		addUpdateDisp(relatedObj);
	}
	/**
	 * pushHADetailAction メソッド
	 */
	@SuppressWarnings("unchecked")
	private void pushHADetailAction() {
		// HA follows the TC pattern: one pair info from the HA summary model, wrapped in a
		// one-element list under the shared remote-volume key.
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		ArrayList selectData = new ArrayList();
		SJctrLdevPropertiesHAPairSummaryModel model = (SJctrLdevPropertiesHAPairSummaryModel)getDataObjectModel("COM_HA");
		selectData.add(model.getPairVolInfo());
		param.put("KEY_SELECTED_REMOTE_VOL", selectData);
		SJctrRelatedDispDataObject relatedObj = createDialog(SJctrHaViewPairPropertiesDC.class, param);
		addUpdateDisp(relatedObj);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(){
		// Extends the superclass's set with one fetch request for each data kind this dialog
		// displays: LDEV, pool, parity group, port, replication pair, virtual storage and external
		// volume information.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.add(createModelDirect(new SJmoGetLdevNicknameInfo()));
		set.add(createModelDirect(new SJmoGetLdevDetail()));
		set.add(createModelDirect(new SJmoGetLdevStatusInfo()));
		set.add(createModelDirect(new SJmoGetLdevGuardInfo()));
		set.add(createModelDirect(new SJmoGetLdevLuseInfo()));
		set.add(createModelDirect(new SJmoGetHDPRelation()));
		set.add(createModelDirect(new SJmoGetPoolDetail()));
		set.add(createModelDirect(new SJmoGetPoolNameInfo()));
		set.add(createModelDirect(new SJmoGetPgDetail()));
		set.add(createModelDirect(new SJmoGetPgScatteredInfo()));
		set.add(createModelDirect(new SJmoGetPgEncryptionInfo()));
		set.add(createModelDirect(new SJmoGetSsidDetail()));
		set.add(createModelDirect(new SJmoGetClprInfo()));
		set.add(createModelDirect(new SJmoGetPortLunInfo()));
		set.add(createModelDirect(new SJmoGetPortHostGroupInfo()));
		set.add(createModelDirect(new SJmoGetPortIscsiTargetInfo()));
		set.add(createModelDirect(new SJmoGetLdevUuidInfo()));
		set.add(createModelDirect(new SJmoGetAllDKCInfo()));
		set.add(createModelDirect(new SJmoGetLocalReplicationPairVolInfoMgr()));
		set.add(createModelDirect(new SJmoGetSnapshotVvolRelation()));
		set.add(createModelDirect(new SJmoGetPoolTieringPolicy()));
		set.add(createModelDirect(new SJmoGetTrueCopyPairVolInfoMgr()));
		set.add(createModelDirect(new SJmoGetUniversalReplicatorPairVolInfoMgr()));
		set.add(createModelDirect(new SJmoGetRSGgetAllRsgs()));
		set.add(createModelDirect(new SJmoGetHUVMVirtualDkc()));
		set.add(createModelDirect(new SJmoGetHUVMVirtualLdev()));
		set.add(createModelDirect(new SJmoGetTiPvolStatus()));
		set.add(createModelDirect(new SJmoGetTiSnapshotPairList()));
		// Pin information is requested only when isHM() is true; its request is created by name
		// through the owner's model agent instead of being a fixed kind class.
		if(SJctrDataController.isHM()){
			set.add(createModelDirect(new SJctrGetPinInfoOfLdevs(
					getOwner().getModelAgent().newRequest("MNTgetPinInfoOfLdevs"))));
		}
		set.add(createModelDirect(new SJmoGetHAPairVolInfoMgr()));
		set.add(createModelDirect(new SJmoGetLdevDetail()));
		set.add(createModelDirect(new SJmoGetExDVirtualPgInfo()));
		set.add(createModelDirect(new SJmoGetExdPathGroupInfoMgr()));
		set.add(createModelDirect(new SJmoGetExdSubsystemInfoMgr()));
		set.add(createModelDirect(new SJmoGetExdProfileInfoMgr()));
		return set;
	}
	/**
	 * Every request built here has a null range and an empty filter list; no range or search term
	 * is applied to any kind.
	 */
	private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind) {
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind,range,filterList);
		return new SJctrGetDirectWrapper(direct);
	}
	@Override
	public boolean checkStartData(){
		// The dialog may start only when the cache holds a non-null, non-empty list under
		// KEY_SEL_LDEV_INDEX; a null or empty list returns false.
		List<?> selectData = getCache("KEY_SEL_LDEV_INDEX");
		if (selectData != null && selectData.size() != 0) {
			return true;
		}else{
			return false;
		}
	}
	@Override
	public boolean checkConstructData(){
		// Relies on the same non-empty cache list that checkStartData checks; a null or empty list
		// would throw here. Only the first selected LDEV is used and any others are ignored.
		List<?> selectData = getCache("KEY_SEL_LDEV_INDEX");
		SJmoLdevIndex ldev = (SJmoLdevIndex)selectData.get(0);
		_propertiesData = new SJctrLdevPropertiesData(this,ldev);
		// The properties data is filled before the three models below are initialised; the other
		// registered models are not initialised here.
		_propertiesData.setAllData();
		SJctrLdevPropertiesSummaryModel sum = (SJctrLdevPropertiesSummaryModel)getDataObjectModel("COM_PROPERTY");
		sum.initData();
		SJctrLdevPropertiesBasicSummaryModel basic = (SJctrLdevPropertiesBasicSummaryModel)getDataObjectModel("COM_BASIC");
		basic.initData();
		SJctrLdevPropertiesTabModel tab = (SJctrLdevPropertiesTabModel)getDataObjectModel("COM_TAB_PROPERTY");
		tab.initData();
		return true;
	}
	/**
	 * Gives access to the properties data built in checkConstructData; it returns null before that
	 * method has run.
	 */
	public SJctrLdevPropertiesData getPropertiesData() {
		return _propertiesData;
	}

}
