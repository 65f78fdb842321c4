/*
 * Lists the LDEVs chosen on the Shred LDEVs page with ID, name, pool name, emulation type,
 * capacity and a data output value. Rows come straight from the controller's originLdevDtlList, so
 * the table shows whatever that list holds when it is read. The only column defined here,
 * DataOutputColumn, reads getDataOutput from each SJctrLDEVDetail row.
 */
package lanvivan.sn2.controller.wizard.cvs.shredldev;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPoolNameFromLDEVDetailColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

/**
 * LDEVs to shred (the rows of the Shred LDEVs page) with whether their data is output.
 */
public class SJctrShredLDEVSelectedLogicalDevicesTableModel extends SJctrTableDataModel {

	/** Whether the data of the LDEV is output after the shredding */
	private static final class DataOutputColumn extends SJctrColumn {
		private DataOutputColumn(String key) {
			super(key);
			setPartsId("DATA_OUTPUT");
		}

		@Override
		public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
			List<Object> list = new ArrayList<Object>();
			// The row object is cast to SJctrLDEVDetail, so the list given in setControllerData
			// must hold only that type.
			list.add(((SJctrLDEVDetail) index).getDataOutput());
			return list;
		}

		@Override
		public int getSortType() {
			// Sorted by string comparison.
			return SORT_TYPE_STRING;
		}
	}

	public SJctrShredLDEVSelectedLogicalDevicesTableModel() {
		// Paging is off so all chosen LDEVs appear on one page.
		setPaging(false);
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
		addColumn(new SJctrPoolNameFromLDEVDetailColumn("COM_COL_POOLNAME"));
		addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));
		addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
		addColumn(new DataOutputColumn("COM_COL_DATAOUTPUT"));
		setPrimaryClass(SJmoGetLdevDetail.class);
	}

	@Override
	protected void setControllerData() {
		// Reads a field of SJctrShredLDEVDC; the cast holds only when this table sits on that
		// controller.
		setBasicData(SJmoGetLdevDetail.class, ((SJctrShredLDEVDC) getDataController()).originLdevDtlList);
	}
}
