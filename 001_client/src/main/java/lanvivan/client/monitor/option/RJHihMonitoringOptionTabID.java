/*
 * Declares the monitoring option tab: its title key, the class name of the panel to build, its tab
 * parameters and the five function keys it is tied to, with visibility pinned to false.
 */
package lanvivan.client.monitor.option;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;
import lanvivan.client.monitor.com.RJHihDef;

public class RJHihMonitoringOptionTabID extends RJcTabID implements RJHihDef {

    public RJHihMonitoringOptionTabID() {
        super("MonitoringOption/TabTitle");

        // monitoring resource options.
        panelName = RJHihMonitoringOptionPanel.class.getName();

        setTabOptionParams(4, 1);

        ppNumbers = new String[]{
                RJDataPPKey.FUNC_NAME_Monitor,
                RJDataPPKey.FUNC_NAME_HUR,
                RJDataPPKey.FUNC_NAME_HORC,
                RJDataPPKey.FUNC_NAME_HURMF,
                RJDataPPKey.FUNC_NAME_HRC
        };
    }

    // The tab is always reported as hidden.
    public boolean isVisible() {
        if (isAdministrator()) {
            // Called only for administrators, and its result is discarded.
            super.isVisible();
        }
        return (false);
    }

}
