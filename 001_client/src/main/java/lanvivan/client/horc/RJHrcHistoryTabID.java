package lanvivan.client.horc;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

/**
 * Tab entry for history of the mainframe remote copy. It is shown and enabled only for SVP or administrator users.
 */
public class RJHrcHistoryTabID extends RJcTabID {

    public RJHrcHistoryTabID(){
        super("HRC/GuidstrHistOperation");
        panelName = (childPanelClass == null ? (childPanelClass = classForName("lanvivan.client.horc.RJHrcChildPanelHist")) : childPanelClass).getName();

        setTabOptionParams(7, 1);
        ppNumbers = new String[]{RJDataPPKey.FUNC_NAME_HRC,RJDataPPKey.FUNC_NAME_HRCA};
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
    static Class childPanelClass;
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
