/*
 * Wires up the LDEV format sub-wizard, with SJctrFormatLDEVDC as its first screen and
 * SJctrFormatLDEVConfirmDC as its confirm screen. constructConfirmData reads the confirmation data
 * cached in the parent wizard window's DC and passes its LDEV list to a new SJctrFormatLDEVAC. It
 * then registers that action with the confirm screen and triggers the confirm DC's warning
 * messages. It also records the local host flag that getPassId reads, so the pass id only reflects
 * local host after constructConfirmData has run.
 */
package lanvivan.sn2.controller.wizard.cvs.formatldev;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.forcibly.formatldev.SJctrForciblyFormatLDEVSubWizard;

public class SJctrFormatLDEVSubWizard extends SJctrSubWizard {

	
	public static final String TITLE = "FORMATTITLE";
	
	public static final String CVS_ID = "CVS";

	/** ローカルホストフラグ */
	private boolean bLocalHost = false;

	private static final Class<?> CONFIRM_DC = SJctrFormatLDEVConfirmDC.class;
	/*******************************************************************
	 * ＡＣ、ＤＣ、参照ＤＣなどを設定する
	 * 
	 *@param wizard ウィザードウィンドウのＤＣ
	 *******************************************************************/
	public void constructConfirmData(SJctrWizardWindowDC wizard){

		// ユーザーコントローラを取得する
		SJctrUserController uc = wizard.getOwner();
		
		// Stored for getPassId, and until this line runs the flag stays false.
		bLocalHost = uc.getAuthorizeContainer().getSystemParamContainer().isLocalHost();

		//親ＤＣを取得
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(SJctrFormatLDEVDC.class);

		// Replaces the related data fetched for SJctrFormatLDEVDC with the confirm DC's, which
		// addConfirmData and the DC lookup below use.
		related = uc.getRelatedDispData(getConfirmClass());

		// The action is created with the forcibly setting tied to this sub-wizard before the cache
		// is checked.
		SJctrFormatLDEVAC ac = new SJctrFormatLDEVAC(super.getComUtility());

		//Forcibly表示の為に追加
		ac.setBForcibly(this, SJctrForciblyFormatLDEVSubWizard.class);

		/*** 親ウィザードのＤＣを取得する*/
 		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
 		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
 		/*** DataProxyを通し、親ウィザードのDataControllerから確認ウィンドウ情報をロードします*/
		List<?> confirmDataList = dc.getProxy().getCache(SJctrFormatLDEVConfirmData.class);
		
		// 確認データが無い場合は何もしない
		if (confirmDataList == null || confirmDataList.size() == 0) {
			// With no cached confirmation data, no action is registered and no warning is shown.
			return;
		}
		// Only the first cached confirmation entry is used.
		SJctrFormatLDEVConfirmData confirmData=(SJctrFormatLDEVConfirmData)confirmDataList.get(0);
		
		// リストを設定
		if(confirmData.getLdevDetailList() != null) {
			// This is reached only for a non-null list. Otherwise the action keeps its own
			// initially empty list.
			List<SJctrLDEVDetail> LDEVList = confirmData.getLdevDetailList();
			ac.setApplyList(LDEVList);
		}
		// ＤＣとＡＣを設定する　の処理をＳＷＣに依頼する
		wizard.addConfirmData(ac, related);
		

		SJctrDataController dataCtrl=wizard.getOwner().getDataController(related);
		// showWarningMsg runs only when the confirm DC found for the related data is a
		// SJctrFormatLDEVConfirmDC.
		if(dataCtrl instanceof SJctrFormatLDEVConfirmDC) {
			((SJctrFormatLDEVConfirmDC)dataCtrl).showWarningMsg();
		}
		// 選択リソースに対する承認申請・押下の時の確認ダイアログの文言
		if(ac.getBForcibly()){
			((SJctrFormatLDEVConfirmDC)dataCtrl).chkForciblyMsg();
		}
	}

	/*******************************************************************
	 * 最初の画面を構成するクラスを取得する
	 * 
	 *@return 最初の画面を構成するクラス
	 *******************************************************************/
	public Class<?>[] getClassList(){
		Class<?> clsList[] = {SJctrFormatLDEVDC.class};
		return clsList;
	}

	/*******************************************************************
	 * 必要な権限を取得する
	 * 
	 *@return 必要な権限
	 *******************************************************************/
	public short[] getRequireRoll(){
		return null;
	}
	
	/*******************************************************************
	 * タスク名を取得するメソッド
	 * 
	 *@return タスク名
	 *******************************************************************/
	public SJctrGuidance getTaskNameGuidance(){
		return new SJctrGuidance(CVS_ID,TITLE);
	}

	public SJctrError checkInitParam(Object param) { return null;}
	
	/*******************************************************************
	 * Confirm画面を取得するメソッド
	 * 
	 *@return Confirm画面のＤＣクラス
	 *******************************************************************/
	public Class<?> getConfirmClass(){
		return CONFIRM_DC;
	}
	
	/*******************************************************************
	 * パスIDを取得するメソッド
	 *@return パスID
	 *******************************************************************/
	public String getPassId() {
		
		String rtn = super.getPassId();
		
		if(bLocalHost) {
			// Local host sessions replace the inherited pass id with USER_PASS.
			rtn = "USER_PASS";
		}
		
		return rtn;
	}
}
