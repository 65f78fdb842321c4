package lanvivan.sn2.controller.com.model;

import lanvivan.sn2.controller.com.data.SJctrDataObject;

/**
 * Data model of a nested list, and checks on the managed data of parts.
 */
public class SJctrNestedListDataModel extends SJctrSimpleDataModel {

	public SJctrNestedListDataModel() {
		super();
	}

	/**
	 * Return whether the managed data of a part says it is enabled (enabled unless set otherwise).
	 * @param manageData Managed data of the part
	 * @return true: enabled
	 */
	public static boolean isEnable(SJctrDataObject manageData) {
		if (manageData == null) {
			return false;
		}
		return !Boolean.FALSE.equals(manageData.getData(KEY_ENABLE));
	}
}
