package lanvivan.sn2.controller.wizard.account.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.account.addroles.SJctrAddRolesData;

/**
 * Makes the audit log lines of the account operations.
 */
public class SJctrAccAdtLogUty {

	private SJctrAccAdtLogUty() {
	}

	/**
	 * @param title name of the operation
	 * @return audit log data whose header is the operation and the user who runs it
	 */
	public static SJctrAccAdtLogData makeAccAdtLogData(SJctrLogUty logUty, SJbaseUserSession userSession, String title) {
		SJctrAccAdtLogData data = new SJctrAccAdtLogData();
		data.setStrHeader(title + " [" + userSession.getUserName() + "]");
		logUty.putlog("makeAccAdtLogData", data.getStrHeader());
		return data;
	}

	/** @return a line a selected user group */
	public static List<String> makeAdtDetailList(SJctrComUtility comUty, SJctrUserGrpsSelectData selectData,
			SJctrAddRolesData data) {
		List<String> ret = new ArrayList<String>();
		for (SJctrUserGrpInfoDetail grp : selectData.getUserGrpInfoDetailList()) {
			ret.add(grp.getGroupName());
		}
		return ret;
	}

	/** @return a line a role of the user group */
	public static List<String> makeAdtDetailList(SJctrComUtility comUty, SJctrAddRolesData data) {
		List<String> ret = new ArrayList<String>();
		for (SJctrRoleInfoDetail role : data.getRoleInfoDetailList()) {
			ret.add(comUty.getRoleInfoDetailUtility().toRoleNameDisplay(role));
		}
		return ret;
	}
}
