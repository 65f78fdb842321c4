package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Applies the checked spreadsheet file of function nKind; nTarget 0 is LUN-HD, 1 the SVP.
 */
public class SetFTApplyTarget implements Serializable {
	public int nTarget;
	public int nKind;
}
