package lanvivan.client.mrcf;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

/**
 * Base of the tab IDs of the local copy for mainframe (HMRCF): tab option and program product of
 * the function, shown and enabled for SVP or administrator users.
 */
public class RJSimfBaseTabID extends RJcTabID {

  public RJSimfBaseTabID( String keyName ) {
    super( keyName );
    setTabOptionParams( 8, 1 );
    ppNumbers = new String[]{ RJDataPPKey.FUNC_NAME_HMRCF };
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
