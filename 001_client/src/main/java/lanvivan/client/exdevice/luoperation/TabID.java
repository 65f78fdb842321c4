/*
 * Registers the LU operation tab under the resource key "ExDevice_LU/Tab", with the panel class
 * name, the function and tab IDs, and TabPolicy as its policy class. TabPolicy is loaded by name
 * only once and then reused from the static field. isEnabled logs the installation and mode flags,
 * then defers to the superclass.
 */
package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJcTabID;

public class TabID extends RJcTabID {

    /**
     * The table data models of this tab pass this pair to isEditable to decide menu enablement.
     */
    static final int FUNC_ID = 13;
    static final int TAB_ID  = 1;

    public TabID() {
        super("ExDevice_LU/Tab");
        panelName = "lanvivan.client.exdevice.luoperation.TabPanel";
        setTabOptionParams(FUNC_ID, TAB_ID);
        // The first TabID loads TabPolicy by name; later instances reuse the cached class.
        setPrivatePolicyClass( tabPolicyClass == null ? (tabPolicyClass = classForName("lanvivan.client.exdevice.luoperation.TabPolicy")) : tabPolicyClass);
    }

    public boolean isEnabled() {
        putLog("[LUTabID]", "[isEnabled]", "isSVP()="+isSVP()+" isInstalledJavaUtility()="+isInstalledJavaUtility()+" isPPInstalled()="+isPPInstalled()+" glprMode="+glprMode+" isGLPR0()="+isGLPR0());

        return super.isEnabled();
    }

    public boolean isRefonExpire() {
        return true;
    }
    static Class tabPolicyClass;

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            // This turns the checked exception into an Error, so the constructor need not declare
            // it.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
