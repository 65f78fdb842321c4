package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * The iSCSI names known to one port.
 */
public class LUNSgetAlliSCSIList implements Serializable {

	public int nPortID;
}
