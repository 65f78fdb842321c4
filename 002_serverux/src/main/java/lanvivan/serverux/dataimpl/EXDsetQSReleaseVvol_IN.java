package lanvivan.serverux.dataimpl;

/**
 * Releases QS virtual volumes, in the EXDsetPgOperation_IN layout.
 */
public class EXDsetQSReleaseVvol_IN extends EXDsetPgOperation_IN {

	public EXDsetQSReleaseVvol_IN() {
	}
}
