package lanvivan.sn2.controller.com.model;

import lanvivan.sn2.controller.com.data.SJctrDataObject;

/**
 * Check box. A change of the check calls the selection listeners.
 */
public class SJctrCheckBoxDataModel extends SJctrSimpleDataModel {

	/** Check state */
	public static final String KEY_SELECT = "COM_SELECT";

	public SJctrCheckBoxDataModel() {
		super();
		getManageData().setData(KEY_ENABLE, Boolean.TRUE);
		getManageData().setData(KEY_SELECT, Boolean.FALSE);
	}

	public boolean isSelect() {
		return Boolean.TRUE.equals(getManageData().getData(KEY_SELECT));
	}

	/**
	 * Check or uncheck; a change calls the selection listeners.
	 * @param select true: checked
	 */
	public void setSelect(boolean select) {
		boolean old = isSelect();
		getManageData().setData(KEY_SELECT, Boolean.valueOf(select));
		setDirty();
		if (old != select) {
			fireItemSelectEvent(Boolean.valueOf(select), select);
		}
	}

	@Override
	public void clearData() {
		super.clearData();
		getManageData().setData(KEY_SELECT, Boolean.FALSE);
		setDirty();
	}

	@Override
	public void setDataObject(SJctrDataObject input) {
		if (input == null) {
			return;
		}
		Object obj = input.getData(KEY_SELECT);
		if (obj instanceof Boolean && isEnable()) {
			setSelect(((Boolean) obj).booleanValue());
		}
		super.setDataObject(input);
	}
}
