/*
 * Shows the copy status of a snapshot pair row as text. It reads the row's pair status and wraps
 * it in a new pair entry set to the snapshot S-VOL position, because the replication utility
 * builds status text from a pair entry. A negative status shows the bar, an empty cell shows the
 * invalid display, and rows sort by the text.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Status of a snapshot pair (SJctrCreateTIPairInfo row); "-" for a pair to be created.
 */
public class SJctrPairStatusColumnFromCreateTIPairInfo extends SJctrColumn {

	public SJctrPairStatusColumnFromCreateTIPairInfo(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		short status = ((SJctrCreateTIPairInfo) dataList.get(0)).getPairStatus();
		// Negative values skip the status lookup and show the bar; for example, -1 gives the bar
		// while 0 goes on to the utility.
		if (status < 0) {
			return SJctrComUtility.STR_BAR;
		}
		// The utility takes a pair entry rather than a bare status, so a fresh entry carries only
		// the position and the status, and the pool argument is null.
		SJmoLocalReplicationTiPairVolInfo pairInfo = new SJmoLocalReplicationTiPairVolInfo();
		pairInfo.setIPairVolPos(SJmoDataMacro_IF.PAIRVOL_POS_SNAPSHOT_SVOL);
		pairInfo.setSPairStatus(status);
		return getTable().getComUtility().getReplicationUtility().getCopyStatusString(pairInfo, null);
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
