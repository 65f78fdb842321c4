package lanvivan.serverux.data;

/**
 * Per parity group (FB4, PG) the number of reserved volumes and of LDEVs.
 */
public class HIHsmPGNumInfo extends MonitorInfo {

	public int[] iFB4;
	public int[] iPG;
	public int[] iReserveCount;
	public int[] iLDEVCount;

	public int[] getFB4() {
		return iFB4;
	}

	public int[] getPG() {
		return iPG;
	}

	public int[] getReserveCount() {
		return iReserveCount;
	}

	public int[] getLDEVCount() {
		return iLDEVCount;
	}

	public int getSize() {
		return iFB4 == null ? 0 : iFB4.length;
	}
}
