package lanvivan.client.monitor.com;

import lanvivan.client.com.RJcTreePanel;

/**
 * ［概要］<br>
 * ポートエレメント<br>
 */

public class RJHihPortElement extends RJHihElement
{
	protected int portId=-1;

	/**
	 * コンストラクタ
	 * @param arg0				このオブジェクトの文字列表現
	 * @param supplier		データ提供者
	 * @param treePanel		このオブジェクトが所属するツリーパネル
	 */
	public RJHihPortElement(String arg0, RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		super(arg0, supplier, treePanel);
	}
	/**
	 * portNumber is ignored, so the name is null. equals then matches any other null-named port,
	 * and compareTo throws NullPointerException.
	 */
	public RJHihPortElement(int portNumber, RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		super(null, supplier, treePanel);
	}


	public boolean equals(Object obj)
	{
		boolean isEqual = false;
		if(obj instanceof RJHihPortElement)
		{
			// Compares the name references, not their text, so equal strings built separately do
			// not match.
			if (this.name == ((RJHihPortElement)obj).name)
			{
				isEqual = true;
			}
		}
		return isEqual;
	}

	public int compareTo(Object aObj)
	{
		int ret = 0;

		// Other types compare as equal (0).
		if (aObj instanceof RJHihPortElement)
		{
			// ＢＥ！！！Ｌｅｘｉｃｏｎ順になっているような気がする。

			ret = name.compareTo(((RJHihPortElement)aObj).name);
		}

		return ret;
	}
}
