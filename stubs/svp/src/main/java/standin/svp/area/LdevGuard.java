/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.DGD_ODGDgetLdevGuard;
import lanvivan.serverux.dataimpl.DGDsetLdevGuard;
import lanvivan.serverux.dataimpl.DGDsetLdevGuard_IN;
import lanvivan.serverux.dataimpl.DGDsetLdevGuard_OUT;
import lanvivan.serverux.dataimpl.DGDsetVtocArea;
import lanvivan.serverux.dataimpl.DGDsetVtocArea_IN;
import lanvivan.serverux.dataimpl.DGDsetVtocArea_OUT;
import lanvivan.serverux.dataimpl.LdSecErrorInf;
import lanvivan.serverux.dataimpl.LdSecHostGrpInf;
import lanvivan.serverux.dataimpl.LdSecHostInfEx;
import lanvivan.serverux.dataimpl.LdSecHostListEx;
import lanvivan.serverux.dataimpl.LdSecLdevGrpInf;
import lanvivan.serverux.dataimpl.LdSecLdevSecurityInf;
import lanvivan.serverux.dataimpl.LdSecLdevSecurityInfEx2;
import lanvivan.serverux.dataimpl.LdSecRsvVolInf;
import lanvivan.serverux.dataimpl.LdSecSecurityGrpInf;
import lanvivan.serverux.dataimpl.ODGDgetGuardRetention;
import lanvivan.serverux.dataimpl.ODGDsetExtVMAInfo;
import lanvivan.serverux.dataimpl.ODGDsetGuardRetention;
import lanvivan.serverux.dataimpl.ODGDsetGuardRetention_IN;
import lanvivan.serverux.dataimpl.ODGDsetGuardRetention_OUT;
import lanvivan.serverux.dataimpl.ODGDsetVMAInfo_IN;
import lanvivan.serverux.dataimpl.ODGDsetVMAInfo_OUT;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;
import standin.svp.SVPConfig;
import standin.svp.SVPStandIn;

/**
 * Area LdevGuard (LDEV Guard, Data Retention, LDEV security): the guard attributes, VTOC areas,
 * retention terms and VMA of the volumes, and the data security settings of the mainframe hosts,
 * computed from the configuration ([ldev], [rsg] through area BasicInformation) and area WebModel's [ldev-guard],
 * which holds the guard attribute of each volume, the one copy both LDEV Guard screens and the
 * web side read (area WebModel answers DGDgetLdevGuard from it), and this area's [ldev-vtoc],
 * [ldev-retention], [ldev-vma] and the [ldsec-...] sections; the writes are carried out on them.
 */
public class LdevGuard {

	/** Guard attribute of a volume that [ldev-guard] does not name: read/write. */
	static final int GUARD_READ_WRITE = WebModel.GUARD_READ_WRITE;

	/** The bits of a guard byte that give the attribute (without S-VOL, reserve and mode bits). */
	static final int GUARD_MASK = 0x87;

	/** Error of an LDEV that the configuration does not have (iError of the set replies). */
	static final int ERR_NO_LDEV = 1;

	/** "No value" in a row of the [ldsec-...] sections. */
	static final String NONE = "-";

	private final SVPStandIn m_StandIn;

	private final BasicInformation m_BasicInformation;

	public LdevGuard(SVPStandIn standIn) {
		m_StandIn = standIn;
		m_BasicInformation = new BasicInformation(standIn);
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	// ---------------------------------------------------------------- volumes

	private static String key(int iLdkc, int iCU, int iLdev) {
		return iLdkc + ":" + iCU + ":" + iLdev;
	}

	private BasicInformation.Ldev ldev(int iLdkc, int iCU, int iLdev) {
		return m_BasicInformation.ldev(new int[] { iLdkc, iCU, iLdev });
	}

	/** The value of a volume in a section keyed by ldkc:cu:ldev; strDefault when it has no row. */
	private String value(String strSection, int iLdkc, int iCU, int iLdev, String strDefault) {
		String strValue = config().getValue(strSection, key(iLdkc, iCU, iLdev));
		return strValue == null ? strDefault : strValue;
	}

	/** Sets the value of a volume in a section keyed by ldkc:cu:ldev; null removes its row. */
	private void setValue(String strSection, int iLdkc, int iCU, int iLdev, String strValue) {
		String strKey = key(iLdkc, iCU, iLdev);
		List<String[]> kept = new ArrayList<String[]>();
		for (String[] row : config().getRows(strSection)) {
			if (!row[0].equals(strKey)) {
				kept.add(row);
			}
		}
		if (strValue != null) {
			kept.add(new String[] { strKey, strValue });
		}
		config().setRows(strSection, kept);
	}

	/** The guard byte of a volume: its row of [ldev-guard], else read/write; 0 when there is no such LDEV. */
	private int guard(int iLdkc, int iCU, int iLdev) {
		if (ldev(iLdkc, iCU, iLdev) == null) {
			return 0;
		}
		return Integer.decode(value("ldev-guard", iLdkc, iCU, iLdev, Integer.toString(GUARD_READ_WRITE))).intValue();
	}

	/** Stores the guard byte of a volume; read/write leaves no row, as area WebModel reads it. */
	private void setGuard(int iLdkc, int iCU, int iLdev, int iGuard) {
		setValue("ldev-guard", iLdkc, iCU, iLdev,
			iGuard == GUARD_READ_WRITE ? null : String.format("0x%02X", Integer.valueOf(iGuard & 0xFF)));
	}

	/** The CUs of a request: the LDKC (one byte), then a count and the words of the CU bitmap. */
	static int[] readCuBitmap(byte[] byRequest, final List<Integer> cus) {
		final int[] ldkc = new int[1];
		new SanRmiOutputInterface() {
			protected void toObject() {
				ldkc[0] = getUCHARtoShort();
				int iWords = getINTtoInt();
				for (int i = 0; i < iWords; i++) {
					int iWord = getINTtoInt();
					for (int iBit = 0; iBit < 32; iBit++) {
						if (0 != (iWord & (Integer.MIN_VALUE >>> iBit))) {
							cus.add(Integer.valueOf(i * 32 + iBit));
						}
					}
				}
			}
		}.toObject(byRequest);
		return ldkc;
	}

	/** The CUs asked for that hold LDEVs of the LDKC. */
	private List<Integer> equippedCUs(int iLdkc, List<Integer> cus) {
		List<Integer> equipped = new ArrayList<Integer>();
		for (Integer cu : cus) {
			for (BasicInformation.Ldev ldev : m_BasicInformation.ldevs()) {
				if (ldev.iLdkc == iLdkc && ldev.iCU == cu.intValue()) {
					equipped.add(cu);
					break;
				}
			}
		}
		return equipped;
	}

	// ---------------------------------------------------------------- LDEV Guard

	/**
	 * VTOC areas of the CUs asked for (DGDgetVtocArea_OUT): each CU of the bitmap that holds LDEVs,
	 * with the end of [ldev-vtoc] for each LDEV, 0 when it has no VTOC area.
	 */
	public SanRmiInputInterface DGDgetVtocArea(byte[] byRequest) {
		final List<Integer> asked = new ArrayList<Integer>();
		final int iLdkc = readCuBitmap(byRequest, asked)[0];
		final List<Integer> cus = equippedCUs(iLdkc, asked);
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(cus.size());
				for (Integer cu : cus) {
					setUCHAR(iLdkc);
					setUCHAR(cu.intValue());
					for (int i = 0; i < DGD_ODGDgetLdevGuard.MAX_LDEV; i++) {
						setINT(Integer.decode(value("ldev-vtoc", iLdkc, cu.intValue(), i, "0")).intValue());
					}
				}
			}
		};
	}

	/** Sets the guard attributes (0 leaves an LDEV as it is); an LDEV that does not exist gets an error. */
	public synchronized DGDsetLdevGuard_OUT apply(DGDsetLdevGuard_IN change) {
		DGDsetLdevGuard_OUT out = new DGDsetLdevGuard_OUT();
		out.DataObject = new DGDsetLdevGuard[change.iCount];
		for (int i = 0; i < change.iCount; i++) {
			DGDsetLdevGuard set = change.objLdevGuard[i];
			DGDsetLdevGuard result = new DGDsetLdevGuard();
			result.setCUIndex(set.getSLDKC(), set.getSCU());
			for (int j = 0; j < DGD_ODGDgetLdevGuard.MAX_LDEV; j++) {
				if (set.byGuard[j] != 0) {
					if (ldev(set.getSLDKC(), set.getSCU(), j) == null) {
						result.iError[j] = ERR_NO_LDEV;
					} else {
						setGuard(set.getSLDKC(), set.getSCU(), j, set.byGuard[j] & 0xFF);
					}
				}
			}
			out.DataObject[i] = result;
		}
		return out;
	}

	/** Sets the ends of VTOC areas of LDEVs of one LDKC; an LDEV that does not exist gets an error. */
	public synchronized DGDsetVtocArea_OUT apply(DGDsetVtocArea_IN change) {
		DGDsetVtocArea_OUT out = new DGDsetVtocArea_OUT();
		out.DataObject = new DGDsetVtocArea[change.iCount];
		int iLdkc = change.byLDKC & 0xFF;
		for (int i = 0; i < change.iCount; i++) {
			DGDsetVtocArea set = change.objVtocArea[i];
			int iCU = set.iCu_Ldev / DGD_ODGDgetLdevGuard.MAX_LDEV;
			int iLdev = set.iCu_Ldev % DGD_ODGDgetLdevGuard.MAX_LDEV;
			DGDsetVtocArea result = new DGDsetVtocArea();
			result.iCu_Ldev = set.iCu_Ldev;
			result.iEnd = set.iEnd;
			if (ldev(iLdkc, iCU, iLdev) == null) {
				result.iError = ERR_NO_LDEV;
			} else {
				setValue("ldev-vtoc", iLdkc, iCU, iLdev, "0x" + Integer.toHexString(set.iEnd));
			}
			out.DataObject[i] = result;
		}
		return out;
	}

	// ---------------------------------------------------------------- Data Retention

	/**
	 * Guard attributes and retention terms of the CUs asked for (ODGDgetGuardRetention_OUT): each CU
	 * of the bitmap that holds LDEVs, with the guard byte of [ldev-guard] and the term of
	 * [ldev-retention] (days, -1 unlimited, 0 when none) of each LDEV.
	 */
	public SanRmiInputInterface ODGDgetGuardRetention(byte[] byRequest) {
		final List<Integer> asked = new ArrayList<Integer>();
		final int iLdkc = readCuBitmap(byRequest, asked)[0];
		final List<Integer> cus = equippedCUs(iLdkc, asked);
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(cus.size());
				for (Integer cu : cus) {
					setUCHAR(iLdkc);
					setUCHAR(cu.intValue());
					for (int i = 0; i < ODGDgetGuardRetention.LDEV_NUM; i++) {
						setUCHAR(guard(iLdkc, cu.intValue(), i));
					}
					for (int i = 0; i < ODGDgetGuardRetention.LDEV_NUM; i++) {
						setINT(Integer.decode(value("ldev-retention", iLdkc, cu.intValue(), i, "0")).intValue());
					}
				}
			}
		};
	}

	/**
	 * Changes guard attributes and retention terms: a value whose before and after differ is set; a
	 * read/write volume keeps no retention term. An LDEV that does not exist gets an error.
	 */
	public synchronized ODGDsetGuardRetention_OUT apply(ODGDsetGuardRetention_IN change) {
		ODGDsetGuardRetention_OUT out = new ODGDsetGuardRetention_OUT();
		out.DataObject = new ODGDsetGuardRetention[change.iCount];
		for (int i = 0; i < change.iCount; i++) {
			ODGDsetGuardRetention set = (ODGDsetGuardRetention) change.objData[i];
			ODGDsetGuardRetention result = new ODGDsetGuardRetention();
			result.setCUIndex(set.getSLDKC(), set.getSCU());
			for (int j = 0; j < ODGDsetGuardRetention.LDEV_NUM; j++) {
				boolean bGuard = set.byBeforeGuard[j] != set.byAfterGuard[j];
				boolean bTerm = set.iBeforeRetention[j] != set.iAfterRetention[j];
				if (!bGuard && !bTerm) {
					continue;
				}
				if (ldev(set.getSLDKC(), set.getSCU(), j) == null) {
					result.iError[j] = ERR_NO_LDEV;
					continue;
				}
				if (bGuard) {
					setGuard(set.getSLDKC(), set.getSCU(), j, set.byAfterGuard[j] & 0xFF);
				}
				if (bTerm) {
					setValue("ldev-retention", set.getSLDKC(), set.getSCU(), j,
						set.iAfterRetention[j] == 0 ? null : Integer.toString(set.iAfterRetention[j]));
				}
				if ((guard(set.getSLDKC(), set.getSCU(), j) & GUARD_MASK) == GUARD_READ_WRITE) {
					setValue("ldev-retention", set.getSLDKC(), set.getSCU(), j, null);
				}
			}
			out.DataObject[i] = result;
		}
		return out;
	}

	/**
	 * Makes (operation 0) or deletes (1) the VMA of the LDEVs of each bitmap, in [ldev-vma]; an LDEV
	 * that does not exist gets an error.
	 */
	public synchronized ODGDsetVMAInfo_OUT apply(ODGDsetVMAInfo_IN change) {
		ODGDsetVMAInfo_OUT out = new ODGDsetVMAInfo_OUT();
		out.DataObject = new ODGDsetExtVMAInfo[change.objData.length];
		for (int i = 0; i < change.objData.length; i++) {
			ODGDsetExtVMAInfo set = change.objData[i];
			ODGDsetExtVMAInfo result = new ODGDsetExtVMAInfo();
			result.setCUIndex(set.getSLDKC(), set.getSCU());
			for (int j = 0; j < ODGDsetExtVMAInfo.LDEV_NUM; j++) {
				if (0 == (set.iBitmap[j / 32] & (Integer.MIN_VALUE >>> (j % 32)))) {
					continue;
				}
				if (ldev(set.getSLDKC(), set.getSCU(), j) == null) {
					result.iError[j] = ERR_NO_LDEV;
				} else {
					setValue("ldev-vma", set.getSLDKC(), set.getSCU(), j, set.operation == 0 ? "1" : null);
				}
			}
			out.DataObject[i] = result;
		}
		return out;
	}

	/**
	 * Extents of one LDEV (ODGDgetExtentDetail_OUT): the LDKC and the CU-LDEV number asked for, and
	 * no extent, as the configuration holds none.
	 */
	public SanRmiInputInterface ODGDgetExtentDetail(byte[] byRequest) {
		final int[] asked = new int[2];
		new SanRmiOutputInterface() {
			protected void toObject() {
				asked[0] = getUCHARtoShort();
				asked[1] = getINTtoInt();
			}
		}.toObject(byRequest);
		return new SanRmiInputInterface() {
			protected void toByte() {
				setUCHAR(asked[0]);
				setINT(asked[1]);
				setINT(0);
			}
		};
	}

	/** The resource groups in the extended reply (RSGgetRsgsEx_OUT), which has the layout of RSGgetRsgs. */
	public SanRmiInputInterface RSGgetRsgsEx(byte[] byRequest) {
		return m_BasicInformation.RSGgetRsgs(byRequest);
	}

	// ---------------------------------------------------------------- LDEV security

	/** A row value, "" for NONE. */
	private static String text(String str) {
		return NONE.equals(str) ? "" : str;
	}

	/** A row value, NONE for "" or null. */
	private static String row(String str) {
		return str == null || str.length() == 0 ? NONE : str;
	}

	/**
	 * A host from a row: type model seq-number tag lpar vendor ports (comma separated), starting at
	 * column iFirst.
	 */
	private static LdSecHostInfEx host(String[] columns, int iFirst) {
		LdSecHostInfEx host = new LdSecHostInfEx();
		host.szType = text(columns[iFirst]);
		host.szModel = text(columns[iFirst + 1]);
		host.szSeqNum = text(columns[iFirst + 2]);
		host.szTag = text(columns[iFirst + 3]);
		host.szLPAR = text(columns[iFirst + 4]);
		host.iExtend = Integer.parseInt(columns[iFirst + 5]);
		host.iEnable = 1;
		host.szPort = new ArrayList();
		if (!NONE.equals(columns[iFirst + 6])) {
			for (String strPort : columns[iFirst + 6].split(",")) {
				host.szPort.add(strPort);
			}
		}
		return host;
	}

	private static List<String> hostColumns(LdSecHostInfEx host) {
		List<String> columns = new ArrayList<String>();
		columns.add(row(host.szType));
		columns.add(row(host.szModel));
		columns.add(row(host.szSeqNum));
		columns.add(row(host.szTag));
		columns.add(row(host.szLPAR));
		columns.add(Integer.toString(host.iExtend));
		StringBuilder sb = new StringBuilder();
		for (int i = 0; host.szPort != null && i < host.szPort.size(); i++) {
			sb.append(i > 0 ? "," : "").append(host.szPort.get(i));
		}
		columns.add(row(sb.toString()));
		return columns;
	}

	/** The rows of a [ldsec-...] section that belong to an LDKC (its first column). */
	private List<String[]> rows(String strSection, int iLdkc) {
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] row : config().getRows(strSection)) {
			if (Integer.parseInt(row[0]) == iLdkc) {
				rows.add(row);
			}
		}
		return rows;
	}

	/** Replaces the rows of a [ldsec-...] section that belong to an LDKC. */
	private void setRows(String strSection, int iLdkc, List<String[]> ldkcRows) {
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] row : config().getRows(strSection)) {
			if (Integer.parseInt(row[0]) != iLdkc) {
				rows.add(row);
			}
		}
		rows.addAll(ldkcRows);
		config().setRows(strSection, rows);
	}

	/**
	 * The data security settings of an LDKC: the security groups of [ldsec-secgrp] (ldkc name
	 * host-group ldev-group enable group-attribute r-vol read-write), the host groups of
	 * [ldsec-hostgrp] (ldkc name) with their hosts of [ldsec-hostgrp-host] (ldkc group host), the
	 * LDEV groups of [ldsec-ldevgrp] (ldkc name cu:ldev...) and the revision of [ldsec-rev]; no group
	 * is pending.
	 */
	public synchronized LdSecLdevSecurityInfEx2 getLdSecLdevSecurityInf(int iLdkc) {
		LdSecLdevSecurityInfEx2 inf = new LdSecLdevSecurityInfEx2();
		inf.iLdkc = iLdkc;
		String strRev = config().getValue("ldsec-rev", Integer.toString(iLdkc));
		inf.iSecRev = strRev == null ? 0 : Integer.parseInt(strRev);
		List<String[]> secRows = rows("ldsec-secgrp", iLdkc);
		inf.secInf = new LdSecSecurityGrpInf[secRows.size()];
		for (int i = 0; i < secRows.size(); i++) {
			String[] row = secRows.get(i);
			LdSecSecurityGrpInf sec = new LdSecSecurityGrpInf();
			sec.szGrpName = row[1];
			sec.szHostGrp = NONE.equals(row[2]) ? null : row[2];
			sec.szLdevGrp = NONE.equals(row[3]) ? null : row[3];
			sec.iEnable = Integer.parseInt(row[4]);
			sec.iGrpAtrb = Integer.parseInt(row[5]);
			sec.iRVolFlg = Integer.parseInt(row[6]);
			sec.iRWAtrb = Integer.parseInt(row[7]);
			inf.secInf[i] = sec;
		}
		inf.iSecGrpNum = inf.secInf.length;
		List<String[]> hostGrpRows = rows("ldsec-hostgrp", iLdkc);
		inf.htGrpInf = new LdSecHostGrpInf[hostGrpRows.size()];
		for (int i = 0; i < hostGrpRows.size(); i++) {
			LdSecHostGrpInf grp = new LdSecHostGrpInf();
			grp.szGrpName = hostGrpRows.get(i)[1];
			List<LdSecHostInfEx> hosts = new ArrayList<LdSecHostInfEx>();
			for (String[] row : rows("ldsec-hostgrp-host", iLdkc)) {
				if (row[1].equals(grp.szGrpName)) {
					hosts.add(host(row, 2));
				}
			}
			grp.hostInf = hosts.toArray(new LdSecHostInfEx[0]);
			grp.iHostNum = grp.hostInf.length;
			inf.htGrpInf[i] = grp;
		}
		inf.iHostGrpNum = inf.htGrpInf.length;
		List<String[]> ldevGrpRows = rows("ldsec-ldevgrp", iLdkc);
		inf.ldevInf = new LdSecLdevGrpInf[ldevGrpRows.size()];
		for (int i = 0; i < ldevGrpRows.size(); i++) {
			String[] row = ldevGrpRows.get(i);
			LdSecLdevGrpInf grp = new LdSecLdevGrpInf();
			grp.szGrpName = row[1];
			grp.iLdev = new int[row.length - 2];
			for (int j = 2; j < row.length; j++) {
				String[] cuLdev = row[j].split(":");
				grp.iLdev[j - 2] = Integer.parseInt(cuLdev[0]) << 16 | Integer.parseInt(cuLdev[1]);
			}
			grp.iLdevNum = grp.iLdev.length;
			inf.ldevInf[i] = grp;
		}
		inf.iLdevGrpNum = inf.ldevInf.length;
		inf.szOthSecGrpName = new String[0];
		inf.szOthHstGrpName = new String[0];
		inf.szOthLdvGrpName = new String[0];
		return inf;
	}

	/** The hosts that logged in to the LDKC: [ldsec-host] (ldkc host). */
	public LdSecHostListEx getLdSecHostList(int iLdkc, int iCU) {
		LdSecHostListEx list = new LdSecHostListEx();
		list.iLdkc = iLdkc;
		List<String[]> hostRows = rows("ldsec-host", iLdkc);
		list.hostinf = new LdSecHostInfEx[hostRows.size()];
		for (int i = 0; i < hostRows.size(); i++) {
			list.hostinf[i] = host(hostRows.get(i), 1);
		}
		return list;
	}

	/** The reserved-volume flag of each LDEV of the CUs asked for: 1 for those of [ldsec-rvol] (ldkc:cu:ldev). */
	public LdSecRsvVolInf getLdSecRsvVolInf(int iLdkc, int[] iCUs) {
		LdSecRsvVolInf inf = new LdSecRsvVolInf();
		inf.rvolCu = new LdSecRsvVolInf.RsvVolCu[iCUs.length];
		for (int i = 0; i < iCUs.length; i++) {
			List<LdSecRsvVolInf.RsvVolLdev> ldevs = new ArrayList<LdSecRsvVolInf.RsvVolLdev>();
			for (BasicInformation.Ldev ldev : m_BasicInformation.ldevs()) {
				if (ldev.iLdkc == iLdkc && ldev.iCU == iCUs[i]) {
					LdSecRsvVolInf.RsvVolLdev rvol = new LdSecRsvVolInf.RsvVolLdev();
					rvol.iLdev = ldev.iLdev;
					rvol.iRsvVolFlg = config().getValue("ldsec-rvol", key(iLdkc, ldev.iCU, ldev.iLdev)) == null ? 0 : 1;
					ldevs.add(rvol);
				}
			}
			inf.rvolCu[i] = new LdSecRsvVolInf.RsvVolCu();
			inf.rvolCu[i].iCu = iCUs[i];
			inf.rvolCu[i].rvolLdev = ldevs.toArray(new LdSecRsvVolInf.RsvVolLdev[0]);
		}
		return inf;
	}

	/**
	 * Replaces the data security settings of the LDKC with those sent and counts up its revision.
	 * An LDEV of an LDEV group that does not exist is an error of that LDEV; the other settings are
	 * made. The reply is the error information the client reads (both lists null: no error).
	 */
	public synchronized LdSecErrorInf apply(LdSecLdevSecurityInf change) {
		int iLdkc = change.iLdkc;
		List<String[]> secRows = new ArrayList<String[]>();
		for (int i = 0; change.secInf != null && i < change.secInf.length; i++) {
			LdSecSecurityGrpInf sec = change.secInf[i];
			secRows.add(new String[] { Integer.toString(iLdkc), sec.szGrpName, row(sec.szHostGrp), row(sec.szLdevGrp),
					Integer.toString(sec.iEnable), Integer.toString(sec.iGrpAtrb), Integer.toString(sec.iRVolFlg),
					Integer.toString(sec.iRWAtrb) });
		}
		List<String[]> hostGrpRows = new ArrayList<String[]>();
		List<String[]> hostRows = new ArrayList<String[]>();
		for (int i = 0; change.htGrpInf != null && i < change.htGrpInf.length; i++) {
			LdSecHostGrpInf grp = change.htGrpInf[i];
			hostGrpRows.add(new String[] { Integer.toString(iLdkc), grp.szGrpName });
			for (int j = 0; grp.hostInf != null && j < grp.hostInf.length; j++) {
				List<String> columns = hostColumns(grp.hostInf[j]);
				columns.add(0, grp.szGrpName);
				columns.add(0, Integer.toString(iLdkc));
				hostRows.add(columns.toArray(new String[0]));
			}
		}
		List<String[]> ldevGrpRows = new ArrayList<String[]>();
		List<Integer> ldevErrors = new ArrayList<Integer>();
		for (int i = 0; change.ldevInf != null && i < change.ldevInf.length; i++) {
			LdSecLdevGrpInf grp = change.ldevInf[i];
			List<String> columns = new ArrayList<String>();
			columns.add(Integer.toString(iLdkc));
			columns.add(grp.szGrpName);
			for (int j = 0; grp.iLdev != null && j < grp.iLdev.length; j++) {
				int iCU = grp.iLdev[j] >> 16;
				int iLdev = grp.iLdev[j] & 0xFFFF;
				if (ldev(iLdkc, iCU, iLdev) == null) {
					ldevErrors.add(Integer.valueOf(grp.iLdev[j]));
				} else {
					columns.add(iCU + ":" + iLdev);
				}
			}
			ldevGrpRows.add(columns.toArray(new String[0]));
		}
		setRows("ldsec-secgrp", iLdkc, secRows);
		setRows("ldsec-hostgrp", iLdkc, hostGrpRows);
		setRows("ldsec-hostgrp-host", iLdkc, hostRows);
		setRows("ldsec-ldevgrp", iLdkc, ldevGrpRows);
		String strRev = config().getValue("ldsec-rev", Integer.toString(iLdkc));
		config().setValue("ldsec-rev", Integer.toString(iLdkc),
			Integer.toString(strRev == null ? 1 : Integer.parseInt(strRev) + 1));
		LdSecErrorInf errors = new LdSecErrorInf();
		if (!ldevErrors.isEmpty()) {
			errors.iLdevErr = new int[ldevErrors.size()];
			for (int i = 0; i < errors.iLdevErr.length; i++) {
				errors.iLdevErr[i] = ldevErrors.get(i).intValue();
			}
		}
		return errors;
	}
}
