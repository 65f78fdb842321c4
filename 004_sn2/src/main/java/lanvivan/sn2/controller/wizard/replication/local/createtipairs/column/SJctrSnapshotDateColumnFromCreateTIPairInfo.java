/*
 * Formats the snapshot date of a snapshot pair row with the shared replication date format in GMT,
 * showing the bar when the row has no date. No sort type is set here, so sorting follows the
 * parent column.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;

/**
 * Snapshot date of a snapshot pair (SJctrCreateTIPairInfo row); "-" when it has none.
 */
public class SJctrSnapshotDateColumnFromCreateTIPairInfo extends SJctrColumn {

	public SJctrSnapshotDateColumnFromCreateTIPairInfo(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		Date snapshotDate = ((SJctrCreateTIPairInfo) dataList.get(0)).getSnapshotDate();
		if (snapshotDate == null) {
			return SJctrComUtility.STR_BAR;
		}
		// The shared format is cloned before its time zone is set, so the shared instance is never
		// changed; SimpleDateFormat is mutable and not thread-safe.
		SimpleDateFormat formatter = (SimpleDateFormat) SJctrReplicationDataMacro.REPLICATION_DATE_FORMAT.clone();
		// Using GMT makes the shown time independent of the client's default time zone.
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
		return formatter.format(snapshotDate);
	}
}
