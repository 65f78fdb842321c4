/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import lanvivan.common.Robj_interface_CVSgetLDEVFormatProgInfo;
import lanvivan.common.Robj_interface_CVSgetPreQuickFormatProgInfo;
import lanvivan.common.Robj_interface_DKCResultInfo;
import lanvivan.common.Robj_interface_DKCgetShreddingStatus;
import lanvivan.common.Robj_interface_RJSetGettingParamDevice;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLUSEInfoDetail;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPGInfoDetailEx;
import lanvivan.common.Robj_interface_RJiVDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiVDEVIndex;
import lanvivan.serverux.data.SetRmiException;
import lanvivan.serverux.dataimpl.AddCV;
import lanvivan.serverux.dataimpl.CSVInitCV;
import lanvivan.serverux.dataimpl.CSVMakeVolume;
import lanvivan.serverux.dataimpl.CVSgetLDEVFormatProgInfo;
import lanvivan.serverux.dataimpl.CVSgetPreQuickFormatProgInfo;
import lanvivan.serverux.dataimpl.DKCPGEncryptionData;
import lanvivan.serverux.dataimpl.DKCResultInfo;
import lanvivan.serverux.dataimpl.DKCgetShreddingStatus;
import lanvivan.serverux.dataimpl.DKCsetShreddingCancel;
import lanvivan.serverux.dataimpl.DKCsetShreddingDirection;
import lanvivan.serverux.dataimpl.DelCV;
import lanvivan.serverux.dataimpl.InitCV;
import lanvivan.serverux.dataimpl.MakeLUSE;
import lanvivan.serverux.dataimpl.MakeVolume;
import lanvivan.serverux.dataimpl.RJSetGettingParamDevice;
import lanvivan.serverux.dataimpl.RJiLUSEInfoDetail;
import lanvivan.serverux.dataimpl.RJiPGInfoDetail2;
import lanvivan.serverux.dataimpl.ReleaseLUSE;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;
import lanvivan.serverux.dataimpl.SetCVSOption;
import lanvivan.serverux.dataimpl.SetLDEVBlockade;
import lanvivan.serverux.dataimpl.SetLDEVFormat;
import lanvivan.serverux.dataimpl.SetLDEVFormatAll;
import lanvivan.serverux.dataimpl.SetLDEVRestore;
import lanvivan.serverux.dataimpl.SetPGEncryption;
import lanvivan.serverux.dataimpl.SetQuickFormat;
import lanvivan.serverux.dataimpl.SetSSID;
import standin.svp.SVPConfig;
import standin.svp.SVPSession;
import standin.svp.SVPStandIn;

/**
 * Area VolumeSize (LUSE and custom volume size): the LDEV, parity group, SSID and LDEV ID reads of the
 * two screens, and their changes carried out on the configuration: LUSE volumes are made and
 * released in [luse]; volumes are made and deleted in [ldev]; blockade, restore, format, quick
 * format and shredding change the status of [ldev-status] (a format, quick format or shredding
 * runs for a few seconds, and its progress is reported meanwhile); SSIDs are set in [ssid] and
 * encryption in [pg-encryption] (the sections of area WebModel). [pg-capacity] gives the capacity of a
 * parity group's VDEV.
 */
public class VolumeSize {

	/** Status of an LDEV (LUNMgetLDEVStatus): normal, blocked, formatting, quick formatting. */
	static final int STATUS_NORMAL = 1;

	static final int STATUS_BLOCKED = 2;

	static final int STATUS_FORMAT = 3;

	static final int STATUS_QUICK_FORMAT = 9;

	/** LDEV ID byte of an LDEV number in use, and of a free one (CVSgetLDEVIDInfo). */
	static final int LDEVID_USED = 0x00;

	static final int LDEVID_FREE = 0x01;

	/** The emulation type group of the open emulations (VolumeSize-e_typegroup.txt). */
	static final int OPEN_GROUP = 1;

	/** LDEVs of a CU. */
	static final int CU_LDEVS = 256;

	/** How long a format, quick format or shredding pass runs (ms). */
	static final long RUN_TIME = 4000;

	/** Shredding status: none ran, running, ended, cancelled; result of a pass: writing, done. */
	static final int SHRED_NONE = 0;

	static final int SHRED_RUNNING = 1;

	static final int SHRED_END = 11;

	static final int SHRED_CANCEL = 12;

	static final int SHRED_WRITING = 1;

	static final int SHRED_DONE = 2;

	/** Output result of a pass: no output volume, written to the output volumes. */
	static final int OUTPUT_NONE = 4;

	static final int OUTPUT_DONE = 2;

	private final SVPStandIn m_StandIn;

	/** The view of the configuration that area BasicInformation answers from. */
	private final BasicInformation m_BasicInformation;

	/** A running format, quick format and shredding: its LDEVs and start time. */
	private Run m_Format;

	private Run m_QuickFormat;

	private Run m_Shred;

	private int m_iShredStatus = SHRED_NONE;

	private int m_iShredPatterns;

	private boolean m_bShredOutput;

	/** A format, quick format or shredding of some LDEVs that ends with a status. */
	static class Run {
		List<int[]> ldevs = new ArrayList<int[]>();
		long lStart = System.currentTimeMillis();
		long lTime = RUN_TIME;
		int iEndStatus;

		int progress() {
			return (int) Math.min(100, (System.currentTimeMillis() - lStart) * 100 / lTime);
		}
	}

	public VolumeSize(SVPStandIn standIn) {
		m_StandIn = standIn;
		m_BasicInformation = new BasicInformation(standIn);
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	// ---------------------------------------------------------------- configuration

	private void addRow(String strSection, String strRow) {
		synchronized (config()) {
			List<String[]> rows = config().getRows(strSection);
			rows.add(strRow.split(" "));
			config().setRows(strSection, rows);
		}
	}

	/** Removes the rows of a section whose first columns are those of strKey. */
	private void removeRows(String strSection, String... strKey) {
		synchronized (config()) {
			List<String[]> rows = config().getRows(strSection);
			for (int i = rows.size() - 1; i >= 0; i--) {
				boolean bMatch = rows.get(i).length >= strKey.length;
				for (int j = 0; bMatch && j < strKey.length; j++) {
					bMatch = rows.get(i)[j].equals(strKey[j]);
				}
				if (bMatch) {
					rows.remove(i);
				}
			}
			config().setRows(strSection, rows);
		}
	}


	static String name(int iLdkc, int iCU, int iLdev) {
		return iLdkc + ":" + iCU + ":" + iLdev;
	}

	static String name(Robj_interface_RJiLDEVIndex index) {
		return name(index.getSLDKC(), index.getSCU(), index.getSLDEV());
	}

	static String name(BasicInformation.Ldev ldev) {
		return name(ldev.iLdkc, ldev.iCU, ldev.iLdev);
	}

	int status(BasicInformation.Ldev ldev) {
		String strStatus = config().getValue("ldev-status", name(ldev));
		return strStatus == null ? STATUS_NORMAL : Integer.parseInt(strStatus);
	}

	private void setStatus(String strLdev, int iStatus) {
		config().setValue("ldev-status", strLdev, String.valueOf(iStatus));
	}

	/** The capacity (512-byte blocks) of a parity group's VDEV: [pg-capacity], at least its LDEVs. */
	long capacity(int iFB4, int iPG) {
		long lUsed = 0;
		for (BasicInformation.Ldev ldev : m_BasicInformation.ldevs()) {
			if (ldev.iFB4 == iFB4 && ldev.iPG == iPG) {
				lUsed += ldev.lBlocks;
			}
		}
		for (String[] row : config().getRows("pg-capacity")) {
			if (Integer.parseInt(row[0]) == iFB4 && Integer.parseInt(row[1]) == iPG) {
				return Math.max(lUsed, Long.parseLong(row[2]));
			}
		}
		return lUsed;
	}

	/** The name of an emulation type code (EmulationID), or strDefault when the table has none. */
	String emulationName(int iCode, String strDefault) {
		for (String strName : new String[] { "OPEN-V", "OPEN-3", "OPEN-8", "OPEN-9", "OPEN-E", "OPEN-L" }) {
			if (m_BasicInformation.tableCode("EmulationID", 2, strName) == iCode && iCode != 0) {
				return strName;
			}
		}
		return strDefault;
	}

	/** The CUs of LDKC 0 that LDEVs can be made in: those of [cvs] cus, and those the LDEVs use. */
	List<int[]> cus() {
		TreeSet<Integer> set = new TreeSet<Integer>();
		String strCUs = config().getValue("cvs", "cus");
		for (int i = 0; strCUs != null && i < Integer.parseInt(strCUs); i++) {
			set.add(Integer.valueOf(i));
		}
		for (BasicInformation.Ldev ldev : m_BasicInformation.ldevs()) {
			set.add(Integer.valueOf(ldev.iLdkc << 8 | ldev.iCU));
		}
		List<int[]> cus = new ArrayList<int[]>();
		for (Integer cu : set) {
			cus.add(new int[] { cu.intValue() >> 8, cu.intValue() & 0xFF });
		}
		return cus;
	}

	// ---------------------------------------------------------------- typed reads

	/** The LDEVs of the VDEVs asked for: each parity group is one VDEV, 1 for a V-VOL group, else 0. */
	public Robj_interface_RJiLDEVIndex[] getLDEVIndex(Robj_interface_RJiVDEVIndex[] vdevs) {
		List<Robj_interface_RJiLDEVIndex> list = new ArrayList<Robj_interface_RJiLDEVIndex>();
		for (BasicInformation.Ldev ldev : m_BasicInformation.ldevs()) {
			for (Robj_interface_RJiVDEVIndex vdev : vdevs) {
				if (vdev.getIFB4() == ldev.iFB4 && vdev.getIPG() == ldev.iPG && vdev.getIVDEV() == BasicInformation.vdev(ldev.iFB4)) {
					RJiLDEVIndex index = new RJiLDEVIndex();
					index.setLDEVIndex((short) ldev.iLdkc, (short) ldev.iCU, (short) ldev.iLdev);
					list.add(index);
				}
			}
		}
		return list.toArray(new Robj_interface_RJiLDEVIndex[0]);
	}

	/** The VDEVs of the parity groups of the kinds asked for: the one VDEV of each, 1 for a V-VOL group, else 0. */
	public Robj_interface_RJiVDEVIndex[] getVDEVIndex(Robj_interface_RJSetGettingParamDevice param) {
		Robj_interface_RJiPGIndex[] pgs = m_BasicInformation.pgIndexes(((RJSetGettingParamDevice) param).getOptionBitInt());
		Robj_interface_RJiVDEVIndex[] vdevs = new Robj_interface_RJiVDEVIndex[pgs.length];
		for (int i = 0; i < pgs.length; i++) {
			RJiVDEVIndex vdev = new RJiVDEVIndex();
			vdev.setVDEVIndex(pgs[i].getIFB4(), pgs[i].getIPG(), BasicInformation.vdev(pgs[i].getIFB4()));
			vdevs[i] = vdev;
		}
		return vdevs;
	}

	/** The parity groups asked for with their RAID level, emulation, capacity and partitions. */
	public Robj_interface_RJiPGInfoDetailEx[] getPGInfoDetail(Robj_interface_RJiPGIndex[] pgs) {
		Robj_interface_RJiPGInfoDetailEx[] details = new Robj_interface_RJiPGInfoDetailEx[pgs.length];
		for (int i = 0; i < pgs.length; i++) {
			String[] row = m_BasicInformation.pgRow(pgs[i].getIFB4(), pgs[i].getIPG());
			RJiPGInfoDetail2 detail = new RJiPGInfoDetail2();
			detail.setPGIndex(pgs[i].getIFB4(), pgs[i].getIPG());
			detail.iRaidLevel = row == null ? 0 : m_BasicInformation.tableCode("RAIDLEVEL", 3, row[3]);
			detail.iBaseEmulationType = row == null ? 0 : m_BasicInformation.tableCode("EmulationID", 2, row[4]);
			detail.sCLPR = (short) (row == null ? 0 : Integer.parseInt(row[2]));
			detail.lPGLBASize = capacity(pgs[i].getIFB4(), pgs[i].getIPG());
			detail.sPDEVCount = 4;
			detail.lPDEVSize = detail.lPGLBASize / 4;
			detail.strHDDType = "SAS";
			detail.byProtectionLevel = 0;
			details[i] = detail;
		}
		return details;
	}

	/** The LUSE volumes whose head is asked for, with their member LDEVs, head first. */
	public Robj_interface_RJiLUSEInfoDetail[] getLUSEInfoDetail(Robj_interface_RJiLDEVIndex[] ldevs) {
		List<Robj_interface_RJiLUSEInfoDetail> list = new ArrayList<Robj_interface_RJiLUSEInfoDetail>();
		for (Robj_interface_RJiLDEVIndex index : ldevs) {
			for (List<int[]> members : m_BasicInformation.luses()) {
				int[] head = members.get(0);
				if (head[0] == index.getSLDKC() && head[1] == index.getSCU() && head[2] == index.getSLDEV()) {
					RJiLUSEInfoDetail detail = new RJiLUSEInfoDetail();
					detail.sLUSECount = (short) members.size();
					detail.objLUSEIndex = new Robj_interface_RJiLDEVIndex[members.size()];
					for (int i = 0; i < members.size(); i++) {
						RJiLDEVIndex member = new RJiLDEVIndex();
						member.setLDEVIndex((short) members.get(i)[0], (short) members.get(i)[1], (short) members.get(i)[2]);
						detail.objLUSEIndex[i] = member;
					}
					list.add(detail);
				}
			}
		}
		return list.toArray(new Robj_interface_RJiLUSEInfoDetail[0]);
	}

	/** The storage system's emulation family, which picks the client's e_typerestrict table (1: H, 2: A, 3: D). */
	public int getBaseEmulationType() {
		return Integer.parseInt(config().getValue("cvs", "emulation-family"));
	}

	/** Progress of the last CVS change: changes are carried out at once, so it has ended. */
	public int getProgInfo() {
		return 100;
	}

	/** Ends a run that has had its time: its LDEVs take their end status. */
	private synchronized Run ended(Run run) {
		if (run != null && run.progress() >= 100) {
			for (int[] key : run.ldevs) {
				setStatus(name(key[0], key[1], key[2]), run.iEndStatus);
			}
			return null;
		}
		return run;
	}

	public synchronized Robj_interface_CVSgetLDEVFormatProgInfo getLDEVFormatProgInfo() {
		m_Format = ended(m_Format);
		CVSgetLDEVFormatProgInfo info = new CVSgetLDEVFormatProgInfo();
		info.nFormatFlag = m_Format == null ? 0 : 1;
		info.nProg = m_Format == null ? 100 : m_Format.progress();
		return info;
	}

	public synchronized Robj_interface_CVSgetPreQuickFormatProgInfo getPreQuickFormatProgInfo() {
		m_QuickFormat = ended(m_QuickFormat);
		CVSgetPreQuickFormatProgInfo info = new CVSgetPreQuickFormatProgInfo();
		info.iQFormatFlag = m_QuickFormat == null ? 0 : 1;
		info.iProg = m_QuickFormat == null ? 100 : m_QuickFormat.progress();
		return info;
	}

	/** The shredding's status: one pass a pattern, each done when its share of the time has passed. */
	public synchronized Robj_interface_DKCgetShreddingStatus[] getShreddingStatus(int iKind) {
		Run run = m_Shred;
		if (m_iShredStatus == SHRED_RUNNING && (m_Shred = ended(m_Shred)) == null) {
			m_iShredStatus = SHRED_END;
		}
		DKCgetShreddingStatus status = new DKCgetShreddingStatus();
		status.nStatus = m_iShredStatus;
		status.nProcMax = m_iShredPatterns;
		int iPercent = m_iShredStatus == SHRED_RUNNING ? run.progress() : 100;
		status.nProcNum = m_iShredPatterns * iPercent / 100;
		status.objResultInfo = new Robj_interface_DKCResultInfo[m_iShredPatterns];
		for (int i = 0; i < m_iShredPatterns; i++) {
			DKCResultInfo result = new DKCResultInfo();
			boolean bDone = i < status.nProcNum || m_iShredStatus == SHRED_END;
			result.nShreddingResult = bDone ? SHRED_DONE : SHRED_WRITING;
			result.nOutputResult = !bDone ? 0 : m_bShredOutput ? OUTPUT_DONE : OUTPUT_NONE;
			result.nPercent = bDone ? 100 : 0;
			status.objResultInfo[i] = result;
		}
		return new Robj_interface_DKCgetShreddingStatus[] { status };
	}

	// ---------------------------------------------------------------- getDataInf functions

	private static SanRmiInputInterface pgList(final List<int[]> pgs, final boolean bWithPGs, final List<Integer> values) {
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(pgs.size());
				for (int i = 0; i < pgs.size(); i++) {
					setINT(pgs.get(i)[0]);
					setINT(pgs.get(i)[1]);
					if (values != null) {
						setINT(values.get(i).intValue());
					}
					if (bWithPGs) {
						setINT(0);
					}
				}
			}
		};
	}

	/** Every parity group with its CLPR, concatenated with no other (DKCgetAllPGNumber_OUT). */
	public SanRmiInputInterface DKCgetAllPGNumber(byte[] byRequest) {
		List<int[]> pgs = m_BasicInformation.pgs();
		List<Integer> clprs = new ArrayList<Integer>();
		for (int[] pg : pgs) {
			String[] row = m_BasicInformation.pgRow(pg[0], pg[1]);
			clprs.add(Integer.valueOf(row == null ? 0 : Integer.parseInt(row[2])));
		}
		return pgList(pgs, true, clprs);
	}

	/**
	 * The LDEV IDs of the CUs LDEVs can be made in (CVSgetLDEVIDInfo_OUT): per LDEV number "in
	 * use" or "free", and the emulation type group of the open emulations for the ones in use.
	 */
	public SanRmiInputInterface CVSgetLDEVIDInfo(byte[] byRequest) {
		final List<int[]> cus = cus();
		final List<BasicInformation.Ldev> ldevs = m_BasicInformation.ldevs();
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(cus.size());
				for (int[] cu : cus) {
					setUCHAR(cu[0]);
					setUCHAR(cu[1]);
					setINT(CU_LDEVS);
					for (int i = 0; i < CU_LDEVS; i++) {
						boolean bUsed = false;
						for (BasicInformation.Ldev ldev : ldevs) {
							bUsed |= ldev.is(new int[] { cu[0], cu[1], i });
						}
						setUCHAR(bUsed ? LDEVID_USED : LDEVID_FREE);
						setUCHAR(bUsed ? OPEN_GROUP : 0);
					}
				}
			}
		};
	}

	/** The volumes a VDEV is made of when initialized: its LDEVs as they are now (CVSgetDVInfo_OUT). */
	public SanRmiInputInterface CVSgetDVInfo(byte[] byRequest) {
		final List<int[]> vdevs = new ArrayList<int[]>();
		new SanRmiOutputInterface() {
			protected void toObject() {
				int iCount = getINTtoInt();
				for (int i = 0; i < iCount; i++) {
					vdevs.add(new int[] { getINTtoInt(), getINTtoInt(), getINTtoInt() });
				}
			}
		}.toObject(byRequest);
		final List<BasicInformation.Ldev> ldevs = m_BasicInformation.ldevs();
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(vdevs.size());
				for (int[] vdev : vdevs) {
					List<BasicInformation.Ldev> volumes = new ArrayList<BasicInformation.Ldev>();
					for (BasicInformation.Ldev ldev : ldevs) {
						if (ldev.iFB4 == vdev[0] && ldev.iPG == vdev[1] && vdev[2] == 0) {
							volumes.add(ldev);
						}
					}
					setINT(vdev[0]);
					setINT(vdev[1]);
					setINT(vdev[2]);
					setINT(volumes.size());
					for (BasicInformation.Ldev ldev : volumes) {
						setINT(m_BasicInformation.emulationCode(ldev));
						setINT64(ldev.lBlocks);
					}
				}
			}
		};
	}

	/**
	 * The pool relation of each LDEV asked for (POOLgetAOUVolRelation_OUT): its pool, threshold
	 * (as POOLgetAOUVolRelationEx gives it), capacity and use (KB); an LDEV that is no virtual
	 * volume has pool 0xFFFF.
	 */
	public SanRmiInputInterface POOLgetAOUVolRelation(byte[] byRequest) {
		final List<int[]> keys = BasicInformation.readLdevs(byRequest, 0);
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(keys.size());
				for (int[] key : keys) {
					BasicInformation.Ldev ldev = m_BasicInformation.ldev(key);
					String[] vvol = ldev == null ? null : m_BasicInformation.vvolRow(ldev);
					BasicInformation.Pool pool = vvol == null ? null : m_BasicInformation.pool(Integer.parseInt(vvol[1]));
					setUCHAR(key[0]);
					setUCHAR(key[1]);
					setUCHAR(key[2]);
					setUSHORT(pool == null ? 0xFFFF : pool.iId);
					setUSHORT(pool == null ? 0 : m_BasicInformation.vvolThreshold(ldev, pool));
					setINT64(vvol == null ? 0 : ldev.lBlocks / 2);
					setINT64(vvol == null ? 0 : Long.parseLong(vvol[2]) / 2);
				}
			}
		};
	}

	/** Whether a quick format runs, and its progress: a flag and a percentage (INT each). */
	public SanRmiInputInterface CVSgetQuickFormatProgInfo(byte[] byRequest) {
		final Robj_interface_CVSgetPreQuickFormatProgInfo info = getPreQuickFormatProgInfo();
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(info.getIQFormatFlag());
				setINT(info.getIProg());
			}
		};
	}

	// ---------------------------------------------------------------- changes

	private static SetRmiException refused() {
		return new SetRmiException(SVPSession.ERR_CODE, SVPSession.ERR_REFUSED);
	}

	/**
	 * Makes a LUSE volume of the LDEVs; a LUSE volume that one of them belongs to is taken in with
	 * all its LDEVs. The LDEVs are kept in number order, the first being the head.
	 */
	public void apply(MakeLUSE change) throws SetRmiException {
		TreeSet<Integer> members = new TreeSet<Integer>();
		for (Robj_interface_RJiLDEVIndex ldev : change.getObjLUSEIndex()) {
			if (m_BasicInformation.ldev(new int[] { ldev.getSLDKC(), ldev.getSCU(), ldev.getSLDEV() }) == null) {
				throw refused();
			}
			members.add(Integer.valueOf(ldev.getSLDKC() << 16 | ldev.getSCU() << 8 | ldev.getSLDEV()));
			for (List<int[]> luse : m_BasicInformation.luses()) {
				for (int[] member : luse) {
					if (member[0] == ldev.getSLDKC() && member[1] == ldev.getSCU() && member[2] == ldev.getSLDEV()) {
						for (int[] key : luse) {
							members.add(Integer.valueOf(key[0] << 16 | key[1] << 8 | key[2]));
						}
						removeRows("luse", name(luse.get(0)[0], luse.get(0)[1], luse.get(0)[2]));
					}
				}
			}
		}
		if (members.size() < 2) {
			throw refused();
		}
		StringBuilder sb = new StringBuilder();
		for (Integer member : members) {
			int i = member.intValue();
			sb.append(sb.length() == 0 ? "" : " ").append(name(i >> 16, i >> 8 & 0xFF, i & 0xFF));
		}
		addRow("luse", sb.toString());
	}

	/** Releases the LUSE volume whose head is the LDEV. */
	public void apply(ReleaseLUSE change) {
		removeRows("luse", name(change.sLDKC, change.sCU, change.sLDEV));
	}

	/** Makes LDEVs in the free space of a VDEV. */
	public void apply(AddCV change) throws SetRmiException {
		long lFree = capacity(change.getIFB4(), change.getIPG());
		for (BasicInformation.Ldev ldev : m_BasicInformation.ldevs()) {
			if (ldev.iFB4 == change.getIFB4() && ldev.iPG == change.getIPG()) {
				lFree -= ldev.lBlocks;
			}
		}
		CSVMakeVolume[] makes = new CSVMakeVolume[change.objLDEVIndex.length];
		for (int i = 0; i < makes.length; i++) {
			makes[i] = (CSVMakeVolume) change.objLDEVIndex[i];
		}
		makeVolumes(change.getIFB4(), change.getIPG(), change.getIVDEV(), makes, lFree);
	}

	/** Makes a VDEV anew of the LDEVs given. */
	public void apply(MakeVolume change) throws SetRmiException {
		deleteVolumes(change.getIFB4(), change.getIPG(), change.getIVDEV());
		makeVolumes(change.getIFB4(), change.getIPG(), change.getIVDEV(), change.objLDEVIndex,
				capacity(change.getIFB4(), change.getIPG()));
	}

	/** Makes a VDEV anew as it was defined (CVSgetDVInfo), numbering its volumes as given. */
	public void apply(InitCV change) throws SetRmiException {
		List<BasicInformation.Ldev> volumes = new ArrayList<BasicInformation.Ldev>();
		for (BasicInformation.Ldev ldev : m_BasicInformation.ldevs()) {
			if (ldev.iFB4 == change.getIFB4() && ldev.iPG == change.getIPG()) {
				volumes.add(ldev);
			}
		}
		CSVMakeVolume[] makes = new CSVMakeVolume[change.objLDEVIndex.length];
		for (int i = 0; i < makes.length; i++) {
			CSVInitCV init = change.objLDEVIndex[i];
			makes[i] = new CSVMakeVolume();
			makes[i].setLDEVIndex(init.getSLDKC(), init.getSCU(), init.getSLDEV());
			makes[i].iEmulationType = i < volumes.size() ? m_BasicInformation.emulationCode(volumes.get(i)) : 0;
			makes[i].lUserSize = i < volumes.size() ? volumes.get(i).lBlocks : 0;
			makes[i].bySizeUnit = 1;
		}
		deleteVolumes(change.getIFB4(), change.getIPG(), change.getIVDEV());
		makeVolumes(change.getIFB4(), change.getIPG(), change.getIVDEV(), makes, capacity(change.getIFB4(), change.getIPG()));
	}

	/** Deletes LDEVs, leaving their space free; an LDEV that cannot be deleted is refused. */
	public void apply(DelCV change) throws SetRmiException {
		for (RJiLDEVIndex index : change.objLDEVIndex) {
			BasicInformation.Ldev ldev = m_BasicInformation.ldev(new int[] { index.getSLDKC(), index.getSCU(), index.getSLDEV() });
			if (ldev == null || !deletable(ldev)) {
				throw refused();
			}
		}
		for (RJiLDEVIndex index : change.objLDEVIndex) {
			deleteVolume(index.getSLDKC(), index.getSCU(), index.getSLDEV());
		}
	}

	/** An LDEV can be deleted when it has no LU path and is in no LUSE volume and no pool. */
	private boolean deletable(BasicInformation.Ldev ldev) {
		return m_BasicInformation.luPathCount(ldev) == 0 && m_BasicInformation.luseCount(ldev) == 1 && m_BasicInformation.pool(ldev) < 0;
	}

	private void deleteVolume(int iLdkc, int iCU, int iLdev) {
		removeRows("ldev", String.valueOf(iLdkc), String.valueOf(iCU), String.valueOf(iLdev));
		removeRows("ldev-status", name(iLdkc, iCU, iLdev));
	}

	private void deleteVolumes(int iFB4, int iPG, int iVDEV) throws SetRmiException {
		for (BasicInformation.Ldev ldev : m_BasicInformation.ldevs()) {
			if (ldev.iFB4 == iFB4 && ldev.iPG == iPG && iVDEV == 0) {
				if (!deletable(ldev)) {
					throw refused();
				}
			}
		}
		for (BasicInformation.Ldev ldev : m_BasicInformation.ldevs()) {
			if (ldev.iFB4 == iFB4 && ldev.iPG == iPG && iVDEV == 0) {
				deleteVolume(ldev.iLdkc, ldev.iCU, ldev.iLdev);
			}
		}
	}

	/**
	 * Adds the LDEVs to a VDEV: sizes in 512-byte blocks (unit 1) or KB (unit 0), within lFree;
	 * an LDEV number in use, or more than the free space, is refused.
	 */
	private void makeVolumes(int iFB4, int iPG, int iVDEV, CSVMakeVolume[] makes, long lFree) throws SetRmiException {
		String[] pg = m_BasicInformation.pgRow(iFB4, iPG);
		long lTotal = 0;
		for (CSVMakeVolume make : makes) {
			if (iVDEV != 0 || m_BasicInformation.ldev(new int[] { make.getSLDKC(), make.getSCU(), make.getSLDEV() }) != null) {
				throw refused();
			}
			lTotal += blocks(make);
		}
		if (lTotal > lFree) {
			throw refused();
		}
		for (CSVMakeVolume make : makes) {
			addRow("ldev", make.getSLDKC() + " " + make.getSCU() + " " + make.getSLDEV() + " " + iFB4 + " " + iPG + " "
					+ blocks(make) + " " + emulationName(make.iEmulationType, pg == null ? "OPEN-V" : pg[4]));
		}
	}

	private static long blocks(CSVMakeVolume make) {
		return make.bySizeUnit == 1 ? make.lUserSize : make.lUserSize * 2;
	}

	/** The LDEVs of a change, each of which must exist. */
	private List<int[]> existing(Robj_interface_RJiLDEVIndex[] ldevs) throws SetRmiException {
		List<int[]> keys = new ArrayList<int[]>();
		for (Robj_interface_RJiLDEVIndex index : ldevs) {
			int[] key = new int[] { index.getSLDKC(), index.getSCU(), index.getSLDEV() };
			if (m_BasicInformation.ldev(key) == null) {
				throw refused();
			}
			keys.add(key);
		}
		return keys;
	}

	/** The LDEVs of the parity groups of a change. */
	private List<int[]> ldevsOf(Robj_interface_RJiPGIndex[] pgs) {
		List<int[]> keys = new ArrayList<int[]>();
		for (BasicInformation.Ldev ldev : m_BasicInformation.ldevs()) {
			for (Robj_interface_RJiPGIndex pg : pgs) {
				if (pg.getIFB4() == ldev.iFB4 && pg.getIPG() == ldev.iPG) {
					keys.add(new int[] { ldev.iLdkc, ldev.iCU, ldev.iLdev });
				}
			}
		}
		return keys;
	}

	private void setStatus(List<int[]> keys, int iStatus) {
		for (int[] key : keys) {
			setStatus(name(key[0], key[1], key[2]), iStatus);
		}
	}

	/** Starts a format of blocked LDEVs: they are formatting until it ends, then normal (instruction 2: blocked). */
	private synchronized void format(List<int[]> keys, int iEndStatus) throws SetRmiException {
		for (int[] key : keys) {
			if (status(m_BasicInformation.ldev(key)) != STATUS_BLOCKED) {
				throw refused();
			}
		}
		setStatus(keys, STATUS_FORMAT);
		m_Format = new Run();
		m_Format.ldevs = keys;
		m_Format.iEndStatus = iEndStatus;
	}

	public void apply(SetLDEVFormat change) throws SetRmiException {
		format(existing(change.objLDEVIndex), change.iInstruct == 2 ? STATUS_BLOCKED : STATUS_NORMAL);
	}

	/** Format (2, 7), blockade (5) or restore (6) of whole parity groups; 3 stops a format. */
	public synchronized void apply(SetLDEVFormatAll change) throws SetRmiException {
		List<int[]> keys = ldevsOf(change.objPGIndex);
		switch (change.iInstruct) {
		case 2:
		case 7:
			setStatus(keys, STATUS_BLOCKED);
			format(keys, STATUS_NORMAL);
			break;
		case 5:
			setStatus(keys, STATUS_BLOCKED);
			break;
		case 6:
			setStatus(keys, STATUS_NORMAL);
			break;
		case 3:
			if (m_Format != null) {
				setStatus(m_Format.ldevs, STATUS_BLOCKED);
				m_Format = null;
			}
			break;
		default:
			throw refused();
		}
	}

	/** Starts a quick format of blocked LDEVs; they can be used at once, and are normal when it ends. */
	public synchronized void apply(SetQuickFormat change) throws SetRmiException {
		List<int[]> keys = existing(change.objLDEVIndex);
		for (int[] key : keys) {
			if (status(m_BasicInformation.ldev(key)) != STATUS_BLOCKED) {
				throw refused();
			}
		}
		setStatus(keys, STATUS_QUICK_FORMAT);
		m_QuickFormat = new Run();
		m_QuickFormat.ldevs = keys;
		m_QuickFormat.iEndStatus = STATUS_NORMAL;
	}

	public void apply(SetLDEVBlockade change) throws SetRmiException {
		setStatus(existing(change.objLDEVIndex), STATUS_BLOCKED);
	}

	public void apply(SetLDEVRestore change) throws SetRmiException {
		setStatus(existing(change.objLDEVIndex), STATUS_NORMAL);
	}

	/**
	 * Sets the SSID of the boundary of LDEVs that the LDEV starts ([ssid] of area WebModel: ldkc cu
	 * start-ldev end-ldev ssid); an SSID that another boundary has is refused.
	 */
	public void apply(SetSSID change) throws SetRmiException {
		int iStart = change.sLDEV / WebModel.SSID_BOUNDARY * WebModel.SSID_BOUNDARY;
		if (change.iSetSubsystemID <= 0 || change.iSetSubsystemID > 0xFFFE) {
			throw refused();
		}
		for (String[] row : config().getRows("ssid")) {
			boolean bSame = Integer.parseInt(row[0]) == change.sLDKC && Integer.parseInt(row[1]) == change.sCU
					&& Integer.parseInt(row[2]) == iStart;
			if (!bSame && Integer.decode(row[4]).intValue() == change.iSetSubsystemID) {
				throw refused();
			}
		}
		removeRows("ssid", String.valueOf(change.sLDKC), String.valueOf(change.sCU), String.valueOf(iStart));
		addRow("ssid", change.sLDKC + " " + change.sCU + " " + iStart + " " + (iStart + WebModel.SSID_BOUNDARY - 1) + " "
				+ String.format("0x%04X", Integer.valueOf(change.iSetSubsystemID)));
	}

	/** The CVS option of the changes (bit 0: quick format after making the volumes). */
	public void apply(SetCVSOption change) {
		config().setValue("cvs", "option", String.valueOf(change.iOption));
	}

	/** Sets the encryption of parity groups ([pg-encryption] of area WebModel: fb4 pg of each encrypted group). */
	public void apply(SetPGEncryption change) {
		for (DKCPGEncryptionData pg : change.objPGData) {
			removeRows("pg-encryption", String.valueOf(pg.getIFB4()), String.valueOf(pg.getIPG()));
			if (pg.byEncryptFlg == 1) {
				addRow("pg-encryption", pg.getIFB4() + " " + pg.getIPG());
			}
		}
	}

	/** Starts a shredding of blocked LDEVs, one pass a pattern; they stay blocked. */
	public synchronized void apply(DKCsetShreddingDirection change) throws SetRmiException {
		List<int[]> keys = new ArrayList<int[]>();
		for (Object ldev : change.alLDEV) {
			keys.add(new int[] { ((RJiLDEVIndex) ldev).getSLDKC(), ((RJiLDEVIndex) ldev).getSCU(), ((RJiLDEVIndex) ldev).getSLDEV() });
		}
		for (int[] key : keys) {
			if (m_BasicInformation.ldev(key) == null || status(m_BasicInformation.ldev(key)) != STATUS_BLOCKED) {
				throw refused();
			}
		}
		if (change.alPattern.isEmpty()) {
			throw refused();
		}
		m_Shred = new Run();
		m_Shred.ldevs = keys;
		m_Shred.lTime = RUN_TIME * change.alPattern.size();
		m_Shred.iEndStatus = STATUS_BLOCKED;
		m_iShredPatterns = change.alPattern.size();
		m_bShredOutput = !change.alOutputLDEV.isEmpty();
		m_iShredStatus = SHRED_RUNNING;
	}

	/** Cancels the running shredding. */
	public synchronized void apply(DKCsetShreddingCancel change) {
		if (m_iShredStatus == SHRED_RUNNING) {
			m_Shred = null;
			m_iShredStatus = SHRED_CANCEL;
		}
	}
}
