/*
 * Keeps one selectable item's key, label, selection flag and display state as entries in the
 * inherited data map under the COM_ keys, so the item travels as ordinary data. The getters read
 * those entries back and fall back to defaults when an entry is missing or has the wrong type, and
 * the enable flag is derived from the state.
 */
package lanvivan.sn2.controller.com.data;

/**
 * One selectable item (radio button, check box): key, label, selection and display state.
 */
public class SJctrSelectableDataObject extends SJctrDataObject {

	private static final long serialVersionUID = 1L;

	/** State: shown and operable */
	public static final int VISIBLE_ACTIVE = 0;
	/** State: shown, not operable */
	public static final int VISIBLE_INACTIVE = 1;
	/** State: not shown */
	public static final int INVISIBLE = 2;

	public static final String KEY_KEY = "COM_KEY";
	public static final String KEY_LABEL = "COM_LABEL";
	public static final String KEY_SELECT = "COM_SELECT";
	public static final String KEY_STATE = "COM_STATE";

	public SJctrSelectableDataObject() {
		// Key and label are null here, but selection and state still get their defaults.
		this(null, null);
	}

	public SJctrSelectableDataObject(String key, String label) {
		super();
		setData(KEY_KEY, key);
		setData(KEY_LABEL, label);
		setSelect(false);
		setState(VISIBLE_ACTIVE);
	}

	public String getKey() {
		return (String) getData(KEY_KEY);
	}

	public String getLabel() {
		return (String) getData(KEY_LABEL);
	}

	public void setLabel(String label) {
		setData(KEY_LABEL, label);
	}

	public boolean isSelect() {
		// Null, or any value that is not a Boolean, reads as not selected.
		return Boolean.TRUE.equals(getData(KEY_SELECT));
	}

	public void setSelect(boolean select) {
		setData(KEY_SELECT, Boolean.valueOf(select));
	}

	public int getState() {
		Object obj = getData(KEY_STATE);
		// A missing or non-numeric state reads as VISIBLE_ACTIVE, so such an item counts as
		// enabled.
		return (obj instanceof Number) ? ((Number) obj).intValue() : VISIBLE_ACTIVE;
	}

	public void setState(int state) {
		setData(KEY_STATE, Integer.valueOf(state));
	}

	public boolean isEnable() {
		return getState() == VISIBLE_ACTIVE;
	}

	public void setEnable(boolean enable) {
		// This always overwrites the state, so an INVISIBLE item becomes VISIBLE_INACTIVE or
		// VISIBLE_ACTIVE.
		setState(enable ? VISIBLE_ACTIVE : VISIBLE_INACTIVE);
	}
}
