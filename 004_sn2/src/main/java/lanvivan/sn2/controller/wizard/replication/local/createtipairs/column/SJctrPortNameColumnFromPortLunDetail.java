/*
 * Shows the port name of a row's LU path and sorts rows by port number. getNeedModelData finds the
 * port detail whose ID matches the path's port among the fetched port details, and toDispString
 * formats it through the port utility. The comparator and getObject together decide the sort
 * order, preferring the row object over the cell's port detail.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.util.SJmoPortUtility;

/**
 * Port name of the LU path of a row (SJmoPortLunDetail) of the create TI pairs wizard; sorted by
 * the port.
 */
public class SJctrPortNameColumnFromPortLunDetail extends SJctrColumn {

	public SJctrPortNameColumnFromPortLunDetail(String key) {
		super(key);
		setPartsId(SJctrComUtility.GUID_PORT_NAME);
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
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail) index;
		Object port = SJmoPortUtility.getPortInfoByPortId((List<SJmoPortDetail>) modelData.get(SJmoGetPortDetail.class),
			luPathInfo.getSPort());
		// When no port is found, the list stays empty and toDispString shows the invalid display.
		if (port != null) {
			list.add(port);
		}
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		return getTable().getComUtility().getPortUtility().toPortNameDisplay((SJmoPortDetail) dataList.get(0));
	}

	@Override
	protected Comparator<Object> createObjectComparator() {
		return new Comparator<Object>() {
			public int compare(Object o1, Object o2) {
				if (o1 instanceof SJmoPortIndex && o2 instanceof SJmoPortIndex) {
					// Subtracting the port numbers orders rows by ascending port; for example,
					// ports 3 and 7 give -4, so port 3 sorts first.
					return ((SJmoPortIndex) o1).getSPort() - ((SJmoPortIndex) o2).getSPort();
				}
				// Any pair in which either side is not a port index, including null, compares as
				// equal.
				return 0;
			}
		};
	}

	/**
	 * Sorted by the port of the row's LU path, or else of the port the cell shows.
	 */
	@Override
	protected Object getObject(Map<String, Object> dat) {
		Object row = getPrimaryKeyObject(dat);
		// When the row object is a port index it is compared directly, so ordering does not need
		// the port detail in the cell.
		if (row instanceof SJmoPortIndex) {
			return row;
		}
		List<?> list = (List<?>) dat.get(getKey());
		// Otherwise the first cell entry is used, or null for an empty cell; a null compares as
		// equal to everything in the comparator above.
		return (list == null || list.isEmpty()) ? null : list.get(0);
	}
}
