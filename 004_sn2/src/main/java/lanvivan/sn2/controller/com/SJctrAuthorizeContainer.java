package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;

/**
 * What the checks look at: the program products of the storage system (read from the SVP the
 * first time they are needed), the roles and resource groups from the login, and the connection.
 */
public class SJctrAuthorizeContainer {
	private final SJctrUserController userCtr;
	private SJctrLicenseContainer licenseContainer = null;
	private SJctrSystemParamContainer systemParamContainer = null;

	public SJctrAuthorizeContainer(SJctrUserController userCtr) {
		this.userCtr = userCtr;
	}

	public synchronized SJctrLicenseContainer getLisenceContainer() {
		if (licenseContainer == null) {
			licenseContainer = new SJctrLicenseContainer(userCtr);
		}
		return licenseContainer;
	}

	public synchronized void resetLisenceContainer() {
		licenseContainer = null;
	}

	public SJcRoleResourceContainer getRoleResourceContainer() {
		return userCtr.getUserSession().getRoleResourceInfo();
	}

	public synchronized SJctrSystemParamContainer getSystemParamContainer() {
		if (systemParamContainer == null) {
			systemParamContainer = new SJctrSystemParamContainer(userCtr);
		}
		return systemParamContainer;
	}
}
