package lanvivan.serversx.data;

import java.io.Serializable;

/** Cache residency figures (older form). */
public class DCRgetDCRCacheInfo implements Serializable {

	public DCRgetDCRCacheInfo() {
	}
}
