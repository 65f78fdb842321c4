/*
 * Menu entry for the function "OpenLDEVGuard". It names one child, TabID, and FuncPanel as its
 * panel, both by fully qualified class name.
 */
package lanvivan.client.openldevguard.gui.main;

import lanvivan.client.com.RJcFuncID;

/**
 * Open LDEV Guard(機能番号12)のメニューです。
 */
public final class FuncID extends RJcFuncID {

    public FuncID() {
        super("OpenLDEVGuard");

        childIDNames = new String[] {
            "lanvivan.client.openldevguard.gui.main.TabID"
        };

        panelName = "lanvivan.client.openldevguard.gui.main.FuncPanel";
    }
}
