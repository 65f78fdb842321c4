package lanvivan.sn2.controller.topwindow.base;

import java.util.Date;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * トップウィンドウに表示する、一覧のデータを最後に更新した時刻です。
 */
public class SJctrLastUpdateTimeModel extends SJctrSimpleDataModel {

	/** 最終更新時刻 */
	public static final String KEY_LAST_UPDATE = "COM_LASTUPDATE_TIME";

	public SJctrLastUpdateTimeModel() {
		super();
	}

	/**
	 * @param date 最終更新時刻(不明な時は null)
	 */
	public void setLastUpdateTime(Date date) {
		getManageData().setData(KEY_LAST_UPDATE, date);
		setDirty();
	}

	public Date getLastUpdateTime() {
		return (Date) getManageData().getData(KEY_LAST_UPDATE);
	}
}
