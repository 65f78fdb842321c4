package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Virtual LDEV ID of the secondary volume of a pair row, from the model data the table was given;
 * "-" for a pair without a secondary volume.
 */
public class SJctrNoSVolVirtualLdevIDColumnFromPairVolInfoNoCache extends SJctrPVolVirtualLdevIDColumnFromPairVolInfo {

    public SJctrNoSVolVirtualLdevIDColumnFromPairVolInfoNoCache(String key) {
        super(key);
    }

    /**
     * The table holds the model data itself, so none is asked for.
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        return new ArrayList<Class<? extends SJmoGetKind_IF>>();
    }

    /**
     * The secondary volume: the LDEV of the pair row.
     */
    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        return (SJmoLdevIndex) rowInfo;
    }

    /**
     * @return Model data of the secondary volume; null when the row has no secondary volume
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        if (!((SJmoLdevIndex) index).isValidIndex()) {
            return null;
        }
        return super.getNeedModelData(index, modelData);
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null) {
            return SJctrComUtility.STR_BAR;
        }
        return super.toDispString(dataList);
    }
}
