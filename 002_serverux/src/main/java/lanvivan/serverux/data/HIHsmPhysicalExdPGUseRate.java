package lanvivan.serverux.data;

/**
 * IO share, response time and transfer of one external volume group over a term, per sampling point and as
 * totals. A share of -5 marks a resource outside monitoring.
 */
public class HIHsmPhysicalExdPGUseRate extends MonitorInfo {

	public long[] lResponseTime;
	public long[] lTransmit;
	public int iTotalIoShare;
	public long lTotalResponseTime;
	public long lTotalTransmit;

	public long[] getResponseTime() {
		return lResponseTime;
	}

	public long[] getTransmit() {
		return lTransmit;
	}

	public int getTotalIoShare() {
		return iTotalIoShare;
	}

	public long getTotalResponseTime() {
		return lTotalResponseTime;
	}

	public long getTotalTransmit() {
		return lTotalTransmit;
	}
}
