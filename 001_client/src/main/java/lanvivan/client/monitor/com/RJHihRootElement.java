/*
 * Root element of a tree, named "Subsystem" unless another name is given. It allows children until
 * setAllowsChildren changes that, and shows icon 0 both open and closed.
 */
package lanvivan.client.monitor.com;

import javax.swing.Icon;

import lanvivan.client.com.RJcTreePanel;

/**
 * ［概要］<br>
 * ルートエレメント<br>
 */

public class RJHihRootElement extends RJHihElement
{
	private boolean allowsChildren = true;

	/**
	 * コンストラクタ
	 * @param supplier		データ提供者
	 * @param treePanel		このエレメントが所属するパネル
	 */
	public RJHihRootElement(RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		super("Subsystem", supplier, treePanel);
	}

	/**
	 * コンストラクタ
	 * @param arg0			このエレメントの表示名
	 * @param supplier		データ提供者
	 * @param treePanel		このエレメントが所属するツリーパネル
	 */
	public RJHihRootElement(String arg0, RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		super(arg0, supplier, treePanel);
	}


	/**
	 * エレメントを表すアイコンを取得します<br>
	 * @param isExpand			開くように取得したかどうかを示すブール値。
	 */
	public Icon getIcon(boolean isExpand)
	{
		Icon ret = null;
		if (isExpand)
		{
			// ---------------------------------------------------------------
			// ここにツリーが開くときに表示すべきアイコンの取得処理を追加する
			// ---------------------------------------------------------------
			ret = RJHihIconTable.getIcon(0);
		}else
		{
			// ---------------------------------------------------------------
			// ここにツリーが閉じていたり子エレメントを持っていないときに
			// 表示すべきアイコンの取得処理を追加する
			// ---------------------------------------------------------------
			ret = RJHihIconTable.getIcon(0);
		}

		// Falls back to the parent's icon when RJHihIconTable gives null for index 0.
		if (ret == null)
		{
			ret = super.getIcon(isExpand);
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
