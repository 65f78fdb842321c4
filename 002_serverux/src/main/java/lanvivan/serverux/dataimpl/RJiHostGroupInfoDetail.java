package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJiHostGroup;
import lanvivan.common.Robj_interface_RJiHostGroupInfoDetail;

/**
 * The host groups of one port.
 */
public class RJiHostGroupInfoDetail extends RJiPortIndex implements Robj_interface_RJiHostGroupInfoDetail {

	public Robj_interface_RJiHostGroup[] objHostGroup = new Robj_interface_RJiHostGroup[0];

	public RJiHostGroupInfoDetail() {
	}

	public Robj_interface_RJiHostGroup[] getObjHostGroup() {
		return objHostGroup;
	}

	/** A detail below the port level is equal only to itself, not to its port's index. */
	public boolean equals(Object obj) {
		return this == obj;
	}

	public int hashCode() {
		return System.identityHashCode(this);
	}
}
