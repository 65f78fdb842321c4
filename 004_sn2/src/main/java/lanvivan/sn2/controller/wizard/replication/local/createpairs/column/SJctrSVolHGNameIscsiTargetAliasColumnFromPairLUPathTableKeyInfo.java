package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrHostGroupNameColumnFromPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * Host group name (iSCSI target alias) of the LU path of the row of a row (SJctrPairLUPathTableKeyInfo) of the create pairs wizard; empty
 * when there is none.
 */
public class SJctrSVolHGNameIscsiTargetAliasColumnFromPairLUPathTableKeyInfo extends SJctrHostGroupNameColumnFromPortLunDetail {

	public SJctrSVolHGNameIscsiTargetAliasColumnFromPairLUPathTableKeyInfo(String key) {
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
}
