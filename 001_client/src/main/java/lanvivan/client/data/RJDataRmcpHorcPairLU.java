/*
 * Holds the port number, group number and LUN of one RMCPgetHorcPairLU, copied once in the
 * constructor and then only read.
 */
package lanvivan.client.data;

import lanvivan.serverux.dataimpl.RMCPgetHorcPairLU;

/**
 * Return data of RMCP get HORC pair LU -:-
 */
public class RJDataRmcpHorcPairLU {
	int m_PortNo;
	int m_GroupNo;
	int m_LUN;

	public RJDataRmcpHorcPairLU(RMCPgetHorcPairLU getLU) {
		super();
		
		m_PortNo = getLU.PortNo;
		m_GroupNo = getLU.GroupNo;
		m_LUN = getLU.LUN;
	}

	public int getPortNo() {
		return m_PortNo;
	}

	public int getGroupNo() {
		return m_GroupNo;
	}

	public int getLUN() {
		return m_LUN;
	}

}
