/*
 * Registers the spreadsheet function under W_SPD, with RJSpreadFuncPanel as its panel and
 * RJSPDTabID as its single child.
 */
package lanvivan.client.spread;

import lanvivan.client.com.RJcFuncID;

/**
 * スプレッドシート機能のID<br>
 * 利用するパネルクラスと子IDを定義
 */
public class RJSpreadFuncID extends RJcFuncID implements RJSPDGuideDef {

	public RJSpreadFuncID() {
		super(W_SPD);
		panelName = RJSpreadFuncPanel.class.getName();
		childIDNames = new String[] { "lanvivan.client.spread.RJSPDTabID" };
	}
}
