package lanvivan.sn2.com.utility;

/**
 * Environment values of the web side. They are system properties: those given to the JVM
 * (SN_DataPath at least) and those that SJbaseSystemPropertiesManager loads from the settings
 * file at start-up.
 */
public class SJcEnvUty {

	private SJcEnvUty() {
	}

	public static String getProperty(String key) {
		return System.getProperty(key);
	}

	public static String getProperty(String key, String def) {
		return System.getProperty(key, def);
	}

	/**
	 * @return the value as a number, 0 when it is missing or not a number
	 */
	public static int getProperty2int(String key) {
		return getProperty2int(key, 0);
	}

	/**
	 * @return the value as a number, def when it is missing or not a number
	 */
	public static int getProperty2int(String key, int def) {
		String val = System.getProperty(key);
		if (val == null) {
			return def;
		}
		try {
			return Integer.parseInt(val.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/**
	 * @return the data path (SN_DataPath) ending with a separator
	 */
	public static String getSnDataPath() {
		return getPathProperty("SN_DataPath");
	}

	/**
	 * @return the base path of the installation (SN_BasePath) ending with a separator
	 */
	public static String getSnBasePath() {
		return getPathProperty("SN_BasePath");
	}

	/**
	 * @return the base path of the common programs (SN_CmnBasePath) ending with a separator
	 */
	public static String getCmnBasePath() {
		return getPathProperty("SN_CmnBasePath");
	}

	/**
	 * @return the root name of the storage system's web pages (SN_DkcRootName)
	 */
	public static String getDkcRootName() {
		return getProperty("SN_DkcRootName", "");
	}

	/**
	 * @return the user that the web side logs in to the SVP with (SN_ManageUserName)
	 */
	public static String getManageUserName() {
		return getProperty("SN_ManageUserName");
	}

	/**
	 * @return the password of that user (SN_ManagePassword)
	 */
	public static String getManagePassword() {
		return getProperty("SN_ManagePassword");
	}

	private static String getPathProperty(String key) {
		String val = getProperty(key);
		if (val == null || val.length() == 0) {
			return "";
		}
		return SJcFileUty.setEndPathSeparator(val);
	}
}
