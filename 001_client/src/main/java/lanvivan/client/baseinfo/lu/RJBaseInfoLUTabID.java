/*
 * Tab identifier for the LU screen: it passes the title key to RJcTabID and stores the class name
 * of RJBaseInfoLUPanel in panelName.
 */
package lanvivan.client.baseinfo.lu;

import lanvivan.client.baseinfo.com.RJBaseInfoGuideDef;
import lanvivan.client.com.RJcTabID;

/**
 * LU画面をインスタンス化するタブ識別子クラスです。
 */
public class RJBaseInfoLUTabID extends RJcTabID implements RJBaseInfoGuideDef {
  static Class rjBaseInfoLUPanelClass;
  
  /**
   * タブ識別子を生成します。
   */
  public RJBaseInfoLUTabID() {
    super("BasicInfo/TITLE_LU");
    // The class is loaded by name once and cached in the static field; if it cannot be found,
    // loadClass throws NoClassDefFoundError.
    panelName = (rjBaseInfoLUPanelClass != null ? rjBaseInfoLUPanelClass : 
    (rjBaseInfoLUPanelClass = loadClass("lanvivan.client.baseinfo.lu.RJBaseInfoLUPanel"))).getName();
  }

  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    } catch(ClassNotFoundException classnotfoundexception) {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }	
}
