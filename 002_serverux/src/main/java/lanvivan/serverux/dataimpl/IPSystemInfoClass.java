/*
 * Holds three SNMP system strings, which can be set one by one or all together.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The SNMP system information.
 */
public class IPSystemInfoClass implements Serializable {

	public String szName;
	public String szContact;
	public String szLocation;

	/**
	 * Replaces all three fields in one call and stores each argument as given, nulls included.
	 */
	public void nSetIPSgetSystemInfoDataClass(String szName, String szContact, String szLocation) {
		this.szName = szName;
		this.szContact = szContact;
		this.szLocation = szLocation;
	}
}
