package lanvivan.sn2.controller.wizard.uvm.com;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/**
 * Authorization of the external storage operations: they need the external storage program
 * product.
 */
public class SJctrUvmAuthorize extends SJctrDefaultAuthorize {
	@Override
	protected boolean isEnablePP() {
		return getContainer().getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_UVM);
	}
}
