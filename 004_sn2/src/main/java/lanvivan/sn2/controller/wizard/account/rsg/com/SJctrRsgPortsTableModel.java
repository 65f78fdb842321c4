/*
 * Table model listing port rows in a single port name column, which is also the primary column;
 * the name is formatted from each row's port detail. setBasicDataList rebuilds the rows and keeps
 * the list that getBasicDataList returns whatever class is asked.
 */
package lanvivan.sn2.controller.wizard.account.rsg.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/**
 * Port table of the resource group windows; rows (SJctrRsgPortInfo) come only from
 * setBasicDataList.
 */
@SuppressWarnings({ "serial", "rawtypes", "unchecked" })
public class SJctrRsgPortsTableModel extends SJctrTableDataModel {

	// Empty until setBasicDataList is called, so getBasicDataList returns an empty list rather
	// than null.
	private List<? extends SJctrRsgPortInfo> basicDataList = new ArrayList<SJctrRsgPortInfo>();

	@Override
	protected void initTable() {
		SJctrColumn port = new SJctrColumn(SJctrAccountRsgDataMacro.KEY_COM_COL_PTNAME) {
			@Override
			public String toDispString(List<?> dataList) {
				SJctrRsgPortInfo info = (SJctrRsgPortInfo) dataList.get(0);
				// Each row must be an SJctrRsgPortInfo; any other row makes this cast throw
				// ClassCastException.
				return getTable().getComUtility().getPortUtility().toPortNameDisplay(info.getPortDetail());
			}
		};
		port.setPartsId(SJctrComUtility.GUID_PORT_NAME);
		addColumn(port);
		setPrimaryColumn(SJctrAccountRsgDataMacro.KEY_COM_COL_PTNAME);
		setPrimaryClass(SJctrRsgPortInfo.class);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		return basicDataList;
	}

	public void setBasicDataList(List<? extends SJctrRsgPortInfo> list) {
		clearRowData();
		addRowData(list, 0);
		basicDataList = list;
	}
}
