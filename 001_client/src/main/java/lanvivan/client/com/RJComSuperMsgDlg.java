/*
 * OK/Cancel dialog built around a JOptionPane, with Cancel as the initial selection. A property
 * listener records which button was pressed and hides the dialog. Show then disposes the dialog
 * and returns the recorded constant.
 */
package lanvivan.client.com;

import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import lanvivan.client.data.RJDataMsg;

/**
 * OK/キャンセル確認ダイアログ
 * 所有フレームの前面に表示し、選択結果を返す。
 */
public class RJComSuperMsgDlg extends JDialog {

	// 選択結果
	private int m_iResult = JOptionPane.CLOSED_OPTION;
	// ボタン
	private Object[] m_Options = {RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL};

	public RJComSuperMsgDlg(Frame owner, boolean modal, RJDataMsg msg) {
		super(owner, RJComDef.DlgTitle, modal);
		// m_Options can be used here because field initializers run before the constructor body.
		final JOptionPane pane = new JOptionPane(msg.getMessage(), JOptionPane.PLAIN_MESSAGE,
			JOptionPane.OK_CANCEL_OPTION, msg.getIconClass(), m_Options, m_Options[1]);
		pane.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				if (isVisible() && e.getPropertyName().equals(JOptionPane.VALUE_PROPERTY)) {
					Object value = pane.getValue();
					// The value is compared by identity against the option objects; any other
					// value leaves the result unchanged.
					if (value == m_Options[0]) {
						m_iResult = JOptionPane.OK_OPTION;
					} else if (value == m_Options[1]) {
						m_iResult = JOptionPane.CANCEL_OPTION;
					}
					setVisible(false);
				}
			}
		});
		setContentPane(pane);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setResizable(false);
		pack();
		setLocationRelativeTo(owner);
	}

	/**
	 * 表示して選択結果を返す
	 * @return JOptionPane.OK_OPTION / CANCEL_OPTION / CLOSED_OPTION
	 */
	public int Show() {
		// The result is reset so that closing the window without pressing a button yields
		// CLOSED_OPTION. Only a modal dialog blocks in setVisible until the listener hides it.
		m_iResult = JOptionPane.CLOSED_OPTION;
		toFront();
		setVisible(true);
		dispose();
		return m_iResult;
	}
}
