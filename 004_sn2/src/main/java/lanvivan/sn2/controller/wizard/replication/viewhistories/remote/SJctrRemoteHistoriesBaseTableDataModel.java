/*
 * Base table of remote pair histories. setBasicDataList supplies the rows, each an
 * SJctrRemoteHistoriesBaseInfo or a subclass. initTable adds five HistoryColumn instances, each
 * bound to one ITEM constant, and HistoryColumn.toDispString switches on that item to turn a row
 * into text. The table key is fixed at construction, and the current page number is only stored
 * and read back here.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Table of the histories of the remote pairs (its name is the guidance of the key given): the time,
 * the local and remote volumes, the operation and the copy time. The page shown is kept for the
 * name of the exported file.
 */
public class SJctrRemoteHistoriesBaseTableDataModel extends SJctrTableDataModel {

	/** Items of the history columns. */
	protected static final int ITEM_DATE = 0;
	protected static final int ITEM_LOCAL = 1;
	protected static final int ITEM_REMOTE = 2;
	protected static final int ITEM_DESCRIPTION = 3;
	protected static final int ITEM_COPY_TIME = 4;
	/**
	 * The journal and mirror items show a number only for SJctrRemoteHistoriesUrInfo rows whose
	 * value is zero or more; other rows show a bar.
	 */
	protected static final int ITEM_JNL = 5;
	protected static final int ITEM_MIRROR = 6;

	private final String tableKey;

	private int currentPageNum = 1;

	public SJctrRemoteHistoriesBaseTableDataModel(String tableKey) {
		super();
		this.tableKey = tableKey;
	}

	private List<?> basicDataList = new ArrayList<Object>();

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Returns the same list for any class.
		return basicDataList;
	}

	/** The rows of the table. */
	public void setBasicDataList(List<?> list) {
		basicDataList = list;
		clearRowData();
		// Rows get a copy; the list itself is kept as given and must not be null.
		addRowData(new ArrayList<Object>(list));
	}

	public int getCurrentPageNum() {
		return currentPageNum;
	}

	public void setCurrentPageNum(int currentPageNum) {
		this.currentPageNum = currentPageNum;
	}

	public String getTableKey() {
		return tableKey;
	}

	@Override
	protected void initTable() {
		addColumn(new HistoryColumn("COM_COL_DATE", "DATE", ITEM_DATE));
		addColumn(new HistoryColumn("COM_COL_LOCAL_LDEVID", "LOCAL_LDEV_ID", ITEM_LOCAL));
		addColumn(new HistoryColumn("COM_COL_REMOTE_LDEVID", "REMOTE_LDEV_ID", ITEM_REMOTE));
		addColumn(new HistoryColumn("COM_COL_DESCRIPTION", "DESCRIPTION", ITEM_DESCRIPTION));
		addColumn(new HistoryColumn("COM_COL_COPY_TIME", "COPY_TIME", ITEM_COPY_TIME));
		setPrimaryColumn("COM_COL_DATE");
		setPrimaryClass(SJctrRemoteHistoriesBaseInfo.class);
	}

	/**
	 * A column of a history entry: one item of it.
	 */
	protected static class HistoryColumn extends SJctrColumn {

		private final int item;

		public HistoryColumn(String key, String partsId, int item) {
			super(key);
			this.item = item;
			setPartsId(partsId);
		}

		@Override
		public String toDispString(List<?> dataList) {
			if (dataList == null || dataList.isEmpty()) {
				return SJctrComUtility.INVALID_DISPLAY;
			}
			// Rows must be SJctrRemoteHistoriesBaseInfo or a subclass, or the cast fails.
			SJctrRemoteHistoriesBaseInfo info = (SJctrRemoteHistoriesBaseInfo) dataList.get(0);
			switch (item) {
			case ITEM_DATE:
				return info.getDate();
			case ITEM_LOCAL:
				return ldev(info.getLocalLdevIndex());
			case ITEM_REMOTE:
				return ldev(info.getRemoteLdevIndex());
			case ITEM_DESCRIPTION:
				// The guidance key comes from the row, so the subclass picks it: a TC entry with
				// code 5 looks up HIST_TC_5, and a base entry looks up HIST_5.
				return getTable().getComUtility().getGuidance(info.getDescriptionGuidanceId());
			case ITEM_COPY_TIME:
				// setCopyTime trims and maps null to empty, so a blank or missing copy time shows
				// as a bar.
				return info.getCopyTime().isEmpty() ? SJctrComUtility.STR_BAR : info.getCopyTime();
			case ITEM_JNL:
				return (info instanceof SJctrRemoteHistoriesUrInfo && ((SJctrRemoteHistoriesUrInfo) info).getJnlGrp() >= 0)
					? SJctrComUtility.toDecString(((SJctrRemoteHistoriesUrInfo) info).getJnlGrp()) : SJctrComUtility.STR_BAR;
			case ITEM_MIRROR:
				return (info instanceof SJctrRemoteHistoriesUrInfo && ((SJctrRemoteHistoriesUrInfo) info).getMirrorId() >= 0)
					? SJctrComUtility.toDecString(((SJctrRemoteHistoriesUrInfo) info).getMirrorId()) : SJctrComUtility.STR_BAR;
			default:
				// An item outside 0 to 6 shows INVALID_DISPLAY.
				return SJctrComUtility.INVALID_DISPLAY;
			}
		}

		private String ldev(SJmoLdevIndex ldev) {
			// A null or invalid LDEV index shows a bar instead of an LDEV ID.
			if (ldev == null || !ldev.isValidIndex()) {
				return SJctrComUtility.STR_BAR;
			}
			return getTable().getComUtility().getLdevUtility().toLdevDisplay(ldev);
		}

		@Override
		public int getSortType() {
			// Every item sorts as text, so dates sort by the string order of their display form.
			return SORT_TYPE_STRING;
		}
	}
}
