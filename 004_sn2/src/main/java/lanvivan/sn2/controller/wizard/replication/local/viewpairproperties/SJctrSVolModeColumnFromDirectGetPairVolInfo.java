/*
 * Table column that shows the S-VOL mode of a pair row. The row object itself is passed through as
 * its model data, so the text depends only on the row. The row is cast to
 * SJmoLocalReplicationPairVolInfo and formatted by the replication utility of the table.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * S-VOL mode of a pair row, from the pair information the dialog read itself.
 */
public class SJctrSVolModeColumnFromDirectGetPairVolInfo extends SJctrColumn {

    public SJctrSVolModeColumnFromDirectGetPairVolInfo(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        // modelData is not consulted; the row itself is the one element of the list.
        List<Object> list = new ArrayList<Object>();
        list.add(index);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // Missing data shows INVALID_DISPLAY instead of calling the formatter.
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        return getTable().getComUtility().getReplicationUtility().getSvolModeString(
            (SJmoLocalReplicationPairVolInfo) dataList.get(0));
    }

    @Override
    public int getSortType() {
        // Rows are sorted by the shown text.
        return SORT_TYPE_STRING;
    }
}
