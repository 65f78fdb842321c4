package lanvivan.client.ondemand;

import lanvivan.client.com.RJcTabID;

/**
 * <br>Description: The OnDemandTabID Class<br>
 */
public class RJOnDemandTabID extends RJcTabID {
	static Class panelClass;

	/**
	 * Constructor
	 */
	public RJOnDemandTabID() {	// tabItem TabID
		// Registers this tab under the "Install/OnDemandTab" identifier; the panel class named
		// below is resolved once and cached in the static field.
		super ("Install/OnDemandTab");									// Parent Class Conscructor
																		// call
		super.panelName	=(panelClass==null?
				panelClass	= classForName("lanvivan.client.ondemand.RJOnDemandPanel"):panelClass).getName();
		super.setTabOptionParams (15, 4);		// Tab Option
		super.glprMode		 = 1;													// GLPR Mode		
	}

	// The isVisible overload.
	@Override
	public boolean isVisible() {
		// The tab is shown only when isSVP() is true; otherwise it stays hidden whatever the
		// parent's own visibility says.
		return (super.isSVP() ? super.isVisible() : false);
	}

	// The isEnabled overload.
	public boolean isEnabled() {
		return true;
	}

	   static Class classForName(String name) {	//classForName( String )
		try {
			return Class.forName( name );
		} catch( java.lang.ClassNotFoundException e ) {
			// A missing panel class is rethrown as an Error, so constructing the tab fails hard
			// rather than returning a tab with no panel.
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}
}
