package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * CLPR of the secondary volume of a pair row ("-" for a pair without one), from the model data the
 * table was given.
 */
public class SJctrNoSVolClprColumnFromPairVolInfoNoCache extends SJctrNoSVolClprColumnFromPairVolInfo {

    public SJctrNoSVolClprColumnFromPairVolInfoNoCache(String key) {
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
