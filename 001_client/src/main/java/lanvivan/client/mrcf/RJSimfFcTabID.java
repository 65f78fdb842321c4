/*
 * Mainframe local copy tab ID whose panel class is loaded by name once, cached in panelClass, and
 * named in panelName.
 */
package lanvivan.client.mrcf;

public class RJSimfFcTabID
extends RJSimfBaseTabID {
  public RJSimfFcTabID() {
    super( "HMRCF/MR_DIS_TABTITLE_FC" );
    // On the first construction the class is loaded and stored in the static field; later
    // instances reuse it.
    panelName = ( ( panelClass == null ) ?
            ( panelClass = RJSimfMainTabID.classForName( "lanvivan.client.mrcf.RJMrcfFcTabPnl" ) ) :
      panelClass ).getName();
    glprMode = 0;
  }
  static Class panelClass;
}
