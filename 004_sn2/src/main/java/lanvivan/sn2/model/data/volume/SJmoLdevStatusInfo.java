package lanvivan.sn2.model.data.volume;

import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoLdevStatusInfo<br>
 * <p>
 * Description: SAN2 MODEL status of one LDEV.<br>
 */
public class SJmoLdevStatusInfo extends SJmoLdevIndex implements SJmoData_IF {

	private static final long serialVersionUID = 7520949127394381120L;

	private byte byLDEVStatus = -1;

	public SJmoLdevStatusInfo() {
		super();
	}

	/**
	 * @param rmiData status of an LDEV
	 * @throws SJmoException null data
	 */
	public SJmoLdevStatusInfo(LUNMgetLDEVStatus rmiData) throws SJmoException {
		this();
		if (null == rmiData) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoLdevStatusInfo", "SJmoLdevStatusInfo");
		}
		setLdevIndex(rmiData.getSLDKC(), rmiData.getSCU(), rmiData.getSLDEV());
		byLDEVStatus = rmiData.getByLDEVStatus();
	}

	public byte getLDEVStatus() {
		return byLDEVStatus;
	}
}
