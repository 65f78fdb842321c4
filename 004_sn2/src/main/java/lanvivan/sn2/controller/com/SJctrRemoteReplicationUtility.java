package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.HUR1DataVol;
import lanvivan.serverux.dataimpl.HURget1PairDetail;
import lanvivan.serverux.dataimpl.RJiHURget1PairInfo;
import lanvivan.serverux.dataimpl.RMCPget1PairDetail;
import lanvivan.serverux.dataimpl.RMCPgetHorcPairLU;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcProductUty;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairUtility;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetChaDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.device.SJmoChaDetail;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.SJmoMirrorIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationLuPathInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Helpers of the remote replication screens (remote copy TC/TCMF, journal copy UR/URMF): model data
 * from the controller cache, the pair rows and display strings. A pair row of the model is the
 * REMOTE volume of the pair; the local volume is linked to it as its primary volume (the local
 * volume is the P-VOL, the row the S-VOL) or as its secondary volume (the row is the P-VOL).
 * Missing cache data raises error (210, 22, 107001), which convRReplicaLogicalErr replaces.
 */
public class SJctrRemoteReplicationUtility extends SJctrReplicationUtility {

	/** Function ID and module ID of the remote replication errors. */
	public static final int ERR_FUNC = 210;
	public static final int ERR_MODULE = 22;

	/** Pair positions of the local volume (getPairPos). */
	public static final int PAIR_POS_LOCAL_PVOL = 0;
	public static final int PAIR_POS_LOCAL_SVOL = 1;

	/** Pair statuses of remote copy pairs (RMCPget1PairSummary.PairStatus). */
	public static final int TC_STATUS_SMPL = 0;
	public static final int TC_STATUS_COPY = 1;
	public static final int TC_STATUS_PAIR = 2;
	public static final int TC_STATUS_PSUS = 3;
	public static final int TC_STATUS_PSUE = 5;

	/** Pair statuses of journal copy pairs (RJiHURget1PairInfo.pairStatus). */
	public static final int UR_STATUS_SMPL = 0;
	public static final int UR_STATUS_COPY = 1;
	public static final int UR_STATUS_PAIR = 2;
	public static final int UR_STATUS_PSUS = 3;
	public static final int UR_STATUS_PSUE = 8;

	/** Status icons (as the local pairs have them). */
	public static final int ICON_PAIR = 16403;
	public static final int ICON_PSUS = 16404;
	public static final int ICON_PSUE = 16405;
	public static final int ICON_COPY = 16406;
	public static final int ICON_SMPL = 16409;
	public static final int ICON_UNKNOWN = 16431;

	/** Models of the remote storage systems (controller IDs). */
	public static final int MODEL_RAID700 = 6;
	public static final int MODEL_RAID800 = 7;
	public static final int MODEL_HM800 = 18;
	public static final int MODEL_HM700 = 19;

	/** Most pairs of a journal, of a mirror and of a consistency group of journal copy pairs. */
	public static final int MAX_ADD_PAIR_NUM_JNL = 8192;
	public static final int MAX_ADD_PAIR_NUM_MIRROR = 8192;
	public static final int MAX_ADD_PAIR_NUM_UR_CTG = 8192;

	/** Ports of a remote storage system (CLx-y, 8 ports a package). */
	private static final int REMOTE_PORT_NUM = 32;
	private static final int PORTS_OF_PACKAGE = 8;

	/** Journal attribute of a journal without mirrors in use, and the validity of a journal. */
	public static final int JNL_ATTR_INITIAL = 0;
	public static final int JNL_ATTR_MASTER = 1;
	public static final int JNL_ATTR_RESTORE = 2;

	/** Mirror statuses (initial, active, stopping, stopped). */
	public static final int MIRROR_STATUS_INITIAL = 0x00;
	public static final int MIRROR_STATUS_ACTIVE = 0x10;
	public static final int MIRROR_STATUS_STOPPING = 0x20;
	public static final int MIRROR_STATUS_STOPPED = 0x40;

	/** LDEV statuses of an LDEV that cannot be used (blocked, formatting). */
	private static final int LDEV_STATUS_BLOCKED = 0x02;
	private static final int LDEV_STATUS_FORMAT = 0x0C;

	public SJctrRemoteReplicationUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
		super(dc, ghi, mhi);
	}

	// ---------------------------------------------------------------- errors

	/**
	 * @param msgID message ID
	 * @return the remote replication error (210, 22, msgID)
	 */
	public static SJcException createRemoteReplicationException(int msgID) {
		return new SJctrError(ERR_FUNC, ERR_MODULE, msgID).createException();
	}

	/**
	 * Replaces the cache error (210, 22, 107001) of a remote replication screen with the given message;
	 * another error is returned as it is.
	 */
	public static SJcException convRReplicaLogicalErr(SJcException err, int msgID) {
		SJcMessage msgObj = err.getMsg();
		if (msgObj != null && Integer.toString(ERR_MODULE).equals(msgObj.getModuleID())
				&& Integer.toString(ERR_FUNC).equals(msgObj.getFunctionID())
				&& Integer.toString(107001).equals(msgObj.getMsgID())) {
			return createRemoteReplicationException(msgID);
		}
		return err;
	}

	// ---------------------------------------------------------------- model data

	static List<?> getCacheList(SJctrDataController dc, Class<?> key) {
		if (dc instanceof SJctrWizardDataController) {
			return ((SJctrWizardDataController) dc).getCache(key);
		}
		return dc.getProxy().getCache(key);
	}

	/** The cached list of a kind; an error when there is none. */
	static List<?> getList(SJctrDataController dc, Class<?> key, String strName) {
		List<?> info = getCacheList(dc, key);
		if (info == null) {
			dc.getLogUty().putlog("get" + strName, "Information of " + strName + " is null.");
			throw createRemoteReplicationException(107001);
		}
		return info;
	}

	/** The first element of the cached list of a kind; an error when there is none. */
	static Object getFirst(SJctrDataController dc, Class<?> key, String strName) {
		List<?> info = getList(dc, key, strName);
		if (info.isEmpty() || info.get(0) == null) {
			dc.getLogUty().putlog("get" + strName, "Information of " + strName + " is empty.");
			throw createRemoteReplicationException(107001);
		}
		return info.get(0);
	}

	public static SJmoTrueCopyPairVolInfoMgr getSJmoTrueCopyPairVolInfoMgr(SJctrDataController dc) {
		return (SJmoTrueCopyPairVolInfoMgr) getFirst(dc, SJmoGetTrueCopyPairVolInfoMgr.class, "SJmoTrueCopyPairVolInfoMgr");
	}

	public static SJmoUniversalReplicatorPairVolInfoMgr getSJmoUniversalReplicatorPairVolInfoMgr(SJctrDataController dc) {
		return (SJmoUniversalReplicatorPairVolInfoMgr) getFirst(dc, SJmoGetUniversalReplicatorPairVolInfoMgr.class,
				"SJmoUniversalReplicatorPairVolInfoMgr");
	}

	public static SJmoUniversalReplicatorJnlGrpMgr getSJmoUniversalReplicatorJnlGrpMgr(SJctrDataController dc) {
		return (SJmoUniversalReplicatorJnlGrpMgr) getFirst(dc, SJmoGetUniversalReplicatorJnlGrpMgr.class, "SJmoUniversalReplicatorJnlGrpMgr");
	}

	public static SJmoRemoteReplicationMRCUInfoMgr getSJmoRemoteReplicationMRCUInfoMgr(SJctrDataController dc) {
		return (SJmoRemoteReplicationMRCUInfoMgr) getFirst(dc, SJmoGetRemoteReplicationMRCUInfoMgr.class, "SJmoRemoteReplicationMRCUInfoMgr");
	}

	public static SJmoSubsystemInfo getSJmoSubsystemInfo(SJctrDataController dc) {
		return (SJmoSubsystemInfo) getFirst(dc, SJmoGetSubsystemInfo.class, "SJmoSubsystemInfo");
	}

	@SuppressWarnings("unchecked")
	public static List<SJmoPortAttributeInfo> getSJmoPortAttributeInfo(SJctrDataController dc) {
		return (List<SJmoPortAttributeInfo>) getList(dc, SJmoGetPortAttributeInfo.class, "SJmoPortAttributeInfo");
	}

	@SuppressWarnings("unchecked")
	public static ArrayList<SJmoChaDetail> getSJmoChaDetailList(SJctrDataController dc) {
		return new ArrayList<SJmoChaDetail>((List<SJmoChaDetail>) getList(dc, SJmoGetChaDetail.class, "SJmoChaDetail"));
	}

	@SuppressWarnings("unchecked")
	public static List<SJmoHUVMVirtualLdev> getSJmoHUVMVirtualLdev(SJctrDataController dc) {
		return (List<SJmoHUVMVirtualLdev>) getList(dc, SJmoGetHUVMVirtualLdev.class, "SJmoHUVMVirtualLdev");
	}

	@SuppressWarnings("unchecked")
	public static List<SJmoHUVMVirtualDkc> getSJmoHUVMVirtualDkc(SJctrDataController dc) {
		return (List<SJmoHUVMVirtualDkc>) getList(dc, SJmoGetHUVMVirtualDkc.class, "SJmoHUVMVirtualDkc");
	}

	public static List<?> getSJmoHDPRelation(SJctrDataController dc) {
		return getList(dc, SJmoGetHDPRelation.class, "SJmoHDPRelation");
	}

	public static List<?> getSJmoSnapshotVvolRelation(SJctrDataController dc) {
		return getList(dc, SJmoGetSnapshotVvolRelation.class, "SJmoSnapshotVvolRelation");
	}

	/** The resource group utility of the user of the controller. */
	public static SJctrResourceGroupUtility getSJctrResourceGroupUtility(SJctrDataController dc) {
		return new SJctrResourceGroupUtility(dc.getOwner(), checkSJmoRSGgetAllRsgsInfo(dc, getSJmoRSGgetAllRsgs(dc)));
	}

	/** The LDEVs (sorted) that are in the resource groups of the user. */
	@SuppressWarnings("unchecked")
	public static List<SJmoLdevDetail> getSJmoLdevDetailFilteredByAllRsg(SJctrDataController dc) {
		List<SJmoLdevDetail> ret = new ArrayList<SJmoLdevDetail>(
				(List<SJmoLdevDetail>) getList(dc, SJmoGetLdevDetail.class, "SJmoLdevDetail"));
		ret = getSJctrResourceGroupUtility(dc).extractLdev(ret);
		Collections.sort(ret);
		return ret;
	}

	/** The model data of a kind, read without the cache. */
	public static List<?> getSpecifiedModelInfoNotUsedCache(SJctrDataController dc, SJmoGetKind_IF kind) {
		List<Object> ret = getModelInfoNotUsedCache(dc, kind);
		if (ret == null) {
			dc.getLogUty().putlog("getSpecifiedModelInfoNotUsedCache", "Model data is null.");
			throw createRemoteReplicationException(107001);
		}
		return ret;
	}

	/** The manager of a kind (a list of one), read without the cache. */
	public static List<?> getSpecifiedModelInfoMgrNotUsedCache(SJctrDataController dc, SJmoGetKind_IF kind) {
		List<?> ret = getSpecifiedModelInfoNotUsedCache(dc, kind);
		if (ret.isEmpty() || ret.get(0) == null) {
			dc.getLogUty().putlog("getSpecifiedModelInfoMgrNotUsedCache", "Manager of the model data is null.");
			throw createRemoteReplicationException(107001);
		}
		return ret;
	}

	// ---------------------------------------------------------------- pair rows

	/**
	 * @return the local volume of a pair row (the volume of this storage system), null when none
	 */
	public static SJmoReplicationPairVolInfo getLocalVolume(SJmoReplicationPairVolInfo pair) {
		if (pair == null) {
			return null;
		}
		if (pair.getPVolIndex() != null) {
			return (SJmoReplicationPairVolInfo) pair.getPVolIndex();
		}
		if (!pair.getAlSVolIndex().isEmpty()) {
			return (SJmoReplicationPairVolInfo) pair.getAlSVolIndex().get(0);
		}
		return null;
	}

	public static SJmoReplicationPairVolInfo getLocalVolume(SJmoUniversalReplicatorPairVolInfo pair) {
		return getLocalVolume((SJmoReplicationPairVolInfo) pair);
	}

	public static SJmoReplicationPairVolInfo getLocalVolumeForTcPair(SJmoTrueCopyPairVolInfo pair) {
		return getLocalVolume((SJmoReplicationPairVolInfo) pair);
	}

	/** @return the remote volumes (pair rows) that a local volume links */
	public static List<? extends SJmoReplicationPairVolInfo> getRemoteVolumeInfoList(SJmoReplicationPairVolInfo localVol) {
		List<SJmoReplicationPairVolInfo> ret = new ArrayList<SJmoReplicationPairVolInfo>();
		if (localVol == null) {
			return ret;
		}
		if (localVol.getPVolIndex() != null) {
			ret.add((SJmoReplicationPairVolInfo) localVol.getPVolIndex());
		}
		for (SJmoLdevIndex sVol : localVol.getAlSVolIndex()) {
			ret.add((SJmoReplicationPairVolInfo) sVol);
		}
		return ret;
	}

	/** @return the pair rows of a manager as a list */
	public static List<? extends SJmoReplicationPairVolInfo> getRemoteCopyPairVolInfoList(SJmoTrueCopyPairVolInfo[] pairs) {
		List<SJmoTrueCopyPairVolInfo> ret = new ArrayList<SJmoTrueCopyPairVolInfo>();
		for (SJmoTrueCopyPairVolInfo pair : pairs == null ? new SJmoTrueCopyPairVolInfo[0] : pairs) {
			if (pair != null) {
				ret.add(pair);
			}
		}
		return ret;
	}

	public static List<? extends SJmoReplicationPairVolInfo> getRemoteCopyPairVolInfoList(SJmoUniversalReplicatorPairVolInfo[] pairs) {
		List<SJmoUniversalReplicatorPairVolInfo> ret = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
		for (SJmoUniversalReplicatorPairVolInfo pair : pairs == null ? new SJmoUniversalReplicatorPairVolInfo[0] : pairs) {
			if (pair != null) {
				ret.add(pair);
			}
		}
		return ret;
	}

	/** true when the local volume of the row is an LDEV shown to the user (in his resource groups). */
	static boolean isViewPair(SJmoReplicationPairVolInfo pair, SJctrResourceGroupUtility rsgUty, List<SJmoLdevDetail> ldevDetails) {
		SJmoLdevIndex local = getLocalVolume(pair);
		if (local == null || rsgUty == null || !rsgUty.chkResourceGroup(rsgUty.getRsgId(local))) {
			return false;
		}
		return ldevDetails == null || Collections.binarySearch(ldevDetails, local) >= 0;
	}

	/** The remote copy pair rows whose local volume the user may see. */
	public static List<SJmoTrueCopyPairVolInfo> getTcPairVolInfoList(SJmoTrueCopyPairVolInfoMgr mgr,
			SJctrResourceGroupUtility rsgUty, List<SJmoLdevDetail> ldevDetails) {
		List<SJmoTrueCopyPairVolInfo> ret = new ArrayList<SJmoTrueCopyPairVolInfo>();
		if (mgr == null) {
			return ret;
		}
		for (SJmoTrueCopyPairVolInfo pair : mgr.getTrueCopyPairVolInfoList()) {
			if (pair != null && isViewPair(pair, rsgUty, ldevDetails)) {
				ret.add(pair);
			}
		}
		return ret;
	}

	/** The journal copy pair rows whose local volume the user may see. */
	public static List<SJmoUniversalReplicatorPairVolInfo> getUrPairVolInfoList(SJmoUniversalReplicatorPairVolInfoMgr mgr,
			SJctrResourceGroupUtility rsgUty, List<SJmoLdevDetail> ldevDetails) {
		List<SJmoUniversalReplicatorPairVolInfo> ret = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
		if (mgr == null) {
			return ret;
		}
		for (SJmoUniversalReplicatorPairVolInfo pair : mgr.getPairVolInfoList()) {
			if (pair != null && isViewPair(pair, rsgUty, ldevDetails)) {
				ret.add(pair);
			}
		}
		return ret;
	}

	/** The row of the manager that is the same pair (same remote volume and local volume), or null. */
	static SJmoUniversalReplicatorPairVolInfo findUrPair(SJmoUniversalReplicatorPairVolInfo pair,
			SJmoUniversalReplicatorPairVolInfoMgr mgr) {
		SJmoLdevIndex local = getLocalVolume(pair);
		for (SJmoUniversalReplicatorPairVolInfo current : mgr.getPairVolInfoList()) {
			SJmoLdevIndex currentLocal = getLocalVolume(current);
			if (current != null && current.compareTo(pair) == 0 && current.getMirrorId() == pair.getMirrorId()
					&& (local == null || (currentLocal != null && currentLocal.compareTo(local) == 0))) {
				return current;
			}
		}
		return null;
	}

	/** The pairs of the list that still exist, as the manager has them now. */
	public static List<SJmoUniversalReplicatorPairVolInfo> getExistUrPairVolInfo(List<SJmoUniversalReplicatorPairVolInfo> checkList,
			SJmoUniversalReplicatorPairVolInfoMgr mgr) {
		List<SJmoUniversalReplicatorPairVolInfo> ret = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
		if (checkList == null || mgr == null) {
			return ret;
		}
		for (SJmoUniversalReplicatorPairVolInfo pair : checkList) {
			SJmoUniversalReplicatorPairVolInfo current = findUrPair(pair, mgr);
			if (current != null) {
				ret.add(current);
			}
		}
		return ret;
	}

	/** As getExistUrPairVolInfo; a pair that no longer exists is an error (206502). */
	public static List<SJmoUniversalReplicatorPairVolInfo> checkAndGetExistUrPairVolInfo(
			List<SJmoUniversalReplicatorPairVolInfo> checkList, SJmoUniversalReplicatorPairVolInfoMgr mgr) {
		List<SJmoUniversalReplicatorPairVolInfo> ret = getExistUrPairVolInfo(checkList, mgr);
		if (checkList == null || ret.size() != checkList.size() || ret.isEmpty()) {
			SJctrLogUty.error("SJctrRemoteReplicationUtility", "checkAndGetExistUrPairVolInfo", "Pair does not exist.");
			throw createRemoteReplicationException(206502);
		}
		return ret;
	}

	/** The mirrors of the list that still exist, as the journal manager has them now. */
	public static List<SJmoUniversalReplicatorJnlGrpMirror> checkAndGetExistMirrorInfo(List<SJmoMirrorIndex> checkList,
			SJmoUniversalReplicatorJnlGrpMgr mgr) {
		List<SJmoUniversalReplicatorJnlGrpMirror> ret = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();
		if (checkList == null || mgr == null || checkList.isEmpty()) {
			throw createRemoteReplicationException(107001);
		}
		for (SJmoMirrorIndex mirror : checkList) {
			SJmoUniversalReplicatorJnlGrpMirror current = getMirror(mgr, mirror.getIJnlGroupId(), mirror.getIMirrorId());
			if (current == null) {
				SJctrLogUty.error("SJctrRemoteReplicationUtility", "checkAndGetExistMirrorInfo", "Mirror does not exist.");
				throw createRemoteReplicationException(206052);
			}
			ret.add(current);
		}
		return ret;
	}

	static SJmoUniversalReplicatorJnlGrpMirror getMirror(SJmoUniversalReplicatorJnlGrpMgr mgr, int iJnlId, int iMirrorId) {
		SJmoUniversalReplicatorJnlGrp jnl = mgr.getJnlGroup(iJnlId);
		if (jnl == null) {
			return null;
		}
		for (SJmoUniversalReplicatorJnlGrpMirror mirror : jnl.getMirrors()) {
			if (mirror != null && mirror.getMirrorId() == iMirrorId) {
				return mirror;
			}
		}
		return null;
	}

	/** The journal groups of the list that still exist, as the manager has them now. */
	public static List<SJmoUniversalReplicatorJnlGrp> checkAndGetExistJournalInfo(List<SJmoUniversalReplicatorJnlGrp> checkList,
			SJmoUniversalReplicatorJnlGrpMgr mgr) {
		if (checkList == null || mgr == null || checkList.isEmpty()) {
			throw createRemoteReplicationException(107001);
		}
		List<SJmoUniversalReplicatorJnlGrp> ret = new ArrayList<SJmoUniversalReplicatorJnlGrp>();
		for (SJmoUniversalReplicatorJnlGrp jnl : checkList) {
			SJmoUniversalReplicatorJnlGrp current = mgr.getJnlGroup(jnl.getIJnlGroupId());
			if (current == null) {
				SJctrLogUty.error("SJctrRemoteReplicationUtility", "checkAndGetExistJournalInfo", "Journal does not exist.");
				throw createRemoteReplicationException(206052);
			}
			ret.add(current);
		}
		return ret;
	}

	/**
	 * The remote connections of the list that still exist, cloned so that the caller may change them
	 * (bCuCheck: a connection of a CU is looked for in that CU only).
	 */
	public static List<SJmoRemoteReplicationRCUInfo> checkAndGetExistConnectionInfoSelectableClone(
			List<SJmoRemoteReplicationRCUInfo> checkList, SJmoRemoteReplicationMRCUInfoMgr mgr, boolean bCuCheck) {
		if (checkList == null || mgr == null || checkList.isEmpty()) {
			throw createRemoteReplicationException(107001);
		}
		List<SJmoRemoteReplicationRCUInfo> ret = new ArrayList<SJmoRemoteReplicationRCUInfo>();
		for (SJmoRemoteReplicationRCUInfo rcu : checkList) {
			SJmoRemoteReplicationRCUInfo current = findRcu(rcu, mgr);
			if (current == null) {
				SJctrLogUty.error("SJctrRemoteReplicationUtility", "checkAndGetExistConnectionInfoSelectableClone",
						"Remote connection does not exist.");
				throw createRemoteReplicationException(206040);
			}
			try {
				SJmoRemoteReplicationRCUInfo clone = (SJmoRemoteReplicationRCUInfo) current.clone();
				clone.setPathInfoList(new ArrayList<SJmoRemoteReplicationRCUPathInfo>(current.getPathInfoList()));
				ret.add(clone);
			} catch (CloneNotSupportedException e) {
				throw createRemoteReplicationException(107001);
			}
		}
		return ret;
	}

	static SJmoRemoteReplicationRCUInfo findRcu(SJmoRemoteReplicationRCUInfo rcu, SJmoRemoteReplicationMRCUInfoMgr mgr) {
		List<SJmoRemoteReplicationRCUInfo> all = new ArrayList<SJmoRemoteReplicationRCUInfo>(
				mgr.getMRCUFreeInfo().getTrueCopyRCUInfoList());
		for (SJmoRemoteReplicationMRCUInfo mrcu : mgr.getMRCUInfoList()) {
			if (mrcu != null) {
				all.addAll(mrcu.getTrueCopyRCUInfoList());
			}
		}
		for (SJmoRemoteReplicationRCUInfo current : all) {
			if (current.getIndexKey().equals(rcu.getIndexKey())) {
				return current;
			}
		}
		return null;
	}

	/** The remote connection of a pair (by path group of a CU-free connection, else by SSID), or null. */
	public static SJmoRemoteReplicationRCUInfo getPairRcuInfoNoThrow(SJmoTrueCopyPairVolInfo pair, SJmoRemoteReplicationMRCUInfoMgr mgr) {
		if (pair == null) {
			return null;
		}
		SJmoLdevIndex local = getLocalVolume(pair);
		return findRcu(mgr, pair.getStrPairSN(), pair.getIPairControllerID(), pair.getICUFree() != 0, pair.getIPairRCUID(),
				local == null ? -1 : local.getSCu(), pair.getIPairSSID());
	}

	public static SJmoRemoteReplicationRCUInfo getPairRcuInfoNoThrow(SJmoUniversalReplicatorPairVolInfo pair,
			SJmoRemoteReplicationMRCUInfoMgr mgr) {
		if (pair == null) {
			return null;
		}
		return findRcu(mgr, pair.getPairSN(), pair.getModelId(), true, pair.getPathID(), -1, -1);
	}

	/** The connection to a remote storage system: CU free by path group, else of the CU by SSID. */
	protected static SJmoRemoteReplicationRCUInfo findRcu(SJmoRemoteReplicationMRCUInfoMgr mgr, String strSN, int iModel,
			boolean bCuFree, int iPathGroup, int iCu, int iSsid) {
		if (mgr == null) {
			return null;
		}
		if (bCuFree) {
			for (SJmoRemoteReplicationRCUInfo rcu : mgr.getMRCUFreeInfo().getTrueCopyRCUInfoList()) {
				if (isSameSerial(rcu.getStrSN(), strSN) && rcu.getIRCUID() == iPathGroup) {
					return rcu;
				}
			}
			return null;
		}
		for (SJmoRemoteReplicationMRCUInfo mrcu : mgr.getMRCUInfoList()) {
			if (mrcu == null || mrcu.getSCu() != iCu) {
				continue;
			}
			for (SJmoRemoteReplicationRCUInfo rcu : mrcu.getTrueCopyRCUInfoList()) {
				if (isSameSerial(rcu.getStrSN(), strSN)) {
					for (int ssid : rcu.getISSID()) {
						if (ssid == iSsid) {
							return rcu;
						}
					}
				}
			}
		}
		return null;
	}

	static boolean isSameSerial(String strSN1, String strSN2) {
		if (strSN1 == null || strSN2 == null) {
			return false;
		}
		try {
			return Integer.parseInt(strSN1.trim()) == Integer.parseInt(strSN2.trim());
		} catch (NumberFormatException e) {
			return strSN1.trim().equals(strSN2.trim());
		}
	}

	/** The connections whose local ports are all in the resource groups of the user. */
	public static List<SJmoRemoteReplicationRCUInfo> removeNoResourceRCUInfo(List<SJmoRemoteReplicationRCUInfo> rcuList,
			SJctrResourceGroupUtility rsgUty) {
		List<SJmoRemoteReplicationRCUInfo> ret = new ArrayList<SJmoRemoteReplicationRCUInfo>();
		if (rcuList == null) {
			return ret;
		}
		for (SJmoRemoteReplicationRCUInfo rcu : rcuList) {
			if (rcu != null && hasRcuPortRs(rcu, rsgUty)) {
				ret.add(rcu);
			}
		}
		return ret;
	}

	/** true when every local port of the connection's paths is in a resource group of the user. */
	public static boolean hasRcuPortRs(SJmoRemoteReplicationRCUInfo rcu, SJctrResourceGroupUtility rsgUty) {
		if (rcu == null || rsgUty == null) {
			return false;
		}
		for (SJmoRemoteReplicationRCUPathInfo path : rcu.getPathInfoList()) {
			if (!rsgUty.chkResourceGroup(rsgUty.getRsgId(path))) {
				return false;
			}
		}
		return true;
	}

	/** true when every journal volume of the journal is in a resource group of the user. */
	public static boolean hasTopJnlVolRs(SJmoUniversalReplicatorJnlGrp jnl, SJctrResourceGroupUtility rsgUty) {
		if (jnl == null || rsgUty == null || jnl.getJnlVols().isEmpty()) {
			return false;
		}
		for (SJmoLdevIndex vol : jnl.getJnlVols()) {
			if (!rsgUty.chkResourceGroup(rsgUty.getRsgId(vol))) {
				return false;
			}
		}
		return true;
	}

	// ---------------------------------------------------------------- volume positions

	/** true when the row (the remote volume) is the P-VOL of its pair: the local volume is the S-VOL. */
	public static boolean isPvol(SJmoTrueCopyPairVolInfo pair) {
		return pair != null && (pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_TC_PVOL) || pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_TCMF_PVOL));
	}

	public static boolean isSvol(SJmoTrueCopyPairVolInfo pair) {
		return pair != null && (pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_TC_SVOL) || pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_TCMF_SVOL));
	}

	public static boolean isPvol(SJmoUniversalReplicatorPairVolInfo pair) {
		return pair != null && (pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_UR_PVOL) || pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_URMF_PVOL));
	}

	public static boolean isSvol(SJmoUniversalReplicatorPairVolInfo pair) {
		return pair != null && (pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_UR_SVOL) || pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_URMF_SVOL));
	}

	/**
	 * true when a journal copy pair to be created is the delta resync pair of a volume that is the
	 * S-VOL of an existing journal copy pair (its row, the remote volume, is the P-VOL)
	 */
	public static boolean isUrMultiPairDeltaSecodary(SJctrCreateUniversalReplicatorPairVolInfo createPair,
			SJmoUniversalReplicatorPairVolInfo pair) {
		return createPair != null && createPair.getInitCopyType() == SJctrCreateRemotePairUtility.UR_INIT_COPY_DELTA
				&& isPvol(pair);
	}

	public static boolean isOpen(SJmoReplicationPairVolInfo pair) {
		return pair != null && (pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_TC_PVOL) || pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_TC_SVOL)
				|| pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_UR_PVOL) || pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_UR_SVOL));
	}

	public static boolean isMainframe(SJmoReplicationPairVolInfo pair) {
		return pair != null && (pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_TCMF_PVOL) || pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_TCMF_SVOL)
				|| pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_URMF_PVOL) || pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_URMF_SVOL));
	}

	public static boolean isOpen(SJmoTrueCopyPairVolInfo pair) {
		return isOpen((SJmoReplicationPairVolInfo) pair);
	}

	public static boolean isOpen(SJmoUniversalReplicatorPairVolInfo pair) {
		return isOpen((SJmoReplicationPairVolInfo) pair);
	}

	public static boolean isMainframe(SJmoTrueCopyPairVolInfo pair) {
		return isMainframe((SJmoReplicationPairVolInfo) pair);
	}

	public static boolean isMainframe(SJmoUniversalReplicatorPairVolInfo pair) {
		return isMainframe((SJmoReplicationPairVolInfo) pair);
	}

	public static boolean isOpenPvol(SJmoTrueCopyPairVolInfo pair) {
		return pair != null && pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_TC_PVOL);
	}

	public static boolean isOpenSvol(SJmoTrueCopyPairVolInfo pair) {
		return pair != null && pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_TC_SVOL);
	}

	public static boolean isMainframePvol(SJmoTrueCopyPairVolInfo pair) {
		return pair != null && pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_TCMF_PVOL);
	}

	public static boolean isMainframeSvol(SJmoTrueCopyPairVolInfo pair) {
		return pair != null && pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_TCMF_SVOL);
	}

	public static boolean isOpenPvol(SJmoUniversalReplicatorPairVolInfo pair) {
		return pair != null && pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_UR_PVOL);
	}

	public static boolean isOpenSvol(SJmoUniversalReplicatorPairVolInfo pair) {
		return pair != null && pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_UR_SVOL);
	}

	public static boolean isMainframePvol(SJmoUniversalReplicatorPairVolInfo pair) {
		return pair != null && pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_URMF_PVOL);
	}

	public static boolean isMainframeSvol(SJmoUniversalReplicatorPairVolInfo pair) {
		return pair != null && pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_URMF_SVOL);
	}

	/** true when the volume has one of the positions. */
	public static boolean checkPairVolPos(SJmoReplicationPairVolInfo vol, int[] positions) {
		if (vol == null || positions == null) {
			return false;
		}
		for (int position : positions) {
			if (vol.isVolPos(position)) {
				return true;
			}
		}
		return false;
	}

	/** @return PAIR_POS_LOCAL_PVOL, PAIR_POS_LOCAL_SVOL, or -1 */
	public static int getPairPos(SJmoUniversalReplicatorPairVolInfo pair) {
		if (isSvol(pair)) {
			return PAIR_POS_LOCAL_PVOL;
		}
		if (isPvol(pair)) {
			return PAIR_POS_LOCAL_SVOL;
		}
		return -1;
	}

	/**
	 * The volume position of a journal copy pair as the pair rows have it (the row is the remote
	 * volume): copyType 1 open, 0 mainframe; pairKind 0 is a pair whose local volume is the P-VOL.
	 */
	public static int getPairVolPosInfoFromPairSummaryURURMF(int copyType, RJiHURget1PairInfo pairInfo) {
		boolean bLocalPVol = pairInfo.getPairKind() == SJmoDataMacro_IF.UR_PAIR_KIND_PVOL;
		if (copyType == SJmoDataMacro_IF.UR_PAIR_PP_OPEN) {
			return bLocalPVol ? SJmoDataMacro_IF.PAIRVOL_POS_UR_SVOL : SJmoDataMacro_IF.PAIRVOL_POS_UR_PVOL;
		}
		return bLocalPVol ? SJmoDataMacro_IF.PAIRVOL_POS_URMF_SVOL : SJmoDataMacro_IF.PAIRVOL_POS_URMF_PVOL;
	}

	/** @return 1 open (UR), 0 mainframe (URMF), -1 neither */
	public static int checkCopyTypeForUrPairVolInfo(SJmoUniversalReplicatorPairVolInfo pair) {
		if (isOpen(pair)) {
			return SJmoDataMacro_IF.UR_PAIR_PP_OPEN;
		}
		if (isMainframe(pair)) {
			return SJmoDataMacro_IF.UR_PAIR_PP_MF;
		}
		return -1;
	}

	/** @return the copy type of all the pairs, -1 when they are mixed (or none) */
	public static int checkCopyTypeForUrPairVol(List<SJmoUniversalReplicatorPairVolInfo> pairs) {
		int ret = -1;
		for (SJmoUniversalReplicatorPairVolInfo pair : pairs == null ? new ArrayList<SJmoUniversalReplicatorPairVolInfo>() : pairs) {
			int type = checkCopyTypeForUrPairVolInfo(pair);
			if (type == -1 || (ret != -1 && ret != type)) {
				return -1;
			}
			ret = type;
		}
		return ret;
	}

	/** @return the copy type of the journals of the mirrors (their journals are open ones), -1 when there is none */
	public static int checkCopyTypeForMirror(List<SJmoUniversalReplicatorJnlGrpMirror> mirrors, SJmoUniversalReplicatorJnlGrpMgr mgr) {
		if (mirrors == null || mirrors.isEmpty()) {
			return -1;
		}
		for (SJmoUniversalReplicatorJnlGrpMirror mirror : mirrors) {
			if (mgr.getJnlGroup(mirror.getIJnlGroupId()) == null) {
				return -1;
			}
		}
		return SJmoDataMacro_IF.UR_PAIR_PP_OPEN;
	}

	/** @return the journal of the local volume of the pair: the master journal when it is the P-VOL */
	public static int getJnlIdFromPair(SJmoUniversalReplicatorPairVolInfo pair) {
		return isSvol(pair) ? pair.getMJnlGrpId() : pair.getRJnlGrpId();
	}

	/** @return the mirror (local journal, mirror ID) of the pair */
	public static SJmoMirrorIndex getMirrorIndexFromPair(SJmoUniversalReplicatorPairVolInfo pair) {
		SJmoMirrorIndex ret = new SJmoMirrorIndex();
		ret.setIJnlGroupId(getJnlIdFromPair(pair));
		ret.setIMirrorId(pair.getMirrorId());
		return ret;
	}

	/** true when the LDEV is the local volume of a journal copy pair. */
	public static boolean isUrVol(SJmoUniversalReplicatorPairVolInfoMgr mgr, SJmoLdevDetail ldev) {
		return mgr != null && mgr.getPairVolInfo(ldev) != null;
	}

	/** The LDEV detail that stands for the local volume of the pair (its index only). */
	public static SJmoLdevDetail getSJmoLdevDetailFromUrPairInfo(SJmoUniversalReplicatorPairVolInfo pair) {
		SJmoLdevDetail ret = new SJmoLdevDetail();
		SJmoLdevIndex local = getLocalVolume(pair);
		if (local != null) {
			ret.setLdevIndex(local.getSLdkc(), local.getSCu(), local.getSLdev());
		}
		return ret;
	}

	/** The volume with its first LU path (open volumes), for the mirror's data volume. */
	public static SJmoReplicationLuPathInfo getLuPathFromLdev(SJmoLdevDetail ldev, int copyType,
			Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap) {
		SJmoReplicationLuPathInfo ret = new SJmoReplicationLuPathInfo();
		if (ldev == null) {
			return ret;
		}
		ret.setLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
		List<SJmoPortLunDetail> paths = (ldevLUPathMap == null) ? null : ldevLUPathMap.get(ldev.getIndex());
		if (copyType == SJmoDataMacro_IF.UR_PAIR_PP_OPEN && paths != null && !paths.isEmpty()) {
			SJmoPortLunDetail path = paths.get(0);
			ret.getLuPath().setHostGroupIndex(path.getSPort(), path.getSHostGroup());
			ret.getLuPath().setILUN(path.getSLUN());
		}
		return ret;
	}

	/**
	 * @return the first LU path of the local volume as a port LUN row (from the LU path map that the
	 *         table keeps under SJctrGetLDEVLUPathInfo), null when it has none
	 */
	@SuppressWarnings("unchecked")
	public static SJctrPortLunTableKey getLocalLuPathKey(SJmoLdevIndex local, Map<Class<?>, List<?>> modelData) {
		if (local == null || modelData == null) {
			return null;
		}
		List<?> maps = modelData.get(SJctrGetLDEVLUPathInfo.class);
		if (maps == null || maps.isEmpty()) {
			return null;
		}
		List<SJmoPortLunDetail> paths = ((Map<Integer, List<SJmoPortLunDetail>>) maps.get(0)).get(local.getIndex());
		if (paths == null || paths.isEmpty()) {
			return null;
		}
		return new SJctrPortLunTableKey(null, paths.get(0));
	}

	/** @return the LU path of the local volume of a row of the create pairs tables, null when it has none */
	public static SJctrPortLunTableKey getCreatePairLuPathKey(Object row) {
		SJmoLdevIndex local = getLocalVolume((SJmoReplicationPairVolInfo) row);
		if (local == null) {
			return null;
		}
		SJmoPortLunDetail lun = new SJmoPortLunDetail();
		lun.setSLDKC(local.getSLdkc());
		lun.setSCU(local.getSCu());
		lun.setSLDEV(local.getSLdev());
		if (row instanceof SJctrCreateTrueCopyPairVolInfo) {
			SJctrCreateTrueCopyPairVolInfo tc = (SJctrCreateTrueCopyPairVolInfo) row;
			lun.setHostGroupIndex((short) tc.getLocalPortId(), (short) tc.getLocalHgId());
			lun.setSLUN((short) tc.getLocalLunId());
		} else if (row instanceof SJctrCreateHaPairVolInfo) {
			SJctrCreateHaPairVolInfo ha = (SJctrCreateHaPairVolInfo) row;
			lun.setHostGroupIndex((short) ha.getLocalPortId(), (short) ha.getLocalHgId());
			lun.setSLUN((short) ha.getLocalLunId());
		} else if (row instanceof SJmoUniversalReplicatorPairVolInfo) {
			SJmoUniversalReplicatorPairVolInfo ur = (SJmoUniversalReplicatorPairVolInfo) row;
			SJmoReplicationLuPathInfo path = isSvol(ur) ? ur.getPVolLuPath() : ur.getSVolLuPath();
			lun.setHostGroupIndex(path.getLuPath().getSPort(), path.getLuPath().getSHostGroup());
			lun.setSLUN((short) path.getLuPath().getILUN());
		} else {
			return null;
		}
		if (lun.getSPort() < 0) {
			return null;
		}
		return new SJctrPortLunTableKey(null, lun);
	}

	/** The LDEVs of the rows (LU paths). */
	public static List<SJmoLdevIndex> getLdevIndexListFromPortLunTableKey(List<SJctrPortLunTableKey> rows) {
		List<SJmoLdevIndex> ret = new ArrayList<SJmoLdevIndex>();
		for (SJctrPortLunTableKey row : rows == null ? new ArrayList<SJctrPortLunTableKey>() : rows) {
			SJmoPortLunDetail lun = row.getPortLunDetail();
			SJmoLdevIndex ldev = new SJmoLdevIndex();
			ldev.setLdevIndex(lun.getSLDKC(), lun.getSCU(), lun.getSLDEV());
			ret.add(ldev);
		}
		return ret;
	}

	/** The LDEVs of the local volumes of the pairs, for RJiHURgetPairsInfo. */
	public static Robj_interface_RJiLDEVIndex[] createPairDetailUrParam(List<SJmoUniversalReplicatorPairVolInfo> pairs) {
		List<Robj_interface_RJiLDEVIndex> ret = new ArrayList<Robj_interface_RJiLDEVIndex>();
		for (SJmoUniversalReplicatorPairVolInfo pair : pairs) {
			SJmoLdevIndex local = getLocalVolume(pair);
			if (local != null) {
				RJiLDEVIndex ldev = new RJiLDEVIndex();
				ldev.setLDEVIndex(local.getSLdkc(), local.getSCu(), local.getSLdev());
				ret.add(ldev);
			}
		}
		return ret.toArray(new Robj_interface_RJiLDEVIndex[0]);
	}

	// ---------------------------------------------------------------- rmi pairs

	/**
	 * The detail of the pair among the details read: the same remote storage system and remote LU (the
	 * S-VOL's LU when the local volume is the P-VOL, VolumeType 0), or null.
	 */
	public static RMCPget1PairDetail getRmiPairRelatedModelPair(List<RMCPget1PairDetail> rmiPairs, SJmoTrueCopyPairVolInfo pair) {
		if (rmiPairs == null || pair == null) {
			return null;
		}
		for (RMCPget1PairDetail rmiPair : rmiPairs) {
			if (rmiPair == null || !isSameSerial(rmiPair.SN, pair.getStrPairSN())) {
				continue;
			}
			RMCPgetHorcPairLU remoteLu = (rmiPair.VolumeType == 0) ? rmiPair.SLUN : rmiPair.PLUN;
			if (remoteLu != null && pair.getPairLU() != null && remoteLu.PortNo == pair.getPairLU().getSPort()
					&& remoteLu.GroupNo == pair.getPairLU().getSHostGroup() && remoteLu.LUN == pair.getPairLU().getILUN()
					&& (rmiPair.VolumeType == 0) == isSvol(pair)) {
				return rmiPair;
			}
		}
		return null;
	}

	public static HURget1PairDetail getRmiPairRelatedModelPair(List<HURget1PairDetail> rmiPairs, SJmoUniversalReplicatorPairVolInfo pair) {
		if (rmiPairs == null || pair == null) {
			return null;
		}
		int iRemote = pair.getSLdkc() << 16 | pair.getSCu() << 8 | pair.getSLdev();
		for (HURget1PairDetail rmiPair : rmiPairs) {
			if (rmiPair == null || rmiPair.mirrorID != pair.getMirrorId()) {
				continue;
			}
			HUR1DataVol remote = isPvol(pair) ? rmiPair.pvol : rmiPair.svol;
			if (remote != null && remote.culdev == iRemote) {
				return rmiPair;
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- ports

	/** @return the port names of a storage system model by port number, without the "CL" (x-y of CLx-y) */
	public static Map<Short, String> getPortNameMap(int iControllerId) {
		Map<Short, String> ret = new LinkedHashMap<Short, String>();
		for (int port = 0; port < REMOTE_PORT_NUM; port++) {
			int cluster = port / PORTS_OF_PACKAGE % 2 + 1;
			int letter = port / (PORTS_OF_PACKAGE * 2) * PORTS_OF_PACKAGE + port % PORTS_OF_PACKAGE;
			ret.put(Short.valueOf((short) port), cluster + "-" + (char) ('A' + letter));
		}
		return ret;
	}

	/** @return the port name (CLx-y) of a name of getPortNameMap, "-" when it is not known */
	public String getRemotePortName(String strName) {
		return (strName == null) ? SJctrComUtility.STR_BAR : guidanceHandle.getGuidance("PORT_NAME_PART_CL") + strName;
	}

	/** Fills the port pull-down of a remote storage system model (key port number, label its name). */
	public static void createRemotePortID(SJctrComboBoxDataModel model, int iControllerId, SJctrComUtility com) {
		model.removeAllItems();
		for (Map.Entry<Short, String> port : getPortNameMap(iControllerId).entrySet()) {
			model.addItem(port.getKey().toString(), com.getGuidance("PORT_NAME_PART_CL") + port.getValue());
		}
	}

	/** The local ports that may be used for remote paths: fibre (or iSCSI) ports of the user's resource groups. */
	public static List<SJmoPortDetail> createLocalPortIDList(List<SJmoPortDetail> portList, List<SJmoPortAttributeInfo> attrList,
			SJctrResourceGroupUtility rsgUty) {
		List<SJmoPortDetail> ret = new ArrayList<SJmoPortDetail>();
		for (SJmoPortDetail port : portList == null ? new ArrayList<SJmoPortDetail>() : portList) {
			if (!SJctrPortUtility.isFibrePort(port) && !SJctrPortUtility.isIscsiPort(port)) {
				continue;
			}
			if (rsgUty != null && !rsgUty.chkResourceGroup(rsgUty.getRsgId(port))) {
				continue;
			}
			ret.add(port);
		}
		Collections.sort(ret);
		return ret;
	}

	/** The ports of the list of a kind (SJmoPortDetail.getByPortKindNo). */
	public static List<SJmoPortDetail> getTargetKindPortDetailList(List<SJmoPortDetail> portList, int iKind) {
		List<SJmoPortDetail> ret = new ArrayList<SJmoPortDetail>();
		for (SJmoPortDetail port : portList) {
			if (port.getByPortKindNo() == iKind) {
				ret.add(port);
			}
		}
		return ret;
	}

	/** true when a (local port, remote port) pair of the first iCount rows stands twice. */
	public static boolean chkRemoteConPortIDDuplicate(int[][] portID, int iCount) {
		Set<String> seen = new HashSet<String>();
		for (int i = 0; i < iCount; i++) {
			if (portID[i][0] < 0 || portID[i][1] < 0) {
				continue; // a line without both ports chosen is not a path
			}
			if (!seen.add(portID[i][0] + "," + portID[i][1])) {
				return true;
			}
		}
		return false;
	}

	/** @return the four numbers of an IPv4 address */
	public static int[] getIpv4Address(String strAddress) {
		return SJctrPortUtility.splitIPv4String(strAddress);
	}

	/** The port attribute of the local volume's paths of a pair: 0 fibre. */
	public static int getPairPortAttribute(SJmoTrueCopyPairVolInfo pair) {
		return 0;
	}

	public static int getPairPortAttribute(SJmoUniversalReplicatorPairVolInfo pair) {
		return 0;
	}

	// ---------------------------------------------------------------- models

	/** The local model: 18 on a storage system of the HM kind, else 7. */
	public int getModelIDfromSubsysInfo(SJmoSubsystemInfo info) {
		if (info == null) {
			return -1;
		}
		return SJctrDataController.isHM() ? MODEL_HM800 : MODEL_RAID800;
	}

	/** @return the name of a model (guidance MODEL_&lt;controller ID&gt;) */
	public static String getModelNameString(int iControllerId, SJctrComUtility com) {
		return com.getGuidance("MODEL_" + iControllerId);
	}

	/** @return "model name / serial number" of a remote storage system */
	public String getModelSNoString(int iControllerId, String strSN) {
		return guidanceHandle.getGuidance("MODEL_" + iControllerId) + " / " + (strSN == null ? "" : strSN.trim());
	}

	/** @return the largest CU number of a model */
	public static int getMaxCuNum(int iControllerId) {
		if (iControllerId == MODEL_HM800 || iControllerId == MODEL_HM700) {
			return SJmoDataMacro_IF.NUM_MAX_CU_LDKC;
		}
		return SJmoDataMacro_IF.NUM_MAX_VIRTUAL_CU_LDKC;
	}

	public static boolean isHP() {
		return "HPE".equals(SJcProductUty.getVenderID());
	}

	public static boolean isLunDec(SJbaseUserSessionInterface session) {
		return SJctrPortUtility.isLunIdDecimal(session);
	}

	public static int getMaxAddPairNumJnl() {
		return MAX_ADD_PAIR_NUM_JNL;
	}

	public static int getMaxAddPairNumMirror() {
		return MAX_ADD_PAIR_NUM_MIRROR;
	}

	public static int getMaxAddPairNumUrCtg() {
		return MAX_ADD_PAIR_NUM_UR_CTG;
	}

	// ---------------------------------------------------------------- journals and mirrors

	/** true when the mirrors' attribute is master (bRestoreOk: restore ones pass too). */
	public static boolean checkMirrorAttributeMaster(List<SJmoUniversalReplicatorJnlGrpMirror> mirrors, boolean bRestoreOk) {
		for (SJmoUniversalReplicatorJnlGrpMirror mirror : mirrors) {
			int attr = mirror.getAttribute();
			if (attr != JNL_ATTR_MASTER && !(bRestoreOk && attr == JNL_ATTR_RESTORE)) {
				return false;
			}
		}
		return true;
	}

	/** true when every mirror may be deleted (active or stopped, not in change). */
	public static boolean checkDeleteMirrorStatus(List<SJmoUniversalReplicatorJnlGrpMirror> mirrors) {
		for (SJmoUniversalReplicatorJnlGrpMirror mirror : mirrors) {
			int status = mirror.getStatus();
			if (status != MIRROR_STATUS_ACTIVE && status != MIRROR_STATUS_STOPPED && status != MIRROR_STATUS_INITIAL) {
				return false;
			}
		}
		return true;
	}

	/** true when a mirror of the list is initial (not yet used by a pair). */
	public static boolean isInitialOfMirrorAttribute(List<SJmoUniversalReplicatorJnlGrpMirror> mirrors) {
		for (SJmoUniversalReplicatorJnlGrpMirror mirror : mirrors) {
			if (mirror.getAttribute() == JNL_ATTR_INITIAL) {
				return true;
			}
		}
		return false;
	}

	/** The data volumes of the mirrors must be in the resource groups of the user (error 206052). */
	public static void checkMirrorTypicalVolRs(SJctrDataController dc, List<SJmoUniversalReplicatorJnlGrpMirror> mirrors) {
		SJctrResourceGroupUtility rsgUty = getSJctrResourceGroupUtility(dc);
		for (SJmoUniversalReplicatorJnlGrpMirror mirror : mirrors) {
			SJmoLdevIndex vol = mirror.getAttribute() == JNL_ATTR_RESTORE ? mirror.getSDataVol() : mirror.getPDataVol();
			if (vol != null && vol.isValidIndex() && mirror.getNumOfDataVols() > 0
					&& !rsgUty.chkResourceGroup(rsgUty.getRsgId(vol))) {
				dc.getLogUty().putlog("checkMirrorTypicalVolRs", "Data volume is not in the resource groups.");
				throw createRemoteReplicationException(206052);
			}
		}
	}

	/** The local ports of the mirrors' remote connections must be in the user's resource groups (206041). */
	public static void checkMirrorPortRs(List<?> mirrors, SJmoRemoteReplicationMRCUInfoMgr mgr, SJctrResourceGroupUtility rsgUty) {
		for (Object obj : mirrors) {
			SJmoUniversalReplicatorJnlGrpMirror mirror = (SJmoUniversalReplicatorJnlGrpMirror) obj;
			for (SJmoRemoteReplicationRCUInfo rcu : mgr.getMRCUFreeInfo().getTrueCopyRCUInfoList()) {
				if (isSameSerial(rcu.getStrSN(), mirror.getPairSN()) && !hasRcuPortRs(rcu, rsgUty)) {
					throw createRemoteReplicationException(206041);
				}
			}
		}
	}

	/** true when the journal allows the function (adding or removing journal volumes): a valid journal. */
	public static boolean checkAvailableFunction(SJmoUniversalReplicatorJnlGrp jnl, int iFunc) {
		return jnl != null && jnl.getValidty() != 0;
	}

	/** true when the LDEV may become a journal volume: open, normal or DP volume, no special use, usable status, not reserved for HA. */
	public static boolean isJournalVolTarget(SJmoLdevDetail ldev, List<SJmoLdevStatusInfo> ldevStatusList,
			List<SJmoHUVMVirtualLdev> vLdevList) {
		if (ldev == null || !SJctrLdevUtility.isOpenVolume(ldev) || ldev.getbJNLVolume() || ldev.getbPoolVol()
				|| ldev.getbSystemDisk() || ldev.getBLockVolume() || ldev.getbEncryptKey() || ldev.getbQsVvol()) {
			return false;
		}
		if (ldevStatusList != null) {
			int index = Collections.binarySearch(ldevStatusList, ldev);
			if (index >= 0) {
				int status = ldevStatusList.get(index).getLDEVStatus() & 0xFF;
				if (status == LDEV_STATUS_BLOCKED || status == LDEV_STATUS_FORMAT) {
					return false;
				}
			}
		}
		if (vLdevList != null) {
			int index = Collections.binarySearch(vLdevList, ldev);
			if (index >= 0 && SJctrRsgUtility.isVirtualLdevIdReserve(vLdevList.get(index))) {
				return false;
			}
		}
		return true;
	}

	/** The type (order) a journal volume had in the list, 0 when it is not there. */
	public static int getJnlVolType(SJmoLdevDetail ldev, List<SJmoLdevDetail> assigned) {
		int index = (assigned == null) ? -1 : assigned.indexOf(ldev);
		return index < 0 ? 0 : index;
	}

	// ---------------------------------------------------------------- LDEVs

	/** The CUs (sorted) that hold mainframe LDEVs. */
	public static List<Short> getMFLDEVExistCuList(List<SJmoLdevDetail> ldevs) {
		Set<Short> cus = new HashSet<Short>();
		for (SJmoLdevDetail ldev : ldevs == null ? new ArrayList<SJmoLdevDetail>() : ldevs) {
			if (SJctrLdevUtility.isMFVolume(ldev)) {
				cus.add(Short.valueOf(ldev.getSCu()));
			}
		}
		List<Short> ret = new ArrayList<Short>(cus);
		Collections.sort(ret);
		return ret;
	}

	/** true when the LDEV is an element of a LUSE volume. */
	public static boolean isLuseElement(SJmoLdevDetail ldev) {
		return ldev != null && ldev.getSLUSEEmlCount() > 1;
	}

	/** @return "LDEV ID (name)" of the volume */
	public static String getLdevIdWithLdevName(SJmoReplicationPairVolInfo vol, List<SJmoLdevNicknameInfo> names, SJctrLdevUtility ldevUty) {
		if (vol == null) {
			return SJctrComUtility.STR_BAR;
		}
		String ret = ldevUty.toLdevDisplay(vol);
		if (names != null) {
			int index = Collections.binarySearch(names, vol);
			if (index >= 0 && names.get(index).getStrNickname() != null && !names.get(index).getStrNickname().isEmpty()) {
				ret += " (" + names.get(index).getStrNickname() + ")";
			}
		}
		return ret;
	}

	/** @return the encryption of the LDEV ("" when it is not encrypted) */
	public String getLocalEncryptedStr(SJmoLdevDetail ldev) {
		if (ldev == null || ldev.getIDpEncrypt() != 1) {
			return "";
		}
		return guidanceHandle.getGuidance("ENCRYPTED");
	}

	/** @return the T10 PI of the LDEV ("" when it is off) */
	public String getT10PIString(SJmoLdevDetail ldev) {
		if (ldev == null || !ldev.getBT10pi()) {
			return "";
		}
		return guidanceHandle.getGuidance("T10PI");
	}

	/** @return " , " and the text, "" when the text is empty */
	public static String addDelimiter(String str) {
		return (str == null || str.isEmpty()) ? "" : " , " + str;
	}

	/** @return the encryption of a journal (ENABLED, DISABLED; "" when unknown) */
	public String getPairPropertyEncryptionString(int iEncrypt) {
		if (iEncrypt == 1) {
			return guidanceHandle.getGuidance(GUIDE_ENABLED);
		}
		if (iEncrypt == 0) {
			return guidanceHandle.getGuidance(GUIDE_DISABLED);
		}
		return "";
	}

	// ---------------------------------------------------------------- display strings

	/** Copy type of a local volume in a remote copy pair: PRIMARY, SECONDARY, "-". */
	public String getCopyTypeTcString(SJmoReplicationPairVolInfo vol) {
		return copyTypeString(vol, SJmoDataMacro_IF.PAIRVOL_POS_TC_PVOL, SJmoDataMacro_IF.PAIRVOL_POS_TC_SVOL);
	}

	public String getCopyTypeTcmfString(SJmoReplicationPairVolInfo vol) {
		return copyTypeString(vol, SJmoDataMacro_IF.PAIRVOL_POS_TCMF_PVOL, SJmoDataMacro_IF.PAIRVOL_POS_TCMF_SVOL);
	}

	public String getCopyTypeUrString(SJmoReplicationPairVolInfo vol) {
		return copyTypeString(vol, SJmoDataMacro_IF.PAIRVOL_POS_UR_PVOL, SJmoDataMacro_IF.PAIRVOL_POS_UR_SVOL);
	}

	public String getCopyTypeUrmfString(SJmoReplicationPairVolInfo vol) {
		return copyTypeString(vol, SJmoDataMacro_IF.PAIRVOL_POS_URMF_PVOL, SJmoDataMacro_IF.PAIRVOL_POS_URMF_SVOL);
	}

	protected String copyTypeString(SJmoReplicationPairVolInfo vol, int iPvol, int iSvol) {
		if (vol == null) {
			return "?";
		}
		if (vol.isVolPos(iPvol)) {
			return guidanceHandle.getGuidance(GUIDE_PRIMARY);
		}
		if (vol.isVolPos(iSvol)) {
			return guidanceHandle.getGuidance(GUIDE_SECONDARY);
		}
		return SJctrComUtility.STR_BAR;
	}

	/** Status of a remote copy pair (guidance ST_&lt;status&gt;). */
	public String getTcCopyStatusString(SJmoTrueCopyPairVolInfo pair) {
		if (pair == null) {
			return "?";
		}
		switch (pair.getIPairStatus()) {
		case TC_STATUS_SMPL:
			return guidanceHandle.getGuidance("ST_SMPL");
		case TC_STATUS_COPY:
			return guidanceHandle.getGuidance("ST_COPY");
		case TC_STATUS_PAIR:
			return guidanceHandle.getGuidance("ST_PAIR");
		case TC_STATUS_PSUS:
			return guidanceHandle.getGuidance("ST_PSUS");
		case TC_STATUS_PSUE:
			return guidanceHandle.getGuidance("ST_PSUE");
		default:
			return "?";
		}
	}

	public static int getTcPairStatusIconId(SJmoTrueCopyPairVolInfo pair) {
		if (pair == null) {
			return ICON_UNKNOWN;
		}
		switch (pair.getIPairStatus()) {
		case TC_STATUS_SMPL:
			return ICON_SMPL;
		case TC_STATUS_COPY:
			return ICON_COPY;
		case TC_STATUS_PAIR:
			return ICON_PAIR;
		case TC_STATUS_PSUS:
			return ICON_PSUS;
		case TC_STATUS_PSUE:
			return ICON_PSUE;
		default:
			return ICON_UNKNOWN;
		}
	}

	/** Status of a journal copy pair (guidance ST_&lt;status&gt;). */
	public String getUrCopyStatusString(SJmoUniversalReplicatorPairVolInfo pair) {
		if (pair == null) {
			return "?";
		}
		switch (pair.getPairStatus()) {
		case UR_STATUS_SMPL:
			return guidanceHandle.getGuidance("ST_SMPL");
		case UR_STATUS_COPY:
			return guidanceHandle.getGuidance("ST_COPY");
		case UR_STATUS_PAIR:
			return guidanceHandle.getGuidance("ST_PAIR");
		case UR_STATUS_PSUS:
			return guidanceHandle.getGuidance("ST_PSUS");
		case UR_STATUS_PSUE:
			return guidanceHandle.getGuidance("ST_PSUE");
		default:
			return "?";
		}
	}

	public static int getUrPairStatusIconId(SJmoUniversalReplicatorPairVolInfo pair) {
		if (pair == null) {
			return ICON_UNKNOWN;
		}
		switch (pair.getPairStatus()) {
		case UR_STATUS_SMPL:
			return ICON_SMPL;
		case UR_STATUS_COPY:
			return ICON_COPY;
		case UR_STATUS_PAIR:
			return ICON_PAIR;
		case UR_STATUS_PSUS:
			return ICON_PSUS;
		case UR_STATUS_PSUE:
			return ICON_PSUE;
		default:
			return ICON_UNKNOWN;
		}
	}

	/** @return the mirror ID of the pair, "-" when none */
	public String getMirrorIdString(SJmoUniversalReplicatorPairVolInfo pair) {
		if (pair == null || pair.getMirrorId() < 0) {
			return SJctrComUtility.STR_BAR;
		}
		return SJctrComUtility.toDecString(pair.getMirrorId());
	}

	/** @return the path group ID of the pair, "-" when none */
	public String getUrPathGroupIdString(SJmoUniversalReplicatorPairVolInfo pair) {
		if (pair == null || pair.getPathID() < 0) {
			return SJctrComUtility.STR_BAR;
		}
		return SJctrComUtility.toDecString(pair.getPathID());
	}

	// ---------------------------------------------------------------- tables

	/** Sets the capacity units of a pair table from the local volumes of its rows. */
	public static void makeRemotePairCapacityUnit(SJctrTableDataModel table, List<? extends SJmoReplicationPairVolInfo> rows) {
		boolean bCapacity = false;
		Set<String> keySet = table.getAllColumnKeySet();
		for (String key : keySet) {
			SJctrColumn column = table.getColumnInfo(key);
			if (column instanceof SJctrLocalCapacityColumnFromTcPairVolInfo || column instanceof SJctrLocalCapacityColumnFromUrPairVolInfo) {
				bCapacity = true;
				break;
			}
		}
		if (!bCapacity) {
			return;
		}
		@SuppressWarnings("unchecked")
		List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>) table.getBasicDataMap().get(SJmoGetLdevDetail.class);
		if (ldevDetails == null) {
			return;
		}
		table.setCapacityFlg(true);
		table.setDpVolumeFlg(false);
		table.setOpenVolumeFlg(false);
		table.setMainframeVolumeFlg(false);
		for (SJmoReplicationPairVolInfo row : rows) {
			SJmoLdevIndex local = getLocalVolume(row);
			if (local != null) {
				checkLdevEmuType(table, local, ldevDetails);
			}
			if (table.hasMainframeVolume() && table.hasOpenVolume()) {
				break;
			}
		}
	}

	// ---------------------------------------------------------------- input models

	/** @return the selected key of a pull-down as a number, -1 when none */
	public static int getSelectedComboboxKeyNum(SJctrComboBoxDataModel model) {
		if (model == null || model.getSelection() == null) {
			return -1;
		}
		try {
			return Integer.parseInt(model.getSelection().trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/** @return the value of a text box as a number, -1 when it is none */
	public static int getValueTextBoxNum(SJctrTextBoxDataModel model) {
		if (model == null || model.getValue() == null) {
			return -1;
		}
		try {
			return Integer.parseInt(model.getValue().trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}
