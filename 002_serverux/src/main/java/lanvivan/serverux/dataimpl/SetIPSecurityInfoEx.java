package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Sets the SNMP settings: system information, manager addresses and communities.
 */
public class SetIPSecurityInfoEx implements Serializable {
	public int nPermissionFlag;
	public IPSystemInfoClass SystemInfoclass;
	public IPSIPDataClass managerIPClass[];
	public IPSsetCommunityDataClass ipsSetCommunity[];
}
