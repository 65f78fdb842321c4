package lanvivan.sn2.model.data.ownership;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <p>
 * Title: SJmoMPBladeInfo<br>
 * <p>
 * Description: SAN2 MODEL MP blade: its number and name.<br>
 */
public class SJmoMPBladeInfo extends SJmoModelData_Base {

	private static final long serialVersionUID = -2885035283407735610L;

	private int iMpBladeId = -1;

	private String strMpBladeName = "";

	public SJmoMPBladeInfo() {
		super();
	}

	public SJmoMPBladeInfo(int iMpBladeId, String strMpBladeName) {
		this();
		this.iMpBladeId = iMpBladeId;
		this.strMpBladeName = strMpBladeName;
	}

	public int getMpBladeId() {
		return iMpBladeId;
	}

	public String getMpBladeName() {
		return strMpBladeName;
	}
}
