package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One storage partition (SLPR): its number, name, key, login limit, SSIDs, CUs, ports and cache
 * partitions.
 */
public class PRMSLPRClass implements Serializable, Cloneable {

	public short nID;
	public String strName;
	public String strKey;
	public int nKeyFlag;
	public int nServerLoginLimit;
	public String strRegisteredDate;
	public int[] nSSIDAddress = new int[0];
	public PRMCUAddress[] prmCUAddress = new PRMCUAddress[0];
	public PRMPortAddress[] prmPortAddress = new PRMPortAddress[0];
	public PRMCLPRClass[] prmCLPRClass = new PRMCLPRClass[0];

	public PRMSLPRClass() {
	}

	/**
	 * A copy with its own arrays and its own copies of the cache partitions, so that edits on the
	 * copy leave this one as is.
	 */
	public Object clone() {
		try {
			PRMSLPRClass copy = (PRMSLPRClass) super.clone();
			if (nSSIDAddress != null) {
				copy.nSSIDAddress = nSSIDAddress.clone();
			}
			if (prmCUAddress != null) {
				copy.prmCUAddress = prmCUAddress.clone();
			}
			if (prmPortAddress != null) {
				copy.prmPortAddress = prmPortAddress.clone();
			}
			if (prmCLPRClass != null) {
				copy.prmCLPRClass = new PRMCLPRClass[prmCLPRClass.length];
				for (int i = 0; i < prmCLPRClass.length; i++) {
					copy.prmCLPRClass[i] = (PRMCLPRClass) prmCLPRClass[i].clone();
				}
			}
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
}
