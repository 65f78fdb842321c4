/*
 * Serializable holder of one CLPR's cache residency figures. DCRgetDCRCacheInfoPartial_OUT fills
 * its fields in their declared order as it reads the reply. The getters only return stored values,
 * with no sizes derived from one another.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** Cache residency figures of one CLPR: sizes, and the number of residency areas set and used. */
public class DCRCacheInfoData implements Serializable {

	/**
	 * nCLPRNo, nDCRCount and nDCRUsed have no getters, so callers read them through the public
	 * fields.
	 */
	public int nCLPRNo;
	/**
	 * The sizes are long, read as 64-bit values from the reply, so they hold figures past the int
	 * maximum of 2,147,483,647.
	 */
	public long lDCRTotalCacheSize;
	public long lDCRUseCacheSize;
	public long lDCRRemainCacheSize;
	public long lDCRSetSizeRAID1BIND;
	public long lDCRSetSizeRAID5BIND;
	public long lDCRSetSizeRAID1PRIO;
	public long lDCRSetSizeRAID5PRIO;
	public int nDCRCount;
	public int nDCRUsed;

	public DCRCacheInfoData() {
	}

	public long getLDCRTotalCacheSize() {
		return lDCRTotalCacheSize;
	}

	public long getLDCRUseCacheSize() {
		return lDCRUseCacheSize;
	}

	public long getLDCRRemainCacheSize() {
		return lDCRRemainCacheSize;
	}

	public long getLDCRSetSizeRAID1BIND() {
		return lDCRSetSizeRAID1BIND;
	}

	public long getLDCRSetSizeRAID5BIND() {
		return lDCRSetSizeRAID5BIND;
	}

	public long getLDCRSetSizeRAID1PRIO() {
		return lDCRSetSizeRAID1PRIO;
	}

	public long getLDCRSetSizeRAID5PRIO() {
		return lDCRSetSizeRAID5PRIO;
	}
}
