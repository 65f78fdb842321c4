/*
 * Text area in the standard font whose copy and paste act only while it is both editable and
 * enabled.
 */
package lanvivan.client.monitor.com;

import javax.swing.JTextArea;

import lanvivan.client.com.RJcConst;

public class RJHihTextArea extends JTextArea {

	public RJHihTextArea() {
		setFont(RJcConst.normalFont);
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
