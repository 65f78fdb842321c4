package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Sets the cache residency (DCR) of an LBA range of one open-system LDEV.
 */
public class SetOpenDCR implements Serializable {
	public short sLDKC;
	public short sCU;
	public short sLDEV;
	public byte byCacheDCRMode;
	public long lCacheStartLBA;
	public long lCacheEndLBA;
	public byte byCachePrestaging;
}
