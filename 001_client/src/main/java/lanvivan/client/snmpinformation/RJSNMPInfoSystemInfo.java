/*
 * Holds the three SNMP system group strings (sysName, sysContact, sysLocation) through plain
 * setters and getters, plus a short bit mask of update flags that starts at zero and changes only
 * through setUpdateFlg.
 */
package lanvivan.client.snmpinformation;

//
// content of a system group data
//
public class RJSNMPInfoSystemInfo {
	//--------------------------------------------------------------------------

	private String szSystemName;		// system name		 (sysName)
	private String szSystemContact;		// system contact	 (sysContact)
	private String szSystemLocation;	// system location	 (sysLocation)
	/**
	 * Bit mask in which each flag bit is set or cleared on its own; zero means no flag is set.
	 */
	private short  updateFlg = 0; 		// Update Information
	//--------------------------------------------------------------------------
	
	// System group information functions for update
	//
	public void setSystemName(String szName) {
		szSystemName	= szName;
	}
	//--------------------------------------------------------------------------
	
	public void setSystemContact(String szContact){
		szSystemContact	= szContact;
	}
	//--------------------------------------------------------------------------
	
	public void setSystemLocation(String szLocation){
		szSystemLocation= szLocation;
	}
	//--------------------------------------------------------------------------
	
	public String getSystemName() {
		return szSystemName;
	}
	//--------------------------------------------------------------------------
	
	public String getSystemContact() {
		return szSystemContact;
	}
	//--------------------------------------------------------------------------
	
	public String getSystemLocation() {
		return szSystemLocation;
	}
	//--------------------------------------------------------------------------
	
	public void setUpdateFlg( short uFlg, boolean set){
		if( set == true ){
			updateFlg	=  (short)(updateFlg|uFlg);
		}
		else{
			// Clearing XORs the bits only when every bit of uFlg is already set, so a mask that is
			// only partly present is left alone; e.g. flags 3, clear 2 gives 1, but flags 2, clear
			// 6 stays 2.
			if( (updateFlg & uFlg) == uFlg ){
				updateFlg	=  (short)(updateFlg^uFlg);
			}
		}
	}
	
	public short getUpdate(){
		return updateFlg;
	}
	//--------------------------------------------------------------------------
}
