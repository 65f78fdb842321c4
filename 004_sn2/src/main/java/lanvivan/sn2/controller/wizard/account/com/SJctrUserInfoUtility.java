package lanvivan.sn2.controller.wizard.account.com;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcUserGroupInfoUty;
import lanvivan.sn2.com.utility.account.SJcAccountFileRoleInfo;
import lanvivan.sn2.com.utility.account.SJcUserGroupInfoContainer;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundRoleException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * The user groups and roles of the account files, for the account wizards.
 */
public class SJctrUserInfoUtility {

	private SJctrUserInfoUtility() {
	}

	/** @return true when the user group is in the user group file */
	public static boolean isExistGroup(String groupName, SJctrDataController dc) throws SJcException {
		return SJcUserGroupInfoUty.getUserGroupInfo(new String[] { groupName })[0] != null;
	}

	/** @return the user groups of the names (null for a name that is not a group) */
	public static SJcUserGroupInfoContainer[] getUserGroupInfo(String[] groupNames, SJctrDataController dc)
			throws SJcException {
		return SJcUserGroupInfoUty.getUserGroupInfo(groupNames);
	}

	/**
	 * @return the names of every role
	 * @throws SJcNotFoundRoleException when there is no role
	 */
	public static String[] getRoleList(SJctrDataController dc) throws SJcException {
		SJcAccountFileRoleInfo roleFile = new SJcAccountFileRoleInfo();
		roleFile.read();
		String[] roles = roleFile.getRoleNameList();
		if (roles.length == 0) {
			throw new SJcNotFoundRoleException();
		}
		return roles;
	}
}
