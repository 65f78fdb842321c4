/*
 * Shows the S-VOL LDEV ID of a snapshot pair row. The parent column is given the S-VOL index
 * itself, not its LDEV detail. getObject is overridden so the sort object is that same index.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV ID of the secondary volume of a snapshot pair row; "-" for a pair without one. Sorted by
 * the secondary volume.
 */
public class SJctrSVolLdevIdColumnFromTiPairInfo extends SJctrLdevIdFromLdevDetailColumn {

    public SJctrSVolLdevIdColumnFromTiPairInfo(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoLdevIndex sVol = ((SJmoLocalReplicationTiPairVolInfo) index).getsVolIndex();
        // A null or invalid S-VOL index leaves the list empty. toDispString turns that into "-"
        // before the parent sees it.
        if (sVol != null && sVol.isValidIndex()) {
            list.add(sVol);
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.STR_BAR;
        }
        return super.toDispString(dataList);
    }

    @Override
    protected Object getObject(Map<String, Object> dat) {
        // This returns the raw S-VOL index with no validity check, so a pair without an S-VOL can
        // yield null here.
        return ((SJmoLocalReplicationTiPairVolInfo) getPrimaryKeyObject(dat)).getsVolIndex();
    }
}
