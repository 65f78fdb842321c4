package lanvivan.serverux.dataimpl;

/**
 * Asks for the status of every external volume. The request has no parameters.
 */
public class EXDgetStatus_IN extends SanRmiInputInterface {

	public EXDgetStatus_IN() {
	}

	protected void toByte() {
	}
}
