/*
 * Offers the full allocation setting of the Edit LDEVs page as a check box paired with a full
 * allocation radio model. chkData labels the check box and asks the radio, through refData_edit,
 * whether the LDEVs and their pools allow editing. When they do not, both the check box and the
 * radio are disabled. The remaining methods read the tick, check that a real value was chosen and
 * write the chosen value into every LDEV of the cloned list.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrFaAttriDataModel;

/**
 * Full allocation of the Edit LDEVs page; editable for virtual volumes whose pools allow it.
 */
public class SJctrEditLDEVsFaAttriDataModel extends SJctrSimpleDataModel implements SJctrCVSMacro {

	public static final String KEY_CHECKBOX = "COM_CHECKBOX";
	public static final String KEY_FAATTRI = "COM_FAATTRI";

	public SJctrEditLDEVsFaAttriDataModel() {
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel());
		addDataModel(KEY_FAATTRI, new SJctrFaAttriDataModel());
	}

	@Override
	protected void makeDataObject() {
	}

	@SuppressWarnings("unchecked")
	public ArrayList<SJctrErrorColumnData> chkData(List<?> originLdevDtlList, List<?> poolDetailList) {
		getCheckBox().setLabel(getComUtility().getGuidance("FULL_ALLOCATION") + ":");
		// A null pool list short-circuits to not editable without calling refData_edit.
		boolean bEditable = poolDetailList != null
				&& getRadio().refData_edit((List<SJctrLDEVDetail>) originLdevDtlList, poolDetailList);
		if (!bEditable) {
			getCheckBox().setEnable(false);
			// Unlike the ALUA field, the radio is disabled here as well as the check box.
			getRadio().setEnable(false);
		}
		// Always an empty list; this field reports no column errors.
		return new ArrayList<SJctrErrorColumnData>();
	}

	public boolean checkBoxRelPriority() {
		return getCheckBox().isSelect();
	}

	/** Enabled or disabled must be chosen. */
	public boolean cheakEndData(List<?> originLdevDtlList) {
		// KEY_DUMMY is the radio's placeholder, so no choice was made and output_Error is called;
		// the method returns true whenever that call returns.
		if (SJctrFaAttriDataModel.KEY_DUMMY.equals(getRadio().getSelect())) {
			SJctrCVSUtility.output_Error(30, 22, 105459);
		}
		return true;
	}

	/**
	 * Every LDEV gets the same value; an empty list changes nothing.
	 */
	public void margeFaAttri(List<SJctrLDEVDetail> cloneLdevDetailList) {
		int iFaAttri = getRadio().getIFAAttri();
		for (SJctrLDEVDetail ldev : cloneLdevDetailList) {
			ldev.setIFaAttri(iFaAttri);
		}
	}

	private SJctrCheckBoxDataModel getCheckBox() {
		return (SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);
	}

	private SJctrFaAttriDataModel getRadio() {
		return (SJctrFaAttriDataModel) getDataModel(KEY_FAATTRI);
	}
}
