package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One SNMP community and the IP addresses in it.
 */
public class IPSsetCommunityDataClass implements Serializable {

	public String strCommunityName;
	public IPSIPDataClass[] communityIPClass;
}
