package lanvivan.serverux.data;

import java.io.Serializable;

/** A user account to delete (older form). */
public class DelUserEntry implements Serializable {

	public String strUserID;

	public DelUserEntry() {
	}
}
