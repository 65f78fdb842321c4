package lanvivan.sn2.model.data.volume;

import lanvivan.serverux.dataimpl.LUNMgetUUID;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoLdevUuidInfo<br>
 * <p>
 * Description: SAN2 MODEL UUID of one LDEV ("" when none is set).<br>
 */
public class SJmoLdevUuidInfo extends SJmoLdevIndex implements SJmoData_IF {

	private static final long serialVersionUID = -8409390311548196646L;

	private String strUuid = "";

	public SJmoLdevUuidInfo() {
		super();
	}

	/**
	 * @param rmiData UUID of an LDEV
	 * @throws SJmoException null data
	 */
	public SJmoLdevUuidInfo(LUNMgetUUID rmiData) throws SJmoException {
		this();
		if (null == rmiData) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoLdevUuidInfo", "SJmoLdevUuidInfo");
		}
		setLdevIndex(rmiData.getSLDKC(), rmiData.getSCU(), rmiData.getSLDEV());
		if (null != rmiData.getStrUUID()) {
			strUuid = rmiData.getStrUUID();
		}
	}

	public String getStrUuid() {
		return strUuid;
	}
}
