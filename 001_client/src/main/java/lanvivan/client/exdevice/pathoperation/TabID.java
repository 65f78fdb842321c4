/*
 * Tab descriptor for the path operation tab. It registers the panel class name, the function and
 * tab IDs and a policy class, keeps the tab hidden, and logs environment checks each time its
 * enabled state is queried.
 */
package lanvivan.client.exdevice.pathoperation;

import lanvivan.client.com.RJcTabID;

public class TabID extends RJcTabID {

    /**
     * PortTableDataModel passes these same IDs to isEditable to decide whether its path actions
     * can be enabled.
     */
    static final int FUNC_ID = 13;
    static final int TAB_ID  = 1;

    public TabID() {
        super("ExDevice_Path/Tab");
        panelName = "lanvivan.client.exdevice.pathoperation.TabPanel";
        setTabOptionParams(FUNC_ID, TAB_ID);
        // the policy Class is loaded by name on first construction and cached in the static field,
        // so later instances reuse it.
        setPrivatePolicyClass( rjcTabPolicyClass == null ? (rjcTabPolicyClass = classForName("lanvivan.client.com.RJcTabPolicy")) : rjcTabPolicyClass);
    }

    public boolean isVisible() {
        // 表示しない
        return false;
    }

    public boolean isEnabled() {
        putLog("[PathTabID]", "[isEnabled]", "isSVP()="+isSVP()+" isInstalledJavaUtility()="+isInstalledJavaUtility()+" isPPInstalled()="+isPPInstalled()+" glprMode="+glprMode+" isGLPR0()="+isGLPR0());

        return super.isEnabled();
    }

    public boolean isRefonExpire() {
        return true;
    }
    static Class rjcTabPolicyClass;

    /**
     * a missing class is rethrown as the unchecked NoClassDefFoundError, so callers such as the
     * constructor need not handle ClassNotFoundException.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
