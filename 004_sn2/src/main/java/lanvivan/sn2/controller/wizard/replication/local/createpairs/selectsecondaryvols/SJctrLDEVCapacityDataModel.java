package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairSVOLInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols.SJctrSelectSecondaryVolsDC.SELECTSVOL_MSG;

/**
 * データモデル（LDEV容量）<br>
 * "ALL" and the capacities (blocks, the LUSE capacities added up) the S-VOLs of the P-VOLs chosen
 * must have, each with the number of S-VOLs still to be assigned. One capacity may stand for
 * several LUSE compositions. A change is told by CHG_LDEVCAP.
 */
public class SJctrLDEVCapacityDataModel extends SJctrComboBoxDataModel {

	/** 全容量 */
	public static final String KEY_ALL = "ALL";

	/** 容量毎の情報 */
	private static class CapacityInfo {
		private final List<List<Long>> capList = new ArrayList<List<Long>>();
		private int requireNum = 0;
	}

	/** 容量（ブロック）毎の情報 */
	private final Map<Long, CapacityInfo> capInfoMap = new TreeMap<Long, CapacityInfo>();

	private SJctrItemSelectListener itemSelectListener = null;

	private static long getTotal(List<Long> capList) {
		long ret = 0;
		for (Long cap : capList) {
			ret += cap.longValue();
		}
		return ret;
	}

	/**
	 * LDEV容量の初期化
	 * @param sVolInfoList S-VOL candidates of the P-VOLs chosen, by LUSE capacities
	 */
	public void initLDEVCapacity(List<SJctrCreatePairSVOLInfo> sVolInfoList) {
		capInfoMap.clear();
		for (SJctrCreatePairSVOLInfo sVolInfo : sVolInfoList) {
			List<Long> capList = sVolInfo.getLuseCapList();
			long total = getTotal(capList);
			CapacityInfo info = capInfoMap.get(total);
			if (info == null) {
				info = new CapacityInfo();
				capInfoMap.put(total, info);
			}
			if (!info.capList.contains(capList)) {
				info.capList.add(capList);
			}
			info.requireNum += sVolInfo.getRequirSVolNum();
		}
		boolean enable = isEnableListener();
		setEnableListener(false);
		clearSelection();
		refLDEVCapacity();
		setSelection(KEY_ALL);
		setEnableListener(enable);
	}

	/**
	 * 割り当てたS-VOLを反映する
	 * @param capList LUSE capacities of the S-VOL assigned
	 */
	public void addSVOL(List<Long> capList) {
		CapacityInfo info = (capList == null) ? null : capInfoMap.get(getTotal(capList));
		if (info != null) {
			info.requireNum--;
		}
	}

	/**
	 * 割り当てを解除したS-VOLを反映する
	 * @param capList LUSE capacities of the S-VOL
	 */
	public void removeSVOL(List<Long> capList) {
		CapacityInfo info = (capList == null) ? null : capInfoMap.get(getTotal(capList));
		if (info != null) {
			info.requireNum++;
		}
	}

	/**
	 * @param key Key of an item (the capacity in blocks)
	 * @return The LUSE compositions of the capacity, null for "ALL" or an unknown one
	 */
	public List<List<Long>> getCapacityList(String key) {
		if (key == null || KEY_ALL.equals(key)) {
			return null;
		}
		CapacityInfo info = capInfoMap.get(Long.valueOf(key));
		return (info == null) ? null : info.capList;
	}

	/**
	 * @return The number of S-VOLs still to be assigned
	 */
	public int getTortalRequireNum() {
		int ret = 0;
		for (CapacityInfo info : capInfoMap.values()) {
			ret += Math.max(info.requireNum, 0);
		}
		return ret;
	}

	/**
	 * 項目（残りのS-VOL数）を更新する（選択は保つ）
	 */
	public void refLDEVCapacity() {
		String selection = getSelection();
		boolean enable = isEnableListener();
		setEnableListener(false);
		removeAllItems();
		addItem(KEY_ALL, getComUtility().getGuidance(KEY_ALL));
		SJctrCapacityUtility capUtil = getComUtility().getCapacityUtility();
		for (Map.Entry<Long, CapacityInfo> entry : capInfoMap.entrySet()) {
			String label = capUtil.toString(entry.getKey().longValue(), SJctrCapacityUtility.UNIT.GB)
				+ " (" + Math.max(entry.getValue().requireNum, 0) + ")";
			addItem(entry.getKey().toString(), label);
		}
		if (selection == null || !setSelection(selection)) {
			setSelection(KEY_ALL);
		}
		setEnableListener(enable);
	}

	/**
	 * リスナの設定（一度だけ登録する）
	 */
	public void initListener() {
		if (itemSelectListener == null) {
			itemSelectListener = new SJctrItemSelectListener() {
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					if (event.isSelect()) {
						fireMessageEvent(SELECTSVOL_MSG.CHG_LDEVCAP);
					}
				}
			};
			addItemSelectListener(itemSelectListener);
		}
	}
}
