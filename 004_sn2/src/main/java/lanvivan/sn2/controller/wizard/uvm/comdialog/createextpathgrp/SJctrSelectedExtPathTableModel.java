/*
 * Supplies the table of chosen external physical paths, laid out like the available-path table but
 * with a priority column first, plus a button group whose raise and lower buttons report clicks as
 * messages. The constructor passes false to the parent and then registers the buttons, so the
 * button models exist as soon as the object is built. Rows come only from setBasicDataList; the
 * filter is empty and the range null, so no model query narrows them.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPtTypeColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrAddExtVolRemoteIpAddressColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrAddExtVolWwnItNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

@SuppressWarnings("serial")
public class SJctrSelectedExtPathTableModel extends SJctrTableDataModel {

	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
	public static final String KEY_PTTYPE = "COM_COL_PTTYPE";

	public static final String KEY_EXT = "COM_COL_EXT";

	public static final String KEY_IP_ADDRESS = "COM_COL_IP_ADDRESS";

	public static final String KEY_WWN_ISCSI_TARGET_NAME = "COM_COL_WWN_ISCSI_TARGET_NAME";

	public static final String KEY_COL_PRIORITY = "COM_COL_PRIORITY";

	public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";

	public static final String KEY_RAISE_PRIORITY = "COM_RAISE_PRIORITY";

	public static final String KEY_LOWER_PRIORITY = "COM_LOWER_PRIORITY";

	/**
	 * Empty until setBasicDataList runs; afterwards it is the caller's list, so getBasicDataList
	 * hands back that same object whatever class is asked for.
	 */
	private List<SJmoExdPhysicalPathInfo> basicDataList = new ArrayList<SJmoExdPhysicalPathInfo>();

	public SJctrSelectedExtPathTableModel() {
		super(false);
		initDataModel();
	}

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

	public void setBasicDataList(List<SJmoExdPhysicalPathInfo> list) {
		// Clearing before adding at position 0 makes each call a full replacement of the rows
		// rather than an append.
		clearRowData();
		addRowData(list, 0);
		basicDataList = list;
	}

	@Override
	protected void initTable() {

		// Added first so priority leads each row, ahead of the port and external columns this
		// table shares with the available-path table.
		addColumn(new SJctrPriorityColumn(KEY_COL_PRIORITY));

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

	/**
	 * Builds the raise and lower button models inside one simple data model and registers that
	 * group under KEY_BUTTON_GROUP. Each listener ignores the event's contents and only forwards
	 * the matching message from the dialog's message set; nothing in this model changes the row
	 * order itself.
	 */
	private void initDataModel() {
		final SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();

		final SJctrButtonDataModel raise = new SJctrButtonDataModel();
		buttonGroup.addDataModel(KEY_RAISE_PRIORITY, raise);
		raise.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				fireMessageEvent(SJctrCreateExtPathGrpDialogDC.CREATE_EXTPATHGRP_MSG.RAISE_PRIORITY);
			}
		});

		final SJctrButtonDataModel lower = new SJctrButtonDataModel();
		buttonGroup.addDataModel(KEY_LOWER_PRIORITY, lower);
		lower.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				fireMessageEvent(SJctrCreateExtPathGrpDialogDC.CREATE_EXTPATHGRP_MSG.LOWER_PRIORITY);
			}
		});

		addDataModel(KEY_BUTTON_GROUP, buttonGroup);
	}
}
