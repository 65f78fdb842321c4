package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 * データモデル（スナップショットグループの選択ケース）<br>
 * New: the snapshot data go into snapshot groups the wizard makes; Existing: into snapshot groups
 * chosen from the table.
 */
public class SJctrSSGrpSelectCaseDataModel extends SJctrRadioButtonGroupDataModel {

	/** ラジオボタン KEY 新規 */
	public static final String KEY_NEW = "COM_NEW";
	/** ラジオボタン KEY 既存 */
	public static final String KEY_EXIST = "COM_EXIST";

	public SJctrSSGrpSelectCaseDataModel() {
		add(KEY_NEW, "NEW");
		add(KEY_EXIST, "EXISTING");
		setSelect(KEY_NEW);
	}

	public void setEnableNew(boolean enable) {
		setEnable(KEY_NEW, enable);
	}

	public void setEnableExist(boolean enable) {
		setEnable(KEY_EXIST, enable);
	}

	public boolean isEnableNew() {
		return isEnable(KEY_NEW);
	}

	public boolean isEnableExist() {
		return isEnable(KEY_EXIST);
	}

	public void setSelectNew() {
		setSelect(KEY_NEW);
	}

	public void setSelectExist() {
		setSelect(KEY_EXIST);
	}

	public boolean isSelectNew() {
		return isSelect(KEY_NEW);
	}
}
