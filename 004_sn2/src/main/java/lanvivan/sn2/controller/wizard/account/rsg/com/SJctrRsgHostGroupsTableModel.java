/*
 * Table model for host group rows and, through SJctrRsgIscsiTargetsTableModel, for iSCSI target
 * rows. Both row classes extend SJctrRsgHostGroupIscsiTargetInfo, so one set of three columns
 * (port name, name, ID) serves both. setBasicDataList rebuilds the rows and keeps the list, which
 * getBasicDataList hands back for whatever class is asked.
 */
package lanvivan.sn2.controller.wizard.account.rsg.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/**
 * Host group table of the resource group windows; rows (SJctrRsgHostGroupInfo) come only from
 * setBasicDataList.
 */
@SuppressWarnings({ "serial", "rawtypes", "unchecked" })
public class SJctrRsgHostGroupsTableModel extends SJctrTableDataModel {

	// Starts as an empty list, so getBasicDataList returns no null before the first
	// setBasicDataList.
	private List<? extends SJctrRsgHostGroupIscsiTargetInfo> basicDataList = new ArrayList<SJctrRsgHostGroupInfo>();

	@Override
	protected void initTable() {
		SJctrColumn port = new SJctrColumn(SJctrAccountRsgDataMacro.KEY_COM_COL_PTNAME) {
			@Override
			public String toDispString(List<?> dataList) {
				SJctrRsgHostGroupIscsiTargetInfo info = (SJctrRsgHostGroupIscsiTargetInfo) dataList.get(0);
				return getTable().getComUtility().getPortUtility().toPortNameDisplay(info.getPortDetail());
			}
		};
		port.setPartsId(SJctrComUtility.GUID_PORT_NAME);
		addColumn(port);
		SJctrColumn name = new SJctrColumn(SJctrAccountRsgDataMacro.KEY_COM_COL_HGNAME) {
			@Override
			public String toDispString(List<?> dataList) {
				String str = ((SJctrRsgHostGroupIscsiTargetInfo) dataList.get(0)).getName();
				// A row without a name shows STR_BAR instead of an empty cell; an example is an
				// iSCSI target row whose target is not defined, where getName returns null.
				return (str == null) ? SJctrComUtility.STR_BAR : str;
			}
		};
		// The parts ID comes from an overridable method, so the iSCSI subclass supplies its own
		// alias and ID parts IDs while reusing these columns.
		name.setPartsId(getNamePartsId());
		addColumn(name);
		SJctrColumn id = new SJctrColumn(SJctrAccountRsgDataMacro.KEY_COM_COL_HGID) {
			@Override
			public String toDispString(List<?> dataList) {
				return Integer.toString(((SJctrRsgHostGroupIscsiTargetInfo) dataList.get(0)).getSHostGroup());
			}

			@Override
			public int getSortType() {
				return SORT_TYPE_NUMBER;
			}
		};
		id.setPartsId(getIdPartsId());
		addColumn(id);
		setPrimaryColumn(SJctrAccountRsgDataMacro.KEY_COM_COL_HGNAME);
		setPrimaryClass(SJctrRsgHostGroupIscsiTargetInfo.class);
	}

	protected String getNamePartsId() {
		return SJctrComUtility.GUID_HG_NAME;
	}

	protected String getIdPartsId() {
		return SJctrComUtility.GUID_HG_ID;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		return basicDataList;
	}

	public void setBasicDataList(List<? extends SJctrRsgHostGroupIscsiTargetInfo> list) {
		clearRowData();
		// The list is stored only after the rows are rebuilt from it, so getBasicDataList returns
		// the list the rows came from.
		addRowData(list, 0);
		basicDataList = list;
	}
}
