package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Sets the SNMP system name, contact and location of the storage system.
 */
public class SetSystemInfo implements Serializable {
	public String sysName;
	public String sysContact;
	public String sysLocation;
}
