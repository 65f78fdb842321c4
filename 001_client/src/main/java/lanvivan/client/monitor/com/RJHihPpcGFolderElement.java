/*
 * Abstract folder element that always allows children, always shows icon 1 and leaves building its
 * children to subclasses through createChildren.
 */
package lanvivan.client.monitor.com;

import javax.swing.Icon;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;

public abstract class RJHihPpcGFolderElement extends RJHihElement
{
	private Integer nwwnCount = null;

	/**
	 *	コンストラクタ
	 *	@param name				このエレメントの表示名
	 *	@param supplier			データ提供者
	 *	@param treePanel		このエレメントが所属するツリーパネル
	 */
	public RJHihPpcGFolderElement(String name, RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		super(name, supplier, treePanel);
	}

	/**
	 *	初期化
	 */
	public void initDetail()
	{
	}

	public Icon getIcon(boolean isExpanded)
	{
		return RJHihIconTable.getIcon( 1 );
	}

	/**
	 * Any two instances of this type are equal whatever their names, since only the type is
	 * checked.
	 */
	public boolean equals(Object aObj)
	{
		boolean ret = false;
		if (aObj instanceof RJHihPpcGFolderElement)
		{
			ret = true;
		}

		return ret;
	}

	/**
	 * Returns 0 in every case, so sorting keeps these folders in their current relative order.
	 */
	public int compareTo(Object aObj)
	{
		int ret   = 0;
		if (aObj instanceof RJHihPpcGFolderElement)
		{
			if (ret == 0)
			{
			}
		}

		return ret;
	}

	public boolean getAllowsChildren()
	{
		return true;
	}

	public abstract void createChildren(RJaTreeManager row, RJaTreeNode node);
}
