package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrCreatePoolsDC extends SJctrWizardDataController {

    public enum SELECT_CP_MSG implements SJctrNotifyState {
        ATTR, // Attribute
        SYSTEMTYPE, // System Type
        TIERINFO, // Tier Info
        HRTCHECK, // HRT Check
        DATADIRECTMAPPING, // DataDirectMapping
        DRIVETYPE, // DriveType
        RAIDLEV, // Raid Level
        SEL_POOLVOL, // Select Pool Vol
        TIERTYPE, // Tier Type
        EXEINT, // Execution Interval

        ADD, // Add
        DELETE, // 取消
        SELPOOL_DETAIL, // 選択Pool Volume詳細
        CRPOOL_DETAIL, // 作成Pool Volume詳細
        SLCT_VOL_AREA, // 選択Pool Volumesテーブル
        RSG, // RSG
        PERFORMANCE, // Performance
        CAPA_TXT, // Capacityテキストフィールド
        CAPA_UNIT, // Capacityコンボボックス

        SEL_POOL_CONFIG // Pool Configuration Pattern
    }

    // =========================
    // 作成画面の画面部品
    // =========================
    private SJctrCreatePoolsAttribute cpAttribute; // Attribute

    private SJctrCreatePoolsTierInfo cpTierInfo; // Tier

    private SJctrCreatePoolsHrtCheckBox cpHrtCheckBox; // HRTチェック

    private SJctrCreatePoolsDataDirectMapping cpDataDirectMapping; // DataDirectMapping

    private SJctrCreatePoolsPoolVolSelArea cpPoolVolSelArea; // ボリュームの選択

    private SJctrCreatePoolsSubscription cpSubscription; // サブスクリプションリミット

    private SJctrCreatePoolsPoolNameArea cpPoolNameArea; // プール名

    private SJctrCreatePoolsPoolID cpPoolId; // プールID

    private SJctrCreatePoolsTierTypeArea cpTierTypeArea; // Tierタイプ

    private SJctrCreatePoolsWarningThreshold cpWarThreshold; // WarningThreshold

    private SJctrCreatePoolsDepletionThreshold cpDepThreshold; // DepletionThreshold(%)

    private SJctrCreatePoolsSystemType cpSysType; // システムタイプ

    private SJctrCreatePoolsBufNewPageArea cpTierNewPage;             // BufNewPageArea
    private SJctrCreatePoolsBufTierRelocationArea cpTierRelocation;  // BufTierRelocationArea

    // =========================
    // オブジェクト情報
    // =========================

    // Tier機能有効フラグ
    private boolean tierFlg = false;
    // MF Tier機能有効フラグ
    private boolean mfTierFlg = false;
    // HRT機能有効フラグ
    private boolean hrtFlg = false;
    private boolean iDpLicenseFlg = true;
    private boolean iTiLicenseFlg = true;
    private boolean iPbTSMLicenseFlg = true;
    private boolean bMfDpLicenseFlg = true;
    private boolean bMfPbTSMLicenseFlg = true;
    private boolean bHrtLicenseFlg = true;
    private boolean bDRULicenseFlg = true;
    private boolean opPoolVolCandFlg = false;
    private boolean mfPoolVolCandFlg = false;

    // 自動Pool作成ボタン制御有効フラグ
    private boolean opButtonEnable = false;
    private boolean mfButtonEnable = false;

    // ================================================================
    // プールボリューム候補情報構築
    // ================================================================

    /**
     * 
     * プール候補情報構築（basic data)
     * 
     * @param poolVolCandList
     *            プールボリューム候補リスト
     * 
     * プールボリューム候補情報をオブジェクトRaidLev-poolVolCand形式で保持したリストを取得します。
     * 
     */
    public List<HashMap> createCPBasicData(List<SJmoLdevDetail> poolVolCandList) {

        // ドライブ-RaidLev-プールボリューム候補リスト-ドライブオブジェクト
        // 0:ドライブのマップ”Drive Kind” → 1:RALDEVのmap “RAID Level” → 2:プールボリューム候補のList
        List<HashMap> poolVolCandDataList = new ArrayList<HashMap>();
        HashMap driveKeyMap = new HashMap();

        // ドライブ情報を保持するmapを取得
        // DBアクセスを防ぐため、事前にキャッシュ済みのデータを使う
        List<SJmoPdevDetail> pdevDetailList = new ArrayList<SJmoPdevDetail>(
            getCache(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL));
        // プールボリューム候補をマッピングする
        poolVolCandDataList.add(driveKeyMap);
        // ドライブ・RaidLev集計、プールボリューム候補マッピング
        getComUtility()
            .getPoolUtility()
            .createBasicData(
                poolVolCandDataList,
                poolVolCandList,
                pdevDetailList,
                getComUtility());

        return poolVolCandDataList;
    }

    /**
     *
     * プール候補情報構築（basic data)
     *
     * Selected Pool Volumeの候補LDEVを取得します。
     *
     * @param poolVolCandList
     *
     * @return ドライブ-RaidLev-プールボリューム候補リスト
     *         0:ドライブのマップ”Drive Kind” →
     *         1:RALDEVのmap “RAID Level” → 2:プールボリューム候補のList
     */
    public List<HashMap> createCPExtLdevBasicData(List<SJmoLdevDetail> poolVolCandList) {

        // ドライブ-RaidLev-プールボリューム候補リスト-ドライブオブジェクト
        // 0:ドライブのマップ”Drive Kind” → 1:RALDEVのmap “RAID Level” → 2:プールボリューム候補のList
        List<HashMap> poolVolCandDataList = new ArrayList<HashMap>();
        HashMap driveKeyMap = new HashMap();
        HashMap<String, Short> selExtLdevPerfo = new HashMap<String, Short>();

        // ドライブ情報を保持するmapを取得
        // DBアクセスを防ぐため、事前にキャッシュ済みのデータを使う
        List<SJmoPdevDetail> pdevDetailList = new ArrayList<SJmoPdevDetail>(
            getCache(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL));
        // キャッシュから、選択済みのRSGとPerformance値を取得する。
        List selExtLdevPerformanceList = getCache("KEY_SEL_POOLVOL_EXT_DRIVE");
        // The cache entry holds one map of the selected RSG and Performance values at index 0.
        // With no entry, or an empty one, an empty map is passed on.
        if (selExtLdevPerformanceList != null && selExtLdevPerformanceList.size() != 0) {
            selExtLdevPerfo = (HashMap<String, Short>) selExtLdevPerformanceList
                .get(0);
        }
        // プールボリューム候補をマッピングする
        poolVolCandDataList.add(driveKeyMap);
        // ドライブ・RaidLev集計、プールボリューム候補マッピング
        getComUtility()
            .getPoolUtility()
            .createSelectPoolBasicData(
                poolVolCandDataList,
                poolVolCandList,
                pdevDetailList,
                getComUtility(),
                selExtLdevPerfo);

        return poolVolCandDataList;
    }

    /**
     * プールボリューム候補情報チェック
     * 
     * プールボリューム候補情報の存在有無をチェックします。
     * 
     * @param poolVolCandDataList
     *            プールボリューム情報
     * 
     * @return true:存在する false:存在しない
     * 
     */
    public boolean checkCPBasicData(List<HashMap> poolVolCandDataList) {

        // ドライブ-RaidLev-プールボリューム候補リスト-ドライブオブジェクト
        // 0:ドライブのマップ”Drive Kind” → 1:RALDEVのmap “RAID Level” → 2:プールボリューム候補のList
        boolean bRet = false;

        HashMap checkDriveKeyMap = new HashMap();
        List<HashMap> checkRaidLevKeyMapList = new ArrayList<HashMap>();
        HashMap checkRaidLevKeyMap = new HashMap();
        List checkPoolVolCandList = new ArrayList();
        List checkAllPoolVolCandList = new ArrayList();

        // プールボリューム候補存在有無チェック
        checkDriveKeyMap = getComUtility().getPoolUtility().getMapFromList(poolVolCandDataList);
        List keyList = getComUtility().getPoolUtility().getAllMapkey(checkDriveKeyMap);
        // With an empty drive map the result is false, without looking any further.
        if (keyList.size() > 0) {

            // ----------------------------------------------
            // ドライブ種別情報を格納したmapから全ての値を取り出す(RaidLevKeyMap)
            // ----------------------------------------------
            checkRaidLevKeyMapList = getComUtility().getPoolUtility().getAllMapFromMap(checkDriveKeyMap);
            for (int iCnt = 0; iCnt < checkRaidLevKeyMapList.size(); iCnt++) {
                checkRaidLevKeyMap = checkRaidLevKeyMapList.get(iCnt);

                // RALDEVのmapからプールボリューム候補リストを取り出す
                checkPoolVolCandList = getComUtility().getPoolUtility().getAllListFromMap(
                    checkRaidLevKeyMap);
                // The candidates are collected across RAID-level maps, so the check is true as
                // soon as any map so far has held a candidate. The loop stops at the first one.
                checkAllPoolVolCandList.addAll(checkPoolVolCandList);

                // 候補があった場合Trueを返す
                if (checkAllPoolVolCandList.size() > 0) {
                    bRet = true;
                    break;
                }
            }
        }

        // The result is true only if at least one pool-volume candidate exists under any drive
        // kind and RAID level.
        return bRet;
    }

    // ===========
    // 部品生成設定
    // ===========
    /**
     * データモデル生成・バインド設定
     */
    @Override
    public void makeDataModel() {

        int TIER_SET = 0; // 初期Tier設定
        String strSelAttr = "";

        String strDp = getComUtility().getGuidance("THP");
        String strTi = getComUtility().getGuidance("DYNAMIC_SNAPSHOT");

        boolean bOpDpEnable = false;
        boolean bMfDpEnable = false;

        // ============
        // リスナー節
        // ============
        // リスナー無効化
        cpAttribute.setEnableListener(false);
        // Listeners stay off while every part is initialised, so the setters called below don't
        // fire events into handlers that read half-built state. Every part switched off here must
        // be switched back on at the end of this method.
        cpTierInfo.setEnableListener(false);
        cpHrtCheckBox.setEnableListener(false);
        cpDataDirectMapping.setEnableListener(false);
        cpPoolVolSelArea.setDriveTypeEventListner(false);
        cpPoolVolSelArea.setRaidLevEventListner(false);
        cpTierTypeArea.setTierTypeEventListner(false);
        cpTierTypeArea.setExeIntEventListner(false);
        cpSysType.setEnableListener(false);
        cpPoolVolSelArea.setPoolVolSelectionEventListner(false);
        cpPoolVolSelArea.setRSGEventListner(false);
        cpPoolVolSelArea.setPerformanceEventListner(false);
        cpPoolVolSelArea.setCapaUnitEventListner(false);
        cpPoolVolSelArea.setCapaTextEventListner(false);

        // ============
        // 部品設定節
        // ============
        // ライセンスチェック
        checkCpLicenseAuthorize();

        // Tier有効フラグ取得
        TIER_SET = getTierEnableFlg();
        // The parent model is built after the Tier flag is taken and before any part is
        // initialised, so the parts start from the parent's state.
        super.makeDataModel();

        // コンボボックス初期化
        cpAttribute.initComboBox();

        // Attributeタイプ初期化
        if (iDpLicenseFlg && opPoolVolCandFlg) {

            // Open
            bOpDpEnable = true;
        }
        // The MF side counts only when the device is not HM, the MF DP license is held and MF
        // pool-volume candidates exist. On HM, MF DP is never enabled here.
        if (isHM() == false && bMfDpLicenseFlg && mfPoolVolCandFlg) {

            // MF
            bMfDpEnable = true;
        }
        // MFのみDPが有効な場合はMFのTier設定を使う
        if (bMfDpEnable) {
            // When only MF has DP, the Tier setting comes from the MF flag. When Open has DP, the
            // Open value from getTierEnableFlg() is kept, even if MF DP is also enabled.
            if (false == bOpDpEnable) {
                TIER_SET = getMFTierEnableFlg();
            }
        } else {

            // Open・MFともにDPが有効でない場合、DPを選択肢から外す
            if (false == bOpDpEnable) {
                // When neither side has DP, the DP item is removed and TIER_SET is forced to 2,
                // whatever getTierEnableFlg() returned.
                cpAttribute.removeItem(strDp);
                TIER_SET = 2;
            }
        }

        // Tiライセンスが無いまたは、Open-Systemのpool-volumeが有効ではない場合、Tiを選択肢から外す
        if (false == iTiLicenseFlg || !opPoolVolCandFlg) {
            // Ti needs both its license and Open pool-volume candidates. The MF candidate flag
            // plays no part here.
            cpAttribute.removeItem(strTi);
        }

        // 作成対象のプールボリューム候補が無い場合
        if (cpAttribute.getItemMap().isEmpty()) {
            // warn
            SJctrLogUty.warn(getClass().getSimpleName(), "makeDataModel", "PoolVolCand nothing");
            // The dialog is raised when both DP and Ti were removed. The method then carries on
            // with index 0 and an empty selection.
            SJctrPoolUtility.SJctrErrorDialog(106006);
        }

        // Attribute初期メニュー
        cpAttribute.setSelectedIndex(0);
        // Every later step is keyed on this first selected attribute, so changing the item order
        // changes the initial screen.
        strSelAttr = cpAttribute.getSelection();

        // デフォルトはOPEN対応
        String strSysType = "COM_OPEN";
        // 画面上のSystemTypeラジオボタンの制御
        cpSysType.sysTypeRadioButtonDisp(opPoolVolCandFlg, mfPoolVolCandFlg, iDpLicenseFlg, bMfDpLicenseFlg,
            iTiLicenseFlg, strSelAttr);

        if (isHM() == false) {
            // On HM the system type stays at COM_OPEN whatever the radio buttons show. Note that
            // createAutoPoolConfig below is given the radio selection, not strSysType.
            strSysType = cpSysType.getSelect();
        }

        // Pool Configurationの設定
        createAutoPoolConfig(cpSysType.getSelect());

        // OpenEnable
        opButtonEnable = cpSysType.isEnable("COM_OPEN");
        // MFEnable

        mfButtonEnable = cpSysType.isEnable("COM_MF");

        // Tierタイプの設定
        cpTierInfo.initRadioButton(TIER_SET, strSysType);
        // HRTチェック準備
        cpHrtCheckBox.initHrtCheckBox(hrtFlg, strSelAttr, cpTierInfo.getSelect());
        // DataDirectMapping準備
        cpDataDirectMapping.initRadioButton(strSelAttr, strSysType, cpTierInfo.getSelect());

        cpPoolVolSelArea.initPoolVolSelArea(TIER_SET, strSelAttr, strSysType);

        // サブスクリプションリミット
        cpSubscription.initTextBox();
        if (!strSelAttr.equals(strDp)) {
            // Only a DP pool uses a subscription limit. For any other attribute the box is
            // disabled and its bounds are emptied.
            cpSubscription.setEnable(false);
            // 念のため初期化
            cpSubscription.setMin("");
            cpSubscription.setMax("");
        }

        cpPoolNameArea.initPoolNameArea();

        cpPoolId.initTextBox();

        // 閾値の設定
        if (strSelAttr.equals(strDp)) {
            // The numbers depend on the attribute. For DP the warning threshold gets 1, 100 and
            // 70, and the depletion threshold gets 1, 100 and 80 and is enabled.
            cpWarThreshold.initWarThresholdText(1, 100, 70);
            cpDepThreshold.initDepThresholdText(1, 100, 80, true);
        } else if (strSelAttr.equals(strTi)) {
            // For Ti the warning threshold gets 20, 95 and 80. The depletion threshold is passed
            // all zeros and is disabled.
            cpWarThreshold.initWarThresholdText(20, 95, 80);
            cpDepThreshold.initDepThresholdText(0, 0, 0, false);
        } else {
            // warn
            SJctrLogUty.warn(getClass().getSimpleName(), "makeDataModel", "Attr ParamError");
            // This is reached when the selected attribute is neither DP nor Ti, which includes an
            // empty selection when no items are left.
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        chkPoolSystemOption(strSysType, strSelAttr);

        cpTierTypeArea.initTierTypeArea(TIER_SET);

        String strTierInfo = cpTierInfo.getSelect();
        // Both buffer areas start from an empty list, so only the Tier selection shapes their
        // first state.
        cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);
        cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);

        // ============
        // リスナー節
        // ============
        // リスナー有効化
        cpAttribute.setEnableListener(true);
        cpTierInfo.setEnableListener(true);
        cpHrtCheckBox.setEnableListener(true);
        cpDataDirectMapping.setEnableListener(true);
        cpPoolVolSelArea.setDriveTypeEventListner(true);
        cpPoolVolSelArea.setRaidLevEventListner(true);
        cpTierTypeArea.setTierTypeEventListner(true);
        cpTierTypeArea.setExeIntEventListner(true);
        cpSysType.setEnableListener(true);
        cpPoolVolSelArea.setPoolVolSelectionEventListner(true);
        cpPoolVolSelArea.setRSGEventListner(true);
        cpPoolVolSelArea.setPerformanceEventListner(true);
        cpPoolVolSelArea.setCapaUnitEventListner(true);
        cpPoolVolSelArea.setCapaTextEventListner(true);

        // プールタスクのバージョンとDRUライセンスフラグをキャッシュに格納
        SJctrPoolTaskVersion poolTaskVersionInfo = new SJctrPoolTaskVersion(1);
        List<SJctrPoolTaskVersion> versionList = new ArrayList<SJctrPoolTaskVersion>();
        versionList.add(poolTaskVersionInfo);
        // putCache stores lists, so the task version and the DRU flag are each wrapped in a
        // one-element list. Readers take element 0.
        putCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName(), versionList);
        List<Boolean> druFlagnList = new ArrayList<Boolean>();
        druFlagnList.add(bDRULicenseFlg);
        putCache(SJctrPoolUtility.KEY_DRU_FLAG.getName(), druFlagnList);
    }

    // ==================================================
    // プログラム節
    // ==================================================
    /**
     * ライセンスチェック
     */
    private void checkCpLicenseAuthorize() {

        SJctrAuthorizeContainer AuthorizeContainer = getOwner().getAuthorizeContainer();
        SJctrLicenseContainer licensecontainer = AuthorizeContainer.getLisenceContainer();

        // The license flags are recomputed on every call. The initial true values only matter if
        // this method has not run yet.
        iDpLicenseFlg = licensecontainer.checkPP(SJctrLicenseContainer.PPID_DP);

        bMfDpLicenseFlg = licensecontainer.checkPP(SJctrLicenseContainer.PPID_DPFM);

        iTiLicenseFlg = licensecontainer.checkPP(SJctrLicenseContainer.PPID_DSS);

        // The non-short-circuit & means every checkPP call runs, even when an earlier flag is
        // already false.
        iPbTSMLicenseFlg = iDpLicenseFlg
            & licensecontainer.checkPP(SJctrLicenseContainer.PPID_HDTPM);

        // MF Tier needs the Open Tier licenses, which already include DP, plus MF DP and the MF
        // Tier license.
        bMfPbTSMLicenseFlg = iPbTSMLicenseFlg & bMfDpLicenseFlg
            & licensecontainer.checkPP(SJctrLicenseContainer.PPID_MFDT);

        // HRT depends on the Open Tier license chain, so it is off whenever Tier is off.
        bHrtLicenseFlg = iPbTSMLicenseFlg & licensecontainer.checkPP(SJctrLicenseContainer.PPID_HRT); // 依存関係

        bDRULicenseFlg = licensecontainer.checkPP(SJctrLicenseContainer.PPID_DRU);

        // Tierが有効か無効か判定する。
        if (!iPbTSMLicenseFlg) {
            // TierライセンスまたはDPライセンスがなければTierを使わない(TierflgをFalseにする)
            tierFlg = false;
        }

        // MF Tierが有効か無効か判定する。
        if (!bMfPbTSMLicenseFlg) {
            // 必要なライセンスのいずれかがなければMF Tierを使わない(mfTierFlgをFalseにする)
            mfTierFlg = false;
        }

        // HRT機能が有効か無効か判定する
        if (!bHrtLicenseFlg) {
            // HRT機能ライセンスなければHRT機能を使わない(hrtFlgをFalseにする)
            hrtFlg = false;
        }

        // DPライセンスが無いの場合
        if (!iDpLicenseFlg) {
            // warn
            SJctrLogUty.warn(getClass().getSimpleName(), "checkCpLicenseAuthorize", "NoLicense");
            // A missing Open DP license raises the dialog but does not stop the method. The
            // remaining flags are still set.
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }
    }

    /**
     * ダイアログのタイトル生成メソッド
     */
    @Override
    public String getDispName() {
        String strPos = "";
        strPos = getComUtility().getGuidance("CREATE_PL");
        return strPos;
    }

    // ================
    // メッセージイベント
    // ================

    // ==========================
    // メッセージイベントリスナーの登録
    // ==========================
    private void initListener() {

        // 0:SJctrCreatePoolAttribute
        addMessageEventListener(SELECT_CP_MSG.ATTR, new SJctrMessageEventListener() {
            // Each message type is bound to one handler. A message type with no listener added
            // here is not handled by this controller.
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                attributeEvent();
            }
        });

        // 1:SJctrCreatePoolSystemtype
        addMessageEventListener(SELECT_CP_MSG.SYSTEMTYPE, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                systemTypeEvent();
            }
        });

        // 2:SJctrCreatePoolsTierInfo
        addMessageEventListener(SELECT_CP_MSG.TIERINFO, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                TierInfoEvent();
            }
        });

        // 3:SJctrCreatePoolsHrtCheckBox
        addMessageEventListener(SELECT_CP_MSG.HRTCHECK, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                hrtCheckBoxEvent();
            }
        });

        // 3:SJctrCreatePoolsDataDirectMapping
        addMessageEventListener(SELECT_CP_MSG.DATADIRECTMAPPING,
            new SJctrMessageEventListener() {
                @Override
                public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                    dataDirectMappingEvent();
                }
            });

        // 4:SJctrCreatePoolsPoolVolSelArea
        addMessageEventListener(SELECT_CP_MSG.SLCT_VOL_AREA, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                PoolVolumesSelectionEvent();
            }
        });

        // 4:SJctrCreatePoolsPoolDriveTypeCombo
        addMessageEventListener(SELECT_CP_MSG.DRIVETYPE, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                DriveTypeEvent();
            }
        });

        // 4:SJctrCreatePoolsPoolRaidLevelCombo
        addMessageEventListener(SELECT_CP_MSG.RAIDLEV, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                RaidLevEvent();
            }
        });

        // 4:Select Pool Vol
        addMessageEventListener(SELECT_CP_MSG.SEL_POOLVOL, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SelPoolVolEvent();
            }
        });

        // 4:SJctrCreatePoolsRSG
        addMessageEventListener(SELECT_CP_MSG.RSG, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                RSGEvent();
            }
        });

        // 4:SJctrCreatePoolsPerformance
        addMessageEventListener(SELECT_CP_MSG.PERFORMANCE, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                PerformanceEvent();
            }
        });

        // 4:SJctrCreatePoolsCapacity Combo
        addMessageEventListener(SELECT_CP_MSG.CAPA_UNIT, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                CapacityUnitEvent();
            }
        });
        // 4:SJctrCreatePoolsCapacity Text
        addMessageEventListener(SELECT_CP_MSG.CAPA_TXT, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                CapacityTextEvent();
            }
        });
        // 4:SelPoolConfigurationPattern
        addMessageEventListener(SELECT_CP_MSG.SEL_POOL_CONFIG, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SelPoolConfigurationPatternEvent();
            }
        });

        // 4:SJctrCreatePoolsTierType
        addMessageEventListener(SELECT_CP_MSG.TIERTYPE, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                TierTypeEvent();
            }
        });

        // 4:SJctrCreatePoolsExeInt
        addMessageEventListener(SELECT_CP_MSG.EXEINT, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                ExeIntEvent();
            }
        });

        // 5:SJctrCreatePoolsPoolVolAdd
        addMessageEventListener(SELECT_CP_MSG.ADD, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                ManualAddEvent();
            }
        });

        // 6:SJctrCreatePoolsPoolVolDetail
        addMessageEventListener(SELECT_CP_MSG.SELPOOL_DETAIL, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                cpDetailEvent();
            }
        });

        // 7:SJctrCreatePoolsDelete
        addMessageEventListener(SELECT_CP_MSG.DELETE, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                DeleteEvent();
            }
        });

        // Exit
        addMessageEventListener(
            SJctrDialogDataController.DIALOG_MSG.EXIT,
            new SJctrMessageEventListener() {
                @Override
                public void doMessageAction(SJctrMessageEvent event,
                    SJctrDataObjectModel<?> dstModel) {
                    // Only EXIT passes the event on to its handler. The other handlers take no
                    // arguments.
                    ExitEvent(event);
                }
            });

    }
}
