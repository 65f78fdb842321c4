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
}
