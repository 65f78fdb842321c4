/*
 * Tree element for the pool screens that carries the pool data supplier, taking it from the tree
 * panel's user object when a panel is attached, and clears the pool info and free table panels on
 * node selection.
 */
package lanvivan.client.pool;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeNode;

public class RJPoolElement extends RJcElement implements RJPoolGuideDef
{
	protected RJPoolDataSupplier supplier;
	
	public RJPoolElement()
	{
		this("???",null,null);
	}

	public RJPoolElement(String name,RJcTreePanel panel)
	{
		super(name, panel);
	}

	public RJPoolElement(String name,RJPoolDataSupplier supp,RJcTreePanel panel)
	{
		super(name, panel);
		supplier        = supp;
	}

	public void setTreePanel(RJcTreePanel panel)
	{
		super.setTreePanel(panel);
		// The panel's user object must be an RJPoolDataSupplier; a null panel keeps the current
		// supplier.
		if (panel != null) setSupplier((RJPoolDataSupplier)panel.getUserObject());
	}

	public void selectNode(RJaTreeNode node)
	{
		super.selectNode(node);
		RJPoolTreePanel tr	= (RJPoolTreePanel)treePanel;
		if (tr	!= null) {
			tr.getPoolInfoPanel().setElement(null);
			tr.getFreeTablePanel().clearMember();
		}
	}

	public void setSupplier(RJPoolDataSupplier supp){ supplier = supp; }
}
