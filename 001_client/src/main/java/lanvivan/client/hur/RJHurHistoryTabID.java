/*
 * Defines the history tab under title ID "HUR/HIST_TABTOPTITLE", tied to RJHurChildPanelHist and
 * the HUR function name. Showing and enabling the tab is limited to SVP or administrator users.
 */
package lanvivan.client.hur;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

/**
 * History TabID クラス
 */
public class RJHurHistoryTabID extends RJcTabID
    implements RJHurMacro
{
    static final String HUR_HIST_TABID_TITLEID = (new StringBuilder()).append("HUR").append("/HIST_TABTOPTITLE").toString();
    static Class childPanelClass;
    
    public RJHurHistoryTabID()
    {
        super(HUR_HIST_TABID_TITLEID);
        Class panelClass;
        // The panel Class is cached in a static field, so the lookup happens only for the first
        // instance.
        if(childPanelClass != null)
            panelClass = childPanelClass;
        else
            panelClass = childPanelClass = classForName("lanvivan.client.hur.RJHurChildPanelHist");
        panelName = panelClass.getName();
        setTabOptionParams(16, 1);
        ppNumbers = (new String[] {
            RJDataPPKey.FUNC_NAME_HUR
        });
        glprMode = -1;
    }

    /**
     * ユーザーレベルによりTabを表示するかどうか
     */
    public boolean isVisible()
    {
        // The user check can only narrow the base result. A tab hidden by super stays hidden, and
        // a visible one stays visible only for SVP or administrator.
        boolean ans = super.isVisible();
        if (ans) {
            ans &= (isSVP() || isAdministrator());
        }
        return ans;
    }

    /**
     * ユーザーレベルにより表示されているTabが使用するか利かないか
     */
    public boolean isEnabled()
    {
        boolean ans = super.isEnabled();
        if (ans) {
            ans &= isSVP() || isAdministrator();
        }
        return ans;
    }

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
