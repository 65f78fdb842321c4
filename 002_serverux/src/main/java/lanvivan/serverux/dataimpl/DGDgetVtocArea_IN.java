package lanvivan.serverux.dataimpl;

/** Asks for the VTOC areas of the CUs of one LDKC: the LDKC, then the CU bitmap words. */
public class DGDgetVtocArea_IN extends SanRmiInputInterface {

	public byte byLDKC;
	public int[] iCUBitmap;

	public DGDgetVtocArea_IN() {
	}

	public void setParameter(byte byLDKC, int[] iCUBitmap) {
		this.byLDKC = byLDKC;
		this.iCUBitmap = iCUBitmap;
	}

	protected void toByte() {
		setUCHAR(byLDKC);
		setINT(iCUBitmap.length);
		for (int i = 0; i < iCUBitmap.length; i++) {
			setINT(iCUBitmap[i]);
		}
	}
}
