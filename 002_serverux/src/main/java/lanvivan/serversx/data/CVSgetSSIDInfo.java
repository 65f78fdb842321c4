package lanvivan.serversx.data;

import java.io.Serializable;

/** The SSIDs of the storage system. */
public class CVSgetSSIDInfo implements Serializable {

	public CVSgetSSIDInfo() {
	}
}
