package lanvivan.sn2.controller.wizard.cvs.createldevs.base.com;

import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/**
 * Authorization of Create LDEVs for virtual volumes (ACT_CREATELDEV): needs the Dynamic
 * Provisioning program product.
 */
public class SJctrCreateLDEVsAuthorizeHDP extends SJctrCreateLDEVsAuthorize {
	@Override
	protected boolean isEnablePP() {
		return getContainer().getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_DP);
	}
}
