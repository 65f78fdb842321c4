/*
 * Shows the pool of the pair entry found for a row's LU path, but only when that entry passes the
 * volume position check; every other row shows the bar. getNeedModelKind asks for the local
 * replication pair info and pool names. getNeedModelData bundles the pair entry with its matching
 * pool name, and toDispString lets the replication utility build the name and ID text from both.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Pool of the snapshot pair whose S-VOL is the LDEV of the LU path of a row (SJmoPortLunDetail) of the create TI pairs wizard; "-" for an LDEV that is no snapshot S-VOL.
 */
public class SJctrPoolNameColumnFromPortLunDetail extends SJctrMirrorUnitColumnFromPortLunDetail {

	public SJctrPoolNameColumnFromPortLunDetail(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// The list is not merged with the parent's kinds, so only these two kinds are fetched for
		// this column.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
		list.add(SJmoGetPoolNameInfo.class);
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		SJmoLocalReplicationPairVolInfo pairInfo = findPairInfo((SJmoPortLunDetail) index, modelData);
		// findPairInfo comes from the parent class; a missing entry, or one that fails the
		// position test, yields an empty list, which toDispString turns into the bar.
		if (pairInfo != null && pairInfo.isVolPos(8388608)) {
			list.add(pairInfo);
			SJmoPoolNameInfo poolName = null;
			List<SJmoPoolNameInfo> poolList = (List<SJmoPoolNameInfo>) modelData.get(SJmoGetPoolNameInfo.class);
			if (poolList != null) {
				for (SJmoPoolNameInfo pool : poolList) {
					// The pool is matched on the pair's S-VOL pool ID, and the first match wins.
					if (pool.getPoolId() == pairInfo.getISVolPoolId()) {
						poolName = pool;
						break;
					}
				}
			}
			// The pool name is added even when nothing matched, so a non-empty list always has two
			// entries and the second may be null.
			list.add(poolName);
		}
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.STR_BAR;
		}
		// Relies on the two-entry layout from getNeedModelData: index 0 is the pair entry and
		// index 1 is the pool name or null.
		return getTable().getComUtility().getReplicationUtility().getPoolNameIdString(
			(SJmoLocalReplicationPairVolInfo) dataList.get(0), (SJmoPoolNameInfo) dataList.get(1));
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
