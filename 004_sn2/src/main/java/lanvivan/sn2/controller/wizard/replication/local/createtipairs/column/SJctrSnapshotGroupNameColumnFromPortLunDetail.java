/*
 * Shows the snapshot group of the pair entry found for a row's LU path when that entry passes the
 * volume position check, and the bar otherwise. The column fetches the local replication pair info
 * and the snapshot set manager. It bundles the pair entry with the first manager into the cell
 * list and lets the replication utility produce the group text.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Snapshot group of the snapshot pair whose S-VOL is the LDEV of the LU path of a row (SJmoPortLunDetail) of the create TI pairs wizard; "-" for an LDEV that is no snapshot S-VOL.
 */
public class SJctrSnapshotGroupNameColumnFromPortLunDetail extends SJctrMirrorUnitColumnFromPortLunDetail {

	public SJctrSnapshotGroupNameColumnFromPortLunDetail(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Only these two kinds are requested; the parent's kinds are not added.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
		list.add(SJmoGetSnapshotSetInfoMgr.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		SJmoLocalReplicationPairVolInfo pairInfo = findPairInfo((SJmoPortLunDetail) index, modelData);
		// A missing pair entry, or one that fails the position check, leaves the list empty, which
		// shows as the bar.
		if (pairInfo != null && pairInfo.isVolPos(8388608)) {
			list.add(pairInfo);
			List<?> mgrList = modelData.get(SJmoGetSnapshotSetInfoMgr.class);
			// Null is stored when no manager was fetched, so a non-empty list keeps its two
			// entries.
			list.add((mgrList == null || mgrList.isEmpty()) ? null : mgrList.get(0));
		}
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.STR_BAR;
		}
		// Reads the pair entry at index 0 and the manager, possibly null, at index 1.
		return getTable().getComUtility().getReplicationUtility().getSnapshotSetString(
			(SJmoLocalReplicationPairVolInfo) dataList.get(0), (SJmoSnapshotSetInfoMgr) dataList.get(1));
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
