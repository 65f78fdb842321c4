package lanvivan.sn2.controller.com.model;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * Button. A press set by the front end calls the selection listeners in the order they were
 * added and then sends the message state of the button, if it has one.
 */
public class SJctrButtonDataModel extends SJctrSimpleDataModel {

	/** The front end asks before pressing when the input has changed */
	public static final String KEY_CHANGE_CHECK = "COM_CHANGE_CHECK";
	/** Pressing discards the input of the following wizard pages */
	public static final String KEY_ROLLBACK_CHECK = "COM_ROLLBACK_CHECK";
	/** Press of the button in the data set by the front end */
	public static final String KEY_PRESS = "COM_PRESS";

	/** Message sent when the button is pressed */
	private SJctrNotifyState message = null;

	public SJctrButtonDataModel() {
		super();
		getManageData().setData(KEY_ENABLE, Boolean.TRUE);
		getManageData().setData(KEY_CHANGE_CHECK, Boolean.FALSE);
		getManageData().setData(KEY_ROLLBACK_CHECK, Boolean.FALSE);
	}

	public void addEventListener(SJctrItemSelectListener listener) {
		addItemSelectListener(listener);
	}

	public SJctrNotifyState getMessage() {
		return message;
	}

	public void setMessage(SJctrNotifyState message) {
		this.message = message;
	}

	public boolean isChangeCheck() {
		return Boolean.TRUE.equals(getManageData().getData(KEY_CHANGE_CHECK));
	}

	public void setChangeCheck(boolean changeCheck) {
		getManageData().setData(KEY_CHANGE_CHECK, Boolean.valueOf(changeCheck));
		setDirty();
	}

	public boolean isRollBackCheck() {
		return Boolean.TRUE.equals(getManageData().getData(KEY_ROLLBACK_CHECK));
	}

	public void setRollBackCheck(boolean rollBackCheck) {
		getManageData().setData(KEY_ROLLBACK_CHECK, Boolean.valueOf(rollBackCheck));
		setDirty();
	}

	/**
	 * Press the button: selection listeners, then the message of the button. A disabled button
	 * does nothing.
	 */
	public void press() {
		if (!isEnable()) {
			logUty.putlog("press", "disabled");
			return;
		}
		fireItemSelectEvent(this, true);
		if (message != null) {
			fireMessageEvent(message);
		}
	}

	/**
	 * The front end sets COM_PRESS (or any data without it) when the button was pressed.
	 */
	@Override
	public void setDataObject(SJctrDataObject input) {
		if (input == null) {
			return;
		}
		if (!Boolean.FALSE.equals(input.getData(KEY_PRESS))) {
			press();
		}
	}
}
