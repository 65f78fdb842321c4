package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Number and name of one cache partition.
 */
public class PRMCLPRName implements Serializable {

	public short nID;
	public String strName;

	public PRMCLPRName() {
	}
}
