package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;

/**
 * Menu item of the local replication lists: export the table of the list (COM_TABLE).
 */
public class SJctrItemSelectListenerExport extends SJctrItemSelectListenerLReplicaBase {

	public void selectChanged(SJctrItemSelectEvent<?> event) {
		if (event.isSelect()) {
			SJctrDataController dc = event.getSource().getDataController();
			List<Object> param = new ArrayList<Object>();
			param.add(dc.getDataObjectModel("COM_TABLE"));
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
		}
	}
}
