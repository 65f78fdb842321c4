package lanvivan.client.data;

import lanvivan.serverux.dataimpl.RMCPgetRCUin1CTG;

/**
 * Return data of RMCPget RCU's in One CTG -:-
 */
public class RJDataRmcpRCUin1CTG {
	String m_SN;
	int m_SSID;
	int m_CUFree;
	int m_RCUID;
	int m_ControllerID;
	int m_PairLDKC;

	
	
	/**
	 * Here PairLDKC is an int, while RJDataRmcp1RCU keeps it as a short; compare them with care.
	 */
	public RJDataRmcpRCUin1CTG(RMCPgetRCUin1CTG getRCUin1CTG) {
		super();

		m_SN = getRCUin1CTG.SN;
		m_SSID = getRCUin1CTG.SSID;
		m_CUFree = getRCUin1CTG.CUFree;
		m_RCUID = getRCUin1CTG.RCUID;
		m_ControllerID = getRCUin1CTG.ControllerID;
		m_PairLDKC = getRCUin1CTG.PairLDKC;
	}


	/**
	 * SN
	 * @return
	 */
	public String getSN() {
		return m_SN;
	}


	/**
	 * SSID
	 * @return
	 */
	public int getSSID() {
		return m_SSID;
	}


	/**
	 * CUFree
	 * @return
	 */
	public int getCUFree() {
		return m_CUFree;
	}


	/**
	 * RCUID
	 * @return
	 */
	public int getRCUID() {
		return m_RCUID;
	}


	/**
	 * ControllerID
	 * @return
	 */
	public int getControllerID() {
		return m_ControllerID;
	}


	/**
	 * PairLDKC
	 * @return
	 */
	public int getPairLDKC() {
		return m_PairLDKC;
	}
	

}
