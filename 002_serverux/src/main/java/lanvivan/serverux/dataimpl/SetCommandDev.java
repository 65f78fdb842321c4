/*
 * Serializable holder that names one LDEV by its LDKC, CU and LDEV numbers, with a flag byte for
 * its command-device state. Every accessor stores or returns a field unchanged.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Makes one LDEV a command device (byCommandDev 1) or a normal volume again (0).
 */
public class SetCommandDev implements Serializable {
	public short sLDKC;
	public short sCU;
	public short sLDEV;
	public byte byCommandDev;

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

	public byte getByCommandDev() {
		return byCommandDev;
	}

	/**
	 * Accepts any byte, not only 0 or 1; no value is checked here.
	 */
	public void setByCommandDev(byte byCommandDev) {
		this.byCommandDev = byCommandDev;
	}
}
