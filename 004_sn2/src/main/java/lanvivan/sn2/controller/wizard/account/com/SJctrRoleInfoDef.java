package lanvivan.sn2.controller.wizard.account.com;

/**
 * Kinds of the roles. A default role belongs to every user group and is not taken from it; a
 * role of all resource groups gives its user group every resource group. The role file
 * (RoleInfo.properties) holds the names and authorities of the roles only, and the user groups
 * have no built-in ones (SJcUserGroupInfoUty.isTypeBuildin), so no role is of either kind.
 */
public class SJctrRoleInfoDef {

	private SJctrRoleInfoDef() {
	}

	public static boolean isTypeDefault(String roleName) {
		return false;
	}

	public static boolean isTypeDefault(SJctrRoleInfoDetail roleInfo) {
		return isTypeDefault(roleInfo.getRoleName());
	}

	public static boolean isTypeAllRsg(SJctrRoleInfoDetail roleInfo) {
		return false;
	}
}
