/*
 * Holds a mutable set of filter criteria. Integer selectors use -1 to mean no selection, and
 * boolean checkboxes start checked except Seqchk. setNode works out whether the host group is
 * fixed, reset restores the defaults but keeps a fixed host group, and clone copies the whole
 * state. The data control given at construction is used only to answer getPPKind.
 */
package lanvivan.client.hur;

public class RJHurFilter implements RJHurMacro, Cloneable{
	RJHurDataControl hurDC = null;
	int m_hostGrp = -1;
	int m_CU = -1;
	/**
	 * This is true only after setNode takes the branch that pins the host group. reset reads it to
	 * decide whether m_hostGrp may be cleared.
	 */
	boolean m_hostGrpFix = false;
	int m_node = -1;
	int m_volType = -1;
	int m_jnlGrp = -1;
	int m_mirrorID = -1;
	boolean m_SMPL = true;
	boolean m_COPY = true;
	boolean m_PAIR = true;
	boolean m_SUSPEND = true;
	boolean m_Suspending = true;
	boolean m_Deleting = true;
	boolean m_HOLD = true;
	boolean m_HLDE = true;
	boolean m_HOLDING = true;
	int m_clpr = -1;
	boolean m_Group = true;
	boolean m_Volume = true;
	boolean m_Seqchk = false;

	int m_external = -1;

	public  RJHurFilter(RJHurDataControl hurDC){
		this.hurDC = hurDC;
	}

	/**
	 * Gives back the same values as the field initializers, with two exceptions: m_node, m_CU and
	 * m_hostGrpFix are left alone, and a fixed host group is kept.
	 */
	public void reset() {
		if (!isFilterHostGrpFixed()) {
			setFilterHostGrp(-1);
		}
		setFilterVolType(-1);
		setFilterJNLGrp(-1);
		setFilterMirrorID(-1);
		setFilterClpr(-1);
		setFilterExternal(-1);
		checkSMPL(true);
		checkCOPY(true);
		checkPAIR(true);
		checkSUSPEND(true);
		checkSuspending(true);
		checkDeleting(true);
		checkHOLD(true);
		checkHLDE(true);
		checkGroup(true);
		checkVolume(true);
		checkSeqchk(false);
		checkHOLDING(true);
	}

	/**
	 * Reads the bits of node. The host group is cleared for -1, for 0x10000 in bits 16-19, or for
	 * any bit set in 20-23. A value of 0x20000 in bits 16-19 fixes it to node % 256. The 0x20000
	 * test runs before the bits 20-23 test, so node 0x120005 still fixes host group 5. Other
	 * values, such as 5, leave the host group and the fixed flag as they were.
	 */
	public void setNode(int node) {
		m_node = node;
		if (node == -1) {
			m_hostGrpFix = false;
			setFilterHostGrp(-1);
		} else if ((node & 0xf0000) == 65536) {
			m_hostGrpFix = false;
			setFilterHostGrp(-1);
		} else if ((node & 0xf0000) == 131072) {
			// The host group is fixed to the low byte of the node ID
			m_hostGrpFix = true;
			setFilterHostGrp(node % 256);
		} else if ((node & 0xf00000) != 0) {
			m_hostGrpFix = false;
			setFilterHostGrp(-1);
		}
	}

	public void setFilterHostGrp(int hostGrp) {
		m_hostGrp = hostGrp;
	}

	public int getFilterHostGrp() {
		return m_hostGrp;
	}

	public boolean isFilterHostGrpFixed() {
		return m_hostGrpFix;
	}

	public void setFilterVolType(int volType) {
		m_volType = volType;
	}

	public int getFilterVolType() {
		return m_volType;
	}

	public void setFilterJNLGrp(int jnlGrp) {
		m_jnlGrp = jnlGrp;
	}

	public int getFilterJNLGrp() {
		return m_jnlGrp;
	}

	public void setFilterMirrorID(int mirrorID) {
		m_mirrorID = mirrorID;
	}

	public int getFilterMirrorID() {
		return m_mirrorID;
	}

	public void checkSMPL(boolean checked) {
		m_SMPL = checked;
	}

	public boolean isFilterCheckedSMPL() {
		return m_SMPL;
	}

	public void checkCOPY(boolean checked) {
		m_COPY = checked;
	}

	public boolean isFilterCheckedCOPY() {
		return m_COPY;
	}

	public void checkPAIR(boolean checked) {
		m_PAIR = checked;
	}

	public boolean isFilterCheckedPAIR() {
		return m_PAIR;
	}

	public void checkSUSPEND(boolean checked) {
		m_SUSPEND = checked;
	}

	public boolean isFilterCheckedSUSPEND() {
		return m_SUSPEND;
	}

	public void checkSuspending(boolean checked) {
		m_Suspending = checked;
	}

	public boolean isFilterCheckedSuspending() {
		return m_Suspending;
	}

	public void checkDeleting(boolean checked) {
		m_Deleting = checked;
	}

	public boolean isFilterCheckedDeleting() {
		return m_Deleting;
	}

	public void checkHOLD(boolean checked) {
		m_HOLD = checked;
	}

	public boolean isFilterCheckedHOLD() {
		return m_HOLD;
	}

	public void checkHLDE(boolean checked) {
		m_HLDE = checked;
	}

	public boolean isFilterCheckedHLDE() {
		return m_HLDE;
	}

	public void checkHOLDING(boolean checked) {
		m_HOLDING = checked;
	}

	public boolean isFilterCheckedHOLDING() {
		return m_HOLDING;
	}

	/**
	 * Object.clone copies each field, so the copy shares the same hurDC but has its own filter
	 * values. If super.clone throws, the stack trace is printed and null is returned.
	 */
	public Object clone() {
		Object ans = null;

		try {
			ans = super.clone();
		} catch (Exception e) {
			System.out.println("RJHurFilter clone null");
			e.printStackTrace();
		}

		return ans;
	}

	public void setFilterClpr(int clpr) {
		m_clpr = clpr;
	}

	public int getFilterClpr() {
		return m_clpr;
	}

	public void checkGroup(boolean checked) {
		m_Group = checked;
	}

	public boolean isFilterCheckedGroup() {
		return m_Group;
	}

	public void checkVolume(boolean checked) {
		m_Volume = checked;
	}

	public boolean isFilterCheckedVolume() {
		return m_Volume;
	}

	public void checkSeqchk(boolean checked) {
		m_Seqchk = checked;
	}

	public boolean isFilterCheckedSeqchk() {
		return m_Seqchk;
	}

	public void setFilterExternal(int external) {
		m_external = external;
	}

	public int getFilterExternal() {
		return m_external;
	}

	/**
	 * PP種別を取得
	 */
	public int getPPKind() {
		// Delegates to hurDC, so the filter must be built with a non-null data control before this
		// is called.
		return hurDC.getPPKind();
	}
}
