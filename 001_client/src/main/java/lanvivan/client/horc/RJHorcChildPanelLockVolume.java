/*
 * Shows the 32 lock IDs in a fixed table, each with its registered volume, serial number and
 * controller model, and keeps Set or Release operations in a preset table until Apply sends them.
 * renewData registers the LDKC index, all-lock-ID and RCU requests, and showPanel waits for them.
 * postRenewData then fills lockIDs and reads the open-volume LDEV index that Set draws its free
 * volumes from. A right-click on the lock table enables Set or Release; both build presets in
 * setParamTmp, and paramSetEnd moves them into setParam. Apply runs applyExe on a worker thread
 * and then starts a one-shot Swing timer, so horcTimerReceived redraws on the event thread. Once
 * opeType is non-zero, only more operations of the same kind can be added.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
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

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataMsg;
import lanvivan.common.Robj_interface_RJSetGettingParamVol;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.serverux.dataimpl.RCErrorInf;
import lanvivan.serverux.dataimpl.RJSetGettingParamVol;
import lanvivan.serverux.dataimpl.RMCPget1LockID;
import lanvivan.serverux.dataimpl.RMCPgetAllLockID;
import lanvivan.serverux.dataimpl.RMCPsetLockVol;

/**
 * Lock volume tab of the remote copy: the lock IDs, the volume of each and the remote storage
 * system it is used with. A volume is set to a free lock ID, or released from one, in the preset
 * list until Apply sends them.
 */
public class RJHorcChildPanelLockVolume extends RJRmcpComPanel implements RJRmcpMacro {

	/** Number of lock IDs */
	static final int MAX_LOCKID = 32;

	JPanel TOne = new JPanel();
	JLabel TopTitle = new JLabel();
	JButton horcBtnApply = new JButton();
	JButton horcBtnCancel = new JButton();
	JLabel horcLabelOpe = new JLabel();
	JTable horcLockTable = new JTable();
	RJComEETableModel horcLockTableModel = new RJComEETableModel();
	RJComTblCRenderer horcLockTableRend = new RJComTblCRenderer();
	JTable horcPresetTable = new JTable();
	RJComEETableModel horcPresetTableModel = new RJComEETableModel();
	RJComTblCRenderer horcPresetTableRend = new RJComTblCRenderer();
	JPopupMenu horcPopupMenu = new JPopupMenu();
	JMenuItem menuItemSet;
	JMenuItem menuItemRelease;

	/**
	 * Supplies the guidance texts, colours and permission keys; it is set in the constructor
	 * before jbInit reads from it.
	 */
	RJRmcpGuide RJHorcGuide;
	String sTRCKey;
	/** 0 none, ADD_LOCK_VOLUME_OPERATION or DEL_LOCK_VOLUME_OPERATION of RJHorcEditLockIDPanel */
	int opeType = 0;
	/** Operations set (RJRmcpPresetData holding an RJHorcEditLockIDPanel.RJHorcEditLockID) */
	ArrayList setParam;
	/**
	 * Presets built by the Set or Release now in progress; paramSetEnd(true) appends them to
	 * setParam and every paramSetEnd clears this list.
	 */
	ArrayList setParamTmp;
	RJComModalDialog dialog;
	/**
	 * Message of the last failed apply; the apply thread reads its error level to choose how the
	 * request ends.
	 */
	RJDataMsg msgInf;
	/** RMCPget1LockID of each lock ID (null when the storage system reports none) */
	RMCPget1LockID[] lockIDs = new RMCPget1LockID[MAX_LOCKID];
	/**
	 * showPanel refuses to show while this is false; renewData sets it back to true.
	 */
	boolean bShowFlag = true;
	/**
	 * Result of the last applyExe; horcTimerReceived keeps the presets only when this is false,
	 * then sets it back to true.
	 */
	boolean applyErrFlg = true;
	/**
	 * Fires once per start because jbInit turns repeats off, and a Swing timer fires on the event
	 * thread, so the apply thread uses it to hand the redraw back to the UI.
	 */
	private javax.swing.Timer horcTimer = new javax.swing.Timer(1, null);
	/**
	 * Apply thread; pressing Apply again while it is alive does nothing after the confirmation.
	 */
	Thread th = null;

	public RJHorcChildPanelLockVolume(RJRmcpDataControl dataCtl) {
		super(dataCtl);
		RJHorcGuide = dataCtl.getRmcpGuide();
		// The guide must be read before jbInit because jbInit takes every text and colour from it,
		// and StatusInit must follow jbInit because it writes to the label and buttons built
		// there.
		sTRCKey = RJHorcGuide.getTRCKey();
		jbInit();
		StatusInit();
	}

	void jbInit() {
		// Menu items are created here and not at the field because field initialisers run before
		// the constructor has set RJHorcGuide.
		menuItemSet = new JMenuItem(RJHorcGuide.DialogAddLockID.getGuidance());
		menuItemRelease = new JMenuItem(RJHorcGuide.LockVolume_cmdRelease.getGuidance());
		setBackground(RJHorcGuide.LockVolume_BaseBgClr.getColor());
		setPreferredSize(new Dimension(800, 570));
		setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

		TOne.setPreferredSize(new Dimension(12, 24));
		TOne.setBackground(RJHorcGuide.TOCLR.getColor());
		TopTitle.setText(RJHorcGuide.TopTitleLockVolume.getGuidance());
		TopTitle.setFont(RJComFont.ppTitleFont);
		TopTitle.setForeground(RJHorcGuide.PAIR_TopTitleForeClr.getColor());
		JPanel title = new JPanel(new BorderLayout(8, 0));
		title.setOpaque(false);
		title.add(TOne, BorderLayout.WEST);
		title.add(TopTitle, BorderLayout.CENTER);

		// With auto-resize off, the column widths given to makeRmcpTable stay as set and the
		// scroll pane scrolls sideways instead.
		horcLockTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		horcPresetTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		JScrollPane lockScroll = new JScrollPane(horcLockTable);
		JScrollPane presetScroll = new JScrollPane(horcPresetTable);
		JLabel presetTitle = new JLabel(RJHorcGuide.RCPresetTitle.getGuidance());
		presetTitle.setFont(RJComFont.labelFont);
		JPanel preset = new JPanel(new BorderLayout());
		preset.add(presetTitle, BorderLayout.NORTH);
		preset.add(presetScroll, BorderLayout.CENTER);
		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, lockScroll, preset);
		split.setDividerLocation(280);

		JButton[] btns = { horcBtnApply, horcBtnCancel };
		// The texts line up with btns by index: the first goes on Apply, the second on Cancel.
		lanvivan.client.data.RJDataWndInf[] texts = { RJHorcGuide.LockVolume_cmdApply, RJHorcGuide.LockVolume_cmdCancel };
		JPanel south = new JPanel(new BorderLayout(8, 0));
		south.setOpaque(false);
		JPanel btnPnl = new JPanel();
		btnPnl.setOpaque(false);
		for (int i = 0; i < btns.length; i++) {
			btns[i].setFont(RJComFont.buttonFont);
			btns[i].setText(texts[i].getGuidance());
			btnPnl.add(btns[i]);
		}
		horcLabelOpe.setFont(RJComFont.labelFont);
		south.add(horcLabelOpe, BorderLayout.CENTER);
		south.add(btnPnl, BorderLayout.EAST);

		add(title, BorderLayout.NORTH);
		add(split, BorderLayout.CENTER);
		add(south, BorderLayout.SOUTH);

		menuItemSet.setFont(RJComFont.menuFont);
		menuItemRelease.setFont(RJComFont.menuFont);
		horcPopupMenu.add(menuItemSet);
		horcPopupMenu.add(menuItemRelease);
		// One-shot timer: each start gives exactly one horcTimerReceived call.
		horcTimer.setRepeats(false);

		MouseAdapter tableListener = new MouseAdapter() {
			public void mouseClicked(MouseEvent e) { horcLockTable_mouseClicked(e); }
		};
		horcLockTable.addMouseListener(tableListener);
		// The scroll pane gets the same listener, so a right-click on the empty viewport below the
		// rows reaches the same handler.
		lockScroll.addMouseListener(tableListener);
		menuItemSet.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { menuItemSet_actionPerformed(e); }
		});
		menuItemRelease.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { menuItemRelease_actionPerformed(e); }
		});
		horcBtnApply.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { horcBtnApply_actionPerformed(e); }
		});
		horcBtnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancel drops every preset without asking, then redraws the now empty preset
				// table.
				StatusInit();
				horcPresetTableDisplay();
			}
		});
		horcTimer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { horcTimerReceived(); }
		});
	}

	void StatusInit() {
		// Clears the pending operation and both preset lists; it does not redraw the preset table,
		// so callers that need it empty call horcPresetTableDisplay afterwards.
		opeType = 0;
		setParam = null;
		setParamTmp = null;
		horcLabelOpe.setText(RJHorcGuide.Label_Operation.getGuidance() + " " + RJHorcGuide.GuidstrNoOperation.getGuidance());
		buttonControl();
	}

	void buttonControl() {
		// Write access means hasWritePermission returned exactly 1; any other value leaves Apply
		// and Cancel disabled.
		boolean bWrite = (hasWritePermission(RJHorcGuide.getPPFunc(), RJHorcGuide.getPPTabBase()) == 1);
		horcBtnApply.setEnabled(bWrite && opeType != 0);
		horcBtnCancel.setEnabled(bWrite && opeType != 0);
	}

	public boolean chkSts() {
		// True while an operation is pending, whether or not any preset has been added yet.
		return opeType != 0;
	}

	public boolean chgTab() {
		// With nothing pending, the tab may change at once; otherwise the superclass decides, and
		// a yes drops the presets.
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
		// When modify mode is turned off successfully, the pending presets are discarded and the
		// preset table is emptied.
		if (bOK && !bOnModify) {
			StatusInit();
			horcPresetTableDisplay();
		}
		buttonControl();
		return bOK;
	}

	public boolean showPanel(boolean bInitFlg) {
		if (!bInitFlg) {
			StatusInit();
		}
		// New requests are registered only when bInitReq asks for them and none are already
		// waiting (hasRenewData is 0).
		if (bInitReq && 0 == hasRenewData()) {
			renewData();
		}
		// Short-circuit order matters: the waiting requests must finish before postRenewData reads
		// their results, and postRenewData is skipped if they fail.
		if (!bShowFlag || (0 < hasRenewData() && !startAndWaitRenewData()) || !postRenewData()) {
			return false;
		}
		// Set after a successful show, so the next showPanel registers fresh requests.
		bInitReq = true;
		horcLockTableDisplay();
		horcPresetTableDisplay();
		buttonControl();
		return true;
	}

	public boolean renewData() {
		bShowFlag = true;
		// Only registers the three requests; they run when startAndWaitRenewData is called.
		RJRmcpRenewRequest request = new RJRmcpRenewRequest();
		request.getLDKCIndex();
		entryRenewData(request);
		request = new RJRmcpRenewRequest();
		request.getRmcpAllLockID();
		entryRenewData(request);
		request = new RJRmcpRenewRequest();
		request.getRmcpMRCU(0, 2);
		entryRenewData(request);
		return true;
	}

	/**
	 * The lock IDs by number, then the volumes that may be set to a lock ID.
	 */
	public boolean postRenewData() {
		// A fresh array, so a lock ID missing from the new answer shows as free instead of keeping
		// its old entry.
		lockIDs = new RMCPget1LockID[MAX_LOCKID];
		RMCPgetAllLockID all = getDataCtl().getRmcpAllLockIDData();
		if (all == null) {
			return false;
		}
		for (int i = 0; i < all.lockIDInfoArray.size(); i++) {
			RMCPget1LockID lock = (RMCPget1LockID) all.lockIDInfoArray.get(i);
			// Entries whose ID falls outside 0 to 31 are dropped, so lockIDs can be indexed by
			// lock ID.
			if (0 <= lock.iLockID && lock.iLockID < MAX_LOCKID) {
				lockIDs[lock.iLockID] = lock;
			}
		}
		Robj_interface_RJiLDKCIndex[] ldkcs = getRmcpDataCtl().getLDKCIndexData();
		if (ldkcs == null) {
			return false;
		}
		// This request needs the LDKC list that the first request returned, which is why it is
		// made here and not in renewData.
		Robj_interface_RJSetGettingParamVol param = new RJSetGettingParamVol();
		param.setBOpenVolume(true);
		RJRmcpRenewRequest request = new RJRmcpRenewRequest();
		request.getLDEVIndex(ldkcs, param);
		entryRenewData(request);
		return startAndWaitRenewData();
	}

	static String volumeString(int vol) {
		// The volume is packed with the LDKC in bits 16-23, the CU in bits 8-15 and the LDEV in
		// bits 0-7, each shown as two hex digits; for example 0x011203 gives 01:12:03.
		return RJComUty.itoh((vol >> 16) & 0xff, 2, false) + ":" + RJComUty.itoh((vol >> 8) & 0xff, 2, false)
				+ ":" + RJComUty.itoh(vol & 0xff, 2, false);
	}

	void horcLockTableDisplay() {
		String[] header = { RJHorcGuide.GuidcolmLockID.getGuidance(), RJHorcGuide.GuidcolmLockVolume.getGuidance(),
				RJHorcGuide.GuidstrRcuSN.getGuidance(), RJHorcGuide.GuidcolmControllerID.getGuidance() };
		// Always 32 rows, one per lock ID, so model row i is lock ID i; the menu handlers rely on
		// this when they use row indexes as lock IDs.
		String[][] data = new String[MAX_LOCKID][header.length];
		int[][] value = new int[MAX_LOCKID][header.length];
		for (int i = 0; i < MAX_LOCKID; i++) {
			data[i][0] = RJComUty.itoh(i, 2, false);
			value[i][0] = i;
			// A lock ID is registered only when it was reported and its iRegist is non-zero; any
			// other lock ID shows blank volume, serial and model cells.
			boolean reg = (lockIDs[i] != null && lockIDs[i].iRegist != 0);
			data[i][1] = reg ? volumeString(lockIDs[i].iLockVolume) : "";
			data[i][2] = reg ? lockIDs[i].strSN : "";
			data[i][3] = reg ? getRmcpDataCtl().getDKCModelName(lockIDs[i].iCtrlerID, true) : "";
			// A value of 1 in the volume column marks a registered row for the table maker.
			value[i][1] = reg ? 1 : 0;
		}
		RJRCCellDatExt[][] cell = new RJRCCellDatExt[MAX_LOCKID][header.length];
		RJRmcpMakeTable.makeRmcpTable(data, header, horcLockTable, horcLockTableModel, horcLockTableRend, cell, value,
				new int[] { 80, 120, 120, 160 });
	}

	boolean isRegistered(int lockID) {
		// lockID must be 0 to 31, because it indexes lockIDs directly.
		return lockIDs[lockID] != null && lockIDs[lockID].iRegist != 0;
	}

	private RMCPsetLockVol presetVol(int index) {
		// Needs a non-null setParam and an index in range; the casts hold because every preset is
		// built by newPreset.
		return ((RJHorcEditLockIDPanel.RJHorcEditLockID) ((RJRmcpPresetData) setParam.get(index)).Obj).getRMCPsetLockVol();
	}

	private boolean isQueued(int lockID) {
		// A null setParam means nothing is queued, so this returns false.
		for (int i = 0; setParam != null && i < setParam.size(); i++) {
			if (presetVol(i).iLockID == lockID) {
				return true;
			}
		}
		return false;
	}

	void horcLockTable_mouseClicked(MouseEvent e) {
		// The modifiers must equal BUTTON3_MASK exactly, so a right-click with Shift or Ctrl held
		// does nothing.
		if (e.getModifiers() != InputEvent.BUTTON3_MASK) {
			return;
		}
		RJRmcpMakeTable.listRClickCtrl(horcLockTable, new Point(e.getX(), e.getY()));
		// Model indexes, which equal lock IDs because of how horcLockTableDisplay fills the rows.
		int[] rows = RJRmcpMakeTable.originalIndex(horcLockTable);
		int reg = 0;
		int queued = 0;
		for (int i = 0; i < rows.length; i++) {
			reg += isRegistered(rows[i]) ? 1 : 0;
			queued += isQueued(rows[i]) ? 1 : 0;
		}
		boolean bWrite = (hasWritePermission(RJHorcGuide.getPPFunc(), RJHorcGuide.getPPTabBase()) == 1);
		// Set needs exactly one free lock ID that is not queued, and no Release pending.
		menuItemSet.setEnabled(bWrite && rows.length == 1 && reg == 0 && queued == 0
				&& (opeType == 0 || opeType == RJHorcEditLockIDPanel.ADD_LOCK_VOLUME_OPERATION));
		// Release needs every selected lock ID to be registered and not queued, and no Set
		// pending; for example, selecting a registered lock ID and a free one gives reg 1 with 2
		// rows, which disables both items.
		menuItemRelease.setEnabled(bWrite && rows.length > 0 && reg == rows.length && queued == 0
				&& (opeType == 0 || opeType == RJHorcEditLockIDPanel.DEL_LOCK_VOLUME_OPERATION));
		// The menu is shown even when both items are disabled.
		horcPopupMenu.show(horcLockTable, e.getX(), e.getY());
	}

	RJRmcpPresetData newPreset(int lockID) {
		// Only the lock ID is filled here; Set leaves the rest to its dialog, and Release fills it
		// in its own loop.
		RJHorcEditLockIDPanel.RJHorcEditLockID edit = new RJHorcEditLockIDPanel.RJHorcEditLockID();
		RMCPsetLockVol vol = new RMCPsetLockVol();
		vol.iLockID = lockID;
		edit.setRMCPsetLockVol(vol);
		RJRmcpPresetData preset = new RJRmcpPresetData();
		preset.Obj = edit;
		return preset;
	}

	/**
	 * Sets a volume (not yet a lock volume nor in a pair) to the selected free lock ID.
	 */
	void menuItemSet_actionPerformed(ActionEvent e) {
		// rows[0] is the only row, because Set is enabled only for a single selection.
		int[] rows = RJRmcpMakeTable.originalIndex(horcLockTable);
		ArrayList free = new ArrayList();
		Robj_interface_RJiLDEVIndex[] ldevs = getRmcpDataCtl().getLDEVIndexData();
		for (int i = 0; ldevs != null && i < ldevs.length; i++) {
			// The same packing as volumeString, so keys can be compared with iLockVolume.
			int vol = (ldevs[i].getSLDKC() << 16) | (ldevs[i].getSCU() << 8) | ldevs[i].getSLDEV();
			boolean used = false;
			// A volume is offered only if no registered lock ID holds it and no queued preset sets
			// it.
			for (int l = 0; l < MAX_LOCKID; l++) {
				used |= isRegistered(l) && lockIDs[l].iLockVolume == vol;
			}
			for (int p = 0; setParam != null && p < setParam.size(); p++) {
				used |= presetVol(p).iLockVolume == vol;
			}
			if (!used) {
				free.add(Integer.valueOf(vol));
			}
		}
		RJHorcRcuData rcuData = new RJHorcRcuData(getRmcpDataCtl());
		rcuData.createRcuList(-1, 0, RJHorcRcuData.RJRCEDIT_APP_HORC);
		// With no free volume or no remote storage system to use, a message box is shown and
		// nothing changes; the message depends on which list is empty, and the free-volume list is
		// checked first.
		if (free.size() == 0 || rcuData.getPackedRcuList().size() == 0) {
			Object[] options = { RJHorcGuide.cmdOK.getGuidance() };
			RJComDialog.show(this, getMsg(6010, free.size() == 0 ? 5036 : 5034), 0, options, options[0]);
			return;
		}
		int[] freeList = new int[free.size()];
		for (int i = 0; i < freeList.length; i++) {
			freeList[i] = ((Integer) free.get(i)).intValue();
		}
		setParamTmp = new ArrayList();
		setParamTmp.add(newPreset(rows[0]));
		// Set before the dialog opens; if the dialog ends without enter, paramSetEnd clears it
		// again only when no earlier presets exist.
		opeType = RJHorcEditLockIDPanel.ADD_LOCK_VOLUME_OPERATION;
		dialog = new RJComModalDialog((Frame) SwingUtilities.getAncestorOfClass(Frame.class, this),
				getRmcpDataCtl().getDlgTitle(), true);
		// The dialog gets the single preset for the chosen lock ID and the free volumes, and edits
		// that preset in place.
		RJHorcEditLockIDPanel panel = new RJHorcEditLockIDPanel(this, dialog, setParamTmp, freeList, rcuData, null);
		dialog.getContentPane().add(panel, null);
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		dialog.show();
	}

	/**
	 * Releases the volumes of the selected lock IDs.
	 */
	void menuItemRelease_actionPerformed(ActionEvent e) {
		int[] rows = RJRmcpMakeTable.originalIndex(horcLockTable);
		// Release opens no dialog: each selected lock ID gets a preset at once.
		setParamTmp = new ArrayList();
		for (int i = 0; i < rows.length; i++) {
			RJRmcpPresetData preset = newPreset(rows[i]);
			RMCPsetLockVol vol = ((RJHorcEditLockIDPanel.RJHorcEditLockID) preset.Obj).getRMCPsetLockVol();
			// A volume of -1 marks a release, and horcPresetTableDisplay shows it as a blank cell.
			vol.iLockVolume = -1;
			// lockIDs of these rows are non-null, because Release is enabled only when every
			// selected row is registered.
			vol.strSN = lockIDs[rows[i]].strSN;
			vol.iCtrlerID = lockIDs[rows[i]].iCtrlerID;
			setParamTmp.add(preset);
		}
		opeType = RJHorcEditLockIDPanel.DEL_LOCK_VOLUME_OPERATION;
		paramSetEnd(true);
	}

	public void paramSetEnd(boolean enter) {
		// With enter, the new presets are appended and the label names the pending kind; without
		// enter, the panel resets only when nothing was queued before, so earlier presets and
		// their opeType stay.
		dialog = null;
		if (enter && setParamTmp != null) {
			if (setParam == null) {
				setParam = new ArrayList();
			}
			setParam.addAll(setParamTmp);
			horcLabelOpe.setText(RJHorcGuide.Label_Operation.getGuidance() + " "
					+ (opeType == RJHorcEditLockIDPanel.ADD_LOCK_VOLUME_OPERATION ? menuItemSet.getText() : menuItemRelease.getText()));
		} else if (setParam == null || setParam.size() == 0) {
			StatusInit();
		}
		// Cleared in every case, so a later paramSetEnd cannot append the same presets twice.
		setParamTmp = null;
		horcPresetTableDisplay();
		buttonControl();
	}

	void horcPresetTableDisplay() {
		String[] header = { RJHorcGuide.GuidcolmLockID.getGuidance(), RJHorcGuide.GuidcolmLockVolume.getGuidance(),
				RJHorcGuide.GuidstrRcuSN.getGuidance(), RJHorcGuide.GuidcolmErrCode.getGuidance() };
		// One row per queued preset; the last column lists its errors from the last apply.
		int size = (setParam == null) ? 0 : setParam.size();
		String[][] data = new String[size][header.length];
		int[][] value = new int[size][header.length];
		for (int i = 0; i < size; i++) {
			RJRmcpPresetData preset = (RJRmcpPresetData) setParam.get(i);
			RMCPsetLockVol vol = ((RJHorcEditLockIDPanel.RJHorcEditLockID) preset.Obj).getRMCPsetLockVol();
			data[i][0] = RJComUty.itoh(vol.iLockID, 2, false);
			data[i][1] = (vol.iLockVolume < 0) ? "" : volumeString(vol.iLockVolume);
			data[i][2] = vol.strSN;
			data[i][3] = preset.convertErrorListToString(RJHorcGuide);
		}
		RJRCCellDatExt[][] cell = new RJRCCellDatExt[size][header.length];
		RJRmcpMakeTable.makeRmcpTable(data, header, horcPresetTable, horcPresetTableModel, horcPresetTableRend, cell, value,
				new int[] { 80, 120, 120, 160 });
	}

	void horcBtnApply_actionPerformed(ActionEvent e) {
		Object[] contentCon = new Object[] { RJHorcGuide.cmdOK.getGuidance(), RJHorcGuide.cmdCancel.getGuidance() };
		// Only the first option (OK), returned as 0, goes on; closing or cancelling the
		// confirmation returns.
		if (0 != RJComDialog.show(this, getMsg(6010, 9102), 0, contentCon, contentCon[1])) {
			return;
		}
		if (th != null && th.isAlive()) {
			return;
		}
		th = new Thread() {
			public void run() {
				try {
					openProgress();
					boolean bRet = applyExe();
					// On a failed apply, a non-zero getEndMngSts ends the request and skips the
					// reread; otherwise the request ends normally and the data is read again.
					if (!bRet && msgInf != null) {
						int errorLevel = msgInf.getErrorLevel();
						if (getEndMngSts(errorLevel) != 0) {
							endRequest(errorLevel, 0);
							horcTimer.start();
							return;
						}
						endRequest(errorLevel);
					}
					// The lock IDs are read again so that the lock table shows what the apply did.
					renewData();
					startAndWaitRenewData();
					postRenewData();
				} catch (Exception ex) {
					// An exception returns before the timer starts, so the panel is not redrawn
					// after it.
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

	/**
	 * Sends the lock volumes set; each preset keeps its result.
	 */
	public boolean applyExe() {
		msgInf = null;
		// Every preset's RMCPsetLockVol is queued with setObject and all of them go in one
		// Apply2Start; the error lists are cleared first so only this apply's result remains.
		super.waitCtl();
		for (int i = 0; i < setParam.size(); i++) {
			RJRmcpPresetData preset = (RJRmcpPresetData) setParam.get(i);
			preset.getErrorList().clear();
			super.getDataCtl().setObject(((RJHorcEditLockIDPanel.RJHorcEditLockID) preset.Obj).getRMCPsetLockVol());
		}
		if (!super.getDataCtl().Apply2Start()) {
			msgInf = super.getMsg(6010, 7301);
			return false;
		}
		super.getDataCtl().waitDC();
		super.waitCtl();
		// The end status holds the function at index 0 and the code at index 1; a non-zero
		// function is an error of the data control itself.
		ArrayList endStatus = super.getDataCtl().getEndStatus();
		int func = ((Integer) endStatus.get(0)).intValue();
		int code = ((Integer) endStatus.get(1)).intValue();
		boolean bRet = false;
		if (func != 0) {
			msgInf = super.getMsg(func, code);
		} else {
			RCErrorInf errInf = (RCErrorInf) super.getDataCtl().getApply2Data();
			// With no data-control error, Rslt 0 is success; a missing result or a non-zero Rslt
			// becomes an error message with its own function and code.
			if (errInf != null && errInf.Rslt == 0) {
				bRet = true;
			} else {
				func = (errInf == null) ? 6010 : 6005;
				code = (errInf == null) ? 7302 : RJRmcpError.getRmcpErrcd(errInf.Rslt);
				msgInf = super.getMsg(func, code);
			}
		}
		// Every preset gets the same result: 0 and 0 on success, otherwise the one function and
		// code.
		for (int i = 0; i < setParam.size(); i++) {
			((RJRmcpPresetData) setParam.get(i)).addErrorList(bRet ? 0 : func, bRet ? 0 : code);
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

	void horcTimerReceived() {
		// After a success, or when the presets have gone, everything is reset and the lock table
		// is redrawn; after a failure the presets stay so their errors show in the preset table.
		if (applyErrFlg || setParam == null) {
			StatusInit();
			horcLockTableDisplay();
			putApplyMSG(null);
		}
		horcPresetTableDisplay();
		applyErrFlg = true;
		buttonControl();
	}
}
