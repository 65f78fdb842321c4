/*
 * Holds one disk controller's MP blades in a list that getMPBladeInfo returns live. There is no
 * setter, so callers add blades through that list.
 */
package lanvivan.sn2.model.data.ownership;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.util.SJmoDataUtility;

/**
 * <p>
 * Title: SJmoDKCInfo<br>
 * <p>
 * Description: SAN2 MODEL disk controller and its MP blades.<br>
 */
public class SJmoDKCInfo extends SJmoModelData_Base {

	private static final long serialVersionUID = 6609716120331590348L;

	private ArrayList<SJmoMPBladeInfo> alMPBladeInfo = new ArrayList<SJmoMPBladeInfo>();

	public SJmoDKCInfo() {
		super();
	}

	public ArrayList<SJmoMPBladeInfo> getMPBladeInfo() {
		return alMPBladeInfo;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		SJmoDKCInfo retObj = (SJmoDKCInfo) super.clone();
		// The clone takes the list returned by SJmoDataUtility.alDeepCopy instead of keeping this
		// object's list field.
		retObj.alMPBladeInfo = SJmoDataUtility.alDeepCopy(alMPBladeInfo);
		return retObj;
	}
}
