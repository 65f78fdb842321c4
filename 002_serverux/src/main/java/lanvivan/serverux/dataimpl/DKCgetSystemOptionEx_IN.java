package lanvivan.serverux.dataimpl;

/** Asks for the system options for the web side; the request carries no data. */
public class DKCgetSystemOptionEx_IN extends SanRmiInputInterface {

	public DKCgetSystemOptionEx_IN() {
	}

	protected void toByte() {
	}
}
