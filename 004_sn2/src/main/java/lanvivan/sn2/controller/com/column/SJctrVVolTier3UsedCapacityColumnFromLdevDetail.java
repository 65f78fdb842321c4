/*
 * Shows how much tier 3 capacity a virtual volume uses, for an LDEV detail row. getNeedModelData
 * returns a list of exactly two slots: the row's LDEV detail, then the first pool relation that
 * compares equal to it, or null. toDispString reads slot 1 and asks the pool utility to format the
 * tier 3 used capacity in the table's current unit. Filtering is off, and sorting uses the string
 * sort type.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Capacity of tier 3 used by the virtual volume of an LDEV detail row.
 */
public class SJctrVVolTier3UsedCapacityColumnFromLdevDetail extends SJctrColumn {

    public SJctrVVolTier3UsedCapacityColumnFromLdevDetail(String key) {
        super(key);
        setPartsId(SJctrPoolUtility.GUID_TIER3);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        list.add(SJmoGetHDPRelation.class);
        return list;
    }

    /**
     * The LDEV detail, then its relation to its pool (null when it has none).
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        // The row object must be an SJmoLdevDetail, or the cast throws ClassCastException.
        SJmoLdevDetail ldev = (SJmoLdevDetail) index;
        list.add(ldev);
        SJmoHDPRelation relation = null;
        List<?> relationList = modelData.get(SJmoGetHDPRelation.class);
        // A missing relation list is not an error here. Slot 1 is then simply null. Example:
        // modelData with only LDEV details gives [ldev, null].
        if (relationList != null) {
            for (Object obj : relationList) {
                if (((SJmoHDPRelation) obj).compareTo(ldev) == 0) {
                    relation = (SJmoHDPRelation) obj;
                    break;
                }
            }
        }
        list.add(relation);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            // A null or empty list, such as the port LUN subclass returns for an unresolved key,
            // gives the invalid-display text before slot 1 is read.
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoLdevDetail ldev = (SJmoLdevDetail) dataList.get(0);
        SJmoHDPRelation relation = (SJmoHDPRelation) dataList.get(1);
        SJctrComUtility util = getTable().getComUtility();
        // The tier number 3 picks the tier in the shared formatter. The unit menu sets the
        // capacity unit shown.
        return util.getPoolUtility().toLUNTierUsedCapacityDisplay(relation, 3, getTable().getUnitMenu(), util);
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_NONE;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
