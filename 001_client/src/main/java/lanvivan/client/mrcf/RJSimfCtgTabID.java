/*
 * Mainframe local copy tab ID whose panel class is loaded by name once, cached in panelClass, and
 * named in panelName.
 */
package lanvivan.client.mrcf;

public class RJSimfCtgTabID
extends RJSimfBaseTabID {
  public RJSimfCtgTabID() {
    super( "HMRCF/MR_DIS_TABTITLE_CTG" );
    // On the first construction the class is loaded and stored in the static field; later
    // instances reuse it.
    panelName = ( ( panelClass == null ) ?
            ( panelClass = RJSimfMainTabID.classForName( "lanvivan.client.mrcf.RJMrcfCtgMain" ) ) :
      panelClass ).getName();
    glprMode = 0;
  }
  static Class panelClass;
}
