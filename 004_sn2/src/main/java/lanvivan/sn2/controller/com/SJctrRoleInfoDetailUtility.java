/*
 * Turns a role into the text shown for its name: the guidance text the handle returns for the role
 * name, or the name itself when the handle returns null.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDetail;
import lanvivan.sn2.model.SJmoDataChange;

/**
 * Display strings of roles.
 */
public class SJctrRoleInfoDetailUtility extends SJctrStringUtility {
	public SJctrRoleInfoDetailUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mgi) {
		super(dc, ghi, mgi);
	}

	public String toRoleNameDisplay(SJctrRoleInfoDetail roleInfo) {
		String name = roleInfo.getRoleName();
		// A role without a name shows SJctrComUtility.INVALID_DISPLAY and is never looked up in
		// the guidance handle.
		if (name == null) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		String guidance = guidanceHandle.getGuidance(name);
		return (guidance == null) ? name : guidance;
	}
}
