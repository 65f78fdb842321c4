package lanvivan.client.mrcf;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

/**
 * Base of the tab IDs of the local copy (HOMRCF): tab option and program product of the function,
 * shown and enabled for SVP or administrator users.
 */
public class RJSiBaseTabID extends RJcTabID {

  public RJSiBaseTabID( String keyName, String panel ) {
    super( keyName );
    panelName = panel;
    setTabOptionParams( 6, 1 );
    ppNumbers = new String[]{ RJDataPPKey.FUNC_NAME_HOMRCF };
    glprMode = 0;
  }

  public boolean isVisible() {
    boolean result = super.isVisible();
    if ( result ) {
      result &= ( isSVP() || isAdministrator() );
    }
    return result;
  }

  public boolean isEnabled() {
    boolean result = super.isEnabled();
    if ( result ) {
      result &= ( isSVP() || isAdministrator() );
    }
    return result;
  }
}
