/*
 * Shows and edits SNMP settings in one tab: an install checkbox, a table of manager IP addresses,
 * a tree of communities with their IP addresses, and system name, contact and location fields.
 * showPanel asks the data control for the server data, getData converts it into the editable
 * m_IPSecInfo, and dspData fills the table, tree and fields from it. Table and tree edits change
 * m_IPSecInfo in place and mark entries with update flags, while the system fields are copied into
 * it only by applyFunc, which builds the request whose outcome arrives in applyEnd. The write
 * permission read in the constructor gates the editing controls, and a separate button sends a
 * test trap.
 */
package lanvivan.client.snmpinformation;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDTCellRenderer;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComTextField;
import lanvivan.client.com.RJComTextFieldEX;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJIconTBL;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.com.restoreview.DefaultTreeViewRestorer;
import lanvivan.client.com.restoreview.RestoreViewException;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.com.restoreview.ViewRestorer;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataStartParam;
import lanvivan.serverux.dataimpl.IPSgetIPSecurityInfoEx;
import lanvivan.serverux.dataimpl.IPSsetTrapTest_IN;
import lanvivan.serverux.dataimpl.SetIPSecurityInfoEx;
import lanvivan.serverux.dataimpl.SetIPSecurityTrapTest;

/**
 * Every listener here works on the shared m_IPSecInfo, which getData replaces on each showPanel
 * call, so edits that have not been applied are dropped whenever the panel reloads, for example
 * after Cancel.
 */
public class RJSNMPInfoPanel extends RJcTabPanel implements RJSNMPMacro{

	/**
	 * StartHTML and EndHTML are handed to RJSNMPInfoGetData.EditToolTip to wrap the tooltips of
	 * the three system fields; KaigyoHTML is the line-break string passed with them.
	 */
	String StartHTML = "<html><header><body>";
	String EndHTML = "</body></header></html>";
	String KaigyoHTML = "<BR>";
	
	/**
	 * Passed with each message code to getMsg to pick the dialog text shown by this panel.
	 */
	public static final int FUNC_ID = 310;
	
	/**
	 * Editable client-side copy of the SNMP settings. getData rebuilds it from the server reply on
	 * each load and replaces it with an empty RJSNMPInfoIPSecInfo when the load fails, so later
	 * code can keep calling its getters; rmvObj sets it to null.
	 */
	private RJSNMPInfoIPSecInfo m_IPSecInfo;
	/**
	 * Raw server reply; m_IPSecInfo is derived from it by RJSNMPInfoGetData.makeSecInfo.
	 */
	private IPSgetIPSecurityInfoEx m_SrvIPSecInfo = null;
	/**
	 * Single-column table of manager addresses; setTableInfo installs a fresh model on every
	 * redraw.
	 */
	private JTable 					m_IPAddressTbl		= new JTable();
	private RJComTblCRenderer 		m_TblRend			= new RJComTblCRenderer();
	private RJComDnDTree 			m_CommunityTree		= new RJComDnDTree();
	private RJComDTCellRenderer 	m_TreeRend			= new RJComDTCellRenderer();
	private RJIconTBL				m_IconTBL;
	private JCheckBox				m_InstallChkBtn		= new JCheckBox();
	private JPanel					m_IPPanel			= new JPanel();
	/**
	 * Part-by-part input fields for one address. makeIpAdrArea replaces this array with four
	 * fields for IPv4 or eight for IPv6; until it runs the slots are null, and jbInit's final
	 * doClick on the IPv4 radio button is what fills them before the methods that loop over this
	 * array are used.
	 */
	private RJComTextField[]		m_IPAddressTf		= new RJComTextField[4];
	private JButton					m_SetBtn			= new JButton();
	private JButton					m_ApplyBtn			= new JButton();
	private JButton					m_CancelBtn			= new JButton();
	private JButton					m_TrapTestBtn		= new JButton();
	/**
	 * One popup shared by the table and the tree; each popup handler clears it with removeAll and
	 * adds only the items that fit what was clicked.
	 */
	private JPopupMenu				m_MngPopupMenu		= new JPopupMenu();
	/**
	 * Same text as DelIPaMenuItm but wired to kind 0, which deletes selected rows of the manager
	 * table rather than a tree node.
	 */
	private JMenuItem				DelMngIPaMenuItm	= new JMenuItem();
	private JMenuItem				AddComMenuItm		= new JMenuItem();
	private JMenuItem				ChgComMenuItm		= new JMenuItem();
	private JMenuItem				DelComMenuItm		= new JMenuItem();
	private JMenuItem				AddIPaMenuItm		= new JMenuItem();
	private JMenuItem				DelIPaMenuItm		= new JMenuItem();
	/**
	 * Read once in the constructor. When false, the enable methods below turn off the IP fields,
	 * system fields, Apply, Cancel, the radio buttons and the trap test button whatever argument
	 * they get, and neither popup menu opens.
	 */
	boolean 				m_iPermission      = false;
	/**
	 * Set once applyFunc has handed a request to apply() and got 0 back; cleared by showPanel and
	 * by some failure paths of applyEnd. While set, chkSts reports no pending change.
	 */
	boolean					m_ApplyProg 	   = false;
	/**
	 * saveViewComponent is called on these before each model swap and restoreViewComponent after
	 * it, in dspIPAddressData and dspCommunityData.
	 */
	private ViewRestorer treeRestorer;
	private ViewRestorer tableRestorer;
	/**
	 * Characters refused by the three system text fields through setDefaultNGCharacters.
	 */
	private char[] defaultNGCharactersEx =
	{ '\\' , ',' , '/' , ':' , ';' , '*' , '?' , '"' , '<' , '>' , '|'  , '&' , '%' , '^' , };
	/**
	 * Field initialisers run after super() returns and before the constructor body, so this reads
	 * the inherited m_DataControl at that moment, and m_vender is taken from the same start
	 * parameters.
	 */
	RJDataStartParam startPrm = m_DataControl.getStartParamClass();
    int  m_vender           = startPrm.getVenderID();

    // false while showPanel sets the install checkbox, so setChkBtn skips chgBtnSts
    boolean m_InstChk = true;
    
	/**
	 * Containers and labels configured in jbInit; how they nest is decided only by the add calls
	 * near the end of jbInit.
	 */
	JPanel basePanel = new JPanel();
	JPanel TopTitlePanel = new JPanel();
	JPanel TopTitleMark = new JPanel();
	JPanel ButtonPanel = new JPanel();
	JPanel ComponentPanel = new JPanel();
	JPanel InstallPanel = new JPanel();
	JPanel InstallTitlePanel = new JPanel();
	JPanel setPanel = new JPanel();
	JPanel IPPanel = new JPanel();
	JPanel installInfoPanel = new JPanel();
	JPanel IPMngPanel = new JPanel();
	JPanel IPMngTitlePanel = new JPanel();
	JPanel IPMngSetPanel = new JPanel();
	JPanel IPAddressPanel = new JPanel();
	JPanel IPTitlePanel = new JPanel();
	JPanel IPMngButtonPanel = new JPanel();
	JPanel ComPanel = new JPanel();
	JPanel IPComTrapTitlePanel = new JPanel();
	JPanel IPComTrapPanel = new JPanel();
	JPanel SystemPanel = new JPanel();
	JPanel SystemTitlePanel = new JPanel();
	JPanel SystemInfoPanel = new JPanel();
	JPanel SystemNamePanel = new JPanel();
	JPanel SystemContactPanel = new JPanel();
	JPanel SystemLocationPanel = new JPanel();
	JPanel SysNameTitlePnl = new JPanel();
	JPanel SysContactTitlePnl = new JPanel();
	JPanel SysLocationTitlePnl = new JPanel();
	JPanel m_IpVrPnl = new JPanel();
	JPanel SystemNameFieldPanel = new JPanel();
	JPanel SystemContactFieldPanel = new JPanel();
	JPanel SystemLocationFieldPanel = new JPanel();
	JLabel TopTitleLabel = new JLabel();
	JLabel InstallTitleLabel = new JLabel();
	JLabel exSNMPLabel = new JLabel();
	JLabel IPMngTitleLabel = new JLabel();
	JLabel IPTitleLabel = new JLabel();
	JLabel IPComTrapTitleLabel = new JLabel();
	JLabel SystemLabel = new JLabel();
	JLabel SystemNameLabel = new JLabel();
	JLabel SystemContactLabel = new JLabel();
	JLabel SystemLocationLabel = new JLabel();
	JScrollPane IPMngScrollpane = new JScrollPane();
	JScrollPane IPComTrapScrollPane = new JScrollPane();
	JSplitPane m_CtlSplit = new JSplitPane();
	ButtonGroup m_IpVrGrp = new ButtonGroup();
	JRadioButton m_Ipv4Rd = new JRadioButton();
	JRadioButton m_Ipv6Rd = new JRadioButton();
	RJComTextFieldEX m_NameField = new RJComTextFieldEX(true,true);
	RJComTextFieldEX m_ContactField = new RJComTextFieldEX(true,true);
	RJComTextFieldEX m_LocationField = new RJComTextFieldEX(true,true);
	/**
	 * Each panel gets its own BorderLayout instance because a BorderLayout keeps per-container
	 * component slots and cannot be shared between containers.
	 */
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	BorderLayout borderLayout5 = new BorderLayout();
	BorderLayout borderLayout6 = new BorderLayout();
	BorderLayout borderLayout7 = new BorderLayout();
	BorderLayout borderLayout8 = new BorderLayout();
	BorderLayout borderLayout9 = new BorderLayout();
	BorderLayout borderLayout10 = new BorderLayout();
	BorderLayout borderLayout11 = new BorderLayout();
	BorderLayout borderLayout12 = new BorderLayout();
	BorderLayout borderLayout14 = new BorderLayout();
	BorderLayout borderLayout13 = new BorderLayout();
	BorderLayout borderLayout15 = new BorderLayout();
	BorderLayout borderLayout16 = new BorderLayout();
	BorderLayout borderLayout17 = new BorderLayout();
	BorderLayout borderLayout18 = new BorderLayout();
	BorderLayout borderLayout19 = new BorderLayout();
	BorderLayout borderLayout20 = new BorderLayout();
	BorderLayout borderLayout21 = new BorderLayout();
	BorderLayout borderLayout22 = new BorderLayout();
	BorderLayout borderLayout23 = new BorderLayout();
	BorderLayout borderLayout24 = new BorderLayout();
	
	/**
	 * Empty-border insets assigned in jbInit; inside jbInit the name border1 is hidden by a local
	 * bevel border, so the field is written there as this.border1.
	 */
	Border border1;
	Border border2;
	Border border3;
	Border border4;
	Border border5;
	Border border6;
	Border border7;
	Border border8;
	Border border9;
	/**
	 * Constructor.<br>
	 */
	public RJSNMPInfoPanel()
	{
		super();

	    try
		{
	    	// Read before jbInit because jbInit ends with m_Ipv4Rd.doClick(), whose handler
	    	// makeIpAdrArea reads m_iPermission to decide whether the new fields are editable.
	    	m_iPermission = getDataCtl().getStartParamClass().getPermissionTABOption(15, 2);
	    	System.out.println("[SNMP] Write Permission=" +  m_iPermission);
			jbInit();

		}
		catch(Exception e)
		{
			// Any exception from jbInit is only printed, leaving the panel partly built.
			e.printStackTrace();
		}

	}

	/**
	 * Initialize method.<br>
	 * Make instance with all lower level component and set.<br>
	 */
	void jbInit() throws Exception
	{

		// Supplies texts and colours for the labels and buttons.
		RJSNMPInfoGuidance Guid = new RJSNMPInfoGuidance(getDataCtl());
		
		treeRestorer = new DefaultTreeViewRestorer();
		tableRestorer = new DefaultTableViewRestorer();
		
		BorderFactory.createBevelBorder(BevelBorder.LOWERED);
		
		JLabel[] labels = new JLabel[3];
		// The field is assigned here with this. and referred to as this.border1 below, because the
		// local border1 declared a few lines on hides it for the rest of jbInit.
		this.border1 = BorderFactory.createEmptyBorder(2,4,2,4);
		//SNMP_Item
		border2 = BorderFactory.createEmptyBorder(2,2,2,2);
		//System
		border3 = BorderFactory.createEmptyBorder(0,0,0,4);
		border4 = BorderFactory.createEmptyBorder(0,2,0,0);
		//SNMP_IPMng Title
		border5 = BorderFactory.createEmptyBorder(2,5,2,5);
		border6 = BorderFactory.createEmptyBorder(2,1,2,1);
		border7 = BorderFactory.createEmptyBorder(2,0,2,0);
		//IPMng&Comm
		border8 = BorderFactory.createEmptyBorder(4,0,4,0);
		//Base
		border9 = BorderFactory.createEmptyBorder(4,4,4,4);
		
		// local bevel border, used only by the IP address input panel
		Border border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.gray, new Color(109, 109, 110), new Color(156, 156, 158));

		// The whole tab has a fixed 800 by 600 minimum and preferred size.
		this.setLayout(borderLayout19);
		this.setBackground(RJSNMPInfoGuidance.SNMPINFOPANEL.getColor());
		this.setBorder(border9);
		this.setMinimumSize(new Dimension(800, 600));
		this.setOpaque(true);
		this.setPreferredSize(new Dimension(800, 600));
		basePanel.setLayout(borderLayout20);
		basePanel.setBackground(RJSNMPInfoGuidance.BASEPANEL.getColor());
		// this.border1 is the empty 2,4,2,4 border, not the local bevel border.
		basePanel.setBorder(this.border1);
		basePanel.setOpaque(true);
		IPPanel.setLayout(borderLayout21);
		IPPanel.setBorder(border8);
		IPPanel.setMinimumSize(new Dimension(700, 400));
		IPPanel.setOpaque(false);
		IPPanel.setPreferredSize(new Dimension(774, 300));

		//SpriteBar
		m_CtlSplit.setLastDividerLocation(250);
		// Horizontal split with the manager table panel on the left and the community tree panel
		// on the right, divider starting 468 pixels from the left.
		m_CtlSplit.setDividerLocation(468);
		m_CtlSplit.setMinimumSize(new Dimension(300, 63));
		m_CtlSplit.setOpaque(false);
		m_CtlSplit.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
		m_CtlSplit.setBackground(RJSNMPInfoGuidance.SNMPINFOPANEL.getColor());
		
		// One row of two cells holding the IPv4 and IPv6 radio buttons.
		m_IpVrPnl.setLayout(new GridLayout(1, 2));
		m_IpVrPnl.setOpaque(false);
		m_IpVrPnl.setPreferredSize(new Dimension(160, 32));
		m_IpVrPnl.setBorder(border9);
		
		
		m_Ipv4Rd.setFont(RJComFont.buttonFont);
	    m_Ipv4Rd.setText(RJSNMPInfoGuidance.RADIOBOXIPV4.getGuidance());
		m_Ipv4Rd.setOpaque(false);
		// Each radio button rebuilds the input fields through makeIpAdrArea, dropping anything
		// typed.
		m_Ipv4Rd.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_Ipv4Rd_actionPerformed(e);
			}
		});
		
		m_Ipv6Rd.setFont(RJComFont.buttonFont);
		m_Ipv6Rd.setText(RJSNMPInfoGuidance.RADIOBOXIPV6.getGuidance());
		m_Ipv6Rd.setOpaque(false);
		m_Ipv6Rd.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_Ipv6Rd_actionPerformed(e);
			}
		});
		
		// The group keeps at most one version selected; jbInit's final doClick selects IPv4.
		m_IpVrGrp.add(m_Ipv4Rd);
		m_IpVrGrp.add(m_Ipv6Rd);
		IPMngButtonPanel.setLayout(new BorderLayout());
		IPMngButtonPanel.setOpaque(false);
		IPMngButtonPanel.setPreferredSize(new Dimension(45, 56));
		IPMngButtonPanel.setBackground(RJSNMPInfoGuidance.CommonInfoPanelBgClr.getColor());
		IPMngButtonPanel.setOpaque(true);
		IPAddressPanel.setLayout(borderLayout16);
		IPAddressPanel.setBorder(border2);
		IPAddressPanel.setOpaque(false);
		IPAddressPanel.setPreferredSize(new Dimension(200, 28));
		ComPanel.setLayout(borderLayout10);
		ComPanel.setBackground(Guid.COMPANEL.getColor());
		ComPanel.setDebugGraphicsOptions(0);
		ComPanel.setMinimumSize(new Dimension(230, 300));
		ComPanel.setOpaque(true);
		ComPanel.setPreferredSize(new Dimension(382, 265));
		ComPanel.setBounds(new Rectangle(365, 4, 404, 298));
		IPMngPanel.setLayout(borderLayout11);
		IPMngPanel.setMinimumSize(new Dimension(230, 300));
		IPMngPanel.setOpaque(true);
		IPMngPanel.setBackground(Guid.IPMNGPANEL.getColor());
		IPMngPanel.setPreferredSize(new Dimension(378, 265));
		IPMngPanel.setBounds(new Rectangle(0, 4, 362, 298));
		IPComTrapTitleLabel.setLayout(null);
		IPComTrapTitleLabel.setText(Guid.COMTITLE.getGuidance());
		IPComTrapTitleLabel.setFont(RJComFont.labelFont);
		IPComTrapTitleLabel.setForeground(Guid.COMTITLE.getColor());
		IPComTrapTitleLabel.setBorder(this.border1);
		IPComTrapTitleLabel.setMaximumSize(new Dimension(1, 1));
		IPComTrapTitleLabel.setMinimumSize(new Dimension(1, 1));
		IPComTrapTitleLabel.setPreferredSize(new Dimension(300, 28));
		IPComTrapTitleLabel.setBackground(SystemColor.control);
		IPComTrapTitlePanel.setLayout(borderLayout18);
		IPComTrapTitlePanel.setBorder(this.border1);
		IPComTrapTitlePanel.setPreferredSize(new Dimension(300, 28));
		setPanel.setLayout(borderLayout14);
		setPanel.setBorder(border7);
		setPanel.setMaximumSize(new Dimension(32767, 32767));
		setPanel.setOpaque(false);
		setPanel.setPreferredSize(new Dimension(774, 400));
		setPanel.setRequestFocusEnabled(true);
		IPMngScrollpane.setPreferredSize(new Dimension(100, 100));
		m_IPAddressTbl.setFont(RJComFont.itemFont);
		
		// Null layout, so TopTitleMark and TopTitleLabel are placed purely by their setBounds
		// rectangles.
		TopTitlePanel.setLayout(null);
		TopTitlePanel.setBackground(Guid.TITLEPANEL.getColor());
		TopTitlePanel.setBorder(this.border1);
		TopTitlePanel.setOpaque(true);
		TopTitlePanel.setPreferredSize(new Dimension(200, 30));
		TopTitleMark.setBackground(Guid.TITLEMARK.getColor());
		TopTitleMark.setOpaque(true);
		TopTitleMark.setBounds(new Rectangle(4, 4, 12, 24));
		// Null layout: the trap test, Apply and Cancel buttons sit at x 0, 575 and 676 taken from
		// their setBounds calls.
		ButtonPanel.setLayout(null);
		ButtonPanel.setBorder(this.border1);
		ButtonPanel.setOpaque(false);
		ButtonPanel.setPreferredSize(new Dimension(85, 30));
		TopTitleLabel.setText(Guid.TITLE.getGuidance());
		TopTitleLabel.setForeground( Guid.TITLE.getColor());
		TopTitleLabel.setOpaque(false);
		TopTitleLabel.setFont(RJComFont.ppTitleFont);
		TopTitleLabel.setBounds(new Rectangle(20, 2, 760, 24));
		InstallPanel.setLayout(borderLayout3);
		InstallPanel.setPreferredSize(new Dimension(21, 48));
		installInfoPanel.setLayout(borderLayout1);
		installInfoPanel.setBackground(Guid.INSTALLPANEL.getColor());
		
		ComponentPanel.setLayout(borderLayout15);
		ComponentPanel.setBorder(this.border1);
		ComponentPanel.setOpaque(false);
		ComponentPanel.setPreferredSize(new Dimension(760, 518));
		InstallTitlePanel.setLayout(borderLayout2);
		InstallTitlePanel.setBackground( RJSNMPInfoGuidance.INSTALLTITLEPNL.getColor() );
		InstallTitlePanel.setBorder(border4);
		InstallTitlePanel.setOpaque(true);
		InstallTitlePanel.setPreferredSize(new Dimension(133, 24));
		InstallTitleLabel.setLayout(null);
		InstallTitleLabel.setText(RJSNMPInfoGuidance.INSTALLTITLE.getGuidance());
		InstallTitleLabel.setFont(RJComFont.labelFont);
		InstallTitleLabel.setForeground( RJSNMPInfoGuidance.INSTALLTITLE.getColor());
		InstallTitleLabel.setBorder(this.border1);
		InstallTitleLabel.setOpaque(false);
		IPMngSetPanel.setLayout(borderLayout12);
		IPMngSetPanel.setBorder(border6);
		IPMngSetPanel.setOpaque(false);
		IPMngSetPanel.setPreferredSize(new Dimension(200, 138));
		IPMngSetPanel.setRequestFocusEnabled(true);
	    m_InstallChkBtn.setBackground(Guid.INSTALLPANEL.getColor());
	    // Starts disabled; dspData later enables it according to the redraw flag passed to
	    // showPanel.
	    m_InstallChkBtn.setEnabled(false);
	    m_InstallChkBtn.setFont(RJComFont.itemFont);
	    // Fires both for user clicks and for the setSelected call in showPanel; setChkBtn tells
	    // them apart through m_InstChk.
	    m_InstallChkBtn.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				setChkBtn();
			}
		});
	    exSNMPLabel.setText(Guid.INSTALLCHKBTN.getGuidance());
	    exSNMPLabel.setFont(RJComFont.labelFont);
	    
		IPMngTitlePanel.setLayout(borderLayout13);
		IPMngTitlePanel.setBackground( RJSNMPInfoGuidance.IPMNGTITLEPANEL.getColor());
	    IPMngTitlePanel.setBorder(border5);
	    IPMngTitlePanel.setMinimumSize(new Dimension(25, 25));
	    IPMngTitlePanel.setPreferredSize(new Dimension(25, 28));
	    IPMngTitleLabel.setLayout(null);
	    IPMngTitleLabel.setText(Guid.MNGTITLE.getGuidance());
	    IPMngTitleLabel.setForeground( Guid.MNGTITLE.getColor());
	    IPMngTitleLabel.setMaximumSize(new Dimension(0, 0));
	    IPMngTitleLabel.setMinimumSize(new Dimension(0, 0));
	    IPMngTitleLabel.setFont(RJComFont.labelFont);
	    IPComTrapTitlePanel.setBackground(RJSNMPInfoGuidance.IPCOMTRAPTITLEPANEL.getColor());
		IPComTrapTitlePanel.setPreferredSize(new Dimension(300, 28));
		// Both press and release are forwarded because the platform may report the popup trigger
		// on either one.
		m_IPAddressTbl.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				tablePopupMenu(e);
			}

			public void mouseReleased(MouseEvent e)
			{
				tablePopupMenu(e);
			}
		});
		// Column reordering off and header height fixed at 16 pixels.
		JTableHeader tblHeader = m_IPAddressTbl.getTableHeader();
		tblHeader.setReorderingAllowed(false);
		Dimension tblHeaderSize = tblHeader.getPreferredSize();
		tblHeaderSize.height = 16;
		tblHeader.setPreferredSize(tblHeaderSize);
		// Header clicks go to the static RJSNMPInfoGetData.tblHeaderClicked.
		tblHeader.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				RJSNMPInfoGetData.tblHeaderClicked(e);
			}
		});
		IPTitlePanel.setLayout(null);
		IPTitlePanel.setBackground( Guid.IPTITLEPANEL.getColor());
		IPTitlePanel.setBorder(this.border1);
		IPTitlePanel.setPreferredSize(new Dimension(88, 25));
		IPTitleLabel.setLayout(null);
		IPTitleLabel.setText(RJSNMPInfoGuidance.IPADDRESS.getGuidance());
		IPTitleLabel.setForeground(RJSNMPInfoGuidance.IPADDRESS.getColor());
		IPTitleLabel.setBorder(this.border1);
		IPTitleLabel.setFont(RJComFont.labelFont);
		IPTitleLabel.setBounds(new Rectangle(3, 0, 197, 24));
        // A no-argument GridLayout puts children in one row with one equal cell each, so the 4 or
        // 8 cells from makeIpAdrArea share the width.
        m_IPPanel.setLayout(new GridLayout());
		// Here border1 is the local bevel border declared above, not the empty-border field.
		m_IPPanel.setBorder(border1);
		m_IPPanel.setPreferredSize(new Dimension(130, 28));
		m_IPPanel.setBackground( RJSNMPInfoGuidance.IPNOEDIRCLR.getColor());
		m_SetBtn.setFont(RJComFont.buttonFont);
		// Stays disabled until IPAddressInput judges the fields complete.
		m_SetBtn.setEnabled(false);
		m_SetBtn.setText(Guid.SETBTN.getGuidance());
		// 以下文字色変更
		m_SetBtn.setForeground(Guid.SETBTN.getColor());
		m_SetBtn.setPreferredSize(new Dimension(90, 24));
		m_SetBtn.setBackground(Guid.SETBTNBG.getColor());
		m_SetBtn.setBounds(new Rectangle(263, 3, 90, 24));
		m_SetBtn.setToolTipText(
				RJSNMPInfoGuidance.SETBTNDISATIP.getGuidance());
		// Set adds the typed address to the manager list through setIPAddress.
		m_SetBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				setIPAddress(e);
			}
		});
		IPComTrapPanel.setLayout(borderLayout17);
		IPComTrapPanel.setPreferredSize(new Dimension(300, 200));
		IPComTrapPanel.setRequestFocusEnabled(true);
		IPComTrapPanel.setBackground( Guid.COMPANEL.getColor());
		IPComTrapPanel.setBorder(border2);
		m_CommunityTree.setBackground(Guid.COMTREE.getColor());
		// Single selection lets the popup and menu handlers work from getSelectionPath alone.
		m_CommunityTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		m_CommunityTree.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				treePopupMenu(e);
			}

			public void mouseReleased(MouseEvent e)
			{
				treePopupMenu(e);
			}
		});
		m_CommunityTree.addTreeSelectionListener(new TreeSelectionListener()
		{
			/**
			 * treeの状態遷移時のイベント.<br>
			 * 選択先（表示Tree）が変わったときはポップアップメニューを非表示にする.<br>
			 */
			public void valueChanged(TreeSelectionEvent e)
			{
				if(m_MngPopupMenu.isVisible()){
					m_MngPopupMenu.setVisible(false);
				}
				return;
			}
		});
		// Starts from an empty community list so the tree has a model and renderer before any data
		// arrives; row 0 is then collapsed.
		DefaultTreeModel model = RJSNMPInfoGetData.makeCommTreeData(new ArrayList());
		m_CommunityTree.setModel(model);
		m_CommunityTree.setCellRenderer(m_TreeRend);
		m_CommunityTree.collapseRow(0);
		SystemPanel.setLayout(borderLayout8);
		SystemPanel.setOpaque(false);
		SystemPanel.setPreferredSize(new Dimension(600, 122));
		SystemTitlePanel.setLayout(borderLayout9);
		SystemTitlePanel.setBackground( RJSNMPInfoGuidance.SYSTEMTITLEPNL.getColor());
		SystemTitlePanel.setBorder(this.border1);
		SystemTitlePanel.setMinimumSize(new Dimension(50, 25));
		SystemTitlePanel.setPreferredSize(new Dimension(580, 28));
		SystemLabel.setText(RJSNMPInfoGuidance.SYSTEMTITLE.getGuidance());
		SystemLabel.setFont(RJComFont.labelFont);
		SystemLabel.setForeground(RJSNMPInfoGuidance.SYSTEMTITLE.getColor());
		SystemLabel.setBorder(border3);
		SystemInfoPanel.setLayout(borderLayout7);
		SystemInfoPanel.setOpaque(false);
		SystemInfoPanel.setPreferredSize(new Dimension(235, 94));
		SystemNamePanel.setLayout(borderLayout23);
		SystemNamePanel.setBackground( RJSNMPInfoGuidance.SYSTEMNAMEPNL.getColor());
		SystemNamePanel.setBorder(border2);
		SystemNamePanel.setDebugGraphicsOptions(0);
		SystemNamePanel.setOpaque(false);
		SystemNamePanel.setPreferredSize(new Dimension(200, 30));
		SysNameTitlePnl.setLayout(borderLayout4);
		SysNameTitlePnl.setBackground( RJSNMPInfoGuidance.SYSTEMNAMETITLEPNL.getColor());
		SysNameTitlePnl.setBorder(this.border1);
		SysNameTitlePnl.setMinimumSize(new Dimension(50, 25));
		SysNameTitlePnl.setOpaque(true);
		SysNameTitlePnl.setPreferredSize(new Dimension(180, 28));
	
		SystemNameLabel.setText(RJSNMPInfoGuidance.SYSTEMNAMETITLE.getGuidance());
		SystemNameLabel.setFont(RJComFont.labelFont);
		SystemNameLabel.setForeground(RJSNMPInfoGuidance.SYSTEMNAMETITLE.getColor());
		m_NameField.setDefaultNGCharacters(defaultNGCharactersEx);
		m_NameField.setBackground( RJSNMPInfoGuidance.NOSYSTEMNAMETEXTF.getColor());
		m_NameField.setPreferredSize(new Dimension(43, 24));
		// Each of the three system fields accepts at most 180 characters.
		m_NameField.setMaxLen(180);
		m_NameField.setFont(RJComFont.itemFont);
		SystemNameFieldPanel.setBackground(RJSNMPInfoGuidance.CommonInfoPanelBgClr.getColor());
		SystemNameFieldPanel.setPreferredSize(new Dimension(580,28));
		SystemNameFieldPanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		SystemNameFieldPanel.setLayout(new BorderLayout());
		SystemNameFieldPanel.add(m_NameField,BorderLayout.CENTER);
		SystemContactPanel.setLayout(borderLayout22);
		SystemContactPanel.setBackground( RJSNMPInfoGuidance.SYSTEMCONTACTPNL.getColor());
		SystemContactPanel.setBorder(border2);
		SystemContactPanel.setOpaque(false);
		SystemContactPanel.setPreferredSize(new Dimension(223, 30));
		SysContactTitlePnl.setLayout(borderLayout5);
	    SysContactTitlePnl.setBackground( RJSNMPInfoGuidance.SYSTEMCONTACTTITLEPNL.getColor());
		SysContactTitlePnl.setBorder(this.border1);
		SysContactTitlePnl.setMinimumSize(new Dimension(20, 25));
		SysContactTitlePnl.setPreferredSize(new Dimension(180, 28));
		SystemContactLabel.setText(RJSNMPInfoGuidance.SYSTEMCONTACTTITLE.getGuidance());
		SystemContactLabel.setFont(RJComFont.labelFont);
		SystemContactLabel.setForeground( RJSNMPInfoGuidance.SYSTEMCONTACTTITLE.getColor());

		m_ContactField.setDefaultNGCharacters(defaultNGCharactersEx);
		m_ContactField.setBackground(RJSNMPInfoGuidance.NOSYSTEMCONTACTTEXTF.getColor());
		m_ContactField.setPreferredSize(new Dimension(580,28));
		m_ContactField.setMaxLen(180);
		m_ContactField.setFont(RJComFont.itemFont);
		SystemContactFieldPanel.setBackground(RJSNMPInfoGuidance.CommonInfoPanelBgClr.getColor());
		SystemContactFieldPanel.setPreferredSize(new Dimension(580,28));
		SystemContactFieldPanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		SystemContactFieldPanel.setLayout(new BorderLayout());
		SystemContactFieldPanel.add(m_ContactField,BorderLayout.CENTER);
		SystemLocationPanel.setLayout(borderLayout24);
		SystemLocationPanel.setBackground( RJSNMPInfoGuidance.SYSTEMLOCATIONPNL.getColor());
		SystemLocationPanel.setBorder(border2);
		SystemLocationPanel.setOpaque(false);
		SystemLocationPanel.setPreferredSize(new Dimension(227, 30));
		SysLocationTitlePnl.setLayout(borderLayout6);
		SysLocationTitlePnl.setBackground( RJSNMPInfoGuidance.SYSTEMLOCATIONTITLEPNL.getColor());
		SysLocationTitlePnl.setBorder(this.border1);
		SysLocationTitlePnl.setMinimumSize(new Dimension(50, 25));
		SysLocationTitlePnl.setPreferredSize(new Dimension(180, 28));
		SystemLocationLabel.setText(RJSNMPInfoGuidance.SYSTEMLOCATIONTITLE.getGuidance());
		SystemLocationLabel.setFont(RJComFont.labelFont);
		SystemLocationLabel.setForeground( RJSNMPInfoGuidance.SYSTEMLOCATIONTITLE.getColor());

		m_LocationField.setDefaultNGCharacters(defaultNGCharactersEx);
		m_LocationField.setBackground(RJSNMPInfoGuidance.NOSYSTEMLOCATIONTEXTF.getColor());
		m_LocationField.setPreferredSize(new Dimension(580,28));
		m_LocationField.setMaxLen(180);
		m_LocationField.setFont(RJComFont.itemFont);
		SystemLocationFieldPanel.setBackground(RJSNMPInfoGuidance.CommonInfoPanelBgClr.getColor());
		SystemLocationFieldPanel.setPreferredSize(new Dimension(580, 28));
		SystemLocationFieldPanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		SystemLocationFieldPanel.setLayout(new BorderLayout());
		SystemLocationFieldPanel.add(m_LocationField,BorderLayout.CENTER);
		m_ApplyBtn.setFont(RJComFont.buttonFont);
		m_ApplyBtn.setText(Guid.APPLYBTN.getGuidance());
		
        // 以下文字色変更
		m_ApplyBtn.setForeground(Guid.APPLYBTN.getColor());
		m_ApplyBtn.setPreferredSize(new Dimension(90, 24));
		m_ApplyBtn.setBackground(Guid.APPLYBTNBG.getColor());
		m_ApplyBtn.setBounds(new Rectangle(575, 0, 90, 24));
		m_ApplyBtn.setToolTipText(RJSNMPInfoGuidance.APPLYBTNDISATIP.getGuidance());
		
		m_ApplyBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				applyFunc(e);
			}
		});
		m_CancelBtn.setFont(RJComFont.buttonFont);
		m_CancelBtn.setText(Guid.CANCELBTN.getGuidance());
		
		// 以下文字色変更
		m_CancelBtn.setForeground(Guid.CANCELBTN.getColor());
		m_CancelBtn.setPreferredSize(new Dimension(90, 24));
		m_CancelBtn.setBackground(Guid.CANCELBTNBG.getColor());
		m_CancelBtn.setBounds(new Rectangle(676, 0, 90, 24));
		m_CancelBtn.setToolTipText(RJSNMPInfoGuidance.CANCELBTNDISATIP.getGuidance());
		m_CancelBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				cancelFunc(e);
			}
		});
		m_TrapTestBtn.setFont(RJComFont.buttonFont);
		m_TrapTestBtn.setText(Guid.TRAPTESTBTN.getGuidance());
		// 文字色変更とサイズ変更
		m_TrapTestBtn.setForeground(Guid.TRAPTESTBTN.getColor());
		m_TrapTestBtn.setPreferredSize(new Dimension(120, 24));
		m_TrapTestBtn.setBackground(Guid.TRAPTESTBTNBG.getColor());
		m_TrapTestBtn.setBounds(new Rectangle(0, 0, 120, 24));
		m_TrapTestBtn.setToolTipText(RJSNMPInfoGuidance.TRAPTESTBTNDISATIP.getGuidance());
		m_TrapTestBtn.addActionListener(new ActionListener()
		{
			/**
			 * TrapTestボタン押下時イベント.<br>
			 * TrapTest実行.<br>
			 * @param e ActionEvent
			 */
			public void actionPerformed(ActionEvent e)
			{
				sendTestTrap(e);
			}
		});
		
		IPComTrapScrollPane.setBorder(null);

		ChgComMenuItm.setFocusPainted(false);
		
		// The tab holds basePanel, which stacks the title bar, the component panel with install
		// section, split area and system section, and the button row.
		this.add(basePanel, BorderLayout.CENTER);
		basePanel.add(TopTitlePanel, BorderLayout.NORTH);
		TopTitlePanel.add(TopTitleMark, null);
		TopTitlePanel.add(TopTitleLabel, null);
		basePanel.add(ComponentPanel, BorderLayout.CENTER);
		ComponentPanel.add(InstallPanel, BorderLayout.NORTH);
		InstallPanel.add(installInfoPanel, BorderLayout.SOUTH);
		installInfoPanel.add(m_InstallChkBtn, BorderLayout.WEST);
		installInfoPanel.add(exSNMPLabel, BorderLayout.CENTER);
		InstallPanel.add(InstallTitlePanel, BorderLayout.NORTH);
		InstallTitlePanel.add(InstallTitleLabel, BorderLayout.NORTH);
		ComponentPanel.add(setPanel, BorderLayout.CENTER);
		setPanel.add(IPPanel, BorderLayout.CENTER);
		// ComPanel is the right-hand split component and IPMngPanel the left one.
		m_CtlSplit.add(ComPanel, JSplitPane.RIGHT);
		ComPanel.add(IPComTrapTitlePanel, BorderLayout.NORTH);
		IPComTrapTitlePanel.add(IPComTrapTitleLabel, BorderLayout.CENTER);
		ComPanel.add(IPComTrapPanel, BorderLayout.CENTER);
		IPComTrapPanel.add(IPComTrapScrollPane,  BorderLayout.CENTER);
		IPComTrapScrollPane.getViewport().add(m_CommunityTree, null);
		m_CtlSplit.add(IPMngPanel, JSplitPane.LEFT);
		IPPanel.add(m_CtlSplit, BorderLayout.CENTER);
		IPMngPanel.add(IPMngTitlePanel, BorderLayout.NORTH);
		IPMngTitlePanel.add(IPMngTitleLabel, BorderLayout.CENTER);
		IPMngPanel.add(IPMngSetPanel, BorderLayout.CENTER);
		IPMngSetPanel.add(IPMngScrollpane, BorderLayout.CENTER);
		IPMngScrollpane.getViewport().add(m_IPAddressTbl, null);
		IPAddressPanel.add(m_IPPanel, BorderLayout.CENTER);
		IPAddressPanel.add(IPTitlePanel, BorderLayout.WEST);
		IPTitlePanel.add(IPTitleLabel, null);
		IPMngPanel.add(IPMngButtonPanel, BorderLayout.SOUTH);
		//以下ラジオボタンのレイアウト
		m_IpVrPnl.add(m_Ipv4Rd);
		m_IpVrPnl.add(m_Ipv6Rd);
		IPMngButtonPanel.add(IPAddressPanel, BorderLayout.NORTH);
		IPMngButtonPanel.add(m_IpVrPnl, BorderLayout.WEST);
		IPMngButtonPanel.add(m_SetBtn, BorderLayout.EAST);
		setPanel.add(SystemPanel, BorderLayout.SOUTH);
		SystemPanel.add(SystemTitlePanel, BorderLayout.NORTH);
		SystemTitlePanel.add(SystemLabel, BorderLayout.CENTER);
		SystemPanel.add(SystemInfoPanel, BorderLayout.CENTER);
		SystemInfoPanel.add(SystemContactPanel, BorderLayout.CENTER);
		SystemContactPanel.add(SystemContactFieldPanel,BorderLayout.EAST);
		SystemContactPanel.add(SysContactTitlePnl, BorderLayout.WEST);
		SysContactTitlePnl.add(SystemContactLabel, BorderLayout.CENTER);
		SystemInfoPanel.add(SystemNamePanel, BorderLayout.NORTH);
		SystemNamePanel.add(SysNameTitlePnl, BorderLayout.WEST);
		SystemNamePanel.add(SystemNameFieldPanel,BorderLayout.EAST);
		SysNameTitlePnl.add(SystemNameLabel, BorderLayout.CENTER);
		SystemInfoPanel.add(SystemLocationPanel, BorderLayout.SOUTH);
		SystemLocationPanel.add(SystemLocationFieldPanel,BorderLayout.EAST);
		SystemLocationPanel.add(SysLocationTitlePnl, BorderLayout.WEST);
		SysLocationTitlePnl.add(SystemLocationLabel, BorderLayout.CENTER);
		ComponentPanel.add(ButtonPanel, BorderLayout.SOUTH);
		ButtonPanel.add(m_ApplyBtn, null);
		ButtonPanel.add(m_CancelBtn, null);
		ButtonPanel.add(m_TrapTestBtn, null);
		// Installs an empty one-column model so the table header shows before any data.
		clearTbl();
		
		// Each menu item carries the kind that menuItemListener switches on: 0 table delete, 1 add
		// community, 2 change community, 3 and 5 tree delete, 4 add address.
		DelMngIPaMenuItm.setText(Guid.DEL_IPADDRESS.getGuidance());
		DelMngIPaMenuItm.addActionListener(new menuItemListener(0));
		
		AddComMenuItm.setText(Guid.ADD_COMMUNITY.getGuidance());
		AddComMenuItm.addActionListener(new menuItemListener(1));
		
		ChgComMenuItm.setText(Guid.CHG_COMMUNITY.getGuidance());
		ChgComMenuItm.addActionListener(new menuItemListener(2));
		
		DelComMenuItm.setText(Guid.DEL_COMMUNITY.getGuidance());
		DelComMenuItm.addActionListener(new menuItemListener(3));
		
		AddIPaMenuItm.setText(Guid.ADD_IPADDRESS.getGuidance());
		AddIPaMenuItm.addActionListener(new menuItemListener(4));
		
		DelIPaMenuItm.setText(Guid.DEL_IPADDRESS.getGuidance());
		DelIPaMenuItm.addActionListener(new menuItemListener(5));
		
		// Kept last because its handler, makeIpAdrArea, fills m_IPPanel, focuses the first field
		// and updates m_SetBtn, all configured above; it also leaves IPv4 selected in the button
		// group.
		m_Ipv4Rd.doClick();
	}
	/**
	 * Attaches a key listener that passes this field's fixed position to IPAddressInput.
	 */
	private void setTextFieldInfo(
			RJComTextField field, final int idx){

		field.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e)
			{
				IPAddressInput(e,idx);
			}
			});
	}
	/**
	 * Runs on keyPressed, before the typed character reaches the field, so the current field's
	 * text does not yet hold the key. The first loop looks only at empty fields: Set stays enabled
	 * only if that empty field is the one being typed into, no modifier is held, and the key is a
	 * decimal digit for IPv4 or a hex digit for IPv6. With IPv4 fields 192, 168, 0 and empty,
	 * typing 1 into the last field enables Set, while typing into the third field disables it.
	 */
	private void IPAddressInput(KeyEvent e, int fieldIdx){
		boolean setBtnEnable = true;
		
		e.getKeyChar();
		for(int ii = 0; ii < this.m_IPAddressTf.length; ii++)
		{
			if( m_IPAddressTf[ii].getText().length() == 0 ) {
				if( m_Ipv4Rd.isSelected() ) {
					if( ( ii != fieldIdx ) || (e.getModifiers() != 0 ) || e.getKeyChar() < '0' || e.getKeyChar() > '9') {
						setBtnEnable = false;
					}
				}
				else if( m_Ipv6Rd.isSelected() ) {
					if( ( ii != fieldIdx ) || (e.getModifiers() != 0 ) || e.getKeyChar() < '0' || 
							(e.getKeyChar() > '9' && e.getKeyChar() < 'A') || (e.getKeyChar() > 'F' && e.getKeyChar() < 'a') || e.getKeyChar() > 'f') {
						setBtnEnable = false;
					}
				}
				else {
					// With neither version selected, any empty field disables Set.
					setBtnEnable = false;
				}
			}
		}

		// Second check, only for Backspace or Delete: Set is disabled when the deletion would
		// leave this field empty. With a selection the remaining length decides, so selecting all
		// of 12 and pressing Backspace disables it. Without one, Backspace disables for any
		// one-character field, and Delete only when the caret is at 0 and the text has at most one
		// character.
		if( setBtnEnable) {
			int TypedKey = e.getKeyCode();
			int caretPos = -1;
			int chrPos = -1;
			int selectedLen = 0;
			JTextField targetField;
			String orgStr;
			targetField = (JTextField)e.getSource();
			orgStr = targetField.getText();

			// the field would become empty by this deletion
			if(TypedKey == KeyEvent.VK_BACK_SPACE || TypedKey == KeyEvent.VK_DELETE){
				if( targetField.getSelectedText() != null ) {
					selectedLen = targetField.getSelectedText().length();
				}
				if( selectedLen > 0 ) {
					if(orgStr.length() - selectedLen <= 0){
						setBtnEnable = false;
					}
				}
				else {
					caretPos = targetField.getCaretPosition();
					if(TypedKey == KeyEvent.VK_BACK_SPACE){
						if(orgStr.length() - 1 <= 0){
							setBtnEnable = false;
						}
						if(caretPos > 0 && caretPos <= orgStr.length()){
							chrPos = caretPos - 1;
						}
					}else if(TypedKey == KeyEvent.VK_DELETE){
						if(targetField.getCaretPosition() == 0){
							if(orgStr.length() <= 1){
								setBtnEnable = false;
							}
						}
						if(caretPos < orgStr.length()){
							chrPos = caretPos;
						}
					}
				}
			}
		}
		// The tooltip follows the same result, choosing the enabled or the disabled guidance text.
		m_SetBtn.setEnabled(setBtnEnable);
		m_SetBtn.setToolTipText(
				(setBtnEnable)?RJSNMPInfoGuidance.SETBTNTIP.getGuidance():RJSNMPInfoGuidance.SETBTNDISATIP.getGuidance());
	}
	
	/**
	 * Returns true only when the load succeeds. getData gives 0 on success, a positive error level
	 * that goes to endRequest, or -1, which clears the table and disables Apply and Cancel. On
	 * success the checkbox is set while m_InstChk is false, so its listener only records the
	 * value; the data is then shown and the buttons set from redraw before m_InstChk returns to
	 * true.
	 */
	public boolean showPanel(boolean redraw){

		setVisibleGLPRCmb(false);

		boolean rtn = false;
		// A reload ends any pending-apply state.
		m_ApplyProg = false;
	
		int d = getData();
		if(0 == d){
			m_InstChk = false;
			// getData has just replaced m_IPSecInfo, so the listener fired by setSelected writes
			// the install state back into the new object.
			boolean on = m_IPSecInfo.getPermission();
			m_InstallChkBtn.setSelected(on);
			dspData(redraw);
			chgBtnSts(redraw);
				m_InstChk = true;
	
			idenChgEdtMode(redraw);
	
			chgTrapTestBtnSts(redraw);
			rtn = true;
		}
		else if(d > 0){
			endRequest(d);
		}
		else{
			clearTbl();
			idenChgEdtMode(false);
			rtn = false;
		}
		
		return rtn;
	}
	
	/**
	 * waitCtl prepares the data control, getIPSecurityInfo sends the request and waitDataGet
	 * returns the status pair; status[0] of 0 means success. On failure the message for the pair
	 * is shown, m_IPSecInfo becomes an empty instance, and the message's error level is returned,
	 * with level 0 mapped to -1 so that 0 is kept for success. Level 3 returns 3, level 0 returns
	 * -1.
	 */
	private int getData(){
		
		int rtn = 0;
		waitCtl();
		getDataCtl().getIPSecurityInfo();
		int[] status = waitDataGet();
		if(status[0] == 0x0000)
		{
			m_SrvIPSecInfo = getDataCtl().getIPSecurityInfoData();
			m_IPSecInfo = RJSNMPInfoGetData.makeSecInfo(m_SrvIPSecInfo);
		}
		else
		{
			String[] buttons = new String[1];
			buttons[0] = RJSNMPInfoGuidance.MESSAGEOKBTN.getGuidance();
			RJDataMsg msg = getMsg(status[0], status[1]);
			RJComDialog.show(RJSNMPInfoPanel.this, msg, 0, buttons, buttons[0]);
			
			m_IPSecInfo = new RJSNMPInfoIPSecInfo();
			int level = msg.getErrorLevel();
			if(level == 0){
				rtn = -1;
			}
			else{
				rtn = level;
			}
			
		}
		return rtn;
	}
	
	/**
	 * The edit fields follow enableF only with write permission. Apply, Cancel and the radio
	 * buttons are turned off without permission and follow the caller's value with it, which then
	 * equals the gated value, so every control here ends up as enableF and m_iPermission combined.
	 */
	public void chgBtnSts(boolean enableF)
	{
		boolean panelOlnyEnableF = enableF;
		if(!m_iPermission){
			//権限なし
			enableF = false;
		}
		// The panel background and each part field switch colour with the same flag, so editable
		// and read-only states look different.
		m_IPPanel.setBackground(enableF ? RJSNMPInfoGuidance.IPEDITCLR.getColor() : RJSNMPInfoGuidance.IPNOEDIRCLR.getColor());
		
		for(int ii = 0; ii < m_IPAddressTf.length; ii++)
		{
			m_IPAddressTf[ii].setEnabled(enableF);
			m_IPAddressTf[ii].setEditable(enableF);
			m_IPAddressTf[ii].setBackground(enableF ? RJSNMPInfoGuidance.IPEDITCLR.getColor() : RJSNMPInfoGuidance.IPNOEDIRCLR.getColor());
		}
		
		m_NameField.setEditable(enableF ? true : false);
        m_NameField.setBackground(enableF ? RJSNMPInfoGuidance.SYSTEMNAMETEXTF.getColor() : RJSNMPInfoGuidance.NOSYSTEMNAMETEXTF.getColor());
		m_ContactField.setEditable(enableF ? true : false);
        m_ContactField.setBackground(enableF ? RJSNMPInfoGuidance.SYSTEMCONTACTTEXTF.getColor() : RJSNMPInfoGuidance.NOSYSTEMCONTACTTEXTF.getColor());
        m_LocationField.setEditable(enableF ? true : false);
        m_LocationField.setBackground(enableF ? RJSNMPInfoGuidance.SYSTEMLOCATIONTEXTF.getColor() : RJSNMPInfoGuidance.NOSYSTEMLOCATIONTEXTF.getColor());
		//
		//権限なしの場合
		//
		if(!m_iPermission)
		{
			//No Permission -> all disable
			m_CancelBtn.setEnabled(enableF);
			m_CancelBtn.setToolTipText(enableF ? RJSNMPInfoGuidance.CANCELBTNTIP.getGuidance():RJSNMPInfoGuidance.CANCELBTNDISATIP.getGuidance());
			m_ApplyBtn.setEnabled(enableF);
			m_ApplyBtn.setToolTipText(enableF ? RJSNMPInfoGuidance.APPLYBTNTIP.getGuidance() : RJSNMPInfoGuidance.APPLYBTNDISATIP.getGuidance());
			
			m_Ipv4Rd.setEnabled(enableF);
			m_Ipv6Rd.setEnabled(enableF);
		}
		else
		{
			//Write Permission
			m_CancelBtn.setEnabled(panelOlnyEnableF);
			m_CancelBtn.setToolTipText(panelOlnyEnableF ? RJSNMPInfoGuidance.CANCELBTNTIP.getGuidance():RJSNMPInfoGuidance.CANCELBTNDISATIP.getGuidance());
			m_ApplyBtn.setEnabled(panelOlnyEnableF);
			m_ApplyBtn.setToolTipText(panelOlnyEnableF ? RJSNMPInfoGuidance.APPLYBTNTIP.getGuidance() : RJSNMPInfoGuidance.APPLYBTNDISATIP.getGuidance());
			
			m_Ipv4Rd.setEnabled(panelOlnyEnableF);
			m_Ipv6Rd.setEnabled(panelOlnyEnableF);
		}

	}
	
	/**
	 * The trap test button ends up enabled only when enableF is true, write permission exists,
	 * m_IPSecInfo.getPermission() is true, and at least one community holds an IP address; the
	 * tooltip is chosen after the permission check.
	 */
	public void chgTrapTestBtnSts(boolean enableF)
	{
		//権限なしの場合、false
		if(!m_iPermission) {
			enableF = false;
		}
		m_TrapTestBtn.setEnabled(enableF);
		m_TrapTestBtn.setToolTipText(enableF 
				? RJSNMPInfoGuidance.TRAPTESTBTNTIP.getGuidance():RJSNMPInfoGuidance.TRAPTESTBTNDISATIP.getGuidance());
		if(enableF)
		{
			enableF = m_IPSecInfo.getPermission();
			m_TrapTestBtn.setEnabled(enableF);
			if(enableF)
			{
				// enabled only when some community has an IP address
				ArrayList ArCommunity = m_IPSecInfo.getCommunity();
				int comNum = ArCommunity.size(); 
				if(comNum > 0){
					// Stops at the first community that has an address; if none has one, the last
					// pass leaves false. Communities with 0 and 2 addresses give false, then true
					// and stop.
					for (int ii = 0; ii < comNum; ii++) {
						RJSNMPInfoCommunityInfo wk = (RJSNMPInfoCommunityInfo) ArCommunity.get(ii);
						ArrayList ArIp = wk.getIPAddress();
						int ipNum = ArIp.size(); 
						if(ipNum > 0){
							enableF = true;
							break;
						} else {
							enableF = false;
						}
					}
				} else {
					enableF = false;
				}
			}
			
			m_TrapTestBtn.setEnabled(enableF);
		}
	}
	
	/**
	 * Refreshes the displays from m_IPSecInfo in order: checkbox enable state, emptied input
	 * fields, table, tree, system fields. Set is disabled last because the inputs were just
	 * cleared.
	 */
	private void dspData(boolean enableF){
			m_InstallChkBtn.setEnabled(enableF);
			clearIPAddress();
			dspIPAddressData();
			dspCommunityData();
			dspSystemInfoData();
			m_SetBtn.setEnabled(false);
	};
	
	/**
	 * Takes the checkbox as 1 or 0, settles the system-info update flag, builds the request with
	 * makeApplyData from m_IPSecInfo and the tree, and submits it. Apply is disabled first and
	 * enabled again only when apply() returns 1 or 2, after cancelling the data control; on 0 the
	 * result is awaited in applyEnd with m_ApplyProg set, and any other value leaves Apply off.
	 */
	void applyFunc(ActionEvent e){
		putLog("[IPSec]","[Apply]","start",0);

		m_ApplyBtn.setEnabled(false);
		int CHK;
		if(m_InstallChkBtn.isSelected() == true){
			CHK = 1;
		}else{
			CHK = 0;
		}
		
		RJSNMPInfoSystemInfo sysinfo = m_IPSecInfo.getSystem();

        // Raw field text is compared with the stored values but trimmed text is stored, so a field
        // holding " abc" against a stored "abc" counts as a change and stores "abc" with flag 4.
        // When all three match and the update value is not exactly 4, flag 0 is set and the fields
        // are redrawn.
        if(sysinfo.getSystemName().equals(m_NameField.getText())&&
                sysinfo.getSystemContact().equals(m_ContactField.getText())&&
                sysinfo.getSystemLocation().equals(m_LocationField.getText())){
            if ( 4 != sysinfo.getUpdate() ) {
                sysinfo.setUpdateFlg((short)0, true);
                dspSystemInfoData();
            }
        }
        else {
            sysinfo.setSystemName(m_NameField.getText().trim());
            sysinfo.setSystemContact(m_ContactField.getText().trim());
            sysinfo.setSystemLocation(m_LocationField.getText().trim());
			sysinfo.setUpdateFlg((short)4, true);
		}
		SetIPSecurityInfoEx ipSec = RJSNMPInfoGetData.makeApplyData(m_IPSecInfo,m_CommunityTree,CHK);

		// waitCtl comes before the set call, the same order getData uses before its request.
		waitCtl();
		getDataCtl().setIPSecurityInfo(ipSec);
		
		int rlt = apply(false);
		if(rlt == 2){
			getDataCtl().Cancel();
			m_ApplyBtn.setEnabled(true);
	
		}
		if(rlt == 1){
			getDataCtl().Cancel();
	
			m_ApplyBtn.setEnabled(true);
		}
		if(rlt == 0){
			m_ApplyProg = true;
		}
	}
	
	/**
	 * Receives the outcome of a submitted apply. Success reloads through showPanel(true) and shows
	 * the completion message only if that reload worked. Failure cancels the data control, passes
	 * the error level to endRequest, and makes Apply usable again, clearing m_ApplyProg, when
	 * endRequest returns 1 or the level is 5; otherwise Apply stays disabled.
	 */
	public void applyEnd(boolean rlt){
		putLog("[IPSec]","[Apply]","rlt=" + rlt,0);
		int errLevel = 0;

		if(rlt)
		{
			if(showPanel(true)){
				showApplyEndMsg();
			}
		}
		else
		{
			waitCtl();
			getDataCtl().Cancel();
			
			errLevel = getErrLevel();
			int rtn = super.endRequest(errLevel,0);
	
			if(1 == rtn)
			{
				m_ApplyProg = false;
				m_ApplyBtn.setEnabled(true);
			}
			if(errLevel == 5)
			{
				m_ApplyProg = false;
				m_ApplyBtn.setEnabled(true);
			}
	
		}
	}
	
	/**
	 * When cancel() returns true, showPanel(true) reloads from the server, dropping every local
	 * change held in m_IPSecInfo and the fields.
	 */
	void cancelFunc(ActionEvent e){
		putLog("[IPSec]","[Cancel]","start.",0);
		if(cancel()){
			showPanel(true);
		}
		putLog("[IPSec]","[Cancel]","end.",0);
	}

	/**
	 * Shows a message and sends nothing while chkSts reports unapplied changes. Otherwise it asks
	 * for confirmation and, on the first button, sends a test-trap request through Apply2Start and
	 * waits for its end status. The top frame is disabled for the whole run and re-enabled at the
	 * end unless an error path set rlt to 0.
	 */
	void sendTestTrap(ActionEvent e)
	{
		String[] buttons;
		RJDataMsg msg;
		int rlt = -1;
		IPSsetTrapTest_IN setTrapTest_IN = null;
		
		setEnabledTopFrame(false);
		
		m_TrapTestBtn.setEnabled(false);
		
		if(chkSts())
		{
			msg = getMsg(FUNC_ID, 65710);
			buttons = new String[1];
			buttons[0] = RJSNMPInfoGuidance.MESSAGEOKBTN.getGuidance();
			RJComDialog.show(RJSNMPInfoPanel.this, msg, 0, buttons, buttons[0]);
		}
		else
		{
			msg = getMsg(FUNC_ID, 69059);
			buttons = new String[2];
			buttons[0] = RJSNMPInfoGuidance.MESSAGEOKBTN.getGuidance();
			buttons[1] = RJSNMPInfoGuidance.MESSAGECANCELBTN.getGuidance();
			int rtn = RJComDialog.show(RJSNMPInfoPanel.this, msg, 0, buttons, buttons[0]);

			if (rtn == 0) {
				// Every field of the test request is set to 0.
				SetIPSecurityTrapTest ipa = new SetIPSecurityTrapTest();
				ipa.setILevel(0);
				ipa.setIDkcNum(0);
				ipa.setITrapStat(0);
				ipa.setIPart(0);
				ipa.setIRefCode(0);
				setTrapTest_IN = new IPSsetTrapTest_IN(ipa);
				
				getDataCtl().setObject(setTrapTest_IN);
				
				// When Apply2Start does not start, message 7440 is shown and no end status is
				// read.
				if (getDataCtl().Apply2Start()) {
					// waitDC waits on the data control before getEndStatus is read; entries 0 and
					// 1 of the status list are Integer codes.
					getDataCtl().waitDC(RJSNMPInfoPanel.this);
					ArrayList status = getDataCtl().getEndStatus();
					
					if(((Integer) status.get(0)).intValue() == 0)
					{
						//Trap Test finished successful.
						msg = getMsg(FUNC_ID, 69060);
						buttons = new String[1];
						buttons[0] = RJSNMPInfoGuidance.MESSAGEOKBTN.getGuidance();
						RJComDialog.show(RJSNMPInfoPanel.this, msg, 0, buttons, buttons[0]);
					}
					else
					{
						Integer status_00 = (Integer) status.get(0);
						Integer status_01 = (Integer) status.get(1);
						msg = RJCom.getMsg(getDataCtl(),status_00,status_01);
						int errorLevel = msg.getErrorLevel();
						// Error level 9 takes the recovery path: modifyrecovery's result feeds
						// endRequest, whose return becomes rlt. Other levels show the message and
						// call endRequest; only levels 6 and 7 set rlt to 0.
						if(errorLevel == 9)
						{
							int rtn0 = super.modifyrecovery(status_00.intValue(),status_01.intValue());
							rlt = super.endRequest(rtn0,0);
						}
						else
						{
							buttons = new String[1];
							buttons[0] = RJSNMPInfoGuidance.MESSAGEOKBTN.getGuidance();
							RJComDialog.show(RJSNMPInfoPanel.this, msg, 0, buttons, buttons[0]);
							endRequest(errorLevel);
							if((errorLevel == 6)||errorLevel == 7)
							{
								rlt = 0;
							}
						}
					}
				} else {
					msg = getMsg(FUNC_ID, 7440);
					buttons = new String[1];
					buttons[0] = RJSNMPInfoGuidance.MESSAGEOKBTN.getGuidance();
					RJComDialog.show(RJSNMPInfoPanel.this, msg, 0, buttons, buttons[0]);
				}
			}
		}
		// The button is turned back on here regardless of the data checks that chgTrapTestBtnSts
		// applies.
		m_TrapTestBtn.setEnabled(true);

		// rlt starts at -1, so the frame is re-enabled on every path except those that set it to
		// 0.
		if(rlt != 0)
		{
			setEnabledTopFrame(true);
		}
		return;
	}//TrapTestボタン押下

	/**
	 * Drops the references to the data and components. Afterwards any handler that reaches these
	 * fields throws NullPointerException, so this has to be the panel's last call; chkSts alone
	 * guards against the null m_IPSecInfo.
	 */
	public void rmvObj(){
		m_IPSecInfo = null;
		m_SrvIPSecInfo = null;

		m_IPAddressTbl = null;
		m_TblRend = null;
		m_CommunityTree = null;
		m_TreeRend = null;
		m_IconTBL = null;
		m_InstallChkBtn = null;
		m_IPPanel = null;
		m_IPAddressTf = null;
		m_SetBtn = null;
		m_ApplyBtn = null;
		m_CancelBtn = null;
		m_MngPopupMenu = null;
		DelMngIPaMenuItm = null;
		AddComMenuItm = null;
		ChgComMenuItm = null;
		DelComMenuItm = null;
		AddIPaMenuItm = null;
		DelIPaMenuItm = null;

	}

	/**
	* 
	* 指定されたPanelの変更状況を返す.<br>
	* 
	* @return true 変更あり false 変更なし
	* 
	*/
	public boolean chkSts(){
		//true:変化あり
		//false:変化無
		if(m_ApplyProg){
			// While an apply is pending no change is reported.
			return false;
		}
		// After rmvObj the data is null and no change is reported.
		if(m_IPSecInfo == null){
			return false;
		}
		// Otherwise RJSNMPInfoGetData.isUpdate decides from m_IPSecInfo.
		return RJSNMPInfoGetData.isUpdate(m_IPSecInfo);

	}

	/**
	 * Saves the table's view state, replaces its model with rows built from m_IPSecInfo under the
	 * one-column header, then restores the state with restore mode 1. Saving must come first
	 * because setTableInfo swaps the model; a failure of either step is printed and the redraw
	 * carries on.
	 */
	private void dspIPAddressData(){
		System.out.println("[RJSNMPInfoPanel][setTableInfo]:Save IPAdressTable.(start)");
		try {
			tableRestorer.saveViewComponent(m_IPAddressTbl);
		} catch (UnsupportedComponentException e) {
			e.printStackTrace(System.err);
		}
		System.out.println("[RJSNMPInfoPanel][setTableInfo]:Save IPAdressTable.(end)");

		Object[] hlist = { RJSNMPInfoGuidance.TBLHEAD[0].getGuidance() };	

		setTableInfo( RJSNMPInfoGetData.makeIPAdTblData( m_IPSecInfo, hlist.length ), hlist);

		
		System.out.println("[RJSNMPInfoPanel][setTableInfo]:Load IPAdressTable.(start)");
		try {
			tableRestorer.setRestoreMode(1);
			tableRestorer.restoreViewComponent(m_IPAddressTbl);
		} catch (RestoreViewException e) {
			e.printStackTrace(System.err);
		}
		System.out.println("[RJSNMPInfoPanel][setTableInfo]:Load IPAdressTable.(end)");

	}
	/**
	 * Same save, rebuild and restore order for the community tree, using a model built from
	 * m_IPSecInfo.getCommunity() and restore mode 33.
	 */
	private void dspCommunityData(){
		System.out.println("[RJSNMPInfoPanel][dspCommunityData]:Save CommunityTree.(start)");	
		try {
			treeRestorer.saveViewComponent(m_CommunityTree);
		} catch (UnsupportedComponentException e) {
			e.printStackTrace(System.err);
		}
		System.out.println("[RJSNMPInfoPanel][dspCommunityData]:Save CommunityTree.(end)");		
		
		DefaultTreeModel model = RJSNMPInfoGetData.makeCommTreeData(m_IPSecInfo.getCommunity());
		m_CommunityTree.setModel(model);

		System.out.println("[RJSNMPInfoPanel][dspCommunityData]:Load CommunityTree.(start)");
		try {
			treeRestorer.setRestoreMode(33);
			treeRestorer.restoreViewComponent(m_CommunityTree);
		} catch (RestoreViewException e) {
			e.printStackTrace(System.err);
		}
		System.out.println("[RJSNMPInfoPanel][dspCommunityData]:Load CommunityTree.(end)");
	}

	/**
	 * Rebuilds the system info with makeSystem and puts each value into its field with putText. A
	 * non-empty value also gets an HTML tooltip from EditToolTip; a null or empty one removes the
	 * tooltip, since setToolTipText(null) turns it off.
	 */
	private void dspSystemInfoData()
	{
		String systemname = m_NameField.getText();
		String contact = m_ContactField.getText();
		String location = m_LocationField.getText();
		String ToolTips = "";

		putLog("[IPSec]","[RJSNMPInfoPanel]","dspSystemInfoData():Make SystemInformation.(start)",0);

		RJSNMPInfoSystemInfo sysInfo = RJSNMPInfoGetData.makeSystem(m_IPSecInfo);
		
		putLog("[IPSec]","[RJSNMPInfoPanel]","dspSystemInfoData():Make SystemInformation.(end)",0);
		
		systemname =  sysInfo.getSystemName();
		m_NameField.putText(systemname);
		//
		if( null != systemname && 0 != systemname.length()){
			ToolTips=
			RJSNMPInfoGetData.EditToolTip(systemname,StartHTML,EndHTML,KaigyoHTML);
			m_NameField.setToolTipText(ToolTips);
		}
		else{
			m_NameField.setToolTipText(null);
		}
		//
		contact = sysInfo.getSystemContact();
		m_ContactField.putText(contact);
		//
		if( null != contact && 0 != contact.length()){
			ToolTips=
			RJSNMPInfoGetData.EditToolTip(contact,StartHTML,EndHTML,KaigyoHTML);
			m_ContactField.setToolTipText(ToolTips);
		}else{
			m_ContactField.setToolTipText(null);
		}
		//
		location = sysInfo.getSystemLocation();
		m_LocationField.putText(location);
		//
		if( null != location && 0 != location.length()){
			ToolTips=
			RJSNMPInfoGetData.EditToolTip(location,StartHTML,EndHTML,KaigyoHTML);
			m_LocationField.setToolTipText(ToolTips);
		}else{
			m_LocationField.setToolTipText(null);
		}
	}
	private void clearTbl(){
		//ヘッダー
		Object[] hlist = { RJSNMPInfoGuidance.TBLHEAD[0].getGuidance() };		
		//クリア
		RJComCellDat[][] rdat = new RJComCellDat[0][0];
		
		// Zero rows with the usual header, so the empty table keeps its column title.
		setTableInfo( rdat, hlist );
	}
	/**
	 * Builds a fresh model from the rows and header, installs it, then sets m_TblRend on each
	 * column. The renderer has to be set after setModel, because JTable by default recreates its
	 * columns from a new model and would drop renderers set earlier.
	 */
	private void setTableInfo(RJComCellDat[][] rdat, Object[] hlist){

		RJComEETableModel model = new RJComEETableModel();


		model.setColumnCount(hlist.length);		
		model.setRowCount(rdat.length);		
		model.setDataVector(rdat,hlist);

		m_IPAddressTbl.setModel(model);
		
		// Column モデルの取得
		DefaultTableColumnModel col_model = (DefaultTableColumnModel)m_IPAddressTbl.getColumnModel();
		Object valx = null;
		//カスタムレンダラーの設定
		for(int ii=0; ii < hlist.length;ii++)
		{
			col_model.getColumn(ii).setCellRenderer(m_TblRend);
		}

	}
	/**
	 * Builds the address string from the fields and adds it to the manager list. IPv4 parts are
	 * decimal 0-255 joined by '.', for example 192.168.0.1. IPv6 parts are hexadecimal 0-65535
	 * joined by ':'. An empty field stops the loop like a part out of range; Integer.parseInt
	 * throws NumberFormatException on a non-numeric field.
	 */
	private void setIPAddress(ActionEvent e)
	{
		String targetStr = "";
		int num=0;
		int ii = 0;
		// Counts parts equal to 0.
		int errZero = 0;
		// Counts a zero in the first IPv4 part only; the IPv6 branch never increments it.
		int zeroPos1Index = 0;
		// IP version of the address being set (0: none selected)
		int errIdx;
		if(m_Ipv4Rd.isSelected()==true)
		{
			errIdx = 4;
			for(ii = 0; ii < this.m_IPAddressTf.length; ii++)
			{
				if( m_IPAddressTf[ii].getText().length() == 0 ) {
					break;
				}
				num = Integer.parseInt(m_IPAddressTf[ii].getText());
				putLog("[SNMP]", "[set IPA]", "num=" + num, 0);
				if( num < 0 || num > 255 ) {
					break;
				}
				if( num == 0 ) {
					errZero++;
					if(ii==0)
					{
						zeroPos1Index++;
					}
				}
				// The part is rebuilt from the parsed number, so 010 becomes 10 and the result
				// compares equal to an address stored without leading zeros.
				targetStr = targetStr + "" + num;
				if(ii < this.m_IPAddressTf.length - 1 )
				{
					targetStr = targetStr + ".";
				}
			}
		}
		else if(m_Ipv6Rd.isSelected()==true)
		{
			errIdx = 6;
			for(ii = 0; ii < this.m_IPAddressTf.length; ii++)
			{
				if( m_IPAddressTf[ii].getText().length() == 0 ) {
					break;
				}
				// IPv6 groups are parsed as hexadecimal.
				num = Integer.parseInt(m_IPAddressTf[ii].getText(),16);
				putLog("[SNMP]", "[set IPA]", "num=" + num, 0);
				if( num < 0 || num > 65535 ) {
					break;
				}
				if( num == 0 ) {
					errZero++;
				}
				// The group is written back with RJComUty.itoh rather than as typed.
				targetStr = targetStr + "" + RJComUty.itoh(num,0);
				if(ii < this.m_IPAddressTf.length - 1 )
				{
					targetStr = targetStr + ":";
				}
			}
		}
		else
		{
			// With neither version selected ii stays 0, which the check below reports as message
			// 65687.
			errIdx = 0;
			targetStr = "";
		}
		RJDataMsg msg = null;
		// ii is less than the field count only when the loop stopped early on an empty part or a
		// part out of range.
		if( ii != this.m_IPAddressTf.length ) {
			// a part is out of range
			if(errIdx == 4) {
				// A stopped IPv4 loop gives message 5010, an IPv6 one 65684.
				msg = getMsg(FUNC_ID, 5010);
			}
			else if(errIdx == 6) {
				msg = getMsg(FUNC_ID, 65684);
			}
			else {
				msg = getMsg(FUNC_ID, 65687);
			}
		}
		else if( zeroPos1Index != 0 ) {
			// A zero first IPv4 part is rejected here. Every all-zero IPv4 address also has a zero
			// first part, so the all-zero branch below produces a message only for IPv6.
			if(errIdx == 4) {
				msg = getMsg(FUNC_ID, 5011);
			}
		}
		else if( errZero == this.m_IPAddressTf.length ) {
			if(errIdx == 4) {
				msg = getMsg(FUNC_ID, 5011);
			}
			else if(errIdx == 6) {
				msg = getMsg(FUNC_ID, 65685);
			}
			else {
				msg = getMsg(FUNC_ID, 65685);
			}
		}
		// Any validation message ends the method without touching the list.
		if( msg != null) {
			String[] buttons = new String[1];
			buttons[0] = RJSNMPInfoGuidance.MESSAGEOKBTN.getGuidance();
			RJComDialog.show(RJSNMPInfoPanel.this, msg, 0, buttons, buttons[0]);
			return;
		}
		
		// The manager list is capped at 32: with 32 already counted by getMngIPANum, 33 exceeds
		// the cap and the address is refused with message 5040.
		ArrayList list = m_IPSecInfo.getIPAddress();
		if(RJSNMPInfoSet.getMngIPANum(list) + 1 > 32){
			String[] buttons = new String[1];
			buttons[0] = RJSNMPInfoGuidance.MESSAGEOKBTN.getGuidance();
			msg = getMsg(FUNC_ID, 5040);
			RJComDialog.show(RJSNMPInfoPanel.this, msg, 0, buttons, buttons[0]);

			return;
		}
		//add
		boolean flg = true;
		// Looks for the same string among existing entries. An entry carrying the delete bit 2 is
		// revived: removed, bit 2 cleared, flag 0 set and added back. A live duplicate sets flg
		// false and is reported with message 5051.
		int size = list.size();
		int jj;
		for(jj = 0; jj < size; jj++){
			RJSNMPInfoIPAddress wk = (RJSNMPInfoIPAddress)list.get(jj);
			if(targetStr.equals(wk.getIPAddress()))
			{
				//find delflg
				if((wk.getUpdate()&2) == 2)
				{
					list.remove(jj);
					wk.setUpdateFlg((short)2,false);
					wk.setUpdateFlg((short)0,true);
					m_IPSecInfo.addIPAddress(wk);
				}
				else{
					flg = false;
				}
				break;
			}
		}
		// jj equals size only when no entry matched. The new entry takes the IP version 4 or 6 and
		// flag 1, the mark deleteIPAdress uses to drop unapplied additions outright.
		if(jj == size){
			//set
			RJSNMPInfoIPAddress wk
			 = new RJSNMPInfoIPAddress();
			wk.setIPVersion(errIdx);
			wk.setIPAddress(targetStr);
			wk.setUpdateFlg((short)1,true);
			m_IPSecInfo.addIPAddress(wk);
		}else{
			if(!flg){
				//ERROR
				String[] buttons = new String[1];
				buttons[0] = RJSNMPInfoGuidance.MESSAGEOKBTN.getGuidance();
				msg = getMsg(FUNC_ID, 5051);
				RJComDialog.show(RJSNMPInfoPanel.this, msg, 0, buttons, buttons[0]);

				return;
			}
		}
		// On success the inputs are cleared and Set disabled until the next complete entry.
		clearIPAddress();
		m_SetBtn.setEnabled(false);
		dspIPAddressData();
	}

	/**
	 * The throwaway JPopupMenu only serves isPopupTrigger, which asks the look and feel whether
	 * this event opens a popup. The menu appears only in edit mode with write permission and at
	 * least one selected row; with no selected row the event is consumed.
	 */
	private void tablePopupMenu(MouseEvent e)
	{
		JPopupMenu pop = new JPopupMenu();
		if(pop.isPopupTrigger(e))
		{
			boolean MODE = RJCom.getEditMode(getDataCtl());
			
			if(MODE && m_iPermission)
			{
				JTable tb = (JTable)e.getSource();
				int cnt = tb.getSelectedRowCount();
				if(cnt == 0)
				{
					e.consume();
					return;
				}
				m_MngPopupMenu.removeAll();
				m_MngPopupMenu.add(DelMngIPaMenuItm);
				
				m_MngPopupMenu.show(e.getComponent(), e.getX(), e.getY());
			}
			
		}
	}
	
	/**
	 * Confirms, then handles each selected row: the address comes from the cell's user object and
	 * is matched in m_IPSecInfo's list. An entry whose update value is exactly 1, meaning added
	 * since the last load, is removed from the list; any other gets delete flag 2, which
	 * setIPAddress can later clear. Returns true whether or not the user confirmed.
	 */
	private boolean deleteIPAdress(){
		String[] buttons = new String[2];
		buttons[0] = RJSNMPInfoGuidance.MESSAGEOKBTN.getGuidance();
		buttons[1] = RJSNMPInfoGuidance.MESSAGECANCELBTN.getGuidance();
		RJDataMsg message =  getMsg(FUNC_ID, 9060);
		int rtn = RJComDialog.show(RJSNMPInfoPanel.this, message,0, buttons, buttons[0]);

		if(rtn == 0){
		//削除OK
			int[] rows = m_IPAddressTbl.getSelectedRows();
				ArrayList list = m_IPSecInfo.getIPAddress();
				RJComEETableModel tbm = (RJComEETableModel)m_IPAddressTbl.getModel();
			for(int ii = 0; ii < rows.length; ii++){
				Object dummy = tbm.getValueAt(rows[ii],0);
				String delIpa = (String)((RJComCellDat)dummy).getUserObject();
				int size = list.size();
				for(int jj = 0; jj < size; jj++){
					RJSNMPInfoIPAddress wk = (RJSNMPInfoIPAddress)list.get(jj);
					if(delIpa.equals(wk.getIPAddress()))
					{
						//find
						if(wk.getUpdate() == 1){
							// The inner loop breaks right after the removal, so the shifted
							// indexes are never used.
							list.remove(jj);
						}
						else{
							wk.setUpdateFlg((short)2,true);
						}
						break;
					}
				}
			}
			// The table is redrawn only when the deletion was confirmed.
			dspIPAddressData();
		}
		
		return true;
	}
	
	/**
	 * Empties every input field and moves focus to the first one.
	 */
	private void clearIPAddress(){
		for(int ii = 0; ii < m_IPAddressTf.length; ii++)
		{
			m_IPAddressTf[ii].setText("");
		}
		m_IPAddressTf[0].grabFocus();
	}
	
	/**
	 * Editing is allowed only when enableF is true, write permission exists and the install
	 * checkbox is ticked; the result drives row selection in the table and the IP fields.
	 * Permission true, enableF true and a clear checkbox give false.
	 */
	private void chkExtensionSts(boolean enableF){
		boolean ipStsFlg = m_iPermission;
		if(!enableF)
		{
			ipStsFlg = false;
		}
		boolean writePer = ipStsFlg;
		if(!m_iPermission)
		{
			//権限無い
			ipStsFlg = false;
		}
		if(!m_InstallChkBtn.isSelected())
		{
			//excutePack無し
			ipStsFlg = false;
		}
		m_IPAddressTbl.setRowSelectionAllowed(ipStsFlg);
		m_IPPanel.setBackground(ipStsFlg ? RJSNMPInfoGuidance.IPEDITCLR.getColor() : RJSNMPInfoGuidance.IPNOEDIRCLR.getColor());
		for(int ii = 0; ii < m_IPAddressTf.length; ii++)
		{
			m_IPAddressTf[ii].setEnabled(ipStsFlg);
			m_IPAddressTf[ii].setEditable(ipStsFlg);
			m_IPAddressTf[ii].setBackground(ipStsFlg ? RJSNMPInfoGuidance.IPEDITCLR.getColor() : RJSNMPInfoGuidance.IPNOEDIRCLR.getColor());
		}
	}
	
	/**
	 * First selects the row nearest the click so the menu acts on the node under the pointer. The
	 * menu opens only in edit mode with permission and a selection, and its items depend on the
	 * node's indexes: community index -1 offers Add Community, a community node offers Delete,
	 * Change and Add Address, and an address node offers Delete Address.
	 */
	private void treePopupMenu(MouseEvent e)
	{
		JPopupMenu pop = new JPopupMenu();
		if(pop.isPopupTrigger(e))
		{
			boolean MODE = RJCom.getEditMode(getDataCtl());
			
			RJComDnDTree tree = (RJComDnDTree)e.getComponent();
			TreePath pcP
			= m_CommunityTree.getClosestPathForLocation(e.getX(),e.getY());
			TreePath sel = m_CommunityTree.getSelectionPath();
			if(sel == null || !(sel.equals(pcP)))
			{
				m_CommunityTree.setSelectionPath(pcP);
			}
			boolean ipStsFlg = m_IPSecInfo.getPermission();
			boolean instChk = m_InstallChkBtn.isSelected();
			if(tree.getSelectionCount() > 0 && MODE && m_iPermission) {
				//pathInfo
				Rectangle pR = tree.getRowBounds(tree.getMinSelectionRow());
				int x = e.getX();
				int y = e.getY();
				int chkCommIdx = -1;
				int chkIPIAdx = -1;
				String chkComStr = "";
				TreePath sel1 = m_CommunityTree.getSelectionPath();
				if(sel1 != null)
				{
					RJSNMPInfoTreeNode wk = (RJSNMPInfoTreeNode)sel1.getLastPathComponent();
					chkCommIdx = wk.getCommIdx();
					chkIPIAdx = wk.getIPAdIdx();
					chkComStr = (String)wk.getUserObject();
				}
				m_MngPopupMenu.removeAll();
				switch(chkCommIdx){
					case -1:
					   //add enable
					   boolean commAddEna = true;
					   // Add Community is greyed out when getComIPANum with null as the community
					   // already returns 32 or more.
					   if(RJSNMPInfoSet.getComIPANum(null,m_IPSecInfo.getCommunity())
					   		>= 32)
					   {
					   	commAddEna = false;
					   }
					   AddComMenuItm.setEnabled(commAddEna);
					   
						m_MngPopupMenu.add(AddComMenuItm);
						break;
					default:
						//commNodeSelected
						switch(chkIPIAdx)
						{
							case -1:
								//commNode
								boolean addIpaEna = true;
								// Add Address is greyed out when the count for this community
								// reaches 32.
								if(RJSNMPInfoSet.getComIPANum(chkComStr,m_IPSecInfo.getCommunity())
										>= 32)
								{
									addIpaEna = false;
								}
								AddIPaMenuItm.setEnabled(addIpaEna);
								m_MngPopupMenu.add(DelComMenuItm);
	                            m_MngPopupMenu.add(ChgComMenuItm);
								m_MngPopupMenu.add(AddIPaMenuItm);
								break;
							default:
								//ipaNodeSelected
								m_MngPopupMenu.add(DelIPaMenuItm);
								break;
						}
						break;
				}
				
				// The menu is shown in tree coordinates at the click point.
				m_MngPopupMenu.show(tree, e.getX(), e.getY());
			}
		}
	}

	
	
	/**
	 * Runs the action for one popup item according to the kind fixed in jbInit; the popup is
	 * hidden before the action starts.
	 */
	class menuItemListener implements ActionListener
	{
		int kind;
		private menuItemListener(int kindIn)
		{
			kind = kindIn;
		}
		
		public void actionPerformed(ActionEvent e)
		{
			m_MngPopupMenu.setVisible(false);

			boolean errorFlg = false;
			switch(kind)
			{
				case 0:
					errorFlg = deleteIPAdress();
					break;
				case 1:
					errorFlg = addCommunity();
					break;
				case 2:
					errorFlg = chgCommunity();
					break;
				// Kinds 3 and 5 share delComIPAdd, which decides from the tree path whether a
				// community or an address is removed.
				case 3:
				case 5:
					errorFlg = delComIPAdd();
					break;
				case 4:
					errorFlg = addIPAddress();
					break;
			}
		}
	}
	
	/**
	 * Opens the community dialog in mode 0 with an empty name, with the top frame disabled around
	 * dlg.show(). When the first button closed it and a node is selected, the trimmed name goes to
	 * addComData; a non-negative result appends a new node under the selected node, otherwise
	 * message 5050 is shown.
	 */
	private boolean addCommunity(){
		boolean rtnf = false;
		ArrayList arrange = null;
		int rtn = -1;
		
		arrange = m_IPSecInfo
		.getCommunity();
	    Frame owner = RJComUty.getTopFrame(this); 

	    RJSNMPInfoDialog dlg
		= new RJSNMPInfoDialog(
			owner,
			0,
			getDataCtl(),
			arrange);
	    dlg.setCommunity("");
	    owner.setEnabled(false);
	    dlg.show();
	    owner.setEnabled(true);
	    if(dlg.getPshedBtn() == 0) {
	    	
	    	TreePath sel = m_CommunityTree.getSelectionPath();
	    	if(sel != null)
	    	{

	    		String inputStr = dlg.getCommunity().trim();
	    		putLog("[SNMP]", "[ADD COM]", "new_com=" + inputStr, 0);
	    		
	    		//Comm add
	    		rtn
	    		= RJSNMPInfoSet.addComData(
	    					inputStr,
	    					arrange);
	    		
				if(0 <= rtn){
					RJSNMPInfoTreeNode wk
						= (RJSNMPInfoTreeNode)sel.getLastPathComponent();
					// The attribute argument is 1 when addComData returned 0, else 0; chgCommunity
					// and addIPAddress map their results the same way.
					RJSNMPInfoTreeNode target
					 =	new RJSNMPInfoTreeNode(
							inputStr,
							true,
							0,
							(rtn == 0 ? 1 : 0),
							2,
							1);
					// The index is taken before the add, so under a node with two children the new
					// one gets 3.
					target.setCommIdx(wk.getChildCount() + 1);
					wk.add(target);
					rtnf = true;
				}
				else{
					String[] buttons = new String[1];
					buttons[0] = RJSNMPInfoGuidance.MESSAGEOKBTN.getGuidance();
					RJDataMsg msg = getMsg(FUNC_ID, 5050);
					
					RJComDialog.show(RJSNMPInfoPanel.this, msg, 0, buttons, buttons[0]);
				}
	    		
	    		
	    	}
	    	// The node was changed directly, so updateUI repaints the tree.
	    	m_CommunityTree.updateUI();
	    }

	    return rtnf;
	}
	
	/**
	 * Seeds the dialog with the selected node's text and, after the first button, renames through
	 * chgComData. On a non-negative result the node text and attribute are updated in place;
	 * otherwise message 5050 is shown and the node keeps its old name.
	 */
	private boolean chgCommunity(){
		boolean rtnf = false;

		TreePath sel = m_CommunityTree.getSelectionPath();
		Frame owner = RJComUty.getTopFrame(this); 
		RJSNMPInfoDialog dlg
		= new RJSNMPInfoDialog(
			owner,
			0,
			getDataCtl(),
			m_IPSecInfo.getCommunity());
		
		String checkComm = "";
		if(sel != null)
		{
			checkComm
			= (String)((RJSNMPInfoTreeNode)sel.getLastPathComponent()).getUserObject();
		}
		dlg.setCommunity(checkComm);
		putLog("[SNMP]", "[CHG COM]", "comm=" + checkComm, 0);
		owner.setEnabled(false);
		dlg.show();
		owner.setEnabled(true);
	    if(dlg.getPshedBtn() == 0) {

	    		String inputStr = dlg.getCommunity().trim();
	    		putLog("[SNMP]", "[CHG COM]", "new_com=" + inputStr, 0);
	    		
	    		int rtn
	    		= RJSNMPInfoSet.chgComData(
	    					checkComm,
	    					inputStr,
	    					m_IPSecInfo.getCommunity());
				if(0 <= rtn){
					if(sel != null)
					{
						
						RJSNMPInfoTreeNode wk
							= (RJSNMPInfoTreeNode)sel.getLastPathComponent();
						wk.setUserObject(inputStr);
	                    
						wk.setAttr((rtn == 0 ? 1 : 0));
						rtnf = true;
					}
					m_CommunityTree.updateUI();
				}
				else{
					String[] buttons = new String[1];
					buttons[0] = RJSNMPInfoGuidance.MESSAGEOKBTN.getGuidance();
					RJDataMsg msg = getMsg(FUNC_ID, 5050);
					RJComDialog.show(RJSNMPInfoPanel.this, msg, 0, buttons, buttons[0]);
					inputStr = checkComm;

				}
	    }

	    return rtnf;
	}

	/**
	 * <p><strong>Name</strong> delComIPAdd </p>.<br>
	 * <p><strong>Description</strong>選択された場所によるコミュニティ,IPAddressの削除処理.<br>
	 * </p>.<br>
	 * @return 削除した場合true
	 */
	private boolean delComIPAdd(){
		boolean rtnf = false;

		TreePath sel = m_CommunityTree.getSelectionPath();
		if(sel != null)
		{
			String[] buttons = new String[2];
			buttons[0] = RJSNMPInfoGuidance.MESSAGEOKBTN.getGuidance();
			buttons[1] = RJSNMPInfoGuidance.MESSAGECANCELBTN.getGuidance();
			RJDataMsg message = getMsg(FUNC_ID, 9060);
			int rtn = RJComDialog.show(RJSNMPInfoPanel.this, message, 0, buttons, buttons[0]);
			
			if(rtn == 0){
			//削除OK
	    		int nodeDepth = sel.getPathCount();
	    		String delComm = "";
	    		String delIPA = "";
	    		for(int ii = 1; ii < nodeDepth; ii++)
	    		{
	    			if(ii < 3){
		    			RJSNMPInfoTreeNode wk
		    				= (RJSNMPInfoTreeNode)sel.getPathComponent(ii);
		    			switch(ii){
		    				case 1:
		    					delComm
		    					= (String)wk.getUserObject();
		    					break;
		    				case 2:
		    					delIPA
		    					= (String)wk.getUserObject();
		    					break;
		    			}
	    			}
	    		}
	    		RJSNMPInfoSet.delComData(delComm,delIPA,m_IPSecInfo.getCommunity());
	    		RJSNMPInfoTreeNode wk
    				= (RJSNMPInfoTreeNode)sel.getLastPathComponent(); 
	    		putLog("[SNMP]", "[DEL ITEM]", "Item=" + wk.getUserObject(), 0);
	    		m_CommunityTree.delPath(wk);
	    		rtnf = true;
			}
			// The repaint happens even when the user cancels.
			m_CommunityTree.updateUI();
		}
		return rtnf;
	}

	/**
	 * <p><strong>Name</strong> addIPAddress .</p>.<br>
	 * <p><strong>Description</strong>選択されたコミュニティへのIPAddressの追加処理.<br>
	 *　</p>.<br>
	 * @return 追加した場合true.
	 */
	private boolean addIPAddress(){
		boolean rtnf = false;

		// The selected node is a community node, the only kind whose menu offers Add Address; its
		// name from path component 1 keys getExpandsIPA, the mode 1 dialog and addIPAData.
		TreePath sel = m_CommunityTree.getSelectionPath();
		if(sel != null)
		{
			String checkComm = "";
			RJSNMPInfoTreeNode wk
				= (RJSNMPInfoTreeNode)sel.getLastPathComponent();
			checkComm = (String)wk.getUserObject();
			putLog("[SNMP]", "[ADD IPA]", "comm=" + checkComm, 0);
    		int nodeDepth = sel.getPathCount();
    		String tgComm = "";
    		String tgIPA = "";
    		for(int ii = 1; ii < nodeDepth; ii++)
    		{
    			if(ii < 3){
    				RJSNMPInfoTreeNode node
    				= (RJSNMPInfoTreeNode)sel.getPathComponent(ii);
	    			switch(ii){
	    				case 1:
	    					tgComm
	    					= (String)node.getUserObject();
	    					break;
	    				case 2:
	    					tgIPA
	    					= (String)node.getUserObject();
	    					break;
	    			}
    			}
    		}
    		ArrayList arMap
    		 = RJSNMPInfoSet.getExpandsIPA(
    		 			m_IPSecInfo,
    		 			tgComm);
    		Frame owner = RJComUty.getTopFrame(this); 
    		RJSNMPInfoDialog dlg
    		= new RJSNMPInfoDialog(
    			owner,
    			1,
    			getDataCtl(),
    			m_IPSecInfo.getCommunity(),
    			tgComm);
    		dlg.setIPAddress(arMap);
    		owner.setEnabled(false);
    		dlg.show();
    		owner.setEnabled(true);
		    if(dlg.getPshedBtn() == 0) {
		    		String inputStr = dlg.getIPAddress();
		    		putLog("[SNMP]", "[ADD IPA]", "item=" + inputStr, 0);
		    		int rtn
		    		= RJSNMPInfoSet.addIPAData(
		    					tgComm,
		    					inputStr,
		    					m_IPSecInfo.getCommunity());
					if(0 <= rtn){
						RJSNMPInfoTreeNode target =null;
						int nodeIdt =
						(rtn == 0 ? 1 : 0);
						String dspStr = "";
						if(inputStr.indexOf(".") != -1){
							String[] adrSt =
								RJComUty.tknget(inputStr,".");
							for(int ipa = 0; ipa < 4; ipa++){
								int val = Integer.parseInt(adrSt[ipa]);
								dspStr = dspStr.concat(new String(val + ""));
								if(ipa != 3){
									dspStr = dspStr.concat(".");
								}
							}
						}
						else if(inputStr.indexOf(":") != -1)
						{
							String[] adrSt =
								RJComUty.tknget(inputStr,":");
							for(int ipa = 0; ipa < 8; ipa++){
								int val = Integer.parseInt(adrSt[ipa], 16);
								dspStr = dspStr.concat(new String(RJComUty.itoh(val,0) + ""));
								if(ipa != 7){
									dspStr = dspStr.concat(":");
								}
							}
						}
						target
						= new RJSNMPInfoTreeNode(
								dspStr,
								true,
								0,
								nodeIdt);
						// Both indexes are set to the child count plus 1, so an address added to a
						// community with three addresses gets 4.
						int chil = wk.getChildCount();
						target.setCommIdx(chil + 1);
						target.setIPAdIdx(chil + 1);
						wk.add(target);
						rtnf = true;
					}
					else{
						String[] buttons = new String[1];
						buttons[0] = RJSNMPInfoGuidance.MESSAGEOKBTN.getGuidance();
						RJDataMsg msg = getMsg(FUNC_ID, 5051);
						
						RJComDialog.show(RJSNMPInfoPanel.this, msg, 0, buttons, buttons[0]);
					}
		    }
			m_CommunityTree.updateUI();
		}
		return rtnf;
	}
	
	/**
	 * A user tick, with m_InstChk true, turns editing on through chgBtnSts(true); in both cases
	 * the value is stored in m_IPSecInfo.
	 */
	private void setChkBtn(){
		boolean chk = m_InstallChkBtn.isSelected();

		if(m_InstChk==true){
			chgBtnSts(true);
		}
		m_IPSecInfo.setInstallChk(chk);
	}

	/**
	 * Apply and Cancel follow the flag only with write permission.
	 */
	public void idenChgEdtMode(boolean in){
		boolean enableFlg = in;
		
		if (!m_iPermission) {
			enableFlg = false;
		}
		m_ApplyBtn.setEnabled(enableFlg);
		m_CancelBtn.setEnabled(enableFlg);
	}
	
	/**
	 * ラジオボタン（IPv4選択）処理　<br>
	 * IPv4入力エリアの作成　<br>
	 * @param e ActionEvent<br>
	 */
	private void m_Ipv4Rd_actionPerformed(ActionEvent e)
	{
		// IPv4選択処理
		makeIpAdrArea(4);
	}

	/**
	 * ラジオボタン（IPv6選択）処理　　<br>
	 * IPv6入力エリアの作成　<br>
	 * @param e ActionEvent<br>
	 */
	private void m_Ipv6Rd_actionPerformed(ActionEvent e)
	{
		// IPv6選択処理
		makeIpAdrArea(6);
	}

	/**
	 * IPアドレス欄の作成　<br>
	 * @param ver IPバージョン<br>
	 */
	void makeIpAdrArea( int ver )
	{
		String               Str            = new String();
		boolean              enableFlg      = true;

		// Fields are editable only when the view modify status is non-zero and permission exists;
		// status 0 makes them read-only whatever the permission.
		int m_LockState = getDataCtl().getViewModifyStatus();

		int chkStr = 0;
		int maxLen = 0;
		int cnt = 0;

		String kugiri = "";
		// IPv4 gets 4 fields joined by dots with 3 characters each, IPv6 8 fields joined by colons
		// with 4 characters each; chkStr goes to setChkStr on every field.
		if(4 == ver)
		{
			cnt = 4;
			kugiri = ".";
			maxLen = 3;
			chkStr = 2;
		}
		else
		{
			//IPv6
			cnt = 8;
			kugiri = ":";
			maxLen = 4;
			chkStr = 4;
		}


		if(0 != m_LockState)
		{
			if( false == m_iPermission )
			{
				enableFlg = false;
			}
		}
		else
		{
			enableFlg = false;
		}

		// The old cells, with any typed text and their key listeners, are removed from m_IPPanel
		// next and the array is replaced.
		m_IPPanel.setBackground(enableFlg ? RJSNMPInfoGuidance.IPEDITCLR.getColor() : RJSNMPInfoGuidance.IPNOEDIRCLR.getColor());

		// 現在のエリアを削除 
		m_IPPanel.removeAll();
		//
		m_IPAddressTf = null;

		RJSNMPInfoGuidance guidance = new RJSNMPInfoGuidance(getDataCtl());

		
		// cnt minus 1 separators, so 4 fields get 3 dots and 8 get 7 colons; each sits east of its
		// field in the same cell and the last field has none.
		JLabel[] labels = new JLabel[cnt-1];
		
		m_IPAddressTf = new RJComTextField[cnt];
		
		
		for(int ii = 0; ii < m_IPAddressTf.length; ii++)
		{
			m_IPAddressTf[ii] = 
				new RJComTextField();
			m_IPAddressTf[ii].setFont(RJComFont.itemFont);
			
			m_IPAddressTf[ii].setForeground(guidance.IPTEXT.getColor());

			m_IPAddressTf[ii].setOpaque(false);
				m_IPAddressTf[ii].setPreferredSize(new Dimension(24, 18));
				m_IPAddressTf[ii].setMinimumSize(new Dimension(56, 18));
			m_IPAddressTf[ii].setHorizontalAlignment(JTextField.TRAILING);

			m_IPAddressTf[ii].setEnabled(enableFlg);
			m_IPAddressTf[ii].setEditable(enableFlg);

			m_IPAddressTf[ii].setText("");
			m_IPAddressTf[ii].setBorder(null);
			m_IPAddressTf[ii].setMaxLen(maxLen);
			m_IPAddressTf[ii].setChkStr((short)chkStr);
			// Each field's listener receives its own index ii.
			setTextFieldInfo(m_IPAddressTf[ii],ii);
		}
		
		for(int ii = 0; ii < labels.length; ii++)
		{
			labels[ii] = new JLabel();
			labels[ii].setText(kugiri);
			labels[ii].setFont(RJComFont.itemFont);
			labels[ii].setOpaque(false);
			labels[ii].setForeground(guidance.IPTEXT.getColor());
			labels[ii].setPreferredSize(new Dimension(3,18));
			labels[ii].setMinimumSize(new Dimension(3,18));
		}
		
		
		for(int ii = 0; ii < m_IPAddressTf.length; ii++)
		{
			JPanel wk = new JPanel(new BorderLayout());
			wk.setOpaque(false);
			wk.add(m_IPAddressTf[ii],BorderLayout.CENTER);
			if(ii < labels.length)
			{
				wk.add(labels[ii],BorderLayout.EAST);
			}
			m_IPPanel.add(wk);
		}
		
		// revalidate lays out the new cells; Set goes back to disabled because every field is
		// empty.
		revalidate();
		m_IPAddressTf[0].grabFocus();
		m_SetBtn.setEnabled(false);
		m_SetBtn.setToolTipText(RJSNMPInfoGuidance.SETBTNDISATIP.getGuidance());
	}
}
