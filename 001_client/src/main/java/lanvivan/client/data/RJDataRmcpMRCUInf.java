/*
 * Wraps an RMCPgetMRCU response as one RJDataRmcpMRCUofCU per CUPath entry, plus a separate
 * wrapper for the free-CU path, whose raw object is also kept.
 */
package lanvivan.client.data;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RMCPgetMRCU;
import lanvivan.serverux.dataimpl.RMCPgetMRCUofFreeCU;

/**
 * Return data of RMCPget MRCU Setting -:-
 */
public class RJDataRmcpMRCUInf {

	/* Return Data */
	RJDataRmcpMRCUofCU m_FreeCUInf; // free cu
	RMCPgetMRCUofFreeCU m_FreeCUPath; // free cu path
	ArrayList m_RmcpMRCUofCUList;
	
	public RJDataRmcpMRCUInf(RMCPgetMRCU getMRCU) {
		super();
		m_RmcpMRCUofCUList = new ArrayList();
		
		m_FreeCUPath = getMRCU.FreeCUPath;
		// Uses the free-CU constructor, which takes no CU number.
		m_FreeCUInf = new RJDataRmcpMRCUofCU(getMRCU.FreeCUPath);		
		
		MakeData(getMRCU);
	}

	public RMCPgetMRCUofFreeCU getFreeCUPath() {
		return m_FreeCUPath;
	}

	public RJDataRmcpMRCUofCU getFreeCUInf() {
		return m_FreeCUInf;
	}

	public ArrayList getRmcpMRCUofCUList() {
		return m_RmcpMRCUofCUList;
	}

	/**
	 * Make Data
	 * @param getMRCU
	 */
	private void MakeData(RMCPgetMRCU getMRCU) {
		RJDataRmcpMRCUofCU dataRmcpMRCUofCU = null;
		for(int i = 0; getMRCU.CUPath.length > i; i++) {
			// Passes the array index as the CU number, so list position and CU number match.
			dataRmcpMRCUofCU = new RJDataRmcpMRCUofCU(getMRCU.CUPath[i], i);
			m_RmcpMRCUofCUList.add(dataRmcpMRCUofCU);
		}
	}
}
