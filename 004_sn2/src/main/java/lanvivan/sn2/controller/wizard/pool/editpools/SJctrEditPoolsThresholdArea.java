package lanvivan.sn2.controller.wizard.pool.editpools;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * Warning threshold (%) of the pools edited: a check box that chooses to change it and its text.
 * A single pool shows its own threshold.
 */
public class SJctrEditPoolsThresholdArea extends SJctrSimpleDataModel {

	SJctrCheckBoxDataModel checkBox = new SJctrCheckBoxDataModel();

	SJctrTextBoxDataModel text = new SJctrTextBoxDataModel();

	public SJctrEditPoolsThresholdArea() {
		addDataModel("COM_CHECKBOX", checkBox);
		addDataModel(SJctrPoolUtility.KEY_THRESHOLD, text);
	}

	/**
	 * @param bDepEnable the pools have a depletion threshold (pools of virtual volumes), so the
	 *            warning threshold may go down to 1 %; else it stays in the snapshot pools' range
	 */
	@SuppressWarnings("unchecked")
	public void initWarningThreshold(boolean bDepEnable) {
		checkBox.setSelect(false);
		checkBox.setEnable(true);
		text.setEnable(true);
		text.setMin(Integer.toString(bDepEnable ? SJctrPoolUtility.POOL_SET_MIN_THRESHOLD_DP : SJctrPoolUtility.POOL_SET_MIN_THRESHOLD_QS));
		text.setMax(Integer.toString(bDepEnable ? SJctrPoolUtility.POOL_SET_MAX_THRESHOLD : SJctrPoolUtility.POOL_SET_MAX_THRESHOLD_QS));
		List<SJmoPoolDetail> editData = ((SJctrEditPoolsDC) getDataController()).getCache(SJctrEditPoolsDC.KEY_CLASS_EDIT_DATA);
		text.setValue((editData != null && editData.size() == 1) ? Short.toString(editData.get(0).getPoolThreshold()) : "");
	}

	public boolean getSelCheckBox() {
		return checkBox.isSelect();
	}

	public String getStrWarThreshold() {
		return (text.getValue() == null) ? "" : text.getValue().trim();
	}

	public void setWarningThresholdMax(String strMax) {
		text.setMax(strMax);
	}

	public void setWarningThresholdMin(String strMin) {
		text.setMin(strMin);
	}

	public void setWarningThresholdValue(String strValue) {
		text.setValue(strValue);
	}

	public void setSelectWarningThresholdCheckBox(boolean bSelect) {
		checkBox.setSelect(bSelect);
	}

	public void disableWarThresholdText() {
		checkBox.setSelect(false);
		checkBox.setEnable(false);
		text.setEnable(false);
	}
}
