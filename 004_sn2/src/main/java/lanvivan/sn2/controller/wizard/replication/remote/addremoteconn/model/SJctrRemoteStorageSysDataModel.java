/*
 * Builds the child data models of one wizard panel and registers each under a fixed key, wiring
 * their listeners in the constructor. The model and CU pull-downs copy each new choice into a
 * companion text model. The serial text, the CU choice and the add SSID button also mark the
 * wizard's finish change check through SJctrRemoteReplicationUtility.setFinishChangeCheck; a model
 * choice does not. All MAX_SSID SSID line models are created up front, while the managed data
 * starts with one line shown and empty range strings. getSSIDModel reaches a line by the SSID key
 * prefix plus its index.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;

/**
 * Remote storage system panel of the remote connection wizards: the model (pull-down, its text
 * and the previous text), the serial number, the remote CU (pull-down and text) and up to four
 * SSID lines with the add SSID button. Managed data: COM_DISP_SSID_COUNT (lines shown) and the
 * ranges shown beside the fields.
 */
public class SJctrRemoteStorageSysDataModel extends SJctrSimpleDataModel {

	/**
	 * The notify state that the constructor sets as the add SSID button's message.
	 */
	public enum REMOTE_SYS_MSG implements SJctrNotifyState {
		/** The add SSID button was pressed. */
		PUSH_ADD_SSID
	}

	/**
	 * Number of SSID line models the constructor creates, under keys COM_REMOTE_SSID_0 to
	 * COM_REMOTE_SSID_3, so valid getSSIDModel indexes are 0 to 3.
	 */
	public static final int MAX_SSID = 4;

	public static final String KEY_REMOTE_MODEL = "COM_REMOTE_MODEL";
	public static final String KEY_REMOTE_MODEL_VALU = "COM_REMOTE_MODEL_VALU";
	public static final String KEY_REMOTE_MODEL_PREV = "COM_REMOTE_MODEL_PREV";
	public static final String KEY_REMOTE_SERIAL_NO = "COM_REMOTE_SERIAL_NO";
	public static final String KEY_REMOTE_CU = "COM_REMOTE_CU";
	public static final String KEY_REMOTE_CU_VALU = "COM_REMOTE_CU_VALU";
	public static final String KEY_ADD_SSID = "COM_ADD_SSID";
	/**
	 * Only a prefix: each SSID line's key is this string followed by its index.
	 */
	public static final String KEY_REMOTE_SSID = "COM_REMOTE_SSID_";

	public SJctrRemoteStorageSysDataModel() {
		super();
		// The three models are final because the anonymous listener below reads and writes them.
		final SJctrComboBoxDataModel model = new SJctrComboBoxDataModel();
		final SJctrTextBoxDataModel modelText = new SJctrTextBoxDataModel();
		final SJctrTextBoxDataModel prevText = new SJctrTextBoxDataModel();
		// Choosing a model writes its name into the text (the previous name is kept, so a
		// refused choice can be undone).
		model.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Deselect events are ignored, and so is a select event with no current selection,
				// because the label lookup needs a selected key.
				if (event.isSelect() && model.getSelection() != null) {
					// The old text is saved before it is overwritten; reversing these two lines
					// would store the new name as the previous one.
					prevText.setValue(modelText.getValue());
					modelText.setValue(SJctrComboBoxDataModel.Item.getLabel(model.getItem(model.getSelection())));
				}
			}
		});
		addDataModel(KEY_REMOTE_MODEL, model);
		addDataModel(KEY_REMOTE_MODEL_VALU, modelText);
		addDataModel(KEY_REMOTE_MODEL_PREV, prevText);

		SJctrTextBoxDataModel serial = new SJctrTextBoxDataModel();
		serial.addTextChangeListener(new SJctrTextChangeListener() {
			@Override
			public void textChanged(SJctrTextBoxEvent event) {
				// Every text change of the serial number marks the finish check, whatever the new
				// text is.
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataModel(KEY_REMOTE_SERIAL_NO, serial);

		final SJctrComboBoxDataModel cu = new SJctrComboBoxDataModel();
		final SJctrTextBoxDataModel cuText = new SJctrTextBoxDataModel();
		cu.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					// Unlike the model text, which takes the item's label, the CU text takes the
					// selection key itself.
					cuText.setValue(cu.getSelection());
					SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
				}
			}
		});
		addDataModel(KEY_REMOTE_CU, cu);
		addDataModel(KEY_REMOTE_CU_VALU, cuText);

		SJctrButtonDataModel addSsid = new SJctrButtonDataModel();
		// Pressing the button sends PUSH_ADD_SSID as its message; the listener below only marks
		// the finish check.
		addSsid.setMessage(REMOTE_SYS_MSG.PUSH_ADD_SSID);
		addSsid.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataModel(KEY_ADD_SSID, addSsid);
		// All four SSID lines exist from the start; COM_DISP_SSID_COUNT only says how many are
		// shown.
		for (int i = 0; i < MAX_SSID; i++) {
			addDataModel(KEY_REMOTE_SSID + i, new SJctrRemoteSSIDDataModel());
		}
		// One SSID line is shown at first; the three range entries start as empty strings.
		getManageData().setData("COM_DISP_SSID_COUNT", Integer.valueOf(1));
		getManageData().setData("COM_REMOTE_MODEL_MIN_MAX", "");
		getManageData().setData("COM_REMOTE_SERIAL_NO_MIN_MAX", "");
		getManageData().setData("COM_REMOTE_CU_MIN_MAX", "");
	}

	/**
	 * Only indexes 0 to MAX_SSID - 1 were registered by the constructor, so callers must stay
	 * within that range.
	 */
	public SJctrRemoteSSIDDataModel getSSIDModel(int index) {
		return (SJctrRemoteSSIDDataModel) getDataModel(KEY_REMOTE_SSID + index);
	}
}
