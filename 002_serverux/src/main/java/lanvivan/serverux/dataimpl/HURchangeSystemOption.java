package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The system options to change: one item.
 */
public class HURchangeSystemOption implements Serializable, HURsetInterface {

	public int flag;
	public int maxInitCopy;
	/** Integer per SIM kind, as HURgetSystemOption.reportSIM. */
	public ArrayList reportSIM;

	public int getDataCount() {
		return 1;
	}
}
