/*
 * Describes the tab that hosts RJUAPanel: it names the panel class, sets tab option parameters and
 * a function key, and decides visibility and enablement.
 */
package lanvivan.client.ua;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

public class RJUATabID extends RJcTabID
{
	static Class cachedPanelClass;
		
	public RJUATabID()
	{

		super("LUNM/UATab");
		// The class is looked up once and cached in a static field; a missing class surfaces as
		// NoClassDefFoundError.
		panelName = ((cachedPanelClass != null) ? cachedPanelClass : (cachedPanelClass = lookupClass("lanvivan.client.ua.RJUAPanel"))).getName();
		this.setTabOptionParams( 2, 4 );
	   this.ppNumbers = new String[]{ RJDataPPKey.FUNC_NAME_LUNMLUNSecurity };
	}
	
	/**
	 *	タブの可否を調べる為のメソッド
 	 *@return boolean 可(true) / 否(false)
	 */
	public boolean isVisible()
	{
		return RJcTabID.hasTabOption(1, 4);
	}
	
	/**
	 *	タブの可否を調べる為のメソッド
 	 *@return boolean 可(true) / 否(false)
	 */
	public boolean isEnabled()
	{
		boolean ret = true;

		// ユーザマネージャが有効でなかった場合、パネル自体を表示しない。
		if (!isSVP() && !super.isInstalledJavaUtility()) {
			ret = false;
		}
		
		return ret;
	}

    static Class lookupClass(String classname)
    {
	try {
	    return Class.forName( classname );
	} catch(ClassNotFoundException e) {
	    throw new NoClassDefFoundError( e.getMessage() );
	}
    }
}
