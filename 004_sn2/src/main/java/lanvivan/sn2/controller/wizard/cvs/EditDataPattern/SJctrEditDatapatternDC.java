/*
 * Edits the shredding passes in a dialog. checkStartData fills the pass count and pattern boxes
 * from the list the Shred LDEVs page cached under KEY_EDIT_DATA. checkEndData checks the count and
 * each pattern. OK stores the patterns as SJctrDataPattern objects under KEY_DATA_PATTERN before
 * the base OK action runs.
 */
package lanvivan.sn2.controller.wizard.cvs.EditDataPattern;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrDataPattern;
import lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrShredLDEVDC;

/**
 * Dialog that edits the passes of the shredding: the number of passes (3 to 8) and the data
 * pattern of each (two hexadecimal digits). OK hands the patterns back to the Shred LDEVs page
 * under "COM_DATA".
 */
public class SJctrEditDatapatternDC extends SJctrDialogDataController {

	public static final int DISP_ID = 33554993;

	public static final String KEY_PASS_NUM = "COM_PASS_NUM";
	public static final String KEY_PATTERN = "COM_PATTERN_";
	public static final int MIN_PASS = 3;
	public static final int MAX_PASS = 8;

	public SJctrEditDatapatternDC() throws SJcException {
		super(DISP_ID);
		SJctrTextBoxDataModel passNum = new SJctrTextBoxDataModel();
		passNum.setMin(Integer.toString(MIN_PASS));
		passNum.setMax(Integer.toString(MAX_PASS));
		addDataObjectModel(KEY_PASS_NUM, passNum);
		// All eight pattern boxes always exist, named COM_PATTERN_1 to COM_PATTERN_8; the pass
		// count decides how many of them are read.
		for (int i = 1; i <= MAX_PASS; i++) {
			addDataObjectModel(KEY_PATTERN + i, new SJctrTextBoxDataModel());
		}
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("EDIT_DATA_PATTERN");
	}

	/** Shows the patterns of the page. */
	@Override
	public boolean checkStartData() {
		List<?> list = getCache(SJctrShredLDEVDC.KEY_EDIT_DATA);
		// A missing list shows a pass count of 0, and more than MAX_PASS entries fill only the
		// first eight boxes.
		int n = (list == null) ? 0 : list.size();
		getText(KEY_PASS_NUM).setValue(Integer.toString(n));
		for (int i = 0; i < n && i < MAX_PASS; i++) {
			getText(KEY_PATTERN + (i + 1)).setValue(((SJctrDataPattern) list.get(i)).getDataPattern());
		}
		return true;
	}

	/** The number of passes and every pattern must be valid. */
	@Override
	public boolean checkEndData() {
		// A count that is not a number comes back as -1 and fails the range check just as 2 or 9
		// would.
		int n = getPassNum();
		if (n < MIN_PASS || n > MAX_PASS) {
			SJctrCVSUtility.output_Error(30, 22, 105148);
		}
		for (int i = 1; i <= n; i++) {
			// Requires exactly two hex digits of either case: 0f passes, while f and 0g do not.
			if (!getText(KEY_PATTERN + i).getValue().matches("[0-9A-Fa-f]{2}")) {
				SJctrCVSUtility.output_Error(30, 22, 105148);
			}
		}
		return true;
	}

	@Override
	protected void dialogOkAction() {
		ArrayList<SJctrDataPattern> patterns = new ArrayList<SJctrDataPattern>();
		// Pass numbers start at 1 and patterns are upper-cased, so 0f is stored as 0F; an
		// unparsable count gives -1 and an empty list.
		for (int i = 1; i <= getPassNum(); i++) {
			SJctrDataPattern data = new SJctrDataPattern();
			data.setPassNum(i);
			data.setDataPattern(getText(KEY_PATTERN + i).getValue().toUpperCase());
			patterns.add(data);
		}
		List<ArrayList<SJctrDataPattern>> carry = new ArrayList<ArrayList<SJctrDataPattern>>();
		// The pattern list is wrapped as the only element of an outer list before it is cached.
		carry.add(patterns);
		putCache(SJctrShredLDEVDC.KEY_DATA_PATTERN, carry);
		super.dialogOkAction();
	}

	private int getPassNum() {
		try {
			return Integer.parseInt(getText(KEY_PASS_NUM).getValue());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private SJctrTextBoxDataModel getText(String key) {
		return (SJctrTextBoxDataModel) getDataObjectModel(key);
	}
}
