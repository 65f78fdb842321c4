/*
 * Builds the resource group list view from one direct read of all resource groups. The table model
 * fetches the SJmoGetRSGgetAllRsgs result and expands its first element into one SJmoRSGgetRsg row
 * per group through SJctrResourceGroupUtility. While loading, it also writes the row count into
 * the summary model registered under KEY_SUMMARY. Clicking a group name returns a move-listview
 * notification that carries the group's shown name and numeric ID to LISTVIEW_RSG_PGS_DC.
 */
package lanvivan.sn2.controller.topwindow.account.rsg.rsgs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrAccountRsgDataMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * List view of the resource groups of the user: the number of them (COM_SUMMARY) and a row a
 * resource group with the number of its parity groups, LDEVs, ports and host groups
 * (COM_TABLE); the name of a row links to the resources of the group.
 */
public class SJctrRsgsRsgsDC extends SJctrDataController {

	public static final int DISP_ID = SJctrAccountRsgDataMacro.DISP_ID_V27_1;

	public SJctrRsgsRsgsDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(SJctrAccountRsgDataMacro.KEY_SUMMARY, new SJctrSimpleDataModel());
		addDataObjectModel(SJctrAccountRsgDataMacro.KEY_TABLE, new RsgsTableModel());
	}

	/** Table of the resource groups of the user. */
	@SuppressWarnings({ "serial", "rawtypes", "unchecked" })
	public static class RsgsTableModel extends SJctrTableDataModel {

		@Override
		protected void initTable() {
			// The name cell reads only element 0 of the row's data list, the SJmoRSGgetRsg, and
			// formats it through the shared resource group utility.
			SJctrColumn name = new SJctrColumn(SJctrAccountRsgDataMacro.KEY_COM_COL_RSGNAME) {
				@Override
				public String toDispString(List<?> dataList) {
					return getTable().getComUtility().getRsgUtility().getRsgNameId((SJmoRSGgetRsg) dataList.get(0));
				}
			};
			name.setPartsId(SJctrAccountRsgDataMacro.GUID_NAME_ID_RSG);
			name.setLinkAction(new SJctrColumnLinkAction() {
				@Override
				public List<Object> doLinkAction(Map<String, Object> rowData) {
					// The primary key object of the row is the SJmoRSGgetRsg itself, so the group
					// ID is taken from it and not parsed from the shown text.
					SJmoRSGgetRsg rsg = (SJmoRSGgetRsg) getColumn().getPrimaryKeyObject(rowData);
					List<Object> ret = new ArrayList<Object>();
					// The result holds four elements in a fixed order: the notification state, the
					// target list view key, the name as shown in this row, and the group ID boxed
					// as an Integer.
					ret.add(SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW);
					ret.add(SJctrAccountRsgDataMacro.LISTVIEW_RSG_PGS_DC);
					ret.add(getColumn().toDispString((List<?>) rowData.get(getColumn().getKey())));
					ret.add(Integer.valueOf(rsg.getRsgInfo().getRsgId()));
					return ret;
				}
			});
			addColumn(name);
			// The last argument picks which of the group's four resource lists is counted: 0 is
			// the VDEVs (shown as parity groups), 1 the LDEVs, 2 the ports and 3 the host groups.
			addCount(SJctrAccountRsgDataMacro.KEY_COM_COL_PG_NUM, SJctrAccountRsgDataMacro.GUID_NUM_OF_PG, 0);
			addCount(SJctrAccountRsgDataMacro.KEY_COM_COL_LDEV_NUM, SJctrAccountRsgDataMacro.GUID_NUM_OF_LDEV, 1);
			addCount(SJctrAccountRsgDataMacro.KEY_COM_COL_PT_NUM, SJctrAccountRsgDataMacro.GUID_NUM_OF_PORT, 2);
			addCount(SJctrAccountRsgDataMacro.KEY_COM_COL_HG_NUM, SJctrAccountRsgDataMacro.GUID_NUM_OF_HG, 3);
			setPrimaryColumn(SJctrAccountRsgDataMacro.KEY_COM_COL_RSGNAME);
			setPrimaryClass(SJmoRSGgetRsg.class);
		}

		// Adds a numeric column whose cell is the size of one resource list of the group. kind
		// must be 0 to 3 to match the array order in toDispString; any other value makes the
		// lookup throw ArrayIndexOutOfBoundsException.
		private void addCount(String key, String partsId, final int kind) {
			SJctrColumn count = new SJctrColumn(key) {
				@Override
				public String toDispString(List<?> dataList) {
					SJmoRSGgetRsg rsg = (SJmoRSGgetRsg) dataList.get(0);
					// All four lists are fetched on each call and only the one at index kind is
					// counted. For example, a group with 3 LDEVs shows "3" in the column added
					// with kind 1.
					List<?>[] lists = { rsg.getVdevs(), rsg.getLdevs(), rsg.getPorts(), rsg.getHostGrps() };
					return Integer.toString(lists[kind].size());
				}

				@Override
				public int getSortType() {
					// Numeric sorting puts "10" after "9", which a plain string sort of the shown
					// text would not.
					return SORT_TYPE_NUMBER;
				}
			};
			count.setPartsId(partsId);
			addColumn(count);
		}

		@Override
		public List<?> getBasicDataList(Class<?> cls) {
			// The requested class is ignored: the table always asks the base class for the
			// SJmoGetRSGgetAllRsgs result registered in makeModelDirect.
			List<SJmoRSGgetAllRsgs> allRsgs = (List<SJmoRSGgetAllRsgs>) super.getBasicDataList(SJmoGetRSGgetAllRsgs.class);
			List<SJmoRSGgetRsg> ret = new ArrayList<SJmoRSGgetRsg>();
			// Only the first SJmoRSGgetAllRsgs element is expanded. With no result the table is
			// empty and the summary shows 0.
			if (!allRsgs.isEmpty()) {
				ret = new SJctrResourceGroupUtility(getDataController().getOwner(), allRsgs.get(0)).extractRsg();
			}
			SJctrSimpleDataModel summary = (SJctrSimpleDataModel) getDataController().getDataObjectModel(
					SJctrAccountRsgDataMacro.KEY_SUMMARY);
			// Every table load rewrites the group count in the summary model and marks it dirty,
			// so the count always matches the rows returned here.
			summary.getManageData().setData(SJctrAccountRsgDataMacro.KEY_COM_SUMMARY_RSG_NUM, Integer.valueOf(ret.size()));
			summary.setDirty();
			return ret;
		}

		@Override
		protected void makeModelDirect() {
			// The super call keeps whatever reads the base class registers; the all-groups read is
			// then added with an empty search term list, so no filter is applied.
			super.makeModelDirect();
			directList.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetRSGgetAllRsgs(), null,
					new ArrayList<SJmoSearchTerm_IF>()), false));
		}
	}
}
