/*
 * Supplies a pool table column with the primary volume count of a pool. getNeedModelData pairs the
 * row's pool detail with a status object, and toDispString hands both to the pool utility, which
 * forms the text.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;

/**
 * Number of primary volumes of the snapshot pairs of a pool detail row.
 */
public class SJctrPrimaryVolNumColumnFromPoolDetail extends SJctrColumn {

    public SJctrPrimaryVolNumColumnFromPoolDetail(String key) {
        super(key);
        setPartsId(SJctrPoolUtility.GUIDE_NUMBER_OF_PVOLS);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPoolDetail.class);
        // The status kind is requested so that its list appears in the model data read below.
        list.add(SJmoGetTiPvolStatus.class);
        return list;
    }

    /**
     * The pool detail, then the status.
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoPoolDetail pool = (SJmoPoolDetail) index;
        list.add(pool);
        List<?> statusList = modelData.get(SJmoGetTiPvolStatus.class);
        // Only the first status entry is used, for every pool. When none was fetched, a null holds
        // its place, so the list always has two elements and the get(1) below stays in range.
        list.add((statusList == null || statusList.isEmpty()) ? null : statusList.get(0));
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoPoolDetail pool = (SJmoPoolDetail) dataList.get(0);
        SJmoTiPvolStatus status = (SJmoTiPvolStatus) dataList.get(1);
        SJctrComUtility util = getTable().getComUtility();
        // A missing status is passed as null info rather than skipped.
        return util.getPoolUtility().toTIPVolNumToDisplay(pool, (status == null) ? null : status.getTiPvolInfo());
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_NONE;
    }

    @Override
    public int getSortType() {
        // Sorting compares the display text, not a count, since no getNumber is given.
        return SORT_TYPE_STRING;
    }
}
