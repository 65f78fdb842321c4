package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** Cache residency figures, one entry per CLPR. */
public class DCRgetDCRCacheInfoPartial implements Serializable {

	public DCRCacheInfoData[] objPartialData;

	public DCRgetDCRCacheInfoPartial() {
	}

	public DCRCacheInfoData[] getObjPartialData() {
		return objPartialData;
	}
}
