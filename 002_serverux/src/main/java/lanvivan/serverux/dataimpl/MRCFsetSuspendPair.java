/*
 * Names one pair to suspend by the LDKC, CU and LDEV numbers of its primary volume and of its
 * secondary volume; each setter stores one short unchanged.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One pair to suspend.
 */
public class MRCFsetSuspendPair implements Serializable {

	public short pVolLdkc;
	public short pVolCu;
	public short pVolLdev;
	public short sVolLdkc;
	public short sVolCu;
	public short sVolLdev;

	/**
	 * The setter names spell Pvol and Svol, while the fields spell pVol and sVol.
	 */
	public void setPvolLdkc(short pVolLdkc) {
		this.pVolLdkc = pVolLdkc;
	}

	public void setPvolCu(short pVolCu) {
		this.pVolCu = pVolCu;
	}

	public void setPvolLdev(short pVolLdev) {
		this.pVolLdev = pVolLdev;
	}

	public void setSvolLdkc(short sVolLdkc) {
		this.sVolLdkc = sVolLdkc;
	}

	public void setSvolCu(short sVolCu) {
		this.sVolCu = sVolCu;
	}

	public void setSvolLdev(short sVolLdev) {
		this.sVolLdev = sVolLdev;
	}
}
