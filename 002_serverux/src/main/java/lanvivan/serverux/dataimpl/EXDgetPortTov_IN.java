package lanvivan.serverux.dataimpl;

/**
 * Asks for the timer values of every external port. The request has no parameters.
 */
public class EXDgetPortTov_IN extends SanRmiInputInterface {

	public EXDgetPortTov_IN() {
	}

	protected void toByte() {
	}
}
