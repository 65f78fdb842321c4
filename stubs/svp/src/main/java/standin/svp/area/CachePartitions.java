/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

import lanvivan.common.Robj_interface_DCRgetAllDCRInfo;
import lanvivan.common.Robj_interface_DKCgetAllPGNumber;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serversx.data.ONDgetCacheOnDemand;
import lanvivan.serversx.data.ONDsetCacheOnDemand;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.data.SetPrestagingStart;
import lanvivan.serverux.data.SetRmiException;
import lanvivan.serverux.dataimpl.DCRCacheInfoData;
import lanvivan.serverux.dataimpl.DCRgetAllDCRInfo;
import lanvivan.serverux.dataimpl.DCRgetDCRCacheInfoPartial;
import lanvivan.serverux.dataimpl.DKCgetAllPGNumber;
import lanvivan.serverux.dataimpl.DelMFDCR;
import lanvivan.serverux.dataimpl.DelOpenDCR;
import lanvivan.serverux.dataimpl.PRMCLPRClass;
import lanvivan.serverux.dataimpl.PRMCUAddress;
import lanvivan.serverux.dataimpl.PRMClass;
import lanvivan.serverux.dataimpl.PRMDiskAddress;
import lanvivan.serverux.dataimpl.PRMIDClass;
import lanvivan.serverux.dataimpl.PRMPortAddress;
import lanvivan.serverux.dataimpl.PRMProgressStatus;
import lanvivan.serverux.dataimpl.PRMResultDetail;
import lanvivan.serverux.dataimpl.PRMSLPRClass;
import lanvivan.serverux.dataimpl.PRMsetSendClass_IN;
import lanvivan.serverux.dataimpl.PRMsetSendClass_OUT;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SetMFDCR;
import lanvivan.serverux.dataimpl.SetOpenDCR;
import lanvivan.serverux.dataimpl.SetPRMClass;
import lanvivan.serverux.dataimpl.SetPRMResult;
import lanvivan.serverux.dataimpl.SetPRMSendClass;
import standin.svp.SVPConfig;
import standin.svp.SVPSession;
import standin.svp.SVPStandIn;

/**
 * Area CachePartitions (cache residency, partitions, cache on demand): the cache residency areas of the LDEVs
 * and the cache figures of each CLPR, the storage and cache partitions and their change, and the
 * extension of the cache, all computed from the configuration: [ldev], [pg], [port], [ssid] and
 * this area's [prm-limit], [slpr], [clpr], [slpr-cu], [slpr-port], [slpr-ssid], [dcr] and
 * [ondemand]. Sizes of cache are in MB, residency figures in KB.
 */
public class CachePartitions {

	/** Volume flag of a residency area of an open volume (LBAs); others are cylinder/head. */
	static final int VOLUME_OPEN = 3;

	/** Residency mode: bind (the area is kept three times) and priority. */
	static final int MODE_BIND = 0;

	/** Bytes of cache a block of an open volume takes, and KB a track of a mainframe volume takes. */
	static final int BLOCK_BYTES = 520;

	static final int TRACK_KB = 64;

	static final int HEADS = 15;

	private final SVPStandIn m_StandIn;

	/** The view of the LDEVs and parity groups that area BasicInformation answers from. */
	private final BasicInformation m_BasicInformation;

	public CachePartitions(SVPStandIn standIn) {
		m_StandIn = standIn;
		m_BasicInformation = new BasicInformation(standIn);
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	private static SetRmiException refused(String strWhy) {
		System.out.println("[SVP stand-in] CachePartitions: " + strWhy);
		return new SetRmiException(SVPSession.ERR_CODE, SVPSession.ERR_REFUSED);
	}

	private static int parse(String str) {
		return Integer.decode(str).intValue();
	}

	// ---------------------------------------------------------------- partitions

	/** A row of [clpr]: id slpr cache dcr extent-limit name. */
	static class Clpr {
		int iId, iSlpr, iCache, iDCR, iExtent;
		String strName;

		String[] row() {
			return new String[] { "" + iId, "" + iSlpr, "" + iCache, "" + iDCR, "" + iExtent, strName };
		}
	}

	/** The CLPRs of [clpr], and those [pg] names without a row (storage partition 0, no cache). */
	List<Clpr> clprs() {
		TreeMap<Integer, Clpr> clprs = new TreeMap<Integer, Clpr>();
		for (String[] row : config().getRows("clpr")) {
			Clpr clpr = new Clpr();
			clpr.iId = parse(row[0]);
			clpr.iSlpr = parse(row[1]);
			clpr.iCache = parse(row[2]);
			clpr.iDCR = parse(row[3]);
			clpr.iExtent = parse(row[4]);
			clpr.strName = row[5];
			clprs.put(Integer.valueOf(clpr.iId), clpr);
		}
		for (String[] row : config().getRows("pg")) {
			if (!clprs.containsKey(Integer.valueOf(row[2]))) {
				Clpr clpr = new Clpr();
				clpr.iId = parse(row[2]);
				clpr.strName = "CLPR" + clpr.iId;
				clprs.put(Integer.valueOf(clpr.iId), clpr);
			}
		}
		return new ArrayList<Clpr>(clprs.values());
	}

	Clpr clpr(int iId) {
		for (Clpr clpr : clprs()) {
			if (clpr.iId == iId) {
				return clpr;
			}
		}
		return null;
	}

	private int limit(String strKey) {
		return config().getIntValue("prm-limit", strKey);
	}

	/** The storage partitions and their CUs, ports, SSIDs and cache partitions. */
	public PRMClass getPRMClass() {
		PRMClass prm = new PRMClass();
		prm.nCULimit = limit("culimit");
		prm.nSSIDListMax = limit("ssidlistmax");
		prm.nSSIDLowerLimit = limit("ssidlower");
		prm.nSSIDUpperLimit = limit("ssidupper");
		prm.nServerLoginMax = limit("loginmax");
		prm.nCacheLowerLimit = limit("cachelower");
		prm.nCacheUpperLimit = limit("cacheupper");
		prm.nCacheAllocationUnit = limit("cacheunit");
		prm.nDCRUpperLimit = limit("dcrupper");
		prm.nDCRAllocationUnit = limit("dcrunit");
		prm.nDCRExtentMax = limit("dcrextentmax");
		List<String[]> slprs = config().getRows("slpr");
		prm.prmSLPRClass = new PRMSLPRClass[slprs.size()];
		for (int i = 0; i < prm.prmSLPRClass.length; i++) {
			prm.prmSLPRClass[i] = slpr(slprs.get(i));
		}
		return prm;
	}

	/** One row of [slpr] (id name login-limit) with what belongs to it. */
	private PRMSLPRClass slpr(String[] row) {
		int iId = parse(row[0]);
		PRMSLPRClass slpr = new PRMSLPRClass();
		slpr.nID = (short) iId;
		slpr.strName = row[1];
		slpr.strKey = "";
		slpr.nServerLoginLimit = parse(row[2]);
		slpr.strRegisteredDate = "";
		List<String> ssids = owned("slpr-ssid", ssids(), iId);
		slpr.nSSIDAddress = new int[ssids.size()];
		for (int i = 0; i < ssids.size(); i++) {
			slpr.nSSIDAddress[i] = parse(ssids.get(i));
		}
		List<String> cus = owned("slpr-cu", cus(), iId);
		slpr.prmCUAddress = new PRMCUAddress[cus.size()];
		for (int i = 0; i < cus.size(); i++) {
			String[] part = cus.get(i).split(":");
			slpr.prmCUAddress[i] = new PRMCUAddress();
			slpr.prmCUAddress[i].setCUIndex(Short.parseShort(part[0]), Short.parseShort(part[1]));
		}
		List<String> ports = owned("slpr-port", ports(), iId);
		slpr.prmPortAddress = new PRMPortAddress[ports.size()];
		for (int i = 0; i < ports.size(); i++) {
			slpr.prmPortAddress[i] = new PRMPortAddress();
			slpr.prmPortAddress[i].sPort = Short.parseShort(ports.get(i));
		}
		List<PRMCLPRClass> clprs = new ArrayList<PRMCLPRClass>();
		for (Clpr clpr : clprs()) {
			if (clpr.iSlpr == iId) {
				clprs.add(clprClass(clpr));
			}
		}
		slpr.prmCLPRClass = clprs.toArray(new PRMCLPRClass[0]);
		return slpr;
	}

	private PRMCLPRClass clprClass(Clpr clpr) {
		PRMCLPRClass c = new PRMCLPRClass();
		c.nID = (short) clpr.iId;
		c.nSLPRID = (short) clpr.iSlpr;
		c.strName = clpr.strName;
		c.nCacheCapacity = clpr.iCache;
		c.nDCRCapacity = clpr.iDCR;
		c.nDCRExtentLimit = clpr.iExtent;
		c.strRegisteredDate = "";
		List<PRMDiskAddress> disks = new ArrayList<PRMDiskAddress>();
		for (String[] row : config().getRows("pg")) {
			if (parse(row[2]) == clpr.iId) {
				PRMDiskAddress disk = new PRMDiskAddress();
				disk.setPGIndex(parse(row[0]), parse(row[1]));
				disk.nDiskCapacity = (int) (pgBlocks(disk.iFB4, disk.iPG) / 2048);
				disks.add(disk);
			}
		}
		c.prmDiskAddress = disks.toArray(new PRMDiskAddress[0]);
		return c;
	}

	private long pgBlocks(int iFB4, int iPG) {
		long lBlocks = 0;
		for (BasicInformation.Ldev ldev : m_BasicInformation.ldevs()) {
			if (ldev.iFB4 == iFB4 && ldev.iPG == iPG) {
				lBlocks += ldev.lBlocks;
			}
		}
		return lBlocks;
	}

	/** The CUs of the LDEVs ("ldkc:cu"), the ports of [port] and the SSIDs of [ssid]. */
	private List<String> cus() {
		TreeSet<Integer> set = new TreeSet<Integer>();
		for (BasicInformation.Ldev ldev : m_BasicInformation.ldevs()) {
			set.add(Integer.valueOf(ldev.iLdkc << 8 | ldev.iCU));
		}
		List<String> cus = new ArrayList<String>();
		for (Integer cu : set) {
			cus.add((cu.intValue() >> 8) + ":" + (cu.intValue() & 0xFF));
		}
		return cus;
	}

	private List<String> ports() {
		List<String> ports = new ArrayList<String>();
		for (String[] row : config().getRows("port")) {
			ports.add(row[0]);
		}
		return ports;
	}

	private List<String> ssids() {
		List<String> ssids = new ArrayList<String>();
		for (String[] row : config().getRows("ssid")) {
			ssids.add(row[4]);
		}
		return ssids;
	}

	/** The items of all that a section (item slpr) gives to SLPR iSlpr; SLPR 0 has those it gives to none. */
	private List<String> owned(String strSection, List<String> all, int iSlpr) {
		List<String> owned = new ArrayList<String>();
		for (String strItem : all) {
			String strOwner = config().getValue(strSection, strItem);
			if ((strOwner == null ? 0 : parse(strOwner)) == iSlpr) {
				owned.add(strItem);
			}
		}
		return owned;
	}

	/** No partition change is running: changes are carried out at once. */
	public PRMProgressStatus getPRMProgressStatus() {
		return new PRMProgressStatus();
	}

	/**
	 * The parity groups (fb4 pg clpr ...), each concatenated with none but itself, as an array of
	 * DKCgetAllPGNumber, which the partition window sorts and casts to.
	 */
	public Robj_interface_DKCgetAllPGNumber[] getAllPGNumber() {
		List<String[]> rows = config().getRows("pg");
		DKCgetAllPGNumber[] pgs = new DKCgetAllPGNumber[rows.size()];
		for (int i = 0; i < pgs.length; i++) {
			String[] row = rows.get(i);
			pgs[i] = new DKCgetAllPGNumber();
			pgs[i].setPGIndex(parse(row[0]), parse(row[1]));
			pgs[i].iCLPRNo = parse(row[2]);
			RJiPGIndex self = new RJiPGIndex();
			self.setPGIndex(pgs[i].iFB4, pgs[i].iPG);
			pgs[i].objPGIndex = new Robj_interface_RJiPGIndex[] { self };
		}
		return pgs;
	}

	/**
	 * Changes the partitions: deletes the storage and cache partitions named, adds (command 1) or
	 * changes (command 2) the storage partitions sent with their cache partitions, parity groups,
	 * CUs, ports and SSIDs. The cache of the storage system is only shared out anew: its total
	 * stays, and each cache partition keeps at least the lower limit. Partition 0 and cache
	 * partition 0 cannot be deleted. The reply is the result the client reads (no error).
	 */
	public synchronized PRMsetSendClass_OUT apply(PRMsetSendClass_IN change) throws SetRmiException {
		SetPRMSendClass send = change.objParam;
		int iTotal = totalCache();
		List<String[]> slprs = config().getRows("slpr");
		TreeMap<Integer, Clpr> clprs = new TreeMap<Integer, Clpr>();
		for (Clpr clpr : clprs()) {
			clprs.put(Integer.valueOf(clpr.iId), clpr);
		}
		List<String[]> pgs = config().getRows("pg");
		List<String[]> cus = config().getRows("slpr-cu");
		List<String[]> ports = config().getRows("slpr-port");
		List<String[]> ssids = config().getRows("slpr-ssid");

		for (Object obj : send.oDeleteSLPRIdList) {
			int iId = ((PRMIDClass) obj).nID;
			if (iId == 0 || !remove(slprs, iId, 0)) {
				throw refused("no storage partition " + iId + " to delete");
			}
			remove(cus, iId, 1);
			remove(ports, iId, 1);
			remove(ssids, iId, 1);
		}
		for (Object obj : send.oDeleteCLPRNo) {
			int iId = ((PRMIDClass) obj).nID;
			if (iId == 0 || clprs.remove(Integer.valueOf(iId)) == null) {
				throw refused("no cache partition " + iId + " to delete");
			}
			for (String[] pg : pgs) {
				if (parse(pg[2]) == iId) {
					pg[2] = "0";
				}
			}
		}
		for (Object obj : send.oAddDeleteSLPRElement) {
			SetPRMClass set = (SetPRMClass) obj;
			PRMSLPRClass slpr = set.objClass;
			boolean bExists = remove(slprs, slpr.nID, 0);
			if (set.nCommand == 1 ? bExists : !bExists) {
				throw refused("storage partition " + slpr.nID + (bExists ? " exists" : " does not exist"));
			}
			if (slpr.strName == null || slpr.strName.trim().length() == 0) {
				throw refused("storage partition " + slpr.nID + " has no name");
			}
			slprs.add(new String[] { "" + slpr.nID, slpr.strName.trim(), "" + slpr.nServerLoginLimit });
			for (Clpr clpr : new ArrayList<Clpr>(clprs.values())) {
				if (clpr.iSlpr == slpr.nID) {
					clprs.remove(Integer.valueOf(clpr.iId));
				}
			}
			for (PRMCLPRClass c : slpr.prmCLPRClass) {
				if (c.strName == null || c.strName.trim().length() == 0 || c.nCacheCapacity < limit("cachelower")
						|| c.nDCRCapacity < 0 || c.nDCRCapacity > c.nCacheCapacity) {
					throw refused("cache partition " + c.nID + " has no name or a cache out of its limits");
				}
				Clpr clpr = new Clpr();
				clpr.iId = c.nID;
				clpr.iSlpr = slpr.nID;
				clpr.iCache = c.nCacheCapacity;
				clpr.iDCR = c.nDCRCapacity;
				clpr.iExtent = c.nDCRExtentLimit;
				clpr.strName = c.strName.trim();
				clprs.put(Integer.valueOf(clpr.iId), clpr);
				for (PRMDiskAddress disk : c.prmDiskAddress) {
					String[] pg = pg(pgs, disk.iFB4, disk.iPG);
					if (pg == null) {
						throw refused("no parity group " + disk.iFB4 + "-" + disk.iPG);
					}
					pg[2] = "" + c.nID;
				}
			}
			if (slpr.nID != 0) {
				remove(cus, slpr.nID, 1);
				for (PRMCUAddress cu : slpr.prmCUAddress) {
					cus.add(new String[] { cu.sLDKC + ":" + cu.sCU, "" + slpr.nID });
				}
				remove(ports, slpr.nID, 1);
				for (PRMPortAddress port : slpr.prmPortAddress) {
					ports.add(new String[] { "" + port.sPort, "" + slpr.nID });
				}
				remove(ssids, slpr.nID, 1);
				for (int ssid : slpr.nSSIDAddress) {
					ssids.add(new String[] { String.format("0x%04X", ssid), "" + slpr.nID });
				}
			}
		}
		int iNewTotal = 0;
		List<String[]> rows = new ArrayList<String[]>();
		for (Clpr clpr : clprs.values()) {
			iNewTotal += clpr.iCache;
			rows.add(clpr.row());
		}
		if (iNewTotal != iTotal || !clprs.containsKey(Integer.valueOf(0))) {
			throw refused("cache " + iNewTotal + " MB shared out, the storage system has " + iTotal + " MB");
		}
		config().setRows("slpr", slprs);
		config().setRows("clpr", rows);
		config().setRows("pg", pgs);
		config().setRows("slpr-cu", cus);
		config().setRows("slpr-port", ports);
		config().setRows("slpr-ssid", ssids);

		PRMsetSendClass_OUT reply = new PRMsetSendClass_OUT();
		reply.DataObject = new SetPRMResult();
		reply.DataObject.prmResultDetail = new PRMResultDetail[0];
		return reply;
	}

	/** Removes the rows whose column iColumn is iId; true when there was one. */
	private static boolean remove(List<String[]> rows, int iId, int iColumn) {
		boolean bRemoved = false;
		for (int i = rows.size() - 1; i >= 0; i--) {
			if (parse(rows.get(i)[iColumn]) == iId) {
				rows.remove(i);
				bRemoved = true;
			}
		}
		return bRemoved;
	}

	private static String[] pg(List<String[]> pgs, int iFB4, int iPG) {
		for (String[] pg : pgs) {
			if (parse(pg[0]) == iFB4 && parse(pg[1]) == iPG) {
				return pg;
			}
		}
		return null;
	}

	/** The cache of the storage system: that of all cache partitions. */
	private int totalCache() {
		int iTotal = 0;
		for (Clpr clpr : clprs()) {
			iTotal += clpr.iCache;
		}
		return iTotal;
	}

	// ---------------------------------------------------------------- cache residency

	/** A row of [dcr]: ldkc:cu:ldev volume-flag mode prestaging start start-head end end-head. */
	static class Area {
		int[] key;
		int iFlag, iMode, iPrestaging, iStartHead, iEndHead;
		long lStart, lEnd;

		String[] row() {
			return new String[] { key[0] + ":" + key[1] + ":" + key[2], "" + iFlag, "" + iMode, "" + iPrestaging,
					"" + lStart, "" + iStartHead, "" + lEnd, "" + iEndHead };
		}

		boolean isOpen() {
			return iFlag == VOLUME_OPEN;
		}

		/** Blocks of an open volume, tracks of a mainframe volume. */
		long size() {
			return isOpen() ? lEnd - lStart + 1 : (lEnd * HEADS + iEndHead) - (lStart * HEADS + iStartHead) + 1;
		}

		/** Cache (KB) the area takes: a bind area is kept three times. */
		long cache() {
			long lKB = isOpen() ? (size() * BLOCK_BYTES + 1023) / 1024 : size() * TRACK_KB;
			return iMode == MODE_BIND ? lKB * 3 : lKB;
		}
	}

	List<Area> areas() {
		List<Area> areas = new ArrayList<Area>();
		for (String[] row : config().getRows("dcr")) {
			Area area = new Area();
			area.key = BasicInformation.key(row[0]);
			area.iFlag = parse(row[1]);
			area.iMode = parse(row[2]);
			area.iPrestaging = parse(row[3]);
			area.lStart = Long.parseLong(row[4]);
			area.iStartHead = parse(row[5]);
			area.lEnd = Long.parseLong(row[6]);
			area.iEndHead = parse(row[7]);
			areas.add(area);
		}
		return areas;
	}

	private DCRgetAllDCRInfo info(Area area) {
		DCRgetAllDCRInfo info = new DCRgetAllDCRInfo();
		info.setLDEVIndex((short) area.key[0], (short) area.key[1], (short) area.key[2]);
		info.byCacheVolumeFlag = (byte) area.iFlag;
		info.byCacheDCRKind = (byte) area.iMode;
		info.byCacheDCRMode = (byte) area.iMode;
		info.byCachePrestaging = (byte) area.iPrestaging;
		BasicInformation.Ldev ldev = m_BasicInformation.ldev(area.key);
		info.iEmulationType = ldev == null ? 0 : m_BasicInformation.emulationCode(ldev);
		info.lCacheSize = area.size();
		info.lCacheStartLBACylinder = area.lStart;
		info.nCacheStartHead = area.iStartHead;
		info.lCacheEndLBACylinder = area.lEnd;
		info.nCacheEndHead = area.iEndHead;
		return info;
	}

	/** The residency areas of all LDEVs. */
	public Robj_interface_DCRgetAllDCRInfo[] getAllDCRInfo() {
		List<Area> areas = areas();
		DCRgetAllDCRInfo[] infos = new DCRgetAllDCRInfo[areas.size()];
		for (int i = 0; i < infos.length; i++) {
			infos[i] = info(areas.get(i));
		}
		return infos;
	}

	/** The residency areas of all LDEVs (DCRgetAllDCRInfo_OUT). */
	public SanRmiInputInterface DCRgetAllDCRInfo(byte[] byRequest) {
		final Robj_interface_DCRgetAllDCRInfo[] infos = getAllDCRInfo();
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(infos.length);
				for (Robj_interface_DCRgetAllDCRInfo obj : infos) {
					DCRgetAllDCRInfo info = (DCRgetAllDCRInfo) obj;
					setUCHAR(info.sLDKC);
					setUCHAR(info.sCU);
					setUCHAR(info.sLDEV);
					setUCHAR(info.byCacheVolumeFlag);
					setUCHAR(info.byCacheDCRKind);
					setUCHAR(info.byCacheDCRMode);
					setUCHAR(info.byCachePrestaging);
					setINT(info.iEmulationType);
					setINT64(info.lCacheSize);
					setINT64(info.lCacheStartLBACylinder);
					setINT(info.nCacheStartHead);
					setINT64(info.lCacheEndLBACylinder);
					setINT(info.nCacheEndHead);
				}
			}
		};
	}

	/** The CLPR of an area: that of its LDEV's parity group. */
	private int clprOf(Area area) {
		BasicInformation.Ldev ldev = m_BasicInformation.ldev(area.key);
		return ldev == null ? 0 : m_BasicInformation.clpr(ldev);
	}

	private boolean isRaid1(Area area) {
		BasicInformation.Ldev ldev = m_BasicInformation.ldev(area.key);
		String[] pg = ldev == null ? null : m_BasicInformation.pgRow(ldev.iFB4, ldev.iPG);
		return pg != null && pg[3].startsWith("RAID1");
	}

	/** The residency figures of each CLPR: its DCR cache, the cache its areas take, the areas. */
	public DCRgetDCRCacheInfoPartial getDCRCacheInfoPartial() {
		List<Clpr> clprs = clprs();
		List<Area> areas = areas();
		DCRgetDCRCacheInfoPartial partial = new DCRgetDCRCacheInfoPartial();
		partial.objPartialData = new DCRCacheInfoData[clprs.size()];
		for (int i = 0; i < clprs.size(); i++) {
			Clpr clpr = clprs.get(i);
			DCRCacheInfoData data = new DCRCacheInfoData();
			data.nCLPRNo = clpr.iId;
			data.lDCRTotalCacheSize = clpr.iDCR * 1024L;
			data.nDCRCount = clpr.iExtent;
			for (Area area : areas) {
				if (clprOf(area) != clpr.iId) {
					continue;
				}
				long lCache = area.cache();
				data.lDCRUseCacheSize += lCache;
				data.nDCRUsed++;
				if (area.iMode == MODE_BIND) {
					if (isRaid1(area)) {
						data.lDCRSetSizeRAID1BIND += lCache;
					} else {
						data.lDCRSetSizeRAID5BIND += lCache;
					}
				} else if (isRaid1(area)) {
					data.lDCRSetSizeRAID1PRIO += lCache;
				} else {
					data.lDCRSetSizeRAID5PRIO += lCache;
				}
			}
			data.lDCRRemainCacheSize = data.lDCRTotalCacheSize - data.lDCRUseCacheSize;
			partial.objPartialData[i] = data;
		}
		return partial;
	}

	/** The residency figures of each CLPR (DCRgetDCRCacheInfoPartial_OUT). */
	public SanRmiInputInterface DCRgetDCRCacheInfoPartial(byte[] byRequest) {
		final DCRCacheInfoData[] datas = getDCRCacheInfoPartial().objPartialData;
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(datas.length);
				for (DCRCacheInfoData data : datas) {
					setINT(data.nCLPRNo);
					setINT64(data.lDCRTotalCacheSize);
					setINT64(data.lDCRUseCacheSize);
					setINT64(data.lDCRRemainCacheSize);
					setINT64(data.lDCRSetSizeRAID1BIND);
					setINT64(data.lDCRSetSizeRAID5BIND);
					setINT64(data.lDCRSetSizeRAID1PRIO);
					setINT64(data.lDCRSetSizeRAID5PRIO);
					setINT(data.nDCRCount);
					setINT(data.nDCRUsed);
				}
			}
		};
	}

	/**
	 * Adds a residency area: the LDEV must be of the area's kind (open or mainframe), the range
	 * inside the LDEV and clear of its other areas, and its CLPR must have the areas and the DCR
	 * cache left.
	 */
	private synchronized void add(Area area) throws SetRmiException {
		BasicInformation.Ldev ldev = m_BasicInformation.ldev(area.key);
		if (ldev == null || ldev.strEmulation.startsWith("OPEN") != area.isOpen()) {
			throw refused("no LDEV " + area.row()[0] + " of that kind");
		}
		long lLimit = area.isOpen() ? ldev.lBlocks : ldev.lBlocks / 2 / TRACK_KB / HEADS;
		if (area.size() <= 0 || area.lStart < 0 || area.lEnd >= lLimit) {
			throw refused("range out of LDEV " + area.row()[0]);
		}
		List<Area> areas = areas();
		for (Area other : areas) {
			if (other.key[0] == area.key[0] && other.key[1] == area.key[1] && other.key[2] == area.key[2]
					&& area.lStart <= other.lEnd && other.lStart <= area.lEnd) {
				throw refused("range overlaps an area of LDEV " + area.row()[0]);
			}
		}
		int iClpr = clprOf(area);
		for (DCRCacheInfoData data : getDCRCacheInfoPartial().objPartialData) {
			if (data.nCLPRNo == iClpr && (data.nDCRUsed >= data.nDCRCount || data.lDCRRemainCacheSize < area.cache())) {
				throw refused("CLPR " + iClpr + " has no residency area or cache left");
			}
		}
		List<String[]> rows = config().getRows("dcr");
		rows.add(area.row());
		config().setRows("dcr", rows);
	}

	/** Releases the area of an LDEV that spans the range given. */
	private synchronized void release(int[] key, long lStart, int iStartHead, long lEnd, int iEndHead) throws SetRmiException {
		List<String[]> rows = config().getRows("dcr");
		List<Area> areas = areas();
		for (int i = 0; i < rows.size(); i++) {
			Area area = areas.get(i);
			if (area.key[0] == key[0] && area.key[1] == key[1] && area.key[2] == key[2]
					&& area.lStart * HEADS + area.iStartHead <= lStart * HEADS + iStartHead
					&& area.lEnd * HEADS + area.iEndHead >= lEnd * HEADS + iEndHead) {
				rows.remove(i);
				config().setRows("dcr", rows);
				return;
			}
		}
		throw refused("no residency area of LDEV " + key[0] + ":" + key[1] + ":" + key[2] + " spans " + lStart + "-" + lEnd);
	}

	public void apply(SetOpenDCR set) throws SetRmiException {
		Area area = new Area();
		area.key = new int[] { set.sLDKC, set.sCU, set.sLDEV };
		area.iFlag = VOLUME_OPEN;
		area.iMode = set.byCacheDCRMode;
		area.iPrestaging = set.byCachePrestaging;
		area.lStart = set.lCacheStartLBA;
		area.lEnd = set.lCacheEndLBA;
		add(area);
	}

	public void apply(SetMFDCR set) throws SetRmiException {
		Area area = new Area();
		area.key = new int[] { set.sLDKC, set.sCU, set.sLDEV };
		area.iFlag = 0;
		area.iMode = set.byCacheDCRMode;
		area.iPrestaging = set.byCachePrestaging;
		area.lStart = set.nCacheStartCylinder;
		area.iStartHead = set.nCacheStartHead;
		area.lEnd = set.nCacheEndCylinder;
		area.iEndHead = set.nCacheEndHead;
		add(area);
	}

	public void apply(DelOpenDCR del) throws SetRmiException {
		release(new int[] { del.sLDKC, del.sCU, del.sLDEV }, del.lCacheStartLBA, 0, del.lCacheEndLBA, 0);
	}

	public void apply(DelMFDCR del) throws SetRmiException {
		release(new int[] { del.sLDKC, del.sCU, del.sLDEV }, del.nCacheStartCylinder, del.nCacheStartHead,
				del.nCacheEndCylinder, del.nCacheEndHead);
	}

	/** Prestaging: the areas are staged as they are set, so there is nothing left to do. */
	public void apply(SetPrestagingStart start) {
	}

	// ---------------------------------------------------------------- cache on demand

	/**
	 * The cache (the sum of the CLPRs') and the extensions it may take: each multiple of the unit
	 * of [ondemand] up to its maximum cache.
	 */
	public ONDgetCacheOnDemand getCacheOnDemand() {
		ONDgetCacheOnDemand demand = new ONDgetCacheOnDemand();
		demand.nPresentCacheSize = totalCache();
		demand.nCacheExtendUnit = config().getIntValue("ondemand", "unit");
		demand.nCacheMinimumSize = config().getIntValue("ondemand", "minimum");
		demand.nDCRExtendUnit = config().getIntValue("ondemand", "dcrunit");
		demand.bCreatableCLPR = config().getIntValue("ondemand", "creatableclpr") != 0;
		demand.bExtendableDCR = config().getIntValue("ondemand", "extendabledcr") != 0;
		List<Integer> sizes = new ArrayList<Integer>();
		int iMax = config().getIntValue("ondemand", "maximum");
		for (int iSize = demand.nCacheExtendUnit; iSize > 0 && demand.nPresentCacheSize + iSize <= iMax;
				iSize += demand.nCacheExtendUnit) {
			sizes.add(Integer.valueOf(iSize));
		}
		demand.nExtendCacheSize = new int[sizes.size()];
		for (int i = 0; i < sizes.size(); i++) {
			demand.nExtendCacheSize[i] = sizes.get(i).intValue();
		}
		return demand;
	}

	/** Extends the cache by one of the sizes offered, shared out among the CLPRs as sent. */
	public synchronized void apply(ONDsetCacheOnDemand set) throws SetRmiException {
		boolean bOffered = false;
		for (int iSize : getCacheOnDemand().nExtendCacheSize) {
			bOffered |= iSize == set.nExtendCacheSize;
		}
		if (!bOffered) {
			throw refused("cache cannot be extended by " + set.nExtendCacheSize + " MB");
		}
		List<Clpr> clprs = clprs();
		int iShared = 0;
		for (int i = 0; i < set.clpr.length; i++) {
			Clpr clpr = null;
			for (Clpr c : clprs) {
				clpr = c.iId == set.clpr[i].nCLPR ? c : clpr;
			}
			if (clpr == null || set.clpr[i].nExtendCache < 0) {
				throw refused("no CLPR " + set.clpr[i].nCLPR + " to extend");
			}
			clpr.iCache += set.clpr[i].nExtendCache;
			iShared += set.clpr[i].nExtendCache;
		}
		if (iShared != set.nExtendCacheSize) {
			throw refused(iShared + " MB shared out of an extension of " + set.nExtendCacheSize + " MB");
		}
		List<String[]> rows = new ArrayList<String[]>();
		for (Clpr clpr : clprs) {
			rows.add(clpr.row());
		}
		config().setRows("clpr", rows);
	}
}
