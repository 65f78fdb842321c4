package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The partitions of the storage system and the limits that changing them must keep.
 */
public class PRMClass implements Serializable, Cloneable {

	public int nCULimit;
	public int nSSIDListMax;
	public int nSSIDLowerLimit;
	public int nSSIDUpperLimit;
	public int nServerLoginMax;
	public int nCacheLowerLimit;
	public int nCacheUpperLimit;
	public int nCacheAllocationUnit;
	public int nDCRUpperLimit;
	public int nDCRAllocationUnit;
	public int nDCRExtentMax;
	public PRMSLPRClass[] prmSLPRClass = new PRMSLPRClass[0];

	public PRMClass() {
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
}
