package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Capacity of the LDEV of the LU path of a row (SJmoPortLunDetail) of the create TI pairs wizard;
 * sorted by the capacity.
 */
public class SJctrLdevCapacityColumnFromPortLunDetail extends SJctrCapacityColumnFromLdevDetail {

	/** LDEV details found for the rows, by LDEV index key */
	protected Map<Integer, SJmoLdevDetail> ldevDtlMap = new HashMap<Integer, SJmoLdevDetail>();

	public SJctrLdevCapacityColumnFromPortLunDetail(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail) index;
		SJmoLdevDetail ldev = SJctrLdevIdFromLdevDetailColumn.findLdevDetail(
			SJctrLdevIDColumnFromPortLunDetail.toLdevIndex(luPathInfo), modelData);
		if (ldev == null) {
			return new ArrayList<Object>();
		}
		ldevDtlMap.put(SJctrReplicationUtility.getLdevIndexKey(luPathInfo), ldev);
		return super.getNeedModelData(ldev, modelData);
	}

}
