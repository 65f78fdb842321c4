package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** Releases the cache residency area of an open volume that spans the given LBAs. */
public class DelOpenDCR implements Serializable {

	public short sLDKC;
	public short sCU;
	public short sLDEV;
	public long lCacheStartLBA;
	public long lCacheEndLBA;

	public DelOpenDCR() {
	}
}
