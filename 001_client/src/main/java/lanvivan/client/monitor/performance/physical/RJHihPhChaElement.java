/*
 * Represents one CHA in the physical performance tree and fills the table with one row per CHP
 * beneath it. The folder element builds it with a cluster and CHA number, hands it a CHP
 * composition through setChps, then calls initDetail to pick the tree icon from the matching CHA
 * detail record. CHP child elements are created lazily from that composition on the first
 * selectNode or getChilden call, and the composition reference is then dropped. On selection, one
 * use-rate request covering all children is sent, and the results are matched back to the children
 * by their position in the children list.
 */
package lanvivan.client.monitor.performance.physical;

import java.util.ArrayList;

import javax.swing.Icon;

import lanvivan.client.com.RJComCHA;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihIconTable;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.serverux.arg.monitor.HIHsmCHPUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalCHPUseRateArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmCHPCompositionInfo;
import lanvivan.serverux.data.MonitorInfoCollection;

public class RJHihPhChaElement extends RJHihElement
{
	/**
	 * Together with chaNo, identifies this CHA; both are passed to every CHP child and used to
	 * find this CHA's detail record.
	 */
	private int						clusterNo;
	private int						chaNo;
	/**
	 * Stays -1 until initDetail finds a matching detail record; -1 falls to the default branch of
	 * getCHAIcon.
	 */
	private int						packageType = -1;
	private byte[]					pcbMode = null;
	private int						iconNo = 0;
	/**
	 * Pending CHP composition, consumed and cleared by createChildren, so it only matters until
	 * children exist.
	 */
	private HIHsmCHPCompositionInfo	chps = null;
	private RJHihBoolIcon			selection = new RJHihBoolIcon(false);

	public RJHihPhChaElement(int clusterNo, int chaNo, String name, RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		super(name, supplier, treePanel);
		this.clusterNo = clusterNo;
		this.chaNo = chaNo;
	}

	public RJHihPhChaElement(String name, RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		super(name, supplier, treePanel);
	}

	public void initDetail(Robj_interface_RJiCHAInfoDetail[] chaInfoDetail)
	{
		// Without detail records, packageType and iconNo keep their initial values.
		if(chaInfoDetail == null || chaInfoDetail.length <= 0)
			return;

		boolean	highSpeedMode = false;
		for(int cnt = 0; cnt < chaInfoDetail.length; cnt++)
		{
			// Only the first record with matching cluster and CHA numbers is used; if none match,
			// packageType stays -1 and the mix-mode flag stays false.
			if(chaInfoDetail[cnt].getSCHAClusterNumber() == clusterNo &&
				chaInfoDetail[cnt].getSCHANumber() == chaNo)
			{
				highSpeedMode = supplier.isChaMixMode(chaNo);
				packageType = (int)chaInfoDetail[cnt].getByCHAPackageType();
				break;
			}
		}

		// Runs even when no record matched, so the icon then comes from the default case.
		iconNo = getCHAIcon(packageType, chaNo, highSpeedMode);
	}

	// Icon number by package type; package types 102 and 105 also depend on the mode
	private int getCHAIcon(int packageType, int chaNumber, boolean highSpeedMode)
	{
		int iconNo = 0;

		switch(packageType)
		{
			case(84):
				iconNo = 12;
				break;

			case(100):
				iconNo = 11;
				break;

			case(101):
				iconNo = 55;
				break;

			case(102):
			case(105):
				// Mix mode from initDetail takes precedence; the supplier's high-speed check is
				// consulted only when mix mode is false.
				if(highSpeedMode)
				{
					iconNo = 68;
				}
				else if(supplier.isChaHighSpeedMode(chaNumber))
				{
					iconNo = 13;
				}
				else
				{
					iconNo = 12;
				}
				break;

			default:
				iconNo = 12;
		}

		return iconNo;
	}

	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append(this.name);
		buf.append(" (");
		// packageType is narrowed to a byte, so the -1 default is passed as byte -1.
		buf.append(RJComCHA.toPKPortString((byte)packageType));
		buf.append(")");

		return buf.toString();
	}

	public Icon getIcon(boolean selected)
	{
		return RJHihIconTable.getIcon(iconNo);
	}

	public void selectNode(RJaTreeNode node)
	{
		supplier.putLog("[Monitor]", "[Physical]", "RJHihPhChaElement.selectNode start");
		// Children must exist before getCHPUseRate sizes its request and before the row loop below
		// runs.
		createChildren();

		this.model = this.saveModel;
		if(this.model == null)
			this.model = new RJHihPhChpTableModel(supplier);

		this.model.beginSetting();

		// Requested before any rows are added; request slots and rows both follow the children
		// list, so count in collectUseRate indexes the slot that setAllParam filled for that
		// child.
		MonitorInfoCollection useRates =  getCHPUseRate();
		table.createTable(this.model);

		int count = 0;
		for(RJHihPhChpElement element : (ArrayList<RJHihPhChpElement>)children)
		{
			element.collectUseRate(useRates, count);
			this.model.addRow(element);
			count++;
		}

		this.model.completeSetting();
		table.completedTable();
		supplier.putLog("[Monitor]", "[Physical]", "RJHihPhChaElement.selectNode end");
	}

	private MonitorInfoCollection getCHPUseRate()
	{
		MonitorInfoCollection useRates = null;
		RJHihTimePair times = supplier.getMonitoringInfo().getMonitoringTime();
		int size = children.size();
		// Returns null when no monitoring time is set or there are no children; the CHP rows then
		// get null averages and maxima.
		if(times != null && size > 0)
		{
			MonArg info = null;
			// Range kind 0 selects the physical argument class; either way the request is sized to
			// the child count.
			if(getRangeKind() == 0)
				info = new HIHsmPhysicalCHPUseRateArgInfo(2,
																				times.getFromTime(), times.getToTime(), size);
			else
				info = new HIHsmCHPUseRateArgInfo(2,
																				times.getFromTime(), times.getToTime(), size);

			int count = 0;
			// Slot i of the request holds the cluster, CHA and CHP numbers of the i-th child; for
			// example, the third child fills slot 2.
			for(RJHihPhChpElement element : (ArrayList<RJHihPhChpElement>)children)
			{
				((HIHsmCHPUseRateArgInfo)info).setAllParam(count, element.getClusterNo(), element.getChaNo(), element.getChpNo());
				count++;
			}
			useRates = (MonitorInfoCollection)supplier.getMonitorInfo(info);
		}
		return useRates;
	}

	public void setChps(HIHsmCHPCompositionInfo chps)
	{
		this.chps = chps;
	}

	private void createChildren()
	{
		// Builds children only once; a later call finds children non-null and does nothing, even
		// if setChps was called again.
		if(this.chps != null && this.children == null)
		{
			this.children = new ArrayList<RJHihElement>();
			for(int count = 0; count < this.chps.getSize(); count++)
			{
				int caNo = this.chps.getNumber(count);
				String name = this.chps.getName(count);
				RJHihPhChpElement element = new RJHihPhChpElement(clusterNo, chaNo, caNo, name, supplier, treePanel);
				children.add(element);
			}
			// After this, a new composition from setChps has no effect because children already
			// exist.
			this.chps = null;
		}
	}
	/**
	 * Forces lazy creation so the folder element can list the CHPs of CHAs that were never
	 * selected; returns null if neither children nor a composition exist.
	 */
	public ArrayList getChilden()
	{
		createChildren();
		return children;
	}
}
