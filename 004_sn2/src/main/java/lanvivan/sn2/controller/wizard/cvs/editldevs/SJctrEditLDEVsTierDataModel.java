/*
 * Holds the tier relocation setting of the LDEV edit dialog: a checkbox stored as "COM_CHECKBOX"
 * and an enable/disable radio group stored under KEY_TIER. chkData prepares both controls and
 * inspects the selected LDEVs. If the user lacks threshold authority, or not every LDEV is volume
 * type 3 with isBPbTSM true, the controls are disabled and the display state is set to 3.
 * Otherwise LDEVs with no related pool are returned as errors, and the radio is preselected when
 * all LDEVs agree. Listeners keep the radio's change-check flag in step with the checkbox and
 * reset state in the owning SJctrEditLDEVsDC. margeTier writes the choice onto cloned LDEV
 * details.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * VSP のＬＤＥＶ編集の内容未確認画面時の
 * TierModel機能を提供します。
 * 
 */


@SuppressWarnings("serial")
public class SJctrEditLDEVsTierDataModel
extends SJctrSimpleDataModel
implements SJctrCVSMacro{

    
    /** TierModel */
    public static final String KEY_TIER
                              = "COM_TIER";

    /** TierEnable */
    public static final String KEY_TIER_ENA_BTN
                              = "COM_ENABLE";

    /** TierDisable */
    public static final String KEY_TIER_DIS_BTN
                              = "COM_DISABLE";


    /**
     * Child models are created here, so the checkbox and radio exist before chkData or any getter
     * runs.
     */
    public SJctrEditLDEVsTierDataModel(){
        initDataModel();
    }

    private void initDataModel(){
        final SJctrCheckBoxDataModel checkBox = new SJctrCheckBoxDataModel();
        final SJctrRadioButtonGroupDataModel TierRadio = new SJctrRadioButtonGroupDataModel();

        addDataModel("COM_CHECKBOX" ,checkBox);
        addDataModel(KEY_TIER ,TierRadio);

        // On any checkbox event, the radio's change-check flag is set to match whether the
        // checkbox is selected.
        checkBox.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(checkBoxTier()) {
					SJctrEditLDEVsTierDataModel.this.getTierRadio().setChangeCheck(true);
				}else {
					SJctrEditLDEVsTierDataModel.this.getTierRadio().setChangeCheck(false);
				}
			}
			
        });
		// The change-check flag is updated only for select events, but the relocation priority
		// re-enable and the reset of KEY_SELECT_LDEV_INDEX to an empty list run on every event;
		// the owning controller must be an SJctrEditLDEVsDC or the casts fail.
		TierRadio.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
			    if(event.isSelect()){
                    if(checkBoxTier()){
						SJctrEditLDEVsTierDataModel.this.getTierRadio().setChangeCheck(true);
					}else{
						SJctrEditLDEVsTierDataModel.this.getTierRadio().setChangeCheck(false);
					}
        		}
				((SJctrEditLDEVsDC)SJctrEditLDEVsTierDataModel.this.getDataController())
			    .getRelPriorityDataModel().enableRelocationPriority();
                ((SJctrEditLDEVsDC)SJctrEditLDEVsTierDataModel.this.getDataController())
			    .putCache("KEY_SELECT_LDEV_INDEX", new ArrayList<Integer>());
			}
        });	
        
    }
    
/**
     * 
     * 表示/非表示設定を行います。<br>
     * 
     * @param value 表示/非表示
     * 
     */
    public void setVisible(final Integer value){
    	// Display state is stored under COM_DISPSTATE in the manage data; NonEditData passes 3.
    	final SJctrDataObject dispstate = getManageData();
    	dispstate.setData("COM_DISPSTATE",value);
    }

    
    
    /**
     * 
     * checkBoxの状態を返します。<br>
     * 
     * @return true=選択/false=未選択
     * 
     */
    public boolean checkBoxTier() {
    	boolean bRet = true;
        SJctrCheckBoxDataModel checkBox = null;
        checkBox = (SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");
        bRet = checkBox.isSelect();
    	return bRet;
    	
    }
    

	/**
	 * No data object is built; all state lives in the two child models.
	 */
	@Override
	protected void makeDataObject() {
	
	}
	
	

    /**
     * Elements of originLdevDtlList must be SJctrLDEVDetail. The label and both radio options are
     * set on each call, before the list is checked.
     */
    public ArrayList<SJctrErrorColumnData> chkData(ArrayList originLdevDtlList){
        final SJctrCheckBoxDataModel 
        checkBox = (SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");
        checkBox.setLabel(getComUtility().getGuidance("TIER_RELOCATION")+":");
        final SJctrRadioButtonGroupDataModel tierRadio
                                                =getTierRadio();
        tierRadio.add(KEY_TIER_ENA_BTN,getComUtility().getGuidance("ENABLE"));
        tierRadio.add(KEY_TIER_DIS_BTN,getComUtility().getGuidance("DISABLE"));
        int i;
        ArrayList<SJctrErrorColumnData> errPoolList
        = new ArrayList<SJctrErrorColumnData>();
        SJctrLDEVDetail LDEVInf ;  // ＬＤＥＶ情報クラス変数
        boolean wkHDP_Flg = true;
        // An empty list returns before the authority check, so the controls are neither disabled
        // nor preselected.
        if (originLdevDtlList.size() <= 0) {
            return new ArrayList<SJctrErrorColumnData>();
        }

        // wkHDP_Flg stays true only when every LDEV has volume type 3 and isBPbTSM true; the loop
        // stops at the first LDEV that fails.
        for (i=0; i< originLdevDtlList.size(); i++) {
            LDEVInf= (SJctrLDEVDetail)originLdevDtlList.get(i);
            if (LDEVInf.getByVolumeType() != 3){
                wkHDP_Flg = false;
                break;
            }else{
        		if (!LDEVInf.isBPbTSM()){
                    wkHDP_Flg = false;
                    break;
                }
        	}
        }                        
        // Missing threshold authority wins over everything else: the controls are disabled and no
        // pool errors are reported.
        if ( !((SJctrEditLDEVsDC) this.getDataController())
                .getAutholze().chkThresholdAuthrize()) {//権限なし
            NonEditData();
            return new ArrayList<SJctrErrorColumnData>();
        } else {
        	if (wkHDP_Flg){
        		boolean bEnable = false,bDisable = false;
                for(i = 0;i < originLdevDtlList.size(); i++){
                	LDEVInf= (SJctrLDEVDetail)originLdevDtlList.get(i);
                	// A related pool ID of -1 adds error 30/22/105146 for that LDEV; the loop
                	// still goes on to tally its tier flag.
                	if(LDEVInf.getIRelationPoolID() == -1){   
                        SJctrError error=new SJctrError(30,22,105146);
                		SJctrErrorColumnData errColumn
                		          = new SJctrErrorColumnData(LDEVInf,error);
                	    errPoolList.add(errColumn);   
                	}
                	if(LDEVInf.isBTier() == true){
                		bEnable = true;
                	}else{
                		bDisable = true;
                	}                     
                }
                // Example: two LDEVs with isBTier true and false set both flags, so nothing is
                // preselected; if both are true, the enable button is preselected.
                if(bEnable == true && bDisable == true){
                }else if(bEnable == true && bDisable == false){
                	tierRadio.setSelect(KEY_TIER_ENA_BTN);
                }else if(bEnable == false && bDisable == true){
                	tierRadio.setSelect(KEY_TIER_DIS_BTN);
                }
        	}else{
        		NonEditData();
        	}
        	if(errPoolList.size()>0)
                return errPoolList;        	    
        	return new ArrayList<SJctrErrorColumnData>();
        }	
    }

   /**
    * Disables both controls and sets display state 3; called when editing is not allowed or the
    * LDEVs do not qualify.
    */
   private void NonEditData(){
        final SJctrCheckBoxDataModel 
        checkBox = (SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");
        final SJctrRadioButtonGroupDataModel tierRadio
                                                =getTierRadio();
        checkBox.setEnable(false);
        tierRadio.setEnable(false);
        setVisible(3);
}

    /**
    *<pre>
     *
     * 入力チェック処理を行います。<br>
     * @return 常にtrue
     *</pre>
     */
    public boolean cheakEndData(){
    	// rtn is never changed, so the method returns true whenever output_Error returns normally.
    	boolean rtn = true;
        final SJctrRadioButtonGroupDataModel TierRadio = getTierRadio();
        // A null or empty selection throws error 105459 from output_Error; otherwise the result
        // is true.
        if(TierRadio.getSelect() == null){
			SJctrCVSUtility.output_Error(30,22,105459);		      
			}
		if(TierRadio.getSelect().equals("")){
			SJctrCVSUtility.output_Error(30,22,105459);		      
			}
        return rtn;
    }
    
    
    
    /**
     * 
     * 変更内容のマージを行います。<br>
     * @param cloneLdevDetailList 処理対象LDEVList
     * 
     */
    public void margeTier(final List<SJctrLDEVDetail> cloneLdevDetailList) {
        // The same value is written to every LDEV: the enable key gives true, and any other
        // selection gives false. A selection must exist, as getSelect is dereferenced.
        final SJctrRadioButtonGroupDataModel tierRadio
                                                =getTierRadio();
    	for(int i=0;i<cloneLdevDetailList.size();i++){
    		SJctrLDEVDetail ldevDetail = cloneLdevDetailList.get(i);
	        if(tierRadio.getSelect().equals(KEY_TIER_ENA_BTN)){
	        	ldevDetail.setBTier(true);
			}else{
				ldevDetail.setBTier(false);
			}
    	}

    }
    
	/**
	 * Fetches the radio group registered under KEY_TIER by initDataModel.
	 */
	private SJctrRadioButtonGroupDataModel getTierRadio(){
        final SJctrRadioButtonGroupDataModel TierRadio =(SJctrRadioButtonGroupDataModel)
                                                                getDataModel(KEY_TIER);
        return TierRadio;
	}

    
    /**
     * With no selection the result is true; with a selection only the enable key gives true.
     * Example: the disable button selected gives false.
     */
    public boolean isEnable(){
    	boolean rtn = false;
    	if(getTierRadio().getSelect()!= null){
	    	if(getTierRadio().getSelect().equals(KEY_TIER_ENA_BTN)){
	    		rtn = true;
	    	}
    	}else{
    		rtn = true;
    	}
    	return rtn;
    }

}
