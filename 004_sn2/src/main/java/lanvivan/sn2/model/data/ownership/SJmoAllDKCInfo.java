/*
 * Holds the disk controllers of the storage system in a list that getDKCInfo returns live. There
 * is no setter, so callers fill the list through the getter.
 */
package lanvivan.sn2.model.data.ownership;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;

/**
 * <p>
 * Title: SJmoAllDKCInfo<br>
 * <p>
 * Description: SAN2 MODEL disk controllers of the storage system.<br>
 */
public class SJmoAllDKCInfo extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1925386407166843154L;

	private ArrayList<SJmoDKCInfo> alDKCInfo = new ArrayList<SJmoDKCInfo>();

	public SJmoAllDKCInfo() {
		super();
	}

	public ArrayList<SJmoDKCInfo> getDKCInfo() {
		return alDKCInfo;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		SJmoAllDKCInfo retObj = (SJmoAllDKCInfo) super.clone();
		// The clone takes the list returned by SJmoDataUtility.alDeepCopy instead of keeping this
		// object's list field.
		retObj.alDKCInfo = SJmoDataUtility.alDeepCopy(alDKCInfo);
		return retObj;
	}
}
