package lanvivan.sn2.controller.wizard.account.com;

import java.util.HashMap;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcAccountFileRoleInfo;
import lanvivan.sn2.com.utility.account.SJcRoleInfoContainer;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * Details of the roles of the role file, for the account wizards.
 */
public class SJctrAccountInfoUty {

	private SJctrAccountInfoUty() {
	}

	/**
	 * @return the details of the roles by name; a name that is not in the role file is left out
	 */
	public static Map<String, SJctrRoleInfoDetail> getRoleInfoDetailList(String[] roleNames, SJctrDataController dc)
			throws SJcException {
		SJcAccountFileRoleInfo roleFile = new SJcAccountFileRoleInfo();
		roleFile.read();
		SJcRoleInfoContainer[] roles = roleFile.getRoleInfoData(roleNames);
		Map<String, SJctrRoleInfoDetail> ret = new HashMap<String, SJctrRoleInfoDetail>();
		for (int i = 0; i < roleNames.length; i++) {
			if (roles[i] != null) {
				ret.put(roleNames[i], new SJctrRoleInfoDetail(roleNames[i], roles[i].getBitmap()));
			}
		}
		return ret;
	}
}
