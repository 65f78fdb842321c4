/*
 * Edits four tier rates of one tiering policy through text boxes, each limited to 0 to 100 and
 * kept in KEY_TEXT order: tier 1 maximum, tier 1 minimum, tier 3 maximum, tier 3 minimum.
 * checkStartData keeps the first cached policy and writes its four values into the boxes.
 * getValues parses them back as shorts in the same order and range-checks each one. checkEndData
 * adds the rules that compare fields, and dialogOkAction writes the values into a copy of the
 * policy.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.changetieringpolicies;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;

/**
 * Change of one tiering policy (DD84_POLICYDATA): the share of tier 1 and tier 3 pages (%),
 * each a maximum and a minimum. OK hands the changed policy back (DD84_CHG_POLICYDATA, on
 * DIALOG_MSG.EXIT); values that are not 0 to 100, a minimum above its maximum, or minimums of
 * tier 1 and tier 3 that add up to more than 100 are refused (ERR_SEL_TIER_RATE_ERROR).
 */
public class SJctrChangeTieringPoliciesDC extends SJctrDialogDataController {

	public static final int DISP_ID = 33595459;

	/**
	 * The order matters: getValues, checkEndData and dialogOkAction all address the values by
	 * position, 0 to 3.
	 */
	private static final String[] KEY_TEXT = { "COM_T1MAX", "COM_T1MIN", "COM_T3MAX", "COM_T3MIN" };

	private static final int RATE_MAX = 100;

	/**
	 * Set by checkStartData and read by dialogOkAction, so the dialog has to be started before OK.
	 */
	private SJmoPoolTieringPolicy policy = null;

	public SJctrChangeTieringPoliciesDC() {
		super(DISP_ID);
		for (String key : KEY_TEXT) {
			SJctrTextBoxDataModel text = new SJctrTextBoxDataModel();
			text.setMin("0");
			text.setMax(Integer.toString(RATE_MAX));
			addDataObjectModel(key, text);
		}
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(SJctrPoolUtility.POOL_GUID_EDT_TIERINGPOLICY);
	}

	private SJctrTextBoxDataModel getText(int i) {
		return (SJctrTextBoxDataModel) getDataObjectModel(KEY_TEXT[i]);
	}

	@Override
	public boolean checkStartData() {
		List<?> policyList = getCache("DD84_POLICYDATA");
		if (policyList == null || policyList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "policy data null or empty");
			SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ);
		}
		policy = (SJmoPoolTieringPolicy) policyList.get(0);
		short[] values = { policy.getST1Max(), policy.getST1Min(), policy.getST3Max(), policy.getST3Min() };
		for (int i = 0; i < values.length; i++) {
			getText(i).setValue(Short.toString(values[i]));
		}
		return true;
	}

	private short[] getValues() {
		short[] values = new short[KEY_TEXT.length];
		for (int i = 0; i < values.length; i++) {
			try {
				// Trims before parsing. A blank or non-numeric entry, or one outside the short
				// range, throws and is reported as ERR_SEL_TIER_RATE_ERROR.
				values[i] = Short.parseShort(getText(i).getValue().trim());
			} catch (RuntimeException e) {
				SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_SEL_TIER_RATE_ERROR);
			}
			if (values[i] < 0 || values[i] > RATE_MAX) {
				SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_SEL_TIER_RATE_ERROR);
			}
		}
		return values;
	}

	@Override
	public boolean checkEndData() {
		short[] values = getValues();
		// Shorts are promoted to int, so the sum cannot overflow. Example: tier 1 minimum 40 and
		// tier 3 minimum 70 fail, because 40 + 70 = 110, which is over 100. Minimums of 30 and 70
		// add up to exactly 100 and pass.
		if (values[1] > values[0] || values[3] > values[2] || values[1] + values[3] > RATE_MAX) {
			SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_SEL_TIER_RATE_ERROR);
		}
		return true;
	}

	@Override
	protected void dialogOkAction() {
		// The boxes are parsed again here rather than reusing the result from checkEndData.
		short[] values = getValues();
		SJmoPoolTieringPolicy chgPolicy;
		try {
			// The clone keeps the policy's other fields. If cloning is refused, the new policy
			// carries only the policy ID and the four rates.
			chgPolicy = (SJmoPoolTieringPolicy) policy.clone();
		} catch (CloneNotSupportedException e) {
			chgPolicy = new SJmoPoolTieringPolicy();
			chgPolicy.setPolicyId(policy.getPolicyId());
		}
		chgPolicy.setST1Max(values[0]);
		chgPolicy.setST1Min(values[1]);
		chgPolicy.setST3Max(values[2]);
		chgPolicy.setST3Min(values[3]);
		List<SJmoPoolTieringPolicy> chgList = new ArrayList<SJmoPoolTieringPolicy>();
		chgList.add(chgPolicy);
		putCache("DD84_CHG_POLICYDATA", chgList);
		doClose();
	}
}
