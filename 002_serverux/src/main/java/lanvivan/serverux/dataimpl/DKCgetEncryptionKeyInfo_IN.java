package lanvivan.serverux.dataimpl;

/**
 * Asks for the state of the encryption keys; the request has no parameters.
 */
public class DKCgetEncryptionKeyInfo_IN extends SanRmiInputInterface {

	protected void toByte() {
	}
}
