/*
 * Shows the name of the snapshot group chosen for a snapshot data row, read straight from the
 * row's group info; rows sort by that text.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;

/**
 * Snapshot group of the snapshot data to be created (SJctrCreateSnapshotDataInfo row).
 */
public class SJctrSnapshotGroupNameColumnFromCreateSnapshotDataInfo extends SJctrColumn {

	public SJctrSnapshotGroupNameColumnFromCreateSnapshotDataInfo(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		SJmoSnapshotSetInfo ssGrpInfo = ((SJctrCreateSnapshotDataInfo) dataList.get(0)).getSnapshotGroupInfo();
		// A row with no group chosen shows the invalid display, the same as an empty cell.
		return (ssGrpInfo == null) ? SJctrComUtility.INVALID_DISPLAY : ssGrpInfo.getStrSnapshotSetName();
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
