package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One storage partition (SLPR): its number, name, key, login limit, SSIDs, CUs, ports and cache
 * partitions.
 */
public class PRMSLPRClass implements Serializable {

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
}
