package lanvivan.serverux.data;

import java.io.Serializable;

/** User password changes (older form). */
public class ChgUserPasswordList implements Serializable {

	public ChgUserPasswordList() {
	}
}
