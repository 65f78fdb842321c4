package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;

/**
 * One SSID line of the remote storage system panel: the SSID text box (four hexadecimal digits)
 * and its remove button; the range text is kept in the managed data (COM_REMOTE_TEXT_SSID_MIN_MAX).
 */
public class SJctrRemoteSSIDDataModel extends SJctrSimpleDataModel {

	public static final String KEY_SSID_TEXT = "COM_REMOTE_TEXT_SSID";

	public static final String KEY_REMOVE_SSID = "COM_REMOVE_SSID";

	public SJctrRemoteSSIDDataModel() {
		super();
		SJctrTextBoxDataModel ssidText = new SJctrTextBoxDataModel();
		ssidText.addTextChangeListener(new SJctrTextChangeListener() {
			@Override
			public void textChanged(SJctrTextBoxEvent event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataModel(KEY_SSID_TEXT, ssidText);
		addDataModel(KEY_REMOVE_SSID, new SJctrButtonDataModel());
		getManageData().setData("COM_REMOTE_TEXT_SSID_MIN_MAX", "");
	}

	public SJctrTextBoxDataModel getSSIDText() {
		return (SJctrTextBoxDataModel) getDataModel(KEY_SSID_TEXT);
	}
}
