/*
 * Builds the display strings for the basic summary page of an LDEV properties dialog and stores
 * each one in the shared managed data object under a fixed key. initData reads the properties data
 * from the dialog's data controller and stores the utility helpers in fields. It then fills most
 * keys directly or through private helpers: capacity, status, command device, parity group, pool,
 * MP blade, external storage, direct mapping and tiering. makeModelDirect registers a single query
 * for all resource groups, and makeDataObject reads that query's result to fill the resource group
 * name. The helpers use the utility fields, so they only work after initData has assigned them. A
 * missing source object usually shows as "?" and a value that does not apply shows as "-", but
 * each key chooses its own fallback.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolTieringPolicy;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * The Class SJctrLdevPropertiesBasicSummaryModel.
 */
public class SJctrLdevPropertiesBasicSummaryModel extends SJctrSimpleDataModel
                                            implements SJctrLdevPropertiesDef,
                                                        SJctrGuidIdDefinition {
    
    /** The Constant RSG_COL_FORMAT. */
    private static final String RSG_COL_FORMAT = "%s(%d)";
    
    /** The com util. */
    private SJctrComUtility comUtil;
    
    /** The Ldev util. */
    private SJctrLdevUtility ldevUtil;
    
    /** The pool util. */
    private SJctrPoolUtility poolUtil;
    
    /**
     * Helper for the SSID, ALUA mode, full allocation and tiering strings; assigned in initData
     * and null until then.
     */
    private SJctrComCVSUtility  cvsUtil;
    
    /**
     * Capacity formatter used by toCapacityDisplay; assigned in initData.
     */
    private SJctrCapacityUtility capUtil;
    
    /**
     * Used only for the virtual storage attribute string; assigned in initData.
     */
    private SJctrRsgUtility     rsgUtil;
    

    /**
     * Instantiates a new SJctr ldev properties basic summary model.
     */
    public SJctrLdevPropertiesBasicSummaryModel() {
        // The utility fields stay null here; initData assigns them, so no display helper may run
        // before it.
        super();
    }
    
    /**
     * Fills every summary key except the resource group name by reading the properties data held
     * by the data controller and converting each part to display text.
     */
    public void initData(){
        
        // The cast assumes the controller is a SJctrLdevPropertiesDC; any other controller type
        // fails here with ClassCastException.
        SJctrLdevPropertiesDC dc = (SJctrLdevPropertiesDC)this.getDataController();
        SJctrLdevPropertiesData data = dc.getPropertiesData();
        
        SJctrDataObject sumData = this.getManageData();
        
        // The utilities must be fetched before any display call below, because the helpers
        // dereference these fields.
        this.comUtil = this.getComUtility();
        this.ldevUtil = this.comUtil.getLdevUtility();
        this.poolUtil = this.comUtil.getPoolUtility();
        this.cvsUtil = this.comUtil.getCVSUtility();
        this.capUtil = this.comUtil.getCapacityUtility();
        this.rsgUtil = this.comUtil.getRsgUtility();
        
        // Capacity is taken from the LBA size; toCapacityDisplay decides between a plain unit
        // string and a cylinder count.
        sumData.setData("COM_CAP_IND", this.toCapacityDisplay(data, data.getLLDEVLBASize()));
        sumData.setData("COM_PROV", this.ldevUtil.toVolumeTypeDisplay(data));
        sumData.setData("COM_STATUS", (data.getLdevStatusInfo() == null)
                ? "?"
                : this.ldevUtil.toStatusDisplay(data.getLdevStatusInfo().getLDEVStatus()));
        // The pin status key is written only when isHM() is true; otherwise the key is never set
        // by this model.
        if(SJctrDataController.isHM()){
            sumData.setData("COM_PIN_STATUS", this.ldevUtil.toPinStatusDisplay(data.getLdevPinStatus()));
        }
        sumData.setData("COM_ATTR", this.ldevUtil.toLdevAttributeDisplay(data));
        // Writes the three command device keys, either real values or dashes.
        this.setCommandDeviceDisplayData(sumData, data);
        // Shows "-" when the emulation count is zero, otherwise the LU path number.
        sumData.setData("COM_NUM_PATH", this.toNumberOfPathDisplay(data));
        sumData.setData("COM_UUID", (data.getLdevUuidInfo() == null)
                ? "-" : data.getLdevUuidInfo().getStrUuid());
        sumData.setData("COM_CLPR", this.ldevUtil.toClprDisplay(data.getClprInfo()));
        sumData.setData("COM_ACCESS", toLdevGuardDisplay(data));
        sumData.setData("COM_SSID", (data.getSsidDetail() == null)
                ? "?" : this.cvsUtil.toSsidDisplay(data.getSsidDetail()));
        // Cache mode has meaning only for external volumes; every other volume, and any ODM
        // volume, keeps "-".
        String strCache = "-";
        if (data.getbExternalVolume() && ! data.getbOdmVol()) {
            // An external non-ODM volume with getbCasheMode true shows the ENABLED guidance text,
            // and one with false shows DISABLED.
            strCache = this.getEnabledDisabledDisplay(data.getbCasheMode());
        }
        sumData.setData("COM_CACHE_MODE", strCache);
        
        // The group helpers below each write a fixed set of keys, so their order here does not
        // change the result.
        this.setPgDisplayData(sumData, data);
        this.setPoolDisplayData(sumData, data);
        this.setMpBladeDisplayData(sumData, data);
        sumData.setData("COM_T10PI", this.ldevUtil.toT10PIDisplay(data));
        this.setExStorageSystemDisplayData(sumData, data);
        this.setDataDirectMappedDisplayData(sumData, data);
        this.setFullAllocationDisplayData(sumData, data);
        this.setTierLevelDisplayData(sumData, data);
        // The local utility fetch inside toVirtSpaceUsed does the conversion.
        sumData.setData("COM_COL_VIRTUAL_SPACE_USED", this.toVirtSpaceUsed(data));

        // The virtual storage attribute comes from the virtual HUVM LDEV value, formatted by the
        // resource group utility.
        sumData.setData("COM_VSS_ATTR", rsgUtil.toDispStringVssAttribute(data.getVHuvmLdev()));
        sumData.setData("COM_ALUAMODE", cvsUtil.getALUAModeDisplay(data));
    }
    
    @Override
    protected void makeModelDirect() {
        // The query asks for all resource groups, with no range and an empty filter list.
        SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

        // Wrapping and adding to directList queues the query for the base class; makeDataObject
        // reads the result back by its kind class.
        this.directList.add(new SJctrGetDirectWrapper(direct));
    }

    @Override
    public void makeDataObject() {
        SJctrLdevPropertiesDC dc = (SJctrLdevPropertiesDC)this.getDataController();
        SJctrLdevPropertiesData data = dc.getPropertiesData();
        
        SJctrDataObject sumData = this.getManageData();
        
        // Unchecked cast of the base class result list; only its first element is used below.
        List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>)super.getBasicDataList(SJmoGetRSGgetAllRsgs.class);
        SJmoRSGgetRsg rsg = null;
        // An empty result leaves rsg null, so the name falls back to "?".
        if (allRsgsList.size() > 0) {
            // fetch first result data.
            List<SJmoRSGgetRsg> rsgList = allRsgsList.get(0).getRsgs();
            // getBelongToRsg picks, from the returned groups, the one this LDEV belongs to, or
            // null if none matches.
            rsg = SJctrArrayGroupUtility.getBelongToRsg(data, rsgList);
        }
        
        if (rsg == null) {
            sumData.setData("COM_RSG_NAME", "?");
        } else {
            // Uses RSG_COL_FORMAT, so a group named RG with id 3 displays as "RG(3)".
            sumData.setData("COM_RSG_NAME", String.format(
                    RSG_COL_FORMAT, rsg.getRsgInfo().getRsgName(), rsg.getRsgInfo().getRsgId()));
        }
    }
    
    /**
     * Sets the pg display data.
     *
     * @param sumData the sum data
     * @param data the data
     */
    private void setPgDisplayData(SJctrDataObject sumData, SJctrLdevPropertiesData data) {
        // Writes the seven parity group related keys, including the virtualization mode taken from
        // the same PG detail.
        sumData.setData("COM_PG_ID", this.ldevUtil.toArrayGroupDisplay(data));
        sumData.setData("COM_PG_INTER_PG", this.toPgScatteredDisplay(data));
        sumData.setData("COM_PG_RAID", this.toPgRaidLevelDisplay(data));
        sumData.setData("COM_PG_DRIVE", this.toPgDriveTypeRPM(data));
        sumData.setData("COM_PG_PRO", this.ldevUtil.getProtectionLevel(data.getPgDetail()));
        sumData.setData("COM_PG_ENC", this.toPgEncryptionDisplay(data.getPgEncryption()));
        sumData.setData("COM_COL_VIRTUALIZATION_MODE", this.toVirtModeDisplay(data));
    }
    
    /**
     * Sets the pool display data.
     *
     * @param sumData the sum data
     * @param data the data
     */
    private void setPoolDisplayData(SJctrDataObject sumData, SJctrLdevPropertiesData data) {
        
        // The branches are tested in order: a pool volume wins even if HDP or QS relations are
        // also present, then HDP, then QS, else all dashes.
        if (data.getbPoolVol()) {
            // For a pool volume only the name is shown, taken from the pool volume detail rather
            // than the pool detail.
            sumData.setData("COM_POOL_ID", this.poolUtil.toPoolNameDisplay(data.getPoolVolumeDetail()));
            sumData.setData("COM_POOL_RAID", "-");
            sumData.setData("COM_POOL_TYPE", "-");
            sumData.setData("COM_POOL_ENCRYPTION", "-");
            sumData.setData("COM_PAGE_STATUS", "-");
        } else if (data.getHdpRelation() != null) {


            sumData.setData("COM_POOL_ID", this.poolUtil.toPoolNameDisplay(data.getPoolDetail()));
            sumData.setData("COM_POOL_RAID", this.poolUtil.toPoolRaidLevelDisplay(data.getPoolDetail()));
            sumData.setData("COM_POOL_TYPE", this.poolUtil.toPoolDriveTypeDisplay(data.getPoolDetail()));
            sumData.setData("COM_POOL_ENCRYPTION", this.poolUtil.getPoolEncryptionString(data.getPoolDetail()));
            // Page status is only filled for the HDP branch, from the HDP relation; the QS branch
            // leaves it "-".
            sumData.setData("COM_PAGE_STATUS", this.poolUtil.toVVOLManagementTaskDisplay(data.getHdpRelation()));
        } else if (data.getQsRelation() != null) {
            sumData.setData("COM_POOL_ID", this.poolUtil.toPoolNameDisplay(data.getPoolDetail()));
            sumData.setData("COM_POOL_RAID", this.poolUtil.toPoolRaidLevelDisplay(data.getPoolDetail()));
            sumData.setData("COM_POOL_TYPE", this.poolUtil.toPoolDriveTypeDisplay(data.getPoolDetail()));
            sumData.setData("COM_POOL_ENCRYPTION", this.poolUtil.getPoolEncryptionString(data.getPoolDetail()));
            sumData.setData("COM_PAGE_STATUS", "-");
        } else {
            // not Pool Volume.
            sumData.setData("COM_POOL_ID", "-");
            sumData.setData("COM_POOL_RAID", "-");
            sumData.setData("COM_POOL_TYPE", "-");
            sumData.setData("COM_POOL_ENCRYPTION", "-");
            sumData.setData("COM_PAGE_STATUS", "-");
        }
    }
    
    /**
     * Sets the command device display data.
     *
     * @param sumData the sum data
     * @param data the data
     */
    private void setCommandDeviceDisplayData(SJctrDataObject sumData, SJctrLdevPropertiesData data) {
        
        // Security, authentication and device group text apply only to a command device on an LU
        // path that is not a remote command device; any other LDEV gets dashes.
        if (data.getbLUPathCmdDev() && ! data.getbRmtComDev()) {
            sumData.setData("COM_CMD_SEC", this.ldevUtil.toCommandDeviceSecurityDisplay(data));
            sumData.setData("COM_CMD_USR", this.ldevUtil.toCommandDeviceAuthenticationDisplay(data));
            sumData.setData("COM_CMD_DEVGRP", this.ldevUtil.toDeviceGrpDifinitionDisplay(data));
        } else {
            sumData.setData("COM_CMD_SEC", "-");
            sumData.setData("COM_CMD_USR", "-");
            sumData.setData("COM_CMD_DEVGRP", "-");
        }
    }
    
    /**
     * Gets the enabled disabled display.
     *
     * @param enabled the enabled
     * @return the enabled disabled display
     */
    private String getEnabledDisabledDisplay(boolean enabled) {
        // Returns the localized ENABLED or DISABLED guidance text for the flag.
        if (enabled) {
            return this.comUtil.getGuidance("ENABLED");
        } else {
            return this.comUtil.getGuidance("DISABLED");
        }
    }
    
    /**
     * LDEVの容量表示文字列を取得する.
     * @param ldev LDEV
     * @param capacity 容量
     * @return 容量表示文字列
     */
    private String toCapacityDisplay(SJctrLdevPropertiesData ldev, long capacity) {
        
        // Open volumes use the utility's own unit choice; other volumes are shown in cylinders,
        // computed with the LDEV's emulation type, with the cylinder unit suffix appended.
        if (ldev.getbOpenVolume()) {
            return this.capUtil.toUnitString(capacity);
        }else{
            return this.capUtil.toString(capacity, SJctrCapacityUtility.UNIT.CYL
                    , ldev.getIEmulationType())
               + this.capUtil.getUnitString(SJctrCapacityUtility.UNIT.CYL);            
        }
    }
    
    /**
     * Gets the pg encryption display.
     *
     * @param pgEncryptionInfo the pg encryption info
     * @return the pg encryption display
     */
    private String toPgEncryptionDisplay(SJmoPgEncryptionInfo pgEncryptionInfo) {
        // Null info gives "-"; an encrypt value of 0 gives DISABLED and any nonzero value gives
        // ENABLED.
        if (pgEncryptionInfo == null) {
            return "-";
        }
        
        if (pgEncryptionInfo.getEncrypt() == 0) {
            return this.comUtil.getGuidance("DISABLED");
        } else {
            return this.comUtil.getGuidance("ENABLED");
        }
    }
    
    /**
     * Gets the pg scattered display.
     *
     * @param data the data
     * @return the string
     */
    private String toPgScatteredDisplay(SJctrLdevPropertiesData data) {
        StringBuffer sb = new StringBuffer();
        SJmoPgIndex pgIndex = null;
        
        // A null or empty scattered list means the LDEV spans no extra parity groups, so "-" is
        // returned.
        if (data.getScatteredPgList() == null
         || data.getScatteredPgList().size() == 0) {
            return "-";
        }
        
        List<SJmoPgIndex> pgList = data.getScatteredPgList();
        pgIndex = pgList.get(0);
        // One scratch detail object is reused: its FB4 and PG are overwritten for each entry
        // before it is formatted.
        SJmoLdevDetail scatteredPgLdev = new SJmoLdevDetail();
        scatteredPgLdev.setIFB4(pgIndex.getFB4());
        scatteredPgLdev.setIPG(pgIndex.getPG());
        sb.append(this.ldevUtil.toArrayGroupDisplay(scatteredPgLdev));
        
        // Each further entry is appended after ", ", so three groups A, B and C produce "A, B, C".
        for (int i = 1; i < pgList.size(); i++) {
            pgIndex = pgList.get(i);
            scatteredPgLdev.setIFB4(pgIndex.getFB4());
            scatteredPgLdev.setIPG(pgIndex.getPG());
            sb.append(", ").append(this.ldevUtil.toArrayGroupDisplay(scatteredPgLdev));
        }
        
        return sb.toString();
    }
    
    /**
     * Gets the pg raid level display.
     *
     * @param data the data
     * @return the pg raid level display
     */
    private String toPgRaidLevelDisplay(SJctrLdevPropertiesData data) {
        // Without PG detail the RAID level is unknown, so "?" is shown.
        if (data.getPgDetail() == null) {
            return "?";
        }
        
        StringBuffer sb = new StringBuffer();
        
        sb.append(this.ldevUtil.toRaidLevelDisplay(data.getPgDetail()));
        // The "N/A" text is returned as is, with no scatter suffix.
        if (sb.toString().equals("N/A")) {
            return sb.toString();
        }
        
        if (data.getScatteredPgList() != null
            && data.getScatteredPgList().size() > 1
            && ! sb.toString().equals("N/A")) {
            // The scatter count is appended only when more than one group is listed, so a RAID
            // text X over four groups becomes "X*4".
            sb.append("*").append(data.getScatteredPgList().size());
        }
        
        return sb.toString();
    }
    
    /**
     * Gets the ldev guard display.
     *
     * @param data the data
     * @return the ldev guard display
     */
    private String toLdevGuardDisplay(SJctrLdevPropertiesData data) {
        // Missing guard info gives "?"; otherwise the guard status is combined with the VMA and
        // extent flags into one string.
        if (data.getLdevGuardInfo() == null) {
            return "?";
        }
        return this.ldevUtil.getGuardAttrStr(
                data.getLdevGuardInfo().getByLdevGuardStatus(),
                data.getbVma(),
                data.getbExtent());
    }
    
    /**
     * Sets the mp blade display data.
     *
     * @param sumData the sum data
     * @param data the data
     */
    private void setMpBladeDisplayData(  SJctrDataObject sumData
                                       , SJctrLdevPropertiesData data) {
        // Both blade IDs go through the ownership utility for display, while the blade names are
        // copied from the data unchanged.
        String strCurMP = SJctrOwnerShipUtility.toMpBladeIdDisplay(
                this.comUtil, data.getByCurrentMPBladeID());
        String strAssMP = SJctrOwnerShipUtility.toMpBladeIdDisplay(
                this.comUtil, data.getByUserMPBladeID());
        
        sumData.setData("COM_CUR_MPB_ID", strCurMP);
        sumData.setData("COM_CUR_MPB_NAME", data.getCurentMP());
        sumData.setData("COM_ASGN_MPB_ID", strAssMP);
        sumData.setData("COM_ASGN_MPB_NAME", data.getAssignMP());
    }
    
    /**
     * Sets the ex storage system display data.
     *
     * @param sumData the sum data
     * @param data the data
     */
    private void setExStorageSystemDisplayData(SJctrDataObject sumData, SJctrLdevPropertiesData data) {
        // 初期値として'-'を表示する。
        sumData.setData("COM_LDEV_EXSS_PATHGROUP_ID", "-");
        // Both keys are preset to "-" so that every early return in the lookup below still leaves
        // a value.
        sumData.setData("COM_LDEV_EXSS_VEND_MODEL_SN", "-");
        
        List<SJmoLdevDetail> ldevDetailList = data.getLdevDetailList();
        // Finds the LDEV detail that this LDEV is connected to; a null result makes the next call
        // return at once.
        SJmoLdevDetail cnctLdev = SJctrLdevUtility.getLdevDetailFromDdmLdev(data, ldevDetailList);
        setExStorageSystemDisplayDataFromLdevIndex(sumData, data, cnctLdev);
    }
    
    /**
     * Sets the ex storage system display data from ldev index.
     *
     * @param sumData the sum data
     * @param data the data
     * @param ldev the ldev
     */
    private void setExStorageSystemDisplayDataFromLdevIndex(
            SJctrDataObject sumData, SJctrLdevPropertiesData data, SJmoLdevDetail ldev) {
        // The utility is fetched before the null check but used only after both lookups succeed.
        SJctrExtUtility util = this.comUtil.getExtUtility();
        
        //接続するLdevが無かったら、メソッドを終了する
        if (ldev == null){
            return;
        }
        
        SJmoExDVirtualPgInfo      exVpgInfo      = data.getExdVirtualPgInfo();
        SJmoExdPathGroupInfoMgr   exPathGrpInfoMgr = data.getExdPathGroupInfoMgr();
        SJmoExdSubsystemInfoMgr   exSubsysInfoMgr  = data.getExdSubsystemInfoMgr();
        SJmoExdProfileInfoMgr     exProfileInfoMgr = data.getExdProfileInfoMgr();
        
        // The path group is resolved from the connected LDEV through the virtual PG info and the
        // path group manager; null leaves both keys as "-".
        SJmoExdPathGroupInfo exPathGrpInfo = SJctrExtUtility.getExdPathGrpInfoFromLdevDetail(ldev, exVpgInfo, exPathGrpInfoMgr);
        
        //外部ストレージ接続のデータがないときの処理
        if (exPathGrpInfo == null){
            return;
        }
        
        sumData.setData("COM_LDEV_EXSS_PATHGROUP_ID" , util.toPathGroupIDDisplay(exPathGrpInfo.getRmiExdPathGroupInfo().getPathGroupID()));
        
        // The subsystem and profile lookups go through the same chain, each one level deeper.
        SJmoExdSubsystemInfo exSubsysInfo = SJctrExtUtility.getExdSubsysInfoFromLdevDetail(ldev, exVpgInfo, exPathGrpInfoMgr, exSubsysInfoMgr);
        SJmoExdProfileInfo   exProfileInfo = SJctrExtUtility.getExdProfileInfoFromLdevDetail(ldev, exVpgInfo, exPathGrpInfoMgr, exSubsysInfoMgr, exProfileInfoMgr);
        //外部ストレージ名のデータがないときの処理
        if (exSubsysInfo == null || exProfileInfo == null){
            return;
        }
        sumData.setData("COM_LDEV_EXSS_VEND_MODEL_SN" , util.toSubSystemName(exSubsysInfo, exProfileInfo));
    }
    
    /**
     * Sets the data direct mapped display data.
     *
     * @param sumData the sum data
     * @param data the data
     */
    private void setDataDirectMappedDisplayData(SJctrDataObject sumData, SJctrLdevPropertiesData data) {
        
        // Both DDM keys default to "-", which is what any LDEV for which getBDM is false shows.
        sumData.setData("COM_LDEV_DDM_LDEV_ID", "-");
        sumData.setData("COM_LDEV_DDM_PG_ID"  , "-");
        
        if (data.getBDM()) {
            SJmoLdevIndex cnctLdevIndex = data.getCnctLDEVIndex();
            // With no connected LDEV index the LDEV ID becomes an empty string rather than "-",
            // and the PG ID keeps "-".
            if (cnctLdevIndex == null) { // 接続先LDEVが無い場合
                sumData.setData("COM_LDEV_DDM_LDEV_ID", "");
                return;
            }
            
            sumData.setData("COM_LDEV_DDM_LDEV_ID", this.ldevUtil.toLdevDisplay(cnctLdevIndex));
            
            // The PG of the connected LDEV is looked up only for a V-VOL that is also flagged by
            // getbAouVvol.
            if (data.getbVvol() && data.getbAouVvol()) {
                List<SJmoLdevDetail> ldevList = data.getLdevDetailList();
                // Collections.binarySearch needs the detail list sorted in the natural order used
                // to compare against the index; a negative result leaves the PG ID as "-".
                int ldevIndex = Collections.binarySearch(ldevList, cnctLdevIndex);
                if (ldevIndex >= 0) {
                    SJmoLdevDetail cnctLdev = ldevList.get(ldevIndex);
                    sumData.setData("COM_LDEV_DDM_PG_ID",
                            this.ldevUtil.toArrayGroupDisplay(cnctLdev.getIFB4(), cnctLdev.getIPG()));
                }
            }
        }
    }
    
    private void setFullAllocationDisplayData(SJctrDataObject sumData, SJctrLdevPropertiesData data){
        
        // The full allocation text is derived from the LDEV and its HDP relation by the CVS
        // utility.
        sumData.setData("COM_ALL_PAGE_RSV", this.cvsUtil.getFullAllocationDisplay(data, data.getHdpRelation()));
        
    }
    
    private void setTierLevelDisplayData(SJctrDataObject sumData, SJctrLdevPropertiesData data){
        
     //ModelをCacheより取得する
        @SuppressWarnings("unchecked")
        ArrayList<SJmoPoolTieringPolicy> policyDataList = (ArrayList)getDataController().getProxy().getCache(SJmoGetPoolTieringPolicy.class);
        
        // All four tiering keys are computed by the CVS utility from the same LDEV data and HDP
        // relation; only the tier level also needs the policy list.
        sumData.setData("COM_TIERLEVEL", this.cvsUtil.getTierLevelDisplay(data, data.getHdpRelation(), policyDataList));
        sumData.setData("COM_TIERNEWPAGE", this.cvsUtil.getNewPageAssignmentDisplay(data, data.getHdpRelation()));
        sumData.setData("COM_TIER", this.cvsUtil.getTierRelocationDisplay(data, data.getHdpRelation()));
        sumData.setData("COM_RELOCATIONPRIORITY", this.cvsUtil.getRelocationPriorityDisplay(data, data.getHdpRelation()));
        
    }
    
    /**
     * RPM表示用文字列を取得する.
     * @param data LDEVプロパティ情報
     * @return RPM表示用文字列
     */
    public String toPgDriveTypeRPM(SJctrLdevPropertiesData data) {
        
        if (data.getPgDetail() == null) {
            return "?";
        }
        
        // The raw PG detail is wrapped in SJctrPGDetail, whose getStrDriveTypeRPM builds the drive
        // type and RPM text using the common utility.
        SJctrPGDetail pgDetail = new SJctrPGDetail();
        pgDetail.setPGDetail(data.getPgDetail());
        
        return pgDetail.getStrDriveTypeRPM(this.comUtil);
    }
    
    /**
     * Gets the number of path display.
     *
     * @param ldev the ldev
     * @return the number of path display
     */
    private String toNumberOfPathDisplay(SJctrLdevPropertiesData ldev) {
        // A zero emulation count shows "-"; any other count shows the LU path number as a decimal
        // string.
        if (ldev.getSLUSEEmlCount() == 0) {
            return "-";
        } else {
            return String.valueOf(ldev.getILUPathNumber());
        }
    }
    
    private String toVirtModeDisplay(SJctrLdevPropertiesData data){
        lanvivan.sn2.controller.com.SJctrArrayGroupUtility agUtil
            = this.comUtil.getArrayGroupUtility();
        
        // Passes the PG detail with the flag set to false to the array group utility.
        return agUtil.toVirtModeDisplay(data.getPgDetail(), false);
    }
    
    private String toVirtSpaceUsed(SJctrLdevPropertiesData data){
        // This local variable hides the ldevUtil field of the same name; it is fetched again from
        // comUtil here.
        SJctrLdevUtility ldevUtil
            = this.comUtil.getLdevUtility();
        
        return ldevUtil.toVirtSpaceUsedDisplay(data);
    }
    
}
