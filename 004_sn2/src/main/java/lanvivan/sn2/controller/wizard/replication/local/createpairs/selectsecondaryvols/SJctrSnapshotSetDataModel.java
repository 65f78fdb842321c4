package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * データモデル（スナップショットグループ）<br>
 * The snapshot group the pairs set go into: a new one (COM_NEW, a name entered) or one that
 * exists and can take pairs (COM_EXIST, chosen from the names).
 */
public class SJctrSnapshotSetDataModel extends SJctrSimpleDataModel {

	private static final String KEY_SELECT = "COM_SS_SET_SELECT";
	private static final String KEY_NEW_NAME = "COM_NEW_SS_SET_NAME";
	private static final String KEY_EXIST_NAME = "COM_EXIST_SS_SET_NAME";
	/** 新規 */
	private static final String KEY_NEW = "COM_NEW";
	/** 既存 */
	private static final String KEY_EXIST = "COM_EXIST";
	/** スナップショットグループ名の長さの上限 */
	private static final int MAX_NAME_LENGTH = 32;

	private final SJctrRadioButtonGroupDataModel selectModel = new SJctrRadioButtonGroupDataModel();
	private final SJctrTextBoxDataModel newNameModel = new SJctrTextBoxDataModel();
	private final SJctrComboBoxDataModel existNameModel = new SJctrComboBoxDataModel();
	/** 既存のスナップショットグループ名 */
	private List<String> existNameList = new ArrayList<String>();

	public SJctrSnapshotSetDataModel() {
		addDataModel(KEY_SELECT, selectModel);
		newNameModel.setMax(Integer.toString(MAX_NAME_LENGTH));
		addDataModel(KEY_NEW_NAME, newNameModel);
		addDataModel(KEY_EXIST_NAME, existNameModel);
	}

	/**
	 * スナップショットグループの初期化
	 * @param existNameList Names of the groups that can take pairs (sorted)
	 */
	public void initSnapshotSet(List<String> existNameList) {
		this.existNameList = new ArrayList<String>(existNameList);
		String selection = existNameModel.getSelection();
		existNameModel.removeAllItems();
		for (String name : existNameList) {
			existNameModel.addItem(name);
		}
		if (selection == null || !existNameModel.setSelection(selection)) {
			existNameModel.setSelectedIndex(0);
		}
		String select = selectModel.getSelect();
		selectModel.clearData();
		selectModel.add(KEY_NEW, getComUtility().getGuidance("NEW"));
		selectModel.add(KEY_EXIST, getComUtility().getGuidance("EXISTING"));
		selectModel.setEnable(KEY_EXIST, !existNameList.isEmpty());
		selectModel.setSelect((select != null && selectModel.isEnable(select)) ? select : KEY_NEW);
	}

	/**
	 * @param enable false: no new group can be made (no group ID left)
	 */
	public void setNewNameEnable(boolean enable) {
		selectModel.setEnable(KEY_NEW, enable);
		newNameModel.setEnable(enable);
		if (!enable && isSelectNew()) {
			selectModel.setSelect(selectModel.isEnable(KEY_EXIST) ? KEY_EXIST : null);
		}
	}

	public boolean isSelectNew() {
		return selectModel.isSelect(KEY_NEW);
	}

	public boolean isSelectExist() {
		return selectModel.isSelect(KEY_EXIST);
	}

	/**
	 * @return The name entered for a new group ("" when none)
	 */
	public String getNewName() {
		String value = newNameModel.getValue();
		return (value == null) ? "" : value;
	}

	/**
	 * @return The name of the existing group chosen ("" when none)
	 */
	public String getExistName() {
		String selection = existNameModel.getSelection();
		return (selection == null) ? "" : selection;
	}

	/**
	 * @param name Name
	 * @return true: a group that can take pairs has the name
	 */
	public boolean containsName(String name) {
		return existNameList.contains(name);
	}
}
