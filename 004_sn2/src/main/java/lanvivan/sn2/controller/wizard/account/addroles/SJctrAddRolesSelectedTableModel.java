package lanvivan.sn2.controller.wizard.account.addroles;

/**
 * Table of the roles of the user group: the second of the role lists the page caches under
 * CLASS_ROLE_INFO_DETAIL.
 */
@SuppressWarnings("serial")
public class SJctrAddRolesSelectedTableModel extends SJctrAddRolesAvailableTableModel {

	@Override
	protected int getListIndex() {
		return 1;
	}
}
