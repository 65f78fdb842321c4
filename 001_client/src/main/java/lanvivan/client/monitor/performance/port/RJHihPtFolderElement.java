/*
 * Base tree element for port folder nodes. It allows children and holds the detail combo, detail
 * check box, axis combo and chart panel fields, which subclasses fill from the tree panel.
 */
package lanvivan.client.monitor.performance.port;

import javax.swing.Icon;
import javax.swing.JCheckBox;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihIconTableP;

public class RJHihPtFolderElement
	extends RJHihElement
{
	protected RJHihPortDetailComboBox	DetailCombo = null;
	
	protected JCheckBox	DetailCheck = null;
	
	protected RJHihPortChartAxisComboBox AxisCombo = null;
	
	protected RJHihPortChartPanel m_chartPanel = null;
	
	public RJHihPtFolderElement(String name, RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		super(name, supplier, treePanel);
	}

	public boolean getAllowsChildren()
	{
		return true;
	}

	public Icon getIcon(
		boolean selected)
	{
		Icon icon = null;
		// Picks icon 1 for a selected node and icon 2 otherwise, and falls back to the inherited
		// icon when the table returns null.
		icon =	RJHihIconTableP.getIcon(selected
			? 1
			: 2);

		if(icon == null)
		{
			icon = super.getIcon(selected);
		}
		return icon;
	}
}
