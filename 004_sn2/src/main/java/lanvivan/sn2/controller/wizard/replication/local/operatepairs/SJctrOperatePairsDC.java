/*
 * Shows TI pair volumes in one table and offers buttons that start pair operations on the selected
 * rows. checkConstructData reads cached LDEV, port/LUN, TI P-VOL status, snapshot pair and
 * resource group data, and turns them into the row list. It throws when any cache is missing or no
 * row can be built. makeDataModel then loads those rows into the table, along with LU path and SLU
 * id maps taken from the same caches. getModelDirect lists the fetches that fill those caches.
 * Each button listener reads the current selection, checks it, and opens a wizard or dialog with a
 * parameter map, or fires an export event.
 */
package lanvivan.sn2.controller.wizard.replication.local.operatepairs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrAssignSVolSubWizard;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairsSubWizard;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairsSubWizard;
import lanvivan.sn2.controller.wizard.replication.local.deletepairs.SJctrDeletePairsSubWizardForTI;
import lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols.SJctrRemoveSecondaryVolumesSubWizard;
import lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrResyncPairsSubWizardForTI;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrSplitPairsSubWizardForTi;
import lanvivan.sn2.controller.wizard.replication.local.viewpairproperties.SJctrViewTIPairPropertiesDC;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateDialogDCForTI;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * The table and button models are built once, in the constructor. checkConstructData must succeed
 * before makeDataModel runs, because refDataModel reads tiPvolList, which stays null until then.
 */
public class SJctrOperatePairsDC extends SJctrDialogDataController {
    // data model
    private static final String COM_CREATE_PAIR = "COM_CREATE_PAIR";
    /**
     * These ids, together with COM_CREATE_PAIR, register each button model in the base class and
     * key it in buttonModels. The table is registered as "COM_TABLE" and the footer as
     * "COM_FOOTER", and every listener finds the table by that same id.
     */
    private static final String COM_SPLIT_PAIR = "COM_SPLIT_PAIR";
    private static final String COM_RESYNC_PAIRS = "COM_RESYNC_PAIRS";
    private static final String COM_ASIGN_2NDVOL = "COM_ASIGN_2NDVOL";
    private static final String COM_REMOVE_2NDVOL = "COM_REMOVE_2NDVOL";
    private static final String COM_DELETE_PAIR = "COM_DELETE_PAIR";
    private static final String COM_VIEW_PAIRSYNCRATE = "COM_VIEW_PAIRSYNCRATE";
    private static final String COM_VIEW_PAIRPROP = "COM_VIEW_PAIRPROP";
    private static final String COM_EXPORT = "COM_EXPORT";

    /**
     * Rows for the table. Only checkConstructData assigns this list, and only after every cache
     * check passes and the built list is not empty. refDataModel then reads it.
     */
    private List<SJmoLocalReplicationTiPairVolInfo> tiPvolList = null;

    // top table
    private SJctrOperatePairsTableModel tableModel = null;

    /**
     * Button models keyed by id. They are kept here so that refDataModel can call setDirty on each
     * one every time the table is rebuilt.
     */
    private Map<String, SJctrButtonDataModel> buttonModels = new HashMap<String, SJctrButtonDataModel>();

    /**
     * コンストラクタ
     * 
     * @throws SJcException
     */
    public SJctrOperatePairsDC() throws SJcException {
        super(34664546);
        // The models are registered before any cached data is read, so the dialog's structure
        // exists before checkConstructData fills tiPvolList.
        initDataModel();
    }

    @SuppressWarnings("unchecked")
    private void initDataModel() {
        tableModel = new SJctrOperatePairsTableModel();
        // The table starts with an empty row list instead of null, so it holds valid data before
        // makeDataModel supplies tiPvolList.
        tableModel.setBasicDataList(new ArrayList<SJmoLocalReplicationTiPairVolInfo>());
        addDataObjectModel("COM_TABLE", tableModel);

        // Pairs each button id with its listener. Create, assign secondary and view properties
        // need P-VOL/MU keys. Split, resync and delete share one status-checking wizard listener.
        // Remove secondary volumes has extra checks. Sync rate opens a dialog, and export fires a
        // file event.
        ButtonInfo[] buttonInfos = {
            new ButtonInfo(COM_CREATE_PAIR, new NewActionListenerWithPvolMu(this, SJctrCreatePairsSubWizard.class)),
            new ButtonInfo(COM_SPLIT_PAIR, new WizardListener(SJctrSplitPairsSubWizardForTi.class)),
            new ButtonInfo(COM_RESYNC_PAIRS, new WizardListener(SJctrResyncPairsSubWizardForTI.class)),
            new ButtonInfo(COM_ASIGN_2NDVOL, new NewActionListenerWithPvolMu(this, SJctrAssignSVolSubWizard.class)),
            new ButtonInfo(COM_REMOVE_2NDVOL, new Remove2ndVolumesWizardListener(
                SJctrRemoveSecondaryVolumesSubWizard.class)),
            new ButtonInfo(COM_DELETE_PAIR, new WizardListener(SJctrDeletePairsSubWizardForTI.class)),
            new ButtonInfo(COM_VIEW_PAIRSYNCRATE, new DialogListener(SJctrViewPairSyncRateDialogDCForTI.class)),
            new ButtonInfo(COM_VIEW_PAIRPROP,
                new NewActionListenerWithPvolMu(this, SJctrViewTIPairPropertiesDC.class)),
            new ButtonInfo(COM_EXPORT, new SJctrItemSelectListenerExportForOperatePair()) };

        // Each button gets its listener, is registered under its id, is enabled from the start and
        // is stored in buttonModels for later refreshes.
        for (ButtonInfo info : buttonInfos) {
            SJctrButtonDataModel button = new SJctrButtonDataModel();
            button.addItemSelectListener(info.getListener());
            addDataObjectModel(info.getId(), (SJctrDataObjectModel<?>) button);
            button.setEnable(true);
            buttonModels.put(info.getId(), button);
        }

        // The footer is built with the BGO_CLOSE option, and no other footer action is set up
        // here.
        SJctrFooterDataModel footer = new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE);
        addDataObjectModel("COM_FOOTER", footer);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean checkStartData() {
        // No check is made at start; the data checks happen in checkConstructData.
        return true;
    }

    /**
     * キャッシュ済みの情報を確認し、TIペアの一覧を作成する。
     * 
     * @return 作成できた場合はtrue
     */

    @Override
    public boolean checkConstructData() {
        // Each cache read here is filled by a fetch listed in getModelDirect. A null list is
        // logged and turned into the same information-retrieval error.
        List<?> ldevDetail = getProxy().getCache(SJmoGetLdevDetail.class);
        if (null == ldevDetail) {
            getLogUty().putlog("getSJmoLdevDetail", "Information of LDEVs is null.");
            // 情報取得に失敗しました。
            SJctrError err = new SJctrError(209, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }
        List<?> portLunInfo = getProxy().getCache(SJmoGetPortLunInfo.class);
        if (null == portLunInfo) {
            getLogUty().putlog("getSJmoPortLunInfo", "Information of portLuns is null.");
            // 情報取得に失敗しました。
            SJctrError err = new SJctrError(209, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }
        // For the three kinds that hold one object, the first list element is used. A null element
        // is handled like a missing cache.
        SJmoTiPvolStatus tiPvolStatus = (SJmoTiPvolStatus) getProxy().getCache(SJmoGetTiPvolStatus.class).get(0);
        if (null == tiPvolStatus) {
            getLogUty().putlog("getSJmoLdevDetail", "Information of SJmoTiPvolStatus is null.");
            // 情報取得に失敗しました。
            SJctrError err = new SJctrError(209, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }
        SJmoTiSnapshotPairList ssPairList = (SJmoTiSnapshotPairList) getProxy().getCache(
            SJmoGetTiSnapshotPairList.class).get(0);
        if (null == ssPairList) {
            getLogUty().putlog("getSJmoLdevDetail", "Information of SJmoTiSnapshotPairList is null.");
            // 情報取得に失敗しました。
            SJctrError err = new SJctrError(209, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }
        // The resource group data is the last required input; once it is present, every cache the
        // rows depend on has been checked.
        SJmoRSGgetAllRsgs allRsg = (SJmoRSGgetAllRsgs) getProxy().getCache(SJmoGetRSGgetAllRsgs.class).get(0);
        if (null == allRsg) {
            getLogUty().putlog("getSJmoLdevDetail", "Information of SJmoRSGgetAllRsgs is null.");
            // 情報取得に失敗しました。
            SJctrError err = new SJctrError(209, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }
        SJctrUserController uc = getOwner();
        // The utility combines the owning user controller with all resource groups. It is passed
        // with the P-VOL status and snapshot list to build the rows.
        SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc, allRsg);

        List<SJmoLocalReplicationTiPairVolInfo> cacheList = SJctrTiReplicationUtility.getTiPairVolInfoList(this,
            tiPvolStatus, ssPairList, rsgUtil);

        // An empty result throws instead of returning false. tiPvolList therefore only ever
        // receives a non-empty list from here.
        if (cacheList.isEmpty()) {
            // TI のセカンダリボリューム情報を生成するための情報がありません。
            SJctrError err = new SJctrError(209, 22, 106534);
            throw err.createException();
        }

        this.tiPvolList = cacheList;
        return true;
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public void makeDataModel() {
        // The base data model is built first, then the rows, maps and button states are loaded
        // from tiPvolList.
        super.makeDataModel();
        refDataModel();
    }

    private void refDataModel() {
        // Every button model is flagged with setDirty each time the table data is rebuilt.
        for (SJctrButtonDataModel button : buttonModels.values()) {
            button.setDirty();
        }

        updateFooter();
        // The rows come from tiPvolList, so this depends on checkConstructData having run
        // successfully earlier.
        tableModel.setBasicDataList(tiPvolList);
        List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>) getProxy().getCache(SJmoGetLdevDetail.class);
        List<SJmoPortLunInfo> portLunInfo = (List<SJmoPortLunInfo>) getProxy().getCache(SJmoGetPortLunInfo.class);

        // The LU paths per LDEV are computed from the port/LUN list and the LDEV details. The map
        // is wrapped in a one-element list and stored in the table under the
        // SJctrGetLDEVLUPathInfo class as its key.
        Map<Integer, List<SJmoPortLunDetail>> luPathMap = SJctrReplicationUtility.createLDEVLUPathMap(portLunInfo,
            ldevDetails);
        List<Map<Integer, List<SJmoPortLunDetail>>> luPathMapList;
        luPathMapList = new ArrayList<Map<Integer, List<SJmoPortLunDetail>>>();
        luPathMapList.add(luPathMap);
        tableModel.setBasicData(SJctrGetLDEVLUPathInfo.class, (List<?>) luPathMapList);

        // Collects the LDEV detail for each row. Collections.binarySearch finds it only if
        // ldevDetails is ordered by the same comparison used between a detail and an
        // SJmoLdevIndex. Rows with a negative index are skipped, so with 5 rows and 1 missing
        // detail, 4 details are collected.
        List<SJmoLdevDetail> checkLdevList = new ArrayList<SJmoLdevDetail>();
        for (SJmoLdevIndex ldevIndex : tiPvolList) {
            int index = Collections.binarySearch(ldevDetails, ldevIndex);
            if (index >= 0) {
                SJmoLdevDetail ldevDetail = ldevDetails.get(index);
                checkLdevList.add(ldevDetail);
            }
        }

        // Only the values of the DP SLU id map are used to look up the snapshot SLU ids. Each map
        // is then stored in the table as a one-element list under its own key class.
        HashMap<String, byte[]> dpSluIdMap = SJctrTiReplicationUtility.getDpSluIdMap(checkLdevList, this);
        List<byte[]> dpSluIdList = new ArrayList<byte[]>();
        for (Map.Entry<String, byte[]> e : dpSluIdMap.entrySet()) {
            dpSluIdList.add(e.getValue());
        }

        List<HashMap<String, byte[]>> dpSluMapList = new ArrayList<HashMap<String, byte[]>>();
        List<HashMap<String, byte[]>> ssSluMapList = new ArrayList<HashMap<String, byte[]>>();
        dpSluMapList.add(dpSluIdMap);
        ssSluMapList.add(SJctrTiReplicationUtility.getSsSluIdMap(dpSluIdList, this));
        tableModel.setBasicData(SJctrGetThroughRmiDataDpSluId.class, dpSluMapList);
        tableModel.setBasicData(SJctrGetThroughRmiDataSsSluId.class, ssSluMapList);

        // The refresh comes last, after the rows and all three maps have been set.
        tableModel.doRefresh();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Adds one fetch for each data kind this class reads through getProxy().getCache: six
        // kinds, used by checkConstructData, refDataModel and the listeners.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        set.add(createDirectWrapper(new SJmoGetLdevDetail()));
        set.add(createDirectWrapper(new SJmoGetPortLunInfo()));
        set.add(createDirectWrapper(new SJmoGetTiPvolStatus()));
        set.add(createDirectWrapper(new SJmoGetTiSnapshotPairList()));
        set.add(createDirectWrapper(new SJmoGetRSGgetAllRsgs()));
        set.add(createDirectWrapper(new SJmoGetLocalReplicationPairVolInfoMgr()));

        return set;
    }

    /**
     * Builds a request with a null range and an empty filter list, so no range limit and no search
     * terms are applied to the kind.
     */
    private SJctrGetDirectWrapper createDirectWrapper(SJmoGetKind_IF kind) {
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        return new SJctrGetDirectWrapper(direct);
    }

    /**
     * Listener for the create, assign secondary and view properties buttons. The stored class only
     * selects the branch: for SJctrCreatePairsSubWizard it opens the TI create wizard through
     * SJctrCreateTIPairsSubWizard.
     */
    private class NewActionListenerWithPvolMu extends SJctrItemSelectListenerLReplicaBase {
        private Class<?> clazz;
        /**
         * The owning dialog. It is handed to the static factory methods that build the next wizard
         * or dialog.
         */
        private SJctrDataController dc;

        /**
         * コンストラクタです。<br>
         * 
         * @param dataController 呼び出し元DataController
         * @param clazz ウィザアドクラス
         */
        public NewActionListenerWithPvolMu(SJctrDataController dataController, Class<?> clazz) {
            this.clazz = clazz;
            dc = dataController;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            SJctrUserController uc = SJctrOperatePairsDC.this.getOwner();

            SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) SJctrOperatePairsDC.this
                .getDataObjectModel("COM_TABLE");
            List<?> selectedPairsList = pairsTopTable.getSelectedRowData();

            // Every selected row becomes a P-VOL/MU key before the branch is chosen. The create
            // branch uses the raw rows instead.
            List<SJmoTiPvolMu> selectedPvolList = generateSelectedTiPvolMuList(
                (List<SJmoLocalReplicationTiPairVolInfo>) selectedPairsList);

            if (clazz == SJctrCreatePairsSubWizard.class) {
                // ペア作成
                if (selectedPairsList.size() > 0) {
                    SJctrCreateTIPairsSubWizard.makeCreateTiPairWizardAtTIPVol(dc, (List) selectedPairsList);
                } else {
                    SJctrCreateTIPairsSubWizard.makeCreateTiPairWizard(dc);
                }

            } else if (clazz == SJctrAssignSVolSubWizard.class) {
                // ｾｶﾝﾀﾞﾘ割り当て
                // 選択したT/Iｽﾅｯﾌﾟｼｮｯﾄのﾍﾟｱは、すべてﾍﾟｱを作成済みか。
                SJmoLocalReplicationPairVolInfoMgr pairVolInfoMgr = (SJmoLocalReplicationPairVolInfoMgr) SJctrOperatePairsDC.this
                    .getProxy().getCache(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);
                // For each selected P-VOL/MU, every S-VOL of that P-VOL is checked. Rows with no
                // pair info or no S-VOL list pass. If any S-VOL has the checked volume position
                // and the same MU number as the row, the action fails before the wizard opens. For
                // example, a row with MU 2 whose S-VOL has MU 2 at that position throws; one with
                // MU 3 does not.
                for (SJmoTiPvolMu pvolMu : selectedPvolList) {
                    SJmoLocalReplicationPairVolInfo pairVolInfo = pairVolInfoMgr.getLocalReplicationPairVolInfo(pvolMu);

                    if (pairVolInfo == null) {
                        continue;
                    }

                    List<? extends SJmoLdevIndex> svolList = pairVolInfo.getAlSVolIndex();
                    if (svolList == null || svolList.isEmpty()) {
                        continue;
                    }

                    for (SJmoLdevIndex svol : svolList) {
                        SJmoLocalReplicationPairVolInfo svolInfo = pairVolInfoMgr.getLocalReplicationPairVolInfo(svol);
                        if (svolInfo == null) {
                            continue;
                        }
                        // 同じMU番号のS-VOLが該当のボリューム位置にある場合はエラー
                        if (svolInfo.isVolPos(8388608)
                            && pvolMu.getMu() == svolInfo.getSMuNum()) {
                            // ペア作成したTIペアを選択してください。
                            SJctrError err = new SJctrError(209, 22, 206167);
                            SJcException exp = err.createException();
                            throw exp;
                        }
                    }

                }
                // Reached only when no S-VOL matched. The P-VOL/MU keys go to the assign wizard.
                SJctrAssignSVolSubWizard.makeAssignSVolWizardAtPVolMu(dc, selectedPvolList);

            } else if (clazz == SJctrViewTIPairPropertiesDC.class) {
                SJctrViewTIPairPropertiesDC.makeTIPairPropertiesAtPVolMu(dc, selectedPvolList);

            }

            // For every action except view properties, this dialog's related display entry is
            // removed from the user controller, and that removal is queued as a display update.
            if (clazz != SJctrViewTIPairPropertiesDC.class) {
                SJctrRelatedDispDataObject removeRelated = uc.removeRelatedDispData(SJctrOperatePairsDC.this.getuId());
                SJctrOperatePairsDC.this.addUpdateDisp(removeRelated);
            }
        }

        /**
         * Returns one P-VOL/MU key per selected row, in selection order. An empty selection gives
         * an empty list.
         */
        private List<SJmoTiPvolMu> generateSelectedTiPvolMuList(List<SJmoLocalReplicationTiPairVolInfo> selectedPairs) {
            ArrayList<SJmoTiPvolMu> ret = new ArrayList<SJmoTiPvolMu>();

            for (SJmoLocalReplicationTiPairVolInfo pair : selectedPairs) {
                // The P-VOL MU key is built from the row's own LDKC, CU and LDEV (the P-VOL; the S of
                // the getters is for short) plus the row's MU.
                short ldkc = pair.getSLdkc();
                short cu = pair.getSCu();
                short ldev = pair.getSLdev();
                short mu = pair.getMu();
                SJmoTiPvolMu pvolMu = SJctrTiReplicationUtility.createTiPVolMuInfo(ldkc, cu, ldev, mu);
                ret.add(pvolMu);
            }

            return ret;
        }
    }

    /**
     * Listener shared by split, resync and delete. It turns the selected rows into pair info,
     * checks the pair status against the set allowed for the chosen wizard, and opens the wizard
     * with both the raw rows and the pair info.
     */
    private class WizardListener extends SJctrItemSelectListenerLReplicaBase {
        private Class<? extends SJctrSubWizard> clazz;

        /**
         * コンストラクタです。<br>
         * 
         * @param clazz ウィザアドクラス
         */
        public WizardListener(Class<? extends SJctrSubWizard> clazz) {
            this.clazz = clazz;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            SJctrUserController uc = SJctrOperatePairsDC.this.getOwner();

            SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) SJctrOperatePairsDC.this
                .getDataObjectModel("COM_TABLE");
            List<?> selectedPairsList = pairsTopTable.getSelectedRowData();

            // Uses the first element of the P-VOL status and snapshot pair caches, both of which
            // checkConstructData required.
            List<?> tiPvolStatus = SJctrOperatePairsDC.this.getProxy().getCache(SJmoGetTiPvolStatus.class);
            SJmoTiPvolInfo[] tiPvolInfos = ((SJmoTiPvolStatus) tiPvolStatus.get(0)).getTiPvolInfo();

            List<?> tiSnapshotpairListList = SJctrOperatePairsDC.this.getProxy()
                .getCache(SJmoGetTiSnapshotPairList.class);
            SJmoTiSnapshotPairList ssPairList = (SJmoTiSnapshotPairList) tiSnapshotpairListList.get(0);

            List<SJmoLocalReplicationPairVolInfo> selectedTiPairsList = SJctrTiReplicationUtility
                .generatetLocalReplicationPairVolInfoListFromTiPairVolInfo(
                    (List<SJmoLocalReplicationTiPairVolInfo>) selectedPairsList, ssPairList, tiPvolInfos);

            // When the converted list does not have the same size as the selection, the same
            // no-data error used for an empty table is thrown, so a partial selection never
            // reaches the wizard.
            if (selectedPairsList.size() != selectedTiPairsList.size()) {
                SJctrError err = new SJctrError(209, 22, 106534);
                SJcException exp = err.createException();
                throw exp;
            }

            SJmoLocalReplicationPairVolInfoMgr pairVolInfoMgr = (SJmoLocalReplicationPairVolInfoMgr) SJctrOperatePairsDC.this
                .getProxy().getCache(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);

            // The copy type is worked out once from the whole converted selection and passed to
            // the status check.
            int copytype = SJctrReplicationUtility.checkCopyTypeForLocalPairVolList(selectedTiPairsList);

            try {
                // The allowed status set depends on the wizard class. The converted list is passed
                // both as the pairs to check and as the last argument. A wizard class outside
                // these three skips the check.
                if (clazz == SJctrSplitPairsSubWizardForTi.class) {
                    SJctrTiReplicationUtility.checkLocalPairVolStatus(selectedTiPairsList, pairVolInfoMgr,
                        SJctrReplicationDataMacro.SPLIT_PAIR_STATUS_PASS, copytype, selectedTiPairsList);
                } else if (clazz == SJctrResyncPairsSubWizardForTI.class) {
                    SJctrTiReplicationUtility.checkLocalPairVolStatus(selectedTiPairsList, pairVolInfoMgr,
                        SJctrReplicationDataMacro.RESYNC_PAIR_STATUS_PASS, copytype, selectedTiPairsList);
                } else if (clazz == SJctrDeletePairsSubWizardForTI.class) {
                    SJctrTiReplicationUtility.checkLocalPairVolStatus(selectedTiPairsList, pairVolInfoMgr,
                        SJctrReplicationDataMacro.DELETE_PAIR_STATUS_PASS, copytype, selectedTiPairsList);
                }
            } catch (SJcException e) {
                // Only a failure whose message id is 106141 is replaced by error 106147. Any other
                // check failure is rethrown unchanged.
                SJcException toThrow = e;
                SJcMessage msgObj = toThrow.getMsg();
                if (msgObj.getMsgID().equals(Integer.toString(106141))) {
                    SJctrError err = new SJctrError(209, 22, 106147);
                    toThrow = err.createException();

                }
                throw toThrow;
            }

            // The wizard gets the raw rows under KEY_SELECTED_TI_PAIR and the converted pair info
            // under KEY_SELECTED_SVOL.
            Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
            paramMap.put("KEY_SELECTED_TI_PAIR", selectedPairsList);
            paramMap.put("KEY_SELECTED_SVOL", selectedTiPairsList);

            SJctrRelatedDispDataObject newRelated = SJctrOperatePairsDC.this.createWizard(clazz, paramMap);

            // The wizard is created before this dialog's related display entry is removed. Both
            // updates are queued, the removal first.
            SJctrRelatedDispDataObject removeRelated = uc.removeRelatedDispData(SJctrOperatePairsDC.this.getuId());
            SJctrOperatePairsDC.this.addUpdateDisp(removeRelated);
            SJctrOperatePairsDC.this.addUpdateDisp(newRelated);
        }

        private List<SJmoLdevIndex> findSelectedTiPvol(List<SJmoLocalReplicationTiPairVolInfo> selectedPairsList,
            SJmoTiPvolInfo[] tiPvolInfos) {
            List<SJmoLdevIndex> selectedPvolList = new ArrayList<SJmoLdevIndex>();
            for (SJmoLocalReplicationTiPairVolInfo tiPair : selectedPairsList) {
                int idx = Arrays.binarySearch(tiPvolInfos, tiPair);
                if (idx >= 0) {
                    selectedPvolList.add(tiPvolInfos[idx]);
                }
            }

            return selectedPvolList;
        }
    }

    /**
     * Listener for the sync rate button. It converts the selection as WizardListener does, but
     * runs no status check, and opens a dialog without removing this one.
     */
    private class DialogListener extends SJctrItemSelectListenerLReplicaBase {
        private Class<? extends SJctrDialogDataController> clazz;

        /**
         * コンストラクタです。<br>
         * 
         * @param clazz ダイアログDataController
         */
        public DialogListener(Class<? extends SJctrDialogDataController> clazz) {
            this.clazz = clazz;
        }

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            @SuppressWarnings("unused")
            SJctrUserController uc = SJctrOperatePairsDC.this.getOwner();
            Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

            SJctrOperatePairsTableModel pairsTopTable = (SJctrOperatePairsTableModel) SJctrOperatePairsDC.this
                .getDataObjectModel("COM_TABLE");
            List<?> selectedPairsList = pairsTopTable.getSelectedRowData();

            List<?> tiPvolStatus = SJctrOperatePairsDC.this.getProxy().getCache(SJmoGetTiPvolStatus.class);
            SJmoTiPvolInfo[] tiPvolInfos = ((SJmoTiPvolStatus) tiPvolStatus.get(0)).getTiPvolInfo();

            List<?> tiSnapshotpairListList = SJctrOperatePairsDC.this.getProxy()
                .getCache(SJmoGetTiSnapshotPairList.class);
            SJmoTiSnapshotPairList ssPairList = (SJmoTiSnapshotPairList) tiSnapshotpairListList.get(0);

            List<SJmoLocalReplicationPairVolInfo> selectedTiPairsList = SJctrTiReplicationUtility
                .generatetLocalReplicationPairVolInfoListFromTiPairVolInfo(
                    (List<SJmoLocalReplicationTiPairVolInfo>) selectedPairsList, ssPairList, tiPvolInfos);

            if (selectedPairsList.size() != selectedTiPairsList.size()) {
                SJctrError err = new SJctrError(209, 22, 106534);
                SJcException exp = err.createException();
                throw exp;
            }

            // The view type list holds the single value KEY_VIEW_TYPE_TI_PVOL. Only the converted
            // pair info is passed, not the raw rows.
            List<String> viewTypeList = new ArrayList<String>();
            viewTypeList.add("KEY_VIEW_TYPE_TI_PVOL");
            paramMap.put("KEY_SELECTED_SVOL", selectedTiPairsList);
            paramMap.put("KEY_VIEW_TYPE", viewTypeList);

            SJctrRelatedDispDataObject newRelated = SJctrOperatePairsDC.this.createDialog(clazz, paramMap);

            // Only the new dialog is queued. This dialog's related display entry is kept, unlike
            // in the wizard listeners.
            SJctrOperatePairsDC.this.addUpdateDisp(newRelated);
        }

    }

    /**
     * Listener for removing secondary volumes. It adds a resource group check on the selected
     * P-VOLs and rejects a selection that holds any pair on a floating device.
     */
    private class Remove2ndVolumesWizardListener extends SJctrItemSelectListenerLReplicaBase {
        private Class<? extends SJctrSubWizard> clazz;

        /**
         * コンストラクタです。<br>
         * 
         * @param clazz ウィザアドクラス
         */
        public Remove2ndVolumesWizardListener(Class<? extends SJctrSubWizard> clazz) {
            this.clazz = clazz;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            // The data controller and user come from the event source, not from the enclosing
            // dialog, and are passed to the resource group check.
            SJctrDataController dc = event.getSource().getDataController();
            SJctrUserController uc = dc.getOwner();

            SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) SJctrOperatePairsDC.this
                .getDataObjectModel("COM_TABLE");
            List<?> selectedPairsList = pairsTopTable.getSelectedRowData();

            List<?> tiPvolStatus = SJctrOperatePairsDC.this.getProxy().getCache(SJmoGetTiPvolStatus.class);
            SJmoTiPvolInfo[] tiPvolInfos = ((SJmoTiPvolStatus) tiPvolStatus.get(0)).getTiPvolInfo();

            List<?> tiSnapshotpairListList = SJctrOperatePairsDC.this.getProxy()
                .getCache(SJmoGetTiSnapshotPairList.class);
            SJmoTiSnapshotPairList ssPairList = (SJmoTiSnapshotPairList) tiSnapshotpairListList.get(0);

            // Selected rows are matched to P-VOL infos so the resource group check runs on P-VOL
            // data. This happens before the size check below.
            List<SJmoTiPvolInfo> selectedRowData = findSelectedTiPvol(
                (List<SJmoLocalReplicationTiPairVolInfo>) selectedPairsList, tiPvolInfos);

            SJctrTiReplicationUtility.checkRSGInfoFromSelectedTiPairPairVolInfoList(dc, uc, selectedRowData);

            List<SJmoLocalReplicationPairVolInfo> selectedTiPairsList = SJctrTiReplicationUtility
                .generatetLocalReplicationPairVolInfoListFromTiPairVolInfo(
                    (List<SJmoLocalReplicationTiPairVolInfo>) selectedPairsList, ssPairList, tiPvolInfos);

            if (selectedPairsList.size() != selectedTiPairsList.size()) {
                SJctrError err = new SJctrError(209, 22, 106534);
                SJcException exp = err.createException();
                throw exp;
            }

            // A single floating-device pair in the selection stops the whole wizard from opening.
            for (SJmoLocalReplicationPairVolInfo pairInfo : selectedTiPairsList) {
                if (SJctrTiReplicationUtility.isFloatingDevice(pairInfo)) {
                    // T/I ﾍﾟｱが設定されたフローティング V-VOL を含むので、ｾｶﾝﾀﾞﾘ ﾎﾞﾘｭｰﾑは削除できません。(MSGID_0205132)
                    SJctrError err = new SJctrError(209, 22, 205132);
                    SJcException exp = err.createException();
                    throw exp;
                }
            }

            Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
            paramMap.put("KEY_SELECTED_TI_PAIR", selectedPairsList);
            paramMap.put("KEY_SELECTED_SVOL", selectedTiPairsList);

            SJctrRelatedDispDataObject newRelated = SJctrOperatePairsDC.this.createWizard(clazz, paramMap);

            SJctrRelatedDispDataObject removeRelated = uc.removeRelatedDispData(SJctrOperatePairsDC.this.getuId());
            SJctrOperatePairsDC.this.addUpdateDisp(removeRelated);
            SJctrOperatePairsDC.this.addUpdateDisp(newRelated);
        }

        /**
         * Arrays.binarySearch needs tiPvolInfos ordered by the comparison used between a P-VOL
         * info and a row. Rows with no match are dropped, so the result can be shorter than the
         * selection.
         */
        private List<SJmoTiPvolInfo> findSelectedTiPvol(List<SJmoLocalReplicationTiPairVolInfo> selectedPairsList,
            SJmoTiPvolInfo[] tiPvolInfos) {
            List<SJmoTiPvolInfo> selectedPvolList = new ArrayList<SJmoTiPvolInfo>();
            for (SJmoLocalReplicationTiPairVolInfo tiPair : selectedPairsList) {
                int idx = Arrays.binarySearch(tiPvolInfos, tiPair);
                if (idx >= 0) {
                    selectedPvolList.add(tiPvolInfos[idx]);
                }
            }

            return selectedPvolList;
        }
    }

    /**
     * Holds one button id and its listener for the setup loop in initDataModel.
     */
    private static class ButtonInfo implements SJctrNotifyState {
        private String id;
        private SJctrItemSelectListener listener;

        public ButtonInfo(String id, SJctrItemSelectListener listener) {
            this.id = id;
            this.listener = listener;
        }

        public String getId() {
            return id;
        }

        public SJctrItemSelectListener getListener() {
            return listener;
        }
    }

    /**
     * Export acts only on a select event. It sends the table model and a TSV file name, built from
     * the OPERATE_PAIR guidance text, as a MAKE_EXPORT message event.
     */
    private class SJctrItemSelectListenerExportForOperatePair implements SJctrItemSelectListener {
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (event.isSelect()) {
                SJctrDataObjectModel<?> dataModel = event.getSource();
                // The table is looked up through the event source's data controller, not through
                // the enclosing dialog.
                SJctrDataController dc = dataModel.getDataController();
                // 対象DataModelの取得
                SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE");
                // 出力ファイル名の取得
                String fileName = getComUtility().getGuidance("OPERATE_PAIR");
                String tsvFileName = SJctrComUtility.getTsvFileName(fileName);

                // The parameter list is ordered with the table model first and the TSV file name
                // second.
                ArrayList<Object> param = new ArrayList<Object>();
                param.add(tableDataModel);
                param.add(tsvFileName);

                dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
            }
        }
    }

}
