/*
 * Shows, in one unpaged table, the LDEV details held in the zero page reclaim confirm data: the
 * constructor turns paging off, initTable fixes five columns read from each LDEV detail, and
 * setControllerData takes the rows from the proxy cache entry stored under
 * KEY_CLASS_ZEROCONFIRMDATA.
 */
package lanvivan.sn2.controller.wizard.vvol.zeropage;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPoolNameFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.vvol.com.SJctrHDPDef;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

/**
 * Confirm table of the zero page reclaim: the virtual volumes of the confirm data.
 */
public class SJctrZeroPageConfirmTableModel extends SJctrTableDataModel implements SJctrHDPDef {

	public SJctrZeroPageConfirmTableModel() {
		setPaging(false);
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
		addColumn(new SJctrPoolNameFromLDEVDetailColumn("COM_COL_POOLNAME"));
		addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));
		addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
		// The same class is the one under which setControllerData hands over the rows with
		// setBasicData.
		setPrimaryClass(SJmoGetLdevDetail.class);
	}

	@Override
	protected void setControllerData() {
		List<?> confirmDataList = getDataController().getProxy().getCache(KEY_CLASS_ZEROCONFIRMDATA);
		// Only the first cached confirm data is used; with no cache entry or an empty list no rows
		// are set.
		if (confirmDataList != null && confirmDataList.size() > 0) {
			setBasicData(SJmoGetLdevDetail.class, ((SJctrZeroPageConfirmData) confirmDataList.get(0)).getLdevDetailList());
		}
	}
}
