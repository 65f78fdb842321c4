/*
 * Represents one port under a parent WWN in the monitoring tree, carrying a selection flag, table
 * figures and chart series. collectUseRate takes figures from ability records that the caller has
 * already queried. getChart runs its own query for the monitoring period, keyed by port ID and
 * parent WWN bytes, and returns the average IO or average MB series. getAttribute turns the
 * numeric attribute code into display text.
 */
package lanvivan.client.monitor.performance.wwn;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPortElement;
import lanvivan.client.monitor.com.RJHihTablePanel;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.ArgWWNperPortAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCPortPriorityInfo;
import lanvivan.serverux.data.PPCWWNperPortAbility;

public class RJHihWwPortElement extends RJHihPortElement implements
		RJHihContainSel {
	
	private RJHihBoolIcon selection = new RJHihBoolIcon(false);

	private RJHihTimePair term = null;
	
	/**
	 * getChart treats any type other than MONITOR_RATE_IO as a request for the MB series.
	 */
	public static final int MONITOR_RATE_IO = 1;

	public static final int MONITOR_RATE_MB = 2;
	
	private Long nCurrentIO = null;

	private Long nUseRateAverageIO = null;

	private Long nUseRateMaximumIO = null;

	private Long nCurrentMB = null;

	private Long nUseRateAverageMB = null;

	private Long nUseRateMaximumMB = null;

	private Long nResponseTime = null;
	

	/**
	 * Set to -1 by collectUseRate when no attribute info is given, a code for which getAttribute
	 * returns null.
	 */
	public Integer nAttribute = null;
	

	/**
	 * Filled only by getChartData, which sets all six to null before each query so that a failed
	 * lookup leaves no stale series.
	 */
	private long[] nChartMaxIO = null;
	private long[] nChartMinIO = null;
	private long[] nChartAvrIO = null;
	private long[] nChartMaxMB = null;
	private long[] nChartMinMB = null;
	private long[] nChartAvrMB = null;
	
	private RJHihWwChartAxisComboBox AxisCombo = null;
	private RJHihWwnTreePanel TreePanel = null;

	/**
	 * Port ID and parent WWN bytes together identify this port both in the query argument and in
	 * the lookup probe.
	 */
	public Integer m_nPortID = null;
	
	public byte[] m_ParentWWN = null;
	
	public RJHihWwPortElement(String name, RJHihDataSupplier supplier,
			RJHihTablePanel panel, RJHihWwChartAxisComboBox AxisCombo, RJHihWwnTreePanel WWPane, Integer portid,
			byte[] ParentWWN) {
		super(name, supplier, WWPane);
		
		this.AxisCombo = AxisCombo;
		this.m_nPortID = portid;
		this.m_ParentWWN = ParentWWN;
	}
	

	
	/**
	 * workabl supplies the current figures, and a null workabl clears them; currentabl supplies
	 * average, maximum and response time, and a null currentabl leaves those three values as they
	 * were.
	 */
	public void collectUseRate(PPCWWNperPortAbility currentabl, PPCWWNperPortAbility workabl, PPCPortPriorityInfo attribute) {
		if (workabl != null) {
			nCurrentIO = newLong(workabl.getTotalAvrIOPerSec());
			nCurrentMB = newLong(workabl.getTotalAvrTransRate());
		} else {
			nCurrentIO = null;
			nCurrentMB = null;
		}
		if (attribute == null) {
			nAttribute = new Integer(-1);
		}
		if (currentabl != null) {
			nUseRateAverageIO = newLong(currentabl.getTotalAvrIOPerSec());
			nUseRateAverageMB = newLong(currentabl.getTotalAvrTransRate());
			nUseRateMaximumIO = newLong(currentabl.getTotalMaxIOPerSec());
			nUseRateMaximumMB = newLong(currentabl.getTotalMaxTransRate());
			nResponseTime = newLong(currentabl.getTotalResponseTime());
		}
	}
	
	
	/**
	 * Each call runs getChartData first, so every request for a series is a fresh query; the
	 * result is null when there is no monitoring period or no matching port.
	 */
	public long[] getChart(int type){
		long[] chart = null;
		getChartData();
		if (type == MONITOR_RATE_IO){
			chart = getChartAvrIO();
		} else {
			chart = getChartAvrMB();
		}
		return chart;
	}
	
	public void getChartData() {
		term = supplier.getMonitoringInfo().getMonitoringTime();
		MonitorInfoCollection PPWPerPortAbl = null;
		nChartMaxIO = nChartMinIO = nChartAvrIO = null;
		nChartMaxMB = nChartMinMB = nChartAvrMB = null;

		if (term != null) {
			ArgWWNperPortAbility argWWNperPortability
				= new ArgWWNperPortAbility(MONITOR_RATE_IO, term.getFromTime(),
					term.getToTime());
			
			argWWNperPortability.addPortWWN(m_nPortID, m_ParentWWN);
			
			PPWPerPortAbl = (MonitorInfoCollection) supplier.getMonitorInfo(argWWNperPortability);
		}
		// The probe carries only the port ID and WWN bytes, and indexOf locates the matching
		// record in the collection.
		if (PPWPerPortAbl != null) {
			PPCWWNperPortAbility PPWort = null;
			PPCWWNperPortAbility ppWport  = new PPCWWNperPortAbility();
			
			ppWport.setPortID(m_nPortID);
			ppWport.setWWNBytes(m_ParentWWN);
			
			int index = -1;
			index = PPWPerPortAbl.indexOf(ppWport);
			if (index != -1) {
				PPWort = (PPCWWNperPortAbility) PPWPerPortAbl.get(index);
				nChartMaxIO = PPWort.getMaxIOPerSec();
				nChartMinIO = PPWort.getMinIOPerSec();
				nChartAvrIO = PPWort.getAvrIOPerSec();
				nChartMaxMB = PPWort.getMaxTransRate();
				nChartMinMB = PPWort.getMinTransRate();
				nChartAvrMB = PPWort.getAvrTransRate();
			} else {
				// On a miss every series stays null and only a console message is printed.
				System.out.println("RJHihWwPortElement:" +
						"Matched Error Port ID = "
						+ ppWport.getPortID());
			}
		}
	}
	
	public Long getCurrentIO() {
		return nCurrentIO;
	};

	public Long getCurrentMB() {
		return nCurrentMB;
	};

	public Long getAverageIO() {
		return nUseRateAverageIO;
	}

	public Long getAverageMB() {
		return nUseRateAverageMB;
	}

	public Long getMaximumIO() {
		return nUseRateMaximumIO;
	}

	public Long getMaximumMB() {
		return nUseRateMaximumMB;
	}

	public Long getResponseTime() {
		return nResponseTime;
	}

	/**
	 * Returns null when the code is unset or is anything other than 1 or 2, for example the -1 set
	 * by collectUseRate.
	 */
	public String getAttribute() {
		String attribute = null;

		// 1 = priority, 2 = non-priority
		if (nAttribute != null) {
			if (nAttribute.intValue() == 1) {
				attribute = new String(RJcGuide
						.text("WWN/WW_ATTRIBUTE_PRIO"));
			} else if (nAttribute.intValue() == 2)
			{
				attribute = new String(RJcGuide
						.text("WWN/WW_ATTRIBUTE_NONPRIO"));
			}
		}

		return attribute;
	}
	
	public long[] getChartAvrIO() {
		return nChartAvrIO;
	}

	public long[] getChartAvrMB() {
		return nChartAvrMB;
	}

    public RJHihBoolIcon getSelection() {
        return (this.selection);

    }

    /**
     * Changes the value inside the single icon object, so any holder of the getSelection result
     * sees the change.
     */
    public void setSelection(boolean fg) {
        selection.setValue(fg);

    }

}
