package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * History entries read: when the history last changed, how many entries there are in all, and the
 * entries of this read.
 */
public class RJiHAgetHistory implements Serializable {

	public String strRenewDate;
	public int iAllCount;
	public RJiHAgetHistoryLog[] objLog = new RJiHAgetHistoryLog[0];

	public RJiHAgetHistory() {
	}

	public String getRenewDate() {
		return strRenewDate;
	}

	public int getAllCount() {
		return iAllCount;
	}

	public int getCount() {
		return objLog.length;
	}

	public RJiHAgetHistoryLog[] getLog() {
		return objLog;
	}
}
