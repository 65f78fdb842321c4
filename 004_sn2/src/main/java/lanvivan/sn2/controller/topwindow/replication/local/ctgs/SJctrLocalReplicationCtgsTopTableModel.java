/*
 * Builds the local consistency group table. makeModelDirect requests four kinds of model data:
 * consistency groups, local pair volumes, TI snapshot pairs and TI P-VOL status. getBasicDataList
 * joins them into one SJctrCTGInfo row per group, with a pair count. The count comes from a
 * per-CTG tally of secondary-volume entries, or, for groups of status 228, from the TI pairs built
 * for the group's ID. Three nested column classes show and sort a row's ID, status and count, and
 * the ID cell links to the properties dialog.
 */
package lanvivan.sn2.controller.topwindow.replication.local.ctgs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.ctgproperties.SJctrCTGPropertiesDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationConsistencyGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationConsistencyGroupInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationConsistencyGroupInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;

/**
 * Table of the consistency groups of the local replication (rows SJctrCTGInfo): CTG ID, status
 * and number of pairs. The pairs of a group are the local pairs with its CTG ID; for a group of
 * status 228 the TI pairs of the snapshot group of the same ID.
 */
public class SJctrLocalReplicationCtgsTopTableModel extends SJctrTableDataModel {

    /** CTG status whose pairs are TI pairs */
    private static final short CTG_STATUS_TI = 228;

    @Override
    protected void initTable() {
        // The CTG ID column is always shown, sorts by number and is the primary column, so each
        // row's key object is its SJctrCTGInfo.
        CtgIdColumn ctgIdCol = new CtgIdColumn("COM_COL_CTGID");
        ctgIdCol.setItemInfo(3);
        ctgIdCol.setLinkAction(new CtgPropertiesLinkAction());
        ctgIdCol.setShowColumnAlways(true);
        addColumn(ctgIdCol);
        addColumn(new CtgStatusColumn("COM_COL_STATUS"));
        addColumn(new NumOfPairsColumn("COM_COL_NUM_OF_PAIRS"));
        setPrimaryColumn("COM_COL_CTGID");
        setPrimaryClass(SJctrCTGInfo.class);
    }

    @Override
    protected void makeModelDirect() {
        // The base requests are kept, and the four extra kinds are added after them.
        super.makeModelDirect();
        directList.add(createModelDirect(new SJmoGetLocalReplicationConsistencyGroupInfoMgr()));
        directList.add(createModelDirect(new SJmoGetLocalReplicationPairVolInfoMgr()));
        directList.add(createModelDirect(new SJmoGetTiSnapshotPairList()));
        directList.add(createModelDirect(new SJmoGetTiPvolStatus()));
    }

    private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind) {
        return new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>()));
    }

    /**
     * The consistency groups with their numbers of pairs; empty when a needed data is missing.
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        List<SJctrCTGInfo> ret = new ArrayList<SJctrCTGInfo>();
        // Each kind is taken as the first element of its list in the basic data map, or null when
        // that list is absent or empty.
        SJmoLocalReplicationConsistencyGroupInfoMgr ctgMgr = (SJmoLocalReplicationConsistencyGroupInfoMgr) first(SJmoGetLocalReplicationConsistencyGroupInfoMgr.class);
        SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr) first(SJmoGetLocalReplicationPairVolInfoMgr.class);
        SJmoTiSnapshotPairList ssPairList = (SJmoTiSnapshotPairList) first(SJmoGetTiSnapshotPairList.class);
        SJmoTiPvolStatus tiPvolStatus = (SJmoTiPvolStatus) first(SJmoGetTiPvolStatus.class);
        // Without the group list or the pair data, the method logs and returns no rows. Missing TI
        // data only sets the counts of status-228 groups to zero below.
        if (ctgMgr == null || ctgMgr.getCtgInfoList() == null || pairMgr == null) {
            logUty.putlog("getBasicDataList", "Information of local consistency groups or pairs is null.");
            return ret;
        }
        // The tally counts only entries that have a CTG ID of 0 or more and are marked as
        // secondary volumes. For example, three such entries with ID 5 and one with ID -1 give
        // {5=3}.
        Map<Integer, Integer> pairNumMap = new HashMap<Integer, Integer>();
        SJmoLocalReplicationPairVolInfo[] pairs = pairMgr.getLocalReplicationPairVolInfoList();
        if (pairs != null) {
            for (SJmoLocalReplicationPairVolInfo pair : pairs) {
                if (pair != null && pair.getSCtgId() >= 0 && isSVol(pair)) {
                    Integer num = pairNumMap.get((int) pair.getSCtgId());
                    // The first hit for an ID stores 1, and each later hit adds 1.
                    pairNumMap.put((int) pair.getSCtgId(), (num == null) ? 1 : num + 1);
                }
            }
        }
        for (SJmoLocalReplicationConsistencyGroupInfo ctgInfo : ctgMgr.getCtgInfoList()) {
            // A null entry in the group list is skipped and produces no row.
            if (ctgInfo == null) {
                continue;
            }
            int pairNum;
            // A status-228 group counts the TI pairs generated for its ID from the snapshot pair
            // list and the TI P-VOL info. Without TI P-VOL status, the count is 0.
            if (ctgInfo.isCtgStatus(CTG_STATUS_TI)) {
                pairNum = (tiPvolStatus == null) ? 0 : SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromCtgId(
                    ctgInfo.getICtgId(), ssPairList, tiPvolStatus.getTiPvolInfo()).size();
            } else {
                // A group missing from the tally, such as ID 7 when only {5=3} was counted, gets
                // 0.
                Integer num = pairNumMap.get(ctgInfo.getICtgId());
                pairNum = (num == null) ? 0 : num;
            }
            ret.add(new SJctrCTGInfo(ctgInfo, pairNum));
        }
        return ret;
    }

    /**
     * An entry is a secondary volume when any position listed in BITMAPDATA_LOCALPAIR_SVOL is set.
     * The loop stops at the first position that is set.
     */
    private static boolean isSVol(SJmoLocalReplicationPairVolInfo pair) {
        for (int pos : SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SVOL) {
            if (pair.isVolPos(pos)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first element of a list is used, and any further elements are ignored.
     */
    private Object first(Class<?> kind) {
        List<?> list = (List<?>) getBasicDataMap().get(kind);
        return (list == null || list.isEmpty()) ? null : list.get(0);
    }

    /** CTG ID of a consistency group row */
    private static class CtgIdColumn extends SJctrColumn {

        CtgIdColumn(String key) {
            super(key);
        }

        @Override
        public String toDispString(List<?> dataList) {
            // An empty cell list shows the invalid-display marker instead of an ID. The status and
            // pair columns behave the same way.
            if (dataList == null || dataList.isEmpty()) {
                return SJctrComUtility.INVALID_DISPLAY;
            }
            return SJctrComUtility.toDecString(((SJctrCTGInfo) dataList.get(0)).getICtgId());
        }

        @Override
        public int getSortType() {
            return SORT_TYPE_NUMBER;
        }

        @Override
        protected long getNumber(Map<String, Object> dat) {
            // Numeric sorting reads the ID from the row's primary key object, not from the
            // displayed text.
            return ((SJctrCTGInfo) getPrimaryKeyObject(dat)).getICtgId();
        }
    }

    /** Status of a consistency group row */
    private static class CtgStatusColumn extends SJctrColumn {

        CtgStatusColumn(String key) {
            super(key);
            setPartsId(SJctrComUtility.GUID_STATUS);
        }

        @Override
        public String toDispString(List<?> dataList) {
            if (dataList == null || dataList.isEmpty()) {
                return SJctrComUtility.INVALID_DISPLAY;
            }
            // The status text is chosen by the replication utility from the whole group info, not
            // just from a status code.
            return getTable().getComUtility().getReplicationUtility().getCtgStatusString(((SJctrCTGInfo) dataList.get(0)).getCtgInfo());
        }

        @Override
        public int getFilterType() {
            // The filter offers the candidate status values, while sorting compares the status as
            // text.
            return FILTER_TYPE_CANDIDATES;
        }

        @Override
        public int getSortType() {
            return SORT_TYPE_STRING;
        }
    }

    /** Number of pairs of a consistency group row */
    private static class NumOfPairsColumn extends SJctrColumn {

        NumOfPairsColumn(String key) {
            super(key);
        }

        @Override
        public String toDispString(List<?> dataList) {
            if (dataList == null || dataList.isEmpty()) {
                return SJctrComUtility.INVALID_DISPLAY;
            }
            // The count shown comes from the replication utility's text. Sorting uses the raw
            // number from getNumber, so the order stays numeric whatever the text says.
            return getTable().getComUtility().getReplicationUtility().getINumberOfPairsString((SJctrCTGInfo) dataList.get(0));
        }

        @Override
        public int getSortType() {
            return SORT_TYPE_NUMBER;
        }

        @Override
        protected long getNumber(Map<String, Object> dat) {
            return ((SJctrCTGInfo) getPrimaryKeyObject(dat)).getINumberOfPairs();
        }
    }

    /** Link of the CTG ID cell: opens the consistency group properties */
    private static class CtgPropertiesLinkAction extends SJctrColumnLinkAction {

        @Override
        public List<Object> doLinkAction(Map<String, Object> rowData) {
            // When the row's key is not an SJctrCTGInfo, the empty list is returned and no dialog
            // opens.
            List<Object> linkActionData = new ArrayList<Object>();
            Object ctgInfo = getColumn().getPrimaryKeyObject(rowData);
            if (ctgInfo instanceof SJctrCTGInfo) {
                List<Object> selected = new ArrayList<Object>();
                selected.add(ctgInfo);
                Map<String, List<?>> param = new HashMap<String, List<?>>();
                param.put("KEY_SELECTED_CTG", selected);
                // The list holds the notify state, the dialog controller class and a parameter map
                // with the clicked group under KEY_SELECTED_CTG.
                linkActionData.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
                linkActionData.add(SJctrCTGPropertiesDC.class);
                linkActionData.add(param);
            }
            return linkActionData;
        }
    }
}
