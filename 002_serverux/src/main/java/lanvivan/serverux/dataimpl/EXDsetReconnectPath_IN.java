package lanvivan.serverux.dataimpl;

/**
 * Checks physical paths and reconnects them, in the EXDsetPathOperation_IN layout.
 */
public class EXDsetReconnectPath_IN extends EXDsetPathOperation_IN {

	public EXDsetReconnectPath_IN() {
	}
}
