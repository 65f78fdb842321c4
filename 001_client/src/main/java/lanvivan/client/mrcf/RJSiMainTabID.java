/*
 * Tab ID of the local copy's display tab and the panel class it opens.
 */
package lanvivan.client.mrcf;

public class RJSiMainTabID extends RJSiBaseTabID {
  public RJSiMainTabID() {
    super( "HOMRCF/OMR_DIS_TABTITLE_DISPLAY", "lanvivan.client.mrcf.RJOMrcfDispMain" );
  }
}
