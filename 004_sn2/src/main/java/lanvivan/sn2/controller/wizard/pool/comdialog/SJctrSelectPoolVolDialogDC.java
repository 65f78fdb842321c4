/*
 * Runs a two-table picker over LDEV details. Both tables use the same column set, and the add and
 * remove buttons move the selected rows from one table to the other, re-sorting the receiving
 * table. checkStartData splits the cached candidates into those already chosen and the rest. It
 * gives both tables the cached drive data as basic data, so the drive type column can show its
 * value, and then fills the tables. checkEndData checks the number of chosen rows, and
 * dialogOkAction copies the selected table's rows into the cache before closing.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.pool.com.SJctrExpandPoolDriveTypeFromLdevDetailColumn;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Pool volume selection of the create and expand pool wizards: the candidates handed over
 * (KEY_SEL_POOLVOL_CAND) are moved between the available and the selected table; OK hands the
 * selected LDEVs back under KEY_CLASS_SELECT_POOLVOL (with the cache, on DIALOG_MSG.EXIT). At
 * least one LDEV (ERR_SET_NO_POOLVOL) and no more than a pool holds (ERR_SET_OVER_POOLVOL) may be
 * chosen.
 */
public class SJctrSelectPoolVolDialogDC extends SJctrDialogDataController {

	public static final int DISP_ID = 33595457;

	public static final String KEY_TABLE_AVAILABLE = "COM_TABLE_AVAILABLE";

	public static final String KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";

	/** LDEVs of one side of the selection */
	public static class PoolVolTableModel extends SJctrTableDataModel<SJmoLdevDetail, SJctrColumn> {

		@Override
		protected void initTable() {
			addColumn(new SJctrLdevIdColumnFromLdevDetail("COM_COL_LDEVID"));
			addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
			addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
			addColumn(new SJctrArrayGroupFromLdevDetailColumn("COM_COL_ARYGRP"));
			addColumn(new SJctrRaidLevelFromLdevDetailColumn("COM_COL_RAIDLEV"));
			// With false, this column shows drive type and speed from the drives for every LDEV,
			// including external volumes, instead of from a chosen performance.
			addColumn(new SJctrExpandPoolDriveTypeFromLdevDetailColumn("COM_COL_DRIVETYPE", false));
			addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));
		}

		@Override
		public List<?> getBasicDataList(Class<?> cls) {
			// Sets the capacity and open-volume flags each time before returning the rows. The
			// table's basic data is simply its current rows, so cls is ignored.
			setCapacityFlg(true);
			setOpenVolumeFlg(true);
			return getAllRowData();
		}
	}

	public SJctrSelectPoolVolDialogDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE_AVAILABLE, new PoolVolTableModel());
		addDataObjectModel(KEY_TABLE_SELECTED, new PoolVolTableModel());
		SJctrButtonDataModel addButton = new SJctrButtonDataModel();
		addButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				move(getTable(KEY_TABLE_AVAILABLE), getTable(KEY_TABLE_SELECTED));
			}
		});
		addDataObjectModel("COM_ADD", addButton);
		SJctrButtonDataModel removeButton = new SJctrButtonDataModel();
		removeButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				move(getTable(KEY_TABLE_SELECTED), getTable(KEY_TABLE_AVAILABLE));
			}
		});
		addDataObjectModel("COM_REMOVE", removeButton);
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("SELECT_POOL_VOL");
	}

	private PoolVolTableModel getTable(String key) {
		return (PoolVolTableModel) getDataObjectModel(key);
	}

	/** Moves the rows selected in one table to the other. */
	private void move(PoolVolTableModel from, PoolVolTableModel to) {
		// The selected rows are removed from the source and appended to the target. The whole
		// target is then sorted by the natural order of SJmoLdevDetail and reloaded, so moved rows
		// land in sorted position. The source keeps its existing order.
		List<SJmoLdevDetail> rows = from.removeSelectedRowData();
		to.addRowData(rows);
		List<SJmoLdevDetail> all = new ArrayList<SJmoLdevDetail>(to.getAllRowData());
		Collections.sort(all);
		to.clearRowData();
		to.addRowData(all);
	}

	/**
	 * Puts the candidates not yet chosen in the available table and the chosen ones in the
	 * selected table.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public boolean checkStartData() {
		// The cached lists are copied, so the sorting below does not reorder the cache's own
		// lists; a missing key gives an empty list.
		List<SJmoLdevDetail> candList = new ArrayList<SJmoLdevDetail>();
		if (getCache("KEY_SEL_POOLVOL_CAND") != null) {
			candList.addAll(getCache("KEY_SEL_POOLVOL_CAND"));
		}
		List<SJmoLdevDetail> selList = new ArrayList<SJmoLdevDetail>();
		if (getCache("KEY_CLASS_SELECT_POOLVOL") != null) {
			selList.addAll(getCache("KEY_CLASS_SELECT_POOLVOL"));
		}
		// binarySearch needs selList in ascending natural order. For example, if the chosen rows
		// sort as A, B and the candidates are B, C, A, only C goes to the available table. A
		// chosen row that is not among the candidates still appears in the selected table.
		Collections.sort(selList);
		List<SJmoLdevDetail> availList = new ArrayList<SJmoLdevDetail>();
		for (SJmoLdevDetail cand : candList) {
			// A negative result means not found; equality here is whatever compareTo treats as
			// equal.
			if (Collections.binarySearch(selList, cand) < 0) {
				availList.add(cand);
			}
		}
		Collections.sort(availList);
		// Both tables receive the same drive data. The cached external drive map is stored under
		// the performance key that the drive type column reads.
		for (String key : new String[] { KEY_TABLE_AVAILABLE, KEY_TABLE_SELECTED }) {
			if (getCache(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL) != null) {
				getTable(key).setBasicData(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL, getCache(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL));
			}
			if (getCache(SJctrPoolUtility.KEY_SEL_POOLVOL_EXT_DRIVE) != null) {
				getTable(key).setBasicData(SJctrPoolUtility.KEY_CLASS_EXT_LDEV_PERFORMANCE, getCache(SJctrPoolUtility.KEY_SEL_POOLVOL_EXT_DRIVE));
			}
		}
		// Each table is cleared before it is filled, so opening the dialog again does not
		// duplicate rows.
		getTable(KEY_TABLE_AVAILABLE).clearRowData();
		getTable(KEY_TABLE_AVAILABLE).addRowData(availList);
		getTable(KEY_TABLE_SELECTED).clearRowData();
		getTable(KEY_TABLE_SELECTED).addRowData(selList);
		return true;
	}

	@Override
	public boolean checkEndData() {
		List<SJmoLdevDetail> selList = getTable(KEY_TABLE_SELECTED).getAllRowData();
		// An empty selection is checked first, then the upper limit; both checks count the rows of
		// the selected table.
		if (selList.isEmpty()) {
			SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_SET_NO_POOLVOL);
		}
		if (selList.size() > SJctrPoolUtility.POOLVOL_MAX_POOL) {
			SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_SET_OVER_POOLVOL);
		}
		return true;
	}

	@Override
	protected void dialogOkAction() {
		// A new list is stored, so later changes to the table's rows do not alter the cached
		// selection.
		putCache("KEY_CLASS_SELECT_POOLVOL", new ArrayList<SJmoLdevDetail>(getTable(KEY_TABLE_SELECTED).getAllRowData()));
		doClose();
	}
}
