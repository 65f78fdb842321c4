package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * The result of a ping: one entry per echo, true when it was answered.
 */
public class iSCSIgetPingInfo implements Serializable {

	public boolean[] bResult;
}
