package lanvivan.sn2.model.data.group;

import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * <p>
 * Title: SJmoPoolNameInfo<br>
 * <p>
 * Description: SAN2 MODEL name of one pool.<br>
 */
public class SJmoPoolNameInfo extends SJmoPoolIndex implements SJmoData_IF {

	private static final long serialVersionUID = 2971085623302418519L;

	private String strName = "";

	public SJmoPoolNameInfo() {
		super();
	}

	public String getStrName() {
		return strName;
	}

	public void setStrName(String strName) {
		this.strName = strName;
	}
}
