/*
 * Defines the edit-pools sub-wizard. It names SJctrEditPoolsDC as its only input data controller
 * and SJctrEditPoolsConfirmDC as its confirmation controller. constructConfirmData reads the
 * edited pool details, the pool names and each settings area from the edit controller, and caches
 * a task version list there. From the area check boxes it derives one flag per setting, then adds
 * up to three commands, in this order: tier settings, general pool settings and pool renaming. The
 * initial parameter check and the required role list impose nothing.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;

/**
 * サブウィザードのクラスです
 * 
 */
public class SJctrEditPoolsSubWizard extends SJctrSubWizard {

    /**
     * Serves as getConfirmClass's result and also finds the confirmation display data that each
     * command is added with.
     */
    private static final Class<?> CONFIRM_DC = SJctrEditPoolsConfirmDC.class;
    
    /**
     *　EDIT_PL　定数
     */
    public static final String EDIT_PL = "EDIT_PL";

    @Override
    public Class<?>[] getClassList() {
        Class<?>[] clsList = { SJctrEditPoolsDC.class };
        return clsList;
    }

    @Override
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }

    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", EDIT_PL); //$NON-NLS-1$
    }

    /**
     * Reports no error for any parameter, null included.
     */
    @Override
    public SJctrError checkInitParam(
            Object param) {
        return null;
    }

    /**
     * An empty array: no role is listed as required.
     */
    @Override
    public short[] getRequireRoll() {
        return new short[0];
    }

    // -----------------------------------------------------
    // 確認画面用処理
    // -----------------------------------------------------
    @Override
    public void constructConfirmData(
            SJctrWizardWindowDC wizard) {

        // 各DCのデータから確認ウィザードにセットするデータを構築する

        List editDataList = new ArrayList<>();
        List editPoolNameList = new ArrayList<>();
        // Every flag is overwritten from its settings area below before any flag is read.
        boolean bThChkFlg = true;  //しきい値
        boolean bSbChkFlg = true;  //サブスクリプション		
        boolean bPnChkFlg = true;  //プール名
        
        boolean bTierChkFlg = true; //Tier有効化
        boolean bTierMngFlg = true; //Tierエリア間制御
        boolean bMonModeFlg = true; //モニタリングモード
        boolean bRelocationSpeedFlg=true;//Tier間再配置速度
        boolean bNewBuffFlg = true; //新規ページバッファ領域
        boolean bRelocationFlg = true; //再配置先バッファ領域
        boolean bDepThChkFlg = true; // 容量枯渇アラート発行閾値
        boolean bBlockdePoolFlg = true;//プールVOLブロッケード閾値
        boolean bPoolFullFlg = true;   //プールFull閾値超過時のライト処理
        boolean bPoolDataDirectFlg = true;//データダイレクトマッピング

        // The edit controller is found through the user controller's related display data. Without
        // it, no command is added to the wizard.
        SJctrUserController uc = wizard.getOwner();
        SJctrRelatedDispDataObject confirmDC = uc
                .getRelatedDispData(CONFIRM_DC);
        SJctrRelatedDispDataObject edPDO = uc.getRelatedDispData(SJctrEditPoolsDC.class);
        SJctrEditPoolsDC edPDC = (SJctrEditPoolsDC) uc.getDataController(edPDO);
        if (edPDC == null) {
            SJctrLogUty.warn(getClass().getSimpleName(),
                    "constractConfirmData", "getDCError"); //$NON-NLS-1$
            return;
        }

        // The row list is used as cached, while the pool name list is copied into a new list for
        // the rename command.
        editDataList = edPDC.getCache("KEY_CLASS_EDIT_DATA"); //$NON-NLS-1$
        editPoolNameList = new ArrayList<>(edPDC
                        .getCache("KEY_CLASS_EDIT_POOLNAME")); //$NON-NLS-1$

        // Each area is looked up by key and cast to its expected class, so every key must map to
        // an object of that class.
        SJctrEditPoolsThresholdArea edPThresholdArea = (SJctrEditPoolsThresholdArea) edPDC
                .getDataObjectModel("COM_THRESHOLD_GRP"); //$NON-NLS-1$
        SJctrEditPoolsSubscriptionArea edPSubscriptionArea = (SJctrEditPoolsSubscriptionArea) edPDC
                .getDataObjectModel("COM_SUBSCRPT"); //$NON-NLS-1$
        SJctrEditPoolsPoolNameArea edPPoolNameArea = (SJctrEditPoolsPoolNameArea) edPDC
                .getDataObjectModel("COM_POOLNAME"); //$NON-NLS-1$
        SJctrEditPoolsTierArea edpTierArea = (SJctrEditPoolsTierArea) edPDC
                .getDataObjectModel("COM_TIER"); //$NON-NLS-1$
        SJctrEditPoolsTierBufNewPageArea edPTierBufNewPageArea = (SJctrEditPoolsTierBufNewPageArea) edPDC
                .getDataObjectModel("COM_BUFFER_NEW_PAGE"); //$NON-NLS-1$
        SJctrEditPoolsTierBufRelocationArea edPTierBufRelocationArea = (SJctrEditPoolsTierBufRelocationArea) edPDC
                .getDataObjectModel("COM_BUFFER_RELOCATION"); //$NON-NLS-1$
        
		SJctrEditPoolsDepletionThresholdArea edpDepThresholdArea = (SJctrEditPoolsDepletionThresholdArea) edPDC
                .getDataObjectModel("COM_DEPLE_THRESHOLD_GRP"); //$NON-NLS-1$
		SJctrEditPoolsSystemOptionArea edpBlockadePoolVOLsArea = (SJctrEditPoolsSystemOptionArea) edPDC
                .getDataObjectModel("COM_BLOCKADE_POOL"); //$NON-NLS-1$
		SJctrEditPoolsSystemOptionArea edpPoolFullArea = (SJctrEditPoolsSystemOptionArea) edPDC
                .getDataObjectModel("COM_POOL_FULL"); //$NON-NLS-1$
        SJctrEditPoolsDataDirectMapping edpPoolsDataDirectMapping = (SJctrEditPoolsDataDirectMapping) edPDC
                .getDataObjectModel("COM_MAPPING_DATA"); //$NON-NLS-1$

        // Caches a one-element version list built with version 1, under the same key name that the
        // confirm table model's setModelData reads.
        SJctrPoolTaskVersion poolTaskVersionInfo = new SJctrPoolTaskVersion(1);
        List<SJctrPoolTaskVersion> versionList = new ArrayList<SJctrPoolTaskVersion>();
        versionList.add(poolTaskVersionInfo);
        edPDC.putCache(
                SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION
                        .getName(), versionList);

        bThChkFlg = edPThresholdArea.getSelCheckBox();
        bSbChkFlg = edPSubscriptionArea.getSelCheckBox();
        bPnChkFlg = edPPoolNameArea.getSelCheckBox();

        bTierChkFlg = edpTierArea.getSelCheckBox();
        // A tier or buffer sub-setting counts only when its box is both selected and enabled, so a
        // checked but disabled box requests no change. The plain area flags use selection alone.
        bTierMngFlg = edpTierArea.getEdTierManagementCheckBoxArea()
                .isSelectCheckBox() & edpTierArea
                .getEdTierManagementCheckBoxArea().isEnableCheckBox();

        bMonModeFlg = edpTierArea.getEdMonModeCheckBoxArea()
                .isSelectCheckBox() & edpTierArea.getEdMonModeCheckBoxArea()
                .isEnableCheckBox();
        
        bRelocationSpeedFlg = edpTierArea.getEdRelocationSpeedCheckBoxArea()
                .isSelectCheckBox()
                & edpTierArea.getEdRelocationSpeedCheckBoxArea()
                        .isEnableCheckBox();

        bNewBuffFlg = edPTierBufNewPageArea.isSelectCheckBox()
                & edPTierBufNewPageArea.isEnableCheckBox();
        bRelocationFlg = edPTierBufRelocationArea.isSelectCheckBox()
                & edPTierBufRelocationArea.isEnableCheckBox();
    
        bDepThChkFlg = edpDepThresholdArea.getSelCheckBox();
        bBlockdePoolFlg = edpBlockadePoolVOLsArea.getSelCheckBox();
        bPoolFullFlg = edpPoolFullArea.getSelCheckBox();
        bPoolDataDirectFlg = edpPoolsDataDirectMapping.getSelCheckBox();
           
		// The tier command is added when any one of the six tier or buffer flags is set, and it
		// receives all six together with the rows.
		if (bTierChkFlg || bTierMngFlg || bMonModeFlg || bRelocationSpeedFlg
                || bNewBuffFlg || bRelocationFlg) {
            SJctrEditPoolsTierAC ac = new SJctrEditPoolsTierAC();
            ac.setApplyList(editDataList, bTierChkFlg, bTierMngFlg,
                    bMonModeFlg, bRelocationSpeedFlg, bNewBuffFlg, bRelocationFlg);
            wizard.addConfirmData(ac, confirmDC);
        }

        // The pool name flag is passed to this command but cannot by itself cause it to be added.
        // Example: checking only the pool name box adds just the rename command; checking only the
        // threshold box adds just this one.
        if (bThChkFlg || bSbChkFlg || bDepThChkFlg || bBlockdePoolFlg || bPoolFullFlg || bPoolDataDirectFlg) {
            SJctrEditPoolsAC ac = new SJctrEditPoolsAC();
            ac.setApplyList(editDataList, bThChkFlg, bSbChkFlg, bPnChkFlg , bDepThChkFlg
                    , bBlockdePoolFlg, bPoolFullFlg, bPoolDataDirectFlg);
            wizard.addConfirmData(ac, confirmDC);
        }

        if (bPnChkFlg) {
            SJctrEditPoolsNameAC ac = new SJctrEditPoolsNameAC();
            // The variable is declared as a raw List, so it is cast to ArrayList here; the object
            // is the ArrayList copy created above.
            ac.setApplyList((ArrayList)editPoolNameList);
           
            wizard.addConfirmData(ac, confirmDC);
        }
    }
}
