package lanvivan.sn2.model.data.group;

import lanvivan.serverux.dataimpl.POOLgetPoolCLPRInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoPoolCLPRInfo<br>
 * <p>
 * Description: SAN2 MODEL pool whose pool volumes have CLPRs.<br>
 */
public class SJmoPoolCLPRInfo extends SJmoPoolIndex implements SJmoData_IF {

	private static final long serialVersionUID = -7395302285401185640L;

	public SJmoPoolCLPRInfo() {
		super();
	}

	/**
	 * @param rmiData CLPRs of the pool volumes of a pool
	 * @throws SJmoException null data
	 */
	public SJmoPoolCLPRInfo(POOLgetPoolCLPRInfo rmiData) throws SJmoException {
		this();
		if (null == rmiData) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoPoolCLPRInfo", "SJmoPoolCLPRInfo");
		}
		setPoolId(rmiData.getSPoolId());
	}
}
