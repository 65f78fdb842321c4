/*
 * Text box model for the number of snapshot data to create, limited to the range 1 to
 * SJctrSnapshotDataNumInfo.MAX_SNAPSHOT_DATA and starting at "1"; getSSDataNum reads and checks
 * the entry.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrSnapshotDataNumInfo;

/**
 * データモデル（作成するスナップショットデータ数）
 */
public class SJctrSSDataNumDataModel extends SJctrTextBoxDataModel {

	public SJctrSSDataNumDataModel() {
		setMin("1");
		setMax(Integer.toString(SJctrSnapshotDataNumInfo.MAX_SNAPSHOT_DATA));
		setValue("1");
	}

	/**
	 * @return The number entered
	 */
	public int getSSDataNum() {
		String value = getValue();
		// At most nine digits are accepted: 999,999,999 fits in an int, while ten digits could
		// exceed 2,147,483,647.
		if (value == null || !value.trim().matches("[0-9]+") || value.trim().length() > 9) {
			// 数字以外が指定された（SS-DATA数が不正）
			SJctrCreateTIPairUtility.createError(205084);
		}
		int num = Integer.parseInt(value.trim());
		if (num <= 0) {
			// SS-DATA数に0以下が指定された
			SJctrCreateTIPairUtility.createError(205085);
		}
		return num;
	}
}
