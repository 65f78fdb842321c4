package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The SNMP settings: manager addresses, communities and system information.
 */
public class IPSgetIPSecurityInfoEx implements Serializable {

	public int nPermissionFlag;
	public IPSIPDataClass[] managerIPClass;
	public IPSsetCommunityDataClass[] communityDataClass;
	public IPSystemInfoClass SystemInfoclass;
}
