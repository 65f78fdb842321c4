package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the operation history (HURgetHistory1Log).
 */
public class HURgetHistoryLog implements Serializable {

	public String timeStump;
	public int numOfAllLog;
	public int numOfGetLog;
	public int startIndex;
	public ArrayList history;
}
