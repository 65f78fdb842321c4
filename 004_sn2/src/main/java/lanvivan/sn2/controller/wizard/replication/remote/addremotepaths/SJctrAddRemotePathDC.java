/*
 * Runs the wizard screen that adds remote replication paths to one connection chosen earlier,
 * whose record arrives in the proxy cache under KEY_REMOTE_SELECTED_CONNECTION. checkStartData
 * checks that cached entry. checkConstructData must run before the button handlers, checkEndData
 * and checkFinishData, because it fills the cache entries they read: the selected connection, the
 * local ports split by kind, the per-type path records and the iSCSI target map. Existing paths
 * fill the first panel rows as disabled, single-item combo boxes, and rows from the added-path
 * count up to the displayed count are the new ones. The remove, add and port-type events edit
 * those rows, and checkEndData turns the new rows into confirmation data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremotepaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteConnectionUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteReplicationTargetPathInfo;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteReplicationTargetPathInfoComparator;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrLocalStorageSysDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemotePathDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemoteStorageSysDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * Wizard data controller for this screen; most panel work goes to static helpers in
 * SJctrRemoteConnectionUtility that take this controller as an argument, so the model keys
 * registered in initDataModel must stay in step with what those helpers expect.
 */
public class SJctrAddRemotePathDC extends SJctrWizardDataController {

    /**
     * Private message state fired by the select-index model's listener; initListener maps it to
     * removeRemotePathAction.
     */
    private static enum ADD_REMOTE_PATH_MSG implements SJctrNotifyState {
        PUSH_REMOVE_PATH,
    }

    /**
     * Passed to the superclass constructor; DISP_TITLE is a guidance key that getDispName resolves
     * to display text.
     */
    private static final int DISP_ID = 17831297;
    private static final String DISP_TITLE = "ADD_REMOTE_PATHS";

    /** ダミーモデルキー(選択されたパスのindex情報を格納) */
    private static final String KEY_SELECT_INDEX_MODEL = "COM_SELECT_INDEX_MODEL";
    /** 選択されたパスのindex(モデルに格納される) */
    private static final String KEY_SELECT_INDEX = "COM_SELECT_INDEX";
    /** キャッシュキー(リモートDKC情報の格納先) */
    private static final String KEY_SELECTED_RCU_INFO = "COM_SELECTED_RCU_INFO";

    /**
     * コンストラクタ
     */
    public SJctrAddRemotePathDC() {
        // The identifier must reach the superclass before any model is registered, because the
        // init methods call inherited registration methods.
        super(DISP_ID);

        // Registers the models under fixed keys; the select-index listener and
        // removeRemotePathAction both look up KEY_SELECT_INDEX_MODEL by key, so it must exist
        // before any event fires.
        initDataModel();

        initListener();

    }

    @Override
    public String getDispName() {
        // The title is a guidance key looked up at call time, not a fixed label.
        return getComUtility().getGuidance(DISP_TITLE);
    }

    /**
     * 画面のモデルデータの初期化
     */
    private void initDataModel() {

        // 1.ローカルストレージシステムを示す帯のモデル
        SJctrLocalStorageSysDataModel localSysModel = new SJctrLocalStorageSysDataModel();
        // These panel keys are looked up again by string elsewhere, for example
        // COM_REMOTE_PATHS_PANEL in the dialog OK handlers, so renaming one breaks those lookups.
        addDataObjectModel(
            "COM_LOCAL_STORAGE_SYS_PANEL", localSysModel);

        // 2.リモートストレージシステムを示す帯のモデル
        SJctrRemoteStorageSysDataModel remoteSysModel = new SJctrRemoteStorageSysDataModel();
        addDataObjectModel(
            "COM_REMOTE_STORAGE_SYS_PANEL", remoteSysModel);

        // 3.パスの設定を表すモデル
        SJctrRemotePathDataModel remotePathModel = new SJctrRemotePathDataModel();
        addDataObjectModel(
            "COM_REMOTE_PATHS_PANEL", remotePathModel);

        // 4.配下のパスindex情報のモデル。
        SJctrSimpleDataModel selectIndexModel = new SJctrSimpleDataModel();
        // When an SJctrDataObject carrying a KEY_SELECT_INDEX entry is set on this model, the
        // index is copied into the model's own manage data and a remove message is fired; other
        // object types, or data without an index, are ignored.
        selectIndexModel.addObjectSetListener(new SJctrObjectSetListener() {

            @Override
            public void doAction(Object setObject) {
                if (setObject instanceof SJctrDataObject) {
                    SJctrDataObject data = (SJctrDataObject) setObject;
                    Integer index = (Integer) data.getData(KEY_SELECT_INDEX);
                    if (index != null) {
                        // Looks the model up by key at event time instead of capturing the local
                        // variable, so it acts on whatever model is registered under
                        // KEY_SELECT_INDEX_MODEL then.
                        SJctrSimpleDataModel selectIndexModel = (SJctrSimpleDataModel) getDataObjectModel(KEY_SELECT_INDEX_MODEL);
                        selectIndexModel.getManageData().setData(KEY_SELECT_INDEX, index);
                        // Fired only after the index is stored, because removeRemotePathAction
                        // reads it back from this model.
                        fireMessageEvent(ADD_REMOTE_PATH_MSG.PUSH_REMOVE_PATH);
                    }
                }
                
            }
        });
        // Registered after the listener is attached, so the first object set on it is already
        // handled.
        addDataObjectModel(KEY_SELECT_INDEX_MODEL, selectIndexModel);

        // 5.フッタのモデル
        addDataObjectModel("COM_FOOTER",
            new SJctrFooterDataModel());

    }

    /**
     * 画面のリスナー情報の初期化
     */
    private void initListener() {

        // 1.[REMOVE]でのプッシュ
        addMessageEventListener(ADD_REMOTE_PATH_MSG.PUSH_REMOVE_PATH,
            new SJctrRcMessageEventListener() {

                @Override
                public void messageAction(SJctrMessageEvent event,
                                          SJctrDataObjectModel<?> dstModel) {
                    // After the row is gone, the finish-change flag is set to true; checkEndData
                    // sets it back to false.
                    removeRemotePathAction(event, dstModel);
                    SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource()
                        .getDataController(), true);
                }
            });

        // 2.[ADD]でのプッシュ
        addMessageEventListener(SJctrRemotePathDataModel.REMOTE_PATH_MSG.PUSH_ADD_PATH,
            new SJctrRcMessageEventListener() {

                @Override
                public void messageAction(SJctrMessageEvent event,
                                          SJctrDataObjectModel<?> dstModel) {
                    addPathAction(event, dstModel);
                }
            });
        
        // 3.ポートタイプ選択の切り替え
        addMessageEventListener(SJctrRemotePathDataModel.REMOTE_PATH_MSG.CHANGED_RADIO_SELECT_TYPE, 
                new SJctrRcMessageEventListener() {
            
            @Override
            public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // Switching port type rebuilds the existing-path rows for the newly selected type.
                chgSelectTypeAction(event, dstModel);
            }
        });
        
    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {

        // Adds six requests to the inherited set, each with no range and no search terms;
        // checkConstructData reads every result back through the utility getters, so dropping one
        // leaves that getter without data.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        // 1.SJmoRemoteReplicationMRCUInfoMgr
        SJmoGetKind_IF kind = new SJmoGetRemoteReplicationMRCUInfoMgr();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        // 2.SJmoSubsystemInfo
        SJmoGetKind_IF kind1 = new SJmoGetSubsystemInfo();
        SJmoGetRange_IF range1 = null;
        ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
        set.add(new SJctrGetDirectWrapper(direct1));

        // 3.SJmoPortDetail
        SJmoGetKind_IF kind2 = new SJmoGetPortDetail();
        SJmoGetRange_IF range2 = null;
        ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
        set.add(new SJctrGetDirectWrapper(direct2));

        // 4.SJmoPortAttributeInfo
        SJmoGetKind_IF kind3 = new SJmoGetPortAttributeInfo();
        SJmoGetRange_IF range3 = null;
        ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
        set.add(new SJctrGetDirectWrapper(direct3));

        // 5.SJmoRSGgetAllRsgs
        SJmoGetKind_IF kind4 = new SJmoGetRSGgetAllRsgs();
        SJmoGetRange_IF range4 = null;
        ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
        set.add(new SJctrGetDirectWrapper(direct4));

        // 6.SJmoPortIscsiTargetPathInfo
        SJmoGetKind_IF kind5 = new SJmoGetPortIscsiTargetPathInfo();
        SJmoGetRange_IF range5 = null;
        ArrayList<SJmoSearchTerm_IF> filterList5 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct5 = new SJmoGetDirect(kind5, range5, filterList5);
        set.add(new SJctrGetDirectWrapper(direct5));

        return set;
    }

    @Override
    public boolean checkStartData() {
        // ret never becomes false: an unusable cache ends the screen by throwing the SJcException
        // from SJctrError rather than by returning false.
        boolean ret = true;

        // キャッシュ存在確認
        List<?> viewDataList = (List<?>) getProxy().getCache(
            "KEY_REMOTE_SELECTED_CONNECTION");
        // The list must exist, be non-empty and hold a non-null first element, because
        // checkConstructData casts it and uses element 0 as the selected connection; the three
        // failures log different messages but raise the same error code.
        if (null == viewDataList) {
            // キャッシュ無い場合
            // ※キャッシュ無い場合、後続処理続行不可。RuntimeExceptionを発生
            logUty.putlog("checkStartData", "Inherited list data is null.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        } else if (0 == viewDataList.size()) {
            // キャッシュデータ0個の場合
            // ※キャッシュのデータ0個の場合、後続処理続行不可。RuntimeExceptionを発生
            logUty.putlog("checkStartData", "Size of inherited list data is zero.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        } else if (null == viewDataList.get(0)) {
            // キャッシュデータのインスタンスがNullの場合
            // ※Wizard画面で選択したRCU情報に該当するものがない場合、後続処理続行不可。RuntimeExceptionを発生
            logUty.putlog("checkStartData", "Information of selected RCU is null.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        return ret;
    }

    @Override
    public boolean checkConstructData() {
        // Any SJcException from the fetches or checks below is rethrown after conversion with code
        // 107002.
        try {
            // RemoteMRCUInfoMgrの取得・チェック
            SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr = SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);

            // モデル部情報取得
            // 1.Subsystem Info取得
            SJmoSubsystemInfo subsysInfo = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);

            // 2.ポート属性取得
            List<SJmoPortAttributeInfo> portAtrInfoList = SJctrRemoteReplicationUtility.getSJmoPortAttributeInfo(this);

            // 3.ポート取得
            List<SJmoPortDetail> portDtlList = SJctrReplicationUtility.getSJmoPortDetail(this);

            // 4.RSG情報取得
            List<SJmoRSGgetAllRsgs> allRsgInfoList = SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);
            // Reduces the fetched RSG list to one record, which then builds the resource-group
            // helper used for the port authorization check and the local port list.
            SJmoRSGgetAllRsgs allRsgInfo = SJctrReplicationUtility.checkSJmoRSGgetAllRsgsInfo(this,
                allRsgInfoList);

            // IscsiPathInfo取得
            List<SJmoPortIscsiTargetPathInfo> portIscsiPathInfoList = SJctrIscsiUtility.getSJmoPortIscsiTargetPathInfoList(this);

            // リモート接続情報を取得
            List<?> viewDataList = (List<?>) (getProxy().getCache("KEY_REMOTE_SELECTED_CONNECTION"));
            // The unchecked cast assumes the cached list holds SJmoRemoteReplicationRCUInfo
            // elements; element 0 of the returned list becomes the connection this screen edits.
            List<SJmoRemoteReplicationRCUInfo> selectedRCUInfoList = SJctrRemoteReplicationUtility.checkAndGetExistConnectionInfoSelectableClone(
                (List<SJmoRemoteReplicationRCUInfo>) viewDataList, mrcuInfoMgr, false);

            // リモートDKCの情報を取得（処理中のみのキャッシュ情報）
            SJmoRemoteReplicationRCUInfo selectedRCUInfo = selectedRCUInfoList.get(0);
            // Stored under a screen-local key; checkEndData, checkSettingError and addPathAction
            // all read element 0 from it.
            putCache(KEY_SELECTED_RCU_INFO, selectedRCUInfoList);

            // ローカルポートのリソースグループ権限と、設定済みパス数の上限をチェック
            SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), allRsgInfo);
            // Refuses the screen when the helper finds no resource authorization for the
            // connection's local ports, raising 206041 before any panel is built.
            if (!(SJctrRemoteReplicationUtility.hasRcuPortRs(selectedRCUInfo, rsgUtil))) {
                logUty.putlog("checkConstructData", "Can't add path because local port don't have resource authorization exist.");
                SJctrError err = new SJctrError(210, 22, 206041);
                SJcException exp = err.createException();
                throw exp;
            }
            // Eight existing paths is the limit: a connection with 7 passes and can still take
            // rows, while one with 8 raises 206055.
            if (selectedRCUInfo.getPathInfoList().size() >= 8) {
                logUty.putlog("checkConstructData", "Can't add path because max paths already has be set.");
                SJctrError err = new SJctrError(210, 22, 206055);
                SJcException exp = err.createException();
                throw exp;
            }

            // ローカルアベイラブルポート情報を生成・格納(Fibre、Iscsi)
            List<SJmoPortDetail> localPortIDList = SJctrRemoteReplicationUtility.createLocalPortIDList(portDtlList, portAtrInfoList, rsgUtil);
            if (0 == localPortIDList.size()) {
                logUty.putlog("checkConstructData", "No available Local PortID.");
                SJctrError err = new SJctrError(210, 22, 206021);
                SJcException exp = err.createException();
                throw exp;
            }
            // Splits the candidates by port kind and caches each list under its own key, so the
            // port list offered can follow the Fibre or iSCSI radio choice.
            List<SJmoPortDetail> localPortFibreKindList = SJctrRemoteReplicationUtility.getTargetKindPortDetailList(
                localPortIDList, SJctrRemoteReplicationDataMacro.FIBRE_PORT_KIND);
            List<SJmoPortDetail> localPortIscsiKindList = SJctrRemoteReplicationUtility.getTargetKindPortDetailList(
                localPortIDList, SJctrRemoteReplicationDataMacro.ISCSI_PORT_KIND);
            putCache("COM_AVA_LOCAL_PORT_ID_LIST", localPortFibreKindList);
            putCache("COM_AVA_LOCAL_ISCSI_PORT_ID_LIST", localPortIscsiKindList);

            // 既存RCUPathInfoListを生成
            Map<String, List> rcuInfoMap = SJctrRemoteConnectionUtility.getPortTypeRCUPathInfoMap(
                selectedRCUInfo, this);

            // ポートタイプ別RCUPathInfoをキャッシュに格納
            putCachePortTypeRCUPathInfo(rcuInfoMap);

            // SelectTypeRadioButtonの有効状態と選択状態をセット
            SJmoRemoteReplicationRCUInfo fibreRCUInfo = (SJmoRemoteReplicationRCUInfo) rcuInfoMap.get("COM_FIBRE_RCU_PATH_INFO_LIST").get(0); 
            // The Fibre record's existing paths decide which radio button starts selected, while
            // enablement depends on which local port kinds have candidates.
            List<SJmoRemoteReplicationRCUPathInfo> fibreRCUPathInfoList = fibreRCUInfo.getPathInfoList();
            SJctrRemoteConnectionUtility.setEnableStatusSelectTypeRadio(
                localPortFibreKindList, localPortIscsiKindList, selectedRCUInfo.getIControllerID(), this);
            SJctrRemoteConnectionUtility.setSelectStatusSelectTypeRadio(
                fibreRCUPathInfoList, selectedRCUInfo.getIControllerID(), this);

            // IscsiのTargetPathInfoMapを生成しキャッシュに格納
            SJmoRemoteReplicationRCUInfo iscsiRCUPath = (SJmoRemoteReplicationRCUInfo) rcuInfoMap.get("COM_ISCSI_RCU_PATH_INFO_LIST").get(0);
            // The map's string keys are later matched against pathInfo.toString() in
            // setPortIDPanel, so the key format built by the helper and the path record's toString
            // must agree.
            Map<String, SJctrRemoteReplicationTargetPathInfo> targetPathInfoMap = SJctrRemoteConnectionUtility.createRemoteReplicationTargetPathInfoMap(
                iscsiRCUPath, portIscsiPathInfoList, subsysInfo.getDKCSNString());
            putCacheTargetPathInfoMap(targetPathInfoMap);

            // 選択タイプのRCU情報を取得
            selectedRCUInfo = (SJmoRemoteReplicationRCUInfo) SJctrRemoteConnectionUtility.getCacheSelectTypeRCUPathInfoList(this).get(0);
            
            // 帯領域(Local、Remote)情報を作成
            SJctrRemoteConnectionUtility.setRemoteConnLocalStorageSysLabelPanel(
                subsysInfo, this, selectedRCUInfo, getComUtility());
            SJctrRemoteConnectionUtility.setRemoteConnRemoteStorageSysLabelPanel(
                this, selectedRCUInfo, getComUtility());

            // パネル情報を作成
            setRemotePathPanel(selectedRCUInfo.getIControllerID(),
                selectedRCUInfo, portDtlList);

        } catch (SJcException e) {
            // Every SJcException becomes a logical error tagged 107002, the code used for a failed
            // screen build.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e,
                107002);
        }
        return true;
    }

    @Override
    public boolean checkEndData() {
        // Builds the confirmation data: pathInfoList collects only the rows added on this screen,
        // while each new path is also appended to the list returned by the clone's
        // getPathInfoList.
        try {
            // リモート接続情報(選択ひとつ状態)を取得
            List<SJmoRemoteReplicationRCUInfo> moRcuInfoList = (List<SJmoRemoteReplicationRCUInfo>) getCache(KEY_SELECTED_RCU_INFO);
            SJmoRemoteReplicationRCUInfo rcuInfo = null;
            try {
                // A clone failure is mapped to 107003, the same code the outer catch passes to the
                // conversion.
                rcuInfo = (SJmoRemoteReplicationRCUInfo) moRcuInfoList.get(0).clone();
            } catch (CloneNotSupportedException e) {
                getLogUty().putlog("checkEndData", "Information of SJmoRemoteReplicationRCUInfo cannot clone.");
                SJctrError err = new SJctrError(210, 22, 107003);
                SJcException exp = err.createException();
                throw exp;
            }

            // 追加されたPortIDのインデックス情報を取得
            ArrayList<Integer> portIDIdxList = getAddPortIDIndexList();

            // 追加するPathInfoのリストと、既存を含む全PathInfoのリスト
            ArrayList<SJmoRemoteReplicationRCUPathInfo> pathInfoList = new ArrayList<SJmoRemoteReplicationRCUPathInfo>();
            ArrayList<SJmoRemoteReplicationRCUPathInfo> allPathInfoList = rcuInfo.getPathInfoList();

            // モデル部情報取得
            // 1.Subsystem Info取得
            SJmoSubsystemInfo subsysInfo = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);

            SJctrRemotePathDataModel remotePathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);
            // Read once so every added row is treated as the same port type.
            int selectType = remotePathModel.getSelectType();
            List<SJctrRemoteReplicationTargetPathInfo> targetPathInfoList = new ArrayList<SJctrRemoteReplicationTargetPathInfo>();
            for (int idx : portIDIdxList) {
                
                // ポートIDプルダウン情報を取得
                SJctrComboBoxDataModel localPortIDModel = SJctrRemoteConnectionUtility.getLocalPortIDPullDownModel(this, idx);
                SJctrComboBoxDataModel remotePortIDModel = SJctrRemoteConnectionUtility.getRemotePortIDPullDownModel(this, idx);
                
                // 未選択のパスは無視する
                if (localPortIDModel.getSelectedIndex() != -1 &&
                    remotePortIDModel.getSelectedIndex() != -1) {
                    // 追加Path情報を生成
                    SJmoRemoteReplicationRCUPathInfo pathInfo = new SJmoRemoteReplicationRCUPathInfo();
                    // The selected combo keys are read back as numbers and narrowed to short for
                    // the path record.
                    pathInfo.setSPort((short) SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(localPortIDModel));
                    pathInfo.setIRCUPortNo((short) SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(remotePortIDModel));
                    pathInfoList.add(pathInfo);
                    allPathInfoList.add(pathInfo);
                    
                    // Reads the same row again, so the target record carries the same local and
                    // remote ports as the path record just built, plus IP and TCP values for
                    // iSCSI.
                    SJctrRemoteReplicationTargetPathInfo remotePathInfo = createRemoteTargetPathInfo(idx, selectType);
                    
                    // Iscsiの場合、ターゲット名を設定
                    if (selectType == SJctrRemoteReplicationTargetPathInfo.SELECT_TYPE_ISCSI) {
                        // The iSCSI target name is derived from the remote port number, the
                        // connection's serial string and the local subsystem's serial string.
                        String name = SJctrRemoteConnectionUtility.createRemoteReplicationiScsiName(
                            SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(remotePortIDModel),
                            rcuInfo.getStrSN(), subsysInfo.getDKCSNString());
                        remotePathInfo.setStrTargetName(name);
                        
                    }
                    targetPathInfoList.add(remotePathInfo);
                    
                }
            }
            // ソート
            Collections.sort(pathInfoList);
            Collections.sort(targetPathInfoList, new SJctrRemoteReplicationTargetPathInfoComparator());

            // 確認画面へのデータ連携
            List<SJmoRemoteReplicationRCUInfo> rcuInfoList = new ArrayList<SJmoRemoteReplicationRCUInfo>();
            rcuInfoList.add(rcuInfo);
            // One confirmation object carries the cloned connection in a one-element list, the
            // added paths and their target records.
            SJctrAddRemotePathConfirmData confirmData = new SJctrAddRemotePathConfirmData();
            confirmData.setRCUInfo(rcuInfoList);
            confirmData.setAddRCUPathInfo(pathInfoList);
            confirmData.setRemotePathInfoList(targetPathInfoList);
            List<SJctrAddRemotePathConfirmData> confirmDataList = new ArrayList<SJctrAddRemotePathConfirmData>();
            confirmDataList.add(confirmData);
            
            // Called after the lists are set, so it receives a fully populated object along with
            // this controller.
            confirmData.setNeedData(this);
            // Cached under the class itself as a one-element list.
            putCache(SJctrAddRemotePathConfirmData.class, confirmDataList);

            // Clears the finish-change flag that removeRemotePathAction sets to true.
            SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);

        } catch (SJcException e) {
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e,
                107003);
        }
        return true;
    }

    /**
     * パスの削除ボタン押下時の処理
     * @param event　メッセージイベント
     * @param dstModel　対象モデル
     */
    protected void removeRemotePathAction(SJctrMessageEvent event,
                                          SJctrDataObjectModel<?> dstModel) {

        // With no stored index only the footer refresh and dirty marking run, so a stray message
        // leaves the rows unchanged.
        try {
            // 該当するインデックス情報をモデルから取得
            SJctrSimpleDataModel selectIndexModel = (SJctrSimpleDataModel) getDataObjectModel(KEY_SELECT_INDEX_MODEL);
            Integer pathIndex = (Integer) selectIndexModel.getManageData().getData(KEY_SELECT_INDEX);
            if (pathIndex != null) {
                // パス削除処理
                SJctrRemoteConnectionUtility.removePathPanel(this, pathIndex);

                // 総パス数を減算
                SJctrRemoteConnectionUtility.decrementTotalNumberOfPaths(this);
            }

            // フッターの情報を更新
            updateFooter();

            // モデルをダーティーにする
            setDirtyAll();

        } catch (SJcException e) {
            // Conversion uses 107004, the code shared by the add, remove and type-switch handlers.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e,
                107004);
        }
    }

    /**
     * パスの追加ボタン押下時の処理
     * @param event　メッセージイベント
     * @param dstModel　対象モデル
     */
    protected void addPathAction(SJctrMessageEvent event,
                                 SJctrDataObjectModel<?> dstModel) {

        try {
            // 選択タイプのローカルポート情報と選択RCU情報を取得
            List<SJmoPortDetail> localPortIDList = SJctrRemoteConnectionUtility.getCacheSelectTypePortList(this);
            List<SJmoRemoteReplicationRCUInfo> rcuInfoList = (List<SJmoRemoteReplicationRCUInfo>) getCache(KEY_SELECTED_RCU_INFO);
            // Both lists are filled during checkConstructData; if either is absent no row is
            // added, but the footer and dirty state are still refreshed.
            if (null != localPortIDList && null != rcuInfoList) {
                // パスを追加
                int modelID = rcuInfoList.get(0).getIControllerID();
                SJctrRemoteConnectionUtility.addPathPanel(this, modelID,
                    localPortIDList, getComUtility());
                SJctrRemoteConnectionUtility.incrementTotalNumberOfPaths(this);
            }

            // フッタの情報を更新
            updateFooter();

            // モデルをダーティーにする
            setDirtyAll();
        } catch (SJcException e) {
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e,
                107004);
        }

    }

    /**
     * パネルのリモートパス情報を設定。
     * checkConstructDataから呼び出される。
     * @param modelID モデルID
     * @param rcuInfo リモートDKC情報
     * @param portDtlList ポート一覧
     */
    private void setRemotePathPanel(int modelID,
                                    SJmoRemoteReplicationRCUInfo rcuInfo,
                                    List<SJmoPortDetail> portDtlList) {

        // RemotePathのデータを取得
        SJctrRemotePathDataModel remotePathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);
        // A CU-free value of 1 shows the RCU ID as two hex digits; any other value shows a dash.
        if (rcuInfo.getICUFree() == 1) {
            // パスグループIDを取得し、2桁で文字列にします。
            remotePathModel.getManageData().setData("COM_PATH_GRP_ID_STR",
                SJctrComUtility.toHexString(rcuInfo.getIRCUID(),
                    2, true));
        } else {
            remotePathModel.getManageData().setData("COM_PATH_GRP_ID_STR",
            "-");
        }

        
        // 最小パス数の情報をリモートDKC情報から取得し、表示用に変換
        remotePathModel
        .getManageData()
        .setData(
            "COM_MIN_NUM_OF_PATHS_STR",
            SJctrComUtility.toDecString(rcuInfo.getRCUOption()
                .getINumofMimPath()));
        
        // Localポート・Remoteポートのセットアップ
        setPortIDPanel(rcuInfo, portDtlList);

    }

    /**
     * ポートIDのパネル情報を設定。
     * setRemotePathPanel、chgSelectTypeActionから呼び出される。
     * @param rcuInfo リモートDKC情報
     * @param portDtlList ポート一覧
     */
    private void setPortIDPanel(SJmoRemoteReplicationRCUInfo rcuInfo,
                                List<SJmoPortDetail> portDtlList) {

        // パスIDのプルダウン情報を設定
        SJctrRemoteReplicationUtility remoteReplicaUty = getComUtility().getRemoteReplicationUtility();
        SJctrPortUtility portUtil = getComUtility().getPortUtility();
        // Maps remote port numbers to names for the connection's controller; each remote combo
        // label below is taken from it.
        Map<Short, String> remotePortIDMap = SJctrRemoteReplicationUtility.getPortNameMap(rcuInfo.getIControllerID());
        SJctrComboBoxDataModel localPortcomboObj = null;
        SJctrComboBoxDataModel remotePortcomboObj = null;
        SJmoPortDetail portDetailInfo = null;
        int index = 0;
        // iSCSIタブが選択されているかどうかチェック
        SJctrRemotePathDataModel remotePathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);
        // Read from the radio state at call time, so the type switch handler gets iSCSI fields
        // only when iSCSI is now selected.
        boolean selectTypeIscsi = (remotePathModel.getSelectType() == SJctrRemoteReplicationTargetPathInfo.SELECT_TYPE_ISCSI);

        // Starts as an empty map, so when no target map is cached every lookup returns null and
        // setPortIDPanelTargetPathInfo shows blank, disabled fields.
        Map<String, SJctrRemoteReplicationTargetPathInfo> iscsiTargetPathMap 
            = new HashMap<String, SJctrRemoteReplicationTargetPathInfo>();
        List<Map<String, SJctrRemoteReplicationTargetPathInfo>> iscsiTargetPathMapList 
            = (List<Map<String, SJctrRemoteReplicationTargetPathInfo>>) getCache("COM_ISCSI_TARGET_PATH_INFO_LIST");
        if (iscsiTargetPathMapList != null) {
            iscsiTargetPathMap = iscsiTargetPathMapList.get(0);
        }

        int idx = 0;
        // Row idx matches the idx-th existing path of the given record; each row's combos are
        // cleared first, so a type switch replaces the previous type's entries.
        for (SJmoRemoteReplicationRCUPathInfo pathInfo :
            rcuInfo.getPathInfoList()) {

            // 初期化
            localPortcomboObj = SJctrRemoteConnectionUtility.getLocalPortIDPullDownModel(this, idx);
            localPortcomboObj.removeAllItems();
            remotePortcomboObj = SJctrRemoteConnectionUtility.getRemotePortIDPullDownModel(this, idx);
            remotePortcomboObj.removeAllItems();

            // SPort情報（Local）を処理
            portDetailInfo = null;
            // Collections.binarySearch assumes portDtlList is sorted in the order used to compare
            // its elements with pathInfo; with no match the local combo stays empty but is still
            // disabled and set to index 0.
            index = Collections.binarySearch(portDtlList, pathInfo);
            if (index >= 0) {
                portDetailInfo = portDtlList.get(index);
                localPortcomboObj.addItem(Integer.toString(portDetailInfo.getIndex()), portUtil.toPortNameDisplay(portDetailInfo));
            }
            localPortcomboObj.setEnable(false);
            // 選択肢は一つしかないから0
            localPortcomboObj.setSelectedIndex(0);

            // RCUInfo（Remote）を処理
            short portID = (short) pathInfo.getIRCUPortNo();
            // The remote combo always receives exactly one item keyed by the port number, and the
            // name comes from the controller's port map.
            remotePortcomboObj.addItem(Short.toString(portID), remoteReplicaUty.getRemotePortName(remotePortIDMap.get(portID)));
            remotePortcomboObj.setEnable(false);
            remotePortcomboObj.setSelectedIndex(0);

            // iSCSI rows also show the target's IP type, address and TCP port looked up by the
            // path's string form.
            if (selectTypeIscsi) {
                SJctrRemoteReplicationTargetPathInfo targetPath 
                    = iscsiTargetPathMap.get(pathInfo.toString());
                setPortIDPanelTargetPathInfo(targetPath, idx);
            }

            idx++;
        }
        
        // 追加済みパス数と表示パス数を設定
        remotePathModel.getManageData().setData(
            "COM_ADDED_PATH_COUNT",
            rcuInfo.getPathInfoList().size());
        remotePathModel.getManageData().setData(
            "COM_DISP_PATH_COUNT",
            rcuInfo.getPathInfoList().size());

        // 総パス数を初期化
        SJmoRemoteReplicationRCUInfo fibreRCUInfo = (SJmoRemoteReplicationRCUInfo) SJctrRemoteConnectionUtility.getCacheSelectTypeRCUPathInfoList(
            0, this).get(0);
        SJmoRemoteReplicationRCUInfo iscsiRCUInfo = (SJmoRemoteReplicationRCUInfo) SJctrRemoteConnectionUtility.getCacheSelectTypeRCUPathInfoList(
            1, this).get(0);
        int totalPaths = iscsiRCUInfo.getPathInfoList().size()
            + fibreRCUInfo.getPathInfoList().size();
        SJctrRemoteConnectionUtility.updateTotalNumberOfPaths(totalPaths, this);

        // 利用可能なローカルポートのリストを取得
        List<SJmoPortDetail> localPortIDList = SJctrRemoteConnectionUtility.getCacheSelectTypePortList(this);
        // Only when this type has fewer paths than the minimum and neither type has any are enough
        // rows added to reach it; otherwise one row is added. With minimum 2, no paths anywhere
        // adds 2 rows; with minimum 2 and one Fibre path, 1 row.
        int minPath = rcuInfo.getRCUOption().getINumofMimPath();
        if (rcuInfo.getPathInfoList().size() < minPath) {
            if (totalPaths > 0) {
                // 既存パスがある場合は1つだけ追加
                SJctrRemoteConnectionUtility.addPathPanel(this,
                    rcuInfo.getIControllerID(), localPortIDList, getComUtility());
                SJctrRemoteConnectionUtility.incrementTotalNumberOfPaths(this);
            } else {
                // 最小パス数に満たない分を追加
                int addCount = minPath - rcuInfo.getPathInfoList().size();
                for (int cnt = 0; cnt < addCount; cnt++) {
                    SJctrRemoteConnectionUtility.addPathPanel(this,
                        rcuInfo.getIControllerID(), localPortIDList, getComUtility());
                    SJctrRemoteConnectionUtility.incrementTotalNumberOfPaths(this);
                }
            }
        } else {
            SJctrRemoteConnectionUtility.addPathPanel(this,
                rcuInfo.getIControllerID(), localPortIDList, getComUtility());
            SJctrRemoteConnectionUtility.incrementTotalNumberOfPaths(this);
        }

    }

    /**
     * 追加されたポートIDのインデックスリストを取得する。
     * @return 追加されたポートIDのインデックスリスト
     */
    private ArrayList<Integer> getAddPortIDIndexList() {

        // 追加されたポートIDのリストを取得
        ArrayList<Integer> portIDIdx = new ArrayList<Integer>();
        // With an added count of 3 and a displayed count of 5 the result is [3, 4]; equal counts
        // give an empty list.
        SJctrRemotePathDataModel remotePathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);
        // The Integer casts unbox, so both counts must already be stored; setPortIDPanel stores
        // them.
        int pathCount = (Integer) remotePathModel.getManageData().getData(
            "COM_DISP_PATH_COUNT");
        int addedCount = (Integer) remotePathModel.getManageData().getData(
            "COM_ADDED_PATH_COUNT");
        for (int pid = addedCount; pid < pathCount; pid++) {
            portIDIdx.add(pid);
        }

        return portIDIdx;

    }

    /**
     * Runs the duplicate check first, which throws rather than returns; then at most one warning
     * dialog opens, the iSCSI name warning first, and true is returned when one was shown.
     */
    @Override
    public boolean checkFinishData(SJctrMessageEvent event,
                                   SJctrDataObjectModel<?> dstModel) {

        // ポートIDペアの重複チェック
        checkSettingError();

        // 警告のチェックを実施
        boolean dispWarning = false;
        SJctrRemotePathDataModel remotePathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);
        // Existing iSCSI names are compared only when iSCSI is selected, using the serial of the
        // selected type's record.
        if (remotePathModel.getSelectType() == SJctrRemoteReplicationTargetPathInfo.SELECT_TYPE_ISCSI) {
            // 選択タイプのRCU情報を取得
            SJmoRemoteReplicationRCUInfo rcuInfo = (SJmoRemoteReplicationRCUInfo) SJctrRemoteConnectionUtility.getCacheSelectTypeRCUPathInfoList(this).get(0);
            // 追加されたPortIDのインデックス情報を取得
            ArrayList<Integer> portIDIdxList = getAddPortIDIndexList();
            // 既存のiScsiNameのリストと入力されたiScsiNameのリストを突き合わせる
            SJctrRemoteReplicationTargetPathInfo targetPathInfo = SJctrRemoteConnectionUtility.getExistIscsiTargetPathInfo(
                portIDIdxList, rcuInfo.getStrSN(), this);
            if (targetPathInfo != null) {
                dispMsgDialogExistsiScsiName(event, dstModel);
                dispWarning = true;
            }
        }
        
        // The mixed-type check runs here only when no name dialog opened, since that dialog's OK
        // handler runs it itself.
        if (!dispWarning) {
            // Fibre Iscsi混在チェック
            if (isChangeMixedPortType()) {
                dispMsgDialogPortTypeMixed(event, dstModel);
                dispWarning = true;
            }
        }

        return dispWarning;

    }

    /**
     * 入力されたiScsiNameが既存のiScsiNameのリストと一致する場合、警告ダイアログを出力する。
     * @param msgEvent イベント情報
     * @param dstModel 遷移先Model
     */
    private void dispMsgDialogExistsiScsiName(final SJctrMessageEvent msgEvent,
                                              final SJctrDataObjectModel<?> dstModel) {

        // The three numbers identify the warning text through SJcMessage and are passed as decimal
        // strings.
        String strFuncID = Integer.toString(210);
        String strModuleID = Integer.toString(22);
        String strMsgID = Integer.toString(206280);
        SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);

        SJctrRelatedDispDataObject related = createMsgDialog(msg);

        // 警告画面のDCを取得
        SJctrMessageDataController msgDC = (SJctrMessageDataController) getOwner().getDataController(related);

        // OKボタン
        msgDC.addButton(SJctrMessageDataController.MD_OK, new SJctrItemSelectListener() {

            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // OK chains to the mixed-type warning when mixing would occur, leaving the finish
                // to that dialog; otherwise it marks the path panel dirty and finishes with the
                // original event and target model. Cancel has no listener, so the wizard does not
                // finish.
                if (isChangeMixedPortType()) {
                    dispMsgDialogPortTypeMixed(msgEvent, dstModel);
                } else {
                    SJctrRemotePathDataModel remotePathDataModel = (SJctrRemotePathDataModel) getDataObjectModel("COM_REMOTE_PATHS_PANEL");
                    remotePathDataModel.setDirty();
                    // Qualified with the outer class because this code runs inside the anonymous
                    // listener.
                    SJctrAddRemotePathDC.this.finishEvent(msgEvent, dstModel);                    
                }
            }
        });

        // キャンセルボタン
        msgDC.addButton(SJctrMessageDataController.MD_CANCEL);

        // 画面出力
        addUpdateDisp(related);
    }
    
    /**
     * ポートタイプ混在の警告ダイアログを出力する。
     * @param msgEvent イベント情報
     * @param dstModel 遷移先Model
     */
    private void dispMsgDialogPortTypeMixed(final SJctrMessageEvent msgEvent,
                                              final SJctrDataObjectModel<?> dstModel) {

        // Same dialog pattern as the iSCSI name warning, with its own message number.
        String strFuncID = Integer.toString(210);
        String strModuleID = Integer.toString(22);
        String strMsgID = Integer.toString(206281);
        SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);

        SJctrRelatedDispDataObject related = createMsgDialog(msg);

        // 警告画面のDCを取得
        SJctrMessageDataController msgDC = (SJctrMessageDataController) getOwner().getDataController(related);

        // OKボタン
        msgDC.addButton(SJctrMessageDataController.MD_OK, new SJctrItemSelectListener() {

            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // OK always marks the path panel dirty and finishes with the event and model kept
                // from checkFinishData; Cancel leaves the screen open.
                SJctrRemotePathDataModel remotePathDataModel = (SJctrRemotePathDataModel) getDataObjectModel("COM_REMOTE_PATHS_PANEL");
                remotePathDataModel.setDirty();
                SJctrAddRemotePathDC.this.finishEvent(msgEvent, dstModel);
            }
        });

        // キャンセルボタン
        msgDC.addButton(SJctrMessageDataController.MD_CANCEL);

        // 画面出力
        addUpdateDisp(related);
    }
    
    /**
     * ポートタイプ(Fibre,Iscsi)の選択を切り替えたときのイベント
     * @param event イベント情報
     * @param dstModel 遷移先Model
     */
    private void chgSelectTypeAction(SJctrMessageEvent event, 
                                             SJctrDataObjectModel<?> dstModel) {
        // Reads the record and port list for the newly selected type; setPortIDPanel refills the
        // existing rows, recounts the total and appends blank rows.
        try {    
            // SelectTypeRCUPathInfoの取得 & 画面表示設定
            SJmoRemoteReplicationRCUInfo rcuInfo 
                = (SJmoRemoteReplicationRCUInfo) SJctrRemoteConnectionUtility.getCacheSelectTypeRCUPathInfoList(this)
                    .get(0);
            // SelectTypePortListの取得
            List<SJmoPortDetail> portDetailList = SJctrRemoteConnectionUtility.getCacheSelectTypePortList(this);
            setPortIDPanel(rcuInfo, portDetailList);
            // フッタの情報を更新
            updateFooter();
            // モデルをダーティーにする
            setDirtyAll();
        } catch (SJcException e) {
            // Conversion uses 107004 like the add and remove handlers.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e,
                107004);
        }
    }

    /**
     * ポートタイプ別のリモート接続情報リストをキャッシュに格納する。
     * @param map 格納データ
     */
    private void putCachePortTypeRCUPathInfo(Map<String, List> map) {
        // Both lists go through the proxy's cache, like the start screen's connection list, rather
        // than this controller's putCache.
        List<SJmoRemoteReplicationRCUInfo> fibreRCUInfoList = (List <SJmoRemoteReplicationRCUInfo>) 
            map.get("COM_FIBRE_RCU_PATH_INFO_LIST");
        getProxy().putCache("COM_FIBRE_RCU_PATH_INFO_LIST", fibreRCUInfoList);
        List<SJmoRemoteReplicationRCUInfo> iscsiRCUInfoList = (List<SJmoRemoteReplicationRCUInfo>) map.get("COM_ISCSI_RCU_PATH_INFO_LIST");
        getProxy().putCache("COM_ISCSI_RCU_PATH_INFO_LIST", iscsiRCUInfoList);
    }

    /**
     * RemoteReplicationTargetPathInfoマップをキャッシュに格納する。
     * @param map 格納データ
     */
    private void putCacheTargetPathInfoMap(Map<String, SJctrRemoteReplicationTargetPathInfo> map) {
        // Wrapped in a one-element list; setPortIDPanel reads element 0 of it.
        List mapList = new ArrayList(1);
        mapList.add(map);
        getProxy().putCache("COM_ISCSI_TARGET_PATH_INFO_LIST", mapList);
    }

    /**
     * ターゲットパスIDパネルのセットアップ。
     * @param targetPathInfo　ターゲットパス情報
     * @param idx インデックス
     */
    private void setPortIDPanelTargetPathInfo(SJctrRemoteReplicationTargetPathInfo targetPathInfo, int idx) {
        
        // IP AddressType のモデルを取得しセットアップ
        SJctrComboBoxDataModel ipAddrTypeModel = SJctrRemoteConnectionUtility.getRemotePathRemoteIpAddrTypeModel(this, idx);
        SJctrTextBoxDataModel ipAddrModel = SJctrRemoteConnectionUtility.getRemotePathRemoteIpAddrModel(this, idx);
        SJctrTextBoxDataModel tcpPortNumModel = SJctrRemoteConnectionUtility.getRemotePathRemoteTcpPortNumber(this, idx);

        String ipType = "";
        String ipAddr = "";
        String tcpPortNum = "";

        if(targetPathInfo != null){
            // IP type 0 shows the IPv4 label and the formatted IPv4 address; any other value shows
            // the IPv6 label.
            if (targetPathInfo.getIIpType() 
                == 0) {
                ipType = getComUtility().getGuidance("IPV4");
                ipAddr = SJctrPortUtility.toDispIPv4(targetPathInfo.getIIpv4Address());
            } else {
                ipType = getComUtility().getGuidance("IPV6");
            }
            tcpPortNum = String.valueOf(targetPathInfo.getITcpPortNumber());
        }
        // The type combo is cleared and refilled with a single item so index 0 always selects it.
        ipAddrTypeModel.removeAllItems();
        ipAddrTypeModel.addItem(ipType);
        ipAddrTypeModel.setEnable(false);
        ipAddrTypeModel.setSelectedIndex(0);
        ipAddrModel.setValue(ipAddr);
        ipAddrModel.setEnable(false);
        tcpPortNumModel.setValue(tcpPortNum);
        tcpPortNumModel.setEnable(false);
    }

    /**
     * リモートターゲットパス情報の作成処理。
     * checkEndData()から呼び出されます。
     * 
     * @param index パスの列のインデックス
     * @param selectType 選択されたポートタイプ
     * @return リモートターゲットパス情報
     */
    public SJctrRemoteReplicationTargetPathInfo createRemoteTargetPathInfo(int index, int selectType) {

        // Called with the same row index as the path record in checkEndData, so its local and
        // remote ports match that record.
        SJctrRemoteReplicationTargetPathInfo remotePathInfo
            = new SJctrRemoteReplicationTargetPathInfo();
        remotePathInfo.setPortType(selectType);

        SJctrComboBoxDataModel localPortIDModel = SJctrRemoteConnectionUtility.getLocalPortIDPullDownModel(this, index);
        SJctrComboBoxDataModel remotePortIDModel = SJctrRemoteConnectionUtility.getRemotePortIDPullDownModel(this, index);
        remotePathInfo.setSPort((short) SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(localPortIDModel));
        remotePathInfo.setRemotePortId(SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(remotePortIDModel));
        
        if (selectType == SJctrRemoteReplicationTargetPathInfo.SELECT_TYPE_ISCSI) {
            // Iscsiが選択されている場合、以下TargetPathInfo情報付与が必要
            SJctrComboBoxDataModel ipAddressTypeModel 
                = SJctrRemoteConnectionUtility.getRemotePathRemoteIpAddrTypeModel(this, index);
            SJctrTextBoxDataModel ipAddressModel 
                = SJctrRemoteConnectionUtility.getRemotePathRemoteIpAddrModel(this, index);
            SJctrTextBoxDataModel tcpPortNumModel 
                = SJctrRemoteConnectionUtility.getRemotePathRemoteTcpPortNumber(this, index);
            // IPv4とIPv6のリモートターゲットパス情報のpackingを実行します。
            int ipType = Integer.parseInt(ipAddressTypeModel.getSelection());
            remotePathInfo.setIIpType(ipType);
            // Type 0 is packed as IPv4, matching the value setPortIDPanelTargetPathInfo shows as
            // IPv4; other values take the IPv6 branch.
            if (ipType == 0) {
                remotePathInfo.setIIpv4Address(SJctrRemoteReplicationUtility.getIpv4Address(ipAddressModel.getValue()));
            } else {
                // IPv6の抜き出し
                remotePathInfo.setIIpv6Address(SJctrIscsiUtility.splitIPv6String(ipAddressModel.getValue()));
            }
            remotePathInfo.setITcpPortNumber(Integer.parseInt(tcpPortNumModel.getValue()));
        }

        return remotePathInfo;

    }

    /**
     * 既存パスと追加パスの間でポートIDペアが重複している場合、RuntimeExceptionをスローします。<br>
     * 
     * @throws RuntimeException
     */
    private void checkSettingError() {

        // 既存パスに追加パスを加えたリストを作成
        List<SJmoRemoteReplicationRCUInfo> moRcuInfoList = (List<SJmoRemoteReplicationRCUInfo>) getCache(KEY_SELECTED_RCU_INFO);
        SJmoRemoteReplicationRCUInfo rcuInfo = null;
        try {
            rcuInfo = (SJmoRemoteReplicationRCUInfo) moRcuInfoList.get(0).clone();
        } catch (CloneNotSupportedException e) {
            getLogUty().putlog("checkSettingError", "Information of SJmoRemoteReplicationRCUInfo cannot clone.");
            // Clone failure raises 107003 directly, without the SJctrError path used in
            // checkEndData.
            throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
        }
        ArrayList<SJmoRemoteReplicationRCUPathInfo> allPathInfoList = rcuInfo.getPathInfoList();
        ArrayList<Integer> portIDIdxList = getAddPortIDIndexList();
        for (int idx : portIDIdxList) {

            SJmoRemoteReplicationRCUPathInfo pathInfo 
                = new SJmoRemoteReplicationRCUPathInfo();
            SJctrComboBoxDataModel localPortIDModel 
                = SJctrRemoteConnectionUtility.getLocalPortIDPullDownModel(this, idx);
            SJctrComboBoxDataModel remotePortIDModel 
                = SJctrRemoteConnectionUtility.getRemotePortIDPullDownModel(this, idx);
            // 未選択のパスは無視する
            if (localPortIDModel.getSelectedIndex() == -1 ||
                remotePortIDModel.getSelectedIndex() == -1) {
                continue;
            }
            pathInfo.setSPort((short) SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(localPortIDModel));
            pathInfo.setIRCUPortNo((short) SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(remotePortIDModel));
            allPathInfoList.add(pathInfo);
            
        }
        // ポートIDペアの重複チェック
        int[][] portID = new int[8][2];
        for (int pid = 0; pid < allPathInfoList.size(); pid++) {
            portID[pid][0] = allPathInfoList.get(pid).getSPort();
            portID[pid][1] = allPathInfoList.get(pid).getIRCUPortNo();
        }
        // A duplicate ends the finish with 206080, so no warning dialog from checkFinishData
        // appears.
        if (SJctrRemoteReplicationUtility.chkRemoteConPortIDDuplicate(portID, allPathInfoList.size())) {
            getLogUty().putlog("checkSettingError", "Port ID Pair is duplicating.");
            throw SJctrRemoteReplicationUtility.createRemoteReplicationException(
                206080);
        }

    }

    /**
     * 選択中のポートタイプと異なるタイプの既存パスのみが存在し、FibreとISCSIが混在することになるか確認する
     * @return 混在することになる場合true
     */
    private boolean isChangeMixedPortType() {

        // If both types already have paths, false is returned. Otherwise true only when the
        // selected type differs from a type that has paths: Fibre selected with 0 Fibre and 2
        // iSCSI paths gives true, Fibre selected with 1 Fibre and 0 iSCSI paths gives false.
        boolean ret = false;

        SJmoRemoteReplicationRCUInfo fibreRCUInfo = (SJmoRemoteReplicationRCUInfo) SJctrRemoteConnectionUtility.getCacheSelectTypeRCUPathInfoList(
            0, this)
                .get(0);
        List fibrePathInfoList = fibreRCUInfo.getPathInfoList();
        SJmoRemoteReplicationRCUInfo iscsiRCUInfo = (SJmoRemoteReplicationRCUInfo) SJctrRemoteConnectionUtility.getCacheSelectTypeRCUPathInfoList(
            1, this)
                .get(0);
        List iscsiPathInfoList = iscsiRCUInfo.getPathInfoList();
        
        if (fibrePathInfoList.size() > 0 && iscsiPathInfoList.size() > 0) {
            return ret;
        }
        
        SJctrRemotePathDataModel remotePathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);
        int selectType = remotePathModel.getSelectType();
        // Any select type other than Fibre is handled as iSCSI in the else branch.
        if (selectType == SJctrRemoteReplicationTargetPathInfo.SELECT_TYPE_FIBRE) {
            // Fibreを選択
            if(!iscsiPathInfoList.isEmpty()) {
                ret = true;
            }
        } else {
            // Iscsiを選択
            if (!fibrePathInfoList.isEmpty()) {
                ret = true;
            }
        }
        
        return ret;
        
    }
    
}
