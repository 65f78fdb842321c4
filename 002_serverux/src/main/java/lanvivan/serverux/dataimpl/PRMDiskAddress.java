package lanvivan.serverux.dataimpl;

import lanvivan.serversx.data.RJiPGIndex;

/**
 * A parity group that belongs to a cache partition, its capacity and option flags.
 */
public class PRMDiskAddress extends RJiPGIndex {

	public int nDiskCapacity;
	public int nOptionFlag;

	public PRMDiskAddress() {
	}
}
