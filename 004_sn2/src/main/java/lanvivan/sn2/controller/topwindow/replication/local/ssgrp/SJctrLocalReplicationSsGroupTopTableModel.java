/*
 * Produces the rows of the snapshot group top table: the snapshot groups with at least one pair
 * whose primary or secondary volume passes the resource-group check. makeModelDirect queues five
 * fetches. getBasicDataList reads their results back from the basic data map, builds a
 * resource-group utility for the owning user, filters the snapshot sets, and sorts them by name.
 * While filtering, the per-group pair counts are stored back under SJctrGetSnapshotGroupPairNum.
 * initTable defines a snapshot group link column followed by a pair count column.
 */
package lanvivan.sn2.controller.topwindow.replication.local.ssgrp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfPairsColumnFromTiSnapshotPair;
import lanvivan.sn2.controller.com.column.replication.SJctrSnapshotGroupColumnFromSnapshotSetInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSnapshotGroupColumnCell;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSnapshotGroupLinkAction;
import lanvivan.sn2.controller.com.comparator.replication.SJctrTiPvolMuComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetSnapshotGroupPairNum;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrSnapshotSetNameComparator;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 *スナップショットグループのトップページ用のテーブルモデル.
 */
public class SJctrLocalReplicationSsGroupTopTableModel extends SJctrTableDataModel {

    /**
     * The filter does not depend on the kind: every kind gets a fresh empty search-term list here
     * and a null range below.
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        return new ArrayList<SJmoSearchTerm_IF>();
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    /**
     * After the parent's entries, appends one fetch for each kind that getBasicDataList later
     * looks up by class: snapshot set info, TI P-VOL status, TI snapshot pair list, all resource
     * groups, and local replication pair-volume info.
     */
    @Override
    protected void makeModelDirect() {
        super.makeModelDirect();
        this.directList.add(createModelDirect(new SJmoGetSnapshotSetInfoMgr()));
        this.directList.add(createModelDirect(new SJmoGetTiPvolStatus()));
        this.directList.add(createModelDirect(new SJmoGetTiSnapshotPairList()));
        this.directList.add(createModelDirect(new SJmoGetRSGgetAllRsgs()));
        this.directList.add(createModelDirect(new SJmoGetLocalReplicationPairVolInfoMgr()));
    }

    /**
     * SJmoGetDirectを生成し、ラッパーに包んで返す処理.
     * @param kind 取得対象
     * @return SJctrGetDirectWrapper
     */
    private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind) {
        // Every wrapper built here carries a null range and its own new, empty search-term list.
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        return new SJctrGetDirectWrapper(direct);
    }

    /**
     * The cls argument is not consulted; the result is always a list of snapshot set info. Each
     * kind's result is read as element 0 of its list in the basic data map. Only the snapshot-set
     * list is null-checked, and when it is absent an empty list is returned.
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        List<SJmoSnapshotSetInfo> list = new ArrayList<SJmoSnapshotSetInfo>();
        List<SJmoSnapshotSetInfoMgr> sssMgrList = (List<SJmoSnapshotSetInfoMgr>) getBasicDataMap().get(SJmoGetSnapshotSetInfoMgr.class);
        List<SJmoTiSnapshotPairList> ssPairLists = (List<SJmoTiSnapshotPairList>) getBasicDataMap().get(SJmoGetTiSnapshotPairList.class);
        List<SJmoRSGgetAllRsgs> rsgLists = (List<SJmoRSGgetAllRsgs>) getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
        SJmoRSGgetAllRsgs allRsgs = rsgLists.get(0);
        List<SJmoTiPvolStatus> pvolStatusList = (List<SJmoTiPvolStatus>) getBasicDataMap().get(SJmoGetTiPvolStatus.class);
        SJmoTiPvolStatus tiPvolStatus = pvolStatusList.get(0);
        List<SJmoLocalReplicationPairVolInfoMgr> pairVolInfoMgrList = (List<SJmoLocalReplicationPairVolInfoMgr>) getBasicDataMap().get(SJmoGetLocalReplicationPairVolInfoMgr.class);
        SJmoLocalReplicationPairVolInfoMgr pairVolInfoMgr = pairVolInfoMgrList.get(0);
        SJctrUserController userCtrl = getDataController().getOwner();

        // Combines the owning user with all resource groups; the enabled LDEV list used for every
        // resource check below is derived from this.
        SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(userCtrl, allRsgs);

        if (sssMgrList != null) {
            SJmoSnapshotSetInfoMgr mgr = sssMgrList.get(0);
            SJmoSnapshotSetInfo[] infoList = mgr.getSnapshotSetInfoList();
            list.addAll(filterSnapshotSetInfo(pairVolInfoMgr, infoList, ssPairLists.get(0), tiPvolStatus, rsgUtil));
            // Sorting happens after filtering, so only the kept sets are ordered.
            Collections.sort(list, new SJctrSnapshotSetNameComparator());
        }
        return list;
    }

    /**
     * Filters the snapshot set infomation.
     * @param pairVolInfoMgr the pair-vol infomation. It contains the secondary volumes information.
     * @param setInfoList the snapshot set infomation.
     * @param ssPairList the snapshot pair list.
     * @param tiPvolStatus the thin image pvol info.
     * @param rsgUtil the resource group utility.
     * @return snapshot set list.
     */
    private List<SJmoSnapshotSetInfo> filterSnapshotSetInfo(SJmoLocalReplicationPairVolInfoMgr pairVolInfoMgr, SJmoSnapshotSetInfo[] setInfoList, SJmoTiSnapshotPairList ssPairList,
            SJmoTiPvolStatus tiPvolStatus, SJctrResourceGroupUtility rsgUtil) {
        // Step one collects the indexes of TI primary volumes that pass checkLocalPairResource
        // against the enabled LDEV list. A pair whose primary is in this set counts without
        // further checks.
        HashSet<Integer> resourcePvolSet = new HashSet<Integer>();
        SJmoTiPvolInfo[] tiPvolInfos = tiPvolStatus.getTiPvolInfo();
        List<SJmoLdevIndex> resourceLdevs = SJctrReplicationUtility.getEnableResourceLdevList(rsgUtil);
        for (SJmoTiPvolInfo pvolInfo : tiPvolInfos) {
            if (SJctrReplicationUtility.checkLocalPairResource(pvolInfo, resourceLdevs)) {
                int pvolIndex = pvolInfo.getIndex();
                resourcePvolSet.add(pvolIndex);
            }
        }
        // Step two handles primaries that are snapshot P-VOLs. For each snapshot set ID, it
        // gathers an entry for every S-VOL that is a snapshot S-VOL and passes the same resource
        // check. This lets a pair count even when its primary failed step one.
        HashMap<Long, List<SJmoTiPvolMu>> ssGroupSvolMap = new HashMap<Long, List<SJmoTiPvolMu>>();
        for (SJmoTiPvolInfo tiPvolInfo : tiPvolInfos) {
            SJmoLocalReplicationPairVolInfo pvolInfo = pairVolInfoMgr.getLocalReplicationPairVolInfo(tiPvolInfo);
            if (pvolInfo != null && pvolInfo.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_SNAPSHOT_PVOL)) {
                List<? extends SJmoLdevIndex> svolList = pvolInfo.getAlSVolIndex();
                // A snapshot P-VOL with a null or empty S-VOL list adds nothing.
                if (svolList == null || svolList.isEmpty()) {
                } else {
                    for (SJmoLdevIndex svolIndex : svolList) {
                        SJmoLocalReplicationPairVolInfo svolInfo = pairVolInfoMgr.getLocalReplicationPairVolInfo(svolIndex);
                        if (svolInfo.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_SNAPSHOT_SVOL) && SJctrReplicationUtility.checkLocalPairResource(svolInfo, resourceLdevs)) {
                            long snapshotSetId = svolInfo.getISnapshotSetId();
                            List<SJmoTiPvolMu> ssGroupSvolPairList = ssGroupSvolMap.get(snapshotSetId);
                            if (ssGroupSvolPairList == null) {
                                ssGroupSvolPairList = new ArrayList<SJmoTiPvolMu>();
                                ssGroupSvolMap.put(snapshotSetId, ssGroupSvolPairList);
                            }
                            // The entry combines the primary's LDKC/CU/LDEV with the S-VOL's MU
                            // number as an SJmoTiPvolMu, so it can be matched against a snapshot
                            // pair's pvolMu entries in step three.
                            SJmoTiPvolMu pvolMu = SJctrTiReplicationUtility.createTiPVolMuInfo(tiPvolInfo.getSLdkc(), tiPvolInfo.getSCu(), tiPvolInfo.getSLdev(), svolInfo.getSMuNum());
                            ssGroupSvolPairList.add(pvolMu);
                        }
                    }
                }
            }
        }
        // The map goes into the list before it is filled; because the list holds this same map
        // object, setBasicData later publishes the finished counts.
        Map<Long, Integer> snapshotPairsMap = new HashMap<Long, Integer>();
        List<Map<Long, Integer>> filteredPairNumInfo = new ArrayList<Map<Long, Integer>>(); // 唯一の要素としてペア数マップを持つ
        filteredPairNumInfo.add(snapshotPairsMap);

        List<SJmoSnapshotSetInfo> ret = new ArrayList<SJmoSnapshotSetInfo>();
        // Step three counts, per snapshot ID, the pvolMu entries whose primary passed step one or
        // which were gathered in step two. Null pairs are skipped and get no count.
        for (SJmoTiSnapshotPair snapshotPair : ssPairList.getSnapshotPair()) {
            int pairNumber = 0;
            if (snapshotPair != null) {
                long snapshotID = snapshotPair.getSnapshotID();
                List<SJmoTiPvolMu> ssGroupSvolPairList = ssGroupSvolMap.get(snapshotID);
                if (ssGroupSvolPairList != null) {
                    // The sort is required because binarySearch below uses the same comparator and
                    // needs a list in that order; unsorted, matches could be missed.
                    Collections.sort(ssGroupSvolPairList, new SJctrTiPvolMuComparator());
                }
                for (SJmoTiPvolMu pvolMu : snapshotPair.getPvolMu()) {
                    if (resourcePvolSet.contains(pvolMu.getIndex())) {
                        pairNumber++;
                    } else {
                        if (ssGroupSvolPairList == null || ssGroupSvolPairList.isEmpty()) {
                        } else {
                            // binarySearch returns a non-negative index only on a match, hence the
                            // test against -1.
                            int index = Collections.binarySearch(ssGroupSvolPairList, pvolMu, new SJctrTiPvolMuComparator());
                            if (index > -1) {
                                pairNumber++;
                            }
                        }
                    }
                }
                // For example, take an ID with entries A and B, where A's primary is in step one's
                // set and B is only in that ID's step-two list: it stores 2. If neither matched,
                // it stores 0.
                snapshotPairsMap.put(snapshotID, pairNumber);
            }
        }

        // Step four keeps only sets whose ID has a count above zero. A set whose ID never appeared
        // among the snapshot pairs has no entry and is dropped, just like one with zero.
        for (SJmoSnapshotSetInfo setInfo : setInfoList) {
            if (setInfo != null) {
                long id = setInfo.getISnapshotSetId();
                Integer pairCount = snapshotPairsMap.get(id);
                if (pairCount != null && pairCount > 0) {
                    ret.add(setInfo);
                }
            }
        }
        // The stored counts cover every non-null snapshot pair seen, including those with zero,
        // not only the kept sets.
        setBasicData(SJctrGetSnapshotGroupPairNum.class, filteredPairNumInfo);
        return ret;
    }

    /**
     * Columns are added in order: the snapshot group column, given a link action and a custom cell
     * and marked to show always, then the number-of-pairs column.
     */
    @Override
    protected void initTable() {
        /*
         * スナップショットグループ
         */
        SJctrSnapshotGroupColumnFromSnapshotSetInfo snapshotGroupCol = new SJctrSnapshotGroupColumnFromSnapshotSetInfo("COM_COL_SNAPSHOT_SET");
        snapshotGroupCol.setItemInfo(3);
        SJctrSnapshotGroupLinkAction snapshotGroupLinkAction = new SJctrSnapshotGroupLinkAction();
        snapshotGroupCol.setLinkAction(snapshotGroupLinkAction);
        SJctrSnapshotGroupColumnCell cell = new SJctrSnapshotGroupColumnCell();
        snapshotGroupCol.setCellObj(cell);
        snapshotGroupCol.setShowColumnAlways(true);
        this.addColumn(snapshotGroupCol);

        this.addColumn(new SJctrNumOfPairsColumnFromTiSnapshotPair("COM_COL_PAIRSNUM"));
    }
}
