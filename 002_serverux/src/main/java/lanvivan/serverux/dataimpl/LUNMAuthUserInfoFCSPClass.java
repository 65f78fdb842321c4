package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One FC-SP host user of a host group to add (nSetKind 0) or change (nSetKind 1).
 */
public class LUNMAuthUserInfoFCSPClass implements Serializable {

	public int nPortID;
	public int nHostgroupID;
	public int nSetKind;
	public byte[] bUserName;
	public byte[] bChangeUserName;
	public String strSecret;
}
