/*
 * Paircreate dialog of the local copy. initWnd builds the layout, and when bInitFlg is set it
 * fills the port combo, the upper list and the pace combo, selects the first row and loads the
 * first port's simplex volumes. Selection changes refill the MU combo and the candidate list. Set
 * copies the chosen S-VOL fields into a new pair info, writes it back into the P-VOL's row and
 * marks the row with iPairStat -1. setPresetData later turns each row that has an S-VOL into a
 * create preset on DataCtrl.
 */
package lanvivan.client.mrcf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTableSorter;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.horc.RJRCCellDatExt;

/**
 * Paircreate dialog of the local copy: the primary volumes selected on the main window (upper
 * list) get a secondary volume each, chosen from the simplex volumes of a port (lower list) with
 * Set; the MU number and the copy pace apply to the pairs set. Pairsplit uses the same window.
 */
public class RJMrcfCreatePair extends RJSiDlgPanelBase implements RJMrcfMacro, ListSelectionListener {

	/**
	 * Source of titles, tables, storage queries and presets; every step of the dialog goes through
	 * it.
	 */
	RJOMrcfGetData DataCtrl;
	/** the volumes of the upper list (RJOMrcfPairData) */
	ArrayList alShowData;
	/** the simplex volumes of the port selected, as the storage system answered */
	ArrayList alSvolSrv = null;
	/** volumes that presets use */
	int[] iPresetVol = new int[4096];
	/**
	 * Column titles shared by both lists; setPresetData also uses their count as the row width.
	 */
	String[] szPcol = null;
	/**
	 * MU numbers in combo order; at Set, the combo index picks an entry from this array.
	 */
	int[] iMuList = new int[0];
	/**
	 * Set to 1 once a header mouse listener is added, so each list's header gets only one even
	 * though initTable runs again on every refresh.
	 */
	int mouse_initialize_flg1 = 0;
	int mouse_initialize_flg2 = 0;

	RJComEETableModel pvolModel = new RJComEETableModel();
	RJComTblCRenderer pvolRend = new RJComTblCRenderer();
	RJComEETableModel svolModel = new RJComEETableModel();
	RJComTblCRenderer svolRend = new RJComTblCRenderer();

	JPanel m_OptCmbPnl = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
	JPanel m_CpPacePnl = new JPanel();
	RJComCBox m_cpPaceCmb = new RJComCBox();
	JPanel m_SelMUPnl = new JPanel();
	RJComCBox m_selMUCmb = new RJComCBox();
	JPanel m_SelVolPnl = new JPanel(new BorderLayout(4, 4));
	JPanel jCpPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
	JPanel jCpPanel2 = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 0));
	RJComCBox m_selPortCmb = new RJComCBox();
	JCheckBox m_Reserve = new JCheckBox();
	JCheckBox m_nonReserve = new JCheckBox();
	JScrollPane m_sVolSclPane = new JScrollPane();
	JTable m_sVolList = new JTable();
	JButton m_SetBtn = new JButton();
	JButton m_ChgBtn = new JButton();
	JButton m_CascadeBtn = new JButton();

	public RJMrcfCreatePair(ArrayList volList, RJOMrcfGetData dataCtrl) {
		super(dataCtrl, volList);
		DataCtrl = dataCtrl;
		alShowData = volList;
		initWnd();
	}

	/**
	 * @param bFlg false: the lists are filled by the caller (the data is set after the window is
	 *            built)
	 */
	public RJMrcfCreatePair(RJOMrcfGetData dataCtrl, boolean bFlg) {
		super(dataCtrl, null);
		DataCtrl = dataCtrl;
		// With bFlg false, initWnd builds only the layout and leaves the data and listeners to the
		// caller.
		bInitFlg = bFlg;
		initWnd();
	}

	void initWnd() {
		putLog("[MRCF]", "[CrtPair]", "initialized", 0);
		szPcol = DataCtrl.getColumnTitle_SetTbl();
		DataCtrl.makePresetVolBitMap(iPresetVol);
		topTitle.setText(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TITLE_CREATE", "Paircreate"));
		setPreferredSize(new Dimension(700, 500));

		m_PairSclPane.setPreferredSize(new Dimension(680, 150));
		m_PairList.getTableHeader().addMouseMotionListener(new RJMrcfCreatePairClosure9(this));
		m_PairList.addMouseListener(new RJMrcfCreatePairClosure8(this));
		// This dialog receives selection events from both lists through valueChanged.
		m_PairList.getSelectionModel().addListSelectionListener(this);

		initCmbPnl(m_CpPacePnl, m_cpPaceCmb, DataCtrl.getWndInfStr("HOMRCF", "OMR_RSY_BD_COPYPACE", "Copy Pace"));
		initCmbPnl(m_SelMUPnl, m_selMUCmb, DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_MU", "MU"));
		m_OptCmbPnl.setOpaque(false);
		m_OptCmbPnl.add(m_SelMUPnl);
		m_OptCmbPnl.add(m_CpPacePnl);

		JLabel portLbl = new JLabel(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_PORT", "Port"));
		portLbl.setFont(RJComFont.labelFont);
		m_selPortCmb.setFont(RJComFont.itemFont);
		m_selPortCmb.setPreferredSize(DataCtrl.dimCmb);
		m_Reserve.setText(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_RESERVE", "Reserve"));
		m_nonReserve.setText(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_NONRESERVE", "non Reserve"));
		JCheckBox[] chks = { m_Reserve, m_nonReserve };
		for (int i = 0; i < chks.length; i++) {
			chks[i].setFont(RJComFont.labelFont);
			chks[i].setOpaque(false);
			// Toggling either box re-filters the cached alSvolSrv without asking the storage
			// system again.
			chks[i].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					dspSVolList();
				}
			});
		}
		jCpPanel1.setOpaque(false);
		jCpPanel1.add(portLbl);
		jCpPanel1.add(m_selPortCmb);
		jCpPanel1.add(m_Reserve);
		jCpPanel1.add(m_nonReserve);

		initBtn(m_SetBtn, DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_SET", "Set"));
		m_SetBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_SetBtn_actionPerformed(e);
			}
		});
		initBtn(m_ChgBtn, DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_CHANGE", "Change"));
		// Change runs the same handler as Set.
		m_ChgBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_SetBtn_actionPerformed(e);
			}
		});
		initBtn(m_CascadeBtn, DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_CASCADE", "Cascade"));
		jCpPanel2.setOpaque(false);
		jCpPanel2.add(m_SetBtn);
		jCpPanel2.add(m_ChgBtn);

		m_sVolList.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// A candidate selection also reaches valueChanged, which then only updates the buttons.
		m_sVolList.getSelectionModel().addListSelectionListener(this);
		m_sVolList.getTableHeader().addMouseMotionListener(new RJMrcfCreatePairClosure11(this));
		m_sVolSclPane.getViewport().add(m_sVolList, null);
		m_sVolSclPane.setPreferredSize(new Dimension(680, 150));
		TitledBorder border = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
				DataCtrl.getWndInfStr("HOMRCF", "OMR_CRE_BD_SEL_SVOL", "Select S-VOL"));
		border.setTitleFont(RJComFont.labelFont);
		m_SelVolPnl.setBorder(border);
		m_SelVolPnl.setOpaque(false);
		m_SelVolPnl.add(jCpPanel1, BorderLayout.NORTH);
		m_SelVolPnl.add(m_sVolSclPane, BorderLayout.CENTER);
		m_SelVolPnl.add(jCpPanel2, BorderLayout.SOUTH);

		// The pair list is removed and added again, so it sits north of the option combos and the
		// S-VOL panel.
		m_BaseC.remove(m_PairSclPane);
		m_BaseC.add(m_PairSclPane, BorderLayout.NORTH);
		m_BaseC.add(m_OptCmbPnl, BorderLayout.CENTER);
		m_BaseC.add(m_SelVolPnl, BorderLayout.SOUTH);

		if (bInitFlg) {
			// The combo is filled before its listener is attached, so filling it does not start a
			// fetch; the explicit call below loads the first port once.
			dspPortCombo();
			m_selPortCmb.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					m_selPortCmb_actionPerformed(e);
				}
			});
			dspPVolList();
			dspPaceCombo();
			m_Reserve.setSelected(true);
			m_nonReserve.setSelected(true);
			// Builds the empty candidate table with its header listener and sets flag 2, so later
			// dspSVolList calls add no second listener.
			JTableHeader h = DataCtrl.initTable(szPcol, m_sVolList, svolModel, svolRend, new RJRCCellDatExt[0][0]);
			h.addMouseListener(new RJMrcfCreatePairClosure20(this));
			mouse_initialize_flg2 = 1;
			initButton(false);
			// Selecting the first row fills the MU combo; alSvolSrv is still null here, so the
			// candidates are loaded by the port call that follows.
			if (0 != m_PairList.getRowCount()) {
				m_PairList.setRowSelectionInterval(0, 0);
			}
			if (0 != m_selPortCmb.getItemCount()) {
				m_selPortCmb_actionPerformed(null);
			}
			setSvolTblColSize();
		}
	}

	private void initCmbPnl(JPanel pnl, RJComCBox cmb, String title) {
		TitledBorder border = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), title);
		border.setTitleFont(RJComFont.labelFont);
		pnl.setBorder(border);
		pnl.setBackground(Color.white);
		cmb.setFont(RJComFont.itemFont);
		cmb.setPreferredSize(new Dimension(155, 21));
		pnl.add(cmb);
	}

	private void initBtn(JButton btn, String text) {
		btn.setFont(RJComFont.buttonFont);
		btn.setPreferredSize(new Dimension(90, 24));
		btn.setText(text);
		btn.setBackground(DataCtrl.OMR_DLG_BTN_BGCLR);
	}

	/** Fills the port combo with the fibre and iSCSI ports of the storage system. */
	void dspPortCombo() {
		m_selPortCmb.removeAllItems();
		ArrayList ports = DataCtrl.getEquipPort();
		for (int i = 0; ports != null && i < ports.size(); i++) {
			// The port number is stored on item i right after it is added, and the fetch reads it
			// back as a short.
			short sPort = ((lanvivan.common.Robj_interface_RJiPortInfoDetail)ports.get(i)).getSPort();
			m_selPortCmb.addItem(new RJRCCellDatExt(DataCtrl.getPortName(sPort), 0, 0));
			((RJRCCellDatExt)m_selPortCmb.getItemAt(i)).setData(sPort);
		}
	}

	void dspPaceCombo() {
		m_cpPaceCmb.addItems(DataCtrl.getCopyPaceName());
	}

	/** Shows the volumes of alShowData in the upper list. */
	void dspPVolList() {
		// A null alShowData gives an empty upper list.
		int iCnt = (alShowData == null) ? 0 : alShowData.size();
		RJRCCellDatExt[][] rows = new RJRCCellDatExt[iCnt][];
		for (int i = 0; i < iCnt; i++) {
			RJOMrcfPairData pair = (RJOMrcfPairData)alShowData.get(i);
			rows[i] = pair.getSetTblRow(DataCtrl);
			rows[i][0].setIcon(DataCtrl.getPairIconId(pair));
		}
		JTableHeader h = DataCtrl.initTable(szPcol, m_PairList, pvolModel, pvolRend, rows);
		if (mouse_initialize_flg1 == 0) {
			h.addMouseListener(new RJMrcfCreatePairClosure20(this));
			mouse_initialize_flg1 = 1;
		}
		DataCtrl.setColumnSize(m_PairList, 5);
	}

	/** Gets the simplex volumes of the port selected from the storage system and shows them. */
	void m_selPortCmb_actionPerformed(ActionEvent e) {
		RJRCCellDatExt port = (RJRCCellDatExt)m_selPortCmb.getSelectedItem();
		// Cleared before the fetch, so a failed query leaves the candidate list empty.
		alSvolSrv = null;
		if (port != null) {
			try {
				waitCursor();
				alSvolSrv = DataCtrl.getPairInf_NoPairFlt((short)port.getData(), 0x18);
			} catch (RJSiException ex) {
				RJComDialog.show(this, getMsg(ex.getIPart(), ex.getIErrCode()), 0, oOk, oOk[0]);
			} finally {
				defCursor();
			}
		}
		dspSVolList();
	}

	/**
	 * Shows the volumes that can be the secondary volume of the primary volumes selected: simplex
	 * volumes of the attribute checked, of the capacity and emulation of the first primary volume
	 * selected, that no row and no preset uses.
	 */
	void dspSVolList() {
		ArrayList al = new ArrayList();
		int[] sel = m_PairList.getSelectedRows();
		if (alSvolSrv != null && sel.length != 0) {
			// The Reserve box adds 2 and the non Reserve box adds 1 to 0x18; with both checked the
			// type is 0x1B.
			int type = 0x18 | (m_Reserve.isSelected() ? 2 : 0) | (m_nonReserve.isSelected() ? 1 : 0);
			// A shallow copy of the cached list is passed, so the cached list itself is not the
			// one handed over.
			al = DataCtrl.getOpenSvolList((ArrayList)alSvolSrv.clone(), type);
			// Only the first selected P-VOL decides capacity and emulation, even when several rows
			// are selected.
			RJOMrcfPairData pvol = getRowPair(m_PairList, sel[0]);
			// Walks backwards, so a removal does not shift the indexes still to be visited.
			for (int i = al.size() - 1; i >= 0; i--) {
				RJOMrcfPairData cand = (RJOMrcfPairData)al.get(i);
				if (0 != cand.iPairStat || cand.iCapa != pvol.iCapa || !DataCtrl.mrcfEmlCheck(pvol, cand)
						|| isUsedVol(cand) || DataCtrl.isRegistLdev(iPresetVol, cand.spLdkc, cand.ipCu, cand.ipLdev)) {
					al.remove(i);
				}
			}
		}
		RJRCCellDatExt[][] rows = new RJRCCellDatExt[al.size()][];
		for (int i = 0; i < al.size(); i++) {
			RJOMrcfPairData vol = (RJOMrcfPairData)al.get(i);
			rows[i] = vol.getSetTblRow(DataCtrl);
			rows[i][0].setIcon(DataCtrl.getPairIconId(vol));
		}
		JTableHeader h = DataCtrl.initTable(szPcol, m_sVolList, svolModel, svolRend, rows);
		if (mouse_initialize_flg2 == 0) {
			h.addMouseListener(new RJMrcfCreatePairClosure20(this));
			mouse_initialize_flg2 = 1;
		}
		setSvolTblColSize();
		// A refilled table has no selection, so Set and Change are disabled until a candidate is
		// picked.
		initButton(true);
	}

	/** true when a row of the upper list has the volume as its primary or secondary volume */
	boolean isUsedVol(RJOMrcfPairData vol) {
		for (int i = 0; i < m_PairList.getRowCount(); i++) {
			RJOMrcfPairData row = getRowPair(m_PairList, i);
			if (row.comparePvol(vol.spLdkc, vol.ipCu, vol.ipLdev) || row.compareSvol(vol.spLdkc, vol.ipCu, vol.ipLdev)) {
				return true;
			}
		}
		return false;
	}

	RJOMrcfPairData getRowPair(JTable table, int row) {
		// Column 0's cell carries the row's pair data object.
		return (RJOMrcfPairData)((RJRCCellDatExt)((RJComEETableModel)table.getModel()).getValueAt(row, 0)).getObject();
	}

	void setSvolTblColSize() {
		DataCtrl.setColumnSize(m_sVolList, 5);
	}

	/** Enables Set and Change while primary and secondary volumes are selected. */
	void initButton(boolean bEnable) {
		boolean b = bEnable && 0 != m_PairList.getSelectedRowCount() && 0 != m_sVolList.getSelectedRowCount();
		m_SetBtn.setEnabled(b);
		m_ChgBtn.setEnabled(b);
		// Cascade stays disabled in every case.
		m_CascadeBtn.setEnabled(false);
	}

	/** A selection changed: the MU numbers of the primary volume and the candidates follow it. */
	public void valueChanged(ListSelectionEvent e) {
		// Ignores intermediate events while a selection is still being dragged.
		if (e.getValueIsAdjusting()) {
			return;
		}
		if (e.getSource() == m_PairList.getSelectionModel()) {
			m_selMUCmb.removeAllItems();
			int row = m_PairList.getSelectedRow();
			// With no row selected, the MU list and combo become empty.
			iMuList = (row < 0) ? new int[0] : DataCtrl.getEnableMU(getRowPair(m_PairList, row));
			for (int i = 0; i < iMuList.length; i++) {
				m_selMUCmb.addItem(Integer.toString(iMuList[i]));
			}
			// dspSVolList ends with initButton, so returning here skips a second update.
			if (bInitFlg && alSvolSrv != null) {
				dspSVolList();
				return;
			}
		}
		initButton(true);
	}

	/**
	 * Sets the secondary volumes selected to the primary volumes selected, in order; a single
	 * secondary volume selected starts a run of consecutive rows.
	 */
	void m_SetBtn_actionPerformed(ActionEvent e) {
		int[] selP = m_PairList.getSelectedRows();
		int[] selS = m_sVolList.getSelectedRows();
		if (selP.length == 0) {
			showErrMsg(5119);
			return;
		}
		if (selS.length == 0) {
			showErrMsg(5120);
			return;
		}
		// One S-VOL with several P-VOLs takes consecutive rows. For example, 3 P-VOLs and S-VOL
		// row 4 use rows 4, 5 and 6; a list of only 6 rows ends at index 5, so this gives message
		// 55004.
		if (selS.length == 1 && selP.length > 1) {
			int start = selS[0];
			selS = new int[selP.length];
			for (int i = 0; i < selS.length; i++) {
				selS[i] = start + i;
			}
			if (selS[selS.length - 1] >= m_sVolList.getRowCount()) {
				showErrMsg(55004);
				return;
			}
		}
		// After the expansion the counts must match; selecting 2 P-VOLs and 3 S-VOLs gives message
		// 7440.
		if (selS.length != selP.length) {
			showErrMsg(7440);
			return;
		}
		// The existing presets, the rows already set here and the new rows may total at most
		// 16384. For example, 16380 + 2 + 3 = 16385 gives message 66560.
		if (DataCtrl.getPresetNum() + getTmpSetPairNum() + selP.length > 16384) {
			showErrMsg(66560);
			return;
		}
		// With no MU selected, MU 0 is used.
		int iMu = (m_selMUCmb.getSelectedIndex() < 0) ? 0 : iMuList[m_selMUCmb.getSelectedIndex()];
		for (int i = 0; i < selP.length; i++) {
			RJOMrcfPairData pvol = getRowPair(m_PairList, selP[i]);
			RJOMrcfPairData svol = getRowPair(m_sVolList, selS[i]);
			RJOMrcfPairInf pair = new RJOMrcfPairInf(pvol);
			// -1 marks a row set in this dialog; getTmpSetPairNum counts such rows and
			// makeSetClass takes any row whose isLdev is not -1.
			pair.iPairStat = -1;
			pair.iMu = iMu;
			pair.ssLdkc = svol.spLdkc;
			pair.isCu = svol.ipCu;
			pair.isLdev = svol.ipLdev;
			pair.isPort = svol.ipPort;
			pair.isGrp = svol.ipGrp;
			pair.isLun = svol.ipLun;
			pair.isClpr = svol.ipClpr;
			pair.ssSlpr = svol.spSlpr;
			// The candidate's own details sit in its P-VOL fields, so pvolDtl becomes the pair's
			// svolDtl.
			pair.svolDtl = svol.pvolDtl;
			RJRCCellDatExt[] row = pair.getSetTblRow(DataCtrl);
			row[0].setIcon(DataCtrl.getPairIconId(pair));
			for (int j = 0; j < row.length; j++) {
				// Every cell of the primary volume's row is replaced, so column 0 now carries the
				// new pair info.
				pvolModel.setValueAt(row[j], selP[i], j);
			}
		}
		m_PairList.repaint();
		// Refilling drops the volume just used, because isUsedVol now finds it as an S-VOL.
		dspSVolList();
	}

	/** Number of rows that got a secondary volume here. */
	int getTmpSetPairNum() {
		int cnt = 0;
		for (int i = 0; i < m_PairList.getRowCount(); i++) {
			RJOMrcfPairData row = getRowPair(m_PairList, i);
			// Counts rows already set that still carry an S-VOL; these count toward the 16384
			// limit.
			if (row.iPairStat == -1 && row.isLdev != -1) {
				cnt++;
			}
		}
		return cnt;
	}

	void showErrMsg(int iMsgNo) {
		putLog("[MRCF]", "[CrtPair]", "ErrCode=" + iMsgNo, 0);
		RJComDialog.show(this, getMsg(RJOMrcfGetData.MSG_FUNC, iMsgNo), 0, oOk, oOk[0]);
	}

	/** The preset of a row: the pair, with the copy pace selected; null when it has no S-VOL. */
	public RJOMrcfPairInf makeSetClass(RJRCCellDatExt[] tblCell) {
		// Returns null for a null row or a row without an S-VOL, which setPresetData skips.
		RJOMrcfPairInf cls = null;
		if (null != tblCell) {
			RJOMrcfPairData temp = (RJOMrcfPairData)tblCell[0].getObject();
			if (null != temp && -1 != temp.isLdev) {
				cls = new RJOMrcfPairInf(temp);
				cls.iCpPace = m_cpPaceCmb.getSelectedIndex();
				// The copy pace is the combo's index, and iOpt is -1 for every preset made here.
				cls.iOpt = -1;
			}
		}
		return cls;
	}

	/** Sets each row that has a secondary volume as a create preset. */
	public void setPresetData() {
		int cnt = 0;
		RJComEETableModel model = (RJComEETableModel)m_PairList.getModel();
		for (int i = 0; i < m_PairList.getRowCount(); i++) {
			// Collects one cell per column title, for makeSetClass to read column 0.
			RJRCCellDatExt[] cells = new RJRCCellDatExt[szPcol.length];
			for (int j = 0; j < szPcol.length; j++) {
				cells[j] = (RJRCCellDatExt)model.getValueAt(i, j);
			}
			RJOMrcfPairInf cls = makeSetClass(cells);
			if (cls != null) {
				DataCtrl.setPresetData(cls, 0);
				cnt++;
			}
		}
		// The preset index and copy option change only when at least one preset was added.
		if (0 != cnt) {
			DataCtrl.chgPresetIndex();
			DataCtrl.chgCopyOption(m_cpPaceCmb.getSelectedIndex(), -1);
		}
	}

	/** OK: every row needs a secondary volume. */
	void m_OkBtn_actionPerformed(ActionEvent e) {
		// The panel is registered with DataCtrl before the checks run.
		DataCtrl.setNowPanel(this);
		for (int i = 0; i < m_PairList.getRowCount(); i++) {
			if (-1 == getRowPair(m_PairList, i).isLdev) {
				showErrMsg(5120);
				return;
			}
		}
		// When chkSetOption refuses, the dialog stays open.
		if (!DataCtrl.chkSetOption(m_cpPaceCmb.getSelectedIndex(), -1, 0)) {
			return;
		}
		super.m_OkBtn_actionPerformed(e);
	}

	void m_Cancel_actionPerformed(ActionEvent e) {
		super.m_Cancel_actionPerformed(e);
	}

	void m_DelMenu_actionPerformed(ActionEvent e) {
		int[] rows = m_PairList.getSelectedRows();
		// Removes rows from the highest index down, so the lower indexes stay valid.
		for (int i = rows.length - 1; i >= 0; i--) {
			pvolModel.removeRow(rows[i]);
		}
		initButton(false);
	}

	/** A header of a list was clicked: sorts the list by the column (capacity by number). */
	void tblHd_mouseClicked(MouseEvent e) {
		JTableHeader header = (JTableHeader)e.getSource();
		JTable table = header.getTable();
		TableColumnModel columnModel = table.getColumnModel();
		// Converts the view column to a model column, so a moved column still sorts the right
		// data.
		int col = table.convertColumnIndexToModel(columnModel.getColumnIndexAtX(e.getX()));
		if (e.getClickCount() == 1 && col != -1) {
			if (col == 5) {
				new RJComTableSorterEx(table, true).Sort(col);
			} else {
				new RJComTableSorter(table).Sort(col);
			}
		}
	}
}
