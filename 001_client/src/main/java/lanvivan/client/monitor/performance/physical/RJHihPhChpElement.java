/*
 * One CHP row in the physical table. It holds the cluster, CHA and CHP numbers used to build
 * use-rate requests, a selection flag, and the average and maximum rates taken from a response.
 * Parent elements call collectUseRate with the row's index in the request, then add the element as
 * a table row.
 */
package lanvivan.client.monitor.performance.physical;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.serverux.data.HIHsmUseRateBase;
import lanvivan.serverux.data.MonitorInfoCollection;

public class RJHihPhChpElement extends RJHihElement implements RJHihContainSel
{
	private RJHihBoolIcon	selection = new RJHihBoolIcon(false);
	private int						clusterNo, chaNo, chpNo;
	/**
	 * Null until a response is collected; also reset to null when the response is null.
	 */
	protected Integer			useRateAverage = null;
	protected Integer			useRateMaximum = null;

	public RJHihPhChpElement(int clusterNo, int chaNo, int chpNo, String name, RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		super(name, supplier, treePanel);
		this.clusterNo = clusterNo;
		this.chaNo = chaNo;
		this.chpNo = chpNo;
	}

	public RJHihPhChpElement(String name, RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		super(name, supplier, treePanel);
	}

	public void collectUseRate(MonitorInfoCollection useRates, int count)
	{
		// Cleared first so a missing response leaves no stale values from an earlier selection.
		this.useRateAverage = null;
		this.useRateMaximum = null; 

		if(useRates != null)
		{
			// count must equal the slot this CHP filled through setAllParam in the same request.
			HIHsmUseRateBase useRate = (HIHsmUseRateBase)useRates.get(count);
			this.useRateAverage = newInteger(useRate.getTotalAverage());
			this.useRateMaximum = newInteger(useRate.getTotalMax());
		}
	}

	public RJHihBoolIcon getSelection()
	{
		return selection;
	}

	public void setSelection(boolean value)
	{
		selection.setValue(value);
	}

	public int getClusterNo()
	{
		return clusterNo;
	}

	public int getChaNo()
	{
		return chaNo;
	}
	
	public int getChpNo()
	{
		return chpNo;
	}

	public Integer getRateAverage()
	{
		return useRateAverage;
	}

	public Integer getRateMaximum()
	{
		return useRateMaximum;
	}
	
}
