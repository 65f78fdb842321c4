package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Release of one virtual parity group of snapshot volumes (exchange group and PG), and its error.
 */
public class QSReleseVvol implements Serializable {

	public int nExGroupID;
	public int nExtPGroupID;
	public int nError;

	public QSReleseVvol() {
	}
}
