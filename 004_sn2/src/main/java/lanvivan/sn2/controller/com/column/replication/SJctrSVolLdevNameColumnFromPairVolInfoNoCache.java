package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * LDEV name of the secondary volume of a pair row, from the model data the table was given.
 */
public class SJctrSVolLdevNameColumnFromPairVolInfoNoCache extends SJctrSVolLdevNameColumnFromPairVolInfo {

    public SJctrSVolLdevNameColumnFromPairVolInfoNoCache(String key) {
        super(key);
    }

    /**
     * The table holds the model data itself, so none is asked for.
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        return new ArrayList<Class<? extends SJmoGetKind_IF>>();
    }
}
