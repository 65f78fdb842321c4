package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * The histories' common data: the time the storage system last renewed them and whether they were
 * renewed while pages were turned (the view goes back to page 1).
 */
public class SJctrRemoteHistoriesComInfoDataModel extends SJctrSimpleDataModel {

	private static final String KEY_LAST_UPDATE_TIME = "COM_LAST_UPDATE_TIME";

	private static final String KEY_HISTORIES_UPDATE = "COM_HISTORIES_UPDATE";

	public SJctrRemoteHistoriesComInfoDataModel() {
		super();
		setLastUpdateTime("");
		setHistoriesUpdate(false);
	}

	public String getLastUpdateTime() {
		Object time = getManageData().getData(KEY_LAST_UPDATE_TIME);
		return (time == null) ? "" : time.toString();
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		getManageData().setData(KEY_LAST_UPDATE_TIME, lastUpdateTime == null ? "" : lastUpdateTime);
		setDirty();
	}

	public void setHistoriesUpdate(boolean update) {
		getManageData().setData(KEY_HISTORIES_UPDATE, update);
		setDirty();
	}
}
