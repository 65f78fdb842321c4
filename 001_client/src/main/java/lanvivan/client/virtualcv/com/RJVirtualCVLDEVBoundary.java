package lanvivan.client.virtualcv.com;

import lanvivan.serverux.dataimpl.CVSgetLDEVIDInfo;

/**
 * The LDEV ID boundaries (32 LDEVs each) of every CU of the two LDKCs, and which CUs the storage
 * system reported (CVSgetLDEVIDInfo); RJVirtualCVMode.createLDEVID marks the LDEVs in use.
 */
public class RJVirtualCVLDEVBoundary implements RJVirtualCVMacro {

	public static final int LDKC_COUNT = 2;
	public static final int CU_COUNT = 256;
	public static final int LDEV_COUNT = 256;

	private RJVirtualCVLDEVID[][][] values =
		new RJVirtualCVLDEVID[LDKC_COUNT][CU_COUNT][LDEV_COUNT / RJVirtualCVLDEVID.LDEV_COUNT];

	private boolean[][] bCU = new boolean[LDKC_COUNT][CU_COUNT];

	public RJVirtualCVLDEVBoundary(CVSgetLDEVIDInfo[] info) {
		for (int i = 0; i < LDKC_COUNT; i++) {
			for (int j = 0; j < CU_COUNT; j++) {
				for (int k = 0; k < values[i][j].length; k++) {
					values[i][j][k] = new RJVirtualCVLDEVID();
				}
			}
		}
		for (int i = 0; i < info.length; i++) {
			bCU[info[i].getSLDKC()][info[i].getSCU()] = true;
		}
	}

	public RJVirtualCVLDEVID[][][] getLDEVID() {
		return values;
	}

	/** The boundary holding an LDEV. */
	public RJVirtualCVLDEVID getLDEVID(int iLDKC, int iCU, int iLDEV) {
		return values[iLDKC][iCU][iLDEV / RJVirtualCVLDEVID.LDEV_COUNT];
	}

	/** Marks an LDEV used, its boundary reserved for an emulation group. */
	public void setLDEVID(int iLDKC, int iCU, int iLDEV, int iEmuGroup) {
		RJVirtualCVLDEVID id = getLDEVID(iLDKC, iCU, iLDEV);
		id.setLDEVID(iLDEV % RJVirtualCVLDEVID.LDEV_COUNT, true);
		id.setByEmuGroup((byte)iEmuGroup);
	}

	/**
	 * Free LDEV IDs of the CUs reported, in boundaries not reserved for another emulation group
	 * than that of the emulation type.
	 */
	public int getLDEVIDRemainNum(int iEmuType) {
		byte byGroup = RJVirtualCVComUty.getEmuTypeGroup(RJVirtualCVComUty.getEmu(iEmuType));
		int iCnt = 0;
		for (int i = 0; i < LDKC_COUNT; i++) {
			for (int j = 0; j < CU_COUNT; j++) {
				if (!bCU[i][j]) {
					continue;
				}
				for (int k = 0; k < values[i][j].length; k++) {
					byte byEmu = values[i][j][k].getByEmuGroup();
					if (byEmu == 0 || byEmu == -1 || byEmu == byGroup) {
						iCnt += values[i][j][k].getFreeCount();
					}
				}
			}
		}
		return iCnt;
	}
}
