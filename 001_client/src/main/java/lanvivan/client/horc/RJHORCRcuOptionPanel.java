/*
 * Builds and runs a modal-dialog panel that edits three RCU option values: minimum paths, RIO MIH
 * time and RtTime. Each constructor records a mode in PaneFlg before building the layout. Mode 1
 * edits an RMCPAddRCU record, starting from defaults or from the record's stored values. Mode 2
 * edits an RMCPChangeRCUOption record. PaneFlg and ChaMode pick the dialog title in jbInit and
 * choose where the Set button writes the values. Set checks the ranges, writes the values, closes
 * optPane and tells the parent pane true; Cancel closes it and tells the parent false.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTextField;
import lanvivan.client.data.RJDataControl;
import lanvivan.serverux.dataimpl.RMCPAddRCU;
import lanvivan.serverux.dataimpl.RMCPChangeRCUOption;

public class RJHORCRcuOptionPanel extends RJRmcpComPanel implements RJRmcpMacro{

	JLabel jLabel1                      = new JLabel();
	/**
	 * Holds one character (setMaxLen(1)), which fits the 1 to 8 range that Set checks.
	 */
	public RJComTextField jText_MinPaths         = new RJComTextField((short)2);
	TitledBorder titledBorder1;
	JLabel jLabel2                      = new JLabel();
	/**
	 * Holds up to three characters, enough for the upper bound of 100 that Set checks for RIO MIH
	 * time.
	 */
	public RJComTextField jText_RIOTime  = new RJComTextField((short)2);
	JButton jButton_Cancel              = new JButton();
	JButton jButton_Set                 = new JButton();
	ButtonGroup buttonGroup1            = new ButtonGroup();

	RJDataControl data;

	// ADDRCU用
	public RMCPAddRCU            rcuopt;
	/**
	 * Passed to rcumsd.SetAddRcuData together with rcuopt when Set is pressed in mode 1.
	 */
	public RMCPAddRCU            Reg_rcuopt;
	public RMCPChangeRCUOption   chgrcu;

	// 親 Pane
	public RJRmcpComPanel              pane;
	/**
	 * Set only by the mode-1 constructors and stays null in mode 2, so mode 2 builds its own
	 * RJHorcSetRcuOption in Set.
	 */
	public RJHorcSetRcuOption                 rcumsd;
	public RJHorcCheckRcuKey                     check;

	/**
	 * The dialog that hosts this panel; both Set and Cancel dispose it before telling the parent
	 * pane.
	 */
	public RJComModalDialog                 optPane;

	JPanel       jPanel_Label1	 = new JPanel();
    JPanel       jPanel_Label2	 = new JPanel();
    JPanel       jPanel_MinPaths     = new JPanel();
    JPanel       jPanel_RIOTime      = new JPanel();
    JLabel jLabel_FreezeSts          = new JLabel();
    JComboBox jComboBox_FreezeDat       = new JComboBox();
    JPanel       jPanel_lblFreezeSts = new JPanel();
    JPanel       jPanel_cmbFreezeDat = new JPanel();

	/**
	 * A value of 1 gives the Fibre title in mode 1 and forces RCUOption.ESCONorFIBRE to 1 on Set;
	 * any other value leaves ESCONorFIBRE as it is.
	 */
	public int ChaMode;
	/**
	 * 1 for the RMCPAddRCU constructors, 2 for the RMCPChangeRCUOption constructor; setDlgTitle
	 * and the Set handler branch on it.
	 */
	public int PaneFlg;
	RJRmcpGuide RJHorcGuide;
	public String sTRCKey;
	public JPanel       jPanel_Label3	 = new JPanel();
    public JPanel       jPanel_RtTime	 = new JPanel();
    public JLabel	jLabel3			 = new JLabel();
    public RJComTextField jText_RtTime = new RJComTextField((short)2);

	JPanel  m_TitlePnl = new JPanel();
    JPanel m_CenterPnl = new JPanel();
    JPanel    m_BtnPnl = new JPanel();
	JPanel              tOne    = new JPanel();
	JLabel              topTitle = new JLabel();

	public RJHORCRcuOptionPanel( RJRmcpDataControl dataCtl, RMCPAddRCU rcu,
									RMCPAddRCU rcu_org, RJRmcpComPanel pane,
									RJHorcSetRcuOption rcumsd, int ChaMode, RJComModalDialog optPane ) {
		super(dataCtl);
		data = dataCtl.getDataControl();
		RJHorcGuide = dataCtl.getRmcpGuide();
		sTRCKey = RJHorcGuide.getTRCKey();

		check = new RJHorcCheckRcuKey(dataCtl);

		putLog(sTRCKey,"","<<Start>> RJHORCRcuOptionPanel-Pop",0);

		rcuopt = rcu;
		Reg_rcuopt = rcu_org;
		this.pane = pane;
		this.rcumsd = rcumsd;
		this.ChaMode = ChaMode;
		this.optPane = optPane;
		// PaneFlg and ChaMode must be assigned before jbInit, because jbInit calls setDlgTitle,
		// which reads both.
		this.PaneFlg = 1;

		try {
			jbInit();
			// 初期値
			jText_RIOTime.setText( "15" );
			jText_MinPaths.setText( "1" );
			jText_RtTime.setText( "1" );
		}
		catch( Exception e ) {
			e.printStackTrace();
		}

		putLog(sTRCKey,"","((End)) RJHORCRcuOptionPanel-Pop",0);
    
	}
	public RJHORCRcuOptionPanel( RJRmcpDataControl dataCtl, RMCPAddRCU rcu,
									RMCPAddRCU rcu_org, RJRmcpComPanel pane,
									RJHorcSetRcuOption rcumsd, int ChaMode, RJComModalDialog optPane, int mode) {
		super(dataCtl);
		data = dataCtl.getDataControl();
		RJHorcGuide = dataCtl.getRmcpGuide();
		sTRCKey = RJHorcGuide.getTRCKey();

		check = new RJHorcCheckRcuKey(dataCtl);

		putLog(sTRCKey,"","<<Start>> RJHORCRcuOptionPanel-Modify",0);

		rcuopt = rcu;
		Reg_rcuopt = rcu_org;
		this.pane = pane;
		this.rcumsd = rcumsd;
		this.ChaMode = ChaMode;
		this.optPane = optPane;
		this.PaneFlg = 1;

	    try {
			jbInit();
			// Loads the record's stored values over the field contents; unlike Set_Init_RCUOption,
			// a stored RtTime of 0 is shown as 0.
			Set_Modify_RCUOption( rcuopt );
		}
		catch( Exception e ) {
			e.printStackTrace();
		}

		putLog(sTRCKey,"","((End)) RJHORCRcuOptionPanel-Modify",0);
		
    }
	public RJHORCRcuOptionPanel( RJRmcpDataControl dataCtl, RJRmcpComPanel pane,
									RMCPChangeRCUOption chgrcu,
									RJComModalDialog optPane ) {
		super(dataCtl);
		data = dataCtl.getDataControl();
		RJHorcGuide = dataCtl.getRmcpGuide();
		sTRCKey = RJHorcGuide.getTRCKey();

		check = new RJHorcCheckRcuKey(dataCtl);

		putLog(sTRCKey,"","<<Start>> RJHORCRcuOptionPanel-Opt",0);

		this.chgrcu = chgrcu;
		this.pane = pane;
		this.optPane = optPane;
		this.PaneFlg = 2;
		// ChaMode comes from the record's stored ESCONorFIBRE, so the Set logic follows the stored
		// connection type; the title in this mode does not depend on it.
		this.ChaMode = chgrcu.RCUOption.ESCONorFIBRE;
		try {
			jbInit();
			this.Set_Init_RCUOption( chgrcu );
		}
		catch( Exception e ) {
			e.printStackTrace();
		}
		putLog(sTRCKey,"","((End)) RJHORCRcuOptionPanel-Opt",0);
	}

	void jbInit() throws Exception {

		// Null layouts mean each child is placed only by its setBounds rectangle, measured from
		// its own parent panel.
		this.jPanel_Label1.setLayout(null);
		this.jPanel_Label2.setLayout(null);
		this.jPanel_MinPaths.setLayout(null);
		this.jPanel_RIOTime.setLayout(null);
		
		this.jPanel_Label1.setBackground( RJHorcGuide.RcuOpt_headerPanelBgClr.getColor() );
		this.jPanel_Label2.setBackground( RJHorcGuide.RcuOpt_headerPanelBgClr.getColor() );
		this.jPanel_MinPaths.setBackground( RJHorcGuide.RcuOpt_itemPanelBgClr.getColor() );
		this.jPanel_RIOTime.setBackground( RJHorcGuide.RcuOpt_itemPanelBgClr.getColor() );
		
		Color color8 = RJHorcGuide.RcuOpt_TitledBorderForeClr.getColor();
    	titledBorder1 = new TitledBorder( BorderFactory.createEtchedBorder(color8, RJHorcGuide.RcuOpt_BaseBgClr.getColor()),
	    									RJHorcGuide.RcuOptionMaximumIntialCopyActivities.getGuidance());
	    jLabel1.setFont( RJComFont.labelFont);
		jLabel1.setForeground( RJHorcGuide.RcuOpt_headerLabelForeClr.getColor() );
	    jLabel1.setText( RJHorcGuide.RcuOptionMinimumPaths.getGuidance() );
	    // The label's bounds are relative to jPanel_Label1 (194x28), not to the dialog.
	    jLabel1.setBounds( new Rectangle( 4, 0, 178, 27 ) );
	    this.setLayout( new BorderLayout() );
	    
	 // TextField
		jText_MinPaths.setBounds( new Rectangle( 4, 2, 54, 24 ) );
		jText_MinPaths.setMaxLen(1);
		
		//RIO MIH Time
   		jLabel2.setFont( RJComFont.labelFont );
		jLabel2.setForeground( RJHorcGuide.RcuOpt_headerLabelForeClr.getColor() );
	    jLabel2.setText( RJHorcGuide.RcuOptionRioMihTime.getGuidance() );
	    jLabel2.setBounds( new Rectangle( 4, 0, 178, 27 ) );
		jText_RIOTime.setBounds( new Rectangle( 4, 2, 54, 24 ) );
		jText_RIOTime.setMaxLen(3);
		
		jText_MinPaths.setFont( RJComFont.itemFont);
		jText_RIOTime.setFont( RJComFont.itemFont);
		
		 jButton_Cancel.setBackground( RJHorcGuide.RcuOpt_BtnBgClr.getColor() );
		 jButton_Cancel.setForeground( RJHorcGuide.RcuOpt_BtnForeClr.getColor() );
		 jButton_Cancel.setFont( RJComFont.buttonFont);      
	     jButton_Cancel.setText( RJHorcGuide.RcuOpt_cmdCancel.getGuidance() );
		 jButton_Cancel.setToolTipText( RJHorcGuide.RcuOpt_cmdCancel_T.getGuidance());
		 jButton_Cancel.setBounds( new Rectangle( 178, 8, 102, 26 ) );
		 jButton_Cancel.addActionListener( new ActionListener() {
				public void actionPerformed( ActionEvent e )	{
					jButton_Cancel_actionPerformed( e );
            			} 
		});
		 
		jButton_Set.setBounds( new Rectangle( 66, 8, 102, 26 ) );
		jButton_Set.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e )	{
				jButton_Set_actionPerformed( e );
			}
		});
		jButton_Set.setBackground( RJHorcGuide.RcuOpt_BtnBgClr.getColor() );
		jButton_Set.setForeground( RJHorcGuide.RcuOpt_BtnForeClr.getColor() );
		jButton_Set.setFont( RJComFont.buttonFont); 
	    jButton_Set.setText( RJHorcGuide.RcuOpt_cmdSet.getGuidance() );
   		jButton_Set.setToolTipText( RJHorcGuide.RcuOpt_cmdSet_T.getGuidance());
		
   		// 310x220 matches the 310-wide button panel and the three 28-high rows laid out below.
   		setPreferredSize( new Dimension( 310, 220 ) );	
   		
   		titledBorder1.setTitleColor( RJHorcGuide.RcuOpt_TitledBorderForeClr.getColor());
   		
         // jText_MinPaths is added to the same panel again further down; Swing removes a component
         // from its current parent before adding it, so the panel holds it once.
         jPanel_MinPaths.add( jText_MinPaths, null );
   		
   		setBackground( RJHorcGuide.RcuOpt_BaseBgClr.getColor() );  
   		
		titledBorder1.setTitleFont( RJComFont.labelFont);	
		
		// The rows sit at y 6, 38 and 70, 32 pixels apart: labels in a column at x 18 (width 194)
		// and fields at x 215 (width 78).
		this.jPanel_Label1.setBounds( new Rectangle ( 18, 6, 194, 28));
		this.jPanel_Label2.setBounds( new Rectangle ( 18, 38, 194, 28));
		this.jPanel_MinPaths.setBounds( new Rectangle ( 215, 6, 78, 28));
		this.jPanel_RIOTime.setBounds( new Rectangle ( 215, 38, 78, 28));

		this.jPanel_Label3.setLayout(null);
		this.jPanel_RtTime.setLayout(null);
		this.jPanel_Label3.setBackground( RJHorcGuide.RcuOpt_headerPanelBgClr.getColor() );
		this.jPanel_RtTime.setBackground( RJHorcGuide.RcuOpt_itemPanelBgClr.getColor() );

		this.jPanel_Label3.setBounds( new Rectangle ( 18, 70, 194, 28));
		this.jPanel_RtTime.setBounds( new Rectangle ( 215, 70, 78, 28));
		this.jLabel3.setFont( RJComFont.labelFont );
		this.jLabel3.setForeground( RJHorcGuide.RcuOpt_headerLabelForeClr.getColor() );
		jLabel3.setText( RJHorcGuide.RcuOptionRtTime.getGuidance());
	    this.jLabel3.setBounds( new Rectangle( 4, 0, 178, 27 ) );
		jText_RtTime.setBounds( new Rectangle( 4, 2, 54, 24 ) );
		jText_RtTime.setMaxLen(3);
		jText_RtTime.setFont( RJComFont.itemFont);
		this.jPanel_RtTime.add(jText_RtTime);
		this.jPanel_Label3.add(jLabel3);
		this.m_CenterPnl.add(jPanel_RtTime);
		this.m_CenterPnl.add(jPanel_Label3);
		
		// タイトルパネル
		this.m_TitlePnl.setOpaque(false);
	    m_TitlePnl.setLayout(new BorderLayout(8, 0));
	    m_TitlePnl.setBorder( BorderFactory.createEmptyBorder(4, 4, 4,4) );
	    tOne.setPreferredSize(new Dimension(12, 24));
	    tOne.setBackground( RJHorcGuide.TOCLR.getColor());
	    topTitle.setFont( RJComFont.dlgTitleFont);
        topTitle.setForeground( RJHorcGuide.RCU_TopTitleForeClr.getColor());
	    // Reads PaneFlg and ChaMode, which the constructors have already set.
	    setDlgTitle();
	    
	    this.m_CenterPnl.setOpaque(false);
	    m_CenterPnl.setLayout(null);
		
	    this.m_BtnPnl.setOpaque(false);
	    m_BtnPnl.setLayout(null);
	    // Buttons are placed absolutely inside this 80-high strip: Set at x 66 and Cancel at x
	    // 178.
	    this.m_BtnPnl.setPreferredSize( new Dimension( 310, 80 ));

	    this.jPanel_Label1.add(jLabel1, null);
	    this.jPanel_Label2.add(jLabel2, null);
	    this.jPanel_RIOTime.add(jText_RIOTime, null);
	    this.jPanel_MinPaths.add(jText_MinPaths, null);
	    this.m_TitlePnl.add( this.tOne, BorderLayout.WEST);
	    this.m_TitlePnl.add( this.topTitle, BorderLayout.CENTER);
	    this.m_CenterPnl.add(this.jPanel_Label1, null);
	    this.m_CenterPnl.add(this.jPanel_MinPaths, null);
	    this.m_CenterPnl.add(this.jPanel_Label2, null);
	    this.m_CenterPnl.add(this.jPanel_RIOTime, null);

	    this.m_BtnPnl.add(jButton_Set, null);
	    this.m_BtnPnl.add(jButton_Cancel, null);
	    this.add( this.m_TitlePnl, BorderLayout.NORTH);
	    this.add( this.m_CenterPnl, BorderLayout.CENTER);
	    this.add( this.m_BtnPnl, BorderLayout.SOUTH);

	}

	// Set Button
	public void jButton_Set_actionPerformed( ActionEvent e ) {
		putLog(sTRCKey,"[Set]" ,"<<Start>> Key check",0);

		// The flag is set to true first and read only after all three checks; if it is false, the
		// method returns early, so nothing is written and the dialog stays open for correction.
		check.setErrorFlg(true);
		// Bounds passed: RIO MIH time 10 to 100, minimum paths 1 to 8, RtTime 1 to 500.
		check.CheckInputRange( jText_RIOTime,   10,100);
		check.CheckInputRange( jText_MinPaths,   1,8);
		check.CheckInputRange( jText_RtTime,   1,500);
		if (!check.getErrorFlg()){
			return;
		}

		// 上位（LDEV Pane または RCU付け替えダイアログ）に設定
		if( this.PaneFlg == 1 ) {
		// 1が来た時　RCU登録
			rcumsd.SetPathFromPopUp( rcuopt, jText_MinPaths.getText() );
			rcumsd.SetTimeFromPopUp( rcuopt, jText_RIOTime.getText() );
			// Parsed only after the range checks have passed.
			rcuopt.RCUOption.RtTime = Integer.parseInt( jText_RtTime.getText() );
			// Only ChaMode 1 changes the stored connection type; with any other value the field
			// keeps what the record already held.
			if( ChaMode == 1 ) rcuopt.RCUOption.ESCONorFIBRE=1;
			// Hands both the original registration record and the edited copy to the owning
			// RJHorcSetRcuOption.
			rcumsd.SetAddRcuData( Reg_rcuopt, rcuopt );
		}
		else {
			// 2が来た時　RCU設定変更
			RJHorcSetRcuOption rcuOption = new RJHorcSetRcuOption(super.getRmcpDataCtl());
			rcuOption.SetPathFromPanel( chgrcu, jText_MinPaths.getText() );
			rcuOption.SetTimeFromPanel( chgrcu, jText_RIOTime.getText() );
			chgrcu.RCUOption.RtTime = Integer.parseInt( jText_RtTime.getText() );
			if( ChaMode == 1 ) chgrcu.RCUOption.ESCONorFIBRE = 1;
		}
		// The dialog is closed before the parent is told, so paramSetEnd(true) runs after the
		// values have been written into rcuopt or chgrcu.
		optPane.dispose();
		// 親 Pane に、入力反映を通知
		pane.paramSetEnd(true);

		check = null;
		putLog(sTRCKey,"[Set]" ,"((End)) Set data",0);

	}

	void jButton_Cancel_actionPerformed( ActionEvent e )
	{
		putLog(sTRCKey,"[Cancel]" ,"<<Start>> Select button",0);
		optPane.dispose();
		// false tells the parent that no values were applied.
		pane.paramSetEnd(false);
		check = null;
		putLog(sTRCKey,"[Cancel]" ,"((End)) Select button",0);
	}

	//p : RMCPChangeRCUOption chgrcu
	public void Set_Init_RCUOption( RMCPChangeRCUOption p ) {
		putLog(sTRCKey,"" ,"<<Start>> Set_Init_RCUOption",0);
		// String concatenation turns the int fields into display text, for example 4 becomes "4".
		jText_MinPaths.setText( "" + p.RCUOption.NumofMimPath );
		jText_RIOTime.setText( "" + p.RCUOption.RIOMIHTime );
		// 未設定(0)の場合は 1 を表示
		int rtTime = p.RCUOption.RtTime;
		if( rtTime == 0 ) {
			rtTime = 1;
		}
		// Example: a stored RtTime of 0 is shown as "1", so pressing Set without editing writes 1
		// back to the record.
		jText_RtTime.setText( "" + rtTime );
		putLog(sTRCKey,"" ,"((End)) Set_Init_RCUOption",0);
	}

	//r : RMCPAddRCU rcu
	public void Set_Modify_RCUOption( RMCPAddRCU r ) {
				putLog(sTRCKey,"" ,"<<Start>> Set_Modify_RCUOption",0);
				// Values are copied as stored, with no substitution for 0.
				jText_RIOTime.setText( "" + r.RCUOption.RIOMIHTime );
				jText_MinPaths.setText( "" + r.RCUOption.NumofMimPath );
				jText_RtTime.setText( "" + r.RCUOption.RtTime );
				putLog(sTRCKey,"" ,"((End)) Set_Modify_RCUOption",0);
	}

	void setDlgTitle(){
	    // PaneFlg 1 with ChaMode 1 gives the Fibre title and PaneFlg 1 with any other ChaMode
	    // gives the Serial title; PaneFlg 2 always gives the change-option title.
	    if( this.PaneFlg == 1 ) {
	    	if( ChaMode == 1 )	{
	    		topTitle.setText( RJHorcGuide.RcuFibreRcuOptionFibre.getGuidance() );
	    	}
    		else {
	    		topTitle.setText( RJHorcGuide.RcuSerialRcuOptionSerial.getGuidance() );
    		}
	    }
	    else {
	    	topTitle.setText( RJHorcGuide.ChildRcuRcuOption.getGuidance() );
	    }
	}
}
