package lanvivan.serverux.dataimpl;

/**
 * Request for every LUSE volume of the storage system; it carries no data. The reply is
 * RJiLUSEInfoDetail_OUT.
 */
public class RJiALLLUSEInfoDetail_IN extends SanRmiInputInterface {

	public RJiALLLUSEInfoDetail_IN() {
	}

	protected void toByte() {
	}
}
