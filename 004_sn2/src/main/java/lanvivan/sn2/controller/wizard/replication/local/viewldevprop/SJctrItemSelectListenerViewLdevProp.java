/*
 * Opens the LDEV properties dialog for the first row selected in COM_TABLE of the screen that
 * raised the event. The index of that row is copied into a new SJmoLdevIndex and put in a
 * one-element list under KEY_SEL_LDEV_INDEX. That list is passed to createDialog, and the
 * resulting display is queued with addUpdateDisp.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewldevprop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.SJctrLdevPropertiesDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Menu item of the TI P-VOL list: the LDEV properties of the (first) selected P-VOL.
 */
public class SJctrItemSelectListenerViewLdevProp extends SJctrItemSelectListenerLReplicaBase {

    public void selectChanged(SJctrItemSelectEvent<?> event) {
        // Deselect events do nothing.
        if (!event.isSelect()) {
            return;
        }
        SJctrDataController dc = event.getSource().getDataController();
        SJctrTableDataModel<?, ?> table = (SJctrTableDataModel<?, ?>) dc.getDataObjectModel("COM_TABLE");
        List<?> selectedRows = table.getSelectedRowDataOrder();
        // With nothing selected the action only logs; with several rows selected, only the first
        // in selection order is used.
        if (selectedRows.isEmpty()) {
            dc.getLogUty().putlog("selectChanged", "No P-VOL is selected.");
            return;
        }
        SJmoLdevIndex pVol = (SJmoLdevIndex) selectedRows.get(0);
        // Builds a new index from the three parts of the row's index, so the dialog parameter is a
        // separate object from the table row.
        SJmoLdevIndex ldev = new SJmoLdevIndex();
        ldev.setLdevIndex(pVol.getSLdkc(), pVol.getSCu(), pVol.getSLdev());
        List<SJmoLdevIndex> ldevList = new ArrayList<SJmoLdevIndex>();
        ldevList.add(ldev);
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        param.put("KEY_SEL_LDEV_INDEX", ldevList);
        SJctrRelatedDispDataObject related = dc.createDialog(SJctrLdevPropertiesDC.class, param);
        dc.addUpdateDisp(related);
    }
}
