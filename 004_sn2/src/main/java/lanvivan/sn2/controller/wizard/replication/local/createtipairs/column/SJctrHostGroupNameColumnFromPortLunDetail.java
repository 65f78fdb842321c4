/*
 * Shows the host group nickname of a row's LU path on a fibre port, or the iSCSI target alias on
 * an iSCSI port. getNeedModelKind asks for port details, port host groups and port iSCSI targets.
 * getNeedModelData finds the path's port in the port details, decides the branch, and searches
 * that port's host group or target list for the entry whose number equals the path's host group
 * number. The static helpers have package access, and the iSCSI target name and P-VOL columns in
 * this package reuse them.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.util.SJmoPortUtility;

/**
 * Host group name (the iSCSI target alias on an iSCSI port) of the LU path of a row
 * (SJmoPortLunDetail) of the create TI pairs wizard.
 */
public class SJctrHostGroupNameColumnFromPortLunDetail extends SJctrColumn {

	public SJctrHostGroupNameColumnFromPortLunDetail(String key) {
		super(key);
		setPartsId(SJctrComUtility.GUID_HG_NAME);
	}

	/**
	 * Each call returns a new list, so subclasses can append kinds to it, as the P-VOL columns do
	 * through addPairKind.
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortDetail.class);
		list.add(SJmoGetPortHostGroupInfo.class);
		list.add(SJmoGetPortIscsiTargetInfo.class);
		return list;
	}

	/**
	 * @param luPathInfo LU path
	 * @param modelData Model data by kind class
	 * @return true when the port of the LU path is an iSCSI port
	 */
	@SuppressWarnings("unchecked")
	static boolean isIscsiPath(SJmoPortLunDetail luPathInfo, Map<Class<?>, List<?>> modelData) {
		// The path is matched to its port by port ID. A port missing from the port details counts
		// as non-iSCSI, so the path takes the host group branch.
		SJmoPortDetail port = (SJmoPortDetail) SJmoPortUtility.getPortInfoByPortId(
			(List<SJmoPortDetail>) modelData.get(SJmoGetPortDetail.class), luPathInfo.getSPort());
		return port != null && SJctrPortUtility.isIscsiPort(port);
	}

	/**
	 * @return Host group of the LU path, null when there is none
	 */
	@SuppressWarnings("unchecked")
	static SJmoHostGroupInfo findHostGroup(SJmoPortLunDetail luPathInfo, Map<Class<?>, List<?>> modelData) {
		// Only the path's own port is searched. If that port has no host group entry, the result
		// is null.
		SJmoPortHostGroupInfo portHg = (SJmoPortHostGroupInfo) SJmoPortUtility.getPortInfoByPortId(
			(List<SJmoPortHostGroupInfo>) modelData.get(SJmoGetPortHostGroupInfo.class), luPathInfo.getSPort());
		if (portHg != null) {
			for (SJmoHostGroupInfo hg : portHg.getAlPortHostGroup()) {
				// The first host group on the port whose number equals the path's host group
				// number wins.
				if (hg.getSHostGroup() == luPathInfo.getSHostGroup()) {
					return hg;
				}
			}
		}
		return null;
	}

	/**
	 * @return iSCSI target of the LU path, null when there is none
	 */
	@SuppressWarnings("unchecked")
	static SJmoIscsiTargetInfo findIscsiTarget(SJmoPortLunDetail luPathInfo, Map<Class<?>, List<?>> modelData) {
		SJmoPortIscsiTargetInfo portTarget = (SJmoPortIscsiTargetInfo) SJmoPortUtility.getPortInfoByPortId(
			(List<SJmoPortIscsiTargetInfo>) modelData.get(SJmoGetPortIscsiTargetInfo.class), luPathInfo.getSPort());
		if (portTarget != null) {
			for (SJmoIscsiTargetInfo target : portTarget.getAlPortIscsiTarget()) {
				// An iSCSI path stores its target number in the host group field, so that field is
				// compared with the target number.
				if (target.getSIscsiTarget() == luPathInfo.getSHostGroup()) {
					return target;
				}
			}
		}
		return null;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// The list holds at most one name. It is empty when the port, host group or target is not
		// found.
		List<Object> list = new ArrayList<Object>();
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail) index;
		if (isIscsiPath(luPathInfo, modelData)) {
			SJmoIscsiTargetInfo target = findIscsiTarget(luPathInfo, modelData);
			if (target != null) {
				list.add(target.getStrIscsiTargetAlias());
			}
		} else {
			SJmoHostGroupInfo hg = findHostGroup(luPathInfo, modelData);
			if (hg != null) {
				list.add(hg.getStrHostgroupNickName());
			}
		}
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return "";
		}
		// An empty list shows an empty string. A null name in the list, for example a host group
		// without a nickname, shows the invalid-display text instead.
		if (dataList.get(0) == null) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		return (String) dataList.get(0);
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
