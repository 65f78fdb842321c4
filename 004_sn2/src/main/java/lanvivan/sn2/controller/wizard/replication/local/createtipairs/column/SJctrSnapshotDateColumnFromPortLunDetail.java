package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Snapshot date of the snapshot pair whose S-VOL is the LDEV of the LU path of a row (SJmoPortLunDetail) of the create TI pairs wizard; "-" for an LDEV that is no snapshot S-VOL.
 */
public class SJctrSnapshotDateColumnFromPortLunDetail extends SJctrMirrorUnitColumnFromPortLunDetail {

	public SJctrSnapshotDateColumnFromPortLunDetail(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.STR_BAR;
		}
		return getTable().getComUtility().getReplicationUtility()
			.getSnapshotDateString((SJmoLocalReplicationPairVolInfo) dataList.get(0));
	}
}
