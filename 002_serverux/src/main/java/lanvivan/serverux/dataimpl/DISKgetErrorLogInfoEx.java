package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** One entry of the error log of the storage system. */
public class DISKgetErrorLogInfoEx implements Serializable {

	public DISKgetErrorLogInfoEx() {
	}
}
