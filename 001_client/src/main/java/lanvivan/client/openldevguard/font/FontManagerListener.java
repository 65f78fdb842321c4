package lanvivan.client.openldevguard.font;

import java.util.EventListener;

/**
 * The model description of a font.
 * This class is the model of a group which should change a font as a whole.
 */
public interface FontManagerListener
	extends EventListener {
	
	/**
	 * When model is changed, this method is called.
	 * @param fme The FontManagerEvent object.
	 */
	public void modelChanged(FontManagerEvent fme);
}
