package lanvivan.client.openldevguard.font;

import java.awt.Font;

/**
 * Default Font model class.
 */
class DefaultFontModel
	implements FontModel {
	/** default font-name. */
	public static final String DEFAULT_FONTNAME = "Dialog";

	/** normal font-size. */
	public static final int NORMAL_FONTSIZE = 12;

	/** large font-size. */
	public static final int LARGE_FONTSIZE = 14;

	/** normal font. */
	private final Font mfntNormalFont;

	/** bold font. */
	private final Font mfntBoldFont;

	/** title font. */
	private final Font mfntTitleFont;

	/** change font. */
	private final Font mfntChangeFont;

	/** error font. */
	private final Font mfntErrorFont;

	/** Set FontModel value.*/
	public DefaultFontModel() {
		// Every font shares the Dialog family; only the style and the 12 or 14 point size change
		// between them.
		mfntNormalFont = new Font( DEFAULT_FONTNAME, Font.PLAIN,  NORMAL_FONTSIZE );
		mfntBoldFont   = new Font( DEFAULT_FONTNAME, Font.BOLD,   NORMAL_FONTSIZE );
		mfntTitleFont  = new Font( DEFAULT_FONTNAME, Font.BOLD,   LARGE_FONTSIZE );
		mfntChangeFont = new Font( DEFAULT_FONTNAME, Font.BOLD | Font.ITALIC,  NORMAL_FONTSIZE );
		mfntErrorFont  = new Font( DEFAULT_FONTNAME, Font.ITALIC,  NORMAL_FONTSIZE );
	}

	/** Get Normal Font.*/
	public final Font getNormalFont() {
		return mfntNormalFont;
	}

	/** Get Bold Font.*/
	public final Font getBoldFont() {
		return mfntBoldFont;
	}

	/** Get Title Font.*/
	public final Font getTitleFont() {
		return mfntTitleFont;
	}

	/** Get Change Font.*/
	public final Font getChangeFont() {
		return mfntChangeFont;
	}

	/** Get Error Font.*/
	public final Font getErrorFont() {
		return mfntErrorFont;
	}

	/** Get Tab Font.*/
	public final Font getTabFont() {
		// The tab and view label fonts return the bold font object itself and the menu font
		// returns the normal one, so they always match those fonts.
		return mfntBoldFont;
	}


	/** Get Menu Font.*/
	public final Font getMenuFont() {
		return mfntNormalFont;
	}

	/** Get View Label Font.*/
	public final Font getViewLabelFont() {
		return mfntBoldFont;
	}
}
