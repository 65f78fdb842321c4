/*
 * A map of chart data sets; availKey, "default" at first, names the entry that the chart panel
 * draws.
 */
package lanvivan.client.monitor.com;

import java.util.HashMap;

public class RJHihChartDataCollection extends HashMap{
	private String availKey = "default";

	public String getAvailKey() {
		return availKey;
	}
	public void setAvailKey(String availKey) {
		this.availKey = availKey;
	}

}
