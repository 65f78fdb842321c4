/*
 * Tab entry for pair operation whose label key and child panel name are fixed in the constructor.
 * The inherited visibility and enablement are narrowed to SVP or administrator users.
 */
package lanvivan.client.horc;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

/**
 * Tab entry for pair operation. It is shown and enabled only for SVP or administrator users.
 */
public class RJTcPairTabID extends RJcTabID {

    public RJTcPairTabID(){
        super("HORC/GuidstrPairOperation");
        panelName = (childPanelClass == null ? (childPanelClass = classForName("lanvivan.client.horc.RJHorcChildPanelPair")) : childPanelClass).getName();

        setTabOptionParams(5, 1);
        ppNumbers = new String[]{RJDataPPKey.FUNC_NAME_HORC,RJDataPPKey.FUNC_NAME_HORCA};
        glprMode = -1;
    }

    public boolean isVisible(){
        boolean result = super.isVisible();
        if ( result ) {
            // This only narrows a true result: when the superclass already says false, the user
            // checks are not made and false is returned.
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
