package lanvivan.client.monitor.ppc.utl;

import java.awt.datatransfer.DataFlavor;

import lanvivan.client.monitor.com.RJHihObjectTransference;

/**
 * Transfers a dragged WWN element between the trees of the PPC (WWN) screen.
 */
public class RJPPCObjectTransference extends RJHihObjectTransference {

	public static final DataFlavor LDEV = new DataFlavor(Object.class, "LDEV");

	private static final DataFlavor[] flavors = { LDEV };

	public RJPPCObjectTransference(Object value) {
		super(value);
	}

	public DataFlavor[] getTransferDataFlavors() {
		return flavors;
	}
}
