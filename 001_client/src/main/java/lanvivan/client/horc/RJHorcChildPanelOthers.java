/*
 * Shows option settings read through the data control as a tree on the left, with a current-values
 * table above a preset table of pending edits on the right, and lets a user edit, send or clear
 * them. Picking a tree node sets nodeIntValue, which selects the rows shown. A right-click menu
 * sets opeType and opens an edit dialog, and paramSetEnd moves that dialog's entries from
 * setParamTmp into setParam and the preset table. Apply or Clear SIM runs applyExe on a
 * ThreadApply worker, which sends a modified clone of allOther, re-reads the option data and
 * starts a one-shot Swing timer so that horcTimerReceived redraws on the event thread. opeType,
 * setParam, setParamTmp, presetData, allOther and msgInf are shared across these steps, and
 * StatusInit returns them to the no-operation state.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import lanvivan.client.com.RJComDTCellRenderer;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTableParser;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.com.restoreview.DefaultTreeViewRestorer;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.data.RJDataMsg;
import lanvivan.common.Robj_interface_RJSetGettingParamVol;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.serversx.data.RJiLDKCIndex;
import lanvivan.serverux.dataimpl.HRCCompleteSIM;
import lanvivan.serverux.dataimpl.RCErrorInf;
import lanvivan.serverux.dataimpl.RJSetGettingParamVol;
import lanvivan.serverux.dataimpl.RMCPCUOption;
import lanvivan.serverux.dataimpl.RMCPChangeFuncSW;
import lanvivan.serverux.dataimpl.RMCPgetFuncSW;

/**
 * Extends RJRmcpComPanel and fits into its lifecycle: chgTab, setModify, chgChk, rmvChk, rmvObj
 * and refreshEndChk call their superclass versions and add this tab's own state around them.
 * showPanel, renewData and postRenewData use inherited helpers such as hasRenewData,
 * entryRenewData and startAndWaitRenewData to load data before drawing. Most methods run on the
 * Swing event thread; applyExe, apply and getAllOtherOption are called only from the ThreadApply
 * worker.
 */
public class RJHorcChildPanelOthers
    extends RJRmcpComPanel implements RJRmcpMacro{

    //Component定義
	JPanel horcChildPanelOther = new JPanel();

	JButton horcBtnOtherApply = new JButton();
	JButton horcBtnOtherCancel = new JButton();

	JPanel TOne = new JPanel();
	JLabel TopTitle = new JLabel();

	JLabel horcLabelOther = new JLabel();
	JLabel horcLabelOtherOpe = new JLabel();

	/**
	 * horcBtnDebug reads Special until a password is accepted and Debug afterwards. It is hidden
	 * at construction and is made visible only by the third consecutive press of btn_X, the blank
	 * button placed inside the TOne marker.
	 */
	JButton horcBtnDebug = new JButton();
	JButton btn_X = new JButton();

	JPanel horcPanelButtons = new JPanel();
	JPanel jPanel_horcLabelOther = new JPanel();
	JPanel jPanel_horcLabelOtherOpe = new JPanel();

    //ファンクションSW
    RMCPChangeFuncSW setParamFuncSW = null;
    RMCPgetFuncSW getParamFuncSW = null;

    //オプション編集ダイアログ
    RJComModalDialog dialog;
    /**
     * dialog holds the modal edit dialog built by one of the show...Dialog methods, and dlgFuncSW,
     * dlgSystemOpt and dlgCUOpt hold the panel placed in it; freeOtherDialog drops all four
     * references when paramSetEnd runs.
     */
    RJHorcFuncSWPanel dlgFuncSW;
    /**
     * The codes 81, 86 and 87 exist only while a preset row is being modified: the Modify menu
     * handler adds 80 to 1, 6 or 7, and paramSetEnd subtracts it again on both of its return
     * paths. horcMenuDisplay enables a new edit only when the value is 0 or already the same
     * kind's code, so one kind of pending operation is kept at a time.
     */
    int opeType;  //0:No Operation 1:ファンクションSW 5:SIMクリア 6:システムオプション 7:CUオプション
                  //(80) 81:ファンクションSW　86:システムオプション 87:CUオプション(Modify)
    static String str = "";
    /**
     * VenID is static, so it holds the vendor ID read by the most recently constructed panel and
     * is shared by all instances. The value 99 is the one for which btn_X can be shown and the
     * function SW tree node is built.
     */
    static int VenID = -1;
    /**
     * BtnCnt counts consecutive btn_X presses. Apply, Cancel, Clear SIM, setModify, showPanel and
     * an error-free refreshEndChk reset it to 0, so the three presses that reveal the Special
     * button must come with none of those actions in between.
     */
    int BtnCnt = 0;

    JButton horcBtnClearSIM = new JButton();
    /**
     * th is the Apply worker. A new ThreadApply is started only when th is null or has finished,
     * so a second Apply click while one is running is ignored and a second Clear SIM only resets
     * the status.
     */
    ThreadApply th = null;

    //インターフェース
    private RJDataMsg msgInf = null;
    /**
     * postProResFlag is set to 0 at the start of each ThreadApply run and to -1 when the re-fetch
     * after Apply fails; horcTimerReceived shows the Apply result message only while it is 0.
     * msgInf, declared just above, holds the last message fetched or shown, and ThreadApply.run
     * and endRecoverEnd read its error level after apply has set it.
     */
    private int postProResFlag = 0;  //0:正常 -1:再取得失敗
    /**
     * applyErrFlg is reset to true at the start of each ThreadApply run and set to false by apply
     * on any failure. horcTimerReceived reads it to decide whether the pending edits stay on
     * screen, then sets it back to true.
     */
    private boolean applyErrFlg = true;

    /**
     * RJHorcGuide supplies guidance strings, colours, the API kind and the permission keys;
     * sTRCKey is the key passed with every putLog call and printed in the trace output.
     */
    RJRmcpGuide RJHorcGuide;
    String   sTRCKey;

    /**
     * bShowFlag gates showPanel: when it is false, showPanel returns false before any drawing.
     * refreshEndChk sets it from its reload result, ThreadApply sets it from the post-Apply
     * re-fetch, and renewData resets it to true.
     */
    boolean bShowFlag = true;

    //ツリー表示
    JPanel jPanel_horcOtherTreeScrollPane = new JPanel();
    JScrollPane horcOtherTreeScrollPane = new JScrollPane();

    RJComDnDTree horcOtherTree = new RJComDnDTree();
    RJComDTCellRenderer horcOtherTreeRender = new RJComDTCellRenderer();

    //テーブル表示
    JPanel jPanel_horcOtherTableScrollPane = new JPanel();
    JScrollPane horcOtherTableScrollPane = new JScrollPane();
    /**
     * horBar is taken from the scroll pane when the field is initialised; the adjustment listener
     * added in jbInit calls tblHead_ValueChanged whenever the horizontal scroll position changes.
     */
    JScrollBar horBar = horcOtherTableScrollPane.getHorizontalScrollBar();
    JTable horcOtherTable = new JTable();

    /**
     * Cells in column 0 of this model are read back as RJRCCellDatExt: horcMenuDisplay tests their
     * attribute bit 1, and showCUOptDialog takes their data value as the CU number.
     */
    RJComEETableModel horcOtherTableModel = new RJComEETableModel();

    RJComTblCRenderer horcOtherTableRend = new RJComTblCRenderer();
    RJRmcpMakeTable horcMakeOtherTable = new RJRmcpMakeTable();
    JTableHeader TblHd = horcOtherTable.getTableHeader();

    //プリセットテーブル表示
    JPanel jPanel_horcOtherPresetTableScrollPane = new JPanel();
    JScrollPane horcOtherPresetTableScrollPane = new JScrollPane();
    JScrollBar horPresetBar =  horcOtherPresetTableScrollPane.getHorizontalScrollBar();
    JTable horcOtherPresetTable = new JTable();

    RJComEETableModel horcOtherPresetTableModel = new RJComEETableModel();

    RJComTblCRenderer horcOtherPresetTableRend = new RJComTblCRenderer();
    RJRmcpMakeTable horcMakeOtherPresetTable = new RJRmcpMakeTable();
    JTableHeader PresetTblHd = horcOtherPresetTable.getTableHeader();

    //スプリット
    JPanel m_MainSplitPanel = new JPanel();
    JSplitPane m_MainSplitPane = new JSplitPane();
    JSplitPane m_SplitPane = new JSplitPane();

    //レイアウト用
    JPanel jPanel_OtherTableTop = new JPanel();
    JPanel jPanel_PresetTableBottom = new JPanel();
    JPanel jPanel_PresetTableTop = new JPanel();
    JLabel jLabel_PresetTitle = new JLabel();

    JPanel jPanel_PresetCount = new JPanel();
    JLabel jLabel_PresetCount = new JLabel();

	//メニュー表示
    JPopupMenu horcPopupMenuSystemOpt = new JPopupMenu();
    JPopupMenu horcPopupMenuCUOpt = new JPopupMenu();
    JPopupMenu horcPopupMenuFuncSW = new JPopupMenu();
	JMenuItem menuItemSystemOpt;
	JMenuItem menuItemCUOpt;
    JMenuItem menuItemFuncSW;

    //プリセットテーブルメニュー表示
    JPopupMenu horcPresetPopupMenu = new JPopupMenu();
	JMenuItem horcPresetMenuItemModify;
	JMenuItem horcPresetMenuItemDelete;
    JMenuItem horcPresetMenuItemErrorDetail;


	//Object定義
    DefaultTreeViewRestorer treeRestore = new DefaultTreeViewRestorer();
    /**
     * The restorers save the tree's and the table's view state before each model rebuild and
     * restore it afterwards; comTableParser is installed into tableRestore in jbInit.
     */
    DefaultTableViewRestorer tableRestore = new DefaultTableViewRestorer();
    RJComTableParser comTableParser = new RJComTableParser();

	/**
	 * selectedPath is the last accepted lead selection. While an operation is pending, the tree
	 * handler puts the selection back to it, and horcTimerReceived reselects it after an Apply.
	 */
	TreePath selectedPath = null;	// ツリーノードの選択パス(LeadSelection)
	/**
	 * nodeIntValue is -1 until a node is picked. After that it holds the node's data: 65536 for
	 * the option node, 69632 for the subsystem node, 73728 plus the LDKC index for a CU node and
	 * 131072 for the function SW node. renewData and getAllOtherOption use it to decide which CU's
	 * index to fetch.
	 */
	int       nodeIntValue = -1; //ツリーノードが持つキー値

    /**
     * getOtherInfo is rebuilt by postRenewData and set to null by chgTab and rmvObj; both table
     * builders call into it, so drawing needs postRenewData to have run. allOther is the option
     * data last read from the data control, and applyExe sends a modified clone of it.
     */
    RJRmcpGetOtherInfo getOtherInfo; //GetOtherInfoオブジェクト
    RMCPCUOption allOther;    //全CUオプションデータ
    /**
     * setParam holds the committed edit entries shown in the preset table. setParamTmp collects
     * the entries of the dialog in progress and is appended to setParam by paramSetEnd when the
     * dialog returns with enter. presetData carries the object sent by apply and the resulting
     * error list.
     */
    ArrayList    setParam;    //設定パラメータ
    ArrayList    setParamTmp; //設定パラメータ 一時保存用
    RJRmcpPresetData presetData;

    RJHorcSystemOptPanel dlgSystemOpt;
    RJHorcCUOptPanel     dlgCUOpt;

    /**
     * NULLSTRING is the label of the hidden root tree node.
     */
    final String NULLSTRING = "";

	//String定義
    //コラムヘッダー
    public static String[] colmOtherNull;
    /**
     * These header arrays are static and are reassigned in jbInit, so each construction overwrites
     * them for every instance. Each Preset set repeats its upper set and ends with the error-code
     * column, and with API kind 2 the system and CU sets are shorter.
     */
    public static String[] colmOtherSys;
    public static String[] colmOtherCU;
    public static String[] colmOtherFSW;
    public static String[] colmOtherSysPreset;
    public static String[] colmOtherCUPreset;
    public static String[] colmOtherFSWPreset;

    /**
     * horcTimer has a 1 ms delay and is made non-repeating in jbInit. ThreadApply starts it when
     * the worker finishes, and because a Swing Timer fires on the event dispatch thread,
     * horcTimerReceived redraws the screen there instead of on the worker.
     */
    private Timer horcTimer = new Timer(1, null);

    public static final int DISP_ACTIVITY    = 3;
    public static final int DISP_PATHWATCH   = 2;
    public static final int DISP_PATHSIMWATCH = 3;
    public static final int DISP_CU          = 2;
    public static final int DISP_SCPTIME     = 3;
    public static final int DISP_CUACTIVITY  = 2;
    public static final int DISP_FUNCSW      = 4;
    public static final int INT_DIGIT        = 32;
    public static final int CELLNUM_FUNCSW   = 8; //ファンクションSW表示のセルの個数

    /**
     * applyExe builds FuncSWOption from these flags: FUNCSWOPT_SET (0x63) for a function SW
     * operation and FUNCSWOPT_NOTSET otherwise, then ORs in FUNCSWOPT_PP for API kind 2 or
     * FUNCSWOPT_HDM for API kind 3. Example: opeType 1 with API kind 3 gives 0x63 | 0x200 = 0x263.
     */
    public static final int FUNCSWOPT_NOTSET = 0x00;   //設定未実施
    public static final int FUNCSWOPT_SET    = 0x63;   //設定ずみフラグ 99
    public static final int FUNCSWOPT_PP     = 0x100;  //PP有効
    public static final int FUNCSWOPT_HDM    = 0x200;  //HDM有効


    /**
     * The guide must be fetched first because MakeNewObj builds the menu items from its strings,
     * and MakeNewObj must run before jbInit, which sets fonts on those items and attaches
     * listeners to them. Any exception from jbInit or the vendor check is printed and swallowed,
     * so the panel is still returned even if setup stopped part way.
     */
    public RJHorcChildPanelOthers(RJRmcpDataControl dataCtl) {
		super(dataCtl);

        //共通仕様書のインターフェースを取得する
        RJHorcGuide = dataCtl.getRmcpGuide();
        sTRCKey = RJHorcGuide.getTRCKey();

        MakeNewObj();
		try {
            jbInit();

            // Clear SIM is shown from the start and the debug button is hidden; showPanel later
            // decides which controls are enabled.
            horcBtnClearSIM.setVisible(true);
            horcBtnDebug.setVisible(false);

            VenID = super.getDataCtl().getStartParamClass().getVenderID();
            // In the constructor, btn_X stays visible only for vendor 99 when hasWritePermission
            // returns a nonzero value; any other vendor ID hides it.
            if(99 != VenID){
                btn_X.setVisible(false);
            }else if(99 == VenID){
                if(0 == hasWritePermission(
                                        RJHorcGuide.getPPFunc(),
                                        RJHorcGuide.getPPTabBase())){ //check権限
                    btn_X.setVisible(false);
                }
            }

		} catch (Exception e) {
			e.printStackTrace();
        }

	}

	// ////////////////////////
	// コンポーネントの初期設定
	// ////////////////////////
	private void jbInit() throws Exception {

        //ステータス初期化
        StatusInit();

		// Panel1 （メイン）
		setBackground(RJHorcGuide.OTHERS_BASEPanelBgClr.getColor());
		// After StatusInit, jbInit lays out the panel with absolute bounds. The left side of
		// m_MainSplitPane holds the tree, and the right side holds a vertical split with the
		// current-values table above the preset table. Column headers are chosen by API kind, and
		// all listeners are attached last, once every component they touch exists.
		setMinimumSize(new Dimension(800, 570));
		setPreferredSize(new Dimension(800, 570));
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

		//ボタンパネル
		horcChildPanelOther.setFont(new Font("Dialog", Font.PLAIN, 14));
		horcChildPanelOther.setBounds(new Rectangle(4, 4, 792, 548));
		// With a null layout, the children of horcChildPanelOther are positioned only by their
		// setBounds rectangles, so a size change means editing those rectangles.
		horcChildPanelOther.setLayout(null);
		horcChildPanelOther.setBackground(RJHorcGuide.OTHERS_IDENTPanelBgClr.getColor());

        //JPanel jPanel_horcLabelOther/OTHEROPE
        jPanel_horcLabelOther.setBounds(new Rectangle(1, 0, 80, 27));
        jPanel_horcLabelOtherOpe.setBounds(new Rectangle(88, 0, 260, 27));
        jPanel_horcLabelOther.setLayout(null);
        jPanel_horcLabelOtherOpe.setLayout(null);
        jPanel_horcLabelOther.setBackground(RJHorcGuide.RCInfoBgClr.getColor());
        jPanel_horcLabelOtherOpe.setBackground(RJHorcGuide.RCInfoBgClr.getColor());

        horcLabelOther.setForeground(RJHorcGuide.RCInfoForeClr.getColor());
        horcLabelOtherOpe.setForeground(RJHorcGuide.RCInfoForeClr.getColor());

        //ボタン関連
        horcBtnDebug.setBackground(RJHorcGuide.OTHERS_FuncBtnBgClr.getColor());
        horcBtnDebug.setForeground(RJHorcGuide.OTHERS_FuncBtnForeClr.getColor());

		horcBtnOtherApply.setBackground(RJHorcGuide.OTHERS_BtnBgClr.getColor());
		horcBtnOtherApply.setForeground(RJHorcGuide.OTHERS_BtnForeClr.getColor());
		horcBtnOtherApply.setFont(RJComFont.buttonFont);

		horcBtnOtherCancel.setBackground(RJHorcGuide.OTHERS_BtnBgClr.getColor());
		horcBtnOtherCancel.setForeground(RJHorcGuide.OTHERS_BtnForeClr.getColor());
		horcBtnOtherCancel.setFont(RJComFont.buttonFont);

		horcBtnClearSIM.setBackground(RJHorcGuide.OTHERS_FuncBtnBgClr.getColor());
		horcBtnClearSIM.setForeground(RJHorcGuide.OTHERS_FuncBtnForeClr.getColor());
		TOne.setLayout(null);
		TOne.setBackground(RJHorcGuide.TOCLR.getColor());
		TOne.setBounds(new Rectangle(4, 4, 12, 24));
		TopTitle.setText(RJHorcGuide.TopTitleOthers.getGuidance());
		TopTitle.setFont(RJComFont.ppTitleFont);
		TopTitle.setBounds(new Rectangle(24, 4, 783, 24));
		TopTitle.setForeground(RJHorcGuide.OTHERS_TopTitleForeClr.getColor());

        horcLabelOther.setFont(RJComFont.labelFont);
        horcLabelOther.setText(RJHorcGuide.Label_Operation.getGuidance());
        horcLabelOther.setBounds(new Rectangle(4, 0, 76, 27));

        horcLabelOtherOpe.setFont(RJComFont.labelFont);
        horcLabelOtherOpe.setBounds(new Rectangle(4, 0, 375, 27));

		horcBtnOtherApply.setText(RJHorcGuide.OTHERS_cmdApply.getGuidance());
		horcBtnOtherApply.setBounds(new Rectangle(575, 501, 102, 24));
		horcBtnOtherApply.setToolTipText(RJHorcGuide.OTHERS_cmdApply_T.getGuidance());

		horcBtnOtherCancel.setText(RJHorcGuide.OTHERS_cmdCancel.getGuidance());
		horcBtnOtherCancel.setBounds(new Rectangle(682, 501, 102, 24));
		horcBtnOtherCancel.setToolTipText(RJHorcGuide.OTHERS_cmdCancel_T.getGuidance());

		horcBtnClearSIM.setFont(RJComFont.buttonFont);
		horcBtnClearSIM.setToolTipText(RJHorcGuide.OTHERS_cmdClearSIM_T.getGuidance());
        horcBtnClearSIM.setText(RJHorcGuide.OTHERS_cmdClearSIM.getGuidance());
		horcBtnClearSIM.setBounds(new Rectangle(422, 0, 100, 27));

		horcBtnDebug.setFont(RJComFont.buttonFont);
		horcBtnDebug.setText("Special");
        horcBtnDebug.setBounds(new Rectangle(320, 0, 100, 27));

		btn_X.setText("");
		// btn_X has no text, no border and the TOne colour, and it sits inside TOne, so it looks
		// like part of that coloured marker.
		btn_X.setBounds(new Rectangle(-2, 0, 16, 25));
		btn_X.setBackground(RJHorcGuide.TOCLR.getColor());
		btn_X.setBorder(null);
		btn_X.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btn_X_actionPerformed(e);
            }
        });

        //スプリット
        m_MainSplitPanel.setLayout(null);
        m_MainSplitPanel.setBackground(RJHorcGuide.OTHERS_itemPanelBgClr.getColor());
        m_MainSplitPanel.setBounds(new Rectangle(11, 45, 777, 454));

        m_MainSplitPane.setBackground(RJHorcGuide.OTHERS_itemPanelBgClr.getColor());
        m_MainSplitPane.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
        // Divider positions are in pixels: 241 sets the width of the tree side, and 280 sets the
        // height of the current-values table above the preset table.
        m_MainSplitPane.setDividerLocation(241);
        m_MainSplitPane.setBounds(new Rectangle(1, 1, 775, 452));

        //m_SplitPane Rigth
        m_SplitPane.setLayout(null);
        m_SplitPane.setBackground(RJHorcGuide.OTHERS_itemPanelBgClr.getColor());
        m_SplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        m_SplitPane.setDividerLocation(280);
        m_SplitPane.setBounds(new Rectangle(2, 2, 553, 452));

        //ツリー
        jPanel_horcOtherTreeScrollPane.setLayout(new BorderLayout());
        jPanel_horcOtherTreeScrollPane.setBackground(RJHorcGuide.OTHERS_itemPanelBgClr.getColor());
        jPanel_horcOtherTreeScrollPane.setBounds(new Rectangle(11, 49, 777, 454));
        horcOtherTreeScrollPane.setBounds(new Rectangle(4, 4, 250, 454));

        //テーブル
        jPanel_horcOtherTableScrollPane.setLayout(new BorderLayout());
        jPanel_horcOtherTableScrollPane.setBackground(RJHorcGuide.OTHERS_itemPanelBgClr.getColor());
        jPanel_horcOtherTableScrollPane.setBounds(new Rectangle(0, 0, 553, 445));
        horcOtherTableScrollPane.setBounds(new Rectangle(4, 4, 549, 307));

        //プリセットテーブル
        jPanel_horcOtherPresetTableScrollPane.setLayout(new BorderLayout());
        jPanel_horcOtherPresetTableScrollPane.setBackground(RJHorcGuide.OTHERS_itemPanelBgClr.getColor());
        jPanel_horcOtherPresetTableScrollPane.setBounds(new Rectangle(0, 0, 553, 445));
        horcOtherPresetTableScrollPane.setBounds(new Rectangle(4, 4, 549, 92));

        //レイアウト
        jPanel_OtherTableTop.setLayout(null);
        jPanel_OtherTableTop.setPreferredSize(new Dimension(633, 27));
        jPanel_OtherTableTop.setBackground(RJHorcGuide.RCInfoBgClr.getColor());

        jPanel_PresetTableTop.setLayout(null);
        jPanel_PresetTableTop.setPreferredSize(new Dimension(633, 25));
        jPanel_PresetTableTop.setBackground(RJHorcGuide.RCPresetTitleBgClr.getColor());
        jLabel_PresetTitle.setFont(RJComFont.labelFont);
        jLabel_PresetTitle.setForeground(RJHorcGuide.RCPresetTitleForeClr.getColor());
        jLabel_PresetTitle.setText(RJHorcGuide.RCPresetTitle.getGuidance());
        jLabel_PresetTitle.setBounds(new Rectangle(4, 0, 136, 25));

        jPanel_PresetTableBottom.setLayout(null);
        jPanel_PresetTableBottom.setPreferredSize(new Dimension(633, 27));
        jPanel_PresetTableBottom.setBackground(RJHorcGuide.RCInfoBgClr.getColor());

        //プリセットカウント
        jPanel_PresetCount.setLayout(null);
        jPanel_PresetCount.setBounds(new Rectangle(348, 0, 300, 27));
        jPanel_PresetCount.setBackground(RJHorcGuide.RCInfoBgClr.getColor());
        jLabel_PresetCount.setFont(RJComFont.labelFont);
        jLabel_PresetCount.setForeground(RJHorcGuide.RCInfoForeClr.getColor());
        jLabel_PresetCount.setBounds(new Rectangle(0, 0, 300, 25));

        //ボタンパネルへコンポーネント追加
		horcChildPanelOther.add(horcBtnOtherApply, null);
		horcChildPanelOther.add(horcBtnOtherCancel, null);

		horcChildPanelOther.add(TOne, null);
		TOne.add(btn_X, null);

		horcChildPanelOther.add(TopTitle, null);

		jPanel_horcLabelOther.add(horcLabelOther, null);
		jPanel_horcLabelOtherOpe.add(horcLabelOtherOpe, null);
		add(horcChildPanelOther, BorderLayout.CENTER);

		//テーブルパネルへコンポーネント追加
		horcChildPanelOther.add(m_MainSplitPanel, null);

        m_MainSplitPanel.add(m_MainSplitPane, null);
        m_MainSplitPane.add(jPanel_horcOtherTreeScrollPane, JSplitPane.LEFT);

        jPanel_horcOtherTreeScrollPane.add(horcOtherTreeScrollPane, null);
        horcOtherTreeScrollPane.getViewport().add(horcOtherTree, null);

        //右サイド
        m_MainSplitPane.add(m_SplitPane, JSplitPane.RIGHT);
        m_SplitPane.add(jPanel_horcOtherTableScrollPane, JSplitPane.TOP);
        jPanel_horcOtherTableScrollPane.add(horcOtherTableScrollPane, BorderLayout.CENTER);
        horcOtherTableScrollPane.getViewport().add(horcOtherTable, null);
        jPanel_horcOtherTableScrollPane.add(jPanel_OtherTableTop, BorderLayout.NORTH);

        m_SplitPane.add(jPanel_horcOtherPresetTableScrollPane, JSplitPane.BOTTOM);
        jPanel_horcOtherPresetTableScrollPane.add(horcOtherPresetTableScrollPane, BorderLayout.CENTER);
        horcOtherPresetTableScrollPane.getViewport().add(horcOtherPresetTable, null);
        jPanel_PresetTableTop.add(jLabel_PresetTitle, null);
        jPanel_horcOtherPresetTableScrollPane.add(jPanel_PresetTableBottom,BorderLayout.SOUTH);
        jPanel_horcOtherPresetTableScrollPane.add(jPanel_PresetTableTop,BorderLayout.NORTH);

        //テーブルヘッダーへコンポーネント追加
        jPanel_OtherTableTop.add(horcBtnClearSIM, null);
        // Clear SIM and the debug button sit in the bar above the current-values table, while the
        // operation label and the preset count sit in the bar below the preset table.
        jPanel_OtherTableTop.add(horcBtnDebug, null);

        jPanel_PresetTableBottom.add(jPanel_horcLabelOther,null);
        jPanel_PresetTableBottom.add(jPanel_horcLabelOtherOpe,null);

        //プリセットテーブルヘッダーへコンポーネント追加
        jPanel_PresetCount.add(jLabel_PresetCount, null);
        jPanel_PresetTableBottom.add(jPanel_PresetCount, null);

        //フォントサイズ設定
        //ポップアップメニューへコンポーネント追加
        menuItemSystemOpt.setFont(RJComFont.menuFont);
        menuItemCUOpt.setFont(RJComFont.menuFont);
        menuItemFuncSW.setFont(RJComFont.menuFont);
        horcPresetMenuItemModify.setFont(RJComFont.menuFont);
        horcPresetMenuItemDelete.setFont(RJComFont.menuFont);
        horcPresetMenuItemErrorDetail.setFont(RJComFont.menuFont);

        // Each table context has its own popup. The main table gets one item per option kind, and
        // the preset table gets Modify, Delete and Error detail separated by dividers.
        horcPopupMenuSystemOpt.add(menuItemSystemOpt);
        horcPopupMenuCUOpt.add(menuItemCUOpt);
        horcPopupMenuFuncSW.add(menuItemFuncSW);
        horcPresetPopupMenu.add(horcPresetMenuItemModify);
        horcPresetPopupMenu.addSeparator();
        horcPresetPopupMenu.add(horcPresetMenuItemDelete);
        horcPresetPopupMenu.addSeparator();
        horcPresetPopupMenu.add(horcPresetMenuItemErrorDetail);

        // コラムヘッダーセット
        colmOtherNull = RJHorcGuide.colmPairMsg;//ペア情報テーブルメッセージ
        colmOtherFSW = new String[]{    //ファンクションSW
                RJHorcGuide.GuidcolmFSW0.getGuidance(),
                RJHorcGuide.GuidcolmFSW1.getGuidance(),
                RJHorcGuide.GuidcolmFSW2.getGuidance(),
                RJHorcGuide.GuidcolmFSW3.getGuidance(),
                RJHorcGuide.GuidcolmFSW4.getGuidance(),
                RJHorcGuide.GuidcolmFSW5.getGuidance(),
                RJHorcGuide.GuidcolmFSW6.getGuidance(),
                RJHorcGuide.GuidcolmFSW7.getGuidance(),
                RJHorcGuide.GuidcolmFSW8.getGuidance(),
                RJHorcGuide.GuidcolmFSW9.getGuidance(),
                RJHorcGuide.GuidcolmFSW10.getGuidance(),
                RJHorcGuide.GuidcolmFSW11.getGuidance(),
                RJHorcGuide.GuidcolmFSW12.getGuidance(),
                RJHorcGuide.GuidcolmFSW13.getGuidance(),
                RJHorcGuide.GuidcolmFSW14.getGuidance(),
                RJHorcGuide.GuidcolmFSW15.getGuidance() };
        colmOtherFSWPreset = new String[]{  //ファンクションSW
                RJHorcGuide.GuidcolmFSW0.getGuidance(),
                RJHorcGuide.GuidcolmFSW1.getGuidance(),
                RJHorcGuide.GuidcolmFSW2.getGuidance(),
                RJHorcGuide.GuidcolmFSW3.getGuidance(),
                RJHorcGuide.GuidcolmFSW4.getGuidance(),
                RJHorcGuide.GuidcolmFSW5.getGuidance(),
                RJHorcGuide.GuidcolmFSW6.getGuidance(),
                RJHorcGuide.GuidcolmFSW7.getGuidance(),
                RJHorcGuide.GuidcolmFSW8.getGuidance(),
                RJHorcGuide.GuidcolmFSW9.getGuidance(),
                RJHorcGuide.GuidcolmFSW10.getGuidance(),
                RJHorcGuide.GuidcolmFSW11.getGuidance(),
                RJHorcGuide.GuidcolmFSW12.getGuidance(),
                RJHorcGuide.GuidcolmFSW13.getGuidance(),
                RJHorcGuide.GuidcolmFSW14.getGuidance(),
                RJHorcGuide.GuidcolmFSW15.getGuidance(),
                RJHorcGuide.GuidcolmErrCode.getGuidance() };

		// API kind 2 gives shorter header sets, 4 system and 2 CU columns instead of 5 and 5, and
		// each preset set adds one error-code column.
		if(RJHorcGuide.getApiKind() == 2)
		{
            colmOtherSys = new String[]{    //システムオプション設定（上）
                    RJHorcGuide.GuidcolmActivity.getGuidance(),
                    RJHorcGuide.GuidcolmCUActivity.getGuidance(),
                    RJHorcGuide.GuidcolmBlockade.getGuidance(),
                    RJHorcGuide.Guidcolm_PathBlockadeSIM.getGuidance() };
            colmOtherCU = new String[]{ //CUオプション設定（上）
                    RJHorcGuide.GuidcolmOtherCU.getGuidance(),
                    RJHorcGuide.GuidcolmActivity.getGuidance() };
            colmOtherSysPreset = new String[]{    //システムオプション設定（下）
                    RJHorcGuide.GuidcolmActivity.getGuidance(),
                    RJHorcGuide.GuidcolmCUActivity.getGuidance(),
                    RJHorcGuide.GuidcolmBlockade.getGuidance(),
                    RJHorcGuide.Guidcolm_PathBlockadeSIM.getGuidance(),
                    RJHorcGuide.GuidcolmErrCode.getGuidance() };
            colmOtherCUPreset = new String[]{ //CUオプション設定（下）
                    RJHorcGuide.GuidcolmOtherCU.getGuidance(),
                    RJHorcGuide.GuidcolmActivity.getGuidance(),
                    RJHorcGuide.GuidcolmErrCode.getGuidance() };
		} else {
            colmOtherSys = new String[]{    //システムオプション設定（上）
                    RJHorcGuide.GuidcolmActivity.getGuidance(),
                    RJHorcGuide.GuidcolmCUActivity.getGuidance(),
                    RJHorcGuide.GuidcolmBlockade.getGuidance(),
                    RJHorcGuide.Guidcolm_PathBlockadeSIM.getGuidance(),
                    RJHorcGuide.GuidcolmOtherSimRepo.getGuidance() };
            colmOtherCU = new String[]{ //CUオプション設定（上）
                    RJHorcGuide.GuidcolmOtherCU.getGuidance(),
                    RJHorcGuide.GuidcolmOtherSimRepo.getGuidance(),
                    RJHorcGuide.GuidcolmOtherPPRCSup.getGuidance(),
                    RJHorcGuide.GuidcolmOtherSCPTime.getGuidance(),
                    RJHorcGuide.GuidcolmActivity.getGuidance() };
            colmOtherSysPreset = new String[]{    //システムオプション設定（下）
                    RJHorcGuide.GuidcolmActivity.getGuidance(),
                    RJHorcGuide.GuidcolmCUActivity.getGuidance(),
                    RJHorcGuide.GuidcolmBlockade.getGuidance(),
                    RJHorcGuide.Guidcolm_PathBlockadeSIM.getGuidance(),
                    RJHorcGuide.GuidcolmOtherSimRepo.getGuidance(),
                    RJHorcGuide.GuidcolmErrCode.getGuidance() };
            colmOtherCUPreset = new String[]{ //CUオプション設定（下）
                    RJHorcGuide.GuidcolmOtherCU.getGuidance(),
                    RJHorcGuide.GuidcolmOtherSimRepo.getGuidance(),
                    RJHorcGuide.GuidcolmOtherPPRCSup.getGuidance(),
                    RJHorcGuide.GuidcolmOtherSCPTime.getGuidance(),
                    RJHorcGuide.GuidcolmActivity.getGuidance(),
                    RJHorcGuide.GuidcolmErrCode.getGuidance() };
		}

        //ツリーの表示をNonVisibleに
        horcOtherTree.setVisible(false);

        //Timerは一回のみ動作させる
        horcTimer.setRepeats(false);

        //テーブルのComponentParser
        tableRestore.setComponentParser(comTableParser);

		// リスナーの設定
		horcBtnOtherApply.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				horcBtnOtherApply_actionPerformed(e);
            }
        });

        horcBtnOtherCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				horcBtnOtherCancel_actionPerformed(e);
            }
        });

        horcBtnDebug.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				horcBtnSpecial_actionPerformed(e);
            }
        });

        horcBtnClearSIM.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				horcBtnClearSIM_actionPerformed(e);
            }
        });

        //ツリーのリスナー
        horcOtherTree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e){
                horcOtherTree_valueChanged(e);
            }
        });

        //テーブルのリスナー
        horcOtherTable.addMouseListener(new RJHorcChildPanelOthersClosure7(this));

        horcOtherTableScrollPane.addMouseListener(new RJHorcChildPanelOthersClosure8(this));

        // Both tables' horizontal scroll bars call tblHead_ValueChanged, so the header width
        // follows the table as it scrolls.
        horBar.addAdjustmentListener(new AdjustmentListener()    {
            public void adjustmentValueChanged(AdjustmentEvent e){
                tblHead_ValueChanged(horcOtherTable);
            }
        });

        TblHd.addMouseListener(new RJHorcChildPanelOthersClosure10(this));

        //プリセットテーブルのリスナー
        horcOtherPresetTable.addMouseListener(new RJHorcChildPanelOthersClosure11(this));

        horcOtherPresetTableScrollPane.addMouseListener(new RJHorcChildPanelOthersClosure12(this));

        horPresetBar.addAdjustmentListener(new AdjustmentListener()    {
            public void adjustmentValueChanged(AdjustmentEvent e){
                tblHead_ValueChanged(horcOtherPresetTable);
            }
        });

        PresetTblHd.addMouseListener(new RJHorcChildPanelOthersClosure14(this));

        //ポップアップメニューのリスナー
        menuItemSystemOpt.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuItemSystemOpt_actionPerformed(e);
            }
        });

        menuItemCUOpt.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuItemCUOpt_actionPerformed(e);
            }
        });

        menuItemFuncSW.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                menuItemFuncSW_actionPerformed(e);
            }
        });

        //プリセットメニューのリスナー
        horcPresetMenuItemModify.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                horcPresetMenuItemModify_actionPerformed(e);
            }
        });

        horcPresetMenuItemDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                horcPresetMenuItemDelete_actionPerformed(e);
            }
        });

        horcPresetMenuItemErrorDetail.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                horcPresetMenuItemErrorDetail_actionPerformed(e);
            }
        });

        //Timerのリスナー
        horcTimer.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                horcTimerReceived();
            }
        });
    }

    /////////////////////////
    // コンポーネントをnewする
    /////////////////////////
    private void MakeNewObj() {

        //ポップアップメニュー：表示文字列設定
        menuItemSystemOpt = new JMenuItem(RJHorcGuide.ChildOtherMenuItemSystem.getGuidance());
        // Menu labels come from the guide, so RJHorcGuide must already be set when this runs.
        menuItemCUOpt = new JMenuItem(RJHorcGuide.ChildOtherMenuItemCU.getGuidance());
        menuItemFuncSW = new JMenuItem(RJHorcGuide.ChildOtherMenuItemFuncSW.getGuidance());

        horcPresetMenuItemModify = new JMenuItem(RJHorcGuide.cmdModify.getGuidance());
        horcPresetMenuItemDelete = new JMenuItem(RJHorcGuide.cmdOmit.getGuidance());
        horcPresetMenuItemErrorDetail = new JMenuItem(RJHorcGuide.EditMenuItemErrorDetail.getGuidance());

    }

    /////////////////////////
    // ステータス表示初期化
    /////////////////////////
    private void StatusInit() {

        // Returns the tab to the no-operation state: opeType 0, the no-operation label, and
        // setParam and presetData dropped through freeSetParam. setParamTmp and the dialog
        // references are left alone, and no table is redrawn here, so callers redraw when the
        // screen must change.
        opeType = 0;
        horcLabelOtherOpe.setText(RJHorcGuide.GuidstrNoOperation.getGuidance());
        freeSetParam();

    }


    /////////////////////////////////
    // 画面再表示用のメソッド
    /////////////////////////////////
	public boolean showPanel(boolean bInitFlg) {
        // Returns false without drawing when the reload cannot be started, when bShowFlag is
        // false, when hasRenewData reports that renewal is impossible, or when postRenewData
        // fails. bInitFlg false also discards any pending operation. On success the buttons are
        // set from the write permission and vendor, the tree is rebuilt, and the preset table is
        // drawn from setParam. showPanel itself does not draw the current-values table;
        // horcOtherTableDisplay runs from the tree selection handler.
        boolean bReturn = true;

        //ステータスを初期状態に戻す
        if(!bInitFlg){
            StatusInit();
        }

        //書き込み権限チェック
        boolean bOK = false;
        // Permission is read before any reload so that the button state set at the end matches it;
        // only a return value of 1 grants editing.
        int mode = hasWritePermission(
                                RJHorcGuide.getPPFunc(),
                                RJHorcGuide.getPPTabBase());

        if(1 == mode){
            bOK = true;
        }

        // A reload is queued here only when bInitReq is set and hasRenewData returns 0. bInitReq
        // is set true at the end of each successful showPanel and is cleared by refreshEndChk
        // after its own reload and by paramSetEnd before it redisplays, so those callers skip this
        // step. The tree handler calls showPanel(true) with bInitReq still set, so a newly picked
        // CU is fetched here.
        if(bInitReq && 0 == hasRenewData()){ //renew就否チェック
            if(!renewData()){ //renew start
                bReturn = false;
                return bReturn;
            }
        }

        if(!bShowFlag){
            bReturn = false;
            return bReturn;
        }

        //renew完了チェック
        int iRtn = hasRenewData();
        // A positive result means requests are waiting, so they are sent and awaited; a negative
        // result stops the display; 0 needs no wait.
        if(0 < iRtn){ //renew要求あり and renew不可以外
            startAndWaitRenewData();
        }else if(0 > iRtn){ //renew不可
            bReturn = false;
            return bReturn;
        }

        //renew後処理
        if(!postRenewData()){
            bReturn = false;
            return bReturn;
        }

        bInitReq = true;

        // 書き込み権限がない場合は操作不可
        if(!bOK){
            // Without write permission the panel drops to mode 0: btn_X and the debug button are
            // hidden, and Apply, Cancel and Clear SIM are disabled.
            RJRmcpGuide.setMode(0);
            btn_X.setVisible(false);
            horcBtnDebug.setVisible(false);

            horcBtnOtherApply.setEnabled(false);
            horcBtnOtherCancel.setEnabled(false);
            horcBtnClearSIM.setEnabled(false);
        }else{
            // モード1の場合はボタンの表示状態を変更しない
            if(!(99 == VenID && RJRmcpGuide.getMode() == 1)){
                if(99 == VenID){
                    btn_X.setVisible(true);
                    horcBtnDebug.setVisible(false);
                }else{
                    btn_X.setVisible(false);
                    horcBtnDebug.setVisible(false);
                }
            }
            horcBtnOtherApply.setEnabled(true);
            horcBtnOtherCancel.setEnabled(true);
            // Clear SIM is enabled here only while no edit is pending, because its handler
            // replaces opeType with 5.
            if(opeType == 0){
                horcBtnClearSIM.setEnabled(true);
            }
        }

        BtnCnt = 0;

        horcOtherTree.setVisible(true);
        horcOtherTable.setVisible(true);
        horcOtherPresetTable.setVisible(true);

        horcOtherTreeDisplay();
        // The preset table is drawn with setParam's size, which is 0 when setParam is null.
        horcOtherPresetTableDisplay(getSetParamSize());

        return bReturn;

	}	//showPanel()_end


    /////////////////////////////////
    // 参照／更新切り替えチェックのメソッド
    /////////////////////////////////
	public boolean chkSts() {

        // Any nonzero opeType counts as a pending operation, including the 80-offset modify codes
        // and the Clear SIM code 5.
        if (opeType == 0){
            return false;
        }else{
            return true;
        }

	}	//chkSts()_end

    /////////////////////////////////
    // TAB切り替えニーズ確認
    /////////////////////////////////
	public boolean chgTab() {

	    // With nothing pending, the tab change is allowed and getOtherInfo is dropped, so the next
	    // postRenewData builds a fresh one. With an operation pending, the superclass decides, and
	    // a yes discards the pending edits through StatusInit.
	    boolean bChg = false;

        if (opeType == 0){
            bChg = true;
            getOtherInfo = null;
        }else{
            bChg = super.chgTab();
            if(bChg){
                StatusInit();
            }
        }

		return bChg;  //true:Tab切替可 false:Tab切替不可

	}	//chgTab()_end


    /**
     * 設定実施判定判定の終了動作
     *
     */
	public void refreshEndChk(int errorLevel, int recvFlg,
					boolean	bPadding) {

        //異常が発生している場合、再表示をしない。
        if (errorLevel !=0) {
            // On a nonzero error level the panel is marked not to redisplay, and the superclass
            // receives the end state unchanged.
            bShowFlag = false;
            super.refreshEndChk(errorLevel, recvFlg, bPadding);
            return;
        }

        BtnCnt = 0;   //ボタンＸカウンタリセット

        /* データの再読み込み */
        renewData();

        // The reload is queued and run synchronously. On success bInitReq is cleared, so the next
        // showPanel does not queue the same requests again. On failure, the error level and
        // receive flag passed up are replaced by entries 0 and 1 of the data control's end status,
        // and padding is turned off.
        bShowFlag = startAndWaitRenewData();
        if (bShowFlag) {
            // 再読み込み成功時
            bInitReq = false;
        }else{
            // 再読み込み失敗時
            //処理は上位クラスに委ねる
            ArrayList errData = super.getDataCtl().getEndStatus();

            errorLevel = ((Integer)errData.get(0)).intValue();
            recvFlg = ((Integer)errData.get(1)).intValue();

            bPadding = false;
        }

        super.refreshEndChk(errorLevel, recvFlg, bPadding);

	}	//refreshEndChk()_end


    //////////////////////////////////
    // 表示プログラムに必要な情報を取得する
    //////////////////////////////////
    public boolean renewData() {

        // Queues the requests that showPanel needs and returns true in every path. It does not
        // wait, so the caller runs startAndWaitRenewData afterwards. It adds a script state
        // request for API kinds other than 2, a CU index request when a CU node is selected, and
        // the CU option and LDKC index requests in every case.
        boolean bReturn = true;
        RJRmcpRenewRequest request;
        bShowFlag = bReturn;

        int mfLdkcNo = 0;

        if(2 != RJHorcGuide.getApiKind()){
            // スクリプト状態をRenewDataに登録
            request = new RJRmcpRenewRequest();
            request.getRmcpScriptState();
            entryRenewData(request);
       }

        // Example: with MAXLDKC 4, nodeIntValue 73730 lies in [73728, 73732) and gives mfLdkcNo 2.
        // The subsystem key 69632 or the initial -1 falls outside, so no CU index is requested and
        // the CU option request uses LDKC 0.
        if((73728 <= nodeIntValue) &&
            (nodeIntValue < (73728 + super.getRmcpDataCtl().getMAXLDKC()))){
            mfLdkcNo = nodeIntValue - 73728;

            // CUインデックス情報取得
            request = new RJRmcpRenewRequest();

            Robj_interface_RJSetGettingParamVol rjSetGettingParamVol =
                                                    new RJSetGettingParamVol();
            // API kind 2 sets the BOpenVolume flag and other kinds set BMFVolume;
            // getAllOtherOption repeats the same choice.
            if(2 == RJHorcGuide.getApiKind()){
                rjSetGettingParamVol.setBOpenVolume(true);
            }else{
                rjSetGettingParamVol.setBMFVolume(true);
            }

            Robj_interface_RJiLDKCIndex [] iLDKCIndex = new Robj_interface_RJiLDKCIndex[1];
            iLDKCIndex[0] = new RJiLDKCIndex();
            // The single-element array asks for the index of just this one LDKC.
            iLDKCIndex[0].setSLDKC((short)mfLdkcNo);
                    request.getCUIndex(iLDKCIndex, rjSetGettingParamVol);
            entryRenewData(request);
        }

        // RMCPCUOption情報取得
        request = new RJRmcpRenewRequest();
        // The CU option request is keyed by mfLdkcNo, which the tree handler later compares with
        // allOther.LDKC to decide whether a CU view needs a reload.
        request.getRmcpCUOption(mfLdkcNo);
        entryRenewData(request);

        // RJiLDKCIndex情報取得
        request = new RJRmcpRenewRequest();
        request.getLDKCIndex();
        entryRenewData(request);

        return bReturn;

    }   //renewData()_end


    //////////////////////////////////
    // 表示プログラムで必要な情報をしめる
    //////////////////////////////////
    public boolean postRenewData() {

        // Rebuilds getOtherInfo from the current data control and takes allOther from the data
        // control. A null allOther is logged and returns false, which makes showPanel stop before
        // drawing.
        boolean bReturn = true;

        // getOtherInfoの実体作成
        getOtherInfo = new RJRmcpGetOtherInfo(super.getRmcpDataCtl());
        if(getOtherInfo == null){
            putLog(sTRCKey, "postRenewData()", "getOtherInfo = null", 0);
            bReturn = false;
            return bReturn;
        }

        allOther = super.getDataCtl().getRmcpCUOptionData();
        if(null == allOther){
            putLog(sTRCKey, "postRenewData()", "allOther = null", 0);
            bReturn = false;
            return bReturn;
        }

        return bReturn;

    }       // postRenewData()_end

    //////////////////////////////////
    // 設定変更前処理
    //////////////////////////////////
	public boolean setModify(boolean bOnModify) {

        //Ｘボタンリセットカウンタ
        BtnCnt = 0;

        // スクリプト確認メッセージ
        if(1 == hasWritePermission(
                                RJHorcGuide.getPPFunc(),
                                RJHorcGuide.getPPTabBase()) ){

            // A request with bOnModify false, made with write permission on an API kind other than
            // 2 while a script is active, first asks Yes or No. No (index 1) returns false at
            // once, and Yes ends the script before the superclass runs. The doubled negation in
            // the test equals isScriptActive().
            if(bOnModify == false) {	// 切替ではない
                if(RJHorcGuide.getApiKind() != 2 &&
                   !(!super.isScriptActive())     ){
                    Object[] content = new Object[]{
                                                RJHorcGuide.cmdYes.getGuidance(),
                                                RJHorcGuide.cmdNo.getGuidance()    };
                    Object option = content[1];
                    msgInf = super.getMsg(6010, 9126);

                    if(1 ==
                                RJComDialog.show( this,
                                                    msgInf,
                                                    0,
                                                    content,
                                                    option)){
                        return false;
                    }else{
                        //スクリプト送信終了を送信
                        super.scriptTerminate();
                    }
                }
            }
        }

        // After the superclass accepts, bOnModify false discards pending edits, returns to mode 0
        // and hides the vendor 99 buttons, while bOnModify true shows btn_X for vendor 99.
        boolean bOK = super.setModify(bOnModify);

        if(bOK && bOnModify == false) {  // 切替

            StatusInit();
        }

        if(bOK) {
            // Normalモードにする
            if(bOnModify == false) {  // 切替
                RJRmcpGuide.setMode(0);
                if(99 == VenID){
                    btn_X.setVisible(false);
                    horcBtnDebug.setVisible(false);
                }
            }
            else {
                if(99 == VenID){
                    btn_X.setVisible(true);
                }
            }
        }

        return bOK;

    }	// setModify()_end


    //////////////////////////////////
    // 設定変更後で別PANELに切り替える前処理
    //////////////////////////////////
	public boolean chgChk() {

        // Delegates to the superclass; this tab adds no check of its own before a panel switch.
        return super.chgChk();

    }	// chgChk()_end


    //////////////////////////////////
    // HRCクロージング前処理
    //////////////////////////////////
	public boolean rmvChk() {

        // Uses the same script prompt as setModify when the user has write permission on an API
        // kind other than 2 with a script active, and answering No keeps the panel open. When the
        // superclass then agrees, the action buttons are disabled and the tree and both tables are
        // hidden, so nothing can be edited while the panel closes.
        boolean SendEnd = false;

        if(1 == hasWritePermission(
                                RJHorcGuide.getPPFunc(),
                                RJHorcGuide.getPPTabBase())
            && RJHorcGuide.getApiKind() != 2
            && super.isScriptActive()                   //スクリプト有効状態か
            ){
            // スクリプトチェック
            Object[] content = new Object[]{
                                        RJHorcGuide.cmdYes.getGuidance(),
                                        RJHorcGuide.cmdNo.getGuidance()    };
            Object option = content[1];
            msgInf = super.getMsg(6010, 9126);

            if(1 ==
                        RJComDialog.show( this,
                                            msgInf,
                                            0,
                                            content,
                                            option)){
                SendEnd = false;
                return SendEnd;
            }else{
                //スクリプト送信終了を送信
                super.scriptTerminate();
            }
        }
        SendEnd = super.rmvChk();
        //送信可能な場合はコンポーネントを使用不可にする。
        if(SendEnd){
            horcBtnOtherApply.setEnabled(false);
            horcBtnOtherCancel.setEnabled(false);

            horcOtherTree.setVisible(false);
            horcOtherTable.setVisible(false);
            horcOtherPresetTable.setVisible(false);
        }

        return SendEnd;

    }	// rmvChk()_end


    //////////////////////////////////
    // クロージング
    //////////////////////////////////
	public void rmvObj() {

        //リソースを開放
        super.rmvObj();
        // Runs after the superclass cleanup and drops the edit entries, table builders, main panel
        // and cached option data. Both table builders dereference getOtherInfo, so the panel
        // cannot be redrawn after this.
        freeSetParam();
        horcMakeOtherTable           = null;
        horcMakeOtherPresetTable     = null;
        horcChildPanelOther          = null;
        allOther                     = null;
        getOtherInfo                 = null;

    }	// rmvObj()_end()


    ////////////////////////////////////
    // 以下private用メソッド
    ////////////////////////////////////
    //ツリーの作成
    private void horcOtherTreeDisplay(){

        // Rebuilds the whole tree model on each call. It holds a hidden root, an option node with
        // the subsystem node and one CU node per LDKC index present in the data control, and for
        // vendor 99 a function SW node beside the option node. Each node's data is the key later
        // copied into nodeIntValue, and the view state is saved before setModel and restored after
        // it.
        RJRCTreeNode rootNode = new RJRCTreeNode(NULLSTRING);
        rootNode.setData(-1);

        //オプション
        RJRCTreeNode option = new RJRCTreeNode(RJHorcGuide.ChildOtherOption.getGuidance());
        option.setData(65536);
        option.setIcon(0);
        rootNode.add(option);

        //SubSystem（個別2階層目：サブシステム情報）
        RJRCTreeNode sub = new RJRCTreeNode(RJHorcGuide.ChildOtherSubsystem.getGuidance());
        sub.setData(69632);
        sub.setIcon(2);
        option.add(sub);

        //CUステータス（個別2階層目：CU情報）
        for(int ldkcIdx = 0; ldkcIdx < super.getRmcpDataCtl().getMAXLDKC(); ldkcIdx++) {

            boolean exsistCU = false;

            // The index list is fetched inside the loop, and when it is null every LDKC is skipped
            // and no CU node is built. Example: with MAXLDKC 4 and indexes for LDKC 0 and 2, CU
            // nodes with data 73728 and 73730 are added.
            Robj_interface_RJiLDKCIndex [] iLDKCIndexInf
                                = super.getRmcpDataCtl().getLDKCIndexData();

            if (null == iLDKCIndexInf) {
                continue;
            }

            for (int i = 0; i < iLDKCIndexInf.length; i++) {
                if (ldkcIdx == iLDKCIndexInf[i].getSLDKC()) {
                    exsistCU = true;
                    break;
                }

            }

            // CU情報がない場合、ツリーオブジェクト作成を行わない
            if (exsistCU == false) {
                continue;
            }

            StringBuffer soutBuf = null;

            soutBuf = new StringBuffer();
            soutBuf.append(RJHorcGuide.ChildOtherCU.getGuidance());

            // The label ends with the LDKC index formatted by RJComUty.itoh with 2 digits, inside
            // parentheses after the LDKC guidance and '#'.
            soutBuf.append("(");
            soutBuf.append(RJHorcGuide.GuidstrLDKC.getGuidance());
            soutBuf.append("#");
            soutBuf.append(RJComUty.itoh(ldkcIdx, 2, false));
            soutBuf.append(")");
            RJRCTreeNode CU = new RJRCTreeNode(soutBuf.toString());
            CU.setData(73728 + ldkcIdx);
            CU.setIcon(2);
            option.add(CU);
        }

        //ファンクションSW（個別1階層目）
        if (99 == VenID) {
            RJRCTreeNode funcSW = new RJRCTreeNode(RJHorcGuide.ChildOtherFuncSW.getGuidance());
            funcSW.setData(131072);
            funcSW.setIcon(0);
            rootNode.add(funcSW);
        }

        try {
            // ツリーの表示状態を一時保存
            treeRestore.saveViewComponent(horcOtherTree);
        } catch(UnsupportedComponentException ex) {
            ex.printStackTrace();
        }

        // A new model means new node objects, so a reselected node's path has the same text as
        // selectedPath but is not equal to it; the selection handler accepts that case even while
        // an operation is pending.
        DefaultTreeModel treeModel = new DefaultTreeModel(rootNode);

        horcOtherTree.setModel(treeModel);

        // ツリーノード単一選択の設定
        DefaultTreeSelectionModel selectionModel = new DefaultTreeSelectionModel();
        selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        horcOtherTree.setSelectionModel(selectionModel);

        // ツリーのCellRendererを設定する。
        horcOtherTree.setCellRenderer(horcOtherTreeRender);

        try {
            // ツリーの表示状態を復元する
            treeRestore.restoreViewComponent(horcOtherTree);
        } catch(UnsupportedComponentException ex) {
            ex.printStackTrace();
        }

        //ルートを非表示
        horcOtherTree.setRootVisible(false);
        // The root is hidden, so the option node and the function SW node appear as the top rows
        // with expand handles.
        horcOtherTree.setShowsRootHandles(true);

        //ツリーが選択されていない場合、自動的に最上位を選択
        if (horcOtherTree.getSelectionCount() == 0) {
            // When the restore left no selection, row 0, the option node, is selected and
            // expanded, and that selection fires horcOtherTree_valueChanged.
            horcOtherTree.setSelectionRow(0);
            //自動的に展開
            horcOtherTree.expandRow(0);
        }
    }

    /****************************************************************
      ツリーイベント
    ****************************************************************/
    private void horcOtherTree_valueChanged(TreeSelectionEvent event) {

        // Turns a tree selection into nodeIntValue and redraws the current-values table.
        // setPauseFlg becomes true when the new path prints the same as selectedPath but is a
        // different object, which happens after horcOtherTreeDisplay has replaced the model. Such
        // a reselection is accepted even with an operation pending, while a real change of node
        // during an operation is undone by restoring selectedPath.
        boolean setPauseFlg = false;

        TreePath newPath = event.getNewLeadSelectionPath();
        if(null == newPath){
            return;
        }

        //同じ表示内容のノードが再選択されたかチェック
        if(null != selectedPath &&
            newPath.toString().equals(selectedPath.toString()) &&
            !newPath.equals(selectedPath)){
            setPauseFlg = true;
        }

        //操作中は選択ノードを変更させない
        if(!setPauseFlg){
            if(opeType != 0) {

                horcOtherTree.setSelectionPath(selectedPath); //選択状態にする。
                return;
            }
        }

        // 選択されたツリーノードが無い場合このイベントは無視する
        if (horcOtherTree.getSelectionRows() == null) {
            return;
        }

        TreePath tmpPath = event.getNewLeadSelectionPath(); //選択パスを取得

        if(null != tmpPath){
            selectedPath = tmpPath;
            Object[] treePath = tmpPath.getPath(); //選択パスよりツリーノードを取得
            switch(tmpPath.getPathCount()) {       //ツリーの階層チェック

            // Depth 2 is a top-level node under the hidden root, either the option node or the
            // function SW node; its key is taken without a reload.
            case 2:
                RJRCTreeNode tNode = (RJRCTreeNode)treePath[1];
                if(tNode != null) {
                    nodeIntValue = tNode.getData();
                }
                break;
            // Depth 3 is the subsystem node or a CU node. When the key changes and allOther is
            // missing, or a CU is picked whose LDKC differs from allOther.LDKC or has no CU index
            // data, showPanel(true) reloads using the new nodeIntValue and the handler returns
            // without drawing. Example: allOther was read for LDKC 0 and the user picks data
            // 73730, so num is 2, which differs, and a reload starts.
            case 3:
                RJRCTreeNode tmpTNode = (RJRCTreeNode)treePath[2];
                if(tmpTNode != null) {
                    if(nodeIntValue != tmpTNode.getData()){

                        nodeIntValue = tmpTNode.getData();
                        if(allOther == null){
                            showPanel(true);
                            return;
                        }
                        if(73728 <= nodeIntValue &&
                           nodeIntValue < 73728 +
                                    super.getRmcpDataCtl().getMAXLDKC()){
                            int num = nodeIntValue - 73728;
                            if(num != allOther.LDKC
                                        || super.getRmcpDataCtl().getCUIndexData(num) == null){
                                showPanel(true);
                                return;
                            }
                        }
                    }
                }
                break;
            // Any other depth is logged and ignored, leaving nodeIntValue and the table unchanged.
            default:
                putLog(sTRCKey, "TreeNodeChange", "Unknown treeNode", 0);
                return;
            }
        }

        horcOtherTableDisplay();

    }

    //
    // テーブルデータ作成
    //
    private void horcOtherTableDisplay(){

        // Builds the current-values table for nodeIntValue. getOtherInfo supplies the row count,
        // headers, widths and cell text, and when it reports no rows, one dummy row with the
        // colmOtherNull headers is shown instead. attrb marks rows that already have a pending
        // edit of the matching kind, and padding starts at -1 in every cell.
        int fflag = 0; //ダミーフラグ

        // データを取得
        if(horcMakeOtherTable != null){
            horcMakeOtherTable = null;
        }
        int dataNum        = getOtherInfo.horcGetNumOfData(nodeIntValue); //データ数
        String[] colmHead;

        if(dataNum > 0){
            colmHead  = getOtherInfo.horcGetOtherTableColmHeader(nodeIntValue);
        }else{
            dataNum   = 1;
            fflag    = 1;
            colmHead  = colmOtherNull;
        }

        // Every array is sized dataNum by the header count, and the getOtherInfo setters fill
        // cells within that shape.
        String[][] data          = new String[dataNum][colmHead.length]; //表示データ
        int [][] alignment       = new int[dataNum][colmHead.length];
        RJRCCellDatExt[][] table = new RJRCCellDatExt[dataNum][colmHead.length];  //テーブルデータ
        int[] attrb              = new int[dataNum];            //設定変更フラグ用
        int[][] padding            = new int[dataNum][colmHead.length];
        int[] width              = new int[colmHead.length];

        for(int row = 0 ; row < dataNum; row++){
           attrb[row] = 0;
           for(int col = 0; col < colmHead.length; col++){
               data[row][col]      = new String();
               padding[row][col]    = -1;
           }
        }

        //列幅取得
        getOtherInfo.setColmWidth(nodeIntValue, width);

        if(fflag != 0){ //dummyデータ
            //表示データセット
            getOtherInfo.horcSetOtherTableNoDiaplay(data, alignment);
            horcOtherTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        }else{
            // The mask keeps bits 12 to 19, which maps CU keys to 73728 while 69632 and 131072
            // pass unchanged. Example: 73731 & 0xff000 = 73728, so LDKC 3 takes the CU branch with
            // ldkcNo 3, while the option key 65536 falls to the default branch.
            switch(nodeIntValue & 0xff000){
            case 69632:    //SubSystemを選択時
                //表示データセット
                horcOtherTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
                getOtherInfo.horcSetOtherTableSystemOpt(
                                dataNum, allOther, data, alignment);

                //setParam変換
                if(opeType == 6){
                    // A pending system option or function SW edit marks row 0 of its view; CU rows
                    // are marked by horcSetOtherAttrbCUOpt from the entries in setParam.
                    attrb[0] = 1;
                }
                break;
            case 73728:    //CUを選択時
                horcOtherTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
                int ldkcNo = nodeIntValue - 73728;
                getOtherInfo.horcSetOtherTableCUOpt(
                                dataNum, allOther, ldkcNo, data, alignment);
				//setParam変換
				if(opeType == 7){
                    getOtherInfo.horcSetOtherAttrbCUOpt(dataNum, alignment, setParam, attrb);
                }
                break;
            case 131072:  //ファンクションSWを選択時
                //表示データセット
                horcOtherTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                // Auto-resize is off for the function SW view, so its columns keep the widths from
                // setColmWidth and the horizontal scroll bar is used.
                getOtherInfo.horcSetOtherTableFuncSW(
                                dataNum, allOther, data, alignment);
                //setParam変換
                if(opeType == 1){
                    attrb[0] = 1;
                }
                break;
            default:
                horcOtherTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
                break;
            }
        }

        try {
            tableRestore.saveViewComponent(horcOtherTable);
        } catch(UnsupportedComponentException ex) {
            ex.printStackTrace();
        }

        //テーブル表示
        horcMakeOtherTable = new RJRmcpMakeTable();
        horcMakeOtherTable.makeRmcpTable(
                                    data, colmHead, horcOtherTable, horcOtherTableModel,
                                    horcOtherTableRend, table, alignment, padding, attrb, width);

        try {
            tableRestore.restoreViewComponent(horcOtherTable);
        } catch(UnsupportedComponentException ex) {
            ex.printStackTrace();
        }

    }           //horcOtherTableDisplay () end

    /**
     * Forwards a click on the scroll pane to the table handler with the same event.
     */
    final void horcOtherTableScrollPane_mouseClicked(MouseEvent e) {
        horcOtherTable_mouseClicked(e);
    }


    /**
     * Only an event whose modifiers equal BUTTON3_MASK exactly opens a menu, so a right click with
     * Shift or Ctrl held is ignored. The test nodeIntValue > 65536 excludes the option node and
     * the unset value -1, which have no menu.
     */
    final void horcOtherTable_mouseClicked(MouseEvent e) {

        if(e.getModifiers() != InputEvent.BUTTON3_MASK) {
            return;
        }

        Point selPoint = new Point(e.getX(), e.getY());
        RJRmcpMakeTable.listRClickCtrl(horcOtherTable, selPoint);

        if (nodeIntValue > 65536) { // オプションノード以外の場合
            int result = hasWritePermission(
                                    RJHorcGuide.getPPFunc(),
                                    RJHorcGuide.getPPTabBase());
            horcMenuDisplay(e, result);
        }

        selPoint = null;

        return;
    }


    ////////////////////////////////////
    // 右クリックメニュー表示
    // nodeIntValueに応じてメニュー項目を変更
    ////////////////////////////////////
    private void horcMenuDisplay(MouseEvent e, int iRes) {

        // Decides whether the single edit item in the node's popup is enabled. Write permission
        // must be 1, at least one row must be selected, no selected row may already carry
        // attribute bit 1, and opeType must be 0 or this node kind's code. Example: a CU row
        // selected with opeType 0 and permission 1 on API kind 2 enables the item only if
        // SystemSetting.Option[2] is 1.
        int entryCnt = 0;

        // 選択行のアトリビュート取得
        int count    = horcOtherTable.getSelectedRowCount();
        int[] select = horcOtherTable.getSelectedRows();

        RJRCCellDatExt[][] table  = new RJRCCellDatExt [count][1];

        for(int i = 0; i < count; i++) {
            table[i][0] = (RJRCCellDatExt) horcOtherTableModel.getValueAt(select[i], 0);
            // entryCnt counts selected rows whose first cell has attribute bit 1; any such row
            // disables editing, so the same row is not added as a second entry.
            if((table[i][0].getAttr() & 1) != 0){
                entryCnt++;
            }
        }

        switch(nodeIntValue & 0xff000){
        case 69632 :     //システムオプション表示

            //メニューの使用可・不可設定
            if(iRes == 1 && count > 0 && entryCnt == 0){
                if(opeType == 0
                    || opeType == 6){
                    menuItemSystemOpt.setEnabled(true);
                } else {
                    menuItemSystemOpt.setEnabled(false);
                }
            } else {
                menuItemSystemOpt.setEnabled(false);
            }

            // The popup is attached to the table, shown at the click point and detached again.
            horcOtherTable.add(horcPopupMenuSystemOpt);
            horcPopupMenuSystemOpt.show(horcOtherTable, e.getX(), e.getY());
            horcOtherTable.remove(horcPopupMenuSystemOpt);
            break;

        case 73728 :     //CUオプション表示

            menuItemCUOpt.setEnabled(false);
            if(iRes == 1 && count > 0 && entryCnt == 0
                && (opeType == 0
                    ||opeType == 7)){

                if(RJHorcGuide.getApiKind() == 2){
                    // MaxInitCuEnable有効時のみ使用可とする
                    if(allOther.SystemSetting.Option[2] == 1){
                        menuItemCUOpt.setEnabled(true);
                    }
                }else{
                    menuItemCUOpt.setEnabled(true);
                }
            }
            horcOtherTable.add(horcPopupMenuCUOpt);
            horcPopupMenuCUOpt.show(horcOtherTable, e.getX(), e.getY());
            horcOtherTable.remove(horcPopupMenuCUOpt);
            break;

        case 131072:     //ファンクションSW表示

            if(iRes == 1 && count > 0 && entryCnt == 0){
                if(opeType == 0
                    || opeType == 1 ){
                    menuItemFuncSW.setEnabled(true);
                } else {
                    menuItemFuncSW.setEnabled(false);
                }
            }else{
                menuItemFuncSW.setEnabled(false);
            }

            horcOtherTable.add(horcPopupMenuFuncSW);
            horcPopupMenuFuncSW.show(horcOtherTable, e.getX(), e.getY());
            horcOtherTable.remove(horcPopupMenuFuncSW);

            break;

        default:  //メニューを持たないノードの場合は処理しない
            putLog(sTRCKey, "horcMenuDisplay()", "Unknown treeNode", 0);
            break;
        }

        table = null;
    }   //horcMenuDisplay() end


    //////////////////////////////////
    // プリセットテーブルデータ作成
    //////////////////////////////////
    private void horcOtherPresetTableDisplay(int sizePreset) {

        /* データを取得 */
        if(horcMakeOtherPresetTable != null){
            horcMakeOtherPresetTable = null;
        }

        // Builds the preset table with sizePreset rows for the current opeType, using the header
        // set that getOtherInfo returns for it; the kind-specific fill method also sets padding
        // and widths. The last column auto-resizes for opeType 0, SIM clear and other unmatched
        // codes, and for CU options on API kind 2. The count label then shows the title, a colon
        // and the table's row count, for example the title followed by ': 3' for three entries.
        String[] colmPresetHead
                            = getOtherInfo.horcGetPresetTableColmHeader(opeType);

        horcOtherPresetTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        String [][] data            = new String [sizePreset][colmPresetHead.length]; //表示データ
        for(int row = 0; row < sizePreset; row++){
            for(int col = 0; col < colmPresetHead.length; col++){
                String dat  = new String();
                data[row][col] = dat;
            }
        }
        int[][] padding                   = new int[sizePreset][colmPresetHead.length];
        int[] width                    = new int[colmPresetHead.length];
        RJRCCellDatExt[][] table      = new RJRCCellDatExt[sizePreset][colmPresetHead.length];  //テーブルデータ

        switch(opeType){
        case 1 :     //ファンクションSW
            getOtherInfo.horcSetOtherTableDataForFuncSW(
                opeType, setParam, presetData, data, padding, width);

            break;
        case 7 :     //CUオプション
            if(RJHorcGuide.getApiKind() == 2){
                horcOtherPresetTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
            }

            getOtherInfo.horcSetOtherTableDataForCUOpt(
                opeType, setParam, presetData, data, padding, width);

            break;
        case 6 :     //システムオプション
            getOtherInfo.horcSetOtherTableDataForSystemOpt(
                opeType, setParam, presetData, data, padding, width);
            break;
        default :
            horcOtherPresetTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
            break;
        }

        horcMakeOtherPresetTable = new RJRmcpMakeTable();
        RJRmcpMakeTable.attrbFlag = 0;      // プリセットテーブルの場合 attrbFlag = 0;

        horcMakeOtherPresetTable.makeRmcpTable(
                                    data, colmPresetHead, horcOtherPresetTable,
                                    horcOtherPresetTableModel, horcOtherPresetTableRend,
                                    table, padding, width);

        //プリセット情報数表示
        jLabel_PresetCount.setText(new StringBuffer().append(
                                                RJHorcGuide.RCPresetTitle.getGuidance())
                                                .append(": ")
                                                .append(horcOtherPresetTable.getRowCount())
                                                .toString());

        table                       = null;

    }             //horcOtherPresetTableDisplay () end

    final void horcOtherPresetTableScrollPane_mouseClicked(MouseEvent e) {
        horcOtherPresetTable_mouseClicked(e);
    }


    /**
     * The same right-click rule applies as in the main table; the preset menu appears only while a
     * function SW, system option or CU option operation (1, 6 or 7) is pending.
     */
    final void horcOtherPresetTable_mouseClicked(MouseEvent e) {

        if(e.getModifiers() != InputEvent.BUTTON3_MASK) {
            return;
        }

        Point selPoint = new Point(e.getX(), e.getY());
        RJRmcpMakeTable.listRClickCtrl(horcOtherPresetTable, selPoint);

        switch(opeType) {
            case 1:
            case 6:
            case 7:
                horcPresetMenuDisplay(e);
                break;
            default:
                break;
        }
        selPoint  = null;
    }


    ////////////////////////////////////
    // プリセットテーブル右クリックメニュー表示
    ////////////////////////////////////
    private void horcPresetMenuDisplay(MouseEvent e) {

        // All three items start disabled. Modify and Delete need at least one selected row; Error
        // detail needs exactly one selected row whose last cell, the error-code column, holds
        // nonzero data.
        horcPresetMenuItemModify.setEnabled(false);
        horcPresetMenuItemDelete.setEnabled(false);
        horcPresetMenuItemErrorDetail.setEnabled(false);

        // 選択行数取得
        int count = horcOtherPresetTable.getSelectedRowCount();

        //選択項目数が0より大きい場合
        if( count > 0 ){
            horcPresetMenuItemModify.setEnabled(true);
            horcPresetMenuItemDelete.setEnabled(true);
            if(count ==1) {
                int selectRow = horcOtherPresetTable.getSelectedRow();
                int selectCol = horcOtherPresetTable.getColumnCount()-1;
                RJRCCellDatExt cellData = (RJRCCellDatExt)
                    horcOtherPresetTable.getValueAt(selectRow, selectCol);

                int errorCode = cellData.getData();
                if( errorCode != 0) {
                    horcPresetMenuItemErrorDetail.setEnabled(true);
                }
            }
        }

        //表示
        horcOtherPresetTable.add(horcPresetPopupMenu);
        horcPresetPopupMenu.show(horcOtherPresetTable, e.getX(), e.getY());
        horcOtherPresetTable.remove(horcPresetPopupMenu);
    }   //horcPresetMenuDisplay() end


    /*************************************************************
     * システムオプションを操作
     *
     ************************************************************/
    private void menuItemSystemOpt_actionPerformed(ActionEvent e) {

       //スクリプト送信状態かの判定
        if(!(RJHorcGuide.getApiKind() == 2)
            && super.isScriptActive()) {
            // While a script is active, except on API kind 2, editing is refused with a message
            // and opeType is left unchanged.
            Object[] content = new Object[]{RJHorcGuide.cmdOK.getGuidance()};
            Object option = content[0];
            msgInf = super.getMsg(6010, 9324);
            RJComDialog.show( this, msgInf, 0,
                               content, option);
            return;
        }

        // 種別セット
        opeType = 6;
        horcLabelOtherOpe.setText(RJHorcGuide.GuidstrSetRCSystemOpt.getGuidance());
        horcBtnClearSIM.setEnabled(false);

        // opeType and the label are set before the dialog opens, and a fresh setParamTmp is
        // created because showSystemOptDialog appends its seed entry to it.
        setParamTmp = null;
        setParamTmp = new ArrayList();

        //ダイアログ表示
        showSystemOptDialog();

    }   //menuItemSystemOpt_actionPerformed () end


    // システムオプション編集ダイアログの作成
    public void showSystemOptDialog() {
        // 新規設定の場合は現在のシステムオプションを渡す
        // 変更の場合は設定済のデータを渡す

        ArrayList param = null;

        // A new system option edit (opeType 6) seeds one entry from allOther's current system
        // setting, with Option[0] to Option[2] copied into the named fields, and puts it in
        // setParamTmp. A modify (86) hands the whole setParam list to the dialog instead. The
        // dialog is built with the modal flag set, closed through closeOperation's settings, and
        // centred on the main panel.
        if(opeType == 6){
            RJHorcEditOtherData systemData = new RJHorcEditOtherData();
            systemData.SettingType      = systemData.TYPE_SYSTEMOPT;
            systemData.MaxInitCopy  = allOther.SystemSetting.MaxInitCopy;
            systemData.PathBlockadeWatch = allOther.SystemSetting.PathBlockadeWatch;
            systemData.PathBlockadeSimWatch = allOther.SystemSetting.Option[0];
            systemData.RCUServiceSim_system = allOther.SystemSetting.Option[1];
            systemData.MaxInitCuEnable = allOther.SystemSetting.Option[2];
            systemData.errorflg         = systemData.ERROR_OFF;
            setParamTmp.add(systemData);
            param = setParamTmp;
        }else{
            param = setParam;
        }

        Frame parent =
            (Frame)SwingUtilities.getAncestorOfClass(
                                        Frame.class,
                                        horcChildPanelOther);

        dialog = new RJComModalDialog(parent,
                        super.getRmcpDataCtl().getDlgTitle(), true);

        //ダイアログをクローズする際の設定
        closeOperation(dialog);

        //ModalDialog
        dlgSystemOpt =
                    new RJHorcSystemOptPanel(   super.getRmcpDataCtl(),
                                                this,
                                                param,
                                                dialog);

        dialog.getContentPane().add(dlgSystemOpt , null);
        dialog.pack();
        dialog.setLocationRelativeTo(horcChildPanelOther);
        dialog.show();

    }       // showSystemOptDialog() end


    /*************************************************************
     * CUオプションを操作
     *
     ************************************************************/
    private void menuItemCUOpt_actionPerformed(ActionEvent e) {

        //スクリプト送信状態かの判定
        if(!(RJHorcGuide.getApiKind() == 2)
            && super.isScriptActive()) {
            Object[] content = new Object[]{RJHorcGuide.cmdOK.getGuidance()};
            Object option = content[0];
            msgInf = super.getMsg(6010, 9324);
            RJComDialog.show( this, msgInf, 0,
                               content, option);
            return;
        }

        // opeType　セット
        opeType = 7;
        horcLabelOtherOpe.setText(RJHorcGuide.GuidstrSetRCCUOpt.getGuidance());
        horcBtnClearSIM.setEnabled(false);

        // As with system options, the fresh setParamTmp must exist before showCUOptDialog adds one
        // entry per selected row.
        setParamTmp = null;
        setParamTmp = new ArrayList();

        //ダイアログ表示
        showCUOptDialog();

    }   //menuItemCUOpt_actionPerformed () end


    // CUオプション編集ダイアログの作成
    public void showCUOptDialog() {

        // A new CU edit (opeType 7) creates one entry per selected row of the current-values
        // table, taking the CU number from the first cell's data and the values from
        // allOther.CUSetting at that number. Example: rows whose first cells hold 0 and 5 give two
        // entries with CUNo 0 and 5. A modify (87) instead collects the setParam entries behind
        // the selected preset rows.
        ArrayList param = null;

        // 新規設定の場合は選択したCUのデータを渡す
        // 変更の場合はプリセットテーブルで選択したデータを渡す
        if(opeType == 7){

            //テーブル情報の取得
            int[] selRow = horcOtherTable.getSelectedRows();

            int selCnt = horcOtherTable.getSelectedRowCount();

            RJRCCellDatExt[][] data  = new RJRCCellDatExt[selCnt][1];

            for(int i = 0; i < selCnt; i++) {

                RJHorcEditOtherData param_data = new RJHorcEditOtherData();
                param_data.SettingType      = param_data.TYPE_CUOPT;

                data[i][0] = (RJRCCellDatExt) horcOtherTableModel.getValueAt(selRow[i], 0);
                param_data.CUNo      = data[i][0].getData();
                param_data.RCUServiceSim  = allOther.CUSetting[param_data.CUNo].RCUServiceSim;
                param_data.HostSupport    = allOther.CUSetting[param_data.CUNo].HostSupport;
                param_data.SusScpTime     = allOther.CUSetting[param_data.CUNo].SusScpTime;
                param_data.MaxInitCu = allOther.CUSetting[param_data.CUNo].Option[0];
                param_data.errorflg         = param_data.ERROR_OFF;
                param_data.MaxInitCuEnable = allOther.SystemSetting.Option[2];

                setParamTmp.add(param_data);

            }
            param = setParamTmp;

        }else{

            //テーブル情報の取得
            int[] selRow = RJRmcpMakeTable.originalIndex(horcOtherPresetTable);

            // The indexes returned by RJRmcpMakeTable.originalIndex are used as positions in
            // setParam. The list handed to the dialog holds the same objects that setParam stores,
            // so any change made to them is seen in setParam directly.
            int selCnt = horcOtherPresetTable.getSelectedRowCount();

            param = new ArrayList();

            for(int i = 0; i < selCnt; i++) {

                RJHorcEditOtherData param_data = new RJHorcEditOtherData();

                param_data =
                    (RJHorcEditOtherData)setParam.get(selRow[i]);

                param.add(param_data);
            }
        }

        Frame parent =
            (Frame)SwingUtilities.getAncestorOfClass(
                                        Frame.class,
                                        horcChildPanelOther);

        dialog = new RJComModalDialog(parent, super.getRmcpDataCtl().getDlgTitle(), true);
        closeOperation(dialog);

        dlgCUOpt =
                    new RJHorcCUOptPanel(   super.getRmcpDataCtl(),
                                            this,
                                            param,
                                            dialog);
        dialog.getContentPane().add(
                                dlgCUOpt, null);
        dialog.pack();
        dialog.setLocationRelativeTo(horcChildPanelOther);
        dialog.show();

    }       // showCUOptDialog () end


    /*************************************************************
     * ファンクションSW表示を操作
     *
     ************************************************************/
    private void menuItemFuncSW_actionPerformed(ActionEvent e) {

        //スクリプト送信状態かの判定
        if(!(RJHorcGuide.getApiKind() == 2)
            && super.isScriptActive()) {
            // The same script check as for the other option kinds blocks a function SW edit while
            // a script is active outside API kind 2.
            Object[] content = new Object[]{RJHorcGuide.cmdOK.getGuidance()};
            Object option = content[0];
            msgInf = super.getMsg(6010, 9324);
            RJComDialog.show( this, msgInf, 0,
                                content, option);
            return;
        }

        // opeType に種別セット
        opeType = 1;
        horcLabelOtherOpe.setText(RJHorcGuide.GuidstrSetRCFuncSW.getGuidance());
        horcBtnClearSIM.setEnabled(false);

        // The fresh setParamTmp receives the seeded function SW entry in showFuncSWDialog.
        setParamTmp = null;
        setParamTmp = new ArrayList();

        //ダイアログ表示
        showFuncSWDialog();

    }   //menuItemFuncSW_actionPerformed () end


    /*************************************************************
     * プリセットメニューから変更を選択時の処理
     *
     ************************************************************/
    void horcPresetMenuItemModify_actionPerformed(ActionEvent e) {

        // オペレーションタイプ変更
        opeType += 80;

        // Adding 80 turns 1, 6 and 7 into the modify codes 81, 86 and 87 that the show methods
        // test, and any other value is restored and logged. Example: a pending CU option (7)
        // becomes 87, so showCUOptDialog edits the selected preset rows instead of seeding new
        // ones.
        switch(opeType) {
            case 81:
                //ファンクションSW編集画面表示
                showFuncSWDialog();
                break;
            case 86:
                //システムオプション編集画面表示
                showSystemOptDialog();
                break;
            case 87:
                //CUオプション編集画面表示
                showCUOptDialog();
                break;
            default:
                opeType -= 80;
                putLog(sTRCKey, "MenuItemModify", "Unknown Operation", 0);
                break;

            }   //switch_end

    }   //horcPresetMenuItemModify_actionPerformed () end


    /*************************************************************
     * 削除
     *
     ************************************************************/
    void horcPresetMenuItemDelete_actionPerformed(ActionEvent e) {

        //確認メッセージ表示
        Object[] content = new Object[]{    RJHorcGuide.cmdOK.getGuidance(),
                                            RJHorcGuide.cmdCancel.getGuidance() };
        // The delete proceeds only when the first button, OK, is chosen.
        Object option = content[1];

        msgInf = getMsg(6010, 9111);

        if(0 != RJComDialog.show( this,
                                                msgInf,
                                                0,
                                                content,
                                                option)) {
            return;
        }

        // 全て削除の場合(残りがない場合)
        int totalCnt   = horcOtherPresetTable.getRowCount();

        int[] selectRows = RJRmcpMakeTable.originalIndex(horcOtherPresetTable);
        int selectCnt  = selectRows.length;

        int removeCnt = 0;

        // Selecting every row cancels the whole operation: StatusInit clears opeType and the
        // entries, Clear SIM is enabled again, and removeCnt stays 0, so the preset table is drawn
        // empty. Otherwise partialRemove removes the selected positions from setParam, and its
        // return value becomes the preset row count. Example: with 3 rows and 3 selected the
        // status resets, while with 1 of 3 selected partialRemove runs. The current-values table
        // is redrawn last so that its pending-edit marks match.
        if( totalCnt == selectCnt) {
            // 初期化
            StatusInit();
            horcBtnClearSIM.setEnabled(true);
        } else {
            // 一部だけ削除
            removeCnt = getOtherInfo.partialRemove(setParam, selectRows);
        }

        // プリセットテーブルの表示
        horcOtherPresetTableDisplay(removeCnt);

        // 左ペインのテーブル再表示
        horcOtherTableDisplay();

    }	// horcPresetMenuItemDelete_actionPerformed()_end


    /************************************************************
     // キャンセル
     ************************************************************/
    void horcPresetMenuItemCancel_actionPerformed(ActionEvent e) {

        //確認ダイアログ表示(OK/Cncel)
        Object[] content = new Object[]{    RJHorcGuide.cmdOK.getGuidance(),
                                            RJHorcGuide.cmdCancel.getGuidance() };
        Object option = content[1];
        msgInf
           = super.getMsg(6010, 9101);

        if (0
                != RJComDialog.show(this,
                                        msgInf,
                                        0,
                                        content,
                                        option)) {
            // ダイアログでOK以外が選択された場合
            return;
        }

        //リソースを開放
        StatusInit();

        //ボタン使用可
        horcBtnClearSIM.setEnabled(true);

        //プリセットテーブル表示
        horcOtherPresetTableDisplay(0);

        //テーブル表示
        horcOtherTableDisplay();

    }   // horcPresetMenuItemCancel_actionPerformed() end


    /*************************************************************
     * 詳細情報
     *
     ************************************************************/
    void horcPresetMenuItemErrorDetail_actionPerformed(ActionEvent e) {

        // 確認ボタン
        Object[] content = new Object[]{    RJHorcGuide.cmdOK.getGuidance() };
        // Shows the errors that the last apply recorded in presetData. Each list entry is an int
        // pair used as the two message numbers for getMsg, converted by RJRmcpErrMsgChg and shown
        // in its own dialog, one after another. An empty list shows the single message 6010/9332
        // instead.
        Object option = content[0];

        // エラーメッセージ(複数)の表示
        ArrayList errLst = presetData.getErrorList();
        int errSize = errLst.size();
        RJRmcpErrMsgChg chg = new RJRmcpErrMsgChg(super.getRmcpDataCtl());
        switch(errSize) {
            // エラー情報がない場合
            case 0:
                RJDataMsg noErrMsg = super.getMsg(6010, 9332);
            RJComDialog.show(this, chg.chgRmcpErrMsg(noErrMsg),
                                0,
                                                noErrMsg.getIconClass(),
                                                content,
                                                option);
                break;

            default:
                for(int i=0; i<errSize; i++) {
                    int[] msg = (int[])errLst.get(i);
                    RJDataMsg errMsg = super.getMsg(msg[0], msg[1]);
                    RJComDialog.show(this, chg.chgRmcpErrMsg(errMsg),
                                        0,
                                        errMsg.getIconClass(),
                                        content,
                                        option);
                }
                break;
        }

    }   // horcPresetMenuItemErrorDetail_actionPerformed()_end


    /*************************************************************
     * メンバ変数のメモリ割り当て解除
     *
     ************************************************************/
    private void freeSetParam() {

        // Drops the committed entries and the preset data; setParamTmp is not touched, so a dialog
        // in progress keeps its own list.
        setParam     = null;
        presetData   = null;

    }   //freeSetParam() end


    /*************************************************************
     * 設定パラメータ数の取得
     *
     ************************************************************/
    private int getSetParamSize() {

        // Returns 0 when no entries have been committed.
        int size = 0;
        if(setParam != null) {
            size = setParam.size();
        }
        return size;

    }   //getSetParamSize() end


    /*************************************************************
     * ダイアログのメモリ割り当て解除
     *
     ************************************************************/
    private void freeOtherDialog() {

        //Dialog
        dialog        = null;
        // Only drops the references; the window itself is not disposed here.
        dlgFuncSW      = null;
        dlgSystemOpt  = null;
        dlgCUOpt = null;

    }   //freeOtherDialog() end


    /*************************************************************
     * ダイアログからの戻り
     *
     ************************************************************/
    public void paramSetEnd(boolean enter) {

        //Modalダイアログ解放
        freeOtherDialog();

        // Handles the end of an edit dialog. With enter true, a modify code loses its 80 offset,
        // the new entries in setParamTmp are appended to setParam (created when null), presetData
        // is created on first use, and both tables are redrawn. With enter false, a modify code
        // loses its offset and nothing else changes, while a cancelled add discards setParamTmp
        // and, when no earlier entries exist, abandons the operation.
        if(enter) {
            // 追加ボタンで戻った場合 or 変更ボタンで戻った場合
            if(opeType >= 80) {
                // オペレーションタイプを元に戻す
                opeType -= 80;
            }

            // 一時保存しておいたデータをセットする
            if(setParamTmp != null) {
                // Example: setParam holds two CU entries and the dialog added one more, so
                // setParam grows to three and the preset table is drawn with 3 rows.
                if(setParam == null) {
                    setParam = new ArrayList();
                }
                for(int i=0; i<setParamTmp.size(); i++) {
                    setParam.add(setParamTmp.get(i));
                }
                setParamTmp = null;
            }

            // プリセットの新規作成
            if(presetData == null) {
                presetData = new RJRmcpPresetData();
            }

            // プリセットテーブルの作成
            horcOtherPresetTableDisplay(setParam.size());

            // 左ペインのテーブル再表示
            horcOtherTableDisplay();

            System.out.println("*** Return form dialog = TRUE.");
            System.out.print("    opeType = ");
            System.out.println(opeType);

        } else {
            // キャンセルボタンで戻った場合

            // モディファイボタン時の状態に戻す
            if(80 <= opeType) {
                // オペレーションタイプを元に戻す
                opeType -= 80;
            } else {
                // 追加ボタンを押した後、キャンセルした場合
                setParamTmp = null;
                if(setParam != null && setParam.size() > 0){
                    System.out.println("*** Return form dialog = FALSE.");
                    System.out.print("    opeType = ");
                    System.out.println(opeType);
                    return;
                }
                // With no entries left the pending operation is abandoned, and clearing bInitReq
                // keeps showPanel from queuing a new reload before it redraws.
                bInitReq = false;
                StatusInit();

                showPanel(true);
            }
            System.out.println("*** Return form dialog = FALSE.");
            System.out.print("    opeType = ");
            System.out.println(opeType);
        }
    }

    ////////////////////////
    // ファンクションSW編集ダイアログの作成
    ////////////////////////
	void showFuncSWDialog() {

        // A new function SW edit (opeType 1) seeds one system-unit entry holding both words of
        // allOther.SystemSetting.FuncSW; a modify (81) passes only setParam's first entry.
        ArrayList param = null;

        if(opeType == 1){
            RJHorcEditOtherData systemData = new RJHorcEditOtherData();
            systemData.FuncSW           = new int[2];
            systemData.SettingType      = systemData.TYPE_FUNCSW;
            systemData.unit     = systemData.UNIT_SYSTEM;
            systemData.FuncSW[0]    = allOther.SystemSetting.FuncSW[0];
            systemData.FuncSW[1]    = allOther.SystemSetting.FuncSW[1];
            systemData.errorflg         = systemData.ERROR_OFF;
            setParamTmp.add(systemData);
            param = setParamTmp;
        }else{
            RJHorcEditOtherData systemData = new RJHorcEditOtherData();
            systemData = (RJHorcEditOtherData) setParam.get(0);
            param = new ArrayList();
            param.add(systemData);
        }

        Frame parent =
	        (Frame)SwingUtilities.getAncestorOfClass(
                                        Frame.class,
                                        horcChildPanelOther);

		dialog = new RJComModalDialog(parent, super.getRmcpDataCtl().getDlgTitle(), true);
        closeOperation(dialog);

        dlgFuncSW =
                    new RJHorcFuncSWPanel(super.getRmcpDataCtl(),
                                                    this,
                                                    param,
                                                    dialog);

        if(null == dlgFuncSW){
            System.out.println("--- Dialog is NULL!!");
        }

        dialog.getContentPane().add(
                                dlgFuncSW, null);

        dialog.pack();

        dialog.setLocationRelativeTo(horcChildPanelOther);
        dialog.show();

    }       // showFuncSWDialog() end


    /*************************************************************
     * RecoverEndWatch  通信終了メッセージチェック
     *
     ************************************************************/
    public boolean endRecoverEnd() {

		//コネクションエラー後の処理

        //ステータス取得
	    int	errorLevel = msgInf.getErrorLevel();

        // Reads the error level of msgInf, so msgInf must be set beforehand. Both branches pass
        // the level to endRequest, and the method returns false when getEndMngSts reports a
        // nonzero end state and true otherwise.
        if(super.getEndMngSts(errorLevel) != 0) {
            System.out.println("HrcOthers_endRecoverEnd() AbEnd!!"
                +"errLevel=" + errorLevel);
            super.endRequest(errorLevel);
            return false;
        } else {
            System.out.println("HrcOthers_endRecoverEnd() End!!"
                + "errLevel=" + errorLevel);
            super.endRequest(errorLevel);
            return true;
        }


    }   // endRecoverEnd()_end


    /************************************************************
     * Apply処理
     ************************************************************/
	private void horcBtnOtherApply_actionPerformed(ActionEvent e) {


        // Runs on the event thread and only validates and starts the worker: nothing is sent
        // unless an operation is pending (nonzero opeType) and the user confirms with OK.
        BtnCnt = 0;   //ボタンＸカウンタリセット

        msgInf = null;

        Object[] contentCon = new Object[] { RJHorcGuide.cmdOK.getGuidance(),
                                             RJHorcGuide.cmdCancel.getGuidance() };
        Object option = contentCon[1];

        Object[] contentOK = new Object[] { RJHorcGuide.cmdOK.getGuidance() };

        //ステータスチェック
	    boolean chkSts = true;
   		if(opeType == 0){
       		chkSts = false;
       	}
       	if(!chkSts){
            msgInf = super.getMsg(6010, 5030);
	        RJComDialog.show( this,
            					msgInf,
            					0,
                                contentOK,
                                contentOK[0]);
			return;
		}

        //送信確認ダイアログの表示
        msgInf = getMsg(6010, 9102);

        if(0 !=
                RJComDialog.show( this,
                                    msgInf,
                                    0,
                                    contentCon,
                                    option)) {
            // ダイアログでOK以外が選択された場合
            return;
      	}

		try {
            // The send runs on ThreadApply so that the event thread is not held while applyExe
            // waits on the data control; if a previous worker is still alive, the click is
            // ignored.
            if(th == null || !th.isAlive()){
                //スレッドの初期化
                th = new ThreadApply(
                    	this,
                    	this,   //親のポインタ
                    	horcTimer  //Timerオブジェクト
                    	);

                //スレッドの実行
                th.start();
            }else{
                return;
            }
		} catch(Exception ex) {
			super.ExceptionProcess(ex);
		}
		return;
	}
	//horcBtnOtherApply_actionPerformed() end


	////////////////////////
    // Applyボタン処理
    ////////////////////////
    public boolean applyExe() {

        // Runs on the ThreadApply worker and needs presetData to exist, which paramSetEnd or the
        // Clear SIM handler creates. It first clears the previous error list. For Clear SIM (5) it
        // hands a HRCCompleteSIM with Dummy 0 to the data control, and for option edits it hands
        // over a clone of allOther with every setParam entry copied onto it. apply then sends it;
        // on success refreshBasicInfo runs.
        boolean bRet = true;

        //エラーリストをクリア
        presetData.removeErrorList(-1, -1);

    	if(opeType == 5) {

			putLog(sTRCKey, "Apply", "ClearSIM Start", 0);

            System.out.println(sTRCKey
                + "Clear Remote Copy SIM start");

	    	HRCCompleteSIM horcCrSim = new HRCCompleteSIM();
	    	presetData.Obj  = horcCrSim;
    		horcCrSim.Dummy = 0;
            super.getDataCtl().setHRCCompleteSIM(horcCrSim);
        }else{

            //現在のRMCPCUOptionからクローンを作成
            presetData.Obj   = allOther.clone();
            // Changes go into a clone, so allOther keeps the values last read until the post-Apply
            // re-fetch replaces it; a failed clone ends the Apply with false.
            if (presetData.Obj == null) {
                putLog(sTRCKey, "Apply", "Making PresetData Fails", 0);
                return false;
    		}

            // セットデータから該当する項目を複写する。
            for(int i=0 ; i<setParam.size() ; i++) {
                // Each entry's error flag is cleared before copying, so only a failure of this
                // send marks it again.
                RJHorcEditOtherData editData = (RJHorcEditOtherData)setParam.get(i);
                editData.errorflg = editData.ERROR_OFF;

                //設定種別ごとの振り分け
                switch(editData.SettingType) {
                    case RJHorcEditOtherData.TYPE_SYSTEMOPT:
                        ((RMCPCUOption)presetData.Obj).SystemSetting.MaxInitCopy  = editData.MaxInitCopy;
                        ((RMCPCUOption)presetData.Obj).SystemSetting.PathBlockadeWatch = editData.PathBlockadeWatch;
                        ((RMCPCUOption)presetData.Obj).SystemSetting.Option[0] = editData.PathBlockadeSimWatch;
                        ((RMCPCUOption)presetData.Obj).SystemSetting.Option[1] = editData.RCUServiceSim_system;
                        ((RMCPCUOption)presetData.Obj).SystemSetting.Option[2] = editData.MaxInitCuEnable;
                        break;
                    // CU entries write into CUSetting at their own CUNo, so entries for different
                    // CUs combine in one object, and when two entries name the same CU the later
                    // one's values remain.
                    case RJHorcEditOtherData.TYPE_CUOPT:
                    ((RMCPCUOption)presetData.Obj).CUSetting[editData.CUNo].RCUServiceSim = editData.RCUServiceSim;
                        ((RMCPCUOption)presetData.Obj).CUSetting[editData.CUNo].HostSupport   = editData.HostSupport;
                        ((RMCPCUOption)presetData.Obj).CUSetting[editData.CUNo].SusScpTime = editData.SusScpTime;
                        ((RMCPCUOption)presetData.Obj).CUSetting[editData.CUNo].Option[0] = editData.MaxInitCu;
                        break;
                    case RJHorcEditOtherData.TYPE_FUNCSW:
                        ((RMCPCUOption)presetData.Obj).SystemSetting.FuncSW[0] = editData.FuncSW[0];
                        ((RMCPCUOption)presetData.Obj).SystemSetting.FuncSW[1] = editData.FuncSW[1];
                        break;
                    // An entry of unknown type ends the Apply with false before anything is sent.
                    default:
                        putLog(sTRCKey, "Apply", "Unknown Operation", 0);
                        return false;
                }
            }
            // ファンクションSW設定時のみ設定済フラグを立てる
            if(opeType == 1){
                ((RMCPCUOption)presetData.Obj).FuncSWOption = FUNCSWOPT_SET;
            }else{
                ((RMCPCUOption)presetData.Obj).FuncSWOption = FUNCSWOPT_NOTSET;
            }

			if(RJHorcGuide.getApiKind()==2) {
                ((RMCPCUOption)presetData.Obj).FuncSWOption |= FUNCSWOPT_PP;
			}
			// HDM有効時
			if(RJHorcGuide.getApiKind()==3) {
                ((RMCPCUOption)presetData.Obj).FuncSWOption |= FUNCSWOPT_HDM;
			}

            putLog(sTRCKey, "Apply", "RMCPCUOption", 0);

            System.out.println(sTRCKey
                + ", applyExe Option, waitCtl.");
            super.waitCtl();

            super.getDataCtl().setObject((RMCPCUOption)presetData.Obj);
        }

        //設定通信
        bRet = apply(presetData);
        if(bRet == false) {
            // Clear SIM has no entries, so only option edits get ERROR_ON, which the next preset
            // redraw can show.
            if(opeType != 5){
                for(int i=0; i<setParam.size(); i++) {
                    // エラー項目の表示を挿入する
                    RJHorcEditOtherData editData = (RJHorcEditOtherData)setParam.get(i);
                    editData.errorflg = editData.ERROR_ON;
                }
            }
            // With an abnormal end state reported by getEndMngSts, the method returns at once and
            // skips refreshBasicInfo; ThreadApply then handles the error using the same msgInf.
            int errorLevel = msgInf.getErrorLevel();
            if(super.getEndMngSts(errorLevel) != 0) {
                System.out.println(sTRCKey
                    + ", ChildPanelOthers:applyExe() AbEnd!!");
                return bRet;
            }
        }else if(opeType == 5){
            // A successful Clear SIM shows its completion message from the worker before
            // returning.
            Object[] content = new Object[] { RJHorcGuide.cmdOK.getGuidance() };
            Object option = content[0];
            msgInf = super.getMsg(6010, 9008);
            //完了ダイアログ表示
            RJComDialog.show( this,    msgInf, 0,
                                content, option);

            putLog(sTRCKey, "ClearSIM", "End", 0);

            System.out.println(
                "Clear Remote Copy SIM end = " + bRet);
        }
        if(bRet){
            refreshBasicInfo();
        }

        return bRet;

    }   //applyExe() end

    /**
     * パラメータ編集後のオプション情報を再取得する。
     *
     */
    private boolean getAllOtherOption() {
        // Repeats renewData's CU index, CU option and LDKC index requests without the script state
        // request, then sends them and waits, returning the result of startAndWaitRenewData.
        // ThreadApply calls it after an option Apply so that allOther can be replaced by the
        // values now stored.
        System.out.println(sTRCKey
                + " , getAllOtherOption, waitCtl.");

        int mfLdkcNo = 0;
        if((73728 <= nodeIntValue) &&
                                (nodeIntValue < (73728 + super.getRmcpDataCtl().getMAXLDKC()))){
            mfLdkcNo = nodeIntValue - 73728;

            //CUインデックスの取得要求
            RJRmcpRenewRequest request = new RJRmcpRenewRequest();

                Robj_interface_RJSetGettingParamVol rjSetGettingParamVol =
                                                        new RJSetGettingParamVol();
                if(2 == RJHorcGuide.getApiKind()){
                    rjSetGettingParamVol.setBOpenVolume(true);
                }else{
                    rjSetGettingParamVol.setBMFVolume(true);
                }

                Robj_interface_RJiLDKCIndex [] iLDKCIndex = new Robj_interface_RJiLDKCIndex[1];
                iLDKCIndex[0] = new RJiLDKCIndex();
                iLDKCIndex[0].setSLDKC((short)mfLdkcNo);
            request.getCUIndex(iLDKCIndex, rjSetGettingParamVol);
            entryRenewData(request);
        }

        //RMCPCUOptionのRenewDataを発行&リスト登録
        RJRmcpRenewRequest request = new RJRmcpRenewRequest();
        request.getRmcpCUOption(mfLdkcNo);
        entryRenewData(request);

        //LDKCインデックスのRenewDataを発行&リスト登録
        request = new RJRmcpRenewRequest();
        request.getLDKCIndex();
        entryRenewData(request);

        //エントリーした一連のデータを一括で取得 ... 完了まで待つ
        return startAndWaitRenewData();

    }   //getAllOtherOption() end

    /**
     * Cancelボタン実行関数
     *
     */
	private void horcBtnOtherCancel_actionPerformed(ActionEvent e) {

        // Discards a pending operation after OK: the status is reset, Clear SIM is enabled, the
        // preset table is drawn with 0 rows and the current-values table is redrawn without
        // pending marks. With nothing pending it only shows a message.
        BtnCnt = 0;   //ボタンＸカウンタリセット

        Object[] contentCon = new Object[] { RJHorcGuide.cmdOK.getGuidance(),
                                             RJHorcGuide.cmdCancel.getGuidance() };
        Object option = contentCon[1];

        Object[] contentOK = new Object[] { RJHorcGuide.cmdOK.getGuidance() };

        //ステータスチェック
        boolean chkSts = true;
   	 	if(opeType == 0){
       	 	chkSts = false;
       	}
       	if(!chkSts){
            msgInf = super.getMsg(6010, 5030);
	        RJComDialog.show( this,
            					msgInf,
            					0,
                                contentOK,
                                contentOK[0]);
			return;
		}
	 	msgInf = super.getMsg(6010, 9101);

        if (0
                != RJComDialog.show(this,
                                        msgInf,
                                        0,
                                        contentCon,
                                        option)) {
            // ダイアログでOK以外が選択された場合
            return;
        }


        //リソースを開放
        StatusInit();

        //ボタン使用可
        horcBtnClearSIM.setEnabled(true);

        //プリセットテーブル表示
        horcOtherPresetTableDisplay(0);

        //テーブル表示
        horcOtherTableDisplay();

	}	//horcBtnOtherCancel_actionPerformed() end


    /**
     * 設定通信
     *
     */
    public boolean apply(RJRmcpPresetData presetData) {

        // Sends presetData through the data control and turns the outcome into an error-list entry
        // and, on failure, a message dialog. The steps are the superclass status check, a wait,
        // Apply2Start, waitDC and a second wait, then the end status. A nonzero end status becomes
        // the message pair from status entries 0 and 1. A zero status reads the RCErrorInf reply,
        // where Rslt 0 is success and records (0, 0). Any failure sets applyErrFlg false and
        // returns false.
        boolean bRet = false;
        msgInf = null;

        Object[] contentCon = new Object[] { RJHorcGuide.cmdOK.getGuidance(),
                                             RJHorcGuide.cmdCancel.getGuidance() };

        Object[] contentOK = new Object[] { RJHorcGuide.cmdOK.getGuidance() };

        //ステータスチェック
        if(!super.chkSts()){
            msgInf = super.getMsg(6010, 5030);
            RJComDialog.show( this,
                                msgInf,
                                0,
                                contentOK,
                                contentOK[0]);
            applyErrFlg = false;
            return bRet;
        }

        System.out.println(sTRCKey + ", apply-1, waitCtl.");
        super.waitCtl();

        if(!super.getDataCtl().Apply2Start()){
            presetData.addErrorList(6010, 7301);
            msgInf = super.getMsg(6010, 7301);
            RJComDialog.show( this,
                                msgInf,
                                0,
                                contentOK,
                                contentOK[0]);
            applyErrFlg = false;
            return bRet;
        }

        super.getDataCtl().waitDC();
        System.out.println(sTRCKey + ", apply, getEndData.");
        System.out.println(sTRCKey + ", apply-2, waitCtl.");
        super.waitCtl();

        ArrayList endStatus = super.getDataCtl().getEndStatus();
        if(((Integer)endStatus.get(0)).intValue() != 0){
            Integer recvFlg = (Integer)endStatus.get(0);
            Integer executeType = (Integer)endStatus.get(1);
            msgInf = super.getMsg(recvFlg, executeType);
            // Error level 9 is neither recorded in the error list nor shown here; ThreadApply
            // handles that level through modifyrecovery.
            if(msgInf.getErrorLevel() != 9){
                presetData.addErrorList(recvFlg, executeType);
            }
        }else{
            RCErrorInf errInf = (RCErrorInf)super.getDataCtl().getApply2Data();
            System.out.println(sTRCKey + ", apply, getApply2Data.");
            if(errInf != null){
                if(errInf.Rslt == 0){
                    presetData.addErrorList(0, 0);
                    bRet = true;
                }else if(errInf.NumofOrder >= 1 && errInf.NumofOrder <= errInf.tDetail.length){
                    // A failed result whose order count lies between 1 and the detail array length
                    // is mapped by RJRmcpError to a 6005 message; other counts give 7303, and a
                    // missing reply gives 7302.
                    RJRmcpError rmcpError = new RJRmcpError();
                    int rmcpErrcd = rmcpError.getRmcpErrcd(errInf.Rslt);
                    presetData.addErrorList(6005, rmcpErrcd);
                    msgInf = super.getMsg(6005, rmcpErrcd);
                }else{
                    presetData.addErrorList(6010, 7303);
                    msgInf = super.getMsg(6010, 7303);
                }
            }else{
                presetData.addErrorList(6010, 7302);
                msgInf = super.getMsg(6010, 7302);
            }
        }

        // Every failure branch above assigns msgInf, and it is left set so that ThreadApply can
        // read its error level.
        if(!bRet){
            if(msgInf != null && msgInf.getErrorLevel() != 9){
                RJComDialog.show(this,
                                    new RJRmcpErrMsgChg(super.getRmcpDataCtl()).chgRmcpErrMsg(msgInf),
                                    0,
                                    msgInf.getIconClass(),
                                    contentOK,
                                    contentOK[0]);
            }
            applyErrFlg = false;
        }

        return bRet;

    }   //apply() end


    /**
     * Apply処理終了後の画面更新
     *
     */
    private void horcTimerReceived() {

        // Runs on the event thread after each ThreadApply that reaches a timer start. Clear SIM
        // only resets the status. A failed option Apply with entries still present keeps them and
        // redraws both tables so that the ERROR_ON flags show. Otherwise the status is reset,
        // Clear SIM is enabled, and when allOther exists the tables are redrawn from the
        // re-fetched data, the tree selection is restored, and the Apply message is shown if the
        // re-fetch worked and no error occurred.
        if(opeType == 5){
            StatusInit();
        }else if(!applyErrFlg && setParam != null){
            //エラー時は設定内容を残して再表示
            horcOtherPresetTableDisplay(setParam.size());
            horcOtherTableDisplay();
        }else{
            StatusInit();
            horcBtnClearSIM.setEnabled(true);
            horcMakeOtherPresetTable = null;
            if(allOther != null){
                horcOtherPresetTableDisplay(0);
                horcOtherTableDisplay();
                horcOtherTree.setSelectionPath(selectedPath);
                if(postProResFlag == 0 && applyErrFlg){
                    putApplyMSG(msgInf);
                }
            }
        }
        // Resetting the flag here readies it for the next run, which also sets it true at the
        // start.
        applyErrFlg = true;
        repaint();

    }   //horcTimerReceived() end


    /**
     * ダイアログをクローズする際の設定
     *
     */
    public void closeOperation(RJComModalDialog dialog) {
        // Each of the three edit dialogs gets these settings: it is disposed on close, it cannot
        // be resized, and it gets a window listener that receives this panel.
        dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        dialog.setResizable(false);
        dialog.addWindowListener(new RJHorcChildPanelOthersClosure22(this));
    }


    /**
     * debug用ボタン実行関数
     *
     */
	void horcBtnSpecial_actionPerformed(ActionEvent e) {

		// The button's text holds its state. With Special, a password dialog is shown, and its
		// panel writes the result into errMsgMode[0]: 1 changes the text to Debug, and anything
		// else hides the button, shows btn_X and sets mode 0. errMsgMode is read right after show
		// returns, so the dialog must block until it is closed. Pressing the button while it reads
		// Debug returns to mode 0 in the same way.
		if(0 == horcBtnDebug.getText().compareTo("Special")) {

			// Passwordを入力するダイアログを表示
			int errMsgMode[] = new int[2];
	        Frame parent =
		        (Frame)SwingUtilities.getAncestorOfClass(
                                            Frame.class,
                                            this);

			RJComModalDialog dialog
				= new RJComModalDialog(parent,
							 super.getRmcpDataCtl().getDlgTitle(), true);

			RJHorcPassWord dlgPassword
				= new RJHorcPassWord(super.getRmcpDataCtl(),
										errMsgMode,
										dialog);

			dialog.getContentPane().add(
									dlgPassword, null);

			dialog.pack();
			dialog.setLocationRelativeTo(this);
			dialog.show();

			if(errMsgMode[0] == 1) {
				// 暗証番号が正しい
				horcBtnDebug.setText("Debug");
			} else {
				horcBtnDebug.setVisible(false);
				btn_X.setVisible(true);
				// お客様に戻す(参照モードにする)
				RJRmcpGuide.setMode(0);
			}

			// 廃棄
			dlgPassword = null;
			dialog      = null;
			parent      = null;
			str = "";

		} else {
			horcBtnDebug.setVisible(false);
			btn_X.setVisible(true);
			// お客様に戻す(参照モードにする)
			RJRmcpGuide.setMode(0);
		}

	}	// horcBtnSpecial_actionPerformed()_end


    /************************************************************
     // ×ボタンが押されたときの処理
     ************************************************************/
    void btn_X_actionPerformed(ActionEvent e) {

        // With a nonzero write permission, presses are counted: the first press makes BtnCnt 1,
        // the second makes it 2, and the third, finding 2, shows the Special button, hides btn_X
        // and resets the count. With permission 0, presses do nothing.
        int mode = hasWritePermission(
        								RJHorcGuide.getPPFunc(),
										RJHorcGuide.getPPTabBase());

        if(0 != mode){

            //3回押下でSpecialボタンを表示
	    	if(BtnCnt == 2){
		      	horcBtnDebug.setText("Special");
		      	horcBtnDebug.setVisible(true);
		      	btn_X.setVisible(false);
		      	BtnCnt = 0; 	//ボタンＸカウンタリセット
		    }else{
            	BtnCnt ++;
            }
	    	System.out.println("Select button X : " + BtnCnt);
        }

	}	// btn_X_actionPerformed()_end


    /************************************************************
      SIMクリアボタン押下時
     ************************************************************/
	void horcBtnClearSIM_actionPerformed(ActionEvent e) {

        // Allowed only with nothing pending. After OK, opeType becomes 5 and a fresh presetData is
        // created for applyExe, then ThreadApply sends the clear. If a worker is still running,
        // the mode is reset through StatusInit instead and nothing is sent.
        BtnCnt = 0;   //ボタンＸカウンタリセット

        msgInf = null;

        Object[] contentCon = new Object[] { RJHorcGuide.cmdOK.getGuidance(),
                                             RJHorcGuide.cmdCancel.getGuidance() };
        Object option = contentCon[1];

        Object[] contentOK = new Object[] { RJHorcGuide.cmdOK.getGuidance() };

        //ステータスチェック（操作中でないこと）
	    boolean chkSts = true;
   		if(opeType == 0){
       		chkSts = true;
       	}else{
       		chkSts = false;
       	}
       	if(!chkSts){
            msgInf = super.getMsg(6010, 5030);
	        RJComDialog.show( this,
            					msgInf,
            					0,
                                contentOK,
                                contentOK[0]);
			return;
		}
		msgInf = super.getMsg(6010, 9113);

        if (0
                !=  RJComDialog.show(this,
                                        msgInf,
                                        0,
                                        contentCon,
                                        option)) {
            // ダイアログでOK以外が選択された場合
            return;
        }

		//OpeTypeをClearSIMモードに変更
		opeType = 5;
		horcLabelOtherOpe.setText(RJHorcGuide.GuidstrClearSIM.getGuidance());

		presetData = new RJRmcpPresetData();

		try {
            //スレッドが動作中の場合は初期化のみ
            if(th == null || !th.isAlive()){
                th = new ThreadApply(
                    	this,
                    	this, //親のポインタ
                    	horcTimer //Timerオブジェクト
                    	);

                //スレッドの実行
                th.start();
            }else{
                //初期化
                StatusInit();
                return;
            }

        } catch(Exception ex) {
			super.ExceptionProcess(ex);
            return;
		}

	}	//horcBtnClearSIM_actionPerformed()


    /**************************************************
     ***      内容 :
     ***        TABLEヘッダーの動きがスクロールバーの
     ***  動きに付いていくようにしてタイトルがずれないようにする。
     **************************************************/
    private void tblHead_ValueChanged(JTable target) {

            // Sets the header's preferred width to the table's current width whenever that width
            // is positive, so the header matches the scrolled table and the titles stay over their
            // columns; a zero width, before layout, leaves the header as it is.
            JTableHeader tbHd = target.getTableHeader();
            Dimension dItem  = target.getSize();
            Dimension hDim  = tbHd.getPreferredSize();

            if( dItem.width > 0 ){
                    hDim.width = dItem.width;
                    tbHd.setPreferredSize(hDim);
            }
            target.repaint();
    }

    /**************************************************************************
        ThreadApply : Apply処理用スレッドクラス
    **************************************************************************/
    public static class ThreadApply extends Thread {

        //インターフェース
        private RJHorcChildPanelOthers m_parent;
        /**
         * Worker thread for one Apply or Clear SIM. It is static and receives the panel twice, as
         * m_externalParent and m_parent; both constructor calls pass the same panel, so the two
         * names reach the same fields. It shows progress around applyExe, handles abnormal ends,
         * re-fetches option data after option edits, and starts threadTimer so that the screen
         * update runs on the event thread.
         */
        private Timer threadTimer;
        private final RJHorcChildPanelOthers m_externalParent;

        //コンストラクタ
        public ThreadApply(
                            RJHorcChildPanelOthers m_externalParent,
                            RJHorcChildPanelOthers parent,
                            Timer timer
                             ) {
            this.m_externalParent = m_externalParent;
            m_parent = parent;
            threadTimer = timer;

        }   //ThreadApply() end

        //スレッドの実体
        public void run(){

            System.out.println("thread_run_others");

            boolean   bRet;
            int       errorLevel;

            // Flags are reset before applyExe because apply only sets applyErrFlg to false, so a
            // value left over from an earlier run would otherwise skew horcTimerReceived.
            m_externalParent.applyErrFlg = true;
            m_externalParent.postProResFlag = 0;

            //Apply実施
            try{
                m_parent.openProgress();

                bRet = m_parent.applyExe();
            }catch(Exception ex){
                // An exception is passed to ExceptionProcess and the worker returns without
                // starting the timer, so horcTimerReceived does not run for this attempt; the
                // finally block still closes the progress display.
                m_parent.ExceptionProcess(ex);
                return;
            }finally{
                m_parent.closeProgress();
            }

	        //異常処理チェック
        	if(!bRet) {
            	// For an abnormal end state at error level 9, modifyrecovery runs with the
            	// recovery flag and execute type from getEndStatus, and the pending operation and
            	// its entries are dropped. Any abnormal end then calls endRequest(level, 0) and
            	// starts the timer. A failure with a normal end state only calls endRequest(level)
            	// and continues to the re-fetch.
            	errorLevel = m_externalParent.msgInf.getErrorLevel();

                if(m_parent.getEndMngSts(errorLevel) != 0) {
                    if(errorLevel == 9){

                        ArrayList errData;

                        errData = m_parent.getDataCtl().getEndStatus();
                        int recoveryFlg = ((Integer)errData.get(0)).intValue();
                        int executeType = ((Integer)errData.get(1)).intValue();

                        errorLevel
                            = m_parent.modifyrecovery(recoveryFlg,executeType);

                        //設定パラメータ初期化
                        m_externalParent.opeType = 0;
                        m_externalParent.horcLabelOtherOpe.setText(RJRmcpGuide.GuidstrNoOperation.getGuidance());
                        m_parent.freeSetParam();
                    }
                	//異常処理
                    if(0 != m_parent.endRequest(errorLevel, 0)){
                    }
                    System.out.println("OthersThreadApply:run() AbEnd!!");
	                threadTimer.start();
                    return;

                } else {
                    m_parent.endRequest(errorLevel);
                }
			}

			//SIMクリア以外はオプション情報を再取得
            if(m_externalParent.opeType != 5){
                // Only option edits re-read the data. A failed re-fetch sets postProResFlag to -1
                // and bShowFlag to false; a successful one replaces allOther with the data
                // control's new option data and logs the case where it is null.
                m_externalParent.putLog(m_externalParent.sTRCKey, "Apply", "--- Renew START.", 0);
                System.out.println(m_externalParent.sTRCKey
                        + ", Apply, Renew START.");
	        	if(!m_externalParent.getAllOtherOption()) {
                    m_externalParent.postProResFlag = -1;
                    m_externalParent.bShowFlag = false;
                } else {
                    m_externalParent.bShowFlag = true;
		        	m_externalParent.allOther = m_parent.getDataCtl().getRmcpCUOptionData();
		        	if(m_externalParent.allOther == null) {
			        	m_externalParent.putLog(m_externalParent.sTRCKey, "Apply", "allOther = null", 0);
                        System.out.println(m_externalParent.sTRCKey
                            + ", Apply, allOther = null!!");
			        }
                    m_externalParent.putLog(m_externalParent.sTRCKey, "Apply", "--- Renew END.", 0);
                    System.out.println(m_externalParent.sTRCKey
                            + ", Apply, Renew END.");
                }
            }
            // The timer is started last, so horcTimerReceived sees the re-fetched allOther and the
            // final flags.
            threadTimer.start();
            System.out.println("OthersThreadApply:run() End!!");
        }
	}


    /**
     * One edit entry from a dialog. Because it is an inner class, each instance belongs to a panel
     * instance. SettingType picks the fields that applyExe copies: the five system fields, the CU
     * fields written at CUNo, or the two FuncSW words. errorflg is set to ERROR_ON for every entry
     * after a failed option Apply and back to ERROR_OFF before the next send.
     */
    public class RJHorcEditOtherData {

        // 種別セット
        static final int TYPE_SYSTEMOPT   = 1;
        static final int TYPE_CUOPT  = 2;
        static final int TYPE_FUNCSW      = 3;

        // 設定単位
        static final int UNIT_SYSTEM    = 0;  // システム
        static final int UNIT_SLPR      = 1;  // SLPR単位
        static final int UNIT_CLPR      = 2;  // CLPR単位

		static final int NOT_DISPLAY = -1; // 未表示

        // エラーフラグ
        static final int ERROR_OFF = 0;
        static final int ERROR_ON  = 1;

        int SettingType;

        /**
         * PathBlockadeSimWatch, RCUServiceSim_system and MaxInitCuEnable correspond to
         * SystemSetting.Option[0] to Option[2], both when an entry is seeded and when applyExe
         * writes it back.
         */
        int MaxInitCopy;
        int PathBlockadeWatch;
        int PathBlockadeSimWatch;
        int RCUServiceSim_system;
        int MaxInitCuEnable;

        /**
         * CUNo indexes allOther.CUSetting, and MaxInitCu corresponds to that CU's Option[0]; CU
         * entries also carry MaxInitCuEnable, copied from SystemSetting.Option[2].
         */
        int CUNo;
        int RCUServiceSim;
        int HostSupport;
        int SusScpTime;
        int MaxInitCu;


        /**
         * unit is set to UNIT_SYSTEM when a function SW entry is seeded.
         */
        int unit;

        int slprNo;
        int clprNo;

        /**
         * FuncSW holds two words, indexes 0 and 1, copied from and back to SystemSetting.FuncSW.
         */
        int[] FuncSW;
        int errorflg;
    }
}
