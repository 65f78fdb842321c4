package lanvivan.sn2.model.data.system;

import lanvivan.serverux.dataimpl.PRMCLPRClass;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * <p>
 * Title: SJmoClprInfo<br>
 * <p>
 * Description: SAN2 MODEL cache partition (CLPR).<br>
 */
public class SJmoClprInfo extends SJmoClprIndex implements SJmoData_IF {

	private static final long serialVersionUID = 6216430990427815023L;

	public SJmoClprInfo() {
		super();
	}

	/**
	 * @param rmiData cache partition
	 * @throws SJmoException null data
	 */
	public SJmoClprInfo(PRMCLPRClass rmiData) throws SJmoException {
		this();
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoClprInfo", "SJmoClprInfo");
		}
		setSClpr(rmiData.nID);
	}
}
