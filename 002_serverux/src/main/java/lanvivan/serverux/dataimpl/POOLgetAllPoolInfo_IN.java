package lanvivan.serverux.dataimpl;

/**
 * Request for every pool; it carries no data.
 */
public class POOLgetAllPoolInfo_IN extends SanRmiInputInterface {

	public POOLgetAllPoolInfo_IN() {
	}

	protected void toByte() {
	}
}
