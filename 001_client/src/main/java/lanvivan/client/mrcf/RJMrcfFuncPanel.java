/*
 * Sets up a tabbed function panel and records, for each child panel class, the constructor
 * parameter type and the shared data object to pass to it. makeArgInfo runs in the constructor
 * before super.initInstance and fills argInfoList with one entry per child. All entries share the
 * single RJMrcfGetData object built from m_DataControl. getArgInfo looks an entry up by class
 * name.
 */
package lanvivan.client.mrcf;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JTabbedPane;

import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJcFuncPanel;

public class RJMrcfFuncPanel extends RJcFuncPanel {
  JTabbedPane m_TabPane = new JTabbedPane();
  private int CHILD_NUM = 3;
  private static final int DISP_MAIN = 0;
  private static final int HIST_MAIN = 1;
  private static final int OPT_MAIN = 2;
  private static final int CTG_MAIN = 3;
  RJComPanel[] tabPanel;
  int m_valueChgFlg = 0;
  int iTabKind = 0;
  RJMrcfGetData	DataCtrl;
  BorderLayout borderLayout1 = new BorderLayout();

  //Arg Info
  private ArrayList argInfoList = new ArrayList(4);

  public RJMrcfFuncPanel() {
    // argInfoList is filled before super.initInstance is called.
    makeArgInfo();
    super.initInstance();
  }

  //Arg Info
  private void makeArgInfo() {
    try {
      // Both lookups come before any entry is added, so if either class is not found the catch
      // logs it and the list stays empty.
      Class C_MrcfData = Class.forName("lanvivan.client.mrcf.RJMrcfGetData");
      Class C_OptData = Class.forName("lanvivan.client.mrcf.RJOMrcfGetData");

      // The same data object is handed to every child listed below.
      DataCtrl = new RJMrcfGetData(m_DataControl);

      //Disp(Child Disp)
      ArgInfo ary = new ArgInfo("lanvivan.client.mrcf.RJMrcfDispMain");
      ary.setInfo(new Class[] {C_MrcfData}, new Object[] {DataCtrl});
      argInfoList.add(ary);

      //Hist(Child Hist)
      ArgInfo aryHist = new ArgInfo("lanvivan.client.mrcf.RJMrcfHistBase");
      aryHist.setInfo(new Class[] {C_MrcfData}, new Object[] {DataCtrl});
      argInfoList.add(aryHist);

      //OPT(Child OPT)
      ArgInfo aryOPT = new ArgInfo("lanvivan.client.mrcf.RJMrcfOptionMain");
      aryOPT.setInfo(new Class[] {C_OptData}, new Object[]{DataCtrl});
      argInfoList.add(aryOPT);

      //Category(Child Category)
      ArgInfo aryCTG = new ArgInfo("lanvivan.client.mrcf.RJMrcfCtgMain");
      aryCTG.setInfo(new Class[] {C_MrcfData}, new Object[]{DataCtrl});
      argInfoList.add(aryCTG);

			//Fc Conf Change
			ArgInfo aryFC = new ArgInfo("lanvivan.client.mrcf.RJMrcfFcTabPnl");
			aryFC.setInfo(new Class[] {C_MrcfData}, new Object[]{DataCtrl});
			argInfoList.add(aryFC);

    }
    catch (ClassNotFoundException e) {
      putLog("[MainPanel]", "[ChildInfo]", e.toString());
    }
  }

  //Arg Info
  protected ArgInfo getArgInfo(String Key) {
    // indexOf compares entries with ArgInfo.equals. When nothing matches, the new ArgInfo holding
    // only the key is returned, and setInfo has never been called on it.
    ArgInfo temp = new ArgInfo(Key);
    int No = argInfoList.indexOf(temp);
    if (No >= 0) {
      temp = (ArgInfo)argInfoList.get(No);
    }
    return temp;
  }
}
