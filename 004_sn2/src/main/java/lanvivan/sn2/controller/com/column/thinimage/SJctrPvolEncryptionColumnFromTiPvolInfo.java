/*
 * Feeds its parent encryption column with the LDEV detail of a TI P-VOL row. The row object is
 * cast to an LDEV index, its detail is looked up in modelData, and the detail is passed to the
 * parent in place of the row. The model kinds are inherited from the parent.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Encryption of the primary volume of a snapshot row (the LDEV of SJmoTiPvolInfo).
 */
public class SJctrPvolEncryptionColumnFromTiPvolInfo extends SJctrEncryptionColumnFromLdevDetail {

    public SJctrPvolEncryptionColumnFromTiPvolInfo(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        SJmoLdevDetail ldev = SJctrLdevIdFromLdevDetailColumn.findLdevDetail((SJmoLdevIndex) index, modelData);
        // When no detail is found, the result is an empty list rather than a call to the parent
        // with null.
        if (ldev == null) {
            return new ArrayList<Object>();
        }
        return super.getNeedModelData(ldev, modelData);
    }
}
