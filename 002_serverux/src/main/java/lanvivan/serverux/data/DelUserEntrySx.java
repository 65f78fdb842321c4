package lanvivan.serverux.data;

import java.io.Serializable;

/** A user account to delete. */
public class DelUserEntrySx implements Serializable {

	public String strUserID;

	public DelUserEntrySx() {
	}
}
