package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One snapshot pair to delete: both volumes, the snapshot ID and the pool.
 */
public class QSsetDelPair implements Serializable {

	public short pVolLdkc;
	public int pVolCu;
	public int pVolLdev;
	public short sVolLdkc;
	public int sVolCu;
	public int sVolLdev;
	public short sSnapshotId;
	public int iPoolId;

	public QSsetDelPair() {
	}
}
