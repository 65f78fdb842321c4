/*
 * Fills the split type and copy pace combo boxes of a dialog from the pair configuration cached
 * under KEY_PAIRCONF, then on OK writes the two selections back to the cache. checkConstructData
 * runs when the dialog is built: it loads the choices that fit the configuration's copy type and
 * then selects its current values. checkEndData reads the final selections into one-element lists
 * under the two edit keys for the caller to pick up.
 */
package lanvivan.sn2.controller.wizard.replication.local.changeoptions;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairConfigInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig.SJctrCopyPaceDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig.SJctrSplitTypeDataModel;

/**
 * Change options dialog of the create pairs wizard: the split type and the copy pace of the pair
 * configuration given ("KEY_DD65_PAIRCONF"); on OK they are handed back as
 * "KEY_DD65_EDITSPLITTYPE" (the split type key) and "KEY_DD65_EDITCOPYPACE" (the copy pace).
 */
public class SJctrChangeOptionsDC extends SJctrDialogDataController {

	public static final int DISP_ID = 33595493;

	private static final String KEY_SPLITTYPE_COMBO = "COM_SPLITTYPE";
	private static final String KEY_COPYPACE_COMBO = "COM_COPYPACE";

	public static final String KEY_PAIRCONF = "KEY_DD65_PAIRCONF";
	public static final String KEY_EDITSPLITTYPE = "KEY_DD65_EDITSPLITTYPE";
	public static final String KEY_EDITCOPYPACE = "KEY_DD65_EDITCOPYPACE";

	public SJctrChangeOptionsDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_SPLITTYPE_COMBO, new SJctrSplitTypeDataModel());
		addDataObjectModel(KEY_COPYPACE_COMBO, new SJctrCopyPaceDataModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	@Override
	public boolean checkConstructData() {
		// Only the first entry of the cached list is used; a missing or empty list stops
		// construction with an exception instead of a false return.
		List<?> pairConfList = getCache(KEY_PAIRCONF);
		if (pairConfList == null || pairConfList.isEmpty()) {
			logUty.putlog("checkConstructData", "Pair configuration is null.");
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		SJctrPairConfigInfo pairConf = (SJctrPairConfigInfo)pairConfList.get(0);
		SJctrSplitTypeDataModel splitType = (SJctrSplitTypeDataModel)getDataObjectModel(KEY_SPLITTYPE_COMBO);
		// The choices depend on the copy type, so they are loaded before any selection is set; a
		// null split type leaves the selection as the load left it.
		splitType.refSpritType(pairConf.getCopyType(), true, false);
		if (pairConf.getStrSplitType() != null) {
			splitType.setSelection(pairConf.getStrSplitType());
		}
		SJctrCopyPaceDataModel copyPace = (SJctrCopyPaceDataModel)getDataObjectModel(KEY_COPYPACE_COMBO);
		copyPace.refCopyPace(pairConf.getCopyType());
		// The copy pace is selected by its decimal text, so a pace of 3 selects the entry "3".
		copyPace.setSelection(Short.toString(pairConf.getCopyPace()));
		return true;
	}

	@Override
	public boolean checkEndData() {
		// Each result goes into the cache as a one-element list, the same list form in which the
		// pair configuration came in.
		List<String> splitTypeList = new ArrayList<String>();
		splitTypeList.add(((SJctrSplitTypeDataModel)getDataObjectModel(KEY_SPLITTYPE_COMBO)).getSelection());
		putCache(KEY_EDITSPLITTYPE, splitTypeList);
		List<Short> copyPaceList = new ArrayList<Short>();
		copyPaceList.add(((SJctrCopyPaceDataModel)getDataObjectModel(KEY_COPYPACE_COMBO)).getCopyPace());
		putCache(KEY_EDITCOPYPACE, copyPaceList);
		return true;
	}
}
