/*
 * Item select listener that opens the operate pairs dialog for the snapshot groups selected in the
 * top table (COM_TABLE). It acts only on a select event and fails with error 209/22/107001 when no
 * row is selected. Before the dialog is requested, the TI pair count of the selected groups is
 * checked against its maximum.
 */
package lanvivan.sn2.controller.wizard.replication.local.operatepairs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.replication.local.ssgrp.SJctrLocalReplicationSsGroupTopTableModel;

/**
 * Operate pairs action of the snapshot groups tab: the operate pairs dialog for the TI pairs of the
 * snapshot groups selected (handed over under "KEY_SELECTED_SNAPSHOT").
 */
public class SJctrItemSelectListenerOperatePairsForTiSnapshotPairList implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> ev) {
		// Deselect events are ignored.
		if (!ev.isSelect()) {
			return;
		}
		SJctrDataController hc = ev.getSource().getDataController();
		SJctrTableDataModel pairsTopTable = (SJctrTableDataModel)hc.getDataObjectModel("COM_TABLE");
		List<?> selectedRows = pairsTopTable.getSelectedRowData();
		if (selectedRows == null || selectedRows.isEmpty()) {
			hc.getOwner().getLogUty().putlog("selectChanged", "selectedPairsList is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		// The table is cast to the snapshot group top table model, the model this check takes.
		SJctrReplicationUtility.checkTiPairMaxCountForSnapshotGroups((SJctrLocalReplicationSsGroupTopTableModel)pairsTopTable);

		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
		paramMap.put("KEY_SELECTED_SNAPSHOT", selectedRows);
		// MAKE_DIALOG_EX takes a list of the dialog controller class followed by the parameter
		// map.
		ArrayList<Object> param = new ArrayList<Object>();
		param.add(SJctrOperatePairsDC.class);
		param.add(paramMap);
		ev.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);
	}
}
