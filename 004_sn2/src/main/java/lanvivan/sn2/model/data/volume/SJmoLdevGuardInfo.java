package lanvivan.sn2.model.data.volume;

import lanvivan.serverux.dataimpl.DGD_ODGDgetLdevGuard;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoLdevGuardInfo<br>
 * <p>
 * Description: SAN2 MODEL guard attribute of one LDEV (0x80 read/write, 0x81 protect, 0x82 read
 * only).<br>
 */
public class SJmoLdevGuardInfo extends SJmoLdevIndex implements SJmoData_IF {

	private static final long serialVersionUID = 2047936508412519113L;

	private byte byLdevGuardStatus = -1;

	public SJmoLdevGuardInfo() {
		super();
	}

	/**
	 * @param rmiData guard attributes of the LDEVs of one CU
	 * @param iLdev LDEV number in the CU
	 * @throws SJmoException null data
	 */
	public SJmoLdevGuardInfo(DGD_ODGDgetLdevGuard rmiData, int iLdev) throws SJmoException {
		this();
		if (null == rmiData) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoLdevGuardInfo", "SJmoLdevGuardInfo");
		}
		setLdevIndex(rmiData.getSLDKC(), rmiData.getSCU(), (short) iLdev);
		byLdevGuardStatus = rmiData.getByGuard(iLdev);
	}

	public byte getByLdevGuardStatus() {
		return byLdevGuardStatus;
	}

	public void setByLdevGuardStatus(byte byLdevGuardStatus) {
		this.byLdevGuardStatus = byLdevGuardStatus;
	}
}
