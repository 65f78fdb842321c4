package lanvivan.client.monitor.hihsm.manualplan;

import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.event.TreeSelectionEvent;

import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihTreePanel;
import lanvivan.common.Robj_interface_RJiPGIndex;

/**
 * Tree panel for the manual plan view; keeps a lazily built map from protection-group index to
 * element.
 */
public class RJHihMpTreePanel extends RJHihTreePanel
{
    private HashMap pgMap = null;
    private boolean usage = false;

	public RJHihMpTreePanel(RJHihDataSupplier supplier)
	{
		super(supplier);
	}

	public void setTablePanel(RJcTablePanel panel)
	{
		super.setTablePanel(panel);
	}
	public void valueChanged(TreeSelectionEvent e)
	{
		super.valueChanged(e);
	}
	protected void setRootObject()
	{
		setRootObject(new RJHihMpRootElement(supplier, this));
		expandRoot();
	}
	public RJHihMpPGrpElement getPGElement(Robj_interface_RJiPGIndex pgindex)
	{
		// The map is built on the first call for a normal volume only, so later calls reuse it
		// even if the tree changes.
		HashMap pgmap = createPGrpMap(pgindex);
		return (RJHihMpPGrpElement)pgmap.get(pgindex);
	}
	private HashMap createPGrpMap(Robj_interface_RJiPGIndex pgindex)
	{
		if (pgMap == null)
		{
			// When the index is not a normal volume, an empty map is returned and not kept, so a
			// later call can build it.
			if (!pgindex.isNormalVolume())
			{
				return new HashMap();
			}
			// A load factor of 10 lets each bucket hold many entries before the map resizes.
			pgMap = new HashMap(67, 10);
			RJaTreeNode pgnode = (RJaTreeNode)getRootNode().getChildAt(0);
		    // Child nodes are created here if they have not been built yet, so the map is not
		    // left empty.
		    if (pgnode.getChildCount() <= 0) // 空の際は形成する
		    {
		        pgnode.createChildren();
		    }
		    Enumeration children = pgnode.children();
			while (children.hasMoreElements())
			{
				RJaTreeNode node = (RJaTreeNode)children.nextElement();
				RJHihMpPGrpElement element = (RJHihMpPGrpElement)node.getUserObject();
				Robj_interface_RJiPGIndex index = element.getPGIndex();
				pgMap.put(index, element);
			}
		}
		return pgMap;
	}
	public void usageAction(boolean f)
	{
		usage = f;
		RJaTreeNode pgnode = getRootNode();
		if (pgnode != null)
		{
			Enumeration children = pgnode.children();
			while (children.hasMoreElements())
			{
				RJaTreeNode node = (RJaTreeNode)children.nextElement();
				// Every direct child of the root is assumed to hold an RJHihMpPGFolderElement; any
				// other type throws ClassCastException.
				RJHihMpPGFolderElement element = (RJHihMpPGFolderElement)node.getUserObject();
				element.usageAction(f);
			}
		}
	}
	public boolean getUsage()
	{
		return usage;
	}
}
