package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The FC-SP authentication settings of one port and its host groups.
 */
public class LUNMgetAuthUserInfoFCSP implements Serializable {

	public int nPortID;
	public int nAuthTOVTime;
	public int nRejectTime;
	public int nRejectCount;
	public byte[] bUserName;
	public String strSeceret;
	public int nFabricSwitch;
	public int nInteractive;
	public byte[] bSwitchUserName;
	public String strSwitchSeceret;
	public LUNMTargetInfoFCSPClass[] TargetInfo;
}
