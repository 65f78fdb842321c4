/*
 * Builds the function ID "HUR", naming RJHurFuncPanel as its panel and six tab-ID classes as its
 * children. The panel Class is looked up once and cached in a static field, so later instances
 * reuse it.
 */
package lanvivan.client.hur;

import lanvivan.client.com.RJcFuncID;

public class RJHurFuncID extends RJcFuncID
{
    static Class funcPanelClass;
    
    public RJHurFuncID()
    {
        super("HUR");
        Class panelClass;
        if(funcPanelClass != null)
            panelClass = funcPanelClass;
        else
            panelClass = funcPanelClass = classForName("lanvivan.client.hur.RJHurFuncPanel");
        panelName = panelClass.getName();
        childIDNames = (new String[] {
            "lanvivan.client.hur.RJHurJnlTabID", "lanvivan.client.hur.RJHurPairTabID", "lanvivan.client.hur.RJHurDkcTabID", "lanvivan.client.hur.RJHurUsageTabID", "lanvivan.client.hur.RJHurHistoryTabID", "lanvivan.client.hur.RJHurOptionTabID"
        });
    }

    /**
     * Turns a missing class into NoClassDefFoundError, so a bad name fails the constructor instead
     * of giving null.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
