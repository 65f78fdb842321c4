package lanvivan.sn2.controller.wizard.account.extauth.setupldap;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;

/**
 * LDAP server setup wizard (ACT_SETUP_SERVER_LDAP).
 * Its pages are absent from this program: only the name the action definition gives it is
 * here, with no page.
 */
public class SJctrSetupLdapServerSubWizard extends SJctrSubWizard {

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "SETUP_SERVER");
	}
}
