package standin.svp.area;

import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFsetQSPairDetail;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;
import standin.svp.SVPConfig;
import standin.svp.SVPSession;
import standin.svp.SVPStandIn;

/**
 * Area WebSnapshotPairs (web side: create local copy pairs, create snapshot (thin image) pairs): the snapshot
 * pair orders of the web side (MRCFsetQSPairInfo_IN), carried out on the snapshot pairs
 * ([snapshot-pair]: primary secondary mirror-unit status pool snapshot-group, "-" for no secondary;
 * area WebModelPorts reads them for MRCFgetQSPairInfo and MRCFgetTiPvolInfo) and the snapshot groups
 * ([snapshot-group]: id name; WebModelPorts's MRCFreadSnapshotGroups). The in-system copy pairs the create
 * pairs wizard makes go by MRCFsetCrtPairMain, which area LocalCopy carries out.
 * <p>
 * Orders by command kind: 1 create (the P-VOL, a pool, the snapshot group by name, made with the
 * lowest free ID when there is none of the name, and an S-VOL of the P-VOL's size or none; the pair
 * takes the lowest free mirror unit of the P-VOL), 2 split (PAIR to PSUS), 3 resync and 4 restore
 * (PSUS or PSUE to PAIR), 5 delete (a group goes with its last pair), 6 map an S-VOL to a pair
 * (named by its P-VOL and mirror unit; an S-VOL of another pair moves), 7 unmap the S-VOL (the pair stays, without S-VOL). A pair is
 * named by its S-VOL or, when none is given, by its P-VOL and mirror unit. An order the
 * configuration does not allow, or of another kind, is refused in its result (ERR_PAIR) and
 * changes nothing; the others are carried out.
 * </p>
 */
public class WebSnapshotPairs {

	/** Error of an order refused (MRCFsetQSPairDetail.iErrorCode). */
	static final int ERR_PAIR = SVPSession.ERR_REFUSED;

	static final short CMD_CREATE = 1;
	static final short CMD_SPLIT = 2;
	static final short CMD_RESYNC = 3;
	static final short CMD_RESTORE = 4;
	static final short CMD_DELETE = 5;
	static final short CMD_MAP = 6;
	static final short CMD_UNMAP = 7;

	/** Mirror units of a P-VOL (0..1023). */
	static final int MU_NUM = 1024;

	/** Snapshot group IDs (0..2047) and the pairs of a group. */
	static final int GROUP_NUM = 2048;
	static final int GROUP_PAIR_MAX = 8192;

	/** Columns of [snapshot-pair]. */
	private static final int COL_PVOL = 0;
	private static final int COL_SVOL = 1;
	private static final int COL_MU = 2;
	private static final int COL_STATUS = 3;
	private static final int COL_POOL = 4;
	private static final int COL_GROUP = 5;

	private final SVPStandIn m_StandIn;

	private final BasicInformation m_BasicInformation;

	public WebSnapshotPairs(SVPStandIn standIn) {
		m_StandIn = standIn;
		m_BasicInformation = new BasicInformation(standIn);
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	/** ldkc:cu:ldev of an index; null when none is given (no index, or 0xFFFF parts). */
	private static String ldev(RJiLDEVIndex index) {
		if (index == null || index.getSLDKC() < 0 || index.getSCU() < 0 || index.getSLDEV() < 0) {
			return null;
		}
		return index.getSLDKC() + ":" + index.getSCU() + ":" + index.getSLDEV();
	}

	private BasicInformation.Ldev ldevOf(String strLdev) {
		String[] part = strLdev.split(":");
		return m_BasicInformation.ldev(new int[] { Integer.parseInt(part[0]), Integer.parseInt(part[1]), Integer.parseInt(part[2]) });
	}

	private boolean isPool(int iPool) {
		for (BasicInformation.Pool pool : m_BasicInformation.pools()) {
			if (pool.iId == iPool) {
				return true;
			}
		}
		return false;
	}

	/** The pair of the order: by its S-VOL, else by its P-VOL and mirror unit; null when none. */
	private static String[] find(List<String[]> pairs, String strP, String strS, int iMu) {
		for (String[] row : pairs) {
			if (strS != null ? strS.equals(row[COL_SVOL])
					: strP != null && strP.equals(row[COL_PVOL]) && Integer.parseInt(row[COL_MU]) == iMu) {
				return row;
			}
		}
		return null;
	}

	/** Carries out the orders one by one; the result holds every order with its error code. */
	public synchronized MRCFsetQSPairInfo_OUT apply(MRCFsetQSPairInfo_IN change) {
		MRCFsetQSPairDetail[] orders = (change.objMain == null || change.objMain.pairInf == null) ? new MRCFsetQSPairDetail[0]
				: change.objMain.pairInf;
		List<String[]> pairs = config().getRows("snapshot-pair");
		List<String[]> groups = config().getRows("snapshot-group");
		MRCFsetQSPairDetail[] results = new MRCFsetQSPairDetail[orders.length];
		boolean bDeleted = false;
		for (int i = 0; i < orders.length; i++) {
			MRCFsetQSPairDetail order = orders[i];
			MRCFsetQSPairDetail result = new MRCFsetQSPairDetail();
			result.sCmdKind = order.sCmdKind;
			result.pVolIndex = order.pVolIndex;
			result.sVolIndex = order.sVolIndex;
			result.sMuNum = order.sMuNum;
			String strP = ldev(order.pVolIndex);
			String strS = ldev(order.sVolIndex);
			boolean bOk;
			if (order.sCmdKind == CMD_CREATE) {
				int iMu = create(pairs, groups, order, strP, strS);
				bOk = iMu >= 0;
				if (bOk) {
					result.sMuNum = (short) iMu;
				}
			} else if (order.sCmdKind == CMD_MAP) {
				String[] row = find(pairs, strP, null, order.sMuNum);
				bOk = row != null && map(pairs, row, strS);
			} else {
				String[] row = find(pairs, strP, strS, order.sMuNum);
				bOk = row != null;
				if (bOk) {
					result.sMuNum = Short.parseShort(row[COL_MU]);
					if (result.pVolIndex == null) {
						result.pVolIndex = index(row[COL_PVOL]);
					}
					bOk = operate(pairs, row, order.sCmdKind);
					bDeleted |= bOk && order.sCmdKind == CMD_DELETE;
				}
			}
			result.iErrorCode = bOk ? 0 : ERR_PAIR;
			results[i] = result;
		}
		if (bDeleted) {
			removeEmptyGroups(pairs, groups);
		}
		config().setRows("snapshot-group", groups);
		config().setRows("snapshot-pair", pairs);
		MRCFsetQSPairInfo_OUT out = new MRCFsetQSPairInfo_OUT();
		out.DataObject = new MRCFsetQSPairMain();
		out.DataObject.iResult = 0;
		out.DataObject.iErrorDetect = 0;
		out.DataObject.iPairNum = results.length;
		out.DataObject.pairInf = results;
		return out;
	}

	private static RJiLDEVIndex index(String strLdev) {
		String[] part = strLdev.split(":");
		RJiLDEVIndex index = new RJiLDEVIndex();
		index.setLDEVIndex(Short.parseShort(part[0]), Short.parseShort(part[1]), Short.parseShort(part[2]));
		return index;
	}

	/**
	 * Creates a pair: the P-VOL exists and is no secondary volume, the pool exists, the S-VOL (if
	 * any) exists, has the P-VOL's size and is in no snapshot pair, the P-VOL has a free mirror
	 * unit and the group room for the pair.
	 * @return Mirror unit of the pair, -1 when refused
	 */
	private int create(List<String[]> pairs, List<String[]> groups, MRCFsetQSPairDetail order, String strP, String strS) {
		BasicInformation.Ldev pvol = strP == null ? null : ldevOf(strP);
		if (pvol == null || !isPool(order.sPoolId)) {
			return -1;
		}
		TreeSet<Integer> usedMu = new TreeSet<Integer>();
		for (String[] row : pairs) {
			if (strP.equals(row[COL_SVOL]) || (strS != null && (strS.equals(row[COL_SVOL]) || strS.equals(row[COL_PVOL])))) {
				return -1;
			}
			if (strP.equals(row[COL_PVOL])) {
				usedMu.add(Integer.valueOf(row[COL_MU]));
			}
		}
		if (strS != null) {
			BasicInformation.Ldev svol = ldevOf(strS);
			if (svol == null || strS.equals(strP) || svol.lBlocks != pvol.lBlocks) {
				return -1;
			}
		}
		int iMu = 0;
		while (iMu < MU_NUM && usedMu.contains(Integer.valueOf(iMu))) {
			iMu++;
		}
		if (iMu >= MU_NUM) {
			return -1;
		}
		String strGroup = group(pairs, groups, order.strSnapshotSetName);
		if (strGroup == null) {
			return -1;
		}
		pairs.add(new String[] { strP, strS == null ? "-" : strS, Integer.toString(iMu), "PAIR",
				Integer.toString(order.sPoolId), strGroup });
		return iMu;
	}

	/**
	 * The group of the name, made with the lowest free ID when none has it; "-1" for no name.
	 * @return ID, null when no ID is free or the group is full
	 */
	private static String group(List<String[]> pairs, List<String[]> groups, String strName) {
		if (strName == null || strName.length() == 0) {
			return "-1";
		}
		TreeSet<Integer> used = new TreeSet<Integer>();
		for (String[] row : groups) {
			if (row.length > 1 && strName.equals(row[1])) {
				int iPairs = 0;
				for (String[] pair : pairs) {
					iPairs += row[0].equals(pair[COL_GROUP]) ? 1 : 0;
				}
				return iPairs < GROUP_PAIR_MAX ? row[0] : null;
			}
			used.add(Integer.valueOf(row[0]));
		}
		int iId = 0;
		while (iId < GROUP_NUM && used.contains(Integer.valueOf(iId))) {
			iId++;
		}
		if (iId >= GROUP_NUM) {
			return null;
		}
		groups.add(new String[] { Integer.toString(iId), strName });
		return Integer.toString(iId);
	}

	/** A snapshot group goes with its last pair. */
	private static void removeEmptyGroups(List<String[]> pairs, List<String[]> groups) {
		TreeSet<String> used = new TreeSet<String>();
		for (String[] pair : pairs) {
			used.add(pair[COL_GROUP]);
		}
		for (Iterator<String[]> it = groups.iterator(); it.hasNext();) {
			if (!used.contains(it.next()[0])) {
				it.remove();
			}
		}
	}

	/**
	 * Maps an S-VOL to a pair (in place of its S-VOL, if any): the S-VOL exists, has the P-VOL's size
	 * and is no P-VOL; when it is the S-VOL of another pair, it moves from that pair.
	 */
	private boolean map(List<String[]> pairs, String[] row, String strS) {
		if (strS == null) {
			return false;
		}
		BasicInformation.Ldev svol = ldevOf(strS);
		BasicInformation.Ldev pvol = ldevOf(row[COL_PVOL]);
		if (svol == null || pvol == null || svol.lBlocks != pvol.lBlocks) {
			return false;
		}
		for (String[] other : pairs) {
			if (strS.equals(other[COL_PVOL])) {
				return false;
			}
		}
		for (String[] other : pairs) {
			if (strS.equals(other[COL_SVOL])) {
				other[COL_SVOL] = "-";
			}
		}
		row[COL_SVOL] = strS;
		return true;
	}

	/** Splits, resyncs or restores, deletes a pair or unmaps its S-VOL; false when refused. */
	private static boolean operate(List<String[]> pairs, String[] row, short sCmdKind) {
		switch (sCmdKind) {
		case CMD_SPLIT:
			if (!"PAIR".equals(row[COL_STATUS])) {
				return false;
			}
			row[COL_STATUS] = "PSUS";
			return true;
		case CMD_RESYNC:
		case CMD_RESTORE:
			if (!"PSUS".equals(row[COL_STATUS]) && !"PSUE".equals(row[COL_STATUS])) {
				return false;
			}
			row[COL_STATUS] = "PAIR";
			return true;
		case CMD_DELETE:
			pairs.remove(row);
			return true;
		case CMD_UNMAP:
			if ("-".equals(row[COL_SVOL])) {
				return false;
			}
			row[COL_SVOL] = "-";
			return true;
		default:
			return false;
		}
	}
}
