package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * New values of one syslog server; each _change flag says whether its value is to be set.
 */
public class SysLogServSet implements Serializable {
	public boolean B_On;
	public boolean B_On_change;
	public boolean B_IPv6;
	public boolean B_IPv6_change;
	public int I_IP_Add[];
	public boolean B_IP_Add_change;
	public int I_Port;
	public boolean B_Port_change;
	public int I_Reserve;
	public boolean B_Reserve_change;
}
