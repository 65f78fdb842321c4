/*
 * Identifies the history tab. It passes the title key to the base tab, then sets panelName to the
 * class name of RJMrcfHistBase, which is resolved on first use and cached in a static field.
 */
package lanvivan.client.mrcf;

public class RJSimfHistTabID
extends RJSimfBaseTabID {
  public RJSimfHistTabID() {
    super( "HMRCF/MR_DIS_TABTITLE_HISTORY" );
    panelName = ( ( mrcfHistBaseClass == null ) ?
            ( mrcfHistBaseClass = classForName( "lanvivan.client.mrcf.RJMrcfHistBase" ) ) :
      mrcfHistBaseClass ).getName();
    glprMode = 0;
  }

  static Class mrcfHistBaseClass;
  static Class classForName( String s ) {
    try {
      return Class.forName( s );
    }
    catch ( ClassNotFoundException e ) {
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }

}
