/*
 * Prepares constructor arguments for six child panels and looks them up by panel class name.
 * createArgInfo builds one RJHurDataControl, fitted with its guide and usage guide, and one
 * RJHurRmcpGuide. It then stores one ArgInfo per child panel, and every panel shares the same data
 * control instance.
 */
package lanvivan.client.hur;

import java.util.ArrayList;

import lanvivan.client.com.RJcFuncPanel;

public class RJHurFuncPanel extends RJcFuncPanel
    implements RJHurMacro
{
    private ArrayList argInfoList;
    
    public RJHurFuncPanel()
    {
        // The list is filled before initInstance runs, so its entries are already in place when
        // initInstance is called.
        argInfoList = new ArrayList(7);
        createArgInfo();
        initInstance();
    }
    
    private void createArgInfo()
    {
        try
        {
            RJHurDataControl dataControl;
            RJHurDataControl dataControlArg;
            dataControl = new RJHurDataControl(m_DataControl, 1);
            dataControl.setGuide(new RJHurGuide(dataControl));
            dataControl.setUsgGuide(new RJHurUsgGuide(m_DataControl, 1));
            RJHurRmcpGuide rmcpGuide;
            RJHurRmcpGuide rmcpGuideArg;
            rmcpGuide = new RJHurRmcpGuide(4084);
            // getGUIStr reads from the inherited m_DataControl on the single guide that is later
            // handed to both the RCU and Usage panels.
            rmcpGuide.getGUIStr(m_DataControl);
            Class dataControlClass;
            Class rmcpGuideClass;
            // Both Class.forName lookups happen before the first add, so a ClassNotFoundException
            // leaves argInfoList empty rather than half filled.
            dataControlClass = Class.forName("lanvivan.client.hur.RJHurDataControl");
            dataControlArg = dataControl;
            rmcpGuideClass = Class.forName("lanvivan.client.hur.RJHurRmcpGuide");
            rmcpGuideArg = rmcpGuide;
            lanvivan.client.com.RJcFuncPanel.ArgInfo argInfo;
            lanvivan.client.com.RJcFuncPanel.ArgInfo argInfo1;
            lanvivan.client.com.RJcFuncPanel.ArgInfo argInfo2;
            lanvivan.client.com.RJcFuncPanel.ArgInfo argInfo3;
            lanvivan.client.com.RJcFuncPanel.ArgInfo argInfo4;
            lanvivan.client.com.RJcFuncPanel.ArgInfo argInfo5;
            argInfo = new lanvivan.client.com.RJcFuncPanel.ArgInfo("lanvivan.client.hur.RJHurChildPanelJNL");
            // Each setInfo pairs a parameter type array with a matching argument array. The RCU
            // and Usage entries take the data control and the RMCP guide, and the other four take
            // only the data control.
            argInfo.setInfo(new Class[] {
                dataControlClass
            }, new Object[] {
                dataControlArg
            });
            argInfoList.add(argInfo);
            argInfo1 = new lanvivan.client.com.RJcFuncPanel.ArgInfo("lanvivan.client.hur.RJHurChildPanelPair");
            argInfo1.setInfo(new Class[] {
                dataControlClass
            }, new Object[] {
                dataControlArg
            });
            argInfoList.add(argInfo1);
            argInfo2 = new lanvivan.client.com.RJcFuncPanel.ArgInfo("lanvivan.client.hur.RJHurChildPanelRCU");
            argInfo2.setInfo(new Class[] {
                dataControlClass, rmcpGuideClass
            }, new Object[] {
                dataControlArg, rmcpGuideArg
            });
            argInfoList.add(argInfo2);
            argInfo3 = new lanvivan.client.com.RJcFuncPanel.ArgInfo("lanvivan.client.hur.RJHurChildPanelUsage");
            argInfo3.setInfo(new Class[] {
                dataControlClass, rmcpGuideClass
            }, new Object[] {
                dataControlArg, rmcpGuideArg
            });
            argInfoList.add(argInfo3);
            argInfo4 = new lanvivan.client.com.RJcFuncPanel.ArgInfo("lanvivan.client.hur.RJHurChildPanelHist");
            argInfo4.setInfo(new Class[] {
                dataControlClass
            }, new Object[] {
                dataControlArg
            });
            argInfoList.add(argInfo4);
            argInfo5 = new lanvivan.client.com.RJcFuncPanel.ArgInfo("lanvivan.client.hur.RJHurChildPanelOption");
            argInfo5.setInfo(new Class[] {
                dataControlClass
            }, new Object[] {
                dataControlArg
            });
            argInfoList.add(argInfo5);
        }
        catch(ClassNotFoundException e)
        {
            // The failure is only logged, and the constructor still goes on to initInstance with
            // an empty list.
            putLog("[RJHurFuncPanel]", "[ChildInfo]", e.toString());
        }
    }

    /**
     * Builds a probe ArgInfo holding only the name and returns the list entry equal to it. With no
     * match, for example an unknown name or a failed createArgInfo, the bare probe comes back, so
     * the result is never null.
     */
    protected ArgInfo getArgInfo(String panelName)
    {
        ArgInfo ans = new ArgInfo(panelName);
        int idx = argInfoList.indexOf(ans);
        if (idx >= 0) {
            ans = (ArgInfo)argInfoList.get(idx);
        }
        return ans;
    }
}
