/*
 * Collects every row selected in COM_TABLE of the source screen, in selection order, as LDEV
 * indexes and passes them to SJctrViewTIPairPropertiesDC.makeTIPairPropertiesAtTIPVol together
 * with the data controller.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Menu item of the TI P-VOL list: the TI pair properties of the selected P-VOLs.
 */
public class SJctrItemSelectListenerViewPairProperties extends SJctrItemSelectListenerLReplicaBase {

    public void selectChanged(SJctrItemSelectEvent<?> event) {
        if (!event.isSelect()) {
            return;
        }
        SJctrDataController dc = event.getSource().getDataController();
        SJctrTableDataModel<?, ?> table = (SJctrTableDataModel<?, ?>) dc.getDataObjectModel("COM_TABLE");
        List<SJmoLdevIndex> pVolList = new ArrayList<SJmoLdevIndex>();
        // Each row is cast to SJmoLdevIndex. An empty selection gives an empty list, which is
        // passed on without a check here.
        for (Object row : table.getSelectedRowDataOrder()) {
            pVolList.add((SJmoLdevIndex) row);
        }
        SJctrViewTIPairPropertiesDC.makeTIPairPropertiesAtTIPVol(dc, pVolList);
    }
}
