/*
 * Holds the host groups of one port under the port's index, in a live list that callers fill
 * through the getter or replace through the setter.
 */
package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;

import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Host groups of a port.
 */
public class SJmoPortHostGroupInfo extends SJmoPortIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private ArrayList<SJmoHostGroupInfo> alPortHostGroup = new ArrayList<SJmoHostGroupInfo>();

	public SJmoPortHostGroupInfo() {
		super();
	}

	public Object clone() throws CloneNotSupportedException {
		SJmoPortHostGroupInfo retObj = (SJmoPortHostGroupInfo) super.clone();
		// The copy gets its own list, so adding or removing groups on it does not affect this
		// object, but both lists hold the same SJmoHostGroupInfo instances.
		retObj.setAlPortHostGroup(new ArrayList<SJmoHostGroupInfo>(alPortHostGroup));
		return retObj;
	}

	public ArrayList<SJmoHostGroupInfo> getAlPortHostGroup() {
		return alPortHostGroup;
	}

	public void setAlPortHostGroup(ArrayList<SJmoHostGroupInfo> alPortHostGroup) {
		this.alPortHostGroup = alPortHostGroup;
	}
}
