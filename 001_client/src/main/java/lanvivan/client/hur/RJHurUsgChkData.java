/*
 * Keeps the checked usage items as one int slot per RJHurUsgMacro.ItemKind entry. It derives the
 * chart's Y-axis title and value kind from the first slot set to 1.
 */
package lanvivan.client.hur;

import lanvivan.client.horc.RJRmcpDataControl;
import lanvivan.client.horc.RJRmcpGuide;
import lanvivan.client.horc.RJUsgChkData;

/**
 * Items checked for one usage chart, with the journal copy items (RJHurUsgMacro.ItemKind).
 */
public class RJHurUsgChkData extends RJUsgChkData {

	private RJRmcpGuide guide;

	public RJHurUsgChkData(RJRmcpDataControl rmcpDataCtl) {
		super(rmcpDataCtl);
		guide = rmcpDataCtl.getRmcpGuide();
		// The slot array's length follows ItemKind, so adding an item there resizes this too.
		setValue(new int[RJHurUsgMacro.ItemKind.length]);
	}

	public String getYAxisTitle() {
		int[] value = getValue();
		for (int i = 0; i < value.length; i++) {
			// Only the first slot equal to 1 counts; with none, the title is empty and the kind is
			// 0.
			if (1 == value[i]) {
				return guide.YAxisTitle[RJHurUsgMacro.ItemKind[i][0]];
			}
		}
		return "";
	}

	public int getYAxisKind() {
		int[] value = getValue();
		for (int i = 0; i < value.length; i++) {
			if (1 == value[i]) {
				return RJHurUsgMacro.ItemKind[i][0];
			}
		}
		return 0;
	}
}
