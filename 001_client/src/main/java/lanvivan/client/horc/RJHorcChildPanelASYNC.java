/*
 * Two tables are split vertically: the upper lists the CT groups read through the data control,
 * and the lower shows the preset operations kept in setParam. Right-click menus start one kind of
 * operation at a time, recorded in opeType. Adding and option changes go through a modal
 * RJHorcAddCTGPanel dialog that calls back paramSetEnd, while deletion adds presets at once.
 * Apply, after confirmation, sends all presets as one command on a worker thread and reloads the
 * data. A one-shot Swing timer then redraws the tables on the event thread. renewData queues the
 * LDKC index and CT group requests, and postRenewData reads the result into ctgList before
 * showPanel draws the tables.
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
import javax.swing.WindowConstants;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataRmcp1CTG;
import lanvivan.client.data.RJDataRmcpAllCTG;
import lanvivan.serverux.dataimpl.RCErrorInf;
import lanvivan.serverux.dataimpl.RMCPAdd1CTG;
import lanvivan.serverux.dataimpl.RMCPAddCTG;
import lanvivan.serverux.dataimpl.RMCPChange1CTGOption;
import lanvivan.serverux.dataimpl.RMCPChangeCTGOption;
import lanvivan.serverux.dataimpl.RMCPDeleteCTG;

/**
 * Asynchronous operation tab of the remote copy: the consistency groups (CT groups) of the
 * storage system; their registration, option change and deletion are set in the preset list
 * until Apply sends them, and the detail of a group opens in its dialog.
 */
public class RJHorcChildPanelASYNC extends RJRmcpComPanel implements RJRmcpMacro {

	/** Operations: 1 add, 2 change option, 3 delete */
	static final int OPE_ADD = 1;
	static final int OPE_OPTION = 2;
	static final int OPE_DELETE = 3;

	JPanel horcChildPanelASYNC = new JPanel();
	JPanel TOne = new JPanel();
	JLabel TopTitle = new JLabel();
	JButton horcBtnApply = new JButton();
	JButton horcBtnCancel = new JButton();
	JLabel horcLabelAsyncOpe = new JLabel();
	JLabel jLabel_PresetCount = new JLabel();

	JScrollPane horcCTGTableScrlPane = new JScrollPane();
	JTable horcCTGTable = new JTable();
	RJComEETableModel horcCTGTableModel = new RJComEETableModel();
	RJComTblCRenderer horcCTGTableRend = new RJComTblCRenderer();
	JScrollPane horcCTGPresetTableScrlPane = new JScrollPane();
	JTable horcCTGPresetTable = new JTable();
	RJComEETableModel horcCTGPresetTableModel = new RJComEETableModel();
	RJComTblCRenderer horcCTGPresetTableRend = new RJComTblCRenderer();
	JSplitPane m_SplitPane = new JSplitPane();

	JPopupMenu horcPopupMenuCTG = new JPopupMenu();
	JMenuItem menuItemDetail;
	JMenuItem menuItemAddCTG;
	JMenuItem menuItemCTGOption;
	JMenuItem menuItemDelCTG;
	JPopupMenu horcPresetPopupMenu = new JPopupMenu();
	JMenuItem horcPresetMenuItemDelete;

	RJRmcpGuide RJHorcGuide;
	String sTRCKey;
	RJRmcpGetCTGInfo getCTGInfo;

	/**
	 * 0 means no pending operation; otherwise one of the OPE_ values. The menus enable an item
	 * only when opeType is 0 or the same kind, so presets never mix kinds.
	 */
	int opeType = 0;
	/** Operations set (RJRmcpPresetData: RMCPAdd1CTG, RMCPChange1CTGOption, RMCPDeleteCTG) */
	ArrayList setParam;
	/**
	 * Working command given to the add or option dialog; paramSetEnd copies its entries into
	 * setParam and then clears both fields.
	 */
	RMCPAddCTG addCTG;
	RMCPChangeCTGOption chgCTG;
	RJComModalDialog dialog;
	RJDataMsg msgInf;

	/** RJDataRmcp1CTG of the 128 CT groups and the numbers of the rows of the table */
	ArrayList ctgList = new ArrayList();
	/**
	 * rowCTG maps a row index of the upper table to its CT group number, valid for the first
	 * numOfRow entries; ctgList is indexed by group number.
	 */
	int[] rowCTG = new int[128];
	int numOfRow = 0;
	/** Number of the CT group shown in the detail dialog, when it is set */
	int currentCTG = -1;
	/**
	 * False after a failed refresh, which makes showPanel return false until renewData sets it
	 * again.
	 */
	boolean bShowFlag = true;
	/**
	 * False after a failed apply, so the timer keeps the presets and shows their errors; the timer
	 * sets it back to true.
	 */
	boolean applyErrFlg = true;
	/**
	 * Made one-shot in jbInit; the apply thread starts it so that horcTimerReceived runs on the
	 * Swing event thread once the work is done.
	 */
	private javax.swing.Timer horcTimer = new javax.swing.Timer(1, null);
	/**
	 * Apply worker thread; while it is alive, another Apply is ignored.
	 */
	Thread th = null;

	public RJHorcChildPanelASYNC(RJRmcpDataControl dataCtl) {
		super(dataCtl);
		RJHorcGuide = dataCtl.getRmcpGuide();
		sTRCKey = RJHorcGuide.getTRCKey();
		getCTGInfo = new RJRmcpGetCTGInfo(dataCtl);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// StatusInit runs after jbInit because it sets the label and the buttons built there.
		StatusInit();
	}

	void jbInit() throws Exception {
		menuItemDetail = new JMenuItem(RJHorcGuide.ChildAsyncCtgDetail.getGuidance());
		menuItemAddCTG = new JMenuItem(RJHorcGuide.ChildAsyncAssignCtg.getGuidance());
		menuItemCTGOption = new JMenuItem(RJHorcGuide.ChildAsyncCtGroupOption.getGuidance());
		menuItemDelCTG = new JMenuItem(RJHorcGuide.ChildAsyncReleaseCtg.getGuidance());
		horcPresetMenuItemDelete = new JMenuItem(RJHorcGuide.cmdOmit.getGuidance());

		setBackground(RJHorcGuide.ASYNC_BASEPanelBgClr.getColor());
		setPreferredSize(new Dimension(800, 570));
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		horcChildPanelASYNC.setLayout(null);
		horcChildPanelASYNC.setBackground(RJHorcGuide.ASYNC_IDENTPanelBgClr.getColor());

		TOne.setBackground(RJHorcGuide.TOCLR.getColor());
		TOne.setBounds(new Rectangle(4, 4, 12, 24));
		TopTitle.setText(RJHorcGuide.TopTitleAsync.getGuidance());
		TopTitle.setFont(RJComFont.ppTitleFont);
		TopTitle.setForeground(RJHorcGuide.ASYNC_TopTitleForeClr.getColor());
		TopTitle.setBounds(new Rectangle(24, 4, 600, 24));

		JButton[] btns = { horcBtnApply, horcBtnCancel };
		lanvivan.client.data.RJDataWndInf[][] texts = { { RJHorcGuide.ASYNC_cmdApply, RJHorcGuide.ASYNC_cmdApply_T },
				{ RJHorcGuide.ASYNC_cmdCancel, RJHorcGuide.ASYNC_cmdCancel_T } };
		for (int i = 0; i < btns.length; i++) {
			btns[i].setBackground(RJHorcGuide.ASYNC_BtnBgClr.getColor());
			btns[i].setForeground(RJHorcGuide.ASYNC_BtnForeClr.getColor());
			btns[i].setFont(RJComFont.buttonFont);
			btns[i].setText(texts[i][0].getGuidance());
			btns[i].setToolTipText(texts[i][1].getGuidance());
			// Apply sits at x 575 and Cancel at x 682, both at y 501.
			btns[i].setBounds(new Rectangle(575 + i * 107, 501, 102, 24));
			horcChildPanelASYNC.add(btns[i], null);
		}

		JLabel label = new JLabel(RJHorcGuide.Label_Operation.getGuidance());
		label.setFont(RJComFont.labelFont);
		label.setForeground(RJHorcGuide.RCInfoForeClr.getColor());
		horcLabelAsyncOpe.setFont(RJComFont.labelFont);
		horcLabelAsyncOpe.setForeground(RJHorcGuide.RCInfoForeClr.getColor());
		jLabel_PresetCount.setFont(RJComFont.labelFont);
		jLabel_PresetCount.setForeground(RJHorcGuide.RCInfoForeClr.getColor());
		JPanel bottom = new JPanel(new BorderLayout(8, 0));
		bottom.setBackground(RJHorcGuide.RCInfoBgClr.getColor());
		bottom.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		bottom.add(label, BorderLayout.WEST);
		bottom.add(horcLabelAsyncOpe, BorderLayout.CENTER);
		bottom.add(jLabel_PresetCount, BorderLayout.EAST);
		JLabel presetTitle = new JLabel(RJHorcGuide.RCPresetTitle.getGuidance());
		presetTitle.setFont(RJComFont.labelFont);
		presetTitle.setForeground(RJHorcGuide.RCPresetTitleForeClr.getColor());
		JPanel presetPanel = new JPanel(new BorderLayout());
		presetPanel.add(presetTitle, BorderLayout.NORTH);
		presetPanel.add(horcCTGPresetTableScrlPane, BorderLayout.CENTER);
		presetPanel.add(bottom, BorderLayout.SOUTH);

		horcCTGTableScrlPane.getViewport().add(horcCTGTable, null);
		horcCTGPresetTableScrlPane.getViewport().add(horcCTGPresetTable, null);
		horcCTGTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		horcCTGPresetTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		m_SplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		m_SplitPane.setDividerLocation(280);
		m_SplitPane.setBounds(new Rectangle(11, 45, 777, 454));
		m_SplitPane.add(horcCTGTableScrlPane, JSplitPane.TOP);
		m_SplitPane.add(presetPanel, JSplitPane.BOTTOM);

		horcChildPanelASYNC.add(TOne, null);
		horcChildPanelASYNC.add(TopTitle, null);
		horcChildPanelASYNC.add(m_SplitPane, null);
		add(horcChildPanelASYNC, BorderLayout.CENTER);

		JMenuItem[] items = { menuItemDetail, menuItemAddCTG, menuItemCTGOption, menuItemDelCTG };
		for (int i = 0; i < items.length; i++) {
			items[i].setFont(RJComFont.menuFont);
			horcPopupMenuCTG.add(items[i]);
		}
		horcPresetMenuItemDelete.setFont(RJComFont.menuFont);
		horcPresetPopupMenu.add(horcPresetMenuItemDelete);
		horcTimer.setRepeats(false);

		horcBtnApply.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { horcBtnApply_actionPerformed(e); }
		});
		horcBtnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { horcBtnCancel_actionPerformed(e); }
		});
		MouseAdapter tableListener = new MouseAdapter() {
			public void mouseClicked(MouseEvent e) { horcCTGTable_mouseClicked(e); }
		};
		horcCTGTable.addMouseListener(tableListener);
		horcCTGTableScrlPane.addMouseListener(tableListener);
		MouseAdapter presetListener = new MouseAdapter() {
			public void mouseClicked(MouseEvent e) { horcCTGPresetTable_mouseClicked(e); }
		};
		horcCTGPresetTable.addMouseListener(presetListener);
		horcCTGPresetTableScrlPane.addMouseListener(presetListener);
		menuItemDetail.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { menuItemDetail_actionPerformed(e); }
		});
		menuItemAddCTG.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { menuItemAddCTG_actionPerformed(e); }
		});
		menuItemCTGOption.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { menuItemCTGOption_actionPerformed(e); }
		});
		menuItemDelCTG.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { menuItemDelCTG_actionPerformed(e); }
		});
		horcPresetMenuItemDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { horcPresetMenuItemDelete_actionPerformed(e); }
		});
		horcTimer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { horcTimerReceived(); }
		});
	}

	void StatusInit() {
		// setParam = null drops all presets together with the pending operation.
		opeType = 0;
		setParam = null;
		addCTG = null;
		chgCTG = null;
		horcLabelAsyncOpe.setText(RJHorcGuide.GuidstrNoOperation.getGuidance());
		buttonControl();
	}

	void buttonControl() {
		// A permission value of 1 allows writing; both buttons need it and a pending operation.
		boolean bWrite = (hasWritePermission(RJHorcGuide.getPPFunc(), RJHorcGuide.getPPTabBase()) == 1);
		horcBtnApply.setEnabled(bWrite && opeType != 0);
		horcBtnCancel.setEnabled(bWrite && opeType != 0);
	}

	public boolean chkSts() {
		return opeType != 0;
	}

	public boolean chgTab() {
		// With nothing pending the tab may change without asking; otherwise the base class
		// decides, and on a change the presets are dropped.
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
		// Leaving modify mode successfully drops the presets and redraws the emptied preset table.
		if (bOK && !bOnModify) {
			StatusInit();
			horcCTGPresetTableDisplay();
		}
		buttonControl();
		return bOK;
	}

	public void refreshEndChk(int errorLevel, int recvFlg, boolean bPadding) {
		// A failed refresh marks the panel as not showable and passes the error on unchanged.
		if (errorLevel != 0) {
			bShowFlag = false;
			super.refreshEndChk(errorLevel, recvFlg, bPadding);
			return;
		}
		// On success the data is loaded again here. If that fails, elements 0 and 1 of the data
		// control's end status replace the error level and receive flag, and padding is turned
		// off.
		renewData();
		bShowFlag = startAndWaitRenewData();
		if (bShowFlag) {
			// Cleared so the next showPanel does not queue the requests again.
			bInitReq = false;
		} else {
			ArrayList errData = super.getDataCtl().getEndStatus();
			errorLevel = ((Integer) errData.get(0)).intValue();
			recvFlg = ((Integer) errData.get(1)).intValue();
			bPadding = false;
		}
		super.refreshEndChk(errorLevel, recvFlg, bPadding);
	}

	public boolean showPanel(boolean bInitFlg) {
		if (!bInitFlg) {
			StatusInit();
		}
		// Requests are queued only when bInitReq is set and none are waiting (hasRenewData() is
		// 0).
		if (bInitReq && 0 == hasRenewData()) {
			renewData();
		}
		if (!bShowFlag) {
			return false;
		}
		// Waiting requests are sent and awaited; a failure stops the display.
		if (0 < hasRenewData() && !startAndWaitRenewData()) {
			return false;
		}
		if (!postRenewData()) {
			return false;
		}
		bInitReq = true;
		horcCTGTableDisplay();
		horcCTGPresetTableDisplay();
		buttonControl();
		return true;
	}

	/**
	 * Queues two requests in order, the LDKC index and then the CT group data with argument 0; it
	 * always returns true.
	 */
	public boolean renewData() {
		bShowFlag = true;
		RJRmcpRenewRequest request = new RJRmcpRenewRequest();
		request.getLDKCIndex();
		entryRenewData(request);
		request = new RJRmcpRenewRequest();
		request.getRmcpCTG(0);
		entryRenewData(request);
		return true;
	}

	public boolean postRenewData() {
		RJDataRmcpAllCTG allCTG = getDataCtl().getRmcpAllCTGData();
		if (allCTG == null) {
			putLog(sTRCKey, "postRenewData()", "allCTG = null", 0);
			return false;
		}
		ctgList = getCTGInfo.get1CTGArray(allCTG);
		// Fewer than 128 entries count as a failure, since group numbers up to 127 index ctgList
		// directly.
		return ctgList.size() >= 128;
	}

	//////////////////////////////////
	// CTGテーブル
	//////////////////////////////////
	/**
	 * The CT groups this copy may use: registered by it, or free.
	 */
	void horcCTGTableDisplay() {
		String[] header = RJHorcGuide.isCuFreeAP() ? RJHorcGuide.colmCTG_CUFree : RJHorcGuide.colmCTG;
		// The returned row count sizes the table, and rowCTG then holds the group number of each
		// row, as getSelectedCTGs reads it.
		numOfRow = getCTGInfo.horcGetNumOfCTG(0x5000, ctgList, rowCTG);
		String[][] data = new String[numOfRow][header.length];
		int[][] value = new int[numOfRow][header.length];
		for (int i = 0; i < numOfRow; i++) {
			for (int j = 0; j < header.length; j++) {
				// Every cell starts as "", so a cell the fill step leaves alone shows blank rather
				// than null.
				data[i][j] = "";
			}
		}
		getCTGInfo.horcSetCTGTableData(numOfRow, ctgList, rowCTG, data, value);
		int[] width = new int[header.length];
		getCTGInfo.setCTGColmWidth(width);
		// Columns from index 9 onward get width 100, replacing setCTGColmWidth's values; a header
		// of 9 columns or fewer keeps them all.
		for (int j = 9; j < width.length; j++) {
			width[j] = 100;
		}
		RJRCCellDatExt[][] cell = new RJRCCellDatExt[numOfRow][header.length];
		RJRmcpMakeTable.makeRmcpTable(data, header, horcCTGTable, horcCTGTableModel, horcCTGTableRend, cell, value, width);
	}

	/** The CT group numbers of the selected rows */
	int[] getSelectedCTGs() {
		int[] rows = RJRmcpMakeTable.originalIndex(horcCTGTable);
		int[] ctgs = new int[rows.length];
		for (int i = 0; i < rows.length; i++) {
			ctgs[i] = rowCTG[rows[i]];
		}
		return ctgs;
	}

	boolean isRegistered(int ctg) {
		return ((RJDataRmcp1CTG) ctgList.get(ctg)).getRegist() == 1;
	}

	void horcCTGTable_mouseClicked(MouseEvent e) {
		// Only a plain right click counts: getModifiers must equal BUTTON3_MASK exactly, so for
		// example Shift with a right click does nothing. An empty table shows no menu.
		if (e.getModifiers() != InputEvent.BUTTON3_MASK || numOfRow == 0) {
			return;
		}
		RJRmcpMakeTable.listRClickCtrl(horcCTGTable, new Point(e.getX(), e.getY()));
		int[] ctgs = getSelectedCTGs();
		// Counts how many of the selected groups are registered.
		int regist = 0;
		for (int i = 0; i < ctgs.length; i++) {
			regist += isRegistered(ctgs[i]) ? 1 : 0;
		}
		boolean bWrite = (hasWritePermission(RJHorcGuide.getPPFunc(), RJHorcGuide.getPPTabBase()) == 1);
		// Detail needs exactly one registered group. Add needs none registered, while option and
		// delete need all registered. For example, groups 3 (registered) and 5 (free) give regist
		// 1 of 2, so add, option and delete stay disabled.
		menuItemDetail.setEnabled(ctgs.length == 1 && regist == 1);
		menuItemAddCTG.setEnabled(bWrite && ctgs.length > 0 && regist == 0 && (opeType == 0 || opeType == OPE_ADD));
		menuItemCTGOption.setEnabled(bWrite && ctgs.length > 0 && regist == ctgs.length && (opeType == 0 || opeType == OPE_OPTION));
		menuItemDelCTG.setEnabled(bWrite && ctgs.length > 0 && regist == ctgs.length && (opeType == 0 || opeType == OPE_DELETE));
		horcPopupMenuCTG.show(horcCTGTable, e.getX(), e.getY());
	}

	RJComModalDialog newDialog() {
		// The dialog is owned by the nearest Frame ancestor and is modal.
		RJComModalDialog dlg = new RJComModalDialog((Frame) SwingUtilities.getAncestorOfClass(Frame.class, this),
				getRmcpDataCtl().getDlgTitle(), true);
		dlg.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		dlg.setResizable(false);
		return dlg;
	}

	void showDialog(RJRmcpComPanel panel) {
		dialog.getContentPane().add(panel, null);
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		// show on a modal dialog blocks the caller until the dialog is closed.
		dialog.show();
	}

	void menuItemDetail_actionPerformed(ActionEvent e) {
		int[] ctgs = getSelectedCTGs();
		// Remembered so setCurrentIndex can select the row of the group shown in the dialog.
		currentCTG = ctgs[0];
		dialog = newDialog();
		RJHorcCTGDetailPanel detail = new RJHorcCTGDetailPanel(getRmcpDataCtl(), this,
				(short) ((RJDataRmcp1CTG) ctgList.get(ctgs[0])).getLDKC(), ctgs[0], dialog, getParent());
		showDialog(detail);
	}

	void menuItemAddCTG_actionPerformed(ActionEvent e) {
		int[] ctgs = getSelectedCTGs();
		addCTG = new RMCPAddCTG();
		addCTG.NumofCTG = ctgs.length;
		for (int i = 0; i < ctgs.length; i++) {
			addCTG.Add1CTG[i] = new RMCPAdd1CTG();
			addCTG.Add1CTG[i].CTGNo = ctgs[i];
		}
		// opeType is set before the dialog opens; a cancel that leaves no presets resets it
		// through paramSetEnd.
		opeType = OPE_ADD;
		horcLabelAsyncOpe.setText(RJHorcGuide.ChildAsyncAssignCtg.getGuidance());
		dialog = newDialog();
		showDialog(new RJHorcAddCTGPanel(getRmcpDataCtl(), this, addCTG, ctgs, dialog, 0));
	}

	void menuItemCTGOption_actionPerformed(ActionEvent e) {
		int[] ctgs = getSelectedCTGs();
		chgCTG = new RMCPChangeCTGOption();
		chgCTG.NumofCTG = ctgs.length;
		for (int i = 0; i < ctgs.length; i++) {
			RJDataRmcp1CTG ctg = (RJDataRmcp1CTG) ctgList.get(ctgs[i]);
			chgCTG.Change1CTG[i] = new RMCPChange1CTGOption();
			chgCTG.Change1CTG[i].CTGNo = ctgs[i];
			// Each entry is filled with the group's current values so the dialog starts from them;
			// Type is getESCONorFIBRE shifted left by 3, so 1 becomes 8.
			chgCTG.Change1CTG[i].Type = ctg.getESCONorFIBRE() << 3;
			chgCTG.Change1CTG[i].SfOverTime = ctg.getSfOverTime();
			chgCTG.Change1CTG[i].ThSfLimitFlg = ctg.getThSfLimitFlg();
		}
		opeType = OPE_OPTION;
		horcLabelAsyncOpe.setText(RJHorcGuide.ChildAsyncCtGroupOption.getGuidance());
		dialog = newDialog();
		showDialog(new RJHorcAddCTGPanel(getRmcpDataCtl(), this, chgCTG, ctgs, dialog));
	}

	void menuItemDelCTG_actionPerformed(ActionEvent e) {
		int[] ctgs = getSelectedCTGs();
		// Deleting needs no dialog. Each group becomes its own one-group preset, so rows can be
		// omitted one at a time; applyExe merges them again.
		if (setParam == null) {
			setParam = new ArrayList();
		}
		for (int i = 0; i < ctgs.length; i++) {
			RMCPDeleteCTG del = new RMCPDeleteCTG();
			del.NumofCTG = 1;
			del.CTGNo[0] = ctgs[i];
			RJRmcpPresetData preset = new RJRmcpPresetData();
			preset.Obj = del;
			setParam.add(preset);
		}
		opeType = OPE_DELETE;
		horcLabelAsyncOpe.setText(RJHorcGuide.ChildAsyncReleaseCtg.getGuidance());
		horcCTGPresetTableDisplay();
		buttonControl();
	}

	/**
	 * Back from a dialog: the groups it set become preset rows.
	 */
	public void paramSetEnd(boolean enter) {
		dialog = null;
		if (enter) {
			if (setParam == null) {
				setParam = new ArrayList();
			}
			// Each group of the dialog's command becomes one preset row, added after any presets
			// already there.
			if (opeType == OPE_ADD && addCTG != null) {
				for (int i = 0; i < addCTG.NumofCTG; i++) {
					RJRmcpPresetData preset = new RJRmcpPresetData();
					preset.Obj = addCTG.Add1CTG[i];
					setParam.add(preset);
				}
			} else if (opeType == OPE_OPTION && chgCTG != null) {
				for (int i = 0; i < chgCTG.NumofCTG; i++) {
					RJRmcpPresetData preset = new RJRmcpPresetData();
					preset.Obj = chgCTG.Change1CTG[i];
					setParam.add(preset);
				}
			}
		} else if (setParam == null || setParam.size() == 0) {
			StatusInit();
		}
		addCTG = null;
		chgCTG = null;
		horcCTGPresetTableDisplay();
		buttonControl();
	}

	/**
	 * The next (or previous) CT group of the table after ctg, for the detail dialog.
	 * @param dir RJHorcCTGDetailPanel.SELECT_NEXT or SELECT_PREVIOUS
	 * @return its number, -1 when there is none
	 */
	public int getPrevNext(int ctg, int dir) {
		// Scans every row and skips unregistered groups. SELECT_NEXT keeps the smallest number
		// above ctg; otherwise the largest number below it. With groups 2, 5 and 9 registered and
		// ctg 5, next is 9 and previous is 2; from 9 the next is -1.
		int found = -1;
		for (int i = 0; i < numOfRow; i++) {
			int n = rowCTG[i];
			if (!isRegistered(n)) {
				continue;
			}
			if (dir == RJHorcCTGDetailPanel.SELECT_NEXT) {
				if (n > ctg && (found == -1 || n < found)) {
					found = n;
				}
			} else if (n < ctg && n > found) {
				found = n;
			}
		}
		return found;
	}

	/**
	 * The detail dialog shows another group: its row is selected in the table.
	 * @param bInit true when the dialog opens
	 */
	public void setCurrentIndex(boolean bInit) {
		// Every row whose number equals currentCTG is selected; if none matches, the selection
		// stays as it was.
		for (int i = 0; i < numOfRow; i++) {
			if (rowCTG[i] == currentCTG) {
				horcCTGTable.setRowSelectionInterval(i, i);
			}
		}
	}

	void horcCTGPresetTableDisplay() {
		int size = (setParam == null) ? 0 : setParam.size();
		String[] header;
		switch (opeType) {
		case OPE_ADD:
		case OPE_OPTION:
			header = RJHorcGuide.colmAddCTG;
			break;
		case OPE_DELETE:
			header = RJHorcGuide.colmDelCTG;
			break;
		// With no operation the table shows the plain preset header and no rows, whatever setParam
		// holds.
		default:
			header = RJHorcGuide.colmPreset;
			size = 0;
		}
		String[][] data = new String[size][header.length];
		int[][] value = new int[size][header.length];
		int[] width = new int[header.length];
		for (int i = 0; i < size; i++) {
			for (int j = 0; j < header.length; j++) {
				data[i][j] = "";
			}
		}
		for (int j = 0; j < width.length; j++) {
			width[j] = 100;
		}
		if (size > 0) {
			switch (opeType) {
			case OPE_ADD:
				getCTGInfo.horcSetCTGTableDataForAddCTG(size, setParam, data, value, width);
				break;
			case OPE_OPTION:
				getCTGInfo.horcSetCTGTableDataForCTGOpt(size, setParam, data, value, width);
				break;
			default:
				// Only delete reaches this case, since size stays 0 without an operation; its rows
				// also need ctgList.
				getCTGInfo.horcSetCTGTableDataForDelCTG(setParam, ctgList, data, value);
				break;
			}
		}
		RJRCCellDatExt[][] cell = new RJRCCellDatExt[size][header.length];
		RJRmcpMakeTable.makeRmcpTable(data, header, horcCTGPresetTable, horcCTGPresetTableModel,
				horcCTGPresetTableRend, cell, value, width);
		jLabel_PresetCount.setText(RJHorcGuide.RCPresetTitle.getGuidance() + ": " + size);
	}

	void horcCTGPresetTable_mouseClicked(MouseEvent e) {
		// The preset menu appears only on a plain right click while presets exist.
		if (e.getModifiers() != InputEvent.BUTTON3_MASK || setParam == null || setParam.size() == 0) {
			return;
		}
		RJRmcpMakeTable.listRClickCtrl(horcCTGPresetTable, new Point(e.getX(), e.getY()));
		horcPresetMenuItemDelete.setEnabled(hasWritePermission(RJHorcGuide.getPPFunc(), RJHorcGuide.getPPTabBase()) == 1);
		horcPresetPopupMenu.show(horcCTGPresetTable, e.getX(), e.getY());
	}

	void horcPresetMenuItemDelete_actionPerformed(ActionEvent e) {
		int[] rows = RJRmcpMakeTable.originalIndex(horcCTGPresetTable);
		// Removal runs from the last selected index backwards, so when the indices ascend,
		// removing one does not shift those still to remove.
		for (int i = rows.length - 1; i >= 0; i--) {
			setParam.remove(rows[i]);
		}
		// Omitting the last preset returns the panel to no operation.
		if (setParam.size() == 0) {
			StatusInit();
		}
		horcCTGPresetTableDisplay();
	}

	//////////////////////////////////
	// Apply / Cancel
	//////////////////////////////////
	void horcBtnApply_actionPerformed(ActionEvent e) {
		Object[] contentCon = new Object[] { RJHorcGuide.cmdOK.getGuidance(), RJHorcGuide.cmdCancel.getGuidance() };
		// Anything but the first option, OK, ends here without sending.
		if (0 != RJComDialog.show(this, getMsg(6010, 9102), 0, contentCon, contentCon[1])) {
			return;
		}
		if (th != null && th.isAlive()) {
			return;
		}
		th = new Thread() {
			public void run() {
				try {
					// The worker shows progress and sends the command. On failure, a nonzero
					// getEndMngSts ends the request with level and 0 and starts the timer without
					// reloading. Otherwise it ends the request and reloads the data. closeProgress
					// runs on every path; after an exception the timer is not started.
					openProgress();
					boolean bRet = applyExe();
					if (!bRet && msgInf != null) {
						int errorLevel = msgInf.getErrorLevel();
						if (getEndMngSts(errorLevel) != 0) {
							endRequest(errorLevel, 0);
							horcTimer.start();
							return;
						}
						endRequest(errorLevel);
					}
					renewData();
					startAndWaitRenewData();
					postRenewData();
				} catch (Exception ex) {
					ExceptionProcess(ex);
					return;
				} finally {
					closeProgress();
				}
				horcTimer.start();
			}
		};
		th.start();
	}

	void horcBtnCancel_actionPerformed(ActionEvent e) {
		Object[] contentCon = new Object[] { RJHorcGuide.cmdOK.getGuidance(), RJHorcGuide.cmdCancel.getGuidance() };
		if (0 != RJComDialog.show(this, super.getMsg(6010, 9101), 0, contentCon, contentCon[1])) {
			return;
		}
		StatusInit();
		horcCTGPresetTableDisplay();
	}

	/**
	 * The preset rows go as one command: the groups to add, to change or to delete.
	 */
	public boolean applyExe() {
		// Cleared so the worker does not read a message left by an earlier apply.
		msgInf = null;
		super.waitCtl();
		// setParam is not null here: Apply is enabled only while an operation is pending, and each
		// pending operation has presets.
		int size = setParam.size();
		if (opeType == OPE_ADD) {
			RMCPAddCTG add = new RMCPAddCTG();
			add.NumofCTG = size;
			for (int i = 0; i < size; i++) {
				add.Add1CTG[i] = (RMCPAdd1CTG) ((RJRmcpPresetData) setParam.get(i)).Obj;
			}
			super.getDataCtl().setRMCPAddCTG(add);
		} else if (opeType == OPE_OPTION) {
			RMCPChangeCTGOption chg = new RMCPChangeCTGOption();
			chg.NumofCTG = size;
			for (int i = 0; i < size; i++) {
				chg.Change1CTG[i] = (RMCPChange1CTGOption) ((RJRmcpPresetData) setParam.get(i)).Obj;
			}
			super.getDataCtl().setRMCPChangeCTGOption(chg);
		} else {
			RMCPDeleteCTG del = new RMCPDeleteCTG();
			del.NumofCTG = size;
			for (int i = 0; i < size; i++) {
				// Each delete preset holds one group at CTGNo[0]; they are merged into one
				// command, so presets for groups 4 and 7 give NumofCTG 2 and CTGNo 4, 7.
				del.CTGNo[i] = ((RMCPDeleteCTG) ((RJRmcpPresetData) setParam.get(i)).Obj).CTGNo[0];
			}
			super.getDataCtl().setRMCPDeletaCTG(del);
		}
		// If the command cannot be started, message 6010/7301 is kept and the apply counts as
		// failed.
		if (!super.getDataCtl().Apply2Start()) {
			msgInf = super.getMsg(6010, 7301);
			applyErrFlg = false;
			return false;
		}
		super.getDataCtl().waitDC();
		super.waitCtl();
		ArrayList endStatus = super.getDataCtl().getEndStatus();
		int func = ((Integer) endStatus.get(0)).intValue();
		int code = ((Integer) endStatus.get(1)).intValue();
		boolean bRet = false;
		// A nonzero function code in the end status is the error itself. Otherwise the result data
		// decides: Rslt 0 succeeds, missing data gives 6010/7302, and any other Rslt gives 6005
		// with the code from RJRmcpError.
		if (func != 0) {
			msgInf = super.getMsg(func, code);
		} else {
			RCErrorInf errInf = (RCErrorInf) super.getDataCtl().getApply2Data();
			if (errInf != null && errInf.Rslt == 0) {
				bRet = true;
			} else {
				func = (errInf == null) ? 6010 : 6005;
				code = (errInf == null) ? 7302 : RJRmcpError.getRmcpErrcd(errInf.Rslt);
				msgInf = super.getMsg(func, code);
			}
		}
		// Every preset records the same result, 0 and 0 on success, so a failed apply shows its
		// error on each row.
		for (int i = 0; i < size; i++) {
			((RJRmcpPresetData) setParam.get(i)).addErrorList(bRet ? 0 : func, bRet ? 0 : code);
		}
		// Messages with error level 9 get no dialog here; the worker still passes the level to
		// endRequest.
		if (!bRet && msgInf != null && msgInf.getErrorLevel() != 9) {
			Object[] contentOK = new Object[] { RJHorcGuide.cmdOK.getGuidance() };
			RJComDialog.show(this, new RJRmcpErrMsgChg(super.getRmcpDataCtl()).chgRmcpErrMsg(msgInf), 0,
					msgInf.getIconClass(), contentOK, contentOK[0]);
		}
		applyErrFlg = bRet;
		return bRet;
	}

	void horcTimerReceived() {
		// After a failed apply the presets and operation stay and are redrawn with their errors.
		// Otherwise everything is cleared, both tables are redrawn from the reloaded data and the
		// apply message is cleared.
		if (!applyErrFlg && setParam != null) {
			horcCTGPresetTableDisplay();
		} else {
			StatusInit();
			horcCTGTableDisplay();
			horcCTGPresetTableDisplay();
			putApplyMSG(null);
		}
		applyErrFlg = true;
		buttonControl();
	}
}
