/*
 * Backs the threshold row of the Edit LDEVs page with a check box and a text box bounded 5 to 300.
 * chkData labels the check box. It disables both parts unless all of these hold: the list is
 * non-empty, every LDEV has volume type 3 and a pool ID other than -1, and the controller's
 * authorization allows thresholds. When all hold and there is exactly one LDEV, it preloads that
 * LDEV's threshold. cheakEndData then checks the typed value, and margeThreshold copies it to
 * every cloned LDEV detail.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * Threshold (percent) of the virtual volumes on the Edit LDEVs page; editable when every LDEV is
 * a virtual volume of a pool and the user may edit thresholds.
 */
public class SJctrEditLDEVsThresholdDataModel extends SJctrSimpleDataModel implements SJctrCVSMacro {

	public static final String KEY_CHECKBOX = "COM_CHECKBOX";
	public static final String KEY_THRESHOLD = "COM_THRESHOLD";
	private static final String MIN_THRESHOLD = "5";
	private static final String MAX_THRESHOLD = "300";

	public SJctrEditLDEVsThresholdDataModel() {
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel());
		SJctrTextBoxDataModel text = new SJctrTextBoxDataModel();
		text.setMin(MIN_THRESHOLD);
		text.setMax(MAX_THRESHOLD);
		addDataModel(KEY_THRESHOLD, text);
	}

	@Override
	protected void makeDataObject() {
	}

	public ArrayList<SJctrErrorColumnData> chkData(List<?> originLdevDtlList) {
		getCheckBox().setLabel(getComUtility().getGuidance("THRESHOLD") + ":");
		// Starts true only for a non-empty list, so an empty selection leaves the threshold
		// disabled; the loop stops at the first LDEV that fails the test.
		boolean bHdp = originLdevDtlList.size() > 0;
		for (Object obj : originLdevDtlList) {
			SJctrLDEVDetail ldev = (SJctrLDEVDetail) obj;
			if (ldev.getByVolumeType() != 3 || ldev.getIRelationPoolID() == -1) {
				bHdp = false;
				break;
			}
		}
		if (!bHdp || !((SJctrEditLDEVsDC) getDataController()).getAutholze().chkThresholdAuthrize()) {
			getCheckBox().setEnable(false);
			getText().setEnable(false);
		} else if (originLdevDtlList.size() == 1) {
			getText().setValue(Short.toString(((SJctrLDEVDetail) originLdevDtlList.get(0)).getSRelationThreshold()));
		}
		return new ArrayList<SJctrErrorColumnData>();
	}

	public boolean checkBoxThreshold() {
		return getCheckBox().isSelect();
	}

	/** The threshold must be a number from 5 to 300. */
	public boolean cheakEndData() {
		String value = getText().getValue();
		int iThreshold;
		try {
			iThreshold = Integer.parseInt(value);
		} catch (Exception e) {
			// A value that is not an integer, including null or an empty box, becomes -1 and so
			// falls below the minimum; e.g. "abc" gives -1 < 5 and is reported, "300" passes and
			// "301" is reported.
			iThreshold = -1;
		}
		if (iThreshold < Integer.parseInt(MIN_THRESHOLD) || iThreshold > Integer.parseInt(MAX_THRESHOLD)) {
			SJctrCVSUtility.output_Error(30, 22, 105148);
		}
		return true;
	}

	public void margeThreshold(List<SJctrLDEVDetail> cloneLdevDetailList) {
		// Short.parseShort throws NumberFormatException on non-numeric text, so call this only
		// after cheakEndData has accepted the value.
		short sThreshold = Short.parseShort(getText().getValue());
		for (SJctrLDEVDetail ldev : cloneLdevDetailList) {
			ldev.setSRelationThreshold(sThreshold);
		}
	}

	private SJctrCheckBoxDataModel getCheckBox() {
		return (SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);
	}

	private SJctrTextBoxDataModel getText() {
		return (SJctrTextBoxDataModel) getDataModel(KEY_THRESHOLD);
	}
}
