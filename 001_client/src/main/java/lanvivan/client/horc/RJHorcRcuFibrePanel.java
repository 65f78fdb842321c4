/*
 * Builds a Swing form that collects a serial number, controller ID, either a CU with up to four
 * SSIDs or an RCU ID, and up to eight MCU/RCU port pairs, then passes the result to an RCU option
 * panel in a new modal dialog. The first constructor starts from an empty working record
 * (modify_flg 0), and the second starts from a registered record and fills the widgets through
 * Set_FibreMRCUPort (modify_flg 1). Both constructors set m_CUFree before calling jbInit, which
 * builds a different layout for CU mode (0) and CU-free mode (any other value), and both call
 * jbInit before the check object fills the combos. The Option button validates the inputs through
 * check, writes them into rcuopt, disposes the hosting dialog and opens one of two option panels
 * depending on getApiKind; Cancel disposes the dialog and calls paramSetEnd(false).
 * jText_CtlID_keyReleased, which takes a FocusEvent, refills the CU and port combos to match the
 * typed controller ID.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComKeySelectionForPort;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTextField;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.dataimpl.RMCP1PathtoRCU;
import lanvivan.serverux.dataimpl.RMCPAddRCU;
import lanvivan.serverux.dataimpl.RMCPRCUOption;

/**
 * HORC register RCU画面(Fibre).<br>
 */
public class RJHorcRcuFibrePanel extends RJRmcpComPanel implements RJRmcpMacro
{
	//
	//	Message information.
	//
	private RJDataMsg		msgInf = null;

	/**
	 * The initial objects of these label, field and combo members are replaced by factory-built
	 * ones in jbInit, so a reference taken before jbInit runs points at a component that is never
	 * shown.
	 */
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	/**
	 * Serial-number field; jbInit recreates it with a maximum length of 6, and Set_FibreMRCUPort
	 * may set that length again.
	 */
	public RJComTextField jText_SN = new RJComTextField( (short) 2 );
	JComboBox jCom_CU = new JComboBox();
	public JLabel jLabel3 = new JLabel();
	JPanel jPanel1 = new JPanel();
	/**
	 * Built in jbInit around the port grid; its text comes from GuidstrPort.
	 */
	TitledBorder titledBorder1;
	/**
	 * Port combos come in pairs: row n is MCU n and RCU n, and rows 1 to 8 map to
	 * rcuopt.PathInfo[0] to [7] in both the Option handler and Set_FibreMRCUPort.
	 */
	public JComboBox jCom_PortRcu8 = new JComboBox();
	public JComboBox jCom_PortMcu8 = new JComboBox();
	public JComboBox jCom_PortRcu7 = new JComboBox();
	public JComboBox jCom_PortMcu7 = new JComboBox();
	public JComboBox jCom_PortRcu6 = new JComboBox();
	public JComboBox jCom_PortMcu6 = new JComboBox();
	public JComboBox jCom_PortRcu5 = new JComboBox();
	public JComboBox jCom_PortMcu5 = new JComboBox();
	public JComboBox jCom_PortRcu4 = new JComboBox();
	public JComboBox jCom_PortMcu4 = new JComboBox();
	public JComboBox jCom_PortRcu3 = new JComboBox();
	public JComboBox jCom_PortMcu3 = new JComboBox();
	public JComboBox jCom_PortRcu2 = new JComboBox();
	public JComboBox jCom_PortMcu2 = new JComboBox();
	public JComboBox jCom_PortRcu1 = new JComboBox();
	public JComboBox jCom_PortMcu1 = new JComboBox();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JPanel jPanel2 = new JPanel();
	/**
	 * In CU mode this is the first of four SSID fields; in CU-free mode jbInit rebuilds it as the
	 * two-character RCU ID field that sits next to jDefCheck.
	 */
	public RJComTextField jText_SSID1 = new RJComTextField( (short) 4 );
	/**
	 * SSID fields 2 to 4 are rebuilt and laid out only when m_CUFree is 0; in CU-free mode they
	 * keep their initial objects and are never added to the form.
	 */
	RJComTextField jText_SSID2 = new RJComTextField( (short) 4 );
	RJComTextField jText_SSID3 = new RJComTextField( (short) 4 );
	RJComTextField jText_SSID4 = new RJComTextField( (short) 4 );
	JButton jButton_Cancel = new JButton();
	JButton jButton_Option = new JButton();
	/**
	 * Data control from the guide; ErrorMessage reads the end status list from it, and
	 * Add_McuPortAll receives it.
	 */
	RJDataControl	data;
	/**
	 * Panel that receives paramSetEnd(false) on Cancel and is handed on to the option panel on
	 * Option.
	 */
	public RJRmcpComPanel pane;
	JPanel jPanel_Label1 = new JPanel();
	JPanel jPanel_Label2 = new JPanel();
	JPanel jPanel_Label3 = new JPanel();
	JPanel jPanel_Label4 = new JPanel();
	JPanel jPanel_Label5 = new JPanel();
	JPanel jPanel_Label6 = new JPanel();
	JPanel jPanel_SN = new JPanel();
	JPanel jPanel_CU = new JPanel();
	JPanel jPanel_CtlID = new JPanel();
	JPanel jPanel_MCU = new JPanel();
	JPanel jPanel_LDKC = new JPanel();
	JPanel jPanel_lblLDKC = new JPanel();
	/**
	 * Filled at the end of jbInit with LDKC numbers 0 to MAXLDKC-1. The selected index is stored
	 * as PairLDKC, so the index order must match the number order.
	 */
	public JComboBox jCom_LDKC = new JComboBox();
	JLabel jLabel_lblLDKC = new JLabel();
	/**
	 * Working record that the form writes into; both constructors allocate its option object and
	 * eight path entries before anything reads them.
	 */
	public RMCPAddRCU rcuopt = new RMCPAddRCU();
	/**
	 * Record passed in by the caller; Option copies only its LDKC into rcuopt, passes it to the
	 * option panel and then clears this field.
	 */
	public RMCPAddRCU Reg_rcuopt;
	/**
	 * Dialog that hosts this panel; it is disposed by both Option (after validation passes) and
	 * Cancel.
	 */
	public RJComModalDialog optPane2;
	/**
	 * 0 from the add constructor and 1 from the modify constructor; the Option handler uses it to
	 * pick the option panel constructor that takes the extra trailing argument.
	 */
	public int modify_flg;
	/**
	 * Validator and combo filler used by every fill and check step; Option and Cancel set it to
	 * null when they close this form.
	 */
	public RJHorcCheckRcuKey check;
	JLabel jLabel6 = new JLabel();
	public RJComTextField jText_CtlID = new RJComTextField( (short) 2 );
	public RJRmcpGuide RJHorcGuide;
	/**
	 * Trace key from the guide, prefixed to every putLog and console line.
	 */
	public String sTRCKey;
	/**
	 * Taken from the caller's record: 0 selects the CU combo and four SSID fields, and any other
	 * value selects the RCU ID field with its auto checkbox. Only the value 1 makes the add
	 * constructor preselect the checkbox.
	 */
	public int m_CUFree;
	/**
	 * Auto RCU ID checkbox, rebuilt by jbInit only in CU-free mode; when it is checked, Option
	 * stores RCUID 0.
	 */
	public JCheckBox jDefCheck = new JCheckBox();
	/**
	 * Set by setInitParam. In CU mode the focus handler accepts controller IDs 4 and 5 only while
	 * this is at most 4, and its default of 0 passes that test.
	 */
	public int m_Ctl;
	/**
	 * MCU number saved by setInitParam and passed to getConnectCtl.
	 */
	public int m_McuNo;
	//
	//	Message informatin.
	//
	final int MSG_HORC_RCU_CTLIDERR  = 55202;	//	Controller ID Error Message.
	final int MSG_HORC_RCU_MPORTERR  = 55203;	//	M-Port Free Error Message.
	//
	//	Display Parameter.
	//
	JPanel	m_TitlePnl		= new JPanel();		//	Title Panel.
	JPanel	m_CenterPnl		= new JPanel();		//	Center Panel.
	JPanel	m_BtnPnl		= new JPanel();		//	Botton panel.
	JPanel	tOne			= new JPanel();		//	Title Color Panel. 
	JLabel	topTitle		= new JLabel();		//	Title
	//
	//	Components size constant.
	//
	final int LABEL_WIDTH = 200;
	/**
	 * Header width used for the SSID row in CU mode.
	 */
	final int LABEL_WIDTH_SSID = 80;
	/**
	 * Header width used for the RCU ID row in CU-free mode, which is wider for the appended
	 * "(1-FF)" text.
	 */
	final int LABEL_WIDTH_PATHGR = 140;
	/**
	 * Preferred width of single-item panels and of the MCU and RCU column headers above the port
	 * grid.
	 */
	final int ITEMPNL_WIDTH = 170;
	final int BUTTON_WIDTH = 100;

/******************************************************************************/
/* Method:      コンストラクタ(1)
/*
/* Description:	Option Registration處理開始コンストラクタ。
/*
/* Argument:	guide	: RJRmcpDataControl	:ガイダンスデータコントロール
/*				pane	: RJRmcpComPanel	:RCU Option（Registration/Modify）\
/*											パネルクラス
/*				rcu		: RMCPAddRCU		：Add RCU parameter.
/*				optPane2: RJComModalDialog ：modal dialog
/*				parent	: Component			: root panel.
/*
/* Return Text:	none
/******************************************************************************/
	public RJHorcRcuFibrePanel(
		RJRmcpDataControl	guide,
		RJRmcpComPanel		pane,
		RMCPAddRCU			rcu,
		RJComModalDialog	optPane2,
		Component			parent )
	{
		// Add constructor: prepares an empty working record, builds the form, fills the CU and
		// port combos for this side's own controller ID, and shows an error dialog if loading the
		// MCU ports fails.
		super(guide);
		// Suffix for the console End and AbEnd lines, so they can be told apart from the modify
		// constructor's lines.
		final String sMTHNA = ", RcuFibrePanel:RJHorcRcuFibrePanel()";
		data = guide.getDataControl();
		RJHorcGuide = guide.getRmcpGuide();

		sTRCKey = RJHorcGuide.getTRCKey();

		// The check object must exist before jbInit finishes, because the steps after jbInit fill
		// every combo through it.
		check = new RJHorcCheckRcuKey( guide );
		putLog( sTRCKey, "", "<<Start>> RJHorcRcuFibrePanel-Add", 0 );
		this.pane = pane;
		// The eight path entries match the eight port-pair rows; the Option handler indexes
		// PathInfo[0..7] without checking for null.
		rcuopt.RCUOption = new RMCPRCUOption();
		rcuopt.PathInfo  = new RMCP1PathtoRCU[ 8 ];
		for( int i = 0; i < 8; i++ )
		{
			rcuopt.PathInfo[ i ] = new RMCP1PathtoRCU();
		}
		this.Reg_rcuopt = rcu;
		// Must be set before jbInit, because jbInit chooses between the CU layout and the CU-free
		// layout from this value.
		this.m_CUFree = rcu.CUFree;
		this.optPane2 = optPane2;
		this.modify_flg = 0;
		try
		{
		    // Runs first because it replaces the combo and text fields that the following fill
		    // calls operate on.
		    jbInit();
		    int icurPos = 0;
		    // Walks at most ten ancestors looking for an RJComFuncPanel. If none is found within
		    // ten steps, or the chain ends, setParent is never called.
		    while( icurPos < 10 && parent != null )
		    {
		    	if( parent instanceof RJComFuncPanel )
		    	{
		    		super.setParent( parent );
		    		break;
		    	}
		    	parent = parent.getParent();
		    	icurPos++;
		    }
		    // Fills the CU combo for this side's own controller ID: 19 when isHM is true,
		    // otherwise 6.
		    this.setComboCU();
			check.Add_RcuPortAllCmb( jCom_PortRcu1, jCom_PortRcu2, 
									 jCom_PortRcu3, jCom_PortRcu4, 
									 jCom_PortRcu5, jCom_PortRcu6, 
									 jCom_PortRcu7, jCom_PortRcu8,
									 getMyControllerId() );

			// Shows the same default ID that was used to fill the combos, so the field and the
			// combo contents agree.
			jText_CtlID.setText( Integer.toString( getMyControllerId() ) );

	    	jText_CtlID.addFocusListener( new RJHorcRcuFibrePanelClosure( this ) );
			// Only the value 1 preselects auto and disables the RCU ID field; in CU mode jDefCheck
			// was never added to the layout, so this has no visible effect there.
			if( m_CUFree == 1 )
			{
				jDefCheck.setSelected( true );
				jText_SSID1.setEnabled( false );
			}
			// Loads the MCU port combos; a false result means the server data could not be read,
			// and ErrorMessage then reports the end status.
			boolean bRc = check.Add_McuPortAll( data, 5, 
												jCom_PortMcu1,
												jCom_PortMcu2,
												jCom_PortMcu3,
												jCom_PortMcu4,
												jCom_PortMcu5,
												jCom_PortMcu6,
												jCom_PortMcu7,
												jCom_PortMcu8 );
    		this.ErrorMessage( bRc );
			// The error level comes from msgInf, which ErrorMessage sets only when the end status
			// holds a nonzero error. A nonzero getEndMngSts ends the request and returns at once,
			// which skips the End log line at the bottom; otherwise the request is ended and
			// construction continues.
			if( !bRc )
			{
				int icd = msgInf.getErrorLevel();
				if( super.getEndMngSts( icd ) != 0 )
				{
					super.endRequest( icd );
					System.out.println( sTRCKey + sMTHNA + " AbEnd!!" );
					return;
				}
				super.endRequest( icd );
			}

			System.out.println( sTRCKey + sMTHNA + " End!!" );
		}
		catch( Exception e )
		{
			// Any exception is only printed; the constructor still finishes and writes its End log
			// line.
			e.printStackTrace();
		}
		putLog( sTRCKey, "", "((End)) RJHorcRcuFibrePanel-Add", 0 );
	}
/******************************************************************************/
/* Method:      コンストラクタ(2)
/*
/* Description:	Option Modify處理開始コンストラクタ。
/*
/* Argument:	guide	: RJRmcpDataControl	:ガイダンスデータコントロール
/*				pane	: RJRmcpComPanel	:RCU Option（Registration/Modify）\
/*											パネルクラス
/*				rcu		: RMCPAddRCU		：Add RCU parameter.
/*				optPane2: RJComModalDialog ：modal dialog
/*				dispSts	: int				: Status(Warning)
/*				parent	: Component			: root panel.
/*
/* Return Text:	none
/******************************************************************************/
	public RJHorcRcuFibrePanel( RJRmcpDataControl guide,
				RJRmcpComPanel pane,
				RMCPAddRCU rcu,
				RJComModalDialog optPane2,
				int dispSts,
				Component parent )
	{
		// Modify constructor: loads a registered record into rcuopt, builds the form, fills the
		// combos for the stored controller ID and then shows the stored values.
		super(guide);
		final String sMTHNA = ", RcuFibrePanel:RJHorcRcuFibrePanel()2";
		data = guide.getDataControl();
		RJHorcGuide = guide.getRmcpGuide();

		sTRCKey = RJHorcGuide.getTRCKey();

		check = new RJHorcCheckRcuKey( guide );
		putLog( sTRCKey, "", "<<Start>> RJHorcRcuFibrePanel-Modify", 0 );
		this.pane = pane;
		rcuopt.RCUOption = new RMCPRCUOption();
		rcuopt.PathInfo  = new RMCP1PathtoRCU[ 8 ];
		for( int i = 0; i < 8; i++ )
		{
			rcuopt.PathInfo[ i ] = new RMCP1PathtoRCU();
		}
		// rcuopt and the registered record are handed to SetAddRcuData before jbInit. The later
		// steps read ControllerID, PairLDKC and path data from rcuopt, so this step must come
		// first.
		RJHorcSetRcuOption option = new RJHorcSetRcuOption( guide );
		option.SetAddRcuData( rcuopt, rcu );
		this.Reg_rcuopt = rcu;
		this.m_CUFree = rcu.CUFree;
		this.optPane2 = optPane2;
		// Makes the Option handler build the option panel with its modify-form constructor.
		this.modify_flg = 1;
		try
		{
			jbInit();
			int icurPos = 0;
			while( icurPos < 10 && parent != null )
			{
				if( parent instanceof RJComFuncPanel )
				{
					super.setParent( parent );
					break;
				}
				parent = parent.getParent();
				icurPos++;
			}
			// Unlike the add path, the CU combo is filled for the stored controller ID, not this
			// side's own ID.
			this.check.SetCUCmb( jCom_CU, rcuopt.ControllerID );
			check.Add_RcuPortAllCmb( jCom_PortRcu1, jCom_PortRcu2, 
									 jCom_PortRcu3, jCom_PortRcu4, 
									 jCom_PortRcu5, jCom_PortRcu6, 
									 jCom_PortRcu7, jCom_PortRcu8,
									 rcuopt.ControllerID );
	    	jText_CtlID.addFocusListener( new RJHorcRcuFibrePanelClosure2( this ) );
			// Formats PairLDKC the same way jbInit formats the LDKC items, so setSelectedItem can
			// match by string. If no item matches, the non-editable combo keeps its current
			// selection.
			String ldkcitem = RJComUty.itoh( rcuopt.PairLDKC, 2, false );
			jCom_LDKC.setSelectedItem( ldkcitem );

			// The arguments are in a different order from Add_McuPortAll in the add constructor:
			// the ports for the stored controller ID come first, then 5, then the ID.
			boolean bRc = check.Add_McuPortAllCmb( jCom_PortMcu1,
									   jCom_PortMcu2,
									   jCom_PortMcu3,
									   jCom_PortMcu4,
									   jCom_PortMcu5,
									   jCom_PortMcu6,
									   jCom_PortMcu7,
									   jCom_PortMcu8,
									   5, rcuopt.ControllerID );
    		this.ErrorMessage( bRc );
			// On failure, a nonzero getEndMngSts returns early, which also skips
			// Set_FibreMRCUPort, so the stored values are not displayed.
			if( !bRc )
			{
				int icd = msgInf.getErrorLevel();
				if( super.getEndMngSts( icd ) != 0 )
				{
					super.endRequest( icd );
					System.out.println( sTRCKey + sMTHNA + " AbEnd!!" );
					return;
				}
				super.endRequest( icd );
			}
			System.out.println( sTRCKey + sMTHNA + " End!!" );
			// 登録済みのRCUデータを画面に表示する。
			Set_FibreMRCUPort( rcuopt );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		putLog( sTRCKey, "", "((End)) RJHorcRcuFibrePanel-Modify", 0 );
	}
/******************************************************************************/
/* Method:      jbInit
/*
/* Description:	LayoutManager等の指定、begin/End設定処理。
/*
/* Argument:	none
/*
/* Return Text:
/*  void
/******************************************************************************/
	void jbInit() throws Exception
	{
		// The title, center and button panels are placed into this BorderLayout near the end of
		// the method.
		this.setLayout( new BorderLayout() );
		//	----------------------------
		//	Base paneの設定。
		//	----------------------------
		this.setBackground( RJHorcGuide.AddRcuFibre_BaseBgClr.getColor() );
		//	---------------------------
		//	Title panelの設定。
		//	---------------------------
		m_TitlePnl.setOpaque( false );
		m_TitlePnl.setLayout( new BorderLayout( 8, 0 ) );
		m_TitlePnl.setBorder( BorderFactory.createEmptyBorder( 4, 4, 4, 4 ) );
			//	(1) Title Colorを  設定する。
		tOne.setPreferredSize( new Dimension( 12, 24 ) );
		tOne.setBackground( RJHorcGuide.TOCLR.getColor() );

		topTitle.setFont( RJComFont.dlgTitleFont );
		topTitle.setForeground( RJHorcGuide.RCU_TopTitleForeClr.getColor() );
		topTitle.setText( RJHorcGuide.ChildRcuRegisterRcuFibre.getGuidance() );
		m_TitlePnl.add( tOne,		BorderLayout.WEST );
		m_TitlePnl.add( topTitle,	BorderLayout.CENTER );
		jButton_Cancel.setBackground ( RJHorcGuide.AddRcuFibre_BtnBgClr.getColor() );
		jButton_Cancel.setForeground ( RJHorcGuide.AddRcuFibre_BtnForeClr.getColor() );
		jButton_Cancel.setFont( RJComFont.buttonFont );
		jButton_Cancel.setText( RJHorcGuide.AddRcuFibre_cmdCancel.getGuidance() );
		jButton_Cancel.setToolTipText( RJHorcGuide.AddRcuFibre_cmdCancel_T.getGuidance() );
		jButton_Cancel.setPreferredSize( new Dimension( BUTTON_WIDTH, 24 ) );
		// The two buttons forward to the handler methods below; Option does the validation and
		// hand-off, and Cancel closes the form.
		jButton_Cancel.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					jButton_Cancel_actionPerformed( e );
				}
       		});
		jButton_Option.setPreferredSize( new Dimension( BUTTON_WIDTH, 24 ) );
		jButton_Option.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					jButton_Option_actionPerformed(e);
				}
			});
		jButton_Option.setBackground ( RJHorcGuide.AddRcuFibre_BtnBgClr.getColor() );
		jButton_Option.setForeground ( RJHorcGuide.AddRcuFibre_BtnForeClr.getColor() );
		jButton_Option.setFont( RJComFont.buttonFont );
		jButton_Option.setText( RJHorcGuide.AddRcuFibre_cmdOption.getGuidance() );
		jButton_Option.setToolTipText( RJHorcGuide.AddRcuFibre_cmdOption_T.getGuidance() );
		//	Button panet設定。
		ArrayList list = new ArrayList();
		list.add( jButton_Option );
		list.add( jButton_Cancel );
		putButton( m_BtnPnl, list );
		//
		jLabel1 = createHeaderLabel( RJHorcGuide.GuidstrRcuSN.getGuidance() );
		jPanel_Label1 = createHeaderPanel( jLabel1 );
		// Each create call replaces the field's initial object, so the listeners and fill calls
		// made after jbInit reach the shown component.
		jText_SN = createTextField( 6, (short) 2 );
		jPanel_SN = createItemPanel( jText_SN );
		//
		jLabel_lblLDKC = createHeaderLabel( RJHorcGuide.GuidstrLDKC.getGuidance() );
		jPanel_lblLDKC = createHeaderPanel( jLabel_lblLDKC );
		// The LDKC combo starts disabled; only certain controller IDs in the focus handler enable
		// it.
		jCom_LDKC = createComboBox();
		jPanel_LDKC = createItemPanel( jCom_LDKC );
		jCom_LDKC.setEnabled( false );
		//
		jLabel6 = createHeaderLabel( RJHorcGuide.RcuFibreControllerId.getGuidance() );
		jPanel_Label6 = createHeaderPanel( jLabel6 );
		// Controller ID field with a maximum length of 3.
		jText_CtlID = createTextField( 3, (short) 2 );
		jPanel_CtlID = createItemPanel( jText_CtlID );
    	//
		jLabel2 = createHeaderLabel( RJHorcGuide.Label_RcuCUNum.getGuidance() );
		jPanel_Label2 = createHeaderPanel( jLabel2 );
		jCom_CU = createComboBox();
		jPanel_CU = createItemPanel( jCom_CU );
	   	// In CU mode the third row holds four SSID fields; in CU-free mode it holds one RCU ID
	   	// field with the auto checkbox.
	   	if( this.m_CUFree == 0 )
		{
			jLabel3 = createHeaderLabel( RJHorcGuide.Label_SSID.getGuidance() );
			jPanel_Label3 = createHeaderPanel( jLabel3, LABEL_WIDTH_SSID );
			// Each SSID field accepts four characters, matching the four-digit format
			// Set_FibreMRCUPort uses when it writes stored SSIDs back.
			jText_SSID1 = createTextField( 4, (short) 4 );
			jText_SSID2 = createTextField( 4, (short) 4 );
			jText_SSID3 = createTextField( 4, (short) 4 );
			jText_SSID4 = createTextField( 4, (short) 4 );
			jPanel2.setLayout( new GridLayout( 1, 4, 4, 4 ) );
			jPanel2.setBorder( BorderFactory.createEmptyBorder( 2, 4, 2, 4 ) );
			jPanel2.setBackground( RJHorcGuide.AddRcuFibre_itemPanelBgClr.getColor() );
			jPanel2.add( jText_SSID1 );
			jPanel2.add( jText_SSID2 );
			jPanel2.add( jText_SSID3 );
			jPanel2.add( jText_SSID4 );
		}
		else
		{
			//	CU free時の設定。
			StringBuffer w = new StringBuffer();
			// Header text for the RCU ID row is the guidance text followed by "(1-FF)".
			w.append( RJHorcGuide.RcuLabelRCUid.getGuidance() );
			w.append( "(1-FF)" );
			jLabel3 = createHeaderLabel( w.toString() );
			jPanel_Label3 = createHeaderPanel( jLabel3, LABEL_WIDTH_PATHGR );
				//	RCUid表示用テキストフィールドの設定。
			jText_SSID1 = createTextField( 2, (short) 4 );
				//	RCUidの自動設定チェック。
			jDefCheck = createCheckBox( RJHorcGuide.AddRcuFibre_CheckDefault.getGuidance() );
			// Toggling the checkbox enables or disables the RCU ID field through
			// jDefCheck_actionPerformed.
			jDefCheck.addActionListener(
				new ActionListener()
				{
					public void actionPerformed( ActionEvent e )
					{
						jDefCheck_actionPerformed( e );
					}
		    	});
			jPanel2.setLayout( new GridLayout( 1, 2, 4, 4 ) );
			jPanel2.setBorder( BorderFactory.createEmptyBorder( 2, 4, 2, 4 ) );
			jPanel2.setBackground( RJHorcGuide.AddRcuFibre_itemPanelBgClr.getColor() );
			jPanel2.add( jText_SSID1 );
			jPanel2.add( jDefCheck );
		}

		JPanel jLabelPnl1	= new JPanel();
		jLabelPnl1.setOpaque( false );
		JPanel jLabelPnl2	= new JPanel();
		jLabelPnl2.setOpaque( false );

		int iLblPnlRow = 0;
		int iItmPnlRow = 0;
		JPanel[] jLabelPnl1arry = null;
		JPanel[] jItemPnl1arry = null;
	   	// Label and item arrays must keep the same length and order so that each label lines up
	   	// with its item row. CU mode has 4 rows; CU-free mode has 3 rows, because it drops the CU
	   	// row.
	   	if( this.m_CUFree == 0 )
	   	{
			JPanel[] jLabelPnl1arry1 = { jPanel_Label1,
										 jPanel_lblLDKC,
										 jPanel_Label6,
										 jPanel_Label2
									   };
			jLabelPnl1arry = jLabelPnl1arry1;
	   		JPanel[] jItemPnl1arry1 = { jPanel_SN,
										jPanel_LDKC,
										jPanel_CtlID,
										jPanel_CU
									  };
			jItemPnl1arry = jItemPnl1arry1;
	   	}
	   	else
		{
			JPanel[] jLabelPnl1arry2 = { jPanel_Label1,
										 jPanel_lblLDKC,
										 jPanel_Label6
									   };
			jLabelPnl1arry = jLabelPnl1arry2;
	   		JPanel[] jItemPnl1arry2 = { jPanel_SN,
										jPanel_LDKC,
										jPanel_CtlID
									  };
			jItemPnl1arry = jItemPnl1arry2;
		}
		iLblPnlRow = jLabelPnl1arry.length;
		iItmPnlRow = jItemPnl1arry.length;
		// Each column is a one-column grid with as many rows as its array, so both columns get
		// equal row heights.
		jLabelPnl1.setLayout( new GridLayout( iLblPnlRow, 1, 4, 4 ) );
		jLabelPnl2.setLayout( new GridLayout( iItmPnlRow, 1, 4, 4 ) );
		int icurPos = 0;
		while( icurPos < iLblPnlRow )
		{ 
			jLabelPnl1.add( jLabelPnl1arry[ icurPos++ ] );
		}
		icurPos = 0;
		while( icurPos < iItmPnlRow )
		{
			jLabelPnl2.add( jItemPnl1arry[ icurPos++ ] );
		}
		JPanel jJLabelPnl1 = new JPanel();
		jJLabelPnl1.setOpaque( false );
		// The label column sits WEST at its preferred width, and the item column takes the
		// remaining CENTER space.
		jJLabelPnl1.setLayout( new BorderLayout( 4, 0 ) );
		jJLabelPnl1.add( jLabelPnl1, BorderLayout.WEST );
		jJLabelPnl1.add( jLabelPnl2, BorderLayout.CENTER );

		JPanel jJLabelPnl6 = new JPanel();
		jJLabelPnl6.setOpaque( false );
		jJLabelPnl6.setLayout( new BorderLayout( 4, 0 ) );
		jJLabelPnl6.add( jPanel_Label3, BorderLayout.WEST );
		jJLabelPnl6.add( jPanel2, BorderLayout.CENTER );

		// The upper rows go NORTH and the SSID or RCU ID row goes CENTER of this block.
		JPanel jNoLabelPnl = new JPanel();
		jNoLabelPnl.setOpaque( false );
		jNoLabelPnl.setLayout( new BorderLayout( 4, 4 ) );
		jNoLabelPnl.add( jJLabelPnl1, BorderLayout.NORTH );
		jNoLabelPnl.add( jJLabelPnl6, BorderLayout.CENTER );
		//
		jLabel4 = createHeaderLabel( RJHorcGuide.GuidcolmMPort.getGuidance() );
		jPanel_Label4 = createHeaderPanel( jLabel4, ITEMPNL_WIDTH );
		jLabel5 = createHeaderLabel( RJHorcGuide.GuidcolmRPort.getGuidance() );
		jPanel_Label5 = createHeaderPanel( jLabel5, ITEMPNL_WIDTH );

		// The combos are interleaved MCU then RCU. The 8 by 2 grid fills row by row, so row n
		// shows MCU n on the left and RCU n on the right. The assignments inside the initializer
		// also replace the port fields, and each popup shows four rows.
		JComponent[] comboPort = {
				jCom_PortMcu1 = createComboBox( 4 ), jCom_PortRcu1 = createComboBox( 4 ),
				jCom_PortMcu2 = createComboBox( 4 ), jCom_PortRcu2 = createComboBox( 4 ),
				jCom_PortMcu3 = createComboBox( 4 ), jCom_PortRcu3 = createComboBox( 4 ),
				jCom_PortMcu4 = createComboBox( 4 ), jCom_PortRcu4 = createComboBox( 4 ),
				jCom_PortMcu5 = createComboBox( 4 ), jCom_PortRcu5 = createComboBox( 4 ),
				jCom_PortMcu6 = createComboBox( 4 ), jCom_PortRcu6 = createComboBox( 4 ),
				jCom_PortMcu7 = createComboBox( 4 ), jCom_PortRcu7 = createComboBox( 4 ),
				jCom_PortMcu8 = createComboBox( 4 ), jCom_PortRcu8 = createComboBox( 4 )
			};

		// Every port combo gets its own key selection manager instance.
		jCom_PortMcu1.setKeySelectionManager( new RJComKeySelectionForPort() );
		jCom_PortRcu1.setKeySelectionManager( new RJComKeySelectionForPort() );
		jCom_PortMcu2.setKeySelectionManager( new RJComKeySelectionForPort() );
		jCom_PortRcu2.setKeySelectionManager( new RJComKeySelectionForPort() );
		jCom_PortMcu3.setKeySelectionManager( new RJComKeySelectionForPort() );
		jCom_PortRcu3.setKeySelectionManager( new RJComKeySelectionForPort() );
		jCom_PortMcu4.setKeySelectionManager( new RJComKeySelectionForPort() );
		jCom_PortRcu4.setKeySelectionManager( new RJComKeySelectionForPort() );
		jCom_PortMcu5.setKeySelectionManager( new RJComKeySelectionForPort() );
		jCom_PortRcu5.setKeySelectionManager( new RJComKeySelectionForPort() );
		jCom_PortMcu6.setKeySelectionManager( new RJComKeySelectionForPort() );
		jCom_PortRcu6.setKeySelectionManager( new RJComKeySelectionForPort() );
		jCom_PortMcu7.setKeySelectionManager( new RJComKeySelectionForPort() );
		jCom_PortRcu7.setKeySelectionManager( new RJComKeySelectionForPort() );
		jCom_PortMcu8.setKeySelectionManager( new RJComKeySelectionForPort() );
		jCom_PortRcu8.setKeySelectionManager( new RJComKeySelectionForPort() );

		jPanel_MCU.setBackground( RJHorcGuide.AddRcuFibre_itemPanelBgClr.getColor());
		// Eight rows and two columns, matching the sixteen combos added in array order below.
		jPanel_MCU.setLayout( new GridLayout( 8, 2, 12, 4 ) );
		jPanel_MCU.setBorder( BorderFactory.createEmptyBorder( 4, 4, 4, 4 ) );

		for( icurPos = 0; icurPos < comboPort.length; icurPos++ )
		{
			jPanel_MCU.add( comboPort[ icurPos ] );
		}
		//	Port panelの設定。
		JPanel jPanel_Label	= new JPanel();
		jPanel_Label.setOpaque( false );
		jPanel_Label.setLayout( new GridLayout( 1, 2, 4, 4 ) );
		jPanel_Label.add( jPanel_Label4 );
		jPanel_Label.add( jPanel_Label5 );
		// The etched border uses the titled-border color and the base background color, with the
		// port guidance text as its title.
		titledBorder1 =
			new TitledBorder(
				BorderFactory.createEtchedBorder(
					RJHorcGuide.AddRcuFibre_TitledBorderForeClr.getColor(),
					RJHorcGuide.AddRcuFibre_BaseBgClr.getColor()),
						RJHorcGuide.GuidstrPort.getGuidance());
		jPanel1.setBackground( RJHorcGuide.AddRcuFibre_PanelBgClr.getColor());
		jPanel1.setBorder( titledBorder1 );
		jPanel1.setLayout( new BorderLayout() );
		jPanel1.add( jPanel_Label, BorderLayout.NORTH );
		jPanel1.add( jPanel_MCU, BorderLayout.CENTER );

		JPanel jPanelSPort = new JPanel();
		jPanelSPort.setOpaque( false );
		// JPanel uses FlowLayout by default, so the bordered port panel keeps its preferred size
		// inside the 30-pixel side margins.
		jPanelSPort.setBorder( BorderFactory.createEmptyBorder( 0, 30, 0, 30 ) );
		jPanelSPort.add( jPanel1 );

		//
		m_CenterPnl.setOpaque( false );
		m_CenterPnl.setLayout( new BorderLayout() );	// Center panel(1)
		m_CenterPnl.setBorder( BorderFactory.createEmptyBorder( 4, 4, 4, 4 ) );
		// 設定項目のパネル。
		m_CenterPnl.add( jNoLabelPnl, BorderLayout.NORTH );
			// Port設定パネル。
		m_CenterPnl.add( jPanelSPort, BorderLayout.CENTER );
		//	--------------------------------
		//	各部ane登録。
		//	--------------------------------
		this.add( m_TitlePnl, BorderLayout.NORTH );
		this.add( m_CenterPnl, BorderLayout.CENTER );
		this.add( m_BtnPnl, BorderLayout.SOUTH );
		//
		//	Add Controller LDKC.
		//
		for( int wll = 0; wll < super.getRmcpDataCtl().getMAXLDKC(); wll++ )
		{
			jCom_LDKC.addItem( RJComUty.itoh( wll, 2, false ) );
		}
		//
		//	Sub class initialization processing.
		//
		dsp_jbInit();
	}
/******************************************************************************/
/* Method:      createHeaderLabel(
/*
/* Description:	ヘッダパネル内ラベル生成
/*
/* Argument:	label : Guide information.
/*
/* Return Text:
/*  JLabel label object.
/******************************************************************************/
	protected JLabel createHeaderLabel( final String label )
	{
		JLabel lbl = new JLabel();
		lbl.setFont( RJComFont.labelFont );
		lbl.setForeground( RJHorcGuide.AddRcuFibre_headerLabelForeClr.getColor() );
		// A 1x1 preferred size stops the label from setting the width; the enclosing header
		// panel's preferred size decides it.
		lbl.setPreferredSize( new Dimension( 1, 1 ) );
		lbl.setText( label );
		
		return lbl;
	}
/******************************************************************************/
/* Method:      createHeaderPanel(
/*
/* Description:	ヘッダパネル生成
/*
/* Argument:	lbl : Hearder label.
/*
/* Return Text:
/*  JPanel label object.
/******************************************************************************/
	protected JPanel createHeaderPanel( final JLabel lbl )
	{
		// Uses LABEL_WIDTH as the header width.
		return createHeaderPanel( lbl, LABEL_WIDTH );
	}
/******************************************************************************/
/* Method:      createHeaderPanel(
/*
/* Description:	ヘッダパネル生成
/*
/* Argument:	lbl : Hearder label.
/*				width : this component's width
/*
/* Return Text:
/*  JPanel object.
/******************************************************************************/
	protected JPanel createHeaderPanel( final JLabel lbl, final int width )
	{
		JPanel panel = new JPanel();
		panel.setLayout( new BorderLayout( 4, 0 ) );
		panel.setBackground( RJHorcGuide.AddRcuFibre_headerPanelBgClr.getColor() );
		panel.setBorder( BorderFactory.createEmptyBorder( 0, 4, 0, 4 ) );
		// The height is fixed at 28 to line up with item panels, which use the same height.
		panel.setPreferredSize( new Dimension( width, 28 ) );
		panel.add( lbl );

		return panel;
	}
/******************************************************************************/
/* Method:      createComboBox(
/*
/* Description:	ComboBox生成
/*
/* Argument:	none
/*
/* Return Text:
/*  JComboBox object.
/******************************************************************************/
	protected JComboBox createComboBox()
	{
		JComboBox comb = new JComboBox();
		comb.setFont( RJComFont.itemFont );
		// A preferred width of 1 leaves the width to the containing layout; the height is 24.
		comb.setPreferredSize( new Dimension( 1, 24 ) );
		
		return comb;
	}
/******************************************************************************/
/* Method:      createComboBox(
/*
/* Description:	ComboBox生成
/*
/* Argument:	rowCount : MaximumRowCount
/*
/* Return Text:
/*  JComboBox object.
/******************************************************************************/
	protected JComboBox createComboBox( final int rowCount )
	{
		JComboBox comb = createComboBox();
		// Port combos use this with a value of 4, which limits how many rows the popup shows.
		comb.setMaximumRowCount( rowCount );
		
		return comb;
	}
/******************************************************************************/
/* Method:      createTextField(
/*
/* Description:	テキストフィールド生成
/*
/* Argument:	maxLen : 最大桁数
/*				code : 変数のコード
/*
/* Return Text:
/*  RJComTextField object.
/******************************************************************************/
	protected RJComTextField createTextField( final int maxLen, final short code )
	{
		// code is passed to the RJComTextField constructor and maxLen to setMaxLen; jbInit uses
		// code 2 for the serial number and controller ID, and code 4 for the SSID and RCU ID
		// fields.
		RJComTextField txt = new RJComTextField( code );
		txt.setFont( RJComFont.itemFont );
		txt.setMaxLen( maxLen );
		txt.setPreferredSize( new Dimension( 1, 24 ) );
		
		return txt;
	}
/******************************************************************************/
/* Method:      createCheckBox(
/*
/* Description:	CheckBox生成
/*
/* Argument:	str : ラベル文字列
/*
/* Return Text:
/*  JCheckBox object.
/******************************************************************************/
	protected JCheckBox createCheckBox( final String str )
	{
		JCheckBox chk = new JCheckBox();
		chk.setFont( RJComFont.itemFont );
		chk.setText( str );
		// The background matches the item panels, so the checkbox blends into the SSID row.
		chk.setBackground( RJHorcGuide.AddRcuFibre_itemPanelBgClr.getColor() );
		
		return chk;
	}
/******************************************************************************/
/* Method:      createItemPanel(
/*
/* Description:	ダイアログ内パネルを生成
/*
/* Argument:	component : 設定するコンポーネント
/*
/* Return Text:
/*  JPanel object.
/******************************************************************************/
	protected JPanel createItemPanel( final JComponent component )
	{
		JPanel pnl = new JPanel();
		pnl.setLayout( new BorderLayout() );
		pnl.setBackground( RJHorcGuide.AddRcuFibre_itemPanelBgClr.getColor() );
		// The preferred size matches the header panels' height of 28, so label and item rows line
		// up.
		pnl.setPreferredSize( new Dimension( ITEMPNL_WIDTH, 28 ) );
		pnl.setBorder( BorderFactory.createEmptyBorder( 2, 4, 2, 4 ) );
		pnl.add( component, BorderLayout.CENTER );
		
		return pnl;
	}
/******************************************************************************/
/* Method:      createItemPanel(
/*
/* Description:	ダイアログ内パネルを生成
/*
/* Argument:	components : 設定するコンポーネントの配列
/*
/* Return Text:
/*  JPanel object.
/******************************************************************************/
	protected JPanel createItemPanel( final JComponent[] components )
	{
		JPanel pnl = new JPanel();
		// One row with one column per component; an empty array gives GridLayout(1, 0), which
		// yields an empty panel.
		pnl.setLayout( new GridLayout( 1, components.length ) );
		pnl.setBackground( RJHorcGuide.AddRcuFibre_itemPanelBgClr.getColor() );
		pnl.setBorder( BorderFactory.createEmptyBorder( 2, 4, 2, 4 ) );
		for( int wll = 0; wll < components.length; wll++ )
		{
			pnl.add( components[ wll ] );
		}
		return pnl;
	}
/******************************************************************************/
/* Method:      putButton(
/*
/* Description:	指定したパネルにボタンを設定する
/*
/* Argument:	pnl : 設定するパネル
/*				list : 設定するボタンのリスト
/*
/* Return Text:
/*  void
/******************************************************************************/
	protected void putButton( final JPanel pnl, final ArrayList list )
	{
		//	Button panelの設定。
		pnl.setLayout( new BorderLayout() );
		// The panel is transparent so the base background shows around the buttons.
		pnl.setOpaque( false );
		pnl.setBorder( BorderFactory.createEmptyBorder( 8, 4, 8, 4 ) );

		//	Button
		JPanel btnPnl = new JPanel();
		btnPnl.setOpaque( false );
		//	Buttonを配置する。
		btnPnl.setLayout( new GridLayout( 1, list.size(), 4, 4 ) );

		//	Buttonを設定する。
		Iterator it = list.iterator();
		while( it.hasNext() )
		{
			Object obj = it.next();
			if( obj instanceof Component )
			{
				btnPnl.add( (Component)obj );
			}
		}

		// The empty label takes CENTER and pushes the button group to the EAST edge.
		pnl.add( new JLabel(), BorderLayout.CENTER );
		pnl.add( btnPnl, BorderLayout.EAST );
	}

	//
	//	Events.
	//
/******************************************************************************/
/* Method:      jButton_Option_actionPerformed()
/*
/* Description:	Option button click event.
/*
/* Argument:
/*  e	:	event object.
/*
/* Return Text:
/*  void
/******************************************************************************/
	public void jButton_Option_actionPerformed( ActionEvent e )
	{
		// Validates every input, copies the inputs into rcuopt, closes the current dialog and
		// opens the option panel in a new modal dialog. If any check clears the error flag,
		// nothing after the checks runs and the form stays open.
		final String sMTHNA = "[Option]";
		putLog( sTRCKey, sMTHNA, "<<Start>> Key check", 0 );
		//
		check.setErrorFlg( true );
		if( m_CUFree == 0 )
		{
			// In CU mode each SSID field is checked on its own, last to first, and then all four
			// together.
			check.CheckSSIDParam( jText_SSID4	);
			check.CheckSSIDParam( jText_SSID3	);
			check.CheckSSIDParam( jText_SSID2	);
			check.CheckSSIDParam( jText_SSID1	);
			check.CheckInPutParam(	jText_SSID1, jText_SSID2,
									jText_SSID3, jText_SSID4 );
		}
		else
		{
			// When auto is checked, the RCU ID field is not validated, because its text is not
			// used.
			if( false == jDefCheck.isSelected() )
			{
				check.CheckRCUIDParam( jText_SSID1 );
			}
		}
		// The serial number is checked against the controller ID text, which can change the
		// allowed form of the serial number.
		check.CheckSNParam( jText_SN, jText_CtlID.getText() );
		check.CheckMRCUPortParam( jCom_PortMcu1, jCom_PortRcu1 );
		check.CheckMRCUPortParam( jCom_PortMcu2, jCom_PortRcu2 );
		check.CheckMRCUPortParam( jCom_PortMcu3, jCom_PortRcu3 );
		check.CheckMRCUPortParam( jCom_PortMcu4, jCom_PortRcu4 );
		check.CheckMRCUPortParam( jCom_PortMcu5, jCom_PortRcu5 );
		check.CheckMRCUPortParam( jCom_PortMcu6, jCom_PortRcu6 );
		check.CheckMRCUPortParam( jCom_PortMcu7, jCom_PortRcu7 );
		check.CheckMRCUPortParam( jCom_PortMcu8, jCom_PortRcu8 );
		check.CheckPortAllParam( jCom_PortMcu1, jCom_PortMcu2, jCom_PortMcu3, jCom_PortMcu4,
								 jCom_PortMcu5, jCom_PortMcu6, jCom_PortMcu7, jCom_PortMcu8 );
		//
		if( true ==  check.getErrorFlg() )
		{
			RJHorcSetRcuOption option = new RJHorcSetRcuOption( super.getRmcpDataCtl() );
			// rcuopt is filled only after validation passes. LDKC comes from the caller's record,
			// and PairLDKC is the combo index; no selection gives -1 cast to short.
			rcuopt.CUFree = m_CUFree;
			rcuopt.SN = jText_SN.getText();
			rcuopt.LDKC = this.Reg_rcuopt.LDKC;
			rcuopt.PairLDKC = (short)jCom_LDKC.getSelectedIndex();
			option.SetCtlID( rcuopt, jText_CtlID.getText() );
			// CU-free mode always stores CU number 0.
			if( m_CUFree == 0 )
			{
				option.SetCU( rcuopt, (String)jCom_CU.getSelectedItem() );
			}
			else
			{
				rcuopt.CUNo = 0;
			}
			// All eight pairs are zeroed first, so rows left unfilled on this pass do not keep
			// port numbers from an earlier load or pass.
			for( int wll = 0; wll < 8; wll++ )
			{
				rcuopt.PathInfo[ wll ].MCUPortNo = 0;
				rcuopt.PathInfo[ wll ].RCUPortNo = 0; 
			}
			// SSIDs are packed: wpos and wcnt advance only when SetSSID returns true. For example,
			// if field 1 returns false and field 2 returns true, field 2's text goes to position 0
			// with count 1.
			if( m_CUFree == 0 ) {
				int wpos = 0;
				int wcnt = 1;
				for( int wll = 0; wll < 4; wll++ )
				{
					rcuopt.SSID[ wll ] = 0;
				}
				boolean bRet = option.SetSSID( rcuopt, wpos, wcnt, jText_SSID1.getText() );
				if( true == bRet )
				{	
					wpos = wpos + 1;
					wcnt = wcnt + 1;
				}
				bRet = option.SetSSID( rcuopt, wpos, wcnt, jText_SSID2.getText() );
				if( true == bRet )
				{ 
					wpos = wpos + 1;
					wcnt = wcnt + 1;
				}
				bRet = option.SetSSID( rcuopt, wpos, wcnt, jText_SSID3.getText() );
				if( true == bRet )
				{
					wpos = wpos + 1; 
					wcnt = wcnt + 1;
				}
				bRet = option.SetSSID( rcuopt, wpos, wcnt, jText_SSID4.getText() );
				// RCUID 0 in CU mode; Set_FibreMRCUPort treats 0 as "auto" only in CU-free mode.
				rcuopt.RCUID = 0;
			}
			else
			{
				//	CU free
				if( false == jDefCheck.isSelected() )
				{
					// The text is read as hexadecimal, so "1A" gives 26. The value 0 is reserved
					// for auto, which matches the "(1-FF)" range in the header.
					rcuopt.RCUID =
						Integer.parseInt( jText_SSID1.getText(), 16 );
				}
				else
				{
					rcuopt.RCUID = 0;
				}
					//	Clear SSID.
				rcuopt.NumofSSID = 0;
				for( int wll = 0; wll < 4; wll++ )
				{
					rcuopt.SSID[ wll ] = 0;
				}
			}
			// Port pairs are packed the same way as SSIDs. If rows 1 and 3 return true and row 2
			// returns false, row 3 lands at position 1 with count 2, and the later positions stay
			// zero from the clearing loop.
			int wpos = 0;
			int wcnt = 1;

			boolean bRet = option.SetMRCUPort
							(
								rcuopt,
								wpos,
								wcnt,
								(String)jCom_PortMcu1.getSelectedItem(),
								(String)jCom_PortRcu1.getSelectedItem()
							);
			if( true == bRet )
			{
				wpos = wpos + 1;
				wcnt = wcnt + 1;
			}
			bRet = option.SetMRCUPort
							(
								rcuopt,
								wpos,
								wcnt,
								(String)jCom_PortMcu2.getSelectedItem(),
								(String)jCom_PortRcu2.getSelectedItem()
							);
			if( true == bRet )
			{
				wpos = wpos + 1;
				wcnt = wcnt + 1;
			}
			bRet = option.SetMRCUPort
							(
								rcuopt,
								wpos,
								wcnt,
								(String)jCom_PortMcu3.getSelectedItem(),
								(String)jCom_PortRcu3.getSelectedItem()
							);
			if( true == bRet )
			{
				wpos = wpos + 1;
				wcnt = wcnt + 1;
			}
			bRet = option.SetMRCUPort
							(
								rcuopt,
								wpos,
								wcnt,
								(String)jCom_PortMcu4.getSelectedItem(),
								(String)jCom_PortRcu4.getSelectedItem()
							);
			if( true == bRet )
			{
				wpos = wpos + 1;
				wcnt = wcnt + 1;
			}
			bRet = option.SetMRCUPort
							(
								rcuopt,
								wpos,
								wcnt,
								(String)jCom_PortMcu5.getSelectedItem(),
								(String)jCom_PortRcu5.getSelectedItem()
							);
			if( true == bRet )
			{
				wpos = wpos + 1;
				wcnt = wcnt + 1;
			}
			bRet = option.SetMRCUPort
							(
								rcuopt,
								wpos,
								wcnt,
								(String)jCom_PortMcu6.getSelectedItem(),
								(String)jCom_PortRcu6.getSelectedItem()
							);
			if( true == bRet )
			{
				wpos = wpos + 1;
				wcnt = wcnt + 1;
			}
			bRet = option.SetMRCUPort
							(
								rcuopt,
								wpos,
								wcnt,
								(String)jCom_PortMcu7.getSelectedItem(),
								(String)jCom_PortRcu7.getSelectedItem()
							);
			if( true == bRet )
			{
				wpos = wpos + 1;
				wcnt = wcnt + 1;
			}
			bRet = option.SetMRCUPort
							(
								rcuopt,
								wpos,
								wcnt,
								(String)jCom_PortMcu8.getSelectedItem(),
								(String)jCom_PortRcu8.getSelectedItem()
							);
			// Hands the finished record to the option helper, which is passed to the next panel
			// together with rcuopt.
			option.SetHorcData( rcuopt );
			// The current dialog is disposed before the option dialog is created and shown.
			optPane2.dispose();

			// The owner frame is found by walking this panel's ancestors; the panel is still in
			// its hierarchy after dispose.
			Frame ow = (Frame)SwingUtilities.getAncestorOfClass( Frame.class, this );
			RJComModalDialog optPane = new RJComModalDialog(
				ow,
				super.getRmcpDataCtl().getDlgTitle(),
				true );
			// An API kind of 2 selects RJHORCRcuOptionPanel; every other kind selects
			// RJHrcRcuOptionPanel. The two branches are otherwise the same.
			if( 2 == RJHorcGuide.getApiKind() )
			{
				RJHORCRcuOptionPanel optionPanel;
				// The modify form uses the constructor with the extra trailing 0; the add form
				// omits it.
				if( this.modify_flg == 1 )
				{
					// The close behavior is set on the new dialog before the option panel is built
					// and shown.
					closeOperation( optPane );
					optionPanel = new RJHORCRcuOptionPanel(
						super.getRmcpDataCtl(),
						rcuopt,
						this.Reg_rcuopt,
						this.pane,
						option,
						1,
						optPane,
						0 );
				}
				else
				{
					closeOperation( optPane );
					optionPanel = new RJHORCRcuOptionPanel(
						super.getRmcpDataCtl(),
						rcuopt,
						this.Reg_rcuopt,
						this.pane,
						option,
						1,
						optPane );
				}
				optPane.getContentPane().add( optionPanel, null );
				optPane.pack();
				optPane.setLocationRelativeTo( this );
				optPane.show();
				// Both references are cleared once the option dialog has been shown; the option
				// panel received the registered record as an argument.
				Reg_rcuopt		= null;
				check			= null;
				putLog( sTRCKey, sMTHNA, "((End)) Option data", 0 );
			}
			else
			{
				// Same sequence as the branch above, with the other option panel class.
				RJHrcRcuOptionPanel optionPanel;
				if( this.modify_flg == 1 )
				{
					closeOperation( optPane );
					optionPanel = new RJHrcRcuOptionPanel(
						super.getRmcpDataCtl(),
						rcuopt,
						this.Reg_rcuopt,
						this.pane,
						option,
						1,
						optPane,
						0 );
				}
				else
				{
					closeOperation( optPane );
					optionPanel = new RJHrcRcuOptionPanel(
						super.getRmcpDataCtl(),
						rcuopt,
						this.Reg_rcuopt,
						this.pane,
						option,
						1,
						optPane );
				}
				optPane.getContentPane().add( optionPanel, null );
				optPane.pack();
				optPane.setLocationRelativeTo( this );
				optPane.show();
				Reg_rcuopt		= null;
				check			= null;
				putLog( sTRCKey, sMTHNA, "((End)) Option data", 0 );
			}
		}
	}
/******************************************************************************/
/* Method:      setComboCU()
/*
/* Description:	Set Controller ID on CU Combo.
/*
/* Argument:
/*
/* Return Text:
/*  void
/******************************************************************************/
	void setComboCU()
	{
		// Always uses this side's own controller ID (6, or 19 when isHM is true), not the value
		// typed in the field.
		this.check.SetCUCmb( jCom_CU, getMyControllerId() );
	}
/*******************************************************************************************/
/* Method:      jButton_Cancel_actionPerformed(ActionEvent e)
/*
/* Description:	Cancelボタン Event。
/*
/* Argument:	ActionEvent	:ボタンイベント
/*
/* Return Text:	none
/********************************************************************************************/
	void jButton_Cancel_actionPerformed(ActionEvent e)
	{
		// Closes the dialog without building rcuopt; paramSetEnd(false) reports to the owning pane
		// that no parameters were set.
		final String sMTHNA = "[Cancel]";
		putLog( sTRCKey, sMTHNA, "<<Start>> Select Cancel button", 0 );

		optPane2.dispose();
		this.pane.paramSetEnd( false );
		check = null;
		putLog( sTRCKey, sMTHNA, "((End)) Select Cancel button", 0 );
	}
/******************************************************************************/
/* Method:      jDefCheck_actionPerformed()
/*
/* Description:	Auto SSID set check click event.
/*
/* Argument:
/*  e	:	event object.
/*
/* Return Text:
/*  void
/******************************************************************************/
	void jDefCheck_actionPerformed( ActionEvent e )
	{
		// A checked box disables the RCU ID field, matching Option, which then ignores the field
		// and stores RCUID 0.
		if( true == jDefCheck.isSelected() )
		{
			jText_SSID1.setEnabled( false );
		}
		else
		{
			jText_SSID1.setEnabled( true );
		}
	}
/******************************************************************************/
/* Method:      Set_FibreMRCUPort()
/*
/* Description:	Set Fibre card data to modalwindow for modify.
/*
/* Argument:
/*  rcu : RCU data.
/*
/* Return Text:
/*  void
/******************************************************************************/
	public void Set_FibreMRCUPort( RMCPAddRCU rcu )
	{
		// Writes a stored record back into the widgets. The combos must already hold their item
		// lists, because the selections are made from those lists.
		final String sMTHNA = "";
		putLog( sTRCKey, sMTHNA, "<<Start>> Set_FibreMRCUPort", 0 );
		RJHorcSetRcuOption option = new RJHorcSetRcuOption( super.getRmcpDataCtl() );
		//	Change SN Input MaxLength.
		if( 6 < rcu.ControllerID )
		{
			jText_SN.setMaxLen( 6 );
		}
		//	Set SN data on Modalwindow.
		this.jText_SN.setText( rcu.SN );
		//	Set Controller ID data on Modalwindow.
		this.jText_CtlID.setText( Integer.toString( rcu.ControllerID ) );
		// In CU mode the CU is selected from the stored CU number, and the SSIDs are shown as
		// four-digit hex strings. Only the first four of NumofSSID entries have a field, and any
		// more are skipped by the switch.
		if( m_CUFree == 0 )
		{
			//	Set CU data on Modalwindow.
			option.getComboListCU( jCom_CU, rcu.CUNo );
			for( int wll = 0; wll < rcu.NumofSSID; wll++ )
			{
				String porttmp = RJComUty.itoh( rcu.SSID[ wll ], 4 );
				switch( wll )
				{
				case 0:
					//	Set SSID data on Modalwindow.
					this.jText_SSID1.setText( porttmp );
					break;
				case 1:
					//	Set SSID data on Modalwindow.
					this.jText_SSID2.setText( porttmp );
					break;
				case 2:
					//	Set SSID data on Modalwindow.
					this.jText_SSID3.setText( porttmp );
					break;
				case 3:
					//	Set SSID data on Modalwindow.
					this.jText_SSID4.setText( porttmp );
					break;
				}
			}
		}
		else
		{
				// In CU-free mode a nonzero RCUID is shown as two-digit hex with auto unchecked;
				// RCUID 0 means auto, so the box is checked and the field disabled, matching what
				// Option stores.
				String porttmp;
			if( rcu.RCUID != 0 )
			{
				//	Set RCUid data on Modalwindow.
				porttmp = RJComUty.itoh( rcu.RCUID, 2 , false );
				this.jText_SSID1.setText( porttmp );
				this.jDefCheck.setSelected( false );
			}
			else
			{
				this.jDefCheck.setSelected( true );
				this.jText_SSID1.setEnabled( false );
			}
		}
			// Only the first NumofPath entries are written back, and the switch ignores any index
			// above 7. Rows beyond NumofPath keep whatever selection the port fill left.
			for( int wl = 0; wl < rcu.NumofPath; wl++ )
			{
				switch( wl )
				{
				case 0:
					//	Set Path Port data on Modalwindow.
					option.getComboListData(
						jCom_PortMcu1,
						rcu.PathInfo[ wl ].MCUPortNo );
					//	Set Path Port data on Modalwindow.
					option.getComboListData(
						jCom_PortRcu1,
						rcu.PathInfo[ wl ].RCUPortNo );
					break;
				case 1:
					option.getComboListData(
						jCom_PortMcu2,
						rcu.PathInfo[ wl ].MCUPortNo );
					option.getComboListData(
						jCom_PortRcu2,
						rcu.PathInfo[ wl ].RCUPortNo );
					break;
				case 2:
					option.getComboListData(
						jCom_PortMcu3,
						rcu.PathInfo[ wl ].MCUPortNo );
					option.getComboListData(
						jCom_PortRcu3,
						rcu.PathInfo[ wl ].RCUPortNo );
					break;
				case 3:
					option.getComboListData(
						jCom_PortMcu4,
						rcu.PathInfo[ wl ].MCUPortNo );
					option.getComboListData(
						jCom_PortRcu4,
						rcu.PathInfo[ wl ].RCUPortNo );
					break;
				case 4:
					option.getComboListData(
						jCom_PortMcu5,
						rcu.PathInfo[ wl ].MCUPortNo );
					option.getComboListData(
						jCom_PortRcu5,
						rcu.PathInfo[ wl ].RCUPortNo );
					break;
				case 5:
					option.getComboListData(
						jCom_PortMcu6,
						rcu.PathInfo[ wl ].MCUPortNo );
					option.getComboListData(
						jCom_PortRcu6,
						rcu.PathInfo[ wl ].RCUPortNo );
					break;
				case 6:
					option.getComboListData(
						jCom_PortMcu7,
						rcu.PathInfo[ wl ].MCUPortNo );
					option.getComboListData(
						jCom_PortRcu7,
						rcu.PathInfo[ wl ].RCUPortNo );
					break;
				case 7:
					option.getComboListData(
						jCom_PortMcu8,
						rcu.PathInfo[ wl ].MCUPortNo );
					option.getComboListData(
						jCom_PortRcu8,
						rcu.PathInfo[ wl ].RCUPortNo );
					break;
				}
			}
		// The helper is created for this call only and dropped when it ends.
		option = null;
		putLog( sTRCKey, sMTHNA, "((End)) Set_FibreMRCUPort", 0 );
	}
/******************************************************************************/
/* Method:      ErrorMessage()
/*
/* Description: データ取得に失敗した場合のエラーメッセージ表示。
/*  引数 p_Bool が真の場合は何もしない。
/*  偽の場合はエラーダイアログを表示する。
/*
/* Argument:
/* p_Bool
/*
/* Return Text:
/*  なし
/******************************************************************************/
	public void ErrorMessage( boolean p_Bool )
	{
		// Does nothing when p_Bool is true. When it is false, the first end-status entry is the
		// error number and the second is the detail code; a dialog and a level-1 log line appear
		// only when the error is nonzero, and only then is msgInf set.
		if( p_Bool != true )
		{
			Object[] w = { RJHorcGuide.cmdOK.getGuidance() };
			final ArrayList list	= data.getEndStatus();
			final int  wError		= ((Integer)list.get(0)).intValue();
			if( wError != 0 )
			{
				final int  wCode		= ((Integer)list.get(1)).intValue();
				Integer Error = new Integer( wError );
				Integer Code = new Integer( wCode );
				this.msgInf = super.getMsg( Error, Code );
				RJComDialog.show( this, msgInf, 0, w, w[0] );
				putLog( sTRCKey, "",
					"faild. Error=" + Error.intValue() + ",cd=" + Code.intValue(),
					1 );
			}
		}
	}
/******************************************************************************/
/* Method:      closeOperation()
/*
/* Description: Set close behaviour of the modal dialog.
/*
/* Argument:
/*
/* Return Text:
/*  なし
/******************************************************************************/
	public void closeOperation( RJComModalDialog dlg )
	{
		// Each call adds one more window listener, so it is called once per new dialog, before the
		// dialog is shown.
		dlg.setDefaultCloseOperation( WindowConstants.DISPOSE_ON_CLOSE );
		dlg.setResizable( false );
		dlg.addWindowListener( new RJHorcRcuFibrePanelClosure6( this ) );
	}

	//
	//	Subclass Implementation.
	//

/******************************************************************************/
/* Method:      dsp_jbInit()
/*
/* Description:	サブクラス固有の初期設定を行う。
/*
/* Argument:
/*
/* Return Text:
/*  void
/******************************************************************************/
	public void dsp_jbInit()
	{
	}
/******************************************************************************/
/* Method:      rmvObj()
/*
/* Description:	パネルが閉じられる時に呼び出される.
/*
/* Argument:
/*
/* Return Text:
/*  なし
/******************************************************************************/
	public void rmvObj()
	{
	}

/******************************************************************************/
/* Method:      setInitParam()
/*
/* Description: Set MCU number and connected controller.
/*
/* Argument:
/*  p_McuNo		: MCU number
/*  p_TRCFlg	: flag
/*
/* Return Text:
/*	なし
/******************************************************************************/
	public void setInitParam( int p_McuNo,
								 int p_TRCFlg )
	{
		// The MCU number is saved and also passed in the controller position of getConnectCtl,
		// which classifies it by range.
		this.m_McuNo	= p_McuNo;
		this.m_Ctl		= 
			this.getConnectCtl( m_McuNo, p_TRCFlg );
	}
/******************************************************************************
 * Method: 	public int getConnectCtl()
 * Description: Returns the connected controller.
 * Argument:
 * Return Text:
 * 		int :Controller
 ******************************************************************************/
	public int getConnectCtl( int p_Ctl, int p_TRCFlg )
	{
		// A nonzero flag returns this side's own ID (6, or 19 when isHM is true). Otherwise a
		// value from 0 to 254 gives 4, and any other value gives 5; for example, 10 gives 4, while
		// 255 or -1 gives 5.
		int iCtl = 0;
		if( p_TRCFlg != 0 )
		{
			iCtl =
				getMyControllerId();
		}
		else if( ( p_Ctl >= 0 ) && ( p_Ctl < 255 ) )
		{
			iCtl = 4;
		}
		else
		{
			iCtl = 5;
		}
		return iCtl;
	}
/******************************************************************************/
/* Method:      showFailMsg()
/*
/* Description:	メッセージダイアログを表示する。
/*
/* Argument:	p_Msg	int : メッセージ番号
/*
/* Return Text:
/*  なし
/******************************************************************************/
	public void showFailMsg( int p_Msg )
	{
		// The message is looked up from the guide's message category together with the given
		// number, and the dialog has a single OK button.
		Object[] w = { this.RJHorcGuide.cmdOK.getGuidance() };
		int iBugcd = RJHorcGuide.getMsgBui();
		int icdt = p_Msg;
		RJComDialog.show( this,
						super.getMsg( iBugcd, icdt ),
						0,
						w, 
						w[ 0 ] );
	}

/******************************************************************************/
/* Method:      removeComboItem()
/*
/* Description:	コンボアイテム削除。
/*
/* Argument:
/*  none
/*
/* Return Text:
/*  void
/******************************************************************************/
	public void removeComboItem()
	{
		// Clears the CU combo and all sixteen port combos. The LDKC combo is left alone, since its
		// items are added once in jbInit.
		this.jCom_CU.removeAllItems();
		this.jCom_PortMcu1.removeAllItems();
		this.jCom_PortMcu2.removeAllItems();
		this.jCom_PortMcu3.removeAllItems();
		this.jCom_PortMcu4.removeAllItems();
		this.jCom_PortMcu5.removeAllItems();
		this.jCom_PortMcu6.removeAllItems();
		this.jCom_PortMcu7.removeAllItems();
		this.jCom_PortMcu8.removeAllItems();
		this.jCom_PortRcu1.removeAllItems();
		this.jCom_PortRcu2.removeAllItems();
		this.jCom_PortRcu3.removeAllItems();
		this.jCom_PortRcu4.removeAllItems();
		this.jCom_PortRcu5.removeAllItems();
		this.jCom_PortRcu6.removeAllItems();
		this.jCom_PortRcu7.removeAllItems();
		this.jCom_PortRcu8.removeAllItems();
	}
/******************************************************************************/
/* Method:      Init_ComboParam()
/*
/* Description:	コンボアイテム設定(初期化)。
/*
/* Argument:
/*  none
/*
/* Return Text:
/*  void
/******************************************************************************/
	public void Init_ComboParam()
	{
		// Restores the defaults from the add constructor: the own controller ID in the field and
		// the CU and port combos filled for that ID. The result of Add_McuPortAll is not checked
		// here.
		this.jText_CtlID.setText( Integer.toString( getMyControllerId() ) );

		setComboCU();

		this.check.Add_RcuPortAllCmb( this.jCom_PortRcu1,
									  this.jCom_PortRcu2,
									  this.jCom_PortRcu3,
									  this.jCom_PortRcu4,
								      this.jCom_PortRcu5,
								      this.jCom_PortRcu6,
								      this.jCom_PortRcu7,
								      this.jCom_PortRcu8,
								      getMyControllerId() );
		this.check.Add_McuPortAll( this.data, 
								 	5,
								 				  this.jCom_PortMcu1,
								 				  this.jCom_PortMcu2,
								 				  this.jCom_PortMcu3,
								 				  this.jCom_PortMcu4,
								 				  this.jCom_PortMcu5,
								 				  this.jCom_PortMcu6,
								 				  this.jCom_PortMcu7,
								 				  this.jCom_PortMcu8 );
	}
/*******************************************************************************************/
/* Method:      jText_CtlID_keyReleased(FocusEvent e)
/*
/* Description:	Controller ID入力完了時のイベント。
/*
/* Argument:	FocusEvent	:フォーカスイベント
/*
/* Return Text:	none
/********************************************************************************************/
	public void jText_CtlID_keyReleased( FocusEvent e )
	{
		// Refills the combos to match the controller ID typed in the field. An empty field is
		// first reset to the own ID, and text that is not a decimal integer makes parseInt throw
		// NumberFormatException out of this handler.
		String szCtl = jText_CtlID.getText();
		boolean bRc = true;
		int iCtl;

		if( szCtl.equals( "" ) )
		{
			this.jText_CtlID.setText( Integer.toString( getMyControllerId() ) );
			szCtl = jText_CtlID.getText();
		}
		iCtl = Integer.parseInt( szCtl );
		// In CU-free mode the ID is validated first, and the CU combo is neither refilled nor
		// shown.
		if( m_CUFree == 1 )
		{	
			bRc = check.validateControllerID( super.getDataCtl().isHM(), iCtl );
			// On a rejected ID, the message is shown, the combos are reset to their defaults and
			// LDKC goes back to index 0 and is disabled. In this class getPPinf returns 0, so the
			// blocks that depend on it only run in a subclass that overrides it.
			if( !bRc )
			{
				showFailMsg( MSG_HORC_RCU_CTLIDERR );
				removeComboItem();
				Init_ComboParam();
				this.jCom_LDKC.setSelectedItem( RJComUty.itoh(0, 2, false) );
				this.jCom_LDKC.setEnabled( false );
				if( getPPinf() == 1 )
				{
					if( getpathIDEnable() == 0 )
					{
						this.jText_SSID1.setText( "" );
						this.jText_SSID1.setEnabled( false );
						this.jDefCheck.setSelected( true );
						this.jDefCheck.setEnabled( false );
					}
				}
			}
			else
			{
				// Every branch of this chain calls removeComboItem, so the combos are always
				// cleared before the switch below refills them.
				if( iCtl == 4 )
				{
					removeComboItem();
				}
				else if( iCtl == 5 )
				{
					removeComboItem();
				}
				else if( iCtl == 6 )
				{
					removeComboItem();
				}
				else if( iCtl == 7 )
				{
					removeComboItem();
				}
				else if( iCtl == 19 )
				{
					removeComboItem();
				}
				else
				{
					removeComboItem();
				}
				switch( iCtl )
				{
				// IDs 4 to 7 and 19 fill the ports for that ID and keep LDKC disabled; among them,
				// only 6, 7 and 19 can re-enable the auto checkbox, and only when path ID input is
				// allowed.
				case 4:
					//	only dkc-1.
					this.check.Add_RcuPortAllCmb( this.jCom_PortRcu1,
												  this.jCom_PortRcu2,
												  this.jCom_PortRcu3,
												  this.jCom_PortRcu4,
	    									      this.jCom_PortRcu5,
	    									      this.jCom_PortRcu6,
	    									      this.jCom_PortRcu7,
	    									      this.jCom_PortRcu8,
	    									      4 );
					this.check.Add_McuPortAllCmb( this.jCom_PortMcu1,
												  this.jCom_PortMcu2,
												  this.jCom_PortMcu3,
												  this.jCom_PortMcu4,
												  this.jCom_PortMcu5,
												  this.jCom_PortMcu6,
												  this.jCom_PortMcu7,
												  this.jCom_PortMcu8,
												  5, 4 );
					this.jCom_LDKC.setSelectedItem( RJComUty.itoh(0, 2, false) );
					this.jCom_LDKC.setEnabled( false );
					if( getPPinf() == 1 )
					{
						this.jText_SSID1.setText( "" );
						this.jText_SSID1.setEnabled( false );
						this.jDefCheck.setSelected( true );
						this.jDefCheck.setEnabled( false );
					}
					break;
				case 5:
					//	only dkc-1.
					this.check.Add_RcuPortAllCmb( this.jCom_PortRcu1,
												  this.jCom_PortRcu2,
												  this.jCom_PortRcu3,
												  this.jCom_PortRcu4,
	    									      this.jCom_PortRcu5,
	    									      this.jCom_PortRcu6,
	    									      this.jCom_PortRcu7,
	    									      this.jCom_PortRcu8,
	    									      iCtl );
					this.check.Add_McuPortAllCmb( this.jCom_PortMcu1,
												  this.jCom_PortMcu2,
												  this.jCom_PortMcu3,
												  this.jCom_PortMcu4,
												  this.jCom_PortMcu5,
												  this.jCom_PortMcu6,
												  this.jCom_PortMcu7,
												  this.jCom_PortMcu8,
												  5, iCtl );
					this.jCom_LDKC.setSelectedItem( RJComUty.itoh(0, 2, false) );
					this.jCom_LDKC.setEnabled( false );
					if( getPPinf() == 1 )
					{
						this.jText_SSID1.setText( "" );
						this.jText_SSID1.setEnabled( false );
						this.jDefCheck.setSelected( true );
						this.jDefCheck.setEnabled( false );
					}
					break;
				case 6:
					//	only dkc-1.
					this.check.Add_RcuPortAllCmb( this.jCom_PortRcu1,
												  this.jCom_PortRcu2,
												  this.jCom_PortRcu3,
												  this.jCom_PortRcu4,
	    									      this.jCom_PortRcu5,
	    									      this.jCom_PortRcu6,
	    									      this.jCom_PortRcu7,
	    									      this.jCom_PortRcu8,
	    									      iCtl );
					this.check.Add_McuPortAllCmb( this.jCom_PortMcu1,
												  this.jCom_PortMcu2,
												  this.jCom_PortMcu3,
												  this.jCom_PortMcu4,
												  this.jCom_PortMcu5,
												  this.jCom_PortMcu6,
												  this.jCom_PortMcu7,
												  this.jCom_PortMcu8,
												  5, iCtl );
					this.jCom_LDKC.setSelectedItem( RJComUty.itoh( 0, 2, false ) );
					this.jCom_LDKC.setEnabled( false );
					if( getPPinf() == 1 )
					{
						this.jText_SSID1.setText( "" );
						this.jText_SSID1.setEnabled( false );
						if( getpathIDEnable() == 1 )
						{
							this.jDefCheck.setEnabled( true );
						}
						this.jDefCheck.setSelected( true );
					}
					break;
				case 7:
					//	only dkc-1.
					this.check.Add_RcuPortAllCmb( this.jCom_PortRcu1,
												  this.jCom_PortRcu2,
												  this.jCom_PortRcu3,
												  this.jCom_PortRcu4,
	    									      this.jCom_PortRcu5,
	    									      this.jCom_PortRcu6,
	    									      this.jCom_PortRcu7,
	    									      this.jCom_PortRcu8,
	    									      iCtl );
					this.check.Add_McuPortAllCmb( this.jCom_PortMcu1,
												  this.jCom_PortMcu2,
												  this.jCom_PortMcu3,
												  this.jCom_PortMcu4,
												  this.jCom_PortMcu5,
												  this.jCom_PortMcu6,
												  this.jCom_PortMcu7,
												  this.jCom_PortMcu8,
												  5, iCtl );
					this.jCom_LDKC.setSelectedItem( RJComUty.itoh( 0, 2, false ) );
					this.jCom_LDKC.setEnabled( false );
					if( getPPinf() == 1 )
					{
						this.jText_SSID1.setText( "" );
						this.jText_SSID1.setEnabled( false );
						if( getpathIDEnable() == 1 )
						{
							this.jDefCheck.setEnabled( true );
						}
						this.jDefCheck.setSelected( true );
					}
					break;
				case 19:
					//	only dkc-1.
					this.check.Add_RcuPortAllCmb( this.jCom_PortRcu1,
												  this.jCom_PortRcu2,
												  this.jCom_PortRcu3,
												  this.jCom_PortRcu4,
												  this.jCom_PortRcu5,
												  this.jCom_PortRcu6,
												  this.jCom_PortRcu7,
												  this.jCom_PortRcu8,
												  iCtl );
					this.check.Add_McuPortAllCmb( this.jCom_PortMcu1,
												  this.jCom_PortMcu2,
												  this.jCom_PortMcu3,
												  this.jCom_PortMcu4,
												  this.jCom_PortMcu5,
												  this.jCom_PortMcu6,
												  this.jCom_PortMcu7,
												  this.jCom_PortMcu8,
												  5, iCtl );
					this.jCom_LDKC.setSelectedItem( RJComUty.itoh(0, 2, false) );
					this.jCom_LDKC.setEnabled( false );
					if( getPPinf() == 1 )
					{
						this.jText_SSID1.setText( "" );
						this.jText_SSID1.setEnabled( false );
						if( getpathIDEnable() == 1 )
						{
							this.jDefCheck.setEnabled( true );
						}
						this.jDefCheck.setSelected( true );
					}
					break;
				// Any other valid ID fills the ports as controller 5, and this is the only CU-free
				// case that enables the LDKC combo.
				default:
					this.check.Add_RcuPortAllCmb( this.jCom_PortRcu1,
												  this.jCom_PortRcu2,
												  this.jCom_PortRcu3,
												  this.jCom_PortRcu4,
												  this.jCom_PortRcu5,
												  this.jCom_PortRcu6,
												  this.jCom_PortRcu7,
												  this.jCom_PortRcu8,
												  5 );
					this.check.Add_McuPortAllCmb( this.jCom_PortMcu1,
												  this.jCom_PortMcu2,
												  this.jCom_PortMcu3,
												  this.jCom_PortMcu4,
												  this.jCom_PortMcu5,
												  this.jCom_PortMcu6,
												  this.jCom_PortMcu7,
												  this.jCom_PortMcu8,
												  5, 5 );
					this.jCom_LDKC.setSelectedItem( RJComUty.itoh(0, 2, false) );
					this.jCom_LDKC.setEnabled( true );
					if( getPPinf() == 1 )
					{
						this.jText_SSID1.setText( "" );
						this.jText_SSID1.setEnabled( false );
						if( getpathIDEnable() == 1 )
						{
							this.jDefCheck.setEnabled( true );
						}
						this.jDefCheck.setSelected( true );
					}
					break;
				}
			}
		}
		else
		{
			// CU mode: the combos are cleared first, then the CU combo and ports are refilled
			// according to the typed ID.
			removeComboItem();
			switch( iCtl )
			{
			case 4:
				// ID 4 is accepted only while m_Ctl is at most 4; the CU combo then gets limit 64.
				// Otherwise the message is shown and the defaults are restored. LDKC stays
				// disabled either way.
				boolean LDKCFlg = false;
				if( this.m_Ctl <= 4 )
				{
					this.check.SetComboHexData( this.jCom_CU, 64 );
					this.check.Add_RcuPortAllCmb( this.jCom_PortRcu1,
												  this.jCom_PortRcu2,
												  this.jCom_PortRcu3,
												  this.jCom_PortRcu4,
												  this.jCom_PortRcu5,
												  this.jCom_PortRcu6,
												  this.jCom_PortRcu7,
												  this.jCom_PortRcu8,
												  iCtl );
					this.check.Add_McuPortAllCmb( this.jCom_PortMcu1,
												  this.jCom_PortMcu2,
												  this.jCom_PortMcu3,
												  this.jCom_PortMcu4,
												  this.jCom_PortMcu5,
												  this.jCom_PortMcu6,
												  this.jCom_PortMcu7,
												  this.jCom_PortMcu8,
												  5, iCtl );
				}
				else
				{
					showFailMsg( 55202 );
					Init_ComboParam();
				}
				this.jCom_LDKC.setSelectedItem( RJComUty.itoh(0, 2, false) );
				this.jCom_LDKC.setEnabled( LDKCFlg );
				break;
			case 5:
				// ID 5 follows the same rule as 4, but fills the CU combo with limit 255.
				boolean LDKCFlg1 = false;
				if( this.m_Ctl <= 4 )
				{
					this.check.SetComboHexData( this.jCom_CU, 255 );
					this.check.Add_RcuPortAllCmb( this.jCom_PortRcu1,
												  this.jCom_PortRcu2,
												  this.jCom_PortRcu3,
												  this.jCom_PortRcu4,
												  this.jCom_PortRcu5,
												  this.jCom_PortRcu6,
												  this.jCom_PortRcu7,
												  this.jCom_PortRcu8,
												  iCtl );
					this.check.Add_McuPortAllCmb( this.jCom_PortMcu1,
												  this.jCom_PortMcu2,
												  this.jCom_PortMcu3,
												  this.jCom_PortMcu4,
												  this.jCom_PortMcu5,
												  this.jCom_PortMcu6,
												  this.jCom_PortMcu7,
												  this.jCom_PortMcu8,
												  5, iCtl );
				}
				else
				{
					showFailMsg( 55202 );
					Init_ComboParam();
					LDKCFlg1 = false;
				}
				this.jCom_LDKC.setSelectedItem( RJComUty.itoh( 0, 2, false ) );
				this.jCom_LDKC.setEnabled( LDKCFlg1 );
				break;
			case  19:
			case  6:
				// IDs 19 and 6 need no m_Ctl check: 19 uses CU limit 64 and 6 uses 255, and LDKC
				// stays disabled.
				boolean LDKCFlg2 = false;
				if( iCtl == 19 )
				{
					this.check.SetComboHexData( this.jCom_CU, 64 );
				}
				else
				{
					this.check.SetComboHexData( this.jCom_CU, 255 );
				}
				this.check.Add_RcuPortAllCmb( this.jCom_PortRcu1,
											  this.jCom_PortRcu2,
											  this.jCom_PortRcu3,
											  this.jCom_PortRcu4,
											  this.jCom_PortRcu5,
											  this.jCom_PortRcu6,
											  this.jCom_PortRcu7,
											  this.jCom_PortRcu8,
											  iCtl );
				this.check.Add_McuPortAllCmb( this.jCom_PortMcu1,
											  this.jCom_PortMcu2,
											  this.jCom_PortMcu3,
											  this.jCom_PortMcu4,
											  this.jCom_PortMcu5,
											  this.jCom_PortMcu6,
											  this.jCom_PortMcu7,
											  this.jCom_PortMcu8,
											  5, iCtl );
				this.jCom_LDKC.setSelectedItem( RJComUty.itoh(0, 2, false) );
				this.jCom_LDKC.setEnabled( LDKCFlg2 );
				break;
			default:
				// Any other ID uses CU limit 255 with ports filled as controller 5, and it enables
				// LDKC without resetting its selection.
				this.check.SetComboHexData( this.jCom_CU, 255 );
				this.check.Add_RcuPortAllCmb( this.jCom_PortRcu1,
											  this.jCom_PortRcu2,
											  this.jCom_PortRcu3,
											  this.jCom_PortRcu4,
											  this.jCom_PortRcu5,
											  this.jCom_PortRcu6,
											  this.jCom_PortRcu7,
											  this.jCom_PortRcu8,
											  5 );
				this.check.Add_McuPortAllCmb( this.jCom_PortMcu1,
											  this.jCom_PortMcu2,
											  this.jCom_PortMcu3,
											  this.jCom_PortMcu4,
											  this.jCom_PortMcu5,
											  this.jCom_PortMcu6,
											  this.jCom_PortMcu7,
											  this.jCom_PortMcu8,
											  5, 5 );
				this.jCom_LDKC.setEnabled( true );
				break;
			}
		}//	ControllerIDのフォーカスが外れた場合。
	}
/*******************************************************************************************/
/* Method:      getMyControllerId()
/*
/* Description: Myself Controller Id return.
/*
/* Argument:
/*  none
/*
/* Return Text:
/*  Integer     :Controller ID
/********************************************************************************************/
	private int getMyControllerId()
	{
		// Returns 19 when the data control reports isHM, otherwise 6. The default field text and
		// the default combo fill both come from this value.
		int id = 6;
		if( super.getDataCtl().isHM() )
		{
			id = 19;
		}
		return id;
	}
/******************************************************************************/
/* Method:      getPPinf()
/*
/* Description: Pair Up可否フラグ
/*						:1			 -> Pari Up可能
/*						:0			 -> Pair Up不可
/*
/* Argument:
/*
/* Return Text:
/*						: int
/******************************************************************************/
	public int getPPinf()
	{
		// Always 0 here, which skips every pair-up branch in the focus handler; a subclass can
		// override it to return 1.
		return 0;
	}
/******************************************************************************/
/* Method:      getpathIDEnable()
/*
/* Description: パスID入力可否フラグ
/*						:1			 -> パスID入力可
/*						:0			 -> パスID入力不可
/* Argument:
/*
/* Return Text:
/*						: int
/******************************************************************************/
	public int getpathIDEnable()
	{
		// Always 0 here; it matters only when getPPinf returns 1, and a value of 1 lets the focus
		// handler re-enable the auto checkbox.
		return 0;
	}
}
