/*
 * Grants access to the view-backup-key-server dialog by overriding the default authorizer's
 * license, role and resource checks; the role check asks for authority 26 and the resource check
 * always passes.
 */
package lanvivan.sn2.controller.topwindow.comdialog.encryption.kmip.viewbackserver;

import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

public class SJctrKmipViewBackupKeyServerAuthorize extends SJctrDefaultAuthorize implements SJctrAuthorize {

	@Override
	protected boolean isEnablePP() {
		boolean rtn = true;
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		SJctrSystemParamContainer sysCtnr = getContainer().getSystemParamContainer();
		// On the local host no license is checked and the result stays true; otherwise the PPID_SN
		// license alone decides it.
		if(sysCtnr.isLocalHost() == false){
			// ローカルでない場合は、サービスプロセッサが必要
			rtn &= license.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		return rtn;
	}

	@Override
	protected boolean isEnableRole() {
		return getContainer().getRoleResourceContainer().checkAuthority(26);
	}

	@Override
	protected boolean isEnableResource() {
		return true;
	}

}
