package lanvivan.sn2.model.data.ownership;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * <p>
 * Title: SJmoMPBladeInfo<br>
 * <p>
 * Description: SAN2 MODEL MP blade: its number and name.<br>
 */
public class SJmoMPBladeInfo extends SJmoModelData_Base implements SJmoKeyValueDefine_IF {

	private static final long serialVersionUID = -2885035283407735610L;

	private int iMpBladeId = -1;

	private String strMpBladeName = "";

	public SJmoMPBladeInfo() {
		super();
	}

	/**
	 * @param rmiData MP blade (Id, Name)
	 * @throws SanDataException a value is missing
	 */
	public SJmoMPBladeInfo(SanObject rmiData) throws SanDataException {
		this();
		iMpBladeId = rmiData.getInt("Id");
		strMpBladeName = rmiData.getString("Name");
	}

	public int getMpBladeId() {
		return iMpBladeId;
	}

	public String getMpBladeName() {
		return strMpBladeName;
	}
}
