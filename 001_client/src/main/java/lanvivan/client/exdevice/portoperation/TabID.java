/*
 * Sets up the port operation tab: its guidance key, the panel class to load by name, the function
 * and tab option pair, and the policy class. The policy class is loaded by name on first use and
 * cached in a static field. A ClassNotFoundException is rethrown as NoClassDefFoundError.
 */
package lanvivan.client.exdevice.portoperation;

import lanvivan.client.com.RJcTabID;

public class TabID extends RJcTabID {

    /**
     * PortTableDataModel passes this pair to isEditable to decide menu enablement.
     */
    static final int FUNC_ID = 13;
    static final int TAB_ID  = 1;

    public TabID() {
        super("ExDevice_Port/Tab");
        panelName = "lanvivan.client.exdevice.portoperation.TabPanel";
        setTabOptionParams(FUNC_ID, TAB_ID);
        // The cached class is loaded only when the field is still null.
        setPrivatePolicyClass( rjcTabPolicyClass == null ? (rjcTabPolicyClass = classForName("lanvivan.client.com.RJcTabPolicy")) : rjcTabPolicyClass);
    }

    public boolean isEnabled() {
        // Only logs these values; the result comes from the base class.
        putLog("[PortTabID]", "[isEnabled]", "isSVP()="+isSVP()+" isInstalledJavaUtility()="+isInstalledJavaUtility()+" isPPInstalled()="+isPPInstalled()+" glprMode="+glprMode+" isGLPR0()="+isGLPR0());

        return super.isEnabled();
    }

    public boolean isRefonExpire() {
        return true;
    }
    static Class rjcTabPolicyClass;

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
