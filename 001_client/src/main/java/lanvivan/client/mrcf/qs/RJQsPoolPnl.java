/*
 * Shows the snapshot pools and their pairs, and builds and applies a preset of pair deletions.
 * renewData reads the pools and the pairs of each pool from the server into qsDataCtrl, rebuilds
 * the pool tree, and redraws both tables. Choosing a pool in the tree sets iPoolId and resets
 * iPage, and dspPairList takes that page of pairs from qsDataCtrl. The pair deletion dialog adds
 * to the preset held by dataCtrl. Apply runs qsDataCtrl.applyQsData under the wait dialog, then
 * reloads. Tab changes and leaving the edit mode drop the preset.
 */
package lanvivan.client.mrcf.qs;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.mrcf.RJMrcfApplyRslt;
import lanvivan.client.mrcf.RJMrcfMacro;
import lanvivan.client.mrcf.RJOMrcfGetData;
import lanvivan.client.mrcf.RJOMrcfPairData;
import lanvivan.client.mrcf.RJOMrcfPairInf;
import lanvivan.client.mrcf.RJSiException;

/**
 * Tab of the copy-on-write snapshot pools of the local copy: the pools in a tree, the snapshot
 * pairs of the pool selected (a page of 1024 at a time) and the preset. A pair's popup menu shows
 * its detail or deletes snapshot pairs; Apply applies the deletions.
 */
public class RJQsPoolPnl extends RJQsDefaultTabPnl implements RJMrcfMacro {

	/**
	 * Shared data control; it holds the preset, the server access and the dialog texts.
	 */
	RJOMrcfGetData dataCtrl;
	/**
	 * Pool, snapshot and apply data of this tab, built on dataCtrl.
	 */
	RJQsPoolDataCtrl qsDataCtrl;
	/** the pool shown (-1: none) and its page */
	int iPoolId = -1;
	/**
	 * Page of the pool's pairs that is shown; it goes back to 0 whenever another pool is chosen.
	 */
	int iPage = 0;

	JLabel m_PoolInf = new JLabel();
	JPopupMenu m_PairMenu = new JPopupMenu();
	JMenuItem m_DetailMenu = new JMenuItem();
	JMenuItem m_DelMenu = new JMenuItem();
	JPopupMenu m_PreMenu = new JPopupMenu();
	JMenuItem m_PreDelMenu = new JMenuItem();

	public RJQsPoolPnl(RJOMrcfGetData dataCtrl) {
		super(dataCtrl);
		this.dataCtrl = dataCtrl;
		qsDataCtrl = new RJQsPoolDataCtrl(dataCtrl);
		initPool();
	}

	private void initPool() {
		m_PnlTitle.setTitleName(dataCtrl.getWndInfStr("QS", "QS_TAB_POOL", "C.O.W. Snapshot"));
		m_PnlTitle.setMarkColor(dataCtrl.OMR_COM_TITLE_MARKCLR.getColor());
		m_PoolInf.setFont(RJComFont.labelFont);
		m_MainTblInfBase.add(m_PoolInf);

		m_Tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				m_Tree_valueChanged(e);
			}
		});
		m_DetailMenu.setFont(RJComFont.menuFont);
		m_DetailMenu.setText(dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TITLE_DETAIL", "Detail"));
		m_DelMenu.setFont(RJComFont.menuFont);
		m_DelMenu.setText(dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TITLE_SPLIT_S", "Pairsplit-S"));
		m_PreDelMenu.setFont(RJComFont.menuFont);
		m_PreDelMenu.setText(dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_DELETE", "Delete"));
		m_PairMenu.add(m_DetailMenu);
		m_PairMenu.add(m_DelMenu);
		m_PreMenu.add(m_PreDelMenu);
		// One listener serves the three menu items and both buttons; menu_actionPerformed tells
		// them apart by event source.
		ActionListener menu = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menu_actionPerformed(e);
			}
		};
		m_DetailMenu.addActionListener(menu);
		m_DelMenu.addActionListener(menu);
		m_PreDelMenu.addActionListener(menu);
		m_ApplyBtn.addActionListener(menu);
		m_CancelBtn.addActionListener(menu);
		m_MainTbl.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				mainTbl_mouseClicked(e);
			}
		});
		m_PreTbl.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				preTbl_mouseClicked(e);
			}
		});
		// Apply and Cancel start disabled; showPanel and setModify enable them later according to
		// the mode.
		initButton(false);
	}

	private void initButton(boolean b) {
		m_ApplyBtn.setEnabled(b);
		m_CancelBtn.setEnabled(b);
	}

	void menu_actionPerformed(ActionEvent e) {
		Object src = e.getSource();
		if (src == m_DetailMenu) {
			// The detail item is enabled only when exactly one row is selected, so the first
			// selected pair always exists here.
			RJOMrcfPairData pair = (RJOMrcfPairData)getSelectedPairs(m_MainTbl).get(0);
			RJQsDetailPnl dlg = new RJQsDetailPnl(dataCtrl, pair);
			showDialog(dlg);
			// The data is reloaded after the detail dialog closes only when its after-refresh box
			// was left checked.
			if (dlg.m_AftRefresh.isSelected()) {
				renewData();
			}
		} else if (src == m_DelMenu) {
			RJQsDelPairPnl dlg = new RJQsDelPairPnl(dataCtrl, getSelectedPairs(m_MainTbl));
			showDialog(dlg);
			// Deletions enter the preset only when the dialog closed with OK; the preset list is
			// redrawn either way.
			if (dlg.isBEnd()) {
				dlg.setPresetData();
			}
			dspPresetList();
		} else if (src == m_PreDelMenu) {
			ArrayList pres = getSelectedPairs(m_PreTbl);
			for (int i = 0; i < pres.size(); i++) {
				// Rows of the preset table hold RJOMrcfPairInf objects; each selected one is
				// removed from the preset.
				qsDataCtrl.deletePresetData_pair((RJOMrcfPairInf)pres.get(i));
			}
			dspPresetList();
		} else if (src == m_ApplyBtn) {
			applyBtn_actionPerformed();
		} else if (src == m_CancelBtn) {
			// Cancel asks for confirmation only when a preset exists. An answer of 0, the OK
			// option, drops the whole preset; the dialog's default is Cancel.
			if (qsDataCtrl.isPresetDataExist() && 0 == RJComDialog.show(this, getMsg(RJOMrcfGetData.MSG_FUNC, 9101), 0,
					new Object[]{dataCtrl.OMR_COM_OK.getGuidance(), dataCtrl.OMR_COM_CANCEL.getGuidance()}, dataCtrl.OMR_COM_CANCEL.getGuidance())) {
				dataCtrl.deleteAllPresetData();
				dspPresetList();
			}
		}
	}

	//=====================================================================
	//  Display
	//=====================================================================
	public boolean showPanel(boolean refFlg) {
		dataCtrl.setNowPanel(this);
		// Outside the mode reported by getNowMode, any preset is discarded before the data is read
		// again.
		if (!dataCtrl.getNowMode()) {
			dataCtrl.deleteAllPresetData();
		}
		boolean bRet = renewData();
		initButton(dataCtrl.getNowMode());
		return bRet;
	}

	public boolean setModify(boolean modify) {
		// When the base class refuses the change, the buttons are left as they were; otherwise
		// they are enabled only in modify mode with local copy permission.
		if (!super.setModify(modify)) {
			return false;
		}
		initButton(modify && dataCtrl.getMrcfPermission());
		return true;
	}

	/** Reads the pools and the snapshot pairs of each from the storage system and shows them. */
	boolean renewData() {
		try {
			// The top frame stays disabled during the server reads; the finally block enables it
			// again on every exit.
			setEnabledTopFrame(false);
			int[] err = dataCtrl.dataSrv.getPoolInf_Srv();
			// A non-zero first element is an error: err[0] is the message part and err[1] the
			// code, and the catch below shows them.
			if (0 != err[0]) {
				throw siException(err);
			}
			ArrayList pools = qsDataCtrl.makePoolInf();
			for (int i = 0; i < pools.size(); i++) {
				short sPool = ((RJQsPoolInf)pools.get(i)).getSPoolId();
				// The pairs of every pool are read and stored under that pool's ID before the tree
				// is built, so picking a pool later needs no server call.
				qsDataCtrl.addSnapshotData(dataCtrl.dataSrv.getPairInf_Pool(sPool), sPool);
			}
			treeInitData(pools);
			// The list is drawn here as well, because the tree handler only redraws when the pool
			// changes, and a reload that keeps the same pool would otherwise leave old pairs
			// shown.
			dspPairList();
			dspPresetList();
			return true;
		} catch (RJSiException ex) {
			RJDataMsg msg = getMsg(ex.getIPart(), ex.getIErrCode());
			RJComDialog.show(this, msg, 0, dataCtrl.oOk, dataCtrl.oOk[0]);
			// After the message, the request is ended at the error level of that message.
			endRequest(msg.getErrorLevel());
			return false;
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any other failure prints its trace and goes to the data control's common exception
			// handling; the method returns false.
			dataCtrl.ExceptionProcess(this);
			return false;
		} finally {
			setEnabledTopFrame(true);
		}
	}

	/**
	 * Takes the part from err[0] and the code from err[1], so the array needs at least two
	 * elements.
	 */
	private RJSiException siException(int[] err) {
		RJSiException ex = new RJSiException();
		ex.setErrParam(err[0], err[1]);
		return ex;
	}

	/** The tree: the subsystem and its snapshot pools; the pool shown stays selected. */
	private void treeInitData(ArrayList pools) {
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(DEFAULT_ROOT.getGuidance());
		DefaultMutableTreeNode sel = null;
		for (int i = 0; i < pools.size(); i++) {
			RJQsPoolInf pool = (RJQsPoolInf)pools.get(i);
			// Each pool becomes a leaf holding its ID as an Integer; toString labels it as the
			// pool text plus the ID, for example "Pool 3" with the default text.
			DefaultMutableTreeNode node = new DefaultMutableTreeNode(new Integer(pool.getSPoolId()), false) {
				public String toString() {
					return dataCtrl.getWndInfStr("QS", "QS_COM_POOL", "Pool") + " " + getUserObject();
				}
			};
			root.add(node);
			// The node whose ID matches the pool shown is kept, so the same pool stays selected
			// after a reload.
			if (pool.getSPoolId() == iPoolId) {
				sel = node;
			}
		}
		m_Tree.setModel(new DefaultTreeModel(root));
		// When the pool shown no longer exists, nothing is shown and the root is selected instead.
		if (sel == null) {
			iPoolId = -1;
		}
		m_Tree.setSelectionPath(sel == null ? new TreePath(root) : new TreePath(new Object[]{root, sel}));
	}

	void m_Tree_valueChanged(TreeSelectionEvent e) {
		TreePath path = e.getNewLeadSelectionPath();
		int pool = -1;
		// Only a path of two nodes (root, pool) names a pool; selecting the root, or clearing the
		// selection, gives -1.
		if (path != null && path.getPathCount() == 2) {
			pool = ((Integer)((DefaultMutableTreeNode)path.getLastPathComponent()).getUserObject()).intValue();
		}
		// Selecting the same pool again does nothing, so the current page stays.
		if (pool != iPoolId) {
			iPoolId = pool;
			iPage = 0;
			dspPairList();
		}
	}

	/** Shows the snapshot pairs of the pool selected, and its capacity and use. */
	void dspPairList() {
		ArrayList pairs = new ArrayList();
		// With no pool chosen, or an ID that qsDataCtrl no longer knows, the list is empty and the
		// info label is blank.
		RJQsPoolInf pool = (iPoolId == -1) ? null : qsDataCtrl.getPoolInf(iPoolId);
		if (pool != null) {
			try {
				// Reads one page of the pool's pairs; on failure the message is shown and the list
				// stays empty while the pool info is still written.
				pairs = qsDataCtrl.getSnapshot(iPoolId, iPage);
			} catch (RJSiException ex) {
				RJComDialog.show(this, getMsg(ex.getIPart(), ex.getIErrCode()), 0, dataCtrl.oOk, dataCtrl.oOk[0]);
			}
			// The info text has the form " used/capacity<unit> (rate%)", with both amounts passed
			// through ktoMSlong.
			m_PoolInf.setText(" " + RJComUty.ktoMSlong(pool.getLPoolUsed()) + "/" + RJComUty.ktoMSlong(pool.getLPoolCapa())
					+ qsDataCtrl.QS_MBYTE.getGuidance() + " (" + pool.getUseRate() + "%)");
		} else {
			m_PoolInf.setText("");
		}
		// the pairs shown are the pairs held, from which the detail takes its P-VOL's snapshots
		dataCtrl.dataSrv.getAlDspData().clear();
		dataCtrl.dataSrv.getAlDspData().addAll(pairs);
		RJRCCellDatExt[][] rows = new RJRCCellDatExt[pairs.size()][];
		for (int i = 0; i < pairs.size(); i++) {
			rows[i] = ((RJOMrcfPairData)pairs.get(i)).getPoolPairRow(qsDataCtrl);
		}
		// A new model and renderer are built on each redraw, so no row from an earlier pool or
		// page remains.
		dataCtrl.initTable(getPairColumnTitle(), m_MainTbl, new RJComEETableModel(), new RJQsTblCellRenderer(), rows);
	}

	/** Shows the preset. */
	void dspPresetList() {
		ArrayList pres = dataCtrl.getPresetData();
		int iCnt = (pres == null) ? 0 : pres.size();
		RJRCCellDatExt[][] rows = new RJRCCellDatExt[iCnt][];
		for (int i = 0; i < iCnt; i++) {
			RJOMrcfPairInf pre = (RJOMrcfPairInf)pres.get(i);
			rows[i] = pre.getPresetTblRow(dataCtrl);
			// An iCode other than -1 and 0 gets icon 127; -1 and 0 get icon 126.
			rows[i][0].setIcon((-1 != pre.iCode && 0 != pre.iCode) ? 127 : 126);
		}
		dataCtrl.initTable(getPresetColumnTitle(), m_PreTbl, new RJComEETableModel(), new RJQsTblCellRenderer(), rows);
		// The label shows the preset count, for example "Preset : 2" when two rows wait.
		m_PreInf.setText(" " + dataCtrl.getWndInfStr("HMRCF", "MR_DIS_LB_PRESET", "Preset") + " : " + iCnt);
	}

	String[] getPairColumnTitle() {
		return new String[]{dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_PVOL", "P-VOL"),
				dataCtrl.getWndInfStr("QS", "QS_COM_SID", "MU"),
				dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_PAIRSTAT", "Status"),
				dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_SVOL", "S-VOL"),
				dataCtrl.getWndInfStr("QS", "QS_COM_USED", "Used"),
				dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_PROG", "Sync."),
				dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_CTG", "CTG")};
	}

	String[] getPresetColumnTitle() {
		return new String[]{dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_PVOL", "P-VOL"),
				dataCtrl.getWndInfStr("QS", "QS_COM_SID", "MU"),
				dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_SVOL", "S-VOL"),
				dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_COPYPACE", "Copy Pace"),
				dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_PCLPR", "CLPR(P)"),
				dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_SCLPR", "CLPR(S)"),
				dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_CODE", "Error Code")};
	}

	/**
	 * Returns the object held in column 0 of each selected row, in the order of getSelectedRows:
	 * pair data for the main table, preset entries for the preset table.
	 */
	ArrayList getSelectedPairs(javax.swing.JTable table) {
		ArrayList al = new ArrayList();
		int[] rows = table.getSelectedRows();
		for (int i = 0; i < rows.length; i++) {
			al.add(((RJRCCellDatExt)table.getModel().getValueAt(rows[i], 0)).getObject());
		}
		return al;
	}

	//=====================================================================
	//  Popup menus
	//=====================================================================
	void mainTbl_mouseClicked(MouseEvent e) {
		// The menu opens only when the modifiers are exactly the right button, so a right click
		// with a key such as Shift held does nothing.
		if (e.getModifiers() == MouseEvent.BUTTON3_MASK) {
			dataCtrl.listRClickCtrl(m_MainTbl, new Point(e.getX(), e.getY()));
			int cnt = m_MainTbl.getSelectedRowCount();
			int kind = dataCtrl.getPresetKind();
			m_DetailMenu.setEnabled(cnt == 1);
			// Delete needs a selection, the mode from getNowMode, and a preset kind of -1 or 16.
			m_DelMenu.setEnabled(cnt != 0 && dataCtrl.getNowMode() && (kind == -1 || kind == 16));
			m_PairMenu.show(m_MainTbl, e.getX(), e.getY());
		}
	}

	void preTbl_mouseClicked(MouseEvent e) {
		if (e.getModifiers() == MouseEvent.BUTTON3_MASK) {
			dataCtrl.listRClickCtrl(m_PreTbl, new Point(e.getX(), e.getY()));
			m_PreDelMenu.setEnabled(m_PreTbl.getSelectedRowCount() != 0);
			m_PreMenu.show(m_PreTbl, e.getX(), e.getY());
		}
	}

	//=====================================================================
	//  Apply
	//=====================================================================
	void applyBtn_actionPerformed() {
		// With no preset there is nothing to apply; message 5122 is shown and the method returns.
		if (!qsDataCtrl.isPresetDataExist()) {
			RJComDialog.show(this, getMsg(RJOMrcfGetData.MSG_FUNC, 5122), 0, dataCtrl.oOk, dataCtrl.oOk[0]);
			return;
		}
		Object[] oOkCancel = new Object[]{dataCtrl.OMR_COM_OK.getGuidance(), dataCtrl.OMR_COM_CANCEL.getGuidance()};
		// A return of 1, the Cancel option, which is also the default, stops before anything is
		// sent.
		if (RJComDialog.show(this, getMsg(RJOMrcfGetData.MSG_FUNC, 9102), 0, oOkCancel, oOkCancel[1]) == 1) {
			return;
		}
		m_ApplyBtn.setEnabled(false);
		// A one-element array lets the Runnable hand its result back to this method.
		final RJMrcfApplyRslt[] result = new RJMrcfApplyRslt[1];
		try {
			dataCtrl.makeWaitDlg(this);
			setEnabledTopFrame(false);
			dataCtrl.waitDlg.show(new Runnable() {
				public void run() {
					result[0] = qsDataCtrl.applyQsData(RJQsPoolPnl.this);
				}
			});
			dataCtrl.endWaitDlg();
			// The data is read again after applying. A non-null result with an empty preset shows
			// the end message; a non-null result with preset rows still left shows message 9005; a
			// null result shows neither.
			renewData();
			if (result[0] != null && !qsDataCtrl.isPresetDataExist()) {
				showApplyEndMsg();
			} else if (result[0] != null) {
				RJComDialog.show(this, getMsg(RJOMrcfGetData.MSG_FUNC, 9005), 0, dataCtrl.oOk, dataCtrl.oOk[0]);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			dataCtrl.ExceptionProcess(this);
		} finally {
			// Both the frame and Apply are enabled again however the apply ends, including after
			// an exception.
			setEnabledTopFrame(true);
			m_ApplyBtn.setEnabled(true);
		}
	}

	public boolean chkSts() {
		// A remaining preset also counts as a pending change.
		return super.chkSts() || qsDataCtrl.isPresetDataExist();
	}

	public boolean chgTab() {
		// When a preset exists and message 5121 is answered with 1, the tab does not change;
		// otherwise the preset is dropped and the change goes ahead.
		if (qsDataCtrl.isPresetDataExist() && dataCtrl.showInternalMsg(this, 5121, 3) == 1) {
			return false;
		}
		dataCtrl.deleteAllPresetData();
		return true;
	}
}
