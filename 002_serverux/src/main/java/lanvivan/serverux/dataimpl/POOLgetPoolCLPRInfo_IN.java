package lanvivan.serverux.dataimpl;

/**
 * Request for the CLPR of every pool; it carries no data.
 */
public class POOLgetPoolCLPRInfo_IN extends SanRmiInputInterface {

	public POOLgetPoolCLPRInfo_IN() {
	}

	protected void toByte() {
	}
}
