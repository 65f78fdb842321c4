/*
 * Swing action for the policy editor's Export button: each click first logs under the
 * "PolicyEditor" key, then hands the work to the panel's onClickExport.
 */
package lanvivan.client.exdevice.luoperation;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * <code>AddLUPolicyEditorPanel</code> の Export ボタンのアクションクラスです。
 */
class AddLUPolicyEditorPanelClosure11 extends AbstractAction {

	private static final String KEY_NAME = "PolicyEditor";

	/** 親となる <code>AddLUPolicyEditorPanel</code> オブジェクト */
	private final AddLUPolicyEditorPanel panel;

	AddLUPolicyEditorPanelClosure11(AddLUPolicyEditorPanel panel, String name) {
		// The name becomes the action's NAME value, which a button built from this action shows as
		// its label.
		super(name);
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		panel.putLog(KEY_NAME, "[" + KEY_NAME + "] onClick Export.");
		panel.onClickExport();
	}
}
