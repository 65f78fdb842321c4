/*
 * Modal dialog listing parity groups in a one-column read-only table. The first row is the group
 * described by the info object, and the following rows are the groups in its objPGIndex array,
 * each named through RJComUty.getPGDisplayName. Either the OK button or closing the window
 * disposes it.
 */
package lanvivan.client.com;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import lanvivan.client.data.RJDataControl;
import lanvivan.serverux.dataimpl.DKCgetScatteredPGInfo;

/**
 * パリティグループ一覧ダイアログ
 * 指定パリティグループと、そのボリュームが分散しているパリティグループを表示する。
 */
public class RJComPGDisplay extends RJComModalDialog {

	private JTable m_Table = new RJComTable();

	public RJComPGDisplay(Component parent, RJDataControl dc, DKCgetScatteredPGInfo info) {
		super(RJComUty.getTopFrame(parent), RJComDef.DlgTitle, true);
		String strHead = RJCom.getWinInf(dc, "COMMON", "PGDisplayTblHead", "Parity Group", Color.black).getGuidance();

		// Row count: null info gives zero rows, info with a null index array gives one row, and
		// three index entries give four rows.
		int iCnt = (info == null || info.objPGIndex == null) ? 0 : info.objPGIndex.length;
		RJComCellDat[][] cells = new RJComCellDat[(info == null) ? 0 : iCnt + 1][1];
		if (info != null) {
			// Attribute 0x10 makes RJComTblCRenderer centre the text.
			cells[0][0] = new RJComCellDat(RJComUty.getPGDisplayName(info), 0, 0x10);
			for (int i = 0; i < iCnt; i++) {
				cells[i + 1][0] = new RJComCellDat(RJComUty.getPGDisplayName(info.objPGIndex[i]), 0, 0x10);
			}
		}
		RJComEETableModel model = new RJComEETableModel();
		model.setDataVector(cells, new Object[] {strHead});
		m_Table.setModel(model);
		m_Table.getColumnModel().getColumn(0).setCellRenderer(new RJComTblCRenderer());
		m_Table.setFont(RJComFont.itemFont);
		m_Table.getTableHeader().setFont(RJComFont.labelFont);

		JButton okBtn = new JButton(RJComUty.CAPTION_MSG_OK);
		okBtn.setFont(RJComFont.buttonFont);
		okBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JScrollPane scroll = new JScrollPane(m_Table);
		// The scroll area is fixed at 240x200. pack sizes the dialog around it and the button row,
		// and resizing is then disabled.
		scroll.setPreferredSize(new Dimension(240, 200));
		JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		btnPanel.add(okBtn);
		JPanel mainPanel = new JPanel(new BorderLayout());
		mainPanel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		mainPanel.add(scroll, BorderLayout.CENTER);
		mainPanel.add(btnPanel, BorderLayout.SOUTH);
		setContentPane(mainPanel);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setResizable(false);
		pack();
		setLocationRelativeTo(parent);
	}

	/**
	 * 表示する (閉じるまで戻らない)
	 */
	public void Show() {
		// Because the dialog is modal, this call returns only after the dialog is closed.
		setVisible(true);
	}
}
