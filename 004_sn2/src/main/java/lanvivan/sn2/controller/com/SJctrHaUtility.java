package lanvivan.sn2.controller.com;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.RJiHAget1PairSummary;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaDataMacro;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesHaInfo;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetQuorumDiskInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Helpers of the HA (GAD) screens: model data from the controller cache, the HA pair rows, the
 * quorum disks and display strings. As with the other remote pairs, a pair row is the REMOTE
 * volume and the local volume is linked to it (SJctrRemoteReplicationUtility).
 */
public class SJctrHaUtility extends SJctrReplicationUtility {

	/** Format of the times of the pair summaries, and of the times shown. */
	private static final String RMI_TIME_FORMAT = "MM/dd/yyyy HH:mm:ss";
	private static final String DISP_TIME_FORMAT = "yyyy/MM/dd HH:mm:ss";

	/** The model data that the confirmation of an HA task shows. */
	private static final Class<?>[] CONFIRM_KINDS = { SJmoGetLdevDetail.class, SJmoGetLdevNicknameInfo.class,
			SJmoGetClprInfo.class, SJmoGetPortDetail.class, SJmoGetPortLunInfo.class, SJmoGetPortHostGroupInfo.class,
			SJmoGetHUVMVirtualDkc.class, SJmoGetHUVMVirtualLdev.class, SJmoGetPortIscsiTargetInfo.class };

	public SJctrHaUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
		super(dc, ghi, mhi);
	}

	private SJctrRemoteReplicationUtility remote() {
		return new SJctrRemoteReplicationUtility(dataChange, guidanceHandle, messageHandle);
	}

	// ---------------------------------------------------------------- errors

	public static SJcException createRemoteReplicationException(int msgID) {
		return SJctrRemoteReplicationUtility.createRemoteReplicationException(msgID);
	}

	public static SJcException convRReplicaLogicalErr(SJcException err, int msgID) {
		return SJctrRemoteReplicationUtility.convRReplicaLogicalErr(err, msgID);
	}

	// ---------------------------------------------------------------- model data

	public static SJmoHAPairVolInfoMgr getSJmoHAPairVolInfoMgr(SJctrDataController dc) {
		return (SJmoHAPairVolInfoMgr) SJctrRemoteReplicationUtility.getFirst(dc, SJmoGetHAPairVolInfoMgr.class, "SJmoHAPairVolInfoMgr");
	}

	@SuppressWarnings("unchecked")
	public static List<SJmoQuorumDiskInfo> getSJmoQuorumDiskInfo(SJctrDataController dc) {
		return (List<SJmoQuorumDiskInfo>) SJctrRemoteReplicationUtility.getList(dc, SJmoGetQuorumDiskInfo.class, "SJmoQuorumDiskInfo");
	}

	public static SJmoRemoteReplicationMRCUInfoMgr getSJmoRemoteReplicationMRCUInfoMgr(SJctrDataController dc) {
		return SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(dc);
	}

	public static SJmoSubsystemInfo getSJmoSubsystemInfo(SJctrDataController dc) {
		return SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(dc);
	}

	public static List<SJmoHUVMVirtualLdev> getSJmoHUVMVirtualLdev(SJctrDataController dc) {
		return SJctrRemoteReplicationUtility.getSJmoHUVMVirtualLdev(dc);
	}

	public static List<SJmoHUVMVirtualDkc> getSJmoHUVMVirtualDkc(SJctrDataController dc) {
		return SJctrRemoteReplicationUtility.getSJmoHUVMVirtualDkc(dc);
	}

	public static List<SJmoLdevDetail> getSJmoLdevDetailFilteredByAllRsg(SJctrDataController dc) {
		return SJctrRemoteReplicationUtility.getSJmoLdevDetailFilteredByAllRsg(dc);
	}

	/**
	 * Puts an empty list into the cache for each model kind that the confirmation shows and that
	 * the task saved no data of (a task made before the kind was saved), so that the models read
	 * nothing instead of failing.
	 */
	public static void setOldTaskNothingData(SJctrDataController dc) {
		Map<String, List<?>> cache = dc.getProxy().getCacheMap();
		for (Class<?> kind : CONFIRM_KINDS) {
			if (cache.get(kind.getName()) == null) {
				cache.put(kind.getName(), new ArrayList<Object>());
			}
		}
	}

	// ---------------------------------------------------------------- pair rows

	public static SJmoReplicationPairVolInfo getLocalVolume(SJmoHAPairVolInfo pair) {
		return SJctrRemoteReplicationUtility.getLocalVolume(pair);
	}

	/** true when the row (the remote volume) is the S-VOL: the local volume is the P-VOL. */
	public static boolean isSvol(SJmoHAPairVolInfo pair) {
		return pair != null && pair.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_HA_SVOL);
	}

	/** The HA pair rows whose local volume the user may see. */
	public static List<SJmoHAPairVolInfo> getHaPairVolInfoList(SJmoHAPairVolInfoMgr mgr, SJctrResourceGroupUtility rsgUty,
			List<SJmoLdevDetail> ldevDetails) {
		List<SJmoHAPairVolInfo> ret = new ArrayList<SJmoHAPairVolInfo>();
		if (mgr == null) {
			return ret;
		}
		for (SJmoHAPairVolInfo pair : mgr.getHAPairVolInfoList()) {
			if (pair != null && SJctrRemoteReplicationUtility.isViewPair(pair, rsgUty, ldevDetails)) {
				ret.add(pair);
			}
		}
		return ret;
	}

	/** The HA pair rows whose local volume is an LDEV of the list, whatever its resource group. */
	public static List<SJmoHAPairVolInfo> getHaPairVolInfoListNoResourceCheck(SJmoHAPairVolInfoMgr mgr, List<SJmoLdevDetail> ldevDetails) {
		List<SJmoHAPairVolInfo> ret = new ArrayList<SJmoHAPairVolInfo>();
		if (mgr == null) {
			return ret;
		}
		for (SJmoHAPairVolInfo pair : mgr.getHAPairVolInfoList()) {
			SJmoLdevIndex local = getLocalVolume(pair);
			if (local != null && (ldevDetails == null || Collections.binarySearch(ldevDetails, local) >= 0)) {
				ret.add(pair);
			}
		}
		return ret;
	}

	/** The summary of the pair among those read (the same pair volume and remote storage system), or null. */
	public static RJiHAget1PairSummary getRmiPairRelatedModelPair(List<RJiHAget1PairSummary> rmiPairs, SJmoHAPairVolInfo pair) {
		if (rmiPairs == null || pair == null) {
			return null;
		}
		for (RJiHAget1PairSummary rmiPair : rmiPairs) {
			if (rmiPair != null && rmiPair.getPairLDEV() == pair.getIPairLDEV()
					&& SJctrRemoteReplicationUtility.isSameSerial(rmiPair.getPairSN(), pair.getStrPairSN())) {
				return rmiPair;
			}
		}
		return null;
	}

	/** The remote connection of the pair (by its path group), or null. */
	public static SJmoRemoteReplicationRCUInfo getPairRcuInfoNoThrow(SJmoHAPairVolInfo pair, SJmoRemoteReplicationMRCUInfoMgr mgr) {
		if (pair == null) {
			return null;
		}
		return SJctrRemoteReplicationUtility.findRcu(mgr, pair.getStrPairSN(), pair.getIPairModel(), true, pair.getIPathGroup(), -1, -1);
	}

	public static List<SJmoRemoteReplicationRCUInfo> removeNoResourceRCUInfo(List<SJmoRemoteReplicationRCUInfo> rcuList,
			SJctrResourceGroupUtility rsgUty) {
		return SJctrRemoteReplicationUtility.removeNoResourceRCUInfo(rcuList, rsgUty);
	}

	public static int getPairPortAttribute(SJmoHAPairVolInfo pair) {
		return 0;
	}

	/** true when the virtual LDEV ID is reserved for HA. */
	public static boolean isHuvmReserve(SJmoHUVMVirtualLdev vLdev) {
		return vLdev != null && (vLdev.getSVAttrHuvm() & SJctrHaDataMacro.HUVM_VOL_ATTRIBUTE_HA_RESERVE) != 0;
	}

	/** The registered quorum disks. */
	public static List<SJmoQuorumDiskInfo> getQuorumDisksInfoRegisteredList(List<SJmoQuorumDiskInfo> quorumList,
			SJctrResourceGroupUtility rsgUty) {
		List<SJmoQuorumDiskInfo> ret = new ArrayList<SJmoQuorumDiskInfo>();
		for (SJmoQuorumDiskInfo quorum : quorumList == null ? new ArrayList<SJmoQuorumDiskInfo>() : quorumList) {
			if (quorum != null && quorum.getIRegist() == SJctrHaDataMacro.QUORUM_DISK_REGIST) {
				ret.add(quorum);
			}
		}
		return ret;
	}

	/** HA pairs and quorum disks are open volumes: their capacities are shown in the open units. */
	public static void setCapacityUnit(SJctrTableDataModel table) {
		table.setCapacityFlg(true);
		table.setDpVolumeFlg(false);
		table.setOpenVolumeFlg(true);
		table.setMainframeVolumeFlg(false);
	}

	/** true when the history entry is an operation of a consistency group (it has no volumes). */
	public static boolean isCTGCode(SJctrRemoteHistoriesHaInfo info) {
		int code = (info == null) ? -1 : info.getDescriptionCode();
		return SJctrHaDataMacro.HIST_HA_DESCRIPTION_CODE_SUSPEND_CTG_LOW <= code
				&& code <= SJctrHaDataMacro.HIST_HA_DESCRIPTION_CODE_RESYNC_CTG_FAILD_HIGH;
	}

	/** true when the history entry is an operation of a quorum disk (it has no remote volume). */
	public static boolean isQuorumCode(SJctrRemoteHistoriesHaInfo info) {
		int code = (info == null) ? -1 : info.getDescriptionCode();
		return SJctrHaDataMacro.HIST_HA_DESCRIPTION_CODE_ADD_QUORUM_DISK_ID_LOW <= code
				&& code <= SJctrHaDataMacro.HIST_HA_DESCRIPTION_CODE_DELETE_QUORUM_DISK_ID_HIGH;
	}

	// ---------------------------------------------------------------- consistency groups

	/**
	 * The HA consistency groups (all IDs, free ones too) with what their pairs tell: status, quorum
	 * disk, mirror, the position and I/O mode of the local volumes, the virtual storage machine of
	 * the first pair's local volume and the number of pairs.
	 */
	public static List<SJctrHaCtgInfo> getHaCtgInfoList(SJmoHAPairVolInfoMgr mgr, List<SJmoLdevDetail> ldevDetails,
			List<SJmoHUVMVirtualLdev> vLdevs, List<SJmoHUVMVirtualDkc> vDkcs) {
		List<SJmoHAPairVolInfo> pairs = getHaPairVolInfoListNoResourceCheck(mgr, ldevDetails);
		List<SJctrHaCtgInfo> ret = new ArrayList<SJctrHaCtgInfo>();
		for (int ctgId = 0; ctgId < SJctrHaDataMacro.MAX_HA_CTG_NUM; ctgId++) {
			ret.add(getHaCtgInfo(ctgId, pairs, vLdevs, vDkcs));
		}
		return ret;
	}

	/** The consistency group of an ID, made from the pairs of the list in it. */
	public static SJctrHaCtgInfo getHaCtgInfo(int ctgId, List<SJmoHAPairVolInfo> pairs, List<SJmoHUVMVirtualLdev> vLdevs,
			List<SJmoHUVMVirtualDkc> vDkcs) {
		SJctrHaCtgInfo info = new SJctrHaCtgInfo(ctgId);
		int num = 0;
		for (SJmoHAPairVolInfo pair : pairs == null ? new ArrayList<SJmoHAPairVolInfo>() : pairs) {
			if (!pair.hasGroup() || pair.getIGroup() != ctgId) {
				continue;
			}
			int position = isSvol(pair) ? SJctrHaDataMacro.PAIR_POSITION_P_VOL : SJctrHaDataMacro.PAIR_POSITION_S_VOL;
			if (num == 0) {
				info.setUsage(SJctrHaDataMacro.USAGE_USED);
				info.setStatus(pair.getIGroupStatus());
				info.setQuorumId(pair.getIQuorumID());
				info.setMirrorId(pair.getIMuNo());
				info.setPairPosition(position);
				info.setIoMode(pair.getIIOMode());
				info.setVirtualDkc(findVirtualDkc(getLocalVolume(pair), vLdevs, vDkcs));
			} else {
				if (info.getPairPosition() != position) {
					info.setPairPosition(SJctrHaCtgInfo.MIXED);
				}
				if (info.getIoMode() != pair.getIIOMode()) {
					info.setIoMode(SJctrHaCtgInfo.MIXED);
				}
			}
			num++;
		}
		info.setNumOfPairs(num);
		return info;
	}

	private static SJmoHUVMVirtualDkc findVirtualDkc(SJmoLdevIndex local, List<SJmoHUVMVirtualLdev> vLdevs, List<SJmoHUVMVirtualDkc> vDkcs) {
		if (local == null || vLdevs == null || vDkcs == null) {
			return null;
		}
		for (SJmoHUVMVirtualLdev vLdev : vLdevs) {
			if (vLdev.compareTo(local) == 0) {
				for (SJmoHUVMVirtualDkc vDkc : vDkcs) {
					if (vDkc.compareTo(vLdev.getVBoxIndex()) == 0) {
						return vDkc;
					}
				}
			}
		}
		return null;
	}

	/** The pairs of the list that are in the consistency group. */
	public static List<SJmoHAPairVolInfo> getTargetCtgHAPairVolInfoList(SJctrHaCtgInfo ctgInfo, List<SJmoHAPairVolInfo> pairs) {
		List<SJmoHAPairVolInfo> ret = new ArrayList<SJmoHAPairVolInfo>();
		for (SJmoHAPairVolInfo pair : pairs == null ? new ArrayList<SJmoHAPairVolInfo>() : pairs) {
			if (ctgInfo != null && pair.hasGroup() && pair.getIGroup() == ctgInfo.getCtgId()) {
				ret.add(pair);
			}
		}
		return ret;
	}

	public String getHaCtgIdString(SJctrHaCtgInfo info) {
		return SJctrComUtility.toDecString(info.getCtgId());
	}

	public String getHaCtgUsageString(SJctrHaCtgInfo info) {
		return guidanceHandle.getGuidance(info.getUsage() == SJctrHaDataMacro.USAGE_USED ? "USED" : "FREE");
	}

	public String getHaCtgStatusString(SJctrHaCtgInfo info) {
		if (info.getUsage() != SJctrHaDataMacro.USAGE_USED || info.getStatus() < 0) {
			return SJctrComUtility.STR_BAR;
		}
		return guidanceHandle.getGuidance("CTG_STATUS_" + info.getStatus());
	}

	public String getHaCtgQuorumDiskIdString(SJctrHaCtgInfo info) {
		if (info.getQuorumId() < 0) {
			return SJctrComUtility.STR_BAR;
		}
		return SJctrComUtility.toHexString(info.getQuorumId(), SJctrHaDataMacro.DIGIT_NUM_QUORUM_DISK_ID_NO, true);
	}

	public String getHaCtgMirrorIdString(SJctrHaCtgInfo info) {
		return (info.getMirrorId() < 0) ? SJctrComUtility.STR_BAR : SJctrComUtility.toDecString(info.getMirrorId());
	}

	public String getHaCtgPairPositionString(SJctrHaCtgInfo info) {
		if (info.getPairPosition() == SJctrHaCtgInfo.MIXED) {
			return guidanceHandle.getGuidance("MIXED");
		}
		if (info.getPairPosition() < 0) {
			return SJctrComUtility.STR_BAR;
		}
		return guidanceHandle.getGuidance(info.getPairPosition() == SJctrHaDataMacro.PAIR_POSITION_P_VOL ? GUIDE_PRIMARY : GUIDE_SECONDARY);
	}

	public String getHaCtgIoModeString(SJctrHaCtgInfo info) {
		if (info.getIoMode() == SJctrHaCtgInfo.MIXED) {
			return guidanceHandle.getGuidance("MIXED");
		}
		if (info.getIoMode() < 0) {
			return SJctrComUtility.STR_BAR;
		}
		SJmoHAPairVolInfo pair = new SJmoHAPairVolInfo();
		pair.setIIOMode(info.getIoMode());
		return getLocalIoModeString(pair);
	}

	public String getHaCtgVirtualStorageMachineString(SJctrHaCtgInfo info, SJctrRsgUtility rsgUty) {
		if (info.getUsage() != SJctrHaDataMacro.USAGE_USED) {
			return SJctrComUtility.STR_BAR;
		}
		return rsgUty.toDispStringVssModelSerialNo(info.getVirtualDkc());
	}

	public String getHaCtgNumberOfPairsString(SJctrHaCtgInfo info) {
		return SJctrComUtility.toDecString(info.getNumOfPairs());
	}

	// ---------------------------------------------------------------- shared with the remote pairs

	public static Map<Short, String> getPortNameMap(int iControllerId) {
		return SJctrRemoteReplicationUtility.getPortNameMap(iControllerId);
	}

	public static boolean isLunDec(SJbaseUserSessionInterface session) {
		return SJctrRemoteReplicationUtility.isLunDec(session);
	}

	public static boolean isHP() {
		return SJctrRemoteReplicationUtility.isHP();
	}

	public static String getLdevIdWithLdevName(SJmoReplicationPairVolInfo vol, List<SJmoLdevNicknameInfo> names, SJctrLdevUtility ldevUty) {
		return SJctrRemoteReplicationUtility.getLdevIdWithLdevName(vol, names, ldevUty);
	}

	/** @return the local model ID as a string */
	public String getModelIDfromSubsysInfo(SJmoSubsystemInfo info) {
		return String.valueOf(remote().getModelIDfromSubsysInfo(info));
	}

	public String getModelSNoString(int iControllerId, String strSN) {
		return remote().getModelSNoString(iControllerId, strSN);
	}

	public String getModelSNoString(SJmoRemoteReplicationRCUInfo rcu) {
		return getModelSNoString(rcu.getIControllerID(), rcu.getStrSN());
	}

	// ---------------------------------------------------------------- display strings

	/** Copy type of a local volume in an HA pair: PRIMARY, SECONDARY, "-". */
	public String getCopyTypeHaString(SJmoReplicationPairVolInfo vol) {
		return remote().copyTypeString(vol, SJmoDataMacro_IF.PAIRVOL_POS_HA_PVOL, SJmoDataMacro_IF.PAIRVOL_POS_HA_SVOL);
	}

	public String getMirrorIdString(SJmoHAPairVolInfo pair) {
		if (pair == null || pair.getIMuNo() < 0) {
			return SJctrComUtility.STR_BAR;
		}
		return SJctrComUtility.toDecString(pair.getIMuNo());
	}

	/** Status of an HA pair (guidance ST_&lt;status&gt;; SSWS when the S-VOL is swapped). */
	public String getHaStatusString(SJmoHAPairVolInfo pair) {
		if (pair == null) {
			return "?";
		}
		if (pair.getISSWS() == SJctrHaDataMacro.SSWS) {
			return guidanceHandle.getGuidance("ST_SSWS");
		}
		switch (pair.getIPairStatus()) {
		case SJctrHaDataMacro.PAIR_STATUS_FOR_HA_SMPL:
			return guidanceHandle.getGuidance("ST_SMPL");
		case SJctrHaDataMacro.PAIR_STATUS_FOR_HA_COPY:
			return guidanceHandle.getGuidance("ST_COPY");
		case SJctrHaDataMacro.PAIR_STATUS_FOR_HA_PAIR:
			return guidanceHandle.getGuidance("ST_PAIR");
		case SJctrHaDataMacro.PAIR_STATUS_FOR_HA_PSUS_PVOL_OPE:
		case SJctrHaDataMacro.PAIR_STATUS_FOR_HA_PSUS_SVOL_OPE:
			return guidanceHandle.getGuidance("ST_PSUS");
		case SJctrHaDataMacro.PAIR_STATUS_FOR_HA_SSUS:
			return guidanceHandle.getGuidance("ST_SSUS");
		case SJctrHaDataMacro.PAIR_STATUS_FOR_HA_PSUE_RCU:
		case SJctrHaDataMacro.PAIR_STATUS_FOR_HA_PSUE_SVOL_FAIL:
		case SJctrHaDataMacro.PAIR_STATUS_FOR_HA_PSUE_MCU_IMPL:
		case SJctrHaDataMacro.PAIR_STATUS_FOR_HA_PSUE_INIT_COPY_FAIL:
			return guidanceHandle.getGuidance("ST_PSUE");
		case SJctrHaDataMacro.PAIR_STATUS_FOR_HA_SSWS:
			return guidanceHandle.getGuidance("ST_SSWS");
		default:
			return "?";
		}
	}

	/** Status of an HA pair with the volume that the suspension was done from. */
	public String getHaStatusStringWithSplitType(SJmoHAPairVolInfo pair) {
		String ret = getHaStatusString(pair);
		if (pair == null) {
			return ret;
		}
		if (pair.getIPairStatus() == SJctrHaDataMacro.PAIR_STATUS_FOR_HA_PSUS_PVOL_OPE) {
			return ret + " (" + guidanceHandle.getGuidance(GUIDE_PRIMARY) + ")";
		}
		if (pair.getIPairStatus() == SJctrHaDataMacro.PAIR_STATUS_FOR_HA_PSUS_SVOL_OPE) {
			return ret + " (" + guidanceHandle.getGuidance(GUIDE_SECONDARY) + ")";
		}
		return ret;
	}

	public static int getPairStatusIconId(SJmoHAPairVolInfo pair) {
		if (pair == null) {
			return SJctrRemoteReplicationUtility.ICON_UNKNOWN;
		}
		switch (pair.getIPairStatus()) {
		case SJctrHaDataMacro.PAIR_STATUS_FOR_HA_SMPL:
			return SJctrRemoteReplicationUtility.ICON_SMPL;
		case SJctrHaDataMacro.PAIR_STATUS_FOR_HA_COPY:
			return SJctrRemoteReplicationUtility.ICON_COPY;
		case SJctrHaDataMacro.PAIR_STATUS_FOR_HA_PAIR:
			return SJctrRemoteReplicationUtility.ICON_PAIR;
		case SJctrHaDataMacro.PAIR_STATUS_FOR_HA_PSUS_PVOL_OPE:
		case SJctrHaDataMacro.PAIR_STATUS_FOR_HA_PSUS_SVOL_OPE:
		case SJctrHaDataMacro.PAIR_STATUS_FOR_HA_SSUS:
		case SJctrHaDataMacro.PAIR_STATUS_FOR_HA_SSWS:
			return SJctrRemoteReplicationUtility.ICON_PSUS;
		case SJctrHaDataMacro.PAIR_STATUS_FOR_HA_PSUE_RCU:
		case SJctrHaDataMacro.PAIR_STATUS_FOR_HA_PSUE_SVOL_FAIL:
		case SJctrHaDataMacro.PAIR_STATUS_FOR_HA_PSUE_MCU_IMPL:
		case SJctrHaDataMacro.PAIR_STATUS_FOR_HA_PSUE_INIT_COPY_FAIL:
			return SJctrRemoteReplicationUtility.ICON_PSUE;
		default:
			return SJctrRemoteReplicationUtility.ICON_UNKNOWN;
		}
	}

	/** Failure factor of the pair (guidance FAILURE_FACTOR_&lt;code&gt;; "-" when there is none). */
	public String getFailureFactorString(SJmoHAPairVolInfo pair) {
		if (pair == null || pair.getIObstacle() < 0 || pair.getIObstacle() == SJctrHaDataMacro.FAILURE_FACTOR_NON) {
			return SJctrComUtility.STR_BAR;
		}
		return guidanceHandle.getGuidance("FAILURE_FACTOR_" + pair.getIObstacle());
	}

	/** I/O mode of the local volume (guidance IO_MODE_MIRROR, IO_MODE_LOCAL, IO_MODE_BLOCK, IO_MODE_REMOTE). */
	public String getLocalIoModeString(SJmoHAPairVolInfo pair) {
		if (pair == null) {
			return "?";
		}
		switch (pair.getIIOMode()) {
		case SJctrHaDataMacro.IO_MODE_MIRROR_READ_REMOTE:
		case SJctrHaDataMacro.IO_MODE_MIRROR_READ_LOCAL:
			return guidanceHandle.getGuidance("IO_MODE_MIRROR");
		case SJctrHaDataMacro.IO_MODE_LOCAL:
			return guidanceHandle.getGuidance("IO_MODE_LOCAL");
		case SJctrHaDataMacro.IO_MODE_BLOCK:
			return guidanceHandle.getGuidance("IO_MODE_BLOCK");
		case SJctrHaDataMacro.IO_MODE_REMOTE:
			return guidanceHandle.getGuidance("IO_MODE_REMOTE");
		default:
			return "?";
		}
	}

	/** @return "quorum ID (LDEV ID)" of the pair's quorum disk, "-" when none */
	public String getQuorumDiskIdLdevIDString(SJmoHAPairVolInfo pair, List<SJmoQuorumDiskInfo> quorumList, SJctrLdevUtility ldevUty) {
		if (pair == null || pair.getIQuorumID() < 0) {
			return SJctrComUtility.STR_BAR;
		}
		String ret = SJctrComUtility.toHexString(pair.getIQuorumID(), SJctrHaDataMacro.DIGIT_NUM_QUORUM_DISK_ID_NO, true);
		for (SJmoQuorumDiskInfo quorum : quorumList == null ? new ArrayList<SJmoQuorumDiskInfo>() : quorumList) {
			if (quorum.getIQuorumDiskID() == pair.getIQuorumID()) {
				ret += " (" + ldevUty.toLdevDisplay(quorum.getQuorumLdevIndex()) + ")";
				break;
			}
		}
		return ret;
	}

	/** @return the consistency group of the pair, "-" when none */
	public String getCtgIdString(SJmoHAPairVolInfo pair) {
		if (pair == null || !pair.hasGroup() || pair.getIGroup() < 0) {
			return SJctrComUtility.STR_BAR;
		}
		return SJctrComUtility.toDecString(pair.getIGroup());
	}

	/** @return the status of the consistency group of the pair (guidance CTG_STATUS_&lt;code&gt;), "-" when none */
	public String getCtgStatusString(SJmoHAPairVolInfo pair) {
		if (pair == null || !pair.hasGroup() || pair.getIGroup() < 0) {
			return SJctrComUtility.STR_BAR;
		}
		return guidanceHandle.getGuidance("CTG_STATUS_" + pair.getIGroupStatus());
	}

	/** @return the copy pace of the pair, "-" when none */
	public String getCopyPaceStringWithUnit(SJmoHAPairVolInfo pair, SJctrComUtility com) {
		if (pair == null || pair.getICopyPace() < 0) {
			return SJctrComUtility.STR_BAR;
		}
		return SJctrComUtility.toDecString(pair.getICopyPace());
	}

	/** @return the time the initial copy took, "-" when unknown */
	public String getPairCopyTimeString(RJiHAget1PairSummary rmiPair) {
		if (rmiPair == null || rmiPair.getCopyCompleteTime() == null || rmiPair.getCopyCompleteTime().trim().isEmpty()) {
			return SJctrComUtility.STR_BAR;
		}
		return rmiPair.getCopyCompleteTime().trim();
	}

	/** @return a time of a pair summary (MM/dd/yyyy HH:mm:ss) as it is shown, "-" when none */
	public static String convertRmiTime(String strTime) {
		if (strTime == null || strTime.trim().isEmpty()) {
			return SJctrComUtility.STR_BAR;
		}
		try {
			return new SimpleDateFormat(DISP_TIME_FORMAT).format(new SimpleDateFormat(RMI_TIME_FORMAT).parse(strTime.trim()));
		} catch (ParseException e) {
			return strTime.trim();
		}
	}

	/** @return the ALUA mode of the LDEV (ENABLED, DISABLED), "-" when unknown */
	public String getAluaModeString(SJmoLdevDetail ldev) {
		if (ldev == null) {
			return SJctrComUtility.STR_BAR;
		}
		return guidanceHandle.getGuidance(ldev.getBAluaMode() ? GUIDE_ENABLED : GUIDE_DISABLED);
	}

	public String getVirtualModelSerialString(SJmoHUVMVirtualDkc vDkc, SJctrRsgUtility rsgUty) {
		return rsgUty.toDispStringVssModelSerialNo(vDkc);
	}

	public String getVirtualLdevIdString(SJmoHUVMVirtualLdev vLdev, SJctrRsgUtility rsgUty, SJctrComUtility com) {
		return rsgUty.toDispStringVssLdevID(vLdev, com.getLdevUtility());
	}

	public String getVirtualDeviceNameString(SJmoHUVMVirtualLdev vLdev, SJctrRsgUtility rsgUty, SJctrLdevUtility ldevUty) {
		return rsgUty.toDispStringVssDeviceName(vLdev, ldevUty);
	}

	public String getVirtualSSIDString(SJmoHUVMVirtualLdev vLdev, SJctrRsgUtility rsgUty) {
		return rsgUty.toDispStringVssSsid(vLdev);
	}
}
