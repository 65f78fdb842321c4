package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/**
 * Whether the create TI pairs wizard may be used: thin image needs the Dynamic Provisioning and the
 * thin image licences (as SJctrReplicationUtility.checkPpLicenseForLocalPairVolList checks copy
 * type 3).
 */
public class SJctrCreateTIPairsAuthorize extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnablePP() {
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		boolean result = super.isEnablePP();
		result &= license.checkPP(SJctrLicenseContainer.PPID_DP);
		result &= license.checkPP(SJctrLicenseContainer.PPID_DSS);
		return result;
	}
}
