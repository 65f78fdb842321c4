package lanvivan.serverux.dataimpl;

/**
 * Disconnects physical paths, in the EXDsetPathOperation_IN layout.
 */
public class EXDsetDisconnectPath_IN extends EXDsetPathOperation_IN {

	public EXDsetDisconnectPath_IN() {
	}
}
