/*
 * Runs a CVS tab screen. A progress panel sits at the top, a center panel in the middle, and seven
 * action buttons (apply, cancel, progress, shredding parameters, export, format, encryption) along
 * the bottom. All screen data goes through one RJCVSDataSupplier, which the child panels, dialogs
 * and progress-info objects share. Long operations start in CVSProgressStart, which opens an
 * RJCVSProgDlg and an RJCVSMngCtl. They finish through the EndProgress, Close_Click or
 * Cancel_Click callbacks, or through applyEnd after a base-class apply. Each button handler first
 * locks the buttons with setBtnEnable_Doing, and some later path must call setBtnEnable to unlock
 * them.
 */
package lanvivan.client.cvs;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcException;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcSouthPanel;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.cvs.com.RJCVSCenterPanel;
import lanvivan.client.cvs.com.RJCVSComUty;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.client.cvs.com.RJCVSMngCtl;
import lanvivan.client.cvs.com.RJCVSProgInf;
import lanvivan.client.cvs.com.RJCVSProgInf_CVS;
import lanvivan.client.cvs.com.RJCVSProgInf_Format;
import lanvivan.client.cvs.com.RJCVSProgInf_QF;
import lanvivan.client.cvs.com.RJCVSProgInf_Shredding;
import lanvivan.client.cvs.com.RJCVSQFProgPanel;
import lanvivan.client.cvs.data.RJCVSDataSupplier;
import lanvivan.client.cvs.dlg.RJCVSAllFormatDlg;
import lanvivan.client.cvs.dlg.RJCVSEncryptionDlg;
import lanvivan.client.cvs.dlg.RJCVSProgDlg;
import lanvivan.client.cvs.dlg.RJCVSShuredDlg;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.common.Robj_interface_DKCResultInfo;
import lanvivan.common.Robj_interface_DKCgetShreddingStatus;

/**
 * Tab panel that implements RJCVSMacro and overrides the base builders for its north, center and
 * south components.
 */
public class RJCVSPanel extends RJcTabPanel implements RJCVSMacro
{

	
	/**
	 * Shared data source for this screen; it is assigned before initInstance() is called and
	 * handed to every panel, dialog and progress-info object created here.
	 */
	private RJCVSDataSupplier supplier;
	
	private JButton m_ApplyBtn;
	private JButton m_CancelBtn;

	
	/**
	 * Buttons in the second group of the south panel; setBtnEnable decides which ones are enabled
	 * from the supplier's isModify flags.
	 */
	private JButton m_ProgressBtn;
	private JButton m_SHParamBtn;
	private JButton m_DownLoadBtn;
	private JButton m_EncryptionBtn;

	

	/**
	 * Created in createCenterComponent and re-initialised by showPanel after each successful load.
	 */
	RJCVSCenterPanel CenterPanel;
	
	/**
	 * Progress panel placed east of the base north component; showPanel re-initialises it together
	 * with CenterPanel.
	 */
	RJCVSQFProgPanel ProgPanel;
	


	private JButton m_FormatBtn;
	 
	
	/**
	 * Busy flag: setBtnEnable_Doing sets it and setBtnEnable clears it, and every button handler
	 * returns at once while it is true, so a second click cannot start a second operation.
	 */
	boolean m_Doing;

	/**
	 * Replaced on every CVSProgressStart; CVSProgressEnd, Close_Click and Cancel_Click act on the
	 * most recent pair, which stays null until the first progress run.
	 */
	RJCVSMngCtl MngCtl;
	RJCVSProgDlg ProgDlg;
	
	
	public RJCVSPanel()
	{
		
		// Any exception from building the supplier or the components is only printed, so the panel
		// can still be constructed in a partly initialised state.
		try
		{
			supplier = new RJCVSDataSupplier(RJDataControl
					.getDataControl(),this);
			initInstance();

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	
	/**
	 * Wraps the base north component in a transparent BorderLayout panel so the progress panel can
	 * sit at its east edge.
	 */
	protected JComponent createNorthComponent()
	{
		JPanel np = new JPanel();
		np.setLayout(new BorderLayout());
		
		ProgPanel = new RJCVSQFProgPanel(supplier);
		
		np.add(super.createNorthComponent(),BorderLayout.CENTER);
		np.add(ProgPanel,BorderLayout.EAST);
		
		
		np.setOpaque(false);
		return np;
	}


	protected JComponent createCenterComponent()
	{


		
		CenterPanel = new RJCVSCenterPanel(supplier);
		return CenterPanel;
	}

	protected JComponent createSouthComponent()
	{
		// Apply and Cancel go into group 0 of the south panel; the other five buttons go into
		// group 1.
		RJcSouthPanel sp = (RJcSouthPanel)super.createSouthComponent();

		m_ApplyBtn = super.newButton(RJcGuide.text("COMMON/ApplyBtn"));
		m_ApplyBtn.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent e)
			{
				Apply_actionPerformed(e);
			}
		});
		
		m_CancelBtn = super.newButton(RJcGuide.text("COMMON/CancelBtn"));
		m_CancelBtn.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(java.awt.event.ActionEvent e)
			{
				Cancel_actionPerformed(e);
			}
		});	
			
		m_ProgressBtn = super.newButton(RJcGuide.text("COMMON/Progress"));
		m_ProgressBtn.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(java.awt.event.ActionEvent e)
			{
				Progress_actionPerformed(e);
			}
		});
		
		m_SHParamBtn = super.newButton(RJcGuide.text("CVS/SHREDPARAM"));
		m_SHParamBtn.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(java.awt.event.ActionEvent e)
			{
				Shredding_actionPerformed(e);
			}
		});
		
		
		m_DownLoadBtn = super.newButton(RJcGuide.text("COMMON/Export"));
		m_DownLoadBtn.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(java.awt.event.ActionEvent e)
			{
				Download_actionPerformed(e);
			}
		});
		
		m_FormatBtn = super.newButton(RJcGuide.text("CVS/FORMATBTN"));
		m_FormatBtn.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(java.awt.event.ActionEvent e)
			{
				Format_actionPerformed(e);
			}
		});
		
		m_EncryptionBtn = super.newButton(RJcGuide.text("COMMON/Encryption"));
		m_EncryptionBtn.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(java.awt.event.ActionEvent e)
			{
				Encryption_actionPerformed(e);
			}
		});
		
		
		sp.addComponent(m_ApplyBtn, 0);
		sp.addComponent(m_CancelBtn, 0);

		sp.addComponent(m_ProgressBtn, 1);
		sp.addComponent(m_SHParamBtn, 1);
		sp.addComponent(m_DownLoadBtn, 1);
		sp.addComponent(m_FormatBtn, 1);
		sp.addComponent(m_EncryptionBtn, 1);

		return sp;
	}



	
	/**
	 * Returns true when the supplier's apply data carries a nonzero status; CVSApply only proceeds
	 * when it is true, and Progress, Format and Encryption ask for confirmation first when it is
	 * true.
	 */
	public boolean chkSts()
	{
		boolean bSts = false;
		
		if(supplier.getApplyData().getIApplySts() != 0){
			bSts = true;
		}
	
		return bSts;
	}
	
	/**
	 * Reloads the screen: it locks the buttons, sets the supplier mode, initialises the supplier
	 * and reads its two error codes. Code 0 re-initialises both panels; any other code shows the
	 * matching message and ends the request at that message's error level. Returns false on an
	 * error code or an RJcException, and unlocks the buttons in every case.
	 */
	public boolean showPanel(boolean bflag) 
	{
		RJCom.putLog(getDataCtl(),"[CVS]","[**showPanel**]","Start", 0);
		setBtnEnable_Doing();
		
		setEnabledTopFrame(false);
		
		boolean bSts = true;
		
		supplier.setMode(bflag);
		try{
			supplier.initialize();
			// initialize() must leave at least two Integer entries in the error list: index 0 is
			// the main code and index 1 the detail code.
			Integer cd = (Integer)supplier.getErrList().get(0);
			Integer cd2 = (Integer)supplier.getErrList().get(1);
			
			if(cd.intValue() ==0){
				CenterPanel.init();
				ProgPanel.init();
			}else{
					
				Object[] btnname	= {	RJComUty.CAPTION_MSG_OK
									};
				
				
				RJDataMsg msg = getMsg(cd,cd2);
				int errLvl = msg.getErrorLevel();
				
				RJComDialog.show(this,msg,0,btnname,btnname[0]);
							
				
				endRequest(errLvl);
				bSts = false;
			}

		}catch(RJcException ex){
			bSts = false;
		}

		setEnabledTopFrame(true);
		setBtnEnable();
		
		RJCom.putLog(getDataCtl(),"[CVS]","[**showPanel**]","End", 0);
		
		return bSts;
	}

	/**
	 * Unlocks the screen. Apply, Cancel and Format follow isModify(0), the shredding-parameter and
	 * export buttons follow isModify(8), and Progress and Encryption are always enabled.
	 */
	private void setBtnEnable(){
		m_Doing = false;
		
		
		boolean flag= supplier.isModify(0);

		m_ApplyBtn.setEnabled(flag);
		
		m_CancelBtn.setEnabled(supplier.isModify(0));
		
		m_SHParamBtn.setEnabled(supplier.isModify(8));
		m_DownLoadBtn.setEnabled(supplier.isModify(8));

		m_FormatBtn.setEnabled(supplier.isModify(0));


		m_ProgressBtn.setEnabled(true);
		m_EncryptionBtn.setEnabled(true);
		
		setEnabledTopFrame(true);
	}
	
	private void setBtnEnable_Doing(){
		m_Doing = true;
		m_ApplyBtn.setEnabled(false);
		m_CancelBtn.setEnabled(false);
		m_SHParamBtn.setEnabled(false);
		m_DownLoadBtn.setEnabled(false);
		m_FormatBtn.setEnabled(false);
		m_ProgressBtn.setEnabled(false);
		m_EncryptionBtn.setEnabled(false);
		
		setEnabledTopFrame(false);
	}
	
	public String getWindowName(){
		return "CVS";
	}
	
	/**
	 * setApplyObject must succeed before any apply runs. chkApplySts 0 leads to the CVS apply, 1
	 * to the base-class status apply, and any other value shows message 110/5030.
	 */
	private void Apply_actionPerformed(ActionEvent e)
	{
		if(m_Doing) return;
		
		RJCom.putLog(getDataCtl(),"[CVS]","[**Apply**]","Start", 0);
		
		setBtnEnable_Doing();

		int Exeresult = -1;
		
		if(supplier.setApplyObject() == true){
	
			switch(supplier.chkApplySts()){
				case 0:
					Exeresult = CVSApply(true);
					break;
				case 1:
					Exeresult = StatusApply(false);
					break;
				default:
					Object[] btnname2 = {RJComUty.CAPTION_MSG_OK};
					RJDataMsg msg;
					msg = getMsg(110,5030);
					RJComDialog.show(m_DataControl, this, msg, 0,btnname2, btnname2[0]);				
					break;
			}
		}
		// Any result other than 0 (including the -1 left by a failed setApplyObject or the default
		// branch) discards the pending edits and unlocks the buttons. On 0 the buttons stay locked
		// until EndProgress or applyEnd unlocks them.
		if(	Exeresult != 0 ) {
			supplier.cancel();
			setBtnEnable();
		}
		RJCom.putLog(getDataCtl(),"[CVS]","[**Apply**]","End", 0);
	}

	/**
	 * Returns -1 unless chkSts is true, nonModifyPermit allows the change, and the user picks OK
	 * in the 9102 confirmation (Cancel is the default). On success it starts progress for the
	 * supplier's apply status and returns 0.
	 */
	private int CVSApply(boolean bApply){
		int Exeresult = -1;
		
		if(chkSts()){
			if (!nonModifyPermit()){
				return Exeresult;
			}
							
			
			Object[] btnname1 = {RJComUty.CAPTION_MSG_OK,
							RJComUty.CAPTION_MSG_CANCEL};
			Object[] btnname2 = {RJComUty.CAPTION_MSG_OK};
			
			if(RJComDialog.show(this,getMsg(110,9102),
					0,btnname1,btnname1[1]) == 0) 
			{
				if(supplier.CVSApply() == 0){

					CVSProgressStart(supplier.getApplySts());
	
					Exeresult=0;
				}else{
					Integer cd1 = (Integer)supplier.getErrList().get(0);
					Integer cd2 = (Integer)supplier.getErrList().get(1);
					
					RJDataMsg msg = getMsg(cd1,cd2);
					int errLvl = msg.getErrorLevel();
					// Error level 9 asks OK/Cancel and treats any choice other than OK as level 7;
					// for example, level 9 with Cancel ends in endRequest(7,0). Level 10 and all
					// other levels only show an OK message.
					if(errLvl == 9 || errLvl == 10){
						if(errLvl == 9){
							int clicked = RJComDialog.show(this,msg,
							0,btnname1,btnname1[0]);
							if(clicked != 0){
								errLvl = 7;
							}
						} else if(errLvl == 10){
							RJComDialog.show(this,msg,
							0,btnname2,btnname2[0]);
						}
					} else {
						RJComDialog.show(this,msg,
						0,btnname2,btnname2[0]);
					}
					endRequest(errLvl,0);
				}
			}
		}
		return Exeresult;
	}
		
	/**
	 * Callback when a progress run finishes. obj index 0 holds the result code and index 1 the
	 * detail code, while applySts selects which completion message is shown.
	 */
	public void EndProgress(ArrayList obj, int applySts) {
		RJCom.putLog(getDataCtl(),"[CVS]","[**EndProgress**]","Start", 0);
		
		// The controller is ended and the progress dialog disposed before any message appears.
		CVSProgressEnd();
		
		if(((Integer)obj.get(0)).intValue() == 0){
			// On success the screen is reloaded. Only if that reload succeeds is a message shown:
			// 5 or 7 give 59334, 6 or 12 give the shredding summary, 13 gives 69064, and any other
			// status gives the standard apply-end message.
			if(showPanel(true)) {

				switch(applySts){
					case 5:
					case 7:
						{
							RJDataMsg smsg = getMsg(3010,59334);
							Object[] btnNames = {RJComUty.CAPTION_MSG_OK};
							RJComDialog.show(this,smsg,
								0,btnNames,btnNames[0]);
						}
						break;
					case 6:
					case 12:
						
						showShreddEndMSG();
						break;
					case 13:
						{
							RJDataMsg smsg = getMsg(3010,69064);
							Object[] btnNames = {RJComUty.CAPTION_MSG_OK};
							RJComDialog.show(this,smsg,
								0,btnNames,btnNames[0]);
						}
						break;
					
					
					default:
						showApplyEndMsg();

				} 
				
				refreshBasicInfo();
			}

		}else{
			
			RJDataMsg msg = getMsg((Integer)obj.get(0),
								   (Integer)obj.get(1));
			
			Object[] btnname2 = {RJComUty.CAPTION_MSG_OK};
			RJComDialog.show(this,msg,
				0,btnname2,btnname2[0]);
			

			// Statuses 1 to 4 make the supplier fetch its control info again after a failure.
			switch(applySts)
			{
				case 1:
				case 2:
				case 3:
				case 4:
					supplier.getCtlInfo();
					break;	
			}

			int errLvl;
			errLvl = msg.getErrorLevel();
			// A failure message with error level 0 is escalated to level 6 for endRequest; a
			// return of 1 restores the data control's set list.
			if(errLvl == 0){
				errLvl = 6;
			}
			if(endRequest(errLvl,0) == 1){
				m_DataControl.APCustom_restoreSetList();
			}
		}
		
		setBtnEnable();
		
		RJCom.putLog(getDataCtl(),"[CVS]","[**EndProgress**]","End", 0);
	}
	
	/**
	 * Builds the shredding result dialog. The buttons are OK, plus Export when isModify(0) is
	 * true. The text is the message chosen by chkMSGCode, then one line per pass from makeEndData,
	 * then the output file name when export is available. Any return other than 0 runs file output
	 * in mode 1.
	 */
	private void showShreddEndMSG(){
		Robj_interface_DKCgetShreddingStatus[] data = getDataCtl().getShreddingStatusData();
		ArrayList buttonName = new ArrayList();
		buttonName.add(RJComUty.CAPTION_MSG_OK);
		if(supplier.isModify(0)){
			buttonName.add(RJcGuide.text("COMMON/Export"));
		}
		Object[] btns = new Object[buttonName.size()];
		for(int i=0; i<buttonName.size(); i++){
			btns[i] = (String)buttonName.get(i);
		}
		
		RJDataMsg smsg = getMsg(3010,chkMSGCode(data[0]));
		String msgText = smsg.getMessage();
		msgText += "\n";
		msgText += makeEndData(data[0]);
		msgText += "\n";
		msgText += "\n";
		msgText += "\n";
		String outputFileName = RJCVSComUty.makeoutputFilename();
		if(supplier.isModify(0)){
			msgText += "Output File Name :" + outputFileName;
		}
		msgText += "\n";
		int val = RJComDialog.show(this, msgText, 0, smsg.getIconClass(), btns, btns[0]);
		if(val != 0){
			RJCVSComUty.getfileoutproc(1, this, supplier);
		}
	}
	// Picks the end message code from the first unsuccessful shredding or output result
	private int chkMSGCode(Robj_interface_DKCgetShreddingStatus data){
		// 9371 is kept only if every entry has shredding result 2 and output result 2, 12 or 4.
		// For example, the results (2,2) then (2,3) stop at the second entry and return 58210.
		int rtnMcd = 9371;
		Robj_interface_DKCResultInfo[] rsInfo = data.getObjResultInfo();
		for(int idx=0; rsInfo.length>idx; idx++){
			if(rsInfo[idx].getNShreddingResult() != 2){
				if(rsInfo[idx].getNShreddingResult() == 3){
					rtnMcd = 58210;
				}else {
					rtnMcd = 68752;
				}
				break;
			}else{
				if( 
					rsInfo[idx].getNOutputResult() == 2 ||
					rsInfo[idx].getNOutputResult() == 12 ||
					rsInfo[idx].getNOutputResult() == 4){
					continue;
				}else{
					if(rsInfo[idx].getNOutputResult() == 3){
						rtnMcd = 58210;
					}else {
						rtnMcd = 68752;
					}
					break;
				}
			}
		}
		
		return rtnMcd;
	}
	/**
	 * Builds one block per result entry: an ordinal label ("4th" for index 3 onward), then the
	 * pattern from getSHData ("Random" for an empty string, "--" when there is no entry), then a
	 * status line chosen from the shredding result.
	 */
	private String makeEndData(Robj_interface_DKCgetShreddingStatus data){
		String endData = "";
		String[] shreddData = supplier.getSHData();
		Robj_interface_DKCResultInfo[] rsInfo = data.getObjResultInfo();
		for(int idx=0; rsInfo.length>idx; idx++){
			switch(idx){
				case 0:
					endData += "1st Data     :  ";
					break;
				case 1:
					endData += "2nd Data    :  ";
					break;
				case 2:
					endData += "3rd Data     :  ";
					break;
				default:
					endData += (idx+1)+"th Data     :  ";
					break;
			}
			String Data = new String();
			if(shreddData.length != 0){
				if(shreddData.length > idx){
					if(shreddData[idx].length() != 0){
						Data += shreddData[idx];
					}else{
						Data += "Random";
					}
				}else{
					Data += "--";
				}
			}else{
				Data += "--";
			}
			endData += Data+"    ";
			endData += "\n";
			endData += "                  >>>  ";
			// Shredding result 2 is refined by the output result. Shredding results other than 0,
			// 1, 2, 3 and 9 add no status text, only the line break.
			switch(rsInfo[idx].getNShreddingResult()){
				case 0:
					endData += RJcGuide.text("CVS/SHUREDENDNOTEXECUTE");
					break;
				case 1:
					endData += RJcGuide.text("CVS/SHUREDENDWRITEING");
					break;
				case 2:
					switch(rsInfo[idx].getNOutputResult()){
						case 3:
							endData += RJcGuide.text("CVS/SHUREDENDDISCONT");
							break;
						case 9:
						case 11:
							endData += RJcGuide.text("CVS/SHUREDENDNOFILE");
							break;
						case 0:
							endData += RJcGuide.text("CVS/SHUREDENDNOTEXECUTE");
							break;
						case 2:
						case 4:
							endData += RJcGuide.text("CVS/SHUREDENDNORMAL");
							break;
						case 1:
							endData += RJcGuide.text("CVS/SHUREDENDMAKEFILE");
							break;
						case 10:
							endData += RJcGuide.text("CVS/SHUREDENDVERERROR");
							break;
						case 12:
							endData += RJcGuide.text("CVS/SHUREDENDNSGN");
							break;
						default:
							endData += RJcGuide.text("CVS/SHUREDENDOUTPUTERR");
							break;
					}
					break;
				case 3:
					endData += RJcGuide.text("CVS/SHUREDENDDISCONT");
					break;
				case 9:
					endData += RJcGuide.text("CVS/SHUREDENDERROR");
					break;
			}
			endData += "\n";
		}
		return endData;
	}
	
	/**
	 * Sets the base-info refresh flag and runs the base-class apply; callers treat any nonzero
	 * return as failure and roll back.
	 */
	private int StatusApply(boolean bApp){

		setbBaseInfRef(true);
		
		return apply(bApp);	
	}

	/**
	 * Callback after the base-class apply. On success, statuses 5, 7 and 13 start a progress run.
	 * Status 6 first stores the shredding data in the supplier and then starts a progress run. Any
	 * other status reloads the screen and shows the apply-end message.
	 */
	public void applyEnd(boolean eflag)
	{
		RJCom.putLog(getDataCtl(),"[CVS]","[**applyEnd**]","Start", 0);
		
		if(eflag){
			
			int id=supplier.getApplySts();

			switch(id){
				case 5:
				case 7:
				case 13:
				
				setbBaseInfRef(false);
				CVSProgressStart(id);

				break;
				case 6:
						setbBaseInfRef(false);
						supplier.setSHData();
						
						CVSProgressStart(id);
						break;		
				default:
					if(showPanel(true)) {
						showApplyEndMsg();
					}
					
					setBtnEnable();
					break;
			}
			
		}else{
			
			// On failure, a return of 1 from endRequest restores the set list. If no apply data
			// remains, the status is reset to 0 and the supplier's edits are cancelled.
			if(endRequest(getErrLevel(),0) == 1){
				m_DataControl.APCustom_restoreSetList();
			}
			
			
			if(supplier.getApplyData().getApplyData().size() == 0){
				supplier.setApplySts(0);
				supplier.cancel();
			}
			
			setBtnEnable();
		}
		
		RJCom.putLog(getDataCtl(),"[CVS]","[**applyEnd**]","End", 0);
	}
	
	/**
	 * The screen is reloaded only when the base-class cancel reports success.
	 */
	private void Cancel_actionPerformed(ActionEvent e)
	{
		if(m_Doing) return;
		
		RJCom.putLog(getDataCtl(),"[CVS]","[**Cancel**]","Start", 0);
		
		setBtnEnable_Doing();		
		if(super.cancel()){
			showPanel(true);
		}
		setBtnEnable();
		
		RJCom.putLog(getDataCtl(),"[CVS]","[**Cancel**]","End", 0);
		
	}

	
	
	
	
	private void Progress_actionPerformed(ActionEvent e)
	{
		if(m_Doing) return;
		
		RJCom.putLog(getDataCtl(),"[CVS]","[**Prog**]","Start", 0);
		
		setBtnEnable_Doing();
		
		int cmd;
	
		// -1 shows the error stored in the data control's end status, and 0 shows the no-data
		// message 55635. Statuses 5, 6 and 13 resume the progress run; when chkSts is true they
		// first ask Yes/No with No as the default.
		cmd = supplier.getProgressStatus();

		switch(cmd)
		{
			case -1:
				System.out.println("ProgressEventStart--PROG_STS_ERR--");
				showErrMSG(getDataCtl().getEndStatus());
				setBtnEnable();
				break;
			case 0:
				System.out.println("ProgressEventStart--PROG_STS_NODATA--");
				RJDataMsg smsg = getMsg(3010,55635);
				Object[] btnNames = {RJComUty.CAPTION_MSG_OK};
				RJComDialog.show(this,smsg,
					0,btnNames,btnNames[0]);
				setBtnEnable();
				break;
			case 5:
			case 6:
			case 13:
				if(chkSts()){
						RJDataMsg msg = getMsg(3010,59333);

						Object[] btnname1 = {RJComUty.CAPTION_MSG_YES,
										RJComUty.CAPTION_MSG_NO};
						
						if(RJComDialog.show(this,msg,
							0,btnname1,btnname1[1]) == 0) 
						{
							CVSProgressStart(cmd);
						} else{
							setBtnEnable();
						}
				} else {
					CVSProgressStart(cmd);
				}
				break;
			default:
				break;
		}
		
		RJCom.putLog(getDataCtl(),"[CVS]","[**Prog**]","End", 0);
		
	}

	/**
	 * Opens the shredding-parameter dialog on the supplier's data, then unlocks the buttons.
	 */
	private void Shredding_actionPerformed(ActionEvent e)
	{
		if(m_Doing) return;
		
		setBtnEnable_Doing();
		 
		RJCVSShuredDlg shdlg = new RJCVSShuredDlg(RJComUty.getTopFrame(this),supplier.getSHMakeData());
		shdlg.show();
		
		setBtnEnable();
		
	}


	private void Download_actionPerformed(ActionEvent e)
	{
		if(m_Doing) return;
		
		RJCom.putLog(getDataCtl(),"[CVS]","[**Down**]","Start", 0);
		
		setBtnEnable_Doing();
		
		
		// File output mode 0; a null or empty result list counts as a normal end, and anything
		// else is shown as an error.
		ArrayList reList = RJCVSComUty.getfileoutproc(0, this, supplier);

		if(reList == null || reList.size() == 0){
			System.out.println("Nomal End");
		}else{
			showErrMSG(reList);
		}
		
		setBtnEnable();
		
		// The top window is raised again after file output, once the buttons are unlocked.
		RJComUty.getTopWindow(this).toFront();
		
		RJCom.putLog(getDataCtl(),"[CVS]","[**Down**]","End", 0);
	}
	

	private void Format_actionPerformed(ActionEvent e)
	{
		
		if(m_Doing) return;
		
		setBtnEnable_Doing();
		 
		RJCom.putLog(getDataCtl(),"[CVS]","[**Format**]","Start", 0);
		// If a status is pending, the user must confirm 69030 first; the screen is then reloaded
		// before formatting continues.
		if(chkSts()){
			Object[] btnname = {RJComUty.CAPTION_MSG_OK,
							RJComUty.CAPTION_MSG_CANCEL};
			
			if(RJComDialog.show(this,RJCom.getMsg(
					RJDataControl.getDataControl()
					,3010,69030),
                   	0,btnname,btnname[0]) != 0)
			{
				setBtnEnable();
				return;
			}else{
				showPanel(true);
				setBtnEnable();
				// showPanel ends by unlocking the buttons and clearing m_Doing, so the busy state
				// is set again for the dialogs that follow.
				setBtnEnable_Doing();
			}
		}
		Object[] btnname = {RJComUty.CAPTION_MSG_OK,
							RJComUty.CAPTION_MSG_CANCEL};
		
		if(RJComDialog.show(this,RJCom.getMsg(
				RJDataControl.getDataControl()
                ,3010,69031),
               0,btnname,btnname[0]) == 0)
			{
			RJCVSAllFormatDlg fdlg = new RJCVSAllFormatDlg(RJComUty.getTopFrame(this),supplier);
			fdlg.show();
		
			// Only a confirmed format dialog replaces the apply data with the dialog's RMI data
			// and its apply status. If the status apply then fails, the status is reset to 0 and
			// the edits are cancelled.
			if(fdlg.chkSts()){
				m_DataControl.getApplyData().clear();
				supplier.setApplySts(fdlg.getApplySts());
				m_DataControl.setObject(fdlg.getApplyData_RMI());
					if(StatusApply(false) != 0) {
						supplier.setApplySts(0);
						supplier.cancel();
						setBtnEnable();
					}
			}else{
				setBtnEnable();
			}
		}
		else{
			setBtnEnable();
		}
		
		RJCom.putLog(getDataCtl(),"[CVS]","[**Format**]","End", 0);
	}
	
	/**
	 * Follows the same confirm-and-reload steps as Format_actionPerformed, then opens the
	 * encryption dialog.
	 */
	private void Encryption_actionPerformed(ActionEvent e) {
		if(m_Doing) return;

		setBtnEnable_Doing();

		RJCom.putLog(getDataCtl(),"[CVS]","[**Encryption**]","Start", 0);

		if(chkSts()){
			Object[] btnname = {RJComUty.CAPTION_MSG_OK,
					RJComUty.CAPTION_MSG_CANCEL};

			if(RJComDialog.show(this
								,RJCom.getMsg(RJDataControl.getDataControl()
											,3010,69069)
                				,0
                				,btnname
                				,btnname[0]) != 0){
				setBtnEnable();
				return;
			}else{
				showPanel(true);
				setBtnEnable();
				setBtnEnable_Doing();
			}
		}

		// When encryption data already exists and getPGStatus is false, it unlocks the buttons and
		// returns without opening the dialog.
		if( !((supplier.m_EncryptionData.length == 0) ) && supplier.getPGStatus() == false ) {
			setBtnEnable();
			return;
		}

		RJCVSEncryptionDlg fdlg = new RJCVSEncryptionDlg(RJComUty.getTopFrame(this),supplier);
		fdlg.show();

		// Dialog status 6 sets apply status 14 and pushes both the normal and the blocked apply
		// data before the status apply.
		if(fdlg.getIDlgStatus()==6){
			m_DataControl.getApplyData().clear();
			supplier.setApplySts(14);
			m_DataControl.setObject(fdlg.getApplyData());
			m_DataControl.setObject(fdlg.getApplyData_Blocked());

			if(StatusApply(false) != 0) {
				supplier.setApplySts(0);
				supplier.cancel();
				setBtnEnable();
			}
		}else{
			setBtnEnable();
		}
		RJCom.putLog(getDataCtl(),"[CVS]","[**Encryption**]","End", 0);
	}

	/**
	 * Expects the main code at index 0 and the detail code at index 1. A nonzero main code shows
	 * the message, and endRequest is called unless its error level is 0 or 4.
	 */
	private void showErrMSG(ArrayList errList){
		
		if(((Integer)errList.get(0)).intValue() != 0){
			
			RJDataMsg msg = getMsg((Integer)errList.get(0)
					  			 , (Integer)errList.get(1));
			
			Object[] btnname = {RJComUty.CAPTION_MSG_OK};
			RJComDialog.show(this,msg,
                    0,btnname,btnname[0]);
			
			if(msg.getErrorLevel()!=0 && msg.getErrorLevel()!=4){
				endRequest(msg.getErrorLevel());
			}
		}else{
			System.out.println("Nomal End");
		}
	}
	
	
	/**
	 * Progress-dialog close: it stops the controller, disposes the dialog, then reloads the screen
	 * and refreshes the basic info.
	 */
	public void Close_Click()
	{
		RJCom.putLog(getDataCtl(),"[CVS]","[**ProgClo**]","Start", 0);
		
		MngCtl.chkstop();
		ProgDlg.dispose();
		

		showPanel(true);
		refreshBasicInfo();

		setBtnEnable();
		
		RJCom.putLog(getDataCtl(),"[CVS]","[**ProgClo**]","End", 0);
	}
	
	/**
	 * Progress-dialog cancel: after the controller is stopped, a successful ShreddCancel starts a
	 * new run with command 12, which uses shredding progress info and ends with the shredding
	 * summary.
	 */
	public void Cancel_Click()
	{
		RJCom.putLog(getDataCtl(),"[CVS]","[**ProCan**]","Start", 0);
		
		MngCtl.chkstop();
		ProgDlg.dispose();
		
		if(supplier.ShreddCancel() == 0){
			CVSProgressStart(12);
			
		} else {
			showErrMSG(supplier.getErrList());
			setBtnEnable();
		}
		
		RJCom.putLog(getDataCtl(),"[CVS]","[**ProCan**]","End", 0);
	}


	
	/**
	 * The dialog is created before the progress info because getProgInf passes it in; the
	 * controller is started last with the same command.
	 */
	private void CVSProgressStart(int cmd){

		ProgDlg = new RJCVSProgDlg(RJComUty.getTopFrame(this),this,cmd);
		ProgDlg.show();

		RJCVSProgInf progInf;
		progInf = getProgInf(cmd,ProgDlg);
		
		MngCtl = new RJCVSMngCtl(this,progInf,cmd);
		MngCtl.start();
	}

	/**
	 * Ends the controller before disposing its dialog.
	 */
	private void CVSProgressEnd(){
		MngCtl.End();
		ProgDlg.dispose();
	}
	

	
	/**
	 * Commands 5 and 7 map to format progress, 6 and 12 to shredding, 13 to QF, and every other
	 * command to the CVS progress info.
	 */
	public RJCVSProgInf getProgInf(int iCmd, RJCVSProgDlg ProgDlg){

		RJCVSProgInf progInf = null;
		switch(iCmd){
			case 5:
			case 7:
				progInf = new RJCVSProgInf_Format(supplier, ProgDlg);
				break;
			case 6:
			case 12:
				progInf = new RJCVSProgInf_Shredding(supplier, ProgDlg);
				break;
			case 13:
				progInf = new RJCVSProgInf_QF(supplier, ProgDlg);
				break;
			default:
				progInf = new RJCVSProgInf_CVS(supplier, ProgDlg);

		}
		return progInf;
	}
	
	/**
	 * Switches only the cursor: true sets the default cursor, false sets the wait cursor.
	 */
	public void setEnabledTopFrame(boolean eFlag){
		if(eFlag){
			RJCom.defCursor(this);
		}else{
			RJCom.waitCursor(this);
		}
	}
	
	public RJCVSDataSupplier getSupplier() {
		return supplier;
	}

	/**
	 * Returns null until createCenterComponent has assigned the center panel.
	 */
	public RJCVSCenterPanel getCenterPanel() {
		return CenterPanel;
	}


	
}
