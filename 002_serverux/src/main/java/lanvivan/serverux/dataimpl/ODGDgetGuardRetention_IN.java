package lanvivan.serverux.dataimpl;

/**
 * Request for the guard attributes and retention terms of the CUs of one LDKC: the LDKC (UCHAR),
 * then a count and the words of the bitmap of wanted CUs (INT each, most significant bit first).
 */
public class ODGDgetGuardRetention_IN extends SanRmiInputInterface {

	public byte byLDKC;
	public int[] iCuBitmap = new int[0];

	public ODGDgetGuardRetention_IN() {
	}

	public void setParameter(byte byLDKC, int[] iCuBitmap) {
		this.byLDKC = byLDKC;
		this.iCuBitmap = iCuBitmap;
	}

	protected void toByte() {
		setUCHAR(byLDKC);
		setINT(iCuBitmap.length);
		for (int i = 0; i < iCuBitmap.length; i++) {
			setINT(iCuBitmap[i]);
		}
	}
}
