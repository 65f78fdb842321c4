/*
 * A modal dialog of the local copy that only passes its owner, title and modality on.
 */
package lanvivan.client.mrcf;

import java.awt.Frame;

import lanvivan.client.com.RJComModalDialog;

public class RJSiDialog extends RJComModalDialog {

	public RJSiDialog(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
	}
}
