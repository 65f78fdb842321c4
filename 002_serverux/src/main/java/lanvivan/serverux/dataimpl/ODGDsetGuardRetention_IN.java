package lanvivan.serverux.dataimpl;

public class ODGDsetGuardRetention_IN extends SanRmiInputInterface {

	protected void toByte() {
	}
}
