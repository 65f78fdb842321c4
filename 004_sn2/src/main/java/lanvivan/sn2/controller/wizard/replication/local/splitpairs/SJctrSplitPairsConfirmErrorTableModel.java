package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import lanvivan.sn2.controller.com.SJctrErrorTableModel;

/**
 * Error table of the split pairs confirm screen: the confirm table's columns plus the error code,
 * with the split type of the confirm data like the confirm table.
 */
public class SJctrSplitPairsConfirmErrorTableModel extends SJctrErrorTableModel {

	private short splittype = -1;

	public short getSplittype() {
		return splittype;
	}

	public void setSplittype(short splittype) {
		this.splittype = splittype;
	}
}
