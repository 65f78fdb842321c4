/*
 * Builds a fixed-position Swing form that edits suspend settings for one or more pairs and stores
 * them as RMCPSupend1Pair command objects. setDefault seeds an entry's command from its summary,
 * getCurrent loads the entry at currentIdx into Tmp and blanks any field that differs in later
 * entries, makePanel fills the combos from Tmp, and presetPanelBySyncMode hides or disables rows
 * by sync mode. setResult reads the combos once and writes Mode and Periodic into every entry from
 * currentIdx to the end of modify. Mode is a bit field: value 2 is the suspend-kind bit, 4 is set
 * when the pair kind is 2, and 8 is the SSB bit.
 */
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
import lanvivan.serverux.dataimpl.RMCPHorcLU;
import lanvivan.serverux.dataimpl.RMCPSupend1Pair;

/**
 * Panel for splitting (suspending) pairs.
 */
public class RJHrcPairSplit extends RJHorcPairSplit
{
	//For SusSsb
	static final int RJRCEDIT_SUSSSB_NOTSET	= -1;
	/**
	 * Edit-side SSB values are indexes into RJRCEDIT_SUSSSB_STRING, so ENABLE and DISABLE must
	 * stay 0 and 1; NOTSET (-1) means the combo shows the don't-care entry.
	 */
	static final int RJRCEDIT_SUSSSB_ENABLE	= 0;
	static final int RJRCEDIT_SUSSSB_DISABLE= 1;
	/**
	 * Filled by defineMacroString in ENABLE, DISABLE order; makePanel and convertSSBToSuspendCmd
	 * rely on that order.
	 */
	String[] RJRCEDIT_SUSSSB_STRING;

	/**
	 * Command-side SSB values live in Mode bit 3, so masking any Mode with 0b1000 yields exactly
	 * one of ENABLE (0) or DISABLE (8).
	 */
	static final int RJRCCMD_SUSSSB_MASK	= 0b1000;		//Mask for SSB(bit No.3)
	static final int RJRCCMD_SUSSSB_ENABLE	= 0b0000;		//SSB(bit No.3) cleared
	static final int RJRCCMD_SUSSSB_DISABLE	= 0b1000;		//SSB(bit No.3) set

	//For SuspPartial
	static final int RJRCEDIT_SUSPRDC_NOTSET		= -1;
	/**
	 * These values double as indexes into RJRCEDIT_SUSPRDC_STRING, and convertPeriodicToSuspendCmd
	 * returns the index itself, so the stored Periodic value is 0, 1 or 2.
	 */
	static final int RJRCEDIT_SUSPRDC_NONE		= 0;
	static final int RJRCEDIT_SUSPRDC_SELECT		= 1;
	static final int RJRCEDIT_SUSPRDC_ALL		= 2;
	String[] RJRCEDIT_SUSPRDC_STRING;

	/**
	 * Set only by the five-argument constructor from dc; the no-arg constructor leaves it null,
	 * and jbInit dereferences it on almost every line.
	 */
	RJRmcpGuide RJHrcGuide;

	/**
	 * Builds the option strings after the superclass has built its own, so entries shared with the
	 * superclass (such as the kind and range strings) are ready before this class adds SSB and
	 * periodic ones.
	 */
	void defineMacroString(){
		super.defineMacroString();
		this.RJRCEDIT_DONTCARE		= RJHorcGuide.DontCare.getGuidance();
		//For SusSsb
		RJRCEDIT_SUSSSB_STRING		= new String[]{
											RJHorcGuide.SusSsb_Enable.getGuidance(),
											RJHorcGuide.SusSsb_Disable.getGuidance(),
									};
		//SusPartial(Kinds of Periodic)
		RJRCEDIT_SUSPRDC_STRING	= new String[]{
											RJHorcGuide.SusKind_NotCmp.getGuidance(),
											RJHorcGuide.SusKind_Sel.getGuidance(),
											RJHorcGuide.SusKind_All.getGuidance(),
										};
		//SusPairDefault(Command Default for Modify to supend)
		//Suspend kind bit with SSB disabled
		RJRCCMD_DEFAULT_SUSMODE	= 0b0010 | RJRCCMD_SUSSSB_DISABLE;
	}

	/**
	 * Leaves RJHrcGuide null, so jbInit cannot run on an instance made this way.
	 */
	public RJHrcPairSplit(){
		super();
	}
	/**
	 * alResult holds the editable pair entries, and modify lists the indexes into alResult that
	 * this form edits.
	 */
	public RJHrcPairSplit(RJRmcpDataControl dc, RJRmcpComPanel fp,
												RJComModalDialog dlg,
												 ArrayList alResult, int[] modify){
		super(dc,fp,dlg,alResult, modify);
		RJHrcGuide = dc.getRmcpGuide();
	}

	/**
	 * Lays out a title row (north), a grid of absolutely placed label/combo panels (center) and
	 * the two buttons (south). Each row panel is 28 px high with labels at x 7 and combos at x
	 * 162, and rows sit about 32 px apart; the gaps at y 122 and y 219 are full-width header rows.
	 * Changing one row's y means shifting every row below it by hand, because all these panels use
	 * a null layout.
	 */
	void jbInit() throws Exception {
		jLabel_VOLUME.setBounds(new Rectangle(4, 0, 147, 27));
		jLabel_VOLUME.setFont(RJComFont.labelFont);
		jLabel_VOLUME.setForeground(RJHrcGuide.SusPair_headerLabelForeClr.getColor());
		jLabel_VOLUME.setText(RJHrcGuide.Label_Volume.getGuidance());
		jLabel_SSB.setFont(RJComFont.labelFont);
		jLabel_SSB.setForeground(RJHrcGuide.SusPair_headerLabelForeClr.getColor());
		jLabel_SSB.setText(RJHrcGuide.SusSsb_Ssb.getGuidance());
		jLabel_SSB.setBounds(new Rectangle(4, 0, 147, 27));
		jButton_Cancel.setBounds(new Rectangle(187, 8, 105, 26));
		jButton_Cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_Cancel_actionPerformed(e);
			}
		});
		jButton_Cancel.setBackground(RJHrcGuide.SusPair_BtnBgClr.getColor());
		jButton_Cancel.setFont(RJComFont.buttonFont);
		jButton_Cancel.setForeground(RJHrcGuide.SusPair_BtnForeClr.getColor());
		jButton_Cancel.setText(RJHrcGuide.SusPair_cmdCancel.getGuidance());
		jButton_Cancel.setToolTipText(RJHrcGuide.SusPair_cmdCancel_T.getGuidance());
		jLabel_ASYNC.setFont(RJComFont.labelFont);
		jLabel_ASYNC.setForeground(RJHrcGuide.SusPair_headerLabelForeClr.getColor());
		jLabel_ASYNC.setText(RJHrcGuide.Label_AsyncParam.getGuidance());
		jLabel_ASYNC.setBounds(new Rectangle(4, 0, 329, 27));
		jLabel_UPDATE.setBounds(new Rectangle(14, 0, 137, 27));
		jLabel_UPDATE.setFont(RJComFont.labelFont);
		jLabel_UPDATE.setForeground(RJHrcGuide.SusPair_headerLabelForeClr.getColor());
		jLabel_UPDATE.setText(RJHrcGuide.Label_UpdateCopy.getGuidance());
		jButton_Set.setBackground(RJHrcGuide.SusPair_BtnBgClr.getColor());
		jButton_Set.setFont(RJComFont.buttonFont);
		jButton_Set.setForeground(RJHrcGuide.SusPair_BtnForeClr.getColor());
		jButton_Set.setText(RJHrcGuide.SusPair_cmdSet.getGuidance());
		jButton_Set.setToolTipText(RJHrcGuide.SusPair_cmdSet_T.getGuidance());
		jButton_Set.setBounds(new Rectangle(65, 8, 105, 26));
		jButton_Set.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_Set_actionPerformed(e);
			}
		});
		jComboBox_SusKind.setBounds(new Rectangle(4, 2, 132, 24));
		jComboBox_SusKind.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jComboBox_SusKind_actionPerformed(e);
			}
		});
		jLabel_SUSKIND.setFont(RJComFont.labelFont);
		jLabel_SUSKIND.setForeground(RJHrcGuide.SusPair_headerLabelForeClr.getColor());
		jLabel_SUSKIND.setText(RJHrcGuide.Label_SusKind.getGuidance());
		jLabel_SUSKIND.setBounds(new Rectangle(4, 0, 147, 27));
		jComboBox_Range.setBounds(new Rectangle(4, 2, 132, 24));
		jComboBox_Range.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jComboBox_Range_actionPerformed(e);
			}
		});
		// The PL# text is only a placeholder; makePanel overwrites it with the LDEV display name.
		jLabel_PLunNo.setForeground(RJHrcGuide.SusPair_itemLabelForeClr.getColor());
		jLabel_PLunNo.setText("PL#");
		jLabel_PLunNo.setBounds(new Rectangle(4, 0, 173, 27));
		// The SSB and Complete combos route to handlers that do nothing in this class; their
		// selections are read when setResult runs.
		jComboBox_SSB.setBounds(new Rectangle(4, 2, 132, 24));
		jComboBox_SSB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jComboBox_SSB_actionPerformed(e);
			}
		});
		jLabel_RANGE.setBounds(new Rectangle(14, 0, 135, 27));
		jLabel_RANGE.setFont(RJComFont.labelFont);
		jLabel_RANGE.setForeground(RJHrcGuide.SusPair_headerLabelForeClr.getColor());
		jLabel_RANGE.setText(RJHrcGuide.Label_SusRange.getGuidance());
		jComboBox_Update.setBounds(new Rectangle(4, 2, 132, 24));
		jComboBox_Update.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jComboBox_Update_actionPerformed(e);
			}
		});
		jLabel_PERIODIC.setBounds(new Rectangle(4, 0, 330, 27));
		jLabel_PERIODIC.setFont(RJComFont.labelFont);
		jLabel_PERIODIC.setForeground(RJHrcGuide.SusPair_headerLabelForeClr.getColor());
		jLabel_PERIODIC.setText(RJHrcGuide.StatModeString_Prdc.getGuidance());
		jLabel_COMPLETE.setBounds(new Rectangle(14, 0, 138, 27));
		jLabel_COMPLETE.setFont(RJComFont.labelFont);
		jLabel_COMPLETE.setForeground(RJHrcGuide.SusPair_headerLabelForeClr.getColor());
		jLabel_COMPLETE.setText(RJHrcGuide.SuspendComplete.getGuidance());
		jComboBox_Complete.setBounds(new Rectangle(4, 2, 169, 24));
		jComboBox_Complete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jComboBox_Complete_actionPerformed(e);
			}
		});
		jLabel_PLunNo.setFont(RJComFont.itemFont);
		jComboBox_SvolWrt.setFont(RJComFont.itemFont);
		jComboBox_SusKind.setFont(RJComFont.itemFont);
		jComboBox_Range.setFont(RJComFont.itemFont);
		jComboBox_Update.setFont(RJComFont.itemFont);
		jComboBox_SSB.setFont(RJComFont.itemFont);
		jPanel_lblVOLUME.setBounds(new Rectangle(7, 8, 151, 28));
		jPanel_lblPLunNo.setBounds(new Rectangle(162, 8, 178, 28));
		jPanel_lblSSB.setBounds(new Rectangle(7, 57, 151, 28));
		jPanel_cmbSSB.setBounds(new Rectangle(162, 57, 178, 28));
		jPanel_lblSUSKIND.setBounds(new Rectangle(7, 89, 151, 28));
		jPanel_cmbSusKind.setBounds(new Rectangle(162, 89, 178, 28));
		jPanel_lblASYNC.setBounds(new Rectangle(7, 122, 333, 28));
		jPanel_lblRANGE.setBounds(new Rectangle(7, 154, 151, 28));
		jPanel_cmbRange.setBounds(new Rectangle(162, 154, 178, 28));
		jPanel_lblUPDATE.setBounds(new Rectangle(7, 186, 151, 28));
		jPanel_cmbUpdate.setBounds(new Rectangle(162, 186, 178, 28));
		jPanel_lblPERIODIC.setBounds(new Rectangle(7, 219, 334, 28));
		jPanel_lblCOMPLETE.setBounds(new Rectangle(7, 251, 151, 28));
		jPanel_cmbComplete.setBounds(new Rectangle(162, 251, 178, 28));
		jPanel_lblVOLUME.setLayout(null);
		jPanel_lblPLunNo.setLayout(null);
		jPanel_lblSSB.setLayout(null);
		jPanel_cmbSSB.setLayout(null);
		jPanel_lblSUSKIND.setLayout(null);
		jPanel_cmbSusKind.setLayout(null);
		jPanel_lblASYNC.setLayout(null);
		jPanel_lblRANGE.setLayout(null);
		jPanel_cmbRange.setLayout(null);
		jPanel_lblUPDATE.setLayout(null);
		jPanel_cmbUpdate.setLayout(null);
		jPanel_lblPERIODIC.setLayout(null);
		jPanel_lblCOMPLETE.setLayout(null);
		jPanel_cmbComplete.setLayout(null);
		jPanel_lblVOLUME.setBackground(RJHrcGuide.SusPair_headerPanelBgClr.getColor());
		jPanel_lblPLunNo.setBackground(RJHrcGuide.SusPair_itemPanelBgClr.getColor());
		jPanel_lblSSB.setBackground(RJHrcGuide.SusPair_headerPanelBgClr.getColor());
		jPanel_cmbSSB.setBackground(RJHrcGuide.SusPair_itemPanelBgClr.getColor());
		jPanel_lblSUSKIND.setBackground(RJHrcGuide.SusPair_headerPanelBgClr.getColor());
		jPanel_cmbSusKind.setBackground(RJHrcGuide.SusPair_itemPanelBgClr.getColor());
		jPanel_lblASYNC.setBackground(RJHrcGuide.SusPair_headerPanelBgClr.getColor());
		jPanel_lblRANGE.setBackground(RJHrcGuide.SusPair_headerPanelBgClr.getColor());
		jPanel_cmbRange.setBackground(RJHrcGuide.SusPair_itemPanelBgClr.getColor());
		jPanel_lblUPDATE.setBackground(RJHrcGuide.SusPair_headerPanelBgClr.getColor());
		jPanel_cmbUpdate.setBackground(RJHrcGuide.SusPair_itemPanelBgClr.getColor());
		jPanel_lblPERIODIC.setBackground(RJHrcGuide.SusPair_headerPanelBgClr.getColor());
		jPanel_lblCOMPLETE.setBackground(RJHrcGuide.SusPair_headerPanelBgClr.getColor());
		jPanel_cmbComplete.setBackground(RJHrcGuide.SusPair_itemPanelBgClr.getColor());
		// The title panel is transparent so the base background set below shows through around the
		// colour block and title text.
		m_TitlePnl.setOpaque(false);
		m_TitlePnl.setLayout(new BorderLayout(8,0));
		m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4,4,4,4));
		tOne.setPreferredSize(new Dimension(12, 24));
		tOne.setBackground(RJHorcGuide.TOCLR.getColor());
		topTitle.setFont(RJComFont.dlgTitleFont);
		topTitle.setForeground(RJHorcGuide.PAIR_TopTitleForeClr.getColor());
		topTitle.setText(RJHrcGuide.DialogPairSplitR.getGuidance());
		m_CenterPnl.setOpaque(false);
		m_CenterPnl.setLayout(null);

		m_BtnPnl.setOpaque(false);
		m_BtnPnl.setLayout(null);
		m_BtnPnl.setPreferredSize(new Dimension(350, 80));
		this.setBackground(RJHrcGuide.SusPair_BaseBgClr.getColor());
		jPanel_lblVOLUME.add(jLabel_VOLUME, null);
		jPanel_cmbUpdate.add(jComboBox_Update, null);
		jPanel_lblRANGE.add(jLabel_RANGE, null);
		jPanel_cmbSSB.add(jComboBox_SSB, null);
		jPanel_cmbRange.add(jComboBox_Range, null);
		jPanel_lblSUSKIND.add(jLabel_SUSKIND, null);
		jPanel_cmbSusKind.add(jComboBox_SusKind, null);
		jPanel_lblUPDATE.add(jLabel_UPDATE, null);
		jPanel_lblSSB.add(jLabel_SSB, null);
		jPanel_cmbComplete.add(jComboBox_Complete, null);
		jPanel_lblPLunNo.add(jLabel_PLunNo, null);
		// The panel's own layout is a BorderLayout, while the center and button panels use null
		// layouts, so their children keep the exact bounds set above.
		this.setLayout(new BorderLayout());
		this.setPreferredSize(new Dimension(350, 404));
		jPanel_lblASYNC.add(jLabel_ASYNC, null);
		jPanel_lblPERIODIC.add(jLabel_PERIODIC, null);
		jPanel_lblCOMPLETE.add(jLabel_COMPLETE, null);
		m_TitlePnl.add(tOne, BorderLayout.WEST);
		m_TitlePnl.add(topTitle, BorderLayout.CENTER);
		m_CenterPnl.add(jPanel_lblVOLUME, null);
		m_CenterPnl.add(jPanel_lblPLunNo, null);
		m_CenterPnl.add(jPanel_lblSSB, null);
		m_CenterPnl.add(jPanel_cmbSSB, null);
		m_CenterPnl.add(jPanel_lblSUSKIND, null);
		m_CenterPnl.add(jPanel_cmbSusKind, null);
		m_CenterPnl.add(jPanel_lblASYNC, null);
		m_CenterPnl.add(jPanel_lblRANGE, null);
		m_CenterPnl.add(jPanel_cmbRange, null);
		m_CenterPnl.add(jPanel_lblUPDATE, null);
		m_CenterPnl.add(jPanel_cmbUpdate, null);
		m_CenterPnl.add(jPanel_lblPERIODIC, null);
		m_CenterPnl.add(jPanel_lblCOMPLETE, null);
		m_CenterPnl.add(jPanel_cmbComplete, null);
		m_BtnPnl.add(jButton_Set, null);
		m_BtnPnl.add(jButton_Cancel, null);
		this.add(m_TitlePnl, BorderLayout.NORTH);
		this.add(m_CenterPnl, BorderLayout.CENTER);
		this.add(m_BtnPnl, BorderLayout.SOUTH);
	}

	void jComboBox_SSB_actionPerformed(ActionEvent e)
	{
	}

	void jComboBox_Complete_actionPerformed(ActionEvent e)
	{
	}

	/**
	 * Matches str against the SSB option strings with compareTo, so str must be non-null. A match
	 * at index 1 (Disable) returns 0b1000 and index 0 returns 0; any other string, including the
	 * don't-care text, leaves -1, which setResult treats as "keep each pair's existing bit".
	 */
	int convertSSBToSuspendCmd(String str)
	{
		//Default value -1(Don't Care)
		int rtc = RJRCEDIT_SUSSSB_NOTSET;
		for (int i=0; i<RJRCEDIT_SUSSSB_STRING.length; i++){
			if (str.compareTo(RJRCEDIT_SUSSSB_STRING[i])==0){
				switch (i){
					case RJRCEDIT_SUSSSB_ENABLE:
						rtc = RJRCCMD_SUSSSB_ENABLE;
						break;
					case RJRCEDIT_SUSSSB_DISABLE:
						rtc = RJRCCMD_SUSSSB_DISABLE;
						break;
				}
				break;
			}
		}
		return(rtc);
	}

	/**
	 * Masks Mode down to bit 3 and maps it back to a combo index. For example, Mode 0b1010 &
	 * 0b1000 = 8 gives DISABLE (1), and Mode 0b0110 gives ENABLE (0). The mask admits only 0 or 8,
	 * so NOTSET is never returned here.
	 */
	int convertSSBFromSuspendCmd(int cmd)
	{
		//Default value -1(Don't Care)
		int rtc = RJRCEDIT_SUSSSB_NOTSET;
		switch(cmd & RJRCCMD_SUSSSB_MASK){
			case RJRCCMD_SUSSSB_ENABLE:
				rtc = RJRCEDIT_SUSSSB_ENABLE;
				break;
			case RJRCCMD_SUSSSB_DISABLE:
				rtc = RJRCEDIT_SUSSSB_DISABLE;
				break;
		}
		return(rtc);
	}

	/**
	 * Returns the matching option's position (0 none, 1 select, 2 all), or -1 for don't-care or an
	 * unknown string.
	 */
	int convertPeriodicToSuspendCmd(String str)
	{
		//Default value -1(Don't Care)
		int rtc = RJRCEDIT_SUSPRDC_NOTSET;
		for (int i=0; i<RJRCEDIT_SUSPRDC_STRING.length; i++){
			if (str.compareTo(RJRCEDIT_SUSPRDC_STRING[i])==0){
				rtc = i;
				break;
			}
		}
		return(rtc);
	}

	/**
	 * Fills Tmp with a fresh entry's defaults: SSB disabled, kind taken from command value 2,
	 * range and update from 0, and no periodic option. makePanel reads these values to pick each
	 * combo's initial selection.
	 */
	void getDefault()
	{
		Tmp.MyCUNo = Result.CUNo;
		Tmp.MyLDEVNo = Result.Ref.getLDEV();
		Tmp.PSKind = RJHorcPairData.convertPSKindFromSummary(Result.Ref);
		Tmp.SyncMode = RJHorcPairData.convertSyncModeFromSummary(Result.Ref);
		Tmp.SSB = convertSSBFromSuspendCmd(RJRCCMD_SUSSSB_DISABLE);
		Tmp.Kind = convertKindFromSuspendCmd(2);
		Tmp.Range = convertRangeFromSuspendCmd(0);
		Tmp.Update = convertUpdateFromSuspendCmd(0);
		Tmp.Periodic = RJRCEDIT_SUSPRDC_NONE;
		switch(Tmp.SyncMode){
		default:
			break;
		}
	}

	/**
	 * Creates the RMCPSupend1Pair for Result and stores it in Result.Obj, so later getCurrent and
	 * setResult calls can cast Obj to that type. Starting from the default mode 0b1010 (10), a
	 * pair whose kind is 2 gets bit 4 added, giving 0b1110 (14); any other kind keeps 10.
	 */
	void setDefault()
	{
		getDefault();
		int Mode = RJRCCMD_DEFAULT_SUSMODE;
		int Async = RJRCCMD_DEFAULT_SUSASYNC;
		int Periodic = 0;

		RMCPSupend1Pair newVal = new RMCPSupend1Pair();

		Result.Obj = newVal;
		newVal.PLU = new RMCPHorcLU();
		newVal.SLU = new RMCPHorcLU();
		newVal.CUNo = Result.CUNo;
		newVal.LDEVNo = Result.Ref.getLDEV();
		newVal.PairLDEVNo = Result.Ref.getPairLDEV();

		if (RJHorcPairData.convertPSKindFromSummary(Result.Ref) != 2){
			Mode |= 0;
		} else {
			Mode |= 4;
		}
		switch(Tmp.SyncMode){
		default:
			break;
		}
		newVal.Mode = Mode;
		newVal.Async = Async;
		newVal.Periodic = Periodic;
		newVal.SN = Result.Ref.getPairSN();
		newVal.SSID = Result.Ref.getPairSSID();
	}

	/**
	 * Result.Obj must already be an RMCPSupend1Pair, for example one built by setDefault. Tmp
	 * starts from the entry at currentIdx; each later entry in modify is then compared field by
	 * field, and any field that differs becomes NOTSET. For example, if three pairs have SSB bits
	 * 8, 8 and 0, Tmp.SSB ends as NOTSET and the SSB combo shows don't-care.
	 */
	void getCurrent()
	{
		RMCPSupend1Pair newVal = (RMCPSupend1Pair)Result.Obj;
		Tmp.MyCUNo = newVal.CUNo;
		Tmp.MyLDEVNo = newVal.LDEVNo;
		Tmp.PSKind = RJHorcPairData.convertPSKindFromSummary(Result.Ref);
		if (Tmp.PSKind != 2) {
		}
		Tmp.SyncMode = RJHorcPairData.convertSyncModeFromSummary(Result.Ref);
		Tmp.Kind = convertKindFromSuspendCmd(newVal.Mode);
		Tmp.SSB = convertSSBFromSuspendCmd(newVal.Mode);
		Tmp.Range = convertRangeFromSuspendCmd(newVal.Async);
		Tmp.Update = convertUpdateFromSuspendCmd(newVal.Async);
		Tmp.Periodic = newVal.Periodic;

		// bMixFlag is recomputed on every call, so it reflects only the entries currently in
		// modify; presetPanelBySyncMode uses it to lock the SSB combo.
		bMixFlag = false;//pair kind is mix,or not.
		for (int i = (currentIdx + 1); i < modify.length; i++){
			RJHorcPairData.RJHorcPairToEdit before = (RJHorcPairData.RJHorcPairToEdit)alResult.get(modify[i]);
			RMCPSupend1Pair newVal2 = (RMCPSupend1Pair)before.Obj;
			//If the pair kinds are not the same, don't allow the changes.
			if (Tmp.PSKind != RJHorcPairData.convertPSKindFromSummary(before.Ref)){
				bMixFlag = true;
			}
			if (Tmp.Kind != convertKindFromSuspendCmd(newVal2.Mode)){
				Tmp.Kind = RJRCEDIT_SUSKIND_NOTSET;
			}
			if (Tmp.SSB != convertSSBFromSuspendCmd(newVal2.Mode)){
				Tmp.SSB = RJRCEDIT_SUSSSB_NOTSET;
			}
			if (Tmp.Range != convertRangeFromSuspendCmd(newVal2.Async)){
				Tmp.Range = RJRCEDIT_SUSRANGE_NOTSET;
			}
			if (Tmp.Update != convertUpdateFromSuspendCmd(newVal2.Async)){
				Tmp.Update = RJRCEDIT_SUSUPDATE_NOTSET;
			}
			if (Tmp.Periodic != newVal2.Periodic){
				Tmp.Periodic = RJRCEDIT_SUSPRDC_NOTSET;
			}
		}
	}

	/**
	 * Each combo is cleared and refilled so that a repeated call does not duplicate entries. Every
	 * list ends with the don't-care text, which is selected when the matching Tmp field is NOTSET.
	 * Otherwise the Tmp value indexes the option array, so it must lie within that array's bounds.
	 */
	void makePanel()
	{
		//Make Source Volume panel
		jLabel_PLunNo.setText(super.getRmcpDataCtl().getLDEVDisplayName(Result.Ref.getLDKC(), Tmp.MyCUNo, Tmp.MyLDEVNo));
		//Make SSB panel
		jComboBox_SSB.removeAllItems();
		for (int i=0; i<RJRCEDIT_SUSSSB_STRING.length; i++){
			jComboBox_SSB.addItem(RJRCEDIT_SUSSSB_STRING[i]);
		}
		jComboBox_SSB.addItem(RJRCEDIT_DONTCARE);
		if (Tmp.SSB != RJRCEDIT_SUSSSB_NOTSET){
			jComboBox_SSB.setSelectedItem(RJRCEDIT_SUSSSB_STRING[Tmp.SSB]);
		} else {
			jComboBox_SSB.setSelectedItem(RJRCEDIT_DONTCARE);
		}
		//Make SusKind panel
		jComboBox_SusKind.removeAllItems();
		for (int i=0; i<RJRCEDIT_SUSKIND_STRING.length; i++){
			jComboBox_SusKind.addItem(RJRCEDIT_SUSKIND_STRING[i]);
		}
		jComboBox_SusKind.addItem(RJRCEDIT_DONTCARE);
		if (Tmp.Kind != RJRCEDIT_SUSKIND_NOTSET){
			jComboBox_SusKind.setSelectedItem(RJRCEDIT_SUSKIND_STRING[Tmp.Kind]);
		} else {
			jComboBox_SusKind.setSelectedItem(RJRCEDIT_DONTCARE);
		}
		//Make Range panel
		jComboBox_Range.removeAllItems();
		for (int i=0; i<RJRCEDIT_SUSRANGE_STRING.length; i++){
			jComboBox_Range.addItem(RJRCEDIT_SUSRANGE_STRING[i]);
		}
		jComboBox_Range.addItem(RJRCEDIT_DONTCARE);
		if (Tmp.Range != RJRCEDIT_SUSRANGE_NOTSET){
			jComboBox_Range.setSelectedItem(RJRCEDIT_SUSRANGE_STRING[Tmp.Range]);
		} else {
			jComboBox_Range.setSelectedItem(RJRCEDIT_DONTCARE);
		}
		//Make Update panel
		jComboBox_Update.removeAllItems();
		for (int i=0; i<RJRCEDIT_SUSUPDATE_STRING.length; i++){
			jComboBox_Update.addItem(RJRCEDIT_SUSUPDATE_STRING[i]);
		}
		jComboBox_Update.addItem(RJRCEDIT_DONTCARE);
		if (Tmp.Update != RJRCEDIT_SUSUPDATE_NOTSET){
			jComboBox_Update.setSelectedItem(RJRCEDIT_SUSUPDATE_STRING[Tmp.Update]);
		} else {
			jComboBox_Update.setSelectedItem(RJRCEDIT_DONTCARE);
		}
		//Make Complete panel
		jComboBox_Complete.removeAllItems();
		// With more than one periodic entry, the "all" option (index 2) is not offered, and the
		// combo lists only none, select and don't-care.
		if (NumOfPeriodic <= 1){
			for (int i=0; i<RJRCEDIT_SUSPRDC_STRING.length; i++){
				jComboBox_Complete.addItem(RJRCEDIT_SUSPRDC_STRING[i]);
			}
		} else {
			jComboBox_Complete.addItem(RJRCEDIT_SUSPRDC_STRING[RJRCEDIT_SUSPRDC_NONE]);
			jComboBox_Complete.addItem(RJRCEDIT_SUSPRDC_STRING[RJRCEDIT_SUSPRDC_SELECT]);
		}
		jComboBox_Complete.addItem(RJRCEDIT_DONTCARE);
		if (Tmp.Periodic != RJRCEDIT_SUSPRDC_NOTSET){
			jComboBox_Complete.setSelectedItem(RJRCEDIT_SUSPRDC_STRING[Tmp.Periodic]);
		} else {
			jComboBox_Complete.setSelectedItem(RJRCEDIT_DONTCARE);
		}

		// Runs last because it disables or hides combos that have just been filled.
		presetPanelBySyncMode();
	}

	/**
	 * The combo words are converted once, outside the loop, so every edited entry gets the same
	 * choices; don't-care values (-1) instead keep each entry's own bits. Async is always written
	 * as 0 and the method always returns 1.
	 */
	int setResult()
	{
		int rtc = 1;
		int Mode;
		int Async;
		int Periodic;
		int SSB;
		int Kind;

		Mode		= 0;
		Async	= 0;
		Periodic= 0;

		//Get current values.
		String SSBWord =  (String) jComboBox_SSB.getSelectedItem();
		String KindWord =  (String) jComboBox_SusKind.getSelectedItem();
		SSB = convertSSBToSuspendCmd(SSBWord);
		Kind = convertKindToSuspendCmd(KindWord);
		//Convert Word to Command
		switch (Tmp.SyncMode){
			case 3:
			//Get current setting.
				Periodic |= convertPeriodicToSuspendCmd((String) jComboBox_Complete.getSelectedItem());
				break;
		}
		for (int k=currentIdx; k<modify.length; k++){
			// Result is reassigned on each pass, so after the loop it refers to the last entry
			// listed in modify.
			Result = (RJHorcPairData.RJHorcPairToEdit)alResult.get(modify[k]);
			RMCPSupend1Pair newVal = (RMCPSupend1Pair)Result.Obj;
			// Mode is rebuilt from zero for each entry. For example, with kind don't-care, an old
			// Mode of 0b0010, pair kind 2 and SSB set to Disable, the result is 2 | 4 | 8 = 14.
			Mode = 0;
			Async = 0;
			int PeriodicVal = 0;
			//Suspend kind bit
			if (Kind != RJRCEDIT_SUSKIND_NOTSET){
				Mode |= Kind;
			} else {
				// Keeps only the old kind bit (value 2) when the kind is left as don't-care.
				Mode |= (newVal.Mode & 2);
			}

			if (Tmp.SyncMode == 3){
				if (Periodic != RJRCEDIT_SUSPRDC_NOTSET){
					PeriodicVal = Periodic;
				} else {
					PeriodicVal = newVal.Periodic;
				}
			}
			newVal.LDKC = Result.Ref.getLDKC();
			newVal.CUNo = Result.CUNo;
			newVal.LDEVNo = Result.Ref.getLDEV();
			newVal.PairLDEVNo = Result.Ref.getPairLDEV();
			if (RJHorcPairData.convertPSKindFromSummary(Result.Ref) != 2){
				Mode |= 0;
			} else {
				Mode |= 4;
			}
			//Make parameters for each mode
			if (SSB != RJRCEDIT_SUSSSB_NOTSET){
				Mode |= SSB;
			} else {
				// Keeps only the entry's old SSB bit when the SSB combo is left as don't-care.
				Mode |= (newVal.Mode & RJRCCMD_SUSSSB_MASK);
			}
			newVal.Mode = Mode;
			newVal.Async = Async;
			newVal.Periodic = PeriodicVal;
			newVal.SN = Result.Ref.getPairSN();
			newVal.SSID = Result.Ref.getPairSSID();
		}
		return(rtc);
	}

	/**
	 * Sync mode 1 hides both the async rows (range, update) and the periodic rows (complete).
	 * Modes 0 and 3 hide only the async rows, and any other mode leaves every row visible. In
	 * modes 0, 1 and 3, the SSB combo is disabled when the pair kind is 2 or the selected pairs
	 * differ in kind, so the SSB bit is not edited for those pairs.
	 */
	void presetPanelBySyncMode()
	{
		switch (Tmp.SyncMode){
			case 1:
				// In mode 1 the kind combo is locked under the same condition as SSB, so a single
				// pair of another kind can still edit both settings.
				if (Tmp.PSKind == 2 || bMixFlag){
					jComboBox_SSB.setEnabled(false);
					jComboBox_SusKind.setEnabled(false);
				}
				jLabel_ASYNC.setVisible(false);
				jLabel_RANGE.setVisible(false);
				jComboBox_Range.setVisible(false);
				jLabel_UPDATE.setVisible(false);
				jComboBox_Update.setVisible(false);
				jLabel_PERIODIC.setVisible(false);
				jLabel_COMPLETE.setVisible(false);
				jComboBox_Complete.setVisible(false);
				jPanel_lblASYNC.setVisible(false);
				jPanel_lblRANGE.setVisible(false);
				jPanel_cmbRange.setVisible(false);
				jPanel_lblUPDATE.setVisible(false);
				jPanel_cmbUpdate.setVisible(false);
				jPanel_lblPERIODIC.setVisible(false);
				jPanel_lblCOMPLETE.setVisible(false);
				jPanel_cmbComplete.setVisible(false);
				break;
			case 0:
			case 3:
				if (Tmp.PSKind == 2 || bMixFlag){
					jComboBox_SSB.setEnabled(false);
				}
				// With SyncMode 0 or 3 the kind combo is always disabled, whatever PSKind is.
				jComboBox_SusKind.setEnabled(false);
				jLabel_ASYNC.setVisible(false);
				jLabel_RANGE.setVisible(false);
				jComboBox_Range.setVisible(false);
				jLabel_UPDATE.setVisible(false);
				jComboBox_Update.setVisible(false);
				jPanel_lblASYNC.setVisible(false);
				jPanel_lblRANGE.setVisible(false);
				jPanel_cmbRange.setVisible(false);
				jPanel_lblUPDATE.setVisible(false);
				jPanel_cmbUpdate.setVisible(false);
				break;
		}
	}
}
