/*
 * When a selection event reports a selection (deselections do nothing), reads the rows selected in
 * the controller's "COM_TABLE" table and opens the assign secondary volumes wizard for them as
 * snapshot group indexes.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetIndex;

/**
 * Assign secondary volumes action of the snapshot groups tab: the wizard for the snapshot groups
 * selected.
 */
public class SJctrItemSelectListenerAssignSVolForTiSnapshotSet implements SJctrItemSelectListener {

	@Override
	@SuppressWarnings("unchecked")
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		if (event.isSelect()) {
			SJctrDataController dc = event.getSource().getDataController();
			SJctrTableDataModel pairsTopTable = (SJctrTableDataModel)dc.getDataObjectModel("COM_TABLE");
			List<?> selectedRowData = pairsTopTable.getSelectedRowData();
			// The unchecked cast takes the table's selected rows to be SJmoSnapshotSetIndex
			// objects and passes the list on as the table returned it.
			SJctrAssignSVolSubWizard.makeAssignSVolWizardAtSSGrp(dc, (List<SJmoSnapshotSetIndex>)selectedRowData);
		}
	}
}
