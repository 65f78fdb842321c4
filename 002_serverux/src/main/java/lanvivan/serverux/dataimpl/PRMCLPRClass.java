package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One cache partition (CLPR): its number, storage partition, name, cache and DCR capacity, and its
 * parity groups.
 */
public class PRMCLPRClass implements Serializable {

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
}
