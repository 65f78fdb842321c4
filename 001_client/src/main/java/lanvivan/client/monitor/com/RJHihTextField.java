/*
 * Text field in the standard font with a white background; copy and paste act only while it is
 * both editable and enabled, so read-only or disabled fields ignore clipboard commands.
 */
package lanvivan.client.monitor.com;

import java.awt.Color;

import javax.swing.JTextField;

import lanvivan.client.com.RJcConst;

/**
 * 機能拡張フィールド
 *
 */
public class RJHihTextField extends JTextField {

	public RJHihTextField() {
		this(null);
	}

	public RJHihTextField(String text) {
		super(text);
		setFont(RJcConst.normalFont);
		setBackground(Color.white);
	}

	/**
	 * コピー
	 */
	public void copy() {
		if(this.isEditable() && this.isEnabled()) {
			super.copy();
		}
	}

	/**
	 * 貼り付け
	 */
	public void paste() {
		if(this.isEditable() && this.isEnabled()) {
			super.paste();
		}
	}

}
