package lanvivan.client.mrcf;

import lanvivan.client.com.RJcFuncID;

/**
 * Menu of the local copy (HOMRCF): its function panel and tabs.
 */
public class RJSiFuncID extends RJcFuncID {

  public RJSiFuncID() {
    super( "HOMRCF" );
    panelName = "lanvivan.client.mrcf.RJOMrcfFuncPanel";
    childIDNames = new String[] {
      "lanvivan.client.mrcf.RJSiMainTabID",
      "lanvivan.client.mrcf.RJSiHistTabID",
      "lanvivan.client.mrcf.RJSiOptTabID",
      "lanvivan.client.mrcf.qs.RJQsPoolTabID"
    };
  }
}
