/*
 * Text field that reports every document change (insert, remove or attribute change) to its
 * mediator through colleagueChanged, and shows a changed state as bold italic and blue.
 */
package lanvivan.client.syslog;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * ロケーション名称の入力フィールド。入力の都度コーディネータへ通知し、
 * 変更状態を斜体・青で表示する。
 */
public class RJslLocationField extends JTextField implements DocumentListener, RJColleague {

	RJMediator mediator;
	boolean chg_state = false;

	public RJslLocationField(int columns) {
		super(columns);
		getDocument().addDocumentListener(this);
	}

	public void setMediator(RJMediator mediator) {
		this.mediator = mediator;
	}

	public void setItalic(boolean b) {
		chg_state = b;
		// Font.ITALIC + Font.BOLD sets both style bits; the size is fixed at 12.
		setFont(new Font(null, b ? Font.ITALIC + Font.BOLD : Font.PLAIN, 12));
	}

	public void setBlue(boolean b) {
		setForeground(b ? Color.blue : Color.black);
	}

	public boolean getstate() {
		return chg_state;
	}

	public void changedUpdate(DocumentEvent e) {
		update();
	}

	public void insertUpdate(DocumentEvent e) {
		update();
	}

	public void removeUpdate(DocumentEvent e) {
		update();
	}

	private void update() {
		// Edits made before setMediator are not reported.
		if (mediator != null) {
			mediator.colleagueChanged();
		}
	}
}
