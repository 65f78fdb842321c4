/*
 * Plain serializable holder that adds two role lists to SJctrAddRolesData; it does no checking and
 * only stores what its setters get.
 */
package lanvivan.sn2.controller.wizard.account.addroles;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDetail;

/**
 * Roles of a user group after the Add Roles page, with the roles newly assigned and those taken
 * from the group.
 */
public class SJctrAddRolesExData extends SJctrAddRolesData {

	private static final long serialVersionUID = 1L;

	/**
	 * Both lists start empty, so the getters return a list unless a setter was given null; the
	 * setters keep the caller's list itself, so later changes to it show here.
	 */
	private List<SJctrRoleInfoDetail> assignedRoleInfoDetailList = new ArrayList<SJctrRoleInfoDetail>();

	private List<SJctrRoleInfoDetail> unassignedRoleInfoDetailList = new ArrayList<SJctrRoleInfoDetail>();

	public List<SJctrRoleInfoDetail> getAssignedRoleInfoDetailList() {
		return assignedRoleInfoDetailList;
	}

	public void setAssignedRoleInfoDetailList(List<SJctrRoleInfoDetail> assignedRoleInfoDetailList) {
		this.assignedRoleInfoDetailList = assignedRoleInfoDetailList;
	}

	public List<SJctrRoleInfoDetail> getUnassignedRoleInfoDetailList() {
		return unassignedRoleInfoDetailList;
	}

	public void setUnassignedRoleInfoDetailList(List<SJctrRoleInfoDetail> unassignedRoleInfoDetailList) {
		this.unassignedRoleInfoDetailList = unassignedRoleInfoDetailList;
	}
}
