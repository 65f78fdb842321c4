package lanvivan.sn2.base.authentication.lock;

import java.util.Properties;

import lanvivan.sn2.base.authentication.SJbaseAuthConst;
import lanvivan.sn2.base.property.SJbaseSystemPropertiesConst;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * Locked accounts, kept in AccountLock.properties in the account directory: user name = mode,
 * "1" (ACCOUNT_MODE_LOCKED_STR) locked until the entry is deleted, or "0,&lt;time&gt;"
 * (ACCOUNT_MODE_TIMER_STR) locked until that time in milliseconds.
 */
public class SJcAccountLock {

	private static final String LOG_FUNCTION = "AccountLock";
	private static final String LOG_TITLE = "SJcAccountLock";

	private static final String LOCK_FILE = "AccountLock.properties";

	private SJcAccountLock() {
	}

	/**
	 * @return true when the account is locked now
	 */
	public static synchronized boolean isLock(String userName) {
		String val = load().getProperty(userName);
		if (val == null) {
			return false;
		}
		String[] items = val.split(",");
		if (SJbaseAuthConst.ACCOUNT_MODE_TIMER_STR.equals(items[0].trim()) && items.length > 1) {
			try {
				return System.currentTimeMillis() < Long.parseLong(items[1].trim());
			} catch (NumberFormatException e) {
				return true;
			}
		}
		return true;
	}

	/**
	 * Unlocks the account.
	 */
	public static synchronized void delete(String userName) {
		Properties props = load();
		if (props.remove(userName) != null) {
			try {
				SJcFileUty.saveProperties(SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_ACCOUNT, LOCK_FILE, props);
			} catch (Exception e) {
				SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "delete", "Failed to save.", e);
			}
		}
	}

	private static Properties load() {
		String path = SJcFileUty.setEndPathSeparator(SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_ACCOUNT) + LOCK_FILE;
		try {
			if (SJcFileUty.exists(path)) {
				return SJcFileUty.loadProperties(SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_ACCOUNT, LOCK_FILE);
			}
		} catch (Exception e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "load", "Failed to read.", e);
		}
		return new Properties();
	}
}
