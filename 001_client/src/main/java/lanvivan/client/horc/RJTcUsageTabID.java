/*
 * Defines the usage-monitor tab. The constructor sets the guide key, the panel class name, the tab
 * options and the function keys the tab depends on. The visibility and enabled checks then narrow
 * the superclass result to SVP or administrator sessions.
 */
package lanvivan.client.horc;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

/**
 * <p>タブパネル定義（使用率監視タブ）</p>
 */

public class RJTcUsageTabID
	extends RJcTabID {

	/**
	 * Filled on first construction, so later instances skip the Class.forName lookup.
	 */
	static Class horcChildPanelUsageClass;


	//単一コンストラクタ
	public RJTcUsageTabID( ) {
		super( "HORC/GuidstrUsageMonitor" );
		this.panelName = ( ( horcChildPanelUsageClass != null )
			? horcChildPanelUsageClass
			: ( horcChildPanelUsageClass = classForName( "lanvivan.client.horc.RJHorcChildPanelUsage" ) ) )
			.getName( );
		setTabOptionParams( 5, 1 );
		this.ppNumbers = new String [ ]{ RJDataPPKey.FUNC_NAME_HORC, RJDataPPKey.FUNC_NAME_HORCA };
		this.glprMode = -1;
	}

	public boolean isVisible( ) {
		boolean visible = super.isVisible( );
		if ( visible ) {
			visible &= isSVP( ) || isAdministrator( );
		}
		return visible;
	}

	public boolean isEnabled( ) {
		boolean enabled = super.isEnabled( );
		if ( enabled ) {
			enabled &= isSVP( ) || isAdministrator( );
		}
		return enabled;
	}

	//付随メソッド
	static Class classForName( String className ) {
		// A missing class becomes a NoClassDefFoundError, so a wrong name fails tab construction
		// instead of leaving the panel name null.
		try {
			return Class.forName( className );
		}
		catch ( ClassNotFoundException e ) {
			throw new NoClassDefFoundError( e.getMessage( ) );
		}
	}

}
