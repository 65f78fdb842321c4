/*
 * Serializable set of 23 int counters, one per configuration area. It has no methods beyond the
 * constructor, so callers read and write the public fields directly.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** The change counter of each configuration area; a cached area is stale when its counter moved. */
public class DISKgetVersionInfoEx implements Serializable {

	/**
	 * A new object holds 0 in every counter until it is filled. Compared with such an object, any
	 * area whose counter is nonzero counts as moved, and so stale.
	 */
	public int nALLLeafVersionMIBVersion;
	public int nLDEVVersionMIBVersion;
	public int nPortVersionMIBVersion;
	public int nPathVersionMIBVersion;
	public int nLUSEVersionMIBVersion;
	public int nLUNSVersionMIBVersion;
	public int nHMVersionMIBVersion;
	public int nDCRVersionMIBVersion;
	public int nCVSVersionMIBVersion;
	public int nSSIDVersionMIBVersion;
	public int nENVVersionMIBVersion;
	public int nCHAVersionMIBVersion;
	public int nDKAVersionMIBVersion;
	public int nPGVersionMIBVersion;
	public int nHIHSMVersionMIBVersion;
	public int nCSWVersionMIBVersion;
	public int nSMVersionMIBVersion;
	public int nCMVVersionMIBVersion;
	public int nODLogVersionMIBVersion;
	public int nODLUNVersionMIBVersion;
	public int nODCacheVersionMIBVersion;
	public int nKLVersionMIBVersion;
	public int nIPSecurityVersionMIBVersion;

	/**
	 * The constructor sets nothing, so every counter stays 0 until assigned.
	 */
	public DISKgetVersionInfoEx() {
	}
}
