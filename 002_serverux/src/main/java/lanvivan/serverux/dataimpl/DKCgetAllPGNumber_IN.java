package lanvivan.serverux.dataimpl;

/** Asks for every parity group; the request carries no data. */
public class DKCgetAllPGNumber_IN extends SanRmiInputInterface {

	public DKCgetAllPGNumber_IN() {
	}

	protected void toByte() {
	}
}
