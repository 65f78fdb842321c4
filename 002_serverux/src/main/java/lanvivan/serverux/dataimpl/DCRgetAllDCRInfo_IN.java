package lanvivan.serverux.dataimpl;

/** Asks for every cache residency area; the request carries no data. */
public class DCRgetAllDCRInfo_IN extends SanRmiInputInterface {

	public DCRgetAllDCRInfo_IN() {
	}

	protected void toByte() {
	}
}
