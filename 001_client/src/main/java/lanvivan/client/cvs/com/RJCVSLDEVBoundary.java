/*
 * Tracks which LDEV IDs are allocated, per LDKC and CU, in blocks of 32 LDEVs, and counts the free
 * IDs an emulation type can use. The first constructor builds an empty grid and records which CUs
 * appear in the LDEVID information; the copy constructor makes an independent copy. setLDEVID and
 * delLDEVID change a single LDEV flag and the block's emulation group. getRemainNum sums free
 * LDEVs over the allowed CUs and over the blocks whose group is compatible.
 */
package lanvivan.client.cvs.com;

import lanvivan.client.cvs.data.RJCVSLPRDataInf;
import lanvivan.common.Robj_interface_RJiLDEVIDInfo;
import lanvivan.serverux.dataimpl.CVSgetLDEVIDInfo;

/**
 * LDKC・CUごとのLDEVID境界(32LDEV単位)の割当情報
 */
public class RJCVSLDEVBoundary implements RJCVSMacro {

	/** LDKC数 */
	public static final int LDKC_COUNT = 2;
	/** LDKCあたりのCU数 */
	public static final int CU_COUNT = 256;
	/** CUあたりのLDEV数 */
	public static final int LDEV_COUNT = 256;

	/** [LDKC][CU][LDEV/32] */
	private RJCVSLDEVID[][][] values =
		new RJCVSLDEVID[LDKC_COUNT][CU_COUNT][LDEV_COUNT / RJCVSLDEVID.LDEV_COUNT];

	/** LDEVID情報のあるCU */
	private boolean[][] bCU = new boolean[LDKC_COUNT][CU_COUNT];

	/**
	 * @param info 取得したLDEVID情報 (割当状態はRJCVSDataSupplier.createLDEVIDで設定する)
	 */
	public RJCVSLDEVBoundary(CVSgetLDEVIDInfo[] info) {
		// Each CU gets 256 / 32 = 8 blocks, so every slot of the grid holds an empty RJCVSLDEVID
		// before any set or delete call.
		for (int i = 0; i < LDKC_COUNT; i++) {
			for (int j = 0; j < CU_COUNT; j++) {
				for (int k = 0; k < values[i][j].length; k++) {
					values[i][j][k] = new RJCVSLDEVID();
				}
			}
		}
		// getSLDKC and getSCU are used directly as indices, so they must be in 0..1 and 0..255 or
		// an ArrayIndexOutOfBoundsException is thrown.
		for (int i = 0; i < info.length; i++) {
			bCU[info[i].getSLDKC()][info[i].getSCU()] = true;
		}
	}

	/**
	 * 複製を作成する
	 */
	public RJCVSLDEVBoundary(RJCVSLDEVBoundary boundary) {
		// Each block is copied through RJCVSLDEVID's copy constructor, which clones its flag
		// arrays, so changing the copy leaves the source unchanged.
		for (int i = 0; i < LDKC_COUNT; i++) {
			for (int j = 0; j < CU_COUNT; j++) {
				bCU[i][j] = boundary.bCU[i][j];
				for (int k = 0; k < values[i][j].length; k++) {
					values[i][j][k] = new RJCVSLDEVID(boundary.values[i][j][k]);
				}
			}
		}
	}

	/**
	 * Returns the grid itself, so callers that write into it change this object's state.
	 */
	public RJCVSLDEVID[][][] getLDEVID() {
		return values;
	}

	/** LDEVを含むLDEVID境界 */
	public RJCVSLDEVID getLDEVID(int iLDKC, int iCU, int iLDEV) {
		// Integer division picks the block: LDEV 45 / 32 = block 1.
		return values[iLDKC][iCU][iLDEV / RJCVSLDEVID.LDEV_COUNT];
	}

	/** LDEVを含むLDEVID境界の先頭LDEV */
	public int getboundaryID(int iLDEV) {
		// Rounds down to a multiple of 32, for example 45 gives 32 and 31 gives 0.
		return iLDEV / RJCVSLDEVID.LDEV_COUNT * RJCVSLDEVID.LDEV_COUNT;
	}

	/** LDEVを割当済みにする */
	public void setLDEVID(int iLDKC, int iCU, int iLDEV, byte byEmuGroup) {
		RJCVSLDEVID id = getLDEVID(iLDKC, iCU, iLDEV);
		// The remainder is the bit inside the block: LDEV 45 becomes bit 13 of block 1.
		id.setLDEVID(iLDEV % RJCVSLDEVID.LDEV_COUNT, true);
		id.setByEmuGroup(byEmuGroup);
	}

	/** LDEVの割当を解除する */
	public void delLDEVID(int iLDKC, int iCU, int iLDEV) {
		RJCVSLDEVID id = getLDEVID(iLDKC, iCU, iLDEV);
		id.setLDEVID(iLDEV % RJCVSLDEVID.LDEV_COUNT, false);
		// The block's group returns to unassigned only when no LDEV in the block, PAV included,
		// remains allocated.
		id.clrByEmuGrp();
	}

	/** LDEVが割当済みか */
	public boolean chkLDEVID(short sLDKC, short sCU, short sLDEV) {
		// Reads only the allocated flags, not the PAV flags.
		return getLDEVID(sLDKC, sCU, sLDEV).getLDEVID()[sLDEV % RJCVSLDEVID.LDEV_COUNT];
	}

	/**
	 * エミュレーションタイプのLDEVを割り当てられる空きLDEVIDの数
	 * @param iEmuType エミュレーションタイプ
	 */
	public int getLDEVIDRemainNum(int iEmuType) {
		return getRemainNum(iEmuType, null);
	}

	/**
	 * LPRで使用可能なCUのうち、エミュレーションタイプのLDEVを割り当てられる空きLDEVIDの数
	 * @param iEmuType エミュレーションタイプ
	 * @param lprData LPR情報
	 */
	public int getLDEVIDRemainNum_LPR(int iEmuType, RJCVSLPRDataInf lprData) {
		return getRemainNum(iEmuType, lprData);
	}

	/**
	 * A null lprData means every CU with LDEVID information counts; otherwise the CU must also
	 * pass lprData.chkHDEVNo.
	 */
	private int getRemainNum(int iEmuType, RJCVSLPRDataInf lprData) {
		byte byGroup = RJCVSComUty.getEmuTypeGroup(RJCVSComUty.getEmu(iEmuType));
		int iCnt = 0;
		for (int i = 0; i < LDKC_COUNT; i++) {
			for (int j = 0; j < CU_COUNT; j++) {
				// CUs that were absent from the LDEVID information never contribute free IDs.
				if (!bCU[i][j] || (lprData != null && !lprData.chkHDEVNo(i, j))) {
					continue;
				}
				for (int k = 0; k < values[i][j].length; k++) {
					byte byEmu = values[i][j][k].getByEmuGroup();
					// A block qualifies when its group is 0, -1 (unassigned) or equal to the
					// type's group, for example 27 free LDEVs in a matching block with 5
					// allocated; blocks of any other group add nothing.
					if (byEmu == 0 || byEmu == -1 || byEmu == byGroup) {
						iCnt += values[i][j][k].getFreeCount();
					}
				}
			}
		}
		return iCnt;
	}
}
