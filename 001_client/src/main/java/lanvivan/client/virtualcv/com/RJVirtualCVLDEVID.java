package lanvivan.client.virtualcv.com;

/**
 * One LDEV ID boundary: 32 LDEVs of a CU, which of them are used (by an LDEV, or by a PAV
 * alias), and the emulation group they are reserved for (-1: none).
 */
public class RJVirtualCVLDEVID {

	public static final int LDEV_COUNT = 32;

	private boolean[] bLDEVID = new boolean[LDEV_COUNT];
	private boolean[] bLDEVID_PAV = new boolean[LDEV_COUNT];
	private byte byEmuGroup = -1;

	public boolean[] getLDEVID() {
		return bLDEVID;
	}

	public void setLDEVID(int iBit, boolean bFlg) {
		bLDEVID[iBit] = bFlg;
	}

	public boolean[] getLDEVID_PAV() {
		return bLDEVID_PAV;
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

	/** LDEVs free of both uses. */
	public int getFreeCount() {
		int iCnt = 0;
		for (int i = 0; i < LDEV_COUNT; i++) {
			if (!bLDEVID[i] && !bLDEVID_PAV[i]) {
				iCnt++;
			}
		}
		return iCnt;
	}
}
