/*
 * Identifies the display tab. It passes its title key to the base tab and sets panelName to
 * RJMrcfDispMain's class name, which is looked up on first use and cached in a static field.
 */
package lanvivan.client.mrcf;

public class RJSimfMainTabID
extends RJSimfBaseTabID {
  public RJSimfMainTabID() {
    super( "HMRCF/MR_DIS_TABTITLE_DISPLAY" );
    panelName = ( ( mrcfDispMainClass == null ) ?
            ( mrcfDispMainClass = classForName( "lanvivan.client.mrcf.RJMrcfDispMain" ) ) :
      mrcfDispMainClass ).getName();
    glprMode = 0;
  }
  static Class mrcfDispMainClass;
  static Class classForName( String s ) {
    try {
      return Class.forName( s );
    }
    catch ( ClassNotFoundException e ) {
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }

}
