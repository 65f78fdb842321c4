/*
 * Turns LDEV, LU path, parity group and CLPR data into display strings and offers static checks
 * and lookups on LDEV lists. Most labels come from guidance keys read through the inherited
 * guidanceHandle; RAID level and emulation names come from dataChange. LDEV lookups go through
 * findLdev, which binary-searches a list sorted by SJctrLdevIndexComparator, and
 * getPinErrorLDEVList returns its result sorted by the same comparator. LDEV ID strings pass
 * through getCache with one static cache that every instance shares.
 */
package lanvivan.sn2.controller.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrGetPinInfoOfLdevs;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevUuidInfo;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * Display strings and checks of LDEVs. "?" is shown when the data is missing, "-" when the item
 * does not apply.
 */
public class SJctrLdevUtility extends SJctrStringUtility {
	private static final String STR_UNKNOWN = SJctrComUtility.INVALID_DISPLAY;
	private static final String STR_NONE = SJctrComUtility.STR_BAR;

	/**
	 * Compared with the emulation type code in isATypeVolume.
	 */
	private static final int EMU_OPEN_V = 625;
	/**
	 * Bit index read from a host group's option BitSet in isOpenVMSBit.
	 */
	private static final int HMO_OPENVMS_UUID = 33;
	/**
	 * Volume type codes matched against getByVolumeType in toVolumeTypeDisplay; both external
	 * codes get the same label.
	 */
	private static final int VOLTYPE_BASIC = 0;
	private static final int VOLTYPE_EXTERNAL = 1;
	private static final int VOLTYPE_SNAPSHOT = 2;
	private static final int VOLTYPE_DP = 3;
	private static final int VOLTYPE_EXTERNAL_MF = 4;

	/**
	 * Shared by every instance and handed to getCache together with each formatted LDEV ID, so
	 * equal IDs can resolve to one cached string. Weak keys and weakly held values let entries go
	 * once no caller holds the string.
	 */
	private static final WeakHashMap<String, WeakReference<String>> LDEV_ID_CACHE =
		new WeakHashMap<String, WeakReference<String>>(65280);

	public SJctrLdevUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mgi) {
		super(dc, ghi, mgi);
	}

	public String getGuidance(String parts) {
		return guidanceHandle.getGuidance(parts);
	}

	private String toEnableDisplay(boolean enable) {
		return guidanceHandle.getGuidance(enable ? "ENABLED" : "DISABLED");
	}

	public static boolean isOpenVolume(SJmoLdevDetail ldev) {
		return ldev != null && ldev.getbOpenVolume();
	}

	public static boolean isMFVolume(SJmoLdevDetail ldev) {
		return ldev != null && ldev.getbMfVolume();
	}

	public static boolean isATypeVolume(SJmoLdevDetail ldev) {
		return ldev != null && ldev.getIEmulationType() == EMU_OPEN_V;
	}

	public static boolean isAllocateVolume(SJmoLdevDetail ldev) {
		// True when the LDEV has at least one LU path.
		return ldev != null && ldev.getILUPathNumber() > 0;
	}

	public boolean isOpenVMSBit(SJmoLdevUuidInfo uuidInfo, SJmoHostGroupInfo hgInfo) {
		if (hgInfo == null) {
			return false;
		}
		// A null option set counts as bit not set.
		BitSet option = hgInfo.getBtOption();
		return option != null && option.get(HMO_OPENVMS_UUID);
	}

	/**
	 * @param ldevIndex LDEV
	 * @return true: FICON DM
	 */
	public boolean isFiconDm(SJmoLdevIndex ldevIndex, List<?> ldevList, SJctrDataController dc) {
		// findLdev returns the index itself when it is already an SJmoLdevDetail; otherwise it
		// searches ldevList.
		SJmoLdevDetail ldev = findLdev(ldevIndex, ldevList);
		return ldev != null && ldev.getbMfVolume() && ldev.getBDM();
	}

	@SuppressWarnings("unchecked")
	private static SJmoLdevDetail findLdev(SJmoLdevIndex ldevIndex, List<?> ldevList) {
		if (ldevIndex == null || ldevList == null) {
			return null;
		}
		if (ldevIndex instanceof SJmoLdevDetail) {
			return (SJmoLdevDetail) ldevIndex;
		}
		int index = Collections.binarySearch((List<SJmoLdevIndex>) ldevList, ldevIndex, new SJctrLdevIndexComparator());
		return (index < 0) ? null : (SJmoLdevDetail) ldevList.get(index);
	}

	/**
	 * @param ldev LDEV
	 */
	public static SJmoLdevDetail getLdevDetailFromDdmLdev(SJmoLdevDetail ldev, List<SJmoLdevDetail> ldevList) {
		if (ldev == null) {
			return null;
		}
		// A DM LDEV resolves to the LDEV it is connected to; any other LDEV is returned as it is
		// only when it is an external volume, else null.
		if (ldev.getBDM()) {
			return findLdev(ldev.getCnctLDEVIndex(), ldevList);
		}
		return ldev.getbExternalVolume() ? ldev : null;
	}

	/**
	 * @param ldev LDEV
	 */
	public static SJctrLdevDetailLUSEInfo getLdevDetailLUListSEInfo(SJmoLdevDetail ldev, List<SJmoLdevDetail> ldevList,
			List<SJmoLdevLuseInfo> luseList) {
		if (ldev == null) {
			return null;
		}
		SJctrLdevDetailLUSEInfo ret = new SJctrLdevDetailLUSEInfo(ldev);
		// The total starts from this LDEV's own size and gains member sizes only when more than
		// one emulation is counted. Example: a head of 100 blocks whose entry lists itself, A of
		// 100 and B of 200 gives 100 + 100 + 200 = 400.
		long total = ldev.getLLDEVLBASize();
		if (luseList != null && ldev.getSLUSEEmlCount() > 1) {
			for (SJmoLdevLuseInfo luse : luseList) {
				// Only the first entry whose index matches is used; the break below ignores later
				// duplicates.
				if (luse.getIndex() != ldev.getIndex()) {
					continue;
				}
				for (Object member : luse.getAlLUSELdevIndex()) {
					SJmoLdevDetail memberLdev = findLdev((SJmoLdevIndex) member, ldevList);
					// Members missing from ldevList are skipped silently, and the head is excluded
					// here because its size is already in the total.
					if (memberLdev != null && memberLdev.getIndex() != ldev.getIndex()) {
						total += memberLdev.getLLDEVLBASize();
					}
				}
				break;
			}
		}
		ret.setLTotalLBASize(total);
		return ret;
	}

	public static List<SJctrLdevDetailLUSEInfo> getLdevDetailLUListSEInfoList(List<? extends SJmoLdevDetail> targetList,
			List<SJmoLdevDetail> ldevList, List<SJmoLdevLuseInfo> luseList) {
		List<SJctrLdevDetailLUSEInfo> ret = new ArrayList<SJctrLdevDetailLUSEInfo>();
		if (targetList != null) {
			for (SJmoLdevDetail ldev : targetList) {
				// Output keeps the order and length of targetList; a null element yields a null
				// entry.
				ret.add(getLdevDetailLUListSEInfo(ldev, ldevList, luseList));
			}
		}
		return ret;
	}

	public static List<SJmoLdevIndex> getPinErrorLDEVList(SJctrDataController dc, SanResponse response) {
		ArrayList<SJmoLdevIndex> ret = new ArrayList<SJmoLdevIndex>();
		// With no response given, it is fetched through the data controller with the
		// MNTgetPinInfoOfLdevs request, and only a SanResponse found as the first result element
		// is used.
		if (response == null && dc != null) {
			SJctrGetPinInfoOfLdevs kind = new SJctrGetPinInfoOfLdevs(
					dc.getOwner().getModelAgent().newRequest("MNTgetPinInfoOfLdevs"));
			SJmoGetDirect direct = new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>());
			List<?> list = dc.getModelData(new SJctrGetDirectWrapper(direct, false));
			if (list != null && !list.isEmpty() && list.get(0) instanceof SanResponse) {
				response = (SanResponse) list.get(0);
			}
		}
		if (response == null) {
			return ret;
		}
		try {
			SanList ldevs = response.getList("Ldevs");
			for (SanObject obj : ldevs) {
				// Each Id needs at least three entries; only their low 8 bits are kept, e.g.
				// {0x00, 0x12, 0x1A3} becomes 00:12:A3.
				int[] id = obj.getIntArray("Id");
				SJmoLdevIndex index = new SJmoLdevIndex();
				index.setLdevIndex((short) (id[0] & 0xff), (short) (id[1] & 0xff), (short) (id[2] & 0xff));
				ret.add(index);
			}
		} catch (SanDataException e) {
			// On a data error the entries parsed so far are still sorted and returned.
			SJctrLogUty.warn("SJctrLdevUtility", "getPinErrorLDEVList", "invalid response", e);
		}
		// Sorted with the comparator findLdev expects, so the result can be searched the same way.
		Collections.sort(ret, new SJctrLdevIndexComparator());
		return ret;
	}

	public static ArrayList<SJctrErrorColumnData> getAluIDList(SJctrWizardWindowDC wizard, List<? extends SJmoLdevDetail> ldevList) {
		ArrayList<SJctrErrorColumnData> ret = new ArrayList<SJctrErrorColumnData>();
		if (ldevList == null) {
			return ret;
		}
		for (SJmoLdevDetail ldev : ldevList) {
			// One error row for each LDEV that has the ALU flag and at least one LU path.
			if (ldev.getBAlu() && ldev.getILUPathNumber() > 0) {
				ret.add(new SJctrErrorColumnData(ldev, new SJctrError(30, 22, 105248)));
			}
		}
		return ret;
	}

	public static ArrayList<SJctrErrorColumnData> getDpSluIDList(SJctrWizardWindowDC wizard, List<? extends SJmoLdevDetail> ldevList) {
		ArrayList<SJctrErrorColumnData> ret = new ArrayList<SJctrErrorColumnData>();
		if (ldevList == null) {
			return ret;
		}
		for (SJmoLdevDetail detail : ldevList) {
			// Only SJctrLDEVDetail carries the SLU data; other details are skipped.
			if (!(detail instanceof SJctrLDEVDetail)) {
				continue;
			}
			SJctrLDEVDetail ldev = (SJctrLDEVDetail) detail;
			if (ldev.isDPSluVol() && ldev.getBySluID() != null && ldev.getBySluID().length > 0) {
				ret.add(new SJctrErrorColumnData(ldev, new SJctrError(30, 22, 105248)));
			}
		}
		return ret;
	}

	public String toLdevDisplay(SJmoLdevIndex ldev) {
		if (ldev == null) {
			return STR_UNKNOWN;
		}
		// Each part is masked to 0..255 so a negative short prints as two hex digits, e.g. LDKC 0,
		// CU 0x1F, LDEV -2 gives "00:1F:FE".
		String ret = String.format("%02X:%02X:%02X", ldev.getSLdkc() & 0xff, ldev.getSCu() & 0xff, ldev.getSLdev() & 0xff);
		return getCache(ret, LDEV_ID_CACHE);
	}

	/**
	 * @param luPath LU path
	 * @return ID of the LDEV of the LU path
	 */
	public String toLdevDisplay(SJmoPortLunDetail luPath) {
		if (luPath == null) {
			return STR_UNKNOWN;
		}
		String ret = String.format("%02X:%02X:%02X", luPath.getSLDKC() & 0xff, luPath.getSCU() & 0xff, luPath.getSLDEV() & 0xff);
		return getCache(ret, LDEV_ID_CACHE);
	}

	public String toArrayGroupDisplay(int fb4, int pg) {
		// A negative frame or group number shows "-".
		if (fb4 < 0 || pg < 0) {
			return STR_NONE;
		}
		String folder = SJctrArrayGroupUtility.createFolderName(fb4);
		if (SJctrArrayGroupUtility.FOLDER_EXTERNAL.equals(folder)) {
			// External groups drop 100 from the number: fb4 101 with pg 3 shows "E1-3". Virtual
			// groups keep fb4 after a "V"; all others show plainly, e.g. "1-5".
			return "E" + (fb4 - 100) + "-" + pg;
		}
		if (SJctrArrayGroupUtility.FOLDER_VIRTUAL.equals(folder)) {
			return "V" + fb4 + "-" + pg;
		}
		return fb4 + "-" + pg;
	}

	public String toArrayGroupDisplay(SJmoLdevDetail ldev) {
		if (ldev == null) {
			return STR_UNKNOWN;
		}
		return toArrayGroupDisplay(ldev.getIFB4(), ldev.getIPG());
	}

	public String toRaidLevelDisplay(int raidLevel) {
		// Only -1 means no RAID level; any other value, negative ones included, goes to dataChange
		// for a name.
		if (raidLevel == -1) {
			return STR_NONE;
		}
		return dataChange.getRAIDLevelName(raidLevel);
	}

	public String toRaidLevelDisplay(SJmoLdevDetail ldev) {
		return (ldev == null) ? STR_UNKNOWN : toRaidLevelDisplay(ldev.getIRaidLevel());
	}

	public String toRaidLevelDisplay(SJmoPgDetail pg) {
		return (pg == null) ? STR_UNKNOWN : toRaidLevelDisplay(pg.getRaidLevel());
	}

	public String getProtectionLevel(SJmoPgDetail pg) {
		return (pg == null) ? STR_UNKNOWN : STR_NONE;
	}

	public String toEmuDisplay(SJmoLdevDetail ldev) {
		return (ldev == null) ? STR_UNKNOWN : dataChange.getEmulationTypeName(ldev.getIEmulationType());
	}

	public String toDriveTypeDisplay(SJmoLdevDetail ldev) {
		if (ldev == null) {
			return STR_UNKNOWN;
		}
		// Only SJctrLDEVDetail carries a drive type; other details and an empty string show "-".
		String ret = (ldev instanceof SJctrLDEVDetail) ? ((SJctrLDEVDetail) ldev).getstrDriveTypeRPM() : null;
		return (ret == null || ret.length() == 0) ? STR_NONE : ret;
	}

	public String toVolumeTypeDisplay(SJmoLdevDetail ldev) {
		if (ldev == null) {
			return STR_UNKNOWN;
		}
		switch (ldev.getByVolumeType()) {
		case VOLTYPE_BASIC:
			return guidanceHandle.getGuidance("BASIC");
		case VOLTYPE_EXTERNAL:
		case VOLTYPE_EXTERNAL_MF:
			return guidanceHandle.getGuidance("EXTERNAL");
		case VOLTYPE_SNAPSHOT:
			return guidanceHandle.getGuidance("SNAPSHOT");
		case VOLTYPE_DP:
			return guidanceHandle.getGuidance("DP");
		default:
			return STR_UNKNOWN;
		}
	}

	public String toStatusDisplay(int status) {
		String key;
		// Any code not listed here, 0 included, shows the WARNING label.
		switch (status) {
		case 1:
			key = "NORMAL";
			break;
		case 2:
			key = "BLOCKED";
			break;
		case 3:
			key = "FORMATTING";
			break;
		case 9:
			key = "QUICK_FORMAT";
			break;
		case 10:
			key = "PREPARING_QUICK_FORMAT";
			break;
		case 101:
			key = "SHREDDING";
			break;
		default:
			key = "WARNING";
			break;
		}
		return guidanceHandle.getGuidance(key);
	}

	public String toPinStatusDisplay(boolean pin) {
		return guidanceHandle.getGuidance(pin ? "PIN_TRACK" : "NORMAL");
	}

	public String toLdevAttributeDisplay(SJmoLdevDetail ldev) {
		if (ldev == null) {
			return STR_UNKNOWN;
		}
		// Labels appear in this fixed order joined by ", ", e.g. pool volume plus command device
		// gives "<pool>, <command device>"; with no flag set the result is "-".
		List<String> keys = new ArrayList<String>();
		if (ldev.getbPoolVol()) {
			keys.add(SJctrGuidIdDefinition.LDEVATTR_GUIDE_POOL_VOL);
		}
		if (ldev.getbJNLVolume()) {
			keys.add(SJctrGuidIdDefinition.LDEVATTR_GUIDE_JNL_VOL);
		}
		if (ldev.getbLUPathCmdDev()) {
			keys.add(SJctrGuidIdDefinition.LDEVATTR_GUIDE_CMD_DEV);
		}
		if (ldev.getbRmtComDev()) {
			keys.add(SJctrGuidIdDefinition.LDEVATTR_GUIDE_RCMD_DEV);
		}
		if (ldev.getbSystemDisk()) {
			keys.add(SJctrGuidIdDefinition.LDEVATTR_GUIDE_SYSTEM_DISK);
		}
		if (ldev.getbHIHSMReserve()) {
			keys.add(SJctrGuidIdDefinition.LDEVATTR_GUIDE_RESERVE_VOL);
		}
		if (keys.isEmpty()) {
			return STR_NONE;
		}
		StringBuilder buf = new StringBuilder();
		for (String key : keys) {
			if (buf.length() > 0) {
				buf.append(", ");
			}
			buf.append(guidanceHandle.getGuidance(key));
		}
		return buf.toString();
	}

	public String toCommandDeviceSecurityDisplay(SJmoLdevDetail ldev) {
		return (ldev == null) ? STR_UNKNOWN : toEnableDisplay(ldev.getbLUPathCmdDevSec());
	}

	public String toCommandDeviceAuthenticationDisplay(SJmoLdevDetail ldev) {
		return (ldev == null) ? STR_UNKNOWN : toEnableDisplay(ldev.getbCmdDevAuth());
	}

	public String toDeviceGrpDifinitionDisplay(SJmoLdevDetail ldev) {
		return (ldev == null) ? STR_UNKNOWN : toEnableDisplay(ldev.getbDevGrpDefine());
	}

	/** T10 PI */
	public String toT10PIDisplay(SJmoLdevDetail ldev) {
		return (ldev == null) ? STR_UNKNOWN : toEnableDisplay(ldev.getBT10pi());
	}

	public String toEncryptionDisplay(SJmoLdevDetail ldev) {
		return (ldev == null) ? STR_UNKNOWN : toEnableDisplay(ldev.getbEncryptKey());
	}

	public String toVirtSpaceUsedDisplay(SJmoLdevDetail ldev) {
		if (ldev == null) {
			return STR_UNKNOWN;
		}
		// "-" when virtual mode is off, whatever the used flag says.
		if (!ldev.getBVirtMode()) {
			return STR_NONE;
		}
		return guidanceHandle.getGuidance(ldev.getBVirtSpaceUsed() ? "YES" : "NO");
	}

	public String toPathDisplay(SJmoLdevDetail ldev) {
		return (ldev == null) ? STR_UNKNOWN : Integer.toString(ldev.getILUPathNumber());
	}

	public String toClprDisplay(SJmoClprInfo clpr) {
		if (clpr == null) {
			return STR_UNKNOWN;
		}
		return Integer.toString(clpr.getSClpr());
	}

	public String getGuardAttrStr(int guard, boolean vma, boolean extent) {
		String kind = "";
		// Without VMA there is no prefix, whatever extent says; with VMA, extent adds its label
		// before the colon.
		if (vma && !extent) {
			kind = guidanceHandle.getGuidance("VMA") + ":";
		} else if (vma) {
			kind = guidanceHandle.getGuidance("VMA") + guidanceHandle.getGuidance("EXTENT") + ":";
		}
		String key;
		// Keeps bits 7, 6, 1 and 0 and casts to byte so the result can be compared with the byte
		// case labels. Example: 0x1C1 & 0xC3 = 0xC1 selects CVSS_PROTECT. Low bits both set, as in
		// 0x83, match no case and give "-" with the prefix dropped.
		switch ((byte) (guard & 0xC3)) {
		case (byte) 0x80:
			key = "CVSREAD_WRITE";
			break;
		case (byte) 0xC0:
			key = "CVSS_READ_WRITE";
			break;
		case (byte) 0x81:
			key = "CVSPROTECT";
			break;
		case (byte) 0xC1:
			key = "CVSS_PROTECT";
			break;
		case (byte) 0x82:
			key = "CVSREAD_ONLY";
			break;
		case (byte) 0xC2:
			key = "CVSS_READ_ONLY";
			break;
		default:
			return STR_NONE;
		}
		return kind + guidanceHandle.getGuidance(key);
	}
}
