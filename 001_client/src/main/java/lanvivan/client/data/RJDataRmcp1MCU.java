package lanvivan.client.data;

import lanvivan.serverux.dataimpl.RMCPget1RCU;

/**
 * Return data of RMCPget one MCU (an MCU row of RMCPgetMRCUofCU) -:-
 */
public class RJDataRmcp1MCU {
	String m_SN;
	short m_LDKC;
	short m_PairLDKC;
	int m_CUNo;
	int[] m_SSIDs;
	int m_ControllerID;
	int m_CUFree;
	int m_RCUID;
	int m_MyCUNo;

	public RJDataRmcp1MCU(RMCPget1RCU data) {
		super();
		m_SN = data.SN;
		m_LDKC = data.getLDKC();
		m_PairLDKC = data.getPairLDKC();
		m_CUNo = data.CUNo;
		m_SSIDs = data.SSID;
		m_ControllerID = data.ControllerID;
		m_CUFree = data.CUFree;
		m_RCUID = data.RCUID;
		m_MyCUNo = 0;
	}

	public String getSN() {
		return m_SN;
	}

	public short getLDKC() {
		return m_LDKC;
	}

	public short getPairLDKC() {
		return m_PairLDKC;
	}

	public int getCUNo() {
		return m_CUNo;
	}

	public int getControllerID() {
		return m_ControllerID;
	}


	public int getRCUID() {
		return m_RCUID;
	}

	public int getMyCUNo() {
		return m_MyCUNo;
	}

	/**
	 * The first SSID of the MCU, 0 when it has none.
	 */
	public int getSSID() {
		if (m_SSIDs == null || m_SSIDs.length == 0) {
			return 0;
		}
		return m_SSIDs[0];
	}

	/**
	 * Set by the owning RJDataRmcpMRCUofCU to the CU index it was built under.
	 */
	public void setMyCUNo(int cuNo) {
		m_MyCUNo = cuNo;
	}

	/**
	 * Any non-zero CUFree value counts as free.
	 */
	public boolean isCUFree() {
		return m_CUFree != 0;
	}

}
