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
	 * portNumber is used as the name and as the port ID.
	 */
	public RJHihPortElement(int portNumber, RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		super(String.valueOf(portNumber), supplier, treePanel);
		portId = portNumber;
	}


	public boolean equals(Object obj)
	{
		boolean isEqual = false;
		if(obj instanceof RJHihPortElement)
		{
			// Compares the name text.
			Object otherName = ((RJHihPortElement)obj).name;
			if (this.name == null ? otherName == null : this.name.equals(otherName))
			{
				isEqual = true;
			}
		}
		return isEqual;
	}

	public int hashCode()
	{
		return (name == null) ? 0 : name.hashCode();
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
