/*
 * Builds and drives a Swing panel for remote control units (RCUs): a tree of LDKCs, CU groups and
 * CUs on the left, the RCUs of the selected node in an upper table, and below it a preset list of
 * pending add, delete or option-change entries. Right-click menus either open modal dialogs or
 * queue entries into setParam, while opeType records the single kind of operation the preset list
 * holds and blocks every other kind. Data is read by registering renew requests and waiting for
 * them (renewData, postRenewData, startAndWaitRenewData) before the tree and tables are rebuilt.
 * Apply sends all queued entries from a worker thread and records per-entry errors, then a
 * one-shot Swing timer redraws the panel on the event thread.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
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
import lanvivan.client.data.RJDataRmcp1RCU;
import lanvivan.client.data.RJDataRmcpMRCUInf;
import lanvivan.client.data.RJDataRmcpMRCUofCU;
import lanvivan.client.data.RJDataRmcpRCUOption;
import lanvivan.common.Robj_interface_RJSetGettingParamVol;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.serversx.data.RJiLDKCIndex;
import lanvivan.serverux.dataimpl.RCErrorInf;
import lanvivan.serverux.dataimpl.RJSetGettingParamVol;
import lanvivan.serverux.dataimpl.RMCP1PathtoRCU;
import lanvivan.serverux.dataimpl.RMCPAddRCU;
import lanvivan.serverux.dataimpl.RMCPChangeRCUOption;
import lanvivan.serverux.dataimpl.RMCPDeleteRCU;
import lanvivan.serverux.dataimpl.RMCPRCUOption;

/**
 * RCU operation tab of the remote copy: the remote control units (RCU) that the CUs of an LDKC,
 * and the CU free connections, are connected to; their registration, deletion and options are
 * set in the preset list until Apply sends them.
 */
public class RJHorcChildPanelRCU extends RJRmcpComPanel implements RJRmcpMacro {

	/** Operations: add, delete, change option; +20 for the RCUs of the CU free connections */
	static final int OPE_ADD = 1;
	static final int OPE_DELETE = 2;
	static final int OPE_OPTION = 3;
	/**
	 * Added to an operation code for CU-free RCUs; the preset display and the menu checks strip it
	 * again with % OPE_CUFREE, e.g. 23 % 20 = 3, an option change of CU-free RCUs.
	 */
	static final int OPE_CUFREE = 20;

	/**
	 * Null-layout container holding the title, the Apply and Cancel buttons and the split panes;
	 * each child is placed by setBounds in jbInit.
	 */
	JPanel horcChildPanelRCU = new JPanel();
	JPanel TOne = new JPanel();
	JLabel TopTitle = new JLabel();
	javax.swing.JButton horcBtnApply = new javax.swing.JButton();
	javax.swing.JButton horcBtnCancel = new javax.swing.JButton();
	JPanel jPanel_horcLabelRCU = new JPanel();
	JPanel jPanel_horcLabelRCUOpe = new JPanel();
	JLabel horcLabelRCU = new JLabel();
	JLabel horcLabelRCUOpe = new JLabel();

	JScrollPane horcRCUTreeScrollPane = new JScrollPane();
	/**
	 * Hidden until showPanel has read the data and built a model, so no empty tree is shown first.
	 */
	RJComDnDTree horcRCUTree = new RJComDnDTree();
	RJComDTCellRenderer horcRCUTreeRender = new RJComDTCellRenderer();

	JPanel jPanel_horcRCUTableScrollPane = new JPanel();
	JScrollPane horcRCUTableScrlPane = new JScrollPane();
	/**
	 * Upper table with the RCUs of the selected tree node; the column 0 cells carry each row's
	 * object, which getSelectedRCUs reads back.
	 */
	JTable horcRCUTable = new JTable();
	RJComEETableModel horcRCUTableModel = new RJComEETableModel();
	RJComTblCRenderer horcRCUTableRend = new RJComTblCRenderer();

	JPanel jPanel_horcRCUPresetTableScrollPane = new JPanel();
	JScrollPane horcRCUPresetTableScrlPane = new JScrollPane();
	/**
	 * Lower table listing the queued entries of setParam; horcRCUPresetTableDisplay redraws it
	 * whenever the list or opeType changes.
	 */
	JTable horcRCUPresetTable = new JTable();
	RJComEETableModel horcRCUPresetTableModel = new RJComEETableModel();
	RJComTblCRenderer horcRCUPresetTableRend = new RJComTblCRenderer();
	JPanel jPanel_PresetTableTop = new JPanel();
	JPanel jPanel_PresetTableBottom = new JPanel();
	JLabel jLabel_PresetTitle = new JLabel();
	JLabel jLabel_PresetCount = new JLabel();

	/**
	 * The horizontal split holds the tree on the left and the vertical split on the right, which
	 * stacks the RCU table above the preset table; 200 and 280 are their initial divider positions
	 * in pixels.
	 */
	JSplitPane m_MainSplitPane = new JSplitPane();
	JSplitPane m_SplitPane = new JSplitPane();

	/**
	 * Right-click menu of the RCU table; horcRCUTable_mouseClicked enables its items before
	 * showing it.
	 */
	JPopupMenu horcPopupMenuRCU = new JPopupMenu();
	JMenuItem horcMenuItemDetail;
	JMenuItem horcMenuItemRegister;
	JMenuItem horcMenuItemDelete;
	JMenuItem horcMenuItemOption;
	/**
	 * Right-click menu of the preset table, enabled item by item in
	 * horcRCUPresetTable_mouseClicked.
	 */
	JPopupMenu horcPresetPopupMenu = new JPopupMenu();
	JMenuItem horcPresetMenuItemModify;
	JMenuItem horcPresetMenuItemDelete;
	JMenuItem horcPresetMenuItemErrorDetail;

	/**
	 * Supplies every label, tooltip, color and column header array this panel uses.
	 */
	RJRmcpGuide RJHorcGuide;
	String sTRCKey;
	/**
	 * Counts the RCUs of a tree node and fills the arrays of both tables.
	 */
	protected RJRmcpGetRCUInfo getRCUInfo;

	/** Selected tree node; its object is an RJRCTreeNodeRCUObject */
	RJRCTreeNode objTree;
	/**
	 * Path of the last accepted selection; horcRCUTreeDisplay reselects it after a rebuild and
	 * horcRCUTree_valueChanged falls back to it while an operation is pending. Paths are compared
	 * by toString because a rebuild creates new node objects.
	 */
	TreePath selectedPath = null;
	/** LDKC whose RCUs are read */
	int m_Ldkc = 0;

	/**
	 * 0 when nothing is pending; otherwise the operation code plus OPE_CUFREE for CU-free RCUs,
	 * plus 80 while a preset entry is being modified, or 5 while the detail dialog is open.
	 */
	int opeType = 0;
	/**
	 * opeType saved before the detail dialog sets it to 5; dialogEnd puts it back.
	 */
	int opeTypeDetail = 0;
	/** Operations set (RJRmcpPresetData) and that of the open dialog */
	ArrayList<RJRmcpPresetData> setParam;
	/**
	 * Entries built by the current menu action and not yet accepted: paramSetEnd(true) appends
	 * them to setParam, a cancel drops them.
	 */
	ArrayList<RJRmcpPresetData> setParamTmp;

	/**
	 * The modal dialog now open; paramSetEnd and dialogEnd set it back to null.
	 */
	RJComModalDialog dialog;
	RJHorcRcuFibrePanel dlgAddRCU_F;
	RJHorcRcuDetailPanel dlgRCUStatus;
	RJHORCRcuOptionPanel dlgRCUOption;
	/**
	 * Message of the last failure in applyExe; the apply thread reads its error level to decide
	 * how the request ends.
	 */
	RJDataMsg msgInf = null;

	/** RJDataRmcp1RCU / RJDataRmcp1MCU of the rows of the table */
	ArrayList mrcuList = new ArrayList();
	/**
	 * Set to false when a refresh ends with an error; showPanel then returns false until renewData
	 * sets it true again.
	 */
	boolean bShowFlag = true;
	/**
	 * Result of the last completed applyExe; horcTimerReceived keeps the preset list when it is
	 * false, then sets it back to true.
	 */
	boolean applyErrFlg = true;
	/**
	 * One-shot timer with a 1 ms delay; starting it from the apply thread makes horcTimerReceived
	 * run on the Swing event thread, where the tables may be changed.
	 */
	private Timer horcTimer = new Timer(1, null);
	/**
	 * The apply worker; a new Apply click is ignored while it is still alive.
	 */
	Thread th = null;

	/**
	 * Errors thrown while building the layout are only printed; StatusInit still runs, so the
	 * panel starts with no pending operation and both buttons disabled.
	 */
	public RJHorcChildPanelRCU(RJRmcpDataControl dataCtl) {
		super(dataCtl);
		RJHorcGuide = dataCtl.getRmcpGuide();
		sTRCKey = RJHorcGuide.getTRCKey();
		getRCUInfo = new RJRmcpGetRCUInfo(dataCtl);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		StatusInit();
	}

	/**
	 * The guide must be set before this runs, because every menu text, color and header comes from
	 * it; the constructor assigns it first.
	 */
	void jbInit() throws Exception {
		horcMenuItemDetail = new JMenuItem(RJHorcGuide.ChildRcuRcuStatus.getGuidance());
		horcMenuItemRegister = new JMenuItem(RJHorcGuide.ChildRcuRegisterRcuFibre.getGuidance());
		horcMenuItemDelete = new JMenuItem(RJHorcGuide.ChildRcuDeleteRcuS.getGuidance());
		horcMenuItemOption = new JMenuItem(RJHorcGuide.ChildRcuChangeRcuSOption.getGuidance());
		horcPresetMenuItemModify = new JMenuItem(RJHorcGuide.cmdModify.getGuidance());
		horcPresetMenuItemDelete = new JMenuItem(RJHorcGuide.cmdOmit.getGuidance());
		horcPresetMenuItemErrorDetail = new JMenuItem(RJHorcGuide.EditMenuItemErrorDetail.getGuidance());

		setBackground(RJHorcGuide.RCU_BASEPanelBgClr.getColor());
		setPreferredSize(new Dimension(800, 570));
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		horcChildPanelRCU.setLayout(null);
		horcChildPanelRCU.setBackground(RJHorcGuide.RCU_IDENTPanelBgClr.getColor());

		TOne.setBackground(RJHorcGuide.TOCLR.getColor());
		TOne.setBounds(new Rectangle(4, 4, 12, 24));
		TopTitle.setText(RJHorcGuide.TopTitleRCU.getGuidance());
		TopTitle.setFont(RJComFont.ppTitleFont);
		TopTitle.setForeground(RJHorcGuide.RCU_TopTitleForeClr.getColor());
		TopTitle.setBounds(new Rectangle(24, 4, 600, 24));

		javax.swing.JButton[] btns = { horcBtnApply, horcBtnCancel };
		lanvivan.client.data.RJDataWndInf[][] texts = { { RJHorcGuide.RCU_cmdApply, RJHorcGuide.RCU_cmdApply_T },
				{ RJHorcGuide.RCU_cmdCancel, RJHorcGuide.RCU_cmdCancel_T } };
		for (int i = 0; i < btns.length; i++) {
			btns[i].setBackground(RJHorcGuide.RCU_BtnBgClr.getColor());
			btns[i].setForeground(RJHorcGuide.RCU_BtnForeClr.getColor());
			btns[i].setFont(RJComFont.buttonFont);
			btns[i].setText(texts[i][0].getGuidance());
			btns[i].setToolTipText(texts[i][1].getGuidance());
			// The buttons sit 107 pixels apart, each 102 wide: Apply at x 575, Cancel at x 682,
			// leaving a 5-pixel gap between them.
			btns[i].setBounds(new Rectangle(575 + i * 107, 501, 102, 24));
			horcChildPanelRCU.add(btns[i], null);
		}

		jPanel_horcLabelRCU.setLayout(null);
		jPanel_horcLabelRCU.setBounds(new Rectangle(1, 0, 80, 27));
		jPanel_horcLabelRCU.setBackground(RJHorcGuide.RCInfoBgClr.getColor());
		jPanel_horcLabelRCUOpe.setLayout(null);
		jPanel_horcLabelRCUOpe.setBounds(new Rectangle(88, 0, 260, 27));
		jPanel_horcLabelRCUOpe.setBackground(RJHorcGuide.RCInfoBgClr.getColor());
		horcLabelRCU.setFont(RJComFont.labelFont);
		horcLabelRCU.setForeground(RJHorcGuide.RCInfoForeClr.getColor());
		horcLabelRCU.setText(RJHorcGuide.Label_Operation.getGuidance());
		horcLabelRCU.setBounds(new Rectangle(4, 0, 76, 27));
		horcLabelRCUOpe.setFont(RJComFont.labelFont);
		horcLabelRCUOpe.setForeground(RJHorcGuide.RCInfoForeClr.getColor());
		horcLabelRCUOpe.setBounds(new Rectangle(4, 0, 256, 27));
		jPanel_horcLabelRCU.add(horcLabelRCU, null);
		jPanel_horcLabelRCUOpe.add(horcLabelRCUOpe, null);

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
		jLabel_PresetCount.setFont(RJComFont.labelFont);
		jLabel_PresetCount.setForeground(RJHorcGuide.RCInfoForeClr.getColor());
		jLabel_PresetCount.setBounds(new Rectangle(352, 0, 200, 27));
		// The bottom bar of the preset list holds the operation label panels and the entry count.
		jPanel_PresetTableBottom.add(jPanel_horcLabelRCU, null);
		jPanel_PresetTableBottom.add(jPanel_horcLabelRCUOpe, null);
		jPanel_PresetTableBottom.add(jLabel_PresetCount, null);

		jPanel_horcRCUTableScrollPane.setLayout(new BorderLayout());
		jPanel_horcRCUTableScrollPane.add(horcRCUTableScrlPane, BorderLayout.CENTER);
		horcRCUTableScrlPane.getViewport().add(horcRCUTable, null);
		horcRCUTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		jPanel_horcRCUPresetTableScrollPane.setLayout(new BorderLayout());
		jPanel_horcRCUPresetTableScrollPane.add(jPanel_PresetTableTop, BorderLayout.NORTH);
		jPanel_horcRCUPresetTableScrollPane.add(horcRCUPresetTableScrlPane, BorderLayout.CENTER);
		jPanel_horcRCUPresetTableScrollPane.add(jPanel_PresetTableBottom, BorderLayout.SOUTH);
		horcRCUPresetTableScrlPane.getViewport().add(horcRCUPresetTable, null);
		horcRCUPresetTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		horcRCUTreeScrollPane.getViewport().add(horcRCUTree, null);
		m_MainSplitPane.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
		m_MainSplitPane.setDividerLocation(200);
		m_MainSplitPane.setBounds(new Rectangle(11, 45, 777, 454));
		m_SplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		m_SplitPane.setDividerLocation(280);
		m_MainSplitPane.add(horcRCUTreeScrollPane, JSplitPane.LEFT);
		m_MainSplitPane.add(m_SplitPane, JSplitPane.RIGHT);
		m_SplitPane.add(jPanel_horcRCUTableScrollPane, JSplitPane.TOP);
		m_SplitPane.add(jPanel_horcRCUPresetTableScrollPane, JSplitPane.BOTTOM);

		horcChildPanelRCU.add(TOne, null);
		horcChildPanelRCU.add(TopTitle, null);
		horcChildPanelRCU.add(m_MainSplitPane, null);
		add(horcChildPanelRCU, BorderLayout.CENTER);

		JMenuItem[] items = { horcMenuItemDetail, horcMenuItemRegister, horcMenuItemDelete, horcMenuItemOption };
		for (int i = 0; i < items.length; i++) {
			items[i].setFont(RJComFont.menuFont);
			horcPopupMenuRCU.add(items[i]);
		}
		horcPresetMenuItemModify.setFont(RJComFont.menuFont);
		horcPresetMenuItemDelete.setFont(RJComFont.menuFont);
		horcPresetMenuItemErrorDetail.setFont(RJComFont.menuFont);
		horcPresetPopupMenu.add(horcPresetMenuItemModify);
		horcPresetPopupMenu.add(horcPresetMenuItemDelete);
		horcPresetPopupMenu.add(horcPresetMenuItemErrorDetail);

		horcRCUTree.setVisible(false);
		// Fires once per start, so each finished apply redraws the panel exactly once.
		horcTimer.setRepeats(false);

		horcBtnApply.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { horcBtnApply_actionPerformed(e); }
		});
		horcBtnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { horcBtnCancel_actionPerformed(e); }
		});
		horcRCUTree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) { horcRCUTree_valueChanged(e); }
		});
		// The mouse listeners are separate objects holding this panel; the scroll-pane handlers in
		// this class forward to the table handlers, so clicks below the last row open the same
		// menus.
		horcRCUTable.addMouseListener(new RJHorcChildPanelRCUClosure4(this));
		horcRCUTableScrlPane.addMouseListener(new RJHorcChildPanelRCUClosure5(this));
		horcRCUTable.getTableHeader().addMouseListener(new RJHorcChildPanelRCUClosure23(this));
		horcRCUPresetTable.addMouseListener(new RJHorcChildPanelRCUClosure24(this));
		horcRCUPresetTableScrlPane.addMouseListener(new RJHorcChildPanelRCUClosure25(this));
		horcRCUPresetTable.getTableHeader().addMouseListener(new RJHorcChildPanelRCUClosure27(this));
		horcMenuItemDetail.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { horcMenuItemDetail_actionPerformed(e); }
		});
		horcMenuItemRegister.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { horcSubMenuItemRCURegisterF_actionPerformed(e); }
		});
		horcMenuItemDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { horcMenuItemDelete_actionPerformed(e); }
		});
		horcMenuItemOption.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { horcMenuItemOption_actionPerformed(e); }
		});
		horcPresetMenuItemModify.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { horcPresetMenuItemModify_actionPerformed(e); }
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

	/**
	 * Drops every pending entry and returns to no operation; callers redraw the preset table
	 * themselves when they need to.
	 */
	void StatusInit() {
		opeType = 0;
		setParam = null;
		setParamTmp = null;
		horcLabelRCUOpe.setText(RJHorcGuide.GuidstrNoOperation.getGuidance());
		buttonControl();
	}

	/**
	 * Apply and Cancel are enabled only when hasWritePermission returns 1 and an operation is
	 * pending; after Cancel opeType is 0, so both turn off.
	 */
	void buttonControl() {
		boolean bWrite = (hasWritePermission(RJHorcGuide.getPPFunc(), RJHorcGuide.getPPTabBase()) == 1);
		horcBtnApply.setEnabled(bWrite && opeType != 0);
		horcBtnCancel.setEnabled(bWrite && opeType != 0);
	}

	/**
	 * Reports a pending operation, which includes an open detail dialog (opeType 5).
	 */
	public boolean chkSts() {
		return opeType != 0;
	}

	/**
	 * Leaving the tab is allowed freely when nothing is pending; otherwise the base class decides,
	 * and if it allows the change the pending entries are discarded.
	 */
	public boolean chgTab() {
		if (opeType == 0) {
			return true;
		}
		boolean bChg = super.chgTab();
		if (bChg) {
			StatusInit();
		}
		return bChg;
	}

	/**
	 * On a successful switch out of modify mode the pending entries are discarded and the preset
	 * table emptied; the buttons are refreshed in every case.
	 */
	public boolean setModify(boolean bOnModify) {
		boolean bOK = super.setModify(bOnModify);
		if (bOK && !bOnModify) {
			StatusInit();
			horcRCUPresetTableDisplay();
		}
		buttonControl();
		return bOK;
	}

	/**
	 * A refresh that already failed only marks the panel as not showable. Otherwise the requests
	 * are registered again and awaited: on success bInitReq is cleared so the next showPanel skips
	 * re-registering, and on failure the error level and receive flag from the data control's end
	 * status replace the arguments passed to the base class.
	 */
	public void refreshEndChk(int errorLevel, int recvFlg, boolean bPadding) {
		if (errorLevel != 0) {
			bShowFlag = false;
			super.refreshEndChk(errorLevel, recvFlg, bPadding);
			return;
		}
		renewData();
		bShowFlag = startAndWaitRenewData();
		if (bShowFlag) {
			bInitReq = false;
		} else {
			ArrayList errData = super.getDataCtl().getEndStatus();
			errorLevel = ((Integer) errData.get(0)).intValue();
			recvFlg = ((Integer) errData.get(1)).intValue();
			bPadding = false;
		}
		super.refreshEndChk(errorLevel, recvFlg, bPadding);
	}

	/**
	 * bInitFlg false means a fresh entry, so pending work is dropped. Requests are registered only
	 * when bInitReq is set and hasRenewData returns 0; a positive result is awaited with
	 * startAndWaitRenewData, a negative one fails the call. postRenewData then reads the CUs of
	 * m_Ldkc, and setting bInitReq at the end makes the next call register all requests again.
	 */
	public boolean showPanel(boolean bInitFlg) {
		if (!bInitFlg) {
			StatusInit();
		}
		if (bInitReq && 0 == hasRenewData()) {
			if (!renewData()) {
				return false;
			}
		}
		if (!bShowFlag) {
			return false;
		}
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
		bInitReq = true;
		horcRCUTree.setVisible(true);
		horcRCUTreeDisplay();
		horcRCUPresetTableDisplay();
		buttonControl();
		return true;
	}

	/**
	 * The LDKCs, the CUs of the LDKC and its RCUs; the CHAs, ports and port attributes from which a
	 * registration finds the initiator ports (RJPortDataControl).
	 */
	public boolean renewData() {
		// Clears the error mark left by an earlier refresh. The requests are only registered here;
		// they are read by a later startAndWaitRenewData call.
		bShowFlag = true;
		RJRmcpRenewRequest request = new RJRmcpRenewRequest();
		request.getLDKCIndex();
		entryRenewData(request);
		request = new RJRmcpRenewRequest();
		// RCUs are requested only for the LDKC in m_Ldkc; selecting a node of another LDKC changes
		// m_Ldkc and reads again.
		request.getRmcpMRCU(m_Ldkc, 2);
		entryRenewData(request);
		request = new RJRmcpRenewRequest();
		request.getCHAInfoDetail();
		entryRenewData(request);
		request = new RJRmcpRenewRequest();
		request.getPortInfoDetail();
		entryRenewData(request);
		request = new RJRmcpRenewRequest();
		request.getPortAttributeInfoDetail();
		entryRenewData(request);
		return true;
	}

	/**
	 * Fails while the LDKC list is missing. It then requests the CU index of m_Ldkc alone, where
	 * an API kind of 2 selects setBOpenVolume and any other value setBMFVolume, and it succeeds
	 * only if the wait succeeds and the data control holds RCU data.
	 */
	public boolean postRenewData() {
		Robj_interface_RJiLDKCIndex[] ldkcs = super.getRmcpDataCtl().getLDKCIndexData();
		if (ldkcs == null) {
			return false;
		}
		Robj_interface_RJSetGettingParamVol param = new RJSetGettingParamVol();
		if (RJHorcGuide.getApiKind() == 2) {
			param.setBOpenVolume(true);
		} else {
			param.setBMFVolume(true);
		}
		Robj_interface_RJiLDKCIndex[] ldkc = new Robj_interface_RJiLDKCIndex[1];
		ldkc[0] = new RJiLDKCIndex();
		ldkc[0].setSLDKC((short) m_Ldkc);
		RJRmcpRenewRequest request = new RJRmcpRenewRequest();
		request.getCUIndex(ldkc, param);
		entryRenewData(request);
		return startAndWaitRenewData() && getDataCtl().getRmcpAllMRCUData() != null;
	}

	/**
	 * Registers the request of the data of the detail dialog (the RCUs again).
	 */
	public void renewDataDetail() {
		// Only the RCU request is registered; the caller waits for it before opening the detail
		// dialog.
		RJRmcpRenewRequest request = new RJRmcpRenewRequest();
		request.getRmcpMRCU(m_Ldkc, 2);
		entryRenewData(request);
	}

	//////////////////////////////////
	// ツリー
	//////////////////////////////////
	void horcRCUTreeDisplay() {
		// Builds the root and one node per LDKC, but fills children only under the LDKC in m_Ldkc:
		// first the CU-free node when the guide allows it, then one group node per 16 CUs holding
		// its CUs. Every other LDKC stays a leaf until it is selected.
		RJRCTreeNode rootNode = new RJRCTreeNode(RJHorcGuide.GuidstrSubsystem.getGuidance());
		rootNode.setObject(new RJRCTreeNodeRCUObject(RJRCTreeNodeObject.NODE_ROOT, -1, -1, -1));
		rootNode.setIcon(2);
		Robj_interface_RJiLDKCIndex[] ldkcs = super.getRmcpDataCtl().getLDKCIndexData();
		for (int l = 0; ldkcs != null && l < ldkcs.length; l++) {
			int ldkc = ldkcs[l].getSLDKC();
			RJRCTreeNode ldkcNode = new RJRCTreeNode(RJHorcGuide.GuidstrLDKC.getGuidance() + ":" + RJComUty.itoh(ldkc, 2, false));
			ldkcNode.setObject(new RJRCTreeNodeRCUObject(RJRCTreeNodeObject.NODE_LDKC, ldkc, -1, -1));
			ldkcNode.setIcon(2);
			rootNode.add(ldkcNode);
			if (ldkc != m_Ldkc) {
				continue;
			}
			if (RJHorcGuide.isCuFreeAP()) {
				RJRCTreeNode freeNode = new RJRCTreeNode(RJHorcGuide.CUFreeNode.getGuidance());
				freeNode.setObject(new RJRCTreeNodeRCUObject(RJRCTreeNodeRCUObject.NODE_CUFREE, ldkc, -1, -1));
				freeNode.setIcon(2);
				ldkcNode.add(freeNode);
			}
			Robj_interface_RJiCUIndex[] cus = super.getRmcpDataCtl().getCUIndexData(ldkc);
			RJRCTreeNode groupNode = null;
			int lastGroup = -1;
			for (int c = 0; cus != null && c < cus.length; c++) {
				int cu = cus[c].getSCU();
				// A new group node starts whenever the group cu / 16 differs from the previous
				// CU's, so the group nodes follow the order of the CU list; e.g. CU 37 is in group
				// 2, labelled from CU 32 to CU 47.
				if (cu / 16 != lastGroup) {
					groupNode = new RJRCTreeNode(RJComUty.itoh(cu / 16 * 16, 2, false) + "-" + RJComUty.itoh(cu / 16 * 16 + 15, 2, false));
					groupNode.setObject(new RJRCTreeNodeRCUObject(RJRCTreeNodeObject.NODE_CUGROUP, ldkc, cu / 16, -1));
					groupNode.setIcon(2);
					ldkcNode.add(groupNode);
					lastGroup = cu / 16;
				}
				RJRCTreeNode cuNode = new RJRCTreeNode(RJHorcGuide.GuidstrCU.getGuidance() + ":" + RJComUty.itoh(cu, 2, false));
				cuNode.setObject(new RJRCTreeNodeRCUObject(RJRCTreeNodeObject.NODE_CU, ldkc, cu / 16, cu));
				cuNode.setIcon(2);
				// groupNode is set at this point for any CU number of 0 or more, because lastGroup
				// starts at -1 and the first CU therefore always opens a group.
				groupNode.add(cuNode);
			}
		}
		horcRCUTree.setModel(new DefaultTreeModel(rootNode));
		DefaultTreeSelectionModel selectionModel = new DefaultTreeSelectionModel();
		selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		horcRCUTree.setSelectionModel(selectionModel);
		horcRCUTree.setCellRenderer(horcRCUTreeRender);
		horcRCUTree.setShowsRootHandles(true);
		// Expands the first three visible rows: the root, the first LDKC and that LDKC's first
		// child.
		for (int i = 0; i < horcRCUTree.getRowCount() && i < 3; i++) {
			horcRCUTree.expandRow(i);
		}
		// Row 1, the first LDKC, is the default selection when there is no earlier path.
		int row = 1;
		if (selectedPath != null) {
			// getRowCount is read on every pass, so rows revealed by expanding an ancestor of the
			// old path are searched too; this lets the loop walk down to a CU node several levels
			// deep.
			for (int i = 0; i < horcRCUTree.getRowCount(); i++) {
				TreePath rowPath = horcRCUTree.getPathForRow(i);
				if (rowPath.toString().equals(selectedPath.toString())) {
					row = i;
					break;
				}
				// Trims the old path to the depth of this row; if the two then match, this row is
				// an ancestor and gets expanded.
				TreePath ancestor = selectedPath;
				while (ancestor != null && ancestor.getPathCount() > rowPath.getPathCount()) {
					ancestor = ancestor.getParentPath();
				}
				if (ancestor != null && ancestor.toString().equals(rowPath.toString())) {
					horcRCUTree.expandRow(i);
				}
			}
		}
		// Cleared so the check below can tell whether setSelectionRow fired
		// horcRCUTree_valueChanged, which sets objTree and draws the RCU table; if no event came,
		// the root is used and the table is drawn directly.
		objTree = null;
		// Math.min keeps the row in range when the tree has only the root: one row gives row 0.
		horcRCUTree.setSelectionRow(Math.min(row, horcRCUTree.getRowCount() - 1));
		if (objTree == null) {
			objTree = rootNode;
			horcRCUTableDisplay();
		}
	}

	/**
	 * Accepts a new selection only when nothing is pending or the path is unchanged; otherwise it
	 * reselects the old path, whose own event then passes this check because the path strings
	 * match.
	 */
	void horcRCUTree_valueChanged(TreeSelectionEvent event) {
		TreePath newPath = event.getNewLeadSelectionPath();
		if (newPath == null) {
			return;
		}
		if (opeType != 0 && selectedPath != null && !newPath.toString().equals(selectedPath.toString())) {
			horcRCUTree.setSelectionPath(selectedPath);
			return;
		}
		selectedPath = newPath;
		objTree = (RJRCTreeNode) newPath.getLastPathComponent();
		RJRCTreeNodeRCUObject node = (RJRCTreeNodeRCUObject) objTree.getObject();
		// The RCUs of another LDKC are read when its node is chosen.
		if (!node.isRoot() && node.getLDKC() != m_Ldkc) {
			m_Ldkc = node.getLDKC();
			// showPanel runs after the current selection event has finished, because it replaces
			// the tree model that fired the event.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					showPanel(true);
				}
			});
			return;
		}
		horcRCUTableDisplay();
	}

	//////////////////////////////////
	// RCUテーブル
	//////////////////////////////////
	void horcRCUTableDisplay() {
		// getRCUInfo counts the node's RCUs and gathers them into mrcuList, working on a copy of
		// the CU list from the RCU data.
		RJDataRmcpMRCUInf mrcu = getDataCtl().getRmcpAllMRCUData();
		RJRCTreeNodeRCUObject node = (objTree == null) ? null : (RJRCTreeNodeRCUObject) objTree.getObject();
		mrcuList = new ArrayList();
		int num = 0;
		if (mrcu != null && node != null) {
			ArrayList<RJDataRmcpMRCUofCU> cuList = new ArrayList<RJDataRmcpMRCUofCU>(mrcu.getRmcpMRCUofCUList());
			num = getRCUInfo.horcGetNumOfMRCU(node, cuList, mrcu.getFreeCUInf(), mrcuList);
		}
		String[] header;
		String[][] data;
		int[][] valueNum;
		int[][] attr;
		int[] width;
		// With no RCUs a single message row is shown under the pair message header; the
		// placeholder Object keeps mrcuList at one element per row, and because it is not an
		// RJDataRmcp1RCU, getSelectedRCUs never returns it.
		if (num == 0) {
			header = RJHorcGuide.colmPairMsg;
			data = new String[][] { { RJHorcGuide.ColmMessage.getGuidance() } };
			valueNum = new int[1][1];
			attr = new int[][] { { -1 } };
			width = new int[] { 400 };
			mrcuList = new ArrayList();
			mrcuList.add(new Object());
		} else {
			header = createRcuTableHeader(node);
			data = new String[num][header.length];
			valueNum = new int[num][header.length];
			attr = new int[num][header.length];
			width = new int[header.length];
			// Every cell starts as an empty string before horcSetRCUTableData fills the data,
			// values, attributes and widths.
			for (int i = 0; i < num; i++) {
				for (int j = 0; j < header.length; j++) {
					data[i][j] = "";
				}
			}
			getRCUInfo.horcSetRCUTableData(data, valueNum, attr, width, mrcuList);
		}
		RJRCCellDatExt[][] cell = new RJRCCellDatExt[data.length][header.length];
		RJRmcpMakeTable.makeRmcpTable(data, header, horcRCUTable, horcRCUTableModel, horcRCUTableRend,
				cell, valueNum, attr, null, width, mrcuList);
	}

	/** The headers of the RCU list at the selected node, as this function's table data fills it. */
	protected String[] createRcuTableHeader(RJRCTreeNodeRCUObject node) {
		return (node != null && node.isCUFreeNode()) ? RJHorcGuide.colmCUFreeMRCU : RJHorcGuide.colmMRCU;
	}

	/** The RCUs (RJDataRmcp1RCU) of the selected rows */
	ArrayList getSelectedRCUs() {
		// Keeps only RJDataRmcp1RCU objects, so selecting the message row gives an empty list.
		ArrayList rcus = new ArrayList();
		int[] rows = horcRCUTable.getSelectedRows();
		for (int i = 0; i < rows.length; i++) {
			Object obj = ((RJRCCellDatExt) horcRCUTableModel.getValueAt(rows[i], 0)).getObject();
			if (obj instanceof RJDataRmcp1RCU) {
				rcus.add(obj);
			}
		}
		return rcus;
	}

	void horcRCUTable_mouseClicked(MouseEvent e) {
		// The menu opens only when the modifiers equal BUTTON3_MASK exactly, so a right click with
		// Shift or Ctrl held is ignored; objTree is needed for the node checks below.
		if (e.getModifiers() != InputEvent.BUTTON3_MASK || objTree == null) {
			return;
		}
		RJRmcpMakeTable.listRClickCtrl(horcRCUTable, new Point(e.getX(), e.getY()));
		RJRCTreeNodeRCUObject node = (RJRCTreeNodeRCUObject) objTree.getObject();
		boolean bWrite = (hasWritePermission(RJHorcGuide.getPPFunc(), RJHorcGuide.getPPTabBase()) == 1);
		ArrayList rcus = getSelectedRCUs();
		// All selected RCUs must agree on isCUFree, because one preset list holds a single kind;
		// one CU-free and one normal RCU together disable Delete and Option.
		boolean bSame = true;
		for (int i = 1; i < rcus.size(); i++) {
			bSame &= ((RJDataRmcp1RCU) rcus.get(i)).isCUFree() == ((RJDataRmcp1RCU) rcus.get(0)).isCUFree();
		}
		// free is the CU-free offset of the selection; Delete and Option are offered when nothing
		// is pending or when opeType is already that same kind, e.g. opeType 22 allows only
		// another CU-free delete.
		int free = (rcus.size() > 0 && ((RJDataRmcp1RCU) rcus.get(0)).isCUFree()) ? OPE_CUFREE : 0;
		horcMenuItemDetail.setEnabled(rcus.size() == 1 && horcRCUTable.getSelectedRowCount() == 1);
		// Register needs a CU or CU-free node, and any pending operation must be an add with that
		// node's offset, i.e. 1 or 21.
		horcMenuItemRegister.setEnabled(bWrite && (opeType == 0 || opeType == OPE_ADD + (node.isCUFreeNode() ? OPE_CUFREE : 0))
				&& (node.isCUNode() || node.isCUFreeNode()));
		horcMenuItemDelete.setEnabled(bWrite && rcus.size() > 0 && bSame && (opeType == 0 || opeType == OPE_DELETE + free));
		horcMenuItemOption.setEnabled(bWrite && rcus.size() > 0 && bSame && (opeType == 0 || opeType == OPE_OPTION + free));
		horcPopupMenuRCU.show(horcRCUTable, e.getX(), e.getY());
	}

	void horcRCUTableScrlPane_mouseClicked(MouseEvent e) {
		horcRCUTable_mouseClicked(e);
	}

	/**
	 * The first Frame above the panel owns each dialog; getAncestorOfClass returns null when there
	 * is none.
	 */
	Frame getFrame() {
		return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, horcChildPanelRCU);
	}

	Component getRootPanel() {
		// The grandparent when the panel sits in a container, otherwise the panel itself; the
		// dialog panels receive it as their parent component.
		return (getParent() == null) ? this : getParent().getParent();
	}

	/**
	 * Works only for exactly one RCU. The RCUs are read again and the dialog opens only if that
	 * wait succeeds; opeType is saved and set to 5 while the dialog is open so chkSts reports the
	 * panel as busy, and dialogEnd restores it.
	 */
	public void horcMenuItemDetail_actionPerformed(ActionEvent e) {
		ArrayList rcus = getSelectedRCUs();
		if (rcus.size() != 1) {
			return;
		}
		dialog = new RJComModalDialog(getFrame(), getRmcpDataCtl().getDlgTitle(), true);
		closeStatusDialogOperation(dialog);
		renewDataDetail();
		if (!startAndWaitRenewData()) {
			return;
		}
		opeTypeDetail = opeType;
		opeType = 5;
		dlgRCUStatus = createRcuDetailPanel((RJDataRmcp1RCU) rcus.get(0), dialog, getRootPanel());
		showDialog(dlgRCUStatus);
	}

	public void horcSubMenuItemDetail_actionPerformed(ActionEvent e) {
		horcMenuItemDetail_actionPerformed(e);
	}

	/**
	 * Adds the panel, sizes the dialog to fit it with pack and centres it over this panel before
	 * showing it.
	 */
	void showDialog(RJRmcpComPanel panel) {
		dialog.getContentPane().add(panel, null);
		dialog.pack();
		dialog.setLocationRelativeTo(horcChildPanelRCU);
		dialog.show();
	}

	/**
	 * Registration of an RCU to the selected CU (or as a CU free connection).
	 */
	public void horcSubMenuItemRCURegisterF_actionPerformed(ActionEvent e) {
		// objTree must be set here; the menu item is enabled only on a CU node or the CU-free
		// node.
		RJRCTreeNodeRCUObject node = (RJRCTreeNodeRCUObject) objTree.getObject();
		RJPortDataControl portConf = new RJPortDataControl(getRmcpDataCtl());
		// Without any initiator-mode port a message is shown and nothing else changes, so opeType
		// keeps its value.
		if (!portConf.hasInitiatorMode()) {
			msgInf = getMsg(6010, 9305);
			Object[] options = { RJRmcpGuide.cmdOK.getGuidance() };
			RJComDialog.show(this, msgInf, 0, options, options[0]);
			return;
		}
		// A CU-free registration uses CU number 0; every path slot up to MAX_PATH gets an empty
		// RMCP1PathtoRCU and the option a new RMCPRCUOption, which the dialog then fills.
		RMCPAddRCU rcuTmp = new RMCPAddRCU();
		rcuTmp.LDKC = (short) node.getLDKC();
		rcuTmp.CUFree = node.isCUFreeNode() ? 1 : 0;
		rcuTmp.CUNo = node.isCUFreeNode() ? 0 : node.getCU();
		for (int idx = 0; idx < RMCPAddRCU.MAX_PATH; idx++) {
			rcuTmp.PathInfo[idx] = new RMCP1PathtoRCU();
		}
		rcuTmp.RCUOption = new RMCPRCUOption();
		RJRmcpPresetData preset = new RJRmcpPresetData();
		preset.Obj = rcuTmp;
		setParamTmp = new ArrayList<RJRmcpPresetData>();
		setParamTmp.add(preset);
		// Set before the dialog opens, so a cancel handled in paramSetEnd can reset it when the
		// preset list is still empty.
		opeType = OPE_ADD + (rcuTmp.CUFree == 1 ? OPE_CUFREE : 0);
		horcLabelRCUOpe.setText(RJRmcpGuide.ChildRcuRegisterRcu.getGuidance());
		dialog = new RJComModalDialog(getFrame(), getRmcpDataCtl().getDlgTitle(), true);
		closeOperation(dialog);
		dlgAddRCU_F = createRcuFibrePanel(rcuTmp, dialog, false, getRootPanel());
		// Math.max turns a negative CU number into 0.
		dlgAddRCU_F.setInitParam(Math.max(node.getCU(), 0), node.getLDKC());
		showDialog(dlgAddRCU_F);
	}

	/**
	 * Deletion of the selected RCUs: set in the preset list at once.
	 */
	void horcMenuItemDelete_actionPerformed(ActionEvent e) {
		// Each selected RCU becomes an RMCPDeleteRCU; CU-free RCUs use CU number 0, and SSIDs are
		// copied up to the shorter of the two arrays.
		ArrayList rcus = getSelectedRCUs();
		setParamTmp = new ArrayList<RJRmcpPresetData>();
		for (int i = 0; i < rcus.size(); i++) {
			RJDataRmcp1RCU rcu = (RJDataRmcp1RCU) rcus.get(i);
			RMCPDeleteRCU del = new RMCPDeleteRCU();
			del.SN = rcu.getSN();
			del.LDKC = rcu.getLDKC();
			del.PairLDKC = rcu.getPairLDKC();
			del.CUNo = rcu.isCUFree() ? 0 : rcu.getMyCUNo();
			del.NumofSSID = rcu.getNumofSSID();
			for (int s = 0; s < del.SSID.length && rcu.getSSID() != null && s < rcu.getSSID().length; s++) {
				del.SSID[s] = rcu.getSSID()[s];
			}
			del.ControllerID = rcu.getControllerID();
			del.CUFree = rcu.getCUFree();
			del.RCUID = rcu.getRCUID();
			RJRmcpPresetData preset = new RJRmcpPresetData();
			preset.Obj = del;
			setParamTmp.add(preset);
		}
		// rcus is not empty here, because Delete is enabled only when an RCU is selected; the
		// first RCU decides the CU-free offset, which the menu check made equal for all of them.
		opeType = OPE_DELETE + (((RJDataRmcp1RCU) rcus.get(0)).isCUFree() ? OPE_CUFREE : 0);
		horcLabelRCUOpe.setText(RJRmcpGuide.ChildRcuDeleteRcuS.getGuidance());
		// A deletion has no dialog, so its entries are accepted at once.
		paramSetEnd(true);
	}

	/**
	 * Option change of the selected RCUs: the option dialog edits the first, the others take the
	 * same option.
	 */
	void horcMenuItemOption_actionPerformed(ActionEvent e) {
		// Each entry copies the RCU's identity, its first SSID (0 when it has none) and its
		// current option values, so fields the dialog leaves alone are sent unchanged.
		ArrayList rcus = getSelectedRCUs();
		setParamTmp = new ArrayList<RJRmcpPresetData>();
		for (int i = 0; i < rcus.size(); i++) {
			RJDataRmcp1RCU rcu = (RJDataRmcp1RCU) rcus.get(i);
			RMCPChangeRCUOption chg = new RMCPChangeRCUOption();
			chg.SN = rcu.getSN();
			chg.LDKC = rcu.getLDKC();
			chg.PairLDKC = rcu.getPairLDKC();
			chg.CUNo = rcu.isCUFree() ? 0 : rcu.getMyCUNo();
			chg.SSID = (rcu.getSSID() != null && rcu.getSSID().length > 0) ? rcu.getSSID()[0] : 0;
			chg.ControllerID = rcu.getControllerID();
			chg.CUFree = rcu.getCUFree();
			chg.RCUID = rcu.getRCUID();
			chg.RCUOption = new RMCPRCUOption();
			RJDataRmcpRCUOption opt = rcu.getDataRmcpRCUOption();
			chg.RCUOption.Kind = opt.getKind();
			chg.RCUOption.ESCONorFIBRE = opt.getESCONorFIBRE();
			chg.RCUOption.NumofMimPath = opt.getNumofMimPath();
			chg.RCUOption.RCUIncident = opt.getRCUIncident();
			chg.RCUOption.VolSusRep = opt.getVolSusRep();
			chg.RCUOption.FreezeOption = opt.getFreezeOption();
			chg.RCUOption.RIOMIHTime = opt.getRIOMIHTime();
			chg.RCUOption.RtTime = opt.getRtTime();
			RJRmcpPresetData preset = new RJRmcpPresetData();
			preset.Obj = chg;
			setParamTmp.add(preset);
		}
		opeType = OPE_OPTION + (((RJDataRmcp1RCU) rcus.get(0)).isCUFree() ? OPE_CUFREE : 0);
		horcLabelRCUOpe.setText(RJRmcpGuide.ChildRcuChangeRcuSOption.getGuidance());
		// setParamTmp is set, so the dialog edits these new entries and not rows of the preset
		// list.
		modifyRCUOptionDlg();
	}

	public void modifyAddRCUDlg() {
		// originalIndex maps the selected view rows to setParam indexes, and only the first is
		// edited, as Modify is enabled for a single add entry; setParamTmp is null during a
		// modify, so paramSetEnd appends nothing when the dialog closes.
		int[] aryRow = RJRmcpMakeTable.originalIndex(horcRCUPresetTable);
		RMCPAddRCU rcuTmp = (RMCPAddRCU) setParam.get(aryRow[0]).Obj;
		dialog = new RJComModalDialog(getFrame(), getRmcpDataCtl().getDlgTitle(), true);
		closeOperation(dialog);
		dlgAddRCU_F = createRcuFibrePanel(rcuTmp, dialog, true, getRootPanel());
		dlgAddRCU_F.setInitParam(rcuTmp.CUNo, rcuTmp.LDKC);
		showDialog(dlgAddRCU_F);
	}

	/**
	 * The option dialog for the pending entry, else for the first selected preset row; the
	 * option set is copied to the other entries.
	 */
	public void modifyRCUOptionDlg() {
		// Coming from the Modify item, setParamTmp is null and the selected preset entries are
		// used; coming from the Option menu, the new entries are used.
		final ArrayList<RJRmcpPresetData> list;
		if (setParamTmp == null) {
			list = new ArrayList<RJRmcpPresetData>();
			int[] aryRow = RJRmcpMakeTable.originalIndex(horcRCUPresetTable);
			for (int i = 0; i < aryRow.length; i++) {
				list.add(setParam.get(aryRow[i]));
			}
		} else {
			list = setParamTmp;
		}
		final RMCPChangeRCUOption optionAdd = (RMCPChangeRCUOption) list.get(0).Obj;
		dialog = new RJComModalDialog(getFrame(), getRmcpDataCtl().getDlgTitle(), true);
		closeOperation(dialog);
		// The anonymous panel is passed as the dialog's caller. On OK it copies NumofMimPath,
		// RIOMIHTime and RtTime of the edited first entry to every other entry, then hands over to
		// this panel's paramSetEnd; the remaining option fields keep each RCU's own values. With
		// three RCUs, an RtTime set on the first is written to the second and third.
		dlgRCUOption = createRCUOptionPanel(new RJRmcpComPanel(getRmcpDataCtl()) {
			public void paramSetEnd(boolean enter) {
				if (enter) {
					for (int i = 1; i < list.size(); i++) {
						RMCPRCUOption opt = ((RMCPChangeRCUOption) list.get(i).Obj).RCUOption;
						opt.NumofMimPath = optionAdd.RCUOption.NumofMimPath;
						opt.RIOMIHTime = optionAdd.RCUOption.RIOMIHTime;
						opt.RtTime = optionAdd.RCUOption.RtTime;
					}
				}
				RJHorcChildPanelRCU.this.paramSetEnd(enter);
			}
		}, optionAdd, dialog);
		showDialog(dlgRCUOption);
	}

	/** The registration dialog's panel of this function; modify opens it on a preset entry. */
	protected RJHorcRcuFibrePanel createRcuFibrePanel(RMCPAddRCU rcu, RJComModalDialog optPane2, boolean modify, Component parent) {
		return modify ? new RJHorcRcuFibrePanel(getRmcpDataCtl(), this, rcu, optPane2, 1, parent)
				: new RJHorcRcuFibrePanel(getRmcpDataCtl(), this, rcu, optPane2, parent);
	}

	/** The detail dialog's panel of this function. */
	protected RJHorcRcuDetailPanel createRcuDetailPanel(RJDataRmcp1RCU rcu, RJComModalDialog optPane, Component parent) {
		return new RJHorcRcuDetailPanel(getRmcpDataCtl(), this, rcu, optPane, parent);
	}

	/** The option dialog's panel of this function. */
	protected RJHORCRcuOptionPanel createRCUOptionPanel(RJRmcpComPanel pane, RMCPChangeRCUOption chgrcu, RJComModalDialog optPane) {
		return new RJHORCRcuOptionPanel(getRmcpDataCtl(), pane, chgrcu, optPane);
	}

	//////////////////////////////////
	// プリセット
	//////////////////////////////////
	public void paramSetEnd(boolean enter) {
		// Runs when a registration, delete or option dialog ends. A modify (opeType 80 or more)
		// only removes the 80, on OK and on cancel alike, e.g. 83 becomes 3. OK appends
		// setParamTmp to setParam; cancelling a new operation drops setParamTmp and, if nothing
		// was queued before, resets to no operation, so a cancelled first add turns opeType 1 back
		// into 0.
		dialog = null;
		if (enter) {
			if (opeType >= 80) {
				opeType -= 80;
			}
			if (setParamTmp != null) {
				if (setParam == null) {
					setParam = new ArrayList<RJRmcpPresetData>();
				}
				setParam.addAll(setParamTmp);
				setParamTmp = null;
			}
		} else {
			if (opeType >= 80) {
				opeType -= 80;
			} else {
				setParamTmp = null;
				if (setParam == null || setParam.size() == 0) {
					StatusInit();
				}
			}
		}
		horcRCUPresetTableDisplay();
		buttonControl();
	}

	/**
	 * A detail dialog was closed: 1 asks for the RCUs again.
	 */
	public void dialogEnd(int sts) {
		opeType = opeTypeDetail;
		dialog = null;
		if (sts == 1) {
			showPanel(true);
		}
	}

	public void closeOperation(RJComModalDialog dialog) {
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		dialog.setResizable(false);
		dialog.addWindowListener(new RJHorcChildPanelRCUClosure28(this));
	}

	public void closeStatusDialogOperation(RJComModalDialog dialog) {
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		dialog.setResizable(false);
		dialog.addWindowListener(new RJHorcChildPanelRCUClosure29(this));
	}

	void horcRCUPresetTableDisplay() {
		int size = (setParam == null) ? 0 : setParam.size();
		// mode 1 selects the CU-free columns: opeType 23 gives 23 % 80 = 23, which is at least
		// OPE_CUFREE, and 23 % 20 = 3 then picks the option headers.
		int mode = (opeType % 80 >= OPE_CUFREE) ? 1 : 0;
		String[] header;
		switch (opeType % 80 % OPE_CUFREE) {
		case OPE_ADD:
			header = (mode == 1) ? RJHorcGuide.colmAddRCU_F_CUFree : RJHorcGuide.colmAddRCU_F;
			break;
		case OPE_DELETE:
			header = (mode == 1) ? RJHorcGuide.colmDelRCU_CUFree : RJHorcGuide.colmDelRCU;
			break;
		case OPE_OPTION:
			header = (mode == 1) ? RJHorcGuide.colmRCUOpt_F_CUFree : RJHorcGuide.colmRCUOpt_F;
			break;
		// Any other code shows the plain preset header with no rows.
		default:
			header = RJHorcGuide.colmPreset;
			size = 0;
			break;
		}
		String[][] data = new String[size][header.length];
		int[][] valueNum = new int[size][header.length];
		int[] width = new int[header.length];
		for (int i = 0; i < size; i++) {
			for (int j = 0; j < header.length; j++) {
				data[i][j] = "";
			}
		}
		for (int j = 0; j < width.length; j++) {
			// Every column starts 100 pixels wide; only the add helper receives the widths and may
			// change them.
			width[j] = 100;
		}
		if (size > 0) {
			switch (opeType % 80 % OPE_CUFREE) {
			case OPE_ADD:
				getRCUInfo.horcSetRCUTableDataForAddRCU(1, setParam, data, valueNum, width, mode);
				break;
			case OPE_DELETE:
				getRCUInfo.horcSetRCUTableDataForDelRCU(setParam, data, valueNum, mode);
				break;
			// size is above 0 only for the add, delete and option codes, so this default handles
			// the option change.
			default:
				getRCUInfo.horcSetRCUTableDataForRCUOption(1, setParam, data, valueNum, mode);
				break;
			}
		}
		RJRCCellDatExt[][] cell = new RJRCCellDatExt[size][header.length];
		RJRmcpMakeTable.makeRmcpTable(data, header, horcRCUPresetTable, horcRCUPresetTableModel,
				horcRCUPresetTableRend, cell, valueNum, width);
		// The count shows the number of queued entries, 0 when no operation is pending.
		jLabel_PresetCount.setText(RJHorcGuide.RCPresetTitle.getGuidance() + ": " + size);
	}

	void horcRCUPresetTable_mouseClicked(MouseEvent e) {
		// Needs a right click with exactly BUTTON3_MASK and at least one queued entry; an empty
		// list shows no menu.
		if (e.getModifiers() != InputEvent.BUTTON3_MASK || setParam == null || setParam.size() == 0) {
			return;
		}
		RJRmcpMakeTable.listRClickCtrl(horcRCUPresetTable, new Point(e.getX(), e.getY()));
		boolean bWrite = (hasWritePermission(RJHorcGuide.getPPFunc(), RJHorcGuide.getPPTabBase()) == 1);
		int count = horcRCUPresetTable.getSelectedRowCount();
		// % OPE_CUFREE strips the CU-free offset, e.g. 21 gives 1.
		int ope = opeType % OPE_CUFREE;
		// Modify allows a single add entry, or any number of option entries that then share the
		// edited values; delete entries cannot be modified.
		horcPresetMenuItemModify.setEnabled(bWrite && ((ope == OPE_ADD && count == 1) || (ope == OPE_OPTION && count > 0)));
		horcPresetMenuItemDelete.setEnabled(bWrite && count > 0);
		horcPresetMenuItemErrorDetail.setEnabled(count == 1);
		horcPresetPopupMenu.show(horcRCUPresetTable, e.getX(), e.getY());
	}

	void horcRCUPresetTableScrlPane_mouseClicked(MouseEvent e) {
		horcRCUPresetTable_mouseClicked(e);
	}

	/**
	 * Adding 80 marks a modify, so paramSetEnd takes the 80 off again instead of appending or
	 * resetting.
	 */
	void horcPresetMenuItemModify_actionPerformed(ActionEvent e) {
		int ope = opeType % OPE_CUFREE;
		opeType += 80;
		if (ope == OPE_ADD) {
			modifyAddRCUDlg();
		} else {
			modifyRCUOptionDlg();
		}
	}

	void horcPresetMenuItemDelete_actionPerformed(ActionEvent e) {
		int[] rows = RJRmcpMakeTable.originalIndex(horcRCUPresetTable);
		// Removing from the last index down keeps the indexes still to be removed valid when they
		// are in ascending order; emptying the list returns the panel to no operation.
		for (int i = rows.length - 1; i >= 0; i--) {
			setParam.remove(rows[i]);
		}
		if (setParam.size() == 0) {
			StatusInit();
		}
		horcRCUPresetTableDisplay();
	}

	void horcPresetMenuItemErrorDetail_actionPerformed(ActionEvent e) {
		int[] rows = RJRmcpMakeTable.originalIndex(horcRCUPresetTable);
		// Each error is read as an int[] of function and code, as applyExe records them with
		// addErrorList; with no errors one message is shown, otherwise one dialog per error.
		ArrayList errors = setParam.get(rows[0]).getErrorList();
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
		// An empty list only shows a message. After the confirmation, where 0 is the first option
		// (OK), a click while an apply thread is still running does nothing.
		if (setParam == null || setParam.size() == 0) {
			Object[] contentOK = new Object[] { RJHorcGuide.cmdOK.getGuidance() };
			RJComDialog.show(this, super.getMsg(6010, 5030), 0, contentOK, contentOK[0]);
			return;
		}
		Object[] contentCon = new Object[] { RJHorcGuide.cmdOK.getGuidance(), RJHorcGuide.cmdCancel.getGuidance() };
		if (0 != RJComDialog.show(this, getMsg(6010, 9102), 0, contentCon, contentCon[1])) {
			return;
		}
		if (th != null && th.isAlive()) {
			return;
		}
		// The apply and the reload run off the event thread while the progress display is open;
		// closeProgress runs in finally on every path.
		th = new Thread() {
			public void run() {
				try {
					openProgress();
					boolean bRet = applyExe();
					if (!bRet && msgInf != null) {
						int errorLevel = msgInf.getErrorLevel();
						// A non-zero getEndMngSts ends the request without reloading the data; the
						// timer still redraws the panel.
						if (getEndMngSts(errorLevel) != 0) {
							endRequest(errorLevel, 0);
							horcTimer.start();
							return;
						}
						endRequest(errorLevel);
					}
					renewData();
					// Short-circuit order: postRenewData runs only after a successful wait, and
					// refreshBasicInfo only after both a successful apply and a successful reload.
					if (startAndWaitRenewData() && postRenewData() && bRet) {
						refreshBasicInfo();
					}
				} catch (Exception ex) {
					// An exception returns before the timer is started, so horcTimerReceived does
					// not run for this apply.
					ExceptionProcess(ex);
					return;
				} finally {
					closeProgress();
				}
				// The timer moves the redraw onto the Swing event thread.
				horcTimer.start();
			}
		};
		th.start();
	}

	/**
	 * After confirmation every pending entry is dropped and the preset table emptied.
	 */
	void horcBtnCancel_actionPerformed(ActionEvent e) {
		Object[] contentCon = new Object[] { RJHorcGuide.cmdOK.getGuidance(), RJHorcGuide.cmdCancel.getGuidance() };
		if (0 != RJComDialog.show(this, super.getMsg(6010, 9101), 0, contentCon, contentCon[1])) {
			return;
		}
		StatusInit();
		horcRCUPresetTableDisplay();
	}

	/**
	 * Sends the RCU operations of the preset list in one apply; each keeps its result.
	 */
	public boolean applyExe() {
		boolean bRet = false;
		msgInf = null;
		super.waitCtl();
		// Errors from an earlier apply are cleared and each entry is handed to the data control in
		// list order; the result is read back assuming tDetail[i] belongs to entry i.
		for (int i = 0; i < setParam.size(); i++) {
			setParam.get(i).getErrorList().clear();
			super.getDataCtl().setObject(setParam.get(i).Obj);
		}
		// If the apply cannot start, msgInf is set and false is returned while the entries keep
		// empty error lists.
		if (!super.getDataCtl().Apply2Start()) {
			msgInf = super.getMsg(6010, 7301);
			return false;
		}
		super.getDataCtl().waitDC();
		super.waitCtl();
		ArrayList endStatus = super.getDataCtl().getEndStatus();
		int func = ((Integer) endStatus.get(0)).intValue();
		int code = ((Integer) endStatus.get(1)).intValue();
		// A non-zero function in the end status gives every entry the same function and code.
		if (func != 0) {
			msgInf = super.getMsg(func, code);
			for (int i = 0; i < setParam.size(); i++) {
				setParam.get(i).addErrorList(func, code);
			}
		} else {
			RCErrorInf errInf = (RCErrorInf) super.getDataCtl().getApply2Data();
			if (errInf != null && errInf.Rslt == 0) {
				bRet = true;
			} else {
				// Without a result object, function 6010 with code 7302 is used; otherwise Rslt is
				// mapped by getRmcpErrcd under function 6005.
				int errcd = (errInf == null) ? 7302 : RJRmcpError.getRmcpErrcd(errInf.Rslt);
				int errFunc = (errInf == null) ? 6010 : 6005;
				msgInf = super.getMsg(errFunc, errcd);
				for (int i = 0; i < setParam.size(); i++) {
					int cd = errcd;
					// An entry with a detail record gets its own mapped code, while entries past
					// the end of tDetail keep the overall code; a code of 0 is stored with
					// function 0 instead of errFunc.
					if (errInf != null && errInf.tDetail != null && i < errInf.tDetail.length) {
						cd = RJRmcpError.getRmcpErrcd(errInf.tDetail[i].ErrCode);
					}
					setParam.get(i).addErrorList(cd == 0 ? 0 : errFunc, cd);
				}
			}
		}
		// A message with error level 9 is not shown here; any other failure message is shown after
		// conversion by RJRmcpErrMsgChg.
		if (!bRet && msgInf != null && msgInf.getErrorLevel() != 9) {
			Object[] contentOK = new Object[] { RJHorcGuide.cmdOK.getGuidance() };
			RJComDialog.show(this, new RJRmcpErrMsgChg(super.getRmcpDataCtl()).chgRmcpErrMsg(msgInf), 0,
					msgInf.getIconClass(), contentOK, contentOK[0]);
		}
		applyErrFlg = bRet;
		return bRet;
	}

	void horcTimerReceived() {
		// After a failed apply the entries stay queued with their errors and only the preset table
		// is redrawn; after a success, or when there is no list, the panel resets, the tree is
		// rebuilt from the reloaded data and the apply message is posted.
		if (!applyErrFlg && setParam != null) {
			horcRCUPresetTableDisplay();
		} else {
			StatusInit();
			horcRCUTreeDisplay();
			horcRCUPresetTableDisplay();
			putApplyMSG(null);
		}
		// Reset so that a later timer event without a new failure takes the reset path.
		applyErrFlg = true;
		buttonControl();
	}
}
