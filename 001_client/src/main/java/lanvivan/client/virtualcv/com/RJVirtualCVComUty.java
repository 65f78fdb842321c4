package lanvivan.client.virtualcv.com;

import java.math.BigDecimal;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.virtualcv.RJVirtualCVGuidance;
import lanvivan.serverux.data.ChangeDataString;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelationEx;

/**
 * Common functions of the virtual volume window: the kind of a V-VOL group, its ID, names of
 * emulations, capacities and states.
 */
public class RJVirtualCVComUty implements RJVirtualCVMacro {

	/**
	 * The kind of the group of an FB4 number: 1 for a QuickShadow (copy-on-write) V-VOL group
	 * (65 to 96), 2 for an AOU V-VOL group (16485 to 16516), 0 for any other group.
	 */
	public static int getMODEStatus(int iFB4) {
		int iMode = 0;
		if (iFB4 >= QS_FB4_MIN && iFB4 <= QS_FB4_MAX) {
			iMode = ATTR_QS;
		} else if (iFB4 >= AOU_FB4_MIN && iFB4 <= AOU_FB4_MAX) {
			iMode = ATTR_AOU;
		}
		return iMode;
	}

	/** The mark added to the LDEV number of a volume of a group of that kind. */
	public static String getMark(int iMode) {
		String strMark = "";
		if (iMode == ATTR_QS) {
			strMark = " V ";
		} else if (iMode == ATTR_AOU) {
			strMark = " X ";
		}
		return strMark;
	}

	/**
	 * The V-VOL group ID (from 1) of an FB4 and PG: each FB4 number holds VVOL_PG_COUNT groups,
	 * counted from the first FB4 of the kind (1: QuickShadow, 2: AOU).
	 */
	public static int getVVOLID(int iAttr, int iFB4, int iPG) {
		int iBase = (iAttr == ATTR_QS) ? QS_FB4_MIN : AOU_FB4_MIN;
		return (iFB4 - iBase) * VVOL_PG_COUNT + iPG;
	}

	/** The FB4 number of a V-VOL group ID of a kind. */
	public static int getVVOLFB4(int iAttr, int iVVOLID) {
		int iBase = (iAttr == ATTR_QS) ? QS_FB4_MIN : AOU_FB4_MIN;
		return iBase + (iVVOLID - 1) / VVOL_PG_COUNT;
	}

	/** The PG number of a V-VOL group ID. */
	public static int getVVOLPG(int iVVOLID) {
		return (iVVOLID - 1) % VVOL_PG_COUNT + 1;
	}

	/** A key that orders parity groups by FB4, then PG. */
	public static int getFB4ANDPGSTRING(lanvivan.client.virtualcv.data.RJVirtualCVPGInf pgInf) {
		return pgInf.iExgID * 0x10000 + pgInf.iPGID;
	}

	/** The emulation type of an emulation name (EmulationID table); 0 when unknown. */
	public static int getEmu(String strEmu) {
		int iEmu = 0;
		ChangeDataString[] emuData = RJDataControl.getDataControl().getChangeTbl().getEmulationIDData();
		for (int i = 0; emuData != null && i < emuData.length; i++) {
			if (emuData[i].strChangeData1.equals(strEmu)) {
				iEmu = emuData[i].nMibData;
			}
		}
		return iEmu;
	}

	/** The name of an emulation type. */
	public static String getEmu(int iEmu) {
		return RJDataControl.getDataControl().getChangeTbl().getEmulationTypeName(iEmu);
	}

	/** The emulation group of an emulation name. */
	public static byte getEmuTypeGroup(String strEmu) {
		return (byte)RJDataControl.getDataControl().getChangeTbl().getEmuGroup(strEmu);
	}

	/** The capacity flag of an emulation name (3: given in blocks, else in cylinders). */
	public static int getEmuFlg(String strEmu) {
		return RJDataControl.getDataControl().getChangeTbl().getEmuFlg(strEmu);
	}

	/**
	 * The capacity of a volume of lLBA blocks in a unit (MB, Cyl or blocks): [0] the capacity in
	 * that unit, [1] the capacity used (KB), [2] the capacity it takes in the group (KB), whole
	 * slots of SLOT_KB.
	 */
	public static long[] getCapacity(long lLBA, String strUnit) {
		long[] lCapa = new long[3];
		long lKB = (lLBA + 1) / 2;
		if (strUnit.equals(RJVirtualCVGuidance.COMMON_MB.getGuidance())) {
			lCapa[0] = lKB / 1024;
		} else if (strUnit.equals(RJVirtualCVGuidance.COMMON_CYL.getGuidance())) {
			lCapa[0] = lKB / SLOT_KB / 15;
		} else {
			lCapa[0] = lLBA;
		}
		lCapa[1] = lKB;
		lCapa[2] = (lKB + SLOT_KB - 1) / SLOT_KB * SLOT_KB;
		return lCapa;
	}

	/** A capacity in KB as MB, three decimals. */
	public static String chgiKB_sMB(long lKB) {
		BigDecimal mb = new BigDecimal(lKB).divide(new BigDecimal(1024), 3, BigDecimal.ROUND_DOWN);
		return mb.toString() + " " + RJVirtualCVGuidance.COMMON_MB.getGuidance();
	}

	/** A pool capacity (MB, as the SVP gives it) as GB, two decimals. */
	public static String chgiMB_sGB(long lMB) {
		return new BigDecimal(lMB).divide(new BigDecimal(1024), 2, BigDecimal.ROUND_DOWN).toString();
	}

	/** A capacity in MB as GB, two decimals; iMode 0 rounds up (used), 1 rounds down (remaining). */
	public static String mtoGS(long lMB, int iMode) {
		return new BigDecimal(lMB).divide(new BigDecimal(1024), 2,
				iMode == 0 ? BigDecimal.ROUND_UP : BigDecimal.ROUND_DOWN).toString();
	}

	/** The CLPR number as two digits. */
	public static String s_iCLPR(int iCLPR) {
		String str = Integer.toString(iCLPR);
		return str.length() == 1 ? "0" + str : str;
	}

	/** The CLPR number at the head of a CLPR text ("nn:name" or "nn : name"). */
	public static int i_sCLPR(String strCLPR) {
		return Integer.parseInt(strCLPR.substring(0, 2).trim());
	}

	/** The access attribute of an LDEV guard status (masked with 0xC3). */
	public static String GuardAttr_Str(byte byGuard) {
		String str = "-";
		switch ((byte)(byGuard & 0xC3)) {
		case (byte)0x80:
			str = RJVirtualCVGuidance.READ_WRITE.getGuidance();
			break;
		case (byte)0xC0:
			str = RJVirtualCVGuidance.S_READ_WRITE.getGuidance();
			break;
		case (byte)0x81:
			str = RJVirtualCVGuidance.PROTECT.getGuidance();
			break;
		case (byte)0xC1:
			str = RJVirtualCVGuidance.S_PROTECT.getGuidance();
			break;
		case (byte)0x82:
			str = RJVirtualCVGuidance.READ_ONLY.getGuidance();
			break;
		case (byte)0xC2:
			str = RJVirtualCVGuidance.S_READ_ONLY.getGuidance();
			break;
		default:
			break;
		}
		return str;
	}

	/** The page operation running on a pool-backed volume: discarding, releasing, or "-". */
	public static String getPageStatus(POOLgetAOUVolRelation relation) {
		String str = "-";
		if (relation instanceof POOLgetAOUVolRelationEx) {
			long lFlg = ((POOLgetAOUVolRelationEx)relation).getLSwapControlFlg();
			if ((lFlg & PAGE_DISCARD_FLAG) == PAGE_DISCARD_FLAG) {
				str = RJcGuide.text("COMMON/DISCARDING");
			} else if ((lFlg & PAGE_RELEASE_FLAG) == PAGE_RELEASE_FLAG) {
				str = RJcGuide.text("COMMON/RELEASING_STS");
			}
		}
		return str;
	}

	/** The state of a pool (POOLInfoDetail.lPoolStatus). */
	public static String chgPoolStatus(long lStatus) {
		String str;
		switch ((int)(lStatus & 0xFFFF)) {
		case POOL_STS_NORMAL:
			str = RJVirtualCVGuidance.COM_NORMAL.getGuidance();
			break;
		case POOL_STS_BLKINSID:
		case POOL_STS_BLKINOUTSID:
		case POOL_STS_PFULL:
			str = RJVirtualCVGuidance.COM_FAILED.getGuidance();
			break;
		default:
			str = RJVirtualCVGuidance.COM_WARNING.getGuidance();
			break;
		}
		return str;
	}
}
