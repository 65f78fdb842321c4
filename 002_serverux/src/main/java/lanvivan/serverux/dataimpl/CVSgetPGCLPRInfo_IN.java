package lanvivan.serverux.dataimpl;

/** Asks for the CLPR of every parity group; the request carries no data. */
public class CVSgetPGCLPRInfo_IN extends SanRmiInputInterface {

	public CVSgetPGCLPRInfo_IN() {
	}

	protected void toByte() {
	}
}
