package lanvivan.serverux.dataimpl;

/** Asks for the system options; the request carries no data. */
public class DKCgetSystemOption_IN extends SanRmiInputInterface {

	public DKCgetSystemOption_IN() {
	}

	protected void toByte() {
	}
}
