/*
 * Carries one iSCSI port's settings as public fields with no methods, so any check on the values
 * is left to the code that fills or reads them.
 */
package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * The settings of one iSCSI port.
 */
public class iSCSIgetAlliSCSIPortData implements Serializable {

	public int nPortID;
	public String strPortDisplayName;
	public String strPortKind;
	public int nIPVersion;
	public int nDHCP;
	/**
	 * The address arrays stay null until set.
	 */
	public byte[] bIPAddress;
	public byte[] bNetMaskAddress;
	public byte[] bGateWayAddress;
	public int nDNS;
	public byte[] bDNSServerAddress;
	public int nPortNumber;
	public int nKeepAliveTimer;
	public int nMTU;
	public byte[] bMACAddress;
	public int niSNS;
	public byte[] biSNSIPAddress;
	public int niSNSPortNumber;
}
