package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV ID of the LU path of a port LUN row; sorted by the LDEV.
 */
public class SJctrLdevIdColumnFromPortLunTableKey extends SJctrLdevIdFromLdevDetailColumn {

    public SJctrLdevIdColumnFromPortLunTableKey(String key) {
        super(key);
    }

    /**
     * @param key Port LUN row (SJctrPortLunTableKey)
     * @return LDEV of the LU path of the row
     */
    static SJmoLdevIndex toLdevIndex(Object key) {
        SJmoPortLunDetail lun = ((SJctrPortLunTableKey) key).getPortLunDetail();
        SJmoLdevIndex ldev = new SJmoLdevIndex();
        ldev.setLdevIndex(lun.getSLDKC(), lun.getSCU(), lun.getSLDEV());
        return ldev;
    }

    /**
     * @param key Port LUN row (SJctrPortLunTableKey)
     * @param modelData Model data by kind class
     * @return LDEV detail of the LU path of the row, null when there is none
     */
    static SJmoLdevDetail findLdevDetailByKey(Object key, Map<Class<?>, List<?>> modelData) {
        return findLdevDetail(toLdevIndex(key), modelData);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortLunInfo.class);
        return list;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        list.add(toLdevIndex(index));
        return list;
    }

    @Override
    protected Object getObject(Map<String, Object> dat) {
        return ((List<?>) dat.get(getKey())).get(0);
    }
}
