package lanvivan.sn2.com.utility.account;

import java.util.Properties;
import java.util.TreeSet;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesConst;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcFileUty;

/**
 * The role file, RoleInfo.properties in the account directory: one line a role, the role name
 * = its bitmap of authorities.
 */
public class SJcAccountFileRoleInfo {

	static final String ROLE_FILE = "RoleInfo.properties";

	private Properties roles = new Properties();

	/**
	 * Reads the role file; without the file there is no role.
	 */
	public void read() throws SJcException {
		String path = SJcFileUty.setEndPathSeparator(SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_ACCOUNT) + ROLE_FILE;
		if (SJcFileUty.exists(path)) {
			roles = SJcFileUty.loadProperties(SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_ACCOUNT, ROLE_FILE);
		} else {
			roles = new Properties();
		}
	}

	/**
	 * @return the names of the roles in the file, in order
	 */
	public String[] getRoleNameList() {
		TreeSet<String> names = new TreeSet<String>(roles.stringPropertyNames());
		return names.toArray(new String[names.size()]);
	}

	/**
	 * @return the roles of the names, in their order; null for a name that is not in the file
	 */
	public SJcRoleInfoContainer[] getRoleInfoData(String[] roleName) {
		SJcRoleInfoContainer[] ret = new SJcRoleInfoContainer[roleName.length];
		for (int i = 0; i < roleName.length; i++) {
			String bitmap = roles.getProperty(roleName[i]);
			if (bitmap != null) {
				ret[i] = new SJcRoleInfoContainer(roleName[i], bitmap.trim());
			}
		}
		return ret;
	}
}
