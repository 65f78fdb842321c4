package lanvivan.sn2.controller.wizard.encryption.editencryption;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.encryption.SJctrEncryptionAuthorize;

/**
 * Whether the user may edit the encryption of parity groups: the encryption checks, the role that
 * edits encryption and the encryption licence.
 */
public class SJctrEditEncryptionAuthorize extends SJctrEncryptionAuthorize {

	private static final int[] ROLE = { 22 };

	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		boolean result = super.isEnableRole();
		for (int i = 0; result && i < ROLE.length; i++) {
			result &= roleResource.checkAuthority(ROLE[i]);
		}
		return result;
	}

	@Override
	protected boolean isEnablePP() {
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		boolean bResult = super.isEnablePP();
		bResult &= license.checkPP(SJctrLicenseContainer.PPID_ENCRYPTION);
		return bResult;
	}
}
