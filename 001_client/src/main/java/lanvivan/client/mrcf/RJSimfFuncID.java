/*
 * Menu entry of the mainframe local copy. Its function panel class is loaded by name once, cached
 * in funcPanelClass, and reused; the five tab ID classes are listed as its children.
 */
package lanvivan.client.mrcf;

import lanvivan.client.com.RJcFuncID;

/**
 * Menu of the local copy for mainframe (HMRCF): its function panel and tabs.
 */
public class RJSimfFuncID extends RJcFuncID {

  static Class funcPanelClass;

  public RJSimfFuncID() {
    super( "HMRCF" );
    // The class is looked up only while the static field is null, so only the first instance loads
    // it.
    panelName = ( ( funcPanelClass == null ) ?
            ( funcPanelClass = RJSimfMainTabID.classForName( "lanvivan.client.mrcf.RJMrcfFuncPanel" ) ) :
      funcPanelClass ).getName();
    childIDNames = new String[] {
      "lanvivan.client.mrcf.RJSimfMainTabID",
      "lanvivan.client.mrcf.RJSimfHistTabID",
      "lanvivan.client.mrcf.RJSimfOptTabID",
      "lanvivan.client.mrcf.RJSimfCtgTabID",
      "lanvivan.client.mrcf.RJSimfFcTabID"
    };
  }
}
