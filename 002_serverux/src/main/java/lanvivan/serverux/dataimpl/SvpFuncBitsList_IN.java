package lanvivan.serverux.dataimpl;

/**
 * Asks for the function bits of the service processor; the request has no parameters.
 */
public class SvpFuncBitsList_IN extends SanRmiInputInterface {

	protected void toByte() {
	}
}
