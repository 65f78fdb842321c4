/*
 * Serializable holder of the storage system's identity. nSetSubsystemInfo fills every field except
 * the product name in one call. Only three fields have getters; the rest are read through the
 * public fields.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** Identity of the storage system: serial number, product, SNMP system name, contact and location, versions. */
public class DISKgetSubsystemInfo implements Serializable {

	public int nDKCSerialNumber;
	public String strDKCProductName;
	public String strDKCsysName;
	public String strDKCsysContact;
	public String strDKCsysLocation;
	public String strDKCMainVersion;
	public String strDKCMibVersion;
	public String strServProgVersion;

	public DISKgetSubsystemInfo() {
	}

	/**
	 * Sets seven of the eight fields. strDKCProductName keeps its current value, null on a new
	 * object, so it must be assigned directly when needed.
	 */
	public void nSetSubsystemInfo(int nDKCSerialNumber, String strDKCsysName, String strDKCsysContact,
			String strDKCsysLocation, String strDKCMainVersion, String strDKCMibVersion, String strServProgVersion) {
		this.nDKCSerialNumber = nDKCSerialNumber;
		this.strDKCsysName = strDKCsysName;
		this.strDKCsysContact = strDKCsysContact;
		this.strDKCsysLocation = strDKCsysLocation;
		this.strDKCMainVersion = strDKCMainVersion;
		this.strDKCMibVersion = strDKCMibVersion;
		this.strServProgVersion = strServProgVersion;
	}

	/**
	 * Only the serial number, product name and system name have getters. Contact, location and the
	 * three version strings are read through their public fields.
	 */
	public int getNDKCSerialNumber() {
		return nDKCSerialNumber;
	}

	public String getStrDKCProductName() {
		return strDKCProductName;
	}

	public String getStrDKCsysName() {
		return strDKCsysName;
	}
}
