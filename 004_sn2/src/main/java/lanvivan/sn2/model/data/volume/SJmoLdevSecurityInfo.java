package lanvivan.sn2.model.data.volume;

import lanvivan.serverux.dataimpl.DKCgetLDEVSecurityInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoLdevSecurityInfo<br>
 * <p>
 * Description: SAN2 MODEL volume security of one LDEV (1: protected).<br>
 */
public class SJmoLdevSecurityInfo extends SJmoLdevIndex implements SJmoData_IF {

	private static final long serialVersionUID = -1866380213270370529L;

	private byte byLdevSecurity = -1;

	public SJmoLdevSecurityInfo() {
		super();
	}

	/**
	 * @param rmiData security state of an LDEV
	 * @throws SJmoException null data
	 */
	public SJmoLdevSecurityInfo(DKCgetLDEVSecurityInfo rmiData) throws SJmoException {
		this();
		if (null == rmiData) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoLdevSecurityInfo", "SJmoLdevSecurityInfo");
		}
		setLdevIndex(rmiData.getSLDKC(), rmiData.getSCU(), rmiData.getSLDEV());
		byLdevSecurity = rmiData.byLDEVSecurity;
	}

	public byte getByLdevSecurity() {
		return byLdevSecurity;
	}
}
