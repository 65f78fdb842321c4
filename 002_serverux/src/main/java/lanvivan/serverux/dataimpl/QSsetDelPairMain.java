package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Snapshot pairs to delete, and the kind of copy they belong to.
 */
public class QSsetDelPairMain implements Serializable {

	public short sKind;
	public QSsetDelPair[] pair = new QSsetDelPair[0];

	public QSsetDelPairMain() {
	}
}
