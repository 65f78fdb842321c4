package lanvivan.sn2.controller.com.column.replication.com;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV ID of the LDEV that getTargetLdevIndex picks from the row (by default the row itself);
 * sorted by that LDEV.
 */
public class SJctrLdevIdColumnFromLdevIndex extends SJctrLdevIdFromLdevDetailColumn {

    public SJctrLdevIdColumnFromLdevIndex(String key) {
        super(key);
    }

    /**
     * @param rowInfo Row object
     * @return LDEV the column shows, null when there is none
     */
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        return (SJmoLdevIndex) rowInfo;
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        return new ArrayList<Class<? extends SJmoGetKind_IF>>();
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoLdevIndex target = getTargetLdevIndex(index);
        if (target != null) {
            list.add(target);
        }
        return list;
    }

    @Override
    protected Object getObject(Map<String, Object> dat) {
        return getTargetLdevIndex(getPrimaryKeyObject(dat));
    }
}
