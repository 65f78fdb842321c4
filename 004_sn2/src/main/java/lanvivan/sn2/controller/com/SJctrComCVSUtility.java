/*
 * Converts entered sizes into LDEV capacities, finds the largest LDEV a free area holds, and
 * builds the strings that LDEV wizards show. Emulation and RAID lookups go to the SJmoDataChange
 * tables of the base class. Capacities are in 512-byte blocks, rounded up to slots of 58 KB for
 * 3390 and 6588 types and 64 KB otherwise, then to 15-slot cylinders for types not starting with
 * OPEN. Static helpers fold LDEV errors onto parity groups, flag parity groups already in the
 * cache and copy pool data into LDEVs.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.cntl.SJctrCreatePGsConfirmDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicyIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

/**
 * Shared utility of LDEV creation and editing. Emulation names and IDs come from the EmulationID
 * table; a slot is 64 KB open and 58 KB mainframe, a cylinder 15 slots. The control area of an
 * emulation is 0, since the e_typeinfo table has no rows.
 */
public class SJctrComCVSUtility extends SJctrStringUtility {
	private static final String STR_UNKNOWN = "?";
	/**
	 * Shown when a setting does not apply to the LDEV, whereas STR_UNKNOWN marks missing data or a
	 * code with no match.
	 */
	private static final String STR_NONE = "-";

	public static final int EMU_FLG_BLOCK = 3;
	public static final int EMU_FLG_CYL = 1;

	private static final int SLOT_OPEN = 64;
	private static final int SLOT_MF = 58;
	private static final int SLOT_PER_CYL = 15;
	private static final long MIN_SIZE_OPEN = 96000L;
	private static final long FORMAT_BLOCK_PER_SEC = 2L * 1024L * 1024L;
	private static final int RAID_LEVEL_MAX = 255;

	private static final String UNIT_CYL = "CYL";
	private static final String UNIT_MB = "MB";
	private static final String UNIT_GB = "GB";
	private static final String UNIT_TB = "TB";

	public SJctrComCVSUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mgi) {
		super(dc, ghi, mgi);
	}

	public int getEmu(String strEmu) {
		if (strEmu == null) {
			return 0;
		}
		// Both null and a negative (not found) table result give 0.
		int ret = dataChange.getEmulationId(strEmu);
		return (ret < 0) ? 0 : ret;
	}

	public String getEmulationTypeName(int emu) {
		return dataChange.getEmulationTypeName(emu);
	}

	public boolean isOpen(String strEmu) {
		return strEmu != null && strEmu.startsWith("OPEN");
	}

	public boolean isMainframe(String strEmu) {
		return strEmu != null && (strEmu.startsWith("3390") || strEmu.startsWith("6588"));
	}

	public int getSlotSize(int emu) {
		return isMainframe(getEmulationTypeName(emu)) ? SLOT_MF : SLOT_OPEN;
	}

	/**
	 * Emulation type group of an emulation type (table e_typegroup); -1 when no group lists it,
	 * which the LDEV ID map treats as matching any group.
	 */
	public int getEmuTypeGroup(String strEmu) {
		return dataChange.getEmuGroup(strEmu);
	}

	public int getEmuFlg(String strEmu) {
		return isOpen(strEmu) ? EMU_FLG_BLOCK : EMU_FLG_CYL;
	}

	public int getEmuFlgEx(String strEmu) {
		return getEmuFlg(strEmu);
	}

	public long getMinSize(String strEmu) {
		if (isOpen(strEmu)) {
			return MIN_SIZE_OPEN;
		}
		// One cylinder of 58 KB slots in blocks, 15 x 58 x 2 = 1740; any type not starting with
		// OPEN gets it, whatever its slot size.
		return (long) SLOT_PER_CYL * SLOT_MF * 2L;
	}

	public long getCtlSize(int emu) {
		return 0L;
	}

	public int getRaidLevel(String strRaidLevel) {
		if (strRaidLevel == null) {
			return -1;
		}
		// Scans codes 0 to 255 and returns the first whose name equals the text, or -1.
		for (int i = 0; i <= RAID_LEVEL_MAX; i++) {
			if (strRaidLevel.equals(dataChange.getRAIDLevelName(i))) {
				return i;
			}
		}
		return -1;
	}

	public int getBoundary(int emu, int raidLevel) {
		// An unknown RAID level gives a boundary of one slot, which leaves sizes unrounded.
		if (raidLevel == -1) {
			return 1;
		}
		String strRaid = dataChange.getRAIDLevelName(raidLevel);
		boolean open = isOpen(getEmulationTypeName(emu));
		int ret = 1;
		if (strRaid.indexOf("2D+2D") != -1) {
			ret = 4;
		} else if (strRaid.indexOf("3D+1P") != -1) {
			ret = 6;
		} else if (strRaid.indexOf("7D+1P") != -1) {
			ret = 14;
		} else if (strRaid.indexOf("6D+2P") != -1) {
			ret = 12;
		} else if (strRaid.indexOf("14D+2P") != -1) {
			ret = 28;
		}
		// The boundary is in slots and grows fourfold for types not starting with OPEN; for
		// example, 7D+1P gives 14 slots on an OPEN type and 56 otherwise.
		return open ? ret : ret * 4;
	}

	public String toRaidLevelDisplay(SJmoPoolDetail pool) {
		if (pool == null) {
			return STR_UNKNOWN;
		}
		return dataChange.getRAIDLevelName(pool.getRaidLevel());
	}

	/**
	 * Rounds blocks up to whole KB and then up to whole slots: 129 blocks are 65 KB, which with 64
	 * KB slots gives 2 slots.
	 */
	private static long toSlot(long block, int slot) {
		long kb = (block + 1) / 2;
		return (kb + slot - 1) / slot;
	}

	private long roundSlot(long block, int emu) {
		int slot = getSlotSize(emu);
		long slots = toSlot(block, slot);
		// Types not starting with OPEN round up to whole cylinders: one block on a 58 KB slot
		// becomes 15 slots, that is 1740 blocks.
		if (!isOpen(getEmulationTypeName(emu))) {
			slots = ((slots + SLOT_PER_CYL - 1) / SLOT_PER_CYL) * SLOT_PER_CYL;
		}
		return slots * slot * 2L;
	}

	/**
	 * Capacity of an LDEV from the size entered in a unit (LBA, CYL, MB, GB, TB).
	 * @return [0] blocks entered, [1] rounded to slots, [2] blocks used (with the control area and,
	 *         when bBoundary, the RAID data boundary; a virtual volume (bHDP) uses [1])
	 */
	public long[] getCapacity(Double size, String unit, int emu, int raidLevel, boolean bDummy,
			boolean bBoundary, boolean bHDP) {
		long[] ret = new long[3];
		double value = (size == null) ? 0 : size.doubleValue();
		int slot = getSlotSize(emu);
		// Cylinder input drops its fraction and is already whole slots, so no rounding is needed.
		if (UNIT_CYL.equals(unit)) {
			ret[0] = (long) value * slot * SLOT_PER_CYL * 2L;
		} else if (UNIT_MB.equals(unit)) {
			// Example on an OPEN type: 1 MB is 2048 blocks, or 16 slots of 64 KB, so it stays 2048
			// blocks.
			ret[0] = roundSlot((long) Math.ceil(value * 1024 * 2), emu);
		} else if (UNIT_GB.equals(unit)) {
			ret[0] = roundSlot((long) Math.ceil(value * 1024 * 1024 * 2), emu);
		} else if (UNIT_TB.equals(unit)) {
			ret[0] = roundSlot((long) Math.ceil(value * 1024 * 1024 * 1024 * 2), emu);
		} else {
			// Any other unit, including LBA, takes the value as a block count with its fraction
			// dropped.
			ret[0] = (long) value;
		}
		ret[1] = roundSlot(ret[0], emu);
		// A virtual volume takes no control area or RAID boundary, so the used size equals the
		// slot-rounded size.
		if (bHDP) {
			ret[2] = ret[1];
			return ret;
		}
		long total = toSlot(ret[1] + getCtlSize(emu), slot);
		if (bBoundary) {
			int boundary = getBoundary(emu, raidLevel);
			// Rounds the slot count up to the boundary: 100 slots with a boundary of 14 become
			// 112.
			total = ((total + boundary - 1) / boundary) * boundary;
		}
		ret[2] = total * slot * 2L;
		return ret;
	}

	/** Largest LDEV (blocks) that fits in the free area. */
	public long getRemUserSizeTse(long unallocated, int emu, int raidLevel, int divide, boolean bBoundary,
			boolean bTse) {
		int slot = getSlotSize(emu);
		int boundary = bBoundary ? getBoundary(emu, raidLevel) : 1;
		// Splits the free blocks evenly over divide LDEVs (at least one) and cuts to whole slots:
		// 10000 blocks over 2 with 64 KB slots give 39 slots.
		long slots = unallocated / Math.max(divide, 1) / 2L / slot;
		// Cuts down to the boundary; for example, 39 slots with a boundary of 4 give 36.
		slots = (slots / boundary) * boundary;
		long block = slots * slot * 2L - getCtlSize(emu);
		slots = block / 2L / slot;
		// Types not starting with OPEN are cut to whole cylinders unless bTse is set.
		if (!isOpen(getEmulationTypeName(emu)) && !bTse) {
			slots = (slots / SLOT_PER_CYL) * SLOT_PER_CYL;
		}
		return Math.max(0L, slots * slot * 2L);
	}

	public static int getFormatLeadTime(List<SJctrLDEVDetail> ldevList) {
		long total = 0L;
		if (ldevList != null) {
			for (SJctrLDEVDetail ldev : ldevList) {
				total += ldev.getLLDEVLBASize();
			}
		}
		// One unit per 2,097,152 blocks, cut down, then held between 1 and Integer.MAX_VALUE:
		// 5,000,000 blocks give 2, and an empty or null list gives 1.
		long sec = total / FORMAT_BLOCK_PER_SEC;
		return (int) Math.max(1L, Math.min(sec, Integer.MAX_VALUE));
	}

	private String toEnableDisplay(boolean enable) {
		return guidanceHandle.getGuidance(enable ? "ENABLED" : "DISABLED");
	}

	public String toSsidDisplay(SJmoSsidDetail ssid) {
		if (ssid == null) {
			return STR_UNKNOWN;
		}
		// Four upper-case hex digits of the low 16 bits; for example, 74 gives 004A.
		return String.format("%04X", ssid.getSSID() & 0xffff);
	}

	public String getALUAModeDisplay(SJmoLdevDetail ldev) {
		return (ldev == null) ? STR_UNKNOWN : toEnableDisplay(ldev.getBAluaMode());
	}

	public String getFullAllocationDisplay(SJmoLdevDetail ldev, SJmoHDPRelation relation) {
		// Only for volumes whose getbAouVvol flag is set; a non-zero swap control flag shows
		// enabled.
		if (ldev == null || !ldev.getbAouVvol() || relation == null) {
			return STR_NONE;
		}
		return toEnableDisplay(relation.getLSwapControlFlg() != 0);
	}

	public String getTierRelocationDisplay(SJmoLdevDetail ldev, SJmoHDPRelation relation) {
		if (ldev == null || !ldev.getbAouVvol() || relation == null || relation.getSTierLevel() == -1) {
			return STR_NONE;
		}
		return toEnableDisplay(relation.getITierControlFlag() != 0);
	}

	public String getTierLevelDisplay(SJmoLdevDetail ldev, SJmoHDPRelation relation, List<SJmoPoolTieringPolicy> policyList) {
		if (ldev == null || !ldev.getbAouVvol() || relation == null || relation.getSTierLevel() == -1) {
			return STR_NONE;
		}
		if (policyList != null) {
			SJmoPoolTieringPolicyIndex key = new SJmoPoolTieringPolicyIndex();
			key.setPolicyId(relation.getSTierLevel());
			// The binary search needs policyList sorted in the natural order that
			// SJmoPoolTieringPolicyIndex compares by.
			int index = Collections.binarySearch(policyList, key);
			if (index >= 0) {
				return policyList.get(index).getStrPolicyName();
			}
		}
		return STR_UNKNOWN;
	}

	public String getNewPageAssignmentDisplay(SJmoLdevDetail ldev, SJmoHDPRelation relation) {
		if (ldev == null || !ldev.getbAouVvol() || relation == null || relation.getSTierLevel() == -1) {
			return STR_NONE;
		}
		// Tier codes 0, 1 and 2 map to the HIGH, MIDDLE and LOW guidance texts; any other code
		// shows "?".
		switch (relation.getsNewPageAssignmentTier()) {
		case 0:
			return guidanceHandle.getGuidance("HIGH");
		case 1:
			return guidanceHandle.getGuidance("MIDDLE");
		case 2:
			return guidanceHandle.getGuidance("LOW");
		default:
			return STR_UNKNOWN;
		}
	}

	public String getRelocationPriorityDisplay(SJmoLdevDetail ldev, SJmoHDPRelation relation) {
		if (ldev == null || !ldev.getbAouVvol() || relation == null || relation.getSTierLevel() == -1) {
			return STR_NONE;
		}
		return guidanceHandle.getGuidance(relation.getsRelocationPriority() == 0 ? "DEFAULT" : "PRIORITIZE");
	}

	/** Whether the wizard was opened from a parity group display. */
	public static boolean isParentPG(SJctrWizardWindowDC wizard) {
		if (wizard == null || wizard.getParentDC() == null) {
			return false;
		}
		// Judged by the package of the parent controller's class, so a parent outside that package
		// does not count.
		return wizard.getParentDC().getClass().getName().startsWith("lanvivan.sn2.controller.topwindow.arraygroup.");
	}

	/**
	 * Every element of pgList must be an SJmoPgScatteredInfo. Returns the head whose own FB4 and
	 * PG number, or those of one of its members, match pg; with no match or a null argument, pg
	 * itself comes back.
	 */
	@SuppressWarnings("unchecked")
	public static SJmoPgIndex getTopScatteredPG(List<?> pgList, SJmoPgIndex pg) {
		if (pgList == null || pg == null) {
			return pg;
		}
		for (Object obj : pgList) {
			SJmoPgScatteredInfo head = (SJmoPgScatteredInfo) obj;
			if (head.getFB4() == pg.getFB4() && head.getPG() == pg.getPG()) {
				return head;
			}
			List<SJmoPgIndex> members = head.getAlPgIndex();
			if (members == null) {
				continue;
			}
			for (SJmoPgIndex member : members) {
				if (member.getFB4() == pg.getFB4() && member.getPG() == pg.getPG()) {
					return head;
				}
			}
		}
		return pg;
	}

	/**
	 * Keeps errors that resolve to no LDEV as they are and turns the rest into one error per top
	 * scattered parity group, the first error of a group winning. An LDEV index key is looked up
	 * in ldevList, which must be sorted by SJctrLdevIndexComparator and hold SJmoLdevDetail
	 * elements.
	 */
	@SuppressWarnings("unchecked")
	public static ArrayList<SJctrErrorColumnData> getLdevPgErrColumn(ArrayList<SJctrErrorColumnData> errColumnList,
			List<?> pgList, List<?> ldevList) {
		ArrayList<SJctrErrorColumnData> ret = new ArrayList<SJctrErrorColumnData>();
		if (errColumnList == null) {
			return ret;
		}
		for (SJctrErrorColumnData errColumn : errColumnList) {
			Object key = errColumn.getKeyObj();
			SJmoLdevDetail ldev = null;
			if (key instanceof SJmoLdevDetail) {
				ldev = (SJmoLdevDetail) key;
			} else if (key instanceof SJmoLdevIndex && ldevList != null) {
				int index = Collections.binarySearch((List<SJmoLdevIndex>) ldevList, (SJmoLdevIndex) key,
						new SJctrLdevIndexComparator());
				if (index >= 0) {
					ldev = (SJmoLdevDetail) ldevList.get(index);
				}
			}
			if (ldev == null) {
				ret.add(errColumn);
				continue;
			}
			SJmoPgIndex pg = new SJmoPgIndex();
			pg.setFB4(ldev.getIFB4());
			pg.setPG(ldev.getIPG());
			// Mapping to the head makes LDEVs on different members of one scattered group share a
			// single error.
			pg = getTopScatteredPG(pgList, pg);
			boolean found = false;
			for (SJctrErrorColumnData done : ret) {
				if (done.getKeyObj() instanceof SJmoPgIndex) {
					SJmoPgIndex donePg = (SJmoPgIndex) done.getKeyObj();
					if (donePg.getFB4() == pg.getFB4() && donePg.getPG() == pg.getPG()) {
						found = true;
						break;
					}
				}
			}
			if (!found) {
				ret.add(new SJctrErrorColumnData(pg, errColumn.getError()));
			}
		}
		return ret;
	}

	/**
	 * Gives an error (22, 205211, with the given func) for each new parity group whose FB4 and PG
	 * number already appear in the cached parity group list; with no list or no cache it returns
	 * an empty list.
	 */
	@SuppressWarnings("unchecked")
	public static ArrayList<SJctrErrorColumnData> chkPgList(SJctrCreatePGsConfirmDC dc, ArrayList<?> pgList, int func) {
		ArrayList<SJctrErrorColumnData> ret = new ArrayList<SJctrErrorColumnData>();
		if (pgList == null) {
			return ret;
		}
		List<SJmoPgDetail> existList = (List<SJmoPgDetail>) dc.getCache(SJmoGetPgDetail.class);
		if (existList == null) {
			return ret;
		}
		for (Object obj : pgList) {
			SJmoPgDetail pg = (SJmoPgDetail) obj;
			for (SJmoPgDetail exist : existList) {
				if (exist.getFB4() == pg.getFB4() && exist.getPG() == pg.getPG()) {
					ret.add(new SJctrErrorColumnData(pg, new SJctrError(func, 22, 205211)));
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * @param ldevList LDEV
	 */
	@SuppressWarnings("unchecked")
	public static void setQSPoolData(List<?> qsRelationList, List<?> poolNameList, ArrayList<?> ldevList) {
		// Changes the LDEVs in place: each whose getbQsVvol flag is set is found in
		// qsRelationList, sorted by SJctrLdevIndexComparator, and takes that relation's pool ID
		// and, from poolNameList sorted by pool index, the pool name. LDEVs without a match keep
		// their values.
		if (qsRelationList == null || ldevList == null) {
			return;
		}
		for (Object obj : ldevList) {
			SJctrLDEVDetail ldev = (SJctrLDEVDetail) obj;
			if (!ldev.getbQsVvol()) {
				continue;
			}
			int index = Collections.binarySearch((List<SJmoLdevIndex>) qsRelationList, ldev, new SJctrLdevIndexComparator());
			if (index < 0) {
				continue;
			}
			SJmoLocalReplicationPairVolInfo relation = (SJmoLocalReplicationPairVolInfo) qsRelationList.get(index);
			ldev.setIRelationPoolID(relation.getISVolPoolId());
			if (poolNameList != null) {
				SJmoPoolIndex pool = new SJmoPoolIndex();
				pool.setPoolId(relation.getISVolPoolId());
				int poolIndex = Collections.binarySearch((List<SJmoPoolIndex>) poolNameList, pool);
				if (poolIndex >= 0) {
					ldev.setStrPoolName(((SJmoPoolNameInfo) poolNameList.get(poolIndex)).getStrName());
				}
			}
		}
	}
}
