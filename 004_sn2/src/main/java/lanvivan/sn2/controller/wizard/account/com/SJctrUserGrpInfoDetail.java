package lanvivan.sn2.controller.wizard.account.com;

import java.io.Serializable;

import lanvivan.sn2.com.utility.account.SJcUserGroupInfoContainer;

/**
 * A user group: its name, roles and resource groups.
 */
public class SJctrUserGrpInfoDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String groupName;

	private final String[] roleNames;

	private final boolean[] rsrcGroupMap;

	private final boolean allRsrcGroup;

	public SJctrUserGrpInfoDetail(String groupName, String[] roleNames, boolean[] rsrcGroupMap, boolean allRsrcGroup) {
		this.groupName = groupName;
		this.roleNames = roleNames;
		this.rsrcGroupMap = rsrcGroupMap;
		this.allRsrcGroup = allRsrcGroup;
	}

	/**
	 * @param name group name
	 * @param info the group in the user group file
	 */
	public SJctrUserGrpInfoDetail(String name, SJcUserGroupInfoContainer info) {
		this(name, info.getRoleName(), info.getRsrcGroupMap(), info.getAllRsrcGroup());
	}

	public String getGroupName() {
		return groupName;
	}

	public String[] getRoleNames() {
		return roleNames;
	}

	public boolean[] getRsrcGroupMap() {
		return rsrcGroupMap;
	}

	/** @return true when the group may use every resource group */
	public boolean getAllRsrcGroup() {
		return allRsrcGroup;
	}
}
