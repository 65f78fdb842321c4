package lanvivan.serverux.dataimpl;

/** Asks for the guard attributes of the CUs of one LDKC: the LDKC, then the CU bitmap words. */
public class DGDgetLdevGuard_IN extends SanRmiInputInterface {

	public byte byLDKC;
	public int[] iCUBitmap;

	public DGDgetLdevGuard_IN() {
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
