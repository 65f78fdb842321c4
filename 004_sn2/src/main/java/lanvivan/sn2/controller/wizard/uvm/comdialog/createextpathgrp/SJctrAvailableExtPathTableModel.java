/*
 * Supplies a table of external physical paths whose rows come only from the list given to
 * setBasicDataList, not from a filtered model query, so the filter is empty and the range is null.
 * initTable lays out port ID and port type columns, then one parent column that groups the remote
 * IP address and the WWN or iSCSI target name beneath it.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPtTypeColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrAddExtVolRemoteIpAddressColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrAddExtVolWwnItNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

@SuppressWarnings("serial")
public class SJctrAvailableExtPathTableModel extends SJctrTableDataModel {

	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
	public static final String KEY_PTTYPE = "COM_COL_PTTYPE";

	public static final String KEY_EXT = "COM_COL_EXT";

	public static final String KEY_IP_ADDRESS = "COM_COL_IP_ADDRESS";

	public static final String KEY_WWN_ISCSI_TARGET_NAME = "COM_COL_WWN_ISCSI_TARGET_NAME";

	/**
	 * Starts empty so getBasicDataList has a list to return before any data is set; after
	 * setBasicDataList it refers to the caller's list object itself.
	 */
	private List<SJmoExdPhysicalPathInfo> basicDataList = new ArrayList<SJmoExdPhysicalPathInfo>();

	@Override
	public List<?> getBasicDataList(Class<?> classType) {
		return basicDataList;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> classId) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> classId) {
		return null;
	}

	/**
	 * Row data is cleared before the new list is added at position 0, so repeated calls replace
	 * the rows rather than append to them.
	 */
	public void setBasicDataList(List<SJmoExdPhysicalPathInfo> list) {
		clearRowData();
		addRowData(list, 0);
		basicDataList = list;
	}

	@Override
	protected void initTable() {

		addColumn(new SJctrPortIDColumnFromExdPhysicalPathInfo(KEY_COL_PTNAME));

		addColumn(new SJctrPtTypeColumnFromExdPhysicalPathInfo(KEY_PTTYPE));

		SJctrParentColumn external = new SJctrParentColumn(KEY_EXT);
		external.setPartsId("EXTERNAL3");
		addColumn(external);

		SJctrAddExtVolRemoteIpAddressColumnFromExdPhysicalPathInfo ipAddr = new SJctrAddExtVolRemoteIpAddressColumnFromExdPhysicalPathInfo(KEY_IP_ADDRESS);
		external.addColumn(ipAddr);

		SJctrAddExtVolWwnItNameColumnFromExdPhysicalPathInfo wwnITName = new SJctrAddExtVolWwnItNameColumnFromExdPhysicalPathInfo(KEY_WWN_ISCSI_TARGET_NAME);
		external.addColumn(wwnITName);
	}

}
