/*
 * Handles the remove quorum disks menu item. It reads the rows selected in the quorum disks table
 * and refuses an empty selection with a remote replication exception. Otherwise it fires
 * MAKE_WIZARD with the sub-wizard class and a map holding the selection under
 * KEY_SELECTED_QUORUM_DISKS, the key the confirmation and sub-wizard read from the cache.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removequorumdisks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.replication.connections.quorumdisks.SJctrRemoteConnQuorumDisksDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaDataMacro;

/**
 * Listener of the remove quorum disks item of the quorum disks menu: opens the wizard with the quorum
 * disks selected in the table (KEY_SELECTED_QUORUM_DISKS); none selected is refused.
 */
public class SJctrItemSelectListenerRemoveQuorumDisks implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> sie) {
		SJctrDataController dc = sie.getSource().getDataController();
		SJctrTableDataModel table = (SJctrTableDataModel) dc.getDataObjectModel(SJctrRemoteConnQuorumDisksDC.KEY_TABLE);
		// Copied so the wizard holds its own list and not the table's selection list.
		List<?> selected = new ArrayList<Object>(table.getSelectedRowData());
		if (selected.isEmpty()) {
			dc.getLogUty().putlog("selectChanged", "No quorum disk is selected.");
			// Logged before throwing; no wizard message is fired.
			throw SJctrHaUtility.createRemoteReplicationException(206158);
		}
		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
		paramMap.put(SJctrHaDataMacro.KEY_SELECTED_QUORUM_DISKS, selected);
		// The list carries the sub-wizard class at index 0 and the parameter map at index 1.
		ArrayList<Object> param = new ArrayList<Object>();
		param.add(SJctrRemoveQuorumDisksSubWizard.class);
		param.add(paramMap);
		sie.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}
}
