package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV ID of the P-VOL paired with the LDEV of the LU path of a row (SJmoPortLunDetail) of the
 * create TI pairs wizard; empty when the LDEV has no P-VOL.
 */
public class SJctrPVolLdevIDColumnFromPortLunDetail extends SJctrLdevIDColumnFromPortLunDetail {

	public SJctrPVolLdevIDColumnFromPortLunDetail(String key) {
		super(key);
	}

	/**
	 * Adds the pair information the P-VOL columns read to the kinds of a column.
	 */
	static List<Class<? extends SJmoGetKind_IF>> addPairKind(List<Class<? extends SJmoGetKind_IF>> list) {
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
		return list;
	}

	/**
	 * @param luPathInfo LU path of a row
	 * @param modelData Model data by kind class (the LU path map under SJctrGetLDEVLUPathInfo)
	 * @return First LU path of the P-VOL paired with the LDEV of the row; when the P-VOL has no LU
	 *         path, a path that names only the P-VOL; null when the LDEV has no P-VOL
	 */
	@SuppressWarnings("unchecked")
	static SJmoPortLunDetail getPVolLuPath(SJmoPortLunDetail luPathInfo, Map<Class<?>, List<?>> modelData) {
		SJmoLocalReplicationPairVolInfo pairInfo = SJctrMirrorUnitColumnFromPortLunDetail.findPairInfo(luPathInfo, modelData);
		if (pairInfo == null) {
			return null;
		}
		SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
		if (pVolIndex == null) {
			return null;
		}
		List<?> mapList = modelData.get(SJctrGetLDEVLUPathInfo.class);
		if (mapList != null && !mapList.isEmpty() && mapList.get(0) != null) {
			Map<Integer, List<SJmoPortLunDetail>> pathMap = (Map<Integer, List<SJmoPortLunDetail>>) mapList.get(0);
			List<SJmoPortLunDetail> pathList = pathMap.get(SJctrReplicationUtility.getLdevIndexKey(pVolIndex));
			if (pathList != null && !pathList.isEmpty()) {
				return pathList.get(0);
			}
		}
		SJmoPortLunDetail pVolPath = new SJmoPortLunDetail();
		pVolPath.setSLDKC(pVolIndex.getSLdkc());
		pVolPath.setSCU(pVolIndex.getSCu());
		pVolPath.setSLDEV(pVolIndex.getSLdev());
		return pVolPath;
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		return addPairKind(super.getNeedModelKind());
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		SJmoPortLunDetail pVolPath = getPVolLuPath((SJmoPortLunDetail) index, modelData);
		if (pVolPath != null) {
			list.add(pVolPath);
		}
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return "";
		}
		return super.toDispString(dataList);
	}

	@Override
	protected Object getObject(Map<String, Object> dat) {
		List<?> list = (List<?>) dat.get(getKey());
		if (list == null || list.isEmpty()) {
			return null;
		}
		return getLdevIndex((SJmoPortLunDetail) list.get(0));
	}
}
