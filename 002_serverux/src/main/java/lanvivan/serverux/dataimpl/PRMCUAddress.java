package lanvivan.serverux.dataimpl;

import lanvivan.serversx.data.RJiCUIndex;

/**
 * A CU that belongs to a storage partition.
 */
public class PRMCUAddress extends RJiCUIndex {

	public PRMCUAddress() {
	}
}
