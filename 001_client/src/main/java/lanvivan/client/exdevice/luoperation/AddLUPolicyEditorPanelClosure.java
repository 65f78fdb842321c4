/*
 * Window listener for the policy editor that logs under the "PolicyEditor" key when the window
 * opens and when it closes, and removes itself from the owning window on close.
 */
package lanvivan.client.exdevice.luoperation;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * <code>AddLUPolicyEditorPanel</code> のウィンドウリスナクラスです。
 * 開閉をログに出力し、閉じたときに自身を外します。
 */
class AddLUPolicyEditorPanelClosure extends WindowAdapter {

	private static final String KEY_NAME = "PolicyEditor";

	/** 親となる <code>AddLUPolicyEditorPanel</code> オブジェクト */
	private final AddLUPolicyEditorPanel panel;

	/** リスナを登録したウィンドウ */
	private final Window owner;

	AddLUPolicyEditorPanelClosure(AddLUPolicyEditorPanel panel, Window owner) {
		this.panel = panel;
		this.owner = owner;
	}

	public void windowOpened(WindowEvent e) {
		panel.putLog(KEY_NAME, "[" + KEY_NAME + "] opened.");
	}

	public void windowClosed(WindowEvent e) {
		panel.putLog(KEY_NAME, "[" + KEY_NAME + "] closed.");
		// owner must be the window this listener was added to; for any other window this removal
		// does nothing and the listener stays registered.
		owner.removeWindowListener(this);
	}
}
