package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** Whether the control block of the storage system is in use. */
public class DKCgetControlBlock implements Serializable {

	public boolean bEnable;

	public DKCgetControlBlock() {
	}

	public boolean isEnable() {
		return bEnable;
	}
}
