package lanvivan.sn2.model.data.system;

import lanvivan.serverux.dataimpl.PRMCLPRClass;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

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
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoClprInfo", "SJmoClprInfo");
		}
		setSClpr(rmiData.nID);
	}
}
