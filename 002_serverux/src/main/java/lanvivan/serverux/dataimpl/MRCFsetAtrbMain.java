/*
 * A plain holder filled through setters, one value each. setChgVol keeps the caller's array itself
 * rather than a copy, so later changes to that array show through.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Volumes whose local replication attribute (128: reserved) is changed to VolAtrb.
 */
public class MRCFsetAtrbMain implements Serializable {

	public short sKind;
	public short sFunc;
	public short VolAtrb;
	public MRCFsetAttribute[] clAttribute;

	public void setKind(short sKind) {
		this.sKind = sKind;
	}

	public void setSFunc(short sFunc) {
		this.sFunc = sFunc;
	}

	public void setAtrb(short VolAtrb) {
		this.VolAtrb = VolAtrb;
	}

	public void setChgVol(MRCFsetAttribute[] clAttribute) {
		this.clAttribute = clAttribute;
	}
}
