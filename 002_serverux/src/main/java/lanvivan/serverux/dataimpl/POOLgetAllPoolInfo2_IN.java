package lanvivan.serverux.dataimpl;

/**
 * Request for every pool with page counts; it carries no data.
 */
public class POOLgetAllPoolInfo2_IN extends SanRmiInputInterface {

	public POOLgetAllPoolInfo2_IN() {
	}

	protected void toByte() {
	}
}
