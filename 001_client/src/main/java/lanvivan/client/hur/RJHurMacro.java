package lanvivan.client.hur;

import java.awt.Color;

import lanvivan.client.com.RJcAbsGuideConst;

/**
 * Constants shared by the journal copy (HUR/HURMF) screens.
 */
public interface RJHurMacro {

	// guidance colours
	public final static Color NO_COLOR  = RJcAbsGuideConst.NO_COLOR;
	public final static Color STDFGCLR  = Color.black;
	public final static Color STDFGCLR2 = Color.white;
	public final static Color STDBGCLR  = Color.lightGray;
	public final static Color STDBGCLR2 = Color.white;
	public final static Color ESPBGCLR1 = new Color(0, 0, 153);
	public final static Color ESPBGCLR2 = new Color(153, 153, 255);

	/**
	 * Line speeds (Mbps) offered for a mirror; entry 0 (-1, a blank item) leaves the speed as it is.
	 */
	public final static int[] LINESPEED_COMBO_VALUE = { -1, 10, 100, 256 };

	/**
	 * Column of each item of the journal volume lists (0 parity group, 1 CU:LDEV, 2 size,
	 * 3 emulation, 4 CLPR, 5 operation); -1: the layout has no such column.
	 */
	public final static int[] ARRAY_JNLVOLLIST_RAID = { 0, 1, 2, 3, 4, 5 };
	public final static int[] ARRAY_JNLVOLLIST_HM   = { 0, 1, 2, -1, 3, 4 };

	// column widths of the journal volume edit lists (with and without the emulation column)
	public final static int[] HUR_JNLVOLEDIT_CLM_WIDTH    = { 90, 75, 90, 90, 120, 75 };
	public final static int[] HUR_JNLVOLEDIT_CLM_WIDTH_HM = { 90, 75, 90, 120, 75 };

	// column widths of the journal group detail's volume and mirror lists
	public final static int[] HUR_JNLVOLLIST_CLM_WIDTH      = { 90, 75, 90, 90, 120 };
	public final static int[] HUR_MIRRORLIST_CLM_WIDTH_HM   = { 60, 75, 120, 50, 90, 60, 70, 150, 75, 60, 90, 75, 75 };
	public final static int[] HUR_MIRRORLIST_CLM_WIDTH      = { 60, 75, 120, 50, 90, 60, 70, 150, 75, 60, 90, 75, 75, 60, 150 };
	public final static int[] HURMF_MIRRORLIST_CLM_WIDTH    = { 60, 75, 120, 50, 90, 60, 70, 150, 75, 60, 90, 75, 75, 60, 120, 150 };
}
