package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSCheck;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * LDEV name of the Edit LDEVs page: a fixed string and a start number; the LDEVs are named the
 * fixed string followed by the start number counted up, padded to its typed width. One LDEV
 * edited shows its present name.
 */
public class SJctrEditLDEVsLDEVNameDataModel extends SJctrSimpleDataModel implements SJctrCVSMacro {

	public static final String KEY_CHECKBOX = "COM_CHECKBOX";
	public static final String KEY_FIXED = "COM_FIXED";
	public static final String KEY_STARTAT = "COM_STARTAT";

	/** Cache key of the LDEVs edited */
	private final Class<?> ldevKey;

	public SJctrEditLDEVsLDEVNameDataModel(Class<?> ldevKey) {
		this.ldevKey = ldevKey;
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel());
		addDataModel(KEY_FIXED, new SJctrTextBoxDataModel());
		addDataModel(KEY_STARTAT, new SJctrTextBoxDataModel());
	}

	@Override
	protected void makeDataObject() {
		getCheckBox().setLabel(getComUtility().getGuidance("LDEV_NAME") + ":");
		List<?> ldevList = getDataController().getProxy().getCache(ldevKey);
		if (ldevList != null && ldevList.size() == 1) {
			String name = ((SJctrLDEVDetail) ldevList.get(0)).getStrLdevName();
			getFixed().setValue((name == null) ? "" : name);
		}
	}

	public boolean checkBoxLdevName() {
		return getCheckBox().isSelect();
	}

	/**
	 * Checks the name for the given number of LDEVs (forbidden characters, digits of the start
	 * number, its width and the length of the longest name).
	 */
	public boolean checkLDEVName(int iSize) {
		String strFixed = getFixed().getValue();
		String strStart = getStartAt().getValue();
		boolean bRet = SJctrCVSCheck.checkLdevNameString(strFixed, strStart);
		if (bRet) {
			bRet = SJctrCVSCheck.checkLdevNameStartat(strStart);
		}
		if (bRet) {
			bRet = SJctrCVSCheck.checkLdevNameNumber(strStart, iSize);
		}
		if (bRet) {
			bRet = SJctrCVSCheck.checkLdevNameTotal(strFixed, strStart, iSize);
		}
		return bRet;
	}

	/** Names the LDEVs in their order. */
	public boolean margeLdevName(List<SJctrLDEVDetail> cloneLdevDetailList) {
		String strFixed = getFixed().getValue();
		String strStart = getStartAt().getValue();
		int iStart = (strStart.length() > 0) ? Integer.parseInt(strStart) : 0;
		for (int i = 0; i < cloneLdevDetailList.size(); i++) {
			String name = strFixed;
			if (strStart.length() > 0) {
				name = name + SJctrComUtility.toPaddingZeroString(iStart + i, strStart.length());
			}
			cloneLdevDetailList.get(i).setStrLdevName(name);
		}
		return true;
	}

	private SJctrCheckBoxDataModel getCheckBox() {
		return (SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);
	}

	private SJctrTextBoxDataModel getFixed() {
		return (SJctrTextBoxDataModel) getDataModel(KEY_FIXED);
	}

	private SJctrTextBoxDataModel getStartAt() {
		return (SJctrTextBoxDataModel) getDataModel(KEY_STARTAT);
	}
}
