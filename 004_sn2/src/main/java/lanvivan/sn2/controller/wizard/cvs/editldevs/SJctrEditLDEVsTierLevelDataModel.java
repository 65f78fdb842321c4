/*
 * Backs the tiering policy row of the Edit LDEVs page with a check box and a tier level combo.
 * chkData labels the check box and hands the original LDEV details to the combo, which sets its
 * own enablement; when the combo ends up disabled, the check box is disabled too. cheakEndData
 * leaves validation to the combo, and margeTierLevel writes the combo's tier level and policy
 * string onto every cloned LDEV detail.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrTierLevelCombDataModel;

/**
 * Tiering policy of the Edit LDEVs page; editable for LDEVs of a tiered pool.
 */
public class SJctrEditLDEVsTierLevelDataModel extends SJctrSimpleDataModel implements SJctrCVSMacro {

	public static final String KEY_CHECKBOX = "COM_CHECKBOX";
	public static final String KEY_TIERLEVEL = "COM_TIERLEVEL";

	public SJctrEditLDEVsTierLevelDataModel() {
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel());
		addDataModel(KEY_TIERLEVEL, new SJctrTierLevelCombDataModel());
	}

	@Override
	protected void makeDataObject() {
	}

	@SuppressWarnings("unchecked")
	public ArrayList<SJctrErrorColumnData> chkData(List<?> originLdevDtlList) {
		getCheckBox().setLabel(getComUtility().getGuidance("TIERING_POLICY") + ":");
		SJctrTierLevelCombDataModel comb = getComb();
		// The unchecked cast is not verified here; a list holding anything but SJctrLDEVDetail
		// fails only when the combo reads an element.
		comb.refDat((List<SJctrLDEVDetail>) originLdevDtlList);
		if (!comb.isEnable()) {
			getCheckBox().setEnable(false);
		}
		return new ArrayList<SJctrErrorColumnData>();
	}

	public boolean checkBoxTierLevel() {
		return getCheckBox().isSelect();
	}

	public boolean cheakEndData() {
		return getComb().chkData();
	}

	public void margeTierLevel(List<SJctrLDEVDetail> cloneLdevDetailList) {
		// Both values are read once and the same pair is set on each LDEV, so every selected LDEV
		// ends with one identical level and policy.
		short sTierLevel = getComb().getSTierLevel();
		String strPolicy = getComb().getStrTierPolicy();
		for (SJctrLDEVDetail ldev : cloneLdevDetailList) {
			ldev.setSTierLevel(sTierLevel);
			ldev.setStrTierPolicy(strPolicy);
		}
	}

	private SJctrCheckBoxDataModel getCheckBox() {
		return (SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);
	}

	private SJctrTierLevelCombDataModel getComb() {
		return (SJctrTierLevelCombDataModel) getDataModel(KEY_TIERLEVEL);
	}
}
