/*
 * Adds no members to RJcTablePanel; it only also implements RJSPDGuideDef.
 */
package lanvivan.client.spread;

import lanvivan.client.com.RJcTablePanel;

/**
 * スプレッドシートのエラーリストを表示するテーブルパネル
 */
public class RJSPDTablePanel extends RJcTablePanel implements RJSPDGuideDef
{
	public RJSPDTablePanel()
	{
		super();
	}
}
