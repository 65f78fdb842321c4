package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * A local-replication pair query: which pairs (sTgtPp) and the filter.
 */
public class SIgetPairParam implements Serializable {
	public short sTgtPp;
	public SIgetPairFilter siFlt;

	public void setSTgtPp(short sTgtPp) {
		this.sTgtPp = sTgtPp;
	}

	public SIgetPairFilter getSiFlt() {
		return siFlt;
	}

	public void setSiFlt(SIgetPairFilter siFlt) {
		this.siFlt = siFlt;
	}
}
