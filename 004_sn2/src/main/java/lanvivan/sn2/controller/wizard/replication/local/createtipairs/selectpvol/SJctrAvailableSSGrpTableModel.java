/*
 * Table model of the snapshot groups that can be chosen: one row per SJmoSnapshotSetInfo, with a
 * name column and a numeric column for its number of snapshot data. The name is read straight from
 * the row's group, while the count is asked of the SJctrSnapshotGroupInfoMgr found in the table's
 * model data under its class. initTable adds the two columns in display order.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairBaseTable;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrSnapshotGroupInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;

/**
 * テーブルデータモデル（使用可能なスナップショットグループ）<br>
 * Rows: the snapshot groups (SJmoSnapshotSetInfo); the number of snapshot data of each comes from
 * the snapshot group manager of the table (SJctrSnapshotGroupInfoMgr), with those the wizard adds.
 */
public class SJctrAvailableSSGrpTableModel extends SJctrCreateTIPairBaseTable {

	public static final String COM_COL_SNAPSHOT_SET = "COM_COL_SNAPSHOT_SET";
	public static final String COM_COL_PAIRSNUM = "COM_COL_PAIRSNUM";

	/** スナップショットグループ名 */
	private static class SnapshotGroupNameColumn extends SJctrColumn {
		SnapshotGroupNameColumn(String key) {
			super(key);
		}

		@Override
		public String toDispString(List<?> dataList) {
			if (dataList == null || dataList.isEmpty()) {
				return SJctrComUtility.INVALID_DISPLAY;
			}
			// The first element of the list is cast to SJmoSnapshotSetInfo; anything else there
			// would fail the cast.
			return ((SJmoSnapshotSetInfo) dataList.get(0)).getStrSnapshotSetName();
		}

		@Override
		public int getSortType() {
			return SORT_TYPE_STRING;
		}
	}

	/** スナップショットデータ数 */
	private static class SnapshotDataNumColumn extends SJctrColumn {
		SnapshotDataNumColumn(String key) {
			super(key);
		}

		@Override
		public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
			List<Object> list = new ArrayList<Object>();
			// The manager is looked up by its class in the model data; the first entry of that
			// list is the one used.
			List<?> mgrList = modelData.get(SJctrSnapshotGroupInfoMgr.class);
			if (mgrList != null && !mgrList.isEmpty()) {
				// The row key is the snapshot group itself, so it is cast to SJmoSnapshotSetInfo
				// to ask the manager for that group's count.
				list.add(Integer.valueOf(((SJctrSnapshotGroupInfoMgr) mgrList.get(0)).getSnapshotDataNum((SJmoSnapshotSetInfo) index)));
			}
			// With no manager the list stays empty, and getNumber then sorts the row as 0.
			return list;
		}

		@Override
		public int getSortType() {
			return SORT_TYPE_NUMBER;
		}

		@Override
		protected long getNumber(Map<String, Object> dat) {
			List<?> list = (List<?>) dat.get(getKey());
			// Missing or empty data sort as 0, so such rows come before every group with snapshot
			// data.
			return (list == null || list.isEmpty()) ? 0 : ((Integer) list.get(0)).longValue();
		}
	}

	public SJctrAvailableSSGrpTableModel() {
		super(false);
	}

	@Override
	protected void initTable() {
		// Columns are added in display order: name first, count second.
		addColumn(new SnapshotGroupNameColumn(COM_COL_SNAPSHOT_SET));
		addColumn(new SnapshotDataNumColumn(COM_COL_PAIRSNUM));
	}
}
