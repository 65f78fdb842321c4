/*
 * Carries a request to suspend local replication pairs: a kind, a function code and the array of
 * pairs, each stored unchanged by its own setter.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Local replication pairs to suspend.
 */
public class MRCFsetSusPairMain implements Serializable {

	public short sKind;
	public short sFunc;
	public MRCFsetSuspendPair[] psus;

	public void setKind(short sKind) {
		this.sKind = sKind;
	}

	public void setSFunc(short sFunc) {
		this.sFunc = sFunc;
	}

	public void setSuspendPair(MRCFsetSuspendPair[] psus) {
		this.psus = psus;
	}
}
