package lanvivan.serverux.dataimpl;

/**
 * Asks for every resource group; the request has no parameters.
 */
public class RSGgetRsgs_IN extends SanRmiInputInterface {

	protected void toByte() {
	}
}
