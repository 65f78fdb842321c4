/*
 * Lists, in a Swing tab, the DCR areas of each LDEV in a chosen CLPR, stages new areas or releases
 * existing ones, and applies the staged changes with optional prestaging. showPanel loads data
 * through RJDCRgdata and fills the CLPR combo, the lazily loaded tree, the area table and the pie
 * chart. A tree selection rebuilds the table: showMainTBL for cylinder/head volumes, showOpenTBL
 * for LBA volumes. A row click fills the From/To fields. Set and Release change only local data
 * and the pending size m_updCacheSize. Apply hands them to the inherited apply, and a timer plus
 * an RJDCREndChk thread drive prestaging; m_SetDoing keeps listeners from re-entering.
 */
package lanvivan.client.dcr;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.JCPieChartFormat;
import java.awt.Color;
import java.awt.Frame;
import java.util.ArrayList;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultTreeModel;
import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComDTCellRenderer;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComTextField;
import lanvivan.client.com.RJIconTBL;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.com.restoreview.DefaultComboBoxViewRestorer;
import lanvivan.client.com.restoreview.DefaultScrollPaneViewRestorer;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.com.restoreview.DefaultTreeViewRestorer;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.BorderFactory;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeSelectionModel;
import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComFont;
import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.data.JCDefaultDataSource;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import javax.swing.tree.TreePath;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComUty;
import java.awt.event.MouseEvent;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataLPRControler;
import lanvivan.client.com.restoreview.RestoreViewException;
import java.awt.event.KeyEvent;
import javax.swing.JTextField;
import lanvivan.serverux.data.SetPrestagingStart;
import java.util.Arrays;
import lanvivan.client.com.restoreview.UnsupportedComponentException;

/**
 * Inherited members used throughout come from RJcTabPanel: setEnabledTopFrame, getMsg, endRequest,
 * putLog, apply, cancel, waitCtl, m_DataControl and m_Parent. Most error dialogs here pass the
 * error level of their getMsg message on to endRequest.
 */
public class RJDCR extends RJcTabPanel {

	 /**
	  * DCR mode byte values as setDCR builds them: 0 for Bind and 1 for Priority. The tables print
	  * a stored mode of 0 as BIND and any other value as PRIO.
	  */
	 static final byte DCR_MODE_BIND = 0x00;
	 static final byte DCR_MODE_PRIO = 0x01;

	 /**
	  * Prestage codes as setDCR builds them: 1 when No is chosen and 2 when Yes is chosen. Table
	  * rows show ON only when getPRSFlg returns 2.
	  */
	 static final byte PRESTAGE_OFF = 0x01;
	 static final byte PRESTAGE_ON  = 0x02;

     static final int        MIN_CYLINDER	=	1;		//最小Cyl数

     /**
      * Message numbers for getMsg. Set_OpenVolume, Set_MainFlame, setDCR, Release and
      * prestagingApplyEnd pass these same values as literals, so editing a constant here does not
      * change what those calls show.
      */
     static final int FROM_TO_INVALID = 5010;//   From-To の大小関係エラーです
     static final int RANGE_OVER      = 1032;//   開始位置が範囲外です
     static final int RANGE_DUPLICATE = 1030;//   指定された範囲は範囲が重複しています
     static final int LESS_THAN_CYL   = 5011; //   Input value is less than CYLINDER.
     static final int PRESTAGE_SUCCESS = 9000; //プリステージセットメッセージ（処理成功）
     static final int PRESTAGE_FALSE = 2080; //プリステージセットエラーメッセージ
     static final int SET_PRESS = 9010; //セットボタン押下時メッセージ
     static final int RELEASE_PRESS = 9060; //リリースボタン押下時メッセージ
     static final int MSG_SET_OFF = 5030; //DCRセット前のメッセージ
     static final int LDEV_EXTENT_MSG = 65643; //エラーメッセージ
     static final int APPLY_MSG = 9102; //Apply Message
     static final int APPLY_PR_MSG = 59035; //Apply Message 処理中
     static final int WK_LBA = 512;   //セグメント計算
     private static final int m_MsgException = 7440;

     /**
      * Value shown by setDCR through getMsg(3010, 1046) when the CLPR's available count is 0 or
      * less.
      */
     static final int DCR_OVER = 1046;//   ＤＣＲ退避属性を設定可能なキャッシュサイズを超えています。

     static final String Arrow_IMG = "ArrowRight.gif";//矢印イメージアイコン

     /**
      * These equal the cell attribute bits used by the tables. The range and capacity columns are
      * built with 0x20 (m_RIGHT), and the mode and prestage columns with 0x10 (m_CENTER).
      */
     static final int    m_LEFT = 0;
     static final int    m_CENTER = 16;
     static final int    m_RIGHT = 32;

     static final int    m_FontBlack = 0;
     static final int    m_FontBlue = 1;

     private static final int    m_DirOpenIcon = 1;             //オープンアイコン
     private static final int    m_DirCloseIcon = 2;            //閉じたアイコン

     /**
      * 0x4000 is 16384, the length of the dcr_idx array that m_DVTree_valueChanged allocates
      * before a node supplies its own DCR index list.
      */
     static final int ALL_DCR_CNT = 0x4000;

     /**
      * Ranges released in this session but not yet applied, held as RJDCRRlsInf entries. Type 0
      * holds LBA bounds and type 1 holds track offsets cylinder*15+head. showOpenTBL and
      * showMainTBL scan it to set the low attribute bit on free rows, and showPanel clears it on
      * every reload.
      */
     ArrayList m_RlsInfList;

	/**
	 * Total DCR-capable cache over all CLPRs, as an MB string with two decimals. setData builds it
	 * and showDCinfo shows it with an MB suffix; it stays empty until a getData succeeds.
	 */
	String m_ALLSIZE = "";
	/**
	 * Sum of getDCRCount over every CLPR record that has DCR information; reset to 0 at the start
	 * of getData.
	 */
	int    m_ALLCNT = 0;

	/**
	 * Net cache change from Set and Release not yet applied, in the units getSetConfirmInfo
	 * returns. Set adds the required size and Release subtracts it, so the value can go negative.
	 * Set_Release_CLPR stores it in the selected CLPR's UpUserChashSize and Rest_CLPR reads it
	 * back, so each CLPR keeps its own pending value.
	 */
	long   m_updCacheSize = 0;
	/**
	 * Cache already used by DCR in the selected CLPR when the data was loaded, taken from
	 * UserChashSize. It is the first pie slice in showDCinfo.
	 */
	long   m_originChece = 0;

	int    m_Errlevel;

	    int m_Ldkc;
	    int m_Cu;
	    int m_Ldev;

	    /**
	     * Holds one RJDCRSetData for each single, non-multiple Set done by Set_OpenVolume or
	     * Set_MainFlame. Replaced with an empty list after a successful cancel and when applyEnd
	     * reaches its end.
	     */
	    ArrayList  m_ArrSetData;

	    /**
	     * Copy of the mode passed to chgBtnSts. When false, DspDCRInfo, DCR_SETAREA_CHANGE,
	     * setLDEVTypeButton and the checkbox handlers leave Set and Release disabled.
	     */
	    boolean m_ModifyFlg;


	////////////////////////////////////////////////////////
	////                                                ////
	////             Panel Start                        ////
	////                                                ////
	////////////////////////////////////////////////////////

	     JPanel CLPR_PANEL = new JPanel();

	     JPanel cmbTitlePanel = new JPanel();
	     JLabel cmbTitleLabel = new JLabel();
	     JPanel cmbPanel      = new JPanel();

	     JComboBox m_CLPRcmb = new RJComCBox();
	     JLabel DCR_ALLCNT_LB = new JLabel();
	     JLabel DCR_ALLSIZE_LB = new JLabel();
	     JLabel DCR_USEAREA_LB = new JLabel();

	     JLabel m_LBL2 = new JLabel();
	     JLabel m_LBL3 = new JLabel();

	     JLabel m_LDEVExtent = new JLabel();
	     JLabel m_LDEVExtent2 = new JLabel();
	     JLabel m_All_Cnt = new JLabel();
	     JLabel m_All_Size = new JLabel();
	     JLabel m_remain = new JLabel();
	     JLabel m_used = new JLabel();
	     JLabel m_AvaDCRLbl = new JLabel();
	     JLabel m_UseDCRLbl = new JLabel();

//	EVENT
	     RJDCREndChk m_EndChk;
	     /**
	      * Top-level frame used as the owner of the multiple-set and multiple-release dialogs.
	      * showPanel resolves it and falls back to the applet's frame when needed.
	      */
	     Frame m_Topclass = null;

	 /**
	  * One-shot one-second timer (setRepeats(false) in jbInit). prestagingApply starts it after
	  * the prestaging request is accepted, and when it fires prestagingApplyStart begins progress
	  * tracking.
	  */
	 private   Timer m_PrestTimer = new Timer(1000,null);

	 RJComDTCellRenderer treeRend = new RJComDTCellRenderer();
	 RJIconTBL IconTBL;

	 JLabel m_LBL1 = new JLabel();


	 RJComDnDTree m_DVTree = new RJComDnDTree();
	 JScrollPane DVscPane = new JScrollPane();

	 JTable m_DVTBL = new JTable();
	 JScrollPane DTBLscPane = new JScrollPane();


	JButton m_ApplyBtn = new JButton();
	JButton m_CancelBtn = new JButton();

	JPopupMenu m_PopMenu = new JPopupMenu();
	JMenuItem m_PopRelease = new JMenuItem();

	JLabel m_NoCacheLBL = new JLabel();

	JRadioButton m_Bind = new JRadioButton();

	JRadioButton m_Prio = new JRadioButton();

	JRadioButton m_Yes = new JRadioButton();

	JRadioButton m_No = new JRadioButton();

	ButtonGroup m_DBGrp ;
	ButtonGroup m_PBGrp ;


	/**
	 * Index 0 is the From row and index 1 the To row of the settings block. Each row has two
	 * panels in the same bounds: DCRMainPanel holds the cylinder/head fields and DCROpenPanel the
	 * LBA field. showMainPanel or showOpenPanel makes only one pair visible.
	 */
	JPanel[] DCRMainPanel = new JPanel[2];
    JPanel[] DCROpenPanel = new JPanel[2];


    RJComTextField m_fromLBA = new RJComTextField((short)2);

    RJComTextField m_toLBA = new RJComTextField((short)2);
	JLabel m_fromLBAL = new JLabel();
	JLabel m_toLBAL = new JLabel();

    RJComTextField m_fromCC = new RJComTextField((short)2);
    RJComTextField m_fromHH = new RJComTextField((short)2);
    RJComTextField m_toCC = new RJComTextField((short)2);
    RJComTextField m_toHH = new RJComTextField((short)2);
	JLabel m_fromCCL = new JLabel();
	JLabel m_toCCL = new JLabel();
	JLabel m_fromHHL = new JLabel();
	JLabel m_toHHL = new JLabel();

	JLabel m_extent = new JLabel();
	JLabel m_cal = new JLabel();


	JButton m_Release = new JButton();

	JButton m_Set = new JButton();

	/**
	 * Maximum area sizes for Bind (m_bsize) and Priority (m_psize). chkInputLBA and chkInputCCHH
	 * parse this text back, so it must keep the formats "N <unit>" for LBA volumes and "C CC H HH"
	 * for cylinder/head volumes, exactly as DCR_SETAREA_PANEL, showOpenChache and showMainChache
	 * write them.
	 */
	JLabel m_bsize = new JLabel();
	JLabel m_psize = new JLabel();

	JLabel m_Arrow1 = new JLabel();
	JLabel m_Arrow2 = new JLabel();

	private JCheckBox m_PreChkBox = new JCheckBox();
	private JLabel m_ApplingLbl = new JLabel();
	private JProgressBar m_ApplyProgBar = new JProgressBar();

	/**
	 * Multiple switch. When it is selected, Set_OpenVolume and Set_MainFlame go through the
	 * RJDCRMltDlg path, and Release uses Release_Mlt instead of the table selection.
	 */
	JCheckBox jCheckBox1 = new JCheckBox();

	/**
	 * Whole-area switch. When selected, Set_OpenVolume uses LBA 0 up to the LDEV's maximum LBA,
	 * and Set_MainFlame uses cylinder 0 head 0 up to the LDEV's last track; both ignore the
	 * From/To fields.
	 */
	JCheckBox m_AreaChkBox = new JCheckBox();

     /**
      * Chart type 11 is the same number showDCinfo passes to getChartFormat before casting the
      * result to JCPieChartFormat. constructChart replaces this instance on every showDCinfo call.
      */
     JCChart m_chart = new JCChart(11);

     /**
      * Three slices drawn in this order: cache used at load, pending change, free cache. Colors
      * are assigned to the series by position, so both arrays must keep three entries. showDCinfo
      * overwrites the default values before anything is displayed.
      */
     Color[] m_ccolors = { Color.blue, Color.yellow, Color.magenta };
     double m_cy[][] = { { 50 }, { 30 }, { 120 } };  /* Default Value */

     JCPieChartFormat pcf;

	RJDataControl m_dc = null;
	/**
	 * DCR data taken from RJDCRgdata.getDatadcr() in DCR_SETAREA_CHANGE, in modify mode only.
	 * Release_Mlt reads and deletes through it, and the multiple-set dialogs receive it.
	 */
	RJDCRDataDCR m_DDCR = null;
	/**
	 * List of RJDCRDataDCRInf refreshed by showLDEVTree. Tree nodes and RJDCRCellDat cells carry
	 * indices into it, and -1 marks a free area that has no entry.
	 */
	ArrayList m_DDCRS = null;
	/**
	 * DCR figures for the CLPR in the combo: free and used cache, available and used counts.
	 * Rest_CLPR assigns it, and showDCinfo, getDCRAreaSize, setDCR and getLDEVcal require it to be
	 * set.
	 */
	RJDCRDataDCRLPRInf m_DDCRCLPR = null;
	RJDCRDataDCR m_DCR_LDEV = null;
	RJDataChange m_dtChgTbl = null;
	DefaultTreeModel m_DCR_TM = null;

	JPanel thisback;
	RJComTblCRenderer Tcellr = new RJComTblCRenderer(1);

	/**
	 * Stays 0 until setTableInfo first attaches the header sort listener, then becomes 1. This
	 * keeps repeated model rebuilds from stacking listeners on the header.
	 */
	int mouse_initialize_flg1 = 0;

	/**
	 * Values for setSelectionMode. MULTI_INT 2 is the value of
	 * ListSelectionModel.MULTIPLE_INTERVAL_SELECTION and is used for the area table.
	 */
	public int SINGLE = 0;
	public int SINGLE_INT = 1;
	public int MULTI_INT = 2;

	/**
	 * When false, showLDEVTree installs a fresh model from RJDCRgdata.getLDKCmodel() instead of
	 * re-expanding to the previous selection. showPanel and chgCLPRName set it false around their
	 * rebuild and back to true afterwards.
	 */
	boolean m_TreeFlg = true;

	/**
	 * Tab permission read in the constructor. Without it, showOpenChache and showMainChache never
	 * enable the settings panel or Release, and the table popup never opens.
	 */
	boolean m_iPermission = false;
	/**
	 * Mode passed to the last showPanel call. With permission, true lets a selected row enable Set
	 * or Release.
	 */
	boolean m_mode = false;
	/**
	 * True when the LDEV selected in the tree already has at least one DCR entry, as
	 * DCR_SETAREA_CHANGE finds. jCheckBox1_actionPerformed uses it to decide whether multiple
	 * release is offered.
	 */
	boolean m_TreeSetRel = false;

	JPanel chartPane = null;

	DefaultTreeViewRestorer restorerTree = new DefaultTreeViewRestorer();
	DefaultScrollPaneViewRestorer restorerScrollPane_pack = new DefaultScrollPaneViewRestorer();
	DefaultTableViewRestorer restorerTable = new DefaultTableViewRestorer();
	DefaultScrollPaneViewRestorer restorerScrollPane_list = new DefaultScrollPaneViewRestorer();
	DefaultComboBoxViewRestorer restorerCLPRComboBox = new DefaultComboBoxViewRestorer();

	JScrollBar Pkgsel_bar = null;
	JScrollBar Tblsel_bar = null;

	boolean m_ALL_Check = false;
	boolean m_Mlt_Check = false;
	/**
	 * Busy flag. m_DVTree_valueChanged sets it for its whole run and showComb sets it while
	 * refilling the combo. applyDCR, chgCLPRName, m_DVTree_valueChanged and Tree_unfolds return at
	 * once while it is true.
	 */
	boolean m_SetDoing = false;
	/**
	 * True when the user confirmed prestaging during a normal apply in applyDCR. applyEnd then
	 * starts prestagingApply after a successful apply, and resets the flag to false at its end.
	 */
	boolean m_PreFlg = false;

	/**
	 * Function number that ApplyMsg passes to getMsg; the other getMsg(4010, ...) calls use the
	 * same number as a literal.
	 */
	int FuncID = 4010;

	/**
	 * LDKC and CU indices of the node last loaded by m_DVTree_valueChanged or expanded by
	 * Tree_unfolds. They are static, so every RJDCR instance shares them.
	 */
	public static short mldkc_idx = -1;
	public static short mc_idx = -1;
	public static short mluse_idx = -1;

	/**
	 * Whether the prestaging checkbox may be used. getData sets it true by default and setData
	 * replaces it with the LPR controller's isAdministrator() result. When false, chgBtnSts
	 * disables and clears the checkbox.
	 */
	boolean m_StrageFlg = true;

	TitledBorder Border;

	/**
	 * Maximum characters for the cylinder fields; the head fields are limited to 2.
	 */
	public static int MAX_MF_LEN = 9;

	/**
	 * Block size factor and Bind multiplier used by getDCRAreaSize, getSetConfirmInfo and the
	 * release size arithmetic. The constructor sets both and nothing changes them later.
	 */
	public int SEGMNT_BLKSIZE = 0;
	public int mltPli_Size = 0;

	/**
	 * Takes the shared RJDataControl, picks the block size for the storage type, reads the tab
	 * permission and builds the components.
	 */
	public RJDCR() {
		System.out.println(" RJDCR Start");
		m_dc = RJDataControl.getDataControl();
		m_RlsInfList = new ArrayList<>();
		m_ArrSetData = new ArrayList<>();
		// segment block size depends on the storage model
		if (m_dc.isHM()) {
			// Both branches set mltPli_Size to 3, so only SEGMNT_BLKSIZE differs: 520 when isHM()
			// is true and 528 otherwise.
			SEGMNT_BLKSIZE = 520;
			mltPli_Size = 3;
		} else {
			SEGMNT_BLKSIZE = 528;
			mltPli_Size = 3;
		}
		// A failure here is only printed and the constructor still returns. If the permission
		// lookup throws, m_iPermission stays false and jbInit is skipped entirely.
		try {
			m_iPermission = RJDataControl.getDataControl().getStartParamClass().getPermissionTABOption(3, 1);
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println(" RJDCR End");
	}

    // スクロールバー
    /***************************************************
     *
     *  画面コンポーネント初期化
     *
     * @exception Exception     初期化失敗時
     *
     ***************************************************/
    private void jbInit() throws Exception
    {
        System.out.println(" jbInit Start");
        // Local containers. panel is the main 792x600 area at offset 4,4; panel1 and panel2 form
        // the title bar; panel3 and panel4 frame the tree and the table; panel5 holds the
        // prestaging checkbox. panel6, created further down, holds the settings block.
        JPanel panel = new JPanel();
        JLabel label = new JLabel();
        JPanel panel1 = new JPanel();
        JPanel panel2 = new JPanel();
        JPanel panel3 = new JPanel();
        JPanel panel4 = new JPanel();
        JPanel panel5 = new JPanel();

        // テキストエリア属性セット
        RJDCRgdata.getGUIStr(getDataCtl());

        // 基本ボーダーセット
        Border = new TitledBorder( BorderFactory.createMatteBorder(4, 4, 4, 4,
                                                                RJDCRgdata.DCR_BASEPANEL.getColor()),"");

        // Null layouts are used throughout, so each child appears only at its setBounds rectangle.
        // Moving or resizing a component means editing its Rectangle.
        panel.setLayout(null);
        panel.setBounds(new Rectangle(4, 4, 792, 600));
        panel.setBackground(RJDCRgdata.DCR_BASEPANEL.getColor());
        thisback = this;

        // 基本ボーダー
        TitledBorder border = new TitledBorder("");
        // this自身のレイアウトを定義
        setLayout (null);
        setBackground(RJDCRgdata.DCR_PANEL.getColor());
        setBorder(Border);

        // タイトルパネル
        panel1.setLayout(null);
        panel1.setBackground(RJDCRgdata.DCR_BASEPANEL.getColor());
        panel1.setBounds(new Rectangle(3, 5, 813, 27));
        label.setText(RJDCRgdata.DCR_TITLE.getGuidance());
        label.setFont(RJComFont.ppTitleFont);
        label.setBounds(new Rectangle(24, 4, 783, 24));
        panel2.setLayout(null);
        panel2.setBackground(RJDCRgdata.DCR_TITLEMARK.getColor());
        panel2.setBounds(new Rectangle(4, 4, 12, 24));

        // ＣＬＰＲ表示部
        CLPR_PANEL.setLayout(null);
        CLPR_PANEL.setBackground(RJDCRgdata.CLPR_PANEL.getColor());
        CLPR_PANEL.setBounds(new Rectangle(414, 5, 374, 32));

        // CLPR表示部(タイトル)
        cmbTitlePanel.setLayout(null);
        cmbTitlePanel.setBackground(RJDCRgdata.CMBTITLEPANEL.getColor());
        cmbTitlePanel.setBounds(new Rectangle(2, 2, 90, 28));
        cmbTitleLabel.setForeground(RJDCRgdata.CMBTITLELABEL.getColor());
        cmbTitleLabel.setText(" "+RJDCRgdata.CMBTITLELABEL.getGuidance());
        cmbTitleLabel.setFont(RJComFont.labelFont);
        cmbTitleLabel.setBounds(new Rectangle(0, 0, 90, 28));

        // CLPR表示部(CLPRコンボ)
        cmbPanel.setLayout(null);
        cmbPanel.setBackground(RJDCRgdata.CMBPANEL.getColor());
        cmbPanel.setBounds(new Rectangle(94, 2, 280, 28));
        m_CLPRcmb.setBackground(RJDCRgdata.CLPRCMB.getColor());
        m_CLPRcmb.setFont(RJComFont.itemFont);
        m_CLPRcmb.setBounds(new Rectangle(2, 2, 276, 24));
        // Each combo action calls chgCLPRName. showComb sets m_SetDoing while it removes and adds
        // items, and chgCLPRName returns early in that state, so refilling the list does not
        // trigger a redraw for every item.
        m_CLPRcmb.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                chgCLPRName();
            }
        });
        cmbPanel.add(m_CLPRcmb, null);
        CLPR_PANEL.add(cmbPanel, null);
        cmbTitlePanel.add(cmbTitleLabel, null);
        CLPR_PANEL.add(cmbTitlePanel, null);
        panel.add(CLPR_PANEL);

        // The timer only calls prestagingApplyStart; prestagingApply is what starts it, once the
        // prestaging request has been accepted.
        m_PrestTimer.setRepeats(false);                    //連続動作しない
        m_PrestTimer.addActionListener(new ActionListener()        // タイマーイベントリスナ
        {
            public void actionPerformed(ActionEvent e)
            {
                prestagingApplyStart();            // タイムアップ時
            }
        });

        // プリステージ有無チェック
        panel5.setLayout(null);
        panel5.setBackground(RJDCRgdata.DCR_PRECHKPANEL.getColor());
        panel5.setBounds(new Rectangle(4, 37, 230, 24));

        // Selected by default; chgBtnSts later disables and unselects it when m_StrageFlg is
        // false.
        m_PreChkBox.setSelected(true);
        m_PreChkBox.setOpaque(false);// 透明
        m_PreChkBox.setFont(RJComFont.itemFont);
        m_PreChkBox.setText(RJDCRgdata.DCR_PRECHKBOX.getGuidance());
        m_PreChkBox.setForeground(RJDCRgdata.DCR_PRECHKBOX.getColor());
        m_PreChkBox.setBounds(new Rectangle(3, 0, 224, 24));

        panel5.add(m_PreChkBox,null);

        m_LBL1.setBounds(new Rectangle(254, 39, 580, 26));
        DVscPane.setBounds(new Rectangle(4, 3, 222, 177));
        // スクロールバーセット
        Pkgsel_bar = DVscPane.getVerticalScrollBar();
        // The scroll bars are kept so showPanel can scroll the tree and the table back to 0 when
        // no saved view is restored.
        Pkgsel_bar.setValue(0);
        panel3.setLayout(null);
        panel3.setBackground(RJDCRgdata.DCR_DVPANEL.getColor());
        panel3.setBounds(new Rectangle(4, 65, 230, 185));
        panel4.setLayout(null);

        panel4.setBackground(RJDCRgdata.DCR_DTBLPANEL.getColor());

        panel4.setBounds(new Rectangle(244, 65, 550, 185));
        DTBLscPane.getViewport().setBackground(Color.lightGray);

        // テーブルスクロールバー
        Tblsel_bar = DTBLscPane.getHorizontalScrollBar();
        Tblsel_bar.setValue(0);
        DTBLscPane.setBounds(new Rectangle(3, 3, 544, 155));

        // Placeholder root built with the same arguments as the fallback roots in showPanel. The
        // real LDKC model is installed by showLDEVTree when m_TreeFlg is false.
        RJDCRTNode node =  new RJDCRTNode(RJDCRgdata.DCR_TREETOP.getGuidance(),true,0,0,2,1);

        // ツリー構造セット
        DefaultTreeModel model = new DefaultTreeModel(node);
        m_DVTree.setModel(model);
        m_DVTree.setCellRenderer(treeRend);

        // Selection changes rebuild the table and the settings for the chosen node. The
        // setSelectionRow calls in showLDEVTree also pass through here.
        m_DVTree.addTreeSelectionListener(new TreeSelectionListener()
        {
            public void valueChanged(TreeSelectionEvent e)
            {
                m_DVTree_valueChanged();
            }
        });
        // Children are loaded just before a node expands, so the model only holds branches that
        // the user or showLDEVTree has opened. Collapsing is never vetoed.
        m_DVTree.addTreeWillExpandListener(new TreeWillExpandListener() {
            public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {}
            public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
                Tree_unfolds(event);
            }
        });
        // Single selection lets getSelectionPath and getLastSelectedPathComponent, used across the
        // class, stand for the one chosen node.
        m_DVTree.getSelectionModel().setSelectionMode(
        TreeSelectionModel.SINGLE_TREE_SELECTION);

        DCR_ALLCNT_LB.setOpaque(false);// 透明
        DCR_ALLCNT_LB.setFont(RJComFont.labelFont);
        DCR_ALLCNT_LB.setBounds(new Rectangle(4, 264, 370, 20));
        DCR_ALLCNT_LB.setText(RJDCRgdata.DCR_ALL_CNT.getGuidance());
        DCR_ALLCNT_LB.setForeground(RJDCRgdata.DCR_ALL_CNT.getColor());

        DCR_ALLSIZE_LB.setOpaque(false);// 透明
        DCR_ALLSIZE_LB.setFont( new java.awt.Font("Dialog", Font.PLAIN, 12));
        DCR_ALLSIZE_LB.setFont( RJComFont.labelFont );
        DCR_ALLSIZE_LB.setBounds(new Rectangle(4, 281, 370, 20));
        DCR_ALLSIZE_LB.setText(RJDCRgdata.DCR_ALL_SIZE.getGuidance());
        DCR_ALLSIZE_LB.setForeground(RJDCRgdata.DCR_ALL_SIZE.getColor());

        JLabel label1 = new JLabel();
        label1.setOpaque(false);// 透明
        label1.setFont( RJComFont.labelFont );
        label1.setBounds(new Rectangle(4, 298, 370, 20));
        label1.setText(RJDCRgdata.DCR_AVAILABLE.getGuidance());
        label1.setForeground(RJDCRgdata.DCR_AVAILABLE.getColor());

        DCR_USEAREA_LB.setOpaque(false);// 透明
        DCR_USEAREA_LB.setFont( RJComFont.labelFont );
        DCR_USEAREA_LB.setBounds(new Rectangle(4, 315, 370, 20));
        DCR_USEAREA_LB.setText(RJDCRgdata.DCR_USEDLABLE.getGuidance());
        DCR_USEAREA_LB.setForeground(RJDCRgdata.DCR_USEDLABLE.getColor());

        m_LBL2.setOpaque(false);// 透明
        m_LBL2.setFont(RJComFont.labelFont);
        m_LBL2.setBounds(new Rectangle(4, 332, 370, 22));
        m_LBL2.setText(RJDCRgdata.DCR_REMAIN.getGuidance());
        m_LBL2.setForeground(RJDCRgdata.DCR_REMAIN.getColor());

        m_LBL3.setOpaque(false);// 透明
        m_LBL3.setFont(RJComFont.labelFont);
        m_LBL3.setBounds(new Rectangle(4, 349, 370, 22));
        m_LBL3.setText(RJDCRgdata.DCR_USED.getGuidance());
        m_LBL3.setForeground(RJDCRgdata.DCR_USED.getColor());

        m_All_Cnt.setText("");
        m_All_Cnt.setOpaque(false);// 透明
        m_All_Cnt.setFont( RJComFont.labelFont );
        m_All_Cnt.setBounds(new Rectangle(310, 264, 100, 20));
        m_All_Cnt.setForeground(RJDCRgdata.DCR_ALL_CNT.getColor());

        m_All_Size.setText("");
        m_All_Size.setOpaque(false);// 透明
        m_All_Size.setFont( RJComFont.labelFont );
        m_All_Size.setBounds(new Rectangle(310, 281, 100, 20));
        m_All_Size.setForeground(RJDCRgdata.DCR_ALL_SIZE.getColor());

        m_AvaDCRLbl.setText("");
        m_AvaDCRLbl.setOpaque(false);// 透明
        m_AvaDCRLbl.setFont( RJComFont.labelFont );
        m_AvaDCRLbl.setBounds(new Rectangle(310, 298, 100, 20));
        m_AvaDCRLbl.setForeground(RJDCRgdata.DCR_AVAILABLE.getColor());

        m_UseDCRLbl.setText("");
        m_UseDCRLbl.setOpaque(false);// 透明
        m_UseDCRLbl.setFont( RJComFont.labelFont );
        m_UseDCRLbl.setBounds(new Rectangle(310, 315, 100, 20));
        m_UseDCRLbl.setForeground(RJDCRgdata.DCR_USEDLABLE.getColor());

        m_remain.setText("");
        m_remain.setOpaque(false);// 透明
        m_remain.setFont( RJComFont.labelFont );
        m_remain.setBounds(new Rectangle(310, 332, 100, 20));
        m_remain.setForeground(RJDCRgdata.DCR_REMAIN.getColor());

        m_used.setText("");
        m_used.setOpaque(false);// 透明
        m_used.setFont( RJComFont.labelFont );
        m_used.setBounds(new Rectangle(310, 349, 100, 20));
        m_used.setForeground(RJDCRgdata.DCR_USED.getColor());

        // The strip under the table is two opaque labels side by side. m_LDEVExtent carries the
        // right-aligned m_extent caption and m_LDEVExtent2 carries m_cal. m_cal shows the count
        // from getLDEVcal and is cleared by every setTableInfo.
        m_extent.setText(RJDCRgdata.LDEVExtent.getGuidance());
        m_extent.setHorizontalAlignment(SwingConstants.RIGHT);
        m_extent.setBackground( RJDCRgdata.LDEVExtent1);
        m_extent.setBounds(new Rectangle(3, 2, 500, 15));
        m_cal.setHorizontalAlignment(SwingConstants.LEFT);

        m_cal.setBackground( RJDCRgdata.LDEVExtent2);
        m_cal.setBounds(new Rectangle(3, 2, 101, 15));
        m_LDEVExtent.setOpaque(true);
        m_LDEVExtent.setFont( RJComFont.labelFont );
        m_LDEVExtent.setHorizontalAlignment(SwingConstants.RIGHT);

        m_LDEVExtent.setBackground( RJDCRgdata.LDEVExtent1);
        m_LDEVExtent.setBounds(new Rectangle(3, 160, 503, 20));
        m_LDEVExtent.setForeground( RJDCRgdata.LDEVExtent1);
        m_LDEVExtent2.setOpaque(true);

        m_LDEVExtent2.setHorizontalAlignment(SwingConstants.LEFT);
        m_LDEVExtent2.setFont( RJComFont.labelFont );
        m_LDEVExtent2.setBackground( RJDCRgdata.LDEVExtent2);
        m_LDEVExtent2.setBounds(new Rectangle(504, 160, 41, 20));
        m_LDEVExtent2.setForeground( RJDCRgdata.LDEVExtent2);

        m_LDEVExtent.add(m_extent, null);
        m_LDEVExtent2.add(m_cal, null);

        // Background matches the base panel; constructChart gives each replacement chart the same
        // color, size, elevation and depth.
        m_chart.setBackground(RJDCRgdata.DCR_BASEPANEL.getColor());

        // 適用ボタン
        m_ApplyBtn.setText(RJDCRgdata.DCR_APPLY.getGuidance());
        // Apply and Cancel stay disabled until chgBtnSts enables them for modify mode.
        m_ApplyBtn.setEnabled(false);
        // chgToolTip follows each enable change so the tooltip text matches the button's new
        // state.
        chgToolTip(m_ApplyBtn);
        m_ApplyBtn.setForeground(RJDCRgdata.DCR_STDFGCLR);
        m_ApplyBtn.setBackground(RJDCRgdata.DCR_STDBGCLR);
        m_ApplyBtn.setFont( RJComFont.buttonFont );
        m_ApplyBtn.setBounds(new Rectangle(598, 521, 90, 24));
        m_ApplyBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                applyDCR(e);
            }
        });

        // キャンセルボタン
        m_CancelBtn.setText(RJDCRgdata.DCR_CANCEL.getGuidance());
        m_CancelBtn.setEnabled(false);
        chgToolTip(m_CancelBtn);

        m_CancelBtn.setForeground(RJDCRgdata.DCR_STDFGCLR);
        m_CancelBtn.setBackground(RJDCRgdata.DCR_STDBGCLR);
        m_CancelBtn.setFont( RJComFont.buttonFont );
        m_CancelBtn.setBounds(new Rectangle(698, 521, 90, 24));
        m_CancelBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                cancelDCR(e);
            }
        });

        JPanel panel6 = new JPanel();
        JLabel label2 = new JLabel();
        JLabel label3 = new JLabel();
        JLabel label4 = new JLabel();

        panel6.setLayout(null);
        // 基本ボーダー
        panel6.setBorder(border);
        panel6.setBackground(RJDCRgdata.DCR_BASEPANEL.getColor());
        panel6.setBounds(new Rectangle(420, 265, 372, 250));
        // Builds four title/value rows 32 pixels apart: 0 DCR type, 1 prestage, 2 From, 3 To. Row
        // i sits at y = 4 + i*32, so the From row is at y 68 and the To row at y 100.
        JPanel[] panels = new JPanel[4];
        JPanel[] panels1 = new JPanel[4];
        JLabel[] labels = new JLabel[4];
        String[] ss = {RJDCRgdata.DCR_TYPE.getGuidance(),RJDCRgdata.DCR_PRESTAGE.getGuidance(),
                RJDCRgdata.DCR_FROM.getGuidance(), RJDCRgdata.DCR_TO.getGuidance()
                                      };

        // パネル作成
        for(int i=0;i<panels.length;i++)
        {
            panels[i] = new JPanel();
            panels[i].setLayout(null);
            panels[i].setBackground(RJDCRgdata.DCR_SETTITLEPANEL.getColor());
            panels[i].setBounds(new Rectangle(5, 4+i*32, 155, 28));

            labels[i] = new JLabel();
            labels[i].setFont(RJComFont.labelFont);
            labels[i].setForeground(Color.black);
            labels[i].setText(ss[i]);
            labels[i].setBounds(new Rectangle(5, 0, 150, 28));
            // Rows 2 and 3 get the two alternative panels at index i-2, which is 0 for From and 1
            // for To. The main panels start hidden while the open panels start visible;
            // showMainPanel and showOpenPanel switch them.
            if(i==2||i==3)
            {
                DCRMainPanel[i-2] = new JPanel();
                DCROpenPanel[i-2] = new JPanel();
                DCRMainPanel[i-2].setVisible(false);
                DCRMainPanel[i-2].setLayout(null);
                DCROpenPanel[i-2].setLayout(null);
                DCRMainPanel[i-2].setBackground(RJDCRgdata.DCR_SETPANEL.getColor());
                DCROpenPanel[i-2].setBackground(RJDCRgdata.DCR_SETPANEL.getColor());
                DCRMainPanel[i-2].setBounds(new Rectangle(163,4+ i*32, 204, 28));
                DCROpenPanel[i-2].setBounds(new Rectangle(163, 4+i*32, 204, 28));
            }
            else
            {
                panels1[i] = new JPanel();
                panels1[i].setLayout(null);
                panels1[i].setBackground(RJDCRgdata.DCR_SETPANEL.getColor());
                panels1[i].setBounds(new Rectangle(163, 4+i*32, 204, 28));
            }
        }
        m_Bind.setText(RJDCRgdata.DCR_BIND.getGuidance());
        m_Bind.setOpaque(false);// 透明
        m_Bind.setBounds(new Rectangle(2, 2, 80, 24));
        // All four radio buttons start disabled; Panel_Change and DCR_SETAREA_CHANGE enable them
        // when a free area may be set.
        m_Bind.setEnabled(false);

        m_Prio.setBounds(new Rectangle(84, 2, 306, 24));
        m_Prio.setText(RJDCRgdata.DCR_PRIO.getGuidance());
        m_Prio.setOpaque(false);// 透明
        m_Prio.setEnabled(false);

        m_Yes.setBounds(new Rectangle(2, 2, 80, 24));
        m_Yes.setOpaque(false);
        m_Yes.setText(RJDCRgdata.DCR_YES.getGuidance());
        m_Yes.setEnabled(false);

        m_No.setBounds(new Rectangle(84, 2, 306, 24));
        m_No.setOpaque(false);
        m_No.setText(RJDCRgdata.DCR_NO.getGuidance());
        m_No.setEnabled(false);

        // The from/to LBA fields accept up to 10 characters and are right-aligned. They stay
        // disabled until enabled elsewhere.
        m_fromLBA.setBounds(new Rectangle(8, 2, 76, 24));
        m_fromLBA.addKeyListener(new RJDCRClosure7(this));

        m_fromLBA.setMaxLen(10);
        m_fromLBA.setHorizontalAlignment(SwingConstants.RIGHT);
        m_fromLBA.setEnabled(false);
        m_toLBA.setBounds(new Rectangle(8, 2, 76, 24));
        m_toLBA.addKeyListener(new RJDCRClosure8(this));


        m_toLBA.setHorizontalAlignment(SwingConstants.RIGHT);
        m_toLBA.setMaxLen(10);
        m_toLBA.setEnabled(false);
        m_fromLBAL.setText(RJDCRgdata.DCR_LBA.getGuidance());
        m_fromLBAL.setBounds(new Rectangle(91, 2, 129, 24));
        m_toLBAL.setBounds(new Rectangle(91, 2, 129, 24));
        m_toLBAL.setText(RJDCRgdata.DCR_TOLBA.getGuidance());
        m_fromCCL.setText(RJDCRgdata.DCR_CC.getGuidance());
        m_fromCCL.setBounds(new Rectangle(8, 2, 20, 24));
        m_fromCC.setBounds(new Rectangle(32, 2, 76, 24));
        m_fromCC.addKeyListener(new RJDCRClosure9(this));
        m_fromCC.setHorizontalAlignment(SwingConstants.RIGHT);
        // Cylinder fields allow MAX_MF_LEN characters and the head fields 2. chkInputCCHH later
        // rejects head values of 15 or more.
        m_fromCC.setMaxLen(MAX_MF_LEN);
        m_fromHHL.setText(RJDCRgdata.DCR_HH.getGuidance());
        m_fromHHL.setBounds(new Rectangle(114, 2, 20, 24));
        m_fromHH.setBounds(new Rectangle(138, 2, 36, 24));
        m_fromHH.addKeyListener(new RJDCRClosure10(this));
        m_fromHH.setHorizontalAlignment(SwingConstants.RIGHT);
        m_fromHH.setMaxLen(2);
        m_toCCL.setText(RJDCRgdata.DCR_CC.getGuidance());
        m_toCCL.setBounds(new Rectangle(8, 2, 20, 24));
        m_toCC.setBounds(new Rectangle(32, 2, 76, 24));
        m_toCC.addKeyListener(new RJDCRClosure11(this));
        m_toCC.setHorizontalAlignment(SwingConstants.RIGHT);
        m_toCC.setMaxLen(MAX_MF_LEN);
        m_toHHL.setText(RJDCRgdata.DCR_HH.getGuidance());
        m_toHHL.setBounds(new Rectangle(114, 2, 20, 24));
        m_toHH.setBounds(new Rectangle(138, 2, 36, 24));
        m_toHH.addKeyListener(new RJDCRClosure12(this));
        m_toHH.setHorizontalAlignment(SwingConstants.RIGHT);
        m_toHH.setMaxLen(2);
        label2.setText(RJDCRgdata.DCR_POSSIBLE.getGuidance());
        label2.setFont(RJComFont.labelFont);
        label2.setBounds(new Rectangle(16, 146, 390, 24));
        label3.setText(RJDCRgdata.DCR_BIND2.getGuidance());
        label3.setBounds(new Rectangle(61, 166, 100, 34));
        m_Arrow1.setIcon(RJCom.createImgIcon(m_dc, "ArrowRight.gif"));
        m_Arrow1.setBounds(new Rectangle(160, 166, 24, 24));
        label4.setText(RJDCRgdata.DCR_PRIO2.getGuidance());
        label4.setBounds(new Rectangle(61, 186, 100, 24));
        m_Arrow2.setIcon(RJCom.createImgIcon(m_dc, "ArrowRight.gif"));
        m_Arrow2.setBounds(new Rectangle(160, 186, 24, 24));
        m_bsize.setBackground(Color.lightGray);
        m_bsize.setFont(RJComFont.labelFont);
        m_bsize.setBounds(new Rectangle(213, 166, 195, 24));
        m_psize.setBackground(Color.lightGray);
        m_psize.setBounds(new Rectangle(213, 186, 195, 24));
        m_psize.setFont(RJComFont.labelFont);

        // 解放ボタン
        m_Release.setBackground(Color.lightGray);
        m_Release.setFont( RJComFont.buttonFont );
        m_Release.setText(RJDCRgdata.DCR_RELEASE.getGuidance());
        m_Release.setBounds(new Rectangle(272, 218, 90, 24));
        m_Release.setEnabled(false);
        chgToolTip(m_Release);
        // This button and the popup item both end in Release(), which asks for confirmation first.
        m_Release.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                releaseDCR(e);
            }
        });

        // 設定ボタン
        m_Set.setBackground(Color.lightGray);
        m_Set.setFont( RJComFont.buttonFont );
        m_Set.setText(RJDCRgdata.DCR_SET.getGuidance());
        m_Set.setBounds(new Rectangle(172, 218, 90, 24));
        m_Set.setEnabled(false);
        chgToolTip(m_Set);
        m_Set.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setDCR(e);
            }
        });

        jCheckBox1.setText(RJDCRgdata.DCR_MLTCHKBOX.getGuidance());
        jCheckBox1.setBounds(new Rectangle(21, 218, 141, 24));
        jCheckBox1.setFont(RJComFont.itemFont);
        jCheckBox1.setOpaque(false);
        jCheckBox1.setForeground(RJDCRgdata.DCR_MLTCHKBOX.getColor());
        // Toggling the multiple checkbox only adjusts whether Release is enabled; see
        // jCheckBox1_actionPerformed.
        jCheckBox1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jCheckBox1_actionPerformed(e);
            }
        });

        m_AreaChkBox.setOpaque(false);
        m_AreaChkBox.setFont(RJComFont.itemFont);
        m_AreaChkBox.setForeground(RJDCRgdata.DCR_AREACHKBOX.getColor());
        m_AreaChkBox.setText(RJDCRgdata.DCR_AREACHKBOX.getGuidance());
        m_AreaChkBox.setBounds(new Rectangle(245, 130, 122, 21));
        // Toggling the area checkbox clears or refills the From/To fields through
        // AreaChkBox_actionPerformed.
        m_AreaChkBox.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                AreaChkBox_actionPerformed(e);
            }
        });

        // The groups make Bind/Prio and Yes/No mutually exclusive, so selecting one button in code
        // deselects the other. showMainChache and showOpenChache rely on this when they select Yes
        // and then possibly No.
        m_DBGrp = new ButtonGroup();
        m_PBGrp = new ButtonGroup();

        m_DBGrp.add(m_Bind);
        m_DBGrp.add(m_Prio);
        m_PBGrp.add(m_Yes);
        m_PBGrp.add(m_No);

        // Second pass places the rows. Rows 0 and 1 take the Bind/Prio and Yes/No radio pairs;
        // rows 2 and 3 take both alternative panels, with the From fields at index 0 and the To
        // fields at index 1.
        for(int i=0;i<panels.length;i++)
        {
            panels[i].add(labels[i],null);
            panel6.add(panels[i], null);
            switch(i)
            {
                case 0:
                    panel6.add(panels1[i], null);
                    panels1[i].add(m_Bind,null);
                    panels1[i].add(m_Prio,null);
                break;
                case 1:
                    panel6.add(panels1[i], null);
                    panels1[i].add(m_Yes,null);
                    panels1[i].add(m_No,null);
                break;
                case 2:
                    panel6.add(DCRMainPanel[i-2], null);
                    panel6.add(DCROpenPanel[i-2], null);
                    DCRMainPanel[i-2].add(m_fromCC,null);
                    DCRMainPanel[i-2].add(m_fromCCL,null);
                    DCRMainPanel[i-2].add(m_fromHH,null);
                    DCRMainPanel[i-2].add(m_fromHHL, null);
                    DCROpenPanel[i-2].add(m_fromLBA,null);
                    DCROpenPanel[i-2].add(m_fromLBAL,null);
                break;
                case 3:
                    panel6.add(DCRMainPanel[i-2], null);
                    panel6.add(DCROpenPanel[i-2], null);
                    DCROpenPanel[i-2].add(m_toLBA,null);
                    DCROpenPanel[i-2].add(m_toLBAL,null);
                    DCRMainPanel[i-2].add(m_toCC,null);
                    DCRMainPanel[i-2].add(m_toCCL,null);
                    DCRMainPanel[i-2].add(m_toHH,null);
                    DCRMainPanel[i-2].add(m_toHHL,null);
                break;
                default:
                break;
            }
        }

        //プリステージ進捗表示
        m_ApplingLbl.setVisible(false);
        // The label is shown with the apply or prestage text while work is in progress and hidden
        // again by chgBtnSts, applyEnd and prestagingApplyEnd.
        m_ApplingLbl.setFont( RJComFont.labelFont );
        m_ApplingLbl.setBounds(new Rectangle(4, 521, 400, 24));
        //プリステージ進捗プログレスバー
        m_ApplyProgBar.setValue(0);
        // The bar covers 0..100, the range of the values dspProgressSts receives: 0 at the start
        // and on failure, 100 on success.
        m_ApplyProgBar.setMinimum(0);
        m_ApplyProgBar.setMaximum(100);
        m_ApplyProgBar.setVisible(false);
        m_ApplyProgBar.setStringPainted(true);
        m_ApplyProgBar.setOrientation(SwingConstants.HORIZONTAL);
        m_ApplyProgBar.setBounds(new Rectangle(244, 521, 300, 24));

        // デバイス設定関係部位置決め
        panel.add(panel5, null);
        panel.add(label1, null);
        panel.add(m_AvaDCRLbl, null);
        panel.add(m_UseDCRLbl, null);
        panel.add(m_ApplingLbl, null);
        panel.add(m_ApplyProgBar, null);
        panel6.add(label2, null);
        panel6.add(label3, null);
        panel6.add(label4, null);
        panel6.add(m_bsize, null);
        panel6.add(m_psize, null);
        panel6.add(m_Set, null);
        panel6.add(jCheckBox1,null);

        panel6.add(m_AreaChkBox,null);

        panel6.add(m_Release,null);
        panel6.add(m_Arrow1, null);
        panel6.add(m_Arrow2, null);
        add(panel6, null);
        add(panel, null);

        // タイトルパネル表示位置決め
        panel1.add(panel2, null);
        panel1.add(label, null);
        panel.add(panel1, null);

        // 現在選択中の項目を表示
        panel.add(m_LBL1, null);
        // テーブル表示領域
        panel.add(panel4, null);
        // 選択テーブル表示
        panel4.add(DTBLscPane, null);
        // デバイスツリー表示
        panel.add(panel3, null);
        panel3.add(DVscPane, null);
        panel4.add(m_LDEVExtent, null);
        panel4.add(m_LDEVExtent2, null);

        panel.add(m_ApplyBtn, null);    // 適用ボタン描画
        panel.add(m_CancelBtn, null);   // キャンセルボタン描画
        panel.add(DCR_ALLCNT_LB, null);
        panel.add(DCR_ALLSIZE_LB, null);
        panel.add(DCR_USEAREA_LB, null);
        panel.add(m_All_Cnt,null);
        panel.add(m_All_Size, null);
        panel.add(m_LBL2, null);
        panel.add(m_LBL3, null);

        panel.add(m_remain, null);

        //グラフ表示用
        chartPane = new JPanel(new BorderLayout());
        // BorderLayout lets constructChart remove the chart and add a new one in CENTER without
        // recomputing bounds.
        chartPane.setOpaque(false);
        panel.add(chartPane, null);
        chartPane.setBounds(new Rectangle(86, 365, 200, 165));

        // 選択テーブル描画
        DVscPane.getViewport().add(m_DVTree, null);
        DTBLscPane.getViewport().add(m_DVTBL, null);
        m_DVTBL.setRowSelectionAllowed(true);
        // Resizing a column adjusts only its right neighbour.
        m_DVTBL.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        m_DVTBL.setRowHeight(16);
        // MULTI_INT allows several rows at once; DspDCRInfo treats a multi-row selection as
        // release-only.
        m_DVTBL.getSelectionModel().setSelectionMode(MULTI_INT);

        // Reset here so the first setTableInfo call attaches the header sort listener.
        mouse_initialize_flg1 = 0;
        m_DVTBL.addMouseListener(new RJDCRClosure17(this));

        m_chart.setPreferredSize(new Dimension(200, 165));
        //Axisの仰角を設定
        m_chart.getChartArea().setElevation(70);
        //Axisの奥行を設定
        m_chart.getChartArea().setDepth(20);
        // The chart fills chartPane; constructChart later swaps it out in the same position.
        chartPane.add(m_chart, BorderLayout.CENTER);

        panel.add(m_used, null);

        // The popup offers only Release; mouseReleasedOnTable decides when it is shown.
        m_PopRelease.setText(RJDCRgdata.DCR_RELEASE.getGuidance
        ());
        m_PopRelease.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                m_PopRelease_actionPerformed(e);
            }
        });
        m_PopMenu.add(m_PopRelease);

        // Stays empty until showDCinfo or showPanel finds no cache for the CLPR, and is drawn
        // where the chart would be.
        m_NoCacheLBL.setText("");
        m_NoCacheLBL.setFont(RJComFont.labelFont);
        m_NoCacheLBL.setBounds(new Rectangle(100,400, 200, 24));
        m_NoCacheLBL.setOpaque(false);
        panel.add(m_NoCacheLBL,null);

        System.out.println(" jbInit End");
    }

	/**
	 * Refreshes the device tree after data changes. With m_TreeFlg false it installs a new model.
	 * With m_TreeFlg true it expands the path to the node that was selected and selects it again
	 * by row number, which fires m_DVTree_valueChanged and rebuilds the table.
	 */
	private void showLDEVTree()
	{
		System.out.println(" showLDEVTree Start");
		
		// Read before any model change, because installing a new model drops the current
		// selection.
		TreePath treePath = m_DVTree.getSelectionPath();

		// CLPR number parsed from the combo text; getCULDEV fills children only for this CLPR.
		int	CLPR = RJDCRgdata.i_sCLPR((String)m_CLPRcmb.getSelectedItem());
		System.out.println("[DCR] CLPR = " + CLPR);
		// Refreshes the shared DCR list that the indices held by nodes and table cells point into.
		m_DDCRS = RJDCRgdata.getDCRList();
		if(!m_TreeFlg){
			m_DCR_TM = RJDCRgdata.getLDKCmodel();
			m_DVTree.setModel(m_DCR_TM);
		}
		RJDCRTNode node = null;
		short ldkcind = -1;
		short cuind = -1;
		short ldevind = -1;
		int luseind = -1;
		int cuRow = 0;

		if(treePath != null){
			node = (RJDCRTNode)treePath.getLastPathComponent();
			// Only LDEV nodes (status 1 or 3) carry LDKC, CU, LDEV and LUSE indices. Any other
			// node leaves them at -1, so no row is reselected.
			switch(node.getStatus()) 
			{
			case 1:
			case 3:
				ldkcind = node.getLDKCIdx();
				cuind = node.getCUIdx();
				ldevind = node.getLDEVIdx();
				luseind = node.getLUSEIdx();
			break;
			default:
			break;
			}
		}
		// expand the tree down to the selected node and select it again
		if(m_TreeFlg && node != null){
			// Reloads the LDEV list of the node's CU before expanding, so the rows counted below
			// exist.
			RJDCRgdata.get_LDEV(node.getLDKCNode().getLDKCIdx(), node.getCUNode().getCUIdx());
			if(ldkcind >= 0){
				// The row arithmetic assumes only the selected branch is expanded: the root is row
				// 0, LDKC k is row 1+k, its CU rows follow, then the LDEVs. For example, LDKC 0,
				// CU position 2 and LDEV position 5 give selection row 3+0+2+5 = 10.
				m_DVTree.expandRow(1+ldkcind);
				RJDCRgdata.getCULDEV(CLPR, node.getLDKCNode());
				m_DVTree.updateUI();
				if(cuind >= 0){
					// With a LUSE index, the CU position comes from getcuindex of the CU recorded
					// for that LUSE. Otherwise m_CUIndex is searched for cuind; the last match
					// wins, and the position stays 0 if nothing matches.
					if(luseind != -1){
						cuRow = RJDCRgdata.getcuindex(RJDCRgdata.getLUSEIndex(luseind)[1]);
						m_DVTree.expandRow(2+ldkcind+cuRow);
					}
					else{
						for(int i=0;i < RJDCRgdata.m_CUIndex.length;i++)
							if(RJDCRgdata.m_CUIndex[i] == cuind)
								cuRow = i;

						m_DVTree.expandRow(2+ldkcind+cuRow);
					}
					RJDCRgdata.getCULDEV(CLPR, node.getCUNode());
					m_DVTree.updateUI();
					if(ldevind >= 0){
						// For a LUSE member, the LUSE node is expanded first and the member row is
						// found by adding getDCRLUSE to its offset. Plain LDEVs are selected
						// directly at their getNodeIndex offset.
						if(luseind >= 0){
							int luseNodeIndex = RJDCRgdata.getLUSENodeIndex(luseind);
							m_DVTree.expandRow(3+ldkcind+cuRow+luseNodeIndex);
							int dcrluse = RJDCRgdata.getDCRLUSE(ldkcind, cuind, ldevind, luseind);
							m_DVTree.setSelectionRow(4+ldkcind+cuRow+luseNodeIndex+dcrluse);
						}
						else{
							int nodeIndex = RJDCRgdata.getNodeIndex(ldkcind, cuind, ldevind);
							m_DVTree.setSelectionRow(3+ldkcind+cuRow+nodeIndex);
						}
					}
					else{
						// An LDEV index of -1 under a known CU selects row 2+cuind.
						m_DVTree.setSelectionRow(2+cuind);
					}
				}
			}
		}
		m_DVTree.repaint();
		
		System.out.println(" showLDEVTree End");
	}

	/**
	 * Replaces the chart with a new JCChart of type 11, so no series, styles or visibility carry
	 * over from the previous data. In particular, a chart that showDCinfo hid for an empty cache
	 * becomes visible again here.
	 */
	public void constructChart()
	{
		chartPane.remove(m_chart);
		m_chart = new JCChart(11) ;
		m_chart.setBackground(RJDCRgdata.DCR_BASEPANEL.getColor());
		m_chart.setPreferredSize(new Dimension(200,165));
		m_chart.getChartArea().setElevation(70);
		m_chart.getChartArea().setDepth(20);

		chartPane.add(m_chart,BorderLayout.CENTER);
	}

	/**
	 * Fills the count and size labels and redraws the pie for the selected CLPR. Needs m_DDCRCLPR
	 * from Rest_CLPR and the totals from setData.
	 */
	private void showDCinfo()
	{
		System.out.println(" showDCinfo Start");

		m_All_Cnt.setText(": "+m_ALLCNT);
		String allSize = m_ALLSIZE;
		m_All_Size.setText(": "+allSize+RJDCRgdata.COMMON_MB.getGuidance());
		m_AvaDCRLbl.setText(": "+m_DDCRCLPR.getAveCount());
		m_UseDCRLbl.setText(": "+m_DDCRCLPR.m_UsedCnt);
		constructChart();
		// Cache values are treated as KB and shown in MB. Free cache rounds down and used cache
		// rounds up to two decimals, so 1537 KB shows as 1.50 MB free but 1.51 MB used.
		long fcash    = m_DDCRCLPR.getFreeCash();
		long cache = m_DDCRCLPR.getUsedCash();
		BigDecimal f_mb = new BigDecimal(Long.toString(fcash, 10));
		String fvalue = f_mb.divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toString();
		m_remain.setText(": "+fvalue +" "+RJDCRgdata.COMMON_MB.getGuidance());
		BigDecimal u_mb = new BigDecimal(Long.toString(cache, 10));
		String uvalue = u_mb.divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_UP).toString();
		m_used.setText(": "+uvalue +" "+RJDCRgdata.COMMON_MB.getGuidance());
		// A net release, meaning a negative pending size, shrinks the used slice and leaves the
		// pending slice at 0. For example, used 2048 with pending -512 draws 1536 and 0. Otherwise
		// used and pending are drawn as they are.
		if(m_updCacheSize < 0){
			m_cy[0][0] = m_originChece+m_updCacheSize;
			m_cy[1][0] = 0;
		}else{
			m_cy[0][0] = m_originChece;
			m_cy[1][0] = m_updCacheSize;
		}
		m_cy[2][0] = fcash;
		System.out.println("[DCR] [EN] rm = " + fcash);
		System.out.println("[DCR] [EN] m_originChece = " + m_originChece);
		System.out.println("[DCR] [EN] m_updCacheSize = " + m_updCacheSize);
		ChartDataView dataview = m_chart.getDataView(0);
		// Passes null x values and one row per series from m_cy, so the data view gets three
		// series in the order used, pending, free.
		JCDefaultDataSource dataSource =
		new JCDefaultDataSource((double[][])null, m_cy, null, null, "The Bands");
		dataview.setDataSource(dataSource);

		int indx = 0;
		List lst = (List)dataview.getSeries();
		// Colors are applied in series order; m_ccolors must have at least as many entries as m_cy
		// has rows.
		for (Iterator it = lst.iterator(); it.hasNext(); )
		{
			ChartDataViewSeries ser = (ChartDataViewSeries)it.next();
			ser.getStyle().setFillColor(m_ccolors[indx]);
			indx++;
		}

		// Pie format settings: threshold method 0, sort order 0, threshold value 0 and a start
		// angle of 90 degrees.
		pcf = (JCPieChartFormat)dataview.getChartFormat(11);
		pcf.setThresholdMethod(0);
		pcf.setSortOrder(0);
		pcf.setThresholdValue(0);
		pcf.setStartAngle(90);

		// Free and used both zero means the CLPR has no DCR cache at all, so the chart is hidden
		// and the no-cache message is shown instead.
		if(fcash == 0 && cache == 0){
			m_NoCacheLBL.setText(RJDCRgdata.DCR_NOCACHELBL.getGuidance());
			m_NoCacheLBL.setForeground(RJDCRgdata.DCR_NOCACHELBL.getColor());
			m_chart.setVisible(false);
		}else{
			m_NoCacheLBL.setText("");
		}

		System.out.println(" showDCinfo End");
	}

	/**
	 * Switches the From/To rows to the cylinder/head fields, clears them and disables the whole
	 * settings panel until a row is chosen.
	 */
	private void showMainPanel()
	{
		System.out.println(" showMainPanel Start");

		DCROpenPanel[0].setVisible(false);
		DCROpenPanel[1].setVisible(false);
		DCRMainPanel[0].setVisible(true);
		DCRMainPanel[1].setVisible(true);

		m_fromCC.putText("");
		m_fromHH.putText("");
		m_toCC.putText("");
		m_toHH.putText("");

		Panel_Change(false);

		System.out.println(" showMainPanel End");
	}

	/**
	 * LBA counterpart of showMainPanel: shows the LBA fields, clears them and disables the
	 * settings panel.
	 */
	private void showOpenPanel()
	{
		System.out.println(" showOpenPanel Start");
		
		DCRMainPanel[0].setVisible(false);
		DCRMainPanel[1].setVisible(false);
		DCROpenPanel[0].setVisible(true);
		DCROpenPanel[1].setVisible(true);

		m_fromLBA.putText("");
		m_toLBA.putText("");

		Panel_Change(false);

		System.out.println(" showOpenPanel End");
	}

	/**
	 * Builds the area table for a cylinder/head LDEV, with tracks numbered cylinder*15+head. It
	 * walks the DCR entries listed in index, stopping at the end or at the first -1. Before each
	 * entry it adds a free row for any tracks between the previous entry's end and this entry's
	 * start. A final free row covers the remaining tracks up to the end of the LDEV.
	 */
	private void showMainTBL(int [] index, RJDCRDataLDEV vddinf)
	{
		System.out.println(" showMainTBL Start");

		Object[] title = { RJDCRgdata.DCR_AREA2.getGuidance(),
						   RJDCRgdata.DCR_CAPA.getGuidance(),
						   RJDCRgdata.DCR_MODE.getGuidance() ,
						   RJDCRgdata.DCR_PRES.getGuidance() 
						 };

		RJDCRDataDCRInf inf;
		ArrayList table = new ArrayList();
		ArrayList cell = null;
		String pd, pd2, pd3, pd4;
		boolean overlapflag1;
		// first track not yet covered by a listed area (15 tracks per cylinder)
		int nextTrack = 0;

		// Entries are expected in ascending start order; a gap row appears whenever an entry does
		// not start exactly at nextTrack.
		for(int i=0;i<index.length && index[i] != -1;i++){
			inf = (RJDCRDataDCRInf)m_DDCRS.get(index[i]);
			int startCyl = inf.getStartCylinder();
			int startHead = inf.getStartHeader();
			int endCyl = inf.getEndCylinder();
			int endHead = inf.getEndHeader();
			int startTrack = startCyl*15+startHead;
			int endTrack = endCyl*15+endHead;

			// free gap in front of this area
			if(nextTrack != startTrack){
				overlapflag1 = false;
				// A gap row is flagged (low attribute bit 1) when a type-1 release for this same
				// LDEV starts at or after nextTrack and ends before the entry's first track.
				for(int k=0;k < m_RlsInfList.size();k++){
					RJDCRRlsInf rls = (RJDCRRlsInf)m_RlsInfList.get(k);
					if(rls.getType() == 1 &&
					   vddinf.getLDKC() == rls.getReleaseLDKC() &&
					   vddinf.getCU() == rls.getReleaseCU() &&
					   vddinf.getLDEV() == rls.getReleaseLDEV() &&
					   nextTrack <= rls.getReleaseStart() &&
					   startTrack > rls.getReleaseEnd()
					 ){
						overlapflag1 = true;
						break;
					}
				}
				// The area text has the form "C HH - C HH ". DspDCRInfo and selinfset split it at
				// "-" and at the spaces, so the layout must stay as it is. Example: nextTrack 0
				// and an entry starting at track 33 give cylinder 0 head 0 to cylinder 2 head 2,
				// size 2 Cyl 3 Trk.
				pd = (nextTrack/15)+" "+RJComUty.itoa(nextTrack%15,2)+" - "+
						((startTrack-1)/15)+" "+RJComUty.itoa((startTrack-1)%15,2)+" ";
				pd2 = ((startTrack-nextTrack)/15)+" Cyl "+((startTrack-nextTrack)%15)+" Trk ";
				pd3 = "-";
				pd4 = "";
				cell = new ArrayList();
				// Cell attributes are 0x20 for the range and size columns and 0x10 for mode and
				// prestage, plus bit 0x01 when the row is flagged. The column-0 RJDCRCellDat
				// carries -1 because a free area has no DCR entry.
				cell.add(new RJDCRCellDat(pd,0,0x20|(overlapflag1?0x01:0x00),-1));
				cell.add(new RJComCellDat(pd2,0,0x20|(overlapflag1?0x01:0x00)));
				cell.add(new RJComCellDat(pd3,0,0x10|(overlapflag1?0x01:0x00)));
				cell.add(new RJComCellDat(pd4,0,0x10|(overlapflag1?0x01:0x00)));
				table.add(cell);
			}

			pd = startCyl+" "+RJComUty.itoa(startHead,2)+" - "+
					endCyl+" "+RJComUty.itoa(endHead,2)+" ";
			// Inclusive track count. Cylinder 2 head 3 to cylinder 4 head 14 gives (4-2)*15 +
			// (14-3) + 1 = 42 tracks, shown as 2 Cyl 12 Trk.
			int trackCount = (inf.getEndCylinder()-inf.getStartCylinder())*15+(inf.getEndHeader()-inf.getStartHeader())+1;
			pd2 = (trackCount/15)+" Cyl "+(trackCount%15)+" Trk ";
			// Column 2 holds BIND, PRIO, or "-" for free rows. DspDCRInfo and selinfset treat a
			// one-character value as free and PRIO as Priority, so these strings must match what
			// they expect.
			pd3 = ((inf.getDCRMode() == 0)?"BIND":"PRIO");
			pd4 = inf.getPRSFlg() == 2 ? "ON" : "";
			// The next gap starts right after this entry's last track.
			nextTrack = endTrack+1;

			cell = new ArrayList();
			// Entry rows carry their m_DDCRS index, so later clicks can fetch the entry, and set
			// bit 0x01 when getTcChk is true.
			cell.add(new RJDCRCellDat(pd,0,0x20|(inf.getTcChk()?0x01:0x0),index[i]));
			cell.add(new RJComCellDat(pd2,0,0x20|(inf.getTcChk()?0x01:0x0)));
			cell.add(new RJComCellDat(pd3,0,0x10|(inf.getTcChk()?0x01:0x0)));
			cell.add(new RJComCellDat(pd4,0,0x10|(inf.getTcChk()?0x01:0x0)));
			table.add(cell);
		}

		// free area after the last listed area up to the end of the LDEV
		int vddSize = (int)vddinf.getSize_long()*15;
		// getSize_long is the cylinder count here, the same value showLDEVlabel prints with "Cyl".
		// So vddSize counts tracks: 100 cylinders give 1500 tracks and a final row ending at
		// cylinder 99 head 14.
		if(nextTrack < vddSize){
			overlapflag1 = false;
			for(int k=0;k < m_RlsInfList.size();k++){
				RJDCRRlsInf rls = (RJDCRRlsInf)m_RlsInfList.get(k);
				// Same LDKC, CU and LDEV test as the gap check above, bounded by the end of the LDEV.
				if(rls.getType() == 1 &&
				   vddinf.getLDKC() == rls.getReleaseLDKC() &&
				   vddinf.getCU() == rls.getReleaseCU() &&
				   vddinf.getLDEV() == rls.getReleaseLDEV() &&
				   nextTrack <= rls.getReleaseStart() &&
				   vddSize >= rls.getReleaseEnd()
				 ){
					overlapflag1 = true;
					break;
				}
			}
			pd = (nextTrack/15)+" "+RJComUty.itoa(nextTrack%15,2)+" - "+
					((vddSize-1)/15)+" "+RJComUty.itoa((vddSize-1)%15,2)+" ";
			pd2 = ((vddSize-nextTrack)/15)+" Cyl "+((vddSize-nextTrack)%15)+" Trk ";
			pd3 = "-";
			pd4 = "";
			cell = new ArrayList();
			cell.add(new RJDCRCellDat(pd,0,0x20|(overlapflag1?0x01:0x00),-1));
			cell.add(new RJComCellDat(pd2,0,0x20|(overlapflag1?0x01:0x00)));
			cell.add(new RJComCellDat(pd3,0,0x10|(overlapflag1?0x01:0x00)));
			cell.add(new RJComCellDat(pd4,0,0x10|(overlapflag1?0x01:0x00)));
			table.add(cell);
		}


		// The table model takes a plain array, so the ArrayList rows are copied cell by cell into
		// a rows x 4 array.
		RJComCellDat[ ][ ] set_table =new RJComCellDat[table.size()][4];
		cell = null;

		for(int i=0;i < table.size();i++){
			cell = ((ArrayList)table.get(i));
			set_table[i][0] = ((RJComCellDat)cell.get(0));
			set_table[i][1] = ((RJComCellDat)cell.get(1));
			set_table[i][2] = ((RJComCellDat)cell.get(2));
			set_table[i][3] = ((RJComCellDat)cell.get(3));
		}

		setTableInfo( set_table, title);

		System.out.println(" showMainTBL End");
	}

//--------------------------------------------------------------------------------------------------------//





	//DCR情報の表示
	//引数	int[] dcrIdx : m_DDCRSの表示すべき情報のIndex値(-1で終端)
	//	RJDCRDataLDEV data : 選択されているLDEV情報
	private void showOpenTBL(int[] dcrIdx, RJDCRDataLDEV data)
		{
		// LBA counterpart of showMainTBL. pcal holds the first LBA not yet covered; each DCR entry
		// is preceded by a free row for any gap, and a final free row runs from pcal to the LDEV's
		// maximum LBA.
		System.out.println( " showOpenTBL Start" );
		putLog("[DCR]", "", " showOpenTBL Start", 1);

		// カラム名設定
		Object[] columnNames = { RJDCRgdata.DCR_AREA1.getGuidance(),
			RJDCRgdata.DCR_CAPA.getGuidance(), RJDCRgdata.DCR_MODE.getGuidance(),
			RJDCRgdata.DCR_PRES.getGuidance() };

		// JTableにセットするデータ
		ArrayList rowVector = new ArrayList();

		long end_lba = 0;				// DCR終了ﾌﾞﾛｯｸNo
		long dcr_size = 0;				// 解除領域サイズ
		// Cylinder count of the LDEV. RJDCRgdata.Max_LBA turns it into a maximum LBA together with
		// the emulation string.
		long max_size = data.getSize_long();

		String emulation = data.getEmulationPr();

		// データ取得
		long pcal = 0;

		for(int row = 0; row < dcrIdx.length; row++){
			if( dcrIdx[row] == -1 ){
				//dcr終了テーブルデータ作成なしで終了
				break;
			}

			RJDCRDataDCRInf dcrData = (RJDCRDataDCRInf)m_DDCRS.get(dcrIdx[row]);

			// a : 解除領域
			// b : 解除領域容量
			// c : 解除ﾓｰﾄﾞ(Bind/Prio)
			// d : データ保証(ON/NULL)
			long start_lba = -1;


			start_lba = dcrData.getStartLBA();
			long endLBA = dcrData.getEndLBA();
			end_lba = endLBA;

			// A gap row is flagged when a type-0 release for this LDEV lies between pcal and the
			// LBA just before the entry.
			if( pcal != start_lba ){
				int sFlag = 0;
				//解除領域管理（削除用）===>
				for(int i = 0; i < m_RlsInfList.size(); i++){


					RJDCRRlsInf rlsInfData = (RJDCRRlsInf)(m_RlsInfList.get( i ));

					// 空き領域内に収まる解除領域があるか
					if ((rlsInfData.getType() == 0)
							&& (data.getLDKC() == rlsInfData.getReleaseLDKC())
							&& (data.getCU() == rlsInfData.getReleaseCU())
							&& (data.getLDEV() == rlsInfData.getReleaseLDEV())
							&& (pcal <= rlsInfData.getReleaseStart())
							&& ((start_lba - 1) >= rlsInfData.getReleaseEnd())) {

						sFlag = 1;

						break;

					}

				}

				//解除領域管理（削除用）===<

				// 追加されるデータを算出
				String ss = new StringBuffer().append(Long.toString(pcal)).append(" - ")
								.append(Long.toString((start_lba - 1))).append(" ").toString();

				// size算出(KBnUP)
				long cal = ((start_lba - pcal) * 512L / 1024);
				// Capacity is blocks times 512 bytes, divided into KB and rounded up, then shown
				// in MB rounded down to two places. A 2048-block gap is 1024 KB and shows 1.00 MB.
				// A 3-block gap is 1536 bytes, rounds up to 2 KB, and shows 0.00 MB.
				if(((start_lba - pcal) * 512L % 1024) != 0){
					cal++;
				}

				// cal を 1024で割る（MBへの変換）
				String tmp1 = new BigDecimal(Long.toString(cal, 10)).divide(new BigDecimal("1024"),2,BigDecimal.ROUND_DOWN).toString();
				String s_size0 = new StringBuffer().append(tmp1).append(" ").append(RJDCRgdata.COMMON_MB.getGuidance()).toString();

				String s_size = s_size0;

				String s_mode = "-";

				String s_data = "";


				// レコード(ROW)を生成し、rowVectorに追加
				ArrayList rowb = new ArrayList();

				rowb.add(new RJDCRCellDat(ss, 0, 0x20 | sFlag, -1));

				rowb.add(new RJComCellDat(s_size, 0, 0x20 | sFlag));		// 容量

				rowb.add(new RJComCellDat(s_mode, 0, 0x10 | sFlag));		// モード

				rowb.add(new RJComCellDat(s_data, 0, 0x10 | sFlag));		// サービスプロセッサによるデータ保証(DATA SERVICE PROCESSOR SECURE)

				rowVector.add(rowb);
			}

			// 追加するデータの算出
			String ss = new StringBuffer().append(Long.toString(start_lba)).append(" - ")
							.append(Long.toString(endLBA)).append(" ").toString();

			// size算出(KBnUP)
			long cal = (endLBA - start_lba + 1) * 512L / 1024;
			// Same rounding (KB up, then MB down) applied to the entry's inclusive block count
			// endLBA - start_lba + 1.
			if(((endLBA - start_lba + 1) * 512L % 1024) != 0){
				cal++;
			}

			// cal を 1024で割る（MBへの変換）
			String tmp1 = new BigDecimal(Long.toString(cal, 10)).divide(new BigDecimal("1024"),2,BigDecimal.ROUND_DOWN).toString();
			String s_size0 = new StringBuffer().append(tmp1).append(" ").append(RJDCRgdata.COMMON_MB.getGuidance()).toString();

			String s_size = s_size0;

			String s_mode, s_data;


			// Mode 0 prints BIND and anything else PRIO; prestage flag 2 prints ON and anything
			// else prints blank.
			if( dcrData.getDCRMode() == 0 ){	// (Bind/Prio)
				s_mode ="BIND";
			}
			else s_mode ="PRIO";

			if( dcrData.getPRSFlg() == 2 ){	// if data secure
				s_data = "ON";
			}
			else s_data = "";

			// The next gap starts right after this entry. end_lba keeps the last entry's end for
			// the trailing size below.
			pcal = end_lba + 1;

			// レコード(ROW)を生成し、rowVectorに追加
			ArrayList rowData = new ArrayList();
				int tcFlag = dcrData.getTcChk() ? 1 : 0;
				// Entry rows carry the m_DDCRS index and bit 0x01 from getTcChk, as in
				// showMainTBL.
				rowData.add(new RJDCRCellDat(ss, 0, 0x20 | tcFlag, dcrIdx[row]));
				rowData.add(new RJComCellDat(s_size, 0, 0x20 | tcFlag));
				rowData.add(new RJComCellDat(s_mode, 0, 0x10 | tcFlag));
				rowData.add(new RJComCellDat(s_data, 0, 0x10 | tcFlag));
			putLog("[DCR]", "", " a = " + ss + " b = " + s_size + " c = " + s_mode + " d = " + s_data, 1);
			rowVector.add(rowData);
		}

		// 終了ブロック数以降の領域を追加([-] を設定)
		long max_lba = RJDCRgdata.Max_LBA(max_size,emulation);
		// Trailing row. Its text runs from pcal to max_lba, and its size comes from max_lba -
		// end_lba, where end_lba is the last entry's end or 0 when there were no entries.
		if( pcal < max_lba){
			int sFlag = 0;
			//解除領域管理（削除用）===>
			for(int i = 0; i < m_RlsInfList.size(); i++){


				RJDCRRlsInf rlsInfData = (RJDCRRlsInf)(m_RlsInfList.get( i ));

				// Flagged when a type-0 release for this LDEV starts at or after pcal and ends at
				// or before max_lba.
				if ((rlsInfData.getType() == 0)
						&& (data.getLDKC() == rlsInfData.getReleaseLDKC())
						&& (data.getCU() == rlsInfData.getReleaseCU())
						&& (data.getLDEV() == rlsInfData.getReleaseLDEV())
						&& (pcal <= rlsInfData.getReleaseStart())
						&& (max_lba >= rlsInfData.getReleaseEnd())) {

					sFlag = 1;

					break;

				}

			}

			//解除領域管理（削除用）===<

			String ss = new StringBuffer().append(Long.toString(pcal)).append(" - ")
							.append(Long.toString(max_lba)).append(" ").toString();

			// size算出(KBnUP)
			long cal = (max_lba - end_lba) * 512L / 1024;
			if(((max_lba - end_lba) * 512L % 1024) != 0){
				cal++;
			}

			String tmp1 = new BigDecimal(Long.toString(cal, 10)).divide(new BigDecimal("1024"),2, BigDecimal.ROUND_DOWN).toString();
			String s_size0 = new StringBuffer().append(tmp1).append(" ").append(RJDCRgdata.COMMON_MB.getGuidance()).toString();

			String s_size = s_size0;

			String s_mode = "-";
			String s_data = "";

			ArrayList rowl = new ArrayList();

			rowl.add(new RJDCRCellDat(ss, 0, 0x20 | sFlag, -1));

			rowl.add(new RJComCellDat(s_size, 0, 0x20 | sFlag));		// 容量

			rowl.add(new RJComCellDat(s_mode, 0, 0x10 | sFlag));		// モード

			rowl.add(new RJComCellDat(s_data, 0, 0x10 | sFlag));		// サービスプロセッサによるデータ保証(DATA SERVICE PROCESSOR SECURE)

			rowVector.add(rowl);
		}

		// dataをRJComCellDat形式の2次元配列に変換
		RJComCellDat[][] datas = new RJComCellDat[rowVector.size()][4];
			// Copies the rows into the array form that setTableInfo takes.
			for(int i = 0; i < rowVector.size(); i++){
				ArrayList row = (ArrayList)rowVector.get(i);
				datas[i][0] = (RJComCellDat)(row.get(0));
				datas[i][1] = (RJComCellDat)(row.get(1));
				datas[i][2] = (RJComCellDat)(row.get(2));
				datas[i][3] = (RJComCellDat)(row.get(3));

			}
		// JTableのデータセット
		setTableInfo(datas, columnNames);
		System.out.println( " showOpenTBL End" );
	}


	// JTableセット(共通)
	// 引数	RJComCellDat[][] (テーブルデータ), Object[] (カラム名)
	private void setTableInfo (RJComCellDat[][] data, Object[] columnNames){

		// Installs a new RJComEETableModel holding data under the four column names. It then sets
		// the header height, adds the sort listener once and puts the shared renderer on all four
		// columns. Range and capacity cells get sort attribute 1 and mode and prestage cells 0;
		// passing a 0x0 array empties the table but keeps the headers.
		for(int i= 0; i < data.length; i++ ){
			data[i][0].setSortAttr(1);
			data[i][1].setSortAttr(1);
			data[i][2].setSortAttr(0);
			data[i][3].setSortAttr(0);
		}

		// m_cal is cleared with every table rebuild, so getLDEV_Extent has to run after the table
		// is built, as m_DVTree_valueChanged does.
		m_cal.setText("");
		// Selection is cleared before the model swap so no row index from the old data survives.
		m_DVTBL.clearSelection();

		// テーブルモデルの設定
		RJComEETableModel EEmodel = new RJComEETableModel();
		EEmodel.setColumnCount(4);
		EEmodel.setRowCount(data.length);
		EEmodel.setDataVector(data, columnNames);
		m_DVTBL.setModel(EEmodel);

		// ヘッダー設定
		JTableHeader TBLheader = m_DVTBL.getTableHeader();
		TBLheader.setReorderingAllowed(false);		//項目を移動不可に
		// ヘッダーサイズ設定
		Dimension d = TBLheader.getPreferredSize();
		// Header height is fixed at 16 pixels, matching the row height set in jbInit.
		d.height = 16;
		TBLheader.setPreferredSize(d);
		// The header mouse listener (RJDCRClosure19) is added only once, because the header object
		// stays the same across model changes.
		if(mouse_initialize_flg1 == 0){
			// マウスリスナーを付加
			TBLheader.addMouseListener(new RJDCRClosure19(this));
			mouse_initialize_flg1 = 1;
		}
		// カラムモデル
		DefaultTableColumnModel EETBLCmodel = (DefaultTableColumnModel)m_DVTBL.getColumnModel();
		TableColumn[] EETBLTblCmns = new TableColumn[4];

		// 各カラムプロパティを設定
		for(int i = 0; i < 4; i++){
			// A new model recreates the table's columns, so the shared renderer has to be set on
			// all four columns again each time.
			EETBLTblCmns[i] = EETBLCmodel.getColumn(i);
			// テーブルセルレンダラを設定
			EETBLTblCmns[i].setCellRenderer(Tcellr);
		}

		// 最終列の幅を変更不可に
		EETBLTblCmns[3].setResizable(false);
	}


	// LDEVラベル表示(選択されているLDEVをラベル表示する)
	// 引数	RJDCRDataLDEV (LDEV情報), EMULATIONモード, LDKC, CU, LDEV
	// structure ::= [ LDEV: LLL (EMMMMM)]
	private void showLDEVlabel(RJDCRDataLDEV ld, int mode, short LDKC, short CU, short LDEV){
		// Writes the one-line LDEV description above the table. It is the identifier from
		// LDEV_PR_SET followed, in parentheses, by the emulation (left out when isHM), the size,
		// the RAID level (left out for external and isHdp volumes) and any VMA text.
		System.out.println( " showLDEVlabel Start" );

		String buf1 = "";
		//大ラベル名作成

		if( mode == 3 ){
			// Mode 3 shows the size converted by RJComUty.ktoGSlong with a GB suffix; other modes
			// show the cylinder count, for example "100 Cyl".
			buf1 = new StringBuffer().append(RJComUty.ktoGSlong(ld.getSize_long()))
							.append(" ").append(RJDCRgdata.COMMON_GB.getGuidance()).toString();
		}else{
			buf1 = new StringBuffer().append(Long.toString(ld.getSize_long())).append(" Cyl").toString();
		}

		System.out.println("Size = "+ ld.getSize_long());
		// The identifier text is composed by RJDCRgdata.LDEV_PR_SET from the three indices and the
		// external and HDP flags.
		String buf11 = RJDCRgdata.LDEV_PR_SET(RJComUty.itoh(LDKC,2),
				RJComUty.itoh(CU,2),
				RJComUty.itoh(LDEV,2),
						ld.isExternal(),
						ld.isHdp());
		String emulation = ld.getEmulationPr();
		String raidInf = ld.getRAIDLevel();

		String tmp11 = "";
		//VMA
		if(RJDCRgdata.chkVMA(ld.getVolumeInfo())){
			// VMA text is appended only when the volume information passes chkVMA.
			tmp11 = RJDCRgdata.getVMA_PR_SET(ld.getVMASize());
		}

		//上段
		String b = buf11;

		// Non-HM example: "<id> (<emulation>, 100 Cyl, <raid> )". On HM the emulation part is left
		// out.
		if((m_dc.isHM())) {
			buf1 = new StringBuffer().append(b).append(" (").append(buf1).toString();
		}else{
			buf1 = new StringBuffer().append(b).append(" (")
							.append(emulation).append(", ").append(buf1).toString();
		}


		if(ld.isExternal()){
			buf1 = new StringBuffer().append(buf1).append(tmp11).append(" )").toString();
		}else if(ld.isHdp()){
			buf1 = new StringBuffer().append(buf1).append(tmp11).append(" )").toString();
		}else{
			buf1 = new StringBuffer().append(buf1).append(", ").append(raidInf).append(tmp11).append(" )").toString();
		}
		m_LBL1.setText(buf1);

		System.out.println( " showLDEVlabel End" );
	}


	//---------------隠れているコンポーネントの復活---------------//
	private void visibleComponents(){

		// DCR情報テーブル
		m_DVTBL.setVisible(true);
		m_DVTBL.getTableHeader().setVisible(true);

	}

	//---------------一部のコンポーネントの初期化---------------//
	private void hiddenSomeComponents(){
		// Resets the right-hand side to its empty state: name label, table (0 rows, headers kept),
		// all From/To fields and size labels. It also disables the settings panel, with both
		// checkboxes cleared by Panel_Change(false).
		System.out.println( " hiddenSomeComponents Start" );
		// 名称ラベル
		m_LBL1.setText("");

		// テーブル（DCR）のクリア
		Object[] columnNames = { RJDCRgdata.DCR_AREA1.getGuidance(),
			RJDCRgdata.DCR_CAPA.getGuidance(), RJDCRgdata.DCR_MODE.getGuidance(),
			RJDCRgdata.DCR_PRES.getGuidance() };
		// A 0x0 array gives an empty model; setTableInfo's row loop then touches no cells but
		// still sets up all four columns from the names.
		RJComCellDat[][] datas = new RJComCellDat[0][0];
		setTableInfo(datas, columnNames);

		// 開始・終了オプション

		m_fromLBA.setText("");
		m_toLBA.setText("");

		m_fromCC.setText("");
		m_toCC.setText("");
		m_fromHH.setText("");
		m_toHH.setText("");

		// 終了パネル
		m_bsize.setText("");
		m_psize.setText("");

		Panel_Change(false);
		System.out.println( " hiddenSomeComponents End" );
	}




	/**
	 * Rebuilds everything on the right for the newly selected tree node. Only LDEV nodes whose
	 * CLPR matches the combo are shown. The top frame is disabled and m_SetDoing is held for the
	 * whole run so other listeners stay quiet.
	 */
	void m_DVTree_valueChanged(){
		// マルチクリック防止
		if(m_SetDoing) return;

		m_SetDoing = true;
		// Disabled until the end of this method; no path after this line returns early, so the
		// re-enable below always runs.
		super.setEnabledTopFrame(false);

		// 砂時計カーソルに変更
		RJCom.waitCursor(DVscPane);

		System.out.println( " m_DVTree_valueChanged Start" );

		// 現在のLDKC,CU(Branch)Idx,LDEV(Leaf)Idx
		short ldkc_idx = -1, c_idx = -1, ldev_idx = -1;
		// 現在のDCR Idx
		int[] dcr_idx = new int[16384];
		int[] dv = new int[2];
			dv[0] = 0;
			dv[1] = 0;

		//LDEV表示文字列の初期化
		m_LBL1.setText("");
		//tree上パス

		TreePath selPath = m_DVTree.getSelectionPath();
		// Clears first, so a non-LDEV selection or a CLPR mismatch leaves an empty panel.
		hiddenSomeComponents();

		if( selPath != null ) {
			// RJDCRTNodeの取得
			RJDCRTNode node = (RJDCRTNode)selPath.getLastPathComponent();
			// ノードのStatus取得
			int node_type = node.getStatus();
			visibleComponents();

			putLog("[DCR]", "", " Status() = " + node_type, 1);
			// Node status 1 and 3 carry LDEV data; all others leave ldev_idx at -1 and the rest of
			// the method is skipped.
			switch( node_type ) {
				case 1:
				case 3:
					// 選択されたLDKC,CU,LDEVのIndexを取得
					ldkc_idx = node.getLDKCIdx();
					c_idx = node.getCUIdx();
					ldev_idx = node.getLDEVIdx();
					// Replaces the 16384-entry default with the node's own list of DCR indices,
					// which ends at -1 or at its length.
					dcr_idx = node.getDCRIdx();
					node.getLUSEIdx();

					break;
			}
		}

		if( ldev_idx == -1 ) {
			// これ以上処理は続けらないので抜ける
		}
		else {

			// CLPR number of the combo entry; an LDEV that belongs to another CLPR is ignored.
			int clprIdx = RJDCRgdata.i_sCLPR((String)m_CLPRcmb.getSelectedItem());


			RJDCRDataLDEV tmp_dcrManageData;

			// Null means the LDEV data for this LDKC/CU is not loaded yet, so the CU list and the
			// LDEV list are loaded first and the LDEV is read again.
			if((tmp_dcrManageData = RJDCRgdata.getDCRDataLDEV(ldkc_idx,c_idx,ldev_idx)) == null){

			// キャッシュ管理LDEVエリアDATA-Get
			mldkc_idx = ldkc_idx;
			mc_idx = c_idx;

			// The CU list of the LDKC is loaded before the LDEV list of the CU.
			RJDCRgdata.get_CU(ldkc_idx);

			int[] errInf = RJDCRgdata.get_LDEV(ldkc_idx, c_idx);

			// get_LDEV returns an error pair: [0] == 0 is success, and anything else is shown
			// through getMsg([0], [1]).
			if(errInf[0] == 0){

					tmp_dcrManageData = RJDCRgdata.getDCRDataLDEV(ldkc_idx,c_idx,ldev_idx);
					int get_clpr = tmp_dcrManageData.getCLPR();
		            if(get_clpr == clprIdx){

					String emulation = tmp_dcrManageData.getEmulationPr();
					int mode = RJComUty.getEMode(m_dc,emulation);

					// Emulation mode 0 is rejected with message 7050. Modes 1 and 2 get the
					// cylinder/head layout in DCR_SETAREA_PANEL, and any other mode the LBA
					// layout.
					if( mode == 0 ){
						RJDataMsg msg = getMsg(1, 7050);
						Object[] args = {"OK"};
						RJComDialog.show(this, msg, 0, args, args[0]);
						endRequest(msg.getErrorLevel());
					}else{

					// LDEVラベル表示(選択されているLDEVをラベル表示する)
					showLDEVlabel(tmp_dcrManageData, mode, ldkc_idx, c_idx, ldev_idx);

					// Current size of the DCR list, passed as the number of entries
					// DCR_SETAREA_CHANGE scans.
					int max_mode = RJDCRgdata.getDatadcr().getDCRList().size();
					// DCR表示設定
					DCR_SETAREA_PANEL(mode,dcr_idx,tmp_dcrManageData);
					// Must come after DCR_SETAREA_PANEL, which rebuilds the table and so clears
					// m_cal.
					getLDEV_Extent(ldkc_idx,c_idx,ldev_idx);

					DCR_SETAREA_CHANGE(tmp_dcrManageData,max_mode);
					}
		            }


			}else{
				RJDataMsg msg = getMsg(errInf[0], errInf[1]);
				Object[] args = {"OK"};
				RJComDialog.show(this, msg, 0, args, args[0]);
				endRequest(msg.getErrorLevel());
			}

			}else{

	            // LDEV data already loaded: same checks and display steps as the branch above,
	            // without reloading.
	            tmp_dcrManageData = RJDCRgdata.getDCRDataLDEV(ldkc_idx,c_idx,ldev_idx);
				int get_clpr = tmp_dcrManageData.getCLPR();
	            if(get_clpr == clprIdx){

				String emulation = tmp_dcrManageData.getEmulationPr();
				int mode = RJComUty.getEMode(m_dc,emulation);

				if( mode == 0 ){
					RJDataMsg msg = getMsg(1, 7050);
					Object[] args = {"OK"};
					RJComDialog.show(this, msg, 0, args, args[0]);
					endRequest(msg.getErrorLevel());
				}else{


				// LDEVラベル表示(選択されているLDEVをラベル表示する)
				showLDEVlabel(tmp_dcrManageData, mode, ldkc_idx, c_idx, ldev_idx);

				int max_mode = RJDCRgdata.getDatadcr().getDCRList().size();
				// DCR表示設定
				DCR_SETAREA_PANEL(mode,dcr_idx,tmp_dcrManageData);
				getLDEV_Extent(ldkc_idx,c_idx,ldev_idx);

				DCR_SETAREA_CHANGE(tmp_dcrManageData,max_mode);
				}
	            }

			}

		}

		// Always reached: re-enables the frame, drops the busy flag and restores the cursor.
		super.setEnabledTopFrame(true);
		m_SetDoing = false;
		RJCom.defCursor(DVscPane);
		System.out.println( " m_DVTree_valueChanged End" );
	}
	//TABLEヘッダーマウスクリックでソート
	void tbl_mouseClicked(MouseEvent e){
		// Header click handler. It maps the click x to a view column, converts that to the model
		// column and sorts on single clicks; a click outside any column gives -1 and is ignored.
		System.out.println( " tbl_mouseClicked Start" );
		int mouseX = e.getX();
		JTableHeader header = (JTableHeader)e.getSource();
		JTable table = header.getTable();
		int index = table.getColumnModel().getColumnIndexAtX(mouseX);
		int modelIndex = table.convertColumnIndexToModel(index);
		if((e.getClickCount() == 1) && (modelIndex!= -1) ){
			// A new sorter is built for each click and sorts the table by that model column.
			new RJComTableSorterEx(table, true).Sort(modelIndex);
		}
		System.out.println( " tbl_mouseClicked End" );
	}

	//TABLE内部マウスイベント
	//ポップアップ
	void mouseReleasedOnTable(MouseEvent e) {
		// On a popup trigger, Release is offered when at least one selected row is a DCR entry
		// (mode column not "-"), the user has permission and the panel is in modify mode. Any
		// other mouse release copies the row into the settings block through DspDCRInfo.
		System.out.println("mouseReleasedOnTable Start");

		// This popup is only used for its isPopupTrigger test, which asks the installed look and
		// feel whether the event opens a popup.
		JPopupMenu popup = new JPopupMenu();

		if (popup.isPopupTrigger(e))
		{
			// テーブルのコンポーネントを取得
			m_DVTBL = (JTable)e.getComponent();

			boolean OK_flg = false;

			int rows[] = m_DVTBL.getSelectedRows();

			// Free rows have "-" in column 2; the loop stops at the first selected row that is a
			// real entry.
			for(int r = 0; r < rows.length; r++){
				if(((String)(((RJComCellDat)(m_DVTBL.getValueAt(rows[r],2))).getUserObject())).equals("-")){
					continue;
				}else{
					OK_flg=true;
					break;
				}
			}

			boolean sMode = false;
			if(!(m_iPermission)){
				sMode = false;
			}else{
				sMode=m_mode;
			}

			// ポップアップメニュー表示
			if ((m_DVTBL.getSelectedRowCount()!=0) && (sMode) && (OK_flg == true))
			{
					m_PopMenu.show(e.getComponent(), e.getX(), e.getY());
			}
		}else{
			//ドロップダウン用レコード単位データDSP
			DspDCRInfo();
		}


		System.out.println("mouseReleasedOnTable End");
	}

	/**
	 * Copies the first selected table row into the settings block and decides which controls are
	 * usable. With several rows selected only Release can be offered. With one row, the range
	 * comes from m_DDCRS for an entry, or is parsed from the row text for a free area.
	 */
	private void DspDCRInfo()
	{
		if ( m_DVTBL.getSelectedRowCount() == 0 ){
			System.out.println("DspDCRInfo [RowCount = 0] End");
			return;
		}

		int selLines[] = m_DVTBL.getSelectedRows();
		int row = selLines[0];

		// 複数行選択時は解除ボタンのみ有効
		if ( selLines.length != 1 ){
			// Multi-row selection: everything is disabled and only Release is enabled again, and
			// only in modify mode.
			Panel_Change(false);
			if ( m_ModifyFlg == true ){
				m_Release.setEnabled(true);
				chgToolTip(m_Release);
			}
			System.out.println("DspDCRInfo [selLines != 1] End");
			return;
		}

		RJComEETableModel model = (RJComEETableModel) m_DVTBL.getModel();
		RJComCellDat areaDat = (RJComCellDat) model.getValueAt(selLines[0], 0);

		String modeStr = (String) ((RJComCellDat) model.getValueAt(selLines[0], 2)).getUserObject();
		boolean all = false;
		boolean bind = true;
		// A one-character mode is the "-" of a free row (all = true); PRIO means Priority (bind =
		// false); BIND keeps the defaults.
		if ( modeStr.length() == 1 ){
			all = true;
		}else if ( modeStr.equals("PRIO") ){
			bind = false;
		}

		// Prestage text is "ON" or empty. For an existing entry with empty text, showMainChache
		// and showOpenChache select No.
		String pic = (String) ((RJComCellDat) model.getValueAt(selLines[0], 3)).getUserObject();

		RJDCRTNode node = (RJDCRTNode) m_DVTree.getLastSelectedPathComponent();

		if ( node != null ){

			node.getLDEVIdx();

			int dcrIdx = ((RJDCRCellDat) m_DVTBL.getValueAt(row, 0)).getDCRIndex();

			RJDCRDataLDEV ldev = RJDCRgdata.getDCRDataLDEV(node.getLDKCIdx(),
					node.getCUIdx(), node.getLDEVIdx());

			int luseIdx = node.getLUSEIdx();
			// For a LUSE member node, the member's own LDEV data replaces the parent's.
			if ( ldev.getLUSEList().size() > 0 && luseIdx >= 0 ){
				ldev = (RJDCRDataLDEV) ldev.getLUSEList().get(luseIdx);
			}

			long fromWork = 0;
			long toWork = 0;
			int cylWork1 = 0;
			int headWork1 = 0;
			int cylWork2 = 0;
			int headWork2 = 0;

			int emode = RJComUty.getEMode(m_dc, ldev.getEmulationPr());

			// Emulation mode 0 cannot be shown: message 7050, endRequest, and nothing is copied.
			if ( emode == 0 ){
				RJDataMsg addMess = getMsg(1, 7050);
				Object[] buttons = { "OK" };
				RJComDialog.show(this, addMess, 0, buttons, buttons[0]);
				endRequest(addMess.getErrorLevel());
				return;
			}

			if ( emode != 3 ){
				int startCyl;
				int startHead;
				int endCyl;
				int endHead;

				if ( dcrIdx == -1 ){
					// 未設定行は先頭列の "CC HH - CC HH" から範囲を取得
					String area = ((String) ((RJComCellDat) m_DVTBL.getValueAt(row, 0)).getUserObject()).trim();
					// Parsing of the free-row text "C HH - C HH ". After trim, the text before the
					// space preceding "-" is the start and the text after "-" is the end, each
					// split at its space. Cylinder 2 head 3 to cylinder 4 head 14 gives startCyl
					// 2, startHead 3, endCyl 4, endHead 14.
					int len = area.length();
					int sep = area.indexOf("-");
					String fromStr = area.substring(0, sep - 1).trim();
					String toStr = area.substring(sep + 1, len).trim();

					int fromLen = fromStr.length();
					int fromSp = fromStr.indexOf(" ");
					startCyl = Integer.parseInt(fromStr.substring(0, fromSp), 10);
					startHead = Integer.parseInt(fromStr.substring(fromSp + 1, fromLen), 10);

					int toLen = toStr.length();
					int toSp = toStr.indexOf(" ");
					endCyl = Integer.parseInt(toStr.substring(0, toSp), 10);
					endHead = Integer.parseInt(toStr.substring(toSp + 1, toLen), 10);
				}else{
					RJDCRDataDCRInf dcrInf = (RJDCRDataDCRInf) m_DDCRS.get(dcrIdx);
					startCyl = dcrInf.getStartCylinder();
					endCyl = dcrInf.getEndCylinder();
					startHead = dcrInf.getStartHeader();
					endHead = dcrInf.getEndHeader();
				}

				// all is true for free rows, which turns on the settings panel instead of Release.
				showMainChache(ldev, startCyl, startHead, endCyl, endHead, all, bind, pic);

			}else{
				long from;
				long to;

				if ( dcrIdx == -1 ){
					// 未設定行は先頭列の "LBA - LBA" から範囲を取得
					String area = ((String) ((RJComCellDat) m_DVTBL.getValueAt(row, 0)).getUserObject()).trim();
					// Free LBA row "from - to": the two numbers are parsed directly, so "0 - 2047"
					// gives 0 and 2047.
					int len = area.length();
					int sep = area.indexOf("-");
					String fromStr = area.substring(0, sep - 1).trim();
					String toStr = area.substring(sep + 1, len).trim();

					from = Long.parseLong(fromStr, 10);
					to = Long.parseLong(toStr, 10);

					// showOpenChache runs after these enables, and its Panel_Change call sets the
					// area box, the multiple box, Set and Release again from its own flags.
					if ( m_ModifyFlg == true ){
						m_AreaChkBox.setEnabled(true);
						m_AreaChkBox.setSelected(false);
						jCheckBox1.setSelected(true);
						jCheckBox1.setEnabled(true);
						m_Set.setEnabled(true);
					}

					m_Release.setEnabled(false);

					// The whole-area option is kept only when the table has a single row. For a
					// one-row table on a VMA volume, the start moves up to the LBA count returned
					// by getLBASize.
					if ( m_DVTBL.getRowCount() > 1 ){
						m_AreaChkBox.setEnabled(false);
						m_AreaChkBox.setSelected(false);
					}else if ( RJDCRgdata.chkVMA(ldev.getVolumeInfo()) ){
						from = RJDCRgdata.getLBASize(ldev.getVMASize());
					}
				}else{
					RJDCRDataDCRInf dcrInf = (RJDCRDataDCRInf) m_DDCRS.get(dcrIdx);
					from = dcrInf.getStartLBA();
					to = dcrInf.getEndLBA();

					// An existing entry cannot be set again, so the area box, the multiple box and
					// Set are switched off.
					m_AreaChkBox.setEnabled(false);
					m_AreaChkBox.setSelected(false);
					jCheckBox1.setSelected(false);
					jCheckBox1.setEnabled(false);
					m_Set.setEnabled(false);
				}

				showOpenChache(ldev, from, to, all, bind, pic);
			}

			// Runs last so the copy-mode and HDP restrictions override whatever the row enabled.
			setLDEVTypeButton(ldev);

			// Final pass: more than one table row always disables the area box, and the box is
			// left unchecked in every case.
			if ( m_DVTBL.getRowCount() > 1 ){
				m_AreaChkBox.setEnabled(false);
			}
			m_AreaChkBox.setSelected(false);
		}

		System.out.println("DspDCRInfo End");
	}

	/**
	 * Main entry that (re)loads the tab; mode true means modify. It saves or resets the view,
	 * reloads all data, rebuilds the combo, tree, table and chart, sets the buttons and restores
	 * the saved view. Returns false when getData fails.
	 */
	public boolean showPanel(boolean mode)
	{
		System.out.println("showPanel Start");

		super.setbBaseInfRef(false);

		setEnabledTopFrame(false);

		boolean closeing = false;

		RJDCRFuncPanel jp = null;

		// A parent RJDCRFuncPanel whose getDisposeStatus() is true stops the view from being saved
		// and restored for this load.
		if ( m_Parent != null && m_Parent instanceof RJDCRFuncPanel ){

			jp = (RJDCRFuncPanel) m_Parent;
			closeing = jp.getDisposeStatus();

		}

		m_mode = mode;

		boolean restor = super.Get_RestorViewFlg();

		// With the restore flag set and no disposal pending, the current combo, tree and scroll
		// positions are saved now and put back by panel_get at the end. Otherwise both scroll bars
		// go back to 0.
		if ( restor == true && closeing == false  ){

			panel_set();

		}else{

			Pkgsel_bar.setValue(0);
			Tblsel_bar.setValue(0);
		}

		// Owner frame for the multiple dialogs: the frame that contains this panel, or the
		// applet's frame when there is none.
		m_Topclass = RJComUty.getTopFrame(this);
		if (m_Topclass == null) {
			m_Topclass = RJComUty.getTopFrame(m_dc.getStartParamClass().getJApplet());
		}

		// False makes showLDEVTree install a new tree model instead of reselecting; it is set back
		// to true at the end.
		m_TreeFlg = false;

		// Released ranges only matter until the next load, which shows the data as stored.
		m_RlsInfList.clear();

		boolean ret1 = getData();

		if ( ret1 == true ){
			// CLPR 登録
			showComb();

			// Empty table with the LBA-style area heading until a node is selected.
			Object Guidance[] = {
					RJDCRgdata.DCR_AREA1.getGuidance(),RJDCRgdata.DCR_CAPA.getGuidance(),
					RJDCRgdata.DCR_MODE.getGuidance(),RJDCRgdata.DCR_PRES.getGuidance()
			};

			RJComCellDat dat[][] = new RJComCellDat[0][0];

			setTableInfo(dat,Guidance);

			// The combo is empty when there are no CLPR records, which leads to the no-cache
			// branch below.
			if ( m_CLPRcmb.getSelectedItem() != null ){
				System.out.println("NOT NULL = " + m_CLPRcmb.getSelectedItem());

				showLDEVTree();

				// Both sizes are zeroed here and then overwritten by Rest_CLPR from the selected
				// CLPR record, which setData has just refreshed with an UpUserChashSize of 0.
				m_originChece = 0;
				m_updCacheSize = 0;
				Rest_CLPR();
				showDCinfo();

				chgBtnSts(mode);

				// Read-only mode clears the right-hand side after chgBtnSts.
				if (mode == false) {
					hiddenSomeComponents();
				}

				if (restor == true && closeing == false ){
					panel_get();
				}

				if ( jp != null ){
					jp.clearDisposeStatus();
				}

			}else{
				// No CLPR entry: placeholder tree, the second no-cache message, hidden chart and
				// blank figures.
				System.out.println("Unknown Cache");

				RJDCRTNode top = new RJDCRTNode(RJDCRgdata.DCR_TREETOP.getGuidance(),
						true,
						0,		// LDKCIdx
						0,		// CUIdx
						2,			/* NodeType */
						1				/* TreeType */
				);

				DefaultTreeModel treeModel = new DefaultTreeModel(top);

				m_DVTree.setModel(treeModel);

				m_NoCacheLBL.setText(RJDCRgdata.DCR_NOCACHELBL2.getGuidance());
				m_NoCacheLBL.setForeground(RJDCRgdata.DCR_NOCACHELBL.getColor());

				m_chart.setVisible(false);
				m_chart.repaint();

				hiddenSomeComponents();

				m_All_Cnt.setText(": ");
				m_All_Size.setText(": ");
				m_AvaDCRLbl.setText(": ");
				m_UseDCRLbl.setText(": ");
				m_remain.setText(": ");
				m_used.setText(": ");

				chgBtnSts(mode);

			}

		}else{
			// getData failed and has already shown its message; only the placeholder tree is
			// installed.
			RJDCRTNode top = new RJDCRTNode(RJDCRgdata.DCR_TREETOP.getGuidance(),
					true,
					0,		// LDKCIdx
					0,		// CUIdx
					2,			/* NodeType */
					1				/* TreeType */
			);

			DefaultTreeModel treeModel = new DefaultTreeModel(top);

			m_DVTree.setModel(treeModel);

		}

		// Later calls save and restore the view unless cancelDCR clears this flag first.
		super.set_RestorViewFlg(true);

		m_TreeFlg = true;

		setEnabledTopFrame(true);

		repaint();

		System.out.println("showPanel End");

		return ret1;
	}

	/**
	 * Resets the totals, points RJDCRgdata at this panel and fetches the first data set with
	 * getfirst. If getfirst reports a nonzero code, it shows the error, calls endRequest and
	 * returns false; otherwise setData derives the totals.
	 */
	private boolean getData()
	{
		System.out.println("getData Start");

		boolean st = true;
		int errcd[] = new int[2];
		errcd[0] = 0;
		errcd[1] = 0;

		RJDCRgdata.setDC(m_dc,this);

		m_dtChgTbl = RJDCRgdata.getDataChange();

		m_ALLSIZE = "";
		m_ALLCNT = 0;

		m_StrageFlg = true;

		// waitCtl is called before the request, as prestagingApply also does before its data call.
		waitCtl();

		// Error pair: [0] == 0 means success; otherwise getMsg([0], [1]) gives the message.
		int errcodes[] = RJDCRgdata.getfirst();

		if ( errcodes[0] != 0 )
		{
			RJDataMsg addMess3 = getMsg(errcodes[0], errcodes[1]);

			Object[] buttons3 = { "OK" };

			RJComDialog.show(this, addMess3,0,buttons3,buttons3[0]);
			st = false;
			endRequest(addMess3.getErrorLevel());
		}else{

			setData();
		}

		System.out.println("[DCR] m_StrageFlg = " + m_StrageFlg);

		System.out.println("getData End");

		return st;
	}

	/**
	 * For every CLPR record that has DCR information, copies its used and free cache into the
	 * record, clears its pending size and adds its count and MB size to the totals. Example: free
	 * 1537 KB (1.50 MB, rounded down) plus used 1537 KB (1.51 MB, rounded up) adds 3.01 to
	 * m_ALLSIZE.
	 */
	private void setData()
	{
		// The LPR controller is only used for its administrator flag.
		RJDataLPRControler lpr = RJDCRgdata.getLPRData();

		// Without a CLPR list, the totals keep their reset values and m_StrageFlg stays true.
		if ( RJDCRgdata.m_DCRCLPRInf != null){

			// ＤＣＲ設定可能領域サイズ
			BigDecimal	MbAllSize = new BigDecimal(Long.toString(0, 10));

			int cnt = RJDCRgdata.m_DCRCLPRInf.size();

			for ( int i=0; i<cnt; i++ ){

				// Each record's CLPRNo looks up the matching DCR figures; records without figures
				// keep their sizes and add nothing to the totals.
				RJDCRCLPRinf clpr_inf = (RJDCRCLPRinf)RJDCRgdata.m_DCRCLPRInf.get(i);

				RJDCRDataDCRLPRInf dcr_clpr_inf = RJDCRgdata.getDatadcr().getLPRInf(clpr_inf.CLPRNo);

				if ( dcr_clpr_inf != null )	{

					clpr_inf.UserChashSize = dcr_clpr_inf.getUsedCash();
					clpr_inf.FreeChashSIze = dcr_clpr_inf.getFreeCash();
					// Pending sizes of all CLPRs are dropped on every reload, so Rest_CLPR starts
					// from 0.
					clpr_inf.UpUserChashSize = 0;

					// DCR MAX 数
					m_ALLCNT = m_ALLCNT + dcr_clpr_inf.getDCRCount();

					// 領域サイズ加算
					BigDecimal free = new BigDecimal(Long.toString(dcr_clpr_inf.getFreeCash(), 10));
					BigDecimal used = new BigDecimal(Long.toString(dcr_clpr_inf.getUsedCash(), 10));
					BigDecimal b_1024 = new BigDecimal("1024");
					MbAllSize = MbAllSize.add(free.divide(b_1024, 2, BigDecimal.ROUND_DOWN))
							.add(used.divide(b_1024, 2, BigDecimal.ROUND_UP));
				}
			}

			// 領域サイズＳＥＴ
			m_ALLSIZE = MbAllSize.toString();
			// Prestaging checkbox availability follows the administrator flag of the LPR
			// controller.
			m_StrageFlg = lpr.isAdministrator();
		}

	}

	/**
	 * Applies view or modify mode to the buttons. The panels and Apply/Cancel follow mode. Set,
	 * Release and both checkboxes start disabled until a node or row is chosen.
	 */
	public void chgBtnSts(boolean mode)
	{
		System.out.println("chgBtnSts Start");

		m_ModifyFlg		= mode;

		DCRMainPanel[0].setEnabled(mode);
		DCRMainPanel[1].setEnabled(mode);
		DCROpenPanel[0].setEnabled(mode);
		DCROpenPanel[1].setEnabled(mode);

		m_Set.setEnabled(false);
		jCheckBox1.setEnabled(false);
		m_Release.setEnabled(false);
		m_AreaChkBox.setEnabled(false);

		m_ApplyBtn.setEnabled(mode);

		m_CancelBtn.setEnabled(mode);

		// 高レベル定義権限 が無い場合、ＣＨＫボックス使用不可
		if ( m_StrageFlg == true ){
			// The prestaging checkbox follows mode when allowed; otherwise it is disabled and
			// unchecked, so applyDCR never takes the prestaging route.
			m_PreChkBox.setEnabled(mode);
		}else{
			m_PreChkBox.setEnabled(false);
			m_PreChkBox.setSelected(false);
		}

		// Any apply or prestage progress display is hidden.
		m_ApplingLbl.setVisible(false);
		m_ApplyProgBar.setVisible(false);

		chgToolTip(m_Set);
		chgToolTip(m_Release);

		chgToolTip(m_ApplyBtn);
		chgToolTip(m_CancelBtn);

		System.out.println("chgBtnSts End");
	}

	/**
	 * Shows an LBA area in the settings block. It fills From/To, writes the Bind and Priority
	 * limits as "N <unit>" for chkInputLBA and selects the mode and prestage radios. In modify
	 * mode with permission it enables either the settings panel (free area) or Release (existing
	 * entry).
	 */
	public void showOpenChache(RJDCRDataLDEV ldev ,long from ,long to ,boolean all ,boolean bind ,String pic)
	{
		System.out.println("showOpenChache Start");

		m_fromLBA.setText(Long.toString(from));

		m_toLBA.setText(Long.toString(to));

		int ix = 0;

		// Negative results from getDCRAreaSize are shown as 0.
		int bsize =  getDCRAreaSize((byte)0,3,ldev.getRAIDLevel(),ldev.getEmulationPr(), ldev.isExternal());
		if ( bsize < 0 ) {
			bsize = 0;
		}

		m_bsize.setText(	Integer.toString(bsize)	+" " +RJDCRgdata.DCRCOMLBA.getGuidance());

		int psize =  getDCRAreaSize((byte)1,3,ldev.getRAIDLevel(),ldev.getEmulationPr() , ldev.isExternal());
		if ( psize < 0 ) {
			psize = 0;
		}

		m_psize.setText(	Integer.toString(psize)	+" " +RJDCRgdata.DCRCOMLBA.getGuidance());

		// Yes by default; No only for an existing entry whose prestage text is empty.
		m_Yes.setSelected(true);

		if ( all == false && pic.equals("") == true ){
			m_No.setSelected(true);
		}

		boolean enablePanel1;
		boolean enableRelBtn;
		boolean boolenableFrom1;
		boolean boolenableTo1;

		boolenableFrom1 = all;
		boolenableTo1 = all;

		// all true (free area): settings on, Release off. all false (entry): settings off, Release
		// on. Outside modify mode, or without permission, both stay off.
		if ( m_mode == true ){

			if ( all == true ){
				enablePanel1 = true;
				enableRelBtn = false;
			}else{
				enablePanel1 = false;
				enableRelBtn = true;
			}
		}else{
			enablePanel1 = false;
			enableRelBtn = false;
		}

		if ( m_iPermission != true ){
			enablePanel1 = false;
			enableRelBtn = false;
		}

		if ( bind == true ){
			m_Bind.setSelected(true);
		}else{
			m_Prio.setSelected(true);
		}

		Panel_Change(enablePanel1);

		m_Release.setEnabled(enableRelBtn);

		// Copy-mode and HDP restrictions are applied after Panel_Change so they win.
		setLDEVTypeButton(ldev);

		chgToolTip(m_Release);

		System.out.println("showOpenChache End");
	}

  ///////////////////////////////////////////////////////////////////////////////
  /**
   * 大容量キャッシュ情報の表示
   *
   * @param ldevData            LDEVデータ
   * @param iFromCylinder       キャッシュ大容量領域のスタートシリンダ
   * @param iFromHeader         キャッシュ大容量領域のスタートヘッダ
   * @param iToCylinder         キャッシュ大容量領域のエンドシリンダ
   * @param iToHeader           キャッシュ大容量領域のエンドヘッダ
   * @param bDCRActive          キャッシュ大容量機能のフラグ
   * @param bDCRMode            大容量キャッシュ割り当て方式 true:Bind, false:Priority
   * @param sSM_Vendor          空文字かつbDCRActiveがfalseの場合、Prestage=Noを選択
   * @return なし
   */
  public void showMainChache(RJDCRDataLDEV ldevData
                              ,int iFromCylinder
                              ,int iFromHeader
                              ,int iToCylinder
                              ,int iToHeader
                              ,boolean bDCRActive
                              ,boolean bDCRMode
                              ,String sSM_Vendor) {
    // Cylinder/head counterpart of showOpenChache. It fills the four fields, writes the Bind and
    // Priority limits as "C CC H HH" for chkInputCCHH and applies the same enabling rules.
    System.out.println("showMainChache Start");
    int
      iCount
     ,iTmp_LDEV_EMode
     ,iTmp_LDEV_Type
     ;

    // The fields show the range as given: free rows supply the parsed gap and entries their stored
    // cylinders and heads.
    m_fromCC.setText(Integer.toString(iFromCylinder));
    m_fromHH.setText(Integer.toString(iFromHeader));
    m_toCC.setText(Integer.toString(iToCylinder));
    m_toHH.setText(Integer.toString(iToHeader));

    iCount = 0;
    iTmp_LDEV_Type = 1;
    // Type 1 selects the cylinder/head branch of getDCRAreaSize. Its result is a track count shown
    // as cylinders and heads, so 47 tracks give "3 CC 2 HH".
    iTmp_LDEV_EMode = getDCRAreaSize((byte)0
                                    ,iTmp_LDEV_Type
                                    ,ldevData.getRAIDLevel()
                                    ,ldevData.getEmulationPr()
                                    ,ldevData.isExternal());
    if (iTmp_LDEV_EMode > 0){
      m_bsize.setText(new StringBuffer()
        .append(Integer.toString(iTmp_LDEV_EMode/15))
        .append(" CC ")
        .append(Integer.toString(iTmp_LDEV_EMode%15))
        .append(" HH").toString());
    }
    else{
      m_bsize.setText(new StringBuffer()
        .append(Integer.toString(0))
        .append(" CC ")
        .append(Integer.toString(0))
        .append(" HH").toString());
    }
    iTmp_LDEV_EMode = getDCRAreaSize((byte)1
                                    ,iTmp_LDEV_Type
                                    ,ldevData.getRAIDLevel()
                                    ,ldevData.getEmulationPr()
                                    ,ldevData.isExternal());
    if (iTmp_LDEV_EMode > 0){
      m_psize.setText(new StringBuffer()
        .append(Integer.toString(iTmp_LDEV_EMode/15))
        .append(" CC ")
        .append(Integer.toString(iTmp_LDEV_EMode%15))
        .append(" HH").toString());
    }
    else{
      m_psize.setText(new StringBuffer()
        .append(Integer.toString(0))
        .append(" CC ")
        .append(Integer.toString(0))
        .append(" HH").toString());
    }
    m_Yes.setSelected(true);
    // No is selected only for an existing entry with empty prestage text.
    if (!bDCRActive && sSM_Vendor.equals("")){
      m_No.setSelected(true);
    }

    // Set_Set & Removeボタン用フラグ
    boolean flg_Set     = bDCRActive;
    boolean flg_Release = bDCRActive;

    // A free area enables Set and an entry enables Release; both modify mode and permission are
    // required.
    if (m_mode){
    // Set_Set & Removeボタン用フラグ
      if (bDCRActive){
        flg_Set=true;
        flg_Release=false;
      }
      else{
        flg_Set=false;
        flg_Release=true;
      }
    }
    else{
      flg_Set = false;
      flg_Release = false;
    }

    // 権限がない場合は無効
    if (!m_iPermission){
      flg_Set = false;
      flg_Release = false;
    }

    if (bDCRMode){
      m_Bind.setSelected(true);
    }
    else{
      m_Prio.setSelected(true);
    }

    Panel_Change(flg_Set);
    m_Release.setEnabled(flg_Release);
    setLDEVTypeButton(ldevData);
    chgToolTip(m_Release);
    System.out.println("showMainChache End");
  }

  ///////////////////////////////////////////////////////////////////////////////
  /**
   * Set_Setボタン操作
   *
   * @param ae            イベント情報
   * @return なし
   */
  void setDCR(ActionEvent ae) {
    // Set button handler. It validates the selection and the input, asks for confirmation, then
    // stages the area through Set_OpenVolume or Set_MainFlame and redraws. Set, Apply and Cancel
    // are disabled meanwhile, and every early return enables all three again.
    System.out.println("setDCR Start");
    m_Set.setEnabled(false);
    m_ApplyBtn.setEnabled(false);
    m_CancelBtn.setEnabled(false);
    RJDCRTNode DVTreeLastPathComponent = null;
    int
      iMsgID           = 0
     ,iResultLDEVInfo  = 0
     ,iDCR_MODE        = 0
     ,iPrestage        = 0
     ,emu_Mode         = -1
     ;
    RJDataMsg msg;

    // No DCR entries left in the CLPR: message 1046 under function 3010.
    if (m_DDCRCLPR.getAveCount() <= 0){
      Object[] message = {"OK"};
      RJComDialog.show(this,getMsg(3010
                                    ,1046)
                        ,0
                        ,message
                        ,message[0]);
      m_Set.setEnabled(true);
      m_ApplyBtn.setEnabled(true);
      m_CancelBtn.setEnabled(true);
      return;
    }
    putLog("[DCR]"
          ,"[set]"
          ,"start"
          ,0);

    // DCRモード 0:Bind, 1:Priority
    iDCR_MODE = 1;
    // Mode 0 is Bind and 1 Priority; prestage 1 is No and 2 Yes, matching DCR_MODE_* and
    // PRESTAGE_* above.
    if (m_Bind.isSelected()){
      iDCR_MODE = 0;
    }
    // Prestage 1:No, 2:Yes
    iPrestage = 2;
    if (m_No.isSelected()){
      iPrestage = 1;
    }
    putLog("[DCR]"
          ,"[set]"
          ,new StringBuffer().append("dcrMode=").append(iDCR_MODE)
                      .append(":prestage=").append(iPrestage).toString()
          ,1);

    DVTreeLastPathComponent = (RJDCRTNode)m_DVTree.getLastSelectedPathComponent();
    // getLDEVcal returns how many more entries this LDEV can take; 0 or less stops with message
    // 65643.
    iResultLDEVInfo=getLDEVcal(DVTreeLastPathComponent.getLDKCIdx()
                                ,DVTreeLastPathComponent.getCUIdx()
                                ,DVTreeLastPathComponent.getLDEVIdx());
    if ( iResultLDEVInfo <= 0){
      Object[] message = {"OK"};
      RJComDialog.show(this,getMsg(4010
                                    ,65643)
                        ,0
                        ,message
                        ,message[0]);
      m_Set.setEnabled(true);
      m_ApplyBtn.setEnabled(true);
      m_CancelBtn.setEnabled(true);
      return;
    }

    RJDCRDataLDEV ddcrl = null;
    int get_LUSEidx = -1;
    int[] ret = new int[2];
    ret[0] = 0;
    ret[1] = 0;
    int[] dcrIdxs = null;

    if(DVTreeLastPathComponent!=null){

      short iTmp_LDKC = DVTreeLastPathComponent.getLDKCIdx();
      short iTmp_CU = DVTreeLastPathComponent.getCUIdx();
      DVTreeLastPathComponent.getLDEVIdx();
      dcrIdxs = DVTreeLastPathComponent.getDCRIdx();

      // Reloads the LDEV list of this CU so ddcrl reflects the stored data.
      ret = RJDCRgdata.get_LDEV(iTmp_LDKC,iTmp_CU);

      if(ret[0]!=0){
        RJDataMsg msg2 = getMsg(ret[0] ,ret[1]);
        Object[] message = {"OK"};
        RJComDialog.show(this,msg2,0,message,message[0]);
        endRequest(msg2.getErrorLevel());
      }
        // LDEV取得
       ddcrl = RJDCRgdata.getDCRDataLDEV(DVTreeLastPathComponent.getLDKCIdx()
                                        ,DVTreeLastPathComponent.getCUIdx()
                                        ,DVTreeLastPathComponent.getLDEVIdx());

        //ＬＵＳＥ選択時
      get_LUSEidx=DVTreeLastPathComponent.getLUSEIdx();

      // For a LUSE member node, the member's own LDEV data is used.
      if(ddcrl.getLUSEList().size() >0 && get_LUSEidx >=0){
        ddcrl = (RJDCRDataLDEV)ddcrl.getLUSEList().get(get_LUSEidx);
      }

      emu_Mode = RJComUty.getEMode(m_dc,ddcrl.getEmulationPr());
      // Emulation 0 is not supported (message 7050). 3 means an LBA volume and anything else a
      // cylinder/head volume.
      if(emu_Mode == 0){
        msg = getMsg(1
                  ,7050);
        Object[] message = {"OK"};
        RJComDialog.show(getDataCtl(),this,msg,0,message,message[0]);
        endRequest(msg.getErrorLevel());
        m_Set.setEnabled(true);
        m_ApplyBtn.setEnabled(true);
        m_CancelBtn.setEnabled(true);
        return;
      }
    }

      // Open系はLBA、それ以外はCC/HHの入力チェック
    if (emu_Mode==3){
      // Without the whole-area box, empty From or To fields end the handler silently.
      if (m_AreaChkBox.isSelected()==false &&(m_fromLBA.getText().length()==0 || m_toLBA.getText().length()==0)){
        m_Set.setEnabled(true);
        m_ApplyBtn.setEnabled(true);
        m_CancelBtn.setEnabled(true);
        return;
      }
    }
    else{
      if (
        m_AreaChkBox.isSelected()==false
        &&(m_fromCC.getText().length()==0 || m_fromHH.getText().length()==0 ||
        m_toCC.getText().length()==0 || m_toHH.getText().length()==0)){
        m_Set.setEnabled(true);
        m_ApplyBtn.setEnabled(true);
        m_CancelBtn.setEnabled(true);
        return;
      }
    }

    // 実行してもいいですか
    Object[] options = {RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL};
    // Confirmation with OK as the default button; any answer other than OK (index 0) aborts.
    msg = getMsg(4010
                ,9010);
    iMsgID = RJComDialog.show(getDataCtl(),this,msg,0,options,options[0]);
    if (iMsgID != 0 ){
      putLog("[DCR]"
            ,"[set]"
            ,"abort"
            ,0);
      m_Set.setEnabled(true);
      m_ApplyBtn.setEnabled(true);
      m_CancelBtn.setEnabled(true);
      return;
    }
    // The table scroll position is saved before the table is rebuilt and restored by table_sc_load
    // at the end.
    restorerScrollPane_list.saveViewComponent(DTBLscPane); // スクロール位置を保存
    if (emu_Mode==3){
      Set_OpenVolume((byte)iDCR_MODE
                    ,(byte)iPrestage
                    ,ddcrl
                    ,emu_Mode
                    , dcrIdxs);
    }
    else{
      Set_MainFlame((byte)iDCR_MODE
                    ,(byte)iPrestage
                    ,ddcrl
                    ,emu_Mode
                    , dcrIdxs);
    }
    // Stores the new pending size in the CLPR record so switching CLPR keeps it.
    Set_Release_CLPR();
    m_Set.setEnabled(true);
    m_ApplyBtn.setEnabled(true);
    m_CancelBtn.setEnabled(true);
    table_sc_load();
    putLog("[DCR]"
          ,"[set]"
          ,"end"
          ,0);
    System.out.println("setDCR End");
  } // setDCR


  ///////////////////////////////////////////////////////////////////////////////
  /**
   * キャッシュ大容量領域サイズ算出
   *
   * @param iDiv          0:m_bsize用, 1:m_psize用
   * @param iTmp_LDEV_Type         エミュレーションモード 3:Open系
   * @param sRaid         RAID LEVEL
   * @param sEMode        エミュレーションタイプ
   * @param bSecond       外部LDEVかのフラグ
   * @return 計算したキャッシュサイズ
   */
  private int getDCRAreaSize(byte iDiv
                              ,int iTmp_LDEV_Type
                              ,String sRaid
                              ,String sEMode
                              ,boolean bSecond){
    // Returns the largest area the selected CLPR's free cache can hold: in LBAs for type 3, in
    // tracks otherwise. iDiv 0 (Bind) divides the cache by 3, or by mltPli_Size (also 3) for RAID1
    // or external volumes; iDiv 1 (Priority) does not divide.
    System.out.println("getDCRAreaSize Start");
    int i_result = 0
    ;
    if(iDiv==0){
      if(iTmp_LDEV_Type==3){
        if (sEMode.equals(RJDCRgdata.E_TYPE_OPENV)){ // Open-V
          if (sRaid.indexOf("RAID1") == 0 || bSecond){
            // Open-V counts whole units of 512 LBAs, each of 512*SEGMNT_BLKSIZE bytes. With 528
            // and 811008 KB free: 811008*1024/3 = 276824064, /270336 = 1024 units, *512 = 524288
            // LBAs.
            i_result = (int)(m_DDCRCLPR.getFreeCash()*1024L / mltPli_Size / (512*SEGMNT_BLKSIZE)*512L);
          }
          else{
            i_result = (int)(m_DDCRCLPR.getFreeCash()*1024L / 3L / (512*SEGMNT_BLKSIZE)*512L);
          }
        }
        else{ // Open-V以外
          if (sRaid.indexOf("RAID1") == 0 || bSecond){
            i_result = (int)(m_DDCRCLPR.getFreeCash()*1024L / mltPli_Size / (128*SEGMNT_BLKSIZE)*128L);
          }
          else{
            i_result = (int)(m_DDCRCLPR.getFreeCash()*1024L / 3L / (128*SEGMNT_BLKSIZE)*128L);
          }
          // Other open emulations count units of 128 LBAs and then keep 96 LBAs per unit, so 1280
          // LBAs become 10*96 = 960.
          i_result = Math.abs(i_result / 128) * 96;
        }
      }
      else{
        if (sRaid.indexOf("RAID1") == 0 || bSecond){
          // Cylinder/head volumes divide by the slot size getSlotSizeEx returns for the emulation.
          // Callers show the result as cylinders and heads by dividing by 15.
          i_result= (int)(m_DDCRCLPR.getFreeCash()*1024L
                          / mltPli_Size
                          / RJDCRgdata.getSlotSizeEx(sEMode));
        }
        else{
          i_result= (int)(m_DDCRCLPR.getFreeCash()*1024L
                          / 3L
                          / RJDCRgdata.getSlotSizeEx(sEMode));
        }
      }
    }
    else{
      if(iTmp_LDEV_Type==3){
        if (sEMode.equals(RJDCRgdata.E_TYPE_OPENV)){
          // Open-V
          i_result= (int)(m_DDCRCLPR.getFreeCash()*1024L
                          / (512*SEGMNT_BLKSIZE));
          // Priority example with the same 811008 KB: 830472192/270336 = 3072 units, *512 =
          // 1572864 LBAs.
          i_result *= 512; // 取れるキャッシュエリアの個数 * 512
        }
        else{
          // Open-V以外
          i_result= (int)(m_DDCRCLPR.getFreeCash()*1024L
                          / (128*SEGMNT_BLKSIZE));
          i_result *= 128; // 取れるキャッシュエリアの個数 * 128
          i_result = Math.abs(i_result / 128) * 96;
        }
      }
      else{
        i_result= (int)(m_DDCRCLPR.getFreeCash()*1024L
                        / RJDCRgdata.getSlotSizeEx(sEMode));
      }
    }
    System.out.println("getDCRAreaSize End");
    return i_result;
  } // End getDCRAreaSize


  ///////////////////////////////////////////////////////////////////////////////
  /**
   * 設定に必要なキャッシュサイズの算出
   *
   * @param iDiv          0:m_bsize用, 1:m_psize用
   * @param iTmp_LDEV_Type         エミュレーションモード 3:Open系
   * @param sRaidLevel    RAID LEVEL
   * @param lStartLba     開始LBA
   * @param lEndLba       終了LBA
   * @param sEMode        エミュレーションタイプ
   * @param bSecond       外部LDEVかのフラグ
   * @return 必要なキャッシュサイズ
   */
  private long getSetConfirmInfo(byte iDiv
                               ,int iTmp_LDEV_Type
                               ,String sRaidLevel
                               ,long lStartLba
                               ,long lEndLba
                               ,String sEMode
                               ,boolean bSecond){
    // Returns the cache needed for the inclusive range lStartLba..lEndLba, divided by 1024 and
    // rounded up; these are the KB units of m_updCacheSize and the pie. For cylinder/head volumes
    // callers pass track offsets cylinder*15+head. iDiv 0 (Bind) multiplies by 3 or mltPli_Size;
    // iDiv 1 (Priority) does not.
    System.out.println("getSetConfirmInfo Start");
    long lStartCashID  = 0;
    long lEndCashID    = 0;
    long lCFreeCash    = 0;
    long lTotal        = 0;
    long lSize         = lEndLba - lStartLba + 1;
    int  iRaidFlg_3_4  = 0;

    if (iTmp_LDEV_Type==3){
      if (!sEMode.equals(RJDCRgdata.E_TYPE_OPENV)){
        // Non-Open-V open volumes first convert 96-LBA groups to 128 LBAs, so 960 LBAs count as
        // 1280.
        lSize = lSize/96*128L;
      }
    }
    if(iDiv==0){
      if(iTmp_LDEV_Type==3){
        if (sRaidLevel.indexOf("RAID1") == 0 || bSecond){
          // Bind example for 1024 Open-V LBAs with a block size of 528: 1024*528*3 = 1622016,
          // exactly 1584 KB. Any remainder adds one more KB.
          lTotal = lSize * SEGMNT_BLKSIZE * mltPli_Size / 1024;
          if (lSize * SEGMNT_BLKSIZE * mltPli_Size % 1024!=0)
          {
            lTotal = lTotal + 1;
          }
        }
        else{
          lTotal = lSize * SEGMNT_BLKSIZE * 3 / 1024;
          if (lSize * SEGMNT_BLKSIZE * 3 % 1024!=0)
          {
            lTotal = lTotal + 1;
          }
        }
      }
      else{
        if (sRaidLevel.indexOf("RAID1") == 0 || bSecond){
          lTotal= lSize * RJDCRgdata.getSlotSizeEx(sEMode) * mltPli_Size / 1024;
          if (lSize * RJDCRgdata.getSlotSizeEx(sEMode) * mltPli_Size % 1024!=0)
          {
            lTotal = lTotal + 1;
          }
        }
        else{
          lTotal= lSize * RJDCRgdata.getSlotSizeEx(sEMode) * 3 / 1024;
          if (lSize * RJDCRgdata.getSlotSizeEx(sEMode) * 3 % 1024!=0)
          {
            lTotal = lTotal + 1;
          }
        }
      }
    }
    else {
      if(iTmp_LDEV_Type==3){
        // Priority example with the same range: 1024*528/1024 = 528 KB.
        lTotal = lSize * SEGMNT_BLKSIZE / 1024;
        if (lSize * SEGMNT_BLKSIZE % 1024!=0)
        {
          lTotal = lTotal +1;
        }
      }
      else{
        // Tracks times the emulation's slot size, rounded up to whole KB.
        lTotal = lSize * RJDCRgdata.getSlotSizeEx(sEMode) / 1024;
        if (lSize * RJDCRgdata.getSlotSizeEx(sEMode) % 1024!=0)
        {
          lTotal = lTotal +1;
        }
      }
    }
    System.out.println("getSetConfirmInfo End");
    return lTotal;
  } // End getSetConfirmInfo


  ///////////////////////////////////////////////////////////////////////////////
  /**
   * LBA入力のチェック
   *
   * @param iDiv          0:m_bsize用, 1:m_psize用
   * @param iLDKC         LDKC
   * @param iCU           CU
   * @param iLDEV         LDEV
   * @param lFromLBA      開始LBA
   * @param lToLBA        終了LBA
   * @param lMaxLBA       LDEVの最大LBA
   * @return 0=成功, 以外=エラーID
   */
  private int chkInputLBA(byte iDiv
                         ,short iLDKC
                         ,short iCU
                         ,short iLDEV
                         ,long lFromLBA
                         ,long lToLBA
                         ,long lMaxLBA){
    // Validates an LBA range for Set and returns 1032, 1030 or 0. 1032 means the range is longer
    // than the limit in m_bsize (iDiv 0) or m_psize (iDiv 1), or ends past lMaxLBA. 1030 means it
    // touches an existing DCR entry of the same LDEV, and 0 means the range passes.
    System.out.println("chkInputLBA Start");
    int iAreaSize    = 0
      ;
    if(iDiv==0){
      // The limit is the number before " <unit>" in the size label, for example 524288. It drops
      // by one because to - from is one less than the number of LBAs.
      iAreaSize =Integer.parseInt(m_bsize.getText().substring(0,m_bsize.getText().indexOf(" "
                                    +  RJDCRgdata.DCRCOMLBA.getGuidance())));
    }
    else{
      iAreaSize= Integer.parseInt(m_psize.getText().substring(0,m_psize.getText().indexOf(" "
                                    +  RJDCRgdata.DCRCOMLBA.getGuidance())));
    }
    --iAreaSize;
    putLog("[DCR]"
            ,""
            ,new StringBuffer().append("chkInputLBA():").append(lToLBA).append(":").append(lFromLBA)
              .append(":").append(iAreaSize).toString()
            ,1);
    // サイズが超えている場合は1032
    int iResult = 1032;
    if ((lToLBA - lFromLBA) <= iAreaSize && lToLBA <= lMaxLBA){
      // 重なっている場合は1030
      iResult = 1030;
      boolean bError = false;
      RJDCRDataDCRInf DDCRDInf = null;
      // Overlap is any of three cases: from inside an entry, to inside an entry, or the range
      // enclosing an entry. With an entry 100..199, both 150..300 and 50..250 fail and 200..300
      // passes.
      for (int i=0; i<m_DDCRS.size(); i++){
        DDCRDInf = (RJDCRDataDCRInf)m_DDCRS.get(i);
        if (DDCRDInf.getLDKC()==iLDKC && DDCRDInf.getCU()==iCU && DDCRDInf.getLDEV()==iLDEV){
          if (DDCRDInf.getStartLBA() <= lFromLBA && lFromLBA <= DDCRDInf.getEndLBA()){
              bError = true;
              break;
          }
          if (DDCRDInf.getStartLBA() <= lToLBA && lToLBA <= DDCRDInf.getEndLBA()){
              bError = true;
              break;
          }
          if (lFromLBA < DDCRDInf.getStartLBA() && DDCRDInf.getEndLBA() < lToLBA){
              bError = true;
              break;
          }
        }
      }
      if (!bError){
        iResult = 0;
      }
    }
    System.out.println("chkInputLBA End");
    return iResult;
  } // End chkInputLBA


  ///////////////////////////////////////////////////////////////////////////////
  /**
   * CYL/HH入力のチェック
   *
   * @param iDiv          0:m_bsize用, 1:m_psize用
   * @param iLDKC         LDKC
   * @param iCU           CU
   * @param iLDEV         LDEV
   * @param iCylF         開始シリンダ
   * @param iHeadF        開始HEAD
   * @param iCylT         終了シリンダ
   * @param iHeadT        終了HEAD
   * @param iMaxSylinder  シリンダの最大値
   * @return 0=成功, 以外=エラーID
   */
  private int chkInputCCHH( byte iDiv
                          ,short iLDKC
                          ,short iCU
                          ,short iLDEV
                          ,int iCylF
                          ,int iHeadF
                          ,int iCylT
                          ,int iHeadT
                          ,long iMaxSylinder){
    // Cylinder/head form of chkInputLBA. Both ends become track numbers cylinder*15+head, and the
    // limit is read from "C CC H HH" in m_bsize or m_psize.
    System.out.println("chkInputCCHH Start");
    int  iAreaSizeF  = 0
        ,iAreaSizeT  = 0
        ;
    // 入力値算出
    int iInputValueF = (iCylF * 15) + iHeadF;
    int iInputValueT = (iCylT * 15) + iHeadT;
    if(iDiv==0){
      iAreaSizeT = Integer.parseInt(m_bsize.getText().substring(0,m_bsize.getText().indexOf(" CC")));
      // For "3 CC 2 HH", the first number ends at " CC" (3), and the second starts four characters
      // later and ends at " HH" (2). That gives 3*15+2 = 47 tracks, decremented to 46.
      iAreaSizeF = Integer.parseInt(m_bsize.getText().substring(m_bsize.getText().indexOf(" CC")+4,m_bsize.getText().indexOf(" HH")));
    }
    else{
      iAreaSizeT= Integer.parseInt(m_psize.getText().substring(0,m_psize.getText().indexOf(" CC")));
      iAreaSizeF= Integer.parseInt(m_psize.getText().substring(m_psize.getText().indexOf(" CC")+4,m_psize.getText().indexOf(" HH")));
    }
    iAreaSizeT = (iAreaSizeT * 15) + iAreaSizeF;
    --iAreaSizeT;

    // サイズが超えている場合は1032
    int iResult = 1032;
    // Heads must be below 15 and the end cylinder at most iMaxSylinder. Overlap is tested as in
    // chkInputLBA, but on track numbers.
    if ((iInputValueT - iInputValueF) <= iAreaSizeT && iHeadF < 15 && iHeadT < 15 && iCylT <= iMaxSylinder){
      // 重なっている場合は1030
      iResult = 1030;
      boolean bError = false;
      RJDCRDataDCRInf DDCRDInf = null;
      int iLoopCount = 0;
      int iLoopValueF = -1;
      int iLoopValueT = -1;
      for (iLoopCount=0; iLoopCount<m_DDCRS.size(); iLoopCount++){
        DDCRDInf = (RJDCRDataDCRInf)m_DDCRS.get(iLoopCount);
        iLoopValueF = (DDCRDInf.getStartCylinder() * 15) + DDCRDInf.getStartHeader();
        iLoopValueT = (DDCRDInf.getEndCylinder() * 15) + DDCRDInf.getEndHeader();

        if (DDCRDInf.getLDKC()==iLDKC && DDCRDInf.getCU()==iCU && DDCRDInf.getLDEV()==iLDEV){
          if (iLoopValueF <= iInputValueF && iInputValueF <= iLoopValueT){
              bError = true;
              break;
          }
          if (iLoopValueF <= iInputValueT && iInputValueT <= iLoopValueT){
              bError = true;
              break;
          }
          if (iInputValueF < iLoopValueF && iLoopValueT < iInputValueT){
              bError = true;
              break;
          }
        }
      }
      if (!bError){
        iResult = 0;
      }
    }
    System.out.println("chkInputCCHH End");
    return iResult;
  } // End chkInputCCHH


  ////////////////////////////////////////////////////////////////////////////////////////////////
  /**
   * メニューのReleaseボタン操作
   *
   * @param ae            イベント情報
   * @return なし
   */
  void m_PopRelease_actionPerformed(ActionEvent ae) {
    // Popup path into the same Release() the button uses.
    System.out.println("m_PopRelease_actionPerformed Start");
    Release();
    System.out.println("m_PopRelease_actionPerformed End");
  } // End m_PopRelease_actionPerformed


  ////////////////////////////////////////////////////////////////////////////////////////////////
  /**
   * Releaseボタン操作
   *
   * @param ae            イベント情報
   * @return なし
   */
  void releaseDCR(ActionEvent ae) {
    System.out.println("releaseDCR Start");
    Release();
    System.out.println("releaseDCR End");
  } // End releaseDCR


  ////////////////////////////////////////////////////////////////////////////////////////////////
  /**
   * Releaseのメイン処理
   *
   * @return なし
   */
  private void Release(){
    // Confirms, then releases either the selected rows (Release_Single) or every entry of the
    // chosen LDEVs (Release_Mlt). It then stores the new pending size and redraws the tree, chart
    // and table, keeping the scroll position.
    System.out.println("Release Start");
    putLog("[DCR]"
          ,"[release]"
          ,"start"
          ,0);
    Object[] options = {RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL};
    RJDataMsg msg = getMsg(4010
                          ,9060);
    // Cancel (options[1]) is the default button here; only OK (index 0) continues.
    int msgID = RJComDialog.show(getDataCtl(),this,msg,0,options,options[1]);

    if (msgID != 0 ){
      putLog("[DCR]"
            ,"[release]"
            ,"abort"
            ,0);
      return;
    }
    restorerScrollPane_list.saveViewComponent(DTBLscPane); // スクロール位置を保存

    // 単一解放の場合
    if(!jCheckBox1.isSelected()){
      Release_Single();
    }
    // 複数解放の場合
    else{
      Release_Mlt();
    }
    Set_Release_CLPR();
    // Reselecting the tree node rebuilds the table through the selection listener, now with the
    // released ranges flagged.
    showLDEVTree();
    showDCinfo();
    table_sc_load();

    putLog("[DCR]"
          ,"[release]"
          ,"end"
          ,0);
    System.out.println("Release End");
  } // End Release


  ////////////////////////////////////////////////////////////////////////////////////////////////
  /**
   * 保存したスクロール位置の復元
   *
   * @return none
   */
  private void table_sc_load(){
    // Restores the table scroll position saved in setDCR or Release, with restore mode 768, the
    // same mode panel_get uses for the tree's scroll pane. A failed restore is only printed.
    try{
      restorerScrollPane_list.setRestoreMode(768);
      restorerScrollPane_list.restoreViewComponent(DTBLscPane);
    } catch(RestoreViewException e){
      e.printStackTrace(System.err);
    }
  } // End table_sc_load

    //  Apply Cancel ボタン


    /**  アプライ Ｙｅｓ Ｎｏ ボタン処理 */
    void applyDCR(ActionEvent e) {
    	// Ignored while another handler holds m_SetDoing.
    	if(m_SetDoing == true)return;

    	//for no prestaging dat
    	m_DataControl.delPrestagingStart();

        // Apply and Cancel stay disabled until a failure path or applyEnd enables them again.
        m_ApplyBtn.setEnabled(false);
        m_CancelBtn.setEnabled(false);
    	System.out.println("applyDCR Start");

        System.out.println("[DCR] Presting="+m_PreChkBox.isSelected()+":Set="+chkSts());

    	if(m_PreChkBox.isSelected() == true
			&& chkSts() != true){
    		// isPrestaging always returns true in this class, so the outcome depends on ApplyMsg
    		// and the checks that follow it. On this route (checkbox selected, chkSts() not true)
    		// only prestaging is requested, without super.apply.
    		if(isPrestaging() == true){
        		if(ApplyMsg() != true){
                    m_ApplyBtn.setEnabled(true);
    	            m_CancelBtn.setEnabled(true);
        			return;
        		}else if(super.nonModifyPermit() != true){      //do not modify
            		m_ApplyBtn.setEnabled(true);
            		m_CancelBtn.setEnabled(true);
        			return;
        		}else if(prestagingApply() != true){
                    m_ApplyBtn.setEnabled(true);
    	            m_CancelBtn.setEnabled(true);
        		}
    		}else{
    			Object[] msgBtn = new Object[] {"OK"};
    			RJComDialog.show(this, getMsg(110, 5030), 0, msgBtn, msgBtn[0]);
                m_ApplyBtn.setEnabled(true);
    	        m_CancelBtn.setEnabled(true);
    		}
    	}else{
    		//APmsg
    		m_PreFlg = false;
    		// Asks now whether to prestage afterwards; a Yes is remembered in m_PreFlg for
    		// applyEnd.
    		if(m_PreChkBox.isSelected() == true){
	    		if(isPrestaging() == true){
	    			if(ApplyMsg() == true){
	    				m_PreFlg = true;
	    			}
	    		}
	    	}
        	
            // Nonzero means the apply did not start, so the prestaging data is removed and the
            // buttons come back. Zero shows the applying label until applyEnd.
            if(super.apply(false) != 0){
                m_DataControl.delPrestagingStart();
                m_ApplyBtn.setEnabled(true);
    	        m_CancelBtn.setEnabled(true);
            }else{
                m_ApplingLbl.setText(RJDCRgdata.DCR_DCRDOING_LBL.getGuidance());
                m_ApplingLbl.setVisible(true);
                m_ApplyProgBar.setVisible(false);
            }
    	}

    	System.out.println("applyDCR End");
    }


    /**
     * Cancel（取消）ボタン押下時の処理
     */
    void cancelDCR(ActionEvent e) {
    	// Cancel button handler. When m_dc.IsSetOn() is false, only message 5030 is shown.
    	// Otherwise, if the inherited cancel succeeds, the staged set list is dropped and the tab
    	// is reloaded from scratch.
    	System.out.println("cancelDCR Start");

    	//エラーチェック
    	if(!m_dc.IsSetOn()){
	        RJDataMsg msg = getMsg(110,5030);                    //NonApply(message)表示
	        Object[] msgBtn = new Object[]{"OK"};
	        RJComDialog.show(this, msg,
	                         0, msgBtn, msgBtn[0]);
	        return ;
    	}

        putLog("[DCR]", "[cancel]", "start",0);

        boolean rtn = cancel();
        putLog("[DCR]", "[cancel]", "rtn=" + rtn,0);

        if(rtn == true){
    		m_ArrSetData = new ArrayList();
            hiddenSomeComponents();
            // Clearing the restore flag makes showPanel reset the scroll bars instead of saving
            // and restoring the view.
            super.set_RestorViewFlg(false);
    		showPanel(true);

    		Panel_Change(false);
        }
        putLog("[DCR]", "[cancel]", "end",0);
    	System.out.println("cancelDCR End");
    }

    /*
     *  指定されたObjectをnullにセットする
     */

    public void rmvObj(){
    	// Drops the references to the Apply and Cancel buttons and the top frame. Afterwards, any
    	// call that touches those buttons, such as chgBtnSts or applyEnd, would dereference null,
    	// so this belongs at the end of the panel's life.
    	System.out.println("rmvObj Start");

    	m_ApplyBtn          = null;
    	m_CancelBtn         = null;
    	m_Topclass = null ;

    	System.out.println("rmvObj End");
    }

    /**
     * Modify（変更）時の処理
     *
     * GUIからの変更時の実処理は上位クラスに存在。
     */
   public boolean setModify(boolean para) {
        // Lets the parent class decide. When it accepts, every From/To field is cleared and
        // Apply/Cancel are disabled with matching tooltips.
        System.out.println("setModify Start");

        boolean flg = super.setModify(para);
        if(flg == true){
            m_fromLBA.setText("");
            m_toLBA.setText("");
            m_fromCC.setText("");
            m_toCC.setText("");
            m_fromHH.setText("");
            m_toHH.setText("");
           	m_ApplyBtn.setEnabled(false);
    	    m_CancelBtn.setEnabled(false);
    	   	chgToolTip(m_ApplyBtn);
    	   	chgToolTip(m_CancelBtn);
        }

    	System.out.println("setModify End");
       	return flg;
    }

    /** 文字コードによるSETボタンの制御
     *  指定されたテキストフィールドの制御を行う
     *  対象：FromLBA,ToLBA
     */
    void opTxtField_keyPressed(KeyEvent e, JTextField sorceTF) {
    	// Key handler for the LBA fields. Set is enabled only if the field already has text and
    	// chgInputChar approves the key; an empty field gives false whatever the key is.
    	System.out.println("opTxtField_keyPressed Start");

    	boolean tmp = false;
    	if(sorceTF.getText().length() > 0){
    		tmp = chgInputChar(e, m_Set);
    	}

    	m_Set.setEnabled(tmp);
      	chgToolTip(m_Set);

    	System.out.println("opTxtField_keyPressed End");

    }

    /** 文字コードによるSETボタンの制御
     *  指定されたテキストフィールドの制御を行う
     *  対象：FromCyl,FromHead,ToCyl,ToHead
     */
    void mfTxtField_keyPressed(KeyEvent e, JTextField FromCCTxt, JTextField FromHHTxt, JTextField ToCCTxt) {
    	// Key handler for the cylinder/head fields. The three fields passed in (From cylinder,
    	// From head, To cylinder) must all have text before chgInputChar is asked; otherwise Set
    	// is disabled.
    	System.out.println("mfTxtField_keyPressed Start");

    	boolean tmp = false;
    	if(FromCCTxt.getText().length() > 0 && FromHHTxt.getText().length() > 0 && ToCCTxt.getText().length() > 0){
    		tmp = chgInputChar(e, m_Set);
    	}
    	m_Set.setEnabled(tmp);
      	chgToolTip(m_Set);

    	System.out.println("mfTxtField_keyPressed End");
    }

    /** 文字コードによる制御
     *  KeyTypeの判定を行い、ボタンを有効にするかを返す
     */
    private boolean chgInputChar(KeyEvent e, javax.swing.JButton tmpSource){
    	// Decides whether the button should be enabled after a key. Backspace or Delete over a
    	// selection gives true if text remains. Backspace alone gives true only with more than one
    	// character, so "5" gives false and "57" true. Delete at caret 0 with at most one
    	// character gives false, and any other Delete true. A digit gives true; other keys keep
    	// the button's state.
    	System.out.println("chgInputChar Start");

    	JTextField sorceTF = (JTextField)e.getSource();
    	boolean sts = false;

    	// Input:Bs/Delete->remaining text decides
    	// Input:0-9 set:enable true
    	// Input:not(0-9) set:enable undo
    	int code = e.getKeyCode();
    	String source = sorceTF.getText();

    	if(code == KeyEvent.VK_BACK_SPACE || code == KeyEvent.VK_DELETE){
    		int sl = 0;
    		if(sorceTF.getSelectedText() != null){
    			sl = sorceTF.getSelectedText().length();
    		}
    		if( sl > 0){
    			if(source.length() - sl > 0){
    				sts = true;
    			}
    		}else if(code == KeyEvent.VK_BACK_SPACE){
    			if(source.length()-1 > 0){
        			sts = true;
        		}
    		}else if(sorceTF.getCaretPosition() == 0 && source.length() <= 1){
    			sts = false;
    		}else{
    			sts = true;
    		}
    	}else if(e.getKeyChar() >= '0' && e.getKeyChar() <= '9'){
    		sts = true;
    	}else{
    		sts = tmpSource.isEnabled();
    	}

    	System.out.println("chgInputChar End");
    	return sts;
    }

    /**
     * ボタンの状態に応じてツールチップを変える
     */
    //change tooltip dependent on a button's status
	private void chgToolTip(JButton tmpS){
		// Gives each of the four buttons the tooltip for its current enabled state. Callers run it
		// after each setEnabled on Set, Release, Apply or Cancel.
		if(tmpS.equals(m_Set)){
			if(tmpS.isEnabled()){
				m_Set.setToolTipText(RJDCRgdata.DCR_SETTT.getGuidance());
		  	}else{
		  		m_Set.setToolTipText(RJDCRgdata.DCR_SETTT2.getGuidance());
		  	}
		}
		if(tmpS.equals(m_Release)){
			if(tmpS.isEnabled()){
				m_Release.setToolTipText(RJDCRgdata.DCR_RELEASETT.getGuidance());
		  	}else{
		  		m_Release.setToolTipText(RJDCRgdata.DCR_RELEASETT2.getGuidance());
		  	}
		}
		if(tmpS.equals(m_ApplyBtn)){
			if(tmpS.isEnabled()){
		  		m_ApplyBtn.setToolTipText(RJDCRgdata.DCR_APPLYTT.getGuidance());
			}else{
		  		m_ApplyBtn.setToolTipText(RJDCRgdata.DCR_APPLYTT2.getGuidance());
			}
		}
		if(tmpS.equals(m_CancelBtn)){
			if(tmpS.isEnabled()){
	 		 	m_CancelBtn.setToolTipText(RJDCRgdata.DCR_CANCELTT.getGuidance());
		  	}else{
		  		m_CancelBtn.setToolTipText(RJDCRgdata.DCR_CANCELTT2.getGuidance());
		  	}
		}
		if(tmpS.equals(jCheckBox1)){
			if(tmpS.isEnabled()){
		  		jCheckBox1.setToolTipText(RJDCRgdata.DCR_SETTT.getGuidance());
			}else{
		  		jCheckBox1.setToolTipText(RJDCRgdata.DCR_SETTT2.getGuidance());
			}
		}
	}

    /**
     * APPLY終了時の処理
     * @param rlt APPLY結果
     */
	public void applyEnd(boolean rlt) {
    	// Called with the result of an apply. On success, if prestaging was confirmed it waits one
    	// second and starts prestagingApply, returning early when that starts; otherwise the tab
    	// is reloaded. On failure endRequest decides what happens next.
    	putLog("[DCR]", "[Apply]","rlt=" + rlt,0);
    	m_ApplingLbl.setVisible(false);
        m_ApplyProgBar.setVisible(false);

        boolean RTNFLG = true;

    	if(rlt == true){
    		//prestaging(Yes,Noの選択制御)
    		if(m_PreChkBox.isSelected() == true
    			&& isPrestaging() == true
    			&& m_PreFlg == true){

    			try{
    				// Sleeps on the calling thread for one second before the prestaging request is
    				// sent.
    				Thread.sleep(1000);
    			}catch (Exception e) {
            		System.out.println("prestaging err");
    			}

				// When prestaging starts, the reload and the completion message happen later in
				// prestagingApplyEnd.
				if(prestagingApply() == true){
					return;
				}
    		}

    		RTNFLG =  showPanel(true);
    	}else{
    		int tmpint = endRequest(getErrLevel(), 0);
    		if(tmpint == 1){
    			// A result of 1 from endRequest also restores the inherited set list through
    			// APCustom_restoreSetList; the buttons are enabled in both cases.
    			m_DataControl.APCustom_restoreSetList();
        	    m_ApplyBtn.setEnabled(true);
    	        m_CancelBtn.setEnabled(true);
    		}else{
        	    m_ApplyBtn.setEnabled(true);
    	        m_CancelBtn.setEnabled(true);
    		}
    	}
        // Once this point is reached, the staged list and the pending size are cleared.
        m_ArrSetData = new ArrayList();
        
    	m_updCacheSize = 0;

        //再描画
    	repaint();
    	// The completion message appears only when the apply succeeded and the reload by showPanel
    	// worked.
    	if(rlt == true && RTNFLG == true){
    		showApplyEndMsg();
    	}

    	m_PreFlg = false;
    }

    /**
     * APメッセージ
     */
    private boolean ApplyMsg(){
    	// Yes/No question 59035 with No as the default; returns true only for Yes (index 0).
    	boolean boo = false;
        Object[] msgBtn = new Object[]{RJComUty.CAPTION_MSG_YES,RJComUty.CAPTION_MSG_NO};
        int decisionCode = RJComDialog.show(this, getMsg(FuncID,59035),
                                        0, msgBtn, msgBtn[1]);
        if(decisionCode == 0){boo = true;}
        return boo;
    }

    /** Prestaging処理
     */
    public boolean prestagingApply(){
    	// Sends a SetPrestagingStart object through the data control and waits for the reply. It
    	// returns false, after removing the prestaging data, when the start is refused or the
    	// reply carries an error. On success it starts m_PrestTimer and returns true.
    	System.out.println("[DCR] prestagingApply(): start");

        SetPrestagingStart curcom = new SetPrestagingStart();
        getDataCtl().setObject( curcom );
        waitCtl();

        if(getDataCtl().CVSApplyStart() != true){
        	//for no prestaging dat
        	m_DataControl.delPrestagingStart();
            return false;
        }

    	progressStart();

        // The waiting dialog shown here is closed by the error path below or by
        // prestagingApplyEnd.
        m_DataControl.getStartParamClass().getWaitingDialog().show();

		// 処理待ち
        int Rcr[] = waitDataGet();

        System.out.println("[prestagingApply] " + Rcr[0] +  ":" + Rcr[1] );
        // Rcr is an error pair, and [0] == 0 means the request was accepted. Error level 9 goes to
        // applyEndChk instead of a dialog.
        if(Rcr[0] != 0){
            RJDataMsg msg = getMsg(Rcr[0], Rcr[1]);

            if(msg.getErrorLevel() != 9){
	            Object[] pro_msgBtn = new Object[]{"OK"};
      	        RJComDialog.show(getDataCtl(), this, msg,
						0, pro_msgBtn, pro_msgBtn[0]);
            }else{
            	applyEndChk(Rcr[0], Rcr[1]);
            }

    		progressStop();

    		//for no prestaging dat
    		m_DataControl.delPrestagingStart();

            //待ちダイアログを閉じる
            m_DataControl.getStartParamClass().getWaitingDialog().dispose();

            return false;
        }

        m_PrestTimer.start();

    	System.out.println("[DCR] prestagingApply(): end");

    	return true;
    }

    /**
     * Timer callback: locks the frame, starts the RJDCREndChk thread and shows the prestaging
     * label and the bar at 0.
     */
    public void prestagingApplyStart(){
    	System.out.println("[DCR] prestagingApplyStart(): start");

    	//パネル制御
	    lockPanel(false);

    	//終了判定Threadを起動
        m_EndChk = new RJDCREndChk(this,getDataCtl());
        // The thread receives this panel and the data control; prestagingApplyEnd stops it with
        // End().
        m_EndChk.start();

    	m_ApplingLbl.setText(RJDCRgdata.DCR_PREDOING_LBL.getGuidance());
        m_ApplingLbl.setVisible(true);
        m_ApplyProgBar.setVisible(true);
        dspProgressSts(0);
    	System.out.println("[DCR] prestagingApplyStart(): end");
    }

    /**
     * Finishes prestaging. It stops the end-check thread, so m_EndChk must already exist from
     * prestagingApplyStart, then stops the progress and closes the waiting dialog. Any exception
     * inside the try shows message 7440 (m_MsgException's value). Each outcome inside the try ends
     * with lockPanel(true).
     */
    public void prestagingApplyEnd(boolean ParamFlg,int irc,int spara){
    	//終了判定Threadを止める
        m_EndChk.End();
        progressStop();
        //Errorメッセージ
        Object[] msgBtn = new Object[] {"OK"};
    	System.out.println("[DCR] prestagingApplyEnd: status="+ParamFlg+": "+irc+"-"+spara);

        //待ちダイアログを閉じる
        m_DataControl.getStartParamClass().getWaitingDialog().dispose();

        try{

        	// ParamFlg true is the failure route: the message is built from irc and spara, and
        	// endRequest gets its error level.
        	if(ParamFlg == true){
        		RJDataMsg msg = getMsg(irc,spara);

        		//プログレスバーの制御
            	dspProgressSts(0);

        		//エラーメッセージ
                RJComDialog.show(this, msg,
                         			 0, msgBtn, msgBtn[0]);
        		m_ApplingLbl.setVisible(false);
                m_ApplyProgBar.setVisible(false);
        		//apply解除:prgsS
        		endRequest(msg.getErrorLevel());
        		lockPanel(true);
        		return;
        	}

        	// Success: the bar goes to 100, the progress display is hidden and showPanel(true)
        	// reloads the tab. The end message is shown only if the reload succeeded.
        	dspProgressSts(100);
            m_ApplingLbl.setVisible(false);
            m_ApplyProgBar.setVisible(false);
        	boolean boo = showPanel(true);

	        repaint();	//再描画
	        if(boo == true){
	        	showApplyEndMsg();
	        }

        	lockPanel(true);
        	return;

		}catch(Exception e){
	        RJDataMsg msg = getMsg(4010,7440);
    		//プログレスバーの制御
        	dspProgressSts(0);
    		//エラーメッセージ
            RJComDialog.show(this, msg,
                             0, msgBtn, msgBtn[0]);
            m_ApplingLbl.setVisible(false);
            m_ApplyProgBar.setVisible(false);
    		//apply解除:prgsS
    		endRequest(msg.getErrorLevel());
    		lockPanel(true);
    	}
	}

    /**
     * Sets the progress bar; the callers pass values within its 0..100 range.
     */
    public void dspProgressSts(int par){
    	//プログレスバーの制御
    	m_ApplyProgBar.setValue(par);
    }

    /**
     * 画面全体の操作可否を切り替える
     *
     * @param sts true:操作可  false:操作不可
     */
    private void lockPanel(boolean sts){
		setEnabledTopFrame(sts);
	}

    /**
     * Always true here, so prestaging is offered whenever the checkbox is selected.
     */
    public boolean isPrestaging(){return true;}

    /**
     * set up LDEV,CLPR info dependent on tree selection
     */
    private void selinfset() {

        // Refills the settings block from the first selected table row, the way DspDCRInfo does
        // for a single row but without its own checkbox changes. AreaChkBox_actionPerformed calls
        // it when the area box is unchecked.
        int[] row = m_DVTBL.getSelectedRows();
		//nothing selection
		if(row.length == 0)return;

        RJDCRTNode obj = (RJDCRTNode)m_DVTree.getLastSelectedPathComponent();

        if(obj != null) {
            RJComEETableModel treemodel = (RJComEETableModel)m_DVTBL.getModel();
            RJComCellDat rrj = (RJComCellDat)treemodel.getValueAt(row[0],0);
            String CLPR = (String)((RJComCellDat)treemodel.getValueAt(row[0],2)).getUserObject();
            boolean single = false;
            boolean read = true;
            // A one-character mode marks a free row (single = true); PRIO gives read = false,
            // which selects the Prio radio.
            if(CLPR.length()==1){
            	//LM/AMS ini(only)
            	single = true;
            }else if(CLPR.equals("PRIO")){
            	read = false;
            }
            String Group = (String)((RJComCellDat)treemodel.getValueAt(row[0],3)).getUserObject();

            int ownercpcno = obj.getLDEVIdx();

            // DCR index of the row, or -1 for a free area.
            int idx = ((RJDCRCellDat)m_DVTBL.getValueAt(row[0],0)).getDCRIndex();
            RJDCRDataLDEV dcrldev = RJDCRgdata.getDCRDataLDEV(obj.getLDKCIdx(),obj.getCUIdx(),obj.getLDEVIdx());
            int LUSEx = obj.getLUSEIdx();

            if(dcrldev.getLUSEList().size() > 0 && LUSEx >= 0){
            	dcrldev = (RJDCRDataLDEV)dcrldev.getLUSEList().get(LUSEx);
            }

        	long fromL = 0;
        	long toL = 0;
        	int fromCC = 0;
        	int fromHH = 0;
        	int toCC = 0;
        	int toHH = 0;

            //Set/Releasテーブル範囲取得
            int mod = RJComUty.getEMode(m_dc,dcrldev.getEmulationPr());

            //not defined
            if(mod == 0){
            	RJDataMsg msg = getMsg(1,7050);
                Object[]  msgBtn = new Object[] {  "OK"   };
                RJComDialog.show(this, msg,
                                 0, msgBtn, msgBtn[0]);
                endRequest(msg.getErrorLevel());

                return;
            }else if(mod != 3){	//LM/AMS ini
            	if(idx == -1){
	                // Free cylinder/head row: the text "C HH - C HH " is split at "-" and at each
	                // space, with the same parsing as DspDCRInfo.
	                String FHH = (String)((RJComCellDat)m_DVTBL.getValueAt(row[0],0)).getUserObject();
	                FHH = FHH.trim();
	                int n = FHH.length();
	                // ”-”で分割
	                int sp = FHH.indexOf("-");

	                String fromS = FHH.substring(0,sp-1);
	                String toE = FHH.substring(sp+1,n);

	                fromS = fromS.trim();
	                toE = toE.trim();

	                n = fromS.length();
	                int ms = fromS.indexOf(" ");
	                fromCC = Integer.parseInt(fromS.substring(0,ms),10);
	                fromHH = Integer.parseInt(fromS.substring(ms+1,n),10);
	                n = toE.length();
	                ms = toE.indexOf(" ");
	                toCC = Integer.parseInt(toE.substring(0,ms),10);
	                toHH = Integer.parseInt(toE.substring(ms+1,n),10);

            	}else{
            		RJDCRDataDCRInf rjd = (RJDCRDataDCRInf)m_DDCRS.get(idx);
            		fromCC =  rjd.getStartCylinder();
            		toCC = rjd.getEndCylinder();
            		fromHH =  rjd.getStartHeader();
            		toHH = rjd.getEndHeader();
            	}

            }else{ // AGW ini
            	if(idx == -1){
                    //from, to LBA
                    String LBA  = (String)((RJComCellDat)m_DVTBL.getValueAt(row[0],0)).getUserObject();
                    // Free LBA row "from - to"; on a VMA volume the start is moved to getLBASize
                    // of the VMA size.
                    LBA = LBA.trim();
                    int n = LBA.length();
                    // ”-”で分割
                    int sp = LBA.indexOf("-");
                    String fromS = LBA.substring(0,sp-1);
                    String toE = LBA.substring(sp+1,n);

                    fromS = fromS.trim();
                    toE = toE.trim();

                    fromL = Long.parseLong(fromS,10);
                    toL = Long.parseLong(toE,10);

                    // Set LBA Size when VMA
                    if (RJDCRgdata.chkVMA(dcrldev.getVolumeInfo()) == true)
                    {
                    	fromL =	RJDCRgdata.getLBASize(dcrldev.getVMASize());
                    }
            	}else{
            		RJDCRDataDCRInf rjd = (RJDCRDataDCRInf)m_DDCRS.get(idx);
            		fromL =  rjd.getStartLBA();
            		toL = rjd.getEndLBA();
            	}
            }

			// Mode 3 goes to the LBA display and any other mode to the cylinder/head display.
			if(mod != 3){//LM/AMS ini
				showMainChache(dcrldev,fromCC,fromHH,toCC,toHH,single,read,Group);
			}else{
				showOpenChache(dcrldev,fromL,toL,single,read,Group);
			}
        }
    }

    /**
     * Keeps Release in step with the multiple checkbox. Unchecking keeps Release only while rows
     * are selected in modify mode. Checking with no row selected enables Release when modify mode
     * is on, the CLPR has used entries and the selected LDEV has one (m_TreeSetRel), because
     * multiple release then works on the LDEV rather than on rows.
     */
    void jCheckBox1_actionPerformed(ActionEvent e) {

    	//false
    	if(jCheckBox1.isSelected() == false){
    		if(m_Release.isEnabled() == true){
	    		//Table null selection init
    			if(m_DVTBL.getSelectedRows().length == 0){
    				m_Release.setEnabled(false);
    			}else{
    				if(m_ModifyFlg == true){
    	        		m_Release.setEnabled(true);
    	        	}
    			}
	    	}
    	}else{
    		if(m_Release.isEnabled() == false){

    			if(m_DVTBL.getSelectedRows().length == 0){
        			//Global Set/Release
        			if(m_ModifyFlg == true){
        				if(m_DDCRCLPR.m_UsedCnt != 0){
    						if(m_TreeSetRel == true){
    			        		m_Release.setEnabled(true);
    			        	}else{
    			        		m_Release.setEnabled(false);
    			        	}
    					}else{
    						m_Release.setEnabled(false);
    					}
    				}
        		}else{
		        	m_Release.setEnabled(false);
		        }
    		}
    	}
    }

  /******************************************************************************
   * AREAチェックボックス
   * @return     無し
   ******************************************************************************/
  void AreaChkBox_actionPerformed(ActionEvent e) {
    // In modify mode, checking the box enables Set for the whole LDEV and clears the From/To
    // fields, keeping the multiple box as it was; outside modify mode it disables Set. Unchecking
    // refills the fields from the selected row, disabling Set when nothing is selected.
    boolean mltbindflg = jCheckBox1.isSelected();
   
    if (m_AreaChkBox.isSelected()) {
      if(m_ModifyFlg){
	m_AreaChkBox.setEnabled(true);
	m_AreaChkBox.setSelected(true);

	jCheckBox1.setEnabled(true);
	jCheckBox1.setSelected(mltbindflg);
	m_Set.setEnabled(true);
      
	m_fromLBA.setText("");
	m_toLBA.setText("");
	m_fromCC.setText("");
	m_toCC.setText("");
	m_fromHH.setText("");
	m_toHH.setText("");
      } else {
	m_Set.setEnabled(false);
      }
    } else {
      if ((m_DVTBL.getSelectedRows()).length == 0 ) {
	m_Set.setEnabled(false);
      }
      selinfset ();
      // selinfset may run Panel_Change(true), which checks the box again, so it is cleared
      // afterwards.
      m_AreaChkBox.setSelected(false);
    }
  }

  /******************************************************************************
   * Setボタン押下時の処理
   * @param dcrMode  (I) DCRモード
   * @param prestage (I) PREステージング
   * @param ldev     (I) LDEVﾃﾞｰﾀ
   * @param option   (I) オプション
   * @param bind     (I) バインド
   * @return         無し
   ******************************************************************************/
  private void Set_OpenVolume(byte dcrMode, byte prestage, RJDCRDataLDEV ldev,
			      int option, int bind[]) {

    // Stages an LBA area for one LDEV, or with the multiple box for the LDEVs chosen in
    // RJDCRMltDlg. It takes the whole LDEV or the typed range, moves a start inside the VMA area
    // to 0, requires from < to, adjusts both ends with the Compensation functions and validates
    // with chkInputLBA. It then records the area in RJDCRgdata, m_DDCRCLPR and m_updCacheSize; a
    // nonzero result is shown as message 4010/ret.
    JComboBox CLPRcmb =null;
    long lFMLBA = -1, lTOLBA = -1;
    long lMaxLBA = RJDCRgdata.Max_LBA(ldev.getSize_long(),ldev.getEmulationPr());
    long lfromLBA = 0L;
    long ltoLBA   = 0L;

    // LBA値の取得 & ALLボタン判定
    if (m_AreaChkBox.isSelected()) {
      // Whole area: LBA 0 to the LDEV's maximum LBA from Max_LBA.
      lfromLBA = 0;
      ltoLBA   = lMaxLBA;
    }
    else {
      if (0 == m_fromLBA.getText().length() || 0 == m_toLBA.getText().length())
	return;
      lfromLBA = Long.valueOf(m_fromLBA.getText()).longValue();
      ltoLBA   = Long.valueOf(m_toLBA.getText()).longValue();
    }

    // VMAｴﾘｱ判定
    boolean vma = RJDCRgdata.chkVMA(ldev.getVolumeInfo());
    if (vma) {
      // A start below the VMA size in LBAs is moved to 0.
      if (lfromLBA < RJDCRgdata.getLBASize(ldev.getVMASize())) {
	lfromLBA = 0;
      }
    }

    // 変換
    int ret = 0;
    if (lfromLBA >= 0 &&
	ltoLBA   >= 0) {

      // Stays 5010 (From-To order) unless from is strictly below to, so equal values are rejected.
      ret =  5010;
      if (lfromLBA < ltoLBA) {
	String emlp = ldev.getEmulationPr();
	// compensate from/to LBA address
	long fmLBA = RJDCRgdata.Compensation_From(lfromLBA, emlp);
	long toLBA = RJDCRgdata.Compensation_To(ltoLBA, emlp);

	// dcrMode also serves as iDiv, so a Bind area is checked against m_bsize and a Priority area
	// against m_psize.
	ret = chkInputLBA(dcrMode, ldev.getLDKC(), ldev.getCU(),ldev.getLDEV(),
			  fmLBA, toLBA, lMaxLBA);
	if (ret == 0) {
	  if (jCheckBox1.isSelected()) {
	    int        iFMCC=0;
	    String     sAllFrom="";
	    int        iTOCC=0;
	    String     sAllTo="";

	    String mltbindtxt = "";
	    String mltyestxt = "";
	    int mltbind = 0;
	    int mltyes = 0;
	    if (m_Bind.isSelected()) {
	      mltbindtxt = m_Bind.getText();
	      mltbind = 0;
	    } else {
	      mltbindtxt = m_Prio.getText();
	      mltbind = 1;
	    }
	    if (m_Yes.isSelected()) {
	      mltyestxt = m_Yes.getText();
	      mltyes = 2;
	    } else {
	      mltyestxt = m_No.getText();
	      mltyes = 1;
	    }


	    CLPRcmb = m_CLPRcmb;
	    int maxCLPRInf = m_DDCRCLPR.getAveCount();
	    
	    // Required cache for this range. option is the emulation mode (3 here) and selects the LBA
	    // branch of getSetConfirmInfo.
	    long setsize = getSetConfirmInfo(dcrMode, option,
				       ldev.getRAIDLevel(),
				       fmLBA, toLBA,
				       ldev.getEmulationPr(),
				       ldev.isExternal());
	    // (1) データクラス生成
	    RJDCRMltMakeCUInf makeCUInf =
	      new RJDCRMltMakeCUInf(ldev.getCU(),
				    ldev.getLDKC());

	    RJDCRMltMakeCULDEVInf makeLDevInf =
	      new RJDCRMltMakeCULDEVInf(ldev.getLDKC(),
					ldev.getCU(), 
					ldev.getLDEV(), 
					fmLBA, toLBA,
					setsize,
					ldev.getEmulation(),
					ldev.isExternal(),
					ldev.getRAIDLevel());

	    makeCUInf.addLDEVInf(makeLDevInf, setsize);


	    // The multiple-set data starts with this LDEV; the dialog may add more CUs and LDEVs to
	    // its make list.
	    RJDCRMltData multiSet =
	      new RJDCRMltData(
			       maxCLPRInf,
			       m_DDCR,
			       m_DataControl,
			       mltbindtxt, mltyestxt,
			       mltbind, mltyes,
			       fmLBA, toLBA,
			       ldev.getLDKC(), ldev.getCU(), ldev.getLDEV(),
			       m_DDCRCLPR
			       );

	    // 全体設定の判定
	    multiSet.setAllMake(m_AreaChkBox.isSelected());
	    // setAllMake records whether the whole-area box was used, for the dialog and for the loop
	    // below.
	    multiSet.setMakeData(makeCUInf);

	    int CLPRNo = RJDCRgdata.i_sCLPR((String)CLPRcmb.getSelectedItem());

	    // (2) データクラスを元に，ﾀﾞｲｱﾛｸﾞ生成
	    RJDCRMltDlg mltDlg =
	      new RJDCRMltDlg(m_Topclass, multiSet, this, CLPRNo, vma);
	    
	    mltDlg.show();
	    // Nothing is stored unless the dialog closes with OK.
	    if (mltDlg.isOK()) {
	      // 次へボタン押下
	      // 作成データﾘｽﾄが存在する場合，設定
	      ArrayList makeList = multiSet.getMakeList();
	      // An empty make list changes nothing and skips the redraw.
	      if (0 != makeList.size()) {
		for (int cuIndex = 0; cuIndex < makeList.size(); cuIndex++) {
		  // CU取得
		  RJDCRMltMakeCUInf cuInf =
		    (RJDCRMltMakeCUInf)makeList.get(cuIndex);
		  ArrayList ldevList = cuInf.getLDEVList();
		  for (int ldevIndex = 0;
		       ldevIndex < ldevList.size();
		       ldevIndex++) {
		    // 選択情報を取得
		    RJDCRMltMakeCULDEVInf ldevInf =
		      (RJDCRMltMakeCULDEVInf)ldevList.get(ldevIndex);

		    // 全体設定 or OPENｺﾏﾝﾄﾞで情報をｾｯﾄ
		    long usedfmLBA = 0;
		    long usedtoLBA = 0;
		    if (multiSet.getAllMake()) {
		      // 全体設定 = ON
		      usedfmLBA = ldevInf.getfmLBA();
		      usedtoLBA = ldevInf.gettoLBA();
		    }
		    else {
		      // 全体設定 = OFF
		      usedfmLBA = ldevInf.getfmLBA();
		      usedtoLBA = ldevInf.gettoLBA();
		    }

		    // すでにCLPR情報に設定済みかどうか判定
		    int  oldSegcount = RJDCRgdata.getDatadcr().getIUsedCount(ldevInf.getiLDKC(),
									     ldevInf.getiCU(),
									     ldevInf.getiLDEV());
		    // データ保持
		    RJDCRgdata.setOpenDCR(ldevInf.getiLDKC(), //LDKC
					  ldevInf.getiCU(),   //CU
					  ldevInf.getiLDEV(), //LDEV
					  dcrMode,            //DCRモード
					  usedfmLBA,          //FMLBA
					  usedtoLBA,          //TOLBA
					  prestage,           //PREステージ
					  ldevInf.getSize(),  //サイズ
					  ldevInf.getEmulation(), //emulation
					  option);

		    // CLPR情報保持処理(全設定枚数を計算)
		    int  newSegcount = RJDCRgdata.getDatadcr().getIUsedCount(ldevInf.getiLDKC(),
									     ldevInf.getiCU(),
									     ldevInf.getiLDEV());
		    // The CLPR counters get the entry's size and the change in getIUsedCount measured
		    // around setOpenDCR, so the used count grows by however many entries were actually
		    // added.
		    m_DDCRCLPR.setOpenDCR(ldevInf.getSize(),
					  newSegcount-oldSegcount);
	    

		    // キャッシュ更新容量の変更
		    m_updCacheSize += ldevInf.getSize();
		  } // END ldev
		} // END for cu
		// 変更セット画面情報のクリア
		hiddenSomeComponents();

		// 左フレーム更新
		showLDEVTree();
		// 右フレーム更新
		showDCinfo();
	      }// if (makeList.size() != 0)
	    } // END mltDlg.isOK
	  }  //ただの一括処理
	  else {
	    // 既存の処理
	    long setsize = getSetConfirmInfo(dcrMode, option,
					     ldev.getRAIDLevel(),
					     fmLBA, toLBA,
					     ldev.getEmulationPr(),
					     ldev.isExternal());
	    // Single-LDEV path: logs the parameters, stores the area, keeps an RJDCRSetData copy and
	    // updates the CLPR and the pending size.
	    putLog("[DCR]", "",
		   "setOpenDCR Param", 1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param CU = " + ldev.getCU()),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param LDEV = " + ldev.getLDEV()),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param DCRMode = " + dcrMode),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param fmLBA = " + fmLBA),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param toLBA = " + toLBA),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param prestage = " + prestage),
		   1);

	    // すでにCLPR情報に設定済みかどうか判定
	    int  oldSegcount = RJDCRgdata.getDatadcr().getIUsedCount(ldev.getLDKC(),
								     ldev.getCU(),
								     ldev.getLDEV());

	    // Stores the area in RJDCRgdata, between two getIUsedCount calls that measure how many
	    // entries it added.
	    RJDCRgdata.setOpenDCR(ldev.getLDKC(),            //LDKC
				  ldev.getCU(),              //CU
				  ldev.getLDEV(),            //LDEV
				  dcrMode,                   //DCRモード
				  fmLBA,               //FMLBA
				  toLBA,               //TOLBA
				  prestage,                  //PREステージ
				  setsize,                //サイズ
				  ldev.getEmulation(),       //emulation
				  option);

	    // CLPR情報保持処理(全設定枚数を計算)
	    int  newSegcount = RJDCRgdata.getDatadcr().getIUsedCount(ldev.getLDKC(),
								     ldev.getCU(),
								     ldev.getLDEV());

	    // 一括設定用退避
	    // (重要) 一括設定より後に通常設定の場合は、設定CHS値ではなく、
	    //        設定LBA値であることに注意
	    RJDCRSetData setData = new RJDCRSetData();
	    setData.setOPDCR(ldev.getLDKC(),            //LDKC
			     ldev.getCU(),              //CU
			     ldev.getLDEV(),            //LDEV
			     dcrMode,                   //DCRモード
			     fmLBA,                     //FMLBA
			     toLBA,                     //TOLBA
			     prestage,                  //PREステージ
			     setsize,                   //サイズ
			     ldev.getEmulationPr(),     //emulation(先頭ゼロ有り)
			     option);
	    // Kept for the later apply step and cleared after an apply or a cancel.
	    m_ArrSetData.add(setData);


	    // getSetConfirmInfo is called again with the same arguments, giving the same value as
	    // setsize.
	    m_DDCRCLPR.setOpenDCR(getSetConfirmInfo(dcrMode, option,
						    ldev.getRAIDLevel(),
						    fmLBA,
						    toLBA,
						    ldev.getEmulationPr(),
						    ldev.isExternal()),
				  newSegcount-oldSegcount); 

	    // キャッシュ更新容量の変更
	    m_updCacheSize += getSetConfirmInfo(dcrMode, option,
						ldev.getRAIDLevel(),
						fmLBA,
						toLBA,
						ldev.getEmulationPr(),
						ldev.isExternal());

	    // 変更セット画面情報のクリア
	    hiddenSomeComponents();

	    // 左フレーム更新
	    showLDEVTree();
	    // 右フレーム更新
	    showDCinfo();
	  }
	}
      }
    }
      
    // Any rejection from the checks above is reported here as message 4010 with the result number.
    if (ret != 0) {
      putLog("[DCR]", "[set]",
	     new StringBuffer().
	     append("illegal input value.").
	     append(" ret=").
	     append(ret).
	     toString(), 0);
      RJDataMsg msg = getMsg(4010, ret);
      Object[] btns = { "OK" };
      RJComDialog.show(getDataCtl(), this, msg, 0, btns, btns[0]);
    }
  }

  /******************************************************************************
   * Setボタン押下時の処理
   * @param dcrMode  (I) DCRモード
   * @param prestage (I) PREステージング
   * @param ldev     (I) LDEVﾃﾞｰﾀ
   * @param option   (I) オプション
   * @param bind     (I) バインド
   * @return         無し
   ******************************************************************************/
  private void Set_MainFlame(byte dcrMode, byte prestage,
			     RJDCRDataLDEV ldev, int option, int bind[]){

    // Cylinder/head counterpart of Set_OpenVolume, with sizes computed on track offsets
    // cylinder*15+head. It takes the whole LDEV or the typed cylinders and heads, and requires
    // start track <= end track, so a single track is allowed. It validates with chkInputCCHH
    // against the last cylinder, then stores the area and updates the CLPR, the pending size and
    // the display.
    JComboBox CLPRcmb =null;
    int       iFMHH = -1, iTOHH = -1;
    int  FMCC = 0;
    int  FMHH = 0;
    int  TOCC = 0;
    int  TOHH = 0;
    int lfmcchh = 0;
    int ltocchh = 0;

    // VMAｴﾘｱ判定
    boolean vma = RJDCRgdata.chkVMA(ldev.getVolumeInfo());

    // CC/HH値の取得(ALLボタン判定)
    if (m_AreaChkBox.isSelected()) {
      FMCC = 0;
      FMHH = 0;
      // Last track of the LDEV: 100 cylinders give 1500 tracks, so the end is track 1499, which is
      // cylinder 99 head 14.
      TOCC = ((int)ldev.getSize_long()*15 -1)/15;
      TOHH = ((int)ldev.getSize_long()*15 -1)%15;
      lfmcchh = FMCC*15+FMHH;
      ltocchh = TOCC*15+TOHH;
    } 
    else {
      if (0 == m_fromCC.getText().length() || 0 == m_fromHH.getText().length() ||
	  0 == m_toCC.getText().length()   || 0 == m_toHH.getText().length())
	return;

      FMCC = Integer.valueOf(m_fromCC.getText()).intValue();
      FMHH = Integer.valueOf(m_fromHH.getText()).intValue();
      TOCC = Integer.valueOf(m_toCC.getText()).intValue();
      TOHH = Integer.valueOf(m_toHH.getText()).intValue();
      lfmcchh = FMCC*15+FMHH;
      ltocchh = TOCC*15+TOHH;
    }

    // 変換
    int ret = 0;
    // Only non-negative fields go on to validation.
    if (FMCC >= 0 &&
	FMHH >= 0 &&
	TOCC >= 0 &&
	TOHH >= 0) {

      // Stays 5010 unless the start track is not after the end track.
      ret = 5010;
      if (lfmcchh <= ltocchh
	  && (ltocchh-lfmcchh+1)>=1 ) {

	// Last valid cylinder index (m_nCylinder*15-1)/15, which is 99 for 100 cylinders.
	int lLastCC = (int)((ldev.m_nCylinder*15L-1L))/15;

	// dcrMode again selects m_bsize (Bind) or m_psize (Priority) as the limit.
	ret = chkInputCCHH(dcrMode, ldev.getLDKC(), ldev.getCU(),ldev.getLDEV(),
			   FMCC,FMHH,TOCC,TOHH, lLastCC);

	if (ret == 0) {
	  if (jCheckBox1.isSelected()) {
	    int        iFMCC=0;
	    String     sAllFrom="";
	    int        iTOCC=0;
	    String     sAllTo="";

	    String mltbindtxt = "";
	    String mltyestxt = "";
	    int mltbind = 0;
	    int mltyes = 0;
	    if (m_Bind.isSelected()) {
	      mltbindtxt = m_Bind.getText();
	      mltbind = 0;
	    } else {
	      mltbindtxt = m_Prio.getText();
	      mltbind = 1;
	    }
	    if (m_Yes.isSelected()) {
	      mltyestxt = m_Yes.getText();
	      mltyes = 2;
	    } else {
	      mltyestxt = m_No.getText();
	      mltyes = 1;
	    }

	    int maxCLPRInf = m_DDCRCLPR.getAveCount();
	    // Size for the multiple-set data, cast to int, with the track offsets passed as the range.
	    int setsize = (int)getSetConfirmInfo(dcrMode, option,
				   ldev.getRAIDLevel(),
				   lfmcchh,
				   ltocchh,
				   ldev.getEmulationPr(),
				   ldev.isExternal());
	    // (1) データクラス生成
	    RJDCRMltMakeCUInf makeCUInf =
	      new RJDCRMltMakeCUInf(ldev.getCU(),
				    ldev.getLDKC());

	    RJDCRMltMakeCULDEVInf makeLDevInf =
	      new RJDCRMltMakeCULDEVInf(ldev.getLDKC(),
					ldev.getCU(),
					ldev.getLDEV(),
					FMCC, FMHH, TOCC, TOHH, 
					setsize,
					ldev.getEmulation(),
					ldev.isExternal(),
					ldev.getRAIDLevel());
	    makeCUInf.addLDEVInf(makeLDevInf, setsize); 


	    CLPRcmb = m_CLPRcmb;
	    RJDCRMltData multiSet =
	      new RJDCRMltData(maxCLPRInf, m_DDCR,
			       m_DataControl,
			       mltbindtxt, mltyestxt,
			       mltbind, mltyes,
			       FMCC, FMHH, TOCC, TOHH,
			       ldev.getLDKC(), ldev.getCU(), ldev.getLDEV(),
			       m_DDCRCLPR
			       );
	    // 全体設定の判定
	    multiSet.setAllMake(m_AreaChkBox.isSelected());
	    multiSet.setMakeData(makeCUInf);

	    // CLPR number for the dialog, parsed from the combo text.
	    int CLPRNo = RJDCRgdata.i_sCLPR((String)CLPRcmb.getSelectedItem());
	    // (2) データクラスを元に，ﾀﾞｲｱﾛｸﾞ生成

	    RJDCRMltDlg mltDlg =
	      new RJDCRMltDlg(m_Topclass, multiSet, this, CLPRNo, vma);

	    mltDlg.show();
	    // Every CU and LDEV in the make list is stored with the size the dialog recorded, and the
	    // CLPR counters and the pending size grow to match.
	    if (mltDlg.isOK()) {
	      // 次へボタン押下
	      // 作成データﾘｽﾄが存在する場合，設定
	      ArrayList makeList = multiSet.getMakeList();
	      for (int cuIndex = 0; cuIndex < makeList.size(); cuIndex++) {
		// CU取得
		RJDCRMltMakeCUInf cuInf =
		  (RJDCRMltMakeCUInf)makeList.get(cuIndex);
		ArrayList ldevList = cuInf.getLDEVList();
		for (int ldevIndex = 0;
		     ldevIndex < ldevList.size();
		     ldevIndex++) {
		  // 選択情報を取得
		  RJDCRMltMakeCULDEVInf ldevInf =
		    (RJDCRMltMakeCULDEVInf)ldevList.get(ldevIndex);
		  // 全体設定 or OPENｺﾏﾝﾄﾞで情報をｾｯﾄ
		  int usedfmCC = 0;
		  int usedfmHH = 0;
		  int usedtoCC = 0;
		  int usedtoHH = 0;
		  if (multiSet.getAllMake()) {
		    // 全体設定 = ON
		    usedfmCC = ldevInf.getfmCC();
		    usedfmHH = ldevInf.getfmHH();
		    usedtoCC = ldevInf.gettoCC();
		    usedtoHH = ldevInf.gettoHH();
		  } else {
		    // 全体設定 = OFF
		    usedfmCC = ldevInf.getfmCC();
		    usedfmHH = ldevInf.getfmHH();
		    usedtoCC = ldevInf.gettoCC();
		    usedtoHH = ldevInf.gettoHH();
		  }

		  // すでにCLPR情報に設定済みかどうか判定
		  int  oldSegcount = RJDCRgdata.getDatadcr().getIUsedCount(ldevInf.getiLDKC(),
									   ldevInf.getiCU(),
									   ldevInf.getiLDEV());
		  // データ保持
		  RJDCRgdata.setMFDCR(ldevInf.getiLDKC(), ldevInf.getiCU(), ldevInf.getiLDEV(),
				      dcrMode, usedfmCC, usedfmHH,
				      usedtoCC, usedtoHH, prestage,
				      (int)ldevInf.getSize(),  //サイズ
				      ldevInf.getEmulation(), //emulation
				      option);

		  // CLPR情報保持処理(全設定枚数を計算)
		  int  newSegcount = RJDCRgdata.getDatadcr().getIUsedCount(ldevInf.getiLDKC(),
									   ldevInf.getiCU(),
									   ldevInf.getiLDEV());
		  // Same before/after getIUsedCount difference as in Set_OpenVolume.
		  m_DDCRCLPR.setMFDCR(ldevInf.getSize(), newSegcount-oldSegcount);
	    
		  // キャッシュ更新容量の変更
		  m_updCacheSize += ldevInf.getSize();
		} // END ldev
	      } // END for cu
	      // 変更セット画面情報のクリア
	      hiddenSomeComponents();

	      // 左フレーム更新
	      showLDEVTree();
	      // 右フレーム更新
	      showDCinfo();

	    }
	  }  //ただの一括処理
	  else {
	    // 既存の処理
	    int setsize = (int)getSetConfirmInfo(dcrMode, option,
				   ldev.getRAIDLevel(),
				   lfmcchh,
				   ltocchh,
				   ldev.getEmulationPr(),
				   ldev.isExternal());
	    putLog("[DCR]", "",
		   "setOpenDCR Param", 1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param CU = " + ldev.getCU()),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param LDEV = " + ldev.getLDEV()),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param DCRMode = " + dcrMode),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param fmCC = " + FMCC),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param fmHH = " + FMHH),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param toCC = " + TOCC),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param toHH = " + TOHH),
		   1);
	    putLog("[DCR]", "",
		   new String("setOpenDCR Param prestage = " + prestage),
		   1);

	    // すでにCLPR情報に設定済みかどうか判定
	    int  oldSegcount = RJDCRgdata.getDatadcr().getIUsedCount(ldev.getLDKC(),
								     ldev.getCU(),
								     ldev.getLDEV());
  
	    // Single-LDEV path: stores the area, remembers it in m_ArrSetData, then updates the CLPR
	    // counters with the recomputed size.
	    RJDCRgdata.setMFDCR(ldev.getLDKC(),ldev.getCU(),ldev.getLDEV(),
				dcrMode,FMCC,FMHH,TOCC,TOHH,prestage,
				setsize,
				ldev.getEmulation(),
				option);

	    // CLPR情報保持処理(全設定枚数を計算)
	    int  newSegcount = RJDCRgdata.getDatadcr().getIUsedCount(ldev.getLDKC(),
								     ldev.getCU(),
								     ldev.getLDEV());
	    
	    // 一括設定用退避
	    RJDCRSetData setData = new RJDCRSetData();
	    setData.setMFDCR(ldev.getLDKC(),          //LDKC
			     ldev.getCU(),            //CU
			     ldev.getLDEV(),          //LDEV
			     dcrMode,                 //DCRモード
			     FMCC,                    //fmCC
			     FMHH,                    //fmHH
			     TOCC,                    //toCC
			     TOHH,                    //toHH
			     prestage,                //PREステージ
			     setsize,                 //サイズ
			     ldev.getEmulationPr(),   //emulation
			     option);
	    // Stored with cylinder/head values, while the open path stores LBA values.
	    m_ArrSetData.add(setData);


	    m_DDCRCLPR.setMFDCR(getSetConfirmInfo(dcrMode, option,
					    ldev.getRAIDLevel(),
					    lfmcchh,
					    ltocchh,
					    ldev.getEmulationPr(),
					    ldev.isExternal()),
				newSegcount-oldSegcount);	  
	    m_updCacheSize += getSetConfirmInfo(dcrMode, option,
					    ldev.getRAIDLevel(),
					    lfmcchh,
					    ltocchh,
					    ldev.getEmulationPr(),
					    ldev.isExternal());

	    // 変更セット画面情報のクリア
	    hiddenSomeComponents();

	    // 左フレーム更新
	    showLDEVTree();
	    // 右フレーム更新
	    showDCinfo();
	  }
	}
      }
      if (ltocchh-lfmcchh > 0 && (ltocchh-lfmcchh+1) < 1) {
	ret = 5011;
      }
    }
      
    // Rejections from the range checks are shown as message 4010 with the result number.
    if (ret != 0) {
      putLog("[DCR]", "[set]",
	     new StringBuffer().
	     append("illegal input value.").
	     append(" ret=").
	     append(ret).
	     toString(), 0);
      RJDataMsg msg = getMsg(4010, ret);
      Object[] btns = { "OK" };
      RJComDialog.show(getDataCtl(), this, msg, 0, btns, btns[0]);
    }
  }

	/**
	 * Releases the DCR entries of the selected table rows for the LDEV selected in the tree. It
	 * updates RJDCRgdata, the CLPR counters and the pending size, and records each freed range in
	 * m_RlsInfList.
	 */
	private void Release_Single(){
		int[] i = m_DVTBL.getSelectedRows();
		if(i.length==0)return;

		//sort the DCR indexes of the selected rows
		int[] j = new int[i.length];
		for(int I_R=0; I_R<i.length; I_R++) {
			j[I_R] = ((RJDCRCellDat)m_DVTBL.getValueAt(i[I_R],0)).getDCRIndex();
		}
		// Indices are sorted and handled from the highest down, which keeps the lower indices into
		// m_DDCRS valid if a deletion removes an entry from the list. Free rows (-1) sort first
		// and are skipped.
		Arrays.sort(j);

		//release from the highest index down
		for(int I_R=i.length-1; I_R>=0; I_R--) {
			 int s_val  = j[I_R] ;
			if (s_val == -1) continue;

			// The tree node is read again for each row; with single selection it is the same node
			// throughout.
			RJDCRTNode tNode = (RJDCRTNode)m_DVTree.getLastSelectedPathComponent();
			if (tNode == null) continue;

			tNode.getLDEVIdx();

			RJDCRDataLDEV dLdev = RJDCRgdata.getDCRDataLDEV(tNode.getLDKCIdx() , tNode.getCUIdx(), tNode.getLDEVIdx());
			int usei =  tNode.getLUSEIdx();
			if (dLdev.getLUSEList().size() > 0 && usei >= 0){
				dLdev = (RJDCRDataLDEV)dLdev.getLUSEList().get(usei);
			}

			//Emulationmode open or mainFrame
			int eInt = RJComUty.getEMode(m_dc, dLdev.getEmulationPr());

			// Emulation mode 0 stops the whole release after message 7050; rows handled earlier
			// stay released.
			if (eInt == 0 ){
				RJDataMsg rjmsg= getMsg(1, 7050);
				Object[] options = { "OK" };
				RJComDialog.show(this, rjmsg, 0, options,options[0]);
				this.endRequest(rjmsg.getErrorLevel());
				return;
			}

			int RelIndex = eInt;

			RJDCRDataDCRInf dcrInfo = (RJDCRDataDCRInf)m_DDCRS.get(s_val);
			byte DCRMode = dcrInfo.getDCRMode();

			long setSize = 0;
			//オープン系
			if (RelIndex ==3){
				long i_slba  =  dcrInfo.getStartLBA();
				long i_elba =  dcrInfo.getEndLBA();

				putLog("[DCR]","[release]",new StringBuffer("-------------------- ").append(dLdev.getEmulation()).append(":").append(dLdev.getCU()).append(":").append(dLdev.getLDEV()).append(":").append(i_slba).toString(), 1);

				//bind get mlt size
				int i_mltSize = 1;

				// Bind entries multiply by 3, or by mltPli_Size for RAID1 or external volumes;
				// Priority entries use 1.
				if (dcrInfo.getDCRMode() == 0){
					if (dLdev.getRAIDLevel().indexOf("RAID1")!=0 && !dLdev.isExternal())i_mltSize = 3;
					else{
						i_mltSize = mltPli_Size;
					}
				}
				int mulSize = 0;

				if (dLdev.getEmulationPr().equals(RJDCRgdata.E_TYPE_OPENV)){
					// setSize counts whole 512-LBA (Open-V) or 96-LBA groups, times the group
					// size, SEGMNT_BLKSIZE and the multiplier. For 1024 Open-V LBAs in Bind with
					// 528: 2*270336*3 = 1622016, which is getSetConfirmInfo's 1584 times 1024.
					setSize = ((i_elba - i_slba + 1) / 512) ;
					mulSize = 512;
				}
				else{
					setSize = ((i_elba - i_slba + 1) / 96);
					mulSize = 96;
				}
				setSize = setSize * (mulSize * SEGMNT_BLKSIZE) * i_mltSize;

				int i_beforeCount = RJDCRgdata.getDatadcr().getIUsedCount(dLdev.getLDKC(),dLdev.getCU(),dLdev.getLDEV());
				RJDCRgdata.DelOpenDCR(dLdev.getLDKC(),dLdev.getCU(),dLdev.getLDEV(),i_slba, i_elba,setSize);
				int i_afterCount =RJDCRgdata.getDatadcr().getIUsedCount(dLdev.getLDKC(),dLdev.getCU(),dLdev.getLDEV());
				// The CLPR gets the size from getSetConfirmInfo and the change in getIUsedCount,
				// which is negative after a deletion.
				m_DDCRCLPR.DelOpenDCR(getSetConfirmInfo(DCRMode,RelIndex,dLdev.getRAIDLevel() , i_slba, i_elba, dLdev.getEmulationPr(),dLdev.isExternal()), (i_afterCount - i_beforeCount));
				m_updCacheSize=m_updCacheSize - getSetConfirmInfo(DCRMode,RelIndex,dLdev.getRAIDLevel() , i_slba, i_elba, dLdev.getEmulationPr(),dLdev.isExternal());
				// Type 0 marks an LBA range for the flag test in showOpenTBL.
				RJDCRRlsInf rlsinf = new RJDCRRlsInf(dLdev.getLDKC(),dLdev.getCU(),dLdev.getLDEV(), i_slba, i_elba, 0);
				m_RlsInfList.add(rlsinf);

			}else{
				int i_slbac =  dcrInfo.getStartCylinder();
				int i_slbah =  dcrInfo.getStartHeader();
				int i_elbac =  dcrInfo.getEndCylinder();
				int i_elbah =  dcrInfo.getEndHeader();

				//offsize
				int i_offStart = i_slbac * 15 + i_slbah;
				int i_offEnd = i_elbac * 15 + i_elbah;

			  // Cylinder/head entries use track offsets for the size and for the release record
			  // (type 1), matching showMainTBL.
			  long i_getSetSize = getSetConfirmInfo(DCRMode,RelIndex,dLdev.getRAIDLevel() , i_offStart, i_offEnd, dLdev.getEmulationPr(),dLdev.isExternal());

				int i_beforeCount = RJDCRgdata.getDatadcr().getIUsedCount(dLdev.getLDKC(),dLdev.getCU(),dLdev.getLDEV());
				// waitCtl is called before each cylinder/head deletion.
				waitCtl();
			  RJDCRgdata.DelMFDCR(dLdev.getLDKC(),dLdev.getCU(),dLdev.getLDEV(),i_slbac,i_slbah,i_elbac,i_elbah,(int)i_getSetSize);
				int i_afterCount =RJDCRgdata.getDatadcr().getIUsedCount(dLdev.getLDKC(),dLdev.getCU(),dLdev.getLDEV());
				m_DDCRCLPR.DelMFDCR(getSetConfirmInfo(DCRMode,RelIndex,dLdev.getRAIDLevel() , i_offStart, i_offEnd, dLdev.getEmulationPr(),dLdev.isExternal()), (i_afterCount - i_beforeCount));
				m_updCacheSize=m_updCacheSize - getSetConfirmInfo(DCRMode,RelIndex,dLdev.getRAIDLevel() , i_offStart, i_offEnd, dLdev.getEmulationPr(),dLdev.isExternal());
				RJDCRRlsInf rlsinf = new RJDCRRlsInf(dLdev.getLDKC(),dLdev.getCU(),dLdev.getLDEV(), i_offStart, i_offEnd, 1);
				m_RlsInfList.add(rlsinf);

			}

		}
	}

	/**
	 * Releases every DCR entry of the LDEVs chosen in RJDCRMltRelDlg, starting from the LDEV
	 * selected in the tree. m_DDCR must already have been set by DCR_SETAREA_CHANGE.
	 */
	private void Release_Mlt(){
		RJDCRTNode tNode = (RJDCRTNode)m_DVTree.getLastSelectedPathComponent();
		if (tNode == null)return;

		tNode.getLDEVIdx();

		RJDCRDataLDEV dLdev = RJDCRgdata.getDCRDataLDEV(tNode.getLDKCIdx() , tNode.getCUIdx(), tNode.getLDEVIdx());
		int usei =  tNode.getLUSEIdx();
		if (dLdev.getLUSEList().size() > 0 && usei >= 0){
			dLdev = (RJDCRDataLDEV)dLdev.getLUSEList().get(usei);
		}

		boolean b_vmaInfo = RJDCRgdata.chkVMA(dLdev.getVolumeInfo());

		int i_memNum = m_DDCRCLPR.getAveCount();
		RJDCRMltData data = new RJDCRMltData(i_memNum,m_DDCR,m_DataControl,dLdev.getLDKC(),dLdev.getCU(),dLdev.getLDEV(),m_DDCRCLPR);

		RJDCRMltMakeCUInf cuInf = new RJDCRMltMakeCUInf(dLdev.getCU(), dLdev.getLDKC());
		// Seed entry with a zero range; the dialog fills the make list with the LDEVs to release.
		cuInf.addLDEVInf(new RJDCRMltMakeCULDEVInf(data.getLDKC(), data.getCU(), data.getLDEV(), 0L, 0L, 0L, dLdev.getEmulation(),dLdev.isExternal(),dLdev.getRAIDLevel()), 0L);
		data.setMakeData(cuInf);

		int i_sclpr = RJDCRgdata.i_sCLPR((String)m_CLPRcmb.getSelectedItem());

		RJDCRMltRelDlg dlg = new RJDCRMltRelDlg(this.m_Topclass, data,i_sclpr, b_vmaInfo);
		dlg.show();

		if (!dlg.isOK())return;


		//start delete
		ArrayList list = data.getMakeList();

		if (m_DDCR.getDCRList().size() == 0)return;

		for (int I_R=0; I_R < list.size(); I_R++) {
			RJDCRMltMakeCUInf dOzc = (RJDCRMltMakeCUInf)list.get(I_R);
			ArrayList mltL = dOzc.getLDEVList();

			for (int I_R1=0; I_R1 < mltL.size(); I_R1++) {
				RJDCRMltMakeCULDEVInf dChk = (RJDCRMltMakeCULDEVInf)mltL.get(I_R1);
				if (dChk == null)continue;

				//Emulationmode open or mainFrame
				String s_mode = RJDCRgdata.getEmu(dChk.getEmulation()) ;
				int eInt = RJComUty.getEMode(m_dc,s_mode);

				//release every DCR area still set on this LDEV
				RJDCRDataDCRInf dcrInfo =  m_DDCR.getDCRList(dChk.getiLDKC(),dChk.getiCU(),dChk.getiLDEV());

				while(dcrInfo != null)
				{

					byte DCRMode = dcrInfo.getDCRMode();
					long setSize = 0;
					//オープン系
					if (eInt == 3){
						long i_slba  =  dcrInfo.getStartLBA();
						long i_elba =  dcrInfo.getEndLBA();

						//bind get mlt size
						int i_mltSize = 1;

						if (dcrInfo.getDCRMode() == 0){
							if (dChk.m_raidLv.indexOf("RAID1")!=0 && !dChk.m_External)i_mltSize = 3;
							else{
								i_mltSize = mltPli_Size;
							}
						}
						int mulSize = 0;

						if (dcrInfo.getEmulation().equals(RJDCRgdata.E_TYPE_OPENV)){
							setSize = ((i_elba - i_slba + 1) / 512) ;
							mulSize = 512;
						}
						else{
							setSize = ((i_elba - i_slba + 1) / 96);
							mulSize = 96;
						}
						setSize = setSize * (mulSize * SEGMNT_BLKSIZE) * i_mltSize;

						int i_beforeCount = RJDCRgdata.getDatadcr().getIUsedCount(dChk.getiLDKC(),dChk.getiCU(),dChk.getiLDEV());
						RJDCRgdata.DelOpenDCR(dChk.getiLDKC(),dChk.getiCU(),dChk.getiLDEV(),i_slba, i_elba,setSize);
						RJDCRRlsInf rlsinf = new RJDCRRlsInf(dChk.getiLDKC(),dChk.getiCU(),dChk.getiLDEV(), i_slba, i_elba, 0);
						m_RlsInfList.add(rlsinf);
						int i_afterCount =RJDCRgdata.getDatadcr().getIUsedCount(dChk.getiLDKC(),dChk.getiCU(),dChk.getiLDEV());
						m_DDCRCLPR.DelOpenDCR(getSetConfirmInfo(DCRMode,eInt,dChk.m_raidLv , i_slba, i_elba, s_mode ,dChk.m_External), (i_afterCount - i_beforeCount));
						m_updCacheSize=m_updCacheSize - getSetConfirmInfo(DCRMode,eInt,dChk.m_raidLv , i_slba, i_elba,  s_mode,dChk.m_External);

					}else{
						int i_slbac =  dcrInfo.getStartCylinder();
						int i_slbah =  dcrInfo.getStartHeader();
						int i_elbac =  dcrInfo.getEndCylinder();
						int i_elbah =  dcrInfo.getEndHeader();

						//offsize
						int i_offStart = i_slbac * 15 + i_slbah;
						int i_offEnd = i_elbac * 15 + i_elbah;

						long i_getSetSize = getSetConfirmInfo(DCRMode,eInt,dChk.m_raidLv , i_offStart, i_offEnd, s_mode,dChk.m_External);

						int i_beforeCount = RJDCRgdata.getDatadcr().getIUsedCount(dChk.getiLDKC(),dChk.getiCU(),dChk.getiLDEV());
						waitCtl();
			RJDCRgdata.DelMFDCR(dChk.getiLDKC(),dChk.getiCU(),dChk.getiLDEV(),i_slbac,i_slbah,i_elbac,i_elbah,(int)i_getSetSize);
						int i_afterCount =RJDCRgdata.getDatadcr().getIUsedCount(dChk.getiLDKC(),dChk.getiCU(),dChk.getiLDEV());
						m_DDCRCLPR.DelMFDCR(getSetConfirmInfo(DCRMode,eInt,dChk.m_raidLv , i_offStart, i_offEnd, s_mode,dChk.m_External), (i_afterCount - i_beforeCount));
						m_updCacheSize=m_updCacheSize - getSetConfirmInfo(DCRMode,eInt,dChk.m_raidLv , i_offStart, i_offEnd,  s_mode,dChk.m_External);

						RJDCRRlsInf rlsinf = new RJDCRRlsInf(dChk.getiLDKC(),dChk.getiCU(),dChk.getiLDEV(), i_offStart, i_offEnd, 1);
						m_RlsInfList.add(rlsinf);

					}
					dcrInfo = m_DDCR.getDCRList(dChk.getiLDKC(),dChk.getiCU(),dChk.getiLDEV());
				}
			}
		}
	}


	//select to showCLPR名
	private void showComb(){
		m_SetDoing = true;
		int i_length = RJDCRgdata.m_DCRCLPRInf.size();
		String s_clprName = "";

		m_CLPRcmb.removeAllItems();

		for(int I_L=0; I_L<i_length; I_L++) {
			RJDCRCLPRinf dcrclprinf =(RJDCRCLPRinf) RJDCRgdata.m_DCRCLPRInf.get(I_L);
			s_clprName = RJDCRgdata.s_iCLPR(dcrclprinf.CLPRNo) + " : " +dcrclprinf.CLPRName;
			m_CLPRcmb.addItem(s_clprName);
		}
		if (m_CLPRcmb.getItemCount()<=1)
			m_CLPRcmb.setEnabled(false);
		else
			m_CLPRcmb.setEnabled(true);

			m_SetDoing = false;

	}

	private void chgCLPRName(){
		if(m_SetDoing)return;

		//default
		m_originChece = 0 ;
		m_updCacheSize = 0 ;

		Rest_CLPR();

		Object[] h={RJDCRgdata.DCR_AREA1.getGuidance(),	RJDCRgdata.DCR_CAPA.getGuidance(),RJDCRgdata.DCR_MODE.getGuidance(),	RJDCRgdata.DCR_PRES.getGuidance()};
		setTableInfo(new RJComCellDat[0][0],h);
		m_DVTree.clearSelection();

		//showLDEVTree
		m_TreeFlg = false;
		showLDEVTree();
		m_TreeFlg = true;

		// current setting info show
		showDCinfo();

		// status of button
		chgBtnSts(m_mode);

		hiddenSomeComponents();

		updateUI();
	}
	/*
		set clprchashsize
	 */
	private void Set_Release_CLPR(){

			int i_sCLPR = RJDCRgdata.i_sCLPR((String)m_CLPRcmb.getSelectedItem());
			int i_length = RJDCRgdata.m_DCRCLPRInf.size();

			for(int I_L=0; I_L<i_length; I_L++) {
				RJDCRCLPRinf dcrclprinf = (RJDCRCLPRinf)RJDCRgdata.m_DCRCLPRInf.get(I_L);

				if (i_sCLPR == dcrclprinf.CLPRNo) {
						dcrclprinf.UpUserChashSize = m_updCacheSize;
				}
			}

	}

	private void Rest_CLPR(){

			int i_sCLPR = RJDCRgdata.i_sCLPR((String)m_CLPRcmb.getSelectedItem());
			int i_length = RJDCRgdata.m_DCRCLPRInf.size();

			for(int I_L=0; I_L<i_length; I_L++) {
				RJDCRCLPRinf dcrclprinf = (RJDCRCLPRinf)RJDCRgdata.m_DCRCLPRInf.get(I_L);

				if (i_sCLPR == dcrclprinf.CLPRNo) {
					m_DDCRCLPR = RJDCRgdata.getDatadcr().getLPRInf(i_sCLPR);
					RJDCRgdata.setSelectCLPR(i_sCLPR);
					m_originChece = dcrclprinf.UserChashSize;
					m_updCacheSize = dcrclprinf.UpUserChashSize;
					break;
				}
			}

	}


	//Control Panel
	private void Panel_Change(boolean b_mode){

			//全般制御
			m_Bind.setEnabled(b_mode);
			m_Prio.setEnabled(b_mode);


			m_Yes.setEnabled(b_mode);
			m_No.setEnabled(b_mode);


			m_fromLBA.setEnabled(b_mode);
			m_toLBA.setEnabled(b_mode);

			m_fromCC.setEnabled(b_mode);
			m_fromHH.setEnabled(b_mode);
			m_toCC.setEnabled(b_mode);
			m_toHH.setEnabled(b_mode);

			m_AreaChkBox.setEnabled(b_mode);
			m_AreaChkBox.setSelected(b_mode);
			jCheckBox1.setEnabled(b_mode);
			jCheckBox1.setSelected(b_mode);

			m_Set.setEnabled(b_mode);
			m_Release.setEnabled(b_mode);

			chgToolTip(m_Set);
			chgToolTip(m_Release);

	}

    /**
     * コンポーネントをセットする
     *
     */
    private void panel_set() {

        try {
            this.restorerCLPRComboBox.saveViewComponent(this.m_CLPRcmb);
            this.restorerTree.saveViewComponent(this.m_DVTree);
            this.restorerScrollPane_pack.saveViewComponent(this.DVscPane);

            this.restorerTable.setComponentParser(new RJDCRRestoreView());
            this.restorerTable.saveViewComponent(this.m_DVTBL);
            this.restorerScrollPane_list.saveViewComponent(this.DTBLscPane);
        } catch (UnsupportedComponentException Ex) {
        }

    }

    /**
     * コンポーネントの表示を変化させる
     *
     */
    private void panel_get() {
        if (RJComUty.getChgGLPRFlg()) {
            return;
        }
        // 画面情報を復旧する
        try {
            this.restorerCLPRComboBox
                    .setRestoreMode(1);
            this.restorerCLPRComboBox.restoreViewComponent(this.m_CLPRcmb);
            this.restorerTree
                    .setRestoreMode(33);
            this.restorerTree.restoreViewComponent(this.m_DVTree);
            this.restorerScrollPane_pack
                    .setRestoreMode(768);
            this.restorerScrollPane_pack.restoreViewComponent(this.DVscPane);

        } catch (RestoreViewException Ex) {
            Ex.printStackTrace(System.err);
        }
        table_sc_load();
        DspDCRInfo();

    }

    private void DCR_SETAREA_PANEL(int imode, int[] iDCR,
            RJDCRDataLDEV oLDEV) {

        if (imode == 1 || imode == 2) {
            showMainPanel();
            showMainTBL(iDCR, oLDEV);
            int iSize = 0;
            iSize = getDCRAreaSize((byte) 0,
                    1, oLDEV.getRAIDLevel(),
                    oLDEV.getEmulationPr(), oLDEV.isExternal());
            if (iSize > 0) {
                m_bsize.setText(Integer.toString(iSize / 15) + " CC "
                        + Integer.toString(iSize % 15) + " HH");
            } else {
                m_bsize.setText(Integer.toString(0) + " CC " + Integer.toString(0)
                        + " HH");
            }
            iSize = getDCRAreaSize((byte) 1,
                    1, oLDEV.getRAIDLevel(),
                    oLDEV.getEmulationPr(), oLDEV.isExternal());
            if (iSize > 0) {
                m_psize.setText(Integer.toString(iSize / 15) + " CC "
                        + Integer.toString(iSize % 15) + " HH");
            } else {
                m_psize.setText(Integer.toString(0) + " CC " + Integer.toString(0)
                        + " HH");
            }

        } else {
            showOpenPanel();
            showOpenTBL(iDCR, oLDEV);
            int iSize = 0;
            iSize = getDCRAreaSize((byte) 0,
                    3, oLDEV.getRAIDLevel(),
                    oLDEV.getEmulationPr(), oLDEV.isExternal());
            if (iSize < 0) {
                iSize = 0;
            }
            m_bsize
                    .setText(Integer.toString(iSize) + " " + RJDCRgdata.DCRCOMLBA.getGuidance());
            iSize = getDCRAreaSize((byte) 1,
                    3, oLDEV.getRAIDLevel(),
                    oLDEV.getEmulationPr(), oLDEV.isExternal());
            if (iSize < 0) {
                iSize = 0;
            }
            m_psize
                    .setText(Integer.toString(iSize) + " " + RJDCRgdata.DCRCOMLBA.getGuidance());
        }
    }

    /**
     * 選択したLDEVの状態により、ボタンなどの状態を変更
     *
     */
    private void DCR_SETAREA_CHANGE(RJDCRDataLDEV oLDEV, int iCount) {

        if (m_ModifyFlg) {
            boolean flg = false;
            m_DDCR = RJDCRgdata.getDatadcr();
            for (int i = 0; i < iCount; i++) {
                RJDCRDataDCRInf oDCR = (RJDCRDataDCRInf) m_DDCR
                        .getDCRList().get(i);
                if (oLDEV.getLDKC() == oDCR.getLDKC()
                        && oLDEV.getCU() == oDCR.getCU()
                        && oLDEV.getLDEV() == oDCR.getLDEV()) {
                    flg = true;
                    break;
                }
            }
            m_TreeSetRel = flg;
            if (m_TreeSetRel) {
                // 割当済みのLDEVが選択された場合
                Panel_Change(false);
                jCheckBox1.setEnabled(true);
                jCheckBox1.setSelected(true);
                m_Release.setEnabled(true);
            } else {
                // 未割当のLDEVが選択された場合
                Panel_Change(false);
                jCheckBox1.setEnabled(true);
                jCheckBox1.setSelected(true);
                m_AreaChkBox.setEnabled(true);
                m_AreaChkBox.setSelected(true);
                m_Bind.setEnabled(true);
                m_Bind.setSelected(true);
                m_Prio.setEnabled(true);
                m_Yes.setEnabled(true);
                m_Yes.setSelected(true);
                m_No.setEnabled(true);
                m_Set.setEnabled(true);
            }
        }
        setLDEVTypeButton(oLDEV);
    }

    /**
     * 選択したLDEVの状態により、ボタンなどの状態を変更 RJDCRDataLDEV
     */
    private void setLDEVTypeButton(RJDCRDataLDEV oLDEV) {

        if (m_ModifyFlg) {

            if (RJDCRgdata.chkCopyMode(oLDEV) == 2) {
                m_Prio.setSelected(true);
                m_Bind.setEnabled(false);
                m_Prio.setEnabled(false);
            }

            if (oLDEV.isHdp()) {
                m_No.setSelected(true);
                m_No.setEnabled(false);
                m_Yes.setEnabled(false);
            }
        }

    }

    /**
     * 木が開いた時
     *
     */
    private void Tree_unfolds(TreeExpansionEvent oe) {

        if (m_SetDoing) {
            return;
        }

        setEnabledTopFrame(false);

        hiddenSomeComponents();
        TreePath path = oe.getPath();
        if (m_CLPRcmb.getSelectedItem() != null) {
            int iCLPRIDX = RJDCRgdata.i_sCLPR((String) m_CLPRcmb
                    .getSelectedItem());
            int iresp[] = {0, 0};

            if (path != null) {
                RJDCRTNode oWSCNode = (RJDCRTNode) path
                        .getLastPathComponent();
                if (oWSCNode.getAllowsChildren() == false) {
                    return;
                }

                int iCom = oWSCNode.getStatus();
                visibleComponents();
                switch (iCom) {
                    case 0 :
                        hiddenSomeComponents();

                        break;
                    case 2 :
                        RJDCRgdata.getCULDEV(iCLPRIDX, oWSCNode);
                        break;
                    case 4 :
                        RJDCRgdata.getCULDEV(iCLPRIDX, oWSCNode);

                        break;
                    case 7 :
                        mldkc_idx = oWSCNode.getLDKCIdx();
                        iresp = RJDCRgdata.get_CU(mldkc_idx);
                        if (iresp[0] != 0) {
                            RJDataMsg imsg = getMsg(iresp[0], iresp[1]);
                            Object[] objArray = {"OK"};
                            RJComDialog.show(RJDCR.this, imsg,
                                    0, objArray,
                                    objArray[0]);
                            endRequest(imsg.getErrorLevel());
                            break;
                        }
                        RJDCRgdata.getCULDEV(iCLPRIDX, oWSCNode);
                        break;
                    case 8 :
                        mldkc_idx = oWSCNode.getLDKCIdx();
                        mc_idx = oWSCNode.getCUIdx();
                        iresp = RJDCRgdata.get_LDEV(mldkc_idx, mc_idx);
                        if (iresp[0] != 0) {
                            RJDataMsg imsg = getMsg(iresp[0], iresp[1]);
                            Object[] objArray = {"OK"};
                            RJComDialog.show(RJDCR.this, imsg,
                                    0, objArray,
                                    objArray[0]);
                            endRequest(imsg.getErrorLevel());
                            break;
                        }
                        RJDCRgdata.getCULDEV(iCLPRIDX, oWSCNode);
                        break;

                    default :
                        hiddenSomeComponents();
                }
            ((DefaultTreeModel) this.m_DVTree.getModel()).reload(oWSCNode);

            }

        }
        updateUI();
        setEnabledTopFrame(true);
        m_SetDoing = false;
    }

    /*
     * 設定可能数をラベルに表示する
     */
    private void getLDEV_Extent(int iLDKC, int iCU, int iLDEV) {

        String cal = Integer.toString(getLDEVcal(iLDKC, iCU, iLDEV));
        m_cal.setText(cal);

    }

    public int getLDEVcal(int iLDKC, int iCU, int iLDEV) {
        int rest = 0;
        int iLCount = 0;
        int istot = 0;
        ArrayList dcr_inflist = RJDCRgdata.getDatadcr().getDCRList();

        for (int i = 0; i < dcr_inflist.size(); i++) {
            RJDCRDataDCRInf dcr = (RJDCRDataDCRInf) dcr_inflist.get(i);
            if (dcr.m_LDKC == iLDKC && dcr.m_CU == iCU
                    && dcr.m_LDEV == iLDEV) {
                istot += 1;
            }
        }
        iLCount = 4096 - istot;

        int aveCount = m_DDCRCLPR.getAveCount();
        if (iLCount > aveCount) {
            iLCount = aveCount;
        }

        rest = iLCount;
        return rest;
    }
}
