/*
 * Shows the IP address of the remote iSCSI target that an external physical path uses, or a bar
 * for a path with no iSCSI target path. getNeedModelData stores the path itself and, when one is
 * found, its iSCSI target path, so the size of the cell list tells the cases apart. One entry
 * means a Fibre path or one whose target path was not found; two entries mean an iSCSI path. The
 * static getIscsiTargetPath is shared with the WWN column, and the TCP port column extends this
 * class to reuse the same cell data.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

/**
 * IP address of the remote iSCSI target of an external path row; "-" for a Fibre path. The cell
 * data are the path and, for an iSCSI path, its iSCSI target path.
 */
public class SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo extends SJctrColumn {

	public SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo(String key) {
		super(key);
		setPartsId(SJctrComUtility.GUID_IP_ADDRESS);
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
		// A null row gives an empty list, which displays as the invalid marker rather than a bar.
		if (index != null) {
			list.add(index);
			SJmoIscsiTargetPathInfo itPath = getIscsiTargetPath((SJmoExdPhysicalPathInfo) index, modelData);
			if (itPath != null) {
				list.add(itPath);
			}
		}
		return list;
	}

	/**
	 * @return the iSCSI target path of an external path; null for a Fibre path or when it is not
	 *         found
	 */
	@SuppressWarnings("unchecked")
	public static SJmoIscsiTargetPathInfo getIscsiTargetPath(SJmoExdPhysicalPathInfo path, Map<Class<?>, List<?>> modelData) {
		List<?> mgrList = modelData.get(SJmoGetExdTargetPortInfoMgr.class);
		List<SJmoPortIscsiTargetPathInfo> itPathList = (List<SJmoPortIscsiTargetPathInfo>) modelData.get(SJmoGetPortIscsiTargetPathInfo.class);
		// If either model list is missing or empty, no lookup is possible, so the path is treated
		// like a Fibre path.
		if (mgrList == null || mgrList.isEmpty() || itPathList == null || itPathList.isEmpty()) {
			return null;
		}
		// Only the first manager in the list is used; the search for the matching target path is
		// done by the external utility.
		return SJctrExtUtility.getiSCSITargetPathInfo(path, itPathList, (SJmoExdTargetPortInfoMgr) mgrList.get(0));
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		// A size of 1 means the path is present but has no iSCSI target path.
		if (dataList.size() < 2) {
			return SJctrComUtility.STR_BAR;
		}
		return SJctrIscsiUtility.getIpAddressString((SJmoIscsiTargetPathInfo) dataList.get(1));
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
