package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * T10 PI of the LDEV of a row; subclasses tell the LDEV of their row (getKeyData).
 */
public class SJctrT10PiColumnFromLdevIndex extends SJctrT10PIColumnFromLDEVDetail {

    public SJctrT10PiColumnFromLdevIndex(String key) {
        super(key);
    }

    /**
     * @param obj Row object
     * @return LDEV of the row, null when it has none
     */
    protected SJmoLdevIndex getKeyData(Object obj) {
        return (SJmoLdevIndex) obj;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoLdevDetail ldev = SJctrLdevIdFromLdevDetailColumn.findLdevDetail(getKeyData(index), modelData);
        if (ldev != null) {
            list.add(ldev);
        }
        return list;
    }
}
