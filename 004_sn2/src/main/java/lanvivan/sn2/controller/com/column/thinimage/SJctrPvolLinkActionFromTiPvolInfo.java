package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility.SJctrPvolPairCounts;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetPvolSsCountInfo;
import lanvivan.sn2.controller.wizard.replication.local.operatepairs.SJctrOperatePairsDC;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;

/**
 * Link of the P-VOL LDEV ID cell of a TI P-VOL row: opens the operate pairs dialog for the TI
 * pairs of the P-VOL (KEY_SELECTED_TI_PVOL). A P-VOL with more snapshot data than the dialog
 * takes (the counts the table keeps under SJctrGetPvolSsCountInfo) is refused.
 */
public class SJctrPvolLinkActionFromTiPvolInfo extends SJctrColumnLinkAction {

    @Override
    @SuppressWarnings("unchecked")
    public List<Object> doLinkAction(Map<String, Object> rowData) {
        SJmoTiPvolInfo pvol = (SJmoTiPvolInfo) getColumn().getPrimaryKeyObject(rowData);

        List<?> maps = getColumn().getTable().getBasicDataMap().get(SJctrGetPvolSsCountInfo.class);
        if (maps == null || maps.isEmpty()) {
            throw new SJctrError(209, 22, 107001).createException();
        }
        SJctrPvolPairCounts counts = ((Map<SJmoTiPvolInfo, SJctrPvolPairCounts>) maps.get(0)).get(pvol);
        if (counts != null && 32768L < counts.getSnapshotDataCount()) {
            throw new SJctrError(209, 22, 205161).createException();
        }

        Map<String, List<?>> param = new HashMap<String, List<?>>();
        List<SJmoTiPvolInfo> pvolList = new ArrayList<SJmoTiPvolInfo>();
        pvolList.add(pvol);
        param.put("KEY_SELECTED_TI_PVOL", pvolList);

        List<Object> linkActionData = new ArrayList<Object>();
        linkActionData.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
        linkActionData.add(SJctrOperatePairsDC.class);
        linkActionData.add(param);
        return linkActionData;
    }
}
