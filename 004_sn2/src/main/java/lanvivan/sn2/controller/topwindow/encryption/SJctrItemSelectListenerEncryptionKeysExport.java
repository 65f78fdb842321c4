/*
 * Turns selecting the export menu item into an export request. The table model registered under
 * COM_TABLE in the window's data controller is the request's only parameter.
 */
package lanvivan.sn2.controller.topwindow.encryption;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/** Menu item of the encryption keys: export the keys table. */
public class SJctrItemSelectListenerEncryptionKeysExport implements SJctrItemSelectListener {

	public void selectChanged(SJctrItemSelectEvent<?> event) {
		SJctrDataController dc = event.getSource().getDataController();
		List<Object> param = new ArrayList<Object>();
		// The model is passed itself, not a copy of its rows, so the export sees the table as it
		// is when the request is handled.
		param.add(dc.getDataObjectModel("COM_TABLE"));
		event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
	}
}
