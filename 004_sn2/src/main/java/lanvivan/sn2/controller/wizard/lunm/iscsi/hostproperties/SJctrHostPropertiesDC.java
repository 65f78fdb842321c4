/*
 * Shows the hosts that another page cached under KEY_SELECTED_HOSTS, one SJmoIscsiName row each,
 * with its iSCSI name and host name, and a footer built with BGO_CLOSE. checkStartData refuses to
 * open the dialog when that list is missing or empty. HostsTableModel reads the same list straight
 * from the cache through the controller's proxy, with an empty filter and no range, so rows are
 * not fetched from the model.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.hostproperties;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;

/**
 * Host properties dialog: the iSCSI names and host names of the hosts handed over under
 * KEY_SELECTED_HOSTS.
 */
public class SJctrHostPropertiesDC extends SJctrDialogDataController {

	protected static final int DISP_ID = 0x02010180;

	public static final String KEY_SELECTED_HOSTS = "KEY_SELECTED_HOSTS";

	public static final String KEY_TABLE = "COM_TABLE";

	public SJctrHostPropertiesDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new HostsTableModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	@Override
	public boolean checkStartData() {
		// Runs before the dialog opens. A null or empty host list stops it with an exception, so
		// the table below never starts empty through this path.
		List<?> hosts = getCache(KEY_SELECTED_HOSTS);
		if (hosts == null || hosts.size() == 0) {
			throw SJctrIscsiUtility.makeException(107001);
		}
		return true;
	}

	/**
	 * Table of the hosts: iSCSI name and host name.
	 */
	@SuppressWarnings("rawtypes")
	public static class HostsTableModel extends SJctrTableDataModel {

		public static final String KEY_COL_HBA_ISCSI_NAME = "COM_COL_HBA_ISCSI_NAME";
		public static final String KEY_COL_HTNAME = "COM_COL_HTNAME";

		public HostsTableModel() {
			// False is the non-selectable mode, so rows here are shown only.
			super(false);
		}

		@Override
		public List<?> getBasicDataList(Class<?> cls) {
			// A missing cache entry yields an empty list rather than null, so the table shows no
			// rows instead of failing.
			List<?> hosts = getDataController().getProxy().getCache(KEY_SELECTED_HOSTS);
			return (hosts == null) ? new ArrayList<Object>() : hosts;
		}

		@Override
		protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
			return new ArrayList<SJmoSearchTerm_IF>();
		}

		@Override
		protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
			return null;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void initTable() {
			SJctrColumn name = new SJctrColumn(KEY_COL_HBA_ISCSI_NAME) {
				@Override
				public String toDispString(List<?> dataList) {
					// Each row's data list starts with its SJmoIscsiName. A null or empty list
					// shows the invalid-display marker.
					return (dataList == null || dataList.isEmpty()) ? SJctrComUtility.INVALID_DISPLAY
							: ((SJmoIscsiName) dataList.get(0)).getStrIscsiName();
				}

				@Override
				public int getSortType() {
					return SORT_TYPE_STRING;
				}
			};
			name.setPartsId(SJctrComUtility.GUID_HBA_ISCSI_NAME);
			addColumn(name);

			SJctrColumn nickName = new SJctrColumn(KEY_COL_HTNAME) {
				@Override
				public String toDispString(List<?> dataList) {
					// Uses the same row object as the first column, showing its iSCSI nickname
					// under the host name heading.
					return (dataList == null || dataList.isEmpty()) ? SJctrComUtility.INVALID_DISPLAY
							: ((SJmoIscsiName) dataList.get(0)).getStrIscsiNickName();
				}

				@Override
				public int getSortType() {
					return SORT_TYPE_STRING;
				}
			};
			nickName.setPartsId(SJctrComUtility.GUID_HOST_NAME);
			addColumn(nickName);

			// The iSCSI name column is the primary column, and rows are of class SJmoIscsiName.
			setPrimaryColumn(KEY_COL_HBA_ISCSI_NAME);
			setPrimaryClass(SJmoIscsiName.class);
		}
	}
}
