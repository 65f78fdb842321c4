package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * One iSCSI name known to a port, with its nickname.
 */
public class LUNSiSCSINameClass implements Serializable {

	public String striSCSIName;
	public String striSCSINickName;
}
