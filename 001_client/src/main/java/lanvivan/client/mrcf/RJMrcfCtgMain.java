package lanvivan.client.mrcf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDTCellRenderer;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComTableParser;
import lanvivan.client.com.RJComTableSorter;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.com.restoreview.DefaultTreeViewRestorer;
import lanvivan.client.com.restoreview.RestoreViewException;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.com.restoreview.ViewRestorer;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.horc.RJRCTreeNode;

/**
 * Tab panel that lists CTGs in a tree by status (reserved, free, used) with a detail table, and
 * lets the user queue reserve or free requests as preset data and then apply or cancel them.
 */
public class RJMrcfCtgMain extends RJMrcfTabPanel implements RJMrcfMacro
{
RJMrcfGetData DataCtrl;

MouseListener dtlListener;
boolean bLock=false;
private int progressReq=0;		// Progress Reqest


// Initialize process flags
private boolean bInit=false;	// Initial Drawing flag

			// True=Panel is initial drawing first time.(selet first treenode)
			// False=Panel is already appeared once(keep tree's lead node selected)

private boolean bRefresh;		// Refresh display flag
			// True=Refresh panel display
			// False=Not need to refresh display

private boolean bAplyRslt;			// Apply Result

/**
 * Set when a tree section cannot be loaded; the control panel and tree are then hidden.
 */
private boolean bPnlHide=false;			// Show/Hide Subpanel flag
			// True=Hide Subpanel
			// False=Show Subpanel

//Option Button
public Object[] oOkCancel	 =new String[2];
public Object[] oOk				 =new String[1];

//Columns' title
public String[] szColumn=new String[3];

//Color Data
public Color STDFGCLR=Color.black;
public Color STDFGCLR2=Color.white;
public Color STDBGCLR=Color.lightGray;
public Color STDBGCLR2=Color.white;
public Color ESPBGCLR1=new Color(0,0,153);
public Color ESPBGCLR2=new Color(153,153,255);
public Color ESPBGCLR3=new Color(0,102,153);

//Node Flag
private final int NODE_ROOT = -1;			//Root node
/**
 * Status bucket bits sit above the 16-bit CTG id; for example a reserved CTG with id 0x1A is
 * stored as 0x1001A and its status node as 0x1FFFF.
 */
private final int NODE_RSV=65536;				//Reserved node
private final int NODE_NOTRSV=131072;	//Not Resered node
private final int NODE_USED=262144;		//Used node

/**
 * The low 16 bits of a node's data hold the CTG id and the high 16 bits hold its status bucket; a
 * status node carries 0xFFFF in the low half, so (data & NODE_LEAF_FLT) == NODE_LEAF_FLT marks a
 * non-leaf node.
 */
private final int NODE_LEAF_FLT		= 0x0000FFFF;	//Filtering Flag for Leaf Node
/**
 * The root's data is -1, so its high half masks to exactly NODE_FLT and it is told apart from the
 * three status buckets by that value.
 */
private final int NODE_FLT						= 0xFFFF0000;	//Filtering Flag for Root Node(CTG)

//Column ID
private final int COL_CTGNUM=0;				//CTG Number Column
private final int COL_GRPSTS=1;				//Group Status Column
private final int COL_ERRCODE=2;			//Error Code Column

//End msg flag
private final int ENDMSG_NORMAL=1;			//Normal End
private final int ENDMSG_ERROR=2;				//Error End
private final int ENDMSG_NOMSG=-1;			//No Msg End

/**
 * Holds the data value of the last selected tree node so the same node, or its status node, can be
 * reselected after the tree is rebuilt.
 */
private int iLastSelData=NODE_ROOT;		//Tree selected data identifier
/**
 * Set by endApplyProcess and read once by applyEndCheck: 0 means no message, 1 normal end, 2 error
 * end, 3 apply or connection failure, 4 reload failure; it is always reset to 0 after the check.
 */
private int iApplyMsg=0;							//Apply end MSG flag

/**
 * The header mouse listener is attached only once, because makeTable runs on every table rebuild
 * and the header object is reused.
 */
private boolean bListener=false;

//viewport復帰 Tree用Object
private ViewRestorer treeRestorer;
//viewport復帰 Table用Object
private ViewRestorer tblRestorer;
//viewport復帰 Table Parser
private RJComTableParser ctgTblParser=new RJComTableParser();


// UI Label Guide string

public RJDataWndInf MR_CTG_CLR_STDFG=null;			//標準文字色
public RJDataWndInf MR_CTG_CLR_FG_WHT=null;			//標準文字色（ツリー・表ヘッダ）
public RJDataWndInf MR_CTG_CLR_STDBG=null;			//標準背景色
public RJDataWndInf MR_CTG_CLR_BG_BTN=null;		//ボタン背景色
public RJDataWndInf MR_CTG_CLR_PNL_BG=null;		//パネル背景色
public RJDataWndInf MR_CTG_CLR_TTLBG=null;			//タイトル・表題背景色
public RJDataWndInf MR_CTG_CLR_BG_LBL=null;		//ツリーラベル背景色
public RJDataWndInf MR_CTG_CLR_TBL_BG=null;			//テーブル背景色
public RJDataWndInf MR_CTG_CLR_BG_EML=null;		//帯文背景色
public RJDataWndInf MR_CTG_TITLE_LBL=null;		//タイトル
public RJDataWndInf MR_CTG_BTN_APPLY=null;			//Applyボタン
public RJDataWndInf MR_CTG_BTN_CANCEL=null;			//Cancelボタン
public RJDataWndInf MR_CTG_LBL_TREE=null;			//ツリー表示
public RJDataWndInf MR_CTG_MENU_ADDCTG=null;		//Reserve CTGメニュー
public RJDataWndInf MR_CTG_MENU_DELCTG=null;		//Free CTGメニュー
public RJDataWndInf MR_CTG_MENU_CTGSTAT=null;		//CTG状態表示
public RJDataWndInf MR_CTG_COL_CTG=null;			//CTG
public RJDataWndInf MR_CTG_COL_GRPSTAT=null;		//Group状態
public RJDataWndInf MR_CTG_COL_CODE=null;			//エラーコード
public RJDataWndInf MR_CTG_TREE_ROOT=null;			//ツリーのルートノード
public RJDataWndInf MR_CTG_TREE_RSV=null;			//予約済みCTG
public RJDataWndInf MR_CTG_TREE_NOTRSV=null;		//未使用CTG
public RJDataWndInf MR_CTG_TREE_USED=null;			//使用中CTG
public RJDataWndInf MR_CTG_MSG_OK=null;				//MSG選択ボタン （OK）
public RJDataWndInf MR_CTG_MSG_CANCEL=null;			//MSG選択ボタン （Cancel)
public RJDataWndInf MR_CTG_STS_OPEN=null;			//Open状態の表示
public RJDataWndInf MR_CTG_STS_RSV=null;			//Reserve状態の表示
public RJDataWndInf MR_CTG_STS_NOTRSV=null;			//未予約状態の表示
public RJDataWndInf MR_CTG_STS_USED=null;			//使用中の表示
public RJDataWndInf MR_CTG_STS_RM_USED=null;		//RaidManager使用中の表示


///////////////////	Instance Variable Group
	JPanel TOne=new JPanel();
	JPanel m_TitlePnl=new JPanel();
	JPanel m_CtrlPnl=new JPanel();
	JPanel m_TreePnl=new JPanel();
	JPanel m_TrTitlePnl=new JPanel();
	JPanel m_DetailPnl=new JPanel();
	JPanel m_MainPnl=new JPanel();
	JPanel m_TreeBase=new JPanel();
	JPanel m_ViewBase=new JPanel();
	JPanel m_SetBtnPnl=new JPanel();

	JLabel TopTitle=new JLabel();
	JLabel m_TreeTitle=new JLabel();

	RJComDTCellRenderer treeRend=new RJComDTCellRenderer();
	RJComTblCRenderer tblRend=new RJComTblCRenderer();
	RJComEETableModel tblModel=new RJComEETableModel();

	RJComDnDTree m_CtgTree=new RJComDnDTree();
	JButton m_Apply=new JButton();
	JButton m_Cancel=new JButton();
	JScrollPane m_TreeScrPane=new JScrollPane();
	JScrollPane m_DetailScrPane=new JScrollPane();
	JTable m_CtgDtlTbl=new JTable();
	JPopupMenu m_CtgMenu=new JPopupMenu();
	JMenuItem m_AddCtg=new JMenuItem();
	JMenuItem m_DeleteCtg=new JMenuItem();
	BorderLayout borderLayout1=new BorderLayout();
	BorderLayout borderLayout2=new BorderLayout();
	BorderLayout borderLayout3=new BorderLayout();
	BorderLayout borderLayout4=new BorderLayout();
	BorderLayout borderLayout5=new BorderLayout();
	BorderLayout borderLayout6 = new BorderLayout();
	BorderLayout borderLayout7 = new BorderLayout();
	BorderLayout borderLayout8 = new BorderLayout();
    FlowLayout flowLayout1 = new FlowLayout();
	Border border1;
	Border border2;
	Border border3;
	Border border4;
	Border border5;
	Border border6;
	Border border7;
	Border border8;
	JMenuItem m_CtgStat=new JMenuItem();
	JMenuItem m_ErrDtl=new JMenuItem();
	static Class frameClass;

//CONSTRUCTOR
	public RJMrcfCtgMain(RJMrcfGetData DataCntl)
	{
		// The superclass is built first, so DataCtrl is still null if it throws; the field is set
		// before jbInit, which reads DataCtrl.data through initString.
		super(DataCntl);
		try
		{
			DataCtrl=DataCntl;
			jbInit();
		}
		catch(Exception e)
		{
			// Any failure while building the panel ends the wait dialog and hands control to the
			// common exception handler instead of propagating out of the constructor.
			e.printStackTrace();

			// Exception catch
			DataCtrl.endWaitDlg();
			DataCtrl.ExceptionProcess(this);
		}
	}

//INITIALIZE
	private void jbInit() throws Exception
	{
		putLog("[HMRCF]","[CTG]","CTG Tab initialize start.",0);
		// The guidance strings and colors must be loaded before any component below reads them, or
		// the getColor and getGuidance calls would fail on null.
		initString();
		// Apply end message flag initialize
		iApplyMsg=0;
// Intial Border Data
		border3=BorderFactory.createEmptyBorder(4,4,4,4);
		border4=BorderFactory.createEmptyBorder(0,4,0,0);
        border1=BorderFactory.createEmptyBorder(4,4,4,4);
        border2=BorderFactory.createEmptyBorder(4,4,4,4);
        border5=BorderFactory.createEmptyBorder(6,4,6,0);
		border6=BorderFactory.createEmptyBorder(0,8,0,0);
        border8=BorderFactory.createEmptyBorder(4,4,4,4);


		this.setLayout(new BorderLayout());
       this.setBackground(MR_CTG_CLR_PNL_BG.getColor());
		this.setBorder(border3);
		this.setMinimumSize(new Dimension(800, 550));
		this.setPreferredSize(new Dimension(800, 550));
		m_MainPnl.setLayout(borderLayout7);
       m_MainPnl.setBackground(MR_CTG_CLR_STDBG.getColor());
		m_TitlePnl.setLayout(borderLayout6);
        m_TitlePnl.setBorder(border5);
		m_TitlePnl.setMinimumSize(new Dimension(120, 28));
		m_TitlePnl.setOpaque(false);
		m_TitlePnl.setPreferredSize(new Dimension(600, 28));
		// A null layout keeps this title marker at its fixed 12x24 size.
		TOne.setLayout(null);
        TOne.setBackground(MR_CTG_CLR_TTLBG.getColor());
		TOne.setMaximumSize(new Dimension(12, 24));
		TOne.setMinimumSize(new Dimension(12, 24));
		TOne.setOpaque(true);
		TOne.setPreferredSize(new Dimension(12, 24));
		TopTitle.setText(MR_CTG_TITLE_LBL.getGuidance());
         TopTitle.setFont(RJComFont.ppTitleFont);
		TopTitle.setOpaque(true);
        TopTitle.setBorder(border6);
        TopTitle.setForeground(MR_CTG_CLR_STDFG.getColor());
        TopTitle.setBackground(MR_CTG_CLR_STDBG.getColor());
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		flowLayout1.setHgap(4);
		flowLayout1.setVgap(4);
		m_SetBtnPnl.setLayout(flowLayout1);
		m_SetBtnPnl.setOpaque(false);
		m_SetBtnPnl.setPreferredSize(new Dimension(780, 32));

		m_Apply.setPreferredSize(new Dimension(90, 24));
		m_Apply.setToolTipText(MR_CTG_BTN_APPLY.getGuidance());
		m_Apply.setText(MR_CTG_BTN_APPLY.getGuidance());
		m_Apply.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_Apply_actionPerformed(e);
			}
		});

       m_Apply.setForeground(MR_CTG_CLR_STDFG.getColor());
       m_Apply.setBackground(MR_CTG_CLR_BG_BTN.getColor());
       m_Apply.setFont(RJComFont.buttonFont);

		m_Cancel.setPreferredSize(new Dimension(90, 24));
		m_Cancel.setToolTipText(MR_CTG_BTN_CANCEL.getGuidance());
		m_Cancel.setText(MR_CTG_BTN_CANCEL.getGuidance());
		m_Cancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_Cancel_actionPerformed(e);
			}
		});
		 m_Cancel.setForeground(MR_CTG_CLR_STDFG.getColor());
       m_Cancel.setBackground(MR_CTG_CLR_BG_BTN.getColor());
		m_Cancel.setFont(RJComFont.buttonFont);

		m_CtrlPnl.setLayout(borderLayout8);
   		m_CtrlPnl.setBorder(border8);
		m_CtrlPnl.setOpaque(false);
		m_CtrlPnl.setBounds(new Rectangle(0, 36, 800, 550));
		m_TitlePnl.setBounds(new Rectangle(0, 0, 806, 36));
	   m_TreePnl.setBackground(MR_CTG_CLR_BG_LBL.getColor());
		m_TreePnl.setAlignmentX((float) 4.0);
		m_TreePnl.setBorder(border2);
		m_TreePnl.setLayout(borderLayout2);

       m_TrTitlePnl.setBackground(MR_CTG_CLR_TTLBG.getColor());
		m_TrTitlePnl.setBorder(border4);
		m_TrTitlePnl.setPreferredSize(new Dimension(1, 32));
		m_TrTitlePnl.setBounds(new Rectangle(21, 16, 234, 32));
		m_TrTitlePnl.setLayout(borderLayout4);
		m_TreeTitle.setFont(RJComFont.labelFont);
		m_TreeTitle.setText(MR_CTG_LBL_TREE.getGuidance());
       m_TreeTitle.setForeground(MR_CTG_CLR_FG_WHT.getColor());
       m_DetailPnl.setBackground(MR_CTG_CLR_TBL_BG.getColor());
		m_DetailPnl.setBorder(border1);
		m_DetailPnl.setPreferredSize(new Dimension(500, 412));
		m_DetailPnl.setLayout(borderLayout1);

// Tree Object Initialize
		RJRCTreeNode head=new RJRCTreeNode(MR_CTG_TREE_ROOT.getGuidance(), 0);
		head.setData(NODE_ROOT);
		DefaultTreeModel tree = new DefaultTreeModel(head);
		DefaultTreeSelectionModel selectionModel = new DefaultTreeSelectionModel();
		// Single selection is required because the table shows only the lead path's node.
		selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

		m_CtgTree.setModel(tree);
		m_CtgTree.setSelectionModel(selectionModel);
		m_CtgTree.addTreeSelectionListener(new TreeSelectionListener()
		{
			public void valueChanged(TreeSelectionEvent e)
			{
				m_CtgTree_valueChanged(e);
			}
		});

		m_AddCtg.setFont(RJComFont.menuFont);
		m_AddCtg.setText(MR_CTG_MENU_ADDCTG.getGuidance());
		m_AddCtg.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_AddCtg_actionPerformed(e);
			}
		});
		m_DeleteCtg.setFont(RJComFont.menuFont);
		m_DeleteCtg.setText(MR_CTG_MENU_DELCTG.getGuidance());
		m_DeleteCtg.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_DeleteCtg_actionPerformed(e);
			}
		});

		// The table's mouse listener drives the right-click popup menu.
		m_CtgDtlTbl.addMouseListener(new RJMrcfCtgMainClosure6(this));
		m_TitlePnl.setPreferredSize(new Dimension(16, 36));
		m_CtgStat.setText(MR_CTG_MENU_CTGSTAT.getGuidance());
		m_CtgStat.setFont(RJComFont.menuFont);
		m_CtgStat.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_CtgStat_actionPerformed(e);
			}
		});
		m_ErrDtl.setText(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_ERR_DTL", 
			"Error Detail"));
		m_ErrDtl.setFont(RJComFont.menuFont);
		m_ErrDtl.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_ErrDtl_actionPerformed(e);
			}
		});
		// Clicks on the empty area of the scroll pane below the rows also open the popup.
		m_DetailScrPane.addMouseListener(new RJMrcfCtgMainClosure9(this));
		m_TreeBase.setOpaque(false);
		m_TreeBase.setPreferredSize(new Dimension(200, 368));
		m_TreeBase.setLayout(borderLayout3);
		borderLayout3.setVgap(4);
		m_ViewBase.setOpaque(false);
		m_ViewBase.setLayout(borderLayout5);
		borderLayout5.setHgap(4);

    m_TitlePnl.add(TOne, BorderLayout.WEST);
    m_TitlePnl.add(TopTitle, BorderLayout.CENTER);

    m_CtrlPnl.add(m_ViewBase,BorderLayout.CENTER);
    m_ViewBase.add(m_TreeBase, BorderLayout.WEST);

   m_TreeBase.add(m_TreePnl, BorderLayout.CENTER);
   m_TreePnl.add(m_TreeScrPane, BorderLayout.CENTER);
   m_TreeBase.add(m_TrTitlePnl, BorderLayout.NORTH);

   m_TrTitlePnl.add(m_TreeTitle, BorderLayout.CENTER);
   m_ViewBase.add(m_DetailPnl, BorderLayout.CENTER);

   m_DetailPnl.add(m_DetailScrPane, BorderLayout.CENTER);
    m_CtrlPnl.add(m_SetBtnPnl,BorderLayout.SOUTH );
    m_SetBtnPnl.add(m_Apply, null);
    m_SetBtnPnl.add(m_Cancel, null);

 
    m_DetailScrPane.getViewport().add(m_CtgDtlTbl, null);

    m_TreeScrPane.getViewport().add(m_CtgTree, null);
    m_MainPnl.add(m_TitlePnl, BorderLayout.NORTH);
    m_MainPnl.add(m_CtrlPnl, BorderLayout.CENTER);
	add(m_MainPnl,BorderLayout.CENTER);
		m_CtgMenu.add(m_AddCtg);
		m_CtgMenu.add(m_DeleteCtg);
		m_CtgMenu.addSeparator();
		m_CtgMenu.add(m_CtgStat);
		m_CtgMenu.addSeparator();
		m_CtgMenu.add(m_ErrDtl);

		dtlListener = new RJMrcfCtgMainClosure10(this);
		// Initialize viewport restore classes
		treeRestorer=new DefaultTreeViewRestorer();
		tblRestorer=new DefaultTableViewRestorer();

		tblRestorer.setComponentParser(ctgTblParser);

		// The table parser restores the selection by matching the value in the column this call
		// returns.
		ctgTblParser.setColumnToSearch(DataCtrl.getRestoreColumn(9));
	}

	private void initString()
	{

  	    // Each entry reads a color or guidance string from window information, using the given
  	    // text and color as defaults when no entry exists.
  	    MR_CTG_CLR_STDFG=RJCom.getWinInf(DataCtrl.data, "HMRCF", 
     		"MR_CTG_CLR_STDFG", "", STDFGCLR);
  	    MR_CTG_CLR_FG_WHT =RJCom.getWinInf(DataCtrl.data, "HMRCF", 
     		"MR_CTG_CLR_FG_WHT", "", STDFGCLR2);
		MR_CTG_CLR_STDBG=RJCom.getWinInf(DataCtrl.data, "HMRCF", 
	     	"MR_CTG_CLR_STDBG", "", STDBGCLR);
	    MR_CTG_CLR_BG_BTN =RJCom.getWinInf(DataCtrl.data, "HMRCF", 
	     	"MR_CTG_CLR_BG_BTN", "", STDBGCLR);
	   MR_CTG_CLR_PNL_BG=RJCom.getWinInf(DataCtrl.data, "HMRCF", 
	     	"MR_CTG_CLR_PNL_BG", "", STDBGCLR);
	    MR_CTG_CLR_TTLBG =RJCom.getWinInf(DataCtrl.data, "HMRCF", 
	     	"MR_CTG_CLR_TTLBG", "", ESPBGCLR1);
		MR_CTG_CLR_BG_LBL=RJCom.getWinInf(DataCtrl.data, "HMRCF", 
	     	"MR_CTG_CLR_BG_LBL", "", ESPBGCLR2);
		MR_CTG_CLR_TBL_BG=RJCom.getWinInf(DataCtrl.data, "HMRCF", 
	     	"MR_CTG_CLR_TBL_BG", "", ESPBGCLR2);
		MR_CTG_CLR_BG_EML=RJCom.getWinInf(DataCtrl.data, "HMRCF", 
	     	"MR_CTG_CLR_BG_EML", "", ESPBGCLR3);
		MR_CTG_TITLE_LBL=RJCom.getWinInf(DataCtrl.data, "HMRCF", 
	     	"MR_CTG_TITLE_LBL", "ShadowImage - S/390(R) CTG Operation", STDFGCLR);
		MR_CTG_BTN_APPLY=RJCom.getWinInf(DataCtrl.data, "HOMRCF", 
		     "OMR_COM_APPLY", "Apply", STDFGCLR);
		MR_CTG_BTN_CANCEL=RJCom.getWinInf(DataCtrl.data, "HOMRCF", 
		     "OMR_COM_CANCEL_MAIN", "Cancel", STDFGCLR);
		MR_CTG_LBL_TREE=RJCom.getWinInf(DataCtrl.data, "HOMRCF", 
		     "OMR_COM_CTG", "CTG", STDFGCLR);
		MR_CTG_MENU_ADDCTG=RJCom.getWinInf(DataCtrl.data, "HMRCF", 
	     	"MR_CTG_MENU_ADDCTG", "Add CTG", STDFGCLR);
		MR_CTG_MENU_DELCTG=RJCom.getWinInf(DataCtrl.data, "HMRCF", 
			  "MR_CTG_MENU_DELCTG", "Delete CTG", STDFGCLR);
		MR_CTG_MENU_CTGSTAT=RJCom.getWinInf(DataCtrl.data, "HMRCF", 
			  "MR_CTG_MENU_CTGSTAT", "CTG Status", STDFGCLR);
		MR_CTG_COL_CTG=RJCom.getWinInf(DataCtrl.data, "HOMRCF", 
			  "OMR_COM_CTG", "CTG", STDFGCLR);
		MR_CTG_COL_GRPSTAT=RJCom.getWinInf(DataCtrl.data, "HMRCF", 
			"MR_CTG_COL_GRPSTAT", "Group Status", STDFGCLR);
		MR_CTG_COL_CODE=RJCom.getWinInf(DataCtrl.data, "HOMRCF", 
			  "OMR_COM_CODE", "Code", STDFGCLR);
		MR_CTG_TREE_ROOT=RJCom.getWinInf(DataCtrl.data, "HOMRCF", 
			  "OMR_COM_TREE_ROOT", "Subsystem", STDFGCLR);
		MR_CTG_TREE_RSV=RJCom.getWinInf(DataCtrl.data, "HMRCF", 
		"MR_CTG_TREE_RSV", "Reserved", STDFGCLR);
		MR_CTG_TREE_NOTRSV=RJCom.getWinInf(DataCtrl.data, "HMRCF", 
		"MR_CTG_TREE_NOTRSV", "Free", STDFGCLR);
		MR_CTG_TREE_USED=RJCom.getWinInf(DataCtrl.data, "HMRCF", 
			  "MR_CTG_TREE_USED", "Used", STDFGCLR);
		MR_CTG_MSG_OK=RJCom.getWinInf(DataCtrl.data, "HOMRCF", 
			  "OMR_COM_OK", "OK", STDFGCLR);
		MR_CTG_MSG_CANCEL=RJCom.getWinInf(DataCtrl.data, "HOMRCF", 
			  "OMR_COM_CANCEL", "Cancel", STDFGCLR);
		MR_CTG_STS_OPEN=RJCom.getWinInf(DataCtrl.data, "HMRCF", 
			  "MR_CTG_STS_OPEN", "Open", STDFGCLR);
		MR_CTG_STS_RSV=RJCom.getWinInf(DataCtrl.data, "HMRCF", 
			  "MR_CTG_STS_RSV", "Reserved", STDFGCLR);
		MR_CTG_STS_NOTRSV=RJCom.getWinInf(DataCtrl.data, "HMRCF", 
			  "MR_CTG_STS_NOTRSV", "Free", STDFGCLR);
		MR_CTG_STS_USED=RJCom.getWinInf(DataCtrl.data, "HMRCF", 
			  "MR_CTG_STS_USED", "Used", STDFGCLR);
		MR_CTG_STS_RM_USED=RJCom.getWinInf(DataCtrl.data, "HMRCF", 
			  "MR_CTG_STS_RM_USED", "Used(Raid Manager)", STDFGCLR);
		// Make option button array
		oOk[0]=MR_CTG_MSG_OK.getGuidance();
		oOkCancel[0]=MR_CTG_MSG_OK.getGuidance();
		oOkCancel[1]=MR_CTG_MSG_CANCEL.getGuidance();

		// Make CTG table columns
		szColumn[0]=MR_CTG_COL_CTG.getGuidance();
		szColumn[1]=MR_CTG_COL_GRPSTAT.getGuidance();
		szColumn[2]=MR_CTG_COL_CODE.getGuidance();
	}
/**
 * 画面情報更新メソッド
 * <LI> 画面情報を全て更新する。
 *
 * @param なし
 *
 * @return 正常の場合はtrue
 *
 * @exception なし
 *
 */
boolean renewData()
{
	boolean bSuc=true;
	int iErrorLevel=0;
	RJDataMsg dspMp;
	try
	{
	     // The top frame stays disabled while the service call runs; the finally block enables it
	     // again only when no error level was recorded, so after an error the frame state is left
	     // to endRequest and setEnabledPanel.
	     setEnabledTopFrame(false);
	     DataCtrl.dataSrv.getCtgDetail_Srv();
		renewDisplay();

		int[] MfDat=DataCtrl.dataSrv.getMfBaseDataSrv();
		// A nonzero first element is the error part and the second the code used to look up the
		// message.
		if(0!=MfDat[0])
		{
			bSuc=false;
			dspMp=getMsg( MfDat[0], MfDat[1]);
			RJComDialog.show(this, dspMp, 0, 
				oOk, oOk[0]);
			endRequest(dspMp.getErrorLevel());
			setEnabledPanel(dspMp.getErrorLevel());
			iErrorLevel = dspMp.getErrorLevel();
			putLog("[HMRCF]", "[DispMain]","showPanel():failed",0);
		}
	}
	catch(RJSiException rjSiEx)
	{
		dspMp=getMsg(rjSiEx.getIPart(),rjSiEx.getIErrCode());
		RJComDialog.show(this, dspMp, 0, 
			oOk, oOk[0]);
		iErrorLevel = dspMp.getErrorLevel();
		endRequest(dspMp.getErrorLevel());
		setEnabledPanel(dspMp.getErrorLevel());
		return false;
	}

	catch(Exception e)
	{
		// Exception process
		e.printStackTrace();
		DataCtrl.ExceptionProcess(this);
		bSuc=false;
		setEnabledTopFrame(true);
	}
	finally
	{
		// Frame Control
		if (iErrorLevel == 0)
		{
			setEnabledTopFrame(true);
		}
	}

	return bSuc;
}


/**
 * Called when the tab is shown; in view mode any queued preset data is thrown away before
 * reloading.
 */
public boolean showPanel(boolean arg)
{
	putLog("[HMRCF]","[CTG]","showPanel:Start.",0);


	boolean bRefres=true;
	boolean bRet = true;

	initButton(DataCtrl.getNowMode());

	// Mode Check
	if(DataCtrl.getNowMode()==false)
	{
		iApplyMsg=0;

		// VIEW MODE
		DataCtrl.deleteAllPresetData();
	}

// set Data
 bRet= renewData();
 return bRet;

}

/*******************************************************************************
 * Display Mode Control Method
 *******************************************************************************
 * setModify
 *
 * Override super class method
 *
 * Change display mode for edit
 *
 ******************************************************************************
 *
 *
 * @param modify 変更モードの場合はtrue
 *
 * @return 正否　正常の場合はtrue
 *
 * @exception  なし
 *
 *
 ******************************************************************************
 */
public boolean setModify(boolean modify){
	// If the superclass refuses the mode change, this panel keeps its current state.
	if(!super.setModify(modify)){
		putLog("[HMRCF]","[CTG]","setModify:Super class error. return.",0);
		return false;
	}

	if(modify){
		// ModePanel -> MODIFY Event
		// Data Creating mode
		bRefresh=true;

		putLog("[HMRCF]","[CTG]","setModify:Change to Modify Mode.",0);

		// In modify mode the buttons follow the user's permission rather than simply being
		// enabled.
		initButton(DataCtrl.getMrcfPermission());
	}
	else {
		bRefresh=false;
		putLog("[HMRCF]","[CTG]","setModify:Change to View Mode.",0);
		initButton(modify);
	}
	return true;
} // end of setModify


/*******************************************************************************
 *
 * Change flags check for Service
 *
 *******************************************************************************
 *
 * @param なし
 *
 * @return trueは記録すべきものあり、falseは記録すべきものなし
 *
 * @exception  なし
 *
 *
 *******************************************************************************
 */
public boolean chkSts(){
	int iCount=0;
	boolean	ret;

	
	ret = super.chkSts();
	if( ret == false )
	{
		ArrayList alList = DataCtrl.getPresetData();
		if ( alList != null )
		{
			if ( alList.size() != 0 )
			{
				ret = true;
			}
		}
	}
	return	ret;
} // end of chkSts

/*******************************************************************************
 * Function for Tab change requested
 *******************************************************************************
 *
 *
 * RAID情報設定画面変更要求通知
 *
 ******************************************************************************/
public boolean chgTab(){
	// If changed data is exist, prompt for release or not

	ArrayList pre;
	pre=DataCtrl.getPresetData();
	if(pre==null || pre.size()==0)
	{
		// No Preset data then change Tab
		DataCtrl.deleteAllPresetData();
		return true;
	}

	// Only preset kind 10 asks for confirmation before discarding; other kinds are dropped
	// silently.
	if(DataCtrl.getPresetKind()==10)
	{
		if(RJComDialog.show(this, getMsg(RJMrcfGetData.MSG_FUNC,
			5121), 0, DataCtrl.oOkCancel,
			DataCtrl.oOkCancel[0])==1)
		{
			return false;
		} 

		putLog("[HMRCF]","[CTG]","chgTab():Preset data released.",0);
		DataCtrl.deleteAllPresetData();
	}
	else
	{
		// Desroy preset data
		DataCtrl.deleteAllPresetData();
	}
	return true;
}

public void rmvObj()
{
	// Releases saved tree and table view state; the restorers are nulled afterwards, so initTree
	// and initTable must not run after this.
	treeRestorer.releaseSavedViewComponent();
	tblRestorer.releaseSavedViewComponent();

	treeRestorer=null;
	tblRestorer=null;
}

/**
 * Turns the apply result into an iApplyMsg code for applyEndCheck; success with leftover preset
 * data still counts as an error end, because applied entries are removed from the preset list.
 */
void endApplyProcess()
{
	// Apply DATA SERVICING
	ArrayList ErrList=new ArrayList();
	ArrayList ErrDetailList=new ArrayList();

	if(bAplyRslt==false)
	{
		// Apply process failed
		putLog("[HMRCF]","[CTG]","Apply failed",0);
		iApplyMsg=3;
	}
	else
	{
		if(DataCtrl.getPresetData().size()==0)
		{
			// With every entry applied, a nonzero top error still means at least one request
			// failed.
			if(DataCtrl.iTopErr!=0)
			{
				// All preset data apply failed
				iApplyMsg=ENDMSG_ERROR;
			}
			else
			{
				// All preset data successfully applied
				iApplyMsg=ENDMSG_NORMAL;
			}
		}
		else
		{
			// Apply process failed
			iApplyMsg=ENDMSG_ERROR;
		}
		// A failed reload overrides the earlier code with 4 so that no apply message is shown.
		if(renewData()==false){
			iApplyMsg=4;
			putLog("[HMRCF]","[CTG]","endApplyProcess: Renew Proccess error",0);
		}
	}
} // end of endApplyProcess

//Apply終了の時のチェック処理
public void applyEndCheck()
{
	putLog("[HMRCF]","[CTG]","applyEndCheck:start",0);
	boolean frameFlg = true;

	DataCtrl.endWaitDlg();

	switch ( iApplyMsg )
	{
		case 0:				//No message
			putLog("[HMRCF]","[CTG]","applyEndCheck:MSG skip.",0);
			DataCtrl.resetErrorDetail();
			DataCtrl.deleteAllPresetData();
			renewDisplay();
		break;

		case ENDMSG_NORMAL:	//For all data applies successfully
			putLog("[HMRCF]","[CTG]","applyEndCheck:Normal end.",0);
			refreshBasicInfo();
			renewDisplay();
			showApplyEndMsg();
			DataCtrl.deleteAllPresetData();
		 break;

		case ENDMSG_ERROR:		//Apply failed
			putLog("[HMRCF]","[CTG]","applyEndCheck:MRCF error has occured.",0);
			refreshBasicInfo();
			renewDisplay(); 

			// An empty preset list means everything was processed; entries left over are the ones
			// that failed and are kept so the user can retry.
			if(DataCtrl.getPresetData().size()==0)
			{
				// For all data apply failed
				if(DataCtrl.iTopErr!=0)
				{
					int [] iIdx=RJMrcfGetMessage.getMessageID(DataCtrl.iTopErr);
					RJDataMsg dMap = getMsg(iIdx[0],iIdx[1]);
					RJComDialog.show(this, dMap, 0,
						oOk, oOk[0]);
				}
				else 
				{
					showApplyEndMsg();
				}
				DataCtrl.deleteAllPresetData();
				DataCtrl.resetErrorDetail();
			}
			else
			{
				// Some preset datas apply failed
				RJComDialog.show(this, getMsg(RJMrcfGetData.MSG_FUNC,
					9005), 0,
					oOk, oOk[0]);
			}
		 break;

		case 4:		//Data get failed in endApplyProcess method
			putLog("[HMRCF]","[CTG]","applyEndCheck:Data get error.MSG skip.",0);
			DataCtrl.resetErrorDetail();
		break;

		case 3:				//Apply error or Connecting error
			putLog("[HMRCF]","[CTG]","applyEndCheck:Connect error has occured.",0);
			// statList holds the main and sub error codes; a zero main code means no error detail
			// was recorded.
			if(((Integer)DataCtrl.statList.get(0)).intValue()!=0)
			{
				int mainC=((Integer)DataCtrl.statList.get(0)).intValue();
				int subC=((Integer)DataCtrl.statList.get(1)).intValue();
				RJDataMsg dspMsg=RJCom.getMsg(DataCtrl.data, mainC, subC);
				// Level 9 errors go through modify-mode recovery; if that fails, the queued data
				// is discarded and the display is rebuilt.
				if(dspMsg.getErrorLevel()==9)
				{
					putLog("[HMRCF]","[CTG]","applyEndCheck:Lv 9 error.",0);
					mainC=super.modifyrecovery(mainC, subC);
					frameFlg=(super.endRequest(mainC,0)==1);
					DataCtrl.data.Cancel();

					if(frameFlg!=true)
					{
						putLog("[HMRCF]","[CTG]","applyEndCheck:restore modify failed.",0);
						DataCtrl.deleteAllPresetData();
						DataCtrl.resetErrorDetail();
						renewDisplay();		
					}
					else
					{
						putLog("[HMRCF]","[CTG]","applyEndCheck:restore modify success.",0);
					}
				}
				else 
				{
      				putLog("[HMRCF]","[CTG]","applyEndCheck:other Lv error.",0);
					DataCtrl.deleteAllPresetData();

					renewDisplay();		
					DataCtrl.showErrMsg(dspMsg,this);

					// When the message calls for an automatic refresh, the top frame is left
					// disabled.
					if(DataCtrl.isAutoRefreshMsg(dspMsg)){ //更新が必要
						frameFlg=false;
					}
				}
			}
			else 
			{
				putLog("[HMRCF]","[CTG]","applyEndCheck:No error data.",0);
				DataCtrl.resetErrorDetail();

				DataCtrl.deleteAllPresetData();
				renewDisplay();		
			}
			break;

		default:
			putLog("[HMRCF]","[CTG]","applyEndCheck:Invalid code.MSG skip.",0);
			DataCtrl.resetErrorDetail();

			DataCtrl.deleteAllPresetData();
		break;
	}
	if (frameFlg)
	{
		super.setEnabledTopFrame(true);
	} else {
		putLog("[HMRCF]","[CTG]","applyEndCheck:Top frame disabled.",0);
	}
	iApplyMsg=0;

	putLog("[HMRCF]","[CTG]","Apply End",0);
} // applyEndCheck

/**
 * After the tree is rebuilt, reselects the previously chosen node; a CTG leaf falls back to its
 * status node and a status node falls back to the root.
 */
public void chgTreeFocus()
{
		// For Leaf node
		if((iLastSelData&NODE_LEAF_FLT) != NODE_LEAF_FLT)
		{
			// Search for All
			int iChgRslt=0;
			// Row 0 is the root, so this collects every path under the whole tree.
			TreePath AllPath=m_CtgTree.getPathForRow(0);
			if(AllPath==null){
				putLog("[HMRCF]","[CTG]","chgTreeFocus:TreePath Failed(All)",0);
				return;
			}

			TreePath[] chgPath=m_CtgTree.getAllChild(AllPath);

			if(chgPath==null)
			{
				putLog("[HMRCF]","[CTG]","chgTreeFocus:TreePath Failed",0);
				return ;
			}

			//正常に呼ばれた場合
			// Search same node on chaged tree and set focus.
			RJRCTreeNode nd_aNode;
			for (int i=0; i<chgPath.length; i++)
			{
				nd_aNode =(RJRCTreeNode)chgPath[i].getLastPathComponent();
				if(iLastSelData==nd_aNode.getData())
				{
					iChgRslt=i;								// The Same Node
					m_CtgTree.setSelectionPath(chgPath[iChgRslt]); // Select that Node
					putLog("[HMRCF]","[CTG]","chgTreeFocus:Select Path="+RJComUty.itoh(iLastSelData,2),0);

					return ; // end process
				}
			} // end for


			// Search same conditions node.
			// in case the previous node is not in the changed tree, select its status node.
			for (int i=0; i<chgPath.length; i++)
			{
				// Setting the low half to 0xFFFF turns a leaf's data into its status node's data;
				// for example 0x1001A becomes 0x1FFFF.
				int iChkCtg = iLastSelData|NODE_LEAF_FLT;
				// Element 1 of a path is the status node, so every path must be at least two deep;
				// the root alone would throw here.
				int iChkNode = ((RJRCTreeNode)(chgPath[i].getPath())[1]).getData();
				if(iChkCtg == iChkNode)
				{
					iChgRslt=i; 										// The Same Node
					m_CtgTree.setSelectionPath(chgPath[iChgRslt]); // Select that Node
					putLog("[HMRCF]","[CTG]","chgTreeFocus:Select Path="+RJComUty.itoh(iLastSelData,2),0);
					return; // end process
				}
			} // end for
		}
		//The previous selected node was All on Tree
		else
		{
			switch( iLastSelData&NODE_FLT )
			{
				case NODE_FLT :
					// Select all
					m_CtgTree.setSelectionRow(0);
					break;

				case NODE_RSV :
				case NODE_NOTRSV :
				case NODE_USED :

					TreePath AllPath=m_CtgTree.getPathForRow(0);
					if(AllPath==null){
						putLog("[HMRCF]","[CTG]","chgTreeFocus:TreePath Failed(All)",0);
						return;
					}

					TreePath[] chgPath=m_CtgTree.getAllChild(AllPath);
					if(chgPath==null) {
						putLog("[HMRCF]","[CTG]","chgTreeFocus:TreePath Failed",0);
						m_CtgTree.setSelectionRow(0);
						return ;
					}

					//正常に呼ばれた場合
					// Search the same status node on chaged tree and set focus.
					RJRCTreeNode nd_aNode;
					for (int i=0; i<chgPath.length; i++)
					{
						nd_aNode =(RJRCTreeNode)chgPath[i].getPath()[1];
						if(iLastSelData==nd_aNode.getData())
						{
							// The Same Node
							// Select that Node
							m_CtgTree.setSelectionPath(chgPath[i]);
							putLog("[HMRCF]","[CTG]","chgTreeFocus:Select Path="+RJComUty.itoh(iLastSelData,2),0);

							return ; // end process
						}
					}
					break;

				default:
					m_CtgTree.setSelectionRow(0);
					break;
			} // end switch
		} // end if
} // end chgTreeFocus

 
 /*******************************************************************************
  *
  *
  * renewDisplay
  *
  *
  * ツリーとテーブルを作成
  *
  *******************************************************************************
  *
  *
  * @return void
  *
  *
  *******************************************************************************
  */
void renewDisplay()
{
	initTree();
	if(bInit==false)
	{
		m_CtgTree.setSelectionRow(0);
		bInit=true;
	}

	putLog("[HMRCF]","[CTG]","renewDisplay:Renew End",0);
} // end of renewDisplay

/*******************************************************************************
 * Tree Load Methods
 *******************************************************************************
 *
 * initTree
 *
 * Method for tree Construction
 *
 *******************************************************************************
 *
 * @param  なし
 *
 * @return void
 *
 * @exception  なし
 *
 *
 *******************************************************************************
 */
private void initTree()
{
	RJRCTreeNode head;

	// Bitmap of CTG ids that have pending preset changes; four ints are passed to chkBitMap and
	// isChkCtgBitMap.
	int[] ctgBitMap = new int[4];
	// get all bit map from preset data
	if( DataCtrl.presetData != null )
	{
		for(int i=0; i<DataCtrl.presetData.size(); i++)
		{
			RJMrcfCtgDetail aDetail = (RJMrcfCtgDetail)DataCtrl.presetData.get(i);
			ctgBitMap = DataCtrl.chkBitMap(ctgBitMap, aDetail.iCtgId);
		}
	}

	//Root Node
	head = new RJRCTreeNode(MR_CTG_TREE_ROOT.getGuidance(), 0);
	head.setData(NODE_ROOT);

	//Reserve Node
	RJRCTreeNode rsvNode = new RJRCTreeNode(MR_CTG_TREE_RSV.getGuidance(), 0);
	rsvNode.setData((NODE_RSV|NODE_LEAF_FLT));

	ArrayList targetbuf;
	//Make tree node of reserved CTG
	int ctgAttr;
	// The argument selects the bucket: 1 reserved, 2 free, 3 used; 5 is used for the whole list in
	// initTable.
	targetbuf = DataCtrl.getDispCtgDetail( 1 );
	// Without the data for any bucket, the panel is hidden and the old tree model is left in
	// place.
	if( targetbuf == null )
	{
		RJComDialog.show( this, getMsg( RJMrcfGetData.MSG_FUNC,
		8942) , 0, oOk, oOk[0] );
		m_CtrlPnl.setVisible( false );
		m_CtgTree.setVisible( false );
		bPnlHide = true;
		return;
	}
	for( int i=0 ; i<targetbuf.size() ; i++ )
	{
		RJMrcfCtgDetail aDetail = (RJMrcfCtgDetail)targetbuf.get(i);
		ctgAttr = 0;
		// Node labels are the CTG id in two-digit hex.
		RJRCTreeNode TNd = new RJRCTreeNode(RJComUty.itoh(aDetail.iCtgId, 2), 0);
		//initial mark
		ctgAttr = TNd.getAttr();
		// Attribute bit 0 marks a CTG with a pending change; it is set or cleared so it always
		// follows the bitmap.
		if(DataCtrl.isChkCtgBitMap(ctgBitMap, aDetail.iCtgId))
		{
			ctgAttr = ctgAttr | 1;
		}
		else if((ctgAttr&1) == 1)
		{
			ctgAttr--;
		}
		
		TNd.setAttr(ctgAttr);
		//set row data
		TNd.setData((NODE_RSV|aDetail.iCtgId));
		rsvNode.add(TNd);
	}// end for


	//Not Reserve Node
	RJRCTreeNode notRsvNode = new RJRCTreeNode(MR_CTG_TREE_NOTRSV.getGuidance(), 0);
	notRsvNode.setData((NODE_NOTRSV|NODE_LEAF_FLT));
	//Make tree node of not reserved CTG
	targetbuf = DataCtrl.getDispCtgDetail( 2 );
	if( targetbuf == null )
	{
		RJComDialog.show( this, getMsg( RJMrcfGetData.MSG_FUNC,
		8942) , 0, oOk, oOk[0] );
		m_CtrlPnl.setVisible( false );
		m_CtgTree.setVisible( false );
		bPnlHide = true;
		return;
	}
	for( int i=0 ; i<targetbuf.size() ; i++ )
	{
		RJMrcfCtgDetail aDetail = (RJMrcfCtgDetail)targetbuf.get(i);
		ctgAttr = 0;
		RJRCTreeNode TNd = new RJRCTreeNode(RJComUty.itoh(aDetail.iCtgId, 2), 0);
		//initial mark
		ctgAttr = TNd.getAttr();
		if(DataCtrl.isChkCtgBitMap(ctgBitMap, aDetail.iCtgId))
		{
			ctgAttr = ctgAttr | 1;
		}
		else if((ctgAttr&1) == 1)
		{
			ctgAttr--;
		}
		TNd.setAttr(ctgAttr);
		//set row data
		TNd.setData((NODE_NOTRSV|aDetail.iCtgId));
		notRsvNode.add(TNd);
	}// end for
	//for Used Node
	RJRCTreeNode UsedNode = new RJRCTreeNode( MR_CTG_TREE_USED.getGuidance(), 0);
	UsedNode.setData((NODE_USED|NODE_LEAF_FLT));
	//Make tree node of used CTG
	targetbuf = DataCtrl.getDispCtgDetail( 3 );
	if( targetbuf == null )
	{
		RJComDialog.show( this, getMsg( RJMrcfGetData.MSG_FUNC,
			8942) , 0, oOk, oOk[0] );
		m_CtrlPnl.setVisible( false );
		m_CtgTree.setVisible( false );
		this.bPnlHide = true;
		return;
	}
	for( int i=0 ; i<targetbuf.size() ; i++ )
	{
		RJMrcfCtgDetail aDetail = (RJMrcfCtgDetail)targetbuf.get(i);
		ctgAttr = 0;
		RJRCTreeNode TNd = new RJRCTreeNode(RJComUty.itoh(aDetail.iCtgId, 2), 0);
		//initial mark
		ctgAttr = TNd.getAttr();
		if(DataCtrl.isChkCtgBitMap(ctgBitMap, aDetail.iCtgId))
		{
			ctgAttr = ctgAttr | 1;
		}
		else if((ctgAttr&1) == 1)
		{
			ctgAttr--;
		}
		TNd.setAttr(ctgAttr);
		//set row data
		TNd.setData((NODE_USED|aDetail.iCtgId));
		UsedNode.add(TNd);
	}// end for

	head.add(rsvNode);
	head.add(notRsvNode);
	head.add(UsedNode);

	DefaultTreeModel tree = new DefaultTreeModel(head);
	DefaultTreeSelectionModel selectionModel = new DefaultTreeSelectionModel();
	selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
	
	tree.setAsksAllowsChildren(true);
	//viewport動作のため
	try
	{
		// The current expansion and selection must be saved before the model is replaced,
		// otherwise they are lost.
		treeRestorer.saveViewComponent(m_CtgTree);

	}
	catch(UnsupportedComponentException uce)
	{
		uce.printStackTrace(System.err);

	}

	m_CtgTree.setModel(tree);

	m_CtgTree.setSelectionModel(selectionModel);
	m_CtgTree.setCellRenderer(treeRend);

	//viewport使用による、復帰処理（出力可能場合のみ実施）
	try
	{
		if(treeRestorer.hasSavedViewComponent())
		{
			// Restore mode 33 is passed to the tree restorer as is.
			treeRestorer.setRestoreMode(33);
			treeRestorer.restoreViewComponent(m_CtgTree);
			// If nothing could be reselected the table would keep stale rows, so the no-data
			// message is shown instead.
			if( m_CtgTree.getSelectionPath() == null )
			{
				showNoObjTbl();
			}
		}
	}
	catch(RestoreViewException rve)
	{
		rve.printStackTrace(System.err);

	}
} // end of initTree


/*******************************************************************************
 * Table Load Methods
 *******************************************************************************
 *
 * initTable
 *
 * Method for table construction of the selected tree node
 *
 *******************************************************************************
 *
 * @param  pathLocate 選択されたツリーパス
 *
 * @return void
 *
 * @exception  なし
 *
 *
 *******************************************************************************
 */
void initTable(TreePath pathLocate)
{

	int nodeId=0;

	// If selected node is TERMINAL NODE,
	// then initialize are based on the TERMINAL NODE

	RJRCCellDatExt[][] extCelObj;
	// Tree object is one of CTG status nodes
	// tree Id -> table data Id
	nodeId = getTreeSelectionNodeID(pathLocate);
	if((nodeId&NODE_LEAF_FLT) == NODE_LEAF_FLT)
	{
		switch ( nodeId & NODE_FLT)
		{
			case NODE_FLT:
				extCelObj = makeCtgTable( DataCtrl.getDispCtgDetail( 5 ) );
				break;
				
			case NODE_RSV:
				extCelObj = makeCtgTable( DataCtrl.getDispCtgDetail( 1 ) );
				break;
				
			case NODE_NOTRSV:
				extCelObj = makeCtgTable( DataCtrl.getDispCtgDetail( 2 ) );
				break;
				
			case NODE_USED:
				extCelObj = makeCtgTable( DataCtrl.getDispCtgDetail( 3 ) );
				break;
				
			default:
				ArrayList all = new ArrayList();
				extCelObj = makeCtgTable( all );
				break;
		} // end switch
	}
	else // if selected node is TERMINAL NODE,
	{
		// The low 16 bits of a leaf's data are the CTG id.
		RJMrcfCtgDetail ctgDetail = DataCtrl.getDispCtgInf( nodeId & NODE_LEAF_FLT );
		ArrayList one = new ArrayList();
		one.add(ctgDetail);
		extCelObj = makeCtgTable(one);
	}

//viewport使用による、退避処理（出力可能場合のみ実施）
	try
	{
		// The view state is saved only when the table holds real CTG rows, not the one-cell
		// message table.
		if(isValidRestoreData(m_CtgDtlTbl))
		{
			tblRestorer.saveViewComponent(m_CtgDtlTbl);
		}
	}
	catch(UnsupportedComponentException uce)
	{
		uce.printStackTrace(System.err);

	}

// Make Table
	if(0!=extCelObj.length)
	{
		makeTable(m_CtgDtlTbl,extCelObj,szColumn);
	}
	else
	{
		showNoObjTbl();
	}

//viewport使用による、復帰処理（出力可能場合のみ実施）
	try
	{
		if(isValidRestoreData(m_CtgDtlTbl))
		{
			if(tblRestorer.hasSavedViewComponent())
			{
				tblRestorer.setRestoreMode(
					DataCtrl.getTblRestoreMode() );
				
				tblRestorer.restoreViewComponent(m_CtgDtlTbl);
			}
		}
		else
		{
			// Saved state is dropped when the new table has no real rows, so an old selection is
			// not restored later.
			tblRestorer.releaseSavedViewComponent();

		}
	}
	catch(RestoreViewException rve)
	{
		rve.printStackTrace(System.err);

	}
} // end of initTable

/*******************************************************************************
 * Utility methods for Tree Operation
 *******************************************************************************
 *
 * getTreeSelectionNodeId
 *
 * Method for Getting the desired data object ID within the tree
 *
 *******************************************************************************
 *
 * @param  localeD 選択されたツリーパス
 *
 * @return int ノードのデータ（取得できない場合は-1）
 *
 * @exception なし
 *
 *
 *******************************************************************************
 */
private int getTreeSelectionNodeID( TreePath localeD )
{
	RJRCTreeNode localNode=getTreeSelectionNodeObj(localeD);
	if(localNode==null){
		return -1;
	}
	return localNode.getData();
} // end of getTreeSelectionNodeID

/*******************************************************************************
 * Utility methods for Tree Operation
 *******************************************************************************
 *
 * getTreeSelectionNodeObj
 *
 * Method for Getting desired tree node
 *
 *******************************************************************************
 *
 * @param  localeD 選択されたツリーパス
 *
 * @return RJRCTreeNode Path
 *
 * @exception なし
 *
 *
 *******************************************************************************
 */
private RJRCTreeNode getTreeSelectionNodeObj( TreePath localeD ){
	RJRCTreeNode selectedNode = null;
	if( localeD == null )
	{
		return null;
	}
	Object targetObj[] = localeD.getPath();
	switch ( localeD.getPathCount() )
	{
		// 1->root
		case 1 :
			selectedNode = (RJRCTreeNode)targetObj[0];
			break;

		case 2 :
			// selected=CTG Status node
			selectedNode = (RJRCTreeNode)targetObj[1];
			break;

		case 3 :
			// selected=CTG node
			selectedNode = (RJRCTreeNode)targetObj[2];
			break;

		case 4 :
			selectedNode = (RJRCTreeNode)targetObj[3];
			break;

		case 5 :
			selectedNode= (RJRCTreeNode)targetObj[4];
			break;

		default:
			// Error
			break;
	} // end switch
	return selectedNode;
} // end of getTreeSelectionNodeObj

/*******************************************************************************
 * Method to initialize button status
 *******************************************************************************
 *
 * @param dspFlg
 * @return void
 *
 * @exception なし
 *
 *
 *******************************************************************************
 */
void initButton(boolean dspFlg)
{
		m_Apply.setEnabled(dspFlg);
		m_Cancel.setEnabled(dspFlg);
} // end of initButton


/*******************************************************************************
 * Table Load Methods
 *******************************************************************************
 *
 * makeCtgTable
 *
 * Method for table construction
 *
 *******************************************************************************
 *
 * @param mfCtgOne
 *
 * @return テーブルのセルデータ
 *
 * @exception  なし
 *
 *
 *******************************************************************************
 */
RJRCCellDatExt[][] makeCtgTable( ArrayList mfCtgOne )
{
	int[] ctgBitMap = new int[4];
	// get all bit map from preset data
	if( DataCtrl.presetData != null )
	{
		for(int i=0; i<DataCtrl.presetData.size(); i++)
		{
			RJMrcfCtgDetail aDetail = (RJMrcfCtgDetail)DataCtrl.presetData.get(i);
			ctgBitMap = DataCtrl.chkBitMap(ctgBitMap, aDetail.iCtgId);
		}
	}

	int j=0;
	if( (mfCtgOne == null) || (mfCtgOne.size() == 0) )
	{
		putLog("[HMRCF]","[CTG]","makeCtgTable:No CTG data." , 0 );

		return new RJRCCellDatExt[0][0];
	}

	int mark;
	String aStr;
	RJRCCellDatExt[][] rslt = new RJRCCellDatExt[ mfCtgOne.size() ][ szColumn.length ];
	for( int i=0 ; i< mfCtgOne.size(); i++ )
	{
		//initialize mark
		mark = 0;
		
		RJMrcfCtgDetail aDetail = (RJMrcfCtgDetail)mfCtgOne.get(i);
		// A null entry leaves its row of cells null.
		if( aDetail == null )
		{
			putLog("[HMRCF]","[CTG]","makeCtgTable:No detail data." , 0 );
		}
		else
		{
			if( DataCtrl.isChkCtgBitMap(ctgBitMap, aDetail.iCtgId) )
			{
				mark = mark|1;
			}

			//CTG
			rslt[i][0] = new RJRCCellDatExt(RJComUty.itoh(aDetail.iCtgId,2)
				,0,(mark|0x10));				
			rslt[i][0].setData( aDetail.iCtgId );
			rslt[i][0].setSortValue( aDetail.iCtgId );

			//GroupStatus
			aStr = getCtgGroupStatusName( aDetail.iCtgAtrb );
			rslt[i][1] = new RJRCCellDatExt( aStr,
							0,(mark|0x10));
			rslt[i][1].setData( aDetail.iCtgAtrb );
			rslt[i][1].setSortValue( aDetail.iCtgAtrb );

			//Error Code
			if( aDetail.iErrCode == 0 )
			{
				rslt[i][2] = new RJRCCellDatExt(
					DataCtrl.OMR_COM_NO_DATA.getGuidance(),
					0,(mark|0x10));
			}
			else
			{
				// A nonzero error code is shown after the service message prefix in decimal; zero
				// is shown as no data.
				aStr = DataCtrl.MSG_FUNC_SRV + " " + Integer.toString( aDetail.iErrCode );
				rslt[i][2] = new RJRCCellDatExt( aStr,
								0,(mark|0x10));
			}
			//set data
			rslt[i][2].setData( aDetail.iErrCode );
			rslt[i][2].setSortValue( aDetail.iErrCode );
		}
	}// end for
	return rslt;
} // end of makeCtgTable

/*******************************************************************************
 * Method to get CTG Group Status Name
 *******************************************************************************
 *
 * getCtgGroupStatusName
 *
 * Method for getting the string display of CTG Group Status
 *
 *******************************************************************************
 *
 * @param mode
 *
 * @return String name
 *
 * @exception なし
 *
 *******************************************************************************
 */
public String getCtgGroupStatusName( int mode )
{
	String rslt = null;
	switch ( DataCtrl.getCtgGroupStatusDisplay( mode ) )
	{
		case 0:			// Free
			rslt = MR_CTG_STS_NOTRSV.getGuidance();
			break;

		case 65535:		// Open
			rslt = MR_CTG_STS_OPEN.getGuidance();
			break;

		case 128:		// Reserved
        	rslt = MR_CTG_STS_RSV.getGuidance();
			break;

		case 64:		// Used
			rslt = MR_CTG_STS_USED.getGuidance();
			break;

		case 8:			// Used(Raid Manager)
			rslt = MR_CTG_STS_RM_USED.getGuidance();
			break;

		default:
			rslt = DataCtrl.OMR_COM_NO_DATA.getGuidance();
			break;
	} // end switch	
	return rslt;
} // end of getCtgGroupStatusName


/*******************************************************************************
 * Method to make table
 *******************************************************************************
 *
 * @param arg0
 * @param celObj
 * @param HeaderLabel
 *
 * @return void
 *
 * @exception なし
 *
 *
 *******************************************************************************
 */
public void makeTable(JTable arg0, RJRCCellDatExt[][] celObj, String[] HeaderLabel)
{

	RJComEETableModel model=new RJComEETableModel();
	RJComTblCRenderer render=new RJComTblCRenderer();

// Check parameters
	if(arg0==null)
	{
		putLog("[HMRCF]","[CTG]","makeTable:Invalid Param1",0);
		return;
	}
	if(celObj==null)
	{
		putLog("[HMRCF]","[CTG]","makeTable:Invalid Param2",0);
		return;
	}

	if(HeaderLabel==null)
	{
		putLog("[HMRCF]","[CTG]","makeTable:Invalid Param3",0);
		return;
	}

	model.setRowCount(celObj.length);
	model.setColumnCount(HeaderLabel.length);
	model.setDataVector(celObj,HeaderLabel);

	arg0.setModel(model);
	arg0.setRowHeight(16);

	JTableHeader celHeader=arg0.getTableHeader();
	celHeader.setReorderingAllowed(false);
	Dimension m_HeaderDims=celHeader.getPreferredSize();
	m_HeaderDims.height=18;
	celHeader.setPreferredSize(m_HeaderDims);

	DefaultTableColumnModel tcMod=(DefaultTableColumnModel)arg0.getColumnModel();
	TableColumn tc;
	for (int i=0;i<HeaderLabel.length;i++)
	{
		tc = tcMod.getColumn(i);

		tc.setCellRenderer(render);
		if(i==HeaderLabel.length-1 && JTable.AUTO_RESIZE_OFF!=arg0.getAutoResizeMode())
		{
			tc.setResizable(false);
		}
	}

	// Adding Mouse Listener
	if(bListener==false)
	{
		celHeader.addMouseListener(new RJMrcfCtgMainClosure11(this));
		bListener=true;
	}
}

/*******************************************************************************
 * Mouse click operation
 *******************************************************************************
 *
 * tbl_mouseClicked
 *
 * Method for treating Mouse operation for table header
 *
 * When the column header is clicked, the table is sorted by that column
 *
 *******************************************************************************
 *
 * @param e
 *
 * @return void
 *
 * @exception なし
 *
 *
 *******************************************************************************
 */
void tbl_mouseClicked(MouseEvent e){
	int tableColumn;
	RJComTableSorter targetSorter;
	int xLoc=e.getX();
	int yLoc=e.getY();

	JTableHeader headArg=(JTableHeader)e.getSource();
	JTable targetTable=headArg.getTable();

	tableColumn = targetTable.getColumnModel().getColumnIndexAtX(xLoc);
	tableColumn = targetTable.convertColumnIndexToModel(tableColumn);

	if ((e.getClickCount() == 1) && (tableColumn != -1))
	{
		targetSorter=new RJComTableSorter(targetTable);
		targetSorter.Sort(tableColumn);
	}
}

/*******************************************************************************
 * MenuItem control for RClick
 *******************************************************************************
 *
 * setEnableMenuItem
 *
 * Method to set the valid MenuItem
 *
 * Operation right click in table
 *
 *******************************************************************************
 *
 * @param  なし
 *
 * @return void
 *
 * @exception なし
 *
 *
 *******************************************************************************
 */
public void setEnableMenuItem()
{
	boolean cAdd = true; //Reserve
	boolean cErrDtl = true;	//Error Detail
	boolean cDel = true;	//Free
	boolean cCtgStat = true;	 //CTG Status

	//Get Selected Count
	int cntTbl = m_CtgDtlTbl.getSelectedRowCount();

	if( DataCtrl.getNowMode() == false )
	{
		cAdd = false;
		cErrDtl = false;
		cDel = false;
		if(cntTbl==0 || !isValidRestoreData(m_CtgDtlTbl))
		{
			cCtgStat = false;
		}
		else
		{
			if( cntTbl > 1 )
			{
				cCtgStat = false;
			}
			else
			{
				//Get Selected Data
				int cntRow = m_CtgDtlTbl.getSelectedRow();
				RJComEETableModel model = (RJComEETableModel)m_CtgDtlTbl.getModel();
				RJRCCellDatExt celData = (RJRCCellDatExt)model.getValueAt( cntRow, COL_GRPSTS );

				// Only used CTG can show its status
				if( DataCtrl.getCtgGroupStatus( celData.getData() ) != 64 )
				{
					cCtgStat = false;
				}
			}
		}
	}
	else
	{
		// The message table also has rows, so a table without valid restore data counts as having
		// nothing selected.
		if(cntTbl==0 || !isValidRestoreData(m_CtgDtlTbl))
		{
			cAdd = false;
			cErrDtl = false;
			cDel = false;
			cCtgStat = false;
		}
		else
		{
			if( cntTbl > 1 )
			{
				cErrDtl = false;
				cCtgStat = false;
			}
			int[] rowList = m_CtgDtlTbl.getSelectedRows();
			RJComEETableModel model = (RJComEETableModel)m_CtgDtlTbl.getModel();
			for( int i=0 ; i<rowList.length ; i++ )
			{
				//Get Selected Data
				RJRCCellDatExt celData;

				celData = (RJRCCellDatExt)model.getValueAt( rowList[i], COL_GRPSTS );

				//Error Detail Menu
				if( ((RJRCCellDatExt)model.getValueAt( rowList[i], COL_ERRCODE )).getData() == 0 )
				{
					cErrDtl = false;
				}

				//CTG Group Status Menu
				switch( DataCtrl.getCtgGroupStatus( celData.getData() ) )
				{
					case 0:			// Free
						cDel = false;
						cCtgStat = false;
						break;

					case 64:		// Used
						cAdd = false;
						cDel = false;
						break;
	
					case 128:		// Reserved
						cAdd = false;
						cCtgStat = false;
						break;
	
					case 65535:		// Open
						cAdd = false;
						cDel = false;
						cCtgStat = false;
						break;
	
					default :
						cAdd = false;
						cDel = false;
						cCtgStat = false;
						break;
				} // end switch
			}
		}
	}

	//Set MenuItem Status
	m_AddCtg.setEnabled( cAdd );
	m_DeleteCtg.setEnabled( cDel );
	m_CtgStat.setEnabled( cCtgStat );
	m_ErrDtl.setEnabled( cErrDtl );
} // end of setEnableMenuItem


/*******************************************************************************
 * Message display for selected node
 *******************************************************************************
 *
 * showNoObjTbl
 *
 * Method to display the empty object message if there are no data which match the node selected
 *
 *******************************************************************************
 *
 * @param なし
 *
 * @return void
 *
 * @exception なし
 *
 *
 *******************************************************************************
 */
void showNoObjTbl()
{
	// Row=1 Column=1
		String[] strMp = new String[1];
		strMp[0]=DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_MESSAGE", "Message");

		RJRCCellDatExt[][] noData = new RJRCCellDatExt[1][1];

		String strErr=DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_MSG_NOOBJ", 
			"There is no displayed item . Select other nodes.");
		noData[0][0] = new RJRCCellDatExt( strErr , 0, 0 );

		m_CtgDtlTbl.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);

		DataCtrl.initTable(strMp, m_CtgDtlTbl, new RJComEETableModel(), new RJMrcfCellRenderer(), noData);
	}

/*******************************************************************************
 * Button control for panel
 *******************************************************************************
 *
 * m_Apply_actionPerformed
 *
 * Apply button CLICK even
 *
 *******************************************************************************
 *
 * @param  e
 *
 * @return void
 *
 * @exception なし
 *
 *
 *******************************************************************************
 */
void m_Apply_actionPerformed(ActionEvent e)
{
  //グレー化
   m_Apply.setEnabled(false);
   // A live wait dialog means an apply is already running.
   if(DataCtrl.waitDlg != null )
   {
      System.out.println("[MRCF-CTG]-Apply ignored");
      return ;
   }

   // Initialize message status
   boolean bMsg=true;

	putLog("[HMRCF]","[CTG]","Apply Start!",0);
	
	// Check seeting data
	ArrayList chkDat=DataCtrl.getPresetData();
	if( chkDat==null )
	{
		bMsg=false;
	}
	else
	{
		// If Preset data is empty, then not need to make message
		if( chkDat.size() == 0 )
		{
			bMsg=false;
		}
	}

	// Check data for APPLYING
	if(bMsg==false)
	{
		putLog("[HMRCF]","[CTG]","Apply:NO data" ,0);

		RJDataMsg DspMsg=getMsg(DataCtrl.MSG_FUNC,5122);
		RJComDialog.show(this, DspMsg, 0, 
			oOk, oOk[0]);
		m_Apply.setEnabled(true);
		return;
	}
	
	// Prompt Data change
	RJDataMsg DspMsg=getMsg(DataCtrl.MSG_FUNC, 9102);
	// The default choice is Cancel; a return of 1 means the user cancelled.
	if(RJComDialog.show(this, DspMsg, 0, 
		oOkCancel,oOkCancel[1])==1)
	{
		// If canceled
		putLog("[HMRCF]","[CTG]","Apply Canceled!",0);
		m_Apply.setEnabled(true);
		return;
	}

	// Get UNVISIBLE flags
	try
	{
		DataCtrl.getVisibleComponent(this);

		// Preparing PROCESSING DLG rendering
		DataCtrl.makeWaitDlg(this);
		
		// Set CONTROL VARIABLE PANEL Modify(Apply) start
		DataCtrl.setNowPanel(this);
		setEnabledTopFrame(false);
		
		// Runs on the wait dialog's thread; the result in bAplyRslt is read by endApplyProcess
		// only after show returns.
		Runnable   setThread=new Runnable(){
			public void run(){
				// Apply data
					bAplyRslt=true;
					bAplyRslt=DataCtrl.applyCtgData( (RJComPanel)DataCtrl.nowPanel, true );

				// Return Values Processing for 'PROC DLG'
				if( bAplyRslt )
				{
					bRefresh=true;
				}
				else  bRefresh=false;

				RJCom.putLog(DataCtrl.data, "[HMRCF]","[Thread]","Set Thread end(CTG).",0);
			}
		};

		// Set PROCESSING DLG RUN for Thread
		DataCtrl.waitDlg.show(setThread);

		// Finish PROCESSING DLG
		DataCtrl.endWaitDlg();
		
		// PROCESSING DLG終了処理完了
		endApplyProcess();
			applyEndCheck();
	}
	catch(Exception ex)
	{
		DataCtrl.ExceptionProcess(this);
		ex.printStackTrace();
		m_Apply.setEnabled(true);
		setEnabledTopFrame(true);
		return;
	}

	m_Apply.setEnabled(true);
} // end of m_Apply_actionPerformed

/*******************************************************************************
 * Button control for panel
 *******************************************************************************
 *
 * m_Cancel_actionPerformed
 *
 *
 * 制御変数やフラグ類等について、Masterの該当部分を全て所定の変更前の状態に戻す。
 *
 * Masterの情報を画面表示する為に、画面を再表示する。
 *
 *
 *
 * Cancel button RELEASE even
 *
 *******************************************************************************
 *
 * @param e
 *
 * @return void
 *
 * @exception  なし
 *
 *
 *******************************************************************************
 */
void m_Cancel_actionPerformed(ActionEvent e)
{

	// Check cancel process
	putLog("[HMRCF]","[CTG]","Cancel Start!",0);

	// Check Error / Preset data
	ArrayList chkDt = DataCtrl.getPresetData();
	boolean bModify = true;

	if( chkDt == null )
	{
		bModify = false;
	}
	else
	{
		// Preset data is empty means That not need to display MSG
		if(chkDt.size()==0)
		{
			bModify = false;
		}
	}

	if(bModify==false)
	{
		putLog("[HMRCF]","[CTG]","Cancel:NO data",0);

		RJDataMsg nodata=getMsg(DataCtrl.MSG_FUNC,5122);
		RJComDialog.show(this, nodata, 0, 
			oOk, oOk[0]);
		return;
	}
	
	RJDataMsg msg=getMsg(DataCtrl.MSG_FUNC,9101);
	// Cancel is the default; any answer other than Cancel discards all queued changes and error
	// details.
	if(RJComDialog.show(this, msg, 0, 
		oOkCancel,oOkCancel[1])!=1)
	{
		
		// renew all data
		DataCtrl.deleteAllPresetData();
		DataCtrl.resetErrorDetail();
		
		// renew display
		renewDisplay();
		putLog("[HMRCF]","[CTG]","Cancel End!",0);
	}
	else
	{
		putLog("[HMRCF]","[CTG]","Cancel:Cancel action end",0);
	}


}

/*******************************************************************************
 * Tree element selection event
 *******************************************************************************
 *
 * m_CtgTree_valueChanged
 *
 * Method activated for selection events inside the tree
 *
 *******************************************************************************
 *
 * @param e	イベント
 *
 * @return void
 *
 * @exception なし
 *
 *
 ******************************************************************************
 */
void m_CtgTree_valueChanged(TreeSelectionEvent e)
{
	TreePath Path;

	// A null lead path, such as when the selection is cleared, keeps the old iLastSelData but
	// still rebuilds the table.
	Path=e.getNewLeadSelectionPath();

	//Update table
	if( Path != null )
	{
		iLastSelData=getTreeSelectionNodeID( Path );
	}
	initTable(Path);
} // end of m_CtgTree_valueChanged

/*******************************************************************************
 * Button control for panel
 *******************************************************************************
 *
 * m_AddCtg_actionPerformed
 *
 * Method for processing actions within reservation status
 *
 ******************************************************************************
 *
 * @param e	イベント
 *
 * @return void
 *
 * @exception なし
 *
 *
 ******************************************************************************
 */
void m_AddCtg_actionPerformed(ActionEvent e)
{
	putLog("[HMRCF]","[CTG]","AddCtg:"+m_CtgDtlTbl.getSelectedRowCount(),0);
	//get selection data
	if( m_CtgDtlTbl.getSelectedRowCount() == 0 )
	{
		return;
	}

	//Get Select Group ID
	RJMrcfCtgDetail aCtg;
	int[] ctgList = m_CtgDtlTbl.getSelectedRows();
	RJComEETableModel model = (RJComEETableModel)m_CtgDtlTbl.getModel();
	for( int i=0 ; i<ctgList.length ; i++ )
	{
		RJRCCellDatExt celId = (RJRCCellDatExt)model.getValueAt( ctgList[i] , COL_CTGNUM );
		RJRCCellDatExt celCtgGrp = (RJRCCellDatExt)model.getValueAt( ctgList[i] , COL_GRPSTS );

		// Only free CTG can be reserved
		if( DataCtrl.getCtgGroupStatus( celCtgGrp.getData() ) == 0 )
		{
			aCtg = DataCtrl.getCtgInf( celId.getData() );
			if( aCtg == null )
			{
				putLog("[HMRCF]","[CTG]","AddCtg:Ctg Inf Failed. Grp ID:"+celId.getData() ,0);
			}
			else
			{
				aCtg.iCtgId=aCtg.iCtgId;
				aCtg.iCtgAtrb = 1;
				if(DataCtrl.prechkCtgSetData( aCtg ))
				{
					// Set preset data
					DataCtrl.setCtgPresetData( aCtg );
				}
				else
				{
					// Delete preset data
					DataCtrl.deleteCtgPresetData( aCtg.iCtgId );
				}
			}
		}
	}

	renewDisplay();
	
}

/*******************************************************************************
 * Button Control for panel
 *******************************************************************************
 *
 * m_DeleteCtg_actionPerformed
 *
 *
 * Method for processing actions for free reservation status
 *
 *******************************************************************************
 *
 * @param e
 *
 * @return void
 *
 * @exception なし
 *
 *
 *******************************************************************************
 */
void m_DeleteCtg_actionPerformed(ActionEvent e)
{
	putLog("[HMRCF]","[CTG]","DelCtg:"+m_CtgDtlTbl.getSelectedRowCount(),0);

	//get selection data
	if( m_CtgDtlTbl.getSelectedRowCount() == 0 )
	{
		return;
	}

	//Get Selected Group ID
	RJMrcfCtgDetail aCtg;
	int[] ctgList = m_CtgDtlTbl.getSelectedRows();
	RJComEETableModel model = (RJComEETableModel)m_CtgDtlTbl.getModel();
	for( int i=0 ; i<ctgList.length ; i++ )
	{
		RJRCCellDatExt celId = (RJRCCellDatExt)model.getValueAt( ctgList[i] , COL_CTGNUM );
		RJRCCellDatExt celCtgGrp = (RJRCCellDatExt)model.getValueAt( ctgList[i] , COL_GRPSTS );

		// Only reserved CTG can be freed
		if( DataCtrl.getCtgGroupStatus( celCtgGrp.getData() ) == 128 )
		{
			aCtg = DataCtrl.getCtgInf( celId.getData() );
			if( aCtg == null )
			{
				putLog("[HMRCF]","[CTG]","DelCtg:Ctg Inf Failed. Grp ID:"+celId.getData() ,0);
			}
			else
			{
				aCtg.iCtgId=aCtg.iCtgId;
				aCtg.iCtgAtrb = 2;
				if(DataCtrl.prechkCtgSetData( aCtg ))
				{
					// Set preset data
					DataCtrl.setCtgPresetData( aCtg );
				}
				else
				{
					// Delete Open Preset data
					DataCtrl.deleteCtgPresetData( aCtg.iCtgId );
				}
			}
		}
	}

	renewDisplay();
	
}

/*******************************************************************************
 * Button Control for panel
 *******************************************************************************
 *
 * m_CtgStat_actionPerformed
 *
 *
 *
 * Method for displaying action CTG status
 *
 *******************************************************************************
 *
 * @param e
 *
 * @return void
 *
 * @exception なし
 *
 *
 *******************************************************************************
 */
void m_CtgStat_actionPerformed(ActionEvent e){

	int	iCtgId = -1;

	putLog("[HMRCF]","[CTG]","CtgStat:"+m_CtgDtlTbl.getSelectedRowCount(),0);
	//get selection data
	if( m_CtgDtlTbl.getSelectedRowCount() != 1 )
	{
		return;
	}
	//Get Selected CTG ID
	RJMrcfCtgDetail aCtg;
	int ctgIdx = m_CtgDtlTbl.getSelectedRow();
	RJComEETableModel model = (RJComEETableModel)m_CtgDtlTbl.getModel();

	RJRCCellDatExt celId = (RJRCCellDatExt)model.getValueAt( ctgIdx , COL_CTGNUM );
	aCtg = DataCtrl.getCtgInf( celId.getData() );
	if( aCtg != null )
	{
		iCtgId = aCtg.iCtgId;
	}

	// The Frame class is looked up once by name and cached in frameClass.
	Frame frm= (Frame)SwingUtilities.getAncestorOfClass(frameClass != null ? frameClass : (frameClass = classForName("java.awt.Frame")),this);
	RJMrcfCtgDetailDlg dlg = new RJMrcfCtgDetailDlg( DataCtrl,iCtgId );
	
	RJComModalDialog dialog=new RJComModalDialog(frm, DataCtrl.getDlgTitle(), true );
	dialog.setResizable(false);
	DataCtrl.nowDlg = dialog;
	DataCtrl.nowDlg.getContentPane().add( dlg ,null );
	DataCtrl.nowDlg.pack();
	DataCtrl.nowDlg.setLocationRelativeTo(this);
	// The open flag is true only while the modal dialog blocks in show.
	DataCtrl.setDlgOpenFlg(true);
	DataCtrl.nowDlg.show();
	DataCtrl.setDlgOpenFlg(false);
	dialog=null;
	DataCtrl.nowDlg = null;

}

/*******************************************************************************
 * Button Control for panel
 *******************************************************************************
 *
 * m_ErrDtl_actionPerformed
 *
 *
 *
 * Method for processing action of displaying error data
 *
 *******************************************************************************
 *
 * @param e
 *
 * @return void
 *
 * @exception なし
 *
 *
 *******************************************************************************
 */
void m_ErrDtl_actionPerformed(ActionEvent e)
{
	putLog("[HMRCF]","[CTG]","Error Detail:"+m_CtgDtlTbl.getSelectedRowCount(),0);

	// Target data verification
	//get selection data
	if( m_CtgDtlTbl.getSelectedRowCount() != 1 )
	{
		return;
	}

	//Get Selected Group ID
	RJRCCellDatExt celId;
	RJRCCellDatExt celErr;
	RJComEETableModel model;
	int ctgIdx = m_CtgDtlTbl.getSelectedRow();
	model = (RJComEETableModel)m_CtgDtlTbl.getModel();

	celId = (RJRCCellDatExt)model.getValueAt( ctgIdx , COL_CTGNUM );
	celErr = (RJRCCellDatExt)model.getValueAt( ctgIdx , COL_ERRCODE );

	putLog("[HMRCF]","[CTG]","Error Detail:Grp="
		+celId.getData()+" Code="+RJComUty.itoh(celErr.getData(),4),0);

	// Show dialog
	int[] topCode = RJMrcfGetMessage.getMessageID(celErr.getData());
	RJDataMsg tmpMsg = getMsg( topCode[0], topCode[1]);
	RJComDialog.show( this, tmpMsg, 0, oOk, oOk[0] );

}

// Method to mouse Click for table
void m_CtgDtlTbl_mouseClicked(MouseEvent e)
{
	// Checks for the platform popup trigger, so only the right gesture opens the menu.
	if( m_CtgMenu.isPopupTrigger( e ) )
	{
		Point r_mouse=new Point( e.getX() , e.getY() ) ;
		DataCtrl.listRClickCtrl(m_CtgDtlTbl,r_mouse);
		// Set Status Menu Item
		setEnableMenuItem();
        // The menu is added to the table only while it is shown and removed after show returns.
        m_CtgDtlTbl.add(m_CtgMenu);
        m_CtgMenu.show( m_CtgDtlTbl , e.getX() , e.getY() );
        m_CtgDtlTbl.remove(m_CtgMenu);
    }
}

// Method to mouse click for detail scroll pane
void m_DetailScrPane_mouseClicked(MouseEvent e){
	if( m_CtgMenu.isPopupTrigger( e ) )
	{
		// Set Status Menu Item
		setEnableMenuItem();
		m_CtgDtlTbl.add(m_CtgMenu);
        m_CtgMenu.show( m_DetailScrPane , e.getX() , e.getY() );
        m_CtgDtlTbl.remove(m_CtgMenu);
	}

} //end method m_DetailScrPane_mouseClicked

/**
 * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError so it can be used
 * inside an expression.
 */
static Class classForName(String s)
{
	try
	{
		return Class.forName(s);
	}
	catch (ClassNotFoundException e)
	{
		throw new NoClassDefFoundError(e.getMessage());
	}
}
} // end RJMrcfCtgMain
