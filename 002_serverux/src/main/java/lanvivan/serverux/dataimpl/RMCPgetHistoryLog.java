package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * A page of the remote-copy history, from entry startNumber; TimeStump tells whether the history
 * changed since the last page.
 */
public class RMCPgetHistoryLog implements Serializable {
	public String TimeStump;
	public int NumOfAllLog;
	public int startNumber;
	public int NumOfGetLog;
	public RMCPHistory1Log History1Log[];
}
