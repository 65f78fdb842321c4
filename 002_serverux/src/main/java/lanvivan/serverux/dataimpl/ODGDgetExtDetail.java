package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The extents of one LDEV: its LDKC, its CU and LDEV as one number (CU&lt;&lt;8 | LDEV), and the
 * extents.
 */
public class ODGDgetExtDetail implements Serializable {

	public byte byLDKC;
	public int cuLdev;
	public ODGDgetExtDetailContents[] extDetailContents = new ODGDgetExtDetailContents[0];

	public ODGDgetExtDetail() {
	}
}
