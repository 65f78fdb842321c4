package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One cache partition (CLPR): its number, storage partition, name, cache and DCR capacity, and its
 * parity groups.
 */
public class PRMCLPRClass implements Serializable, Cloneable {

	public short nID;
	public short nSLPRID;
	public String strName;
	public int nCacheCapacity;
	public int nDCRCapacity;
	public int nDCRExtentLimit;
	public String strRegisteredDate;
	public PRMDiskAddress[] prmDiskAddress = new PRMDiskAddress[0];

	public PRMCLPRClass() {
	}

	/** A copy with its own parity group array, so that edits on the copy leave this one as is. */
	public Object clone() {
		try {
			PRMCLPRClass copy = (PRMCLPRClass) super.clone();
			if (prmDiskAddress != null) {
				copy.prmDiskAddress = prmDiskAddress.clone();
			}
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
}
