package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * Capacity of the P-VOL paired with the LDEV of the LU path of a row (SJmoPortLunDetail) of the create
 * TI pairs wizard; empty when the LDEV has no P-VOL.
 */
public class SJctrPVolLdevCapacityColumnFromPortLunDetail extends SJctrLdevCapacityColumnFromPortLunDetail {

	public SJctrPVolLdevCapacityColumnFromPortLunDetail(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		return SJctrPVolLdevIDColumnFromPortLunDetail.addPairKind(super.getNeedModelKind());
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJmoPortLunDetail pVolPath = SJctrPVolLdevIDColumnFromPortLunDetail.getPVolLuPath((SJmoPortLunDetail) index, modelData);
		if (pVolPath == null) {
			return new ArrayList<Object>();
		}
		return super.getNeedModelData(pVolPath, modelData);
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return "";
		}
		return super.toDispString(dataList);
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		List<?> list = (List<?>) dat.get(getKey());
		if (list == null || list.isEmpty()) {
			return -1;
		}
		return ((SJmoLdevDetail) list.get(0)).getLLDEVLBASize();
	}
}
