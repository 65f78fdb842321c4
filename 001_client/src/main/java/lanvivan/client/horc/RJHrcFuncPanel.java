/*
 * Function panel that records how to build each of its seven child panels: for every child class
 * name it stores the constructor parameter type RJRmcpDataControl and one shared RJRmcpDataControl
 * instance. The constructor fills this list through createArgInfo before initInstance runs, and
 * getArgInfo looks up an entry by class name.
 */
package lanvivan.client.horc;

import java.util.ArrayList;

import lanvivan.client.com.RJcFuncPanel;

public class RJHrcFuncPanel extends RJcFuncPanel implements RJRmcpMacro
{
  /**
   * Capacity 7 matches the seven RJcFuncPanel.ArgInfo entries added by createArgInfo.
   */
  private ArrayList argInfoList = new ArrayList(7);

  public RJHrcFuncPanel()
  {
    super();
    createArgInfo();
    initInstance();
  }

  private void createArgInfo()
  {
    try {
      // Loaded first, so if the class is not found nothing is added and every later getArgInfo
      // lookup falls back to a bare entry.
      Class cls1 = Class.forName("lanvivan.client.horc.RJRmcpDataControl");

      // One guide, given the panel's m_DataControl, and one control built from both are shared by
      // all seven child entries.
      RJRmcpGuide gd = new RJRmcpGuide(1);
      gd.getGUIStr(this.m_DataControl);
      RJRmcpDataControl ctl = new RJRmcpDataControl(this.m_DataControl, gd);

      RJcFuncPanel.ArgInfo argInfo = new RJcFuncPanel.ArgInfo("lanvivan.client.horc.RJHrcChildPanelPair");
      argInfo.setInfo(new Class[] { cls1 }, new Object[] { ctl });
      this.argInfoList.add(argInfo);

      RJcFuncPanel.ArgInfo argInfo1 = new RJcFuncPanel.ArgInfo("lanvivan.client.horc.RJHrcChildPanelRCU");
      argInfo1.setInfo(new Class[] { cls1 }, new Object[] { ctl });
      this.argInfoList.add(argInfo1);

      RJcFuncPanel.ArgInfo argInfo2 = new RJcFuncPanel.ArgInfo("lanvivan.client.horc.RJHrcChildPanelASYNC");
      argInfo2.setInfo(new Class[] { cls1 }, new Object[] { ctl });
      this.argInfoList.add(argInfo2);

      RJcFuncPanel.ArgInfo argInfo3 = new RJcFuncPanel.ArgInfo("lanvivan.client.horc.RJHrcChildPanelUsage");
      argInfo3.setInfo(new Class[] { cls1 }, new Object[] { ctl });
      this.argInfoList.add(argInfo3);

      RJcFuncPanel.ArgInfo argInfo4 = new RJcFuncPanel.ArgInfo("lanvivan.client.horc.RJHrcChildPanelScript");
      argInfo4.setInfo(new Class[] { cls1 }, new Object[] { ctl });
      this.argInfoList.add(argInfo4);

      RJcFuncPanel.ArgInfo argInfo5 = new RJcFuncPanel.ArgInfo("lanvivan.client.horc.RJHrcChildPanelHist");
      argInfo5.setInfo(new Class[] { cls1 }, new Object[] { ctl });
      this.argInfoList.add(argInfo5);

      RJcFuncPanel.ArgInfo argInfo6 = new RJcFuncPanel.ArgInfo("lanvivan.client.horc.RJHrcChildPanelOthers");
      argInfo6.setInfo(new Class[] { cls1 }, new Object[] { ctl });
      this.argInfoList.add(argInfo6);
    }
    catch (ClassNotFoundException ex) {
      putLog("[RJHrcFuncPanel]", "[ChildInfo]", ex.toString());
    }
  }

  protected RJcFuncPanel.ArgInfo getArgInfo(String pnCls)
  {
    // Builds a probe entry for the name and finds a stored one via indexOf, which compares with
    // equals; with no match, the probe itself is returned without any setInfo arguments.
    RJcFuncPanel.ArgInfo ret = new RJcFuncPanel.ArgInfo(pnCls);
    int idx = this.argInfoList.indexOf(ret);
    if (idx >= 0)
      ret = (RJcFuncPanel.ArgInfo)this.argInfoList.get(idx);
    return ret;
  }
}
