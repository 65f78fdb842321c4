package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

/**
 * LDEV name of the LU path of a port LUN row.
 */
public class SJctrLdevNameColumnFromPortLunTableKey extends SJctrLdevNameFromLdevDetailColumn {

    public SJctrLdevNameColumnFromPortLunTableKey(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        return super.getNeedModelData(SJctrLdevIdColumnFromPortLunTableKey.toLdevIndex(index), modelData);
    }
}
