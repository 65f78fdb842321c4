/*
 * Turns one RMCPget1RCU result into a client-side record. The constructor copies the scalar fields
 * and wraps RCUOption in an RJDataRmcpRCUOption. MakeData then turns each PathInfo entry into an
 * RJDataRmcp1PathtoRCU in m_Rmcp1Path. After construction, only the owning CU number changes,
 * through setMyCUNo. isFailedPathExists and isCUFree derive flags from the copied data.
 */
package lanvivan.client.data;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RMCPget1RCU;

/**
 * Return data of RMCPgetRCU -:-
 */
public class RJDataRmcp1RCU {
	String m_SN;
	short m_LDKC;
	/**
	 * Starts at 0 because the constructor does not fill it; it stays 0 until a caller sets it with
	 * setMyCUNo.
	 */
	int m_MyCUNo = 0;
	short m_PairLDKC;
	int m_CUNo;
	int m_NumofSSID;
	int m_SSID[];
	int m_NumofPath;
	int m_ControllerID;
	String m_RegisterTime;
	String m_UpdateTime;
	ArrayList m_Rmcp1Path; // RMCP1PathtoRCU / NumofPath
	RJDataRmcpRCUOption m_DataRmcpRCUOption;
	int m_CUFree;
	int m_RCUID;
	
	public RJDataRmcp1RCU(RMCPget1RCU getRCU) {
		super();
		m_Rmcp1Path = new ArrayList();
		m_SSID = new int[4];
		
		m_SN = getRCU.SN;
		m_CUNo = getRCU.CUNo;
		m_NumofSSID = getRCU.NumofSSID;
		// The source array reference is taken as is, so getSSID returns the same array the
		// response object holds.
		m_SSID = getRCU.SSID;
		m_NumofPath = getRCU.NumofPath;
		m_ControllerID = getRCU.ControllerID;
		m_RegisterTime = getRCU.RegisterTime;
		m_UpdateTime = getRCU.UpdateTime;
		m_DataRmcpRCUOption = new RJDataRmcpRCUOption(getRCU.RCUOption);
		m_CUFree = getRCU.CUFree;
		m_RCUID = getRCU.RCUID;
		m_LDKC = getRCU.getLDKC();
		m_PairLDKC = getRCU.getPairLDKC();

		// Runs last, after m_Rmcp1Path was created, because MakeData only appends to that list.
		MakeData(getRCU);
	}

	/**
	 * SN
	 * @return
	 */
	public String getSN() {
		return m_SN;
	}

	/**
	 * CUNo
	 * @return
	 */
	public int getCUNo() {
		return m_CUNo;
	}

	/**
	 * Num of SSID
	 * @return
	 */
	public int getNumofSSID() {
		return m_NumofSSID;
	}

	/**
	 * SSID
	 * @return
	 */
	public int[] getSSID() {
		return m_SSID;
	}

	/**
	 * Num of Path
	 * @return
	 */
	public int getNumofPath() {
		return m_NumofPath;
	}

	/**
	 * Controller ID
	 * @return
	 */
	public int getControllerID() {
		return m_ControllerID;
	}

	/**
	 * Register Time
	 * @return
	 */
	public String getRegisterTime() {
		return m_RegisterTime;
	}

	/**
	 * Update Time
	 * @return
	 */
	public String getUpdateTime() {
		return m_UpdateTime;
	}

	/**
	 * Rmcp 1 Path of RCU
	 * @return
	 */
	public ArrayList getRmcp1Path() {
		return m_Rmcp1Path;
	}
	
	/**
	 * Data of Rmcp RCU Option
	 * @return
	 */
	public RJDataRmcpRCUOption getDataRmcpRCUOption() {
		return m_DataRmcpRCUOption;
	}

	/**
	 * Make Data
	 * @param getRCU
	 */
	private void MakeData(RMCPget1RCU getRCU) {
		RJDataRmcp1PathtoRCU getPathtoRCU;
		
		// Adds one wrapper per PathInfo entry, in order; the count comes from PathInfo.length, not
		// NumofPath, and an empty array leaves the list empty.
		for(int i = 0; getRCU.PathInfo.length > i; i++) {
			getPathtoRCU = new RJDataRmcp1PathtoRCU(getRCU.PathInfo[i]);
			m_Rmcp1Path.add(getPathtoRCU);
		}

	}

	public int getCUFree() {
		return m_CUFree;
	}

	public int getRCUID() {
		return m_RCUID;
	}
	
	/**
	 * Checks the first m_NumofPath paths and stops at the first status other than 1; statuses
	 * [1,1,3] give true, and NumofPath 0 gives false. The list must hold at least m_NumofPath
	 * entries or get throws IndexOutOfBoundsException.
	 */
	public boolean isFailedPathExists() {
		boolean isExists = false;
		for (int lp = 0; lp < m_NumofPath; lp++) {
			if (((RJDataRmcp1PathtoRCU)m_Rmcp1Path.get(lp)).getPathStatus() != 1/*pathstatus_normal*/) {
				isExists = true;
				break;
			}
		}
		return isExists;
	}

	public short getLDKC() {
		return m_LDKC;
	}

	public short getPairLDKC() {
		return m_PairLDKC;
	}

	public int getMyCUNo() {
		return m_MyCUNo;
	}

	public void setMyCUNo(int cuNo) {
		m_MyCUNo = cuNo;
	}
	
	/**
	 * Any nonzero CUFree counts as free, not only 1.
	 */
	public boolean isCUFree() {
		if (m_CUFree == 0) return false;
		else return true;
	}
	
}
