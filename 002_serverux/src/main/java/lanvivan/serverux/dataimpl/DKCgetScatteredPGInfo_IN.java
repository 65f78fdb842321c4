package lanvivan.serverux.dataimpl;

/** Asks for every scattered parity group; the request carries no data. */
public class DKCgetScatteredPGInfo_IN extends SanRmiInputInterface {

	public DKCgetScatteredPGInfo_IN() {
	}

	protected void toByte() {
	}
}
