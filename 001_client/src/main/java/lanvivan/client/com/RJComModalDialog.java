/*
 * JDialog base whose constructors mirror JDialog's for Frame and Dialog owners. Every constructor
 * without a modal argument passes true, so those dialogs block in setVisible(true) until they are
 * hidden.
 */
package lanvivan.client.com;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;

import javax.swing.JDialog;

/**
 * 共通モーダルダイアログ基底クラス
 * 所有者を指定しない場合もモーダルで作成する。
 */
public class RJComModalDialog extends JDialog {

	public RJComModalDialog() {
		// The null owner is cast to Frame so that the Frame overload is chosen among JDialog's
		// constructors.
		super((Frame)null, true);
	}

	public RJComModalDialog(Frame owner) {
		super(owner, true);
	}

	public RJComModalDialog(Frame owner, boolean modal) {
		super(owner, modal);
	}

	public RJComModalDialog(Frame owner, String title) {
		super(owner, title, true);
	}

	public RJComModalDialog(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
	}

	public RJComModalDialog(Frame owner, String title, boolean modal, GraphicsConfiguration gc) {
		super(owner, title, modal, gc);
	}

	public RJComModalDialog(Dialog owner) {
		super(owner, true);
	}

	public RJComModalDialog(Dialog owner, String title) {
		super(owner, title, true);
	}

	public RJComModalDialog(Dialog owner, String title, boolean modal) {
		super(owner, title, modal);
	}

	public RJComModalDialog(Dialog owner, String title, boolean modal, GraphicsConfiguration gc) {
		super(owner, title, modal, gc);
	}
}
