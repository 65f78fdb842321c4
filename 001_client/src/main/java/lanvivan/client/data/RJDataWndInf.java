/*
 * Holds a window field's name, guidance text and color, copying each argument on construction, so
 * null arguments throw. The color is rebuilt from its RGB int, which makes it opaque and drops any
 * alpha. The window name has no getter.
 */
package lanvivan.client.data;

import java.awt.Color;

public class RJDataWndInf {
	String m_WndName;
	String m_FldName;
	String m_Gid;
	Color m_Color;

	public RJDataWndInf(String WndName, String FldName, String Gid, Color TmpColor){
		m_WndName = new String( WndName );
		m_FldName = new String( FldName );
		m_Gid = new String( Gid );
		m_Color = new Color( TmpColor.getRGB() );
	}


	/*
	 * 	getterLvl2
	 */
	public String getGuidance() {
		return( m_Gid );
	}

	public Color getColor() {
		return( m_Color );
	}

	public String getFldName() {
		return( m_FldName );
	}
}
