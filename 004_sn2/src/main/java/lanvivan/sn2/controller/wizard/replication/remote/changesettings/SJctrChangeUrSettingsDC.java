/*
 * Dialog controller that edits the option values of journal copy pair objects in place.
 * checkStartData must run first: it loads the pair list from the cache, fills the initial copy
 * type and error level pull-downs for copyType and shows the first pair's values. It then calls
 * the initOptions hook. checkEndData re-checks the priority. dialogOkAction writes the same values
 * to every pair, calls the applyOptions hook for each, puts the list back under the same key and
 * closes. The public constructor uses copy type 2, and the URMF subclass passes 3.
 */
package lanvivan.sn2.controller.wizard.replication.remote.changesettings;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairUtility;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUniversalReplicatorPairVolInfo;

/**
 * Change settings of journal copy (UR) pairs chosen in the create remote pairs wizard
 * (KEY_SELECTED_PAIRS): the initial copy type, the initial copy priority and the error level,
 * shown as the first pair has them. OK sets them to every pair and hands the pairs back
 * (KEY_SELECTED_PAIRS, on DIALOG_MSG.EXIT); a priority out of range is refused (107004).
 */
public class SJctrChangeUrSettingsDC extends SJctrDialogDataController {

	/**
	 * Display ID that the public constructor passes to the superclass.
	 */
	private static final int DISP_ID = 0x0200F062;

	protected static final String KEY_SELECTED_PAIRS = "KEY_SELECTED_PAIRS";

	/**
	 * Message ID for a missing pair list and for an out-of-range priority.
	 */
	private static final int ERR_VALUE = 107004;

	private static final int PRIORITY_MIN = 1;

	private static final int PRIORITY_MAX = 256;

	/**
	 * 2 here and 3 from the URMF subclass; both get the three initial copy types and the two error
	 * levels.
	 */
	private final int copyType;

	/**
	 * Null until checkStartData loads it; dialogOkAction iterates it.
	 */
	private List<?> pairs = null;

	public SJctrChangeUrSettingsDC() {
		this(DISP_ID, 2);
	}

	protected SJctrChangeUrSettingsDC(int dispId, int copyType) {
		super(dispId);
		this.copyType = copyType;
		addDataObjectModel("COM_INITIAL_COPY_TYPE", new SJctrComboBoxDataModel());
		SJctrTextBoxDataModel priority = new SJctrTextBoxDataModel();
		priority.setMin(String.valueOf(PRIORITY_MIN));
		priority.setMax(String.valueOf(PRIORITY_MAX));
		addDataObjectModel("COM_INITIAL_COPY_PRIORITY", priority);
		addDataObjectModel("COM_ERROR_LEVEL", new SJctrComboBoxDataModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("CHANGE_SETTINGS");
	}

	@Override
	public boolean checkStartData() {
		// A null or empty list throws, so the dialog never starts without pairs.
		pairs = getCache(KEY_SELECTED_PAIRS);
		if (pairs == null || pairs.isEmpty()) {
			logUty.putlog("checkStartData", "Selected pairs are null.");
			throw SJctrCreateRemotePairUtility.createRemoteReplicationException(ERR_VALUE);
		}
		// Only the first pair is shown, and its model ID serves as the controller ID for the
		// initial copy type list.
		SJctrCreateUniversalReplicatorPairVolInfo pair = (SJctrCreateUniversalReplicatorPairVolInfo) pairs.get(0);
		// The lists are rebuilt with index 0 selected before the pair's values are selected, so
		// these calls must come first.
		SJctrCreateRemotePairUtility.initInitCopyTypeModel(this, copyType, pair.getModelId());
		SJctrCreateRemotePairUtility.initErrorLevelModel(this, copyType);
		// Example: a pair initial copy type of 2 selects key "2", which is delta in the list of 0
		// entire, 1 none and 2 delta.
		getCombo("COM_INITIAL_COPY_TYPE").setSelection(String.valueOf(pair.getInitCopyType()));
		getText("COM_INITIAL_COPY_PRIORITY").setValue(String.valueOf(pair.getCopyPriority()));
		// The error level keys are "0" for the mirror and "1" for the volume.
		getCombo("COM_ERROR_LEVEL").setSelection(String.valueOf(pair.getErrLv()));
		initOptions(pair);
		return true;
	}

	/** Shows the options only some copy types have, as the first pair has them. */
	protected void initOptions(SJctrCreateUniversalReplicatorPairVolInfo pair) {
	}

	@Override
	public boolean checkEndData() {
		// The result is discarded; the call runs only so that an out-of-range priority throws.
		getPriority();
		return true;
	}

	private int getPriority() {
		// Example: "0" is below 1 and throws 107004; "256" is returned as 256.
		int num = SJctrRemoteReplicationUtility.getValueTextBoxNum(getText("COM_INITIAL_COPY_PRIORITY"));
		if (num < PRIORITY_MIN || num > PRIORITY_MAX) {
			throw SJctrCreateRemotePairUtility.createRemoteReplicationException(ERR_VALUE);
		}
		return num;
	}

	@Override
	protected void dialogOkAction() {
		// Values are read once before the loop, so every pair gets the same settings.
		int initCopyType = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getCombo("COM_INITIAL_COPY_TYPE"));
		int errorLevel = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getCombo("COM_ERROR_LEVEL"));
		int priority = getPriority();
		for (Object obj : pairs) {
			SJctrCreateUniversalReplicatorPairVolInfo pair = (SJctrCreateUniversalReplicatorPairVolInfo) obj;
			pair.setInitCopyType(initCopyType);
			pair.setCopyPriority(priority);
			pair.setErrLv(errorLevel);
			// Subclass options are applied after the common settings of the same pair.
			applyOptions(pair);
		}
		// The list goes back under the key it came from, so the opener sees the changed pairs.
		putCache(KEY_SELECTED_PAIRS, pairs);
		doClose();
	}

	/** Sets the options only some copy types have. */
	protected void applyOptions(SJctrCreateUniversalReplicatorPairVolInfo pair) {
	}

	protected SJctrComboBoxDataModel getCombo(String key) {
		return (SJctrComboBoxDataModel) getDataObjectModel(key);
	}

	protected SJctrTextBoxDataModel getText(String key) {
		return (SJctrTextBoxDataModel) getDataObjectModel(key);
	}
}
