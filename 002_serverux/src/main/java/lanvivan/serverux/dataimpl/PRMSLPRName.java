package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Number and name of one storage partition, and the names of its cache partitions.
 */
public class PRMSLPRName implements Serializable {

	public short nID;
	public String strName;
	public PRMCLPRName[] prmCLPRName = new PRMCLPRName[0];

	public PRMSLPRName() {
	}
}
