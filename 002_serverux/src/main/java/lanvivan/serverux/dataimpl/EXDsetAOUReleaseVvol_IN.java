package lanvivan.serverux.dataimpl;

/**
 * Releases AOU virtual volumes, in the EXDsetPgOperation_IN layout.
 */
public class EXDsetAOUReleaseVvol_IN extends EXDsetPgOperation_IN {

	public EXDsetAOUReleaseVvol_IN() {
	}
}
