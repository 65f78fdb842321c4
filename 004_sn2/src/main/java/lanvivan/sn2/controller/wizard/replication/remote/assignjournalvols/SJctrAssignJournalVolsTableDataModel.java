package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Table of the LDEVs that may be assigned to the journal group (same CLPR and resource group as
 * its first journal volume, not a journal copy data volume).
 */
public class SJctrAssignJournalVolsTableDataModel extends SJctrTableDataModel {

	private List<?> basicDataList = new ArrayList<Object>();

	@Override
	protected void initTable() {
		addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
		addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
		addColumn(new SJctrClprFromLdevDetailColumn("COM_COL_CLPR"));
		setPrimaryColumn("COM_COL_LDEVID");
		setPrimaryClass(SJmoLdevDetail.class);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		if (SJmoLdevDetail.class.equals(cls)) {
			return basicDataList;
		}
		return super.getBasicDataList(cls);
	}

	/** Shows the LDEVs (the rows are the LDEVs themselves). */
	public void setBasicDataList(List<?> list) {
		basicDataList = list;
		clearRowData();
		addRowData(new ArrayList<Object>(list));
	}

	@Override
	protected void makeCapacityUnitInfo() {
		setCapacityFlg(true);
		setOpenVolumeFlg(true);
		super.makeCapacityUnitInfo();
	}
}
