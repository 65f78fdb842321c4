/*
 * Tab ID of the local copy's option tab and the panel class it opens.
 */
package lanvivan.client.mrcf;

public class RJSiOptTabID extends RJSiBaseTabID {
  public RJSiOptTabID() {
    super( "HOMRCF/OMR_DIS_TABTITLE_OPTION", "lanvivan.client.mrcf.RJMrcfOptionMain" );
  }
}
