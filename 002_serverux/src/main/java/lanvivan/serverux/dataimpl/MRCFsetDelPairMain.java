/*
 * A plain holder of the kind, the function and the pairs; setDeletePair keeps the caller's array
 * rather than a copy.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Local replication pairs to delete.
 */
public class MRCFsetDelPairMain implements Serializable {

	public short sKind;
	public short sFunc;
	public MRCFsetDelPair[] dePair;

	public void setKind(short sKind) {
		this.sKind = sKind;
	}

	public void setSFunc(short sFunc) {
		this.sFunc = sFunc;
	}

	public void setDeletePair(MRCFsetDelPair[] dePair) {
		this.dePair = dePair;
	}
}
