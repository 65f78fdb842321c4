package lanvivan.client.hur;

import java.awt.Color;
import java.util.HashMap;

import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;

/**
 * Guidance of the journal copy usage monitor screens, read from the change table of the common
 * data control (window "HUR" or "HURMF", as RJHurGuide). An item the table does not hold shows its own
 * key; a colour item without an entry gets the standard colour of its kind.
 */
public class RJHurUsgGuide implements RJHurMacro {

	private RJDataControl dc = null;
	private String wndKind;
	private HashMap guidance = new HashMap();

	public RJHurUsgGuide(RJDataControl dc, int ppKind) {
		this.dc = dc;
		wndKind = (ppKind == 0) ? "HURMF" : "HUR";
	}

	public String text(String key) {
		return getWndInf(key).getGuidance();
	}

	public Color color(String key) {
		Color color = getWndInf(key).getColor();
		return (color == null || color.equals(NO_COLOR)) ? defaultColor(key) : color;
	}

	private RJDataWndInf getWndInf(String key) {
		RJDataWndInf inf = (RJDataWndInf) guidance.get(key);
		if (inf == null) {
			if (dc != null) {
				inf = dc.getChangeTbl().getWndInf(wndKind, key, key, NO_COLOR);
			}
			if (inf == null) {
				inf = new RJDataWndInf(wndKind, key, key, NO_COLOR);
			}
			guidance.put(key, inf);
		}
		return inf;
	}

	// frame and title mark in the emphasis colour, panels in the standard background
	private static Color defaultColor(String key) {
		if (key.equals("USG_CL_FRAME") || key.equals("USG_CL_TITLE_MARK")) {
			return ESPBGCLR1;
		}
		return STDBGCLR;
	}
}
