/*
 * Group element in a tree. Its sort order puts the localised "<WWN/Others>" group after all named
 * groups. getTargetWWNElment looks among a node's children for the WWN element with a given 8-byte
 * WWN, updates its nickname and port element, takes that child out of the panel's port tree and
 * returns it.
 */
package lanvivan.client.monitor.com;

import java.util.Enumeration;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.data.RJCRunTime;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNTabPanel;
import lanvivan.client.monitor.ppc.wwn.porttree.RJPPCwPortPortElement;
import lanvivan.client.monitor.ppc.wwn.wwntree.RJPPCwPpcgWwnElement;

public class RJHihPpcGrpElement extends RJHihElement
{
	private boolean allowsChildren = true;
	private Integer	nwwnCount = null;

	/**
	 *	コンストラクタ
	 *	@param name				このエレメントの表示名
	 *	@param supplier			データ提供者
	 *	@param treePanel		このエレメントが所属するツリーパネル
	 */
	public RJHihPpcGrpElement(String name, RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		super(name, supplier, treePanel);
	}

	/**
	 *	初期化
	 */
	public void initDetail()
	{
	}

	public int compareTo(Object aObj)
	{
		int ret = 0;
		if (aObj instanceof RJHihPpcGrpElement)
		{

			String	aName = ((RJHihPpcGrpElement)aObj).name;
			// "<WWN/Others>" は常に最後に並べる
			if (name.equals("<" + RJcGuide.text("WWN/Others") + ">") ||
					aName.equals("<" + RJcGuide.text("WWN/Others") + ">"))
			{
				// Both special gives 0, only this one gives 1 so it sorts after, and only the
				// other gives -1. Comparing "<WWN/Others>" with "GrpA" returns 1.
				if (name.equals("<" + RJcGuide.text("WWN/Others") + ">") &&
						 aName.equals("<" + RJcGuide.text("WWN/Others") + ">"))
				{
					ret = 0;
				}else if( name.equals("<" + RJcGuide.text("WWN/Others") + ">") )
				{
					ret = 1;
				}else
				{
					ret =  -1;

				}
			}else
			{
				// ＢＥ！！！Ｌｅｘｉｃｏｎ順になっているような気がする。
				ret = name.compareTo(((RJHihPpcGrpElement)aObj).name);
			}
		}

		return ret;
	}

	public void setAllowsChildren(boolean allowsChildren)
	{
		this.allowsChildren = allowsChildren;
	}

	public boolean getAllowsChildren()
	{
		return allowsChildren;
	}

	public RJHihElement getTargetWWNElment(RJPPCWWNTabPanel panel, RJaTreeNode node, byte[] wwn,
			String m_szNickName, int mode, RJPPCwPortPortElement m_portelement)
	{
		RJCRunTime runTime = new RJCRunTime();
		// Every child's user object must be an RJPPCwPpcgWwnElement or the cast throws. Only the
		// first match is changed and removed.
		Enumeration children = node.children();
		while (children.hasMoreElements())
		{
			RJaTreeNode child = (RJaTreeNode) children.nextElement();
			RJPPCwPpcgWwnElement wwnElement = (RJPPCwPpcgWwnElement) child.getUserObject();
			// 8バイトのWWNを比較
			if (runTime._memcmp(wwn, wwnElement.m_bWWN, 8))
			{
				// Mode 0 keeps the given nickname and sets the port field directly; any other mode
				// clears the nickname and goes through the setter.
				if (mode == 0)
				{
					wwnElement.m_szNickName = m_szNickName;
					wwnElement.m_portelement = m_portelement;
				}else
				{
					wwnElement.m_szNickName = "";
					wwnElement.setRJPPCPortPortElement(m_portelement);
				}
				panel.getPortTree().removeNode(child);
				return wwnElement;
			}
		}
		// Null means no child had a matching WWN and nothing was changed.
		return null;
	}
}
