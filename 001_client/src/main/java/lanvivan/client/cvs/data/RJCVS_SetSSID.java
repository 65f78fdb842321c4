/*
 * Records one SSID boundary (LDKC, CU, first and last LDEV) in which LDEVs are to be created, with
 * its SSID and the number of LDEVs it gets. bSetFlg always follows the SSID: both the constructor
 * and setSSID set it true exactly when the SSID is nonzero.
 */
package lanvivan.client.cvs.data;

/**
 * 作成するLDEVのSSID境界ごとのSSID設定情報
 */
public class RJCVS_SetSSID {

	private int iLDKC;
	private int iCU;
	private int iStartLDEV;
	private int iEndLDEV;
	/** SSID (0:未設定) */
	private int iSSID;
	/** 境界内で作成するLDEV数 */
	private int iLDEVSize = 1;
	/** 装置にSSIDがあるか、SSIDを設定済みか */
	private boolean bSetFlg;

	public RJCVS_SetSSID(int iLDKC, int iCU, int iStartLDEV, int iEndLDEV, int iSSID) {
		this.iLDKC = iLDKC;
		this.iCU = iCU;
		this.iStartLDEV = iStartLDEV;
		this.iEndLDEV = iEndLDEV;
		this.iSSID = iSSID;
		bSetFlg = iSSID != 0;
	}

	/** 同じSSID境界か */
	public boolean chkSSID(int iLDKC, int iCU, int iStartLDEV, int iEndLDEV) {
		// All four bounds must match, so two entries for the same CU but different boundaries are
		// different.
		return this.iLDKC == iLDKC && this.iCU == iCU && this.iStartLDEV == iStartLDEV && this.iEndLDEV == iEndLDEV;
	}

	/** 指定したSSID境界よりも後ろにあるか */
	public boolean chkSSIDOver(int iLDKC, int iCU, int iStartLDEV, int iEndLDEV) {
		// Packs LDKC into the high 32 bits, CU from bit 16 and the start LDEV below it, then
		// compares. For example, CU 1 LDEV 0 packs to 0x10000, which is after CU 0 LDEV 0xFF
		// (0xFF). The end LDEV takes no part in this order.
		long lThis = ((long)this.iLDKC << 32) | (this.iCU << 16) | this.iStartLDEV;
		long lThat = ((long)iLDKC << 32) | (iCU << 16) | iStartLDEV;
		return lThis > lThat;
	}

	/**
	 * The count starts at 1, so the first call makes it 2.
	 */
	public void addILDEVSize() {
		iLDEVSize++;
	}

	public void delILDEVSize() {
		iLDEVSize--;
	}

	public int getILDEVSize() {
		return iLDEVSize;
	}

	public boolean isSetFlg() {
		return bSetFlg;
	}

	public int getSSID() {
		return iSSID;
	}

	/** SSIDを設定する */
	public void setSSID(int iSSID) {
		this.iSSID = iSSID;
		bSetFlg = iSSID != 0;
	}

	public int getILDKC() {
		return iLDKC;
	}

	public int getICU() {
		return iCU;
	}

	public int getIStartLDEV() {
		return iStartLDEV;
	}

	public int getIEndLDEV() {
		return iEndLDEV;
	}
}
