package lanvivan.client.data;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RMCPgetMRCUofCU;
import lanvivan.serverux.dataimpl.RMCPgetMRCUofFreeCU;

/**
 * Return data of RMCP get MRCU of Path -:-
 */
public class RJDataRmcpMRCUofCU {
	int m_NumofMCU;
	int m_NumofRCU;
	ArrayList m_MCUList; // RMCP1MCU
	ArrayList m_RCUList;// RMCP1RCU

	/**
	 * cuNo is stamped on every MCU and RCU built; MCUInfo and RCUInfo must be non-null here,
	 * unlike the free-CU path.
	 */
	public RJDataRmcpMRCUofCU(RMCPgetMRCUofCU getMRCUofCU, int cuNo) {
		super();
		m_MCUList = new ArrayList();
		m_RCUList = new ArrayList();

		m_NumofMCU = getMRCUofCU.NumofMCU;
		m_NumofRCU = getMRCUofCU.NumofRCU;
		MakeData(getMRCUofCU, cuNo);
	}

	/**
	 * Free Cu
	 * @param getMRCUofFreeCU
	 */
	public RJDataRmcpMRCUofCU(RMCPgetMRCUofFreeCU getMRCUofFreeCU) {
		super();
		m_MCUList = new ArrayList();
		m_RCUList = new ArrayList();
		
		// m_NumofMCU is not taken from the server object; MakeFreeCUData counts it after
		// duplicates are removed.
		m_NumofRCU = getMRCUofFreeCU.NumofRCU;
		
		MakeFreeCUData(getMRCUofFreeCU);
	}

	/**
	 * Num of MCU
	 * @return
	 */
	public int getNumofMCU() {
		return m_NumofMCU;
	}

	/**
	 * Num of RCU
	 * @return
	 */
	public int getNumofRCU() {
		return m_NumofRCU;
	}

	/**
	 * Loops in this class read only the first m_NumofRCU entries of m_RCUList, so keep this count
	 * no larger than the list size.
	 */
	public void setNumofRCU(int numofRCU) {
		this.m_NumofRCU = numofRCU;
	}
	/**
	 * MCU List
	 * @return
	 */
	public ArrayList getMCUList() {
		return m_MCUList;
	}

	/**
	 * RCU List
	 * @return
	 */
	public ArrayList getRCUList() {
		return m_RCUList;
	}

	/**
	 * Make Data
	 * @param getMRCUofCU
	 * @param cuNo
	 */
	private void MakeData(RMCPgetMRCUofCU getMRCUofCU, int cuNo) {
		RJDataRmcp1MCU getMCU = null;
		for(int i = 0; getMRCUofCU.MCUInfo.length > i; i++) {
			getMCU = new RJDataRmcp1MCU(getMRCUofCU.MCUInfo[i]);
			getMCU.setMyCUNo(cuNo);
			m_MCUList.add(getMCU);
		}

		RJDataRmcp1RCU getRCU = null;
		for(int i = 0; getMRCUofCU.RCUInfo.length > i; i++) {
			getRCU = new RJDataRmcp1RCU(getMRCUofCU.RCUInfo[i]);
			getRCU.setMyCUNo(cuNo);
			m_RCUList.add(getRCU);
		}

	}

	/**
	 * Make Data for Free CU
	 * @param getMRCUofFreeCU
	 */
	private void MakeFreeCUData(RMCPgetMRCUofFreeCU getMRCUofFreeCU) {
		RJDataRmcp1MCU getMCU = null;
		int numOfMCU = 0;
		// A null MCUInfo or RCUInfo counts as empty.
		if (getMRCUofFreeCU.MCUInfo != null) {
			for (int i = 0; getMRCUofFreeCU.MCUInfo.length > i; i++) {
				getMCU = new RJDataRmcp1MCU(getMRCUofFreeCU.MCUInfo[i]);
				// skip MCUs already in the list
				boolean isSameData = false;
				for (int j = 0; j < m_MCUList.size(); j++) {
					RJDataRmcp1MCU tmpMCU = (RJDataRmcp1MCU) m_MCUList.get(j);
					// MCUs are equal when their SN, RCUID, controller ID, LDKC and pair LDKC all
					// match; the first one kept wins. For example, three entries with two alike
					// leave m_NumofMCU at 2.
					if (tmpMCU.getSN().equals(getMCU.getSN())
							&& tmpMCU.getRCUID() == getMCU.getRCUID()
							&& tmpMCU.getControllerID() == getMCU.getControllerID()
							&& tmpMCU.getLDKC() == getMCU.getLDKC()
							&& tmpMCU.getPairLDKC() == getMCU.getPairLDKC()) {
						isSameData = true;
						break;
					}
				}
				if (!isSameData) {
					m_MCUList.add(getMCU);
					numOfMCU++;
				}			
			}
		}
		m_NumofMCU = numOfMCU;

		RJDataRmcp1RCU getRCU = null;
		if (getMRCUofFreeCU.RCUInfo != null) {
			for (int i = 0; getMRCUofFreeCU.RCUInfo.length > i; i++) {
				getRCU = new RJDataRmcp1RCU(getMRCUofFreeCU.RCUInfo[i]);
				m_RCUList.add(getRCU);
			}
		}
	}

	/**
	 * Returns true if any RCU has at least one failed path.
	 * @return true if a failed path exists
	 */
	public boolean isFailedPathExists() {
		boolean isExists = false;
		// Uses m_NumofRCU rather than the list size; a count above the size throws
		// IndexOutOfBoundsException.
		for (int i = 0; i < m_NumofRCU; i++) {
			if (((RJDataRmcp1RCU)m_RCUList.get(i)).isFailedPathExists()) {
				isExists = true;
				break;
			}
		}
		return isExists;
	}

	/**
	 * Returns true if any RCU with the given LDKC has at least one failed path.
	 * @return true if a failed path exists
	 */
	public boolean isFailedPathExists(int remote) {
		boolean isExists = false;
		for (int i = 0; i < m_NumofRCU; i++) {
			RJDataRmcp1RCU rcu = (RJDataRmcp1RCU)m_RCUList.get(i);
			if (remote != rcu.getLDKC()) {
				continue;
			}
			
			if (rcu.isFailedPathExists()) {
				isExists = true;
				break;
			}
		}
		return isExists;
	}

	/**
	 * Returns the first free RCU (CUFree 1) that matches all five keys, or null. sn must match an
	 * RCU with a non-null SN.
	 */
	public RJDataRmcp1RCU getCUFreeRCU(String sn, int rcuID, int ctrlID, short ldkc,  short pairldkc) {
		RJDataRmcp1RCU retRCU = null;
		RJDataRmcp1RCU tmpRCU = null;
		for (int i = 0; i < m_NumofRCU; i++) {
			tmpRCU = (RJDataRmcp1RCU)m_RCUList.get(i);
			if (ldkc != tmpRCU.getLDKC()) continue;
			if (pairldkc != tmpRCU.getPairLDKC()) continue;
			if (1/*free*/ != tmpRCU.getCUFree()) continue;
			if (!tmpRCU.getSN().equals(sn)) continue;
			if (rcuID != tmpRCU.getRCUID()) continue;
			if (ctrlID != tmpRCU.getControllerID()) continue;
			retRCU = tmpRCU;
			break;
		}
		return retRCU;
	}

	/**
	 * Replaces the list without updating m_NumofRCU; callers should set the count as well.
	 */
	public void setRcuList(ArrayList rcuList) {
		m_RCUList = rcuList;
	}
	
}
