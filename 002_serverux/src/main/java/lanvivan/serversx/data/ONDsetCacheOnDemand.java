package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * Extension of the cache (MB) and how it is shared among the CLPRs.
 */
public class ONDsetCacheOnDemand implements Serializable {

	public int nExtendCacheSize;
	public ONDsetCLPRClass[] clpr = new ONDsetCLPRClass[0];

	public ONDsetCacheOnDemand() {
	}
}
