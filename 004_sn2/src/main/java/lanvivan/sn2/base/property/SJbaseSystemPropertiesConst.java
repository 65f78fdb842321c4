package lanvivan.sn2.base.property;

import java.io.File;

/**
 * Directories of the settings, relative to &lt;SN_DataPath&gt;/data.
 */
public class SJbaseSystemPropertiesConst {

	private static final String SEP = File.separator;

	/** Settings of the accounts and the authentication plugin list */
	public static final String SN_DIRECTORY_BASE_ACCOUNT = "base" + SEP + "setting" + SEP + "account";

	/** Settings of the external authentication */
	public static final String SN_DIRECTORY_BASE_EXTAUTH = "base" + SEP + "setting" + SEP + "extAuth";

	private SJbaseSystemPropertiesConst() {
	}
}
