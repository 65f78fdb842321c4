package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Virtual storage machine (model and serial number) of the LDEV of the LU path of a port LUN row.
 */
public class SJctrVirtualStorageSystemColumnFromPortLunTableKey extends SJctrVssModelSNoLdevColumnFromVirtualDKC {

    public SJctrVirtualStorageSystemColumnFromPortLunTableKey(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        SJmoLdevDetail ldev = SJctrLdevIdColumnFromPortLunTableKey.findLdevDetailByKey(index, modelData);
        if (ldev == null) {
            return new ArrayList<Object>();
        }
        return super.getNeedModelData(ldev, modelData);
    }
}
