/*
 * Holds the allocation state of one block of 32 LDEVs: allocated flags, PAV flags and the block's
 * emulation group, which -1 marks as unassigned.
 */
package lanvivan.client.cvs.com;

/**
 * 32LDEV分のLDEVID割当情報(LDEVID境界)
 */
public class RJCVSLDEVID {

	/** 境界あたりのLDEV数 */
	public static final int LDEV_COUNT = 32;

	/** 割当済みのLDEV */
	private boolean[] bLDEVID = new boolean[LDEV_COUNT];
	/** PAV用のLDEV */
	private boolean[] bLDEVID_PAV = new boolean[LDEV_COUNT];
	/** エミュレーションタイプグループ (-1:未割当) */
	private byte byEmuGroup = -1;

	public RJCVSLDEVID() {
	}

	public RJCVSLDEVID(RJCVSLDEVID id) {
		// The arrays are cloned so the copy and the source never share flags.
		bLDEVID = id.bLDEVID.clone();
		bLDEVID_PAV = id.bLDEVID_PAV.clone();
		byEmuGroup = id.byEmuGroup;
	}

	/**
	 * Returns the live array, so writes to it change this block.
	 */
	public boolean[] getLDEVID() {
		return bLDEVID;
	}

	public void setLDEVID(int iBit, boolean bFlg) {
		bLDEVID[iBit] = bFlg;
	}

	public void setLDEVID_PAV(int iBit, boolean bFlg) {
		bLDEVID_PAV[iBit] = bFlg;
	}

	public byte getByEmuGroup() {
		return byEmuGroup;
	}

	public void setByEmuGroup(byte byGroup) {
		byEmuGroup = byGroup;
	}

	/**
	 * 割当済みLDEVがなければエミュレーションタイプグループを未割当に戻す
	 */
	public void clrByEmuGrp() {
		for (int i = 0; i < LDEV_COUNT; i++) {
			// A single allocated or PAV LDEV keeps the current group.
			if (bLDEVID[i] || bLDEVID_PAV[i]) {
				return;
			}
		}
		byEmuGroup = -1;
	}

	/** 空きLDEV数 */
	public int getFreeCount() {
		int iCnt = 0;
		for (int i = 0; i < LDEV_COUNT; i++) {
			// An LDEV counts as free only when it is neither allocated nor PAV, so a block with 3
			// allocated and 2 PAV LDEVs gives 27.
			if (!bLDEVID[i] && !bLDEVID_PAV[i]) {
				iCnt++;
			}
		}
		return iCnt;
	}
}
