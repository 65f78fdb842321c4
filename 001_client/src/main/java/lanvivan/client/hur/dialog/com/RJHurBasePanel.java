/*
 * A JPanel made non-opaque so the parent's background shows through; the other panels here build
 * on it.
 */
package lanvivan.client.hur.dialog.com;

import javax.swing.JPanel;

public class RJHurBasePanel extends JPanel {

	private static final String CLASSNAME = "RJHurBasePanel";

	public RJHurBasePanel() {
		initInstance();
	}

	private void initInstance() {
		setOpaque(false);
	}
}
