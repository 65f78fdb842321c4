package lanvivan.serverux.dataimpl;

/**
 * Deletes external volumes, in the EXDsetPgOperation_IN layout.
 */
public class EXDsetDeleteVolume_IN extends EXDsetPgOperation_IN {

	public EXDsetDeleteVolume_IN() {
	}
}
