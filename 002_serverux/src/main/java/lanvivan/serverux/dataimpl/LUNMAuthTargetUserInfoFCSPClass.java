package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The FC-SP target (host group) user of one port.
 */
public class LUNMAuthTargetUserInfoFCSPClass implements Serializable {

	public int nPortID;
	public int nHostgroupID;
	public int nGroupAuthSwitch;
	public int nDHGroup;
	public int nHashType;
	public byte[] bTargetUserName;
	public String strTargetSecret;
}
