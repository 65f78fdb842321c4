package lanvivan.serverux.dataimpl;

public class ODGDgetGuardRetention_IN extends SanRmiInputInterface {

	protected void toByte() {
	}
}
