package lanvivan.serverux.dataimpl;

/**
 * Asks for the virtual parity groups (external, QS and AOU) and the number still free. The
 * request has no parameters.
 */
public class EXDgetVirtualPgInfo_IN extends SanRmiInputInterface {

	public EXDgetVirtualPgInfo_IN() {
	}

	protected void toByte() {
	}
}
