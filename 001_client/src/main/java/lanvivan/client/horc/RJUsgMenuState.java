/*
 * Sets the enabled state of five menu items from the edit status and the chart state, so mi must
 * hold at least five items. A status other than 1 disables all five. An inactive selected chart
 * leaves only mi[2] enabled. An expanded chart enables items 0, 2 and 4. In every other case,
 * items 0 to 3 are enabled and item 4 is disabled.
 */
package lanvivan.client.horc;

import javax.swing.JMenuItem;

public class RJUsgMenuState {

	public void setMenuState(
			RJUsgEditData editData,
			RJUsgChartState chartState,
			int selected,
			JMenuItem[] mi){
		if(1 != editData.Status)
		{
			mi[0].setEnabled(false);
			mi[1].setEnabled(false);
			mi[2].setEnabled(false);
			mi[3].setEnabled(false);
			mi[4].setEnabled(false);
		}
		else if(false == chartState.isActive(selected))
		{
			mi[0].setEnabled(false);
			mi[1].setEnabled(false);
			mi[2].setEnabled(true);
			mi[3].setEnabled(false);
			mi[4].setEnabled(false);
		}
		else if(true == chartState.isExpandActive())
		{
			mi[0].setEnabled(true);
			mi[1].setEnabled(false);
			mi[2].setEnabled(true);
			mi[3].setEnabled(false);
			mi[4].setEnabled(true);
		}
		else if(false == chartState.isAnyActive())
		{
			mi[0].setEnabled(true);
			mi[1].setEnabled(true);
			mi[2].setEnabled(true);
			mi[3].setEnabled(true);
			mi[4].setEnabled(false);
		}
		else
		{
			mi[0].setEnabled(true);
			mi[1].setEnabled(true);
			mi[2].setEnabled(true);
			mi[3].setEnabled(true);
			mi[4].setEnabled(false);
		}
	}
}
