package lanvivan.serverux.dataimpl;

/** Asks for the LDEV ID map of every CU; the request carries no data. */
public class CVSgetLDEVIDInfo_IN extends SanRmiInputInterface {

	public CVSgetLDEVIDInfo_IN() {
	}

	protected void toByte() {
	}
}
