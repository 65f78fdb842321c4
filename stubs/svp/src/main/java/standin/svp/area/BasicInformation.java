/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

import lanvivan.common.Robj_interface_RJSetGettingParamDevice;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.common.Robj_interface_RJiVDEVIndex;
import lanvivan.common.Robj_interface_RJiVDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiVDEVLDEVInfoDetail;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.data.ChangeDataString;
import lanvivan.serverux.dataimpl.PRMCLPRName;
import lanvivan.serverux.dataimpl.PRMClass;
import lanvivan.serverux.dataimpl.PRMName;
import lanvivan.serverux.dataimpl.PRMSLPRClass;
import lanvivan.serverux.dataimpl.PRMSLPRName;
import lanvivan.serverux.dataimpl.PRMUsableID;
import lanvivan.serverux.dataimpl.RJSetGettingParamDevice;
import lanvivan.serverux.dataimpl.RJiCHAInfoDetail;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail;
import lanvivan.serverux.dataimpl.RJiPortAttributeInfoDetail;
import lanvivan.serverux.dataimpl.RJiPortInfoDetail;
import lanvivan.serverux.dataimpl.RJiVDEVInfoDetail;
import lanvivan.serverux.dataimpl.RJiVDEVLDEVInfoDetail;
import lanvivan.serverux.dataimpl.RSGgetRsgs_OUT;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;
import standin.svp.SVPConfig;
import standin.svp.SVPStandIn;

/**
 * Area BasicInformation (basic-information window): the LDEV, parity group, LUSE, resource group and pool
 * reads of the window, the partition names behind its LPR controller, and the port and parity
 * group lists of its data parts, all computed from the configuration: [ldev], [pg], [port],
 * [lupath], [pool], this area's [luse], [aou-vvol] and [rsg], and the sections of the other
 * areas that these reads report ([ldev-guard], [journal], [ldev-status], [pg-capacity],
 * [port-fibre], [cha-mode], [iscsi-port], [aou-vvol-threshold], [pool-fix-threshold], [cmddev],
 * [port-attribute]).
 * Emulation and RAID level codes are those of the change tables as getDataChangeTable sends them.
 */
public class BasicInformation {

	/** Kinds of pools (POOLInfoDetail.byPoolKind). */
	static final int POOL_KIND_QS = 1;

	static final int POOL_KIND_AOU = 2;

	static final int POOL_KIND_TI = 8;

	/** Status of a normal LDEV and of a normal parity group, as the client shows them. */
	static final int STATUS_NORMAL = 1;

	/** Status bit of a pool's head volume (POOLVolLDEV). */
	static final long POOL_HEAD_VOLUME = 0x80000000L;

	/**
	 * Fixed threshold (%) of a pool that area WebModel's [pool-fix-threshold] does not name: the one both
	 * programs give a new pool.
	 */
	static final int POOL_FIX_THRESHOLD = 80;

	/** Status of a normal pool (POOLInfoDetail.lPoolStatus). */
	static final long POOL_STATUS_NORMAL = 0x1005;

	/** KB of an MB, the unit of the pools' capacities (POOLInfoDetail.lPoolCapa, lPoolUsed). */
	static final long KB_OF_MB = 1024;

	/** Kinds of LDEVs (RJiLDEVInfoDetail3.byVolumeType). */
	static final int VOLUME_TYPE_INTERNAL = 0;

	static final int VOLUME_TYPE_EXTERNAL = 1;

	static final int VOLUME_TYPE_VVOL = 2;

	static final int VOLUME_TYPE_POOL = 3;

	/** 512-byte blocks of a mainframe cylinder: 15 slots of 64 KB. */
	static final long CYLINDER_BLOCKS = 15 * 64 * 2;

	/** Status of a VDEV's free space (RJiVDEVLDEVInfoDetail.byLDEVStatus). */
	static final byte STATUS_FREE = 3;

	/** Kind of a fibre port, of an iSCSI port, and of a target port. */
	static final byte PORT_KIND_FIBRE = 2;

	static final byte PORT_KIND_ISCSI = 5;

	/** Channel speed that the DKC reports for a port set to Auto (3): 2 Gbps, an iSCSI port's 10 Gbps. */
	static final int SPEED_AUTO = 3;

	static final byte SPEED_AUTO_DKC = 2;

	static final byte SPEED_AUTO_DKC_ISCSI = 10;

	/** Package types of the channel adapters: 8 fibre ports of 4 Gbps, 2 iSCSI ports of 10 Gbps (copper). */
	static final byte PACKAGE_FIBRE = 102;

	static final byte PACKAGE_ISCSI = 121;

	static final byte PORT_ATTRIBUTE_TARGET = 3;

	private final SVPStandIn m_StandIn;

	public BasicInformation(SVPStandIn standIn) {
		m_StandIn = standIn;
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	// ---------------------------------------------------------------- configuration

	/** One row of [ldev]: ldkc cu ldev fb4 pg size(512-byte blocks) emulation. */
	static class Ldev {
		int iLdkc, iCU, iLdev, iFB4, iPG;
		long lBlocks;
		String strEmulation;

		boolean is(int[] key) {
			return iLdkc == key[0] && iCU == key[1] && iLdev == key[2];
		}
	}

	List<Ldev> ldevs() {
		List<Ldev> ldevs = new ArrayList<Ldev>();
		for (String[] row : config().getRows("ldev")) {
			Ldev ldev = new Ldev();
			ldev.iLdkc = Integer.parseInt(row[0]);
			ldev.iCU = Integer.parseInt(row[1]);
			ldev.iLdev = Integer.parseInt(row[2]);
			ldev.iFB4 = Integer.parseInt(row[3]);
			ldev.iPG = Integer.parseInt(row[4]);
			ldev.lBlocks = Long.parseLong(row[5]);
			ldev.strEmulation = row.length > 6 ? row[6] : "";
			ldevs.add(ldev);
		}
		return ldevs;
	}

	Ldev ldev(int[] key) {
		for (Ldev ldev : ldevs()) {
			if (ldev.is(key)) {
				return ldev;
			}
		}
		return null;
	}

	/** "ldkc:cu:ldev" as numbers. */
	static int[] key(String strLdev) {
		String[] part = strLdev.split(":");
		return new int[] { Integer.parseInt(part[0]), Integer.parseInt(part[1]), Integer.parseInt(part[2]) };
	}

	/** The [pg] row of a parity group: fb4 pg clpr raid-level emulation; null when none. */
	String[] pgRow(int iFB4, int iPG) {
		for (String[] row : config().getRows("pg")) {
			if (Integer.parseInt(row[0]) == iFB4 && Integer.parseInt(row[1]) == iPG) {
				return row;
			}
		}
		return null;
	}

	/** The parity groups: those of [pg] and those the LDEVs are carved from, ordered. */
	List<int[]> pgs() {
		TreeSet<Long> set = new TreeSet<Long>();
		for (String[] row : config().getRows("pg")) {
			set.add(Long.valueOf(Long.parseLong(row[0]) << 16 | Long.parseLong(row[1])));
		}
		for (Ldev ldev : ldevs()) {
			set.add(Long.valueOf((long) ldev.iFB4 << 16 | ldev.iPG));
		}
		List<int[]> pgs = new ArrayList<int[]>();
		for (Long pg : set) {
			pgs.add(new int[] { (int) (pg.longValue() >> 16), (int) (pg.longValue() & 0xFFFF) });
		}
		return pgs;
	}

	/** The LUSE volumes: each a list of member LDEVs, the head first. */
	List<List<int[]>> luses() {
		List<List<int[]>> luses = new ArrayList<List<int[]>>();
		for (String[] row : config().getRows("luse")) {
			List<int[]> members = new ArrayList<int[]>();
			for (String strLdev : row) {
				members.add(key(strLdev));
			}
			luses.add(members);
		}
		return luses;
	}

	/**
	 * The LUSE element count of an LDEV as the LDEV detail gives it: the number of LDEVs of the LUSE
	 * volume on its head, 0 on the other members, 1 when the LDEV is in none.
	 */
	int luseCount(Ldev ldev) {
		for (List<int[]> members : luses()) {
			for (int i = 0; i < members.size(); i++) {
				if (ldev.is(members.get(i))) {
					return i == 0 ? members.size() : 0;
				}
			}
		}
		return 1;
	}

	int luPathCount(Ldev ldev) {
		int iCount = 0;
		for (String[] row : config().getRows("lupath")) {
			if (ldev.is(new int[] { Integer.parseInt(row[3]), Integer.parseInt(row[4]), Integer.parseInt(row[5]) })) {
				iCount++;
			}
		}
		return iCount;
	}

	/** The pool an LDEV is a pool volume of; -1 when none. */
	int poolOfVolume(Ldev ldev) {
		for (String[] row : config().getRows("pool")) {
			for (String strLdev : row[3].split(",")) {
				if (ldev.is(key(strLdev))) {
					return Integer.parseInt(row[0]);
				}
			}
		}
		return -1;
	}

	/** The [aou-vvol] row of a virtual volume: ldkc:cu:ldev pool-id used; null when none. */
	String[] vvolRow(Ldev ldev) {
		for (String[] row : config().getRows("aou-vvol")) {
			if (ldev.is(key(row[0]))) {
				return row;
			}
		}
		return null;
	}

	/** The CLPR of an LDEV: that of its parity group, 0 when the group has no row. */
	int clpr(Ldev ldev) {
		String[] row = pgRow(ldev.iFB4, ldev.iPG);
		return row == null ? 0 : Integer.parseInt(row[2]);
	}

	/**
	 * The code of a name in a change table as getDataChangeTable sends it, with the areas' rows
	 * (nMibData of the row whose field iField, 2 to 4 being strChangeData1 to 3, is strName), as
	 * the client turns the code back into the name; 0 when the table has no such row.
	 */
	int tableCode(String strTable, int iField, String strName) {
		try {
			Object rows = m_StandIn.getChangeTables().get(Collections.singletonList(strTable)).get(0);
			for (ChangeDataString row : (ChangeDataString[]) rows) {
				String[] field = { null, null, row.strChangeData1, row.strChangeData2, row.strChangeData3 };
				if (strName.equals(field[iField])) {
					return row.nMibData;
				}
			}
		} catch (IOException e) {
			System.out.println("[SVP stand-in] " + strTable + ": " + e);
		}
		return 0;
	}

	/** The emulation type code of an LDEV (EmulationID: code, -, name). */
	int emulationCode(Ldev ldev) {
		return tableCode("EmulationID", 2, ldev.strEmulation);
	}

	/** Whether an LDEV has an open emulation; the others are mainframe volumes. */
	static boolean isOpen(Ldev ldev) {
		return ldev.strEmulation.startsWith("OPEN");
	}

	static byte volumeFlag(Ldev ldev) {
		return isOpen(ldev) ? RJiLDEVInfoDetail.VOLUME_FLAG_OPEN : RJiLDEVInfoDetail.VOLUME_FLAG_MF;
	}

	/** The size of an LDEV as the client reads it: KB for an open volume, cylinders for a mainframe one. */
	static long size(Ldev ldev) {
		return isOpen(ldev) ? ldev.lBlocks / 2 : ldev.lBlocks / CYLINDER_BLOCKS;
	}

	/** The guard attribute of an LDEV: that of area WebModel's [ldev-guard], else read/write. */
	int guard(Ldev ldev) {
		String strGuard = config().getValue("ldev-guard", ldev.iLdkc + ":" + ldev.iCU + ":" + ldev.iLdev);
		return strGuard == null ? WebModel.GUARD_READ_WRITE : Integer.decode(strGuard).intValue();
	}

	/** The kind of an LDEV by its parity group: internal, external, V-VOL, or pool-backed (AOU). */
	static int volumeType(Ldev ldev) {
		RJiPGIndex pg = new RJiPGIndex();
		pg.setPGIndex(ldev.iFB4, ldev.iPG);
		return pg.isAOUVvol() ? VOLUME_TYPE_POOL : pg.isVvol() ? VOLUME_TYPE_VVOL
				: pg.isExternalVolume() ? VOLUME_TYPE_EXTERNAL : VOLUME_TYPE_INTERNAL;
	}

	/** Whether an LDEV is a journal volume of area WebModelPorts's [journal] (id ... journal-volumes). */
	boolean isJournalVolume(Ldev ldev) {
		for (String[] row : config().getRows("journal")) {
			for (String strLdev : row[6].split(",")) {
				if (!"-".equals(strLdev) && ldev.is(key(strLdev))) {
					return true;
				}
			}
		}
		return false;
	}

	/** The VDEV of a parity group: 1 for the V-VOL groups (area PoolsAndVolumes), 0 for the others. */
	static int vdev(int iFB4) {
		return PoolsAndVolumes.isVvolGroup(iFB4) ? 1 : 0;
	}

	// ---------------------------------------------------------------- requests

	/** The LDEVs of a request: after iSkip bytes a count, then LDKC, CU and LDEV of each (one byte each). */
	static List<int[]> readLdevs(byte[] byRequest, final int iSkip) {
		final List<int[]> ldevs = new ArrayList<int[]>();
		new SanRmiOutputInterface() {
			protected void toObject() {
				skip(iSkip);
				int iCount = getINTtoInt();
				for (int i = 0; i < iCount; i++) {
					ldevs.add(new int[] { getUCHARtoShort(), getUCHARtoShort(), getUCHARtoShort() });
				}
			}
		}.toObject(byRequest);
		return ldevs;
	}

	/** The parity groups of a request: a count, then FB4 and PG of each (INT each). */
	static List<int[]> readPGs(byte[] byRequest) {
		final List<int[]> pgs = new ArrayList<int[]>();
		new SanRmiOutputInterface() {
			protected void toObject() {
				int iCount = getINTtoInt();
				for (int i = 0; i < iCount; i++) {
					pgs.add(new int[] { getINTtoInt(), getINTtoInt() });
				}
			}
		}.toObject(byRequest);
		return pgs;
	}

	/** The pools of a request: a count, then the pool IDs (USHORT each). */
	static List<Integer> readPools(byte[] byRequest) {
		final List<Integer> pools = new ArrayList<Integer>();
		new SanRmiOutputInterface() {
			protected void toObject() {
				int iCount = getINTtoInt();
				for (int i = 0; i < iCount; i++) {
					pools.add(Integer.valueOf(getUSHORTtoInt()));
				}
			}
		}.toObject(byRequest);
		return pools;
	}

	/** The LDEVs of the configuration that are asked for, in request order. */
	List<Ldev> asked(List<int[]> keys) {
		List<Ldev> ldevs = new ArrayList<Ldev>();
		for (int[] key : keys) {
			Ldev ldev = ldev(key);
			if (ldev != null) {
				ldevs.add(ldev);
			}
		}
		return ldevs;
	}

	// ---------------------------------------------------------------- getDataInf functions

	/**
	 * LDEV detail (DKCgetLDEVInfoDetail_OUT) of the LDEVs asked for: volume flag and size by the
	 * emulation, guard attribute, kind by the parity group, whether it is a journal volume, whether
	 * it is a command device (with security) by area LunManager's [cmddev] (ldkc:cu:ldev security), and
	 * whether it is a reserve volume of the migration, and its MP blade (owner and assigned): the
	 * MP blades of area WebModel's [mp-blade] take the LDEVs in turn, by LDEV number.
	 */
	public SanRmiInputInterface DKCgetLDEVInfoDetail(byte[] byRequest) {
		final List<Ldev> ldevs = asked(readLdevs(byRequest, 4));
		final List<int[]> details = new ArrayList<int[]>();
		for (Ldev ldev : ldevs) {
			String[] pg = pgRow(ldev.iFB4, ldev.iPG);
			String strCmddev = config().getValue("cmddev", ldev.iLdkc + ":" + ldev.iCU + ":" + ldev.iLdev);
			details.add(new int[] { emulationCode(ldev), pg == null ? 0 : tableCode("RAIDLEVEL", 3, pg[3]), clpr(ldev),
					pool(ldev), luPathCount(ldev), luseCount(ldev), poolOfVolume(ldev) >= 0 ? 1 : 0, guard(ldev),
					isJournalVolume(ldev) ? 1 : 0, strCmddev == null ? 0 : 1, "1".equals(strCmddev) ? 1 : 0,
					isReserve(ldev) ? 1 : 0, mpBlade(ldev) });
		}
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(ldevs.size());
				for (int i = 0; i < ldevs.size(); i++) {
					Ldev ldev = ldevs.get(i);
					int[] detail = details.get(i);
					setUCHAR(ldev.iLdkc);
					setUCHAR(ldev.iCU);
					setUCHAR(ldev.iLdev);
					setINT(detail[0]);
					setINT(ldev.iFB4);
					setINT(ldev.iPG);
					setINT(vdev(ldev.iFB4));
					setINT(detail[1]);
					setINT64(size(ldev));
					setINT64(ldev.lBlocks);
					setINT64(0);
					setUCHAR(volumeFlag(ldev));
					setUCHAR(0);
					setUCHAR(detail[7]);
					setUCHAR(volumeType(ldev));
					skip(3);
					setINT(detail[2]);
					setINT(0);
					setINT(detail[3]);
					setINT(detail[4]);
					setINT(detail[5]);
					setUCHAR(detail[11]);
					setUCHAR(detail[8]);
					setUCHAR(detail[6]);
					setUCHAR(0);
					setUCHAR(0);
					setUCHAR(detail[9]);
					setUCHAR(detail[10]);
					skip(10);
					setUCHAR(detail[12]);
					setUCHAR(detail[12]);
				}
			}
		};
	}

	/** The MP blade of an LDEV: the row of [mp-blade] at its LDEV number, in turn; 0xFF when none. */
	private int mpBlade(Ldev ldev) {
		List<String[]> blades = config().getRows("mp-blade");
		return blades.isEmpty() ? 0xFF : Integer.parseInt(blades.get(((ldev.iLdkc << 16) + (ldev.iCU << 8) + ldev.iLdev) % blades.size())[1]);
	}

	/** Whether volume migration holds the LDEV as a reserve volume (area PriorityAndMigration's [hihsm-reserve]: ldkc cu ldev owner). */
	private boolean isReserve(Ldev ldev) {
		for (String[] row : config().getRows("hihsm-reserve")) {
			if (ldev.is(new int[] { Integer.parseInt(row[0]), Integer.parseInt(row[1]), Integer.parseInt(row[2]) })) {
				return true;
			}
		}
		return false;
	}

	/** The pool of an LDEV: the one it is a pool volume or a virtual volume of; -1 when none. */
	int pool(Ldev ldev) {
		String[] vvol = vvolRow(ldev);
		return vvol != null ? Integer.parseInt(vvol[1]) : poolOfVolume(ldev);
	}

	/** LDEV status of the parity groups asked for (DKCgetLDEVStatusByPG_OUT); every group is normal. */
	public SanRmiInputInterface DKCgetLDEVStatusByPG(byte[] byRequest) {
		final List<int[]> pgs = new ArrayList<int[]>();
		for (int[] asked : readPGs(byRequest)) {
			for (int[] pg : pgs()) {
				if (pg[0] == asked[0] && pg[1] == asked[1]) {
					pgs.add(pg);
				}
			}
		}
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(pgs.size());
				for (int[] pg : pgs) {
					setINT(pg[0]);
					setINT(pg[1]);
					setUCHAR(STATUS_NORMAL);
				}
			}
		};
	}

	/**
	 * Status of the LDEVs asked for (LUNMgetLDEVStatus_OUT): that of area VolumeSize's [ldev-status]
	 * (blocked, formatting ...), normal for the others.
	 */
	public SanRmiInputInterface LUNMgetLDEVStatus(byte[] byRequest) {
		final List<Ldev> ldevs = asked(readLdevs(byRequest, 0));
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(ldevs.size());
				for (Ldev ldev : ldevs) {
					String strStatus = config().getValue("ldev-status", ldev.iLdkc + ":" + ldev.iCU + ":" + ldev.iLdev);
					setUCHAR(ldev.iLdkc);
					setUCHAR(ldev.iCU);
					setUCHAR(ldev.iLdev);
					setUCHAR(strStatus == null ? STATUS_NORMAL : Integer.parseInt(strStatus));
				}
			}
		};
	}

	/**
	 * The resource groups of [rsg] (RSGgetRsgs_OUT): a resource is in the group that area WebResourceGroups's
	 * [rsg-member] gives it, else in the first.
	 */
	public SanRmiInputInterface RSGgetRsgs(byte[] byRequest) {
		final List<String[]> rsgs = config().getRows("rsg");
		final List<Ldev> ldevs = ldevs();
		final List<int[]> pgs = pgs();
		final List<String[]> ports = new ArrayList<String[]>(config().getRows("port"));
		ports.addAll(config().getRows("iscsi-port"));
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(rsgs.size());
				for (int i = 0; i < rsgs.size(); i++) {
					setINT(Integer.parseInt(rsgs.get(i)[0]));
					setByteArray(rsgs.get(i).length > 1 ? rsgs.get(i)[1] : "", RSGgetRsgs_OUT.MAX_NICKNAME);
					List<Ldev> rsgLdevs = new ArrayList<Ldev>();
					for (Ldev ldev : ldevs) {
						if (inRsg("ldev:" + ldev.iLdkc + ":" + ldev.iCU + ":" + ldev.iLdev, rsgs, i)) {
							rsgLdevs.add(ldev);
						}
					}
					setINT(rsgLdevs.size());
					for (Ldev ldev : rsgLdevs) {
						setUCHAR(ldev.iLdkc);
						setUCHAR(ldev.iCU);
						setUCHAR(ldev.iLdev);
					}
					List<int[]> rsgPgs = new ArrayList<int[]>();
					for (int[] pg : pgs) {
						if (inRsg("pg:" + pg[0] + ":" + pg[1], rsgs, i)) {
							rsgPgs.add(pg);
						}
					}
					setINT(rsgPgs.size());
					for (int[] pg : rsgPgs) {
						setINT(pg[0]);
						setINT(pg[1]);
					}
					List<String[]> rsgPorts = new ArrayList<String[]>();
					for (String[] port : ports) {
						if (inRsg("port:" + port[0], rsgs, i)) {
							rsgPorts.add(port);
						}
					}
					setINT(rsgPorts.size());
					for (String[] port : rsgPorts) {
						setUSHORT(Integer.parseInt(port[0]));
					}
				}
			}
		};
	}

	/** Whether the resource of the key is in the i-th resource group of rsgs. */
	private boolean inRsg(String strKey, List<String[]> rsgs, int i) {
		String strRsg = config().getValue("rsg-member", strKey);
		return (strRsg == null) ? i == 0 : strRsg.equals(rsgs.get(i)[0]);
	}

	/** Every LUSE volume of [luse] (RJiLUSEInfoDetail_OUT). */
	public SanRmiInputInterface RJiALLLUSEInfoDetail(byte[] byRequest) {
		final List<List<int[]>> luses = luses();
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(luses.size());
				for (List<int[]> members : luses) {
					setUSHORT(members.size());
					for (int[] member : members) {
						setUCHAR(member[0]);
						setUCHAR(member[1]);
						setUCHAR(member[2]);
					}
				}
			}
		};
	}

	/** One row of [pool] with its sums: id kind threshold pool-volumes, and its fixed threshold. */
	class Pool {
		int iId, iKind, iThreshold, iFixThreshold;
		List<Ldev> volumes = new ArrayList<Ldev>();
		List<Ldev> vvols = new ArrayList<Ldev>();
		/** Capacity and use (KB) */
		long lCapa, lUsed;
	}

	List<Pool> pools() {
		List<Pool> pools = new ArrayList<Pool>();
		for (String[] row : config().getRows("pool")) {
			Pool pool = new Pool();
			pool.iId = Integer.parseInt(row[0]);
			pool.iKind = "AOU".equals(row[1]) ? POOL_KIND_AOU : "TI".equals(row[1]) ? POOL_KIND_TI : POOL_KIND_QS;
			pool.iThreshold = Integer.parseInt(row[2]);
			String strFixThreshold = config().getValue("pool-fix-threshold", row[0]);
			pool.iFixThreshold = strFixThreshold == null ? POOL_FIX_THRESHOLD : Integer.parseInt(strFixThreshold);
			for (String strLdev : row[3].split(",")) {
				Ldev ldev = ldev(key(strLdev));
				if (ldev != null) {
					pool.volumes.add(ldev);
					pool.lCapa += ldev.lBlocks / 2;
				}
			}
			for (String[] vvol : config().getRows("aou-vvol")) {
				Ldev ldev = ldev(key(vvol[0]));
				if (ldev != null && Integer.parseInt(vvol[1]) == pool.iId) {
					pool.vvols.add(ldev);
					pool.lUsed += Long.parseLong(vvol[2]) / 2;
				}
			}
			pools.add(pool);
		}
		return pools;
	}

	Pool pool(int iId) {
		for (Pool pool : pools()) {
			if (pool.iId == iId) {
				return pool;
			}
		}
		return null;
	}

	/**
	 * Every pool (POOLgetAllPoolInfo_OUT), each normal; capacities in MB (as both programs read
	 * them), the use being that of its virtual volumes.
	 */
	public SanRmiInputInterface POOLgetAllPoolInfo(byte[] byRequest) {
		final List<Pool> pools = pools();
		return new SanRmiInputInterface() {
			protected void toByte() {
				long[] lTotal = new long[4];
				for (Pool pool : pools) {
					int i = pool.iKind == POOL_KIND_QS ? 0 : 2;
					lTotal[i] += pool.lCapa / KB_OF_MB;
					lTotal[i + 1] += pool.lUsed / KB_OF_MB;
				}
				for (long l : lTotal) {
					setINT64(l);
				}
				setINT(pools.size());
				for (Pool pool : pools) {
					setUSHORT(pool.iId);
					setUCHAR(pool.iKind);
					setINT(pool.volumes.size());
					setINT64(pool.lCapa / KB_OF_MB);
					setINT64(pool.lUsed / KB_OF_MB);
					setINT64(POOL_STATUS_NORMAL);
					setUSHORT(pool.iThreshold);
					setUSHORT(pool.iFixThreshold);
					setUSHORT(0);
				}
			}
		};
	}

	/** The pool volumes of the pools asked for (POOLgetPoolVolInfo_OUT); the first is the head volume. */
	public SanRmiInputInterface POOLgetPoolVolInfo(byte[] byRequest) {
		final List<Integer> ids = readPools(byRequest);
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(ids.size());
				for (Integer id : ids) {
					Pool pool = pool(id.intValue());
					List<Ldev> volumes = pool == null ? new ArrayList<Ldev>() : pool.volumes;
					setUSHORT(id.intValue());
					setINT(volumes.size());
					for (int i = 0; i < volumes.size(); i++) {
						setUCHAR(volumes.get(i).iLdkc);
						setUCHAR(volumes.get(i).iCU);
						setUCHAR(volumes.get(i).iLdev);
						setINT64(i == 0 ? POOL_HEAD_VOLUME : 0);
					}
				}
			}
		};
	}

	/** The virtual volumes of the pools asked for (POOLgetAOUVolRelationByPool_OUT). */
	public SanRmiInputInterface POOLgetAOUVolRelationByPool(byte[] byRequest) {
		final List<Integer> ids = readPools(byRequest);
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(ids.size());
				for (Integer id : ids) {
					Pool pool = pool(id.intValue());
					List<Ldev> vvols = pool == null ? new ArrayList<Ldev>() : pool.vvols;
					setUSHORT(id.intValue());
					setINT(vvols.size());
					for (Ldev ldev : vvols) {
						setUCHAR(ldev.iLdkc);
						setUCHAR(ldev.iCU);
						setUCHAR(ldev.iLdev);
					}
				}
			}
		};
	}

	/**
	 * The pool relation of each LDEV asked for, in request order (POOLgetAOUVolRelationEx_OUT):
	 * pool, threshold (the volume's own of area PoolsAndVolumes's [aou-vvol-threshold], else the pool's),
	 * capacity and use (KB), no running operation. An LDEV that is no virtual volume has pool 0xFFFF.
	 */
	public SanRmiInputInterface POOLgetAOUVolRelationEx(byte[] byRequest) {
		final List<int[]> keys = readLdevs(byRequest, 0);
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(keys.size());
				for (int[] key : keys) {
					Ldev ldev = ldev(key);
					String[] vvol = ldev == null ? null : vvolRow(ldev);
					Pool pool = vvol == null ? null : pool(Integer.parseInt(vvol[1]));
					setUCHAR(key[0]);
					setUCHAR(key[1]);
					setUCHAR(key[2]);
					setUSHORT(pool == null ? 0xFFFF : pool.iId);
					setUSHORT(pool == null ? 0 : vvolThreshold(ldev, pool));
					setINT64(vvol == null ? 0 : ldev.lBlocks / 2);
					setINT64(vvol == null ? 0 : Long.parseLong(vvol[2]) / 2);
					setINT64(0);
				}
			}
		};
	}

	/** The threshold of a virtual volume: its own ([aou-vvol-threshold] of area PoolsAndVolumes), else its pool's. */
	int vvolThreshold(Ldev ldev, Pool pool) {
		String strThreshold = config().getValue("aou-vvol-threshold", ldev.iLdkc + ":" + ldev.iCU + ":" + ldev.iLdev);
		return strThreshold == null ? pool.iThreshold : Integer.parseInt(strThreshold);
	}

	// ---------------------------------------------------------------- partitions (LPR controller)

	/**
	 * The partition names: one storage partition, 0, holding the cache partitions of the parity
	 * groups; each is named by its kind and number.
	 */
	/** The partitions' names, as the partition area (CachePartitions) holds them. */
	public PRMName getPRMName() {
		PRMClass prm = new CachePartitions(m_StandIn).getPRMClass();
		PRMName name = new PRMName();
		name.prmSLPRName = new PRMSLPRName[prm.prmSLPRClass.length];
		for (int i = 0; i < prm.prmSLPRClass.length; i++) {
			PRMSLPRClass slpr = prm.prmSLPRClass[i];
			name.prmSLPRName[i] = new PRMSLPRName();
			name.prmSLPRName[i].nID = slpr.nID;
			name.prmSLPRName[i].strName = slpr.strName;
			name.prmSLPRName[i].prmCLPRName = new PRMCLPRName[slpr.prmCLPRClass.length];
			for (int j = 0; j < slpr.prmCLPRClass.length; j++) {
				name.prmSLPRName[i].prmCLPRName[j] = new PRMCLPRName();
				name.prmSLPRName[i].prmCLPRName[j].nID = slpr.prmCLPRClass[j].nID;
				name.prmSLPRName[i].prmCLPRName[j].strName = slpr.prmCLPRClass[j].strName;
			}
		}
		return name;
	}

	/** The CUs and SSIDs each storage partition may use, as the partition area (CachePartitions) holds them. */
	public PRMUsableID[] getPRMUsableID() {
		PRMClass prm = new CachePartitions(m_StandIn).getPRMClass();
		PRMUsableID[] ids = new PRMUsableID[prm.prmSLPRClass.length];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = new PRMUsableID();
			ids[i].nID = prm.prmSLPRClass[i].nID;
			ids[i].nSSIDAddress = prm.prmSLPRClass[i].nSSIDAddress;
			ids[i].prmCUAddress = prm.prmSLPRClass[i].prmCUAddress;
		}
		return ids;
	}

	// ---------------------------------------------------------------- ports and parity groups of the data parts

	/**
	 * The ports: the fibre ports of [port] (port name) with their settings of area LunManager's
	 * [port-fibre] (port address topology speed security), and the iSCSI ports of area WebModelPorts's
	 * [iscsi-port] (port name ...); target ports of partition 0.
	 */
	public Robj_interface_RJiPortInfoDetail[] getPortInfoDetail() {
		List<Robj_interface_RJiPortInfoDetail> ports = new ArrayList<Robj_interface_RJiPortInfoDetail>();
		int iSerial = config().getIntValue("subsystem", "serial");
		for (String[] row : config().getRows("port")) {
			RJiPortInfoDetail port = port(row, PORT_KIND_FIBRE, "Fibre");
			String[] fibre = fibreRow(row[0]);
			port.sPortFibreAddress = Short.parseShort(fibre[1]);
			port.byPortFibreTopology = Byte.parseByte(fibre[2]);
			port.byUserChannelSpeed = Byte.parseByte(fibre[3]);
			port.byDKCChannelSpeed = port.byUserChannelSpeed == SPEED_AUTO ? SPEED_AUTO_DKC : port.byUserChannelSpeed;
			port.bPortSecuritySwitch = "1".equals(fibre[4]);
			port.byPortWWN[0] = 0x50;
			port.byPortWWN[5] = (byte) (iSerial >> 8);
			port.byPortWWN[6] = (byte) iSerial;
			port.byPortWWN[7] = (byte) port.getSPort();
			ports.add(port);
		}
		for (String[] row : config().getRows("iscsi-port")) {
			RJiPortInfoDetail port = port(row, PORT_KIND_ISCSI, "iSCSI");
			port.byUserChannelSpeed = SPEED_AUTO;
			port.byDKCChannelSpeed = SPEED_AUTO_DKC_ISCSI;
			ports.add(port);
		}
		return ports.toArray(new Robj_interface_RJiPortInfoDetail[0]);
	}

	private static RJiPortInfoDetail port(String[] row, byte byKind, String strKind) {
		RJiPortInfoDetail port = new RJiPortInfoDetail();
		port.setSPort(Short.parseShort(row[0]));
		port.byPortKindNo = byKind;
		port.strPortKindName = strKind;
		port.strPortDisplayName = row.length > 1 ? row[1] : "";
		port.byPortWWN = new byte[8];
		return port;
	}

	/** The [port-fibre] row of a port, or the settings of a port that has none (as area LunManager sets them). */
	String[] fibreRow(String strPort) {
		for (String[] row : config().getRows("port-fibre")) {
			if (row[0].equals(strPort)) {
				return row;
			}
		}
		return new String[] { strPort, "0", "1", "1", "0" };
	}

	/**
	 * The attribute of each port: that of area ExternalStorage's [port-attribute] (port attribute: 4 RCU
	 * target, 5 initiator, 6 external); a port not listed is a target port.
	 */
	public Robj_interface_RJiPortAttributeInfoDetail[] getPortAttributeInfoDetail() {
		Robj_interface_RJiPortInfoDetail[] ports = getPortInfoDetail();
		Robj_interface_RJiPortAttributeInfoDetail[] attrs = new Robj_interface_RJiPortAttributeInfoDetail[ports.length];
		for (int i = 0; i < attrs.length; i++) {
			RJiPortAttributeInfoDetail attr = new RJiPortAttributeInfoDetail();
			attr.setSPort(ports[i].getSPort());
			String strKind = config().getValue("port-attribute", Short.toString(ports[i].getSPort()));
			attr.byPortKind = strKind == null ? PORT_ATTRIBUTE_TARGET : Byte.parseByte(strKind);
			attrs[i] = attr;
		}
		return attrs;
	}

	/**
	 * The channel adapters that hold the ports, by the port numbering of the client (port
	 * = ((adapter - 1) * 2 + (cluster - 1)) * 8 + port of the adapter): fibre packages, or iSCSI
	 * packages for iSCSI ports, named by cluster and adapter, with the mode byte of area LunManager's
	 * [cha-mode] (cluster adapter mode-byte).
	 */
	public Robj_interface_RJiCHAInfoDetail[] getCHAInfoDetail() {
		TreeMap<Integer, RJiCHAInfoDetail> chas = new TreeMap<Integer, RJiCHAInfoDetail>();
		for (Robj_interface_RJiPortInfoDetail port : getPortInfoDetail()) {
			int iPort = port.getSPort();
			RJiCHAInfoDetail cha = new RJiCHAInfoDetail();
			cha.sCHAClusterNumber = (short) (iPort / 8 % 2 + 1);
			cha.sCHANumber = (short) (iPort / 16 + 1);
			cha.strCHADisplayName = "CHA-" + cha.sCHAClusterNumber + "-" + cha.sCHANumber;
			cha.byCHAPackageType = port.getByPortKindNo() == PORT_KIND_ISCSI ? PACKAGE_ISCSI : PACKAGE_FIBRE;
			cha.byCHAModeBit = new byte[8];
			for (String[] mode : config().getRows("cha-mode")) {
				if (Integer.parseInt(mode[0]) == cha.sCHAClusterNumber && Integer.parseInt(mode[1]) == cha.sCHANumber) {
					cha.byCHAModeBit[0] = (byte) Integer.parseInt(mode[2]);
				}
			}
			chas.put(Integer.valueOf(cha.sCHAClusterNumber * 1000 + cha.sCHANumber), cha);
		}
		return chas.values().toArray(new Robj_interface_RJiCHAInfoDetail[0]);
	}

	/** Every parity group. */
	public Robj_interface_RJiPGIndex[] getPGIndex() {
		return pgIndexes(RJSetGettingParamDevice.BIT_INTERNAL | RJSetGettingParamDevice.BIT_EXTERNAL
				| RJSetGettingParamDevice.BIT_QSVVOL | RJSetGettingParamDevice.BIT_AOUVVOL);
	}

	/** The parity groups of the kinds asked for (internal, external, and the virtual volume groups). */
	public Robj_interface_RJiPGIndex[] getPGIndex(Robj_interface_RJSetGettingParamDevice param) {
		return pgIndexes(((RJSetGettingParamDevice) param).getOptionBitInt());
	}

	Robj_interface_RJiPGIndex[] pgIndexes(int iKinds) {
		List<Robj_interface_RJiPGIndex> list = new ArrayList<Robj_interface_RJiPGIndex>();
		for (int[] pg : pgs()) {
			RJiPGIndex index = new RJiPGIndex();
			index.setPGIndex(pg[0], pg[1]);
			int iKind = index.isQSVvol() ? RJSetGettingParamDevice.BIT_QSVVOL
					: index.isAOUVvol() ? RJSetGettingParamDevice.BIT_AOUVVOL
					: index.isExternalVolume() ? RJSetGettingParamDevice.BIT_EXTERNAL : RJSetGettingParamDevice.BIT_INTERNAL;
			if ((iKinds & iKind) != 0) {
				list.add(index);
			}
		}
		return list.toArray(new Robj_interface_RJiPGIndex[0]);
	}

	/**
	 * The VDEVs asked for with their LDEVs: each parity group is one VDEV (1 for the V-VOL groups
	 * of area PoolsAndVolumes, 0 for the others) holding its LDEVs in order, its size being the capacity of
	 * area VolumeSize's [pg-capacity]; the space its LDEVs leave is a last entry of free space.
	 */
	public Robj_interface_RJiVDEVInfoDetail[] getVDEVInfoDetail(Robj_interface_RJiVDEVIndex[] vdevs) {
		VolumeSize volumeSize = new VolumeSize(m_StandIn);
		Robj_interface_RJiVDEVInfoDetail[] details = new Robj_interface_RJiVDEVInfoDetail[vdevs.length];
		for (int i = 0; i < vdevs.length; i++) {
			RJiVDEVInfoDetail detail = new RJiVDEVInfoDetail();
			detail.setVDEVIndex(vdevs[i].getIFB4(), vdevs[i].getIPG(), vdevs[i].getIVDEV());
			List<Robj_interface_RJiVDEVLDEVInfoDetail> list = new ArrayList<Robj_interface_RJiVDEVLDEVInfoDetail>();
			long lStart = 0;
			boolean bVdev = vdevs[i].getIVDEV() == vdev(vdevs[i].getIFB4());
			for (Ldev ldev : ldevs()) {
				if (ldev.iFB4 == vdevs[i].getIFB4() && ldev.iPG == vdevs[i].getIPG() && bVdev) {
					RJiVDEVLDEVInfoDetail info = new RJiVDEVLDEVInfoDetail();
					info.setLDEVIndex((short) ldev.iLdkc, (short) ldev.iCU, (short) ldev.iLdev);
					info.byLDEVStatus = STATUS_NORMAL;
					info.iEmulationType = emulationCode(ldev);
					info.lStartLBA = lStart;
					info.lMAXLBASize = ldev.lBlocks;
					info.lUserLBASize = ldev.lBlocks;
					info.lTotalLBASize = ldev.lBlocks;
					lStart += ldev.lBlocks;
					list.add(info);
				}
			}
			long lCapacity = bVdev ? volumeSize.capacity(vdevs[i].getIFB4(), vdevs[i].getIPG()) : 0;
			if (lCapacity > lStart) {
				RJiVDEVLDEVInfoDetail free = new RJiVDEVLDEVInfoDetail();
				free.byLDEVStatus = STATUS_FREE;
				free.lStartLBA = lStart;
				free.lMAXLBASize = lCapacity - lStart;
				free.lUserLBASize = lCapacity - lStart;
				free.lTotalLBASize = lCapacity - lStart;
				list.add(free);
			}
			detail.lVDEVLBASize = lCapacity;
			detail.lVDEVMAXLBA = lCapacity;
			detail.objVDEVLDEVInfo = list.toArray(new Robj_interface_RJiVDEVLDEVInfoDetail[0]);
			details[i] = detail;
		}
		return details;
	}
}
