package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Assigns a lock ID (quorum disk) to one remote-copy pair.
 */
public class RMCPsetOSWto1Pair implements Serializable {
	public int LockID;
}
