/*
 * A JToggleButton that uses the shared button font and the standard background, and reports a
 * preferred size at least 130 wide and exactly 24 high. Every constructor calls configure right
 * after the superclass constructor, so a subclass that overrides configure changes the styling of
 * all its instances.
 */
package lanvivan.client.exdevice.com;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJcAbsGuideConst;

public class ToggleButton extends JToggleButton {

	private static final int PREFERRED_WIDTH = 130;
	private static final int PREFERRED_HEIGHT = 24;

	public ToggleButton() {
		super();
		configure();
	}

	public ToggleButton(final Icon icon) {
		super(icon);
		configure();
	}

	public ToggleButton(final Action action) {
		super(action);
		configure();
	}

	public ToggleButton(final Icon icon, final boolean selected) {
		super(icon, selected);
		configure();
	}

	public ToggleButton(final String text) {
		super(text);
		configure();
	}

	public ToggleButton(final String text, final boolean selected) {
		super(text, selected);
		configure();
	}

	public ToggleButton(final String text, final Icon icon) {
		super(text, icon);
		configure();
	}

	public ToggleButton(final String text, final Icon icon, final boolean selected) {
		super(text, icon, selected);
		configure();
	}

	/**
	 * Called from every constructor, so an override runs before the subclass's own field
	 * initializers have run.
	 */
	protected void configure() {
		setFont(RJComFont.buttonFont);
		setBackground(RJcAbsGuideConst.stdBgClr);
	}

	/**
	 * A 100x30 preferred size becomes 130x24, while a button 150 wide keeps its width of 150.
	 */
	public Dimension getPreferredSize() {
		final Dimension size = super.getPreferredSize();

		if (size.width < PREFERRED_WIDTH) {
			size.width = PREFERRED_WIDTH;
		}
		size.height = PREFERRED_HEIGHT;

		return size;
	}

}
