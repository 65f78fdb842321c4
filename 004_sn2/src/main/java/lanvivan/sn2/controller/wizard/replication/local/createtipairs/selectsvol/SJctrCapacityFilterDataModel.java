package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * データモデル（容量フィルタ）<br>
 * The capacities (in blocks) of the S-VOLs that can be chosen, and "all" (-1), chosen at first. A
 * change is told by CHG_LDEVCAP, or CHG_LDEVCAP_ALL for "all".
 */
public class SJctrCapacityFilterDataModel extends SJctrComboBoxDataModel {

	/** 全容量 */
	public static final long CAPACITY_ALL = -1;

	/** 容量フィルタ変更イベント状態 */
	public static enum CHGFILTER_MSG implements SJctrNotifyState {
		/** 容量が選択された */
		CHG_LDEVCAP,
		/** 全容量が選択された */
		CHG_LDEVCAP_ALL
	}

	/** 選択変更リスナ */
	private SJctrItemSelectListener itemSelectListener = null;

	/**
	 * 容量フィルタの初期化
	 * @param capacityList Capacities (blocks) of the S-VOLs, ascending
	 */
	public void initCapacityFilterDataModel(List<Long> capacityList) {
		removeAllItems();
		addItem(Long.toString(CAPACITY_ALL), getComUtility().getGuidance("ALL"));
		SJctrCapacityUtility capUtil = getComUtility().getCapacityUtility();
		for (Long capacity : capacityList) {
			addItem(capacity.toString(), capUtil.toString(capacity.longValue(), SJctrCapacityUtility.UNIT.GB));
		}
		setSelection(Long.toString(CAPACITY_ALL));
	}

	/**
	 * @return The capacity (blocks) chosen, CAPACITY_ALL for all
	 */
	public long getSelectCapacity() {
		String selection = getSelection();
		if (selection == null) {
			return CAPACITY_ALL;
		}
		return Long.parseLong(selection);
	}

	/**
	 * リスナの設定（一度だけ登録する）
	 */
	public void initListener() {
		if (itemSelectListener == null) {
			itemSelectListener = new SJctrItemSelectListener() {
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					if (event.isSelect()) {
						fireMessageEvent((getSelectCapacity() == CAPACITY_ALL) ? CHGFILTER_MSG.CHG_LDEVCAP_ALL
							: CHGFILTER_MSG.CHG_LDEVCAP);
					}
				}
			};
			addItemSelectListener(itemSelectListener);
		}
	}
}
