/*
 * Identifies the option tab. It passes its title key to the base tab and sets panelName to
 * RJMrcfOptionMain's class name, which is looked up on first use and cached in a static field.
 */
package lanvivan.client.mrcf;

public class RJSimfOptTabID
extends RJSimfBaseTabID {
  public RJSimfOptTabID() {
    super( "HMRCF/MR_DIS_TABTITLE_OPTION" );
    panelName = ( ( mrcfOptionMainClass == null ) ?
            ( mrcfOptionMainClass = classForName( "lanvivan.client.mrcf.RJMrcfOptionMain" ) ) :
      mrcfOptionMainClass ).getName();
    glprMode = 0;
  }
  static Class mrcfOptionMainClass;
  static Class classForName( String s ) {
    try {
      return Class.forName( s );
    }
    catch ( ClassNotFoundException e ) {
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }

}
