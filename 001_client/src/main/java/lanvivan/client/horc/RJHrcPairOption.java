/*
 * Builds a dialog panel that edits the option word of one or more pairs. It extends the base pair
 * option panel with a CFW bit (0x01) and a DFW bit (0x02), beside the fence bits (0x1c) and the
 * error-level bits. Each option is held in the shared Tmp holder as an index into its label array,
 * where -1 means unknown or not shared by the selected pairs, and each combo box offers those
 * labels plus a final don't-care entry. setDefault builds an option object from a pair's summary,
 * getCurrent decodes the stored option and blanks fields the later modified pairs disagree on, and
 * makePanel loads the combos from Tmp. setResult encodes the choices back into every entry from
 * currentIdx onward, keeping a pair's own bits wherever don't care is chosen, and the sync mode in
 * Tmp decides which rows show and which bits are written.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.serverux.dataimpl.RMCPChange1PairOption;
import lanvivan.serverux.dataimpl.RMCPHorcLU;

/**
 * Its fields hold each added option twice: once as the bit value in the option word and once as
 * the index of its combo label.
 */
public class RJHrcPairOption extends RJHorcPairOption{

	/**
	 * CFW occupies bit 0 of the option word, where 0 selects R-VOL and 1 selects M-VOL; the edit
	 * indices below use the same numbers, so each maps to itself.
	 */
	static final int RJRCCMD_OPTCFW_MASK = 0x01;
	static final int RJRCCMD_OPTCFW_RVOL = 0;
	static final int RJRCCMD_OPTCFW_MVOL = 1;

	static final int RJRCEDIT_OPTCFW_RVOL = 0;
	static final int RJRCEDIT_OPTCFW_MVOL = 1;
	static final int RJRCEDIT_OPTCFW_NOTSET = -1;
	/**
	 * Combo labels indexed by the RJRCEDIT_OPTCFW values; the text lookup in convertCfwToOptionCmd
	 * turns a label's position into its index, so this order must match those constants.
	 */
	String RJRCEDIT_OPTCFW_STRING[];


	/**
	 * DFW occupies bit 1 of the option word, so its required value is 2 while its edit index is 1;
	 * the converters below translate between the two.
	 */
	static final int RJRCCMD_OPTDFW_MASK = 0x02;
	static final int RJRCCMD_OPTDFW_NOTREQ = 0;
	static final int RJRCCMD_OPTDFW_REQ = 2;

	static final int RJRCEDIT_OPTDFW_NOTREQ = 0;
	static final int RJRCEDIT_OPTDFW_REQ = 1;
	static final int RJRCEDIT_OPTDFW_NOTSET = -1;
	/**
	 * DFW labels indexed by the RJRCEDIT_OPTDFW values, in the same order as those constants.
	 */
	String RJRCEDIT_OPTDFW_STRING[];

	/**
	 * Source of every label text and colour this panel sets; assigned from the data control in the
	 * constructor.
	 */
	RJRmcpGuide RJHrcGuide;

    /**
     * Adds the CFW and DFW label arrays after the base labels, reading them from RJHrcGuide, so
     * the guide must be assigned before this runs.
     */
    void defineMacroString(){
        super.defineMacroString();

        String cfwString[] = {
				RJHrcGuide.PairCfw_Rvol.getGuidance(),
				RJHrcGuide.PairCfw_Mvol.getGuidance()
	    };
        this.RJRCEDIT_OPTCFW_STRING = cfwString;

        String dfwString[] = {
				RJHrcGuide.PairDfw_Not.getGuidance(),
				RJHrcGuide.PairDfw_Req.getGuidance()
	    };
        this.RJRCEDIT_OPTDFW_STRING = dfwString;

        // Both zero values combine to a default of 0, meaning R-VOL and DFW not required;
        // setDefault starts each new option word from it.
        RJRCCMD_DEFAULT_OPTION = RJRCCMD_OPTCFW_RVOL | RJRCCMD_OPTDFW_NOTREQ;

    }

    public RJHrcPairOption(
       		RJRmcpDataControl RMCPDataControl,
			RJRmcpComPanel  RMCPComPanel,
			RJComModalDialog RMCPComDialog,
			ArrayList alResult,
			int [] modify)
	{
		super(RMCPDataControl, RMCPComPanel, RMCPComDialog, alResult, modify);

		RJHrcGuide = RMCPDataControl.getRmcpGuide();

    }

    /**
     * Lays out the panel with absolute positions. A title strip sits at the top, label panels at x
     * 12 and combo panels at x 167 form rows at y 11, 62, 97, 134, 174 and 209, and the Set and
     * Cancel buttons sit in the bottom strip.
     */
    void jbInit() throws Exception {
		jLabel_ASYNC.setFont(RJComFont.labelFont);
		jLabel_ASYNC.setForeground(RJHrcGuide.PairOpt_headerLabelForeClr.getColor());
		jLabel_ASYNC.setText(RJHrcGuide.Label_AsyncParam.getGuidance());
		jLabel_ASYNC.setBounds(new Rectangle(4, 0, 293, 27));
		jLabel_ERRORLVL.setBounds(new Rectangle(14, 0, 137, 27));
		jLabel_ERRORLVL.setFont(RJComFont.labelFont);
		jLabel_ERRORLVL.setForeground(RJHrcGuide.PairOpt_headerLabelForeClr.getColor());
		jLabel_ERRORLVL.setText(RJHrcGuide.Label_ErrorLvl.getGuidance());
		jButton_Set.setBackground(RJHrcGuide.PairOpt_BtnBgClr.getColor());
		jButton_Set.setFont(RJComFont.buttonFont);
		jButton_Set.setForeground(RJHrcGuide.PairOpt_BtnForeClr.getColor());
		jButton_Set.setText(RJHrcGuide.PairOpt_cmdSet.getGuidance());
		jButton_Set.setToolTipText(RJHrcGuide.PairOpt_cmdSet_T.getGuidance());
		jButton_Set.setBounds(new Rectangle(71, 8, 105, 26));
		jButton_Cancel.setBounds(new Rectangle(194, 8, 105, 26));
		jButton_Cancel.setBackground(RJHrcGuide.PairOpt_BtnBgClr.getColor());
		jButton_Cancel.setFont(RJComFont.buttonFont);
		jButton_Cancel.setForeground(RJHrcGuide.PairOpt_BtnForeClr.getColor());
		jButton_Cancel.setText(RJHrcGuide.PairOpt_cmdCancel.getGuidance());
		jButton_Cancel.setToolTipText(RJHrcGuide.PairOpt_cmdCancel_T.getGuidance());
		jLabel_VOLUME.setBounds(new Rectangle(4, 0, 147, 27));
		jLabel_VOLUME.setFont(RJComFont.labelFont);
		jLabel_VOLUME.setForeground(RJHrcGuide.PairOpt_headerLabelForeClr.getColor());
		jLabel_VOLUME.setText(RJHrcGuide.Label_Volume.getGuidance());
		jLabel_FENCE.setFont(RJComFont.labelFont);
		jLabel_FENCE.setForeground(RJHrcGuide.PairOpt_headerLabelForeClr.getColor());
		jLabel_FENCE.setText(RJHrcGuide.Label_Fence.getGuidance());
		jLabel_FENCE.setBounds(new Rectangle(4, 0, 147, 27));
		jLabel_CFW.setBounds(new Rectangle(4, 0, 147, 27));
		jLabel_CFW.setFont(RJComFont.labelFont);
		jLabel_CFW.setForeground(RJHrcGuide.PairOpt_headerLabelForeClr.getColor());
		jLabel_CFW.setText(RJHrcGuide.PairCfwLabel.getGuidance());
		jComboBox_CFW.setBounds(new Rectangle(4, 2, 132, 24));
		jLabel_DFW.setBounds(new Rectangle(4, 0, 147, 27));
		jLabel_DFW.setFont(RJComFont.labelFont);
		jLabel_DFW.setForeground(RJHrcGuide.PairOpt_headerLabelForeClr.getColor());
		jLabel_DFW.setText(RJHrcGuide.PairDfwLabel.getGuidance());
		// The DFW row is hidden here and presetPanelBySyncMode never shows it again, yet setResult
		// still reads the DFW combo in sync mode 1.
		jLabel_DFW.setVisible(false);
		jPanel_lblDFW.setVisible(false);
		jComboBox_DFW.setBounds(new Rectangle(4, 2, 132, 24));
		jComboBox_ErrLvl.setBounds(new Rectangle(4, 2, 132, 24));
		jComboBox_Fence.setBounds(new Rectangle(4, 2, 132, 24));
		jLabel_PLunNo.setForeground(RJHrcGuide.PairOpt_itemLabelForeClr.getColor());
		// Placeholder text; makePanel replaces it with the LDEV display name of the pair.
		jLabel_PLunNo.setText("M-VOL#");
		jLabel_PLunNo.setBounds(new Rectangle(4, 0, 134, 27));
		// The CFW and DFW handlers in this class are empty, so those two combos take effect only
		// when setResult reads them.
		jComboBox_Fence.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jComboBox_Fence_actionPerformed(e);
			}
			});
		jComboBox_CFW.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jComboBox_CFW_actionPerformed(e);
			}
			});
		jComboBox_DFW.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jComboBox_DFW_actionPerformed(e);
			}
			});
		jComboBox_ErrLvl.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jComboBox_ErrLvl_actionPerformed(e);
			}
			});
		jButton_Set.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_Set_actionPerformed(e);
			}
			});
		jButton_Cancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_Cancel_actionPerformed(e);
			}
			});
		jLabel_PLunNo.setFont(RJComFont.itemFont);
		jComboBox_Fence.setFont(RJComFont.itemFont);
		jComboBox_ErrLvl.setFont(RJComFont.itemFont);
		jComboBox_CFW.setFont(RJComFont.itemFont);
		jComboBox_DFW.setFont(RJComFont.itemFont);
		jPanel_lblVOLUME.setBounds(new Rectangle(12, 11, 151, 28));
		jPanel_lblPLunNo.setBounds(new Rectangle(167, 11, 141, 28));
		jPanel_lblFENCE.setBounds(new Rectangle(12, 62, 151, 28));
		jPanel_cmbFence.setBounds(new Rectangle(167, 62, 141, 28));
		jPanel_lblCFW.setBounds(new Rectangle(12, 97, 151, 28));
		jPanel_cmbCFW.setBounds(new Rectangle(167, 97, 141, 28));
		jPanel_lblDFW.setBounds(new Rectangle(12, 134, 151, 28));
		jPanel_cmbDFW.setBounds(new Rectangle(167, 134, 141, 28));
		jPanel_lblASYNC.setBounds(new Rectangle(12, 174, 296, 28));
		jPanel_cmbErrLvl.setBounds(new Rectangle(167, 209, 141, 28));
		jPanel_lblERRORLVL.setBounds(new Rectangle(12, 209, 151, 28));
		jPanel_lblVOLUME.setLayout(null);
		jPanel_lblPLunNo.setLayout(null);
		jPanel_lblFENCE.setLayout(null);
		jPanel_cmbFence.setLayout(null);
		jPanel_lblCFW.setLayout(null);
		jPanel_cmbCFW.setLayout(null);
		jPanel_lblDFW.setLayout(null);
		jPanel_cmbDFW.setLayout(null);
		jPanel_lblASYNC.setLayout(null);
		jPanel_cmbErrLvl.setLayout(null);
		jPanel_lblERRORLVL.setLayout(null);
		jPanel_lblVOLUME.setBackground(RJHrcGuide.PairOpt_headerPanelBgClr.getColor());
		jPanel_lblPLunNo.setBackground(RJHrcGuide.PairOpt_itemPanelBgClr.getColor());
		jPanel_lblFENCE.setBackground(RJHrcGuide.PairOpt_headerPanelBgClr.getColor());
		jPanel_cmbFence.setBackground(RJHrcGuide.PairOpt_itemPanelBgClr.getColor());
		jPanel_lblCFW.setBackground(RJHrcGuide.PairOpt_headerPanelBgClr.getColor());
		jPanel_cmbCFW.setBackground(RJHrcGuide.PairOpt_itemPanelBgClr.getColor());
		jPanel_lblDFW.setBackground(RJHrcGuide.PairOpt_headerPanelBgClr.getColor());
		jPanel_cmbDFW.setBackground(RJHrcGuide.PairOpt_itemPanelBgClr.getColor());
		jPanel_cmbDFW.setEnabled(false);
		jPanel_cmbDFW.setVisible(false);
		jPanel_lblASYNC.setBackground(RJHrcGuide.PairOpt_headerPanelBgClr.getColor());
		jPanel_cmbErrLvl.setBackground(RJHrcGuide.PairOpt_itemPanelBgClr.getColor());
		jPanel_lblERRORLVL.setBackground(RJHrcGuide.PairOpt_headerPanelBgClr.getColor());
		m_TitlePnl.setOpaque(false);
		m_TitlePnl.setLayout(new BorderLayout(8, 0));
		m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		tOne.setPreferredSize(new Dimension(12, 24));
		tOne.setBackground(RJHrcGuide.TOCLR.getColor());
		topTitle.setFont(RJComFont.dlgTitleFont);
		topTitle.setForeground(RJHrcGuide.PAIR_TopTitleForeClr.getColor());
		topTitle.setText(RJHrcGuide.DialogPairOption.getGuidance());
		m_CenterPnl.setOpaque(false);
		m_CenterPnl.setLayout(null);
		m_BtnPnl.setOpaque(false);
		m_BtnPnl.setLayout(null);
		m_BtnPnl.setPreferredSize(new Dimension(315, 80));
		this.setBackground(RJHrcGuide.PairOpt_BaseBgClr.getColor());
		jPanel_lblFENCE.add(jLabel_FENCE, null);
		jPanel_cmbFence.add(jComboBox_Fence, null);
		jPanel_lblVOLUME.add(jLabel_VOLUME, null);
		jPanel_lblPLunNo.add(jLabel_PLunNo, null);
		jPanel_cmbErrLvl.add(jComboBox_ErrLvl, null);
		jPanel_lblERRORLVL.add(jLabel_ERRORLVL, null);
		this.setLayout(new BorderLayout());
		this.setPreferredSize(new Dimension(315, 360));
		jPanel_lblASYNC.add(jLabel_ASYNC, null);
		jPanel_lblCFW.add(jLabel_CFW, null);
		jPanel_lblDFW.add(jLabel_DFW, null);
		jPanel_cmbCFW.add(jComboBox_CFW, null);
		jPanel_cmbDFW.add(jComboBox_DFW, null);
		m_TitlePnl.add(tOne, java.awt.BorderLayout.WEST);
		m_TitlePnl.add(topTitle, java.awt.BorderLayout.CENTER);
		m_CenterPnl.add(jPanel_lblVOLUME, null);
		m_CenterPnl.add(jPanel_lblPLunNo, null);
		m_CenterPnl.add(jPanel_lblFENCE, null);
		m_CenterPnl.add(jPanel_cmbFence, null);
		m_CenterPnl.add(jPanel_lblCFW, null);
		m_CenterPnl.add(jPanel_cmbCFW, null);
		m_CenterPnl.add(jPanel_lblDFW, null);
		m_CenterPnl.add(jPanel_cmbDFW, null);
		m_CenterPnl.add(jPanel_lblASYNC, null);
		m_CenterPnl.add(jPanel_lblERRORLVL, null);
		m_CenterPnl.add(jPanel_cmbErrLvl, null);
		m_BtnPnl.add(jButton_Set, null);
		m_BtnPnl.add(jButton_Cancel, null);
		this.add(m_TitlePnl, java.awt.BorderLayout.NORTH);
		this.add(m_CenterPnl, java.awt.BorderLayout.CENTER);
		this.add(m_BtnPnl, java.awt.BorderLayout.SOUTH);

    }


	/**
	 * Finds the label equal to selText and returns its CFW bit value. Text matching no label, such
	 * as the don't-care entry, returns -1, and selText must not be null because compareTo is
	 * called on it.
	 */
	int convertCfwToOptionCmd(String selText) {
		int cmd = -1;

		for(int i = 0; i < RJRCEDIT_OPTCFW_STRING.length; i++ ){
			if( selText.compareTo(RJRCEDIT_OPTCFW_STRING[i]) == 0) {
				cmd = convertCfwToOptionCmd0(i);
				break;
			}
		}
		return cmd;

 	}

 	/**
 	 * Maps an edit index to the CFW bit value; any index other than 0 or 1, including -1, gives
 	 * -1.
 	 */
 	int convertCfwToOptionCmd0(int idx) {
		int cmd = -1;

		switch (idx) {
		case RJRCEDIT_OPTCFW_RVOL:
			cmd =  RJRCCMD_OPTCFW_RVOL ;
			break;
		case RJRCEDIT_OPTCFW_MVOL:
			cmd =  RJRCCMD_OPTCFW_MVOL;				 			break;
		default:
		} //endswitch
		return cmd;


 	}

 	/**
 	 * Masking with 0x01 can only give 0 or 1, so the result is always a valid index and the
 	 * default branch is never reached; for example 0x07 gives 1, M-VOL.
 	 */
 	int convertCfwFromOptionCmd(int opt) {
	 	int i = -1;
	 	switch ( opt & RJRCCMD_OPTCFW_MASK ) {
		case RJRCCMD_OPTCFW_RVOL:
			i =  RJRCEDIT_OPTCFW_RVOL;
			break;
		case RJRCCMD_OPTCFW_MVOL:
			i = RJRCEDIT_OPTCFW_MVOL;
			break;
		default:
		} //endswitch
		return i;
	}

	// for DFW
	int convertDfwToOptionCmd(String selText) {
		// Same text lookup as for CFW, returning bit value 0 or 2 for a match and -1 otherwise,
		// including for don't care.
		int cmd = -1;

		for(int i = 0; i < RJRCEDIT_OPTDFW_STRING.length; i++ ){
			if( selText.compareTo(RJRCEDIT_OPTDFW_STRING[i]) == 0) {
				cmd = convertDfwToOptionCmd0(i);
				break;
			}
		}
		return cmd;

	}

	/**
	 * Index 1 becomes bit value 2 here, so the result can be OR-ed straight into the option word.
	 */
	int convertDfwToOptionCmd0(int idx) {
		int cmd = -1;

		switch (idx) {
		case RJRCEDIT_OPTDFW_NOTREQ:
			cmd =  RJRCCMD_OPTDFW_NOTREQ;
			break;
		case RJRCEDIT_OPTDFW_REQ:
			cmd =  RJRCCMD_OPTDFW_REQ;
			break;
		default:
		} //endswitch
		return cmd;


	}

	/**
	 * opt & 0x02 is 0 or 2, so the result is always 0 or 1; for example an option word of 0x06
	 * gives 1, required.
	 */
	int convertDfwFromOptionCmd(int opt) {
		int i = -1;
		switch ( opt & RJRCCMD_OPTDFW_MASK ) {
		case RJRCCMD_OPTDFW_NOTREQ:
			i =  RJRCEDIT_OPTDFW_NOTREQ;
			break;
		case RJRCCMD_OPTDFW_REQ:
			i = RJRCEDIT_OPTDFW_REQ;
			break;
		default:
		} //endswitch
		return i;
	}




 	/**
 	 * Fills Tmp from the pair's summary in Result.Ref, not from a stored option object. A fence
 	 * outside 0 to 2, or a CFW, DFW or error level outside 0 to 1, becomes -1.
 	 */
 	void getDefault() {

		Tmp.MyCUNo = super.Result.CUNo;
		Tmp.MyLDEVNo = super.Result.Ref.getLDEV();
		Tmp.PSKind = RJHorcPairData.convertPSKindFromSummary(super.Result.Ref);
		Tmp.SyncMode = RJHorcPairData.convertSyncModeFromSummary(super.Result.Ref);
 		switch (RJHorcPairData.convertFenceFromSummary(super.Result.Ref)) {
		case 0:
			Tmp.Fence = 0;
	 		break;
	 	case 1:
	 		Tmp.Fence = 1;
	 		break;
	 	case 2:
	 		Tmp.Fence = 2;
	 		break;
	 	default:
	 		Tmp.Fence = -1;
	 		break;
	 	} // endswitch

	 	//for cfw option
		Tmp.Cfw = RJHorcPairData.convertCfwFromSummary(super.Result.Ref);
 		switch (RJHorcPairData.convertCfwFromSummary(super.Result.Ref)) {
		case 0:
			Tmp.Cfw = RJRCEDIT_OPTCFW_RVOL;
	 		break;
	 	case 1:
	 		Tmp.Cfw = RJRCEDIT_OPTCFW_MVOL;
	 		break;
	 	default:
	 		Tmp.Cfw = -1;
	 		break;
	 	} // endswitch

		//for dfw option
 		switch (RJHorcPairData.convertDfwFromSummary(super.Result.Ref)) {
		case 0:
			Tmp.Dfw = RJRCEDIT_OPTDFW_NOTREQ;
	 		break;
	 	case 1:
	 		Tmp.Dfw = RJRCEDIT_OPTDFW_REQ;
	 		break;
	 	default:
	 		Tmp.Dfw = -1;
	 		break;
	 	} // endswitch

 		//for error level option
 		switch (RJHorcPairData.convertErrLvlFromSummary(super.Result.Ref)) {
		case 0:
			Tmp.ErrLvl = 0;
	 		break;
	 	case 1:
	 		Tmp.ErrLvl = 1;
	 		break;
	 	default:
	 		Tmp.ErrLvl = -1;
	 		break;
	 	} // endswitch

 	}

 	/**
 	 * Replaces Result.Obj with a fresh option object for the pair, built from the summary values
 	 * getDefault puts in Tmp, with the PLU port, group and LUN all zero. Only the fence, CFW and
 	 * DFW values from Tmp are encoded into its option word.
 	 */
 	void setDefault() {
 		getDefault();

		//set default setting
		RMCPChange1PairOption obj = new RMCPChange1PairOption() ;
		super.Result.Obj = obj;

		obj.PLU = new RMCPHorcLU();
		obj.CUNo = super.Result.CUNo;
		obj.LDEVNo = super.Result.Ref.getLDEV();
		obj.PLU.PortNo = 0;
		obj.PLU.GroupNo = 0;
		obj.PLU.LUN =0;

		int optionCmd = RJRCCMD_DEFAULT_OPTION;
		//set Fence
		int fenceCmd = super.convertFenceToOptionCmd0(Tmp.Fence);
		if( fenceCmd != -1 ) {
			// Only the fence bits 0x1c of the base converter's result are kept, so it cannot alter
			// the CFW or DFW bits.
			optionCmd |= fenceCmd & 0x1c;
		}
		int cfwCmd = convertCfwToOptionCmd0(Tmp.Cfw);
		int dfwCmd = convertDfwToOptionCmd0(Tmp.Dfw);

		// Sync mode 1 writes both CFW and DFW, mode 3 writes only CFW, and any other mode leaves
		// both at the default 0. For example, mode 1 with Cfw 1 and Dfw 1 gives 0 | 1 | 2 = 3,
		// plus the fence bits.
		switch( Tmp.SyncMode ) {
		case 1:
			//set cfw
			if( cfwCmd != -1 ) {
				optionCmd |= cfwCmd & RJRCCMD_OPTCFW_MASK;
			}
			//set dfw
			if( dfwCmd != -1 ) {
				optionCmd |= dfwCmd & RJRCCMD_OPTDFW_MASK;
			}
			break;
		case 3:
			if( cfwCmd != -1 ) {
				optionCmd |= cfwCmd & RJRCCMD_OPTCFW_MASK;
			}
 		// Case 3 has no break and falls into this branch, which only leaves the switch.
 		default:
 			break;
 		} // endswitch

		obj.Option = optionCmd;

	}

 	/**
 	 * Reads the option object already in Result.Obj, so an RMCPChange1PairOption must be stored
 	 * there, as setDefault does. PSKind and SyncMode still come from the summary.
 	 */
 	void getCurrent() {
 		RMCPChange1PairOption obj = (RMCPChange1PairOption) super.Result.Obj;

 		//copy current setting
		Tmp.MyCUNo = obj.CUNo;
		Tmp.MyLDEVNo = obj.LDEVNo;
		Tmp.PSKind = RJHorcPairData.convertPSKindFromSummary(super.Result.Ref);
		Tmp.SyncMode = RJHorcPairData.convertSyncModeFromSummary(super.Result.Ref);

 		Tmp.Fence = super.convertFenceFromOptionCmd(obj.Option);
 		Tmp.Cfw = convertCfwFromOptionCmd( obj.Option);
 		Tmp.Dfw = convertDfwFromOptionCmd( obj.Option);
 		Tmp.ErrLvl = convertErrLvlFromOptionCmd( obj.Option);

 		//安定した値をセット
 		for(int i = super.currentIdx + 1; i < super.modify.length; i++) {

			// Each later modified entry is compared with the current one, and a field becomes -1
			// as soon as any entry differs, so makePanel shows don't care for values the pairs do
			// not share. Each of these entries must also hold an RMCPChange1PairOption, or the
			// cast throws ClassCastException.
			RMCPChange1PairOption ref  = (RMCPChange1PairOption)((RJHorcPairData.RJHorcPairToEdit)alResult.get(modify[i])).Obj;

			if( super.Tmp.Fence != this.convertFenceFromOptionCmd(ref.Option)) {
				super.Tmp.Fence = -1;
			}
			if( super.Tmp.ErrLvl != this.convertErrLvlFromOptionCmd(ref.Option)) {
				super.Tmp.ErrLvl = -1;
			}

			if( super.Tmp.Cfw!= this.convertCfwFromOptionCmd(ref.Option)) {
				super.Tmp.Cfw = -1;
			}
			if( super.Tmp.Dfw!= this.convertDfwFromOptionCmd(ref.Option)) {
				super.Tmp.Dfw = -1;
			}

		} //endfor

 	}

 	/**
 	 * Shows the pair name and refills each combo with its labels and a final don't-care entry. A
 	 * Tmp value of -1 selects don't care; any other value is used directly as an array index, so
 	 * it must be in range. The sync-mode rules run last so they act on the filled combos.
 	 */
 	void makePanel(){

 		jLabel_PLunNo.setText(super.getRmcpDataCtl().getLDEVDisplayName(super.Result.Ref.getLDKC(), Tmp.MyCUNo , Tmp.MyLDEVNo  ));

	 	//Fence combo
 		jComboBox_Fence.removeAllItems();
 		for(int i=0; i<this.RJRCEDIT_OPTFENCE_STRING.length;i++) {
 			jComboBox_Fence.addItem(RJRCEDIT_OPTFENCE_STRING[i]);
 		}
 		jComboBox_Fence.addItem(RJRCEDIT_DONTCARE);
 		if( Tmp.Fence != -1) {
 			jComboBox_Fence.setSelectedItem(RJRCEDIT_OPTFENCE_STRING[Tmp.Fence]);
 		} else {
 			jComboBox_Fence.setSelectedItem(RJRCEDIT_DONTCARE);
 		}

 		//for cfw option
 		jComboBox_CFW.removeAllItems();
 		for(int i=0; i<this.RJRCEDIT_OPTCFW_STRING.length;i++) {
 			jComboBox_CFW.addItem(RJRCEDIT_OPTCFW_STRING[i]);
 		}
 		jComboBox_CFW.addItem(RJRCEDIT_DONTCARE);
 		if( Tmp.Cfw != -1) {
 			jComboBox_CFW.setSelectedItem(RJRCEDIT_OPTCFW_STRING[Tmp.Cfw]);
 		} else {
 			jComboBox_CFW.setSelectedItem(RJRCEDIT_DONTCARE);
 		}

 		//for dfw option
 		jComboBox_DFW.removeAllItems();
 		for(int i=0; i<this.RJRCEDIT_OPTDFW_STRING.length;i++) {
 			jComboBox_DFW.addItem(RJRCEDIT_OPTDFW_STRING[i]);
 		}
 		jComboBox_DFW.addItem(RJRCEDIT_DONTCARE);
 		if( Tmp.Dfw != -1) {
 			jComboBox_DFW.setSelectedItem(RJRCEDIT_OPTDFW_STRING[Tmp.Dfw]);
 		} else {
 			jComboBox_DFW.setSelectedItem(RJRCEDIT_DONTCARE);
 		}

 		//for Error level option
 		jComboBox_ErrLvl.removeAllItems();
 		for(int i=0; i<this.RJRCEDIT_OPTERRLVL_STRING.length;i++) {
 			jComboBox_ErrLvl.addItem(RJRCEDIT_OPTERRLVL_STRING[i]);
 		}
 		jComboBox_ErrLvl.addItem(RJRCEDIT_DONTCARE);
 		if( Tmp.ErrLvl != -1) {
 			jComboBox_ErrLvl.setSelectedItem(RJRCEDIT_OPTERRLVL_STRING[Tmp.ErrLvl]);
 		} else {
 			jComboBox_ErrLvl.setSelectedItem(RJRCEDIT_DONTCARE);
 		}

		presetPanelBySyncMode();
 	}


 	/**
 	 * Encodes the dialog choices into the option word of every entry from currentIdx to the end of
 	 * modify, and always returns 1.
 	 */
 	int setResult() {
 		int status = 1;
		int CmdCfw=0;
		int CmdDfw=0;
		int CmdFence=0;
		int CmdErrLvl=0;
		String selText ;

 		//fence
 		selText = (String)jComboBox_Fence.getSelectedItem();
    	CmdFence = convertFenceToOptionCmd(selText);

		// cfw
 		selText = (String)jComboBox_CFW.getSelectedItem();
		CmdCfw = this.convertCfwToOptionCmd(selText);

		// error level
 		selText = (String)jComboBox_ErrLvl.getSelectedItem();
		CmdErrLvl = this.convertErrLvlToOptionCmd(selText);

		//dfw
 		switch (Tmp.SyncMode) {
 		case 1:
			// DFW is read only in sync mode 1; in other modes CmdDfw stays 0 and is not used.
			selText = (String)jComboBox_DFW.getSelectedItem();
			CmdDfw = this.convertDfwToOptionCmd(selText);
			break;
		default:
		} // endswitch

 		for(int i = super.currentIdx; i < super.modify.length; i++) {

			// Each word is rebuilt from 0, so only the fence, CFW and error-level bits, plus DFW
			// in mode 1, survive; in any other mode the DFW bit ends up cleared.
			int OptionCmdHolder = 0;

			// super.Result moves to each entry in turn and is left pointing at the last entry
			// after the loop.
			super.Result = (RJHorcPairData.RJHorcPairToEdit)alResult.get(modify[i]);
			RMCPChange1PairOption ref  = (RMCPChange1PairOption) Result.Obj;

			//Fence option
			if( CmdFence != -1 ) {
				OptionCmdHolder |= CmdFence;
			} else {
				// Don't care keeps this pair's own bits; for example, an old option of 0x05 with
				// don't care on both fence and CFW keeps 0x04 and 0x01.
				OptionCmdHolder |= (ref.Option &  0x1c);
			}

			//cfw option
			if( CmdCfw != -1 ) {
				// Set the control option
				OptionCmdHolder |=  CmdCfw;
			} else {
				OptionCmdHolder |= (ref.Option & RJRCCMD_OPTCFW_MASK);
			}

			//error level option
			if( CmdErrLvl != -1 ) {
				OptionCmdHolder |= CmdErrLvl;
			} else {
				OptionCmdHolder |= (ref.Option & RJRCCMD_OPTERRLVL_MASK);
			}

			//dfw option
			switch( Tmp.SyncMode ) {
	 		case 1:
				if( CmdDfw != -1 ) {
					// Set the dfw option
					OptionCmdHolder |= CmdDfw;
				} else {
					OptionCmdHolder |= (ref.Option & RJRCCMD_OPTDFW_MASK);
				}
				break;
			default:
	 		} // endswitch

			// set the parameter
			ref.LDKC = super.Result.Ref.getLDKC();
			// Identity fields are refreshed from each entry's summary; ref.PLU must already exist,
			// as it does once setDefault has created it.
			ref.CUNo = super.Result.CUNo;
			ref.LDEVNo = super.Result.Ref.getLDEV();
			ref.PLU.PortNo = 0;
			ref.PLU.GroupNo = 0;
			ref.PLU.LUN =0;

			//指定オプション
			ref.Option = OptionCmdHolder ;
 		} // endfor

 		return status;

 	}


//------------------------------------------------------------------------------------------------
// *** action ***
//------------------------------------------------------------------------------------------------
    void jComboBox_CFW_actionPerformed(ActionEvent e) {
    }

	/**
	 * Modes 0 and 1 hide the async header and the error-level row. Mode 3 also disables the fence
	 * and CFW controls, leaving their values shown but fixed, and hides DFW; any other mode keeps
	 * the jbInit layout.
	 */
	void presetPanelBySyncMode(){

 		switch (Tmp.SyncMode) {
 		case 0:
			jLabel_ASYNC.setVisible(false);
 			jLabel_ERRORLVL.setVisible(false);
 			jComboBox_ErrLvl.setVisible(false);

 			jPanel_lblASYNC.setVisible(false);
 			jPanel_lblERRORLVL.setVisible(false);
 			jPanel_cmbErrLvl.setVisible(false);


			break;
		case 1:
			jLabel_ASYNC.setVisible(false);
 			jLabel_ERRORLVL.setVisible(false);
 			jComboBox_ErrLvl.setVisible(false);

 			jPanel_lblASYNC.setVisible(false);
 			jPanel_lblERRORLVL.setVisible(false);
 			jPanel_cmbErrLvl.setVisible(false);

 			break;
		case 3:
			jComboBox_Fence.setEnabled(false);
			jLabel_CFW.setEnabled(false);
			jComboBox_CFW.setEnabled(false);


			jLabel_DFW.setVisible(false);
			jComboBox_DFW.setVisible(false);
			jLabel_ASYNC.setVisible(false);
 			jLabel_ERRORLVL.setVisible(false);
 			jComboBox_ErrLvl.setVisible(false);

			jPanel_lblDFW.setVisible(false);
			jPanel_cmbDFW.setVisible(false);
 			jPanel_lblASYNC.setVisible(false);
 			jPanel_lblERRORLVL.setVisible(false);
 			jPanel_cmbErrLvl.setVisible(false);
			break;

 		default:
 			break;
 		} // endswitch


	}
	void jComboBox_DFW_actionPerformed(ActionEvent e) {
	}
}
