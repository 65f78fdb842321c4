/*
 * A BorderLayout whose no-argument form uses 4 px horizontal and vertical gaps between regions.
 */
package lanvivan.client.hur.dialog.com;

import java.awt.BorderLayout;

public class RJHurBorderLayout extends BorderLayout {

	private static final String CLASSNAME = "RJHurBorderLayout";
	public final static int DEFAULT_HGAP = 4;
	public final static int DEFAULT_VGAP = 4;

	public RJHurBorderLayout() {
		this(DEFAULT_HGAP, DEFAULT_VGAP);
	}

	public RJHurBorderLayout(int iHGap, int iVGap) {
		super(iHGap, iVGap);
	}
}
