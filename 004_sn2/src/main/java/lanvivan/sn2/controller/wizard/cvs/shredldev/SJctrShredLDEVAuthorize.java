package lanvivan.sn2.controller.wizard.cvs.shredldev;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/**
 * Authorization of the Shred LDEVs wizard: needs the shredding program product.
 */
public class SJctrShredLDEVAuthorize extends SJctrDefaultAuthorize {
	@Override
	protected boolean isEnablePP() {
		return getContainer().getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_SHRED);
	}
}
