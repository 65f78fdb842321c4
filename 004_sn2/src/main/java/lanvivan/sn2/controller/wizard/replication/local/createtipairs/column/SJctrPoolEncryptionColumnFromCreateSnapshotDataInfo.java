/*
 * Supplies the pool detail for the pool chosen in a snapshot data row, so the inherited encryption
 * column can render it. It scans the fetched pool details for the first one whose pool ID matches
 * the row's chosen pool.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromPoolDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

/**
 * Encryption of the pool of the snapshot data of a row (SJctrCreateSnapshotDataInfo).
 */
public class SJctrPoolEncryptionColumnFromCreateSnapshotDataInfo extends SJctrEncryptionColumnFromPoolDetail {

	public SJctrPoolEncryptionColumnFromCreateSnapshotDataInfo(String key) {
		super(key);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		SJmoPoolNameInfo poolNameInfo = ((SJctrCreateSnapshotDataInfo) index).getPoolNameInfo();
		List<SJmoPoolDetail> poolList = (List<SJmoPoolDetail>) modelData.get(SJmoGetPoolDetail.class);
		// If the row has no chosen pool, or no pool details were fetched, the returned list is
		// empty.
		if (poolNameInfo != null && poolList != null) {
			for (SJmoPoolDetail pool : poolList) {
				if (pool.getPoolId() == poolNameInfo.getPoolId()) {
					list.add(pool);
					// The break stops at the first match, so the list holds at most one pool; for
					// example, chosen ID 5 among pools 3, 5, 5 yields only the first pool 5.
					break;
				}
			}
		}
		return list;
	}
}
