package lanvivan.client.data;

import java.util.ArrayList;

import lanvivan.serversx.data.CVSgetSSIDInfo;

/**
 * The subsystem IDs (SSIDs) of the volume data (RJDataCVS): those the SVP reported and those set
 * since, a cluster, SSID, LDEV and RAID type each.
 */
public class RJDataSubSystem {

	CVSgetSSIDInfo m_SSIDInfo;

	ArrayList m_SSIDList = new ArrayList();

	public RJDataSubSystem(CVSgetSSIDInfo in) {
		m_SSIDInfo = in;
	}

	public void setSubSystemID(int cluster, int ssidno, int ldev, int subguid) {
		m_SSIDList.add(new int[] { cluster, ssidno, ldev, subguid });
	}

	public boolean IsSSID(int cluster, int ssid) {
		for (int i = 0; m_SSIDList.size() > i; i++) {
			int[] id = (int[]) m_SSIDList.get(i);
			if (id[0] == cluster && id[1] == ssid) {
				return true;
			}
		}
		return false;
	}
}
