package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * Cache on demand (sizes in MB): the cache installed, the sizes it may be extended to, the units of
 * extension and the smallest size, and whether CLPRs may be made and DCR extended.
 */
public class ONDgetCacheOnDemand implements Serializable {

	public int nPresentCacheSize;
	public int[] nExtendCacheSize = new int[0];
	public int nCacheExtendUnit;
	public int nCacheMinimumSize;
	public int nDCRExtendUnit;
	public boolean bCreatableCLPR;
	public boolean bExtendableDCR;

	public ONDgetCacheOnDemand() {
	}
}
