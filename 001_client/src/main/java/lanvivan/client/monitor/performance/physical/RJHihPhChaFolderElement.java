/*
 * Top-level folder of physical CHA nodes. It queries the CHA/CHP composition, adds one CHA element
 * per CHA under the tree node, and when selected shows every CHP of every child CHA in one table.
 * Selection walks the tree node's children twice in the same order: first to size and fill one
 * use-rate request, then to add rows. This keeps the running index of each CHP equal to its slot
 * in the response. Calling getChilden on each CHA element forces its CHP children to be built even
 * if that CHA was never selected.
 */
package lanvivan.client.monitor.performance.physical;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihIconTable;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.serverux.arg.monitor.HIHsmCHACHPCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmCHPUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalCHPUseRateArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmCHACHPCompositionInfo;
import lanvivan.serverux.data.HIHsmCHACompositionInfo;
import lanvivan.serverux.data.MonitorInfoCollection;

public class RJHihPhChaFolderElement extends RJHihElement
{
	public RJHihPhChaFolderElement(RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		super(RJcGuide.text("PerformanceManagement/PhysicalCha"), supplier, treePanel);
	}

	public Icon getIcon(boolean selected)
	{
		Icon icon = RJHihIconTable.getIcon(selected ? 0 : 0);
		// Falls back to the superclass icon when the icon table has no entry.
		if(icon == null)
			icon = super.getIcon(selected);
		return icon;
	}

	public void createChildren(RJaTreeManager manager, RJaTreeNode parent)
	{
		supplier.getPortInfo(273);
		Robj_interface_RJiCHAInfoDetail[] chaInfoDetail = supplier.getCHAInfoDetail();

		HIHsmCHACHPCompositionInfoArgInfo info = new HIHsmCHACHPCompositionInfoArgInfo();
		// One request returns the whole composition grouped by cluster; each cluster holds its
		// CHAs, and each CHA holds its CHP list.
		HIHsmCHACHPCompositionInfo useRates = (HIHsmCHACHPCompositionInfo)supplier.getMonitorInfo(info);

		for(int cnt = 0; cnt < useRates.getSize(); cnt++)
		{
			int caClusterNo = useRates.getCluster(cnt);
			HIHsmCHACompositionInfo cas = useRates.getCha(cnt);
			for(int countCa = 0; countCa < cas.getSize(); countCa++)
			{
				int portNo = cas.getNumber(countCa);
				String elementName = cas.getName(countCa);
				// The CHA number is the composition's number for that entry, and initDetail
				// matches detail records against this cluster and number.
				RJHihPhChaElement element1 = new RJHihPhChaElement(caClusterNo, portNo, elementName, supplier, treePanel);
				// The composition must be set before the element is first selected or listed,
				// because children are built from it on demand.
				element1.setChps(cas.getChp(countCa));
				element1.initDetail(chaInfoDetail);
				manager.addObject(parent, element1);
			}
		}
	}

	public boolean getAllowsChildren()
	{
		return true;
	}

	public void selectNode(RJaTreeNode node)
	{
		supplier.putLog("[Monitor]", "[Physical]", "RJHihPhChaFolderElement.selectNode start");

		this.model = this.saveModel;
		if(this.model == null)
			this.model = new RJHihPhChpTableModel(supplier);

		this.model.beginSetting();

		// Use rates are fetched before any rows are added; this method and getCHPUseRate enumerate
		// the node's children in the same order, so count indexes the matching response entry.
		MonitorInfoCollection useRates =  getCHPUseRate(node);
		table.createTable(this.model);

		int count = 0;
		Enumeration enm = node.children();
		while(enm.hasMoreElements())
		{
			RJaTreeNode node1 = (RJaTreeNode) enm.nextElement();
			RJHihPhChaElement element0 = (RJHihPhChaElement)node1.getUserObject();
			// getChilden builds the CHP children on demand, so CHAs that were never opened still
			// contribute rows.
			for(RJHihPhChpElement element : (ArrayList<RJHihPhChpElement>)element0.getChilden())
			{
				element.collectUseRate(useRates, count);
				this.model.addRow(element);
				count++;
			}
		}

		this.model.completeSetting();
		table.completedTable();
		supplier.putLog("[Monitor]", "[Physical]", "RJHihPhChaFolderElement.selectNode end");
	}

	private MonitorInfoCollection getCHPUseRate(RJaTreeNode node)
	{
		MonitorInfoCollection useRates = null;
		RJHihTimePair times = supplier.getMonitoringInfo().getMonitoringTime();
		// With no monitoring time, or with no CHPs across all CHAs, null is returned and every row
		// gets null rates.
		if(times != null)
		{
			int size = 0;
			Enumeration ena = node.children();
			while(ena.hasMoreElements())
			{
				RJaTreeNode node1 = (RJaTreeNode) ena.nextElement();
				RJHihPhChaElement element0 = (RJHihPhChaElement)node1.getUserObject();
				// A CHA with neither a composition nor children returns null and adds nothing; for
				// two CHAs with 3 and 4 CHPs, size is 7, slots 0 to 2 go to the first CHA and
				// slots 3 to 6 to the second.
				ArrayList chps = element0.getChilden();
				if(chps != null)
					size += chps.size();
			}
			if(size > 0)
			{
				MonArg info = null;
				if(getRangeKind() == 0)
					info = new HIHsmPhysicalCHPUseRateArgInfo(2,
																					times.getFromTime(), times.getToTime(), size);
				else
					info = new HIHsmCHPUseRateArgInfo(2,
																					times.getFromTime(), times.getToTime(), size);

				int count = 0;
				// A fresh enumeration is needed because the size count used up the first one.
				ena = node.children();
				while(ena.hasMoreElements())
				{
					RJaTreeNode node1 = (RJaTreeNode) ena.nextElement();
					RJHihPhChaElement element0 = (RJHihPhChaElement)node1.getUserObject();
					for(RJHihPhChpElement element : (ArrayList<RJHihPhChpElement>)element0.getChilden())
					{
						((HIHsmCHPUseRateArgInfo)info).setAllParam(count, element.getClusterNo(), element.getChaNo(), element.getChpNo());
						count++;
					}
				}
				useRates = (MonitorInfoCollection)supplier.getMonitorInfo(info);
			}
		}
		return useRates;
	}
}
