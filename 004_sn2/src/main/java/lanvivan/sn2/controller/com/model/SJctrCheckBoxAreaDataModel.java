package lanvivan.sn2.controller.com.model;

import lanvivan.sn2.controller.com.data.SJctrDataObject;

/**
 * Area headed by a check box: the parts of the area are edited only while the check box is
 * checked. A change of the check calls the selection listeners.
 */
public class SJctrCheckBoxAreaDataModel extends SJctrSimpleDataModel {

	/** Enable state of the check box */
	public static final String KEY_CHECK_ENABLE = "COM_CHECK_ENABLE";
	/** Check state of the check box */
	public static final String KEY_CHECK_SELECT = "COM_CHECK_SELECT";

	public SJctrCheckBoxAreaDataModel() {
		super();
		getManageData().setData(KEY_ENABLE, Boolean.TRUE);
		getManageData().setData(KEY_CHECK_ENABLE, Boolean.TRUE);
		getManageData().setData(KEY_CHECK_SELECT, Boolean.FALSE);
	}

	public boolean isEnableCheckBox() {
		return Boolean.TRUE.equals(getManageData().getData(KEY_CHECK_ENABLE));
	}

	public void setEnableCheckBox(boolean enable) {
		getManageData().setData(KEY_CHECK_ENABLE, Boolean.valueOf(enable));
		setDirty();
	}

	public boolean isSelectCheckBox() {
		return Boolean.TRUE.equals(getManageData().getData(KEY_CHECK_SELECT));
	}

	public void setSelectCheckBox(boolean select) {
		boolean old = isSelectCheckBox();
		getManageData().setData(KEY_CHECK_SELECT, Boolean.valueOf(select));
		setDirty();
		if (old != select) {
			fireItemSelectEvent(Boolean.valueOf(select), select);
		}
	}

	/**
	 * The front end sets COM_CHECK_SELECT when the check box was clicked.
	 */
	@Override
	public void setDataObject(SJctrDataObject input) {
		if (input == null) {
			return;
		}
		Object obj = input.getData(KEY_CHECK_SELECT);
		if (obj instanceof Boolean && isEnableCheckBox()) {
			setSelectCheckBox(((Boolean) obj).booleanValue());
		}
		super.setDataObject(input);
	}
}
