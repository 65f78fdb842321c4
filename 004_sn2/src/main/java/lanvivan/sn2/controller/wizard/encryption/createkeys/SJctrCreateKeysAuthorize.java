/*
 * Allows the create-keys wizard only when the inherited encryption role check passes and the user
 * holds authority 21, and when the inherited PP check passes and the license holds
 * PPID_ENCRYPTION.
 */
package lanvivan.sn2.controller.wizard.encryption.createkeys;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.encryption.SJctrEncryptionAuthorize;

public class SJctrCreateKeysAuthorize extends SJctrEncryptionAuthorize
{
    private static final int[] ROLE = {21};

    @Override
    protected boolean isEnableRole()
    {
        SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();

        boolean result = super.isEnableRole();
        // The loop condition stops at the first failed authority, so once result is false no
        // further entries are checked.
        for (int i = 0; result && i < ROLE.length; ++i)
            result &= roleResource.checkAuthority(ROLE[i]);

        return result;
    }

    @Override
    protected boolean isEnablePP()
    {
        boolean bResult = true;
        SJctrLicenseContainer license = getContainer().getLisenceContainer();

		// The initial true is overwritten, so the result is the parent's PP check ANDed with the
		// encryption license check.
		bResult = super.isEnablePP();
		
		bResult &= license.checkPP(SJctrLicenseContainer.PPID_ENCRYPTION);

        return bResult;
    }
}
