package lanvivan.serverux.dataimpl;

/**
 * Asks for the registered external configuration: subsystems, target ports, physical paths and
 * path groups. The request has no parameters.
 */
public class EXDgetSummaryOfExternalVolume_IN extends SanRmiInputInterface {

	public EXDgetSummaryOfExternalVolume_IN() {
	}

	protected void toByte() {
	}
}
