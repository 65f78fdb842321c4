package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Names of every storage partition and its cache partitions.
 */
public class PRMName implements Serializable {

	public PRMSLPRName[] prmSLPRName = new PRMSLPRName[0];

	public PRMName() {
	}

	/** The name of cache partition iCLPR, or "" when no storage partition holds it. */
	public String getCLPRName(int iCLPR) {
		for (int i = 0; i < prmSLPRName.length; i++) {
			for (int j = 0; j < prmSLPRName[i].prmCLPRName.length; j++) {
				if (prmSLPRName[i].prmCLPRName[j].nID == iCLPR) {
					return prmSLPRName[i].prmCLPRName[j].strName;
				}
			}
		}
		return "";
	}
}
