/*
 * Copies one consistency-group row out of an RMCPget1CTGDetail into client-side fields and hands
 * the values back through getters. Only setLDKC can change a value after construction; isCLPRValid
 * is a check on the copied CLPR.
 */
package lanvivan.client.data;

import lanvivan.serverux.dataimpl.RMCPget1CTGDetail;

/**
 * Return data of RMCPget one CTG (a row of RMCPgetCTG) -:-
 */
public class RJDataRmcp1CTG {
	int m_LDKC;
	int m_CTGNumber;
	int m_Regist;
	int m_App;
	int m_Exist;
	int m_ESCONorFIBRE;
	int m_CUType;
	String m_SN;
	int m_PairLDKC;
	int m_SSID;
	int m_CUFree;
	int m_RCUID;
	int m_Multiple;
	int m_CLPR;
	int m_SfOverTime;
	int m_ThSfLimitFlg;

	/**
	 * Every field of data is read here, so a null data throws NullPointerException. Only the
	 * row-level fields are taken; CT, timer, bitmap and RCUInfo are left to RJDataRmcp1CTGDetail.
	 */
	public RJDataRmcp1CTG(RMCPget1CTGDetail data) {
		super();
		m_LDKC = data.LDKC;
		m_CTGNumber = data.CTGNumber;
		m_Regist = data.Regist;
		m_App = data.App;
		m_Exist = data.Exist;
		m_ESCONorFIBRE = data.ESCONorFIBRE;
		m_CUType = data.CUType;
		m_SN = data.SN;
		m_PairLDKC = data.PairLDKC;
		m_SSID = data.SSID;
		m_CUFree = data.CUFree;
		m_RCUID = data.RCUID;
		m_Multiple = data.Multiple;
		m_CLPR = data.CLPR;
		m_SfOverTime = data.SfOverTime;
		m_ThSfLimitFlg = data.ThSfLimitFlg;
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

	public int getExist() {
		return m_Exist;
	}

	public int getESCONorFIBRE() {
		return m_ESCONorFIBRE;
	}

	public int getCUType() {
		return m_CUType;
	}

	public String getSN() {
		return m_SN;
	}

	public int getPairLDKC() {
		return m_PairLDKC;
	}

	public int getSSID() {
		return m_SSID;
	}

	public int getCUFree() {
		return m_CUFree;
	}

	public int getRCUID() {
		return m_RCUID;
	}

	public int getMultiple() {
		return m_Multiple;
	}

	public int getCLPR() {
		return m_CLPR;
	}

	public int getSfOverTime() {
		return m_SfOverTime;
	}

	public int getThSfLimitFlg() {
		return m_ThSfLimitFlg;
	}

	/**
	 * The LDKC of the group list (RJDataRmcpAllCTG) the group was read with.
	 */
	public void setLDKC(int ldkc) {
		// The given value replaces the LDKC copied from data in the constructor; no other field is
		// touched.
		m_LDKC = ldkc;
	}

	/**
	 * A group with no CLPR assigned has a negative CLPR.
	 */
	public boolean isCLPRValid() {
		// Zero counts as valid: a CLPR of 0 returns true and -1 returns false.
		return m_CLPR >= 0;
	}

}
