/*
 * Builds a Swing tab that shows ECTG data as a tree, a detail table for the selected tree node and
 * a table of pending changes, and lets users with write permission queue, edit and apply add or
 * remove operations. showPanel fetches data into outputArray and rebuilds the tree and the detail
 * table; selecting a node sets nodeValue and nodeObject for tableDisplay. Adds go through
 * RJHurAddJNLGtoExCtgDialog, fed by setParametersForDialog and then setPresetParameterForDialog;
 * removals are queued directly. Pending entries live in the inherited presetClassObj, with opeType
 * recording which kind is pending, and every change redraws the preset table, the row marks and
 * the detail table.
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
import java.util.Iterator;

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
import javax.swing.table.TableColumnModel;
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
import lanvivan.client.com.RJComTableParser;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.com.restoreview.DefaultTreeViewRestorer;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.horc.RJRCTreeNode;
import lanvivan.client.hur.dialog.RJHurAddJNLGtoExCtgDialog;
import lanvivan.serverux.dataimpl.DISKgetSubsystemInfo;
import lanvivan.serverux.dataimpl.HURget1ECTGrp;
import lanvivan.serverux.dataimpl.HURget1JNLGinECTG;
import lanvivan.serverux.dataimpl.HURgetECTGrps;

	/**
	 * The base class RJHurAbsChildPanel supplies the fields this code uses without declaring them
	 * (hurDC, presetClassObj, opeType, nodeValue, showPanelEnable) and the getData, applyPerform
	 * and cancelPerform calls it relies on.
	 */
	public class RJHurChildPanelExCtg
	    extends RJHurAbsChildPanel
	    implements RJHurMacro {

		//--------------------------------------------------

		private int whichMenu;

		/**
		 * Values stored in whichMenu to record which popup opened last: the tree menu (set in
		 * ectgTree_mouseClicked), the detail-table menu (set in ectgTable_mouseClicked) or the
		 * preset menu (set in presetMenuDisplay). setValidMenu, addJNLG_actionPerformed,
		 * delJNLG_actionPerformed and setParametersForDialog branch on it to decide where the
		 * selected rows or the target ECTG come from.
		 */
		private final int MENU_OF_TREE  = 1;
		private final int MENU_OF_TABLE = 2;
		private final int MENU_OF_PRESET= 3;

		/**
		 * Request codes handed to setRefreshData in the constructor and to getData in showPanel.
		 * The results are read by position from outputArray, with index 0 cast to
		 * DISKgetSubsystemInfo and index 1 to HURgetECTGrps, so the order of results must line up
		 * with those casts.
		 */
		private int[] refreshData = {16, 15, 2};
		/**
		 * Results of the last getData call. They are reused unchanged when showPanel runs with
		 * showPanelEnable false, and treeDisplay, getRmi1ECTGrp, getRegistEctgs and
		 * addJNLG_actionPerformed all read element 1 from them.
		 */
		private ArrayList outputArray;
		/**
		 * Row data for every ECTG, rebuilt from the fetched list on each successful showPanel.
		 * toBlue marks the rows touched by the preset and toBlack clears those marks; callers that
		 * may have removed entries clear the marks before re-marking, so that stale marks do not
		 * survive.
		 */
		private RJHurAllExCtgTableData allEctgTblData;
		/**
		 * Builds the detail table from allEctgTblData for the selected node. Its getTableModel is
		 * the model from which the menu handlers read row cells.
		 */
		private RJHurExCtgTableDisplay ectgDisplay;

		/**
		 * Object of the selected tree node, set by ectgTree_valueChanged. setValidMenu checks
		 * isExCtgNode on it, and addJNLG_actionPerformed reads its ECTG and LDKC when the tree
		 * menu was used.
		 */
		private RJHurExCtgTreeNodeObject nodeObject;
		private RJHurGuide guid;

		/**
		 * Parser that presetDisplay gives to presetRestore before saving the preset table view.
		 */
		private RJComTableParser presetParser = new RJComTableParser();

		//--------------------------------------------------

		    private JPanel buttomPanel        = new JPanel();
		    private JPanel squarePanel        = new JPanel();
		    private JPanel treeScrlPanePanel  = new JPanel();
		    private JPanel tblScrlPanePanel   = new JPanel();
		    private JPanel presetTblScrlPanePanel = new JPanel();
		    private JPanel presetTitlePanel   = new JPanel();
		    private JPanel presetOpePanel     = new JPanel();
		    /**
		     * Strip under the detail table that holds exCTGInfoLabel; DispNumOfJNLG fills it with
		     * the row count when an ECTG or DKC node is selected.
		     */
		    private JPanel exCTGInfoPanel     = new JPanel();

		    private JScrollPane treeScrlPane  = new JScrollPane();
		    private JScrollPane tblScrlPane   = new JScrollPane();
		    private JScrollPane presetTblScrlPane   = new JScrollPane();
		    /**
		     * Horizontal scroll bars of the two tables. Their listeners call
		     * tblScrlBar_ValueChanged to keep each header as wide as its table.
		     */
		    private JScrollBar  tblScrlBar    = tblScrlPane.getHorizontalScrollBar();
		    private JScrollBar  presetTblScrlBar    = presetTblScrlPane.getHorizontalScrollBar();
		    private JSplitPane  treeSplitPane = new JSplitPane();
		    private JSplitPane  tblSplitPane  = new JSplitPane();

		    private JLabel      titleLabel        = new JLabel();
		    private JLabel      presetTitleLabel  = new JLabel();
		    private JLabel      presetOpeLabel    = new JLabel();
		    private JLabel      presetCountLabel  = new JLabel();
		    private JLabel      exCTGInfoTitleLabel = new JLabel();
		    private JLabel      exCTGInfoLabel    = new JLabel();

		    private JButton     btnApply     = new JButton();
		    private JButton     btnCancel    = new JButton();

		    private JTable      ectgTable   = new JTable();
		    private JTable      presetTable = new JTable();

		    /**
		     * Created lazily by showPanel on its first call. presetDisplay uses it without a null
		     * check, so showPanel must have run first.
		     */
		    private DefaultTableViewRestorer presetRestore;

		    private JTableHeader tblHeader = ectgTable.getTableHeader();
		    private JTableHeader presetTblHeader = presetTable.getTableHeader();
		    /**
		     * Tree whose model is replaced on every treeDisplay; it stays hidden until the first
		     * model is installed.
		     */
		    private RJComDnDTree  ectgTree = new RJComDnDTree();

		    /**
		     * Fixed top of the tree: rootNode holds registNode and freeNode. They are built once
		     * in initial and reused by every treeDisplay.
		     */
		    private RJRCTreeNode  rootNode;
		    private RJRCTreeNode  registNode;
		    private RJRCTreeNode  freeNode;

		    /**
		     * A single LDKC node under each branch, for LDKC 0. treeDisplay removes and rebuilds
		     * only their children: registered ECTGs go under ldkcRgtNode and unused ones under
		     * ldkcFreNode.
		     */
		    private RJRCTreeNode  ldkcRgtNode;
		    private RJRCTreeNode  ldkcFreNode;

		//--------------------------------------------------

		    private JPopupMenu popupMenu        = new JPopupMenu();
		    /**
		     * Items of popupMenu, which the tree and the detail table share. menuControl enables
		     * them from the bit mask built by setValidMenu.
		     */
		    private JMenuItem  menuItemAddToECTG;
		    private JMenuItem  menuItemDelFromECTG;

		    private JPopupMenu popupMenuPreset   = new JPopupMenu();
		    /**
		     * Items of popupMenuPreset for preset rows; presetMenuDisplay sets their enabled state
		     * before each show.
		     */
		    private JMenuItem  menuItemModify;
		    private JMenuItem  menuItemCancel;
		    private JMenuItem  menuItemError;

		//--------------------------------------------------

		boolean[] m_radio     = new boolean[4];
		/**
		 * Per-slot dialog inputs for up to four DKCs, where slot i of every array describes the
		 * same DKC. setParametersForDialog resets and fills them, setPresetParameterForDialog adds
		 * to them, and the whole set is passed to RJHurExCtgDialogIF.
		 */
		boolean[] m_editable  = new boolean[4];
		String[]  m_strSN     = new String[4];
		int[]     m_model     = new int[4];
		int[]     m_cmddev    = new int[4];
		/**
		 * Group numbers per slot, up to 512 each, packed from index 0, with -1 marking unused
		 * positions. m_regist holds the groups already registered, m_free the groups still free,
		 * and m_preset the groups added by pending preset entries.
		 */
		int[][]   m_regist    = new int[4][512];
		int[][]   m_free      = new int[4][512];
		int[][]   m_preset    = new int[4][512];
		/**
		 * m_mirror keeps the value from the last slot or preset entry that set it. m_jnlgTotal
		 * sums the registered groups over all slots. m_ownSN is the panel's own serial number,
		 * taken from the subsystem info in showPanel.
		 */
		int       m_mirror    = 0;
		int       m_jnlgTotal = 0;
		String    m_ownSN     = "";
		/**
		 * m_chkBox marks the slots that hold the panel's own SN and controller ID. m_chkBoxEnable
		 * is cleared for slots that come from DKCs already registered.
		 */
		boolean[] m_chkBox    = new boolean[4];
		boolean[] m_chkBoxEnable = new boolean[4];
		int[]     m_subLdkc   = new int[4];


		/**
		 * Scratch availability map per slot. Index j holds j while group j is free, and -1 once
		 * the group is registered, pending or outside the supported range.
		 * setPresetParameterForDialog compacts the non-negative entries into m_free.
		 */
		int[][] m_freeTmp = new int[4][512];

		//--------------------------------------------------

		public RJHurChildPanelExCtg(RJHurDataControl hurDC) {
			// The request codes are registered with setRefreshData before any getData call.
			// outputArray and ectgDisplay exist before initial wires up the listeners that use
			// them.
			super(hurDC);
			guid = hurDC.getHurGuide();

			outputArray = new ArrayList();
			setRefreshData(refreshData, outputArray);

			ectgDisplay = new RJHurExCtgTableDisplay(hurDC, ectgTable);

			initial();
		}

		/**
		 * Lays out all components with absolute bounds, builds the fixed root, branch and LDKC
		 * nodes, creates both popup menus and attaches every listener. No data is loaded here, so
		 * the tree stays hidden and the tables stay empty until showPanel runs.
		 */
		private void initial() {

			this.setBackground(RJHurGuide.color("JNLTAB_HPcolor"));
			this.setMinimumSize(new Dimension(800, 570));
			this.setPreferredSize(new Dimension(800, 570));

			// With a null layout each child keeps exactly the bounds set below, inside the fixed
			// 800 by 570 size set above.
			this.setLayout(null);

			    buttomPanel.setLayout(null);
			    buttomPanel.setBounds(new Rectangle(4, 4, 791, 549));
			    buttomPanel.setBackground( RJHurGuide.color("JNLTAB_BASE_PANEL_BGClr"));
				squarePanel.setLayout(null);
			    squarePanel.setBackground( RJHurGuide.color("JNLTAB_SQUARE_PANEL_BGClr"));
			    squarePanel.setBounds(new Rectangle(4, 4, 12, 24));
			    buttomPanel.add(squarePanel, null);
			    titleLabel.setFont(RJComFont.ppTitleFont);
			    titleLabel.setForeground( RJHurGuide.color("JNLTAB_TITLE_LABEL_FOREClr"));
			    titleLabel.setText(RJHurGuide.text("ECTGTAB_TITLE_LABEL"));
			    titleLabel.setBounds(new Rectangle(24, 4, 450, 24));
			    buttomPanel.add(titleLabel, null);
			    btnApply.setBackground(RJHurGuide.color("JNLTAB_APPLY_BUTTON_BGClr"));
			    btnApply.setForeground(RJHurGuide.color("JNLTAB_APPLY_BUTTON_FOREClr"));
			    btnApply.setFont(RJComFont.buttonFont);
			    btnApply.setText(RJHurGuide.text("JNLTAB_APPLY_BUTTON"));
			    btnApply.setBounds(new Rectangle(580, 516, 102, 26));
			    btnApply.setToolTipText(RJHurGuide.text("JNLTAB_APPLY_BUTTON_TIP"));
			    buttomPanel.add(btnApply, null);
			    btnCancel.setBackground(RJHurGuide.color("JNLTAB_CANCEL_BUTTON_BGClr"));
			    btnCancel.setForeground(RJHurGuide.color("JNLTAB_CANCEL_BUTTON_FOREClr"));
			    btnCancel.setFont(RJComFont.buttonFont);
			    btnCancel.setText(RJHurGuide.text("JNLTAB_CANCEL_BUTTON"));
			    btnCancel.setBounds(new Rectangle(686, 516, 102, 26));
			    btnCancel.setToolTipText(RJHurGuide.text("JNLTAB_CANCEL_BUTTON_TIP"));
			    buttomPanel.add(btnCancel, null);

			    // The left side of this split holds the tree; the right side holds the vertical
			    // split with the detail and preset tables.
			    treeSplitPane.setBounds(new Rectangle(4, 40, 784, 469));
			    treeSplitPane.setBackground(RJHurGuide.color("JNLTAB_TREE_SPLITPANE_BGClr"));
			    treeSplitPane.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
				treeSplitPane.setDividerLocation(148);

				    Border treeScrlBorder = BorderFactory.createLineBorder(RJHurGuide.color("JNLTAB__BDRClr"),4);
				    treeScrlPanePanel.setBorder(treeScrlBorder);
				    treeScrlPanePanel.setLayout(new BorderLayout());
				    treeScrlPanePanel.setBounds(new Rectangle(0, 0, 784, 469));
				    treeScrlPanePanel.setBackground(RJHurGuide.color("JNLTAB_TREE_PANEL_BGClr"));
				    treeScrlPanePanel.add(treeScrlPane, null);
				    treeScrlPane.getViewport().add(ectgTree, null);
				    treeSplitPane.add(treeScrlPanePanel, JSplitPane.LEFT);

					tblSplitPane.setLayout(null);
			        tblSplitPane.setPreferredSize(new Dimension(628, 469));
				    tblSplitPane.setBackground(RJHurGuide.color("JNLTAB_TABLE_SPLITPANE_BGClr"));
				    tblSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
					// The top of this split is the detail table with its info strip; the bottom is
					// the preset table with its title and operation strips.
					tblSplitPane.setDividerLocation(260);

						exCTGInfoPanel.setBackground(RJHurGuide.color("JNLTAB_PREOPE_PANEL_BGClr"));
						exCTGInfoPanel.setPreferredSize(new Dimension(620, 20));
						exCTGInfoPanel.setLayout(null);
						exCTGInfoPanel.add(exCTGInfoLabel, null);

				    	Border tblScrlBorder = BorderFactory.createLineBorder(RJHurGuide.color("JNLTAB__BDRClr"),4);
					    tblScrlPanePanel.setBorder(tblScrlBorder);
					    tblScrlPanePanel.setLayout(new BorderLayout());
					    tblScrlPanePanel.setBounds(new Rectangle(0, 0, 628, 469));
					    tblScrlPanePanel.setBackground(RJHurGuide.color("JNLTAB_JNLTABLE_PANEL_BGClr"));
					    tblScrlPanePanel.add(tblScrlPane, BorderLayout.CENTER);
						tblScrlPanePanel.add(exCTGInfoPanel, BorderLayout.SOUTH);
				        tblScrlPane.getViewport().add(ectgTable, null);
				        tblSplitPane.add(tblScrlPanePanel, JSplitPane.TOP);

				        exCTGInfoLabel.setFont(RJComFont.labelFont);
			   	        exCTGInfoLabel.setForeground(RJHurGuide.color("JNLTAB_PREOPE_PANEL_FOREClr"));
			   	        exCTGInfoLabel.setText("");
			   	        exCTGInfoLabel.setBounds(new Rectangle(6, 0, 400, 20));


				    	Border presetTblScrlBorder = BorderFactory.createLineBorder(RJHurGuide.color("JNLTAB__BDRClr"),4);
					    presetTblScrlPanePanel.setBorder(presetTblScrlBorder);
					    presetTblScrlPanePanel.setLayout(new BorderLayout());
					    presetTblScrlPanePanel.setBounds(new Rectangle(0, 0, 628, 469));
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
						// Title strip above the preset table. The operation strip added below it
						// carries the two labels that showOperationType fills.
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

			//--------------------------------------------------

			rootNode = new RJRCTreeNode(RJHurGuide.text("ExCTG"));
			// The root's data is -1, the same value ectgTree_valueChanged assigns to nodeValue
			// when the root is selected.
			rootNode.setData(-1);
			rootNode.setIcon(0);
			RJHurExCtgTreeNodeObject rootObject = new RJHurExCtgTreeNodeObject();
			rootNode.setObject(rootObject);

			registNode = new RJRCTreeNode(RJHurGuide.text("JNLTAB_JNLTREE_REGIST"));
			freeNode = new RJRCTreeNode(RJHurGuide.text("JNLTAB_JNLTREE_FREE"));
			// These data values become nodeValue when the node is selected and are passed to
			// ectgDisplay.makeTable and getNumOfColm. The object flags set below tell the two
			// branch kinds apart.
			registNode.setData(268435456);
			freeNode.setData(536870912);
			registNode.setIcon(162);
			freeNode.setIcon(163);
			RJHurExCtgTreeNodeObject registObject = new RJHurExCtgTreeNodeObject();
			RJHurExCtgTreeNodeObject freeObject = new RJHurExCtgTreeNodeObject();
			registObject.setRegisterNode();
			freeObject.setFreeNode();
			registNode.setObject(registObject);
			freeNode.setObject(freeObject);

			rootNode.add(registNode);
			rootNode.add(freeNode);

			// Only LDKC 0 is represented; treeDisplay likewise skips groups with a positive
			// ldkcNo.
			int ownLdkc = 0;
		    ldkcRgtNode = new RJRCTreeNode();
		    ldkcFreNode = new RJRCTreeNode();
		    // Both LDKC nodes carry the same data value. The boolean passed to setOwnLdkcNode is
		    // what separates the registered side from the free side.
		    ldkcRgtNode.setData(33554432);
		    ldkcFreNode.setData(33554432);
		    RJHurExCtgTreeNodeObject ldkcRgtObject = new RJHurExCtgTreeNodeObject();
		    ldkcRgtObject.setOwnLdkcNode(ownLdkc, true);
		    ldkcRgtNode.setObject(ldkcRgtObject);
		    RJHurExCtgTreeNodeObject ldkcFreObject = new RJHurExCtgTreeNodeObject();
		    ldkcFreObject.setOwnLdkcNode(ownLdkc, false);
		    ldkcFreNode.setObject(ldkcFreObject);

		    registNode.add(ldkcRgtNode);
		    freeNode.add(ldkcFreNode);

			// Hidden until treeDisplay installs a model and shows the tree.
			ectgTree.setVisible(false);
			// With AUTO_RESIZE_OFF the columns keep their own widths and the table can grow past
			// the viewport, which is why the header width is synced on horizontal scrolling.
			ectgTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			ectgTable.setCellSelectionEnabled(false);
			ectgTable.setColumnSelectionAllowed(false);
			ectgTable.setRowSelectionAllowed(true);

			presetTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			presetTable.setCellSelectionEnabled(false);
			presetTable.setColumnSelectionAllowed(false);
			presetTable.setRowSelectionAllowed(true);

			menuItemAddToECTG  = new JMenuItem(RJHurGuide.text("ECTGTAB_MENU_ADD"));
			menuItemDelFromECTG  = new JMenuItem(RJHurGuide.text("ECTGTAB_MENU_REMOVE"));
			menuItemModify  = new JMenuItem(RJHurGuide.text("JNLTAB_MENU_MODIFY"));
			menuItemCancel  = new JMenuItem(RJHurGuide.text("JNLTAB_MENU_CANCEL"));
			menuItemError   = new JMenuItem(RJHurGuide.text("JNLTAB_MENU_ERROR"));

			menuItemAddToECTG.setFont(RJComFont.menuFont);
			menuItemDelFromECTG.setFont(RJComFont.menuFont);
			menuItemModify.setFont(RJComFont.menuFont);
			menuItemCancel.setFont(RJComFont.menuFont);
			menuItemError.setFont(RJComFont.menuFont);

			popupMenu.add(menuItemAddToECTG);
		    popupMenu.addSeparator();
		    popupMenu.add(menuItemDelFromECTG);

		    popupMenuPreset.add(menuItemModify);
		    popupMenuPreset.addSeparator();
		    popupMenuPreset.add(menuItemCancel);
		    popupMenuPreset.addSeparator();
		    popupMenuPreset.add(menuItemError);

		    //--------------------------------------------------

			ectgTree.addTreeSelectionListener( new TreeSelectionListener() {
	            public void valueChanged(TreeSelectionEvent event) {
	                ectgTree_valueChanged(event);
	            }
	        });


		    ectgTree.addMouseListener(new RJHurChildPanelExCtgClosure2(this));

			ectgTable.addMouseListener(new RJHurChildPanelExCtgClosure3(this));

			presetTable.addMouseListener(new RJHurChildPanelExCtgClosure4(this));

			menuItemAddToECTG.addActionListener( new ActionListener() {
	            public void actionPerformed(ActionEvent event) {
	            	addJNLG_actionPerformed(event);
	            }
	        });

			menuItemDelFromECTG.addActionListener( new ActionListener() {
	            public void actionPerformed(ActionEvent event) {
	            	delJNLG_actionPerformed(event);
	            }
	        });

			menuItemModify.addActionListener( new ActionListener() {
	            public void actionPerformed(ActionEvent event) {
	            	menuItemModify_actionPerformed(event);
	            }
	        });

			menuItemCancel.addActionListener( new ActionListener() {
	            public void actionPerformed(ActionEvent event) {
	            	menuItemCancel_actionPerformed(event);
	            }
	        });

			menuItemError.addActionListener( new ActionListener() {
	            public void actionPerformed(ActionEvent event) {
	            	menuItemError_actionPerformed(event);
	            }
	        });

			btnApply.addActionListener( new ActionListener() {
	            public void actionPerformed(ActionEvent event) {
	            	btnApply_actionPerformed(event);
	            }
	        });

	        btnCancel.addActionListener( new ActionListener() {
	            public void actionPerformed(ActionEvent event) {
	            	btnCancel_actionPerformed(event);
	            }
	        });


	        tblHeader.addMouseListener(new RJHurChildPanelExCtgClosure12(this));

			presetTblHeader.addMouseListener(new RJHurChildPanelExCtgClosure13(this));

			tblScrlBar.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
	            public void adjustmentValueChanged(AdjustmentEvent e) {
	                tblScrlBar_ValueChanged(ectgTable);
	            }
	        });

			presetTblScrlBar.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
	            public void adjustmentValueChanged(AdjustmentEvent e) {
	                tblScrlBar_ValueChanged(presetTable);
	            }
	        });

		}

		//--------------------------------------------------

		public boolean showPanel(boolean isConfig) {
			// Disables Apply and Cancel while loading. It fetches fresh data only when
			// showPanelEnable is set, otherwise it reuses outputArray, and then rebuilds the row
			// data, the tree and the detail table. isConfig decides whether an existing preset is
			// kept and re-marked (true) or discarded (false). Returns false when getData fails or
			// an exception is thrown; otherwise it returns true, even when no group is usable.
			boolean result = true;
			RJComEETableModel model = null;

			enableButton(false);
			try{
				// Created once, on the first call, before presetDisplay can need it.
				if (presetRestore == null) {
					presetRestore = new DefaultTableViewRestorer(presetTable);
				}

				// With showPanelEnable false the fetch is skipped and the redraw uses the data
				// already in outputArray. The flag is set back to true on every way out of this
				// method.
				if (showPanelEnable) {
					result = getData(refreshData, outputArray);
				}

				if (result) {
					// Own serial number. The dialog setup compares it with each slot's SN, and it
					// appears in the two LDKC node labels.
					m_ownSN = RJComUty.itoa(((DISKgetSubsystemInfo)outputArray.get(0)).nDKCSerialNumber,5);

					HURgetECTGrps rmiDatas = (HURgetECTGrps)outputArray.get(1);
					// When no group is usable for this panel kind, hasValidECTG has already shown
					// a message. The method then returns true before the tree and table are
					// rebuilt and without re-enabling the buttons.
					if (!hasValidECTG(rmiDatas)) {
						showPanelEnable = true;
						return result;
					}

					// Fresh row data is built before the preset is handled, so that toBlue marks
					// the new rows.
					allEctgTblData = new RJHurAllExCtgTableData(hurDC.getPPKind(), rmiDatas);
					allEctgTblData.createTableData();

					if (presetClassObj != null) { // presetTable Exist.
						// isConfig false drops any pending preset and resets opeType; isConfig
						// true keeps the preset and marks its rows in the fresh data.
						if (!isConfig) {
							clearPresetDisplay();
						} else {
							if (presetClassObj.hasPreset()) {
								allEctgTblData.toBlue(presetClassObj);
							}
						}
					}
					// The tree is built first. treeDisplay may select row 0, which fires
					// ectgTree_valueChanged and already redraws the table; tableDisplay then
					// redraws for whatever node is selected.
					treeDisplay();
					tableDisplay();
				} else {
					putLog(hurDC.getPPString(), "showPanel()", "getData() ABEND!!", 0);
					System.out.println(hurDC.getPPString() + ", showPanel(), getData() ABEND!!");
				}

			} catch(Exception ex) {
				putLog(hurDC.getPPString(), "showPanel()", "Exception!!", 0);
				System.out.println(hurDC.getPPString() + ", showPanel(), Exception!!");
				ex.printStackTrace();
				result = false;
			}

			showPanelEnable = true;
			// Apply and Cancel stay disabled for users without write permission.
			enableButton(hurDC.hasWritePermission());

			return result;
		}

		//--------------------------------------------------

		public void dialogClose(boolean isModal, ArrayList arrays, boolean proper){
			// Handles the outcome of a dialog. proper false is Cancel; proper true is OK, with
			// arrays holding RJHurPresetEditJNLGinExCtgData entries. On OK, entries with operation
			// 3 remove a matching preset entry and all others are added one at a time while the
			// preset has space. The preset table, the row marks and the labels are then redrawn.
			try{
				if(!proper){				// Cancel
					try{
						// A Cancel whose preset is still empty drops the preset object and resets
						// opeType, so setValidMenu sees the idle state again. A preset that has
						// entries is left as it was.
						if(presetClassObj != null && !presetClassObj.hasPreset()) {
							statusInitialize();
						}
					} catch(Exception ex) {
						ex.printStackTrace();
						putLog(hurDC.getPPString(), "dialogClose()", "Exception!!", 0);
					}
					return;
				} else {					// OK(Apply)
					int count = 0;
					ArrayList list = new ArrayList();
					// An OK with no entries either resets everything (empty preset) or just
					// redraws the existing preset. presetClassObj must be non-null here, because
					// it is set before the dialog opens.
					if(arrays.size() <= 0){
						if(!presetClassObj.hasPreset()){
							statusInitialize();
							return;
						} else{
							presetDisplay();
							return;
						}
					}

					// The label lets the space check end the whole loop: entries processed before
					// the preset is full stay in it, and the rest are dropped after a single
					// message.
					presetLoop:
					for(int i=0; i<arrays.size(); i++) {

						RJHurPresetEditJNLGinExCtgData data;
						data = (RJHurPresetEditJNLGinExCtgData)arrays.get(i);

						list.clear();
						list.add(data);

						// Operation 3 removes the matching pending entry through removePreset and
						// is not subject to the space check.
						switch(data.operation) {
							case 3:
								removePreset(data);
							break;

							default:
								if(presetClassObj.getSpace() <= 0) {
									RJComDialog.show(this, super.getMsg(hurDC.getClientPart(), 59009), 0, optionOK, optionOK[0]);
									break presetLoop;
								}
							    presetClassObj.addPreset(list);
							break;
						}
					}

					//--------------------------------------------------
					// Display preset table and all data table.

					presetDisplay();

					// Marks are cleared before re-marking because entries may have been removed
					// above.
					allEctgTblData.toBlack();
					allEctgTblData.toBlue(presetClassObj);
					tableDisplay();

					//--------------------------------------------------
					// Display basic information.

					showOperationType();

					// If removals emptied the preset, the preset table and labels are reset and
					// presetClassObj is dropped.
					if (!presetClassObj.hasPreset()) {
						clearPresetDisplay();
					}
				}
			} catch(Exception ex) {
				ex.printStackTrace();
				putLog(hurDC.getPPString(), "dialogClose()", "Exception-2!!", 0);
			}
		}

		//--------------------------------------------------

		private void treeDisplay() {

			// Rebuilds the children of the two LDKC nodes from the group list in outputArray, then
			// installs a new tree model around the unchanged rootNode. DefaultTreeViewRestorer
			// carries over the previous view, and the root is selected if nothing ends up
			// selected. Unused groups go under the free LDKC node. Usable registered groups go
			// under the registered LDKC node, with one child for each distinct DKC among their
			// entries.
			ArrayList snArray = new ArrayList();
			Iterator itEctg, itJnlg, itSN;
			itEctg = itJnlg = itSN = null;
			try {
				HURgetECTGrps rmiData = (HURgetECTGrps)outputArray.get(1);
				int ownLdkc = 0;

				// Old children are removed first so that repeated refreshes do not pile up nodes.
				// Each label is the own SN followed by the LDKC number formatted by RJComUty.itoh.
				ldkcRgtNode.removeAllChildren();
			    ldkcFreNode.removeAllChildren();
			    ldkcRgtNode.setUserObject(m_ownSN + "(" + RJComUty.itoh(ownLdkc,2) + ")");
			    ldkcFreNode.setUserObject(m_ownSN + "(" + RJComUty.itoh(ownLdkc,2) + ")");

				itEctg = rmiData.ectgInfo.iterator();
				while(itEctg.hasNext()) {

					HURget1ECTGrp next = (HURget1ECTGrp)itEctg.next();

					// Groups on any LDKC other than 0 are left out, matching the single LDKC node.
					if (0 < next.ldkcNo) {
						continue;
					}

					String strECTG = RJComUty.itoh(next.ectg, 2);

					RJRCTreeNode ectg_child = new RJRCTreeNode(strECTG);
					ectg_child.setData(16777216);

					RJHurExCtgTreeNodeObject ectg_obj = new RJHurExCtgTreeNodeObject();
					ectg_child.setObject(ectg_obj);

					// used 0 marks an unused group: its node goes to the free side and gets no DKC
					// children.
					if (next.used == 0) {
						ectg_obj.setExCtgNode(next.ldkcNo, next.ectg, false);
						ldkcFreNode.add(ectg_child);
						continue;
					}

					// Panel kind 1 hides groups with used 2 and every other kind hides used 1, the
					// same rule hasValidECTG applies.
					if (hurDC.getPPKind() == 1) {
						if (next.used == 2) {
							continue;
						}
					} else {
						if (next.used == 1) {
							continue;
						}
					}

					// isAll stays true when every entry has register 2 or the group has no
					// entries. The attribute icon is set only when at least one entry differs.
					boolean isAll = true;
					itJnlg = next.jnlgInfo.iterator();
					while(itJnlg.hasNext()) {
						HURget1JNLGinECTG next_jnlg = (HURget1JNLGinECTG)itJnlg.next();
						if (next_jnlg.register != 2) {
							isAll = false;
							break;
						}
					}

					if (!isAll) {
						// Attributes 64 and 128 get their own icons, 0 keeps the default, and any
						// other value is only logged.
						switch (next.attr) {
							case 64:
								ectg_child.setIcon(147);
								break;
							case 128:
								ectg_child.setIcon(146);
								break;
							case 0:
								break;
							default:
								putLog(hurDC.getPPString(), "treeDisplay()", "Unknown attribute!!", 0);
								System.out.println(hurDC.getPPString() + ", treeDisplay(), Unknown attribute!!");
						}
					}

					ectg_obj.setExCtgNode(next.ldkcNo, next.ectg, true);
					ldkcRgtNode.add(ectg_child);

					// Entries with register 2 are skipped. The rest are grouped by model, SN and
					// LDKC, so each DKC gets one child however many of its entries the ECTG holds.
					// Example: entries (model 5, SN A, ldkc 0) twice and (model 5, SN B, ldkc 0)
					// once give two children.
					itJnlg = next.jnlgInfo.iterator();
					snArray.clear();
					while (itJnlg.hasNext()) {
						HURget1JNLGinECTG next_jnlg = (HURget1JNLGinECTG)itJnlg.next();
						if (next_jnlg.register == 2) {
							continue;
						}
						boolean isExist = false;
						itSN = snArray.iterator();
						while(itSN.hasNext() && !isExist) {
							RJHurMODELandSN m2 = (RJHurMODELandSN)itSN.next();
							if (m2.isSameAs(next_jnlg.modelID, next_jnlg.sn, next_jnlg.ldkc)) {
								isExist = true;
							}
						}

						if (!isExist) {
							snArray.add(new RJHurMODELandSN(next_jnlg.modelID, next_jnlg.sn, next_jnlg.ldkc));
							String jnlgName = "";
							// Model IDs 4 to 8 add a model text from RJHurGuide. Other IDs leave
							// that text empty, so the label is just the number, then " : ", the SN
							// and the LDKC in parentheses.
							switch (next_jnlg.modelID) {
								case 4:
									jnlgName = RJHurGuide.text("DKCModel_500");
									break;
								case 5:
									jnlgName = RJHurGuide.text("DKCModel_600");
									break;
								case 6:
									jnlgName = RJHurGuide.text("DKCModel_700");
									break;
								case 7:
									jnlgName = RJHurGuide.text("DKCModel_800");
									break;
								case 8:
									jnlgName = RJHurGuide.text("DKCModel_900");
									break;
							}

							String strJNLG = RJComUty.itoa(next_jnlg.modelID, 1) + jnlgName
											+ " : "
											+ next_jnlg.sn
											+ "("
											+ RJComUty.itoh(next_jnlg.ldkc, 2)
											+ ")";
							RJRCTreeNode jnlg_child = new RJRCTreeNode(strJNLG);
							jnlg_child.setData(67108864);

							RJHurExCtgTreeNodeObject jnlg_obj = new RJHurExCtgTreeNodeObject();
							// The DKC node object records both its parent ECTG and the DKC keys.
							jnlg_obj.setDkcNode(next.ldkcNo, next.ectg, next_jnlg.modelID, next_jnlg.sn, next_jnlg.ldkc);
							jnlg_child.setObject(jnlg_obj);

							ectg_child.add(jnlg_child);
						}
					}
				}

			} catch (Exception ex) {
				putLog(hurDC.getPPString(), "treeDisplay()", "Exception!!", 0);
				System.out.println(hurDC.getPPString() + ", treeDisplay(), Exception!!");
				ex.printStackTrace();
			}


			try {
		    	// The restorer is created while the old model is still installed, and
		    	// restoreViewComponent runs after the new model is set, so the view state saved
		    	// from the old model is applied to the rebuilt nodes.
		    	DefaultTreeViewRestorer treeRestore = new DefaultTreeViewRestorer(ectgTree);
		    	// A new model is installed because the nodes were changed in place without any
		    	// model events.
		    	DefaultTreeModel treeModel = new DefaultTreeModel(rootNode);
				ectgTree.setModel(treeModel);
				DefaultTreeSelectionModel selectionModel = new DefaultTreeSelectionModel();
				selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
			    ectgTree.setSelectionModel(selectionModel);
				RJComDTCellRenderer cellRenderer = new RJComDTCellRenderer();
				ectgTree.setCellRenderer(cellRenderer);
				ectgTree.setFont(RJComFont.itemFont);
				treeRestore.restoreViewComponent(ectgTree);
				treeRestore.releaseSavedViewComponent();
		    	treeRestore = null;
			    ectgTree.setVisible(true);
		    } catch (Exception ex) {
		    	ex.printStackTrace();
		    	putLog(hurDC.getPPString(), "treeDisplay()", "Exception-2!!", 0);
		    }

		    // Selecting row 0, the root, fires ectgTree_valueChanged, which sets nodeValue to -1
		    // and redraws the detail table.
		    if (ectgTree.getSelectionCount() == 0) {
		    	ectgTree.setSelectionRow(0);
		    }

		}



		//--------------------------------------------------

		private void tableDisplay() {
			// Rebuilds the detail table for the current nodeValue and nodeObject from
			// allEctgTblData, then resyncs the header width. A failure in makeTable is logged, and
			// the header sync still runs.
			try {
				ectgDisplay.makeTable(nodeValue, allEctgTblData, nodeObject);
			} catch (Exception ex) {
		    	ex.printStackTrace();
		    	putLog(hurDC.getPPString(), "tableDisplay()", "Exception!!", 0);
			}

			tblScrlBar_ValueChanged(ectgTable);
		}

		//--------------------------------------------------

		private void presetDisplay() {
			// Replaces the preset table model with one built by presetClassObj. The table's view
			// is saved through presetRestore before the swap and restored after it, so both the
			// presetRestore created in showPanel and a non-null presetClassObj are required.
			DefaultTableModel presetModel = null;
			try {
				presetModel = presetClassObj.createTableModel();
				int saveMode = presetRestore.getRestoreMode();
		        // Adds the 0x3000 bits to the restorer's current mode before the view is saved.
		        presetRestore.setRestoreMode(saveMode | 0x3000);
		        presetRestore.setComponentParser(presetParser);
		        presetRestore.saveViewComponent(presetTable);
				presetTable.setModel(presetModel);
				presetTable.setRowHeight(17);
				presetTable.setFont(RJComFont.itemFont);

				presetClassObj.adjustTblClmModel(presetTable);

	        	JTableHeader preTblHeader = presetTable.getTableHeader();
	        	preTblHeader.setReorderingAllowed(false);
	        	preTblHeader.setFont(RJComFont.itemFont);
		    	// The header's preferred width is the sum of the columns' preferred widths, so
		    	// columns of 60, 120 and 80 give 260 and the header covers every column. The
		    	// height is fixed at 17 to match the row height.
		    	Dimension thp = preTblHeader.getPreferredSize();
		        thp.height = 17;
		        int width = 0;
				TableColumnModel tcm = presetTable.getColumnModel();
				int numberOfColm = tcm.getColumnCount();
				for(int i=0; i<numberOfColm; i++){
					width = width + tcm.getColumn(i).getPreferredWidth();
				}
		        thp.width = width;
				preTblHeader.setPreferredSize(thp);

		        presetRestore.restoreViewComponent(presetTable);
		        presetRestore.releaseSavedViewComponent();

			} catch (Exception ex) {
		    	ex.printStackTrace();
		    	putLog(hurDC.getPPString(), "presetDisplay()", "Exception!!", 0);
			}

			tblScrlBar_ValueChanged(presetTable);
		}


		//--------------------------------------------------

		private void menuDisplay(MouseEvent event) {
			// Detail-table menu: validity is computed for the rows the user has selected, which
			// ectgTable_mouseClicked may just have changed.
			int[] selectRows = ectgTable.getSelectedRows();
			setValidMenu(selectRows);
			ectgTable.add(popupMenu);
			popupMenu.show(ectgTable, event.getX(), event.getY());
			ectgTable.remove(popupMenu);
		}

		private void treeMenuDisplay(MouseEvent event) {
			// Tree menu: every row now in the detail table counts as selected, since those rows
			// belong to the chosen tree node. For 3 rows the indices are {0, 1, 2}.
			int[] selectRows;
			int rows = ectgTable.getRowCount();
			selectRows = new int[rows];
			for(int i=0; i<rows; i++) {
				selectRows[i] = i;
			}
			setValidMenu(selectRows);

			ectgTree.add(popupMenu);
			popupMenu.show(ectgTree, event.getX(), event.getY());
			ectgTree.remove(popupMenu);
		}

		private void presetMenuDisplay(MouseEvent event) {
			// With no selection all three items are disabled, but the menu still opens. Otherwise
			// Cancel is enabled. Modify is enabled only outside a pending removal and only when
			// every selected row has the same ECTG (column 0 data) and ownLdkc. Error is enabled
			// only for a single selected row whose entry reports an error.
			int[] selectRows = presetTable.getSelectedRows();
			if(selectRows.length == 0) {
				menuItemModify.setEnabled(false);
				menuItemCancel.setEnabled(false);
				menuItemError.setEnabled(false);
				whichMenu = MENU_OF_PRESET;
				presetTable.add(popupMenuPreset);
				popupMenuPreset.show(presetTable, event.getX(), event.getY());
				presetTable.remove(popupMenuPreset);
				return;
			}
			menuItemCancel.setEnabled(true);

			TableModel model = presetTable.getModel();
			RJRCCellDatExt[] selectCells = new RJRCCellDatExt[selectRows.length];

			if(opeType == 12) {
				menuItemModify.setEnabled(false);
			} else {
				menuItemModify.setEnabled(true);
				int oneECTG = 0;
				int oneOwnLdkc = 0;
				RJHurPresetEditJNLGinExCtgData data;
				for(int i=0; i<selectRows.length; i++) {
					selectCells[i] = (RJRCCellDatExt)model.getValueAt(selectRows[i],0);
					data = (RJHurPresetEditJNLGinExCtgData)selectCells[i].getObject();
					if(i == 0) {
						oneECTG = selectCells[0].getData();
						oneOwnLdkc = data.ownLdkc;
					} else {
						// Example: selected rows for ECTG 1 and ECTG 2 disable Modify, because
						// menuItemModify_actionPerformed opens the dialog only for the first row's
						// ECTG.
						if(oneECTG != selectCells[i].getData() || oneOwnLdkc != data.ownLdkc) {
							menuItemModify.setEnabled(false);
							break;
						}
					}
				}
			}

			if(selectRows.length == 1) {
				try{
					selectCells[0] = (RJRCCellDatExt)model.getValueAt(selectRows[0],0);
					RJHurAbsPresetData data = (RJHurAbsPresetData)selectCells[0].getObject();
					menuItemError.setEnabled(data.isError());

					int group = data.getErrorPart();				// Not use.
					int errCd = data.getErrorCode();				// Not use.
				} catch(Exception ex) {
					ex.printStackTrace();
					putLog(hurDC.getPPString(), "presetMenuDisplay()", "Exception!!", 0);
				}
			} else {
				menuItemError.setEnabled(false);
			}
			whichMenu = MENU_OF_PRESET;
			presetTable.add(popupMenuPreset);
			popupMenuPreset.show(presetTable, event.getX(), event.getY());
			presetTable.remove(popupMenuPreset);
		}


		//--------------------------------------------------

		public void clearPresetDisplay() {
			// Empties the preset, shows an empty model and the default labels, and then
			// statusInitialize drops presetClassObj and resets opeType. clearPreset is called on
			// presetClassObj first, so callers must make sure it is non-null.
			presetClassObj.clearPreset();
			RJComEETableModel model = new RJComEETableModel();
			presetTable.setModel(model);

			presetOpeLabel.setText(RJHurGuide.text("JNLTAB_PREOPETYPE_LABEL"));
			presetCountLabel.setText(RJHurGuide.text("JNLTAB_PREOPECOUNT_LABEL"));

			statusInitialize();
		}


		//--------------------------------------------------

		public boolean getLocalData() {
			// Always returns true; the panel does no extra work here.
			return true;
		}


		//--------------------------------------------------

		private void setValidMenu(int[] selectRows) {
			// Builds a bit mask for the shared popup, 0x400 (1024) for add and 0x200 (512) for
			// remove, and hands it to menuControl. Both need write permission and no selected row
			// with color 1. Add also needs opeType 0 or 11, and remove needs opeType 0 or 12, so
			// while one kind of operation is pending the menus never offer the other.
			int validMenu  = 0;
			boolean isDraw = false;
			int length = selectRows.length;
			int numOfColm = ectgDisplay.getNumOfColm(nodeValue);
			RJHurAbsTableData[] selectData = new RJHurAbsTableData[length];
			RJRCCellDatExt[][] selectCells = new RJRCCellDatExt[length][numOfColm];
			boolean isOwn = hurDC.hasWritePermission();
			RJComEETableModel model = ectgDisplay.getTableModel();
			// Reads every column of each selected row. The column 0 object decides the row type
			// and color, and the column 1 data is used by the remove check.
			for (int i = 0; i < length; i++) {
				for (int j = 0; j < numOfColm; j++) {
					selectCells[i][j] = (RJRCCellDatExt)model.getValueAt(selectRows[i], j);
				}
				selectData[i] = (RJHurAbsTableData)selectCells[i][0].getObject();
				if (selectData[i].getColor() == 1) {
					isDraw = true;
				}
			}


			if(isOwn && !isDraw && (opeType == 0 || opeType == 11)) {
				boolean isValid = false;
				// Tree menu: add is allowed on an ECTG node while its row count (getTotalJNLGs) is
				// below 16, or below 256 when isSupport512JNLG holds. Example: 16 rows without
				// that support leave add disabled.
				if (whichMenu == MENU_OF_TREE) {
					if (nodeObject.isExCtgNode()) {
						int maxJnlg = 16;
						if (isSupport512JNLG()) {
							maxJnlg = 256;
						}
						if (getTotalJNLGs() < maxJnlg) {
							isValid = true;
						}
					}
				} else {
					// Table menu: add is allowed only for exactly one selected ECTG-level row.
					if (length > 0 && selectData[0] instanceof RJHur1ExCtgTableData) {
						if (length == 1) {
							isValid = true;
						}
					}
				}

				if (isValid == true) {
					validMenu += 1024;
				}
			}


			// When ECTG-level rows are selected, remove needs every one of them to have column 1
			// data other than -1; other row types allow remove outright. Example from the table
			// menu with opeType 0: two ECTG rows, one with -1 in column 1, give validMenu 0, since
			// add also needs a single row.
			if(length > 0 && isOwn && !isDraw && (opeType == 0 || opeType == 12)){
				if(selectData[0] instanceof RJHur1ExCtgTableData){
					boolean isValid = true;
					for(int i=0; i<length; i++) {
						if(selectCells[i][1].getData() == -1) {
							isValid = false;
							break;
						}
					}

					if(isValid) {
						validMenu = validMenu + 512;
					}
				} else {
					validMenu = validMenu + 512;
				}
			}

			menuControl(validMenu);
		}

		//--------------------------------------------------

		private void menuControl(int validMenu) {
			// Each set bit enables its item and each clear bit disables it, so no item keeps its
			// state from an earlier popup.
			if((validMenu & 0x400) != 0) {
				menuItemAddToECTG.setEnabled(true);
			} else {
				menuItemAddToECTG.setEnabled(false);
			}

			if((validMenu & 0x200) != 0) {
				menuItemDelFromECTG.setEnabled(true);
			} else {
				menuItemDelFromECTG.setEnabled(false);
			}
		}

		//--------------------------------------------------

		private void statusInitialize() {
			// Returns to the idle state, so the next add or remove creates a new preset object
			// with its own operation name.
			opeType = 0;
			presetClassObj = null;
		}

		//--------------------------------------------------

		private void showOperationType() {
			// Fills the operation strip with the operation label plus the preset's operation text,
			// and the count label plus "count / max". For example, 3 entries of a maximum of 16
			// become itoa(3,3) + " / " + itoa(16,3).
			String strPreOpe   = RJHurGuide.text("JNLTAB_PREOPETYPE_LABEL");
			String strPreCount = RJHurGuide.text("JNLTAB_PREOPECOUNT_LABEL");

			String rec1 = strPreOpe + RJHurGuide.text(presetClassObj.getOperationString());
			presetOpeLabel.setText(rec1);

			ArrayList preset = presetClassObj.getPreset();
			String rec2 = strPreCount + RJComUty.itoa(preset.size(), 3) + " / "
						  + RJComUty.itoa(presetClassObj.getMaxPresetCount(), 3);
			presetCountLabel.setText(rec2);
		}

		//--------------------------------------------------

		private void removePreset(RJHurPresetEditJNLGinExCtgData targetData){
			// Removes the first entry of the real preset list that equals targetData on ECTG, SN,
			// controller ID, group, own LDKC and sub LDKC. index counts the entries passed so far
			// and so gives the position of the match. The loop breaks right after remove, so the
			// iterator is never advanced over the changed list. With no match, nothing changes.
			ArrayList presetREAL = presetClassObj.getPresetREAL();
			int index = 0;
			Iterator it = presetREAL.iterator();
			RJHurPresetEditJNLGinExCtgData data;

			while(it.hasNext()) {
				data = (RJHurPresetEditJNLGinExCtgData)it.next();
				if(targetData.exCtg != data.exCtg) {
					index++;
					continue;
				}
				if(!targetData.dkcSN.equals(data.dkcSN)) {
					index++;
					continue;
				}
				if(targetData.ctrlID != data.ctrlID) {
					index++;
					continue;
				}
				if(targetData.jnlGrp != data.jnlGrp) {
					index++;
					continue;
				}
				if(targetData.ownLdkc != data.ownLdkc) {
					index++;
					continue;
				}
				if(targetData.subLdkc != data.subLdkc) {
					index++;
					continue;
				}

				presetREAL.remove(index);
				break;
			}
		}
		//--------------------------------------------------

		private HURget1ECTGrp getRmi1ECTGrp(int ownLdkc, int exCTG){
			// Linear search of the fetched group list for the first group with this LDKC and ECTG.
			// It returns null when nothing matches or an exception occurs, so callers must handle
			// null.
			HURget1ECTGrp RmiData = null;

			try{
				HURgetECTGrps rmi = (HURgetECTGrps)outputArray.get(1);
				Iterator it = rmi.ectgInfo.iterator();
				while(it.hasNext()){
					HURget1ECTGrp data = (HURget1ECTGrp)it.next();
					if(data.ldkcNo == ownLdkc && data.ectg == exCTG){
						RmiData = data;
						break;
					}
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}

			return RmiData;
		}

		//--------------------------------------------------

		private int getRegistEctgs(){
			// Counts the groups in the fetched list whose used value is not 0, across every LDKC.
			int count = 0;

			HURgetECTGrps rmi = (HURgetECTGrps)outputArray.get(1);
			HURget1ECTGrp data;
			int size = rmi.ectgInfo.size();
			for(int i=0; i<size; i++){
				data = (HURget1ECTGrp)rmi.ectgInfo.get(i);
				if(data.used != 0){
					count++;
				}
			}

			return count;
		}

		//--------------------------------------------------

		private int getPresetFreeEctgs(){
			// Counts the distinct unused groups that pending preset entries point at. A 1 by 4
			// flag table makes a group count once however many entries name it, so entries must
			// have ownLdkc 0 and exCtg 0 to 3. Example: two entries on unused ECTG 2 and one on
			// used ECTG 1 give 1. Returns 0 when there is no preset.
			int count = 0;
			int size  = 0;
			int ownLdkc = 0;
			int exCtg   = 0;

			boolean freeArray[][] = new boolean[1][4];
			for(int ldkc=0; ldkc<1; ldkc++){
				for(int ectg=0; ectg<4; ectg++){
					freeArray[ldkc][ectg] = false;
				}
			}

			if(presetClassObj == null){
				return count;
			}

			ArrayList list = presetClassObj.getPreset();
			Iterator it = list.iterator();
			RJHurPresetEditJNLGinExCtgData preSet;

			while(it.hasNext()){
				preSet = (RJHurPresetEditJNLGinExCtgData)it.next();
				ownLdkc = preSet.ownLdkc;
				exCtg   = preSet.exCtg;
				HURget1ECTGrp rmiECTG = getRmi1ECTGrp(ownLdkc, exCtg);
				if(rmiECTG == null){
					continue;
				}
				if(rmiECTG.used == 0){
					freeArray[ownLdkc][exCtg] = true;
				}
			}

			for(int ldkc=0; ldkc<1; ldkc++){
				for(int ectg=0; ectg<4; ectg++){
					if(freeArray[ldkc][ectg]){
						count++;
					}
				}
			}

			return count;
		}

		//--------------------------------------------------

		private boolean isPresetEctg(int ownLdkc, int exCtg){
			// True when any pending entry targets this ECTG on this LDKC; false when there is no
			// preset object.
			if(presetClassObj == null){
				return false;
			}
			Iterator it = presetClassObj.getPreset().iterator();
			while(it.hasNext()){
				RJHurPresetEditJNLGinExCtgData preSet = (RJHurPresetEditJNLGinExCtgData)it.next();
				if(preSet.ownLdkc == ownLdkc && preSet.exCtg == exCtg){
					return true;
				}
			}
			return false;
		}

		//--------------------------------------------------

		private void ectgTree_valueChanged(TreeSelectionEvent event) {
			// Maps the depth of the new selection to a node: 1 is the root (nodeValue -1), 2 a
			// registered or free branch, 3 the LDKC node, 4 an ECTG node and 5 a DKC node. It then
			// redraws the detail table. Depths 4 and 5 show the row count in the info strip and
			// shallower depths clear it. A null lead path changes nothing.
			boolean isLeaf = false;
			try{
				TreePath treePath = event.getNewLeadSelectionPath();
				if(treePath == null) {
					return;
				}

				Object[] treeNodes = treePath.getPath();
				switch (treePath.getPathCount()) {
					case 5:
						RJRCTreeNode tn5 = (RJRCTreeNode)treeNodes[4];
						nodeValue  = tn5.getData();
						nodeObject = (RJHurExCtgTreeNodeObject)tn5.getObject();
						isLeaf = true;
						break;
					case 4:
						RJRCTreeNode tn4 = (RJRCTreeNode)treeNodes[3];
						nodeValue  = tn4.getData();
						nodeObject = (RJHurExCtgTreeNodeObject)tn4.getObject();
						isLeaf = true;
						break;
					case 3:
						RJRCTreeNode tn3 = (RJRCTreeNode)treeNodes[2];
						nodeValue  = tn3.getData();
						nodeObject = (RJHurExCtgTreeNodeObject)tn3.getObject();
						break;
					case 2:
						RJRCTreeNode tn2 = (RJRCTreeNode)treeNodes[1];
						nodeValue = tn2.getData();
						nodeObject = (RJHurExCtgTreeNodeObject)tn2.getObject();
						break;
					case 1:
						RJRCTreeNode tn1 = (RJRCTreeNode)treeNodes[0];
						nodeValue = -1;
						nodeObject = (RJHurExCtgTreeNodeObject)tn1.getObject();
						break;
					default:
						return;
				}

				tableDisplay();
				if(!isLeaf){
					clearEXCTGInfoLabel();
				}else{
					DispNumOfJNLG();
				}

			} catch (Exception ex) {
				ex.printStackTrace();
				putLog(hurDC.getPPString(), "ectgTree_valueChanged()", "Exception!!", 0);
			}
		}

		//--------------------------------------------------

		final void ectgTree_mouseClicked(MouseEvent event) {
			// The exact comparison with BUTTON3_MASK means a right click with a modifier key held
			// is ignored. The menu opens only when the clicked row is the selected one, compared
			// by path text, so a right click never changes the tree selection and the menu refers
			// to the node the table shows.
			if(event.getModifiers() == InputEvent.BUTTON3_MASK) {
				try{
					int selRow = ectgTree.getRowForLocation(event.getX(), event.getY());
					if(selRow == -1){
						return;
					}
					Object obj = null;
					TreePath clickTP = ectgTree.getPathForRow(selRow);
					int pathCount = clickTP.getPathCount();

					TreePath sltTP = ectgTree.getSelectionPath();
					if(sltTP == null){
						return;
					}

					if(!clickTP.toString().equals(sltTP.toString())){
						return;
					}

					whichMenu = MENU_OF_TREE;
					treeMenuDisplay(event);
				} catch (Exception ex) {
					ex.printStackTrace();
					putLog(hurDC.getPPString(), "ectgTree_mouseClicked()", "Exception!!", 0);
				}
			}
		}

		//--------------------------------------------------

		final void ectgTable_mouseClicked(MouseEvent event) {
			// A right click on an unselected row first makes it the only selection. A click on a
			// row that is already selected keeps a multi-row selection for the menu, and a click
			// outside any cell keeps the current selection.
			if(event.getModifiers() == InputEvent.BUTTON3_MASK) {
				Point pt = event.getPoint();
				int rows = ectgTable.rowAtPoint(pt);
				int colm = ectgTable.columnAtPoint(pt);
				if((rows != -1) && (colm != -1) && !ectgTable.isRowSelected(rows)) {
					ectgTable.changeSelection(rows, colm, false, false);
				}

				whichMenu = MENU_OF_TABLE;
				menuDisplay(event);

			}
		}

		//--------------------------------------------------

		final void presetTable_mouseClicked(MouseEvent event) {
			// Same selection rule as the detail table; presetMenuDisplay then sets whichMenu
			// itself.
			if(event.getModifiers() == InputEvent.BUTTON3_MASK) {
				Point pt = event.getPoint();
				int rows = presetTable.rowAtPoint(pt);
				int colm = presetTable.columnAtPoint(pt);
				if((rows != -1) && (colm != -1) && !presetTable.isRowSelected(rows)) {
					presetTable.changeSelection(rows, colm, false, false);
				}

				presetMenuDisplay(event);

			}
		}

		//--------------------------------------------------

		private void addJNLG_actionPerformed(ActionEvent e){
			// Finds the target ECTG from the tree node, or from the first selected detail row,
			// where column 0 data is the ECTG and its object gives the LDKC. It checks the group
			// and JNLG limits, creates the preset object on first use, sets opeType to 11, and
			// opens the add dialog with the slot arrays prepared for that ECTG.
			try{
				int exCtg = 0;
				int ownLdkc = 0;
				int lun15 = 16;

				HURget1ECTGrp tmpData = null;
				HURgetECTGrps rmiData = (HURgetECTGrps)outputArray.get(1);
				RJHur1ExCtgTableData data = null;

				if(whichMenu == MENU_OF_TREE) {
					exCtg = nodeObject.getExCtg();
					ownLdkc = nodeObject.getOwnLdkc();
				}else{	//MENU_OF_TABLE
					int[] selectRows = ectgTable.getSelectedRows();
					RJComEETableModel model = ectgDisplay.getTableModel();
					RJRCCellDatExt cells = (RJRCCellDatExt)model.getValueAt(selectRows[0],0);
					exCtg = cells.getData();
					data = (RJHur1ExCtgTableData)cells.getObject();
					ownLdkc = data.getOwnLdkc();
				}

				// tmpData is the fetched group for the target; its used value and its entry count
				// drive the two limit checks below.
				tmpData = getRmi1ECTGrp(ownLdkc, exCtg);

				// Adding to an unused ECTG not yet in the preset would take another ECTG. The request is refused once
				// registered ECTGs plus unused ECTGs already touched by the preset reach 4.
				if(tmpData.used == 0 && !isPresetEctg(ownLdkc, exCtg) && 4 <= getRegistEctgs() + getPresetFreeEctgs()) {
					RJComDialog.show(this ,super.getMsg(hurDC.getClientPart(), 69021), 0, optionOK, optionOK[0]);
					return;
				}

				// JNLG limit: 16 entries, or 256 when isSupport512JNLG holds. For example, an ECTG
				// that already holds 16 entries without that support is refused with message
				// 59321.
				int size = tmpData.jnlgInfo.size();
				if (isSupport512JNLG()) {
					lun15 = 256;
				}

				if(lun15 <= size){
					RJComDialog.show(this ,super.getMsg(hurDC.getClientPart(), 59321), 0, optionOK, optionOK[0]);
					return;
				}

				// An existing preset is reused, so repeated adds build up in one preset object.
				if(presetClassObj == null) {
					presetClassObj = new RJHurPresetEditJNLGinExCtg(hurDC, "OPE_ECTG_ADD", 1);
				}
				opeType = 11;

				// Order matters: setParametersForDialog resets all slots and fills them from
				// registered data, and setPresetParameterForDialog then layers the pending entries
				// for this ECTG on top and builds m_free.
				setParametersForDialog();
				setPresetParameterForDialog(exCtg, ownLdkc);

				RJHurExCtgDialogIF ifObj = new RJHurExCtgDialogIF(exCtg, ownLdkc, m_jnlgTotal,
																	m_mirror, m_radio, m_editable,
																	m_strSN, m_model, m_subLdkc,
																	m_cmddev, m_regist, m_free,
																	m_preset, m_ownSN, m_chkBox,
																	m_chkBoxEnable);
				RJHurAddJNLGtoExCtgDialog dialog = new RJHurAddJNLGtoExCtgDialog(this, hurDC, true, ifObj);

				dialog.setResizable(false);
				dialog.pack();
				dialog.setLocationRelativeTo(this);
		   		dialog.show();

			} catch (Exception ex) {
				putLog(hurDC.getPPString(), "addJNLG()", "Exception!!", 0);
				ex.printStackTrace();
			}
		}

		//--------------------------------------------------

		private void delJNLG_actionPerformed(ActionEvent e){
			// Queues removal entries straight into the preset, without a dialog. opeType is set to
			// 12 first. Rows come from the detail-table selection or, for the tree menu, from
			// every row. ECTG rows queue each entry whose register is 1 or 3. SN rows take the
			// group and mirror from columns 2 and 3, and JNLG rows take them from the row and its
			// parent SN row. All entries are added in one addPreset call.
			opeType = 12;
			ArrayList list = new ArrayList();
			int entry = 0;
			int registered = 0;
			String sn = null;
			int ldkc = hurDC.getMyControllerId();
			int mirror = 0;
			int jnlGrp = 0;
			int status = 0;

			RJComEETableModel model = null;
			RJRCCellDatExt[][] selectCells = null;
			RJHur1JNLGinExCtgTableData data5 = null;
			RJHur1SNinExCtgTableData data4 = null;
			RJHur1ExCtgTableData data3 = null;
			int ownLdkc = -1;
			int subLdkc = -1;
			int inCtg   = -1;

			try{
				if(presetClassObj == null) {
					presetClassObj = new RJHurPresetEditJNLGinExCtg(hurDC, "OPE_ECTG_REMOVE", 2);
				}

				model = ectgDisplay.getTableModel();

				int[] selectRows;
				if(whichMenu == MENU_OF_TABLE) {
					selectRows = ectgTable.getSelectedRows();
				} else {
					int rows = ectgTable.getRowCount();
					selectRows = new int[rows];
					for(int i=0; i<rows; i++) {
						selectRows[i] = i;
					}
				}

				for(int i=0; i<selectRows.length; i++) {
					RJHurAbsTableData data = (RJHurAbsTableData)((RJRCCellDatExt)model.getValueAt(selectRows[i], 0)).getObject();

					if(data instanceof RJHur1ExCtgTableData){
						data3 = (RJHur1ExCtgTableData)data;
						HURget1ECTGrp rmiObj = data3.getRMIData();
						inCtg = rmiObj.ectg;
						ownLdkc = rmiObj.ldkcNo;
						Iterator it = rmiObj.jnlgInfo.iterator();
						HURget1JNLGinECTG jnlgInfoData;
						while(it.hasNext()){
							jnlgInfoData = (HURget1JNLGinECTG)it.next();
							sn = jnlgInfoData.sn;
							entry = jnlgInfoData.modelID;
							ldkc = jnlgInfoData.ldkc;
							// In this branch the variables mirror and subLdkc carry jnlg and
							// mirrorID into the seventh and eighth constructor arguments, the
							// positions that the other branches fill with group and mirror.
							mirror = jnlgInfoData.jnlg;
							subLdkc = jnlgInfoData.mirrorID;
							status = jnlgInfoData.rcmdDev;
							switch(jnlgInfoData.register) {
								case 1:
								case 3:
									list.add(new RJHurPresetEditJNLGinExCtgData(inCtg,ownLdkc,sn,entry,ldkc,status,mirror,subLdkc,2));
									break;
								default:
									break;
							}
						}
					}else if(data instanceof RJHur1SNinExCtgTableData){
						data4 = (RJHur1SNinExCtgTableData)data;
						inCtg = data4.getECTG();
						ownLdkc = data4.getOwnLdkc();
						sn     = data4.getSN();
						entry  = data4.getModelID();
						ldkc   = data4.getSubLdkc();
						status = data4.getRCmdDev();

						model = ectgDisplay.getTableModel();
						selectCells = new RJRCCellDatExt[1][2];
						selectCells[0][0] = (RJRCCellDatExt)model.getValueAt(selectRows[i],2);
						selectCells[0][1] = (RJRCCellDatExt)model.getValueAt(selectRows[i],3);
						jnlGrp = selectCells[0][0].getData();
						mirror = selectCells[0][1].getData();

						list.add(new RJHurPresetEditJNLGinExCtgData(inCtg,ownLdkc,sn,entry,ldkc,status,jnlGrp,mirror,2));

					}else{	//RJHur1JNLGinExCtgTableData
						data5 = (RJHur1JNLGinExCtgTableData)data;
						jnlGrp = data5.getJNLGrp();
						mirror = data5.getMirror();
						data4 = data5.getParent();

						inCtg = data4.getECTG();
						ownLdkc = data4.getOwnLdkc();
						sn      = data4.getSN();
						entry   = data4.getModelID();
						ldkc    = data4.getSubLdkc();
						status  = data4.getRCmdDev();

						list.add(new RJHurPresetEditJNLGinExCtgData(inCtg,ownLdkc,sn,entry,ldkc,status,jnlGrp,mirror,2));
					}
				}

				presetClassObj.addPreset(list);

				// Redraw order: the preset table, then the marks on the row data, then the detail
				// table, then the labels.
				presetDisplay();

				allEctgTblData.toBlue(presetClassObj);
				tableDisplay();

				//--------------------------------------------------
				// Display basic information

				showOperationType();

			} catch (Exception ex) {
				putLog(hurDC.getPPString(), "menuItemChange()", "Exception!!", 0);
				ex.printStackTrace();
			}
		}

		//--------------------------------------------------

		private void menuItemModify_actionPerformed(ActionEvent e){
			// Opens the add dialog for the ECTG of the first selected preset row;
			// presetMenuDisplay enables this item only when all selected rows share that ECTG and
			// LDKC. whichMenu is MENU_OF_PRESET here, so setParametersForDialog takes the SN list
			// from the matching row data in allEctgTblData.
			try{
				int[] selectRows = presetTable.getSelectedRows();
				RJRCCellDatExt cells = (RJRCCellDatExt)presetTable.getModel().getValueAt(selectRows[0], 0);
				int exCtg = cells.getData();
				RJHurPresetEditJNLGinExCtgData data = (RJHurPresetEditJNLGinExCtgData)cells.getObject();
				int ownLdkc = data.ownLdkc;



				setParametersForDialog();
				setPresetParameterForDialog(exCtg, ownLdkc);

				RJHurExCtgDialogIF ifObj = new RJHurExCtgDialogIF(exCtg, ownLdkc, m_jnlgTotal,
																	m_mirror, m_radio, m_editable,
																	m_strSN, m_model, m_subLdkc,
																	m_cmddev, m_regist, m_free,
																	m_preset, m_ownSN, m_chkBox,
																	m_chkBoxEnable);
				RJHurAddJNLGtoExCtgDialog dialog = new RJHurAddJNLGtoExCtgDialog(this, hurDC, true, ifObj);

				dialog.setResizable(false);
				dialog.pack();
				dialog.setLocationRelativeTo(this);
		   		dialog.show();

			} catch (Exception ex) {
				ex.printStackTrace();
				putLog(hurDC.getPPString(), "menuItemModify()", "Exception!!", 0);
			}
		}

		//--------------------------------------------------

		private void menuItemCancel_actionPerformed(ActionEvent e){
			// Asks for confirmation; choice 1, the second option and the default, aborts.
			int choice =
				RJComDialog.show(this, super.getMsg(hurDC.getClientPart(), 9111),
	                          0,
	                          optionYESNO,
	                          optionYESNO[1]);
			if(choice == 1) {
				return;
			}

			// Deletes the selected entries and clears all marks. Then it either resets everything
			// when the preset is empty, or redraws the preset and re-marks the remaining entries.
			// tableDisplay runs last, so the detail table shows the new marks in both cases.
			try{
				ArrayList list = new ArrayList();
				int[] selectRows = presetTable.getSelectedRows();
				RJRCCellDatExt[] cells = new RJRCCellDatExt[selectRows.length];
				TableModel model = presetTable.getModel();
				for(int i=0; i<selectRows.length; i++) {
					cells[i] = (RJRCCellDatExt)model.getValueAt(selectRows[i], 0);
					list.add((RJHurAbsPresetData)cells[i].getObject());
				}
				presetClassObj.deletePreset(list);

				allEctgTblData.toBlack();

				if(!presetClassObj.hasPreset()) {
					clearPresetDisplay();
				} else {
					presetDisplay();
					allEctgTblData.toBlue(presetClassObj);

					showOperationType();
				}
				tableDisplay();

			}catch(Exception ex){
				ex.printStackTrace();
				putLog(hurDC.getPPString(), "menuItemCancel()", "Exception!!", 0);
			}
		}

		//--------------------------------------------------

		private void menuItemError_actionPerformed(ActionEvent e){
			// Shows the message stored for the error part and code of the first selected entry;
			// the item is enabled only for a single row that reports an error.
			try {
				int[] selectRows = presetTable.getSelectedRows();
				RJRCCellDatExt cells = (RJRCCellDatExt)presetTable.getModel().getValueAt(selectRows[0], 0);
				RJHurAbsPresetData data = (RJHurAbsPresetData)cells.getObject();
				RJComDialog.show(this, super.getMsg(data.getErrorPart(), data.getErrorCode()), 0, optionOK, optionOK[0]);
			} catch(Exception ex){
				ex.printStackTrace();
				putLog(hurDC.getPPString(), "menuItemError()", "Exception!!", 0);
			}
		}

		//--------------------------------------------------

		private void btnApply_actionPerformed(ActionEvent e){
			// Apply sequence: status check with chkSts, confirmation, clearing of old errors, then
			// super.applyPerform. On success the preset is packed and redrawn, the basic info is
			// refreshed and showPanel is forced to refetch; on failure the preset is discarded and
			// the marks are cleared. The finally block re-enables the buttons according to write
			// permission and restores the cursor, even after the early returns.
			enableButton(false);
			int choice =0;
			try{
				waitCursor();

				boolean sts = false;

				sts = chkSts();

				if(!sts) {
					RJComDialog.show(this, super.getMsg(hurDC.getClientPart(), 5030), 0, optionOK, optionOK[0]);
					return;
				}

				choice = RJComDialog.show(this, super.getMsg(hurDC.getClientPart(), 9102),
		                          0,
		                          optionYESNO,
		                          optionYESNO[1]);
				if(choice == 1) {
					return;
				}
				presetClassObj.clearError();

				boolean result = super.applyPerform();

				if(result){

					presetClassObj.packPreset();
					if(!presetClassObj.hasPreset()) {
						clearPresetDisplay();
					} else {
						presetDisplay();

						allEctgTblData.toBlack();
						allEctgTblData.toBlue(presetClassObj);

						showOperationType();
					}
					refreshBasicInfo();
					// showPanelEnable true makes showPanel call getData again. isView is true only
					// for status 1; with true, showPanel keeps the remaining preset and re-marks
					// it, and with false it clears the preset.
					showPanelEnable = true;
					boolean isView = (getDataCtl().getViewModifyStatus() == 1);
		    		showPanel(isView);

				}else{
					clearPresetDisplay();
					allEctgTblData.toBlack();
					tableDisplay();
				}

			} catch(Exception ex){
				putLog(hurDC.getPPString(), "btnApply()", "Exception!!", 0);
				ex.printStackTrace();
			}finally{
				//--------------------------------------------------
				// Enable of control button will be initialized.

				enableButton(hurDC.hasWritePermission());

				defCursor();
			}
		}

		//--------------------------------------------------

		private void btnCancel_actionPerformed(ActionEvent e){
			// On success only the marks are cleared and the table redrawn; presetClassObj and the
			// preset table are not touched here.
			boolean result = super.cancelPerform();

			if(result){
				HURputlog(true,"MainPnl ExCTG","Executed Cancel");
				System.out.println("[HUR] MainPNL ExCTG Executed Cancel");
				allEctgTblData.toBlack();
				tableDisplay();
			}
		}

		//--------------------------------------------------

		private void tblScrlBar_ValueChanged(JTable table) {
			// Sets the header's preferred width to the table's current width, for example 950 for
			// a 950-pixel table, so the header spans every column. Before layout the width is 0
			// and the header is left alone. The table is repainted in both cases.
			JTableHeader tableHeader = table.getTableHeader();
			Dimension tableSize      = table.getSize();
			Dimension headerSize     = tableHeader.getPreferredSize();

			if (tableSize.width > 0) {
				headerSize.width = tableSize.width;
				tableHeader.setPreferredSize(headerSize);
			}
			table.repaint();

		}

		//--------------------------------------------------

		private boolean hasValidECTG(HURgetECTGrps rmiData) {
			// True when at least one group is not hidden for this panel kind (kind 1 hides used 2,
			// other kinds hide used 1), the same filter treeDisplay applies. An empty or fully
			// hidden list shows message 59322 and returns false. An exception is printed and
			// leaves the result as found so far.
			boolean rc = false;
			Iterator itEctg;
			itEctg = null;
			try {
				itEctg = rmiData.ectgInfo.iterator();
				while(itEctg.hasNext()) {
					HURget1ECTGrp data = (HURget1ECTGrp)itEctg.next();
					if (hurDC.getPPKind() == 1) {
						if (data.used != 2) {
							rc = true;
							break;
						} else {
							continue;
						}
					} else {
						if (data.used != 1) {
							rc = true;
							break;
						} else {
							continue;
						}
					}
				}

				if (!rc) {
					RJComDialog.show(this, super.getMsg(hurDC.getClientPart(), 59322),
						0, optionOK, optionOK[0]);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			return rc;
		}

		//--------------------------------------------------

		private void enableButton(boolean enable) {
			btnApply.setEnabled(enable);
			btnCancel.setEnabled(enable);
		}

		//--------------------------------------------------

		private int getTotalJNLGs() {
			// Uses the detail table's row count, so it reflects only the rows of the currently
			// selected tree node.
			return ectgTable.getRowCount();
		}

		//--------------------------------------------------

		private void setParametersForDialog() {
			// Resets all four slots, then fills them from the SN rows of the target ECTG. The SN
			// rows come from the selected detail row for the table menu, from the ECTG matching
			// the first selected preset row for the preset menu, and from the parent of the first
			// detail row for the tree menu. Each filled slot is locked, copies its SN, model and
			// sub LDKC, lists its registered groups and removes them from m_freeTmp.
			int count = 0;
			int max   = 0;
			ArrayList snArray = null;
			RJHur1SNinExCtgTableData data  = null;
			RJHurAbsTableData        data2 = null;

			try {
				for (int i = 0; i < 4; i++) {
					m_radio[i]     = true;
					m_editable[i]  = true;
					m_strSN[i]     = "";
					m_model[i]     = hurDC.getMyControllerId();
					m_cmddev[i]    = 0;
					m_mirror       = 0;
					m_jnlgTotal    = 0;
					m_subLdkc[i]   = 0;
					m_chkBox[i]    = false;
					m_chkBoxEnable[i] = true;

					for (int j = 0; j < 512; j++) {
						m_regist[i][j] = -1;
						m_free[i][j]   = -1;
						m_preset[i][j] = -1;
						m_freeTmp[i][j]= -1;
					}
				}

				//--------------------------------------------------
				// Judge pulldown menu.

				if (whichMenu == MENU_OF_TABLE) {
					// A row that isn't at ECTG level is logged here, and the method returns with
					// every slot at its reset values.
					RJHurAbsTableData cell = (RJHurAbsTableData)((RJRCCellDatExt)ectgTable.getModel().getValueAt(ectgTable.getSelectedRows()[0], 0)).getObject();
					if (!(cell instanceof RJHur1ExCtgTableData)) {
						System.out.println(hurDC.getPPString() + ", setParametersForDialog(), Illegal Menu!!");
						putLog(hurDC.getPPString(), "setParametersForDialog()", "Illegal Menu!!", 0);
						return;
					}
					snArray = ((RJHur1ExCtgTableData)cell).getArraySN();
				} else if (whichMenu != MENU_OF_TREE) {
					// Preset menu path: the first selected preset entry names the ECTG and LDKC.
					// If no row data matches them, snArray stays null and no slot is filled.
					RJHurPresetEditJNLGinExCtgData preset = (RJHurPresetEditJNLGinExCtgData)((RJRCCellDatExt)presetTable.getModel().getValueAt(presetTable.getSelectedRows()[0], 0)).getObject();
					int seachEctg = preset.exCtg;
					int seachLdkc = preset.ownLdkc;
					Iterator it = allEctgTblData.getAllArray().iterator();
					while (it.hasNext()) {
						RJHur1ExCtgTableData cell = (RJHur1ExCtgTableData)it.next();
						if (seachEctg == cell.getECTG() && seachLdkc == cell.getOwnLdkc()) {
							snArray = cell.getArraySN();
							break;
						}
					}
				} else {
					// The tree menu path expects the rows of an ECTG node to be SN rows; with no
					// rows, snArray stays null.
					TableModel model = ectgTable.getModel();
					int rows = ectgTable.getRowCount();
					if (0 < rows) {
						snArray = ((RJHur1SNinExCtgTableData)((RJRCCellDatExt)model.getValueAt(0, 0)).getObject()).getParent().getArraySN();
					}
				}

				if (snArray != null) {
					max = snArray.size();
				}

				// Only four slots exist, so a longer SN list is logged and cut to its first four
				// entries.
				if (4 < max) {
					System.out.println(hurDC.getPPString() + ", setRadioBtnStatus, Illegal total = " + max);
					putLog(hurDC.getPPString(), "setRadioBtnStatus()", "Illegal total = " + max, 0);
					max = 4;
				}

				for (int i = 0; i < 4; i++) {
					// Without 512 support only groups 0 to 255 are marked free; groups 256 to 511
					// keep the -1 from the reset and never appear in m_free.
					if (!isSupport512JNLG()) {
						for (int j = 0; j < 256; j++) {
							m_freeTmp[i][j] = j;
						}
					} else {
						for (int j = 0; j < 512; j++) {
							m_freeTmp[i][j] = j;
						}
					}

					if (max > i) {
						data = (RJHur1SNinExCtgTableData)snArray.get(i);
						m_editable[i]    = false;
						m_chkBoxEnable[i]= false;
						m_strSN[i]    = data.getSN();
						m_model[i]    = data.getModelID();
						m_subLdkc[i]  = data.getSubLdkc();

						// A slot for the panel's own SN and controller ID gets its checkbox set.
						if (m_strSN[i].equals(m_ownSN) && m_model[i] == hurDC.getMyControllerId()) {
							m_chkBox[i] = true;
						}

						m_cmddev[i] = data.getRCmdDev();
						// Example: a slot with groups {3, 7} gets m_regist[i] = 3, 7 and then -1.
						// Entries 3 and 7 of m_freeTmp[i] become -1, and m_jnlgTotal grows by 2.
						// m_mirror ends up holding the value of the last filled slot.
						int[] jnlGrp = data.getJNLGrp();
						for (int j = 0; j < jnlGrp.length; j++) {
							m_regist[i][j] = jnlGrp[j];
							m_freeTmp[i][jnlGrp[j]] = -1;
						}

						m_jnlgTotal += jnlGrp.length;
						m_mirror = data.getMirror();
					}
				}


			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		//--------------------------------------------------

		private void setPresetParameterForDialog(int which, int ownLdkc) {
			// Adds the pending entries for the given ECTG and LDKC to the slots prepared by
			// setParametersForDialog, which must run first. An entry that matches a slot on SN,
			// controller ID and sub LDKC appends its group to that slot's m_preset. An unmatched
			// entry claims the first slot whose SN is still at its reset value and marks it
			// editable. Then m_free is compacted from m_freeTmp and the own-DKC checkboxes are
			// set.
			int free  = 0;
			int count = 0;
			int rc = -1;

			Iterator it = presetClassObj.getPreset().iterator();
			RJHurPresetEditJNLGinExCtgData preset;
			while (it.hasNext()) {

				preset = (RJHurPresetEditJNLGinExCtgData)it.next();

				// Example: two entries for a new DKC, with groups 5 and 9. The first claims an
				// empty slot with m_preset[i][0] = 5; the second then matches that slot and lands
				// at m_preset[i][1] = 9.
				if (preset.exCtg == which && preset.ownLdkc == ownLdkc) {
					boolean isRemain = false;
					for (int i = 0; i < 4; i++) {
						if (!isRemain) {
							if (preset.dkcSN.equals(m_strSN[i]) &&
								preset.ctrlID == m_model[i] &&
								preset.subLdkc== m_subLdkc[i]) {

								isRemain = true;
								for (int j = 0; j < 512; j++) {
									if (m_preset[i][j] == -1) {
										m_preset[i][j] = preset.jnlGrp;
										break;
									}
								}

								m_freeTmp[i][preset.jnlGrp] = -1;
							}
						} else {
							break;
						}
					}

					// If all four slots already hold SNs, an unmatched entry gets no slot.
					if (!isRemain) {
						for (int i = 0; i < 4; i++) {
							if (m_strSN[i].equals("")) {
								m_editable[i] = true;
								m_strSN[i]    = preset.dkcSN;
								m_model[i]    = preset.ctrlID;
								m_subLdkc[i]  = preset.subLdkc;
								m_cmddev[i]   = preset.cmndDev;
								m_preset[i][0]= preset.jnlGrp;
								m_freeTmp[i][preset.jnlGrp] = -1;

								m_mirror = preset.mirID;
								break;
							}
						}
					}
				}
			}


			// Compaction keeps the order: with group 3 taken, m_free[i] starts 0, 1, 2, 4, and the
			// tail keeps the -1 from the reset.
			for (int i = 0; i < 4; i++) {
				free = 0;
				for (int j = 0; j < 512; j++) {
					if (m_freeTmp[i][j] != -1) {
						m_free[i][free] = m_freeTmp[i][j];
						free++;
					}
				}
			}


			// If no slot has an SN, slot 0 gets the own SN and its checkbox, and keeps the own
			// controller ID from the reset.
			boolean isSet = false;
			for (int idx = 0; idx < 4; idx++) {
				if (!(m_strSN[idx].equals(""))) {
						isSet = true;
						if (m_strSN[idx].equals(m_ownSN) && m_model[idx] == hurDC.getMyControllerId()) {
							m_chkBox[idx] = true;
						}
				}
			}

			if (!isSet) {
				m_strSN[0] = m_ownSN;
				m_chkBox[0]= true;
			}

		}

		//--------------------------------------------------

		private void clearEXCTGInfoLabel(){
			exCTGInfoLabel.setText("");
		}

		//--------------------------------------------------

		private void DispNumOfJNLG(){

			// Shows the detail table's row count after the ECTGTAB_NUMofJNLG text;
			// ectgTree_valueChanged calls this for ECTG and DKC nodes.
			int totalSpace = ectgTable.getRowCount();
			exCTGInfoLabel.setText(RJHurGuide.text("ECTGTAB_NUMofJNLG") + totalSpace);
		}
}
