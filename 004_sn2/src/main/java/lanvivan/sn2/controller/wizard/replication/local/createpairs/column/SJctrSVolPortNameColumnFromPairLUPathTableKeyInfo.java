package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPortNameColumnFromPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * Port name of the LU path of the row of a row (SJctrPairLUPathTableKeyInfo) of the create pairs wizard; empty
 * when there is none.
 */
public class SJctrSVolPortNameColumnFromPairLUPathTableKeyInfo extends SJctrPortNameColumnFromPortLunDetail {

	public SJctrSVolPortNameColumnFromPairLUPathTableKeyInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJmoPortLunDetail luPath = SJctrCreatePairColumnUtility.getLUPath(index, modelData);
		if (luPath == null) {
			return new ArrayList<Object>();
		}
		return super.getNeedModelData(luPath, modelData);
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return "";
		}
		return super.toDispString(dataList);
	}
}
