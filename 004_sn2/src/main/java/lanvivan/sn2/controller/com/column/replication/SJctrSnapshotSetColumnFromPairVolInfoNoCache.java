package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * Snapshot set (group) name of a snapshot pair row, from the model data the table was given.
 */
public class SJctrSnapshotSetColumnFromPairVolInfoNoCache extends SJctrSnapshotSetColumnFromPairVolInfo {

    public SJctrSnapshotSetColumnFromPairVolInfoNoCache(String key) {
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
