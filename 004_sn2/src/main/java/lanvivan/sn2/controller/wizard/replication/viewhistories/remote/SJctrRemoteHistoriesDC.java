/*
 * Shows remote-replication history logs for one copy type at a time and exports the table
 * currently shown. The constructor registers these models: a copy-type combo, a paging component,
 * one table per copy type, an export button and a footer. It then routes the messages those models
 * fire to handlers in this class. checkConstructData fills the combo and caches the LDEVs allowed
 * by the first resource group, and every table fill later filters rows against that cache.
 * Choosing a copy type or a page runs getHistoriesInfoAction, which asks the server for one page
 * of log entries, stores the timestamp and page count, and loads the matching table. Export fires
 * MAKE_EXPORT with the table of the selected copy type and a generated TSV file name.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.HURgetHistory1Log;
import lanvivan.serverux.dataimpl.HURgetHistoryLog;
import lanvivan.serverux.dataimpl.HURgetHistoryProgress;
import lanvivan.serverux.dataimpl.RJiHAgetHistory;
import lanvivan.serverux.dataimpl.RJiHAgetHistoryLog;
import lanvivan.serverux.dataimpl.RJiHAgetHistory_IN;
import lanvivan.serverux.dataimpl.RJiHAgetHistory_OUT;
import lanvivan.serverux.dataimpl.RJiInputHAHistoryParam;
import lanvivan.serverux.dataimpl.RMCPHistory1Log;
import lanvivan.serverux.dataimpl.RMCPgetHistoryLog;
import lanvivan.serverux.dataimpl.RMCPgetHistoryProgress;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetHAgetHistory;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetHURgetHistoryLog;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetHURgetHistoryProgress;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetRMCPgetHistoryLog;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetRMCPgetHistoryProgress;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrHistoriesPagingComponentDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Builds on the dialog data controller, whose model registry, message routing, proxy cache, isHM
 * switch and logUty logger this class uses throughout.
 */
public class SJctrRemoteHistoriesDC extends SJctrDialogDataController {

    /** disp id */
    private static final int DISP_ID = 34664531;

    /** disp title */
    private static final String DISP_TITLE = "HISTORIES";

    /**
     * Message states this controller fires to itself. The combo listener fires CHANGE_COPYTYPE and
     * the export button fires SELECT_EXPORT. initListener routes each one to its handler method.
     */
    public enum VIEW_REMOTE_HISTORIES_MSG implements SJctrNotifyState {
        /** copy type changed */
        CHANGE_COPYTYPE,
        /** select export button */
        SELECT_EXPORT;
    }

    /** histories info key */
    private static final String KEY_HISTORIES_INFO = "COM_HISTORIES_INFO";

    /** copy type combo */
    private static final String KEY_COPYTYPE_COMBO = "COM_COPYTYPE_COMBO";

    /** paging component */
    private static final String KEY_PAGING_COMPO = "COM_PAGING_COMPO";

    /** histories table (TC) */
    private static final String KEY_HISTORIES_TC_TABLE = "COM_HISTORIES_TC_TABLE";

    /** histories table (TCMF) */
    private static final String KEY_HISTORIES_TCMF_TABLE = "COM_HISTORIES_TCMF_TABLE";

    /** histories table (UR) */
    private static final String KEY_HISTORIES_UR_TABLE = "COM_HISTORIES_UR_TABLE";

    /** histories table (URMF) */
    private static final String KEY_HISTORIES_URMF_TABLE = "COM_HISTORIES_URMF_TABLE";

    /** histories table (HA) */
    private static final String KEY_HISTORIES_HA_TABLE = "COM_HISTORIES_HA_TABLE";

    /** histories table (initial) */
    private static final String KEY_HISTORIES_DUMMY_TABLE = "COM_HISTORIES_DUMMY_TABLE";

    /** export button */
    private static final String KEY_EXPORT = "COM_EXPORT";

    /** proxy cache key */
    private static final String KEY_ENABLE_RESOURCE_LDEV = "COM_ENABLE_RESOURCE_LDEV";

    /** copy type : not select */
    private static final String COPYTYPE_NAME_BLANK = "NAME_BLANK";

    /** history acquisition start page 1 */
    private static final int GET_HISTO_INFO_DEFAULT_PAGE = 1;

    /** maximum number of retries for history acquisition 60 */
    private static final int GET_HISTO_INFO_MAX_TRYCOUNT = 60;

    /** Retry wait time for history acquisition 3000 (ms) */
    private static final int GET_HISTO_INFO_RETRY_WAITTIME = 3000;

    /**
     * constructor.
     * 
     * @throws SJcException
     */
    public SJctrRemoteHistoriesDC() throws SJcException {
        // Registers this controller under the screen id before any data model is added.
        super(DISP_ID);

        // Builds and registers every data model, then maps the messages they fire to handler
        // methods. No server data is read here; that happens in checkConstructData.
        initDataModel();
        initListener();
    }

    @Override
    public String getDispName() {
        // The shown name is the guidance text for DISP_TITLE, looked up on each call.
        String dispName = getComUtility().getGuidance(
                DISP_TITLE);
        return dispName;
    }

    /**
     * init data model. <br>
     */
    private void initDataModel() {
        // Holds the last server timestamp and the histories-updated flag that the fetch methods
        // share. The stored timestamp is compared on page changes to detect logs that changed on
        // the server.
        addDataObjectModel(KEY_HISTORIES_INFO,
                new SJctrRemoteHistoriesComInfoDataModel());

        SJctrComboBoxDataModel copyTypePullDown = new SJctrComboBoxDataModel();
        // Fires CHANGE_COPYTYPE only when an item becomes selected, so a deselect event does not
        // start a server fetch.
        copyTypePullDown.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if (event.isSelect()) {
                    fireMessageEvent(VIEW_REMOTE_HISTORIES_MSG.CHANGE_COPYTYPE);
                }
            }
        });
        addDataObjectModel(KEY_COPYTYPE_COMBO, copyTypePullDown);

        SJctrHistoriesPagingComponentDataModel pagingComp = new SJctrHistoriesPagingComponentDataModel();
        // Any page set on the paging component fires PAGING_CHANGED, which pageChangedAction
        // answers by fetching that page.
        pagingComp.addObjectSetListener(new SJctrObjectSetListener() {
            @Override
            public void doAction(Object setObject) {
                fireMessageEvent(SJctrHistoriesPagingComponentDataModel.HISTORIES_PAGINGCOMP_MSG.PAGING_CHANGED);
            }
        });
        addDataObjectModel(KEY_PAGING_COMPO, pagingComp);

        // Registered under the initial-table key. No fetch path or export path in this class reads
        // or fills it.
        SJctrRemoteHistoriesBaseTableDataModel dmytbl = new SJctrRemoteHistoriesBaseTableDataModel("");
        // The table's own paging is turned off here and for every table below. Pages come from the
        // paging component instead, and each page change triggers a new server fetch.
        dmytbl.setPaging(false);
        addDataObjectModel(KEY_HISTORIES_DUMMY_TABLE,
                dmytbl);

        // One table model per copy type. The TC and TC MF tables share a class and differ only by
        // the name passed in; the fetch methods pick which one to fill by its key.
        SJctrRemoteHistoriesTcTableDataModel tcTable = new SJctrRemoteHistoriesTcTableDataModel("TC_HISTORIES");
        tcTable.setPaging(false);
        addDataObjectModel(KEY_HISTORIES_TC_TABLE, tcTable);

        SJctrRemoteHistoriesTcTableDataModel tcmfTable = new SJctrRemoteHistoriesTcTableDataModel("TC_MF_HISTORIES");
        tcmfTable.setPaging(false);
        addDataObjectModel(KEY_HISTORIES_TCMF_TABLE, tcmfTable);

        SJctrRemoteHistoriesUrTableDataModel urTable = new SJctrRemoteHistoriesUrTableDataModel("UR_HISTORIES");
        urTable.setPaging(false);
        addDataObjectModel(KEY_HISTORIES_UR_TABLE, urTable);

        SJctrRemoteHistoriesUrmfTableDataModel urmfTable = new SJctrRemoteHistoriesUrmfTableDataModel("UR_MF_HISTORIES");
        urmfTable.setPaging(false);
        addDataObjectModel(KEY_HISTORIES_URMF_TABLE, urmfTable);

        SJctrRemoteHistoriesHaTableDataModel haTable = new SJctrRemoteHistoriesHaTableDataModel("HA_HISTORIES");
        haTable.setPaging(false);
        addDataObjectModel(KEY_HISTORIES_HA_TABLE, haTable);

        SJctrButtonDataModel exportButton = new SJctrButtonDataModel();
        addDataObjectModel(KEY_EXPORT, exportButton);
        // Every selection change on the button fires SELECT_EXPORT, unlike the combo listener,
        // which checks isSelect first.
        exportButton.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                fireMessageEvent(VIEW_REMOTE_HISTORIES_MSG.SELECT_EXPORT);
            }
        });

        // Footer offering only the close action.
        addDataObjectModel("COM_FOOTER",
                new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
    }

    /**
     * init message listener <br>
     */
    private void initListener() {
        // Each handler ignores the event and dstModel it receives and reads what it needs from the
        // registered models instead.
        addMessageEventListener(VIEW_REMOTE_HISTORIES_MSG.CHANGE_COPYTYPE, new SJctrRcMessageEventListener() {
            @Override
            public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                copyTypeChangedAction(event, dstModel);
            }
        });

        // The paging message type is defined by the paging component's own enum, not by
        // VIEW_REMOTE_HISTORIES_MSG.
        addMessageEventListener(SJctrHistoriesPagingComponentDataModel.HISTORIES_PAGINGCOMP_MSG.PAGING_CHANGED,
                new SJctrRcMessageEventListener() {
                    @Override
                    public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                        pageChangedAction(event, dstModel);
                    }
                });

        // Export is routed like the other messages. The actual file writing is left to whoever
        // handles the MAKE_EXPORT message that makeExport fires.
        addMessageEventListener(VIEW_REMOTE_HISTORIES_MSG.SELECT_EXPORT, new SJctrRcMessageEventListener() {
            @Override
            public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                makeExport(event, dstModel);
            }
        });
    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Adds a request for all resource groups, with no range and an empty filter list, to the
        // request set built by the parent.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        return set;
    }

    @Override
    public boolean checkConstructData() {
        boolean ret = true;
        try {
            // Uses only the first resource group returned. An empty result makes get(0) throw
            // IndexOutOfBoundsException, which the SJcException catch below does not convert.
            SJctrResourceGroupUtility rsgUty = new SJctrResourceGroupUtility(
                    getOwner(), SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this).get(0));

            SJctrRemoteHistoriesComInfoDataModel histriesInfo = (SJctrRemoteHistoriesComInfoDataModel) getDataObjectModel(KEY_HISTORIES_INFO);
            // Resets the stored timestamp and the updated flag before the combo is filled, so no
            // earlier state reaches the first fetch.
            histriesInfo.setLastUpdateTime(""); //$NON-NLS-1$
            histriesInfo.setHistoriesUpdate(false);

            SJctrComboBoxDataModel copyTypeCombo = (SJctrComboBoxDataModel) getDataObjectModel(KEY_COPYTYPE_COMBO);
            // The blank entry comes first so that no copy type is chosen at the start;
            // copyTypeChangedAction removes it after the first successful fetch. The MF entries
            // are added only outside HM mode, so in HM the combo offers blank, TC, UR and HA.
            copyTypeCombo.addItem(COPYTYPE_NAME_BLANK, ""); //$NON-NLS-1$
            copyTypeCombo.addItem("TC_COPY", getComUtility().getGuidance("TC_COPY"));
            if(!isHM()) {
                copyTypeCombo.addItem("TC_MF_COPY", getComUtility().getGuidance("TC_MF_COPY"));
            }
            copyTypeCombo.addItem("UR_COPY", getComUtility().getGuidance("UR_COPY"));
            if(!isHM()) {
                copyTypeCombo.addItem("UR_MF_COPY", getComUtility().getGuidance("UR_MF_COPY"));
            }
            copyTypeCombo.addItem("HA_COPY", getComUtility().getGuidance("HA_COPY"));
            copyTypeCombo.setSelection(""); //$NON-NLS-1$

            // Caches the LDEVs that the resource group allows under KEY_ENABLE_RESOURCE_LDEV.
            // setTcTableInfo, setUrTableInfo and setHaTableInfo read this cache, so this method
            // must run before any table is filled.
            List<SJmoLdevIndex> resourceLdevs = SJctrReplicationUtility.getEnableResourceLdevList(rsgUty);
            getProxy().putCache(KEY_ENABLE_RESOURCE_LDEV, resourceLdevs);
        } catch (SJcException e) {
            // Turns any SJcException raised while building the data into a replication logical
            // error carrying code 107002.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
        }
        return ret;
    }

    /**
     * Called when the copy type of pulldown list is changed. <br>
     * 
     * @param event 
     * @param dstModel 
     */
    private void copyTypeChangedAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        try {
            SJctrComboBoxDataModel copyTypeCombo = (SJctrComboBoxDataModel) getDataObjectModel(KEY_COPYTYPE_COMBO);

            // A copy-type change always asks the server to refresh and shows page 1, without the
            // timestamp check; the refresh itself records the new timestamp and page count.
            getHistoriesInfoAction(true, GET_HISTO_INFO_DEFAULT_PAGE, false);
            // Reached only if the fetch returned normally. A failing fetch leaves the blank entry
            // in the combo.
            copyTypeCombo.removeItem(COPYTYPE_NAME_BLANK);
            // Marks all models dirty so that the view redraws the table, the paging component and
            // the info model.
            setDirtyAll();
        } catch (SJcException e) {
            // Errors from this path are converted with code 107004.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107004);
        }
    }

    /**
     * paging Change. <br>
     * 
     * @param event 
     * @param dstModel 
     */
    private void pageChangedAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        // Fetches the page now shown by the paging component, without a refresh request but with
        // the timestamp check on. That check may move the view back to page 1. SJcException from
        // the fetch is not caught here, so it propagates without the 107004 conversion.
        SJctrHistoriesPagingComponentDataModel pagingComp = (SJctrHistoriesPagingComponentDataModel) getDataObjectModel(KEY_PAGING_COMPO);
        getHistoriesInfoAction(false, pagingComp.getCurrentPage(), true);
        setDirtyAll();
    }

    /**
     * Acquisition processing of history information. <br>
     * 
     * @param isRefresh 
     * @param page 
     * @param isUpdateCheck 
     */
    private void getHistoriesInfoAction(boolean isRefresh, int page, boolean isUpdateCheck) {
        // reset history information update status.
        SJctrRemoteHistoriesComInfoDataModel histriesInfo = (SJctrRemoteHistoriesComInfoDataModel) getDataObjectModel(KEY_HISTORIES_INFO);
        // Cleared on every fetch, so afterwards the flag reports only a change found by this
        // fetch.
        histriesInfo.setHistoriesUpdate(false);

        // change table information
        SJctrComboBoxDataModel copyTypeCombo = (SJctrComboBoxDataModel) getDataObjectModel(KEY_COPYTYPE_COMBO);
        // The selection is the item key given to addItem, such as TC_COPY, which the branches
        // below compare against.
        String copyTypeString = copyTypeCombo.getSelection();

        // A null selection, or any key not matched below (the blank entry included), is logged and
        // returns without touching any table.
        if (copyTypeString == null) {
            logUty.putlog("getHistoriesInfoAction", "Selected CopyType is null");
            return;
        } else if (copyTypeString.equals("TC_COPY")) {
            // For TC and UR, the plain entry passes copy-type code 1 and the MF entry passes 0.
            // Each fetched page goes into the table that matches the combo key.
            RMCPgetHistoryLog histLogInfo = getTcHistoriesInfo(1, isRefresh, page, isUpdateCheck);
            setTcTableInfo(histLogInfo, KEY_HISTORIES_TC_TABLE);
        } else if (copyTypeString.equals("TC_MF_COPY")) {
            RMCPgetHistoryLog histLogInfo = getTcHistoriesInfo(0, isRefresh, page, isUpdateCheck);
            setTcTableInfo(histLogInfo, KEY_HISTORIES_TCMF_TABLE);        
        } else if (copyTypeString.equals("UR_COPY")) {
            HURgetHistoryLog histLogInfo = getUrHistoriesInfo(1, isRefresh, page, isUpdateCheck);
            setUrTableInfo(histLogInfo, KEY_HISTORIES_UR_TABLE);   
        } else if (copyTypeString.equals("UR_MF_COPY")) {
            HURgetHistoryLog histLogInfo = getUrHistoriesInfo(0, isRefresh, page, isUpdateCheck);
            setUrTableInfo(histLogInfo, KEY_HISTORIES_URMF_TABLE); 
        } else if (copyTypeString.equals("HA_COPY")) {
            // HA has a single entry and always passes code 1.
            RJiHAgetHistory histLogInfo = getHaHistoriesInfo(1, isRefresh, page, isUpdateCheck);
            setHaTableInfo(histLogInfo, KEY_HISTORIES_HA_TABLE); 
        } else {
            logUty.putlog("getHistoriesInfoAction", "Selected CopyType is invalid");
            return;
        }
    }

    /**
     * Export button action. <br>
     * 
     * @param event 
     * @param dstModel 
     */
    private void makeExport(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        SJctrComboBoxDataModel copyTypeCombo = (SJctrComboBoxDataModel) getDataObjectModel(KEY_COPYTYPE_COMBO);
        String copyType = copyTypeCombo.getSelection();
        // Stays null unless the selection matches one of the five copy-type keys. If it is still
        // null after the checks, the exception below is thrown.
        SJctrRemoteHistoriesBaseTableDataModel outputTable = null;

        String tsvFileName = ""; //$NON-NLS-1$
        if (copyType != null) { 
            if (copyType.equals("TC_COPY")) {
                outputTable = (SJctrRemoteHistoriesBaseTableDataModel) getDataObjectModel(KEY_HISTORIES_TC_TABLE);
                tsvFileName = getOutputFileName("TC_COPY", outputTable);        
            } else if (copyType.equals("TC_MF_COPY")) {
                outputTable = (SJctrRemoteHistoriesBaseTableDataModel) getDataObjectModel(KEY_HISTORIES_TCMF_TABLE);
                tsvFileName = getOutputFileName("TC_MF_COPY", outputTable);
            } else if (copyType.equals("UR_COPY")) {
                outputTable = (SJctrRemoteHistoriesBaseTableDataModel) getDataObjectModel(KEY_HISTORIES_UR_TABLE);
                tsvFileName = getOutputFileName("UR_COPY", outputTable);
            } else if (copyType.equals("UR_MF_COPY")) {
                outputTable = (SJctrRemoteHistoriesBaseTableDataModel) getDataObjectModel(KEY_HISTORIES_URMF_TABLE);
                tsvFileName = getOutputFileName("UR_MF_COPY", outputTable);
            } else if (copyType.equals("HA_COPY")) {
                outputTable = (SJctrRemoteHistoriesBaseTableDataModel) getDataObjectModel(KEY_HISTORIES_HA_TABLE);
                tsvFileName = getOutputFileName("HA_COPY", outputTable);
            } else {
                logUty.putlog("makeExport", "Copy type is invalid. Copy Type = " + copyType);
            }
        }
        
        // Thrown for a null or unknown selection, as error 210/22 with code 107004.
        if(null == outputTable){
            logUty.putlog("makeExport", "Oupput table is not exist.");
            SJctrError err = new SJctrError(210, 22, 107004);
            SJcException exp = err.createException();
            throw exp;
        }
        
        // The receiver of MAKE_EXPORT gets the table as the first element and the file name as the
        // second, so this order must be kept.
        ArrayList<Object> param = new ArrayList<Object>();
        param.add(outputTable);
        param.add(tsvFileName);
        fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
    }
    
    /**
     * Get export file name. <br>
     * 
     * @param copyTypeGuidKey 
     * @param outputTable 
     * @return String
     */
    private String getOutputFileName(String copyTypeGuidKey, SJctrRemoteHistoriesBaseTableDataModel outputTable) {
        // The name is built from the title guidance, an underscore, the copy-type guidance, the
        // table's page number zero-padded to width 2 (outside HM mode only), and Export. The
        // result then goes through getTsvFileName to give the final name.
        String workName = getComUtility().getGuidance(DISP_TITLE) + "_"; //$NON-NLS-1$
        workName += getComUtility().getGuidance(copyTypeGuidKey);
        if(!isHM()) {
            // HM names leave out the page number. In HM mode every fetch method ignores the page
            // argument, so there is only one result set to name.
            workName += SJctrComUtility.toPaddingZeroString(outputTable.getCurrentPageNum(), 2);
        }
        workName += "Export";//$NON-NLS-1$
        String tsvFileName = SJctrComUtility.getTsvFileName(workName);

        return tsvFileName;
    }

    /**
     * whether history is enabled. <br>
     * 
     * @param enableResources 
     * @param histInfo 
     * @return boolean
     */
    private boolean isEnableHistories(List<SJmoLdevIndex> enableResources, SJctrRemoteHistoriesBaseInfo histInfo) {
        // Keeps a row only when its local LDEV is found in the enabled list.
        boolean ret = false;
        SJmoLdevIndex localLdev = histInfo.getLocalLdevIndex();

        // binarySearch assumes the cached list is sorted in the natural order of SJmoLdevIndex. A
        // non-negative result means an exact match; a negative one means the LDEV is absent.
        if (Collections.binarySearch(enableResources, localLdev) >= 0) {
            ret = true;
        }

        return ret;
    }

    /**
     * history info update. <br>
     * 
     * @param lastUpdateTime 
     * @param lastPageNum 
     */
    private void updateHistInfo(String lastUpdateTime, int lastPageNum) {
        // Stores the server timestamp, then resets paging to page 1 and sets the last-page label.
        // As a result, every refresh and every detected change lands on page 1.
        SJctrRemoteHistoriesComInfoDataModel histInfo = (SJctrRemoteHistoriesComInfoDataModel) getDataObjectModel(KEY_HISTORIES_INFO);
        histInfo.setLastUpdateTime(lastUpdateTime);

        SJctrHistoriesPagingComponentDataModel pagingComp = (SJctrHistoriesPagingComponentDataModel) getDataObjectModel(KEY_PAGING_COMPO);
        pagingComp.setCurrentPage(1);
        pagingComp.setLastPageLabel(lastPageNum);
    }
    
    /**
     * getLastPageNumber.<br>
     *
     * @param numOfAllLogs
     * @param maxCount
     * @return int
     */
    private int getLastPageNumber(int numOfAllLogs, int maxCount) {
        // Ceiling division with a minimum of 1. 0 logs give page 1, 65535 logs with maxCount 65535
        // give 1, and 70000 logs give (70000 + 65534) / 65535 = 2.
        int ret = 1;
        if(numOfAllLogs > 0) {
            ret = (numOfAllLogs + (maxCount - 1)) / maxCount;
        }
        return ret;
    }

    /**
     * TC Histories information acquisition.<br>
     *
     * @param copyType
     * @param logRefresh
     * @param page
     * @param upDateCheck
     * @return RMCPgetHistoryLog
     */
    private RMCPgetHistoryLog getTcHistoriesInfo(int copyType, boolean logRefresh, int page, boolean upDateCheck) {
        RMCPgetHistoryLog histLogInfo = null;
        // In HM mode the log page is read directly, with no refresh request, no progress polling
        // and no timestamp or paging update.
        if (SJctrDataController.isHM()) {
            histLogInfo = getTcHistoriesLog(copyType, page);
        }else {
            // Stays true unless progress reports status 2. If the thread is interrupted while
            // sleeping, the catch only logs, the flag stays true, and the timeout error below is
            // thrown.
            boolean isRefreshing = true;
            try {
                // A refresh first sends a progress request with the refresh flag set, then waits
                // one retry interval before polling starts.
                if (logRefresh) {
                    getTcHistoriesProgress(copyType, true);
                    Thread.sleep(GET_HISTO_INFO_RETRY_WAITTIME);
                }
                // count runs from 0 to 60 inclusive, so there are at most 61 progress reads. With
                // a 3000 ms wait after each in-progress answer, polling lasts about 183 seconds,
                // plus 3 seconds after a refresh request.
                for (int count = 0; count <= GET_HISTO_INFO_MAX_TRYCOUNT; count++) {
                    RMCPgetHistoryProgress histProgInfo = getTcHistoriesProgress(copyType, false);

                    int histoProgStatus = histProgInfo.Status;
                    // Status 2 ends polling; status 1 waits and polls again. Any other value is
                    // thrown as error 60/5, with the status itself as the third code.
                    if (histoProgStatus == 2) {
                        isRefreshing = false;
                        break;
                    } else if (histoProgStatus == 1) {
                        Thread.sleep(GET_HISTO_INFO_RETRY_WAITTIME);
                    } else {
                        logUty.putlog("getTcHistoriesInfo",
                                "The error occurred at the time of history information acquisition.");
                        SJctrError err = new SJctrError(60, 5,
                                histoProgStatus);
                        SJcException exp = err.createException();
                        throw exp;
                    }
                }
            } catch (InterruptedException ie) {
                logUty.putlog("getTcHistoriesInfo", ie.getMessage());
            }

            // Reached when 61 reads never returned status 2, or when the wait was interrupted. It
            // is reported as error 210/22 with code 206066.
            if (isRefreshing) {
                logUty.putlog("getTcHistoriesInfo", "Timeout occurred at the time of history information acquisition.");
                SJctrError err = new SJctrError(210, 22,
                        206066);
                SJcException exp = err.createException();
                throw exp;
            }

            // The page is read only after polling ends, so it reflects the finished refresh.
            histLogInfo = getTcHistoriesLog(copyType, page);

            // update timeStump if it is new one.
            SJctrRemoteHistoriesComInfoDataModel histInfo = (SJctrRemoteHistoriesComInfoDataModel) getDataObjectModel(KEY_HISTORIES_INFO);

            // After a refresh, the new timestamp and last page are stored. On a page change, a
            // timestamp that differs from the stored one sets the updated flag and re-fetches page
            // 1 with both flags off. The recursion therefore goes one level deep and polls
            // progress again without a new refresh, and updateHistInfo then resets paging to page
            // 1.
            if (logRefresh) {
                updateHistInfo(histLogInfo);
            } else if (upDateCheck && !histInfo.getLastUpdateTime().equals(histLogInfo.TimeStump)) {
                histInfo.setHistoriesUpdate(true);
                histLogInfo = getTcHistoriesInfo(copyType, false, 1, false);
                updateHistInfo(histLogInfo);
            }
        }
        return histLogInfo;
    }

    /**
     * TC Histories information acquisition (progress).<br>
     *
     * @param copyType
     * @param refreshFlg
     * @return RMCPgetHistoryProgress
     */
    private RMCPgetHistoryProgress getTcHistoriesProgress(int copyType, boolean refreshFlg) {
        // The server receives the refresh flag as 1 or 0.
        int refresh = refreshFlg ? 1 : 0;
        logUty.putlog("getTcHistoriesProgress",
                        "Kind Class = " + SJctrGetRMCPgetHistoryProgress.class.getSimpleName() +
                        ", Copy Type = " + copyType + ", isRefresh = " + Boolean.toString(refreshFlg));
        SJmoGetKind_IF kind = new SJctrGetRMCPgetHistoryProgress(copyType, refresh);
        RMCPgetHistoryProgress histProgInfo =
                (RMCPgetHistoryProgress) SJctrRemoteReplicationUtility.getRmiObject(this, kind)
                        .getObjRmi();
        // A null RMI result is reported as error 210/22 with code 107001 instead of being
        // returned.
        if (null == histProgInfo) {
            logUty.putlog("getTcHistoriesProgress", "RMCPgetHistoryProgress data is null.");
            SJctrError err = new SJctrError(210, 22,
                    107001);
            SJcException exp = err.createException();
            throw exp;
        }
        return histProgInfo;
    }

    /**
     * TC Histories information acquisition (Log).<br>
     *
     * @param copyType
     * @param page
     * @return RMCPgetHistoryLog
     */
    private RMCPgetHistoryLog getTcHistoriesLog(int copyType, int page) { 
        // Outside HM mode, pages are 65535 entries wide: page 1 starts at 0 and page 3 at 65535 *
        // 2 = 131070. HM mode ignores the page and asks with start -1 and maxCount 8192.
        int start = 65535 * (page - 1);
        int maxCount = 65535;
        if (isHM()) {
            start = -1;
            maxCount = 8192;
        }
        SJmoGetKind_IF kind = new SJctrGetRMCPgetHistoryLog(copyType, start, maxCount);
        logUty.putlog("getTcHistoriesLog",
                "Kind Class = " + SJctrGetRMCPgetHistoryLog.class.getSimpleName() +
                ", Copy Type = " + copyType + ", Start = " + start + ", MaxCount = " + maxCount);
        RMCPgetHistoryLog histLogInfo = (RMCPgetHistoryLog) SJctrRemoteReplicationUtility.getRmiObject(this, kind)
                        .getObjRmi();

        if (null == histLogInfo) {
            logUty.putlog("getTcHistoriesLog", "RMCPgetHistoryLog is null.");
            SJctrError err = new SJctrError(210, 22,
                    107001);
            SJcException exp = err.createException();
            throw exp;
        }
        return histLogInfo;
    }

    /**
     * update history information (Log).<br>
     *
     * @param histLogInfo
     */
    private void updateHistInfo(RMCPgetHistoryLog histLogInfo) {
        String lastUpdateTime = histLogInfo.TimeStump;

        // Uses the same 65535-entry width as getTcHistoriesLog, so the last-page label matches the
        // fetch offsets; for example, 131071 logs give (131071 + 65534) / 65535 = 3 pages.
        int lastPageNum = getLastPageNumber(histLogInfo.NumOfAllLog, 65535);
        updateHistInfo(lastUpdateTime, lastPageNum);
    }

    /**
     * update TCTable.<br>
     *
     * @param histLogInfo
     * @param tableKey
     */
    private void setTcTableInfo(RMCPgetHistoryLog histLogInfo, String tableKey) {
        // Walks NumOfGetLog entries of History1Log, so the array must hold at least that many.
        // Rows whose local LDEV is not in the cached enabled list are dropped, so the table can
        // show fewer rows than were fetched.
        RMCPHistory1Log[] histLogArray = histLogInfo.History1Log;
        int numOfLogs = histLogInfo.NumOfGetLog;
        List<SJctrRemoteHistoriesTcInfo> histInfoList = new ArrayList<SJctrRemoteHistoriesTcInfo>(numOfLogs);

        List<SJmoLdevIndex> enableResourceList= (List<SJmoLdevIndex>)getProxy().getCache(KEY_ENABLE_RESOURCE_LDEV);
        for (int index = 0; index < numOfLogs; index++) {
            SJctrRemoteHistoriesTcInfo histInfo = new SJctrRemoteHistoriesTcInfo(histLogArray[index]);

            if (isEnableHistories(enableResourceList, histInfo)) {
                histInfoList.add(histInfo);
            }
        }

        SJctrRemoteHistoriesTcTableDataModel tcTable = (SJctrRemoteHistoriesTcTableDataModel) getDataObjectModel(tableKey);
        tcTable.setBasicDataList(histInfoList);

        SJctrHistoriesPagingComponentDataModel pagingComp = (SJctrHistoriesPagingComponentDataModel) getDataObjectModel(KEY_PAGING_COMPO);
        // The page number comes from the paging component, which updateHistInfo may already have
        // reset to 1 during this fetch.
        tcTable.setCurrentPageNum(pagingComp.getCurrentPage());
        tcTable.doRefresh();
    }

    /**
     * UR Histories information acquisition.<br>
     *
     * @param copyType
     * @param logRefresh
     * @param page
     * @param upDateCheck
     * @return HURgetHistoryLog
     */
    private HURgetHistoryLog getUrHistoriesInfo(int copyType, boolean logRefresh, int page, boolean upDateCheck) {
        HURgetHistoryLog histLogInfo = null;
        if (SJctrDataController.isHM()) {
            histLogInfo = getUrHistoriesLog(copyType, page);
        }else {
            // Polls progress the same way as the TC path: at most 61 reads, with 3000 ms waits. An
            // unexpected status here is thrown with first code 65 instead of 60.
            boolean isRefreshing = true;
            try {
                if (logRefresh) {
                    getUrHistoriesProgress(copyType, true);
                    Thread.sleep(GET_HISTO_INFO_RETRY_WAITTIME);
                }
                for (int count = 0; count <= GET_HISTO_INFO_MAX_TRYCOUNT; count++) {
                    HURgetHistoryProgress histProgInfo = getUrHistoriesProgress(copyType, false);

                    int histoProgStatus = histProgInfo.Status;
                    if (histoProgStatus == 2) {
                        isRefreshing = false;
                        break;
                    } else if (histoProgStatus == 1) {
                        Thread.sleep(GET_HISTO_INFO_RETRY_WAITTIME);
                    } else {
                        logUty.putlog("getUrHistoriesInfo",
                                "The error occurred at the time of history information acquisition.");
                        SJctrError err = new SJctrError(65, 5,
                                histoProgStatus);
                        SJcException exp = err.createException();
                        throw exp;
                    }
                }
            } catch (InterruptedException ie) {
                logUty.putlog("getUrHistoriesInfo", ie.getMessage());
            }

            if (isRefreshing) {
                logUty.putlog("getUrHistoriesInfo", "Timeout occurred at the time of history information acquisition.");
                SJctrError err = new SJctrError(210, 22,
                        206066);
                SJcException exp = err.createException();
                throw exp;
            }

            // Read only after polling has ended, as in the TC path.
            histLogInfo = getUrHistoriesLog(copyType, page);

            // update timeStump if it is new one.
            if (logRefresh) {
                // Same change detection as the TC path. It compares timeStump with the stored time
                // and, when they differ, re-fetches page 1 once without refresh or check.
                updateHistInfo(histLogInfo);
            } else if (upDateCheck) {
                SJctrRemoteHistoriesComInfoDataModel histInfo = (SJctrRemoteHistoriesComInfoDataModel) getDataObjectModel(KEY_HISTORIES_INFO);
                if (!histInfo.getLastUpdateTime().equals(histLogInfo.timeStump)) {
                    histInfo.setHistoriesUpdate(true);
                    histLogInfo = getUrHistoriesInfo(copyType, false, 1, false);
                    updateHistInfo(histLogInfo);
                }
            }
        }
        return histLogInfo;
    }

    /**
     * UR Histories information acquisition (progress).<br>
     *
     * @param copyType
     * @param refreshFlg
     * @return HURgetHistoryProgress
     */
    private HURgetHistoryProgress getUrHistoriesProgress(int copyType, boolean refreshFlg) {
        int refresh = refreshFlg ? 1 : 0;
        logUty.putlog("getUrHistoriesProgress",
                "Kind Class = " + SJctrGetHURgetHistoryProgress.class.getSimpleName() +
                ", Copy Type = " + copyType + ", isRefresh = " + Boolean.toString(refreshFlg));
        SJmoGetKind_IF kind = new SJctrGetHURgetHistoryProgress(copyType, refresh);
        HURgetHistoryProgress histProgInfo =
                (HURgetHistoryProgress) SJctrRemoteReplicationUtility.getRmiObject(this, kind)
                        .getObjRmi();
        if (null == histProgInfo) {
            logUty.putlog("getUrHistoriesProgress", "HURgetHistoryProgress data is null.");
            SJctrError err = new SJctrError(210, 22,
                    107001);
            SJcException exp = err.createException();
            throw exp;
        }
        return histProgInfo;
    }

    /**
     * UR Histories information acquisition(Log).<br>
     *
     * @param copyType
     * @param page
     * @return HURgetHistoryLog
     */
    private HURgetHistoryLog getUrHistoriesLog(int copyType, int page) {
        // UR pages are 16384 entries wide, so page 2 starts at 16384. HM mode uses start 0 and
        // maxCount 8192 whatever the page.
        int start = 16384 * (page - 1);
        int maxCount = 16384;
        if (isHM()) {
            start = 0;
            maxCount = 8192;
        }
        SJmoGetKind_IF kind = new SJctrGetHURgetHistoryLog(copyType, start, maxCount);
        logUty.putlog("getUrHistoriesLog",
                "Kind Class = " + SJctrGetHURgetHistoryLog.class.getSimpleName() + 
                ", Copy Type = " + copyType + ", Start = " + start + ", MaxCount = " + maxCount);
        HURgetHistoryLog histLogInfo = (HURgetHistoryLog) SJctrRemoteReplicationUtility.getRmiObject(this, kind)
                        .getObjRmi();

        if (null == histLogInfo) {
            logUty.putlog("getUrHistoriesLog", "HURgetHistoryLog is null.");
            SJctrError err = new SJctrError(210, 22,
                    107001);
            SJcException exp = err.createException();
            throw exp;
        }
        return histLogInfo;
    }

    /**
     * update history information (Log).<br>
     *
     * @param histLogInfo
     */
    private void updateHistInfo(HURgetHistoryLog histLogInfo) {
        String lastUpdateTime = histLogInfo.timeStump;

        // 16384 matches the UR fetch width; for example, 16385 logs give (16385 + 16383) / 16384 =
        // 2 pages.
        int lastPageNum = getLastPageNumber(histLogInfo.numOfAllLog, 16384);
        updateHistInfo(lastUpdateTime, lastPageNum);
    }

    /**
     * update URTable.<br>
     *
     * @param histLogInfo
     * @param tableKey
     */
    private void setUrTableInfo(HURgetHistoryLog histLogInfo, String tableKey) {
        // Unlike the TC path, the loop runs over the whole returned list rather than a separate
        // count field.
        List<HURgetHistory1Log> histLogArray = histLogInfo.history;
        List<SJctrRemoteHistoriesUrInfo> histInfoList = new ArrayList<SJctrRemoteHistoriesUrInfo>(histLogArray.size());

        List<SJmoLdevIndex> enableResourceList = (List<SJmoLdevIndex>)getProxy().getCache(KEY_ENABLE_RESOURCE_LDEV);
        for (HURgetHistory1Log histLog : histLogArray) {
            SJctrRemoteHistoriesUrInfo histInfo = new SJctrRemoteHistoriesUrInfo(histLog);

            if (isEnableHistories(enableResourceList, histInfo)) {
                histInfoList.add(histInfo);
            }
        }

        SJctrRemoteHistoriesUrTableDataModel urTable = (SJctrRemoteHistoriesUrTableDataModel) getDataObjectModel(tableKey);
        urTable.setBasicDataList(histInfoList);

        SJctrHistoriesPagingComponentDataModel pagingComp = (SJctrHistoriesPagingComponentDataModel) getDataObjectModel(KEY_PAGING_COMPO);
        urTable.setCurrentPageNum(pagingComp.getCurrentPage());
        urTable.doRefresh();
    }

    /**
     * HA Histories information acquisition.<br>
     *
     * @param copyType
     * @param logRefresh
     * @param page
     * @param upDateCheck
     * @return RJiHAgetHistory
     */
    private RJiHAgetHistory getHaHistoriesInfo(int copyType, boolean logRefresh, int page, boolean upDateCheck) {
        RJiHAgetHistory histLogInfo = null;
        // Neither mode polls progress for HA. The refresh request travels inside the fetch itself,
        // through the mode value set in getHaHistories.
        if (SJctrDataController.isHM()) {
            histLogInfo = getHaHistories(copyType, logRefresh, page);
        }else {
            // no progress polling for HA histories
            {
                histLogInfo = getHaHistories(copyType, logRefresh, page);

                // update timeStump if it is new one.
                SJctrRemoteHistoriesComInfoDataModel histInfo = (SJctrRemoteHistoriesComInfoDataModel) getDataObjectModel(KEY_HISTORIES_INFO);

                // Compares the renew date with the stored time. When they differ, it sets the
                // updated flag and re-fetches page 1 once with refresh and check both off.
                if (logRefresh) {
                    updateHistInfo(histLogInfo);
                } else if (upDateCheck && !histInfo.getLastUpdateTime().equals(histLogInfo.getRenewDate())) {
                    histInfo.setHistoriesUpdate(true);
                    histLogInfo = getHaHistoriesInfo(copyType, false, 1, false);
                    updateHistInfo(histLogInfo);
                }
            }
            
        }
        return histLogInfo;
    }
    
    /**
     * getHaHistories.<br>
     *
     * @param copyType
     * @param logRefresh
     * @param page
     * @return RJiHAgetHistory
     */
    private RJiHAgetHistory getHaHistories(int copyType, boolean logRefresh, int page) {
        // Uses the same 16384-entry paging as UR, and the same HM values of start 0 and maxCount
        // 8192.
        int start = 16384 * (page - 1);
        int maxCount = 16384;
        int mode = 1;
        if (isHM()) {
            start = 0;
            maxCount = 8192;
        }

        RJiInputHAHistoryParam inputParam = new RJiInputHAHistoryParam();
        inputParam.setPP(copyType);
        inputParam.setStartIndex(start);
        inputParam.setMaxCount(maxCount);
        
        // Mode 1 is sent for a refresh and 0 otherwise, together with the copy type, start and
        // count in one input parameter.
        if(logRefresh) {
            mode = 1;
        }else {
            mode = 0;
        }
        inputParam.setMode(mode);

        RJiHAgetHistory_IN hist_in = new RJiHAgetHistory_IN(inputParam);
        SJmoGetKind_IF kind = new SJctrGetHAgetHistory(hist_in);
        logUty.putlog("getHaHistories",
                "Kind Class = " + SJctrGetHAgetHistory.class.getSimpleName() + 
                ", Copy Type = " + copyType + ", Start = " + start + ", MaxCount = " + maxCount + ", Mode = " + mode);
        RJiHAgetHistory_OUT hist_out =
                (RJiHAgetHistory_OUT) SJctrRemoteReplicationUtility.getRmiObject(this, kind)
                .getObjRmi();
        // Both the RMI result and the history object inside it must be non-null. Either null is
        // reported as error 210/22 with code 107001.
        if (null == hist_out) {
            getLogUty().putlog("getHaHistories", "RMI output data is null.");
            SJctrError err = new SJctrError(210,
                    22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        RJiHAgetHistory histLogInfo = hist_out.getDataObject();
        if (null == histLogInfo) {
            getLogUty().putlog("getHaHistories", "Hirotries info is null.");
            SJctrError err = new SJctrError(210,
                    22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        return histLogInfo;
    }

    /**
     * update history information (Log).<br>
     *
     * @param histLogInfo
     */
    private void updateHistInfo(RJiHAgetHistory histLogInfo) {
        String lastUpdateTime = histLogInfo.getRenewDate();

        // 16384 matches the page width used in getHaHistories, so the last-page label lines up
        // with the fetch offsets.
        int lastPageNum = getLastPageNumber(histLogInfo.getAllCount(), 16384);
        updateHistInfo(lastUpdateTime, lastPageNum);
    }

    /**
     * update HATable.<br>
     *
     * @param histLogInfo
     * @param tableKey
     */
    private void setHaTableInfo(RJiHAgetHistory histLogInfo, String tableKey) {
        // Walks getCount() entries of the log array, so the array must hold at least that many.
        RJiHAgetHistoryLog[] histLogArray = histLogInfo.getLog();
        int logCount = histLogInfo.getCount();
        List<SJctrRemoteHistoriesHaInfo> histInfoList = new ArrayList<SJctrRemoteHistoriesHaInfo>(logCount);

        List<SJmoLdevIndex> enableResourceList = (List<SJmoLdevIndex>)getProxy().getCache(KEY_ENABLE_RESOURCE_LDEV);
        for (int index = 0; index < logCount; index++) {
            SJctrRemoteHistoriesHaInfo histInfo = new SJctrRemoteHistoriesHaInfo(histLogArray[index]);
            // Entries that SJctrHaUtility.isCTGCode accepts are kept without the LDEV check; every
            // other entry must pass isEnableHistories.
            if(SJctrHaUtility.isCTGCode(histInfo)) {
                histInfoList.add(histInfo);
            }else if(isEnableHistories(enableResourceList, histInfo)) {
                histInfoList.add(histInfo);
            }
        }

        SJctrRemoteHistoriesHaTableDataModel haTable = (SJctrRemoteHistoriesHaTableDataModel) getDataObjectModel(tableKey);
        haTable.setBasicDataList(histInfoList);

        SJctrHistoriesPagingComponentDataModel pagingComp = (SJctrHistoriesPagingComponentDataModel) getDataObjectModel(KEY_PAGING_COMPO);
        haTable.setCurrentPageNum(pagingComp.getCurrentPage());
        // Redraws the table after its rows and page number are set, as the TC and UR paths do.
        haTable.doRefresh();

    }

}
