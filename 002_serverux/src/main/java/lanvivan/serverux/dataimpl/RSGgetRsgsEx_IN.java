package lanvivan.serverux.dataimpl;

/**
 * Asks for every resource group in the extended reply; the request has no parameters.
 */
public class RSGgetRsgsEx_IN extends SanRmiInputInterface {

	protected void toByte() {
	}
}
