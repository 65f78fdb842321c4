package lanvivan.sn2.controller.topwindow.base.authorize;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;

/**
 * Allows an operation only from the SVP's own screen (role and resource checks: local host).
 */
public class SJctrAuthorizeSVP extends SJctrDefaultAuthorize {
	@Override
	protected boolean isEnableRole() {
		return getContainer().getSystemParamContainer().isLocalHost();
	}

	@Override
	protected boolean isEnableResource() {
		return getContainer().getSystemParamContainer().isLocalHost();
	}
}
