/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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
import lanvivan.serverux.dataimpl.PRMCLPRName;
import lanvivan.serverux.dataimpl.PRMCUAddress;
import lanvivan.serverux.dataimpl.PRMName;
import lanvivan.serverux.dataimpl.PRMSLPRName;
import lanvivan.serverux.dataimpl.PRMUsableID;
import lanvivan.serverux.dataimpl.RJSetGettingParamDevice;
import lanvivan.serverux.dataimpl.RJiCHAInfoDetail;
import lanvivan.serverux.dataimpl.RJiPortAttributeInfoDetail;
import lanvivan.serverux.dataimpl.RJiPortInfoDetail;
import lanvivan.serverux.dataimpl.RJiVDEVInfoDetail;
import lanvivan.serverux.dataimpl.RJiVDEVLDEVInfoDetail;
import lanvivan.serverux.dataimpl.RSGgetRsgs_OUT;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;
import standin.svp.SVPConfig;
import standin.svp.SVPSettings;
import standin.svp.SVPStandIn;

/**
 * Area C01 (basic-information window): the LDEV, parity group, LUSE, resource group and pool
 * reads of the window, the partition names behind its LPR controller, and the port and parity
 * group lists of its data parts, all computed from the configuration: [ldev], [pg], [port],
 * [lupath], [pool] and this area's [luse], [aou-vvol] and [rsg].
 */
public class C01 {

	/** Kinds of pools (POOLInfoDetail.byPoolKind). */
	static final int POOL_KIND_QS = 1;

	static final int POOL_KIND_AOU = 2;

	/** Status of a normal LDEV and of a normal parity group, as the client shows them. */
	static final int STATUS_NORMAL = 1;

	/** Status bit of a pool's head volume (POOLVolLDEV). */
	static final long POOL_HEAD_VOLUME = 0x80000000L;

	/** Kind of a fibre port, and of a target port. */
	static final byte PORT_KIND_FIBRE = 2;

	static final byte PORT_ATTRIBUTE_TARGET = 3;

	private final SVPStandIn m_StandIn;

	public C01(SVPStandIn standIn) {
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

	/** The number of LDEVs of the LUSE volume an LDEV belongs to; 1 when none. */
	int luseCount(Ldev ldev) {
		for (List<int[]> members : luses()) {
			for (int[] member : members) {
				if (ldev.is(member)) {
					return members.size();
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
	 * The code of a name in a change table (nMibData of the row whose field iField is strName), as
	 * the client turns the code back into the name; 0 when the table has no such row.
	 */
	int tableCode(String strTable, int iField, String strName) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					m_StandIn.getSettings().openData(SVPSettings.TABLES, strTable + ".txt"), StandardCharsets.UTF_8));
			try {
				String strLine;
				while ((strLine = reader.readLine()) != null) {
					String[] field = strLine.split("\t", -1);
					if (!strLine.startsWith("#") && !strLine.startsWith("@") && field.length > iField
							&& field[iField].equals(strName)) {
						return Integer.decode(field[0]).intValue();
					}
				}
			} finally {
				reader.close();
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

	/** LDEV detail (DKCgetLDEVInfoDetail_OUT) of the LDEVs asked for. */
	public SanRmiInputInterface DKCgetLDEVInfoDetail(byte[] byRequest) {
		final List<Ldev> ldevs = asked(readLdevs(byRequest, 4));
		final List<int[]> details = new ArrayList<int[]>();
		for (Ldev ldev : ldevs) {
			String[] pg = pgRow(ldev.iFB4, ldev.iPG);
			details.add(new int[] { emulationCode(ldev), pg == null ? 0 : tableCode("RAIDLEVEL", 3, pg[3]), clpr(ldev),
					pool(ldev), luPathCount(ldev), luseCount(ldev), poolOfVolume(ldev) >= 0 ? 1 : 0 });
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
					setINT(0);
					setINT(detail[1]);
					setINT64(ldev.lBlocks / 2);
					setINT64(ldev.lBlocks);
					setINT64(0);
					setUCHAR(3);
					skip(6);
					setINT(detail[2]);
					setINT(0);
					setINT(detail[3]);
					setINT(detail[4]);
					setINT(detail[5]);
					setUCHAR(0);
					setUCHAR(0);
					setUCHAR(detail[6]);
					skip(14);
				}
			}
		};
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

	/** Status of the LDEVs asked for (LUNMgetLDEVStatus_OUT); every LDEV is normal. */
	public SanRmiInputInterface LUNMgetLDEVStatus(byte[] byRequest) {
		final List<Ldev> ldevs = asked(readLdevs(byRequest, 0));
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(ldevs.size());
				for (Ldev ldev : ldevs) {
					setUCHAR(ldev.iLdkc);
					setUCHAR(ldev.iCU);
					setUCHAR(ldev.iLdev);
					setUCHAR(STATUS_NORMAL);
				}
			}
		};
	}

	/** The resource groups of [rsg] (RSGgetRsgs_OUT); the first holds every LDEV, parity group and port. */
	public SanRmiInputInterface RSGgetRsgs(byte[] byRequest) {
		final List<String[]> rsgs = config().getRows("rsg");
		final List<Ldev> ldevs = ldevs();
		final List<int[]> pgs = pgs();
		final List<String[]> ports = config().getRows("port");
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(rsgs.size());
				for (int i = 0; i < rsgs.size(); i++) {
					boolean bAll = i == 0;
					setINT(Integer.parseInt(rsgs.get(i)[0]));
					setByteArray(rsgs.get(i).length > 1 ? rsgs.get(i)[1] : "", RSGgetRsgs_OUT.MAX_NICKNAME);
					setINT(bAll ? ldevs.size() : 0);
					for (int j = 0; bAll && j < ldevs.size(); j++) {
						setUCHAR(ldevs.get(j).iLdkc);
						setUCHAR(ldevs.get(j).iCU);
						setUCHAR(ldevs.get(j).iLdev);
					}
					setINT(bAll ? pgs.size() : 0);
					for (int j = 0; bAll && j < pgs.size(); j++) {
						setINT(pgs.get(j)[0]);
						setINT(pgs.get(j)[1]);
					}
					setINT(bAll ? ports.size() : 0);
					for (int j = 0; bAll && j < ports.size(); j++) {
						setUSHORT(Integer.parseInt(ports.get(j)[0]));
					}
				}
			}
		};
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

	/** One row of [pool] with its sums: id kind threshold pool-volumes. */
	class Pool {
		int iId, iKind, iThreshold;
		List<Ldev> volumes = new ArrayList<Ldev>();
		List<Ldev> vvols = new ArrayList<Ldev>();
		long lCapa, lUsed;
	}

	List<Pool> pools() {
		List<Pool> pools = new ArrayList<Pool>();
		for (String[] row : config().getRows("pool")) {
			Pool pool = new Pool();
			pool.iId = Integer.parseInt(row[0]);
			pool.iKind = "AOU".equals(row[1]) ? POOL_KIND_AOU : POOL_KIND_QS;
			pool.iThreshold = Integer.parseInt(row[2]);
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

	/** Every pool (POOLgetAllPoolInfo_OUT); capacities in KB, the use being that of its virtual volumes. */
	public SanRmiInputInterface POOLgetAllPoolInfo(byte[] byRequest) {
		final List<Pool> pools = pools();
		return new SanRmiInputInterface() {
			protected void toByte() {
				long[] lTotal = new long[4];
				for (Pool pool : pools) {
					int i = pool.iKind == POOL_KIND_QS ? 0 : 2;
					lTotal[i] += pool.lCapa;
					lTotal[i + 1] += pool.lUsed;
				}
				for (long l : lTotal) {
					setINT64(l);
				}
				setINT(pools.size());
				for (Pool pool : pools) {
					setUSHORT(pool.iId);
					setUCHAR(pool.iKind);
					setINT(pool.volumes.size());
					setINT64(pool.lCapa);
					setINT64(pool.lUsed);
					setINT64(0);
					setUSHORT(pool.iThreshold);
					setUSHORT(pool.iThreshold);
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
	 * pool, threshold, capacity and use (KB), no running operation. An LDEV that is no virtual
	 * volume has pool 0xFFFF.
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
					setUSHORT(pool == null ? 0 : pool.iThreshold);
					setINT64(vvol == null ? 0 : ldev.lBlocks / 2);
					setINT64(vvol == null ? 0 : Long.parseLong(vvol[2]) / 2);
					setINT64(0);
				}
			}
		};
	}

	// ---------------------------------------------------------------- partitions (LPR controller)

	/**
	 * The partition names: one storage partition, 0, holding the cache partitions of the parity
	 * groups; each is named by its kind and number.
	 */
	public PRMName getPRMName() {
		TreeSet<Integer> clprs = new TreeSet<Integer>();
		clprs.add(Integer.valueOf(0));
		for (String[] row : config().getRows("pg")) {
			clprs.add(Integer.valueOf(row[2]));
		}
		PRMSLPRName slpr = new PRMSLPRName();
		slpr.nID = 0;
		slpr.strName = "SLPR0";
		slpr.prmCLPRName = new PRMCLPRName[clprs.size()];
		int i = 0;
		for (Integer clpr : clprs) {
			slpr.prmCLPRName[i] = new PRMCLPRName();
			slpr.prmCLPRName[i].nID = clpr.shortValue();
			slpr.prmCLPRName[i].strName = "CLPR" + clpr;
			i++;
		}
		PRMName name = new PRMName();
		name.prmSLPRName = new PRMSLPRName[] { slpr };
		return name;
	}

	/** The CUs each storage partition may use: partition 0 uses every CU of the LDEVs. */
	public PRMUsableID[] getPRMUsableID() {
		TreeMap<Integer, PRMCUAddress> cus = new TreeMap<Integer, PRMCUAddress>();
		for (Ldev ldev : ldevs()) {
			PRMCUAddress cu = new PRMCUAddress();
			cu.setCUIndex((short) ldev.iLdkc, (short) ldev.iCU);
			cus.put(Integer.valueOf(ldev.iLdkc << 8 | ldev.iCU), cu);
		}
		PRMUsableID usable = new PRMUsableID();
		usable.nID = 0;
		usable.prmCUAddress = cus.values().toArray(new PRMCUAddress[0]);
		return new PRMUsableID[] { usable };
	}

	// ---------------------------------------------------------------- ports and parity groups of the data parts

	/** The fibre ports of [port] (port name): target ports of partition 0. */
	public Robj_interface_RJiPortInfoDetail[] getPortInfoDetail() {
		List<String[]> rows = config().getRows("port");
		Robj_interface_RJiPortInfoDetail[] ports = new Robj_interface_RJiPortInfoDetail[rows.size()];
		for (int i = 0; i < ports.length; i++) {
			RJiPortInfoDetail port = new RJiPortInfoDetail();
			port.setSPort(Short.parseShort(rows.get(i)[0]));
			port.byPortKindNo = PORT_KIND_FIBRE;
			port.strPortKindName = "Fibre";
			port.strPortDisplayName = rows.get(i).length > 1 ? rows.get(i)[1] : "";
			port.byPortFibreTopology = 1;
			port.byPortWWN = new byte[8];
			int iSerial = config().getIntValue("subsystem", "serial");
			port.byPortWWN[0] = 0x50;
			port.byPortWWN[5] = (byte) (iSerial >> 8);
			port.byPortWWN[6] = (byte) iSerial;
			port.byPortWWN[7] = (byte) port.getSPort();
			port.byUserChannelSpeed = 1;
			port.byDKCChannelSpeed = 1;
			ports[i] = port;
		}
		return ports;
	}

	/** The attribute of each port: every port is a target port. */
	public Robj_interface_RJiPortAttributeInfoDetail[] getPortAttributeInfoDetail() {
		List<String[]> rows = config().getRows("port");
		Robj_interface_RJiPortAttributeInfoDetail[] attrs = new Robj_interface_RJiPortAttributeInfoDetail[rows.size()];
		for (int i = 0; i < attrs.length; i++) {
			RJiPortAttributeInfoDetail attr = new RJiPortAttributeInfoDetail();
			attr.setSPort(Short.parseShort(rows.get(i)[0]));
			attr.byPortKind = PORT_ATTRIBUTE_TARGET;
			attrs[i] = attr;
		}
		return attrs;
	}

	/**
	 * The channel adapters that hold the ports, by the port numbering of the client (port =
	 * ((adapter - 1) * 2 + (cluster - 1)) * 8 + port of the adapter): fibre packages named by
	 * cluster and adapter.
	 */
	public Robj_interface_RJiCHAInfoDetail[] getCHAInfoDetail() {
		TreeMap<Integer, RJiCHAInfoDetail> chas = new TreeMap<Integer, RJiCHAInfoDetail>();
		for (String[] row : config().getRows("port")) {
			int iPort = Integer.parseInt(row[0]);
			RJiCHAInfoDetail cha = new RJiCHAInfoDetail();
			cha.sCHAClusterNumber = (short) (iPort / 8 % 2 + 1);
			cha.sCHANumber = (short) (iPort / 16 + 1);
			cha.strCHADisplayName = "CHA-" + cha.sCHAClusterNumber + "-" + cha.sCHANumber;
			cha.byCHAPackageType = 84;
			cha.byCHAModeBit = new byte[8];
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

	/** The VDEVs asked for with their LDEVs: each parity group is one VDEV, 0, holding its LDEVs in order. */
	public Robj_interface_RJiVDEVInfoDetail[] getVDEVInfoDetail(Robj_interface_RJiVDEVIndex[] vdevs) {
		Robj_interface_RJiVDEVInfoDetail[] details = new Robj_interface_RJiVDEVInfoDetail[vdevs.length];
		for (int i = 0; i < vdevs.length; i++) {
			RJiVDEVInfoDetail detail = new RJiVDEVInfoDetail();
			detail.setVDEVIndex(vdevs[i].getIFB4(), vdevs[i].getIPG(), vdevs[i].getIVDEV());
			List<Robj_interface_RJiVDEVLDEVInfoDetail> list = new ArrayList<Robj_interface_RJiVDEVLDEVInfoDetail>();
			long lStart = 0;
			for (Ldev ldev : ldevs()) {
				if (ldev.iFB4 == vdevs[i].getIFB4() && ldev.iPG == vdevs[i].getIPG() && vdevs[i].getIVDEV() == 0) {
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
			detail.lVDEVLBASize = lStart;
			detail.lVDEVMAXLBA = lStart;
			detail.objVDEVLDEVInfo = list.toArray(new Robj_interface_RJiVDEVLDEVInfoDetail[0]);
			details[i] = detail;
		}
		return details;
	}
}
