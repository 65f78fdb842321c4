package lanvivan.serverux.dataimpl;

/**
 * Request for the storage system's constants; it carries no data. The reply is RJiAllConstInfo_OUT.
 */
public class RJiAllConstInfo_IN extends SanRmiInputInterface {

	public RJiAllConstInfo_IN() {
	}

	protected void toByte() {
	}
}
