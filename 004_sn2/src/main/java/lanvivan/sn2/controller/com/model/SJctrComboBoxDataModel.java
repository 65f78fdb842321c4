package lanvivan.sn2.controller.com.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import lanvivan.sn2.controller.com.data.SJctrDataObject;

/**
 * Combo box (pull-down): items by key in the order they were added and the selected key. A change
 * of the selection calls the selection listeners with the selected key.
 */
public class SJctrComboBoxDataModel extends SJctrSimpleDataModel {

	/** Items (list of item maps) */
	public static final String KEY_ITEMS = "COM_ITEMS";
	/** Selected key */
	public static final String KEY_SELECT = "COM_SELECT";

	/**
	 * Access to the item maps of a combo box.
	 */
	public static final class Item {
		/** Key of the item */
		public static final String KEY = "COM_KEY";
		/** Label of the item */
		public static final String LABEL = "COM_LABEL";

		private Item() {
		}

		public static String getKey(Map<String, Object> item) {
			return (item == null) ? null : (String) item.get(KEY);
		}

		public static String getLabel(Map<String, Object> item) {
			return (item == null) ? null : (String) item.get(LABEL);
		}

		static HashMap<String, Object> create(String key, String label) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put(KEY, key);
			item.put(LABEL, label);
			return item;
		}
	}

	/** Items by key */
	private final LinkedHashMap<String, HashMap<String, Object>> itemMap = new LinkedHashMap<String, HashMap<String, Object>>();
	/** Selected key */
	private String selection = null;

	public SJctrComboBoxDataModel() {
		super();
		getManageData().setData(KEY_ENABLE, Boolean.TRUE);
		updateManageData();
	}

	/**
	 * Add an item whose label is its key.
	 * @param key Key
	 */
	public void addItem(String key) {
		addItem(key, key);
	}

	public void addItem(String key, String label) {
		itemMap.put(key, Item.create(key, label));
		updateManageData();
	}

	public HashMap<String, Object> getItem(String key) {
		return itemMap.get(key);
	}

	public Map<String, HashMap<String, Object>> getItemMap() {
		return itemMap;
	}

	/**
	 * Remove an item; removing the selected item leaves nothing selected.
	 * @param key Key
	 */
	public void removeItem(String key) {
		itemMap.remove(key);
		if (key != null && key.equals(selection)) {
			selection = null;
		}
		updateManageData();
	}

	public void removeAllItems() {
		itemMap.clear();
		selection = null;
		updateManageData();
	}

	/**
	 * Return the selected key.
	 * @return Key, null when nothing is selected
	 */
	public String getSelection() {
		return selection;
	}

	/**
	 * Select an item by key; an unknown key selects nothing.
	 * @param key Key
	 * @return true when the key is one of the items
	 */
	public boolean setSelection(String key) {
		String newSel = (key != null && itemMap.containsKey(key)) ? key : null;
		select(newSel);
		return newSel != null;
	}

	public int getSelectedIndex() {
		int index = 0;
		for (String key : itemMap.keySet()) {
			if (key.equals(selection)) {
				return index;
			}
			index++;
		}
		return -1;
	}

	/**
	 * Select an item by position; a position out of the items selects nothing.
	 * @param index Position
	 */
	public void setSelectedIndex(int index) {
		String newSel = null;
		if (index >= 0 && index < itemMap.size()) {
			newSel = new ArrayList<String>(itemMap.keySet()).get(index);
		}
		select(newSel);
	}

	public void clearSelection() {
		select(null);
	}

	private void select(String newSel) {
		String old = selection;
		selection = newSel;
		updateManageData();
		if (newSel == null ? old != null : !newSel.equals(old)) {
			if (newSel != null) {
				fireItemSelectEvent(newSel, true);
			} else {
				fireItemSelectEvent(old, false);
			}
		}
	}

	private void updateManageData() {
		getManageData().setData(KEY_ITEMS, new ArrayList<HashMap<String, Object>>(itemMap.values()));
		getManageData().setData(KEY_SELECT, selection);
		setDirty();
	}

	@Override
	public void setDataObject(SJctrDataObject input) {
		if (input == null) {
			return;
		}
		if (input.getDataMap().containsKey(KEY_SELECT) && isEnable()) {
			Object obj = input.getData(KEY_SELECT);
			if (obj instanceof Number) {
				setSelectedIndex(((Number) obj).intValue());
			} else {
				setSelection((String) obj);
			}
		}
		super.setDataObject(input);
	}
}
