package lanvivan.client.data;

import java.util.ArrayList;
import java.util.BitSet;

/**
 * A host group of a port (RJDataLUNSPort): its number and name, host mode, and the WWNs and iSCSI
 * names in it (RJDataWWN / RJDataiSCSI).
 */
public class RJDataLUNSGrp {

	int m_HostGroupID;

	String m_HostGroupName;

	byte m_HostMode;

	String m_HostModeOption;

	BitSet m_LPR;

	String m_iSCSITargetName = "";

	String m_iSCSITargetNickName = "";

	ArrayList m_WWNList = new ArrayList();

	ArrayList m_iSCSIList = new ArrayList();

	public RJDataLUNSGrp(int hostGroupID, String hostGroupName) {
		m_HostGroupID = hostGroupID;
		m_HostGroupName = hostGroupName;
	}

	public int getHostGroupID() {
		return m_HostGroupID;
	}

	public String getHostGroupName() {
		return m_HostGroupName;
	}

	public ArrayList getWWNList() {
		return m_WWNList;
	}

	public ArrayList getiSCSIList() {
		return m_iSCSIList;
	}
}
