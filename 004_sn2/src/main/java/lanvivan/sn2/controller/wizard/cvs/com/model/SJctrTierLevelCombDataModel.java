/*
 * Fills a combo box with the tiering policies cached by the proxy, each shown in
 * SJctrPoolUtility's display format, and maps the chosen text back to a policy. refData builds the
 * list from the pool-selection radio; refDat builds it from edited LDEVs. getSTierLevel and
 * getStrTierPolicy find the policy again by comparing the selected text with each cached policy's
 * display string, so the item texts and the lookup must use the same format.
 */
package lanvivan.sn2.controller.wizard.cvs.com.model;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsPoolModel;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;

public class SJctrTierLevelCombDataModel extends SJctrComboBoxDataModel implements SJctrCVSMacro {

	public void refData() {
		this.removeAllItems();
		SJctrCreateLDEVsPoolModel poolModel =
			(SJctrCreateLDEVsPoolModel) ((SJctrCreateLDEVsBaseDC) getDataController())
										.getDataObjectModel("COM_POOL_SEL");

		if (poolModel.isPbTSMRadioBtn() == true) {
			//　Tier Level初期化
			this.initData_PbTSM();
		}
		else {
			//　Tier Level初期化
			this.initData_Normal();
		}
	}
	
	/**
	 * Unlike the new-page list, this loop keeps going after a mismatch. A later non-PbTSM LDEV
	 * therefore still replaces the mixed list with the disabled "-" entry, because initData_Normal
	 * clears all items.
	 */
	public void refDat(List<SJctrLDEVDetail> ldevList) {
		this.removeAllItems();
		
		short selTierLevel = -1;
		boolean bMixed = false;
		
		for ( int i = 0 ; i < ldevList.size() ; i++ ) {
			SJctrLDEVDetail ldev = ldevList.get(i);
			if ( i == 0 ) {
				selTierLevel = ldev.getSTierLevel();
			}
			
			if ( ldev.isBPbTSM() == false ) {
				//　Tier Level初期化
				initData_Normal();
				
				selTierLevel = -1;
				break;
			}
			if ( !bMixed && selTierLevel != ldev.getSTierLevel()) {
				//　Tier Level初期化
				initData_PbTSMClr();
				
				// The items are built at the first mismatch only; selTierLevel -1 leaves nothing
				// selected below.
				selTierLevel = -1;
				bMixed = true;
			}
		}
		
		if ( selTierLevel >= 0 ){
			initData_PbTSM();
			// The shared tier level is used directly as an item position, so it selects the
			// matching policy only when the cached list holds that level at that index; for
			// example, level 2 selects the third item.
			setSelectedIndex(selTierLevel);
		}
	}

	public void initData_PbTSM(){
		createCombData();
		this.setSelectedIndex(0);
		this.setEnable(true);
	}

	public void initData_Normal(){
		this.removeAllItems();
		addItem("-");
		this.setSelectedIndex(0);
		this.setEnable(false);
	}
	
	public void initData_PbTSMClr(){
		// The blank goes in first, so it is item 0 and ends up selected.
		addItem("");
		initData_PbTSM();
		this.setSelectedIndex(0);
		this.setEnable(true);
	}
	
	/**
	 * Returns -1 when the selection matches no policy, as for the blank or "-" entry.
	 */
	public short getSTierLevel() {
		String selData = this.getSelection();
		short id = -1;
		SJmoPoolTieringPolicy policyData = getTierPolicyModel(selData);
		if(policyData != null) {
		    id = policyData.getPolicyId();
		}
		return id;
	}
	
	/**
	 * Returns null in the same cases in which getSTierLevel returns -1.
	 */
	public String getStrTierPolicy() {
        String selData = this.getSelection();
        String Name = null;
        SJmoPoolTieringPolicy policyData = getTierPolicyModel(selData);
        if(policyData != null) {
            Name = policyData.getStrPolicyName();
        }
        return Name;
	}
	
	/**
	 * 必須チェック
	 * @return true:OK false:NG
	 */
	public boolean chkData() {
		boolean rtn 			 = true;
		
		String selData = this.getSelection();
		
		if(selData.equals("") == true){
            SJctrCVSUtility.output_Error(30, 22, 105148);
			rtn = false;
		}
		
		return rtn;
	}
	
    private void createCombData() {
        // The cache is read on every build; if the list is empty, the box gets no policy items.
        ArrayList<SJmoPoolTieringPolicy> policyDataList = (ArrayList)getDataController().getProxy().getCache(SJmoGetPoolTieringPolicy.class);
        
        for ( int i = 0 ; i < policyDataList.size() ; i ++ ) {
            SJmoPoolTieringPolicy policyData = policyDataList.get(i);
            String policyName = policyData.getStrPolicyName();
            Short policyId = policyData.getPolicyId();
            String policyComb = SJctrPoolUtility.toTieringPolicyNameDisplay(policyId.shortValue(), policyName);
            addItem(policyComb);
        }
    }
    
    /**
     * A linear scan returns the first policy whose display text equals selData, or null if none
     * matches.
     */
    public SJmoPoolTieringPolicy getTierPolicyModel(String selData) {
        SJmoPoolTieringPolicy rtn = null;
        ArrayList<SJmoPoolTieringPolicy> policyDataList = (ArrayList)getDataController().getProxy().getCache(SJmoGetPoolTieringPolicy.class);

        for ( int i = 0 ; i < policyDataList.size() ; i ++ ) {
            SJmoPoolTieringPolicy policyData = policyDataList.get(i);
            if (selData.equals(SJctrPoolUtility.toTieringPolicyNameDisplay(policyData.getPolicyId(), policyData.getStrPolicyName()))) {
                rtn = policyData;
                break;
            }
        }
        
        return rtn;
    }
    
}
