package lanvivan.serverux.dataimpl;

public class ODGDsetVMAInfo_IN extends SanRmiInputInterface {

	protected void toByte() {
	}
}
