/*
 * Lets the user choose which subsystem ports belong to one host group. initData splits the
 * subsystem's port names into the group's selected ports and the rest, and initDisplay fills the
 * two one-column tables from those two lists. The arrow buttons hand the names of the highlighted
 * rows, with both lists, to the data controller and then redraw both tables. OK passes this panel
 * to the controller as the preset and then closes the dialog; Cancel only closes it.
 */
package lanvivan.client.ldsec;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.data.RJDataException;
import lanvivan.client.horc.RJRCCellDatExt;

///////////////////////////////////////////////////////////
// ポート指定パネル //
///////////////////////////////////////////////////////////
/**
 * Selects the ports of a host group: the ports of the subsystem not yet selected on one side, the
 * selected ports on the other, moved between them with the arrow buttons; OK presets the selection.
 */
public class RJLdSecSetPort extends RJComPanel implements RJLdSecMacro
{
	/** The selected ports of one host group. */
	public static class RJLdSecPortInf
	{
		public ArrayList SelPort = new ArrayList();
	}

	/**
	 * Shared controller that supplies the strings, colours and port data, and the dialog and error
	 * handling used here.
	 */
	RJLdSecDataCtrl DataCtrl;

	/** Host group whose ports are selected. */
	String szSelHostGrp;
	/** Selected port names. */
	ArrayList SelPortList = new ArrayList();
	/** Port names not selected. */
	ArrayList NotSelPortList = new ArrayList();

	JLabel TopTitle = new JLabel();
	JLabel m_HostGrpLbl = new JLabel();
	JLabel m_HostGrpName = new JLabel();
	JTable m_NSelTbl = new JTable();
	JTable m_SelTbl = new JTable();
	JButton m_ToLeftBtn = new JButton();
	JButton m_ToRightBtn = new JButton();
	JButton m_SelAllNSelTbl = new JButton();
	JButton m_SelAllSelTbl = new JButton();
	JButton m_OkBtn = new JButton();
	JButton m_CancelBtn = new JButton();

	/**
	 * Builds the widgets, then loads the lists, then fills the tables; initDisplay needs both
	 * earlier steps. Any exception is only printed, so a failure part way leaves a partly built
	 * panel on screen.
	 */
	public RJLdSecSetPort(RJLdSecDataCtrl dataCtrl, String szGrp)
	{
		super(dataCtrl.data);
		try {
			DataCtrl = dataCtrl;
			szSelHostGrp = szGrp;
			jbInit();
			initData();
			initDisplay();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	void jbInit() throws Exception
	{
		RJLdSecString st = DataCtrl.st;
		// Title and host group name go on top, the two tables with the arrow buttons between them
		// in the middle, and OK and Cancel at the bottom.
		this.setLayout(new BorderLayout(4, 4));
		this.setBackground(st.DSEC_CLR_STDBG.getColor());
		this.setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));
		this.setPreferredSize(new Dimension(500, 400));

		TopTitle.setText(st.DSEC_DFPO_LBL_TITLE.getGuidance());
		TopTitle.setFont(RJComFont.dlgTitleFont);
		TopTitle.setForeground(st.DSEC_CLR_STDFG.getColor());
		m_HostGrpLbl.setText(st.DSEC_DFPO_LBL_HSTGRP.getGuidance());
		m_HostGrpLbl.setFont(RJComFont.labelFont);
		m_HostGrpLbl.setForeground(st.DSEC_CLR_FG_WHT.getColor());
		m_HostGrpLbl.setOpaque(true);
		m_HostGrpLbl.setBackground(st.DSEC_CLR_TTLBG.getColor());
		m_HostGrpLbl.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		m_HostGrpName.setText(szSelHostGrp);
		m_HostGrpName.setFont(RJComFont.labelFont);
		m_HostGrpName.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		JPanel grpPnl = new JPanel(new BorderLayout(4, 0));
		grpPnl.setOpaque(false);
		grpPnl.add(m_HostGrpLbl, BorderLayout.WEST);
		grpPnl.add(m_HostGrpName, BorderLayout.CENTER);
		JPanel northPnl = new JPanel(new BorderLayout(4, 4));
		northPnl.setOpaque(false);
		northPnl.add(TopTitle, BorderLayout.NORTH);
		northPnl.add(grpPnl, BorderLayout.CENTER);

		// Each button takes its label and tooltip from its own pair of guidance strings; all six
		// share one listener that dispatches on the event source.
		initButton(m_ToLeftBtn, st.DSEC_DFPO_BTN_TOL.getGuidance(), st.DSEC_DFPO_TIP_TOL.getGuidance());
		initButton(m_ToRightBtn, st.DSEC_DFPO_BTN_TOR.getGuidance(), st.DSEC_DFPO_TIP_TOR.getGuidance());
		initButton(m_SelAllNSelTbl, st.DSEC_DFPO_BTN_SELALL1.getGuidance(), st.DSEC_DFPO_TIP_SELALL1.getGuidance());
		initButton(m_SelAllSelTbl, st.DSEC_DFPO_BTN_SELALL2.getGuidance(), st.DSEC_DFPO_TIP_SELALL2.getGuidance());
		initButton(m_OkBtn, st.DSEC_DFPO_BTN_OK.getGuidance(), st.DSEC_DFPO_TIP_OK.getGuidance());
		initButton(m_CancelBtn, st.DSEC_DFPO_BTN_CANCEL.getGuidance(), st.DSEC_DFPO_TIP_CANCEL.getGuidance());
		ActionListener listener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_Btn_actionPerformed(e);
			}
		};
		m_ToLeftBtn.addActionListener(listener);
		m_ToRightBtn.addActionListener(listener);
		m_SelAllNSelTbl.addActionListener(listener);
		m_SelAllSelTbl.addActionListener(listener);
		m_OkBtn.addActionListener(listener);
		m_CancelBtn.addActionListener(listener);

		JPanel nSelPnl = makeTablePanel(m_NSelTbl, st.DSEC_DFPO_PNL_NSELPO.getGuidance(), m_SelAllNSelTbl);
		JPanel selPnl = makeTablePanel(m_SelTbl, st.DSEC_DFPO_PNL_SELPO.getGuidance(), m_SelAllSelTbl);
		// The right arrow sits above the left arrow; the wrapper's 80-pixel vertical gap pushes
		// the pair down from the top of the middle column.
		JPanel movePnl = new JPanel(new GridLayout(2, 1, 4, 4));
		movePnl.setOpaque(false);
		movePnl.add(m_ToRightBtn);
		movePnl.add(m_ToLeftBtn);
		JPanel moveWrapPnl = new JPanel(new FlowLayout(FlowLayout.CENTER, 4, 80));
		moveWrapPnl.setOpaque(false);
		moveWrapPnl.add(movePnl);
		JPanel centerPnl = new JPanel(new BorderLayout(4, 4));
		centerPnl.setOpaque(false);
		centerPnl.add(nSelPnl, BorderLayout.WEST);
		centerPnl.add(moveWrapPnl, BorderLayout.CENTER);
		centerPnl.add(selPnl, BorderLayout.EAST);

		JPanel btnPnl = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));
		btnPnl.setOpaque(false);
		btnPnl.add(m_OkBtn);
		btnPnl.add(m_CancelBtn);

		this.add(northPnl, BorderLayout.NORTH);
		this.add(centerPnl, BorderLayout.CENTER);
		this.add(btnPnl, BorderLayout.SOUTH);

		m_NSelTbl.getTableHeader().addMouseListener(new RJLdSecSetPortClosure7(this));
		m_SelTbl.getTableHeader().addMouseListener(new RJLdSecSetPortClosure8(this));
	}

	/**
	 * No preferred size is set, so each button sizes to its text.
	 */
	private void initButton(JButton btn, String text, String tip)
	{
		btn.setFont(RJComFont.buttonFont);
		btn.setText(text);
		btn.setToolTipText(tip);
		btn.setBackground(DataCtrl.st.DSEC_CLR_BG_BTN.getColor());
		btn.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
	}

	/**
	 * Wraps a table in a 180 by 230 scroll pane inside an etched, titled border, with its
	 * select-all button right-aligned beneath.
	 */
	private JPanel makeTablePanel(JTable tbl, String title, JButton selAll)
	{
		TitledBorder border = new TitledBorder(BorderFactory.createEtchedBorder(), title);
		border.setTitleFont(RJComFont.itemFont);
		JScrollPane scr = new JScrollPane(tbl);
		scr.setPreferredSize(new Dimension(180, 230));
		JPanel pnl = new JPanel(new BorderLayout(4, 4));
		pnl.setOpaque(false);
		pnl.setBorder(border);
		pnl.add(scr, BorderLayout.CENTER);
		JPanel btnPnl = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		btnPnl.setOpaque(false);
		btnPnl.add(selAll);
		pnl.add(btnPnl, BorderLayout.SOUTH);
		return pnl;
	}

	/**
	 * The selected ports of the host group and the ports of the subsystem not selected.
	 */
	void initData()
	{
		try {
			// If either read throws RJDataException, the connection error is shown and both lists
			// keep their earlier contents, which are empty on first load.
			ArrayList allPort = DataCtrl.getEquipPortName();
			ArrayList selPort = DataCtrl.secInf.getSelectAllPortFromHostGrp(szSelHostGrp);
			// A null selection is reported as internal error 7060 and treated as no selected
			// ports, so every subsystem port lands on the not-selected side.
			if (selPort == null) {
				RJLdSecComCtrl.showInternalErrMsg(this, 7060, DataCtrl);
				selPort = new ArrayList();
			}
			// Copied into a new list, so later moves change this panel's list and not the one
			// returned by secInf.
			SelPortList = new ArrayList(selPort);
			NotSelPortList = new ArrayList();
			// Keeps subsystem order and matches names with equals. For example, all ports 1A, 1B,
			// 2A with 1B selected gives a not-selected list of 1A, 2A.
			for (int i = 0; i < allPort.size(); i++) {
				if (!SelPortList.contains(allPort.get(i))) {
					NotSelPortList.add(allPort.get(i));
				}
			}
		} catch (RJDataException e) {
			DataCtrl.showConnectErrMsg(e, this);
		}
	}

	void initDisplay()
	{
		// Both tables are refilled from the current lists on every call, at start and after each
		// move.
		RJLdSecComCtrl.makeTable(m_NSelTbl, makeCell(NotSelPortList), DataCtrl.getDFPOConnectTblColumn(), null, null, DataCtrl);
		RJLdSecComCtrl.makeTable(m_SelTbl, makeCell(SelPortList), DataCtrl.getDFPOSelectTblColumn(), null, null, DataCtrl);
	}

	private RJRCCellDatExt[][] makeCell(ArrayList ports)
	{
		// One row per port in a single column; an empty list gives a table with no rows.
		RJRCCellDatExt[][] cell = new RJRCCellDatExt[ports.size()][1];
		for (int i = 0; i < ports.size(); i++) {
			cell[i][0] = new RJRCCellDatExt(ports.get(i).toString(), 0, 16);
		}
		return cell;
	}

	/** The port names of the selected rows of a table. */
	private ArrayList getSelectedPorts(JTable tbl)
	{
		ArrayList ports = new ArrayList();
		// All names are collected before any move, because moving and redrawing would shift the
		// row indices.
		int[] rows = tbl.getSelectedRows();
		for (int i = 0; i < rows.length; i++) {
			ports.add(((RJRCCellDatExt)tbl.getValueAt(rows[i], 0)).getUserObject().toString());
		}
		return ports;
	}

	void m_Btn_actionPerformed(ActionEvent e)
	{
		Object src = e.getSource();
		// Only highlighted rows move; with nothing highlighted the lists stay as they are and the
		// tables are just redrawn.
		if (src == m_ToRightBtn) {
			ArrayList ports = getSelectedPorts(m_NSelTbl);
			for (int i = 0; i < ports.size(); i++) {
				// Each name is handed to the controller with both lists, one at a time; the tables
				// are redrawn once, after the whole batch.
				DataCtrl.ConPortSort(NotSelPortList, SelPortList, (String)ports.get(i));
			}
			initDisplay();
		} else if (src == m_ToLeftBtn) {
			ArrayList ports = getSelectedPorts(m_SelTbl);
			for (int i = 0; i < ports.size(); i++) {
				DataCtrl.SelPortSort(NotSelPortList, SelPortList, (String)ports.get(i));
			}
			initDisplay();
		} else if (src == m_SelAllNSelTbl) {
			// Select-all only highlights the rows; a following arrow press does the move.
			m_NSelTbl.selectAll();
		} else if (src == m_SelAllSelTbl) {
			m_SelTbl.selectAll();
		} else if (src == m_OkBtn) {
			putLog("[DSEC]", "[SetPort]", "m_OkBtn_actionPerformed: OK Btn selected", 0);
			// The preset is stored before the dialog closes; the controller takes an array of
			// panels, here holding only this one.
			DataCtrl.setPresetPort(new RJLdSecSetPort[] { this });
			DataCtrl.comCtrl.endDialog();
		} else if (src == m_CancelBtn) {
			putLog("[DSEC]", "[SetPort]", "m_CancelBtn_actionPerformed: cancel end", 0);
			DataCtrl.comCtrl.endDialog();
		}
	}
}
