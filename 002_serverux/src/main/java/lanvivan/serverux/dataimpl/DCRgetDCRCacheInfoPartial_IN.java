package lanvivan.serverux.dataimpl;

/** Asks for the cache residency figures of every CLPR; the request carries no data. */
public class DCRgetDCRCacheInfoPartial_IN extends SanRmiInputInterface {

	public DCRgetDCRCacheInfoPartial_IN() {
	}

	protected void toByte() {
	}
}
