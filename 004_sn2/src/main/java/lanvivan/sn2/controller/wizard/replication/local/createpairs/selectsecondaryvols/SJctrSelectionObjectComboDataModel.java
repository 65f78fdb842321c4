/*
 * Offers as combo box items only the port kinds, in SELOBJ_KEYS order, that some port of the given
 * port and host group map belongs to, and filters that map down to the chosen kind.
 * initSelectionObject must run first: it stores the port list and the map that getPortHGMap later
 * filters, rebuilds the items, keeps the earlier choice while it is still offered, and then sends
 * CHG_SELOBJ. The updating flag mutes the constructor's listener while the items are rebuilt.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPortHGFilterDataModel;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * データモデル（選択オブジェクト：Fibre、iSCSI、HNASユーザ）<br>
 * The kinds of the ports of the map. The choice, made again at each initialization, and a change
 * of it are told by CHG_SELOBJ.
 */
public class SJctrSelectionObjectComboDataModel extends SJctrComboBoxDataModel {

	/** 選択オブジェクト変更イベント状態 */
	public static enum CHGSELOBJ_MSG implements SJctrNotifyState {
		/** 選択オブジェクトが変更された */
		CHG_SELOBJ
	}

	private List<SJmoPortDetail> portDtlList = Collections.emptyList();
	private Map<Short, Set<Short>> portHGMap = Collections.emptyMap();
	/**
	 * True only inside initSelectionObject while items are removed and added, so those selection
	 * changes send no CHG_SELOBJ from the listener.
	 */
	private boolean updating = false;

	public SJctrSelectionObjectComboDataModel() {
		addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect() && !updating) {
					fireMessageEvent(CHGSELOBJ_MSG.CHG_SELOBJ);
				}
			}
		});
	}

	/**
	 * 選択オブジェクトの初期化（CHG_SELOBJを通知する）
	 * @param portDtlList Ports (SJmoPortIndex order)
	 * @param portHGMap Ports offered, with their host groups
	 */
	public void initSelectionObject(List<SJmoPortDetail> portDtlList, Map<Short, Set<Short>> portHGMap) {
		this.portDtlList = portDtlList;
		// A null map becomes an empty one, so neither the loop below nor getPortHGMap needs a null
		// check.
		this.portHGMap = (portHGMap == null) ? Collections.<Short, Set<Short>>emptyMap() : portHGMap;
		Set<String> available = new HashSet<String>();
		for (Short portId : this.portHGMap.keySet()) {
			SJmoPortDetail portDtl = SJctrPortHGFilterDataModel.getPortDetail(portDtlList, portId);
			if (portDtl != null) {
				String key = SJctrPortHGFilterDataModel.getSelObjKey(portDtl);
				// Ports missing from portDtlList, or with no kind key, add no item.
				if (key != null) {
					available.add(key);
				}
			}
		}
		// Read before the items are removed so that the earlier choice can be restored below.
		String selection = getSelection();
		updating = true;
		removeAllItems();
		for (int i = 0; i < SJctrPortHGFilterDataModel.SELOBJ_KEYS.length; i++) {
			String key = SJctrPortHGFilterDataModel.SELOBJ_KEYS[i];
			if (available.contains(key)) {
				addItem(key, getComUtility().getGuidance(SJctrPortHGFilterDataModel.SELOBJ_PARTS[i]));
			}
		}
		// Example: kinds A and B were offered with B chosen, and now only B is offered, so B stays
		// chosen; had A been chosen, setSelection fails and the first item is chosen.
		if (selection == null || !setSelection(selection)) {
			setSelectedIndex(0);
		}
		updating = false;
		// Sent after the flag is cleared, so listeners hear of every init even when the choice
		// stayed the same.
		fireMessageEvent(CHGSELOBJ_MSG.CHG_SELOBJ);
	}

	/**
	 * @return The ports of the kind chosen, with their host groups
	 */
	public Map<Short, Set<Short>> getPortHGMap() {
		// Filters with the current choice on each call, so the result follows later selection
		// changes without another init.
		return SJctrPortHGFilterDataModel.getPortHGMap(portDtlList, portHGMap, getSelection());
	}
}
