package lanvivan.sn2.model.data.system;

import lanvivan.serverux.dataimpl.DISKgetSubsystemInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoSubsystemInfo<br>
 * <p>
 * Description: SAN2 MODEL identity of the storage system: serial number and product name.<br>
 */
public class SJmoSubsystemInfo extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 8852164702537722961L;

	/** digits of the serial number, zeros added in front */
	private static final int SN_DIGIT = 5;

	private int iDKCSerialNumber = -1;

	private String strDKCProductName = "";

	public SJmoSubsystemInfo() {
		super();
	}

	/**
	 * @param rmiData identity of the storage system
	 * @throws SJmoException null data
	 */
	public SJmoSubsystemInfo(DISKgetSubsystemInfo rmiData) throws SJmoException {
		this();
		if (null == rmiData) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoSubsystemInfo", "SJmoSubsystemInfo");
		}
		iDKCSerialNumber = rmiData.nDKCSerialNumber;
		if (null != rmiData.strDKCProductName) {
			strDKCProductName = rmiData.strDKCProductName;
		}
	}

	/**
	 * @return serial number
	 */
	public String getDKCSNString() {
		return Integer.toString(iDKCSerialNumber);
	}

	/**
	 * @return serial number of SN_DIGIT digits, zeros added in front
	 */
	public String getDKCSNAddString() {
		StringBuilder buf = new StringBuilder(getDKCSNString());
		while (buf.length() < SN_DIGIT) {
			buf.insert(0, '0');
		}
		return buf.toString();
	}

	public String getStrDKCProductName() {
		return strDKCProductName;
	}
}
