package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Extended remote copy options of the cache partitions of one storage partition (SLPR).
 */
public class XRCdataSlpr implements Serializable {
	public int iSlpr;
	public XRCdataClpr clprData[];
}
