package lanvivan.serverux.data;

/**
 * Parity groups (FB4, PG) of one class and whether each is fixed.
 */
public class HIHsmDetailClass extends MonitorInfo {

	public int[] iFB4;
	public int[] iPG;
	public boolean[] bFixed;

	public int[] getFB4() {
		return iFB4;
	}

	public int[] getPG() {
		return iPG;
	}

	public boolean[] getFixed() {
		return bFixed;
	}
}
