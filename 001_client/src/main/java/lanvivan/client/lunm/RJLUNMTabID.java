/*
 * Tab ID of the LU path security screen; it names its panel and the program products it needs, and
 * is enabled only when the Java utility and the LUN security product are both installed.
 */
package lanvivan.client.lunm;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

/**
 * LUパス・セキュリティのタブID
 */
public class RJLUNMTabID extends RJcTabID
{
    public RJLUNMTabID()
    {
        super("LUNM/LUNMTab");
        this.panelName = RJLunMngr.class.getName();
        this.setTabOptionParams(1, 1);
        this.ppNumbers = new String[] {
                RJDataPPKey.FUNC_NAME_JavaUtility,
                RJDataPPKey.FUNC_NAME_LUNMLUNSecurity,
                };
    }

    public boolean isEnabled()
    {
        // Both checks must pass, and unlike the LUSE tab there is no SVP exception.
        return (super.isInstalledJavaUtility() &&
                super.isPPInstalled(RJDataPPKey.FUNC_NAME_LUNMLUNSecurity));
    }
}
