/*
 * Shows the volume type of the LDEV behind a row's LU path. It turns the path into an LDEV index,
 * finds that LDEV's detail in the fetched data, and passes the detail to the inherited volume type
 * column as its row object.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV provisioning (volume) type of the LU path of a row (SJmoPortLunDetail) of the create TI pairs wizard.
 */
public class SJctrProvisioningTypeColumnFromPortLunDetail extends SJctrVolumeTypeFromLdevDetailColumn {

	public SJctrProvisioningTypeColumnFromPortLunDetail(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJmoLdevDetail ldev = SJctrLdevIdFromLdevDetailColumn.findLdevDetail(
			SJctrLdevIDColumnFromPortLunDetail.toLdevIndex((SJmoPortLunDetail) index), modelData);
		// An LDEV with no detail yields an empty list instead of calling the parent with null.
		if (ldev == null) {
			return new ArrayList<Object>();
		}
		return super.getNeedModelData(ldev, modelData);
	}
}
