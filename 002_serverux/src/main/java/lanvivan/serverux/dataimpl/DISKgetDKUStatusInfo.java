package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** Status of the disk units. */
public class DISKgetDKUStatusInfo implements Serializable {

	public DISKgetDKUStatusInfo() {
	}
}
