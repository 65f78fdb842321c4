/*
 * Resolves the port detail of an external path's initiator port from the fetched port details and
 * shows its kind name. getNeedModelData stores the detail only when one is found, so toDispString
 * shows the invalid display for a null path or an unknown port. Rows sort by the kind text.
 * Subclasses pass in a path taken from a table key or from a path group's top path.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.util.SJmoPortUtility;

/**
 * Kind of the external port (Fibre, iSCSI) of an external path row, from the port detail of its
 * port.
 */
public class SJctrPtTypeColumnFromExdPhysicalPathInfo extends SJctrColumn {

	public SJctrPtTypeColumnFromExdPhysicalPathInfo(String key) {
		super(key);
		setPartsId(SJctrComUtility.GUID_PORT_TYPE);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortDetail.class);
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		SJmoExdPhysicalPathInfo path = (SJmoExdPhysicalPathInfo) index;
		if (path != null) {
			short port = (short) path.getRmiExdPhysicalPathInfo().referInitiatorPortId();
			Object portDetail = SJmoPortUtility.getPortInfoByPortId((List<SJmoPortDetail>) modelData.get(SJmoGetPortDetail.class), port);
			// Unlike the port name column, this column does not store a missing detail, so an
			// empty list is the only not-found signal.
			if (portDetail != null) {
				list.add(portDetail);
			}
		}
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		// Only the first item is read; it is always a port detail, since nothing else is ever
		// stored.
		return ((SJmoPortDetail) dataList.get(0)).getStrPortKindName();
	}

	@Override
	public int getSortType() {
		// Rows sort by comparing the kind names as text.
		return SORT_TYPE_STRING;
	}
}
