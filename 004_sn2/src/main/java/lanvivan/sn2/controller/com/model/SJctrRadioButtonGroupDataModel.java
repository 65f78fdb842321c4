package lanvivan.sn2.controller.com.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;

/**
 * Group of radio buttons: buttons by key in the order they were added, each with its own enable
 * state, and the selected key. A change of the selection calls the selection listeners with the
 * selected key.
 */
public class SJctrRadioButtonGroupDataModel extends SJctrSimpleDataModel {

	/** Buttons (list of SJctrSelectableDataObject) */
	public static final String KEY_ITEMS = "COM_ITEMS";
	/** Selected key */
	public static final String KEY_SELECT = "COM_SELECT";
	/** State of the group (SJctrSelectableDataObject.VISIBLE_ACTIVE ...) */
	public static final String KEY_STATE = "COM_STATE";
	/** The front end asks before changing when the input has changed */
	public static final String KEY_CHANGE_CHECK = "COM_CHANGE_CHECK";

	/** Buttons by key */
	private final LinkedHashMap<String, SJctrSelectableDataObject> itemMap = new LinkedHashMap<String, SJctrSelectableDataObject>();
	/** Selected key */
	private String select = null;

	public SJctrRadioButtonGroupDataModel() {
		super();
		getManageData().setData(KEY_ENABLE, Boolean.TRUE);
		getManageData().setData(KEY_STATE, Integer.valueOf(SJctrSelectableDataObject.VISIBLE_ACTIVE));
		getManageData().setData(KEY_CHANGE_CHECK, Boolean.FALSE);
		updateManageData();
	}

	/**
	 * Add a button whose label is its key.
	 * @param key Key
	 */
	public void add(String key) {
		add(key, key);
	}

	public void add(String key, String label) {
		SJctrSelectableDataObject item = new SJctrSelectableDataObject(key, label);
		item.setSelect(key.equals(select));
		itemMap.put(key, item);
		updateManageData();
	}

	/**
	 * Return the selected key.
	 * @return Key, null when nothing is selected
	 */
	public String getSelect() {
		return select;
	}

	public boolean isSelect(String key) {
		return key != null && key.equals(select);
	}

	/**
	 * Select a button; a change calls the selection listeners.
	 * @param key Key (null: none)
	 */
	public void setSelect(String key) {
		String old = select;
		select = key;
		updateManageData();
		if (key == null ? old != null : !key.equals(old)) {
			if (key != null) {
				fireItemSelectEvent(key, true);
			} else {
				fireItemSelectEvent(old, false);
			}
		}
	}

	/**
	 * Return whether a button can be chosen (the group and the button are enabled).
	 * @param key Key
	 * @return true: enabled
	 */
	public boolean isEnable(String key) {
		SJctrSelectableDataObject item = itemMap.get(key);
		return isEnable() && item != null && item.isEnable();
	}

	public void setEnable(String key, boolean enable) {
		SJctrSelectableDataObject item = itemMap.get(key);
		if (item != null) {
			item.setEnable(enable);
			setDirty();
		}
	}

	@Override
	public void setEnable(boolean enable) {
		super.setEnable(enable);
		getManageData().setData(KEY_STATE, Integer.valueOf(enable ? SJctrSelectableDataObject.VISIBLE_ACTIVE
				: SJctrSelectableDataObject.VISIBLE_INACTIVE));
	}

	/**
	 * Set the state of the group (shown and operable, shown only, not shown).
	 * @param state SJctrSelectableDataObject.VISIBLE_ACTIVE / VISIBLE_INACTIVE / INVISIBLE
	 */
	public void setState(int state) {
		getManageData().setData(KEY_STATE, Integer.valueOf(state));
		getManageData().setData(KEY_ENABLE, Boolean.valueOf(state == SJctrSelectableDataObject.VISIBLE_ACTIVE));
		setDirty();
	}

	public int getState() {
		Object obj = getManageData().getData(KEY_STATE);
		return (obj instanceof Number) ? ((Number) obj).intValue() : SJctrSelectableDataObject.VISIBLE_ACTIVE;
	}

	public void setChangeCheck(boolean changeCheck) {
		getManageData().setData(KEY_CHANGE_CHECK, Boolean.valueOf(changeCheck));
		setDirty();
	}

	/**
	 * Remove all buttons and the selection.
	 */
	@Override
	public void clearData() {
		super.clearData();
		itemMap.clear();
		select = null;
		updateManageData();
	}

	private void updateManageData() {
		for (SJctrSelectableDataObject item : itemMap.values()) {
			item.setSelect(item.getKey().equals(select));
		}
		getManageData().setData(KEY_ITEMS, new ArrayList<SJctrSelectableDataObject>(itemMap.values()));
		getManageData().setData(KEY_SELECT, select);
		setDirty();
	}

	/**
	 * The front end sets COM_SELECT to the chosen key; a disabled button is not chosen.
	 */
	@Override
	public void setDataObject(SJctrDataObject input) {
		if (input == null) {
			return;
		}
		Object obj = input.getData(KEY_SELECT);
		if (obj instanceof String && isEnable((String) obj)) {
			setSelect((String) obj);
		}
		super.setDataObject(input);
	}
}
