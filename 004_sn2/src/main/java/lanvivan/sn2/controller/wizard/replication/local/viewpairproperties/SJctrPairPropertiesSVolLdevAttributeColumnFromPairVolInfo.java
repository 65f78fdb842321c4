package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrPVolAttributeColumnFromPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Attribute of the secondary volume of a pair row; "-" for a pair without a secondary volume.
 */
public class SJctrPairPropertiesSVolLdevAttributeColumnFromPairVolInfo extends SJctrPVolAttributeColumnFromPairVolInfo {

    public SJctrPairPropertiesSVolLdevAttributeColumnFromPairVolInfo(String key) {
        super(key);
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
