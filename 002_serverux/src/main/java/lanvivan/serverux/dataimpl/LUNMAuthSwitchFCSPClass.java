package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The FC-SP authentication of one port by the fabric switch.
 */
public class LUNMAuthSwitchFCSPClass implements Serializable {

	public int nPortID;
	public int nFabricSwitch;
	public int nDHGroup;
	public int nHashType;
	public int nInteractive;
	public byte[] bSwitchUserName;
	public String strSwitchSeceret;
}
