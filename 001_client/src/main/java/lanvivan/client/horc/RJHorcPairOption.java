/*
 * Lets the user choose a fence level for one or more pairs in a modal dialog and encodes it as an
 * option bit field in each pair's RMCPChange1PairOption. The constructor either builds fresh
 * option objects from each pair's summary (when no index array is given) or edits the existing
 * ones named by the given indexes. getCurrent then copies the current pair, merged with the pairs
 * after it, into Tmp, and makePanel loads the combo boxes from Tmp. Set calls setResult, which
 * writes the chosen fence to each remaining pair whose sync mode already has a chosen text, and
 * stops at the first pair whose mode has none so the dialog can show that pair next. A Set that
 * writes all pairs, or Cancel, disposes the dialog and reports editflg to the owning panel.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.dataimpl.RMCPChange1PairOption;
import lanvivan.serverux.dataimpl.RMCPHorcLU;

public class RJHorcPairOption extends RJRmcpComPanel{
RJDataControl data;
RJRmcpComPanel pane;
RJComModalDialog dlg;

//**************************************************************************
// The followings are for RMCPEdit-PairOption command.

// Default(Don't care)
String RJRCEDIT_DONTCARE;

// Fence level
static final int RJRCEDIT_OPTFENCE_NOTSET	=-1;
/**
 * Edit-side fence indices; they also index RJRCEDIT_OPTFENCE_STRING, so 0, 1 and 2 pick the Never,
 * Data and Status texts, while -1 means mixed or unknown and is shown as the don't-care entry.
 */
static final int RJRCEDIT_OPTFENCE_NEVER	=0;
static final int RJRCEDIT_OPTFENCE_DATA		=1;
static final int RJRCEDIT_OPTFENCE_STATUS	=2;

/**
 * Filled by defineMacroString from the guidance texts; convertFenceToOptionCmd matches a combo
 * selection against it by exact string comparison, so the combo items and this array must hold the
 * same texts.
 */
String[] RJRCEDIT_OPTFENCE_STRING;

// Option value - Fence Level
static final int RJRCCMD_OPTFENCE_MASK		=0x1c;
/**
 * Command-side fence values; each lies inside RJRCCMD_OPTFENCE_MASK (0x1c), so a masked value of
 * 0x0c, 0x10 or 0x1c decodes to no level at all.
 */
static final int RJRCCMD_OPTFENCE_NEVER		=0;
static final int RJRCCMD_OPTFENCE_DATA		=4;
static final int RJRCCMD_OPTFENCE_STATUS	=8;

// Error Level
static final int RJRCEDIT_OPTERRLVL_NOTSET	=-1;
/**
 * Error level indices; like the fence ones they index RJRCEDIT_OPTERRLVL_STRING, with -1 meaning
 * mixed or unknown.
 */
static final int RJRCEDIT_OPTERRLVL_GRP		=0;
static final int RJRCEDIT_OPTERRLVL_LU		=1;

String[] RJRCEDIT_OPTERRLVL_STRING;

// Option value - Error Level
static final int RJRCCMD_OPTERRLVL_MASK		=0x60;
/**
 * Error level bits inside RJRCCMD_OPTERRLVL_MASK (0x60); masked values 0x40 and 0x60 decode to no
 * level.
 */
static final int RJRCCMD_OPTERRLVL_GRP		=0;
static final int RJRCCMD_OPTERRLVL_LU		=0x20;

// Values being edited for the current pair
class RJHorcEditPairOption {
	/**
	 * Filled by getDefault or getCurrent for the pair at currentIdx; Fence and ErrLvl hold
	 * edit-side indices, not command bits.
	 */
	int MyCUNo;
	int MyLDEVNo;
	RMCPHorcLU MyLU;
	int PSKind;
	int SyncMode;
	int Fence;
	int ErrLvl;
	int Cfw;
	int Dfw;
}

/**
 * Base bit that setDefault and setResult OR into every option value they write, before adding the
 * fence, error level and 0x200 bits.
 */
int RJRCCMD_DEFAULT_OPTION=0x80;
//**************************************************************************

///////////////////////////////////////////////////////////////////////////////
// User Messages
static	final	int	MSG_MOD_HORC_PAIR	=	6010;
private	static	final	int	MSG_HORC_PAIR_INTERNAL	=	7060;
private	static	final	int	MSG_HORC_PAIR_ASYNCERRLVL =	5012;
private	static	final	int	MSG_HORC_PAIR_FENCE	=	5013;
///////////////////////////////////////////////////////////////////////////////

RJHorcPairData.RJHorcPairToEdit Result;
ArrayList alResult;          // list of pairs to edit
RJHorcEditPairOption Tmp;

int[] modify;               // indexes into alResult of the pairs to edit
/**
 * Position in modify of the pair the panel shows; setResult may set it to the last pair it wrote
 * and the Set handler then advances it, so after a partial Set it names the first pair still to be
 * written.
 */
int currentIdx;

/**
 * Becomes true once a Set writes option values, and is passed to paramSetEnd on Cancel as well,
 * because pairs written by an earlier partial Set stay changed.
 */
boolean editflg=false;      // Updateflag
boolean newflg;
int setErrcd=0;

// Fence level
String Simplex_Fence=null;
/**
 * This and Simplex_Fence above hold the fence text last chosen for sync modes 1/5 and mode 0; they
 * persist across Set presses so later pairs of that mode reuse the choice, and null means no
 * choice yet for that mode.
 */
String Sync_Fence=null;      
String Async_Fence=null;      
String Async_ErrLvl=null;
String Periodic_Fence=null;

int NumOfAsync;
int NumOfPeriodic;

// VOLUME Label
JLabel jLabel_VOLUME = new JLabel();
// PLunNo Label
JLabel jLabel_PLunNo = new JLabel();
// FENCE Label
JLabel jLabel_FENCE = new JLabel();
// FENCE Pulldown
JComboBox jComboBox_Fence = new JComboBox();
// ASYNC Label
JLabel jLabel_ASYNC = new JLabel();
// ERRORLVL Pulldown
JComboBox jComboBox_ErrLvl = new JComboBox();
// ERRORLVL Label
JLabel jLabel_ERRORLVL = new JLabel();
// Cancel button
JButton jButton_Cancel = new JButton();
// Set button
JButton jButton_Set = new JButton();

JPanel jPanel_lblVOLUME = new JPanel();
JPanel jPanel_lblPLunNo = new JPanel();
JPanel jPanel_lblFENCE = new JPanel();
JPanel jPanel_cmbFence = new JPanel();
JPanel jPanel_lblASYNC = new JPanel();
JPanel jPanel_cmbErrLvl = new JPanel();
JPanel jPanel_lblERRORLVL = new JPanel();
JLabel jLabel_CFW = new JLabel();
JComboBox jComboBox_CFW = new JComboBox();
JLabel jLabel_DFW = new JLabel();
JComboBox jComboBox_DFW = new JComboBox();

JPanel jPanel_lblCFW = new JPanel();
JPanel jPanel_cmbCFW = new JPanel();
JPanel jPanel_lblDFW = new JPanel();
JPanel jPanel_cmbDFW = new JPanel();

RJRmcpGuide RJHorcGuide;
String	sTRCKey;

JPanel m_TitlePnl = new JPanel();
JPanel m_CenterPnl = new JPanel();
JPanel m_BtnPnl = new JPanel();
JPanel tOne = new JPanel();
JLabel topTitle = new JLabel();

/**
 * Must run before makePanel and any conversion, because the combo items and the string lookups in
 * convertFenceToOptionCmd and convertErrLvlToOptionCmd come from these arrays; the array order
 * fixes the index meaning (0 Never, 1 Data, 2 Status; 0 Group, 1 LU).
 */
void defineMacroString()
{
	RJRCEDIT_DONTCARE = RJHorcGuide.DontCare.getGuidance();
		
	RJRCEDIT_OPTFENCE_STRING = new String[3];
	RJRCEDIT_OPTFENCE_STRING[0] = RJHorcGuide.FenceLvl_Never.getGuidance();
	RJRCEDIT_OPTFENCE_STRING[1] = RJHorcGuide.FenceLvl_Data.getGuidance();
	RJRCEDIT_OPTFENCE_STRING[2] = RJHorcGuide.FenceLvl_Status.getGuidance();
		
	RJRCEDIT_OPTERRLVL_STRING = new String[2];
	RJRCEDIT_OPTERRLVL_STRING[0] = RJHorcGuide.ErrLvl_Group.getGuidance();
	RJRCEDIT_OPTERRLVL_STRING[1] = RJHorcGuide.ErrLvl_LU.getGuidance();
}

public RJHorcPairOption() {}

/**
 * Expects ar to be non-empty; i, when given, holds indexes into ar of pairs whose Obj already is
 * an RMCPChange1PairOption, and must not be empty since modify[0] is read. RJHorcGuide is set
 * first because defineMacroString and jbInit read it. Any exception is printed and the panel is
 * left partly built.
 */
public RJHorcPairOption(RJRmcpDataControl rdc,RJRmcpComPanel pane, RJComModalDialog dlg,
									ArrayList ar, int[] i) {
	super(rdc);
	try{
		data=rdc.getDataControl();

		RJHorcGuide = rdc.getRmcpGuide();
		
		sTRCKey = RJHorcGuide.getTRCKey();	// TR-number
		defineMacroString();		
		jbInit();
		this.pane=pane;
		this.alResult = ar;
		this.dlg=dlg;
		Tmp = new RJHorcEditPairOption();
		currentIdx=0;

		/// Set default ///
		if(i==null){
			// New edit: every pair in ar is edited, so modify becomes 0..size-1, and setDefault
			// gives each pair a fresh option object built from its summary; Result must point at
			// the pair before each setDefault call, since setDefault reads and writes Result.
			newflg=true;
			int count = alResult.size();
			modify=new int[count];
			for(int l = 0; l < count; l++){
				modify[l]=l;
				Result=(RJHorcPairData.RJHorcPairToEdit)alResult.get(l);
				setDefault();
			}
			// Returns to the first pair so getCurrent loads its values into Tmp, merged with those
			// of the pairs after it.
			Result=(RJHorcPairData.RJHorcPairToEdit)alResult.get(0);
			getCurrent();
		}
		else{
			newflg=false;
			modify=i;
			Result=(RJHorcPairData.RJHorcPairToEdit)alResult.get(modify[0]);
			getCurrent();
		}
		makePanel();
	}catch(Exception e){e.printStackTrace();}
}

/**
 * Builds the fixed layout: title at the top, a null-layout center panel of absolutely placed label
 * and combo panels, and the Set/Cancel buttons at the bottom. The async and error level widgets
 * are created here and hidden later by presetPanelBySyncMode for sync modes 0, 1 and 5.
 */
void jbInit() throws Exception {
	// jLabel_ASYNC
	jLabel_ASYNC.setFont(RJComFont.labelFont);
	jLabel_ASYNC.setForeground(RJHorcGuide.PairOpt_headerLabelForeClr.getColor());
	jLabel_ASYNC.setText(RJHorcGuide.Label_AsyncParam.getGuidance());
	jLabel_ASYNC.setBounds(new Rectangle(4, 0, 345, 27));
	
	// jLabel_ERRORLVL
	jLabel_ERRORLVL.setBounds(new Rectangle(14, 0, 187, 27));
	jLabel_ERRORLVL.setFont(RJComFont.labelFont);
	jLabel_ERRORLVL.setForeground(RJHorcGuide.PairOpt_headerLabelForeClr.getColor());
	jLabel_ERRORLVL.setText(RJHorcGuide.Label_ErrorLvl.getGuidance());
	
	// jButton_Set
	jButton_Set.setBackground(RJHorcGuide.PairOpt_BtnBgClr.getColor());
	jButton_Set.setForeground(RJHorcGuide.PairOpt_BtnForeClr.getColor());
	jButton_Set.setFont(RJComFont.buttonFont);
	jButton_Set.setText(RJHorcGuide.PairOpt_cmdSet.getGuidance());
	jButton_Set.setToolTipText(RJHorcGuide.PairOpt_cmdSet_T.getGuidance());
	jButton_Set.setBounds(new Rectangle(113, 8, 105, 26));
	jButton_Set.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			jButton_Set_actionPerformed(e);
		}
	});
	
	// jButton_Cancel
	jButton_Cancel.setBounds(new Rectangle(236, 8, 105, 26));
	jButton_Cancel.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			jButton_Cancel_actionPerformed(e);
		}
	});
	jButton_Cancel.setBackground(RJHorcGuide.PairOpt_BtnBgClr.getColor());
	jButton_Cancel.setForeground(RJHorcGuide.PairOpt_BtnForeClr.getColor());
	jButton_Cancel.setFont(RJComFont.buttonFont);
	jButton_Cancel.setText(RJHorcGuide.PairOpt_cmdCancel.getGuidance());
	jButton_Cancel.setToolTipText(RJHorcGuide.PairOpt_cmdCancel_T.getGuidance());

	// jLabel_VOLUME
	jLabel_VOLUME.setBounds(new Rectangle(4, 0, 195, 27));
	jLabel_VOLUME.setFont(RJComFont.labelFont);
	jLabel_VOLUME.setForeground(RJHorcGuide.PairOpt_headerLabelForeClr.getColor());
	jLabel_VOLUME.setText(RJHorcGuide.Label_Volume.getGuidance());
	jLabel_FENCE.setFont(RJComFont.labelFont);
	jLabel_FENCE.setForeground(RJHorcGuide.PairOpt_headerLabelForeClr.getColor());
	jLabel_FENCE.setText(RJHorcGuide.Label_Fence.getGuidance());
	jLabel_FENCE.setBounds(new Rectangle(4, 0, 194, 27));
	
	jComboBox_ErrLvl.setBounds(new Rectangle(4, 2, 132, 24));
	jComboBox_ErrLvl.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			jComboBox_ErrLvl_actionPerformed(e);
		}
	});
	jComboBox_Fence.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			jComboBox_Fence_actionPerformed(e);
		}
	});
	
	jComboBox_Fence.setBounds(new Rectangle(4, 2, 132, 24));
	
	jLabel_PLunNo.setForeground(RJHorcGuide.PairOpt_itemLabelForeClr.getColor());
	jLabel_PLunNo.setText("PL#");
	jLabel_PLunNo.setBounds(new Rectangle(4, 0, 230, 27));
	
	this.setLayout(new BorderLayout());
	this.setPreferredSize(new Dimension(420, 288));
	this.setBackground(RJHorcGuide.PairOpt_BaseBgClr.getColor());
	
	// jPanel_lblVOLUME
	jPanel_lblVOLUME.setBounds(new Rectangle(8, 13, 198, 28));
	
	// jPanel_lblPLunNo
	jPanel_lblPLunNo.setBounds(new Rectangle(209, 13, 234, 28));
	
	// jPanel_lblFENCE
	jPanel_lblFENCE.setBounds(new Rectangle(8, 57, 198, 28));
	
	// jPanel_cmbFence
	jPanel_cmbFence.setBounds(new Rectangle(209, 57, 168, 28));
	
	// jPanel_lblASYNC
	jPanel_lblASYNC.setBounds(new Rectangle(8, 101, 369, 28));
	
	// jPanel_lblERRORLVL
	jPanel_lblERRORLVL.setBounds(new Rectangle(8, 137, 198, 28));
	
	// jPanel_cmbErrLvl
	jPanel_cmbErrLvl.setBounds(new Rectangle(209, 137, 168, 28));
	
	jLabel_PLunNo.setFont(RJComFont.itemFont);
	jComboBox_Fence.setFont(RJComFont.itemFont);
	jComboBox_ErrLvl.setFont(RJComFont.itemFont);
	
	// SetLayout
	jPanel_lblVOLUME.setLayout(null);
	jPanel_lblPLunNo.setLayout(null);
	jPanel_lblFENCE.setLayout(null);
	jPanel_cmbFence.setLayout(null);
	jPanel_lblASYNC.setLayout(null);
	jPanel_lblERRORLVL.setLayout(null);
	jPanel_cmbErrLvl.setLayout(null);
	
	jPanel_lblVOLUME.setBackground(RJHorcGuide.PairOpt_headerPanelBgClr.getColor());
	jPanel_lblPLunNo.setBackground(RJHorcGuide.PairOpt_itemPanelBgClr.getColor());
	jPanel_lblFENCE.setBackground(RJHorcGuide.PairOpt_headerPanelBgClr.getColor());
	jPanel_cmbFence.setBackground(RJHorcGuide.PairOpt_itemPanelBgClr.getColor());
	jPanel_lblASYNC.setBackground(RJHorcGuide.PairOpt_headerPanelBgClr.getColor());
	jPanel_lblERRORLVL.setBackground(RJHorcGuide.PairOpt_headerPanelBgClr.getColor());
	jPanel_cmbErrLvl.setBackground(RJHorcGuide.PairOpt_itemPanelBgClr.getColor());
	
	
	//----------------------------------------------------------------------------------
	m_TitlePnl.setOpaque(false);
	m_TitlePnl.setLayout(new BorderLayout(8, 0));
	m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));	
		
	tOne.setPreferredSize(new Dimension(12, 24));
	tOne.setBackground(RJHorcGuide.TOCLR.getColor());
	
	topTitle.setFont(RJComFont.dlgTitleFont);
	topTitle.setForeground(RJHorcGuide.PAIR_TopTitleForeClr.getColor());
	topTitle.setText(RJHorcGuide.DialogPairOption.getGuidance());

	m_CenterPnl.setOpaque(false);
	m_CenterPnl.setLayout(null);
		
	m_BtnPnl.setOpaque(false);
	m_BtnPnl.setLayout(null);
	m_BtnPnl.setPreferredSize(new Dimension(380,80));
		
	jPanel_cmbFence.add(jComboBox_Fence, null);
	jPanel_cmbErrLvl.add(jComboBox_ErrLvl, null);
	
	jPanel_lblFENCE.add(jLabel_FENCE, null);
	jPanel_lblVOLUME.add(jLabel_VOLUME, null);
	jPanel_lblPLunNo.add(jLabel_PLunNo, null);
	jPanel_lblASYNC.add(jLabel_ASYNC, null);
	jPanel_lblERRORLVL.add(jLabel_ERRORLVL, null);
	
	m_TitlePnl.add(tOne,BorderLayout.WEST);
	m_TitlePnl.add(topTitle,BorderLayout.CENTER);
	
	m_CenterPnl.add(jPanel_lblVOLUME, null);
	m_CenterPnl.add(jPanel_lblPLunNo, null);
	m_CenterPnl.add(jPanel_lblFENCE, null);
	m_CenterPnl.add(jPanel_cmbFence, null);
	m_CenterPnl.add(jPanel_lblASYNC, null);
	m_CenterPnl.add(jPanel_lblERRORLVL, null);
	m_CenterPnl.add(jPanel_cmbErrLvl, null);
	
	m_BtnPnl.add(jButton_Set, null);
	m_BtnPnl.add(jButton_Cancel, null);	
	
	this.add(m_TitlePnl, java.awt.BorderLayout.NORTH);
	this.add(m_CenterPnl, java.awt.BorderLayout.CENTER);
	this.add(m_BtnPnl, java.awt.BorderLayout.SOUTH);
	
}


void jComboBox_Fence_actionPerformed(ActionEvent e){
	return;
}

void jComboBox_ErrLvl_actionPerformed(ActionEvent e){
	return;
}	

// Cancel
void jButton_Cancel_actionPerformed(ActionEvent e){
	// Disposes the dialog before reporting to the owning panel; editflg is true here only if a
	// previous Set already wrote some pairs.
	putLog(sTRCKey, "cancel_action()", "ChgPairOpt:"+editflg,1);
	dlg.dispose();
	pane.paramSetEnd(editflg);
	putLog(sTRCKey, "cancel_action()", "ChgPairOpt:"+editflg,1);
}

// Set
void jButton_Set_actionPerformed(ActionEvent e){
	// setResult returns 1 when every remaining pair was written, 0 when it stopped before a pair
	// of a sync mode that has no fence choice yet, and -1 on error with setErrcd holding the
	// message number.
	int result=setResult();
	putLog(sTRCKey, "set_action()", "ChgPairOpt:"+result+","+editflg,1);
	switch(result) {
	case 0:
		// Continue with the pair at which setting stopped.
		editflg=true;
		// setResult left currentIdx on the last pair it wrote, so the increment moves to the pair
		// it stopped at. Example: modify = {0,1,2}, pairs 0 and 1 simplex, pair 2 sync: the first
		// Set writes pairs 0 and 1 and sets currentIdx to 1; this step makes it 2 and shows pair
		// 2, and the next Set stores Sync_Fence and writes it.
		currentIdx++;
		Result=(RJHorcPairData.RJHorcPairToEdit)alResult.get(modify[currentIdx]);
		getCurrent();
		makePanel();
		break;
	case 1:
		editflg=true;
		dlg.dispose();
		pane.paramSetEnd(editflg);
		break;
	default:
		// Exception. input error.
		RJDataMsg message = this.getMsg(MSG_MOD_HORC_PAIR,setErrcd);
		Object[] options = {RJHorcGuide.cmdOK.getGuidance()};
		RJComDialog.show(this,message,0,options,options[0]);
		putLog(sTRCKey, "set_action()", "ChgPairOpt:"+result+","+setErrcd,0);
		System.out.println(sTRCKey+", ChgPairOpt input error:"+result+","+setErrcd);
	}
	putLog(sTRCKey, "set_action()", "ChgPairOpt:"+result+","+editflg,1);
}

/*
 *  convertFenceToOptionCmd -- convert fence String to command value.
 */
int convertFenceToOptionCmd(String s){
	// Returns the command bits for a fence text, or -1 when the text is not one of the three
	// levels, which is the case for the don't-care entry. Example: the Data text is at index 1,
	// which maps to 4. s must not be null.
	int	ret=RJRCEDIT_OPTFENCE_NOTSET;
	for(int i=0; i<RJRCEDIT_OPTFENCE_STRING.length; i++){
		if(s.compareTo(RJRCEDIT_OPTFENCE_STRING[i])==0){
			ret=	convertFenceToOptionCmd0(i);
			break;
		}
	}
	return(ret);
}

/**
 * Maps an edit index to command bits; any index outside 0..2, including -1, gives -1.
 */
int convertFenceToOptionCmd0(int n)
{
	int	ret;
	switch(n){
	case RJRCEDIT_OPTFENCE_NEVER:
		ret=RJRCCMD_OPTFENCE_NEVER;
		break;
	case RJRCEDIT_OPTFENCE_DATA:
		ret=RJRCCMD_OPTFENCE_DATA;
		break;
	case RJRCEDIT_OPTFENCE_STATUS:
		ret=RJRCCMD_OPTFENCE_STATUS;
		break;
	default:
		ret=RJRCEDIT_OPTFENCE_NOTSET;
		break;
	}
	return(ret);
}

// Convert the fence bits of an option value to a fence level index
int convertFenceFromOptionCmd(int n)
{
	int	ret;
	// Only bits 2 to 4 are looked at; for example option 0x84 masks to 4 and gives index 1 (Data),
	// while 0x9c masks to 0x1c and gives -1.
	switch(n&RJRCCMD_OPTFENCE_MASK){
	case RJRCCMD_OPTFENCE_NEVER:
		ret=RJRCEDIT_OPTFENCE_NEVER;
		break;
	case RJRCCMD_OPTFENCE_DATA:
		ret=RJRCEDIT_OPTFENCE_DATA;
		break;
	case RJRCCMD_OPTFENCE_STATUS:
		ret=RJRCEDIT_OPTFENCE_STATUS;
		break;
	default:
		ret=RJRCEDIT_OPTFENCE_NOTSET;
		break;
	}
	return(ret);
}

/*
 *  convertErrLvlToOptionCmd -- convert errlvl string to option command. 
 */		
int convertErrLvlToOptionCmd(String s){
	// Same lookup for the error level texts: Group gives 0, LU gives 0x20, and anything else,
	// including the don't-care entry, gives -1.
	int	ret=RJRCEDIT_OPTERRLVL_NOTSET;
	for(int i=0; i<RJRCEDIT_OPTERRLVL_STRING.length; i++){
		if(s.compareTo(RJRCEDIT_OPTERRLVL_STRING[i])==0){
			ret=	convertErrLvlToOptionCmd0(i);
			break;
		}
	}
	return(ret);
}

int convertErrLvlToOptionCmd0(int n)
{
	int	ret;
	switch(n){
	case RJRCEDIT_OPTERRLVL_GRP:
		ret=RJRCCMD_OPTERRLVL_GRP;
		break;
	case RJRCEDIT_OPTERRLVL_LU:
		ret=RJRCCMD_OPTERRLVL_LU;
		break;
	default:
		ret=RJRCEDIT_OPTERRLVL_NOTSET;
		break;
	}
	return(ret);
}

// Convert the error level bits of an option value to an error level index
int convertErrLvlFromOptionCmd(int n)
{
	int	ret;
	// Example: option 0xa0 masks to 0x20 and gives index 1 (LU); 0x80 masks to 0 and gives index 0
	// (Group).
	switch(n&RJRCCMD_OPTERRLVL_MASK){
	case RJRCCMD_OPTERRLVL_GRP:
		ret=RJRCEDIT_OPTERRLVL_GRP;
		break;
	case RJRCCMD_OPTERRLVL_LU:
		ret=RJRCEDIT_OPTERRLVL_LU;
		break;
	default:
		ret=RJRCEDIT_OPTERRLVL_NOTSET;
		break;
	}
	return(ret);
}

// Take the defaults from the pair data into Tmp
void getDefault(){
	// Reads from the pair summary Result.Ref, not from Result.Obj, so it works before any option
	// object exists.
	Tmp.MyCUNo=Result.CUNo;
	Tmp.MyLDEVNo=Result.Ref.getLDEV();
	Tmp.MyLU=Result.LU;
	Tmp.PSKind=RJHorcPairData.convertPSKindFromSummary(Result.Ref);
	Tmp.SyncMode=RJHorcPairData.convertSyncModeFromSummary(Result.Ref);

	// The summary codes 0, 1 and 2 equal the edit indices; any other code becomes -1 so the panel
	// shows don't-care.
	int fence=RJHorcPairData.convertFenceFromSummary(Result.Ref);
	switch(fence){
		case 0:
		Tmp.Fence=RJRCEDIT_OPTFENCE_NEVER;
		break;
		case 1:
		Tmp.Fence=RJRCEDIT_OPTFENCE_DATA;
		break;
		case 2:
		Tmp.Fence=RJRCEDIT_OPTFENCE_STATUS;
		break;
		default:
		Tmp.Fence=RJRCEDIT_OPTFENCE_NOTSET;
	}

	int errlvl=	RJHorcPairData.convertErrLvlFromSummary(Result.Ref);
	switch(errlvl){
		case 0:
		Tmp.ErrLvl=RJRCEDIT_OPTERRLVL_GRP;
		break;
		case 1:
		Tmp.ErrLvl=RJRCEDIT_OPTERRLVL_LU;
		break;
		default:
		Tmp.ErrLvl=RJRCEDIT_OPTERRLVL_NOTSET;
	}
}

// Write the defaults in Tmp to a new option object
void setDefault(){
	// Called for each pair in the new-edit path; it replaces Result.Obj, so any option object the
	// pair held before is dropped.
	getDefault();
	RMCPChange1PairOption obj=new RMCPChange1PairOption();
	Result.Obj=obj;
	obj.PLU=new RMCPHorcLU();
	
	obj.CUNo=Result.CUNo;
	obj.LDEVNo=(int)Result.Ref.getLDEV();

	obj.PLU.PortNo=Result.LU.PortNo;
	obj.PLU.GroupNo=Result.LU.GroupNo;
	obj.PLU.LUN=Result.LU.LUN;
	
	// & binds tighter than |, so only the fence is masked. Example: Tmp.Fence 1 gives 4 and option
	// 0x84; Tmp.Fence -1 gives -1 & 0x1c = 0x1c and option 0x9c, which getCurrent decodes back to
	// no fence. Error level bits stay 0, which decodes as Group.
	int cmd=RJRCCMD_DEFAULT_OPTION|
			convertFenceToOptionCmd0(Tmp.Fence)&RJRCCMD_OPTFENCE_MASK;

	// Every sync mode takes the default branch, so the option is the same for all modes.
	switch(Tmp.SyncMode){
		default:
			obj.Option=cmd;
	}
}

// Read the parameters of Obj into Tmp
void getCurrent(){
	// Result.Obj must already be an RMCPChange1PairOption, set by setDefault or by the caller.
	RMCPChange1PairOption obj=(RMCPChange1PairOption)Result.Obj;

	Tmp.MyCUNo=obj.CUNo;
	Tmp.MyLDEVNo=obj.LDEVNo;
	Tmp.MyLU=obj.PLU;
	Tmp.PSKind=RJHorcPairData.convertPSKindFromSummary(Result.Ref);
	Tmp.SyncMode=RJHorcPairData.convertSyncModeFromSummary(Result.Ref);

	Tmp.Fence=convertFenceFromOptionCmd(obj.Option);
	Tmp.ErrLvl=convertErrLvlFromOptionCmd(obj.Option);

	// Merges in the pairs still to be edited after currentIdx: a fence or error level that differs
	// from any of them becomes -1, so the combo shows don't-care. Example: fences Data, Data,
	// Status give -1; Data, Data, Data keep Data.
	for(int i=currentIdx+1;i<modify.length;i++){
		RJHorcPairData.RJHorcPairToEdit Result_=(RJHorcPairData.RJHorcPairToEdit)alResult.get(modify[i]);
		RMCPChange1PairOption obj_=(RMCPChange1PairOption)Result_.Obj;
		
		if(Tmp.Fence!=convertFenceFromOptionCmd(obj_.Option)){
			Tmp.Fence=RJRCEDIT_OPTFENCE_NOTSET;
		}
		if(Tmp.ErrLvl!=convertErrLvlFromOptionCmd(obj_.Option)){
			Tmp.ErrLvl=RJRCEDIT_OPTERRLVL_NOTSET;
		}
	}
}

void makePanel(){
	// The label shows the LU held in Tmp and the display name of the current Result.
	jLabel_PLunNo.setText(RJHorcPairData.convertLUToString(super.getRmcpDataCtl(), Tmp.MyLU)+"("+Result.ldevDispName+")");
	jComboBox_Fence.removeAllItems();
	// Don't-care is first in the fence list but last in the error level list; either way it is
	// chosen when the value is -1. Items are rebuilt on each call because makePanel also runs
	// after each partial Set.
	jComboBox_Fence.addItem(RJRCEDIT_DONTCARE);
	for(int i=0; i<RJRCEDIT_OPTFENCE_STRING.length; i++){
		jComboBox_Fence.addItem(RJRCEDIT_OPTFENCE_STRING[i]);
	}
	if(Tmp.Fence!=RJRCEDIT_OPTFENCE_NOTSET){
		jComboBox_Fence.setSelectedItem(RJRCEDIT_OPTFENCE_STRING[Tmp.Fence]);
	}
	else{
		jComboBox_Fence.setSelectedItem(RJRCEDIT_DONTCARE);
	}
	 
	jComboBox_ErrLvl.removeAllItems();
	for(int i=0; i<RJRCEDIT_OPTERRLVL_STRING.length; i++){
		jComboBox_ErrLvl.addItem(RJRCEDIT_OPTERRLVL_STRING[i]);
	}
	jComboBox_ErrLvl.addItem(RJRCEDIT_DONTCARE);
	if(Tmp.ErrLvl!=RJRCEDIT_OPTERRLVL_NOTSET){
		jComboBox_ErrLvl.setSelectedItem(RJRCEDIT_OPTERRLVL_STRING[Tmp.ErrLvl]);
	}
	else{
		jComboBox_ErrLvl.setSelectedItem(RJRCEDIT_DONTCARE);
	}
	
	presetPanelBySyncMode();

}

// Write the selected values to Obj
int setResult(){
	// 1 stays the result unless the loop stops early; fence's initial value is replaced by the
	// lookup below.
	int ret=1;
	int fence=RJRCCMD_OPTFENCE_MASK;
	int errlvl=RJRCCMD_OPTERRLVL_GRP;
	// The fence text may be the don't-care entry; it then converts to -1, which keeps each pair's
	// existing fence bits.
	String fenceString=(String)jComboBox_Fence.getSelectedItem();
	String errlvlString=(String)jComboBox_ErrLvl.getSelectedItem();
	fence=convertFenceToOptionCmd(fenceString);
	
	// Sync mode 0: simplex, 1/5: sync
	switch(Tmp.SyncMode){
		// The current pair's sync mode decides which remembered text receives the selection; a
		// mode other than 0, 1 or 5 returns -1 before any pair is written.
		case 0:
			Simplex_Fence=fenceString;
			break;
		case 1:
		case 5:
			Sync_Fence=fenceString;
			break;
		default:
			setErrcd=MSG_HORC_PAIR_INTERNAL;
			System.out.println(sTRCKey+", ChgPairOpt unknown sync type. sync="+Tmp.SyncMode);
			return(-1);
	}
	
	// Writes every pair from currentIdx on, choosing the remembered text by that pair's own sync
	// mode, so all pairs of the current mode share the one selection.
	for(int i=currentIdx;i<modify.length;i++){
		int cmd=RJRCCMD_DEFAULT_OPTION;
		boolean rollback=false;
		
		Result=(RJHorcPairData.RJHorcPairToEdit)alResult.get(modify[i]);
		RMCPChange1PairOption obj=(RMCPChange1PairOption)Result.Obj;

		switch(RJHorcPairData.convertSyncModeFromSummary(Result.Ref)){
		case 0:
			if(Simplex_Fence==null){
				setErrcd=MSG_HORC_PAIR_FENCE;
				rollback=true;
			}
			else{
				fence=	convertFenceToOptionCmd(Simplex_Fence);
			}
			errlvl=RJRCCMD_OPTERRLVL_GRP;
			break;
		case 1:
		case 5:
			if(Sync_Fence==null){
				setErrcd=MSG_HORC_PAIR_FENCE;
				rollback=true;
			}
			else{
				fence=	convertFenceToOptionCmd(Sync_Fence);
			}
			errlvl=RJRCCMD_OPTERRLVL_GRP;
			break;
		default:
			break;
		}
		// A missing text at a later pair means only the earlier ones were written: currentIdx is
		// set to the last written pair and 0 is returned so the Set handler advances to this pair.
		// At currentIdx itself nothing was written and -1 reports the MSG_HORC_PAIR_FENCE error.
		if(rollback){
			if(i!=currentIdx){
				currentIdx=i-1;
				ret=0;
			}
			else{
				ret=-1;
			}
			return(ret);
		}
		else{
			// -1 here means don't-care was chosen, so the pair keeps its previous fence bits from
			// obj.Option; the error level is handled the same way.
			if(fence!=RJRCEDIT_OPTFENCE_NOTSET){
				cmd|=fence;
			}
			else{
				cmd|=(obj.Option&RJRCCMD_OPTFENCE_MASK);
			}
			if(errlvl!=RJRCEDIT_OPTERRLVL_NOTSET){
				cmd|=errlvl;
			}
			else{
				cmd|=(obj.Option&RJRCCMD_OPTERRLVL_MASK);
			}
			// Sync mode 5 pairs also get bit 0x200, e.g. Data fence gives 0x80 | 4 | 0x200 =
			// 0x284.
			if(RJHorcPairData.convertSyncModeFromSummary(Result.Ref)==5){
				cmd|=0x200;
			}
			
			// The address fields are refreshed from the pair data on each write; obj.PLU must
			// already exist, as setDefault creates it.
			obj.LDKC = Result.Ref.getLDKC();
			obj.CUNo=Result.CUNo;
			obj.LDEVNo=(int)Result.Ref.getLDEV();
			obj.PLU.PortNo=Result.LU.PortNo;
			obj.PLU.GroupNo=Result.LU.GroupNo;
			obj.PLU.LUN=Result.LU.LUN;
			obj.Option=cmd;
		}
	}
	return(ret);
}

// Set enable visible
void presetPanelBySyncMode(){
	// Sync modes 0, 1 and 5 hide the async header and the error level label, combo and panels; for
	// mode 5 the fence combo is also disabled, so Set uses the selection makePanel made from the
	// current values. Other modes leave the widgets as they are.
	switch(Tmp.SyncMode){
		// Sync mode 0: simplex, 1/5: sync
		case 0:
		case 1:
		case 5:
			{
			if(Tmp.SyncMode!=5){
				jComboBox_Fence.setEnabled(true);
			}
			else{
				jComboBox_Fence.setEnabled(false);
			}
			jLabel_ASYNC.setVisible(false);
			jLabel_ERRORLVL.setVisible(false);
			jComboBox_ErrLvl.setVisible(false);
			
			jPanel_lblASYNC.setVisible(false);				
			jPanel_lblERRORLVL.setVisible(false);	
			jPanel_cmbErrLvl.setVisible(false);	
			}
			break;
		default:
	}
}

}
