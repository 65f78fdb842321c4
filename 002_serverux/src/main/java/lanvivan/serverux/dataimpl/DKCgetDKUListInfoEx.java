package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** One disk unit of the storage system. */
public class DKCgetDKUListInfoEx implements Serializable {

	public DKCgetDKUListInfoEx() {
	}
}
