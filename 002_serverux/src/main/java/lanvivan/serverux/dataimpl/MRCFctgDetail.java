package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One consistency group and its attribute. iCtgId and iCtgAtrb are the older record form.
 */
public class MRCFctgDetail implements Serializable {

	public short sCtgId;
	public short sCtgAtrb;
	public int iCtgId;
	public int iCtgAtrb;

	public void setCtgId(short sCtgId) {
		this.sCtgId = sCtgId;
	}

	public void setCtgAtrb(short sCtgAtrb) {
		this.sCtgAtrb = sCtgAtrb;
	}
}
