/*
 * Tree element for a port folder. It allows children unless setAllowsChildren turns that off, and
 * initDetail does nothing.
 */
package lanvivan.client.monitor.com;

import lanvivan.client.com.RJcTreePanel;

/**
 * ［概要］<br>
 * ポートフォルダエレメント<br>
 */

public class RJHihPortFolderElement extends RJHihElement
{

	private boolean allowsChildren = true;
	private Integer nwwnCount = null;

	/**
	 *	コンストラクタ
	 *	@param name				このエレメントの表示名
	 *	@param supplier			データ提供者
	 *	@param treePanel		このエレメントが所属するツリーパネル
	 */
	public RJHihPortFolderElement(String name, RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		super(name, supplier, treePanel);
	}

	/**
	 *	初期化処理を実行します<br>
	 */
	public void initDetail()
	{
	}

	/**
	 * Orders port folders by plain String.compareTo on their names, and returns 0 for any other
	 * type; name must not be null.
	 */
	public int compareTo(Object aObj)
	{
		int ret = 0;
		if(aObj instanceof RJHihPortFolderElement)
		{
			// ＢＥ！！！Ｌｅｘｉｃｏｎ順になっているような気がする。
			ret = name.compareTo(((RJHihPortFolderElement)aObj).name);
		}
		return ret;
	}
	public boolean getAllowsChildren()
	{
		return allowsChildren;
	}

	public void setAllowsChildren(boolean allowsChildren)
	{
		this.allowsChildren = allowsChildren;
	}
}
