package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrBaseSecondaryVolumeDataModel;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Utilities of the create remote pairs wizard (and its change settings dialogs): the option models
 * of the pairs (filled in the models the controller holds under their keys), the secondary
 * volumes given to the chosen primary volumes, and the checks of the journal.
 */
public final class SJctrCreateRemotePairUtility {

	/** Initial copy types of remote copy (TC, TCMF) pairs. */
	public static final int TC_INIT_COPY_NONE = 0;

	public static final int TC_INIT_COPY_ENTIRE = 1;

	/** Initial copy types of journal copy (UR, URMF) pairs. */
	public static final int UR_INIT_COPY_ENTIRE = 0;

	public static final int UR_INIT_COPY_NONE = 1;

	public static final int UR_INIT_COPY_DELTA = 2;

	/** Error when the secondary volumes cannot be given (no free or valid ID left). */
	private static final int ERR_NO_FREE_SVOL = 206039;

	/** Error when the journal cannot be used. */
	private static final int ERR_JNL = 206052;

	/** Error when a value the wizard needs is missing. */
	private static final int ERR_NO_VALUE = 107004;

	private static final int COPY_PACE_MIN = 1;

	private static final int COPY_PACE_MAX = 15;

	private static final int COPY_PRIORITY_DEFAULT = 32;

	private SJctrCreateRemotePairUtility() {
	}

	public static SJcException createRemoteReplicationException(int msgID) {
		return SJctrRemoteReplicationUtility.createRemoteReplicationException(msgID);
	}

	// ---------------------------------------------------------------- option models

	/** Copy pace of TC pairs (COM_COPY_PACE_TXT): tracks, 15 at first. */
	public static void initCopyPaceTextBoxDataModel(SJctrDataController dc) {
		SJctrTextBoxDataModel model = (SJctrTextBoxDataModel) dc.getDataObjectModel("COM_COPY_PACE_TXT");
		model.setValue(String.valueOf(COPY_PACE_MAX));
	}

	/** Copy pace of TCMF pairs (COM_COPY_PACE_LIST): 1 to 15 tracks. */
	public static void initCopyPacePllDownListDataModel(SJctrDataController dc) {
		SJctrComboBoxDataModel model = (SJctrComboBoxDataModel) dc.getDataObjectModel("COM_COPY_PACE_LIST");
		model.removeAllItems();
		for (int i = COPY_PACE_MIN; i <= COPY_PACE_MAX; i++) {
			model.addItem(String.valueOf(i), String.valueOf(i));
		}
		model.setSelectedIndex(0);
	}

	/** Initial copy priority (COM_INITIAL_COPY_PRIORITY): 32 at first. */
	public static void initInitCopyPriorityModel(SJctrDataController dc) {
		SJctrTextBoxDataModel model = (SJctrTextBoxDataModel) dc.getDataObjectModel("COM_INITIAL_COPY_PRIORITY");
		model.setValue(String.valueOf(COPY_PRIORITY_DEFAULT));
	}

	/** CFW data of TCMF pairs (COM_CFW_DATA): 0 the P-VOL only, 1 copied to the S-VOL. */
	public static void initCfwDataModel(SJctrDataController dc) {
		initCfw((SJctrComboBoxDataModel) dc.getDataObjectModel("COM_CFW_DATA"));
	}

	/** CFW of URMF pairs (COM_CFW): as the CFW data. */
	public static void initCfwModel(SJctrDataController dc) {
		initCfw((SJctrComboBoxDataModel) dc.getDataObjectModel("COM_CFW"));
	}

	private static void initCfw(SJctrComboBoxDataModel model) {
		model.removeAllItems();
		model.addItem("0", model.getComUtility().getGuidance("CFW_DATA_ONLY_PVOL"));
		model.addItem("1", model.getComUtility().getGuidance("CFW_DATA_COPY"));
		model.setSelectedIndex(0);
	}

	/** DFW to the S-VOL of TCMF pairs (COM_DFW_TO_SVOL): 0 not required, 1 required. */
	public static void initDfwToSvol(SJctrDataController dc) {
		SJctrComboBoxDataModel model = (SJctrComboBoxDataModel) dc.getDataObjectModel("COM_DFW_TO_SVOL");
		model.removeAllItems();
		model.addItem("0", model.getComUtility().getGuidance("DFW_NOT_REQUIRED"));
		model.addItem("1", model.getComUtility().getGuidance("DFW_REQUIRED"));
		model.setSelectedIndex(0);
	}

	/** Host I/O time stamp transfer of TCMF pairs (COM_HIO_TIME_STAMP_TRANS): enable or disable. */
	public static void initHioTimeStampTransferModel(SJctrDataController dc) {
		SJctrRadioButtonGroupDataModel model = (SJctrRadioButtonGroupDataModel) dc.getDataObjectModel("COM_HIO_TIME_STAMP_TRANS");
		model.add("COM_ENABLE", model.getComUtility().getGuidance(SJctrGuidIdDefinition.GUIDE_ENABLED));
		model.add("COM_DISABLE", model.getComUtility().getGuidance(SJctrGuidIdDefinition.GUIDE_DISABLED));
		model.setSelect("COM_DISABLE");
	}

	/** P-VOL fence level of TC and TCMF pairs (COM_PVOL_FENCE_LEVEL): 0 never, 1 data, 2 status. */
	public static void initPvolFenceLevelModel(SJctrDataController dc, int copyType) {
		SJctrComboBoxDataModel model = (SJctrComboBoxDataModel) dc.getDataObjectModel("COM_PVOL_FENCE_LEVEL");
		model.removeAllItems();
		if (copyType == 0 || copyType == 1) {
			model.addItem("0", model.getComUtility().getGuidance("FENCE_LEVEL_NEVER"));
			model.addItem("1", model.getComUtility().getGuidance("FENCE_LEVEL_DATA"));
			model.addItem("2", model.getComUtility().getGuidance("FENCE_LEVEL_STATUS"));
			model.setSelectedIndex(0);
		}
	}

	/**
	 * Initial copy type (COM_INITIAL_COPY_TYPE): entire volume or none for TC and TCMF; entire
	 * volume, none or delta for UR and URMF. Entire volume is chosen.
	 */
	public static void initInitCopyTypeModel(SJctrDataController dc, int copyType, int controllerId) {
		SJctrComboBoxDataModel model = (SJctrComboBoxDataModel) dc.getDataObjectModel("COM_INITIAL_COPY_TYPE");
		model.removeAllItems();
		if (copyType == 0 || copyType == 1) {
			model.addItem(String.valueOf(TC_INIT_COPY_ENTIRE), model.getComUtility().getGuidance("INITIAL_COPY_TYPE_ENTIRE"));
			model.addItem(String.valueOf(TC_INIT_COPY_NONE), model.getComUtility().getGuidance("INITIAL_COPY_TYPE_NONE"));
		} else if (copyType == 2 || copyType == 3) {
			model.addItem(String.valueOf(UR_INIT_COPY_ENTIRE), model.getComUtility().getGuidance("INITIAL_COPY_TYPE_ENTIRE"));
			model.addItem(String.valueOf(UR_INIT_COPY_NONE), model.getComUtility().getGuidance("INITIAL_COPY_TYPE_NONE"));
			model.addItem(String.valueOf(UR_INIT_COPY_DELTA), model.getComUtility().getGuidance("INITIAL_COPY_TYPE_DELTA"));
		}
		model.setSelectedIndex(0);
	}

	/** Error level of UR and URMF pairs (COM_ERROR_LEVEL): 0 the mirror, 1 the volume. */
	public static void initErrorLevelModel(SJctrDataController dc, int copyType) {
		SJctrComboBoxDataModel model = (SJctrComboBoxDataModel) dc.getDataObjectModel("COM_ERROR_LEVEL");
		model.removeAllItems();
		if (copyType == 2 || copyType == 3) {
			model.addItem("0", model.getComUtility().getGuidance("ERROR_LEVEL_MIRROR"));
			model.addItem("1", model.getComUtility().getGuidance("ERROR_LEVEL_LU"));
			model.setSelectedIndex(0);
		}
	}

	/**
	 * Intervals of the secondary volume IDs: 1 up to the highest LDEV number of a CU (TCMF, URMF)
	 * or LUN (TC, UR); 1 is chosen.
	 */
	public static void initIntervalValueModel(SJctrComboBoxDataModel model, int copyType) {
		int max = (copyType == 1 || copyType == 3) ? SJmoDataMacro_IF.NUM_MAX_LDEV_CU : SJmoDataMacro_IF.NUM_MAX_LUN;
		for (int i = 1; i <= max; i++) {
			model.addItem(String.valueOf(i), String.valueOf(i));
		}
		model.setSelectedIndex(0);
	}

	// ---------------------------------------------------------------- secondary volumes

	/**
	 * @return port position, host group and LUN of an LU path as one number (the LUN in the lowest
	 *         places), so that LU paths can be compared as numbers
	 */
	public static int getPtHgLun(int ptIndex, short hostGroup, int lun) {
		int lunNum = SJmoDataMacro_IF.NUM_MAX_LUN + 1;
		int hgNum = SJmoDataMacro_IF.NUM_MAX_HTG + 1;
		return (ptIndex * hgNum + hostGroup) * lunNum + lun;
	}

	/**
	 * The LU paths of the secondary volumes of TC and UR pairs: on the port and host group of the
	 * base secondary volume, from its LUN on, at the interval (free LUNs only) or at the distances
	 * of the primary volumes' LUNs.
	 * @param pvols primary volumes, in the order chosen
	 * @param usedPtHgLu LU paths already given (getPtHgLun)
	 * @param count number of secondary volumes
	 * @param controllerId model of the remote storage system
	 * @param base base secondary volume
	 * @param isRelative true: at the distances of the primary volumes
	 * @param interval interval of the LUNs
	 */
	public static List<SJmoLuIndex> getSvolLunList(List<SJctrPortLunTableKey> pvols, List<Integer> usedPtHgLu, int count,
			int controllerId, SJctrBaseSecondaryVolumeDataModel base, boolean isRelative, int interval) {
		List<Short> ports = new ArrayList<Short>(SJctrRemoteReplicationUtility.getPortNameMap(controllerId).keySet());
		int port = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(base.getPortIdModel());
		int hostGroup = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(base.getHgIdModel());
		int lun = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(base.getLunIdModel());
		int ptIndex = ports.indexOf(Short.valueOf((short) port));
		if (ptIndex < 0 || hostGroup < 0 || lun < 0) {
			SJctrLogUty.error("SJctrCreateRemotePairUtility", "getSvolLunList", "Base secondary volume is not selected.");
			throw createRemoteReplicationException(ERR_NO_VALUE);
		}
		int[] pvolIds = new int[count];
		for (int i = 0; i < count; i++) {
			pvolIds[i] = pvols.get(i).getPortLunDetail().getSLUN();
		}
		int keyBase = getPtHgLun(ptIndex, (short) hostGroup, 0);
		List<Integer> ids = getSvolIds(pvolIds, new HashSet<Integer>(usedPtHgLu), keyBase, lun,
			SJmoDataMacro_IF.NUM_MAX_LUN, isRelative, interval);
		List<SJmoLuIndex> ret = new ArrayList<SJmoLuIndex>(count);
		for (Integer id : ids) {
			SJmoLuIndex lu = new SJmoLuIndex();
			lu.setHostGroupIndex((short) port, (short) hostGroup);
			lu.setILUN(id.intValue());
			ret.add(lu);
		}
		return ret;
	}

	/**
	 * The LDEVs of the secondary volumes of TCMF and URMF pairs: in the remote CU (the CU text for
	 * TCMF, the CU list for URMF), from the base LDEV on, at the interval (free LDEVs only) or at the
	 * distances of the primary volumes.
	 * @param pvols primary volumes, in the order chosen
	 * @param usedLdevs LDEVs already given: LDEV numbers in the CU (TCMF), LDEV IDs (URMF)
	 * @param count number of secondary volumes
	 * @param copyType 1 TCMF, 3 URMF
	 * @param controllerId model of the remote storage system
	 * @param base base secondary volume
	 * @param isRelative true: at the distances of the primary volumes
	 * @param interval interval of the LDEV numbers
	 */
	public static List<SJmoLdevIndex> getSvolLdevList(List<SJmoLdevIndex> pvols, List<Integer> usedLdevs, int count,
			int copyType, int controllerId, SJctrBaseSecondaryVolumeDataModel base, boolean isRelative, int interval) {
		int cu = -1;
		if (copyType == 1) {
			try {
				cu = Integer.parseInt(base.getCuTextModel().getValue(), 16);
			} catch (NumberFormatException e) {
				cu = -1;
			}
		} else {
			cu = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(base.getCuListModel());
		}
		int ldev = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(base.getLdevModel());
		if (cu < 0 || cu > SJctrRemoteReplicationUtility.getMaxCuNum(controllerId) || ldev < 0) {
			SJctrLogUty.error("SJctrCreateRemotePairUtility", "getSvolLdevList", "Base secondary volume is not selected.");
			throw createRemoteReplicationException(ERR_NO_VALUE);
		}
		int[] pvolIds = new int[count];
		for (int i = 0; i < count; i++) {
			pvolIds[i] = pvols.get(i).getIndex();
		}
		int keyBase = (copyType == 1) ? 0 : SJmoLdevUtility.getLdevIndex((short) 0, (short) cu, (short) 0);
		List<Integer> ids = getSvolIds(pvolIds, new HashSet<Integer>(usedLdevs), keyBase, ldev,
			SJmoDataMacro_IF.NUM_MAX_LDEV_CU, isRelative, interval);
		List<SJmoLdevIndex> ret = new ArrayList<SJmoLdevIndex>(count);
		for (Integer id : ids) {
			SJmoLdevIndex svol = new SJmoLdevIndex();
			svol.setLdevIndex((short) 0, (short) cu, id.shortValue());
			ret.add(svol);
		}
		return ret;
	}

	/**
	 * IDs from baseId to maxId for the primary volumes: at their distances from the first one
	 * (isRelative; an ID out of range or given already is an error), else at the interval, leaving
	 * out IDs given already (keyBase + ID in used). No ID left is an error.
	 */
	private static List<Integer> getSvolIds(int[] pvolIds, Set<Integer> used, int keyBase, int baseId, int maxId,
			boolean isRelative, int interval) {
		List<Integer> ret = new ArrayList<Integer>(pvolIds.length);
		int step = (interval > 0) ? interval : 1;
		int id = baseId;
		for (int i = 0; i < pvolIds.length; i++) {
			if (isRelative) {
				id = baseId + pvolIds[i] - pvolIds[0];
				if (id < 0 || id > maxId || used.contains(keyBase + id)) {
					throw createRemoteReplicationException(ERR_NO_FREE_SVOL);
				}
			} else {
				while (id <= maxId && used.contains(keyBase + id)) {
					id += step;
				}
				if (id > maxId) {
					throw createRemoteReplicationException(ERR_NO_FREE_SVOL);
				}
			}
			ret.add(Integer.valueOf(id));
			used.add(keyBase + id);
			if (!isRelative) {
				id += step;
			}
		}
		return ret;
	}

	// ---------------------------------------------------------------- journal copy pairs

	/** @return the journal copy pairs (rows) of a local volume */
	public static List<? extends SJmoReplicationPairVolInfo> getUrPairVolInfoList(SJmoReplicationPairVolInfo localVol) {
		return SJctrRemoteReplicationUtility.getRemoteVolumeInfoList(localVol);
	}

	/**
	 * @return for the LDEVs of the list that are in exactly one journal copy pair, that pair by LDEV
	 *         ID (LDEVs in several pairs are left out)
	 */
	public static Map<Integer, SJmoUniversalReplicatorPairVolInfo> getSingleUrPairMapFromLdevIndex(
			SJmoUniversalReplicatorPairVolInfoMgr mgr, List<SJmoLdevDetail> ldevs) {
		Map<Integer, SJmoUniversalReplicatorPairVolInfo> ret = new HashMap<Integer, SJmoUniversalReplicatorPairVolInfo>();
		if (mgr == null || ldevs == null) {
			return ret;
		}
		for (SJmoLdevDetail ldev : ldevs) {
			List<? extends SJmoReplicationPairVolInfo> pairs = getUrPairVolInfoList(mgr.getPairVolInfo(ldev));
			if (pairs.size() == 1) {
				ret.put(Integer.valueOf(ldev.getIndex()), (SJmoUniversalReplicatorPairVolInfo) pairs.get(0));
			}
		}
		return ret;
	}

	/**
	 * The master journal must be a valid journal of the storage system.
	 * @param jnlMgr journals
	 * @param initCopyType initial copy type of the pairs
	 * @param jnlId master journal
	 * @param mirrorId mirror ID
	 */
	public static void checkJnlStatus(SJmoUniversalReplicatorJnlGrpMgr jnlMgr, int initCopyType, int jnlId, int mirrorId) {
		SJmoUniversalReplicatorJnlGrp jnl = (jnlMgr == null) ? null : jnlMgr.getJnlGroup(jnlId);
		if (jnl == null || jnl.getValidty() == 0) {
			SJctrLogUty.error("SJctrCreateRemotePairUtility", "checkJnlStatus", "Journal is not available: " + jnlId);
			throw createRemoteReplicationException(ERR_JNL);
		}
	}
}
