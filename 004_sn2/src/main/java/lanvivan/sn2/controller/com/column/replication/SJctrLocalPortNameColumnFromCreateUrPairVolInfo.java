/*
 * Shows the port name of the LU path that the local volume of a journal copy (UR) pair to be
 * created will use. getNeedModelData turns the row into a port LUN key with getCreatePairLuPathKey
 * and passes that key to the inherited port name lookup; the column sorts as text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;

/**
 * Port name of the LU path of the local volume of a journal copy (UR) pair to be created.
 */
public class SJctrLocalPortNameColumnFromCreateUrPairVolInfo extends SJctrPortNameColumnFromPortLunTableKey {

    public SJctrLocalPortNameColumnFromCreateUrPairVolInfo(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        SJctrPortLunTableKey luPath = SJctrRemoteReplicationUtility.getCreatePairLuPathKey(index);
        // A row with no LU path key gets an empty list, so the parent lookup is not called with a
        // null key.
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
