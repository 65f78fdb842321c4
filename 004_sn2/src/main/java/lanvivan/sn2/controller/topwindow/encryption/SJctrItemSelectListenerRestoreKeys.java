package lanvivan.sn2.controller.topwindow.encryption;

import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/** Menu item of the encryption keys: restore keys from a file. */
public class SJctrItemSelectListenerRestoreKeys implements SJctrItemSelectListener {

	public void selectChanged(SJctrItemSelectEvent<?> event) {
		event.getSource().fireMessageEvent(SJctrEncryptionKeysDC.ENC_NOTIFY_STATE.MAKE_RESTOREKEYS);
	}
}
