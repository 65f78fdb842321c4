package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrTierRelPriorityDataModel;

/**
 * Relocation priority of the Edit LDEVs page; editable for LDEVs of a tiered pool whose tier
 * relocation is enabled.
 */
public class SJctrEditLDEVsTierRelPriorityDataModel extends SJctrSimpleDataModel implements SJctrCVSMacro {

	public static final String KEY_CHECKBOX = "COM_CHECKBOX";
	public static final String KEY_RELOCATION = "COM_RELOCATION";

	/** The LDEVs allow a relocation priority (all of a tiered pool) */
	private boolean bEditable = false;

	public SJctrEditLDEVsTierRelPriorityDataModel() {
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel());
		addDataModel(KEY_RELOCATION, new SJctrTierRelPriorityDataModel());
	}

	@Override
	protected void makeDataObject() {
	}

	@SuppressWarnings("unchecked")
	public ArrayList<SJctrErrorColumnData> chkData(List<?> originLdevDtlList) {
		getCheckBox().setLabel(getComUtility().getGuidance("RELOCATION_PRIORITY") + ":");
		bEditable = getRadio().refDat((List<SJctrLDEVDetail>) originLdevDtlList);
		getCheckBox().setEnable(bEditable);
		return new ArrayList<SJctrErrorColumnData>();
	}

	/** Enables the choice again when the tier relocation of the LDEVs is enabled. */
	public void enableRelocationPriority() {
		SJctrEditLDEVsTierDataModel tier = ((SJctrEditLDEVsDC) getDataController()).getTierDataModel();
		boolean bEnable = bEditable && (!tier.checkBoxTier() || tier.isEnable());
		getCheckBox().setEnable(bEnable);
		getRadio().setAllEnable(bEnable);
	}

	public boolean checkBoxRelPriority() {
		return getCheckBox().isSelect();
	}

	/**
	 * A relocation priority needs the tier relocation enabled: by the change of this wizard when
	 * the tier is edited too, else on every LDEV.
	 */
	public boolean cheakEndData(List<?> originLdevDtlList, boolean bTierCheck) {
		boolean bTierEnable = true;
		if (bTierCheck) {
			bTierEnable = ((SJctrEditLDEVsDC) getDataController()).getTierDataModel().isEnable();
		} else {
			for (Object obj : originLdevDtlList) {
				if (!((SJctrLDEVDetail) obj).isBTier()) {
					bTierEnable = false;
					break;
				}
			}
		}
		if (!bTierEnable) {
			SJctrCVSUtility.output_Error(30, 22, 105459);
		}
		return true;
	}

	public void margeRelocationPriority(List<SJctrLDEVDetail> cloneLdevDetailList) {
		short sPriority = getRadio().getSRelPriorty();
		for (SJctrLDEVDetail ldev : cloneLdevDetailList) {
			ldev.setSRelPriority(sPriority);
		}
	}

	private SJctrCheckBoxDataModel getCheckBox() {
		return (SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);
	}

	private SJctrTierRelPriorityDataModel getRadio() {
		return (SJctrTierRelPriorityDataModel) getDataModel(KEY_RELOCATION);
	}
}
