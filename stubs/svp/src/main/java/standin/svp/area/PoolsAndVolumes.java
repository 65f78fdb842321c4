/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_POOLgetAOUVolRelation;
import lanvivan.common.Robj_interface_QSPoolVolData;
import lanvivan.serverux.data.SetRmiException;
import lanvivan.serverux.dataimpl.AOUVolRelationByPGData;
import lanvivan.serverux.dataimpl.EXDExternalDevice;
import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDsetAOUAddVvol_IN;
import lanvivan.serverux.dataimpl.EXDsetAOUReleaseVvol_IN;
import lanvivan.serverux.dataimpl.EXDsetAddVolume_IN;
import lanvivan.serverux.dataimpl.EXDsetPgOperation_IN;
import lanvivan.serverux.dataimpl.EXDsetQSAddVvol_IN;
import lanvivan.serverux.dataimpl.EXDsetQSReleaseVvol_IN;
import lanvivan.serverux.dataimpl.QSAddPoolData;
import lanvivan.serverux.dataimpl.QSPoolVolData;
import lanvivan.serverux.dataimpl.QSRecoveryPoolData;
import lanvivan.serverux.dataimpl.QSUpdatePoolData;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;
import lanvivan.serverux.dataimpl.SetAOUSIMComplete;
import lanvivan.serverux.dataimpl.SetAOUVolRelation;
import lanvivan.serverux.dataimpl.SetAOUVolRelationByPG;
import lanvivan.serverux.dataimpl.SetAOUVvolEmulation;
import lanvivan.serverux.dataimpl.SetQSAddPool;
import lanvivan.serverux.dataimpl.SetQSRecoveryPool;
import lanvivan.serverux.dataimpl.SetQSSIMComplete;
import lanvivan.serverux.dataimpl.SetQSUpdatePool;
import lanvivan.serverux.dataimpl.SetQSVFSInitialize;
import standin.svp.SVPConfig;
import standin.svp.SVPSession;
import standin.svp.SVPStandIn;

/**
 * Area PoolsAndVolumes (pools and virtual volumes): the reads of the pool and virtual volume windows that no
 * other area answers, and their changes carried out on the configuration. Pools are the rows of
 * [pool] (id kind threshold pool-volumes); a V-VOL group is a parity group of the QuickShadow or
 * AOU FB4 range ([pg]) and its volumes are LDEVs of it ([ldev]); an AOU volume connected to a
 * pool is a row of [aou-vvol] (area BasicInformation), its own threshold one of [aou-vvol-threshold], and
 * one that the client's connect connected a row of [aou-vvol-connect]. The emulation mode of the
 * AOU volumes is kept in [vvol-emulation].
 */
public class PoolsAndVolumes {

	/** Commands of the pool changes (lComannd). */
	static final long CMD_ADD = 1;

	static final long CMD_DELETE = 2;

	static final long CMD_CHANGE = 3;

	/** Commands of the pool relation of AOU volumes (lComannd). */
	static final long REL_CONNECT = 1;

	static final long REL_RELEASE = 2;

	static final long REL_THRESHOLD = 3;

	static final long REL_DISCARD = 4;

	static final long REL_DISCARD_STOP = 5;

	/** Kinds of pools (POOLInfoDetail.byPoolKind), as [pool] names them. */
	static final String[] POOL_KIND = { "", "QS", "AOU" };

	/** FB4 ranges of the V-VOL groups. */
	static final int QS_FB4_MIN = 65;

	static final int QS_FB4_MAX = 96;

	static final int AOU_FB4_MIN = 16485;

	static final int AOU_FB4_MAX = 16516;

	/** A pool volume has 8 GB (KB) at least. */
	static final long POOL_VOLUME_MIN_KB = 0x00800000L;

	/** Logical path slots of a volume added (EXDExternalVolume.MAX_PATH), each INT, INT, UCHAR. */
	static final int LOGICAL_PATH_BYTES = EXDExternalVolume.MAX_PATH * 9;

	private final SVPStandIn m_StandIn;

	private final BasicInformation m_BasicInformation;

	public PoolsAndVolumes(SVPStandIn standIn) {
		m_StandIn = standIn;
		m_BasicInformation = new BasicInformation(standIn);
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	private static SetRmiException refused() {
		return new SetRmiException(SVPSession.ERR_CODE, SVPSession.ERR_REFUSED);
	}

	private static String s(long l) {
		return Long.toString(l);
	}

	static String name(int iLdkc, int iCU, int iLdev) {
		return iLdkc + ":" + iCU + ":" + iLdev;
	}

	static String name(BasicInformation.Ldev ldev) {
		return name(ldev.iLdkc, ldev.iCU, ldev.iLdev);
	}

	// ---------------------------------------------------------------- rows

	/** Removes the rows of a section whose first columns are keys; the count removed. */
	private int remove(String strSection, String... keys) {
		List<String[]> rows = config().getRows(strSection);
		List<String[]> kept = new ArrayList<String[]>();
		for (String[] row : rows) {
			boolean bMatch = row.length >= keys.length;
			for (int i = 0; bMatch && i < keys.length; i++) {
				bMatch = row[i].equals(keys[i]);
			}
			if (!bMatch) {
				kept.add(row);
			}
		}
		if (kept.size() != rows.size()) {
			config().setRows(strSection, kept);
		}
		return rows.size() - kept.size();
	}

	private void add(String strSection, String... row) {
		List<String[]> rows = config().getRows(strSection);
		rows.add(row);
		config().setRows(strSection, rows);
	}

	private String[] poolRow(int iId) {
		for (String[] row : config().getRows("pool")) {
			if (Integer.parseInt(row[0]) == iId) {
				return row;
			}
		}
		return null;
	}

	/** Whether an LDEV is a pool volume, a V-VOL or has an LU path: it cannot become a pool volume. */
	private boolean inUse(BasicInformation.Ldev ldev) {
		return m_BasicInformation.poolOfVolume(ldev) >= 0 || isVvolGroup(ldev.iFB4) || m_BasicInformation.luPathCount(ldev) > 0;
	}

	static boolean isVvolGroup(int iFB4) {
		return (iFB4 >= QS_FB4_MIN && iFB4 <= QS_FB4_MAX) || (iFB4 >= AOU_FB4_MIN && iFB4 <= AOU_FB4_MAX);
	}

	// ---------------------------------------------------------------- getDataInf functions

	/** The pool volumes of the pools asked for (POOLgetPoolVolInfoEx_OUT), as POOLgetPoolVolInfo gives them. */
	public SanRmiInputInterface POOLgetPoolVolInfoEx(byte[] byRequest) {
		return m_BasicInformation.POOLgetPoolVolInfo(byRequest);
	}

	/**
	 * The capacity of the AOU volumes (POOLgetAOUVolCapacity_OUT), in MB: that of the volumes
	 * connected to a pool, and what the AOU pools have left beyond it.
	 */
	public SanRmiInputInterface POOLgetAOUVolCapacity(byte[] byRequest) {
		long lPoolKB = 0;
		for (BasicInformation.Pool pool : m_BasicInformation.pools()) {
			if (pool.iKind == BasicInformation.POOL_KIND_AOU) {
				lPoolKB += pool.lCapa;
			}
		}
		long lUsedKB = 0;
		for (String[] row : config().getRows("aou-vvol")) {
			BasicInformation.Ldev ldev = m_BasicInformation.ldev(BasicInformation.key(row[0]));
			if (ldev != null) {
				lUsedKB += ldev.lBlocks / 2;
			}
		}
		final long lUsed = lUsedKB / 1024;
		final long lRemain = Math.max(0, lPoolKB - lUsedKB) / 1024;
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT64(lUsed);
				setINT64(lRemain);
			}
		};
	}

	/** The CLPR of every parity group (CVSgetPGCLPRInfo_OUT): that of its [pg] row, else 0. */
	public SanRmiInputInterface CVSgetPGCLPRInfo(byte[] byRequest) {
		final List<int[]> pgs = m_BasicInformation.pgs();
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(pgs.size());
				for (int[] pg : pgs) {
					String[] row = m_BasicInformation.pgRow(pg[0], pg[1]);
					setINT(pg[0]);
					setINT(pg[1]);
					setINT(row == null ? 0 : Integer.parseInt(row[2]));
				}
			}
		};
	}

	// ---------------------------------------------------------------- pools

	/**
	 * Makes the pools asked for (a new pool's fixed threshold kept in area WebModel's [pool-fix-threshold]),
	 * or adds volumes to pools that are there: each volume an LDEV of 8 GB at least that is no pool
	 * volume, V-VOL or LU path's LDEV yet.
	 */
	public void apply(SetQSAddPool change) throws SetRmiException {
		if (change.lComannd != CMD_ADD) {
			throw refused();
		}
		for (QSAddPoolData data : change.objPoolData) {
			String[] row = poolRow(data.sPoolId);
			if (row == null && (data.byPoolKind < 1 || data.byPoolKind > 2 || data.objPoolVolData == null)) {
				throw refused();
			}
			StringBuilder volumes = new StringBuilder(row == null ? "" : row[3]);
			for (Robj_interface_QSPoolVolData vol : data.objPoolVolData == null
					? new Robj_interface_QSPoolVolData[0] : data.objPoolVolData) {
				QSPoolVolData index = (QSPoolVolData) vol;
				BasicInformation.Ldev ldev = m_BasicInformation.ldev(new int[] { index.getSLDKC(), index.getSCU(), index.getSLDEV() });
				if (ldev == null || inUse(ldev) || ldev.lBlocks / 2 < POOL_VOLUME_MIN_KB
						|| ("," + volumes + ",").contains("," + name(ldev) + ",")) {
					throw refused();
				}
				volumes.append(volumes.length() == 0 ? "" : ",").append(name(ldev));
			}
			config().setValue("pool", s(data.sPoolId), (row == null ? POOL_KIND[data.byPoolKind] + " " + data.sPoolThreshold
					: row[1] + " " + row[2]) + " " + volumes);
			if (row == null) {
				config().setValue("pool-fix-threshold", s(data.sPoolId), s(data.sPoolFixThreshold));
			}
		}
	}

	/**
	 * Changes the threshold of pools (command 3), or deletes pools no volume is connected to (2)
	 * with their names and settings of areas WebModel and WebPools ([pool-name], [pool-fix-threshold],
	 * [pool-setting], [pool-tier]).
	 */
	public void apply(SetQSUpdatePool change) throws SetRmiException {
		for (QSUpdatePoolData data : change.objPoolData) {
			String[] row = poolRow(data.sPoolId);
			if (row == null) {
				throw refused();
			}
			if (change.lComannd == CMD_CHANGE) {
				config().setValue("pool", row[0], row[1] + " " + data.sPoolThreshold + " " + row[3]);
			} else if (change.lComannd == CMD_DELETE) {
				if (!m_BasicInformation.pool(data.sPoolId).vvols.isEmpty()) {
					throw refused();
				}
				remove("pool", row[0]);
				remove("pool-name", row[0]);
				remove("pool-fix-threshold", row[0]);
				remove("pool-setting", row[0]);
				remove("pool-tier", row[0]);
			} else {
				throw refused();
			}
		}
	}

	/** Restores pools: the stand-in's pools are never blocked, so a pool that is there is restored. */
	public void apply(SetQSRecoveryPool change) throws SetRmiException {
		for (QSRecoveryPoolData data : change.objPoolData) {
			if (poolRow(data.sPoolId) == null) {
				throw refused();
			}
		}
	}

	/** Initializes the QuickShadow function: the stand-in keeps no state of it, so nothing changes. */
	public void apply(SetQSVFSInitialize change) {
		System.out.println("[SVP stand-in] QuickShadow initialized");
	}

	/** Completes the service messages of the pools: the stand-in reports none. */
	public void apply(SetQSSIMComplete change) {
	}

	public void apply(SetAOUSIMComplete change) {
	}

	// ---------------------------------------------------------------- virtual volumes

	/** One V-VOL group to make, as an EXDsetAddVolume_IN carries it. */
	static class Vvol {
		int iFB4, iPG, iCLPR;
		List<long[]> ldevs = new ArrayList<long[]>();	// ldkc cu ldev ssid blocks
	}

	/** The groups of an EXDsetAddVolume_IN, read from its layout (V-VOL groups have no path). */
	static List<Vvol> readAddVolume(EXDsetAddVolume_IN in) {
		final List<Vvol> vvols = new ArrayList<Vvol>();
		new SanRmiOutputInterface() {
			protected void toObject() {
				int iCount = getINTtoInt();
				for (int i = 0; i < iCount; i++) {
					Vvol vvol = new Vvol();
					vvol.iFB4 = getINTtoInt();
					vvol.iPG = getINTtoInt();
					getINTtoInt();
					getUSHORTtoInt();
					vvol.iCLPR = getUSHORTtoInt();
					getINT64toLong();
					skip(4);
					getINTtoInt();
					getINTtoInt();
					skip(EXDExternalDevice.MAX_IDENTITY);
					if (getINTtoInt() != 0) {
						throw new IllegalArgumentException("a virtual volume has no physical path");
					}
					skip(LOGICAL_PATH_BYTES);
					int iLdevs = getINTtoInt();
					for (int j = 0; j < iLdevs; j++) {
						vvol.ldevs.add(new long[] { getUCHARtoShort(), getUCHARtoShort(), getUCHARtoShort(), getUSHORTtoInt(),
								getINT64toLong() });
					}
					vvols.add(vvol);
				}
			}
		}.toObject(in.getByte());
		return vvols;
	}

	/** The groups of an EXDsetPgOperation_IN: FB4 and PG of each. */
	static List<int[]> readPgOperation(EXDsetPgOperation_IN in) {
		final List<int[]> pgs = new ArrayList<int[]>();
		new SanRmiOutputInterface() {
			protected void toObject() {
				getINTtoInt();
				getINTtoInt();
				int iCount = getINTtoInt();
				for (int i = 0; i < iCount; i++) {
					pgs.add(new int[] { getINTtoInt(), getINTtoInt() });
				}
			}
		}.toObject(in.getByte());
		return pgs;
	}

	public void apply(EXDsetQSAddVvol_IN change) throws SetRmiException {
		addVvols(readAddVolume(change), QS_FB4_MIN, QS_FB4_MAX);
	}

	public void apply(EXDsetAOUAddVvol_IN change) throws SetRmiException {
		addVvols(readAddVolume(change), AOU_FB4_MIN, AOU_FB4_MAX);
	}

	/**
	 * Makes the V-VOL groups with their volumes: a group that is new, of the FB4 range of its
	 * kind, each volume an LDEV number that is free; an SSID given for a CU that has none is set.
	 */
	private void addVvols(List<Vvol> vvols, int iFB4Min, int iFB4Max) throws SetRmiException {
		List<String> names = new ArrayList<String>();
		for (Vvol vvol : vvols) {
			if (vvol.iFB4 < iFB4Min || vvol.iFB4 > iFB4Max || m_BasicInformation.pgRow(vvol.iFB4, vvol.iPG) != null || vvol.ldevs.isEmpty()) {
				throw refused();
			}
			for (int[] pg : m_BasicInformation.pgs()) {
				if (pg[0] == vvol.iFB4 && pg[1] == vvol.iPG) {
					throw refused();
				}
			}
			for (long[] ldev : vvol.ldevs) {
				String strName = name((int) ldev[0], (int) ldev[1], (int) ldev[2]);
				if (m_BasicInformation.ldev(BasicInformation.key(strName)) != null || names.contains(strName) || ldev[4] <= 0) {
					throw refused();
				}
				names.add(strName);
			}
		}
		for (Vvol vvol : vvols) {
			add("pg", s(vvol.iFB4), s(vvol.iPG), s(vvol.iCLPR), "-", "OPEN-V");
			for (long[] ldev : vvol.ldevs) {
				add("ldev", s(ldev[0]), s(ldev[1]), s(ldev[2]), s(vvol.iFB4), s(vvol.iPG), s(ldev[4]), "OPEN-V");
				if (ldev[3] != 0 && ssidRow((int) ldev[0], (int) ldev[1], (int) ldev[2]) == null) {
					add("ssid", s(ldev[0]), s(ldev[1]), "0", s(WebModel.SSID_BOUNDARY - 1), "0x" + Long.toHexString(ldev[3]));
				}
			}
		}
	}

	/** The [ssid] row (ldkc cu start-ldev end-ldev ssid) an LDEV number falls in; null when none. */
	private String[] ssidRow(int iLdkc, int iCU, int iLdev) {
		for (String[] row : config().getRows("ssid")) {
			if (Integer.parseInt(row[0]) == iLdkc && Integer.parseInt(row[1]) == iCU
					&& Integer.parseInt(row[2]) <= iLdev && iLdev <= Integer.parseInt(row[3])) {
				return row;
			}
		}
		return null;
	}

	public void apply(EXDsetQSReleaseVvol_IN change) throws SetRmiException {
		releaseVvols(readPgOperation(change), QS_FB4_MIN, QS_FB4_MAX);
	}

	public void apply(EXDsetAOUReleaseVvol_IN change) throws SetRmiException {
		releaseVvols(readPgOperation(change), AOU_FB4_MIN, AOU_FB4_MAX);
	}

	/**
	 * Releases V-VOL groups with their volumes and the volumes' pool relation ([aou-vvol],
	 * [aou-vvol-threshold]). A group that is not there, whose volumes have an LU path, or whose
	 * volumes the client's connect (SetAOUVolRelation, kept in [aou-vvol-connect]) still connects
	 * to a pool, is refused; a volume made in a pool (area WebLdevs, the web side's DP volumes) has its
	 * pool relation from its making, and the release takes it away.
	 */
	private void releaseVvols(List<int[]> pgs, int iFB4Min, int iFB4Max) throws SetRmiException {
		List<BasicInformation.Ldev> ldevs = m_BasicInformation.ldevs();
		for (int[] pg : pgs) {
			boolean bFound = pg[0] >= iFB4Min && pg[0] <= iFB4Max && m_BasicInformation.pgRow(pg[0], pg[1]) != null;
			for (BasicInformation.Ldev ldev : ldevs) {
				if (ldev.iFB4 == pg[0] && ldev.iPG == pg[1]) {
					bFound = pg[0] >= iFB4Min && pg[0] <= iFB4Max;
					if (m_BasicInformation.luPathCount(ldev) > 0 || config().getValue("aou-vvol-connect", name(ldev)) != null) {
						throw refused();
					}
				}
			}
			if (!bFound) {
				throw refused();
			}
		}
		for (int[] pg : pgs) {
			remove("pg", s(pg[0]), s(pg[1]));
			List<String[]> kept = new ArrayList<String[]>();
			for (String[] row : config().getRows("ldev")) {
				if (Integer.parseInt(row[3]) != pg[0] || Integer.parseInt(row[4]) != pg[1]) {
					kept.add(row);
				} else {
					remove("aou-vvol", row[0] + ":" + row[1] + ":" + row[2]);
					remove("aou-vvol-threshold", row[0] + ":" + row[1] + ":" + row[2]);
				}
			}
			config().setRows("ldev", kept);
		}
	}

	/**
	 * Connects AOU volumes to a pool (1), releases them (2), changes their threshold (3), or
	 * discards their pages (4; the stand-in's volumes hold no data, so none is used after it) and
	 * stops that (5).
	 */
	public void apply(SetAOUVolRelation change) throws SetRmiException {
		Robj_interface_POOLgetAOUVolRelation[] data = change.getObjAOUVolData();
		for (Robj_interface_POOLgetAOUVolRelation rel : data) {
			BasicInformation.Ldev ldev = m_BasicInformation.ldev(new int[] { rel.getSLDKC(), rel.getSCU(), rel.getSLDEV() });
			if (ldev == null || ldev.iFB4 < AOU_FB4_MIN || ldev.iFB4 > AOU_FB4_MAX) {
				throw refused();
			}
			boolean bConnected = m_BasicInformation.vvolRow(ldev) != null;
			if (change.lComannd == REL_CONNECT ? bConnected || !isAOUPool(rel.getSPoolId()) : !bConnected) {
				throw refused();
			}
		}
		for (Robj_interface_POOLgetAOUVolRelation rel : data) {
			BasicInformation.Ldev ldev = m_BasicInformation.ldev(new int[] { rel.getSLDKC(), rel.getSCU(), rel.getSLDEV() });
			String strName = name(ldev);
			if (change.lComannd == REL_CONNECT) {
				add("aou-vvol", strName, s(rel.getSPoolId()), "0");
				config().setValue("aou-vvol-threshold", strName, s(rel.getSThreshold()));
				config().setValue("aou-vvol-connect", strName, null);
			} else if (change.lComannd == REL_RELEASE) {
				remove("aou-vvol", strName);
				remove("aou-vvol-threshold", strName);
				remove("aou-vvol-connect", strName);
			} else if (change.lComannd == REL_THRESHOLD) {
				config().setValue("aou-vvol-threshold", strName, s(rel.getSThreshold()));
			} else if (change.lComannd == REL_DISCARD) {
				String[] row = m_BasicInformation.vvolRow(ldev);
				remove("aou-vvol", strName);
				add("aou-vvol", strName, row[1], "0");
			} else if (change.lComannd != REL_DISCARD_STOP) {
				throw refused();
			}
		}
	}

	private boolean isAOUPool(int iId) {
		String[] row = poolRow(iId);
		return row != null && row[1].equals(POOL_KIND[BasicInformation.POOL_KIND_AOU]);
	}

	/** Connects every AOU volume of the V-VOL groups to a pool (1), or releases them (2). */
	public void apply(SetAOUVolRelationByPG change) throws SetRmiException {
		List<Robj_interface_POOLgetAOUVolRelation> rels = new ArrayList<Robj_interface_POOLgetAOUVolRelation>();
		for (AOUVolRelationByPGData data : change.objAOUVolData) {
			for (BasicInformation.Ldev ldev : m_BasicInformation.ldevs()) {
				if (ldev.iFB4 == data.getIFB4() && ldev.iPG == data.getIPG()
						&& (m_BasicInformation.vvolRow(ldev) != null) == (change.lComannd == REL_RELEASE)) {
					lanvivan.serverux.dataimpl.POOLgetAOUVolRelation rel = new lanvivan.serverux.dataimpl.POOLgetAOUVolRelation();
					rel.setLDEVIndex((short) ldev.iLdkc, (short) ldev.iCU, (short) ldev.iLdev);
					rel.sPoolId = data.sPoolId;
					rel.sThreshold = data.sThreshold;
					rels.add(rel);
				}
			}
		}
		if (change.lComannd != REL_CONNECT && change.lComannd != REL_RELEASE) {
			throw refused();
		}
		SetAOUVolRelation each = new SetAOUVolRelation();
		each.setLComannd(change.lComannd);
		each.setObjAOUVolData(rels.toArray(new Robj_interface_POOLgetAOUVolRelation[0]));
		apply(each);
	}

	/** Sets the emulation mode of the AOU volumes. */
	public void apply(SetAOUVvolEmulation change) throws SetRmiException {
		if (change.iMode < 0 || change.iMode > 3) {
			throw refused();
		}
		config().setValue("vvol-emulation", "mode", s(change.iMode));
	}

	/**
	 * The V-VOL groups of the configuration, as the virtual parity group list (EXDgetVirtualPgInfo)
	 * gives them beside the external ones: FB4, PG, LDEV count, and LDKC, CU and LDEV of the first.
	 */
	List<int[]> vvolGroups() {
		List<int[]> groups = new ArrayList<int[]>();
		List<BasicInformation.Ldev> ldevs = m_BasicInformation.ldevs();
		for (int[] pg : m_BasicInformation.pgs()) {
			if (!isVvolGroup(pg[0])) {
				continue;
			}
			int[] group = new int[] { pg[0], pg[1], 0, 0, 0, 0 };
			for (BasicInformation.Ldev ldev : ldevs) {
				if (ldev.iFB4 == pg[0] && ldev.iPG == pg[1]) {
					if (group[2]++ == 0) {
						group[3] = ldev.iLdkc;
						group[4] = ldev.iCU;
						group[5] = ldev.iLdev;
					}
				}
			}
			groups.add(group);
		}
		return groups;
	}
}
