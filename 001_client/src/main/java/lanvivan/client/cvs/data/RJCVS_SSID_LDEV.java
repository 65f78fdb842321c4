/*
 * Holds one SSID boundary's SSID, which is 0 while unset, and the number of LDEVs planned for it.
 * The copy constructor lets RJCVS_SSID_CU make copies that can be edited separately.
 */
package lanvivan.client.cvs.data;

/**
 * SSID境界1つ分のSSID情報
 */
public class RJCVS_SSID_LDEV {

	/** SSID (0:未設定) */
	private int iSSID = 0;
	/** 設定予定のLDEV数 */
	private int iLDEVCount = 0;

	public RJCVS_SSID_LDEV() {
	}

	/**
	 * Both fields are primitives, so later edits to the copy leave the source unchanged.
	 */
	public RJCVS_SSID_LDEV(RJCVS_SSID_LDEV ldev) {
		iSSID = ldev.iSSID;
		iLDEVCount = ldev.iLDEVCount;
	}

	public int getISSID() {
		return iSSID;
	}

	public void setISSID(int i) {
		iSSID = i;
	}

	public int getILDEVCount() {
		return iLDEVCount;
	}

	public void setILDEVCount(int i) {
		iLDEVCount = i;
	}
}
