/*
 * Link action for the consistency group ID cell of an HA consistency group row. doLinkAction
 * builds a three-element list: notify state MAKE_DIALOG_EX, the SJctrHaCtgPropsDC class, and a
 * parameter map that holds the clicked group as the selected one. Any other row object yields an
 * empty list.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.controller.wizard.replication.remote.hactgprops.SJctrHaCtgPropsDC;

/**
 * Link of the consistency group ID cell of an HA consistency group row: opens its properties.
 */
public class SJctrCtgIdLinkActionFromHaCtgInfo extends SJctrColumnLinkAction {

    @Override
    public List<Object> doLinkAction(Map<String, Object> rowData) {
        List<Object> linkActionData = new ArrayList<Object>();
        Object ctgInfo = getColumn().getPrimaryKeyObject(rowData);
        if (ctgInfo instanceof SJctrHaCtgInfo) {
            List<Object> selected = new ArrayList<Object>();
            selected.add(ctgInfo);
            // The selection is wrapped in a one-element list under KEY_TOP_SELECTED_HACTG, because
            // the map takes lists as values.
            Map<String, List<?>> param = new HashMap<String, List<?>>();
            param.put(SJctrHaCtgPropsDC.KEY_TOP_SELECTED_HACTG, selected);
            linkActionData.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
            linkActionData.add(SJctrHaCtgPropsDC.class);
            linkActionData.add(param);
        }
        return linkActionData;
    }
}
