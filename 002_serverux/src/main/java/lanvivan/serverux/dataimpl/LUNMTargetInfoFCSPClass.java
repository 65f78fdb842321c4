package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The FC-SP settings of one host group and its host users.
 */
public class LUNMTargetInfoFCSPClass implements Serializable {

	public int nHostgroupID;
	public String strHostgroupName;
	public byte[] bTargetUserName;
	public String strTargetSecret;
	public int nGroupAuthSwitch;
	public LUNMUserInfoFCSPClass[] UserInfo;
}
