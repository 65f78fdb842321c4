package lanvivan.sn2.controller.wizard.volumemigration.migratevolumes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrVolumeMigrationUtility;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/**
 * Volumes available for a migration, grouped by emulation type and capacity
 * (SJctrVolumeMigrationUtility.getStrEmuCapaKey), then by parity group; Dynamic Provisioning
 * volumes are grouped under the guidance "THP" by pool ("POOLID" and the pool ID). Each group is a
 * list in LDEV order. Volumes taken out are kept (in LDEV order) so that they can be put back.
 */
public class SJctrAvailableVolumesData {

	protected SJctrComUtility comUtil;
	/** DP-VOLs with their pools, in LDEV order */
	protected List<SJmoHDPRelation> dpVolList;
	protected List<SJmoPgScatteredInfo> pgScatList;
	/** All LDEVs, in LDEV order */
	protected List<SJmoLdevDetail> m_lsLdevDtl;
	/** emulation and capacity key : (parity group key : LDEVs | "THP" : (pool key : LDEVs)) */
	protected HashMap<String, Object> availableVolDataMap = new HashMap<String, Object>();
	/** Kind of the data that setVolData and removePgPoolData move: one volume */
	protected static final int KIND_VOLUME = 1;

	/** LDEVs taken out, in LDEV order */
	protected List<SJmoLdevDetail> delVolList = new ArrayList<SJmoLdevDetail>();

	/**
	 * @param dpVolList DP-VOL list
	 * @param comUtil the SJctrComUtility
	 * @param pgScatList PG scattered list
	 * @param ldvDtlList LDEV detail list: the volumes available
	 */
	public SJctrAvailableVolumesData(List<SJmoHDPRelation> dpVolList, SJctrComUtility comUtil,
			List<SJmoPgScatteredInfo> pgScatList, List<SJmoLdevDetail> ldvDtlList) {
		if (dpVolList == null || comUtil == null || pgScatList == null || ldvDtlList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructor", "parameter null");
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}
		this.comUtil = comUtil;
		this.dpVolList = new ArrayList<SJmoHDPRelation>(dpVolList);
		Collections.sort(this.dpVolList);
		this.pgScatList = pgScatList;
		this.m_lsLdevDtl = new ArrayList<SJmoLdevDetail>(ldvDtlList);
		Collections.sort(this.m_lsLdevDtl);
		for (SJmoLdevDetail ldev : this.m_lsLdevDtl) {
			setVolData(ldev, KIND_VOLUME);
		}
	}

	/**
	 * Key of the parity group of an LDEV, or for a DP-VOL "POOLID" and the ID of its pool.
	 */
	protected String getPgPoolIDKey(SJmoLdevDetail ldev) {
		if (ldev.getByVolumeType() == SJctrVolumeMigrationUtility.VOLUME_TYPE_DP) {
			int iPoint = Collections.binarySearch(this.dpVolList, ldev);
			if (iPoint < 0) {
				SJctrLogUty.warn(getClass().getSimpleName(), "getPgPoolIDKey", "DP-VOL Info nothing.");
				throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
			}
			return SJctrVolumeMigrationUtility.KEY_POOLID + this.dpVolList.get(iPoint).getIPoolId();
		}
		return SJctrVolumeMigrationUtility.getPgKey(ldev.getIFB4(), ldev.getIPG(), this.comUtil);
	}

	/**
	 * Puts an LDEV in its group.
	 * @param ldev LDEV
	 * @param iKind kind of the data (KIND_VOLUME)
	 */
	@SuppressWarnings("unchecked")
	protected void setVolData(SJmoLdevDetail ldev, int iKind) {
		String strEmuCapaKey = SJctrVolumeMigrationUtility.getStrEmuCapaKey(ldev, this.comUtil);
		HashMap<String, Object> emuCapaMap = (HashMap<String, Object>) this.availableVolDataMap.get(strEmuCapaKey);
		if (emuCapaMap == null) {
			emuCapaMap = new HashMap<String, Object>();
			this.availableVolDataMap.put(strEmuCapaKey, emuCapaMap);
		}
		HashMap<String, Object> groupMap = emuCapaMap;
		if (ldev.getByVolumeType() == SJctrVolumeMigrationUtility.VOLUME_TYPE_DP) {
			String strThp = this.comUtil.getGuidance("THP");
			groupMap = (HashMap<String, Object>) emuCapaMap.get(strThp);
			if (groupMap == null) {
				groupMap = new HashMap<String, Object>();
				emuCapaMap.put(strThp, groupMap);
			}
		}
		String strPgPoolKey = getPgPoolIDKey(ldev);
		ArrayList<SJmoLdevDetail> ldevList = (ArrayList<SJmoLdevDetail>) groupMap.get(strPgPoolKey);
		if (ldevList == null) {
			ldevList = new ArrayList<SJmoLdevDetail>();
			groupMap.put(strPgPoolKey, ldevList);
		}
		int iPoint = Collections.binarySearch(ldevList, ldev);
		if (iPoint < 0) {
			ldevList.add(-iPoint - 1, ldev);
		}
	}

	/**
	 * Takes an LDEV out of its group of emuCapaMap and keeps it among the LDEVs taken out; an empty
	 * group is removed.
	 * @param ldev LDEV
	 * @param strPgPoolKey key of its group (getPgPoolIDKey)
	 * @param emuCapaMap groups of its emulation and capacity
	 * @param iKind kind of the data (KIND_VOLUME)
	 * @return true: the LDEV was in its group
	 */
	@SuppressWarnings("unchecked")
	protected boolean removePgPoolData(SJmoLdevDetail ldev, String strPgPoolKey, HashMap<String, Object> emuCapaMap,
			int iKind) {
		if (emuCapaMap == null) {
			return false;
		}
		HashMap<String, Object> groupMap = emuCapaMap;
		String strThp = this.comUtil.getGuidance("THP");
		if (ldev.getByVolumeType() == SJctrVolumeMigrationUtility.VOLUME_TYPE_DP) {
			groupMap = (HashMap<String, Object>) emuCapaMap.get(strThp);
		}
		ArrayList<SJmoLdevDetail> ldevList = (groupMap == null) ? null : (ArrayList<SJmoLdevDetail>) groupMap.get(strPgPoolKey);
		int iPoint = (ldevList == null) ? -1 : Collections.binarySearch(ldevList, ldev);
		if (iPoint < 0) {
			return false;
		}
		ldevList.remove(iPoint);
		int iDel = Collections.binarySearch(this.delVolList, ldev);
		if (iDel < 0) {
			this.delVolList.add(-iDel - 1, ldev);
		}
		if (ldevList.isEmpty()) {
			groupMap.remove(strPgPoolKey);
			if (groupMap != emuCapaMap && groupMap.isEmpty()) {
				emuCapaMap.remove(strThp);
			}
		}
		return true;
	}
}
