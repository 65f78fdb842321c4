package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Sets the SSID (subsystem ID) of the SSID range that starts at the given LDEV.
 */
public class SetSSID implements Serializable {
	public short sLDKC;
	public short sCU;
	public short sLDEV;
	public int iSetSubsystemID;

	public void setSLDKC(short sLDKC) {
		this.sLDKC = sLDKC;
	}

	public void setSCU(short sCU) {
		this.sCU = sCU;
	}

	public void setSLDEV(short sLDEV) {
		this.sLDEV = sLDEV;
	}

	public void setISetSubsystemID(int iSetSubsystemID) {
		this.iSetSubsystemID = iSetSubsystemID;
	}
}
