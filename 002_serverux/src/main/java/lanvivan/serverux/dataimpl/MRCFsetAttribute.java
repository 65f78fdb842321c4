/*
 * Addresses one volume by LDKC, CU and LDEV; MRCFsetAtrbMain holds these in clAttribute.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One volume whose local replication attribute is changed.
 */
public class MRCFsetAttribute implements Serializable {

	public short VolLdkc;
	public short VolCu;
	public short VolLdev;

	public void setVolLdkc(short VolLdkc) {
		this.VolLdkc = VolLdkc;
	}

	public void setVolCu(short VolCu) {
		this.VolCu = VolCu;
	}

	public void setVolLdev(short VolLdev) {
		this.VolLdev = VolLdev;
	}
}
