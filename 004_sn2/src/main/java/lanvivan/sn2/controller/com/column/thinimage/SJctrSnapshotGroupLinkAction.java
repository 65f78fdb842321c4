package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetSnapshotGroupPairNum;
import lanvivan.sn2.controller.wizard.replication.local.operatepairs.SJctrOperatePairsDC;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;

/**
 * Link of the snapshot group cell of a snapshot group row: opens the operate pairs dialog for the
 * TI pairs of the group (KEY_SELECTED_SNAPSHOT). A group with more pairs than the dialog takes
 * (the counts the table keeps under SJctrGetSnapshotGroupPairNum) is refused.
 */
public class SJctrSnapshotGroupLinkAction extends SJctrColumnLinkAction {

    @Override
    @SuppressWarnings("unchecked")
    public List<Object> doLinkAction(Map<String, Object> rowData) {
        SJmoSnapshotSetInfo group = (SJmoSnapshotSetInfo) getColumn().getPrimaryKeyObject(rowData);

        List<?> maps = getColumn().getTable().getBasicDataMap().get(SJctrGetSnapshotGroupPairNum.class);
        if (maps == null || maps.isEmpty()) {
            throw new SJctrError(209, 22, 107001).createException();
        }
        Integer pairNum = ((Map<Long, Integer>) maps.get(0)).get(Long.valueOf(group.getISnapshotSetId()));
        if (pairNum != null && 32768L < pairNum.longValue()) {
            throw new SJctrError(209, 22, 205162).createException();
        }

        Map<String, List<?>> param = new HashMap<String, List<?>>();
        List<SJmoSnapshotSetInfo> groupList = new ArrayList<SJmoSnapshotSetInfo>();
        groupList.add(group);
        param.put("KEY_SELECTED_SNAPSHOT", groupList);

        List<Object> linkActionData = new ArrayList<Object>();
        linkActionData.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
        linkActionData.add(SJctrOperatePairsDC.class);
        linkActionData.add(param);
        return linkActionData;
    }
}
