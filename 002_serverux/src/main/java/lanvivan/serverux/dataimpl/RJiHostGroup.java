/*
 * Holds one host group of a port as public fields behind read-only getters, so its values reach
 * callers through the common host-group interface.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiHostGroup;
import lanvivan.common.Robj_interface_RJiWWN;

/**
 * One host group of a port: its ID, nickname, host mode and WWNs.
 */
public class RJiHostGroup implements Serializable, Robj_interface_RJiHostGroup {

	public short sHostgroupID;
	public String strHostgroupNickName;
	public byte byHostMode;
	/**
	 * Starts empty, not null, so a host group with no WWNs can be looped over without a null
	 * check.
	 */
	public Robj_interface_RJiWWN[] objWWN = new Robj_interface_RJiWWN[0];

	public RJiHostGroup() {
	}

	public short getSHostgroupID() {
		return sHostgroupID;
	}

	public String getStrHostgroupNickName() {
		return strHostgroupNickName;
	}

	public byte getByHostMode() {
		return byHostMode;
	}

	public Robj_interface_RJiWWN[] getObjWWN() {
		return objWWN;
	}
}
