package lanvivan.client.openldevguard.font;

import java.awt.Font;

/**
 * The model description of a font.
 * This class is the model of a group which should change a font as a whole.
 */
public interface FontModel {

	/**
	 * @return the Font object.
	 */
	public Font getNormalFont();


	/**
	 * @return the Font object
	 */
	public Font getBoldFont();


	/**
	 * @return the Font object
	 */
	public Font getTitleFont();


	/**
	 * @return the Font object
	 */
	public Font getChangeFont();


	/**
	 * @return the Font object
	 */
	public Font getErrorFont();


	/**
	 * @return the Font object
	 */
	public Font getTabFont();


	/**
	 * @return the Font object
	 */
	public Font getMenuFont();

	/**
	 * @return the Font object
	 */
	public Font getViewLabelFont();

}
