package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Releases the LUSE volume whose top LDEV is given.
 */
public class ReleaseLUSE implements Serializable {
	public short sLDKC;
	public short sCU;
	public short sLDEV;

	public void setSLDKC(short sLDKC) {
		this.sLDKC = sLDKC;
	}

	public void setSCU(short sCU) {
		this.sCU = sCU;
	}

	public void setSLDEV(short sLDEV) {
		this.sLDEV = sLDEV;
	}
}
