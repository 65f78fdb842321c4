/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serversx.data.PPKget1PPInfoPr;
import lanvivan.serversx.data.PPKset1PPcapa;
import lanvivan.serversx.data.PPKsetCapaClass;
import lanvivan.serversx.data.SetPPKCapacity;
import lanvivan.serverux.data.CMNSVPFile;
import lanvivan.serverux.data.FTFileData;
import lanvivan.serverux.data.SANRmiException;
import lanvivan.serverux.data.SetFTApplyResult;
import lanvivan.serverux.data.SetFTApplyTarget;
import lanvivan.serverux.data.SetRmiException;
import lanvivan.serverux.dataimpl.PPKPPInfoDataClassUx;
import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.serverux.dataimpl.PPKgetKeyBasic;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.serverux.dataimpl.PPKgetKeyDetailPartial;
import lanvivan.serverux.dataimpl.PPKgetKeyLicenseExPartial;
import lanvivan.serverux.dataimpl.PPKretFile;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SetEncryptionKeyBackup_IN;
import lanvivan.serverux.dataimpl.SetEncryptionKeyBackup_OUT;
import lanvivan.serverux.dataimpl.SetEncryptionKeyRestore;
import lanvivan.serverux.dataimpl.SetPPInstallChk;
import lanvivan.serverux.dataimpl.SetPPKFileInstall;
import standin.svp.SVPConfig;
import standin.svp.SVPSession;
import standin.svp.SVPStandIn;

/**
 * Area ProductKeys (program product keys, licensed capacity per storage partition, encryption keys,
 * spreadsheet transfer).
 * <p>
 * Program products: the products of [pp] are known and none is installed, so no capacity is
 * licensed; every key check (key code, key file, available keys) is refused, as a licence server
 * refuses keys it did not issue. A key file sent (CMNSVPFile) is kept, then refused. A capacity
 * given to a partition must fit in the product's licensed capacity, which is none.
 * <p>
 * Encryption keys ([enc-key]): a backup returns the key state with the hash of its password and
 * counts up the backups; a restore takes back only a backup of this storage system made with the
 * same password.
 * <p>
 * Spreadsheet: the LUN function (kind 0) exports the host groups and LU paths as sheets (a line
 * "TAG,name", then one comma-separated row a line); an uploaded file is checked row by row, the
 * check (TAG and ERR lines) is downloaded by the client, and applying a file without errors sets
 * the host group names and replaces the LU paths.
 */
public class ProductKeys {

	/** Account types of a product (PPKget1PPInfo.nAccountType): all LDEVs, mainframe, open. */
	static final int ACCOUNT_ALL = 1;

	static final int ACCOUNT_MF = 2;

	static final int ACCOUNT_OPEN = 3;

	/** PPKget1PPInfo.nStatus of a product that is not installed. */
	static final int STATUS_NOT_INSTALLED = 2;

	/** Unlimited capacity (PPKPPInfoDataClassUx.nPPCapa, PPKget1PPInfo.nPermitVol). */
	static final int UNLIMITED = -1;

	/** Spreadsheet function of the LUN settings. */
	static final int KIND_LUNM = 0;

	private static final String BACKUP_HEAD = "ENCKEYBACKUP";

	private final SVPStandIn m_StandIn;

	/** Capacity (GB) given to each product in each partition: "slpr ppid" to capacity. */
	private final Map<String, Integer> m_Capacity = new LinkedHashMap<String, Integer>();

	/** The files sent to the service processor: "id name" to text. */
	private final Map<String, String> m_Files = new LinkedHashMap<String, String>();

	/** The spreadsheet file uploaded and not yet applied or cleared, its kind and its check. */
	private List<String> m_Upload;

	private int m_iUploadKind;

	private List<String> m_Check = new ArrayList<String>();

	private boolean m_bUploadOK;

	public ProductKeys(SVPStandIn standIn) {
		m_StandIn = standIn;
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	private static SANRmiException refused() {
		return new SANRmiException(SVPSession.ERR_CODE, SVPSession.ERR_REFUSED);
	}

	private static SetRmiException refusedSet() {
		return new SetRmiException(SVPSession.ERR_CODE, SVPSession.ERR_REFUSED);
	}

	// capacities

	/** Capacity (GB) of the LDEVs of a partition (all when iSlpr is -1) that a product counts. */
	long usedCapacity(int iAccountType, int iSlpr) {
		long lBlocks = 0;
		for (String[] ldev : config().getRows("ldev")) {
			boolean bOpen = ldev[6].startsWith("OPEN");
			if ((iAccountType == ACCOUNT_MF && bOpen) || (iAccountType == ACCOUNT_OPEN && !bOpen)) {
				continue;
			}
			if (iSlpr == -1 || slprOf(ldev[3], ldev[4]) == iSlpr) {
				lBlocks += Long.parseLong(ldev[5]);
			}
		}
		return lBlocks * 512 / (1024L * 1024 * 1024);
	}

	/** The partition of a parity group's cache partition; 0 when either is not listed. */
	private int slprOf(String strFb4, String strPg) {
		int iClpr = 0;
		for (String[] pg : config().getRows("pg")) {
			if (pg[0].equals(strFb4) && pg[1].equals(strPg)) {
				iClpr = Integer.parseInt(pg[2]);
			}
		}
		for (String[] clpr : config().getRows("clpr")) {
			if (Integer.parseInt(clpr[0]) == iClpr) {
				return Integer.parseInt(clpr[1]);
			}
		}
		return 0;
	}

	private List<Integer> slprs() {
		List<Integer> slprs = new ArrayList<Integer>();
		for (String[] row : config().getRows("slpr")) {
			slprs.add(Integer.valueOf(row[0]));
		}
		if (slprs.isEmpty()) {
			slprs.add(Integer.valueOf(0));
		}
		return slprs;
	}

	// program products: none installed

	public PPKgetKeyBasic getKeyBasic() {
		PPKgetKeyBasic basic = new PPKgetKeyBasic();
		basic.lLDEVSize = usedCapacity(ACCOUNT_ALL, -1);
		basic.lOpenSize = usedCapacity(ACCOUNT_OPEN, -1);
		basic.lMFSize = usedCapacity(ACCOUNT_MF, -1);
		basic.nChangeMethodFlag = 1;
		return basic;
	}

	/** The products of [pp] (ppid account-type name), none installed and nothing licensed. */
	public PPKgetKeyDetail getKeyDetail() {
		List<String[]> rows = config().getRows("pp");
		PPKgetKeyDetail detail = new PPKgetKeyDetail();
		detail.nNumOf1PPInfo = rows.size();
		detail.ppkget1ppinfo = new PPKget1PPInfo[rows.size()];
		for (int i = 0; i < rows.size(); i++) {
			String[] row = rows.get(i);
			PPKget1PPInfo info = new PPKget1PPInfo();
			info.strPPID = row[0];
			info.nAccountType = Integer.parseInt(row[1]);
			info.strPPName = row[2];
			info.strLicenseType = "";
			info.strReserve = "";
			info.strRelPpName = "";
			info.nStatus = STATUS_NOT_INSTALLED;
			info.nSN = config().getIntValue("subsystem", "serial");
			info.lUsedCapa = usedCapacity(info.nAccountType, -1);
			detail.ppkget1ppinfo[i] = info;
		}
		return detail;
	}

	public PPKgetKeyDetail getKeyInstallResult(SetPPInstallChk check) throws SANRmiException {
		System.out.println("[SVP stand-in] key check (action " + check.nAction + ") refused: no key is issued");
		throw refused();
	}

	public PPKgetKeyDetail getKeyAvailableResult(PPKgetKeyDetail detail) throws SANRmiException {
		System.out.println("[SVP stand-in] available key check refused: no key is issued");
		throw refused();
	}

	public PPKretFile getKeyFileResult(SetPPKFileInstall install) throws SANRmiException {
		String strText = null;
		for (Map.Entry<String, String> file : m_Files.entrySet()) {
			if (file.getKey().endsWith(" " + install.strFileName)) {
				strText = file.getValue();
			}
		}
		System.out.println("[SVP stand-in] key file " + install.strFileName
				+ (strText == null ? " not received" : " (" + strText.length() + " characters)") + " refused");
		throw refused();
	}

	/** A file sent to the service processor: Sequence 2 deletes it, any other keeps its text. */
	public void apply(CMNSVPFile file) {
		String strKey = file.FileID + " " + file.FileName;
		if (file.Sequence == 2) {
			m_Files.remove(strKey);
		} else {
			m_Files.put(strKey, file.Text == null ? "" : file.Text);
		}
	}

	/** A backup of the configuration (a copy of its file), written to the output. */
	public void getConfcpyBackupExec(String strTitle) {
		System.out.println("[SVP stand-in] configuration backup (" + strTitle + ")");
	}

	// licensed capacity per storage partition

	public PPKgetKeyDetailPartial[] getKeyDetailPartial() {
		PPKgetKeyDetail detail = getKeyDetail();
		List<Integer> slprs = slprs();
		PPKgetKeyDetailPartial[] partials = new PPKgetKeyDetailPartial[slprs.size()];
		for (int i = 0; i < partials.length; i++) {
			int iSlpr = slprs.get(i).intValue();
			partials[i] = new PPKgetKeyDetailPartial();
			partials[i].nSLPR = iSlpr;
			partials[i].nNumOf1PPInfo = detail.nNumOf1PPInfo;
			partials[i].ppkget1ppinfopr = new PPKget1PPInfoPr[detail.nNumOf1PPInfo];
			for (int j = 0; j < detail.nNumOf1PPInfo; j++) {
				PPKget1PPInfo info = detail.ppkget1ppinfo[j];
				PPKget1PPInfoPr pr = new PPKget1PPInfoPr();
				pr.strPPID = info.strPPID;
				pr.strPPName = info.strPPName;
				pr.strLicenseType = info.strLicenseType;
				pr.nStatus = info.nStatus;
				pr.nAccountType = info.nAccountType;
				pr.nPermitVol = info.nPermitVol;
				pr.nUsedCapa = (int) usedCapacity(info.nAccountType, iSlpr);
				partials[i].ppkget1ppinfopr[j] = pr;
			}
		}
		return partials;
	}

	public synchronized PPKgetKeyLicenseExPartial[] getKeyLicenseExPartial() {
		PPKgetKeyBasic basic = getKeyBasic();
		List<Integer> slprs = slprs();
		List<String[]> pps = config().getRows("pp");
		PPKgetKeyLicenseExPartial[] partials = new PPKgetKeyLicenseExPartial[slprs.size()];
		for (int i = 0; i < partials.length; i++) {
			int iSlpr = slprs.get(i).intValue();
			partials[i] = new PPKgetKeyLicenseExPartial();
			partials[i].nSLPR = iSlpr;
			partials[i].lLDEVSize = usedCapacity(ACCOUNT_ALL, iSlpr);
			partials[i].lOPENSize = usedCapacity(ACCOUNT_OPEN, iSlpr);
			partials[i].lMFSize = usedCapacity(ACCOUNT_MF, iSlpr);
			partials[i].nChargeMethodFlag = basic.nChangeMethodFlag;
			partials[i].ppinfoclass = new PPKPPInfoDataClassUx[pps.size()];
			for (int j = 0; j < pps.size(); j++) {
				partials[i].ppinfoclass[j] = new PPKPPInfoDataClassUx();
				partials[i].ppinfoclass[j].strPPID = pps.get(j)[0];
				partials[i].ppinfoclass[j].nPPCapa = capacity(iSlpr, pps.get(j)[0]);
			}
		}
		return partials;
	}

	private int capacity(int iSlpr, String strPPID) {
		Integer capa = m_Capacity.get(iSlpr + " " + strPPID);
		return capa == null ? 0 : capa.intValue();
	}

	/**
	 * Gives products capacity in partitions, all or none: each partition and product must be
	 * known, and each product's capacities together must fit in its licensed capacity (units of
	 * 100 GB; unlimited only for an unlimited product). No product is licensed, so only 0 fits.
	 */
	public synchronized void apply(SetPPKCapacity change) throws SetRmiException {
		Map<String, Integer> capacity = new LinkedHashMap<String, Integer>(m_Capacity);
		PPKgetKeyDetail detail = getKeyDetail();
		for (PPKsetCapaClass slpr : change.ppksetcapa) {
			if (!slprs().contains(Integer.valueOf(slpr.nSLPR))) {
				throw refusedSet();
			}
			for (PPKset1PPcapa capa : slpr.ppk1ppcapa) {
				capacity.put(slpr.nSLPR + " " + capa.strPPID, Integer.valueOf(capa.nPPCapa));
			}
		}
		for (PPKget1PPInfo info : detail.ppkget1ppinfo) {
			long lTotal = 0;
			for (Integer iSlpr : slprs()) {
				Integer capa = capacity.get(iSlpr + " " + info.strPPID);
				if (capa == null || capa.intValue() == 0) {
					continue;
				}
				if (capa.intValue() == UNLIMITED ? info.nPermitVol != UNLIMITED : capa.intValue() < 0) {
					throw refusedSet();
				}
				lTotal += Math.max(capa.intValue(), 0);
			}
			if (info.nPermitVol != UNLIMITED && lTotal > info.nPermitVol * 100L) {
				System.out.println("[SVP stand-in] capacity " + lTotal + " GB of " + info.strPPID
						+ " refused: " + info.nPermitVol * 100L + " GB licensed");
				throw refusedSet();
			}
		}
		for (String strKey : capacity.keySet()) {
			boolean bKnown = false;
			for (PPKget1PPInfo info : detail.ppkget1ppinfo) {
				bKnown |= strKey.endsWith(" " + info.strPPID);
			}
			if (!bKnown) {
				throw refusedSet();
			}
		}
		m_Capacity.clear();
		m_Capacity.putAll(capacity);
	}

	// encryption keys

	/** The key state of [enc-key]: whether keys exist (1), their creation time, creations, backups. */
	public SanRmiInputInterface DKCgetEncryptionKeyInfo(byte[] byRequest) {
		final String[] state = encKey();
		return new SanRmiInputInterface() {
			protected void toByte() {
				setINT(Integer.parseInt(state[0]));
				setINT64(Long.parseLong(state[1]));
				setINT(Integer.parseInt(state[2]));
				setINT(Integer.parseInt(state[3]));
			}
		};
	}

	/** edka created(ms) create-count backup-count */
	private String[] encKey() {
		return new String[] { config().getValue("enc-key", "edka"), config().getValue("enc-key", "created"),
				config().getValue("enc-key", "createcount"), config().getValue("enc-key", "backupcount") };
	}

	/**
	 * Backs the keys up: the backup data is a line "ENCKEYBACKUP serial created create-count
	 * password-hash"; the backups are counted. Without keys there is nothing to back up.
	 */
	public synchronized SetEncryptionKeyBackup_OUT apply(SetEncryptionKeyBackup_IN backup) throws SetRmiException {
		String[] state = encKey();
		if (!"1".equals(state[0])) {
			throw refusedSet();
		}
		final byte[] byData = (BACKUP_HEAD + " " + config().getValue("subsystem", "serial") + " " + state[1] + " "
				+ state[2] + " " + hash(backup.strPassword)).getBytes(StandardCharsets.US_ASCII);
		config().setValue("enc-key", "backupcount", Integer.toString(Integer.parseInt(state[3]) + 1));
		SetEncryptionKeyBackup_OUT out = new SetEncryptionKeyBackup_OUT();
		out.toObject(new SanRmiInputInterface() {
			protected void toByte() {
				setINT(byData.length);
				for (byte by : byData) {
					setUCHAR(by);
				}
			}
		}.getByte());
		return out;
	}

	/** Restores the keys of a backup of this storage system made with the same password. */
	public synchronized void apply(SetEncryptionKeyRestore restore) throws SetRmiException {
		String[] items = new String(restore.byKeyData == null ? new byte[0] : restore.byKeyData,
				StandardCharsets.US_ASCII).trim().split(" ");
		if (items.length != 5 || !items[0].equals(BACKUP_HEAD)
				|| !items[1].equals(config().getValue("subsystem", "serial"))
				|| !items[4].equals(hash(restore.strPassword))) {
			System.out.println("[SVP stand-in] key restore refused: not a backup of this storage system with this password");
			throw refusedSet();
		}
		try {
			Long.parseLong(items[2]);
			Integer.parseInt(items[3]);
		} catch (NumberFormatException e) {
			throw refusedSet();
		}
		config().setValue("enc-key", "edka", "1");
		config().setValue("enc-key", "created", items[2]);
		config().setValue("enc-key", "createcount", items[3]);
	}

	private static String hash(String strPassword) {
		try {
			byte[] byHash = MessageDigest.getInstance("SHA-256").digest(
					(strPassword == null ? "" : strPassword).getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte by : byHash) {
				sb.append(String.format("%02x", by & 0xFF));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	// spreadsheet

	/** The LUN settings as sheets: SERIALNUMBER, HOSTGROUP (port,group,name), LUN (port,group,lun,ldkc:cu:ldev). */
	public FTFileData getFTConfigureDownload(int iKind, short sLdkc, short sCUGroup) throws SANRmiException {
		if (iKind != KIND_LUNM) {
			throw refused();
		}
		List<String> lines = new ArrayList<String>();
		lines.add("TAG,SERIALNUMBER");
		lines.add(config().getValue("subsystem", "serial"));
		lines.add("TAG,HOSTGROUP");
		for (String[] hg : config().getRows("hostgroup")) {
			lines.add(portName(hg[0]) + "," + hg[1] + "," + hg[2]);
		}
		lines.add("TAG,LUN");
		for (String[] path : config().getRows("lupath")) {
			if (sLdkc < 0 || Integer.parseInt(path[3]) == sLdkc) {
				lines.add(portName(path[0]) + "," + path[1] + "," + path[2] + ","
						+ String.format("%02X:%02X:%02X", Integer.parseInt(path[3]), Integer.parseInt(path[4]),
								Integer.parseInt(path[5])));
			}
		}
		return toFile(lines);
	}

	private String portName(String strPort) {
		for (String[] port : config().getRows("port")) {
			if (port[0].equals(strPort)) {
				return port[1];
			}
		}
		return strPort;
	}

	private String portNumber(String strName) {
		for (String[] port : config().getRows("port")) {
			if (port[1].equalsIgnoreCase(strName)) {
				return port[0];
			}
		}
		return null;
	}

	private static FTFileData toFile(List<String> lines) {
		FTFileData file = new FTFileData(lines.size());
		file.strData = lines.toArray(new String[lines.size()]);
		return file;
	}

	/** Keeps an uploaded file (null: the one kept) and checks it. */
	public synchronized void FTUpload(int iKind, FTFileData file) throws SANRmiException {
		if ((file == null && m_Upload == null) || iKind != KIND_LUNM) {
			throw refused();
		}
		if (file != null) {
			m_Upload = new ArrayList<String>();
			for (String strLine : file.strData) {
				m_Upload.add(strLine == null ? "" : strLine);
			}
			m_iUploadKind = iKind;
		}
		check();
	}

	/** The check of the uploaded file: each sheet's "TAG,name", then "ERR,line,column,10,6023" for each wrong row. */
	public synchronized FTFileData getFTCommandDownload() {
		return toFile(m_Check);
	}

	public synchronized void FTFileDataClear() {
		m_Upload = null;
		m_Check = new ArrayList<String>();
		m_bUploadOK = false;
	}

	/**
	 * Checks the rows: the serial number must be this storage system's, a host group must exist,
	 * an LU path's port, group and LDEV must exist and a LUN may be used once in a group.
	 */
	private void check() {
		List<String> check = new ArrayList<String>();
		String strTag = null;
		List<String> luns = new ArrayList<String>();
		boolean bOK = true;
		for (int i = 0; i < m_Upload.size(); i++) {
			String strLine = m_Upload.get(i).trim();
			if (strLine.length() == 0) {
				continue;
			}
			String[] items = strLine.split(",", -1);
			int iError = -1;
			if (items[0].equals("TAG")) {
				strTag = items.length == 2 ? items[1] : "";
				check.add("TAG," + strTag);
				if (!strTag.equals("SERIALNUMBER") && !strTag.equals("HOSTGROUP") && !strTag.equals("LUN")) {
					iError = 1;
				}
			} else if (strTag == null) {
				check.add("TAG,");
				strTag = "";
				iError = 0;
			} else if (strTag.equals("SERIALNUMBER")) {
				iError = items[0].trim().equals(config().getValue("subsystem", "serial")) ? -1 : 0;
			} else if (strTag.equals("HOSTGROUP")) {
				iError = items.length != 3 ? 0 : hostGroup(items[0], items[1]) == null ? 1 : items[2].trim().length() == 0 ? 2 : -1;
			} else if (strTag.equals("LUN")) {
				iError = checkLun(items, luns);
			} else {
				iError = 0;
			}
			if (iError >= 0) {
				check.add("ERR," + (i + 1) + "," + iError + "," + SVPSession.ERR_CODE + "," + SVPSession.ERR_REFUSED);
				bOK = false;
			}
		}
		m_Check = check;
		m_bUploadOK = bOK;
	}

	/** The [hostgroup] row of a port name and group number; null when there is none. */
	private String[] hostGroup(String strPort, String strGroup) {
		String strNumber = portNumber(strPort.trim());
		for (String[] hg : config().getRows("hostgroup")) {
			if (hg[0].equals(strNumber) && hg[1].equals(strGroup.trim())) {
				return hg;
			}
		}
		return null;
	}

	/** The column of the first wrong item of an LU path row, -1 when it is right. */
	private int checkLun(String[] items, List<String> luns) {
		if (items.length != 4) {
			return 0;
		}
		if (hostGroup(items[0], items[1]) == null) {
			return 1;
		}
		try {
			int iLun = Integer.parseInt(items[2].trim());
			String strKey = items[0].trim().toUpperCase() + "," + items[1].trim() + "," + iLun;
			if (iLun < 0 || iLun > 2047 || luns.contains(strKey)) {
				return 2;
			}
			luns.add(strKey);
			if (ldev(items[3]) == null) {
				return 3;
			}
		} catch (NumberFormatException e) {
			return 2;
		}
		return -1;
	}

	/** The ldkc cu ldev numbers of an LDEV of [ldev] written "ldkc:cu:ldev" (hex); null when none. */
	private String[] ldev(String strLdev) {
		String[] items = strLdev.trim().split(":");
		if (items.length != 3) {
			return null;
		}
		try {
			String[] numbers = new String[3];
			for (int i = 0; i < 3; i++) {
				numbers[i] = Integer.toString(Integer.parseInt(items[i], 16));
			}
			for (String[] ldev : config().getRows("ldev")) {
				if (ldev[0].equals(numbers[0]) && ldev[1].equals(numbers[1]) && ldev[2].equals(numbers[2])) {
					return numbers;
				}
			}
		} catch (NumberFormatException e) {
			// not a number: no such LDEV
		}
		return null;
	}

	/** Applies the uploaded file if it has no error: host group names, and the LU paths when it has a LUN sheet. */
	public synchronized SetFTApplyResult apply(SetFTApplyTarget target) throws SetRmiException {
		if (m_Upload == null || !m_bUploadOK || target.nKind != m_iUploadKind) {
			throw refusedSet();
		}
		List<String[]> groups = new ArrayList<String[]>();
		for (String[] row : config().getRows("hostgroup")) {
			groups.add(row.clone());
		}
		List<String[]> paths = null;
		String strTag = null;
		for (String strLine : m_Upload) {
			String[] items = strLine.trim().split(",", -1);
			if (strLine.trim().length() == 0) {
				continue;
			} else if (items[0].equals("TAG")) {
				strTag = items[1];
				if (strTag.equals("LUN")) {
					paths = new ArrayList<String[]>();
				}
			} else if (strTag.equals("HOSTGROUP")) {
				String[] hg = hostGroup(items[0], items[1]);
				for (String[] row : groups) {
					if (row[0].equals(hg[0]) && row[1].equals(hg[1])) {
						row[2] = items[2].trim();
					}
				}
			} else if (strTag.equals("LUN")) {
				String[] hg = hostGroup(items[0], items[1]);
				String[] ldev = ldev(items[3]);
				paths.add(new String[] { hg[0], hg[1], items[2].trim(), ldev[0], ldev[1], ldev[2] });
			}
		}
		config().setRows("hostgroup", groups);
		if (paths != null) {
			config().setRows("lupath", paths);
		}
		FTFileDataClear();
		SetFTApplyResult result = new SetFTApplyResult();
		result.nFlag = 0;
		result.nKind = target.nKind;
		return result;
	}
}
