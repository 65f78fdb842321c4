/*
 * Builds and runs a Swing panel that edits the resume (resync) command for one or more selected
 * remote-copy pairs. defineMacroString fills the choice strings. setDefault builds an
 * RMCPResume1Pair for the pair in Result. getCurrent loads Tmp from that command and turns any
 * field that differs across the other selected pairs into -1. makePanel shows Tmp, with -1 shown
 * as the don't-care item. setResult writes the chosen values into every selected pair's command.
 * The command's Option word packs the fence in 0x0007, the error level in 0x0018, the range in
 * 0x0060 and the time stamp in 0x0400.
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
import lanvivan.serverux.dataimpl.RMCPHorcLU;
import lanvivan.serverux.dataimpl.RMCPResume1Pair;

//	RemoteCopy Manager [Resync Pair] Dialog

public class RJHrcPairResync extends RJHorcPairResync 
{
	/**
	 * Guide for colours and texts, set only by the data-control constructor; jbInit reads almost
	 * every colour and label from it, so it must be non-null before jbInit runs.
	 */
	RJRmcpGuide RJHrcGuide;

	/**
	 * Edit-side time-stamp values; they double as indexes into RJRCEDIT_TS_STRING, since makePanel
	 * selects the combo entry with setSelectedIndex(Tmp.timeStamp), and -1 stands for not set or
	 * don't care.
	 */
	private final int	RJRCEDIT_TS_NOTSET	= -1;
	private final int	RJRCEDIT_TS_DISABLE	= 0;
	private final int	RJRCEDIT_TS_ENABLE	= 1;

	/**
	 * Command-side time-stamp bit inside the Option word; disabled means the bit is clear, enabled
	 * means 0x0400 is set.
	 */
	private final int	RJRCCMD_TS_MASK		= 0x0400;
	private final int	RJRCCMD_TS_DISABLE	= 0x0000;
	private final int	RJRCCMD_TS_ENABLE	= 0x0400;

	/**
	 * Time-stamp labels, disable first and enable second, so that each position matches
	 * RJRCEDIT_TS_DISABLE and RJRCEDIT_TS_ENABLE.
	 */
	private String[]	RJRCEDIT_TS_STRING;
	/**
	 * Read from the pane in defineMacroString; when false, sync-mode pairs still see the
	 * time-stamp row but cannot change it.
	 */
	private boolean support4x4x4	= false;

	/**
	 * Lets the superclass set its strings first, then replaces the range, error-level and tracks
	 * lists with this dialog's own; the tracks strings must stay in step with
	 * convertTracksToResumeCmd0, which only knows 1, 3 and 15.
	 */
	void defineMacroString() {
		super.defineMacroString();
		
		String[] strarr2 = {RJHorcGuide.ResPairRng_Group.getGuidance(), RJHorcGuide.GuidstrVolume.getGuidance()};
		RJRCEDIT_RESRANGE_STRING = strarr2;

		String[] strarr3 = {RJHorcGuide.ErrLvl_Group.getGuidance(), RJHorcGuide.GuidstrVolume.getGuidance()};
		RJRCEDIT_RESERRLVL_STRING = strarr3;

		String[] strarr4 = {"1", "3", "15"};
		RJRCEDIT_RESTRACKS_STRING = strarr4;

		RJRCCMD_DEFAULT_RESOPTION = 0;		// 0:Group, 1:Volume
		
		RJRCEDIT_RESPRIORITY_MIN = 0;	// [minimum]
	
		String[] strarr6 = {RJHorcGuide.TimeStamp_Disable.getGuidance(), RJHorcGuide.TimeStamp_Enable.getGuidance()};
		RJRCEDIT_TS_STRING = strarr6;

		// The pane must be an RJHorcChildPanelPair here, otherwise the cast throws
		// ClassCastException.
		support4x4x4 = ((RJHorcChildPanelPair)pane).is4x4x4Support();
	}

public RJHrcPairResync() {}

/**
 * Passes null as the superclass's last argument and takes the guide from the data control only
 * after the superclass constructor returns.
 */
public RJHrcPairResync(RJRmcpDataControl datactl, RJRmcpComPanel pane,
				    RJComModalDialog parent, ArrayList result, int[] modify) {
	super(datactl, pane, parent, result, modify, null);

	RJHrcGuide = datactl.getRmcpGuide();
}

//------------------------------------------------------------------------------
//	Initialize Panel
//------------------------------------------------------------------------------
void jbInit() throws Exception 
{
	//------------------------------
	//	Labels for Other
	//------------------------------

 	jLabel_TRACKS.setBounds(new Rectangle(18, 0, 194, 27));
	// The label panels use null layouts (set further down), so every component gets explicit
	// bounds here instead of being sized by a layout manager.
	jLabel_TRACKS.setFont(RJComFont.labelFont);
	jLabel_TRACKS.setForeground(RJHrcGuide.RsmPair_headerLabelForeClr.getColor());
	jLabel_TRACKS.setText(RJHrcGuide.Label_Tracks.getGuidance());

	jLabel_FENCE.setBounds(new Rectangle(4, 0, 208, 27));
	jLabel_FENCE.setFont(RJComFont.labelFont);
	jLabel_FENCE.setForeground(RJHrcGuide.RsmPair_headerLabelForeClr.getColor());
	jLabel_FENCE.setText(RJHrcGuide.Label_Fence.getGuidance());

	jButton_Cancel.setBackground(RJHrcGuide.RsmPair_BtnBgClr.getColor());
	jButton_Cancel.setFont(RJComFont.buttonFont);
	jButton_Cancel.setForeground(RJHrcGuide.RsmPair_BtnForeClr.getColor());
	jButton_Cancel.setText(RJHrcGuide.RsmPair_cmdCancel.getGuidance());
	jButton_Cancel.setToolTipText(RJHrcGuide.RsmPair_cmdCancel_T.getGuidance());
    jButton_Cancel.setBounds(new Rectangle(336, 8, 105, 26));
    // Each listener only forwards to a handler method, so behaviour can be changed there without
    // touching the layout code.
    jButton_Cancel.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
	    jButton_Cancel_actionPerformed(e);
	  }
	});

	jLabel_INITCOPY.setFont(RJComFont.labelFont);
	jLabel_INITCOPY.setForeground(RJHrcGuide.STDFGCLR2);
	jLabel_INITCOPY.setText(RJHrcGuide.Label_CopyParameters.getGuidance());	
	jLabel_INITCOPY.setBounds(new Rectangle(4, 0, 449, 27));

	jLabel_ASYNC.setBounds(new Rectangle(4, 0, 451, 27));
	jLabel_ASYNC.setFont(RJComFont.labelFont);
	jLabel_ASYNC.setForeground(RJHrcGuide.RsmPair_headerLabelForeClr.getColor());
	jLabel_ASYNC.setText(RJHrcGuide.Label_AsyncParam.getGuidance());
	
	//---------------------------------------
	//	Labels and Components for cmbErrLvl
	//---------------------------------------
	
	jComboBox_ErrLvl.setBounds(new Rectangle(4, 2, 132, 24));
    jComboBox_ErrLvl.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
	    jComboBox_ErrLvl_actionPerformed(e);
	  }
	});

	//---------------------------------------
	//	Labels and Components for btnSet
	//---------------------------------------

	jButton_Set.setBounds(new Rectangle(214, 8, 105, 26));
    jButton_Set.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
	    jButton_Set_actionPerformed(e);
		}
    });
	jButton_Set.setBackground(RJHrcGuide.RsmPair_BtnBgClr.getColor());
	jButton_Set.setFont(RJComFont.buttonFont);
	jButton_Set.setForeground(RJHrcGuide.RsmPair_BtnForeClr.getColor());
	jButton_Set.setText(RJHrcGuide.RsmPair_cmdSet.getGuidance());
	jButton_Set.setToolTipText(RJHrcGuide.RsmPair_cmdSet_T.getGuidance());

	//---------------------------------------
	//	Labels and Components for jLabel_ERRORLVL
	//---------------------------------------

	jLabel_ERRORLVL.setFont(RJComFont.labelFont);
	jLabel_ERRORLVL.setForeground(RJHrcGuide.RsmPair_headerLabelForeClr.getColor());
	jLabel_ERRORLVL.setText(RJHrcGuide.Label_ErrorLvl.getGuidance());
	jLabel_ERRORLVL.setBounds(new Rectangle(18, 0, 192, 27));

	//---------------------------------------
	//	Labels and Components for txtPriority
	//---------------------------------------

	jTextField_Priority.setText("Priority#");
	jTextField_Priority.setBounds(new Rectangle(4, 2, 132, 24));
  	jTextField_Priority.addActionListener(new java.awt.event.ActionListener() {
    	public void actionPerformed(ActionEvent e) {
		    jTextField_Priority_actionPerformed(e);
			}
	});

	//---------------------------------------
	//	Labels and Components for cmbTracks
	//---------------------------------------

	jComboBox_Tracks.setBounds(new Rectangle(4, 2, 132, 24));
    jComboBox_Tracks.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
	    jComboBox_Tracks_actionPerformed(e);
		}
    });
	
	jLabel_PRIORITY1.setForeground(RJHrcGuide.RsmPair_itemLabelForeClr.getColor());
	jLabel_PRIORITY1.setText(RJHrcGuide.Label_Priority_Resume.getGuidance());
	jLabel_PRIORITY1.setBounds(new Rectangle(145, 0, 115, 27));

	//---------------------------------------
	//	Labels and Components for cmbRange
	//---------------------------------------

	jComboBox_Range.setBounds(new Rectangle(4, 2, 132, 24));
	jComboBox_Range.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
	    jComboBox_Range_actionPerformed(e);
		}
    });

	jLabel_TRACKS1.setForeground(RJHrcGuide.RsmPair_itemLabelForeClr.getColor());
	jLabel_TRACKS1.setBounds(new Rectangle(145, 0, 95, 27));
	 
	//---------------------------------------
	//	Labels and Components for Other
	//---------------------------------------

	jLabel_PRIORITY.setBounds(new Rectangle(18, 0, 193, 27));
	jLabel_PRIORITY.setFont(RJComFont.labelFont);
	jLabel_PRIORITY.setForeground(RJHrcGuide.RsmPair_headerLabelForeClr.getColor());
	jLabel_PRIORITY.setText(RJHrcGuide.Label_Priority.getGuidance());

	jLabel_Primary.setFont(RJComFont.labelFont);
	jLabel_Primary.setForeground(RJHrcGuide.RsmPair_headerLabelForeClr.getColor());
	jLabel_Primary.setText(RJHrcGuide.Label_Primary.getGuidance());
	jLabel_Primary.setBounds(new Rectangle(4, 0, 208, 27));

	//---------------------------------------
	//	Labels and Components for cmbFence
	//---------------------------------------

	jComboBox_Fence.setBounds(new Rectangle(4, 2, 132, 24));
  	jComboBox_Fence.addActionListener(new java.awt.event.ActionListener() {
    	public void actionPerformed(ActionEvent e) {
	    	jComboBox_Fence_actionPerformed(e);
		}
	});
	
	jLabel_RANGE.setFont(RJComFont.labelFont);
	jLabel_RANGE.setForeground(RJHrcGuide.RsmPair_headerLabelForeClr.getColor());
	jLabel_RANGE.setText(RJHrcGuide.Label_ResRange.getGuidance());
	jLabel_RANGE.setBounds(new Rectangle(18, 0, 193, 27));

	// The root uses BorderLayout with the title to the north, the absolutely placed rows in the
	// center and the buttons to the south; 500x400 matches the 474-pixel-wide rows plus margins.
	this.setLayout(new BorderLayout());
	this.setPreferredSize(new Dimension(500, 400));

	jLabel_Ldev.setForeground(RJHrcGuide.RsmPair_itemLabelForeClr.getColor());
	jLabel_Ldev.setBounds(new Rectangle(4, 0, 237, 27));

	jLabel_TS.setBounds(new Rectangle(18, 0, 193, 27));
	jLabel_TS.setFont(RJComFont.labelFont);
	jLabel_TS.setForeground(RJHrcGuide.RsmPair_headerLabelForeClr.getColor());
	jLabel_TS.setText(RJHrcGuide.Title_TimeStamp.getGuidance());
	jComboBox_TS.setBounds(new Rectangle(4, 2, 132, 24));
	jComboBox_TS.setFont(RJComFont.itemFont);
	jComboBox_TS.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
	    jComboBox_TS_actionPerformed(e);
	  }
	});

	this.setBackground(RJHrcGuide.RsmPair_BaseBgClr.getColor());
	// The rows form two columns: a header cell at x=11 (width 211) and a value cell at x=225
	// (width 260), with y running 13, 55, 88, 120, 152, 185, 217, 249, 281 and full-width section
	// headings of 474. The time-stamp row at 185 sits between priority and the async heading.
	jPanel_lblPrimary.setBounds(new Rectangle(11, 13, 211, 28));
	jPanel_lblLdev.setBounds(new Rectangle(225, 13, 260, 28));
	jPanel_lblFENCE.setBounds(new Rectangle(11, 55, 211, 28));
	jPanel_cmbFence.setBounds(new Rectangle(225, 55, 260, 28));
	jPanel_lblINITCOPY.setBounds(new Rectangle(11, 88, 474, 28));
	jPanel_lblPRIORITY.setBounds(new Rectangle(11, 152, 211, 28));
	jPanel_txtPriority.setBounds(new Rectangle(225, 152, 260, 28));
	jPanel_lblTRACKS.setBounds(new Rectangle(11, 120, 211, 28));
	jPanel_cmbTracks.setBounds(new Rectangle(225, 120, 260, 28));
	jPanel_lblTS.setBounds(new Rectangle(11, 185, 211, 28));
	jPanel_cmbTS.setBounds(new Rectangle(225, 185, 260, 28));
	jPanel_lblASYNC.setBounds(new Rectangle(11, 217, 474, 28));
	jPanel_lblERRORLVL.setBounds(new Rectangle(11, 281, 211, 28));
	jPanel_cmbErrLvl.setBounds(new Rectangle(225, 281, 260, 28));
	jPanel_lblRANGE.setBounds(new Rectangle(11, 249, 211, 28));
	jPanel_cmbRange.setBounds(new Rectangle(225, 249, 260, 28));

	jLabel_Ldev.setFont(RJComFont.itemFont);
	jTextField_Priority.setFont(RJComFont.itemFont);
	jLabel_PRIORITY1.setFont(RJComFont.itemFont);
	jComboBox_Tracks.setFont(RJComFont.itemFont);
	jLabel_TRACKS1.setFont(RJComFont.itemFont);
	jComboBox_Fence.setFont(RJComFont.itemFont);
	jComboBox_ErrLvl.setFont(RJComFont.itemFont);
	jComboBox_Range.setFont(RJComFont.itemFont);
	jComboBox_RCU.setFont(RJComFont.itemFont);

	// A null layout is what makes the setBounds calls on the child labels and combos take effect.
	jPanel_lblPrimary.setLayout(null);
	jPanel_lblLdev.setLayout(null);
	jPanel_lblFENCE.setLayout(null);
	jPanel_cmbFence.setLayout(null);
	jPanel_lblINITCOPY.setLayout(null);
	jPanel_lblPRIORITY.setLayout(null);
	jPanel_txtPriority.setLayout(null);
	jPanel_lblTRACKS.setLayout(null);
	jPanel_cmbTracks.setLayout(null);
	jPanel_lblASYNC.setLayout(null);
	jPanel_lblERRORLVL.setLayout(null);
	jPanel_cmbErrLvl.setLayout(null);
	jPanel_lblRANGE.setLayout(null);
	jPanel_cmbRange.setLayout(null);
	jPanel_lblTS.setLayout(null);
	jPanel_cmbTS.setLayout(null);

	jPanel_lblPrimary.setBackground(RJHrcGuide.RsmPair_headerPanelBgClr.getColor());
	jPanel_lblLdev.setBackground(RJHrcGuide.RsmPair_itemPanelBgClr.getColor());
	jPanel_lblFENCE.setBackground(RJHrcGuide.RsmPair_headerPanelBgClr.getColor());
	jPanel_cmbFence.setBackground(RJHrcGuide.RsmPair_itemPanelBgClr.getColor());
	jPanel_lblINITCOPY.setBackground(RJHrcGuide.TOCLR.getColor());
	jPanel_lblPRIORITY.setBackground(RJHrcGuide.RsmPair_headerPanelBgClr.getColor());
	jPanel_txtPriority.setBackground(RJHrcGuide.RsmPair_itemPanelBgClr.getColor());
	jPanel_lblTRACKS.setBackground(RJHrcGuide.RsmPair_headerPanelBgClr.getColor());
	jPanel_cmbTracks.setBackground(RJHrcGuide.RsmPair_itemPanelBgClr.getColor());
	jPanel_lblASYNC.setBackground(RJHrcGuide.RsmPair_headerPanelBgClr.getColor());
	jPanel_lblERRORLVL.setBackground(RJHrcGuide.RsmPair_headerPanelBgClr.getColor());
	jPanel_cmbErrLvl.setBackground(RJHrcGuide.RsmPair_itemPanelBgClr.getColor());
	jPanel_lblRANGE.setBackground(RJHrcGuide.RsmPair_headerPanelBgClr.getColor());
	jPanel_cmbRange.setBackground(RJHrcGuide.RsmPair_itemPanelBgClr.getColor());
	jPanel_lblTS.setBackground(RJHrcGuide.RsmPair_headerPanelBgClr.getColor());
	jPanel_cmbTS.setBackground(RJHrcGuide.RsmPair_itemPanelBgClr.getColor());

	m_TitlePnl.setOpaque(false);
	m_TitlePnl.setLayout(new BorderLayout(8,0));
	m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4,4,4,4));

	tOne.setPreferredSize(new Dimension(12, 24));
	tOne.setBackground(RJHorcGuide.TOCLR.getColor());
	topTitle.setFont(RJComFont.dlgTitleFont);
	topTitle.setForeground(RJHorcGuide.PAIR_TopTitleForeClr.getColor());
	topTitle.setText(RJHrcGuide.DialogPairResync.getGuidance());
	m_CenterPnl.setOpaque(false);
	m_CenterPnl.setLayout(null);
	m_BtnPnl.setOpaque(false);
	m_BtnPnl.setLayout(null);

	m_BtnPnl.setPreferredSize(new Dimension(500, 80));

	jPanel_cmbFence.add(jComboBox_Fence, null);
	jPanel_lblPrimary.add(jLabel_Primary, null);
	jPanel_lblLdev.add(jLabel_Ldev, null);
	jPanel_cmbTracks.add(jComboBox_Tracks, null);
	jPanel_cmbTracks.add(jLabel_TRACKS1, null);
	jPanel_txtPriority.add(jTextField_Priority, null);
	jPanel_txtPriority.add(jLabel_PRIORITY1, null);
	jPanel_cmbRange.add(jComboBox_Range, null);
	jPanel_cmbErrLvl.add(jComboBox_ErrLvl, null);

	jPanel_lblFENCE.add(jLabel_FENCE, null);
	jPanel_lblINITCOPY.add(jLabel_INITCOPY, null);
	jPanel_lblTRACKS.add(jLabel_TRACKS, null);
	jPanel_lblRANGE.add(jLabel_RANGE, null);
	jPanel_lblPRIORITY.add(jLabel_PRIORITY, null);
	jPanel_lblERRORLVL.add(jLabel_ERRORLVL, null);
	jPanel_lblASYNC.add(jLabel_ASYNC, null);
	jPanel_lblTS.add(jLabel_TS, null);
	jPanel_cmbTS.add(jComboBox_TS, null);

	m_TitlePnl.add(tOne,BorderLayout.WEST);
	m_TitlePnl.add(topTitle,BorderLayout.CENTER);

	m_CenterPnl.add(jPanel_lblPrimary, null);
	m_CenterPnl.add(jPanel_lblLdev, null);
	m_CenterPnl.add(jPanel_lblFENCE, null);
	m_CenterPnl.add(jPanel_cmbFence, null);
	m_CenterPnl.add(jPanel_lblINITCOPY, null);
	m_CenterPnl.add(jPanel_lblTRACKS, null);
	m_CenterPnl.add(jPanel_cmbTracks, null);
	m_CenterPnl.add(jPanel_lblPRIORITY, null);
	m_CenterPnl.add(jPanel_txtPriority, null);
	m_CenterPnl.add(jPanel_lblASYNC, null);
	m_CenterPnl.add(jPanel_lblRANGE, null);
	m_CenterPnl.add(jPanel_cmbRange, null);
	m_CenterPnl.add(jPanel_lblERRORLVL, null);
	m_CenterPnl.add(jPanel_cmbErrLvl, null);
	m_CenterPnl.add(jPanel_lblTS, null);
	m_CenterPnl.add(jPanel_cmbTS, null);
	
	m_BtnPnl.add(jButton_Set, null);
	m_BtnPnl.add(jButton_Cancel, null);

	this.add(m_TitlePnl,BorderLayout.NORTH);
	this.add(m_CenterPnl,BorderLayout.CENTER);
	this.add(m_BtnPnl,BorderLayout.SOUTH);

}

/**
 * Maps a tracks string to its command code, for example "15" becomes 0x02. The don't-care string
 * gives -1, which setResult reads as keep each pair's current tracks. Any other non-numeric text
 * would throw NumberFormatException, but the combo only holds numbers and don't care.
 */
int convertTracksToResumeCmd(String tracks) {
	int result = -1;
	if (tracks.compareTo(RJRCEDIT_DONTCARE) != 0)
		result = convertTracksToResumeCmd0(Integer.parseInt(tracks));
	return(result);
}
int convertTracksToResumeCmd0(int iTracks) {
	switch(iTracks)	{
	case(1):	return(0x81);
	case(3):	return(0x01);
	case(15):	return(0x02);
	default:	return(-1);
	}	
}
/**
 * Inverse of convertTracksToResumeCmd0, so 0x81, 0x01 and 0x02 give back 1, 3 and 15. Any other
 * code yields -1 and is then shown as don't care.
 */
int convertTracksFromResumeCmd(int cmd) {
	switch(cmd)
	{
	case(0x81):	return(1);
	case(0x01):	return(3);
	case(0x02):	return(15);
	default:	return(-1);
	}
}
/**
 * Isolates the masked bits. With a single-bit mask the result is always disable or enable; for
 * example Option 0x0401 with mask 0x0400 gives 0x0400 and so RJRCEDIT_TS_ENABLE. NOTSET only comes
 * back when the mask has more than one bit and only some of them are set.
 */
private int convertTimeStampFromResyncCmd(int cmd, int mask) {
	int wkTs = cmd & mask;
	if (wkTs == RJRCCMD_TS_DISABLE)
		return(RJRCEDIT_TS_DISABLE);
	else
	if (wkTs == mask)
		return(RJRCEDIT_TS_ENABLE);
	else
		return(RJRCEDIT_TS_NOTSET);
}
/**
 * Compares against the guide's labels, so anything else, such as the don't-care item, returns -1,
 * and setResult then keeps the pair's existing time-stamp bit.
 */
private int convertTimeStampToResyncCmd(String timeStamp) {
	int result = -1;
	if (timeStamp.compareTo(RJHorcGuide.TimeStamp_Disable.getGuidance()) == 0)
		result = RJRCCMD_TS_DISABLE;
	else
	if (timeStamp.compareTo(RJHorcGuide.TimeStamp_Enable.getGuidance()) == 0)
		result = RJRCCMD_TS_ENABLE;
	return(result);
}
/**
 * Runs the superclass default first, then takes the time stamp from bit 0x1000 of the pair's
 * behaviour word, not from the 0x0400 Option bit used in commands.
 */
private int getHrcDefault() {
	super.getDefault();
	return(convertTimeStampFromResyncCmd(Result.Ref.getPairOption().getBehavior(), 0x1000));
}
void setDefault() {

	// This has to come first because getHrcDefault calls super.getDefault, and Tmp.Tracks,
	// Tmp.Priority, Tmp.Fence and Tmp.SyncMode are read right after it.
	Tmp.timeStamp = getHrcDefault();

	RMCPResume1Pair oResumeCmd = new RMCPResume1Pair();
	Result.Obj = oResumeCmd;
	
	oResumeCmd.PLU = new RMCPHorcLU();
	oResumeCmd.SLU = new RMCPHorcLU();
	
	oResumeCmd.CUNo = Result.CUNo;
	oResumeCmd.LDEVNo = Result.Ref.getLDEV();
	oResumeCmd.PairLDEVNo = Result.Ref.getPairLDEV();
	oResumeCmd.SN = Result.Ref.getPairSN();
	oResumeCmd.SSID = Result.Ref.getPairSSID();
	oResumeCmd.CUFree = Result.Ref.getCUFree();
	oResumeCmd.RCUID = Result.Ref.getRegRCUID();
	oResumeCmd.ControllerID = Result.Ref.getPairControllerID();
	
	oResumeCmd.Tracks = convertTracksToResumeCmd0(Tmp.Tracks);
	oResumeCmd.Priority = convertPriorityToResumeCmd0(Tmp.Priority);
	
	// Starts from the group option and keeps only the low three bits of the fence code. The switch
	// has only a default branch, so the 0x0400 bit is added whenever the default time stamp is
	// enabled, whatever the sync mode; a fence code of 2 with the time stamp enabled gives 0x0402.
	int wkOption = RJRCCMD_DEFAULT_RESOPTION | (convertFenceToResumeCmd0(Tmp.Fence) & 0x0007);
	switch(Tmp.SyncMode) {
	default:
		if (Tmp.timeStamp == RJRCEDIT_TS_ENABLE)
			wkOption |= RJRCCMD_TS_ENABLE;
		break;
	}
	oResumeCmd.Option = wkOption;
	oResumeCmd.LockID = Result.Ref.getLockID();
}
/**
 * Needs Result.Obj to hold an RMCPResume1Pair, as setDefault leaves it. Tmp is loaded from the
 * current pair, then compared with every later selected pair. For example, tracks 3 on the current
 * pair and 15 on the next gives -1, and -1 never matches a real code again, so that field stays
 * don't care.
 */
void getCurrent() {
	RMCPResume1Pair s = (RMCPResume1Pair)Result.Obj;

	Tmp.MyCUNo = s.CUNo;
	Tmp.MyLDEVNo = s.LDEVNo;

	Tmp.PSKind = RJHorcPairData.convertPSKindFromSummary(Result.Ref);
	Tmp.SyncMode = RJHorcPairData.convertSyncModeFromSummary(Result.Ref);

	Tmp.Tracks = convertTracksFromResumeCmd(s.Tracks);
	Tmp.Priority = convertPriorityFromResumeCmd(s.Priority);
	Tmp.Fence = convertFenceFromResumeCmd(s.Option);
	Tmp.Range =  convertRangeFromResumeCmd(s.Option);
	Tmp.ErrLvl =  convertErrLvlFromResumeCmd(s.Option) ;
	Tmp.timeStamp =  convertTimeStampFromResyncCmd(s.Option, RJRCCMD_TS_MASK) ;

	// modify holds indexes into alResult, and only entries after currentIdx are compared.
	for (int i=currentIdx+1; i<modify.length; i++) {
		RMCPResume1Pair s1 = (RMCPResume1Pair)((RJHorcPairData.RJHorcPairToEdit)alResult.get(modify[i])).Obj;

		if (Tmp.Tracks != convertTracksFromResumeCmd(s1.Tracks))
			Tmp.Tracks = -1;
		if (Tmp.Priority != convertPriorityFromResumeCmd(s1.Priority))
			Tmp.Priority = -1;
		if (Tmp.Fence != convertFenceFromResumeCmd(s1.Option))
			Tmp.Fence = -1;
		if (Tmp.Range != convertRangeFromResumeCmd(s1.Option))
			Tmp.Range = -1;
		if (Tmp.ErrLvl != convertErrLvlFromResumeCmd(s1.Option))
			Tmp.ErrLvl = -1;
		if (Tmp.timeStamp != convertTimeStampFromResyncCmd(s1.Option, RJRCCMD_TS_MASK))
			Tmp.timeStamp = -1;
	}
	Tmp.LockID = 0;
}
/**
 * Rebuilds each combo from its strings with don't care added last. Fence, range and error level
 * pick their entries by using the Tmp value as an array index, so those values must be -1 or
 * within the string arrays.
 */
void makePanel() {
	jLabel_Ldev.setText(super.getRmcpDataCtl().getLDEVDisplayName(Result.Ref.getLDKC(),
						  Tmp.MyCUNo, Tmp.MyLDEVNo) );

	jComboBox_Tracks.removeAllItems();
	for (int i = 0; i < RJRCEDIT_RESTRACKS_STRING.length ; ++i)
	    jComboBox_Tracks.addItem(RJRCEDIT_RESTRACKS_STRING[i]);
	jComboBox_Tracks.addItem(RJRCEDIT_DONTCARE);

	// Builds the item text from the number, so a value of 3 selects the "3" entry.
	if ( Tmp.Tracks != -1 )
	   jComboBox_Tracks.setSelectedItem(""+Tmp.Tracks);
	else
	   jComboBox_Tracks.setSelectedItem(RJRCEDIT_DONTCARE);

	if ( Tmp.Priority != -1 ) {
	   jTextField_Priority.setText(""+Tmp.Priority);
	}
	else
	   jTextField_Priority.setText(RJRCEDIT_DONTCARE);

	jComboBox_Fence.removeAllItems();
	for (int i = 0; i < RJRCEDIT_RESFENCE_STRING.length; i++)
	    jComboBox_Fence.addItem(RJRCEDIT_RESFENCE_STRING[i]);
	jComboBox_Fence.addItem(RJRCEDIT_DONTCARE);
	if (Tmp.Fence != -1)
		jComboBox_Fence.setSelectedItem(RJRCEDIT_RESFENCE_STRING[Tmp.Fence]);
	else
		jComboBox_Fence.setSelectedItem(RJRCEDIT_DONTCARE);

	jComboBox_Range.removeAllItems();
	for (int i = 0; i < RJRCEDIT_RESRANGE_STRING.length; i++)
	    jComboBox_Range.addItem(RJRCEDIT_RESRANGE_STRING[i]);
	jComboBox_Range.addItem(RJRCEDIT_DONTCARE);
	if ( Tmp.Range != -1  )
		jComboBox_Range.setSelectedItem(RJRCEDIT_RESRANGE_STRING[Tmp.Range]);
	else
		jComboBox_Range.setSelectedItem(RJRCEDIT_DONTCARE);
	 
	jComboBox_ErrLvl.removeAllItems();

	for (int i = 0; i < RJRCEDIT_RESERRLVL_STRING.length; i++)
	    jComboBox_ErrLvl.addItem(RJRCEDIT_RESERRLVL_STRING[i]);
	jComboBox_ErrLvl.addItem(RJRCEDIT_DONTCARE);
	if ( Tmp.ErrLvl != -1  )
		jComboBox_ErrLvl.setSelectedItem(RJRCEDIT_RESERRLVL_STRING[Tmp.ErrLvl]);
	else
		jComboBox_ErrLvl.setSelectedItem(RJRCEDIT_DONTCARE);

	jComboBox_TS.removeAllItems();
	for (int i = 0; i < RJRCEDIT_TS_STRING.length; i++)
	    jComboBox_TS.addItem(RJRCEDIT_TS_STRING[i]);
	jComboBox_TS.addItem(RJRCEDIT_DONTCARE);
	if (Tmp.timeStamp != -1)
		jComboBox_TS.setSelectedIndex(Tmp.timeStamp);
	else
		jComboBox_TS.setSelectedItem(RJRCEDIT_DONTCARE);

	// Must run after the tracks combo is filled, because for modes 0 and 1 it removes the first
	// tracks entry.
	presetPanelBySyncMode();
}
/**
 * Returns -1 on an error for the current pair and 1 when all pairs from currentIdx onward are
 * written. If a later pair fails, it returns 0 and moves currentIdx back to just before that pair.
 * setErrcd holds the reason code.
 */
int setResult() {
	// get listbox's and textbox's values
	String selectedTracks = (String)jComboBox_Tracks.getSelectedItem();
	String selectedFence = (String)jComboBox_Fence.getSelectedItem();
	String selectedRange = (String)jComboBox_Range.getSelectedItem();
	String selectedErrLvl = (String)jComboBox_ErrLvl.getSelectedItem();
	int pfTracks = convertTracksToResumeCmd(selectedTracks);
	int pfFence = convertFenceToResumeCmd(selectedFence);
	int pfRange = 0;
	int pfErrLvl = 0;
	int pfPriority = -1;
	String strPriority = jTextField_Priority.getText();
	String cmbTS = (String)jComboBox_TS.getSelectedItem();
	// the time stamp is only taken from the dialog in sync mode
	int pfTS = 0;

	// A priority that is negative after conversion, or that throws while converting, resets the
	// field to don't care and fails with 5010 before any pair is changed.
	if (strPriority.compareTo(RJRCEDIT_DONTCARE) != 0) {
		try {
			pfPriority = convertPriorityToResumeCmd(strPriority);
			if (pfPriority < 0) {
				jTextField_Priority.setText(RJRCEDIT_DONTCARE);
				setErrcd = 5010;
				return ( -1 );
			}
		} catch (Exception ex) {
			jTextField_Priority.setText(RJRCEDIT_DONTCARE);
			setErrcd = 5010;
			return ( -1 );
		}
	}

	// Stores the fence text only in the field for the current pair's sync mode; the time stamp is
	// read only for mode 1. Any other mode fails with 7060. For modes 0 and 3, pfTS stays 0, so
	// those pairs get the 0x0400 bit cleared.
	switch(Tmp.SyncMode) {
	case 0:	Simplex_Fence = selectedFence; break;
	case 1:	Sync_Fence = selectedFence; pfTS = convertTimeStampToResyncCmd(cmbTS); break;
	case 3:	Periodic_Fence = selectedFence; break;
	default:
		setErrcd = 7060;
		System.out.println(sTRCKey+", Resync unknown sync type. sync="+Tmp.SyncMode);
		return(-1);
	}

	// Result is reassigned for each pair, so after this loop it refers to the last pair that was
	// handled.
	for(int i=currentIdx; i<modify.length; ++i) {
		int pfOption = RJRCCMD_DEFAULT_RESOPTION; // always Group Option

		Result = (RJHorcPairData.RJHorcPairToEdit)alResult.get(modify[i]);
		RMCPResume1Pair pc = (RMCPResume1Pair)Result.Obj;
		boolean err = false;

		// Each pair uses the fence stored for its own sync mode. A pair whose mode's fence field
		// is still null counts as an error, which is how a selection that mixes modes is stopped.
		// Range and error level are forced to 0 for modes 0, 1 and 3.
		switch(RJHorcPairData.convertSyncModeFromSummary(Result.Ref)) {
		case 0:
			err = Simplex_Fence == null;
			if (!err) {
				pfFence	= convertFenceToResumeCmd(Simplex_Fence);
				pfRange = 0;
				pfErrLvl = 0;
			}
			break;
		case 1:
			err = Sync_Fence == null;
			if (!err) {
				pfFence	= convertFenceToResumeCmd(Sync_Fence);
				pfRange = 0;
				pfErrLvl = 0;
			}
			break;
		case 3:
			err = Periodic_Fence == null;
			if (!err) {
				pfFence	= convertFenceToResumeCmd(Periodic_Fence);
				pfRange = 0;
				pfErrLvl = 0;
			}
			break;
		default:
			break;
		}

		// If the very first pair fails, nothing has been written. Otherwise the pairs before i are
		// already updated, and currentIdx points just before the failing one.
		if (err) {
			setErrcd = 5013;
			if (i == currentIdx)
				return(-1);
			currentIdx = i-1;
			return(0);
		}

		// fence bits
		if (pfFence != -1)
			pfOption |= pfFence;
		else
			pfOption |= pc.Option & 0x0007;

		// range bits
		if (pfRange != -1)
			pfOption |= pfRange;
		else
			pfOption |= pc.Option & 0x0060;

		// error level bits
		if (pfErrLvl != -1)
			pfOption |= pfErrLvl;
		else
			pfOption |= pc.Option & 0x0018;

		// The Option word is rebuilt from the group option, so each part is either the new value
		// or the pair's old bits. For example, fence code f with mode 1 and the time stamp enabled
		// gives f | 0x0400.
		if (pfTS != -1)
			pfOption |= pfTS;
		else
			pfOption |= pc.Option & RJRCCMD_TS_MASK;

		pc.LDKC = Result.Ref.getLDKC();
		pc.PairLDKC = Result.Ref.getPairLDKC();
		pc.CUNo = Result.CUNo;
		pc.LDEVNo = Result.Ref.getLDEV();
		pc.PairLDEVNo = Result.Ref.getPairLDEV();
		pc.SN = Result.Ref.getPairSN();
		pc.SSID = Result.Ref.getPairSSID();

		// A -1 for tracks or priority means don't care, so the pair keeps its existing value.
		if (pfTracks != -1) 
			pc.Tracks = pfTracks;
		if (pfPriority != -1)
			pc.Priority = pfPriority;
		pc.Option = pfOption;

		pc.LockID = Result.Ref.getLockID();
	}
	return(1);
}

/**
 * Hides the time-stamp row first, so only mode 1 shows it. For any mode other than 0, 1 and 3,
 * only that hiding takes effect.
 */
public void presetPanelBySyncMode() {
	jPanel_lblTS.setVisible(false);
	jLabel_TS.setVisible(false);
	jPanel_cmbTS.setVisible(false);
	jComboBox_TS.setVisible(false);
 
	switch(Tmp.SyncMode)
	{
	case 0:
		jComboBox_Fence.setEnabled(true);
		jLabel_ASYNC.setVisible( false );
		jLabel_RANGE.setVisible( false );
		jComboBox_Range.setVisible( false );
		jLabel_ERRORLVL.setVisible( false );
		jComboBox_ErrLvl.setVisible( false );
		// Removes the "1" entry, so tracks code 0x81 can only be picked for modes other than 0 and
		// 1.
		jComboBox_Tracks.removeItem( RJRCEDIT_RESTRACKS_STRING[0] );

		jPanel_lblASYNC.setVisible( false );
		jPanel_lblRANGE.setVisible( false );
		jPanel_cmbRange.setVisible( false );
		jPanel_lblERRORLVL.setVisible( false );
		jPanel_cmbErrLvl.setVisible( false );
		break;

	case 1:
		jComboBox_Fence.setEnabled(true);
		jTextField_Priority.setEnabled(true);
		jLabel_ASYNC.setVisible( false );
		jLabel_RANGE.setVisible( false );
		jComboBox_Range.setVisible( false );
		jLabel_ERRORLVL.setVisible( false );
		jComboBox_ErrLvl.setVisible( false );
		jComboBox_Tracks.removeItem( RJRCEDIT_RESTRACKS_STRING[0] );

		jPanel_cmbFence.setEnabled(true);
		jPanel_lblASYNC.setVisible( false );
		jPanel_lblRANGE.setVisible( false );
		jPanel_cmbRange.setVisible( false );
		jPanel_lblERRORLVL.setVisible( false );
		jPanel_cmbErrLvl.setVisible( false );

		jPanel_lblTS.setVisible( true );
		jLabel_TS.setVisible( true );
		jPanel_cmbTS.setVisible( true );
		jComboBox_TS.setVisible( true );

		// Without 4x4x4 support the row is shown but locked, so setResult then takes the combo's
		// preset value unchanged.
		if (!support4x4x4) {
			jLabel_TS.setEnabled(false);
			jComboBox_TS.setEnabled(false);
		}
		break;

	case 3:
		// In mode 3 the fence cannot be changed, and setResult reuses whatever fence text was
		// already selected.
		jComboBox_Fence.setEnabled(false);
		jLabel_ASYNC.setVisible( false );
		jLabel_RANGE.setVisible( false );
		jComboBox_Range.setVisible( false );
		jLabel_ERRORLVL.setVisible( false );
		jComboBox_ErrLvl.setVisible( false );

		jPanel_cmbFence.setEnabled(false);
		jPanel_lblASYNC.setVisible( false );
		jPanel_lblRANGE.setVisible( false );
		jPanel_cmbRange.setVisible( false );
		jPanel_lblERRORLVL.setVisible( false );
		jPanel_cmbErrLvl.setVisible( false );
		break;
	}
}
private void jComboBox_TS_actionPerformed(ActionEvent e) {
}
    void jComboBox_Fence_actionPerformed(ActionEvent e) {
	}
}
