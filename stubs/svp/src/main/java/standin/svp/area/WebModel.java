/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.common.Robj_interface_RJiSSIDInfo;
import lanvivan.common.Robj_interface_RJiSSIDInfoDetail;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.DGD_ODGDgetLdevGuard;
import lanvivan.serverux.dataimpl.DKCgetPDEVInfo2_OUT;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.serverux.dataimpl.RJSetGettingParamDevice;
import lanvivan.serverux.dataimpl.RJiSSIDInfo;
import lanvivan.serverux.dataimpl.RJiSSIDInfoDetail;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;
import standin.svp.SVPConfig;
import standin.svp.SVPStandIn;

/**
 * Area WebModel (model of the web side: volumes, parity groups, pools, system): the LDEV, parity group,
 * drive, pool, partition and program product reads of the web side's model kinds that no other area
 * answers, computed from the configuration ([ldev], [pg], [pool]), area BasicInformation's [aou-vvol] and this
 * area's [ldev-security], [ldev-guard], [ldev-nickname], [pg-encryption], [ssid], [pool-name],
 * [pool-fix-threshold], [tiering-policy], [mp-blade] and [pdev]; the reads that the protocol's
 * classes do not carry are key/value functions. The LDEVs, parity groups and pools are read as
 * area BasicInformation reads them. No program product is installed, so there is no encryption key.
 */
public class WebModel {

	/** Guard attribute of an LDEV that none of [ldev-guard] names: read/write. */
	static final int GUARD_READ_WRITE = 0x80;

	/** Pages of the pools (KB). */
	static final long PAGE_SIZE = 43008;

	/** LDEVs that one SSID covers, and CUs of an LDKC. */
	static final short SSID_BOUNDARY = 256;

	static final short MAX_CU_COUNT = 64;

	/** Data and parity drives that a RAID level's name counts, e.g. RAID5(3D+1P), RAID1(2D+2D). */
	static final Pattern DRIVES = Pattern.compile("\\((\\d+)D\\+(\\d+)[DP]\\)");

	/** Kind of a drive of a parity group (DKCgetPDEVInfoEntry2.iDriveKind): data. */
	static final int DRIVE_KIND_DATA = 1;

	/** A pool's RAID levels: the bit of each RAID level code of its pool volumes (code, bit). */
	static final int[][] POOL_RAID_LEVEL_BITS = { { 8194, 0x8000 }, { 8196, 0x100 }, { 8197, 0x800 }, { 8198, 0x400 },
			{ 8199, 0x80 }, { 8200, 0x40 }, { 8202, 0x200 }, { 8208, 0x10 } };

	private final SVPStandIn m_StandIn;

	private final BasicInformation m_BasicInformation;

	public WebModel(SVPStandIn standIn) {
		m_StandIn = standIn;
		m_BasicInformation = new BasicInformation(standIn);
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	/** Whether a section's first column names the LDEV ("ldkc:cu:ldev"); the row, or null. */
	private String[] ldevRow(String strSection, BasicInformation.Ldev ldev) {
		for (String[] row : config().getRows(strSection)) {
			if (ldev.is(BasicInformation.key(row[0]))) {
				return row;
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- LDEVs

	/** Volume security of the LDEVs asked for (DKCgetLDEVSecurityInfo_OUT): 1 for those of [ldev-security]. */
	public SanRmiInputInterface DKCgetLDEVSecurityInfo(byte[] byRequest) {
		final List<BasicInformation.Ldev> ldevs = m_BasicInformation.asked(BasicInformation.readLdevs(byRequest, 0));
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(ldevs.size());
				for (BasicInformation.Ldev ldev : ldevs) {
					setUCHAR(ldev.iLdkc);
					setUCHAR(ldev.iCU);
					setUCHAR(ldev.iLdev);
					setUCHAR(null == ldevRow("ldev-security", ldev) ? 0 : 1);
				}
			}
		};
	}

	/**
	 * Guard attributes of the CUs asked for (DGDgetLdevGuard_OUT): the LDKC, then the CU bitmap
	 * (CU n: bit 0x80000000 >>> n % 32 of word n / 32). Each CU of the bitmap that holds LDEVs, with
	 * the attribute of [ldev-guard] or read/write for each of its LDEVs, 0 for a number without LDEV.
	 */
	public SanRmiInputInterface DGDgetLdevGuard(byte[] byRequest) {
		final int[] ldkc = new int[1];
		final List<Integer> cus = new ArrayList<Integer>();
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
		final List<int[]> guards = new ArrayList<int[]>();
		for (Integer cu : cus) {
			int[] guard = new int[DGD_ODGDgetLdevGuard.MAX_LDEV + 1];
			guard[0] = cu.intValue();
			boolean bLdev = false;
			for (BasicInformation.Ldev ldev : m_BasicInformation.ldevs()) {
				if (ldev.iLdkc == ldkc[0] && ldev.iCU == cu.intValue()) {
					String[] row = ldevRow("ldev-guard", ldev);
					guard[ldev.iLdev + 1] = null == row ? GUARD_READ_WRITE : Integer.decode(row[1]).intValue();
					bLdev = true;
				}
			}
			if (bLdev) {
				guards.add(guard);
			}
		}
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(guards.size());
				for (int[] guard : guards) {
					setUCHAR(ldkc[0]);
					setUCHAR(guard[0]);
					for (int i = 1; i < guard.length; i++) {
						setUCHAR(guard[i]);
					}
				}
			}
		};
	}

	/** SSIDs of [ssid] (ldkc cu start-ldev end-ldev ssid). */
	public Robj_interface_RJiSSIDInfoDetail getSSIDInfoDetail() {
		List<String[]> rows = config().getRows("ssid");
		RJiSSIDInfoDetail detail = new RJiSSIDInfoDetail();
		detail.sSSIDBoundary = SSID_BOUNDARY;
		detail.sMaxCUCount = MAX_CU_COUNT;
		detail.objSSID = new Robj_interface_RJiSSIDInfo[rows.size()];
		for (int i = 0; i < rows.size(); i++) {
			String[] row = rows.get(i);
			RJiSSIDInfo ssid = new RJiSSIDInfo();
			ssid.sLDKC = Short.parseShort(row[0]);
			ssid.sCU = Short.parseShort(row[1]);
			ssid.sStartLDEV = Short.parseShort(row[2]);
			ssid.sEndLDEV = Short.parseShort(row[3]);
			ssid.iSSID = Integer.decode(row[4]).intValue();
			detail.objSSID[i] = ssid;
		}
		return detail;
	}

	// ---------------------------------------------------------------- parity groups

	/**
	 * Encryption of the parity groups of the kinds asked for (CVSgetPGEncryptionInfo_OUT): 1 for
	 * those of [pg-encryption] (fb4 pg), 0 for the others.
	 */
	public SanRmiInputInterface CVSgetPGEncryptionInfo(byte[] byRequest) {
		final int[] option = new int[1];
		new SanRmiOutputInterface() {
			protected void toObject() {
				option[0] = getINTtoInt();
			}
		}.toObject(byRequest);
		final List<int[]> pgs = new ArrayList<int[]>();
		for (int[] pg : m_BasicInformation.pgs()) {
			RJiPGIndex pgIndex = new RJiPGIndex();
			pgIndex.setPGIndex(pg[0], pg[1]);
			if ((0 != (option[0] & RJSetGettingParamDevice.BIT_INTERNAL) && pgIndex.isNormalVolume())
					|| (0 != (option[0] & RJSetGettingParamDevice.BIT_EXTERNAL) && pgIndex.isExternalVolume())
					|| (0 != (option[0] & RJSetGettingParamDevice.BIT_QSVVOL) && pgIndex.isQSVvol())
					|| (0 != (option[0] & RJSetGettingParamDevice.BIT_AOUVVOL) && pgIndex.isAOUVvol())) {
				int iEncrypt = 0;
				for (String[] row : config().getRows("pg-encryption")) {
					if (Integer.parseInt(row[0]) == pg[0] && Integer.parseInt(row[1]) == pg[1]) {
						iEncrypt = 1;
					}
				}
				pgs.add(new int[] { pg[0], pg[1], iEncrypt });
			}
		}
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(pgs.size());
				for (int[] pg : pgs) {
					setINT(pg[0]);
					setINT(pg[1]);
					setINT(pg[2]);
				}
			}
		};
	}

	/**
	 * The drives (DKCgetPDEVInfo2_OUT): those of each parity group of [pg], as many as its RAID level
	 * names (RAID5(3D+1P): 3 + 1), in drive box 0 one after another, data drives in normal status of
	 * drive type 0 (as the LDEV details give it), of the kind and rotation speed of [pdev] (kind rpm).
	 */
	public SanRmiInputInterface DKCgetPDEVInfo2(byte[] byRequest) {
		final List<String[]> pdevs = new ArrayList<String[]>();
		for (String[] row : config().getRows("pg")) {
			Matcher matcher = DRIVES.matcher(row[3]);
			int iDrives = matcher.find() ? Integer.parseInt(matcher.group(1)) + Integer.parseInt(matcher.group(2)) : 0;
			for (int i = 0; i < iDrives; i++) {
				pdevs.add(row);
			}
		}
		List<String[]> kinds = config().getRows("pdev");
		final String strKind = kinds.isEmpty() ? "" : kinds.get(0)[0];
		final int iRpm = kinds.isEmpty() ? 0 : Integer.parseInt(kinds.get(0)[1]);
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(pdevs.size());
				setINT(0);
				setINT(0);
				setINT(0);
				setINT(pdevs.size());
				for (int i = 0; i < pdevs.size(); i++) {
					String[] pg = pdevs.get(i);
					setINT(0);
					setINT(i);
					setByteArray("", DKCgetPDEVInfo2_OUT.MAX_HDDSERIAL);
					setByteArray(String.format("%02d-%02d", 0, i), DKCgetPDEVInfo2_OUT.MAX_HDDLOCATION);
					setByteArray(strKind, DKCgetPDEVInfo2_OUT.MAX_HDDTYPE);
					setINT64(0);
					setByteArray("", DKCgetPDEVInfo2_OUT.MAX_HDDVER);
					setINT(iRpm);
					setINT(DRIVE_KIND_DATA);
					setINT(0);
					setINT(Integer.parseInt(pg[2]));
					setINT(Integer.parseInt(pg[0]));
					setINT(Integer.parseInt(pg[1]));
					setUCHAR(0);
					skip(3);
					setINT(0);
					setINT64(0);
					setByteArray("", DKCgetPDEVInfo2_OUT.MAX_HDDSPECCAPA);
				}
			}
		};
	}

	// ---------------------------------------------------------------- pools

	/**
	 * Every pool with its pages (POOLgetAllPoolInfo2_OUT): the capacities of the snapshot pools and
	 * of their virtual volumes (MB), then the pools as POOLgetAllPoolInfo gives them, each with its
	 * pages, used pages and page size (PAGE_SIZE KB).
	 */
	public SanRmiInputInterface POOLgetAllPoolInfo2(byte[] byRequest) {
		final List<BasicInformation.Pool> pools = m_BasicInformation.pools();
		return new SanRmiInputInterface() {
			protected void toByte() {
				long lQSPoolCapa = 0;
				long lQSVolCapa = 0;
				for (BasicInformation.Pool pool : pools) {
					if (BasicInformation.POOL_KIND_QS == pool.iKind) {
						lQSPoolCapa += pool.lCapa;
						for (BasicInformation.Ldev vvol : pool.vvols) {
							lQSVolCapa += vvol.lBlocks / 2;
						}
					}
				}
				setINT64(lQSPoolCapa / BasicInformation.KB_OF_MB);
				setINT64(0);
				setINT64(lQSVolCapa / BasicInformation.KB_OF_MB);
				setINT64(0);
				setINT(pools.size());
				for (BasicInformation.Pool pool : pools) {
					setUSHORT(pool.iId);
					setUCHAR(pool.iKind);
					setINT(pool.volumes.size());
					setINT64(pool.lCapa / BasicInformation.KB_OF_MB);
					setINT64(pool.lUsed / BasicInformation.KB_OF_MB);
					setINT64(BasicInformation.POOL_STATUS_NORMAL);
					setUSHORT(pool.iThreshold);
					setUSHORT(pool.iFixThreshold);
					setUSHORT(0);
					setINT64(pool.lCapa / PAGE_SIZE);
					setINT64((pool.lUsed + PAGE_SIZE - 1) / PAGE_SIZE);
					setINT64(PAGE_SIZE);
				}
			}
		};
	}

	/** The CLPR of the pool volumes of every pool (POOLgetPoolCLPRInfo_OUT): that of their parity group. */
	public SanRmiInputInterface POOLgetPoolCLPRInfo(byte[] byRequest) {
		final List<BasicInformation.Pool> pools = m_BasicInformation.pools();
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(pools.size());
				for (BasicInformation.Pool pool : pools) {
					setUSHORT(pool.iId);
					setINT(pool.volumes.size());
					for (BasicInformation.Ldev ldev : pool.volumes) {
						setUCHAR(ldev.iLdkc);
						setUCHAR(ldev.iCU);
						setUCHAR(ldev.iLdev);
						setUSHORT(m_BasicInformation.clpr(ldev));
					}
				}
			}
		};
	}

	/** Reserved pages of the LDEVs asked for (POOLgetAOUVolReservedPage_OUT): none is reserved. */
	public SanRmiInputInterface POOLgetAOUVolReservedPage(byte[] byRequest) {
		final List<int[]> keys = BasicInformation.readLdevs(byRequest, 0);
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(keys.size());
				for (int[] key : keys) {
					setUCHAR(key[0]);
					setUCHAR(key[1]);
					setUCHAR(key[2]);
					setINT64(0);
				}
			}
		};
	}

	/**
	 * Status and progress of the tier rebalance, relocation, shrink and zero-page reclaim of the LDEVs
	 * asked for (POOLgetAOUVolProgress_OUT): the stand-in carries out its pool changes at once, so none
	 * runs.
	 */
	public SanRmiInputInterface POOLgetAOUVolProgress(byte[] byRequest) {
		final List<int[]> keys = BasicInformation.readLdevs(byRequest, 0);
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(keys.size());
				for (int[] key : keys) {
					setUCHAR(key[0]);
					setUCHAR(key[1]);
					setUCHAR(key[2]);
					for (int i = 0; i < 8; i++) {
						setUSHORT(0);
					}
				}
			}
		};
	}

	// ---------------------------------------------------------------- program products

	/** Key state of the program products: none is installed. */
	public PPKgetKeyDetail getKeyDetail() {
		return new PPKgetKeyDetail();
	}

	// ---------------------------------------------------------------- key/value reads

	/** Names of the LDEVs of [ldev-nickname] (ldkc:cu:ldev name): Ldevs, each LdevId and Nickname. */
	public void MNTreadLdevNicknames(SanRequest request, SanResponse response) throws SanDataException {
		SanList ldevs = response.newList("Ldevs");
		for (String[] row : config().getRows("ldev-nickname")) {
			int[] key = BasicInformation.key(row[0]);
			SanObject ldev = ldevs.addObj();
			ldev.putInt("LdevId", key[0] << 16 | key[1] << 8 | key[2]);
			ldev.putString("Nickname", row.length > 1 ? row[1] : "");
		}
	}

	/** Names of the pools of [pool] as [pool-name] gives them (id name), "" when none: Pools, each PoolId and Name. */
	public void POOLreadPoolNames(SanRequest request, SanResponse response) throws SanDataException {
		SanList pools = response.newList("Pools");
		for (BasicInformation.Pool pool : m_BasicInformation.pools()) {
			String strName = "";
			for (String[] row : config().getRows("pool-name")) {
				if (Integer.parseInt(row[0]) == pool.iId && row.length > 1) {
					strName = row[1];
				}
			}
			SanObject name = pools.addObj();
			name.putInt("PoolId", pool.iId);
			name.putString("Name", strName);
		}
	}

	/**
	 * Maximum subscription of each pool of [pool] as area WebPools's [pool-setting] gives it (id MaxSubscription
	 * value; 65535, unlimited, when none), the pages of its virtual volumes, the emulation of its pool
	 * volumes (0 open, 1 mainframe), the bits of their parity groups' RAID levels and its reserved pages
	 * (the stand-in reserves none): Pools, each PoolId, MaxSubscription, AouUsedPages, EmulationType,
	 * RaidLevel and ReservedPages.
	 */
	public void POOLreadPools(SanRequest request, SanResponse response) throws SanDataException {
		SanList pools = response.newList("Pools");
		for (BasicInformation.Pool pool : m_BasicInformation.pools()) {
			int iSubscription = WebPools.MAX_SUBSCRIPTION;
			for (String[] row : config().getRows("pool-setting")) {
				if (Integer.parseInt(row[0]) == pool.iId && "MaxSubscription".equals(row[1])) {
					iSubscription = Integer.parseInt(row[2]);
				}
			}
			long lPages = 0;
			for (BasicInformation.Ldev vvol : pool.vvols) {
				lPages += (vvol.lBlocks / 2 + PAGE_SIZE - 1) / PAGE_SIZE;
			}
			int iRaidLevel = 0;
			for (BasicInformation.Ldev vol : pool.volumes) {
				String[] pg = m_BasicInformation.pgRow(vol.iFB4, vol.iPG);
				int iCode = pg == null ? 0 : m_BasicInformation.tableCode("RAIDLEVEL", 3, pg[3]);
				for (int[] bit : POOL_RAID_LEVEL_BITS) {
					iRaidLevel |= bit[0] == iCode ? bit[1] : 0;
				}
			}
			SanObject setting = pools.addObj();
			setting.putInt("PoolId", pool.iId);
			setting.putInt("MaxSubscription", iSubscription);
			setting.putLong("AouUsedPages", lPages);
			setting.putInt("EmulationType", pool.volumes.isEmpty() || BasicInformation.isOpen(pool.volumes.get(0)) ? 0 : 1);
			setting.putInt("RaidLevel", iRaidLevel);
			setting.putLong("ReservedPages", 0);
		}
	}

	/** Tiering policies of [tiering-policy] (id name tier1-max tier1-min tier3-max tier3-min): Policies. */
	public void POOLreadTieringPolicies(SanRequest request, SanResponse response) throws SanDataException {
		SanList policies = response.newList("Policies");
		for (String[] row : config().getRows("tiering-policy")) {
			SanObject policy = policies.addObj();
			policy.putInt("PolicyId", Integer.parseInt(row[0]));
			policy.putString("Name", row[1]);
			policy.putInt("Tier1Max", Integer.parseInt(row[2]));
			policy.putInt("Tier1Min", Integer.parseInt(row[3]));
			policy.putInt("Tier3Max", Integer.parseInt(row[4]));
			policy.putInt("Tier3Min", Integer.parseInt(row[5]));
		}
	}

	/** Monitoring of each pool of [pool]: none is monitored (ErrorCode: no monitor data) and no relocation runs: Pools. */
	public void POOLreadMonitorOperations(SanRequest request, SanResponse response) throws SanDataException {
		SanList pools = response.newList("Pools");
		for (BasicInformation.Pool pool : m_BasicInformation.pools()) {
			SanObject monitor = pools.addObj();
			monitor.putInt("PoolId", pool.iId);
			monitor.putLong("ErrorCode", 1);
			monitor.putInt("PerformanceMonitorState", 0);
			monitor.putInt("MonitorSideState", 0);
			monitor.putInt("TierRelocateStatus", 0);
			monitor.putInt("TierRelocateProgress", 0);
			monitor.putBoolean("Monitored", false);
		}
	}

	/** MP blades of [mp-blade] (dkc id name) by disk controller: Dkcs, each with MpBlades (Id, Name). */
	public void DKCreadMpBlades(SanRequest request, SanResponse response) throws SanDataException {
		TreeSet<Integer> dkcs = new TreeSet<Integer>();
		for (String[] row : config().getRows("mp-blade")) {
			dkcs.add(Integer.valueOf(row[0]));
		}
		SanList dkcList = response.newList("Dkcs");
		for (Integer dkc : dkcs) {
			SanList mpBlades = dkcList.addObj().newList("MpBlades");
			for (String[] row : config().getRows("mp-blade")) {
				if (Integer.parseInt(row[0]) == dkc.intValue()) {
					SanObject mpBlade = mpBlades.addObj();
					mpBlade.putInt("Id", Integer.parseInt(row[1]));
					mpBlade.putString("Name", row[2]);
				}
			}
		}
	}

	/**
	 * Encryption keys of area WebEncryptionKeys's sections: the generation policy ([enc-policy]), the keys of
	 * [enc-cek] and [enc-dek] (EncryptKey) and the KEK of [enc-kek] (EncryptKey, KeyKind, KeyUuid).
	 */
	public void ENCreadEncryptionKeys(SanRequest request, SanResponse response) throws SanDataException {
		response.putInt("EncKeyGenerationInfo", config().getIntValue("enc-policy", "policy"));
		for (String strKind : new String[] { "cek", "dek", "kek" }) {
			SanList keys = response.newList(Character.toUpperCase(strKind.charAt(0)) + strKind.substring(1) + "s");
			for (String[] row : config().getRows("enc-" + strKind)) {
				SanObject key = keys.addObj();
				key.putInt("EncryptKey", Integer.parseInt(row[0]));
				if (row.length > 2) {
					key.putInt("KeyKind", Integer.parseInt(row[1]));
					key.putString("KeyUuid", row[2]);
				}
			}
		}
	}
}
