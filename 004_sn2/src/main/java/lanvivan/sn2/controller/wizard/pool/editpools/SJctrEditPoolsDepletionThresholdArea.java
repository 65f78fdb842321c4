/*
 * Holds the depletion threshold check box and text for the edit page, with setters the page uses
 * to adjust range, value and selection. initDepThreshold reads the edited pools from the page
 * cache, enables both controls if any pool is of kind POOL_KIND_DP, clears the check box and sets
 * the DP range. isDepEnable reports that result, and disableDepThresholdText clears and disables
 * both controls.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * Depletion threshold (%) of the pools edited: a check box that chooses to change it and its
 * text. Only pools of virtual volumes have one; a single pool shows its own threshold.
 */
public class SJctrEditPoolsDepletionThresholdArea extends SJctrSimpleDataModel {

	/**
	 * The controls are package-visible, so other classes in the package can reach them directly.
	 */
	SJctrCheckBoxDataModel checkBox = new SJctrCheckBoxDataModel();

	SJctrTextBoxDataModel text = new SJctrTextBoxDataModel();

	/**
	 * Result of the last initDepThreshold; it is false until that method runs.
	 */
	private boolean bDepEnable = false;

	public SJctrEditPoolsDepletionThresholdArea() {
		addDataModel("COM_CHECKBOX", checkBox);
		addDataModel(SJctrPoolUtility.KEY_DEPLE_THRESHOLD, text);
	}

	@SuppressWarnings("unchecked")
	public void initDepThreshold() {
		// The owning controller must be an SJctrEditPoolsDC.
		List<SJmoPoolDetail> editData = ((SJctrEditPoolsDC) getDataController()).getCache(SJctrEditPoolsDC.KEY_CLASS_EDIT_DATA);
		bDepEnable = false;
		if (editData != null) {
			for (SJmoPoolDetail poolDtl : editData) {
				// An OR over all pools, so a single DP pool among several is enough to enable the
				// controls.
				bDepEnable |= (poolDtl.getPoolKind() == SJctrPoolUtility.POOL_KIND_DP);
			}
		}
		checkBox.setSelect(false);
		checkBox.setEnable(bDepEnable);
		text.setEnable(bDepEnable);
		text.setMin(Integer.toString(SJctrPoolUtility.POOL_SET_MIN_THRESHOLD_DP));
		text.setMax(Integer.toString(SJctrPoolUtility.POOL_SET_MAX_DEP_THRESHOLD_DP));
		// bDepEnable can be true only after a non-null list was read, so editData is not null when
		// size is called. A single DP pool shows its own threshold; several pools, or pools with
		// no DP kind among them, show an empty text.
		text.setValue((bDepEnable && editData.size() == 1) ? Short.toString(editData.get(0).getSPoolDepletionThreshold()) : "");
	}

	public boolean isDepEnable() {
		return bDepEnable;
	}

	public boolean getSelCheckBox() {
		return checkBox.isSelect();
	}

	public String getStrDepThreshold() {
		// A null value reads as empty, and spaces are trimmed.
		return (text.getValue() == null) ? "" : text.getValue().trim();
	}

	public void setDepletionThresholdMax(String strMax) {
		text.setMax(strMax);
	}

	public void setDepletionThresholdMin(String strMin) {
		text.setMin(strMin);
	}

	public void setDepletionThresholdValue(String strValue) {
		text.setValue(strValue);
	}

	public void setSelectDepletionThresholdCheckBox(boolean bSelect) {
		checkBox.setSelect(bSelect);
	}

	/**
	 * The check box is cleared as well as disabled, so a disabled area is not left chosen.
	 */
	public void disableDepThresholdText() {
		checkBox.setSelect(false);
		checkBox.setEnable(false);
		text.setEnable(false);
	}
}
