/*
 * Describes tab "LUNM/PortTab", drawn by RJPortPanel, with tab option parameters (1, 2) and the
 * two program product keys it depends on.
 */
package lanvivan.client.port;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;


public class RJPORTTabID extends RJcTabID
{
    public RJPORTTabID()
    {
        super("LUNM/PortTab");
        this.panelName = RJPortPanel.class.getName();
        this.setTabOptionParams(1, 2);
        this.ppNumbers = new String[] {
                RJDataPPKey.FUNC_NAME_JavaUtility,
                RJDataPPKey.FUNC_NAME_LUNMLUNSecurity,
                };
    }

    public boolean isVisible()
    {
        // Returns false in every case: at once on SVP, otherwise after calling hasTabOption(1, 2).
        if(isSVP()){ return false; }

        RJcTabID.hasTabOption(1, 2);
        return false;
    }

    /**
     * True only when isInstalledJavaUtility holds and the FUNC_NAME_LUNMLUNSecurity product is
     * installed.
     */
    public boolean isEnabled()
    {
        return ((super.isInstalledJavaUtility() &&
                super.isPPInstalled(RJDataPPKey.FUNC_NAME_LUNMLUNSecurity))
                ? true : false);
    }

    public boolean isNonModify()
    {
        return true;
    }
}
