package lanvivan.serverux.dataimpl;

/**
 * Reads the resource groups in the same layout as RSGgetRsgs_OUT, as RSGgetRsgEx records.
 */
public class RSGgetRsgsEx_OUT extends RSGgetRsgs_OUT {

	protected RSGgetRsg createRsg() {
		return new RSGgetRsgEx();
	}
}
