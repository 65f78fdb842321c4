package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;

/**
 * Table of the P-VOL mirror units selected for assigning secondary volumes that have no pair to
 * assign to: the P-VOL's columns and the mirror unit.
 */
public class SJctrPVolMuErrorTableModel extends SJctrPVolErrorTableModel {

	public static final String KEY_COL_MU = "COM_COL_MU";

	@Override
	protected void initTable() {
		super.initTable();
		addColumn(new SJctrColumn(KEY_COL_MU) {
			{
				setPartsId("MU");
			}

			@Override
			public String toDispString(java.util.List<?> dataList) {
				if (dataList == null || dataList.isEmpty() || !(dataList.get(0) instanceof SJmoTiPvolMu)) {
					return super.toDispString(dataList);
				}
				return Short.toString(((SJmoTiPvolMu)dataList.get(0)).getMu());
			}
		});
	}
}
