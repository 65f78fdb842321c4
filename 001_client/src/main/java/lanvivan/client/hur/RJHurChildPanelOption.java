/*
 * Builds and drives the option tab of the history management panel: a tree on the left, an option
 * table at the upper right, and a table of reserved operations (presets) below it. showPanel
 * fetches data into outputArray through the inherited getData, reading index 0 as the system
 * option data and index 1 as the CU index array, then rebuilds both table displays, the tree and
 * the current table. Selecting the root shows the system option table, and selecting an LDKC node
 * shows a SIM report table for that LDKC. Right-click menus add presets, which are marked blue in
 * the option tables, while the inherited opeType and presetClassObj hold the pending reservation
 * until clearPresetDisplay resets them. The SIM button sends a separate completion request and
 * then reads its end status.
 */
package lanvivan.client.hur;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.BitSet;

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
import javax.swing.border.Border;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;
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
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.com.restoreview.DefaultTreeViewRestorer;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.horc.RJRCTreeNode;
import lanvivan.client.hur.dialog.RJHurSystemOptionDialog;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.serverux.dataimpl.HURcompleteSIM;
import lanvivan.serverux.dataimpl.HURerrorDetail;
import lanvivan.serverux.dataimpl.HURerrorSummary;
import lanvivan.serverux.dataimpl.HURgetSystemOption;

/**
 * 履歴管理タブ / オプション画面
 *
 */
public class RJHurChildPanelOption extends RJHurAbsChildPanel implements RJHurMacro{

	// メニュー
	private int whichMenu;
		// 1: ツリー、2: テーブル時

	// 一時的に固定値
	private final int MENU_OF_TREE = 1;
	/**
	 * whichMenu is set to one of these two values by the right-click handlers. getSelectCells
	 * reads it to return every row of the option table for the tree menu, or only the selected
	 * rows for the table menu.
	 */
	private final int MENU_OF_TABLE = 2;

	// 取得データの状態変化
    private final int OPT_TREENODE_CLPR = 0x1000;
    /**
     * An LDKC tree node stores this flag plus its LDKC value, and getLdkcFromTreeNode tests the
     * flag and subtracts it to recover the value. For example, LDKC 5 is stored as 0x2005; 0x2005
     * & 0x2000 is non-zero, and 0x2005 - 0x2000 gives 5.
     */
    private final int OPT_TREENODE_LDKC = 0x2000;

    // 更新するデータ種別（更新時に使用する）
	private int[] refreshData = {
		  2
		, 4
	};

    // 取得データ
	private Robj_interface_RJiCUIndex[] cuIndex = null;

	// タブデータ
	private ArrayList outputArray;

	// テーブル表示データ
	private RJHurSystemOptionTableDisplay sysTblDisplay;
	private RJHurSIMOptionTableDisplay simTblDisplay;
	/**
	 * absTblDisplay and optTable are kept as a pair, either the system option display with
	 * sysOptTable or the SIM display with simReportTable. optTree_valueChanged switches both
	 * together, and tableDisplay, setValidMenu and the tree menu act on whichever pair is current.
	 */
	private RJHurAbsTableDisplay absTblDisplay;

	// ガイドクラス
	private RJHurGuide guid;

	/**
	 * presetDisplay hands this parser to presetRestore each time, before the preset table's view
	 * is saved and restored.
	 */
	private RJComTableParser presetParser = new RJComTableParser();

	// パネル
	private JPanel buttomPanel = new JPanel();
	/**
	 * buttomPanel holds the title, the buttons and treeSplitPane. treeSplitPane holds the tree
	 * panel on the left and tblSplitPane on the right, and tblSplitPane stacks the option table
	 * panel above the preset table panel.
	 */
	private JPanel squarePanel = new JPanel();
	private JPanel treeScrlPanePanel = new JPanel();
	private JPanel optTblScrlPanePanel = new JPanel();
	private JPanel presetTblScrlPanePanel = new JPanel();

	private JPanel presetTitlePanel = new JPanel();
	private JPanel presetOpePanel = new JPanel();

	// スクロールペイン
	private JScrollPane treeScrlPane = new JScrollPane();
	private JScrollPane optTblScrlPane = new JScrollPane();
	private JScrollPane presetTblScrlPane = new JScrollPane();

	// スクロールバー
	private JScrollBar optTblScrlBar = optTblScrlPane.getHorizontalScrollBar();
	/**
	 * These are the horizontal scroll bars of the two table panes. Their listeners call
	 * tblScrlBar_ValueChanged on every adjustment, which sets each table header's width to its
	 * table's width.
	 */
	private JScrollBar presetTblScrlBar = presetTblScrlPane.getHorizontalScrollBar();

	// スプリットパネル
	private JSplitPane treeSplitPane = new JSplitPane();
	private JSplitPane tblSplitPane = new JSplitPane();

	// ラベル
	private JLabel titleLabel = new JLabel();
	private JLabel presetTitleLabel = new JLabel();
	private JLabel presetOpeLabel = new JLabel();
	private JLabel presetCountLabel = new JLabel();

	// ボタン
	private JButton btnApply = new JButton();
	private JButton btnCancel = new JButton();
	private JButton btnSIM = new JButton();

	// テーブル
	private JTable  optTable = null;
	/**
	 * sysOptTable is filled by the system option display and simReportTable by the SIM display.
	 * presetTable gets its model from the preset object in presetDisplay, or an empty model in
	 * clearPresetDisplay.
	 */
	private JTable  sysOptTable = new JTable();
	private JTable  clprOptTable = new JTable();
	private JTable  simReportTable = new JTable();
	private JTable  presetTable = new JTable();

	// テーブルの表示ビュー復元クラス
	private DefaultTableViewRestorer presetRestore;

	// テーブルヘッダー
	private JTableHeader sysOptTblHeader = sysOptTable.getTableHeader();
	private JTableHeader clprOptTblHeader = clprOptTable.getTableHeader();
	private JTableHeader simReportTblHeader = simReportTable.getTableHeader();
	private JTableHeader presetTblHeader = presetTable.getTableHeader();

	// ツリー
	private RJComDnDTree optTree = new RJComDnDTree();
	/**
	 * rootNode is created once in initial and then kept. treeDisplay empties and refills its
	 * children and wraps it in a new model on every display.
	 */
	private RJRCTreeNode rootNode;
	private RJRCTreeNode clprNode;
	private RJRCTreeNode cuNode;

	// 一般グループ用メニュー
	private JPopupMenu popupMenu = new JPopupMenu();
	/**
	 * One popup is shared by the tree and the option table. menuControl enables its items from a
	 * bit mask before each show.
	 */
	private JMenuItem menuItemCLPROpt, menuItemSysOpt, menuItemSIMReport;

	// プリセット用メニュー
	private JPopupMenu popupMenuPreset = new JPopupMenu();
	/**
	 * presetMenuDisplay enables these preset items from the preset table selection and opeType
	 * each time the menu opens.
	 */
	private JMenuItem menuItemModify, menuItemCancel, menuItemError;



	/**
	 * constructor
	 * @param imDc	RJHurDataControl
	 */
	public RJHurChildPanelOption(RJHurDataControl imDc) {
		super(imDc);

		guid = hurDC.getHurGuide();
		outputArray = new ArrayList();
		// The same outputArray is registered with the superclass here and later filled by getData
		// in showPanel. This registration must happen before the first showPanel call.
		setRefreshData(refreshData, outputArray);

		sysTblDisplay = new RJHurSystemOptionTableDisplay(imDc, this, sysOptTable);
		simTblDisplay = new RJHurSIMOptionTableDisplay(imDc, this, simReportTable);

		// The panel starts on the system option pair, matching the root row that treeDisplay
		// selects when nothing is selected.
		absTblDisplay = sysTblDisplay;
		optTable = sysOptTable;

		initial();
	}



	/**
	 * 初期化
	 */
	private void initial(){

		// パネル
		this.setBackground(guid.color("JNLTAB_HPcolor"));
		// The outer panels use null layouts with fixed pixel bounds, so the 800x570 panel size and
		// the rectangles below have to be changed together. Only the panels that hold the scroll
		// panes use BorderLayout. Colours and texts come from the guide by key.
		this.setMinimumSize(new Dimension(800,570));
		this.setPreferredSize(new Dimension(800,570));
		this.setLayout(null);

		buttomPanel.setLayout(null);				// パネル
		buttomPanel.setBounds(new Rectangle(4,4,792,549));
		buttomPanel.setBackground(guid.color("JNLTAB_BASE_PANEL_BGClr"));

		squarePanel.setLayout(null);
		squarePanel.setBackground(guid.color("JNLTAB_SQUARE_PANEL_BGClr"));
		squarePanel.setBounds(new Rectangle(4,4,12,24));
		buttomPanel.add(squarePanel, null);

		// ラベル

		titleLabel.setFont(RJComFont.ppTitleFont);
		titleLabel.setForeground(guid.color("JNLTAB_TITLE_LABEL_FOREClr"));
		titleLabel.setText(guid.text("OPTTAB_TITLE_LABEL"));
		titleLabel.setBounds(new Rectangle(24,4,500,24));
		buttomPanel.add(titleLabel, null);

			// 適用ボタン
		btnApply.setBackground(guid.color("JNLTAB_APPLY_BUTTON_BGClr"));
		btnApply.setForeground(guid.color("JNLTAB_APPLY_BUTTON_FOREClr"));
		btnApply.setFont(RJComFont.buttonFont);
		btnApply.setText(guid.text("JNLTAB_APPLY_BUTTON"));
		btnApply.setBounds(new Rectangle(580,516,101,26));
		btnApply.setToolTipText(guid.text("JNLTAB_APPLY_BUTTON_TIP"));
		buttomPanel.add(btnApply, null);

			// 取消ボタン
		btnCancel.setBackground(guid.color("JNLTAB_CANCEL_BUTTON_BGClr"));
		btnCancel.setForeground(guid.color("JNLTAB_CANCEL_BUTTON_FOREClr"));
		btnCancel.setFont(RJComFont.buttonFont);
		btnCancel.setText(guid.text("JNLTAB_CANCEL_BUTTON"));
		btnCancel.setBounds(new Rectangle(686,516,101,26));
		btnCancel.setToolTipText(guid.text("JNLTAB_CANCEL_BUTTON_TIP"));
		buttomPanel.add(btnCancel, null);

			// ＳＩＭレポート作成ボタン
		btnSIM.setBackground(guid.color("JNLTAB_CANCEL_BUTTON_BGClr"));
		btnSIM.setForeground(guid.color("JNLTAB_CANCEL_BUTTON_FOREClr"));
		btnSIM.setFont(RJComFont.buttonFont);
		btnSIM.setText(guid.text("SIMCOMP_BUTTON"));
		btnSIM.setBounds(new Rectangle(650,4,102,24));
		btnSIM.setToolTipText(guid.text("SIMCOMP_BUTTON_TIP"));
		buttomPanel.add(btnSIM, null);

		// The SIM button is hidden in two cases: getPPKind is 0 under an HM common control, or
		// getPPKind is 1 otherwise. In the other combinations it stays visible.
		if(hurDC.getCommonDC().isHM()){
			if(hurDC.getPPKind()== 0){
				btnSIM.setVisible(false);
			}
		}else{
			if(hurDC.getPPKind()== 1){
				btnSIM.setVisible(false);
			}
		}

		// スプリットパネル : ツリー＜ーー＞テーブル

		treeSplitPane.setBounds(new Rectangle(4,40,784,469));
		treeSplitPane.setBackground(guid.color("JNLTAB_TREE_SPLITPANE_BGClr"));
		treeSplitPane.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
		// The tree gets the first 148 pixels. The right side is tblSplitPane, whose preferred
		// width is 628.
		treeSplitPane.setDividerLocation(148);

		// ツリー

		Border linborw = BorderFactory.createLineBorder(guid.color("JNLTAB__BDRClr"), 4);
		treeScrlPanePanel.setBorder(linborw);
		treeScrlPanePanel.setLayout(new BorderLayout());
		treeScrlPanePanel.setBounds(new Rectangle(0,0,784,469));
		treeScrlPanePanel.setBackground(guid.color("JNLTAB_TREE_PANEL_BGClr"));
		treeScrlPanePanel.add(treeScrlPane, null);
		// The tree goes straight into the viewport. It is hidden until treeDisplay has given it a
		// model.
		treeScrlPane.getViewport().add(optTree, null);
		treeSplitPane.add(treeScrlPanePanel, JSplitPane.LEFT);

		tblSplitPane.setLayout(null);
		tblSplitPane.setPreferredSize(new Dimension(628,469));
		tblSplitPane.setBackground(guid.color("JNLTAB_TABLE_SPLITPANE_BGClr"));
		tblSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		// The option table gets the upper 260 pixels of the right side, and the preset table gets
		// the rest.
		tblSplitPane.setDividerLocation(260);

		// 	オプションテーブル
		linborw = BorderFactory.createLineBorder(guid.color("JNLTAB__BDRClr"), 4);
		optTblScrlPanePanel.setBorder(linborw);
		optTblScrlPanePanel.setLayout(new BorderLayout());
		optTblScrlPanePanel.setBounds(new Rectangle(0,0,628,469));
		optTblScrlPanePanel.setBackground(guid.color("JNLTAB_JNLTABLE_PANEL_BGClr"));
		optTblScrlPanePanel.add(optTblScrlPane, BorderLayout.CENTER);

		// sysOptTable is the first view of this viewport. optTree_valueChanged later removes the
		// current table from this same viewport and adds the other one.
		optTblScrlPane.getViewport().add(sysOptTable, null);
		tblSplitPane.add(optTblScrlPanePanel, JSplitPane.TOP);

		// 	プリセットテーブル
		linborw = BorderFactory.createLineBorder(guid.color("JNLTAB__BDRClr"), 4);
		presetTblScrlPanePanel.setBorder(linborw);
		presetTblScrlPanePanel.setLayout(new BorderLayout());
		presetTblScrlPanePanel.setBounds(new Rectangle(0,0,628,469));
		presetTblScrlPanePanel.setBackground(guid.color("JNLTAB_PRETABLE_PANEL_BGClr"));
		presetTblScrlPanePanel.add(presetTblScrlPane, BorderLayout.CENTER);
		presetTblScrlPane.getViewport().add(presetTable, null);
		tblSplitPane.add(presetTblScrlPanePanel, JSplitPane.BOTTOM);

		presetTitlePanel.setLayout(null);
		presetTitlePanel.setPreferredSize(new Dimension(620,20));
		presetTitlePanel.setBackground(guid.color("JNLTAB_PRETITLE_PANEL_BGClr"));
		presetTitlePanel.add(presetTitleLabel, null);

		presetTitleLabel.setFont(RJComFont.labelFont);
		presetTitleLabel.setForeground(guid.color("JNLTAB_PRETITLE_LABEL_FOREClr"));
		presetTitleLabel.setText(guid.text("JNLTAB_PRETITLE_LABEL"));
		presetTitleLabel.setBounds(new Rectangle(6,0,100,20));

		// The title bar goes above the preset table. The operation and count labels go below it;
		// showOperationType fills them and clearPresetDisplay resets them.
		presetTblScrlPanePanel.add(presetTitlePanel, BorderLayout.NORTH);

		presetOpePanel.setLayout(null);
		presetOpePanel.setPreferredSize(new Dimension(620,20));
		presetOpePanel.setBackground(guid.color("JNLTAB_PREOPE_PANEL_BGClr"));
		presetOpePanel.add(presetOpeLabel, null);
		presetOpePanel.add(presetCountLabel, null);

		presetOpeLabel.setFont(RJComFont.labelFont);
		presetOpeLabel.setForeground(guid.color("JNLTAB_PREOPETYPE_LABEL_FOREClr"));
		presetOpeLabel.setText(guid.text("JNLTAB_PREOPETYPE_LABEL"));
		presetOpeLabel.setBounds(new Rectangle(8,0,300,20));

		presetCountLabel.setFont(RJComFont.labelFont);
		presetCountLabel.setForeground(guid.color("JNLTAB_PREOPECOUNT_LABEL_FOREClr"));
		presetCountLabel.setText(guid.text("JNLTAB_PREOPECOUNT_LABEL"));
		presetCountLabel.setBounds(new Rectangle(400,0,140,20));

		presetTblScrlPanePanel.add(presetOpePanel, BorderLayout.SOUTH);

		treeSplitPane.add(tblSplitPane, JSplitPane.RIGHT);
		buttomPanel.add(treeSplitPane, null);

		this.add(buttomPanel, null);

		// ルートノードの作成
		rootNode = new RJRCTreeNode(guid.text("OPTTAB_TREE_ROOT"));
		// The root's data is -1. optTree_valueChanged sets nodeValue to -1 itself for a path of
		// length 1 and does not read this value.
		rootNode.setData(-1);
		rootNode.setIcon(0);
		optTree.setVisible(false);

		// テーブル設定
		sysOptTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		// All four tables allow row selection only. The system and SIM tables stretch their last
		// column, while the CLPR and preset tables keep their column widths and scroll
		// horizontally.
		sysOptTable.setCellSelectionEnabled(false);
		sysOptTable.setColumnSelectionAllowed(false);
		sysOptTable.setRowSelectionAllowed(true);

		clprOptTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		clprOptTable.setCellSelectionEnabled(false);
		clprOptTable.setColumnSelectionAllowed(false);
		clprOptTable.setRowSelectionAllowed(true);

		simReportTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		simReportTable.setCellSelectionEnabled(false);
		simReportTable.setColumnSelectionAllowed(false);
		simReportTable.setRowSelectionAllowed(true);

		presetTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		presetTable.setCellSelectionEnabled(false);
		presetTable.setColumnSelectionAllowed(false);
		presetTable.setRowSelectionAllowed(true);

		menuItemCLPROpt = new JMenuItem(guid.text("JNLTAB_MENU_CLPROPT"));
		menuItemSysOpt = new JMenuItem(guid.text("JNLTAB_MENU_SYSOPT"));
		menuItemSIMReport = new JMenuItem(guid.text("OPTTAB_MENU_SIM"));
		menuItemModify = new JMenuItem(guid.text("JNLTAB_MENU_MODIFY"));
		menuItemCancel = new JMenuItem(guid.text("JNLTAB_MENU_CANCEL"));
		menuItemError = new JMenuItem(guid.text("JNLTAB_MENU_ERROR"));

		menuItemCLPROpt.setFont(RJComFont.menuFont);
		menuItemSysOpt.setFont(RJComFont.menuFont);
		menuItemSIMReport.setFont(RJComFont.menuFont);
		menuItemModify.setFont(RJComFont.menuFont);
		menuItemCancel.setFont(RJComFont.menuFont);
		menuItemError.setFont(RJComFont.menuFont);

		// メニュー一覧の作成

		popupMenu.add(menuItemSysOpt);

		// The SIM report item is added only when getPPKind is 0. That is the same case in which
		// treeDisplay adds LDKC nodes under which SIM rows can be chosen.
		if(hurDC.getPPKind() == 0){
			popupMenu.addSeparator();
			popupMenu.add(menuItemSIMReport);
		}

		popupMenuPreset.add(menuItemModify);
		popupMenuPreset.addSeparator();
		popupMenuPreset.add(menuItemCancel);
		popupMenuPreset.addSeparator();
		popupMenuPreset.add(menuItemError);

		// リスナーの付加

		optTree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				optTree_valueChanged(e);
			}
		});
		optTree.addMouseListener(new RJHurChildPanelOptionClosure2(this));
		sysOptTable.addMouseListener(new RJHurChildPanelOptionClosure3(this));
		clprOptTable.addMouseListener(new RJHurChildPanelOptionClosure4(this));
		simReportTable.addMouseListener(new RJHurChildPanelOptionClosure5(this));
		presetTable.addMouseListener(new RJHurChildPanelOptionClosure6(this));

		// メニューリスナーの追加

		menuItemCLPROpt.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				menuItemCLPROpt_actionPerformed(e);
			}
		});
		menuItemSysOpt.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				menuItemSysOpt_actionPerformed(e);
			}
		});
		menuItemSIMReport.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				menuItemSIMReport_actionPerformed(e);
			}
		});
		menuItemModify.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				menuItemModify_actionPerformed(e);
			}
		});
		menuItemCancel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				menuItemCancel_actionPerformed(e);
			}
		});
		menuItemError.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				menuItemError_actionPerformed(e);
			}
		});

		// ボタンリスナーの追加

		btnApply.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				btnApply_actionPerformed(e);
			}
		});

		btnCancel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				btnCancel_actionPerformed(e);
			}
		});

		btnSIM.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				btnSIM_actionPerformed(e);
			}
		});

		// テーブルヘッダーリスナーの追加

		sysOptTblHeader.addMouseListener(new RJHurChildPanelOptionClosure16(this));
		clprOptTblHeader.addMouseListener(new RJHurChildPanelOptionClosure17(this));
		simReportTblHeader.addMouseListener(new RJHurChildPanelOptionClosure18(this));
		presetTblHeader.addMouseListener(new RJHurChildPanelOptionClosure19(this));

		// 水平スクロールバーリスナーの追加
		optTblScrlBar.addAdjustmentListener(new AdjustmentListener() {
			// The optTable field is read when the event arrives, so after the tree swaps tables it
			// is the current table's header that is resized.
			public void adjustmentValueChanged(AdjustmentEvent e) {
				tblScrlBar_ValueChanged(optTable);
			}
		});
		presetTblScrlBar.addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent e) {
				tblScrlBar_ValueChanged(presetTable);
			}
		});
	}



	/**
	 * タブの表示
	 *
	 * @return	表示時エラー無：ture
	 */
	public boolean showPanel(boolean keepPreset) {

		// The buttons are disabled for the whole refresh. They are re-enabled from write
		// permission at the end, even after an exception is caught. With keepPreset false any
		// preset is cleared; with true an existing preset is kept and its rows are marked blue
		// again.
		boolean normal = true;

		enableButton(false);

		try{
			if(presetRestore == null){
				// presetRestore is created on the first show and bound to the preset table for the
				// life of the panel.
				presetRestore = new DefaultTableViewRestorer(presetTable);
			}

			// showPanelEnable is set true at the end of every call. A later call therefore fetches
			// again unless other code clears the flag in between; when it is false, the data
			// already in outputArray is shown again.
			if(showPanelEnable){
				normal = getData(refreshData, outputArray);
			}

			if(normal){
				// Both displays are rebuilt from the same system option object at index 0. The SIM
				// display is rebuilt for the LDKC only later, when an LDKC node is selected.
				HURgetSystemOption data = (HURgetSystemOption)outputArray.get(0);
				sysTblDisplay.createTableData(data);
				simTblDisplay.createTableData(data);

				if(presetClassObj != null){
					if(!keepPreset){
						clearPresetDisplay();
					}else if(presetClassObj.hasPreset()){
						sysTblDisplay.toBlue(presetClassObj);
						simTblDisplay.toBlue(presetClassObj);
					}
				}
			}else{
				// When the fetch fails, both tables lose their blue marks and the preset is
				// cleared. The tree and table are still redrawn from whatever outputArray already
				// holds.
				putLog(hurDC.getPPString(), "showPanel()", "getData() ABEND!!", 0);
				System.out.println(hurDC.getPPString()+", showPanel(), getData() ABEND!!");
				sysTblDisplay.toBlack();
				simTblDisplay.toBlack();
				clearPresetDisplay();
			}

			treeDisplay();
			tableDisplay();

		}catch(Exception e){
			putLog(hurDC.getPPString(), "showPanel()", "Exception!!", 0);
			System.out.println(hurDC.getPPString()+", showPanel(), Exception!!");
			e.printStackTrace();
			normal = false;
		}

		showPanelEnable = true;
		// When no preset object exists, enableButton also sets the SIM button from this same
		// permission.
		enableButton(hurDC.hasWritePermission());

		return normal;
	}



	/**
	 * 子要素時ダイアログオープン時用処理
	 *
	 *  @param added		追加成功時
	 *  @param presets		追加プリセットデータコレクション
	 *  @param applied		apply時処理か否か（true：apply時、false：修正時）
	 */
	public void dialogClose(boolean added, ArrayList presets, boolean applied) {

		// This is the callback for a dialog opened by this panel. With applied false, only the
		// status is reset, and only when a preset object exists but holds no preset, so an
		// existing reservation survives. With applied true, the returned presets are added when
		// added is true, and then the preset table, blue marks, table and labels are redrawn.
		boolean apply = applied;

		if(!apply){
			try{
				if(presetClassObj != null){
					if(!presetClassObj.hasPreset()){
						statusInitialize();
					}
				}

			}catch(Exception e){
				e.printStackTrace();
				putLog(hurDC.getPPString(), "dialogClose()", "Exception!!", 0);
			}
			return;
		}

		try{
			ArrayList newPresets = new ArrayList();

			if(added){
				newPresets.clear();
				for(int i=0; i<presets.size(); i++){
					// Each entry must be an RJHurAbsPresetData. Any other type raises a
					// ClassCastException, which is logged below and leaves the display unchanged.
					newPresets.add((RJHurAbsPresetData)presets.get(i));
				}
				// presetClassObj must be non-null here. menuItemSysOpt creates it before opening
				// the dialog.
				presetClassObj.addPreset(newPresets);
			}

			presetDisplay();

			// Only the system option table is recoloured here. toBlack clears the old marks so
			// that toBlue shows exactly the current presets.
			sysTblDisplay.toBlack();
			sysTblDisplay.toBlue(presetClassObj);

			tableDisplay();
			showOperationType();

		}catch(Exception e){
			e.printStackTrace();
			putLog(hurDC.getPPString(), "dialogClose()", "Exception-2!!", 0);
		}
	}



    /**
     * 各ツリーノードの表示を行う
     *
     */
	private void treeDisplay(){

		// LDKC children are built only when getPPKind is 0 and the CU index array is not null. In
		// that case there is one node per distinct LDKC, in first-seen order. For example, LDKC
		// values 1, 3, 1 give two nodes with data 0x2001 and 0x2003, each labelled with its value
		// as two hex digits through itoh. Otherwise the root's children are left as they are.
		try{
			if(hurDC.getPPKind() == 0){
				cuIndex = (Robj_interface_RJiCUIndex[])outputArray.get(1);

				if (cuIndex != null) {
					rootNode.removeAllChildren();
			    	// The BitSet records which LDKC values already have a node, so duplicates in
			    	// the CU index are skipped. It grows past its initial size as bits are set.
			    	BitSet ldkcBitSet = new BitSet(1);
			    	RJRCTreeNode ldkcNode;
			    	short ldkc;
			    	for(int i = 0; i < cuIndex.length; i++){
			    		ldkc = cuIndex[i].getSLDKC();
			    		if (!ldkcBitSet.get(ldkc)) {
			    			ldkcNode = new RJRCTreeNode(guid.text("LDKC") + RJComUty.itoh(ldkc, 2));
			    			ldkcNode.setData(OPT_TREENODE_LDKC + ldkc);
			    			ldkcNode.setIcon(128);
			    			rootNode.add(ldkcNode);
			    			ldkcBitSet.set(ldkc);
			    		}
			    	}
				}
			}

			// The restorer is built while the tree still has its old model. It is asked to restore
			// only after the new model, selection model, renderer and font are in place, and its
			// saved state is then released.
			DefaultTreeViewRestorer optTreeRestore = new DefaultTreeViewRestorer(optTree);

			DefaultTreeModel treeModel = new DefaultTreeModel(rootNode);
			optTree.setModel(treeModel);
			DefaultTreeSelectionModel selectionModel =
				new DefaultTreeSelectionModel();
			// Single selection means getSelectionPath and getNewLeadSelectionPath refer to the one
			// chosen node.
			selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
			optTree.setSelectionModel(selectionModel);

			RJComDTCellRenderer renderer = new RJComDTCellRenderer();
			optTree.setCellRenderer(renderer);
			optTree.setFont(RJComFont.itemFont);

			optTreeRestore.restoreViewComponent(optTree);
			optTreeRestore.releaseSavedViewComponent();

			optTree.setVisible(true);

		}catch(Exception e){
			e.printStackTrace();
			putLog(hurDC.getPPString(), "treeDisplay()", "Exception-2!!", 0);
		}

		// This check runs even when an exception was caught above. Selecting row 0, the root,
		// fires optTree_valueChanged, which switches to the system option table.
		if(optTree.getSelectionCount() == 0){
			optTree.setSelectionRow(0);
		}
	}



    /**
     * テーブル表示
     *
     */
	private void tableDisplay() {

		try{
			// Exceptions from makeTable are dropped silently. The header width is still synced to
			// the current table afterwards.
			absTblDisplay.makeTable();
		}catch(Exception e){
		}
		tblScrlBar_ValueChanged(optTable);
	}



    /**
     * プリセット表示クラスを実行する
     *
     */
	private void presetDisplay(){

		// Builds a fresh model from the preset object and swaps it in while keeping the user's
		// scroll and selection through presetRestore. The bits 0x3000 are ORed into the restorer's
		// existing mode on every call. The header is then set to 17 pixels high and to the total
		// column width, matching the 17-pixel rows of a table that does not auto-resize.
		DefaultTableModel model = null;

		try{
			model = presetClassObj.createTableModel();
    		int resMode = presetRestore.getRestoreMode();
    		resMode = resMode | 0x3000;
    		presetRestore.setRestoreMode(resMode);

			presetRestore.setComponentParser(presetParser);
			// The view is saved before the new model is set, so its selection reapplies to it.
			presetRestore.saveViewComponent(presetTable);
			presetTable.setModel(model);
			presetTable.setRowHeight(17);
			presetTable.setFont(RJComFont.itemFont);

			// adjustTblClmModel has to run after setModel. With JTable's default auto-create
			// setting, setModel rebuilds the columns and would discard any earlier column setup.
			presetClassObj.adjustTblClmModel(presetTable);

			JTableHeader hd = presetTable.getTableHeader();
			hd.setReorderingAllowed(false);
			hd.setFont(RJComFont.itemFont);
			Dimension dim = hd.getPreferredSize();
			dim.height = 17;
			dim.width = presetTable.getColumnModel().getTotalColumnWidth();
			hd.setPreferredSize(dim);

			presetRestore.restoreViewComponent(presetTable);
			presetRestore.releaseSavedViewComponent();

		}catch(Exception e){
			e.printStackTrace();
			putLog(hurDC.getPPString(), "presetDisplay()", "Exception!!", 0);
		}
		// This runs even after a caught exception, so the header width follows whatever model is
		// in place.
		tblScrlBar_ValueChanged(presetTable);
	}



    /**
     * ツリーで選択された一般グループ用メニューを表示する
     *
     */
	private void menuDisplay(MouseEvent e) {
	    // Enables the menu items from the current option table's selection, then shows the shared
	    // popup at the click point. The popup is attached to the table only for the show call and
	    // detached afterwards.
	    int[] selectedRows = optTable.getSelectedRows();
		setValidMenu(selectedRows);
		optTable.add(popupMenu);
		popupMenu.show(optTable, e.getX(), e.getY());
		optTable.remove(popupMenu);
	}



    /**
     * プリセットテーブルで選択されたメニューを表示する
     *
     */
	private void presetMenuDisplay(MouseEvent e) {

		// With no selection, all three items are disabled. With a selection, cancel is enabled;
		// modify is disabled when opeType is 13, as set by the SIM report menu, and enabled
		// otherwise. Error detail is enabled only when exactly one row is selected and its preset
		// reports isError.
		int[] selectedRows = presetTable.getSelectedRows();

		if(selectedRows.length == 0){
			menuItemModify.setEnabled(false);
			menuItemCancel.setEnabled(false);
			menuItemError.setEnabled(false);
		}else{
			menuItemCancel.setEnabled(true);

			if(opeType == 13){
				menuItemModify.setEnabled(false);
			}else{
				menuItemModify.setEnabled(true);
			}

			TableModel tableModel = presetTable.getModel();
			RJRCCellDatExt[] cellData = new RJRCCellDatExt[selectedRows.length];

			// 選択されたセルの業務データオブジェクト0のみ引いてくる
			if(selectedRows.length == 1){
				try{
				    // Column 0 holds an RJRCCellDatExt whose object is the preset. If this read or
				    // cast fails, menuItemError keeps whatever state it had before.
				    cellData[0] = (RJRCCellDatExt)tableModel.getValueAt(selectedRows[0], 0);
				    RJHurAbsPresetData presetData = (RJHurAbsPresetData)cellData[0].getObject();
				    menuItemError.setEnabled(presetData.isError());

				}catch(Exception ex){
					ex.printStackTrace();
					putLog(hurDC.getPPString(), "presetMenuDisplay()", "Exception!!", 0);
				}
			}else{
				menuItemError.setEnabled(false);
			}
		}
		// The popup is attached to the preset table only for the show call and then removed.
		presetTable.add(popupMenuPreset);
		popupMenuPreset.show(presetTable, e.getX(), e.getY());
		presetTable.remove(popupMenuPreset);
	}



	/**
	 * プリセット表示のクリア
	 *
	 */
	public void clearPresetDisplay(){

		// Clears the preset contents if any exist, puts an empty model into the table, and resets
		// both labels to their bare captions. statusInitialize then sets opeType to 0, drops
		// presetClassObj, and sets the SIM button from write permission.
		if(presetClassObj != null){
			presetClassObj.clearPreset();
		}

		RJComEETableModel emptyModel = new RJComEETableModel();
		presetTable.setModel(emptyModel);
		presetOpeLabel.setText(guid.text("JNLTAB_PREOPETYPE_LABEL"));
		presetCountLabel.setText(guid.text("JNLTAB_PREOPECOUNT_LABEL"));

		statusInitialize();
	}



	/**
	 * 子要素からのデータセット
	 *
	 * @return 常に true を返す
	 */
	public boolean getLocalData(){

		return true;
	}



	/**
	 * 各メニューの使用可否を設定
	 *
	 * @param selectedRows 選択行
	 */
	private void setValidMenu(int[] selectedRows){
		// With no selected rows, both items are disabled. Under an LDKC node (path length 2 or
		// more), SIM report is enabled only when the user can write, no selected row is already
		// blue, and opeType is 0 or 13, so more rows can join an existing SIM reservation. Under
		// the root, system option is enabled only with write permission and opeType 0. With no
		// tree selection the method returns without calling menuControl, so the items keep their
		// last state.
		int row = selectedRows.length;
		int curOpeType = 0;
		boolean permitUpdate = hurDC.hasWritePermission();

		if(row > 0){
		TreePath path = optTree.getSelectionPath();

			if(path == null){
				return;
			}

			if(2 <= path.getPathCount()){	// 一般グループノードの場合

				RJComEETableModel tableModel = absTblDisplay.getTableModel();
				RJRCCellDatExt[] cellData = new RJRCCellDatExt[row];
				RJHurTableData[] tableRowObject = new RJHurTableData[row];
				for(int i=0; i < row; i++){
				    // Each selected row's column 0 cell carries the RJHurTableData that hasBlue
				    // checks.
				    cellData[i] = (RJRCCellDatExt)tableModel.getValueAt(selectedRows[i], 0);
				    tableRowObject[i] = (RJHurTableData)cellData[i].getObject();
				}

				// Under a node of path length 2, optTree_valueChanged has already made
				// simTblDisplay the current display, so this is the table the user right-clicked.
				boolean hasBlue = simTblDisplay.hasBlue(tableRowObject);
				if(permitUpdate && !hasBlue &&
				   ((opeType == 0) || (opeType == 13))
				){
					curOpeType = 1;

				}else{
					curOpeType = 0;
				}

			}else{
				curOpeType = 0;
				if(permitUpdate){
					if(opeType == 0){
						curOpeType = 0x100;
					}else{
						curOpeType = 0;
					}
				}else{
					curOpeType = 0;
				}
			}
		}else{
			curOpeType = 0;
		}

		menuControl(curOpeType);
	}



	/**
	 * メニューの設定
	 *
	 * @param curOpeType
	 *          0x100  システムオプションメニュー表示
	 *          0x001  SIMレポート作成メニュー表示
	 */
	private void menuControl(int curOpeType){
		// Bit 0x100 enables system option and bit 1 enables SIM report. For example, 0x100 enables
		// only the system option item, 1 enables only SIM report, and 0 disables both.
		if((curOpeType & 0x100) != 0){
			menuItemSysOpt.setEnabled(true);
		}else{
			menuItemSysOpt.setEnabled(false);
		}

		if((curOpeType & 1) != 0){
			menuItemSIMReport.setEnabled(true);
		}else{
			menuItemSIMReport.setEnabled(false);
		}
	}



    /**
     * 選択されたセルを配列で返す
     * <br>ツリーからのメニュー時はテーブルの全行を返す
     *
     */
	private RJRCCellDatExt[] getSelectCells(){

		// Returns the column 0 cells of the current option table. For the tree menu this is every
		// row; for the table menu it is only the selected rows, in the ascending order that
		// getSelectedRows returns.
		int length = 0;
		RJRCCellDatExt[] cellData = null;
		int[] selectedRows = null;
		TableModel tableModel = optTable.getModel();

	    if(whichMenu == MENU_OF_TREE){
			length = optTable.getRowCount();
			cellData = new RJRCCellDatExt[length];
	        for (int i=0; i < length; i++) {
	            cellData[i] = (RJRCCellDatExt)tableModel.getValueAt(i, 0);
	        }

	    }else{
			selectedRows = optTable.getSelectedRows();
	    	length = selectedRows.length;
			cellData = new RJRCCellDatExt[length];
	        for (int i=0; i < length; i++) {
	            cellData[i] = (RJRCCellDatExt)tableModel.getValueAt(selectedRows[i], 0);
	        }
	    }

		return cellData;
	}



	/**
	 * ステータス初期化
	 */
	private void statusInitialize(){
		// Returns to the state with no reservation. Because presetClassObj becomes null, later
		// enableButton calls may enable the SIM button again.
		opeType = 0;
		presetClassObj = null;
		btnSIM.setEnabled(hurDC.hasWritePermission());
	}



	/**
	 * 予約内容表示
	 *
	 */
	private void showOperationType() {

		// Requires a non-null presetClassObj. The operation label is the caption followed by the
		// guide text for the preset's operation key. The count label shows the current preset
		// count and the maximum, each formatted by itoa with width argument 2 and joined by " / ".
		String opeTypeStr =
			  guid.text("JNLTAB_PREOPETYPE_LABEL")
			+ guid.text(presetClassObj.getOperationString());

		presetOpeLabel.setText(opeTypeStr);

		ArrayList presetArray = presetClassObj.getPreset();

		String opeCountStr =
				  guid.text("JNLTAB_PREOPECOUNT_LABEL")
		  		+ RJComUty.itoa(presetArray.size(), 2)
		  		+ " / " + RJComUty.itoa(presetClassObj.getMaxPresetCount(), 2);

		presetCountLabel.setText(opeCountStr);
	}



	/**
	 * ノードからＬＤＫＣを取得
	 *
	 * @return     ＬＤＫＣ
	 */
	private int getLdkcFromTreeNode(){
		// Only a value carrying the LDKC flag yields an LDKC. For example, 0x2003 gives 3, and a
		// value without the flag gives -1.
		int ldkc = -1;

		if((nodeValue & OPT_TREENODE_LDKC) != 0){
			ldkc = nodeValue - OPT_TREENODE_LDKC;
		}else{
			ldkc = -1;
		}
		return ldkc;
	}



	// ***************************************************************************//
	//                                 リスナー                                      //
	// ***************************************************************************//



    /**
     * ツリーノードが選択された時のイベント
     *
     */
	private void optTree_valueChanged(TreeSelectionEvent e) {

		// Swaps the option table to match the selected node. The root shows the system option
		// table. An LDKC node rebuilds the SIM table for that LDKC from the system option data and
		// the CU index, then marks the current presets blue. Paths deeper than 2 return before the
		// viewport is touched.
		Object[] pathArray;
		int pathCount, ldkc;
		HURgetSystemOption data;
		TreePath path;

		try {
			path = e.getNewLeadSelectionPath();
			if(path == null){
				// 該当ノードが未存在の場合
			    return;
		    }
			pathArray = path.getPath();
			pathCount = path.getPathCount();

			switch(pathCount){
			case 1 :	// ルートノード
				// nodeValue is inherited state. -1 marks the root, and getLdkcFromTreeNode is not
				// used on this path.
				nodeValue = -1;
				absTblDisplay = sysTblDisplay;
				optTblScrlPane.getViewport().remove(optTable);
				optTable = sysOptTable;

				break;

			case 2 :
				data = (HURgetSystemOption)outputArray.get(0);
				// The LDKC node's data, the flag plus the LDKC, becomes nodeValue, and
				// getLdkcFromTreeNode decodes it back.
				nodeValue = ((RJRCTreeNode)pathArray[1]).getData();
				ldkc = getLdkcFromTreeNode();
				simTblDisplay.createTableData(data, ldkc, cuIndex);
				simTblDisplay.toBlue(presetClassObj);
				absTblDisplay = simTblDisplay;
				// The old table is removed before the chosen one is added back to the same
				// viewport, so only the new table is shown.
				optTblScrlPane.getViewport().remove(optTable);
				optTable = simReportTable;
				break;

			default :
				return;
			}
			optTblScrlPane.getViewport().add(optTable, null);
			tableDisplay();
		}catch(Exception ex){
			ex.printStackTrace();
			putLog(hurDC.getPPString(), "optTree_valueChanged()", "Exception!!", 0);
		}
	}



    /**
     * ツリー右クリックの処理を定義
     *
     */
	final void optTree_mouseClicked(MouseEvent e){

		// Acts only when the modifiers equal BUTTON3_MASK exactly, so a right click with Shift or
		// Ctrl held is ignored. It also needs a row at the point, write permission and a current
		// selection. The menu items are enabled only when the clicked row is the selected node.
		// The root with opeType 0 enables system option. An LDKC node with opeType 0 or 13 enables
		// SIM report when its table has rows and none is blue; whichMenu then makes the SIM action
		// take every row.
		int row, cnt, curOpeType;
		int pathCount;
		TreePath selPath, currentPath;

		int modifier;

		modifier = e.getModifiers();

		if(modifier != InputEvent.BUTTON3_MASK){return;}

		try{
			row = optTree.getRowForLocation(e.getX(), e.getY());
			if(row == -1){return;}

			if(!hurDC.hasWritePermission()){ return;}
			curOpeType = 0;

			selPath = optTree.getSelectionPath();
			currentPath = optTree.getPathForRow(row);
			// A path length of 1 means the click is on the root.
			pathCount = currentPath.getPathCount();

			if(selPath == null){
				return;
			}

			if(pathCount <= 1){
				// The clicked path and the selected path are compared through their string forms.
				if(currentPath.toString().equals(selPath.toString())){
					if(opeType == 0){
						curOpeType = 0x100;
						whichMenu = MENU_OF_TREE;
					}else{
						curOpeType = 0;
					}
				}else{
					curOpeType = 0;
				}

			}else{
				if(currentPath.toString().equals(selPath.toString())){
					if((opeType == 0) ||(opeType == 13)){
						cnt = optTable.getRowCount();
						RJComEETableModel tableModel = absTblDisplay.getTableModel();
						RJRCCellDatExt[] cellData = new RJRCCellDatExt[cnt];
						RJHurTableData[] tableRowObject = new RJHurTableData[cnt];
						for(int i=0; i < cnt; i++){
						    cellData[i] = (RJRCCellDatExt)tableModel.getValueAt(i, 0);
						    tableRowObject[i] = (RJHurTableData)cellData[i].getObject();
						}

						// An empty table also disables SIM report; the loop above simply does not
						// run for it.
						if((absTblDisplay.hasBlue(tableRowObject)) || (cnt <= 0)){
							curOpeType = 0;
						}else{
							curOpeType = 1;
							whichMenu = MENU_OF_TREE;
						}
					}else{
							curOpeType = 0;
					}
				}else{
					curOpeType = 0;
				}
			}

			// The popup is shown even when both items end up disabled.
			menuControl(curOpeType);
			optTree.add(popupMenu);
			popupMenu.show(optTree, e.getX(), e.getY());
			optTree.remove(popupMenu);

		}catch(Exception ex){
			ex.printStackTrace();
			putLog(hurDC.getPPString(), "optTree_mouseClicked()", "Exception!!", 0);
		}
	}



    /**
     * テーブル右クリックの処理を定義
     *
     */
	final void optTable_mouseClicked(MouseEvent e){

		// A right click on an unselected row first makes that row the only selection, so the menu
		// acts on the clicked row. A click on an already selected row keeps a multi-row selection.
		int modifier = e.getModifiers();
		int row, column;

		if(modifier != InputEvent.BUTTON3_MASK){ return; }

		Point p = e.getPoint();
		row = optTable.rowAtPoint(p);
		column = optTable.columnAtPoint(p);

		if(row != -1 && column != -1){
			if(!optTable.isRowSelected(row)){
				optTable.changeSelection(row, column, false, false);
			}
		}

		// The table origin makes getSelectCells use only the selected rows.
		whichMenu = MENU_OF_TABLE;
		menuDisplay(e);
	}



    /**
     * プリセットテーブル右クリックの処理を定義
     *
     */
	final void presetTable_mouseClicked(MouseEvent e){

		// Same selection rule as the option table, then the preset menu is built from the
		// resulting selection.
		int modifier = e.getModifiers();
		int row, column;

		if(modifier != InputEvent.BUTTON3_MASK){ return; }

		Point p = e.getPoint();
		row = presetTable.rowAtPoint(p);
		column = presetTable.columnAtPoint(p);

		if(row != -1 && column != -1){
			if(!presetTable.isRowSelected(row)){
				presetTable.changeSelection(row, column, false, false);
			}
		}

		presetMenuDisplay(e);
	}



    /**
     * ＣＬＰＲオプションが選択された時のイベント
     *
     */
	private void menuItemCLPROpt_actionPerformed(ActionEvent e) {

	}



    /**
     * システムオプションが選択された時のイベント
     *
     */
	private void menuItemSysOpt_actionPerformed(ActionEvent e) {

		// The SIM button is disabled and opeType set to 9 before anything else. A system option
		// preset object is created only if none exists, and one preset is built from the current
		// system option data. On failure the preset display is cleared and opeType is reset to 0
		// before returning, so no dialog opens.
		btnSIM.setEnabled(false);

		opeType = 9;
		ArrayList chgSysArray = new ArrayList();
		HURgetSystemOption uxData;
		RJHurPresetChangeSystemOptionData localData;

		try{
			if(presetClassObj == null){
				presetClassObj = new RJHurPresetChangeSystemOption(hurDC);
			}

			uxData = (HURgetSystemOption)outputArray.get(0);
			localData = new RJHurPresetChangeSystemOptionData(uxData);
			chgSysArray.add(localData);

		}catch(Exception ex){
			putLog(hurDC.getPPString(), "menuItemSysOpt()", "Exception!!", 0);
			ex.printStackTrace();
			clearPresetDisplay();
			opeType = 0;
			return;
		}

		// The dialog gets this panel, the data control, true, and the single preset.
		// menuItemModify opens the same dialog with false and the selected presets.
		RJHurSystemOptionDialog dlg =
			new RJHurSystemOptionDialog(this, hurDC, true, chgSysArray);
		dlg.setResizable(false);
		dlg.pack();
		dlg.setLocationRelativeTo(this);
		dlg.show();

	}



    /**
     *  SIMレポート作成が選択された時のイベント
     *
     */
	private void menuItemSIMReport_actionPerformed(ActionEvent e) {

		// Builds one SIM report preset per cell from getSelectCells. A new RJHurPresetSIMReport is
		// made only when no preset object exists, so later rows join the existing one. The preset
		// table, blue marks, option table and labels are then redrawn. Any failure clears the
		// whole preset display.
		opeType = 13;
		ArrayList plist = new ArrayList();

		try{
			HURgetSystemOption uxData =
						(HURgetSystemOption)outputArray.get(0);
			if(presetClassObj == null){
				presetClassObj = new RJHurPresetSIMReport(hurDC, uxData);
			}

			RJRCCellDatExt[] cells = getSelectCells();
			for(int i=0; i<cells.length; i++){

				// Each cell's data value is passed as the index of its preset, together with the
				// shared system option data.
				int ix = cells[i].getData();
				plist.add(new RJHurPresetSIMReportData(ix, uxData));
			}

			presetClassObj.addPreset(plist);
			presetDisplay();
			simTblDisplay.toBlue(presetClassObj);
			tableDisplay();
			showOperationType();

		}catch(Exception ex){
			clearPresetDisplay();
			putLog(hurDC.getPPString(), "menuItemSIMReport()", "Exception!!", 0);
			ex.printStackTrace();
			return;
		}
	}



    /**
     * 処理予約修正が選択された時のイベント
     *
     */
	private void menuItemModify_actionPerformed(ActionEvent e) {

		// Collects the preset object from column 0 of each selected row; the other columns are
		// read but not passed on. For opeType 9 these presets reopen the system option dialog with
		// false. Any other opeType is only logged.
		RJComModalDialog prstDlg = null;
		int[] selectedRows = presetTable.getSelectedRows();
		TableModel tableModel = presetTable.getModel();
		RJRCCellDatExt cellData[][];
		ArrayList list = new ArrayList();

		try{
			cellData =
				new RJRCCellDatExt[selectedRows.length][tableModel.getColumnCount()];

		    for(int i=0; i<selectedRows.length; i++){
				for(int j=0; j<tableModel.getColumnCount(); j++){
					cellData[i][j] =
						(RJRCCellDatExt)tableModel.getValueAt(selectedRows[i], j);
				}
				list.add((RJHurAbsPresetData)cellData[i][0].getObject());
			}

			switch(opeType){

			case 9:
				prstDlg = new RJHurSystemOptionDialog(this, hurDC, false, list);
				break;

			default:
				System.out.println(hurDC.getPPString()+", menuItemModify(), Illegal opeType = "+opeType);
				putLog(hurDC.getPPString(), "menuItemModify()", "Illegal opeType!!", 0);
			}

			prstDlg.setResizable(false);
			prstDlg.pack();
			prstDlg.setLocationRelativeTo(this);
			prstDlg.show();
		}catch(Exception ex){
			ex.printStackTrace();
			putLog(hurDC.getPPString(), "menuItemModify()", "Exception!!", 0);
		}
	}



    /**
     * 処理予約取消が選択された時のイベント
     *
     */
	private void menuItemCancel_actionPerformed(ActionEvent e) {

		// Asks for confirmation with message 9111; a result of 1 returns without change. The
		// selected presets are then deleted. Both tables lose their blue marks, and if nothing
		// remains the preset display and status are reset; otherwise the preset table, blue marks
		// and labels are redrawn from the remaining presets.
		if(RJComDialog.show( this,
						super.getMsg(hurDC.getClientPart(), 9111),
						0,
						optionYESNO, optionYESNO[1]) == 1){
			return;
		}

		try{
			ArrayList list = new ArrayList();
			int[] selectedRows = presetTable.getSelectedRows();
			RJRCCellDatExt cellData[] =
				new RJRCCellDatExt[selectedRows.length];

			TableModel tableModel = presetTable.getModel();
			for(int i=0; i<selectedRows.length; i++){
				cellData[i] =
					(RJRCCellDatExt)tableModel.getValueAt(selectedRows[i], 0);
				list.add((RJHurAbsPresetData)cellData[i].getObject());
			}

			presetClassObj.deletePreset(list);

			sysTblDisplay.toBlack();
			simTblDisplay.toBlack();

			if(!presetClassObj.hasPreset()){
				clearPresetDisplay();
			}else{
				presetDisplay();
				sysTblDisplay.toBlue(presetClassObj);
				simTblDisplay.toBlue(presetClassObj);
				showOperationType();
			}

			tableDisplay();

		}catch(Exception ex){
			ex.printStackTrace();
			putLog(hurDC.getPPString(), "menuItemCancel()", "Exception!!", 0);
		}
	}



    /**
     * エラー詳細表示が選択された時のイベント
     *
     */
	private void menuItemError_actionPerformed(ActionEvent e) {

		// Only reachable when exactly one row is selected. Shows the message for the first
		// selected preset's error part and code.
		try{
			int[] selectedRows = presetTable.getSelectedRows();
			TableModel tableModel = presetTable.getModel();

			RJHurAbsPresetData presetData =
				(RJHurAbsPresetData)((RJRCCellDatExt)tableModel.
									   getValueAt(selectedRows[0], 0)).getObject();

			RJComDialog.show(this,
						super.getMsg(presetData.getErrorPart(),presetData.getErrorCode()),
						0,
						optionOK, optionOK[0]);
		}catch(Exception ex){
			ex.printStackTrace();
			putLog(hurDC.getPPString(), "menuItemError()", "Exception!!", 0);
		}
	}



    /**
     * apply ボタンが押された時のイベント
     *
     */
	private void btnApply_actionPerformed(ActionEvent e) {

		// Buttons stay disabled for the whole run. They are re-enabled from write permission in
		// the finally block, which also runs on the early returns below. A failed chkSts shows
		// message 5030, and a confirmation result of 1 aborts. The preset errors are cleared
		// before super.applyPerform sends the presets.
		enableButton(false);

		boolean normal = true;
		RJHurPresetSIMReportData simData;

		try{
			waitCursor();

			//入力値チェック
			if(!chkSts()){
				RJComDialog.show(this,
							super.getMsg(hurDC.getClientPart(), 5030),
							0,
							optionOK, optionOK[0]);
				return;
			}

			if(RJComDialog.show(this,
							super.getMsg(hurDC.getClientPart(), 9102),
							0,
							optionYESNO, optionYESNO[1]) == 1){
				return;
			}

			presetClassObj.clearError();

			normal = super.applyPerform();
			if(normal){
				if(!presetClassObj.hasError()){
						// With no error reported, the preset display is cleared only when the
						// first preset's error code is 0; otherwise the reservation stays shown.
						if(((RJHurAbsPresetData)(presetClassObj.getPreset().get(0))).getErrorCode() == 0){
							clearPresetDisplay();
						}

				}else{
					// For a SIM report, the first preset's error part and code are copied onto the
					// preset object, and the preset table and blue marks are then redrawn.
					if(opeType == 13){
						simData = (RJHurPresetSIMReportData)(presetClassObj.getPreset().get(0));
						int part = simData.getErrorPart();
						int info = simData.getErrorCode();
						presetClassObj.setError(part, info);
					}
					presetDisplay();
					sysTblDisplay.toBlack();
					simTblDisplay.toBlack();

					sysTblDisplay.toBlue(presetClassObj);
					simTblDisplay.toBlue(presetClassObj);

					showOperationType();
				}

				// After the send, basic info is refreshed and showPanel is forced to fetch again.
				// It keeps the presets only when getViewModifyStatus returns 1; otherwise they are
				// cleared.
				refreshBasicInfo();
				showPanelEnable = true;
				showPanel(getDataCtl().getViewModifyStatus() == 1);

			}else{
				// When applyPerform fails, the reservation is dropped, the blue marks are cleared,
				// and the current table is redrawn.
				clearPresetDisplay();
				sysTblDisplay.toBlack();
				simTblDisplay.toBlack();
				tableDisplay();
			}
		}catch(Exception ex){
			putLog(hurDC.getPPString(), "btnApply()", "Exception!!", 0);
			ex.printStackTrace();
		}finally{
			enableButton(hurDC.hasWritePermission());
			defCursor();
		}
	}



    /**
     * cancel ボタンが押された時のイベント
     *
     */
	private void btnCancel_actionPerformed(ActionEvent e) {

		// The tables are recoloured only when cancelPerform reports success; the preset object is
		// not touched here.
		if(super.cancelPerform()){
			sysTblDisplay.toBlack();
			simTblDisplay.toBlack();
			tableDisplay();
		}
	}



   /**
     * ＳＩＭレポート作成
     *
     *
     */
	private void btnSIM_actionPerformed(ActionEvent e) {

		// After confirmation with message 9113 (a result of 1 returns), an HURcompleteSIM request
		// is placed in the common data control and started with Apply2Start. waitDC is called
		// before the end status is read, and the wait cursor is restored in finally. End status 0
		// shows message 9008 when the first error detail's code is 0, otherwise that detail's own
		// part and code. Any other end status goes to errorProcess.
		if(RJComDialog.show( this,
						super.getMsg(hurDC.getClientPart(), 9113),
						0,
						optionYESNO, optionYESNO[1]) == 1){
			return;
		}

		try{
			waitCursor();

			// データの取得
			RJDataControl dataCtl = hurDC.getCommonDC();
			dataCtl.setObject(new HURcompleteSIM());
			waitCtl();

			// When the start fails, message 7301 of the client part goes through errorProcess and
			// the method returns.
			if(!dataCtl.Apply2Start()){

				System.out.println(hurDC.getPPString()+", btnSIM_actionPerformed(), Apply2Start() false!!" );
				putLog(hurDC.getPPString(), ", btnSIM_actionPerformed(), ", "Apply2Start() false!!", 0);
				errorProcess(hurDC.getClientPart(), 7301);
				return;
			}

			// 完了待ち
			dataCtl.waitDC();

			ArrayList status = dataCtl.getEndStatus();
			// The end status list holds Integer values: index 0 is the end status and index 1 is
			// the detail code passed to errorProcess.
			int endStatus = ((Integer)status.get(0)).intValue();
			int detail = ((Integer)status.get(1)).intValue();

			if(endStatus == 0){
				HURerrorDetail errorDetail = (HURerrorDetail)((HURerrorSummary)dataCtl.getApply2Data()).errorDetail.get(0);

				if(errorDetail.ErrCode == 0){
					RJComDialog.show(this,
							super.getMsg(hurDC.getClientPart(), 9008),
							0,
							optionOK, optionOK[0]);

				}else{
					RJComDialog.show(this,
							getMsg(errorDetail.ErrPart, errorDetail.ErrCode),
							0,
							optionOK, optionOK[0]);
				}
			}else{
				putLog(hurDC.getPPString(), "btnSIM_actionPerformed()", "Error@getEndStatus()", 0);
				System.out.println(hurDC.getPPString()+", btnSIM_actionPerformed()(), Error@getEndStatus()" );
				if(errorProcess(endStatus, detail)){
					// nop
				}
			}

		}catch(Exception ex){
			ex.printStackTrace();
			putLog(hurDC.getPPString(), "btnSIM_actionPerformed()", "Exception!!", 0);
			return;

		}finally{
			defCursor();
		}
	}



	/**
	 * エラー詳細処理
	 *
	 * @param	part	 エラー部位
	 * @param	code	 エラー情報
	 * @return	処理の正否を返す
	 */
	private boolean errorProcess(int part, int code){

		// A level 9 message goes through modifyrecovery and endRequest, and the common data
		// control is cancelled afterwards; the result is false only when endRequest returns 0. Any
		// other level shows the message, calls endRequest with the level, and returns true only
		// when getEndMngSts for that level is 0.
		boolean result = true;

		RJDataMsg 	message;
		int 		level;
		int			endMsgcode;
		int			resultreq;

		message = getMsg(part, code);
		level = message.getErrorLevel();

		if(level == 9){
			endMsgcode =  modifyrecovery(part, code);
			resultreq = endRequest(endMsgcode, 0);
			hurDC.getCommonDC().Cancel();

			if(resultreq == 0){
				putLog(hurDC.getPPString(), "errorProcess()," ,"restore modify failed!!", 0);
				result = false;
			}
		}else{
			RJComDialog.show(this,
						message,
						0,
						optionOK, optionOK[0]);
			endRequest(level);
			result = getEndMngSts(level) == 0 ? true :  false;
		}

		return result;
	}



   /**
	 * テーブルのスクロールバー状態の設定
	 */
	private void tblScrlBar_ValueChanged(JTable table){

        // Sets the header's preferred width to the table's current width. A table that has not
        // been laid out yet, with width 0, keeps its header size; it is repainted in both cases.
        JTableHeader header = table.getTableHeader();
        Dimension trec = table.getSize();
        Dimension d = header.getPreferredSize();

		if(trec.width > 0){
		    d.width = trec.width;
		    header.setPreferredSize(d);
		}
 		table.repaint();
	}



	/**
	 * ボタンの制御
     * <br>apply, cancel ボタンを制御する
     * <br>sim ボタンは処理予約が無い場合のみ制御する
	 *
	 * @param  enable      true=コンポーネントを enable
	 *                       false=コンポーネントを disable
	 */
	private void enableButton(boolean enable){

		//各ボタンの制御（CU／HM かかわりなし）
		btnApply.setEnabled(enable);
		// Apply and cancel follow enable directly. The SIM button is disabled first and re-enabled
		// only when no preset object exists, so it stays off while a reservation is pending even
		// if enable is true.
		btnCancel.setEnabled(enable);
		btnSIM.setEnabled(false);

		if(presetClassObj == null){
			btnSIM.setEnabled(enable);
		}
	}

}
