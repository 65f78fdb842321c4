package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * Pool display helpers that build drive type, cache mode, capacity and ratio
 * strings for pools and their LDEVs.
 */
public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {

	static public String HAIFUN_STR = "-";

	// Caches for display strings.
	private static WeakHashMap<String, WeakReference<String>> POOL_DRIVETYPE;
	private static WeakHashMap<String, WeakReference<String>> CACHE_MODE;
	private static WeakHashMap<String, WeakReference<String>> POOL_USED_CAPACITY;
	private static WeakHashMap<String, WeakReference<String>> POOL_CAPACITY;
	private static WeakHashMap<String, WeakReference<String>> LDEV_ID;
	private static WeakHashMap<String, WeakReference<String>> LDEV_NAME;

	/**
	 * The Drive type which can use pools and "a number of revolutions" are
	 * displayed.
	 * 
	 * @param ldevDetail
	 *            Ldev details
	 * @param pDevDetailList
	 *            The physical device list
	 * @return a character string
	 */
	public String toDriveTypeRpmDisplay(SJmoLdevDetail ldevDetail, List<SJmoPdevDetail> pDevDetailList) {
		String strDriveTypeRpm = "";

		byte byVolumeType = 0;
		byte byDriveType = 0;
		int iHddRpm = 0;

		int iIndex = 0;
		SJmoPdevDetail pDevDetail = null;
		SJctrArrayGroupIndexComparator aGComparator = new SJctrArrayGroupIndexComparator();

		if (ldevDetail != null && pDevDetailList != null) {
			// Volume type
			byVolumeType = ldevDetail.getByVolumeType();
			// Volume type 0 is internal. Only then is the physical device list searched for the
			// rpm.
			if (byVolumeType == 0) { // If it is not external volume
				// Drive type,HDD rpm
				byDriveType = ldevDetail.getByDriveType();
				// Binary search needs pDevDetailList already sorted by the same comparator.
				// Otherwise a present entry can be missed and a negative index returned.
				iIndex = Collections.binarySearch(pDevDetailList, ldevDetail, aGComparator);
				if (iIndex < 0) {
					SJctrLogUty.warn(this.getClass().getSimpleName(), "toDriveTypeRpmDisplay", "pDevDetailList notFound");
					// A missing array group sets the volume type to -1, so the formatter falls
					// into its last branch and the result is "?/?" instead of a partial drive
					// type.
					byVolumeType = -1;
				} else {
					pDevDetail = pDevDetailList.get(iIndex);
					iHddRpm = pDevDetail.getHDDrpm();
				}
			}
			strDriveTypeRpm = toDriveTypeRpmDisplay(byVolumeType, byDriveType, iHddRpm);
		} else {
			strDriveTypeRpm = "?/?";
		}

		// Storing a string
		return getCache(strDriveTypeRpm, POOL_DRIVETYPE);
	}

	/**
	 * The Drive type which can use pools and "a number of revolutions" of the
	 * external LDEV is displayed.
	 * 
	 * @param ldevDetail
	 *            Ldev details
	 * @param pDevDetailList
	 *            The physical device list
	 * @param poolVolInfo
	 *            pool volume information
	 * @param externalTierLankFlg
	 *            external tier rank function available flag
	 * @return a character string
	 */
	public String toDriveTypeRpmDisplay(SJmoLdevDetail ldevDetail, List<SJmoPdevDetail> pDevDetailList,
			SJmoPoolVolInfo poolVolInfo, boolean externalTierLankFlg) {
		String strDriveTypeRpm = "?/?";

		byte byVolumeType = 0;
		byte byDriveType = 0;
		int iHddRpm = 0;
		int iExtDriveType = 0;

		int iIndex = 0;
		SJmoPdevDetail pDevDetail = null;
		SJctrArrayGroupIndexComparator aGComparator = new SJctrArrayGroupIndexComparator();

		if (ldevDetail != null && pDevDetailList != null) {
			// Volume type
			byVolumeType = ldevDetail.getByVolumeType();
			if (byVolumeType == 0) { // If it is not external volume
				// Drive type,HDD rpm
				byDriveType = ldevDetail.getByDriveType();
				// The list must be sorted by the array group comparator for this lookup to be
				// valid. A negative result means not found.
				iIndex = Collections.binarySearch(pDevDetailList, ldevDetail, aGComparator);
				if (iIndex < 0) {
					SJctrLogUty.warn(this.getClass().getSimpleName(), "toDriveTypeRpmDisplay", "pDevDetailList notFound");
					// Volume type -1 forces the "?/?" result from the formatter below.
					byVolumeType = -1;
				} else {
					pDevDetail = pDevDetailList.get(iIndex);
					iHddRpm = pDevDetail.getHDDrpm();
				}
				strDriveTypeRpm = toDriveTypeRpmDisplay(byVolumeType, byDriveType, iHddRpm);
			} else {
				// External volume
				if (poolVolInfo != null) {
					// Acquire Drive type with only external LDEV
					if (externalTierLankFlg) {
						// The external drive type is read only when the tier rank flag is set.
						// Otherwise it stays 0, which formats as the plain external storage label.
						iExtDriveType = getExtDriveTypeRpmDisplay(poolVolInfo.getSExtLdevAttribute());
					}
					// Any non-zero volume type goes through the formatter. Only type 1 gives an
					// external label, and other values give "?/?".
					strDriveTypeRpm = toDriveTypeRpmDisplay(byVolumeType, iExtDriveType, iHddRpm);
				}
			}
		}

		// Storing a string
		return getCache(strDriveTypeRpm, POOL_DRIVETYPE);
	}

	/**
	 * Drive type and a number of revolutions are formatted and it returns.
	 * 
	 * @param iVolumeType
	 *            Volume type
	 * @param iDriveType
	 *            Drive type
	 * @param iHddRpm
	 *            HDD(Hard Disk Drive) rpm
	 * @return a character string
	 */
	public String toDriveTypeRpmDisplay(int iVolumeType, int iDriveType, int iHddRpm) {
		String strDriveType = "";
		String strHddRpm = "";
		String strDriveTypeRpm = "";

		if (iVolumeType == 0) { // Internal
			switch (iDriveType) {
			case 0:
				strDriveType = guidanceHandle.getGuidance("SAS");
				strHddRpm = toHddRpmDisplay(iHddRpm);
				break;
			case 1:
				strDriveType = guidanceHandle.getGuidance("SATA");
				strHddRpm = toHddRpmDisplay(iHddRpm);
				break;
			case 5:
				strDriveType = guidanceHandle.getGuidance("SSD");
				strHddRpm = "-";
				break;
			default:
				strDriveType = "?";
				strHddRpm = "?";
				break;
			}
		} else if (iVolumeType == 1) { // External
			switch (iDriveType) {
			case 0:
				strDriveType = guidanceHandle.getGuidance("EXT_STORAGE");
				strHddRpm = "-";
				break;
			case 512: // 0x0200
				strDriveType = guidanceHandle.getGuidance("EXT_STORAGE_LOW");
				strHddRpm = "-";
				break;
			case 1024: // 0x0400
				strDriveType = guidanceHandle.getGuidance("EXT_STORAGE_HIGH");
				strHddRpm = "-";
				break;
			case 2048: // 0x0800
				strDriveType = guidanceHandle.getGuidance("EXT_STORAGE_MID");
				strHddRpm = "-";
				break;
			default:
				// An unknown external tier code returns the mixed label as is, with no "/rpm"
				// part, unlike every other branch.
				return guidanceHandle.getGuidance("MIXED");
			}
		} else {
			strDriveType = "?";
			strHddRpm = "?";
		}

		// (DriveType/rpm)
		strDriveTypeRpm = strDriveType + "/" + strHddRpm;
		return strDriveTypeRpm;
	}

	/**
	 * A number of HDD revolutions is formatted and it returns.
	 * 
	 * @param iHddRpm
	 *            a number of revolutions
	 * @return HDD revolutions
	 */
	public String toHddRpmDisplay(int iHddRpm) {
		double dHddRpm = 0;
		String strHddRpm = "";

		// Whole thousands print as an integer, other values as a double: 7200 gives "7.2k", 10000
		// gives "10k", 15000 gives "15k".
		if ((iHddRpm % 1000) == 0) {
			strHddRpm = String.valueOf(iHddRpm / 1000);
		} else {
			dHddRpm = (double) ((double) iHddRpm / 1000);
			strHddRpm = String.valueOf(dHddRpm);
		}
		strHddRpm = strHddRpm + "k";

		return strHddRpm;
	}

	/**
	 * Cache mode is displayed.
	 * 
	 * @param ldevDtl
	 *            Ldev details
	 * @return cache mode string
	 */
	public String toCacheModeDisplay(SJmoLdevDetail ldevDtl) {
		StringBuffer buf = new StringBuffer();
		String strGetGuid = "?";
		if (null != ldevDtl) {
			byte byVolumeType = ldevDtl.getByVolumeType();
			if (1 == byVolumeType) {
				boolean bCacheMode = ldevDtl.getbCasheMode();
				if (bCacheMode) { // Enabled
					strGetGuid = guidanceHandle.getGuidance("ENABLED");
				} else { // Disabled
					strGetGuid = guidanceHandle.getGuidance("DISABLED");
				}
			} else if (0 == byVolumeType) {
				strGetGuid = "-";
			}
		}
		buf.append(strGetGuid);
		String str = buf.toString();
		return getCache(str, CACHE_MODE);
	}

	/**
	 * The cache mode which can use a pool is displayed.
	 * 
	 * @param poolLdevDtlList
	 *            The list of a pool LDEV detailed list
	 * @return a character string
	 */
	public String toCacheModeDisplay(List<SJmoLdevDetail> poolLdevDtlList) {
		String strCacheMode = "?";
		if (poolLdevDtlList != null && !poolLdevDtlList.isEmpty()) {
			// 1. Collecting the cache modes of the external volumes which
			// constitute the pool.
			Set<Boolean> cacheModeSet = new HashSet<Boolean>();
			SJmoLdevDetail ldevDetail;
			for (Object obj : poolLdevDtlList) {
				ldevDetail = (SJmoLdevDetail) obj;
				int iVolumeType = ldevDetail.getByVolumeType();
				if (iVolumeType == 1) { // external volume
					boolean bCacheMode = ldevDetail.getbCasheMode();
					cacheModeSet.add(bCacheMode);
				}
			}

			// 2. No external volume is displayed as "-".
			if (cacheModeSet.isEmpty()) {
				strCacheMode = HAIFUN_STR;
			} else if (cacheModeSet.size() == 1) {
				// 3. The cache modes agree, such as "All pool LDEV is Enable"
				// and "All pool LDEV is Disable".
				Object[] dataArray = cacheModeSet.toArray();
				boolean cacheMode = (Boolean) dataArray[0];
				if (cacheMode) { // Enabled
					strCacheMode = guidanceHandle.getGuidance("ENABLED");
				} else { // Disabled
					strCacheMode = guidanceHandle.getGuidance("DISABLED");
				}
			} else {
				// 4. The cache modes differ, and it is displayed as "Mixed".
				strCacheMode = guidanceHandle.getGuidance("MIXED");
			}
			// Only non-empty input goes through the cache. The "?" for null or empty input is
			// returned directly.
			return getCache(strCacheMode, CACHE_MODE);
		} else {
			// 5. No pool LDEV is displayed as "?".
			return strCacheMode;
		}
	}

	/**
	 * It returns LDEV ID and LDEV name.
	 * 
	 * @param poolDtl
	 *            A pool detailed list
	 * @param poolVolDtl
	 *            The list of the pool volume detailed
	 * @param ldevNameInfList
	 *            List of Ldev name info
	 * @param ldevUtl
	 *            SJctrLdevUtility tool class
	 * @return a character string
	 */
	public String toTopPoolVolNameDisplay(SJmoPoolDetail poolDtl, SJmoPoolVolDetail poolVolDtl,
			List<SJmoLdevNicknameInfo> ldevNameInfList, SJctrLdevUtility ldevUtl) {
		StringBuffer ldNameBuf = new StringBuffer();
		String strLdevID = "?:?:?";
		String strLdevName = "?";

		if (null != poolDtl && null != poolVolDtl && null != poolVolDtl.getAlPoolInfo() && null != ldevNameInfList
				&& null != ldevUtl) {
			List poolVolList = poolVolDtl.getAlPoolInfo();
			if (poolVolList.size() > 0) {
				// LDEV ID
				for (int iPoolVolCnt = 0; iPoolVolCnt < poolVolList.size(); iPoolVolCnt++) {
					SJmoPoolVolInfo poolVolInf = (SJmoPoolVolInfo) poolVolList.get(iPoolVolCnt);

					if (poolVolInf.isHeadPoolVol()) {
						// LDEV ID
						strLdevID = ldevUtl.toLdevDisplay(poolVolInf);

						// LDEV name
						int iGetPoint = Collections.binarySearch(ldevNameInfList, poolVolInf);
						if (iGetPoint >= 0) {
							SJmoLdevNicknameInfo ldevNameInf = ldevNameInfList.get(iGetPoint);
							strLdevName = ldevNameInf.getStrNickname();
						}
						// Only the first head pool volume is used; any later head entries are
						// ignored.
						break;
					}
				}
			} else {
				// An empty pool volume list is shown as "-:-:-()", which differs from the
				// "?:?:?(?)" used for missing input.
				strLdevID = "-:-:-";
				strLdevName = "";
			}
		}
		ldNameBuf.append(getCache(strLdevID, LDEV_ID));
		ldNameBuf.append("(");
		ldNameBuf.append(getCache(strLdevName, LDEV_NAME));
		ldNameBuf.append(")");

		return ldNameBuf.toString();
	}

	/**
	 * Total utilized capacity and total capacity are displayed as a ratio
	 * summary.
	 * 
	 * @param poolDtl
	 *            Pool details
	 * @param comUtil
	 *            Class for common processing
	 * @param addReservedCapaFlg
	 *            Adds the reserved pages to the used pages.
	 * @return ratio summary string
	 */
	public String toPoolSummaryTotalUsedCapacityDisplay(SJmoPoolDetail poolDtl, SJctrComUtility comUtil,
			boolean addReservedCapaFlg) {
		String strRtn = toRatioSummaryDisplay("?", "?", "?");
		long lPoolPages = 0;
		long lPoolUsedPages = 0;
		long lPageSize = 0;
		long lPoolCapa = 0;
		long lPoolUsedCapa = 0;
		if (null != poolDtl) {
			lPoolPages = poolDtl.getPoolPages();
			lPoolUsedPages = poolDtl.getPoolUsedPages();
			if (addReservedCapaFlg) {
				// Add the reserved pages.
				lPoolUsedPages += poolDtl.getLPoolReservedPages();
			}
			lPageSize = poolDtl.getPageSize();
			// Capacity is pages times page size. The result is passed on as KB, so the page size
			// is taken to be in KB.
			lPoolCapa = lPoolPages * lPageSize;
			lPoolUsedCapa = lPoolUsedPages * lPageSize;

			// Negative page counts or sizes give a negative product, and the "?" ratio is kept.
			if (0 <= lPoolCapa && 0 <= lPoolUsedCapa) {
				strRtn = toCapaRatioSumaryDisplay(lPoolUsedCapa, lPoolCapa, SJctrCapacityUtility.UNIT.KB, comUtil);
			}
		}

		return getCache(strRtn, POOL_CAPACITY);
	}

	/**
	 * Total capacity of the pool is displayed with its unit.
	 * 
	 * @param poolDtl
	 *            Pool details
	 * @param comUtil
	 *            Class for common processing
	 * @return total capacity string
	 */
	public String toPoolSummaryTotalCapacityDisplay(SJmoPoolDetail poolDtl, SJctrComUtility comUtil) {
		String strRtn = "";
		long lPoolPages = 0;
		long lPageSize = 0;
		long lPoolCapa = 0;
		long lPoolBlock = 0;
		if (null != poolDtl) {
			lPoolPages = poolDtl.getPoolPages();
			lPageSize = poolDtl.getPageSize();
			// Pages times page size is already a long, so the cast changes nothing. comUtil is not
			// checked for null on this path.
			lPoolCapa = (long) (lPoolPages * lPageSize);
			lPoolBlock = comUtil.getCapacityUtility().valueOf(lPoolCapa, SJctrCapacityUtility.UNIT.KB);
			strRtn = comUtil.getCapacityUtility().toUnitString(lPoolBlock);

		} else {
			strRtn = toRatioSummaryDisplay("?", "?", "?");
		}
		return getCache(strRtn, POOL_CAPACITY);
	}

	/**
	 * It returns pool capacity.
	 * 
	 * @param poolDtl
	 *            A pool detailed list
	 * @param strClmUnit
	 *            Name of capacity unit
	 * @param comUtil
	 *            Class for common processing
	 * @return a character string
	 */
	public String toPoolCapacityDisplay(SJmoPoolDetail poolDtl, String strClmUnit, SJctrComUtility comUtil) {
		StringBuffer buf = new StringBuffer();
		String strPoolCapacity = "?";
		if (null != poolDtl && null != comUtil && null != strClmUnit) {
			/* Emulation type */
			SJctrCapacityUtility capaUtl = comUtil.getCapacityUtility();
			SJctrCapacityUtility.UNIT capaUnit = SJctrCapacityUtility.UNIT.BLOCK;
			int iEmuType = poolDtl.getEmulationType();
			// changeEmulationType returns -1 for an emulation type it cannot map, and that is
			// shown as "?".
			iEmuType = changeEmulationType(iEmuType);
			if (iEmuType == -1) {
				return getCache("?", POOL_CAPACITY);
			}
			capaUnit = SJctrCapacityUtility.UNIT.KB;

			/* Selected capacity unit */
			SJctrCapacityUtility.UNIT clmUnit = SJctrCapacityUtility.UNIT.valueOf(strClmUnit);

			/* Pool capacity (PAGE unit) */
			if (clmUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
				long lPoolPages = poolDtl.getPoolPages();
				if (lPoolPages < 0) {
					return getCache("?", POOL_CAPACITY);
				}
				strPoolCapacity = Long.toString(lPoolPages);
			}
			/* Pool capacity (Except PAGE unit) */
			else {
				/*
				 * If emulation type is 625 and unit is cylinder, it
				 * returns "-".
				 */
				if (625 == iEmuType && clmUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
					return getCache(HAIFUN_STR, POOL_CAPACITY);
				}

				/* Size of a page */
				long lPageSize = poolDtl.getPageSize();
				/* Page number */
				long lPoolPages = poolDtl.getPoolPages();
				long lPoolCapa = lPageSize * lPoolPages;
				// The conversion runs before the negative page check. A negative page count still
				// goes through valueOf, but its result is then discarded.
				long lPoolBlkNum = capaUtl.valueOf(lPoolCapa, capaUnit, iEmuType);
				if (lPoolPages < 0) {
					return getCache("?", POOL_CAPACITY);
				}
				strPoolCapacity = capaUtl.toString(lPoolBlkNum, clmUnit, iEmuType);
			}
			String strUnit = capaUtl.getUnitString(clmUnit);
			// Both branches append the unit name, so a page count is shown as, for example, "120 "
			// followed by the page unit string.
			strPoolCapacity = strPoolCapacity + " " + strUnit;
		}
		buf.append(strPoolCapacity);
		return getCache(buf.toString(), POOL_CAPACITY);
	}

	/**
	 * Pool used capacity is displayed in the specified unit.
	 * 
	 * @param poolDetail
	 *            The detailed information on a pool
	 * @param strCapaUnit
	 *            Capacity unit name
	 * @param comUtil
	 *            Class for common processing
	 * @return Pool used capacity with its unit
	 */
	public String toPoolUsedCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil) {
		return toPoolUsedCapacityDisplay(poolDetail, strCapaUnit, comUtil, false);
	}

	/**
	 * Pool used capacity is displayed in the specified unit. The reserved
	 * pages can be added depending on the flag.
	 * 
	 * <pre>
	 * Used capacity = (Used pages + Reserved pages (only when addReservedCapaFlg=true)) * Page size
	 * </pre>
	 * 
	 * @param poolDetail
	 *            The detailed information on a pool
	 * @param strCapaUnit
	 *            Capacity unit name
	 * @param comUtil
	 *            Class for common processing
	 * @param addReservedCapaFlg
	 *            Adds the reserved pages to the used pages.
	 * @return Pool used capacity with its unit
	 */
	public String toPoolUsedCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil,
			boolean addReservedCapaFlg) {
		String stRtn = "";
		SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK; // BLOCK
		// The selected unit and the unit of the pool differ, so both are kept.
		SJctrCapacityUtility.UNIT poolCapaUnit = SJctrCapacityUtility.UNIT.BLOCK; // For a pool(KB)
		int iEmulation = 0;
		long lPoolPages = 0;
		long lPoolPageSize = 0;
		long lPoolCapa = 0;
		long lPoolBlock = 0;
		if (null != poolDetail) {
			iEmulation = poolDetail.getEmulationType();
			// valueOf is called before the emulation check. A null or unknown unit name throws
			// here instead of returning "?". comUtil is not null-checked.
			selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
			iEmulation = changeEmulationType(iEmulation);
			if (iEmulation == -1) {
				return getCache("?", POOL_CAPACITY);
			}
			poolCapaUnit = SJctrCapacityUtility.UNIT.KB;

			lPoolPages = poolDetail.getPoolUsedPages();
			if (addReservedCapaFlg) {
				// Add the reserved pages.
				lPoolPages += poolDetail.getLPoolReservedPages();
			}
			if (selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
				stRtn = Long.toString(lPoolPages);
			} // It is PAGE
			else {
				if (625 == iEmulation && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
					return getCache(HAIFUN_STR, POOL_CAPACITY);
				}
				lPoolPageSize = poolDetail.getPageSize();
				lPoolCapa = lPoolPages * lPoolPageSize;
				lPoolBlock = comUtil.getCapacityUtility().valueOf(lPoolCapa, poolCapaUnit, iEmulation);
				stRtn = comUtil.getCapacityUtility().toString(lPoolBlock, selCapaUnit, iEmulation);
			}
			strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
			stRtn = stRtn + " " + strCapaUnit;
		} else {
			stRtn = "?";
		}
		return getCache(stRtn, POOL_CAPACITY);
	}

	/**
	 * Reserved capacity size is output about pool information and selected
	 * units.
	 * 
	 * @param poolDetail
	 *            The detailed information on a pool
	 * @param strCapaUnit
	 *            Capacity unit name
	 * @param comUtil
	 *            Class for common processing
	 * @return Reserved capacity size
	 */
	public String toPoolReservedCapacityDisplay(SJmoPoolDetail poolDetail, String strCapaUnit, SJctrComUtility comUtil) {
		String stRtn = "";
		SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK; // BLOCK
		// The selected unit and the unit of the pool differ, so both are kept.
		SJctrCapacityUtility.UNIT poolCapaUnit = SJctrCapacityUtility.UNIT.BLOCK; // For a pool(KB)
		int iEmulation = 0;
		long lPoolReservedPages = 0;
		long lPoolPageSize = 0;
		long lPoolReservedCapa = 0;
		long lPoolReservedBlock = 0;
		if (null != poolDetail) {
			iEmulation = poolDetail.getEmulationType();
			// Same order as the used capacity display: an invalid unit name throws before the
			// emulation check can return "?".
			selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
			iEmulation = changeEmulationType(iEmulation);
			if (iEmulation == -1) {
				return getCache("?", POOL_CAPACITY);
			}
			poolCapaUnit = SJctrCapacityUtility.UNIT.KB;

			// Reserved pages
			lPoolReservedPages = poolDetail.getLPoolReservedPages();
			if (selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
				stRtn = Long.toString(lPoolReservedPages);
			} // It is PAGE
			else {
				if (625 == iEmulation && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
					return getCache(HAIFUN_STR, POOL_CAPACITY);
				}
				lPoolPageSize = poolDetail.getPageSize();
				lPoolReservedCapa = lPoolReservedPages * lPoolPageSize;
				lPoolReservedBlock = comUtil.getCapacityUtility().valueOf(lPoolReservedCapa, poolCapaUnit,
						iEmulation);
				stRtn = comUtil.getCapacityUtility().toString(lPoolReservedBlock, selCapaUnit, iEmulation);
			}
			strCapaUnit = comUtil.getCapacityUtility().getUnitString(selCapaUnit);
			stRtn = stRtn + " " + strCapaUnit;
		} else {
			stRtn = "?";
		}
		return getCache(stRtn, POOL_CAPACITY);
	}

	/**
	 * Pool usage rate (%) is displayed.
	 * 
	 * @param poolDtl
	 *            Pool details
	 * @param comUtl
	 *            Class for common processing
	 * @param strCapaUnit
	 *            Capacity unit name
	 * @return a character string
	 */
	public String toCurrentPoolCapacity(SJmoPoolDetail poolDtl, SJctrComUtility comUtl, String strCapaUnit) {
		return toCurrentPoolCapacity(poolDtl, comUtl, strCapaUnit, false);
	}

	/**
	 * Pool usage rate (%) is displayed.
	 * 
	 * @param poolDtl
	 *            Pool details
	 * @param comUtl
	 *            Class for common processing
	 * @param strCapaUnit
	 *            Capacity unit name
	 * @param addReservedCapaFlg
	 *            Adds the reserved pages to the used pages.
	 * @return a character string
	 */
	public String toCurrentPoolCapacity(SJmoPoolDetail poolDtl, SJctrComUtility comUtl, String strCapaUnit,
			boolean addReservedCapaFlg) {
		StringBuffer buf = new StringBuffer();
		String strPoolUsedCapa = "?";
		SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.BLOCK; // BLOCK

		if (null != poolDtl && null != comUtl) {
			// strCapaUnit is not null-checked, and valueOf throws on null or unknown names.
			selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);

			// Emulation type 0 with unit cylinder is displayed as "-".
			if ((0 == poolDtl.getEmulationType()) && selCapaUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
				return HAIFUN_STR;
			}

			/* Simple rate */
			double dRatio = -1;
			/* Integer rate */
			int iRatio = -1;

			/* Page number */
			long lPoolPages = poolDtl.getPoolPages();
			/* Page number total used */
			long lPoolUsedPages = poolDtl.getPoolUsedPages();

			/* Pool capacity 0 */
			if (0 == lPoolPages) {
				return HAIFUN_STR;
			}
			/* Error state */
			if (lPoolPages < 0 || lPoolUsedPages < 0) {
				return "?";
			}

			// Add the reserved pages.
			if (addReservedCapaFlg) {
				long lPoolReservedPages = poolDtl.getLPoolReservedPages();
				/* Error state */
				if (lPoolReservedPages < 0) {
					return "?";
				}
				lPoolUsedPages += lPoolReservedPages;
			}

			/* Acquisition of the simple rate */
			if (lPoolPages >= lPoolUsedPages) {
				dRatio = (double) lPoolUsedPages / (double) lPoolPages * 100;

				/* A rate below 1% is displayed as 1. */
				if (0 < dRatio && 1 > dRatio) {
					iRatio = 1;
				} else {
					iRatio = (int) dRatio;
				}
			}
			if (0 <= iRatio && 100 >= iRatio) {
				strPoolUsedCapa = SJctrComUtility.toDecString(iRatio);
			}
		}
		buf.append(strPoolUsedCapa);

		// Storing a string
		return getCache(buf.toString(), POOL_USED_CAPACITY);
	}

	/**
	 * It returns pool capacity after Shrink.
	 * 
	 * @param poolDtl
	 *            Detailed information on a pool
	 * @param poolVolInfoList
	 *            The list of a pool volume
	 * @param comUtil
	 *            Class for common processing
	 * @return Pool capacity(after Shrink)
	 */
	public String toPoolAfterShrinkCapaDisplay(SJmoPoolDetail poolDtl, List<SJmoPoolVolInfo> poolVolInfoList,
			SJctrComUtility comUtil) {
		String strRtn = "";
		long lPoolPages = 0;
		long lPoolUsedPages = 0;
		long lPoolAfterShrinkPages = 0;
		long lPageSize = 0;
		long lPoolAfterShrinkCapa = 0;
		long lPoolUsedCapa = 0;
		long lDelPages = 0;
		long lAllDelPages = 0;
		int iCnt = 0;
		SJmoPoolVolInfo poolVolInfo = null;

		if (null != poolDtl && null != poolVolInfoList) {
			lPoolPages = poolDtl.getPoolPages();
			// Used pages here always include reserved pages, with no flag as in the other
			// displays.
			lPoolUsedPages = poolDtl
					.getPoolUsedPages()
					+ poolDtl
							.getLPoolReservedPages();
			for (iCnt = 0; iCnt < poolVolInfoList.size(); iCnt++) {
				poolVolInfo = poolVolInfoList.get(iCnt);
				// Every listed volume's pages are subtracted, so the list should hold only the
				// volumes being removed.
				lDelPages = poolVolInfo.getLPoolVolPages();
				lAllDelPages += lDelPages;
				// If it's a head, 100 pages decrease in addition.
				if (poolVolInfo.isHeadPoolVol()) {
					// Example: two volumes of 500 pages, one a head, remove 500 + 500 + 100 = 1100
					// pages.
					lAllDelPages += 100;
				}
			}

			// This can go negative if more pages are removed than the pool has. The value is
			// passed to the ratio display unchanged.
			lPoolAfterShrinkPages = lPoolPages - lAllDelPages;

			lPageSize = poolDtl.getPageSize();
			lPoolAfterShrinkCapa = lPoolAfterShrinkPages * lPageSize;
			lPoolUsedCapa = lPoolUsedPages * lPageSize;

			strRtn = toCapaRatioSumaryDisplay(lPoolUsedCapa, lPoolAfterShrinkCapa, SJctrCapacityUtility.UNIT.KB,
					comUtil);
		} else {
			strRtn = toRatioSummaryDisplay("?", "?", "?");
		}
		// Storing a string
		return getCache(strRtn, POOL_CAPACITY);
	}

}
