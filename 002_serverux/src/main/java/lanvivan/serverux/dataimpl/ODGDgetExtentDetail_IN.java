package lanvivan.serverux.dataimpl;

/**
 * Request for the extents of one LDEV: its LDKC (UCHAR) and its CU and LDEV as one number (INT).
 */
public class ODGDgetExtentDetail_IN extends SanRmiInputInterface {

	public byte byLDKC;
	public int iCuLdev;

	public ODGDgetExtentDetail_IN() {
	}

	public void setParameter(byte byLDKC, int iCuLdev) {
		this.byLDKC = byLDKC;
		this.iCuLdev = iCuLdev;
	}

	protected void toByte() {
		setUCHAR(byLDKC);
		setINT(iCuLdev);
	}
}
