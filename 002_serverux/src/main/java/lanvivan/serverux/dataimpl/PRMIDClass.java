package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Number of a storage or cache partition to delete.
 */
public class PRMIDClass implements Serializable {

	public short nID;

	public PRMIDClass() {
	}
}
