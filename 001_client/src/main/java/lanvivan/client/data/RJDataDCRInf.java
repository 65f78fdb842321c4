/*
 * Holds one DCR region for one CU and LDEV pair, filled from a server info object and then edited
 * in place by RJDataDCR when regions are merged. A region is stored either as an LBA range with a
 * size or as a cylinder and head start and end with a track size, depending on the volume flag;
 * the other set of fields keeps its default of zero.
 */
package lanvivan.client.data;

import lanvivan.common.Robj_interface_DCRgetAllDCRInfo;

public class RJDataDCRInf {

	int m_CU;
	int m_LDEV;
	int m_DCRMode;
	int m_DCRFlg;
	int m_PRSFlg;
	long m_StartLBA;
	long m_EndLBA;
	long m_UsedCasheLBA;

	int m_StartCylinder;
	int m_StartHeader;
	int m_EndCylinder;
	int m_EndHeader;
	long m_UsedCasheTrack;
	String m_Emulation;
	int m_EFlg;

	/**
	 * Starts false for entries loaded from the server. RJDataDCR sets it true on each entry it
	 * creates or extends locally, so it marks regions changed since loading.
	 */
	boolean m_TcChk = false;

	public RJDataDCRInf(Robj_interface_DCRgetAllDCRInfo cWKDCRInf){
		MakeData(cWKDCRInf);
	}

	/**
	 * A volume flag of 3 selects the LBA fields. Any other value fills the cylinder, head and
	 * track-size fields, with the cylinders narrowed to int from the shared long getters. m_EFlg
	 * keeps the flag so callers can tell which form is filled, and m_LDEV is taken from getSLDKC.
	 */
	private void MakeData(Robj_interface_DCRgetAllDCRInfo cWKDCRInf){
		m_CU = cWKDCRInf.getSCU();
		m_LDEV = cWKDCRInf.getSLDKC();
		m_DCRMode = cWKDCRInf.getByCacheDCRMode();
		m_DCRFlg = cWKDCRInf.getByCacheDCRKind();
		m_PRSFlg = cWKDCRInf.getByCachePrestaging();
		if(cWKDCRInf.getByCacheVolumeFlag() == 3){
			m_StartLBA = cWKDCRInf.getNLCacheStartLBACylinder();
			m_EndLBA = cWKDCRInf.getLCacheEndLBACylinder();
			m_UsedCasheLBA = cWKDCRInf.getLCacheSize();
		}else{
			m_StartCylinder = (int)cWKDCRInf.getNLCacheStartLBACylinder();
			m_EndCylinder = (int)cWKDCRInf.getLCacheEndLBACylinder();
			m_StartHeader = cWKDCRInf.getNCacheStartHead();
			m_EndHeader = cWKDCRInf.getNCacheEndHead();
			m_UsedCasheTrack = cWKDCRInf.getLCacheSize();
		}
		m_EFlg =cWKDCRInf.getByCacheVolumeFlag();
	}

	public int getCU() {
		return m_CU;
	}
	public void setCU(int cu) {
		m_CU = cu;
	}
	public int getLDEV() {
		return m_LDEV;
	}
	public void setLDEV(int ldev) {
		m_LDEV = ldev;
	}
	public int getDCRMode() {
		return m_DCRMode;
	}
	public void setDCRMode(int dcrmode) {
		m_DCRMode = dcrmode;
	}
	public int getDCRFlg() {
		return m_DCRFlg;
	}
	public void setDCRFlg(int dcrflg) {
		m_DCRFlg = dcrflg;
	}
	public int getPRSFlg() {
		return m_PRSFlg;
	}
	public void setPRSFlg(int prsmode) {
		m_PRSFlg = prsmode;
	}
	public long getStartLBA() {
		return m_StartLBA;
	}
	public void setStartLBA(long startLBA) {
		m_StartLBA = startLBA;
	}
	public long getEndLBA() {
		return m_EndLBA;
	}
	public void setEndLBA(long endLBA) {
		m_EndLBA = endLBA;
	}
	public long getUsedCasheLBA() {
		return m_UsedCasheLBA;
	}
	public void setUsedCasheLBA(long usedlba) {
		m_UsedCasheLBA = usedlba;
	}

	public int getStartCylinder() {
		return m_StartCylinder;
	}
	public void setStartCylinder(int startCyl) {
		m_StartCylinder = startCyl;
	}
	public int getStartHeader() {
		return m_StartHeader;
	}
	public void setStartHeader(int startHead) {
		m_StartHeader = startHead;
	}
	public int getEndCylinder() {
		return m_EndCylinder;
	}
	public void setEndCylinder(int endCyl) {
		m_EndCylinder = endCyl;
	}
	public int getEndHeader() {
		return m_EndHeader;
	}
	public void setEndHeader(int endHead) {
		m_EndHeader = endHead;
	}
	public long getUsedCasheTrack() {
		return m_UsedCasheTrack;
	}
	public void setUsedCasheTrack(int usedtrack) {
		m_UsedCasheTrack = usedtrack;
	}

	public String getEmulation() {
		return m_Emulation;
	}
	/**
	 * Stores a copy made by the String copy constructor, so a null argument throws
	 * NullPointerException. MakeData never sets this field, so it stays null until this is called.
	 */
	public void setEmulation(String emulation) {
		m_Emulation = new String(emulation);
	}

	public int getEFlg() {
		return m_EFlg;
	}
	public void setEFlg(int flg) {
		m_EFlg = flg;
	}
	public boolean getTcChk() {
		return m_TcChk;
	}
	public void setTcChk(boolean tcchk){
		m_TcChk = tcchk;
	}

}
