package lanvivan.serverux.dataimpl;

/**
 * A WWN to be replaced: byWWN is the present WWN, byAfterWWN the new one.
 */
public class RJiWWNCHG extends RJiWWN {

	public byte[] byAfterWWN;

	public RJiWWNCHG() {
	}

	public byte[] getByAfterWWN() {
		return byAfterWWN;
	}

	public void setByAfterWWN(byte[] byAfterWWN) {
		this.byAfterWWN = byAfterWWN;
	}
}
