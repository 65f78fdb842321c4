package lanvivan.sn2.com.utility.account;

/**
 * A user group: its roles, the resource groups it may use (1024 flags) and whether it may use
 * them all.
 */
public class SJcUserGroupInfoContainer {

	private String grpName;
	private String[] roleName;
	private boolean[] rsrcGroupMap;
	private boolean allRsrcGroup;

	public SJcUserGroupInfoContainer(String grpName, String[] roleName, boolean[] rsrcGroupMap, boolean allRsrcGroup) {
		this.grpName = grpName;
		this.roleName = roleName;
		this.rsrcGroupMap = rsrcGroupMap;
		this.allRsrcGroup = allRsrcGroup;
	}

	public String[] getRoleName() {
		return roleName;
	}

	public boolean[] getRsrcGroupMap() {
		return rsrcGroupMap;
	}

	public boolean getAllRsrcGroup() {
		return allRsrcGroup;
	}
}
