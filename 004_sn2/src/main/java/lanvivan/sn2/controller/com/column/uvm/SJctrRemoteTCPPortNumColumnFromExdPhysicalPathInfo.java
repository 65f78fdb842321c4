/*
 * Shows the TCP port number of the remote iSCSI target of an external path. It reuses the parent's
 * model kinds and its cell data, which hold the path plus an optional iSCSI target path. It
 * replaces the display with a number, uses a numeric filter and sort, and adds getNumber; all of
 * these read the second cell entry.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * TCP port number of the remote iSCSI target of an external path row; "-" for a Fibre path.
 */
public class SJctrRemoteTCPPortNumColumnFromExdPhysicalPathInfo extends SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo {

	public SJctrRemoteTCPPortNumColumnFromExdPhysicalPathInfo(String key) {
		super(key);
		setPartsId(SJctrComUtility.GUID_TCP_PORT_NUM);
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		if (dataList.size() < 2) {
			return SJctrComUtility.STR_BAR;
		}
		return String.valueOf(((SJmoIscsiTargetPathInfo) dataList.get(1)).getITcpPortNumber());
	}

	@Override
	public int getFilterType() {
		return FILTER_TYPE_NUMBER;
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_NUMBER;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		List<?> dataList = (List<?>) dat.get(getKey());
		// A null list, an empty list and a path with no iSCSI target path all sort as -1, the same
		// rows that toDispString shows as the invalid marker or a bar.
		if (dataList == null || dataList.size() < 2) {
			return -1;
		}
		return ((SJmoIscsiTargetPathInfo) dataList.get(1)).getITcpPortNumber();
	}
}
