/*
 * Holds one SSID together with the LDKC, the CU and the start and end LDEV numbers of its range,
 * as public fields read through plain getters.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiSSIDInfo;

/**
 * One SSID and the LDEV range of the CU it covers.
 */
public class RJiSSIDInfo implements Serializable, Robj_interface_RJiSSIDInfo {

	public int iSSID;
	public short sLDKC;
	public short sCU;
	public short sStartLDEV;
	public short sEndLDEV;

	public RJiSSIDInfo() {
	}

	public int getISSID() {
		return iSSID;
	}

	public short getSLDKC() {
		return sLDKC;
	}

	public short getSCU() {
		return sCU;
	}

	public short getSStartLDEV() {
		return sStartLDEV;
	}

	public short getSEndLDEV() {
		return sEndLDEV;
	}
}
