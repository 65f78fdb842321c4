package lanvivan.client.virtualcv.com;

import lanvivan.client.com.RJComDMTreeNode;

/**
 * Tree node of the virtual volume window: its status (0 subsystem, 5 QuickShadow, 6 AOU,
 * 1 V-VOL group, 2 VDEV, 7 LDKC, 3 CU, 4 SSID), icon and attribute, and for a group or VDEV
 * its FB4, PG and VDEV numbers and VDEV name.
 */
public class RJVirtualCVTreeNode extends RJComDMTreeNode {

	private int m_iFB4 = -1;
	private int m_iPG = -1;
	private int m_iVDEV = -1;
	private String m_sVDEVName = "";

	public RJVirtualCVTreeNode(String sName, boolean bAllowsChildren, int iStatus, int iIcon) {
		super(sName, bAllowsChildren, iStatus, iIcon);
	}

	public RJVirtualCVTreeNode(String sName, boolean bAllowsChildren, int iStatus, int iAttr, int iIcon) {
		super(sName, bAllowsChildren, iStatus, iAttr, iIcon);
	}

	public RJVirtualCVTreeNode(String sName, boolean bAllowsChildren, int iStatus, int iAttr, int iIcon, int iIconOpen) {
		super(sName, bAllowsChildren, iStatus, iAttr, iIcon, iIconOpen);
	}

	public void setFB4PG(int iFB4, int iPG, int iVDEV) {
		m_iFB4 = iFB4;
		m_iPG = iPG;
		m_iVDEV = iVDEV;
	}

	public int getIFB4() {
		return m_iFB4;
	}

	public int getIPG() {
		return m_iPG;
	}

	public int getIVDEV() {
		return m_iVDEV;
	}

	public void setVDEVName(String sVDEVName) {
		m_sVDEVName = sVDEVName;
	}

	public String getVDEVName() {
		return m_sVDEVName;
	}

	public void setIconForOpenNode(int iIcon) {
		iconOpen = iIcon;
	}
}
