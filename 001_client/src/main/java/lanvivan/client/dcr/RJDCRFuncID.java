/*
 * Registers the function ID "DCR" with RJDCRFuncPanel as its panel and RJDCRTabID as its only
 * child ID, both given by fully qualified class name.
 */
package lanvivan.client.dcr;

import lanvivan.client.com.RJcFuncID;

public class RJDCRFuncID extends RJcFuncID
{
	public RJDCRFuncID ( )
	{
		// ここに自分のIDを書く。
		super ( "DCR" );

		// 自パネル名。 完全なフル・パッケージ名で
		panelName = lanvivan.client.dcr.RJDCRFuncPanel.class.getName();
		// 子以下のID名。　完全なフル・パッケージ名で
		// 最終的な子パネルまで列挙する。
		childIDNames = new String[] { "lanvivan.client.dcr.RJDCRTabID" } ;
		
		
		return ;
	}
}
