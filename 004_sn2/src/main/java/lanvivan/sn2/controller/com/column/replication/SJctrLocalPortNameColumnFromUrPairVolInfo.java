/*
 * Shows the port name of an LU path of the local volume of an existing journal copy (UR) pair row.
 * getNeedModelData picks the local volume of the pair, finds its LU path key in the table's model
 * data, and passes that key to the inherited port name lookup; the column sorts as text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * Port name of the (first) LU path of the local volume of a journal copy (UR) pair row.
 */
public class SJctrLocalPortNameColumnFromUrPairVolInfo extends SJctrPortNameColumnFromPortLunTableKey {

    public SJctrLocalPortNameColumnFromUrPairVolInfo(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        // The row must be a SJmoReplicationPairVolInfo, or the cast throws; the LU path is
        // searched in the model data of the same table.
        SJctrPortLunTableKey luPath = SJctrRemoteReplicationUtility.getLocalLuPathKey(SJctrRemoteReplicationUtility.getLocalVolume((SJmoReplicationPairVolInfo) index), modelData);
        // A local volume without an LU path gets an empty list instead of a call to the parent
        // with a null key.
        if (luPath == null) {
            return new ArrayList<Object>();
        }
        return super.getNeedModelData(luPath, modelData);
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
