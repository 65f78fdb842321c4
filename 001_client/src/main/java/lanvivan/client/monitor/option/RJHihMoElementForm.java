package lanvivan.client.monitor.option;

import java.awt.Color;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcElementForm;

/**
 * Element form that takes its text and background from a CU element.
 */
public class RJHihMoElementForm extends RJcElementForm {

	/**
	 * Constructor
	 * @param e CU element
	 */
	public RJHihMoElementForm(RJcElement e) {
		super(e);
	}

	public String getName() {
		// The element must be an RJHihMoCUElement; any other kind fails the cast.
		return ((RJHihMoCUElement)element).getName();
	}
	public Color getBackground() {
		// A null result tells the renderer to use the table background.
		return ((RJHihMoCUElement)element).getBackground();
	}
}
