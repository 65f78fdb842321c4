/*
 * A transparent panel using the 4 px-gap border layout; RJHurBaseDialogPanel builds on it.
 */
package lanvivan.client.hur.dialog.com;

public class RJHurBorderLayoutPanel extends RJHurBasePanel {

	private static final String CLASSNAME = "RJHurBorderLayoutPanel";

	public RJHurBorderLayoutPanel() {
		initInstance();
	}

	private void initInstance() {
		setLayout(new RJHurBorderLayout());
	}
}
