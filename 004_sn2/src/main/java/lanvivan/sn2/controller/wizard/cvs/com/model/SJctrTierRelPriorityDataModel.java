/*
 * Keeps a two-option radio group (default and prioritize) for relocation priority in step with the
 * wizard. refData opens the options only when PbTSM is chosen in the pool-selection radio. refDat
 * sets them from the edited LDEVs, and getSRelPriorty reads 0 or 1 back.
 */
package lanvivan.sn2.controller.wizard.cvs.com.model;

import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsPoolModel;

public class SJctrTierRelPriorityDataModel extends SJctrRadioButtonGroupDataModel implements SJctrCVSMacro {

	// 構築
	public  SJctrTierRelPriorityDataModel(){
		add("COM_RELOCATION_DEFAULT","DEFAULT");
		add("COM_RELOCATION_PRIORITIZE","PRIORITIZE");
	}

	/**
	 * Runs only while nothing is selected: it registers guidance labels and disables both options
	 * until a refresh enables them.
	 */
	public void init(){
		if (getSelect() == null) {
			add("COM_RELOCATION_DEFAULT",getComUtility().getGuidance("DEFAULT"));
			add("COM_RELOCATION_PRIORITIZE",getComUtility().getGuidance("PRIORITIZE"));
			setEnable("COM_RELOCATION_DEFAULT",false);
			setEnable("COM_RELOCATION_PRIORITIZE",false);
		}
	}

	//-------------------
	// データ参照
	//-------------------
	public void refData(){
		super.setEnableListener(false);
		this.init();

		SJctrCreateLDEVsPoolModel poolModel =
			(SJctrCreateLDEVsPoolModel) ((SJctrCreateLDEVsBaseDC) getDataController())
										.getDataObjectModel("COM_POOL_SEL");
		if (poolModel.isPbTSMRadioBtn()) {
			setAllEnable(true);
			setSelect("COM_RELOCATION_DEFAULT");
		}
		else {
			// The previous selection is left as it is; only the options are disabled.
			setAllEnable(false);
		}
		super.setEnableListener(true);
	}
	
	/**
	 * Returns false and disables both options as soon as an LDEV is not PbTSM. If all LDEVs share
	 * one value, 1 selects prioritize and any other value selects default. Mixed values leave the
	 * current selection unchanged: priorities 0, 0 select default, while 0, 1 change nothing.
	 */
	public boolean refDat(List<SJctrLDEVDetail> ldevList) {
		super.setEnableListener(false);
		boolean rtn = true;
		this.init();
		
		short sRelPriority = 0;
		boolean bSelRadio = false;
		setAllEnable(true);
		for ( int i = 0 ; i < ldevList.size() ; i++ ) {
			SJctrLDEVDetail ldev = ldevList.get(i);
			if ( i == 0 ) {
				sRelPriority = ldev.getSRelPriority();
			}
			
			if ( ldev.isBPbTSM() == false ) {
				setAllEnable(false);
				bSelRadio = true;
				rtn = false;
				break;
			}
			
			if ( sRelPriority != ldev.getSRelPriority()){
				bSelRadio = true;
			}
		}
		
		if (bSelRadio == false){
			if (sRelPriority == 1){
				setSelect("COM_RELOCATION_PRIORITIZE");
			}
			else {
				setSelect("COM_RELOCATION_DEFAULT");
			}
		}
		super.setEnableListener(true);
		
		return rtn;
	}
	
	/**
	 * 全ラジオボタンの有効/無効を設定
	 * @param bFlg true:有効 false:無効
	 */
	public void setAllEnable(boolean bFlg){
		setEnable("COM_RELOCATION_DEFAULT",bFlg);
		setEnable("COM_RELOCATION_PRIORITIZE",bFlg);
	}

	/**
	 * 優先度を取得
	 */
	public short getSRelPriorty(){
		// No selection gives 0, the same result as default.
		short rtn = 0;
		if ( getSelect() != null) {
			if(getSelect().equals("COM_RELOCATION_DEFAULT")){
				rtn = 0;
			}
			
			else if(getSelect().equals("COM_RELOCATION_PRIORITIZE")){
				rtn = 1;
			}
		}
		return rtn;
	}

}
