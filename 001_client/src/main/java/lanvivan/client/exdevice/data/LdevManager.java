/*
 * Keeps per-CU bitmaps of which LDEV numbers are taken on the subsystem, and picks free ones that
 * fit an emulation type. initLdevMap must run first: it loads the device's LDEV ID table and
 * builds mCuIndexList plus three parallel arrays indexed [ldkc][cu][block], one block per 32
 * LDEVs. Each block holds an emulation-group byte (mBoundaryGroup), a used-bit mask (mLdevMap) and
 * a mask of slots reported with ID -1 (mHpavMap). isUsebleLdev reads these arrays; setLdevMap and
 * removeLdevMap change them; setLdevId walks CUs in sorted order, checking and claiming free
 * slots. Counters for 3390-3 and 3390-3R add or remove the other type from EmulationTypeManager's
 * ignore list.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataLDEVPart;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serverux.dataimpl.CVSgetLDEVIDInfo;
import lanvivan.serverux.dataimpl.CVSgetLDEVIDInfo_IN;
import lanvivan.serverux.dataimpl.CVSgetLDEVIDInfo_OUT;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.serverux.dataimpl.RJiLDEVIDInfo;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail;

public class LdevManager implements Singleton {

	private static final String LOG_NAME = "LdevManager";

	/**
	 * Data part is taken once, when the instance is built, and every detail lookup goes through
	 * it.
	 */
	RJDataLDEVPart mLdevPart = RJDataControl.getDataControl().getLDEVPart();

	EmulationTypeManager mEmuTypeMan = EmulationTypeManager.getInstance();

	/**
	 * Shared by all callers of getLdevInfo(PG); the static block asks for the basic, size and LU
	 * path data.
	 */
	static RJSetGettingParamLDEV mLdevGetParam = new RJSetGettingParamLDEV();
	static {
		mLdevGetParam.setBBasic(true);
		mLdevGetParam.setBSize(true);
		mLdevGetParam.setBLUPath(true);
	}

	/**
	 * Counts of LDEVs of each type. The flags mark that the type already exists, and while a flag
	 * is set the counters never add or remove ignore entries.
	 */
	private int mNumOf3390_3 = 0;
	private int mNumOf3390_3R = 0;
	private boolean mflgExist3390_3 = false;
	private boolean mflgExist3390_3R = false;

	/**
	 * One block covers 32 LDEVs, so each LDEV's used state fits one bit of an int.
	 */
	private static final int LDEV_BOUNDARY = 32;
	
	/**
	 * 256 LDEVs per CU gives 256 / 32 = 8 blocks per CU.
	 */
	private static final int MAX_LDEV = 256;

	private int LDKC_COUNT_SUBSYSTEM = 0;

	private int CU_COUNT_SUBSYSTEM = 0;

	private Robj_interface_RJiCUIndex[] mCuIndexList = {};

	/**
	 * Emulation group fixed for each block. BOUNDGRP_NA means the block accepts any group.
	 */
	private byte[][][] mBoundaryGroup;

	/**
	 * Used bits per block. The block's first LDEV is the most significant bit.
	 */
	private int[][][] mLdevMap;

	/**
	 * Bits for slots whose reported LDEV ID was -1. removeLdevMap compares against these bits
	 * before it resets a block's group.
	 */
	private int[][][] mHpavMap;

	private static final byte BOUNDGRP_NA = -1;

	/**
	 * Used by setLdevId to binary-search the sorted CU list.
	 */
	private static CuIndexComparator mCuIndexComparator = new CuIndexComparator();



	private static final byte ASSIGN_LDEV_NOUSED = -1;
	private static final byte ASSIGN_LDEV_ASSIGND = 0;
	private static final byte ASSIGN_LDEV_NONREST = 1;	
	private static final byte ASSIGN_LDEV_REST = 2;

	
	/**
	 * Package-private; callers get the shared instance through getInstance.
	 */
	LdevManager() {
	}

	public static LdevManager getInstance() {
		return (LdevManager) SingletonManager
				.getInstance(LdevManager.class);
	}

	public void destroy() {

	}

	/**
	 * Returns an empty array, never null, when the index array is null or empty or the lookup
	 * yields null. RJDataException is rethrown as EXDException with the same part and code.
	 */
	Robj_interface_RJiLDEVInfoDetail[] getLdevInfo(
			Robj_interface_RJiLDEVIndex[] indexs, RJSetGettingParamLDEV ldev)
			throws EXDException {

		Robj_interface_RJiLDEVInfoDetail[] result = null;
		if (indexs != null && indexs.length > 0) {
			try {
				result = mLdevPart.getLDEVInfoDetail(indexs, ldev);
			} catch (RJDataException e) {
				throw new EXDException(e.getErrPart(), e.getErrCode());
			}
		}
		if (result == null) {
			result = new Robj_interface_RJiLDEVInfoDetail[0];
		}
		return result;
	}

	/**
	 * Wraps the PG in a one-element array, looks up its LDEV indexes, then fetches details with
	 * the shared static parameter.
	 */
	public Robj_interface_RJiLDEVInfoDetail[] getLdevInfo(
			Robj_interface_RJiPGIndex rj_pg) throws EXDException {
		Robj_interface_RJiPGIndex[] rj_pgi = new Robj_interface_RJiPGIndex[1];
		rj_pgi[0] = rj_pg;

		Robj_interface_RJiLDEVInfoDetail[] result = null;
		try {

			result = getLdevInfo(mLdevPart.getLDEVIndex(rj_pgi), mLdevGetParam);
		} catch (RJDataException e) {
			throw new EXDException(e.getErrPart(), e.getErrCode());
		}

		return result;
	}

	public byte getLdevStatus(Robj_interface_RJiLDEVIndex rj_ldev) {
		byte ret_val = 0;

		return ret_val;
	}

	/**
	 * 3390-3 and 3390-3R exclude each other. The first LDEV of one type, counted from 0 to 1, adds
	 * the other type to the ignore list, unless its exist flag is set.
	 */
	private final void subsystemExclutionCountUp(String emuType) {
		if ("3390-3".equals(emuType)) {
			if (++mNumOf3390_3 == 1 && !mflgExist3390_3) {
				mEmuTypeMan.addIgnoreAdaptiveType("3390-3R");
			}
		} else if ("3390-3R".equals(emuType)) {
			if (++mNumOf3390_3R == 1 && !mflgExist3390_3R) {
				mEmuTypeMan.addIgnoreAdaptiveType("3390-3");
			}
		}
	}

	/**
	 * Mirror of the count-up: when the count drops back to 0 and no exist flag is set, the other
	 * type is taken off the ignore list.
	 */
	private final void subsystemExclutionCountDown(String emuType) {
		if ("3390-3".equals(emuType)) {
			if (--mNumOf3390_3 == 0 && !mflgExist3390_3) {
				mEmuTypeMan.removeIgnoreAdaptiveType("3390-3R");
			}
		} else if ("3390-3R".equals(emuType)) {
			if (--mNumOf3390_3R == 0 && !mflgExist3390_3R) {
				mEmuTypeMan.removeIgnoreAdaptiveType("3390-3");
			}
		}
	}

	/**
	 * Passing true adds 3390-3R to the ignore list at once. Passing false only clears the flag and
	 * removes nothing.
	 */
	void setExist3390_3(boolean flg) {
		mflgExist3390_3 = flg;
		if (flg) {
			mEmuTypeMan.addIgnoreAdaptiveType("3390-3R");
		}
	}

	void setExist3390_3R(boolean flg) {
		mflgExist3390_3R = flg;
		if (flg) {
			mEmuTypeMan.addIgnoreAdaptiveType("3390-3");
		}
	}

	/**
	 * Example: LDEV 37 gives 37 % 32 = 5, so the mask is 0x80000000 >>> 5 = 0x04000000. The
	 * unsigned shift keeps the sign bit from spreading.
	 */
	private static int getLdevBitMask(int ldev) {
		return 0x80000000 >>> (ldev % LDEV_BOUNDARY);
	}

	/**
	 * Example: LDEV 37 lies in block 37 / 32 = 1.
	 */
	private static int getBoundaryPoint(int ldev) {
		return ldev / LDEV_BOUNDARY;
	}

	public void initLdevMap() throws EXDException {
		CVSgetLDEVIDInfo_IN in = new CVSgetLDEVIDInfo_IN();
		CVSgetLDEVIDInfo_OUT out_ex;

		out_ex = (CVSgetLDEVIDInfo_OUT) VolumeOperationDataControl
				.getInstance().comGet(in);
		CVSgetLDEVIDInfo[] dataObj = out_ex.getDataObject();


		CU_COUNT_SUBSYSTEM = dataObj.length;
		if (CU_COUNT_SUBSYSTEM > 0) {
			// The LDKC count comes from the last entry, so the entries must end with the highest
			// LDKC. An LDKC above that would overrun cu_count_ldkc.
			LDKC_COUNT_SUBSYSTEM = dataObj[CU_COUNT_SUBSYSTEM - 1].getSLDKC() + 1;
		} else {
			LDKC_COUNT_SUBSYSTEM = 0;
		}

		mCuIndexList = new Robj_interface_RJiCUIndex[CU_COUNT_SUBSYSTEM];

		mBoundaryGroup = new byte[LDKC_COUNT_SUBSYSTEM][][];
		mLdevMap = new int[LDKC_COUNT_SUBSYSTEM][][];
		mHpavMap = new int[LDKC_COUNT_SUBSYSTEM][][];

		final int array_last_dimension = MAX_LDEV / LDEV_BOUNDARY;

		int[] cu_count_ldkc = new int[LDKC_COUNT_SUBSYSTEM];
		// Gives each LDKC room up to the highest CU number the device reports for it.
		for (int i = 0; i < CU_COUNT_SUBSYSTEM; i++) {
			final short ldkc = dataObj[i].getSLDKC();
			cu_count_ldkc[ldkc] = Math.max(cu_count_ldkc[ldkc], dataObj[i].getSCU() + 1);
		}
		// An LDKC with no reported CU gets zero-length CU arrays, so chkLdevAdr rejects every
		// address on it.
		for (int sLdkc = 0; sLdkc < LDKC_COUNT_SUBSYSTEM; sLdkc++) {
			final int cu_limit = cu_count_ldkc[sLdkc];

			mBoundaryGroup[sLdkc] = new byte[cu_limit][array_last_dimension];
			mLdevMap[sLdkc] = new int[cu_limit][array_last_dimension];
			mHpavMap[sLdkc] = new int[cu_limit][array_last_dimension];
		}

		for (int i = 0; i < CU_COUNT_SUBSYSTEM; i++) {
			final short sLDKC = dataObj[i].getSLDKC();
			final short sCU = dataObj[i].getSCU();

			mCuIndexList[i] = new RJiCUIndex();
			mCuIndexList[i].setCUIndex(sLDKC, sCU);

			RJiLDEVIDInfo[] ldevMaps = (RJiLDEVIDInfo[]) dataObj[i].getObjLDEVID();
			final int ldevMapArraySize = ldevMaps.length;

			// Each CU's table length must be a multiple of 32, because j + k reaches to the end of
			// every block.
			for (int j = 0; j < ldevMapArraySize; j += LDEV_BOUNDARY) {

				final int ldevTemp = getBoundaryPoint(j);
				// The block's group defaults to its first entry's group. The loop below replaces
				// it with the group of the first entry whose ID is not -1.
				byte nEmuTypeGroupOfLDEV = ldevMaps[j].getEmulationTypeGroup();
				for (int k = 0; k < LDEV_BOUNDARY; k++) {
					if (ldevMaps[j + k].getLDEVID() != -1) {

						nEmuTypeGroupOfLDEV = ldevMaps[j + k]
								.getEmulationTypeGroup();
						break;
					}
				}

				mBoundaryGroup[sLDKC][sCU][ldevTemp] = nEmuTypeGroupOfLDEV;

			}

			for (int j = 0; j < ldevMapArraySize; j++) {

				final byte sLDEVIDMap = ldevMaps[j].getLDEVID();
				// LDEV IDs 1 and 2 are left out of the map; -1 is also marked in the HPAV map
				if (sLDEVIDMap == 1
						|| sLDEVIDMap == 2) {
					continue;
				} else {
					final int ldevTemp = getBoundaryPoint(j);
					final int ldevBitMask = getLdevBitMask(j);


					// Every ID other than 1 and 2, including 0 and -1, counts as taken, so
					// isUsebleLdev refuses that slot.
					mLdevMap[sLDKC][sCU][ldevTemp] |= ldevBitMask;

					if (sLDEVIDMap == -1) {

						mHpavMap[sLDKC][sCU][ldevTemp] |= ldevBitMask;

					}

				}
			}
		}
	}

	/**
	 * Returns false for an out-of-range address, an open-type emulation on an LDKC above 0, or a
	 * block fixed to another group. Otherwise the result depends only on the used bit. Example: a
	 * block with group 3 refuses group 5, even for a free bit.
	 */
	public boolean isUsebleLdev(short ldkc, short cu, short ldev, EmulationTypeInfo emulation) {

		
		if (!chkLdevAdr(ldkc, cu, ldev)) {
			return false;
		}

		if (emulation.isOpenType() && ldkc > 0) {
			return false;
		}
		

		final int boundaryPoint = getBoundaryPoint(ldev);
		final int ldevBitMask = getLdevBitMask(ldev);
		int boundaryGroup = mBoundaryGroup[ldkc][cu][boundaryPoint];
		final int group = emulation.getGroup();

		if (boundaryGroup != BOUNDGRP_NA && boundaryGroup != group) {
			return false;

		} else {
			return (mLdevMap[ldkc][cu][boundaryPoint] & ldevBitMask) == 0;
		}

	}

	/**
	 * Does not check that the slot is free; callers check with isUsebleLdev first. The first LDEV
	 * placed in a free block fixes that block's group.
	 */
	void setLdevMap(short ldkc, short cu, short ldev, EmulationTypeInfo emulation) {
		
		if (!chkLdevAdr(ldkc, cu, ldev)) {
			return;
		}

		final int boundaryPoint = getBoundaryPoint(ldev);
		if (mBoundaryGroup[ldkc][cu][boundaryPoint] == BOUNDGRP_NA) {
			int newGroup = emulation.getGroup();
			mBoundaryGroup[ldkc][cu][boundaryPoint] = (byte)newGroup;
		}
		final int ldevBitMask = getLdevBitMask(ldev);
		mLdevMap[ldkc][cu][boundaryPoint] |= ldevBitMask;

	}

	public void removeLdevMap(short ldkc, short cu, short ldev) {
		
		if (!chkLdevAdr(ldkc, cu, ldev)) {
			return;
		}

		final int boundaryTemp = getBoundaryPoint(ldev);
		final int ldevBitOff = getLdevBitMask(ldev);
		
		// The &= writes the cleared bit back to mLdevMap. The XOR is zero only when the remaining
		// used bits equal the HPAV bits exactly. Example: used 0xC0000000, HPAV 0x40000000;
		// removing LDEV 0 leaves 0x40000000 ^ 0x40000000 = 0, so the group resets to NA.
		int compositMap = (mLdevMap[ldkc][cu][boundaryTemp] &= ~ldevBitOff)
				^ mHpavMap[ldkc][cu][boundaryTemp]; 
		if (compositMap == 0) {
			mBoundaryGroup[ldkc][cu][boundaryTemp] = BOUNDGRP_NA;
		}

	}
	
	public void removeLdevMap(Robj_interface_RJiLDEVIndex index) {
		removeLdevMap(index.getSLDKC(), index.getSCU(), index.getSLDEV());
		// After release, the index object is set to -1/-1/-1, so it no longer names an address.
		index.setLDEVIndex((short) -1, (short) -1, (short) -1);
	}

	public void removeLdevMap(Robj_interface_RJiLDEVIndex[] index) {
		for (int i = 0; i < index.length; i++) {
			removeLdevMap(index[i]);
		}
	}

	/**
	 * One entry for each of the CU's 256 LDEV numbers, each from isUsebleLdev.
	 */
	public boolean[] getUsableLdevMap(Robj_interface_RJiCUIndex cuindex, EmulationTypeInfo emulation) {

		boolean[] map = new boolean[MAX_LDEV];

		short ldkc = cuindex.getSLDKC();
		short cu = cuindex.getSCU();

		for (short j = 0; j < MAX_LDEV; j++) {
			map[j] = isUsebleLdev(ldkc, cu, j, emulation);
		}
		return map;
	}

	/**
	 * Fills the ldevIndex elements in place, in order, and returns true only when all got an
	 * address. On false, the addresses already given stay marked in the map.
	 */
	public boolean setLdevId(RJiLDEVInfoDetail[] ldevIndex, EmulationTypeInfo emulation,
			Robj_interface_RJiLDEVIndex startLdev, int stride, short lprkind, boolean fromLpr) {
				
		
		int assignCount = 0;
		Robj_interface_RJiCUIndex[] cuIndexList = getCuIndexList(lprkind, fromLpr);

		// The list must be sorted by CuIndexComparator. If startLdev's CU is not found, the
		// insertion point starts the scan at the next CU. The start LDEV number still applies to
		// that first scanned CU.
		int currentPosition = Arrays.binarySearch(cuIndexList, startLdev,
				mCuIndexComparator);

		if (currentPosition < 0) {
			currentPosition = -(currentPosition + 1);
		}

		int nextPosition = 0;
		short currentLdev = startLdev.getSLDEV();


		for (; (assignCount < ldevIndex.length) & (currentPosition < cuIndexList.length); currentPosition++) {
			Robj_interface_RJiCUIndex currentCuIndex = cuIndexList[currentPosition];

			short currentLdkc = currentCuIndex.getSLDKC();
			short currentCu = currentCuIndex.getSCU();

			for (; (assignCount < ldevIndex.length) & (currentLdev < MAX_LDEV); currentLdev++) {

				boolean useble = isUsebleLdev(currentLdkc, currentCu, currentLdev,
						emulation);
				if (useble) {
					// After each assignment, the next `stride` usable LDEVs are skipped, even
					// across CUs. Example: stride 1 with LDEVs 0 to 5 free assigns 0, 2 and 4.
					// Stride 0 assigns consecutive free LDEVs.
					if (nextPosition > 0) {
						nextPosition--;
					} else {
						// Marking at once makes later checks see the slot as taken, and fixes the
						// block's group for the rest of the scan.
						setLdevMap(currentLdkc, currentCu, currentLdev, emulation);
						ldevIndex[assignCount].setLDEVIndex(currentLdkc,
								currentCu, currentLdev);
						assignCount++;
						nextPosition = stride;
					}

				}

			}

			// CUs after the first are scanned from LDEV 0.
			currentLdev = 0;

		}
		return (assignCount == ldevIndex.length);
	}

	/**
	 * Without LPR, returns Integer LDKC numbers 0 to count-1, as built by initLdevMap.
	 */
	public Collection getLdkcList(int lprkind, boolean fromLpr) {
		Collection ldkcList;
		if (fromLpr) {
			ldkcList = LprManager.getInstance().getLdkcList(lprkind);
		} else {
			ldkcList = new ArrayList(LDKC_COUNT_SUBSYSTEM);
			for (int i = 0; i < LDKC_COUNT_SUBSYSTEM; i++) {
				ldkcList.add(new Integer(i));
			}
		}
		return ldkcList;
	}

	public Collection getCuList(int ldkc, int lprkind, boolean fromLpr) {
		Collection cuList;
		if (fromLpr) {
			cuList = LprManager.getInstance().getCuList(lprkind, ldkc);
		} else {
			int numOfCu = 0;
			// An LDKC past the loaded range gives an empty list.
			if (ldkc < mBoundaryGroup.length) {
				numOfCu = mBoundaryGroup[ldkc].length;
			}
			cuList = new ArrayList(numOfCu);
			for (int i = 0; i < numOfCu; i++) {
				cuList.add(new Integer(i));
			}
		}
		return cuList;

	}

	public Robj_interface_RJiCUIndex[] getCuIndexList(int lprkind, boolean fromLpr) {
		Robj_interface_RJiCUIndex[] cuIndexList;
		if (fromLpr) {
			cuIndexList = LprManager.getInstance().getCuListAtSlpr(lprkind);
		} else {
			// Returns the field's own array, so changes made by the caller change this manager's
			// list.
			cuIndexList = mCuIndexList;
		}
		return cuIndexList;
	}


	/**
	 * LDKC and CU limits come from the arrays built by initLdevMap, and LDEV must be 0 to 255.
	 */
	public boolean chkLdevAdr(short ldkc, short cu, short ldev) {
		return ((ldkc >= 0) && (ldkc < mBoundaryGroup.length)
				&& (cu >= 0) && (cu < mBoundaryGroup[ldkc].length)
				&& (ldev >= 0) && (ldev < MAX_LDEV));

	}



}
