package lanvivan.serverux.data;

import java.io.Serializable;

/** User password changes to apply. */
public class ChgUserPasswordListSx implements Serializable {

	public UserPassword[] userinfo;

	public ChgUserPasswordListSx() {
	}
}
