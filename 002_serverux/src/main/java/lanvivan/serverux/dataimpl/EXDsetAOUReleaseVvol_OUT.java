package lanvivan.serverux.dataimpl;

/**
 * Reads the AOU virtual volume release results, in the EXDsetPgOperation_OUT layout.
 */
public class EXDsetAOUReleaseVvol_OUT extends EXDsetPgOperation_OUT {
}
