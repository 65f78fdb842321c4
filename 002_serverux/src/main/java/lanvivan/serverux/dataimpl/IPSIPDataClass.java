package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One IP address of the SNMP settings.
 */
public class IPSIPDataClass implements Serializable {

	/** 4 for IPv4, 6 for IPv6. */
	public int iIpVr;

	/** The address; an IPv4 address is in the last 4 bytes. */
	public byte[] byIPAddress = new byte[16];
}
