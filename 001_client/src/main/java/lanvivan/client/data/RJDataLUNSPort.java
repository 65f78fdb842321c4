/*
 * Keeps one port's LUN security data: its RJDataPortInf, a list of RJDataLUNSGrp host groups, and
 * arrays of WWNs and iSCSI names logged in to the port. Host groups are found by a linear search
 * on their ID. The WWN and iSCSI methods find the group first and then search its list by WWN
 * bytes or by iSCSI name. The add methods build the item even when no group has the ID, and then
 * return it without storing it.
 */
package lanvivan.client.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;

import lanvivan.serversx.data.LUNSWWNClass;
import lanvivan.serversx.data.LUNSgetAlliSCSIList;
import lanvivan.serversx.data.LUNSiSCSINameClass;

/**
 * A port of the LUN security data (RJDataLUNS): its host groups (RJDataLUNSGrp) with their WWNs
 * and iSCSI names, and the WWNs and iSCSI names logged in to the port.
 */
public class RJDataLUNSPort {

	RJDataPortInf m_PortInf;

	ArrayList m_GroupList = new ArrayList();

	LUNSWWNClass[] m_LUNSWWNClass;

	LUNSiSCSINameClass[] m_LUNSiSCSINameClass;

	LUNSgetAlliSCSIList m_iSCSINameInfo;

	public RJDataLUNSPort(RJDataPortInf portInf) {
		m_PortInf = portInf;
	}

	public RJDataPortInf getPortInf() {
		return m_PortInf;
	}

	public int getPortID() {
		return m_PortInf.getPortID();
	}

	public ArrayList getLUNSGroupList() {
		return m_GroupList;
	}

	/**
	 * Returns the same host group list as getLUNSGroupList.
	 */
	public ArrayList getLUNSPortList() {
		return m_GroupList;
	}

	/**
	 * Returns the first group with that ID, or null when none has it.
	 */
	public RJDataLUNSGrp getLUNSGroup(int groupID) {
		for (int i = 0; m_GroupList.size() > i; i++) {
			RJDataLUNSGrp grp = (RJDataLUNSGrp) m_GroupList.get(i);
			if (grp.getHostGroupID() == groupID) {
				return grp;
			}
		}
		return null;
	}

	/**
	 * One byte a host group number: 1 where the port has that host group.
	 */
	public byte[] getHostIDList() {
		// The 512 entries cover IDs 0 to 511, and IDs outside that range are skipped. For example,
		// groups 0 and 5 give list[0] = list[5] = 1 and 0 elsewhere.
		byte[] list = new byte[512];
		for (int i = 0; m_GroupList.size() > i; i++) {
			int id = ((RJDataLUNSGrp) m_GroupList.get(i)).getHostGroupID();
			if (id >= 0 && id < list.length) {
				list[id] = 1;
			}
		}
		return list;
	}

	/**
	 * Appends a new group when the ID is missing, so the result is never null and the name is
	 * always updated.
	 */
	public RJDataLUNSGrp changeHostGroup(int groupID, String newHostGroupName) {
		RJDataLUNSGrp grp = getLUNSGroup(groupID);
		if (grp == null) {
			grp = new RJDataLUNSGrp(groupID, newHostGroupName);
			m_GroupList.add(grp);
		}
		grp.m_HostGroupName = newHostGroupName;
		return grp;
	}

	public RJDataLUNSGrp changeiSCSITarget(int groupID, String newiSCSIName, String newiSCSINickName) {
		// Creates or renames the group and uses the nickname as its host group name before setting
		// both target fields.
		RJDataLUNSGrp grp = changeHostGroup(groupID, newiSCSINickName);
		grp.m_iSCSITargetName = newiSCSIName;
		grp.m_iSCSITargetNickName = newiSCSINickName;
		return grp;
	}

	/**
	 * Does nothing when no group has the ID.
	 */
	public void setHostMode(int groupID, byte hostMode, String hostModeOption, BitSet lpr) {
		RJDataLUNSGrp grp = getLUNSGroup(groupID);
		if (grp != null) {
			grp.m_HostMode = hostMode;
			grp.m_HostModeOption = hostModeOption;
			grp.m_LPR = lpr;
		}
	}

	public void delHostGroup(int groupID) {
		RJDataLUNSGrp grp = getLUNSGroup(groupID);
		if (grp != null) {
			m_GroupList.remove(grp);
		}
	}

	public RJDataWWN addWWN(int groupID, byte[] wwn, String nickName) {
		RJDataLUNSGrp grp = getLUNSGroup(groupID);
		// With no matching group, the item is built with a null group and returned without being
		// added anywhere.
		RJDataWWN data = new RJDataWWN(wwn, nickName, grp);
		if (grp != null) {
			grp.getWWNList().add(data);
		}
		return data;
	}

	public RJDataWWN delWWN(int groupID, byte[] wwn) {
		RJDataLUNSGrp grp = getLUNSGroup(groupID);
		// findWWN returns null for a null group, so the remove runs only when both the group and
		// the WWN exist.
		RJDataWWN data = findWWN(grp, wwn);
		if (data != null) {
			grp.getWWNList().remove(data);
		}
		return data;
	}

	public RJDataWWN changeWWN(int groupID, byte[] oldWWN, byte[] newWWN, String nickName) {
		RJDataWWN data = findWWN(getLUNSGroup(groupID), oldWWN);
		if (data != null) {
			data.changeWWN(newWWN, nickName);
		}
		return data;
	}

	private RJDataWWN findWWN(RJDataLUNSGrp grp, byte[] wwn) {
		// Arrays.equals compares the WWN bytes; equals on byte arrays would compare only
		// references.
		for (int i = 0; grp != null && grp.getWWNList().size() > i; i++) {
			RJDataWWN data = (RJDataWWN) grp.getWWNList().get(i);
			if (Arrays.equals(data.getWWN(), wwn)) {
				return data;
			}
		}
		return null;
	}

	public RJDataiSCSI addiSCSIName(int groupID, String nickName, String iSCSIName) {
		RJDataLUNSGrp grp = getLUNSGroup(groupID);
		RJDataiSCSI data = new RJDataiSCSI(iSCSIName, nickName, grp);
		if (grp != null) {
			grp.getiSCSIList().add(data);
		}
		return data;
	}

	public RJDataiSCSI deliSCSIName(int groupID, String iSCSIName) {
		RJDataLUNSGrp grp = getLUNSGroup(groupID);
		RJDataiSCSI data = findiSCSI(grp, iSCSIName);
		if (data != null) {
			grp.getiSCSIList().remove(data);
		}
		return data;
	}

	public RJDataiSCSI changeiSCSIName(int groupID, String oldiSCSIName, String newiSCSIName, String nickName) {
		RJDataiSCSI data = findiSCSI(getLUNSGroup(groupID), oldiSCSIName);
		if (data != null) {
			data.changeiSCSI(newiSCSIName, nickName);
		}
		return data;
	}

	private RJDataiSCSI findiSCSI(RJDataLUNSGrp grp, String iSCSIName) {
		// Stops at once on a null group, so delete and change return null for an unknown group ID.
		for (int i = 0; grp != null && grp.getiSCSIList().size() > i; i++) {
			RJDataiSCSI data = (RJDataiSCSI) grp.getiSCSIList().get(i);
			if (data.getiSCSI().equals(iSCSIName)) {
				return data;
			}
		}
		return null;
	}

	/**
	 * The WWNs logged in to the port, null when they are not known.
	 */
	public LUNSWWNClass[] getLUNSWWNClass() {
		return m_LUNSWWNClass;
	}

	public void delPossessionWWN(byte[] wwn) {
		if (m_LUNSWWNClass == null) {
			return;
		}
		// Rebuilds the array without every entry whose WWN bytes match, so duplicates are all
		// dropped. An absent WWN gives a new array with the same entries.
		ArrayList list = new ArrayList();
		for (int i = 0; m_LUNSWWNClass.length > i; i++) {
			if (!Arrays.equals(m_LUNSWWNClass[i].bWWN, wwn)) {
				list.add(m_LUNSWWNClass[i]);
			}
		}
		m_LUNSWWNClass = (LUNSWWNClass[]) list.toArray(new LUNSWWNClass[0]);
	}

	/**
	 * The iSCSI names logged in to the port, null when they are not known.
	 */
	public LUNSiSCSINameClass[] getLUNSiSCSINameClass() {
		return m_LUNSiSCSINameClass;
	}

	public void setDKCiSCSINameInfo(LUNSgetAlliSCSIList info) {
		m_iSCSINameInfo = info;
	}

	public void delDKCiSCSIName(String iSCSIName) {
		if (m_LUNSiSCSINameClass == null) {
			return;
		}
		ArrayList list = new ArrayList();
		for (int i = 0; m_LUNSiSCSINameClass.length > i; i++) {
			// Calls equals on the argument, so a null iSCSIName throws NullPointerException;
			// entries whose name is null are kept.
			if (!iSCSIName.equals(m_LUNSiSCSINameClass[i].striSCSIName)) {
				list.add(m_LUNSiSCSINameClass[i]);
			}
		}
		m_LUNSiSCSINameClass = (LUNSiSCSINameClass[]) list.toArray(new LUNSiSCSINameClass[0]);
	}
}
