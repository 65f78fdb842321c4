package lanvivan.serverux.dataimpl;

/**
 * Reads the QS virtual volume release results, in the EXDsetPgOperation_OUT layout.
 */
public class EXDsetQSReleaseVvol_OUT extends EXDsetPgOperation_OUT {
}
