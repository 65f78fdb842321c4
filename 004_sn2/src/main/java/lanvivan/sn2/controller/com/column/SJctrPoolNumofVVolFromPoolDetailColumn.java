/*
 * Shows how many virtual volumes a pool holds by pairing the pool detail with its per-pool HDP
 * relation entry. getNeedModelData finds that entry by pool ID and places it second. toDispString
 * hands the relation, the shared utility and the pool to the pool utility. getNeedModelKind
 * requests both data kinds. No filter is offered, and sorting is by text.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelationbyPool;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * Number of virtual volumes of a pool detail row, with the number allowed.
 */
public class SJctrPoolNumofVVolFromPoolDetailColumn extends SJctrColumn {

    public SJctrPoolNumofVVolFromPoolDetailColumn(String key) {
        super(key);
        setPartsId(SJctrPoolUtility.GUIDE_NUMBER_OF_VVOLS);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPoolDetail.class);
        list.add(SJmoGetHDPRelationbyPool.class);
        return list;
    }

    /**
     * The pool detail, then its relation.
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoPoolDetail pool = (SJmoPoolDetail) index;
        list.add(pool);
        SJmoHDPRelationByPool relation = null;
        List<?> relationList = modelData.get(SJmoGetHDPRelationbyPool.class);
        // This is a linear search: the first relation whose pool ID equals the row's pool ID is
        // taken. With no list or no match, the relation stays null.
        if (relationList != null) {
            for (Object obj : relationList) {
                if (((SJmoHDPRelationByPool) obj).getPoolId() == pool.getPoolId()) {
                    relation = (SJmoHDPRelationByPool) obj;
                    break;
                }
            }
        }
        // Adding even a null relation keeps the list at two entries, matching the index-1 read in
        // toDispString.
        list.add(relation);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoPoolDetail pool = (SJmoPoolDetail) dataList.get(0);
        // The relation may be null here and is passed on as is; the pool utility decides how to
        // format that case.
        SJmoHDPRelationByPool relation = (SJmoHDPRelationByPool) dataList.get(1);
        SJctrComUtility util = getTable().getComUtility();
        return util.getPoolUtility().toVVolNumDisplay(relation, util, pool);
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
