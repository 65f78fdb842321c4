/*
 * Shows the LDEV attribute of a LU-path table row's volume. getVolume gives the row's LDEV index,
 * its detail is looked up in the model data, and that detail is passed to the inherited column as
 * the index.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV attribute of the volume of the row of a row (SJctrPairLUPathTableKeyInfo) of the create pairs wizard.
 */
public class SJctrLdevAttributeColumnFromPairLUPathTableKeyInfo extends SJctrLdevAttributeFromLdevDetailColumn {

	public SJctrLdevAttributeColumnFromPairLUPathTableKeyInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJmoLdevDetail ldev = SJctrLdevIdFromLdevDetailColumn.findLdevDetail(SJctrCreatePairColumnUtility.getVolume(index), modelData);
		// If no LDEV detail is found, the superclass is skipped and the list is empty.
		if (ldev == null) {
			return new ArrayList<Object>();
		}
		return super.getNeedModelData(ldev, modelData);
	}
}
