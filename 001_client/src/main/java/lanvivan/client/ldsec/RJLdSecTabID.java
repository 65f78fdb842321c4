/*
 * Describes the LDEV security tab. The constructor fixes its title key, panel class name, tab
 * option values, required program-product key and mode. Visibility and enablement each pass only
 * when the base check passes and the account is SVP or administrator. isRefonExpire always returns
 * true.
 */
package lanvivan.client.ldsec;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

/**
 * Tab identifier of the LDEV security panel.
 */
public class RJLdSecTabID extends RJcTabID {

    //! default constructor.
    public RJLdSecTabID() {
        super("LdSec/DSEC_MN_LBL_TITLE");

        this.panelName = RJLdSecMainPnl.class.getName();
        this.setTabOptionParams(9, 2);
        this.ppNumbers = new String[] {
            RJDataPPKey.FUNC_NAME_LDEVSecurity
        };
        this.glprMode = 0;
    }

	public boolean isVisible() {
		boolean isTabPanelVisible = super.isVisible();
		// The account check runs only when the base check already allows the tab, so it can hide
		// the tab but never reveal it.
		if (isTabPanelVisible) {
			// Check the account type
			isTabPanelVisible &= isSVP() || isAdministrator();
		}
		return isTabPanelVisible;
	}
	
	public boolean isEnabled() {
		boolean isTabPanelEnabled = super.isEnabled();
		if (isTabPanelEnabled) {
			// Check the account type
			isTabPanelEnabled &= isSVP() || isAdministrator();
		}
		return isTabPanelEnabled;
	}

    public boolean isRefonExpire() {
        return true;
    }
}
