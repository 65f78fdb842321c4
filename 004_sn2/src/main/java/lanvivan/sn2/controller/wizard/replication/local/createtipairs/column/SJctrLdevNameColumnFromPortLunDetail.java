package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * LDEV name of the LU path of a row (SJmoPortLunDetail) of the create TI pairs wizard.
 */
public class SJctrLdevNameColumnFromPortLunDetail extends SJctrLdevNameFromLdevDetailColumn {

	public SJctrLdevNameColumnFromPortLunDetail(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		return super.getNeedModelData(SJctrLdevIDColumnFromPortLunDetail.toLdevIndex((SJmoPortLunDetail) index), modelData);
	}
}
