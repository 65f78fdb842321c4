/*
 * Holds one LDKC's SSID information as an array of RJCVS_SSID_CU. Every CU is built with the same
 * boundary and LDEV count, and the copy constructor copies each CU and its boundaries in depth.
 */
package lanvivan.client.cvs.data;

/**
 * 1LDKC分のSSID情報
 */
public class RJCVS_SSID_LDKC {

	private RJCVS_SSID_CU[] CU;

	public RJCVS_SSID_LDKC(int iCUCount, int iBoundary, int iLDEVCount) {
		CU = new RJCVS_SSID_CU[iCUCount];
		for (int i = 0; i < CU.length; i++) {
			CU[i] = new RJCVS_SSID_CU(iBoundary, iLDEVCount);
		}
	}

	public RJCVS_SSID_LDKC(RJCVS_SSID_LDKC ldkc) {
		CU = new RJCVS_SSID_CU[ldkc.CU.length];
		for (int i = 0; i < CU.length; i++) {
			CU[i] = new RJCVS_SSID_CU(ldkc.CU[i]);
		}
	}

	/**
	 * Returns the held array itself, so changes made through it change this object.
	 */
	public RJCVS_SSID_CU[] getCU() {
		return CU;
	}
}
