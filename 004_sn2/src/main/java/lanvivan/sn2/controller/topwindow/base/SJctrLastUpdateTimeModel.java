package lanvivan.sn2.controller.topwindow.base;

import java.util.Date;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * Time the list view data was last read, shown in the top window.
 */
public class SJctrLastUpdateTimeModel extends SJctrSimpleDataModel {
	public static final String KEY_LAST_UPDATE = "COM_LASTUPDATE_TIME";

	public SJctrLastUpdateTimeModel() {
		super();
	}

	public void setLastUpdateTime(Date date) {
		getManageData().setData(KEY_LAST_UPDATE, date);
		setDirty();
	}

	public Date getLastUpdateTime() {
		return (Date) getManageData().getData(KEY_LAST_UPDATE);
	}
}
