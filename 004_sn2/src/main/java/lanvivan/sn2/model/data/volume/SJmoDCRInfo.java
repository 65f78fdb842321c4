package lanvivan.sn2.model.data.volume;

import lanvivan.common.Robj_interface_DCRgetAllDCRInfo;
import lanvivan.serverux.dataimpl.DCRgetAllDCRInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoDCRInfo<br>
 * <p>
 * Description: SAN2 MODEL LDEV that has a cache residency area.<br>
 */
public class SJmoDCRInfo extends SJmoLdevIndex implements SJmoData_IF {

	private static final long serialVersionUID = 903215497284620743L;

	public SJmoDCRInfo() {
		super();
	}

	/**
	 * @param rmiData cache residency area of an LDEV
	 * @throws SJmoException null data
	 */
	public SJmoDCRInfo(Robj_interface_DCRgetAllDCRInfo rmiData) throws SJmoException {
		this();
		if (!(rmiData instanceof DCRgetAllDCRInfo)) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoDCRInfo", "SJmoDCRInfo");
		}
		DCRgetAllDCRInfo dcr = (DCRgetAllDCRInfo) rmiData;
		setLdevIndex(dcr.getSLDKC(), dcr.getSCU(), dcr.getSLDEV());
	}
}
