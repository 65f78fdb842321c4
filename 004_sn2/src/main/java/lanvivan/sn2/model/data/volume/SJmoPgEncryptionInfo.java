package lanvivan.sn2.model.data.volume;

import lanvivan.serverux.dataimpl.CVSgetPGEncryptionInfoEx;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoPgEncryptionInfo<br>
 * <p>
 * Description: SAN2 MODEL encryption of one parity group (1: encrypted, 0: not).<br>
 */
public class SJmoPgEncryptionInfo extends SJmoPgIndex implements SJmoData_IF {

	private static final long serialVersionUID = -4938800372265813512L;

	private int iEncrypt = -1;

	public SJmoPgEncryptionInfo() {
		super();
	}

	/**
	 * @param rmiData encryption state of a parity group
	 * @throws SJmoException null data
	 */
	public SJmoPgEncryptionInfo(CVSgetPGEncryptionInfoEx rmiData) throws SJmoException {
		this();
		if (null == rmiData) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoPgEncryptionInfo", "SJmoPgEncryptionInfo");
		}
		setFB4(rmiData.getIFB4());
		setPG(rmiData.getIPG());
		iEncrypt = rmiData.iEncrypt;
	}

	public int getEncrypt() {
		return iEncrypt;
	}
}
