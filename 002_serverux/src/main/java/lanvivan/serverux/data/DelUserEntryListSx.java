/*
 * Carries the user accounts to delete, one DelUserEntrySx each.
 */
package lanvivan.serverux.data;

import java.io.Serializable;

/** User accounts to delete. */
public class DelUserEntryListSx implements Serializable {

	public DelUserEntrySx[] userinfo;

	public DelUserEntryListSx() {
	}
}
