/*
 * Short-term monitoring view without real time: it uses the supplier's short-term term info and
 * always reports from-to mode.
 */
package lanvivan.client.monitor.com;

// ********************************************************************************
// Monitoring Short
// ********************************************************************************
public class RJHihMonitoringInfoSN extends RJHihMonitoringInfo {

	//**************************************************************************
	// Constructor
	//**************************************************************************
	public RJHihMonitoringInfoSN(
		String identifier,
		RJHihDataSupplier supplier) {

		super(identifier,supplier);
		// Same short-term source as SR; only the overrides below set the two views apart.
		this.termInfo = supplier.getMonitoringShort();
	}

	//**************************************************************************
	// Initialize
	//**************************************************************************
	public void init() {

		this.supplier.initMonitoringInfo();
	}

	//**************************************************************************
	// Mode
	//**************************************************************************
	public int getMode() {

		// Reading the mode first writes from-to into the term info, so any real-time mode stored
		// there is overwritten whenever this view reads it.
		super.setMode(MODE_FROMTO);
		return MODE_FROMTO;
	}
	
	//**************************************************************************
	// Real Time Enabled
	//**************************************************************************
	public boolean isRealTimeEnabled() {

		return false;
	}

	//**************************************************************************
	// Real Time Items
	//**************************************************************************
	public Object[] getRealTimeItems() {

		// Returns null rather than an empty array, since this view has no real-time intervals.
		return null;
	}
}
