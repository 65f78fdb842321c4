/*
 * Tree node for the DCR configuration tree that, on top of the shared node state, stores the LDKC,
 * CU and LDEV numbers, an index into the LUSE list, indexes into the DCR list, and links to the
 * LDKC and CU nodes above it. The tree builder sets these values; the node only stores them and
 * does no checking.
 */
package lanvivan.client.dcr;

import lanvivan.client.com.RJComDMTreeNode;

/**
 * DCR画面の構成ツリーのノード<br>
 * 状態(m_root, m_LDKC, m_CU, LDEV, LUSE)とアイコンに加え、
 * LDKC・CU・LDEV番号、LUSEリストのインデックス、DCRリストのインデックス、
 * 上位のLDKC・CUノードを保持する。
 */
public class RJDCRTNode extends RJComDMTreeNode {

	short ldkc_idx = 0;
	short cu_idx = 0;
	short ldev_idx = 0;
	/**
	 * The field stays -1 until setLUSEIdx is called, which keeps it apart from the valid index 0.
	 */
	int luse_idx = -1;
	/**
	 * This starts as an empty array rather than null, so getDCRIdx can be looped over before
	 * setDCRIdx is called.
	 */
	int[] dcr_idx = new int[0];

	// 上位ノード（未設定なら自ノード）
	private RJDCRTNode m_LDKCNode = this;
	private RJDCRTNode m_CUNode = this;

	public RJDCRTNode(Object userObject, boolean allowsChildren, int status, int attr, int icon) {
		super(userObject, allowsChildren, status, attr, icon);
	}

	public RJDCRTNode(Object userObject, boolean allowsChildren, int status, int attr, int icon, int iconOpen) {
		super(userObject, allowsChildren, status, attr, icon, iconOpen);
	}

	public short getLDKCIdx() {
		return ldkc_idx;
	}
	public void setldkcIdx(short ldkc) {
		ldkc_idx = ldkc;
	}

	public short getCUIdx() {
		return cu_idx;
	}
	public void setCUIdx(short cu) {
		cu_idx = cu;
	}

	public short getLDEVIdx() {
		return ldev_idx;
	}
	public void setLDEVIdx(short ldev) {
		ldev_idx = ldev;
	}

	public int getLUSEIdx() {
		return luse_idx;
	}
	public void setLUSEIdx(int luse) {
		luse_idx = luse;
	}

	public int[] getDCRIdx() {
		return dcr_idx;
	}
	public void setDCRIdx(int[] dcr) {
		// The array reference is stored as given, so later changes by the caller show through
		// getDCRIdx.
		dcr_idx = dcr;
	}

	public RJDCRTNode getLDKCNode() {
		return m_LDKCNode;
	}
	public void setLDKCNode(RJDCRTNode node) {
		m_LDKCNode = node;
	}

	public RJDCRTNode getCUNode() {
		return m_CUNode;
	}
	public void setCUNode(RJDCRTNode node) {
		m_CUNode = node;
	}
}
