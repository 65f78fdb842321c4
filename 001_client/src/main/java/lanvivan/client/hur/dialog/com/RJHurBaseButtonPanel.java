/*
 * A transparent panel that lays its children in one flow row with the given alignment and 10 px
 * horizontal gaps, and fixed 8 px top and bottom insets.
 */
package lanvivan.client.hur.dialog.com;

import java.awt.FlowLayout;
import java.awt.Insets;

import lanvivan.client.hur.RJHurMacro;

public class RJHurBaseButtonPanel extends RJHurBasePanel implements RJHurMacro {

	private static final String CLASSNAME = "RJHurBaseButtonPanel";

	public RJHurBaseButtonPanel(final int iAlignment) {
		initInstance(iAlignment);
	}

	private void initInstance(final int iAlignment) {
		setLayout(new FlowLayout(iAlignment, 10, 0));
	}
	
	public Insets getInsets() {
		return new Insets(8, 0, 8, 0);
	}
}
