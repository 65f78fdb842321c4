package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsAuthorizeHDP;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLdev;

public class SJctrCreatePoolsDC extends SJctrWizardDataController {

    /**
     * Enumeration for message sent to dispatch
     */
    public enum SELECT_CP_MSG implements SJctrNotifyState {

        /**
         * Attribute
         */
        ATTR,

        /**
         * System Type
         */
        SYSTEMTYPE,

        /**
         * Tier Info
         */
        TIERINFO,
        /**
         * HRTCheckBox
         */
        HRTCHECK,
        /**
         * Data Direct Mapping
         */
        DATADIRECTMAPPING,
        /**
         * Drive Type
         */
        DRIVETYPE,
        /**
         * RAID Level
         */
        RAIDLEV,
        SEL_POOLVOL,
        TIERTYPE,
        EXEINT,
        ADD,
        DELETE,
        SELPOOL_DETAIL,
        CRPOOL_DETAIL,
        SLCT_VOL_AREA,
        /**
         * Resource Group
         */
        RSG,
        /**
         * Performance
         */
        PERFORMANCE,
        /**
         * CapaTxt
         */
        CAPA_TXT,
        /**
         * CapaUnit
         */
        CAPA_UNIT,
        /**
         * 自動Pool構成選択
         */
        SEL_POOL_CONFIG;
    }

    private SJctrCreatePoolsAttribute cpAttribute;
    private SJctrCreatePoolsTierInfo cpTierInfo;
    private SJctrCreatePoolsHrtCheckBox cpHrtCheckBox;
    private SJctrCreatePoolsDataDirectMapping cpDataDirectMapping;
    private SJctrCreatePoolsPoolVolSelArea cpPoolVolSelArea;
    private SJctrCreatePoolsSubscription cpSubscription;
    private SJctrCreatePoolsPoolNameArea cpPoolNameArea;
    private SJctrCreatePoolsPoolID cpPoolId;
    private SJctrCreatePoolsTierTypeArea cpTierTypeArea;
    /**
     * table Model
     */
    private SJctrCreatePoolsTableModel cpTable;
    /**
     *footer
     */
    private SJctrFooterDataModel footer;
    /**
     * warningThreshold
     */
    private SJctrCreatePoolsWarningThreshold cpWarThreshold;
    /**
     * depletionThreshold
     */
    private SJctrCreatePoolsDepletionThreshold cpDepThreshold;
    /**
     *System Type
     */
    private SJctrCreatePoolsSystemType cpSysType;
    /**
     * Buffer New Page Tier 1
     */
    private SJctrCreatePoolsBufNewPageArea cpTierNewPage;
    /**
     * Buffer Tier Relocation
     */
    private SJctrCreatePoolsBufTierRelocationArea cpTierRelocation;
    /*自動Pool構成*/
    public SJcAutoPoolConfig autoPoolConf = null;
    private SJctrCreatePoolsSystemPoolOpetion cpBlockadePoolVols;
    private SJctrCreatePoolsSystemPoolOpetion cpPoolFull;
    private SJmoPoolSummary poolSummaryInfo = null;
    private String strAttr = "";
    private String strSystemType = "";
    private String strNewPageTier1 = "";
    private String strNewPageTier2 = "";
    private String strNewPageTier3 = "";
    private String strRelocate1 = "";
    private String strRelocate2 = "";
    private String strRelocate3 = "";
    private boolean tierFlg = false;
    private boolean mfTierFlg = false;
    private boolean bDRULicenseFlg = true;
    private boolean opButtonEnable = false;
    private boolean mfButtonEnable = false;
    /** 自動Pool構成 */
    public boolean autoSlctButtonFlg = false;

    @Override
    protected void updateFooter() {
        byte byPoolKind = 0;
        boolean bCLChk = true;
        super.updateFooter();


        //Poolを選択して、Nextボタン有効化
        if (strAttr.compareTo("") != 0) {
            // Pool kind 2 together with at least one table row is the only case that turns NEXT on
            // here; otherwise the state set by the super class is kept.
            byPoolKind = getComUtility().getPoolUtility().getPoolKind(strAttr, getComUtility());

            // Poolを選択
            if (byPoolKind == 2 &&  0 < cpTable.getRowCount()) {
                footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, true);
            }
        }
        // CLライセンス認証チェック
        bCLChk = checkCLAuthorize();
        // The license, role and resource check runs last, so it can override the NEXT enabling
        // made just above.
        if (!bCLChk) {
            footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, false);
        }
    }

    /**
     * CLライセンス認証チェック
     *
     * @return boolean
     */
    private boolean checkCLAuthorize() {
        SJctrCreateLDEVsAuthorizeHDP cLAuth = new SJctrCreateLDEVsAuthorizeHDP();

        // 上位のライセンス
        boolean bLicense = true;

        // ロールチェック
        boolean bRole = true;
        // リソースグループチェック
        boolean bResource = true;
        // 返却値
        boolean bRtn = true;

        // 認証チェッククラスへのコンテナを設定
        cLAuth.setContainer(getOwner().getAuthorizeContainer());
        // ライセンスチェック
        bLicense = cLAuth.chkPP();
        // ロールチェック
        bRole = cLAuth.chkRole();
        // リソースグループチェック
        bResource = cLAuth.chkResource();
        // Non-short-circuit &, so chkPP, chkRole and chkResource are each called once even when an
        // earlier one fails; NEXT needs all three to pass.
        bRtn = bLicense & bRole & bResource;

        return bRtn;
    }

    /**
     * preNextEventメソッド
     *
     * @param msgEvent
     * @param dstModel
     * @return boolean
     */
    @Override
    protected boolean preNextEvent(SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel) {
        boolean simStatusFlg = SJctrCVSUtility.checkSubSystemStatus();
        // When the subsystem status check fails, an OK/Cancel dialog is shown and the page
        // transition is deferred: the listener repeats nextEvent with the same event and target
        // model, and false stops the current transition.
        if (simStatusFlg == false) {
            SJctrItemSelectListener listner = new SJctrItemSelectListener() {
                @Override
                public void selectChanged(SJctrItemSelectEvent<?> event) {

                    SJctrCreatePoolsDC.this.nextEvent(msgEvent, dstModel);

                }
            };
            SJctrRelatedDispDataObject related = SJctrCVSUtility.createOkCancelMsgDialog(205422, listner, this);
            addUpdateDisp(related);
            return false;
        }
        return super.preNextEvent(msgEvent, dstModel);
    }

    /**
     * 階層
     *
     * @return int
     */
    public int getTierEnableFlg() {
        int iRtn;
        // Returns 1 when the tier flag is set, otherwise 0.
        if (tierFlg) {
            iRtn = 1;
        } else {
            iRtn = 0;
        }

        return iRtn;
    }

    /**
     * 階層(MF)
     *
     * @return int
     */
    public int getMFTierEnableFlg() {
        int iRtn;
        // Returns 1 when the MF tier flag is set, otherwise 0.
        if (mfTierFlg) {
            iRtn = 1;
        } else {
            iRtn = 0;
        }
        return iRtn;
    }

    /**
     * 初期のキャッシュから抽出したPool Volデータリストを取得する。
     *
     * @param strCache キャッシュ名
     */
    @SuppressWarnings("unchecked")
    private void initialDataList(String strCache) {
        List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>) getCache(strCache);

        // A missing or empty LDEV list leaves both caches untouched.
        if (ldevDetailList == null || ldevDetailList.size() == 0) {

            return;
        }
        List initDataList = new ArrayList(ldevDetailList);

        List selExtLdevPerformanceList = (List) getCache(
                "KEY_SEL_POOLVOL_EXT_DRIVE");

        // An empty or missing list only logs and shows an error dialog; execution continues to the
        // get(0) below.
        if (selExtLdevPerformanceList == null || selExtLdevPerformanceList.size() == 0) {
            SJctrLogUty.warn(getClass().getSimpleName(), "initialDataList", "selExtLdevPerformanceList is null or empty");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        // Only the first element of the cached list is used as the map of external drive
        // performance, keyed by LDEV index key.
        HashMap<String, Short> selExtLdevPerformance = (HashMap<String, Short>) selExtLdevPerformanceList.get(0);

        Iterator<?> iterator = initDataList.iterator();
        for (;iterator.hasNext();) {
            Object ldevDetailObj = iterator.next();
            // Iteration stops at the first element that is not an SJmoLdevDetail, so entries after
            // it are not processed.
            if (!(ldevDetailObj instanceof SJmoLdevDetail)) {
                break;
            }
            SJmoLdevDetail ldevDetail = (SJmoLdevDetail) ldevDetailObj;

            String strLdevIndexKey = ldevDetail.getIndexKey();
            //外部にドライブ取得
            if (null != selExtLdevPerformance) {

                // Every LDEV in the cached list is removed from the external drive performance
                // map, so those LDEVs no longer carry a performance entry.
                if (selExtLdevPerformance.containsKey(strLdevIndexKey)) {
                    selExtLdevPerformance.remove(strLdevIndexKey);
                }
            }
        }
        // The copied list is emptied before being stored, so the cache under strCache holds an
        // empty list afterwards, while the trimmed performance list is written back under its own
        // key.
        initDataList.clear();
        putCache(strCache, initDataList);
        putCache("KEY_SEL_POOLVOL_EXT_DRIVE", selExtLdevPerformanceList);

    }

    /**
     * 選択中でないシステムタイプのボタンを無効にする
     */
    private void systemTypeButtonDisable() {
        // Only the button of the other system type is turned off; the selected one keeps its
        // state.
        if (strSystemType.equals("COM_OPEN")) {
            if (cpSysType.isEnable("COM_MF")) {
                cpSysType.setEnable("COM_MF", false);
            }
        } else if (strSystemType.equals("COM_MF")) {
            if (cpSysType.isEnable("COM_OPEN")) {
                cpSysType.setEnable("COM_OPEN", false);
            }
        }
    }

    /**
     * COM_OPEN is restored only if it was enabled originally (opButtonEnable); COM_MF is restored
     * only for the THP attribute and when mfButtonEnable is set.
     */
    private void systemTypeButtonEnableBack() {
        if (!cpSysType.isEnable("COM_OPEN")
                && opButtonEnable) {
            cpSysType.setEnable("COM_OPEN", true);
        }

        String strAttrbute = cpAttribute.getSelection();
        if (strAttrbute.equals(getComUtility().getGuidance("THP"))) {
            if (!cpSysType.isEnable("COM_MF")
                    && mfButtonEnable) {
                cpSysType.setEnable("COM_MF", true);
            }
        }
    }

    /**
     * getStrNewpageField
     *
     * @param iTierNum
     * @return String
     */
    public String getStrNewpageField(int iTierNum) {
        String strRet = null;
        // Only tiers 1 to 3 are valid; any other number logs, shows an error dialog and returns
        // null.
        switch (iTierNum) {
            case 1:
                strRet = this.strNewPageTier1;
                break;
            case 2:
                strRet = this.strNewPageTier2;
                break;
            case 3:
                strRet = this.strNewPageTier3;
                break;
            default:
                SJctrLogUty.warn(getClass().getSimpleName(),
                        "getStrNewpageField", "TierSetOver");
                SJctrPoolUtility.SJctrErrorDialog(107007);
                break;
        }
        return strRet;
    }

    /**
     * getStrRelocateFromField
     *
     * @param iTierNum
     * @return String
     */
    public String getStrRelocateFromField(int iTierNum) {
        String strRet = null;
        // Only tiers 1 to 3 are valid; any other number logs, shows an error dialog and returns
        // null.
        switch (iTierNum) {
            case 1:
                strRet = this.strRelocate1;
                break;
            case 2:
                strRet = this.strRelocate2;
                break;
            case 3:
                strRet = this.strRelocate3;
                break;
            default:
                SJctrLogUty.warn(getClass().getSimpleName(),
                        "getStrRelocateFromField", "TierSetOver");
                SJctrPoolUtility.SJctrErrorDialog(107007);
                break;
        }
        return strRet;
    }

    /**
     * @return allPoolVolCandList
     */
    @SuppressWarnings("unchecked")
    public List getCandList() {
        SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();
        List tmpList = new ArrayList();
        int iCnt = 0;
        List<HashMap> raidkeyList = null;
        List<SJmoLdevDetail> poolVolCandList = null;
        HashMap raidLevKeyMap = null;
        List<SJmoLdevDetail> allPoolVolCandList = new ArrayList<SJmoLdevDetail>();
        List<SJmoLdevDetail> filterPoolVolCandList = new ArrayList<SJmoLdevDetail>();
        List<String> keyList = null;
        int keyCnt = 0;
        
        //キャッシュからPool Volの候補リストを取得する。
        String strSysPoolVolCandKey = "KEY_CLASS_CP_POOLVOL_CAND";

        String strDriverType = cpPoolVolSelArea.getStrDriveType();
        String strRaidLevel = cpPoolVolSelArea.getStrRaidLev();
        String strTier = cpTierInfo.getSelect();

        // The mainframe candidate cache is used only outside HM and only when COM_MF is selected;
        // otherwise the open candidate cache is used.
        if (SJctrWizardDataController.isHM() == false) {

            if (cpSysType.getSelect().equals("COM_MF")) {
                strSysPoolVolCandKey = "KEY_CLASS_CP_MFPOOLVOL_CAND";
            }
        }
        // The cached list is copied, so the cache itself is not changed here; a missing cache
        // entry makes this constructor throw.
        List<HashMap> ldevList = new ArrayList<HashMap>((List<HashMap>) getCache(strSysPoolVolCandKey));
        //Pool Volの候補リストはDriver Typeをkeyとして、Raid Levelをkeyとして、Listを持つMapとする。
        HashMap driveKeyMap = poolUtil.getMapFromList(ldevList);
        raidkeyList = poolUtil.getAllMapFromMap(driveKeyMap);
        // Flattens the two-level map (drive type, then RAID level) into one list of every
        // candidate; drive type, RAID level and tier are read above but do not filter the result.
        for (iCnt = 0; iCnt < raidkeyList.size(); iCnt++) {
            raidLevKeyMap = new HashMap(raidkeyList.get(iCnt));
            keyList = poolUtil.getAllMapkey(raidLevKeyMap);
            for (keyCnt = 0; keyCnt < keyList.size(); keyCnt++) {
                String strRaidKey = keyList.get(keyCnt);
                poolVolCandList = poolUtil.getListFromMap(raidLevKeyMap, strRaidKey);
                allPoolVolCandList.addAll(poolVolCandList);
            }
        }

        return allPoolVolCandList;
    }

    /**
     * setRscLdevメソッド
     * @param rscUtilLdevDetailList
     * @param setType 0:add,1:del
     */
    @SuppressWarnings("unchecked")
    private void setRscLdev(List rscUtilLdevDetailList, short setType) {
        //リソース用LDEV管理オブジェクト
        List<SJmoRscUtilLdev> rscUtilLdevList = new ArrayList<SJmoRscUtilLdev>((List<SJmoRscUtilLdev>) getCache(
                SJctrPoolUtility.KEY_CLASS_RSC_UTIL_LDEV));
        // An empty list only logs and shows an error dialog; the get(0) below still runs.
        if (rscUtilLdevList.size() == 0) {
            SJctrLogUty.warn(getClass().getSimpleName(), "setRscLdev",
                    "No SJmoRscUtilLDEV");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }
        SJmoRscUtilLdev rscUtilLdev = rscUtilLdevList.get(0);
        List rscUtilLdevRsvList = new ArrayList();
        // The given detail list is wrapped as one element, so it is reserved or released as a
        // single entry.
        rscUtilLdevRsvList.add(rscUtilLdevDetailList);
        // setType 0 reserves the LDEVs; any other value releases them.
        if (0 == setType) {
            rscUtilLdev.setRsvData(rscUtilLdevRsvList);
        } else {
            rscUtilLdev.delRsvData(rscUtilLdevRsvList);
        }
        List rscUtilLdevCacheList = new ArrayList();
        rscUtilLdevCacheList.add(rscUtilLdev);
        // The updated object is stored again as a one-element list under the same key.
        putCache(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_LDEV, rscUtilLdevCacheList);
    }

    public void createAutoPoolConfig(String strSystemType) {
        List<SJmoRSGgetAllRsgs> allRsgsList =
                new ArrayList<SJmoRSGgetAllRsgs>((List<SJmoRSGgetAllRsgs>) getCache(
                        SJctrPoolUtility.KEY_CLASS_ALL_RSG));
        List<SJmoPgDetail> autoPgDetailList =
                (List<SJmoPgDetail>) getCache(SJctrPoolUtility.KEY_CLASS_PG_DETAIL);
        List<SJmoPgLdevInfo> autoPgLdevInfoList =
                (List<SJmoPgLdevInfo>) getCache(SJctrPoolUtility.KEY_CLASS_PGLDEV_INFO);
        List<SJmoPgScatteredInfo> autoPgScattInfoList =
                (List<SJmoPgScatteredInfo>) getCache(SJctrPoolUtility.KEY_CLASS_PGSCATTERED_INF);
        List<SJmoLdevDetail> autoOpLdevList =
                (List<SJmoLdevDetail>) getCache("KEY_OP_LDEV_LIST");
        List<SJmoLdevDetail> autoMfLdevList =
                (List<SJmoLdevDetail>) getCache("KEY_MF_LDEV_LIST");
        // Only the LDEV list of the selected system type is passed on; the other one is replaced
        // by an empty list.
        if (strSystemType.equals("COM_OPEN")) {
            autoMfLdevList = new ArrayList<SJmoLdevDetail>();
        } else {
            autoOpLdevList = new ArrayList<SJmoLdevDetail>();
        }
        // Any exception while building the configuration only disables the auto selection button
        // and logs the message; autoPoolConf then keeps its previous value.
        try {
            autoPoolConf =
                    new SJcAutoPoolConfig(autoOpLdevList, autoMfLdevList, autoPgDetailList, autoPgLdevInfoList,
                                          autoPgScattInfoList, allRsgsList.get(0));
            autoSlctButtonFlg = true;
        } catch(Exception e) {
            autoSlctButtonFlg = false;
            SJctrLogUty.warn(getClass().getSimpleName(), e.getMessage(), "");
        }
    }

    private void chkPoolSystemOption(String strSysType, String strAttribute) {
        // 使用可能にする
        cpBlockadePoolVols.setEnable("COM_YES", true);
        cpBlockadePoolVols.setEnable("COM_NO", true);
        cpPoolFull.setEnable("COM_YES", true);
        cpPoolFull.setEnable("COM_NO", true);
        boolean chkLicenseFlg = true;
        chkLicenseFlg = chkPoolSystemOptionLisence(strSysType, strAttribute);

        if (chkLicenseFlg) {
            // These keys are single bits: 1073741824 is 2^30 and 2147483648 is 2^31, so the long
            // type is needed for the second one to stay positive.
            setPoolSystemOpetion(1073741824L, cpBlockadePoolVols);
            setPoolSystemOpetion(2147483648L, cpPoolFull);
        } else {
            // 使用不可能にする
            cpBlockadePoolVols.setEnable("COM_YES", false);
            cpBlockadePoolVols.setEnable("COM_NO", false);
            cpPoolFull.setEnable("COM_YES", false);
            cpPoolFull.setEnable("COM_NO", false);
        }
    }

    /**
     * Pool配下Pool VolのSOM情報を設定する
     * @param poolOpetionKey Pool配下Pool VolのSOM情報定義
     * @param cpSystemPoolOption コンボボックスのオブジェクト
     */
    private void setPoolSystemOpetion(long poolOpetionKey, SJctrCreatePoolsSystemPoolOpetion cpSystemPoolOption) {
        // Reads poolSummaryInfo, which starts as null in this class, so it must be assigned before
        // the license check passes.
        long lPoolSOMInfo = poolSummaryInfo.getLPoolSOMFlag();
        // The option counts as YES only when every bit of poolOpetionKey is set in the pool SOM
        // flag; any other value selects NO.
        if ((lPoolSOMInfo & poolOpetionKey) == poolOpetionKey) {
            cpSystemPoolOption.setSelect("COM_YES");
        } else {
            cpSystemPoolOption.setSelect("COM_NO");
        }
    }

    /**
     * ライセンスチェックを行う(Wizard)
     *
     * @param strSymType system type
     * @param strAttr 属性
     * @return boolean
     */
    private boolean chkPoolSystemOptionLisence(String strSymType, String strAttr) {
        String strTi = getComUtility().getGuidance("DYNAMIC_SNAPSHOT");
        // Non-short-circuit & is used, so all three conditions are always evaluated; the options
        // are available only when the attribute is not the dynamic snapshot guidance, the system
        // type is not COM_MF and bDRULicenseFlg is set.
        return (!(strAttr.equals(strTi)) & !(strSymType.equals("COM_MF"))
                & bDRULicenseFlg);
    }

    /* キャッシュから利用可能なpool volの情報をリストとして返却する。
     * @return List<HashMap>(利用可能なpool volの情報をリスト)
     */
    @SuppressWarnings("unchecked")
    public List<HashMap> getAvailablePoolVolList() {
        List<HashMap> poolVolCandListMap = Collections.emptyList();

        if (SJctrWizardDataController.isHM()) {
            poolVolCandListMap = (List<HashMap>) getCache("KEY_CLASS_CP_POOLVOL_CAND");
        } else {
            //OPEN or MFの場合、キャッシュを変える
            if (cpSysType.isSelect("COM_MF")) {
                return new ArrayList<HashMap>((List<HashMap>) getCache("KEY_CLASS_CP_MFPOOLVOL_CAND"));
            } else {
                poolVolCandListMap = (List<HashMap>) getCache("KEY_CLASS_CP_POOLVOL_CAND");
            }
        }

        List<HashMap> retList = Collections.emptyList();
        //Data Direct Mapping無効時はDM属性のないPool Volのみ返却する
        if (cpDataDirectMapping.isSelect("COM_ENABLE")) {
            retList = new ArrayList<HashMap>(poolVolCandListMap);
        } else {
            SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();
            HashMap driveKeyMap = poolUtil.getMapFromList(poolVolCandListMap);
            // New maps are built, so the cached candidate maps themselves are not modified.
            HashMap availableDriveKeyMap = new HashMap(driveKeyMap.size());
            for (Object driveTypeKey : driveKeyMap.keySet()) {
                HashMap raidLevelKeyMap = (HashMap) driveKeyMap.get(driveTypeKey);
                HashMap availableRaidLevelMap = new HashMap(raidLevelKeyMap.size());
                for (Object raidLevelKey : raidLevelKeyMap.keySet()) {
                    List<SJmoLdevDetail> ldevList = (List<SJmoLdevDetail>) raidLevelKeyMap.get(raidLevelKey);
                    List<SJmoLdevDetail> availableList = poolUtil.getNoDmAttributeList(ldevList);
                    availableRaidLevelMap.put(raidLevelKey, availableList);
                }
                availableDriveKeyMap.put(driveTypeKey, availableRaidLevelMap);
            }
            retList = new ArrayList<HashMap>();
            retList.add(availableDriveKeyMap);
        }
        return retList;
    }

    /**
     * すべてパーツのEnable一括変更
     *
     * @param enable enable
     */
    private void eventEnable(boolean enable) {
        // Turns every part's listener on or off together, so bulk updates can be made without
        // firing change events.
        cpAttribute.setEnableListener(enable);
        //System Type
        cpSysType.setEnableListener(enable);
        //Tier Info
        cpTierInfo.setEnableListener(enable);
        //Hrt Threshold
        cpHrtCheckBox.setEnableListener(enable);
        //Data Direct Mapping
        cpDataDirectMapping.setEnableListener(enable);
        cpPoolVolSelArea.setPoolVolSelectionEventListner(enable);
        cpPoolVolSelArea.setDriveTypeEventListner(enable);
        cpPoolVolSelArea.setRaidLevEventListner(enable);
        cpPoolVolSelArea.setRSGEventListner(enable);
        cpPoolVolSelArea.setPerformanceEventListner(enable);
        cpPoolVolSelArea.setCapaUnitEventListner(enable);
        cpPoolVolSelArea.setCapaTextEventListner(enable);
        cpTierTypeArea.setTierTypeEventListner(enable);
        cpTierTypeArea.setExeIntEventListner(enable);
    }

    /**
     * 更新します。
     *
     * @param msg 更新する対称オブジェクトのID
     */
    private void updatePerts(SELECT_CP_MSG msg) {
        // Cases deliberately fall through: a change at an upper level marks every part below it
        // dirty as well. ATTR dirties system type and footer, then tier info, HRT check box, data
        // direct mapping and the whole pool volume area; a change in the pool volume area only
        // dirties the area and the parts after it.
        switch (msg) {
            case ATTR:
                //System Type
                cpSysType.setDirtyAll();
                footer.setDirtyAll();
            case SYSTEMTYPE:
                //Tier Info
                cpTierInfo.setDirtyAll();
            case TIERINFO:
                //Hrt Threshold
                cpHrtCheckBox.setDirtyAll();
            case HRTCHECK:
                //Data Direct Mapping
                cpDataDirectMapping.setDirtyAll();
            case DATADIRECTMAPPING:
            case SLCT_VOL_AREA:
            case DRIVETYPE:
            case RAIDLEV:
            case RSG:
            case PERFORMANCE:
                cpPoolVolSelArea.setDirtyAll();
                cpSubscription.setDirtyAll();
                cpPoolNameArea.setDirtyAll();
                cpPoolId.setDirtyAll();
                cpWarThreshold.setDirtyAll();
                cpDepThreshold.setDirtyAll();
                cpTierTypeArea.setDirtyAll();
                cpTierNewPage.setDirtyAll();
                cpTierRelocation.setDirtyAll();
                cpBlockadePoolVols.setDirtyAll();
                cpPoolFull.setDirtyAll();
            default:
                break;
        }
    }
}
