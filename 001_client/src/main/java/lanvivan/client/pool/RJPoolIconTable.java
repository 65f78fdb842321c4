package lanvivan.client.pool;

import javax.swing.Icon;

import lanvivan.client.com.RJIconTBL;
import lanvivan.client.data.RJDataControl;

/**
 * Icon table of the pool tab: maps the icon kinds of the tab to the common icon numbers
 * (0 is the blank icon).
 */
public class RJPoolIconTable {

	private static final int[] iconTable = {
		0,
		1, 2,			// 1,2: folder (open/closed)
		0,				// 3: button panel background
		0, 0, 0,
		0, 0, 0,		// 7: pool, 8: blocked or warned pool, 9: pool over its threshold
		0, 0, 0,		// 10-12: the same, marked for deletion
		0,
		0, 0, 0			// 14: pool volume, 16: head pool volume
	};

	public static void setDataControl(RJDataControl controller) {
		RJIconTBL.jDataControl = controller;
	}

	public static Icon getIcon(int kind) {
		return RJIconTBL.getIcon(iconTable[kind]);
	}
}
