/*
 * Registers the EXTERNAL function with the base RJcFuncID. It supplies the fully qualified names
 * of its three tab ID classes and the name of its panel class.
 */
package lanvivan.client.exdevice;

import lanvivan.client.com.RJcFuncID;

public final class FuncID extends RJcFuncID {

    //==========================================================
    // Constructor
    //==========================================================
    public FuncID() {
        super("EXTERNAL");

        childIDNames = new String[] {
            "lanvivan.client.exdevice.luoperation.TabID",
            "lanvivan.client.exdevice.pathoperation.TabID",
            "lanvivan.client.exdevice.portoperation.TabID"
        };

        panelName = "lanvivan.client.exdevice.FuncPanel";
    }
}
