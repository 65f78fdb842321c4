package lanvivan.sn2.model.data.volume;

import lanvivan.serverux.dataimpl.CVSgetDVInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoVdevDvInfo<br>
 * <p>
 * Description: SAN2 MODEL VDEV that has volumes defined.<br>
 */
public class SJmoVdevDvInfo extends SJmoVdevIndex implements SJmoData_IF {

	private static final long serialVersionUID = 2686403716153950327L;

	public SJmoVdevDvInfo() {
		super();
	}

	/**
	 * @param rmiData volumes defined in a VDEV
	 * @throws SJmoException null data
	 */
	public SJmoVdevDvInfo(CVSgetDVInfo rmiData) throws SJmoException {
		this();
		if (null == rmiData) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoVdevDvInfo", "SJmoVdevDvInfo");
		}
		setVdevIndex(rmiData.getIFB4(), rmiData.getIPG(), rmiData.getIVDEV());
	}
}
