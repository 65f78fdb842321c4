/*
 * Holds one LDEV's position, inherited from RJiLDEVIndex, with its reserved page count.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_POOLgetAOUVolReservedPage;
import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * The pages reserved for one pool-backed volume.
 */
public class POOLgetAOUVolReservedPage extends RJiLDEVIndex implements Robj_interface_POOLgetAOUVolReservedPage {

	/**
	 * Filled from the INT64 that follows each LDEV's three bytes in POOLgetAOUVolReservedPage_OUT.
	 */
	public long lReservedPage;

	public POOLgetAOUVolReservedPage() {
	}
}
