package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.serverux.dataimpl.RMCPDelete1Pair;
import lanvivan.serverux.dataimpl.RMCPHorcLU;

public class RJHrcPairDelete extends RJHorcPairDelete {

	//Access to Utility class
	RJRmcpGuide RJHrcGuide;

	void defineMacroString(){
		super.defineMacroString();
		// The force list is replaced with the set without the R-Sync entry, and the default delete
		// mode carries no option bits.
		RJRCEDIT_DELFORCE_STRING =  RJRCEDIT_DELFORCE_STRING1;	//HRC doesn't have rsync.
		RJRCCMD_DEFAULT_DELMODE = 0x00;						//HRC default mode.(no option)
	}
	
	public RJHrcPairDelete() {
		super();
	}//end public PairDelete(..)

	public RJHrcPairDelete(RJRmcpDataControl dctl, RJRmcpComPanel Panel,RJComModalDialog parent,
			ArrayList result,int modify[]) {
		//Even if it is perfect usurpation of RJHorcPairDelete about the constructor,
		//the important initialization is similar.
		super(dctl,Panel,parent,result, modify);
		
		//Access to Utility class.
		RJHrcGuide = dctl.getRmcpGuide();
	}//end public PairDelete(..)
	
	//These method is for GUI initialization.
	void jbInit() throws Exception{
		this.setLayout(new BorderLayout());
		jLabel_RANGE.setEnabled(false);
		jLabel_RANGE.setFont(RJComFont.labelFont);
		jLabel_RANGE.setForeground(RJHrcGuide.DelPair_headerLabelForeClr.getColor());
		jLabel_RANGE.setLabelFor(jComboBox_Range);
		jLabel_RANGE.setText(RJHrcGuide.Label_DelRange.getGuidance());

		jLabel_RANGE.setBounds(new Rectangle(14, 0, 184, 27));

		jComboBox_Range.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jComboBox_Range_actionPerformed(e);
			}
		});
		jComboBox_Range.setEnabled(false);
		jComboBox_Range.setBounds(new Rectangle(4, 2, 195, 24));

		jLabel_ASYNC.setBounds(new Rectangle(4, 0, 346, 27));
		jLabel_ASYNC.setEnabled(false);
		jLabel_ASYNC.setFont(RJComFont.labelFont);
		jLabel_ASYNC.setForeground(RJHrcGuide.DelPair_headerLabelForeClr.getColor());
		jLabel_ASYNC.setText(RJHrcGuide.Label_AsyncParam.getGuidance());

		jButton_Set.setBounds(new Rectangle(82, 8, 105, 26));
		jButton_Set.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				jButton_Set_actionPerformed(e);
			}
		});
		jButton_Set.setBackground(RJHrcGuide.DelPair_BtnBgClr.getColor());
		jButton_Set.setFont(RJComFont.buttonFont);
		jButton_Set.setForeground(RJHrcGuide.DelPair_BtnForeClr.getColor());
		jButton_Set.setText(RJHrcGuide.DelPair_cmdSet.getGuidance());
		jButton_Set.setToolTipText(RJHrcGuide.DelPair_cmdSet_T.getGuidance());

		jLabel_FORCE.setBounds(new Rectangle(4, 0, 195, 27));
		jLabel_FORCE.setEnabled(false);
		jLabel_FORCE.setFont(RJComFont.labelFont);
		jLabel_FORCE.setForeground(RJHrcGuide.DelPair_headerLabelForeClr.getColor());
		jLabel_FORCE.setLabelFor(jComboBox_Force);
		jLabel_FORCE.setText(RJHrcGuide.DelPairModeLabel_Del.getGuidance());

		jComboBox_Force.setEnabled(false);
		jComboBox_Force.setBounds(new Rectangle(4, 2, 195, 24));
		jComboBox_Force.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jComboBox_Force_actionPerformed(e);
			}
		});

		jButton_Cancel.setBackground(RJHrcGuide.DelPair_BtnBgClr.getColor());
		jButton_Cancel.setFont(RJComFont.buttonFont);
		jButton_Cancel.setForeground(RJHrcGuide.DelPair_BtnForeClr.getColor());
		jButton_Cancel.setText(RJHrcGuide.DelPair_cmdCancel.getGuidance());
		jButton_Cancel.setToolTipText(RJHrcGuide.DelPair_cmdCancel_T.getGuidance());
		jButton_Cancel.setBounds(new Rectangle(205, 8, 105, 26));
		jButton_Cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_Cancel_actionPerformed(e);
			}
		});

		jLabel_VOLUME.setFont(RJComFont.labelFont);
		jLabel_VOLUME.setForeground(RJHrcGuide.DelPair_headerLabelForeClr.getColor());
		jLabel_VOLUME.setText(RJHrcGuide.Label_Volume.getGuidance());
		jLabel_VOLUME.setBounds(new Rectangle(4, 0, 195, 27));

		jLabel_PLunNo.setForeground(RJHrcGuide.DelPair_itemLabelForeClr.getColor());
		jLabel_PLunNo.setBounds(new Rectangle(4, 0, 195, 27));
		jLabel_PLunNo.setFont(RJComFont.itemFont);
		jComboBox_Range.setFont(RJComFont.itemFont);
		jComboBox_Force.setFont(RJComFont.itemFont);

		this.setBackground(RJHrcGuide.DelPair_BaseBgClr.getColor());
		jPanel_lblVOLUME.setBounds(new Rectangle(8, 13, 198, 28));
		jPanel_lblPLunNo.setBounds(new Rectangle(209, 13, 200, 28));
		jPanel_lblFORCE.setBounds(new Rectangle(8, 57, 198, 28));
		jPanel_cmbForce.setBounds(new Rectangle(209, 57, 200, 28));
		jPanel_lblASYNC.setBounds(new Rectangle(8, 101, 401, 28));
		jPanel_lblRANGE.setBounds(new Rectangle(8, 137, 198, 28));
		jPanel_cmbRange.setBounds(new Rectangle(209, 137, 200, 28));

		jPanel_lblVOLUME.setLayout(null);
		jPanel_lblPLunNo.setLayout(null);
		jPanel_lblFORCE.setLayout(null);
		jPanel_cmbForce.setLayout(null);
		jPanel_lblASYNC.setLayout(null);
		jPanel_lblRANGE.setLayout(null);
		jPanel_cmbRange.setLayout(null);

		jPanel_lblVOLUME.setBackground(RJHrcGuide.DelPair_headerPanelBgClr.getColor());
		jPanel_lblPLunNo.setBackground(RJHrcGuide.DelPair_itemPanelBgClr.getColor());
		jPanel_lblFORCE.setBackground(RJHrcGuide.DelPair_headerPanelBgClr.getColor());
		jPanel_cmbForce.setBackground(RJHrcGuide.DelPair_itemPanelBgClr.getColor());
		jPanel_lblASYNC.setBackground(RJHrcGuide.DelPair_headerPanelBgClr.getColor());
		jPanel_lblRANGE.setBackground(RJHrcGuide.DelPair_headerPanelBgClr.getColor());
		jPanel_cmbRange.setBackground(RJHrcGuide.DelPair_itemPanelBgClr.getColor());

		//Setting about the title panel (north panel)
		m_TitlePnl.setOpaque(false);
		// Horizontal gap of 8 between the colour tab on the west and the title text.
		m_TitlePnl.setLayout(new BorderLayout(8, 0));
		m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		tOne.setPreferredSize(new Dimension(12, 24));
		tOne.setBackground(RJHorcGuide.TOCLR.getColor());
		topTitle.setFont(RJComFont.dlgTitleFont);
		topTitle.setForeground(RJHorcGuide.PAIR_TopTitleForeClr.getColor());
		topTitle.setText(RJHrcGuide.DialogPairSplitS.getGuidance());

		
		m_CenterPnl.setOpaque(false);
		m_CenterPnl.setLayout(null);
		m_BtnPnl.setOpaque(false);
		m_BtnPnl.setLayout(null);
		m_BtnPnl.setPreferredSize(new Dimension(420, 80));

		jPanel_lblVOLUME.add(jLabel_VOLUME, null);
		jPanel_cmbForce.add(jComboBox_Force, null);
		jPanel_lblFORCE.add(jLabel_FORCE, null);
		jPanel_lblASYNC.add(jLabel_ASYNC, null);
		jPanel_cmbRange.add(jComboBox_Range, null);
		jPanel_lblRANGE.add(jLabel_RANGE, null);
		jPanel_lblPLunNo.add(jLabel_PLunNo, null);
		m_TitlePnl.add(tOne,BorderLayout.WEST);
		m_TitlePnl.add(topTitle,BorderLayout.CENTER);
		m_CenterPnl.add(jPanel_lblVOLUME, null);
		m_CenterPnl.add(jPanel_lblPLunNo, null);
		m_CenterPnl.add(jPanel_lblFORCE, null);
		m_CenterPnl.add(jPanel_cmbForce, null);
		m_CenterPnl.add(jPanel_lblASYNC, null);
		m_CenterPnl.add(jPanel_lblRANGE, null);
		m_CenterPnl.add(jPanel_cmbRange, null);
		m_BtnPnl.add(jButton_Set, null);
		m_BtnPnl.add(jButton_Cancel, null);
		this.add(m_TitlePnl, BorderLayout.NORTH);
		this.add(m_CenterPnl, BorderLayout.CENTER);
		this.add(m_BtnPnl, BorderLayout.SOUTH);
		
		this.setPreferredSize(new Dimension(420, 288));
	}//end void jbInit() throws Exception

	//HRC doesn't have R-Sync. Depend on it.(long, short no)
	int convertForceToDeleteCmd0(int Force){
		// Maps a force combo index to its mode bits: 0 to 0, 1 to 36, 2 to 64, 3 to 4.
		// convertForceFromDeleteCmd must stay the exact inverse of this table, or a saved mode
		// will no longer reselect its combo entry.
		int mode;
		switch(Force){
		case 0:
			mode = 0;
			break;
		case 1:
			mode = 36;
			break;
		case 2:
			mode = 64;
			break;
		case 3:
			mode = 4;
			break;
		default:
			mode = -1;
			break;
		}
		return mode;
	}//end int convertForceToDeleteCmd0(int Force)

	//HRC doesn't have R-Sync. Depend on it.(long, short no)
	int convertForceFromDeleteCmd(int iMode){
		int mode;
		// Force values occupy the bits masked by 0x64, so the range and primary/secondary bits
		// (0x18, 0x02) in iMode do not disturb the lookup. Example: mode 36|2 = 38, and 38 & 0x64
		// = 36, which maps back to force 1. Any unmatched combination gives -1, which the form
		// treats as "don't care".
		switch(iMode & 0x64){
		case 0:
			mode = 0;
			break;
		case 36:
			mode = 1;
			break;
		case 64:
			mode = 2;
			break;
		case 4:
			mode = 3;
			break;
		default:
			mode = -1;
			break;
		}
		return mode;
	}//end  int convertForceFromDeleteCmd(int iMode)
	 
	//get the default value to form.(RJHorcPairEdit)
	//The service method for cooperation with RJHorcPairEdit.
	//Acquisition of a default value
	void setDefault(){
		getDefault();
		//Acquisition of a default value
		RMCPDelete1Pair data = new RMCPDelete1Pair();
		Result.Obj = data;
		// Starts from the HRC default of 0x00 (no option) set in defineMacroString, then ORs in
		// the kind, force and range bits.
		int tmpMode = RJRCCMD_DEFAULT_DELMODE;

		data.PLU = new RMCPHorcLU();
		data.SLU = new RMCPHorcLU();
		data.CUNo = Result.CUNo;
		data.LDEVNo = Result.Ref.getLDEV();
		data.PairLDEVNo = Result.Ref.getPairLDEV();
		//Master/Remote (back color) 
		if(RJHorcPairData.convertPSKindFromSummary(Result.Ref)!= 2){
			tmpMode |= 0;
		}else{
			tmpMode |= 2;
		}//end else--if_end(RJHorcPairData.convertPSKindFromSummary(Result.Ref)!= 2)

		// The mask keeps a -1 ("no force") from setting every bit. -1 & 0x64 = 0x64, so the result
		// is the force bits only, never the range or primary/secondary bits.
		tmpMode |= convertForceToDeleteCmd0(Tmp.Force) & 0x64;
		tmpMode |= convertRangeToDeleteCmd0(Tmp.Range) & 0x18;

		data.Mode = tmpMode;
		data.SN = Result.Ref.getPairSN();
		data.SSID = Result.Ref.getPairSSID();
	}//end void setDefault()

	//Acquisition of the current value
	void getCurrent(){
		RMCPDelete1Pair data = (RMCPDelete1Pair)Result.Obj;
		Tmp.MyCUNo = data.CUNo;
		Tmp.MyLDEVNo = data.LDEVNo;
		Tmp.PSKind = RJHorcPairData.convertPSKindFromSummary(Result.Ref);
		Tmp.SyncMode = RJHorcPairData.convertSyncModeFromSummary(Result.Ref);
		Tmp.PairStatus = Result.Ref.getPairStatus();
		//In the case of SMPL, the displayed sync mode is Simplex(0).
		if(Tmp.PairStatus == 97){
			Tmp.SyncMode = 0;
		}//end if((Result.PairStatus == PAIR_STATUS_SMPL))
		Tmp.Force = convertForceFromDeleteCmd(data.Mode);
		Tmp.Range = convertRangeFromDeleteCmd(data.Mode);

		// Only pairs after currentIdx are compared. A differing kind sets bMixFlag, which later
		// disables both combos, and a differing force or range drops that field to -1 so the form
		// shows "don't care".
		for(int i = currentIdx+1 ; i < modify.length ; i++){
			RJHorcPairData.RJHorcPairToEdit buf = (RJHorcPairData.RJHorcPairToEdit)alResult.get(modify[i]);
			RMCPDelete1Pair buddy = (RMCPDelete1Pair)buf.Obj;

			if(Tmp.PSKind != RJHorcPairData.convertPSKindFromSummary(buf.Ref)) bMixFlag = true;
			if(Tmp.Force != convertForceFromDeleteCmd(buddy.Mode))			Tmp.Force = -1;
			if(Tmp.Range != convertRangeFromDeleteCmd(buddy.Mode))			Tmp.Range = -1;
		}//end for
	}//void getCurrent()

	void makePanel(){
		jLabel_PLunNo.setText(super.getRmcpDataCtl().getLDEVDisplayName(Result.Ref.getLDKC(), Tmp.MyCUNo, Tmp.MyLDEVNo));

		jComboBox_Force.removeAllItems();
		for(int i = 0 ; i < RJRCEDIT_DELFORCE_STRING1.length ; i++) jComboBox_Force.addItem(RJRCEDIT_DELFORCE_STRING1[i]);
		jComboBox_Force.addItem(RJRCEDIT_DONTCARE);

		// Tmp.Force is used as an index into RJRCEDIT_DELFORCE_STRING1, so it must be -1 or a
		// valid index from convertForceFromDeleteCmd.
		if(Tmp.Force != -1) jComboBox_Force.setSelectedItem(RJRCEDIT_DELFORCE_STRING1[Tmp.Force]);
		else				jComboBox_Force.setSelectedItem(RJRCEDIT_DONTCARE);

		jComboBox_Range.removeAllItems();
		for(int i = 0 ; i < RJRCEDIT_DELRANGE_STRING.length ; i++) jComboBox_Range.addItem(RJRCEDIT_DELRANGE_STRING[i]);
		jComboBox_Range.addItem(RJRCEDIT_DONTCARE);
		if(Tmp.Range != -1) jComboBox_Range.setSelectedItem(RJRCEDIT_DELRANGE_STRING[Tmp.Range]);
		else				jComboBox_Range.setSelectedItem(RJRCEDIT_DONTCARE);

		presetPanelBySyncMode();
	}//void makePanel(){

	//Transmission of the result
	int setResult(){
		int		bufForce	 = 0;
		String 	Force_buf	= (String)jComboBox_Force.getSelectedItem();
		String 	sync_buf 	= (String)jComboBox_Range.getSelectedItem();

		// Handling of an abnormality
		bufForce  = convertForceToDeleteCmd(Force_buf);
		//All Pair(s) are the same sync mode. Therefore another pair can make a decision here.
		switch(Tmp.SyncMode) {
		case 0:	Simplex_Force	= Force_buf;break;
		case 3:	Periodic_Force	= Force_buf;break;
		case 1:	Sync_Force		= Force_buf;break;
		default:
			setErrcd = 7060;
			System.out.println(sTRCKey+", Split-S unknown sync type. sync="+Tmp.SyncMode);
			return -1;
		}

		// Every pair from currentIdx onward is rewritten from the force string stored for its own
		// sync mode, so a mixed selection still takes each group's choice.
		for(int idx = currentIdx; idx<modify.length; idx++){
			int mode = RJRCCMD_DEFAULT_DELMODE;
			int syncmode = 0;
			Result = (RJHorcPairData.RJHorcPairToEdit)alResult.get(modify[idx]);
			RMCPDelete1Pair buddy = (RMCPDelete1Pair)Result.Obj;
			boolean bErrorF = false;
			//In the case of SMPL, force the sync mode displayed.
			int pairSyncMode = RJHorcPairData.convertSyncModeFromSummary(Result.Ref);
			if((Result.Ref.getPairStatus() == 97)){
				pairSyncMode = 0;
			}//end if((Result.PairStatus == PAIR_STATUS_SMPL))
			// Handling of an abnormality
			switch(pairSyncMode) {
			case 0:
				if(Simplex_Force == null){
					setErrcd = 5014;
					bErrorF = true;
				}else{
					bufForce  = convertForceToDeleteCmd(Simplex_Force);
					syncmode = 0x10;
				}//end else-if_end(Simplex_Force == null)
				break;
			case 3:
				if(Periodic_Force == null){
					bErrorF = true;
					setErrcd = 5014;
				}else{
					bufForce  = convertForceToDeleteCmd(Periodic_Force);
				}//end else-if_end(Periodic_Force == null)
				break;
			case 1:
				if(Sync_Force == null){
					bErrorF = true;
					setErrcd = 5014;
				}else{
					bufForce  = convertForceToDeleteCmd(Sync_Force);
				}//end else-if_end(Sync_Force == null)
				break;
			}//end switch(pairSyncMode)
			// A missing force for this pair's sync mode fails outright only on the first pair.
			// Otherwise currentIdx steps back to idx - 1 and 0 is returned, so the dialog is shown
			// again starting at the failing pair, and pairs already written keep their new mode.
			if(bErrorF) {
				if(idx == currentIdx){
					return -1;
				}//end if(idx == currentIdx)
				currentIdx = idx - 1;
				return 0;		//Ok. ...sorry,Try again.
			}//end if(bErrorF)
			// /Handling of an abnormality
			//Bit saves cannot be done at once, leaving Range SW and W-P as before.
			if(bufForce != -1) {
				mode |= bufForce;
			}
			else {
				// A -1 ("don't care") keeps the pair's current force bits (0x64) unchanged.
				mode |= (buddy.Mode & 0x64);	//It is higher in the present condition.
			}//end else_if_end(bufForce != -1)
			// syncmode starts at 0 for each pair and only a Simplex pair sets it, to 0x10, so the
			// branch that keeps the old range bits (0x18) is never taken here.
			if(syncmode != -1){
				mode |= syncmode;							//0 or 0x10(R-Sync)
			}else{
				mode |= (buddy.Mode & 0x18);
			}//end else-if_end(syncmode != -1)

			buddy.LDKC		= Result.Ref.getLDKC();
			buddy.CUNo 		= Result.CUNo;
			buddy.LDEVNo	= Result.Ref.getLDEV();
			buddy.PairLDEVNo= Result.Ref.getPairLDEV();
			if(RJHorcPairData.convertPSKindFromSummary(Result.Ref)!= 2){
				mode |= 0;
			}else{
				mode |= 2;
			}//end else--if_end(RJHorcPairData.convertPSKindFromSummary(Result.Ref)!= 2)
			buddy.Mode = mode;

			buddy.SN = Result.Ref.getPairSN();
			buddy.SSID = Result.Ref.getPairSSID();
		}//end for

		return 1;
	}//end int setResult()
	
	/**
	 * Drops the force choices that the sync mode does not allow and hides the async and range rows
	 * in every mode. For Simplex the force combo stays disabled, leaving only what remains after
	 * the removals.
	 */
	void presetPanelBySyncMode(){
		// Adjust a sync to sync mode.
		switch(Tmp.SyncMode) {
			case 0:
				jComboBox_Force.removeItem(RJRCEDIT_DELFORCE_STRING[0]);
				jComboBox_Force.removeItem(RJRCEDIT_DELFORCE_STRING[1]);
				jComboBox_Force.removeItem(RJRCEDIT_DELFORCE_STRING[2]);
				jLabel_FORCE.setEnabled(true);
				jComboBox_Force.setEnabled(false);
				jLabel_ASYNC.setVisible(false);
				jLabel_RANGE.setVisible(false);
				jComboBox_Range.setVisible(false);
				jPanel_lblASYNC.setVisible(false);
				jPanel_lblRANGE.setVisible(false);
				jPanel_cmbRange.setVisible(false);
				break;
			case 1:
				jComboBox_Force.removeItem(RJRCEDIT_DELFORCE_STRING[2]);
				// When more than one pair is selected, entry 1 is also withheld for Sync pairs.
				if(alResult.size() > 1 )jComboBox_Force.removeItem(RJRCEDIT_DELFORCE_STRING[1]);
				jLabel_FORCE.setEnabled(true);
				jComboBox_Force.setEnabled(true);
				jLabel_ASYNC.setVisible(false);
				jLabel_RANGE.setVisible(false);
				jComboBox_Range.setVisible(false);
				jPanel_lblASYNC.setVisible(false);
				jPanel_lblRANGE.setVisible(false);
				jPanel_cmbRange.setVisible(false);
				break;
			case 3:
				// Adjust a mode in the case of simultaneous selection
				if(alResult.size() > 1 ) {
					jComboBox_Force.removeItem(RJRCEDIT_DELFORCE_STRING[1]);
					jComboBox_Force.removeItem(RJRCEDIT_DELFORCE_STRING[2]);
				}//end if(alResult.size() > 1 )
				// For this pair kind, FORCE is not offered.
				if(Tmp.PSKind == 2) {
					jComboBox_Force.removeItem(RJRCEDIT_DELFORCE_STRING[2]);
				}//end if(Tmp.PSKind == 2)
				jLabel_FORCE.setEnabled(true);
				jComboBox_Force.setEnabled(true);
				jLabel_ASYNC.setVisible(false);
				jLabel_RANGE.setVisible(false);
				jComboBox_Range.setVisible(false);
				jPanel_lblASYNC.setVisible(false);
				jPanel_lblRANGE.setVisible(false);
				jPanel_cmbRange.setVisible(false);
				break;
		}//end switch(Tmp.SyncMode)
		// /Adjust a sync to sync mode.
		if(bMixFlag){
			jComboBox_Force.setEnabled(false);
			jComboBox_Range.setEnabled(false);
		}//end if(bMixFlag)

	}//end void presetPanelBySyncMode()
}//end public class RJHrcPairDelete extends RJHorcPairDelete
