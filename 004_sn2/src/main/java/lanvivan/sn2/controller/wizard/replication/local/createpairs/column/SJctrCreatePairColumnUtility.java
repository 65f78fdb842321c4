package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairConfigInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * The volumes and LU paths the columns of the create pairs wizard show from a row: a volume row
 * (SJctrPairLUPathTableKeyInfo: the volume, its LU path and the P-VOL of its pair) or a pair row
 * (SJctrCreatePairInfo: the S-VOL, none while not assigned, and the P-VOL). The LU paths of a pair
 * row are the first LU paths of its volumes in the basic data SJctrGetLDEVLUPathInfo (LU paths by
 * LDEV index key).
 */
public final class SJctrCreatePairColumnUtility {

	private SJctrCreatePairColumnUtility() {
	}

	/**
	 * @param row Row
	 * @return The volume of a volume row, the S-VOL of a pair row (null when none)
	 */
	public static SJmoLdevIndex getVolume(Object row) {
		if (row instanceof SJctrPairLUPathTableKeyInfo) {
			return ((SJctrPairLUPathTableKeyInfo) row).getPairInfo();
		}
		if (row instanceof SJctrCreatePairInfo) {
			SJctrCreatePairInfo pair = (SJctrCreatePairInfo) row;
			return SJctrCreatePairUtility.isInvalidIndex(pair) ? null : pair;
		}
		return (row instanceof SJmoLdevIndex) ? (SJmoLdevIndex) row : null;
	}

	/**
	 * @param row Row
	 * @return The P-VOL of the pair of the volume (volume row) or of the pair (pair row), null when none
	 */
	public static SJmoLdevIndex getPVolume(Object row) {
		if (row instanceof SJctrPairLUPathTableKeyInfo) {
			SJmoReplicationPairVolInfo pairInfo = ((SJctrPairLUPathTableKeyInfo) row).getPairInfo();
			return (pairInfo == null) ? null : pairInfo.getPVolIndex();
		}
		if (row instanceof SJmoReplicationPairVolInfo) {
			return ((SJmoReplicationPairVolInfo) row).getPVolIndex();
		}
		return null;
	}

	/**
	 * @param row Row
	 * @param modelData Model data by kind class
	 * @return The LU path of a volume row, the first LU path of the S-VOL of a pair row (null when none)
	 */
	public static SJmoPortLunDetail getLUPath(Object row, Map<Class<?>, List<?>> modelData) {
		if (row instanceof SJctrPairLUPathTableKeyInfo) {
			return ((SJctrPairLUPathTableKeyInfo) row).getLUPathInfo();
		}
		return getFirstLUPath(getVolume(row), modelData);
	}

	/**
	 * @param row Row
	 * @param modelData Model data by kind class
	 * @return The first LU path of the P-VOL (null when none)
	 */
	public static SJmoPortLunDetail getPVolLUPath(Object row, Map<Class<?>, List<?>> modelData) {
		return getFirstLUPath(getPVolume(row), modelData);
	}

	@SuppressWarnings("unchecked")
	private static SJmoPortLunDetail getFirstLUPath(SJmoLdevIndex ldev, Map<Class<?>, List<?>> modelData) {
		List<?> list = modelData.get(SJctrGetLDEVLUPathInfo.class);
		if (ldev == null || list == null || list.isEmpty() || list.get(0) == null) {
			return null;
		}
		Map<Integer, List<SJmoPortLunDetail>> luPathMap = (Map<Integer, List<SJmoPortLunDetail>>) list.get(0);
		List<SJmoPortLunDetail> luPathList = luPathMap.get(SJctrReplicationUtility.getLdevIndexKey(ldev));
		return (luPathList == null || luPathList.isEmpty()) ? null : luPathList.get(0);
	}

	/**
	 * @param modelData Model data by kind class
	 * @return The pair configuration of the wizard (basic data SJctrPairConfigInfo), null when none
	 */
	public static SJctrPairConfigInfo getPairConfig(Map<Class<?>, List<?>> modelData) {
		List<?> list = modelData.get(SJctrPairConfigInfo.class);
		return (list == null || list.isEmpty()) ? null : (SJctrPairConfigInfo) list.get(0);
	}
}
