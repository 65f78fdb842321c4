/*
 * Tab descriptor for the extended consistency group tab. It opens RJHurChildPanelExCtg and
 * requires the HUR program product, and the base rules plus an SVP or administrator user gate it.
 * It is hidden whenever the shared data control reports HM, but isEnabled does not check HM.
 */
package lanvivan.client.hur;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataPPKey;

public class RJHurExCtgTabID extends RJcTabID implements  RJHurMacro{

    public RJHurExCtgTabID() {
        super("HUR/ECTGTAB_TABTOPTITLE");
        panelName     = RJHurChildPanelExCtg.class.getName();
        this.setTabOptionParams(16, 1);
        ppNumbers = new String[]{ RJDataPPKey.FUNC_NAME_HUR };
        glprMode = -1;
    }


    public boolean isVisible() {
        RJDataControl dataCtrl = RJDataControl.getDataControl();
        boolean b = super.isVisible();
        if(b) {
            if(dataCtrl.isHM()) b = false;
            else b &=  (this.isSVP() ||  this.isAdministrator());
        }
        return b;
    }

    public boolean isEnabled() {
        boolean b = super.isEnabled();
        if(b) b &=  (this.isSVP() ||  this.isAdministrator());
        return b;
    }

    /**
     * Always true, so this tab refreshes when it expires.
     */
    public boolean isRefonExpire() {
        return true;
    }
}
