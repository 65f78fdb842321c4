package lanvivan.client.mrcf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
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
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJIconTBL;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.com.restoreview.DefaultTreeViewRestorer;
import lanvivan.client.com.restoreview.RestoreViewException;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.com.restoreview.ViewRestorer;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataPPKey;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.horc.RJRCTreeNode;

/**
 * The RJMrcfGetData given to the constructor is passed to the superclass and kept in DataCtrl;
 * data fetches, preset changes and window texts go through DataCtrl, while messages, logging,
 * dialogs and panel locking come from inherited helpers such as getMsg, putLog, showDialog,
 * endRequest and setEnabledPanel.
 */
public class RJMrcfDispMain extends RJMrcfTabPanel implements RJMrcfMacro {

    //モデルデータ
    RJMrcfGetData DataCtrl = null;

    //ツリー・テーブル用Renderer(デフォルト)
    RJComDTCellRenderer treeRend = new RJComDTCellRenderer();
    /**
     * Renderer that makePairList passes to DataCtrl.initTable for real pair rows; showNoObjTbl
     * builds its own renderer and model instead, so this one and pairModel stay with the pair
     * data.
     */
    RJMrcfCellRenderer pairRend = new RJMrcfCellRenderer();
    /**
     * Renderer for the preset table, passed by makePresetList together with presetModel.
     */
    RJComTblCRenderer presetRend = new RJComTblCRenderer();
    //テーブルモデル
    RJComEETableModel pairModel = new RJComEETableModel();
    /**
     * Model reused by makePresetList on every redraw of the preset table.
     */
    RJComEETableModel presetModel = new RJComEETableModel();
    /**
     * Filter tree; treeInitData replaces its model and selection model on each initDisplay, while
     * the selection listener added in jbInit stays on the tree itself and reloads the pair table
     * whenever the selection changes.
     */
    RJComDnDTree m_FltTree = new RJComDnDTree();
    RJIconTBL iconTBL;
    /**
     * Saves the tree's view before treeInitData swaps the model and restores it afterwards in
     * initDisplay, so the node the user had selected is selected again after a refresh.
     */
    private ViewRestorer treeRestorer;
    /**
     * Saves the pair table view before a rebuild and restores it afterwards in dspPairList() and
     * dspPairListFromTreePath; its parser is attached at the end of jbInit.
     */
    private ViewRestorer pairTblRestorer;
    /**
     * Parser given to pairTblRestorer; jbInit sets its search column from
     * DataCtrl.getRestoreColumn(0).
     */
    private RJComTableParser pairTblParser = new RJComTableParser();

    /**
     * Twelve pair column titles from getPairTblColumnTitle; their count sets the width of each
     * pair row array built in the loaders.
     */
    String[] szPairTblCol = null;
    /**
     * Six preset column titles from getPreTblColumnTitle; their count sets the width of each
     * preset row array.
     */
    String[] szPreTblCol = null;
    /**
     * 0 until the first pair table build adds a header sort listener, then 1. makePairList and
     * showNoObjTbl share it, so only whichever of them runs first adds its listener and later
     * rebuilds add none.
     */
    int mouse_initialize_flg1 = 0;
    /**
     * Same one-time guard for the preset table header listener added in makePresetList.
     */
    int preset_initialize_flg2 = 0;
    private int progressReq = 0;
    /**
     * Outcome code of the last apply or load, read by applyEndCheck: 1 normal end, 2 errors left
     * on presets or a top error, 3 apply failed, 4 data fetch failed; 0 and other values skip the
     * message. applyEndCheck resets it to 0, and the pair loader sets 4 when a fetch fails.
     */
    private int iMsgFlg = 0;         //MSG表示フラグ
    /**
     * Reset to 0 by m_FilterBtn_actionPerformed when the filter dialog closes with
     * DataCtrl.bFltClose set.
     */
    int iSelIdx = 0;  //フィルタ選択Index
    int iEnableIdxNum = 0;

    /**
     * Read by redrawProcess: while true a redraw rebuilds the tree, tables and buttons; while
     * false it only unlocks the frame and restores hidden parts.
     */
    private boolean bThreadRet = true;  // 戻り値
    /**
     * Result of DataCtrl.setApplyData, written from the Runnable that the wait dialog runs for
     * Apply and Initialize, and passed afterwards to mrcfApplyEnd or mrcfApplyInitEnd.
     */
    private boolean bApplyRet  = true;

    /**
     * Button labels for RJComDialog.show; index 1 is the Cancel text and is passed as the default
     * choice, and a return value of 1 is treated as Cancel by Apply, Cancel and Initialize.
     */
    Object[] oOkCancel = null;
    /**
     * Single OK label array used for plain message dialogs throughout the panel.
     */
    Object[] oOk = null;

    /**
     * Set true by setModify(true) and false by setModify(false) and the constructor; inside
     * showPanel a parameter of the same name hides this field.
     */
    boolean refFlg = false;

    boolean bCtgMsgFlg = false;

    //WND ID
    public static RJDataWndInf MR_DIS_BD_SYS_ST = null;
    /**
     * Static display texts filled in jbInit; being static, each newly built panel overwrites them
     * for every instance.
     */
    public static RJDataWndInf MR_DIS_LB_PRESET = null;
    public static RJDataWndInf MR_DIS_LB_VOLUME = null;
    public static RJDataWndInf MR_DIS_LB_RESERVE = null;
    public static RJDataWndInf MR_DIS_LB_PAIR = null;
    public static RJDataWndInf MR_DIS_PRE_TBL_TITLE = null;
    /**
     * Texts for the Next and Previous page buttons and the preset Change menu item, all filled in
     * jbInit before the controls read them.
     */
    RJDataWndInf MR_DIS_BT_NEXT = null;
    RJDataWndInf MR_DIS_BT_PREV = null;
    RJDataWndInf MR_DIS_MN_CHG = null;
    /**
     * FlashCopy(R) Info text, fetched through the inherited getWinInf rather than RJCom.getWinInf
     * like its neighbours.
     */
    public RJDataWndInf MR_DIS_FCINF = null;

    //初期表示
    boolean initFlg = false;
    //テーブル再表示
    private boolean bTblRefresh = true;

    /**
     * Title label; jbInit sets its text, title font and title colours.
     */
    JLabel TopTitle = new JLabel();
    /**
     * Preset count label, rewritten by dspPresetList as the preset text, " : ", the count and the
     * kind name in parentheses.
     */
    JLabel m_PresetNum = new JLabel();
    JLabel m_PreTitleLbl = new JLabel();

    /**
     * Vertical split with the pair pane on top and the preset pane below; its divider starts 300
     * px from the top.
     */
    JSplitPane jSplitPane1 = new JSplitPane();
    /**
     * Horizontal split with the tree panel on the left and m_PairPnl on the right.
     */
    JSplitPane m_MainSpltPane = new JSplitPane();

    JPanel m_PairPnl = new JPanel();
    JPanel m_DispMainPnl = new JPanel();
    JPanel TOne = new JPanel();
    JPanel TreePanel = new JPanel();
    JPanel m_TitlePnl = new JPanel();
    JPanel m_ViewPnl = new JPanel();
    JPanel m_SetBtnPnl = new JPanel();
    JPanel m_PairPane = new JPanel();
    JPanel m_PrePane = new JPanel();
    JPanel m_PreNumPnl = new JPanel();
    /**
     * Holds the Previous and Next buttons, right-aligned above the pair table.
     */
    JPanel m_NPPnl = new JPanel();
    JPanel m_PreTitle = new JPanel();
    JPanel m_TopBtnPnl = new JPanel();

    JButton m_InitBtn = new JButton();
    JButton m_Apply = new JButton();
    JButton m_Cancel = new JButton();
    JButton m_FilterBtn = new JButton();
    JButton m_NextBtn = new JButton();
    JButton m_PrevBtn = new JButton();

    JScrollPane m_PreSclPane = new JScrollPane();
    JScrollPane m_PairSclPane = new JScrollPane();
    JScrollPane TreeScrPane = new JScrollPane();

    JMenuItem m_PairDelMenu = new JMenuItem();
    JMenuItem m_CreateMenu = new JMenuItem();
    JMenuItem m_DetailMenu = new JMenuItem();
    JMenuItem m_SplitMenu = new JMenuItem();
    JMenuItem m_ResyncMenu = new JMenuItem();
    JMenuItem m_DeleteLine = new JMenuItem();
    JMenuItem m_Attribute = new JMenuItem();
    JMenuItem m_SuspendMenu = new JMenuItem();
    JMenuItem m_InforMenu = new JMenuItem();
    JMenuItem m_ErrDetail = new JMenuItem();
    JMenuItem m_ChgData = new JMenuItem();
    /**
     * Popup for the pair table and its scroll pane, shown by the right-click handlers after
     * setEnableMenuItem has decided which items are enabled.
     */
    JPopupMenu RJMrcfPopup = new JPopupMenu();
    /**
     * Popup for the preset table with Delete, Change and Error Detail.
     */
    JPopupMenu RJMrcfPresetMenu = new JPopupMenu();

    /**
     * Pair table; the column 0 cell of each real row holds the RJOMrcfPairData that menus, icons
     * and dialogs read back through getObject().
     */
    JTable m_PairList = new JTable();
    /**
     * Preset table; the column 0 cell of each row holds the RJOMrcfPairInf preset object.
     */
    JTable m_PresetList = new JTable();

    Border border1;
    Border border2;
    Border border3;
    Border border4;
    Border border5;
    Border border6;
    Border border7;
    Border border8;
    Border border9;
    Border border10;
    Border border11;
    Border border12;
    Border border13;
    Border border14;
    Border border15;
    Border border16;
    Border border17;
    Border border18;
    Border border19;
    Border border20;
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayout6 = new BorderLayout();
    BorderLayout borderLayout7 = new BorderLayout();
    BorderLayout borderLayout8 = new BorderLayout();
    BorderLayout borderLayout10 = new BorderLayout();
    BorderLayout borderLayout11 = new BorderLayout();
    BorderLayout borderLayout12 = new BorderLayout();
    BorderLayout borderLayout13 = new BorderLayout();
    BorderLayout borderLayout14 = new BorderLayout();
    BorderLayout pairInfBorder = new BorderLayout();
    BorderLayout viewBorder = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    FlowLayout flowLayout1 = new FlowLayout();
    FlowLayout flowLayout2 = new FlowLayout();

    /**
     * メイン画面パネルを生成する
     * @param ctl RJMrcfGetData
     */
    public RJMrcfDispMain(RJMrcfGetData ctl) {
        // The superclass is built first with the same controller, since jbInit reads inherited
        // state such as m_DataControl and getDataCtl().
        super(ctl);
        DataCtrl = ctl;
        refFlg = false;
        // Any exception in jbInit is only printed, so the panel object can exist with a partly
        // built layout.
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //=====================================================================
    //  パネルの初期化。
    //=====================================================================
    void jbInit() throws Exception {

        //画面表示文字列の取得
        MR_DIS_BD_SYS_ST = RJCom.getWinInf(m_DataControl, "HMRCF", "MR_DIS_BD_SYS_ST", "Volume/Pair Settings", DataCtrl.stdFgClr);
        // Each RJCom.getWinInf call gets a section ("HMRCF" or "HOMRCF"), a key, an English text
        // and the standard foreground colour; getGuidance() on the result gives the text shown.
        // These fields must be filled before the labels further down read them.
        MR_DIS_LB_PRESET = RJCom.getWinInf(m_DataControl, "HMRCF", "MR_DIS_LB_PRESET", "Preset", DataCtrl.stdFgClr);
        MR_DIS_LB_VOLUME = RJCom.getWinInf(m_DataControl, "HMRCF", "MR_DIS_LB_VOLUME", "Volume", DataCtrl.stdFgClr);
        MR_DIS_LB_RESERVE = RJCom.getWinInf(m_DataControl, "HMRCF", "MR_DIS_LB_RESERVE", "Reserve", DataCtrl.stdFgClr);
        MR_DIS_LB_PAIR = RJCom.getWinInf(m_DataControl, "HMRCF", "MR_DIS_LB_PAIR", "Pair", DataCtrl.stdFgClr);
        MR_DIS_BT_NEXT = RJCom.getWinInf(m_DataControl, "HOMRCF", "OMR_COM_NEXT", "Next", DataCtrl.stdFgClr);
        MR_DIS_BT_PREV = RJCom.getWinInf(m_DataControl, "HOMRCF", "OMR_COM_PREV", "Previous", DataCtrl.stdFgClr);
        MR_DIS_MN_CHG = RJCom.getWinInf(m_DataControl, "HMRCF", "MR_DIS_MN_CHG", "Change", DataCtrl.stdFgClr);
        MR_DIS_PRE_TBL_TITLE = RJCom.getWinInf(m_DataControl, "HMRCF", "MR_DIS_PRE_TBL_TITLE", "Preset", DataCtrl.stdFgClr);
        MR_DIS_FCINF = getWinInf(m_DataControl, "HMRCF", "MR_DIS_FCINF", "FlashCopy(R) Info", DataCtrl.stdFgClr);

        //配列のインスタンスを生成
        oOkCancel = new Object[]{DataCtrl.OMR_COM_OK.getGuidance(), DataCtrl.OMR_COM_CANCEL.getGuidance()};
        // Built from DataCtrl's OK and Cancel entries; they must exist before any dialog in this
        // panel is shown.
        oOk = new Object[]{DataCtrl.OMR_COM_OK.getGuidance()};

        //テーブルカラム名
        szPairTblCol = getPairTblColumnTitle();
        // Column titles are fixed here once; every later table build sizes its rows from these
        // arrays.
        szPreTblCol = getPreTblColumnTitle();

        int iMfValid = -1;
        int iLinkValid = -1;

        // One etched border with a grey shadow; the rest are empty borders used as padding between
        // 0 and 8 px.
        border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        border2 = BorderFactory.createEmptyBorder(4, 4, 4, 4);
        border3 = BorderFactory.createEmptyBorder(0, 4, 4, 4);
        border4 = BorderFactory.createEmptyBorder(4, 4, 4, 4);
        border5 = BorderFactory.createEmptyBorder();
        border6 = BorderFactory.createEmptyBorder(0, 4, 0, 0);
        border7 = BorderFactory.createEmptyBorder(0, 4, 0, 0);
        border8 = BorderFactory.createEmptyBorder(0, 4, 0, 0);
        border9 = BorderFactory.createEmptyBorder(0, 4, 0, 0);
        border10 = BorderFactory.createEmptyBorder(0, 4, 0, 0);
        border11 = BorderFactory.createEmptyBorder(0, 4, 0, 0);
        border12 = BorderFactory.createEmptyBorder(0, 4, 0, 0);
        border13 = BorderFactory.createEmptyBorder(0, 4, 0, 0);
        border14 = BorderFactory.createEmptyBorder(4, 4, 4, 4);
        border15 = BorderFactory.createEmptyBorder();
        border16 = BorderFactory.createEmptyBorder(0, 8, 0, 0);
        border17 = BorderFactory.createEmptyBorder(2, 0, 2, 0);
        border18 = BorderFactory.createEmptyBorder(0, 4, 0, 0);
        border19 = BorderFactory.createEmptyBorder(4, 4, 4, 4);
        border20 = BorderFactory.createEmptyBorder(4, 0, 4, 0);

        // Title strip, 28 px high: mark block on the west, title in the centre, filter button on
        // the east.
        m_TitlePnl.setLayout(borderLayout7);
        m_TitlePnl.setBorder(border17);
        m_TitlePnl.setMinimumSize(new Dimension(120, 28));
        m_TitlePnl.setOpaque(false);
        m_TitlePnl.setPreferredSize(new Dimension(600, 28));

        // Mark block left of the title: null layout with a fixed 12 x 24 px size and the
        // title-mark colour.
        TOne.setLayout(null);
        TOne.setBackground(DataCtrl.OMR_COM_TITLE_MARKCLR.getColor());
        TOne.setMaximumSize(new Dimension(12, 24));
        TOne.setMinimumSize(new Dimension(12, 24));
        TOne.setPreferredSize(new Dimension(12, 24));

        TopTitle.setText((RJCom.getWinInf(getDataCtl(), "HMRCF", "MR_COM_TITLE_DISP", "ShadowImage z/OS(R) Main", DataCtrl.stdFgClr)).getGuidance());
        TopTitle.setFont(RJComFont.ppTitleFont);
        TopTitle.setOpaque(true);
        TopTitle.setBorder(border16);
        TopTitle.setForeground(DataCtrl.OMR_COM_TITLE_FGCLR.getColor());
        TopTitle.setBackground(DataCtrl.OMR_COM_TITLE_BGCLR.getColor());

        m_ViewPnl.setLayout(viewBorder);
        m_ViewPnl.setBorder(border20);
        m_ViewPnl.setOpaque(false);
        m_ViewPnl.setPreferredSize(new Dimension(780, 484));

        // Pair/preset split, vertical, with a minimum of 300 x 63 px.
        jSplitPane1.setLastDividerLocation(250);
        jSplitPane1.setDividerLocation(300);
        jSplitPane1.setMinimumSize(new Dimension(300, 63));
        jSplitPane1.setOpaque(false);
        jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jSplitPane1.setForeground(DataCtrl.stdFgClr);
        jSplitPane1.setBackground(DataCtrl.stdBgClr);
        setBorder(border4);
        setMinimumSize(new Dimension(800, 550));
        setPreferredSize(new Dimension(780, 600));

        // The panel itself uses BorderLayout with m_DispMainPnl in the centre.
        setLayout(borderLayout3);
        setBackground(DataCtrl.OMR_COM_ESP_CLR.getColor());
        m_PairPnl.setBounds(new Rectangle(214, 32, 572, 370));
        m_PairPnl.setLayout(borderLayout2);
        m_PairPnl.setForeground(DataCtrl.stdFgClr);
        m_PairPnl.setOpaque(false);
        m_DispMainPnl.setLayout(borderLayout4);
        m_DispMainPnl.setForeground(DataCtrl.stdFgClr);
        m_DispMainPnl.setBorder(border19);
        m_DispMainPnl.setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor());
        m_InitBtn.setMaximumSize(new Dimension(100, 24));
        m_InitBtn.setMinimumSize(new Dimension(100, 24));
        m_InitBtn.setPreferredSize(new Dimension(100, 24));
        m_InitBtn.setToolTipText(RJCom.getWinInf(getDataCtl(), "HOMRCF", "OMR_COM_INITIALIZE", "Initialize", DataCtrl.stdFgClr).getGuidance());
        m_InitBtn.setText(RJCom.getWinInf(getDataCtl(), "HOMRCF", "OMR_COM_INITIALIZE", "Initialize", DataCtrl.stdFgClr).getGuidance());
        m_InitBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                m_InitBtn_actionPerformed(e);
            }
        });
        m_InitBtn.setForeground(DataCtrl.stdFgClr);
        m_InitBtn.setBackground(DataCtrl.stdBgClr);
        m_InitBtn.setFont(RJComFont.buttonFont);
        m_PairSclPane.setName("");
        m_PairSclPane.addMouseListener(new RJMrcfDispMainClosure2(this));
        // On each horizontal scroll of the pair table, DataCtrl.tblHead_ValueChanged is called
        // with the pair table.
        m_PairSclPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {

            public void adjustmentValueChanged(AdjustmentEvent e) {
                DataCtrl.tblHead_ValueChanged(m_PairList);
            }
        });
        // Auto-resize is off so the fixed widths from chgPairTblColSize hold and the table scrolls
        // sideways when wider than the view.
        m_PairList.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        JTableHeader m_PairHeader = m_PairList.getTableHeader();
        // Columns cannot be dragged, so view positions equal model indexes; chgPairTblColSize uses
        // getColumn(i) by position and needs that order.
        m_PairHeader.setReorderingAllowed(false);
        m_PairHeader.addMouseMotionListener(new RJMrcfDispMainClosure4(this));

        m_PairList.addMouseListener(new RJMrcfDispMainClosure5(this));
        // Header of the preset table.
        JTableHeader m_PreHeader = m_PresetList.getTableHeader();
        // Same lock on the preset table header.
        m_PreHeader.setReorderingAllowed(false);
        m_PreHeader.addMouseMotionListener(new RJMrcfDispMainClosure8(this));

        m_PresetList.addMouseListener(new RJMrcfDispMainClosure7(this));
        m_DispMainPnl.setPreferredSize(new Dimension(780, 600));
        m_PairDelMenu.setFont(RJComFont.menuFont);
        // Each menu item text comes from DataCtrl.getWndInfStr with a section, key and English
        // text; each action listener forwards to the matching m_*_actionPerformed handler.
        m_PairDelMenu.setText(DataCtrl.getWndInfStr("HMRCF", "MR_COM_TITLE_DELETE", "Delete Pair"));
        m_PairDelMenu.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                m_PairDelMenu_actionPerformed(e);
            }
        });
        m_CreateMenu.setFont(RJComFont.menuFont);
        m_CreateMenu.setText(DataCtrl.getWndInfStr("HMRCF", "MR_COM_TITLE_CREATE", "Add Pair"));
        m_CreateMenu.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                m_CreateMenu_actionPerformed(e);
            }
        });
        m_DetailMenu.setFont(RJComFont.menuFont);
        m_DetailMenu.setText(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TITLE_DETAIL", "Detail"));
        m_DetailMenu.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                m_DetailMenu_actionPerformed(e);
            }
        });
        m_SplitMenu.setFont(RJComFont.menuFont);
        m_SplitMenu.setText(DataCtrl.getWndInfStr("HMRCF", "MR_COM_TITLE_SPLIT", "Split Volume Pair"));
        m_SplitMenu.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                m_SplitMenu_actionPerformed(e);
            }
        });
        m_ResyncMenu.setFont(RJComFont.menuFont);
        m_ResyncMenu.setText(DataCtrl.getWndInfStr("HMRCF", "MR_COM_TITLE_RESYNC", "Resynchronize Volume Pair"));
        m_ResyncMenu.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                m_ResyncMenu_actionPerformed(e);
            }
        });
        m_DeleteLine.setFont(RJComFont.menuFont);
        m_DeleteLine.setText(RJCom.getWinInf(getDataCtl(), "HOMRCF", "OMR_COM_DELETE", "Delete", DataCtrl.stdFgClr).getGuidance());
        m_DeleteLine.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                m_DeleteLine_actionPerformed(e);
            }
        });
        m_Attribute.setFont(RJComFont.menuFont);
        m_Attribute.setText(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TITLE_ATTRIBUTE", "Change Reserve"));
        m_Attribute.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                m_Attribute_actionPerformed(e);
            }
        });
        m_SuspendMenu.setFont(RJComFont.menuFont);
        m_SuspendMenu.setText(DataCtrl.getWndInfStr("HMRCF", "MR_COM_TITLE_SUSPEND", "Suspend Volume Pair"));
        m_SuspendMenu.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                m_SuspendMenu_actionPerformed(e);
            }
        });
        m_InforMenu.setFont(RJComFont.menuFont);
        m_InforMenu.setText(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_INF", "Information"));
        m_InforMenu.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                m_InforMenu_actionPerformed(e);
            }
        });
        // Apply button; its tool tip and label both use the OMR_COM_APPLY text.
        m_Apply.setPreferredSize(new Dimension(90, 24));
        m_Apply.setToolTipText("");
        m_Apply.setToolTipText(RJCom.getWinInf(getDataCtl(), "HOMRCF", "OMR_COM_APPLY", "Apply", DataCtrl.stdFgClr).getGuidance());
        m_Apply.setText(RJCom.getWinInf(getDataCtl(), "HOMRCF", "OMR_COM_APPLY", "Apply", DataCtrl.stdFgClr).getGuidance());
        m_Apply.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                m_Apply_actionPerformed(e);
            }
        });
        m_Apply.setForeground(DataCtrl.stdFgClr);
        m_Apply.setBackground(DataCtrl.stdBgClr);
        m_Apply.setFont(RJComFont.buttonFont);
        m_Cancel.setPreferredSize(new Dimension(90, 24));
        m_Cancel.setToolTipText(RJCom.getWinInf(getDataCtl(), "HOMRCF", "OMR_COM_CANCEL_MAIN", "Cancel", DataCtrl.stdFgClr).getGuidance());
        m_Cancel.setText(RJCom.getWinInf(getDataCtl(), "HOMRCF", "OMR_COM_CANCEL_MAIN", "Cancel", DataCtrl.stdFgClr).getGuidance());
        m_Cancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                m_Cancel_actionPerformed(e);
            }
        });
        m_Cancel.setForeground(DataCtrl.stdFgClr);
        m_Cancel.setBackground(DataCtrl.stdBgClr);
        m_Cancel.setFont(RJComFont.buttonFont);
        TreePanel.setLayout(borderLayout1);
        TreePanel.setBackground(DataCtrl.OMR_COM_BDCLR.getColor());
        TreePanel.setBorder(border2);
        TreePanel.setPreferredSize(new Dimension(196, 302));
        m_PresetNum.setBackground(DataCtrl.R700_DLG_LBL_BGCLR);
        m_PresetNum.setForeground(DataCtrl.OMR_COM_LBL_FG.getColor());
        m_PresetNum.setFont(RJComFont.labelFont);
        m_PresetNum.setAlignmentX(0.0F);
        m_PresetNum.setBorder(border6);
        m_PresetNum.setOpaque(true);
        // Initial preset label text; dspPresetList later appends the count and kind.
        m_PresetNum.setText(MR_DIS_LB_PRESET.getGuidance());
        m_PresetNum.setPreferredSize(new Dimension(200, 24));
        m_FilterBtn.setMaximumSize(new Dimension(180, 27));
        m_FilterBtn.setMinimumSize(new Dimension(100, 27));
        m_FilterBtn.setPreferredSize(new Dimension(180, 27));
        m_FilterBtn.setToolTipText(RJCom.getWinInf(getDataCtl(), "HOMRCF", "OMR_COM_TITLE_FILTER", "Display Filter", DataCtrl.stdFgClr).getGuidance());
        m_FilterBtn.setText(RJCom.getWinInf(getDataCtl(), "HOMRCF", "OMR_COM_TITLE_FILTER", "Display Filter", DataCtrl.stdFgClr).getGuidance());
        m_FilterBtn.setMargin(new Insets(2, 2, 2, 2));
        m_FilterBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                m_FilterBtn_actionPerformed(e);
            }
        });
        m_FilterBtn.setForeground(DataCtrl.stdFgClr);
        m_FilterBtn.setBackground(DataCtrl.stdBgClr);
        m_FilterBtn.setFont(RJComFont.buttonFont);
        m_ErrDetail.setFont(RJComFont.menuFont);
        m_ErrDetail.setText(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_ERR_DTL", "Error Detail"));
        m_ErrDetail.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                m_ErrDetail_actionPerformed(e);
            }
        });
        m_ChgData.setFont(RJComFont.menuFont);
        m_ChgData.setText(MR_DIS_MN_CHG.getGuidance());
        m_ChgData.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                m_ChgData_actionPerformed(e);
            }
        });
        m_SetBtnPnl.setLayout(flowLayout1);
        m_SetBtnPnl.setOpaque(false);
        m_SetBtnPnl.setPreferredSize(new Dimension(780, 32));
        // One row, three columns, 4 px gaps.
        gridLayout1.setColumns(3);
        gridLayout1.setHgap(4);
        gridLayout1.setRows(1);
        gridLayout1.setVgap(4);
        borderLayout10.setHgap(4);
        borderLayout10.setVgap(4);
        // Plain 10-point Dialog font for the small paging buttons (style 0 is Font.PLAIN).
        m_NextBtn.setFont(new java.awt.Font("Dialog", 0, 10));
        m_NextBtn.setForeground(DataCtrl.stdFgClr);
        m_NextBtn.setMaximumSize(new Dimension(70, 20));
        m_NextBtn.setMinimumSize(new Dimension(70, 20));
        m_NextBtn.setPreferredSize(new Dimension(80, 20));
        m_NextBtn.setBackground(DataCtrl.stdBgClr);
        m_NextBtn.setMargin(new Insets(2, 2, 2, 2));
        m_NextBtn.setText(MR_DIS_BT_NEXT.getGuidance());
        m_NextBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                m_NextBtn_actionPerformed(e);
            }
        });
        m_PrevBtn.setFont(new java.awt.Font("Dialog", 0, 10));
        m_PrevBtn.setForeground(DataCtrl.stdFgClr);
        m_PrevBtn.setMaximumSize(new Dimension(70, 20));
        m_PrevBtn.setMinimumSize(new Dimension(70, 20));
        m_PrevBtn.setPreferredSize(new Dimension(80, 20));
        m_PrevBtn.setBackground(DataCtrl.stdBgClr);
        m_PrevBtn.setMargin(new Insets(2, 2, 2, 2));
        m_PrevBtn.setText(MR_DIS_BT_PREV.getGuidance());
        m_PrevBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                m_PrevBtn_actionPerformed(e);
            }
        });
        // Apply and Cancel sit right-aligned with 4 px gaps.
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        flowLayout1.setHgap(4);
        flowLayout1.setVgap(4);
        m_PairPane.setLayout(borderLayout12);
        m_PrePane.setLayout(borderLayout13);
        m_PreNumPnl.setLayout(borderLayout5);
        m_PreNumPnl.setBackground(DataCtrl.R700_DLG_LBL_BGCLR);
        m_MainSpltPane.setOpaque(false);

        m_PairPane.setBorder(border3);
        m_PairPane.setBackground(DataCtrl.OMR_COM_BDCLR.getColor());
        m_PrePane.setBorder(border14);
        m_PrePane.setBackground(DataCtrl.OMR_COM_BDCLR.getColor());

        m_NPPnl.setMinimumSize(new Dimension(10, 20));
        m_NPPnl.setOpaque(false);
        m_NPPnl.setPreferredSize(new Dimension(10, 20));
        m_NPPnl.setLayout(flowLayout2);
        // Previous and Next are right-aligned with no gaps.
        flowLayout2.setAlignment(FlowLayout.RIGHT);
        flowLayout2.setHgap(0);
        flowLayout2.setVgap(0);

        m_PreTitle.setPreferredSize(new Dimension(10, 20));
        m_PreTitle.setLayout(borderLayout6);
        m_PreTitle.setBackground(DataCtrl.OMR_COM_MIDTTL_BG.getColor());
        m_PreTitleLbl.setText(MR_DIS_PRE_TBL_TITLE.getGuidance());
        m_PreTitleLbl.setFont(RJComFont.labelFont);
        m_PreTitleLbl.setForeground(Color.white);
        m_PreTitleLbl.setBorder(border18);

        m_TopBtnPnl.setLayout(borderLayout8);
        m_TopBtnPnl.setBorder(border15);
        m_TopBtnPnl.setOpaque(false);
        m_TopBtnPnl.setPreferredSize(new Dimension(160, 39));
        viewBorder.setHgap(0);

        // Component tree: this panel, then m_DispMainPnl (north title strip, centre m_ViewPnl,
        // south Apply/Cancel), then m_MainSpltPane (tree beside m_PairPnl), then jSplitPane1 (pair
        // pane over preset pane).
        add(m_DispMainPnl, java.awt.BorderLayout.CENTER);

        m_TitlePnl.add(TOne, BorderLayout.WEST);
        m_TitlePnl.add(TopTitle, BorderLayout.CENTER);
        m_TitlePnl.add(m_TopBtnPnl, BorderLayout.EAST);

        m_TopBtnPnl.add(m_FilterBtn, BorderLayout.CENTER);

        m_PairSclPane.setForeground(DataCtrl.stdFgClr);
        m_PairSclPane.setBackground(DataCtrl.stdBgClr);
        m_PreSclPane.setForeground(DataCtrl.stdFgClr);
        m_PreSclPane.setBackground(DataCtrl.stdBgClr);

        m_PairSclPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {

            public void adjustmentValueChanged(AdjustmentEvent e) {
                DataCtrl.tblHead_ValueChanged(m_PairList);
            }
        });
        m_PreSclPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {

            public void adjustmentValueChanged(AdjustmentEvent e) {
                DataCtrl.tblHead_ValueChanged(m_PresetList);
            }
        });

        // Preset pane: scroll pane in the centre, count bar below; the title bar is added to its
        // north further down.
        m_PrePane.add(m_PreSclPane, java.awt.BorderLayout.CENTER);
        m_PrePane.add(m_PreNumPnl, java.awt.BorderLayout.SOUTH);

        m_PairPane.add(m_PairSclPane, java.awt.BorderLayout.CENTER);

        // Top of the split holds the pair pane with its paging bar; bottom holds the preset pane.
        jSplitPane1.add(m_PairPane, JSplitPane.TOP);
        jSplitPane1.add(m_PrePane, JSplitPane.BOTTOM);

        // Adding to the viewport makes each table the scrolled view of its pane.
        m_PreSclPane.getViewport().add(m_PresetList, null);
        m_PairSclPane.getViewport().add(m_PairList, null);

        m_PairPnl.add(jSplitPane1, java.awt.BorderLayout.CENTER);

        m_PreNumPnl.add(m_PresetNum, java.awt.BorderLayout.CENTER);
        // The Initialize button sits at the east end of the preset count bar.
        m_PreNumPnl.add(m_InitBtn, java.awt.BorderLayout.EAST);

        m_PairPane.add(m_NPPnl, java.awt.BorderLayout.NORTH);

        m_NPPnl.add(m_PrevBtn, null);
        m_NPPnl.add(m_NextBtn, null);

        m_DispMainPnl.add(m_ViewPnl, java.awt.BorderLayout.CENTER);
        m_DispMainPnl.add(m_SetBtnPnl, java.awt.BorderLayout.SOUTH);
        m_SetBtnPnl.add(m_Apply, null);
        m_SetBtnPnl.add(m_Cancel, null);
        m_DispMainPnl.add(m_TitlePnl, java.awt.BorderLayout.NORTH);

        //ツリーの初期化
        String allNode = (RJCom.getWinInf(getDataCtl(), "HOMRCF", "OMR_COM_TREE_ROOT", "Subsystem", DataCtrl.stdFgClr)).getGuidance();
        // Placeholder tree of only the root (data -1, icon 1) so the tree has a model before the
        // first display; treeInitData replaces it with the full tree.
        RJRCTreeNode allSlctdNodes = new RJRCTreeNode(allNode, 0);
        allSlctdNodes.setIcon(1);
        allSlctdNodes.setData(-1);
        DefaultTreeModel tModel = new DefaultTreeModel(allSlctdNodes);
        DefaultTreeSelectionModel dtsm = new DefaultTreeSelectionModel();
        // Single selection, so getSelectionPath() and the listener's new lead path each name one
        // node.
        dtsm.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        // With asksAllowsChildren true, DefaultTreeModel decides leaf status from each node's
        // getAllowsChildren() rather than from whether it has children.
        tModel.setAsksAllowsChildren(true);
        m_FltTree.setModel(tModel);
        // This first renderer is replaced by treeRend when treeInitData builds the real tree.
        m_FltTree.setCellRenderer(new RJComDTCellRenderer());
        m_FltTree.setSelectionModel(dtsm);

        // Fires on every selection change, including those made by setSelectionRow and the tree
        // restorer in initDisplay; that is how the pair table gets loaded after a refresh.
        m_FltTree.addTreeSelectionListener(new TreeSelectionListener() {

            public void valueChanged(TreeSelectionEvent e) {
                m_FltTree_valueChanged(e);
            }
        });
        m_ViewPnl.add(m_MainSpltPane, java.awt.BorderLayout.CENTER);
        m_MainSpltPane.add(TreePanel, JSplitPane.LEFT);
        TreePanel.add(TreeScrPane, java.awt.BorderLayout.CENTER);
        m_MainSpltPane.add(m_PairPnl, JSplitPane.RIGHT);
        TreeScrPane.getViewport().add(m_FltTree, null);
        // Pair popup order: Detail, Add, Split, Resync, Suspend, Delete, Change Reserve, then
        // Information after a separator.
        RJMrcfPopup.add(m_DetailMenu);
        RJMrcfPopup.add(m_CreateMenu);
        RJMrcfPopup.add(m_SplitMenu);
        RJMrcfPopup.add(m_ResyncMenu);
        RJMrcfPopup.add(m_SuspendMenu);
        RJMrcfPopup.add(m_PairDelMenu);
        RJMrcfPopup.add(m_Attribute);
        RJMrcfPopup.addSeparator();
        RJMrcfPopup.add(m_InforMenu);
        // Preset popup: Delete, Change, then Error Detail after a separator.
        RJMrcfPresetMenu.add(m_DeleteLine);
        RJMrcfPresetMenu.add(m_ChgData);
        RJMrcfPresetMenu.addSeparator();
        RJMrcfPresetMenu.add(m_ErrDetail);

        m_PrePane.add(m_PreTitle, BorderLayout.NORTH);
        m_PreTitle.add(m_PreTitleLbl, BorderLayout.CENTER);

        // Modify status 1 enables Apply and Cancel (and Initialize for client type 99); 0 and any
        // other value disable them.
        switch (DataCtrl.getModifyStatus()) {
            case 0:
                initButton(false);
                break;
            case 1:
                initButton(true);
                break;
            default:
                initButton(false);
                break;
        }

        //Tree Restorerの初期化
        treeRestorer = new DefaultTreeViewRestorer();
        // Table restorer; the parser attached here is configured with its search column on the
        // next line.
        pairTblRestorer = new DefaultTableViewRestorer();
        pairTblRestorer.setComponentParser(pairTblParser);
        pairTblParser.setColumnToSearch(DataCtrl.getRestoreColumn(0));
        //Define default sizes for panes
        m_MainSpltPane.setDividerLocation(204);
    }

    //=====================================================================
    //  画面表示の初期化
    //=====================================================================
    private void initDisplay() {
        // Rebuilds the tree and the preset table and reloads the pair table through tree
        // selection. The current selection is read and, if present, saved before treeInitData,
        // since installing a new model drops the old selection. With no prior selection (first
        // display), row 0, the root, is selected when it has children; the root path has length 1,
        // so dspPairListFromTreePath calls dspPairList(-1, empty) and the no-object table shows
        // until a CU group or CU is picked.
        putLog("[HMRCF]", "[DispMain]", "initDisplay:Display initialize start.", 0);
        try {
            //初期表示はAllになるのでRestoreが必要ない場合がある。
            TreePath selectTreePath = m_FltTree.getSelectionPath();

            // On the first display nothing is selected, so nothing is saved and the restore branch
            // below is not taken.
            if (selectTreePath != null) {
                //TreeView保存
                try {
                    treeRestorer.saveViewComponent(m_FltTree);
                } catch (UnsupportedComponentException ex) {
                    ex.printStackTrace(System.err);
                }
            }

            //Tree更新
            treeInitData();

            if (selectTreePath == null) {
                //初期選択
                TreePath vacTreePath;
                // Null means the tree has no row 0; that is logged and answered with the no-object
                // table only.
                vacTreePath = m_FltTree.getPathForRow(0);
                if (vacTreePath == null) {
                    putLog("[HMRCF]", "[DispMain]", "initDisplay:Tree failed.", 0);
                    showNoObjTbl();
                } else {
                    // getChild gives the root's child paths; null or empty means no LDKC entries,
                    // so the no-object table and message 8659 are shown and nothing is selected.
                    TreePath[] unitPath = m_FltTree.getChild(vacTreePath);
                    if (unitPath == null) {
                        putLog("[HMRCF]", "[DispMain]", "initDisplay:No valid volume. Child get error", 0);
                        showNoObjTbl();
                        showNoObjMessage();
                    } else if (unitPath.length == 0) {
                        putLog("[HMRCF]", "[DispMain]", "initDisplay:No valid volume", 0);
                        showNoObjTbl();
                        showNoObjMessage();
                    } else {
                        // Selecting row 0 fires the selection listener, which loads the pair table
                        // for the root.
                        m_FltTree.setSelectionRow(0);
                    }
                }
                //プリセットテーブル
                dspPresetList();
            } else {
                try {
                    // Restores the saved selection with restore mode 33; the restored selection
                    // fires the listener and reloads the pair table for that node. If nothing ends
                    // up selected, the no-object table replaces the old rows.
                    if (treeRestorer.hasSavedViewComponent()) {
                        treeRestorer.setRestoreMode(33);
                        treeRestorer.restoreViewComponent(m_FltTree);
                        if (m_FltTree.getSelectionPath() == null) {
                            showNoObjTbl();
                        }
                    }
                } catch (RestoreViewException ex) {
                    ex.printStackTrace(System.err);
                }
                //プリセットテーブル
                dspPresetList();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows message 8659 of RJMrcfGetData.MSG_FUNC with an OK button.
     */
    void showNoObjMessage() {
        RJComDialog.show(this, getMsg(RJMrcfGetData.MSG_FUNC, 8659), 0, oOk, oOk[0]);
    }

    /**
     * Refetches base data from dataSrv. A nonzero first element of the result is a message part
     * and the second its code; the message is shown, endRequest and setEnabledPanel get its error
     * level, and false is returned. The tables are not redrawn here; mrcfApplyEnd and
     * mrcfApplyInitEnd set iMsgFlg to 4 on false.
     */
    public boolean renewDisplay(boolean point_flg) {
        boolean bRet = true;
        putLog("[HMRCF]", "[DispMain]", "renewDisplay: refresh Start", 0);
        DataCtrl.setNowPanel(this);
        int[] mfErr = DataCtrl.dataSrv.getMfBaseDataSrv();
        if (0 != mfErr[0]) {
            RJDataMsg disMsg = getMsg(mfErr[0], mfErr[1]);
            RJComDialog.show(this, disMsg, 0, oOk, oOk[0]);
            endRequest(disMsg.getErrorLevel());
            setEnabledPanel(disMsg.getErrorLevel());
            bRet = false;
        }
        putLog("[HMRCF]", "[DispMain]", "renewDisplay: refresh End", 0);
        return bRet;
    }

    //=====================================================================
    //  ツリーデータの作成
    //=====================================================================
    private void treeInitData() {

        // Root data marker; the pair loader treats an LDKC of -1 as no LDKC selected.
        final int SYSDATA_LDKC = -1;

        RJRCTreeNode rNode = null;
        RJRCTreeNode node;
        RJRCTreeNode subNd;
        StringBuffer buff;

        // Builds a fresh tree: the root, one node per RJMrcfEquipVol from DataCtrl.getMFEquipVol()
        // holding its LDKC id, under it one node per CU group, and under each group one node per
        // CU.
        String allNode = (RJCom.getWinInf(getDataCtl(), "HOMRCF", "OMR_COM_TREE_ROOT", "Subsystem", DataCtrl.stdFgClr)).getGuidance();
        rNode = new RJRCTreeNode(allNode, 0);
        rNode.setIcon(1);
        rNode.setData(SYSDATA_LDKC);

        ArrayList eqv = DataCtrl.getMFEquipVol();
        // A null or empty list leaves only the root, and initDisplay then reports that there is no
        // valid volume.
        if (eqv == null) {
            putLog("[HMRCF]", "[DispMain]", "treeInitData :Equip Volume Data is null", 0);
        } else if (eqv.size() == 0) {
            putLog("[HMRCF]", "[DispMain]", "treeInitData :No Equip Volume Data", 0);
        } else {
            for (int lkidx = 0; lkidx < eqv.size(); lkidx++) {
                RJMrcfEquipVol ev = (RJMrcfEquipVol) eqv.get(lkidx);
                node = new RJRCTreeNode(ev.getLdkcName(), 0);
                node.setData(ev.getLdkcId());

                int iGrpNum = ev.getIGrpNum();
                // An entry with zero groups still gets its LDKC node, with no children.
                if (0 != iGrpNum) {
                    for (int grpIdx = 0; grpIdx < iGrpNum; grpIdx++) {
                        short[] cuar = ev.getCuIndex(grpIdx);
                        buff = new StringBuffer();
                        buff.append(DataCtrl.getWndInfStr("HMRCF", "MR_COM_CUGRP", "CU Gr."));
                        // A group whose CU array is empty gets no node at all.
                        if (0 != cuar.length) {
                            buff.append("(");
                            // The label is the CU group text followed by "(" first ")" or "("
                            // first "-" last ")", each end formatted by RJComUty.itoh(value, 2);
                            // CUs between the first and last are not named, and a one-CU group
                            // shows only its first.
                            buff.append(RJComUty.itoh(cuar[0], 2));
                            if (1 != cuar.length) {
                                buff.append("-");
                                buff.append(RJComUty.itoh(cuar[cuar.length - 1], 2));
                            }
                            buff.append(")");

                            subNd = new RJRCTreeNode((buff).toString(), 0);
                            // The group node's data is its first CU and its object the whole CU
                            // array; dspPairListFromTreePath reads the array for a group (path
                            // length 3) and the single data value for a CU (path length 4).
                            subNd.setData((int) cuar[0]);
                            subNd.setObject(cuar);

                            for (int cuidx = 0; cuidx < cuar.length; cuidx++) {
                                RJRCTreeNode cuNd = new RJRCTreeNode(RJComUty.itoh(cuar[cuidx], 2), 0);
                                cuNd.setData((int) cuar[cuidx]);
                                // Icon 128 marks CU leaves.
                                cuNd.setIcon(128);
                                subNd.add(cuNd);
                            }
                            node.add(subNd);
                        }
                    }
                }
                rNode.add(node);
            }
        }
        // New model and selection model every time; the TreeSelectionListener is registered on the
        // tree, so it keeps working after the swap.
        DefaultTreeModel tModel = new DefaultTreeModel(rNode);
        DefaultTreeSelectionModel dtsm = new DefaultTreeSelectionModel();
        dtsm.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tModel.setAsksAllowsChildren(true);
        m_FltTree.setModel(tModel);
        m_FltTree.setSelectionModel(dtsm);
        m_FltTree.setCellRenderer(treeRend);
    }

    /**
     * Builds the pair table from real rows: DataCtrl.initTable gets the titles, table, pairModel,
     * pairRend and rows and returns the header. Then the header sort listener is added once, row
     * icons are set, paging buttons are disabled for an empty table, column widths are fixed and
     * the header is realigned with the horizontal scroll.
     */
    private void makePairList(RJRCCellDatExt[][] data, String[] szClmn) {
        m_PairList.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        JTableHeader jTblHead = DataCtrl.initTable(szClmn, m_PairList, pairModel, pairRend, data);
        // Flag shared with showNoObjTbl; see the field.
        if (mouse_initialize_flg1 == 0) {
            jTblHead.addMouseListener(new RJMrcfDispMainClosure28(this));
            mouse_initialize_flg1 = 1;
        }

        //テーブルアイコン設定
        setPairTableIcon();
        //ボタンの有効化
        if (m_PairList.getRowCount() == 0) {
            // Only the empty case is handled here; otherwise the buttons keep their state until
            // the caller's initPageBtn runs, which both pair loaders do after drawing.
            m_PrevBtn.setEnabled(false);
            m_NextBtn.setEnabled(false);
        }
        //列幅の変更
        chgPairTblColSize();
        //Move Contents
        DataCtrl.tblHead_ValueChanged(m_PairList);
    }

    /**
     * Builds the preset table through DataCtrl.initTable with presetModel and presetRend, adding
     * the header sort listener only on the first call.
     */
    private void makePresetList(RJRCCellDatExt[][] data, String[] szClmn) {
        JTableHeader jTblHead = DataCtrl.initTable(szClmn, m_PresetList, presetModel, presetRend, data);
        if (preset_initialize_flg2 == 0) {
            jTblHead.addMouseListener(new RJMrcfDispMainClosure29(this));
            preset_initialize_flg2 = 1;
        }
    }

    //=====================================================================
    //  ペアテーブル表示(LDKC, CU指定)
    //=====================================================================
    private void dspPairList(short ldkc, short[] cuidx) {
        // Loads the pair table for an LDKC and CU list. When bTblRefresh is true (or dataSrv is on
        // its top page), held pair data is reset and DataCtrl.getMFVolumePairInf(ldkc, cuidx) is
        // drawn directly. When false (set by later showPanel calls and after Apply), the flag is
        // set back to true, pair data is fetched again with getPairData_Mf and page 0 for the
        // selected path is drawn from dataSrv's held list. The error level of a failed fetch, or
        // 0, goes to setEnabledPanel in finally.
        RJRCCellDatExt[][] pTabData = (RJRCCellDatExt[][]) null;
        String[] mainTblClmn = this.szPairTblCol;
        int iAftPanel = 0;

        try {
            // The top frame is locked while loading.
            setEnabledTopFrame(false);
            //データ取得
            if (DataCtrl.dataSrv.isTopPage()) {
                // Being on the top page forces the refresh path even after showPanel cleared the
                // flag.
                bTblRefresh = true;
            }
            if (bTblRefresh) {
                DataCtrl.dataSrv.resetPairData();
                // A null or empty CU list (root or LDKC node selected) logs "No CU" and shows the
                // no-object table.
                if (null != cuidx) {
                    if (0 != cuidx.length) {
                        ArrayList alFrmIncl = DataCtrl.getMFVolumePairInf(ldkc, cuidx);
                        // No pairs for these CUs gives the no-object table; the paging buttons are
                        // still updated from dataSrv.
                        if (null == alFrmIncl || 0 == alFrmIncl.size()) {
                            showNoObjTbl();
                        } else {
                            // One row per pair; each row is then replaced by the array from
                            // getMfMainTblRow, so the row width comes from that method while the
                            // row count equals the pair list size.
                            pTabData = new RJRCCellDatExt[alFrmIncl.size()][mainTblClmn.length];
                            for (int aCntByte = 0; aCntByte < alFrmIncl.size(); aCntByte++) {
                                pTabData[aCntByte] = ((RJOMrcfPairData) alFrmIncl.get(aCntByte)).getMfMainTblRow(DataCtrl);
                            }
                            makePairList(pTabData, mainTblClmn);
                        }
                        // Paging buttons follow dataSrv's next and previous state on every branch
                        // of the refresh path.
                        initPageBtn();
                    } else {
                        putLog("[HMRCF]", "[DispMain]", "dspPairList:No CU(1)", 0);
                        showNoObjTbl();
                        initPageBtn();
                    }
                } else {
                    putLog("[HMRCF]", "[DispMain]", "dspPairList:No CU(2)", 0);
                    showNoObjTbl();
                    initPageBtn();
                }
            } else {
                // Reset here so only one load after showPanel or Apply takes this path; the next
                // selection refreshes fully.
                bTblRefresh = true;
                // LDKC -1 is the root marker from treeInitData; with it, or without CUs, the
                // no-object table is shown.
                if (-1 != ldkc && null != cuidx && 0 != cuidx.length) {
                    int mFErrs[] = DataCtrl.dataSrv.getPairData_Mf(ldkc, cuidx);
                    // A nonzero first element means failure; it is wrapped in RJSiException with
                    // its part and code so the catch below shows the matching message.
                    if (0 != mFErrs[0]) {
                        iMsgFlg = 4;
                        RJSiException disMsg = new RJSiException("Connect error.");
                        disMsg.setErrParam(mFErrs[0], mFErrs[1]);
                        throw (disMsg);
                    } else {
                        // The held display list is replaced by its backup before page 0 for the
                        // selected path is fetched; dspPairList() then draws whatever m_AlDspData
                        // holds.
                        DataCtrl.dataSrv.m_AlDspData = DataCtrl.dataSrv.m_AlDspData_Bak;
                        TreePath slctndPath = m_FltTree.getSelectionPath();
                        DataCtrl.dataSrv.getPagePairData_Mf(0, slctndPath);
                        dspPairList();
                    }

                } else {
                    showNoObjTbl();
                }
                initPageBtn();
            }

        } catch (RJSiException disMsg) {
            // iMsgFlg 4 marks a fetch failure; when this happens during applyEndCheck's redisplay,
            // the frame stays locked there.
            iMsgFlg = 4;
            putLog("[HMRCF]", "[DispMain]", "dspPairList:Get data failed", 0);
            RJDataMsg disMsgData = getMsg(disMsg.getIPart(), disMsg.getIErrCode());
            RJComDialog.show(this, disMsgData, 0, oOk, oOk[0]);
            // endRequest gets the message's error level, and the same level reaches
            // setEnabledPanel in finally.
            endRequest(disMsgData.getErrorLevel());
            iAftPanel = disMsgData.getErrorLevel();
        } catch (Exception ex) {
            iMsgFlg = 4;
            putLog("[HMRCF]", "[DispMain]", "dspPairList:Exception", 0);
            ex.printStackTrace();
            // Unexpected exceptions go to DataCtrl.ExceptionProcess; iAftPanel stays 0.
            DataCtrl.ExceptionProcess(this);
        } finally {
            // Runs on every path: 0 after success or an unexpected exception, the message's error
            // level after RJSiException.
            super.setEnabledPanel(iAftPanel);
        }
    }

    //=====================================================================
    //  表示対象無しのテーブル表示
    //=====================================================================
    void showNoObjTbl() {

        // Shows a one-column "Message" table with a single cell holding the no-object text. A new
        // model and renderer are used so pairModel and pairRend keep serving real data, and
        // auto-resize is switched on so the one column fills the width. The right-click handlers
        // tell this table from a real one by its column count of 1.
        String[] mainTblClmn = getNgColumn();
        RJRCCellDatExt[][] pTabData = new RJRCCellDatExt[1][1];
        String wndInfToolTip = DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_MSG_NOOBJ", "There is no displayed item . Select other nodes.");
        pTabData[0][0] = new RJRCCellDatExt(wndInfToolTip, 0, 0);
        m_PairList.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        JTableHeader jTblHead = DataCtrl.initTable(mainTblClmn, m_PairList, new RJComEETableModel(), new RJMrcfCellRenderer(), pTabData);
        // Shares mouse_initialize_flg1 with makePairList, so whichever builds the table first adds
        // the header listener.
        if (mouse_initialize_flg1 == 0) {
            jTblHead.addMouseListener(new RJMrcfDispMainClosure30(this));
            mouse_initialize_flg1 = 1;
        }
    }

    //=====================================================================
    //  プリセットテーブル表示
    //=====================================================================
    private void dspPresetList() {
        //データ表示用(表タイプ)
        RJRCCellDatExt[][] pTabData;
        // Rebuilds the preset table from DataCtrl.getPresetData(): one six-column row per
        // RJOMrcfPairInf with a status icon on its first cell, then updates the count label. A
        // null or empty list clears all preset data in DataCtrl and shows a table with no rows.
        ArrayList alDspDat = new ArrayList();

        int iSetKind = 0;
        int iOpt = -1;

        DataCtrl.getCopyPaceName();
        String[] presetTblClmn = this.szPreTblCol;
        DataCtrl.getPresetKind();

        //データ取得
        alDspDat = DataCtrl.getPresetData();
        if (null == alDspDat || 0 == alDspDat.size()) {
            putLog("[HMRCF]", "[DispMain]", "dspPresetList:NO SetData", 0);
            DataCtrl.deleteAllPresetData();
            pTabData = new RJRCCellDatExt[0][0];
        } else {
            pTabData = new RJRCCellDatExt[alDspDat.size()][presetTblClmn.length];
            for (int aCntByte = 0; aCntByte < alDspDat.size(); aCntByte++) {
                RJOMrcfPairInf presetPairInf = (RJOMrcfPairInf) alDspDat.get(aCntByte);
                pTabData[aCntByte] = presetPairInf.getMfPresetTblRow(DataCtrl);

                //アイコン設定(エラー有り→NGアイコン)
                int iconId = 0;
                // Icon 126 when iCode is -1 or 0, otherwise 127; e.g. iCode 5 gets 127.
                if ((-1 != presetPairInf.iCode) && (0 != presetPairInf.iCode)) {
                    iconId = 127;
                } else {
                    iconId = 126;
                }
                pTabData[aCntByte][0].setIcon(iconId);
            }
        }
        // The table is built even with no presets, so old rows are cleared.
        makePresetList(pTabData, presetTblClmn);

        String guidance;
        // Kind -1 adds no suffix; any other kind adds " (name)" from getPresetKindName. With 3
        // presets of a named kind the label reads the preset text, " : 3", then " (name)", the
        // count written in base 10.
        int presetKind1 = DataCtrl.getPresetKind();
        if (presetKind1 == -1) {
            guidance = "";
        } else {
            guidance = new StringBuffer().append(" (").append(DataCtrl.getPresetKindName(presetKind1)).append(")").toString();
        }
        int presetNum = DataCtrl.getPresetNum();
        this.m_PresetNum.setText(new StringBuffer().append(MR_DIS_LB_PRESET.getGuidance()).append(" : ").append(Integer.toString(presetNum, 10)).append(guidance).toString());
    }

    //=========================================================
    //  最後のプリセットのコピーペースを全プリセットに適用
    //=========================================================
    private void chgCopyPace() {
        // Copies the last preset's copy pace to every preset, so the most recently added entry
        // sets the pace for all; e.g. paces 1, 3, 2 become 2, 2, 2. Null is logged and an empty
        // list is left unchanged. Add, Split and Change call this after their dialogs.
        ArrayList alData = DataCtrl.getPresetData();
        if (alData == null) {
            putLog("[HMRCF]", "[DispMain]", "chgCopyPace:Preset Data Error:null", 0);
            return;
        }
        if (alData.size() == 0) {
            return;
        }
        int iCpPace = ((RJOMrcfPairInf) alData.get(alData.size() - 1)).iCpPace;
        for (int i = 0; i < alData.size(); i++) {
            ((RJOMrcfPairInf) alData.get(i)).iCpPace = iCpPace;
        }
    }

    //=========================================================
    //  最後のプリセットのオプションを全プリセットに適用
    //=========================================================
    private void chgSplitType() {
        // Same pattern for iOpt: the last preset's value is written to every preset; null is
        // logged and an empty list is left unchanged.
        ArrayList alData = DataCtrl.getPresetData();
        if (alData == null) {
            putLog("[HMRCF]", "[DispMain]", "chgSplitType:Preset Data Error:null", 0);
            return;
        }
        if (alData.size() == 0) {
            return;
        }
        int iOpt = ((RJOMrcfPairInf) alData.get(alData.size() - 1)).iOpt;
        for (int i = 0; i < alData.size(); i++) {
            ((RJOMrcfPairInf) alData.get(i)).iOpt = iOpt;
        }
    }

    /**
     * Client type 99 shows the Initialize button and enables it with ref; other types hide and
     * disable it. Apply and Cancel follow ref for every client type.
     */
    private void initButton(boolean ref) {

        switch (DataCtrl.getClientType()) {
            case 99:
                m_InitBtn.setVisible(true);
                m_InitBtn.setEnabled(ref);
                break;
            default:
                m_InitBtn.setVisible(false);
                m_InitBtn.setEnabled(false);
                break;
        }

        m_Apply.setEnabled(ref);
        m_Cancel.setEnabled(ref);
    }

    /**
     * Only ever disables: with b false the six pair operation items are turned off; with b true
     * nothing changes.
     */
    private void initMenuItem(boolean b) {
        if (!b) {
            m_CreateMenu.setEnabled(b);
            m_SplitMenu.setEnabled(b);
            m_ResyncMenu.setEnabled(b);
            m_SuspendMenu.setEnabled(b);
            m_PairDelMenu.setEnabled(b);
            m_Attribute.setEnabled(b);
        }
    }

    /**
     * Locks the Apply, Cancel and Initialize buttons, the tree and both tables.
     */
    private void disabledItem() {
        m_Apply.setEnabled(false);
        m_Cancel.setEnabled(false);
        m_InitBtn.setEnabled(false);
        m_FltTree.setEnabled(false);
        m_PairList.setEnabled(false);
        m_PresetList.setEnabled(false);
    }

    //=====================================================================
    //  選択ペアとプリセットに応じてポップアップメニューを有効/無効化
    //=====================================================================
    private void setEnableMenuItem(int slctInd) {
        // Decides which of the six pair operations (Add, Split, Resync, Suspend, Delete, Change
        // Reserve) the popup enables for the selected rows. Each flag starts true and rules only
        // clear it: the selection type from chkPairListType picks external-volume rules (1, 2),
        // all off (3) or the normal rules (4), which depend on the preset kind or, with no
        // presets, on pair status; then common checks, DataCtrl.setKind and the client-type check
        // apply. Detail and Information are set by the callers.
        int iPairPos = -1;
        boolean bCreat = true;
        boolean bSplit = true;
        boolean bRsync = true;
        boolean bSpnd = true;
        boolean bDel = true;
        boolean bAtrb = true;
        // The wait cursor is set while the selected pairs are read and reset to the default before
        // every exit after that point.
        Cursor cur = new Cursor(Cursor.WAIT_CURSOR);
        Cursor cur_ini = new Cursor(Cursor.DEFAULT_CURSOR);
        // A fresh helper per call, so its flags start true for each evaluation.
        RJMrcfMFInnerSetMenu mfSetMenu = (new RJMrcfMFInnerSetMenu());

        // 選択エントリ無しの場合はすべてのメニューを無効化
        if (slctInd == -1 || false == isValidRestoreData(m_PairList)) {
            // slctInd -1 (no selection or reference-only mode), or a table that isValidRestoreData
            // rejects, turns all six items off.
            m_CreateMenu.setEnabled(false);
            m_SplitMenu.setEnabled(false);
            m_ResyncMenu.setEnabled(false);
            m_SuspendMenu.setEnabled(false);
            m_PairDelMenu.setEnabled(false);
            m_Attribute.setEnabled(false);
            return;
        }

        int presetKind = DataCtrl.getPresetKind();
        // Rows are read from the current table model; column 0 of each holds the pair object.
        int[] slctInds = m_PairList.getSelectedRows();
        int slctCnt = slctInds.length;
        int[] pairKind = new int[slctCnt];
        int[] pairAtrb = new int[slctCnt];
        int[] pairStats = new int[slctCnt];
        RJComEETableModel progressModel = (RJComEETableModel) m_PairList.getModel();
        RJOMrcfPairData[] pd = new RJOMrcfPairData[slctCnt];
        int ficonKind;
        for (int i = 0; i < slctCnt; i++) {
            if (this.getCursor().getType() == Cursor.DEFAULT_CURSOR) {
                this.setCursor(cur);
            }

            pd[i] = (RJOMrcfPairData) ((RJRCCellDatExt) progressModel.getValueAt(slctInds[i], 0)).getObject();
            // Pair kind 2 anywhere in the selection disables all six and returns at once.
            pairKind[i] = DataCtrl.getVolumePairKind(pd[i]);
            if (pairKind[i] == 2) {
                m_CreateMenu.setEnabled(false);
                m_SplitMenu.setEnabled(false);
                m_ResyncMenu.setEnabled(false);
                m_SuspendMenu.setEnabled(false);
                m_PairDelMenu.setEnabled(false);
                m_Attribute.setEnabled(false);
                this.setCursor(cur_ini);
                return;
            }
            // Kept per row; bit 0x80 is tested in the common checks below.
            pairAtrb[i] = pd[i].iVolAtrb;
            DataCtrl.getEnableSetKind2(pd[i].spLdkc, pd[i].ipCu, pd[i].ipLdev);
        }

        // Read once here and used by every preset-kind branch below.
        ArrayList alData = DataCtrl.getPresetData();
        // Kinds: 1 only new external volumes, 2 only paired external volumes, 3 mixed or not
        // allowed, 4 no external volumes.
        ficonKind = mfSetMenu.chkPairListType(pd);
        switch (ficonKind) {
            case 1:
            case 2:
                // External-volume selections get their own rules only when bit 0x1000 of setParam
                // is set in the system info; otherwise all six are off.
                if (0 != (DataCtrl.dataSrv.m_SysInf.setParam & 0x1000)) {
                    mfSetMenu.setEnableMenuForFiconUvm(pd, presetKind, alData);
                    break;
                }
                mfSetMenu.invalidSetMenu();
                break;
            case 3:
                mfSetMenu.invalidSetMenu();
                break;
            case 4:
                // With a preset queued, only the operation matching that preset kind can stay
                // enabled.
                if (presetKind != -1) {
                    switch (presetKind) {
                        // Kind 0 (Add): only Add stays, and only if no selected pair has status 1.
                        case 0:
                            bCreat = true;
                            bSplit = false;
                            bRsync = false;
                            bSpnd = false;
                            bDel = false;
                            bAtrb = false;
                            for (int i = 0; i < pd.length; i++) {
                                if (1 == pd[i].iPairStat) {
                                    bCreat = false;
                                    break;
                                }
                            }
                            break;
                        case 1:
                            // Copy option 65535 turns every item off for kinds 1 and 2.
                            if (DataCtrl.getPresetCopyOption() == 65535) {
                                bCreat = false;
                                bSplit = false;
                                bRsync = false;
                                bSpnd = false;
                                bDel = false;
                                bAtrb = false;
                                break;
                            }
                            // Kind 1 (Split): only Split stays, and only if no selected pair has
                            // status 1.
                            bSplit = true;
                            bCreat = false;
                            bRsync = false;
                            bSpnd = false;
                            bDel = false;
                            bAtrb = false;
                            for (int i = 0; i < slctCnt; i++) {
                                if (1 == pd[i].iPairStat) {
                                    bSplit = false;
                                    break;
                                }
                            }
                            break;
                        // Kind 2 (Resync): every selected pair must have status 80, 48 or 104 and
                        // compare unequal to every queued preset; e.g. pairs with statuses 48 and
                        // 80 that match no preset keep Resync on, while one pair with status 16
                        // turns it off.
                        case 2:
                            if (DataCtrl.getPresetCopyOption() == 65535) {
                                bCreat = false;
                                bSplit = false;
                                bRsync = false;
                                bSpnd = false;
                                bDel = false;
                                bAtrb = false;
                                break;
                            }
                            if (null != alData) {
                                if (alData.size() != 0) {
                                    int iOpt = ((RJOMrcfPairInf) alData.get(0)).iOpt;
                                }
                                for (int preIdx = 0; preIdx < alData.size(); preIdx++) {
                                    for (int pdIdx = 0; pdIdx < slctCnt; pdIdx++) {
                                        if (80 != pd[pdIdx].iPairStat && 48 != pd[pdIdx].iPairStat
                                                && 104 != pd[pdIdx].iPairStat) {
                                            bRsync = false;
                                            break;
                                        }
                                        // A pair for which comparePair is true against any queued
                                        // preset turns the item off.
                                        if (pd[pdIdx].comparePair((RJOMrcfPairInf) alData.get(preIdx))) {
                                            bRsync = false;
                                            break;
                                        }
                                    }
                                    if (!bRsync) {
                                        break;
                                    }
                                }
                            } else {
                                // With no preset list the item is off and DataCtrl's error detail
                                // is reset.
                                bRsync = false;
                                DataCtrl.resetErrorDetail();
                            }
                            bCreat = false;
                            bSplit = false;
                            bSpnd = false;
                            bDel = false;
                            bAtrb = false;
                            break;
                        // Kind 3 (Suspend): off if any selected pair has status 0, 80 or 1 or
                        // compares equal to a queued preset; once cleared, the flag stays false
                        // through the remaining outer iterations.
                        case 3:
                            bSpnd = true;
                            if (null != alData) {
                                for (int preIdx = 0; preIdx < alData.size(); preIdx++) {
                                    RJOMrcfPairInf pr = (RJOMrcfPairInf) alData.get(preIdx);
                                    for (int pdIdx = 0; pdIdx < slctCnt; pdIdx++) {
                                        if (0 == pd[pdIdx].iPairStat || 80 == pd[pdIdx].iPairStat
                                                || 1 == pd[pdIdx].iPairStat) {
                                            bSpnd = false;
                                            break;
                                        }
                                        if (pd[pdIdx].comparePair(pr)) {
                                            bSpnd = false;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                bSpnd = false;
                                DataCtrl.resetErrorDetail();
                            }
                            bCreat = false;
                            bSplit = false;
                            bRsync = false;
                            bDel = false;
                            bAtrb = false;
                            break;
                        // Kind 4 (Delete): off if any selected pair has status 104, 0 or 1 or
                        // compares equal to a queued preset.
                        case 4:
                            bDel = true;
                            if (null != alData) {
                                for (int preIdx = 0; preIdx < alData.size(); preIdx++) {
                                    RJOMrcfPairInf pr = (RJOMrcfPairInf) alData.get(preIdx);
                                    for (int pdIdx = 0; pdIdx < slctCnt; pdIdx++) {
                                        int iStat = pd[pdIdx].iPairStat;
                                        if (iStat == 104 || iStat == 0 || iStat == 1) {
                                            bDel = false;
                                            break;
                                        }
                                        if (pd[pdIdx].comparePair(pr)) {
                                            bDel = false;
                                            break;
                                        }
                                    }
                                    if (!bDel) {
                                        break;
                                    }
                                }
                            } else {
                                bDel = false;
                                DataCtrl.resetErrorDetail();
                            }
                            bCreat = false;
                            bSplit = false;
                            bRsync = false;
                            bSpnd = false;
                            bAtrb = false;
                            break;
                        // Kind 5 (Change Reserve): off if chkSelectVolumeAtrb returns -1, or if
                        // any selected pair has a status other than 0 or fails chkPresetAtrb.
                        case 5:
                            if (DataCtrl.chkSelectVolumeAtrb(pd) == -1) {
                                bAtrb = false;
                            }

                            if (bAtrb) {
                                // 選択されたペアの状態と、プリセットとの属性の重複を確認
                                for (int i = 0; i < slctCnt; i++) {
                                    if (0 != pd[i].iPairStat) {
                                        bAtrb = false;
                                        break;
                                    }
                                    if (!chkPresetAtrb(pd[i])) {
                                        bAtrb = false;
                                        break;
                                    }
                                }
                            }
                            bCreat = false;
                            bSplit = false;
                            bRsync = false;
                            bSpnd = false;
                            bDel = false;
                            break;
                        // Other preset kinds allow nothing.
                        default:
                            bCreat = false;
                            bSplit = false;
                            bRsync = false;
                            bSpnd = false;
                            bDel = false;
                            bAtrb = false;
                            break;
                    }
                } else {
                    // プリセットが空の時はペアステータスのみで判定
                    if (DataCtrl.chkSelectVolumeAtrb(pd) == -1) {
                        // Without presets, each pair's status clears the operations it cannot
                        // take, so the result is what all selected pairs allow; e.g. statuses 0
                        // and 48: 0 clears Delete, Resync and Suspend, 48 clears Change Reserve,
                        // leaving Add and Split for the checks below.
                        bAtrb = false;
                    }
                    for (int i = 0; i < slctCnt; i++) {
                        if (this.getCursor().getType() == Cursor.DEFAULT_CURSOR) {
                            this.setCursor(cur);
                        }

                        // Statuses not listed in this switch clear all six.
                        switch (pd[i].iPairStat) {
                            case -1:
                            case 64:
                            case 72:
                            case 96:
                                bAtrb = false;
                                bRsync = false;
                                break;
                            case 0:
                                bDel = false;
                                bRsync = false;
                                bSpnd = false;
                                break;
                            case 1:
                                bCreat = false;
                                bSplit = false;
                                bRsync = false;
                                bSpnd = false;
                                bDel = false;
                                bAtrb = false;
                                break;
                            case 16:
                            case 32:
                                bAtrb = false;
                                bRsync = false;
                                break;
                            case 48:
                                bAtrb = false;
                                break;
                            case 80:
                                bSpnd = false;
                                bAtrb = false;
                                break;
                            case 104:
                                bAtrb = false;
                                bDel = false;
                                break;
                            case 112:
                                bRsync = false;
                                bSpnd = false;
                                bAtrb = false;
                                break;
                            default:
                                bCreat = false;
                                bSplit = false;
                                bRsync = false;
                                bSpnd = false;
                                bDel = false;
                                bAtrb = false;
                                break;
                        }
                    }
                }

                //各ペアの共通項目検出
                for (int i = 0; i < slctCnt; i++) {
                    // Common checks on every selected pair, run after either branch: status 112
                    // clears Suspend, Resync and Change Reserve.
                    if (112 == pd[i].iPairStat) {
                        bSpnd = false;
                        bRsync = false;
                        bAtrb = false;
                    }

                    // Pair kind 1 clears Add and Split.
                    if (pairKind[i] == 1) {
                        bCreat = false;
                        bSplit = false;
                    }

                    // Status 0 with pair kind 1 clears everything and ends the loop.
                    if (pd[i].iPairStat == 0 && pairKind[i] == 1) {
                        bCreat = false;
                        bSplit = false;
                        bRsync = false;
                        bSpnd = false;
                        bDel = false;
                        bAtrb = false;
                        break;
                    }

                    // Status 0 with attribute bit 0x80 set clears all but Change Reserve; e.g.
                    // iVolAtrb 0x80 on a pair with status 0 leaves only Change Reserve possible.
                    if (pd[i].iPairStat == 0 && (pairAtrb[i] & 0x80) == 0x80) {
                        bCreat = false;
                        bSplit = false;
                        bRsync = false;
                        bSpnd = false;
                        bDel = false;
                    }
                }
                // A non-null DataCtrl.setKind vetoes each operation whose flag it holds false,
                // then is set to null so the next evaluation does not reuse it.
                if (DataCtrl.setKind != null) {
                    if (!DataCtrl.setKind.bCreate) {
                        bCreat = false;
                    }
                    if (!DataCtrl.setKind.bDelete) {
                        bDel = false;
                    }
                    if (!DataCtrl.setKind.bResync) {
                        bRsync = false;
                    }
                    if (!DataCtrl.setKind.bSplit) {
                        bSplit = false;
                    }
                    if (!DataCtrl.setKind.bSuspend) {
                        bSpnd = false;
                    }
                    DataCtrl.setKind = null;
                }
                break;
            default:
                break;
        }
        // Cursor back to default before the flags are applied.
        setCursor(cur_ini);

        // A client that is not type 99 and for which isPpInstalled(FUNC_NAME_HMRCF) is false gets
        // no Add, Split, Resync or Suspend; Change Reserve also goes off when the first selected
        // pair has status 0 without attribute bit 0x80. Delete is left as computed.
        if (99 != DataCtrl.getClientType() && !super.isPpInstalled(RJDataPPKey.FUNC_NAME_HMRCF)) {
            bCreat = false;
            bSplit = false;
            bRsync = false;
            bSpnd = false;
            if (0 != pd.length) {
                if (0 == pd[0].iPairStat) {
                    if ((pd[0].iVolAtrb & 0x80) != 0x80) {
                        bAtrb = false;
                    }
                }
            }
        }

        // For selection kinds 1 to 3 the helper's flags replace everything computed above,
        // including the check just made.
        if (ficonKind == 2 || ficonKind == 1 || ficonKind == 3) {
            bCreat = mfSetMenu.bCreate;
            bSplit = mfSetMenu.bSplit;
            bRsync = mfSetMenu.bResync;
            bSpnd = mfSetMenu.bSuspend;
            bDel = mfSetMenu.bDelete;
            bAtrb = mfSetMenu.bAtrb;
        }
        m_CreateMenu.setEnabled(bCreat);
        m_SplitMenu.setEnabled(bSplit);
        m_ResyncMenu.setEnabled(bRsync);
        m_SuspendMenu.setEnabled(bSpnd);
        m_PairDelMenu.setEnabled(bDel);
        m_Attribute.setEnabled(bAtrb);

        // Cleared here as well, since the external-volume and default branches do not reach the
        // clearing above.
        if (DataCtrl.setKind != null) {
            DataCtrl.setKind = null;
        }
    }

    //=====================================================================
    //  属性変更プリセットとの整合チェック
    //=====================================================================
    boolean chkPresetAtrb(RJOMrcfPairData pd) {
        // Allows Change Reserve for one pair only when the queued presets are of kind 5, the list
        // exists, and for every preset entry: it is not null, its 0x80 attribute bit differs from
        // the pair's, and comparePvol with the entry's spLdkc, ipCu and ipLdev is false. An empty
        // list passes. Example: pair iVolAtrb 0x81 gives iAtrb 0x80; a preset with iAtrb 0x00
        // passes the bit test, one with 0x80 fails it.
        boolean bRet = true;
        ArrayList alDat = new ArrayList();
        //属性
        int iAtrb;
        iAtrb = pd.iVolAtrb;
        // Only bit 0x80 of the volume attribute takes part in the comparison.
        iAtrb &= 0x80;
        if (null != pd) {
            if (DataCtrl.getPresetKind() == 5) {
                alDat = DataCtrl.getPresetData();
                if (alDat == null) {
                    bRet = false;
                } else {
                    for (int aCntByte = 0; aCntByte < alDat.size(); aCntByte++) {
                        RJOMrcfPairInf alData = (RJOMrcfPairInf) alDat.get(aCntByte);
                        if (null == alData) {
                            putLog("[HMRCF]", "[DispMain]", "chkPresetAtrb:Invalid Preset data.", 0);
                            bRet = false;
                            break;
                        }
                        // 属性が同じ場合、エラー
                        if ((iAtrb & 0x80) == (alData.iAtrb & 0x80)) {
                            bRet = false;
                            break;
                        }

                        if (pd.comparePvol(((RJOMrcfPairInf) alDat.get(aCntByte)).spLdkc, ((RJOMrcfPairInf) alDat.get(aCntByte)).ipCu, ((RJOMrcfPairInf) alDat.get(aCntByte)).ipLdev)) {
                            bRet = false;
                            break;
                        }
                    }
                }
            } else {
                bRet = false;
            }
        } else {
            putLog("[HMRCF]", "[DispMain]", "chkPresetAtrb:Invalid param.", 0);
            bRet = false;
        }

        return bRet;
    }

    //=====================================================================
    //  ツリーパスからペアテーブルを表示
    //=====================================================================
    void dspPairListFromTreePath(TreePath selectTreePath) {
        // Restoreのためにしまっておく
        try {
            // Saves the pair table view before it is replaced, only when isValidRestoreData
            // accepts the current table.
            if (true == isValidRestoreData(m_PairList)) {
                pairTblRestorer.saveViewComponent(m_PairList);
            }
        } catch (UnsupportedComponentException ex) {
            ex.printStackTrace(System.err);
        }
        // A null path (selection cleared, e.g. when a new tree model is installed) only saves the
        // view and leaves the table unchanged.
        if (selectTreePath != null) {
            Object nodes[] = selectTreePath.getPath();
            RJRCTreeNode child;
            RJRCTreeNode parent;

            // ツリーからパスを引いてくる
            switch (selectTreePath.getPathCount()) {
                // Path length 3 is root, LDKC, CU group: the group's CU array and the LDKC node's
                // data go to dspPairList. Example: selecting a CU group under an LDKC node with
                // data 1 loads LDKC 1 with that group's CUs.
                case 3:
                    child = (RJRCTreeNode) nodes[2];    //cu group
                    parent = (RJRCTreeNode) nodes[1];
                    {
                        if (null != child) {
                            short[] cuidx = (short[]) child.getObject();
                            dspPairList((short) parent.getData(), cuidx);
                        } else {
                            putLog("[HMRCF]", "[DispMain]", "dspPairListFromTreePath:Invalid CU Grp node.", 0);
                            dspPairList((short) -1, new short[0]);
                        }
                    }
                    break;
                // Path length 4 is a single CU: a one-element CU array is built from the CU node's
                // data.
                case 4:
                    child = (RJRCTreeNode) nodes[3];    //cu
                    parent = (RJRCTreeNode) nodes[1];
                    {
                        if (null != child) {
                            short[] cu = new short[1];
                            cu[0] = (short) child.getData();
                            dspPairList((short) parent.getData(), cu);
                        } else {
                            putLog("[HMRCF]", "[DispMain]", "dspPairListFromTreePath:Invalid CU node.", 0);
                            dspPairList((short) -1, new short[0]);
                        }
                    }
                    break;
                // Root (length 1) or an LDKC node (length 2) loads with LDKC -1 and no CUs, which
                // shows the no-object table.
                default:
                    dspPairList((short) -1, new short[0]);
                    break;
            }

            //Restoreする
            try {
                // The saved view is restored only onto a table that isValidRestoreData accepts;
                // otherwise it is released rather than kept for a later restore.
                if ((true == isValidRestoreData(m_PairList)) && pairTblRestorer.hasSavedViewComponent()) {
                    pairTblRestorer.setRestoreMode(DataCtrl.getTblRestoreMode());
                    pairTblRestorer.restoreViewComponent(m_PairList);
                } else {
                    pairTblRestorer.releaseSavedViewComponent();
                }
            } catch (RestoreViewException ex) {
                ex.printStackTrace(System.err);
            }
        }
    }

    /**
     * Sets each pair row's first-cell icon from DataCtrl.getPairIconId on the row's
     * RJOMrcfPairData; every row must carry a pair object, as rows from getMfMainTblRow do.
     */
    void setPairTableIcon() {
        int rowCnt = m_PairList.getRowCount();
        RJComEETableModel pModel = (RJComEETableModel) m_PairList.getModel();
        int iconId;

        for (int aCntByte = 0; aCntByte < rowCnt; aCntByte++) {
            RJRCCellDatExt cell = (RJRCCellDatExt) pModel.getValueAt(aCntByte, 0);
            RJOMrcfPairData value = (RJOMrcfPairData) cell.getObject();
            iconId = DataCtrl.getPairIconId(value);
            cell.setIcon(iconId);
        }
    }

    /**
     * Collects the RJOMrcfPairData of each selected row in the ascending view-row order of
     * getSelectedRows; these lists feed the operation dialogs.
     */
    ArrayList getSelectedPairData() {
        ArrayList alRet = new ArrayList();
        int[] seldRow = m_PairList.getSelectedRows();
        RJComEETableModel pModel = (RJComEETableModel) m_PairList.getModel();
        for (int i = 0; i < seldRow.length; i++) {
            RJRCCellDatExt cell = (RJRCCellDatExt) pModel.getValueAt(seldRow[i], 0);
            RJOMrcfPairData value = (RJOMrcfPairData) cell.getObject();
            alRet.add(value);
        }
        return alRet;
    }

    //=====================================================================
    //  ペアテーブル右クリック処理
    //=====================================================================
    void m_PairList_mouseClicked(MouseEvent e) {
        // Acts only on a plain right-click: getModifiers() must equal BUTTON3_MASK exactly, so a
        // right-click with Shift or Ctrl held does nothing here.
        if (e.getModifiers() == MouseEvent.BUTTON3_MASK) {
            Point clk_pt = new Point(e.getX(), e.getY());
            // DataCtrl.listRClickCtrl gets the table and click point before the selection is read
            // below.
            DataCtrl.listRClickCtrl(m_PairList, clk_pt);
            int slctInd = -1;
            putLog("[HMRCF]", "[DispMain]", "List right clicked.", 0);
            // Detail needs exactly one selected row in a real pair table; the no-object table has
            // one column and is excluded by the column count test.
            int slctCnt = m_PairList.getSelectedRowCount();
            if (slctCnt == 0) {
                //未選択の場合、すべての選択を無効化
                m_DetailMenu.setEnabled(false);
                setEnableMenuItem(-1);
            } else {
                if (slctCnt > 1) {
                    //複数選択の場合、Detail無効化
                    m_DetailMenu.setEnabled(false);
                } else if (1 != m_PairList.getColumnCount()) {
                    m_DetailMenu.setEnabled(true);
                } else {
                    //表示対象無しのテーブル
                    m_DetailMenu.setEnabled(false);
                }
                // Modify status 0 is reference-only, so every operation item is disabled.
                if (DataCtrl.getModifyStatus() == 0) {
                    //参照のみの場合、すべてのメニューを無効化
                    setEnableMenuItem(-1);
                } else {
                    setEnableMenuItem(0);
                }
            }

            // The popup is added to the table only around show() and removed right after.
            m_PairList.add(RJMrcfPopup);
            RJMrcfPopup.show(m_PairList, e.getX(), e.getY());
            m_PairList.remove(RJMrcfPopup);
        }
    }

    //=====================================================================
    //  プリセットテーブル右クリック処理
    //=====================================================================
    void m_PresetList_mouseClicked(MouseEvent e) {
        // Right-click on the preset table: Error Detail is enabled only for a single selected row
        // whose preset iCode is not -1, -2 or 0; Delete is enabled for any selection; Change
        // follows DataCtrl.isChangeEnabled().
        int slctRow = 0;

        if (e.getModifiers() == MouseEvent.BUTTON3_MASK) {
            Point clk_pt = new Point(e.getX(), e.getY());
            DataCtrl.listRClickCtrl(m_PresetList, clk_pt);

            int slctCnt = m_PresetList.getSelectedRowCount();
            if (slctCnt == 0) {
                //未選択の場合、すべての選択を無効化
                m_ErrDetail.setEnabled(false);
                m_DeleteLine.setEnabled(false);
                m_ChgData.setEnabled(false);
            } else {

                if (slctCnt != 1) {
                    m_ErrDetail.setEnabled(false);
                } else {
                    slctRow = m_PresetList.getSelectedRow();

                    //選択された1行のErrorCodeをチェック
                    RJComEETableModel pModel = (RJComEETableModel) m_PresetList.getModel();
                    RJRCCellDatExt cell = (RJRCCellDatExt) pModel.getValueAt(slctRow, 0);
                    RJOMrcfPairInf value = (RJOMrcfPairInf) cell.getObject();
                    int iBuff = value.iCode;
                    if ((iBuff == -1) || (iBuff == -2) || (iBuff == 0)) {
                        m_ErrDetail.setEnabled(false);
                    } else {
                        m_ErrDetail.setEnabled(true);
                    }
                }

                m_DeleteLine.setEnabled(true);
                if (DataCtrl.isChangeEnabled()) {
                    m_ChgData.setEnabled(true);
                } else {
                    m_ChgData.setEnabled(false);
                }
            }

            m_PresetList.add(RJMrcfPresetMenu);
            RJMrcfPresetMenu.show(m_PresetList, e.getX(), e.getY());
            m_PresetList.remove(RJMrcfPresetMenu);
        }
    }

    //=====================================================================
    //  詳細メニュー
    //=====================================================================
    void m_DetailMenu_actionPerformed(ActionEvent e) {
        // Opens the detail dialog for one pair. More than two selected rows return at once; the
        // popup only enables Detail for one row, and getSelectedRow() gives the lowest selected
        // index.
        putLog("[HMRCF]", "[DispMain]", "Detail Dialog open.", 0);
        if (m_PairList.getSelectedRowCount() > 2) {
            return;
        }
        int slctRow = m_PairList.getSelectedRow();
        int sztC = this.szPairTblCol.length;

        RJRCCellDatExt cell = (RJRCCellDatExt) ((RJComEETableModel) m_PairList.getModel()).getValueAt(slctRow, 0);
        RJOMrcfPairData value = (RJOMrcfPairData) cell.getObject();

        RJMrcfMFDetailDlg dtlDlg = new RJMrcfMFDetailDlg(value, DataCtrl);
        showDialog(dtlDlg);
        // The dialog's m_AftRefresh check box chooses between a full reload for the selected tree
        // node and a redraw from held data.
        if (dtlDlg.m_AftRefresh.isSelected()) {
            dspPairListFromTreePath(m_FltTree.getSelectionPath());
        } else {
            dspPairList();
        }
        dtlDlg = null;
    }

    //=====================================================================
    //  ペア作成メニュー
    //=====================================================================
    void m_CreateMenu_actionPerformed(ActionEvent e) {
        // Opens the create/split dialog in mode 0 (Add) with the selected pairs; if it ended with
        // isBEnd(), its presets are queued. The copy pace is then unified and both tables are
        // redrawn whether or not anything was queued.
        putLog("[HMRCF]", "[DispMain]", "Add pair Dialog open.", 0);
        ArrayList alDspDat = getSelectedPairData();
        RJMrcfMFCrtSpltPair crtPair = new RJMrcfMFCrtSpltPair(alDspDat, DataCtrl, 0);
        showDialog(crtPair);
        if (crtPair.isBEnd()) {
            crtPair.setPresetData();
        }
        //コピーペース自動設定
        chgCopyPace();

        dspPresetList();
        dspPairList();
        crtPair = null;
    }

    //=====================================================================
    //  分離メニュー
    //=====================================================================
    void m_SplitMenu_actionPerformed(ActionEvent e) {
        putLog("[HMRCF]", "[DispMain]", "Split Dialog open.", 0);
        ArrayList alDspDat = getSelectedPairData();

        // Same dialog class in mode 1 (Split), with the same follow-up.
        RJMrcfMFCrtSpltPair spltPair = new RJMrcfMFCrtSpltPair(alDspDat, DataCtrl, 1);
        showDialog(spltPair);
        if (spltPair.isBEnd()) {
            spltPair.setPresetData();
        }
        //コピーペース自動設定
        chgCopyPace();

        dspPresetList();
        dspPairList();
        spltPair = null;
    }

    //=====================================================================
    //  再同期メニュー
    //=====================================================================
    void m_ResyncMenu_actionPerformed(ActionEvent e) {
        putLog("[HMRCF]", "[DispMain]", "Resync Dialog open.", 0);
        ArrayList alDspDat = getSelectedPairData();

        // Resync dialog; on isBEnd() its presets are queued, then both tables are redrawn. Unlike
        // Add and Split, the copy pace is not unified here.
        RJMrcfMFResyncPair rsycPair = new RJMrcfMFResyncPair(DataCtrl, alDspDat);
        showDialog(rsycPair);
        if (rsycPair.isBEnd()) {
            rsycPair.setPresetData();
        }
        dspPresetList();
        dspPairList();
        rsycPair = null;
    }

    //=====================================================================
    //  中断メニュー
    //=====================================================================
    void m_SuspendMenu_actionPerformed(ActionEvent e) {
        putLog("[HMRCF]", "[DispMain]", "Suspend Dialog open.", 0);
        ArrayList alDspDat = getSelectedPairData();

        // Suspend dialog, same pattern as Resync.
        RJMrcfMFSuspendPair spndPair = new RJMrcfMFSuspendPair(alDspDat, DataCtrl);

        showDialog(spndPair);
        if (spndPair.isBEnd()) {
            spndPair.setPresetData();
        }
        dspPresetList();
        dspPairList();
        spndPair = null;
    }

    //=====================================================================
    //  ペア削除メニュー
    //=====================================================================
    void m_PairDelMenu_actionPerformed(ActionEvent e) {
        putLog("[HMRCF]", "[DispMain]", "Delete Dialog open.", 0);
        ArrayList alDspDat = getSelectedPairData();

        // Delete pair dialog, same pattern as Resync.
        RJMrcfMFDelPair delPair = new RJMrcfMFDelPair(alDspDat, DataCtrl);
        showDialog(delPair);
        if (delPair.isBEnd()) {
            delPair.setPresetData();
        }
        dspPresetList();
        dspPairList();
        delPair = null;
    }

    //=====================================================================
    //  属性変更メニュー
    //=====================================================================
    void m_Attribute_actionPerformed(ActionEvent e) {
        putLog("[HMRCF]", "[DispMain]", "Change reserve Dialog open.", 0);
        ArrayList alDspDat = getSelectedPairData();
        // Change Reserve dialog; after the redraw the pair table is also repainted.
        RJMrcfMFVolAtrb volAtrb = new RJMrcfMFVolAtrb(alDspDat, DataCtrl);
        showDialog(volAtrb);
        if (volAtrb.isBEnd()) {
            volAtrb.setPresetData();
        }
        dspPresetList();
        dspPairList();
        m_PairList.repaint();
        volAtrb = null;
    }

    /**
     * Releases both saved views and drops references to the main components and menus; handlers
     * such as dspPairList dereference these fields, so the panel must not be shown again after
     * this.
     */
    public void rmvObj() {
        treeRestorer.releaseSavedViewComponent();
        pairTblRestorer.releaseSavedViewComponent();
        treeRestorer = null;
        pairTblRestorer = null;

        jSplitPane1 = null;
        m_PairPnl = null;
        m_DispMainPnl = null;
        m_InitBtn = null;
        m_PreSclPane = null;
        m_PairSclPane = null;
        m_PairList = null;
        m_FltTree = null;
        treeRend = null;

        rmvMenu();
    }

    /**
     * Drops references to the popup menus and their items.
     */
    public void rmvMenu() {
        m_PairDelMenu = null;
        m_CreateMenu = null;
        m_DetailMenu = null;
        RJMrcfPopup = null;
        m_SplitMenu = null;
        RJMrcfPresetMenu = null;
        m_ResyncMenu = null;
        m_DeleteLine = null;
        m_Attribute = null;
        m_SuspendMenu = null;
    }

    //=====================================================================
    //  パネル表示
    //=====================================================================
    public boolean showPanel(boolean refFlg) {
        // Runs when the tab is shown. The first call sets initFlg; later calls set bTblRefresh
        // false so the next pair load takes the held-data path. When DataCtrl.getNowMode() is
        // false, error detail and presets are cleared. A base data error is shown and false
        // returned; success runs initDisplay and unlocks the frame. Buttons always end up enabled
        // per getNowMode().
        boolean bRet = true;
        putLog("[HMRCF]", "[DispMain]", "showPanel():start", 0);
        DataCtrl.setNowPanel(this);
        //Dialogから戻ってきた場合の考慮
        if (initFlg) {
            bTblRefresh = false;
        } else {
            initFlg = true;
        }

        setEnabledTopFrame(false);
        if (DataCtrl.getNowMode() == false) {
            DataCtrl.resetErrorDetail();
            DataCtrl.deleteAllPresetData();
        }
        try {
            int mfErr[] = DataCtrl.dataSrv.getMfBaseDataSrv();
            if (0 != mfErr[0]) {
                RJDataMsg disMsg = getMsg(mfErr[0], mfErr[1]);
                RJComDialog.show(this, disMsg, 0, oOk, oOk[0]);
                endRequest(disMsg.getErrorLevel());
                setEnabledPanel(disMsg.getErrorLevel());
                bRet = false;
                putLog("[HMRCF]", "[DispMain]", "showPanel():failed", 0);
            } else {
                // データ表示
                initDisplay();
                setEnabledTopFrame(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            DataCtrl.ExceptionProcess(this);
            setEnabledTopFrame(true);
        }

        initButton(DataCtrl.getNowMode());

        putLog("[HMRCF]", "[DispMain]", "showPanel():end", 0);
        return bRet;
    }

    /**
     * Returns false without change if the superclass refuses. Entering modify mode enables buttons
     * per DataCtrl.getMrcfPermission(); leaving it disables them.
     */
    public boolean setModify(boolean modify) {
        if (!super.setModify(modify)) {
            return false;
        }

        if (modify) {
            refFlg = true;
            initButton(DataCtrl.getMrcfPermission());
        } else {
            refFlg = false;
            initButton(modify);
        }
        return true;
    }

    /**
     * Reports a change if the superclass does, or if any preset is queued.
     */
    public boolean chkSts() {
        int iNum = 0;
        boolean isChanged = super.chkSts();
        if (!isChanged) {
            ArrayList alData = DataCtrl.getPresetData();
            if (alData != null && alData.size() != 0) {
                isChanged = true;
            }
        }
        return isChanged;
    }

    /**
     * Called before leaving the tab: with presets queued it shows message 5121; a return of 1
     * cancels the switch and keeps the presets, any other answer releases them. With none queued,
     * presets are cleared and the switch goes ahead.
     */
    public boolean chgTab() {
        boolean iRet = true;
        //設定値があるかチェック＆警告
        ArrayList alData = DataCtrl.getPresetData();
        if (null == alData || 0 == alData.size()) {
            //Clear Preset Data
            DataCtrl.deleteAllPresetData();
        } else {
            if (DataCtrl.showInternalMsg(this, 5121, 3) == 1) {
                //cancel
                iRet = false;
            } else {
                //OK：設定値リリース
                putLog("[HMRCF]", "[DispMain]", "[chgTab]:Preset data released.", 0);
                DataCtrl.deleteAllPresetData();
            }
        }
        return iRet;
    }

    /**
     * Shows or hides Apply, Cancel, the filter button and the whole view panel; redrawProcess
     * shows them again if the view was hidden.
     */
    public void setPanelStat(boolean val){
        m_Apply.setVisible(val);
        m_Cancel.setVisible(val);
        m_FilterBtn.setVisible(val);
        m_ViewPnl.setVisible(val);
    }

    /**
     * Returns the superclass result.
     */
    public boolean chgChk() {
        boolean isChanged = super.chgChk();
        if (!isChanged) {
            return false;
        }

        return true;
    }

    //=====================================================================
    //  プリセットテーブルヘッダクリック(ソート)
    //=====================================================================
    void pre_mouseClicked(MouseEvent e){
        // Sorts the preset table on a single header click by the model column under the pointer; a
        // click past the last column gives -1 and does nothing.
        int x = e.getX();
        int y = e.getY();
        JTableHeader jth=(JTableHeader)e.getSource();
        JTable jt=jth.getTable();
        TableColumnModel xtcm=jt.getColumnModel();
        int vColIdx=xtcm.getColumnIndexAtX(x);
        int mColIdx=jt.convertColumnIndexToModel(vColIdx);
        if(e.getClickCount() == 1 && mColIdx != -1) {
            RJComTableSorter sort = new RJComTableSorter(jt);
            sort.Sort(mColIdx);
        }
    }

    //=====================================================================
    //  ペアテーブルヘッダクリック(ソート)
    //=====================================================================
    void tbl_mouseClicked(MouseEvent e){
        // Same for the pair table, but model columns 5 (Sync.) and 7 (Capacity(Cyl)) use
        // RJComTableSorterEx with true while the others use RJComTableSorter.
        int x = e.getX();
        int y = e.getY();
        JTableHeader jth=(JTableHeader)e.getSource();
        JTable jt=jth.getTable();
        TableColumnModel xtcm=jt.getColumnModel();
        int vColIdx=xtcm.getColumnIndexAtX(x);
        int mColIdx=jt.convertColumnIndexToModel(vColIdx);
        if(e.getClickCount() == 1 && mColIdx != -1) {
            if ( (mColIdx == 7) || ( mColIdx == 5)){
                RJComTableSorterEx sort = new RJComTableSorterEx(jt,true);
                sort.Sort(mColIdx);
            }else{
                RJComTableSorter sort = new RJComTableSorter(jt);
                sort.Sort(mColIdx);
            }
        }
    }

    /**
     * Shows the password panel and returns DataCtrl's password flag as read after showDialog
     * returns.
     */
    boolean dspPassWordDlg() {
        showDialog(new RJMrcfPasswordPnl(DataCtrl));
        return DataCtrl.getPasswordFlg();
    }

    //=====================================================================
    //  取得済みデータでペアテーブルを表示
    //=====================================================================
    void dspPairList() {

        // Redraws the pair table from dataSrv.m_AlDspData without fetching. Null or empty shows
        // the no-object table. Otherwise the view is saved before makePairList and the saved view
        // is applied to the rebuilt table afterwards; the paging buttons are updated on every
        // path.
        RJRCCellDatExt[][] pTabData = (RJRCCellDatExt[][]) null;
        String[] mainTblClmn = this.szPairTblCol;

        ArrayList alDspData = DataCtrl.dataSrv.m_AlDspData;

        if (null == alDspData) {
            putLog("[HMRCF]", "[DispMain]", "dspPairList():data not exist", 0);
            showNoObjTbl();
        } else if (0 == alDspData.size()) {
            putLog("[HMRCF]", "[DispMain]", "dspPairList():data not exist", 0);
            showNoObjTbl();
        } else {
            pTabData = new RJRCCellDatExt[alDspData.size()][mainTblClmn.length];
            for (int aCntByte = 0; aCntByte < alDspData.size(); aCntByte++) {
                pTabData[aCntByte] = ((RJOMrcfPairData) alDspData.get(aCntByte)).getMfMainTblRow(DataCtrl);
            }

            //Save View
            try {
                // Saving must happen before makePairList replaces the rows; saving afterwards
                // would capture the new table instead.
                if (true == isValidRestoreData(m_PairList)) {
                    pairTblRestorer.saveViewComponent(m_PairList);
                }
            } catch (UnsupportedComponentException ex) {
                ex.printStackTrace(System.err);
            }

            makePairList(pTabData, mainTblClmn);
            //Restore View
            try {

                if ((true == isValidRestoreData(m_PairList)) && pairTblRestorer.hasSavedViewComponent()) {
                    pairTblRestorer.setRestoreMode(DataCtrl.getTblRestoreMode());
                    pairTblRestorer.restoreViewComponent(m_PairList);
                } else {
                    pairTblRestorer.releaseSavedViewComponent();
                }
            } catch (RestoreViewException ex) {
                ex.printStackTrace(System.err);
            }
        }

        initPageBtn();
    }

    //***************************************************************************
    // イベントコントロールメソッド
    //***************************************************************************
    void m_FltTree_valueChanged(TreeSelectionEvent e) {
        // The new lead path may be null when the selection is cleared.
        dspPairListFromTreePath(e.getNewLeadSelectionPath());
    }

    //=====================================================================
    //  適用ボタン
    //=====================================================================
    void m_Apply_actionPerformed(ActionEvent e) {
        // Apply is disabled at once to block repeat clicks during the run; if a wait dialog
        // already exists the click is ignored and the button is left disabled.
        m_Apply.setEnabled(false);
        if (DataCtrl.waitDlg != null) {
            System.out.println("[MRCF-Main]-Apply ignored");
            return;
        }
        boolean flg = true;
        ArrayList alFrmIncl = new ArrayList();
        ArrayList alPresetData = new ArrayList();
        putLog("[HMRCF]", "[DispMain]", "Apply:start", 0);
        //設定しようとしているデータの存在チェック
        ArrayList alDat = DataCtrl.getPresetData();
        // Nothing queued: message 5122 and the button is re-enabled.
        if (alDat == null) {
            flg = false;
        } else if (alDat.size() == 0) {
            flg = false;
        }

        if (!flg) {
            //データ無し
            putLog("[HMRCF]", "[DispMain]", "Apply:NO data", 0);
            RJComDialog.show(this, getMsg(RJMrcfGetData.MSG_FUNC, 5122), 0, oOk, oOk[0]);
            m_Apply.setEnabled(true);
            return;
        }

        //設定してよいか確認
        if (RJComDialog.show(this, getMsg(RJMrcfGetData.MSG_FUNC, 9102), 0, oOkCancel, oOkCancel[1]) == 1) {
            putLog("[HMRCF]", "[DispMain]", "Apply Canceled!", 0);
            m_Apply.setEnabled(true);
            return;
        }
        // Error detail and iTopErr are reset before applying, so mrcfApplyEnd sees only this run's
        // errors.
        DataCtrl.resetErrorDetail();
        DataCtrl.iTopErr = 0;
        try {
            DataCtrl.getVisibleComponent(this);
            DataCtrl.makeWaitDlg(this);
            setEnabledTopFrame(false);
            DataCtrl.setNowPanel(this);
            //待機ダイアログを表示して設定処理を実行
            Runnable mrcfApply = new Runnable() {

                // DataCtrl.setApplyData runs inside the wait dialog for the panel registered by
                // setNowPanel; its result goes to the bApplyRet field so the code after
                // waitDlg.show can read it.
                public void run() {
                    bApplyRet = true;
                    bApplyRet = DataCtrl.setApplyData((RJComPanel) DataCtrl.nowPanel, true);
                }
            };
            DataCtrl.waitDlg.show(mrcfApply);
            DataCtrl.endWaitDlg();
            // After Apply, the next dspPairList(short, short[]) takes the held-data path instead
            // of a full refresh.
            bTblRefresh = false;
            // mrcfApplyEnd must run before applyEndCheck, which reads the iMsgFlg it sets.
            mrcfApplyEnd(bApplyRet);
            applyEndCheck();
        } catch (Exception ex) {
            // On an exception the button and frame are unlocked and the end check is skipped.
            DataCtrl.ExceptionProcess(this);
            ex.printStackTrace();
            m_Apply.setEnabled(true);
            setEnabledTopFrame(true);
            return;
        }
        m_Apply.setEnabled(true);
    }

    //=====================================================================
    //  再描画処理
    //=====================================================================
    void redrawProcess() {
        // Ends the wait dialog and, while bThreadRet holds, rebuilds the display with buttons
        // enabled by permission in modify mode or disabled in reference mode; then unlocks the
        // frame and shows the view panel again if setPanelStat hid it.
        putLog("[HMRCF]", "[DispMain]", "Renew process start.", 0);
        progressReq = 0;
        //アニメーション終了
        DataCtrl.endWaitDlg();

        boolean flg = DataCtrl.getMrcfPermission();

        int mode = DataCtrl.getModifyStatus();
        if (bThreadRet) {
            if (mode != 0) {
                //書込権限
                initDisplay();
                initButton(flg);
            } else {
                //書込権限無し
                initDisplay();
                initButton(false);
            }
            try {
                if (this != null && 1 == 0 && !bCtgMsgFlg) {
                    RJComDialog.show(this, getMsg(RJMrcfGetData.MSG_FUNC, 8942), 0, oOk, oOk[0]);
                    bCtgMsgFlg = true;
                }
            } catch (Exception ex) {
                putLog("[HMRCF]", "[DispMain]", "FuncPanel failed", 0);
            }
        }
        setEnabledTopFrame(true);
        if (!this.m_ViewPnl.isVisible()){
        	setPanelStat(true);
        }
        System.out.println("RJMrcfDispMain redraw end");
        putLog("[HMRCF]", "[DispMain]", "Renew process end.", 0);
    }

    //=====================================================================
    //  Apply終了時に呼び出されるメソッド
    //=====================================================================
    public void mrcfApplyEnd(boolean bRet) {
        // Sets iMsgFlg from the apply result: false gives 3; true gives 1 when no presets remain
        // and iTopErr is 0, and 2 when presets remain or iTopErr is set. After a true result
        // renewDisplay refetches base data, and its failure overrides the code with 4. E.g.
        // success with one preset left gives 2.
        ArrayList alFrmIncl = new ArrayList();
        ArrayList alPresetData = new ArrayList();

        if (!bRet) {
            //設定に失敗した場合
            putLog("[HMRCF]", "[DispMain]", "Apply failed", 0);
            iMsgFlg = 3;
        } else {
            if (DataCtrl.getPresetData().size() == 0) {
                if (DataCtrl.iTopErr != 0) {
                    iMsgFlg = 2;
                } else {
                    iMsgFlg = 1;
                }
            } else {
                //一部設定されていない場合
                iMsgFlg = 2;
            }
            //画面再表示
            if (!renewDisplay(true)) {
                //データ取得失敗
                iMsgFlg = 4;
                putLog("[HMRCF]", "[DispMain]", "Apply: Renew Proccess error 4", 0);
            }
        }
    }

    //=====================================================================
    //  初期化Apply終了時に呼び出されるメソッド
    //=====================================================================
    public void mrcfApplyInitEnd(boolean bRet) {
        //プリセットデータの削除
        DataCtrl.deleteAllPresetData();
        // Presets are deleted first. A false result gives 3; a true result gives 1 or 2 by
        // iTopErr, as in mrcfApplyEnd, when the list is empty, and leaves iMsgFlg unchanged
        // otherwise; a failing renewDisplay then gives 4.
        putLog("[HMRCF]", "[DispMain]", "mrcfApplyInitEnd:start", 0);
        if (!bRet) {
            //設定に失敗した場合
            iMsgFlg = 3;
            putLog("[HMRCF]", "[DispMain]", "mrcfApplyInitEnd:Apply failed", 0);
        } else {
            if (DataCtrl.getPresetData().size() == 0) {
                if (DataCtrl.iTopErr != 0) {
                    iMsgFlg = 2;
                } else {
                    iMsgFlg = 1;
                }
            }
            //画面再表示
            if (!renewDisplay(true)) {
                //データ取得失敗
                iMsgFlg = 4;
                putLog("[HMRCF]", "[DispMain]", "Apply: mrcfApplyInitEnd renew error", 0);
            }
        }
    }

    //=====================================================================
    // MSGチェック
    //=====================================================================
    public void applyEndCheck() {
        // Finishes an apply by iMsgFlg: shows messages, redisplays, and decides whether to unlock
        // the top frame. iAftPanel starts at 1 and can become 0 only in the connect-error branch;
        // at the end the frame is unlocked unless iAftPanel is 0 or iMsgFlg is 4, and iMsgFlg is
        // reset to 0.
        putLog("[HMRCF]", "[DispMain]", "applyEndCheck:start", 0);
        int iAftPanel = 1;
        DataCtrl.endWaitDlg();
        switch (iMsgFlg) {
            // Code 0: no message; error detail and presets are cleared and the display rebuilt.
            case 0:
                putLog("[HMRCF]", "[DispMain]", "applyEndCheck:MSG skip.", 0);
                DataCtrl.resetErrorDetail();
                DataCtrl.deleteAllPresetData();
                initDisplay();
                break;
            // Code 1: base info refreshed, display rebuilt, end message shown, presets cleared.
            case 1:
                putLog("[HMRCF]", "[DispMain]", "applyEndCheck:Normal end.", 0);
                refreshBasicInfo();
                initDisplay();
                showApplyEndMsg();
                DataCtrl.deleteAllPresetData();
                break;
            // Code 2: after the redisplay, an empty preset list shows the message that
            // RJMrcfGetMessage gives for iTopErr (or the end message if iTopErr is 0) and clears
            // state; remaining presets stay queued and message 9005 is shown.
            case 2:
                putLog("[HMRCF]", "[DispMain]", "applyEndCheck:MRCF error has occured.", 0);
                refreshBasicInfo();
                initDisplay();
                if (DataCtrl.getPresetData().size() == 0) {
                    if (DataCtrl.iTopErr != 0) {
                        int tm[] = RJMrcfGetMessage.getMessageID(DataCtrl.iTopErr);
                        RJComDialog.show(this, getMsg(tm[0], tm[1]), 0, oOk, oOk[0]);
                    } else {
                        showApplyEndMsg();
                    }
                    DataCtrl.deleteAllPresetData();
                    DataCtrl.resetErrorDetail();
                } else {
                    RJComDialog.show(this, getMsg(RJMrcfGetData.MSG_FUNC, 9005), 0, oOk, oOk[0]);
                }
                break;
            case 3:
                putLog("[HMRCF]", "[DispMain]", "applyEndCheck:Connect error has occured.", 0);
                // Code 3: DataCtrl.statList holds the message part at index 0 and the code at
                // index 1; part 0 means no error data, so presets and error detail are just
                // cleared.
                if (((Integer) DataCtrl.statList.get(0)).intValue() != 0) {
                    int buff_1;
                    int buff_2;
                    buff_1 = ((Integer) DataCtrl.statList.get(0)).intValue();
                    buff_2 = ((Integer) DataCtrl.statList.get(1)).intValue();
                    RJDataMsg mfDatMsg;
                    mfDatMsg = RJCom.getMsg(DataCtrl.data, buff_1, buff_2);
                    // Error level 9 runs connection recovery: modifyrecovery gives a recovery
                    // level, endRequest turns it into iAftPanel and DataCtrl.data.Cancel() is
                    // called; an iAftPanel of 0 also clears presets and error detail.
                    if (mfDatMsg.getErrorLevel() == 9) {
                        //接続系エラー処理
                        putLog("[HMRCF]", "[DispMain]", "applyEndCheck:Lv 9 error.", 0);
                        int iRecoveryLV = super.modifyrecovery(buff_1, buff_2);
                        iAftPanel = super.endRequest(iRecoveryLV, 0);
                        DataCtrl.data.Cancel();
                        if (iAftPanel == 0) {
                            putLog("[HMRCF]", "[DispMain]", "applyEndCheck:restore modify failed.", 0);
                            DataCtrl.deleteAllPresetData();
                            DataCtrl.resetErrorDetail();
                        } else {
                            putLog("[HMRCF]", "[DispMain]", "applyEndCheck:restore modify success.", 0);
                        }
                    } else {
                        //その他エラーメッセージ(プリセット、表表示)
                        putLog("[HMRCF]", "[DispMain]", "applyEndCheck:other Lv error.", 0);
                        // Other levels: presets cleared, both tables redrawn, message shown; a
                        // message that isAutoRefreshMsg accepts sets iAftPanel 0 and keeps the
                        // frame locked.
                        DataCtrl.deleteAllPresetData();
                        dspPresetList();
                        dspPairList();
                        DataCtrl.showErrMsg(mfDatMsg, this);
                        if (DataCtrl.isAutoRefreshMsg(mfDatMsg)) {
                            iAftPanel = 0;
                        }
                    }
                } else {
                    //エラー無し：プリセットクリア
                    putLog("[HMRCF]", "[DispMain]", "applyEndCheck:No error data.", 0);
                    DataCtrl.resetErrorDetail();
                    DataCtrl.deleteAllPresetData();
                }
                break;
            // Code 4: only the error detail is reset.
            case 4:
                putLog("[HMRCF]", "[DispMain]", "applyEndCheck:Data get error.MSG skip.", 0);
                DataCtrl.resetErrorDetail();
                break;
            default:
                putLog("[HMRCF]", "[DispMain]", "applyEndCheck:Invalid code.MSG skip.", 0);
                DataCtrl.resetErrorDetail();
                DataCtrl.deleteAllPresetData();
                break;
        }
        // iMsgFlg is read again here, so a fetch failure inside the redisplays above, which sets
        // it to 4, also leaves the frame locked.
        if (iAftPanel != 0) {
            if (4 != iMsgFlg) {
                super.setEnabledTopFrame(true);
            } else {
                putLog("[HMRCF]", "[DispMain]", "applyEndCheck:Unlock skip.", 0);
            }
        }else {
            putLog("[HMRCF]", "[DispMain]", "applyEndCheck:Top frame disabled.", 0);
        }
        iMsgFlg = 0;
        putLog("[HMRCF]", "[DispMain]", "Apply End", 0);
    }

    //=====================================================================
    //  ペアテーブルの列幅変更
    //=====================================================================
    public void chgPairTblColSize() {
        // Fixes the preferred widths of the 12 pair columns and sets the header's preferred width
        // to their sum. Needs a table with at least 12 columns in model order; makePairList, its
        // only caller here, builds 12.
        TableColumnModel tcm = m_PairList.getColumnModel();
        TableColumn tc;

        int tDefaultWidth = 0;
        int tmpTlWidth = (int) jSplitPane1.getPreferredSize().getWidth();

        // All 12 columns start at 80 px, a base sum of 960. Each column given another width adds
        // only the difference from the base width to the sum.
        int width = 80;
        for (int i = 0; i < 12; i++) {
            tcm.getColumn(i).setPreferredWidth(width);
            tDefaultWidth += width;
        }

        //S-VOL
        tcm.getColumn(0).setPreferredWidth(100);
        tDefaultWidth += 100 - width;

        //Status
        tc = tcm.getColumn(1);
        // One extra pixel is counted for the Status column on top of its width difference.
        tDefaultWidth += 1;
        tc.setPreferredWidth(180);
        tDefaultWidth += 180 - width;

        //T-VOL
        tcm.getColumn(2).setPreferredWidth(100);
        tDefaultWidth += 100 - width;

        //Capacity
        tcm.getColumn(7).setPreferredWidth(100);
        tDefaultWidth += 100 - width;

        //CTG
        tc = tcm.getColumn(8);
        tc.setPreferredWidth(45);
        tDefaultWidth += 45 - width;

        //Relationship
        tc = tcm.getColumn(11);
        tc.setPreferredWidth(165);
        tDefaultWidth += 165 - width;

        // Sum traced: 960 base, +20 S-VOL, +1 and +100 Status, +20 T-VOL, +20 Capacity, -35 CTG,
        // +85 Relationship gives 1171 px as the header width.
        JTableHeader header = m_PairList.getTableHeader();
        Dimension dim = header.getPreferredSize();
        dim.width = tDefaultWidth;
        putLog("[HMRCF]", "[DispMain]", "chgPairTblColSize Width=" + dim.width, 0);
        header.setPreferredSize(dim);
        header.repaint();
        m_PairList.repaint();
    }

    /**
     * Logs the code and shows that message of RJMrcfGetData.MSG_FUNC with an OK button.
     */
    void showErrMsg(int errCode){
        putLog("[HOMRCF]", "[DispMain]",
               "ErrCode=" + errCode , 0);
        RJComDialog.show(this, getMsg(RJMrcfGetData.MSG_FUNC, errCode), 0, oOk, oOk[0]);
    }

    /**
     * Twelve pair titles; index order is the model column order that chgPairTblColSize and
     * tbl_mouseClicked rely on (0 S-VOL, 1 Status, 2 T-VOL, 5 Sync., 7 Capacity, 8 CTG, 11
     * Relationship).
     */
    String[] getPairTblColumnTitle() {
        String[] tmpStr = new String[12];

        tmpStr[0] = DataCtrl.getWndInfStr("HMRCF", "MR_COM_SVOL", "S-VOL");
        tmpStr[1] = DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_PAIRSTAT", "Status");
        tmpStr[2] = DataCtrl.getWndInfStr("HMRCF", "MR_COM_TVOL", "T-VOL");
        tmpStr[3] = DataCtrl.getWndInfStr("HMRCF", "MR_COM_TVOL_MODE", "T-VOL MODE");
        tmpStr[4] = DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_COPYPACE", "Copy Pace");
        tmpStr[5] = DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_PROG", "Sync.");
        tmpStr[6] = DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TYPE", "Emulation");
        tmpStr[7] = DataCtrl.getWndInfStr("HMRCF", "MR_COM_CAPA", "Capacity(Cyl)");
        tmpStr[8] = DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_CTG", "CTG");
        tmpStr[9] = DataCtrl.getWndInfStr("HMRCF", "MR_COM_SCLPR", "CLPR(S)");
        tmpStr[10] = DataCtrl.getWndInfStr("HMRCF", "MR_COM_TCLPR", "CLPR(T)");
        tmpStr[11] = DataCtrl.getWndInfStr("HMRCF", "MR_DIS_RLTN", "Relationship(S)");

        return tmpStr;
    }

    /**
     * Single title for the no-object table built by showNoObjTbl.
     */
    String[] getNgColumn() {
        String[] tmpStrMsg = new String[1];

        tmpStrMsg[0] = DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_MESSAGE", "Message");

        return tmpStrMsg;
    }

    /**
     * Six preset titles: S-VOL, T-VOL, copy pace, both CLPRs and error code, matching the six
     * cells of each preset row.
     */
    String[] getPreTblColumnTitle() {
        String[] tmpStr = new String[6];

        tmpStr[0] = DataCtrl.getWndInfStr("HMRCF", "MR_COM_SVOL", "S-VOL");
        tmpStr[1] = DataCtrl.getWndInfStr("HMRCF", "MR_COM_TVOL", "T-VOL");
        tmpStr[2] = DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_COPYPACE", "CopyPace");
        tmpStr[3] = DataCtrl.getWndInfStr("HMRCF", "MR_COM_SCLPR", "CLPR(S)");
        tmpStr[4] = DataCtrl.getWndInfStr("HMRCF", "MR_COM_TCLPR", "CLPR(T)");
        tmpStr[5] = DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_CODE", "Error Code");

        return tmpStr;
    }

    /**
     * Enables Next and Previous from dataSrv's report of further pages.
     */
    void initPageBtn() {
        m_NextBtn.setEnabled(DataCtrl.dataSrv.isNextPairExist_Mf());
        m_PrevBtn.setEnabled(DataCtrl.dataSrv.isPreviousPairExist_Mf());
    }

    //=====================================================================
    //  キャンセルボタン
    //=====================================================================
    void m_Cancel_actionPerformed(ActionEvent e) {
        // Drops all queued presets after confirmation. Nothing queued shows message 5122 of part
        // 7110; an answer of 1 to message 9101 keeps the presets.
        putLog("[HMRCF]", "[DispMain]", "Cancel Btn start", 0);
        boolean flg = true;
        ArrayList alDat = DataCtrl.getPresetData();
        if (alDat == null) {
            //設定値なし
            flg = false;
        } else if (alDat.size() == 0) {
            //設定値なし
            flg = false;
        }
        if (!flg) {
            //データ無し
            putLog("[HMRCF]", "[DispMain]", "Cancel:NO data", 0);
            RJComDialog.show(this, getMsg(7110, 5122), 0, oOk, oOk[0]);
            return;
        }

        if (RJComDialog.show(this, getMsg(RJMrcfGetData.MSG_FUNC, 9101), 0, oOkCancel, oOkCancel[1]) == 1) {
            putLog("[HMRCF]", "[DispMain]", "Cancel Btn: No option", 0);
            return;
        }

        //プリセットデータの削除
        DataCtrl.deleteAllPresetData();
        // After clearing, the pair table is redrawn from held data and the preset table is
        // emptied.
        DataCtrl.resetErrorDetail();
        //表データを元に戻す
        dspPairList();
        dspPresetList();
        return;
    }

    //=====================================================================
    //  プリセット行削除
    //=====================================================================
    void m_DeleteLine_actionPerformed(ActionEvent e) {

        // Deletes the selected presets. Rows are visited from the last selected to the first so
        // that removing a row does not shift rows still to be handled; e.g. selected rows 1 and 3:
        // row 3 goes first, then row 1, whereas front to back would remove row 1 and then hit the
        // old row 4 at index 3. A row is removed only when DataCtrl.deletePresetData accepts its
        // object; both tables are rebuilt afterwards.
        int slctInd = -1;
        int slctCnt = m_PresetList.getSelectedRowCount();
        int[] slctInds = m_PresetList.getSelectedRows();
        RJComEETableModel pModel = (RJComEETableModel) m_PresetList.getModel();
        for (int i = slctCnt - 1; i >= 0; i--) {
            RJRCCellDatExt cell = (RJRCCellDatExt) pModel.getValueAt(slctInds[i], 0);
            RJOMrcfPairInf value = (RJOMrcfPairInf) cell.getObject();
            if (DataCtrl.deletePresetData(value)) {
                //行削除
                pModel.removeRow(slctInds[i]);
            }
        }

        dspPresetList();
        dspPairList();
    }

    //=====================================================================
    //  初期化ボタン
    //=====================================================================
    void m_InitBtn_actionPerformed(ActionEvent e) {
        // Asks for the password, then confirmation 9110, then replaces all presets with one empty
        // RJOMrcfPairInf queued as kind 7 and applies it in the wait dialog like Apply;
        // mrcfApplyInitEnd and applyEndCheck finish the run. bTblRefresh is left as it is.
        int tmpInd = 1;
        putLog("[HMRCF]", "[DispMain]", "Initialize Selected.", 0);
        DataCtrl.resetErrorDetail();
        //PassWordDlg表示
        if (!dspPassWordDlg()) {
            //キャンセル選択
            putLog("[HMRCF]", "[DispMain]", "Password Canceled", 0);
            return;
        } else {
            //パスワード設定フラグをリセット
            DataCtrl.setPasswordFlg(false);
        }

        // The password flag was just reset, so the next Initialize asks for the password again; an
        // answer of 1 here stops before presets are touched.
        if (RJComDialog.show(this, getMsg(RJMrcfGetData.MSG_FUNC, 9110), 0, oOkCancel, oOkCancel[1]) == 1) {
            putLog("[HMRCF]", "[DispMain]", "Initialize Canceled!", 0);
            return;
        }

        //既存のアクション設定値を取り除く
        DataCtrl.deleteAllPresetData();

        RJOMrcfPairInf presetData = new RJOMrcfPairInf();
        // Queued as kind 7; setApplyData in the wait dialog then applies the queued list.
        DataCtrl.setPresetData(presetData, 7);

        try {
            DataCtrl.getVisibleComponent(this);
            DataCtrl.makeWaitDlg(this);
            setEnabledTopFrame(false);
            DataCtrl.setNowPanel(this);
            // Same wait-dialog pattern as Apply, writing the result to bApplyRet.
            Runnable mrcfApply = new Runnable() {

                public void run() {
                    bApplyRet = true;
                    bApplyRet = DataCtrl.setApplyData((RJComPanel) DataCtrl.nowPanel, true);
                }
            };
            DataCtrl.waitDlg.show(mrcfApply);
            DataCtrl.endWaitDlg();
            mrcfApplyInitEnd(bApplyRet);
            applyEndCheck();
        } catch (Exception ex) {
            DataCtrl.ExceptionProcess(this);
            ex.printStackTrace();
            setEnabledTopFrame(true);
        }
    }

    //=====================================================================
    //  表示フィルタボタン
    //=====================================================================
    void m_FilterBtn_actionPerformed(ActionEvent e) {
        // Opens the display filter as a modal dialog, only when DataCtrl.nowDlg is null, so it
        // does not open over another dialog. The dialog is registered in DataCtrl.nowDlg and shown
        // through DataCtrl.showFilterDialog(); if DataCtrl.bFltClose is set afterwards, the pair
        // table is reloaded for the selected node. The open flag, cursor and dialog references are
        // reset at the end.
        Frame rootFrame;
        if (DataCtrl.nowDlg == null) {
            rootFrame = (Frame) SwingUtilities.getAncestorOfClass(Frame.class, m_DispMainPnl);
            RJMrcfFilterDsp fltrA = new RJMrcfFilterDsp(DataCtrl);
            DlgMain = new RJComModalDialog(rootFrame, DataCtrl.getDlgTitle(), true);
            DlgMain.setResizable(false);
            DataCtrl.nowDlg = DlgMain;
            DataCtrl.nowDlg.getContentPane().add(fltrA, null);
            DataCtrl.nowDlg.pack();
            DataCtrl.nowDlg.setLocationRelativeTo(m_DispMainPnl);
            waitCursor();
            DataCtrl.setDlgOpenFlg(true);
            DataCtrl.showFilterDialog();
            if (DataCtrl.bFltClose) {
                iSelIdx = 0;
                dspPairListFromTreePath(m_FltTree.getSelectionPath());
            }
            DataCtrl.setDlgOpenFlg(false);
            // 元のカーソルに戻す
            defCursor();
            DlgMain = null;
            DataCtrl.nowDlg = null;
        }
    }

    //=====================================================================
    //  エラー詳細メニュー
    //=====================================================================
    void m_ErrDetail_actionPerformed(ActionEvent e) {
        // Shows the error message behind one selected preset. More than one row gives 5124, none
        // gives 5125, iCode -1 gives 7310; RJMrcfGetMessage.getMessageID maps the code to a part
        // and a code, and any -1 in that result also gives 7310.
        int slctNum = m_PresetList.getSelectedRowCount();
        if (slctNum > 1) {
            //複数選択は無効
            RJComDialog.show(this, getMsg(RJMrcfGetData.MSG_FUNC, 5124), 0, oOk, oOk[0]);
            return;
        }
        int slctRow = m_PresetList.getSelectedRow();
        if (slctRow == -1) {
            //選択行なし
            RJComDialog.show(this, getMsg(RJMrcfGetData.MSG_FUNC, 5125), 0, oOk, oOk[0]);
            return;
        }
        //行データ解析
        RJComEETableModel pModel = (RJComEETableModel) m_PresetList.getModel();
        RJRCCellDatExt cell = (RJRCCellDatExt) pModel.getValueAt(slctRow, 0);
        RJOMrcfPairInf value = (RJOMrcfPairInf) cell.getObject();
        RJOMrcfPairInf preData = value;
        if (preData.iCode == -1) {
            //エラー発生無し
            RJComDialog.show(this, getMsg(RJMrcfGetData.MSG_FUNC, 7310), 0, oOk, oOk[0]);
            return;
        }
        //エラーコードからメッセージを探索
        int stat[] = RJMrcfGetMessage.getMessageID(preData.iCode);
        for (int i = 0; i < stat.length; i++) {
            if (stat[i] == -1) {
                //該当エラー無し
                RJComDialog.show(this, getMsg(RJMrcfGetData.MSG_FUNC, 7310), 0, oOk, oOk[0]);
                return;
            }
        }

        RJComDialog.show(this, getMsg(stat[0], stat[1]), 0, oOk, oOk[0]);
    }

    //=====================================================================
    //  ペアテーブル領域(スクロールペイン)右クリック処理
    //=====================================================================
    void m_PairSclPane_mouseClicked(MouseEvent e) {
        // Right-click on the pair scroll pane: the same menu rules as m_PairList_mouseClicked,
        // without listRClickCtrl, with the popup placed on the scroll pane.
        if (e.getModifiers() == MouseEvent.BUTTON3_MASK) {
            int slctInd = -1;
            putLog("[HMRCF]", "[DispMain]", "List right clicked.", 0);
            int slctCnt = m_PairList.getSelectedRowCount();
            if (slctCnt == 0) {
                //未選択の場合、すべての選択を無効化
                m_DetailMenu.setEnabled(false);
                setEnableMenuItem(-1);
            } else {
                if (slctCnt > 1) {
                    //複数選択の場合、Detail無効化
                    m_DetailMenu.setEnabled(false);
                } else if (1 != m_PairList.getColumnCount()) {
                    m_DetailMenu.setEnabled(true);
                } else {
                    //表示対象無しのテーブル
                    m_DetailMenu.setEnabled(false);
                }
                if (DataCtrl.getModifyStatus() == 0) {
                    //参照のみの場合、すべてのメニューを無効化
                    setEnableMenuItem(-1);
                } else {
                    setEnableMenuItem(0);
                }
            }

            m_PairSclPane.add(RJMrcfPopup);
            RJMrcfPopup.show(m_PairSclPane, e.getX(), e.getY());
            m_PairSclPane.remove(RJMrcfPopup);
        }
    }

    //=====================================================================
    //  プリセット変更メニュー
    //=====================================================================
    void m_ChgData_actionPerformed(ActionEvent e) {
        // Reopens the dialog for the selected presets so they can be changed. Each selected row's
        // object is looked up with DataCtrl.getPresetData(...); a miss aborts with message 7440.
        // Kinds 0 and 1 use RJMrcfMFCrtSpltEx in mode 0 or 1, kind 2 uses RJMrcfMFRsycEx, and any
        // other kind gives 7440 and no dialog.
        int presetKind = DataCtrl.getPresetKind();
        int[] slctInds = m_PresetList.getSelectedRows();
        RJComEETableModel pModel = (RJComEETableModel) m_PresetList.getModel();
        ArrayList splData = new ArrayList();

        RJSiDlgPanelBase dlg = null;

        for (int i = 0; i < slctInds.length; i++) {
            int slctRow = slctInds[i];

            //行データ解析
            RJRCCellDatExt cell = (RJRCCellDatExt) pModel.getValueAt(slctRow, 0);
            Object buff = cell.getObject();
            RJOMrcfPairInf preData = DataCtrl.getPresetData((RJOMrcfPairInf) buff);
            if (preData == null) {
                showErrMsg(7440);
                putLog("[HMRCF]", "[DispMain]", "Change data:Invalid data.", 0);
                return;
            } else {
                splData.add(preData);
            }
        }

        // No selected rows leave splData empty, which also gives 7440.
        if (splData.size() == 0) {
            showErrMsg(7440);
            putLog("[HMRCF]", "[DispMain]", "Change data:Invalid preset data.", 0);
            return;
        } else {
            // プリセットデータの種別に応じた変更ダイアログを生成
            switch (presetKind) {
                case 0:
                    //統合
                    dlg = new RJMrcfMFCrtSpltEx(DataCtrl, 0, splData);
                    putLog("[HMRCF]", "[DispMain]", "Change data:APPLY_PAIR", 0);
                    break;
                case 1:
                    //分離
                    dlg = new RJMrcfMFCrtSpltEx(DataCtrl, 1, splData);
                    putLog("[HMRCF]", "[DispMain]", "Change data:APPLY_SPLT", 0);
                    break;
                case 2:
                    //再同期
                    dlg = new RJMrcfMFRsycEx(DataCtrl, splData);
                    putLog("[HMRCF]", "[DispMain]", "Change data:APPLY_RSYC", 0);
                    break;
                default:
                    showErrMsg(7440);
                    putLog("[HMRCF]", "[DispMain]", "Change data:Invalid command.", 0);
            }

            //変更ダイアログを開く
            if (null != dlg) {
                // After the dialog, the copy pace is unified and both tables are redrawn.
                showDialog(dlg);
                if (dlg.isBEnd()) {
                    dlg.setPresetData();
                }
                //コピーペース自動設定
                chgCopyPace();
                dspPresetList();
                dspPairList();
            }

        }
        putLog("[HMRCF]", "[DispMain]", "Change data dialog end.", 0);
        return;
    }

    //=====================================================================
    //  前ページボタン
    //=====================================================================
    void m_PrevBtn_actionPerformed(ActionEvent e) {
        // Requests the previous page (mode 2) for the selected path. When the returned list has
        // 1024 or more entries, the table is redrawn from held data; e.g. 1023 entries instead
        // trigger a fresh load for the node. Errors are shown and their level reaches
        // setEnabledPanel in finally.
        TreePath path;
        path = m_FltTree.getSelectionPath();
        int iAftPanel = 0;
        try {
            setEnabledTopFrame(false);
            ArrayList alFrmIncl = DataCtrl.dataSrv.getPagePairData_Mf(2, path);
            if (1024 <= alFrmIncl.size()) {
                dspPairList();
            } else {
                dspPairListFromTreePath(m_FltTree.getSelectionPath());
            }
        } catch (RJSiException ex) {
            RJDataMsg disMsg = getMsg(ex.getIPart(), ex.getIErrCode());
            RJComDialog.show(this, disMsg, 0, oOk, oOk[0]);
            iAftPanel = disMsg.getErrorLevel();
            endRequest(disMsg.getErrorLevel());
        } catch (Exception ex) {
            ex.printStackTrace();
            DataCtrl.ExceptionProcess(this);
        } finally {
            super.setEnabledPanel(iAftPanel);
        }
    }

    //=====================================================================
    //  次ページボタン
    //=====================================================================
    void m_NextBtn_actionPerformed(ActionEvent e) {

        TreePath path;
        path = m_FltTree.getSelectionPath();

        int iAftPanel = 0;
        try {
            setEnabledTopFrame(false);
            // Mode 1 requests the next page, then the table is redrawn from held data; errors
            // follow the same pattern as the previous-page handler.
            DataCtrl.dataSrv.getPagePairData_Mf(1, path);
            dspPairList();
        } catch (RJSiException ex) {
            RJDataMsg disMsg = getMsg(ex.getIPart(), ex.getIErrCode());
            RJComDialog.show(this, disMsg, 0, oOk, oOk[0]);
            iAftPanel = disMsg.getErrorLevel();
            endRequest(disMsg.getErrorLevel());
        } catch (Exception ex) {
            ex.printStackTrace();
            DataCtrl.ExceptionProcess(this);
        } finally {
            super.setEnabledPanel(iAftPanel);
        }
    }

    /**
     * Opens the information panel as a dialog.
     */
    void m_InforMenu_actionPerformed(ActionEvent e) {
        showDialog(new RJSimfInfoPnl(DataCtrl));
    }

    //==========================================================================
    //  外部ボリューム選択時のメニュー有効/無効判定
    //==========================================================================
    class RJMrcfMFInnerSetMenu {

        /**
         * Result flags for external-volume selections, all true when the object is created;
         * setEnableMenuItem copies them to the menu when chkPairListType returns 1, 2 or 3.
         */
        boolean bCreate = true;
        boolean bSplit = true;
        boolean bResync = true;
        boolean bSuspend = true;
        boolean bDelete = true;
        boolean bAtrb = true;

        // 戻り値：1=外部Volの新規のみ, 2=外部Volのペアのみ, 3=混在または不可, 4=外部Vol無し
        int chkPairListType(RJOMrcfPairData[] pd) {
            // Classifies the selection by DataCtrl.isExtMFVol on each pair's pvolDtl and by its
            // status. Examples: external plus non-external gives 3; only non-external gives 4;
            // only external with nonzero status gives 2; external with any status 0 gives 1. A
            // client that is not type 99 turns any selection containing an external volume into 3.
            int chkOrdr = 4;
            boolean existNonExtVol = false;
            boolean existExtVol = false;
            boolean existPaired = false;
            boolean existNew = false;
            for (int cnt = 0; cnt < pd.length; cnt++) {
                if (DataCtrl.isExtMFVol(pd[cnt].pvolDtl)) {
                    if (pd[cnt].iPairStat == 0) {
                        existExtVol = true;
                        existNew = true;
                    } else {
                        existExtVol = true;
                        existPaired = true;
                    }
                } else {
                    existNonExtVol = true;
                }
            }
            if (existNonExtVol && existExtVol) {
                chkOrdr = 3;
            } else if (!existExtVol) {
                chkOrdr = 4;
            } else if (existPaired && !existNew) {
                chkOrdr = 2;
            } else {
                chkOrdr = 1;
            }

            if (existExtVol) {
                if (99 != DataCtrl.getClientType()) {
                    chkOrdr = 3;
                }
            }
            return (chkOrdr);
        }

        /**
         * Dispatches on presetKind: -1 uses the no-preset rules, any other kind the preset rules.
         * The result is left in this object's flags; the returned reference is null on every path.
         */
        RJMrcfMFInnerSetMenu setEnableMenuForFiconUvm(RJOMrcfPairData[] pd, int presetKind, ArrayList alData) {
            RJMrcfMFInnerSetMenu retOb = null;
            if (presetKind != -1) {
                //プリセットが非空の時の設定
                retOb = setEnableMenuOnPreset(pd, presetKind, alData);
            } else {
                //プリセットが空の時の設定
                retOb = setEnableMenuNoPreset(pd);
            }
            return (retOb);
        }

        /**
         * Rules with a queued preset: flags are reset to true, then only the operation of the
         * preset kind may stay on. Kinds other than 1 to 4 disable all.
         */
        RJMrcfMFInnerSetMenu setEnableMenuOnPreset(RJOMrcfPairData[] pd, int presetKind, ArrayList alData) {
            RJMrcfMFInnerSetMenu retOb = null;

            bCreate = true;
            bSplit = true;
            bResync = true;
            bSuspend = true;
            bDelete = true;
            bAtrb = true;
            switch (presetKind) {
                case 1:
                    // 分離
                    if (DataCtrl.getPresetCopyOption() == 65535) {
                        // Split with copy option 65535: every pair must have status 0 or 32,
                        // leaving only Split; any other status disables all and returns. A
                        // different copy option disables all.
                        for (int cnt = 0; cnt < pd.length; cnt++) {
                            if (pd[cnt].iPairStat != 0 && pd[cnt].iPairStat != 32) {
                                invalidSetMenu();
                                return (retOb);
                            }
                            bCreate = false;
                            bResync = false;
                            bSuspend = false;
                            bDelete = false;
                            bAtrb = false;
                        }
                        return (retOb);
                    }
                    invalidSetMenu();
                    break;
                case 2:
                    // 再同期
                    if (DataCtrl.getPresetCopyOption() == 65535) {
                        // Resync with copy option 65535: any pair that compares equal to a queued
                        // preset or fails chkStatSpdMig disables all; the break leaves only the
                        // inner loop, but cleared flags are never set true again. Otherwise only
                        // Resync remains. A null list or another copy option disables all.
                        if (alData != null) {
                            for (int alCnt = 0; alCnt < alData.size(); alCnt++) {
                                for (int pdCnt = 0; pdCnt < pd.length; pdCnt++) {
                                    RJOMrcfPairInf pr = (RJOMrcfPairInf) alData.get(alCnt);
                                    if (pd[pdCnt].comparePair(pr)) {
                                        invalidSetMenu();
                                        break;
                                    }
                                    if (true != DataCtrl.chkStatSpdMig(pd[pdCnt])) {
                                        invalidSetMenu();
                                        break;
                                    }
                                    bCreate = false;
                                    bSplit = false;
                                    bSuspend = false;
                                    bDelete = false;
                                    bAtrb = false;
                                }
                            }
                            break;
                        }
                        invalidSetMenu();
                        break;
                    }
                    invalidSetMenu();
                    break;
                case 3:
                    // 中断
                    if (alData != null) {
                        // Suspend: every pair must have status 48 or 104 and compare unequal to
                        // every queued preset, leaving only Suspend; a null list disables all.
                        for (int alCnt = 0; alCnt < alData.size(); alCnt++) {
                            for (int pdCnt = 0; pdCnt < pd.length; pdCnt++) {
                                RJOMrcfPairInf pr = (RJOMrcfPairInf) alData.get(alCnt);
                                if (pd[pdCnt].comparePair(pr)) {
                                    invalidSetMenu();
                                    break;
                                }
                                if (pd[pdCnt].iPairStat != 48 && pd[pdCnt].iPairStat != 104) {
                                    invalidSetMenu();
                                    break;
                                }
                                bCreate = false;
                                bSplit = false;
                                bResync = false;
                                bDelete = false;
                                bAtrb = false;
                            }
                        }
                        break;
                    }
                    invalidSetMenu();
                    break;
                case 4:
                    // 削除
                    if (alData != null) {
                        // Delete: every pair must have status 48, 80 or 32 and compare unequal to
                        // every queued preset, leaving only Delete; a null list disables all.
                        for (int alCnt = 0; alCnt < alData.size(); alCnt++) {
                            for (int pdCnt = 0; pdCnt < pd.length; pdCnt++) {
                                RJOMrcfPairInf pr = (RJOMrcfPairInf) alData.get(alCnt);
                                if (pd[pdCnt].comparePair(pr)) {
                                    invalidSetMenu();
                                    break;
                                }
                                if (pd[pdCnt].iPairStat != 48 && pd[pdCnt].iPairStat != 80 && pd[pdCnt].iPairStat != 32) {
                                    invalidSetMenu();
                                    break;
                                }
                                bCreate = false;
                                bSplit = false;
                                bResync = false;
                                bSuspend = false;
                                bAtrb = false;
                            }
                        }
                        break;
                    }
                    invalidSetMenu();
                    break;
                default:
                    // 上記以外は設定不可
                    invalidSetMenu();
                    break;
            }
            return (retOb);
        }

        /**
         * Rules without presets: each pair's status clears the operations it cannot take, so the
         * result is what every pair allows. Status 0 falls through into 32 and leaves only Split;
         * 32 leaves Split and Delete; 48 leaves Suspend and Delete; 80 leaves Resync and Delete
         * when chkStatSpdMig passes, else only Delete; 104 leaves Suspend; any other status clears
         * all. E.g. statuses 32 and 48 leave only Delete.
         */
        RJMrcfMFInnerSetMenu setEnableMenuNoPreset(RJOMrcfPairData[] pd) {
            RJMrcfMFInnerSetMenu retOb = null;
            bCreate = true;
            bSplit = true;
            bResync = true;
            bSuspend = true;
            bDelete = true;
            bAtrb = true;

            for (int pdCnt = 0; pdCnt < pd.length; pdCnt++) {
                switch (pd[pdCnt].iPairStat) {
                    case 0:
                        bCreate = false;
                        bResync = false;
                        bSuspend = false;
                        bDelete = false;
                        bAtrb = false;
                        // no break
                    case 32:
                        bCreate = false;
                        bResync = false;
                        bSuspend = false;
                        bAtrb = false;
                        break;
                    case 48:
                        bCreate = false;
                        bSplit = false;
                        bResync = false;
                        bAtrb = false;
                        break;
                    case 80:
                        if (true == DataCtrl.chkStatSpdMig(pd[pdCnt])) {
                            bCreate = false;
                            bSplit = false;
                            bSuspend = false;
                            bAtrb = false;
                            break;
                        }
                        bCreate = false;
                        bSplit = false;
                        bResync = false;
                        bSuspend = false;
                        bAtrb = false;
                        break;
                    case 104:
                        bCreate = false;
                        bSplit = false;
                        bResync = false;
                        bDelete = false;
                        bAtrb = false;
                        break;
                    default:
                        invalidSetMenu();
                        break;
                }
            }
            return (retOb);
        }

        /**
         * Clears all six flags.
         */
        private void invalidSetMenu() {
            bCreate = false;
            bSplit = false;
            bResync = false;
            bSuspend = false;
            bDelete = false;
            bAtrb = false;
        }

    }
}
