package lanvivan.client.ppkeylpr;

import java.util.ArrayList;

/**
 * The SLPR table of one program product: its licensed capacity (GB), the part not yet given to
 * an SLPR, and one RJPPKeyLPRTblInfo per SLPR.
 */
class RJPPKeyLPRTbl implements RJPPKeyLPRMacro {

	public String m_PPName;
	public String m_PPID;
	public int m_iTotalCap;
	public String m_TotalCap;
	public int m_iRemainCap;
	public String m_RemainCap;
	public ArrayList m_SLPRList = new ArrayList();

	/**
	 * @param permitVol licensed capacity in units of 100 GB, -1 when unlimited
	 */
	RJPPKeyLPRTbl(String PPName, String PPID, int permitVol) {
		m_PPName = PPName;
		m_PPID = PPID;
		m_iTotalCap = permitVol == -1 ? CAPA_UNLIMITED : permitVol * 100;
		m_TotalCap = capaText(m_iTotalCap);
		calcRemainCap();
	}

	RJPPKeyLPRTblInfo getSLPR(int slprNo) {
		for (int i = 0; i < m_SLPRList.size(); i++) {
			RJPPKeyLPRTblInfo info = (RJPPKeyLPRTblInfo) m_SLPRList.get(i);
			if (info.m_SLPRNo == slprNo) {
				return info;
			}
		}
		return null;
	}

	/** The capacity not given to any SLPR. */
	void calcRemainCap() {
		int used = 0;
		for (int i = 0; i < m_SLPRList.size(); i++) {
			int cap = ((RJPPKeyLPRTblInfo) m_SLPRList.get(i)).m_iLPRCap;
			if (cap > 0) {
				used += cap;
			}
		}
		m_iRemainCap = m_iTotalCap == CAPA_UNLIMITED ? CAPA_UNLIMITED : m_iTotalCap - used;
		m_RemainCap = capaText(m_iRemainCap);
	}

	/** An SLPR's capacity changes from oldCap to newCap. */
	void setTotalRemainCap(int oldCap, int newCap) {
		m_iRemainCap = m_iRemainCap + oldCap - newCap;
		m_RemainCap = capaText(m_iRemainCap);
	}

	private static String capaText(int cap) {
		if (cap == CAPA_UNLIMITED) {
			return RJPPKeyLPRGuidance.COMUNLIMITED.getGuidance();
		}
		return Integer.toString(cap) + RJPPKeyLPRGuidance.COMGB.getGuidance();
	}
}
