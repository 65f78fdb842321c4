package lanvivan.client.snmpinformation;

/**
 * This class is keeping IP Address , Community and IP version information.<br>
 * This class is wrapper-class for read freedom
 **/
public class RJSNMPInfoIPAddress{
	// Fielld variable *****************************************
	/** IP version */
	private int IPVersion;
	/** IP Address */
	private String IPAddress;
	/** comunity */
	private String community;
	/** original comunity */
	private String orgCommunity;
	/** update flags, one bit per kind of change */
	private short updateFlg;

	/**
	 * Default constructor; no update flag is set.
	 */
	public RJSNMPInfoIPAddress(){
		// Zero means no change is recorded yet.
		updateFlg = 0;
	}

	/**
	 * Setting IP version
	 * @param IPVersion : IP version
	 */
	public void setIPVersion(int IPVersion){
		this.IPVersion = IPVersion;
	}

	/**
	 * Setting IP Address
	 * @param IPAddress : IP Address
	 */
	public void setIPAddress(String IPAddress){
		this.IPAddress = IPAddress;
	}

	/**
	 * Setting Community 
	 * @param community : Community
	 */
	public void setCommunity(String community){
		this.community = community;
	}

	/**
	 * getting Community
	 * @return Community(String)
	 */
	public String getCommunity(){
		return community;
	}

	/**
	 * Turns the given update flag bits on or off.
	 * @param updateFlg : Value of setting
	 * @param onoff : true sets the bits, false clears them if all are set
	 */
	public void setUpdateFlg(short updateFlg,boolean onoff){
		// Setting ORs the bits in; clearing toggles them off only when every given bit is already
		// set, so a partly set mask stays unchanged. Example: flags 0b011 with clear 0b110 stays
		// 0b011, while clear 0b010 gives 0b001.
		if (onoff == true) this.updateFlg |= updateFlg;
		else if((this.updateFlg & updateFlg) == updateFlg) this.updateFlg ^= updateFlg;
	}

	/**
	 * Return value of IP version
	 * @return IP version
	 */
	public int getIPVersion(){
		return IPVersion ;
	}

    /**
     * Return value of IP address
     * @return IP address
     */
	public String getIPAddress(){
		return IPAddress ;
	}
	
	/**
	 * Return value of update truth
	 * @see RJSNMPInfoIPAddress#setUpdateFlg(short, boolean)
	 * @return update truth (short)
	 */
	public short getUpdate(){
		// A bit mask built by setUpdateFlg; test single bits, not the whole value.
		return updateFlg;
	}
	
	/**
	 * Setting Original Community value
	 * @param orgCommunity : Old community
	 */
	public void setOrgComm(String orgCommunity){
		// Kept next to the current community so a change can be compared against the value it
		// replaced.
		this.orgCommunity = orgCommunity;
	}
	
	/**
	 * getting Original Community value
	 * @return orgCommunity ( Orginal Commnuity)
	 */
	public String getOrgComm(){
		return orgCommunity;
	}
}
