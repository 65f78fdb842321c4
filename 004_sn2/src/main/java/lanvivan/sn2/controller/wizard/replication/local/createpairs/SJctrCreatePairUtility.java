package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrEmulationTypeDef;
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * ペア作成の共通機能を提供するクラス
 * <p>
 * Copy types: 0 SIMF, 1 SI, 2 SS (snapshot), 3 DS (thin image). A pair topology is a byte per L1
 * mirror unit (0..2): bit 7 the L1 pair, bits 1 and 2 the L2 pairs of mirror units 1 and 2 below it.
 * </p>
 */
public class SJctrCreatePairUtility {

	/** LDEV状態 正常 */
	private static final byte LDEV_STATUS_NORMAL = 1;

	/** スナップショット情報 DS(TI)のビット */
	private static final int SNAPSHOT_INFO_DS = 1;

	/** ペア位置（コピータイプ順：SIMF, SI, SS, DS） */
	private static final int[] PVOL_POS = { SJmoDataMacro_IF.PAIRVOL_POS_SIMF_PVOL, SJmoDataMacro_IF.PAIRVOL_POS_SI_PVOL, SJmoDataMacro_IF.PAIRVOL_POS_SNAPSHOT_PVOL, SJmoDataMacro_IF.PAIRVOL_POS_SNAPSHOT_PVOL };
	private static final int[] SVOL_POS = { SJmoDataMacro_IF.PAIRVOL_POS_SIMF_SVOL, SJmoDataMacro_IF.PAIRVOL_POS_SI_SVOL, SJmoDataMacro_IF.PAIRVOL_POS_SNAPSHOT_SVOL, SJmoDataMacro_IF.PAIRVOL_POS_SNAPSHOT_SVOL };

	/** L1, L2のペア数の上限（コピータイプ順） */
	private static final int[] L1_MAX_PAIR = { 3, 3, SJmoDataMacro_IF.NUM_MAX_QS_MU + 1, 1024 };
	private static final int[] L2_MAX_PAIR = { 0, 2, 0, 0 };

	/** スナップショットグループ名の長さの上限 */
	private static final int MAX_SNAPSHOT_NAME = 32;

	private static boolean isCopyType(int cpType) {
		return 0 <= cpType && cpType < PVOL_POS.length;
	}

	/**
	 * @param ldevStatusInfo LDEV status
	 * @return true: the LDEV may be made a pair volume (its status is normal)
	 */
	public static boolean checkCreatePiarUsableStatus(SJmoLdevStatusInfo ldevStatusInfo) {
		return ldevStatusInfo != null && ldevStatusInfo.getLDEVStatus() == LDEV_STATUS_NORMAL;
	}

	/**
	 * @param ldev LDEV
	 * @return true: the LDEV has an LU path
	 */
	public static boolean checkLUPath(SJmoLdevDetail ldev) {
		return ldev != null && ldev.getILUPathNumber() > 0;
	}

	public static boolean isSIUsableEmuType(SJmoLdevDetail ldev) {
		return ldev != null && ldev.getbOpenVolume();
	}

	public static boolean isSIMFUsableEmuType(SJmoLdevDetail ldev) {
		return ldev != null && ldev.getbMfVolume();
	}

	public static boolean isSSUsableEmuType(SJmoLdevDetail ldev) {
		return ldev != null && SJctrEmulationTypeDef.SS_USABLE_EMU.contains(ldev.getIEmulationType());
	}

	public static boolean isDSUsableEmuType(SJmoLdevDetail ldev) {
		return ldev != null && SJctrEmulationTypeDef.DS_USABLE_EMU.contains(ldev.getIEmulationType());
	}

	/**
	 * The pairs of a copy type the volume has as P-VOL are all in one of the statuses.
	 * @param pairVolInfo Pair information of the volume
	 * @param pairMgr Pair information of the storage system
	 * @param cpType Copy type of the pairs checked (0 SIMF, 1 SI, 2 snapshot)
	 * @param checkStatus Statuses passed
	 * @return true: every such pair is in one of the statuses (also when there is none)
	 */
	public static boolean checkPairStatus(SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoLocalReplicationPairVolInfoMgr pairMgr,
			short cpType, int[] checkStatus) {
		if (pairVolInfo == null || pairMgr == null || !isCopyType(cpType)) {
			return true;
		}
		for (SJmoLdevIndex sVol : pairVolInfo.getAlSVolIndex()) {
			SJmoLocalReplicationPairVolInfo sVolInfo = pairMgr.getLocalReplicationPairVolInfo(sVol);
			if (sVolInfo == null || !sVolInfo.isVolPos(SVOL_POS[cpType])) {
				continue;
			}
			if (!containsStatus(sVolInfo.getSPairStatus(), checkStatus)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The pair of the volume as S-VOL is in one of the statuses.
	 * @param pairVolInfo Pair information of the volume
	 * @param checkStatus Statuses passed
	 * @return true: the status of the pair is one of them
	 */
	public static boolean checkSVOLPairStatus(SJmoLocalReplicationPairVolInfo pairVolInfo, int[] checkStatus) {
		return pairVolInfo != null && containsStatus(pairVolInfo.getSPairStatus(), checkStatus);
	}

	private static boolean containsStatus(int status, int[] checkStatus) {
		if (checkStatus != null) {
			for (int pass : checkStatus) {
				if (pass == status) {
					return true;
				}
			}
		}
		return false;
	}

	public static int getL1MaxPairNum(int cpType) {
		return isCopyType(cpType) ? L1_MAX_PAIR[cpType] : 0;
	}

	public static int getL2MaxPairNum(int cpType) {
		return isCopyType(cpType) ? L2_MAX_PAIR[cpType] : 0;
	}

	/**
	 * @param cpType Copy type
	 * @param bSVol true: the P-VOL is an L1 S-VOL (its pairs are L2 pairs)
	 * @return Pairs of one P-VOL at most
	 */
	public static int getMaxPairNum(int cpType, boolean bSVol) {
		if (!isCopyType(cpType)) {
			return 0;
		}
		if (bSVol && L2_MAX_PAIR[cpType] > 0) {
			return L2_MAX_PAIR[cpType];
		}
		return L1_MAX_PAIR[cpType] + L1_MAX_PAIR[cpType] * L2_MAX_PAIR[cpType];
	}

	public static int getPairPVolBit(int cpType) {
		return isCopyType(cpType) ? PVOL_POS[cpType] : 0;
	}

	public static int getPairSVolBit(int cpType) {
		return isCopyType(cpType) ? SVOL_POS[cpType] : 0;
	}

	public static int getSnapshotInfoBit(int cpType) {
		return (cpType == 3) ? SNAPSHOT_INFO_DS : 0;
	}

	/**
	 * Topology byte of an L1 mirror unit: bit 7 is the L1 pair, bits 1 and 2 the L2 pairs (L2
	 * mirror units 1 and 2) of its S-VOL.
	 */
	public static void setL1MUBit(byte[] topology, short mu) {
		topology[mu] |= (byte) 0x80;
	}

	public static boolean isL1MUBit(byte[] topology, short mu) {
		return (topology[mu] & 0x80) != 0;
	}

	public static void setL2MUBit(byte[] topology, short mu_L1, short mu_L2) {
		topology[mu_L1] |= (byte) (1 << mu_L2);
	}

	public static boolean isL2MUBit(byte[] topology, short mu_L1, short mu_L2) {
		return (topology[mu_L1] & (1 << mu_L2)) != 0;
	}

	/**
	 * Number of the snapshot pairs of the storage system: PAIR_NUM_SS (snapshot) and PAIR_NUM_DS
	 * (thin image).
	 * @param ldevDtlList LDEVs
	 * @param pairMgr Pair information
	 */
	public static Map<String, Integer> getSnapshotNum(List<SJmoLdevDetail> ldevDtlList, SJmoLocalReplicationPairVolInfoMgr pairMgr) {
		int ssNum = 0;
		int dsNum = 0;
		for (SJmoLdevDetail ldev : ldevDtlList) {
			SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(ldev);
			if (pairInfo == null || !pairInfo.isVolPos(SVOL_POS[2])) {
				continue;
			}
			if (pairInfo.isExSnapshotInfo(SNAPSHOT_INFO_DS)) {
				dsNum++;
			} else {
				ssNum++;
			}
		}
		Map<String, Integer> ret = new HashMap<String, Integer>();
		ret.put("PAIR_NUM_SS", Integer.valueOf(ssNum));
		ret.put("PAIR_NUM_DS", Integer.valueOf(dsNum));
		return ret;
	}

	/**
	 * Number of the snapshot pairs of each snapshot group (snapshot set).
	 * @param ldevDtlList LDEVs
	 * @param pairMgr Pair information
	 * @return Pairs by group ID (0..2047)
	 */
	public static int[] getSnapshotSetPairNum(List<SJmoLdevDetail> ldevDtlList, SJmoLocalReplicationPairVolInfoMgr pairMgr) {
		int[] ret = new int[SJmoDataMacro_IF.NUM_MAX_SNAPSHOTSET_ID + 1];
		for (SJmoLdevDetail ldev : ldevDtlList) {
			SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(ldev);
			if (pairInfo == null || !pairInfo.isVolPos(SVOL_POS[2])) {
				continue;
			}
			int ssId = pairInfo.getISnapshotSetId();
			if (0 <= ssId && ssId < ret.length) {
				ret[ssId]++;
			}
		}
		return ret;
	}

	/**
	 * @param name Snapshot group name
	 * @return true: 1 to 32 printable ASCII characters
	 */
	public static boolean isValidSnapshotName(String name) {
		return name != null && name.length() > 0 && name.length() <= MAX_SNAPSHOT_NAME && name.matches("[\\x20-\\x7e]+");
	}

	/**
	 * Hide the columns of a table whose paths (key of a top column, or the path of the column
	 * above, a tab and the key) are in the set, show the others.
	 * @param table Table
	 * @param invisibleKeySet Paths of the columns hidden
	 */
	public static void setColumnVisible(SJctrTableDataModel<?, ?> table, Set<String> invisibleKeySet) {
		for (Map.Entry<String, SJctrColumn> entry : SJctrPairTableModelBase.getColumnPathMap(table, false).entrySet()) {
			entry.getValue().setShowColumn(!invisibleKeySet.contains(entry.getKey()));
		}
		SJctrPairTableModelBase.applyShowColumn(table);
	}

	/**
	 * @param ldevIndex LDEV index (an S-VOL that is not set yet)
	 * @return true: the index names no LDEV
	 */
	public static boolean isInvalidIndex(SJmoLdevIndex ldevIndex) {
		return ldevIndex == null || !ldevIndex.isValidIndex();
	}

	/**
	 * Make the index name no LDEV.
	 * @param ldevIndex LDEV index
	 */
	public static void setInvalidIndex(SJmoLdevIndex ldevIndex) {
		ldevIndex.setLdevIndex((short) -1, (short) -1, (short) -1);
	}
}
