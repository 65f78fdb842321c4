package lanvivan.client.mrcf;

/**
 * A host group of a fibre port or a target of an iSCSI port.
 */
public class RJSiPortGrp {

	private short sPort = -1;
	private short sGrp = -1;
	private String strGrpName = null;

	public short getSPort() {
		return sPort;
	}
	public void setSPort(short port) {
		sPort = port;
	}

	public short getSGrp() {
		return sGrp;
	}
	public void setSGrp(short grp) {
		sGrp = grp;
	}

	public String getStrGrpName() {
		return strGrpName;
	}
	public void setStrGrpName(String name) {
		strGrpName = name;
	}
}
