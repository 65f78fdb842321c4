/*
 * Builds a host group's data from a remote host group object. The index comes from the port
 * argument and the group ID, the nickname and host mode are copied, and each WWN becomes an
 * SJmoWwn. The constructor does not read the host mode display name or the option bits, so they
 * keep their defaults until set. clone gives the copy its own option bits and WWN list, but the
 * SJmoWwn elements stay shared.
 */
package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;
import java.util.BitSet;

import lanvivan.common.Robj_interface_RJiHostGroup;
import lanvivan.common.Robj_interface_RJiWWN;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Host group of a port: nickname, host mode, host mode options and the WWNs registered to it.
 */
public class SJmoHostGroupInfo extends SJmoHostGroupIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private String strHostgroupNickName = "";

	private byte byHostMode = -1;

	private String strHostModeDisplayName = "";

	private BitSet btOption = new BitSet();

	private ArrayList<SJmoWwn> alHostGroupWwn = new ArrayList<SJmoWwn>();

	public SJmoHostGroupInfo() {
		super();
	}

	public SJmoHostGroupInfo(short sPort, Robj_interface_RJiHostGroup rmiData) {
		super();
		setHostGroupIndex(sPort, rmiData.getSHostgroupID());
		// A null nickname leaves the default empty string, so this path never stores null in the
		// field.
		if (null != rmiData.getStrHostgroupNickName()) {
			setStrHostgroupNickName(rmiData.getStrHostgroupNickName());
		}
		setByHostMode(rmiData.getByHostMode());
		// A null WWN array leaves the list empty; otherwise the WWNs are added in the order the
		// array gives them.
		if (null != rmiData.getObjWWN()) {
			for (Robj_interface_RJiWWN rmiWwn : rmiData.getObjWWN()) {
				alHostGroupWwn.add(new SJmoWwn(rmiWwn));
			}
		}
	}

	public Object clone() throws CloneNotSupportedException {
		SJmoHostGroupInfo retObj = (SJmoHostGroupInfo) super.clone();
		retObj.setBtOption((BitSet) btOption.clone());
		retObj.setAlHostGroupWwn(new ArrayList<SJmoWwn>(alHostGroupWwn));
		return retObj;
	}

	public String getStrHostgroupNickName() {
		return strHostgroupNickName;
	}

	public void setStrHostgroupNickName(String strHostgroupNickName) {
		this.strHostgroupNickName = strHostgroupNickName;
	}

	public byte getByHostMode() {
		return byHostMode;
	}

	public void setByHostMode(byte byHostMode) {
		this.byHostMode = byHostMode;
	}

	public String getStrHostModeDisplayName() {
		return strHostModeDisplayName;
	}

	public void setStrHostModeDisplayName(String strHostModeDisplayName) {
		this.strHostModeDisplayName = strHostModeDisplayName;
	}

	public BitSet getBtOption() {
		return btOption;
	}

	public void setBtOption(BitSet btOption) {
		this.btOption = btOption;
	}

	public ArrayList<SJmoWwn> getAlHostGroupWwn() {
		return alHostGroupWwn;
	}

	public void setAlHostGroupWwn(ArrayList<SJmoWwn> alHostGroupWwn) {
		this.alHostGroupWwn = alHostGroupWwn;
	}
}
