package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** Status of the disk controller and of the disk units, read in one call. */
public class DISKgetDKCDKUStatusInfo implements Serializable {

	public DISKgetDKCStatusInfo dkc;
	public DISKgetDKUStatusInfo dku;

	public DISKgetDKCDKUStatusInfo() {
	}
}
