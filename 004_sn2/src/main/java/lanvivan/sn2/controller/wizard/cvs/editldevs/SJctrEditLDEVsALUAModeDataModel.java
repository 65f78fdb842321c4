/*
 * Offers the ALUA mode setting of the Edit LDEVs page as a check box paired with an ALUA mode
 * radio model, both kept as child models under fixed keys. chkData labels the check box and loads
 * the radio from the LDEVs being edited, disabling the check box when refData reports the setting
 * cannot be edited. The other methods read back the user's choice: whether the box is ticked,
 * whether a real value was picked, and the chosen mode, which margeALUAMode writes into every LDEV
 * of the cloned list.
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

/**
 * ALUA mode of the Edit LDEVs page; editable unless an LDEV is a mainframe volume.
 */
public class SJctrEditLDEVsALUAModeDataModel extends SJctrSimpleDataModel implements SJctrCVSMacro {

	/**
	 * The same keys store the children in the constructor and fetch them in getCheckBox and
	 * getRadio, so both ends must agree.
	 */
	public static final String KEY_CHECKBOX = "COM_CHECKBOX";
	public static final String KEY_ALUAMODE = "COM_ALUAMODE";

	public SJctrEditLDEVsALUAModeDataModel() {
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel());
		addDataModel(KEY_ALUAMODE, new SJctrALUAModeDataModel());
	}

	/**
	 * Nothing is built here; the label is set in chkData, once the LDEVs are known.
	 */
	@Override
	protected void makeDataObject() {
	}

	/**
	 * The unchecked cast means originLdevDtlList must hold SJctrLDEVDetail elements.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<SJctrErrorColumnData> chkData(List<?> originLdevDtlList) {
		getCheckBox().setLabel(getComUtility().getGuidance("ALUA_MODE") + ":");
		if (!getRadio().refData((List<SJctrLDEVDetail>) originLdevDtlList)) {
			// When the radio cannot be edited, its enable listener is switched on and only the
			// check box is greyed out.
			getRadio().setEnableListener(true);
			getCheckBox().setEnable(false);
		}
		// Always returns a new empty list, so this field never adds column errors.
		return new ArrayList<SJctrErrorColumnData>();
	}

	public boolean checkBoxALUAMode() {
		return getCheckBox().isSelect();
	}

	/** Enabled or disabled must be chosen. */
	public boolean checkEndData(List<?> originLdevDtlList) {
		// The radio still on its placeholder value KEY_DUMMY means neither choice was made, which
		// is reported through output_Error; the method returns true whenever it gets past that
		// call.
		if (SJctrALUAModeDataModel.KEY_DUMMY.equals(getRadio().getSelect())) {
			SJctrCVSUtility.output_Error(30, 22, 105459);
		}
		return true;
	}

	/**
	 * The same mode goes to each LDEV; an empty list changes nothing.
	 */
	public void margeALUAMode(List<SJctrLDEVDetail> cloneLdevDetailList) {
		boolean bAluaMode = getRadio().getBALUAMode();
		for (SJctrLDEVDetail ldev : cloneLdevDetailList) {
			ldev.setBAluaMode(bAluaMode);
		}
	}

	/**
	 * A child of another type under the key makes this cast throw ClassCastException.
	 */
	private SJctrCheckBoxDataModel getCheckBox() {
		return (SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);
	}

	private SJctrALUAModeDataModel getRadio() {
		return (SJctrALUAModeDataModel) getDataModel(KEY_ALUAMODE);
	}
}
