/*
 * Offers the new page assignment tier of the Edit LDEVs page as a check box paired with a combo
 * box model. chkData labels the check box and loads the combo from the LDEVs; the combo's own
 * enabled state decides whether the check box stays enabled. cheakEndData leaves validation of the
 * picked value to the combo. margeTierLevel writes the chosen tier into each LDEV of the cloned
 * list.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrNewPageAssignCombDataModel;

/**
 * New page assignment tier of the Edit LDEVs page; editable for LDEVs of a tiered pool.
 */
public class SJctrEditLDEVsNewPageAssignDataModel extends SJctrSimpleDataModel implements SJctrCVSMacro {

	public static final String KEY_CHECKBOX = "COM_CHECKBOX";
	public static final String KEY_NEWPAGE = "COM_NEWPAGE";

	public SJctrEditLDEVsNewPageAssignDataModel() {
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel());
		addDataModel(KEY_NEWPAGE, new SJctrNewPageAssignCombDataModel());
	}

	@Override
	protected void makeDataObject() {
	}

	/**
	 * The unchecked cast means originLdevDtlList must hold SJctrLDEVDetail elements.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<SJctrErrorColumnData> chkData(List<?> originLdevDtlList) {
		getCheckBox().setLabel(getComUtility().getGuidance("NEW_PAGE_ASSIGNMENT_TIER") + ":");
		SJctrNewPageAssignCombDataModel comb = getComb();
		// refDat runs before isEnable is read, so the combo's enabled state reflects these LDEVs.
		comb.refDat((List<SJctrLDEVDetail>) originLdevDtlList);
		if (!comb.isEnable()) {
			// Only the check box is disabled here; the combo's own state is left as refDat set it.
			getCheckBox().setEnable(false);
		}
		// Always an empty list, so no column errors come from this field.
		return new ArrayList<SJctrErrorColumnData>();
	}

	public boolean checkBoxNewPage() {
		return getCheckBox().isSelect();
	}

	/**
	 * The result is whatever the combo's chkData returns; nothing else is checked here.
	 */
	public boolean cheakEndData() {
		return getComb().chkData();
	}

	/**
	 * Every LDEV receives the same tier value; an empty list changes nothing.
	 */
	public void margeTierLevel(List<SJctrLDEVDetail> cloneLdevDetailList) {
		short sNewPage = getComb().getSNewPageAssgin();
		for (SJctrLDEVDetail ldev : cloneLdevDetailList) {
			ldev.setSNewPageAssgin(sNewPage);
		}
	}

	private SJctrCheckBoxDataModel getCheckBox() {
		return (SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);
	}

	/**
	 * A child of another type under KEY_NEWPAGE makes this cast throw ClassCastException.
	 */
	private SJctrNewPageAssignCombDataModel getComb() {
		return (SJctrNewPageAssignCombDataModel) getDataModel(KEY_NEWPAGE);
	}
}
