package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** Status of one port. */
public class DKCgetPortStatus implements Serializable {

	public DKCgetPortStatus() {
	}
}
