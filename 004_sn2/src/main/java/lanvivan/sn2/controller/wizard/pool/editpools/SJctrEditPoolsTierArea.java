package lanvivan.sn2.controller.wizard.pool.editpools;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxAreaDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrNestedListDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * Tier area DataModel of edit pool wizard screen.
 * 
 */
public class SJctrEditPoolsTierArea extends SJctrSimpleDataModel {

	public SJctrCheckBoxDataModel tierCheck = new SJctrCheckBoxDataModel();
	/** Multi tier radio button group */
	public SJctrRadioButtonGroupDataModel tierRadio = null;
	public SJctrCheckBoxDataModel hrtCheck = null;
	/** Tier type radio button group */
	public SJctrRadioButtonGroupDataModel tierTypeRadio = null;
	/** Combo box on the cycle time */
	public SJctrComboBoxDataModel exeIntCombo = null;
	/** area DataModel of the monitoring period */
	public SJctrSimpleDataModel monPeriod = null;
	/** Text box on the starting time of the monitoring period */
	private SJctrTextBoxDataModel startTimeTextBox = null;
	/** Text box on the ending time of the monitoring period */
	private SJctrTextBoxDataModel endTimeTextBox = null;
	/** Combo box on the monitoring mode */
	private SJctrComboBoxDataModel monModeCombo = null;
	/** Edition of the Checkbox-area on the monitoring mode. */
	private SJctrCheckBoxAreaDataModel edMonModeCheckBoxArea = null;
	/** Combo box on the relocation speed */
	private SJctrComboBoxDataModel relocationSpeedCombo = null;
	/** Edition of the Checkbox-area on the relocation speed. */
	private SJctrCheckBoxAreaDataModel edRelocationSpeedCheckBoxArea = null;
	/** Edition of the Checkbox-area on the tier management. */
	private SJctrCheckBoxAreaDataModel edTierManagementCheckBoxArea = null;
	/** The Data Controller */
	private SJctrEditPoolsDC edPDC = null;
	/** Common utility */
	private SJctrComUtility comUtil = null;
	/** The list of Combo box on the cycle time */
	private String[] strExeIntComboList = {"0.5","1","2","4","8","24"};
	/** Pool detail list */
	private List poolDetailList = null;
	/** Pool detail */
	private SJmoPoolDetail poolDetail = null;

	public SJctrEditPoolsTierArea() {
		// Multi tier use or unuse.
		this.addDataModel("COM_CHECKBOX", this.tierCheck);
		// Monitoring period of tier management
		this.monPeriod = new SJctrSimpleDataModel();
		this.addDataModel("COM_MONITOR_PERIOD", this.monPeriod);
		// Starting time of monitoring period
		this.startTimeTextBox = new SJctrTextBoxDataModel();
		this.monPeriod.addDataModel("COM_START_TIME", this.startTimeTextBox);
		// Ending time of monitoring period
		this.endTimeTextBox = new SJctrTextBoxDataModel();
		this.monPeriod.addDataModel("COM_END_TIME", this.endTimeTextBox);
		// Monitoring mode check box
		this.edMonModeCheckBoxArea = new SJctrCheckBoxAreaDataModel();
		this.addDataModel("COM_MONMODE_CHK", this.edMonModeCheckBoxArea);
		// Monitoring mode combo box
		this.monModeCombo = new SJctrComboBoxDataModel();
		this.addDataModel("COM_MONITOR_MODE", this.monModeCombo);
		// Relocation speed check box
		this.edRelocationSpeedCheckBoxArea = new SJctrCheckBoxAreaDataModel();
		this.addDataModel("COM_RELOCA_SPEED_CHK", this.edRelocationSpeedCheckBoxArea);
		// Relocation speed combo box
		this.relocationSpeedCombo = new SJctrComboBoxDataModel();
		this.addDataModel("COM_RELOCA_SPEED", this.relocationSpeedCombo);
		// HRT check box
		this.hrtCheck = new SJctrCheckBoxDataModel();
		this.addDataModel("COM_HRT_CHK", this.hrtCheck);
		// Cycle time of tier management
		this.exeIntCombo = new SJctrComboBoxDataModel();
		this.addDataModel("COM_EXECUT_INTERVAL", this.exeIntCombo);
		// Only selections fire a message to the data controller. Deselect events are ignored. The
		// other two groups below follow the same rule.
		this.exeIntCombo.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> ise) {
				if (ise.isSelect()) {
					SJctrEditPoolsTierArea.this.fireMessageEvent(SJctrEditPoolsDC.SELECT_ED_MSG.EXEINT);
				}
			}
		});
		// Tier management check box
		this.edTierManagementCheckBoxArea = new SJctrCheckBoxAreaDataModel();
		this.addDataModel("COM_TIER_MAN_CHK", this.edTierManagementCheckBoxArea);
		// radio button of tier management type
		this.tierTypeRadio = new SJctrRadioButtonGroupDataModel();
		this.addDataModel("COM_TIER_TYPE_RDO", this.tierTypeRadio);
		this.tierTypeRadio.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> ise) {
				if (ise.isSelect()) {
					SJctrEditPoolsTierArea.this.fireMessageEvent(SJctrEditPoolsDC.SELECT_ED_MSG.TIERTYPE);
				}
			}
		});
		// radio button of multi tier
		this.tierRadio = new SJctrRadioButtonGroupDataModel();
		this.addDataModel("COM_TIER_INFO", this.tierRadio);
		this.tierRadio.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> ise) {
				if (ise.isSelect()) {
					SJctrEditPoolsTierArea.this.fireMessageEvent(SJctrEditPoolsDC.SELECT_ED_MSG.TIERINFO);
				}
			}
		});
	}

	/**
	 * Initialize evaluation guidance.
	 * 
	 * @param util Common utility
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		this.comUtil = util;
		this.edPDC = (SJctrEditPoolsDC)this.getDataController();
	}

	/**
	 * Initialize all items
	 * 
	 * @param enaFlg Enable radio flag
	 * @param disFlg Disable radio flag
	 * @param statusFlg Status Information acquisition flag.
	 */
	public void initTierTypeArea(boolean enaFlg, boolean disFlg ,boolean statusFlg){
		// The order matters. The later init methods read the multi-tier selection, and the
		// monitoring period reads both the tier type and the cycle time set just before it.
		this.initTierRadioButton(enaFlg, disFlg,statusFlg);
		this.initMonModeCombo();
		this.initRelocationSpeedCombo();
		this.initTierTypeRadioButton();
		this.initExeIntCombo();
		this.initMonPeriodText();
		// When status was not obtained, every control is greyed out. When status exists but pools
		// disagree on multi tier (no radio selection), only the dependent controls are disabled,
		// and the multi-tier choice stays editable.
		if(!statusFlg){
			
			tierCheck.setEnable(statusFlg);
			tierRadio.setEnable(statusFlg);
			tierTypeRadio.setEnable(statusFlg);
			exeIntCombo.setEnable(statusFlg);
			startTimeTextBox.setEnable(statusFlg);
			endTimeTextBox.setEnable(statusFlg);		
			monModeCombo.setEnable(statusFlg);
			relocationSpeedCombo.setEnable(statusFlg);
			
			// Edition of the Checkbox-area
			this.edMonModeCheckBoxArea.setEnableCheckBox(statusFlg);
			this.edRelocationSpeedCheckBoxArea.setEnableCheckBox(statusFlg);
			this.edTierManagementCheckBoxArea.setEnableCheckBox(statusFlg);
			
		}else if(this.getStrTierSelct() == null){
			
			tierTypeRadio.setEnable(false);
			exeIntCombo.setEnable(false);
			startTimeTextBox.setEnable(false);
			endTimeTextBox.setEnable(false);
			monModeCombo.setEnable(false);
			relocationSpeedCombo.setEnable(false);
			
			// Edition of the Checkbox-area
			this.edMonModeCheckBoxArea.setEnableCheckBox(false);
			this.edRelocationSpeedCheckBoxArea.setEnableCheckBox(false);
			this.edTierManagementCheckBoxArea.setEnableCheckBox(false);
			
		}
	}
	
	/**
	 * Initialize of radio button of multi tier
	 * 
	 * @param enaFlg Enable radio flag
	 * @param disFlg Disable radio flag
	 * @param statusFlg Status Information acquisition flag.
	 */
	public void initTierRadioButton(boolean enaFlg, boolean disFlg ,boolean statusFlg){
		SJmoPoolDetail poolDetail = null;
		int iCnt = 0;
		int iTierControlInfo = 0;
		int iDefaultTierInfo = 0;
		boolean bCntlFlg = true;
		this.tierRadio.add("COM_ENABLE");
		this.tierRadio.add("COM_DISABLE");
		this.tierCheck.setEnable(statusFlg);
		this.tierRadio.setEnable("COM_ENABLE", enaFlg);
		this.tierRadio.setEnable("COM_DISABLE", disFlg);
		// Status information has been obtained
		if(statusFlg){
			// The cached edit list is kept in a field because the other init methods read it, so
			// this call must run before them. Reading entry 0 needs the list to hold at least one
			// pool.
			this.poolDetailList = this.edPDC.getCache("KEY_CLASS_EDIT_DATA");
			// Determine initial value of radio button
			poolDetail = (SJmoPoolDetail)this.poolDetailList.get(0);
			// Bit 0x80 of the first pool is the reference value. Every other pool must match it,
			// or the radio group is left with no selection so a mixed set of pools shows no preset
			// choice.
			iDefaultTierInfo = poolDetail.getITierControlInfo()&0x80;
			for(iCnt = 1;iCnt < this.poolDetailList.size();iCnt++){
				poolDetail = (SJmoPoolDetail)this.poolDetailList.get(iCnt);
				iTierControlInfo = poolDetail.getITierControlInfo()&0x80;
				if(iDefaultTierInfo != iTierControlInfo){
					bCntlFlg = false;
					break;
				}
			}
			// Set the initial value of the radio button
			if(bCntlFlg){
				// Enable is preselected only when all pools have bit 0x80 set and the enable
				// button is allowed. Otherwise disable is chosen, even if every pool had the bit
				// set.
				if(iDefaultTierInfo != 0 && enaFlg){
					this.tierRadio.setSelect("COM_ENABLE");
				}else{
					this.tierRadio.setSelect("COM_DISABLE");
				}
			}
		}
	}
	/**
	 * Initialize of HRT check box.
	 * 
	 * @param statusFlg Status Information acquisition flag.
	 * @param hrtLicenseFlg Determine the HRT license information.
	 * @param hrtList Pools with HRT set
	 * @param hasSSDAll Determine the SSD of all tiers.
	 */
	public void initHrtCheckBox(boolean statusFlg, boolean hrtLicenseFlg, List<SJmoPoolDetail> hrtList, boolean hasSSDAll) {
		String strTierSelct = this.getStrTierSelct();
		// A non-strict & is used so both operands are always evaluated. The box can only be
		// enabled with status present and multi tier set to enable.
		boolean enable = statusFlg & "COM_ENABLE".equals(strTierSelct);
		boolean select = false;
		
		// With no HRT pools, enabling also needs the license and SSD on all tiers. With some HRT
		// pools, the license and SSD conditions are not applied, and the box is ticked only when
		// every edited pool is in the HRT list, e.g. 3 of 3 but not 2 of 3.
		if (hrtList.isEmpty()) {
			enable &= hrtLicenseFlg;
			enable &= hasSSDAll;
		} else {
			if (enable) {
				select = this.poolDetailList.size() == hrtList.size();
			}
		}

		this.hrtCheck.setEnable(enable);
		this.hrtCheck.setSelect(select);
	}
	
	/**
	 * Initialize of radio button of tier management type.
	 */
	public void initTierTypeRadioButton(){
		int iCnt = 0;
		int iTierControlInfo = 0;
		int iDefaultTierType = 0;
		boolean bCntlFlg = true;
		boolean bTierAutoFlg = false;
		boolean bTierManualFlg = false;
		// Enabling is set on both keys before they are added to the group.
		this.tierTypeRadio.setEnable("COM_AUTO",true);
		this.tierTypeRadio.setEnable("COM_MANUAL",true);
		this.tierTypeRadio.add("COM_AUTO");
		this.tierTypeRadio.add("COM_MANUAL");
		Boolean bEnableSet = this.tierRadio.isSelect("COM_ENABLE");
		Boolean bDisableSet = this.tierRadio.isSelect("COM_DISABLE");
		// Set the item state
		if(bEnableSet){
			// Determine initial value of radio button
			this.poolDetail = (SJmoPoolDetail)this.poolDetailList.get(0);
			// Bit 0x40 of each pool decides the type: set means auto, clear means manual. If pools
			// differ, nothing is selected.
			iDefaultTierType = this.poolDetail.getITierControlInfo()&0x40;
			for(iCnt = 1;iCnt < this.poolDetailList.size();iCnt++){
				this.poolDetail = (SJmoPoolDetail)this.poolDetailList.get(iCnt);
				iTierControlInfo = this.poolDetail.getITierControlInfo()&0x40;
				if(iDefaultTierType != iTierControlInfo){
					bCntlFlg = false;
					break;
				}
			}
			if(bCntlFlg){
				if(iDefaultTierType != 0){
					this.tierTypeRadio.setSelect("COM_AUTO");
				}else{
					this.tierTypeRadio.setSelect("COM_MANUAL");
				}
			}
		}else if(bDisableSet){
			this.tierTypeRadio.setSelect("COM_AUTO");
			this.tierTypeRadio.setEnable(false);
			this.getEdTierManagementCheckBoxArea().setEnableCheckBox(false);
		}else if(this.edPDC.statusFlg){
			for(iCnt = 0;iCnt < this.poolDetailList.size();iCnt++){
				this.poolDetail = (SJmoPoolDetail)this.poolDetailList.get(iCnt);
				if((this.poolDetail.getITierControlInfo()&0x80)!=0x80){
					bTierAutoFlg = true;
				}else if((this.poolDetail.getITierControlInfo()&0x40)==0x40){
					bTierAutoFlg = true;
				}else{
					bTierManualFlg = true;
				}
				if(bTierAutoFlg && bTierManualFlg){
					bCntlFlg = false;
					break;
				}
			}
			if(bCntlFlg && bTierAutoFlg){
				this.tierTypeRadio.setSelect("COM_AUTO");
			}else if(bCntlFlg && bTierManualFlg){
				this.tierTypeRadio.setSelect("COM_MANUAL");
			}
		}
	}
	
	/**
	 * Initialize of combo box about cycle time of tier management.
	 */
	public void initExeIntCombo(){
		String strExeInt = "";
		String strSetExeInt = "";
		int idefault = 0;
		int iCnt = 0;
		int iExecution = 0;
		int iDefaultExecution = 0;
		boolean bCntlFlg = true;
		// Items are rebuilt on every call, so repeated init does not duplicate the list.
		this.exeIntCombo.removeAllItems();
		this.exeIntCombo.setEnable(true);
		Boolean bDisableSet = this.tierRadio.isSelect("COM_DISABLE");
		Boolean bAutoSet = this.tierTypeRadio.isSelect("COM_AUTO");
		Boolean bManualSet = this.tierTypeRadio.isSelect("COM_MANUAL");
		// Set the item state
		if(bAutoSet){
			this.poolDetail = (SJmoPoolDetail)this.poolDetailList.get(0);
			iDefaultExecution =  this.poolDetail.getIExecutionCycle();
			for(iCnt = 1;iCnt < this.poolDetailList.size();iCnt++){
				this.poolDetail = (SJmoPoolDetail)this.poolDetailList.get(iCnt);
				iExecution = this.poolDetail.getIExecutionCycle();
				if(iDefaultExecution != iExecution){
					bCntlFlg = false;
					break;
				}
			}
			if(bCntlFlg){
				// One value for all pools selects its item; mixed values add a leading blank
				// item and select it.
				strSetExeInt = toExeIntString(iDefaultExecution);
			}else{
				this.exeIntCombo.addItem("");
				strSetExeInt = "";
			}
		}else if(bManualSet){
			strSetExeInt = "24";
			this.exeIntCombo.setEnable(false);
		}else if(this.edPDC.statusFlg){
			this.poolDetail = (SJmoPoolDetail)this.poolDetailList.get(0);
			iDefaultExecution =  this.poolDetail.getIExecutionCycle();
			for(iCnt = 1;iCnt < this.poolDetailList.size();iCnt++){
				this.poolDetail = (SJmoPoolDetail)this.poolDetailList.get(iCnt);
				iExecution = this.poolDetail.getIExecutionCycle();
				if(iDefaultExecution != iExecution){
					bCntlFlg = false;
					break;
				}
			}
			if(bCntlFlg){
				strSetExeInt = toExeIntString(iDefaultExecution);
			}else{
				this.exeIntCombo.addItem("");
				strSetExeInt = "";
			}
			this.exeIntCombo.setEnable(false);
		}else{
			strSetExeInt = "";
			this.exeIntCombo.addItem(strSetExeInt);	
		}
		// The fixed choices always follow any blank placeholder item, so the blank sits first.
		for(idefault = 0; idefault < this.strExeIntComboList.length;idefault++){
			strExeInt = this.strExeIntComboList[idefault];
			this.exeIntCombo.addItem(strExeInt);
		}
		// A disabled multi tier overrides every earlier choice with "24", which is applied after
		// the item list is built.
		if(bDisableSet){
			this.exeIntCombo.setEnable(false);
			strSetExeInt = "24";
		}
		this.exeIntCombo.setSelection(strSetExeInt);
	}

	/**
	 * The execution cycle item of a cycle value: 0x81 is shown as "24" and 0 as "0.5". Other values
	 * are shown as their decimal string, e.g. 4 becomes "4".
	 */
	private static String toExeIntString(int iExecution){
		if(iExecution == 0x81){
			return "24";
		}else if(iExecution == 0){
			return "0.5";
		}else{
			return SJctrComUtility.toDecString(iExecution);
		}
	}

	/**
	 * Initialize of text box about monitoring period of tier management.
	 */
	public void initMonPeriodText(){
		byte byDefStartHour = 0;
		byte byDefStartMin = 0;
		byte byDefEndHour = 23;
		byte byDefEndMin = 59;
		boolean bStartTimeFlg = true;
		boolean bEndTimeFlg = true;
		String strDefStart = "00:00";
		String strDefEnd = "23:59";

		// Clear the input value
		this.startTimeTextBox.clearData();
		this.endTimeTextBox.clearData();
		String strTierType = this.tierTypeRadio.getSelect();
		String strExeInt = this.exeIntCombo.getSelection();
		// Defaults are 00:00 to 23:59. A pool's stored period is used only when bits 0x80 and 0x40
		// are set and the cycle is 0x81. Any other pool is compared as if it had the defaults.
		if(this.edPDC.statusFlg && (strTierType == null || strTierType.equals("COM_AUTO"))){
			this.poolDetail = (SJmoPoolDetail)this.poolDetailList.get(0);
			if((this.poolDetail.getITierControlInfo()&0x80) == 0x80 &&
					(this.poolDetail.getITierControlInfo()&0x40) == 0x40 &&
					this.poolDetail.getIExecutionCycle() == 0x81){
				byDefStartHour = this.poolDetail.getByMonStartPeriodHour();
				byDefStartMin = this.poolDetail.getByMonStartPeriodMin();
				byDefEndHour = this.poolDetail.getByMonEndPeriodHour();
				byDefEndMin = this.poolDetail.getByMonEndPeriodMin();
			}
			byte byStartHour = 0;
			byte byStartMin = 0;
			byte byEndHour = 0;
			byte byEndMin = 0;
			// Start and end are checked separately. Once a side mismatches it stops being
			// compared, and the loop ends early when both sides mismatch. A mismatching side is
			// shown blank.
			for(int i = 1;i < this.poolDetailList.size();i++){
				this.poolDetail = (SJmoPoolDetail)this.poolDetailList.get(i);
				if((this.poolDetail.getITierControlInfo()&0x80) == 0x80 &&
						(this.poolDetail.getITierControlInfo()&0x40) == 0x40 &&
						this.poolDetail.getIExecutionCycle() == 0x81){
					byStartHour = this.poolDetail.getByMonStartPeriodHour();
					byStartMin = this.poolDetail.getByMonStartPeriodMin();
					byEndHour = this.poolDetail.getByMonEndPeriodHour();
					byEndMin = this.poolDetail.getByMonEndPeriodMin();
				}else{
					byStartHour = 0;
					byStartMin = 0;
					byEndHour = 23;
					byEndMin = 59;
				}
				if(bStartTimeFlg){
					bStartTimeFlg = cheackbyMonPeriod(byDefStartHour, byDefStartMin, byStartHour, byStartMin);
				}
				if(bEndTimeFlg){
					bEndTimeFlg = cheackbyMonPeriod(byDefEndHour, byDefEndMin, byEndHour, byEndMin);
				}
				if(!bStartTimeFlg && !bEndTimeFlg){
					break;
				}
			}
		}
		if(bStartTimeFlg){
			String strStartHour = String.valueOf(byDefStartHour);
			String strStartMin = String.valueOf(byDefStartMin);
			// Each byte is formatted separately through the pool utility, so for example 9 and 5
			// become a time string joined by ":".
			strDefStart = this.comUtil.getPoolUtility().toTimeString(strStartHour) + ":" + this.comUtil.getPoolUtility().toTimeString(strStartMin);
		}else{
			strDefStart = "";
		}
		if(bEndTimeFlg){
			String strEndHour = String.valueOf(byDefEndHour);
			String strEndMin = String.valueOf(byDefEndMin);
			strDefEnd = this.comUtil.getPoolUtility().toTimeString(strEndHour) + ":" + this.comUtil.getPoolUtility().toTimeString(strEndMin);
		}else{
			strDefEnd = "";
		}
		this.startTimeTextBox.setValue(strDefStart);
		this.endTimeTextBox.setValue(strDefEnd);
		
		// The period is editable only for multi tier enabled, auto type and cycle "24". The
		// selections are read before the text is set, so they reflect the earlier init steps.
		if(this.tierRadio.isSelect("COM_ENABLE") && strTierType != null && strTierType.equals("COM_AUTO") && 
				strExeInt != null && strExeInt.equals("24")){
			this.startTimeTextBox.setEnable(true);
			this.endTimeTextBox.setEnable(true);
		}else{
			this.startTimeTextBox.setEnable(false);
			this.endTimeTextBox.setEnable(false);
		}
	}

	/**
	 * Initialize of combo box about monitoring mode of tier management.
	 */
	public void initMonModeCombo(){
		boolean bMonModeMix = false;
		String strDefMonMode = this.comUtil.getGuidance("CONTINUOUS_MODE");
		boolean bPeriodFlg = false;
		boolean bContinueousFlg = false;
		// This condition also holds when no multi-tier button is selected, which is the mixed
		// case. A pool without bit 0x80 counts as continuous. Relocate policy 0 counts as period
		// and anything else as continuous. A mix adds a blank item and selects it.
		if(this.edPDC.statusFlg && (this.tierRadio.isSelect("COM_ENABLE") || !this.tierRadio.isSelect("COM_DISABLE"))){
			for(int iCnt = 0;iCnt < this.poolDetailList.size();iCnt++){
				SJmoPoolDetail poolDtl = (SJmoPoolDetail)this.poolDetailList.get(iCnt);
				// In case of unregister
				if((poolDtl.getITierControlInfo()&0x80) != 0x80){
					bContinueousFlg = true;
				}else{
					if(0 == poolDtl.getITierRelocatePolicy()){
						bPeriodFlg = true;
					} else{
						bContinueousFlg = true;
					}
				}
				if(bPeriodFlg && bContinueousFlg){
					bMonModeMix = true;
					break;
				}
			}
		}
		ArrayList<String> alMonMode = new ArrayList<String>();
		if(bMonModeMix){
			alMonMode.add(new String(""));
			strDefMonMode = "";
		}else if(bPeriodFlg){
			strDefMonMode = this.comUtil.getGuidance("PERIOD_MODE");
		}
		// Both modes are always listed after the optional blank item.
		alMonMode.add(this.comUtil.getGuidance("CONTINUOUS_MODE"));
		alMonMode.add(this.comUtil.getGuidance("PERIOD_MODE"));
		this.monModeCombo.removeAllItems();
		for(int iModeCnt = 0;iModeCnt < alMonMode.size();iModeCnt++){
			this.monModeCombo.addItem(alMonMode.get(iModeCnt));
		}
		this.monModeCombo.setSelection(strDefMonMode);
		this.monModeCombo.setEnable(true);
		
		// Disable when multi tier cannot be chosen or is disabled
		if(this.tierRadio.isEnable("COM_ENABLE") || this.tierRadio.isEnable("COM_DISABLE")){
			if (this.tierRadio.getSelect() != null && !this.tierRadio.getSelect().equals("") 
					&& this.tierRadio.getSelect().equals("COM_DISABLE")) {
				this.monModeCombo.setEnable(false);
				this.getEdMonModeCheckBoxArea().setEnableCheckBox(false);
			}
		} else {
			this.monModeCombo.setEnable(false);
			this.getEdMonModeCheckBoxArea().setEnableCheckBox(false);
		}
	}
	
	/**
	 * Initialize of combo box about relocation speed of tier management.
	 */
	public void initRelocationSpeedCombo(){
		boolean bRelocationSpeedMix = false;
		String strDefRelocationSpeed = null;
		// Relocation speed of head pool
		byte headPoolRelocationSpeed = 3;
		
		this.relocationSpeedCombo.removeAllItems();
		if ((this.poolDetailList != null) && !this.poolDetailList.isEmpty()){
			SJmoPoolDetail headPoolDetail = (SJmoPoolDetail)this.poolDetailList.get(0);
			// Multi tier registered
			if ((headPoolDetail.getITierControlInfo() & 0x80) != 0x00){
				// The relocation speed of searched head pool.
				headPoolRelocationSpeed = headPoolDetail.getByRelocationSpeed();
			}
		}

	    if (this.edPDC.statusFlg && (this.tierRadio.isSelect("COM_ENABLE") || !this.tierRadio.isSelect("COM_DISABLE"))){
	    	for (int iCnt = 0; iCnt < this.poolDetailList.size(); iCnt++) {
		        SJmoPoolDetail poolDtl = (SJmoPoolDetail) this.poolDetailList.get(iCnt);
		        // Relocation speed of target pool
		        byte relocationSpeed = 0;
		        // Multi tier registered
		        if ((poolDtl.getITierControlInfo() & 0x80) != 0x00){
		        	// The relocation speed of acquisition pool information
		        	relocationSpeed = poolDtl.getByRelocationSpeed();
		        }else{
		        	// Default setting
		        	relocationSpeed = 3;
		        }

		        if (headPoolRelocationSpeed != relocationSpeed) {
		        	bRelocationSpeedMix = true;
		        	break;
		        }
		    }
	    }
	    
	    // A blank item marks mixed speeds. getRelocationSpeed turns that blank into -1.
	    if (bRelocationSpeedMix) {
	      this.relocationSpeedCombo.addItem(new String(""));
	      strDefRelocationSpeed = "";
	    }
	    else {
	      strDefRelocationSpeed = String.valueOf(headPoolRelocationSpeed);
	    }

	    byte[] itemList = { 1, 2, 3, 4, 5 };

	    SJctrPoolUtility poolUtil = this.comUtil.getPoolUtility();
	    for (byte item : itemList)
	    {
	      // The stored value is the speed number 1 to 5, and the display text comes from the pool
	      // utility. The selection uses the stored value string, e.g. "3".
	      this.relocationSpeedCombo.addItem(String.valueOf(item), poolUtil.toRelocationSpeedDisplay(item));
	    }
	    this.relocationSpeedCombo.setSelection(strDefRelocationSpeed);
	    this.relocationSpeedCombo.setEnable(true);

	    // This uses the same locking rule as the monitoring mode combo.
	    if ((this.tierRadio.isEnable("COM_ENABLE")) || (this.tierRadio.isEnable("COM_DISABLE"))) {
	      if ((this.tierRadio.getSelect() != null) && (!this.tierRadio.getSelect().equals("")))
	        if (this.tierRadio.getSelect().equals("COM_DISABLE")) {
	          this.relocationSpeedCombo.setEnable(false);
	          this.getEdRelocationSpeedCheckBoxArea().setEnableCheckBox(false);
	        }
	    }
	    else {
	      this.relocationSpeedCombo.setEnable(false);
	      this.getEdRelocationSpeedCheckBoxArea().setEnableCheckBox(false);
	    }
	}

	/**
	 * Obtain radio button status.
	 * 
	 * @return Selected radio button status
	 */
	public String getStrTierSelct(){
		String strSelRadio = "";
		strSelRadio = this.tierRadio.getSelect();
		return strSelRadio;
	}
	/**
	 * Obtain radio button status.
	 * 
	 * @return Selected radio button status
	 */
	public String getStrTierTypeSelct(){
		String strSelRadio = "";
		strSelRadio = this.tierTypeRadio.getSelect();
		return strSelRadio;
	}
	
	/**
	 * Obtain the cycle time of tier management
	 * 
	 * @return Cycle time of tier management
	 */
	public String getStrExeInt(){
		// When the combo is disabled the caller gets "24" rather than the shown selection.
		String strExeInt = "24";
		if(SJctrNestedListDataModel.isEnable(this.exeIntCombo.getManageData())){
			strExeInt = this.exeIntCombo.getSelection();
		}
		return strExeInt;
	}
	
	/**
	 * Obtain the start time input for the monitoring period
	 * 
	 * @return input value
	 */
    public String getStrStartTimeTextBox(){
    	// A disabled field returns the default 00:00 whatever text it shows. The end time behaves
    	// the same way with 23:59.
    	String strStart = "00:00";
    	if(this.startTimeTextBox.isEnable()){
    		strStart = this.startTimeTextBox.getValue();
    	}
		return strStart;
	}

	/**
	 * Obtain the end time input for the monitoring period
	 * 
	 * @return input value
	 */
	public String getStrEndTimeTextBox(){
		// A disabled field returns 23:59 regardless of its displayed text.
		String strEnd = "23:59";
    	if(this.endTimeTextBox.isEnable()){
    		strEnd = this.endTimeTextBox.getValue();
    	}
		return strEnd;
	}
	
	/**
	 * Control flag of radio button's event listener
	 * @param bFlg Control flag
	 */
	public void setTierEventListner(boolean bFlg){
		this.tierRadio.setEnableListener(bFlg);
	}
	/**
	 * Control flag of tier management radio button's event listener
	 * @param bFlg Control flag
	 */
	public void setTierTypeEventListner(boolean bFlg){
		this.tierTypeRadio.setEnableListener(bFlg);
	}
	
	/**
	 * Control flag of combo box about cycle time of tier management's event listener
	 * @param bFlg Control flag
	 */
	public void setExeIntEventListner(boolean bFlg){
		this.exeIntCombo.setEnableListener(bFlg);
	}

	/**
	 * Acquisition flag of multi tier check box
	 * @return Acquisition flag of multi tier check box
	 */
	public boolean getSelCheckBox() {
		boolean bRtn = true;
		bRtn = this.tierCheck.isSelect();
		return bRtn;
	}
	
	/**
	 * Compare a time with the default time.
	 * 
	 * @param defHour Default hour
	 * @param defMin Default minute
	 * @param Hour Hour to compare
	 * @param Min Minute to compare
	 * @return true if both hour and minute match
	 */
	public boolean cheackbyMonPeriod(byte defHour, byte defMin, byte Hour, byte Min){
		// Returns true only if both hour and minute are equal. Signed byte values are compared
		// directly.
		boolean bRtn = true;
		if(defHour != Hour){
			bRtn = false;
		}else if(defMin != Min){
			bRtn = false;
		}
		return bRtn;
	}

	/**
	 * Obtain multi tier radio button group DataModel
	 * @return Multi tier radio button group DataModel
	 */
	public SJctrRadioButtonGroupDataModel getMultiTier() {
		return this.tierRadio;
	}
	
	/**
	 * Obtain tier management radio button group DataModel
	 * @return Tier management radio button group DataModel
	 */
	public SJctrRadioButtonGroupDataModel getTierManagement() {
		return this.tierTypeRadio;
	}
	
	/**
	 * Obtain cycle time of tier management combo box DataModel
	 * @return Cycle time of tier management combo box DataModel
	 */
	public SJctrComboBoxDataModel getCycleTime(){
		return this.exeIntCombo;
	}
	
	/**
	 * Obtain monitoring period of tier management area DataModel
	 * @return Monitoring period of tier management area DataModel
	 */
	public SJctrSimpleDataModel getMonitoringPeriod(){
		return this.monPeriod;
	}
	
	/**
	 * Obtain starting time text box DataModel
	 * @return Starting time text box DataModel
	 */
	public SJctrTextBoxDataModel getStartMonitoringPeriod(){
		return this.startTimeTextBox;
	}
	
	/**
	 * Obtain ending time text box DataModel
	 * @return Ending time text box DataModel
	 */
	public SJctrTextBoxDataModel getEndMonitoringPeriod(){
		return this.endTimeTextBox;
	}
	
	/**
	 * Refresh the enable state of the cycle time
	 */
	public void refCycleTime(){
		if(this.tierTypeRadio.isSelect("COM_AUTO")){
			this.exeIntCombo.setEnable(true);
		}else if(this.tierTypeRadio.isSelect("COM_MANUAL")){
			this.exeIntCombo.setEnable(false);
		}
	}
	
	/**
	 * Refresh the enable state of the monitoring period area
	 */
	public void refMonitoringPeriod(){
		String strSelTime = exeIntCombo.getSelection();
		if (strSelTime == null){
			strSelTime = "";
		}
		// Auto with "24" enables the period fields. Manual or any other non-blank cycle disables
		// them. A blank cycle under auto leaves the current state unchanged.
		if(this.tierTypeRadio.isSelect("COM_AUTO") && strSelTime.equals("24")){
			this.startTimeTextBox.setEnable(true);
			this.endTimeTextBox.setEnable(true);
		}else if(this.tierTypeRadio.isSelect("COM_MANUAL") || !strSelTime.equals("")){
			this.startTimeTextBox.setEnable(false);
			this.endTimeTextBox.setEnable(false);
		}
	}
	
	  /**
	   * Obtain the fixed character string of the monitoring mode choice from combo box.
	   * @return Fixed character string
	   */
	  public String getStrMonMode()
	  {
	    return this.monModeCombo.getSelection();
	  }
	
	/**
	 * Obtain monitoring mode combo box DataModel
	 * @return Monitoring mode combo box DataModel
	 */
	public SJctrComboBoxDataModel getMonModeCombo() {
	    return this.monModeCombo;
	}
	
	/**
	 * Obtain edition of Checkbox-area of the tier management
	 * @return Edition of Checkbox-area of the tier management
	 */
	public SJctrCheckBoxAreaDataModel getEdTierManagementCheckBoxArea() {
	    return this.edTierManagementCheckBoxArea;
	}
	/**
	 * Obtain edition of Checkbox-area of the monitoring mode
	 * @return Edition of Checkbox-area of the monitoring mode
	 */
	public SJctrCheckBoxAreaDataModel getEdMonModeCheckBoxArea() {
	    return this.edMonModeCheckBoxArea;
	}
	
	  /**
	   * Obtain the relocation speed from the list.
	   * @return The relocation speed acquired by the list.<br>
	   * If it is not necessary to reflect, it returns -1.
	   */
	  public byte getRelocationSpeed() {
	    byte byRelocationSpeed = -1;
	    String strRelocationSpeed = this.relocationSpeedCombo.getSelection();
	    // A blank selection means the speeds are mixed and nothing should be applied, so -1 is
	    // returned. Otherwise the value is 1 to 5. The selection must not be null.
	    if (!strRelocationSpeed.equals("")) {
	      byRelocationSpeed = Byte.parseByte(strRelocationSpeed);
	    }
	    return byRelocationSpeed;
	  }
	  
	  /**
	   * Obtain relocation speed combo box DataModel
	   * @return Relocation speed combo box DataModel
	   */
	  public SJctrComboBoxDataModel getRelocationSpeedCombo() {
	    return this.relocationSpeedCombo;
	  }

	  /**
	   * Obtain edition of Checkbox-area of the relocation speed.
	   * @return Edition of Checkbox-area of the relocation speed.
	   */
	  public SJctrCheckBoxAreaDataModel getEdRelocationSpeedCheckBoxArea() {
	    return this.edRelocationSpeedCheckBoxArea;
	  }
	  
	  /**
	   * Acquisition flag of HRT check box
	   * @return Acquisition flag of HRT check box
	   */
	  public boolean getHrtSelCheckBox() {
	  	boolean bRtn = true;
	  	bRtn = this.hrtCheck.isSelect();
	  	return bRtn;
	  }

}
