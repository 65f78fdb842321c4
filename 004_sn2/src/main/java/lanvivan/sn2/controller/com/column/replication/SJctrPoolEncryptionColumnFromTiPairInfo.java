/*
 * Shows the encryption of the pool that a snapshot pair row uses. The row's pool ID is looked up
 * in the pool detail list of the model data, and the matching detail goes to the inherited
 * encryption display.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Encryption of the pool of a snapshot (TI) pair row; "-" for a pair without a pool.
 */
public class SJctrPoolEncryptionColumnFromTiPairInfo extends SJctrEncryptionColumnFromPoolDetail {

    public SJctrPoolEncryptionColumnFromTiPairInfo(String key) {
        super(key);
        // Whether the column is supported follows the replication utility's encryption check.
        setSupportColumn(SJctrReplicationUtility.isSupportedEncryption());
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        int poolId = ((SJmoLocalReplicationPairVolInfo) index).getISVolPoolId();
        List<SJmoPoolDetail> poolList = (List<SJmoPoolDetail>) modelData.get(SJmoGetPoolDetail.class);
        // A negative pool ID means the pair has no pool. Such a row, or a missing pool list,
        // leaves the result empty.
        if (poolId >= 0 && poolList != null) {
            SJmoPoolIndex pool = new SJmoPoolIndex();
            pool.setPoolId(poolId);
            // The pool list must be sorted in the order its elements compare against a pool index.
            // A miss returns a negative position and nothing is added.
            int pos = Collections.binarySearch(poolList, pool);
            if (pos >= 0) {
                list.add(poolList.get(pos));
            }
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // An empty list, from no pool or no match, shows "-" and is never passed to the parent.
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.STR_BAR;
        }
        return super.toDispString(dataList);
    }
}
