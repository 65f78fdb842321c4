package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** Status of the disk controller. */
public class DISKgetDKCStatusInfo implements Serializable {

	public DISKgetDKCStatusInfo() {
	}
}
