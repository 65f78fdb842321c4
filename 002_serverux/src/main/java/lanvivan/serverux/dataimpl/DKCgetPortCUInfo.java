package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** The CUs a mainframe port reaches. */
public class DKCgetPortCUInfo implements Serializable {

	public DKCgetPortCUInfo() {
	}
}
