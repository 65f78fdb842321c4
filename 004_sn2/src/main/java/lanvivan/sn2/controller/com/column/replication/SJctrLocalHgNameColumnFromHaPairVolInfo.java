/*
 * Builds the host group name cell of an HA pair row. It turns the row into an LU path key for the
 * row's local volume, then lets the inherited port-LUN host group column resolve that key against
 * the model data. Sorting compares the cell text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrHGNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * Host group name (iSCSI target alias) of the (first) LU path of the local volume of an HA pair row.
 */
public class SJctrLocalHgNameColumnFromHaPairVolInfo extends SJctrHGNameColumnFromPortLunTableKey {

    public SJctrLocalHgNameColumnFromHaPairVolInfo(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        // The index must be a SJmoReplicationPairVolInfo or the cast throws, and the LU path key
        // is looked up in the same modelData that the superclass then reads.
        SJctrPortLunTableKey luPath = SJctrRemoteReplicationUtility.getLocalLuPathKey(SJctrRemoteReplicationUtility.getLocalVolume((SJmoReplicationPairVolInfo) index), modelData);
        if (luPath == null) {
            // When the local volume yields no LU path key, the column gets an empty data list and
            // the superclass is never called.
            return new ArrayList<Object>();
        }
        return super.getNeedModelData(luPath, modelData);
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
