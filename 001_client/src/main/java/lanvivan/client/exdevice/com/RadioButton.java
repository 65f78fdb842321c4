/*
 * A JRadioButton whose preferred size has a minimum width and a fixed height; every constructor
 * only forwards to the matching JRadioButton constructor.
 */
package lanvivan.client.exdevice.com;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JRadioButton;

public class RadioButton extends JRadioButton {

	private static final int PREFERRED_WIDTH = 60;
	private static final int PREFERRED_HEIGHT = 24;

	public RadioButton() {
		super();
	}

	public RadioButton(final Icon icon) {
		super(icon);
	}

	public RadioButton(final Action action) {
		super(action);
	}

	public RadioButton(final Icon icon, final boolean selected) {
		super(icon, selected);
	}

	public RadioButton(final String text) {
		super(text);
	}

	public RadioButton(final String text, final boolean selected) {
		super(text, selected);
	}

	public RadioButton(final String text, final Icon icon) {
		super(text, icon);
	}

	public RadioButton(final String text, final Icon icon, final boolean selected) {
		super(text, icon, selected);
	}

	/**
	 * Takes the superclass's preferred size, widens it to at least 60 pixels and always sets the
	 * height to 24, so a 45x20 button reports 60x24 and a 90x30 one reports 90x24.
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
