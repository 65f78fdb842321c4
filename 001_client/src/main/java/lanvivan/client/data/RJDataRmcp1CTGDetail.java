/*
 * Holds the full detail of one consistency group from RMCPget1CTGDetail. The constructor copies
 * the group settings field by field and wraps each entry of the server's RCUInfo array in an
 * RJDataRmcpRCUin1CTG, keeping server order. Callers read the group through getters and reach the
 * RCUs through getRmcpRCUin1CTGList or count them with getNumofRCU.
 */
package lanvivan.client.data;

import java.util.ArrayList;
import lanvivan.serverux.dataimpl.RMCPget1CTGDetail;

/**
 * Return data of RMCPget1CTGDetail -:-
 */
public class RJDataRmcp1CTGDetail {
	int m_LDKC;
	int m_CTGNumber;
	int m_Regist;
	int m_App;
	int m_ESCONorFIBRE;
	int m_CUType;
	int m_SfOverTime;
	int m_ThSfLimitFlg;
	int m_CTValidity;
	String m_CT;
	int m_TimerType;
	int m_SEQCHK;
	int m_RCUReady;
	int m_CopyPending;
	int[] m_PairDevBMP;
	ArrayList m_RmcpRCUin1CTGList;

	/**
	 * A null data throws NullPointerException on the first field read.
	 */
	public RJDataRmcp1CTGDetail(RMCPget1CTGDetail data) {
		super();
		m_LDKC = data.LDKC;
		m_CTGNumber = data.CTGNumber;
		m_Regist = data.Regist;
		m_App = data.App;
		m_ESCONorFIBRE = data.ESCONorFIBRE;
		m_CUType = data.CUType;
		m_SfOverTime = data.SfOverTime;
		m_ThSfLimitFlg = data.ThSfLimitFlg;
		m_CTValidity = data.CTValidity;
		m_CT = data.CT;
		m_TimerType = data.TimerType;
		m_SEQCHK = data.SEQCHK;
		m_RCUReady = data.RCUReady;
		m_CopyPending = data.CopyPending;
		// This assigns the array reference, so the bitmap is shared with the server object and a
		// change to one shows in the other.
		m_PairDevBMP = data.PairDevBMP;
		// The list is created even when RCUInfo is null or empty, so getNumofRCU then returns 0
		// instead of throwing.
		m_RmcpRCUin1CTGList = new ArrayList();
		// one RJDataRmcpRCUin1CTG per RCU of the group, in server order
		for (int i = 0; data.RCUInfo != null && data.RCUInfo.length > i; i++) {
			m_RmcpRCUin1CTGList.add(new RJDataRmcpRCUin1CTG(data.RCUInfo[i]));
		}
	}

	public int getLDKC() {
		return m_LDKC;
	}

	public int getCTGNumber() {
		return m_CTGNumber;
	}

	public int getRegist() {
		return m_Regist;
	}

	public int getApp() {
		return m_App;
	}

	public int getESCONorFIBRE() {
		return m_ESCONorFIBRE;
	}

	public int getCUType() {
		return m_CUType;
	}

	public int getSfOverTime() {
		return m_SfOverTime;
	}

	public int getThSfLimitFlg() {
		return m_ThSfLimitFlg;
	}

	public int getCTValidity() {
		return m_CTValidity;
	}

	public String getCT() {
		return m_CT;
	}

	public int getTimerType() {
		return m_TimerType;
	}

	public int getSEQCHK() {
		return m_SEQCHK;
	}

	public int getRCUReady() {
		return m_RCUReady;
	}

	public int getCopyPending() {
		return m_CopyPending;
	}

	public int[] getPairDevBMP() {
		return m_PairDevBMP;
	}

	/**
	 * This is the live list, so a caller that adds or removes entries also changes what
	 * getNumofRCU reports.
	 */
	public ArrayList getRmcpRCUin1CTGList() {
		return m_RmcpRCUin1CTGList;
	}

	public int getNumofRCU() {
		return m_RmcpRCUin1CTGList.size();
	}

}
