package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** The physical devices: counts of data, spare, reserved and free drives, and one entry per drive. */
public class DKCgetPDEVInfo2 implements Serializable {

	public int iDataCount;
	public int iSpareCount;
	public int iReserveCount;
	public int iFreeCount;
	public DKCgetPDEVInfoEntry2[] objEntry;

	public DKCgetPDEVInfo2() {
	}
}
