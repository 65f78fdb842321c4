package lanvivan.sn2.com.utility;

import java.util.Properties;
import java.util.UUID;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesConst;
import lanvivan.sn2.com.SJcConst;

/**
 * Unique IDs of the users, one for each user of each authentication system. An ID names the
 * user's data directory; the IDs given out are kept in UserUniqID.properties in the account
 * directory.
 */
public class SJcUserUniqIDUty implements SJcConst {

	private static final String LOG_FUNCTION = "UserUniqID";
	private static final String LOG_TITLE = "SJcUserUniqIDUty";

	private static final String ID_FILE = "UserUniqID.properties";

	private SJcUserUniqIDUty() {
	}

	/**
	 * Returns the user's ID, giving out a new one on the user's first call.
	 *
	 * @return the ID, null when it cannot be read or kept
	 */
	public static synchronized String getUserUniqID(String userName, String authSystemName) {
		if (userName == null || authSystemName == null) {
			return null;
		}
		try {
			Properties ids = loadIDs();
			String key = authSystemName + "/" + userName;
			String id = ids.getProperty(key);
			if (id == null) {
				id = UUID.randomUUID().toString().replace("-", "");
				ids.setProperty(key, id);
				SJcFileUty.saveProperties(SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_ACCOUNT, ID_FILE, ids);
			}
			return id;
		} catch (Exception e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "getUserUniqID", "Failed to get user ID.", e);
			return null;
		}
	}

	/**
	 * @return every ID given out, null when they cannot be read
	 */
	public static synchronized String[] getUserUniqIDList() {
		try {
			Properties ids = loadIDs();
			return ids.values().toArray(new String[ids.size()]);
		} catch (Exception e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "getUserUniqIDList", "Failed to read user IDs.", e);
			return null;
		}
	}

	private static Properties loadIDs() throws Exception {
		String path = SJcFileUty.setEndPathSeparator(SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_ACCOUNT) + ID_FILE;
		if (!SJcFileUty.exists(path)) {
			return new Properties();
		}
		return SJcFileUty.loadProperties(SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_ACCOUNT, ID_FILE);
	}
}
