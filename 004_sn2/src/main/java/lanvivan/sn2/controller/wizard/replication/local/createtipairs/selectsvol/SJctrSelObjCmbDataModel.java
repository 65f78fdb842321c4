/*
 * Combo box of the port kinds (Fibre, iSCSI, HNAS user) that carry an LU path of an S-VOL of the
 * chosen capacity. initSelObjCmb stores the ports, LU paths and LDEV capacities and builds the
 * items; refSelObjCmb rebuilds them for a new capacity with the listener off, then sends one
 * CHG_SELOBJ. initListener must have run for that message, and for CHG_SELOBJ on a choice by the
 * user. The previous choice is kept when it is still offered, otherwise the first item is chosen.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * データモデル（操作対象：Fibre、iSCSI、HNASユーザ）<br>
 * The kinds of port that have an LU path of an S-VOL of the capacity chosen. After the items are
 * made again the choice is told by CHG_SELOBJ, so the port filter follows the capacity.
 */
public class SJctrSelObjCmbDataModel extends SJctrComboBoxDataModel {

	/** 操作対象変更イベント状態 */
	public static enum CHGSELOBJ_MSG implements SJctrNotifyState {
		/** 操作対象が変更された */
		CHG_SELOBJ
	}

	/**
	 * Parallel to SELOBJ_PARTS: entry i is the item key and SELOBJ_PARTS[i] the guidance key of
	 * its text; this order is the order of the items.
	 */
	private static final String[] SELOBJ_KEYS = {SJctrCreateTIPairUtility.KEY_FIBRE, SJctrCreateTIPairUtility.KEY_ISCSI,
		SJctrCreateTIPairUtility.KEY_HNAS_USER};
	private static final String[] SELOBJ_PARTS = {"FIBRE", "ISCSI", "HNAS_USER"};

	/**
	 * Must be sorted in SJmoPortIndex order, as makeItems finds ports by binary search.
	 */
	private List<SJmoPortDetail> portDtlList = Collections.emptyList();
	private List<SJmoPortLunDetail> luPathList = Collections.emptyList();
	/**
	 * Capacity in blocks by LDEV index key, matched against the capacity chosen.
	 */
	private Map<Integer, Long> ldevCapMap = Collections.emptyMap();
	/** 選択変更リスナ */
	private SJctrItemSelectListener itemSelectListener = null;

	/**
	 * 操作対象の初期化
	 * @param portDtlList Ports (SJmoPortIndex order)
	 * @param luPathList LU paths of the S-VOLs
	 * @param ldevCapMap Capacity of the LDEVs by LDEV index key
	 * @param capacity Capacity chosen (-1: all)
	 */
	public void initSelObjCmb(List<SJmoPortDetail> portDtlList, List<SJmoPortLunDetail> luPathList,
			Map<Integer, Long> ldevCapMap, long capacity) {
		this.portDtlList = portDtlList;
		this.luPathList = luPathList;
		this.ldevCapMap = ldevCapMap;
		// Builds the items before any listener can exist, so no message is sent here.
		makeItems(capacity);
	}

	/**
	 * 容量に合わせて操作対象を作り直し、選択を通知する
	 * @param capacity Capacity chosen (-1: all)
	 */
	public void refSelObjCmb(long capacity) {
		// The item listener is turned off while the items are removed and added again, so the
		// rebuild does not send messages one by one.
		boolean enable = isEnableListener();
		setEnableListener(false);
		makeItems(capacity);
		setEnableListener(enable);
		if (itemSelectListener != null) {
			// Sent even when the choice did not change, so listeners rebuild the port filter for
			// the new capacity; only once initListener has registered the listener.
			fireMessageEvent(CHGSELOBJ_MSG.CHG_SELOBJ);
		}
	}

	private void makeItems(long capacity) {
		// Read before removeAllItems clears the selection, so the previous kind can be chosen
		// again.
		String selection = getSelection();
		// Port kind numbers already met; each kind is mapped only once, however many LU paths
		// share it.
		Set<Byte> kinds = new HashSet<Byte>();
		SJmoPortIndex searchPort = new SJmoPortIndex();
		Set<String> available = new HashSet<String>();
		for (SJmoPortLunDetail luPath : luPathList) {
			// -1 means all capacities; otherwise an LU path whose LDEV has no capacity entry, or
			// another capacity, is skipped.
			if (capacity != -1) {
				Long ldevCap = ldevCapMap.get(SJctrReplicationUtility.getLdevIndexKey(luPath));
				if (ldevCap == null || ldevCap.longValue() != capacity) {
					continue;
				}
			}
			searchPort.setSPort(luPath.getSPort());
			// A negative result means the LU path's port is not in the list, and the path is
			// skipped.
			int index = Collections.binarySearch(portDtlList, searchPort);
			if (index < 0) {
				continue;
			}
			byte kind = portDtlList.get(index).getByPortKindNo();
			if (kinds.add(kind)) {
				// FCoE ports count as Fibre; kinds other than these are offered in no item.
				if (kind == SJctrPortUtility.PORT_KIND_FIBRE || kind == SJctrPortUtility.PORT_KIND_FCOE) {
					available.add(SJctrCreateTIPairUtility.KEY_FIBRE);
				} else if (kind == SJctrPortUtility.PORT_KIND_ISCSI) {
					available.add(SJctrCreateTIPairUtility.KEY_ISCSI);
				} else if (kind == SJmoDataMacro_IF.PORT_KINDNO_USERLU) {
					available.add(SJctrCreateTIPairUtility.KEY_HNAS_USER);
				}
			}
		}
		removeAllItems();
		for (int i = 0; i < SELOBJ_KEYS.length; i++) {
			if (available.contains(SELOBJ_KEYS[i])) {
				addItem(SELOBJ_KEYS[i], getComUtility().getGuidance(SELOBJ_PARTS[i]));
			}
		}
		// setSelection returns false when the kind is no longer offered. For example, iSCSI was
		// chosen and the new capacity has only Fibre paths: the first item, Fibre, is selected.
		if (selection == null || !setSelection(selection)) {
			setSelectedIndex(0);
		}
	}

	/**
	 * リスナの設定（一度だけ登録する）
	 */
	public void initListener() {
		if (itemSelectListener == null) {
			itemSelectListener = new SJctrItemSelectListener() {
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					if (event.isSelect()) {
						fireMessageEvent(CHGSELOBJ_MSG.CHG_SELOBJ);
					}
				}
			};
			addItemSelectListener(itemSelectListener);
		}
	}
}
