package lanvivan.serverux.dataimpl;

/** Asks for the FC-SP authentication settings of all ports; the request carries no data. */
public class LUNMgetAuthUserInfoFCSP_IN extends SanRmiInputInterface {

	protected void toByte() {
	}
}
