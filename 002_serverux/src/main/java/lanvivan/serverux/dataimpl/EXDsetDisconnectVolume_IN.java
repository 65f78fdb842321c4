package lanvivan.serverux.dataimpl;

/**
 * Disconnects external volumes, in the EXDsetPgOperation_IN layout.
 */
public class EXDsetDisconnectVolume_IN extends EXDsetPgOperation_IN {

	public EXDsetDisconnectVolume_IN() {
	}
}
