/*
 * Backs the table on the edit-pools confirmation screen. It declares the pool columns, supplies
 * the pool detail rows and registers the lookup lists those columns may read. getBasicDataList
 * takes the edited pool details and the pool name info from the confirm data controller's caches.
 * It orders a copy of the rows with a comparator built from the name info, then sets volume-type
 * flags from the pools it finds. setModelData discards the models it receives. Instead it
 * registers the pool name info, task version and DRU flag lists, taken from the proxy caches, as
 * basic data.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForNewPageParentColumn;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForNewPageTier1ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForNewPageTier2ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForNewPageTier3ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForRelocateParentColumn;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForRelocateTier1ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForRelocateTier2ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForRelocateTier3ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolAttributeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolBlockadePoolVOLsColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolDriveTypeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolExecutIntervalColumnfromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolFullColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolMonPeriodColumnfromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolMonitoringModeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolRaidLevelColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolSubscriptColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolTierTypeColumnfromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolVolumesNumColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrRelocationSpeedColumnFromPoolDetail;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexForPoolNameComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrThresold2FromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

/**
 * タスク編集の確認ウィザードの表示テーブルに登録されたデータを保持するクラスです。
 *
 */
public class SJctrEditPoolsConfirmTableModel extends SJctrTableDataModel {
    SJctrPoolIndexComparator poolIndexComparator = new SJctrPoolIndexComparator();

    /**
     * <p>
     * コンストラクタです
     * </p>
     */
    public SJctrEditPoolsConfirmTableModel() {

        super(false);
    }

    /**
     * Declares the columns in display order. Three entries are parent columns whose children are
     * attached through the parent itself: threshold holds warning and depletion, and each
     * buffer-space parent holds tier 1 to 3. Each parent is fetched back by the key it was added
     * under, so it must be added before its children, and the cast depends on that key naming the
     * parent just added.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void initTable() {
        addColumn(new SJctrPoolNameColumnFromPoolDetail("COM_COL_POOLNAME")); //$NON-NLS-1$

        addColumn(new SJctrPoolRaidLevelColumnFromPoolDetail("COM_COL_RAIDLEV")); //$NON-NLS-1$

        addColumn(new SJctrPoolCapacityColumnFromPoolDetail("COM_COL_POOLCAP")); //$NON-NLS-1$

        addColumn(new SJctrPoolAttributeColumnFromPoolDetail("COM_COL_ATTR")); //$NON-NLS-1$

        addColumn(new SJctrPoolDriveTypeColumnFromPoolDetail("COM_COL_DRIVETYPE", //$NON-NLS-1$
                true));

        addColumn(new SJctrPoolThresholdColumn("COM_COL_THRES")); //$NON-NLS-1$
        // This key must equal the one given to the parent on the line above; any other key would
        // look up some other column.
        SJctrPoolThresholdColumn parent_PoolThreshold = (SJctrPoolThresholdColumn) super
                .getColumnInfo("COM_COL_THRES"); //$NON-NLS-1$
        parent_PoolThreshold
                .addColumn(new SJctrPoolThresholdColumnFromPoolDetail(
                        "COM_COL_THRES_WARNING")); //$NON-NLS-1$
        parent_PoolThreshold
                .addColumn(new SJctrThresold2FromPoolDetailColumn(
                        "COM_COL_THRES_DEPLETION")); //$NON-NLS-1$

        addColumn(new SJctrPoolSubscriptColumnFromPoolDetail("COM_COL_SUBSCRIPT")); //$NON-NLS-1$

        addColumn(new SJctrPoolBlockadePoolVOLsColumnFromPoolDetail("COM_COL_BLOCKADE_POOL")); //$NON-NLS-1$

        addColumn(new SJctrPoolFullColumnFromPoolDetail("COM_COL_POOL_FULL")); //$NON-NLS-1$

        addColumn(new SJctrPoolVolumesNumColumnFromPoolDetail("COM_COL_PLVOL_NUM")); //$NON-NLS-1$

        addColumn(new SJctrPoolTierTypeColumnfromPoolDetail("COM_COL_TIER_TYPE")); //$NON-NLS-1$
        addColumn(new SJctrPoolExecutIntervalColumnfromPoolDetail(
                "COM_COL_TIER_EXECUT_INTERVAL")); //$NON-NLS-1$

        addColumn(new SJctrPoolMonPeriodColumnfromPoolDetail(
                "COM_COL_TIER_MONITOR_PERIOD")); //$NON-NLS-1$

        addColumn(new SJctrPoolMonitoringModeColumnFromPoolDetail(
                "COM_COL_TIER_MONITOR_MODE")); //$NON-NLS-1$

        addColumn(new SJctrRelocationSpeedColumnFromPoolDetail(
                "COM_COL_RELOCATION_SPEED")); //$NON-NLS-1$

        addColumn(new SJctrBufferSpaceForNewPageParentColumn("COM_COL_BUFFER_NEW_PAGE")); //$NON-NLS-1$
        SJctrBufferSpaceForNewPageParentColumn parent_BufNewPage = (SJctrBufferSpaceForNewPageParentColumn) super
                .getColumnInfo("COM_COL_BUFFER_NEW_PAGE"); //$NON-NLS-1$
        parent_BufNewPage
                .addColumn(new SJctrBufferSpaceForNewPageTier1ColumnFromPoolDetail(
                        "COM_COL_BUFFER_NEW_PAGE_TIER1")); //$NON-NLS-1$
        parent_BufNewPage
                .addColumn(new SJctrBufferSpaceForNewPageTier2ColumnFromPoolDetail(
                        "COM_COL_BUFFER_NEW_PAGE_TIER2")); //$NON-NLS-1$
        parent_BufNewPage
                .addColumn(new SJctrBufferSpaceForNewPageTier3ColumnFromPoolDetail(
                        "COM_COL_BUFFER_NEW_PAGE_TIER3")); //$NON-NLS-1$

        addColumn(new SJctrBufferSpaceForRelocateParentColumn("COM_COL_BUFFER_RELOCATION")); //$NON-NLS-1$
        SJctrBufferSpaceForRelocateParentColumn parent_BufRelocation = (SJctrBufferSpaceForRelocateParentColumn) super
                .getColumnInfo("COM_COL_BUFFER_RELOCATION"); //$NON-NLS-1$
        parent_BufRelocation
                .addColumn(new SJctrBufferSpaceForRelocateTier1ColumnFromPoolDetail(
                        "COM_COL_BUFFER_RELOCATION_TIER1")); //$NON-NLS-1$
        parent_BufRelocation
                .addColumn(new SJctrBufferSpaceForRelocateTier2ColumnFromPoolDetail(
                        "COM_COL_BUFFER_RELOCATION_TIER2")); //$NON-NLS-1$
        parent_BufRelocation
                .addColumn(new SJctrBufferSpaceForRelocateTier3ColumnFromPoolDetail(
                        "COM_COL_BUFFER_RELOCATION_TIER3")); //$NON-NLS-1$
    }

    /**
     * Left empty, so this confirmation table builds no capacity unit information of its own.
     */
    @Override
    protected void makeCapacityUnitInfo() {
    }

    /**
     * Returns the pool details being edited as table rows and sets the volume-type flags from
     * them. The cached row list is copied before sorting, so the cache keeps its original order.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<?> getBasicDataList(
            Class<?> cls) {

        SJctrEditPoolsConfirmDC confirmDC = null;
        List<SJmoPoolDetail> basicDataList = null;

        confirmDC = (SJctrEditPoolsConfirmDC) getDataController();
        basicDataList = (List<SJmoPoolDetail>) confirmDC
                .getCache("KEY_CLASS_EDIT_DATA");

        List<SJmoPoolNameInfo> poolNameInfoList = (List<SJmoPoolNameInfo>) confirmDC
                .getCache("KEY_CLASS_EDIT_POOLNAME");

        List<SJmoPoolDetail> sortPoolDtlList = new ArrayList<SJmoPoolDetail>(
                basicDataList);

        // Row order is decided by this comparator, which is given the pool name info list to order
        // the pool details against.
        Collections.sort(sortPoolDtlList, new SJctrPoolIndexForPoolNameComparator(
                poolNameInfoList));

        basicDataList = sortPoolDtlList;

        // Scans for which pool kinds are present. Because of the else-if, a pool found to be open
        // is never also tested as mainframe.
        boolean bMFFlg = false;
        boolean bOpenFlg = false;
        int iCnt = 0;
        SJmoPoolDetail poolDetail = null;
        while (iCnt < basicDataList.size()) {
            // Stops once both kinds are seen. Example: rows open, open, mainframe, open. Index 0
            // sets the open flag and index 2 sets the mainframe flag, so this check ends the loop
            // at index 3 without reading that row. With no rows, both flags stay false.
            if (bOpenFlg && bMFFlg) {
                //今回の処理でbMFFlg, bOpenFlgが取得される変数であり、すべてのオブジェクトをループさせない処理
                break;
            }
            poolDetail = basicDataList.get(iCnt);
            if (SJctrPoolUtility.isOpenPool(poolDetail)) {
                bOpenFlg = true;
            } else if (SJctrPoolUtility.isMainframePool(poolDetail)) {
                bMFFlg = true;
            }
            iCnt++;
        }
        // The capacity and DP volume flags are set to true whatever the rows hold; only the
        // mainframe and open flags depend on the scan.
        setCapacityFlg(true);
        setMainframeVolumeFlg(bMFFlg);
        setOpenVolumeFlg(bOpenFlg);
        setDpVolumeFlg(true);

        return basicDataList;
    }

    /**
     * Builds no search terms: the result is always an empty list, never null.
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
            Class<? extends SJmoGetKind_IF> kindClass) {

        List<SJmoSearchTerm_IF> arList = new ArrayList<SJmoSearchTerm_IF>();

        return arList;
    }

    /**
     * Returns null as the range for every kind class.
     */
    @Override
    protected SJmoGetRange_IF createModelRange(
            Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    /**
     * The models argument is never read. The base class receives a new empty map, and this table's
     * data is taken from the proxy caches and registered as basic data instead.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void setModelData(
            Map<SJctrGetDirectWrapper, List<?>> models) {

        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        super.setModelData(map);
        // The cached pool name list is copied, so the sort below reorders only the copy.
        List<SJmoPoolNameInfo> poolNameInfList = new ArrayList<SJmoPoolNameInfo>(
                (List<SJmoPoolNameInfo>) getDataController().getProxy().getCache(
                        "KEY_CLASS_EDIT_POOLNAME"));
        List<SJctrPoolTaskVersion> versionList = (List<SJctrPoolTaskVersion>) getDataController()
                .getProxy().getCache(
                SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName());
        // A missing or empty name or version list is only logged. Processing continues, and the
        // version list is still registered below even when null.
        if ((null == poolNameInfList) || (0 == poolNameInfList.size())
                || (null == versionList) || versionList.isEmpty()) {
            SJctrLogUty.warn(getClass().getSimpleName(), "setModelData",
                    "CacheData is null or size 0");
        }
        List<Boolean> druFlagList = (List<Boolean>) getDataController().getProxy()
                .getCache(SJctrPoolUtility.KEY_DRU_FLAG.getName());
        // An absent or empty DRU flag list is likewise only logged, then registered as read.
        if (druFlagList == null || druFlagList.isEmpty()) {
            SJctrLogUty.warn(getClass().getSimpleName(),
                    "setModelData", "druFlagList is null or size 0"); //$NON-NLS-1$
        }

        // Uses the natural ordering of SJmoPoolNameInfo.
        Collections.sort(poolNameInfList);

        // Each list is registered under its SJctrPoolUtility key; only the pool name list has been
        // copied and sorted here.
        setBasicData(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO, poolNameInfList);
        setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION, versionList);
        setBasicData(SJctrPoolUtility.KEY_DRU_FLAG, druFlagList);

    }

}
