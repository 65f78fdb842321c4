/*
 * Tab descriptor for the HUR DKC tab. It opens RJHurChildPanelRCU and requires the HUR program
 * product. The tab is visible or enabled only when the base rules allow it and the user is SVP or
 * an administrator.
 */
package lanvivan.client.hur;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

public class RJHurDkcTabID extends RJcTabID implements  RJHurMacro{

    public RJHurDkcTabID() {
        super("HUR/DKCTAB_TABTOPTITLE");
        panelName   = RJHurChildPanelRCU.class.getName();
        this.setTabOptionParams(16, 1);
        ppNumbers = new String[]{ RJDataPPKey.FUNC_NAME_HUR };
        glprMode = -1;
    }


    public boolean isVisible() {
        boolean ret = super.isVisible();
        if (ret) ret = this.isSVP() ||  this.isAdministrator();
        return ret;
    }

    public boolean isEnabled() {
        boolean ret = super.isEnabled();
        if (ret) ret = this.isSVP() ||  this.isAdministrator();
        return ret;
    }

    /**
     * Always true, so this tab refreshes when it expires.
     */
    public boolean isRefonExpire() {
        return true;
    }
}
