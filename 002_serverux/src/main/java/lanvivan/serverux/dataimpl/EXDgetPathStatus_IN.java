package lanvivan.serverux.dataimpl;

/**
 * Asks for the status of every registered physical path. The request has no parameters.
 */
public class EXDgetPathStatus_IN extends SanRmiInputInterface {

	public EXDgetPathStatus_IN() {
	}

	protected void toByte() {
	}
}
