/*
 * Replaces the pool volumes table with the primary volumes of the snapshot pairs held in the
 * selected pool, while keeping the pool summary. The table requests the TI primary volume status.
 * From the first status entry, getBasicDataList returns only the primary volumes of the pool that
 * getSelectPool reports. Construction goes through the protected parent constructor, so this
 * display has no shrink button.
 */
package lanvivan.sn2.controller.topwindow.pool.primaryvol;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolVolumesDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;

/**
 * Primary volumes tab of a snapshot pool (SJctrPLTabDC; the pool ID is parameter 1): the summary
 * of the pool and the primary volumes whose snapshots it holds, with their number of pairs.
 */
public class SJctrPrimaryVolumesDC extends SJctrPoolVolumesDC {

	public static final int DISP_ID = 2309;

	/** Primary volumes of the snapshot pairs of the pool shown */
	public static class PrimaryVolTableModel extends SJctrTableDataModel<SJmoTiPvolInfo, SJctrColumn> {

		@Override
		protected void initTable() {
			addColumn(new SJctrColumn("COM_COL_LDEVID") {
				{
					// The instance initializer sets the parts ID of the column as it is created.
					setPartsId("LDEV_ID");
				}

				@Override
				public String toDispString(List<?> dataList) {
					// The first element of dataList is the row's SJmoTiPvolInfo, shown through the
					// LDEV display format.
					return getTable().getComUtility().getLdevUtility().toLdevDisplay((SJmoTiPvolInfo) dataList.get(0));
				}
			});
			addColumn(new SJctrColumn("COM_COL_PAIRNUM") {
				{
					setPartsId("NUM_OF_PAIRS");
				}

				@Override
				public String toDispString(List<?> dataList) {
					return Integer.toString(((SJmoTiPvolInfo) dataList.get(0)).getPairnum());
				}
			});
		}

		@Override
		protected void makeModelDirect() {
			directList.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetTiPvolStatus(), null, new ArrayList<SJmoSearchTerm_IF>())));
		}

		@Override
		public List<?> getBasicDataList(Class<?> cls) {
			// The requested class is ignored, so every class asked for gets the same filtered
			// list. With no status entry, the result is an empty list.
			List<?> statusList = super.getBasicDataList(SJmoGetTiPvolStatus.class);
			if (statusList.isEmpty()) {
				return new ArrayList<SJmoTiPvolInfo>();
			}
			int iPoolId = ((SJctrPoolVolumesDC) getDataController()).getSelectPool();
			// Only the first status entry is used; its primary volume info is reduced to the pool
			// with the ID from getSelectPool.
			return getComUtility().getPoolUtility().getTIPVolInfoatPool(((SJmoTiPvolStatus) statusList.get(0)).getTiPvolInfo(), iPoolId);
		}
	}

	public SJctrPrimaryVolumesDC() throws SJcException {
		// Goes through the protected constructor, so the action model stays empty.
		super(DISP_ID);
	}

	@Override
	protected SJctrTableDataModel<?, ?> createTableModel() {
		return new PrimaryVolTableModel();
	}
}
