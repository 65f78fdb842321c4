/*
 * Modal confirmation dialog with a message, a checkbox and OK/Cancel buttons. The caller sets the
 * texts with setMessage, calls setVisible(true), which blocks until the dialog is hidden, then
 * reads getOKFlg and getChkFlg. Each button records the choice before hiding the dialog.
 */
package lanvivan.client.com;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 警告確認ダイアログ
 * 「以後表示しない」チェック付きで OK/キャンセルを選択させる。
 */
public class RJComWarningDlg extends JDialog {

	private JLabel m_MsgLabel = new JLabel();
	private JCheckBox m_ChkBox = new JCheckBox();
	private JButton m_OKBtn = new JButton(RJComUty.CAPTION_MSG_OK);
	private JButton m_CancelBtn = new JButton(RJComUty.CAPTION_MSG_CANCEL);
	// OK押下
	private boolean m_bOK = false;

	public RJComWarningDlg(Frame owner, String title) {
		// Modal, so setVisible(true) returns only after a button or the window's close button
		// hides the dialog.
		super(owner, title, true);
		jbInit();
	}

	public RJComWarningDlg(Dialog owner, String title) {
		super(owner, title, true);
		jbInit();
	}

	private void jbInit() {
		m_MsgLabel.setFont(RJComFont.labelFont);
		m_MsgLabel.setBorder(BorderFactory.createEmptyBorder(12, 12, 8, 12));
		m_ChkBox.setFont(RJComFont.itemFont);
		m_OKBtn.setFont(RJComFont.buttonFont);
		m_CancelBtn.setFont(RJComFont.buttonFont);
		m_OKBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The flag is set before hiding, so it is ready when setVisible(true) returns in
				// the caller.
				m_bOK = true;
				setVisible(false);
			}
		});
		m_CancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_bOK = false;
				setVisible(false);
			}
		});
		JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		btnPanel.add(m_OKBtn);
		btnPanel.add(m_CancelBtn);
		JPanel southPanel = new JPanel(new BorderLayout());
		southPanel.setBorder(BorderFactory.createEmptyBorder(0, 12, 0, 0));
		// Checkbox at the left, buttons at the right of the bottom row.
		southPanel.add(m_ChkBox, BorderLayout.WEST);
		southPanel.add(btnPanel, BorderLayout.EAST);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(m_MsgLabel, BorderLayout.CENTER);
		getContentPane().add(southPanel, BorderLayout.SOUTH);
		// Closing with the window button leaves m_bOK unchanged: false on first use, or the
		// previous choice if the dialog is reused.
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		setResizable(false);
	}

	/**
	 * メッセージとチェックボックスの文言を設定する
	 */
	public void setMessage(String msg, String chkTitle) {
		m_MsgLabel.setText(msg);
		m_ChkBox.setText(chkTitle);
		// Packs to fit the new texts, then centres that size on the owner.
		pack();
		setLocationRelativeTo(getOwner());
	}

	public void setICON(Icon icon) {
		m_MsgLabel.setIcon(icon);
		// Repacks without re-centring; calling it before setMessage lets setMessage centre the
		// final size.
		pack();
	}

	public boolean getOKFlg() {
		return m_bOK;
	}

	public boolean getChkFlg() {
		// Checkbox state is kept whether the user chose OK or Cancel.
		return m_ChkBox.isSelected();
	}
}
