/*
 * Short-term monitoring view with real time on. Unlike SN it keeps the base getMode, so the mode
 * stored in the short-term term info, from-to or real time, is reported as it is.
 */
package lanvivan.client.monitor.com;

// ********************************************************************************
// Monitoring Short + Real
// ********************************************************************************
public class RJHihMonitoringInfoSR extends RJHihMonitoringInfo {

	//**************************************************************************
	// Constructor
	//**************************************************************************
	public RJHihMonitoringInfoSR(
		String identifier,
		RJHihDataSupplier supplier) {

		super(identifier,supplier);
		// Must be assigned here since the base constructor leaves termInfo null.
		this.termInfo = supplier.getMonitoringShort();
	}

	//**************************************************************************
	// Initialize
	//**************************************************************************
	public void init() {

		this.supplier.initMonitoringInfo();
	}

	//**************************************************************************
	// Real Time Enabled
	//**************************************************************************
	public boolean isRealTimeEnabled() {

		// Always true; the real-time interval and its items come from the term info through the
		// base methods.
		return true;
	}
}
