package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every lock ID of the storage system, as RMCPget1LockID records.
 */
public class RMCPgetAllLockID implements Serializable {
	public ArrayList lockIDInfoArray = new ArrayList();
}
