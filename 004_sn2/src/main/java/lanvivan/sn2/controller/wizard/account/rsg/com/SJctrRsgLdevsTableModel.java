/*
 * Table model listing LDEV rows in three columns: the LDEV ID, the capacity and the volume
 * attribute. Each cell is produced when it is displayed, from the row's SJctrRsgLdevInfo and the
 * table's common utilities, so the capacity text follows whichever unit menu is chosen at that
 * moment. setBasicDataList rebuilds the rows and keeps the list for getBasicDataList.
 */
package lanvivan.sn2.controller.wizard.account.rsg.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV table of the resource group windows; rows (SJctrRsgLdevInfo) come only from
 * setBasicDataList.
 */
@SuppressWarnings({ "serial", "rawtypes", "unchecked" })
public class SJctrRsgLdevsTableModel extends SJctrTableDataModel {

	private List<? extends SJctrRsgLdevInfo> basicDataList = new ArrayList<SJctrRsgLdevInfo>();

	@Override
	protected void initTable() {
		SJctrColumn ldevId = new SJctrColumn(SJctrAccountRsgDataMacro.KEY_COM_COL_LDEVID) {
			@Override
			public String toDispString(List<?> dataList) {
				SJctrComUtility util = getTable().getComUtility();
				// The row object itself is passed here, because SJctrRsgLdevInfo is an
				// SJmoLdevIndex whose index its constructor set from the LDEV detail.
				return util.getLdevUtility().toLdevDisplay((SJctrRsgLdevInfo) dataList.get(0));
			}
		};
		ldevId.setPartsId(SJctrComUtility.GUID_LDEV_ID);
		addColumn(ldevId);
		SJctrColumn capacity = new SJctrColumn(SJctrAccountRsgDataMacro.KEY_COM_COL_LDEVCAP) {
			@Override
			public String toDispString(List<?> dataList) {
				SJmoLdevDetail ldev = ((SJctrRsgLdevInfo) dataList.get(0)).getLdevDetail();
				// Enum.valueOf throws IllegalArgumentException if the unit menu text is not the
				// exact name of a UNIT constant.
				SJctrCapacityUtility.UNIT unit = SJctrCapacityUtility.UNIT.valueOf(getTable().getUnitMenu());
				return getTable().getComUtility().getCapacityUtility().toString(ldev.getLLDEVLBASize(), unit,
						ldev.getIEmulationType());
			}

			@Override
			public int getSortType() {
				// Number sort type, so capacities are not ordered as text.
				return SORT_TYPE_NUMBER;
			}
		};
		capacity.setPartsId(SJctrComUtility.GUID_CAPACITY);
		addColumn(capacity);
		SJctrColumn attribute = new SJctrColumn(SJctrAccountRsgDataMacro.KEY_COM_COL_LDEVATTR) {
			@Override
			public String toDispString(List<?> dataList) {
				SJmoLdevDetail ldev = ((SJctrRsgLdevInfo) dataList.get(0)).getLdevDetail();
				return getTable().getComUtility().getLdevUtility().toLdevAttributeDisplay(ldev);
			}
		};
		attribute.setPartsId(SJctrComUtility.GUID_VOLUME_ATTRIBUTE);
		addColumn(attribute);
		setPrimaryColumn(SJctrAccountRsgDataMacro.KEY_COM_COL_LDEVID);
		setPrimaryClass(SJctrRsgLdevInfo.class);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		return basicDataList;
	}

	public void setBasicDataList(List<? extends SJctrRsgLdevInfo> list) {
		clearRowData();
		addRowData(list, 0);
		// Stored after the rows are rebuilt, so getBasicDataList, which ignores its class
		// argument, returns the list the rows came from.
		basicDataList = list;
	}
}
