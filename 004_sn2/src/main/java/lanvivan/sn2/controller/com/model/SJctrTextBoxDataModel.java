package lanvivan.sn2.controller.com.model;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;

/**
 * Text box: the text, the limits the front end checks it against (COM_MIN, COM_MAX) and whether
 * it is fixed. A change of the text calls the text change listeners.
 */
public class SJctrTextBoxDataModel extends SJctrSimpleDataModel {

	public static final String KEY_VALUE = "COM_VALUE";
	public static final String KEY_MIN = "COM_MIN";
	public static final String KEY_MAX = "COM_MAX";
	/** The text can not be edited */
	public static final String KEY_FIXED = "COM_FIXED";

	/** Listeners of text changes */
	private final List<SJctrTextChangeListener> textChangeListenerList = new ArrayList<SJctrTextChangeListener>();

	public SJctrTextBoxDataModel() {
		super();
		getManageData().setData(KEY_ENABLE, Boolean.TRUE);
		getManageData().setData(KEY_VALUE, "");
		getManageData().setData(KEY_FIXED, Boolean.FALSE);
	}

	public void addTextChangeListener(SJctrTextChangeListener listener) {
		textChangeListenerList.add(listener);
	}

	public String getValue() {
		return (String) getManageData().getData(KEY_VALUE);
	}

	/**
	 * Set the text; a change calls the text change listeners.
	 * @param value Text
	 */
	public void setValue(String value) {
		String old = getValue();
		getManageData().setData(KEY_VALUE, value);
		setDirty();
		if (value == null ? old != null : !value.equals(old)) {
			fireTextChanged(value);
		}
	}

	private void fireTextChanged(String value) {
		if (!isEnableListener()) {
			return;
		}
		SJctrTextBoxEvent event = new SJctrTextBoxEvent(this, value);
		for (SJctrTextChangeListener listener : new ArrayList<SJctrTextChangeListener>(textChangeListenerList)) {
			listener.textChanged(event);
		}
	}

	public String getMin() {
		return (String) getManageData().getData(KEY_MIN);
	}

	public void setMin(String min) {
		getManageData().setData(KEY_MIN, min);
		setDirty();
	}

	public String getMax() {
		return (String) getManageData().getData(KEY_MAX);
	}

	public void setMax(String max) {
		getManageData().setData(KEY_MAX, max);
		setDirty();
	}

	public void setFixed(boolean fixed) {
		getManageData().setData(KEY_FIXED, Boolean.valueOf(fixed));
		setDirty();
	}

	/**
	 * Clear the text.
	 */
	@Override
	public void clearData() {
		super.clearData();
		setValue("");
	}

	/**
	 * The front end sets COM_VALUE to the text typed.
	 */
	@Override
	public void setDataObject(SJctrDataObject input) {
		if (input == null) {
			return;
		}
		if (input.getDataMap().containsKey(KEY_VALUE) && isEnable()) {
			Object obj = input.getData(KEY_VALUE);
			setValue(obj == null ? "" : obj.toString());
		}
		super.setDataObject(input);
	}

	@Override
	public Object getOwnControlData() {
		return getValue();
	}

	@Override
	public void setOwnControlData(Object controlData) {
		if (controlData instanceof String) {
			getManageData().setData(KEY_VALUE, controlData);
			setDirty();
		}
	}
}
