/*
 * Serializable holder that names one command device by its LDKC, CU and LDEV numbers, with a flag
 * byte for its security state. Every accessor stores or returns a field unchanged.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Switches the security of one command device on (byCommandDevSec 1) or off (0).
 */
public class SetCommandDevSec implements Serializable {
	public short sLDKC;
	public short sCU;
	public short sLDEV;
	public byte byCommandDevSec;

	public short getSLDKC() {
		return sLDKC;
	}

	public void setSLDKC(short sLDKC) {
		this.sLDKC = sLDKC;
	}

	public short getSCU() {
		return sCU;
	}

	public void setSCU(short sCU) {
		this.sCU = sCU;
	}

	public short getSLDEV() {
		return sLDEV;
	}

	public void setSLDEV(short sLDEV) {
		this.sLDEV = sLDEV;
	}

	public byte getByCommandDevSec() {
		return byCommandDevSec;
	}

	/**
	 * Accepts any byte value, since nothing here limits it to 0 or 1.
	 */
	public void setByCommandDevSec(byte byCommandDevSec) {
		this.byCommandDevSec = byCommandDevSec;
	}
}
