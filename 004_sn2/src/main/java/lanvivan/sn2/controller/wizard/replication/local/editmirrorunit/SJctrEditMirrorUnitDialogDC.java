/*
 * Dialog that lets the user pick one mirror unit for the create pairs wizard. checkConstructData
 * reads the usable units from the cache and fills the combo, using each unit's position in the
 * list as its item key. checkEndData maps the chosen key back to that unit and puts it in the
 * cache as a one-element list. Missing units or a missing choice raise error 209/22/107004.
 */
package lanvivan.sn2.controller.wizard.replication.local.editmirrorunit;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrMUInfo;

/**
 * Edit mirror unit dialog of the create pairs wizard: one of the mirror units usable by every
 * pair selected ("KEY_USABLE_MU", L1 or L1-L2); on OK it is handed back as "KEY_EDIT_MU".
 */
public class SJctrEditMirrorUnitDialogDC extends SJctrDialogDataController {

	public static final int DISP_ID = 33595494;

	private static final String KEY_MU_COMBO = "COM_MU";

	public static final String KEY_USABLE_MU = "KEY_USABLE_MU";
	public static final String KEY_EDIT_MU = "KEY_EDIT_MU";

	private List<SJctrMUInfo> usableMUList = new ArrayList<SJctrMUInfo>();

	public SJctrEditMirrorUnitDialogDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_MU_COMBO, new SJctrComboBoxDataModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean checkConstructData() {
		// An empty list is treated like a missing one, since the dialog would have nothing to
		// offer.
		List<?> list = getCache(KEY_USABLE_MU);
		if (list == null || list.isEmpty()) {
			logUty.putlog("checkConstructData", "Usable mirror units are null.");
			SJctrError err = new SJctrError(209, 22, 107004);
			SJcException exp = err.createException();
			throw exp;
		}
		// The cache holds untyped lists; the elements are taken to be SJctrMUInfo.
		usableMUList = (List<SJctrMUInfo>)list;
		SJctrComboBoxDataModel muCombo = (SJctrComboBoxDataModel)getDataObjectModel(KEY_MU_COMBO);
		muCombo.removeAllItems();
		for (int i = 0; i < usableMUList.size(); i++) {
			SJctrMUInfo mu = usableMUList.get(i);
			// The item key is the list position. A negative L2 means a single level: L1 = 1, L2 =
			// -1 shows "1"; L1 = 1, L2 = 3 shows "1-3".
			muCombo.addItem(Integer.toString(i), (mu.getMU_L2() < 0) ? Short.toString(mu.getMU_L1()) : mu.getMU_L1() + "-" + mu.getMU_L2());
		}
		// The first usable unit is preselected.
		muCombo.setSelectedIndex(0);
		return true;
	}

	@Override
	public boolean checkEndData() {
		String selection = ((SJctrComboBoxDataModel)getDataObjectModel(KEY_MU_COMBO)).getSelection();
		if (selection == null) {
			SJctrError err = new SJctrError(209, 22, 107004);
			SJcException exp = err.createException();
			throw exp;
		}
		List<SJctrMUInfo> editMUList = new ArrayList<SJctrMUInfo>();
		// The selection key is the index written at construction, so it maps back to the same
		// SJctrMUInfo.
		editMUList.add(usableMUList.get(Integer.parseInt(selection)));
		// Returned as a list of one, the shape used for the usable units.
		putCache(KEY_EDIT_MU, editMUList);
		return true;
	}
}
