/*
 * Holds one CU's SSID information split into SSID boundaries of iBoundary LDEVs each, with one
 * RJCVS_SSID_LDEV per boundary. An LDEV number maps to its boundary by integer division.
 */
package lanvivan.client.cvs.data;

/**
 * 1CU分のSSID情報 (SSID境界ごと)
 */
public class RJCVS_SSID_CU {

	/** SSID境界のLDEV数 */
	private int iBoundary;

	private RJCVS_SSID_LDEV[] LDEV;

	public RJCVS_SSID_CU(int iBoundary, int iLDEVCount) {
		this.iBoundary = iBoundary;
		// The count rounds down, so 256 LDEVs with a boundary of 64 give 4 entries. A boundary of
		// 0 throws ArithmeticException.
		LDEV = new RJCVS_SSID_LDEV[iLDEVCount / iBoundary];
		for (int i = 0; i < LDEV.length; i++) {
			LDEV[i] = new RJCVS_SSID_LDEV();
		}
	}

	public RJCVS_SSID_CU(RJCVS_SSID_CU cu) {
		iBoundary = cu.iBoundary;
		LDEV = new RJCVS_SSID_LDEV[cu.LDEV.length];
		for (int i = 0; i < LDEV.length; i++) {
			LDEV[i] = new RJCVS_SSID_LDEV(cu.LDEV[i]);
		}
	}

	public RJCVS_SSID_LDEV[] getLDEV() {
		return LDEV;
	}

	/** LDEVを含むSSID境界 */
	public RJCVS_SSID_LDEV getLDEV(int iLDEV) {
		// For example, LDEV 69 with a boundary of 64 gives index 1.
		return LDEV[iLDEV / iBoundary];
	}

	/** SSID境界の先頭LDEV */
	public int getStartLDEV(int iIndex) {
		return iIndex * iBoundary;
	}

	/** SSID境界の最終LDEV */
	public int getEndLDEV(int iIndex) {
		// For example, index 1 with a boundary of 64 gives 127, so that boundary covers 64 to 127.
		return (iIndex + 1) * iBoundary - 1;
	}
}
