package lanvivan.serverux.dataimpl;

/**
 * Port detail that also tells the T10 PI setting of the port.
 */
public class RJiPortInfoDetailEx extends RJiPortInfoDetail {

	public int iT10pi;

	public RJiPortInfoDetailEx() {
	}

	public int getT10pi() {
		return iT10pi;
	}
}
