/*
 * Shows a modal dialog with a message and an icon above a table of rejected program products, plus
 * one OK button. The caller builds the dialog, calls setInfo to fill in the message, rows and
 * renderer, and then shows it. Because the dialog is modal, showing it blocks until it closes.
 * Afterwards getPshedBtn tells whether OK closed it.
 */
package lanvivan.client.ppkey;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;

/**
 * Lists the program products whose key was not accepted, under a message, until the user
 * presses OK.
 */
public class RJPPKeyListDialog extends JDialog {

	private RJPPKeyGuidance m_Guid;
	private RJPPKeyPanel m_Panel;
	private JLabel m_MsgLabel = new JLabel();
	private JTable m_Table = new JTable();
	private JButton m_OKBtn = new JButton();
	/**
	 * Stays null unless OK is pressed, so closing the window any other way leaves it null.
	 */
	private Object m_PushedBtn = null;

	public RJPPKeyListDialog(Frame owner, RJDataControl dc, RJPPKeyPanel panel) {
		// Modal, so setVisible(true) on this dialog does not return to the caller until the dialog
		// is disposed.
		super(owner, true);
		m_Panel = panel;
		m_Guid = new RJPPKeyGuidance(dc, 2);
		setTitle(m_Guid.PPLISTDLGTITLE.getGuidance());

		JPanel base = new JPanel(new BorderLayout(4, 4));
		base.setBackground(m_Guid.PPLISTDLG.getColor());
		base.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));

		m_MsgLabel.setFont(RJComFont.labelFont);
		m_MsgLabel.setForeground(m_Guid.PPLISTDLGMSG.getColor());
		base.add(m_MsgLabel, BorderLayout.NORTH);

		m_Table.setRowHeight(16);
		m_Table.getTableHeader().setReorderingAllowed(false);
		JScrollPane scrollPane = new JScrollPane(m_Table);
		scrollPane.getViewport().setBackground(m_Guid.PPLISTDLGTBL.getColor());
		// Fixes the preferred size of the table area, so pack gives the dialog roughly this width
		// whatever the row count.
		scrollPane.setPreferredSize(new Dimension(760, 200));
		base.add(scrollPane, BorderLayout.CENTER);

		m_OKBtn.setText(m_Guid.PPLISTDLGOKBTN.getGuidance());
		m_OKBtn.setToolTipText(m_Guid.PPLISTDLGOKBTNTIP.getGuidance());
		m_OKBtn.setForeground(m_Guid.PPLISTDLGOKBTN.getColor());
		m_OKBtn.setBackground(m_Guid.PPLISTDLGOKBTNBGCLR.getColor());
		m_OKBtn.setFont(RJComFont.buttonFont);
		m_OKBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Recorded before dispose, so the caller sees OK as soon as the blocked show call
				// returns.
				m_PushedBtn = m_OKBtn;
				dispose();
			}
		});
		JPanel south = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		south.setOpaque(false);
		south.add(m_OKBtn);
		base.add(south, BorderLayout.SOUTH);

		getContentPane().add(base);
	}

	/** Sets the message and the error rows (RJPPKeyErrorTableData). */
	public void setInfo(RJDataMsg msg, ArrayList list, RJComTblCRenderer renderer) {
		m_MsgLabel.setText(msg.getMessage());
		m_MsgLabel.setIcon(msg.getIconClass());
		// Replacing the model rebuilds the table's columns, so the renderer has to be set after
		// this line, or it would be lost.
		m_Table.setModel(m_Guid.mkErrTblData(list));
		for (int i = 0; i < m_Table.getColumnCount(); i++) {
			m_Table.getColumnModel().getColumn(i).setCellRenderer(renderer);
		}
		// Packed only after the message and rows are in place, so the size fits the content;
		// setInfo must therefore run before the dialog is shown.
		pack();
		setLocationRelativeTo(m_Panel);
	}

	/** The button that closed the dialog, or null when it was closed otherwise. */
	public Object getPshedBtn() {
		return m_PushedBtn;
	}
}
