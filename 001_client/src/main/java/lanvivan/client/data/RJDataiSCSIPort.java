/*
 * Holds one iSCSI port's settings, copied from an iSCSIgetAlliSCSIPortData record: identity, IP
 * setup, DNS, TCP port, keep-alive, MTU, MAC and iSNS. The constructor copies every field once;
 * afterwards port ID and display name can only be read, while the other fields can be replaced
 * through setters. Byte-array fields hold references, so this object, its source record and
 * callers of the getters all share the same arrays.
 */
package lanvivan.client.data;

import lanvivan.serversx.data.iSCSIgetAlliSCSIPortData;

public class RJDataiSCSIPort {
	int		m_nPortID;
	String	m_strPortDisplayName;
	String	m_strPortKind;
	int		m_nIPVersion;
	int		m_nDHCP;

	/**
	 * Address arrays are taken by reference, not copied; writing into an array returned by a
	 * getter changes this object's value and the source record's too.
	 */
	byte[]	m_bIPAddress;
	byte[]	m_bNetMaskAddress;
	byte[]	m_bGateWayAddress;

	int		m_nDNS;
	byte[]	m_bDNSServerAddress;

	int		m_nPortNumber;
	int		m_nKeepAliveTimer;
	int		m_nMTU;
	byte[]	m_bMACAddress;

	/**
	 * The iSNS values use getM_ and setM_ accessors rather than the getn/getb style of the other
	 * fields.
	 */
	int		m_iSNS;
	byte[]	m_iSNSIPAddress;
	int		m_iSNSPortNumber;


	//コンストラクタ
	public RJDataiSCSIPort(iSCSIgetAlliSCSIPortData tmpIscgaipd){
		// Assigns field by field; a null tmpIscgaipd throws NullPointerException before any field
		// is set.
		m_nPortID				= tmpIscgaipd.nPortID;
		m_strPortDisplayName	= tmpIscgaipd.strPortDisplayName;
		m_strPortKind			= tmpIscgaipd.strPortKind;
		m_nIPVersion			= tmpIscgaipd.nIPVersion;
		m_nDHCP					= tmpIscgaipd.nDHCP;

		m_bIPAddress			= tmpIscgaipd.bIPAddress;
		m_bNetMaskAddress		= tmpIscgaipd.bNetMaskAddress;
		m_bGateWayAddress		= tmpIscgaipd.bGateWayAddress;

		m_nDNS					= tmpIscgaipd.nDNS;
		m_bDNSServerAddress		= tmpIscgaipd.bDNSServerAddress;

		m_nPortNumber			= tmpIscgaipd.nPortNumber;
		m_nKeepAliveTimer		= tmpIscgaipd.nKeepAliveTimer;
		m_nMTU					= tmpIscgaipd.nMTU;
		m_bMACAddress			= tmpIscgaipd.bMACAddress;

		m_iSNS					= tmpIscgaipd.niSNS;
		m_iSNSIPAddress			= tmpIscgaipd.biSNSIPAddress;
		m_iSNSPortNumber		= tmpIscgaipd.niSNSPortNumber	;



	}

	//getter
	public int getnPortID(){
		return m_nPortID;
	}
	public String getstrPortDisplayName(){
		return m_strPortDisplayName;
	}
	public String getstrPortKind(){
		return m_strPortKind;
	}
	public int getnIPVersion(){
		return m_nIPVersion;
	}
	public int getnDHCP(){
		return m_nDHCP;
	}
	public byte[] getbIPAddress(){
		return m_bIPAddress;
	}
	public byte[] getbNetMaskAddress(){
		return m_bNetMaskAddress;
	}
	public byte[] getbGateWayAddress(){
		return m_bGateWayAddress;
	}
	public int getnDNS(){
		return m_nDNS;
	}
	public byte[] getbDNSServerAddress(){
		return m_bDNSServerAddress;
	}
	public int getnPortNumber(){
		return m_nPortNumber;
	}
	public int getnKeepAliveTimer(){
		return m_nKeepAliveTimer;
	}
	public int getnMTU(){
		return m_nMTU;
	}
	public byte[] getbMACAddress(){
		return m_bMACAddress;
	}


	//setter
	public void setstrPortKind(String tmpstrPortKind){
		// There are no setters for port ID or display name, so those keep the values from
		// construction.
		m_strPortKind = tmpstrPortKind;
	}

	public void setnIPVersion(int tmpnIPVersion){
		m_nIPVersion = tmpnIPVersion;
	}
	public void setnDHCP(int tmpnDHCP){
		m_nDHCP = tmpnDHCP;
	}

	public void setbIPAddress(byte[] tmpbIPAddress){
		// Stores the caller's array as is; later changes to that array change this port's address.
		m_bIPAddress = tmpbIPAddress;
	}
	public void setbNetMaskAddress(byte[] tmpbNetMaskAddress){
		m_bNetMaskAddress = tmpbNetMaskAddress;
	}
	public void setbGateWayAddress(byte[] tmpbGateWayAddress){
		m_bGateWayAddress = tmpbGateWayAddress;
	}

	public void setnDNS(int tmpnDNS){
		m_nDNS = tmpnDNS;
	}
	public void setbDNSServerAddress(byte[] tmpDNSServerAddress){
		m_bDNSServerAddress = tmpDNSServerAddress;
	}

	public void setnPortNumber(int tmpnPortNumber){
		m_nPortNumber = tmpnPortNumber;
	}
	public void setnKeepAliveTimer(int tmpnKeepAliveTimer){
		m_nKeepAliveTimer = tmpnKeepAliveTimer;
	}
	public void setnMTU(int tmpnMTU){
		m_nMTU = tmpnMTU;
	}

	public void setbMACAddress(byte[] tmpbMACAddress){
		m_bMACAddress = tmpbMACAddress;
	}

	/**
	 * @return the m_iSNS
	 */
	public int getM_iSNS() {
		return m_iSNS;
	}

	/**
	 * @param m_iSNS the m_iSNS to set
	 */
	public void setM_iSNS(int m_iSNS) {
		this.m_iSNS = m_iSNS;
	}

	/**
	 * @return the m_iSNSIPAddress
	 */
	public byte[] getM_iSNSIPAddress() {
		return m_iSNSIPAddress;
	}

	/**
	 * @param m_iSNSIPAddress the m_iSNSIPAddress to set
	 */
	public void setM_iSNSIPAddress(byte[] m_iSNSIPAddress) {
		this.m_iSNSIPAddress = m_iSNSIPAddress;
	}

	/**
	 * @return the m_iSNSPortNumber
	 */
	public int getM_iSNSPortNumber() {
		return m_iSNSPortNumber;
	}

	/**
	 * @param m_iSNSPortNumber the m_iSNSPortNumber to set
	 */
	public void setM_iSNSPortNumber(int m_iSNSPortNumber) {
		this.m_iSNSPortNumber = m_iSNSPortNumber;
	}
}
