/*
 * Counts the external volumes on a path group that pass the resource group check for the table's
 * owner. getNeedModelKind extends the inherited list with resource groups and the volume manager.
 * getNeedModelData looks up the group's volumes by path group ID and filters them through
 * getUsableExdVolInfo. Display, numeric filter and numeric sort come from the path count column.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * Number of the external volumes of a path group row that the resource groups of the user hold.
 */
public class SJctrExternalVolumeNumColumnFromExdPathGroupInfoRsg extends SJctrExternalPathNumColumnFromExdPathGroupInfo {

	public SJctrExternalVolumeNumColumnFromExdPathGroupInfoRsg(String key) {
		super(key);
		setPartsId(SJctrComUtility.GUID_NUM_EXTVOLS);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// The ID column builds a new list on each call, so appending here changes no list shared
		// with other columns.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetRSGgetAllRsgs.class);
		list.add(SJmoGetExdVolumeInfoMgr.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		List<?> rsgList = modelData.get(SJmoGetRSGgetAllRsgs.class);
		List<?> volMgrList = modelData.get(SJmoGetExdVolumeInfoMgr.class);
		// If either model list is missing, the cell stays empty, so it shows the invalid display
		// and sorts as -1 through the inherited methods.
		if (rsgList == null || rsgList.isEmpty() || volMgrList == null || volMgrList.isEmpty()) {
			return list;
		}
		SJmoExdVolumeInfoOnPathGroup volumes = ((SJmoExdVolumeInfoMgr) volMgrList.get(0))
				.getExdVolumeInfoOnPathGroup(((SJmoExdPathGroupInfo) index).getRmiExdPathGroupInfo().getPathGroupID());
		// A path group with no volume info counts as 0, unlike missing model data, which leaves
		// the cell empty.
		if (volumes == null) {
			list.add(Integer.valueOf(0));
			return list;
		}
		// The helper combines the data controller's owner with the first resource group entry, and
		// only the volumes it accepts are counted; for example, 5 volumes of which 3 pass give 3.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getTable().getDataController().getOwner(),
				(SJmoRSGgetAllRsgs) rsgList.get(0));
		list.add(Integer.valueOf(getTable().getComUtility().getExtUtility().getUsableExdVolInfo(rsgUtil, volumes.getAlExdVolumeInfo()).size()));
		return list;
	}
}
