package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrPoolNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;

/**
 * Pool of the volume of a row (SJctrPairLUPathTableKeyInfo): the pool of its snapshot pairs, or
 * the pool chosen for it in the wizard.
 */
public class SJctrCreatePairPoolNameColumnFromPairLUPathTableKeyInfo extends SJctrPoolNameColumnFromPairVolInfo {

	public SJctrCreatePairPoolNameColumnFromPairLUPathTableKeyInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		return super.getNeedModelData(((SJctrPairLUPathTableKeyInfo) index).getPairInfo(), modelData);
	}
}
