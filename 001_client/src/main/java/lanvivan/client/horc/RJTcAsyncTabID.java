/*
 * Describes the asynchronous-operation tab: its guide key, its panel class name, its option
 * parameters and the two function names it belongs to. The tab is visible and enabled only when
 * the base checks pass and the user is SVP or administrator, and isRefonExpire always reports
 * true.
 */
package lanvivan.client.horc;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

public class RJTcAsyncTabID extends RJcTabID {

    public RJTcAsyncTabID(){
        super("HORC/GuidstrAsynchronousOperation");
        // The panel class is loaded once and cached in the static field; a class that cannot be
        // found raises NoClassDefFoundError.
        panelName = (childPanelAsyncClass == null ? (childPanelAsyncClass = classForName("lanvivan.client.horc.RJHorcChildPanelASYNC")) : childPanelAsyncClass).getName();

        setTabOptionParams(5, 3);
        ppNumbers = new String[]{RJDataPPKey.FUNC_NAME_HORC,RJDataPPKey.FUNC_NAME_HORCA};
        glprMode = -1;
    }

    public boolean isVisible(){
        boolean result = super.isVisible();
        if ( result ) {
            result &= (isSVP() || isAdministrator());
        }
        return result;
    }

    public boolean isEnabled(){
        boolean result = super.isEnabled();
        if ( result ) {
            result &= (isSVP() || isAdministrator());
        }
        return result;
    }

    public boolean isRefonExpire() {
        return true;
    }

    // cached class used for the panel name
    static Class childPanelAsyncClass;
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
