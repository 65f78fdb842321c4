/*
 * Builds the Fibre confirm table for the edit external WWNs wizard using only the cached
 * SJctrEditExtWwnsConfirmData. The rows are a sorted copy of its paths. setModelData swaps the
 * data read for its target port and port lists, so every column value comes from the confirm data.
 */
package lanvivan.sn2.controller.wizard.uvm.editextwwns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrIOTOVColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathWatchColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrQDepthColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrExdPhysicalPathPortWWNComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 * Table of the edit external WWNs confirm page (Fibre target ports): the paths of the confirm data
 * (SJctrEditExtWwnsConfirmData in the cache) with the new values of their target ports, ordered by
 * port and WWN.
 */
public class SJctrEditExtWwnsConfirmTableModel extends SJctrTableDataModel {

	private static final String KEY_EXT = "COM_COL_EXT";
	private static final String KEY_WWN = "COM_COL_WWN";

	public SJctrEditExtWwnsConfirmTableModel() {
		super();
	}

	/**
	 * The flag is passed unchanged to the superclass constructor; the no-argument form keeps the
	 * superclass default.
	 */
	public SJctrEditExtWwnsConfirmTableModel(boolean selectable) {
		super(selectable);
	}

	@Override
	public List<?> getBasicDataList(Class<?> infoDataObjCls) {
		// Without confirm data the table gets a new empty list, so it has no rows.
		List<?> retList = new ArrayList<Object>();
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrEditExtWwnsConfirmData.class);
		if (confirmDataList != null && confirmDataList.size() != 0) {
			SJctrEditExtWwnsConfirmData confirmData = (SJctrEditExtWwnsConfirmData) confirmDataList.get(0);
			// The copy keeps the sort from reordering the confirm data's own list; an empty target
			// port manager list throws at get(0).
			List<SJmoExdPhysicalPathInfo> pathList = new ArrayList<SJmoExdPhysicalPathInfo>(confirmData.getExdPhysicalPathInfo());
			Collections.sort(pathList,
					new SJctrExdPhysicalPathPortWWNComparator(confirmData.getExdTargetPortInfoMgr().get(0)));
			retList = pathList;
		}
		return retList;
	}

	/**
	 * The model data read are not used: the data of the columns are those of the confirm data.
	 */
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> map) {
		// The superclass gets an empty map, so nothing fetched for this page reaches the columns.
		// Without confirm data the method only logs, and the columns get no basic data.
		super.setModelData(new HashMap<SJctrGetDirectWrapper, List<?>>());
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrEditExtWwnsConfirmData.class);
		if (confirmDataList == null || confirmDataList.size() == 0) {
			getLogUty().putlog("setModelData", "confirmData not found");
			return;
		}
		SJctrEditExtWwnsConfirmData confirmData = (SJctrEditExtWwnsConfirmData) confirmDataList.get(0);
		// Only the target port and port lists are registered here, whereas the disconnect table
		// also adds subsystem and profile lists.
		setBasicData(SJmoGetExdTargetPortInfoMgr.class, confirmData.getExdTargetPortInfoMgr());
		setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetail());
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrPortIDColumnFromExdPhysicalPathInfo("COM_COL_PTNAME"));

		SJctrParentColumn external = new SJctrParentColumn(KEY_EXT);
		external.setPartsId("EXTERNAL3");
		addColumn(external);
		// WWN is a child of the parent column keyed KEY_EXT.
		SJctrWwnItNameColumnFromExdPhysicalPathInfo wwn = new SJctrWwnItNameColumnFromExdPhysicalPathInfo(KEY_WWN);
		wwn.setPartsId("WWN");
		external.addColumn(wwn);

		// The three value columns follow the same order as the text boxes of the edit page.
		addColumn(new SJctrQDepthColumnFromExdPhysicalPathInfo("COM_COL_QDEPTH"));
		addColumn(new SJctrIOTOVColumnFromExdPhysicalPathInfo("COM_COL_IOTOV"));
		addColumn(new SJctrPathWatchColumnFromExdPhysicalPathInfo("COM_COL_PATHBLKSEC"));

		// The port ID column is primary, and each row is an SJmoExdPhysicalPathInfo.
		setPrimaryColumn("COM_COL_PTNAME");
		setPrimaryClass(SJmoExdPhysicalPathInfo.class);
	}
}
