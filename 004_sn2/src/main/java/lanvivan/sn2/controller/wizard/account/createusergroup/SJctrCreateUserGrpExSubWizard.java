package lanvivan.sn2.controller.wizard.account.createusergroup;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;

/**
 * Create User Group wizard (ACT_CREATEUSRGPEX).
 * Its pages are absent from this program: only the name the action definition gives it is
 * here, with no page.
 */
public class SJctrCreateUserGrpExSubWizard extends SJctrSubWizard {

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "ADD_USERS");
	}
}
