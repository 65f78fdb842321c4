package lanvivan.sn2.base;

import java.io.File;

/**
 * Directories of the base system, relative to &lt;SN_DataPath&gt;/data.
 */
public class SJbaseConst {

	private static final String SEP = File.separator;

	/** Settings of the system: the plugin lists and the settings file */
	public static final String SN_DIRECTORY_BASE_SETTING_SYSTEM = "base" + SEP + "setting" + SEP + "system";

	/** Work files of the system, such as the start-up and running flags */
	public static final String SN_DIRECTORY_BASE_TMP_SYSTEM = "base" + SEP + "tmp" + SEP + "system";

	/** Work directories of the user sessions, one for each session */
	public static final String SN_DIRECTORY_BASE_TMP_USERSESSION = "base" + SEP + "tmp" + SEP + "usersession";

	/** Data of the users, one directory for each user */
	public static final String SN_DIRECTORY_BASE_USERDATA = "base" + SEP + "userdata";

	/** Initial files of a new user's data */
	public static final String SN_DIRECTORY_BASE_USERDATA_INIT = "base" + SEP + "setting" + SEP + "userdata";

	private SJbaseConst() {
	}
}
