package lanvivan.serverux.dataimpl;

/** Asks for every drive of the storage system; the request carries no data. The reply is DKCgetPDEVInfo2_OUT. */
public class DKCgetPDEVInfo2_IN extends SanRmiInputInterface {

	public DKCgetPDEVInfo2_IN() {
	}

	protected void toByte() {
	}
}
