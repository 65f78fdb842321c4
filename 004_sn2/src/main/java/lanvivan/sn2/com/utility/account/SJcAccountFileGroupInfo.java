/*
 * Reads and writes the user group file as a whole. Each public method loads the file fresh, and
 * the update methods change the loaded properties and then write the whole file back. The update
 * methods are synchronized on the class, so their load-change-save sequences do not interleave.
 * The read methods are not synchronized. A group exists exactly when its .role key is present, and
 * that is the test used by loadGroups, deleteUserGroup and getUserGroupList. A missing file reads
 * as having no groups.
 */
package lanvivan.sn2.com.utility.account;

import java.util.ArrayList;
import java.util.Properties;
import java.util.TreeSet;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesConst;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.account.exception.SJcFailDataException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundGroupException;

/**
 * The user group file, UserGroupInfo.properties in the account directory. A group has the lines
 * &lt;group&gt;.role (role names), &lt;group&gt;.rsg (resource group IDs), &lt;group&gt;.allrsg
 * (true when it may use every resource group) and &lt;group&gt;.user (its users), values
 * separated by commas.
 */
public class SJcAccountFileGroupInfo {

	static final String GROUP_FILE = "UserGroupInfo.properties";

	private static final String KEY_ROLE = ".role";
	private static final String KEY_RSG = ".rsg";
	private static final String KEY_ALLRSG = ".allrsg";
	private static final String KEY_USER = ".user";

	/**
	 * IDs read from a .rsg line are used as indexes into a map of this size, so they must lie in
	 * 0..1023.
	 */
	private static final int RESOURCE_GROUP_NUM = 1024;

	private SJcAccountFileGroupInfo() {
	}

	public static synchronized void createUserGroup(String szGrpName, String[] szRoleName, int[] iRsrcGpID, boolean bAllRsrc, long lRscLockID) throws SJcException {
		// Uses load, not loadGroup, so the name is not checked. For an existing group, its three
		// lines are replaced and its .user line is kept. A new group has no .user line.
		Properties props = load();
		// join(null) gives "", which still creates the .role key, so a group with no roles still
		// counts as existing.
		props.setProperty(szGrpName + KEY_ROLE, join(szRoleName));
		props.setProperty(szGrpName + KEY_RSG, join(iRsrcGpID));
		props.setProperty(szGrpName + KEY_ALLRSG, String.valueOf(bAllRsrc));
		save(props);
	}

	public static synchronized void setUserGroupName(String szNowGrpName, String szNewGrpName, long lRscLockID) throws SJcException {
		// Only the old name is checked. For each key the old group has, a same-named key of the
		// new name is overwritten; the new name's other keys stay as they were.
		Properties props = loadGroup(szNowGrpName);
		for (String key : new String[] {KEY_ROLE, KEY_RSG, KEY_ALLRSG, KEY_USER}) {
			String val = (String) props.remove(szNowGrpName + key);
			if (val != null) {
				props.setProperty(szNewGrpName + key, val);
			}
		}
		save(props);
	}

	public static synchronized void setUserGroupRole(String szGrpName, String[] szRoleName, long lRscLockID) throws SJcException {
		Properties props = loadGroup(szGrpName);
		props.setProperty(szGrpName + KEY_ROLE, join(szRoleName));
		save(props);
	}

	public static synchronized void setUserGroupResourceGrpMap(String szGrpName, int[] iRsrcGpID, long lRscLockID) throws SJcException {
		Properties props = loadGroup(szGrpName);
		props.setProperty(szGrpName + KEY_RSG, join(iRsrcGpID));
		save(props);
	}

	public static synchronized void setUserGroupAllResourceGrp(String szGrpName, boolean bAllRsrc, long lRscLockID) throws SJcException {
		Properties props = loadGroup(szGrpName);
		props.setProperty(szGrpName + KEY_ALLRSG, String.valueOf(bAllRsrc));
		save(props);
	}

	/**
	 * Deletes the groups; the names that are not groups are reported by SJcFailDataException
	 * after the others are deleted.
	 */
	public static synchronized void deleteUserGroup(String[] szGrpName, long lRscLockID) throws SJcException {
		// Names that are not groups are collected instead of stopping the loop. A name given twice
		// is reported the second time, because its .role key is already gone.
		Properties props = load();
		ArrayList<String> fail = new ArrayList<String>();
		for (String name : szGrpName) {
			if (props.getProperty(name + KEY_ROLE) == null) {
				fail.add(name);
				continue;
			}
			for (String key : new String[] {KEY_ROLE, KEY_RSG, KEY_ALLRSG, KEY_USER}) {
				props.remove(name + key);
			}
		}
		// Saved before the exception is thrown, so the groups that existed stay deleted even when
		// some names failed.
		save(props);
		if (!fail.isEmpty()) {
			throw new SJcFailDataException(fail.toArray(new String[fail.size()]));
		}
	}

	public static String[] getUserGroupList() throws SJcException {
		TreeSet<String> names = new TreeSet<String>();
		for (String key : load().stringPropertyNames()) {
			// "admin.role" gives "admin". The TreeSet sorts the names and drops duplicates.
			if (key.endsWith(KEY_ROLE)) {
				names.add(key.substring(0, key.length() - KEY_ROLE.length()));
			}
		}
		return names.toArray(new String[names.size()]);
	}

	/**
	 * @return the groups of the names, in their order; null for a name that is not a group
	 */
	public static SJcUserGroupInfoContainer[] getUserGroupInfo(String[] szGrpName) throws SJcException {
		Properties props = load();
		// The result has one slot for each name, and a slot stays null when its name is not a
		// group.
		SJcUserGroupInfoContainer[] ret = new SJcUserGroupInfoContainer[szGrpName.length];
		for (int i = 0; i < szGrpName.length; i++) {
			String roles = props.getProperty(szGrpName[i] + KEY_ROLE);
			if (roles == null) {
				continue;
			}
			boolean[] rsrcMap = new boolean[RESOURCE_GROUP_NUM];
			// A .rsg value of "3, 7" sets flags 3 and 7. A missing or blank value leaves every
			// flag false.
			for (String id : split(props.getProperty(szGrpName[i] + KEY_RSG))) {
				rsrcMap[Integer.parseInt(id)] = true;
			}
			ret[i] = new SJcUserGroupInfoContainer(szGrpName[i], split(roles),
					rsrcMap, Boolean.parseBoolean(props.getProperty(szGrpName[i] + KEY_ALLRSG)));
		}
		return ret;
	}

	/**
	 * @return for each name, the users of the group
	 */
	public static ArrayList<String[]> getUserInUserGroup(String[] szGrpName) throws SJcException {
		// Throws SJcNotFoundGroupException if any name is not a group, so no partial list is
		// returned.
		Properties props = loadGroups(szGrpName);
		ArrayList<String[]> ret = new ArrayList<String[]>();
		for (String name : szGrpName) {
			// A group with no .user line gives an empty array, never null.
			ret.add(split(props.getProperty(name + KEY_USER)));
		}
		return ret;
	}

	private static Properties loadGroup(String szGrpName) throws SJcException {
		return loadGroups(new String[] {szGrpName});
	}

	private static Properties loadGroups(String[] szGrpName) throws SJcException {
		Properties props = load();
		for (String name : szGrpName) {
			if (props.getProperty(name + KEY_ROLE) == null) {
				throw new SJcNotFoundGroupException();
			}
		}
		return props;
	}

	private static Properties load() throws SJcException {
		String path = SJcFileUty.setEndPathSeparator(SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_ACCOUNT) + GROUP_FILE;
		// No file means no groups. The first save then creates the file.
		if (!SJcFileUty.exists(path)) {
			return new Properties();
		}
		return SJcFileUty.loadProperties(SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_ACCOUNT, GROUP_FILE);
	}

	private static void save(Properties props) throws SJcException {
		SJcFileUty.saveProperties(SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_ACCOUNT, GROUP_FILE, props);
	}

	private static String join(String[] values) {
		StringBuilder buf = new StringBuilder();
		// A null array joins to "". {"a","b"} joins to "a,b".
		for (int i = 0; values != null && i < values.length; i++) {
			buf.append(i == 0 ? "" : ",").append(values[i]);
		}
		return buf.toString();
	}

	private static String join(int[] values) {
		StringBuilder buf = new StringBuilder();
		for (int i = 0; values != null && i < values.length; i++) {
			buf.append(i == 0 ? "" : ",").append(values[i]);
		}
		return buf.toString();
	}

	private static String[] split(String value) {
		if (value == null || value.trim().length() == 0) {
			return new String[0];
		}
		// String.split drops trailing empty parts, so "a,b," gives two names, while "a,,b" keeps
		// an empty middle name. Each part is trimmed, so " a , b " gives "a" and "b".
		String[] ret = value.split(",");
		for (int i = 0; i < ret.length; i++) {
			ret[i] = ret[i].trim();
		}
		return ret;
	}
}
