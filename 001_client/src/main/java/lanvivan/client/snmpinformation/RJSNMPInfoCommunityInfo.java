package lanvivan.client.snmpinformation;

import java.util.ArrayList;

/**
 * This class is keeping a community name and the IP addresses in the community.<br>
 * This class is wrapper-class for read freedom
 **/
public class RJSNMPInfoCommunityInfo {
	/** community */
	private String community;
	/** community name before the first change */
	private String exCommunity;
	/** IP addresses in the community (RJSNMPInfoIPAddress) */
	private ArrayList IPAddress = new ArrayList();
	/** update flags, one bit per kind of change (RJSNMPMacro) */
	private short updateFlg = 0;

	public void setCommunity(String community) {
		this.community = community;
	}

	public String getCommunity() {
		return community;
	}

	public void setExCommunity(String exCommunity) {
		this.exCommunity = exCommunity;
	}

	public String getExCommunity() {
		return exCommunity;
	}

	public void addIPAddress(Object Obj) {
		IPAddress.add(Obj);
	}

	/**
	 * getting IPAddress ArrayList Instance (the live list)
	 * @see RJSNMPInfoIPAddress
	 */
	public ArrayList getIPAddress() {
		return IPAddress;
	}

	/**
	 * Turns the given update flag bits on or off (off only when all of them are set).
	 */
	public void setUpdateFlg(short updateFlg, boolean onoff) {
		if (onoff == true) this.updateFlg |= updateFlg;
		else if ((this.updateFlg & updateFlg) == updateFlg) this.updateFlg ^= updateFlg;
	}

	public short getUpdate() {
		return updateFlg;
	}
}
