package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;

/**
 * Name of the external port of the top path (highest priority) of a path group row.
 */
public class SJctrTopPathPortIDColumnFromExdPathGroupInfo extends SJctrPortIDColumnFromExdPhysicalPathInfo {

	public SJctrTopPathPortIDColumnFromExdPathGroupInfo(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetExdPathGroupInfoMgr.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		return super.getNeedModelData(getTopPath((SJmoExdPathGroupInfo) index, modelData), modelData);
	}

	/**
	 * @return the physical path of the highest priority of the path group; null when it has none
	 *         or it is not found
	 */
	public static SJmoExdPhysicalPathInfo getTopPath(SJmoExdPathGroupInfo pathGroup, Map<Class<?>, List<?>> modelData) {
		List<?> mgrList = modelData.get(SJmoGetExdPhysicalPathInfoMgr.class);
		int[] pathList = pathGroup.getRmiExdPathGroupInfo().referAllPhysicalPathList();
		if (mgrList == null || mgrList.isEmpty() || pathList.length == 0 || pathList[0] == -1) {
			return null;
		}
		return ((SJmoExdPhysicalPathInfoMgr) mgrList.get(0)).getExdPhysicalPathInfo(pathList[0]);
	}
}
