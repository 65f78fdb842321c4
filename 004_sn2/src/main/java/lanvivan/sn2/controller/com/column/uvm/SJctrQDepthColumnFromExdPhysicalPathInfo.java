/*
 * Shows the queue depth of the Fibre target port that an external physical path reaches, as a
 * column that filters and sorts as a number. getNeedModelKind asks for the target port manager.
 * getNeedModelData resolves the row's path to its target port through the shared lookup of the WWN
 * column, and toDispString and getNumber read the depth from that port. getNeedModelData puts the
 * port in the cell data only when it is a Fibre port, so both readers can cast it without a check.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDTargetPort;
import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;

/**
 * Queue depth of the target port of an external path row. The cell data are the target port.
 */
public class SJctrQDepthColumnFromExdPhysicalPathInfo extends SJctrColumn {

	public SJctrQDepthColumnFromExdPhysicalPathInfo(String key) {
		super(key);
		setPartsId(SJctrComUtility.GUID_QDEPTH);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdTargetPortInfoMgr.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		SJmoExdTargetPortInfo targetPort = (index == null) ? null
				: SJctrWwnItNameColumnFromExdPhysicalPathInfo.getTargetPort((SJmoExdPhysicalPathInfo) index, modelData);
		// An iSCSI port or a port that is not found leaves the list empty, which displays as the
		// invalid marker and sorts as -1.
		if (targetPort != null && targetPort.getRmiExdTargetPortInfo() instanceof EXDTargetPort_Fiber) {
			list.add(targetPort);
		}
		return list;
	}

	/**
	 * @param port target port
	 * @return the value of this column of the port
	 */
	protected int getValue(EXDTargetPort_Fiber port) {
		// A subclass can override this to show another number of the same port through the same
		// display, filter and sort paths.
		return port.getQdepth();
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		EXDTargetPort port = ((SJmoExdTargetPortInfo) dataList.get(0)).getRmiExdTargetPortInfo();
		return String.valueOf(getValue((EXDTargetPort_Fiber) port));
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
		// The map holds each column's cell data under the column's key, as built by
		// getNeedModelData.
		List<?> dataList = (List<?>) dat.get(getKey());
		if (dataList == null || dataList.isEmpty()) {
			// A row with no cell data gets -1 as its sort and filter number.
			return -1;
		}
		return getValue((EXDTargetPort_Fiber) ((SJmoExdTargetPortInfo) dataList.get(0)).getRmiExdTargetPortInfo());
	}
}
