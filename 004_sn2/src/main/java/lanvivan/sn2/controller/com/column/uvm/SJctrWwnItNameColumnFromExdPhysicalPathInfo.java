package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * WWN of the target port of an external Fibre path row, or the name of the iSCSI target of an
 * iSCSI path. The cell data are the target port and, for an iSCSI path, its iSCSI target path.
 */
public class SJctrWwnItNameColumnFromExdPhysicalPathInfo extends SJctrColumn {

	public SJctrWwnItNameColumnFromExdPhysicalPathInfo(String key) {
		super(key);
		setPartsId(SJctrComUtility.GUID_WWN_ISCSI_TARGET_NAME);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdTargetPortInfoMgr.class);
		list.add(SJmoGetPortIscsiTargetPathInfo.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		SJmoExdPhysicalPathInfo path = (SJmoExdPhysicalPathInfo) index;
		SJmoExdTargetPortInfo targetPort = (path == null) ? null : getTargetPort(path, modelData);
		if (targetPort != null) {
			list.add(targetPort);
			SJmoIscsiTargetPathInfo itPath = SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo.getIscsiTargetPath(path, modelData);
			if (itPath != null) {
				list.add(itPath);
			}
		}
		return list;
	}

	/**
	 * @return the target port an external path reaches; null when it is not found
	 */
	public static SJmoExdTargetPortInfo getTargetPort(SJmoExdPhysicalPathInfo path, Map<Class<?>, List<?>> modelData) {
		List<?> mgrList = modelData.get(SJmoGetExdTargetPortInfoMgr.class);
		if (mgrList == null || mgrList.isEmpty()) {
			return null;
		}
		return ((SJmoExdTargetPortInfoMgr) mgrList.get(0)).getExdTargetPortInfo(path.getRmiExdPhysicalPathInfo().referTargetPortId());
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		if (dataList.size() > 1) {
			return ((SJmoIscsiTargetPathInfo) dataList.get(1)).getStrTargetName();
		}
		return ((SJmoExdTargetPortInfo) dataList.get(0)).getRmiExdTargetPortInfo().getDispTargetPortAddress();
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
