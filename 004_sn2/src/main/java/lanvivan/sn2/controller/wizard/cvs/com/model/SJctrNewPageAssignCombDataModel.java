/*
 * Fills a combo box with the new-page-assignment options. refData chooses the options from the
 * pool-selection radio during creation. refDat derives them from the edited LDEVs.
 * getSNewPageAssgin and chkData read the result back.
 */
package lanvivan.sn2.controller.wizard.cvs.com.model;

import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsPoolModel;

public class SJctrNewPageAssignCombDataModel extends SJctrComboBoxDataModel implements SJctrCVSMacro {

	public void refData() {
		this.removeAllItems();
		SJctrCreateLDEVsPoolModel poolModel =
			(SJctrCreateLDEVsPoolModel) ((SJctrCreateLDEVsBaseDC) getDataController())
										.getDataObjectModel("COM_POOL_SEL");

		if (poolModel.isPbTSMRadioBtn() == true) {
			//　New Page Assign Pool Option初期化
			this.initData_PbTSM();
		}
		else {
			//　New Page Assign Pool Option初期化
			this.initData_Normal();
		}
	}
	
	/**
	 * If every LDEV is PbTSM and all share one value, that value is selected. If any LDEV is not
	 * PbTSM, the box shows only the disabled "-" entry. If the values differ, the options appear
	 * behind a selected blank entry. The loop stops at the first non-PbTSM LDEV or mismatch, so
	 * later LDEVs are not checked. For example, values 1, 1, 2 stop at the third LDEV with the
	 * blank selected.
	 */
	public void refDat(List<SJctrLDEVDetail>  ldevList) {
		this.removeAllItems();
		
		short selNewPage = -1;
		
		for ( int i = 0 ; i < ldevList.size() ; i++ ) {
			SJctrLDEVDetail ldev = ldevList.get(i);
			if ( i == 0 ) {
				selNewPage = ldev.getSNewPageAssgin();
			}
			
			if ( ldev.isBPbTSM() == false ) {
				//　New Page Assign Pool Option初期化
				initData_Normal();
				
				selNewPage = -1;
				break;
			}
			if ( selNewPage != ldev.getSNewPageAssgin()) {
				//　New Page Assign Pool Option初期化
				initData_PbTSMClr();
				
				selNewPage = -1;
				break;
			}
		}
		
		if ( selNewPage >= 0 ){
			initData_PbTSM();
			setSelection(Short.toString(selNewPage));
		}
	}

	/**
	 * The item keys are "1", "0" and "2", so index 1 picks key "0", the middle option, as the
	 * default.
	 */
	public void initData_PbTSM(){
		addItem(Short.toString((short) 1),	getComUtility().getGuidance("HIGH"));
		addItem(Short.toString((short) 0),getComUtility().getGuidance("MIDDLE"));
		addItem(Short.toString((short) 2),getComUtility().getGuidance("LOW"));
		this.setSelectedIndex(1);
		this.setEnable(true);
	}

	public void initData_Normal(){
		this.removeAllItems();
		addItem("-");
		this.setSelectedIndex(0);
		this.setEnable(false);
	}
	
	public void initData_PbTSMClr(){
		// The blank is added before the options, so it sits at index 0 and is selected. No items
		// are removed here, which relies on refDat clearing the box first.
		addItem("");
		initData_PbTSM();
		this.setSelectedIndex(0);
		this.setEnable(true);
	}
	
	/**
	 * "-" maps to -1; any other selection is parsed as the item key.
	 */
	public short getSNewPageAssgin() {
		String selData = this.getSelection();
		short rtn = -1;
		if (selData.equals("-") != true){
			rtn = Short.parseShort(selData);
		}
		return rtn;
	}
	
	/**
	 * 必須チェック
	 * @return true:OK false:NG
	 */
	public boolean chkData() {
		boolean rtn 			 = true;
		
		String selData = this.getSelection();
		
		// A blank selection remains only after mixed values, so this check makes the user choose
		// one.
		if(selData.equals("") == true){
            SJctrCVSUtility.output_Error(30, 22, 105148);
			rtn = false;
		}
		
		return rtn;
	}
}
