package lanvivan.client.ppkeylpr;

/**
 * One SLPR row of the SLPR table of a program product: the capacity used in the SLPR, the
 * capacity licensed to it (GB; CAPA_UNLIMITED: enabled without limit, 0: none) and the status
 * these give. A row changed by the user is marked (m_Color 1) until the panel is shown again.
 */
class RJPPKeyLPRTblInfo implements RJPPKeyLPRMacro {

	public int m_SLPRNo;
	public String m_SLPRName;
	public int m_iUsedCap;
	public String m_UsedCap;
	public int m_iLPRCap;
	public String m_LPRCap;
	public String m_Status;
	public int m_Color = 0;

	private boolean m_bSetData = false;

	RJPPKeyLPRTblInfo(int slprNo, String slprName, int usedCap) {
		m_SLPRNo = slprNo;
		m_SLPRName = slprName;
		m_iUsedCap = usedCap;
		m_UsedCap = Integer.toString(usedCap) + RJPPKeyLPRGuidance.COMGB.getGuidance();
		initLPRCap(0);
	}

	/** The capacity the SLPR holds now, not a change. */
	void initLPRCap(int cap) {
		m_iLPRCap = cap;
		update();
	}

	/** Enables (true) or disables the unlimited program product in the SLPR. */
	void setStatus(boolean enable) {
		m_iLPRCap = enable ? CAPA_UNLIMITED : 0;
		changed();
	}

	void setLPRCap(int cap) {
		m_iLPRCap = cap;
		changed();
	}

	/** Whether the user changed this row. */
	boolean chkSetData() {
		return m_bSetData;
	}

	private void changed() {
		m_bSetData = true;
		m_Color = 1;
		update();
	}

	private void update() {
		m_LPRCap = m_iLPRCap > 0 ? Integer.toString(m_iLPRCap) + RJPPKeyLPRGuidance.COMGB.getGuidance() : "";
		if (m_iLPRCap == CAPA_UNLIMITED) {
			m_Status = RJPPKeyLPRGuidance.COMINSTALL.getGuidance();
		} else if (m_iLPRCap == 0) {
			m_Status = RJPPKeyLPRGuidance.COMNOTINSTALL.getGuidance();
		} else if (m_iUsedCap > m_iLPRCap) {
			m_Status = RJPPKeyLPRGuidance.COMNOTENAOUGH.getGuidance();
		} else {
			m_Status = RJPPKeyLPRGuidance.COMINSTALL.getGuidance();
		}
	}
}
