/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.util.ArrayList;
import java.util.List;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.common.Robj_interface_CVSgetLDEVIDInfo;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiResourceName;
import lanvivan.serverux.data.SANRmiException;
import lanvivan.serverux.data.SetRmiException;
import lanvivan.serverux.dataimpl.CVSgetLDEVIDInfo_OUT;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForAOU_IN;
import lanvivan.serverux.dataimpl.RJiRESOURCEsetName_IN;
import lanvivan.serverux.dataimpl.RJiResourceName;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;
import lanvivan.serverux.dataimpl.SetLDEVBlockade;
import lanvivan.serverux.dataimpl.SetLDEVFormat;
import lanvivan.serverux.dataimpl.SetLDEVFormat2;
import lanvivan.serverux.dataimpl.SetQuickFormat;
import lanvivan.serverux.dataimpl.SetQuickFormat2;
import standin.svp.SVPConfig;
import standin.svp.SVPKeyValue;
import standin.svp.SVPSession;
import standin.svp.SVPStandIn;

/**
 * Area WebLdevs (web side: LDEVs): the changes of the web side's LDEV jobs that no other area
 * carries out, on the configuration:
 * <ul>
 * <li>Create LDEVs in a pool (EXDsetAddVolumeForAOU_IN, also its mainframe form): each volume is
 * made in a V-VOL group of its own (FB4 of the AOU range, [pg] and [ldev] rows as area PoolsAndVolumes makes
 * them) and connected to the pool ([aou-vvol], its threshold in [aou-vvol-threshold]);</li>
 * <li>LDEV names (RJiRESOURCEsetName_IN, type 1): kept in [ldev-nickname] (area WebModel's section,
 * ldkc:cu:ldev name; an empty name removes the row);</li>
 * <li>format and quick format of the web side (SetLDEVFormat2, SetQuickFormat2): the LDEVs, each
 * normal or blocked, are blocked and then formatted by area VolumeSize (which reports the progress); the
 * safety check option is not modelled: the stand-in formats alike with and without it;</li>
 * <li>deletion of basic LDEVs (key/value MNTdeleteLdevs);</li>
 * <li>the LDEV IDs of the CUs (getLDEVIDInfo), as area VolumeSize gives them to the client;</li>
 * <li>the LDEVs with pinned data (key/value MNTgetPinInfoOfLdevs): the stand-in's cache holds
 * none.</li>
 * </ul>
 * A change is carried out for all of its volumes or for none.
 */
public class WebLdevs {

	/** Resource type of an LDEV name (RJiResourceName.iType). */
	static final int RESOURCE_LDEV = 1;

	/** LDEV status (area VolumeSize's [ldev-status]) the web side's format accepts: normal, blocked. */
	static final int STATUS_NORMAL = VolumeSize.STATUS_NORMAL;

	static final int STATUS_BLOCKED = VolumeSize.STATUS_BLOCKED;

	/** Format instruction that leaves the LDEVs blocked (SetLDEVFormat.iInstruct). */
	static final int FORMAT_TO_BLOCKED = 2;

	/** LDEV sections of other areas keyed by ldkc:cu:ldev, emptied of a deleted LDEV's rows. */
	static final String[] LDEV_SECTIONS = { "ldev-status", "ldev-nickname", "ldev-guard", "ldev-security" };

	/** Error of a change refused (the stand-in's own code; callers only tell 0 from the rest) */
	static final int ERR_REFUSED = 4000;

	private final SVPStandIn m_StandIn;

	private final BasicInformation m_BasicInformation;

	private final VolumeSize m_VolumeSize;

	public WebLdevs(SVPStandIn standIn) {
		m_StandIn = standIn;
		m_BasicInformation = new BasicInformation(standIn);
		m_VolumeSize = new VolumeSize(standIn);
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

	/** Removes the rows of a section whose first column is strKey. */
	private void removeKey(String strSection, String strKey) {
		List<String[]> rows = config().getRows(strSection);
		List<String[]> kept = new ArrayList<String[]>();
		for (String[] row : rows) {
			if (!row[0].equals(strKey)) {
				kept.add(row);
			}
		}
		if (kept.size() != rows.size()) {
			config().setRows(strSection, kept);
		}
	}

	private void addRow(String strSection, String... row) {
		List<String[]> rows = config().getRows(strSection);
		rows.add(row);
		config().setRows(strSection, rows);
	}

	// ---------------------------------------------------------------- Create LDEVs in a pool

	/** One volume of an EXDsetAddVolumeForAOU_IN. */
	static class AddVolume {
		int iLdkc, iCU, iLdev, iSSID, iPool, iThreshold, iCLPR, iEmulation;
		long lBlocks;
		boolean bDDM;
	}

	/** The volumes of an EXDsetAddVolumeForAOU_IN, read from its layout. */
	static List<AddVolume> readAddVolume(EXDsetAddVolumeForAOU_IN in) {
		final List<AddVolume> volumes = new ArrayList<AddVolume>();
		new SanRmiOutputInterface() {
			protected void toObject() {
				int iCount = getINTtoInt();
				for (int i = 0; i < iCount; i++) {
					AddVolume volume = new AddVolume();
					volume.iLdkc = getUCHARtoShort();
					volume.iCU = getUCHARtoShort();
					volume.iLdev = getUCHARtoShort();
					volume.iSSID = getUSHORTtoInt();
					volume.lBlocks = getINT64toLong();
					getUCHARtoShort();
					volume.iPool = getINTtoInt();
					volume.iThreshold = getINTtoInt();
					volume.iCLPR = getUSHORTtoInt();
					volume.iEmulation = getINTtoInt();
					getUCHARtoShort();
					getUCHARtoShort();
					volume.bDDM = getUCHARtoShort() != 0;
					getUCHARtoShort();
					getUCHARtoShort();
					getUCHARtoShort();
					getUCHARtoShort();
					volumes.add(volume);
				}
			}
		}.toObject(in.getByte());
		return volumes;
	}

	/**
	 * Makes virtual volumes of pools (the mainframe form EXDsetAddVolumeForAOUMF_IN too): each an
	 * LDEV number that is free, of a size, in an AOU pool, of an emulation type the stand-in
	 * knows, not data direct mapped (the stand-in keeps no mapping). Each gets a V-VOL group of
	 * its own, the first free one of the AOU FB4 range, and an SSID given for a CU that has none
	 * is set. The tier relocation, full allocation and T10 PI modes are not kept.
	 */
	public void apply(EXDsetAddVolumeForAOU_IN change) throws SetRmiException {
		List<AddVolume> volumes = readAddVolume(change);
		List<String> names = new ArrayList<String>();
		List<String> emulations = new ArrayList<String>();
		for (AddVolume volume : volumes) {
			String strName = PoolsAndVolumes.name(volume.iLdkc, volume.iCU, volume.iLdev);
			BasicInformation.Pool pool = m_BasicInformation.pool(volume.iPool);
			String strEmulation = m_VolumeSize.emulationName(volume.iEmulation, null);
			if (m_BasicInformation.ldev(BasicInformation.key(strName)) != null || names.contains(strName) || volume.lBlocks <= 0 || volume.bDDM
					|| pool == null || pool.iKind != BasicInformation.POOL_KIND_AOU || strEmulation == null) {
				throw refused();
			}
			names.add(strName);
			emulations.add(strEmulation);
		}
		List<int[]> used = m_BasicInformation.pgs();
		for (int i = 0; i < volumes.size(); i++) {
			AddVolume volume = volumes.get(i);
			int[] group = freeVvolGroup(used);
			if (group == null) {
				throw refused();
			}
			used.add(group);
			addRow("pg", s(group[0]), s(group[1]), s(volume.iCLPR), "-", emulations.get(i));
			addRow("ldev", s(volume.iLdkc), s(volume.iCU), s(volume.iLdev), s(group[0]), s(group[1]), s(volume.lBlocks),
					emulations.get(i));
			addRow("aou-vvol", names.get(i), s(volume.iPool), "0");
			config().setValue("aou-vvol-threshold", names.get(i), s(volume.iThreshold));
			if (volume.iSSID != 0 && ssidRow(volume.iLdkc, volume.iCU, volume.iLdev) == null) {
				int iStart = volume.iLdev / WebModel.SSID_BOUNDARY * WebModel.SSID_BOUNDARY;
				addRow("ssid", s(volume.iLdkc), s(volume.iCU), s(iStart), s(iStart + WebModel.SSID_BOUNDARY - 1),
						"0x" + Integer.toHexString(volume.iSSID));
			}
		}
	}

	/** The first V-VOL group of the AOU FB4 range that is not in used; null when none is left. */
	private static int[] freeVvolGroup(List<int[]> used) {
		for (int iFB4 = PoolsAndVolumes.AOU_FB4_MIN; iFB4 <= PoolsAndVolumes.AOU_FB4_MAX; iFB4++) {
			for (int iPG = 1; iPG <= 0xFFFF; iPG++) {
				boolean bUsed = false;
				for (int[] pg : used) {
					bUsed |= pg[0] == iFB4 && pg[1] == iPG;
				}
				if (!bUsed) {
					return new int[] { iFB4, iPG };
				}
			}
		}
		return null;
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

	// ---------------------------------------------------------------- LDEV names

	/**
	 * Names LDEVs (type 1; the number is CU * 256 + LDEV of LDKC 0, as the web side sends it) in
	 * [ldev-nickname]; an empty name removes the LDEV's name. A name of another resource type, or
	 * of an LDEV that is not there, is refused.
	 */
	public void apply(RJiRESOURCEsetName_IN change) throws SetRmiException {
		Robj_interface_RJiResourceName[] names = change.objResourceName;
		List<String> keys = new ArrayList<String>();
		for (Robj_interface_RJiResourceName name : names) {
			RJiResourceName resource = (RJiResourceName) name;
			int[] key = new int[] { 0, (resource.iNumber >> 8) & 0xFF, resource.iNumber & 0xFF };
			if (resource.iType != RESOURCE_LDEV || resource.iNumber < 0 || resource.iNumber > 0xFFFF
					|| m_BasicInformation.ldev(key) == null) {
				throw refused();
			}
			keys.add(PoolsAndVolumes.name(key[0], key[1], key[2]));
		}
		for (int i = 0; i < names.length; i++) {
			String strName = ((RJiResourceName) names[i]).strName;
			strName = strName == null ? "" : strName.trim();
			removeKey("ldev-nickname", keys.get(i));
			if (strName.length() > 0) {
				// one column for the whole name, blanks included
				addRow("ldev-nickname", keys.get(i), strName);
			}
		}
	}

	// ---------------------------------------------------------------- format

	/**
	 * Formats LDEVs as the web side asks (instruction 0: normal afterwards, 2: blocked
	 * afterwards): each LDEV normal or blocked, no format running; they are blocked, then area
	 * VolumeSize formats them.
	 */
	public void apply(SetLDEVFormat2 change) throws SetRmiException {
		checkFormat(change.objLDEVIndex, VolumeSize.STATUS_FORMAT);
		if (change.iInstruct != 0 && change.iInstruct != FORMAT_TO_BLOCKED) {
			throw refused();
		}
		block(change.objLDEVIndex);
		SetLDEVFormat format = new SetLDEVFormat();
		format.setIInstruct(change.iInstruct);
		format.setObjLDEVIndex(change.objLDEVIndex);
		applyByArea(format);
	}

	/**
	 * Quick-formats LDEVs as the web side asks: each LDEV normal or blocked, no quick format
	 * running; they are blocked, then area VolumeSize quick-formats them.
	 */
	public void apply(SetQuickFormat2 change) throws SetRmiException {
		checkFormat(change.objLDEVIndex, VolumeSize.STATUS_QUICK_FORMAT);
		block(change.objLDEVIndex);
		SetQuickFormat format = new SetQuickFormat();
		format.setObjLDEVIndex(change.objLDEVIndex);
		applyByArea(format);
	}

	/** Each LDEV there, normal or blocked, and no LDEV in iRunning (a format of that kind runs). */
	private void checkFormat(Robj_interface_RJiLDEVIndex[] ldevs, int iRunning) throws SetRmiException {
		if (ldevs == null || ldevs.length == 0) {
			throw refused();
		}
		for (Robj_interface_RJiLDEVIndex index : ldevs) {
			BasicInformation.Ldev ldev = m_BasicInformation.ldev(new int[] { index.getSLDKC(), index.getSCU(), index.getSLDEV() });
			if (ldev == null) {
				throw refused();
			}
			int iStatus = m_VolumeSize.status(ldev);
			if (iStatus != STATUS_NORMAL && iStatus != STATUS_BLOCKED) {
				throw refused();
			}
		}
		for (BasicInformation.Ldev ldev : m_BasicInformation.ldevs()) {
			if (m_VolumeSize.status(ldev) == iRunning) {
				throw refused();
			}
		}
	}

	private void block(Robj_interface_RJiLDEVIndex[] ldevs) throws SetRmiException {
		SetLDEVBlockade blockade = new SetLDEVBlockade();
		blockade.setObjLDEVIndex(ldevs);
		applyByArea(blockade);
	}

	/** Has the area that answers a change (area VolumeSize for the format changes) carry it out. */
	private void applyByArea(Object change) throws SetRmiException {
		try {
			m_StandIn.getAreas().apply(change);
		} catch (SetRmiException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// ---------------------------------------------------------------- LDEV IDs

	/** The LDEV IDs of the CUs: those area VolumeSize gives the client (CVSgetLDEVIDInfo), read as the client reads them. */
	public Robj_interface_CVSgetLDEVIDInfo[] getLDEVIDInfo() throws SANRmiException {
		CVSgetLDEVIDInfo_OUT out = new CVSgetLDEVIDInfo_OUT();
		out.toObject(m_VolumeSize.CVSgetLDEVIDInfo(new byte[0]).getByte());
		return out.getDataObject();
	}

	// ---------------------------------------------------------------- key/value

	/** The LDEVs with pinned data: Ldevs, each Id {ldkc, cu, ldev}; the stand-in has none. */
	public void MNTgetPinInfoOfLdevs(SanRequest request, SanResponse response) throws SanDataException {
		response.newList("Ldevs");
	}

	/**
	 * Deletes basic LDEVs: Ldevs, each Id {ldkc, cu, ldev} and ParityGroupId {fb4, pg} (or
	 * ExternalGroupId {fb4 - 100, pg}), under the lock the request names. Each LDEV must be there
	 * in that group, outside the V-VOL groups, without an LU path, not in a LUSE volume, a pool
	 * (as pool volume or virtual volume), a local copy pair of [pair] or a journal; otherwise
	 * nothing is deleted. An LDEV's rows of [ldev] and of the LDEV sections (status, name, guard,
	 * security) are removed.
	 */
	public void MNTdeleteLdevs(SanRequest request, SanResponse response) throws SanDataException {
		if (!m_StandIn.getKeyValue().holds(request.getLong("ResourcelockId"))) {
			throw new SanDataException(SVPKeyValue.ERR_NOT_LOCKED, request.id() + ": not locked");
		}
		List<BasicInformation.Ldev> ldevs = new ArrayList<BasicInformation.Ldev>();
		for (SanObject obj : request.getList("Ldevs")) {
			int[] id = obj.getIntArray("Id");
			BasicInformation.Ldev ldev = m_BasicInformation.ldev(id);
			if (ldev == null || !deletable(ldev) || !inGroup(obj, ldev)) {
				throw new SanDataException(ERR_REFUSED, request.id() + ": cannot delete " + id[0] + ":" + id[1] + ":" + id[2]);
			}
			for (BasicInformation.Ldev other : ldevs) {
				if (other.is(id)) {
					throw new SanDataException(ERR_REFUSED, request.id() + ": twice " + id[0] + ":" + id[1] + ":" + id[2]);
				}
			}
			ldevs.add(ldev);
		}
		for (BasicInformation.Ldev ldev : ldevs) {
			String strName = PoolsAndVolumes.name(ldev);
			List<String[]> kept = new ArrayList<String[]>();
			for (String[] row : config().getRows("ldev")) {
				if (!ldev.is(new int[] { Integer.parseInt(row[0]), Integer.parseInt(row[1]), Integer.parseInt(row[2]) })) {
					kept.add(row);
				}
			}
			config().setRows("ldev", kept);
			for (String strSection : LDEV_SECTIONS) {
				removeKey(strSection, strName);
			}
		}
		SanList result = response.newList("Ldevs");
		for (BasicInformation.Ldev ldev : ldevs) {
			result.addObj().putIntArray("Id", new int[] { ldev.iLdkc, ldev.iCU, ldev.iLdev });
		}
	}

	/** Whether the group the request names for an LDEV is the LDEV's. */
	private static boolean inGroup(SanObject obj, BasicInformation.Ldev ldev) throws SanDataException {
		try {
			int[] id = obj.getIntArray("ExternalGroupId");
			return id[0] + 100 == ldev.iFB4 && id[1] == ldev.iPG;
		} catch (SanDataException e) {
			if (e.getCode() != SanDataException.NO_KEY) {
				throw e;
			}
		}
		int[] id = obj.getIntArray("ParityGroupId");
		return id[0] == ldev.iFB4 && id[1] == ldev.iPG;
	}

	private boolean deletable(BasicInformation.Ldev ldev) {
		if (PoolsAndVolumes.isVvolGroup(ldev.iFB4) || m_BasicInformation.luPathCount(ldev) > 0 || m_BasicInformation.luseCount(ldev) != 1
				|| m_BasicInformation.pool(ldev) >= 0 || m_BasicInformation.isJournalVolume(ldev)) {
			return false;
		}
		String strName = PoolsAndVolumes.name(ldev);
		for (String[] row : config().getRows("pair")) {
			for (int i = 1; i < row.length && i < 3; i++) {
				if (row[i].equals(strName)) {
					return false;
				}
			}
		}
		return true;
	}
}
