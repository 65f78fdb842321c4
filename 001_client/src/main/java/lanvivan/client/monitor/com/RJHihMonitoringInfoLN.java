/*
 * Long-term monitoring view: it takes the supplier's long-term term info, turns real time off and
 * offers no real-time interval items.
 */
package lanvivan.client.monitor.com;

// ********************************************************************************
// Monitoring Long
// ********************************************************************************
public class RJHihMonitoringInfoLN extends RJHihMonitoringInfo {

	//**************************************************************************
	// Constructor
	//**************************************************************************
	public RJHihMonitoringInfoLN(
		String identifier,
		RJHihDataSupplier supplier) {

		super(identifier,supplier);
		// Must be set here because the base constructor leaves termInfo null.
		this.termInfo = supplier.getMonitoringLong();
	}

	//**************************************************************************
	// Initialize
	//**************************************************************************
	public void init() {

		this.supplier.initMonitoringInfo();
	}

	//**************************************************************************
	// Mode (resets the short-term monitoring mode)
	//**************************************************************************
	public int getMode() {

		// Reading the mode has a side effect: it sets the short-term info's mode, not the
		// long-term one, to from-to, then reports from-to whatever the long-term setting is.
		this.supplier.getMonitoringShort().setMode(MODE_FROMTO);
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

		// Returns null rather than an empty array, so callers must check it before use.
		return null;
	}
}
