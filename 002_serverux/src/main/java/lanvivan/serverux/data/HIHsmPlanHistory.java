package lanvivan.serverux.data;

/**
 * Lines of the automatic plan history.
 */
public class HIHsmPlanHistory extends MonitorInfo {

	public String[] strPlanHistory;

	public String[] getPlanHistory() {
		return strPlanHistory;
	}

	public int getSize() {
		return strPlanHistory == null ? 0 : strPlanHistory.length;
	}
}
