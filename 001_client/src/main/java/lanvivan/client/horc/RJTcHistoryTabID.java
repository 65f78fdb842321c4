/*
 * Describes the history-operation tab: its guide key, its panel class name, its option parameters
 * and the two function names it belongs to. The tab is shown and enabled only when the base checks
 * pass and the user is SVP or administrator.
 */
package lanvivan.client.horc;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

public class RJTcHistoryTabID extends RJcTabID {

    public RJTcHistoryTabID(){
        super("HORC/GuidstrHistOperation");
        // The panel class is looked up once and cached; a class that cannot be found raises
        // NoClassDefFoundError.
        panelName = (childPanelHistClass == null ? (childPanelHistClass = classForName("lanvivan.client.horc.RJHorcChildPanelHist")) : childPanelHistClass).getName();

        setTabOptionParams(5, 1);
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

    // cached class used for the panel name
    static Class childPanelHistClass;
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
