package lanvivan.serverux.dataimpl;

/**
 * Request for the capacity of the pool-backed volumes; it carries no data.
 */
public class POOLgetAOUVolCapacity_IN extends SanRmiInputInterface {

	public POOLgetAOUVolCapacity_IN() {
	}

	protected void toByte() {
	}
}
