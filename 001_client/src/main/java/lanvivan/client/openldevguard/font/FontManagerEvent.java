package lanvivan.client.openldevguard.font;

import java.util.EventObject;

/**
 * The model description of a font.
 * This class is the model of a group which should change a font as a whole.
 */
public class FontManagerEvent extends EventObject {
	
	/**
	 * The source is the FontManager whose model changed.
	 */
	public FontManagerEvent(final Object source) {
		super (source);
    }
}
