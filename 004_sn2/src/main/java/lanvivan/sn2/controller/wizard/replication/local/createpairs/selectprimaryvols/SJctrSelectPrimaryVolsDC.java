/*
 * Drives one wizard step where the user picks primary volumes for new local replication pairs and,
 * on leaving the step, expands that choice into the pair records to create. checkStartData and
 * checkConstructData copy the pair configuration, the P-VOL candidates, the LU path maps and the
 * storage data out of the cache into fields, and makeDataModel relies on those fields.
 * makeDataModel then splits the candidates into two key lists, builds a port/host group map for
 * each, fills the tables and fixes the pair ceiling. The ADD and REMOVE buttons move rows between
 * the available tables and the selected table, keeping the sorted KEY_SELECTED_PVOL_INFO cache
 * list and the running pair count in step. The radio, pool dialog and Port/HG filter listeners
 * redraw the available tables, and checkEndData turns the cached selection into L1 and L2 pair
 * records and S-VOL groups, which it puts in the cache.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectprimaryvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairPVOLInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairSVOLInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairConfigInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPortHGFilterDataModel;
import lanvivan.sn2.controller.wizard.replication.local.selectpool.SJctrSelectDSPoolDialogDC;
import lanvivan.sn2.controller.wizard.replication.local.selectpool.SJctrSelectQSPoolDialogDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetChaDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilLocalReplication;
import lanvivan.sn2.model.data.device.SJmoChaDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationSummary;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.util.SJmoChaUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLocalReplication;

/**
 * Replication Createpairs selectPrimaryVol Dialog Controller.
 *
 */
public class SJctrSelectPrimaryVolsDC extends SJctrWizardDataController {

    /** Disp ID. */
    private static final int DISP_ID = 16830722;

    /** use Snapshot PVOL*/
    public static final String KEY_MAPINF = "COM_MAPINF";

    /** SELECT TYPE*/
    public static final String KEY_SELOBJ_RDO = "COM_SELOBJ_RDO";

    /** Port/HG filter */
    public static final String KEY_PT_HG_FILTER = "COM_PT_HG_FILTER";

    /** PRIM PVOL (1) */
    public static final String KEY_TABLE_AVAILABLE = "COM_TABLE_AVAILABLE";

    /** PRIM PVOL (2) */
    public static final String KEY_TABLE_AVAILABLE2 = "COM_TABLE_AVAILABLE2";

    /** SNAPSHOT Pool */
    public static final String KEY_POOL_SELECT = "COM_POOL_SELECT";

    /** SELECTED PRIM PVOL */
    public static final String KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";

    /** ADD */
    public static final String KEY_ADD = "COM_ADD";

    /** REMOVE */
    public static final String KEY_REMOVE = "COM_REMOVE";

    /** YES */
    public static final String KEY_YES = "COM_YES";

    /** NO */
    public static final String KEY_NO = "COM_NO";

    /** Copy Type */
    public static final String KEY_CREATE_CPYTYPE = "COM_COPYTYPE";

    /**
     * Dialog title info.
     */
    public static final String TITLE = "SELECT_PAIR_VOL_PR";

    /** Pair Configuration Infomation. */
    private SJctrPairConfigInfo pairConf = null;

    /** P-VOL candidate list. */
    private List<SJctrCreatePairPVOLInfo> pVolCzndidateList = null;

    /** LDEV LUPath infomation list. */
    private List<Map<Integer, List<SJmoPortLunDetail>>> ldevLUPathInfo = null;

    /** Selected Pool date model.*/
    private SJmoPoolNameInfo selectPoolNameInfo = null;

    /** Local Replication Pair Volume Mgr*/
    private SJmoLocalReplicationPairVolInfoMgr pairVolMgr = null;

    /** Pair Select Pool Name Map*/
    private Map<SJmoLocalReplicationPairVolInfo, SJmoPoolNameInfo> pairPoolNameMap = null;

    /** local replication Resource Utility */
    private SJmoRscUtilLocalReplication localRep_RscUtil = null;

    /** LDEV Detail Info*/
    private List<SJmoLdevDetail> ldevDtlList = null;

    /** Resource Utility*/
    private SJctrResourceGroupUtility rsgUtil = null;

    /** Port detail Info */
    private List<SJmoPortDetail> portDtlList = null;

    /** Target mode port / Host group data list */
    private List<SJmoPortHostGroupInfo> portHGInfoList = null;

    /** iSCSI port / iSCSI target data list*/
    List<SJmoPortIscsiTargetInfo> portIscsiTargetInfoList = null;

    /** HFB package installed flag */
    boolean hasHFB = false;

    /** max snapsshot pair info*/
    Map<String, Integer> snapShotNumMap = null;

    /** extract P-VOL List */
    private List<SJmoLdevIndex> extractLdevList = Collections.emptyList();

    /** local replication information */
    private SJmoLocalReplicationSummary pairSummaryInfo = null;

    /** pair max num */
    private int maxPair = 0;

    /** pair num */
    private int pairNum = 0;

    /** increase_p-vol num */
    private int addPVolNum = 0;

    /** primaryVol candidate list. */
    private List<SJctrPairLUPathTableKeyInfo> availableList = null;

    /** SnapshotSimplex candidate list. */
    private List<SJctrPairLUPathTableKeyInfo> snapshotSimplexList = null;

    /** available P-VOL Port/HG Map. */
    private Map<Short, Set<Short>> availablePortHGMap = null;

    /** Snapshot Simplex Port/HG Map. */
    private Map<Short, Set<Short>> snapshotSimplePortHGMap = null;

    /** use Snapshot P-VOL Data model. */
    private SJctrRadioButtonGroupDataModel useSSPVOLDataModel = null;

    /** Selection Object data model. */
    private SJctrSelectionObjectRadioDataModel selObjDataModel = null;

    /** port / HG Filter data model. */
    private SJctrPortHGFilterDataModel portHostGroupFiltetDataModel = null;

    /** Pool select data model. */
    private SJctrPoolSelectionDataModel poolSelectDataModel = null;

    /** available P-VOL table data model. */
    private SJctrPrimaryVolsTableModel availableSVOLTable = null;

    /** available Snapshot simplex table data model. */
    private SJctrPrimaryVolsTableModel availableSimplexTable = null;

    /** selected P-VOL table data model. */
    private SJctrPrimaryVolsTableModel selectedTable = null;

    /**
     * Constructor.<br>
     * <br>
     * @throws SJcException
     *      Storage Java Controller exception
     */
    public SJctrSelectPrimaryVolsDC() throws SJcException {
        // initDataModel runs first and creates every data object model that the listeners
        // registered by initListener read when their events fire.
        super(DISP_ID);
        initDataModel();
        initListener();
    }

    /* (non-Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#getDispName()
     */
    @Override
    public String getDispName() {
        // The title is looked up as guidance text by the TITLE key rather than held as a literal
        // string.
        return getComUtility().getGuidance(TITLE);
    }

    /**
     * DataModel initialize process.<br>
     *<br>
     */
    private void initDataModel() {

        // use Snapshot P-VOL
        useSSPVOLDataModel = new SJctrRadioButtonGroupDataModel();
        addDataObjectModel(KEY_MAPINF, useSSPVOLDataModel);
        // The listener rebinds the two available tables whenever the Yes/No choice changes, so the
        // model under KEY_TABLE_AVAILABLE is always the one the user works with.
        useSSPVOLDataModel.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> e) {
                // Deselect events are ignored, so the rebinding below runs once per choice, for
                // the newly selected button only.
                if (!e.isSelect()) {
                    return;
                }
                String Selection = useSSPVOLDataModel.getSelect();
                if (Selection != null) {
                    // Yes binds the P-VOL table to the first key and No binds the simplex table to
                    // it. The marked table is refreshed and the selection object is reset from the
                    // port/HG map of that table.
                    if (Selection.equals(KEY_YES)) {
                        addDataObjectModel(KEY_TABLE_AVAILABLE, availableSVOLTable);
                        addDataObjectModel(KEY_TABLE_AVAILABLE2, availableSimplexTable);
                        availableSVOLTable.setDirty();
                        // The map passed here was built by makeDataModel from the same list that
                        // backs the table, so availablePortHGMap and snapshotSimplePortHGMap must
                        // both be set before either button is selected.
                        selObjDataModel.initSelectionObject(portDtlList, availablePortHGMap, hasHFB);
                    } else {
                        addDataObjectModel(KEY_TABLE_AVAILABLE, availableSimplexTable);
                        addDataObjectModel(KEY_TABLE_AVAILABLE2, availableSVOLTable);
                        availableSimplexTable.setDirty();
                        selObjDataModel.initSelectionObject(portDtlList, snapshotSimplePortHGMap, hasHFB);
                    }
                }
            }
        });

        // Select Object
        selObjDataModel = new SJctrSelectionObjectRadioDataModel();
        addDataObjectModel(KEY_SELOBJ_RDO, selObjDataModel);

        // Port HG Filter
        portHostGroupFiltetDataModel = new SJctrPortHGFilterDataModel();
        addDataObjectModel(KEY_PT_HG_FILTER, portHostGroupFiltetDataModel);

        // Available PVOL
        availableSVOLTable = new SJctrPrimaryVolsTableModel();
        // Both available tables start under fixed keys. The KEY_MAPINF listener later swaps which
        // model sits under which key, and it does not create new models.
        addDataObjectModel(KEY_TABLE_AVAILABLE, availableSVOLTable);

        // Available Simplex Vols
        availableSimplexTable = new SJctrPrimaryVolsTableModel();
        addDataObjectModel(KEY_TABLE_AVAILABLE2, availableSimplexTable);


        // Selected PVOL
        selectedTable = new SJctrPrimaryVolsTableModel();
        // The selected table starts with an empty key list; rows reach it only through
        // addRowDataTop in addAction. Paging is turned off, and checkEndData reads every row of it
        // through getAllRowData.
        selectedTable.setTableKeyList(new ArrayList<SJctrPairLUPathTableKeyInfo>());
        selectedTable.setPaging(false);
        addDataObjectModel(KEY_TABLE_SELECTED, selectedTable);

        // Pool Select
        poolSelectDataModel = new SJctrPoolSelectionDataModel();
        addDataObjectModel(KEY_POOL_SELECT, poolSelectDataModel);
        // Add Button
        SJctrButtonDataModel button = new SJctrButtonDataModel();
        // ADD and REMOVE are plain buttons whose select events call addAction and removeAction.
        // Both actions depend on pairConf, so they can only work after checkStartData has run.
        addDataObjectModel(KEY_ADD, button);
        button.setRollBackCheck(true);
        button.addItemSelectListener(new SJctrItemSelectListener() {

            @Override
            public void selectChanged(SJctrItemSelectEvent<?> e) {
                addAction();
            }
        });

        // Remove Button
        SJctrButtonDataModel button1 = new SJctrButtonDataModel();
        addDataObjectModel(KEY_REMOVE, button1);
        button1.setRollBackCheck(true);
        button1.addItemSelectListener(new SJctrItemSelectListener() {

            @Override
            public void selectChanged(SJctrItemSelectEvent<?> e) {
                removeAction();
            }
        });

        SJctrFooterDataModel footer = new SJctrFooterDataModel();
        // The footer is registered under the literal key "COM_FOOTER"; makeDataModel looks it up
        // by the same string to reach the Next button, so the two keys must match.
        addDataObjectModel("COM_FOOTER", footer);

    }

    /*
     * (non-Javadoc)
     * Sorts the P-VOL candidates into the P-VOL list and the Snapshot simplex P-VOL list.
     */
    @Override
    public void makeDataModel() {

        // Both candidate lists are rebuilt from scratch on every call, each sized to the candidate
        // count. The chosen pool and the count of pairs added so far are reset together with them,
        // so a repeated pass starts with no pool selected and a count of zero.
        availableList     = new ArrayList<SJctrPairLUPathTableKeyInfo>(pVolCzndidateList.size());
        snapshotSimplexList = new ArrayList<SJctrPairLUPathTableKeyInfo>(pVolCzndidateList.size());
        selectPoolNameInfo = null;
        addPVolNum = 0;
        poolSelectDataModel.poolTextBoxDefaultSetting();

        short cpType = pairConf.getCopyType();
        SJctrDataObject mgrData = getManageData();
        // The copy type is stored in the manage data as a decimal string; for example, type 3
        // becomes "3".
        mgrData.setData(KEY_CREATE_CPYTYPE, Short.toString(cpType));
        // These defaults stay in force for a copy type outside 0 to 3. No case of the switch below
        // matches it, so simplex candidates then get position bit 0 and both volume kind flags
        // stay false.
        int pVolBitPos = 0;
        int snapshotBit = 0;
        boolean hasOPENFlg = false;
        boolean hasMFFlg = false;

        //local replication candidate
        extractLdevList = rsgUtil.extractLdev(ldevDtlList);

        // available PVOL
        useSSPVOLDataModel.clearData();
        useSSPVOLDataModel.add(KEY_YES);
        useSSPVOLDataModel.add(KEY_NO);

        // local replication Type
        switch(cpType) {
            case 0:
                pVolBitPos = 128;
                useSSPVOLDataModel.setEnable(false);
                hasOPENFlg = false;
                hasMFFlg = true;

                break;
            case 1:
                pVolBitPos = 4;
                useSSPVOLDataModel.setEnable(false);
                hasOPENFlg = true;
                hasMFFlg = false;
                break;
            case 2:
                pVolBitPos = 4194304;
                useSSPVOLDataModel.setEnable(true);
                hasOPENFlg = true;
                hasMFFlg = false;
                break;
            case 3:
                pVolBitPos = 4194304;
                snapshotBit = 1;
                useSSPVOLDataModel.setEnable(true);
                hasOPENFlg = true;
                hasMFFlg = false;
                break;
            default:
                break;
        }

        @SuppressWarnings("unused")
        Map<Short, Map<Integer, SJmoLdevDetail>> ldevInfoMap = new HashMap<Short, Map<Integer,SJmoLdevDetail>>(SJctrPortUtility.PORT_MAX);
        // Only the first map of the LU path info list is read. It is keyed by
        // SJctrReplicationUtility.getLdevIndexKey of the volume and holds every LU path of that
        // volume.
        Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap = ldevLUPathInfo.get(0);

        // Each candidate becomes one or more table key rows that share a single pair info object,
        // and each row lands in exactly one of the two lists.
        for (SJctrCreatePairPVOLInfo pVolInfo: pVolCzndidateList) {

            SJmoLdevDetail pVol = pVolInfo.getPVol();
            SJmoLocalReplicationPairVolInfo pairVolinfo = pairVolMgr.getLocalReplicationPairVolInfo(pVol);
            boolean simplex = false;

            // A candidate with no pair info in the manager is treated as simplex. It gets a new
            // pair info carrying its LDKC, CU and LDEV and the position bit chosen above, so it
            // can be shown and sorted like a paired volume. checkEndData builds the same object
            // again for the root volume.
            if (pairVolinfo == null) {
                simplex = true;
                pairVolinfo = new SJmoLocalReplicationPairVolInfo((byte) 2);
                pairVolinfo.setSLdkc(pVol.getSLdkc());
                pairVolinfo.setSCu(pVol.getSCu());
                pairVolinfo.setSLdev(pVol.getSLdev());
                pairVolinfo.setIPairVolPos(pVolBitPos);
                // Only the snapshot-capable types write the snapshot bit. For example, type 3
                // stores 1 and type 2 stores 0.
                if (cpType == 2 || cpType == 3) {
                    pairVolinfo.setISnapshotInfo(snapshotBit);
                }
            }

            List<SJctrPairLUPathTableKeyInfo> tableKeyList = Collections.emptyList();
            // Every type except 0 yields one row per LU path. A candidate with no entry in the LU
            // path map is skipped and appears in neither list; for example, a volume with paths on
            // two ports gives two rows.
            if (cpType != 0) {
                List<SJmoPortLunDetail> luPathList = ldevLUPathMap.get(SJctrReplicationUtility.getLdevIndexKey(pVol));
                if (luPathList == null) {
                    continue;
                }
                tableKeyList = new ArrayList<SJctrPairLUPathTableKeyInfo>(luPathList.size());

                for (SJmoPortLunDetail luPathInfo: luPathList) {
                    SJctrPairLUPathTableKeyInfo tableKey = new SJctrPairLUPathTableKeyInfo(pairVolinfo, luPathInfo);
                    tableKeyList.add(tableKey);
                }
            } else {
                // Type 0 yields a single row with a null LU path. getPortHGMap skips such rows and
                // getDispList always keeps them, whatever the filter.
                tableKeyList = new ArrayList<SJctrPairLUPathTableKeyInfo>();
                SJctrPairLUPathTableKeyInfo tableKey = new SJctrPairLUPathTableKeyInfo(pairVolinfo, null);
                tableKeyList.add(tableKey);
            }

            // Snapshot
            if ((cpType == 2) ||
                (cpType == 3)){
                if (simplex) {
                    snapshotSimplexList.addAll(tableKeyList);
                    continue;
                } else if (pairVolinfo.isVolPos(4194304)) {
                    availableList.addAll(tableKeyList);
                    continue;
                } else {
                    snapshotSimplexList.addAll(tableKeyList);
                    continue;
                }
            }

            availableList.addAll(tableKeyList);
        }

        // Both lists are sorted by the natural order of the table key class. This fixes the order
        // in which getDispList walks them; when the host group filter is -1, that order decides
        // which row of a volume is kept.
        Collections.sort(availableList);
        Collections.sort(snapshotSimplexList);
        // The pool map is recreated empty. Only rows added from the simplex table under No with
        // type 2 or 3 get an entry, and removeAction uses membership in this map to send a row
        // back to the simplex table.
        pairPoolNameMap = new HashMap<SJmoLocalReplicationPairVolInfo, SJmoPoolNameInfo>(snapshotSimplexList.size());

        // capacity / open volume / mainframe volume setting
        availableSVOLTable.setCapacityFlg(true);
        availableSVOLTable.setOpenVolumeFlg(hasOPENFlg);
        availableSVOLTable.setMainframeVolumeFlg(hasMFFlg);
        availableSimplexTable.setCapacityFlg(true);
        availableSimplexTable.setOpenVolumeFlg(hasOPENFlg);
        availableSimplexTable.setMainframeVolumeFlg(hasMFFlg);
        selectedTable.setCapacityFlg(true);
        selectedTable.setOpenVolumeFlg(hasOPENFlg);
        selectedTable.setMainframeVolumeFlg(hasMFFlg);

        // Each table receives the LU path info and a one-element list holding pairConf as basic
        // data, keyed by class.
        availableSVOLTable.setBasicData(SJctrGetLDEVLUPathInfo.class, ldevLUPathInfo);
        availableSimplexTable.setBasicData(SJctrGetLDEVLUPathInfo.class, ldevLUPathInfo);
        selectedTable.setBasicData(SJctrGetLDEVLUPathInfo.class, ldevLUPathInfo);

        List<SJctrPairConfigInfo> PairList = new ArrayList<SJctrPairConfigInfo>();
        PairList.add(pairConf);
        availableSVOLTable.setBasicData(SJctrPairConfigInfo.class, PairList);
        availableSimplexTable.setBasicData(SJctrPairConfigInfo.class, PairList);
        selectedTable.setBasicData(SJctrPairConfigInfo.class, PairList);

        // First selection list clear
        putCache("KEY_SELECTED_PVOL_INFO", new ArrayList<SJctrCreatePairPVOLInfo>());

        // Set Invisible Column
        Set<String> inVisibleKeySet = SJctrPrimaryVolsTableModel.getinvisibleKeySet(cpType);
        SJctrCreatePairUtility.setColumnVisible(availableSVOLTable, inVisibleKeySet);
        SJctrCreatePairUtility.setColumnVisible(availableSimplexTable, inVisibleKeySet);
        SJctrCreatePairUtility.setColumnVisible(selectedTable, inVisibleKeySet);

        // Port / HG map of each candidate list
        snapshotSimplePortHGMap = getPortHGMap(snapshotSimplexList);
        availablePortHGMap = getPortHGMap(availableList);

        // select use Snapshot P-VOL
        switch(cpType) {
            case 0:
            case 1:
                useSSPVOLDataModel.setSelect(KEY_YES);
                break;
            case 2:
            case 3:
                // No Snapshot simplex volume: disable NO
                if (snapshotSimplexList.isEmpty()) {
                    useSSPVOLDataModel.setEnable(KEY_NO, false);
                    useSSPVOLDataModel.setSelect(KEY_YES);
                }else {
                    useSSPVOLDataModel.setSelect(KEY_NO);
                }
                if (availableList.isEmpty()) {
                    useSSPVOLDataModel.setEnable(KEY_YES, false);
                }
                break;
            default:
                break;
        }

        // Set the candidate lists directly to the tables
        if (cpType == 0) {
            availableSVOLTable.setTableKeyList(availableList);
            availableSimplexTable.setTableKeyList(snapshotSimplexList);
        }

        // The parent step logic runs after every model above is configured.
        super.makeDataModel();

        // local replication max pair
        if (cpType == 2) {
            maxPair = 16384;
            pairNum = snapShotNumMap.get("PAIR_NUM_SS");
        } else if (cpType == 3) {
            maxPair = 32768;
            pairNum = snapShotNumMap.get("PAIR_NUM_DS");
        } else {
            maxPair = 32768;
            pairNum = pairSummaryInfo.getISiPairNum() + pairSummaryInfo.getISiMfPairNum();
        }

        // [Next] button: no change check
        SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");
        // The Next button belongs to the footer created in initDataModel, looked up by the same
        // "COM_FOOTER" key.
        SJctrButtonDataModel nextButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.NEXT);
        nextButton.setChangeCheck(false);
    }

    /**
     * Start Data check.<br>
     *<br>
     * @return
     *      result
     */
    @Override
    public boolean checkStartData() {

        // Four cache entries are read in order, and each missing one stops the step with an
        // SJctrError exception. pVolCzndidateList must be in ascending order, because addAction,
        // removeAction and checkEndData search it with Collections.binarySearch using pair info
        // keys.
        boolean ret = true;
        List<?> cacheList = getCache("KEY_CREATE_PAIR_CONFINFO");
        if (cacheList == null || cacheList.isEmpty()) {
            SJctrError err = new SJctrError(209, 22, 107001);
            throw err.createException();
        }

        pairConf = (SJctrPairConfigInfo)cacheList.get(0);
        cacheList = getCache("KEY_PVOL_CZNDIDATE");
        if (cacheList == null || cacheList.isEmpty()) {
            SJctrError err = new SJctrError(209, 22, 107001);
            throw err.createException();
        }

        pVolCzndidateList = (List<SJctrCreatePairPVOLInfo>)cacheList;
        cacheList = getCache("KEY_LDEV_LUPATHINFO");
        // Only null is rejected for the LU path info list, so an empty list passes this check.
        if (cacheList == null) {
            SJctrError err = new SJctrError(209, 22, 107001);
            throw err.createException();
        }
        ldevLUPathInfo = (List<Map<Integer, List<SJmoPortLunDetail>>>)cacheList;
        cacheList = getCache("KEY_SNAPSHOT_PAIR_NUM");
        if (cacheList == null || cacheList.isEmpty()) {
            SJctrError err = new SJctrError(209, 22, 107001);
            throw err.createException();
        }
        // Only the first element of the snapshot count list is used. makeDataModel reads the
        // "PAIR_NUM_SS" or "PAIR_NUM_DS" count from it.
        @SuppressWarnings("unchecked")
        Map<String, Integer> tmpSnapShotNumMap = (Map<String, Integer>) cacheList.get(0);
        snapShotNumMap = tmpSnapShotNumMap;
        return ret;
    }

    /**
     * Construct Check.<br>
     *<br>
     */
    @Override
    public boolean checkConstructData() {

        // Each entry is read with the same kind class that getModelDirect requests. The pair
        // volume manager, resource utility, resource groups and summary must have at least one
        // element, while the LDEV, port, host group, iSCSI and CHA lists only need to be non-null.
        boolean ret = true;
        List<?> pairVolMgrList = getCache(SJmoGetLocalReplicationPairVolInfoMgr.class);

        if (pairVolMgrList == null || pairVolMgrList.isEmpty()) {
            SJctrError err = new SJctrError(209, 22, 107002);
            throw err.createException();
        }
        pairVolMgr = (SJmoLocalReplicationPairVolInfoMgr)pairVolMgrList.get(0);

        List<?> rscUtilList = getCache(SJmoGetRscUtilLocalReplication.class);
        if (rscUtilList == null || rscUtilList.isEmpty()) {
            SJctrError err = new SJctrError(209, 22, 107002);
            throw err.createException();
        }
        localRep_RscUtil = (SJmoRscUtilLocalReplication)rscUtilList.get(0);

        ldevDtlList = (List<SJmoLdevDetail>) getCache(SJmoGetLdevDetail.class);
        if (ldevDtlList == null) {
            SJctrError err = new SJctrError(209, 22, 107002);
            throw err.createException();
        }

        List<SJmoRSGgetAllRsgs> allRsgList = (List<SJmoRSGgetAllRsgs>) getCache(SJmoGetRSGgetAllRsgs.class);
        if (allRsgList == null || allRsgList.size() == 0) {
            SJctrError err = new SJctrError(209, 22, 107002);
            throw err.createException();
        }
        SJmoRSGgetAllRsgs rsgInfo = allRsgList.get(0);
        // The resource group utility is built from the owner and the first resource group record.
        // makeDataModel uses it to extract candidate LDEVs from ldevDtlList.
        rsgUtil = new SJctrResourceGroupUtility(this.getOwner(), rsgInfo);

        List<?> PairSummaryList = getCache(SJmoGetLocalReplicationSummary.class);
        if (PairSummaryList == null || PairSummaryList.size() == 0) {
            SJctrError err = new SJctrError(209, 22, 107002);
            throw err.createException();
        }
        pairSummaryInfo = (SJmoLocalReplicationSummary)PairSummaryList.get(0);

        portDtlList = (List<SJmoPortDetail>) getCache(SJmoGetPortDetail.class);
        if (portDtlList == null) {
            SJctrError err = new SJctrError(209, 22, 107002);
            throw err.createException();
        }

        portHGInfoList = (List<SJmoPortHostGroupInfo>) getCache(SJmoGetPortHostGroupInfo.class);
        if (portHGInfoList == null) {
            SJctrError err = new SJctrError(209, 22, 107002);
            throw err.createException();
        }

        portIscsiTargetInfoList = (List<SJmoPortIscsiTargetInfo>) getCache(SJmoGetPortIscsiTargetInfo.class);
        if (portIscsiTargetInfoList == null) {
            SJctrError err = new SJctrError(209, 22, 107002);
            throw err.createException();
        }

        List<SJmoChaDetail> chaDetailList = (List<SJmoChaDetail>) getCache(SJmoGetChaDetail.class);
        if (chaDetailList == null) {
            SJctrError err = new SJctrError(209, 22, 107002);
            throw err.createException();
        }
        // A copy of the CHA list is checked for the package. The resulting hasHFB flag is passed
        // to initSelectionObject whenever the Yes/No choice changes.
        ArrayList<SJmoChaDetail> chaList = new ArrayList<SJmoChaDetail>(chaDetailList);
        hasHFB = SJmoChaUtility.isHfbPkInstall(chaList);

        return ret;

    }

    /**
     * Expands each selected volume into new L1 pairs on free MU numbers and then L2 pairs under L1
     * S-VOLs, groups S-VOL needs by LUSE capacity list and checks them, then caches the LU path
     * map, the new pairs and the S-VOL groups. It throws on the first rule it finds broken.
     */
    @Override
    public boolean checkEndData() {
        boolean ret = true;
        boolean rscCheck = true;
        byte[] siTopology = null;

        List<?> selectList = getCache("KEY_SELECTED_PVOL_INFO");
        // An empty selection stops the step before any pair is built.
        if (selectList == null || selectList.size() <= 0) {
            logUty.putlog("checkEndData", "There is no Select Primary Volume.");
            SJctrError error = new SJctrError(209, 22, 105225);
            throw error.createException();
        }

        // This maps the copy type to the type code given to chkMuId: 1 becomes 0 and also loads
        // the topology bytes, 0 becomes 1, and 2 stays 2. Type 3 keeps 0, but chkMuId is never
        // called for type 3.
        short cpType = pairConf.getCopyType();
        short chkRscCpType = 0;
        if (cpType == 1) {
            chkRscCpType = 0;
            siTopology = pairConf.getSIPairTopology();
        } else if (cpType == 0) {
            chkRscCpType = 1;
        } else if (cpType == 2) {
            chkRscCpType = 2;
        }

        // The MU limits and position bits come from SJctrCreatePairUtility for this copy type. The
        // same bits are written into every pair record built below.
        int maxPair_L1   = SJctrCreatePairUtility.getL1MaxPairNum(cpType);
        int maxPair_L2   = SJctrCreatePairUtility.getL2MaxPairNum(cpType);
        int pVolBitPos   = SJctrCreatePairUtility.getPairPVolBit(cpType);
        int sVolBitPos   = SJctrCreatePairUtility.getPairSVolBit(cpType);
        int snapshotBit = SJctrCreatePairUtility.getSnapshotInfoBit(cpType);
        // The capacity assumes each selected volume may need up to the full S-VOL count of new
        // pairs.
        List<SJctrCreatePairInfo> creatPairInfoList = new ArrayList<SJctrCreatePairInfo>(selectList.size() * pairConf.getSVOLNum());
        List<SJctrCreatePairSVOLInfo> sVolInfoList = new ArrayList<SJctrCreatePairSVOLInfo>(selectList.size());
        int sVolNum = pairConf.getSVOLNum();
        int topology_L1 = pairConf.getTopologyType_L1();
        int topology_L2 = pairConf.getTopologyType_L2();
        short startMu_L1 = pairConf.getStartMU_L1();
        short startMu_L2 = pairConf.getStartMU_L2();
        short copyPace = pairConf.getCopyPace();

        // The cache holds SJmoLocalReplicationPairVolInfo objects put there by addAction, so each
        // element can be cast directly.
        for (Object selectVol: selectList) {
            List<SJctrCreatePairInfo> creatPairListAtPVol = new ArrayList<SJctrCreatePairInfo>(sVolNum);

            SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo)selectVol;
            // A selected volume that cannot be found among the candidates stops the step.
            int index = Collections.binarySearch(pVolCzndidateList, pairInfo);
            if (index < 0) {
                logUty.putlog("checkEndData", "pairInfo Not found from pVolCzndidateList");
                SJctrError error = new SJctrError(209, 22, 107003);
                throw error.createException();
            }

            // Only types 2 and 3 resolve a pool. Other types keep -1 and never write a pool into
            // their pairs.
            int poolID = -1;
            if (cpType == 2 ||
                cpType == 3) {
                poolID = getPoolID(pairInfo);
            }

            int tortalPairNum = 0;
            SJctrCreatePairPVOLInfo pVolInfo = pVolCzndidateList.get(index);
            SJmoLdevDetail ldevDtl = pVolInfo.getPVol();
            SJmoLocalReplicationPairVolInfo pairVolInfo = pairVolMgr.getLocalReplicationPairVolInfo(ldevDtl);
            // A simplex volume gets a fresh root record like the one makeDataModel builds. A
            // paired volume gets a clone, so the position bits changed below act on the copy and
            // not on the manager's record; a clone failure is only logged and leaves rootVolInfo
            // null.
            SJmoLocalReplicationPairVolInfo rootVolInfo = null;
            if (pairVolInfo == null) {
                rootVolInfo = new SJmoLocalReplicationPairVolInfo((byte) 2);
                rootVolInfo.setSLdkc(ldevDtl.getSLdkc());
                rootVolInfo.setSCu(ldevDtl.getSCu());
                rootVolInfo.setSLdev(ldevDtl.getSLdev());
                rootVolInfo.setIPairVolPos(pVolBitPos);
                if (cpType == 2 ||
                    cpType == 3) {
                    rootVolInfo.setISnapshotInfo(snapshotBit);
                }
             } else {
                 try {
                    rootVolInfo = (SJmoLocalReplicationPairVolInfo)pairVolInfo.clone();
                } catch (CloneNotSupportedException e) {
                    logUty.putlog("checkEndData", "clone failed");
                }
            }
            int requirSVolNum = 0;
            List<Long> luseCapList = pVolInfo.getLuseCapList();
            boolean select_L1 = false;
            boolean ssCascade = false;
            // A selection with position bit 8 is handled by type. For type 1 it becomes the L1
            // level itself, and the root gets both P-VOL and S-VOL bits; for other types it only
            // makes the L1 loop skip MU 0.
            if (pairInfo.isVolPos(8)) {
                if ( cpType == 1) {
                    select_L1 = true;
                    rootVolInfo.setIPairVolPos((pVolBitPos | sVolBitPos));
                } else {
                    ssCascade = true;
                }
            }

            // The L1 quota starts at the L1 topology count and drops by one for each existing
            // S-VOL that has the S-VOL bit. For example, a topology of 3 with two such S-VOLs
            // leaves one new L1 pair to create.
            ArrayList<SJmoLdevIndex> sVolIndexList  = pairInfo.getAlSVolIndex();
            ArrayList<SJmoLocalReplicationPairVolInfo> sVolPairInfo = new ArrayList<SJmoLocalReplicationPairVolInfo>(sVolIndexList.size());
            int createSVolNum_L1 = topology_L1;
            for (SJmoLdevIndex sVolIndex: sVolIndexList) {
                SJmoLocalReplicationPairVolInfo sVolPair = pairVolMgr.getLocalReplicationPairVolInfo(sVolIndex);
                if (sVolPair != null) {
                    sVolPairInfo.add(sVolPair);
                    if (sVolPair.isVolPos(sVolBitPos)) {
                        createSVolNum_L1--;
                    }
                }
            }
            // The L2 quota is the total S-VOL count minus the L1 topology, reduced later for each
            // existing L2 S-VOL found under an existing L1 S-VOL. For example, 5 S-VOLs with an L1
            // topology of 3 means 2 L2 pairs.
            int createSVolNum_L2 = pairConf.getSVOLNum() - topology_L1;
            if (!select_L1) {
                int sVolNum_L1 = 0;
                List<SJmoLocalReplicationPairVolInfo> pairList_L1 = new ArrayList<SJmoLocalReplicationPairVolInfo>(topology_L1);
                Map<Short, List<SJmoLocalReplicationPairVolInfo>> l2PairMap = new HashMap<Short, List<SJmoLocalReplicationPairVolInfo>>(maxPair_L1);
                // MU numbers run from the L1 start up to, but not including, the L1 limit. The
                // loop stops once tortalPairNum reaches the S-VOL count, and that counter rises
                // only for MUs that end up used, existing or new.
                for (short mu_L1 = startMu_L1; mu_L1 < maxPair_L1; mu_L1++) {
                    if (tortalPairNum == sVolNum) {
                        break;
                    }
                    // For type 1, an MU is tried only when its bit is set in the SI topology of
                    // the pair configuration.
                    if (cpType == 1) {
                        if (!SJctrCreatePairUtility.isL1MUBit(siTopology, mu_L1)) {
                            continue;
                        }
                    }
                    if (ssCascade && mu_L1 == 0) {
                        continue;
                    }
                    SJmoLocalReplicationPairVolInfo l1PairSVOLInfo = null;
                    SJmoLocalReplicationPairVolInfo olgL1sVOLInfo = null;
                    SJctrCreatePairInfo createPairInfo = null;
                    boolean found = false;
                    // Is Exist MU No of P VOL
                    for (SJmoLocalReplicationPairVolInfo sVol: sVolPairInfo) {
                        if (sVol.getSMuNum() == mu_L1) {
                            found = true;
                            olgL1sVOLInfo = sVol;
                            break;
                        }
                    }
                    if (found) {
                        // An existing S-VOL without the S-VOL bit makes this MU unusable, and the
                        // MU is not counted. Otherwise a clone of it collects its own L2 S-VOLs,
                        // and each of those with the S-VOL bit uses up one unit of the L2 quota.
                        if (!olgL1sVOLInfo.isVolPos(sVolBitPos)) {
                            continue;
                        }
                        try {
                            l1PairSVOLInfo = (SJmoLocalReplicationPairVolInfo)olgL1sVOLInfo.clone();
                        } catch (CloneNotSupportedException e) {
                            logUty.putlog("checkEndData", "clone failed");
                        }
                        ArrayList<SJmoLdevIndex> l2SVolList = l1PairSVOLInfo.getAlSVolIndex();
                        List<SJmoLocalReplicationPairVolInfo> l2sVolPairList = new ArrayList<SJmoLocalReplicationPairVolInfo>(l2SVolList.size());
                        for (SJmoLdevIndex l2SVolIndex: l2SVolList) {
                            SJmoLocalReplicationPairVolInfo l2sVolPair = pairVolMgr.getLocalReplicationPairVolInfo(l2SVolIndex);
                            if (l2sVolPair != null) {
                                l2sVolPairList.add(l2sVolPair);
                                if (l2sVolPair.isVolPos(sVolBitPos)) {
                                    createSVolNum_L2--;
                                }
                            }
                        }
                        l2PairMap.put(mu_L1, l2sVolPairList);
                    } else {
                        // For a free MU, every type except 3 asks the resource utility at level 0.
                        // A nonzero answer skips the MU and clears rscCheck, which is used after
                        // the loop to report the case where nothing could be created.
                        if (cpType != 3) {
                            int rscChk = localRep_RscUtil.chkMuId(pairInfo.getSLdkc(), pairInfo.getSCu(), pairInfo.getSLdev(), chkRscCpType, (short)0, mu_L1);
                            if (rscChk != 0) {
                                rscCheck = false;
                                continue;
                            }
                        }
                        // Once the L1 quota is met, the loop continues rather than breaks, so
                        // existing S-VOLs on higher MUs are still collected for L2 pairs and
                        // counted.
                        if (sVolNum_L1 == createSVolNum_L1) {
                            continue;
                        }
                        // new L1 S-VOL pair
                        createPairInfo = new SJctrCreatePairInfo(rootVolInfo, pairInfo, (short)-1, luseCapList);
                        createPairInfo.setSMuNum(mu_L1);
                        createPairInfo.setPVolIndex(ldevDtl);
                        createPairInfo.setIPairVolPos(sVolBitPos);
                        if (cpType == 2 ||
                            cpType == 3) {
                            createPairInfo.setISVolPoolId(poolID);
                            createPairInfo.setISnapshotInfo(snapshotBit);
                        } else {
                            createPairInfo.setSCopyPace(copyPace);
                        }
                        creatPairInfoList.add(createPairInfo);
                        creatPairListAtPVol.add(createPairInfo);
                        requirSVolNum++;
                        sVolNum_L1++;
                        l1PairSVOLInfo = createPairInfo;
                        l2PairMap.put(mu_L1, new ArrayList<SJmoLocalReplicationPairVolInfo>());
                    }
                    // New L1 pairs always become L2 parents, but an existing L1 S-VOL does so only
                    // when it is listed in extractLdevList.
                    if (!found || Collections.binarySearch(extractLdevList, l1PairSVOLInfo) >= 0) {
                        pairList_L1.add(l1PairSVOLInfo);
                    }
                    tortalPairNum ++;
                }
                // L2 MUs run inclusively up to the L2 limit. The MU loop is outer and the L1 loop
                // inner, so one MU is filled across all L1 parents before the next MU is tried;
                // for example, a quota of 2 with two free parents uses the first L2 MU for both.
                for (short mu_L2 = startMu_L2; mu_L2 <= maxPair_L2; mu_L2++) {
                    if (createSVolNum_L2 <= 0) {
                        break;
                    }
                    for (SJmoLocalReplicationPairVolInfo pairInfo_L1: pairList_L1) {
                        if (createSVolNum_L2 <= 0) {
                            break;
                        }
                        // For type 1, the pair of L1 MU and L2 MU must be allowed by the SI
                        // topology bits.
                        if (cpType == 1) {
                            short mu_L1 = pairInfo_L1.getSMuNum();
                            if (!SJctrCreatePairUtility.isL2MUBit(siTopology, mu_L1, mu_L2)) {
                                continue;
                            }
                        }
                        short l1Mu = pairInfo_L1.getSMuNum();
                        List<SJmoLocalReplicationPairVolInfo> sVolPairInfo_L2 = l2PairMap.get(l1Mu);
                        boolean found_L2 = false;
                        for (SJmoLocalReplicationPairVolInfo sVol_L2: sVolPairInfo_L2) {
                            if (sVol_L2.getSMuNum() == mu_L2) {
                                found_L2 = true;
                                break;
                            }
                        }
                        // Marking the L1 entry with both bits changes only the clone or the new
                        // pair record, never the manager's object.
                        if (!found_L2) {
                            pairInfo_L1.setIPairVolPos((pVolBitPos | sVolBitPos));
                            SJctrCreatePairInfo createPairInfo_L2 = new SJctrCreatePairInfo
                                (rootVolInfo, pairInfo_L1, pairInfo_L1.getSMuNum(), luseCapList);
                            createPairInfo_L2.setSMuNum(mu_L2);
                            createPairInfo_L2.setPVolIndex(pairInfo_L1);
                            createPairInfo_L2.setIPairVolPos(sVolBitPos);
                            if (cpType == 2 ||
                                cpType == 3) {
                                createPairInfo_L2.setISVolPoolId(poolID);
                                createPairInfo_L2.setISnapshotInfo(snapshotBit);
                            } else {
                                createPairInfo_L2.setSCopyPace(copyPace);
                            }
                            creatPairInfoList.add(createPairInfo_L2);
                            creatPairListAtPVol.add(createPairInfo_L2);
                            requirSVolNum++;
                            // A new L1 pair records its new L2 child in its own S-VOL index list,
                            // so later steps see the nesting.
                            if (pairInfo_L1 instanceof SJctrCreatePairInfo) {
                                SJctrCreatePairInfo newL1Pair = (SJctrCreatePairInfo)pairInfo_L1;
                                ArrayList<SJmoLdevIndex> alSVolIndex = newL1Pair.getAlSVolIndex();
                                alSVolIndex.add(createPairInfo_L2);
                                newL1Pair.setAlSVolIndex(alSVolIndex);
                                newL1Pair.setIPairVolPos((pVolBitPos | sVolBitPos));
                            }
                            createSVolNum_L2--;
                        }
                    }
                }
            } else {
                // When the selection is itself an L1 S-VOL, new pairs hang directly under it. MU 0
                // is skipped and the L1 quota is used as the limit, with the resource check done
                // at level 1 for every type except 3.
                int sVolNum_L2 = 0;
                for (short mu_L1 = startMu_L1; mu_L1 <= maxPair_L2; mu_L1++) {
                    if (sVolNum_L2 == createSVolNum_L1) {
                        break;
                    }
                    if (mu_L1 == 0) {
                        continue;
                    }
                    boolean found = false;
                    //for sVolPairInfo
                    for (SJmoLocalReplicationPairVolInfo sVol: sVolPairInfo) {
                        if (sVol.getSMuNum() == mu_L1) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        if (cpType != 3) {
                            int rscChk = localRep_RscUtil.chkMuId(pairInfo.getSLdkc(), pairInfo.getSCu(), pairInfo.getSLdev(),chkRscCpType, (short)1, mu_L1);
                            if (rscChk != 0) {
                                rscCheck = false;
                                continue;
                            }
                        }
                        // The parent's P-VOL record is cloned from the manager, so the manager
                        // must hold an entry for the root's P-VOL index.
                        SJmoLdevIndex pVolIndex = rootVolInfo.getPVolIndex();
                        SJmoLocalReplicationPairVolInfo pVolPairInfo = null;
                        try {
                           pVolPairInfo
                           = (SJmoLocalReplicationPairVolInfo)pairVolMgr.getLocalReplicationPairVolInfo(pVolIndex).clone();
                        } catch (CloneNotSupportedException e) {
                            logUty.putlog("checkEndData", "clone failed");
                        }
                        SJctrCreatePairInfo createPairInfo_L2 = new SJctrCreatePairInfo
                            (pVolPairInfo, rootVolInfo, rootVolInfo.getSMuNum(), luseCapList);
                        createPairInfo_L2.setSMuNum(mu_L1);
                        createPairInfo_L2.setPVolIndex(ldevDtl);
                        createPairInfo_L2.setIPairVolPos(sVolBitPos);
                        if (cpType == 2 ||
                            cpType == 3) {
                            createPairInfo_L2.setISnapshotInfo(snapshotBit);
                        } else {
                            createPairInfo_L2.setSCopyPace(copyPace);
                        }
                        creatPairInfoList.add(createPairInfo_L2);
                        creatPairListAtPVol.add(createPairInfo_L2);
                        requirSVolNum++;
                        sVolNum_L2++;
                    }
                }
            }
            // Look for the S-VOL info with the same capacity list; create it if none
            SJctrCreatePairSVOLInfo sVolInfo = null;
            for (SJctrCreatePairSVOLInfo chkSVolInfo: sVolInfoList) {
                if (chkSVolInfo.compareTo(luseCapList) == 0) {
                    sVolInfo = chkSVolInfo;
                    break;
                }
            }
            if (sVolInfo == null) {
                List<List<SJmoLdevDetail>> sVolListList = pVolInfo.getSVolList();
                List<SJmoLocalReplicationPairVolInfo> pairSVolList = new ArrayList<SJmoLocalReplicationPairVolInfo>(pVolInfo.getSVOLNum());

                for (List<SJmoLdevDetail> sVolList : sVolListList) {
                    for (SJmoLdevDetail sVol: sVolList) {
                        SJmoLocalReplicationPairVolInfo pairSVol = pairVolMgr.getLocalReplicationPairVolInfo(sVol);
                        if (pairSVol == null) {
                            pairSVol = new SJmoLocalReplicationPairVolInfo((byte) 2);
                            pairSVol.setSLdkc(sVol.getSLdkc());
                            pairSVol.setSCu(sVol.getSCu());
                            pairSVol.setSLdev(sVol.getSLdev());
                            pairSVol.setIPairVolPos(sVolBitPos);
                        }
                        pairSVolList.add(pairSVol);
                    }
                }
                Collections.sort(pairSVolList);
                sVolInfo = new SJctrCreatePairSVOLInfo(luseCapList, pairSVolList, requirSVolNum, creatPairListAtPVol);
                sVolInfo.excludeSVOLInfo(pairInfo);
                if (sVolInfo.getRequirSVolNum() > sVolInfo.getSVolNum()) {
                    SJctrError error = new SJctrError(209, 22, 106127);
                    throw error.createException();
                }
                sVolInfoList.add(sVolInfo);

            } else {
                sVolInfo.refCreatePairSVOLInfo(pairInfo, requirSVolNum);
                sVolInfo.addCreatePairInfo(creatPairListAtPVol);
                if (sVolInfo.getRequirSVolNum() > sVolInfo.getSVolNum()) {
                    SJctrError error = new SJctrError(209, 22, 106127);
                    throw error.createException();
                }
            }
        }

        // Resource check failures are reported only when no pair at all could be built, so a
        // partial result passes.
        if (!rscCheck && creatPairInfoList.isEmpty()) {
            SJctrError error = new SJctrError(209, 22, 106117);
            throw error.createException();
        }
        // MU check
        if (cpType == 1) {
            for (SJctrCreatePairSVOLInfo sVolInfo: sVolInfoList) {
                boolean result = sVolInfo.checkCtrateSIPair();
                if (!result) {
                    SJctrError error = new SJctrError(209, 22, 106127);
                    throw error.createException();
                }
            }
        }
        // LU path map of the selected pair volumes
        List<Object> allRowDataList = selectedTable.getAllRowData();
        Map<Integer, List<SJmoPortLunDetail>> luPathMap = new HashMap<Integer, List<SJmoPortLunDetail>>(allRowDataList.size());
        for (Object rowData: allRowDataList) {
            SJctrPairLUPathTableKeyInfo tableKey = (SJctrPairLUPathTableKeyInfo)rowData;
            SJmoPortLunDetail luPathInfo = tableKey.getLUPathInfo();
            if (luPathInfo != null) {
                List<SJmoPortLunDetail> luPathList = new ArrayList<SJmoPortLunDetail>();
                luPathList.add(luPathInfo);
                SJmoLocalReplicationPairVolInfo pairInfo = tableKey.getPairInfo();
                int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(pairInfo);
                luPathMap.put(ldevIndexKey, luPathList);

                if (pairInfo.isVolPos(4)) {
                    ArrayList<?> sVolList = pairInfo.getAlSVolIndex();
                    Map<Integer, List<SJmoPortLunDetail>> ldevPathMap = ldevLUPathInfo.get(0);
                    for (Object sVol: sVolList) {
                        SJmoLdevIndex sVolIndex = (SJmoLdevIndex)sVol;
                        int sVolIndexKey = SJctrReplicationUtility.getLdevIndexKey(sVolIndex);
                        List<SJmoPortLunDetail> sVolluPathList =  ldevPathMap.get(sVolIndexKey);
                        luPathMap.put(sVolIndexKey, sVolluPathList);
                    }
                }
            }
        }
        List<Map<Integer, List<SJmoPortLunDetail>>> luPathMapList = new ArrayList<Map<Integer, List<SJmoPortLunDetail>>>();
        luPathMapList.add(luPathMap);

        // These three entries are what the later wizard steps read.
        putCache("KEY_PAIRVOL_LUPATH", luPathMapList);
        putCache("KEY_ADDED_PAIRINFO", creatPairInfoList);
        putCache("KEY_SVOL_CZNDIDATE", sVolInfoList);

        return ret;
    }

    /*
     * (non-Javadoc)
     * ADD button action.<br>
     */
    private void addAction() {

        boolean result = true;
        SJctrError errInfo = null;
        int poolId = -1;
        short cpType = pairConf.getCopyType();

        //availableTable
        SJctrTableDataModel availableTable = null;
        // The source table follows the radio: Yes uses the P-VOL table, and No uses the simplex
        // table for types 2 and 3 once a pool is chosen. No for other types, or no choice at all,
        // uses the P-VOL table.
        String selection = useSSPVOLDataModel.getSelect();
        if (selection != null) {
            if (selection.equals(KEY_YES)) {
                availableTable = availableSVOLTable;
            } else {
                if (cpType == 2 ||
                    cpType == 3) {
                    if (selectPoolNameInfo == null) {
                        SJctrError error = new SJctrError(209, 22, 106116);
                        throw error.createException();
                    }
                    availableTable = availableSimplexTable;
                    poolId = selectPoolNameInfo.getPoolId();
                } else {
                    availableTable = availableSVOLTable;
                }
            }
        } else {
            availableTable = availableSVOLTable;
        }

        // Selected Volume Info
        List<Object> addList = availableTable.getSelectedRowData();
        selectedTable.getAllRowData();
        @SuppressWarnings("unused")
        List<SJctrPairLUPathTableKeyInfo> selPairPVolInfoList = new ArrayList<SJctrPairLUPathTableKeyInfo>(addList.size());

        //set Pool Name
        if (selection != null && selection.equals(KEY_NO)) {
            if (cpType == 2 ||
                cpType == 3) {
                for (Object addRow: addList) {
                    SJctrPairLUPathTableKeyInfo tableKeyInfo = (SJctrPairLUPathTableKeyInfo)addRow;
                    SJmoLocalReplicationPairVolInfo addInfo = tableKeyInfo.getPairInfo();
                    addInfo.setISVolPoolId(poolId);
                    pairPoolNameMap.put(addInfo, selectPoolNameInfo);
                }
            }
        }

        // Collect the selected pair P-VOLs and count the pairs to add
        List<Object> selRowDataList = availableTable.getSelectedRowData();
        int addNewPVolNum = 0;
        List<SJmoLocalReplicationPairVolInfo> selPairPVolList = new ArrayList<SJmoLocalReplicationPairVolInfo>(selRowDataList.size());
        Set<SJmoLocalReplicationPairVolInfo> selPairLUPathSet = new HashSet<SJmoLocalReplicationPairVolInfo>(selRowDataList.size());

        for (Object selRowData: selRowDataList) {
            SJctrPairLUPathTableKeyInfo tableKey = (SJctrPairLUPathTableKeyInfo)selRowData;
            SJmoLocalReplicationPairVolInfo pairPVol = tableKey.getPairInfo();
            int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(pairPVol);
            int index = Collections.binarySearch(pVolCzndidateList, pairPVol);
            if (index >= 0) {
                SJctrCreatePairPVOLInfo pairPVolInfo = pVolCzndidateList.get(index);
                List<Long> luseCapList = pairPVolInfo.getLuseCapList();
                addNewPVolNum += luseCapList.size();
            }
            selPairPVolList.add(pairPVol);
        }

        // Check the max pair number
        int aftPairNum = pairNum + addPVolNum + addNewPVolNum;

        if (aftPairNum > maxPair) {
            SJctrError error = new SJctrError(209, 22, 106159);
            throw error.createException();
        }
        addPVolNum += addNewPVolNum;

        // Table move
        List<?> list = availableTable.removeSelectedRowData();
        selectedTable.addRowDataTop(list);

        // Selected pair P-VOL info (sorted)
        List<?> targetList = getCache("KEY_SELECTED_PVOL_INFO");
        List cacheSelectList = new ArrayList<Object>(list.size() + targetList.size());
        cacheSelectList.addAll(selPairPVolList);
        cacheSelectList.addAll(targetList);
        Collections.sort(cacheSelectList);
        putCache("KEY_SELECTED_PVOL_INFO", cacheSelectList);

        // For types other than 0, the available tables are rebuilt from the full lists minus the
        // new selection. Type 0 tables were given key lists directly and keep them.
        if (cpType != 0) {
            // Port / HG filter update
            setPortHGFilter();
        }
        // The resource utility's reservation data is cleared after each ADD, as it is after each
        // REMOVE.
        localRep_RscUtil.clearRsvData();
    }

    /*
     * (non-Javadoc)
     * REMOVE button action.
     */
    private void removeAction() {

        // Each removed row goes back to its source table. For types 2 and 3, a row with a pool
        // entry goes to the simplex list, has its pool id reset to -1 and loses the entry; every
        // other row goes to the P-VOL list.
        short cpType = pairConf.getCopyType();
        // Table move
        List removeList = selectedTable.removeSelectedRowData();
        List<SJctrPairLUPathTableKeyInfo> pVolList = new ArrayList<SJctrPairLUPathTableKeyInfo>(removeList.size());
        List<SJctrPairLUPathTableKeyInfo> ssSmplVolList = new ArrayList<SJctrPairLUPathTableKeyInfo>(removeList.size());
        int removePVolNum = 0;
        List<SJmoLocalReplicationPairVolInfo> removePVolList = new ArrayList<SJmoLocalReplicationPairVolInfo>(removeList.size());
        for (Object removeRow: removeList) {
            SJctrPairLUPathTableKeyInfo pairPathInfo = (SJctrPairLUPathTableKeyInfo)removeRow;
            SJmoLocalReplicationPairVolInfo removeInfo = pairPathInfo.getPairInfo();

            // The pair count shrinks by the same LUSE list size that addAction added for the row,
            // so repeated ADD and REMOVE keep addPVolNum balanced.
            int index = Collections.binarySearch(pVolCzndidateList, removeInfo);
            if (index >= 0) {
                SJctrCreatePairPVOLInfo pairPVolInfo = pVolCzndidateList.get(index);
                List<Long> luseCapList = pairPVolInfo.getLuseCapList();
                removePVolNum += luseCapList.size();
            }
            if (cpType == 2 ||
                cpType == 3) {
                if (pairPoolNameMap.containsKey(removeInfo)) {
                    pairPoolNameMap.remove(removeInfo);
                    removeInfo.setISVolPoolId(-1);
                    ssSmplVolList.add(pairPathInfo);
                } else {
                    pVolList.add(pairPathInfo);
                }
            } else {
                pVolList.add(pairPathInfo);
            }
            removePVolList.add(removeInfo);
        }
        // The cached selection is copied, sorted and searched once for each removed volume. An
        // entry that cannot be found is only logged.
        List<?> cacheList = getCache("KEY_SELECTED_PVOL_INFO");
        List targetList = new ArrayList<Object>(cacheList);
        Collections.sort(targetList);

        Collections.sort(removePVolList);
        for (int i = removePVolList.size() - 1; i >= 0; i--) {
            SJmoLocalReplicationPairVolInfo pairVolInfo = removePVolList.get(i);
            int index = Collections.binarySearch(targetList, pairVolInfo);
            if (index >= 0) {
                targetList.remove(index);
            } else {
                logUty.putlog("REMOVE Action", "Not found from cache list: " + pairVolInfo);
            }
        }

        addPVolNum -= removePVolNum;

        putCache("KEY_SELECTED_PVOL_INFO", targetList);

        // setPortHGFilter rebuilds the bound available table without the removed volumes' siblings
        // that are still selected. The removed rows that pass the filter are then taken out and
        // put back on top, so rows hidden by the current filter stay hidden.
        if (cpType != 0) {
            // Port / HG filter update
            setPortHGFilter();
            if (!pVolList.isEmpty()) {
                List<Object> removeSVolList = availableSVOLTable.removeRowData(pVolList);
                availableSVOLTable.addRowDataTop(removeSVolList);
            }
            if (!ssSmplVolList.isEmpty()) {
                List<Object> removeSVolList = availableSimplexTable.removeRowData(ssSmplVolList);
                availableSimplexTable.addRowDataTop(removeSVolList);
            }
        } else {
            // For type 0, no filter applies, so the removed rows are simply added back to the top
            // of their table.
            if (!pVolList.isEmpty()) {
                availableSVOLTable.addRowDataTop(pVolList);
            }
            if (!ssSmplVolList.isEmpty()) {
                availableSimplexTable.addRowDataTop(ssSmplVolList);
            }
        }

        localRep_RscUtil.clearRsvData();

    }

    /**
     * Registers the message handlers for the pool dialog, its closing, the selection object change
     * and the Port/HG filter change.
     */
    private void initListener() {

        // Select Pool button
        addMessageEventListener(SJctrPoolSelectionDataModel.SELECTPOOL_MSG.SELECT_POOL, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
                selectPoolAction();
            }
        });

        // Select Pool dialog closed
        addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
                Object notifyObj = e.getNofifyObject();
                // Only a Map notify object is handled; any other exit message is ignored.
                if (notifyObj instanceof Map<?, ?>) {
                    @SuppressWarnings("unchecked")
                    Map<String, List<?>> map = (Map<String, List<?>>)notifyObj;
                    exitSelectPoolAction(map);
                }
            }
        });

        // createPairSelect Obj change
        addMessageEventListener(SJctrSelectionObjectRadioDataModel.CHGSELOBJ_MSG.CHG_SELOBJ, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
                // The filter model is rebuilt from the port, host group and iSCSI target lists,
                // limited to the port/HG map chosen in the selection object.
                Map<Short, Set<Short>> portHgMap = selObjDataModel.getPortHGMap();
                portHostGroupFiltetDataModel.initPortHGFilter(portDtlList, portHGInfoList, portIscsiTargetInfoList, portHgMap);
            }
        });

        // changePortHG Filter
        addMessageEventListener(SJctrPortHGFilterDataModel.CHGFILTER_MSG.CHG_HGFILTER, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
                setPortHGFilter();
            }
        });
    }

    /*
     * (non-Javadoc)
     * Snapshot Pool Select Button action
     */
    private void selectPoolAction() {

        // Type 2 opens one pool dialog class and type 3 the other, each with an empty carry map.
        // Any other type returns without opening a dialog.
        Map<String, List<?>> map = new HashMap<String, List<?>>();
        short cpType = pairConf.getCopyType();
        SJctrRelatedDispDataObject relatedObj = null;
        switch (cpType) {
            case 2:
                relatedObj = createDialog(SJctrSelectQSPoolDialogDC.class, map);
                break;
            case 3:
                relatedObj = createDialog(SJctrSelectDSPoolDialogDC.class, map);
                break;
            default:
                return;
        }
        // Update Display
        addUpdateDisp(relatedObj);
    }

    /*
     * (non-Javadoc)
     * Get Select Pool info
     */
    @SuppressWarnings("unchecked")
    private void exitSelectPoolAction(Map<String, List<?>> carryMap) {

        // Both dialog types are read through the "KEY_SELECT_QSPOOL" key. An absent key leaves the
        // current pool unchanged, and an empty list stops with an error.
        List<?> selectPoolList = carryMap.get("KEY_SELECT_QSPOOL");
        if (selectPoolList != null) {
            if (selectPoolList.isEmpty()) {
                SJctrError err = new SJctrError(209, 22, 107004);
                throw err.createException();
            }
            // The first pool becomes the pool for later ADD actions, and its display name is
            // written to the text box.
            selectPoolNameInfo = (SJmoPoolNameInfo)selectPoolList.get(0);
            SJctrPoolUtility poolUtl = getComUtility().getPoolUtility();
            String strPoolName = poolUtl.toPoolNameDisplay(selectPoolNameInfo);
            poolSelectDataModel.poolTextBoxSetting(false, strPoolName);
        }
    }

    /*
     * (non-Javadoc)
     * Refreshes the available tables with the Port / HG filter.
     */
    private void setPortHGFilter() {

        // The table bound under Yes or No receives the filtered list, while the other table gets
        // an empty key list. Both are refreshed, so only one available table shows rows at a time.
        short filter_Port = portHostGroupFiltetDataModel.getPortFilter();
        short filter_HG = portHostGroupFiltetDataModel.getHGFilter();
        @SuppressWarnings("unchecked")
        List<SJmoLocalReplicationPairVolInfo> selectPVolList = (List<SJmoLocalReplicationPairVolInfo>)getCache("KEY_SELECTED_PVOL_INFO");
        if (useSSPVOLDataModel.isSelect(KEY_YES)) {
            availableSVOLTable.clearRowData();
            List<SJctrPairLUPathTableKeyInfo> tableDispList = getDispList(availableList, selectPVolList, filter_Port, filter_HG);
            availableSVOLTable.setTableKeyList(tableDispList);
            availableSimplexTable.setTableKeyList(new ArrayList<SJctrPairLUPathTableKeyInfo>());
        } else {
            availableSimplexTable.clearRowData();
            List<SJctrPairLUPathTableKeyInfo> tableDispList = getDispList(snapshotSimplexList, selectPVolList, filter_Port, filter_HG);
            availableSimplexTable.setTableKeyList(tableDispList);
            availableSVOLTable.setTableKeyList(new ArrayList<SJctrPairLUPathTableKeyInfo>());
        }
        availableSVOLTable.doRefresh();
        availableSimplexTable.doRefresh();

    }

    /*
     * (non-Javadoc)
     * Creates the display list with the Port / HG filter.
     */
    private List<SJctrPairLUPathTableKeyInfo> getDispList(List<SJctrPairLUPathTableKeyInfo> allDispList,
                                                          List<SJmoLocalReplicationPairVolInfo> selectedList,
                                                          short filter_Port, short filter_HG) {

        // A row is dropped when its volume is already selected, which needs the selection list
        // sorted. A row with a null LU path is always kept, and otherwise the port must match.
        // Host group -1 keeps only the first row seen for each volume; for example, paths at port
        // 1 HG 0 and HG 2 give the HG 0 row under -1 and only the HG 2 row under filter 2.
        List<SJctrPairLUPathTableKeyInfo> tableDispList = new ArrayList<SJctrPairLUPathTableKeyInfo>(allDispList.size());
        Set<SJmoLocalReplicationPairVolInfo> pairSet = new HashSet<SJmoLocalReplicationPairVolInfo>(allDispList.size());

        for (SJctrPairLUPathTableKeyInfo tableKeyData: allDispList) {
            // skip already selected volumes
            SJmoLocalReplicationPairVolInfo pairInfo = tableKeyData.getPairInfo();
            int index = Collections.binarySearch(selectedList, pairInfo);
            if (index >= 0) {
                continue;
            }
            SJmoPortLunDetail luPathInfo = tableKeyData.getLUPathInfo();
            if (luPathInfo != null) {
                // Port / HG Filter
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
                    if (!pairSet.add(pairInfo)){
                        continue;
                    }

                }
                tableDispList.add(tableKeyData);
            } else {
                tableDispList.add(tableKeyData);
            }
        }

        return tableDispList;
    }

    /**
     * get Pool Infomation.
     */
    public SJmoPoolNameInfo getPairInfotoPoolName(SJmoLocalReplicationPairVolInfo pairInfo) {
        // Returns the pool the user chose for this volume during ADD, or null when none was
        // chosen.
        return pairPoolNameMap.get(pairInfo);
    }

    /**
     * The pool chosen in this step wins. Otherwise the pool of the first existing S-VOL with bit
     * 8388608 is used, and -1 remains when neither exists.
     */
    private int getPoolID(SJmoLocalReplicationPairVolInfo pairInfo) {
        int poolID = -1;
        SJmoPoolNameInfo poolNameInfo = pairPoolNameMap.get(pairInfo);
        // No pool selected: take the pool of an existing S-VOL
        if (poolNameInfo == null) {
            ArrayList<SJmoLdevIndex> sVolList = pairInfo.getAlSVolIndex();
            for (SJmoLdevIndex sVolIndex: sVolList) {
                SJmoLocalReplicationPairVolInfo sVolPairInfo = pairVolMgr.getLocalReplicationPairVolInfo(sVolIndex);
                if (sVolPairInfo != null &&
                        sVolPairInfo.isVolPos(8388608)) {
                    poolID = sVolPairInfo.getISVolPoolId();
                    break;
                }
            }
        } else {
            poolID = poolNameInfo.getPoolId();
        }
        return poolID;
    }

    /*
     * (non-Javadoc)
     *  Port - HostGroup Map creation
     */
    private Map<Short, Set<Short>> getPortHGMap(List<SJctrPairLUPathTableKeyInfo> pairLUPathList) {
        // Groups host group ids by port, skipping rows without an LU path. For example, rows
        // (1,0), (1,2) and (3,0) give {1: {0, 2}, 3: {0}}.
        Map<Short, Set<Short>> portHGMap = new HashMap<Short, Set<Short>>(pairLUPathList.size());

        for (SJctrPairLUPathTableKeyInfo pairLUPathIndfo: pairLUPathList) {
                SJmoPortLunDetail luPathInfo = pairLUPathIndfo.getLUPathInfo();
                if (luPathInfo == null) {
                    continue;
                }

                short portId = luPathInfo.getSPort();
                short hgId = luPathInfo.getSHostGroup();
                Set<Short> hgSet = portHGMap.get(portId);
                if (hgSet == null) {
                    hgSet = new HashSet<Short>(SJctrPortUtility.PORT_HOSTGROUP_MAX);
                    portHGMap.put(portId, hgSet);
                }
                hgSet.add(hgId);
        }

        return portHGMap;
    }

    /*
     * (non-Javadoc)
     * @see
     *  lanvivan.sn2.controller.wizard.SJctrWizardDataController#getModelDirect()
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Adds nine requests to the parent's set, one for each kind that checkConstructData reads
        // back from the cache by the same class. Each request carries a null range and an empty
        // filter list.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        {// local replication pair volume info
            SJmoGetKind_IF kind = new SJmoGetLocalReplicationPairVolInfoMgr();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {// local replication resource utility
            SJmoGetKind_IF kind = new SJmoGetRscUtilLocalReplication();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {// getLdevInfo
            SJmoGetKind_IF kind = new SJmoGetLdevDetail();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {// resource groups
            SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {// local replication summary
            SJmoGetKind_IF kind = new SJmoGetLocalReplicationSummary();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {// Port detail info List
            SJmoGetKind_IF kind = new SJmoGetPortDetail();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {// Host Group Info List
            SJmoGetKind_IF kind = new SJmoGetPortHostGroupInfo();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {// iSCSI port / iSCSI target Info List
            SJmoGetKind_IF kind = new SJmoGetPortIscsiTargetInfo();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {// chaList Info List
            SJmoGetKind_IF kind = new SJmoGetChaDetail();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        return set;
    }

}
