/*
 * Dialog controller that edits the option values of pair objects in place. checkStartData must run
 * first: it reads the pair list from the cache into the pairs field, fills the pull-downs for
 * copyType and shows the first pair's values. checkEndData re-checks the number fields.
 * dialogOkAction writes the same values to every pair, puts the list back under the same key and
 * closes. Only copy type 0 gets the copy pace text box. initCopyPace, getCopyPace and applyOptions
 * are hooks that a subclass with another copy type overrides, as the TCMF dialog does.
 */
package lanvivan.sn2.controller.wizard.replication.remote.changesettings;

import java.util.BitSet;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairUtility;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;

/**
 * Change settings of remote copy (TC) pairs chosen in the create remote pairs wizard
 * (KEY_SELECTED_PAIRS): the P-VOL fence level, the initial copy type, the initial copy priority
 * and the copy pace, shown as the first pair has them. OK sets them to every pair and hands the
 * pairs back (KEY_SELECTED_PAIRS, on DIALOG_MSG.EXIT); a priority or copy pace out of range is
 * refused (107004).
 */
public class SJctrChangeTcSettingsDC extends SJctrDialogDataController {

	/**
	 * Display ID that the public constructor passes to the superclass.
	 */
	private static final int DISP_ID = 0x0200F060;

	protected static final String KEY_SELECTED_PAIRS = "KEY_SELECTED_PAIRS";

	/**
	 * Message ID of the exception thrown both for a missing pair list and for an out-of-range
	 * priority or copy pace.
	 */
	private static final int ERR_VALUE = 107004;

	/**
	 * Priority bounds are inclusive: getNum accepts 1 and 256 and refuses 0 and 257.
	 */
	private static final int PRIORITY_MIN = 1;

	private static final int PRIORITY_MAX = 256;

	/**
	 * Copy pace bounds are inclusive: 1 to 15 tracks.
	 */
	private static final int COPY_PACE_MIN = 1;

	private static final int COPY_PACE_MAX = 15;

	/** Behavior bits of the fence level (data, status). */
	private static final int BIT_FENCE_DATA = 2;

	/**
	 * If neither this bit nor BIT_FENCE_DATA is set, the fence level shown is 0 (never).
	 */
	private static final int BIT_FENCE_STATUS = 3;

	/**
	 * 0 for this dialog's public constructor and 1 from the TCMF subclass; it picks which
	 * pull-down items are filled and whether the copy pace text box exists.
	 */
	private final int copyType;

	/**
	 * Null until checkStartData loads it; dialogOkAction iterates it, so it relies on that order.
	 */
	private List<?> pairs = null;

	public SJctrChangeTcSettingsDC() {
		this(DISP_ID, 0);
	}

	/**
	 * COM_COPY_PACE_TXT is created only for copy type 0, so a subclass passing another type must
	 * override initCopyPace and getCopyPace, which read that key here.
	 */
	protected SJctrChangeTcSettingsDC(int dispId, int copyType) {
		super(dispId);
		this.copyType = copyType;
		addDataObjectModel("COM_PVOL_FENCE_LEVEL", new SJctrComboBoxDataModel());
		addDataObjectModel("COM_INITIAL_COPY_TYPE", new SJctrComboBoxDataModel());
		SJctrTextBoxDataModel priority = new SJctrTextBoxDataModel();
		// The same bounds are checked again by getNum when the value is read.
		priority.setMin(String.valueOf(PRIORITY_MIN));
		priority.setMax(String.valueOf(PRIORITY_MAX));
		addDataObjectModel("COM_INITIAL_COPY_PRIORITY", priority);
		if (copyType == 0) {
			SJctrTextBoxDataModel copyPace = new SJctrTextBoxDataModel();
			copyPace.setMin(String.valueOf(COPY_PACE_MIN));
			copyPace.setMax(String.valueOf(COPY_PACE_MAX));
			addDataObjectModel("COM_COPY_PACE_TXT", copyPace);
		}
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("CHANGE_SETTINGS");
	}

	@Override
	public boolean checkStartData() {
		// A null or empty list throws instead of returning false, so the dialog never starts
		// without pairs.
		pairs = getCache(KEY_SELECTED_PAIRS);
		if (pairs == null || pairs.isEmpty()) {
			logUty.putlog("checkStartData", "Selected pairs are null.");
			throw SJctrCreateRemotePairUtility.createRemoteReplicationException(ERR_VALUE);
		}
		// Only the first pair's values are shown; the cast expects every element to be a TC pair
		// info.
		SJctrCreateTrueCopyPairVolInfo pair = (SJctrCreateTrueCopyPairVolInfo) pairs.get(0);
		// The init calls rebuild the items and select index 0, so they must run before the first
		// pair's values are selected, or those choices would be lost.
		SJctrCreateRemotePairUtility.initPvolFenceLevelModel(this, copyType);
		SJctrCreateRemotePairUtility.initInitCopyTypeModel(this, copyType, pair.getIPairControllerID());
		BitSet behavior = pair.getBehaviorBitSet();
		// Bit 2 set gives "1" (data), even when bit 3 is set too; only bit 3 gives "2" (status);
		// neither gives "0".
		getCombo("COM_PVOL_FENCE_LEVEL").setSelection(behavior.get(BIT_FENCE_DATA) ? "1" : behavior.get(BIT_FENCE_STATUS) ? "2" : "0");
		getCombo("COM_INITIAL_COPY_TYPE").setSelection(String.valueOf(pair.getInitCopyType()));
		getText("COM_INITIAL_COPY_PRIORITY").setValue(String.valueOf(pair.getIPriority()));
		initCopyPace(pair);
		return true;
	}

	/** Shows the copy pace (tracks) of the first pair. */
	protected void initCopyPace(SJctrCreateTrueCopyPairVolInfo pair) {
		getText("COM_COPY_PACE_TXT").setValue(String.valueOf(pair.getITracks()));
	}

	@Override
	public boolean checkEndData() {
		// The result is discarded: the call runs only so that an out-of-range priority throws
		// before the dialog ends.
		getNum(getText("COM_INITIAL_COPY_PRIORITY"), PRIORITY_MIN, PRIORITY_MAX);
		getCopyPace();
		return true;
	}

	/** @return the copy pace chosen (tracks) */
	protected int getCopyPace() {
		return getNum(getText("COM_COPY_PACE_TXT"), COPY_PACE_MIN, COPY_PACE_MAX);
	}

	/**
	 * Example: text "300" becomes 300, which is above 256, so it throws 107004; "32" returns 32.
	 */
	private int getNum(SJctrTextBoxDataModel text, int min, int max) {
		int num = SJctrRemoteReplicationUtility.getValueTextBoxNum(text);
		if (num < min || num > max) {
			throw SJctrCreateRemotePairUtility.createRemoteReplicationException(ERR_VALUE);
		}
		return num;
	}

	@Override
	protected void dialogOkAction() {
		// Every value is read once, before the loop, so all pairs get the same settings.
		int fenceLevel = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getCombo("COM_PVOL_FENCE_LEVEL"));
		int initCopyType = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getCombo("COM_INITIAL_COPY_TYPE"));
		int priority = getNum(getText("COM_INITIAL_COPY_PRIORITY"), PRIORITY_MIN, PRIORITY_MAX);
		int copyPace = getCopyPace();
		for (Object obj : pairs) {
			SJctrCreateTrueCopyPairVolInfo pair = (SJctrCreateTrueCopyPairVolInfo) obj;
			BitSet behavior = pair.getBehaviorBitSet();
			// Example: fenceLevel 2 clears bit 2 and sets bit 3; 0 clears both bits, which is
			// shown again as "never".
			behavior.set(BIT_FENCE_DATA, fenceLevel == 1);
			behavior.set(BIT_FENCE_STATUS, fenceLevel == 2);
			pair.setInitCopyType(initCopyType);
			pair.setIPriority(priority);
			pair.setITracks(copyPace);
			// Subclass options are applied after the common settings of the same pair.
			applyOptions(pair);
		}
		// The changed list goes back under the same key it was read from, so the opener finds the
		// updated pairs there.
		putCache(KEY_SELECTED_PAIRS, pairs);
		doClose();
	}

	/** Sets the options only some copy types have. */
	protected void applyOptions(SJctrCreateTrueCopyPairVolInfo pair) {
	}

	protected SJctrComboBoxDataModel getCombo(String key) {
		return (SJctrComboBoxDataModel) getDataObjectModel(key);
	}

	/**
	 * The key must name a text box model; any other model type fails the cast.
	 */
	protected SJctrTextBoxDataModel getText(String key) {
		return (SJctrTextBoxDataModel) getDataObjectModel(key);
	}
}
