package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The system options of the remote replication function.
 */
public class HURgetSystemOption implements Serializable {

	public int support;
	public int maxInitCopy;
	/** Integer per SIM kind. */
	public ArrayList reportSIM;
}
