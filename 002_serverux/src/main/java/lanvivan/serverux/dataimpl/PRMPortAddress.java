package lanvivan.serverux.dataimpl;

/**
 * A port that belongs to a storage partition, and its access mode.
 */
public class PRMPortAddress extends RJiPortIndex {

	public int nAccessMode;

	public PRMPortAddress() {
	}
}
