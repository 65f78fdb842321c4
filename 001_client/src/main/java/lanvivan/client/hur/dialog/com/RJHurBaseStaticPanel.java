/*
 * Unlike its transparent parent, this panel is opaque and filled with the component-border colour.
 * It uses a 4 px-gap border layout, with insets of 2 px top and bottom and 4 px left and right.
 */
package lanvivan.client.hur.dialog.com;

import java.awt.Color;
import java.awt.Insets;

import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;

public class RJHurBaseStaticPanel extends RJHurBasePanel implements RJHurMacro {

	private static final String CLASSNAME = "RJHurBaseStaticPanel";

	public RJHurBaseStaticPanel() {
		initInstance();
		setLayout(new RJHurBorderLayout());
	}

	private void initInstance() {
		Color color = RJHurGuide.color("CompBorder_BGClr");
		setOpaque(true);
		setBackground(color);
	}
	
	public Insets getInsets() {
		return new Insets(2, 4, 2, 4);
	}
}
