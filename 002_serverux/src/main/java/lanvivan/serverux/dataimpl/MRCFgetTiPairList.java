/*
 * Holds the pairs that MRCFgetTiPvolPairInfo_OUT decodes, one entry each, in reply order.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Thin Image pairs.
 */
public class MRCFgetTiPairList implements Serializable {

	public MRCFgetTiPairInfo[] tiPairInfo;

	public MRCFgetTiPairInfo[] getTiPairInfo() {
		return tiPairInfo;
	}
}
