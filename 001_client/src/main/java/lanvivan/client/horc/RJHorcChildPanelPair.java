/*
 * Builds a tree of LDKC, CU group (16 CUs) and CU from the LDEV index, lists the pairs of the LU
 * paths under the selected node in pages of 1024 rows, and collects pair operations in setParam
 * until Apply. renewData registers the LDKC index and, except on HM, the lock IDs. showPanel waits
 * for them, and postRenewData then reads the LDEV index, LU paths, LDEV details and pairs.
 * Selecting a node runs getAllPath and horcPairTableDisplay, which hides rows through getPairData
 * and the filter. A right-click turns the selected rows' statuses into menu bits; each menu
 * handler builds setParamTmp, sets opeType through startOperation and opens a modal dialog, and
 * paramSetEnd merges the result. While opeType is non-zero, the tree selection is locked and only
 * the same operation can be added; Apply runs ThreadApply and applyExe, and a one-shot timer
 * redraws through horcTimerReceived on the event thread.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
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
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataRmcp1PairSummary;
import lanvivan.client.data.RJDataRmcpAllPair;
import lanvivan.client.data.RJDataRmcpPairofCU;
import lanvivan.common.Robj_interface_RJSetGettingParamDeviceEx;
import lanvivan.common.Robj_interface_RJSetGettingParamLDEV;
import lanvivan.common.Robj_interface_RJSetGettingParamVol;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serverux.dataimpl.RCErrorInf;
import lanvivan.serverux.dataimpl.RJSetGettingParamVol;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;
import lanvivan.serverux.dataimpl.RMCPHorcLU;
import lanvivan.serverux.dataimpl.RMCPgetAllLockID;
import lanvivan.serverux.dataimpl.RMCPget1PairSummary;
import lanvivan.serverux.dataimpl.RMCPgetHorcPairLU;
import lanvivan.serverux.dataimpl.RMCPgetPairOption;

/**
 * Pair operation tab of the remote copy (HORC): a tree of LDKCs, CU groups and CUs, the pairs
 * of the volumes of the selected node, and the preset list of the operations set on them
 * (create, suspend, resync, delete, change option) until Apply sends them.
 */
public class RJHorcChildPanelPair extends RJRmcpComPanel implements RJRmcpMacro {

	/** Rows of the pair table shown at a time (Previous / Next pages through them) */
	static final int PAGE_ROWS = 1024;

	//Component定義
	JPanel horcChildPanelPair = new JPanel();
	JPanel TOne = new JPanel();
	JLabel TopTitle = new JLabel();

	JButton horcBtnApply = new JButton();
	JButton horcBtnCancel = new JButton();
	JButton horcBtnPrev = new JButton();
	JButton horcBtnNext = new JButton();
	JButton horcBtnFilter = new JButton();
	/** Created and shown by the subclass of the mainframe pairs only */
	JButton horcBtnDelCmdDev;

	JPanel jPanel_horcLabelPair = new JPanel();
	JPanel jPanel_horcLabelPairOpe = new JPanel();
	JLabel horcLabelPair = new JLabel();
	JLabel horcLabelPairOpe = new JLabel();

	//ツリー
	JScrollPane horcPairTreeScrollPane = new JScrollPane();
	RJComDnDTree horcPairTree = new RJComDnDTree();
	RJComDTCellRenderer horcPairTreeRender = new RJComDTCellRenderer();

	//テーブル
	JPanel jPanel_horcPairTableScrollPane = new JPanel();
	JScrollPane horcPairTableScrollPane = new JScrollPane();
	JTable horcPairTable = new JTable();
	RJComEETableModel horcPairTableModel = new RJComEETableModel();
	RJComTblCRenderer horcPairTableRend = new RJComTblCRenderer();
	/**
	 * Rebuilt on every horcPairTableDisplay.
	 */
	RJRmcpMakeTable horcMakePairTable;
	JPanel jPanel_PairTableTop = new JPanel();

	//プリセットテーブル
	JPanel jPanel_horcPairPresetTableScrollPane = new JPanel();
	JScrollPane horcPairPresetTableScrollPane = new JScrollPane();
	JTable horcPairPresetTable = new JTable();
	RJComEETableModel horcPairPresetTableModel = new RJComEETableModel();
	RJComTblCRenderer horcPairPresetTableRend = new RJComTblCRenderer();
	RJRmcpMakeTable horcMakePairTableForEdit;
	JPanel jPanel_PresetTableTop = new JPanel();
	JPanel jPanel_PresetTableBottom = new JPanel();
	JLabel jLabel_PresetTitle = new JLabel();
	JLabel jLabel_PairPresetCount = new JLabel();

	JSplitPane m_MainSplitPane = new JSplitPane();
	JSplitPane m_SplitPane = new JSplitPane();

	//メニュー
	JPopupMenu horcPopupMenuPair = new JPopupMenu();
	JMenuItem menuItemPairStatus;
	JMenuItem menuItemPairCreate;
	JMenuItem menuItemSplitR;
	JMenuItem menuItemPairresync;
	JMenuItem menuItemSplitS;
	JMenuItem menuItemPairOption;
	JMenuItem menuItemSnapshot;

	JPopupMenu horcPresetPopupMenu = new JPopupMenu();
	JMenuItem horcPresetMenuItemModify;
	JMenuItem horcPresetMenuItemDelete;
	JMenuItem horcPresetMenuItemErrorDetail;

	//データ
	RJRmcpGuide RJHorcGuide;
	String sTRCKey;
	String m_TraceKey;

	/** Tree node selected; its object is an RJRCTreeNodePairObject */
	RJRCTreeNode objTree;
	/**
	 * Kept across tree rebuilds so that horcPairTreeDisplay can select the same node again by
	 * comparing path strings.
	 */
	TreePath selectedPath = null;

	/**
	 * Pending operation: 0 none, 1 create, 2 change option, 3 detail, 4 suspend, 5 delete,
	 * 6 resync, 8 display filter (+32 asynchronous, +64 other kinds); +80 while its presets are
	 * being modified.
	 */
	int opeType = 0;
	/**
	 * opeType as it was before the display filter or the last menu; paramSetEnd restores it when
	 * the filter dialog ends.
	 */
	int opeBeforeType = 0;
	/** Menu bits of the pending operation (2 create, 16 delete, 32 suspend, 64 resync, 128 option) */
	int opeBeforeMenu = 0;
	/**
	 * opeType as it was before the detail dialog set it to 3; it is restored when that dialog
	 * closes.
	 */
	int opeTypeDetail = 0;
	int iBtnID = 0;
	/**
	 * View row of the pair whose detail is shown.
	 */
	int pairStatIndex = 0;
	/**
	 * Operation label as it was before the filter dialog, put back by paramSetEnd.
	 */
	String sBeforeLabelPairOpe = "";

	/** Operations set (RJHorcPairData.RJHorcPairToEdit) and those of the open dialog */
	ArrayList setParam;
	/**
	 * Pairs selected for the dialog now open; paramSetEnd appends them to setParam on enter.
	 */
	ArrayList setParamTmp;

	RJDataMsg msgInf = null;
	RJComModalDialog dialog;
	RJHorcPairCreate dlgPairCreate;
	RJHorcPairOption dlgPairOption;
	RJHorcPairSplit dlgPairSplitR;
	RJHorcPairDelete dlgPairSplitS;
	RJHorcPairResync dlgPairresync;
	RJHorcPairDetailStatus dlgPairStatus;
	RJHorcDisplayFilterPanel dlgDisplayFilter;
	RJTCExportDialog exportDialog;

	RJRmcpDisplayFilterClass filter = new RJRmcpDisplayFilterClass();
	RJRmcpGetPairInfo getPairInfo;

	/** RJRmcpPairDataForDisplay of the rows of the pair table */
	ArrayList arrayPair = new ArrayList();
	/** RJHorcPGL of the volumes of the selected node, all and by CU / CU group */
	ArrayList allPaths = new ArrayList();
	/**
	 * Indexed by CU 0 to 254; getAllPath skips CU 255 and above, so no index goes out of range.
	 */
	ArrayList[] pathOf1CU = new ArrayList[255];
	int[] numOf1CUPath = new int[255];
	/**
	 * One list per group of 16 CUs: cu / 16 gives 0 to 15 for any CU below 255.
	 */
	ArrayList[] pathOf1CUGroup = new ArrayList[16];
	int[] numOf1CUGroupPath = new int[16];
	int numOfAllPath = 0;
	/** RJDataRmcpPairofCU of each CU (0 to 254) */
	ArrayList pairOf1CU = new ArrayList();
	/** RMCPget1LockID of the lock IDs */
	ArrayList g_alLockID = new ArrayList();

	/**
	 * Zero-based page of the pair table; horcPairTableDisplay resets it to 0 when the page would
	 * start past the last path.
	 */
	int m_Page = 0;
	/**
	 * refreshEndChk sets this false on an error, and showPanel then refuses to show until
	 * renewData sets it true again.
	 */
	boolean bShowFlag = true;
	/**
	 * Result of the last applyExe, read and then reset to true by horcTimerReceived.
	 */
	boolean applyErrFlg = true;
	/**
	 * 0 normally, -1 when the reread after an apply failed; the apply message is shown only when
	 * it is 0.
	 */
	int postProResFlag = 0;
	/**
	 * Fires once per start (repeats are off), and on the event thread, so the apply thread hands
	 * its redraw back through it.
	 */
	private Timer horcTimer = new Timer(1, null);
	ThreadApply th = null;
	/**
	 * Export text kept from SetSnapshotObject until HorcSnapshotThreadEnd takes and clears it.
	 */
	private String m_Snapshot = null;

	/**
	 * Fills every cell first, so cells the table data helpers leave alone show empty instead of
	 * null.
	 */
	final String NULLSTRING = "";

	public RJHorcChildPanelPair(RJRmcpDataControl dataCtl) {
		super(dataCtl);
		RJHorcGuide = dataCtl.getRmcpGuide();
		sTRCKey = RJHorcGuide.getTRCKey();
		m_TraceKey = sTRCKey;
		getPairInfo = new RJRmcpGetPairInfo(dataCtl);
		// The lists are made once here and only cleared afterwards; they must exist before
		// StatusInit, whose buttonControl counts the paths of the node.
		for (int i = 0; i < pathOf1CU.length; i++) {
			pathOf1CU[i] = new ArrayList();
		}
		for (int i = 0; i < pathOf1CUGroup.length; i++) {
			pathOf1CUGroup[i] = new ArrayList();
		}
		try {
			jbInit();
		} catch (Exception e) {
			// A failure while building the components is only printed, and construction goes on.
			e.printStackTrace();
		}
		StatusInit();
	}

	// ////////////////////////
	// コンポーネントの初期設定
	// ////////////////////////
	protected void jbInit() throws Exception {

		// Created here because field initialisers run before the constructor has set RJHorcGuide.
		menuItemPairStatus = new JMenuItem(RJHorcGuide.cmdPairStatus.getGuidance());
		menuItemPairCreate = new JMenuItem(RJHorcGuide.cmdPaircreate.getGuidance());
		menuItemSplitR = new JMenuItem(RJHorcGuide.cmdPairsplitR.getGuidance());
		menuItemPairresync = new JMenuItem(RJHorcGuide.cmdPairresync.getGuidance());
		menuItemSplitS = new JMenuItem(RJHorcGuide.cmdPairsplitS.getGuidance());
		menuItemPairOption = new JMenuItem(RJHorcGuide.LabelPairOpeChgOpt.getGuidance());
		menuItemSnapshot = new JMenuItem(RJHorcGuide.LabelSnapshot.getGuidance());
		horcPresetMenuItemModify = new JMenuItem(RJHorcGuide.cmdModify.getGuidance());
		horcPresetMenuItemDelete = new JMenuItem(RJHorcGuide.cmdOmit.getGuidance());
		horcPresetMenuItemErrorDetail = new JMenuItem(RJHorcGuide.EditMenuItemErrorDetail.getGuidance());

		setBackground(RJHorcGuide.PAIR_BASEPanelBgClr.getColor());
		setMinimumSize(new Dimension(800, 570));
		setPreferredSize(new Dimension(800, 570));
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

		// Null layout: every child of this panel is placed by the bounds set on it.
		horcChildPanelPair.setLayout(null);
		horcChildPanelPair.setBounds(new Rectangle(4, 4, 792, 548));
		horcChildPanelPair.setBackground(RJHorcGuide.PAIR_IDENTPanelBgClr.getColor());

		TOne.setLayout(null);
		TOne.setBackground(RJHorcGuide.TOCLR.getColor());
		TOne.setBounds(new Rectangle(4, 4, 12, 24));
		TopTitle.setText(RJHorcGuide.TopTitlePair.getGuidance());
		TopTitle.setFont(RJComFont.ppTitleFont);
		TopTitle.setBounds(new Rectangle(24, 4, 600, 24));
		TopTitle.setForeground(RJHorcGuide.PAIR_TopTitleForeClr.getColor());

		setButton(horcBtnApply, RJHorcGuide.PAIR_cmdApply, RJHorcGuide.PAIR_cmdApply_T, new Rectangle(575, 501, 102, 24));
		setButton(horcBtnCancel, RJHorcGuide.PAIR_cmdCancel, RJHorcGuide.PAIR_cmdCancel_T, new Rectangle(682, 501, 102, 24));
		setButton(horcBtnPrev, RJHorcGuide.PAIR_cmdPrevious, RJHorcGuide.PAIR_cmdPrevious_T, new Rectangle(4, 0, 100, 27));
		setButton(horcBtnNext, RJHorcGuide.PAIR_cmdNext, RJHorcGuide.PAIR_cmdNext_T, new Rectangle(108, 0, 100, 27));
		setButton(horcBtnFilter, RJHorcGuide.cmdDisplayFilter, RJHorcGuide.cmdDisplayFilter, new Rectangle(212, 0, 120, 27));

		jPanel_horcLabelPair.setLayout(null);
		jPanel_horcLabelPair.setBounds(new Rectangle(1, 0, 80, 27));
		jPanel_horcLabelPair.setBackground(RJHorcGuide.RCInfoBgClr.getColor());
		jPanel_horcLabelPairOpe.setLayout(null);
		jPanel_horcLabelPairOpe.setBounds(new Rectangle(88, 0, 260, 27));
		jPanel_horcLabelPairOpe.setBackground(RJHorcGuide.RCInfoBgClr.getColor());
		horcLabelPair.setFont(RJComFont.labelFont);
		horcLabelPair.setForeground(RJHorcGuide.RCInfoForeClr.getColor());
		horcLabelPair.setText(RJHorcGuide.Label_Operation.getGuidance());
		horcLabelPair.setBounds(new Rectangle(4, 0, 76, 27));
		horcLabelPairOpe.setFont(RJComFont.labelFont);
		horcLabelPairOpe.setForeground(RJHorcGuide.RCInfoForeClr.getColor());
		horcLabelPairOpe.setBounds(new Rectangle(4, 0, 256, 27));

		m_MainSplitPane.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
		m_MainSplitPane.setDividerLocation(200);
		m_MainSplitPane.setBounds(new Rectangle(11, 45, 777, 454));
		m_SplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		m_SplitPane.setDividerLocation(280);

		jPanel_PairTableTop.setLayout(null);
		jPanel_PairTableTop.setPreferredSize(new Dimension(560, 27));
		jPanel_PairTableTop.setBackground(RJHorcGuide.RCInfoBgClr.getColor());
		jPanel_PairTableTop.add(horcBtnPrev, null);
		jPanel_PairTableTop.add(horcBtnNext, null);
		jPanel_PairTableTop.add(horcBtnFilter, null);

		jPanel_horcPairTableScrollPane.setLayout(new BorderLayout());
		jPanel_horcPairTableScrollPane.setBackground(RJHorcGuide.PAIR_itemPanelBgClr.getColor());
		jPanel_horcPairTableScrollPane.add(jPanel_PairTableTop, BorderLayout.NORTH);
		jPanel_horcPairTableScrollPane.add(horcPairTableScrollPane, BorderLayout.CENTER);
		horcPairTableScrollPane.getViewport().add(horcPairTable, null);
		horcPairTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		jPanel_PresetTableTop.setLayout(null);
		jPanel_PresetTableTop.setPreferredSize(new Dimension(560, 25));
		jPanel_PresetTableTop.setBackground(RJHorcGuide.RCPresetTitleBgClr.getColor());
		jLabel_PresetTitle.setFont(RJComFont.labelFont);
		jLabel_PresetTitle.setForeground(RJHorcGuide.RCPresetTitleForeClr.getColor());
		jLabel_PresetTitle.setText(RJHorcGuide.RCPresetTitle.getGuidance());
		jLabel_PresetTitle.setBounds(new Rectangle(4, 0, 136, 25));
		jPanel_PresetTableTop.add(jLabel_PresetTitle, null);

		jPanel_PresetTableBottom.setLayout(null);
		jPanel_PresetTableBottom.setPreferredSize(new Dimension(560, 27));
		jPanel_PresetTableBottom.setBackground(RJHorcGuide.RCInfoBgClr.getColor());
		jLabel_PairPresetCount.setFont(RJComFont.labelFont);
		jLabel_PairPresetCount.setForeground(RJHorcGuide.RCInfoForeClr.getColor());
		jLabel_PairPresetCount.setBounds(new Rectangle(352, 0, 200, 27));
		jPanel_horcLabelPair.add(horcLabelPair, null);
		jPanel_horcLabelPairOpe.add(horcLabelPairOpe, null);
		jPanel_PresetTableBottom.add(jPanel_horcLabelPair, null);
		jPanel_PresetTableBottom.add(jPanel_horcLabelPairOpe, null);
		jPanel_PresetTableBottom.add(jLabel_PairPresetCount, null);

		jPanel_horcPairPresetTableScrollPane.setLayout(new BorderLayout());
		jPanel_horcPairPresetTableScrollPane.setBackground(RJHorcGuide.PAIR_itemPanelBgClr.getColor());
		jPanel_horcPairPresetTableScrollPane.add(jPanel_PresetTableTop, BorderLayout.NORTH);
		jPanel_horcPairPresetTableScrollPane.add(horcPairPresetTableScrollPane, BorderLayout.CENTER);
		jPanel_horcPairPresetTableScrollPane.add(jPanel_PresetTableBottom, BorderLayout.SOUTH);
		horcPairPresetTableScrollPane.getViewport().add(horcPairPresetTable, null);
		horcPairPresetTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		horcPairTreeScrollPane.getViewport().add(horcPairTree, null);
		m_MainSplitPane.add(horcPairTreeScrollPane, JSplitPane.LEFT);
		m_MainSplitPane.add(m_SplitPane, JSplitPane.RIGHT);
		m_SplitPane.add(jPanel_horcPairTableScrollPane, JSplitPane.TOP);
		m_SplitPane.add(jPanel_horcPairPresetTableScrollPane, JSplitPane.BOTTOM);

		horcChildPanelPair.add(TOne, null);
		horcChildPanelPair.add(TopTitle, null);
		horcChildPanelPair.add(m_MainSplitPane, null);
		horcChildPanelPair.add(horcBtnApply, null);
		horcChildPanelPair.add(horcBtnCancel, null);
		add(horcChildPanelPair, BorderLayout.CENTER);

		JMenuItem[] items = { menuItemPairStatus, menuItemPairCreate, menuItemSplitR, menuItemPairresync,
				menuItemSplitS, menuItemPairOption, menuItemSnapshot };
		for (int i = 0; i < items.length; i++) {
			items[i].setFont(RJComFont.menuFont);
			horcPopupMenuPair.add(items[i]);
		}
		horcPresetMenuItemModify.setFont(RJComFont.menuFont);
		horcPresetMenuItemDelete.setFont(RJComFont.menuFont);
		horcPresetMenuItemErrorDetail.setFont(RJComFont.menuFont);
		horcPresetPopupMenu.add(horcPresetMenuItemModify);
		horcPresetPopupMenu.addSeparator();
		horcPresetPopupMenu.add(horcPresetMenuItemDelete);
		horcPresetPopupMenu.addSeparator();
		horcPresetPopupMenu.add(horcPresetMenuItemErrorDetail);

		// The tree stays hidden until showPanel has loaded the data and calls
		// horcSetVisible(true).
		horcPairTree.setVisible(false);
		horcTimer.setRepeats(false);

		// リスナーの設定
		horcBtnApply.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { horcBtnApply_actionPerformed(e); }
		});
		horcBtnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { horcBtnCancel_actionPerformed(e); }
		});
		horcBtnPrev.addActionListener(new ActionListener() {
			// Only the page number changes here; horcPairTableDisplay sends a page past the end
			// back to page 0.
			public void actionPerformed(ActionEvent e) { m_Page--; horcPairTableDisplay(); }
		});
		horcBtnNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { m_Page++; horcPairTableDisplay(); }
		});
		horcBtnFilter.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { horcBtnFilter_actionPerformed(e); }
		});
		horcPairTree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) { horcPairTree_valueChanged(e); }
		});
		MouseAdapter tableListener = new MouseAdapter() {
			public void mouseClicked(MouseEvent e) { horcPairTable_mouseClicked(e); }
		};
		horcPairTable.addMouseListener(tableListener);
		// The scroll pane shares the listener, so a right-click on the empty area below the rows
		// is handled too.
		horcPairTableScrollPane.addMouseListener(tableListener);
		MouseAdapter presetListener = new MouseAdapter() {
			public void mouseClicked(MouseEvent e) { horcPairPresetTable_mouseClicked(e); }
		};
		horcPairPresetTable.addMouseListener(presetListener);
		horcPairPresetTableScrollPane.addMouseListener(presetListener);
		MouseAdapter headerListener = new MouseAdapter() {
			public void mouseClicked(MouseEvent e) { tbl_mouseClicked(e); }
		};
		// One listener serves the headers of both tables.
		horcPairTable.getTableHeader().addMouseListener(headerListener);
		horcPairPresetTable.getTableHeader().addMouseListener(headerListener);

		menuItemPairStatus.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { MenuItemPairStatus_actionPerformed(e); }
		});
		menuItemPairCreate.addActionListener(new ActionListener() {
			// From the menu, create always uses addType 0.
			public void actionPerformed(ActionEvent e) { subMenuItemPairCreate_actionPerformed(e, 0); }
		});
		menuItemSplitR.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { MenuItemSplitR_actionPerformed(e); }
		});
		menuItemPairresync.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { MenuItemPairresync_actionPerformed(e); }
		});
		menuItemSplitS.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { MenuItemSplitS_actionPerformed(e); }
		});
		menuItemPairOption.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { MenuItemPairOption_actionPerformed(e); }
		});
		menuItemSnapshot.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { MenuItemSnapshot_actionPerformed(e); }
		});
		horcPresetMenuItemModify.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { horcEditMenuItemModifyPair_actionPerformed(e); }
		});
		horcPresetMenuItemDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { horcPresetMenuItemDelete_actionPerformed(e); }
		});
		horcPresetMenuItemErrorDetail.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { horcPresetMenuItemErrorDetail_actionPerformed(e); }
		});
		horcTimer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { horcTimerReceived(); }
		});
	}

	private void setButton(JButton btn, lanvivan.client.data.RJDataWndInf text, lanvivan.client.data.RJDataWndInf tip, Rectangle bounds) {
		btn.setBackground(RJHorcGuide.PAIR_BtnBgClr.getColor());
		btn.setForeground(RJHorcGuide.PAIR_BtnForeClr.getColor());
		btn.setFont(RJComFont.buttonFont);
		btn.setText(text.getGuidance());
		btn.setToolTipText(tip.getGuidance());
		btn.setBounds(bounds);
	}

	/////////////////////////
	// ステータス表示初期化
	/////////////////////////
	void StatusInit() {
		opeType = 0;
		// Clears the pending operation, its menu bits and both preset lists; the preset table is
		// not redrawn here.
		opeBeforeMenu = 0;
		horcLabelPairOpe.setText(RJHorcGuide.GuidstrNoOperation.getGuidance());
		freePairSetParam();
		buttonControl(true);
	}

	/**
	 * Shows or hides the components that only the loaded data may show.
	 */
	protected void horcSetVisible(boolean bVisible) {
		horcPairTree.setVisible(bVisible);
		horcPairTable.setVisible(bVisible);
		horcPairPresetTable.setVisible(bVisible);
	}

	/**
	 * Enables the components of the subclasses by the pending operation and the permission.
	 */
	protected void updateComponent() {
	}

	/**
	 * Enables the buttons: a pending operation (bEnable false) disables paging and the filter.
	 */
	void buttonControl(boolean bEnable) {
		boolean bWrite = (hasWritePermission(RJHorcGuide.getPPFunc(), RJHorcGuide.getPPTabBase()) == 1);
		horcBtnApply.setEnabled(bWrite && opeType != 0);
		horcBtnCancel.setEnabled(bWrite && opeType != 0);
		horcBtnFilter.setEnabled(bEnable);
		horcBtnPrev.setEnabled(bEnable && m_Page > 0);
		// Next is enabled while a later page still has paths; for example, with 2500 paths page 1
		// gives 2048 < 2500 and Next stays on, while page 2 gives 3072 and Next is off.
		horcBtnNext.setEnabled(bEnable && (m_Page + 1) * PAGE_ROWS < getNodePathCount());
		// Lets subclasses enable their own components after each change.
		updateComponent();
	}

	/////////////////////////////////
	// 画面再表示
	/////////////////////////////////
	public boolean showPanel(boolean bInitFlg) {
		if (!bInitFlg) {
			StatusInit();
		}
		// New requests are registered only when bInitReq asks and none are already waiting.
		if (bInitReq && 0 == hasRenewData()) {
			if (!renewData()) {
				return false;
			}
		}
		if (!bShowFlag) {
			return false;
		}
		// A positive count means requests are waiting and must finish; a negative one is a
		// failure.
		int iRtn = hasRenewData();
		if (0 < iRtn) {
			if (!startAndWaitRenewData()) {
				return false;
			}
		} else if (0 > iRtn) {
			return false;
		}
		if (!postRenewData()) {
			return false;
		}
		// Set after a successful show so that the next showPanel registers fresh requests.
		bInitReq = true;

		horcSetVisible(true);
		horcPairTreeDisplay();
		// While no operation is pending, horcPairEditTableDisplay falls to its default header with
		// no rows, whatever size is passed.
		horcPairEditTableDisplay(getSetParamSize());
		buttonControl(opeType == 0);
		return true;
	}

	public boolean chkSts() {
		return opeType != 0;
	}

	public boolean chgTab() {
		// With nothing pending, the tab may change at once; otherwise the superclass decides, and
		// a yes discards the presets.
		if (opeType == 0) {
			return true;
		}
		boolean bChg = super.chgTab();
		if (bChg) {
			StatusInit();
		}
		return bChg;
	}

	public boolean setModify(boolean bOnModify) {
		boolean bOK = super.setModify(bOnModify);
		// Leaving modify mode successfully drops the pending presets and empties the preset table.
		if (bOK && !bOnModify) {
			StatusInit();
			horcPairEditTableDisplay(0);
		}
		buttonControl(opeType == 0);
		return bOK;
	}

	public void refreshEndChk(int errorLevel, int recvFlg, boolean bPadding) {
		// On an error the panel is marked not showable and the error is passed on unchanged.
		if (errorLevel != 0) {
			bShowFlag = false;
			super.refreshEndChk(errorLevel, recvFlg, bPadding);
			return;
		}
		renewData();
		// The data is read at once; on success bInitReq is cleared so the next showPanel uses this
		// data without registering new requests.
		bShowFlag = startAndWaitRenewData();
		if (bShowFlag) {
			bInitReq = false;
		} else {
			ArrayList errData = super.getDataCtl().getEndStatus();
			// On failure, the data control's end status supplies the error level and receive flag
			// that are passed on.
			errorLevel = ((Integer) errData.get(0)).intValue();
			recvFlg = ((Integer) errData.get(1)).intValue();
			bPadding = false;
		}
		super.refreshEndChk(errorLevel, recvFlg, bPadding);
	}

	//////////////////////////////////
	// 表示に必要な情報の取得要求
	//////////////////////////////////
	public boolean renewData() {
		bShowFlag = true;
		RJRmcpRenewRequest request = new RJRmcpRenewRequest();
		request.getLDKCIndex();
		entryRenewData(request);
		// Lock IDs are not requested when the data control is HM; postRenewData then finds none
		// and g_alLockID stays empty.
		if (!getDataCtl().isHM()) {
			request = new RJRmcpRenewRequest();
			request.getRmcpAllLockID();
			entryRenewData(request);
		}
		return true;
	}

	/**
	 * After the LDKCs: the volumes of the LDKCs, then their LU paths, details and pairs.
	 */
	public boolean postRenewData() {
		Robj_interface_RJiLDKCIndex[] ldkcs = super.getRmcpDataCtl().getLDKCIndexData();
		if (ldkcs == null) {
			putLog(sTRCKey, "postRenewData()", "ldkcIndex = null", 0);
			return false;
		}
		// The LDEV index must be read first, because the LU path, detail and pair requests all
		// take its volume list.
		if (!getLatestLDEVIndex()) {
			return false;
		}
		Robj_interface_RJiLDEVIndex[] ldevs = super.getRmcpDataCtl().getLDEVIndexData();
		if (ldevs != null && ldevs.length > 0) {
			RJRmcpRenewRequest request = new RJRmcpRenewRequest();
			request.getLUPathIndex(ldevs);
			entryRenewData(request);
			request = new RJRmcpRenewRequest();
			request.getLDEVInfoDetail(ldevs, super.getRmcpDataCtl().getTrueCopySetGettingParamLDEV());
			entryRenewData(request);
			request = new RJRmcpRenewRequest();
			// The first argument follows the API kind: 0 when it is 2, otherwise 1.
			request.getRmcpPair(RJHorcGuide.getApiKind() == 2 ? 0 : 1, ldevs);
			entryRenewData(request);
			// The wait runs only when there were volumes to ask about; with none, no request is
			// registered.
			if (!startAndWaitRenewData()) {
				return false;
			}
		}
		RJDataRmcpAllPair allPair = getDataCtl().getRmcpAllPairData();
		// With no pair data or no volumes the list is empty, and horcPairTableDisplay then skips
		// every path.
		pairOf1CU = (allPair == null || ldevs == null) ? new ArrayList() : allPair.getPairCUList();
		g_alLockID = new ArrayList();
		RMCPgetAllLockID lockIDs = getDataCtl().getRmcpAllLockIDData();
		if (lockIDs != null) {
			// Copied, so the list handed to the dialogs stays the same until the next
			// postRenewData.
			g_alLockID.addAll(lockIDs.lockIDInfoArray);
		}
		return true;
	}

	/**
	 * Reads the LDEV indexes of the volumes of this copy (open or mainframe) of every LDKC.
	 * @return false when the request failed
	 */
	public boolean getLatestLDEVIndex() {
		Robj_interface_RJiLDKCIndex[] ldkcs = super.getRmcpDataCtl().getLDKCIndexData();
		if (ldkcs == null) {
			return false;
		}
		Robj_interface_RJSetGettingParamVol param = new RJSetGettingParamVol();
		// API kind 2 reads open volumes; any other kind reads mainframe volumes.
		if (RJHorcGuide.getApiKind() == 2) {
			param.setBOpenVolume(true);
		} else {
			param.setBMFVolume(true);
		}
		RJRmcpRenewRequest request = new RJRmcpRenewRequest();
		request.getLDEVIndex(ldkcs, param);
		entryRenewData(request);
		return startAndWaitRenewData();
	}

	/**
	 * Takes the pair lists of the CUs read by a request of the export.
	 */
	public void setLDEVStatus(ArrayList cuPairs) {
		if (cuPairs != null) {
			pairOf1CU = cuPairs;
		}
	}

	/**
	 * Reads data by kind through the remote copy requests; the result of each kind is put in rets.
	 * <br>4: LDEV indexes of PGs (params: Robj_interface_RJiPGIndex[]),
	 * <br>5: PG indexes (params: Robj_interface_RJSetGettingParamDeviceEx),
	 * <br>6: LDEV details (params: Robj_interface_RJSetGettingParamLDEV, Robj_interface_RJiLDEVIndex[]).
	 * @return false when a request failed (its message is shown when bMsg is true)
	 */
	public boolean getData(int[] kinds, ArrayList params, boolean bMsg, ArrayList rets) {
		// Requests are sent one by one and the first failure stops the loop, leaving rets with the
		// results read so far; an unknown kind is logged and fails before sending anything more.
		rets.clear();
		for (int i = 0; i < kinds.length; i++) {
			RJRmcpRenewRequest request = new RJRmcpRenewRequest();
			switch (kinds[i]) {
			case 4:
				request.getLDEVIndex((Robj_interface_RJiPGIndex[]) params.get(0));
				break;
			case 5:
				request.getPGIndex((Robj_interface_RJSetGettingParamDeviceEx) params.get(0));
				break;
			case 6:
				// Kind 6 takes the LDEV list from params index 1 and the parameter from index 0,
				// the reverse of their order in the call.
				request.getLDEVInfoDetail((Robj_interface_RJiLDEVIndex[]) params.get(1),
						(Robj_interface_RJSetGettingParamLDEV) params.get(0));
				break;
			default:
				putLog(sTRCKey, "getData()", "unknown kind " + kinds[i], 0);
				return false;
			}
			if (!request.requestToDC(getDataCtl(), this)) {
				if (bMsg && request.getRJDataException() != null) {
					ExceptionProcess(request.getRJDataException());
				}
				return false;
			}
			rets.add(request.getObject());
		}
		return true;
	}

	//////////////////////////////////
	// ツリー
	//////////////////////////////////
	void horcPairTreeDisplay() {
		RJRCTreeNode rootNode = new RJRCTreeNode(RJHorcGuide.GuidstrSubsystem.getGuidance());
		// The root carries -1 for LDKC, CU group and CU, which getAllPath reads as the whole
		// storage system.
		rootNode.setObject(new RJRCTreeNodePairObject(RJRCTreeNodeObject.NODE_ROOT, -1, -1, -1));
		rootNode.setIcon(2);

		Robj_interface_RJiLDEVIndex[] ldevs = super.getRmcpDataCtl().getLDEVIndexData();
		RJRCTreeNode ldkcNode = null;
		RJRCTreeNode groupNode = null;
		int lastLdkc = -1;
		int lastGroup = -1;
		int lastCu = -1;
		// A new node starts whenever the LDKC, group or CU differs from the previous entry, so the
		// LDEV index is taken in LDKC then CU order; for example, CU 18 (hex 12) falls in group 1,
		// labelled hex 10 to 1F.
		for (int i = 0; ldevs != null && i < ldevs.length; i++) {
			int ldkc = ldevs[i].getSLDKC();
			int cu = ldevs[i].getSCU();
			if (ldkc != lastLdkc) {
				ldkcNode = new RJRCTreeNode(RJHorcGuide.GuidstrLDKC.getGuidance() + ":" + RJComUty.itoh(ldkc, 2, false));
				ldkcNode.setObject(new RJRCTreeNodePairObject(RJRCTreeNodeObject.NODE_LDKC, ldkc, -1, -1));
				ldkcNode.setIcon(2);
				rootNode.add(ldkcNode);
				lastLdkc = ldkc;
				// A new LDKC resets the last group and CU, so its first volume always opens new
				// group and CU nodes, even when their numbers match the previous LDKC's.
				lastGroup = -1;
				lastCu = -1;
			}
			if (cu / 16 != lastGroup) {
				groupNode = new RJRCTreeNode(RJComUty.itoh(cu / 16 * 16, 2, false) + "-" + RJComUty.itoh(cu / 16 * 16 + 15, 2, false));
				groupNode.setObject(new RJRCTreeNodePairObject(RJRCTreeNodeObject.NODE_CUGROUP, ldkc, cu / 16, -1));
				groupNode.setIcon(2);
				ldkcNode.add(groupNode);
				lastGroup = cu / 16;
			}
			if (cu != lastCu) {
				RJRCTreeNode cuNode = new RJRCTreeNode(RJHorcGuide.GuidstrCU.getGuidance() + ":" + RJComUty.itoh(cu, 2, false));
				cuNode.setObject(new RJRCTreeNodePairObject(RJRCTreeNodeObject.NODE_CU, ldkc, cu / 16, cu));
				cuNode.setIcon(2);
				groupNode.add(cuNode);
				lastCu = cu;
			}
		}

		horcPairTree.setModel(new DefaultTreeModel(rootNode));
		DefaultTreeSelectionModel selectionModel = new DefaultTreeSelectionModel();
		selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		horcPairTree.setSelectionModel(selectionModel);
		horcPairTree.setCellRenderer(horcPairTreeRender);
		horcPairTree.setRootVisible(true);
		horcPairTree.setShowsRootHandles(true);
		// Expands the first rows as they appear, which opens the root and the nodes that become
		// the next rows.
		for (int i = 0; i < horcPairTree.getRowCount() && i < 3; i++) {
			horcPairTree.expandRow(i);
		}

		// The node shown before stays selected when it is still in the tree.
		int row = 0;
		// The row of the previously selected path, found by comparing path strings because the
		// nodes are new objects; row 0 (the root) is used when the path is gone.
		if (selectedPath != null) {
			for (int i = 0; i < horcPairTree.getRowCount(); i++) {
				if (horcPairTree.getPathForRow(i).toString().equals(selectedPath.toString())) {
					row = i;
					break;
				}
			}
		}
		objTree = null;
		// Selecting the row fires horcPairTree_valueChanged, which sets objTree and draws the
		// table; if it returns without setting objTree, the root and all its paths are shown
		// instead.
		horcPairTree.setSelectionRow(row);
		if (objTree == null) {
			objTree = rootNode;
			getAllPath();
			horcPairTableDisplay();
		}
	}

	void horcPairTree_valueChanged(TreeSelectionEvent event) {
		TreePath newPath = event.getNewLeadSelectionPath();
		if (newPath == null) {
			return;
		}
		// 操作中は選択ノードを変更させない
		if (opeType != 0 && selectedPath != null && !newPath.toString().equals(selectedPath.toString())) {
			horcPairTree.setSelectionPath(selectedPath);
			return;
		}
		selectedPath = newPath;
		objTree = (RJRCTreeNode) newPath.getLastPathComponent();
		// A new node always starts on its first page.
		m_Page = 0;
		getAllPath();
		horcPairTableDisplay();
		buttonControl(opeType == 0);
	}

	/**
	 * Collects the LU paths (RJHorcPGL) of the volumes of the selected node that this copy may use.
	 */
	public boolean getAllPath() {
		// Every list and count is rebuilt from scratch, so paths of the previously selected node
		// never remain.
		numOfAllPath = 0;
		allPaths.clear();
		for (int i = 0; i < pathOf1CU.length; i++) {
			pathOf1CU[i].clear();
			numOf1CUPath[i] = 0;
		}
		for (int i = 0; i < pathOf1CUGroup.length; i++) {
			pathOf1CUGroup[i].clear();
			numOf1CUGroupPath[i] = 0;
		}
		if (objTree == null) {
			return true;
		}
		RJRCTreeNodePairObject node = (RJRCTreeNodePairObject) objTree.getObject();
		Robj_interface_RJiLUPathIndex[] paths = super.getRmcpDataCtl().getLUPathIndexData();
		for (int i = 0; paths != null && i < paths.length; i++) {
			int ldkc = paths[i].getSLDKC();
			int cu = paths[i].getSCU();
			int ldev = paths[i].getSLDEV();
			// Keeps a path only if its CU is 0 to 254 and it lies under the node: the same LDKC
			// (except at the root), then the same group for a group node, or the same CU for a CU
			// node.
			if (cu < 0 || 255 <= cu || (!node.isRoot() && node.getLDKC() != ldkc)
					|| (node.isCUGroupNode() && node.getCUGroup() != cu / 16)
					|| (node.isCUNode() && node.getCU() != cu)) {
				continue;
			}
			RJiLDEVInfoDetail3 detail = super.getRmcpDataCtl().getLDEVInfoDetailData(ldkc, cu, ldev);
			// A volume with no detail is kept; one whose detail says it cannot be used for this
			// copy is dropped.
			if (detail != null && !super.getRmcpDataCtl().isAvailableVolForTC(detail)) {
				continue;
			}
			RJHorcPGL pgl = new RJHorcPGL(paths[i].getSPort(), paths[i].getSHostGroup(), paths[i].getSLUN(), ldkc, cu, ldev);
			if (!pgl.checkAllParam()) {
				continue;
			}
			// Each kept path goes into three lists; for example, CU 18 adds to allPaths,
			// pathOf1CU[18] and pathOf1CUGroup[1].
			allPaths.add(pgl);
			numOfAllPath++;
			pathOf1CU[cu].add(pgl);
			numOf1CUPath[cu]++;
			pathOf1CUGroup[cu / 16].add(pgl);
			numOf1CUGroupPath[cu / 16]++;
		}
		return true;
	}

	public boolean getAllVol() {
		return getAllPath();
	}

	/** The path list of the selected node. */
	ArrayList getNodePaths() {
		// An LDKC node and the root both use allPaths, which getAllPath has already limited to the
		// node's LDKC.
		if (objTree == null) {
			return allPaths;
		}
		RJRCTreeNodePairObject node = (RJRCTreeNodePairObject) objTree.getObject();
		if (node.isCUGroupNode()) {
			return pathOf1CUGroup[node.getCUGroup()];
		} else if (node.isCUNode()) {
			return pathOf1CU[node.getCU()];
		}
		return allPaths;
	}

	int getNodePathCount() {
		return getNodePaths().size();
	}

	//////////////////////////////////
	// ペアテーブル
	//////////////////////////////////
	void horcPairTableDisplay() {
		arrayPair.clear();
		ArrayList paths = getNodePaths();
		// A page that would start past the end goes back to 0; for example, 1024 paths on page 1
		// would start at index 1024, so page 0 is shown.
		if (m_Page * PAGE_ROWS >= paths.size()) {
			m_Page = 0;
		}
		for (int i = m_Page * PAGE_ROWS; i < paths.size() && i < (m_Page + 1) * PAGE_ROWS; i++) {
			RJHorcPGL pgl = (RJHorcPGL) paths.get(i);
			// A path whose CU has no pair list is skipped.
			if (pgl.getCUNumber() >= pairOf1CU.size()) {
				continue;
			}
			RJDataRmcpPairofCU cuPair = (RJDataRmcpPairofCU) pairOf1CU.get(pgl.getCUNumber());
			// Each CU's pair list is indexed by LDEV number.
			RJDataRmcp1PairSummary summary = (RJDataRmcp1PairSummary) cuPair.getPairList().get(pgl.getLDEVNumber());
			// A true result hides the row, so arrayPair holds only the rows shown, in table order.
			if (getPairData(i, pgl, cuPair, summary)) {
				continue;
			}
			arrayPair.add(new RJRmcpPairDataForDisplay(pgl, summary));
		}

		String[] header;
		String[][] data;
		int[][] koushin;
		int[][] icons;
		int[] widths;
		// With no row to show, the table has a single message column 400 wide.
		if (arrayPair.size() == 0) {
			header = RJHorcGuide.colmPairMsg;
			data = new String[][] { { RJHorcGuide.ColmMessagePairNoVolume.getGuidance() } };
			koushin = new int[1][1];
			icons = new int[][] { { -1 } };
			widths = new int[] { 400 };
		} else {
			// API kind 2 uses the open-volume columns, any other kind the mainframe ones.
			header = (RJHorcGuide.getApiKind() == 2) ? RJHorcGuide.colmPair : RJHorcGuide.colmPairHRC;
			data = new String[arrayPair.size()][header.length];
			koushin = new int[arrayPair.size()][header.length];
			icons = new int[arrayPair.size()][header.length];
			widths = new int[header.length];
			for (int i = 0; i < data.length; i++) {
				for (int j = 0; j < header.length; j++) {
					data[i][j] = NULLSTRING;
				}
			}
			getPairInfo.horcSetPairTableData(arrayPair, data, koushin, icons, widths);
		}
		RJRCCellDatExt[][] cell = new RJRCCellDatExt[data.length][header.length];
		horcMakePairTable = new RJRmcpMakeTable();
		horcMakePairTable.makeRmcpTable(data, header, horcPairTable, horcPairTableModel,
				horcPairTableRend, cell, koushin, icons, widths);
	}

	/**
	 * @return true when the pair of the volume is not shown (simplex-only rows of the other copy
	 * kind, or hidden by the filter)
	 */
	public boolean getPairData(int rowNum, RJHorcPGL pgl, RJDataRmcpPairofCU pairOfCU, RJDataRmcp1PairSummary sum1Pair) {
		if (sum1Pair == null) {
			// A missing summary is logged and the row is still shown.
			putLog(sTRCKey, "", "getPairData:RJDataRmcp1PairSummary", 0);
			return false;
		}
		// bit 0 of the type marks a pair of the mainframe copy
		if (0 != (sum1Pair.getType() & 1)) {
			return true;
		}
		return CheckFilteData(filter, pgl, sum1Pair);
	}

	/**
	 * @return true when the filter hides the pair
	 */
	public boolean CheckFilteData(RJRmcpDisplayFilterClass filter, RJHorcPGL pgl, RJDataRmcp1PairSummary summary) {
		// A filter field of -1 means no filtering on that field; the first field that does not
		// match hides the pair.
		int mode = summary.getType();
		int status = summary.getPairStatus();
		if (filter.Port != -1 && filter.Port != pgl.getPortNumber()) {
			return true;
		}
		if (filter.Group != -1 && filter.Group != pgl.getGID()) {
			return true;
		}
		if (filter.CU != -1 && filter.CU != pgl.getCUNumber()) {
			return true;
		}
		// Volume type is checked only for volumes in a pair (status not 0): type 0 needs bit 1 of
		// the mode clear, any other type needs it set.
		if (filter.VolType != -1 && status != 0) {
			if (ComboOnFlg(mode, 2, filter.VolType == 0 ? 0 : 2)) {
				return true;
			}
		}
		if (filter.SyncMode != -1 && status != 0) {
			// Sync mode checks bits 4 to 6 of the mode: 0 needs them all clear, any other value
			// needs exactly 16; for example, mode 0x20 with sync mode 1 gives 0x20 != 16, so the
			// pair is hidden.
			if (ComboOnFlg(mode, 0x70, filter.SyncMode == 0 ? 0 : 16)) {
				return true;
			}
		}
		// The consistency group is the low 10 bits of the async field, checked only for volumes in
		// a pair.
		if (filter.CTGroup != -1 && status != 0 && filter.CTGroup != (summary.getAsync() & 0x3ff)) {
			return true;
		}
		if (filter.CLPR != -1 && filter.CLPR != summary.getCLPR()) {
			return true;
		}
		if (filter.ExtType != -1 && filter.ExtType != (summary.isExternal() ? 1 : 0)) {
			return true;
		}
		if (CheckFilteData(filter, status, summary.getSubPairStatus())) {
			return true;
		}
		RJRmcpPairDataForDisplay pair = new RJRmcpPairDataForDisplay(pgl, summary);
		// The suspend sub-status comes from the display object built for the same path and
		// summary.
		return CheckFilteSubStatus(filter, pair.getSusStatus());
	}

	/**
	 * @return true when the status (0 SMPL, 1 COPY, 2 PAIR, 3/4/5/7/99 PSUS/PSUE, 96 suspending,
	 * 97 deleting, 161/162 SSWS/PDUB) is hidden
	 */
	public boolean CheckFilteData(RJRmcpDisplayFilterClass filter, int status, int subStatus) {
		switch (status) {
		// Status 193 counts as PAIR, and any value not listed (3, 4, 5, 7, 99 among others) falls
		// to the PSUS/PSUE flag.
		case 0:
			return filter.SMPL == 0;
		case 1:
			return filter.COPY == 0;
		case 2:
		case 193:
			return filter.PAIR == 0;
		case 96:
			return filter.Suspending == 0;
		case 97:
			return filter.Deleting == 0;
		case 161:
			return filter.SSWS == 0;
		case 162:
			return filter.PDUB == 0;
		default:
			return filter.PSUSE == 0;
		}
	}

	/**
	 * @return true when the suspend status (1 by group, 2 by LU, 3 off) is hidden
	 */
	public boolean CheckFilteSubStatus(RJRmcpDisplayFilterClass filter, int susStatus) {
		switch (susStatus) {
		case 1:
			return filter.Sub_Grp == 0;
		case 2:
			return filter.Sub_LU == 0;
		case 3:
			return filter.Sub_OFF == 0;
		default:
			return false;
		}
	}

	/** @return true when the flag does not ask for its filter (it is not 1) */
	boolean CheckOnFlg(int flag) {
		return flag != 1;
	}

	/** @return true when the masked bits of value differ from expect */
	boolean ComboOnFlg(int value, int mask, int expect) {
		return (value & mask) != expect;
	}

	/** @return true when all the Integer values of the list are equal */
	boolean checkSameValue(ArrayList values) {
		// An empty or one-element list counts as all equal.
		for (int i = 1; i < values.size(); i++) {
			if (!values.get(i).equals(values.get(0))) {
				return false;
			}
		}
		return true;
	}

	final void horcPairTable_mouseClicked(MouseEvent e) {
		// The modifiers must equal BUTTON3_MASK exactly; a right-click with Shift or Ctrl held is
		// ignored.
		if (e.getModifiers() != InputEvent.BUTTON3_MASK) {
			return;
		}
		RJRmcpMakeTable.listRClickCtrl(horcPairTable, new Point(e.getX(), e.getY()));
		// The permission result becomes kind: 1 allows write operations, any other value only the
		// detail.
		horcMenuDisplay(e, hasWritePermission(RJHorcGuide.getPPFunc(), RJHorcGuide.getPPTabBase()));
	}

	/**
	 * Works out the menu from the selected rows: 1 detail, 2 create (+4), 16 delete, 32 suspend,
	 * 64 resync, 128 change option. kind 0 (no write permission) gives the detail only.
	 */
	void horcMenuDisplay(MouseEvent e, int kind) {
		// With only the message row showing, no menu opens.
		if (arrayPair.size() == 0) {
			return;
		}
		// Model indexes, which index arrayPair.
		int[] selectVect = RJRmcpMakeTable.transformIndex_S(horcPairTable, horcPairTable.getSelectedRows());
		int total = selectVect.length;
		int nSimplex = 0, nPVol = 0, nSVol = 0, nPair = 0, nSuspend = 0, nOther = 0;
		for (int i = 0; i < total; i++) {
			RJRmcpPairDataForDisplay pair = (RJRmcpPairDataForDisplay) arrayPair.get(selectVect[i]);
			switch (pair.getPairStatus()) {
			case 0:
				nSimplex++;
				// Simplex rows skip the P-VOL/S-VOL count, so nPVol and nSVol count only volumes
				// in a pair.
				continue;
			case 1:
			case 2:
			case 193:
				nPair++;
				break;
			case 3:
			case 4:
			case 5:
			case 7:
			case 99:
				nSuspend++;
				break;
			default:
				nOther++;
				break;
			}
			if (pair.getVolAttr() == 0) {
				nPVol++;
			} else {
				nSVol++;
			}
		}
		int retValue = 0;
		// Detail is offered only for exactly one row.
		if (total == 1) {
			retValue = 1;
		}
		if (kind == 1 && total > 0) {
			// All simplex gives create; with no simplex and no other status, delete always, resync
			// if all are suspended P-VOLs, or suspend if all are paired, plus option if all are
			// P-VOLs; for example, three paired P-VOLs give 16 + 32 + 128 = 176, with no detail
			// bit because there are three rows.
			if (nSimplex == total) {
				retValue += 2 + 4;
			} else if (nSimplex == 0 && nOther == 0) {
				retValue += 16;
				if (nSuspend == total && nPVol == total) {
					retValue += 64;
				} else if (nPair == total) {
					retValue += 32;
					if (nPVol == total) {
						retValue += 128;
					}
				}
			} else if (nSimplex == 0) {
				retValue += 16;
			}
		}
		// The label and opeType are saved before the menu opens.
		sBeforeLabelPairOpe = horcLabelPairOpe.getText();
		opeBeforeType = opeType;
		retValue = horcPreviousMenuControl(retValue);
		horcMenuControl(retValue);
		horcPopupMenuPair.show(horcPairTable, e.getX(), e.getY());
	}

	/**
	 * While an operation is set, only the menu of the same operation (and the detail) stays.
	 */
	int horcPreviousMenuControl(int retValue) {
		if (opeType != 0) {
			// While an operation is pending, only its own bits and detail survive; for example, a
			// pending suspend (32) turns 176 into 32.
			retValue &= (opeBeforeMenu | 1);
		}
		return retValue;
	}

	void horcMenuControl(int value) {
		menuItemPairStatus.setEnabled((value & 1) != 0);
		// Create is enabled by bit 4; bit 2 enables no item here.
		menuItemPairCreate.setEnabled((value & 4) != 0);
		menuItemSplitS.setEnabled((value & 16) != 0);
		menuItemSplitR.setEnabled((value & 32) != 0);
		menuItemPairresync.setEnabled((value & 64) != 0);
		menuItemPairOption.setEnabled((value & 128) != 0);
		// Export is enabled only when nothing is pending.
		menuItemSnapshot.setEnabled(opeType == 0);
	}

	/**
	 * Builds setParamTmp from the selected rows.
	 * @return false when nothing can be set (too many presets, or a pair not found)
	 */
	public boolean makeParamForDialog(int opeType) {
		// With 8196 or more presets already set, nothing can be added and a message is shown.
		if (setParam != null && setParam.size() >= 8196) {
			RJDataMsg msg = getMsg(6010, 69034);
			Object[] options = new Object[] { RJHorcGuide.cmdOK.getGuidance() };
			RJComDialog.show(this, msg, 0, options, options[0]);
			return false;
		}
		int[] selectVect = RJRmcpMakeTable.transformIndex_S(horcPairTable, horcPairTable.getSelectedRows());
		if (selectVect.length == 0) {
			return false;
		}
		setParamTmp = new ArrayList();
		for (int i = 0; i < selectVect.length; i++) {
			int setParamSize = (setParam == null) ? 0 : setParam.size();
			// The limit is also checked per row: adding stops when it is reached and the rows
			// added so far are kept; for example, 8190 presets and 10 selected rows add 6.
			if (setParamSize + setParamTmp.size() >= 8196) {
				RJDataMsg msg = getMsg(6010, 69033);
				Object[] options = new Object[] { RJHorcGuide.cmdOK.getGuidance() };
				RJComDialog.show(this, msg, 0, options, options[0]);
				break;
			}
			RJHorcPairData.RJHorcPairToEdit pairInfo = getPairStatusDetail(selectVect[i], true);
			if (pairInfo == null) {
				putLog(sTRCKey, "makeParamForDialog()", "pair = null", 0);
				// A pair that cannot be found fails the whole call; the callers then back out
				// through backtoPairSetParam.
				return false;
			}
			setParamTmp.add(pairInfo);
		}
		return true;
	}

	/**
	 * @param index row of the table (the view index)
	 */
	public RJHorcPairData.RJHorcPairToEdit getPairStatusDetail(int index) {
		// Converts the view row to a model index before reading arrayPair.
		return getPairStatusDetail(RJRmcpMakeTable.transformIndex(horcPairTable, index), true);
	}

	/**
	 * The summary of a volume in no pair whose slot the last pair read left empty (a volume it did not ask
	 * for): an empty slot holds no volume number, which the operations on it (create) send.
	 */
	static RJDataRmcp1PairSummary simplexSummary(int ldkc, int cu, int ldev) {
		RMCPget1PairSummary data = new RMCPget1PairSummary();
		data.LDKC = (short) ldkc;
		data.sCU = (short) cu;
		data.sLDEV = (short) ldev;
		data.PairLU = new RMCPgetHorcPairLU();
		data.PairOption = new RMCPgetPairOption();
		data.PairSN = "";
		data.HostPairStatus = "";
		return new RJDataRmcp1PairSummary(data);
	}

	RJHorcPairData.RJHorcPairToEdit getPairStatusDetail(int vectIndex, boolean bModel) {
		// vectIndex is a model index into arrayPair, and the pair list is indexed by the path's CU
		// and LDEV.
		RJRmcpPairDataForDisplay pair = (RJRmcpPairDataForDisplay) arrayPair.get(vectIndex);
		RJDataRmcpPairofCU cuPair = (RJDataRmcpPairofCU) pairOf1CU.get(pair.getOwnCU());
		if (cuPair == null) {
			return null;
		}
		RJDataRmcp1PairSummary sum1Pair = (RJDataRmcp1PairSummary) cuPair.getPairList().get(pair.getOwnLDEV());
		if (sum1Pair == null) {
			return null;
		}
		// A slot holding another volume's summary is replaced by a simplex summary for this
		// volume.
		if (sum1Pair.getCU() != pair.getOwnCU() || sum1Pair.getLDEV() != pair.getOwnLDEV()) {
			sum1Pair = simplexSummary(pair.getOwnLDKC(), pair.getOwnCU(), pair.getOwnLDEV());
		}
		RJHorcPairData.RJHorcPairToEdit pairInfo = new RJHorcPairData.RJHorcPairToEdit();
		pairInfo.CUNo = pair.getOwnCU();
		pairInfo.Ldev = pair.getOwnLDEV();
		pairInfo.PairCUNo = pair.getPairCU();
		pairInfo.Ref = sum1Pair;
		pairInfo.LU = new RMCPHorcLU();
		pairInfo.LU.PortNo = pair.getOwnPort();
		pairInfo.LU.GroupNo = pair.getOwnGID();
		pairInfo.LU.LUN = pair.getOwnLUN();
		pairInfo.LU.iLdkcNo = pair.getOwnLDKC();
		pairInfo.LU.iCuNo = pair.getOwnCU();
		pairInfo.LU.iLdevNo = pair.getOwnLDEV();
		pairInfo.ldevDispName = getRmcpDataCtl().getLDEVDisplayName(pair.getOwnLDKC(), pair.getOwnCU(), pair.getOwnLDEV());
		// Obj starts empty; applyExe sends whatever Obj holds when Apply is pressed.
		pairInfo.Obj = null;
		return pairInfo;
	}

	/**
	 * Registers the request of the detail of the pair.
	 */
	public boolean renewDataDetail(RJHorcPairData.RJHorcPairToEdit pairInfo) {
		RJRmcpRenewRequest req = new RJRmcpRenewRequest();
		// API kind 2 asks by port, host group and LUN; other kinds ask by CU and LDEV. This only
		// registers the request, and the caller waits.
		if (RJHorcGuide.getApiKind() == 2) {
			req.getRmcp1PairDetail(pairInfo.LU.PortNo, pairInfo.LU.GroupNo, pairInfo.LU.LUN);
		} else {
			req.getRmcp1PairDetail((short) pairInfo.CUNo, pairInfo.Ref.getLDEV(), 0);
		}
		entryRenewData(req);
		return true;
	}

	Frame getFrame() {
		return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, horcChildPanelPair);
	}

	/**
	 * Opens the dialog of an operation on the panel.
	 */
	void showOperationDialog(RJRmcpComPanel panel) {
		// The dialog is modal, so show returns only after it closes.
		dialog.getContentPane().add(panel, null);
		dialog.pack();
		dialog.setLocationRelativeTo(horcChildPanelPair);
		dialog.show();
	}

	void startOperation(int ope, String label, int menu) {
		// opeType is set before buttonControl so that Apply and Cancel come on, while paging and
		// the filter go off.
		opeType = ope;
		opeBeforeMenu = menu;
		horcLabelPairOpe.setText(label);
		buttonControl(false);
		dialog = new RJComModalDialog(getFrame(), super.getRmcpDataCtl().getDlgTitle(), true);
		// Closing the window ends the operation through paramSetEnd(false).
		closeOperation(dialog);
	}

	public void MenuItemPairStatus_actionPerformed(ActionEvent e) {
		// Works on the first selected view row.
		int[] selectRows = horcPairTable.getSelectedRows();
		if (selectRows == null || selectRows.length == 0) {
			return;
		}
		int pair = selectRows[0];
		pairStatIndex = pair;
		RJHorcPairData.RJHorcPairToEdit pairInfo = getPairStatusDetail(pair);
		if (pairInfo == null) {
			putLog(sTRCKey, "Pair Detail", "pairInf = null", 0);
			return;
		}
		boolean[] pInfo = new boolean[2];
		int totRow = horcPairTable.getRowCount();
		// Tells the detail dialog whether a previous or next row exists; for example, row 0 of 5
		// gives false and true.
		pInfo[0] = (0 < pair);
		pInfo[1] = (pair < totRow - 1);
		if (!renewDataDetail(pairInfo) || !startAndWaitRenewData()) {
			return;
		}
		dialog = new RJComModalDialog(getFrame(), super.getRmcpDataCtl().getDlgTitle(), true);
		closeStatusDialogOperation(dialog);
		dlgPairStatus = new RJHorcPairDetailStatus(super.getRmcpDataCtl(), this, dialog, pairInfo, pInfo, this);
		// The detail dialog sets opeType to 3 while it is open; the operation it interrupted is
		// kept in opeTypeDetail and restored when the dialog closes.
		opeTypeDetail = opeType;
		opeType = 3;
		showOperationDialog(dlgPairStatus);
	}

	void subMenuItemPairCreate_actionPerformed(ActionEvent e, int addType) {
		RJRCTreeNodePairObject obj = (RJRCTreeNodePairObject) objTree.getObject();
		if (!makeParamForDialog(1)) {
			backtoPairSetParam();
			return;
		}
		RJHorcPairData.RJHorcPairToEdit firstPair = (RJHorcPairData.RJHorcPairToEdit) setParamTmp.get(0);
		int chkCU = firstPair.CUNo;
		int ldkc = firstPair.Ref.getLDKC();
		// all selected volumes must belong to the same CU
		for (int i = 1; i < setParamTmp.size(); i++) {
			if (((RJHorcPairData.RJHorcPairToEdit) setParamTmp.get(i)).CUNo != chkCU) {
				showMsg(69035);
				backtoPairSetParam();
				return;
			}
		}
		RJRmcpRenewRequest rmcpReq = new RJRmcpRenewRequest();
		// The remote-unit list is read for the selected node's LDKC, or for the first volume's
		// LDKC when the root is selected.
		rmcpReq.getRmcpMRCU(obj.isRoot() ? ldkc : obj.getLDKC(), 2);
		entryRenewData(rmcpReq);
		rmcpReq = new RJRmcpRenewRequest();
		rmcpReq.getRmcpCTG(ldkc);
		entryRenewData(rmcpReq);
		if (!startAndWaitRenewData()) {
			backtoPairSetParam();
			return;
		}
		RJHorcRcuData rcuData = new RJHorcRcuData(super.getRmcpDataCtl());
		rcuData.createRcuList(chkCU, ldkc, RJHorcRcuData.RJRCEDIT_APP_HORC);
		// With no remote storage system to pair with, a message is shown and the selection is
		// dropped.
		if (rcuData.getRcuList().size() == 0) {
			// no RCU available
			showMsg(5034);
			backtoPairSetParam();
			return;
		}
		rcuData.createCTGList(RJHorcRcuData.RJRCEDIT_APP_HORC);
		// Create records menu bits 2 + 4, so only create stays enabled while it is pending.
		startOperation(1, RJHorcGuide.cmdPaircreate.getGuidance(), 2 + 4);
		dlgPairCreate = new RJHorcPairCreate(super.getRmcpDataCtl(), this, dialog, addType, setParamTmp, null, rcuData, g_alLockID);
		showOperationDialog(dlgPairCreate);
	}

	void showMsg(int msgID) {
		RJDataMsg msg = getMsg(6010, msgID);
		Object[] options = new Object[] { RJHorcGuide.cmdOK.getGuidance() };
		RJComDialog.show(this, msg, 0, options, options[0]);
	}

	/**
	 * The variant of an operation by the sync mode of the first pair: base (sync), +32
	 * (asynchronous) or +64 (the other kinds).
	 */
	int getOpeVariant(int ope) {
		RJHorcPairData.RJHorcPairToEdit firstPair = (RJHorcPairData.RJHorcPairToEdit) setParamTmp.get(0);
		// Bits 4 to 6 of the first pair's type choose the variant; for example, type 0x10 gives
		// sync 1, so delete (5) becomes 37.
		int sync = (firstPair.Ref.getType() & 0x70) >> 4;
		if (sync == 0) {
			return ope;
		} else if (sync == 1) {
			return ope + 32;
		}
		return ope + 64;
	}

	public void MenuItemSplitS_actionPerformed(ActionEvent e) {
		Object[] options = { RJHorcGuide.cmdOK.getGuidance(), RJHorcGuide.cmdCancel.getGuidance() };
		msgInf = super.getMsg(6010, 9072);
		// Delete asks for confirmation before the selection is read; the other operations do not.
		if (RJComDialog.show(this, msgInf, 0, options, options[1]) != 0) {
			return;
		}
		if (!makeParamForDialog(5)) {
			backtoPairSetParam();
			return;
		}
		startOperation(getOpeVariant(5), RJHorcGuide.cmdPairsplitS.getGuidance(), 16);
		dlgPairSplitS = new RJHorcPairDelete(super.getRmcpDataCtl(), this, dialog, setParamTmp, null);
		showOperationDialog(dlgPairSplitS);
	}

	public void MenuItemSplitR_actionPerformed(ActionEvent e) {
		if (!makeParamForDialog(4)) {
			backtoPairSetParam();
			return;
		}
		startOperation(getOpeVariant(4), RJHorcGuide.cmdPairsplitR.getGuidance(), 32);
		dlgPairSplitR = new RJHorcPairSplit(super.getRmcpDataCtl(), this, dialog, setParamTmp, null);
		showOperationDialog(dlgPairSplitR);
	}

	public void MenuItemPairresync_actionPerformed(ActionEvent e) {
		if (!makeParamForDialog(6)) {
			backtoPairSetParam();
			return;
		}
		startOperation(getOpeVariant(6), RJHorcGuide.cmdPairresync.getGuidance(), 64);
		dlgPairresync = new RJHorcPairResync(super.getRmcpDataCtl(), this, dialog, setParamTmp, null, g_alLockID);
		showOperationDialog(dlgPairresync);
	}

	void MenuItemPairOption_actionPerformed(ActionEvent e) {
		if (!makeParamForDialog(2)) {
			backtoPairSetParam();
			return;
		}
		startOperation(getOpeVariant(2), RJHorcGuide.LabelPairOpeChgOpt.getGuidance(), 128);
		dlgPairOption = new RJHorcPairOption(super.getRmcpDataCtl(), this, dialog, setParamTmp, null);
		showOperationDialog(dlgPairOption);
	}

	/**
	 * Reopens the dialog of the pending operation for the rows selected in the preset table.
	 */
	public void horcEditMenuItemModifyPair_actionPerformed(ActionEvent e) {
		// Preset rows as indexes into setParam.
		int[] hac = RJRmcpMakeTable.originalIndex(horcPairPresetTable);
		if (hac.length == 0) {
			return;
		}
		dialog = new RJComModalDialog(getFrame(), super.getRmcpDataCtl().getDlgTitle(), true);
		closeOperation(dialog);
		RJRmcpComPanel panel;
		// opeType % 32 gives the base operation; for example, 37 and 69 both give 5, and resync
		// (6, 38, 70) takes the default branch.
		switch (opeType % 32) {
		case 1: {
			RJHorcPairData.RJHorcPairToEdit first = (RJHorcPairData.RJHorcPairToEdit) setParam.get(hac[0]);
			int cuNo = first.CUNo;
			for (int i = 1; i < hac.length; i++) {
				if (((RJHorcPairData.RJHorcPairToEdit) setParam.get(hac[i])).CUNo != cuNo) {
					// Presets on different CUs pass -1 to createRcuList.
					cuNo = -1;
					break;
				}
			}
			RJHorcRcuData rcuData = new RJHorcRcuData(super.getRmcpDataCtl());
			rcuData.createRcuList(cuNo, first.Ref.getLDKC(), RJHorcRcuData.RJRCEDIT_APP_HORC);
			rcuData.createCTGList(RJHorcRcuData.RJRCEDIT_APP_HORC);
			// The dialogs edit the chosen rows of setParam in place, so setParamTmp stays null
			// during a modify.
			panel = dlgPairCreate = new RJHorcPairCreate(super.getRmcpDataCtl(), this, dialog, 0, setParam, hac, rcuData, g_alLockID);
			break;
		}
		case 2:
			panel = dlgPairOption = new RJHorcPairOption(super.getRmcpDataCtl(), this, dialog, setParam, hac);
			break;
		case 4:
			panel = dlgPairSplitR = new RJHorcPairSplit(super.getRmcpDataCtl(), this, dialog, setParam, hac);
			break;
		case 5:
			panel = dlgPairSplitS = new RJHorcPairDelete(super.getRmcpDataCtl(), this, dialog, setParam, hac);
			break;
		default:
			panel = dlgPairresync = new RJHorcPairResync(super.getRmcpDataCtl(), this, dialog, setParam, hac, g_alLockID);
			break;
		}
		// +80 marks a modify (for example, 37 becomes 117); paramSetEnd removes it, and the preset
		// table uses opeType % 80.
		opeType = opeType + 80;
		showOperationDialog(panel);
	}

	void horcBtnFilter_actionPerformed(ActionEvent e) {
		dialog = new RJComModalDialog(getFrame(), super.getRmcpDataCtl().getDlgTitle(), true);
		closeOperation(dialog);
		// opeType becomes 8 while the filter dialog is open; the previous value and label are
		// saved so paramSetEnd can put them back.
		opeBeforeType = opeType;
		sBeforeLabelPairOpe = horcLabelPairOpe.getText();
		dlgDisplayFilter = new RJHorcDisplayFilterPanel(super.getRmcpDataCtl(), this, filter, dialog);
		horcLabelPairOpe.setText(RJHorcGuide.cmdDisplayFilter.getGuidance());
		opeType = 8;
		horcBtnFilter.setEnabled(false);
		showOperationDialog(dlgDisplayFilter);
		// Runs only after the modal dialog has closed.
		filter.setDialogStart(1);
	}

	//////////////////////////////////
	// プリセット
	//////////////////////////////////
	int getSetParamSize() {
		return (setParam == null) ? 0 : setParam.size();
	}

	/**
	 * Back to the state before the dialog (or the menu) that was not completed.
	 */
	void backtoPairSetParam() {
		setParamTmp = null;
		// With no presets left, everything resets; otherwise the pending operation stays and
		// paging and the filter stay off.
		if (getSetParamSize() == 0) {
			StatusInit();
		} else {
			buttonControl(false);
		}
	}

	void freePairSetParam() {
		setParam = null;
		setParamTmp = null;
	}

	public void paramSetEnd(boolean enter) {
		dialog = null;
		// The filter dialog ends the same way whether or not it was entered: the saved operation
		// and label come back and the table is redrawn from page 0.
		if (opeType == 8) {
			// back from the display filter
			opeType = opeBeforeType;
			horcLabelPairOpe.setText(sBeforeLabelPairOpe);
			m_Page = 0;
			horcPairTableDisplay();
			buttonControl(opeType == 0);
			return;
		}
		if (enter) {
			// Enter after a modify removes the +80; the edited rows are already in setParam, so
			// only a create or other new operation appends setParamTmp.
			if (opeType >= 80) {
				opeType -= 80;
			}
			if (setParamTmp != null) {
				if (setParam == null) {
					setParam = new ArrayList();
				}
				for (int i = 0; i < setParamTmp.size(); i++) {
					setParam.add(setParamTmp.get(i));
				}
				setParamTmp = null;
			}
			horcPairEditTableDisplay(setParam.size());
			buttonControl(false);
		} else {
			// Cancelling a modify keeps the presets and only removes the +80; cancelling a new
			// operation backs out through backtoPairSetParam.
			if (80 <= opeType) {
				opeType -= 80;
			} else {
				backtoPairSetParam();
			}
		}
	}

	/**
	 * Closing a dialog with the window button ends it as its cancel does.
	 */
	public void closeOperation(RJComModalDialog dialog) {
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		dialog.setResizable(false);
		// The window close button calls paramSetEnd(false), just as a cancel would.
		dialog.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				paramSetEnd(false);
			}
		});
	}

	/**
	 * Closing the detail dialog gives back the operation it interrupted.
	 */
	public void closeStatusDialogOperation(RJComModalDialog dialog) {
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		dialog.setResizable(false);
		dialog.addWindowListener(new java.awt.event.WindowAdapter() {
			// Runs after the dialog is disposed, and restores the earlier operation only if
			// opeType is still 3.
			public void windowClosed(java.awt.event.WindowEvent e) {
				if (opeType == 3) {
					opeType = opeTypeDetail;
				}
			}
		});
	}

	/**
	 * The preset table: the operations set, with their errors after a failed apply.
	 */
	public void horcPairEditTableDisplay(int row) {
		String[] header;
		// The header follows opeType % 80; for example, a modify of delete (117) gives 37, which
		// uses the asynchronous delete columns.
		int kind = opeType % 80;
		switch (kind) {
		case 1:
			header = RJHorcGuide.colmAddPair_S;
			break;
		case 33:
			header = RJHorcGuide.colmAddPair_A;
			break;
		case 2:
		case 66:
			header = RJHorcGuide.colmPairOpt_S;
			break;
		case 34:
			header = RJHorcGuide.colmPairOpt_A;
			break;
		case 4:
		case 68:
			header = RJHorcGuide.colmSplitR_S;
			break;
		case 36:
			header = RJHorcGuide.colmSplitR_A;
			break;
		case 5:
		case 69:
			header = RJHorcGuide.colmSplitS_S;
			break;
		case 37:
			header = RJHorcGuide.colmSplitS_A;
			break;
		case 6:
		case 70:
			header = RJHorcGuide.colmResync_S;
			break;
		case 38:
			header = RJHorcGuide.colmResync_A;
			break;
		default:
			// Kinds not listed, such as 0, 3 and 8, use the default header and show no rows,
			// whatever row count is passed.
			header = RJHorcGuide.colmPreset;
			row = 0;
			break;
		}
		String[][] tableData = new String[row][header.length];
		int[][] attr = new int[row][header.length];
		int[] widths = new int[header.length];
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < header.length; j++) {
				tableData[i][j] = NULLSTRING;
			}
		}
		if (row > 0) {
			switch (kind) {
			case 1:
			case 33:
				getPairInfo.horcSetPairTableDataForAddPair(kind, setParam, tableData, attr, widths);
				break;
			case 2:
			case 34:
			case 66:
				getPairInfo.horcSetPairTableDataForPairOption(kind, setParam, tableData, attr, widths);
				break;
			case 4:
			case 36:
			case 68:
				getPairInfo.horcSetPairTableDataForSuspend(kind, setParam, tableData, attr, widths);
				break;
			case 5:
			case 37:
			case 69:
				getPairInfo.horcSetPairTableDataForDelPair(kind, setParam, tableData, attr, widths);
				break;
			default:
				getPairInfo.horcSetPairTableDataForResume(kind, setParam, tableData, attr, widths, g_alLockID);
				break;
			}
		} else {
			// An empty table passes null widths to the table maker.
			widths = null;
		}
		RJRCCellDatExt[][] cellData = new RJRCCellDatExt[row][header.length];
		horcMakePairTableForEdit = new RJRmcpMakeTable();
		horcMakePairTableForEdit.makeRmcpTable(tableData, header, horcPairPresetTable, horcPairPresetTableModel,
				horcPairPresetTableRend, cellData, attr, widths);
		// The count is taken from the table just built.
		jLabel_PairPresetCount.setText(RJHorcGuide.RCPresetTitle.getGuidance() + ": " + horcPairPresetTable.getRowCount());
	}

	final void horcPairPresetTable_mouseClicked(MouseEvent e) {
		// No menu opens when there are no presets.
		if (e.getModifiers() != InputEvent.BUTTON3_MASK || getSetParamSize() == 0) {
			return;
		}
		RJRmcpMakeTable.listRClickCtrl(horcPairPresetTable, new Point(e.getX(), e.getY()));
		int count = horcPairPresetTable.getSelectedRowCount();
		boolean bWrite = (hasWritePermission(RJHorcGuide.getPPFunc(), RJHorcGuide.getPPTabBase()) == 1);
		horcPresetMenuItemModify.setEnabled(bWrite && count > 0);
		horcPresetMenuItemDelete.setEnabled(bWrite && count > 0);
		// Error detail needs exactly one row but no write permission.
		horcPresetMenuItemErrorDetail.setEnabled(count == 1);
		horcPresetPopupMenu.show(horcPairPresetTable, e.getX(), e.getY());
	}

	void horcPresetMenuItemDelete_actionPerformed(ActionEvent e) {
		int[] hac = RJRmcpMakeTable.originalIndex(horcPairPresetTable);
		// Removes from the end of hac so that each removal leaves the indexes still to remove in
		// place, since hac is in ascending order.
		for (int i = hac.length - 1; i >= 0; i--) {
			setParam.remove(hac[i]);
		}
		// Removing the last preset resets the panel, including opeType.
		if (setParam.size() == 0) {
			StatusInit();
		}
		horcPairEditTableDisplay(getSetParamSize());
	}

	void horcPresetMenuItemErrorDetail_actionPerformed(ActionEvent e) {
		int[] hac = RJRmcpMakeTable.originalIndex(horcPairPresetTable);
		if (hac.length == 0) {
			return;
		}
		// Each entry is an int pair of function and code; an empty list shows a single message
		// instead.
		ArrayList errors = ((RJHorcPairData.RJHorcPairToEdit) setParam.get(hac[0])).getErrorList();
		Object[] options = new Object[] { RJHorcGuide.cmdOK.getGuidance() };
		RJRmcpErrMsgChg chg = new RJRmcpErrMsgChg(super.getRmcpDataCtl());
		if (errors.size() == 0) {
			RJDataMsg msg = super.getMsg(6010, 9332);
			RJComDialog.show(this, chg.chgRmcpErrMsg(msg), 0, msg.getIconClass(), options, options[0]);
		}
		for (int i = 0; i < errors.size(); i++) {
			int[] err = (int[]) errors.get(i);
			RJDataMsg msg = super.getMsg(err[0], err[1]);
			RJComDialog.show(this, chg.chgRmcpErrMsg(msg), 0, msg.getIconClass(), options, options[0]);
		}
	}

	//////////////////////////////////
	// Apply / Cancel
	//////////////////////////////////
	void horcBtnApply_actionPerformed(ActionEvent e) {
		Object[] contentCon = new Object[] { RJHorcGuide.cmdOK.getGuidance(), RJHorcGuide.cmdCancel.getGuidance() };
		// With nothing set, a message is shown and no confirmation is asked.
		if (getSetParamSize() == 0) {
			showMsg(5030);
			return;
		}
		msgInf = getMsg(6010, 9102);
		if (0 != RJComDialog.show(this, msgInf, 0, contentCon, contentCon[1])) {
			return;
		}
		// A thread is started only if no apply is still running.
		if (th == null || !th.isAlive()) {
			th = new ThreadApply(this, horcTimer);
			th.start();
		}
	}

	void horcBtnCancel_actionPerformed(ActionEvent e) {
		Object[] contentCon = new Object[] { RJHorcGuide.cmdOK.getGuidance(), RJHorcGuide.cmdCancel.getGuidance() };
		// With nothing pending, a message is shown; otherwise, after confirmation, all presets are
		// dropped and both tables are redrawn.
		if (opeType == 0) {
			showMsg(5030);
			return;
		}
		msgInf = super.getMsg(6010, 9101);
		if (0 != RJComDialog.show(this, msgInf, 0, contentCon, contentCon[1])) {
			return;
		}
		StatusInit();
		horcPairEditTableDisplay(0);
		horcPairTableDisplay();
	}

	/**
	 * Sends the set operations: each one's command object is queued and all go in one apply.
	 * The result of each operation is kept in its error list.
	 */
	public boolean applyExe() {
		boolean bRet = false;
		msgInf = null;
		super.waitCtl();
		// Each preset's Obj is queued with setObject in setParam order, and all go in one
		// Apply2Start; the error lists are cleared first so only this result remains.
		for (int i = 0; i < setParam.size(); i++) {
			RJHorcPairData.RJHorcPairToEdit pair = (RJHorcPairData.RJHorcPairToEdit) setParam.get(i);
			pair.getErrorList().clear();
			super.getDataCtl().setObject(pair.Obj);
		}
		if (!super.getDataCtl().Apply2Start()) {
			msgInf = super.getMsg(6010, 7301);
			return false;
		}
		super.getDataCtl().waitDC();
		super.waitCtl();
		ArrayList endStatus = super.getDataCtl().getEndStatus();
		// The end status holds the function at index 0 and the code at index 1; a non-zero
		// function gives every preset the same error.
		int func = ((Integer) endStatus.get(0)).intValue();
		int code = ((Integer) endStatus.get(1)).intValue();
		if (func != 0) {
			msgInf = super.getMsg(func, code);
			addErrorAll(func, code);
		} else {
			RCErrorInf errInf = (RCErrorInf) super.getDataCtl().getApply2Data();
			if (errInf == null) {
				msgInf = super.getMsg(6010, 7302);
				addErrorAll(6010, 7302);
			} else if (errInf.Rslt == 0) {
				addErrorAll(0, 0);
				bRet = true;
			} else {
				int rmcpErrcd = RJRmcpError.getRmcpErrcd(errInf.Rslt);
				msgInf = super.getMsg(6005, rmcpErrcd);
				// The failed orders carry their own error; the others ended normally.
				for (int i = 0; i < setParam.size(); i++) {
					int errcd = rmcpErrcd;
					// tDetail is matched to setParam by index, the order in which the objects were
					// queued; presets past its end get the overall code. For example, detail codes
					// 0, x, 0 mark the second preset only.
					if (errInf.tDetail != null && i < errInf.tDetail.length) {
						errcd = (errInf.tDetail[i].ErrCode == 0) ? 0 : RJRmcpError.getRmcpErrcd(errInf.tDetail[i].ErrCode);
					}
					((RJHorcPairData.RJHorcPairToEdit) setParam.get(i)).addErrorList(errcd == 0 ? 0 : 6005, errcd);
				}
			}
		}
		// Messages of error level 9 are not shown here.
		if (!bRet && msgInf != null && msgInf.getErrorLevel() != 9) {
			Object[] contentOK = new Object[] { RJHorcGuide.cmdOK.getGuidance() };
			RJComDialog.show(this, new RJRmcpErrMsgChg(super.getRmcpDataCtl()).chgRmcpErrMsg(msgInf), 0,
					msgInf.getIconClass(), contentOK, contentOK[0]);
		}
		applyErrFlg = bRet;
		return bRet;
	}

	void addErrorAll(int func, int code) {
		for (int i = 0; i < setParam.size(); i++) {
			((RJHorcPairData.RJHorcPairToEdit) setParam.get(i)).addErrorList(func, code);
		}
	}

	/**
	 * Redraw after the apply, on the event thread: a failed apply keeps its presets with their
	 * errors, but a refused request (ThreadApply) has ended them.
	 */
	void horcTimerReceived() {
		if (!applyErrFlg && setParam != null) {
			horcPairEditTableDisplay(setParam.size());
			horcPairTableDisplay();
		} else {
			StatusInit();
			horcPairTreeDisplay();
			horcPairEditTableDisplay(0);
			if (postProResFlag == 0 && applyErrFlg) {
				putApplyMSG(null);
			}
		}
		applyErrFlg = true;
		buttonControl(opeType == 0);
		repaint();
	}

	/**
	 * Apply thread: sends the operations, then reads the pairs again.
	 */
	static class ThreadApply extends Thread {
		private final RJHorcChildPanelPair m_parent;
		private final Timer threadTimer;

		ThreadApply(RJHorcChildPanelPair parent, Timer timer) {
			m_parent = parent;
			threadTimer = timer;
		}

		public void run() {
			boolean bRet;
			// Reset before each apply so that a failed reread from an earlier apply does not hide
			// this one's message.
			m_parent.postProResFlag = 0;
			try {
				m_parent.openProgress();
				bRet = m_parent.applyExe();
				if (!bRet && m_parent.msgInf != null) {
					int errorLevel = m_parent.msgInf.getErrorLevel();
					// When getEndMngSts is non-zero, the request ends and the presets are dropped,
					// so horcTimerReceived takes its full-reset path.
					if (m_parent.getEndMngSts(errorLevel) != 0) {
						m_parent.endRequest(errorLevel, 0);
						m_parent.freePairSetParam();
						threadTimer.start();
						return;
					}
					m_parent.endRequest(errorLevel);
				}
				m_parent.renewData();
				// A failed reread sets -1, which keeps horcTimerReceived from showing the apply
				// message.
				if (!m_parent.startAndWaitRenewData() || !m_parent.postRenewData()) {
					m_parent.postProResFlag = -1;
				} else if (bRet) {
					// Basic information is refreshed only after a successful apply whose reread
					// also succeeded.
					m_parent.refreshBasicInfo();
				}
			} catch (Exception ex) {
				m_parent.ExceptionProcess(ex);
				// An exception returns before the timer starts, so no redraw follows it.
				return;
			} finally {
				m_parent.closeProgress();
			}
			threadTimer.start();
		}
	}

	//////////////////////////////////
	// エクスポート
	//////////////////////////////////
	void MenuItemSnapshot_actionPerformed(ActionEvent e) {
		Object[] options = { RJHorcGuide.cmdOK.getGuidance(), RJHorcGuide.cmdCancel.getGuidance() };
		msgInf = super.getMsg(6010, 9122);
		if (RJComDialog.show(this, msgInf, 0, options, options[1]) != 0) {
			return;
		}
		StringBuffer sbuf = new StringBuffer();
		// Exports only the pair table page now shown, as comma-separated header and rows, with
		// values written as they are.
		for (int j = 0; j < horcPairTableModel.getColumnCount(); j++) {
			sbuf.append(j == 0 ? "" : ",").append(horcPairTableModel.getColumnName(j));
		}
		sbuf.append("\n");
		for (int i = 0; i < horcPairTableModel.getRowCount(); i++) {
			for (int j = 0; j < horcPairTableModel.getColumnCount(); j++) {
				sbuf.append(j == 0 ? "" : ",").append(horcPairTableModel.getValueAt(i, j));
			}
			sbuf.append("\n");
		}
		RJDataRmcpAllPair allPair = getDataCtl().getRmcpAllPairData();
		// Kind 1 marks a pair export; the date of the pair data, when known, becomes the first
		// line.
		SetSnapshotObject(sbuf.toString(), 1, (allPair == null) ? null : allPair.getDateOfData());
		// The text is ready at once, so the export ends here normally.
		HorcSnapshotThreadEnd(0);
	}

	public void showExportDialog() {
		exportDialog = new RJTCExportDialog(this);
		exportDialog.Show();
	}

	/**
	 * Keeps the text of an export (kind 1: the pairs) until the export ends.
	 */
	public boolean SetSnapshotObject(String text, int kind, String timestamp) {
		m_Snapshot = (timestamp == null) ? text : timestamp + "\n" + text;
		return true;
	}

	/**
	 * End of an export: a normal end (0) writes the text to the file the user chooses.
	 */
	public void HorcSnapshotThreadEnd(final int endtype) {
		// The text is taken and cleared before any wait, so each export writes it once.
		final String text = m_Snapshot;
		m_Snapshot = null;
		Runnable end = new Runnable() {
			public void run() {
				defCursor();
				if (exportDialog != null) {
					exportDialog.dispose();
					exportDialog = null;
				}
				if (endtype != 0 || text == null) {
					return;
				}
				JFileChooser chooser = new JFileChooser();
				if (chooser.showSaveDialog(RJHorcChildPanelPair.this) != JFileChooser.APPROVE_OPTION) {
					return;
				}
				File file = chooser.getSelectedFile();
				try {
					// The file is written in UTF-8 and closed even when the write fails; any
					// failure is logged and a message is shown.
					Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
					try {
						out.write(text);
					} finally {
						out.close();
					}
				} catch (Exception ex) {
					putLog(sTRCKey, "Export", ex.toString(), 0);
					showMsg(9123);
				}
			}
		};
		// The file dialog must run on the event thread; a call from any other thread is queued
		// there.
		if (SwingUtilities.isEventDispatchThread()) {
			end.run();
		} else {
			SwingUtilities.invokeLater(end);
		}
	}

	/**
	 * The storage system takes a pair of three copies (4x4x4) only when its function bits say so;
	 * the data control reports none.
	 */
	public boolean is4x4x4Support() {
		return false;
	}

	/**
	 * As is4x4x4Support, for the synchronous copy with consistency groups.
	 */
	public boolean isGeneralSyncCTGSupport() {
		return false;
	}
}
