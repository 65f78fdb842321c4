/*
 * Main panel of the external device function. Its constructor logs a welcome with the version,
 * resets the shared element count, sets the External.showLoopBackFilter system property to true
 * and then calls initInstance. The rmvObj override clears the singletons after the base cleanup
 * and then logs a goodbye with the version.
 */
package lanvivan.client.exdevice;

import lanvivan.client.com.RJcFuncPanel;
import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.data.SingletonManager;

public class FuncPanel extends RJcFuncPanel {

    //==========================================================
    // Constructor
    //==========================================================
    public FuncPanel() {
        super();
        putLog("[ExDevice]", "FuncPanel",
            "<<< Welcome to " + GUIVersion.getVersion() + ">>>" +
            "    " +
            "Please wait..."
        );
        AbstractElement.clearElementCount();
        System.setProperty("External.showLoopBackFilter", Boolean.toString(true));
        initInstance();
    }


    //==========================================================
    // Overrides.
    //==========================================================
    public void rmvObj() {
        super.rmvObj();
        SingletonManager.clearSingleton();

        putLog("[ExDevice]", "FuncPanel",
            "<<< Goodbye!!! >>>" +
            "    " +
            "from " + GUIVersion.getVersion()
        );
    }
}
