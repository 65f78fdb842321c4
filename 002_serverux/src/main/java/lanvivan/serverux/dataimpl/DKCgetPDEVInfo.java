package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** The physical devices: counts of data, spare and reserved drives, and one entry per drive. */
public class DKCgetPDEVInfo implements Serializable {

	public int iDataCount;
	public int iSpareCount;
	public int iReserveCount;
	public DKCgetPDEVInfoEntry[] objEntry;

	public DKCgetPDEVInfo() {
	}
}
