package lanvivan.serverux.dataimpl;

/**
 * Checks the paths of external volumes and reconnects them, in the EXDsetPgOperation_IN layout.
 */
public class EXDsetReconnectVolume_IN extends EXDsetPgOperation_IN {

	public EXDsetReconnectVolume_IN() {
	}
}
