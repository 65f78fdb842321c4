/*
 * Shows the name of the initiator port of an external path. getNeedModelData stores two items: the
 * path itself and the port detail found for its initiator port ID. toDispString shows the detail's
 * display name, while getNumber sorts by the raw port ID taken from the first item. So display
 * text and sort order come from different data.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.util.SJmoPortUtility;

/**
 * Name of the external port (initiator port) of an external path row; sorted by port number.
 * The cell data are the path and the port detail of its port.
 */
public class SJctrPortIDColumnFromExdPhysicalPathInfo extends SJctrColumn {

	public SJctrPortIDColumnFromExdPhysicalPathInfo(String key) {
		super(key);
		setPartsId("PORT_ID");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdPhysicalPathInfoMgr.class);
		list.add(SJmoGetPortDetail.class);
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		SJmoExdPhysicalPathInfo path = (SJmoExdPhysicalPathInfo) index;
		if (path == null) {
			return list;
		}
		// The path goes first so that getNumber can sort on its port ID even when no port detail
		// is found.
		list.add(path);
		// The initiator port ID is cast to short for the port detail lookup.
		short port = (short) path.getRmiExdPhysicalPathInfo().referInitiatorPortId();
		// A null lookup result is stored as well, so the list always holds two items once a path
		// exists.
		list.add(SJmoPortUtility.getPortInfoByPortId((List<SJmoPortDetail>) modelData.get(SJmoGetPortDetail.class), port));
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Both items and a non-null detail are required; a path with no matching port shows the
		// invalid text but still sorts by its port ID.
		if (dataList == null || dataList.size() < 2 || dataList.get(1) == null) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		return ((SJmoPortDetail) dataList.get(1)).getStrPortDisplayName();
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_NUMBER;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		List<?> dataList = (List<?>) dat.get(getKey());
		if (dataList == null || dataList.isEmpty()) {
			// Rows without a path sort as -1.
			return -1;
		}
		return ((SJmoExdPhysicalPathInfo) dataList.get(0)).getRmiExdPhysicalPathInfo().referInitiatorPortId();
	}
}
