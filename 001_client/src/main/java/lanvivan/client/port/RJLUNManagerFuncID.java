/*
 * Registers function ID "LUNM", naming RJLUNMPanel as its panel class and three child tab ID
 * classes by fully qualified name.
 */
package lanvivan.client.port;

import lanvivan.client.com.RJcFuncID;

public class RJLUNManagerFuncID extends RJcFuncID
{
    public RJLUNManagerFuncID()
    {
        super("LUNM");
        this.panelName = RJLUNMPanel.class.getName();
        this.childIDNames = new String[]{"lanvivan.client.lunm.RJLUNMTabID",
                "lanvivan.client.port.RJPORTTabID",
                "lanvivan.client.ua.RJUATabID"};
    }
}
