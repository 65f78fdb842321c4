package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** The system options of the storage system, as the web side keeps them. */
public class DKCSystemOptionEx implements Serializable {

	public DKCSystemOptionEx() {
	}
}
