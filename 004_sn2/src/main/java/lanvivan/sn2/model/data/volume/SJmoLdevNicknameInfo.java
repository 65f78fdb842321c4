package lanvivan.sn2.model.data.volume;

import lanvivan.common.Robj_interface_RJiResourceName;
import lanvivan.serverux.dataimpl.RJiResourceName;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoLdevNicknameInfo<br>
 * <p>
 * Description: SAN2 MODEL name of one LDEV (resource name of type 1, numbered by LDEV ID).<br>
 */
public class SJmoLdevNicknameInfo extends SJmoLdevIndex implements SJmoData_IF {

	private static final long serialVersionUID = 6052917763845512230L;

	private String strNickname = "";

	public SJmoLdevNicknameInfo() {
		super();
	}

	/**
	 * @param rmiData resource name of an LDEV
	 * @throws SJmoException null data
	 */
	public SJmoLdevNicknameInfo(Robj_interface_RJiResourceName rmiData) throws SJmoException {
		this();
		if (!(rmiData instanceof RJiResourceName)) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoLdevNicknameInfo", "SJmoLdevNicknameInfo");
		}
		RJiResourceName name = (RJiResourceName) rmiData;
		setLdevIndex((short) ((name.iNumber >> 16) & 0xff), (short) ((name.iNumber >> 8) & 0xff), (short) (name.iNumber & 0xff));
		if (null != name.strName) {
			strNickname = name.strName;
		}
	}

	public String getStrNickname() {
		return strNickname;
	}

	public void setStrNickname(String strNickname) {
		this.strNickname = strNickname;
	}
}
