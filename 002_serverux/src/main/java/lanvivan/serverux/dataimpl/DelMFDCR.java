package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** Releases the cache residency area of a mainframe volume that spans the given cylinders and heads. */
public class DelMFDCR implements Serializable {

	public short sLDKC;
	public short sCU;
	public short sLDEV;
	public int nCacheStartCylinder;
	public int nCacheStartHead;
	public int nCacheEndCylinder;
	public int nCacheEndHead;

	public DelMFDCR() {
	}
}
