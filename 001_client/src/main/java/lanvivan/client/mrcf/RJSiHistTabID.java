/*
 * Tab ID of the local copy's history tab and the panel class it opens.
 */
package lanvivan.client.mrcf;

public class RJSiHistTabID extends RJSiBaseTabID {
  public RJSiHistTabID() {
    super( "HOMRCF/OMR_DIS_TABTITLE_HISTORY", "lanvivan.client.mrcf.RJOMrcfHistBase" );
  }
}
