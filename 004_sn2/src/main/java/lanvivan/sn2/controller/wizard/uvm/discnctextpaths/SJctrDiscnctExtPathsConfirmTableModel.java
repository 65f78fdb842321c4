/*
 * Builds the Fibre confirm table for the disconnect external paths wizard using only the cached
 * confirm data. getBasicDataList returns a sorted copy of its paths as the rows. setModelData
 * replaces the data read from the model with the target port, port, subsystem and profile lists of
 * that same object. Both methods take element 0 of the SJctrMainteExtPathsConfirmData list in the
 * cache, so that list must be cached before the table is filled.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrSubSystemNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrExdPhysicalPathPortWWNComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 * Table of the disconnect external paths confirm page (Fibre paths): the paths of the confirm
 * data (SJctrMainteExtPathsConfirmData in the cache), ordered by port and target port WWN.
 */
public class SJctrDiscnctExtPathsConfirmTableModel extends SJctrTableDataModel {

	/**
	 * Keys of the parent column and of its WWN child column, both built in initTable.
	 */
	private static final String KEY_EXT = "COM_COL_EXT";
	private static final String KEY_WWN = "COM_COL_WWN";

	@Override
	public List<?> getBasicDataList(Class<?> infoDataObjCls) {
		List<?> retList = Collections.emptyList();
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrMainteExtPathsConfirmData.class);
		// A null or empty confirm data list gives no rows.
		if (confirmDataList != null && confirmDataList.size() != 0) {
			SJctrMainteExtPathsConfirmData confirmData = (SJctrMainteExtPathsConfirmData) confirmDataList.get(0);
			// Copying the list keeps the sort from reordering the list the confirm data holds.
			List<SJmoExdPhysicalPathInfo> pathList = new ArrayList<SJmoExdPhysicalPathInfo>(confirmData.getExdPhysicalPathInfo());
			// The comparator takes the first target port manager, so an empty manager list throws
			// IndexOutOfBoundsException here.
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
		// The superclass gets an empty map instead of the one read, so no data fetched for this
		// page reaches the columns.
		super.setModelData(new HashMap<SJctrGetDirectWrapper, List<?>>());
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrMainteExtPathsConfirmData.class);
		if (confirmDataList == null || confirmDataList.size() == 0) {
			// Without confirm data the columns get no basic data; the method only logs.
			getLogUty().putlog("setModelData", "confirmData not found");
			return;
		}
		setModelDataFromConfirmData((SJctrMainteExtPathsConfirmData) confirmDataList.get(0));
	}

	/**
	 * Sets the data of the columns from the confirm data.
	 * @param confirmData confirm data
	 */
	protected void setModelDataFromConfirmData(SJctrMainteExtPathsConfirmData confirmData) {
		// Each list is registered under its connector class. The paths are not registered, because
		// getBasicDataList already gives them as the rows.
		setBasicData(SJmoGetExdTargetPortInfoMgr.class, confirmData.getExdTargetPortInfoMgr());
		setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetail());
		setBasicData(SJmoGetExdSubsystemInfoMgr.class, confirmData.getExdSubsystemInfoMgr());
		setBasicData(SJmoGetExdProfileInfoMgr.class, confirmData.getExdProfileInfoMgr());
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrPortIDColumnFromExdPhysicalPathInfo("COM_COL_PTNAME"));

		// WWN is added as a child of this parent column, not as a top-level column.
		SJctrParentColumn external = new SJctrParentColumn(KEY_EXT);
		external.setPartsId("EXTERNAL3");
		addColumn(external);
		SJctrWwnItNameColumnFromExdPhysicalPathInfo wwn = new SJctrWwnItNameColumnFromExdPhysicalPathInfo(KEY_WWN);
		wwn.setPartsId("WWN");
		external.addColumn(wwn);

		addColumn(new SJctrSubSystemNameColumnFromExdPhysicalPathInfo("COM_COL_VMS"));

		// The port ID column is primary, and each row is an SJmoExdPhysicalPathInfo.
		setPrimaryColumn("COM_COL_PTNAME");
		setPrimaryClass(SJmoExdPhysicalPathInfo.class);
	}
}
