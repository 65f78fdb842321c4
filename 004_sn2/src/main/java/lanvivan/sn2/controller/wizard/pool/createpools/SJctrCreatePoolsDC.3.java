package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;

public class SJctrCreatePoolsDC extends SJctrWizardDataController {
    /**
     * Action scheduled after a THP pool is created. QS_ACT is empty, so a DYNAMIC_SNAPSHOT pool
     * has no follow-on action.
     */
    private static final SJctrActionDefine[] DP_ACT = { SJctrActionDefine.ACT_CREATELDEV };
    private static final SJctrActionDefine[] QS_ACT = {};

    /**
     * ウィンドウ処理変更通知
     */
    public enum SELECT_CP_MSG implements SJctrNotifyState {
        ATTR,
        SYSTEMTYPE,
        TIERINFO,
        HRTCHECK,
        DATADIRECTMAPPING,
        DRIVETYPE,
        RAIDLEV,
        SEL_POOLVOL,
        TIERTYPE,
        EXEINT,
        ADD,
        DELETE,
        SELPOOL_DETAIL,
        CRPOOL_DETAIL,
        SLCT_VOL_AREA,
        RSG,
        PERFORMANCE,
        CAPA_TXT,
        CAPA_UNIT,
        SEL_POOL_CONFIG        // プール設定の自動作成ボタン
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
    private SJctrFooterDataModel footer;
    private SJctrCreatePoolsWarningThreshold cpWarThreshold;
    private SJctrCreatePoolsDepletionThreshold cpDepThreshold;
    private SJctrCreatePoolsSystemType cpSysType;
    private SJctrCreatePoolsBufNewPageArea cpTierNewPage;
    private SJctrCreatePoolsBufTierRelocationArea cpTierRelocation;
    private SJctrCreatePoolsSystemPoolOpetion cpBlockadePoolVols;
    private SJctrCreatePoolsSystemPoolOpetion cpPoolFull;

    /**
     * Passed unchanged to every HRT checkbox init in this class and never assigned here.
     */
    private boolean hrtFlg = false;

    /**
     * These license flags start as true and are read only by sysTypeRadioButtDisp in this class.
     * They are never changed here.
     */
    private boolean iDpLicenseFlg = true;
    private boolean iTiLicenseFlg = true;
    private boolean bMfDpLicenseFlg = true;             // MF THPライセンスの有効／無効
    /**
     * The candidate flags start as false, so both system types are treated as having no candidates
     * until they are set elsewhere.
     */
    private boolean opPoolVolCandFlg = false;           // OPEN プールVOL候補の有無
    private boolean mfPoolVolCandFlg = false;           // MF プールVOL候補の有無

    /**
     * 'Attribute'テーブルのイベント
     */
    public void attributeEvent() {
        int iTierEvent = 0;
        int iMinWarThreshold = 0;    //WarningThresholdのmin値
        int iMaxWarThreshold = 0;    //WarningThresholdのmax値
        int iDefaultWarThreshold = 0;    //WarningThresholdのdefault値
        int iMinDepThreshold = 0;    //DepletionThresholdのmin値
        int iMaxDepThreshold = 0;    //DepletionThresholdのmax値
        int iDefaultDepThreshold = 0;    //DepletionThresholdのdefault値
        boolean bDepThresholdEnable = false;

        // Listeners on the dependent controls are switched off before any of them is
        // re-initialised, so each init call below does not fire its own change event and re-enter
        // this controller halfway through the reset. Every listener switched off here is switched
        // back on at the end of the method. A new early return between the two blocks would leave
        // these controls deaf to user input.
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

        cpSubscription.initTextBox();        // Subscription THP Card Group Limit

        cpPoolNameArea.initPoolNameArea();        // Mainframe Pool Name Policy

        cpPoolId.initTextBox();        // Pool ID

        String strAttr = cpAttribute.getSelection();        // プールタイプ取得

        // システムタイプのラジオボタン初期化と、選択値取得
        cpSysType.sysTypeRadioButtonDisp(
                opPoolVolCandFlg, mfPoolVolCandFlg, iDpLicenseFlg, bMfDpLicenseFlg, iTiLicenseFlg, strAttr);
        String strSysType = cpSysType.getSelect();

        String strDp = getComUtility().getGuidance("THP");
        String strTi = getComUtility().getGuidance("DYNAMIC_SNAPSHOT");

        // The pool type is compared with localised guidance text rather than with a key. A THP or
        // DYNAMIC_SNAPSHOT selection only matches if the attribute list was filled from the same
        // guidance entries.
        if (strAttr.compareTo(strDp) == 0) {
            iTierEvent = getTierEnableFlg();    // Tier情報のラジオボタンをTier使用可・不可で初期化
            // MFが選択されている場合、別のTier使用可・不可で初期化
            if (strSysType.equals("COM_MF")) {
                iTierEvent = getMFTierEnableFlg();
            }

            // default値

            //Warning Threshold
            iMinWarThreshold     = 1;
            iMaxWarThreshold     = 100;
            iDefaultWarThreshold = 70;

            //Depletion Threshold
            iMinDepThreshold     = 1;
            iMaxDepThreshold     = 100;
            iDefaultDepThreshold = 80;
            bDepThresholdEnable = true;

            cpSubscription.setEnable(true);    // Subscription THP Card Group Limitの入力欄を活性化！

            // The footer's next task depends on the pool type. THP schedules ACT_CREATELDEV, while
            // DYNAMIC_SNAPSHOT gets the empty QS_ACT, so no follow-on action is offered.
            footer.initNextTask(DP_ACT);
        } else if (strAttr.compareTo(strTi) == 0) {
            // DYNAMIC_SNAPSHOT skips the tier flag lookup entirely. The tier info radio is always
            // set to the fixed state 2, whatever the license or system type.
            iTierEvent = 2;    // Ti_NOのラジオボタンをセット

            // default値

            //Warning Threshold
            iMinWarThreshold     = 20;
            iMaxWarThreshold     = 95;
            iDefaultWarThreshold = 80;

            //Depletion Threshold に値はセットしない
            cpSubscription.setEnable(false);    // Subscription THP Card Group Limitの入力欄を非活性化！
            // Min and max are cleared to empty strings because the subscription field does not
            // apply once it is disabled.
            cpSubscription.setMin("");
            cpSubscription.setMax("");

            footer.initNextTask(QS_ACT);
        } else {
            SJctrLogUty.warn(getClass().getSimpleName(), "attributeEvent", "strAttr ParamError");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        // The buffer areas are initialised from the tier selection as it stood before
        // initRadioButton below resets it. Handlers that read the selection again later, such as
        // the HRT and mapping inits, see the new value instead.
        String strTierInfo = cpTierInfo.getSelect();        // 選択されたTierInfoラジオボタンの値を取得
        cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);        // Buffer Control New-Page 初期化
        cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);        // Buffer Control Tier Relocation 初期化

        // Everything after this line reads cpTierInfo.getSelect() afresh, so it follows the tier
        // state just applied.
        cpTierInfo.initRadioButton(iTierEvent, strSysType);        // Tier Info ラジオボタン初期化
        cpHrtCheckBox.initHrtCheckBox(hrtFlg, strAttr, cpTierInfo.getSelect());    // HRTチェックボックス初期化
        cpDataDirectMapping.initRadioButton(strAttr, strSysType, cpTierInfo.getSelect());        // Pool Management Policy ラジオボタン初期化
        // Pool Management Policy Tex初期化
        cpWarThreshold.initWarThresholdText(iMinWarThreshold, iMaxWarThreshold, iDefaultWarThreshold);
        cpDepThreshold.initDepThresholdText(iMinDepThreshold, iMaxDepThreshold, iDefaultDepThreshold, bDepThresholdEnable);
        cpPoolVolSelArea.initPoolVolSelArea(iTierEvent, strAttr, strSysType);        // Pool Volume Selection 初期化
        cpTierTypeArea.initTierTypeArea(iTierEvent);        // TierTypeArea 初期化

        // Tier項目の初期化
        initialDataList("KEY_CLASS_SELECT_POOLVOL");
        initialDataList("KEY_CHANGE_POOLVOL_CAND");

        // 保護属性の表示を変更する
        chkPoolSystemOption(strSysType, strAttr);

        // 初期化処理により変更されたコントロールをDirty状態にセットする
        cpSysType.setDirtyAll();
        cpTierInfo.setDirtyAll();
        cpHrtCheckBox.setDirtyAll();
        cpDataDirectMapping.setDirtyAll();
        cpPoolVolSelArea.setDirtyAll();
        cpSubscription.setDirtyAll();
        cpPoolNameArea.setDirtyAll();
        cpPoolId.setDirtyAll();
        cpWarThreshold.setDirtyAll();
        cpDepThreshold.setDirtyAll();
        cpTierTypeArea.setDirtyAll();
        footer.setDirtyAll();
        cpTierNewPage.setDirtyAll();
        cpTierRelocation.setDirtyAll();
        cpBlockadePoolVols.setDirtyAll();
        cpPoolFull.setDirtyAll();

        // Listeners are switched back on only after every control has been re-initialised and
        // marked dirty. Events therefore resume against a consistent set of values.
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

    }

    /**
     * 'System Type'テーブルのイベント
     */
    public void systemTypeEvent() {
        int iTierEvent = 0;

        // The system type listener itself stays active, unlike in attributeEvent, and this method
        // marks no dirty state on cpSysType.
        cpTierInfo.setEnableListener(false);
        cpHrtCheckBox.setEnableListener(false);
        cpDataDirectMapping.setEnableListener(false);
        cpPoolVolSelArea.setDriveTypeEventListner(false);
        cpPoolVolSelArea.setRaidLevEventListner(false);
        cpTierTypeArea.setTierTypeEventListner(false);
        cpTierTypeArea.setExeIntEventListner(false);
        cpPoolVolSelArea.setPoolVolSelectionEventListner(false);
        cpPoolVolSelArea.setRSGEventListner(false);
        cpPoolVolSelArea.setPerformanceEventListner(false);
        cpPoolVolSelArea.setCapaUnitEventListner(false);
        cpPoolVolSelArea.setCapaTextEventListner(false);

        // プール設定自動作成を実行
        createAutoPoolConfig(cpSysType.getSelect());

        cpSubscription.initTextBox();        // Subscription THP Card Group Limit

        cpPoolNameArea.initPoolNameArea();        // Mainframe Pool Name Policy

        cpPoolId.initTextBox();        // Pool ID

        String strPoolType = cpAttribute.getSelection();        // プールタイプ取得
        String strSysType = cpSysType.getSelect();        // システムタイプ取得

        // Only THP is handled here. Any other pool type logs a warning, shows the error dialog and
        // continues with tier event 0.
        if (strPoolType.equals(getComUtility().getGuidance("THP"))) {
            iTierEvent = getTierEnableFlg();    // Tier情報のラジオボタンをTier使用可・不可で初期化
            // MFが選択されている場合、別のTier使用可・不可で初期化
            if (strSysType.equals("COM_MF")) {
                iTierEvent = getMFTierEnableFlg();
            }
            cpSubscription.setEnable(true);    // Subscription THP Card Group Limitの入力欄を活性化！
        } else {
            SJctrLogUty.warn(getClass().getSimpleName(), "systemTypeEvent", "PoolType SelError");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        // 保護属性の表示を変更する
        chkPoolSystemOption(strSysType, strPoolType);

        // Tier情報のラジオボタン初期化
        cpTierInfo.initRadioButton(iTierEvent, strSysType);
        String strTierInfo = cpTierInfo.getSelect();        // 選択されたTierInfoラジオボタンの値を取得
        cpHrtCheckBox.initHrtCheckBox(hrtFlg, strPoolType, strTierInfo);        // サブスクリプションのHRTチェックボックスを初期化
        cpDataDirectMapping.initRadioButton(strPoolType, strSysType, strTierInfo);        // DataDirectMapping を初期化
        // After a system type change, the thresholds always use the THP ranges 1..100 with
        // defaults 70 and 80.
        cpWarThreshold.initWarThresholdText(1, 100, 70);        // Warning Thresholdを初期化
        cpDepThreshold.initDepThresholdText(1, 100, 80, true);        // Depletion Thresholdを初期化
        cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);        // Buffer Control New-Pageを初期化
        cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);        // Buffer Control Tier Relocationを初期化
        cpPoolVolSelArea.initPoolVolSelArea(iTierEvent, strPoolType, strSysType);        // Pool Volume Selection Areaを初期化
        cpTierTypeArea.initTierTypeArea(iTierEvent);        // TierType Areaを初期化

        // Tier項目の初期化
        initialDataList("KEY_CLASS_SELECT_POOLVOL");
        initialDataList("KEY_CHANGE_POOLVOL_CAND");

        cpTierInfo.setDirtyAll();
        cpHrtCheckBox.setDirtyAll();
        cpDataDirectMapping.setDirtyAll();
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

        cpTierInfo.setEnableListener(true);
        cpHrtCheckBox.setEnableListener(true);
        cpDataDirectMapping.setEnableListener(true);
        cpPoolVolSelArea.setDriveTypeEventListner(true);
        cpPoolVolSelArea.setRaidLevEventListner(true);
        cpTierTypeArea.setTierTypeEventListner(true);
        cpTierTypeArea.setExeIntEventListner(true);
        cpPoolVolSelArea.setPoolVolSelectionEventListner(true);
        cpPoolVolSelArea.setRSGEventListner(true);
        cpPoolVolSelArea.setPerformanceEventListner(true);
        cpPoolVolSelArea.setCapaUnitEventListner(true);
        cpPoolVolSelArea.setCapaTextEventListner(true);
    }

    /**
     * 'HRT checkBox'テーブルのイベント
     */
    public void hrtCheckBoxEvent() {
        // An HRT change always treats tiering as enabled (1). The tier info radio is not re-read
        // or re-initialised here.
        int iTierEvent = 1;

        // The tier info and HRT listeners stay on because neither control is re-initialised in
        // this handler.
        cpDataDirectMapping.setEnableListener(false);
        cpPoolVolSelArea.setDriveTypeEventListner(false);
        cpPoolVolSelArea.setRaidLevEventListner(false);
        cpTierTypeArea.setTierTypeEventListner(false);
        cpTierTypeArea.setExeIntEventListner(false);
        cpPoolVolSelArea.setPoolVolSelectionEventListner(false);
        cpPoolVolSelArea.setRSGEventListner(false);
        cpPoolVolSelArea.setPerformanceEventListner(false);
        cpPoolVolSelArea.setCapaUnitEventListner(false);
        cpPoolVolSelArea.setCapaTextEventListner(false);

        cpSubscription.initTextBox();        // Subscription THP Card Group Limit
        cpSubscription.setEnable(true);    // Subscription THP Card Group Limitの入力欄を活性化！

        cpPoolNameArea.initPoolNameArea();        // Mainframe Pool Name Policy

        cpPoolId.initTextBox();        // Pool ID

        String strTierInfo = cpTierInfo.getSelect();        // 選択されたTierInfoラジオボタンの値を取得
        cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);        // Buffer Control New-Page 初期化
        cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);        // Buffer Control Tier Relocation 初期化

        // In HM environments the system type radio is not used, so COM_OPEN is assumed for every
        // downstream init.
        String strSelSysType = "COM_OPEN";
        if (!isHM()) {        // HM環境では使用しないので。
            strSelSysType = cpSysType.getSelect();        // 選択されたSystemTypeラジオボタンの値を取得
        }

        String strPoolType = cpAttribute.getSelection();        // プールタイプ取得

        cpDataDirectMapping.initRadioButton(strPoolType, strSelSysType, strTierInfo);        // Pool Management Policy ラジオボタン初期化
        cpWarThreshold.initWarThresholdText(1, 100, 70);        // Pool Management Policy Tex初期化
        cpDepThreshold.initDepThresholdText(1, 100, 80, true);
        cpPoolVolSelArea.initPoolVolSelArea(iTierEvent, strPoolType, strSelSysType);        // Pool Volume Selection 初期化
        cpTierTypeArea.initTierTypeArea(iTierEvent);        // TierTypeArea 初期化

        // 保護属性の表示を変更する
        chkPoolSystemOption(strSelSysType, strPoolType);
        // Tier項目の初期化
        initialDataList("KEY_CLASS_SELECT_POOLVOL");
        initialDataList("KEY_CHANGE_POOLVOL_CAND");

        cpDataDirectMapping.setDirtyAll();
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

        cpDataDirectMapping.setEnableListener(true);
        cpPoolVolSelArea.setDriveTypeEventListner(true);
        cpPoolVolSelArea.setRaidLevEventListner(true);
        cpTierTypeArea.setTierTypeEventListner(true);
        cpTierTypeArea.setExeIntEventListner(true);
        cpPoolVolSelArea.setPoolVolSelectionEventListner(true);
        cpPoolVolSelArea.setRSGEventListner(true);
        cpPoolVolSelArea.setPerformanceEventListner(true);
        cpPoolVolSelArea.setCapaUnitEventListner(true);
        cpPoolVolSelArea.setCapaTextEventListner(true);
    }

    /**
     * 'DataDirectMapping'表のイベント
     */
    public void dataDirectMappingEvent() {
        // Tier event 0 is passed to the volume area and tier type area regardless of the current
        // tier info selection.
        int iTierEvent = 0;
        // All change listeners are muted through eventEnable for the whole reset, and restored at
        // the end.
        eventEnable(false);

        // TextBoxなど初期化
        cpSubscription.initTextBox();        // Subscription THP Card Group Limit
        cpSubscription.setEnable(true);        // サブスクリプションを有効にする
        cpPoolNameArea.initPoolNameArea();        // Mainframe Pool Name Policy
        cpPoolId.initTextBox();        // Pool ID
        cpWarThreshold.initWarThresholdText(1, 100, 70);        // Warning Thresholdを初期化
        cpDepThreshold.initDepThresholdText(1, 100, 80, true);        // Depletion Thresholdを初期化

        String strTierInfo = cpTierInfo.getSelect();        // 選択されたTierInfoラジオボタンの値を取得
        cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);        // Buffer Control New-Page 初期化
        cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);        // Buffer Control Tier Relocation 初期化

        String strSelSysType = "COM_OPEN";
        if (!isHM()) {        // HM環境では使用しないので。
            strSelSysType = cpSysType.getSelect();        // 選択されたSystemTypeラジオボタンの値を取得
        }

        String strPoolType = cpAttribute.getSelection();        // プールタイプ取得

        cpPoolVolSelArea.initPoolVolSelArea(iTierEvent, strPoolType, strSelSysType);        // Pool Volume Selection Area 初期化
        cpTierTypeArea.initTierTypeArea(iTierEvent);        // Tier Type 初期化
        // 保護属性の表示を変更する
        chkPoolSystemOption(strSelSysType, strPoolType);
        // Tier項目の初期化
        initialDataList("KEY_CLASS_SELECT_POOLVOL");
        initialDataList("KEY_CHANGE_POOLVOL_CAND");

        // Dirty marking is done through updatePerts for this message, not through the per-control
        // setDirtyAll calls used by the other handlers.
        updatePerts(SELECT_CP_MSG.DATADIRECTMAPPING);
        eventEnable(true);
    }

    /**
     * 'DriveType'テーブルのイベント
     */
    public void DriveTypeEvent() {
        // Only the RAID level and tier type listeners are muted. The drive type listener that
        // raised this event stays active.
        int iTierEvent = 0;

        cpPoolVolSelArea.setRaidLevEventListner(false);
        cpTierTypeArea.setTierTypeEventListner(false);
        cpTierTypeArea.setExeIntEventListner(false);

        String strAttr = cpAttribute.getSelection();        // プールタイプ取得

        // A new drive type invalidates the running capacity total, so it is cleared before the
        // RAID level combo is rebuilt.
        cpPoolVolSelArea.initTotalSelected();
        cpPoolNameArea.initPoolNameArea();        // Mainframe Pool Name Policy
        cpPoolId.initTextBox();        // Pool Id

        String strDp = getComUtility().getGuidance("THP");
        String strTi = getComUtility().getGuidance("DYNAMIC_SNAPSHOT");

        if (strAttr.compareTo(strDp) == 0) {
            cpWarThreshold.initWarThresholdText(1, 100, 70);        // Warning Thresholdを初期化
            cpDepThreshold.initDepThresholdText(1, 100, 80, true);        // Depletion Thresholdを初期化

            // The subscription box is reset only for THP. For DYNAMIC_SNAPSHOT it keeps the
            // disabled state set by attributeEvent.
            cpSubscription.initTextBox();        // Subscription THP Card Group Limit
        } else if (strAttr.compareTo(strTi) == 0) {
            cpWarThreshold.initWarThresholdText(20, 95, 80);        // Warning Thresholdを初期化
        } else {
            SJctrLogUty.warn(getClass().getSimpleName(), "DriveTypeEvent", "strAttr ParamError");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        String strSysType = cpSysType.getSelect();        // 選択されたシステムタイプラジオボタンの値を取得

        // 保護属性の表示を変更する
        chkPoolSystemOption(strSysType, strAttr);

        //TextBoxなど初期化
        String strTierInfo = cpTierInfo.getSelect();        // TierInfoラジオボタンの値取得
        // The tier event is derived from the current radio, never from the license flags:
        // COM_ENABLE gives 1, and anything else gives 0.
        if (strTierInfo.equals("COM_ENABLE")) iTierEvent = 1;
        else iTierEvent = 0;
        cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);        // Buffer Control New-Page 初期化
        cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);        // Buffer Control Tier Relocation 初期化
        String strSelSysTypeKey = "COM_OPEN";
        if (!isHM()) {                              // HM環境では使用しないので。
            strSelSysTypeKey = cpSysType.getSelect();
        }
        // Only the RAID level combo is rebuilt, not the whole volume selection area, so the chosen
        // drive type is kept.
        cpPoolVolSelArea.initRaidLevCombo(iTierEvent, strAttr, strSelSysTypeKey);        // RAIDLevelコンボボックス初期化

        // 再度、TierType表示内容を更新
        cpTierTypeArea.initTierTypeArea(iTierEvent);
        // Tier項目の初期化
        initialDataList("KEY_CLASS_SELECT_POOLVOL");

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

        cpPoolVolSelArea.setRaidLevEventListner(true);
        cpTierTypeArea.setTierTypeEventListner(true);
        cpTierTypeArea.setExeIntEventListner(true);
    }

    /**
     * 'RAIDLev'テーブルのイベント
     */
    public void RaidLevEvent() {
        int iTierEvent = 0;

        cpTierTypeArea.setTierTypeEventListner(false);
        cpTierTypeArea.setExeIntEventListner(false);

        // As with a drive type change, a new RAID level invalidates the selected capacity total.
        cpPoolVolSelArea.initTotalSelected();
        cpPoolNameArea.initPoolNameArea();
        cpPoolId.initTextBox();        // Pool Id

        String strAttr = cpAttribute.getSelection();        // 選択されたプールタイプラジオボタンの値を取得

        String strDp = getComUtility().getGuidance("THP");
        String strTi = getComUtility().getGuidance("DYNAMIC_SNAPSHOT");

        if (strAttr.compareTo(strDp) == 0) {
            cpWarThreshold.initWarThresholdText(1, 100, 70);        // Warning Thresholdを初期化
            cpDepThreshold.initDepThresholdText(1, 100, 80, true);  // Depletion Thresholdを初期化

            cpSubscription.initTextBox();        // Subscription THP Card Group Limit
        } else if (strAttr.compareTo(strTi) == 0) {
            cpWarThreshold.initWarThresholdText(20, 95, 80);        // Warning Thresholdを初期化
        } else {
            // This handler logs under the name DriveTypeEvent, so warnings from both handlers
            // share one label.
            SJctrLogUty.warn(getClass().getSimpleName(), "DriveTypeEvent", "strAttr ParamError");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        String strSysType = cpSysType.getSelect();        // 選択されたシステムラジオボタンの値を取得
        // 保護属性の表示を変更する
        chkPoolSystemOption(strSysType, strAttr);

        // Tier項目の初期化
        initialDataList("KEY_CLASS_SELECT_POOLVOL");

        //TextBoxなど初期化
        String strTierInfo = cpTierInfo.getSelect();        // TierInfoラジオボタンの値取得
        // COM_ENABLE maps to tier event 1, and any other value maps to 0.
        if (strTierInfo.equals("COM_ENABLE")) iTierEvent = 1;
        else iTierEvent = 0;
        // TierTypeArea初期化
        cpTierTypeArea.initTierTypeArea(iTierEvent);
        cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);        // Buffer Control New-Page 初期化
        cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);        // Buffer Control Tier Relocation 初期化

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

        cpTierTypeArea.setTierTypeEventListner(true);
        cpTierTypeArea.setExeIntEventListner(true);
    }
}
