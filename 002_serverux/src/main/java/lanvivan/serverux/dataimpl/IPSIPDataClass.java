package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One IP address of the SNMP settings.
 */
public class IPSIPDataClass implements Serializable {

	/** 4 for IPv4, 6 for IPv6. */
	public int iIpVr;
}
