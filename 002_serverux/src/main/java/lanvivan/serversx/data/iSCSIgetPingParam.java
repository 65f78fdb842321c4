package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * A ping from one iSCSI port to an address (16 bytes, IPv4 in the first four, as RJPortPingDlg writes it).
 */
public class iSCSIgetPingParam implements Serializable {

	public int nPortID;
	public byte[] bSendIPAddress;
}
