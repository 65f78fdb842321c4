/*
 * Builds and runs the journal group tab: a tree with a registered and a free folder on the left,
 * and on the right a table of groups and a table of pending preset operations. showPanel fetches
 * the groups through getData into outputArray, rebuilds allJnlTblData, then redraws the tree and
 * the table. A tree selection sets nodeValue, which getShownKeys turns into the group keys to
 * show. Right-click menus, enabled by setValidMenu, either preset entries directly or open a
 * dialog whose dialogClose adds them. presetClassObj and opeType, shared by these methods, keep
 * one operation type pending at a time. Apply sends the presets, through applyJnlVol for journal
 * volumes and the base class's applyPerform otherwise, then refreshes the panel.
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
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
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.com.restoreview.DefaultTreeViewRestorer;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.horc.RJRCTreeNode;
import lanvivan.client.hur.dialog.RJHur1JNLEdtForDialog;
import lanvivan.client.hur.dialog.RJHur1JNLGrpForDialog;
import lanvivan.client.hur.dialog.RJHur1JNLVolForDialog;
import lanvivan.client.hur.dialog.RJHurEdtJnlVolDialog;
import lanvivan.client.hur.dialog.RJHurJnlGrpDtlDialog;
import lanvivan.client.hur.dialog.RJHurJnlGrpOptDialog;
import lanvivan.client.hur.dialog.RJHurPairDeleteDialog;
import lanvivan.client.hur.dialog.RJHurPairSplitRDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseDialog;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.HURerrorSummary;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.serverux.dataimpl.RJiHURgetJNLG1Mirror;
import lanvivan.serverux.dataimpl.RJiHURgetJNLGrps;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * Journal group tab: the journal groups of the storage system (registered ones and free ones) with
 * their mirrors, and the operations on them (journal volumes, options, delete, and the pair
 * operations of a mirror). The operations are preset and carried out by Apply.
 */
public class RJHurChildPanelJNL extends RJHurAbsChildPanel implements RJHurMacro {

	// tree node data
	private static final int NODE_ROOT   = -1;
	/**
	 * Node data for the two folders; getShownKeys treats any node data other than these and
	 * NODE_ROOT as the key of a single group.
	 */
	private static final int NODE_REGIST = 0x10000000;
	private static final int NODE_FREE   = 0x20000000;

	// operation types (opeType)
	private static final int OPE_JNLVOL    = 1;
	/**
	 * Values of opeType; canPreset compares against them so that only one kind of operation can be
	 * pending at a time.
	 */
	private static final int OPE_JNLGDEL   = 2;
	private static final int OPE_JNLGOPT   = 3;
	private static final int OPE_RESYNC    = 4;
	private static final int OPE_SPLITR    = 5;
	private static final int OPE_SPLITS    = 6;
	private static final int OPE_MIRROROPT = 16;

	// mirror status (RJHurDataControl.checkDeltaMirror)
	private static final int MIRROR_INITIAL = 0x0000;
	/**
	 * Results of checkDeltaMirror as setValidMenu reads them: MIRROR_INITIAL, also used for rows
	 * without a mirror, counts as no mirror, MIRROR_ACTIVE as active, and any other value as
	 * stopped.
	 */
	private static final int MIRROR_ACTIVE  = 0x0010;

	/** system option, journal groups, PRM names (getData codes) */
	private int[] refreshData = {2, 1, 12};

	/** The result of refreshData: [0] system option, [1] journal groups (RJiHURgetJNLGrps[]). */
	public ArrayList outputArray;

	private RJHurGuide guid;
	private RJHurJNLTableDisplay jnlDisplay;
	/**
	 * Rebuilt by every successful showPanel from the fetched groups; tableDisplay does nothing
	 * while it is still null.
	 */
	private RJHurAllJNLTableData allJnlTblData;

	private JPanel buttomPanel = new JPanel();
	private JPanel squarePanel = new JPanel();
	private JPanel treeScrlPanePanel = new JPanel();
	private JPanel tblScrlPanePanel = new JPanel();
	private JPanel presetTblScrlPanePanel = new JPanel();
	private JPanel presetTitlePanel = new JPanel();
	private JPanel presetOpePanel = new JPanel();
	private JScrollPane treeScrlPane = new JScrollPane();
	private JScrollPane tblScrlPane = new JScrollPane();
	private JScrollPane presetTblScrlPane = new JScrollPane();
	private JSplitPane treeSplitPane = new JSplitPane();
	private JSplitPane tblSplitPane = new JSplitPane();
	private JLabel titleLabel = new JLabel();
	private JLabel presetTitleLabel = new JLabel();
	private JLabel presetOpeLabel = new JLabel();
	private JLabel presetCountLabel = new JLabel();
	private JButton btnApply = new JButton();
	private JButton btnCancel = new JButton();
	private JTable jnlTable = new JTable();
	private JTable presetTable = new JTable();
	/**
	 * Created on the first showPanel call; presetDisplay uses it to save and restore the preset
	 * table's view around a model swap.
	 */
	private DefaultTableViewRestorer presetRestore;
	private RJComDnDTree jnlTree = new RJComDnDTree();
	/**
	 * Built once in initial; treeDisplay refills only registNode's children, so the free folder
	 * never gets children and free groups appear only in the table when it is selected.
	 */
	private RJRCTreeNode rootNode;
	private RJRCTreeNode registNode;
	private RJRCTreeNode freeNode;

	private JPopupMenu popupMenu = new JPopupMenu();
	private JMenuItem menuItemJnlVol;
	private JMenuItem menuItemDetail;
	private JMenuItem menuItemJnlgOpt;
	private JMenuItem menuItemMirrorOpt;
	private JMenuItem menuItemJnlgDel;
	private JMenuItem menuItemSplitR;
	private JMenuItem menuItemResync;
	private JMenuItem menuItemSplitS;

	private JPopupMenu popupMenuPreset = new JPopupMenu();
	private JMenuItem menuItemCancel;
	private JMenuItem menuItemError;

	public RJHurChildPanelJNL(RJHurDataControl hurDC) {
		super(hurDC);
		guid = hurDC.getHurGuide();

		// setRefreshData hands the getData codes and this list to the base class; getData in
		// showPanel fills the list, and getJNLGrps reads its element 1.
		outputArray = new ArrayList();
		setRefreshData(refreshData, outputArray);

		// The display is bound to jnlTable here, before initial places that table in its scroll
		// pane.
		jnlDisplay = new RJHurJNLTableDisplay(hurDC, jnlTable);

		initial();
	}

	private void initial() {
		this.setBackground(RJHurGuide.color("JNLTAB_HPcolor"));
		this.setMinimumSize(new Dimension(800, 570));
		this.setPreferredSize(new Dimension(800, 570));
		// With a null layout every child is placed by the fixed bounds below, inside an 800 by 570
		// panel.
		this.setLayout(null);

		buttomPanel.setLayout(null);
		buttomPanel.setBounds(new Rectangle(4, 4, 791, 549));
		buttomPanel.setBackground(RJHurGuide.color("JNLTAB_BASE_PANEL_BGClr"));
		squarePanel.setLayout(null);
		squarePanel.setBackground(RJHurGuide.color("JNLTAB_SQUARE_PANEL_BGClr"));
		squarePanel.setBounds(new Rectangle(4, 4, 12, 24));
		buttomPanel.add(squarePanel, null);
		titleLabel.setFont(RJComFont.ppTitleFont);
		titleLabel.setForeground(RJHurGuide.color("JNLTAB_TITLE_LABEL_FOREClr"));
		titleLabel.setText(RJHurGuide.text("JNLTAB_TITLE_LABEL"));
		titleLabel.setBounds(new Rectangle(24, 4, 450, 24));
		buttomPanel.add(titleLabel, null);
		initButton(btnApply, "JNLTAB_APPLY_BUTTON", new Rectangle(580, 516, 102, 26));
		initButton(btnCancel, "JNLTAB_CANCEL_BUTTON", new Rectangle(686, 516, 102, 26));

		treeSplitPane.setBounds(new Rectangle(4, 40, 784, 469));
		treeSplitPane.setBackground(RJHurGuide.color("JNLTAB_TREE_SPLITPANE_BGClr"));
		treeSplitPane.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
		treeSplitPane.setDividerLocation(148);

		Border treeScrlBorder = BorderFactory.createLineBorder(RJHurGuide.color("JNLTAB__BDRClr"), 4);
		treeScrlPanePanel.setBorder(treeScrlBorder);
		treeScrlPanePanel.setLayout(new BorderLayout());
		treeScrlPanePanel.setBackground(RJHurGuide.color("JNLTAB_TREE_PANEL_BGClr"));
		treeScrlPanePanel.add(treeScrlPane, null);
		treeScrlPane.getViewport().add(jnlTree, null);
		treeSplitPane.add(treeScrlPanePanel, JSplitPane.LEFT);

		tblSplitPane.setPreferredSize(new Dimension(628, 469));
		tblSplitPane.setBackground(RJHurGuide.color("JNLTAB_TABLE_SPLITPANE_BGClr"));
		tblSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		tblSplitPane.setDividerLocation(260);

		Border tblScrlBorder = BorderFactory.createLineBorder(RJHurGuide.color("JNLTAB__BDRClr"), 4);
		tblScrlPanePanel.setBorder(tblScrlBorder);
		tblScrlPanePanel.setLayout(new BorderLayout());
		tblScrlPanePanel.setBackground(RJHurGuide.color("JNLTAB_JNLTABLE_PANEL_BGClr"));
		tblScrlPanePanel.add(tblScrlPane, BorderLayout.CENTER);
		tblScrlPane.getViewport().add(jnlTable, null);
		tblSplitPane.add(tblScrlPanePanel, JSplitPane.TOP);

		Border presetTblScrlBorder = BorderFactory.createLineBorder(RJHurGuide.color("JNLTAB__BDRClr"), 4);
		presetTblScrlPanePanel.setBorder(presetTblScrlBorder);
		presetTblScrlPanePanel.setLayout(new BorderLayout());
		presetTblScrlPanePanel.setBackground(RJHurGuide.color("JNLTAB_PRETABLE_PANEL_BGClr"));
		presetTblScrlPanePanel.add(presetTblScrlPane, BorderLayout.CENTER);
		presetTblScrlPane.getViewport().add(presetTable, null);
		tblSplitPane.add(presetTblScrlPanePanel, JSplitPane.BOTTOM);

		presetTitlePanel.setLayout(null);
		presetTitlePanel.setPreferredSize(new Dimension(620, 20));
		presetTitlePanel.setBackground(RJHurGuide.color("JNLTAB_PRETITLE_PANEL_BGClr"));
		presetTitlePanel.add(presetTitleLabel, null);
		presetTitleLabel.setFont(RJComFont.labelFont);
		presetTitleLabel.setForeground(RJHurGuide.color("JNLTAB_PRETITLE_LABEL_FOREClr"));
		presetTitleLabel.setText(RJHurGuide.text("JNLTAB_PRETITLE_LABEL"));
		presetTitleLabel.setBounds(new Rectangle(6, 0, 100, 20));
		presetTblScrlPanePanel.add(presetTitlePanel, BorderLayout.NORTH);

		presetOpePanel.setLayout(null);
		presetOpePanel.setPreferredSize(new Dimension(620, 20));
		presetOpePanel.setBackground(RJHurGuide.color("JNLTAB_PREOPE_PANEL_BGClr"));
		presetOpePanel.add(presetOpeLabel, null);
		presetOpePanel.add(presetCountLabel, null);
		presetOpeLabel.setFont(RJComFont.labelFont);
		presetOpeLabel.setForeground(RJHurGuide.color("JNLTAB_PREOPETYPE_LABEL_FOREClr"));
		presetOpeLabel.setText(RJHurGuide.text("JNLTAB_PREOPETYPE_LABEL"));
		presetOpeLabel.setBounds(new Rectangle(8, 0, 300, 20));
		presetCountLabel.setFont(RJComFont.labelFont);
		presetCountLabel.setForeground(RJHurGuide.color("JNLTAB_PREOPECOUNT_LABEL_FOREClr"));
		presetCountLabel.setText(RJHurGuide.text("JNLTAB_PREOPECOUNT_LABEL"));
		presetCountLabel.setBounds(new Rectangle(400, 0, 140, 20));
		presetTblScrlPanePanel.add(presetOpePanel, BorderLayout.SOUTH);
		treeSplitPane.add(tblSplitPane, JSplitPane.RIGHT);
		buttomPanel.add(treeSplitPane, null);
		this.add(buttomPanel, null);

		rootNode = new RJRCTreeNode(RJHurGuide.text("JNLTAB_TREE_ROOT"));
		rootNode.setData(NODE_ROOT);
		rootNode.setIcon(0);
		registNode = new RJRCTreeNode(RJHurGuide.text("JNLTAB_JNLTREE_REGIST"));
		registNode.setData(NODE_REGIST);
		registNode.setIcon(162);
		freeNode = new RJRCTreeNode(RJHurGuide.text("JNLTAB_JNLTREE_FREE"));
		freeNode.setData(NODE_FREE);
		freeNode.setIcon(163);
		rootNode.add(registNode);
		rootNode.add(freeNode);
		// The tree stays hidden until treeDisplay gives it a model built on rootNode.
		jnlTree.setVisible(false);

		jnlTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		jnlTable.setRowSelectionAllowed(true);
		presetTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		presetTable.setRowSelectionAllowed(true);

		menuItemJnlVol    = addMenu(popupMenu, "JNLTAB_MENU_JNLVOL");
		menuItemDetail    = addMenu(popupMenu, "JNLTAB_MENU_JNLDTL");
		popupMenu.addSeparator();
		menuItemJnlgOpt   = addMenu(popupMenu, "JNLTAB_MENU_JNLGOPT");
		menuItemMirrorOpt = addMenu(popupMenu, "JNLTAB_MENU_MIRROROPT");
		menuItemJnlgDel   = addMenu(popupMenu, "JNLTAB_MENU_JNLGDEL");
		popupMenu.addSeparator();
		menuItemSplitR    = addMenu(popupMenu, "JNLTAB_MENU_SPLITR");
		menuItemResync    = addMenu(popupMenu, "JNLTAB_MENU_RESYNC");
		menuItemSplitS    = addMenu(popupMenu, "JNLTAB_MENU_SPLITS");
		menuItemCancel    = addMenu(popupMenuPreset, "JNLTAB_MENU_CANCEL");
		popupMenuPreset.addSeparator();
		menuItemError     = addMenu(popupMenuPreset, "JNLTAB_MENU_ERROR");

		// Every listener forwards to a method below; both header listeners call sortPerform, and
		// the scroll listeners keep each header as wide as its table.
		jnlTree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent event) {
				jnlTree_valueChanged(event);
			}
		});
		jnlTable.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				jnlTable_mouseClicked(e);
			}
		});
		presetTable.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				presetTable_mouseClicked(e);
			}
		});
		jnlTable.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				sortPerform(e);
			}
		});
		presetTable.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				sortPerform(e);
			}
		});
		tblScrlPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent e) {
				tblScrlBar_ValueChanged(jnlTable);
			}
		});
		presetTblScrlPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent e) {
				tblScrlBar_ValueChanged(presetTable);
			}
		});
		btnApply.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				btnApply_actionPerformed(event);
			}
		});
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				btnCancel_actionPerformed(event);
			}
		});
	}

	private void initButton(JButton btn, String key, Rectangle bounds) {
		// Colours, text and tooltip come from the guide under key_BGClr, key_FOREClr, key and
		// key_TIP.
		btn.setBackground(RJHurGuide.color(key + "_BGClr"));
		btn.setForeground(RJHurGuide.color(key + "_FOREClr"));
		btn.setFont(RJComFont.buttonFont);
		btn.setText(RJHurGuide.text(key));
		btn.setToolTipText(RJHurGuide.text(key + "_TIP"));
		btn.setBounds(bounds);
		buttomPanel.add(btn, null);
	}

	/**
	 * The guide key doubles as the action command, which menu_actionPerformed compares to
	 * dispatch; every item of both popups shares that one handler.
	 */
	private JMenuItem addMenu(JPopupMenu menu, String key) {
		JMenuItem item = new JMenuItem(RJHurGuide.text(key));
		item.setFont(RJComFont.menuFont);
		item.setActionCommand(key);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				menu_actionPerformed(event);
			}
		});
		menu.add(item);
		return item;
	}

	//--------------------------------------------------
	// display

	public boolean showPanel(boolean keepPreset) {
		boolean result = true;
		// The buttons stay disabled while data is fetched and rebuilt, and are then enabled only
		// with write permission, whatever the result.
		enableButton(false);
		try {
			if (presetRestore == null) {
				presetRestore = new DefaultTableViewRestorer(presetTable);
			}
			// When showPanelEnable is false the data already in outputArray is reused; the flag is
			// set back to true at the end of every call.
			if (showPanelEnable) {
				result = getData(refreshData, outputArray);
			}
			if (result) {
				allJnlTblData = new RJHurAllJNLTableData(hurDC.getPPKind(), getJNLGrps());
				allJnlTblData.createTableData();
				// Without keepPreset the pending presets are dropped before redisplay; btnApply
				// passes true when the view modify status is 1.
				if (presetClassObj != null && !keepPreset) {
					clearPresetDisplay();
				}
				// The tree goes first because its selection sets nodeValue, which tableDisplay
				// reads.
				treeDisplay();
				tableDisplay();
			} else {
				putLog(hurDC.getPPString(), "showPanel()", "getData() ABEND!!", 0);
			}
		} catch (Exception ex) {
			putLog(hurDC.getPPString(), "showPanel()", "Exception!!", 0);
			ex.printStackTrace();
			result = false;
		}
		showPanelEnable = true;
		enableButton(hurDC.hasWritePermission());
		return result;
	}

	private RJiHURgetJNLGrps[] getJNLGrps() {
		// Valid only once getData has filled outputArray; on an empty list get(1) throws
		// IndexOutOfBoundsException.
		return (RJiHURgetJNLGrps[]) outputArray.get(1);
	}

	/** The journal groups of the storage system; registered (validity != 0) or free ones. */
	private ArrayList getGroups(boolean registered) {
		ArrayList list = new ArrayList();
		RJiHURgetJNLGrps[] grps = getJNLGrps();
		// A null array gives an empty list and null entries are skipped; order follows the array,
		// then each entry's jnlGroups.
		for (int i = 0; grps != null && i < grps.length; i++) {
			if (grps[i] == null) continue;
			for (Iterator ite = grps[i].jnlGroups.iterator(); ite.hasNext();) {
				RJiHURget1JNLG jnl = (RJiHURget1JNLG) ite.next();
				if ((jnl.validity != 0) == registered) {
					list.add(jnl);
				}
			}
		}
		return list;
	}

	private void treeDisplay() {
		// Only registered groups become child nodes; each label is the group number and LDKC
		// formatted by RJComUty.itoh to widths 3 and 2, and the node data is the group's makeKey
		// value.
		registNode.removeAllChildren();
		for (Iterator ite = getGroups(true).iterator(); ite.hasNext();) {
			RJiHURget1JNLG jnl = (RJiHURget1JNLG) ite.next();
			RJRCTreeNode node = new RJRCTreeNode(RJComUty.itoh(jnl.jnlGrpNumber, 3) + "(" + RJComUty.itoh(jnl.ldkc, 2) + ")");
			node.setData(RJHurAllJNLTableData.makeKey(jnl));
			node.setIcon(128);
			registNode.add(node);
		}
		try {
			// The restorer is built from the tree while the old model is still set, and
			// restoreViewComponent applies it after setModel, so the view carries over each
			// rebuild.
			DefaultTreeViewRestorer treeRestore = new DefaultTreeViewRestorer(jnlTree);
			jnlTree.setModel(new DefaultTreeModel(rootNode));
			DefaultTreeSelectionModel selectionModel = new DefaultTreeSelectionModel();
			selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
			jnlTree.setSelectionModel(selectionModel);
			jnlTree.setCellRenderer(new RJComDTCellRenderer());
			jnlTree.setFont(RJComFont.itemFont);
			treeRestore.restoreViewComponent(jnlTree);
			treeRestore.releaseSavedViewComponent();
			jnlTree.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			putLog(hurDC.getPPString(), "treeDisplay()", "Exception!!", 0);
		}
		// When the restore leaves nothing selected, row 0, the root, is selected, which fires
		// jnlTree_valueChanged.
		if (jnlTree.getSelectionCount() == 0) {
			jnlTree.setSelectionRow(0);
		}
	}

	private void jnlTree_valueChanged(TreeSelectionEvent e) {
		TreePath path = e.getNewLeadSelectionPath();
		// A null lead path, as when the selection is cleared, is ignored, so nodeValue keeps its
		// last value.
		if (path == null) return;
		nodeValue = ((RJRCTreeNode) path.getLastPathComponent()).getData();
		tableDisplay();
	}

	/** The keys of the groups the selected node shows. */
	private int[] getShownKeys() {
		ArrayList list;
		// The root shows the same registered groups as the registered folder; a group node shows
		// only its own key.
		if (nodeValue == NODE_FREE) {
			list = getGroups(false);
		} else if (nodeValue == NODE_REGIST || nodeValue == NODE_ROOT) {
			list = getGroups(true);
		} else {
			return new int[] { nodeValue };
		}
		int[] keys = new int[list.size()];
		for (int i = 0; i < keys.length; i++) {
			keys[i] = RJHurAllJNLTableData.makeKey((RJiHURget1JNLG) list.get(i));
		}
		return keys;
	}

	private void tableDisplay() {
		try {
			// Preset colouring is applied to the table data before makeTable reads it.
			if (allJnlTblData != null) {
				colorPresetGroups();
				jnlDisplay.makeTable(getShownKeys(), allJnlTblData);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			putLog(hurDC.getPPString(), "tableDisplay()", "Exception!!", 0);
		}
		// Runs even when the rebuild failed, so the header width still follows the table.
		tblScrlBar_ValueChanged(jnlTable);
	}

	/** Rows of groups with a pending preset are blue. */
	private void colorPresetGroups() {
		// Every row is reset first, so groups whose presets were cancelled lose their colour;
		// entries whose key is -1 or absent from the table data are skipped.
		allJnlTblData.toBlack();
		if (presetClassObj == null) return;
		for (Iterator ite = presetClassObj.getPreset().iterator(); ite.hasNext();) {
			RJHur1JNLTableData data = allJnlTblData.get1JNLTableData(getPresetKey(ite.next()));
			if (data != null) {
				data.toColor(1);
			}
		}
	}

	/** The key of the journal group a preset entry is for. */
	private static int getPresetKey(Object preset) {
		if (preset instanceof RJHurPresetEditJNLVolData) {
			return ((RJHurPresetEditJNLVolData) preset).jnlGrp;
		} else if (preset instanceof RJHurPresetDeleteJNLGrpData) {
			// Delete entries store the LDKC shifted left by 8 plus the number (see deleteJnlg);
			// this moves the LDKC to bit 16 and keeps the low byte, so LDKC 1 with group 5, stored
			// as 0x105, becomes 0x10005, the form isPreset compares with makeKey values.
			int jnlGrp = ((RJHurPresetDeleteJNLGrpData) preset).jnlGrp;
			return ((jnlGrp >>> 8) << 16) + (jnlGrp & 0xff);
		} else if (preset instanceof RJHurPresetChangeJNLGrpOptionData) {
			return RJHurAllJNLTableData.makeKey(((RJHurPresetChangeJNLGrpOptionData) preset).rmi1JNLGrp);
		} else if (preset instanceof RJHurPresetChangeMirrorOptionData) {
			return RJHurAllJNLTableData.makeKey(((RJHurPresetChangeMirrorOptionData) preset).rmi1JNLGrp);
		} else if (preset instanceof RJHurPairPresetData) {
			return ((RJHurPairPresetData) preset).getJNLGNumber();
		}
		// -1 for any other entry type, so colorPresetGroups and isPreset match it to no group.
		return -1;
	}

	private void presetDisplay() {
		try {
			DefaultTableModel presetModel = presetClassObj.createTableModel();
			// The extra mode bits are ORed in before each save, and the view is saved before
			// setModel and restored after it, so the preset table's view survives the new model.
			presetRestore.setRestoreMode(presetRestore.getRestoreMode() | 0x3000);
			presetRestore.saveViewComponent(presetTable);
			presetTable.setModel(presetModel);
			presetTable.setRowHeight(17);
			presetTable.setFont(RJComFont.itemFont);
			presetClassObj.adjustTblClmModel(presetTable);

			JTableHeader preTblHeader = presetTable.getTableHeader();
			preTblHeader.setReorderingAllowed(false);
			preTblHeader.setFont(RJComFont.itemFont);
			// The header height matches the 17-pixel rows and its width the sum of the column
			// widths.
			Dimension thp = preTblHeader.getPreferredSize();
			thp.height = 17;
			thp.width = presetTable.getColumnModel().getTotalColumnWidth();
			preTblHeader.setPreferredSize(thp);

			presetRestore.restoreViewComponent(presetTable);
			presetRestore.releaseSavedViewComponent();
		} catch (Exception ex) {
			ex.printStackTrace();
			putLog(hurDC.getPPString(), "presetDisplay()", "Exception!!", 0);
		}
		tblScrlBar_ValueChanged(presetTable);
	}

	private void showOperationType() {
		presetOpeLabel.setText(RJHurGuide.text("JNLTAB_PREOPETYPE_LABEL") + RJHurGuide.text(presetClassObj.getOperationString()));
		// The count shows the pending entries against getMaxPresetCount, each formatted by
		// RJComUty.itoa to width 3.
		presetCountLabel.setText(RJHurGuide.text("JNLTAB_PREOPECOUNT_LABEL") + RJComUty.itoa(presetClassObj.getPreset().size(), 3)
				+ " / " + RJComUty.itoa(presetClassObj.getMaxPresetCount(), 3));
	}

	public void clearPresetDisplay() {
		if (presetClassObj != null) {
			// After the entries are cleared the table gets an empty model, the labels lose their
			// suffixes and statusInitialize drops the operation type, so canPreset accepts any
			// operation again.
			presetClassObj.clearPreset();
		}
		presetTable.setModel(new RJComEETableModel());
		presetOpeLabel.setText(RJHurGuide.text("JNLTAB_PREOPETYPE_LABEL"));
		presetCountLabel.setText(RJHurGuide.text("JNLTAB_PREOPECOUNT_LABEL"));
		statusInitialize();
	}

	private void statusInitialize() {
		opeType = 0;
		presetClassObj = null;
	}

	private void enableButton(boolean enable) {
		btnApply.setEnabled(enable);
		btnCancel.setEnabled(enable);
	}

	private void tblScrlBar_ValueChanged(JTable table) {
		JTableHeader tableHeader = table.getTableHeader();
		Dimension headerSize = tableHeader.getPreferredSize();
		// Width 0 means the table has not been laid out yet; the header then keeps its size, but
		// the table is still repainted.
		if (table.getSize().width > 0) {
			headerSize.width = table.getSize().width;
			tableHeader.setPreferredSize(headerSize);
		}
		table.repaint();
	}

	//--------------------------------------------------
	// selection

	/** The journal group of a table row. */
	private RJiHURget1JNLG getRowGroup(int row) {
		// Column 1 holds the group and column 3 the mirror, both as RJRCCellDatExt cells of the
		// model that jnlDisplay builds.
		return (RJiHURget1JNLG) ((RJRCCellDatExt) jnlTable.getModel().getValueAt(row, 1)).getObject();
	}

	/** The mirror of a table row, or null for a group without mirrors. */
	private RJiHURgetJNLG1Mirror getRowMirror(int row) {
		Object obj = ((RJRCCellDatExt) jnlTable.getModel().getValueAt(row, 3)).getObject();
		// Any object in column 3 that is not a mirror reads as no mirror.
		return (obj instanceof RJiHURgetJNLG1Mirror) ? (RJiHURgetJNLG1Mirror) obj : null;
	}

	/** The distinct journal groups of the selected rows, in row order. */
	private ArrayList getSelectedGroups() {
		ArrayList list = new ArrayList();
		int[] rows = jnlTable.getSelectedRows();
		for (int i = 0; i < rows.length; i++) {
			RJiHURget1JNLG jnl = getRowGroup(rows[i]);
			// contains compares with equals, so several mirror rows of one group give one entry:
			// rows for groups A, A, B yield [A, B].
			if (!list.contains(jnl)) {
				list.add(jnl);
			}
		}
		return list;
	}

	private void jnlTable_mouseClicked(MouseEvent e) {
		// Only a plain right click passes, since the modifiers must equal BUTTON3_MASK exactly; a
		// right click with Shift or Ctrl held is ignored.
		if (e.getModifiers() != InputEvent.BUTTON3_MASK) return;
		Point p = e.getPoint();
		int row = jnlTable.rowAtPoint(p);
		int column = jnlTable.columnAtPoint(p);
		if (row == -1 || column == -1) return;
		// Right-clicking an unselected row selects it alone; on a selected row the whole selection
		// is kept for the menu.
		if (!jnlTable.isRowSelected(row)) {
			jnlTable.changeSelection(row, column, false, false);
		}
		setValidMenu();
		// The popup is added to the table before show and removed once show returns.
		jnlTable.add(popupMenu);
		popupMenu.show(jnlTable, e.getX(), e.getY());
		jnlTable.remove(popupMenu);
	}

	private void presetTable_mouseClicked(MouseEvent e) {
		if (e.getModifiers() != InputEvent.BUTTON3_MASK) return;
		Point p = e.getPoint();
		int row = presetTable.rowAtPoint(p);
		int column = presetTable.columnAtPoint(p);
		if (row == -1 || column == -1) return;
		if (!presetTable.isRowSelected(row)) {
			presetTable.changeSelection(row, column, false, false);
		}
		// Cancel needs write permission and a preset; Error is enabled only when the clicked row
		// holds a preset entry whose isError is true.
		boolean write = hurDC.hasWritePermission() && presetClassObj != null;
		menuItemCancel.setEnabled(write);
		boolean error = false;
		if (write) {
			Object data = ((RJRCCellDatExt) presetTable.getModel().getValueAt(row, 0)).getObject();
			error = (data instanceof RJHurAbsPresetData) && ((RJHurAbsPresetData) data).isError();
		}
		menuItemError.setEnabled(error);
		presetTable.add(popupMenuPreset);
		popupMenuPreset.show(presetTable, e.getX(), e.getY());
		presetTable.remove(popupMenuPreset);
	}

	/**
	 * An operation is offered when the user may write, no preset of another operation is pending,
	 * and the selected rows suit it.
	 */
	private void setValidMenu() {
		int[] rows = jnlTable.getSelectedRows();
		boolean write = hurDC.hasWritePermission() && rows.length > 0;
		boolean oneGroup = getSelectedGroups().size() == 1;
		boolean allRegist = true;
		boolean allMirror = true;
		boolean allActive = true;
		boolean allStopped = true;
		// The all-flags start true and are ANDed per row, so with no rows they stay true; write is
		// then false, and Detail checks rows.length itself.
		for (int i = 0; i < rows.length; i++) {
			RJiHURget1JNLG jnl = getRowGroup(rows[i]);
			RJiHURgetJNLG1Mirror mir = getRowMirror(rows[i]);
			allRegist &= jnl.validity != 0;
			// A row without a mirror counts as MIRROR_INITIAL. With one row active and one
			// stopped, allActive and allStopped are both false, so the SplitR and Resync items are
			// off while SplitS stays on when both rows have mirrors.
			int st = (mir == null) ? MIRROR_INITIAL : hurDC.checkDeltaMirror(mir.status, mir.delta);
			allMirror &= st != MIRROR_INITIAL;
			allActive &= st == MIRROR_ACTIVE;
			allStopped &= st != MIRROR_INITIAL && st != MIRROR_ACTIVE;
		}
		// Journal volumes and Detail need exactly one distinct group; Detail needs neither write
		// permission nor a free operation type.
		menuItemJnlVol.setEnabled(write && oneGroup && canPreset(OPE_JNLVOL));
		menuItemDetail.setEnabled(rows.length > 0 && oneGroup && allRegist);
		menuItemJnlgOpt.setEnabled(write && allRegist && canPreset(OPE_JNLGOPT));
		menuItemMirrorOpt.setEnabled(write && allRegist && allMirror && canPreset(OPE_MIRROROPT));
		menuItemJnlgDel.setEnabled(write && allRegist && canPreset(OPE_JNLGDEL));
		menuItemSplitR.setEnabled(write && allActive && canPreset(OPE_SPLITR));
		menuItemResync.setEnabled(write && allStopped && canPreset(OPE_RESYNC));
		menuItemSplitS.setEnabled(write && allMirror && canPreset(OPE_SPLITS));
	}

	private boolean canPreset(int ope) {
		// A pending preset locks the panel to its opeType until clearPresetDisplay resets it.
		return presetClassObj == null || opeType == ope;
	}

	//--------------------------------------------------
	// operations

	private void menu_actionPerformed(ActionEvent e) {
		// The action command is the guide key set by addMenu; an exception from any operation is
		// logged with that key.
		String key = e.getActionCommand();
		try {
			if (key.equals("JNLTAB_MENU_JNLVOL")) {
				editJnlVol();
			} else if (key.equals("JNLTAB_MENU_JNLDTL")) {
				showDetail();
			} else if (key.equals("JNLTAB_MENU_JNLGOPT")) {
				changeJnlgOption();
			} else if (key.equals("JNLTAB_MENU_MIRROROPT")) {
				changeMirrorOption();
			} else if (key.equals("JNLTAB_MENU_JNLGDEL")) {
				deleteJnlg();
			} else if (key.equals("JNLTAB_MENU_SPLITR") || key.equals("JNLTAB_MENU_RESYNC") || key.equals("JNLTAB_MENU_SPLITS")) {
				pairOperation(key);
			} else if (key.equals("JNLTAB_MENU_CANCEL")) {
				cancelSelectedPreset();
			} else if (key.equals("JNLTAB_MENU_ERROR")) {
				showPresetError();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			putLog(hurDC.getPPString(), "menu_actionPerformed()", key + " Exception!!", 0);
		}
	}

	/** Journal volumes of one group: the volumes to add to it or delete from it. */
	private void editJnlVol() throws Exception {
		// setValidMenu enables this item only for a single distinct group, so element 0 is that
		// group.
		RJiHURget1JNLG jnl = (RJiHURget1JNLG) getSelectedGroups().get(0);
		int key = RJHurAllJNLTableData.makeKey(jnl);
		// opeType is set before the dialog opens; if the dialog adds nothing, afterPresetChange in
		// dialogClose finds no preset and frees it again.
		if (presetClassObj == null) {
			presetClassObj = new RJHurPresetEditJNLVol(hurDC);
		}
		opeType = OPE_JNLVOL;

		// Entries already pending for this group go to the dialog so it starts from them; first is
		// the earliest of them, or null when there are none.
		ArrayList groupPreset = new ArrayList();
		for (Iterator ite = presetClassObj.getPreset().iterator(); ite.hasNext();) {
			RJHurPresetEditJNLVolData data = (RJHurPresetEditJNLVolData) ite.next();
			if (data.jnlGrp == key) {
				groupPreset.add(data);
			}
		}
		RJHurPresetEditJNLVolData first = groupPreset.isEmpty() ? null : (RJHurPresetEditJNLVolData) groupPreset.get(0);
		RJHur1JNLEdtForDialog edt = new RJHur1JNLEdtForDialog(key, getJnlVolList(jnl), groupPreset, jnl, first, hurDC.getPPKind());
		showDialog(new RJHurEdtJnlVolDialog(this, hurDC, true, edt));
	}

	private void showDetail() throws Exception {
		RJiHURget1JNLG jnl = (RJiHURget1JNLG) getSelectedGroups().get(0);
		// Element 0 enables the switch to the previous group and element 1 the switch to the next,
		// as set by setSwitchStatus.
		boolean[] switchButtonStatus = new boolean[2];
		setSwitchStatus(switchButtonStatus, jnl);
		RJHur1JNLGrpForDialog data = new RJHur1JNLGrpForDialog(hurDC, jnl, getJnlVolList(jnl));
		showDialog(new RJHurJnlGrpDtlDialog(this, hurDC, data, switchButtonStatus));
	}

	private void changeJnlgOption() {
		if (presetClassObj == null) {
			// PPKind 0 gets the MF variant of the preset, and the same test sets the dialog's
			// flag.
			presetClassObj = (hurDC.getPPKind() == 0) ? new RJHurPresetChangeJNLGrpOptionMF(hurDC) : new RJHurPresetChangeJNLGrpOption(hurDC);
		}
		opeType = OPE_JNLGOPT;
		// One entry per distinct group; they become presets only when dialogClose receives them
		// with proper true.
		ArrayList list = new ArrayList();
		for (Iterator ite = getSelectedGroups().iterator(); ite.hasNext();) {
			list.add(new RJHurPresetChangeJNLGrpOptionData(hurDC, (RJiHURget1JNLG) ite.next(), guid));
		}
		showDialog(new RJHurJnlGrpOptDialog(this, hurDC, true, list, hurDC.getPPKind() == 0, false));
	}

	private void changeMirrorOption() {
		if (presetClassObj == null) {
			presetClassObj = new RJHurPresetChangeMirrorOption(hurDC);
		}
		opeType = OPE_MIRROROPT;
		ArrayList list = new ArrayList();
		// Unlike the group option, one entry per selected row, so each mirror of a group gets its
		// own entry.
		int[] rows = jnlTable.getSelectedRows();
		for (int i = 0; i < rows.length; i++) {
			list.add(new RJHurPresetChangeMirrorOptionData(hurDC, getRowGroup(rows[i]), getRowMirror(rows[i]), guid));
		}
		showDialog(new RJHurJnlGrpOptDialog(this, hurDC, true, list, false, true));
	}

	/** Groups to delete are preset directly, in the normal mode. */
	private void deleteJnlg() {
		if (presetClassObj == null) {
			presetClassObj = new RJHurPresetDeleteJNLGrp(hurDC);
		}
		opeType = OPE_JNLGDEL;
		ArrayList list = new ArrayList();
		for (Iterator ite = getSelectedGroups().iterator(); ite.hasNext();) {
			RJiHURget1JNLG jnl = (RJiHURget1JNLG) ite.next();
			// Groups already pending are skipped; there is no dialog, and the entries go straight
			// to addPresets.
			if (!isPreset(RJHurAllJNLTableData.makeKey(jnl))) {
				list.add(new RJHurPresetDeleteJNLGrpData((jnl.ldkc << 8) + jnl.jnlGrpNumber,
						RJHurGuide.text("JNLTAB_PRETBL_JNLG_DELMODE_NORMAL"), jnl.iSite, jnl.multi));
			}
		}
		addPresets(list);
	}

	/** Pairsplit-r, Pairresync or Pairsplit-S of the selected mirrors, on the whole group. */
	private void pairOperation(String key) {
		int[] rows = jnlTable.getSelectedRows();
		ArrayList list = new ArrayList();
		boolean splitR = key.equals("JNLTAB_MENU_SPLITR");
		boolean resync = key.equals("JNLTAB_MENU_RESYNC");
		if (presetClassObj == null) {
			// The casts give the conditional expression a common type; the preset class depends on
			// the chosen item.
			presetClassObj = splitR ? (RJHurAbsPreset) new RJHurPairSuspendPreset(hurDC, true)
					: resync ? (RJHurAbsPreset) new RJHurPairResyncPreset(hurDC, true)
					: new RJHurPairDeletePreset(hurDC, true);
		}
		opeType = splitR ? OPE_SPLITR : resync ? OPE_RESYNC : OPE_SPLITS;
		for (int i = 0; i < rows.length; i++) {
			RJiHURget1JNLG jnl = getRowGroup(rows[i]);
			RJiHURgetJNLG1Mirror mir = getRowMirror(rows[i]);
			int jnlKey = RJHurAllJNLTableData.makeKey(jnl);
			// pvol is true when the mirror's attr is 1.
			boolean pvol = (mir.attr == 1);
			if (splitR) {
				list.add(new RJHurPresetSuspendPairData(hurDC, jnlKey, mir, pvol, jnl.iSite, jnl.multi));
			} else if (resync) {
				list.add(new RJHurPresetResyncPairData(hurDC, jnlKey, mir, pvol, jnl.iSite, jnl.multi));
			} else {
				list.add(new RJHurPresetDeletePairData(hurDC, jnlKey, mir, pvol, false, jnl.iSite, jnl.multi));
			}
		}
		// Resync, and any request larger than the free space, goes through addPresets, which shows
		// the space message when it does not fit. Otherwise split-r and split-S entries are preset
		// before their dialog opens, and dialogClose removes them again unless the dialog is
		// confirmed.
		if (resync || presetClassObj.getSpace() < list.size()) {
			addPresets(list);
			return;
		}
		// plan holds the indices the new entries take in the preset list: with 2 entries pending
		// and 3 added, plan is {2, 3, 4}.
		int index = presetClassObj.getPreset().size();
		int[] plan = new int[list.size()];
		for (int i = 0; i < plan.length; i++) {
			plan[i] = index + i;
		}
		presetClassObj.addPreset(list);
		if (splitR) {
			showDialog(new RJHurPairSplitRDialog(this, hurDC, true, 3, list));
		} else {
			showDialog(new RJHurPairDeleteDialog(this, hurDC, true, presetClassObj.getPreset(), plan));
		}
	}

	private void showDialog(RJHurBaseDialog dlg) {
		dlg.setResizable(false);
		dlg.pack();
		dlg.setLocationRelativeTo(this);
		dlg.show();
	}

	private boolean isPreset(int key) {
		// Compares getPresetKey of each pending entry with key, so it works for any preset type;
		// false when nothing is preset.
		if (presetClassObj != null) {
			for (Iterator ite = presetClassObj.getPreset().iterator(); ite.hasNext();) {
				if (getPresetKey(ite.next()) == key) {
					return true;
				}
			}
		}
		return false;
	}

	private void addPresets(ArrayList list) {
		// All or nothing: when the entries exceed getSpace none are added and message 59009 is
		// shown; the displays are refreshed either way.
		if (presetClassObj.getSpace() < list.size()) {
			RJComDialog.show(this, super.getMsg(hurDC.getClientPart(), 59009), 0, optionOK, optionOK[0]);
		} else {
			presetClassObj.addPreset(list);
		}
		afterPresetChange();
	}

	private void afterPresetChange() {
		// A missing or empty preset clears the display and frees opeType; otherwise the preset
		// table and its labels are redrawn. The group table is always redrawn so its colours
		// follow the presets.
		if (presetClassObj == null || !presetClassObj.hasPreset()) {
			clearPresetDisplay();
		} else {
			presetDisplay();
			showOperationType();
		}
		tableDisplay();
	}

	/**
	 * A dialog of this panel closed: with Set (proper), the entries it handed over become presets
	 * (entries already preset are kept as the dialog changed them).
	 */
	public void dialogClose(boolean isModal, ArrayList arrays, boolean proper) {
		try {
			if (presetClassObj == null) {
				// Without a preset object there is nothing to add or remove.
				return;
			}
			if (!proper) {
				// the pair operations were preset before their dialog opened
				if ((opeType == OPE_SPLITR || opeType == OPE_SPLITS) && arrays != null) {
					presetClassObj.deletePreset(arrays);
				}
				afterPresetChange();
				return;
			}
			ArrayList list = new ArrayList();
			ArrayList preset = presetClassObj.getPresetREAL();
			// getPresetREAL is the live list and contains compares with equals, so only entries
			// not yet in it are new. Any new entry goes through addPresets and ends the call, so
			// the journal volume cleanup below runs only when the dialog changed existing entries
			// alone.
			for (int i = 0; arrays != null && i < arrays.size(); i++) {
				if (!preset.contains(arrays.get(i))) {
					list.add(arrays.get(i));
				}
			}
			if (!list.isEmpty()) {
				addPresets(list);
				return;
			}
			if (opeType == OPE_JNLVOL) {
				// entries the dialog turned back to no operation are dropped
				String add = RJHurGuide.text("JNLED_Add");
				String delete = RJHurGuide.text("JNLED_Delete");
				// Removal goes through the iterator over the live list, so the entries leave the
				// preset itself; operations are compared as guide texts.
				for (Iterator ite = preset.iterator(); ite.hasNext();) {
					String ope = ((RJHurPresetEditJNLVolData) ite.next()).operation;
					if (!add.equals(ope) && !delete.equals(ope)) {
						ite.remove();
					}
				}
			}
			afterPresetChange();
		} catch (Exception ex) {
			ex.printStackTrace();
			putLog(hurDC.getPPString(), "dialogClose()", "Exception!!", 0);
		}
	}

	private void cancelSelectedPreset() {
		// Answer 1 is No, which is also the default button; only Yes goes on to cancel.
		if (1 == RJComDialog.show(this, super.getMsg(hurDC.getClientPart(), 9111), 0, optionYESNO, optionYESNO[1])) {
			return;
		}
		ArrayList list = new ArrayList();
		int[] rows = presetTable.getSelectedRows();
		TableModel model = presetTable.getModel();
		for (int i = 0; i < rows.length; i++) {
			// Column 0 of each selected row holds the preset entry itself, which deletePreset
			// removes.
			list.add(((RJRCCellDatExt) model.getValueAt(rows[i], 0)).getObject());
		}
		presetClassObj.deletePreset(list);
		afterPresetChange();
	}

	private void showPresetError() {
		int[] rows = presetTable.getSelectedRows();
		// Only the first selected row is used; the menu item is enabled only when the clicked row
		// reports an error.
		RJHurAbsPresetData data = (RJHurAbsPresetData) ((RJRCCellDatExt) presetTable.getModel().getValueAt(rows[0], 0)).getObject();
		RJComDialog.show(this, super.getMsg(data.getErrorPart(), data.getErrorCode()), 0, optionOK, optionOK[0]);
	}

	//--------------------------------------------------
	// apply and cancel

	private void btnApply_actionPerformed(ActionEvent e) {
		// The buttons stay disabled and the wait cursor shown until the finally block, which also
		// runs on the early returns.
		enableButton(false);
		try {
			waitCursor();
			if (!chkSts()) {
				RJComDialog.show(this, super.getMsg(hurDC.getClientPart(), 5030), 0, optionOK, optionOK[0]);
				return;
			}
			if (1 == RJComDialog.show(this, super.getMsg(hurDC.getClientPart(), 9102), 0, optionYESNO, optionYESNO[1])) {
				return;
			}
			// Errors of an earlier apply are cleared first, so only this run's failures are
			// marked.
			presetClassObj.clearError();
			boolean result = (opeType == OPE_JNLVOL) ? applyJnlVol() : super.applyPerform();
			// On success the presets are packed and redisplayed, basic information refreshed and
			// the data fetched again, keeping the presets when getViewModifyStatus is 1. On
			// failure every preset is dropped.
			if (result) {
				presetClassObj.packPreset();
				afterPresetChange();
				refreshBasicInfo();
				showPanelEnable = true;
				showPanel(getDataCtl().getViewModifyStatus() == 1);
			} else {
				clearPresetDisplay();
				tableDisplay();
			}
		} catch (Exception ex) {
			putLog(hurDC.getPPString(), "btnApply()", "Exception!!", 0);
			ex.printStackTrace();
		} finally {
			enableButton(hurDC.hasWritePermission());
			defCursor();
		}
	}

	/**
	 * Journal volume requests are built from the current groups and their errors are marked by
	 * volume (RJHurPresetEditJNLVol), so they are sent here rather than by applyPerform.
	 */
	private boolean applyJnlVol() {
		RJHurPresetEditJNLVol preset = (RJHurPresetEditJNLVol) presetClassObj;
		RJDataControl dc = hurDC.getCommonDC();
		// createRMI builds the requests from the current groups; getPresetDataRefer holds, at the
		// same index, the entries each request covers, which setError and markingError mark.
		ArrayList rmiary = preset.createRMI(getJNLGrps());
		boolean errFlg = false;
		for (int i = 0; i < rmiary.size(); i++) {
			ArrayList refer = (ArrayList) preset.getPresetDataRefer().get(i);
			dc.setObject(rmiary.get(i));
			waitCtl();
			// A failed start marks this request's entries with 7301 and returns false, so btnApply
			// takes its failure path.
			if (!dc.Apply2Start()) {
				preset.setError(hurDC.getClientPart(), 7301, refer);
				RJComDialog.show(this, super.getMsg(hurDC.getClientPart(), 7301), 0, optionOK, optionOK[0]);
				return false;
			}
			dc.waitDC();
			ArrayList epData = dc.getEndStatus();
			int errorPP = ((Integer) epData.get(0)).intValue();
			int errorNo = ((Integer) epData.get(1)).intValue();
			// A non-zero errorPP marks the entries and ends the run with true, so btnApply still
			// refreshes; later requests are not sent.
			if (errorPP != 0) {
				preset.setError(errorPP, errorNo, refer);
				RJComDialog.show(this, super.getMsg(errorPP, errorNo), 0, optionOK, optionOK[0]);
				return true;
			}
			HURerrorSummary err = (HURerrorSummary) dc.getApply2Data();
			preset.markingError(refer, err);
			// When this request has errors the user is asked, before any further request, whether
			// to go on; No (answer 1) stops with true. No question follows the last request.
			if (preset.hasError(refer)) {
				errFlg = true;
				showRepresentError(err);
				if (i < rmiary.size() - 1
						&& 1 == RJComDialog.show(this, super.getMsg(hurDC.getClientPart(), 9112), 0, optionYESNO, optionYESNO[1])) {
					return true;
				}
			}
		}
		// The end message shows only when no request had errors.
		if (!errFlg) {
			showApplyEndMsg();
		}
		return true;
	}

	private void btnCancel_actionPerformed(ActionEvent e) {
		// Only when the base class's cancelPerform returns true is the action logged and the table
		// redrawn.
		if (super.cancelPerform()) {
			HURputlog(true, "MainPnl JNL", "Executed Cancel");
			tableDisplay();
		}
	}

	//--------------------------------------------------
	// for the dialogs

	/** The CUs of the LDKC of the group whose journal volumes are edited. */
	public ArrayList getCUListOfFreeVOL() throws Exception {
		// Uses the first distinct selected group, the same lookup editJnlVol makes, with its LDKC
		// narrowed to short.
		RJiHURget1JNLG jnl = (RJiHURget1JNLG) getSelectedGroups().get(0);
		return hurDC.getCUListOfFreeVol((short) jnl.ldkc);
	}

	/** The group given as LDKC (bits 16-23) and number (low 9 bits), or null. */
	public RJiHURget1JNLG findRMIof1JNLGrp(int jnlGrp) {
		return hurDC.findRMIof1JNLGrp(getJNLGrps(), hurDC.getLdkcNum(jnlGrp), hurDC.getJnlgNum(jnlGrp));
	}

	public RJHur1JNLGrpForDialog getPrevDialogData(boolean[] switchButtonStatus, RJHur1JNLGrpForDialog data, RJHurJnlGrpDtlDialog dlg) {
		return getNeighbourDialogData(switchButtonStatus, data, -1);
	}

	public RJHur1JNLGrpForDialog getNextDialogData(boolean[] switchButtonStatus, RJHur1JNLGrpForDialog data, RJHurJnlGrpDtlDialog dlg) {
		return getNeighbourDialogData(switchButtonStatus, data, 1);
	}

	/**
	 * The registered group before (-1) or after (1) the one shown, or data itself when there is
	 * none; switchButtonStatus tells whether the result has a previous and a next group.
	 */
	private RJHur1JNLGrpForDialog getNeighbourDialogData(boolean[] switchButtonStatus, RJHur1JNLGrpForDialog data, int direction) {
		// Example: with registered groups A, B, C and B shown, direction 1 returns C's data with
		// switches {true, false}; from C it returns data unchanged with C's switches. A shown
		// group no longer registered returns data and leaves the switches as they were.
		ArrayList groups = getGroups(true);
		for (int i = 0; i < groups.size(); i++) {
			RJiHURget1JNLG jnl = (RJiHURget1JNLG) groups.get(i);
			if (jnl.ldkc == data.ldkc && jnl.jnlGrpNumber == data.jnlGrpNumber) {
				int next = i + direction;
				if (next < 0 || next >= groups.size()) {
					setSwitchStatus(switchButtonStatus, jnl);
					return data;
				}
				RJiHURget1JNLG nextJnl = (RJiHURget1JNLG) groups.get(next);
				setSwitchStatus(switchButtonStatus, nextJnl);
				// If reading the next group's volumes fails, the switches are set back for the
				// shown group and data is returned.
				try {
					return new RJHur1JNLGrpForDialog(hurDC, nextJnl, getJnlVolList(nextJnl));
				} catch (Exception ex) {
					ex.printStackTrace();
					setSwitchStatus(switchButtonStatus, jnl);
					return data;
				}
			}
		}
		return data;
	}

	private void setSwitchStatus(boolean[] switchButtonStatus, RJiHURget1JNLG jnl) {
		ArrayList groups = getGroups(true);
		// indexOf compares with equals; -1, a group not registered, turns both switches off.
		int index = groups.indexOf(jnl);
		switchButtonStatus[0] = index > 0;
		switchButtonStatus[1] = index >= 0 && index < groups.size() - 1;
	}

	/** The journal volumes of a group as the dialogs show them (RJHur1JNLVolForDialog). */
	private ArrayList getJnlVolList(RJiHURget1JNLG jnl) throws Exception {
		ArrayList list = new ArrayList();
		// A group without volumes returns an empty list without asking the server.
		if (jnl.jnlVols.isEmpty()) {
			return list;
		}
		RJiLDEVIndex[] index = new RJiLDEVIndex[jnl.jnlVols.size()];
		for (int i = 0; i < index.length; i++) {
			// Each volume is an Integer packing three bytes at bits 16-23, 8-15 and 0-7, passed to
			// setLDEVIndex in that order: 0x010203 gives 1, 2, 3.
			int culdev = ((Integer) jnl.jnlVols.get(i)).intValue();
			index[i] = new RJiLDEVIndex();
			index[i].setLDEVIndex((short) ((culdev >>> 16) & 0xff), (short) ((culdev >>> 8) & 0xff), (short) (culdev & 0xff));
		}
		RJSetGettingParamLDEV param = new RJSetGettingParamLDEV();
		// Only basic and size details are requested; each returned detail becomes one dialog
		// entry, and a null result gives none.
		param.setBBasic(true);
		param.setBSize(true);
		RJiLDEVInfoDetail3[] detail = hurDC.getLDEVInfoDetail_Srv(index, param);
		for (int i = 0; detail != null && i < detail.length; i++) {
			list.add(new RJHur1JNLVolForDialog(detail[i], 0, hurDC.getCommonDC()));
		}
		return list;
	}
}
