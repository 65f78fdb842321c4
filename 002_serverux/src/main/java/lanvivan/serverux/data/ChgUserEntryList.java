package lanvivan.serverux.data;

import java.io.Serializable;

/** User account changes (older form). */
public class ChgUserEntryList implements Serializable {

	public ChgUserEntryList() {
	}
}
