package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Sets the cache residency (DCR) of a cylinder/head range of one mainframe LDEV.
 */
public class SetMFDCR implements Serializable {
	public short sLDKC;
	public short sCU;
	public short sLDEV;
	public byte byCacheDCRMode;
	public int nCacheStartCylinder;
	public int nCacheStartHead;
	public int nCacheEndCylinder;
	public int nCacheEndHead;
	public byte byCachePrestaging;
}
