package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * Which remote-copy functions the storage system supports, one flag per function.
 */
public class RMCPgetSupport implements Serializable {
	public int Support[];
}
