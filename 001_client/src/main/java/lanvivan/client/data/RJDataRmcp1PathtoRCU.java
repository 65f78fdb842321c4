/*
 * Copies one MCU-to-RCU path from RMCP1PathtoRCU, its two port numbers, link address and path
 * status, into fields that only the getters read.
 */
package lanvivan.client.data;

import lanvivan.serverux.dataimpl.RMCP1PathtoRCU;

/**
 * Return data of RMCP1PathtoRCU -:-
 */
public class RJDataRmcp1PathtoRCU {
	int m_MCUPortNo;
	int m_RCUPortNo;
	int m_LinkAdr;
	int m_PathStatus;

	/**
	 * A null data throws NullPointerException.
	 */
	public RJDataRmcp1PathtoRCU(RMCP1PathtoRCU data) {
		super();
		m_MCUPortNo = data.MCUPortNo;
		m_RCUPortNo = data.RCUPortNo;
		m_LinkAdr = data.LinkAdr;
		m_PathStatus = data.PathStatus;
	}

	public int getMCUPortNo() {
		return m_MCUPortNo;
	}

	public int getRCUPortNo() {
		return m_RCUPortNo;
	}

	public int getLinkAdr() {
		return m_LinkAdr;
	}

	public int getPathStatus() {
		return m_PathStatus;
	}
}
