package lanvivan.serverux.dataimpl;

public class ODGDgetExtentDetail_IN extends SanRmiInputInterface {

	protected void toByte() {
	}
}
