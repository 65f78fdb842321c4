package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * iSCSI target name of the LU path of a row (SJmoPortLunDetail) of the create TI pairs wizard;
 * "-" on a fibre port.
 */
public class SJctrIscsiTargetNameColumnFromPortLunDetail extends SJctrHostGroupNameColumnFromPortLunDetail {

	public SJctrIscsiTargetNameColumnFromPortLunDetail(String key) {
		super(key);
		setPartsId(null);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail) index;
		if (isIscsiPath(luPathInfo, modelData)) {
			SJmoIscsiTargetInfo target = findIscsiTarget(luPathInfo, modelData);
			if (target != null) {
				list.add(target.getStrIscsiTargetName());
			}
		} else {
			list.add(SJctrComUtility.STR_BAR);
		}
		return list;
	}
}
