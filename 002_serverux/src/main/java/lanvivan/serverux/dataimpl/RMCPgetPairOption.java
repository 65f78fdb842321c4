package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Options of one remote-copy pair, as read from the storage system.
 */
public class RMCPgetPairOption implements Serializable {
	public int Behavior;
}
