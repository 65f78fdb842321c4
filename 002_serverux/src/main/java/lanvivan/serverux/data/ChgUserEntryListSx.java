package lanvivan.serverux.data;

import java.io.Serializable;

/** User account changes to apply. */
public class ChgUserEntryListSx implements Serializable {

	public ChgUserInfoSx[] userinfo;

	public ChgUserEntryListSx() {
	}
}
