package lanvivan.serverux.dataimpl;

/** Asks whether a quick format is running; the request carries no data. */
public class CVSgetQuickFormatProgInfo_IN extends SanRmiInputInterface {

	public CVSgetQuickFormatProgInfo_IN() {
	}

	protected void toByte() {
	}
}
