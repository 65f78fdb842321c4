/*
 * Builds a read-only property view of one pool from data that other displays put into the dialog's
 * cache before it opens. The constructor registers three models: the summary, the pool volume
 * table, and a footer with a close button. checkStartData fills the summary with display strings
 * that the pool utility derives from the first pool detail entry. It then loads the table with the
 * pool volume list of the first pool volume detail entry. The table model copies that list into
 * its own list and returns a fresh copy whenever the framework asks for basic data, so later
 * changes to the cached lists' contents do not reach the table.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;

/**
 * Properties of one pool, opened from a pool table of a pool wizard or a pool selection: the pool
 * (KEY_DETAIL_POOLDETAIL, with its name from KEY_DETAIL_POOLNAME_INFO when given) in the summary,
 * and its pool volumes (KEY_DETAIL_POOLVOL_DETAIL) in the table. KEY_DISPID names the display that
 * opened it.
 */
public class SJctrPoolPropertyDialogDC extends SJctrDialogDataController {

	public static final int DISP_ID = 34664465;

	/**
	 * Key under which the summary model is registered; checkStartData looks the model up again by
	 * this key.
	 */
	public static final String KEY_SUMMARY = "COM_SUMMARY";

	/**
	 * Key of the pool volume table model, used again by checkStartData to fill it.
	 */
	public static final String KEY_TABLE = "COM_TABLE";

	/** Pool volumes of the pool */
	public static class PoolVolTableModel extends SJctrTableDataModel<SJmoPoolVolInfo, SJctrColumn> {

		/**
		 * Backing rows of the table. The field is final, and setPoolVolList only changes its
		 * contents, so the model always holds the same list object.
		 */
		private final List<SJmoPoolVolInfo> poolVolList = new ArrayList<SJmoPoolVolInfo>();

		public PoolVolTableModel() {
			super(false);
		}

		@Override
		protected void initTable() {
			// Each of the three columns takes its value from the first entry of the row's data
			// list, which it casts to SJmoPoolVolInfo.
			addColumn(new SJctrColumn("COM_COL_LDEVID") {
				{
					setPartsId(SJctrPoolUtility.GUIDE_LDEV_ID);
				}

				@Override
				public String toDispString(List<?> dataList) {
					return getTable().getComUtility().getLdevUtility().toLdevDisplay((SJmoPoolVolInfo) dataList.get(0));
				}
			});
			addColumn(new SJctrColumn("COM_COL_STATUS") {
				{
					setPartsId(SJctrPoolUtility.GUIDE_STATUS);
				}

				@Override
				public String toDispString(List<?> dataList) {
					return getTable().getComUtility().getPoolUtility().toPoolVolStatusDisplay((SJmoPoolVolInfo) dataList.get(0));
				}
			});
			addColumn(new SJctrColumn("COM_COL_TIERID") {
				{
					setPartsId(SJctrPoolUtility.GUIDE_TIER_ID);
				}

				@Override
				public String toDispString(List<?> dataList) {
					return getTable().getComUtility().getPoolUtility().toPoolVolTierIDDisplay((SJmoPoolVolInfo) dataList.get(0));
				}
			});
		}

		@Override
		public List<?> getBasicDataList(Class<?> cls) {
			// Returns a copy, so whoever receives it cannot change poolVolList through it. cls is
			// ignored because the table has only one kind of basic data.
			return new ArrayList<SJmoPoolVolInfo>(poolVolList);
		}

		@SuppressWarnings("unchecked")
		void setPoolVolList(List<?> list) {
			// Clearing before adding means a repeated call replaces the rows rather than appending
			// to them. The unchecked cast assumes every element is an SJmoPoolVolInfo.
			poolVolList.clear();
			poolVolList.addAll((List<SJmoPoolVolInfo>) list);
		}
	}

	public SJctrPoolPropertyDialogDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_SUMMARY, new SJctrSimpleDataModel());
		addDataObjectModel(KEY_TABLE, new PoolVolTableModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("POOL_PROPERTY");
	}

	/**
	 * Fills the summary and the table from the pool handed over; without one, error 107007.
	 */
	@Override
	public boolean checkStartData() {
		List<?> poolDtlList = getCache(SJctrPoolUtility.KEY_DETAIL_POOLDETAIL);
		List<?> poolVolDtlList = getCache(SJctrPoolUtility.KEY_DETAIL_POOLVOL_DETAIL);
		// Both cached lists are required: the summary needs a pool and the table needs the pool
		// volume detail.
		if (poolDtlList == null || poolDtlList.isEmpty() || poolVolDtlList == null || poolVolDtlList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "CacheData is null or size 0");
			SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ);
		}
		// Only the first entry of each cached list is used; any further entries are ignored.
		SJmoPoolDetail pool = (SJmoPoolDetail) poolDtlList.get(0);
		List<?> nameList = getCache(SJctrPoolUtility.KEY_DETAIL_POOLNAME_INFO);
		SJctrComUtility util = getComUtility();
		SJctrPoolUtility poolUtil = util.getPoolUtility();
		// Capacity is shown in GB when no unit has been selected.
		String unit = (getUnitSelect() == null) ? "GB" : getUnitSelect();

		SJctrDataObject summary = ((SJctrSimpleDataModel) getDataObjectModel(KEY_SUMMARY)).getManageData();
		// A cached pool name entry takes precedence over the name derived from the pool detail.
		summary.setData("COM_POOLNAME", (nameList == null || nameList.isEmpty()) ? poolUtil.toPoolNameDisplay(pool)
				: SJctrPoolUtility.getPoolDisplayName((SJmoPoolNameInfo) nameList.get(0)));
		summary.setData("COM_STATUS", poolUtil.toPoolStatusDisplay(pool));
		summary.setData("COM_POOLATTR", poolUtil.toPoolAttributeDisplay(pool));
		summary.setData("COM_RAIDLEV", poolUtil.toPoolRaidLevelDisplay(pool));
		summary.setData("COM_DRIVETYPE", poolUtil.toPoolDriveTypeDisplay(pool));
		summary.setData("COM_CAP", poolUtil.toCurrentPoolCapacity(pool, util, unit));
		summary.setData("COM_PLVOL_NUM", poolUtil.toPoolVolNumDisplay(pool, util, true));
		summary.setData("COM_THRES_WARNING", poolUtil.toPoolWarningThresholdDisplay(pool));
		summary.setData("COM_THRES_DEPLETION", poolUtil.toPoolDepletionThresholdDisplay(pool));
		summary.setData("COM_SUBSCRIPT_CURRENT", poolUtil.toPoolCurrentSubscriptionDisplay(pool, util));
		summary.setData("COM_SUBSCRIPT_MAX", poolUtil.toPoolMaxSubscriptionDisplay(pool, util));
		// Flags the summary model as changed once all eleven fields are set.
		getDataObjectModel(KEY_SUMMARY).setDirty();

		PoolVolTableModel table = (PoolVolTableModel) getDataObjectModel(KEY_TABLE);
		// The rows are set first and the model is built afterwards, so makeDataModel works from
		// the new list.
		table.setPoolVolList(((SJmoPoolVolDetail) poolVolDtlList.get(0)).getAlPoolInfo());
		table.makeDataModel();
		return true;
	}
}
