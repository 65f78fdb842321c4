package lanvivan.sn2.controller.wizard.account.com;

import lanvivan.sn2.controller.wizard.account.addroles.SJctrAddRolesConfirmDC;
import lanvivan.sn2.controller.wizard.account.addroles.SJctrAddRolesDC;
import lanvivan.sn2.controller.wizard.account.addroles.SJctrAddRolesData;

/**
 * Definitions of the account wizards: the classes of their pages and the keys of the data they
 * pass on.
 */
public class SJctrAccountDataMacro {

	private SJctrAccountDataMacro() {
	}

	/** Page of the Add Roles wizard */
	public static final Class<?> WIZARD_ADDROLES_DC = SJctrAddRolesDC.class;
	/** Confirm page of the Add Roles wizard */
	public static final Class<?> WIZARD_ADDROLES_CONFIRM_DC = SJctrAddRolesConfirmDC.class;
	/** Key of the user groups the Add Roles wizard is started for */
	public static final Class<?> WIZARD_ADDROLES_SELECT_DATA = SJctrUserGrpsSelectData.class;
	/** Key of the roles chosen in the Add Roles wizard */
	public static final Class<?> WIZARD_ADDROLES_DATA = SJctrAddRolesData.class;
	/** Key of the user group named in the Create User Group wizard */
	public static final Class<?> WIZARD_CREATEUSERGRP_NAME_DATA = SJctrUserGrpInfoDetail.class;
	/** Key of the role lists (available, selected) of the role tables */
	public static final Class<?> CLASS_ROLE_INFO_DETAIL = SJctrRoleInfoDetail.class;
}
