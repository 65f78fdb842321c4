package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;

/**
 * Mirror unit of the snapshot pair whose S-VOL is the LDEV of the LU path of a row
 * (SJmoPortLunDetail) of the create TI pairs wizard; "-" for an LDEV that is no snapshot S-VOL.
 */
public class SJctrMirrorUnitColumnFromPortLunDetail extends SJctrColumn {

	public SJctrMirrorUnitColumnFromPortLunDetail(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
		return list;
	}

	/**
	 * @param luPathInfo LU path
	 * @param modelData Model data by kind class
	 * @return Pair information of the LDEV of the LU path, null when it is in no pair
	 */
	static SJmoLocalReplicationPairVolInfo findPairInfo(SJmoPortLunDetail luPathInfo, Map<Class<?>, List<?>> modelData) {
		List<?> mgrList = modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class);
		if (luPathInfo == null || mgrList == null || mgrList.isEmpty()) {
			return null;
		}
		SJmoLocalReplicationPairVolInfoMgr mgr = (SJmoLocalReplicationPairVolInfoMgr) mgrList.get(0);
		return mgr.getLocalReplicationPairVolInfo(SJctrLdevIDColumnFromPortLunDetail.toLdevIndex(luPathInfo));
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		SJmoLocalReplicationPairVolInfo pairInfo = findPairInfo((SJmoPortLunDetail) index, modelData);
		if (pairInfo != null && pairInfo.isVolPos(8388608)) {
			list.add(pairInfo);
		}
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.STR_BAR;
		}
		return getTable().getComUtility().getReplicationUtility()
			.getMirrorUnitString((SJmoLocalReplicationPairVolInfo) dataList.get(0));
	}
}
