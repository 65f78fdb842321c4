/*
 * Plugs the LDEV edit operation into the wizard framework. constructConfirmData reads the confirm
 * data and apply parameters that earlier steps cached in the wizard window's proxy. It asks a new
 * SJctrEditLDEVsAC to turn the edited LDEV list into action controllers according to which
 * attributes were checked, and adds each one to the wizard with the confirm screen's related
 * display. The other overrides return fixed values: no init check, SJctrEditLDEVsDC as the class
 * list, a null roll list, the task guidance and SJctrEditLDEVsConfirmDC as the confirm class.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;

/**
 *<p>
 *LDEV編集実行ウィザードに関わるモデルオブジェクト
 *及び各種機能を提供します。
 * <br>
 */

public class SJctrEditLDEVsSubWizard extends SJctrSubWizard
                                 implements SJctrCVSMacro {

	
	/**
	 * Confirm screen class, used both to fetch its related display and as the getConfirmClass
	 * result.
	 */
	private static final Class<?> EDIT_LDEVS_CONFIRM_DC
	                                  = SJctrEditLDEVsConfirmDC.class;
	/**
	 * Cache keys shared with the confirm table model and read from the wizard window's proxy.
	 */
	public static final Class<?> EDIT_LDEVS_CONFIRMDATA
	                                 = SJctrEditLDEVsConfirmData.class;
	public static final Class<?> EDIT_LDEVS_APPLYPARAM
	                       = SJctrEditLDEVsApplyParam.class;
	
    /**
    *
    * <pre>
    * 未確認表示用のデータを構成する前に
    * 必要な初期パラメータチェック.<br>
    * </pre>
    *
    * @param initParam サブウイザード開始時に渡されたパラメータ
    * @return SJctrError nullを返す
    */	
	@Override
	public SJctrError  checkInitParam(Object initParam){
		
		// Every initial parameter is accepted; no checking is done.
		return null;
	}
	
    /**
    *
    * <pre>
    * 未確認状態の表示のための未確認データの構築<br>
    * </pre>
    *
    * @param wizard 当該ウイザードウインドウコントローラ
    */	
	@Override
	public void  constructConfirmData(SJctrWizardWindowDC wizard){
		
	    /* 当コントローラのオーナーを取得*/
	    SJctrUserController uc = wizard.getOwner();         
			    	    	
	    /* ユーザコントローラから接続サブ画面用関連表示を取得*/
	    SJctrRelatedDispDataObject related =
	                uc.getRelatedDispData(EDIT_LDEVS_CONFIRM_DC);

	    /* 業務用アクションコントローラの新規生成*/
	    SJctrEditLDEVsAC ac = new SJctrEditLDEVsAC();
    	
	    /* ウイザードウインドウより
	     * ユーザコントローラ及びウイザード含めて
	     *           関連表示を取得*/
	    SJctrRelatedDispDataObject wizardWindowRelateDisp =       
	     uc.getRelatedDispData(SJctrWizardWindowDC.class);
	    
	    /* 関連表示からデータコントローラを取得*/
	    SJctrWizardWindowDC dc = (SJctrWizardWindowDC)
	                                uc.getDataController(wizardWindowRelateDisp);
	    
	    /* プロキシよりLDEVDatailリストを取得*/
	    List<?>  confirmDataList = null;
	    // The cache is read from the wizard window controller's proxy, not from this sub wizard,
	    // so earlier steps must have stored it there.
	    confirmDataList = dc.getProxy().getCache(EDIT_LDEVS_CONFIRMDATA);
	    // With no confirm data, a warning is logged and nothing is added to the wizard, so the
	    // confirm screen gets no entries.
	    if(confirmDataList == null || confirmDataList.size() == 0){
        	SJctrLogUty.warn(this.getClass().getSimpleName(),
        			                      "constractConfirmData","confirmDataList not found");
	    	return;
	    }
    	
	    /* プロキシよりマージ設定を取得*/
	    List p_applyparamList = null;
	    p_applyparamList = dc.getProxy().getCache(EDIT_LDEVS_APPLYPARAM);
	    // Both caches must be present; a missing apply parameter list also leaves the wizard
	    // without confirm entries.
	    if(p_applyparamList == null|| p_applyparamList.size() == 0){
        	SJctrLogUty.warn(this.getClass().getSimpleName(),
        			                      "constractConfirmData","applyparamList not found");
	    	return;
	    }
    	
	    /* キャッシュより、確認データを取得*/
 	    SJctrEditLDEVsConfirmData confirmData = (SJctrEditLDEVsConfirmData) 
                 				   confirmDataList.get(0);
	    
	    /* キャッシュより、パラメータデータを取得*/
 	    SJctrEditLDEVsApplyParam applyparam = (SJctrEditLDEVsApplyParam) 
 				   			p_applyparamList.get(0);

 	    /* リスト情報を取得 */
        List LDEVList = confirmData.getLdevDetailList();
 	   	
	   /* 適用ボタンでパラメータチェック */
        boolean bLdevNameCheck = applyparam.getLdevName();
        // The flags go to getApplyList by position in this order: name, threshold, tier, tier
        // level, new page, relocation priority, FA, ALUA mode; changing the order changes which
        // edits apply.
        boolean bThresholdCheck = applyparam.getThreshold();
        boolean bTierCheck = applyparam.getTier();
        boolean bTierLevelCheck = applyparam.getTierLevel();
        boolean bNewPageCheck = applyparam.getNewPage();
        boolean bRelPrioCheck = applyparam.getRelPrio();
        boolean bFaCheck = applyparam.getFaAttri();
        boolean bALUAModeCheck = applyparam.getALUAMode();
 	   
	    /* 業務用アクションコントローラに一括LDEV状態設定します */
        ArrayList acList  = ac.getApplyList(LDEVList,
                                            bLdevNameCheck,
                                            bThresholdCheck,
                                            bTierCheck,
                                            bTierLevelCheck,
                                            bNewPageCheck,
                                            bRelPrioCheck,
                                            bFaCheck,
                                            bALUAModeCheck);
 	   
    	/* 業務用アクションコントローラの構築*/
        for (int i = 0; i < acList.size(); i++){
        	// getApplyList returns a raw list, so each element is cast to SJctrEditLDEVsAC; all
        	// entries share the same related display.
        	SJctrEditLDEVsAC wkAc = (SJctrEditLDEVsAC)acList.get(i);
        	wizard.addConfirmData(wkAc,related);
        }
	}
	
    /**
	*
	* <pre>
	* 当サブウイザードにて使用するクラスリストを提供します。<br>
	* </pre>
	*
	* @return EditLdevs用のクラスリストを返す<br>
	*/
	@Override
	public Class<?>[]  getClassList(){
		// Only SJctrEditLDEVsDC is listed for this sub wizard.
		Class<?>[] clsList = {SJctrEditLDEVsDC.class};                                        
		return clsList;
	}
	
    
	/**
    *
    * <pre>
    * モデルとコントローラのための必要巻数リストを提供<br>
    * LDEV編集にはリストは必要としません.<br>
    * </pre>
    *
    * @return null
    */
	@Override
	public short[] getRequireRoll(){
		return null;
	}
	
    
	@Override
	public SJctrGuidance getTaskNameGuidance(){
		// Task name guidance is looked up by the category and key pair COMMON / EDIT_LDEV.
		return new SJctrGuidance("COMMON","EDIT_LDEV");
	}

	@Override
	public Class<?> getConfirmClass() {
	    // The same class is used in constructConfirmData to fetch the related display.
	    return EDIT_LDEVS_CONFIRM_DC;
	}
}
