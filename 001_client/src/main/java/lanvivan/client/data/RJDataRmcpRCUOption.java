/*
 * Copies the eight option values of one RMCPgetRCUOption into fields that the getters return
 * unchanged. RJDataRmcp1RCU builds one from the RCUOption of each RCU it wraps.
 */
package lanvivan.client.data;

import lanvivan.serverux.dataimpl.RMCPgetRCUOption;

/**
 * Return data of RMCPget RCU Option -:-
 */
public class RJDataRmcpRCUOption {
	int m_Kind; 
	int m_ESCONorFIBRE;
	int m_NumofMimPath;
	int m_RCUIncident;
	int m_VolSusRep;
	int m_FreezeOption;
	int m_RIOMIHTime;
	int m_RtTime;

	
	
	/**
	 * Reads every field of the argument with no checks; a null argument throws
	 * NullPointerException at the first read.
	 */
	public RJDataRmcpRCUOption(RMCPgetRCUOption getRCUOption) {
		super();

		m_Kind = getRCUOption.Kind;
		m_ESCONorFIBRE = getRCUOption.ESCONorFIBRE;
		m_NumofMimPath = getRCUOption.NumofMimPath;
		m_RCUIncident = getRCUOption.RCUIncident;
		m_VolSusRep = getRCUOption.VolSusRep;
		m_FreezeOption = getRCUOption.FreezeOption;
		m_RIOMIHTime = getRCUOption.RIOMIHTime;
		m_RtTime = getRCUOption.RtTime;
	}

	/**
	 * Return Kind
	 * @return
	 */
	public int getKind(){
		return m_Kind;
	}

	/**
	 * Return ESCON or FIBRE
	 * @return
	 */
	public int getESCONorFIBRE(){
		return m_ESCONorFIBRE;
	}

	public int getNumofMimPath() {
		return m_NumofMimPath;
	}

	public int getRCUIncident() {
		return m_RCUIncident;
	}

	/**
	 * VolSusRep
	 * @return
	 */
	public int getVolSusRep() {
		return m_VolSusRep;
	}

	/**
	 * Freeze Option
	 * @return
	 */
	public int getFreezeOption() {
		return m_FreezeOption;
	}

	public int getRIOMIHTime() {
		return m_RIOMIHTime;
	}

	public int getRtTime() {
		return m_RtTime;
	}
}
