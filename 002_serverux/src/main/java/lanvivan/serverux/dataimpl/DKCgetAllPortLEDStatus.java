package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** The LED status of one port. */
public class DKCgetAllPortLEDStatus implements Serializable {

	public int nLEDStatus;

	public DKCgetAllPortLEDStatus() {
	}
}
