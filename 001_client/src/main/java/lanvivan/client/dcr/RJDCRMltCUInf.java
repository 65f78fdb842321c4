/*
 * Groups LDEV entries under one CU, and optionally one LDKC. Each number is kept both as an int
 * and as a two-character string from RJComUty.itoh for display. Entries are appended through
 * addLDEVInf and read back through getLDEVList.
 */
package lanvivan.client.dcr;

import java.util.ArrayList;

import lanvivan.client.com.RJComUty;

/**
 * CU単位でまとめるためのクラス
 */
public class RJDCRMltCUInf {

	int		m_iLDKC;
	int		m_iCU;
	String	m_szCU;
	String	m_szLDKC;
	ArrayList	m_LDEVList;

	/**
	 * コンストラクタ
	 */
	public RJDCRMltCUInf(int iCU) {
		// This constructor leaves m_iLDKC at 0 and m_szLDKC null, so getszLDKC returns null.
		m_iCU    = iCU;
		m_szCU   = RJComUty.itoh(iCU , 2);
		m_LDEVList = new ArrayList();
	}
	public RJDCRMltCUInf(int iLDKC, int iCU) {
		m_iLDKC  = iLDKC;
		m_szLDKC = RJComUty.itoh(iLDKC , 2);
		m_iCU    = iCU;
		m_szCU   = RJComUty.itoh(iCU , 2);
		m_LDEVList = new ArrayList();
	}
	public int getiLDKC() {
		return m_iLDKC;
	}
	public String getszLDKC() {
		return m_szLDKC;
	}
	public int getiCU() {
		return m_iCU;
	}
	public String getszCU() {
		return m_szCU;
	}
	public ArrayList getLDEVList()
	{
		// Returns the live list, not a copy; entries added through addLDEVInf keep their order and
		// are not checked for duplicates.
		return m_LDEVList;
	}
	public void addLDEVInf(RJDCRMltCULDEVInf InfData)
	{
		m_LDEVList.add(InfData);
		return;
	}
}
