package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Adds the user accounts listed.
 */
public class SetUserEntryListSx implements Serializable {
	public SetUserEntrySx userinfo[];
}
