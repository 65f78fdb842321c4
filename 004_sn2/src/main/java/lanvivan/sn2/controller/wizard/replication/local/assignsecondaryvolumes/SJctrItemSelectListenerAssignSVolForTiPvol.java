/*
 * Reacts only to selection events, not deselection: it reads the selected rows of the source
 * controller's "COM_TABLE" model and opens the assign S-Vol wizard treating those rows as P-Vols.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrItemSelectListenerAssignSVolForTiPvol
        extends SJctrItemSelectListenerLReplicaBase {

    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        if (event.isSelect()) {
            SJctrDataController dc = event.getSource().getDataController();
            SJctrTableDataModel pairsTopTable
                = (SJctrTableDataModel)dc.getDataObjectModel("COM_TABLE");
            List<?> selectedRowData  = pairsTopTable.getSelectedRowData();
            // The cast to List<SJmoLdevIndex> is unchecked, and the row types are not verified
            // here.
            SJctrAssignSVolSubWizard.makeAssignSVolWizardAtTIPVol(dc, (List<SJmoLdevIndex>)selectedRowData);
        }
    }

}
