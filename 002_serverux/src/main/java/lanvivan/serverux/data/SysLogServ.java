package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * One syslog server of the audit log: on or off, address (IPv4 in the first four slots of
 * I_IP_Add, IPv6 in all eight) and port.
 */
public class SysLogServ implements Serializable {
	public boolean B_On;
	public boolean B_IPv6;
	public int I_IP_Add[];
	public int I_Port;
}
